package com.xd.android;

import android.app.Application;

/**
 * The app's Application; instance lets tasks toast after their screen is gone.
 */
public class TIEApplication extends Application
{
    public static TIEApplication instance;

    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }
}
