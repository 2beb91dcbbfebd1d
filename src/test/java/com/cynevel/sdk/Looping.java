package com.cynevel.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: runs the paused main looper, and its clock, until the replies that Volley posts
 * back have made the condition true.
 */
final class Looping {

    static void until(BooleanSupplier condition) throws InterruptedException {
        // A 10 s wall-clock limit. The looper's own clock moves 100 ms per round, independent of
        // it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Gives Volley's network threads time to post replies before the next idle.
            Thread.sleep(10);
        }
    }
}
