/*
 * Draws an app icon inside a ring made of two circles and three thick arcs, with an optional label
 * and a red count badge. The constructor works out the icon, label and badge positions once, from
 * the IconSettings width and percentages and from the layout type. onDraw reuses those positions
 * on each pass and redraws only the ring from the current theme.width. Each setter stores its
 * value and calls invalidate, so the change appears on the next onDraw. setColor and setTextStyle
 * also write into the IconSettings instance given to the constructor, which onDraw reads.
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
import app.color.DrawingUtils;
import util.ViewHelper;
import app.util.IconSettings;
import util.LauncherUtils;

/**
 * Ring icon: two thin concentric circles with three thick arcs between them, then the icon, label
 * and badge. Icon, label and badge positions are fixed in the constructor from theme.width.
 */
public final class ArcIconView extends BadgeView {
    /**
     * Radius of the badge circle in pixels, as returned by PathMathUtils.scaleDivide from
     * theme.width and widthPercent. remainingWidth is theme.width minus this value.
     */
    public final int badgeSize;
    public final int centerX;
    public final int centerY;
    public final int iconSize;
    /**
     * leftX centres a span of remainingWidth on centerX, and topY sits half an icon above centerY.
     * The badge is placed from these two values.
     */
    public final int leftX;
    public final int remainingWidth;
    public final int topY;
    /**
     * Used as the y coordinate of the label's baseline path, not as a font size. The font size is
     * set on textPaint in onDraw.
     */
    public final float textSize;
    /**
     * Together with textEndX, this bounds the label path along x. Their difference is the width
     * the label is ellipsized to.
     */
    public final float textStartX;
    public final float textEndX;
    public final TextPaint textPaint;
    public final Paint paint;
    public final Path path;
    public final Context context;
    public final IconSettings theme;
    public final String layoutType;
    public final RectF arcBounds;

    public float strokeWidth;
    public float height;
    public float width;
    public String colorHex;
    public String label;
    /**
     * Zero hides the badge. Any other value, negative included, draws it.
     */
    public int badgeCount = 0;
    public Drawable icon;

    public ArcIconView(Context context, IconSettings theme, String layoutType, float awidth) {
        super(context);
        this.width = awidth;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.context = context;
        this.theme = theme;
        this.layoutType = layoutType;

        // Centre of a square of side theme.width, found by integer division: a width of 121 gives
        // 60.
        this.centerX = theme.width / 2;
        this.centerY = theme.width / 2;
        this.height = 0;
        this.strokeWidth = 0;
        this.arcBounds = new RectF();

        this.colorHex = theme.themeColor;
        Log.d("themecolor-", colorHex);
        int scaledSize = theme.width;
        this.badgeSize = PathMathUtils.scaleDivide(scaledSize, theme.widthPercent, 100, 15, 100);
        this.remainingWidth = scaledSize - this.badgeSize;

        // With width 120 and iconPercent 50, scaledIconSize is 60 and topY is 60 - 30 = 30.
        int scaledIconSize = (scaledSize * theme.iconPercent) / 100;
        this.leftX = centerX - (this.remainingWidth / 2);
        this.topY = centerY - (scaledIconSize / 2);

        this.iconSize = (scaledSize * theme.iconPercent) / 100;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException if theme.textColor is not a valid
        // colour after the '#'.
        this.textPaint.setColor(Color.parseColor("#" + theme.textColor));

        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // Every layoutType other than GRID_TYPE, LIST_TYPE included, takes the list branch. A null
        // layoutType throws here.
        if (this.layoutType.equals("GRID_TYPE")) {
            // Grid: the label is centred on a line from x 0 to the width, with its baseline below
            // the icon square (y 150 at width 120).
            this.textSize = 1.25f * scaledSize;
            this.textStartX = 0;
            this.textEndX = scaledSize;
        } else {
            this.textSize = (scaledIconSize * 60) / 100f;
            // List: the label starts to the right of the icon. Width 120 with badgeSize 18 gives
            // remainingWidth 102, leftX 60 - 51 = 9 and textStartX 27 + 102 = 129. The label runs
            // to awidth.
            this.textStartX = (3 * this.leftX) + this.remainingWidth;
            this.textEndX = awidth;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Update the size based on the theme
        this.width = theme.width;
        this.height = theme.width;
        // One sixtieth of the width, 2 at width 120. The circles are stroked at twice this and the
        // arcs at four times.
        this.strokeWidth = theme.width / 60f;

        // Style, stroke width and colour are reset on every draw because the badge step below
        // leaves paint filled and red.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2f);
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);

        // Draw the smaller circle
        float outerRadius = this.width * 43 / 100f;
        // The two radii are 43% and 49% of the width (51.6 and 58.8 at 120), both centred on the
        // middle of the square.
        float outerCX = width / 2f;
        float outerCY = height / 2f;
        canvas.drawCircle(outerCX, outerCY, outerRadius, paint);

        // Draw the larger circle
        float innerRadius = this.width * 49 / 100f;
        canvas.drawCircle(outerCX, outerCY, innerRadius, paint);

        // Draw the three arcs in between the circles
        arcBounds.set(
                this.width * 5 / 100f,
                this.height * 5 / 100f,
                this.width * 96 / 100f,
                this.height * 96 / 100f
        );

        // arcBounds runs from 5% to 96% of each side, 6 to 115.2 at width 120. That gives a radius
        // of about 54.6, which lies between the two circle radii. The stroke is 8 at that width.
        paint.setStrokeWidth(strokeWidth * 4f);

        // Each arc sweeps 70 degrees clockwise from 0 at the right-hand side. Together they cover
        // 20–90, 130–200 and 250–320 degrees.
        canvas.drawArc(arcBounds, 20f, 70f, false, paint);
        canvas.drawArc(arcBounds, 130f, 70f, false, paint);
        canvas.drawArc(arcBounds, 250f, 70f, false, paint);

        if (icon != null) {
            // The icon is a square of side iconSize centred on (centerX, centerY). Width 120 with
            // iconPercent 50 gives bounds 30 to 90.
            int iconHalf = iconSize / 2;
            icon.setBounds(centerX - iconHalf, centerY - iconHalf, centerX + iconHalf, centerY + iconHalf);
            icon.draw(canvas);
        }

        if (theme.showLabel && label != null) {
            textPaint.setTypeface(theme.typeface);
            // Only LIST_TYPE and GRID_TYPE set a font size, from theme.textSize with a base of 15
            // or 12. Any other layout keeps the size the paint already had.
            if (layoutType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 15, theme.textSize));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12, theme.textSize));
            }

            // The shared path is rebuilt as a horizontal line at y textSize. TextUtils.ellipsize
            // cuts the label with a trailing ellipsis so it fits textEndX - textStartX.
            path.reset();
            path.moveTo(textStartX, textSize);
            path.lineTo(textEndX, textSize);
            CharSequence many = TextUtils.ellipsize(label, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath((String) many, path, 0, 0, textPaint);
        }

        // The circle centre is half a badge left of posX and below topY, but its radius is the
        // full badgeSize. With leftX 9, remainingWidth 102, topY 30 and badgeSize 18, posX is 111
        // and the circle has radius 18 at (102, 39).
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            int posX = leftX + remainingWidth;
            canvas.drawCircle(posX - (badgeSize / 2f), topY + (badgeSize / 2f), badgeSize, paint);

            textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);

            // The count is drawn along a line from posX - 1.5·badgeSize to posX + badgeSize (84 to
            // 129 in the example above). ViewHelper.moveToScaled receives the path and the left x
            // and returns the line's end y. An hOffset of -5 moves the centred text 5 px back
            // along the line.
            path.reset();
            float left = posX - (badgeSize * 1.5f);
            float right = posX + badgeSize;
            path.lineTo(right, ViewHelper.moveToScaled(badgeSize, 0.85f, topY, path, left));

            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, theme.width, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
        }
    }

    /**
     * This setter and the others below store the value and call invalidate, so the change shows on
     * the next onDraw.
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
     * Also writes the colour into theme, so any code that later reads this IconSettings instance
     * sees it. This view draws with colorHex.
     */
    @Override
    public final void setColor(String newColorHex) {
        this.colorHex = newColorHex;
        theme.themeColor = newColorHex;
        invalidate();
    }

    /**
     * Changes only theme. onDraw reads theme.textSize and theme.typeface when it draws the label.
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
