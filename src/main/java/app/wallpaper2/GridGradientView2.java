/*
 * Paints a static wallpaper scene in layers onto a black canvas: a gradient overlay, a grid with
 * dots, two radial glows, three stacked wave bands and a row of badge shapes. The scene is laid
 * out from the width and height passed to the constructor, not from the view's measured size. One
 * palette of 15 colour strings, chosen by index in the constructor, supplies every colour by
 * position. drawWave and drawBadge build their shapes in the shared path field and fill them with
 * the paint the caller passes in. Because of that shared path, each shape is drawn before the next
 * one is built.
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
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

public final class GridGradientView2 extends PatternViewBase {
    /**
     * Fixed canvas size in pixels; every coordinate in onDraw, drawWave and drawBadge is derived
     * from these two values.
     */
    public final int width;
    public final int height;
    public final Path path;
    public final Paint gridPaint;
    /**
     * Colour roles by index: 0 grid, 1 front wave and badges, 2 dots, 5–6 overlay, 7–8 and 9–10
     * the two radial glows, 11–12 and 13–14 the back and middle waves.
     */
    public final String[] colors;
    /**
     * Set at the top of each onDraw and read again by the log call at its end.
     */
    public long lastFrameTime;
    /**
     * Replaced by a new Paint for each gradient layer in onDraw, so after a frame it holds the
     * paint of the last wave gradient.
     */
    public Paint gradientPaint;

    public GridGradientView2(Context context, int sideWidth, int sideHeight, int colorIndex) {
        super(context);
        List<String[]> colorList = this.getPossibleColorList();
        // Any index outside the list falls back to palette 0; for example, colorIndex 5 with three
        // palettes gives palette 0.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            colors = colorList.get(0);
        }
        path = new Path();
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = sideWidth;
        this.height = sideHeight;
    }

    /**
     * Fills two shapes in one colour: first a block from (left, top) whose lower edge comes from
     * lineToMulAdd, then a narrower shape hanging below it. The caller's path and paint are
     * overwritten, and the badge's height scales with width.
     */
    public static void drawBadge(Canvas canvas, float left, float top, float width, Path path, Paint paint, String color) {
        final float gap = width / 20f;

        path.reset();
        path.moveTo(left, top);
        final float bottom = PathMathUtils.lineToMulAdd(path, left + width, top, width, 2, top);
        path.lineTo(left + width, bottom);
        path.lineTo(left, bottom);
        path.lineTo(left, top);

        // reset wipes whatever the caller set on this shared paint, including a CornerPathEffect.
        // The badges are therefore drawn without rounded corners even though onDraw passes in the
        // wave paint.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        // Worked example with width 60 and top 1000: gap 3, centerPart 6, quarter 30, right2 = 90
        // + 1000 + 9 = 1099. The second shape spans 12 px around the centre before widening.
        final float center = left + (width / 2);
        final float centerPart = 2 * gap;
        final float right = center + centerPart;
        final float right2 = 3f * width / 2f + top + 3 * gap;
        canvas.drawPath(path, paint);
        // Reusing the path means the block must already be on the canvas before this reset.
        path.reset();
        path.moveTo(center - centerPart, bottom);
        path.moveTo(center - centerPart, bottom);
        path.lineTo(right, bottom);
        path.lineTo(right, right2);
        final float quarter = 10 * gap;
        final float bottom2 = PathMathUtils.lineToSum(center, quarter, path, right2, top, centerPart);
        path.lineTo(center, bottom2);
        path.lineTo(center - quarter, right2);
        path.lineTo(center - centerPart, right2);
        path.lineTo(center - centerPart, bottom);
        canvas.drawPath(path, paint);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Fills one band: it starts at (top, bottom), goes left to x = -width/5, climbs to ampFrame[0]
     * and steps across the width through the amplitude values. It then closes back down to bottom.
     * The band's left edge lies off-canvas, so its rounded corners there are not visible.
     */
    public final void drawWave(float top, float bottom, float[] ampFrame, Canvas canvas, Paint outlinePaint) {
        Path path = this.path;
        path.reset();
        path.moveTo(top, bottom);
        final int W = -width / 5;
        path.lineTo(W, bottom);
        path.lineTo(W, ampFrame[0]);
        path.lineTo(0, ampFrame[0]);
        // The x step uses integer division. With width 1080 and 11 values it is 108, so the loop
        // places ampFrame[1..9] at x = 108 … 972 and stops before 1080.
        float loopIndex = width / (ampFrame.length - 1);

        for (int loopI = 1; loopIndex < width; loopIndex += (width / (ampFrame.length - 1))) {
            path.lineTo(loopIndex, ampFrame[loopI]);
            loopI++;
        }

        // The x returned here is passed to drawTriangle together with the last amplitude and
        // bottom, and that call finishes the outline before the fill.
        top = PathMathUtils.lineToDivAdd(path, width, ampFrame[ampFrame.length - 1], width, 5, width);
        ViewHelper.drawTriangle(path, top, ampFrame[ampFrame.length - 1], top, bottom);
        canvas.drawPath(path, outlinePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#33FFFFFF", "#181b24", "#FFFFFF", "#FF80d0c7", "#80000000", "#FF5b2441", "#FFd63759", "#FFef865d", "#00ef865d", "#FFf96943", "#FFc9303a", "#FF70c6b9", "#FF314966", "#FF3aa19c", "#FF324963"});
        possibleColorList.add(new String[]{"#33FFFFFF", "#22160A", "#FFFFFF", "#FF80d0c7", "#80000000", "#FFAFB25D", "#FF00FA13", "#FF3CA55C", "#FFB5AC49", "#FF6CFF00", "#FFFFF000", "#FF348F50", "#FF48A240", "#FF0A8910", "#FFEED316"});
        possibleColorList.add(new String[]{"#33FFFFFF", "#22160A", "#FFFFFF", "#FF80d0c7", "#80000000", "#FFCBAED6", "#FFB600FF", "#FF81CDC2", "#FFCF95D5", "#FF00F3FF", "#FFE800FF", "#FF49948B", "#FFAF77B5", "#FF6CDCCE", "#FFBA4CC5"});

        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Start time for the duration logged at the end of this method.
        lastFrameTime = System.currentTimeMillis();
        final int W = this.width;
        final int H = this.height;
        int oneThirdWidth = W / 3;
        final float centerWidth = W / 2;
        final float bottom = H;

        canvas.drawColor(Color.BLACK);


        final int topColor = Color.parseColor(this.colors[3]);
        final int BOTTOM_COLOR = Color.parseColor(this.colors[4]);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        LinearGradient linearGradient = new LinearGradient(centerWidth, 0f, centerWidth, bottom, new int[]{topColor, BOTTOM_COLOR},
                new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        gradientPaint.setShader(linearGradient);
        gradientPaint.setStyle(Paint.Style.FILL);


        // main bg overlay gradient
        int topColor2 = Color.parseColor(this.colors[5]);
        final int BOTTOM_COLOR2 = Color.parseColor(this.colors[6]);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        // Stops at 0.1 and 0.5 mean the top tenth is solid colours[5] and everything below
        // mid-height is clamped to colours[6].
        LinearGradient linearGradient2 = new LinearGradient(centerWidth, 0f, centerWidth, bottom, new int[]{topColor2, BOTTOM_COLOR2},
                new float[]{0.1f, 0.5f}, Shader.TileMode.CLAMP);
        gradientPaint.setShader(linearGradient2);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0f, 0.0f, W, bottom, gradientPaint);

        // for grid
        final int STROKE_W = W / 60;
        Paint paint = gridPaint;
        PathMathUtils.setColorAndStrokeWidth(this.colors[0], paint, 3f);
        // Steps are W/10 and H/10 in integer math, and the <= bound also draws the right and
        // bottom edge lines. Both sizes must be at least 10 for the step to be non-zero.
        for (int loopI = 0; loopI <= W; loopI += W / 10) {
            canvas.drawLine(loopI, 0.0f, loopI, bottom, paint);
        }
        for (int loopI = 0; loopI <= H; loopI += H / 10) {
            canvas.drawLine(0.0f, loopI, W, loopI, paint);
        }

        // random dots
        Paint paint2 = gridPaint;
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(Color.parseColor(this.colors[2]));
        for (int loopI = 0; loopI < 50; loopI++) {
            canvas.drawCircle(PathMathUtils.randomInt(W), PathMathUtils.randomInt(H / 2), 2f, paint2);
        }


        // for radial
        final float drawBackgroundCenterX = centerWidth + (W / 12);
        final float drawBackgroundCenterY = (H / 2) + (H / 7);
        final float radius = W;
        int firstColor = Color.parseColor(this.colors[7]);
        final int SECOND_COLOR = Color.parseColor(this.colors[8]);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        RadialGradient radialGradient = new RadialGradient(drawBackgroundCenterX, drawBackgroundCenterY, radius, new int[]{firstColor, SECOND_COLOR},
                new float[]{0.2f, 1.0f}, Shader.TileMode.CLAMP);
        gradientPaint.setShader(radialGradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(drawBackgroundCenterX, drawBackgroundCenterY, radius, gradientPaint);

        // for radial 2
        final float drawBackgroundCenterX2 = centerWidth + (W / 8);
        final float centerY2 = drawBackgroundCenterY;
        final float radius2 = W / 4;
        int firstColor2 = Color.parseColor(this.colors[9]);
        final int SECOND_COLOR2 = Color.parseColor(this.colors[10]);
        RadialGradient radialGradient2 = new RadialGradient(drawBackgroundCenterX2, centerY2, radius2, new int[]{firstColor2, SECOND_COLOR2},
                new float[]{0.6f, 1.0f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(radialGradient2);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(drawBackgroundCenterX2, centerY2, radius2, gradientPaint);


        // H/10 is truncated before the 3.3f factor. At H 1920 that gives 192 × 3.3 = 633.6, so the
        // baseline is 1286.4; at W 1080, size is 30.
        final float waveHeight = H - H / 10 * 3.3f;
        final float size = W / 35;
        // All offsets are subtracted, so every point of the back wave lies above its baseline,
        // between 1076.4 and 1181.4 at 1920 high.
        float[] ampFrames = new float[11];
        ampFrames[0] = waveHeight - 5.5f * size;
        ampFrames[1] = waveHeight - 4f * size;
        ampFrames[2] = waveHeight - 6f * size;
        ampFrames[3] = waveHeight - 4f * size;
        float waveHeight2 = waveHeight - 7f * size;
        ampFrames[4] = waveHeight2;
        float waveHeight3 = waveHeight - 6.5f * size;
        ampFrames[5] = waveHeight3;
        float waveHeight4 = waveHeight - 3.5f * size;
        ampFrames[6] = waveHeight4;
        float waveHeight5 = waveHeight - 5f * size;
        ampFrames[7] = waveHeight5;
        final float waveHeight6 = waveHeight - 4f * size;
        ampFrames[8] = waveHeight6;
        float waveHeight7 = waveHeight - 6f * size;
        ampFrames[9] = waveHeight7;
        float waveHeight8 = waveHeight - 4.5f * size;
        ampFrames[10] = waveHeight8;
        // for draw wave gradient
        float left = waveHeight - (3f * size);
        int firstColor3 = Color.parseColor(this.colors[11]);
        final int SECOND_COLOR3 = Color.parseColor(this.colors[12]);
        LinearGradient linearGradient3 = new LinearGradient(centerWidth, left, centerWidth, bottom, new int[]{firstColor3, SECOND_COLOR3},
                new float[]{0f, 0.2f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(linearGradient3);
        gradientPaint.setStyle(Paint.Style.FILL);
        // Rounds the polyline corners with a radius of 5 × STROKE_W, 90 px at 1080 wide.
        gradientPaint.setPathEffect(new CornerPathEffect(STROKE_W * 5));
        drawWave(centerWidth, bottom, ampFrames, canvas, gradientPaint);


        // The middle wave's baseline is 1344 at 1920 high. It is drawn after the back wave, so it
        // covers the lower part of it.
        final float waveHeight22 = H - H / 10 * 3;
        float[] ampFrames2 = new float[11];
        ampFrames2[0] = waveHeight22 - 3.5f * size;
        ampFrames2[1] = waveHeight22 - 4f * size;
        ampFrames2[2] = waveHeight22 - 2f * size;
        ampFrames2[3] = waveHeight22 - 6.5f * size;
        float waveHeight222 = waveHeight22 - 4.5f * size;
        ampFrames2[4] = waveHeight222;
        float waveHeight2222 = waveHeight22 - 2f * size;
        ampFrames2[5] = waveHeight2222;
        float waveHeight22222 = waveHeight22 - 6f * size;
        ampFrames2[6] = waveHeight22222;
        float waveHeight222222 = waveHeight22 - 4.5f * size;
        ampFrames2[7] = waveHeight222222;
        float waveHeight2222222 = waveHeight22 - 4.5f * size;
        ampFrames2[8] = waveHeight2222222;
        float waveHeight22222222 = waveHeight22 - 3f * size;
        ampFrames2[9] = waveHeight22222222;
        float waveHeight222222222 = waveHeight22 - 5.5f * size;
        ampFrames2[10] = waveHeight222222222;
        // for wave gradient
        float left2 = waveHeight22 - (5f * size);
        int firstColor4 = Color.parseColor(this.colors[13]);
        final int SECOND_COLOR4 = Color.parseColor(this.colors[14]);
        LinearGradient linearGradient4 = new LinearGradient(centerWidth, left2, centerWidth, bottom, new int[]{firstColor4, SECOND_COLOR4},
                new float[]{0f, 0.3f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(linearGradient4);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setPathEffect(new CornerPathEffect(STROKE_W * 5));
        drawWave(centerWidth, bottom, ampFrames2, canvas, gradientPaint);


        // for wave
        Paint paint3 = gridPaint;
        paint3.setStyle(Paint.Style.FILL);
        paint3.setStrokeWidth(3f);
        paint3.setColor(Color.parseColor(this.colors[1]));
        paint3.setPathEffect(new CornerPathEffect(STROKE_W));
        float[] ampFrames3 = new float[11];
        ampFrames3[0] = waveHeight22 - 4f * size;
        ampFrames3[1] = waveHeight22 - 2f * size;
        ampFrames3[2] = waveHeight22 - 2.5f * size;
        // Indices 3–7 use zero or positive offsets, so this wave dips below its baseline in the
        // middle, unlike the two behind it.
        ampFrames3[3] = waveHeight22;
        ampFrames3[4] = waveHeight22 + 2f * size;
        ampFrames3[5] = waveHeight22 + 2.5f * size;
        ampFrames3[6] = waveHeight22 + 2.3f * size;
        ampFrames3[7] = waveHeight22 + 2.5f * size;
        ampFrames3[8] = waveHeight22 - 1f * size;
        ampFrames3[9] = waveHeight22 - 1.5f * size;
        ampFrames3[10] = waveHeight22 - 4.5f * size;
        drawWave(centerWidth, bottom, ampFrames3, canvas, paint3);


        // badges
        int badgeSize = W / 18;
        int height = H - H / 3;
        float badgeWidth2 = badgeSize;
        Path path = this.path;
        drawBadge(canvas, STROKE_W, height - (STROKE_W * 6), badgeWidth2, path, paint3, colors[1]);
        int hh2 = STROKE_W * 7;
        float top = height - hh2;
        float badgeWidth = badgeSize + STROKE_W;
        drawBadge(canvas, STROKE_W * 5, top, badgeWidth, path, paint3, colors[1]);


        // Pairs start at multiples of W/10. At 1080 wide, hh is 54 and hh2 is 126, so the small
        // badge sits at 108k + 54 and the large one at 108k + 126, leaving 12 px between them.
        int widthDivGap = W / 10;
        int hh = STROKE_W * 3;
        float badgeTop2 = height - (STROKE_W * 5);
        drawBadge(canvas, widthDivGap + hh, badgeTop2, badgeWidth2, path, paint3, colors[1]);
        drawBadge(canvas, widthDivGap + hh2, badgeTop2, badgeWidth, path, paint3, colors[1]);


        int multiplied = widthDivGap * 2;
        float badgeTop3 = height - (STROKE_W * 2);
        drawBadge(canvas, multiplied + hh, height - hh, badgeWidth2, path, paint3, colors[1]);
        drawBadge(canvas, multiplied + hh2, badgeTop3, badgeWidth, path, paint3, colors[1]);


        int multiplied3 = widthDivGap * 4;
        float badgeTop4 = height + (STROKE_W * 2);
        drawBadge(canvas, multiplied3 + hh, badgeTop4, badgeWidth2, path, paint3, colors[1]);
        drawBadge(canvas, multiplied3 + hh2, height, badgeWidth, path, paint3, colors[1]);


        drawBadge(canvas, widthDivGap * 6 + hh, badgeTop4, badgeWidth2, path, paint3, colors[1]);
        drawBadge(canvas, widthDivGap * 6 + hh2, badgeTop3, badgeWidth, path, paint3, colors[1]);

        drawBadge(canvas, widthDivGap * 8 + hh, height - (STROKE_W * 4), badgeWidth2, path, paint3, colors[1]);
        drawBadge(canvas, widthDivGap * 8 + hh2, top, badgeWidth, path, paint3, colors[1]);

        // Logs under tag wallpaperTime with a class-name prefix, using the current time and the
        // start time recorded at the top of this method.
        Log.d("wallpaperTime", PathMathUtils.appendDifference(System.currentTimeMillis(), lastFrameTime, new StringBuilder().append(GridGradientView2.class.getSimpleName()).append("-")));
    }

}
