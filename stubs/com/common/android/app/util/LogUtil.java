/*
 * Stand-in for the helper library com.common.android.app.util, which cannot be had: writes to the
 * Android log.
 */
package com.common.android.app.util;

import android.util.Log;

public class LogUtil
{
    private static final String TAG = "czzwdq123";

    public static void info(String message)
    {
        Log.i(TAG, message);
    }

    public static void error(String message)
    {
        Log.e(TAG, message);
    }
}
