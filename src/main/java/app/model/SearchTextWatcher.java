/*
 * Filters the app lists while the user types, and kind picks the screen it serves. Kind 0 treats
 * target as a ButtonClickListener and works on its AllAppsPanel. Any other kind treats it as a
 * SearchClickListener and works on its AllAppsFragment. Each change toggles the clear icon,
 * rebuilds a shared pending list from apps whose label contains the query, and rebinds the adapter
 * so the list redraws. Only onTextChanged does work.
 */
package app.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.adapter.AppListAdapter;
import app.launcher.adapter.AllAppsFragment;
import app.launcher.adapter.SearchClickListener;

import app.util.LauncherState;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher
{
    public final int kind;
    /**
     * Its runtime type must match kind, either ButtonClickListener for 0 or SearchClickListener
     * otherwise, or the casts throw ClassCastException.
     */
    public final View.OnClickListener target;

    public SearchTextWatcher(final View.OnClickListener target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
    {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        switch (kind)
        {
            // Non-empty text shows the cancel icon and hides the recent apps. Empty text hides the
            // icon and reloads the recent apps, as opening search does.
            case 0:
            {
                if (s != null && (!s.toString().isEmpty() || !s.toString().equals("")))
                {
                    ((ButtonClickListener) target).owner.cancelIcon.setVisibility(View.VISIBLE);
                    (((ButtonClickListener) target).owner.recentLayout).setVisibility(View.GONE);
                }
                else
                {
                    (((ButtonClickListener) target).owner.cancelIcon).setVisibility(View.GONE);
                    final AllAppsPanel owner = ((ButtonClickListener) target).owner;
                    (owner.recentLayout).setVisibility(View.VISIBLE);
                    owner.loadRecentApps();
                    final GridAdapter recentAdapter = owner.recentAdapter;
                    recentAdapter.items = owner.apps;
                    owner.recentList.setAdapter(recentAdapter);
                }
                // Filtering runs only once the list has an adapter and recentItems holds at least
                // one app; otherwise the list is left untouched.
                if (s != null)
                {
                    if (((ButtonClickListener) target).owner.appList.getAdapter() != null)
                    {
                        if (LauncherState.recentItems != null)
                        {
                            if (LauncherState.recentItems.size() > 0)
                            {
                                final String sequence = s.toString();
                                final ButtonClickListener clickListener = (ButtonClickListener) this.target;
                                final AllAppsPanel panelView = clickListener.owner;
                                final ArrayList pendingApps = panelView.pendingApps;
                                final RecyclerView list = panelView.appList;
                                final app.model.AppListAdapter searchAdapter = panelView.extraListener;

                                // pendingApps is one list owned by the panel and reused on every
                                // keystroke, so the adapter given it last time sees it emptied
                                // here.
                                pendingApps.clear();

                                // An empty query adds nothing, so the search list ends up empty
                                // rather than showing every app.
                                if (sequence != null && !sequence.isEmpty())
                                {
                                    for (int z = 0; z < LauncherState.recentItems.size(); z++)
                                    {
                                        final AppEntry appEntry = (AppEntry) LauncherState.recentItems.get(z);
                                        // The match is case-insensitive: the query "ca" keeps
                                        // "Camera" and "Calendar" and drops "Maps".
                                        if (appEntry.label.toLowerCase().contains(sequence.toLowerCase()))
                                            pendingApps.add(appEntry);
                                    }
                                }
                                // Setting the adapter again, rather than only swapping items,
                                // makes the RecyclerView rebind all rows.
                                searchAdapter.items = pendingApps;
                                list.setAdapter(searchAdapter);
                            }
                        }
                    }
                }
                break;
            }

            // Does the same for the fragment: it toggles clearIcon, then filters fragment.appList
            // into pendingItems.
            default:
            {
                if (s != null && (!s.toString().isEmpty() || !s.toString().equals("")))
                {
                    ((SearchClickListener) target).fragment.clearIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    (((SearchClickListener) target).fragment.clearIcon).setVisibility(View.GONE);
                }

                if (s != null)
                {
                    // Both an attached adapter and a non-null appList are needed; an empty appList
                    // also skips the filter.
                    if (((SearchClickListener) target).fragment.appRecyclerView.getAdapter() != null && ((SearchClickListener) target).fragment.appList != null)
                    {
                        if (((SearchClickListener) target).fragment.appList.size() > 0)
                        {
                            final String sequence = s.toString();
                            final AllAppsFragment allAppsFragment = ((SearchClickListener) target).fragment;
                            final ArrayList pendingItems = allAppsFragment.pendingItems;
                            final RecyclerView recyclerView = allAppsFragment.appRecyclerView;
                            final AppListAdapter adapter = allAppsFragment.adapter;

                            // Like pendingApps, pendingItems is the fragment's single shared list,
                            // emptied and refilled on each change.
                            pendingItems.clear();

                            if (sequence != null && !sequence.isEmpty())
                            {
                                for (int z = 0; z < ((SearchClickListener) this.target).fragment.appList.size(); z++)
                                {
                                    final AppEntry appEntry = (AppEntry) ((SearchClickListener) target).fragment.appList.get(z);
                                    if (appEntry.label.toLowerCase().contains(sequence.toLowerCase()))
                                        pendingItems.add(appEntry);
                                }
                            }
                            adapter.items = pendingItems;
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void afterTextChanged(final Editable s)
    {

    }
}
