// Stand-in for the ad service SDK, which cannot be had here: it loads no ads and fetches nothing.
// The ad choices mark is a small grey square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdChoicesView extends View {

    /**
     * Ignores nativeAd and expandable; the SDK's view shows the ad's AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.GRAY);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }
}
