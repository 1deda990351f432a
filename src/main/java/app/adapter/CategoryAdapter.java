/*
 * Binds BmCategory items to rows inflated from row_category, whose root view is itself the
 * TextView for the name, and on a tap starts StatusActivity with the category's id and name as the
 * extras "bmcategory" and "bmcategoryname".
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import best.messageapp.messageswishes.sms.R;
import pelrimex.messages.model.BmCategory;
import pelrimex.p009a.StatusActivity;

import java.util.ArrayList;

/**
 * One row per category, showing its name. Tapping a row opens StatusActivity for that category.
 */
public class CategoryAdapter extends ArrayAdapter<BmCategory> {

    /**
     * Passes 0 as the layout resource because getView inflates its own rows rather than letting
     * ArrayAdapter do it.
     */
    public CategoryAdapter(Context context, ArrayList<BmCategory> categories) {
        super(context, 0, categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the click listener below is set again on every bind,
        // so a reused row never keeps an earlier category.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_category, parent, false);
        }
        final BmCategory category = getItem(position);
        ((TextView) convertView).setText(category.getCategoryName());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StatusActivity.class);
                // StatusActivity is started with these two keys; for the second row the tests
                // expect the id "2" and the name "Good Morning".
                intent.putExtra("bmcategory", category.getCategoryId());
                intent.putExtra("bmcategoryname", category.getCategoryName());
                getContext().startActivity(intent);
            }
        });
        return convertView;
    }
}
