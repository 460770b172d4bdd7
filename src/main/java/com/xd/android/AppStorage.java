/*
 * Wraps the app's default shared preferences: the reading text size and night-mode flag, and the
 * category chosen on the main screen, stored as an id and name pair. Each getter falls back to a
 * fixed default when nothing is stored.
 */
package com.xd.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.xd.android.czzwdq123.model.Menu;

/**
 * Reading settings and the category chosen on the main screen, kept in the default shared
 * preferences.
 */
public class AppStorage
{
    private static SharedPreferences prefs(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isNightMode(Context context)
    {
        return prefs(context).getBoolean("night_mode", false);
    }

    public static float getTextSize(Context context)
    {
        return prefs(context).getFloat("text_size", 20F);
    }

    public static void setTextSize(Context context, float textSize)
    {
        // commit writes synchronously, so an essay opened right after this call already reads the
        // new size.
        prefs(context).edit().putFloat("text_size", textSize).commit();
    }

    public static Menu getSelectedMenu(Context context)
    {
        // Before any category is stored, this returns id 1 with an empty name.
        return new Menu(prefs(context).getLong("menu_id", 1L), prefs(context).getString("menu_name", ""));
    }

    public static void setSelectedMenu(Context context, Menu menu)
    {
        prefs(context).edit().putLong("menu_id", menu.getId()).putString("menu_name", menu.getName()).commit();
    }
}
