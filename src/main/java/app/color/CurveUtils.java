/*
 * A static class that is never created (its constructor is private). Each method passes its
 * arguments, in the same order and unchanged, to a helper in DrawingUtils, app.curve.ViewHelper,
 * util.ViewHelper or PathMathUtils, and returns that helper's value as is. Changing a formula here
 * means editing the target class, and that change also reaches every other forwarder that points
 * at the same target.
 */
package app.color;

import android.graphics.Path;
import app.badge.PathMathUtils;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class CurveUtils {

    private CurveUtils() {
    }

    /** Same formula as {@link app.curve.ViewHelper#curveTo}. */
    public static void curveTo(Path path, float x1, float y1, float x2, float y2) {
        // Two classes named ViewHelper are in use, so the package is written out; this call goes
        // to app.curve, not util.
        app.curve.ViewHelper.curveTo(path, x1, y1, x2, y2);
    }

    /** Same formula as {@link app.color.DrawingUtils#lineToScaled}. */
    public static int lineToScaled(Path path, float x, float y, int size, int numerator, int denominator) {
        return DrawingUtils.lineToScaled(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link app.color.DrawingUtils#moveToAndScale}. */
    public static int moveToAndScale(Path path, float x, float y, int size, int numerator, int denominator) {
        return DrawingUtils.moveToAndScale(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToMulDivAdd}. */
    public static int nextX(Path p, float f0, float f1, int i0, int i1, int i2, int i3) {
        // All seven arguments go through positionally: the Path, the two floats, then the four
        // ints in the order i0 to i3. The name differs from the target's name, but the behaviour
        // is the same.
        return PathMathUtils.lineToMulDivAdd(p, f0, f1, i0, i1, i2, i3);
    }

    /** Same formula as {@link app.color.DrawingUtils#polarX}. */
    public static double polarX(double degrees, double radius, double center) {
        // The arguments keep the order degrees, radius, center. polarY below uses the same order
        // for the other coordinate.
        return DrawingUtils.polarX(degrees, radius, center);
    }

    /** Same formula as {@link app.color.DrawingUtils#polarY}. */
    public static double polarY(double degrees, double radius, double center) {
        return DrawingUtils.polarY(degrees, radius, center);
    }

    /** Same formula as {@link app.color.DrawingUtils#resetScaled}. */
    public static int resetScaled(Path path, int size, int numerator, int denominator) {
        return DrawingUtils.resetScaled(path, size, numerator, denominator);
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float scaleAndOffset(float value, float numerator, float denominator, float addend) {
        // The package is written out because this target is util.ViewHelper, not the app.curve
        // class used above.
        return util.ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }
}
