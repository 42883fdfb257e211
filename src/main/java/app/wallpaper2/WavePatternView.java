/*
 * Draws a staggered grid of four-pointed diamonds over a vertical gradient. The constructor fixes
 * the palette and background shader. onDraw recomputes its sizing fields, then walks rows and
 * columns, building each diamond from four quadratic curves. Diamonds grow row by row until
 * mid-height, then shrink, and the draw time is logged at the end.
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

public final class WavePatternView extends PatternViewBase {

    /**
     * Palette order: background top color, background bottom color, then a translucent diamond
     * color.
     */
    public final String[] colors;
    public final Paint strokePaint;
    public final float width;
    public final float height;
    public final Path path;
    public final Paint fillPaint;

    public WavePatternView(Context ctx, int _width, int _height, int patternIndex) {
        super(ctx);
        List<String[]> listColors = getPossibleColorList();
        if (listColors != null && patternIndex >= 0 && patternIndex < listColors.size()) {
            colors = listColors.get(patternIndex);
        } else {
            colors = listColors.get(0);
        }
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = _width;
        this.height = _height;

        // The background shader is built once because width and height are fixed at construction.
        // It runs from colors[0] at the top to colors[1] at the bottom.
        int[] backgroundColors = new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])};
        LinearGradient gradient = new LinearGradient(_width / 2, 0, _width / 2, _height, backgroundColors,
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(gradient);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * 获得可用颜色
     *
     * @return 获得可用颜色
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> listColors = new LinkedList<>();
        listColors.add(new String[]{"#FF00bf8f", "#FF001510", "#33000000"});
        listColors.add(new String[]{"#F9D423", "#1D2B64", "#33000000"});
        listColors.add(new String[]{"#43cea2", "#FF4E50", "#33000000"});
        listColors.add(new String[]{"#FF2476", "#FF512F", "#33000000"});
        return listColors;
    }

    /**
     * Per-draw layout state. Every field is reassigned at the start of onDraw or inside its loops,
     * so nothing carries over between frames.
     */
    public float cellX;
    public float row;
    public float step;
    public float cellY;
    public float curveOffset;
    public float curveSize;
    public float spacing;
    public float halfStep;
    public float offsetStep;
    public float lastRow;
    public long startTime;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startTime = System.currentTimeMillis();
        //设置背景
        step = width / 60;
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRect(rect, fillPaint);

        Paint paint = strokePaint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStrokeCap(Paint.Cap.ROUND);
        Path path = this.path;
        //设置线段间距
        path.reset();
        // For a 1080x1920 view: step is 18, spacing 216, halfStep 9 and offsetStep 0.192, so rows
        // sit 108 px apart.
        spacing = width / 5;
        offsetStep = height / 10000;
        lastRow = 0;
        curveOffset = 0;
        row = 0;
        halfStep = step / 2;
        do {
            //从最小的一个开始，后面的一个是前面的一个+spacing/2
            cellY = offsetStep + spacing / 2 * row;
            // Until mid-height, curveSize grows by halfStep per row (9, 18 ... 81 at row 8), and
            // lastRow records the last growing row. After that it shrinks from 5*step by halfStep
            // per extra row (81, 72 ... 9 at row 17). The do-while still draws row 18, which is
            // past the bottom and has size 0.
            if (cellY <= height / 2) {
                curveSize = halfStep + halfStep * row;
                //同步最后一行

                lastRow = row;
            } else {
                //开始线条变小
                curveSize = step * 5 - (row - lastRow) * halfStep;

            }
            // Control points sit a tenth of curveSize from the center, much nearer than the
            // midpoints of straight edges, so each side bows inward.
            curveOffset = curveSize / 10;
            int col = 0;
            do {
                // Even rows start at half a spacing (108, 324 ...), while odd rows start near x =
                // 0, which staggers the grid. Columns continue until a drawn center passes width,
                // so one diamond past the right edge is drawn.
                if (row % 2 == 0) {
                    cellX = spacing / 2 + spacing * col;
                } else {
                    //与前一行半个单位
                    cellX = spacing * col + step / 1000;
                }
                //四段二次曲线围成一个菱形
                path.reset();
                path.moveTo(cellX - curveSize, cellY);

                path.quadTo(cellX - curveOffset, cellY - curveOffset, cellX, cellY - curveSize);
                path.quadTo(cellX + curveOffset, cellY - curveOffset, cellX + curveSize, cellY);
                path.quadTo(cellX + curveOffset, cellY + curveOffset, cellX, cellY + curveSize);
                path.quadTo(cellX - curveOffset, cellY + curveOffset, cellX - curveSize, cellY);
                canvas.drawPath(path, paint);
                col++;
            } while (cellX <= width);
            row++;
        } while (cellY <= height);
        // Passes the current time, startTime and a class-name prefix to
        // PathMathUtils.appendDifference, then logs the result under the tag wallpaperTime.
        Log.d("wallpaperTime", PathMathUtils.appendDifference(System.currentTimeMillis(), startTime, new StringBuilder().append(WavePatternView.class.getSimpleName()).append("-")));
    }
}
