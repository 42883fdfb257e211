/*
 * Draws 25 straight rays from the top centre down to points spread past both sides of the bottom
 * edge, stroked in the inherited translucent colour over black.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Light pattern: rays of light fanning out from the top centre to the bottom edge, over a black background.
 */
public final class LightPatternView extends PlainPatternView {
    public LightPatternView(int width, int height, int colorIdx, Context context, String style2Color) {
        super(width, height, colorIdx, context, style2Color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(width / 60f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Black painted after super.onDraw covers the parent's colour fill, so only the rays stay
        // tinted.
        canvas.drawColor(Color.BLACK);
        // 25 rays; the bottom ends are spread over three widths so the outer rays leave by the
        // sides.
        for (int i = 0; i <= 24; i++) {
            // Ray 8 ends at x 0, ray 12 drops straight down the middle and ray 16 ends at x width.
            canvas.drawLine(width / 2f, 0, -width + i * width / 8f, height, paint);
        }
    }
}
