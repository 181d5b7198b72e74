/*
 * Shows a list of objects in a list view, one built-in single-text row per item, with
 * String.valueOf of the item as its text and the item's position as its id.
 */
package com.Music.app.ringtones.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows one text row per item of the list.
 */
public class apps_adapter extends BaseAdapter {
    /**
     * Raw list kept as the caller passed it, so later changes to it show once the view refreshes.
     */
    private final ArrayList list;
    private final Context context;

    public apps_adapter(ArrayList list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no recycled row to reuse; false leaves attaching the row
            // to the ListView.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(String.valueOf(list.get(position)));
        return convertView;
    }
}
