/*
 * Feeds a spinner of Genre entries: each entry's id becomes its item id, and its name is the label
 * both in the closed spinner and in the drop-down. Closed and drop-down rows use different layouts
 * but share YearViewHolder for reuse.
 */
package com.xd.android.czzwdq123.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.common.android.app.util.BaseListAdapter;
import com.xd.android.czzwdq123.R;
import com.xd.android.czzwdq123.model.Genre;

class YearAdapter extends BaseListAdapter
{
    final SearchContentActivity activity;

    public YearAdapter(SearchContentActivity  activity, Context context, List years)
    {
        super(context, years);
        this.activity = activity;
    }

    /**
     * Returning the Genre id instead of the position lets the selected item id go straight into a
     * query; the "all" entry that YearLoadTask adds comes through as -1.
     */
    public long  getItemId(int position)
    {
        return ((Genre)getItem(position)).getId();
    }

    public View getView(int position, View row, ViewGroup parent)
    {
        YearViewHolder holder;
        if(row == null)
        {
            row = View.inflate(getContext(), R.layout.item_spinner, null);
            holder = new YearViewHolder(this);
            holder.label = (TextView)row.findViewById(R.id.label);
            row.setTag(holder);
        } else
        {
            holder = (YearViewHolder)row.getTag();
        }
        Genre genre = (Genre)getItem(position);
        holder.label.setText(genre.getName());
        return row;
    }

    /**
     * Drop-down rows are recycled apart from the closed view, so this path inflates its own layout
     * when it is given no row.
     */
    public View getDropDownView(int position, View row, ViewGroup parent)
    {
        YearViewHolder holder;
        if(row == null)
        {
            row = View.inflate(getContext(), R.layout.item_spinner_dropdown, null);
            holder = new YearViewHolder(this);
            holder.label = (TextView)row.findViewById(R.id.label);
            row.setTag(holder);
        } else
        {
            holder = (YearViewHolder)row.getTag();
        }
        Genre genre = (Genre)getItem(position);
        holder.label.setText(genre.getName());
        return row;
    }
}
