/*
 * Lists the categories read from the database, labelled through Menu.toString, which returns the
 * name. A tap stores the category in AppStorage and then starts the list screen, which reads the
 * category from there rather than from the Intent. openSearch and openFavorites open the search
 * and favourites screens from their buttons.
 */
package com.xd.android.czzwdq123.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.xd.android.AppStorage;
import com.xd.android.czzwdq123.R;
import com.xd.android.czzwdq123.db.ContentDao;
import com.xd.android.czzwdq123.model.Menu;

/**
 * Lists the categories and leads to the search and the favourites.
 */
public class MainActivity extends SherlockFragmentActivity implements AdapterView.OnItemClickListener
{
    public static void start(Context context)
    {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView menuList = (ListView)findViewById(R.id.list);
        // This query runs on the main thread. If the database file does not exist yet, opening it
        // runs DataInitializer.onCreate here first.
        menuList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, (new ContentDao(this)).getMenus()));
        menuList.setOnItemClickListener(this);
    }

    /**
     * Stores the tapped category as the selected one, which the essay list shows.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Must happen before the list screen starts, since that screen reads the selection in its
        // onCreate.
        AppStorage.setSelectedMenu(this, (Menu)parent.getItemAtPosition(position));
        startActivity(new Intent(this, ContentListAcitivty.class));
    }

    public void openSearch(View view)
    {
        startActivity(new Intent(this, SearchContentActivity.class));
    }

    public void openFavorites(View view)
    {
        startActivity(new Intent(this, FavoriteListActivity.class));
    }
}
