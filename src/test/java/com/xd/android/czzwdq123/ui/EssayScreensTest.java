/*
 * Robolectric tests that drive the essay page, the search screen and the favourites list against
 * the database filled from the bundled data. Before each test, async tasks are made to run inline
 * and the database is created. Each task therefore finishes within the call that starts it, and
 * assertions can read the views straight after. The expected titles, grades, types and counts pin
 * down that data set, so a change to the resource file means updating these numbers.
 */
package com.xd.android.czzwdq123.ui;

import static com.xd.android.czzwdq123.ui.StartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.xd.android.czzwdq123.R;
import com.xd.android.czzwdq123.db.ContentDao;
import com.xd.android.czzwdq123.db.DataInitializer;
import com.xd.android.czzwdq123.model.Content;

/**
 * The essay page, the search and the favourites, over the bundled data.
 */
@RunWith(RobolectricTestRunner.class)
public class EssayScreensTest
{
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void fillDatabase()
    {
        // With Runnable::run as the executor, each task's background work runs at once on the test
        // thread. The helpers still idle the main looper so that posted results reach the views.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Creates and fills the database here, as no splash screen runs in these tests.
        DataInitializer.init(app);
    }

    /**
     * Opens the page as a list does, with only the essay's id known.
     */
    private ContentDetailFragment open(long id, String searchKey)
    {
        // Only the id is real. The page is expected to reload the title, body, grade and type from
        // the database, which the first test checks by passing blanks.
        Intent intent = new Intent(app, ContentDetailActivity.class)
            .putExtra("content", new Content(id, "", "", "", "", false, 0)).putExtra("search_key", searchKey);
        // setup runs create, start and resume, so the fragment is attached before it is looked up.
        ContentDetailActivity page = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
        return (ContentDetailFragment)page.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * The one red part of a text.
     */
    private static String red(CharSequence text)
    {
        Spanned spanned = (Spanned)text;
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        // Fails unless exactly one foreground span is present, so a key marked twice, or not at
        // all, is caught.
        assertEquals(1, spans.length);
        return spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString();
    }

    private void click(ContentDetailFragment page, int itemId)
    {
        shadowOf(page.getActivity()).clickMenuItem(itemId);
        // Idled so that the work the item starts, and its toast, land before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageShowsEssayFromDatabaseWithSearchKeyRed()
    {
        ContentDetailFragment page = open(4, null);
        assertEquals("校园的春天", page.titleView.getText().toString());
        assertTrue(page.bodyView.getText().toString().startsWith("校园的春天是花的世界。"));
        assertEquals("初一", page.gradeView.getText().toString());
        assertEquals("写景", page.typeView.getText().toString());

        // The same essay opened with a key: the title's single match must be the only red span.
        assertEquals("春天", red(open(4, "春天").titleView.getText()));
    }

    @Test
    public void favoriteItemTogglesTheFlagInTheDatabase()
    {
        ContentDetailFragment page = open(2, null);
        click(page, R.id.menu_favorite);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.content.isFavorite());
        // Essay 2 must be the first favourite, which holds because no other essay is flagged in
        // the freshly filled database.
        assertEquals(2L, ((Content)new ContentDao(app).getFavorites().get(0)).getId());
        // A second click clears the flag again, leaving no favourite at all.
        click(page, R.id.menu_favorite);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(new ContentDao(app).getFavorites().isEmpty());
    }

    @Test
    public void textSizeItemCyclesAndIsKeptForTheNextEssay()
    {
        ContentDetailFragment page = open(1, null);
        // The size item cycles through three steps from the default of 20: 22, 18, 20, then 22
        // again, each time toasting the new size's name.
        String[] toasts = {"大", "小", "中", "大"};
        float[] sizes = {22F, 18F, 20F, 22F};
        for(int i = 0; i < sizes.length; i++)
        {
            click(page, R.id.menu_text_size);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(sizes[i], page.bodyView.getTextSize(), 0F);
            // At each step the title is expected to be 2 larger than the body.
            assertEquals(sizes[i] + 2F, page.titleView.getTextSize(), 0F);
        }
        // An essay opened afterwards starts at the last size, which was kept in AppStorage.
        assertEquals(22F, open(3, null).bodyView.getTextSize(), 0F);
    }

    @Test
    public void nightModeItemAnnouncesItselfAndKeepsDayColours()
    {
        ContentDetailFragment page = open(1, null);
        click(page, R.id.menu_night_mode);
        assertEquals("夜间模式即将实现，敬请期待", ShadowToast.getTextOfLatestToast());
        // Night mode is not applied: the body keeps the day text colour.
        assertEquals(app.getResources().getColor(R.color.day_text), page.bodyView.getCurrentTextColor());
    }

    /**
     * Taps the search button as a user would, with the spinners as they stand.
     */
    private int search(SearchContentActivity search)
    {
        // The click reaches onSearchClick, which disables the button and shows the loading view
        // before the task runs.
        search.searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A clickable button and a gone loading view confirm that SearchTask finished and restored
        // the screen.
        assertTrue(search.searchButton.isClickable());
        assertEquals(View.GONE, search.loadingView.getVisibility());
        return search.resultAdapter.getCount();
    }

    @Test
    public void keywordSearchNarrowsByGradeAndType()
    {
        SearchContentActivity search = Robolectric.buildActivity(SearchContentActivity.class).setup().get();
        // Row 0 of the grade spinner is the all-grades entry rather than a database grade.
        assertEquals("所有年级", ((TextView)search.gradeAdapter.getView(0, null, search.gradeSpinner)).getText().toString());
        search.keywordInput.setText("春天");
        // With both spinners on their first entry, four essays match the keyword.
        assertEquals(4, search(search));
        assertEquals("共搜索到【4】篇", ShadowToast.getTextOfLatestToast());
        View row = search.resultAdapter.getView(0, null, search.resultList);
        assertEquals("春天", red(((TextView)row.findViewById(R.id.item_title)).getText()));
        // Selecting entries narrows the results: grade entry 1 gives 1, type entry 2 alone gives
        // 2, and type entry 2 with grade entry 3 gives 1.
        search.gradeSpinner.setSelection(1);
        assertEquals(1, search(search));
        search.gradeSpinner.setSelection(0);
        search.typeSpinner.setSelection(2);
        assertEquals(2, search(search));
        search.gradeSpinner.setSelection(3);
        assertEquals(1, search(search));
        assertEquals(View.GONE, search.backgroundImage.getVisibility());

        shadowOf(search.resultList).performItemClick(0);
        // The tapped result carries the last keyword on to the essay page as its search key.
        assertEquals("春天", shadowOf(search).getNextStartedActivity().getStringExtra("search_key"));

        // A keyword found nowhere leaves no rows, and the background replaces the list.
        search.keywordInput.setText("沙漠");
        assertEquals(0, search(search));
        assertEquals(View.VISIBLE, search.backgroundImage.getVisibility());
        assertEquals(View.GONE, search.resultList.getVisibility());
    }

    @Test
    public void favoritesListFollowsTheFlagOnEachShow()
    {
        // The controller is kept so the same screen can be paused and resumed, which reruns the
        // load.
        ActivityController<FavoriteListActivity> shown = Robolectric.buildActivity(FavoriteListActivity.class).setup();
        FavoriteListActivity favorites = shown.get();
        // A fresh database has no favourites, so the background shows.
        assertEquals(View.VISIBLE, favorites.backgroundImage.getVisibility());

        // Flags essays 2 and 5 and opens essay 5, which gives it a read time; after the next
        // resume both must be listed in id order.
        new ContentDao(app).toggleFavorite(2);
        new ContentDao(app).toggleFavorite(5);
        new ContentDao(app).getContent(5);
        shown.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, favorites.backgroundImage.getVisibility());
        assertEquals(2, favorites.adapter.getCount());
        // Row 1 is essay 5, the higher id, shown with its grade, its type and a non-empty read
        // time.
        View row = favorites.adapter.getView(1, null, favorites.listView);
        assertEquals("谈坚持", text(row, R.id.item_title));
        assertEquals("初二", text(row, R.id.item_grade));
        assertEquals("议论文", text(row, R.id.item_type));
        assertFalse(text(row, R.id.item_read_time).isEmpty());

        // Unflagging essay 2 leaves one row after the next resume.
        new ContentDao(app).toggleFavorite(2);
        shown.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, favorites.adapter.getCount());
        shadowOf(favorites.listView).performItemClick(0);
        Intent page = shadowOf(favorites).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), page.getComponent().getClassName());
    }
}
