/*
 * Draws a fixed geometric pattern: a tinted background, concentric rings, X-shaped sparkles in
 * rows, columns and dot grids, a bundle of parallel slanted strokes, and nested diamonds and kites
 * against the side edges. drawSparkle, drawDiamond and drawKite each reset the shared path, build
 * one shape and draw it at once with the paint's current state. addSlantedLine only appends to the
 * path, so many segments go out in one drawPath. onDraw reads the public fields width, height,
 * gridUnit, colorPalette, paint, path, strokeEffect and fillEffect, so these must be assigned
 * before the first draw. Color, style, stroke width and path effect carry over from one section to
 * the next, so the order of the setter calls matters.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class PatternWallpaperView2 extends PatternViewBase {

    /**
     * gridUnit is the base spacing: sparkle steps, dot pitch, ring increments and shape sizes are
     * all multiples or fractions of it.
     */
    public int width, height, gridUnit;
    public String[] colorPalette;
    public Paint paint;
    public Path path;
    /**
     * fillEffect is applied from the top bar onward until the sparkles clear it; strokeEffect is
     * applied to the diamonds and kites.
     */
    public CornerPathEffect strokeEffect, fillEffect;

    @Override
    public final boolean isActive() {
        return true;
    }

    public PatternWallpaperView2(Context context) {
        super(context);
    }

    /**
     * Builds four spokes from the center to the corners of a square with side 2 * radius,
     * returning to the center after each one. The path encloses no area, so it shows only under
     * STROKE style, which is the style for every call in onDraw.
     */
    public final void drawSparkle(Canvas canvas, int cx, int cy, int radius) {
        path.reset();
        path.moveTo(cx, cy);
        path.lineTo(cx - radius, cy - radius);
        path.lineTo(cx, cy);
        path.lineTo(cx - radius, cy + radius);
        path.lineTo(cx, cy);
        path.lineTo(cx + radius, cy + radius);
        path.lineTo(cx, cy);
        path.lineTo(cx + radius, cy - radius);
        canvas.drawPath(path, paint);
    }

    /**
     * Appends one segment without resetting or drawing; its run-to-rise ratio is 5:2, so length 4
     * from (0,0) ends at (20,8). The caller resets the path first and draws it afterwards.
     */
    public final void addSlantedLine(int startX, int startY, int length) {
        path.moveTo(startX, startY);
        path.lineTo(startX + length * 5, startY + length * 2);
    }

    /**
     * Closed square rotated 45 degrees, with its corners size units from the center along each
     * axis.
     */
    public final void drawDiamond(Canvas canvas, int cx, int cy, int size) {
        path.reset();
        path.moveTo(cx - size, cy);
        path.lineTo(cx, cy - size);
        path.lineTo(cx + size, cy);
        path.lineTo(cx, cy + size);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Closed, lopsided quadrilateral: for size 10 at (0,0) the corners are (-10,-2), (2,-10),
     * (10,-2) and (-2,10).
     */
    public final void drawKite(Canvas canvas, int cx, int cy, int size) {
        path.reset();
        path.moveTo(cx - size, cy - size / 5f);
        path.lineTo(cx + size / 5f, cy - size);
        path.lineTo(cx + size, cy - size / 5f);
        path.lineTo(cx - size / 5f, cy + size);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#CC00001a", "#CCec1349", "#80FFFFFF", "#66ec1349"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clearing to opaque black first makes the translucent colors[0] blend over black, not
        // over whatever the canvas held.
        canvas.drawColor(Color.BLACK);

        String[] colors = colorPalette;

        // 绘制背景
        canvas.drawColor(Color.parseColor(colors[0]));

        // 电磁场
        paint.setColor(Color.parseColor(colors[3]));
        // A stroke width does not affect the FILL bar drawn next, but it stays set for the rings,
        // which are stroked at gridUnit / 2.
        paint.setStrokeWidth(gridUnit / 2f);
        paint.setPathEffect(fillEffect);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Bar across the right half of the width, from 3% to 8% of the height (y 60 to 160 at
        // height 2000).
        path.moveTo(width / 2f, height * 3 / 100f);
        path.lineTo(width, height * 3 / 100f);
        path.lineTo(width, height * 8 / 100f);
        path.lineTo(width / 2f, height * 8 / 100f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[3]));
        paint.setStyle(Paint.Style.STROKE);
        // Six rings share the center (w / 10, h / 40) with radii w / 4 plus 2 to 12 gridUnits;
        // most of each ring falls outside the canvas.
        canvas.drawCircle(width / 10f, height / 40f, width / 4f + gridUnit * 12, paint);
        canvas.drawCircle(width / 10f, height / 40f, width / 4f + gridUnit * 10, paint);
        canvas.drawCircle(width / 10f, height / 40f, width / 4f + gridUnit * 8, paint);
        canvas.drawCircle(width / 10f, height / 40f, width / 4f + gridUnit * 6, paint);
        canvas.drawCircle(width / 10f, height / 40f, width / 4f + gridUnit * 4, paint);
        canvas.drawCircle(width / 10f, height / 40f, width / 4f + gridUnit * 2, paint);

        // 光斑
        paint.setPathEffect(null);
        // Sparkles, dots and slanted lines are stroked 3 px wide with no corner effect, and every
        // shape after this point uses colors[2].
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(colors[2]));
        // The three rows sit at height - height / 10 offset by -2, -5 and +1 gridUnits. Each row
        // has eight sparkles 3 gridUnits apart, starting at width / 3 and spanning 21 gridUnits.
        int left = width / 3;
        int glareSize = gridUnit / 3;
        int top0 = height - height / 10 - gridUnit * 2;
        drawSparkle(canvas, left, top0, glareSize);
        drawSparkle(canvas, left + gridUnit * 3, top0, glareSize);
        drawSparkle(canvas, left + gridUnit * 6, top0, glareSize);
        drawSparkle(canvas, left + gridUnit * 9, top0, glareSize);
        drawSparkle(canvas, left + gridUnit * 12, top0, glareSize);
        drawSparkle(canvas, left + gridUnit * 15, top0, glareSize);
        drawSparkle(canvas, left + gridUnit * 18, top0, glareSize);
        drawSparkle(canvas, left + gridUnit * 21, top0, glareSize);
        int top1 = height - height / 10 - gridUnit * 5;
        drawSparkle(canvas, left, top1, glareSize);
        drawSparkle(canvas, left + gridUnit * 3, top1, glareSize);
        drawSparkle(canvas, left + gridUnit * 6, top1, glareSize);
        drawSparkle(canvas, left + gridUnit * 9, top1, glareSize);
        drawSparkle(canvas, left + gridUnit * 12, top1, glareSize);
        drawSparkle(canvas, left + gridUnit * 15, top1, glareSize);
        drawSparkle(canvas, left + gridUnit * 18, top1, glareSize);
        drawSparkle(canvas, left + gridUnit * 21, top1, glareSize);
        int top2 = height - height / 10 + gridUnit;
        drawSparkle(canvas, left, top2, glareSize);
        drawSparkle(canvas, left + gridUnit * 3, top2, glareSize);
        drawSparkle(canvas, left + gridUnit * 6, top2, glareSize);
        drawSparkle(canvas, left + gridUnit * 9, top2, glareSize);
        drawSparkle(canvas, left + gridUnit * 12, top2, glareSize);
        drawSparkle(canvas, left + gridUnit * 15, top2, glareSize);
        drawSparkle(canvas, left + gridUnit * 18, top2, glareSize);
        drawSparkle(canvas, left + gridUnit * 21, top2, glareSize);

        // Two columns of five sparkles spaced 2 gridUnits apart: one at x = w / 5 below the
        // middle, one at x = 4w / 5 starting near height / 6.
        int tc = height / 2;
        drawSparkle(canvas, width / 5, tc + gridUnit * 2, glareSize);
        drawSparkle(canvas, width / 5, tc + gridUnit * 4, glareSize);
        drawSparkle(canvas, width / 5, tc + gridUnit * 6, glareSize);
        drawSparkle(canvas, width / 5, tc + gridUnit * 8, glareSize);
        drawSparkle(canvas, width / 5, tc + gridUnit * 10, glareSize);
        drawSparkle(canvas, width - width / 5, tc / 3 + gridUnit * 2, glareSize);
        drawSparkle(canvas, width - width / 5, tc / 3 + gridUnit * 4, glareSize);
        drawSparkle(canvas, width - width / 5, tc / 3 + gridUnit * 6, glareSize);
        drawSparkle(canvas, width - width / 5, tc / 3 + gridUnit * 8, glareSize);
        drawSparkle(canvas, width - width / 5, tc / 3 + gridUnit * 10, glareSize);

        // 点阵
        int dotSize = gridUnit / 7;
        int dHorizontal = width - gridUnit * 8;
        int dVertical = height * 3 / 4;
        // i runs 1 to 19 and j runs 1 to 7, giving 133 dots. Starting at width - 8 gridUnits
        // places the columns from 7 down to 1 gridUnit left of the right edge.
        for (int i = 1; i < 20; i++) {
            for (int j = 1; j < 8; j++) {
                drawSparkle(canvas, dHorizontal + j * gridUnit, dVertical + i * gridUnit, dotSize);
            }
        }
        dHorizontal = gridUnit / 5;
        dVertical = height / 4;
        for (int i = 1; i < 20; i++) {
            for (int j = 1; j < 8; j++) {
                drawSparkle(canvas, dHorizontal + j * gridUnit, dVertical + i * gridUnit, dotSize);
            }
        }
        // This grid is transposed to 7 rows by 19 columns and starts at width / 3, near the top.
        dHorizontal = width / 3;
        dVertical = height / 20;
        for (int i = 1; i < 8; i++) {
            for (int j = 1; j < 20; j++) {
                drawSparkle(canvas, dHorizontal + j * gridUnit, dVertical + i * gridUnit, dotSize);
            }
        }
        paint.setStrokeWidth(3);

        // 线阵
        int lp = gridUnit * 7 / 4;
        int lineX = width / 15;
        int lineY = height / 2 - gridUnit * 4;
        path.reset();
        addSlantedLine(lineX, lineY + lp * 2, dotSize);
        addSlantedLine(lineX, lineY + lp * 3, dotSize);
        addSlantedLine(lineX, lineY + lp * 4, dotSize);
        addSlantedLine(lineX, lineY + lp * 5, dotSize);
        addSlantedLine(lineX, lineY + lp * 6, dotSize);
        addSlantedLine(lineX, lineY + lp * 7, dotSize);
        addSlantedLine(lineX, lineY + lp * 8, dotSize);
        addSlantedLine(lineX, lineY + lp * 9, dotSize);
        addSlantedLine(lineX, lineY + lp * 10, dotSize);
        addSlantedLine(lineX, lineY + lp * 11, dotSize);
        addSlantedLine(lineX, lineY + lp * 12, dotSize);
        addSlantedLine(lineX, lineY + lp * 13, dotSize);
        addSlantedLine(lineX, lineY + lp * 14, dotSize);
        addSlantedLine(lineX, lineY + lp * 15, dotSize);
        addSlantedLine(lineX, lineY + lp * 16, dotSize);
        // One drawPath outputs all fifteen appended segments together.
        canvas.drawPath(path, paint);

        // 空心菱形
        paint.setStrokeWidth(gridUnit / 8f);
        paint.setPathEffect(strokeEffect);
        int dY = height / 2;
        // Nested diamonds with sizes 10, 5 and 1 gridUnits are centered on the right edge, so only
        // their left halves show.
        drawDiamond(canvas, width, dY, gridUnit * 10);
        drawDiamond(canvas, width, dY, gridUnit * 5);
        drawDiamond(canvas, width, dY, gridUnit);

        // Pairs of kites sit one gridUnit below and above mid-height on the right edge, then
        // around 3/4 height on the left edge, each cut in half by the edge.
        int kY = height / 2 + gridUnit;
        drawKite(canvas, width, kY, gridUnit * 6);
        drawKite(canvas, width, kY, gridUnit * 4);

        kY = height / 2 - gridUnit;
        drawKite(canvas, width, kY, gridUnit * 5);
        drawKite(canvas, width, kY, gridUnit * 4);

        kY = height * 3 / 4 - gridUnit;
        drawKite(canvas, 0, kY, gridUnit * 5);
        drawKite(canvas, 0, kY, gridUnit * 4);

        kY = height * 3 / 4 + gridUnit;
        drawKite(canvas, 0, kY, gridUnit * 6);
        drawKite(canvas, 0, kY, gridUnit * 4);
    }
}
