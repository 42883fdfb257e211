/*
 * Tiles the canvas with stroked ellipses rotated +45 and -45 degrees, forming a woven lattice. The
 * constructor picks a palette by index, falling back to palette 0, and derives strokeWidth (width
 * / 60) and cellSize (width / 6) for a stroke-only paint in colorPalette[1]. onDraw fills the
 * background with colorPalette[0], makes two interleaved passes of ellipses through
 * drawRotatedArc, which reuses one RectF, and logs the frame time.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import app.badge.TimingUtils;

import java.util.LinkedList;
import java.util.List;

public final class RotatedArcWallpaperView extends PatternViewBase {

    /**
     * Set at the start of each onDraw and read by the timing log at its end.
     */
    public long lastDrawTime;
    public int width, height, strokeWidth, cellSize;
    public Paint paint;
    public String[] colorPalette;
    public RectF arcRect;

    @Override
    public final boolean isActive() {
        return true;
    }

    public RotatedArcWallpaperView(Context context, int width, int height, int colorIndex) {
        super(context);
        // When both sizes are 0 the constructor returns before paint, arcRect and colorPalette are
        // assigned, so onDraw needs a view built with a nonzero size.
        if (width == 0 && height == 0) {
            return;
        }

        List<String[]> colorList = getPossibleColorList();
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            this.colorPalette = colorList.get(colorIndex);
        } else {
            this.colorPalette = colorList.get(0);
        }

        this.width = width;
        this.height = height;
        this.strokeWidth = width / 60;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor(colorPalette[1]));
        paint.setStyle(Paint.Style.STROKE);

        // Example: width 1080 gives strokeWidth 18, cellSize 180 and halfCell 90.
        cellSize = width / 6;

        arcRect = new RectF();
    }

    /**
     * The width and height parameters shadow the fields here. The rect is inset by 2 * strokeWidth
     * horizontally and strokeWidth vertically, so cell 180, half 90 and stroke 18 give half-axes
     * 144 and 72. A full 360-degree sweep without the center draws a closed ellipse outline.
     */
    public final void drawRotatedArc(Canvas canvas, int cx, int cy, int width, int height) {
        arcRect.set(cx - width + strokeWidth * 2,
                cy - height + strokeWidth,
                cx + width - strokeWidth * 2,
                cy + height - strokeWidth);
        canvas.drawArc(arcRect, 0, 360, false, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#FF000000", "#1DFFFFFF"});
        list.add(new String[]{"#dedede", "#80000000"});
        list.add(new String[]{"#71bda9", "#f7bf92"});
        list.add(new String[]{"#ff666b", "#f1b8ff"});
        list.add(new String[]{"#a342c7", "#fcff69"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastDrawTime = System.currentTimeMillis();
        canvas.drawColor(Color.parseColor(colorPalette[0]));

        int halfCell = cellSize / 2;

        // The row step is (2 * strokeWidth + cellSize) * 2, which is 432 in the example. Rows fall
        // at y 90, 522, and so on, and columns at x 180, 540 and 900.
        for (int y = halfCell; y <= height; y += (strokeWidth * 2 + halfCell * 2) * 2) {

            for (int x = cellSize; x <= width; x += 2 * cellSize) {
                // Saving and restoring around each rotation keeps every ellipse turned about its
                // own center, with no turn carried into the next one.
                canvas.save();
                canvas.rotate(45, x, y);
                drawRotatedArc(canvas, x, y, cellSize, halfCell);
                canvas.restore();
            }
        }

        // The second pass starts at -halfCell - 2 * strokeWidth (-126), half a step (216) above
        // the first rows, with columns shifted half a period to x 0, 360 and 720. Its ellipses
        // lean the other way, filling the gaps between the first pass's ellipses.
        for (int y = -halfCell - strokeWidth * 2; y <= height; y += (strokeWidth * 2 + halfCell * 2) * 2) {

            for (int x = 0; x <= width; x += 2 * cellSize) {
                canvas.save();
                canvas.rotate(-45, x, y);
                drawRotatedArc(canvas, x, y, cellSize, halfCell);
                canvas.restore();
            }
        }

        // Logs under the tag wallpaperTime the class name and a dash, followed by what
        // TimingUtils.appendDifference appends for the current time and lastDrawTime.
        Log.d("wallpaperTime", TimingUtils.appendDifference(
                System.currentTimeMillis(), lastDrawTime,
                new StringBuilder(RotatedArcWallpaperView.class.getSimpleName()).append("-")));
    }
}
