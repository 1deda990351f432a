package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import best.messageapp.messageswishes.sms.R;
import pelrimex.messages.favourite.FavouriteDbHelper;
import pelrimex.messages.favourite.FavouriteItem;

import java.util.ArrayList;

/**
 * One row per saved favourite: its text, a button that removes it and one that shares it.
 */
public class FavouriteAdapter extends BaseAdapter {

    Context context;
    ArrayList<FavouriteItem> favourites;

    public FavouriteAdapter(Context context, ArrayList<FavouriteItem> favourites) {
        this.context = context;
        this.favourites = favourites;
    }

    @Override
    public int getCount() {
        return favourites.size();
    }

    @Override
    public Object getItem(int position) {
        return favourites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_favourite, parent, false);
        }
        final FavouriteItem favourite = favourites.get(position);
        ((TextView) convertView.findViewById(R.id.txtMessage)).setText(favourite.getMessage());

        convertView.findViewById(R.id.btnRemove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FavouriteDbHelper(context).removeFavourite(favourite.getId());
                favourites.remove(favourite);
                notifyDataSetChanged();
            }
        });
        convertView.findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusAdapter.shareMessage(context, favourite.getMessage());
            }
        });
        return convertView;
    }
}
