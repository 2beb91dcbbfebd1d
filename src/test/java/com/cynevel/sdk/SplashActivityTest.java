/*
 * Runs SplashActivity through setup and advances the main looper past its fade-in. It then expects
 * the next started activity to be an "ixderia.MAIN" intent limited to the app's own package.
 */
package com.cynevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void startsTheGameAfterTheFadeIn() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor runs every task due within 2100 ms of simulated time, so the start has to be
        // scheduled no later than that or getNextStartedActivity returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("ixderia.MAIN", next.getAction());
        assertEquals(controller.get().getPackageName(), next.getPackage());
    }
}
