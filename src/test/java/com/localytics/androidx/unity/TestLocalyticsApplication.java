package com.localytics.androidx.unity;

import com.google.firebase.FirebaseApp;

/** Robolectric's app: does Firebase's init provider's part first. */
public class TestLocalyticsApplication extends LocalyticsApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
