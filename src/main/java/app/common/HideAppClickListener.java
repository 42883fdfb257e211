/*
 * Handles a tap on the unhide control. It deletes the app's row from TAB_HIDDEN_APPS through a
 * short-lived AppDatabase, then removes the first matching entry from the adapter's list. It then
 * refreshes the grid and hides the fragment's static overlay.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.handlers.HiddenAppsFragment;
import app.hideapp.HideAppGridAdapter;
import app.model.AppEntry;

/**
 * The "unhide" button of the hidden-app panel: the app's row leaves TAB_HIDDEN_APPS, so the
 * drawer lists it again on its next load, and its cell leaves the hidden-apps grid.
 */
public final class HideAppClickListener implements View.OnClickListener {
    public final Context context;
    public final String activityName;
    public final HideAppGridAdapter adapter;
    public final Activity activity;

    public HideAppClickListener(Context context, String activityName, HideAppGridAdapter adapter, Activity activity) {
        this.context = context;
        this.activityName = activityName;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppDatabase db = new AppDatabase(context);
        db.open();
        // Rows are matched on the activity name alone, so every hidden row with that activity is
        // deleted, whatever its package.
        db.db.execSQL("delete from TAB_HIDDEN_APPS where COL_HIDDEN_APPS_ACTIVITY = ?", new Object[]{activityName});
        db.close();
        // A linear scan that stops at the first match. This matters because remove shifts later
        // entries down one place, so going on from i would skip one.
        for (int i = 0; i < adapter.apps.size(); i++) {
            AppEntry entry = (AppEntry) adapter.apps.get(i);
            if (activityName.equals(entry.activityName)) {
                // The entry is shared with the fragment's full list, where checked marks it as
                // hidden; clearing it keeps the next save of the picker from hiding it again.
                entry.checked = false;
                adapter.apps.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        // Closes the panel only after the list change has been announced to the adapter.
        HiddenAppsFragment.overlayView.setVisibility(View.GONE);
    }
}
