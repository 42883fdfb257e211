package app.clock;

import android.graphics.Typeface;

/**
 * Every implementation stores the typeface in setTypeface3 and invalidates.
 */
public interface ClockWidgetCallback {
    void refreshTime();

    void scheduleRefresh();

    void setTypeface3(Typeface tf);

    /** The clock tick redraws the time, which is what refreshTime() does. */
    default void refresh() {
        refreshTime();
    }

    /** A language change reloads the texts, which is what refreshTime() does. */
    default void onLanguageChanged() {
        refreshTime();
    }
}
