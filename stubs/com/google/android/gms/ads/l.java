// Stand-in for the Google Mobile Ads SDK's interstitial used by the splash (obfuscated name `l`): never fills, never shows; see README.
package com.google.android.gms.ads;

import android.content.Context;

public final class l {
    private String adUnitId;
    private c_2 listener;

    public l(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Loads: reports "no fill" later on the main thread to the listener set at that time. */
    public void a(e_2 request) {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                c_2 current = listener;
                if (current != null) {
                    current.onAdFailedToLoad(NoFill.error());
                }
            }
        });
    }

    /** Whether an ad is loaded: never. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad: there never is one, so nothing happens. */
    public void c() {
    }
}
