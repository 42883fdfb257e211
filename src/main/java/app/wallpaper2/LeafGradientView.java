/*
 * Draws a layered scene in one onDraw pass. The layers are a four-color vertical gradient, a
 * scatter of small dots, two radial-gradient disks, four stacked filled wave bands and three
 * outlines built by drawLeaf. The constructor fixes the size-derived values and picks one of two
 * 12-color palettes. onDraw reads palette slots by position, so the order inside each array is
 * what links the two. Shapes are painted back to front, each covering the earlier ones. drawWave
 * and drawLeaf share the single path field and reset it first, and drawLeaf also resets whatever
 * Paint it is handed.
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

import java.util.LinkedList;
import java.util.List;

import app.curve.ViewHelper;
import util.ColorPathUtils;
import app.badge.StrokeUtils;

public final class LeafGradientView extends PatternViewBase {

    public final int    width;
    public final int    height;
    public final float  halfWidth;
    public final float  floatHeight;
    public final int    unit;
    /**
     * The chosen 12-entry palette; onDraw addresses it by fixed slots 0 to 11, so every palette
     * must keep that length and slot order.
     */
    public final String[] colors;

    /**
     * Replaced by a new Paint for most layers in onDraw, so one layer's shader and path effect do
     * not carry into the next.
     */
    public Paint paint;
    /**
     * Used for the dots, the fourth wave and the leaves; drawLeaf resets it, so onDraw sets the
     * style and color it needs again before each use.
     */
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Radius of five units, used to round the fourth wave's joints; a width of 1080 gives 18 * 5 =
     * 90 px.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * One reusable path; drawWave and drawLeaf each reset it first, so it holds only one shape at
     * a time.
     */
    public final Path path = new Path();

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list is built on each call. Slot roles follow onDraw: 0 is the darkest band and
        // the leaves, 1 to 4 the sky gradient, 5 the dots, 6 and 7 the large glow, 8 and 9 the
        // inner disk. Slots 4, 10 and 11 are the tops of the first three waves, which all fade to
        // 8.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{
                "#2c0216", "#FF2d013d", "#FF500f3c", "#FF7F223e",
                "#FFc73041", "#b3FFFFFF", "#FFef865d", "#00ef865d",
                "#FFf96943", "#FFc9303a", "#FFa51f3c", "#FF790d27"
        });
        colorList.add(new String[]{
                "#2c0216", "#BF040C0E", "#4D040C0E", "#FFBF9D7A",
                "#FFBF9D7A", "#b3FFFFFF", "#FFeca55c", "#00ef865d",
                "#FFf96943", "#FFfd9c5a", "#BF9D7A", "#FFBF9D7A"
        });

        return colorList;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public LeafGradientView(final Context context,
                            final int width,
                            final int height,
                            final int index) {
        super(context);
        this.width         = width;
        this.height        = height;
        paint              = new Paint();
        // width / 2 is integer division before the float conversion, so an odd width of 1081 gives
        // 540.0, not 540.5.
        halfWidth          = width / 2;
        floatHeight        = height;
        // Integer division: 1080 gives 18, while any width under 60 gives 0, which zeroes every
        // corner radius and unit offset built from it.
        unit               = width / 60;
        cornerEffect       = new CornerPathEffect(unit * 5);
        final List<String[]> colors = getPossibleColorList();
        // An index outside the list falls back to the first palette instead of throwing.
        if (colors != null && index >= 0 && index < colors.size()) {
            this.colors = colors.get(index);
        } else {
            this.colors = colors.get(0);
        }
    }

    public static void drawLeaf(final Canvas  canvas,
                                final float   left,
                                final float   top,
                                final float   size,
                                final Path    path,
                                final Paint   paint,
                                final String  color) {
        // Every offset below is a multiple of size / 20, so the outline scales with size; size 180
        // gives one = 9.
        final float one = size / 20;
        // Resetting clears any style, shader or path effect the caller left on the paint, so the
        // outline is a plain anti-aliased fill in the given color.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));
        path.reset();

        final float xSet = left + size / 2;

        // The helper starts the path and returns ySet, the y from which the lower right points
        // (ySet - 10 * one, ySet - 11 * one) are measured and at which the outline ends.
        float ySet = ColorPathUtils.moveToScaled(size, 2, top, path, xSet - 2 * one);

        path.lineTo(xSet - 2 * one, top + size + one);

        // From here the outline runs as vertical strips joined by quadratic caps, working from the
        // left edge across to the right side of the box.
        path.quadTo((left + size / 7), top + size + 2 * one, (left + one), top + size - 2 * one);
        path.lineTo((left + one), top + 4 * one);

        path.quadTo((left + 2 * one), top + 2 * one, (left + 3 * one), top + 4 * one);
        path.lineTo((left + 3 * one), top + size - 3 * one);

        path.quadTo((left + size / 5 + one), top + size, xSet - 2 * one, top + size - 2 * one);
        path.lineTo(xSet - 2 * one, top + 3 * one);

        path.quadTo(xSet, top + one, xSet + 2 * one, top + 3 * one);
        path.lineTo(xSet + 2 * one, ySet - 10 * one);

        path.quadTo((left + 3 * size / 5 + 3 * one), ySet - 8 * one, (left + size - size / 5 + one),
                ySet - 11 * one);
        path.lineTo((left + size - size / 5 + one), top + size / 2);

        path.quadTo((left + size - size / 5 + 2 * one), top + size / 2 - 2 * one,
                (left + size - size / 5 + 3 * one), top + size / 2);

        path.lineTo((left + size - size / 5 + 3 * one), ySet - 10 * one);

        // The control point lies at top + 3 * size / 2, below the size-by-size box, so this last
        // curve reaches past the box's bottom edge.
        path.quadTo((left + size - 3 * one), top + 3 * size / 2 + 4 * one,
                (left + size - size / 2 + 2 * one), top + 3 * size / 2 + 3 * one);

        path.lineTo((left + size - size / 2 + 2 * one), ySet);
        path.lineTo(xSet - 2 * one, ySet);

        // A FILL paint closes the open contour back to its start implicitly, so no close() call is
        // needed.
        canvas.drawPath(path, paint);
    }

    // Fills the area under a polyline whose points are spread evenly across the width.
    public final void drawWave(final float   pivotX,
                               final float   pivotY,
                               final float[] yPositions,
                               final Canvas  canvas,
                               final Paint   paint) {
        path.reset();
        // The start is the pivot, which every call in onDraw sets to the bottom center. The
        // outline then steps left past the view edge by a fifth of the width and up to the first
        // height, so the fill has no gap at the left border.
        path.moveTo(pivotX, pivotY);
        float xSet = -width / 5;
        path.lineTo(xSet, pivotY);
        path.lineTo(xSet, yPositions[0]);
        path.lineTo(0, yPositions[0]);
        // The step comes from integer division: width 1080 with 16 heights gives 1080 / 15 = 72.
        // The width must be at least yPositions.length - 1 so that the step is nonzero.
        float one = width / (yPositions.length - 1);
        int i = 1;
        // With step 72 and width 1080 the loop visits x = 72 to 1008, using heights 1 to 14; x =
        // 1080 fails the test, so the last height is left to the helpers below.
        for (float x = one; x < width; i++, x += one) {
            path.lineTo(x, yPositions[i]);
        }
        // The last height and pivotY are handed to the two helpers that add the remaining segments
        // before the fill.
        float xSet1 = StrokeUtils.lineToDivAdd(path, width, yPositions[yPositions.length - 1], width, 5, width);
        ViewHelper.drawTriangle(path, xSet1, yPositions[yPositions.length - 1], xSet1, pivotY);
        // The paint's CornerPathEffect rounds the polyline joints, turning the straight steps into
        // a soft curve.
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // xFactor is the horizontal center from integer halving and yFactor the full height; every
        // linear gradient here runs vertically along x = xFactor.
        float     xFactor         = width / 2;
        float     yFactor         = height;
        int[]     mColors         = new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[2]),
                Color.parseColor(colors[3]), Color.parseColor(colors[4])};
        // With height 1920 the four colors sit at y = 192, 576, 960 and 1920, and CLAMP holds
        // colors[1] above 192.
        float[]   mStops          = new float[]{0.1f, 0.3f, 0.5f, 1};
        Shader    verticalShader  = new LinearGradient(xFactor, 0, xFactor, yFactor, mColors, mStops,
                Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setDither(true);
        paint.setShader(verticalShader);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawRect(0f, 0f, width, yFactor, paint);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[5]));
        // One hundred stroked circles of radius 2 in colors[5], with coordinates from randomInt
        // given the width and a third of the height.
        for (int i = 0; i < 100; i++) {
            final float x = StrokeUtils.randomInt(width);
            final float y = StrokeUtils.randomInt(height / 3);
            canvas.drawCircle(x, y, 2, strokePaint);
        }

        // For 1080 × 1920 this center is (540 + 72, 960 + 320) = (612, 1280); both disks below
        // share it.
        final float gradCenterX = xFactor + width / 15;
        final float gradCenterY = height / 2 + height / 6;

        mColors = new int[]{Color.parseColor(colors[6]), Color.parseColor(colors[7])};
        mStops = new float[]{0.2f, 1f};
        // The radius is xFactor, 540 for width 1080; colors[6] holds out to 20 % of the radius,
        // then blends to colors[7] at the rim.
        final Shader radialYellow = new RadialGradient(gradCenterX, gradCenterY, xFactor, mColors,
                mStops, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setDither(true);
        paint.setShader(radialYellow);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(gradCenterX, gradCenterY, xFactor, paint);

        mColors = new int[]{Color.parseColor(colors[8]), Color.parseColor(colors[9])};
        mStops = new float[]{0.6f, 1f};
        // The inner disk radius is width / 4 + 4 units, 270 + 72 = 342 for width 1080, and
        // colors[8] holds to 60 % of it.
        final Shader radialRed = new RadialGradient(gradCenterX, gradCenterY, width / 4 + unit * 4,
                mColors, mStops, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setDither(true);
        paint.setShader(radialRed);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(gradCenterX, gradCenterY, width / 4 + unit * 4, paint);

        // height / 15 is divided first, so height 1920 gives 128 * 5 = 640 and ellY = 1280. width
        // / 35 also divides first, giving 30 for width 1080, so ell5 = 1340 and ell6 = 1325.
        float ellY = floatHeight - height / 15 * 5;
        float ell1 = ellY - width / 35 * 2;
        float ell2 = ellY;
        float ell3 = ellY - width / 35;
        float ell4 = ell1;
        float ell5 = ellY + width / 35 * 2;
        float ell6 = ellY + width / 35 * 1.5f;
        float ell7 = ellY;
        float ell8 = ellY + width / 35;
        float ell9 = ellY + width / 35 * 2.5f;
        float ell10 = ellY + width / 35 * 5;
        float ell11 = ellY + width / 35 * 4.5f;
        float ell12 = ellY + width / 35 * 5.5f;
        float ell13 = ell9;
        float ell14 = ellY;
        float ell15 = ellY - width / 35 * 5;
        float ell16 = ellY - width / 35 * 6;
        // The sixteen heights are spread left to right by drawWave, so the last two, ell15 and
        // ell16, are the highest points at the right.
        float[] ellipses = new float[]{ell1, ell2, ell3, ell4, ell5, ell6, ell7, ell8, ell9, ell10,
                ell11, ell12, ell13, ell14, ell15, ell16};
        mColors = new int[]{Color.parseColor(colors[4]), Color.parseColor(colors[8])};
        mStops = new float[]{0.5f, 1};
        // The gradient starts at ell15, near the crest of this band, so the band shades from
        // colors[4] down to colors[8].
        Shader waveShader = new LinearGradient(xFactor, ell15, xFactor, yFactor, mColors,
                mStops, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setDither(true);
        paint.setShader(waveShader);
        paint.setStyle(Paint.Style.FILL);
        // A corner radius of 2 units here, then 3 and 5 for the next two waves, so each lower band
        // is rounded more.
        paint.setPathEffect(new CornerPathEffect(unit * 2));

        // The wave baselines sit 5/15, 3/15, 2/15 and 1/15 of the height above the bottom. Each
        // later wave covers the earlier ones, so the bands stack toward the bottom.
        drawWave(halfWidth, floatHeight, ellipses, canvas, paint);

        // Height 1920 gives 1920 - 384 = 1536 as this band's baseline.
        float ellY1 = floatHeight - height / 15 * 3;
        float ell21 = ellY1 + width / 35 * 0.5f;
        float ell22 = ellY1 + width / 35 * 2;
        float ell23 = ellY1 - width / 35;
        float ell24 = ellY1 - width / 35 * 2;
        float ell25 = ellY1 - width / 35 * 4;
        float ell26 = ellY1 - width / 35 * 5.5f;
        float ell27 = ellY1 - width / 35 * 3;
        float ell28 = ell22;
        float ell29 = ell22;
        float ell210 = ellY1 + width / 35 * 1.5f;
        float ell211 = ell21;
        float ell212 = ellY1 + width / 35 * 0.2f;
        float ell213 = ellY1;
        float ell214 = ellY1 - width / 35 * 3;
        float ell215 = ellY1 - width / 35 * 6;
        float ell216 = ell23;
        float[] ellipses1 = new float[]{ell21, ell22, ell23, ell24, ell25, ell26, ell27, ell28, ell29,
                ell210, ell211, ell212, ell213, ell214, ell215, ell216};
        mColors = new int[]{Color.parseColor(colors[10]), Color.parseColor(colors[8])};
        mStops = new float[]{0.25f, 1};
        waveShader = new LinearGradient(xFactor, ell215, xFactor, yFactor, mColors, mStops,
                Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setDither(true);
        paint.setShader(waveShader);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(unit * 3));

        drawWave(halfWidth, floatHeight, ellipses1, canvas, paint);

        float ellY2 = floatHeight - height / 15 * 2;
        float ell31 = ellY2 + width / 35;
        float ell32 = ellY2 + width / 35;
        float ell33 = ellY2 - width / 35 * 2;
        float ell34 = ellY2 - width / 35 * 1.8f;
        float ell35 = ellY2 - width / 35;
        float ell36 = ellY2 - width / 35 * 0.25f;
        float ell37 = ellY2;
        float ell38 = ellY2 - width / 35 * 5;
        float ell39 = ellY2 - width / 35 * 5.5f;
        float ell310 = ellY2 - width / 35 * 4;
        float ell311 = ellY2 + width / 35 * 0.5f;
        float ell312 = ellY2 + width / 35 * 0.8f;
        float ell313 = ellY2 - width / 35 * 3;
        float ell314 = ellY2 - width / 35 * 2;
        float ell315 = ellY2 - width / 35 * 2.5f;
        float ell316 = ellY2 - width / 35 * 2;
        float[] ellipses2 = new float[]{ell31, ell32, ell33, ell34, ell35, ell36, ell37, ell38,
                ell39, ell310, ell311, ell312, ell313, ell314, ell315, ell316};
        mColors = new int[]{Color.parseColor(colors[11]), Color.parseColor(colors[8])};
        mStops = new float[]{0.4f, 1};
        // The gradient begins six width-units above the baseline: for 1080 × 1920 that is 1664 -
        // 180 = 1484.
        waveShader = new LinearGradient(xFactor, ellY2 - width / 35 * 6, xFactor, yFactor,
                mColors, mStops, Shader.TileMode.CLAMP);
        // the third wave reuses the paint of the second one
        paint.setDither(true);
        paint.setShader(waveShader);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(unit * 5));

        drawWave(halfWidth, floatHeight, ellipses2, canvas, paint);

        // The fourth band is a solid colors[0] fill drawn with strokePaint and the five-unit
        // cornerEffect rather than a gradient.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setPathEffect(cornerEffect);

        // Height 1920 gives a baseline of 1792; ell43 sits one unit above ell41 to add a small
        // bump.
        float ellY3 = floatHeight - height / 15;
        float ell41 = ellY3 - width / 35;
        float ell42 = ell41;
        float ell43 = ell41 - unit;
        float ell44 = ell41;
        float ell45 = ellY3 - width / 35 * 0.5f;
        float ell46 = ellY3 - width / 35 * 0.25f;
        float ell47 = ellY3 + width / 35 * 0.25f;
        float ell48 = ellY3;
        float ell49 = ellY3;
        float ell410 = ellY3;
        float ell411 = ell44;
        float ell412 = ellY3 - width / 35 * 2;
        float ell413 = ellY3 - width / 35 * 2.5f;
        float ell414 = ellY3 - width / 35 * 3;
        float ell415 = ellY3 - width / 35 * 3.5f;
        float ell416 = ellY3 - width / 35 * 2.5f;
        float ell417 = ell41;
        float[] ellipses4 = new float[]{ell42, ell43, ell44, ell45, ell46, ell47, ell48, ell49,
                ell410, ell411, ell412, ell413, ell414, ell415, ell416, ell417};

        drawWave(halfWidth, floatHeight, ellipses4, canvas, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);

        // For 1080 × 1920 the first leaf box is at (36, 1482) with size 180, and the third at
        // (864, 1510) with size 120. The second has size 72 and a top computed by the helper.
        drawLeaf(canvas, 2 * unit, height - height / 5 - 3 * unit, width / 6, path, strokePaint, colors[0]);
        drawLeaf(canvas, halfWidth, StrokeUtils.computeDivideSubtract(height, 10, height, 3 * unit),
                width / 15, path, strokePaint, colors[0]);
        drawLeaf(canvas, width - width / 5, height - height / 6 - 5 * unit, width / 9, path, strokePaint, colors[0]);
    }

}
