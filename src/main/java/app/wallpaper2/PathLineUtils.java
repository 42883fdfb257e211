/*
 * Two overloads of lineBetween both forward to DrawUtils.lineTwiceAndSubtract; Java picks the int
 * one when radius and scale are ints, e.g. lineBetween(p, 0, 0, 10, 10, 4, 2), and the float one
 * when either is a float.
 */
package app.wallpaper2;

import android.graphics.Path;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class PathLineUtils {

    private PathLineUtils() {
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#lineTwiceAndSubtract}. */
    public static int lineBetween(Path path, float x1, float y1, float x2, float y2, int radius, int scale) {
        return DrawUtils.lineTwiceAndSubtract(path, x1, y1, x2, y2, radius, scale);
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#lineTwiceAndSubtract}. */
    public static float lineBetween(Path path, float x1, float y1, float x2, float y2, float radius, float scale) {
        return DrawUtils.lineTwiceAndSubtract(path, x1, y1, x2, y2, radius, scale);
    }
}
