/*
 * The constructor builds one diagonal LinearGradient across the tile and fixes every position from
 * style.width and the style percentages. Setters store a value and call invalidate. onDraw draws
 * the rings, then the icon, the label and the count circle, reusing one paint, textPaint and path.
 * Each step therefore sets the style, shader, size and alignment it needs before drawing.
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
import app.util.IconSettings;
import util.LauncherUtils;
import util.ViewHelper;

/**
 * Draws three gradient rings, the icon, an optional label and, for a nonzero count, a red count
 * badge. All geometry is fixed from style.width at construction.
 */
public final class RingBadgeView extends BadgeView {
    public final Context context;
    public final IconSettings style;
    public final int centerX, centerY;
    public final int iconSizeInPx;
    public final int deleteBadgeSizeInPx;
    public final int progressBarAreaSizeInPx;
    public final String layoutType;
    public final int deleteBadgePosX, deleteBadgePosY;

    public String label;
    public int badgeCount = 0;
    public Drawable icon;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint;
    public final Path path = new Path();
    public final float textPathStartX, textPathStopX, textPathY;


    // shader for ring

    public final LinearGradient shader;
    public final int W, H, ringStrokeWidth;


    /**
     * layoutType must not be null. "GRID_TYPE" puts the label at y = 1.25 × width across the full
     * width, and any other value starts it right of the icon and ends it at x = textPath.
     * Color.parseColor throws IllegalArgumentException on a colour string it does not accept.
     */
    public RingBadgeView(Context context, IconSettings style, String layoutType, float textPath)
    {
        super(context);
        this.context = context;
        this.style = style;
        this.layoutType = layoutType;

        this.centerX = this.centerY = this.style.width / 2;
        Log.d("themecolor-", this.style.themeColor);
        final int sizeInPx = this.style.width;
        this.deleteBadgeSizeInPx = PathMathUtils.scaleDivide(sizeInPx, this.style.widthPercent, 100, 15, 100);
        this.progressBarAreaSizeInPx = sizeInPx - this.deleteBadgeSizeInPx;

        final int deleteBadgeRegionSizeInPx = this.style.heightPercent * sizeInPx / 100;
        // centerY equals centerX. With width 120 and a badge size of 18 the area is 102, and this
        // is 60 - 51 = 9.
        this.deleteBadgePosX = this.centerY - progressBarAreaSizeInPx / 2;
        this.deleteBadgePosY = this.centerY - deleteBadgeRegionSizeInPx / 2;

        // computed but never used
        final int progressBarTenth = progressBarAreaSizeInPx / 10;
        final int progressBarFortieth = progressBarAreaSizeInPx / 40;
        this.iconSizeInPx = sizeInPx * this.style.iconPercent / 100;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.parseColor("#"+this.style.textColor));
        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.W=this.style.width;
        this.H=this.W;
        // Integer division: width 120 gives 2, and any width under 60 gives 0, which makes the
        // ring strokes zero-width hairlines.
        this.ringStrokeWidth=H/60;
        final int shaderColor[] = {Color.parseColor("#730099"), Color.parseColor("#19e6e6"),
                Color.parseColor("#2d80d2"), Color.parseColor("#d22dd2")};
        // Colour stops sit at 20%, 40%, 60% and 90% of the way from (0, 0) to (H, H). CLAMP
        // extends the first and last colours beyond those ends.
        final float[] radiusProgress = {0.2f, 0.4f, 0.6f, 0.9f};
        shader = new LinearGradient( 0, 0, H, H, shaderColor, radiusProgress, Shader.TileMode.CLAMP );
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
        // Writes into the IconSettings object passed to the constructor, so every other holder of
        // that object sees the new size and typeface.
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
    public final void setColor(String color) {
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


        // draw ring
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringStrokeWidth*2);
        paint.setShader( shader );
        // For width 120 the stroke is 4 and the radii are 58, 56 and 54. The outermost ring's
        // outer edge meets the view edge at 60, and the three strokes overlap into one band from
        // 52 to 60.
        canvas.drawCircle(W/2f, H/2f, (W/2f)-ringStrokeWidth, paint);
        canvas.drawCircle(W/2f, H/2f, (W/2f)-ringStrokeWidth*2, paint);
        canvas.drawCircle(W/2f, H/2f, (W/2f)-ringStrokeWidth*3, paint);
        // A shader on a Paint overrides its colour, so it is cleared here. Otherwise the red count
        // circle below would take the gradient.
        paint.setShader( null );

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
                // again on each frame. Other layoutType values skip both branches.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 15, style.textSize));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12, style.textSize));
            }
            path.reset();
            path.moveTo(textPathStartX, textPathY);
            path.lineTo(textPathStopX, textPathY);
            // The width passed is the path length.
            String shownLabel = (String) TextUtils.ellipsize(label, textPaint, textPathStopX - textPathStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shownLabel, path, 0, 0, textPaint);
        }

        // draw delete badge
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            final int badgeRight = deleteBadgePosX + progressBarAreaSizeInPx;
            // These halvings are integer division, so a badge size of 17 puts the centre 8 px in,
            // not 8.5.
            canvas.drawCircle(
                    badgeRight - deleteBadgeSizeInPx / 2,
                    deleteBadgePosY + deleteBadgeSizeInPx / 2,
                    deleteBadgeSizeInPx, paint);

            textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // Java evaluates moveToScaled, which receives path, before lineTo runs. Its return
            // value is the y of the line's end at x = badgeRight + badge size.
            path.lineTo(badgeRight + deleteBadgeSizeInPx, ViewHelper.moveToScaled(deleteBadgeSizeInPx, 0.85f, this.deleteBadgePosY, path, badgeRight - (1.5f * deleteBadgeSizeInPx)));
            final String fontBadgeCount = String.valueOf(badgeCount);
            // The -5 offset shifts the count 5 px back along the path.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(fontBadgeCount, textPaint,
                    (float) this.style.width, TextUtils.TruncateAt.END), path, -5, 0, textPaint);
        }
    }
}
