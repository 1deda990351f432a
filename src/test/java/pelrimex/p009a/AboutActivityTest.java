/*
 * Checks under Robolectric that AboutActivity titles its toolbar "About" and fills its native ad
 * slot. Because NativeAd.loadAd here reports the load synchronously, setupActivity alone is enough
 * for the container to hold one view, the ad title to be non-empty and an AdChoicesView to sit in
 * the choices container.
 */
package pelrimex.p009a;

import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import best.messageapp.messageswishes.sms.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheAppAndRendersTheNativeAd() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);

        assertEquals("About", activity.toolbar.getTitle());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        assertFalse(((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString().isEmpty());
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
    }
}
