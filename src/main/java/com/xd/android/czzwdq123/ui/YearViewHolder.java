/*
 * Holds the single label view of a Genre spinner row for reuse.
 */
package com.xd.android.czzwdq123.ui;

import android.widget.TextView;

class YearViewHolder
{
   TextView     label;
   final YearAdapter adapter;

    YearViewHolder(YearAdapter adapter)
    {
        this.adapter = adapter;
    }
}
