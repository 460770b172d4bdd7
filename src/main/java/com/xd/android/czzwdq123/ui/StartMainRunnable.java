/*
 * Opens the main screen and finishes the splash activity, so pressing Back from the main screen
 * does not return to the splash.
 */
package com.xd.android.czzwdq123.ui;

class StartMainRunnable
    implements Runnable
{
    final SplashScreenActivity activity;

    StartMainRunnable(SplashScreenActivity  activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        MainActivity.start(activity);
        activity.finish();
    }
}
