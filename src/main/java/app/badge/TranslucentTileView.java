/*
 * Draws one app tile as a rounded square with a fixed fill colour, plus the centred icon, an
 * optional label and a red count bubble. Layout positions are computed once in the constructor
 * from IconSettings and the layout type. The theme colour is logged and can be stored through
 * setColor, but drawing never reads it. Each setter stores its value and calls invalidate. onDraw
 * reuses one Paint, TextPaint and Path, drawing tile, icon, label and badge in that order.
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
import app.util.IconSettings;
import util.LauncherUtils;
import util.ViewHelper;

public final class TranslucentTileView extends BadgeView {
    public final float width;
    public final float height;

    public final float strokeWidth;
    public final float inset;
    public int badgeCount = 0;
    public String text;

    public final Context context;
    public final String layoutType;
    public Drawable icon;
    public final IconSettings config;

    public final TextPaint textPaint;
    public final Path path = new Path();
    public final Paint paint;

    public final CornerPathEffect cornerEffect;

    public final int center;
    public final int halfSize;
    public final int iconSize;

    public final int badgeY;
    public final int badgeSize;
    public final int contentWidth;
    public final int textX;

    public final float textY;
    public final float textStartX;
    public final float textMaxWidth;

    public TranslucentTileView(Context context, IconSettings config, String layoutType, float maxLabelTextWidth) {
        super(context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        this.config = config;
        this.layoutType = layoutType;

        this.halfSize = config.width / 2;
        this.center = halfSize;

        this.width = config.width;
        this.height = width;
        // strokeWidth is a sixtieth of the width, 2 at width 120.
        this.strokeWidth = height / 60f;
        // The radius is in pixels and does not scale with config.width. At size 120 the inset is 8,
        // so the square spans 8 to 112.
        this.cornerEffect = new CornerPathEffect(62);
        this.inset = strokeWidth * 4f;

        Log.d("themecolor-", config.themeColor);


        this.badgeSize = PathMathUtils.scaleDivide(
                config.width, config.widthPercent, 100, 15, 100);

        this.contentWidth = config.width - badgeSize;
        final int contentHeight = config.width * config.iconPercent / 100;

        this.textX = center - (contentWidth / 2);
        this.badgeY = center - (contentHeight / 2);
        this.iconSize = (config.width * config.iconPercent) / 100;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException if config.textColor is not a valid
        // colour, so construction fails.
        this.textPaint.setColor(Color.parseColor(
                "#" + config.textColor));
        this.textPaint.setStrokeWidth(5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);


        // Grid labels are centred below the tile, with the baseline at 1.25 times the width. Other
        // layouts start a left-aligned label at textX * 3 + contentWidth, with the baseline at 60%
        // of contentHeight (36 for 60).
        if (layoutType.equals("GRID_TYPE")) {
            this.textY = config.width * 1.25f;
            this.textStartX = 0;
            this.textMaxWidth = config.width;
        } else {
            this.textY = contentHeight * 60 / 100f;
            this.textStartX = (textX * 3) + contentWidth;
            this.textMaxWidth = maxLabelTextWidth;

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
     * The colour goes only into config, and onDraw does not read it, so the tile's look is
     * unchanged.
     */
    @Override public void setColor(final String color) {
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
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth * 2);
        paint.setPathEffect(cornerEffect);
        // The fixed colour is set again on every draw because the badge step leaves this paint
        // red.
        paint.setColor(Color.parseColor("#CCFFFFFF"));

        path.reset();
        path.moveTo(inset, inset);

        path.lineTo(width - inset, inset);
        path.lineTo(width - inset, height - inset);
        path.lineTo(inset, height - inset);
        path.close();

        canvas.drawPath(path, paint);

        // The corner effect is removed so that the later badge circle drawn with this paint is not
        // affected.
        paint.setPathEffect(null);

        // Draw icon.
        if (icon != null) {
            int ib = iconSize / 2;

            icon.setBounds(halfSize - ib, center - ib,
                    halfSize + ib, center + ib
            );

            icon.draw(canvas);
        }

        // Draw text.
        if (config.showLabel && text != null) {

            textPaint.setTypeface(this.config.typeface);

            // Left alignment is reapplied for list layouts because the badge step leaves textPaint
            // centred.
            if (layoutType.equals("LIST_TYPE"))
            {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.toDensityPixels(
                        context, (15), this.config.textSize));

            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.toDensityPixels(
                        context, (12), this.config.textSize));
            }

            path.reset();
            path.moveTo(textStartX, textY);
            // textMaxWidth is the x where the label line ends, and the ellipsis cut uses
            // textMaxWidth - textStartX as the available width.
            path.lineTo(textMaxWidth, textY);
            canvas.drawTextOnPath(
                    (String) TextUtils.ellipsize(
                            text, textPaint, textMaxWidth - textStartX, TextUtils.TruncateAt.END),
                    path, 0, 0, textPaint);
        }

        // Draw badge count.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);

            // Any non-zero count, negative ones included, shows the bubble. Its radius is
            // badgeSize, and its centre sits half a badge in from the content area's top-right
            // corner.
            canvas.drawCircle(
                    (textX + contentWidth) - (badgeSize / 2f),
                    badgeY + (badgeSize / 2f),
                    badgeSize, paint);

            textPaint.setTextSize(LauncherUtils.toDensityPixels(
                    context, (8 + 1), 0f));
            textPaint.setTextAlign(Paint.Align.CENTER);

            path.reset();
            // The line ends one badge size right of the content's right edge, at the y that
            // ViewHelper.moveToScaled returns after being handed this path and a start x one and a
            // half badge sizes left of that edge.
            path.lineTo((textX + contentWidth) + (badgeSize),
                    ViewHelper.moveToScaled(
                            badgeSize, 0.85f, badgeY, path,
                            (textX + contentWidth) - (badgeSize * 1.5f)));

            canvas.drawTextOnPath(
                    (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint,
                            config.width, TextUtils.TruncateAt.END), path,
                    -5f, 0, textPaint);
        }
    }
}
