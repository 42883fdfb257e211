package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.alvaria.moderntheme.launcher.R;
import com.alvaria.moderntheme.launcher.utils.MyApplication;

/**
 * Typed accessors over SettingsStore: each getter pairs a preference key with the default returned
 * when nothing is stored.
 */
public final class AppSettings extends SettingsStore {

    // Access a Settings object through AppSettings.instance
    public final static AppSettings instance = new AppSettings(MyApplication.instance);

    public AppSettings(MyApplication context) {
        super(context);
    }

    public int getFontSize() {
        return getInt2(R.string.pref_key__font_size, 0);
    }

    public Typeface getTypeface() {
        Typeface typeface;
        try {
            String typefacePath = getString2(R.string.pref_key__font_name,
                    "fonts/Lato-Regular.ttf");

            SharedPreferences preferences = getPreferences();
            Context context = this.context;
            // A stored typeface value overrides the font_name setting, whose value (or the bundled
            // Lato path) is only the fallback.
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

    /**
     * Colors are stored as six hex digits without a leading '#'.
     */
    public String getIconShapeColor() {
        return getString2(R.string.pref_key__icon_shape_color, "FF0000");
    }

    public String getSelectedAppListType() {
        return getString2(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
    }

    public String getTempCity() {
        return getString2(R.string.pref_key__temp_city, "New York");
    }

    /**
     * Defaults keep min ≤ current ≤ max (5, 7, 10) until weather values are stored.
     */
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
}
