/*
 * Draws an icon tile on a rounded square in the template colour, first as an outline and then
 * filled on the same path. It also draws the icon centred, an optional label and, when the count
 * is nonzero, a red circle with the count. Most geometry is fixed in the constructor, but W, H and
 * strokeWidth are recomputed from style.width at each onDraw. Setters store a value and call
 * invalidate. The one paint, textPaint and path pass through every step, so each step sets style,
 * effect, colour, size and alignment before drawing.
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

public final class RoundRectBadgeView extends BadgeView {
    public final Context context;
    public final IconSettings style;
    public final int centerX, centerY;
    public final int iconSizeInPx;
    public final int deleteBadgeSizeInPx;
    public final int progressBarAreaSizeInPx;
    public final String layoutType;
    public final int deleteBadgePosX, deleteBadgePosY;

    public String label;
    /**
     * Copied from style.themeColor at construction and set again by setColor. onDraw reads this
     * field, so writing style.themeColor directly does not change the drawn colour.
     */
    public String color;
    public int badgeCount = 0;
    public Drawable icon;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint;
    public final Path path = new Path();
    /**
     * Corner radius is a quarter of the width, 30 px for width 120. It is fixed here even though W
     * and H are recomputed on every draw.
     */
    public final CornerPathEffect cornerEffect;
    public final float textPathStartX, textPathStopX, textPathY;

    public int W, H;
    public int strokeWidth;



    /**
     * layoutType must not be null, since it is compared with equals. "GRID_TYPE" spans the label
     * across the full width, and any other value starts it right of the icon and ends it at x =
     * textPath.
     */
    public RoundRectBadgeView(Context context, IconSettings style, String layoutType, float textPath)
    {
        super(context);
        this.context = context;
        this.style = style;
        this.layoutType = layoutType;

        this.centerX = this.centerY = this.style.width / 2;
        color=this.style.themeColor;
        Log.d("themecolor-",color);
        final int sizeInPx = this.style.width;
        this.deleteBadgeSizeInPx = PathMathUtils.scaleDivide(sizeInPx, this.style.widthPercent, 100, 15, 100);
        this.progressBarAreaSizeInPx = sizeInPx - this.deleteBadgeSizeInPx;

        final int deleteBadgeRegionSizeInPx = this.style.heightPercent * sizeInPx / 100;
        // For width 120 and a badge size of 18 the area is 102 and this is 60 - 51 = 9. The list
        // label then starts at 27 + 102 = 129.
        this.deleteBadgePosX = this.centerY - progressBarAreaSizeInPx / 2;
        this.deleteBadgePosY = this.centerY - deleteBadgeRegionSizeInPx / 2;

        // computed but never used
        final int progressBarTenth = progressBarAreaSizeInPx / 10;
        final int progressBarFortieth = progressBarAreaSizeInPx / 40;
        this.iconSizeInPx = sizeInPx * this.style.iconPercent / 100;

        this.cornerEffect = new CornerPathEffect(this.style.width/4.0f);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.parseColor("#"+this.style.textColor));
        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        if (layoutType.equals("GRID_TYPE")) {
            // Center the label
            this.textPathY = (float) this.style.width * 1.25f;
            this.textPathStartX = 0;
            this.textPathStopX = this.style.width;
        } else {
            this.textPathY = deleteBadgeRegionSizeInPx * 60 / 100.0f;
            // Place the label to the right of the icon
            this.textPathStartX = this.deleteBadgePosX * 3 + this.progressBarAreaSizeInPx;
            this.textPathStopX = textPath;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }


    @Override
    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public final void setTextStyle(int fontSize, Typeface typeface) {
        // Writes into the IconSettings object passed to the constructor, so anything else holding
        // that object sees the change.
        this.style.textSize = fontSize;
        this.style.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int count) {
        this.badgeCount = count;
        invalidate();
    }

    @Override
    public final void setColor(String color){
        this.color=color;
        this.style.themeColor = color;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed on every draw from style.width. Below 60 px strokeWidth is 0, which draws
        // a hairline.
        W=H=this.style.width;
        strokeWidth=W/60;



        // draw rounded rectangle
        paint.setStyle(Paint.Style.STROKE);
        // For width 120 strokeWidth is 2 and the stroke is 4. Insetting the path by strokeWidth
        // puts the stroke's outer edge on the view edge.
        paint.setStrokeWidth(strokeWidth*2);
        DrawingUtils.setPaintColor(new StringBuilder("#"),color, paint);
        paint.setPathEffect(cornerEffect);

        path.reset();
        // For width 120 the path runs (2, 2) to (118, 2) to (118, 118) to (2, 118), then closes.
        path.moveTo(strokeWidth,strokeWidth);
        path.lineTo(W-strokeWidth,strokeWidth);
        path.lineTo(W-strokeWidth,H-strokeWidth);
        path.lineTo(strokeWidth,H-strokeWidth);
        path.close();
        canvas.drawPath(path,paint);

        // The fill below reuses the same path and keeps the rounded corners.
        paint.setPathEffect(cornerEffect);

        // switch to fill and paint with the template colour
        DrawingUtils.setPaintColor(PathMathUtils.newBuilderWithStyle(paint, Paint.Style.FILL, "#"),color, paint);
        canvas.drawPath(path,paint);

        // Cleared so the count circle and any later use of paint draw without the corner effect.
        paint.setPathEffect(null);


        // draw icon
        if (icon != null) {
            final int w2 = iconSizeInPx / 2;
            icon.setBounds(centerX - w2, centerY - w2, centerX + w2, centerY + w2);
            icon.draw(canvas);
        }

        if (style.showLabel && label != null) {
            textPaint.setTypeface(this.style.typeface);
            if (layoutType.equals("LIST_TYPE")) {
                // The count step leaves textPaint centre-aligned, so the list layout sets LEFT
                // again each frame. Other layoutType values skip both branches.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 15, style.textSize));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12, style.textSize));
            }
            path.reset();
            path.moveTo(textPathStartX, textPathY);
            path.lineTo(textPathStopX, textPathY);
            String shownLabel = (String) TextUtils.ellipsize(label, textPaint, textPathStopX - textPathStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shownLabel, path, 0, 0, textPaint);
        }

        // draw delete badge
        if (badgeCount != 0) {
            // paint becomes a red fill. The outline step sets STROKE again at the start of the
            // next draw.
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            final int badgeRight = deleteBadgePosX + progressBarAreaSizeInPx;
            // Integer halving: a badge size of 17 puts the centre 8 px in from badgeRight and
            // below deleteBadgePosY.
            canvas.drawCircle(
                    badgeRight - deleteBadgeSizeInPx / 2,
                    deleteBadgePosY + deleteBadgeSizeInPx / 2,
                    deleteBadgeSizeInPx, paint);

            textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // moveToScaled receives path and runs before lineTo, because Java evaluates arguments
            // first. Its return value is the y of the line's end.
            path.lineTo(badgeRight + deleteBadgeSizeInPx, ViewHelper.moveToScaled(deleteBadgeSizeInPx, 0.85f, this.deleteBadgePosY, path, badgeRight - (1.5f * deleteBadgeSizeInPx)));
            final String fontBadgeCount = String.valueOf(badgeCount);
            // -5 moves the count 5 px back along the path, and it is ellipsized to the whole tile
            // width.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(fontBadgeCount, textPaint,
                    (float) this.style.width, TextUtils.TruncateAt.END), path, -5, 0, textPaint);
        }
    }
}
