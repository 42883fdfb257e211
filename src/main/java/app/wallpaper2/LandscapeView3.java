/*
 * Paints a layered landscape back to front: a gradient sky, translucent horizon bands, a
 * concentric sun with bars beside it, two stacked ridges, shaded central hills, a tree-and-pole
 * group, layered ground fields and a final translucent overlay. The constructor chooses one of
 * five 17-color palettes by colorId and precomputes every gradient, corner effect and the sun
 * geometry from width and height. onDraw reuses the single Rect, Path and two Paints, switching
 * shader, color and path effect before each shape. Because later shapes cover earlier ones, the
 * order of draws in onDraw is what produces the depth.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class LandscapeView3 extends PatternViewBase {

    /**
     * These are the constructor's values, not the canvas size; every gradient and coordinate is
     * derived from them, so resizing the view does not rescale the scene.
     */
    public final int width, height;
    public final String[] colors;
    /**
     * unit is width/60 with integer division (width 1080 gives 18); it sets corner radii,
     * off-screen margins and the half width of the poles and posts.
     */
    public final int unit;

    /**
     * Every shape in onDraw shares these objects; each step sets the shader, color or effect it
     * needs first, so a new shape must set those too or it inherits the previous shape's state.
     */
    public final Rect bounds;
    public final Path path;
    public final Paint paint, fillPaint;

    //gradients
    public final LinearGradient skyGradient, highlightGradient, shadeGradient, overlayGradient,
            lowerGradient, midGradient, ringGradient, sunGradient, hillGradient, hillShadeGradient,
            sideGradient;

    //path effects
    public final CornerPathEffect largeCorner, smallCorner;

    /**
     * The sun sits 90% across and 38% down, with radiusUnit a tenth of the width; width 1080 gives
     * centerX 972 and radiusUnit 108.
     */
    public final int centerX, centerY, radiusUnit;

    public LandscapeView3(final Context context, final int width, final int height, final int colorId) {
        super(context);
        this.width = width;
        this.height = height;
        this.unit = width / 60;
        //colors
        final var colorOptions = getPossibleColorList();
        // An out-of-range colorId, such as 5 or -1 with five palettes, falls back to palette 0.
        // getPossibleColorList reads no fields, so calling it before the other fields are set does
        // not matter.
        if (colorOptions != null && colorId >= 0 && colorId < colorOptions.size()) {
            colors = colorOptions.get(colorId);
        } else {
            colors = colorOptions.get(0);
        }
        //shortcuts
        bounds = new Rect();
        //gradients
        skyGradient = new LinearGradient(width, height / 8, 0, height, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}, new float[]{0.0f, 0.6f}, Shader.TileMode.CLAMP);
        // Each of these gradients pairs palette colors with colors[8], which is transparent, so
        // highlight and shade fade out toward the right while side, sun and ring fade in from the
        // left.
        highlightGradient = new LinearGradient(0, height / 2, width * 35 / 100, height / 2, new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[3]), Color.parseColor(colors[8])}, new float[]{0.1f, 0.4f, 0.8f}, Shader.TileMode.CLAMP);
        shadeGradient = new LinearGradient(0, height / 2, width * 25 / 100, height / 2, new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[3]), Color.parseColor(colors[8])}, new float[]{0.0f, 0.05f, 0.8f}, Shader.TileMode.CLAMP);
        overlayGradient = new LinearGradient(0, height / 2, width * 40 / 100, height / 2, new int[]{Color.parseColor("#1D000000"), Color.parseColor(colors[8])}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);//alpha 11% and alpha 0%
        // Percentages multiply before dividing so integer math keeps precision: height 1920 gives
        // 1920*32/100 = 614.
        lowerGradient = new LinearGradient(width, height * 32 / 100, 0, height, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[12])}, new float[]{0.1f, 0.5f}, Shader.TileMode.CLAMP);
        midGradient = new LinearGradient(width, height * 38 / 100, 0, height, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[12])}, new float[]{0.1f, 0.5f}, Shader.TileMode.CLAMP);
        hillGradient = new LinearGradient(width / 2, height * 15 / 100, width / 2, height, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[12])}, new float[]{0.0f, 0.7f}, Shader.TileMode.CLAMP);
        hillShadeGradient = new LinearGradient(width / 2, height * 10 / 100, width / 2, height, new int[]{Color.parseColor(colors[12]), Color.parseColor(colors[9])}, new float[]{0.2f, 0.7f}, Shader.TileMode.CLAMP);
        sideGradient = new LinearGradient(width * 45 / 100, height / 2, width, height / 2, new int[]{Color.parseColor(colors[8]), Color.parseColor(colors[4])}, new float[]{0.1f, 0.5f}, Shader.TileMode.CLAMP);
        sunGradient = new LinearGradient(width / 4, height / 2, width, height / 2, new int[]{Color.parseColor(colors[8]), Color.parseColor(colors[5])}, new float[]{0.2f, 0.6f}, Shader.TileMode.CLAMP);
        ringGradient = new LinearGradient(width * 40 / 100, height / 2, width, height / 2, new int[]{Color.parseColor(colors[8]), Color.parseColor(colors[7])}, new float[]{0.2f, 0.6f}, Shader.TileMode.CLAMP);
        //effects
        largeCorner = new CornerPathEffect(4 * unit);
        smallCorner = new CornerPathEffect(2 * unit);
        //mutables
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        //semi-final
        centerX = width * 90 / 100;
        centerY = height * 38 / 100;
        radiusUnit = width / 10;
        //finals
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final var options = new LinkedList<String[]>();
        // Each palette has 17 entries and the drawing indexes up to colors[15]; index 8 is
        // #00000000, fully transparent, in all five.
        options.add(new String[]{"#6a0691", "#24c9ae", "#1D24c9ae", "#80aaf0e4", "#e3d217", "#ffa940", "#f2790f", "#f25333", "#00000000", "#567499", "#2f588a", "#18db7a", "#22d67d", "#dbdbdb", "#e8bfa2", "#c70000", "#094287"});
        options.add(new String[]{"#333533", "#e8eddf", "#242423", "#e8eddf", "#8cb369", "#f4e285", "#f4a259", "#5b8e7d", "#00000000", "#a7c957", "#7209b7", "#4361ee", "#e63946", "#4cc9f0", "#3a0ca3", "#3c6e71", "#d9d9d9"});
        options.add(new String[]{"#81b29a", "#fca311", "#6f6f70", "#ffbf69", "#fffcf2", "#797d62", "#f2cc8f", "#f4a261", "#00000000", "#ef233c", "#ee6055", "#368f8b", "#ffd670", "#6a0691", "#24c9ae", "#6f1d1b", "#80aaf0e4"});
        options.add(new String[]{"#2a9d8f", "#f4a261", "#84a98c", "#264653", "#e76f51", "#3c6e71", "#d9d9d9", "#ffffff", "#00000000", "#284b63", "#353535", "#00afb9", "#fed9b7", "#fdfcdc", "#f07167", "#0081a7", "#f5cb5c"});
        options.add(new String[]{"#0F2027", "#203A43", "#2C5364", "#c471ed", "#ef476f", "#ffd166", "#06d6a0", "#118ab2", "#00000000", "#2C5364", "#004e92", "#0a5391", "#f64f59", "#c471ed", "#12c2e9", "#11998e", "#1a2a6c"});
        return options;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);//do not comment out this line
        // gap is a quarter of radiusUnit (108/4 = 27 for width 1080) and spaces both the sun's
        // rings and the bars beside it.
        final int gap = radiusUnit / 4;
        //sky
        bounds.set(0, 0, width, height / 2);
        fillPaint.setShader(skyGradient);
        canvas.drawRect(bounds, fillPaint);
        //highlight layers
        fillPaint.setShader(highlightGradient);

        bounds.set(0, height * 16 / 100, width / 2, height * 17 / 100);
        canvas.drawRect(bounds, fillPaint);
        bounds.set(0, height * 20 / 100, width, height * 22 / 100);
        canvas.drawRect(bounds, fillPaint);
        //shade layers
        fillPaint.setShader(shadeGradient);
        // Starting at -2*unit puts this band's left edge outside the view, so it meets the edge
        // with no gap.
        bounds.set(-2 * unit, height * 24 / 100, width / 4, height * 27 / 100);
        canvas.drawRect(bounds, fillPaint);
        //bars beside the sun
        bounds.set(width / 3, centerY - radiusUnit - gap, centerX - 7 * radiusUnit / 4, centerY - radiusUnit - gap + height * 2 / 100);
        fillPaint.setShader(sideGradient);
        canvas.drawRect(bounds, fillPaint);
        bounds.set(width / 4, centerY - radiusUnit + 2 * gap, centerX - 2 * radiusUnit, ViewHelper.scaleAddOffset(height, 4, 100, centerY - radiusUnit + 2 * gap));
        fillPaint.setShader(sunGradient);
        canvas.drawRect(bounds, fillPaint);
        bounds.set(width / 3, centerY + radiusUnit - gap, centerX - 2 * radiusUnit + gap, centerY + radiusUnit - gap + height * 2 / 100);
        fillPaint.setShader(ringGradient);
        canvas.drawRect(bounds, fillPaint);
        //sun
        paint.setColor(Color.parseColor(colors[7]));
        canvas.drawCircle(centerX, centerY, radiusUnit + 5 * gap, paint);
        paint.setColor(Color.parseColor(colors[6]));
        canvas.drawCircle(centerX, centerY, radiusUnit + 3 * gap, paint);
        paint.setColor(Color.parseColor(colors[5]));
        canvas.drawCircle(centerX, centerY, radiusUnit + gap, paint);
        paint.setColor(Color.parseColor(colors[4]));
        canvas.drawCircle(centerX, centerY, 3 * radiusUnit / 4, paint);
        //hills - sides
        paint.setColor(Color.parseColor(colors[9]));
        paint.setPathEffect(largeCorner);
        path.reset();

        // Both ridges share one outline; the second sits 2% of height lower and is drawn later in
        // colors[10], leaving a strip of the colors[9] ridge visible along its top. The outline
        // starts 4*unit past the right edge so the rounded corner falls outside the view.
        int sy = height * 48 / 100;
        path.moveTo(unit * 4 + width, sy);
        path.lineTo(width * 40 / 100, sy);
        path.lineTo(width * 40 / 100, sy - height / 100);
        path.lineTo(width * 40 / 100, sy - height * 3 / 100);
        path.lineTo(width * 50 / 100, sy - height * 5 / 100);
        path.lineTo(width * 66 / 100, sy - height * 2 / 100);
        path.lineTo(width * 95 / 100, sy - height * 8 / 100);
        path.lineTo(unit * 4 + width, sy - height * 8 / 100);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[10]));
        sy = height * 50 / 100;
        path.reset();
        path.moveTo(unit * 4 + width, sy);
        path.lineTo(width * 40 / 100, sy);
        path.lineTo(width * 40 / 100, sy - height / 100);
        path.lineTo(width * 40 / 100, sy - height * 3 / 100);
        path.lineTo(width * 50 / 100, sy - height * 5 / 100);
        path.lineTo(width * 66 / 100, sy - height * 2 / 100);
        path.lineTo(width * 95 / 100, sy - height * 8 / 100);
        path.lineTo(unit * 4 + width, sy - height * 8 / 100);
        path.close();
        canvas.drawPath(path, paint);
        //hills - middle
        paint.setShader(hillGradient);
        paint.setPathEffect(largeCorner);
        path.reset();
        path.moveTo(0, height * 55 / 100);
        path.lineTo(width / 12, height * 63 / 100);
        // groundY, 66% of height, is also the base of the tree trunk below.
        final float groundY = height * 66 / 100;
        float ex = DrawingUtils.lineToScaled(path, width / 6, groundY, width, 110, 100);
        float ey = DrawingUtils.lineToScaled(path, ex, groundY, height, 50, 100);
        path.lineTo(ex, ey);
        path.lineTo(-3 * unit, ey);
        path.close();
        canvas.drawPath(path, paint);
        // The shade polygon starts at shadeX on 73% of height and walks its ridge through the
        // helper's returned x values; ridgeX is kept because the canopy and band below reuse it.
        paint.setShader(hillShadeGradient);
        path.reset();
        final int shadeX = width * 38 / 100;
        sy = height * 73 / 100;
        path.moveTo(shadeX, sy);
        path.lineTo(ex, sy);
        ey = height * 61 / 100;
        ex = DrawingUtils.lineToScaled(path, ex, ey, width, 90, 100);
        ex = DrawingUtils.lineToScaled(path, ex, ey, width, 80, 100);
        ex = DrawingUtils.lineToScaled(path, ex, height * 59 / 100, width, 60, 100);
        ex = DrawingUtils.lineToScaled(path, ex, height * 54 / 100, width, 52, 100);
        final float ridgeX = DrawingUtils.lineToScaled(path, ex, height * 57 / 100, width, 43, 100);
        path.lineTo(shadeX, DrawingUtils.lineToScaled(path, ridgeX, height * 54 / 100, height, 56, 100));
        path.close();
        canvas.drawPath(path, paint);
        // Clearing the shader lets setColor take effect for the tree; while a shader is set it
        // supplies the fill instead of the color.
        paint.setShader(null);
        //tree
        paint.setColor(Color.parseColor(colors[1]));
        paint.setPathEffect(smallCorner);
        path.reset();
        final float trunkLeft = width * 46 / 100;
        final float trunkRight = DrawingUtils.moveToAndScale(path, trunkLeft, groundY, width, 19, 100);
        path.lineTo(trunkRight, groundY);
        final float fullHeight = height;
        // Float math here allows fractional percentages such as 64.4% for the canopy base below.
        final float trunkTop = 64.0f * fullHeight / 100.0f;
        path.lineTo(trunkRight, trunkTop);
        path.lineTo(trunkLeft, trunkTop);
        path.close();
        canvas.drawPath(path, paint);
        //
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor(colors[13]));
        path.reset();
        final float leftX = width * 20 / 100;
        final float baseTop = 64.4f * fullHeight / 100.0f;
        path.moveTo(leftX, baseTop);
        final float rightX = width * 45 / 100;
        path.lineTo(rightX, baseTop);
        final float upperY = 47.0f * fullHeight / 100.0f;
        final float peakX = DrawingUtils.lineToScaled(path, ridgeX, upperY, width, 22, 100);
        path.lineTo(peakX, upperY);
        path.close();
        canvas.drawPath(path, paint);
        //
        path.reset();
        final float roofLeft = width * 24 / 100;
        final float roofBase = height * 47 / 100;
        final float roofRight = DrawingUtils.moveToAndScale(path, roofLeft, roofBase, width, 41, 100);
        final float roofMid = DrawingUtils.lineToScaled(path, roofRight, roofBase, height, 40, 100);
        path.lineTo(roofRight, roofMid);
        final float roofTop = 40.0f * fullHeight / 100.0f;
        path.lineTo(roofLeft, roofTop);
        path.close();
        canvas.drawPath(path, paint);
        //
        paint.setPathEffect(smallCorner);
        // The colors[14] band is built as two subpaths; the y returned by
        // PathMathUtils.drawResetScaleDivide positions the second, which ends at roofMid.
        paint.setColor(Color.parseColor(colors[14]));
        path.reset();
        path.moveTo(rightX, upperY);
        path.lineTo(leftX, upperY);
        final float bandY = 48.0f * fullHeight / 100.0f;
        ViewHelper.drawTriangle(path, leftX, bandY, rightX, bandY);
        final float bandTop = PathMathUtils.drawResetScaleDivide(canvas, path, paint, height, 41, 100);
        path.moveTo(peakX, bandTop);
        path.lineTo(ridgeX, bandTop);
        ViewHelper.drawTriangle(path, ridgeX, roofMid, peakX, roofMid);
        canvas.drawPath(path, paint);
        final float fullWidth = width;
        // poleX, 32.5% across, centers this dot of radius unit/2 as well as the stem, the round
        // cap and the pole below.
        final float poleX = 32.5f * fullWidth / 100.0f;
        canvas.drawCircle(poleX, 34.5f * fullHeight / 100.0f, unit / 2, paint);
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor(colors[15]));
        //stem
        path.reset();
        path.moveTo(roofRight, roofTop);
        path.lineTo(poleX, DrawingUtils.lineToScaled(path, roofLeft, roofTop, height, 35, 100));
        path.close();
        canvas.drawPath(path, paint);
        // With poleHalfWidth equal to unit, the pole is 2*unit wide (36 pixels at width 1080),
        // from 62% of height up to the helper's returned y.
        final float poleHalfWidth = unit;
        canvas.drawCircle(poleX, height * 33 / 100, poleHalfWidth, paint);
        paint.setColor(Color.parseColor(colors[9]));
        //pole
        path.reset();
        final float poleLeft = poleX - poleHalfWidth;
        final float poleBottom = height * 62 / 100;
        final float poleUpper = DrawingUtils.moveToAndScale(path, poleLeft, poleBottom, height, 58, 100);
        path.lineTo(poleLeft, poleUpper);
        final float poleRight = poleX + poleHalfWidth;
        path.lineTo(poleRight, poleUpper);
        path.lineTo(poleRight, poleBottom);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[1]));
        //lines
        path.reset();
        // The line band spans one unit either side of 52% of height, across the pole's full width.
        final int lineY = height * 52 / 100;
        final float lineBottom = lineY + unit;
        path.moveTo(poleLeft, lineBottom);
        final float lineTop = lineY - unit;
        path.lineTo(poleLeft, lineTop);
        ViewHelper.drawTriangle(path, poleRight, lineTop, poleRight, lineBottom);
        canvas.drawPath(path, paint);
        //triangles
        paint.setShader(midGradient);
        path.reset();
        final float postTop = height * 42 / 100;
        final float postBottom = DrawingUtils.moveToAndScale(path, poleLeft, postTop, height, 46, 100);
        path.lineTo(poleLeft, postBottom);
        ViewHelper.drawTriangle(path, poleRight, postBottom, poleRight, postTop);
        canvas.drawPath(path, paint);

        path.reset();
        final float secondLeft = shadeX - unit;
        path.moveTo(secondLeft, postTop);
        path.lineTo(secondLeft, postBottom);
        final float secondRight = shadeX + unit;
        ViewHelper.drawTriangle(path, secondRight, postBottom, secondRight, postTop);
        canvas.drawPath(path, paint);

        path.reset();
        final float thirdX = fullWidth * 27.0f / 100.0f;
        final float thirdLeft = thirdX - poleHalfWidth;
        path.moveTo(thirdLeft, postTop);
        path.lineTo(thirdLeft, postBottom);
        final float thirdRight = thirdX + poleHalfWidth;
        ViewHelper.drawTriangle(path, thirdRight, postBottom, thirdRight, postTop);
        canvas.drawPath(path, paint);
        //final layers

        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(largeCorner);
        paint.setShader(lowerGradient);
        path.reset();
        final float fieldStartX = width * 58 / 100;
        final float fieldStartY = height * 66 / 100;
        path.moveTo(fieldStartX, fieldStartY);
        final float fieldMidX = width * 80 / 100;
        path.lineTo(fieldMidX, height * 71 / 100);
        final float fieldFarX = width * 90 / 100;
        final float fieldFarY = height * 73 / 100;
        path.lineTo(fieldFarX, fieldFarY);
        final float rightEdge = width * 110 / 100;
        path.lineTo(rightEdge, fieldFarY);
        path.lineTo(rightEdge, fullHeight);
        final float leftEdge = -unit * 5;
        path.lineTo(leftEdge, fullHeight);
        path.lineTo(leftEdge, fieldStartY);
        path.close();
        canvas.drawPath(path, paint);
        // The second field repeats the first with its lower edges at 76% and 78% instead of 71%
        // and 73%, so the lowerGradient layer shows only as a band above it.
        paint.setShader(midGradient);
        path.reset();
        path.moveTo(fieldStartX, height * 67 / 100);
        path.lineTo(fieldMidX, height * 76 / 100);
        final float lowerFieldY = height * 78 / 100;
        path.lineTo(fieldFarX, lowerFieldY);
        path.lineTo(rightEdge, lowerFieldY);
        path.lineTo(rightEdge, fullHeight);
        path.lineTo(leftEdge, fullHeight);
        path.lineTo(leftEdge, fieldStartY);
        path.close();
        canvas.drawPath(path, paint);

        // The front ground reuses the middle hill's left slope points, (0, 55%) and (width/12,
        // 63%), so the two meet before this layer drops to 81% and 83%.
        paint.setColor(Color.parseColor(colors[12]));
        paint.setShader(null);
        path.reset();
        final float slopeTop = height * 55 / 100;
        path.moveTo(0, slopeTop);
        final float slopeX1 = width / 12;
        final float slopeY1 = height * 63 / 100;
        path.lineTo(slopeX1, slopeY1);
        final float slopeX2 = width / 6;
        path.lineTo(slopeX2, fieldStartY);
        path.lineTo(width * 55 / 100, fieldStartY);
        final int frontY = height * 81 / 100;
        path.lineTo(fieldMidX, frontY);
        final float frontFarY = height * 83 / 100;
        path.lineTo(fieldFarX, frontFarY);
        path.lineTo(rightEdge, frontFarY);
        path.lineTo(rightEdge, fullHeight);
        path.lineTo(leftEdge, fullHeight);
        path.lineTo(leftEdge, slopeTop);
        path.close();
        canvas.drawPath(path, paint);
        // The two trail shapes are left open and filling closes them back to the start; the
        // colors[5] trail ends at 57% and 54% instead of 61% and 58%, so the colors[4] trail shows
        // as a rim on its right.
        paint.setColor(Color.parseColor(colors[4]));
        path.reset();
        path.moveTo(0, slopeTop);
        final float trailX = width / 11;
        path.lineTo(trailX, slopeY1);
        path.lineTo(slopeX2, fieldStartY);
        path.lineTo(width * 61 / 100, fieldStartY);
        final float trailBottom = height * 68 / 100;
        path.lineTo(fieldStartX, trailBottom);
        path.lineTo(slopeX2, trailBottom);
        final float trailLowY = height * 65 / 100;
        path.lineTo(slopeX1, trailLowY);
        final float trailEndY = height * 58 / 100;
        path.lineTo(0, trailEndY);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[5]));
        path.reset();
        path.moveTo(0, slopeTop);
        path.lineTo(trailX, slopeY1);
        path.lineTo(slopeX2, fieldStartY);
        path.lineTo(width * 57 / 100, fieldStartY);
        path.lineTo(width * 54 / 100, trailBottom);
        path.lineTo(slopeX2, trailBottom);
        path.lineTo(slopeX1, trailLowY);
        path.lineTo(0, trailEndY);
        canvas.drawPath(path, paint);
        //final overlay
        fillPaint.setShader(overlayGradient);
        bounds.set(0, height * 72 / 100, width / 2, height * 75 / 100);
        canvas.drawRect(bounds, fillPaint);
        bounds.set(0, height * 77 / 100, width, height * 79 / 100);
        canvas.drawRect(bounds, fillPaint);
        bounds.set(0, frontY, width / 4, height * 82 / 100);
        canvas.drawRect(bounds, fillPaint);
    }
}
