/*
 * Robolectric tests that read what the application's start writes through the Localytics stubs,
 * and what VibrationUtility hands to the shadow vibrator. log() keeps only messages from tags
 * starting with Localytics. restart() clears the shadow log and reruns onCreate, so a test can
 * first change the package metadata and then read only the new start's output. vibrate() is also
 * called by UnityHostExample.
 */
package com.localytics.androidx.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.alvolor.crowdbuffetandroid.Manifest;
import com.alvolor.crowdbuffetandroid.resources.R;
import com.alvolor.unityplugins.VibrationUtility;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UnityHostTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String log() {
        StringBuilder text = new StringBuilder();
        // Each kept message ends with a newline and other tags add nothing, so the patterns below
        // can anchor on line breaks.
        ShadowLog.getLogs().forEach(item -> text.append(item.tag.startsWith("Localytics") ? item.msg + "\n" : ""));
        return text.toString();
    }

    private String restart() {
        ShadowLog.clear();
        app.onCreate();
        return log();
    }

    /** Does the engine's part; returns what the vibrator recorded. */
    static String vibrate(long milliseconds, int amplitude) {
        // Clears VibrationUtility's static context so an earlier call's value does not carry over.
        ReflectionHelpers.setStaticField(VibrationUtility.class, "context", null);
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        VibrationUtility.Vibrate(milliseconds, amplitude);
        // The shadow's recorded segment list, read by reflection; its toString text is what the
        // tests compare.
        return ReflectionHelpers.getStaticField(ShadowVibrator.class, "vibrationEffectSegments").toString();
    }

    @Test
    public void shippedStartIntegratesAfterOptionsAndRegistersPush() throws Exception {
        // Checks the start Robolectric ran before this test: options are set before autoIntegrate
        // (push on, places off), then come the project id and the sender id 1001; (?s) lets dots
        // match newlines.
        assertTrue(log().matches("(?s).*setOption ll_\\w+=\\w+\nautoIntegrate .* with \\{ll_fcm_push_services_enabled=true, "
                + "ll_places_enabled=false}\nLocation Monitoring Currently Disabled\n.*projid crowdbuffet\n.*registerPush sender 1001\n"));
        for (Field id : R.string.class.getFields()) {
            assertEquals(id.getName(), app.getResources().getResourceEntryName(id.getInt(null)));
        }
        // Throws if the permission is not declared, which fails the test.
        app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        // A resumed line followed by a paused line shows that the lifecycle callbacks were
        // registered.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertTrue(log().matches("(?s).*\nresumed .*\npaused .*"));
    }

    @Test
    public void metaDataFlagsTurnLocationOnAndPushOff() {
        // This is the metadata the package manager returns for the app, so restart() reads the
        // edited values.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("ll_places_enabled", "true");
        metaData.putBoolean("ll_fcm_push_services_enabled", false);
        assertTrue(restart().endsWith("setLocationMonitoringEnabled true\nNot registered for push notifications yet\n"));
    }

    @Test
    public void missingPackageIntegratesNothing() {
        // Without its package the app finds no metadata, so the start stops before any option is
        // set.
        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        assertEquals("LocalyticsApplication onCreate AndroidX\nNo Localytics Key provided. App will not integrate.\n", restart());
    }

    @Test
    public void vibrationKeepsAmplitudeFromApi26Only() {
        // Amplitude 128 is scaled to 128/255, about 0.502, and the duration stays 300.
        assertEquals("[Step{amplitude=" + 128 / 255f + ", frequencyHz=0.0, duration=300}]", vibrate(300, 128));
        // Below API 26 the amplitude is dropped, so the step keeps the default of -1.0.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        assertEquals("[Step{amplitude=-1.0, frequencyHz=0.0, duration=300}]", vibrate(300, 128));
    }
}
