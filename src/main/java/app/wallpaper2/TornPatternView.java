/*
 * Draws six filled strips, each traced as a closed path from its top edge back along a zigzag
 * lower edge, in the inherited translucent paint over black; one Path field is reset and reused
 * for every strip.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

/**
 * Torn pattern: strips with a jagged, torn lower edge stacked down the view, over a black background.
 */
public final class TornPatternView extends PlainPatternView {
    public final Path path;

    public TornPatternView(int width, int height, int colorIdx, Context context, String style2Color) {
        super(width, height, colorIdx, context, style2Color);
        this.path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Twelve strips; every other one is filled down to a zigzag edge of 20 teeth.
        float strip = height / 12f;
        float tooth = width / 20f;
        for (int row = 0; row < 12; row += 2) {
            float top = row * strip;
            path.reset();
            path.moveTo(0, top);
            path.lineTo(width, top);
            for (int i = 20; i >= 0; i--) {
                // Points run from x width down to 0: even teeth sit on the strip's bottom, and odd
                // ones dip a third of a strip lower into the empty strip below, 160 px plus 53 px
                // for height 1920.
                path.lineTo(i * tooth, top + strip + (i % 2 == 0 ? 0 : strip / 3));
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
