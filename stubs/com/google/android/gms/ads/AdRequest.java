// Stand-in for the Google Mobile Ads SDK's AdRequest: a request that carries nothing; see README.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        /** Adds a test device id. */
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
