/*
 * Robolectric tests of the launch path and of a category's essay list, with async tasks run
 * inline. The first test follows the launcher through its wait into the main screen. The others
 * check that a second start keeps favourites, that a category lists its essays and shows a read
 * time after a visit, and that a category without essays shows the empty view.
 */
package com.xd.android.czzwdq123.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.xd.android.AppStorage;
import com.xd.android.czzwdq123.R;
import com.xd.android.czzwdq123.db.ContentDao;
import com.xd.android.czzwdq123.db.DataInitializer;
import com.xd.android.czzwdq123.db.LoadMode;
import com.xd.android.czzwdq123.model.Menu;

/**
 * The start (the README's start command runs launcherFillsDatabaseAndOpensMain) and a category's
 * essay list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace()
    {
        // Task bodies run inline, so only main-looper posts need idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void launcherFillsDatabaseAndOpensMain() throws Exception
    {
        // Takes the launcher activity from the manifest rather than naming a class, so the test
        // covers whichever activity is declared as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(View.VISIBLE, ((SplashScreenActivity)splash).logoView.getVisibility());
        // Two seconds covers the 1500 ms delay before the splash opens the main screen; by then it
        // is expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(app.getDatabasePath("essays.db").exists());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView categories = (ListView)main.findViewById(R.id.list);
        // The adapter items are Menu objects, and concatenation uses their toString, which is the
        // name.
        String shown = categories.getAdapter().getItem(0) + ", " + categories.getAdapter().getItem(1);
        assertEquals("小学作文, 初中作文", shown);
        main.findViewById(R.id.search).performClick();
        assertEquals(SearchContentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.favorites).performClick();
        assertEquals(FavoriteListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Prints the launch path and the first two categories as the test's visible output.
        System.out.println(launch.getComponent().getShortClassName() + " -> " + next.getComponent().getShortClassName() + ": " + shown);
    }

    @Test
    public void laterStartKeepsFavourites()
    {
        // Two launches with a toggle between them. The second must not recreate or refill the
        // tables, so the favourite survives and category 1 still has exactly three essays rather
        // than duplicates.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        new ContentDao(app).toggleFavorite(3);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(1, new ContentDao(app).getFavorites().size());
        assertEquals(3, new ContentDao(app).getContents(1, LoadMode.LIST).size());
    }

    @Test
    public void categoryListsItsEssaysNumberedWithTypeOrGrade()
    {
        // Created directly, because no splash screen runs in this test.
        DataInitializer.init(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the first category stores it in AppStorage before the list screen reads it.
        shadowOf((ListView)main.findViewById(R.id.list)).performItemClick(0);
        ActivityController<ContentListAcitivty> shown = Robolectric.buildActivity(ContentListAcitivty.class, shadowOf(main).getNextStartedActivity()).setup();
        ContentListAcitivty list = shown.get();
        assertEquals(3, list.adapter.getCount());
        View row = list.adapter.getView(0, null, list.listView);
        // Rows are numbered from 1. In this category the subtitle shows the type, there is no read
        // time yet, and the favourite icon is hidden but keeps its space.
        assertEquals("1", text(row, R.id.number));
        assertEquals("春天来了", text(row, R.id.title));
        assertEquals("写景", text(row, R.id.subtitle));
        assertEquals("", text(row, R.id.read_time));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.favorite_icon).getVisibility());

        shadowOf(list.listView).performItemClick(0);
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), page.getComponent().getClassName());
        // Opening the essay page sets the essay's read time in the database.
        Robolectric.buildActivity(ContentDetailActivity.class, page).setup();
        // Pausing and resuming reruns the load, so the reloaded row now carries the time.
        shown.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Rebinds the old row view to the reloaded item.
        list.adapter.getView(0, row, list.listView);
        // The read time is shown as year-month-day, then hour and minute.
        assertTrue(text(row, R.id.read_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // In category 2 the subtitle shows the grade instead of the type.
        AppStorage.setSelectedMenu(app, new Menu(2, "初中作文"));
        list = Robolectric.buildActivity(ContentListAcitivty.class).setup().get();
        assertEquals("初一", text(list.adapter.getView(0, null, list.listView), R.id.subtitle));
    }

    @Test
    public void categoryWithoutEssaysShowsEmptyView()
    {
        // An id with no essays: the list is hidden and the empty view shows.
        AppStorage.setSelectedMenu(app, new Menu(99, ""));
        ContentListAcitivty list = Robolectric.buildActivity(ContentListAcitivty.class).setup().get();
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(View.GONE, list.listView.getVisibility());
    }

    static String text(View row, int id)
    {
        return ((TextView)row.findViewById(id)).getText().toString();
    }
}
