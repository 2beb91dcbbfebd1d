package com.facebook.share.model;

/**
 * Stand-in for the Facebook SDK: what a share dialog shares.
 */
public abstract class ShareContent {
}
