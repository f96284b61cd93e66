// Stand-in for the Facebook Audience Network SDK's AdView: an empty banner that never fills; see README.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new Config();
    }

    /** Reports "no fill" later on the main thread, if the config has a listener. */
    public void loadAd(AdViewLoadConfig config) {
        AdListener listener = config instanceof Config ? ((Config) config).listener : null;
        if (listener != null) {
            AdError.postNoFill(this, listener);
        }
    }

    public interface AdViewLoadConfig {
    }

    public interface AdViewLoadConfigBuilder {
        AdViewLoadConfigBuilder withAdListener(AdListener listener);

        AdViewLoadConfig build();
    }

    private static final class Config implements AdViewLoadConfig, AdViewLoadConfigBuilder {
        private AdListener listener;

        @Override
        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public AdViewLoadConfig build() {
            return this;
        }
    }
}
