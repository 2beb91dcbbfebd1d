package com.android.installreferrer.api;

/**
 * Stand-in for Google Play's Install Referrer library: the store's record of an install. The
 * stand-in has none to give.
 */
public class ReferrerDetails {
}
