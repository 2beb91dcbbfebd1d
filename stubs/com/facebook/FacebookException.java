package com.facebook;

/**
 * Stand-in for the Facebook SDK: an error from a login, a graph request or a share.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
