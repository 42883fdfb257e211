/*
 * Draws a launcher cell as a filled square whose corners are rounded by a quarter of the side,
 * with the app icon centred on it, an optional label and a red count bubble for a nonzero count.
 * Label and badge positions are computed once in the constructor from the IconSettings and the
 * type string. The square's width, height and unit, however, are read from style.width again on
 * each draw. Setters store their value or write it into the shared IconSettings, then call
 * invalidate so that onDraw repaints. One Paint, one TextPaint and one Path serve all drawing
 * steps and are reconfigured from step to step.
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

public final class CornerBadgeView extends BadgeView {
    /**
     * unit, height and width stay zero until the first onDraw fills them in from style.width.
     */
    public float unit;
    public final Context context;
    public final Paint paint;
    public final Path path;
    /**
     * The corner radius is a quarter of the side, which is 30 pixels for a 120-pixel cell.
     */
    public final CornerPathEffect cornerEffect;
    public float height;

    public final float textY, textX, maxTextWidth;
    public final String type;
    public final TextPaint textPaint;
    public Drawable icon;
    public final IconSettings style;
    /**
     * Fixed at construction. For width 120, iconPercent 50 and heightPercent 20, iconSize is 60
     * and countY is 48. If badgeSize were 18, leftInset would be 102 and countX 9.
     */
    public final int centerX, centerY, iconSize, countX, countY, leftInset, badgeSize;
    public float width;
    public int count = 0;
    public String text;
    /**
     * This is the fill colour onDraw uses, kept apart from style.themeColor and updated by
     * setColor.
     */
    public String color;

    public CornerBadgeView(Context context, IconSettings style,
            String type,
            float maxSize) {
        super(context);
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();

        this.style = style;
        this.type = type;

        centerX = style.width / 2;
        centerY = centerX;
        this.height = 0f;
        this.unit = 0f;

        this.cornerEffect = new CornerPathEffect(style.width / 4f);

        // The assignment inside the log call is what gives color its starting value from
        // themeColor.
        Log.d("themecolor-", color = style.themeColor);
        badgeSize = PathMathUtils.scaleDivide(
                style.width,
                style.widthPercent, 100, 15, 100);
        // leftInset is the width that remains after the badge; it moves the bubble and the list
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
        // Grid labels sit below the square at 1.25 widths down and span the full width, centred.
        // List labels start at countX*3 + leftInset, sit at 60% of the bottom offset, are
        // left-aligned and may run out to maxSize.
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
        // This writes into the shared IconSettings, so other views holding the same object see the
        // change too.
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
        // Both copies are updated: onDraw reads this field, while other holders of the
        // IconSettings read themeColor.
        this.color = color;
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
        width = style.width;
        height = width;
        unit = this.width / 60.0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2.0F * this.unit);
        // The fill colour is built from a "#" prefix and the color field on every draw.
        DrawingUtils.setPaintColor(new StringBuilder("#"), color, paint);
        paint.setPathEffect(this.cornerEffect);
        path.reset();
        // The square is inset one unit from each edge, from (2,2) to (118,118) for a 120-pixel
        // cell, so the rounded fill stays inside the view.
        path.moveTo(this.unit, this.unit);
        path.lineTo(this.width - this.unit, this.unit);
        path.lineTo(this.width - this.unit, height - this.unit);
        path.lineTo(this.unit, height - this.unit);
        path.close();
        canvas.drawPath(path, paint);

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
            if (type.equals("LIST_TYPE")) {
                // Only the two named types get a text size here. Any other type keeps the size the
                // TextPaint last had, which after a badge is the count's size.
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                this.textPaint.setTextSize(LauncherUtils.toDensityPixels(this.context,
                        15.0F, style.textSize));
            } else if (type.equals("GRID_TYPE")) {
                this.textPaint.setTextSize(LauncherUtils.toDensityPixels(this.context,
                        12.0F, style.textSize));
            }
            this.path.reset();
            // The baseline runs from textX to maxTextWidth, and the ellipsis width equals that
            // length, so the label never overruns its line.
            this.path.moveTo(textX, textY);
            this.path.lineTo(maxTextWidth, textY);
            String shownText = (String) TextUtils.ellipsize(text, textPaint, maxTextWidth - textX,
                    TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shownText, path, 0, 0, this.textPaint);
        }
        // badge
        if (this.count != 0) {
            // From here on the shared paint is red; the fill step at the start of the next draw
            // sets its style again.
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);
            // badgeSize serves as the radius, and the centre is (countX + leftInset - badgeSize/2,
            // countY + badgeSize/2), which is (102, 57) with the example numbers.
            canvas.drawCircle(countX + leftInset - (badgeSize / 2f), countY + (badgeSize / 2f),
                    badgeSize,
                    paint);
            this.textPaint.setTextSize(
                    LauncherUtils.toDensityPixels(this.context, 9.0f, 0.0f));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path.reset();
            // The arguments are evaluated first, so moveToScaled is handed the path just after the
            // reset, and its return value is used as the y of the line's end point.
            this.path.lineTo(
                    countX + leftInset + badgeSize,
                    ViewHelper.moveToScaled(
                            badgeSize, 0.85f, countY, path,
                            (countX + leftInset) - (1.5f * badgeSize)));

            // The count is drawn centred, 5 pixels back along the path, and ellipsized to the cell
            // width.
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
