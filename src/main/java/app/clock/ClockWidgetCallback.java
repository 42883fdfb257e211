package app.clock;

import android.graphics.Typeface;

/**
 * Every implementation stores the typeface in setTypeface3 and invalidates.
 */
public interface ClockWidgetCallback {
    void refreshTime();

    void scheduleRefresh();

    void setTypeface3(Typeface tf);
}
