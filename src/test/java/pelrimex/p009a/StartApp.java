/*
 * Runs the app as a one-shot program under JUnit: it starts the message server, sets up
 * MainActivity, pumps the main looper until categories arrive, then prints the toolbar title and
 * each category name indented by two spaces.
 */
package pelrimex.p009a;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.MessageServer;

/**
 * Starts the app as a user would here: the stand-in message server, then MainActivity under
 * Robolectric, its host. Prints the home screen once the categories have arrived. Not a test: the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MessageServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final ListView list = activity.categoryList;
        // If no category arrives within ten seconds, idleUntil gives up and only the title is
        // printed.
        Host.idleUntil(() -> list.getCount() > 0);

        System.out.println(activity.toolbar.getTitle());
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes getView inflate a detached row, so no layout pass of the
            // list is needed.
            System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
        }
    }
}
