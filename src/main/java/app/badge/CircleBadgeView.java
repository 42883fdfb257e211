/*
 * Draws a square launcher cell that is style.width pixels on a side: a tinted disc, the app icon
 * centred on it, an optional label and, when the count is nonzero, a red count bubble. The
 * constructor works out every position once, from the IconSettings and from the type string, which
 * picks grid or list label geometry. The setters store a value or write it into the shared
 * IconSettings, then call invalidate so that onDraw reads everything back. One Paint, one
 * TextPaint and one Path are reused by each drawing step in turn, so a later step changes state
 * that an earlier step set.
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

public final class CircleBadgeView extends BadgeView {
    public final Context context;
    public final Paint strokePaint;
    public final Path path;
    /**
     * unit is one sixtieth of the side and scales the disc's inset and stroke; a 120-pixel cell
     * gives 2.
     */
    public final float height, unit,
            maxTextWidth, textY, textX, width;
    public final String type;
    public final TextPaint textPaint;
    public Drawable icon;
    public final IconSettings style;
    /**
     * Integer pixel geometry is fixed at construction. For width 120, iconPercent 50 and
     * heightPercent 20, the centre is 60, iconSize is 60 and countY = 60 - 24/2 = 48. If badgeSize
     * came out as 18, leftInset would be 102 and countX = 60 - 102/2 = 9.
     */
    public final int centerX, centerY, iconSize,
            countX, countY, leftInset, badgeSize;
    /**
     * Zero hides the count bubble; any other value, negative included, draws it.
     */
    public int count = 0;
    public String text;

    public CircleBadgeView(Context context, IconSettings style,
            String type, float maxSize) {
        super(context);
        this.context = context;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();

        this.style = style;
        this.type = type;

        // Integer halving means an odd width such as 121 gives 60. The view is treated as square,
        // so centerY reuses the same value.
        centerX = style.width / 2;
        centerY = centerX;
        width = style.width;
        height = width;
        unit = this.height / 60.0f;

        Log.d("themecolor-", style.themeColor);
        badgeSize = PathMathUtils.scaleDivide(
                style.width,
                style.widthPercent, 100, 15, 100);
        // leftInset is the width left over after the badge, and it pushes the count bubble and the
        // list label toward the right edge.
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
        // Grid labels start at x 0, span the full cell width and sit 1.25 widths down, below the
        // square (150 for width 120), centred. List labels start at countX*3 + leftInset (129 with
        // the numbers above), sit 60% of the bottom offset down (14.4), are left-aligned and may
        // run out to maxSize.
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
        // This writes into the IconSettings passed to the constructor, so any other view holding
        // the same object also sees the new size and typeface.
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
        // themeColor is read again on every draw, so the new colour shows from the next repaint.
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
        // circle fill
        float radius;
        strokePaint.setStrokeWidth(2.0F * this.unit);
        StringBuilder builder = PathMathUtils.newBuilderWithStyle(strokePaint, Paint.Style.FILL, "#33");
        DrawingUtils.setPaintColor(builder, style.themeColor, strokePaint);
        // The radius is half the side less one unit, which keeps the disc edge inside the view: 60
        // - 2 = 58 for a 120-pixel cell.
        radius = (width / 2f) - (1 * unit);
        canvas.drawCircle(width / 2f, height / 2f, radius, strokePaint);

        // icon
        if (this.icon != null) {
            int mid = this.iconSize / 2;
            // The icon bounds are a square of side iconSize centred on (centerX, centerY); with
            // the example numbers they run from 30 to 90 on each axis.
            this.icon.setBounds(this.centerX - mid, this.centerY - mid, this.centerX + mid,
                    this.centerY + mid);
            this.icon.draw(canvas);
        }
        // text
        if (style.showLabel
                && this.text != null) {
            this.textPaint.setTypeface(style.typeface);
            // Size is set only for the two named types. Any other type draws the label at whatever
            // size the TextPaint last had, which after a badge draw is the count's size.
            if (type.equals("LIST_TYPE")) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                this.textPaint.setTextSize(LauncherUtils.toDensityPixels(this.context,
                        15.0F, style.textSize));
            } else if (type.equals("GRID_TYPE")) {
                this.textPaint.setTextSize(LauncherUtils.toDensityPixels(this.context,
                        12.0F, style.textSize));
            }
            // The path is a straight baseline from textX to maxTextWidth. The ellipsis width is
            // that same length, so the shortened label fits the line it is drawn on.
            this.path.reset();
            this.path.moveTo(textX, textY);
            this.path.lineTo(maxTextWidth, textY);
            String shownText = (String) TextUtils.ellipsize(text, textPaint, maxTextWidth - textX,
                    TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shownText, path, 0, 0, this.textPaint);
        }
        // badge
        if (this.count != 0) {
            // The shared paint is left red and filled after this step.
            this.strokePaint.setColor(Color.RED);
            this.strokePaint.setStyle(Paint.Style.FILL);
            // badgeSize is passed as the radius, so the bubble is twice badgeSize across. It is
            // centred at (countX + leftInset - badgeSize/2, countY + badgeSize/2), which is (102,
            // 57) with radius 18 for the example numbers.
            canvas.drawCircle(countX + leftInset - (badgeSize / 2f), countY + (badgeSize / 2f),
                    badgeSize,
                    strokePaint);
            this.textPaint.setTextSize(
                    LauncherUtils.toDensityPixels(this.context, 9.0f, 0.0f));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path.reset();
            // Java evaluates the arguments before lineTo runs, so moveToScaled receives the
            // freshly reset path first, and its return value becomes the y of the line's end
            // point.
            this.path.lineTo(
                    countX + leftInset + badgeSize,
                    ViewHelper.moveToScaled(
                            badgeSize, 0.85f, countY, path,
                            (countX + leftInset) - (1.5f * badgeSize)));

            // The count is centred on that path and shifted 5 pixels back along it; its digits are
            // ellipsized to the cell width.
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
