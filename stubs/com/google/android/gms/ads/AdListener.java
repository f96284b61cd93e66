// Stand-in for the Google Mobile Ads SDK's AdListener: callbacks of a banner or interstitial; see README.
package com.google.android.gms.ads;

/** All callbacks do nothing by default; callers override them and call super. */
public abstract class AdListener {
    /** The ad was closed (never happens here: no ad is ever shown). */
    public void onAdClosed() {
    }

    /** The ad loaded (never happens here: ads never fill). */
    public void onAdLoaded() {
    }

    /** The load failed; every load ends here. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
