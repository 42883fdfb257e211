/*
 * Collects static forwarders over ViewHelper, PathMathUtils and DrawingUtils so that the pattern
 * code can reach them through one class. Each method passes its arguments on in the order given
 * and returns the target's result, with no logic of its own. The private constructor keeps the
 * class from being instantiated.
 */
package util;

import android.graphics.Paint;
import android.graphics.Path;
import app.badge.PathMathUtils;
import app.color.DrawingUtils;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class ColorPathUtils {

    private ColorPathUtils() {
    }

    /** Same formula as {@link util.ViewHelper#concatStrings}. */
    public static String concatStrings(String a, String b) {
        return ViewHelper.concatStrings(a, b);
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float fractionAddOffset(float value, float numerator, float denominator, float addend) {
        // fractionAddOffset and scaleAndOffset below reach the same ViewHelper method, so the two
        // names give the same result for the same arguments.
        return ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }

    /** With a float size the result is size * factor + offset, as {@link PathMathUtils#lineToMulAdd}. */
    public static float lineToAndScale(Path path, float x, float y, float size, float factor, float offset) {
        // Returns a float, whereas the int overload below returns an int from a different helper.
        return PathMathUtils.lineToMulAdd(path, x, y, size, factor, offset);
    }

    /** Same formula as {@link app.color.DrawingUtils#lineToScaled}. */
    public static int lineToAndScale(Path path, float x, float y, int size, int numerator, int denominator) {
        // Java picks this overload only when size, numerator and denominator are all ints. A
        // single float among them selects the float version above, with its different target and
        // float result.
        return DrawingUtils.lineToScaled(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link util.ViewHelper#lineToDivided}. */
    public static void lineToDivided(float path, float denominator, float numerator, Path value, float y) {
        // The parameter names stand as written: path is a float and value is the Path. Here
        // denominator comes second, before numerator, unlike the two methods below.
        ViewHelper.lineToDivided(path, denominator, numerator, value, y);
    }

    /** Same formula as {@link util.ViewHelper#lineToInverse}. */
    public static void lineToInverse(float path, float numerator, float denominator, Path value, float y) {
        ViewHelper.lineToInverse(path, numerator, denominator, value, y);
    }

    /** Same formula as {@link util.ViewHelper#lineToScaled}. */
    public static void lineToScaled(float path, float numerator, float denominator, Path value, float y) {
        ViewHelper.lineToScaled(path, numerator, denominator, value, y);
    }

    /** Same formula as {@link app.badge.PathMathUtils#twoLineToSum}. */
    public static float lineToTwiceAndOffset(Path p, float f0, float f1, float f2, float f3, float f4, float f5) {
        return PathMathUtils.twoLineToSum(p, f0, f1, f2, f3, f4, f5);
    }

    /** Same formula as {@link app.color.DrawingUtils#moveToAndScale}. */
    public static int moveToAndScale(Path path, float x, float y, int size, int numerator, int denominator) {
        return DrawingUtils.moveToAndScale(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link util.ViewHelper#moveToScaled}. */
    public static float moveToScaled(float path, float numerator, float denominator, Path value, float y) {
        // Returns a float, unlike moveToAndScale, which returns an int.
        return ViewHelper.moveToScaled(path, numerator, denominator, value, y);
    }

    /** Same formula as {@link app.badge.PathMathUtils#newPaintWithColor}. */
    public static Paint newPaintWithColor(String hex, Paint paint, int antiAlias) {
        // antiAlias is an int here and is handed on as it is.
        return PathMathUtils.newPaintWithColor(hex, paint, antiAlias);
    }

    /** Same formula as {@link app.badge.PathMathUtils#newPaintWithStyle}. */
    public static Paint newPaintWithStyle(Paint paint, Paint.Style style, int antiAlias) {
        return PathMathUtils.newPaintWithStyle(paint, style, antiAlias);
    }

    /** Same formula as {@link app.badge.PathMathUtils#randomInt}. */
    public static int randomInt(int n) {
        // Ui3dUtils.randomInt forwards to the same PathMathUtils method.
        return PathMathUtils.randomInt(n);
    }

    /** Same formula as {@link app.color.DrawingUtils#resetScaled}. */
    public static int resetAndScale(Path path, int size, int numerator, int denominator) {
        return DrawingUtils.resetScaled(path, size, numerator, denominator);
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float scaleAndOffset(float value, float numerator, float denominator, float addend) {
        return ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }

    /** Same formula as {@link util.ViewHelper#setPaintColorDivide}. */
    public static int setPaintColorDivide(String color, Paint paint, int value, int divisor) {
        // PaintHelper.setPaintColorDivide makes this same call.
        return ViewHelper.setPaintColorDivide(color, paint, value, divisor);
    }
}
