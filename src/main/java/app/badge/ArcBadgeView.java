/*
 * Draws an icon tile: a white ring, eight short white tick arcs around it, the icon in the middle,
 * an optional label and, for a nonzero count, a red circle holding the count. The constructor
 * fixes every position from style.width and the style percentages, so later changes to those
 * numbers move nothing. Setters store a value and call invalidate, and onDraw rebuilds the picture
 * from that state. One paint, textPaint and path serve every step, so each step sets its own
 * style, colour, size and alignment first.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.util.IconSettings;
import util.LauncherUtils;
import util.ViewHelper;

public final class ArcBadgeView extends BadgeView {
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


    public final float strokeWidth;
    public final RectF arcBounds;

    /**
     * layoutType must not be null, since it is compared with equals. "GRID_TYPE" runs the label
     * across the full width at y = 1.25 × width, and any other value starts it right of the icon
     * and ends it at x = textPath. Color.parseColor throws IllegalArgumentException if "#" plus
     * style.textColor is not a colour string it accepts.
     */
    public ArcBadgeView(Context context, IconSettings style, String layoutType, float textPath)
    {
        super(context);
        this.context = context;
        this.style = style;
        this.layoutType = layoutType;

        centerX = this.style.width/2;
        centerY=centerX;
        // One sixtieth of the width is the ring unit: for width 120 it is 2.0, so the ring has
        // radius 44 and stroke 4, and the ticks sit at radius 58 with stroke 10.
        strokeWidth=this.style.width/60f;
        arcBounds=new RectF();

        Log.d("themecolor-",this.style.themeColor);
        final int sizeInPx = this.style.width;
        this.deleteBadgeSizeInPx = PathMathUtils.scaleDivide(sizeInPx, this.style.widthPercent, 100, 15, 100);
        this.progressBarAreaSizeInPx = sizeInPx - this.deleteBadgeSizeInPx;

        final int deleteBadgeRegionSizeInPx = this.style.heightPercent * sizeInPx / 100;
        // centerY equals centerX. For width 120 and a badge size of 18, the area is 102 and this
        // position is 60 - 51 = 9.
        this.deleteBadgePosX = this.centerY - progressBarAreaSizeInPx / 2;
        this.deleteBadgePosY = this.centerY - deleteBadgeRegionSizeInPx / 2;
        this.iconSizeInPx = sizeInPx * this.style.iconPercent / 100;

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
        paint.setStrokeWidth(strokeWidth*2);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawCircle(centerX, centerY, strokeWidth*22, paint);

        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(strokeWidth*5);
        arcBounds.set(centerX-(strokeWidth*29), centerY-(strokeWidth*29), centerX+(strokeWidth*29), centerY+(strokeWidth*29));
        // Eight 5° arcs, one every 45°. Android measures these angles clockwise from the 3 o'clock
        // direction.
        canvas.drawArc(arcBounds , 0  , 5 , false, paint );
        canvas.drawArc(arcBounds ,45  , 5 , false, paint );
        canvas.drawArc(arcBounds , 90  , 5 , false, paint );
        canvas.drawArc(arcBounds , 135  , 5 , false, paint );
        canvas.drawArc(arcBounds , 180  , 5 , false, paint );
        canvas.drawArc(arcBounds , 225  , 5 , false, paint );
        canvas.drawArc(arcBounds , 270 , 5 , false, paint );
        canvas.drawArc(arcBounds , 315 , 5 , false, paint );



        // draw icon
        if (icon != null) {
            // A 60 px icon on a 120 px tile gets bounds 30 to 90 on both axes.
            final int w2 = iconSizeInPx / 2;
            icon.setBounds(centerX - w2, centerY - w2, centerX + w2, centerY + w2);
            icon.draw(canvas);
        }

        if (style.showLabel && label != null) {
            textPaint.setTypeface(this.style.typeface);
            if (layoutType.equals("LIST_TYPE")) {
                // The count step below leaves textPaint centre-aligned, so the list layout sets
                // LEFT again each frame. For a layoutType that is neither value, both branches are
                // skipped and size and alignment stay as the last draw left them.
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
            // These replace the ring's STROKE style and white colour. The ring step sets them back
            // at the start of the next onDraw.
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            final int badgeRight = deleteBadgePosX + progressBarAreaSizeInPx;
            // For a badge size d of 18, position 9, area 102 and deleteBadgePosY 30, badgeRight is
            // 111 and the circle is centred at (102, 39) with radius 18.
            canvas.drawCircle(
                    badgeRight - deleteBadgeSizeInPx / 2f,
                    deleteBadgePosY + deleteBadgeSizeInPx / 2f,
                    deleteBadgeSizeInPx, paint);

            textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // reset puts the current point at the origin. Java evaluates the arguments first, so
            // moveToScaled, which is handed path, runs before lineTo, and its return value becomes
            // the y of the line's end.
            path.lineTo(badgeRight + deleteBadgeSizeInPx, ViewHelper.moveToScaled(deleteBadgeSizeInPx, 0.85f, this.deleteBadgePosY, path, badgeRight - (1.5f * deleteBadgeSizeInPx)));
            final String fontBadgeCount = String.valueOf(badgeCount);
            // The -5 offset moves the count 5 px back along the path. Its ellipsis width is the
            // whole tile width.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(fontBadgeCount, textPaint,
                    (float) this.style.width, TextUtils.TruncateAt.END), path, -5, 0, textPaint);
        }
    }
}
