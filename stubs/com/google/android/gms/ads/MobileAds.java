// Stand-in for the Google Mobile Ads SDK's MobileAds: initialization completes at once (posted to the main thread); see README.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        InterstitialAd.reportNoFill(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
