/*
 * Forwards each call unchanged to util.ViewHelper, with the arguments in the same order, so every
 * method behaves and returns exactly as the ViewHelper method it calls. The class holds no state.
 */
package ui.layout;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ViewHelper;

/**
 * The names ThemePage calls the layout helpers by; each one is util.ViewHelper's method of the
 * same shape.
 */
public final class LayoutTools {
    /**
     * Only the name differs from ViewHelper.addViewScaled; its int result is passed back as it is.
     */
    public static int addAndGetPercent(RelativeLayout layout, RelativeLayout view, int value, int numerator, int denominator) {
        return ViewHelper.addViewScaled(layout, view, value, numerator, denominator);
    }

    /**
     * The same pattern for ViewHelper.addViewOffset, which takes any View, whereas
     * addAndGetPercent needs a RelativeLayout child.
     */
    public static int addAndOffset(RelativeLayout layout, View view, int value, int numerator, int denominator) {
        return ViewHelper.addViewOffset(layout, view, value, numerator, denominator);
    }

    public static void applyImageParams(ImageView view, RelativeLayout.LayoutParams params, int rule, int resId) {
        ViewHelper.applyImageLayout(view, params, rule, resId);
    }

    public static void setImageParams(int width, int height, ImageView view, int rule, int resId) {
        ViewHelper.layoutImageViewWithResource(width, height, view, rule, resId);
    }

    /**
     * ellipsize, repeatLimit, singleLine and selected reach ViewHelper.setEllipsizeAndMarquee in
     * this same order.
     */
    public static void setMarquee(TextView view, TextUtils.TruncateAt ellipsize, int repeatLimit, boolean singleLine, boolean selected) {
        ViewHelper.setEllipsizeAndMarquee(view, ellipsize, repeatLimit, singleLine, selected);
    }

    /**
     * Calls ViewHelper.layoutBackground. The last argument is a colour int, where
     * setParamsWithRules takes a second rule instead.
     */
    public static void setParamsRuleColor(int width, int height, RelativeLayout view, int rule, int color) {
        ViewHelper.layoutBackground(width, height, view, rule, color);
    }

    public static void setParamsWithRule(int width, int height, ImageView view, int rule) {
        ViewHelper.layoutImageView(width, height, view, rule);
    }

    public static void setParamsWithRules(int width, int height, RelativeLayout layout, int rule, int rule2) {
        ViewHelper.layoutRelative(width, height, layout, rule, rule2);
    }

    public static void setTextGravityColor(TextView view, int gravity, int maxLines, int color) {
        ViewHelper.styleTextView(view, gravity, maxLines, color);
    }

    public static void setTextViewParams(int width, int height, TextView view, int rule, int gravity) {
        ViewHelper.layoutTextView(width, height, view, rule, gravity);
    }

    /**
     * The argument order differs from setTextGravityColor: text sits between gravity and colour,
     * and maxLines comes last. Each method keeps its own target's order.
     */
    public static void setTextWithGravity(TextView view, int gravity, String text, int color, int maxLines) {
        ViewHelper.setTextAndStyle(view, gravity, text, color, maxLines);
    }

    /**
     * Both floats go to ViewHelper.setLayoutYAndColor without rounding.
     */
    public static void setYRatio(float y, float denom, RelativeLayout view, int color) {
        ViewHelper.setLayoutYAndColor(y, denom, view, color);
    }
}
