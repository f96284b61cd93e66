// Stand-in for the Facebook Audience Network SDK's AdError: why a load failed; see README.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdError {
    static final AdError NO_FILL = new AdError();

    /** Tells the listener "no fill" later, posted on the main thread. */
    static void postNoFill(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, NO_FILL);
            }
        });
    }
}
