/*
 * Loads the type list in the background, puts an "all types" entry with id -1 at its front and
 * hands it to the activity's type adapter.
 */
package com.xd.android.czzwdq123.ui;

import java.util.List;

import com.common.android.app.util.SimpleAsyncTask;
import com.xd.android.czzwdq123.db.ContentDao;
import com.xd.android.czzwdq123.model.SortMode;

class TypeLoadTask extends SimpleAsyncTask
{
    final SearchContentActivity activity;

    TypeLoadTask(SearchContentActivity  activity)
    {
        super();
        this.activity = activity;
    }

    protected List  loadTypes(Void... params)
    {
        return (new ContentDao(activity)).getTypes();
    }

    public void  fillTypes(List types)
    {
        // Inserting at index 0 makes the -1 entry the first and default choice; the list returned
        // by getTypes must accept add.
        types.add(0, new SortMode(-1L, "所有类型"));
        activity.typeAdapter.setItems(types);
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadTypes((Void[])params);
    }

    @Override
    public void onResult(Object result)
    {
        fillTypes((List)result);
    }
}
