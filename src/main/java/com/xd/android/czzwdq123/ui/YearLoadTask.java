/*
 * Loads the grade list in the background, puts an "all grades" entry with id -1 at its front and
 * hands it to the activity's grade adapter.
 */
package com.xd.android.czzwdq123.ui;

import java.util.List;

import com.common.android.app.util.SimpleAsyncTask;
import com.xd.android.czzwdq123.db.ContentDao;
import com.xd.android.czzwdq123.model.Genre;

class YearLoadTask extends SimpleAsyncTask
{
    final SearchContentActivity activity;

    YearLoadTask(SearchContentActivity  activity)
    {
        super();
        this.activity = activity;
    }

    protected List  loadYears(Void... params)
    {
        return (new ContentDao(activity)).getGrades();
    }

    public void  fillYears(List years)
    {
        // Inserting at index 0 makes the -1 entry the first and default choice; the list returned
        // by getGrades must accept add.
        years.add(0, new Genre(-1L, "所有年级"));
        activity.gradeAdapter.setItems(years);
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadYears((Void[])params);
    }

    @Override
    public void onResult(Object result)
    {
        fillYears((List)result);
    }
}
