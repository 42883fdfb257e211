/*
 * Reads and writes one private SharedPreferences file whose keys are resolved from string resource
 * ids with context.getString. Most methods accept optional extra preferences, and only the first
 * one replaces the default file. Writes go through apply, so the in-memory value updates at once
 * and the disk write happens later. The plain-named getters and setters, and the set variants,
 * each forward to the matching numbered method without extra preferences.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alvaria.moderntheme.launcher.utils.MyApplication;

public abstract class SettingsStore {

    public final Context context;
    public final SharedPreferences prefs;
    /**
     * The application context is kept, not an activity, so the store does not hold any screen
     * alive.
     */
    public SettingsStore(MyApplication application) {
        context = application.getApplicationContext();
        prefs = context.getSharedPreferences(TextUtils.isEmpty("com.alvaria.moderntheme.launcher")
                ? context.getPackageName() + "_preferences" : "com.alvaria.moderntheme.launcher", Context.MODE_PRIVATE);
    }

    /**
     * Takes no extra preferences, so it always reads the default file. A key stored with a
     * non-boolean type yields defValue instead of throwing.
     */
    public final boolean getBoolean2(int resId, boolean defValue) {
        String key = context.getString(resId);
        try {
            return getPreferences().getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * As with booleans, a value of another type under the key yields defValue.
     */
    public final int getInt2(int resId, int defValue, SharedPreferences... prefs) {
        String key = context.getString(resId);
        try {
            return getPreferences(prefs).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * Unlike the int and boolean readers, this one does not catch ClassCastException, so a
     * non-string value under the key throws to the caller.
     */
    public final String getString2(int resId, String defValue, SharedPreferences... prefs) {
        return getPreferences(prefs).getString(context.getString(resId), defValue);
    }

    public final SharedPreferences getPreferences(SharedPreferences... prefs) {
        // Any preferences after the first are ignored, and an empty argument list selects the
        // default file.
        return prefs.length > 0 ? prefs[0] : this.prefs;
    }

    public final void putBoolean2(int resId, boolean boolValue, SharedPreferences... prefs) {
        String key = context.getString(resId);
        // Each write opens its own editor and applies it straight away, so two writes are never
        // batched together.
        getPreferences(prefs).edit().putBoolean(key, boolValue).apply();
    }

    public final void putInt2(int resId, int intValue, SharedPreferences... prefs) {
        String key = context.getString(resId);
        getPreferences(prefs).edit().putInt(key, intValue).apply();
    }

    public final void putString2(int resId, String strValue, SharedPreferences... prefs) {
        String key = context.getString(resId);
        getPreferences(prefs).edit().putString(key, strValue).apply();
    }

    // The names the launcher and its screens call the same storage by.
    public final boolean getBoolean(int resId, boolean defValue) {
        return getBoolean2(resId, defValue);
    }

    public final int getInt(int resId, int defValue) {
        return getInt2(resId, defValue);
    }

    public final String getString(int resId, String defValue) {
        return getString2(resId, defValue);
    }

    public final void putBoolean(int resId, boolean boolValue) {
        putBoolean2(resId, boolValue);
    }

    public final void putInt(int resId, int intValue) {
        putInt2(resId, intValue);
    }

    public final void putString(int resId, String strValue) {
        putString2(resId, strValue);
    }

    public final void setBoolean(int resId, boolean boolValue) {
        putBoolean2(resId, boolValue);
    }

    public final void setInt(int resId, int intValue) {
        putInt2(resId, intValue);
    }

    public final void setString(int resId, String strValue) {
        putString2(resId, strValue);
    }

}
