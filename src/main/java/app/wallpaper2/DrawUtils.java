/*
 * Static helpers pair a Path or Canvas side effect with a returned number, so a caller can add
 * segments or flush a shape and get its next coordinate or radius in one call. The drawAnd helpers
 * other than drawAndStartText reset the path after drawing, so the next shape starts empty. The
 * last five methods forward unchanged to app.badge.PathMathUtils or app.color.DrawingUtils.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

import util.LauncherUtils;

public abstract class DrawUtils {
    public static float lineToAndAdvance(float y0, float y, Path path,
                                  float x1, float y1, float mix)
    {
        // Only x1 and the difference y0 - y go into the path. y1 and mix only feed the returned
        // value, e.g. y1 = 40 and mix = 12 give 52.
        path.lineTo(x1, y0 - y);
        return y1 + mix;
    }

    public static float drawAndAdvance(Canvas canvas, Path path, Paint paint, float y1, float mix)
    {
      canvas.drawPath(path, paint);
      // Without the reset, the next drawPath would paint this geometry again along with the new
      // segments.
      path.reset();
      return y1 + mix;
    }

    public static float drawAndAdvanceScaled(Canvas canvas, Path path, Paint paint, float y1, float scale, float baseY)
    {
       canvas.drawPath(path, paint);
       path.reset();
       // E.g. y1 = 10, scale = 2 and baseY = 5 return 25.
       return y1 * scale + baseY;
    }

    public static float lineTwiceAndStep(Path path, float x1, float y1, float x2, float y2,float mix1, float mix2)
    {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        return mix1 - mix2;
    }

    public static int drawAndMultiply(Canvas canvas, Path path, Paint paint, int radius, int scale)
    {
        canvas.drawPath(path, paint);
        path.reset();
        // This is plain int multiplication, so a very large product wraps around instead of
        // failing.
        return radius * scale;
    }

    public static int lineTwiceAndSubtract(Path path, float x1, float y1, float x2, float y2,int radius, int scale)
    {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        return radius - scale;
    }

    public static float lineTwiceAndSubtract(Path path, float x1, float y1, float x2, float y2, float radius, float scale)
    {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        return radius - scale;
    }

    public static StringBuilder drawAndStartText(Canvas canvas, Path path, Paint paint, String v1)
    {
        // The path is not reset here, so it still holds its segments after drawing.
        canvas.drawPath(path, paint);
        return new StringBuilder(v1);
    }

    public static void setTextSizeScaled(Context context, float base, float scale, TextPaint textPaint, Path path)
    {
       textPaint.setTextSize(LauncherUtils.toDensityPixels(context, base, scale));
       path.reset();
    }

    public static void appendColor(StringBuilder sb, String v, Paint paint, Path path)
    {
        // The builder must already hold a prefix, such as '#', that makes the result a valid
        // colour, or Color.parseColor throws IllegalArgumentException. A second call on the same
        // builder appends again and breaks the string.
        sb.append(v);  // Color
        paint.setColor(Color.parseColor(sb.toString()));
        path.reset();
    }

    public static float drawAndSubtract(Canvas canvas, Path path, Paint paint, float val1, float val2)
    {
      canvas.drawPath(path, paint);
      path.reset();
      return val1 - val2;
    }

    // Other names the callers use for the formulas above.

    /** Same formula as {@link app.badge.PathMathUtils#lineToSumFloat}. */
    public static float lineToAndAdd(float a, float b, Path p, float x, float c1, float c2) {
        return app.badge.PathMathUtils.lineToSumFloat(a, b, p, x, c1, c2);
    }

    /** Same formula as {@link app.color.DrawingUtils#lineToScaled}. */
    public static int lineToScaled(Path path, float x, float y, int size, int numerator, int denominator) {
        return app.color.DrawingUtils.lineToScaled(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToSum}. */
    public static float lineToSum(float x, float xOffset, Path p, float tx, float a, float b) {
        return app.badge.PathMathUtils.lineToSum(x, xOffset, p, tx, a, b);
    }

    /** Same formula as {@link app.color.DrawingUtils#moveToAndScale}. */
    public static int moveToAndScale(Path path, float x, float y, int size, int numerator, int denominator) {
        return app.color.DrawingUtils.moveToAndScale(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link app.color.DrawingUtils#resetScaled}. */
    public static int resetScaled(Path path, int size, int numerator, int denominator) {
        return app.color.DrawingUtils.resetScaled(path, size, numerator, denominator);
    }
}
