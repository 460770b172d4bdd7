/*
 * Holds the single label view of a type spinner row for reuse.
 */
package com.xd.android.czzwdq123.ui;

import android.widget.TextView;

class TypeViewHolder
{
   final TypeAdapter adapter;
   TextView     label;

    TypeViewHolder(TypeAdapter adapter)
    {
        this.adapter = adapter;
    }
}
