// Stand-in for Play services' com.google.android.gms.tasks.OnFailureListener (Play services tasks is not served here).
// Written from this project's callers.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
