// Stand-in for the ad service SDK, which cannot be had here: it loads no ads and fetches nothing.
// The banner is a plain grey strip of the given height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (adSize.height * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * Does nothing, whereas the SDK's loadAd fetches and shows a banner.
     */
    public void loadAd() {
    }
}
