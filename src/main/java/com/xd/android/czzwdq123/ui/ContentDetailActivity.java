/*
 * Opens the essay page from any screen. It passes the essay as a serializable extra, together with
 * an optional search key, and hosts its fragment in the content root.
 */
package com.xd.android.czzwdq123.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.xd.android.czzwdq123.model.Content;

/**
 * The essay page: hosts ContentDetailFragment, with the search key red when one is given.
 */
public class ContentDetailActivity extends SherlockFragmentActivity
{
    public static void start(Context context, Content content, String searchKey)
    {
        context.startActivity(new Intent(context, ContentDetailActivity.class).putExtra("content", content).putExtra("search_key", searchKey));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only on a first creation: after a recreation the fragment manager restores the fragment
        // it already holds, and adding another would stack a second copy.
        if(savedInstanceState == null)
        {
            Content content = (Content)getIntent().getSerializableExtra("content");
            String searchKey = getIntent().getStringExtra("search_key");
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                searchKey == null ? ContentDetailFragment.newInstance(content) : ContentDetailFragment.newInstance(content, searchKey)).commit();
        }
    }
}
