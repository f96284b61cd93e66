// Stand-in for Play Core's AppUpdateManager: the store always answers "no update" and no flow ever starts; see README.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

public final class AppUpdateManager {
    AppUpdateManager() {
    }

    /** Asks for the update info; the task succeeds with "no update". */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Succeeded<AppUpdateInfo>(new AppUpdateInfo());
    }

    /** Starts nothing, since no update is ever available. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return false;
    }

    private static final class Succeeded<T> extends Task<T> {
        private final T result;

        Succeeded(T result) {
            this.result = result;
        }

        @Override
        public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
            return this;
        }
    }
}
