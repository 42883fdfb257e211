/*
 * Draws layered wave bands, three hanging from the top edge and three rising from the bottom, each
 * filled in one of the palette's last three colors with a large corner radius that rounds the
 * polyline into smooth waves. drawWave builds one band as a closed path from an edge through a
 * list of heights spaced evenly across the width, extended off both sides. At each edge the bands
 * are painted from the deepest (1.3 tenths of the height) to the shallowest (0.7), so each later
 * band covers part of the previous one and a stripe of each color remains. Before the bands,
 * onDraw paints a black background, a ten-by-ten grid and a white fill; afterwards it logs the
 * elapsed draw time.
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
import android.util.Log;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class GridWaveView2 extends PatternViewBase {
    public final String[] colors;
    public final int width;
    public final int height;
    public Paint gradientPaint;
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridWaveView2(Context context, int width, int height, int colorPosition) {
        super(context);
        this.width = width;
        this.height = height;

        List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && colorPosition >= 0 && colorPosition < possibleColorList.size()) {
            colors = possibleColorList.get(colorPosition);
        } else {
            colors = possibleColorList.get(0);
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }


    /**
     * Set when onDraw starts and used only to log how many milliseconds the draw took.
     */
    public long lastDrawTime;

    // Fills the area between the edge at baseY and the wave line through the given heights
    public final void drawWave(float baseX, float baseY, float[] heights, Canvas canvas,
                          Paint paint) {
        // The shared path is reset because every band reuses it.
        Path p = path;
        p.reset();
        p.moveTo(baseX, baseY);
        // Running out to −width / 5 keeps the band's rounded end corners outside the visible area.
        p.lineTo(-width / 5, baseY);
        p.lineTo(-width / 5, heights[0]);
        p.lineTo(0, heights[0]);
        float interval;
        int index;
        {
            // Interval uses integer division; with width 1080 and 11 heights it is 108, so the
            // loop plots x = 108 … 972 with heights[1] … heights[9] and stops once x reaches the
            // width.
            interval = width / (heights.length - 1);
            float x = interval;
            index = 1;
            while (x < width) {
                p.lineTo(x, heights[index++]);
                x += interval;
            }
        }
        // The last height is carried to the right end x returned by the helper, and the path then
        // goes back to baseY at that x, closing the band along the edge.
        float endX = PathMathUtils.lineToDivAdd(p, (float) width, heights[heights.length - 1], width, 5, width);
        ViewHelper.drawTriangle(p, endX, heights[heights.length - 1], endX, baseY);
        canvas.drawPath(p, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        // Entries 0–2 carry a leading '#' and are parsed as-is; entries 3–5 are stored without it,
        // and onDraw adds "#" before parsing them.
        possibleColorList.add(new String[]{"#FF80d0c7", "#80000000", "#33FFFFFF", "FF9933", "FFFFFF", "138808"});
        possibleColorList.add(new String[]{"#FF80d0c7", "#80000000", "#33FFFFFF", "00447c", "FFFFFF", "ea000f"});
        possibleColorList.add(new String[]{"#FF80d0c7", "#80000000", "#33FFFFFF", "f5e042", "ffffff", "0f2720"});
        possibleColorList.add(new String[]{"#FF80d0c7", "#80000000", "#33FFFFFF", "ea000f", "ffffff", "f5e042"});
        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastDrawTime = System.currentTimeMillis();

        final int unit = width / 3;
        final float centerX = width / 2;
        float baseY;

        canvas.drawColor(Color.BLACK);

        Shader gradientShader = new LinearGradient(width / 2, 0, width / 2, height,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])},
                new float[]{0.0f, 1.0f},
                Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradientShader);
        gradientPaint.setStyle(Paint.Style.FILL);

        // Unit for the corner radius; every band uses 5 * cellSize (90 at 1080 px).
        final int cellSize = width / 60;

        Paint paint = this.paint;
        PathMathUtils.setColorAndStrokeWidth(colors[2], paint, 3f);
        // Lines every tenth of the width and height; the <= test also draws the far-edge line when
        // the size divides evenly by 10.
        for (int i = 0; i <= width; i += width / 10) {
            canvas.drawLine(i, 0, i, height, paint);
        }
        for (int i = 0; i <= height; i += height / 10) {
            canvas.drawLine(0, i, width, i, paint);
        }


        // The three band colors: index 2 paints the deepest band at each edge, index 0 the
        // shallowest.
        final String[] brushColors = {colors[3], colors[4], colors[5]};

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawRect(0, 0, width, height, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#" + brushColors[2]));
        paint.setPathEffect(new CornerPathEffect(cellSize * 5));
        {

            float unit1 = 1.3f;
            // Band depth: (height / 10) * 1.3 with the division done on ints, so at 1920 px it is
            // 192 * 1.3 = 249.6; size is width / 35 (30 at 1080 px).
            baseY = 0 + (height / 10) * unit1;
            int size = width / 35;
            // Passing 0 as drawWave's baseY closes the band along the top edge; the heights are
            // largest on the left (baseY + 7 * size at index 1) and fall to baseY at the right.
            drawWave(centerX, 0, new float[]{
                    baseY + size * 4, baseY + size * 7, baseY + size * 5,
                    baseY + size * 3, baseY + size * 4, baseY + size * 3,
                    baseY + size * 2, baseY + size, baseY + size * 2,
                    baseY + size, baseY}, canvas, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#" + brushColors[1]));
        paint.setPathEffect(new CornerPathEffect(cellSize * 5));
        {

            float unit1 = 1.0f;
            baseY = 0 + (height / 10) * unit1;
            int size = width / 35;
            drawWave(centerX, 0, new float[]{
                    baseY + size * 4, baseY + size * 7, baseY + size * 5,
                    baseY + size * 3, baseY + size * 4, baseY + size * 3,
                    baseY + size * 2, baseY + size, baseY + size * 2,
                    baseY + size, baseY}, canvas, paint);
        }


        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#" + brushColors[0]));
        paint.setPathEffect(new CornerPathEffect(cellSize * 5));
        {

            float unit1 = 0.7f;
            baseY = 0 + (height / 10) * unit1;
            int size = width / 35;
            drawWave(centerX, 0, new float[]{
                    baseY + size * 4, baseY + size * 7, baseY + size * 5,
                    baseY + size * 3, baseY + size * 4, baseY + size * 3,
                    baseY + size * 2, baseY + size, baseY + size * 2,
                    baseY + size, baseY}, canvas, paint);
        }


        // ------------------------------------底层------------------------------------
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#" + brushColors[2]));
        paint.setPathEffect(new CornerPathEffect(cellSize * 5));
        {

            float unit1 = 1.3f;
            // Mirror of the top bands: depth is measured up from the bottom (1920 − 249.6 = 1670.4
            // at 1920 px), and the reversed, subtracted heights put the tallest crest near the
            // right.
            baseY = height - (height / 10) * unit1;
            int size = width / 35;
            // Passing height as drawWave's baseY closes these bands along the bottom edge.
            drawWave(centerX, height, new float[]{
                    baseY, baseY - size, baseY - size * 2,
                    baseY - size, baseY - size * 2, baseY - size * 3,
                    baseY - size * 4, baseY - size * 3, baseY - size * 5,
                    baseY - size * 7, baseY - size * 4}, canvas, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#" + brushColors[1]));
        paint.setPathEffect(new CornerPathEffect(cellSize * 5));
        {

            float unit1 = 1.0f;
            baseY = height - (height / 10) * unit1;
            int size = width / 35;
            drawWave(centerX, height, new float[]{
                    baseY, baseY - size, baseY - size * 2,
                    baseY - size, baseY - size * 2, baseY - size * 3,
                    baseY - size * 4, baseY - size * 3, baseY - size * 5,
                    baseY - size * 7, baseY - size * 4}, canvas, paint);
        }


        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#" + brushColors[0]));
        paint.setPathEffect(new CornerPathEffect(cellSize * 5));
        {

            float unit1 = 0.7f;
            baseY = height - (height / 10) * unit1;
            int size = width / 35;
            drawWave(centerX, height, new float[]{
                    baseY, baseY - size, baseY - size * 2,
                    baseY - size, baseY - size * 2, baseY - size * 3,
                    baseY - size * 4, baseY - size * 3, baseY - size * 5,
                    baseY - size * 7, baseY - size * 4}, canvas, paint);
        }

        int m = width / 18;

        // Logs under the tag "wallpaperTime" the class name and the milliseconds since
        // lastDrawTime.
        Log.d("wallpaperTime", GridWaveView2.class.getSimpleName() + "-" + (System.currentTimeMillis() - lastDrawTime));
    }
}
