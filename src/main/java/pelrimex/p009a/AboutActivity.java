/*
 * Shows the About screen: a white-titled "About" toolbar with an up arrow, and a native ad
 * requested through AdsManager once the layout is in place.
 */
package pelrimex.p009a;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import best.messageapp.messageswishes.sms.R;

public class AboutActivity extends AppCompatActivity {
    Toolbar toolbar;
    public AdsManager adManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("About");
        toolbar.setTitleTextColor(Color.WHITE);

        // getSupportActionBar on the next line returns the bar set here, so this call has to come
        // first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The native ad is rendered into this activity's native_ad_container.
        adManager = new AdsManager(this);
        adManager.loadNativeAd();


    }
}
