/*
 * Paints a still garden scene: a vertical three-colour gradient sky, translucent leaf shapes and
 * arc clusters, and two bamboo stems with nodes and leaves. A pale disc, a ground band and a
 * rounded mound with short ground strokes follow. The constructor fixes the palette, builds the
 * gradient and prepares the fixed-colour paints, and onDraw draws every shape in a set order, so
 * later shapes cover earlier ones. One Path, one RectF and strokePaint are shared: each shape
 * resets the path first, drawCurls rewrites bounds, and strokePaint settings carry over from one
 * draw call, and one frame, to the next.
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
import app.color.CurveUtils;
import app.curve.ViewHelper;
import util.ColorPathUtils;

import java.util.LinkedList;
import java.util.List;

public final class NatureView extends PatternViewBase {

    public final LinearGradient gradient;
    public final Paint gradientPaint;
    public final Paint strokePaint;
    public final Path path;
    public final String[] palette;
    public final RectF bounds;
    public final Paint highlightPaint;
    public final Paint glossPaint; // Reused for the fountain effect
    public final CornerPathEffect cornerEffect; // Reuse this instead of creating new ones every frame

    public final int width;
    public final int height;

    public NatureView(Context ctx, int width, int height, int paletteIndex) {
        super(ctx);

        path = new Path();
        List<String[]> colorList = getPossibleColorList();
        // An out-of-range index falls back to the first palette. Each palette has five colours:
        // indices 0 to 2 feed the gradient, 3 the ground, and 4 the mound and ground strokes.
        if (colorList != null && paletteIndex >= 0 && paletteIndex < colorList.size()) {
            this.palette = colorList.get(paletteIndex);
        } else {
            this.palette = colorList.get(0);
        }

        this.width = width;
        this.height = height;

        // Built once: colours change at 0 %, 25 % and 60 % of the height along a vertical line,
        // and CLAMP keeps palette[2] from 60 % down to the bottom.
        this.gradient = new LinearGradient(width / 2, 0, width / 2, height,
                new int[]{
                        Color.parseColor(palette[0]), Color.parseColor(palette[1]), Color.parseColor(palette[2])},
                new float[]{0.0f, 0.25f, 0.60f},
                Shader.TileMode.CLAMP);
        this.bounds = new RectF(0, 0, width, height);
        cornerEffect = new CornerPathEffect(10);

        this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setColor(Color.parseColor("#BFFFFFFF")); // highlight leaf

        // Initializing the reusable paint for the fountain effect
        this.glossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glossPaint.setStyle(Paint.Style.FILL);
        glossPaint.setColor(Color.parseColor("#26FFFFFF"));
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Fills a closed leaf outline with highlightPaint, using the passed path, which it resets
     * first. The last lineTo returns to (x, y), so no close() is needed. The leaf spans twice size
     * to the right: with size 43 its tip sits at x + 86, and the inner points lie at x + 21.5, x +
     * 25.8 and x + 30.1.
     */
    public final void drawLeaf(final Canvas canvas, final float x, final float y, final float size, Path path) {
        float leafWidth = 2 * size;

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + leafWidth/4, ColorPathUtils.scaleAndOffset(size, 3, 4, y));
        path.lineTo(x + leafWidth/4, ColorPathUtils.scaleAndOffset(size, 3, 4, y));
        path.lineTo(x + (3*leafWidth)/10, y + size);
        path.lineTo(x + (7*leafWidth)/20, ColorPathUtils.scaleAndOffset(size, 3, 4, y));

        path.lineTo(x + leafWidth, y );

        path.lineTo(x + (3 * leafWidth)/10, y + size / 2);
        path.lineTo(x, y);

        canvas.drawPath(path, highlightPaint);
    }

    /**
     * Draws four arcs with glossPaint around the line y + size/2, all sized from size. The first
     * spans 200 degrees from 170, a little more than the top half. The other three span 180
     * degrees from 180, the top half, because Android angles run clockwise from three o'clock.
     * With size 216, halfSize is 108 and minStrokeWidth 7.2, so the first arc has radius 43.2
     * centred at (x + 43.2, y + 100.8). It overwrites the shared bounds.
     */
    public final void drawCurls(final Canvas canvas, final float x, final float y, final float size) {
        float minStrokeWidth = (size / 30);
        float halfSize = (size/2);
        float curveCentre = x + (size / 5);
        float curveHeight = y + halfSize;
        float arcHeight = curveHeight - (minStrokeWidth);
        float arcWidth = (halfSize * 2) / 5;

        bounds.set(curveCentre - arcWidth, arcHeight - arcWidth,
                curveCentre + arcWidth, arcHeight + arcWidth);
        // glossPaint is a fill, so with useCenter false each arc is painted as a filled shape
        // closed by its chord, not as a line.
        canvas.drawArc(bounds, 170, 200, false, glossPaint);

        arcWidth = halfSize / 5;
        curveCentre = (x + halfSize) - (2 * minStrokeWidth);
        arcHeight = curveHeight;
        bounds.set(curveCentre - arcWidth, arcHeight - arcWidth,
                curveCentre + arcWidth, arcHeight + arcWidth);
        canvas.drawArc(bounds, 180, 180, false, glossPaint);

        arcWidth = halfSize / 4;
        curveCentre = (x + halfSize) - (5 * minStrokeWidth);
        arcHeight = curveHeight;
        bounds.set(curveCentre - arcWidth, arcHeight - arcWidth,
                curveCentre + arcWidth, arcHeight + arcWidth);
        canvas.drawArc(bounds, 180, 180, false, glossPaint);

        arcWidth = (halfSize * 3) / 10;
        curveCentre = (x + halfSize) + (5 * minStrokeWidth);
        arcHeight = curveHeight;
        bounds.set(curveCentre - arcWidth, arcHeight - arcWidth,
                curveCentre + arcWidth, arcHeight + arcWidth);
        canvas.drawArc(bounds, 180, 180, false, glossPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();

        possibleColorList.add(new String[]{"#3AB6F1", "#49BCF3", "#70CDF8", "#20D7F3", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#FF0080", "#FF8C00", "#40E0D0", "#11998e", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#D39D38", "#4DA0B0", "#92FE9D", "#00bf8f", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#360033", "#0b8793", "#C779D0", "#1488CC", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#0F2027", "#203A43", "#2C5364", "#200c2e", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#00416A", "#83ccb4", "#799F0C", "#FEAC5E", "#4DFFFFFF"});

        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);

        // This reset is required because drawCurls leaves bounds holding its last arc rectangle.
        // Without it, the gradient would fill only that small square on the next frame.
        bounds.set(0, 0, width, height);
        gradientPaint.setShader(gradient);
        canvas.drawRect(bounds, gradientPaint);

        // leaves
        float x = (width * 25) / 100;
        float y = (height * 60) / 100;
        // Sizes are integer quotients before they become floats: width 1080 gives leaf sizes 43,
        // 36, 54 and 43.
        drawLeaf(canvas, x, y, width / 25, path);

        x = (width * 20) / 100;
        y = (height * 67) / 100;
        drawLeaf(canvas, x, y, width / 30, path);

        x = (width * 30) / 100;
        y = (height * 70) / 100;
        drawLeaf(canvas, x, y, width / 20, path);

        x = (width * 65) / 100;
        y = (height * 75) / 100;
        drawLeaf(canvas, x, y, width / 25, path);

        // draw some fountain (like) streams
        float curveX =  -width / 15;
        float curveY = (height * 45) / 100;
        drawCurls(canvas, curveX, curveY, width / 5);

        curveX = (width * 55) / 100;
        curveY = (height * 55) / 100;
        drawCurls(canvas, curveX, curveY, width / 6);

        curveX = (width * 96) / 100;
        curveY = (height * 43) / 100;
        drawCurls(canvas, curveX, curveY, width / 7);

        // bamboo stems
        int bamboWidth = width / 45;
        strokePaint.setColor(Color.parseColor("#BF863A"));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Cleared because the same paint gets cornerEffect for the mound later in this method and
        // keeps it into the next frame. Clearing it here keeps the stems from being drawn with
        // that effect.
        strokePaint.setPathEffect(null);
        strokePaint.setStrokeWidth(bamboWidth);

        path.reset();
        x = (width *85)/100;
        y = (height * 78) / 100;
        // The returned value becomes the x of the first stem's top end. It is reused below as x2,
        // the anchor for nodes, leaves and a ground stroke. moveTo(x, y) then starts the second
        // stem from the same base.
        float x2 = CurveUtils.moveToAndScale(path, x, y, width, 80, 100);
        float y2 = (height * 62) / 100;
        path.lineTo(x2, y2);

        path.moveTo(x, y);
        float x3 = (width *93)/100;
        float y3 = (height * 65) / 100;
        path.lineTo(x3, y3);
        canvas.drawPath(path, strokePaint);


        strokePaint.setColor(Color.parseColor("#98573E"));
        // From here on the style is fill-and-stroke, and the leaf paths below inherit it. The stem
        // code above set STROKE again for this frame.
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(x2, y2, width / 160, strokePaint);

        canvas.drawCircle((width * 83) / 100, (height * 61) / 100, width / 160, strokePaint);

        canvas.drawCircle(x3, y3, width / 160, strokePaint);


        // bamboo leaves
        strokePaint.setStrokeWidth(width / 180);
        strokePaint.setColor(Color.parseColor("#126C5F"));

        // Each leaf path ends with a quadTo back to a stem top: (x2, y2) for the first six leaves
        // and (x3, y3) for the last three. close() only seals that end point to the start.
        path.reset();
        float leafX = CurveUtils.moveToAndScale(path, x2, y2, width, 77, 100);
        float leafTipX = CurveUtils.lineToScaled(path, leafX, (height * 66) / 100, width, 75, 100);
        path.quadTo(leafTipX, (height * 64) / 100, x2, y2);
        path.close();
        canvas.drawPath(path, strokePaint);

        path.reset();
        leafX = CurveUtils.moveToAndScale(path, x2, y2, width, 70, 100);
        float y4 = CurveUtils.lineToScaled(path, leafX, (height * 65) / 100, width, 72, 100);
        path.quadTo(y4, y2, x2, y2);
        path.close();
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.lineTo(CurveUtils.moveToAndScale(path, x2, y2, width, 68, 100), y2);
        path.quadTo(y4, (height * 60) / 100, x2, y2);
        path.close();
        canvas.drawPath(path, strokePaint);



        path.reset();
        leafX = CurveUtils.moveToAndScale(path, x2, y2, width, 88, 100);
        y4 = CurveUtils.lineToScaled(path, leafX, (height * 58) / 100, height, 57, 100);
        path.quadTo(x, y4, x2, y2);
        path.close();
        canvas.drawPath(path, strokePaint);

        path.reset();
        float x4 = CurveUtils.moveToAndScale(path, x2, y2, width, 89, 100);
        path.lineTo(x4, y2);
        path.quadTo(x, (height * 60) / 100, x2, y2);
        path.close();
        canvas.drawPath(path, strokePaint);


        path.reset();
        leafX = CurveUtils.moveToAndScale(path, x2, y2, width, 81, 100);
        float x5 = CurveUtils.lineToScaled(path, leafX, (height * 58) / 100, width, 78, 100);
        path.quadTo(x5, (height * 60) / 100, x2, y2);
        path.close();
        canvas.drawPath(path, strokePaint);



        path.reset();
        float x6 = CurveUtils.moveToAndScale(path, x3, y3, width, 100, 100);
        path.lineTo(x6, y2);
        path.quadTo((width * 96) / 100, (height * 60) / 100, x3, y3);
        path.close();
        canvas.drawPath(path, strokePaint);


        path.reset();
        path.moveTo(x3, y3);
        path.lineTo(x6, y3);
        path.quadTo((width * 96) / 100, (height * 63) / 100, x3, y3);
        path.close();
        canvas.drawPath(path, strokePaint);


        path.reset();
        path.moveTo(x3, y3);
        path.lineTo(x, (height * 61) / 100);
        path.quadTo(x4, (height * 58) / 100, x3, y3);
        path.close();
        canvas.drawPath(path, strokePaint);


        strokePaint.setColor(Color.parseColor("#DED3AC"));
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Centred at the stem base x (85 % of the width) on the 80 % line where the ground band's
        // top edge begins, with a radius of a tenth of the width.
        int sunRadius = width / 10;
        canvas.drawCircle(x, (height * 80) / 100, sunRadius, strokePaint);

        // ground
        path.reset();
        // The ground band starts at 80 % of the height across the full width and uses palette[3].
        // strokePaint still carries the fill-and-stroke style and leaf outline width set above.
        path.moveTo(0, (height * 80) / 100);
        path.lineTo(width, (height * 80)/100);

        ViewHelper.drawTriangle(path, width,
                (height * 100) / 100, 0, (height * 100) / 100);

        strokePaint.setColor(Color.parseColor(palette[3]));

        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[4]));
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // cornerEffect stays on strokePaint after this frame; the setPathEffect(null) before the
        // stems clears it again on the next onDraw.
        strokePaint.setPathEffect(cornerEffect);

        path.reset();
        x = (6 * width) / 100;
        y = (height * 82) / 100;
        // The mound outline is chained: each CurveUtils or StrokeUtils call receives the
        // coordinate the previous one returned, so the order of these calls fixes the shape.
        float moundX = CurveUtils.moveToAndScale(path, x, y, width, 35, 100);
        y2 = CurveUtils.lineToScaled(path, moundX, y, height, 83, 100);
        y3 = StrokeUtils.twoLineToScale(path, moundX, y2, (30 * width) / 100, y2,  height, 84, 100);
        y4 = StrokeUtils.twoLineToScale(path, (30 * width) / 100, y3, moundX, y3, height, 85, 100);
        float sideX = CurveUtils.lineToScaled(path, moundX, y4, width, 8, 100);

        float sideX2 = StrokeUtils.twoLineToScale(path, sideX, y4, sideX, y3, width, 10, 100);
        path.lineTo(sideX2, y3);
        path.lineTo(sideX2, y2);
        ViewHelper.drawTriangle(path, x, y2, x, y);

        canvas.drawPath(path, strokePaint);

        // Round caps and joins also stay on strokePaint into later frames. Width 1080 makes these
        // strokes 18 px wide.
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(width / 60);
        canvas.drawLine((12 * width) / 100, (88 * height)/100, (15 * width) / 100,
                (88 * height)/100, strokePaint);
        canvas.drawLine((18 * width) / 100, (88 * height)/100, (30 * width) / 100,
                (88*height)/100, strokePaint);
        // x5 and x2, left over from the bamboo leaves and stems, set where two of these lines
        // start, which ties them to the stem position.
        canvas.drawLine(x5, (95 * height)/100, (98 * width) / 100,
                (95 * height)/100, strokePaint);
        canvas.drawLine((74 * width) / 100, (97 * height)/100, (76 * width) / 100,
                (97 * height)/100, strokePaint);
        canvas.drawLine(x2, (97 * height)/100, (95 * width) / 100,
                (97 * height)/100, strokePaint);

    }
}
