/*
 * Binds rows of the favorites list, showing each article's title, grade, type and formatted
 * last-read time. It reuses rows in the same way as the search-result adapter, but the title is
 * not highlighted and the row layout has no favorite icon.
 */
package com.xd.android.czzwdq123.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.common.android.app.util.BaseListAdapter;
import com.common.android.app.util.TimeUtil;
import com.xd.android.czzwdq123.R;
import com.xd.android.czzwdq123.model.Content;

/**
 * 搜藏
 */
class FavoriteAdapter extends BaseListAdapter
{
    final FavoriteListActivity activity;

    public FavoriteAdapter(FavoriteListActivity activity, Context context, List contents)
    {
        super(context, contents);
        this.activity = activity;
    }

    public View getView(int position, View row, ViewGroup parent)
    {
        FavoriteViewHolder holder;
        if(row == null)
        {
            // Inflated only for a new row; the holder stored as the tag lets later binds skip
            // findViewById.
            row = View.inflate(getContext(), R.layout.item_favorite, null);
            holder = new FavoriteViewHolder(this);
            holder.title = (TextView)row.findViewById(R.id.item_title);
            holder.grade = (TextView)row.findViewById(R.id.item_grade);
            holder.type = (TextView)row.findViewById(R.id.item_type);
            holder.date = (TextView)row.findViewById(R.id.item_read_time);
            row.setTag(holder);
        } else
        {
            holder = (FavoriteViewHolder)row.getTag();
        }
        Content content = (Content)getItem(position);
        // The title is set as plain text, so any markup in it shows literally instead of being
        // rendered.
        holder.title.setText(content.getTitle());
        holder.grade.setText(content.getGrade());
        holder.type.setText(content.getType());
        holder.date.setText(TimeUtil.format(getContext(), content.getLastReadTime()));
        return row;
    }
}
