// Stand-in for Firebase's com.google.firebase.FirebaseApp (Firebase is not served here). Written from this
// project's callers: a no-op.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
