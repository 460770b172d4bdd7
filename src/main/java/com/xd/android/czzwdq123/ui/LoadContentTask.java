/*
 * Reloads one article by id in the background and fills the detail fragment's title, body, grade
 * and type views with it. Title and body are rendered as HTML; when the fragment has a search key,
 * each occurrence of the key is first wrapped in a red font tag.
 */
package com.xd.android.czzwdq123.ui;

import android.text.Html;

import com.common.android.app.util.SimpleAsyncTask;
import com.xd.android.czzwdq123.db.ContentDao;
import com.xd.android.czzwdq123.model.Content;

class LoadContentTask extends SimpleAsyncTask
{
    final ContentDetailFragment fragment;
    /**
     * The id is fixed at construction, so later changes to the fragment's content do not change
     * which article is loaded.
     */
    long contentId;

    public LoadContentTask(ContentDetailFragment  f, long id)
    {
        super();
        fragment = f;
        contentId = id;
    }

    protected Content  loadContent(Void... params)
    {
        return (new ContentDao(fragment.getActivity())).getContent(contentId);
    }

    public void  applyContent(Content content)
    {
        // A null result leaves both the views and the fragment's content as they were.
        if(content != null)
        {
            // Replaces the copy from the arguments, so later actions such as toggling the favorite
            // work on the freshly loaded state.
            fragment.content = content;
            if(fragment.searchKey == null)
            {
                fragment.titleView.setText(Html.fromHtml(fragment.content.getTitle()));
                fragment.bodyView.setText(Html.fromHtml(fragment.content.getContent()));
            } else
            {
                // Highlight the search key literally, not as a regular expression
                fragment.titleView.setText(Html.fromHtml(fragment.content.getTitle().replace(fragment.searchKey, (new StringBuilder()).append("<font color=red>").append(fragment.searchKey).append("</font>").toString())));
                // The body gets the same literal replacement; e.g. key "rain" in "rain, more rain"
                // yields two red spans.
                fragment.bodyView.setText(Html.fromHtml(fragment.content.getContent().replace(fragment.searchKey, (new StringBuilder()).append("<font color=red>").append(fragment.searchKey).append("</font>").toString())));
            }
            fragment.gradeView.setText(fragment.content.getGrade());
            fragment.typeView.setText(fragment.content.getType());
        }
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadContent((Void[])params);
    }

    @Override
    public void onResult(Object result)
    {
        applyContent((Content)result);
    }
}
