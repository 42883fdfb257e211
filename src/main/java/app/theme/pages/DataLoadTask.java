/*
 * Fills the shared app list in LauncherState.appList on a worker thread and then hands it to a
 * launcher page, which builds one of its icon rows, grids or lists. The AsyncTask framework calls
 * doInBackground, which runs loadData, and later onPostExecute on the UI thread, which runs
 * deliverResult. Both methods switch on the same mode value and cast target to the page class tied
 * to that mode, so mode selects both the page type and the populate method. The list passes
 * between the two steps only through the static LauncherState.appList; the task's own result is
 * always null. The constructors set mode from the page type and the static type of the second
 * argument, or take any mode directly.
 */
package app.theme.pages;

import android.os.AsyncTask;

import app.common.AppDatabase;
import app.loader.AppLoader;
import app.util.LauncherState;
import app.util.LauncherThemeBase;
import util.ViewHelper;

/**
 * Each instance serves one page. target is final, but mode is public and writable, so mode must
 * stay unchanged from execute until onPostExecute, or loadData and deliverResult would take
 * different branches. The String input and result types carry nothing.
 */
public final class DataLoadTask extends AsyncTask<String, Void, String> {

    /**
     * Runs on a worker thread. The strings passed to execute are not read.
     */
    @Override
    public final String doInBackground(String[] as) {
        // Any ClassCastException from a mismatched mode, or any exception from the database or
        // loader, propagates out of doInBackground, because nothing here catches it.
        loadData();
        // The list leaves through LauncherState.appList, so null is the only value onPostExecute
        // ever receives.
        return null;
    }

    /**
     * AsyncTask calls this on the UI thread only after doInBackground returns normally, and not
     * after a cancel, so deliverResult may safely touch the page's views.
     */
    @Override
    public final void onPostExecute(String result) {
        deliverResult();
    }

    /**
     * No code in this final class calls publishProgress, so this empty body has nothing to handle.
     */
    @Override
    public final void onProgressUpdate(Void[] progress)
    {
        return;
    }

    /**
     * Nothing is prepared before the background step, so loadData is the first work the task does.
     */
    @Override
    public final void onPreExecute() {
    }

    /**
     * Stores the app list in LauncherState.appList. It reads from AppDatabase first; if that gives
     * null or an empty list, it falls back to AppLoader using the page's context and one page
     * field that depends on the page type. Each branch opens a new AppDatabase, reads everything
     * and closes it before the fallback, so AppLoader.load runs with the database closed. The new
     * value replaces any list stored earlier, including one stored by another task.
     */
    public final void loadData(){
        // Each case casts target to a fixed page class, and a target of another class throws
        // ClassCastException before any database access. For example, mode 8 with a ThemePage
        // target fails at the cast. Every value without a label, including 28 and negatives,
        // reaches default and expects a MusicPlayerPage.
        switch(mode){
            // ThemePageView is served by modes 0, 11, 12, 13, 21 and 22, and all six load in this
            // same way.
            case 0: // ThemePageView
                ThemePageView v0 = (ThemePageView) target;
                AppDatabase db0 = new AppDatabase(v0.context);
                db0.open();
                // The database result goes straight into the shared field before the check below.
                // A null from loadAll therefore leaves appList null until AppLoader's result
                // replaces it.
                LauncherState.appList = db0.loadAll();
                db0.close();
                // size() is never negative, so this test means null or empty. A non-empty database
                // list is kept and AppLoader is not called.
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    // The second argument to load depends on the page type: callbacks for
                    // ThemePageView, appSettings for ThemePage, callback for AppDrawerPage and
                    // MusicPlayerPage, preferences for MusicThemePage and host for ThemePage3.
                    LauncherState.appList = new AppLoader().load(v0.context, v0.callbacks);
                }
                break;
            // Modes 1, 4, 15 and 19 all run this same ThemePage load and differ only in
            // deliverResult.
            case 1: // ThemePage
                ThemePage v1 = (ThemePage) target;
                AppDatabase db1 = new AppDatabase(v1.context);
                db1.open();
                LauncherState.appList = db1.loadAll();
                db1.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v1.context, v1.appSettings);
                }
                break;
            // Thirteen modes (2, 5 to 9, 16 to 18, 20 and 24 to 26) take this identical
            // AppDrawerPage path.
            case 2: // AppDrawerPage
                AppDrawerPage v2 = (AppDrawerPage) target;
                AppDatabase db2 = new AppDatabase(v2.context);
                db2.open();
                LauncherState.appList = db2.loadAll();
                db2.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v2.context, v2.callback);
                }
                break;
            // Modes 3, 10, 14 and 27 share this MusicThemePage load.
            case 3: // MusicThemePage
                MusicThemePage v3 = (MusicThemePage) target;
                AppDatabase db3 = new AppDatabase(v3.context);
                db3.open();
                LauncherState.appList = db3.loadAll();
                db3.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v3.context, v3.preferences);
                }
                break;
            case 4: // ThemePage
                ThemePage v4 = (ThemePage) target;
                AppDatabase db4 = new AppDatabase(v4.context);
                db4.open();
                LauncherState.appList = db4.loadAll();
                db4.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v4.context, v4.appSettings);
                }
                break;
            case 5: // AppDrawerPage
                AppDrawerPage v5 = (AppDrawerPage) target;
                AppDatabase db5 = new AppDatabase(v5.context);
                db5.open();
                LauncherState.appList = db5.loadAll();
                db5.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v5.context, v5.callback);
                }
                break;
            case 6: // AppDrawerPage
                AppDrawerPage v6 = (AppDrawerPage) target;
                AppDatabase db6 = new AppDatabase(v6.context);
                db6.open();
                LauncherState.appList = db6.loadAll();
                db6.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v6.context, v6.callback);
                }
                break;
            case 7: // AppDrawerPage
                AppDrawerPage v7 = (AppDrawerPage) target;
                AppDatabase db7 = new AppDatabase(v7.context);
                db7.open();
                LauncherState.appList = db7.loadAll();
                db7.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v7.context, v7.callback);
                }
                break;
            case 8: // AppDrawerPage
                AppDrawerPage v8 = (AppDrawerPage) target;
                AppDatabase db8 = new AppDatabase(v8.context);
                db8.open();
                LauncherState.appList = db8.loadAll();
                db8.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v8.context, v8.callback);
                }
                break;
            case 9: // AppDrawerPage
                AppDrawerPage v9 = (AppDrawerPage) target;
                AppDatabase db9 = new AppDatabase(v9.context);
                db9.open();
                LauncherState.appList = db9.loadAll();
                db9.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v9.context, v9.callback);
                }
                break;
            case 10: // MusicThemePage
                MusicThemePage v10 = (MusicThemePage) target;
                AppDatabase db10 = new AppDatabase(v10.context);
                db10.open();
                LauncherState.appList = db10.loadAll();
                db10.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v10.context, v10.preferences);
                }
                break;
            case 11: // ThemePageView
                ThemePageView v11 = (ThemePageView) target;
                AppDatabase db11 = new AppDatabase(v11.context);
                db11.open();
                LauncherState.appList = db11.loadAll();
                db11.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v11.context, v11.callbacks);
                }
                break;
            case 12: // ThemePageView
                ThemePageView v12 = (ThemePageView) target;
                AppDatabase db12 = new AppDatabase(v12.context);
                db12.open();
                LauncherState.appList = db12.loadAll();
                db12.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v12.context, v12.callbacks);
                }
                break;
            case 13: // ThemePageView
                ThemePageView v13 = (ThemePageView) target;
                AppDatabase db13 = new AppDatabase(v13.context);
                db13.open();
                LauncherState.appList = db13.loadAll();
                db13.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v13.context, v13.callbacks);
                }
                break;
            case 14: // MusicThemePage
                MusicThemePage v14 = (MusicThemePage) target;
                AppDatabase db14 = new AppDatabase(v14.context);
                db14.open();
                LauncherState.appList = db14.loadAll();
                db14.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v14.context, v14.preferences);
                }
                break;
            case 15: // ThemePage
                ThemePage v15 = (ThemePage) target;
                AppDatabase db15 = new AppDatabase(v15.context);
                db15.open();
                LauncherState.appList = db15.loadAll();
                db15.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v15.context, v15.appSettings);
                }
                break;
            case 16: // AppDrawerPage
                AppDrawerPage v16 = (AppDrawerPage) target;
                AppDatabase db16 = new AppDatabase(v16.context);
                db16.open();
                LauncherState.appList = db16.loadAll();
                db16.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v16.context, v16.callback);
                }
                break;
            case 17: // AppDrawerPage
                AppDrawerPage v17 = (AppDrawerPage) target;
                AppDatabase db17 = new AppDatabase(v17.context);
                db17.open();
                LauncherState.appList = db17.loadAll();
                db17.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v17.context, v17.callback);
                }
                break;
            case 18: // AppDrawerPage
                AppDrawerPage v18 = (AppDrawerPage) target;
                AppDatabase db18 = new AppDatabase(v18.context);
                db18.open();
                LauncherState.appList = db18.loadAll();
                db18.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v18.context, v18.callback);
                }
                break;
            case 19: // ThemePage
                ThemePage v19 = (ThemePage) target;
                AppDatabase db19 = new AppDatabase(v19.context);
                db19.open();
                LauncherState.appList = db19.loadAll();
                db19.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v19.context, v19.appSettings);
                }
                break;
            case 20: // AppDrawerPage
                AppDrawerPage v20 = (AppDrawerPage) target;
                AppDatabase db20 = new AppDatabase(v20.context);
                db20.open();
                LauncherState.appList = db20.loadAll();
                db20.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v20.context, v20.callback);
                }
                break;
            case 21: // ThemePageView
                ThemePageView v21 = (ThemePageView) target;
                AppDatabase db21 = new AppDatabase(v21.context);
                db21.open();
                LauncherState.appList = db21.loadAll();
                db21.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v21.context, v21.callbacks);
                }
                break;
            case 22: // ThemePageView
                ThemePageView v22 = (ThemePageView) target;
                AppDatabase db22 = new AppDatabase(v22.context);
                db22.open();
                LauncherState.appList = db22.loadAll();
                db22.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v22.context, v22.callbacks);
                }
                break;
            // Only mode 23 uses ThemePage3, and its fallback passes host.
            case 23: // ThemePage3
                ThemePage3 v23 = (ThemePage3) target;
                AppDatabase db23 = new AppDatabase(v23.context);
                db23.open();
                LauncherState.appList = db23.loadAll();
                db23.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v23.context, v23.host);
                }
                break;
            case 24: // AppDrawerPage
                AppDrawerPage v24 = (AppDrawerPage) target;
                AppDatabase db24 = new AppDatabase(v24.context);
                db24.open();
                LauncherState.appList = db24.loadAll();
                db24.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v24.context, v24.callback);
                }
                break;
            case 25: // AppDrawerPage
                AppDrawerPage v25 = (AppDrawerPage) target;
                AppDatabase db25 = new AppDatabase(v25.context);
                db25.open();
                LauncherState.appList = db25.loadAll();
                db25.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v25.context, v25.callback);
                }
                break;
            case 26: // AppDrawerPage
                AppDrawerPage v26 = (AppDrawerPage) target;
                AppDatabase db26 = new AppDatabase(v26.context);
                db26.open();
                LauncherState.appList = db26.loadAll();
                db26.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v26.context, v26.callback);
                }
                break;
            case 27: // MusicThemePage
                MusicThemePage v27 = (MusicThemePage) target;
                AppDatabase db27 = new AppDatabase(v27.context);
                db27.open();
                LauncherState.appList = db27.loadAll();
                db27.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v27.context, v27.preferences);
                }
                break;
            // Catches every mode outside 0 to 27. The MusicPlayerPage constructor sets 28, but any
            // other value without a label also lands here.
            default: // MusicPlayerPage
                MusicPlayerPage v28 = (MusicPlayerPage) target;
                AppDatabase db28 = new AppDatabase(v28.context);
                db28.open();
                LauncherState.appList = db28.loadAll();
                db28.close();
                if (LauncherState.appList == null || LauncherState.appList.size() <= 0){
                    LauncherState.appList = new AppLoader().load(v28.context, v28.callback);
                }
                break;
        }
    }

    /**
     * Runs from onPostExecute on the UI thread and passes the stored list to one populate method
     * chosen by mode. It repeats the casts from loadData, so both switches must map every mode to
     * the same page class, and a new mode needs a case in each. appList is read now rather than
     * when loadData finished, so a list replaced in between is the one the page receives.
     */
    public final void deliverResult(){
        // Example: new DataLoadTask(drawer, 5), with drawer an AppDrawerPage, sets mode 5.
        // loadData then fills appList through the AppDrawerPage branch, and this switch calls
        // addGridThree.
        switch(mode){
            case 0: // ThemePageView
                ThemePageView v0 = (ThemePageView) target;
                v0.populateCompactRow(LauncherState.appList);
                break;
            case 1: // ThemePage
                ThemePage v1 = (ThemePage) target;
                v1.addAppIconsDesign4(LauncherState.appList);
                break;
            case 2: // AppDrawerPage
                AppDrawerPage v2 = (AppDrawerPage) target;
                v2.addSideRow(LauncherState.appList);
                break;
            case 3: // MusicThemePage
                MusicThemePage v3 = (MusicThemePage) target;
                v3.populateSongGridC(LauncherState.appList);
                break;
            // Modes 1, 4, 15 and 19 all target ThemePage and differ only in which addAppIcons
            // method runs.
            case 4: // ThemePage
                ThemePage v4 = (ThemePage) target;
                v4.addAppIconsDesign5(LauncherState.appList);
                break;
            case 5: // AppDrawerPage
                AppDrawerPage v5 = (AppDrawerPage) target;
                v5.addGridThree(LauncherState.appList);
                break;
            case 6: // AppDrawerPage
                AppDrawerPage v6 = (AppDrawerPage) target;
                v6.addColorGrid(LauncherState.appList);
                break;
            case 7: // AppDrawerPage
                AppDrawerPage v7 = (AppDrawerPage) target;
                v7.addGridFour(LauncherState.appList);
                break;
            // Modes 8, 9, 16 to 18, 20 to 22 and 24 to 26 have no dedicated constructor, so they
            // are reached only through DataLoadTask(LauncherThemeBase, int).
            case 8: // AppDrawerPage
                AppDrawerPage v8 = (AppDrawerPage) target;
                v8.addCarousel(LauncherState.appList);
                break;
            case 9: // AppDrawerPage
                AppDrawerPage v9 = (AppDrawerPage) target;
                v9.populateFifth(LauncherState.appList);
                break;
            case 10: // MusicThemePage
                MusicThemePage v10 = (MusicThemePage) target;
                v10.populateSongGridD(LauncherState.appList);
                break;
            case 11: // ThemePageView
                ThemePageView v11 = (ThemePageView) target;
                v11.populateTwoRowGrid(LauncherState.appList);
                break;
            case 12: // ThemePageView
                ThemePageView v12 = (ThemePageView) target;
                v12.populateLeftBandGrid(LauncherState.appList);
                break;
            case 13: // ThemePageView
                ThemePageView v13 = (ThemePageView) target;
                v13.populateSearchRow(LauncherState.appList);
                break;
            case 14: // MusicThemePage
                MusicThemePage v14 = (MusicThemePage) target;
                v14.populateSongGridE(LauncherState.appList);
                break;
            case 15: // ThemePage
                ThemePage v15 = (ThemePage) target;
                v15.addAppIconsDesign6(LauncherState.appList);
                break;
            case 16: // AppDrawerPage
                AppDrawerPage v16 = (AppDrawerPage) target;
                v16.populateSecond(LauncherState.appList);
                break;
            case 17: // AppDrawerPage
                AppDrawerPage v17 = (AppDrawerPage) target;
                v17.populateThird(LauncherState.appList);
                break;
            case 18: // AppDrawerPage
                AppDrawerPage v18 = (AppDrawerPage) target;
                v18.populateFourth(LauncherState.appList);
                break;
            case 19: // ThemePage
                ThemePage v19 = (ThemePage) target;
                v19.addAppIconsDefault(LauncherState.appList);
                break;
            case 20: // AppDrawerPage
                AppDrawerPage v20 = (AppDrawerPage) target;
                v20.addFirstGrid(LauncherState.appList);
                break;
            case 21: // ThemePageView
                ThemePageView v21 = (ThemePageView) target;
                v21.populateMainGrid(LauncherState.appList);
                break;
            case 22: // ThemePageView
                ThemePageView v22 = (ThemePageView) target;
                v22.populateWidgetGrid(LauncherState.appList);
                break;
            // ThemePage3 appears only in mode 23 in both switches.
            case 23: // ThemePage3
                ThemePage3 v23 = (ThemePage3) target;
                v23.buildThirdIcons(LauncherState.appList);
                break;
            case 24: // AppDrawerPage
                AppDrawerPage v24 = (AppDrawerPage) target;
                v24.populateSixth(LauncherState.appList);
                break;
            case 25: // AppDrawerPage
                AppDrawerPage v25 = (AppDrawerPage) target;
                v25.addSecondGrid(LauncherState.appList);
                break;
            case 26: // AppDrawerPage
                AppDrawerPage v26 = (AppDrawerPage) target;
                v26.addThirdGrid(LauncherState.appList);
                break;
            case 27: // MusicThemePage
                MusicThemePage v27 = (MusicThemePage) target;
                v27.populateDockIcons(LauncherState.appList);
                break;
            // MusicPlayerPage has this one populate call, reached by mode 28 from its constructor
            // and by any mode without a label.
            default: // MusicPlayerPage
                MusicPlayerPage v28 = (MusicPlayerPage) target;
                v28.populateSongItems(LauncherState.appList);
                break;
        }
    }

    // Selects which page type and which populate method this task serves.
    public int mode;
    /**
     * Set once at construction. It is the page whose fields loadData reads and whose populate
     * method deliverResult calls. Its declared type is the shared base, so every switch branch has
     * to cast it.
     */
    public final LauncherThemeBase target;

    /**
     * General form, where mode is taken as given and never checked against the target's class. For
     * example, new DataLoadTask((LauncherThemeBase) page, 8) needs page to be an AppDrawerPage and
     * ends in addCarousel. Without the cast, a page-typed first argument picks the page's own
     * (page, int) overload below and its fixed mode.
     */
    public DataLoadTask(LauncherThemeBase target, int mode) { this.mode=mode; this.target=target; }


    /**
     * In the two-argument constructors the second argument is never read; only its static type
     * chooses the mode. Here any reference that is not a ViewHelper, such as a String, gives mode
     * 6 and addColorGrid. An Integer variable also lands here, because overload resolution prefers
     * widening to Object over unboxing to int.
     */
    public DataLoadTask(AppDrawerPage v, Object arg) { target=v; mode=6; }







    /**
     * Sets 28, which has no case label, so both switches handle it in default.
     */
    public DataLoadTask(MusicPlayerPage v) { target=v; mode=28; }

    /**
     * Gives mode 14 and populateSongGridE. A null literal picks the ViewHelper overload and mode
     * 27 instead, because ViewHelper is the more specific parameter type.
     */
    public DataLoadTask(MusicThemePage v, Object arg) { target=v; mode=14; }

    /**
     * Gives mode 4, which deliverResult turns into addAppIconsDesign5. An Integer object instead
     * of an int picks the Object overload and mode 15.
     */
    public DataLoadTask(ThemePage v, int arg) { target=v; mode=4; }

    /**
     * Gives mode 13 and populateSearchRow. A null second argument also resolves here rather than
     * to the Object overload.
     */
    public DataLoadTask(ThemePageView v, ViewHelper helper) { target=v; mode=13; }


    /**
     * Gives mode 7, ending in addGridFour. A null literal second argument also selects this
     * overload.
     */
    public DataLoadTask(AppDrawerPage v, ViewHelper helper) { target=v; mode=7; }

    /**
     * Gives mode 27, ending in populateDockIcons.
     */
    public DataLoadTask(MusicThemePage v, ViewHelper helper) { target=v; mode=27; }

    /**
     * Gives mode 19, ending in addAppIconsDefault. A null second argument resolves here, not to
     * mode 15.
     */
    public DataLoadTask(ThemePage v, ViewHelper helper) { target=v; mode=19; }

    /**
     * Gives mode 15, ending in addAppIconsDesign6.
     */
    public DataLoadTask(ThemePage v, Object arg) { target=v; mode=15; }

    /**
     * Gives mode 1, ending in addAppIconsDesign4.
     */
    public DataLoadTask(ThemePage v) { target=v; mode=1; }


    /**
     * Gives mode 3, ending in populateSongGridC.
     */
    public DataLoadTask(MusicThemePage v) { target=v; mode=3; }


    /**
     * Gives mode 10, ending in populateSongGridD. An Integer object goes to the Object overload
     * and mode 14 instead.
     */
    public DataLoadTask(MusicThemePage v, int arg) { target=v; mode=10; }

    /**
     * Gives mode 11, ending in populateTwoRowGrid. An Integer object goes to mode 12 instead.
     */
    public DataLoadTask(ThemePageView v, int arg) { target=v; mode=11; }

    /**
     * Gives mode 12, ending in populateLeftBandGrid.
     */
    public DataLoadTask(ThemePageView v, Object arg) { target=v; mode=12; }

    /**
     * ThemePage3 has only this constructor, which gives mode 23 and ends in buildThirdIcons.
     */
    public DataLoadTask(ThemePage3 v) { target=v; mode=23; }

    /**
     * Gives mode 0, ending in populateCompactRow.
     */
    public DataLoadTask(ThemePageView v) { target=v; mode=0; }


    /**
     * Gives mode 2, ending in addSideRow.
     */
    public DataLoadTask(AppDrawerPage v) { target=v; mode=2; }

    /**
     * Gives mode 5, ending in addGridThree. Passing an Integer object instead picks the Object
     * overload and mode 6.
     */
    public DataLoadTask(AppDrawerPage v, int arg) { target=v; mode=5; }

}
