/*
 * Draws one rounded bar at the width and height given to the constructor, not at the measured view
 * size, and recolours one kept paint on every draw. The corner radius is half the width, so an
 * upright bar gets half-circle ends.
 */
package ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.theme.FontLoadCallback;

/**
 * The thin upright bar beside the header of the app drawer page: a capsule (round ends) in the
 * given colour, drawn at the size it is constructed with. Style 0 is the only one the pages use.
 */
public final class ProgressRingView extends RelativeLayout implements FontLoadCallback {
    public final int width;
    public final int height;
    public final String color;
    public final Paint paint;

    public ProgressRingView(int width, int height, int style, Context context, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        // Anti-aliasing smooths the curved ends; the paint is made once and reused by every draw.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Nothing here draws text, so font results are ignored.
     */
    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DrawingUtils.setPaintColor(new StringBuilder("#"), color, paint);
        // Example: width 8 and height 80 give a radius of 4, so each end is a half circle and the
        // straight part between them is 72 long.
        canvas.drawRoundRect(0, 0, width, height, width / 2f, width / 2f, paint);
    }
}
