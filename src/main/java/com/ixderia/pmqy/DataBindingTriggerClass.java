package com.ixderia.pmqy;

/**
 * Dummy class that triggers the data binding code generation for external modules.
 */
public class DataBindingTriggerClass {
}
