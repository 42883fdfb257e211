// Overloads of app.theme.pages.DataLoadTask whose marker parameter types never existed (decompiler
// artefacts); callers use DataLoadTask(LauncherThemeBase, mode) with the same modes. Not compiled.
package app.theme.pages;

    /**
     * Every overload here stores only the target and a fixed mode. The second argument is never
     * read, so only its static type chooses the mode, here 8.
     */
    public DataLoadTask(AppDrawerPage v, ItemConfigHolder holder) { target=v; mode=8; }
    public DataLoadTask(AppDrawerPage v, SearchEditText arg) { target=v; mode=24; }
    public DataLoadTask(AppDrawerPage v, LoadTaskArgs args) { target=v; mode=18; }
    public DataLoadTask(AppDrawerPage v, TouchStateCorner corner) { target=v; mode=26; }
    public DataLoadTask(AppDrawerPage v, StringTable table) { target=v; mode=25; }
    /**
     * The ThemePageView overloads store modes 22 and 21. A bare null second argument cannot pick
     * between overloads with the same first type and does not compile.
     */
    public DataLoadTask(ThemePageView v, BundleData bundle) { target=v; mode=22; }
    public DataLoadTask(AppDrawerPage v, ActivityLauncher launcher) { target=v; mode=16; }
    public DataLoadTask(AppDrawerPage v, PolarUtils arg) { target=v; mode=17; }
    public DataLoadTask(AppDrawerPage v, AppListManager manager) { target=v; mode=9; }
    public DataLoadTask(AppDrawerPage v, TouchStateOffset offset) { target=v; mode=20; }
    public DataLoadTask(ThemePageView v, LoaderListener listener) { target=v; mode=21; }
