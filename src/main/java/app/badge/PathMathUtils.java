/*
 * Static helpers that each pair a Path, Paint or Canvas side effect with an unrelated arithmetic
 * result, so a caller can add a segment and compute its next coordinate in one expression. The int
 * formulas use Java integer arithmetic: operators run left to right, each division truncates
 * toward zero, and products can overflow without warning. Where a path or canvas call comes before
 * a division, a zero divisor throws ArithmeticException after that call has already run. The later
 * methods are other names that forward to a formula here or in app.curve.ViewHelper or
 * util.ViewHelper, and overloads that share a name can reach different formulas, so argument types
 * choose the result.
 */
package app.badge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

/**
 * Has only static members; being abstract, it can't be instantiated directly.
 */
public abstract class PathMathUtils {

    /**
     * Adds a segment to (x, y - yOffset) and returns a - b, the two parts being independent; y 50,
     * yOffset 10 and x 20 end the segment at (20, 40).
     */
    public static float lineToAndSubtract(float y, float yOffset, Path path, float x, float a, float b) {
        path.lineTo(x, y - yOffset);
        return a - b;
    }

    /**
     * The quotient is truncated before the subtraction: (7, 2, 1) gives 3 - 1 = 2, and (-7, 2, 0)
     * gives -3.
     */
    public static int lineToAndDivideSubtract(Path p, float d0, float d1, int i0, int i1, int i2) {
        p.lineTo(d0, d1);
        return i0 / i1 - i2;
    }

    /**
     * Returns i2 - i0 / i1, e.g. i0 7, i1 2, i2 10 give 10 - 3 = 7.
     */
    public static int lineToAndSubtractQuotient(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.lineTo(f0, f1);
        return i2 - i0 / i1;
    }

    /**
     * Opens a new contour at (f0, f1) instead of drawing to it, and returns i2 - i0 * i1, e.g. (3,
     * 4, 20) gives 8.
     */
    public static int moveToAndSubtractProduct(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.moveTo(f0, f1);
        return i2 - i0 * i1;
    }

    /**
     * The segment's y is y * scale + offset, e.g. 10 × 1.5 + 2 = 17; the returned a * b + c is
     * computed apart from it.
     */
    public static float lineToScaledOffset(float y, float scale, float offset, Path p, float tx, float a, float b, float c) {
        p.lineTo(tx, y * scale + offset);
        return a * b + c;
    }

    /**
     * The fourth argument tx is the y coordinate: the segment ends at (x + xOffset, tx), and the
     * result is a + b.
     */
    public static float lineToSum(float x, float xOffset, Path p, float tx, float a, float b) {
        p.lineTo(x + xOffset, tx);
        return a + b;
    }

    /**
     * Returns f2 * f3 + f4, e.g. 2 × 3 + 1 = 7, after a segment to (f0, f1).
     */
    public static float lineToMulAdd(Path p, float f0, float f1, float f2, float f3, float f4) {
        p.lineTo(f0, f1);
        return f2 * f3 + f4;
    }

    /**
     * The second segment starts where the first ends, so the path turns at (f0, f1) and reaches
     * (f2, f3); returns f4 + f5.
     */
    public static float twoLineToSum(Path p, float f0, float f1, float f2, float f3, float f4, float f5) {
        p.lineTo(f0, f1);
        p.lineTo(f2, f3);
        return f4 + f5;
    }

    /**
     * A new Random is made on each call; the result lies between 0 and n - 1, and nextInt throws
     * IllegalArgumentException when n is zero or negative.
     */
    public static int randomInt(int n) {
        Random g = new Random();
        return g.nextInt(n);
    }

    /**
     * Evaluated as (i2 - i0 / i1) - i3: (7, 2, 20, 1) gives 20 - 3 - 1 = 16.
     */
    public static int computeDivideSubtract(int i0, int i1, int i2, int i3) {
        return i2 - i0 / i1 - i3;
    }

    /**
     * Grouped as ((i0 * i1 / i2) * i3) / i4, truncating at each division: (150, 33, 100, 15, 100)
     * gives 4950 / 100 = 49, 49 × 15 = 735, 735 / 100 = 7 rather than 7.425. i0 * i1 overflows
     * once it passes the int range.
     */
    public static int scaleDivide(int i0, int i1, int i2, int i3, int i4) {
        return i0 * i1 / i2 * i3 / i4;
    }

    /**
     * Draws the path as it stands, then empties it, so the next lineTo on it starts from (0, 0)
     * unless a moveTo comes first; returns i0 / i1.
     */
    public static int drawResetDivide(Canvas c, Path p, Paint paint, int i0, int i1) {
        c.drawPath(p, paint);
        p.reset();
        return i0 / i1;
    }

    /**
     * Same draw-then-reset order; the result is i0 * i1 / i2, e.g. (200, 48, 100) gives 96.
     */
    public static int drawResetScaleDivide(Canvas c, Path p, Paint paint, int i0, int i1, int i2) {
        c.drawPath(p, paint);
        p.reset();
        return i0 * i1 / i2;
    }

    /**
     * Adds a quadratic curve with control point (f0, f1) ending at (f2, f3).
     */
    public static int quadToScaleDivide(Path p, float f0, float f1, float f2, float f3, int i0, int i1, int i2) {
        p.quadTo(f0, f1, f2, f3);
        return i0 * i1 / i2;
    }

    /**
     * Returns i0 * i1 + i2, e.g. (4, 5, 3) gives 23.
     */
    public static int lineToMulAddInt(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.lineTo(f0, f1);
        return i0 * i1 + i2;
    }

    /**
     * Multiplies before dividing, so (10, 3, 4, 1) gives 30 / 4 + 1 = 8, where dividing 10 by 4
     * first would give 7.
     */
    public static int lineToMulDivAdd(Path p, float f0, float f1, int i0, int i1, int i2, int i3) {
        p.lineTo(f0, f1);
        return i0 * i1 / i2 + i3;
    }

    /**
     * The style goes on the Paint passed in; the returned Paint is a new one built from the flags
     * and doesn't carry that style.
     */
    public static Paint newPaintWithStyle(Paint paint, Paint.Style style, int antiAlias) {
        paint.setStyle(style);
        return new Paint(antiAlias);
    }

    /**
     * The parsed colour goes on the given paint, not the returned one; Color.parseColor throws
     * IllegalArgumentException for a string it can't parse.
     */
    public static Paint newPaintWithColor(String hex, Paint paint, int antiAlias) {
        paint.setColor(Color.parseColor(hex));
        return new Paint(antiAlias);
    }

    /**
     * Returns the builder's whole content, so earlier text comes back too: a builder holding "t="
     * with a 1500 and b 1200 returns "t=300".
     */
    public static String appendDifference(long a, long b, StringBuilder sb) {
        sb.append(a - b);
        return sb.toString();
    }

    /**
     * n must be positive for nextInt; the number is appended after any text already in the
     * builder.
     */
    public static String appendRandom(Random random, int n, StringBuilder sb) {
        sb.append(random.nextInt(n));
        return sb.toString();
    }

    /**
     * GradientColorView.onDraw uses this to switch its paint to STROKE and get a builder seeded
     * with "#".
     */
    public static StringBuilder newBuilderWithStyle(Paint paint, Paint.Style style, String initial) {
        paint.setStyle(style);
        return new StringBuilder(initial);
    }

    /**
     * After drawing and emptying the path, a new contour opens at (x, y), so the next segment
     * continues from there rather than from (0, 0).
     */
    public static void drawResetMoveTo(Canvas canvas, Path p, Paint paint, float x, float y) {
        canvas.drawPath(p, paint);
        p.reset();
        p.moveTo(x, y);
    }

    /**
     * The colour is set first, so if parseColor throws, the stroke width stays as it was.
     */
    public static void setColorAndStrokeWidth(String hex, Paint paint, float width) {
        paint.setColor(Color.parseColor(hex));
        paint.setStrokeWidth(width);
    }

    /**
     * If parseColor throws, the reset never runs and the path keeps its segments.
     */
    public static void setColorAndResetPath(String hex, Paint paint, Path p) {
        paint.setColor(Color.parseColor(hex));
        p.reset();
    }

    /**
     * The segment's y is a + b, e.g. (30, 5) ends it at y 35; returns c1 + c2.
     */
    public static float lineToSumFloat(float a, float b, Path p, float x, float c1, float c2) {
        p.lineTo(x, a + b);
        return c1 + c2;
    }

    /**
     * The path isn't reset here, so later segments extend what was just drawn.
     */
    public static int drawScale(Canvas canvas, Path p, Paint paint, int a, int b, int c) {
        canvas.drawPath(p, paint);
        return a * b / c;
    }

    /**
     * Adds two joined segments, then returns i0 * i1 / i2, e.g. (200, 48, 100) gives 96.
     */
    public static int twoLineToScale(Path p, float f0, float f1, float f2, float f3, int i0, int i1, int i2) {
        p.lineTo(f0, f1);
        p.lineTo(f2, f3);
        return i0 * i1 / i2;
    }

    /**
     * Returns i0 / i1 + i2, e.g. (7, 2, 1) gives 3 + 1 = 4; the float overload keeps the fraction.
     */
    public static int lineToDivAdd(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.lineTo(f0, f1);
        return i0 / i1 + i2;
    }

    /**
     * The segment's y is the sum a + b; only the returned value subtracts, c1 - c2.
     */
    public static float lineToDiffFloat(float a, float b, Path p, float x, float c1, float c2) {
        p.lineTo(x, a + b);
        return c1 - c2;
    }

    /**
     * Returns i2 - i0 * i1, as moveToAndSubtractProduct does, but draws a segment instead of
     * starting a contour.
     */
    public static int lineToSubProduct(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.lineTo(f0, f1);
        return i2 - i0 * i1;
    }

    /**
     * Returns i2 - i0 / i1, as lineToAndSubtractQuotient does, but (f0, f1) starts a new contour.
     */
    public static int moveToAndSubtractQuotient(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.moveTo(f0, f1);
        return i2 - i0 / i1;
    }

    /** Float form of lineToDivAdd: a / b + c without truncation. */
    public static float lineToDivAdd(Path p, float f0, float f1, float a, float b, float c) {
        // Float division doesn't throw: a zero b yields infinity or NaN, and (7, 2, 1) gives 4.5.
        p.lineTo(f0, f1);
        return a / b + c;
    }

    // Other names the callers use for the formulas above.

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static int addFraction(int a, int b, int c, int d) {
        // All four arguments are int, so the int overload of scaleAddOffset is the one called.
        return app.curve.ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static float addFraction(int a, int b, int c, float d) {
        // The float d selects the overload of scaleAddOffset that returns float.
        return app.curve.ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#linearSum}. */
    public static int addMultiple(int a, int b, int c, int d) {
        // Arguments pass through in the same order as addProduct uses, so the two always agree.
        return app.curve.ViewHelper.linearSum(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#linearSum}. */
    public static int addProduct(int a, int b, int c, int d) {
        return app.curve.ViewHelper.linearSum(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static int addScaled(int a, int b, int c, int d) {
        return app.curve.ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static float addScaled(int a, int b, int c, float d) {
        return app.curve.ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToMulAdd}. */
    public static float addScaledSegment(Path p, float f0, float f1, float f2, float f3, float f4) {
        // Forwards unchanged, so both the segment and f2 * f3 + f4 match lineToMulAdd.
        return PathMathUtils.lineToMulAdd(p, f0, f1, f2, f3, f4);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToSumFloat}. */
    public static float addSegment(float a, float b, Path p, float x, float c1, float c2) {
        return PathMathUtils.lineToSumFloat(a, b, p, x, c1, c2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#appendDifference}. */
    public static String appendElapsed(long a, long b, StringBuilder sb) {
        // Appends a - b and returns the builder's full text, like differenceForLogging.
        return PathMathUtils.appendDifference(a, b, sb);
    }

    /** Same formula as {@link app.badge.PathMathUtils#twoLineToSum}. */
    public static float closeArrowSum(Path p, float f0, float f1, float f2, float f3, float f4, float f5) {
        return PathMathUtils.twoLineToSum(p, f0, f1, f2, f3, f4, f5);
    }

    /** Same formula as {@link app.badge.PathMathUtils#appendDifference}. */
    public static String differenceForLogging(long a, long b, StringBuilder sb) {
        return PathMathUtils.appendDifference(a, b, sb);
    }

    /** Same formula as {@link app.badge.PathMathUtils#drawResetDivide}. */
    public static int drawPathAndGetX(Canvas c, Path p, Paint paint, int i0, int i1) {
        // The path is drawn and emptied before i0 / i1 is returned.
        return PathMathUtils.drawResetDivide(c, p, paint, i0, i1);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static int drawTriangleEnd(Path p, float f0, float f1, int i0, int i1, int i2) {
        // Int arguments keep the truncating overload: (7, 2, 1) gives 4.
        return PathMathUtils.lineToDivAdd(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static float drawTriangleEnd(Path p, float f0, float f1, float a, float b, float c) {
        // Float arguments reach the overload that keeps the fraction: (7, 2, 1) gives 4.5.
        return PathMathUtils.lineToDivAdd(p, f0, f1, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#computeDivideSubtract}. */
    public static int fractionInset(int i0, int i1, int i2, int i3) {
        // Returns i2 - i0 / i1 - i3, e.g. (7, 2, 20, 1) gives 16.
        return PathMathUtils.computeDivideSubtract(i0, i1, i2, i3);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleSubtract}. */
    public static int fractionMinus(int a, int b, int c, int d) {
        return app.curve.ViewHelper.scaleSubtract(a, b, c, d);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static int lineToAndDivideAdd(Path p, float f0, float f1, int i0, int i1, int i2) {
        // Truncating int form, e.g. (9, 4, 2) gives 2 + 2 = 4.
        return PathMathUtils.lineToDivAdd(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static float lineToAndDivideAdd(Path p, float f0, float f1, float a, float b, float c) {
        // Float form, e.g. (9, 4, 2) gives 2.25 + 2 = 4.25.
        return PathMathUtils.lineToDivAdd(p, f0, f1, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToAndSubtractQuotient}. */
    public static int lineToAndGetY(Path p, float f0, float f1, int i0, int i1, int i2) {
        // Returns i2 - i0 / i1 once the segment has been added.
        return PathMathUtils.lineToAndSubtractQuotient(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToMulAddInt}. */
    public static int lineToAndOffset(Path p, float f0, float f1, int i0, int i1, int i2) {
        // This Path-first overload returns i0 * i1 + i2, while the float-first lineToAndOffset
        // draws to (x1, y0 - y) and returns y1 + mix.
        return PathMathUtils.lineToMulAddInt(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToMulAdd}. */
    public static float lineToAndScale(Path p, float f0, float f1, float f2, float f3, float f4) {
        return PathMathUtils.lineToMulAdd(p, f0, f1, f2, f3, f4);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToMulDivAdd}. */
    public static int lineToAndScaleAdd(Path p, float f0, float f1, int i0, int i1, int i2, int i3) {
        return PathMathUtils.lineToMulDivAdd(p, f0, f1, i0, i1, i2, i3);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToAndDivideSubtract}. */
    public static int lineToAndShift(Path p, float d0, float d1, int i0, int i1, int i2) {
        // This Path-first overload returns i0 / i1 - i2, unlike the float-first lineToAndShift,
        // which forwards to lineToSum.
        return PathMathUtils.lineToAndDivideSubtract(p, d0, d1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToSubProduct}. */
    public static int lineToAndSubtractProduct(Path p, float f0, float f1, int i0, int i1, int i2) {
        // Returns i2 - i0 * i1, e.g. (3, 4, 20) gives 8.
        return PathMathUtils.lineToSubProduct(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToMulAddInt}. */
    public static int lineToBandOffset(Path p, float f0, float f1, int i0, int i1, int i2) {
        return PathMathUtils.lineToMulAddInt(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDiffFloat}. */
    public static float lineToBelow(float a, float b, Path p, float x, float c1, float c2) {
        // The segment's y is a + b and the result is c1 - c2, the same as lineToBelowAndSubtract.
        return PathMathUtils.lineToDiffFloat(a, b, p, x, c1, c2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDiffFloat}. */
    public static float lineToBelowAndSubtract(float a, float b, Path p, float x, float c1, float c2) {
        return PathMathUtils.lineToDiffFloat(a, b, p, x, c1, c2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToAndSubtractQuotient}. */
    public static int lineToInset(Path p, float f0, float f1, int i0, int i1, int i2) {
        return PathMathUtils.lineToAndSubtractQuotient(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link util.ViewHelper#lineToInverse}. */
    public static void lineToInverse(float path, float numerator, float denominator, Path value, float y) {
        // Arguments keep their positions: the float named path comes first and the Path named
        // value fourth.
        util.ViewHelper.lineToInverse(path, numerator, denominator, value, y);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToMulAddInt}. */
    public static int lineToOffset(Path p, float f0, float f1, int i0, int i1, int i2) {
        return PathMathUtils.lineToMulAddInt(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#twoLineToSum}. */
    public static float lineToPairAndOffset(Path p, float f0, float f1, float f2, float f3, float f4, float f5) {
        return PathMathUtils.twoLineToSum(p, f0, f1, f2, f3, f4, f5);
    }

    /** Same formula as {@link util.ViewHelper#lineToScaled}. */
    public static void lineToScaled(float path, float numerator, float denominator, Path value, float y) {
        // Same argument order as util.ViewHelper.lineToScaled, with the Path fourth.
        util.ViewHelper.lineToScaled(path, numerator, denominator, value, y);
    }

    /** Same formula as {@link app.badge.PathMathUtils#twoLineToSum}. */
    public static float lineToTwiceAndAdd(Path p, float f0, float f1, float f2, float f3, float f4, float f5) {
        return PathMathUtils.twoLineToSum(p, f0, f1, f2, f3, f4, f5);
    }

    /** Same formula as {@link app.badge.PathMathUtils#twoLineToSum}. */
    public static float lineToTwiceAndShift(Path p, float f0, float f1, float f2, float f3, float f4, float f5) {
        return PathMathUtils.twoLineToSum(p, f0, f1, f2, f3, f4, f5);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static int motifBottomY(Path p, float f0, float f1, int i0, int i1, int i2) {
        return PathMathUtils.lineToDivAdd(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static float motifBottomY(Path p, float f0, float f1, float a, float b, float c) {
        return PathMathUtils.lineToDivAdd(p, f0, f1, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#twoLineToSum}. */
    public static float motifEndY(Path p, float f0, float f1, float f2, float f3, float f4, float f5) {
        return PathMathUtils.twoLineToSum(p, f0, f1, f2, f3, f4, f5);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToSum}. */
    public static float motifTipY(float x, float xOffset, Path p, float tx, float a, float b) {
        return PathMathUtils.lineToSum(x, xOffset, p, tx, a, b);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToSum}. */
    public static float offsetLineToAndAdd(float x, float xOffset, Path p, float tx, float a, float b) {
        return PathMathUtils.lineToSum(x, xOffset, p, tx, a, b);
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float scaleAndOffset(float value, float numerator, float denominator, float addend) {
        // Arguments go to util.ViewHelper.scaleAndOffset in the order received.
        return util.ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }

    /** Same formula as {@link app.badge.PathMathUtils#scaleDivide}. */
    public static int scaleTwice(int i0, int i1, int i2, int i3, int i4) {
        // Same truncating steps as scaleDivide: (200, 50, 100, 15, 100) gives 15.
        return PathMathUtils.scaleDivide(i0, i1, i2, i3, i4);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleSubtract}. */
    public static int scaledMinus(int a, int b, int c, int d) {
        return app.curve.ViewHelper.scaleSubtract(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static int scaledPlus(int a, int b, int c, int d) {
        return app.curve.ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static float scaledPlus(int a, int b, int c, float d) {
        return app.curve.ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.badge.PathMathUtils#newBuilderWithStyle}. */
    public static StringBuilder styledColorBuilder(Paint paint, Paint.Style style, String initial) {
        // The style goes on paint before the new builder is returned.
        return PathMathUtils.newBuilderWithStyle(paint, style, initial);
    }

    /** Same formula as {@link app.curve.ViewHelper#subtractScaled}. */
    public static int subtractFraction(int a, int b, int c, int d) {
        // Forwards to subtractScaled, the same as the subtractScaled method here.
        return app.curve.ViewHelper.subtractScaled(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#subtractScaled}. */
    public static int subtractScaled(int a, int b, int c, int d) {
        return app.curve.ViewHelper.subtractScaled(a, b, c, d);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToSum}. */
    public static float tracePeak(float x, float xOffset, Path p, float tx, float a, float b) {
        // tx ends up as the segment's y, as in lineToSum.
        return PathMathUtils.lineToSum(x, xOffset, p, tx, a, b);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static int traceSide(Path p, float f0, float f1, int i0, int i1, int i2) {
        return PathMathUtils.lineToDivAdd(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static float traceSide(Path p, float f0, float f1, float a, float b, float c) {
        // Float arguments avoid integer truncation: (1, 4, 0) gives 0.25.
        return PathMathUtils.lineToDivAdd(p, f0, f1, a, b, c);
    }

    /** Point first, path third: lineTo(x1, y0 - y), then y1 + mix (as DrawUtils.lineToAndAdvance). */
    public static float lineToAndOffset(float y0, float y, Path path, float x1, float y1, float mix) {
        // Draws the same segment as lineToAndSubtract but returns the sum y1 + mix instead of a
        // difference.
        path.lineTo(x1, y0 - y);
        return y1 + mix;
    }

    /** Point first, path third: the same formula as {@link #lineToSum}. */
    public static float lineToAndShift(float x, float xOffset, Path p, float tx, float a, float b) {
        // Its Path-first namesake forwards to lineToAndDivideSubtract, so the argument order
        // decides which formula runs.
        return lineToSum(x, xOffset, p, tx, a, b);
    }
}
