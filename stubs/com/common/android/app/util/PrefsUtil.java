/*
 * Stand-in for the helper library com.common.android.app.util, which cannot be had: keeps whether
 * the data was initialized in the default shared preferences.
 */
package com.common.android.app.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefsUtil
{
    public static void setDataInitialized(Context context, boolean initialized)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("data_initialized", initialized).commit();
    }
}
