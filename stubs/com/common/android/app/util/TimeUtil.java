/*
 * Stand-in for the helper library com.common.android.app.util, which cannot be had: formats a time
 * in milliseconds; 0, a time never set, gives an empty text.
 */
package com.common.android.app.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil
{
    public static String format(Context context, long time)
    {
        return time == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
