/*
 * Static pass-throughs that forward every argument, in the order given, to PathMathUtils, or for
 * lineToScaled to DrawingUtils and for setPaintColorDivide to util.ViewHelper, and return the
 * target's result unchanged. No state is held here. Several entries are twin names for one target,
 * which ties them together: giving one name a different target leaves its twin on the old formula.
 */
package app.badge;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import java.util.Random;
import app.color.DrawingUtils;
import util.ViewHelper;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class StrokeUtils {

    /**
     * Private and empty, so the class is never instantiated and is used only through its static
     * members.
     */
    private StrokeUtils() {
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToMulAdd}. */
    public static float addPoint(Path p, float f0, float f1, float f2, float f3, float f4) {
        return PathMathUtils.lineToMulAdd(p, f0, f1, f2, f3, f4);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToScaledOffset}. */
    public static float addRowPoint(float y, float scale, float offset, Path p, float tx, float a, float b, float c) {
        return PathMathUtils.lineToScaledOffset(y, scale, offset, p, tx, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#appendDifference}. */
    public static String appendDifference(long a, long b, StringBuilder sb) {
        return PathMathUtils.appendDifference(a, b, sb);
    }

    /** Same formula as {@link app.badge.PathMathUtils#appendRandom}. */
    public static String appendRandom(Random random, int n, StringBuilder sb) {
        return PathMathUtils.appendRandom(random, n, sb);
    }

    /** Same formula as {@link app.badge.PathMathUtils#computeDivideSubtract}. */
    public static int computeDivideSubtract(int i0, int i1, int i2, int i3) {
        return PathMathUtils.computeDivideSubtract(i0, i1, i2, i3);
    }

    /** Same formula as {@link app.badge.PathMathUtils#drawScale}. */
    public static int drawPathAndScale(Canvas canvas, Path p, Paint paint, int a, int b, int c) {
        return PathMathUtils.drawScale(canvas, p, paint, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#drawResetDivide}. */
    public static int drawResetDivide(Canvas c, Path p, Paint paint, int i0, int i1) {
        return PathMathUtils.drawResetDivide(c, p, paint, i0, i1);
    }

    /** Same formula as {@link app.badge.PathMathUtils#drawResetScaleDivide}. */
    public static int drawResetScaleDivide(Canvas c, Path p, Paint paint, int i0, int i1, int i2) {
        return PathMathUtils.drawResetScaleDivide(c, p, paint, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#drawScale}. */
    public static int drawScale(Canvas canvas, Path p, Paint paint, int a, int b, int c) {
        return PathMathUtils.drawScale(canvas, p, paint, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#appendDifference}. */
    public static String formatElapsed(long a, long b, StringBuilder sb) {
        return PathMathUtils.appendDifference(a, b, sb);
    }

    /** Same formula as {@link app.badge.PathMathUtils#computeDivideSubtract}. */
    public static int fractionOffset(int i0, int i1, int i2, int i3) {
        return PathMathUtils.computeDivideSubtract(i0, i1, i2, i3);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static int lineToDivAdd(Path p, float f0, float f1, int i0, int i1, int i2) {
        return PathMathUtils.lineToDivAdd(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static float lineToDivAdd(Path p, float f0, float f1, float a, float b, float c) {
        return PathMathUtils.lineToDivAdd(p, f0, f1, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static int lineToExtended(Path p, float f0, float f1, int i0, int i1, int i2) {
        return PathMathUtils.lineToDivAdd(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static float lineToExtended(Path p, float f0, float f1, float a, float b, float c) {
        return PathMathUtils.lineToDivAdd(p, f0, f1, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToMulAdd}. */
    public static float lineToMulAdd(Path p, float f0, float f1, float f2, float f3, float f4) {
        return PathMathUtils.lineToMulAdd(p, f0, f1, f2, f3, f4);
    }

    /** Same formula as {@link app.color.DrawingUtils#lineToScaled}. */
    public static int lineToScaled(Path path, float x, float y, int size, int numerator, int denominator) {
        return DrawingUtils.lineToScaled(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToSubProduct}. */
    public static int lineToSubProduct(Path p, float f0, float f1, int i0, int i1, int i2) {
        return PathMathUtils.lineToSubProduct(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToSum}. */
    public static float lineToSum(float x, float xOffset, Path p, float tx, float a, float b) {
        return PathMathUtils.lineToSum(x, xOffset, p, tx, a, b);
    }

    /** Same formula as {@link app.badge.PathMathUtils#twoLineToScale}. */
    public static int lineToTwiceAndScale(Path p, float f0, float f1, float f2, float f3, int i0, int i1, int i2) {
        return PathMathUtils.twoLineToScale(p, f0, f1, f2, f3, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#moveToAndSubtractProduct}. */
    public static int moveToAndSubtractProduct(Path p, float f0, float f1, int i0, int i1, int i2) {
        return PathMathUtils.moveToAndSubtractProduct(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#newBuilderWithStyle}. */
    public static StringBuilder newBuilderWithStyle(Paint paint, Paint.Style style, String initial) {
        return PathMathUtils.newBuilderWithStyle(paint, style, initial);
    }

    /** Same formula as {@link app.badge.PathMathUtils#newPaintWithColor}. */
    public static Paint newPaintWithColor(String hex, Paint paint, int antiAlias) {
        return PathMathUtils.newPaintWithColor(hex, paint, antiAlias);
    }

    /** Same formula as {@link app.badge.PathMathUtils#newPaintWithStyle}. */
    public static Paint newPaintWithStyle(Paint paint, Paint.Style style, int antiAlias) {
        return PathMathUtils.newPaintWithStyle(paint, style, antiAlias);
    }

    /** Same formula as {@link app.badge.PathMathUtils#quadToScaleDivide}. */
    public static int quadToAndScale(Path p, float f0, float f1, float f2, float f3, int i0, int i1, int i2) {
        return PathMathUtils.quadToScaleDivide(p, f0, f1, f2, f3, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#quadToScaleDivide}. */
    public static int quadToScaleDivide(Path p, float f0, float f1, float f2, float f3, int i0, int i1, int i2) {
        return PathMathUtils.quadToScaleDivide(p, f0, f1, f2, f3, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#randomInt}. */
    public static int randomInt(int n) {
        return PathMathUtils.randomInt(n);
    }

    /** Same formula as {@link app.badge.PathMathUtils#setColorAndResetPath}. */
    public static void setColorAndResetPath(String hex, Paint paint, Path p) {
        PathMathUtils.setColorAndResetPath(hex, paint, p);
    }

    /** Same formula as {@link app.badge.PathMathUtils#setColorAndStrokeWidth}. */
    public static void setColorAndStrokeWidth(String hex, Paint paint, float width) {
        PathMathUtils.setColorAndStrokeWidth(hex, paint, width);
    }

    /** Same formula as {@link util.ViewHelper#setPaintColorDivide}. */
    public static int setPaintColorDivide(String color, Paint paint, int value, int divisor) {
        return ViewHelper.setPaintColorDivide(color, paint, value, divisor);
    }

    /** Same formula as {@link app.badge.PathMathUtils#twoLineToScale}. */
    public static int twoLineToScale(Path p, float f0, float f1, float f2, float f3, int i0, int i1, int i2) {
        return PathMathUtils.twoLineToScale(p, f0, f1, f2, f3, i0, i1, i2);
    }
}
