package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's CallbackManager. The stand-in's login and share answer their
 * callbacks directly on the main thread, so no activity result carries one back here.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Reports every result unhandled.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
