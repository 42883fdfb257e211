/*
 * Applies a line height taken from a text appearance style when the theme's
 * textAppearanceLineHeightEnabled flag is on or absent. The constructor first looks for a line
 * height on the view's own attributes and falls back to its text appearance only when none
 * resolves. setTextAppearance applies the new appearance's value on every call. Both read
 * dimensions through resolveDimensionPixelSize, where -1 means not found.
 */
package app.lineheight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.R;

import themeoverlay.ThemeContextFactory;

import ui.attrs.StyleAttrs;

/**
 * Text view that takes its line height from its text appearance when
 * {@code textAppearanceLineHeightEnabled} is set in the theme.
 */
public final class LineHeightTextView extends AppCompatTextView {


    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(ThemeContextFactory.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);

        // Rebinds context to the wrapped context the view now holds, so the flag and every style
        // lookup below see the wrapped theme.
        context = getContext();

        if (LauncherUtils.resolveBooleanAttribute(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            // A line height declared on the view itself is left as it is
            int lineHeight;
            Resources.Theme theme = context.getTheme();
            TypedArray a = theme.obtainStyledAttributes(attrs, StyleAttrs.textViewAttrs, android.R.attr.textViewStyle, 0);
            // Indexes 1 and 2 of textViewAttrs are tried in that order; -1 means neither resolved.
            lineHeight = resolveDimensionPixelSize(context, a, 1, 2);
            a.recycle();

            if (lineHeight == -1) {
                // Otherwise use the line height of the view's text appearance
                a = theme.obtainStyledAttributes(attrs, StyleAttrs.textViewAttrs, android.R.attr.textViewStyle, 0);
                // Index 0 holds the text appearance's style resource id, or -1 when there is none.
                int ap = a.getResourceId(0, -1);
                a.recycle();

                if (ap != -1) {
                    a = theme.obtainStyledAttributes(ap, StyleAttrs.textAppearanceAttrs);
                    lineHeight = resolveDimensionPixelSize(getContext(), a, 1, 2);
                    a.recycle();

                    if (lineHeight >= 0) {
                        setLineHeight(lineHeight);
                    }
                }
            }
        }
    }


    public static int resolveDimensionPixelSize(Context context, TypedArray a, int... attrs) {
        int size = -1;

        // Stops at the first index that gives a non-negative size, so 0 counts as found. If index
        // 1 is unset and index 2 gives 20px, the result is 20; with no indexes the result stays
        // -1.
        for (int i = 0; i < attrs.length && size < 0; i++) {
            int attr = attrs[i];
            TypedValue tv = new TypedValue();
            // A TYPE_ATTRIBUTE value is a theme reference whose data is the attribute id, so it is
            // looked up in the theme instead of being read as a dimension.
            if (a.getValue(attr, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                // Theme attribute: resolve it against the current theme
                TypedArray off = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
                size = off.getDimensionPixelSize(0, -1);
                off.recycle();
            } else {
                size = a.getDimensionPixelSize(attr, -1);
            }
        }

        return size;
    }


    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The flag is read from the passed context's theme, which may differ from the view's own.
        if (LauncherUtils.resolveBooleanAttribute(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();
            TypedArray a = theme.obtainStyledAttributes(resId, StyleAttrs.textAppearanceAttrs);
            int lineHeight = resolveDimensionPixelSize(getContext(), a, 1, 2);
            a.recycle();

            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
