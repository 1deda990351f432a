/*
 * Binds FavouriteItem rows from row_favourite, each showing the saved text with a remove button
 * and a share button; the share button reuses StatusAdapter.shareMessage, so favourites and
 * messages are shared the same way.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import best.messageapp.messageswishes.sms.R;
import pelrimex.messages.favourite.FavouriteDbHelper;
import pelrimex.messages.favourite.FavouriteItem;

import java.util.ArrayList;

/**
 * One row per saved favourite: its text, a button that removes it and one that shares it.
 */
public class FavouriteAdapter extends ArrayAdapter<FavouriteItem> {

    public FavouriteAdapter(Context context, ArrayList<FavouriteItem> favourites) {
        super(context, 0, favourites);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_favourite, parent, false);
        }
        // favourite is final so both listeners capture this row's item; rebinding a recycled view
        // replaces both listeners.
        final FavouriteItem favourite = getItem(position);
        ((TextView) convertView.findViewById(R.id.txtMessage)).setText(favourite.getMessage());

        convertView.findViewById(R.id.btnRemove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database row is deleted by id first, then ArrayAdapter.remove drops the item
                // from the backing list and notifies the ListView, so the row vanishes at once
                // without reading the database again.
                new FavouriteDbHelper(getContext()).removeFavourite(favourite.getId());
                remove(favourite);
            }
        });
        convertView.findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusAdapter.shareMessage(getContext(), favourite.getMessage());
            }
        });
        return convertView;
    }
}
