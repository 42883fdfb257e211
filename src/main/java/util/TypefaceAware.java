package util;

import android.graphics.Typeface;

/**
 * Views that accept a new typeface later and can reload or reschedule their content.
 */
public interface TypefaceAware {
    void setTypeface2(Typeface typeface);
    void refresh();
    void scheduleRefresh();
}
