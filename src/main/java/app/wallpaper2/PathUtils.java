/*
 * Static forwarders into three helper classes, DrawingUtils, ViewHelper and DrawUtils. lineTo and
 * segmentTo are one call under two names, and the two lineTwiceAndSubtract overloads differ only
 * in taking int or float radius and scale, Java choosing the int one when both are ints.
 */
package app.wallpaper2;

import android.graphics.Path;
import app.color.DrawingUtils;
import util.ViewHelper;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class PathUtils {

    /**
     * Private so the class is never instantiated.
     */
    private PathUtils() {
    }

    /** Same formula as {@link app.color.DrawingUtils#lineToScaled}. */
    public static int lineTo(Path path, float x, float y, int size, int numerator, int denominator) {
        return DrawingUtils.lineToScaled(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link util.ViewHelper#lineToDivided}. */
    public static void lineToFraction(float path, float denominator, float numerator, Path value, float y) {
        // The five arguments pass in declared order, the Path fourth; nothing is returned.
        ViewHelper.lineToDivided(path, denominator, numerator, value, y);
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#lineTwiceAndSubtract}. */
    public static int lineTwiceAndSubtract(Path path, float x1, float y1, float x2, float y2, int radius, int scale) {
        return DrawUtils.lineTwiceAndSubtract(path, x1, y1, x2, y2, radius, scale);
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#lineTwiceAndSubtract}. */
    public static float lineTwiceAndSubtract(Path path, float x1, float y1, float x2, float y2, float radius, float scale) {
        return DrawUtils.lineTwiceAndSubtract(path, x1, y1, x2, y2, radius, scale);
    }

    /** Same formula as {@link app.color.DrawingUtils#lineToScaled}. */
    public static int segmentTo(Path path, float x, float y, int size, int numerator, int denominator) {
        // Same target and same arguments as lineTo, so the two always give the same result.
        return DrawingUtils.lineToScaled(path, x, y, size, numerator, denominator);
    }
}
