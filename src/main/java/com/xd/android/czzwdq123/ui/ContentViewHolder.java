/*
 * Caches the child views of one search-result row so ContentAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.xd.android.czzwdq123.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ContentViewHolder
{
   final ContentAdapter adapter;
   TextView  title;
   TextView grade;
   TextView type;
   ImageView   favoriteIcon;
   TextView date;
    ContentViewHolder(ContentAdapter adapter)
    {
        this.adapter = adapter;
    }
}
