/*
 * A static class that is never created. The cosine and sine offset helpers go to
 * app.curve.ViewHelper under other names, and lineToScaled goes to DrawingUtils. Each returns the
 * callee's value unchanged.
 */
package app.geometry;

import android.graphics.Path;
import app.color.DrawingUtils;
import app.curve.ViewHelper;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class PathGeometry {

    private PathGeometry() {
    }

    /** Same formula as {@link app.curve.ViewHelper#cosWeighted}. */
    public static double cosOffset(double angle, double weight, double offset) {
        // Maps to cosWeighted with the same argument order (angle, weight, offset). sinOffset
        // below does the same for sinWeighted.
        return ViewHelper.cosWeighted(angle, weight, offset);
    }

    /** Same formula as {@link app.color.DrawingUtils#lineToScaled}. */
    public static int lineToScaled(Path path, float x, float y, int size, int numerator, int denominator) {
        return DrawingUtils.lineToScaled(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link app.curve.ViewHelper#sinWeighted}. */
    public static double sinOffset(double angle, double weight, double offset) {
        return ViewHelper.sinWeighted(angle, weight, offset);
    }
}
