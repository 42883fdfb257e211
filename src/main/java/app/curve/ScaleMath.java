/*
 * A static class that is never created. Its two methods are identical: both pass four floats
 * straight to util.ViewHelper.scaleAndOffset and return the result unchanged.
 */
package app.curve;

import util.ViewHelper;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class ScaleMath {

    private ScaleMath() {
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float computeScaledY(float value, float numerator, float denominator, float addend) {
        return ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float scaleOffset(float value, float numerator, float denominator, float addend) {
        // A second name for the same call. Changing what either method computes means editing
        // ViewHelper.
        return ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }
}
