// Stand-in for the Google Mobile Ads SDK: shared "no fill" answer of every ad load; see README.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Every load fails with "no fill"; the failure is posted to the main thread, not reported at once. */
final class NoFill {
    static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }

    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
