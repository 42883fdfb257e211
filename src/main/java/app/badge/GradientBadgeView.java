/*
 * Draws a launcher cell as a square filled with a fixed two-colour diagonal gradient, plus an open
 * outline in the theme colour along its top, right and bottom, the app icon centred on top, an
 * optional label and a red count bubble for a nonzero count. The constructor fixes all geometry
 * from the IconSettings and the type string. Setters store a value or write it into the shared
 * IconSettings and call invalidate. fillPaint carries the gradient only while the fill is drawn.
 * strokePaint is reused first for the outline and then for the bubble, and the one Path is rebuilt
 * for each shape.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.util.IconSettings;
import util.LauncherUtils;
import util.ViewHelper;

public final class GradientBadgeView extends BadgeView {
    public final Context context;
    public final Paint fillPaint, strokePaint;
    public final Path path;
    /**
     * The gradient runs from the top-left corner (0,0) to (height,height); CLAMP holds the end
     * colours beyond that line.
     */
    public final LinearGradient gradient;
    public final float height, unit, maxTextWidth, textY, textX, width;
    public final String type;
    public final TextPaint textPaint;
    public Drawable icon;
    public final IconSettings style;
    /**
     * Fixed at construction. For width 120, iconPercent 50 and heightPercent 20, iconSize is 60
     * and countY is 48. If badgeSize were 18, leftInset would be 102 and countX 9.
     */
    public final int centerX, centerY, iconSize,
            countX, countY, leftInset, badgeSize;
    /**
     * Reassigned during onDraw: 3 units as the fill inset, then 7 units as the outline inset.
     */
    public float cornerRadius;
    public int count = 0;
    public String text;

    /**
     * A fixed 25-pixel corner rounding, applied only to the gradient fill.
     */
    public final CornerPathEffect cornerEffect;

    public GradientBadgeView(Context context, IconSettings style,
            String type, float maxSize) {
        super(context);
        this.context = context;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();

        this.style = style;
        this.type = type;

        centerX = style.width / 2;
        centerY = centerX;
        width = style.width;
        height = width;
        unit = this.height / 60.0f;


        // The gradient colours are fixed here and do not follow themeColor, so setColor changes
        // only the outline.
        int colors[] = {
                Color.parseColor("#e6b319"),
                Color.parseColor("#d926ac")
        };
        float gradientPosition[] = {0.0f, 1f};

        // gradient
        gradient = new LinearGradient(0, 0, this.height, this.height, colors, gradientPosition,
                Shader.TileMode.CLAMP);
        // The corner rounding is in absolute pixels, so it does not scale with the cell size,
        // unlike the unit-based insets.
        cornerEffect = new CornerPathEffect(25);
        cornerRadius = unit * 3;
        Log.d("themecolor-", style.themeColor);

        badgeSize = PathMathUtils.scaleDivide(
                style.width,
                style.widthPercent, 100, 15, 100);
        // leftInset is the width left over after the badge; it shifts the bubble and the list
        // label toward the right.
        leftInset = style.width - badgeSize;

        int iconBadgeOffsetBottom = (style.width
                * style.heightPercent) / 100;
        countX = centerY - (leftInset) / 2;
        countY = centerY - iconBadgeOffsetBottom / 2;

        iconSize = style.width
                * style.iconPercent / 100;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        this.textPaint.setColor(Color.parseColor(
                "#" + style.textColor));
        this.textPaint.setStrokeWidth(5.0F);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Grid labels sit below the square at 1.25 widths down (150 for width 120) and span the
        // full width, centred. List labels start at countX*3 + leftInset, sit at 60% of the bottom
        // offset, are left-aligned and may run out to maxSize.
        if (type.equals("GRID_TYPE")) {
            textY = (1.25f) * style.width;
            textX = 0;
            maxTextWidth = style.width;
        } else {
            textY = (iconBadgeOffsetBottom * 60)
                    / 100f;
            textX = (countX * 3) + leftInset;
            maxTextWidth = maxSize;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        }

    }

    @Override
    public final void setLabel(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public final void setTextStyle(int fontSize, Typeface typeface) {
        // This writes into the shared IconSettings, so every view holding the same object picks up
        // the new size and typeface.
        style.textSize = fontSize;
        style.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    public final void setColor(String color) {
        // The new colour affects only the outline, which reads themeColor on every draw.
        style.themeColor = color;
        invalidate();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return count;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // rounded rect fill
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2.0F * this.unit);
        fillPaint.setPathEffect(cornerEffect);
        cornerRadius = unit * 3;
        path.reset();
        // The fill is inset 3 units from each edge, from 6 to 114 for a 120-pixel cell.
        path.moveTo(cornerRadius, cornerRadius);
        path.lineTo(this.width - cornerRadius, cornerRadius);
        path.lineTo(this.width - cornerRadius, height - cornerRadius);
        path.lineTo(cornerRadius, height - cornerRadius);
        path.close();
        canvas.drawPath(path, fillPaint);

        // stroke
        fillPaint.setShader(null);
        fillPaint.setPathEffect(null);
        strokePaint.setStrokeWidth(3.0F);
        // The outline colour is the builder's contents with themeColor appended. Color.parseColor
        // throws IllegalArgumentException if the combined string is not a valid colour.
        StringBuilder builder = PathMathUtils.newBuilderWithStyle(strokePaint, Paint.Style.STROKE, "#33");
        strokePaint.setColor(
                Color.parseColor(builder.append(style.themeColor).toString()));

        cornerRadius = unit * 7;
        path.reset();
        // The outline is not closed. It starts a quarter of the way across at the top, runs along
        // the top and down the right edge, and ends a quarter of the way across at the bottom. For
        // width 120 (unit 2, inset 14) its points are (30,14), (106,14), (106,106) and (30,106).
        path.moveTo(this.width / 4, cornerRadius);
        path.lineTo(this.width - cornerRadius, cornerRadius);
        path.lineTo(this.width - cornerRadius, height - cornerRadius);
        path.lineTo(height / 4, height - cornerRadius);
        canvas.drawPath(path, strokePaint);
        strokePaint.setPathEffect(null);

        // icon
        if (this.icon != null) {
            int mid = this.iconSize / 2;
            // The icon sits in a square of side iconSize centred on (centerX, centerY), from 30 to
            // 90 with the example numbers.
            this.icon.setBounds(this.centerX - mid, this.centerY - mid, this.centerX + mid,
                    this.centerY + mid);
            this.icon.draw(canvas);
        }

        // text
        if (style.showLabel
                && this.text != null) {
            this.textPaint.setTypeface(style.typeface);
            // Only the two named types get a text size here. Any other type keeps the size the
            // TextPaint last had, which after a badge draw is the count's 9-unit size.
            if (type.equals("LIST_TYPE")) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                this.textPaint.setTextSize(LauncherUtils.toDensityPixels(this.context,
                        15.0F, style.textSize));
            } else if (type.equals("GRID_TYPE")) {
                this.textPaint.setTextSize(LauncherUtils.toDensityPixels(this.context,
                        12.0F, style.textSize));
            }
            // The baseline runs from textX to maxTextWidth, the same length used for ellipsizing
            // below.
            this.path.reset();
            this.path.moveTo(textX, textY);
            this.path.lineTo(maxTextWidth, textY);
            // The shortened label is only drawn; the stored one stays whole, so it is shortened
            // again on each draw at the current text size.
            String shownText = (String) TextUtils.ellipsize(text, textPaint, maxTextWidth - textX,
                    TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shownText, path, 0, 0, this.textPaint);
        }

        // badge
        if (this.count != 0) {
            // The bubble reuses strokePaint and switches it to solid red.
            this.strokePaint.setColor(Color.RED);
            this.strokePaint.setStyle(Paint.Style.FILL);
            // badgeSize is the radius, and the centre is (countX + leftInset - badgeSize/2, countY
            // + badgeSize/2): (102, 57) with radius 18 for the example numbers.
            canvas.drawCircle(countX + leftInset - (badgeSize / 2f), countY + (badgeSize / 2f),
                    badgeSize,
                    strokePaint);
            this.textPaint.setTextSize(
                    LauncherUtils.toDensityPixels(this.context, 9.0f, 0.0f));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path.reset();
            // The arguments are evaluated before lineTo runs, so moveToScaled works on the freshly
            // reset path, and its return value is the y of the line's end point.
            this.path.lineTo(
                    countX + leftInset + badgeSize,
                    ViewHelper.moveToScaled(
                            badgeSize, 0.85f, countY, path,
                            (countX + leftInset) - (1.5f * badgeSize)));

            // The count is centred on that path, drawn 5 pixels back along it and ellipsized to
            // the cell width.
            canvas.drawTextOnPath(
                    (String) TextUtils.ellipsize(
                            String.valueOf(count),
                            textPaint,
                            style.width,
                            TextUtils.TruncateAt.END
                    ), path, -5.0F, 0.0F, this.textPaint);
        }
    }
}
