// Stand-in for the Facebook Audience Network SDK's AdSize; see README.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
