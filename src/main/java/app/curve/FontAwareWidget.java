package app.curve;

import android.graphics.Typeface;

/**
 * Hooks that widgets implement. Some implementations leave a hook empty.
 */
public interface FontAwareWidget {
    void loadLabels();
    void scheduleRefresh();
    void setTypeface(Typeface typeface);
    /** A language change (app.ui.ItemClickHandler) reloads the labels, which is what loadLabels() does. */
    default void onLanguageChanged() {
        loadLabels();
    }
}
