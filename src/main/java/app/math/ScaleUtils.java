/*
 * A non-instantiable holder of static forwarders; each passes its arguments through in order and
 * returns the delegate's result unchanged.
 */
package app.math;

import util.ViewHelper;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class ScaleUtils {

    private ScaleUtils() {
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float scaleAndOffset(float value, float numerator, float denominator, float addend) {
        return ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }
}
