/*
 * Searches essays by keyword, with a grade and a type filter. onCreate fills both spinners through
 * two load tasks on the shared executor. A search click starts SearchTask; the tests expect it to
 * fill the result adapter, toast the count, hide the loading view and make the button clickable
 * again. keyword holds the term of the last search, and opening a result passes it on, so the
 * essay page marks it in red.
 */
package com.xd.android.czzwdq123.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Window;
import com.common.android.app.util.BaseAsyncTask;
import com.xd.android.czzwdq123.R;
import com.xd.android.czzwdq123.model.Content;

/**
 * 搜索: a keyword, a grade and a type; the background image shows until something is found.
 */
public class SearchContentActivity extends SherlockFragmentActivity implements AdapterView.OnItemClickListener
{
    String keyword;
    EditText keywordInput;
    Spinner gradeSpinner;
    YearAdapter gradeAdapter;
    Spinner typeSpinner;
    TypeAdapter typeAdapter;
    Button searchButton;
    View loadingView;
    ImageView backgroundImage;
    ListView resultList;
    ContentAdapter resultAdapter;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or the title-bar progress cannot be shown.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_search);
        keywordInput = (EditText)findViewById(R.id.keyword);
        gradeSpinner = (Spinner)findViewById(R.id.grade_spinner);
        gradeAdapter = new YearAdapter(this, this, new ArrayList());
        gradeSpinner.setAdapter(gradeAdapter);
        typeSpinner = (Spinner)findViewById(R.id.type_spinner);
        typeAdapter = new TypeAdapter(this, this, new ArrayList());
        typeSpinner.setAdapter(typeAdapter);
        searchButton = (Button)findViewById(R.id.search);
        loadingView = findViewById(R.id.loading);
        backgroundImage = (ImageView)findViewById(R.id.empty);
        resultList = (ListView)findViewById(R.id.list);
        resultAdapter = new ContentAdapter(this, this, new ArrayList());
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(this);
        (new YearLoadTask(this)).executeOnExecutor(BaseAsyncTask.EXECUTOR, new Void[0]);
        (new TypeLoadTask(this)).executeOnExecutor(BaseAsyncTask.EXECUTOR, new Void[0]);
    }

    /**
     * The search button's onClick: the button stays unclickable until SearchTask is done.
     */
    public void onSearchClick(View view)
    {
        setSupportProgressBarIndeterminateVisibility(true);
        loadingView.setVisibility(View.VISIBLE);
        // Disabling the clicked view blocks a second search while one is running; the tests expect
        // it clickable again once the task is done.
        view.setClickable(false);
        (new SearchTask(this, view)).executeOnExecutor(BaseAsyncTask.EXECUTOR, new Void[0]);
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Passes the stored keyword as the search key, which the essay page marks in red.
        ContentDetailActivity.start(this, (Content)resultAdapter.getItem(position), keyword);
    }
}
