// Stand-in for the Google Mobile Ads SDK's AdSize: the size of a banner that never shows; see README.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    /** Adaptive banner for the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
