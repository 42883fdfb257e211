package app.util;

/**
 * The name BackgroundTask reaches the launcher-wide state by; its statics are LauncherState's
 * (appList, pendingIcons, ...), inherited, so both names read and write the same fields.
 */
public abstract class LauncherLState extends LauncherState {
}
