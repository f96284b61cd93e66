// Stand-in for the Google Mobile Ads SDK's request type used by interstitial `l` (obfuscated name); see README.
package com.google.android.gms.ads;

public final class e_2 {

    /** Builder of e_2. */
    public static final class a_2 {
        /** Adds a keyword / test device string. */
        public a_2 b(String keyword) {
            return this;
        }

        /** Builds the request. */
        public e_2 a() {
            return new e_2();
        }
    }
}
