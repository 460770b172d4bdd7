/*
 * Fetches all favorited articles in the background and shows them in FavoriteListActivity. The
 * background image stands in for an empty result and the list is shown otherwise; the adapter gets
 * the list either way, and the progress spinner is turned off once the result is shown.
 */
package com.xd.android.czzwdq123.ui;

import android.view.View;

import java.util.List;

import com.common.android.app.util.SimpleAsyncTask;
import com.xd.android.czzwdq123.db.ContentDao;

class FavoriteLoadTask extends SimpleAsyncTask
{
    final FavoriteListActivity activity;

    FavoriteLoadTask(FavoriteListActivity  activity)
    {
        super();
        this.activity = activity;
    }

    protected List  loadFavorites(Void... params)
    {
        return (new ContentDao(activity)).getFavorites();
    }

    public void  showFavorites(List contents)
    {
        // Null counts as empty when choosing what to show, but is still passed to setItems.
        if(contents == null || contents.size() == 0)
        {
            activity.backgroundImage.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else
        {
            activity.backgroundImage.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        }
        activity.adapter.setItems(contents);
        activity.setSupportProgressBarIndeterminateVisibility(false);
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadFavorites((Void[])params);
    }

    @Override
    public void onResult(Object result)
    {
        showFavorites((List)result);
    }
}
