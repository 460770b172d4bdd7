/*
 * Stand-in for the helper library com.common.android.app.util, which cannot be had: a short toast.
 */
package com.common.android.app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil
{
    public static void show(Context context, String text)
    {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
