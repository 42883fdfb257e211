/*
 * Static forwards with no state: wrap, wrapDrawable and toBitmap reach DrawableCompat.wrap;
 * mutate, mutateDrawable and toMutable call Drawable.mutate; checkPermission and permissionState
 * reach ContextCompat.checkSelfPermission. The aliases call the base method rather than the
 * library, so a change to wrap, mutate or checkPermission carries over to every alias.
 */
package app.cache;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Prepares a drawable for {@link app.tint.DrawableTint#setTint}.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * The drawable to tint in place of the given one. From API 23 on that is the same object, so
     * tinting it tints the drawable that is then drawn.
     */
    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    /**
     * The drawable with its own state, so a tint set on it does not reach other drawables loaded
     * from the same resource.
     */
    public static Drawable mutate(Drawable drawable) {
        // mutate() is called on the argument itself, so a null drawable throws
        // NullPointerException here.
        return drawable.mutate();
    }

    /** Same as {@link #wrap}. */
    public static Drawable wrapDrawable(Drawable drawable) {
        return wrap(drawable);
    }

    /** Same as {@link #wrap}: the drawable whose tint is then set. */
    public static Drawable toBitmap(Drawable drawable) {
        return wrap(drawable);
    }

    /** Same as {@link #mutate}. */
    public static Drawable mutateDrawable(Drawable drawable) {
        return mutate(drawable);
    }

    /** Same as {@link #mutate}. */
    public static Drawable toMutable(Drawable drawable) {
        return mutate(drawable);
    }

    /** Whether the app holds the permission: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkPermission(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    /** Same as {@link #checkPermission}. */
    public static int permissionState(android.content.Context context, String permission) {
        return checkPermission(context, permission);
    }
}
