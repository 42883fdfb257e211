/*
 * Background loader with two jobs, chosen by mode. Mode 0 builds the checkable list of launchable
 * activities for editing a folder; any other mode reloads icons after an icon pack is picked.
 * AsyncTask fixes the order: onPreExecute puts the UI into a loading state on the main thread,
 * doInBackground runs loadInBackground off the main thread, and onPostExecute runs applyResults
 * back on the main thread. target and arg hold the per-mode objects (the launcher activity and a
 * Context, or an IconPackFragment and a pack name), and each phase casts them back by mode. Mode 0
 * writes its rows into FolderManager.selectedApps, and the other mode writes its icons into
 * LauncherState.pendingIcons.
 */
package app.grid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.view.View;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.utils.MyApplication;
import com.alvaria.moderntheme.launcher.utils.WrapContentGridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.color.DrawingUtils;
import app.handlers.CollatorComparator;
import app.iconpack.settings.IconPackFragment;
import app.launcher.adapter.AppListAdapter;
import app.shape.AppPrefs;
import app.util.AppSettings;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;

public final class AppLoadTask extends AsyncTask {
    /**
     * 0 selects the folder-picker load. Every other value takes the default case of each switch,
     * so the constructors set only 0 or 1.
     */
    public int mode;
    /**
     * The launcher Activity in mode 0, otherwise the IconPackFragment. Each phase casts it
     * according to mode.
     */
    public final Object target;
    /**
     * The Context used to query the package manager in mode 0, otherwise the chosen icon-pack
     * name.
     */
    public final Object arg;

    public AppLoadTask(final Context context, final Activity activity) {
        super();
        this.mode = 0;
        this.arg = context;
        target = activity;
    }

    /**
     * No package query runs against arg in this mode. onPreExecute stores the name into AppPrefs
     * and the fragment's prefs before the background work starts.
     */
    public AppLoadTask(final IconPackFragment iconPackFragment, final String iconPackName) {
        super();
        this.mode = 1;
        this.target = iconPackFragment;
        this.arg = iconPackName;
    }

    public AppLoadTask(final IconPackFragment iconPackFragment, final String iconPackName, final int n) {
        this(iconPackFragment, iconPackName);
        this.mode = 1;
    }

    /**
     * Runs on the background thread through doInBackground, so it touches no views. It only fills
     * lists and maps that the main-thread phases later show.
     */
    public final void loadInBackground() {
        switch (this.mode) {
            default:
                final CollatorComparator nameComparator = LauncherUtils.appNameComparator;
                // Mode 1 caches an icon for every launchable activity under the key
                // "packageName##activityName" (AppEntry.getKey). An app whose lookup throws is
                // skipped.
                if (LauncherState.pendingIcons == null) {
                    // The map is created once and kept. Later runs add to it, and put overwrites
                    // an entry with the same key instead of starting empty.
                    LauncherState.pendingIcons = new HashMap();
                }
                // The application context is used here because arg holds a name, not a Context, in
                // this mode.
                final PackageManager packageManager = MyApplication.context.getPackageManager();
                final Intent intent = new Intent("android.intent.action.MAIN", null);
                intent.addCategory("android.intent.category.LAUNCHER");
                // Only activities matching a MAIN action with the LAUNCHER category are returned.
                for (final ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
                    try {
                        final String packageName = resolveInfo.activityInfo.packageName;
                        final String name = resolveInfo.activityInfo.name;
                        // Icons are keyed as "packageName##activityName"
                        final String key = packageName + "##" + name;
                        // A failure in loadAppIcon is caught just below and skips only this
                        // activity.
                        LauncherState.pendingIcons.put(key, LauncherUtils.loadAppIcon(MyApplication.context, name, packageName, packageManager, resolveInfo));
                    } catch (Exception ex3) {
                    }
                }
                break;
            case 0:
                final Context context = (Context) this.arg;
                // onPreExecute has just replaced this with a fresh list, so the rows are built
                // directly in the shared list that applyResults hands to the adapter.
                final List selectedApps = FolderManager.selectedApps;
                // folderApps, the folder's current contents, must be non-null here. Its keys
                // decide which rows start checked.
                final List apps = FolderManager.folderApps;
                final CollatorComparator appNameComparator = LauncherUtils.appNameComparator;
                final long currentTimeMillis = System.currentTimeMillis();
                final List<AppInfo> list = (selectedApps != null) ? selectedApps : new ArrayList();
                // Clearing guards against rows left over from an earlier run if the same list is
                // reused.
                list.clear();
                // Keys of the apps already in the folder, so each resolved activity is checked for
                // membership in constant time.
                final HashSet<String> set = new HashSet<String>();
                for (int i = 0; i < apps.size(); i++) {
                    final String key2 = ((app.model.AppInfo) apps.get(i)).getKey();
                    set.add(key2);
                }
                final PackageManager packageManager2 = context.getPackageManager();
                final Intent intent2 = new Intent("android.intent.action.MAIN", null);
                intent2.addCategory("android.intent.category.LAUNCHER");
                for (final ResolveInfo resolveInfo2 : packageManager2.queryIntentActivities(intent2, 0)) {
                    try {
                        final String packageName2 = resolveInfo2.activityInfo.packageName;
                        final String name2 = resolveInfo2.activityInfo.name;
                        final String key3 = packageName2 + "##" + name2;
                        String label = resolveInfo2.activityInfo.loadLabel(packageManager2).toString();
                        // An empty label is replaced with a fixed non-empty placeholder string.
                        if (label.isEmpty()) {
                            label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                        }
                        final AppInfo e3 = new AppInfo();
                        e3.label = label;
                        e3.packageName = packageName2;
                        e3.className = name2;
                        // Every row takes the folder id of the folder's first app. If folderApps
                        // is empty, get(0) throws inside the try, every row is skipped and the
                        // list stays empty.
                        e3.folderId = ((app.model.AppInfo) apps.get(0)).folderId;
                        e3.icon = LauncherUtils.loadAppIcon(context, name2, packageName2, packageManager2, resolveInfo2);
                        // A row is pre-checked only if getKey() produces the same
                        // "package##activity" form built above.
                        if (set.contains(key3)) {
                            e3.selected = true;
                        } else {
                            e3.selected = false;
                        }
                        list.add(e3);
                    } catch (Exception ex2) {
                    }
                }
                // Rows are ordered by LauncherUtils.appSizeComparator and reach the adapter in
                // this order.
                Collections.sort(list, LauncherUtils.appSizeComparator);
                set.clear();
                break;
        }
    }

    /**
     * Runs on the main thread from onPostExecute and swaps the loading UI for the results.
     */
    public final void applyResults() {
        switch (this.mode) {
            default:
                // The shape grid is rebuilt only when its container exists and already has a child
                // at index 0, which is replaced in place.
                if (((IconPackFragment) this.target).shapeContainer != null) {
                    if (((IconPackFragment) this.target).shapeContainer.getChildAt(0) != null) {
                        ((IconPackFragment) this.target).shapeContainer.removeViewAt(0);
                        ((IconPackFragment) this.target).shapeContainer.addView(((IconPackFragment) this.target).createShapeGrid(((IconPackFragment) this.target).context), 0);
                    }
                }
                // iconPackContainer must be non-null here, unlike shapeContainer. Its first child
                // is removed and a freshly built grid is appended.
                if (((IconPackFragment) this.target).iconPackContainer.getChildAt(0) != null) {
                    ((IconPackFragment) this.target).iconPackContainer.removeViewAt(0);
                    ((IconPackFragment) this.target).iconPackContainer.addView(((IconPackFragment) this.target).createIconPackGrid(((IconPackFragment) this.target).context));
                }
                ((IconPackFragment) this.target).loadingView.setVisibility(View.GONE);
                break;
            case 0:
                // Undoes onPreExecute: the loading panel is hidden, the folder view is shown again
                // and the system bars go back to near-transparent colors.
                FolderManager.folderPanel.setVisibility(View.GONE);
                FolderManager.folderView.setVisibility(View.VISIBLE);
                LauncherUtils.setSystemBarColors((Activity) this.target, "00000000", "02000000");
                final WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(1);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                FolderManager.folderList.setLayoutManager(layoutManager);
                final AppSettings currentCallback = ((Launcher) (Activity) this.target).appSettings;
                final IconSettings iconSettings = new IconSettings();
                // Icon size comes from the list's measured width, so the list must already be laid
                // out. For a width of 1000 px, n is 60; that n, 5, the width and 4 go to
                // DrawingUtils.scaleRemainder.
                final int n = FolderManager.folderList.getMeasuredWidth() * 6 / 100;
                final int[] array = {12};
                final int scaleRemainder = DrawingUtils.scaleRemainder(n, 5, FolderManager.folderList.getMeasuredWidth(), 4);
                iconSettings.width = scaleRemainder;
                // Height is 5% more than the width: a size of 80 gives 80 * 105 / 100 = 84.
                iconSettings.height = scaleRemainder * 105 / 100;
                // The result is unused. The call throws NullPointerException if the launcher has
                // no appSettings.
                currentCallback.getClass();
                // The text and style fields are copied from the LauncherState.currentPanel fields
                // as named. Position and iconPercent are zero, labels are shown, clicks are on and
                // long clicks are off.
                iconSettings.labelHeight = LauncherState.currentPanel.labelHeight;
                iconSettings.widthPercent = 90;
                iconSettings.heightPercent = 90;
                iconSettings.labelPercent = 70;
                iconSettings.textSize = LauncherState.currentPanel.textColor;
                iconSettings.textColor = LauncherState.currentPanel.folderName;
                iconSettings.typeface = LauncherState.currentPanel.typeface;
                iconSettings.iconStyle = LauncherState.currentPanel.pageIndex;
                iconSettings.themeColor = LauncherState.currentPanel.pageName;
                iconSettings.showLabel = true;
                iconSettings.x = 0;
                iconSettings.y = 0;
                iconSettings.iconPercent = 0;
                iconSettings.rules = array;
                iconSettings.clickEnabled = true;
                iconSettings.longClickEnabled = false;
                final Context context2 = (Context) this.arg;
                final Activity activity = (Activity) this.target;
                final List selectedApps = FolderManager.selectedApps;
                final int screenWidth = LauncherState.currentPanel.screenWidth;
                // The adapter receives selectedApps, the same list loadInBackground filled and
                // FolderManager.saveFolder later reads.
                final AppListAdapter adapter = new AppListAdapter(screenWidth, activity, context2, iconSettings, selectedApps);
                FolderManager.folderList.setAdapter(adapter);
                break;
        }
    }

    /**
     * Returns null, so onPostExecute always receives null.
     */
    @Override
    public final Object doInBackground(Object[] strings) {
        final String[] array = (String[]) strings;
        // The loading work runs here, off the main thread.
        this.loadInBackground();
        return null;
    }

    /**
     * Runs on the main thread before the background work and puts the UI into its loading state.
     */
    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            default:
                ((IconPackFragment) this.target).loadingView.setVisibility(View.VISIBLE);
                // Icon-pack mode clears the AppPrefs cancelled and loaded flags. It also records
                // the chosen pack in AppPrefs and in the fragment's prefs before any icons load.
                AppPrefs.cancelled = false;
                AppPrefs.loaded = false;
                AppPrefs.iconPackName = (String) this.arg;
                ((IconPackFragment) this.target).prefs.setIconPackName(AppPrefs.iconPackName);
                break;
            case 0:
                FolderManager.folderView.setVisibility(View.GONE);
                FolderManager.folderPanel.setVisibility(View.VISIBLE);
                // A fresh list replaces the old one before loading, so loadInBackground fills a
                // new list instead of the previous one.
                FolderManager.selectedApps = new ArrayList<AppInfo>();
                // Semi-opaque system bars show while the loading panel is up; applyResults resets
                // them.
                LauncherUtils.setSystemBarColors((Activity) this.target, "80000000", "80000000");
                break;
        }
    }

    /**
     * Runs on the main thread after the background work. o is always null, and casting null to
     * String succeeds.
     */
    @Override
    public final void onPostExecute(Object o) {
        final String s = (String) o;
        this.applyResults();
    }
}
