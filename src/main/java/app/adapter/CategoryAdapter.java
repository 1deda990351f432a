package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import best.messageapp.messageswishes.sms.R;
import pelrimex.messages.model.BmCategory;
import pelrimex.p009a.StatusActivity;

import java.util.ArrayList;

/**
 * One row per category, showing its name. Tapping a row opens StatusActivity for that category.
 */
public class CategoryAdapter extends BaseAdapter {

    Context context;
    ArrayList<BmCategory> categories;

    public CategoryAdapter(Context context, ArrayList<BmCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_category, parent, false);
        }
        final BmCategory category = categories.get(position);
        ((TextView) convertView).setText(category.getCategoryName());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StatusActivity.class);
                intent.putExtra("bmcategory", category.getCategoryId());
                intent.putExtra("bmcategoryname", category.getCategoryName());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
