// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics (Firebase is not served here). Written
// from this project's callers: a no-op.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    /**
     * A new object on every call; the library returns one shared instance.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
