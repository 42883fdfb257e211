/*
 * Draws an icon tile whose ring is a theme-colour outline, with the same circle filled by a
 * vertical gradient over it, then the icon, an optional label and a red count badge. Sizes and
 * positions are fixed in the constructor from theme.width and the IconSettings percentages, and
 * onDraw re-reads theme.width only for the circle radius and the badge text limit. Setters store a
 * value and call invalidate; setColor and setTextStyle also write into the IconSettings instance.
 * One Paint serves the outline, the gradient fill and the badge, so onDraw sets style, colour and
 * shader in a fixed order on every frame.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import app.color.DrawingUtils;
import app.util.IconSettings;
import util.LauncherUtils;
import util.ViewHelper;

/**
 * Icon view that draws a theme-colour outline, then the same circle filled with a vertical
 * gradient, then the icon, an optional label and a red count badge. Drawing geometry comes from
 * theme.width.
 */
public final class GradientColorView extends BadgeView {

    /**
     * Zero skips the badge; any other value, negative ones included, draws it.
     */
    public int badgeCount = 0;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public Drawable icon;
    public final Context context;
    public final IconSettings theme;
    public String text;
    public final String type;
    public final int halfSize;
    public final int center;
    public String themeColor;
    /**
     * Fixed at theme.width / 60 in float, e.g. 200 / 60 ≈ 3.33; onDraw uses twice this as the
     * stroke width.
     */
    public final float strokeWidth;
    public final int textX;
    public final int textY;
    public final int badgeGap;
    public final int iconSize;
    public final int badgeSize;
    public final TextPaint textPaint;
    public final float textStartX, textBaseline, textEndX;
    public final LinearGradient gradient;

    public GradientColorView(Context ctx, IconSettings theme, String type, float viewWidth) {
        super(ctx);
        this.context = ctx;
        this.theme = theme;
        this.type = type;
        this.halfSize = theme.width / 2;
        this.center = this.halfSize;
        this.strokeWidth = theme.width / 60f;
        this.themeColor = theme.themeColor;
        // Built once from the theme colour at construction, so a later setColor doesn't rebuild
        // it. The gradient runs from y = 0 to theme.width, and REPEAT tiles it beyond that range.
        this.gradient = new LinearGradient(0, 0, 0, theme.width,
                DrawingUtils.parseColorAppend(new StringBuilder("#25"), themeColor),
                DrawingUtils.parseColorAppend(new StringBuilder("#A6"), themeColor),
                Shader.TileMode.REPEAT);
        Log.d("themecolor-", this.themeColor);
        // Truncation happens at each division: width 150 and widthPercent 33 give 150 * 33 = 4950,
        // / 100 = 49, * 15 = 735, / 100 = 7.
        this.badgeSize = PathMathUtils.scaleDivide(theme.width, theme.widthPercent, 100, 15, 100);
        this.badgeGap = theme.width - this.badgeSize;
        int textSize = (theme.width * theme.labelPercent) / 100;
        // With width 150 and badgeSize 7, center is 75, badgeGap is 143 and 143 / 2 truncates to
        // 71, so textX is 4; labelPercent 20 makes textSize 30 and textY 60.
        this.textX = center - (badgeGap / 2);
        this.textY = center - (textSize / 2);
        this.iconSize = (theme.width * theme.iconPercent) / 100;
        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // Throws IllegalArgumentException if "#" plus theme.textColor doesn't parse as a colour.
        this.textPaint.setColor(Color.parseColor("#" + theme.textColor));
        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Every type but GRID_TYPE gets a left-aligned label starting at textX * 3 + badgeGap (155
        // in the example) and ending at viewWidth; GRID_TYPE centres it between 0 and width at
        // 1.25 × width (187.5).
        if (!type.equals("GRID_TYPE")) {
            this.textBaseline = (60 * textSize) / (float) 100;
            this.textStartX = (textX * 3) + badgeGap;
            this.textEndX = viewWidth;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        } else {
            this.textBaseline = 1.25f * theme.width;
            this.textStartX = 0f;
            this.textEndX = theme.width;
        }
    }

    @Override
    public final void setLabel(String txt) {
        this.text = txt;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    @Override
    public final void setTextStyle(int st, Typeface tf) {
        // Stored on the IconSettings rather than on this view, so other holders of that instance
        // see the change too.
        theme.textSize = st;
        theme.typeface = tf;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int count) {
        this.badgeCount = count;
        invalidate();
    }

    @Override
    public final void setColor(String color) {
        // onDraw takes the outline and fill base colour from this field.
        themeColor = color;
        theme.themeColor = themeColor;
        invalidate();
    }

    @Override
    public final void setIcon(Drawable iconDrawable) {
        icon = iconDrawable;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // The helper switches the shared paint to STROKE and returns a builder holding "#". The
        // outline uses whatever stroke width the paint already has: the Paint default on the first
        // frame, then 2 × strokeWidth, because that width is only set further down.
        StringBuilder strokeColorBuilder = PathMathUtils
                .newBuilderWithStyle(paint, Paint.Style.STROKE, "#");
        DrawingUtils.setPaintColor(strokeColorBuilder, themeColor, paint);
        float cx = halfSize;
        float cy = center;
        c.drawCircle(cx, cy, theme.width * 48 / 100f, paint);
        // Same centre and radius as the outline, so the fill is drawn over the inner half of the
        // outline's stroke.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f * strokeWidth);
        StringBuilder fillColorBuilder = new StringBuilder("#");
        DrawingUtils.setPaintColor(fillColorBuilder, themeColor, paint);
        // Attached after the colour is set and before the fill is drawn.
        paint.setShader(gradient);
        c.drawCircle(cx, cy, theme.width * 48 / 100f, paint);
        // The gradient only applies to the filled circle
        paint.setShader(null);
        if (icon != null) {
            // Half of iconSize; with iconPercent 50 at width 150, iconSize is 75 and h is 37, so
            // the bounds run from 38 to 112.
            int h = this.iconSize / 2;
            icon.setBounds(halfSize - h, center - h, halfSize + h, center + h);
            icon.draw(c);
        }
        if (theme.showLabel && text != null) {
            textPaint.setTypeface(theme.typeface);
            // Other types keep the size and alignment from the previous draw, which after a badge
            // frame are the 9 size and CENTER.
            if (type.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 15f, theme.textSize));
            } else if (type.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12f, theme.textSize));
            }
            // The label follows a horizontal line at textBaseline from textStartX to textEndX.
            path.reset();
            path.moveTo(textStartX, textBaseline);
            path.lineTo(textEndX, textBaseline);
            // Truncates with an ellipsis to fit between textStartX and textEndX.
            String shownText = (String) TextUtils.ellipsize(text, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            c.drawTextOnPath(shownText, path, 0, 0, textPaint);
        }
        // Red badge circle with the count drawn on top of it
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The circle is centred half a radius left of and below (bx, by), with radius
            // badgeSize: (147, 60) with r 7 gives a centre of (143.5, 63.5).
            float bx = textX + badgeGap;
            float by = textY;
            float r = (float) badgeSize;
            c.drawCircle(bx - r / 2f, by + r / 2f, r, paint);
            textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 9f, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            String countText = String.valueOf(badgeCount);
            path.reset();
            // moveToScaled runs first, as Java evaluates arguments before the call, so any change
            // it makes to path comes before this segment.
            path.lineTo(textX + badgeGap + badgeSize,
                    ViewHelper.moveToScaled(r, 0.85f, by, path, bx - 1.5f * r));
            countText = (String) TextUtils.ellipsize(countText, textPaint, theme.width, TextUtils.TruncateAt.END);
            // A horizontal offset of -5 moves the count 5 px back along the path.
            c.drawTextOnPath(countText, path, -5, 0, textPaint);
        }
    }
}
