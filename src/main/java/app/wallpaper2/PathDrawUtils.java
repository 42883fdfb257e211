/*
 * Static forwarders with no logic or state of their own: each method passes its arguments, in the
 * order received, to one method of DrawUtils or PathMathUtils and returns that result unchanged.
 * Several names here share one target, so the three float-returning draw methods always behave
 * alike, and a change to a target reaches every name that forwards to it.
 */
package app.wallpaper2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import app.badge.PathMathUtils;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class PathDrawUtils {

    /**
     * Private so the class is never instantiated; it only holds static calls.
     */
    private PathDrawUtils() {
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#drawAndMultiply}. */
    public static int drawAndGetOffset(Canvas canvas, Path path, Paint paint, int radius, int scale) {
        return DrawUtils.drawAndMultiply(canvas, path, paint, radius, scale);
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#drawAndAdvance}. */
    public static float drawNextSegment(Canvas canvas, Path path, Paint paint, float y1, float mix) {
        return DrawUtils.drawAndAdvance(canvas, path, paint, y1, mix);
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#drawAndAdvance}. */
    public static float drawPathAndOffset(Canvas canvas, Path path, Paint paint, float y1, float mix) {
        return DrawUtils.drawAndAdvance(canvas, path, paint, y1, mix);
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#drawAndAdvance}. */
    public static float drawSegment(Canvas canvas, Path path, Paint paint, float y1, float mix) {
        return DrawUtils.drawAndAdvance(canvas, path, paint, y1, mix);
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#lineToAndAdvance}. */
    public static float lineToAndOffset(float y0, float y, Path path, float x1, float y1, float mix) {
        return DrawUtils.lineToAndAdvance(y0, y, path, x1, y1, mix);
    }

    /** Same formula as {@link app.badge.PathMathUtils#twoLineToSum}. */
    public static float lineToTwiceAndOffset(Path p, float f0, float f1, float f2, float f3, float f4, float f5) {
        // Goes to app.badge rather than DrawUtils, so its result follows PathMathUtils.
        return PathMathUtils.twoLineToSum(p, f0, f1, f2, f3, f4, f5);
    }
}
