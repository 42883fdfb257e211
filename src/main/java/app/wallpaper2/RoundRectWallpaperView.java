/*
 * Renders a static wallpaper: a top-to-bottom gradient covered by two overlapping grids of
 * rounded-square outlines. The constructor picks a four-color entry by index, using colors[0] and
 * colors[1] for the helper paints and colors[2] and colors[3] as the gradient ends, and
 * precomputes sizes from the view dimensions. onDraw paints the gradient, then both grids through
 * drawRoundRectAt, which shares the single rect field, and logs how long the pass took. A zero
 * width or height leaves the paints, rect and path null, and onDraw then returns before drawing.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import app.badge.StrokeUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Gradient background covered with a grid of rounded-rectangle outlines.
 */
public final class RoundRectWallpaperView extends PatternViewBase {

    public final String[] colors;
    public Paint strokePaint;
    public Paint fillPaint;
    public Paint gradientPaint;
    public RectF rect;

    public Path path;

    public int width, height, cellSize, radius, rowStep, columnStep;

    public int currentX, currentY;

    public long lastDrawTime = System.currentTimeMillis();

    public RoundRectWallpaperView(Context context, int width, int height, int ti) {
        super(context);

        final List<String[]> list = getPossibleColorList();
        if (list != null && ti >= 0 && ti < list.size()) {
            colors = list.get(ti);
        } else {
            colors = list.get(0);
        }

        this.width = width;
        this.height = height;
        // Returning here leaves rect, path and all paints null; onDraw relies on the null path
        // check to skip drawing in that case.
        if (width == 0 || height == 0) return;

        this.width = width;
        this.height = height;

        // At width 1080 and height 1920: cellSize = 18, radius = 36, rowStep = 480 - 72 = 408,
        // columnStep = 360, stroke width (int) 13.5 = 13.
        cellSize = width / 60;
        radius = cellSize * 2;

        rowStep = height / 4 - cellSize * 4;
        columnStep = width / 3;

        rect = new RectF();
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((int) (cellSize * 3 / 4f));

        fillPaint = StrokeUtils.newPaintWithColor(colors[0], strokePaint, 1);
        fillPaint.setStyle(Paint.Style.FILL);
        // The helper's color is replaced here, so fillPaint carries colors[1].
        fillPaint.setColor(Color.parseColor(colors[1]));

        // Vertical gradient along x = width / 2 from colors[2] at the top to colors[3] at the
        // bottom; CLAMP holds the end colors beyond that span.
        Shader shader = new LinearGradient(width / 2, 0, width / 2, height,
                new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[3])}, new float[]{0, 1},
                Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(shader);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Draws a square of side 2 * size centered on (l, t) with corner radius radius; reusing the
     * rect field avoids allocation but needs the constructor to have run with nonzero dimensions.
     */
    public final void drawRoundRectAt(Canvas canvas, int l, int t, int size) {
        rect.set(l - size, t - size, l + size, t + size);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#FFA43931", "#FF1D4350",});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#79003E", "#ffedbc",});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#13547a", "#3AFFB9",});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#FD2BA9", "#dfa579",});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#1B1452", "#50c9c3",});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#99B34D", "#33001b",});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#C38D9E", "#6dd5ed",});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#8D8741", "#485563",});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#2F2FA2", "#ffdde1",});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#1e3c72", "#5CDB95",});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recorded before drawing so the log at the end measures this pass.
        lastDrawTime = System.currentTimeMillis();

        if (path == null) return;
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        final RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRect(rectF, gradientPaint);

        // First grid, 3 columns by 5 rows; at 1080x1920 the x values are 108, 540, 972 (step 360 +
        // 72) and y values 137, 545, 953, 1361, 1769, each square 360 wide.
        currentX = width / 10;
        for (int i = 0; i < 3; i++) {
            currentY = height / 14;
            for (int j = 0; j < 5; j++) {

                drawRoundRectAt(canvas, currentX, currentY, width / 6);

                currentY += rowStep;
            }
            currentX += columnStep + width / 15;
        }

        // Second grid, 4 by 6, starts above and left of the view at (-108, -71) with the same
        // steps, so its columns at -108, 324, 756, 1188 fall between the first grid's.
        currentX = -width / 10;
        for (int i = 0; i < 4; i++) {
            currentY = -height / 27;
            for (int j = 0; j < 6; j++) {

                drawRoundRectAt(canvas, currentX, currentY, width / 6);

                currentY += rowStep;
            }
            currentX += columnStep + width / 15;
        }

        // The message starts with the class's simple name and a dash, and the helper appends the
        // difference between now and lastDrawTime.
        Log.d("wallpaperTime", StrokeUtils.appendDifference(System.currentTimeMillis(), lastDrawTime,
                new StringBuilder().append(RoundRectWallpaperView.class.getSimpleName()).append("-")));
    }
}
