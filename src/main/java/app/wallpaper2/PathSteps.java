/*
 * Holds one static forwarder, lineTwiceAndOffset, which passes its Path and six floats in order to
 * PathMathUtils.twoLineToSum and returns that float; the private constructor blocks instances.
 */
package app.wallpaper2;

import android.graphics.Path;
import app.badge.PathMathUtils;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class PathSteps {

    private PathSteps() {
    }

    /** Same formula as {@link app.badge.PathMathUtils#twoLineToSum}. */
    public static float lineTwiceAndOffset(Path p, float f0, float f1, float f2, float f3, float f4, float f5) {
        return PathMathUtils.twoLineToSum(p, f0, f1, f2, f3, f4, f5);
    }
}
