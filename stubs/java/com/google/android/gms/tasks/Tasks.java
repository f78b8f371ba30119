// Stand-in for Play services' com.google.android.gms.tasks.Tasks (Play services tasks is not served here).
// Written from this project's callers (the Places stand-in): finished tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        // A null e gives a task that succeeds with null; the library rejects null.
        return new Task<>(null, e);
    }
}
