/*
 * Static helpers for the drawing and settings code. Several of them change a Path, a StringBuilder
 * or a view and then return a separately computed value, so a caller can draw one point and get
 * the next radius in the same expression; RosetteView chains moveToAndScale and lineToScaled this
 * way. The color setters append to a StringBuilder the caller owns before parsing, so whatever the
 * builder already holds becomes part of the color string. The methods after the color setters are
 * alternate names that forward to these formulas or to the ViewHelper classes.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

public abstract class DrawingUtils {

    /**
     * Clears the path, then returns size * numerator / denominator in int arithmetic. The product
     * is formed first and the quotient truncates toward zero, so size 250 with 7/100 gives 1750 /
     * 100 = 17. A product past Integer.MAX_VALUE wraps, and a zero denominator throws
     * ArithmeticException.
     */
    public static int resetScaled(Path path, int size, int numerator, int denominator) {
        path.reset();
        return size * numerator / denominator;
    }

    /**
     * Subtracts before dividing: base 100, size 10, multiplier 3 and divisor 2 give (100 - 30) / 2
     * = 35. A negative difference truncates toward zero, so (10 - 15) / 2 is -2.
     */
    public static int scaleRemainder(int size, int multiplier, int base, int divisor) {
        return (base - size * multiplier) / divisor;
    }

    public static void styleLayout(int width, int height, RelativeLayout layout, int color) {
        // A fresh LayoutParams replaces whatever the layout had, so margins and RelativeLayout
        // rules set earlier are dropped.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        layout.setLayoutParams(lp);
        layout.setBackgroundColor(color);
    }

    public static int parseColorAppend(StringBuilder hexBuilder, String value) {
        // The builder is changed in place and its whole content is parsed. With "#" in it and
        // "FF0000" appended, the string is "#FF0000". A second call on the same builder parses a
        // longer string, which Color.parseColor rejects with IllegalArgumentException.
        hexBuilder.append(value);
        return Color.parseColor(hexBuilder.toString());
    }

    public static void setTextFromResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    public static int moveToAndScale(Path path, float x, float y, int size, int numerator, int denominator) {
        // Moves to (x, y) and returns a scaled size for the next point; RosetteView uses that
        // return as the radius of its first polar point.
        path.moveTo(x, y);
        return size * numerator / denominator;
    }

    public static String toRuleName(int rule) {
        switch (rule) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                // Unknown values end in a NullPointerException
                throw null;
        }
    }


    public static double polarX(double degrees, double radius, double center) {
        // Degrees pass through Math.toRadians before the cosine: 0 degrees, radius 10 and center
        // 50 give 60, and 180 degrees gives 40.
        return radius * Math.cos(Math.toRadians(degrees)) + center;
    }

    public static double polarY(double degrees, double radius, double center) {
        // The screen's y axis points down, so positive angles land below the center: 90 degrees,
        // radius 10 and center 50 give 60, and -90 gives 40.
        return radius * Math.sin(Math.toRadians(degrees)) + center;
    }

    public static int lineToScaled(Path path, float x, float y, int size, int numerator, int denominator) {
        // Draws to the point the caller already computed; the returned value is only for the next
        // point and plays no part in this segment.
        path.lineTo(x, y);

        return size * numerator / denominator;
    }

    public static float textBaseline(Paint paint, float offset, float scale, float center) {
        // Paint.ascent() is negative, so it raises the result: ascent -30, offset 0, scale 2 and
        // center 100 give 100 - (-15) = 115.
        return center - ((paint.ascent() + offset) / scale);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendAll(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static LinkedHashMap putAndReset(LinkedHashMap map, String key, String value) {
        // The pair stays in the caller's map; the value returned is a new empty map, not that one.
        map.put(key, value);
        return new LinkedHashMap();
    }

    public static void moveToOffset(float offset, float fixedPoint2, float offset2, Path path, float x) {
        // Only y is shifted: fixedPoint2 2, offset 10 and offset2 5 move to (x, 25).
        path.moveTo(x, (fixedPoint2 * offset) + offset2);
    }

    public static void addFourInts(int i, ArrayList list, int i2, int i3, int i4) {
        // The ints are boxed and appended after the list's existing entries, in the order i, i2,
        // i3, i4.
        list.add(i);
        list.add(i2);
        list.add(i3);
        list.add(i4);
    }

    // Any non-null value fails
    public static void assertNullHolder(Object holder) {
        if (holder != null) {
            throw new ClassCastException();
        }
    }


    // Any non-null value fails
    public static void assertNullView(View v) {
        if (v != null) {
            throw new ClassCastException();
        }
    }

    public static boolean textEqualsIgnoreCase(TextView textView, String str) {
        // toString drops any spans in the text, and a null str gives false instead of an
        // exception.
        return textView.getText().toString().equalsIgnoreCase(str);
    }

    public static void setPaintColor(StringBuilder replace, String str, Paint paint) {
        // Follows the same appending rule as parseColorAppend; an invalid string throws before the
        // paint's color changes.
        replace.append(str);
        paint.setColor(Color.parseColor(replace.toString()));
    }

    public static void setImageColor(StringBuilder replace, String str, ImageView img) {
        replace.append(str);
        img.setColorFilter(Color.parseColor(replace.toString()));
    }

    public static void setTextViewColor(StringBuilder replace, String str, TextView text) {
        replace.append(str);
        text.setTextColor(Color.parseColor(replace.toString()));
    }


    public static Iterator loadPrimaryServices() {
        Iterator result;
        try {
            // Wraps one newly built handler in a fixed-size list. Any Throwable from building it,
            // errors included, is rethrown as ServiceConfigurationError with the original as its
            // cause. ServiceConfigurationError is the error java.util.ServiceLoader raises when a
            // provider fails.
            result = Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        return result;
    }

    public static Iterator loadSecondaryServices() {
        Iterator result;
        try {
            // Uses the same pattern with a single AndroidDispatcherFactory typed as
            // MainDispatcherFactory.
            result = Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        return result;
    }

    // Other names the callers use for the formulas above.

    /** Same formula as {@link app.color.DrawingUtils#lineToScaled}. */
    public static int lineToAndScale(Path path, float x, float y, int size, int numerator, int denominator) {
        return DrawingUtils.lineToScaled(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link app.color.DrawingUtils#lineToScaled}. */
    public static int lineToFraction(Path path, float x, float y, int size, int numerator, int denominator) {
        return DrawingUtils.lineToScaled(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link app.color.DrawingUtils#moveToAndScale}. */
    public static int moveToFraction(Path path, float x, float y, int size, int numerator, int denominator) {
        return DrawingUtils.moveToAndScale(path, x, y, size, numerator, denominator);
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float mulDivAdd(float value, float numerator, float denominator, float addend) {
        return util.ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }

    /** Same formula as {@link app.color.DrawingUtils#resetScaled}. */
    public static int resetAndFraction(Path path, int size, int numerator, int denominator) {
        return DrawingUtils.resetScaled(path, size, numerator, denominator);
    }

    /** Same formula as {@link app.color.DrawingUtils#resetScaled}. */
    public static int resetAndScale(Path path, int size, int numerator, int denominator) {
        return DrawingUtils.resetScaled(path, size, numerator, denominator);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static int scaleAddOffset(int a, int b, int c, int d) {
        return app.curve.ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static float scaleAddOffset(int a, int b, int c, float d) {
        // Java picks this overload only when the fourth argument is a float expression; an int
        // there binds to the int version above, which returns int.
        return app.curve.ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleMinus}. */
    public static float scaleMinus(float a, float b, float c, float d) {
        return app.curve.ViewHelper.scaleMinus(a, b, c, d);
    }

    /** Same formula as {@link app.color.DrawingUtils#setPaintColor}. */
    public static void setColorFromHex(StringBuilder replace, String str, Paint paint) {
        DrawingUtils.setPaintColor(replace, str, paint);
    }

    /** Same formula as {@link app.curve.ViewHelper#subtractScaled}. */
    public static int subtractScaled(int a, int b, int c, int d) {
        return app.curve.ViewHelper.subtractScaled(a, b, c, d);
    }

    /** Same formula as {@link util.ViewHelper#measureOffset}. */
    public static float measureOffset(Paint paint, String text, float divisor, float additive) {
        return util.ViewHelper.measureOffset(paint, text, divisor, additive);
    }

    // The names the settings screens call the helpers above by.
    public static void applyColorFilter(StringBuilder replace, String str, ImageView img) {
        setImageColor(replace, str, img);
    }

    public static void tintImageView(StringBuilder replace, String str, ImageView img) {
        setImageColor(replace, str, img);
    }

    public static int parseHexColor(StringBuilder hexBuilder, String value) {
        return parseColorAppend(hexBuilder, value);
    }

    /** Case-sensitive form of textEqualsIgnoreCase, as the PIN screen compares its slots. */
    public static boolean textEquals(TextView textView, String str) {
        return textView.getText().toString().equals(str);
    }
}
