package app.touch;

import android.graphics.Typeface;

/**
 * Shared contract for widgets whose typeface, labels and redraw are driven from outside.
 */
public interface ThemedWidget {
    void setTypeface(Typeface typeface);
    void refreshLabels();
    void scheduleRedraw();
    /** A language change (app.ui.ItemClickHandler) reloads the labels, which is what refreshLabels() does. */
    default void onLanguageChanged() {
        refreshLabels();
    }
}
