/*
 * Drives MainActivity under Robolectric against the message server on 127.0.0.1. Categories load
 * behind a non-cancellable dialog; failed or unusable answers and an unreachable server only close
 * the dialog; offline mode shows its own layout and sends no request. Row taps, toolbar items and
 * the back-press dialog each start or show what they should. loaded, tapped and startedBy are
 * shared helpers, and StatusActivityTest uses tapped to get a real category intent. Tests that
 * stop or replace the server always restart it in finally, so later tests find it running.
 */
package pelrimex.p009a;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import best.messageapp.messageswishes.sms.R;
import server.MessageServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The app's store page: share text must end with it, and rate falls back to it once a browser
     * can open it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=best.messageapp.messageswishes.sms";

    /**
     * One start per class is enough because MessageServer.start returns the running server when
     * one exists.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        MessageServer.start();
    }

    static MainActivity loaded() throws InterruptedException {
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // setupActivity returns before the category answer arrives; the rows come through the main
        // looper, so the looper is pumped until at least one row exists.
        Host.idleUntil(() -> activity.categoryList.getCount() > 0);
        return activity;
    }

    // What the home screen starts when this category row is tapped.
    static Intent tapped(int row) throws InterruptedException {
        MainActivity home = loaded();
        // The ListView has no children until it is laid out; populateItems builds them from the
        // adapter so that getChildAt(row) returns a view to click.
        shadowOf(home.categoryList).populateItems();
        home.categoryList.getChildAt(row).performClick();
        // getNextStartedActivity consumes the most recently recorded start.
        return shadowOf(home).getNextStartedActivity();
    }

    static Intent startedBy(MainActivity activity, int menuItem) {
        Menu menu = activity.toolbar.getMenu();
        // performIdentifierAction runs the item as if the user had chosen it, so whatever the
        // activity starts in response is recorded.
        menu.performIdentifierAction(menuItem, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void browsesCategoriesBehindALoadingDialog() throws Exception {
        MainActivity activity = loaded();

        assertEquals("Category", activity.toolbar.getTitle());
        // The dialog must have been shown at some point yet be closed after loading, hence both
        // getShownDialogs and isShowing are checked.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.loadingDialog));
        assertEquals("Loading Message... Please wait", shadowOf(activity.loadingDialog).getMessage());
        assertFalse(shadowOf(activity.loadingDialog).isCancelable());
        assertFalse(activity.loadingDialog.isShowing());
        // Three categories are served; row 1 is "Good Morning", the row that tapped(1) opens in
        // tappingACategoryOpensItsMessages.
        assertEquals(3, activity.categoryList.getCount());
        shadowOf(activity.categoryList).populateItems();
        assertEquals("Good Morning", ((TextView) activity.categoryList.getChildAt(1)).getText());
    }

    @Test
    public void aFailedEmptyOrUnparsableAnswerLeavesTheListAndClosesTheDialog() throws Exception {
        // Each pair is a status and a body: a 500, an empty 200, a 200 that is not JSON, and a
        // JSON object without category_detail. The body is passed as the assert message so a
        // failure names its case.
        String[][] answers = {{"500", "error"}, {"200", ""}, {"200", "not json"}, {"200", "{}"}};
        for (String[] answer : answers) {
            HttpServer server = Host.answering(Integer.parseInt(answer[0]), answer[1]);
            try {
                final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
                // This waits on the dialog rather than on rows, because none of these answers adds
                // any rows.
                Host.idleUntil(() -> !activity.loadingDialog.isShowing());

                assertFalse(answer[1], activity.loadingDialog.isShowing());
                assertEquals(answer[1], 0, activity.categoryList.getCount());
            } finally {
                Host.restore(server);
            }
        }
    }

    @Test
    public void anUnreachableServerClosesTheDialog() throws Exception {
        // With nothing listening on port 80 the request cannot connect; finally restarts the
        // server for the other tests.
        MessageServer.stop();
        try {
            final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            Host.idleUntil(() -> !activity.loadingDialog.isShowing());

            assertFalse(activity.loadingDialog.isShowing());
        } finally {
            MessageServer.start();
        }
    }

    @Test
    public void offlineShowsTheOfflineLayoutAndRequestsNothing() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is the offline state this test sets up.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutmain).getVisibility());
        // No adapter and a null loadingDialog show that nothing was requested.
        assertNull(activity.categoryList.getAdapter());
        assertNull(activity.loadingDialog);
    }

    @Test
    public void tappingACategoryOpensItsMessages() throws Exception {
        Intent intent = tapped(1);

        assertEquals(StatusActivity.class.getName(), intent.getComponent().getClassName());
        // These are the keys CategoryAdapter writes for row 1.
        assertEquals("2", intent.getStringExtra("bmcategory"));
        assertEquals("Good Morning", intent.getStringExtra("bmcategoryname"));
    }

    @Test
    public void menuSharesTheAppAndOpensFavouritesAndAbout() throws Exception {
        MainActivity activity = loaded();
        // The five items are share app, favourites, about, rate and policy.
        assertEquals(5, activity.toolbar.getMenu().size());

        Intent chooser = startedBy(activity, R.id.shareapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share this via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // Only the suffix is fixed: a blank line followed by the store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + STORE));

        assertEquals(FavoriteActivity.class.getName(), startedBy(activity, R.id.fav).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), startedBy(activity, R.id.about).getComponent().getClassName());
    }

    @Test
    public void rateAndPolicyViewTheShareSuffixOrFallBackToTheirPages() throws Exception {
        MainActivity activity = loaded();
        // Before any browser is registered, both items start an intent whose data is not their
        // page.
        assertEquals(Uri.parse(""), startedBy(activity, R.id.rate).getData());
        assertEquals(Uri.parse(""), startedBy(activity, R.id.policy).getData());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // a device would; the ResolveInfo entries then make exactly these two pages resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (String page : new String[]{STORE, "https://policy.example/privacy/"}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            // Resolution matches ACTION_VIEW with this exact Uri.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        }
        assertEquals(STORE, startedBy(activity, R.id.rate).getDataString());
        assertEquals("https://policy.example/privacy/", startedBy(activity, R.id.policy).getDataString());
    }

    @Test
    public void backOpensTheExitDialog() throws Exception {
        MainActivity activity = loaded();
        Dialog dialog = activity.exitDialog;

        // The same exitDialog instance is reopened on each back press. closeme only dismisses it;
        // btn_cancel dismisses it after starting the http store link (not the https STORE);
        // btn_okay finishes the activity.
        activity.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.closeme).performClick();
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=best.messageapp.messageswishes.sms",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog.findViewById(R.id.btn_okay).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anInterstitialIsShownOneTimeInThree() throws Exception {
        MainActivity activity = loaded();
        ShadowLog.clear();
        int loaded = 0;
        // Each fresh AdsManager makes one draw. At one in three, 300 draws give an expected 100
        // with a standard deviation of about 8.2, so the 60 to 140 band sits roughly five
        // deviations either side.
        for (int i = 0; i < 300; i++) {
            AdsManager manager = new AdsManager(activity);
            manager.loadInterstitialAd();
            // A non-null interstitialAd marks a draw that loaded an ad.
            if (manager.interstitialAd != null) {
                loaded++;
            }
        }
        // InterstitialAd.show here reports the ad displayed immediately, so each loaded ad is
        // expected to log this line once; the ShadowLog.clear above drops lines logged while the
        // activity loaded.
        long shown = ShadowLog.getLogsForTag("AdsClass").stream()
                .filter(log -> log.msg.equals("Interstitial ad displayed.")).count();
        assertTrue(String.valueOf(loaded), loaded > 60 && loaded < 140);
        assertEquals(loaded, shown);
    }
}
