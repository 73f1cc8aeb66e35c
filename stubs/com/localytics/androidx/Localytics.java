// Stand-in for the Localytics SDK: keeps what it is told and logs it; nothing is sent anywhere.
package com.localytics.androidx;

import android.app.Application;
import android.util.Log;

import com.google.firebase.FirebaseApp;

/**
 * Options gather in a key-sorted map that autoIntegrate logs; registerPush needs the default
 * FirebaseApp initialized.
 */
public final class Localytics {
    static final String TAG = "Localytics";
    private static final java.util.Map<String, Object> options = new java.util.TreeMap<>();

    public static void setOption(String key, Object value) {
        options.put(key, value);
        Log.i(TAG, "setOption " + key + "=" + value);
    }

    public static void autoIntegrate(Application application) {
        Log.i(TAG, "autoIntegrate " + application.getClass().getName() + " with " + options);
    }

    public static void setLocationMonitoringEnabled(boolean enabled) {
        Log.i(TAG, "setLocationMonitoringEnabled " + enabled);
    }

    public static void registerPush() {
        Log.i(TAG, "registerPush sender " + FirebaseApp.getInstance().getOptions().getGcmSenderId());
    }
}
