/*
 * A plain mutable record with no logic. Each field keeps its Java default (null, 0 or false) until
 * the code that fills the list sets it.
 */
package settings;

/**
 * One row of the settings list (settings2.SettingsFragment.addItem fills it, SettingsAdapter shows
 * it). key is the action name handleSetting switches on (null for a header); isPlain marks the
 * first row of a section, drawn without the divider line above it.
 */
public final class SettingItem {
    public String title;
    public int iconRes;
    public boolean isHeader;
    public String key;
    public boolean isPlain;
}
