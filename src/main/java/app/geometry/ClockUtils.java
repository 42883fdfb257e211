/*
 * A static class that is never created. It holds two forwarders to util.ViewHelper that keep their
 * arguments in exactly the same order.
 */
package app.geometry;

import android.graphics.Path;
import util.ViewHelper;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class ClockUtils {

    private ClockUtils() {
    }

    /** Same formula as {@link util.ViewHelper#moveToScaled}. */
    public static float moveToScaled(float path, float numerator, float denominator, Path value, float y) {
        // Arguments are forwarded by position, not by name. The first float is named path and the
        // Path is named value, and that order must match the target.
        return ViewHelper.moveToScaled(path, numerator, denominator, value, y);
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float scaleAndOffset(float value, float numerator, float denominator, float addend) {
        return ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }
}
