package app.widget.clock;

import android.graphics.Typeface;

/**
 * Common refresh and typeface contract for the clock widget views.
 */
public interface WidgetFace {
    /** Refresh the displayed text. */
    void updateText();

    /** Post a delayed refresh via a Handler. */
    void scheduleRedraw();

    /** Set the typeface used for text rendering. */
    void setTypeface4(Typeface typeface);

    /** The clock tick redraws the text, which is what updateText() does. */
    default void refresh() {
        updateText();
    }

    /** A language change reloads the texts, which is what updateText() does. */
    default void onLanguageChanged() {
        updateText();
    }
}
