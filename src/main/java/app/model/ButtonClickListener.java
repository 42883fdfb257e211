/*
 * Handles clicks on the buttons of an AllAppsPanel, and kind picks the action. Kind 0 empties the
 * image caches and reloads the apps, and kinds 1 and 2 store the grid or list preference and
 * rebuild the lists. Kind 3 hides search, kind 4 opens search mode, and any other value clears the
 * search text. Kind 4 attaches a SearchTextWatcher whose target is this listener, so the watcher
 * reaches the panel through owner. It also sets LauncherState.isSearching.
 */
package app.model;

import android.content.Context;
import android.util.LruCache;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppSettings;
import app.util.LauncherState;

import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.WrapContentGridLayoutManager;

import app.cache.ImageCache;

public final class ButtonClickListener implements View.OnClickListener
{
    /**
     * Picks the branch in onClick: 0 to 4 have their own cases, and every other value runs the
     * default branch.
     */
    public final int kind;
    public final AllAppsPanel owner;

    public ButtonClickListener(final AllAppsPanel owner, final int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(final View v)
    {
        switch (kind)
        {
            // Clears the query and puts focus back in the field so typing can go on at once.
            default:
                owner.searchField.setText("");
                owner.searchField.requestFocus();
                break;

            case 2:
                // The stored string is what getSelectedAppListType returns in kind 4, and that
                // code only recognises "GRID_TYPE" and "LIST_TYPE".
                owner.prefs.setString(R.string.pref_key__selected_app_list_type, "LIST_TYPE");
                owner.setupLists();
                break;

            case 1:
                owner.prefs.setString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
                owner.setupLists();
                break;

            case 0:
            {
                final ImageCache imageCache = ImageCache.getInstance();
                // The memory cache is emptied before clear(), so loadApps(false) cannot reuse
                // icons from either store.
                final LruCache memoryCache = (LruCache) imageCache.memoryCache;
                if (memoryCache != null)
                {
                    memoryCache.evictAll();
                }
                imageCache.clear();
                owner.loadApps(false);
                break;
            }

            case 3:
                owner.hideSearch();
                break;

            case 4:
            {
                owner.sideIndex.setVisibility(View.GONE);
                owner.settingBg.setVisibility(View.GONE);
                owner.recentLayout.setVisibility(View.VISIBLE);
                owner.loadRecentApps();
                final GridAdapter recentAdapter = owner.recentAdapter;
                // The recent list is refilled by loadRecentApps and then bound to owner.apps
                // before it becomes visible.
                recentAdapter.items = owner.apps;
                owner.recentList.setAdapter(recentAdapter);
                owner.searchField.setVisibility(View.VISIBLE);

                final AppSettings prefs = owner.prefs;
                if (prefs.getSelectedAppListType().equals("GRID_TYPE"))
                {
                    // Grid mode uses 4 columns and shifts the list by 6 label heights, while list
                    // mode uses 1 column and 8 label heights; a labelHeight of 20 px gives offsets
                    // of 120 and 160. extraListener holds the adapter over
                    // LauncherState.recentItems that the search watcher filters. If the preference
                    // matches neither string, the layout manager and adapter are left as they
                    // were.
                    owner.appLayoutManager = new WrapContentGridLayoutManager(4);
                    owner.appLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    owner.appList.setLayoutManager(owner.appLayoutManager);
                    owner.appList.setX(6 * LauncherState.currentPanel.labelHeight);
                    owner.extraListener = new AppListAdapter(owner.context, owner.activity, LauncherState.recentItems, LauncherState.currentPanel.screenWidth, "GRID_TYPE", owner.gridSpec, prefs);
                }
                else if (prefs.getSelectedAppListType().equals("LIST_TYPE"))
                {
                    owner.appLayoutManager = new WrapContentGridLayoutManager(1);
                    owner.appLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    owner.appList.setX(8 * LauncherState.currentPanel.labelHeight);
                    owner.appList.setLayoutManager(owner.appLayoutManager);
                    owner.extraListener = new AppListAdapter(owner.context, owner.activity, LauncherState.recentItems, LauncherState.currentPanel.screenWidth, "LIST_TYPE", owner.gridSpec, prefs);
                }

                // Passing this listener as target lets the watcher's kind 0 branch reach owner's
                // views, and searchWatcher keeps the reference.
                owner.searchField.addTextChangedListener(owner.searchWatcher = new SearchTextWatcher(this, 0));
                owner.searchTitle.setVisibility(View.GONE);
                // The watcher is already attached, so clearing the text here runs its empty-text
                // branch, which shows the recent apps.
                owner.searchField.setText("");
                owner.searchField.requestFocus();
                owner.searchIcon.setImageResource(R.drawable.arrow_back);

                final InputMethodManager inputMethodManager = (InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null)
                {
                    // SHOW_FORCED opens the soft keyboard even if the user has not tapped the
                    // field; the null check covers a missing input service.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }

                LauncherState.isSearching = true;
                break;
            }
        }
    }
}
