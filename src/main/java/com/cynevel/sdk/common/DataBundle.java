package com.cynevel.sdk.common;

/**
 * Data a pay plugin hands out or takes for unknown payments.
 */
public class DataBundle {
}
