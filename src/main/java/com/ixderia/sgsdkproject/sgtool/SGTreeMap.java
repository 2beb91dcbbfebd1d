package com.ixderia.sgsdkproject.sgtool;

import java.util.TreeMap;

/**
 * Request parameters kept in key order, the order in which MD5Utils signs them.
 */
public class SGTreeMap extends TreeMap<String, String> {
}
