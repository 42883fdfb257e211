/*
 * Draws a fixed emblem from curves and rounded bars, scaled to a width and height given at
 * construction. The constructor picks a four-color palette from getPossibleColorList by index and
 * builds every paint from it once, so colors cannot change after construction. onDraw fills the
 * background with palette entry 1, then paints shapes in order, each covering parts of earlier
 * ones. Several parts are drawn twice: first a shape in the background color, then a smaller one
 * on top in palette entry 2, leaving a thin background-colored rim. Sizes come from integer
 * fractions of width and height plus unit, one thirty-fifth of the width.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class ThemedLogoView extends PatternViewBase {

    /**
     * Needs four entries: indexes 1 and 2 feed the drawing paints, and the constructor also reads
     * 0 and 3.
     */
    public String[] palette;
    public final int width;
    public final int height;
    /**
     * Integer division, so a width of 700 gives 20 and any width below 35 gives 0, which collapses
     * every inset and offset built from it.
     */
    public final int unit;
    public final Paint detailPaint;
    public final Paint shadowPaint;
    public final Paint strokePaint;
    public final Paint cornerFillPaint;
    public final Paint cornerStrokePaint;

    public Path path;

    /* =========================================================
       Constructor
       ========================================================= */

    public ThemedLogoView(Context context, int width, int height,
                          int colorIndex) {

        super(context);

        // getPossibleColorList overwrites palette as it builds the list, so the constructor
        // assigns palette only after calling it. Any later call leaves palette holding the last
        // entry until it is set again.
        List<String[]> colors = getPossibleColorList();
        // An index outside the list, such as -1 or 8 for these eight palettes, falls back to the
        // first one.
        if (colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
            palette = colors.get(colorIndex);
        } else {
            palette = colors.get(0);
        }

        this.width = width;
        this.height = height;
        this.unit = width / 35;

        Shader shader = new LinearGradient(
                width / 2,
                0,
                width / 2,
                height,
                new int[]{
                        Color.parseColor(palette[0]),
                        Color.parseColor(palette[1])
                },
                new float[]{0f, 0.7f},
                Shader.TileMode.CLAMP);

        Paint centerPaint = new Paint();
        centerPaint.setDither(true);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setShader(shader);

        Paint centerRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerRectPaint.setStyle(Paint.Style.STROKE);
        centerRectPaint.setColor(Color.parseColor(palette[2]));
        centerRectPaint.setStrokeWidth(2 * unit);

        Paint rectFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectFillPaint.setStyle(Paint.Style.FILL);
        rectFillPaint.setColor(Color.parseColor(palette[3]));
        rectFillPaint.setStrokeWidth(2 * unit);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setDither(true);
        shadowPaint.setColor(Color.parseColor(palette[1]));
        shadowPaint.setStrokeWidth(4);
        shadowPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStrokeWidth(4);
        strokePaint.setStyle(Paint.Style.FILL);

        detailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        detailPaint.setDither(true);
        detailPaint.setColor(Color.parseColor(palette[2]));
        detailPaint.setStrokeWidth(4);
        detailPaint.setStyle(Paint.Style.FILL);

        // The two corner paints round every corner of the rectangles they fill with a radius of 15
        // pixels. The fill version uses the background color, so it clears the area behind a panel
        // before the inset panel is drawn.
        cornerFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerFillPaint.setDither(true);
        cornerFillPaint.setColor(Color.parseColor(palette[1]));
        cornerFillPaint.setStrokeWidth(4);
        cornerFillPaint.setStyle(Paint.Style.FILL);
        cornerFillPaint.setPathEffect(new CornerPathEffect(15));

        cornerStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerStrokePaint.setDither(true);
        cornerStrokePaint.setColor(Color.parseColor(palette[2]));
        cornerStrokePaint.setStrokeWidth(4);
        cornerStrokePaint.setStyle(Paint.Style.FILL);
        cornerStrokePaint.setPathEffect(new CornerPathEffect(15));

        path = new Path();
        Path clipPath = new Path();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {

        // Each entry lists a gradient top color, the background color, the detail color and a fill
        // color, in that order. The first two entries of each palette are equal.
        List<String[]> list = new LinkedList<>();

        // black
        palette = new String[]{
                "#000000",
                "#000000",
                "#80ffffff",
                "#0E59E8"
        };
        list.add(palette);

        // dark blue
        palette = new String[]{"#011A27", "#011A27", "#80ffffff", "#063852"};
        list.add(palette);

        // gray
        palette = new String[]{"#363237", "#363237", "#80ffffff", "#063852"};
        list.add(palette);

        // purple
        palette = new String[]{"#4d135d", "#4d135d", "#80ffffff", "#063852"};
        list.add(palette);

        // green
        palette = new String[]{"#107156", "#107156", "#80ffffff", "#063852"};
        list.add(palette);

        // pink
        palette = new String[]{"#7b3056", "#7b3056", "#80ffffff", "#063852"};
        list.add(palette);

        // dark green
        palette = new String[]{"#3a6124", "#3a6124", "#80ffffff", "#063852"};
        list.add(palette);

        // brown
        palette = new String[]{"#3e1414", "#3e1414", "#80ffffff", "#063852"};
        list.add(palette);

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This background fill must come first, since everything after it paints over it.
        canvas.drawColor(Color.parseColor(palette[1]));

        path = new Path();
        path.moveTo(width / 2, height / 2);
        path.quadTo(34 * width / 100,
                42 * height / 100,
                width / 4 + unit,
                height / 3);

        path.quadTo(width / 2 - width / 40,
                height / 9,
                width - width / 4 - 3 * unit,
                height / 3);

        path.quadTo(ViewHelper.subtractScaled(width, 34, 100, width), 40 * height / 100, width / 2, height / 2);
        canvas.drawPath(path, detailPaint);

        // This second curve starts a fortieth of the height higher and is painted in shadowPaint,
        // which shares the background color. Drawn over the detail shape, it covers its middle and
        // leaves only the strip between the two curves visible.
        path = new Path();
        path.moveTo(width / 2,
                height / 2 - height / 40);

        path.quadTo(37 * width / 100,
                42 * height / 100,
                width / 4 + 2 * unit,
                height / 3);

        path.quadTo(width / 2 - width / 40,
                height / 4,
                width - width / 4 - 4 * unit,
                height / 3);
        path.quadTo(width - 34 * width / 100 - unit,
                40 * height / 100,
                width / 2,
                height / 2 - height / 40);

        canvas.drawPath(path, shadowPaint);

        // The shape is closed by a quadratic curve back to its start point, and the curve dips
        // toward the center to form a bowl under the straight top edge.
        path = new Path();
        path.moveTo(ViewHelper.subtractScaled(unit, 3, 2, 2 * width / 5), height / 2 - height / 6);

        path.lineTo(3 * width / 5, height / 2 - height / 6);
        path.quadTo(width / 2, height / 2 - height / 20,
                ViewHelper.subtractScaled(unit, 3, 2, 2 * width / 5), height / 2 - height / 6);
        canvas.drawPath(path, detailPaint);

        // Both shapes reuse the same Path object through reset(). This one and the next mirror
        // each other about the vertical center: each starts near the middle at half height, curves
        // outward and down to 67% of the height, then returns along that level toward the center.
        path.reset();
        path.moveTo(width / 2 - unit, height / 2);
        path.quadTo(ViewHelper.scaleSubtract(width, 36, 100, unit), 45 * height / 100, 28 * width / 100, 38 * height / 100);
        path.quadTo(ViewHelper.scaleSubtract(width, 5, 100, unit),
                50 * height / 100,
                unit,
                67 * height / 100);

        path.lineTo(width / 2,
                67 * height / 100);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width - width / 2 + unit / 2, height / 2);
        path.quadTo(ViewHelper.subtractScaled(width, 36, 100, (width)) + unit / 2, 45 * height / 100, ViewHelper.subtractScaled(width, 32, 100, (width)), 38 * height / 100);
        path.quadTo(ViewHelper.subtractScaled(width, 5, 100, (width)) + unit / 2, 50 * height / 100,
                width - unit,
                67 * height / 100);
        path.lineTo(width - width / 2,
                67 * height / 100);
        canvas.drawPath(path, strokePaint);

        // For width 700 and height 1000, this outer panel spans x 140 to 560 and y 450 (500 minus
        // 50) to 650. It is painted in the background color over the side shapes, then the next
        // block paints a panel one unit smaller on every side, starting at x 160 and y 470.
        path.reset();
        path.moveTo(width / 5, height / 2 - height / 20);
        path.lineTo(width - width / 5, height / 2 - height / 20);
        path.lineTo(width - width / 5, 65 * height / 100);
        path.lineTo(width / 5, 65 * height / 100);
        path.lineTo(width / 5, height / 2 - height / 20);
        path.close();
        canvas.drawPath(path, cornerFillPaint);

        path.reset();
        path.moveTo(width / 5 + unit, height / 2 - height / 20 + unit);
        path.lineTo(PathMathUtils.computeDivideSubtract(width, 5, width, unit), height / 2 - height / 20 + unit);

        path.lineTo(PathMathUtils.computeDivideSubtract(width, 5, width, unit), ViewHelper.scaleSubtract(height, 65, 100, unit));
        path.lineTo(width / 5 + unit, ViewHelper.scaleSubtract(height, 65, 100, unit));
        path.lineTo(width / 5 + unit, height / 2 - height / 20 + unit);
        path.close();
        canvas.drawPath(path, cornerStrokePaint);

        // A wider bar from a sixth to five sixths of the width sits just below the panel. Both of
        // its edges are lifted by a fiftieth of the height, so for height 1000 it spans y 630 to
        // 680. It uses the same clear-then-inset order.
        path.reset();
        path.moveTo(width / 6, 65 * height / 100 - height / 50);
        path.lineTo(width - width / 6, 65 * height / 100 - height / 50);
        path.lineTo(width - width / 6, 70 * height / 100 - height / 50);
        path.lineTo(width / 6, 70 * height / 100 - height / 50);
        path.lineTo(width / 6, 65 * height / 100 - height / 50);
        path.close();
        canvas.drawPath(path, cornerFillPaint);

        path.reset();
        path.moveTo(width / 6 + unit, ViewHelper.scaleAddOffset(height, 65, 100, unit) - height / 50);
        path.lineTo(PathMathUtils.computeDivideSubtract(width, 6, width, unit), ViewHelper.scaleAddOffset(height, 65, 100, unit) - height / 50);

        path.lineTo(PathMathUtils.computeDivideSubtract(width, 6, width, unit), ViewHelper.scaleSubtract(height, 70, 100, unit) - height / 50);
        path.lineTo(width / 6 + unit, ViewHelper.scaleSubtract(height, 70, 100, unit) - height / 50);
        path.lineTo(width / 6 + unit, ViewHelper.scaleAddOffset(height, 65, 100, unit) - height / 50);
        path.close();
        canvas.drawPath(path, cornerStrokePaint);

        // The small block is six units wide from a quarter of the width. For width 700 and height
        // 1000 it spans x 175 to 295 and y 620 to 650, so it overlaps the top of the bar. It is
        // drawn after the bar, so it lies on top.
        path.reset();
        path.moveTo(width / 4,
                3 * height / 5 + height / 50);
        path.lineTo(width / 4 + 6 * unit, 3 * height / 5 + height / 50);
        path.lineTo(width / 4 + 6 * unit, 65 * height / 100);
        path.lineTo(width / 4, 65 * height / 100);
        path.lineTo(width / 4, 3 * height / 5 + height / 50);
        path.close();

        canvas.drawPath(path, cornerFillPaint);

        path.reset();
        // The inner block is inset by half a unit on every side rather than a full unit, so for
        // unit 20 it spans x 185 to 285 and y 630 to 640.
        path.moveTo((width / 4 + unit / 2),
                3 * height / 5 + height / 50 + unit / 2);

        path.lineTo(width / 4 + 5 * unit + unit / 2, 3 * height / 5 + height / 50 + unit / 2);
        path.lineTo(width / 4 + 5 * unit + unit / 2, 65 * height / 100 - unit / 2);
        path.lineTo(width / 4 + unit / 2, 65 * height / 100 - unit / 2);
        path.lineTo((width / 4 + unit / 2),
                3 * height / 5 + height / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, cornerStrokePaint);

        // This mirrors the left block about the vertical center, measuring six units leftward from
        // three quarters of the width. For width 700 it spans x 405 to 525 outside and 415 to 515
        // inside.
        path.reset();
        path.moveTo(width - width / 4, 3 * height / 5 + height / 50);
        path.lineTo(width - width / 4 - 6 * unit, 3 * height / 5 + height / 50);
        path.lineTo(width - width / 4 - 6 * unit, 65 * height / 100);
        path.lineTo(width - width / 4, 65 * height / 100);
        path.lineTo(width - width / 4, 3 * height / 5 + height / 50);
        path.close();
        canvas.drawPath(path, cornerFillPaint);

        path.reset();
        path.moveTo(width - width / 4 - unit / 2, 3 * height / 5 + height / 50 + unit / 2);
        path.lineTo(width - width / 4 - 6 * unit + unit / 2, 3 * height / 5 + height / 50 + unit / 2);
        path.lineTo(width - width / 4 - 6 * unit + unit / 2, 65 * height / 100 - unit / 2);
        path.lineTo(width - width / 4 - unit / 2, 65 * height / 100 - unit / 2);
        path.lineTo(width - width / 4 - unit / 2, 3 * height / 5 + height / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, cornerStrokePaint);
    }
}
