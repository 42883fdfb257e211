/*
 * Paints a wallpaper of stacked wave lines over a vertical gradient, then covers a wedge on the
 * left with a solid accent color. The constructor fixes the palette, the gradient shader, and the
 * stroke and fill paints from the view width. onDraw rebuilds two groups of twelve wave lines in
 * the shared wavePath, each line chaining segments through PathMathUtils so that every call's
 * returned x feeds the next call, and finally builds the wedge in fillPath. Draw order sets the
 * layering: gradient first, waves next, wedge last on top.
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

import java.util.LinkedList;
import java.util.List;

public final class WaveGradientView extends BaseColorView {

    /**
     * Vertical start of the first wave line; reset to a tenth of the width on every draw.
     */
    public float offset;
    /**
     * Four entries: gradient top, gradient bottom, wave stroke, wedge fill.
     */
    public String[] colors;
    public final int width, height;
    /**
     * radius is a fifth of the width after integer division; step equals it, so wave lines sit one
     * radius apart.
     */
    public final float radius, step;
    public final Paint gradientPaint, wavePaint, fillPaint;
    public final Path wavePath, fillPath;

    public WaveGradientView(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> list = getPossibleColorList();
        // Falls back to the first palette for an out-of-range index; every listed palette has the
        // four entries read below.
        if (list == null || colorIndex < 0 || colorIndex >= list.size())
            colors = list.get(0);
        else colors = list.get(colorIndex);


        this.width = width;
        this.height = height;
        // Stroke width from integer math: width 1080 gives 1080 / 120 * 2 = 18, and width 1000
        // gives 8 * 2 = 16.
        int borderWidth = this.width / 120 * 2;

        int c1 = this.width / 4;

        radius = this.width / 5;
        step = radius;

        // Gradient runs straight down the middle, reaches the bottom color at 70% of the height,
        // and CLAMP holds that color below.
        Shader shader = new LinearGradient(
                this.width / 2, 0,
                this.width / 2, this.height,
                new int[]{
                        Color.parseColor(colors[0]), //top color
                        Color.parseColor(colors[1]), //bottom color
                },
                new float[]{0, 0.7f},
                Shader.TileMode.CLAMP);

        gradientPaint = new Paint();
        // Dithering reduces visible banding across the long gradient.
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(shader);

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setColor(Color.parseColor(colors[2]));
        wavePaint.setStrokeWidth(borderWidth);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[3]));
        fillPaint.setStrokeWidth(borderWidth);

        wavePath = new Path();
        fillPath = new Path();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Each add also assigns the colors field, so a call leaves colors at the last palette; the
        // constructor replaces it right after with the chosen one.
        list.add(colors = new String[]{"#272424", "#272424", "#26000000", "#0E59E8"});
        list.add(colors = new String[]{"#272424", "#272424", "#26000000", "#f3ca20"});
        list.add(colors = new String[]{"#322e2f", "#322e2f", "#26000000", "#12a4d9"});
        list.add(colors = new String[]{"#272424", "#272424", "#26000000", "#d9138a"});
        list.add(colors = new String[]{"#272424", "#272424", "#26000000", "#e75874"});
        list.add(colors = new String[]{"#272424", "#272424", "#26000000", "#ff6e40"});
        list.add(colors = new String[]{"#272424", "#272424", "#26000000", "#7a2048"});
        list.add(colors = new String[]{"#272424", "#272424", "#26000000", "#8a307f"});
        list.add(colors = new String[]{"#272424", "#272424", "#26000000", "#097770"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final long start = System.currentTimeMillis();

        RectF bgRect = new RectF(0, 0, width, height);
        // The background fills the full view first, so the waves and the wedge draw over it.
        canvas.drawRect(bgRect, gradientPaint);

        // Example: width 1080 gives offset 108, with radius and step both 216.
        offset = this.width / 10;
        // first set of wave lines, starting one row below their peaks
        for (int i = 0; i < 12; i++) {
            // The shared path is cleared so that each line is stroked on its own.
            wavePath.reset();
            wavePath.moveTo(0, offset + step * i);
            // Each segment call takes the x returned by the call before it, with multipliers
            // rising from 2 to 11 along the line, so the segments advance left to right;
            // reordering the calls would break the chain.
            float xout1 = PathMathUtils.lineToMulAdd(
                    wavePath,
                    0.0f + radius,
                    step * i + offset - radius,
                    radius,
                    2.0f,
                    0.0f
            );
            float xout2 = PathMathUtils.lineToMulAdd(
                    wavePath,
                    PathMathUtils.lineToScaledOffset(
                            step,
                            i,
                            offset,
                            wavePath,
                            xout1,
                            radius,
                            3.0f,
                            0.0f
                    ),
                    step * i + offset - radius,
                    radius,
                    4.0f,
                    0.0f
            );
            float xout3 = PathMathUtils.lineToMulAdd(
                    wavePath,
                    PathMathUtils.lineToScaledOffset(
                            step,
                            i,
                            offset,
                            wavePath,
                            xout2,
                            radius,
                            5.0f,
                            0.0f
                    ),
                    step * i + offset - radius,
                    radius,
                    6.0f,
                    0.0f
            );
            float xout4 = PathMathUtils.lineToMulAdd(
                    wavePath,
                    PathMathUtils.lineToScaledOffset(
                            step,
                            i,
                            offset,
                            wavePath,
                            xout3,
                            radius,
                            7.0f,
                            0.0f
                    ),
                    step * i + offset - radius,
                    radius,
                    8.0f,
                    0.0f
            );
            float xout5 = PathMathUtils.lineToMulAdd(
                    wavePath,
                    PathMathUtils.lineToScaledOffset(
                            step,
                            i,
                            offset,
                            wavePath,
                            xout4,
                            radius,
                            9.0f,
                            0.0f
                    ),
                    step * i + offset - radius,
                    radius,
                    10.0f,
                    0.0f
            );
            // The closing segment ends on the upper row at the x derived with multiplier 11.
            wavePath.lineTo(
                    PathMathUtils.lineToScaledOffset(
                            step,
                            i,
                            offset,
                            wavePath,
                            xout5,
                            radius,
                            11.0f,
                            0.0f
                    ),
                    step * i + offset - radius
            );
            // Stroked, not filled, in the wave color at borderWidth.
            canvas.drawPath(wavePath, wavePaint);
        }
        // second set of wave lines, starting at the peak row
        for (int i = 0; i < 12; i++) {
            wavePath.reset();

            // The second group starts on the upper row itself and chains multipliers 2 to 10
            // instead of 2 to 11.
            wavePath.moveTo(0, step * i + offset - radius);
            // Here the first x comes from lineToScaledOffset on radius, not from a plain
            // lineToMulAdd as in the first group.
            float xout1 = PathMathUtils.lineToMulAdd(
                    wavePath,
                    PathMathUtils.lineToScaledOffset(
                            step,
                            i,
                            offset,
                            wavePath,
                            0.0f + radius,
                            radius,
                            2.0f,
                            0.0f
                    ),
                    step * i + offset - radius,
                    radius,
                    3.0f,
                    0.0f
            );
            float xout2 = PathMathUtils.lineToMulAdd(
                    wavePath,
                    PathMathUtils.lineToScaledOffset(
                            step,
                            i,
                            offset,
                            wavePath,
                            xout1,
                            radius,
                            4.0f,
                            0.0f
                    ),
                    step * i + offset - radius,
                    radius,
                    5.0f,
                    0.0f
            );
            float xout3 = PathMathUtils.lineToMulAdd(
                    wavePath,
                    PathMathUtils.lineToScaledOffset(
                            step,
                            i,
                            offset,
                            wavePath,
                            xout2,
                            radius,
                            6.0f,
                            0.0f
                    ),
                    step * i + offset - radius,
                    radius,
                    7.0f,
                    0.0f
            );
            float xout4 = PathMathUtils.lineToMulAdd(
                    wavePath,
                    PathMathUtils.lineToScaledOffset(
                            step,
                            i,
                            offset,
                            wavePath,
                            xout3,
                            radius,
                            8.0f,
                            0.0f
                    ),
                    step * i + offset - radius,
                    radius,
                    9.0f,
                    0.0f
            );
            // Ends the line on the same upper row at the x derived with multiplier 10.
            wavePath.lineTo(
                    PathMathUtils.lineToScaledOffset(
                            step,
                            i,
                            offset,
                            wavePath,
                            xout4,
                            radius,
                            10.0f,
                            0.0f
                    ),
                    step * i + offset - radius
            );
            canvas.drawPath(wavePath, wavePaint);

        }

        {
            // Wedge polygon: the top-left corner, a bottom point whose x is whatever
            // DrawingUtils.lineToScaled returns for width*2/5 (432 for width 1080), the
            // bottom-left corner, then back to the origin.
            fillPath.reset();
            fillPath.moveTo(0, 0);
            fillPath.lineTo(DrawingUtils.lineToScaled(fillPath, width * 2 / 5, 0.0f, width, 2, 5), height);
            fillPath.lineTo(0, height);
            fillPath.lineTo(0, 0);
            // Drawn last, so it covers the left part of the gradient and waves in colors[3].
            canvas.drawPath(fillPath, fillPaint);
        }
    }
}
