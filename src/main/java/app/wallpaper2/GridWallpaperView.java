/*
 * Draws a static wallpaper in one translucent color over black. The constructor picks that color,
 * derives every coordinate from the view size and builds two paints and a fixed path of a triangle
 * with a chevron inside it. onDraw reuses those fields on every pass: it clears to black, fans
 * lines from the top-left and bottom-left corners to the right edge, marks each path vertex with a
 * dot and draws the path last.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.badge.StrokeUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Black background with fanned lines, dots and a triangular outline.
 */
public final class GridWallpaperView extends PatternViewBase {

    public final String[] colors;
    public final Paint outlinePaint, fillPaint;

    public final int width, height, leftX, dotRadius, lineStep, smallStep, rightX, topY, offsetX, centerY;

    public final Path firstPath, secondPath, zigzagPath;

    public GridWallpaperView(int width, int height, int ti, Context context, String hex) {
        super(context);
        System.currentTimeMillis();

        // A caller passes ti == -1 with a hex string to get a custom color, which is given the
        // same "#26" prefix every palette entry carries; any other call indexes the palette.
        if (ti == -1 && hex != null) {
            colors = new String[]{"#26" + hex,};
        } else {
            final List<String[]> list = getPossibleColorList();
            // An index outside the palette, such as ti = 25 against 20 entries, or ti = -1 without
            // a hex string, falls back to entry 0.
            if (list != null && ti >= 0 && ti < list.size()) {
                colors = list.get(ti);
            } else {
                colors = list.get(0);
            }
        }
        this.width = width;
        this.height = height;

        // Integer division happens before the multiply, so for a 1080x1920 view leftX = 30 * 2 =
        // 60, dotRadius = 15, rightX = 360, topY = 480, centerY = 960, lineStep = 274, smallStep =
        // 240 and offsetX = 135.
        leftX = width / 35 * 2;
        rightX = width / 3;
        centerY = height / 2;
        dotRadius = width / 35 / 2;
        topY = height / 4;
        lineStep = height / 7;
        smallStep = height / 8;
        offsetX = width / 8;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);

        StrokeUtils.setColorAndStrokeWidth(colors[0], fillPaint, 2);

        outlinePaint = StrokeUtils.newPaintWithStyle(fillPaint, Paint.Style.STROKE, 1);
        // Paint.set copies every attribute of fillPaint, so outlinePaint ends up as fillPaint with
        // the width argument 10 instead of 2 and FILL_AND_STROKE style.
        outlinePaint.set(fillPaint);
        StrokeUtils.setColorAndStrokeWidth(colors[0], outlinePaint, 10);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        firstPath = new Path();
        secondPath = new Path();

        zigzagPath = new Path();
        // Closed triangle; at 1080x1920 its corners are (60,480), (60,1440) and (360,960).
        zigzagPath.moveTo(leftX, topY);
        zigzagPath.lineTo(leftX, height - topY);
        zigzagPath.lineTo(rightX, centerY);
        zigzagPath.lineTo(leftX, topY);
        // Open chevron nested inside the triangle, from (60,720) to (225,960) to (60,1200) at
        // 1080x1920.
        zigzagPath.moveTo(leftX, topY + smallStep);
        zigzagPath.lineTo(rightX - offsetX, centerY);
        zigzagPath.lineTo(leftX, height - topY - smallStep);

    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Resetting firstPath keeps one segment per pass; end points run from y = 0 to 7 *
        // lineStep, which is 1918 for a height of 1920, so the fan spans the right edge.
        for (int i = 0; i < 8; i++) {
            firstPath.reset();
            firstPath.moveTo(0, 0);
            firstPath.lineTo(width, i * lineStep);
            canvas.drawPath(firstPath, outlinePaint);
        }

        // The first end point, 8 * lineStep = 2192 at height 1920, lies below the view, so that
        // line leaves through the bottom edge.
        for (int i = 8; i > 0; i--) {
            secondPath.reset();
            secondPath.moveTo(0, height);
            secondPath.lineTo(width, i * lineStep);
            canvas.drawPath(secondPath, outlinePaint);
        }

        // One dot on each of the six vertices of zigzagPath: three triangle corners, then the two
        // chevron ends and its tip.
        canvas.drawCircle(leftX, topY, dotRadius, outlinePaint);
        canvas.drawCircle(leftX, height - topY, dotRadius, outlinePaint);
        canvas.drawCircle(leftX, topY + smallStep, dotRadius, outlinePaint);
        canvas.drawCircle(leftX, height - topY - smallStep, dotRadius, outlinePaint);
        canvas.drawCircle(rightX, centerY, dotRadius, outlinePaint);
        canvas.drawCircle(rightX - offsetX, centerY, dotRadius, outlinePaint);

        // Drawn last so the outline sits above the fanned lines and dots.
        canvas.drawPath(zigzagPath, fillPaint);

    }


}
