/*
 * Lists the messages saved as favourites, read through FavouriteDbHelper into FavouriteItem
 * objects and shown with FavouriteAdapter. When the query returns no rows, the list gets no
 * adapter and the empty-state layout layoutmain1 is shown instead.
 */
package pelrimex.p009a;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import best.messageapp.messageswishes.sms.R;
import app.adapter.FavouriteAdapter;
import pelrimex.messages.favourite.FavouriteDbHelper;
import pelrimex.messages.favourite.FavouriteItem;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {
    Toolbar toolbar;

    ListView listView;

    FavouriteDbHelper favoriteDatabase;
    ArrayList<FavouriteItem> favorites;
    FavouriteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        toolbar = (Toolbar) findViewById(R.id.toolbar3);
        toolbar.setTitle("Favorite");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayout layoutmain = (LinearLayout) findViewById(R.id.layoutmain1);
        // Hidden by default; it is made visible below only when there are no favourites.
        layoutmain.setVisibility(View.INVISIBLE);

        listView = (ListView) findViewById(R.id.lstList);
        favoriteDatabase = new FavouriteDbHelper(this);

        favorites = new ArrayList<FavouriteItem>();
        // Must run before the adapter is built, because loadFavorites assigns a new list to
        // favorites and the adapter is given whatever list favorites holds at construction.
        loadFavorites();
        adapter = new FavouriteAdapter(this, favorites);

        if(favorites.size()==0)
        {
            layoutmain.setVisibility(View.VISIBLE);
        }
        else
        {
            listView.setAdapter(adapter);
        }

    }



    private void loadFavorites() {
        Cursor cursor = favoriteDatabase.getFavourites();
        favorites = new ArrayList<>();
            favorites.clear();
        // moveToFirst returns false on an empty cursor, so nothing is added. Otherwise each row
        // becomes one FavouriteItem built from its id and message columns.
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String message = cursor.getString(cursor.getColumnIndex("message"));

                favorites.add(new FavouriteItem(id, message));
            } while (cursor.moveToNext());
        }
        // The cursor is closed once every row has been copied into the list.
        cursor.close();
    }

}
