/*
 * Stand-in for the helper library com.common.android.app.util, which cannot be had: a task that
 * hands its result to onResult on the main thread.
 */
package com.common.android.app.util;

public abstract class SimpleAsyncTask extends BaseAsyncTask
{
    public abstract void onResult(Object result);

    @Override
    protected void onPostExecute(Object result)
    {
        onResult(result);
    }
}
