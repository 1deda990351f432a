// Stand-in for the ad service SDK, which cannot be had here: it loads no ads and fetches nothing.
// loadAd() reports the ad loaded, and show() reports it displayed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports onAdLoaded synchronously, whereas the SDK fetches asynchronously and may call
     * onError instead.
     */
    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
