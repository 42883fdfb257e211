package app.tint;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints the drawables the widgets draw (toggle, battery, weather and search icons). Callers pass
 * the drawable from {@link app.cache.DrawableUtils#wrap} or {@link app.cache.DrawableUtils#mutate},
 * then draw it.
 */
public final class DrawableTint {

    private DrawableTint() {
    }

    /** Sets the tint colour (ARGB) that the drawable is painted with from now on. */
    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /** Same as {@link #setTint}. */
    public static void applyTint(Drawable drawable, int color) {
        setTint(drawable, color);
    }

    /** Same as {@link #setTint}. */
    public static void tint(Drawable drawable, int color) {
        setTint(drawable, color);
    }
}
