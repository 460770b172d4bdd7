/*
 * Shows one article in full (title, body, grade and type), with action-bar items to toggle
 * favorite, cycle the text size and switch night mode. The article arrives in the argument bundle,
 * optionally with a search key. Once the activity exists, LoadContentTask reloads the article by
 * id and fills the views, highlighting the key. Colours and sizes come from AppStorage and are
 * applied by applyTheme when the view is built and each time the options menu is created. Favorite
 * changes run through FavoriteToggleTask, which updates content and then calls refreshOptionsMenu
 * so the menu is rebuilt with the new icon.
 */
package com.xd.android.czzwdq123.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.common.android.app.util.BaseAsyncTask;
import com.xd.android.AppStorage;
import com.xd.android.TIEApplication;
import com.xd.android.czzwdq123.R;
import com.xd.android.czzwdq123.model.Content;

/**
 * Turns off lint's check for toasts that are built but never shown; each toast in this class calls
 * show().
 */
@SuppressLint("ShowToast")
public class ContentDetailFragment extends SherlockFragment
{


    /**
     * Builds a fragment with no search key, so title and body are shown without highlighting. The
     * article must be non-null, because onActivityCreated reads its id.
     */
    public static ContentDetailFragment newInstance(Content content)
    {
        ContentDetailFragment fragment = new ContentDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("content", content);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Same as the one-argument form, but also stores searchKey; a non-null key makes
     * LoadContentTask mark each literal occurrence in the title and body in red.
     */
    public static ContentDetailFragment newInstance(Content content, String searchKey)
    {
        ContentDetailFragment fragment = new ContentDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("content", content);
        args.putString("search_key", searchKey);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Article on screen: read from the arguments in onCreate, replaced by the freshly loaded copy
     * in LoadContentTask, and its favorite flag updated by FavoriteToggleTask.
     */
    Content content;
    /**
     * Text to highlight, or null when the fragment was created without one.
     */
    String searchKey;
    /**
     * These view fields are package-visible because LoadContentTask writes into them directly;
     * they stay null until onCreateView runs.
     */
    TextView titleView;
    TextView bodyView;
    TextView gradeView;
    TextView typeView;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private ScrollView scrollView;

    /**
     * Both menu items are looked up again each time the menu is inflated.
     */
    private MenuItem nightModeItem;
    private MenuItem favoriteItem;
    /**
     * Taken from the host in onAttach; applyTheme uses it without a null check.
     */
    private ActionBar actionBar;

    /**
     * Public no-argument constructor so the framework can recreate the fragment; all state travels
     * in the argument bundle set by newInstance.
     */
    public ContentDetailFragment()
    {
    }

    /**
     * Picks night or day colours. Layout fields are null-checked, because the menu callback can
     * run this before onCreateView. actionBar must already be set.
     */
    private void applyTheme()
    {
        // The night-mode flag is read on every call, so a value saved in AppStorage takes effect
        // the next time the theme is applied.
        if(AppStorage.isNightMode(getActivity()))
        {
            if(topLayout != null)
                topLayout.setBackgroundColor(getResources().getColor(R.color.night_top_bg));
            if(scrollView != null)
                scrollView.setBackgroundColor(getResources().getColor(R.color.night_body_bg));
            if(bottomLayout != null)
                bottomLayout.setBackgroundColor(getResources().getColor(R.color.night_body_bg));
            if(titleView != null)
                titleView.setTextColor(getResources().getColor(R.color.night_title));
            if(bodyView != null)
                bodyView.setTextColor(getResources().getColor(R.color.night_body));
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.ab_bg_night));
            actionBar.setSplitBackgroundDrawable(getResources().getDrawable(R.drawable.ab_bg_night));
            CharSequence title = actionBar.getTitle();
            actionBar.setTitle(".");
            actionBar.setTitle(title);
        } else
        {
                    
                // Day mode gives title and body the same text colour and uses a separate split-bar
                // drawable, while night mode reuses one drawable for both bars.
                if(topLayout != null)
                    topLayout.setBackgroundColor(getResources().getColor(R.color.day_top_bg));
            if(scrollView != null)
                scrollView.setBackgroundColor(getResources().getColor(R.color.day_body_bg));
            if(bottomLayout != null)
                bottomLayout.setBackgroundColor(getResources().getColor(R.color.day_body_bg));
            if(titleView != null)
                titleView.setTextColor(getResources().getColor(R.color.day_text));
            if(bodyView != null)
                bodyView.setTextColor(getResources().getColor(R.color.day_text));
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.ab_bg_day));
            actionBar.setSplitBackgroundDrawable(getResources().getDrawable(R.drawable.ab_split_bg_day));
            CharSequence title = actionBar.getTitle();
            actionBar.setTitle(".");
            actionBar.setTitle(title);
        }
        // The title stays 2 units larger than the body: a stored size of 20 gives a title of 22
        // and a body of 20.
        if(titleView != null)
            titleView.setTextSize(2.0F + AppStorage.getTextSize(getActivity()));
        if(bodyView != null)
            bodyView.setTextSize(AppStorage.getTextSize(getActivity()));
    }

    /**
     * Runs the toggle on the shared executor instead of the calling thread; FavoriteToggleTask
     * then updates content and the menu when it finishes.
     */
    private void onFavoriteClicked(MenuItem item)
    {
        (new FavoriteToggleTask(this)).executeOnExecutor(BaseAsyncTask.EXECUTOR, new Void[0]);
    }

    private void onNightModeClicked(MenuItem item)
    {
        Toast.makeText(TIEApplication.instance, "夜间模式即将实现，敬请期待", Toast.LENGTH_SHORT).show();
       
    }

    /**
     * Called when a favorite toggle finishes, which may be after the activity has gone or while it
     * is finishing; the check skips the rebuild in that case. Invalidating makes the framework
     * call onCreateOptionsMenu again, and that reads content.isFavorite() to pick the icon and
     * title.
     */
    final void refreshOptionsMenu()
    {
        if(getActivity() != null && !getActivity().isFinishing())
            ((SherlockFragmentActivity)getActivity()).invalidateOptionsMenu();
    }

    /**
     * Cycles the stored size 20 → 22 → 18 → 20 and shows a short toast naming the new size. Any
     * stored value other than 20 or 22, including 18, resets to 20. The views are used without
     * null checks, so onCreateView must already have run.
     */
    private void toggleTextSize()
    {
        float textSize = AppStorage.getTextSize(getActivity());
        if(textSize == 20F)
        {
            AppStorage.setTextSize(getActivity(), 22F);
            Toast.makeText(getActivity(), "大", Toast.LENGTH_SHORT).show();
        } else
        if(textSize == 22F)
        {
            AppStorage.setTextSize(getActivity(), 18F);
            Toast.makeText(getActivity(), "小", Toast.LENGTH_SHORT).show();
        } else
        {
            AppStorage.setTextSize(getActivity(), 20F);
            Toast.makeText(getActivity(), "中", Toast.LENGTH_SHORT).show();
        }
        // Both sizes are applied at once so the change shows without reloading; the title again
        // stays 2 above the body.
        titleView.setTextSize(2.0F + AppStorage.getTextSize(getActivity()));
        bodyView.setTextSize(AppStorage.getTextSize(getActivity()));
    }

    /**
     * Loads the article by id once the host activity exists. content must be non-null here, which
     * newInstance ensures when it is given a non-null article.
     */
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        (new LoadContentTask(this, content.getId())).executeOnExecutor(BaseAsyncTask.EXECUTOR, new Void[0]);
    }

    /**
     * Caches the action bar early so applyTheme can recolour it from both onCreateView and
     * onCreateOptionsMenu. The host must be a SherlockFragmentActivity, or the cast throws
     * ClassCastException.
     */
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        SherlockFragmentActivity fragmentActivity = (SherlockFragmentActivity)activity;
        actionBar = fragmentActivity.getSupportActionBar();
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not call this fragment's onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        // With no arguments, content and searchKey both stay null.
        if(args != null)
        {
            content = (Content)args.getSerializable("content");
            searchKey = args.getString("search_key");
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.content_detail, menu);
        favoriteItem = menu.findItem(R.id.menu_favorite);
        nightModeItem = menu.findItem(R.id.menu_night_mode);
        // With no article known, the favorite and night-mode items keep the titles and icons they
        // were inflated with.
        if(content != null)
        {
            if(content.isFavorite())
            {
                favoriteItem.setTitle(R.string.unfavorite);
                favoriteItem.setIcon(R.drawable.ic_favorite_on);
            } else
            {
                favoriteItem.setIcon(R.drawable.ic_favorite_off);
                favoriteItem.setTitle(R.string.favorite);
            }
            
                // The night-mode item offers the opposite mode: while night mode is on, its title
                // is the day-mode string.
                if(AppStorage.isNightMode(getActivity()))
                {
                    nightModeItem.setTitle(R.string.day_mode);
                    nightModeItem.setIcon(R.drawable.ic_night_mode_on);
                } else
                {
                    nightModeItem.setTitle(R.string.night_mode);
                    nightModeItem.setIcon(R.drawable.ic_night_mode_off);
                }
        }
        // Creating the menu is a second place where the theme is applied, so the menu rebuild
        // after a favorite toggle also re-applies the stored mode and sizes.
        applyTheme();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_content_detail, container, false);
        titleView = (TextView)view.findViewById(R.id.title);
        bodyView = (TextView)view.findViewById(R.id.body);
        gradeView = (TextView)view.findViewById(R.id.grade);
        typeView = (TextView)view.findViewById(R.id.type);
        topLayout = (LinearLayout)view.findViewById(R.id.top_layout);
        bottomLayout = (LinearLayout)view.findViewById(R.id.body_layout);
        scrollView = (ScrollView)view.findViewById(R.id.scroll_view);
        // The theme is applied as soon as the views exist, before any content has loaded.
        applyTheme();
        titleView.setTextSize(2.0F + AppStorage.getTextSize(getActivity()));
        bodyView.setTextSize(AppStorage.getTextSize(getActivity()));
        return view;
    }

    /**
     * Every item, handled or not, returns true, so the selection counts as consumed.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
        case R.id.menu_favorite: 
            onFavoriteClicked(item);
            break;

        case R.id.menu_text_size: 
            toggleTextSize();
            break;

        case R.id.menu_night_mode:
            onNightModeClicked(item);
            break;

        default:
            break;
        }
        return true;
    }

   

    
}
