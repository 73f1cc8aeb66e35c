// Stand-in for the Localytics SDK: logs activities resumed and paused.
package com.localytics.androidx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * The constructor's flag is ignored, and callbacks other than resume and pause do nothing.
 */
public class LocalyticsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public LocalyticsActivityLifecycleCallbacks(boolean unused) {
    }

    @Override public void onActivityResumed(Activity activity) { Log.i(Localytics.TAG, "resumed " + activity); }
    @Override public void onActivityPaused(Activity activity) { Log.i(Localytics.TAG, "paused " + activity); }
    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
