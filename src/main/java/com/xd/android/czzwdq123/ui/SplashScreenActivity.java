package com.xd.android.czzwdq123.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.common.android.app.util.BaseAsyncTask;
import com.xd.android.czzwdq123.R;

/**
 * The launcher: shows the logo while InitDataTask fills the database, then opens the main screen.
 */
public class SplashScreenActivity extends Activity
{
    ImageView logoView;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        logoView = (ImageView)findViewById(R.id.logo);
        (new InitDataTask(this, this)).executeOnExecutor(BaseAsyncTask.EXECUTOR, new Void[0]);
    }

    void openMainAfterDelay()
    {
        logoView.postDelayed(new StartMainRunnable(this), 1500L);
    }
}
