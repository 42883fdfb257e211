/*
 * Renders a static wallpaper of concentric rings over a vertical two-color gradient. The
 * constructor picks one of four palettes by index, derives every size from the view's width and
 * height, and builds the paints once. onDraw only reads those fields, using rowY and columnX as
 * scratch cursors while it lays out two interleaved grids, then logs how long the pass took.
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

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class DotGridView2 extends BaseColorView {
    public long startTime;

    public int width;
    public int height;
    public int unitSize;

    public int rowY;
    public int columnX;

    public int dotRadius;
    public int rowSpacing;
    public int columnSpacing;

    public String[] palette;

    public Paint ringPaint;
    public Paint fillPaint;
    public Paint backgroundPaint;

    public DotGridView2(Context context, int w, int h, int index) {
        super(context);
        width = w;
        height = h;
        // Sizes and paints are set only when both dimensions are non-zero; with a zero width or
        // height every paint field stays null.
        if (w != 0 && h != 0) {
            List<String[]> colors = getPossibleColorList();

            // A negative or out-of-range index falls back to the first palette instead of
            // throwing.
            if (colors != null && index >= 0 && index < colors.size()) {
                palette = colors.get(index);
            } else {
                palette = colors.get(0);
            }

            unitSize = width / 60;

            dotRadius = unitSize * 2;
            // For a 1080 x 1920 view: unitSize 18, dotRadius 36, rowSpacing 384 - 36 - 4 = 344,
            // columnSpacing 360.
            rowSpacing = (height / 5) - dotRadius - unitSize / 4;
            columnSpacing = width / 3;

            Path dotPath = new Path();

            ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ringPaint.setStyle(Paint.Style.STROKE);
            // Three quarters of a unit, which is 13 px when unitSize is 18 because 54 / 4
            // truncates.
            ringPaint.setStrokeWidth(unitSize * 3 / 4);

            fillPaint = PathMathUtils.newPaintWithColor(palette[0], ringPaint, 1);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.parseColor(palette[1]));

            // Runs straight down through the horizontal center, from palette[2] at the top to
            // palette[3] at the bottom; CLAMP repeats the end colors outside that span.
            LinearGradient linearGradient =
                    new LinearGradient(width / 2, 0, width / 2, height,
                            new int[] { Color.parseColor(palette[2]), Color.parseColor(palette[3]) },
                            new float[]{0, 1},
                            Shader.TileMode.CLAMP);
            backgroundPaint = new Paint();
            backgroundPaint.setDither(true);
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setShader(linearGradient);
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> palettes = new LinkedList<>();
        palettes.add(new String[] {"#0D000000", "#FFFFFF", "#FFff4b1f", "#FF1fddff"});
        palettes.add(new String[] {"#0D000000", "#FFFFFF", "#f7ff00", "#db36a4"});
        palettes.add(new String[] {"#0D000000", "#FFFFFF", "#2F7336", "#AA3A38"});
        palettes.add(new String[] {"#0D000000", "#FFFFFF", "#b92b27", "#1565C0"});
        return palettes;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        startTime = System.currentTimeMillis();

        // Draw background
        canvas.drawRect(new RectF(0,0,width,height), backgroundPaint);

        // First grid: 3 columns from width / 6 and 5 rows from height / 8, so for 1080 x 1920 the
        // centers sit at x 180, 540, 900 and y 240, 584, 928, 1272, 1616.
        columnX = width / 6;
        for (int i = 0; i < 3; i++) {
            rowY = height / 8;
            for (int j = 0; j < 5; j++) {
                int currentDotRadius = dotRadius;
                // Each center gets five rings with radii of 1 to 5 times dotRadius, e.g. 36, 72,
                // 108, 144, 180.
                for (int k = 0; k < 5; k++) {
                    canvas.drawCircle(columnX, rowY, currentDotRadius, ringPaint);
                    currentDotRadius += dotRadius;
                }
                rowY += rowSpacing;
            }
            columnX += columnSpacing;
        }

        // Second grid is shifted half a column left, starting at x 0 and y height / 28, with 4
        // columns and 6 rows placed around the first grid's centers; for a 1080-wide view its last
        // column lands on the right edge at x 1080.
        columnX = 0;
        for (int i = 0; i < 4; i++) {
            rowY = height / 28;
            for (int j = 0; j < 6; j++) {
                int currentDotRadius = dotRadius;
                for (int k = 0; k < 5; k++) {
                    canvas.drawCircle(columnX, rowY, currentDotRadius, ringPaint);
                    currentDotRadius += dotRadius;
                }
                rowY += rowSpacing;
            }
            columnX += columnSpacing;
        }

        // The end time, startTime and a builder holding the class name and a dash go to the
        // helper, and its result is logged under the tag wallpaperTime.
        Log.d("wallpaperTime", PathMathUtils.appendDifference(System.currentTimeMillis(), startTime, new StringBuilder().append(DotGridView2.class.getSimpleName()).append("-")));
    }
}
