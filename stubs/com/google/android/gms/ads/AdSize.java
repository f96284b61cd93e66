// Stand-in for the Google Mobile Ads SDK's AdSize: an adaptive banner size in dp; see README.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private static final int BANNER_HEIGHT_DP = 50;

    private final int widthDp;
    private final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** Adaptive banner for the given width in dp (a plain 50 dp high banner here). */
    public static AdSize a(Context context, int widthDp) {
        return new AdSize(widthDp, BANNER_HEIGHT_DP);
    }

    @Override
    public String toString() {
        return widthDp + "x" + heightDp;
    }
}
