// Stand-in for Play Core's Task: an asynchronous result; see README.
package com.google.android.play.core.tasks;

public abstract class Task<T> {
    /** Calls the listener with the result once the task succeeds (posted on the main thread). */
    public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);
}
