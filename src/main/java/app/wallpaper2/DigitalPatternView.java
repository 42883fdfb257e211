package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Digital pattern: a dot matrix of small squares, one per cell of a grid twenty cells across, over a black background.
 */
public final class DigitalPatternView extends PlainPatternView {
    public DigitalPatternView(int width, int height, int colorIdx, Context context, String style2Color) {
        super(width, height, colorIdx, context, style2Color);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Each cell of width / 20 holds a square half its size, centred in the cell.
        float cell = width / 20f;
        for (float y = 0; y < height; y += cell) {
            for (float x = 0; x < width; x += cell) {
                canvas.drawRect(x + cell / 4, y + cell / 4, x + cell * 3 / 4, y + cell * 3 / 4, paint);
            }
        }
    }
}
