// Stand-in for the Facebook Audience Network SDK's InterstitialAd: never fills, never shows; see README.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /** Reports "no fill" later on the main thread, if the config has a listener. */
    public void loadAd(LoadConfig config) {
        if (config.listener != null) {
            AdError.postNoFill(this, config.listener);
        }
    }

    /** Never loaded. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Nothing to show. */
    public void show() {
    }

    /** Load config and its own builder: withAdListener and build return the same object. */
    public static final class LoadConfig {
        private InterstitialAdListener listener;

        private LoadConfig() {
        }

        public LoadConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
