/*
 * Runs a search and shows its results in SearchContentActivity. search stores the typed text as
 * the activity's keyword, which the result rows later highlight, and queries by that keyword
 * together with the item ids selected in the grade and type spinners. showResults makes the search
 * button clickable again and hides the loading indicators, then shows either the background image
 * or the result list.
 */
package com.xd.android.czzwdq123.ui;

import android.view.View;

import java.util.List;

import com.common.android.app.util.SimpleAsyncTask;
import com.common.android.app.util.ToastUtil;
import com.xd.android.czzwdq123.db.ContentDao;

/**
 * 搜索
 */
class SearchTask extends SimpleAsyncTask
{
    final SearchContentActivity activity;
    /**
     * Optional view; when it is null the result-count toast is skipped.
     */
    private final View view;

    SearchTask(SearchContentActivity  activity, View view)
    {
        super();
        this.activity = activity;
        this.view = view;
    }

    protected List  search(Void... params)
    {
        activity.keyword = activity.keywordInput.getText().toString();
        return (new ContentDao(activity)).search(activity.keyword, activity.gradeSpinner.getSelectedItemId(), activity.typeSpinner.getSelectedItemId());
    }

    public void  showResults(List results)
    {
        activity.setSupportProgressBarIndeterminateVisibility(false);
        activity.searchButton.setClickable(true);
        // The count toast appears only for a non-empty result and a non-null view.
        if(results != null && results.size() > 0 && view != null)
            ToastUtil.show(activity, (new StringBuilder()).append("共搜索到【").append(results.size()).append("】篇").toString());
        activity.loadingView.setVisibility(View.GONE);
        if(results == null || results.size() == 0)
        {
            activity.backgroundImage.setVisibility(View.VISIBLE);
            activity.resultList.setVisibility(View.GONE);
        } else
        {
            activity.backgroundImage.setVisibility(View.GONE);
            activity.resultList.setVisibility(View.VISIBLE);
        }
        activity.resultAdapter.setItems(results);
        // Jumps back to the first row so each new result set is shown from its top.
        activity.resultList.setSelection(0);
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return search((Void[])params);
    }

    @Override
    public void onResult(Object result)
    {
        showResults((List)result);
    }
}
