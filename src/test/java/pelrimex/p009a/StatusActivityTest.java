/*
 * Opens StatusActivity with the intent a real category tap produces. It checks the four language
 * tabs and their messages, the save and share buttons on a message row, and that failed or empty
 * answers leave every tab without an adapter. tab selects a tab, takes the ListView from that
 * tab's fragment and waits for its adapter, while assertShared checks the chooser that this file
 * and FavoriteActivityTest both expect. The last test checks that each screen handles its up arrow
 * and points to MainActivity.
 */
package pelrimex.p009a;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.design.widget.TabLayout;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import best.messageapp.messageswishes.sms.R;
import pelrimex.messages.favourite.FavouriteDbHelper;
import server.MessageServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MessageServer.start();
    }

    static StatusActivity open(Intent intent) {
        // setup runs create through resume with this intent, so the activity sees the category
        // extras as if MainActivity had started it.
        return Robolectric.buildActivity(StatusActivity.class, intent).setup().get();
    }

    static ListView tab(StatusActivity activity, int position) throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        // The tab is selected first, then its ListView is read from the fragment that mTabAdapter
        // holds for the same position.
        final ListView list = (ListView) activity.mTabAdapter.getItem(position).getView().findViewById(R.id.lstview);
        // Each tab loads its own messages over HTTP, so this waits for the list's adapter to be
        // set rather than for a row count.
        Host.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listsTheCategoryMessagesInFourLanguageTabs() throws Exception {
        // Home row 0 is Birthday, so this opens Birthday's messages.
        StatusActivity activity = open(MainActivityTest.tapped(0));

        assertEquals("Birthday", ((Toolbar) activity.findViewById(R.id.toolbar1)).getTitle());
        String[][] tabs = {
                {"Hindi", "जन्मदिन की हार्दिक शुभकामनाएँ!"},
                {"English", "Happy birthday! Have a wonderful year ahead."},
                {"Gujarati", "જન્મદિવસની હાર્દિક શુભેચ્છાઓ!"},
                {"Tamil", "இனிய பிறந்தநாள் வாழ்த்துக்கள்!"}};
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(4, tabLayout.getTabCount());
        // For each tab in order (Hindi, English, Gujarati, Tamil) this checks the label, the two
        // messages served, and the first message's text.
        for (int i = 0; i < 4; i++) {
            assertEquals(tabs[i][0], tabLayout.getTabAt(i).getText());
            ListView list = tab(activity, i);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals(tabs[i][1], ((TextView) row(list, 0).findViewById(R.id.txtMessage)).getText());
        }
        // The first child of the banner container must be the AdView the activity adds.
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void aMessageRowSavesAndSharesItsMessage() throws Exception {
        StatusActivity activity = open(MainActivityTest.tapped(0));
        // Tab 1 is English, and row 1 is its second message.
        View row = row(tab(activity, 1), 1);

        row.findViewById(R.id.btnFavourite).performClick();
        assertEquals("Saved to favourites", ShadowToast.getTextOfLatestToast());
        // The database is read back so the test checks that the exact text was stored in the
        // message column, not just that a toast appeared.
        Cursor cursor = new FavouriteDbHelper(activity).getFavourites();
        assertTrue(cursor.moveToFirst());
        assertEquals("Wishing you joy on your special day.", cursor.getString(cursor.getColumnIndex("message")));
        cursor.close();

        row.findViewById(R.id.btnShare).performClick();
        assertShared(activity, "Wishing you joy on your special day.");
    }

    /**
     * This consumes the latest started activity and checks that it is a chooser wrapping a
     * plain-text ACTION_SEND of exactly this message, so it must run right after the share click.
     */
    static void assertShared(Activity activity, String message) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(message, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aFailedEmptyOrDetailLessAnswerLeavesEachListEmpty() throws Exception {
        // The intent is taken once, while the real server runs, and reused for every fixed answer
        // below.
        Intent intent = MainActivityTest.tapped(0);
        String[][] answers = {{"500", "error"}, {"200", ""}, {"200", "{}"}};
        for (String[] answer : answers) {
            HttpServer server = Host.answering(Integer.parseInt(answer[0]), answer[1]);
            try {
                StatusActivity activity = open(intent);
                List<ListView> lists = new ArrayList<>();
                // Selecting all four tabs makes each one's fragment request its messages; each
                // list is collected right after its tab is selected.
                for (int i = 0; i < 4; i++) {
                    ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(i).select();
                    lists.add((ListView) activity.mTabAdapter.getItem(i).getView().findViewById(R.id.lstview));
                }
                // This waits until the fixed server has answered at least 8 requests from the four
                // tabs. The 300 ms sleep then lets late responses reach the main looper, and
                // idleUntil(() -> true) runs whatever they posted before the lists are checked.
                Host.idleUntil(() -> Host.answered.get() >= 8);
                Thread.sleep(300);
                Host.idleUntil(() -> true);
                for (ListView list : lists) {
                    // A null adapter shows that no answer built a list; the body is passed as the
                    // message so a failure names its case.
                    assertNull(answer[1], list.getAdapter());
                }
            } finally {
                // Restoring in finally keeps the real server up for the next case and for the
                // other tests.
                Host.restore(server);
            }
        }
    }

    // Robolectric carries out no navigateUpTo: the up arrow must be handled, towards MainActivity.
    @Test
    public void upLeadsHomeFromEachScreen() {
        Class<?>[] screens = {StatusActivity.class, FavoriteActivity.class, AboutActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // clickMenuItem returns true only when the activity handled the home item itself.
            assertTrue(screen.getName(), shadowOf(activity).clickMenuItem(android.R.id.home));
            // The parent intent comes from each activity's declared parent, which must be
            // MainActivity for all three screens.
            assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
        }
    }
}
