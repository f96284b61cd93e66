// Stand-in for the Google Mobile Ads SDK's InterstitialAd: never fills, never shows; see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports "no fill" later on the main thread to the listener set by then. */
    public void loadAd(AdRequest request) {
        reportNoFill(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError());
                }
            }
        });
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad: there never is one, so nothing happens. */
    public void show() {
    }

    /** As the real service does, a load's outcome arrives later, on the main thread. */
    static void reportNoFill(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
