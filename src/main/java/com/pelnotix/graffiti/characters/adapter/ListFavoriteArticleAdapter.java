/*
 * Adapts a list of ItemListview rows for a ListView, showing only each row's title in the
 * platform's one-line layout; getItem returns the ItemListview itself, which callers read back
 * through getItemAtPosition.
 */
package com.pelnotix.graffiti.characters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotix.graffiti.characters.module.ItemListview;

import java.util.List;

public class ListFavoriteArticleAdapter extends BaseAdapter {

    private Context mContext;
    private List<ItemListview> mItemList;

    public ListFavoriteArticleAdapter(Context context, List<ItemListview> itemList) {
        mContext = context;
        // The list is kept, not copied, so later changes to it show after notifyDataSetChanged.
        mItemList = itemList;
    }

    public int getCount() {
        return mItemList.size();
    }

    public Object getItem(int position) {
        return mItemList.get(position);
    }

    public long getItemId(int position) {
        // Row ids are database ids, not positions.
        return mItemList.get(position).getId();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Casting a recycled view to TextView holds because every view this adapter hands out
        // comes from simple_list_item_1.
        TextView v = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
        v.setText(mItemList.get(position).getTitle());
        return v;
    }
}
