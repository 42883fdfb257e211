/*
 * Reacts only to package-added and package-fully-removed broadcasts; any other action returns at
 * once. When the app-list page is active and has a controller, the list reloads immediately, with
 * a flag saying whether this was a removal. Otherwise the receiver sets a preference flag for the
 * page to read later.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvaria.moderntheme.launcher.R;

import app.base.AppListFragment;

/**
 * Watches installs and removals for the page that hosts the app list (AppListFragment, kind 5).
 * While that page is shown the list is reloaded at once; otherwise the change is noted in prefs,
 * and the page reloads when it resumes.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    public final AppListFragment owner;
    public final int kind;

    public PackageChangeReceiver(AppListFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A plain package-removed broadcast falls through to the return below. Only the
        // fully-removed action counts as a removal here.
        boolean removed = Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(intent.getAction());
        if (!removed && !Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            return;
        }
        if (AppListFragment.active && owner.appListController != null) {
            // loadApps(true) also drops the cached entries of a removed app.
            owner.appListController.loadApps(removed);
        } else if (owner.preferences != null) {
            // The two flags are separate, so an add and a removal that happen while the page is
            // hidden are both remembered. If neither the controller nor preferences exists, the
            // event is dropped.
            owner.preferences.putBoolean(removed ? R.string.pref_key__is_package_removed : R.string.pref_key__is_package_added, true);
        }
    }
}
