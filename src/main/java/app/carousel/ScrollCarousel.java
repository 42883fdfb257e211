/*
 * Draws a framed shelf in onDraw: a translucent rounded fill, an opaque rounded outline over it,
 * and a thinner rounded outline set inside it. Size, colour, radii, paint, path and rect are
 * public fields that the owner fills before the first draw, because onDraw dereferences them with
 * no checks. Both font callbacks are empty, so font loading has no effect on the drawing.
 */
package app.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.FontLoadCallback;

/**
 * The rounded shelf behind a row of page icons: a translucent band of the theme colour with an
 * outline of strokeWidth, its corners rounded by outerRadius and the inner edge by innerRadius.
 * The page sets every field before the first draw.
 */
public final class ScrollCarousel extends RelativeLayout implements FontLoadCallback {
    public int viewWidth, viewHeight;
    /** Theme colour, hex without '#'. */
    public String color;
    public int unit, strokeWidth, innerRadius, outerRadius;
    public Paint paint;
    public Path path;
    public RectF rect;

    public ScrollCarousel(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is pulled in by half the stroke so the outline's outer edge lands on the view
        // bounds; for example, strokeWidth 4 on a 100-wide view gives a rect from 2 to 98.
        float half = strokeWidth / 2.0f;
        rect.set(half, half, viewWidth - half, viewHeight - half);
        path.reset();
        path.addRoundRect(rect, outerRadius, outerRadius, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        // The prefix 26 is the alpha byte, which makes the fill translucent (0x26 of 0xFF).
        // Because of this, color must be exactly six hex digits, or parseColor throws.
        paint.setColor(Color.parseColor("#26" + color));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawPath(path, paint);
        // The inner outline sits strokeWidth + unit in from the outer rect on every side. It stays
        // in STROKE style at half a unit wide.
        rect.inset(strokeWidth + unit, strokeWidth + unit);
        paint.setStrokeWidth(unit / 2.0f);
        canvas.drawRoundRect(rect, innerRadius, innerRadius, paint);
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
    }

    @Override
    public void onLoadFailed() {
    }
}
