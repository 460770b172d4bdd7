/*
 * Holds the four text views of one favorites row so FavoriteAdapter can reuse a recycled row
 * without new lookups.
 */
package com.xd.android.czzwdq123.ui;

import android.widget.TextView;

class FavoriteViewHolder
{
   final FavoriteAdapter adapter;
   TextView    title;
   TextView grade;
   TextView type;
   TextView date;
    FavoriteViewHolder(FavoriteAdapter adapter)
    {
        this.adapter = adapter;
    }
}
