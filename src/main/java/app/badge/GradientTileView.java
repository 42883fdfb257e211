/*
 * Draws one app tile as a rounded square made of four quadratic curves, outlined in the theme
 * colour and filled with a vertical gradient, with the icon centred, an optional label and a red
 * count bubble. All geometry, and the gradient itself, is computed once in the constructor from
 * IconSettings and the layout type. Setters store their value, sometimes into the shared
 * IconSettings, and call invalidate to trigger onDraw. onDraw reuses one Paint, TextPaint and Path
 * in the order outline, fill, icon, label and badge, so each step restores or resets the state the
 * next one depends on.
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
import app.color.DrawingUtils;
import app.util.IconSettings;
import util.LauncherUtils;
import util.ViewHelper;

public final class GradientTileView extends BadgeView {
    public final float inset;
    public int badgeCount = 0;
    public String text;

    public final Context context;
    public String themeColor;
    public final String layoutType;
    public Drawable icon;
    public final IconSettings config;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final int badgeY;
    public final int badgeSize;
    public final int contentWidth;
    public final int center;
    public final int textX;
    public final int iconSize;
    public final int halfSize;

    public final float textY;
    public final float textStartX;
    public final float textMaxWidth;
    public final float strokeWidth;

    public final LinearGradient gradient;
    public final TextPaint textPaint;
    public final Path path = new Path();

    public GradientTileView(
            final Context context, IconSettings config,
            String layoutType, float textMaxWidth) {
        super(context);

        this.context = context;
        this.config = config;

        this.layoutType = layoutType;

        this.halfSize = config.width / 2;
        this.center = this.halfSize;

        // strokeWidth is a sixtieth of the width and the inset is ten strokes, a sixth of the
        // width. At width 120 these are 2 and 20.
        this.strokeWidth = config.width / 60f;
        this.inset = this.strokeWidth * 10;

        this.themeColor = config.themeColor;

        // The gradient runs from y 0 at the top to y = width at the bottom. Both colours come from
        // the themeColor held at construction, and REPEAT only affects points outside that span.
        this.gradient = new LinearGradient(0, 0, 0, config.width,
                DrawingUtils.parseColorAppend(new StringBuilder("#25"), themeColor),
                DrawingUtils.parseColorAppend(new StringBuilder("#A6"), themeColor),
                Shader.TileMode.REPEAT);

        Log.d("themecolor-", themeColor);



        this.badgeSize = PathMathUtils.scaleDivide(
                config.width, config.widthPercent, 100, 15, 100);

        this.contentWidth = config.width - badgeSize;
        final int contentHeight = config.width * config.iconPercent / 100;

        this.textX = center - (contentWidth / 2);
        this.badgeY = center - (contentHeight / 2);
        this.iconSize = (config.width * config.iconPercent) / 100;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.parseColor(
                "#" + config.textColor));
        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        if (layoutType.equals("GRID_TYPE")) {
            this.textY = config.width * 1.25f;
            this.textStartX = 0;
            this.textMaxWidth = config.width;
        } else {
            this.textY = contentHeight * 60 / 100f;
            this.textStartX = (textX * 3) + contentWidth;
            this.textMaxWidth = textMaxWidth;

            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override public void setLabel(final String text) {
        this.text = text;
        this.invalidate();
    }

    @Override public void setTextStyle(final int style, final Typeface typeface) {
        this.config.textSize = style;
        this.config.typeface = typeface;
        this.invalidate();
    }

    @Override public void setBadgeCount(final int badgeCount) {
        this.badgeCount = badgeCount;
        this.invalidate();
    }

    /**
     * Only the outline follows the new colour, because onDraw reads the field while the gradient
     * fill keeps the colours fixed in the constructor.
     */
    @Override public void setColor(final String color) {
        this.themeColor = color;
        this.config.themeColor = color;
        this.invalidate();
    }

    @Override public void setIcon(final Drawable icon) {
        this.icon = icon;
        this.invalidate();
    }

    @Override public int getIconBadgeCount() { return badgeCount; }

    @Override public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The outline is stroked first, and the filled pass then paints over the inner half of
        // that stroke.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);

        DrawingUtils.setPaintColor(new StringBuilder("#"), themeColor, paint);

        this.path.reset();
        this.path.moveTo(this.inset, this.inset);

        // At width 120 the curves run (20,20) to (100,20) with control point (60,0), then to
        // (100,100) via (120,60), then to (20,100) via (60,120), and back to (20,20) via (2,60).
        this.path.quadTo(this.halfSize, 0, config.width - this.inset, this.inset);
        this.path.quadTo(config.width, this.center, config.width - this.inset, config.width - this.inset);
        this.path.quadTo(this.halfSize, config.width, this.inset, config.width - this.inset);
        // This control point's x is strokeWidth rather than 0, so the left side bulges outward
        // slightly less than the right.
        this.path.quadTo(this.strokeWidth, this.center, this.inset, this.inset);


        canvas.drawPath(this.path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(gradient);

        canvas.drawPath(this.path, paint);
        // The shader is cleared so the badge circle later drawn with this paint comes out plain
        // red instead of gradient.
        paint.setShader(null);


        // Draw icon.
        if (icon != null) {
            int ib = iconSize / 2;

            icon.setBounds(halfSize - ib, center - ib,
                    halfSize + ib, center + ib);

            icon.draw(canvas);
        }

        // Draw text.
        if (config.showLabel && text != null) {

            textPaint.setTypeface(this.config.typeface);

            // Left alignment is reapplied for list layouts because the badge step leaves textPaint
            // centred. Grid labels stay centred on their full-width line.
            if (layoutType.equals("LIST_TYPE"))
            {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.toDensityPixels(
                        context, (15), this.config.textSize));

            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.toDensityPixels(
                        context, (12), this.config.textSize));
            }

            this.path.reset();
            this.path.moveTo(textStartX, textY);
            this.path.lineTo(textMaxWidth, textY);
            // The label is cut with an ellipsis to the distance from textStartX to textMaxWidth,
            // so textMaxWidth acts as an end x rather than a width.
            canvas.drawTextOnPath(
                    (String) TextUtils.ellipsize(
                            text, textPaint, textMaxWidth - textStartX, TextUtils.TruncateAt.END),
                    path, 0, 0, textPaint);
        }

        // Draw badge count.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);

            // Any non-zero count, negative ones included, shows the bubble. It has radius
            // badgeSize, with its centre half a badge in from the content area's top-right corner.
            canvas.drawCircle(
                    (textX + contentWidth) - (badgeSize / 2f),
                    badgeY + (badgeSize / 2f), badgeSize, paint);

            this.textPaint.setTextSize(LauncherUtils.toDensityPixels(
                    context, (8 + 1), 0f));
            this.textPaint.setTextAlign(Paint.Align.CENTER);

            this.path.reset();
            this.path.lineTo((textX + contentWidth) + (badgeSize),
                    ViewHelper.moveToScaled(
                            badgeSize, 0.85f, badgeY, this.path,
                            (textX + contentWidth) - (badgeSize * 1.5f)));

            // The count is measured against the full tile width and shifted 5 px back along its
            // path.
            canvas.drawTextOnPath(
                    (String) TextUtils.ellipsize(String.valueOf(badgeCount), this.textPaint,
                            config.width, TextUtils.TruncateAt.END),
                    this.path, -5f, 0, this.textPaint);
        }
    }
}
