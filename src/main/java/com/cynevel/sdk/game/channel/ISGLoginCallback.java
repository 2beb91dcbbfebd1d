/*
 * Receives a login result: a success flag, the login data and a message.
 */
package com.cynevel.sdk.game.channel;

public interface ISGLoginCallback {
    void onCallback(boolean isSuccess, VoSGLoginData pVoSGLoginData, String pMsg);
}
