/*
 * Runs the shared vibrate helper under Robolectric with values from the system properties ms and
 * amplitude, and prints what was recorded.
 */
package com.localytics.androidx.unity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start, then the engine's call. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void start() {
        // If a property is unset or not a number, Long.getLong and Integer.getInteger return the
        // defaults 300 and 128.
        System.out.println("Vibrator recorded " + UnityHostTest.vibrate(Long.getLong("ms", 300), Integer.getInteger("amplitude", 128)));
    }
}
