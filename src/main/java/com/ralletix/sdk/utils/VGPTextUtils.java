/*
 * Checks an address against Android's email pattern; null or empty input gives false.
 */
package com.ralletix.sdk.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class VGPTextUtils {

    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
