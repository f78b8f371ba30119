/*
 * Application subclass that gets the Firebase Analytics instance once at process start and holds a
 * static, process-wide ad-purchase flag.
 */
package com.evtalor.map.distance.calculator.kotlin.UI.App;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public class App extends Application {
    private FirebaseAnalytics mFirebaseAnalytics;
    public static boolean isAdPurchased;

    @Override
    public void onCreate() {
        super.onCreate();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
}
