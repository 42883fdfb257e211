package app.theme;

import android.graphics.Typeface;

/**
 * Receives the result of a font load, with the typeface on success.
 */
public interface FontLoadCallback {
    void onLoadFailed();
    void onTypefaceLoaded(Typeface typeface);
    /** A language change (app.ui.ItemClickHandler) resets the label texts, which is what onLoadFailed() does. */
    default void onLanguageChanged() {
        onLoadFailed();
    }
}
