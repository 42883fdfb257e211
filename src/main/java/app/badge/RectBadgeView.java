/*
 * Draws a launcher cell as a square filled in the theme colour with corners rounded by a fixed 30
 * pixels, the app icon centred on it, an optional label and a red count bubble whenever the count
 * is nonzero. The constructor fixes all geometry from the IconSettings and the type string,
 * including the square's inset. Setters store a value or write it into the shared IconSettings,
 * then call invalidate so that onDraw repaints. One Paint, one TextPaint and one Path serve every
 * drawing step: the path is reset before each shape, and the paint's effect, style and colour are
 * changed between steps.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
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

public final class RectBadgeView extends BadgeView {
    public final Context context;
    public final Paint paint;
    public final Path path;
    /**
     * The corner rounding is a fixed number of pixels, so it looks relatively larger on small
     * cells and smaller on large ones.
     */
    public final CornerPathEffect cornerEffect;
    public final float width, height, unit, maxTextWidth, textY, textX;
    /**
     * The square's inset from each edge is two units, which is 4 pixels for a 120-pixel cell.
     */
    public final float strokeWidth;
    public final String type;
    public final TextPaint textPaint;
    public Drawable icon;
    public final IconSettings style;
    /**
     * Fixed at construction. For width 120, iconPercent 50 and heightPercent 20, iconSize is 60
     * and countY = 60 - 24/2 = 48. If badgeSize were 18, leftInset would be 102 and countX = 60 -
     * 51 = 9.
     */
    public final int centerX, centerY, iconSize, countX,
            countY, leftInset, badgeSize;
    public int count = 0;
    public String text;

    public RectBadgeView(Context context, IconSettings style,
            String type,
            float maxSize) {
        super(context);
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();

        this.style = style;
        this.type = type;

        // Integer halving means an odd width such as 121 gives a centre of 60. The cell is treated
        // as square, so centerY reuses the same value.
        centerX = style.width / 2;
        centerY = centerX;
        this.width = style.width;
        this.height = this.width;
        this.unit = this.height / 60.0f;

        cornerEffect = new CornerPathEffect(30);
        strokeWidth = 2.0F * this.unit;
        Log.d("themecolor-", style.themeColor);

        badgeSize = PathMathUtils.scaleDivide(
                style.width,
                style.widthPercent, 100, 15, 100);
        // leftInset is the width that remains after the badge; it pushes the bubble and the list
        // label toward the right edge.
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
        // Grid labels sit under the square at 1.25 widths down and span the full width, centred.
        // List labels start at countX*3 + leftInset (129 in the example), sit at 60% of the bottom
        // offset (14.4), are left-aligned and may run out to maxSize.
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
        // This writes into the shared IconSettings, so any other view using the same object sees
        // the new size and typeface as well.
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
        // themeColor is read on every draw, so the new fill colour appears at the next repaint.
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
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2.0F * this.unit);
        paint.setPathEffect(cornerEffect);
        StringBuilder builder = new StringBuilder("#");
        // themeColor is passed to DrawingUtils with a "#" builder on every draw, rather than being
        // fixed at construction.
        DrawingUtils.setPaintColor(builder, style.themeColor, paint);

        path.reset();
        // The square runs from (4,4) to (116,116) for a 120-pixel cell and is closed before
        // filling.
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(this.width - this.strokeWidth, strokeWidth);
        path.lineTo(this.width - strokeWidth, height - strokeWidth);
        path.lineTo(strokeWidth, height - strokeWidth);
        path.close();

        canvas.drawPath(path, paint);

        // Clearing the effect leaves the paint plain for the count bubble that is drawn with it
        // later.
        paint.setPathEffect(null);
        // icon
        if (this.icon != null) {
            int mid = this.iconSize / 2;
            this.icon.setBounds(this.centerX - mid, this.centerY - mid, this.centerX + mid,
                    this.centerY + mid);
            this.icon.draw(canvas);
        }

        // text
        if (style.showLabel
                && this.text != null) {
            this.textPaint.setTypeface(style.typeface);
            // Only the two named types get a text size here. Any other type keeps the size the
            // TextPaint last had, which after a badge draw is the count's size.
            if (type.equals("LIST_TYPE")) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                this.textPaint.setTextSize(LauncherUtils.toDensityPixels(this.context,
                        15.0F, style.textSize));
            } else if (type.equals("GRID_TYPE")) {
                this.textPaint.setTextSize(LauncherUtils.toDensityPixels(this.context,
                        12.0F, style.textSize));
            }
            // The baseline runs from textX to maxTextWidth, and the ellipsis width below is the
            // same length, so the label fits its line.
            this.path.reset();
            this.path.moveTo(textX, textY);
            this.path.lineTo(maxTextWidth, textY);
            // The ellipsized label is kept in a local, so the stored label stays whole.
            String label = (String) TextUtils.ellipsize(text, textPaint, maxTextWidth - textX,
                    TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0, 0, this.textPaint);
        }
        // badge
        if (this.count != 0) {
            // From this step on, the shared paint is red; the fill step sets its style and colour
            // again at the start of the next draw.
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);
            // badgeSize is the radius, and the centre is (countX + leftInset - badgeSize/2, countY
            // + badgeSize/2): (102, 57) with radius 18 for the example numbers.
            canvas.drawCircle(countX + leftInset - (badgeSize / 2f), countY + (badgeSize / 2f),
                    badgeSize,
                    paint);
            this.textPaint.setTextSize(
                    LauncherUtils.toDensityPixels(this.context, 9.0f, 0.0f));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path.reset();
            // Java evaluates the arguments before lineTo, so moveToScaled gets the path just after
            // the reset, and its return value is the y of the line's end point.
            this.path.lineTo(
                    countX + leftInset + badgeSize,
                    ViewHelper.moveToScaled(
                            badgeSize, 0.85f, countY, path,
                            (countX + leftInset) - (1.5f * badgeSize)));

            // The count is drawn centred on that path, 5 pixels back along it, with its digits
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
