/*
 * Declares a callback type whose single method, done, takes no arguments and returns nothing.
 */
package com.ralletix.sdk.interfaces;

public interface SingleActionCallback {
    void done();
}
