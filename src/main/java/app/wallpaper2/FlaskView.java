/*
 * Paints a fixed-size layered scene: a gradient background, four wave bands, a dark ground shape,
 * a white circle and six small shapes. The constructor picks a palette by index from
 * getPossibleColorList and falls back to the first palette if the index is out of range. onDraw
 * then reads palette entries by position. wavePath and strokePaint are shared by every drawing
 * step, and each step sets them up again before use, so the steps depend on their order. drawWave
 * and drawLeaf both rebuild wavePath from a reset. fillPaint is swapped for a new Paint for each
 * gradient wave.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.badge.StrokeUtils;
import app.curve.ViewHelper;
import util.ColorPathUtils;

import java.util.LinkedList;
import java.util.List;

public final class FlaskView extends PatternViewBase {

    public final Paint strokePaint;
    public final Path wavePath;
    /**
     * One sixtieth of the width, used as the unit for corner radii; for example, width 1080 gives
     * 18.
     */
    public final int strokeWidth;

    /**
     * Not final because onDraw replaces it with a new gradient Paint for the second and third
     * waves.
     */
    public Paint fillPaint;
    public final RectF bounds;

    /**
     * The chosen palette; onDraw reads indices 0, 1, 2, 3, 6, 7 and 8, so a palette needs at least
     * nine entries.
     */
    public final String[] colors;

    public final int width, height;

    public final LinearGradient backgroundGradient;

    public FlaskView(Context context, int width, int height, int colorIndex) {
        super(context);

        this.width = width;
        this.height = height;
        // Integer division, so widths under 60 give 0.
        this.strokeWidth = width / 60;

        {
            final List<String[]> colorLists = getPossibleColorList();
            // Any index outside 0..size-1 falls back to palette 0.
            if (colorLists != null && colorIndex >= 0 && colorIndex < colorLists.size())
                colors = colorLists.get(colorIndex);
            else
                colors = colorLists.get(0);
        }

        wavePath = new Path();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.BLACK);

        // Starts a tenth of the height above the top edge; with CLAMP, the first color fills
        // everything before the 0.2 stop and the second fills everything after 0.5.
        backgroundGradient = new LinearGradient(width / 2, -height / 10, width / 2, height, new int[]{
                Color.parseColor(colors[0]), Color.parseColor(colors[1])
        }, new float[]{0.2F, 0.5F}, Shader.TileMode.CLAMP);

        final LinearGradient lineGradient = new LinearGradient(width / 2, height - height / 10, width, height, new int[]{
                Color.parseColor(colors[0]), Color.parseColor(colors[1])
        }, new float[]{0.2F, 0.5F}, Shader.TileMode.CLAMP);

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(backgroundGradient);

        bounds = new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bounds.set(0, 0, width, height);
        // A later block leaves fillPaint holding a wave gradient, so the background shader must be
        // set again on every draw.
        fillPaint.setShader(backgroundGradient);
        canvas.drawRect(bounds, fillPaint);

        {
            final float x = width / 2;
            float y = height * 70 / 100;
            final String mainColor = colors[2];

            wavePath.reset();
            // height / 10 is an int before scaling; for example, height 1920 gives y = 1344, dip =
            // 192 * 3.5 = 672, and with width 1080, div = 30, so the first height is 1344 - 672 -
            // 60 = 612.
            final float dip = height / 10 * 3.5F;
            final int div = width / 35;
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setStrokeWidth(3);
            strokePaint.setColor(Color.parseColor(mainColor));
            strokePaint.setPathEffect(new CornerPathEffect(strokeWidth * 2));
            // Each entry is a screen y for one point of the band; a larger multiplier of div puts
            // the point higher.
            float[] yArr = new float[]{
                    y - dip - div * 2F, y - dip - div, y - dip - div * 1F, y - dip - div * 1.5F, y - dip - div * 2F,
                    y - dip - div * 1.5F, y - dip - div * 1.2F, y - dip - div * 2F, y - dip - div * 1.3F,
                    y - dip - div * 1.5F, y - dip - div * 0.5F, y - dip - div * 2F, y - dip - div,
                    y - dip - div * 1F, y - dip - div * 1.5F, y - dip - div * 2F, y - dip - div * 1.5F,
                    y - dip - div * 1.2F, y - dip - div * 2F
            };

            drawWave(x, y, yArr, canvas, strokePaint);
        }


        {
            final float x = width / 2;
            // Lower than the first band's base; with height 1920, y = 1344 + 128 = 1472.
            float y = height * 70 / 100
                    + height / 15;

            final float dip = height / 10 * 3.3F;
            final int div = width / 35;
            final String darkColor = colors[3], lightColor = colors[2];
            final LinearGradient waveGradient = new LinearGradient(width / 2, y - dip - div * 3F, width / 2, height, new int[]{
                    Color.parseColor(darkColor), Color.parseColor(lightColor)
            }, new float[]{0, 0.2F}, Shader.TileMode.CLAMP);

            // A fresh Paint per wave, so the shader and corner effect set here do not reach the
            // background Paint held in backgroundGradient's block.
            fillPaint = new Paint();
            fillPaint.setDither(true);
            fillPaint.setShader(waveGradient);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setPathEffect(new CornerPathEffect(strokeWidth * 5));
            float[] yArr = new float[]{

                    y - dip - div * 5.5F, y - dip - div * 4F, y - dip - div * 6F, y - dip - div * 4F,
                    y - dip - div * 7F, y - dip - div * 6.5F, y - dip - div * 3.5F, y - dip - div * 5F,
                    y - dip - div * 4F, y - dip - div * 6F, y - dip - div * 4.5F

            };

            drawWave(x, y, yArr, canvas, fillPaint);
        }

        {
            final float x = width / 2;
            float y = height * 70 / 100
                    + height / 15;

            final float dip = height / 10 * 3F;
            final int div = width / 35;
            final LinearGradient waveGradient = new LinearGradient(width / 2, y - dip - div * 5F, width / 2, height, new int[]{
                    Color.parseColor(colors[6]), Color.parseColor(colors[7])
            }, new float[]{0, 0.3F}, Shader.TileMode.CLAMP);

            fillPaint = new Paint();
            fillPaint.setDither(true);
            fillPaint.setShader(waveGradient);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setPathEffect(new CornerPathEffect(strokeWidth * 5));
            float[] yArr = new float[]{

                    y - dip - div * 3.5F, y - dip - div * 4F, y - dip - div * 2F, y - dip - div * 6.5F,
                    y - dip - div * 4.5F, y - dip - div * 2F, y - dip - div * 6F, y - dip - div * 4.5F,
                    y - dip - div * 4.5F, y - dip - div * 3F, y - dip - div * 5.5F

            };

            drawWave(x, y, yArr, canvas, fillPaint);
        }

        {
            final float x = width / 2;
            float y = height * 70 / 100
                    + height / 15;

            final float dip = height / 10 * 3F;
            final int div = width / 35;
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setStrokeWidth(3);
            strokePaint.setColor(Color.parseColor(colors[8]));
            strokePaint.setPathEffect(new CornerPathEffect(strokeWidth));

            // Some entries add div, which pushes those points below y - dip so this band dips
            // lower in the middle.
            final float[] yArr = new float[]{
                    y - dip - div * 4F, y - dip - div * 2F, y - dip - div * 2.5F, y - dip, y - dip + div * 2F,
                    y - dip + div * 2.5F, y - dip + div * 2.3F, y - dip + div * 2.5F, y - dip - div * 1F,
                    y - dip - div * 1.5F, y - dip - div * 4.5F
            };

            drawWave(x, y, yArr, canvas, strokePaint);
        }

        {
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.BLACK);
            // A large corner radius rounds every turn of the ground outline.
            strokePaint.setPathEffect(new CornerPathEffect(strokeWidth * 10));

            wavePath.reset();
            // Some vertices lie outside the view horizontally (width * 3 / 2 and -width / 3), and
            // the canvas clips what falls beyond its edges.
            wavePath.moveTo(0, height * 3 / 5);
            wavePath.lineTo(width / 5, height * 3 / 5 - height / 40);
            wavePath.lineTo(width / 2, height * 3 / 5 + height / 40);
            wavePath.lineTo(width * 3 / 4, height * 3 / 5 - height / 9);
            wavePath.lineTo(width * 3 / 2, height / 2 - height / 10);
            wavePath.lineTo(width, height);
            wavePath.lineTo(-width / 3, height);
            canvas.drawPath(wavePath, strokePaint);

            strokePaint.setColor(Color.parseColor("#ffffff"));

            canvas.drawCircle(width * 4 / 5, height / 10, width / 10, strokePaint);

            // Semi-transparent small shapes in the sky
            strokePaint.setColor(Color.parseColor("#4D000000"));
            // Clears the ground's corner effect so the small shapes keep their sharp vertices.
            strokePaint.setPathEffect(null);

            // Each call resets and reuses wavePath and takes its color and style from strokePaint
            // as set just above.
            drawLeaf(canvas, width / 5, height * 2 / 5 - width / 3 + height / 60, width / 20, wavePath);
            drawLeaf(canvas, width / 5 + width / 15, height / 5 + height / 50, width / 20, wavePath);
            drawLeaf(canvas, width / 5 - height / 15, height / 7 + height / 50, width / 20, wavePath);
            drawLeaf(canvas, width / 5, height / 7 + height / 40, width / 20, wavePath);
            drawLeaf(canvas, width / 5, height / 10 + height / 50, width / 20, wavePath);
            drawLeaf(canvas, width / 5 + width / 15, height / 10 + height / 40, width / 20, wavePath);
        }

        // Without this, the next draw's background rectangle would inherit the rounded corners of
        // the third wave's Paint after fillPaint is re-shaded.
        fillPaint.setPathEffect(null);
    }

    // Fills the area under a polyline through yArr, spread evenly across the width
    public final void drawWave(float x, float y, float[] yArr, Canvas canvas, Paint drawPaint) {

        // The outline starts at (x, y), runs left past the view edge to -width / 5, rises to the
        // first height, and then crosses to x = 0.
        wavePath.reset();
        wavePath.moveTo(x, y);

        wavePath.lineTo(-width / 5, y);
        wavePath.lineTo(-width / 5, yArr[0]);
        wavePath.lineTo(0, yArr[0]);

        // This is integer division before conversion; for width 1080 and 11 heights, div is 108,
        // but for width 1000 and 19 heights, div is 55 and the points stop short of the right
        // edge.
        final float div = width / (yArr.length - 1);
        x = div;

        // Stops when x reaches width or the heights run out; with div 108, points go at i = 1..9,
        // and the last height is left to the lineToDivAdd call.
        for (int i = 1; x < width && i < yArr.length; x += div, i++) {

            wavePath.lineTo(x, yArr[i]);
        }

        x = StrokeUtils.lineToDivAdd(wavePath, width, yArr[yArr.length - 1], width, 5, width);
        // Keeps the base y, because y is overwritten next with the last height and both are passed
        // to drawTriangle.
        final float y2 = y;
        y = yArr[yArr.length - 1];
        ViewHelper.drawTriangle(wavePath, x, y, x, y2);

        canvas.drawPath(wavePath, drawPaint);
    }

    public final void drawLeaf(Canvas canvas, float x, float y, float size, Path path) {

        // Horizontal offsets are fractions of twice the size, so the shape is about twice as wide
        // as its size.
        final float h = size * 2;

        // The caller's path is cleared first, so earlier contents such as the ground outline are
        // discarded.
        path.reset();
        path.moveTo(x, y);
        final float leafY = ColorPathUtils.scaleAndOffset(size, 3, 4, y);
        path.lineTo(x + h / 4, leafY);
        path.lineTo(x + h / 4, leafY);
        path.lineTo(x + h * 3 / 10, y + size);
        path.lineTo(x + h * 7 / 20, leafY);
        path.lineTo(x + h, y);
        path.lineTo(x + h * 3 / 10, y + size / 2);
        path.lineTo(x, y);

        canvas.drawPath(path, strokePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {

        final LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{
                "#FC7252", "#BCC43B", "#ecb456", "#DE668C", "#252D54", "#0c142b", "#565674", "#B8254B",
                "#ed3b5f", "#330E42", "#270831",
        });
        list.add(new String[]{
                "#438BA7", "#AAC355", "#ecb456", "#C26E3B", "#00080A09", "#000c142b", "#79C395", "#00B8254B",
                "#9E79C3", "#00330E42", "#00270831",
        });
        list.add(new String[]{
                "#AF7536", "#9DB04A", "#ecb456", "#5C9088", "#00080A09", "#000c142b", "#AB604A", "#00B8254B",
                "#712121", "#00330E42", "#00270831",
        });
        list.add(new String[]{
                "#565674", "#BCC43B", "#ecb456", "#DC4A5D", "#00080A09", "#000c142b", "#565674", "#00B8254B",
                "#466E51", "#00330E42", "#00270831",
        });
        list.add(new String[]{
                "#7F7977", "#CF5E38", "#ecb456", "#DE668C", "#00080A09", "#000c142b", "#565674", "#00B8254B",
                "#A06749", "#00330E42", "#00270831",
        });

        return list;
    }
}
