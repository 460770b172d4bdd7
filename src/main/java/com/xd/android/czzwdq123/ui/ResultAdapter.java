/*
 * Binds numbered rows of an article list: a 1-based index, the title, a subtitle, the formatted
 * last-read time and a favorite marker. The field used as the subtitle depends on the menu
 * currently selected in AppStorage, which is read again for every row bound.
 */
package com.xd.android.czzwdq123.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.common.android.app.util.BaseListAdapter;
import com.xd.android.AppStorage;
import com.xd.android.czzwdq123.R;
import com.xd.android.czzwdq123.model.Content;

class ResultAdapter extends BaseListAdapter
{

    public ResultAdapter(Context context, List results)
    {
        super(context, results);
    }

    public View getView(int position, View row, ViewGroup parent)
    {
        ResultViewHolder holder;
        if(row == null)
        {
            holder = new ResultViewHolder(this);
            row = View.inflate(getContext(), R.layout.item_content_list, null);
            holder.indexView = (TextView)row.findViewById(R.id.number);
            holder.titleView = (TextView)row.findViewById(R.id.title);
            holder.subtitleView = (TextView)row.findViewById(R.id.subtitle);
            holder.detailView = (TextView)row.findViewById(R.id.read_time);
            holder.favoriteIcon = (ImageView)row.findViewById(R.id.favorite_icon);
            row.setTag(holder);
        } else
        {
            holder = (ResultViewHolder)row.getTag();
        }
        // The index is 1-based: position 0 shows "1".
        holder.indexView.setText((new StringBuilder()).append(position + 1).toString());
        holder.titleView.setText(((Content)getItem(position)).getTitle());
        // A selected menu id of 1 puts the article's type in the subtitle; any other id puts its
        // grade there.
        holder.subtitleView.setText((AppStorage.getSelectedMenu(getContext()).getId() == 1 ? ((Content)getItem(position)).getType() : ((Content)getItem(position)).getGrade()));
        holder.detailView.setText(((Content)getItem(position)).formatLastReadTime());
        // INVISIBLE keeps the icon's space, so the columns line up whether or not a row is a
        // favorite.
        holder.favoriteIcon.setVisibility(((Content)getItem(position)).isFavorite() ? View.VISIBLE : View.INVISIBLE);
        return row;
    }
}
