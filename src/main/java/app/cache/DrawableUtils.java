package app.cache;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Prepares a drawable for tinting: wrap for DrawableTint, or a mutable copy so the tint does not
 * reach the other users of a shared drawable.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    public static Drawable wrapDrawable(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    public static Drawable mutate(Drawable drawable) {
        return drawable.mutate();
    }

    public static Drawable mutateDrawable(Drawable drawable) {
        return drawable.mutate();
    }

    public static Drawable toMutable(Drawable drawable) {
        return drawable.mutate();
    }

    public static Drawable toBitmap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
