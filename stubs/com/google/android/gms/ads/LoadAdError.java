// Stand-in for the Google Mobile Ads SDK's LoadAdError: why a load failed (here always "no fill"); see README.
package com.google.android.gms.ads;

public final class LoadAdError {
}
