/*
 * Holds the plain values that one app launch starts with. The fields are public and are assigned
 * directly after the empty constructor, so the strings stay null and every flag stays false until
 * a caller sets them.
 */
package launch;

/**
 * What util.LauncherUtils.launchApp needs to start an app: its name (for recent apps), package and
 * activity. skipRecents keeps the launch out of the recent apps list. isShortcut and fromFolder
 * tell where the launch came from; isLocked and enabled are set by the lock screen and the weather
 * tile.
 */
public final class AppLaunchInfo {
    public String appName;
    public String packageName;
    public String activityName;
    public boolean isShortcut;
    public boolean fromFolder;
    public boolean skipRecents;
    public boolean isLocked;
    public boolean enabled;

    public AppLaunchInfo() {
    }
}
