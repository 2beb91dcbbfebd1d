/*
 * Reports whether an array holds an element equal to pTarget, calling each element's equals
 * against it; a null or empty array gives false.
 */
package com.cynevel.sdk.utils;

public class Arrays {
    public static boolean contain(Object[] pArray, Object pTarget) {
        if (pArray == null || pArray.length == 0) {
            return false;
        }
        for (Object key : pArray) {
            if (key.equals(pTarget)) {
                return true;
            }
        }
        return false;
    }
}
