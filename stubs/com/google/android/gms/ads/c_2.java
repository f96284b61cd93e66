// Stand-in for the Google Mobile Ads SDK's listener of interstitial `l` (obfuscated name): same callbacks as AdListener; see README.
package com.google.android.gms.ads;

public abstract class c_2 extends AdListener {
}
