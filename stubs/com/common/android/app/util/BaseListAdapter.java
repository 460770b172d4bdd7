/*
 * Stand-in for the helper library com.common.android.app.util, which cannot be had: a list adapter
 * over a replaceable list of rows, with only the members that the app calls.
 */
package com.common.android.app.util;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter extends BaseAdapter
{
    private final Context context;
    private List items;

    public BaseListAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
    }

    public Context getContext()
    {
        return context;
    }

    /**
     * Replaces the rows and redraws the list.
     */
    public void setItems(List items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }
}
