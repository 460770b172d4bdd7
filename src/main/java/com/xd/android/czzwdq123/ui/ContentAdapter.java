/*
 * Binds search-result rows for SearchContentActivity: each row shows an article's title with the
 * activity's current keyword in red, its grade, its type, a favorite icon and a formatted
 * last-read time. Row views are reused through a ContentViewHolder kept as the row's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.xd.android.czzwdq123.ui;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.common.android.app.util.BaseListAdapter;
import com.common.android.app.util.TimeUtil;
import com.xd.android.czzwdq123.R;
import com.xd.android.czzwdq123.model.Content;

/**
 * 文章阅读的适配器
 *
 */
class ContentAdapter extends BaseListAdapter
{
    /**
     * Owning search screen; getView reads its keyword field on every bind, so rows show whatever
     * keyword was last stored there.
     */
    final SearchContentActivity activity;

    public ContentAdapter(SearchContentActivity activity, Context context, List contents)
    {
        super(context, contents);
        this.activity = activity;
    }

    public View getView(int position, View row, ViewGroup parent)
    {
        ContentViewHolder holder;
        // A null row means there is no recycled view, so the row is inflated and its child views
        // cached; otherwise the holder comes back from the tag.
        if(row == null)
        {
            row = View.inflate(getContext(), R.layout.item_search_result, null);
            holder = new ContentViewHolder(this);
            holder.title = (TextView)row.findViewById(R.id.item_title);
            holder.grade = (TextView)row.findViewById(R.id.item_grade);
            holder.type = (TextView)row.findViewById(R.id.item_type);
            holder.favoriteIcon = (ImageView)row.findViewById(R.id.item_favorite_icon);
            holder.date = (TextView)row.findViewById(R.id.item_read_time);
            row.setTag(holder);
        } else
        {
            holder = (ContentViewHolder)row.getTag();
        }
        Content content = (Content)getItem(position);
        // Highlight the keyword literally, not as a regular expression
        String str = content.getTitle().replace(activity.keyword, "<font color=red>" + activity.keyword + "</font>");
        // fromHtml turns the inserted font tag into red text, e.g. title "Spring rain" with
        // keyword "rain" becomes "Spring <font color=red>rain</font>". Any markup already in the
        // title is rendered as well.
        holder.title.setText(Html.fromHtml(str));
        holder.grade.setText(content.getGrade());
        holder.type.setText(content.getType());
        // GONE rather than INVISIBLE, so rows that are not favorites leave no space for the icon.
        holder.favoriteIcon.setVisibility(content.isFavorite() ? View.VISIBLE : View.GONE);
        holder.date.setText(TimeUtil.format(getContext(), content.getLastReadTime()));
        return row;
    }
}
