/*
 * Feeds home tiles to a grid: each cell inflates grid_item and shows the tile's title and the
 * drawable whose resource name is the tile's image string, looked up at run time.
 */
package com.pelnotix.graffiti.characters.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotix.graffiti.characters.R;

import java.util.List;

public class GridsAdapter extends BaseAdapter {

    private Context mContext;
    private List<Item> mItems;

    public GridsAdapter(Context context, List<Item> items) {
        mContext = context;
        mItems = items;
    }

    public int getCount() {
        return mItems.size();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    public long getItemId(int position) {
        // Row ids are the tiles' own ids, not positions.
        return mItems.get(position).getId();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; both of its views are reset below, so nothing from
        // the tile it showed before remains.
        View v = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
        Item item = mItems.get(position);
        // getIdentifier returns 0 when no drawable has that name; setImageResource(0) then leaves
        // the image empty, which AppTest's non-null drawable check catches.
        int image = mContext.getResources().getIdentifier(item.getImage(), "drawable", mContext.getPackageName());
        ((ImageView) v.findViewById(R.id.gridImage)).setImageResource(image);
        ((TextView) v.findViewById(R.id.gridTitle)).setText(item.getTitle());
        return v;
    }
}
