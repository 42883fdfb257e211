package app.theme.pages;

/**
 * One row of TAB_THEME, as app.common.AppDatabase reads it for the theme list: the theme number
 * and its lock flag ("YES"/"NO").
 */
public final class ThemeItem {
    public int number;
    public String locked;
}
