package app.badge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

/**
 * Each helper makes one Path, Paint, Canvas or StringBuilder call and returns an arithmetic result
 * that does not depend on that call.
 */
public abstract class PathMathUtils {

    public static float lineToAndSubtract(float y, float yOffset, Path path, float x, float a, float b) {
        path.lineTo(x, y - yOffset);
        return a - b;
    }

    /**
     * Integer division truncates toward zero before the subtraction. An i1 of zero throws
     * ArithmeticException.
     */
    public static int lineToAndDivideSubtract(Path p, float d0, float d1, int i0, int i1, int i2) {
        p.lineTo(d0, d1);
        return i0 / i1 - i2;
    }

    public static int lineToAndSubtractQuotient(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.lineTo(f0, f1);
        return i2 - i0 / i1;
    }

    public static int moveToAndSubtractProduct(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.moveTo(f0, f1);
        return i2 - i0 * i1;
    }

    public static float lineToScaledOffset(float y, float scale, float offset, Path p, float tx, float a, float b, float c) {
        p.lineTo(tx, y * scale + offset);
        return a * b + c;
    }

    public static float lineToSum(float x, float xOffset, Path p, float tx, float a, float b) {
        p.lineTo(x + xOffset, tx);
        return a + b;
    }

    public static float lineToMulAdd(Path p, float f0, float f1, float f2, float f3, float f4) {
        p.lineTo(f0, f1);
        return f2 * f3 + f4;
    }

    public static float twoLineToSum(Path p, float f0, float f1, float f2, float f3, float f4, float f5) {
        p.lineTo(f0, f1);
        p.lineTo(f2, f3);
        return f4 + f5;
    }

    /**
     * Each call creates a new Random. n must be positive or nextInt throws
     * IllegalArgumentException.
     */
    public static int randomInt(int n) {
        Random g = new Random();
        return g.nextInt(n);
    }

    public static int computeDivideSubtract(int i0, int i1, int i2, int i3) {
        return i2 - i0 / i1 - i3;
    }

    /**
     * Evaluated left to right, with truncation after each division. For example (192, 100, 100,
     * 15, 100) gives 19200/100 = 192, then *15 = 2880, then /100 = 28. A large first product can
     * overflow int.
     */
    public static int scaleDivide(int i0, int i1, int i2, int i3, int i4) {
        return i0 * i1 / i2 * i3 / i4;
    }

    /**
     * The path is emptied after drawing so the next segments don't draw again what is already on
     * the canvas.
     */
    public static int drawResetDivide(Canvas c, Path p, Paint paint, int i0, int i1) {
        c.drawPath(p, paint);
        p.reset();
        return i0 / i1;
    }

    public static int drawResetScaleDivide(Canvas c, Path p, Paint paint, int i0, int i1, int i2) {
        c.drawPath(p, paint);
        p.reset();
        return i0 * i1 / i2;
    }

    public static int quadToScaleDivide(Path p, float f0, float f1, float f2, float f3, int i0, int i1, int i2) {
        p.quadTo(f0, f1, f2, f3);
        return i0 * i1 / i2;
    }

    public static int lineToMulAddInt(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.lineTo(f0, f1);
        return i0 * i1 + i2;
    }

    public static int lineToMulDivAdd(Path p, float f0, float f1, int i0, int i1, int i2, int i3) {
        p.lineTo(f0, f1);
        return i0 * i1 / i2 + i3;
    }

    /**
     * The style goes to the paint passed in. The returned Paint is a new one built from the flags
     * in antiAlias, not the styled one.
     */
    public static Paint newPaintWithStyle(Paint paint, Paint.Style style, int antiAlias) {
        paint.setStyle(style);
        return new Paint(antiAlias);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it can't parse. The returned
     * Paint is new, not the coloured one.
     */
    public static Paint newPaintWithColor(String hex, Paint paint, int antiAlias) {
        paint.setColor(Color.parseColor(hex));
        return new Paint(antiAlias);
    }

    /**
     * Returns the builder's whole content, including anything appended before this call.
     */
    public static String appendDifference(long a, long b, StringBuilder sb) {
        sb.append(a - b);
        return sb.toString();
    }

    /**
     * n must be positive or nextInt throws IllegalArgumentException.
     */
    public static String appendRandom(Random random, int n, StringBuilder sb) {
        sb.append(random.nextInt(n));
        return sb.toString();
    }

    public static StringBuilder newBuilderWithStyle(Paint paint, Paint.Style style, String initial) {
        paint.setStyle(style);
        return new StringBuilder(initial);
    }

    /**
     * Draws the path, clears it, then starts a new contour at (x, y).
     */
    public static void drawResetMoveTo(Canvas canvas, Path p, Paint paint, float x, float y) {
        canvas.drawPath(p, paint);
        p.reset();
        p.moveTo(x, y);
    }

    public static void setColorAndStrokeWidth(String hex, Paint paint, float width) {
        paint.setColor(Color.parseColor(hex));
        paint.setStrokeWidth(width);
    }

    public static void setColorAndResetPath(String hex, Paint paint, Path p) {
        paint.setColor(Color.parseColor(hex));
        p.reset();
    }

    public static float lineToSumFloat(float a, float b, Path p, float x, float c1, float c2) {
        p.lineTo(x, a + b);
        return c1 + c2;
    }

    public static int drawScale(Canvas canvas, Path p, Paint paint, int a, int b, int c) {
        canvas.drawPath(p, paint);
        return a * b / c;
    }

    public static int twoLineToScale(Path p, float f0, float f1, float f2, float f3, int i0, int i1, int i2) {
        p.lineTo(f0, f1);
        p.lineTo(f2, f3);
        return i0 * i1 / i2;
    }

    public static int lineToDivAdd(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.lineTo(f0, f1);
        return i0 / i1 + i2;
    }

    /**
     * The y coordinate is a + b. Only the returned value is a difference.
     */
    public static float lineToDiffFloat(float a, float b, Path p, float x, float c1, float c2) {
        p.lineTo(x, a + b);
        return c1 - c2;
    }

    public static int lineToSubProduct(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.lineTo(f0, f1);
        return i2 - i0 * i1;
    }

    public static int moveToAndSubtractQuotient(Path p, float f0, float f1, int i0, int i1, int i2) {
        p.moveTo(f0, f1);
        return i2 - i0 / i1;
    }

    /** Float form of lineToDivAdd: a / b + c without truncation. */
    public static float lineToDivAdd(Path p, float f0, float f1, float a, float b, float c) {
        p.lineTo(f0, f1);
        return a / b + c;
    }
}
