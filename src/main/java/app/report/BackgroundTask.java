/*
 * Runs one of the thirty numbered jobs in BackgroundTaskMode on an AsyncTask. The job is chosen by
 * taskType and works on the screen object held in taskData. The constructor overload picks the
 * mode from its parameter types, and every AsyncTask hook dispatches on that mode with a switch.
 * Modes 4 and 5 do their work in runBackground and finish in showResult. Every other mode builds
 * an app list in loadData on the worker thread, under a lock on the class, then hands it to its
 * screen in updateViews on the main thread. onPreExecute first prepares empty lists or the
 * wallpaper progress overlay.
 */
package app.report;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.MyApplication;
import com.alvaria.moderntheme.launcher.utils.WrapContentGridLayoutManager;

import app.cache.ImageCache;
import app.color.DrawingUtils;
import app.common.AppDatabase;
import app.handlers.CollatorComparator;
import app.handlers.HiddenAppsFragment;
import app.hideapp.HideAppGridAdapter;
import app.image.ThemeAdapter;
import app.image.ThemeFragment2;
import app.launcher.adapter.AllAppsFragment;
import app.launcher.adapter.AppListAdapter;
import app.launcher.adapter.SideIndexTouchListener;
import app.loader.AppLoader;
import app.lock.LockedAppsFragment;
import app.model.AppEntry;
import app.theme.pages.AppDrawerPage;
import app.theme.pages.MusicPageBuilder;
import app.theme.pages.MusicThemePage;
import app.theme.pages.ThemePage;
import app.theme.pages.ThemePage2;
import app.theme.pages.ThemePage3;
import app.theme.pages.ThemePageView;
import app.util.LauncherLState;
import app.wallpaper.WallpaperPickerFragment;
import util.LauncherUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Extends the raw AsyncTask type, so the params, progress values and result are all plain Object.
 * doInBackground always returns null, so every mode passes its data through fields of taskData or
 * LauncherLState rather than through the result.
 */
public final class BackgroundTask extends AsyncTask
{
    /**
     * Holds a mode number from BackgroundTaskMode. It is public and not final, and every hook
     * reads it again when it runs. Changing it between execute and onPostExecute therefore changes
     * which branch finishes the task.
     */
    public int taskType;

    /**
     * Holds the screen object the mode works on. Each branch casts it to the type its mode
     * expects, so pairing a mode with the wrong object type fails with a ClassCastException when
     * that branch runs.
     */
    public final Object taskData;

    /**
     * The list this task's page step loaded, kept so that updateViews does not depend on which
     * task wrote LauncherLState.appList last.
     */
    private List loadedAppList;

    /**
     * Every other constructor delegates to this base constructor. It is also the only way to build
     * modes 0, 2, 22, 28 and 29, which have no typed overload. A hidden-apps task, for example,
     * has to be built as new BackgroundTask(fragment,
     * BackgroundTaskMode.HIDDEN_APPS_FRAGMENT_LOADING).
     */
    public BackgroundTask(final Object taskData, final int taskType)
    {
        this.taskType = taskType;

        // Initialize task data
        this.taskData = taskData;
    }

    public BackgroundTask(AllAppsFragment allApps)
    {
        // Builds mode 1. loadData fills allApps.appList with visible launcher apps, and
        // updateViews builds the grid or list plus the letter side index.
        this(allApps, 1);
        this.taskType = 1;
    }

    public BackgroundTask(LockedAppsFragment lockedApps)
    {
        // Builds mode 3. loadData lists every launcher app and flags the locked ones, then
        // updateViews sets the locked-apps adapter and checks the divider drawables.
        this(lockedApps, 3);
        this.taskType = 3;
    }

    public BackgroundTask(ThemeFragment2 themeFragment)
    {
        // Builds mode 4. runBackground reads theme settings, saves the themes list and clears the
        // image cache, then showResult adds a two-column theme grid.
        this(themeFragment, 4);
        this.taskType = 4;
    }

    public BackgroundTask(WallpaperPickerFragment wallpaperPicker)
    {
        // Builds mode 5. onPreExecute shows the applying overlay, runBackground applies the
        // wallpaper and waits three seconds, and showResult shows the applied message.
        this(wallpaperPicker, 5);
        this.taskType = 5;
    }

    public BackgroundTask(ThemePage3 themePage)
    {
        // Builds mode 6, whose updateViews calls buildFirstIcons. The (Object) cast sends the call
        // to the base constructor; without it, this(themePage, 6) would resolve to the
        // (ThemePage3, int) overload below and first build mode 23.
        this((Object) themePage, 6);
        this.taskType = 6;
    }

    public BackgroundTask(MusicPageBuilder builder)
    {
        // Builds mode 7, which loads the shared app list and passes it to addTopItems. Mode 20
        // uses the same builder type for addBottomItems.
        this((Object) builder, 7);
        this.taskType = 7;
    }

    public BackgroundTask(ThemePage firstPage)
    {
        // Builds mode 8, which passes the loaded list to addAppIconsDesign0. The one-argument
        // ThemePage overload always means this design.
        this((Object) firstPage, 8);
        this.taskType = 8;
    }

    public BackgroundTask(ThemePage2 themePage)
    {
        // Builds mode 9, which passes the loaded list to ThemePage2.addAppIcons.
        this((Object) themePage, 9);
        this.taskType = 9;
    }

    public BackgroundTask(ThemePage2 themePage, int data)
    {
        // Builds mode 10, which calls addAppIconsSimple. Only a primitive int second argument
        // picks this overload. A boxed Integer matches (ThemePage2, Object) without unboxing, so
        // it builds mode 15 instead.
        this((Object) themePage, 10);
        this.taskType = 10;
    }

    public BackgroundTask(ThemePage firstPage, int data)
    {
        // Builds mode 11 (addAppIconsDesign1) when the second argument is a primitive int. Passing
        // an Integer object instead selects the Object overload and mode 12.
        this((Object) firstPage, 11);
        this.taskType = 11;
    }

    public BackgroundTask(ThemePage page3, Object page3Data)
    {
        // Builds mode 12 (addAppIconsDesign2) for any second argument that is neither a primitive
        // int nor a DrawingUtils. A literal null picks the more specific DrawingUtils overload, so
        // it builds mode 13, not this one.
        this((Object) page3, 12);
        this.taskType = 12;
    }

    public BackgroundTask(ThemePage firstPage, DrawingUtils firstPageData)
    {
        // Builds mode 13, which passes the loaded list to addAppIconsDesign3.
        this((Object) firstPage, 13);
        this.taskType = 13;
    }

    public BackgroundTask(AppDrawerPage secondPage)
    {
        // Builds mode 14, which passes the loaded list to AppDrawerPage.buildSideStrip.
        this((Object) secondPage, 14);
        this.taskType = 14;
    }

    public BackgroundTask(ThemePage2 outer2, Object outerSettings)
    {
        // Builds mode 15, which passes the loaded list to addSlideItems.
        this((Object) outer2, 15);
        this.taskType = 15;
    }

    public BackgroundTask(AppDrawerPage page, int data)
    {
        // Builds mode 16, which passes the loaded list to buildBottomRow.
        this((Object) page, 16);
        this.taskType = 16;
    }

    public BackgroundTask(AppDrawerPage page, Object data)
    {
        // Builds mode 17 (addGridTwo). As with ThemePage, a null second argument picks the
        // DrawingUtils overload below, which builds mode 21.
        this((Object) page, 17);
        this.taskType = 17;
    }

    public BackgroundTask(MusicThemePage outer)
    {
        // Builds mode 18, which passes the loaded list to populateSongGridA.
        this((Object) outer, 18);
        this.taskType = 18;
    }

    public BackgroundTask(MusicThemePage outer, int data)
    {
        // Builds mode 19, which passes the loaded list to populateSongGridB.
        this((Object) outer, 19);
        this.taskType = 19;
    }

    public BackgroundTask(MusicPageBuilder builderNew, int data)
    {
        // Builds mode 20, which passes the loaded list to addBottomItems.
        this((Object) builderNew, 20);
        this.taskType = 20;
    }

    public BackgroundTask(AppDrawerPage builder, DrawingUtils drawingUtils)
    {
        // Builds mode 21, which passes the loaded list to addAppRows.
        this((Object) builder, 21);
        this.taskType = 21;
    }


    public BackgroundTask(ThemePage3 parent, int data)
    {
        // Builds mode 23, which passes the loaded list to buildSecondIcons. Without the cast this
        // call would resolve back to this same constructor.
        this((Object) parent, 23);
        this.taskType = 23;
    }

    public BackgroundTask(ThemePageView outer)
    {
        // Builds mode 24, which passes the loaded list to populateTopGrid.
        this((Object) outer, 24);
        this.taskType = 24;
    }

    public BackgroundTask(ThemePageView warmUp, int marker)
    {
        // Builds mode 25 (populateSideGrid) for a primitive int second argument. An Integer object
        // selects the Object overload and mode 26.
        this((Object) warmUp, 25);
        this.taskType = 25;
    }

    public BackgroundTask(ThemePageView launcherLState, Object data)
    {
        // Builds mode 26, which passes the loaded list to populateBottomIconBar.
        this((Object) launcherLState, 26);
        this.taskType = 26;
    }

    public BackgroundTask(ThemePageView view, DrawingUtils fragment)
    {
        // Builds mode 27, which passes the loaded list to populateRightColumn.
        this((Object) view, 27);
        this.taskType = 27;
    }



    /**
     * Runs on the AsyncTask worker thread and ignores its params. Modes 4 and 5 take the
     * runBackground path without the lock. Every other mode runs loadData while holding it.
     */
    @Override
    public final Object doInBackground(final Object[] params)
    {
        // Load data
        if (this.taskType == BackgroundTaskMode.THEME_ACTIVITY_LOADING)
        {
            this.runBackground();
        }
        else if (this.taskType == BackgroundTaskMode.WALLPAPER_PICKER_FRAGMENT_LOADING)
        {
            this.runBackground();
        }
        else
        {
            // Holding the class lock makes loadData and the read of LauncherLState.appList one
            // step, so no other task's loadData can overwrite the static list in between. A long
            // all-apps scan holding this lock also makes every other task's loadData wait. Modes 1
            // to 3 do not write the static list, and their updateViews step does not read
            // loadedAppList.
            synchronized (BackgroundTask.class)
            {
                this.loadData();
                this.loadedAppList = LauncherLState.appList;
            }
        }

        // Return no result
        return null;
    }

    /**
     * Runs on the main thread with the null returned by doInBackground, so the (Void) casts below
     * always succeed.
     */
    @Override
    public final void onPostExecute(final Object result)
    {
        // Update UI
        if (this.taskType == BackgroundTaskMode.THEME_ACTIVITY_LOADING)
        {
            this.showResult((Void) result);
        }
        else if (this.taskType == BackgroundTaskMode.WALLPAPER_PICKER_FRAGMENT_LOADING)
        {
            this.showResult((Void) result);
        }
        else
        {
            // Handles every mode other than 4 and 5, including mode 0 and any number outside the
            // table.
            this.updateViews();
        }
    }

    /**
     * Only doInBackground calls this, and only for modes 4 and 5, so its default branch is the
     * wallpaper mode.
     */
    public final void runBackground()
    {
        switch (this.taskType)
        {
            case BackgroundTaskMode.THEME_ACTIVITY_LOADING:
                // One try covers every step. The first exception skips all later ones, including
                // status icons, language and the cleared image cache, and only prints a stack trace.
                // onPostExecute still runs showResult afterwards.
                try
                {
                    ((ThemeFragment2) this.taskData).typeface = ((ThemeFragment2) this.taskData).settings.getTypeface();
                    ((ThemeFragment2) this.taskData).textColor = ((ThemeFragment2) this.taskData).settings.getFontSize();
                    ((ThemeFragment2) this.taskData).settings.putBoolean(R.string.pref_key__is_theme_unlocked, false);
                    ((ThemeFragment2) this.taskData).themes = new ArrayList<>();
                    // The database helper is opened, used for one save of the themes list, and
                    // closed before the status icons and language are set.
                    AppDatabase hiddenAppsOpenHelper = new AppDatabase(((ThemeFragment2) this.taskData).context);

                    hiddenAppsOpenHelper.open();
                    if (((ThemeFragment2) this.taskData).themes != null)
                    {
                        hiddenAppsOpenHelper.saveAppList(((ThemeFragment2) this.taskData).themes);
                    }

                    hiddenAppsOpenHelper.close();

                    LauncherUtils.initStatusIcons(((ThemeFragment2) this.taskData).context);


                    // Applies the language from the fragment's settings to its activity. This sits
                    // after the database step, so a failure there skips the language change.
                    LauncherUtils.applyLanguage(((ThemeFragment2) this.taskData).activity, ((ThemeFragment2) this.taskData).settings);
                    ImageCache imageCache = ImageCache.getInstance();
                    imageCache.clear();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            // WALLPAPER PICKER
            default:
                try
                {
                    // applyWallpaper is static and takes the fragment and its context explicitly.
                    // Only InterruptedException is caught here, so an unchecked exception from
                    // applyWallpaper leaves doInBackground.
                    WallpaperPickerFragment.applyWallpaper((WallpaperPickerFragment)this.taskData, ((WallpaperPickerFragment)this.taskData).context);
                    // Sleeping 3000 ms keeps the applying overlay from onPreExecute visible for at
                    // least three seconds after the wallpaper call returns. An interrupt ends the
                    // wait early, and showResult still follows.
                    Thread.sleep(3000);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Runs on the worker thread inside the class lock taken in doInBackground. Modes 1 to 3
     * rebuild their fragment's own list. Every other mode, including the default branch, replaces
     * the static LauncherLState.appList.
     */
    public final void loadData()
    {
        switch (this.taskType)
        {
            // ALL APPS
            case BackgroundTaskMode.LAUNCHER_FRAGMENT_LOADING:
            {
                final AllAppsFragment allApps = (AllAppsFragment) this.taskData;
                final Context context = allApps.context;
                // The fragment's list is filled in place. onPreExecute has just set it to a new
                // empty list, so on the execute path the else branch runs and clear() empties that
                // list.
                java.util.List<AppEntry> list = allApps.appList;
                final CollatorComparator lexicographicComparator = LauncherUtils.appNameComparator;

                long startTime = System.currentTimeMillis();
                if (list == null)
                {
                    list = new java.util.ArrayList<>();
                }
                else
                {
                    list.clear();
                }

                final PackageManager packageManager = context.getPackageManager();
                final Intent allAppsIntent = new Intent(android.content.Intent.ACTION_MAIN, null);
                allAppsIntent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
                // Querying ACTION_MAIN with CATEGORY_LAUNCHER returns one ResolveInfo per
                // launchable activity. An app with two launcher activities therefore yields two
                // entries, each with its own activity name.
                final List<ResolveInfo> shownApps = packageManager.queryIntentActivities(allAppsIntent, 0);

                final AppDatabase h = new AppDatabase(context);
                h.open();
                // Reads the hidden set once per run and closes the helper before the loop. The
                // loop matches activityName + "##" + packageName, so stored keys must use that
                // form to hide anything.
                final HashSet<String> hiddenApps = h.getHiddenKeys();
                h.close();
                for (final android.content.pm.ResolveInfo appInfo : shownApps)
                {
                    try
                    {
                        final String packageNameString = appInfo.activityInfo.packageName;
                        final String activityNameString = appInfo.activityInfo.name;
                        String labelString = appInfo.activityInfo.loadLabel(packageManager).toString();
                        if (labelString.isEmpty())
                        {
                            // Apps without a label sort last.
                            labelString = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                        }
                        final AppEntry entry = new AppEntry();
                        entry.label = labelString;
                        entry.packageName = packageNameString;
                        entry.activityName = activityNameString;
                        String k = entry.getKey();
                        // The icon goes into pendingIcons under entry.getKey() before the hidden
                        // check. Hidden apps therefore still get an icon cached even though they
                        // are left out of the list. This call uses MyApplication.context, not the
                        // fragment's context.
                        LauncherLState.pendingIcons.put(k, LauncherUtils.loadAppIcon(MyApplication.context, activityNameString, packageNameString, packageManager, appInfo));
                        // A null set from getHiddenKeys hides nothing. For example, with key
                        // "Main##a.b", an activity named Main in package a.b is skipped.
                        if (hiddenApps != null && hiddenApps.contains(activityNameString + "##" + packageNameString))
                        {
                            continue;
                        }
                        list.add(entry);
                    }
                    catch (final Exception e)
                    {
                        // Ignore all exceptions from invalid apps.
                    }
                }
                // Sorts with the shared appNameComparator. The side index built in updateViews
                // relies on this order, since each letter's first position is where its section
                // starts.
                Collections.sort(list, LauncherUtils.appNameComparator);
                long elapsedTime = System.currentTimeMillis() - startTime;
                // Logs the scan time in milliseconds under the tag AllAppsLoadingTime. The
                // hidden-apps branch writes to the same tag, so the two cannot be told apart in
                // the log.
                Log.d("AllAppsLoadingTime", elapsedTime+"");
                break;
            }

            // HIDDEN APPS
            case BackgroundTaskMode.HIDDEN_APPS_FRAGMENT_LOADING:
            {
                // Unlike mode 1, every launcher activity stays in the list. The hidden set only
                // marks entries through checked, and updateViews later shows only the checked
                // ones.
                final HiddenAppsFragment hiddenApps = (HiddenAppsFragment) this.taskData;
                final Context context = hiddenApps.context;
                java.util.ArrayList<AppEntry> appList = hiddenApps.appItems;
                final CollatorComparator lexicographicComparator = LauncherUtils.appNameComparator;
                long startTime = System.currentTimeMillis();
                if (appList == null)
                {
                    // onPreExecute replaced appItems with a new empty list just before, so the
                    // else branch normally runs.
                    appList = new java.util.ArrayList<>();
                }
                else
                {
                    appList.clear();
                }

                final PackageManager packageManager = context.getPackageManager();
                final Intent allAppsIntent = new Intent(android.content.Intent.ACTION_MAIN, null);
                allAppsIntent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
                final List<ResolveInfo> shownApps = packageManager.queryIntentActivities(allAppsIntent, 0);

                final AppDatabase h = new AppDatabase(context);
                h.open();
                final HashSet<String> hiddenAppList = h.getHiddenKeys();
                h.close();
                for (final android.content.pm.ResolveInfo appInfo : shownApps)
                {
                    try
                    {
                        final String packageNameString = appInfo.activityInfo.packageName;
                        final String activityNameString = appInfo.activityInfo.name;
                        String labelString = appInfo.activityInfo.loadLabel(packageManager).toString();
                        if (labelString.isEmpty())
                        {
                            // Apps without a label sort last.
                            labelString = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                        }
                        final AppEntry entry = new AppEntry();
                        entry.label = labelString;
                        entry.packageName = packageNameString;
                        entry.activityName = activityNameString;
                        // Stores the icon on the entry itself, loaded with the fragment's context,
                        // instead of putting it into LauncherLState.pendingIcons as mode 1 does.
                        entry.icon = LauncherUtils.loadAppIcon(context, activityNameString, packageNameString, packageManager, appInfo);

                        if (hiddenAppList != null && hiddenAppList.contains(activityNameString + "##" + packageNameString))
                        {
                            // checked is set both ways, so an entry never keeps a flag from an
                            // earlier state.
                            entry.checked = true;
                        }
                        else
                        {
                            entry.checked = false;
                        }
                        appList.add(entry);
                    }
                    catch (final Exception e)
                    {
                        // Ignore all exceptions from invalid apps.
                    }
                }
                // Sorts by the same comparator as mode 1, which fixes the order of the hidden-apps
                // grid.
                Collections.sort(appList, LauncherUtils.appNameComparator);
                long elapsedTime = System.currentTimeMillis() - startTime;
                Log.d("AllAppsLoadingTime", elapsedTime+"");
                break;
            }

            // LOCKED APPS
            case BackgroundTaskMode.LOCKED_APPS_FRAGMENT_LOADING:
            {
                // Scans the same launcher activities, but against the locked keys. Locked apps
                // stay in the list and are flagged through entry.hidden rather than removed.
                final LockedAppsFragment lockedApps = (LockedAppsFragment) this.taskData;
                final Context context = lockedApps.context;
                java.util.ArrayList<AppEntry> appList = lockedApps.appList;
                final CollatorComparator lexicographicComparator = LauncherUtils.appNameComparator;
                System.currentTimeMillis();
                if (appList == null)
                {
                    appList = new java.util.ArrayList<>();
                }
                else
                {
                    appList.clear();
                }

                final PackageManager packageManager = context.getPackageManager();
                final Intent allAppsIntent = new Intent(android.content.Intent.ACTION_MAIN, null);
                allAppsIntent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
                final List<ResolveInfo> shownApps = packageManager.queryIntentActivities(allAppsIntent, 0);

                final AppDatabase h = new AppDatabase(context);
                h.open();
                // Reads the locked set, not the hidden set. A null result leaves every entry with
                // hidden set to false.
                final HashSet<String> lockedAppList = h.getLockedKeys();
                h.close();

                for (final android.content.pm.ResolveInfo appInfo : shownApps)
                {
                    try
                    {
                        final String packageNameString = appInfo.activityInfo.packageName;
                        final String activityNameString = appInfo.activityInfo.name;
                        String labelString = appInfo.activityInfo.loadLabel(packageManager).toString();
                        if (labelString.isEmpty())
                        {
                            // Apps without a label sort last.
                            labelString = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                        }
                        final AppEntry entry = new AppEntry();
                        entry.label = labelString;
                        entry.packageName = packageNameString;
                        entry.activityName = activityNameString;
                        entry.icon = LauncherUtils.loadAppIcon(context, activityNameString, packageNameString, packageManager, appInfo);

                        if (lockedAppList != null && lockedAppList.contains(activityNameString + "##" + packageNameString))
                        {
                            entry.hidden = true;
                        }
                        else
                        {
                            entry.hidden = false;
                        }
                        appList.add(entry);
                    }
                    catch (final Exception e)
                    {
                        // Ignore all exceptions from invalid apps.
                    }
                }
                // This branch logs no elapsed time, unlike modes 1 and 2.
                Collections.sort(appList, LauncherUtils.appNameComparator);
                break;
            }

            // THEME PAGE 3
            case BackgroundTaskMode.THEME_PAGE_3_LOADING:
            {
                // Page modes try the saved list first. AppLoader runs only when the database
                // returns null or an empty list. The result goes into the static
                // LauncherLState.appList, which every page mode writes. The task keeps its own
                // reference to it for its updateViews step.
                final ThemePage3 themePage3 = (ThemePage3) this.taskData;
                AppDatabase h = new AppDatabase(themePage3.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    // The list from AppLoader is not written back to AppDatabase here. The next
                    // page task that finds an empty database runs AppLoader again, unless
                    // something else saves a list in between.
                    List appList = new AppLoader().load(themePage3.context, themePage3.host);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // MUSIC PAGE BUILDER
            case BackgroundTaskMode.MUSIC_PAGE_BUILDER_LOADING:
            {
                // Loads in the same way as mode 6, passing the builder's listener to AppLoader.
                // Mode 20 below uses the identical load.
                final MusicPageBuilder builderNew = (MusicPageBuilder) this.taskData;
                AppDatabase h = new AppDatabase(builderNew.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(builderNew.context, builderNew.listener);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING:
            {
                // Modes 8, 11, 12 and 13 all load the same way from a ThemePage, passing its
                // appSettings to AppLoader. They differ only in which addAppIconsDesign method
                // updateViews calls.
                final ThemePage themePageFirst = (ThemePage) this.taskData;
                AppDatabase h = new AppDatabase(themePageFirst.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(themePageFirst.context, themePageFirst.appSettings);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING:
            {
                // Modes 9, 10 and 15 load the same way from a ThemePage2 and its listener.
                // updateViews then calls addAppIcons, addAppIconsSimple or addSlideItems.
                final ThemePage2 themePageOuter2 = (ThemePage2) this.taskData;
                AppDatabase h = new AppDatabase(themePageOuter2.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(themePageOuter2.context, themePageOuter2.listener);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING2:
            {
                // Identical load to the case above. Only the updateViews step tells mode 10 apart
                // from mode 9.
                final ThemePage2 themePageOuter2 = (ThemePage2) this.taskData;
                AppDatabase h = new AppDatabase(themePageOuter2.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(themePageOuter2.context, themePageOuter2.listener);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING2:
            {
                // Mode 11 uses the same ThemePage load as mode 8.
                final ThemePage themePageOuter = (ThemePage) this.taskData;
                AppDatabase h = new AppDatabase(themePageOuter.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(themePageOuter.context, themePageOuter.appSettings);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING3:
            {
                // Mode 12 repeats the ThemePage load, with appSettings passed to AppLoader.
                final ThemePage firstPage = (ThemePage) this.taskData;
                AppDatabase h = new AppDatabase(firstPage.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(firstPage.context, firstPage.appSettings);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING4:
            {
                // Mode 13 repeats the ThemePage load for addAppIconsDesign3.
                final ThemePage firstPage = (ThemePage) this.taskData;
                AppDatabase h = new AppDatabase(firstPage.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(firstPage.context, firstPage.appSettings);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING:
            {
                // Modes 14, 16, 17, 21, 22 and 28 all load from an AppDrawerPage and pass its
                // callback to AppLoader.
                final AppDrawerPage secondPage = (AppDrawerPage) this.taskData;
                AppDatabase h = new AppDatabase(secondPage.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(secondPage.context, secondPage.callback);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING3:
            {
                // Mode 15 repeats the ThemePage2 load for addSlideItems.
                final ThemePage2 outer2 = (ThemePage2) this.taskData;
                AppDatabase h = new AppDatabase(outer2.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(outer2.context, outer2.listener);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING2:
            {
                // Mode 16 repeats the AppDrawerPage load for buildBottomRow.
                final AppDrawerPage builder = (AppDrawerPage) this.taskData;
                AppDatabase h = new AppDatabase(builder.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(builder.context, builder.callback);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING3:
            {
                // Mode 17 repeats the AppDrawerPage load for addGridTwo.
                final AppDrawerPage page = (AppDrawerPage) this.taskData;
                AppDatabase h = new AppDatabase(page.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(page.context, page.callback);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING4:
            {

                // Mode 21 repeats the AppDrawerPage load for addAppRows.
                final AppDrawerPage page = (AppDrawerPage) this.taskData;
                AppDatabase h = new AppDatabase(page.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(page.context, page.callback);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // MUSIC THEME PAGE
            case BackgroundTaskMode.MUSIC_THEME_PAGE_LOADING:
            {
                // Modes 18 and 19 load from a MusicThemePage and pass its preferences to AppLoader
                // as the second argument.
                final MusicThemePage outer = (MusicThemePage) this.taskData;
                AppDatabase h = new AppDatabase(outer.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(outer.context, outer.preferences);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // MUSIC THEME PAGE
            case BackgroundTaskMode.MUSIC_THEME_PAGE_LOADING2:
            {
                // Mode 19 uses the same load as mode 18 and differs only in populateSongGridB.
                final MusicThemePage outer = (MusicThemePage) this.taskData;
                AppDatabase h = new AppDatabase(outer.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(outer.context, outer.preferences);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // MUSIC PAGE BUILDER
            case BackgroundTaskMode.MUSIC_PAGE_BUILDER_LOADING2:
            {
                // Mode 20 repeats the MusicPageBuilder load from mode 7, using the builder's
                // listener.
                final MusicPageBuilder builder = (MusicPageBuilder) this.taskData;
                AppDatabase h = new AppDatabase(builder.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(builder.context, builder.listener);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING5:
            {
                // Mode 22 has no typed constructor, so it reaches this case only through the base
                // constructor with an AppDrawerPage.
                final AppDrawerPage builder = (AppDrawerPage) this.taskData;

                AppDatabase h = new AppDatabase(builder.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(builder.context, builder.callback);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING6:
            {
                // Mode 28 also has no typed constructor and relies on the base constructor with an
                // AppDrawerPage.
                final AppDrawerPage page = (AppDrawerPage) this.taskData;
                AppDatabase h = new AppDatabase(page.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(page.context, page.callback);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE 3
            case BackgroundTaskMode.THEME_PAGE_3_LOADING2:
            {
                // Mode 23 repeats the ThemePage3 load from mode 6, passing the page's host to
                // AppLoader.
                final ThemePage3 parent = (ThemePage3) this.taskData;
                AppDatabase h = new AppDatabase(parent.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(parent.context, parent.host);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING:
            {
                // Modes 24 to 27 and the default branch load from a ThemePageView and pass its
                // callbacks to AppLoader.
                final ThemePageView outer = (ThemePageView) this.taskData;
                AppDatabase h = new AppDatabase(outer.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(outer.context, outer.callbacks);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING2:
            {
                // Mode 25 repeats the ThemePageView load for populateSideGrid.
                final ThemePageView warmUp = (ThemePageView) this.taskData;
                AppDatabase h = new AppDatabase(warmUp.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(warmUp.context, warmUp.callbacks);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING3:
            {
                // Mode 26 repeats the ThemePageView load for populateBottomIconBar.
                final ThemePageView launcherLState = (ThemePageView) this.taskData;
                AppDatabase h = new AppDatabase(launcherLState.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(launcherLState.context, launcherLState.callbacks);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING4:
            {
                // Mode 27 repeats the ThemePageView load for populateRightColumn.
                final ThemePageView view = (ThemePageView) this.taskData;
                AppDatabase h = new AppDatabase(view.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(view.context, view.callbacks);
                    LauncherLState.appList = appList;
                }
                break;
            }

            // THEME PAGE VIEW
            default:
            {
                // The default branch covers mode 29 and every number without a case, including 0,
                // and casts taskData to ThemePageView.
                final ThemePageView fragment = (ThemePageView) this.taskData;
                AppDatabase h = new AppDatabase(fragment.context);
                h.open();
                LauncherLState.appList = h.loadAppList();
                h.close();
                if (LauncherLState.appList == null || (LauncherLState.appList != null && LauncherLState.appList.size() <= 0))
                {
                    List appList = new AppLoader().load(fragment.context, fragment.callbacks);
                    LauncherLState.appList = appList;
                }
                break;
            }
        }
    }

    /**
     * Main-thread step for every mode except 0, 4 and 5. Page modes hand the list their own
     * loadData step produced to a page method. The list is null only if AppLoader returned null.
     */
    public final void updateViews()
    {
        switch (this.taskType)
        {
            // ALL APPS
            case BackgroundTaskMode.LAUNCHER_FRAGMENT_LOADING:
            {
                // allApps.appList is the list onPreExecute created and loadData filled and sorted.
                final AllAppsFragment allApps = (AllAppsFragment) this.taskData;
                // Repeats the black system bar colors already set in onPreExecute, now after the
                // load.
                LauncherUtils.setSystemBarColors(allApps.activity, "000000", "000000");
                // Set layout
                AppListAdapter adapter;
                // The saved list type decides the column count: GRID_TYPE gives 4 columns and
                // LIST_TYPE gives 1. Any other value matches neither branch, so no layout manager
                // or adapter is set here. The adapter is also stored on allApps.adapter.
                if(allApps.preferences.getSelectedAppListType().equals("GRID_TYPE")) {
                    allApps.gridLayoutManager = new WrapContentGridLayoutManager(4);
                    allApps.gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    allApps.appRecyclerView.setLayoutManager(allApps.gridLayoutManager);
                    adapter = allApps.adapter = new AppListAdapter(allApps.context, allApps.activity, allApps.appList, AllAppsFragment.screenWidth, "GRID_TYPE", allApps.iconSettings, allApps.launcher);

                    allApps.appRecyclerView.setAdapter(adapter);
                } else if(allApps.preferences.getSelectedAppListType().equals("LIST_TYPE")) {
                    allApps.gridLayoutManager = new WrapContentGridLayoutManager(1);
                    allApps.gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    allApps.appRecyclerView.setLayoutManager(allApps.gridLayoutManager);

                    adapter = allApps.adapter = new AppListAdapter(allApps.context, allApps.activity, allApps.appList, AllAppsFragment.screenWidth, "LIST_TYPE", allApps.iconSettings, allApps.launcher);

                    allApps.appRecyclerView.setAdapter(adapter);
                }
                // Hides the floating section label, if the fragment has one, while the index is
                // rebuilt.
                if (allApps.sectionLabel != null)
                {
                    allApps.sectionLabel.setVisibility(View.INVISIBLE);
                }

                // Set side index
                final Pattern numberPattern = Pattern.compile("[0-9]");
                // Both collections are created fresh on every run, so sections from an earlier
                // load do not carry over.
                allApps.sectionKeys = new LinkedHashSet<>();
                allApps.sectionItems = new LinkedList<>();
                int sectionCounter = 0;
                String letterPosition;
                if (allApps.appList != null)
                {
                    for (int i = 0; i < allApps.appList.size(); i++)
                    {
                        AppEntry s = (AppEntry) allApps.appList.get(i);
                        if (!s.label.isEmpty())
                        {
                            // The section key is the first character in upper case. For example,
                            // with sorted labels 3D Maps, Alarm, apps and Browser, 3 becomes # at
                            // index 0, A starts at index 1, apps also maps to A and adds nothing,
                            // and B starts at index 3.
                            letterPosition = (s.label.substring(0, 1)).toUpperCase();
                        }
                        else
                        {
                            // An empty label gets the key ".", which also keeps substring(0, 1)
                            // from being called on an empty string, where it would throw.
                            letterPosition = ".";
                        }
                        // If the current letter is a number, switch it to #
                        if (numberPattern.matcher(letterPosition).matches())
                        {
                            // matches() must cover the whole one-character key, so only the ASCII
                            // digits 0 to 9 fold into the single # section.
                            letterPosition = "#";
                        }
                        // Add each letter seen for the first time to the index.
                        if (allApps.sectionKeys.add(letterPosition))
                        {
                            final HashMap<String, Object> sectionItem = new HashMap<>();
                            // Records the list position of the first app in this section. Because
                            // the list is sorted, that is where the section starts.
                            sectionItem.put("ALPHABET_SECTION_INDEX", i);
                            sectionItem.put("SECTION_ALPHABET", letterPosition);
                            // sectionCounter always equals the current size, so add(index, item)
                            // appends sections in the order they first appear.
                            allApps.sectionItems.add(sectionCounter++, sectionItem);
                        }
                    }
                }

                // Clears the old letters before adding new ones, so a second run does not
                // duplicate the index.
                allApps.sideIndexLayout.removeAllViews();

                for (int i = 0 ; i < allApps.sectionItems.size(); i++)
                {
                    TextView indexTextView = new TextView(allApps.context);
                    indexTextView.setText(String.valueOf(((HashMap<?, ?>) allApps.sectionItems.get(i)).get("SECTION_ALPHABET")));
                    indexTextView.setGravity(Gravity.CENTER);
                    LauncherUtils.styleTextView(indexTextView, 11, allApps.iconShape, AllAppsFragment.fontColorHex, AllAppsFragment.typeface, Typeface.NORMAL);
                    // setTextColor runs after styleTextView, so the index letters end up white
                    // whatever color styleTextView applied.
                    indexTextView.setTextColor(Color.parseColor("#FFFFFF"));

                    indexTextView.setClickable(false);
                    // Every letter gets weight 1.0, so the letters split the side index layout's
                    // length evenly, whatever their count.
                    indexTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                    allApps.sideIndexLayout.addView(indexTextView);
                }
                // The touch listener receives the fragment, so it can read the sectionItems built
                // above.
                allApps.sideIndexLayout.setOnTouchListener(new SideIndexTouchListener(allApps, 1));
                break;
            }

            // HIDDEN APPS
            case BackgroundTaskMode.HIDDEN_APPS_FRAGMENT_LOADING:
            {
                final HiddenAppsFragment hiddenApps = (HiddenAppsFragment) this.taskData;
                // Hides the loading view before the list is shown or the empty text appears.
                hiddenApps.loadingView.setVisibility(View.GONE);

                List<AppEntry> currentAppList = new ArrayList<>();
                // Keeps only entries that loadData marked as checked, that is, those whose key is
                // in the hidden set.
                for(int i=0; i<hiddenApps.appItems.size(); i++) {
                    if(hiddenApps.appItems.get(i).checked) {
                        currentAppList.add(hiddenApps.appItems.get(i));
                    }
                }
                // With no hidden apps, the grid is hidden and the empty text shown. The else
                // branch only shows the grid and leaves emptyText as it is.
                if(currentAppList.size() == 0) {
                    hiddenApps.hiddenAppsList.setVisibility(View.GONE);
                    hiddenApps.emptyText.setVisibility(View.VISIBLE);
                } else {
                    hiddenApps.hiddenAppsList.setVisibility(View.VISIBLE);
                }

                // The adapter goes into a static field of HiddenAppsFragment, so the latest run
                // replaces the one any earlier run stored there.
                HiddenAppsFragment.gridAdapter = new HideAppGridAdapter(hiddenApps.context, hiddenApps.activity, currentAppList, hiddenApps.screenWidth, hiddenApps.typeface, hiddenApps.iconSize, hiddenApps.fontStyle, hiddenApps.textColor, hiddenApps.backgroundColor, hiddenApps.iconConfig);
                // Lays the hidden apps out in a vertical grid of 4 columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(hiddenApps.context, 4);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                hiddenApps.hiddenAppsList.setLayoutManager(gridLayoutManager);
                hiddenApps.hiddenAppsList.setAdapter(HiddenAppsFragment.gridAdapter);
                break;
            }

            // LOCKED APPS
            case BackgroundTaskMode.LOCKED_APPS_FRAGMENT_LOADING:
            {
                final LockedAppsFragment lockedApps = (LockedAppsFragment) this.taskData;

                // Passes the full list, locked and unlocked, to the adapter from app.applist,
                // which is a different class from the launcher's AppListAdapter used in mode 1.
                app.applist.AppListAdapter overlay = new app.applist.AppListAdapter(lockedApps.context, lockedApps.activity, lockedApps.appList, lockedApps.screenWidth, lockedApps.shapeWidth, lockedApps.shapeHeight, lockedApps.shapeNumber, lockedApps.accentColorHex, lockedApps.imageWidth, lockedApps.imageHeight, lockedApps.themeColor, lockedApps.typeface, lockedApps.textColorHex);
                lockedApps.recyclerView.setAdapter(overlay);
                // Check the theme's list divider and the custom divider drawable
                final Context context = lockedApps.context;
                new Rect();
                // Reads listDivider from the context's theme. A missing attribute only logs the
                // warning below, and the TypedArray is recycled after the read.
                final TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                final Drawable drawable = array.getDrawable(0);
                if (drawable == null)
                {
                    Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this " +
                            "DividerItemDecoration. Please set that attribute all call setDrawable()");
                }
                array.recycle();

                // If the custom divider resource resolves to null, an IllegalArgumentException is
                // thrown here, on the main thread, from onPostExecute.
                if (ContextCompat.getDrawable(lockedApps.context, R.drawable.custom_divider) == null) {
                    throw new IllegalArgumentException("Drawable cannot be null.");
                }

                break;
            }

            // THEME PAGE 3
            case BackgroundTaskMode.THEME_PAGE_3_LOADING:
            {
                ThemePage3 root = (ThemePage3) this.taskData;

                // Modes 6 and 23 share ThemePage3 but call buildFirstIcons and buildSecondIcons.
                // Each gets the list captured by its own task.
                root.buildFirstIcons(this.loadedAppList);
                break;
            }

            // MUSIC PAGE BUILDER
            case BackgroundTaskMode.MUSIC_PAGE_BUILDER_LOADING:
            {
                MusicPageBuilder page = (MusicPageBuilder) this.taskData;
                // The list may have come from the database or from AppLoader; this step cannot
                // tell which.
                page.addTopItems(this.loadedAppList);
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING:
            {
                ThemePage page = (ThemePage) this.taskData;
                // Mode 8 ends by passing its list to the design-0 icon builder.
                page.addAppIconsDesign0(this.loadedAppList);
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING:
            {
                ThemePage2 outer2 = (ThemePage2) this.taskData;
                // Mode 9 ends by passing its list to ThemePage2.addAppIcons.
                outer2.addAppIcons(this.loadedAppList);
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING2:
            {
                ThemePage2 outer2 = (ThemePage2) this.taskData;
                // Mode 10 ends by passing its list to addAppIconsSimple.
                outer2.addAppIconsSimple(this.loadedAppList);
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING2:
            {
                ThemePage page = (ThemePage) this.taskData;
                // Mode 11 ends by passing its list to the design-1 icon builder.
                page.addAppIconsDesign1(this.loadedAppList);
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING3:
            {
                ThemePage page = (ThemePage) this.taskData;
                // Mode 12 ends by passing its list to the design-2 icon builder.
                page.addAppIconsDesign2(this.loadedAppList);
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING4:
            {
                ThemePage page = (ThemePage) this.taskData;
                // Mode 13 ends by passing its list to the design-3 icon builder.
                page.addAppIconsDesign3(this.loadedAppList);
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING:
            {
                AppDrawerPage page = (AppDrawerPage) this.taskData;
                // Mode 14 ends by building the drawer's side strip from its list.
                page.buildSideStrip(this.loadedAppList);
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING3:
            {
                ThemePage2 outer2 = (ThemePage2) this.taskData;
                // Mode 15 ends by passing its list to addSlideItems.
                outer2.addSlideItems(this.loadedAppList);
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING2:
            {
                AppDrawerPage builder = (AppDrawerPage) this.taskData;
                // Mode 16 ends by building the drawer's bottom row from its list.
                builder.buildBottomRow(this.loadedAppList);
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING3:
            {
                AppDrawerPage page = (AppDrawerPage) this.taskData;
                // Mode 17 ends by filling the second drawer grid.
                page.addGridTwo(this.loadedAppList);
                break;
            }

            // MUSIC THEME PAGE
            case BackgroundTaskMode.MUSIC_THEME_PAGE_LOADING:
            {
                MusicThemePage outer = (MusicThemePage) this.taskData;
                // Mode 18 ends by filling song grid A from the captured list.
                outer.populateSongGridA(this.loadedAppList);
                break;
            }

            // MUSIC THEME PAGE
            case BackgroundTaskMode.MUSIC_THEME_PAGE_LOADING2:
            {
                MusicThemePage outer = (MusicThemePage) this.taskData;
                // Mode 19 ends by filling song grid B from the captured list.
                outer.populateSongGridB(this.loadedAppList);
                break;
            }

            // MUSIC PAGE BUILDER
            case BackgroundTaskMode.MUSIC_PAGE_BUILDER_LOADING2:
            {
                MusicPageBuilder builder = (MusicPageBuilder) this.taskData;
                // Mode 20 ends by adding the builder's bottom items.
                builder.addBottomItems(this.loadedAppList);
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING4:
            {

                AppDrawerPage page = (AppDrawerPage) this.taskData;
                // Mode 21 ends by passing its list to addAppRows.
                page.addAppRows(this.loadedAppList);
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING5:
            {
                AppDrawerPage page = (AppDrawerPage) this.taskData;
                // Mode 22 ends by filling the first drawer grid.
                page.addGridOne(this.loadedAppList);
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING6:
            {
                AppDrawerPage page = (AppDrawerPage) this.taskData;
                // Mode 28 ends by passing its list to populateFirst.
                page.populateFirst(this.loadedAppList);
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING3:
            {
                ThemePageView launcherLState = (ThemePageView) this.taskData;
                // Mode 26 ends by filling the bottom icon bar.
                launcherLState.populateBottomIconBar(this.loadedAppList);
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING4:
            {
                ThemePageView view = (ThemePageView) this.taskData;
                // Mode 27 ends by filling the right column.
                view.populateRightColumn(this.loadedAppList);
                break;
            }

            // THEME PAGE 3
            case BackgroundTaskMode.THEME_PAGE_3_LOADING2:
            {
                ThemePage3 parent = (ThemePage3) this.taskData;
                // Mode 23 ends by building the second icon set.
                parent.buildSecondIcons(this.loadedAppList);
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING:
            {
                ThemePageView outer = (ThemePageView) this.taskData;
                // Mode 24 ends by filling the top grid.
                outer.populateTopGrid(this.loadedAppList);
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING2:
            {
                ThemePageView warmUp = (ThemePageView) this.taskData;
                // Mode 25 ends by filling the side grid.
                warmUp.populateSideGrid(this.loadedAppList);
                break;
            }

            // THEME PAGE VIEW
            default:
            {
                ThemePageView fragment = (ThemePageView) this.taskData;
                // The default branch handles mode 29 and every unlisted number, including 0, by
                // calling populateRow1.
                fragment.populateRow1(this.loadedAppList);
                break;
            }
        }
    }

    /**
     * Only onPostExecute calls this, on the main thread, for modes 4 and 5, so its default branch
     * is the wallpaper mode.
     */
    public final void showResult(final Void result)
    {
        switch (this.taskType)
        {
            // THEME ACTIVITY
            case BackgroundTaskMode.THEME_ACTIVITY_LOADING:
            {
                // Forwards the null result to AsyncTask's own onPostExecute before building the
                // view.
                super.onPostExecute(result);
                ThemeFragment2 e = (ThemeFragment2) this.taskData;
                // Creates a new RecyclerView and appends it to rootLayout on every run, so running
                // the theme task twice on one fragment adds a second grid.
                RecyclerView recyclerView = new RecyclerView(e.context, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                // The margins use integer arithmetic. With margin 20 the result is left 50, top
                // 20, right 30 and bottom 0; with margin 7, left is 35/2 = 17 and right is 21/2 =
                // 10.
                params.setMargins(e.margin * 5/2,e.margin,e.margin * 3/2,0);
                recyclerView.setLayoutParams(params);
                recyclerView.setBackgroundColor(Color.TRANSPARENT);
                e.rootLayout.addView(recyclerView);

                // Shows the themes in 2 columns inside the weighted, full-size layout.
                recyclerView.setLayoutManager(new GridLayoutManager(e.context, 2));
                // e.themes is the list runBackground assigned. If an earlier step there threw
                // before that assignment, the adapter gets whatever themes held before.
                ThemeAdapter adapter = new ThemeAdapter(e.context, e.activity, e.themes, e.screenWidth, e.screenHeight, e.textColor, e.typeface, e.primaryTextColor, e.iconColor, e.settings);
                recyclerView.setAdapter(adapter);
                break;
            }

            // WALLPAPER PICKER
            default:
            {
                super.onPostExecute(result);
                WallpaperPickerFragment d = (WallpaperPickerFragment) this.taskData;
                // Removes the progress layout that onPreExecute placed in the overlay, while
                // keeping the overlay visible for the message.
                d.overlay.removeAllViews();
                d.overlay.setVisibility(View.VISIBLE);
                // Rebuilds the apply button's content with the applied label in place of its
                // earlier state.
                d.applyButton.removeAllViews();
                d.addWallpaperOption(d.unit, d.context, d.typeface, d.context.getResources().getString(R.string.applied));

                // Shows the wallpaper-applied message in the overlay that the progress layout used
                // to occupy.
                d.overlay.addView(WallpaperPickerFragment.buildMessageDialog(d, d.context.getResources().getString(R.string.wallpaper_applied)));

                break;
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground starts, so fields set here are in place before
     * loadData reads them.
     */
    @Override
    public final void onPreExecute()
    {
        switch (this.taskType)
        {
            // ALL APPS
            case BackgroundTaskMode.LAUNCHER_FRAGMENT_LOADING:
            {
                final AllAppsFragment allApps = (AllAppsFragment) this.taskData;
                // Gives the fragment a new empty list, which loadData then fills in place and
                // updateViews reads.
                allApps.appList = new ArrayList<>();
                LauncherUtils.setSystemBarColors(allApps.activity, "000000", "000000");
                break;
            }

            // HIDDEN APPS
            case BackgroundTaskMode.HIDDEN_APPS_FRAGMENT_LOADING:
            {
                final HiddenAppsFragment hiddenApps = (HiddenAppsFragment) this.taskData;
                // Gives the fragment a new empty appItems list, which loadData then fills in place
                // and updateViews filters.
                hiddenApps.appItems = new ArrayList<>();
                break;
            }

            // LOCKED APPS
            case BackgroundTaskMode.LOCKED_APPS_FRAGMENT_LOADING:
            {
                final LockedAppsFragment lockedApps = (LockedAppsFragment) this.taskData;
                // Gives the fragment a new empty appList, which loadData fills and the locked-apps
                // adapter later receives.
                lockedApps.appList = new ArrayList<>();
                break;
            }

            // THEME ACTIVITY
            case BackgroundTaskMode.THEME_ACTIVITY_LOADING:
            {
                super.onPreExecute();
                break;
            }

            // WALLPAPER PICKER
            case BackgroundTaskMode.WALLPAPER_PICKER_FRAGMENT_LOADING:
            {
                super.onPreExecute();
                WallpaperPickerFragment d = (WallpaperPickerFragment) this.taskData;
                // Clears the overlay and shows it, then marks it as shown before adding the
                // progress card.
                d.overlay.removeAllViews();
                d.overlay.setVisibility(View.VISIBLE);

                d.isOverlayShown = true;
                // Sets both system bars to the same color string while the wallpaper is being
                // applied.
                LauncherUtils.setSystemBarColors(d.activity, "D9000000", "D9000000");
                //Create a layout
                RelativeLayout layout = new RelativeLayout(d.context);
                int elementSize = d.screenWidth / 40;
                int layoutWidth = d.screenWidth - (elementSize * 4);
                // The card is sized from the screen width. For a width of 1080, elementSize is 27,
                // layoutWidth is 1080 - 108 = 972, and layoutHeight is 486 + 194 = 680.
                int layoutHeight = layoutWidth / 2 + layoutWidth / 5;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layout.setLayoutParams(params);
                layout.setClickable(true);
                layout.setBackgroundColor(Color.parseColor("#" + d.backgroundColor));
                // Gives the card rounded corners of unit / 5 and a white second color, drawn over
                // the flat color set just above.
                LauncherUtils.setRoundedBackground(layout, d.backgroundColor, "ffffff", d.unit / 5, 0);

                // Add a progress bar
                ProgressBar progress = new ProgressBar(d.context);
                // The spinner is a sixth of the screen width, 180 for a width of 1080.
                int size = d.screenWidth / 6;
                RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(size, size);
                progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Tints the indeterminate spinner with the fragment's text color using the
                // MULTIPLY blend mode.
                progress.getIndeterminateDrawable().setColorFilter(DrawingUtils.parseColorAppend(new StringBuilder("#"), d.textColor), PorterDuff.Mode.MULTIPLY);
                progress.setLayoutParams(progressParams);
                // Moves the spinner up by a twelfth of the screen width, 90 for a width of 1080.
                // The text below moves down by the same amount plus one unit, so the two do not
                // overlap in the center.
                progress.setY(-d.screenWidth / 12);
                layout.addView(progress);
                // Add text to show applying wallpaper
                TextView textView = new TextView(d.context);
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(imageParams);
                DrawingUtils.setTextFromResource(d.context, R.string.applying_wallpaper, textView);
                // Styles the applying text in bold, using the fragment's text size, color and
                // typeface.
                LauncherUtils.styleTextView(textView, 16, d.textSize, d.textColor, d.typeface, Typeface.BOLD);

                textView.setGravity(Gravity.CENTER);
                textView.setY(d.screenWidth / 12 + d.unit);

                layout.addView(textView);
                d.overlay.addView(layout);
                break;
            }

            // THEME PAGE 3
            case BackgroundTaskMode.THEME_PAGE_3_LOADING:
            {
                // The page modes need no main-thread preparation. They are listed so that they do
                // not reach the default branch.
                break;
            }

            // MUSIC PAGE BUILDER
            case BackgroundTaskMode.MUSIC_PAGE_BUILDER_LOADING:
            {
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING:
            {
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING:
            {
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING2:
            {
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING2:
            {
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING3:
            {
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING4:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING:
            {
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING3:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING2:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING3:
            {
                break;
            }

            // MUSIC THEME PAGE
            case BackgroundTaskMode.MUSIC_THEME_PAGE_LOADING:
            {
                break;
            }

            // MUSIC THEME PAGE
            case BackgroundTaskMode.MUSIC_THEME_PAGE_LOADING2:
            {
                break;
            }

            // MUSIC PAGE BUILDER
            case BackgroundTaskMode.MUSIC_PAGE_BUILDER_LOADING2:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING4:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING5:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING6:
            {
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING3:
            {
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING4:
            {
                break;
            }

            // THEME PAGE 3
            case BackgroundTaskMode.THEME_PAGE_3_LOADING2:
            {
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING:
            {
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING2:
            {
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING5:
            {
                break;
            }

            // Only mode 0 and numbers outside the mode table reach this branch, since every other
            // mode has its own case above.
            default:
                super.onPreExecute();
                break;
        }
    }

    /**
     * The page modes are listed with empty bodies. Modes 0 to 5 and any other number reach the
     * default branch, which hands the values to AsyncTask's own onProgressUpdate.
     */
    @Override
    public final void onProgressUpdate(Object[] values) {
        switch (this.taskType)
        {
            // THEME PAGE 3
            case BackgroundTaskMode.THEME_PAGE_3_LOADING:
            {
                break;
            }

            // MUSIC PAGE BUILDER
            case BackgroundTaskMode.MUSIC_PAGE_BUILDER_LOADING:
            {
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING:
            {
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING:
            {
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING2:
            {
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING2:
            {
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING3:
            {
                break;
            }

            // THEME PAGE
            case BackgroundTaskMode.THEME_PAGE_LOADING4:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING:
            {
                break;
            }

            // THEME PAGE 2
            case BackgroundTaskMode.THEME_PAGE_2_LOADING3:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING2:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING3:
            {
                break;
            }

            // MUSIC THEME PAGE
            case BackgroundTaskMode.MUSIC_THEME_PAGE_LOADING:
            {
                break;
            }

            // MUSIC THEME PAGE
            case BackgroundTaskMode.MUSIC_THEME_PAGE_LOADING2:
            {
                break;
            }

            // MUSIC PAGE BUILDER
            case BackgroundTaskMode.MUSIC_PAGE_BUILDER_LOADING2:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING4:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING5:
            {
                break;
            }

            // APP DRAWER PAGE
            case BackgroundTaskMode.APPS_DRAWER_PAGE_LOADING6:
            {
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING3:
            {
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING4:
            {
                break;
            }

            // THEME PAGE 3
            case BackgroundTaskMode.THEME_PAGE_3_LOADING2:
            {
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING:
            {
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING2:
            {
                break;
            }

            // THEME PAGE VIEW
            case BackgroundTaskMode.THEME_PAGE_VIEW_LOADING5:
            {
                break;
            }
            default:
                // This last branch has no break, but nothing follows it, so control simply leaves
                // the switch.
                super.onProgressUpdate(values);
        }
    }

    /**
     * Mode numbers stored in taskType. Modes 4 and 5 take the runBackground and showResult path.
     * Every other number takes the loadData and updateViews path, and numbers without a case there
     * fall into the ThemePageView default branches.
     */
    public static final class BackgroundTaskMode
    {
        /**
         * Mode 0 has no case of its own in any switch, so it runs every default branch. In
         * loadData and updateViews those branches cast taskData to ThemePageView.
         */
        public  static final int AD_URL_LOADING = 0;
        public  static final int LAUNCHER_FRAGMENT_LOADING = 1;
        /**
         * Mode 2 has no typed constructor and is built only through the base constructor with a
         * HiddenAppsFragment.
         */
        public  static final int HIDDEN_APPS_FRAGMENT_LOADING = 2;
        public  static final int LOCKED_APPS_FRAGMENT_LOADING = 3;
        /**
         * Modes 4 and 5 are the only modes that skip the class lock and the loadedAppList capture
         * in doInBackground.
         */
        public  static final int THEME_ACTIVITY_LOADING = 4;
        public  static final int WALLPAPER_PICKER_FRAGMENT_LOADING = 5;
        public  static final int THEME_PAGE_3_LOADING = 6;
        public  static final int MUSIC_PAGE_BUILDER_LOADING = 7;
        public  static final int THEME_PAGE_LOADING = 8;
        public  static final int THEME_PAGE_2_LOADING = 9;
        public  static final int THEME_PAGE_2_LOADING2 = 10;
        public  static final int THEME_PAGE_LOADING2 = 11;
        public  static final int THEME_PAGE_LOADING3 = 12;
        public  static final int THEME_PAGE_LOADING4 = 13;
        public  static final int APPS_DRAWER_PAGE_LOADING = 14;
        public  static final int THEME_PAGE_2_LOADING3 = 15;
        public  static final int APPS_DRAWER_PAGE_LOADING2 = 16;
        public  static final int APPS_DRAWER_PAGE_LOADING3 = 17;
        public  static final int MUSIC_THEME_PAGE_LOADING = 18;
        public  static final int MUSIC_THEME_PAGE_LOADING2 = 19;
        public  static final int MUSIC_PAGE_BUILDER_LOADING2 = 20;
        public  static final int APPS_DRAWER_PAGE_LOADING4 = 21;
        /**
         * Mode 22 has no typed constructor. Its loadData and updateViews cases expect an
         * AppDrawerPage.
         */
        public  static final int APPS_DRAWER_PAGE_LOADING5 = 22;
        public  static final int THEME_PAGE_3_LOADING2 = 23;
        public  static final int THEME_PAGE_VIEW_LOADING = 24;
        public  static final int THEME_PAGE_VIEW_LOADING2 = 25;
        public  static final int THEME_PAGE_VIEW_LOADING3 = 26;
        public  static final int THEME_PAGE_VIEW_LOADING4 = 27;
        /**
         * Mode 28 has no typed constructor. It loads like the other drawer modes and ends in
         * populateFirst.
         */
        public  static final int APPS_DRAWER_PAGE_LOADING6 = 28;
        /**
         * Mode 29 has no named case in loadData or updateViews. It is handled by their
         * ThemePageView default branches.
         */
        public  static final int THEME_PAGE_VIEW_LOADING5 = 29;
    }
}
