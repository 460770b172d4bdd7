/*
 * Caches the five child views of a numbered list row so ResultAdapter can rebind recycled rows
 * without findViewById.
 */
package com.xd.android.czzwdq123.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ResultViewHolder
{
   TextView   indexView;
   TextView   titleView;
   TextView   subtitleView;
   TextView   detailView;
   ImageView    favoriteIcon;
   final ResultAdapter adapter;

    ResultViewHolder(ResultAdapter adapter)
    {
        this.adapter = adapter;
    }
}
