package com.cynevel.sdk.plugin.user;

/**
 * Listener passed to a user plugin's getUserIcon.
 */
public interface IUserIconListener {
}
