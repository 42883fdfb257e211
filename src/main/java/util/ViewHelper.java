/*
 * Static helpers for building launcher views. They cover small arithmetic formulas that may also
 * add a view or extend a Path, RelativeLayout.LayoutParams setup for layouts and image and text
 * views, and TextView styling. They also include a check that throws NullPointerException naming
 * the calling method when an int parameter is 0, and int-to-name lookups. The class has no fields;
 * each method works only on its arguments. The last four methods give other names to formulas
 * above or forward to app.curve.ViewHelper.
 */
package util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.View;

import java.util.Arrays;

public abstract class ViewHelper {
    /**
     * Adds view to layout, then returns value * numerator / denominator in int arithmetic,
     * truncated toward zero, so 7, 3, 2 gives 10. A denominator of 0 throws ArithmeticException
     * after the view has already been added.
     */
    public static int addViewScaled(RelativeLayout layout, RelativeLayout view, int value, int numerator, int denominator) {
        layout.addView(view);
        return (value * numerator) / denominator;
    }

    public static int addViewOffset(RelativeLayout layout, View view, int value, int numerator, int denominator) {
        layout.addView(view);
        // The result is value * numerator + denominator, not a quotient: 5, 4, 3 gives 23.
        return value * numerator + denominator;
    }

    public static float scaleAndOffset(float value, float numerator, float denominator, float addend) {
        // Float arithmetic, so denominator 0 yields infinity or NaN instead of throwing; 200, 3,
        // 4, 10 gives 160.
        return (value * numerator / denominator) + addend;
    }

    public static float moveToScaled(float path, float numerator, float denominator, Path value, float y) {
        // The parameter named y becomes the x coordinate and the computed z becomes the y
        // coordinate; 10, 2, 5 moves to (y, 25) and returns 25. The lineTo variants below swap the
        // same way.
        float z = (path * numerator) + denominator;
        value.moveTo(y, z);
        return z;
    }

    public static float measureOffset(Paint paint, String text, float divisor, float additive) {
        // Subtracts the text width divided by divisor from additive. With divisor 2 this is the
        // left x that centres the text on additive; width 80 around 100 gives 60.
        return additive - (paint.measureText(text) / divisor);
    }

    public static int setPaintColorDivide(String color, Paint paint, int value, int divisor) {
        // Color.parseColor throws IllegalArgumentException for colour strings it cannot read, and
        // then the division is never reached.
        paint.setColor(Color.parseColor(color));
        return value / divisor;
    }

    public static String concatStrings(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static void lineToScaled(float path, float numerator, float denominator, Path value, float y) {
        float z = (path * numerator) + denominator;
        value.lineTo(y, z);
    }

    public static float computeOffset(float a, float b, float c, float d) {
        // (10 - 4) * 2 + 1 gives 13.
        return (a - b) * c + d;
    }

    public static void lineToInverse(float path, float numerator, float denominator, Path value, float y) {
        // Measures down from denominator: path 100, numerator 0.5 and denominator 200 put the
        // point's y at 150.
        float computed = denominator - (path * numerator);
        value.lineTo(y, computed);
    }

    public static void lineToDivided(float path, float denominator, float numerator, Path value, float y) {
        // Mind the parameter order: the second argument divides and the third is added, so 90, 3,
        // 10 gives 40.
        float computed = (path / denominator) + numerator;
        value.lineTo(y, computed);
    }

    public static void lineToProduct(float path, float numerator, float denominator, Path value, float y) {
        float computed = (path * numerator) / denominator;
        value.lineTo(y, computed);
    }

    public static void setLayoutYAndColor(float y, float denom, RelativeLayout view, int color) {
        view.setY(y / denom);
        view.setBackgroundColor(color);
    }

    public static void layoutBackground(int width, int height, RelativeLayout view, int rule, int color) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        // rule is passed to addRule as a RelativeLayout rule verb, after the params have been set
        // on the view.
        params.addRule(rule);
        view.setBackgroundColor(color);
    }

    public static void layoutImageView(int width, int height, ImageView view, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
    }

    public static void applyImageLayout(ImageView view, RelativeLayout.LayoutParams params, int rule, int resId) {
        view.setLayoutParams(params);
        params.addRule(rule);
        view.setImageResource(resId);
    }

    public static void layoutImageViewWithResource(int width, int height, ImageView view, int rule, int resId) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
        view.setImageResource(resId);
    }

    public static void layoutTextView(int width, int height, TextView view, int rule, int gravity) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        params.addRule(rule);
        // gravity goes to addRule as a second RelativeLayout rule verb, not as a Gravity value.
        params.addRule(gravity);
    }

    /**
     * Throws only when param is 0. It reports the first frame after the run of ViewHelper frames
     * as the caller.
     */
    public static void requireNonNull(int param, String name) {
        if (param == 0) {
            // The trace begins with frames of getStackTrace itself. The first loop skips to the
            // first ViewHelper frame and the second skips every ViewHelper frame, which leaves the
            // method that called in.
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            String thisClass = ViewHelper.class.getName();
            int i = 0;
            while (!trace[i].getClassName().equals(thisClass)) {
                i++;
            }
            while (trace[i].getClassName().equals(thisClass)) {
                i++;
            }
            StackTraceElement frame = trace[i];
            String msg = "Parameter specified as non-null is null: method "
                    + frame.getClassName() + "." + frame.getMethodName() + ", parameter " + name;
            NullPointerException ex = new NullPointerException(msg);
            // Drops the exception's own first frame, requireNonNull itself, so its trace begins at
            // the caller.
            ex.setStackTrace(Arrays.copyOfRange(ex.getStackTrace(), 1, ex.getStackTrace().length));
            throw ex;
        }
    }

    public static void styleTextView(TextView view, int gravity, int maxLines, int color) {
        view.setGravity(gravity);
        view.setMaxLines(maxLines);
        view.setTextColor(color);
    }

    public static void setTextAndStyle(TextView view, int gravity, String text, int color, int maxLines) {
        view.setGravity(gravity);
        view.setText(text);
        view.setTextColor(color);
        view.setMaxLines(maxLines);
    }

    public static void setEllipsizeAndMarquee(TextView view, TextUtils.TruncateAt ellipsize, int repeatLimit, boolean singleLine, boolean selected) {
        // A marquee scrolls only while the TextView is single-line and selected, so
        // TruncateAt.MARQUEE takes effect only with singleLine and selected both true.
        view.setEllipsize(ellipsize);
        view.setMarqueeRepeatLimit(repeatLimit);
        view.setSingleLine(singleLine);
        view.setSelected(selected);
    }

    public static void layoutRelative(int width, int height, RelativeLayout layout, int rule, int rule2) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        layout.setLayoutParams(params);
        params.addRule(rule);
        params.addRule(rule2);
    }

    /**
     * Unmatched values return the four-letter string "null", not a null reference; the two lookups
     * below do the same.
     */
    public static String describeConstraintType(int type) {
        switch (type) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }

    public static String interpolatorName(int kind) {
        switch (kind) {
            case 1:
                return "EXPONENTIAL";
            case 2:
                return "LINEAR";
            default:
                return "null";
        }
    }

    public static String workStatusName(int state) {
        switch (state) {
            case 1:
                return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
            case 2:
                return "DROP_WORK_REQUEST";
            default:
                return "null";
        }
    }

    // Other names the callers use for the formulas above.

    /** Same formula as {@link util.ViewHelper#lineToScaled}. */
    public static void lineToWithOffset(float path, float numerator, float denominator, Path value, float y) {
        ViewHelper.lineToScaled(path, numerator, denominator, value, y);
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float scaleDivideAdd(float value, float numerator, float denominator, float addend) {
        return ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }

    /** Same formula as {@link util.ViewHelper#setPaintColorDivide}. */
    public static int setColorAndDivide(String color, Paint paint, int value, int divisor) {
        return ViewHelper.setPaintColorDivide(color, paint, value, divisor);
    }

    // The name the app drawer pages call app.curve.ViewHelper.setLayoutSize by.
    public static void setSquareLayout(int width, int height, RelativeLayout layout) {
        // Qualified in full because the simple name ViewHelper inside this class means this class.
        app.curve.ViewHelper.setLayoutSize(width, height, layout);
    }
}
