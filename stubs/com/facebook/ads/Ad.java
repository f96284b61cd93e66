// Stand-in for the Facebook Audience Network SDK's Ad: what a listener is told about; see README.
package com.facebook.ads;

public interface Ad {
}
