// Stand-in for the Google Mobile Ads SDK's InitializationStatus: carries nothing; see README.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
