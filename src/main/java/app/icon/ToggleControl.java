package app.icon;

import android.graphics.Typeface;

/**
 * Receives radio states, font and refresh requests for a toggle widget.
 */
public interface ToggleControl {
    void setTypeface(Typeface typeface);
    void refresh();
    void setAirplaneMode(boolean enabled);
    void setDataEnabled(boolean enabled);
    void setWifiEnabled(boolean enabled);
    void setBluetoothEnabled(boolean enabled);

    /** A language change reloads the labels, which is what refresh() does. */
    default void onLanguageChanged() {
        refresh();
    }
}
