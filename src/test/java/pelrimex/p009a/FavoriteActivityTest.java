/*
 * Exercises FavoriteActivity against the favourites database. With nothing stored, the empty-state
 * layout shows and no adapter is set. With two rows stored, the list shows them in insertion
 * order, a row's share button opens the chooser that StatusActivityTest.assertShared checks, and
 * its remove button deletes the item from both the list and the database.
 */
package pelrimex.p009a;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import best.messageapp.messageswishes.sms.R;
import pelrimex.messages.favourite.FavouriteDbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    @Test
    public void withNoFavouritesTheEmptyStateShows() {
        FavoriteActivity activity = Robolectric.setupActivity(FavoriteActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutmain1).getVisibility());
        assertNull(activity.listView.getAdapter());
    }

    @Test
    public void favouritesAreListedSharedAndRemoved() {
        // The rows go in before setupActivity so they already exist when the activity builds its
        // list.
        FavouriteDbHelper db = new FavouriteDbHelper(RuntimeEnvironment.getApplication());
        db.addFavourite("Good morning! Have a great day.");
        db.addFavourite("A true friend is a treasure.");

        FavoriteActivity activity = Robolectric.setupActivity(FavoriteActivity.class);
        ListView list = activity.listView;
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutmain1).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView inflates a detached row, so its buttons can be clicked
        // without laying out the ListView.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Good morning! Have a great day.", ((TextView) row.findViewById(R.id.txtMessage)).getText());

        row.findViewById(R.id.btnShare).performClick();
        StatusActivityTest.assertShared(activity, "Good morning! Have a great day.");

        row.findViewById(R.id.btnRemove).performClick();
        // The row's listeners captured item 0, so clicking remove on this detached row still
        // removes that item; the count here shows the adapter was updated, and the cursor count
        // below shows the database row is gone.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("A true friend is a treasure.", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtMessage)).getText());
        assertEquals(1, db.getFavourites().getCount());
    }
}
