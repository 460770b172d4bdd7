/*
 * Flips the favorite state of the fragment's current article in the database. It then copies the
 * new state into the article, shows a toast saying whether the article was added or removed, and
 * asks the fragment to rebuild its menu.
 */
package com.xd.android.czzwdq123.ui;

import android.widget.Toast;

import com.common.android.app.util.SimpleAsyncTask;
import com.xd.android.TIEApplication;
import com.xd.android.czzwdq123.db.ContentDao;

class FavoriteToggleTask extends SimpleAsyncTask
{
    final ContentDetailFragment fragment;

    public FavoriteToggleTask(ContentDetailFragment f)
    {
        super();
        fragment = f;
    }

    protected Boolean  toggleFavorite(Void... params)
    {
        // The returned value is treated as the state after the flip, with true meaning the article
        // is now a favorite.
        return (new ContentDao(fragment.getActivity())).toggleFavorite(fragment.content.getId());
    }

    public void  onFavoriteToggled(Boolean result)
    {
        // content must be updated before refreshOptionsMenu, because the rebuilt menu reads
        // content.isFavorite() for its icon and title.
        fragment.content.setFavorite(result.booleanValue());
        if(result.booleanValue())
            Toast.makeText(TIEApplication.instance, "收藏成功", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(TIEApplication.instance, "取消收藏", Toast.LENGTH_SHORT).show();
        fragment.refreshOptionsMenu();
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return toggleFavorite((Void[])params);
    }

    @Override
    public void onResult(Object result)
    {
        onFavoriteToggled((Boolean)result);
    }
}
