package util;

import android.graphics.Typeface;

/**
 * Views that accept a new typeface later and can reload or reschedule their content.
 */
public interface TypefaceAware {
    void setTypeface2(Typeface typeface);
    void refresh();
    void scheduleRefresh();

    /** A language change reloads the texts, which is what refresh() does. */
    default void onLanguageChanged() {
        refresh();
    }
}
