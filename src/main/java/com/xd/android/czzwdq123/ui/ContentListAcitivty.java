/*
 * Shows the essays of the category stored by the main screen, which is read from AppStorage once
 * in onCreate and used for the title. The adapter starts empty. A load task, started in onResume
 * on the shared executor, fills it while the indeterminate progress shows. Tapping a row opens
 * that row's essay with no search key.
 */
package com.xd.android.czzwdq123.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Window;
import com.common.android.app.util.BaseAsyncTask;
import com.xd.android.AppStorage;
import com.xd.android.czzwdq123.R;
import com.xd.android.czzwdq123.model.Content;
import com.xd.android.czzwdq123.model.Menu;

/**
 * The essays of the category selected on the main screen.
 */
public class ContentListAcitivty extends SherlockFragmentActivity implements AdapterView.OnItemClickListener
{
    Menu menu;
    View emptyView;
    ListView listView;
    ResultAdapter adapter;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once the
        // content is set.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_list);
        // Read once per creation; a category chosen later takes effect only in a new list screen.
        menu = AppStorage.getSelectedMenu(this);
        setTitle(menu.getName());
        emptyView = findViewById(R.id.empty);
        listView = (ListView)findViewById(R.id.list);
        adapter = new ResultAdapter(this, new ArrayList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Loads each time the screen shows, so what changed on an essay page shows on return.
     */
    protected void onResume()
    {
        super.onResume();
        setSupportProgressBarIndeterminateVisibility(true);
        (new ContentListLoadTask(this)).executeOnExecutor(BaseAsyncTask.EXECUTOR, new Void[0]);
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        ContentDetailActivity.start(this, (Content)adapter.getItem(position), null);
    }
}
