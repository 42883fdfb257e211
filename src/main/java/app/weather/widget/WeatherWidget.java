package app.weather.widget;

import android.graphics.Typeface;

/**
 * Common contract for weather views: change the typeface, reload localized text, and queue a data
 * refresh.
 */
public interface WeatherWidget {
    void applyTypeface(Typeface typeface);
    void refreshText();
    void scheduleRefresh();
    /** A language change (app.ui.ItemClickHandler) reloads the texts, which is what refreshText() does. */
    default void onLanguageChanged() {
        refreshText();
    }
}
