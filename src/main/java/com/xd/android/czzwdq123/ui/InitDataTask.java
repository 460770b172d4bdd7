/*
 * Sets up the app's data while the splash logo shows, then saves the outcome in preferences, logs
 * it and asks the splash screen to open the main screen after its delay. onPreExecute makes the
 * logo visible before the background work starts, and onPostExecute passes the result on to
 * onInitDone.
 */
package com.xd.android.czzwdq123.ui;

import android.content.Context;
import android.view.View;

import com.common.android.app.util.BaseAsyncTask;
import com.common.android.app.util.LogUtil;
import com.common.android.app.util.PrefsUtil;
import com.xd.android.czzwdq123.db.DataInitializer;

class InitDataTask extends BaseAsyncTask
{
    final SplashScreenActivity activity;
Context context;
    public InitDataTask(SplashScreenActivity  activity,Context context)
    {
        super();
        this.activity = activity;
this.context = context;
    }

    protected Boolean  initData(Void... params)
    {
        DataInitializer.init(activity);
        return Boolean.valueOf(true);
    }

    protected void  onInitDone(Boolean success)
    {
        // The flag is saved before the main screen opens, so later launches can check whether the
        // data was set up.
        PrefsUtil.setDataInitialized(activity, success.booleanValue());
        if(success.booleanValue())
            LogUtil.info((new StringBuilder()).append("==========").append("\u521D\u59CB\u5316\u6570\u636E\u6210\u529F").append("==========").toString());
        else
            LogUtil.error((new StringBuilder()).append("==========").append("\u521D\u59CB\u5316\u6570\u636E\u5931\u8d25").append("==========").toString());
        // The main screen opens on both branches, so startup goes on whatever the result.
        activity.openMainAfterDelay();
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return initData((Void[])params);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.logoView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onInitDone((Boolean)result);
    }
}
