/*
 * Draws an icon tile: a disc filled with the theme colour, the icon centred on it, an optional
 * label along a straight path, and a red circle with the count whenever the badge count isn't
 * zero. Positions and sizes come once from theme.width and the IconSettings percentages in the
 * constructor, while onDraw re-reads theme.width, showLabel, typeface and textSize on each frame.
 * Each setter stores its value and calls invalidate; setColor and setTextStyle write into the
 * IconSettings instance as well.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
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
 * Icon view that draws a filled disc in the theme colour, the icon centred inside, an optional
 * label and a red count badge. Drawing geometry comes from theme.width, not from the view's
 * measured size.
 */
public final class SolidColorView extends BadgeView {

    /**
     * Any value but zero, negative ones included, makes onDraw draw the badge.
     */
    public int badgeCount = 0;
    /**
     * The disc and the badge share this paint, so onDraw sets its colour and style again on each
     * frame.
     */
    public final Paint paint;
    /**
     * Reset and rebuilt first for the label line and then for the count line.
     */
    public final Path path;
    public Drawable icon;
    public final Context context;
    public final IconSettings theme;
    public String text;
    public final String type;
    public float width;
    public float viewHeight;
    /**
     * theme.width / 2, truncated for odd widths; center is the same value, and together they give
     * the icon's centre.
     */
    public final int halfSize;
    public final int center;
    public String themeColor;
    public float strokeWidth;
    public final int textX;
    public final int textY;
    /**
     * theme.width minus badgeSize; it fixes the badge's x and the side label's start.
     */
    public final int badgeGap;
    public final int iconSize;
    public final int badgeSize;
    public final TextPaint textPaint;
    public final float textStartX, textBaseline, textEndX;

    public SolidColorView(Context ctx, IconSettings theme, String type, float viewWidth) {
        super(ctx);
        this.width = viewWidth;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.context = ctx;
        this.theme = theme;
        this.type = type;
        this.halfSize = theme.width / 2;
        this.center = this.halfSize;
        this.viewHeight = 0;
        this.strokeWidth = 0;
        this.themeColor = theme.themeColor;
        Log.d("themecolor-", this.themeColor);
        int s = theme.width;
        // Width 180 with widthPercent 40 gives 180 * 40 / 100 = 72, then 72 * 15 / 100 = 10, the
        // fraction being dropped.
        this.badgeSize = PathMathUtils.scaleDivide(s, theme.widthPercent, 100, 15, 100);
        this.badgeGap = s - this.badgeSize;
        int textSize = (s * theme.labelPercent) / 100;
        // With width 180 and badgeSize 10, center is 90 and badgeGap is 170, so textX is 90 - 85 =
        // 5; labelPercent 20 makes textSize 36 and textY 72.
        this.textX = center - (badgeGap / 2);
        this.textY = center - (textSize / 2);
        this.iconSize = (s * theme.iconPercent) / 100;
        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException when "#" plus theme.textColor isn't a
        // valid colour.
        this.textPaint.setColor(Color.parseColor("#" + theme.textColor));
        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // Types other than GRID_TYPE put a left-aligned label beside the tile, from textX * 3 +
        // badgeGap (185 in the example) to viewWidth, with its baseline at 60% of textSize;
        // GRID_TYPE centres it under the disc at 1.25 × width.
        if (!type.equals("GRID_TYPE")) {
            this.textBaseline = (60 * textSize) / (float) 100;
            this.textStartX = (textX * 3) + badgeGap;
            this.textEndX = viewWidth;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        } else {
            this.textBaseline = 1.25f * s;
            this.textStartX = 0f;
            this.textEndX = s;
        }
    }

    @Override
    public final void setLabel(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    @Override
    public final void setTextStyle(int style, Typeface typeface) {
        // These go into the IconSettings instance, so other holders of it see the change on their
        // next draw.
        theme.textSize = style;
        theme.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int count) {
        this.badgeCount = count;
        invalidate();
    }

    @Override
    public final void setColor(String color) {
        // The field is what onDraw colours the disc with; theme.themeColor receives the same
        // value.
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
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This replaces the viewWidth passed to the constructor, so every frame draws at
        // theme.width.
        width = theme.width;
        viewHeight = width;
        // A stroke width is set although the disc is drawn with FILL; at width 180 it is 2 × 3 =
        // 6.
        strokeWidth = width / 60f;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f * strokeWidth);

        // The colour must be set on each frame because the badge step leaves the shared paint red.
        StringBuilder colorBuilder = new StringBuilder("#");
        DrawingUtils.setPaintColor(colorBuilder, themeColor, paint);
        // 48% of width, so at width 180 the disc's radius is 86.4 around (90, 90).
        float radius = width * 48f / 100f;
        canvas.drawCircle(width / 2f, viewHeight / 2f, radius, paint);

        if (icon != null) {
            // Bounds are a square of iconSize centred on (halfSize, center), e.g. iconSize 90
            // gives 45 to 135.
            int iconOffset = this.iconSize / 2;
            icon.setBounds(halfSize - iconOffset, center - iconOffset,
                    halfSize + iconOffset, center + iconOffset);
            icon.draw(canvas);
        }

        if (theme.showLabel) {
            if (text != null) {
                textPaint.setTypeface(theme.typeface);
                // Any type besides LIST_TYPE and GRID_TYPE keeps the size and alignment from the
                // previous draw, which are the 9 size and CENTER once a badge has been drawn.
                if (type.equals("LIST_TYPE")) {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 15f, theme.textSize));
                } else if (type.equals("GRID_TYPE")) {
                    textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12f, theme.textSize));
                }
                // The label runs along a horizontal line at textBaseline from textStartX to
                // textEndX.
                path.reset();
                path.moveTo(textStartX, textBaseline);
                path.lineTo(textEndX, textBaseline);
                // Truncates with an ellipsis to fit between textStartX and textEndX.
                String shownText = (String) TextUtils.ellipsize(text, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
                canvas.drawTextOnPath(shownText, path, 0, 0, textPaint);
            }
        }

        // Red badge circle with the count drawn on top of it
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The circle is centred half a radius left of and below (textX + badgeGap, textY),
            // with badgeSize as the radius: (175, 72) and radius 10 give (170, 77).
            float badgeCx = textX + badgeGap;
            float badgeCy = textY;
            float badgeRadius = (float) badgeSize;
            canvas.drawCircle(badgeCx - badgeRadius / 2f, badgeCy + badgeRadius / 2f, badgeRadius, paint);

            textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 9f, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            String countText = String.valueOf(badgeCount);
            path.reset();
            // Java evaluates moveToScaled first, so anything it does to path comes before the
            // segment to x = textX + badgeGap + badgeSize.
            path.lineTo(textX + badgeGap + badgeSize,
                    ViewHelper.moveToScaled(badgeRadius, 0.85f, badgeCy, path,
                            badgeCx - 1.5f * badgeRadius));
            // Used as the horizontal offset along the path, moving the count 5 px back toward its
            // start.
            final int gradientSpread = -5;
            // The limit is theme.width, so only a count wider than the whole tile would be cut.
            countText = (String) TextUtils.ellipsize(countText, textPaint, theme.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(countText, path, gradientSpread, 0, textPaint);
        }
    }
}
