/*
 * Draws an app icon on a circle painted in the theme colour through a DashPathEffect, with an
 * optional label and a red count badge. The constructor fixes the stroke width, the dash intervals
 * and every layout position from theme.width, awidth and the layout type. onDraw reuses them,
 * reading only the circle radius, label text style and label visibility from theme on each pass.
 * The setters store a value and invalidate; setColor and setTextStyle also write into the
 * IconSettings instance passed in.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.color.DrawingUtils;
import util.ViewHelper;
import app.util.IconSettings;
import util.LauncherUtils;

/**
 * Circular icon with an optional label and a red count badge. Icon, label and badge positions are
 * fixed in the constructor from theme.width; only the circle radius reads theme.width again on each
 * draw.
 */
public final class CircleIconView extends BadgeView {
    public final int badgeSize;
    public final int centerX;
    public final int centerY;
    public final int iconSize;
    public final int leftX;
    public final int remainingWidth;
    public final int topY;
    public final float textSize;
    public final TextPaint textPaint;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final Context context;
    /**
     * One sixtieth of theme.width, fixed here (2 at width 120). onDraw applies twice this.
     */
    public final float strokeWidth;
    /**
     * Built once from awidth, the width passed to the constructor, not from theme.width.
     */
    public final DashPathEffect dashEffect;
    public final float textStartX;
    public final float textEndX;
    public final IconSettings theme;
    public final String layoutType;

    public String colorHex;
    public String label;
    /**
     * Zero hides the badge. Any other value, negative included, draws it.
     */
    public int badgeCount = 0;
    public Drawable icon;

    public CircleIconView(Context context, IconSettings theme, String layoutType, float awidth) {
        super(context);
        this.context = context;
        this.theme = theme;
        this.layoutType = layoutType;

        // Integer halves of theme.width: a width of 121 gives a centre of 60.
        this.centerX = theme.width / 2;
        this.centerY = theme.width / 2;

        this.strokeWidth =theme.width /60f;

        float dash =68.0f;
        // The dash on-length is 68% of awidth and the off-length a fixed 7 px, with phase 0. An
        // awidth of 120 gives 81.6 on and 7 off.
        this.dashEffect = new DashPathEffect(new float[]{((dash * awidth) / 100.0f), 7.0f}, 0.0f);

        this.colorHex = theme.themeColor;
        Log.d("themecolor-", colorHex);
        int scaledSize = theme.width;
        // Badge radius from PathMathUtils.scaleDivide. What remains of theme.width sets the badge
        // x and the list label start.
        this.badgeSize = PathMathUtils.scaleDivide(scaledSize, theme.widthPercent, 100, 15, 100);
        this.remainingWidth = scaledSize - this.badgeSize;

        // Width 120 with iconPercent 50 gives scaledIconSize 60 and topY 30.
        int scaledIconSize = (scaledSize * theme.iconPercent) / 100;
        this.leftX = this.centerX - (this.remainingWidth / 2);
        this.topY = this.centerY - (scaledIconSize / 2);

        this.iconSize = (scaledSize * theme.iconPercent) / 100;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.parseColor("#" + theme.textColor));

        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // GRID_TYPE centres the label under the icon across x 0 to the width. Every other value
        // left-aligns it from textStartX to awidth. A null layoutType throws here.
        if (this.layoutType.equals("GRID_TYPE")){
            this.textSize = 1.25f * scaledSize;
            this.textStartX = 0;
            this.textEndX = scaledSize;
        }else{
            this.textSize = (scaledIconSize * 60) / 100f;
            // Width 120 with badgeSize 18 gives remainingWidth 102, leftX 9 and textStartX 27 +
            // 102 = 129.
            this.textStartX = (3 * this.leftX) + this.remainingWidth;
            this.textEndX = awidth;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Style, colour and path effect are set again on every draw because the badge step leaves
        // paint red.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth * 2f);
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setPathEffect(dashEffect);
        // The radius follows the current theme.width (57.6 at 120), while the centre is the one
        // fixed in the constructor.
        canvas.drawCircle(centerX, centerY, theme.width*48/100f, paint);

        if (icon != null) {
            int iconHalf = iconSize / 2;
            icon.setBounds(centerX - iconHalf, centerY - iconHalf, centerX + iconHalf, centerY + iconHalf);
            icon.draw(canvas);
        }

        if (theme.showLabel && label != null) {
            textPaint.setTypeface(theme.typeface);
            // Only LIST_TYPE and GRID_TYPE set a font size, through toDensityPixels with a base of
            // 15 or 12 and theme.textSize. Any other layout keeps the previous size.
            if (layoutType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 15, theme.textSize));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12, theme.textSize));
            }

            // The path is reset and redrawn as a horizontal baseline at y textSize. The label is
            // ellipsized at its end to fit the path length.
            path.reset();
            path.moveTo(textStartX, textSize);
            path.lineTo(textEndX, textSize);
            CharSequence many = TextUtils.ellipsize(label, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath((String) many, path, 0, 0, textPaint);
        }

        // With posX 111, topY 30 and badgeSize 18, the red circle of radius 18 is centred at (102,
        // 39).
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            int posX = leftX + remainingWidth;
            canvas.drawCircle(posX - (badgeSize / 2f), topY + (badgeSize / 2f), badgeSize, paint);

            textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);

            // The count follows a line from posX - 1.5·badgeSize to posX + badgeSize. Its end y
            // comes from ViewHelper.moveToScaled, which is also handed the path and the left x.
            // The text is moved 5 px back along the line.
            path.reset();
            float left = posX - (badgeSize * 1.5f);
            float right = posX + badgeSize;
            path.lineTo(right, ViewHelper.moveToScaled(badgeSize, 0.85f, topY, path, left));

            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, theme.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
        }
    }

    /**
     * Each setter stores its value and calls invalidate, so nothing is redrawn until the next
     * onDraw.
     */
    @Override
    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
        invalidate();
    }

    @Override
    public final void setLabel(String text) {
        this.label = text;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int count) {
        this.badgeCount = count;
        invalidate();
    }

    /**
     * Also writes the colour into theme, where other readers of the same IconSettings instance see
     * it.
     */
    @Override
    public final void setColor(String newColorHex) {
        this.colorHex = newColorHex;
        theme.themeColor = newColorHex;
        invalidate();
    }

    /**
     * Touches only theme. The label step of onDraw picks up the new size and typeface.
     */
    @Override
    public final void setTextStyle(int size, Typeface typeface) {
        theme.textSize = size;
        theme.typeface = typeface;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }
}
