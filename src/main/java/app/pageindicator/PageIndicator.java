/*
 * Draws a row of two dots, filling the one at selectedIndex and outlining the others, in a colour
 * given as a hex string without its leading #. All geometry is fixed in the constructor from width
 * and height, and the font callbacks do nothing.
 */
package app.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.FontLoadCallback;

public final class PageIndicator extends RelativeLayout implements FontLoadCallback {

    public final int selectedIndex;
    public final Paint paint;
    public final int radius;
    public final int spacing;
    public final int centerY;
    public final int count;
    public int centerX;

    public PageIndicator(final Context context,
                         final int width,
                         final int height,
                         final int selectedIndex,
                         final String clrHex) {
        super(context);
        // With height 50: p is 10, centerY 25 and radius 15, so spacing 50 leaves a gap of 2p, 20
        // pixels, between neighbouring dots.
        int p = height / 5;
        centerX = width / 2;
        centerY = height / 2;
        radius = centerY - p;
        spacing = p + radius + radius + p;
        count = 2;
        this.selectedIndex = selectedIndex;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#".concat(clrHex)));
        // With width 200 and spacing 50: h is 100, so the dots sit at x 75 and 125 around the
        // middle at 100.
        int h = width / 2;
        // x of the first dot, chosen so that the dots sit around the middle of the view
        centerX = (h - spacing) + (spacing / 2);
    }

    @Override
    public final void onTypefaceLoaded(final Typeface typeface) {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < count; ++i) {
            final int selectedIndex = this.selectedIndex;
            final int radius = this.radius;
            final int centerY = this.centerY;
            final int spacing = this.spacing;
            final int centerX = this.centerX;
            final Paint paint = this.paint;
            // The paint is shared, so its style is set again for each dot; a selectedIndex outside
            // 0 and 1 leaves every dot outlined.
            if (i == selectedIndex) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(spacing * i + centerX, centerY, radius, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                canvas.drawCircle(spacing * i + centerX, centerY, radius - 2, paint);
            }
        }
    }
}
