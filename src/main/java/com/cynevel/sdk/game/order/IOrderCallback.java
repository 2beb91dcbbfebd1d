/*
 * Receives true only when the server answered an order post with code 2000.
 */
package com.cynevel.sdk.game.order;

public interface IOrderCallback {
    void onCallback(boolean isSucc);
}
