/*
 * Draws an app icon centred on a solid disc of the theme colour, with an optional label and a red
 * count badge. The constructor fixes the centre, icon size, label path ends and badge geometry
 * from theme.width, awidth and the layout type. onDraw paints the disc, icon, label and badge in
 * that order, reusing the one Paint and Path. The setters store a value and invalidate; setColor
 * and setTextStyle also update the IconSettings instance passed in.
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
import util.ViewHelper;
import app.util.IconSettings;
import util.LauncherUtils;

/**
 * Solid disc of the theme colour behind the icon. The label and badge are laid out as in the other
 * badge views, fixed in the constructor from theme.width.
 */
public final class FilledCircleIconView extends BadgeView {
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
    public final float textStartX;
    public final float textEndX;
    public final IconSettings theme;
    public final String layoutType;

    public String colorHex;
    public String label;
    /**
     * Zero hides the badge. Any non-zero value, negative included, draws it.
     */
    public int badgeCount = 0;
    public Drawable icon;

    public FilledCircleIconView(Context context, IconSettings theme, String layoutType, float awidth) {
        super(context);
        this.context = context;
        this.theme = theme;
        this.layoutType = layoutType;

        // Integer halves of theme.width: a width of 121 gives 60.
        this.centerX = theme.width / 2;
        this.centerY = theme.width / 2;

        this.colorHex = theme.themeColor;
        Log.d("themecolor-", colorHex);
        // Badge radius from PathMathUtils.scaleDivide. remainingWidth is what is left of
        // theme.width.
        this.badgeSize = PathMathUtils.scaleDivide(theme.width, theme.widthPercent, 100, 15, 100);
        this.remainingWidth = theme.width - this.badgeSize;

        // Width 120 with iconPercent 50 gives scaledIconSize 60 and topY 60 - 30 = 30.
        int scaledIconSize = (theme.width * theme.iconPercent) / 100;
        this.leftX = this.centerX - (this.remainingWidth / 2);
        this.topY = this.centerY - (scaledIconSize / 2);

        int firstTenth = this.remainingWidth / 10;
        int firstHalf = this.remainingWidth / 40;

        this.iconSize = (theme.width * theme.iconPercent) / 100;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.parseColor("#" + theme.textColor));

        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // GRID_TYPE centres the label under the icon from x 0 to theme.width. Every other
        // layoutType left-aligns it. A null layoutType throws here.
        if (this.layoutType.equals("GRID_TYPE")){
            this.textSize = 1.25f * theme.width;
            this.textStartX = 0;
            this.textEndX = theme.width;
        }else{
            this.textSize = (scaledIconSize * 60) / 100f;
            // Width 120 with badgeSize 18 gives leftX 9 and remainingWidth 102, so the label
            // starts at 27 + 102 = 129 and ends at awidth.
            this.textStartX = (3 * this.leftX) + this.remainingWidth;
            this.textEndX = awidth;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw filled circle
        DrawingUtils.setPaintColor(PathMathUtils.newBuilderWithStyle(paint, Paint.Style.FILL, "#"), colorHex, paint);
        // The radius equals centerX, half of theme.width by integer division, so the disc touches
        // all four edges of the square. Width 121 gives radius 60 centred at 60. The colour comes
        // from DrawingUtils.setPaintColor, called with a builder from
        // PathMathUtils.newBuilderWithStyle that was given this paint and Paint.Style.FILL.
        canvas.drawCircle(centerX, centerY, centerX, paint);

        // Draw icon in the center of the circle
        if (icon != null) {
            // Width 120 with iconPercent 50 gives icon bounds 30 to 90 on both axes.
            int iconHalf = iconSize / 2;
            icon.setBounds(centerX - iconHalf, centerY - iconHalf, centerX + iconHalf, centerY + iconHalf);
            icon.draw(canvas);
        }

        if (theme.showLabel && label != null) {
            textPaint.setTypeface(theme.typeface);
            // Only LIST_TYPE and GRID_TYPE set a font size, from a base of 15 or 12 and
            // theme.textSize. Any other layout keeps the earlier size.
            if (layoutType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 15, theme.textSize));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12, theme.textSize));
            }

            // The path is reset and rebuilt as a horizontal line at y textSize, and the label is
            // ellipsized at its end to fit textEndX - textStartX.
            path.reset();
            path.moveTo(textStartX, textSize);
            path.lineTo(textEndX, textSize);
            CharSequence many = TextUtils.ellipsize(label, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath((String) many, path, 0, 0, textPaint);
        }

        // The centre offsets use integer division, so badgeSize 19 moves the centre by 9, not 9.5,
        // while the radius stays 19. The paint colour set here is replaced at the start of the
        // next draw.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            int posX = leftX + remainingWidth;
            canvas.drawCircle(posX - badgeSize / 2, topY + badgeSize / 2, badgeSize, paint);

            textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);

            // The count follows a line from posX - 1.5·badgeSize to posX + badgeSize. Its end y is
            // returned by ViewHelper.moveToScaled, which also receives the path and the left x.
            // The centred text is moved 5 px back along it.
            path.reset();
            float left = posX - (badgeSize * 1.5f);
            float right = posX + badgeSize;
            path.lineTo(right, ViewHelper.moveToScaled(badgeSize, 0.85f, topY, path, left));

            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, theme.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
        }
    }

    /**
     * Each setter stores its value and calls invalidate, so the change appears on the next onDraw.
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
     * Also writes the colour into theme, so other readers of that IconSettings instance see it
     * too.
     */
    @Override
    public final void setColor(String newColorHex) {
        this.colorHex = newColorHex;
        theme.themeColor = newColorHex;
        invalidate();
    }

    /**
     * Changes only theme. onDraw uses the new size and typeface the next time it draws a label.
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
