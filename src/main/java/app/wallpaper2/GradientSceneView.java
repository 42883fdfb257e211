/*
 * Paints a layered scene on each draw. The layers, in order, are a flat background, scattered
 * white dots, a large filled curved shape, a blurred halo with a solid disc and two gray marks,
 * and a gradient slab with a jagged cap. Six two-part badge shapes follow, then six small white
 * polygons from drawLeaf. Every coordinate is a fraction of the width and height fixed at
 * construction, with step = width / 60 as the small spacing unit. onDraw reuses one Path and
 * mutates shared paints in sequence, so later shapes depend on state left by earlier ones.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.color.DrawingUtils;
import app.badge.PathMathUtils;
import app.math.ScaleUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class GradientSceneView extends PatternViewBase {

    public final String[] palette;
    public final Paint fillPaint;
    public final BlurMaskFilter blurFilter;
    public final Path path;
    public final Paint strokePaint;
    public final RectF bounds;
    public final CornerPathEffect roundCornerLarge;
    public final CornerPathEffect roundCornerSmall;
    public final LinearGradient gradient;
    public final Paint gradientPaint;
    public final Paint linePaint;
    public final int strokeWidth;
    public final int centerX;
    public final int radius;
    public final int width;
    public final int height;
    public final int step;

    public GradientSceneView(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> paletteList = getPossibleColorList();
        // Only entry 0 holds at least seven strings (it has eight), so every other index falls
        // back to entry 0. The scene reads palette indices up to 6.
        if (paletteList != null && colorIndex >= 0 && colorIndex < paletteList.size() && paletteList.get(colorIndex).length >= 7) {
            palette = paletteList.get(colorIndex);
        } else {
            palette = paletteList.get(0);
        }
        this.width = width;
        this.height = height;
        // Example for 1200 x 2000: step 20, centerX 660, strokeWidth 40 and radius 150.
        step = width / 60;
        centerX = (width * 55) / 100;
        strokeWidth = step * 2;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        radius = width / 8;
        // Corner radii are 10% and 5% of height: 200 and 100 px for height 2000.
        roundCornerLarge = new CornerPathEffect((height * 10) / 100f);
        roundCornerSmall = new CornerPathEffect((height * 5) / 100f);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(step / 4f);
        linePaint.setPathEffect(roundCornerLarge);
        bounds = new RectF();
        bounds.set(0f, 0f, (float) width, (float) height);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(palette[0]));
        // Blur radius is a fixed 12 px and is not scaled with the view size.
        blurFilter = new BlurMaskFilter(12f, BlurMaskFilter.Blur.NORMAL);
        // Vertical gradient from 45% to 70% of height: y 900 to 1400 for height 2000. palette[4]
        // holds until 0.4 (y 1100), then blends to palette[5] at 0.7 (y 1250). The repeated 0.7
        // stop switches abruptly to palette[6], and CLAMP keeps palette[6] below the end.
        gradient = new LinearGradient(
                (float) width, (height * 45) / 100f,
                (float) width, (height * 70) / 100f,
                new int[]{Color.parseColor(palette[4]), Color.parseColor(palette[5]), Color.parseColor(palette[6])},
                new float[]{0.4f, 0.7f, 0.7f},
                Shader.TileMode.CLAMP
        );
    }

    /**
     * Resets and reuses the caller's path and paint. Any earlier mask filter, shader, path effect
     * or style on the paint is cleared, and the paint is left antialiased, FILL and colorHex. Two
     * filled shapes are drawn with it: a body whose lower edge y comes from
     * PathMathUtils.lineToMulAdd, then a narrower piece hanging from that edge.
     */
    public static void drawBadge(
            Canvas canvas, float left, float top, float size,
            Path path, Paint paint, String colorHex
    ) {
        float unit = size / 20f;
        path.reset();
        path.moveTo(left, top);
        float topRight = left + size;
        float bottom = PathMathUtils.lineToMulAdd(path, topRight, top, size, 2f, top);
        path.lineTo(left + size, bottom);
        path.lineTo(left, bottom);
        path.lineTo(left, top);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colorHex));
        canvas.drawPath(path, paint);
        path.reset();
        float centerX = left + size / 2f;
        // Example with size 80: unit 4, notchW 8 and notchDepth 40. notchTop is top + 120 + 12.
        float notchW = unit * 2f;
        float leftNotch = centerX - notchW;
        path.moveTo(leftNotch, bottom);
        path.moveTo(leftNotch, bottom);
        float rightNotch = centerX + notchW;
        path.lineTo(rightNotch, bottom);
        float notchTop = (size * 3f) / 2f + top + 3f * unit;
        path.lineTo(rightNotch, notchTop);
        float notchDepth = unit * 10f;
        float midY = PathMathUtils.lineToSum(centerX, notchDepth, path, notchTop, top, notchW);
        path.lineTo(centerX, midY);
        path.lineTo(centerX - notchDepth, notchTop);
        path.lineTo(leftNotch, notchTop);
        path.lineTo(leftNotch, bottom);
        canvas.drawPath(path, paint);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Draws a closed six-point polygon twice as wide as the height argument, reusing the caller's
     * path. Only strokePaint's color is set here, so style and antialiasing come from drawBadge,
     * which onDraw calls first and which leaves them as FILL and on. Example with height 40: width
     * 80, with points at x offsets 0, 20, 30, 35, 80 and 30 from left.
     */
    public final void drawLeaf(Canvas canvas, float left, float top, float height, Path path) {
        float width = 2f * height;
        path.reset();
        Paint p = strokePaint;
        p.setColor(Color.parseColor("#FFFFFF"));
        float leftX = width / 4f + left;
        float yRef = ScaleUtils.scaleAndOffset(height, 3f, 4f, top);
        path.moveTo(left, top);
        path.lineTo(leftX, yRef);
        path.lineTo(leftX, yRef);
        path.lineTo((3f * width) / 10f + left, top + height);
        float rightX = (7f * width) / 20f + left;
        path.lineTo(rightX, yRef);
        path.lineTo(width + left, top);
        float rightX2 = (3f * width) / 10f + left;
        float midY = height / 2f + top;
        path.lineTo(rightX2, midY);
        path.lineTo(left, top);
        canvas.drawPath(path, p);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#080707", "#1f1e1e", "f5efd0", "e8dda0", "#5f5d8c", "#1f1e1e", "#801f1e1e", "#606061"});
        list.add(new String[]{"#1DFFFFFF", "#50c9c3"});
        list.add(new String[]{"#52591F", "#A3765D"});
        list.add(new String[]{"#C2185B", "#26A69A"});
        list.add(new String[]{"#276652", "#83ccb4"});
        list.add(new String[]{"#85527a", "#ebabdd"});
        list.add(new String[]{"#E53B00", "#009FBC"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint stroke = this.strokePaint;
        // The background must be drawn first, since every later shape paints over it.
        canvas.drawRect(bounds, fillPaint);
        int i = 0;
        // strokePaint's style here is FILL: either the new Paint default or the state drawBadge
        // left on the previous draw.
        stroke.setColor(Color.parseColor("#FFFFFF"));
        // Random small and large white dots over the upper 60% of the view
        while (i < 50) {
            int x = PathMathUtils.randomInt(width);
            // The integer bound is 60% of height: 1200 for height 2000.
            int yMax = (height * 60) / 100;
            int y = PathMathUtils.randomInt(yMax);
            canvas.drawCircle(x, y, 1f, stroke);
            i++;
        }
        int j = 0;
        while (j < 50) {
            int x2 = PathMathUtils.randomInt(width);
            int yMax2 = (height * 60) / 100;
            int y2 = PathMathUtils.randomInt(yMax2);
            canvas.drawCircle(x2, y2, 2f, stroke);
            j++;
        }
        Paint line = linePaint;
        // linePaint is filled rather than stroked, so the large corner effect rounds the outline
        // of the filled shape.
        line.setColor(Color.parseColor(palette[1]));
        line.setStyle(Paint.Style.FILL);
        // Re-set on every draw because the jagged cap below leaves roundCornerSmall on this same
        // paint.
        line.setPathEffect(roundCornerLarge);
        path.reset();
        // Example at 1200 x 2000: start at (1200, 1500), go left to (0, 1500) and up to (0, 500).
        // Curve via control (840, 800) to (900, 400), then up to (900, 0) and right to (1200, 0).
        // ViewHelper.drawTriangle then receives (1200, 1500) and (900, 1500).
        float leftY = (height * 75) / 100f;
        path.moveTo((float) width, leftY);
        path.lineTo(0f, leftY);
        path.lineTo(0f, (height * 25) / 100f);
        float midX = (width * 75) / 100f;
        float topY = (height * 20) / 100f;
        float c1x = (width * 70) / 100f;
        float c1y = (height * 40) / 100f;
        path.quadTo(c1x, c1y, midX, topY);
        path.lineTo(midX, topY);
        path.lineTo(midX, topY);
        path.lineTo(midX, 0f);
        path.lineTo(midX, 0f);
        float rightX = (width * 100) / 100f;
        path.lineTo(rightX, 0f);
        path.lineTo(rightX, 0f);
        ViewHelper.drawTriangle(path, rightX, leftY, midX, leftY);
        canvas.drawPath(path, line);
        float cx = centerX;
        // Disc center at (660, 200) for the 1200 x 2000 example.
        float cy = (height * 10) / 100f;
        float radius = this.radius;
        // Blurred halo, then the solid disc on top
        stroke.setStyle(Paint.Style.FILL);
        // The blur applies only to the halo, drawn radius + step wide (170 px in the example). The
        // filter is removed before the solid disc so that disc and later strokePaint shapes stay
        // sharp.
        stroke.setMaskFilter(blurFilter);
        DrawingUtils.setPaintColor(new StringBuilder("#80"), palette[2], stroke);
        canvas.drawCircle(cx, cy, radius + step, stroke);
        stroke.setMaskFilter(null);
        DrawingUtils.setPaintColor(new StringBuilder("#"), palette[3], stroke);
        canvas.drawCircle(cx, cy, radius, stroke);
        stroke.setStyle(Paint.Style.FILL);
        // Gray marks sit to the right of the disc center: the first from 50% to 90% of radius, the
        // second from 40% to 85%. Their y values come from ViewHelper.scaleMinus.
        stroke.setColor(Color.parseColor("#8c8c89"));
        stroke.setStrokeWidth((float) step);
        path.reset();
        float px = radius;
        float pxX = (px * 50f) / 100f + cx;
        float py30 = ViewHelper.scaleMinus(px, 30f, 100f, cy);
        path.moveTo(pxX, py30);
        float xRight = (px * 90f) / 100f + cx;
        path.lineTo(xRight, py30);
        float rightInner = (px * 88f) / 100f + cx;
        float py25 = ViewHelper.scaleMinus(px, 25f, 100f, cy);
        ViewHelper.drawTriangle(path, rightInner, py25, pxX, py30);
        canvas.drawPath(path, stroke);
        path.reset();
        float lowX = (px * 40f) / 100f + cx;
        float py60 = ViewHelper.scaleMinus(px, 60f, 100f, cy);
        path.moveTo(lowX, py60);
        float xEnd = (px * 85f) / 100f + cx;
        path.lineTo(xEnd, py60);
        float xEnd2 = (px * 82f) / 100f + cx;
        float py55 = ViewHelper.scaleMinus(px, 55f, 100f, cy);
        ViewHelper.drawTriangle(path, xEnd2, py55, lowX, py60);
        canvas.drawPath(path, stroke);
        Paint gradientPaint = this.gradientPaint;
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(gradient);
        gradientPaint.setPathEffect(roundCornerSmall);
        path.reset();
        // Slab spans 5% to 95% of width and 40% to 70% of height. The gradient starts at 45%, so
        // the top strip is clamped to palette[4].
        float rightTopX = (width * 95) / 100f;
        float topShelfY = (height * 70) / 100f;
        path.moveTo(rightTopX, topShelfY);
        float leftShelfX = (width * 5) / 100f;
        path.lineTo(leftShelfX, topShelfY);
        float leftShelfY = (height * 40) / 100f;
        path.lineTo(leftShelfX, leftShelfY);
        float rightShelfX = rightTopX;
        path.lineTo(rightShelfX, leftShelfY);
        path.close();
        canvas.drawPath(path, gradientPaint);
        line.setColor(Color.parseColor(palette[1]));
        line.setPathEffect(roundCornerSmall);
        path.reset();
        // Cap bottom at 69.9% sits just above the slab's 70% base. Its top edge zigzags between
        // 57% and 62% of height, across x from 5% to 95% of width.
        float lipY = (height * 69.9f) / 100f;
        path.moveTo(rightShelfX, lipY);
        path.lineTo(leftShelfX, lipY);
        float leftLipY = (height * 60) / 100f;
        path.lineTo(leftShelfX, leftLipY);
        path.lineTo((width * 15) / 100f, (height * 57) / 100f);
        path.lineTo((width * 25) / 100f, (height * 59) / 100f);
        path.lineTo((width * 51) / 100f, (height * 60) / 100f);
        float midLipY = (height * 61) / 100f;
        path.lineTo(midX, midLipY);
        path.lineTo((width * 80) / 100f, midLipY);
        path.lineTo(rightShelfX, (height * 62) / 100f);
        path.close();
        canvas.drawPath(path, line);
        Paint stroke2 = strokePaint;
        // Example at width 1200: cellW 85, startX1 100, offsetA 60 and offsetAy 40. Despite their
        // names, startY1 and startY2 are x positions.
        int cellW = width / 14;
        float cellWf = (float) cellW;
        float startX1 = (float) width / 12f;
        float offsetA = (float) (step * 3);
        float offsetAy = (float) (step * 2);
        float startY1 = startX1 + offsetA;
        float row1Y = (height * 50) / 100f + offsetAy;
        // Pair 1: a size-85 badge at (160, 1040) and a size-105 badge at (240, 1040).
        drawBadge(canvas, startY1, row1Y, cellWf, path, stroke2, palette[1]);
        float startY2 = startX1 + (float) (step * 7);
        float row1YShift = (height * 52) / 100f;
        drawBadge(canvas, startY2, row1YShift, cellWf + step, path, stroke2, palette[1]);
        // Pair 2: (780, 1140) and (860, 1100). Each pair sets a cellW badge 3 steps right and 2
        // steps down from its base, and a cellW + step badge 7 steps right of that base.
        float row2X = (width * 60) / 100f + offsetA;
        float row2Y = (height * 55) / 100f + offsetAy;
        drawBadge(canvas, row2X, row2Y, cellWf, path, stroke2, palette[1]);
        float row2XShift = (width * 60) / 100f + (float) (step * 7);
        float row2YShift = (height * 55) / 100f;
        drawBadge(canvas, row2XShift, row2YShift, cellWf + step, path, stroke2, palette[1]);
        // Pair 3 starts its first badge from 73% of width but its second from midX, which is 75%.
        // This gives (936, 1200) and (1040, 1160).
        float row3X = (width * 73) / 100f + offsetA;
        float row3Y = (height * 58) / 100f + offsetAy;
        drawBadge(canvas, row3X, row3Y, cellWf, path, stroke2, palette[1]);
        float row3XShift = midX + (float) (step * 7);
        float row3YShift = (height * 58) / 100f;
        drawBadge(canvas, row3XShift, row3YShift, cellWf + step, path, stroke2, palette[1]);
        float sunCX = (float) width / 2f;
        // Example at 1200 x 2000: sunCX 600 and sunCY 800 - 400 + 33.3 = 433.3. Each polygon is 40
        // px tall and 80 px wide.
        float sunCY = (((float) (height * 2) / 5f - (float) width / 3f) + (float) height / 60f);
        drawLeaf(canvas, sunCX, sunCY, strokeWidth, path);
        float rightLeafX = (float) width / 15f + sunCX;
        float fiftieth = (float) height / 50f;
        // Remaining five polygons in the example sit at (680, 440), (466.7, 325.7), (600, 335.7),
        // (600, 240) and (680, 250).
        drawLeaf(canvas, rightLeafX, fiftieth + (float) height / 5f, strokeWidth, path);
        float seventh = (float) height / 7f;
        drawLeaf(canvas, sunCX - (float) height / 15f, fiftieth + seventh, strokeWidth, path);
        float fortieth = (float) height / 40f;
        drawLeaf(canvas, sunCX, fortieth + seventh, strokeWidth, path);
        float tenth = (float) height / 10f;
        drawLeaf(canvas, sunCX, fiftieth + tenth, strokeWidth, path);
        drawLeaf(canvas, rightLeafX, fortieth + tenth, strokeWidth, path);
    }
}
