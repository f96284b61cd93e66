// Stand-in for the Google Mobile Ads SDK's interstitial used by the splash (obfuscated name `l`): never fills; see README.
package com.google.android.gms.ads;

import android.content.Context;

public final class l extends InterstitialAd {

    public l(Context context) {
        super(context);
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    /** Sets the listener. */
    public void a(c_2 listener) {
        setAdListener(listener);
    }

    /** Loads: reports "no fill" later on the main thread. */
    public void a(e_2 request) {
        loadAd(null);
    }
}
