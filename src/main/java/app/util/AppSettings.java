/*
 * Typed access to the launcher's preferences, built on SettingsStore. Each getter reads one key,
 * named by a string resource, through the getInt2/getString2/getBoolean2 helpers with a fixed
 * default. Each setter writes one key through the put helpers. Many methods only forward to
 * another method here so callers can use their own names, and the forwarded value is not
 * converted. The init methods delete groups of keys in one editor batch, after which the matching
 * getters return their defaults again.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.MyApplication;

public final class AppSettings extends SettingsStore {

    // Access a Settings object through AppSettings.instance
    public final static AppSettings instance = new AppSettings(MyApplication.instance);

    public AppSettings(MyApplication context) {
        super(context);
    }

    public int getFontSize() {
        return getInt2(R.string.pref_key__font_size, 0);
    }

    /**
     * Always returns a usable Typeface: if reading the path or loading the asset throws, for
     * example because the stored path names no asset, the system sans-serif at normal weight is
     * returned instead.
     */
    public Typeface getTypeface() {
        Typeface typeface;
        try {
            String typefacePath = getString2(R.string.pref_key__font_name,
                    "fonts/Lato-Regular.ttf");

            SharedPreferences preferences = getPreferences();
            Context context = this.context;
            // A path stored under pref_key__typeface overrides the one from pref_key__font_name;
            // with neither stored, fonts/Lato-Regular.ttf is loaded from the app assets.
            typefacePath = preferences.getString(
                    context.getString(R.string.pref_key__typeface), typefacePath);
            typeface = Typeface.createFromAsset(context.getAssets(), typefacePath);
        } catch (Exception e) {
            // Return default font if some error occurs
            typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        return typeface;
    }

    public boolean isDarkModeEnabled() {
        return getBoolean2(R.string.pref_key__dark_mode, false);
    }

    public String getIconShapeColor() {
        // A hex string with no leading #, default FF0000.
        return getString2(R.string.pref_key__icon_shape_color, "FF0000");
    }

    public String getSelectedAppListType() {
        // Default GRID_TYPE when no list type is stored, including right after initIcons.
        return getString2(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
    }

    public String getTempCity() {
        // The weather values default to New York, 7 current, 5 minimum and 10 maximum in C with
        // condition Clear; initDefaults removes all six keys, which brings these defaults back.
        return getString2(R.string.pref_key__temp_city, "New York");
    }

    public int getTempCurrent() {
        return getInt2(R.string.pref_key__temp_current, 7);
    }

    public int getTempMax() {
        return getInt2(R.string.pref_key__temp_max, 10);
    }

    public int getTempMin() {
        return getInt2(R.string.pref_key__temp_min, 5);
    }

    public String getTempUnit() {
        return getString2(R.string.pref_key__temp_unit, "C");
    }

    public String getThemeColor() {
        return getString2(R.string.pref_key__theme_color, "00FF00");
    }

    public String getTempCondition() {
        return getString2(R.string.pref_key__temp_condition, "Clear");
    }

    public void setIconPackName(String iconPackName) {
        putString2(R.string.pref_key__icon_pack_name, iconPackName);
    }

    public void setAdsEnabled(boolean enabled){
        putBoolean2(R.string.pref_key__can_show_ads, enabled);
    }

    public void setSongIndex(int index) {
        putInt2(R.string.pref_key__song_index, index);
    }

    // The launcher's names for the getters above.
    public String getThemeName() {
        return getThemeColor();
    }

    public String getBackground() {
        return getIconShapeColor();
    }

    public int getTextColor() {
        return getFontSize();
    }

    public String getViewType() {
        return getSelectedAppListType();
    }

    public void setShowAdsFlag(boolean enabled) {
        setAdsEnabled(enabled);
    }

    public String getIconPackName() {
        return getString2(R.string.pref_key__icon_pack_name, "");
    }

    // Ads, terms and rating counters (Launcher).
    public boolean isAdsEnabled() {
        return getBoolean2(R.string.pref_key__show_ads_key, false);
    }

    public boolean isTestAdsEnabled() {
        return getBoolean2(R.string.pref_key__show_test_ads, false);
    }

    public void setAdsCountValue(int count) {
        putInt2(R.string.pref_key__ads_count_value_key, count);
    }

    public void setRateCountValue(int count) {
        putInt2(R.string.pref_key__keyboard_number, count);
    }

    public void setRateIntervalValue(int target) {
        putInt2(R.string.pref_key__app_rater_target_index, target);
    }

    /**
     * The terms dialog stays due until Continue clears this flag.
     */
    public boolean needsTerms() {
        // Defaults to true, so on a fresh install with no stored value the dialog counts as due.
        return getBoolean2(R.string.pref_key__is_term_condition_dialog_open, true);
    }

    /**
     * The device-credential lock of the hidden apps (request 241).
     */
    public boolean isPasswordEnabled() {
        // Shares its key with setPasswordEnabled, so it returns the last value set there, or false
        // before any.
        return getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false);
    }

    public void setPasswordEnabled(boolean enabled) {
        putBoolean2(R.string.pref_key__is_hidden_app_lock_done, enabled);
    }

    public void setSecurityAnswer(String answer) {
        putString2(R.string.pref_key__saved_security_answer, answer);
    }

    public void setPackage(String packageName) {
        putString2(R.string.pref_key__package_name, packageName);
    }

    public void setShowHidden(Boolean show) {
        putBoolean2(R.string.pref_key__show_hidden_apps, show);
    }

    public void setShowLocked(Boolean show) {
        putBoolean2(R.string.pref_key__show_locked_apps, show);
    }

    public void setCurrentTab(int tab) {
        putInt2(R.string.pref_key__current_tab, tab);
    }

    // Theme values as applyTheme (util.LauncherUtils) stores them, read back by Launcher.
    public int getLayoutIndex() {
        // Defaults used before applyTheme stores theme values: layout 1, pager animation 9, each
        // size percent 100, column count 0, grid spacing 4 and list spacing 0.
        return getInt2(R.string.pref_key__theme_number, 1);
    }

    public int getPagerAnimation() {
        return getInt2(R.string.pref_key__pager_animation_number, 9);
    }

    public int getIconSizePercent() {
        return getInt2(R.string.pref_key__icon_base_width_per, 100);
    }

    public int getPaddingPercent() {
        return getInt2(R.string.pref_key__icon_base_height_per, 100);
    }

    public int getIconPercent() {
        return getInt2(R.string.pref_key__icon_shape_width_per, 100);
    }

    public int getLabelPercent() {
        return getInt2(R.string.pref_key__icon_shape_height_per, 100);
    }

    public int getDockIconPercent() {
        return getInt2(R.string.pref_key__icon_image_width_per, 100);
    }

    public int getDockLabelPercent() {
        return getInt2(R.string.pref_key__icon_image_height_per, 100);
    }

    public int getColumnCount() {
        return getInt2(R.string.pref_key__icon_shape_number, 0);
    }

    public int getGridSpacing() {
        return getInt2(R.string.pref_key__wallpaper_number, 4);
    }

    public int getListSpacing() {
        return getInt2(R.string.pref_key__wallpaper_color_index, 0);
    }

    // First-run weather values: day N minimum and maximum temperatures.
    public void setDockColor(int value) {
        // Each value is stored as is; the Color setters write the day minimums in the order dock,
        // folder, drawer, title, search, nav for days 1 to 6.
        putInt2(R.string.pref_key__day1_min, value);
    }

    public void setFolderColor(int value) {
        putInt2(R.string.pref_key__day2_min, value);
    }

    public void setDrawerColor(int value) {
        putInt2(R.string.pref_key__day3_min, value);
    }

    public void setTitleColor(int value) {
        putInt2(R.string.pref_key__day4_min, value);
    }

    public void setSearchColor(int value) {
        putInt2(R.string.pref_key__day5_min, value);
    }

    public void setNavColor(int value) {
        putInt2(R.string.pref_key__day6_min, value);
    }

    /**
     * The Size setters write the day maximums in the same day order as the Color setters.
     */
    public void setDockSize(int value) {
        putInt2(R.string.pref_key__day1_max, value);
    }

    public void setFolderSize(int value) {
        putInt2(R.string.pref_key__day2_max, value);
    }

    public void setDrawerSize(int value) {
        putInt2(R.string.pref_key__day3_max, value);
    }

    public void setTitleSize(int value) {
        putInt2(R.string.pref_key__day4_max, value);
    }

    public void setSearchSize(int value) {
        putInt2(R.string.pref_key__day5_max, value);
    }

    public void setNavSize(int value) {
        putInt2(R.string.pref_key__day6_max, value);
    }

    // The reset (Launcher.resetPreferences) drops the user's own choices group by group, so the
    // getters fall back to their defaults and the theme's values.
    public void initWallpaper() {
        // Removes only the wallpaper colour key; theme values under other keys stay.
        remove(R.string.pref_key__wallpaper_color);
    }

    public void initFonts() {
        // After this, getTypeface falls back to the path under pref_key__font_name, or to the Lato
        // default.
        remove(R.string.pref_key__typeface);
    }

    public void initIcons() {
        // Clears the list type, so getViewType and getSelectedAppListType return GRID_TYPE again,
        // and also clears the recent apps key.
        remove(R.string.pref_key__selected_app_list_type, R.string.pref_key__recent_apps);
    }

    public void initPager() {
        remove(R.string.pref_key__song_index, R.string.pref_key__seek_timer,
                R.string.pref_key__is_shuffle_on, R.string.pref_key__is_repeat_on);
    }

    public void initTextSizes() {
        remove(R.string.pref_key__language_code, R.string.pref_key__language_name);
    }

    public void initStatusBar() {
        remove(R.string.pref_key__is_dark_mode_changed);
    }

    public void initDefaults() {
        remove(R.string.pref_key__temp_city, R.string.pref_key__temp_current, R.string.pref_key__temp_min,
                R.string.pref_key__temp_max, R.string.pref_key__temp_unit, R.string.pref_key__temp_condition);
    }

    /**
     * Removes every given key in a single editor and one apply(), which updates the in-memory
     * preferences at once and writes to disk in the background. Keys that are not stored are
     * ignored.
     */
    private void remove(int... resIds) {
        SharedPreferences.Editor editor = getPreferences().edit();
        for (int resId : resIds) {
            // Keys are the resource strings resolved through the context, the same form
            // getTypeface uses for pref_key__typeface.
            editor.remove(context.getString(resId));
        }
        editor.apply();
    }

    // The names the settings screens read the font size and the dark mode by.
    public int getTextSize() {
        // Settings screens get the same font size int as getFontSize; isDarkTheme and isDarkMode
        // below both return the dark mode flag, default false.
        return getFontSize();
    }

    public boolean isDarkTheme() {
        return isDarkModeEnabled();
    }

    public boolean isDarkMode() {
        return isDarkModeEnabled();
    }

    // The names the lock screens read the font size and the icon colour by.
    public int getTextStyle() {
        return getFontSize();
    }

    /**
     * Returns the icon shape colour string, default FF0000, not a font family.
     */
    public String getIconFontFamily() {
        return getIconShapeColor();
    }
}
