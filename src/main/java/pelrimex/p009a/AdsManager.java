/*
 * Loads and shows Facebook Audience Network ads (banner, native and interstitial) in views of the
 * Activity passed to the constructor. Each load method creates a new ad object, stores it in a
 * field and starts loading it. For the native ad, the listener passes the loaded ad to
 * renderNativeAd, which inflates native_ad_layout into native_ad_container and binds the ad's text
 * and views. The interstitial is only requested on some calls, chosen at random, and is shown as
 * soon as it loads. The host layout must contain the container ids each method looks up.
 */
package pelrimex.p009a;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import best.messageapp.messageswishes.sms.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdsManager {



    private Activity activity;
    private LinearLayout adContainer;
    private AdView bannerAd;
    private LinearLayout nativeAdView;
    private NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    /**
     * getSimpleName of Activity.class is "Activity", so all three tags log under that name rather
     * than the host activity's class.
     */
    private final String nativeTag = Activity.class.getSimpleName();
    private final String bannerTag = Activity.class.getSimpleName();
    private final String interstitialTag =Activity.class.getSimpleName();
  public  static int adCounter=1;






    public AdsManager(Activity activity) {
        this.activity = activity;
    }


    /**
     * Returns rand.nextInt(max - min) + 1, so max - min must be positive. For (1, 4) this is
     * nextInt(3) + 1, which gives 1, 2 or 3 with equal odds.
     */
    private int randomInt(int min,int max)
    {
        Random rand = new Random();
        return rand.nextInt(max - min) + 1;

    }

    private void renderNativeAd(NativeAd nativeAd) {
         // Detaches the ad from any views it was registered with earlier, so it can be registered
         // again with the new layout below.
         nativeAd.unregisterView();


        adContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);


        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false so the container's layout params apply, while the view itself is
        // added explicitly on the next line.
        nativeAdView= (LinearLayout) inflater.inflate(R.layout.native_ad_layout, adContainer, false);
        adContainer.addView(nativeAdView);


        // Looked up on the whole activity after the ad layout has been added. The AdChoices view
        // goes in at index 0, ahead of any existing children.
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Only the title and the call-to-action button are passed as clickable. The media and icon
        // views are handed to registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }



    /**
     * Requires a banner_container in the activity's layout. The banner is added there before loadAd()
     * is called on it.
     */
    public void loadBannerAd() {
        bannerAd = new AdView(activity, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) activity.findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
    }



    public void loadNativeAd() {
        nativeAd = new NativeAd(activity, "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a callback for any ad other than the one now stored, such as an earlier
                // ad when loadNativeAd was called again before it loaded.
                if (nativeAd == null || nativeAd != ad) {

                    return;
                }

                renderNativeAd(nativeAd);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e(nativeTag, "Native ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(nativeTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(nativeTag, "Native ad impression logged!");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(nativeTag, "Native ad finished downloading all assets.");
            }
        });


        // Loading is asynchronous; rendering happens later, in onAdLoaded of the listener set
        // above.
        nativeAd.loadAd();
    }




    public void loadInterstitialAd()
    {
        // With randomInt(1, 4) returning 1, 2 or 3, the interstitial is created on about one call
        // in three.
        int check=randomInt(1,4);
        if(check==2) {
            interstitialAd = new InterstitialAd(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d("AdsClass", "Interstitial ad is loaded and ready to be displayed!");

                    // The ad is shown straight from the load callback, so the caller has no
                    // separate show step.
                    interstitialAd.show();
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    Log.e("AdsClass", "Interstitial ad failed to load: " + error.getErrorMessage());
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("AdsClass", "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("AdsClass", "Interstitial ad impression logged!");
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e("AdsClass", "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e("AdsClass", "Interstitial ad dismissed.");
                }
            });

            interstitialAd.loadAd();
        }

    }
}
