/*
 * Configures the Localytics SDK when the app process starts, driven by the manifest meta-data. It
 * scans every meta-data key, forwarding each ll_-prefixed entry as a Localytics option and noting
 * whether the push and places flags are "true". It then auto-integrates, optionally enables
 * location monitoring, registers activity lifecycle callbacks and, if push was flagged, logs the
 * Firebase config and registers for push. The superclass onCreate runs after all of this, even
 * when the package lookup fails.
 */
package com.localytics.androidx.unity;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.localytics.androidx.Localytics;
import com.localytics.androidx.LocalyticsActivityLifecycleCallbacks;

public class LocalyticsApplication extends Application {
    private static final String TAG = "Localytics.Application";

    @Override
    public void onCreate() {
        try {
            Log.d(TAG, "LocalyticsApplication onCreate AndroidX");
            // Without GET_META_DATA, metaData would not be filled in.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            boolean push = false;
            boolean places = false;
            for (String key : appInfo.metaData.keySet()) {
                if (key.startsWith("ll_fcm_push_services_enabled")) {
                    Log.d(TAG, "Got : [" + key + "] " + (appInfo.metaData.get(key) == "true") + " " + appInfo.metaData.get(key).getClass().toString());
                    // The value is compared through toString, so both a boolean meta-data value of
                    // true and the string "true" turn push on.
                    if ("true".equals(appInfo.metaData.get(key).toString())) {
                        push = true;
                    }
                }
                if (key.startsWith("ll_places_enabled") && "true".equals(appInfo.metaData.get(key).toString())) {
                    places = true;
                }
                // The push and places keys also start with ll_, so they are passed on as options
                // too, after their flags are read.
                if (key.startsWith("ll_")) {
                    Log.d(TAG, "Setting option: " + key + " " + appInfo.metaData.get(key));
                    Localytics.setOption(key, appInfo.metaData.get(key));
                }
            }
            // All options are set before autoIntegrate is called, and location monitoring and push
            // registration follow it.
            Localytics.autoIntegrate(this);
            if (places) {
                Log.d(TAG, "Enabling Location Monitoring");
                Localytics.setLocationMonitoringEnabled(true);
            } else {
                Log.d(TAG, "Location Monitoring Currently Disabled");
            }
            registerActivityLifecycleCallbacks(new LocalyticsActivityLifecycleCallbacks(true));
            if (push) {
                Log.d(TAG, "Register for push notifications");
                // The API key itself is not written to the log
                Log.d(TAG, "FirebaseInit config apiKey " + (FirebaseApp.getInstance().getOptions().getApiKey() != null ? "set" : "null"));
                Log.d(TAG, "FirebaseInit config db url " + FirebaseApp.getInstance().getOptions().getDatabaseUrl());
                Log.d(TAG, "FirebaseInit config projid " + FirebaseApp.getInstance().getOptions().getProjectId());
                Log.d(TAG, "FirebaseInit config app id " + FirebaseApp.getInstance().getOptions().getApplicationId());
                Localytics.registerPush();
            } else {
                Log.d(TAG, "Not registered for push notifications yet");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // This is raised when this package's own info cannot be found, and then every
            // Localytics step is skipped.
            Log.e(TAG, "No Localytics Key provided. App will not integrate.");
        }
        super.onCreate();
    }
}
