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
import com.xd.android.czzwdq123.model.Content;

/**
 * Shows one content item with favourite, text-size and night-mode actions. Colours follow the
 * stored night-mode setting.
 */
@SuppressLint("ShowToast")
public class ContentDetailFragment extends SherlockFragment
{


    /**
     * Puts the content into the arguments. No search key is set, so nothing gets highlighted.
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
     * Also stores a search key, which LoadContentTask highlights in the title and body.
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

    Content content;
    String searchKey;
    TextView titleView;
    TextView bodyView;
    TextView authorView;
    TextView dateView;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private ScrollView scrollView;

    private MenuItem nightModeItem;
    private MenuItem favoriteItem;
    private ActionBar actionBar;

    public ContentDetailFragment()
    {
    }

    /**
     * Picks night or day colours. Layout fields are null-checked, because the menu callback can
     * run this before onCreateView. actionBar must already be set.
     */
    private void applyTheme()
    {
        if(AppStorage.isNightMode(getActivity()))
        {
            if(topLayout != null)
                topLayout.setBackgroundColor(getResources().getColor(0x7f070014));
            if(scrollView != null)
                scrollView.setBackgroundColor(getResources().getColor(0x7f070015));
            if(bottomLayout != null)
                bottomLayout.setBackgroundColor(getResources().getColor(0x7f070015));
            if(titleView != null)
                titleView.setTextColor(getResources().getColor(0x7f070017));
            if(bodyView != null)
                bodyView.setTextColor(getResources().getColor(0x7f070018));
            actionBar.setBackgroundDrawable(getResources().getDrawable(0x7f020070));
            actionBar.setSplitBackgroundDrawable(getResources().getDrawable(0x7f020070));
            CharSequence title = actionBar.getTitle();
            // The title is set to another value and then restored, so it is applied again after
            // the background change.
            actionBar.setTitle(".");
            actionBar.setTitle(title);
        } else
        {
                    
                if(topLayout != null)
                    topLayout.setBackgroundColor(getResources().getColor(0x7f070012));
            if(scrollView != null)
                scrollView.setBackgroundColor(getResources().getColor(0x7f070013));
            if(bottomLayout != null)
                bottomLayout.setBackgroundColor(getResources().getColor(0x7f070013));
            if(titleView != null)
                titleView.setTextColor(getResources().getColor(0x7f070006));
            if(bodyView != null)
                bodyView.setTextColor(getResources().getColor(0x7f070006));
            actionBar.setBackgroundDrawable(getResources().getDrawable(0x7f020071));
            actionBar.setSplitBackgroundDrawable(getResources().getDrawable(0x7f02008b));
            CharSequence title = actionBar.getTitle();
            actionBar.setTitle(".");
            actionBar.setTitle(title);
        }
        // The title is always 2 larger than the body; a body size of 20 gives a title of 22. The
        // unit is sp.
        if(titleView != null)
            titleView.setTextSize(2.0F + AppStorage.getTextSize(getActivity()));
        if(bodyView != null)
            bodyView.setTextSize(AppStorage.getTextSize(getActivity()));
    }

    /**
     * Runs in the background; the task updates content and then refreshes the menu.
     */
    private void onFavoriteClicked(MenuItem item)
    {
        (new FavoriteToggleTask(this)).executeOnExecutor(BaseAsyncTask.EXECUTOR, new Void[0]);
    }

    private void onNightModeClicked(MenuItem item)
    {
        Toast.makeText(TIEApplication.instance, "夜间模式即将实现，敬请期待", 0).show();
       
    }

    /**
     * Rebuilds the menu so the favourite title and icon match content. It is skipped when detached
     * or finishing.
     */
    final void refreshOptionsMenu()
    {
        if(getActivity() != null && !getActivity().isFinishing())
            ((SherlockFragmentActivity)getActivity()).invalidateOptionsMenu();
    }

    /**
     * Cycles 20 → 22 → 18 → 20, and any other stored size resets to 20. The toast names the new
     * size.
     */
    private void toggleTextSize()
    {
        float textSize = AppStorage.getTextSize(getActivity());
        if(textSize == 20F)
        {
            AppStorage.setTextSize(getActivity(), 22F);
            Toast.makeText(getActivity(), "大", 0).show();
        } else
        if(textSize == 22F)
        {
            AppStorage.setTextSize(getActivity(), 18F);
            Toast.makeText(getActivity(), "小", 0).show();
        } else
        {
            AppStorage.setTextSize(getActivity(), 20F);
            Toast.makeText(getActivity(), "中", 0).show();
        }
        titleView.setTextSize(2.0F + AppStorage.getTextSize(getActivity()));
        bodyView.setTextSize(AppStorage.getTextSize(getActivity()));
    }

    /**
     * content must be non-null here, so the arguments must hold "content". The loaded item
     * replaces it.
     */
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        (new LoadContentTask(this, content.getId())).executeOnExecutor(BaseAsyncTask.EXECUTOR, new Void[0]);
    }

    /**
     * Caches the action bar. The host must be a SherlockFragmentActivity, or the cast throws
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
        // Without this, onCreateOptionsMenu is never called.
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if(args != null)
        {
            content = (Content)args.getSerializable("content");
            searchKey = args.getString("search_key");
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(0x7f0c0001, menu);
        favoriteItem = menu.findItem(0x7f05009c);
        nightModeItem = menu.findItem(0x7f05009e);
        // With no content, the items keep the titles and icons from the menu resource.
        if(content != null)
        {
            if(content.isFavorite())
            {
                favoriteItem.setTitle(0x7f0a0041);
                favoriteItem.setIcon(0x7f020076);
            } else
            {
            favoriteItem.setIcon(0x7f020130);
                favoriteItem.setTitle(0x7f0a0040);
            }
            
                if(AppStorage.isNightMode(getActivity()))
                {
                    nightModeItem.setTitle(0x7f0a0046);
                    nightModeItem.setIcon(0x7f02008d);
                } else
                {
                    nightModeItem.setTitle(0x7f0a0047);
                    nightModeItem.setIcon(0x7f020081);
                }
        }
        // The theme is applied again on every menu rebuild, including one from refreshOptionsMenu.
        applyTheme();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(0x7f03001c, container, false);
        titleView = (TextView)view.findViewById(0x7f050051);
        bodyView = (TextView)view.findViewById(0x7f050056);
        authorView = (TextView)view.findViewById(0x7f050052);
        dateView = (TextView)view.findViewById(0x7f050053);
        topLayout = (LinearLayout)view.findViewById(0x7f050050);
        bottomLayout = (LinearLayout)view.findViewById(0x7f050055);
        scrollView = (ScrollView)view.findViewById(0x7f050054);
        applyTheme();
        titleView.setTextSize(2.0F + AppStorage.getTextSize(getActivity()));
        bodyView.setTextSize(AppStorage.getTextSize(getActivity()));
        return view;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Cases are the decimal menu ids: 2131034268 is 0x7f05009c (favourite), 2131034269 is
        // 0x7f05009d, and 2131034270 is 0x7f05009e (night mode).
        switch(item.getItemId())
        {
        case 2131034268: 
            onFavoriteClicked(item);
            break;

        case 2131034269: 
            toggleTextSize();
            break;

        case 2131034270:
            onNightModeClicked(item);
            break;

        default:
            break;
        }
        // Every item, including unlisted ones, is reported as handled.
        return true;
    }

   

    
}
