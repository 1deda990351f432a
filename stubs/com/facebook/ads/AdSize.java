// Stand-in for the ad service SDK, which cannot be had here: it loads no ads and fetches nothing.
package com.facebook.ads;

public class AdSize {

    /**
     * Keeps only the height; the SDK's size also has a width.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
