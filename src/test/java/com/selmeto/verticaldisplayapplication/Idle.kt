package com.selmeto.verticaldisplayapplication

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, without moving the clock, until [done] or 20 s of real time: the app's
 * network calls finish on their own threads and post back to it.
 */
fun idleUntil(done: () -> Boolean) {
    // A wall-clock deadline, since the looper clock is never moved.
    val deadline = System.currentTimeMillis() + 20_000
    shadowOf(Looper.getMainLooper()).idle()
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        // Gives the network threads time to post before the looper runs again.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
