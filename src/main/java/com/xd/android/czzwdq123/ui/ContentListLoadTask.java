/*
 * Loads the article list for the activity's selected menu in the background, then shows either the
 * empty view, when nothing came back, or the list. It writes straight into the activity's
 * emptyView, listView and adapter fields and ends by hiding the progress spinner, so the activity
 * must set these up before running the task.
 */
package com.xd.android.czzwdq123.ui;

import android.view.View;

import java.util.List;

import com.common.android.app.util.SimpleAsyncTask;
import com.xd.android.czzwdq123.db.ContentDao;
import com.xd.android.czzwdq123.db.LoadMode;

class ContentListLoadTask extends SimpleAsyncTask
{
    final ContentListAcitivty activity;

    public ContentListLoadTask(ContentListAcitivty  activity)
    {
        super();
        this.activity = activity;
    }

    protected List loadList(Void... params)
    {
        // A new DAO is made for each load, with the activity as its context; the menu id is read
        // at the moment the load runs.
        return (new ContentDao(activity)).getContents(activity.menu.getId(), LoadMode.LIST);
    }

    public void  showList(List contents)
    {
        // A null result and an empty one both show the empty view, and the adapter receives the
        // list either way, null included.
        if(contents == null || contents.size() == 0)
        {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else
        {
            activity.emptyView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        }
        activity.adapter.setItems(contents);
        activity.setSupportProgressBarIndeterminateVisibility(false);
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadList((Void[])params);
    }

    @Override
    public void onResult(Object result)
    {
        // The value returned by doInBackground is cast back to a List here.
        showList((List)result);
    }
}
