/*
 * Stand-in for the helper library com.common.android.app.util, which cannot be had: the app's
 * tasks run over Object on EXECUTOR, started as executeOnExecutor(EXECUTOR, new Void[0]).
 */
package com.common.android.app.util;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object>
{
    public static final Executor EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;
}
