// Stand-in for the ad service SDK, which cannot be had here: it loads no ads and fetches nothing.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares loadAd and destroy.
 */
public interface Ad {
}
