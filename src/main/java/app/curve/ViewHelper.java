package app.curve;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Random;

public abstract class ViewHelper {

    /** Applies a view visibility state to the view. */
    public static final void applyVisibilityState(int state, View view) {
        // Codes: 1 removes the view from its parent, 2 makes it VISIBLE, 3 GONE and 4 INVISIBLE. A
        // code of 0 throws NullPointerException, and any other code does nothing.
        if (state == 0) throw null;
        switch (state - 1) {
            case 0:
                ViewGroup parent = (ViewGroup) view.getParent();
                // A detached view has nothing to be removed from, so removal is skipped.
                if (parent != null) {
                    // Level 2 is Log.VERBOSE, so the message string is built only when verbose
                    // logging is on.
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: "
                                + "Removing view " + view + " from container " + parent);
                    }
                    parent.removeView(view);
                }
                break;
            case 1:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: "
                            + "Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: "
                            + "Setting view " + view + " to GONE");
                }
                view.setVisibility(View.GONE);
                break;
            case 3:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: "
                            + "Setting view " + view + " to INVISIBLE");
                }
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Maps codes 1..5 to 0..4. Any other code throws NullPointerException.
     */
    public static long stateToIndex(int state) {
        switch (state) {
            case 1:
                return 0L;
            case 2:
                return 1L;
            case 3:
                return 2L;
            case 4:
                return 3L;
            case 5:
                return 4L;
            default:
                throw null;
        }
    }

    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static int linearSum(int a, int b, int c, int d) {
        // Example: (3, 4, 1, 2) gives 15. Overflow wraps silently.
        return a * b + c + d;
    }

    public static String concatInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }


    public static String concatStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatIntString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatIntStringInt(String prefix, int v1, String suffix, int v2) {
        return new StringBuilder(prefix).append(v1).append(suffix).append(v2).toString();
    }

    public static String concatUnit(String prefix, Fragment unit, String suffix) {
        // The unit is appended by String.valueOf, so a null unit becomes "null".
        return new StringBuilder(prefix).append(unit).append(suffix).toString();
    }

    public static double cosWeighted(double angle, double weight, double offset) {
        // With angle in radians, weight as radius and offset as centre, this gives the x of a
        // point on a circle. sinWeighted gives the matching y.
        return Math.cos(angle) * weight + offset;
    }

    public static double sinWeighted(double angle, double weight, double offset) {
        return Math.sin(angle) * weight + offset;
    }

    public static void requireNull(Object obj) {
        // Only null passes. Any other object throws ClassCastException.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /** Appends the given text to the builder and uses the result as the status bar color. */
    public static void setStatusBarColorHex(StringBuilder sb, String fmt, Window win) {
        sb.append(fmt);
        // The builder is changed in place. parseColor throws IllegalArgumentException on text it
        // cannot parse.
        win.setStatusBarColor(Color.parseColor(sb.toString()));
    }
    public static void putIntPair(int v1, HashMap map, String key1, int v2, String key2) {
        // If both keys are equal, v2 overwrites v1.
        map.put(key1, v1);
        map.put(key2, v2);
    }

    public static void setLayoutSize(int width, int height, RelativeLayout layout) {
        // These params replace the old ones, so any margins or rules are dropped.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void setLayoutWithRule(int width, int height, RelativeLayout layout, int alignRule) {
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(width, height);
        layout.setLayoutParams(params);
        // The rule is added to the same params object that was just set on the layout.
        params.addRule(alignRule);
    }

    public static String specialEffectStateName(int state) {
        // An unknown code returns the literal text "null", not a null reference.
        return state != 1 ? (
                state != 2 ? (
                        state != 3 ? "null" : "REMOVING"
                ) : "ADDING"
        ) : "NONE";
    }

    public static String visibilityName(int visibility) {
        return visibility != 1 ? (
                visibility != 2 ? (
                        visibility != 3 ? (
                                visibility != 4 ? "null" : "INVISIBLE"
                        ) : "GONE"
                ) : "VISIBLE"
        ) : "REMOVED";
    }

    public static void throwClassCast(Object obj) {
        throw new ClassCastException();
    }
    public static void requireNullParcelable(Parcelable obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
    public static void executeFourSql(SQLiteDatabase db, String sql1, String sql2, String sql3, String sql4) {
        // The statements run in order. If one throws, the later ones do not run, and the earlier
        // ones stay applied unless the caller holds a transaction.
        db.execSQL(sql1);
        db.execSQL(sql2);
        db.execSQL(sql3);
        db.execSQL(sql4);
    }
    public static int viewState(View view) {
        // A view that is VISIBLE but fully transparent counts as INVISIBLE (4).
        if (view.getAlpha() != 0.0f || view.getVisibility() != View.VISIBLE) {
            return visibilityToState(view.getVisibility());
        }
        return 4;
    }
    public static int visibilityToState(int v) {
        // The results use the same codes that applyVisibilityState accepts, so the two round-trip.
        switch (v) {
            case 0:
                return 2;
            case 4:
                return 4;
            case 8:
                return 3;
            default:
                throw new IllegalArgumentException(
                        concatInt("Unknown visibility ", v));
        }
    }

    public static void drawTriangle(Path path, float x1, float y1, float x, float y) {
        // close() joins back to the last moveTo, so the path's earlier segments plus these two
        // form a closed shape.
        path.lineTo(x1, y1);
        path.lineTo(x, y);
        path.close();
    }

    public static int scaleAddOffset(int a, int b, int c, int d) {
        // Integer division truncates, and c of 0 throws ArithmeticException. Example: (7, 3, 2, 1)
        // gives 21 / 2 + 1 = 11.
        return (a * b / c) + d;
    }

    /** a * b / c is taken in int, as in the int form; d keeps its fraction. */
    public static float scaleAddOffset(int a, int b, int c, float d) {
        return (a * b / c) + d;
    }

    public static float scaleMinus(float a, float b, float c, float d) {
        // c of 0 gives an infinite or NaN result rather than an exception.
        return d - ((a * b) / c);
    }

    public static int subtractScaled(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int scaleSubtract(int a, int b, int c, int d) {
        return (a * b / c) - d;
    }

    /**
     * Draws the path as it stands and leaves it as it is, so later segments add to it. Returns
     * a / b (integer division).
     */
    public static int drawPathAndDivide(Canvas canvas, Path path, Paint paint, int a, int b) {
        canvas.drawPath(path, paint);
        return a / b;
    }

    /** Adds two line segments: to (x1, y1), then to (x2, y2). The contour stays open. */
    public static void lineToTwice(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
    }

    /** A quadratic curve to (x2, y2) bent toward the control point (x1, y1). */
    public static void curveTo(Path path, float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1, x2, y2);
    }

    // Other names the callers use for the formulas above.

    /** Same formula as {@link app.curve.ViewHelper#drawPathAndDivide}. */
    public static int drawAndDivide(Canvas canvas, Path path, Paint paint, int a, int b) {
        return ViewHelper.drawPathAndDivide(canvas, path, paint, a, b);
    }

    /** Same formula as {@link app.badge.PathMathUtils#drawScale}. */
    public static int drawAndFraction(Canvas canvas, Path p, Paint paint, int a, int b, int c) {
        return app.badge.PathMathUtils.drawScale(canvas, p, paint, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#drawScale}. */
    public static int drawAndScale(Canvas canvas, Path p, Paint paint, int a, int b, int c) {
        return app.badge.PathMathUtils.drawScale(canvas, p, paint, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#drawScale}. */
    public static int drawPathAndFraction(Canvas canvas, Path p, Paint paint, int a, int b, int c) {
        return app.badge.PathMathUtils.drawScale(canvas, p, paint, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#drawScale}. */
    public static int drawPathAndRatio(Canvas canvas, Path p, Paint paint, int a, int b, int c) {
        return app.badge.PathMathUtils.drawScale(canvas, p, paint, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#computeDivideSubtract}. */
    public static int fractionOffset(int i0, int i1, int i2, int i3) {
        return app.badge.PathMathUtils.computeDivideSubtract(i0, i1, i2, i3);
    }

    /** Same formula as {@link app.badge.PathMathUtils#computeDivideSubtract}. */
    public static int insetBy(int i0, int i1, int i2, int i3) {
        return app.badge.PathMathUtils.computeDivideSubtract(i0, i1, i2, i3);
    }

    /** Same formula as {@link app.badge.PathMathUtils#computeDivideSubtract}. */
    public static int insetFromEnd(int i0, int i1, int i2, int i3) {
        return app.badge.PathMathUtils.computeDivideSubtract(i0, i1, i2, i3);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToSubProduct}. */
    public static int lineToAndBackOff(Path p, float f0, float f1, int i0, int i1, int i2) {
        return app.badge.PathMathUtils.lineToSubProduct(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static int lineToAndDivide(Path p, float f0, float f1, int i0, int i1, int i2) {
        return app.badge.PathMathUtils.lineToDivAdd(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static float lineToAndDivide(Path p, float f0, float f1, float a, float b, float c) {
        return app.badge.PathMathUtils.lineToDivAdd(p, f0, f1, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToAndSubtractQuotient}. */
    public static int lineToAndInset(Path p, float f0, float f1, int i0, int i1, int i2) {
        return app.badge.PathMathUtils.lineToAndSubtractQuotient(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToMulDivAdd}. */
    public static int lineToAndScaleOffset(Path p, float f0, float f1, int i0, int i1, int i2, int i3) {
        return app.badge.PathMathUtils.lineToMulDivAdd(p, f0, f1, i0, i1, i2, i3);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToAndDivideSubtract}. */
    public static int lineToAndShift(Path p, float d0, float d1, int i0, int i1, int i2) {
        return app.badge.PathMathUtils.lineToAndDivideSubtract(p, d0, d1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToAndSubtractQuotient}. */
    public static int lineToInset(Path p, float f0, float f1, int i0, int i1, int i2) {
        return app.badge.PathMathUtils.lineToAndSubtractQuotient(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToAndDivideSubtract}. */
    public static int lineToOffset(Path p, float d0, float d1, int i0, int i1, int i2) {
        return app.badge.PathMathUtils.lineToAndDivideSubtract(p, d0, d1, i0, i1, i2);
    }

    /** Same formula as {@link app.curve.ViewHelper#lineToTwice}. */
    public static void lineToPair(Path path, float x1, float y1, float x2, float y2) {
        ViewHelper.lineToTwice(path, x1, y1, x2, y2);
    }

    /** Same formula as {@link app.curve.ViewHelper#lineToTwice}. */
    public static void lineToPoints(Path path, float x1, float y1, float x2, float y2) {
        ViewHelper.lineToTwice(path, x1, y1, x2, y2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToMulDivAdd}. */
    public static int lineToScaled(Path p, float f0, float f1, int i0, int i1, int i2, int i3) {
        return app.badge.PathMathUtils.lineToMulDivAdd(p, f0, f1, i0, i1, i2, i3);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static int lineToShift(Path p, float f0, float f1, int i0, int i1, int i2) {
        return app.badge.PathMathUtils.lineToDivAdd(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToDivAdd}. */
    public static float lineToShift(Path p, float f0, float f1, float a, float b, float c) {
        return app.badge.PathMathUtils.lineToDivAdd(p, f0, f1, a, b, c);
    }

    /** Same formula as {@link app.badge.PathMathUtils#lineToSubProduct}. */
    public static int lineToStep(Path p, float f0, float f1, int i0, int i1, int i2) {
        return app.badge.PathMathUtils.lineToSubProduct(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.curve.ViewHelper#drawTriangle}. */
    public static void lineToTwiceAndClose(Path path, float x1, float y1, float x, float y) {
        ViewHelper.drawTriangle(path, x1, y1, x, y);
    }

    /** Same formula as {@link app.badge.PathMathUtils#moveToAndSubtractProduct}. */
    public static int moveToAndBackOff(Path p, float f0, float f1, int i0, int i1, int i2) {
        return app.badge.PathMathUtils.moveToAndSubtractProduct(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#moveToAndSubtractProduct}. */
    public static int moveToStep(Path p, float f0, float f1, int i0, int i1, int i2) {
        return app.badge.PathMathUtils.moveToAndSubtractProduct(p, f0, f1, i0, i1, i2);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static int mulDivAdd(int a, int b, int c, int d) {
        return ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static float mulDivAdd(int a, int b, int c, float d) {
        return ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.badge.PathMathUtils#newPaintWithStyle}. */
    public static Paint newPaintWithStyle(Paint paint, Paint.Style style, int antiAlias) {
        return app.badge.PathMathUtils.newPaintWithStyle(paint, style, antiAlias);
    }

    /** Same formula as {@link app.badge.PathMathUtils#quadToScaleDivide}. */
    public static int quadToScaleDivide(Path p, float f0, float f1, float f2, float f3, int i0, int i1, int i2) {
        return app.badge.PathMathUtils.quadToScaleDivide(p, f0, f1, f2, f3, i0, i1, i2);
    }

    /** Same formula as {@link app.badge.PathMathUtils#appendRandom}. */
    public static String randomString(Random random, int n, StringBuilder sb) {
        return app.badge.PathMathUtils.appendRandom(random, n, sb);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static int scaleAndAdd(int a, int b, int c, int d) {
        return ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static float scaleAndAdd(int a, int b, int c, float d) {
        return ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float scaleAndOffset(float value, float numerator, float denominator, float addend) {
        return util.ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }

    /** Same formula as {@link app.curve.ViewHelper#subtractScaled}. */
    public static int scaledComplement(int a, int b, int c, int d) {
        return ViewHelper.subtractScaled(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleSubtract}. */
    public static int scaledMinus(int a, int b, int c, int d) {
        return ViewHelper.scaleSubtract(a, b, c, d);
    }

    /** Same formula as {@link util.ViewHelper#scaleAndOffset}. */
    public static float scaledOffset(float value, float numerator, float denominator, float addend) {
        return util.ViewHelper.scaleAndOffset(value, numerator, denominator, addend);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static int scaledPlus(int a, int b, int c, int d) {
        return ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.curve.ViewHelper#scaleAddOffset}. */
    public static float scaledPlus(int a, int b, int c, float d) {
        return ViewHelper.scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link app.badge.PathMathUtils#setColorAndStrokeWidth}. */
    public static void setColorAndStrokeWidth(String hex, Paint paint, float width) {
        app.badge.PathMathUtils.setColorAndStrokeWidth(hex, paint, width);
    }

    /** Same formula as {@link app.curve.ViewHelper#subtractScaled}. */
    public static int subtractFraction(int a, int b, int c, int d) {
        return ViewHelper.subtractScaled(a, b, c, d);
    }

    /** Same formula as {@link #scaleAddOffset}: a * b / c + d. */
    public static int setX(int a, int b, int c, int d) {
        return scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link #scaleAddOffset}: a * b / c + d. */
    public static int setY(int a, int b, int c, int d) {
        return scaleAddOffset(a, b, c, d);
    }

    /** Same formula as {@link #subtractScaled}: d - a * b / c (EqualizerView's baseline). */
    public static int scaledPosition(int a, int b, int c, int d) {
        return subtractScaled(a, b, c, d);
    }

    // The names the settings screens call the helpers above by.
    public static int addScaled(int a, int b, int c, int d) {
        return scaleAddOffset(a, b, c, d);
    }

    public static int computeSize(int a, int b, int c, int d) {
        return scaleAddOffset(a, b, c, d);
    }

    public static void setSquareLayout(int width, int height, RelativeLayout layout) {
        setLayoutSize(width, height, layout);
    }

    // The name the music theme pages call setLayoutWithRule by.
    public static void setXFromRatio(int width, int height, RelativeLayout layout, int alignRule) {
        setLayoutWithRule(width, height, layout, alignRule);
    }

    /** The name the lock screens call setStatusBarColorHex by. */
    public static void setStatusBarColor(StringBuilder sb, String fmt, Window win) {
        setStatusBarColorHex(sb, fmt, win);
    }
}
