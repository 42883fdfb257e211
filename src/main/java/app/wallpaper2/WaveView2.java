/*
 * Paints a layered sea wallpaper: a vertical sky gradient, a white sun, several wave bands, and a
 * dark shape on the right edge, each later layer covering the earlier ones. Every wave goes
 * through drawWave, which turns an array of crest heights into a filled polygon across the full
 * width; drawLayer supplies one fixed height pattern. strokePaint, path and bounds are shared and
 * changed by all these calls, and onDraw replaces fillPaint with new paints. Each step therefore
 * sets the colour, style and shader it needs before drawing. The nine-colour palette is chosen
 * once in the constructor.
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

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class WaveView2 extends BaseColorView {
    public final String[] colors;
    /**
     * Not final because onDraw swaps in new gradient paints; after a draw it holds the last one
     * created.
     */
    public Paint fillPaint;
    public final Paint strokePaint;
    public final RectF bounds;
    public final LinearGradient gradient;
    public final Path path;
    public final int width;
    public final int height;
    public final int unit;

    public WaveView2(Context context, int width, int height, int colorIndex) {
        super(context);
        this.width = width;
        this.height = height;
        unit = width / 60;
        List<String[]> possibleColorList = getPossibleColorList();
        if (null != possibleColorList && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            colors = possibleColorList.get(colorIndex);
        } else {
            colors = possibleColorList.get(0);
        }
        path = new Path();
        bounds = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit);
        strokePaint.setColor(0xFF_00_00_00);
        // The gradient runs from above the top edge to the bottom with stops 0.2 and 0.5. With
        // height 1920 that gives solid colors[0] above y 230, solid colors[1] below y 864, and a
        // blend in between.
        gradient = new LinearGradient(width / 2, -height / 10, width / 2, height,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])},
                new float[]{0.2f, 0.5f}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(gradient);
        new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * The polygon starts at (centerX, top), runs left to x = -width/5, goes to heights[0], then
     * crosses the width in equal integer steps of width/(n-1), one crest per step; helper calls
     * then finish it before it is filled. heights needs at least two entries, or the step divides
     * by zero. Example: width 1080 with 19 heights gives step 60, so the loop visits x 60 to 1020
     * with heights[1..17], and the last height is used after the loop.
     */
    public final void drawWave(float centerX, float top, float[] heights, Canvas canvas, Paint paint) {
        Path path = this.path;
        path.reset();
        path.moveTo(centerX, top);
        int width = this.width;
        float endX = -width / 5;
        path.lineTo(endX, top);
        float startY = heights[0];
        int offset = 0;
        path.lineTo(endX, startY);
        path.lineTo(0, startY);

        int step = width / (heights.length - 1);
        // The offset bound stops the loop at the last index even when the rounded step allows one
        // more x. For example, width 100 with 19 heights gives step 5, and x 95 is still inside
        // the width after heights[18] is used.
        for (float i = step; i < width && offset < heights.length - 1; i = i + step) {
            path.lineTo(i, heights[++offset]);
        }

        startY = heights[heights.length - 1];
        endX = PathMathUtils.drawTriangleEnd(path, width, startY, width, 5, width);
        ViewHelper.drawTriangle(path, endX, startY, endX, top);
        canvas.drawPath(path, paint);
    }

    /**
     * Reconfigures the shared strokePaint to FILL, width 3 and the given colour, which the draws
     * after it in onDraw rely on or overwrite. height/10 is integer-divided before the 3.5 factor,
     * so height 1920 puts top at startY - 672. inc = width/35 is 30 for width 1080, which puts the
     * 19 crests between 15 and 60 pixels above top.
     */
    public final void drawLayer(Canvas canvas, float startX, float startY, String color) {
        Paint paint = strokePaint;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(color));

        float top = startY - height / 10 * 3.5f;
        float inc = width / 35;
        float[] heights = new float[]{
                top - inc * 2, top - inc, top - inc * 1.0f, top - inc * 1.5f,
                top - inc * 2, top - inc * 1.5f, top - inc * 1.2f, top - inc * 2,
                top - inc * 1.3f, top - inc * 1.5f, top - inc * 0.5f, top - inc * 2,
                top - inc, top - inc * 1.0f, top - inc * 1.5f, top - inc * 2,
                top - inc * 1.5f, top - inc * 1.2f, top - inc * 2
        };
        drawWave(startX, startY, heights, canvas, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#f15956", "#F05856", "#D14f56", "#A04351", "#71364A", "#562B43", "#40243B", "#271b37", "#091430"});
        colorList.add(new String[]{"#a2ab58", "#a2ab58", "#308c85", "#15827a", "#176e67", "#055952", "#054d47", "#003834", "#001211"});
        colorList.add(new String[]{"#4A00E0", "#8E2DE2", "#8a28b8", "#6d0b9c", "#5c2278", "#3e005c", "#381947", "#28003b", "#100017"});
        colorList.add(new String[]{"#38ef7d", "#11998e", "#308c85", "#15827a", "#176e67", "#055952", "#054d47", "#003834", "#001211"});
        colorList.add(new String[]{"#0F2027", "#203A43", "#2C5364", "#244452", "#1c333d", "#1d3b47", "#172b33", "#102229", "#0f1c21"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final RectF bounds = this.bounds;
        int width = this.width;
        int height = this.height;
        bounds.set(0, 0, width, height);
        // fillPaint was replaced by a wave paint during the previous onDraw, so the sky gradient
        // is attached again here before the background is drawn.
        fillPaint.setShader(this.gradient);
        canvas.drawRect(this.bounds, fillPaint);

        //sun
        Paint strokePaint = this.strokePaint;
        strokePaint.setColor(0xFF_FF_FF_FF);
        strokePaint.setStyle(Paint.Style.FILL);
        // sunY is reused later for a vertex of the right-edge shape; with height 1920 the sun is
        // centred at y 96 + 1152 = 1248.
        int sunY = height * 3 / 5;
        canvas.drawCircle(width / 3, height / 20 + sunY, width / 4, strokePaint);

        //back layer
        Path path = this.path;
        path.reset();
        float x = width / 2;
        String[] colors = this.colors;
        drawLayer(canvas, x, height, colors[2]);

        //back wave
        float y = height / 18 + height;
        int h2 = height / 10;
        float startY = y - 3.3f * h2;
        float inc = width / 35;
        float[] heights = new float[]{
                startY - inc * 5.5f, startY - inc * 4, startY - inc * 6, startY - inc * 4,
                startY - inc * 8, startY - inc * 8, startY - inc * 9, startY - inc * 3.5f,
                startY - inc * 5, startY - inc * 4, startY - inc * 6, startY - inc * 4.5f,
                startY - inc * 5, startY - inc * 4, startY - inc * 6, startY - inc * 4.5f
        };
        // Stops 0 and 0.2 span from three incs above startY down to the bottom: colors[3] at the
        // crests blends into colors[2] over the first fifth, the same colour as the back layer.
        LinearGradient gradient = new LinearGradient(x, startY - inc * 3, x, height,
                new int[]{Color.parseColor(colors[3]), Color.parseColor(colors[2])},
                new float[]{0.0f, 0.2f}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        drawWave(x, y, heights, canvas, fillPaint);
        // drawLayer at the same baseline lays a colors[4] band with lower crests over this wave.
        drawLayer(canvas, x, y, colors[4]);

        //front waves
        y = height + h2;
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3.0f);
        strokePaint.setColor(Color.parseColor(colors[5]));
        startY = y - h2 * 3.5f;
        heights = new float[]{
                startY - inc * 2, startY - inc, startY - inc * 1.0f, startY - inc * 1.5f,
                startY - inc * 2, startY - inc * 1.5f, startY - inc * 1.2f, startY - inc * 2,
                startY - inc * 1.3f, startY + inc * 1.5f, inc * 0.5f + startY, startY + inc * 2,
                startY + inc, startY + inc * 1.0f, startY + inc * 1.5f, startY + inc * 2,
                startY + inc * 1.5f, startY + inc * 1.2f, startY + inc * 2
        };
        drawWave(x, y, heights, canvas, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3.0f);
        strokePaint.setColor(Color.parseColor(colors[6]));
        drawWave(x, y,
                new float[]{
                        startY + inc * 2, startY + inc, startY + inc * 1.0f, startY + inc * 1.5f,
                        startY + inc * 2, startY + inc * 1.5f, startY + inc * 1.2f, startY + inc * 2,
                        inc * 1.3f + startY, startY + inc * 1.5f, inc * 0.5f + startY, startY + inc * 2,
                        startY + inc, startY + inc * 1.0f, startY - inc * 1.5f, startY - inc * 2,
                        startY - inc * 1.5f, startY - inc * 1.2f, startY - inc * 2
                },
                canvas, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3.0f);
        strokePaint.setColor(Color.parseColor(colors[7]));
        startY = y - h2 * 3;
        heights = new float[]{
                startY - inc * 4, startY - inc * 2, startY - inc * 2.5f, startY,
                startY + inc * 2, startY + inc * 2.5f, inc * 2.3f + startY, startY + inc * 2.5f,
                startY - inc * 1.0f, startY - inc * 1.5f, startY - inc * 4.5f
        };
        drawWave(x, y, heights, canvas, strokePaint);

        //bottom wave
        y = height / 3 + height;
        startY = y - h2 * 3;
        heights = new float[]{
                startY - inc * 12, startY - inc * 11, startY - inc * 2, startY - inc * 9,
                startY - inc * 4.5f, startY - inc * 2, startY - inc * 2, startY - inc * 2.5f,
                startY - inc * 3, startY - inc * 3, startY - inc * 5.5f
        };
        gradient = new LinearGradient(x, startY - inc * 5, x, height,
                new int[]{Color.parseColor(colors[8]), Color.parseColor(colors[8])},
                new float[]{0.0f, 0.3f}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        drawWave(x, y, heights, canvas, fillPaint);

        // shape at the right edge with a small block on top
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[8]));
        path.reset();
        // Worked values for width 1080, height 1920 and unit 18: baseY 768, gap 48, scale 990, y2
        // 720 and right 1008, so the block on top spans x 990 to 1008 and y 720 to 738.
        int baseY = height * 2 / 5;
        float top = baseY;
        path.moveTo(width, top);
        int unit = this.unit;
        float scale = width - unit * 5;
        float scaleAddOffset = PathMathUtils.lineToSubProduct(path, scale, top, unit, 8, width);
        path.lineTo(scaleAddOffset, height / 120 + baseY);
        int gap = height / 40;
        float scaleSubtract = DrawingUtils.lineToScaled(path, scale, sunY - gap, height, 4, 5);
        float scaleAddOffset1 = PathMathUtils.lineToSubProduct(path, scaleAddOffset, scaleSubtract, unit, 10, width);
        scaleSubtract = DrawingUtils.lineToScaled(path, scaleAddOffset1, height * 90 / 100, height, 95, 100);
        path.lineTo(PathMathUtils.lineToSubProduct(path, scaleAddOffset1, scaleSubtract, unit, 13, width), height);
        path.lineTo(width, height);
        path.lineTo(width, top);
        canvas.drawPath(path, strokePaint);
        int y2 = baseY - gap;
        // drawLine always strokes whatever the paint's style, using the width 3 left on
        // strokePaint by the earlier wave setup.
        canvas.drawLine(scale, top, scale, y2, strokePaint);
        float right = width - unit * 4;
        canvas.drawLine(right, y2, right, y2 + unit, strokePaint);
        path.reset();
        path.moveTo(right, y2);
        path.lineTo(right, y2 + unit);
        path.lineTo(scale, y2 + unit);
        path.lineTo(scale, y2);
        path.lineTo(right, y2);
        canvas.drawPath(path, strokePaint);
    }
}
