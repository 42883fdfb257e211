/*
 * Draws a grid of square cells, each holding a square and its diagonally shifted copy, both in the
 * inherited translucent fill paint, after covering the parent's fill with black.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Shadow pattern: rows of squares, each with a copy cast down and to the right, over a black background. Where the two overlap the translucent colour doubles.
 */
public final class ShadowPatternView extends PlainPatternView {
    public ShadowPatternView(int width, int height, int colorIdx, Context context, String style2Color) {
        super(width, height, colorIdx, context, style2Color);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Squares half a cell wide (cell = width / 10), the shadow shifted by a sixth of a cell.
        float cell = width / 10f;
        float shift = cell / 6;
        // On a 1080 x 1920 view: cell 108, squares 54 px wide starting 27 px in, shift 18, and 18
        // rows; the last row's shifted squares run past the bottom edge, since 1920 is not a
        // multiple of 108.
        for (float y = 0; y < height; y += cell) {
            for (float x = 0; x < width; x += cell) {
                canvas.drawRect(x + cell / 4, y + cell / 4, x + cell * 3 / 4, y + cell * 3 / 4, paint);
                canvas.drawRect(x + cell / 4 + shift, y + cell / 4 + shift, x + cell * 3 / 4 + shift, y + cell * 3 / 4 + shift, paint);
            }
        }
    }
}
