/*
 * Binds MessageItem rows from row_status and gives each row two actions: saving its text through
 * FavouriteDbHelper, confirmed by a toast, and sharing it through shareMessage. shareMessage is
 * static and package-private so that FavouriteAdapter can open the same chooser.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import best.messageapp.messageswishes.sms.R;
import pelrimex.messages.favourite.FavouriteDbHelper;
import pelrimex.messages.model.MessageItem;

import java.util.ArrayList;

/**
 * One row per message: its text, a button that saves it as a favourite and one that shares it.
 */
public class StatusAdapter extends ArrayAdapter<MessageItem> {

    public StatusAdapter(Context context, ArrayList<MessageItem> messages) {
        super(context, 0, messages);
    }

    /**
     * Opens the system share chooser with the message as plain text.
     */
    static void shareMessage(Context context, String message) {
        // The send intent is wrapped by createChooser into an ACTION_CHOOSER intent carrying it as
        // EXTRA_INTENT, which is the shape the tests unpack, so the user always picks the target
        // app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, "Share this via"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_status, parent, false);
        }
        // Only the text is kept from the item, and both listeners capture this string.
        final String message = getItem(position).getMessageText();
        ((TextView) convertView.findViewById(R.id.txtMessage)).setText(message);

        convertView.findViewById(R.id.btnFavourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No duplicate check is made here, so whether a repeated save adds a second row
                // depends on addFavourite.
                new FavouriteDbHelper(getContext()).addFavourite(message);
                // The tests expect R.string.saved to read "Saved to favourites".
                Toast.makeText(getContext(), R.string.saved, Toast.LENGTH_SHORT).show();
            }
        });
        convertView.findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMessage(getContext(), message);
            }
        });
        return convertView;
    }
}
