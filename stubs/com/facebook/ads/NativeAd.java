// Stand-in for the ad service SDK, which cannot be had here: it loads no ads and fetches nothing.
// loadAd() reports the ad loaded; its texts are fixed placeholders.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports onAdLoaded synchronously where the SDK fetches asynchronously, and the getters below
     * return fixed texts rather than the fetched ad's.
     */
    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "Stand-in advertiser";
    }

    public String getAdBodyText() {
        return "A stand-in native ad";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
                                           List<View> clickableViews) {
    }
}
