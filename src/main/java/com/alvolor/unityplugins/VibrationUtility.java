/*
 * Lets Unity-side code vibrate the device for a given duration, taking the context lazily from the
 * current Unity activity and choosing the vibration call by Android version.
 */
package com.alvolor.unityplugins;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;

public class VibrationUtility {
    private static Context context;

    private static Context getContext() {
        if (context == null) {
            context = UnityPlayer.currentActivity;
        }
        return context;
    }

    public static void Vibrate(long milliseconds, int amplitude) {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        // Amplitude is used only on API 26 and later; older devices vibrate for the duration at
        // default strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
