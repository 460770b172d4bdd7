/*
 * Lists the essays flagged as favourite. The list reloads on every resume through a load task on
 * the shared executor, so toggles made on the essay page appear on return. The view with id empty
 * is taken as an ImageView: the background that shows while no favourite exists. A tapped row
 * opens its essay page without a search key.
 */
package com.xd.android.czzwdq123.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Window;
import com.common.android.app.util.BaseAsyncTask;
import com.xd.android.czzwdq123.R;
import com.xd.android.czzwdq123.model.Content;

/**
 * 我的收藏: the favourite essays, or the background image when there are none.
 */
public class FavoriteListActivity extends SherlockFragmentActivity implements AdapterView.OnItemClickListener
{
    ImageView backgroundImage;
    ListView listView;
    FavoriteAdapter adapter;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as window features must be.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_list);
        backgroundImage = (ImageView)findViewById(R.id.empty);
        listView = (ListView)findViewById(R.id.list);
        adapter = new FavoriteAdapter(this, this, new ArrayList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Loads each time the screen shows, so a favourite changed on an essay page shows on return.
     */
    protected void onResume()
    {
        super.onResume();
        setSupportProgressBarIndeterminateVisibility(true);
        (new FavoriteLoadTask(this)).executeOnExecutor(BaseAsyncTask.EXECUTOR, new Void[0]);
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        ContentDetailActivity.start(this, (Content)adapter.getItem(position), null);
    }
}
