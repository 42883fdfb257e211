/*
 * Paints a layered landscape on a black canvas: a gradient sky, small circles in the top third, a
 * shaded sun and flame, four wave bands from hand-tuned height arrays, and pairs of badge shapes
 * across the middle. Layers are drawn in a fixed order, so later ones cover earlier ones. The
 * constructor only chooses a palette; every shader is built inside onDraw from the view size.
 * drawWave and drawBadge both reuse the single path field, resetting it before each shape.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * 底部是由颜色渐变，
 * 太阳是由中间向外渐变。
 */
public final class LayeredGradientView extends PatternViewBase {

    /**
     * Each palette holds sixteen color strings, and onDraw reads every index from 0 to 15, so any
     * added palette must keep that length.
     */
    public final String[] colors;
    public final Paint strokePaint;
    public final int width;
    public final int height;
    public final Path path;
    /**
     * Reassigned to a fresh Paint for each gradient layer, so no shader or path effect from one
     * layer carries into the next.
     */
    public Paint gradientPaint;

    public LayeredGradientView(Context ctx, int _width, int _height, int patternIndex) {
        super(ctx);
        List<String[]> listColors = getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (listColors != null && patternIndex >= 0 && patternIndex < listColors.size()) {
            colors = listColors.get(patternIndex);
        } else {
            colors = listColors.get(0);
        }
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = _width;
        this.height = _height;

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
        listColors.add(new String[]{
                "#FF80d0c7",
                "#80000000",

                "#33FFFFFF",

                "#181b24",
                "#FFFFFF",

                "#FF5b2441",
                "#FFd63759",
                "#FFef865d",
                "#00ef865d",
                "#FFf96943",

                "#FFc9303a",
                "#e9bfb7",

                "#FF70c6b9",
                "#FF314966",
                "#FF3aa19c",
                "#FF324963",
        });
        listColors.add(new String[]{
                "#33FFFFFF",
                "#22160A",
                "#FFFFFF",
                "#54533C",

                "#80000000",
                "#FFAFB25D",

                "#FF00FA13",
                "#FF3CA55C",
                "#FFB5AC49",
                "#FF6CFF00",
                "#FFFFF000",
                "#54533C",

                "#FF348F50",

                "#FF48A240",

                "#FF0A8910",
                "#FFEED316",
        });
        listColors.add(new String[]{
                "#33FFFFFF",
                "#22160A",
                "#FFFFFF",
                "#52615B",
                "#80000000",

                "#FFCBAED6",
                "#FFB600FF",
                "#FF81CDC2",
                "#FFCF95D5",
                "#FF00F3FF",
                "#FFE800FF",
                "#e9bfb7",
                "#FF49948B",
                "#FFAF77B5",
                "#FF6CDCCE",
                "#FFBA4CC5",
        });
        return listColors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All positions come from the size passed to the constructor. For a 1080x1920 view,
        // centerX is 540 and bottomY is 1440.
        float centerX = width / 2;
        int bottomY = height * 3 / 4;
        canvas.drawColor(Color.BLACK);

        //设置背景色
        int gradientRadius = height;
        int[] backgroundColors = new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])};
        LinearGradient gradient = new LinearGradient(centerX, 0, centerX, gradientRadius, backgroundColors,
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        // cellWidth is width/60 (18 for 1080) and sets the corner rounding and the badge spacing.
        int cellWidth = width / 60;
        Paint paint = strokePaint;
        PathMathUtils.setColorAndStrokeWidth(colors[2], paint, 3);
        for (int x = 0; x <= width; x += width / 10) {
        }
        for (int y = 0; y <= height; y += height / 10) {
        }
        //渐变2
        //设置背景色
        int[] backgroundColors2 = new int[]{Color.parseColor(colors[5]), Color.parseColor(colors[6])};
        LinearGradient gradient2 = new LinearGradient(centerX, 0, centerX, gradientRadius, backgroundColors2,
                new float[]{0.1F, 0.5F}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient2);
        gradientPaint.setStyle(Paint.Style.FILL);
        // This full-view fill from colors[5] to colors[6] is the background that stays visible.
        // Its stops at 0.1 and 0.5 hold the top color for the first tenth of the height and clamp
        // to the bottom color from the middle down.
        canvas.drawRect(0, 0, width, height, gradientPaint);
        //小圈圈-----------------------------------------------------------------
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[4]));
        // Fifty outlined circles of radius 2, placed on every draw with PathMathUtils.randomInt
        // called with width and height/3.
        for (int i = 0; i < 50; i++) {
            int radius = 2;
            int cx = PathMathUtils.randomInt(width);
            int cy = PathMathUtils.randomInt(height / 3);
            canvas.drawCircle(cx, cy, radius, paint);
        }


        //波浪-------------------------------------------------------------------------------

        //画波浪花之前需要将画笔修改一下。
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);

        paint.setColor(Color.parseColor(colors[11]));
        // CornerPathEffect rounds the joints of the wave polyline with a radius of two cells.
        paint.setPathEffect(new CornerPathEffect(cellWidth * 2));

        // height/10 is integer division before the float multiply. For height 1920, start is 1440
        // - 192*3.5 = 768, and row = 1080/35 = 30, so the eleven heights lie 30 to 180 px above
        // start.
        float start = (bottomY - height / 10 * 3.5f);
        int row = width / 35;
        float[] row0 = new float[]{
                start - row * 3,
                start - row,
                start - row * 2,
                start - row * 4,
                start - row * 5,
                start - row * 3,
                start - row * 5.5f,
                start - row * 4,
                start - row * 5,
                start - row * 6,
                start - row * 5,
        };
        drawWave(centerX, bottomY, row0, canvas, paint);

        //太阳------------------------------------------------------------------
        float radius;
        // The sun is a disc of radius width, shaded from colors[7] to colors[8], with the first
        // color held to 20% of the radius. It is drawn after the first wave, so wherever it is
        // opaque it covers that wave.
        float x_cy = centerX + width / 12;
        float y_cy = height / 3 + height / 20;
        int[] colorsSun = new int[]{Color.parseColor(colors[7]), Color.parseColor(colors[8])};
        Shader radialGradient = new RadialGradient(x_cy, y_cy, width, colorsSun, new float[]{0.2f, 1.0f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(radialGradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x_cy, y_cy, width, gradientPaint);

        //火焰-----
        radius = width / 4;
        x_cy = centerX + width / 8;
        colorsSun = new int[]{Color.parseColor(colors[9]), Color.parseColor(colors[10])};
        radialGradient = new RadialGradient(x_cy, y_cy, radius, colorsSun, new float[]{0.6f, 1.0f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(radialGradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x_cy, y_cy, radius, gradientPaint);
        //波浪-------------------------------------------------------------------------------
        float start1 = (bottomY - height / 10 * 3.3f);
        // For the second band, the shader variable is reused for a linear gradient. It starts at
        // start1 - 3 rows and reaches colors[13] a fifth of the way to gradientRadius, with wider
        // corner rounding than the first band.
        float[] row2 = new float[]{
                start1 - row * 5.5f,
                start1 - row * 4f,
                start1 - row * 6f,
                start1 - row * 4f,
                start1 - row * 7f,
                start1 - row * 6.5f,
                start1 - row * 3.5f,
                start1 - row * 5f,
                start1 - row * 4f,
                start1 - row * 6f,
                start1 - row * 4.5f,

        };

        //波浪画笔设置
        radialGradient = new LinearGradient(centerX, start1 - row * 3f, centerX, gradientRadius, new int[]{Color.parseColor(colors[12]), Color.parseColor(colors[13])}, new float[]{0.0f, 0.2f}, Shader.TileMode.CLAMP);

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(radialGradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setPathEffect(new CornerPathEffect(cellWidth * 5));

        drawWave(centerX, bottomY, row2, canvas, gradientPaint);

        //波浪2 与前面的需要区别开来----------------------------------------------------------------

        float startYb2 = (bottomY - height / 10 * 3);
        float[] row3 = new float[]{
                startYb2 - row * 3.5f,
                startYb2 - row * 4,
                startYb2 - row * 2f,
                startYb2 - row * 6.5f,
                startYb2 - row * 4.5f,
                startYb2 - row * 2f,
                startYb2 - row * 6f,

                startYb2 - row * 4.5f,
                startYb2 - row * 4.5f,
                startYb2 - row * 3f,
                startYb2 - row * 5.5f,
        };


        // The third band blends colors[14] into colors[15] over the first 30% of the span,
        // starting at startYb2 - 5 rows.
        radialGradient = new LinearGradient(centerX, startYb2 - row * 5f, centerX, gradientRadius, new int[]{Color.parseColor(colors[14]), Color.parseColor(colors[15])}, new float[]{0.0f, 0.3f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(radialGradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setPathEffect(new CornerPathEffect(cellWidth * 5));
        drawWave(centerX, bottomY, row3, canvas, gradientPaint);
        //波浪部分----------------------------------------------------------------
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(colors[3]));
        paint.setPathEffect(new CornerPathEffect(cellWidth));
        float startYb = (height - height / 10 * 5);
        float[] row4 = new float[]{
                startYb - row * 4,

                startYb - row * 2f,
                startYb - row * 2.5f,
                startYb,
                startYb + row * 2f,
                startYb + row * 2.5f,
                startYb + row * 2.3f,
                startYb + row * 2.5f,
                startYb - row * 1f,
                startYb - row * 1.5f,
                startYb - row * 4.5f,
        };

        drawWave(centerX, height, row4, canvas, paint);

        // Badges come in pairs at x offsets of 0, 1, 2, 4, 6 and 8 tenths of the width. Each pair
        // has one badge bu wide and one a cell wider, with top y varied around start2. For
        // 1080x1920: bu = 60, left = 108, start2 = 960 - 48 = 912.
        int bu = width / 18;
        int start2 = height / 2 - height / 40;
        int sj = cellWidth * 6;
        drawBadge(canvas, cellWidth, start2 - sj, bu, path, paint, colors[3]);
        drawBadge(canvas, cellWidth * 5, start2 - cellWidth * 7, bu + cellWidth, path, paint, colors[3]);


        sj = cellWidth * 5;
        int left = width / 10;
        drawBadge(canvas, left + cellWidth * 3, start2 - sj, bu, path, paint, colors[3]);
        drawBadge(canvas, left + cellWidth * 7, start2 - sj, bu + cellWidth, path, paint, colors[3]);

        sj = cellWidth * 3;
        drawBadge(canvas, left * 2 + cellWidth * 3, start2 - sj, bu, path, paint, colors[3]);
        drawBadge(canvas, left * 2 + cellWidth * 7, start2 - cellWidth * 2, bu + cellWidth, path, paint, colors[3]);

        drawBadge(canvas, left * 4 + cellWidth * 3, start2 + cellWidth * 2, bu, path, paint, colors[3]);
        drawBadge(canvas, left * 4 + cellWidth * 7, start2, bu + cellWidth, path, paint, colors[3]);

        drawBadge(canvas, left * 6 + cellWidth * 3, start2 + cellWidth * 2, bu, path, paint, colors[3]);
        drawBadge(canvas, left * 6 + cellWidth * 7, start2 - cellWidth * 2, bu + cellWidth, path, paint, colors[3]);

        drawBadge(canvas, left * 8 + cellWidth * 3, start2 - cellWidth * 4, bu, path, paint, colors[3]);
        drawBadge(canvas, left * 8 + cellWidth * 7, start2 - cellWidth * 7, bu + cellWidth, path, paint, colors[3]);
    }

    /**
     * Draws two outlines in one color. The first runs from (left, topY) across _size and back
     * through the y returned by PathMathUtils.lineToMulAdd. The second, centered at left +
     * _size/2, starts 4*sXl wide at that y and runs down to topY + 1.5*_size + 3*sXl, using
     * PathMathUtils.lineToSum for one point. For _size 60, sXl is 3: the top is 12 px wide and the
     * bottom y is topY + 99.
     */
    public static void drawBadge(Canvas canvas, float left, float topY, float _size, Path bezierPath, Paint paint, String color) {
        float sXl = _size / 20;
        bezierPath.reset();
        bezierPath.moveTo(left, topY);
        float lineToMulAdd = PathMathUtils.lineToMulAdd(bezierPath, left + _size, topY, _size, 2, topY);
        bezierPath.lineTo(left + _size, lineToMulAdd);
        bezierPath.lineTo(left, lineToMulAdd);
        bezierPath.lineTo(left, topY);

        // reset() clears everything earlier callers set on this shared paint, including any
        // CornerPathEffect. Afterwards it keeps only anti-aliasing, fill style and this color, so
        // later users must set anything else again.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));
        canvas.drawPath(bezierPath, paint);
        bezierPath.reset();

        float x0 = left + _size / 2;
        bezierPath.moveTo(x0 - sXl * 2, lineToMulAdd);
        bezierPath.moveTo(x0 - sXl * 2, lineToMulAdd);
        bezierPath.lineTo(x0 + sXl * 2, lineToMulAdd);
        bezierPath.lineTo(x0 + sXl * 2, _size * 3 / 2 + topY + sXl * 3);
        bezierPath.lineTo(x0, PathMathUtils.lineToSum(x0, sXl * 10, bezierPath, _size * 3 / 2 + topY + sXl * 3, topY, sXl * 2));
        bezierPath.lineTo(x0 - sXl * 10, _size * 3 / 2 + topY + sXl * 3);
        bezierPath.lineTo(x0 - sXl * 2, _size * 3 / 2 + topY + sXl * 3);
        bezierPath.lineTo(x0 - sXl * 2, lineToMulAdd);

        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Fills one wave band. The outline starts at (x0, startYb) and runs left to -width/5, so the
     * band's left side lies off-screen. It rises to row[0] at x = 0, then steps across at
     * width/(row.length-1) intervals through row[1], row[2] and so on. The PathMathUtils and
     * ViewHelper helpers finish the outline from row[last] at the right edge using startYb. With
     * 11 heights and width 1080, the interval is 108, so the loop places row[1] to row[9] at x =
     * 108 to 972.
     */
    public final void drawWave(float x0, float startYb, float[] row, Canvas canvas, Paint paint) {
        Path bezierPath = path;
        bezierPath.reset();
        bezierPath.moveTo(x0, startYb);
        bezierPath.lineTo(-width / 5, startYb);//初始点

        bezierPath.lineTo(-width / 5, row[0]);
        bezierPath.lineTo(0, row[0]);
        float rowS = width / (row.length - 1);
        float jump = rowS;
        int i = 1;
        while (jump < width) {
            bezierPath.lineTo(jump, row[i]);
            jump += rowS;
            i++;
        }

        float lineToDivAdd = PathMathUtils.lineToDivAdd(bezierPath, width, row[row.length - 1], width, 5, width);
        ViewHelper.drawTriangle(bezierPath, lineToDivAdd, row[row.length - 1], lineToDivAdd, startYb);
        canvas.drawPath(bezierPath, paint);

    }

}
