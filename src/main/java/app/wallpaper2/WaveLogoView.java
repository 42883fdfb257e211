/*
 * Paints a full-screen wallpaper scene: a vertical sky gradient, pale pairs of flat arcs over the
 * upper area, a sun built from translucent discs, a stack of filled wave bands, and two foreground
 * shapes. The constructor picks a three-color preset and precomputes every measurement from the
 * given width and height, so the geometry stays fixed for the view's lifetime. onDraw paints from
 * back to front. Each band is an array of heights passed to drawWave, which spreads them evenly
 * across the width and anchors the shape at the bottom edge. All shapes share one Path and one
 * Paint, and each caller configures the Paint before drawing, so the call order inside onDraw
 * decides which layer covers which.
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

import app.color.DrawingUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Pattern view drawing a gradient sky with arcs, a layered sun and several stacked waves.
 */
public final class WaveLogoView extends PatternViewBase {

    /**
     * Percentages of the view height. The constructor turns each one into a pctN field, and onDraw
     * uses those as vertical positions for the arcs and as the distance from the bottom to the
     * baseline.
     */
    private final static int HEIGHT_FACTOR_1 = 8;
    private final static int HEIGHT_FACTOR_2 = 12;
    private final static int HEIGHT_FACTOR_3 = 17;
    private final static int HEIGHT_FACTOR_4 = 20;
    private final static int HEIGHT_FACTOR_5 = 25;
    private final static int HEIGHT_FACTOR_6 = 30;
    private final static int HEIGHT_FACTOR_7 = 34;
    private final static int HEIGHT_FACTOR_8 = 35;
    private final static int HEIGHT_FACTOR_9 = 40;

    /**
     * Divisors of the view width. With a width of 1080 they give tenthWidth 108, fifteenthWidth 72
     * and eighteenthWidth 60 after integer division.
     */
    private final static int WIDTH_FACTOR_1 = 10;
    private final static int WIDTH_FACTOR_2 = 15;
    private final static int WIDTH_FACTOR_3 = 18;

    /**
     * Divides the width into the base unit used by every wave height. With a width of 1080 the
     * unit is 30 pixels, because 1080 / 35 truncates to 30.
     */
    private final static int WIDTH_FACTOR_5 = 35;

    /**
     * Fractions of one unit, used for the fine vertical offsets in the wave height arrays. With
     * unit 30 they run from 3 pixels (.1) to 27 pixels (.9).
     */
    private final static float WIDTH_FACTOR_6 = .1f;
    private final static float WIDTH_FACTOR_7 = .2f;
    private final static float WIDTH_FACTOR_8 = .3f;
    private final static float WIDTH_FACTOR_9 = .4f;
    private final static float WIDTH_FACTOR_10 = .5f;
    private final static float WIDTH_FACTOR_11 = .6f;
    private final static float WIDTH_FACTOR_12 = .7f;
    private final static float WIDTH_FACTOR_13 = .8f;
    private final static float WIDTH_FACTOR_14 = .9f;
    /**
     * Divides the width into gap1, the small step used for the sun's ring widths, the corner radii
     * and the foreground shape offsets. With a width of 1080, gap1 is 18.
     */
    private final static int WIDTH_FACTOR_15 = 60;

    /**
     * View size as given to the constructor. Every derived measurement below is computed once from
     * these, so a resized view needs a new instance.
     */
    public final int width;
    public final int height;

    /**
     * Vertical positions as fractions of the height, computed in float. With a height of 1920,
     * pct8 is 153.6 and pct35 is 672.
     */
    public final float pct8;
    public final float pct12;
    public final float pct17;
    public final float pct20;
    public final float pct25;
    public final float pct30;
    public final float pct34;
    public final float pct35;
    public final float pct40;

    /**
     * Width fractions computed with integer division, so they truncate. With a width of 1080,
     * threeSeventhsWidth is 3240 / 7 = 462.
     */
    public final int halfWidth;
    public final int thirdWidth;
    public final int quarterWidth;
    public final int fifthWidth;
    public final int tenthWidth;
    public final int fifteenthWidth;
    public final int eighteenthWidth;
    public final int threeQuartersWidth;
    public final int threeSeventhsWidth;

    /**
     * Multiples of unit. Because unit is already truncated, each multiple inherits that error:
     * with a width of 100, unit is 2 and unit25 is 50, not 71. Any width below 35 makes every unit
     * zero, which flattens all the waves onto the baseline.
     */
    public final int unit;
    public final int halfUnit;
    public final int quarterUnit;
    public final int unit2;
    public final int unit3;
    public final int unit4;
    public final int unit5;
    public final int unit6;
    public final int unit7;
    public final int unit8;
    public final int unit9;
    public final int unit10;
    public final int unit11;
    public final int unit12;
    public final int unit13;
    public final int unit14;
    public final int unit15;
    public final int unit16;
    public final int unit17;
    public final int unit18;
    public final int unit19;
    public final int unit20;
    public final int unit21;
    public final int unit22;
    public final int unit23;
    public final int unit24;
    public final int unit25;

    /**
     * Float fractions of the truncated integer unit. They let wave heights fall between whole
     * units.
     */
    public final float unitTenth;
    public final float unitFifth;
    public final float unitThreeTenths;
    public final float unitTwoFifths;
    public final float unitHalf;
    public final float unitThreeFifths;
    public final float unitSevenTenths;
    public final float unitFourFifths;
    public final float unitNineTenths;

    /**
     * Multiples of gap1, used as the extra radii of the six outer sun rings. A width below 60
     * makes gap1 zero, which merges the rings with the sun core and removes the wave corner
     * rounding.
     */
    public final int gap1;
    public final int gap2;
    public final int gap3;
    public final int gap4;
    public final int gap5;
    public final int gap6;

    /**
     * centerX is the horizontal middle used for the gradient axis and as the starting point of
     * each wave path. heightF is the height as a float.
     */
    public final float centerX;
    public final float heightF;
    /**
     * Radius of the sun's solid core. With a width of 1080 it is 90 pixels, and the rings add
     * between 1 and 6 gap1 steps to it.
     */
    public final float baseRadius;
    /**
     * Reference line for every wave, pct35 above the bottom edge. With a height of 1920 it sits at
     * y = 1248. Because screen y grows downward, baseline minus some units is higher on screen and
     * baseline plus some units is lower.
     */
    public final float baseline;

    /**
     * Scratch rectangle reused for every arc in drawSmile. It is overwritten before each drawArc
     * call.
     */
    public final RectF arcBounds;

    /**
     * Shared path and anti-aliased paint, mutated by every drawing method. Each method sets the
     * style, path effect and color it needs before drawing, instead of relying on earlier state.
     */
    public final Path path;
    public final Paint paint;
    /**
     * Three hex color strings without a leading '#', taken from one preset. Index 0 is the light
     * base, index 1 is the tint and sky top, and index 2 is the sun core and the topmost narrow
     * wave.
     */
    public final String[] colors;

    /**
     * Rebuilt on every onDraw call around a fresh LinearGradient spanning the current height.
     */
    public Paint gradientPaint;

    /**
     * A preset index outside the list's range falls back to the first preset. For example, index 7
     * with five presets uses preset 0. The color list is built first so that colors is assigned
     * before any geometry is computed.
     */
    public WaveLogoView(Context context, int width, int height, int presetIndex) {
        super(context);

        final List<String[]> colorsList = getPossibleColorList();
        // The range check covers negative indices and indices at or past the list size.
        if (colorsList == null || presetIndex < 0 || presetIndex >= colorsList.size()) {
            colors = colorsList.get(0);
        } else {
            colors = colorsList.get(presetIndex);
        }

        arcBounds = new RectF();
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.width = width;
        this.height = height;

        // Each product is computed in int and then divided as a float, so the percentages keep
        // their fractions. For example, 1920 * 8 / 100f gives 153.6.
        pct8 = height * HEIGHT_FACTOR_1 / 100f;
        pct12 = height * HEIGHT_FACTOR_2 / 100f;
        pct17 = height * HEIGHT_FACTOR_3 / 100f;
        pct20 = height * HEIGHT_FACTOR_4 / 100f;
        pct25 = height * HEIGHT_FACTOR_5 / 100f;
        pct30 = height * HEIGHT_FACTOR_6 / 100f;
        pct34 = height * HEIGHT_FACTOR_7 / 100f;
        pct35 = height * HEIGHT_FACTOR_8 / 100f;
        pct40 = height * HEIGHT_FACTOR_9 / 100f;

        // Integer divisions that truncate toward zero. These values feed pixel positions, where a
        // lost fraction shifts shapes by under one pixel.
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        tenthWidth = width / WIDTH_FACTOR_1;
        fifteenthWidth = width / WIDTH_FACTOR_2;
        eighteenthWidth = width / WIDTH_FACTOR_3;
        threeQuartersWidth = width * 3 / 4;
        threeSeventhsWidth = width * 3 / 7;

        // All of unit's multiples are derived from the truncated unit, not from the exact width /
        // 35, so unit25 can fall short of 25/35 of the width.
        unit = width / WIDTH_FACTOR_5;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
        unit2 = unit * 2;
        unit3 = unit * 3;
        unit4 = unit * 4;
        unit5 = unit * 5;
        unit6 = unit * 6;
        unit7 = unit * 7;
        unit8 = unit * 8;
        unit9 = unit * 9;
        unit10 = unit * 10;
        unit11 = unit * 11;
        unit12 = unit * 12;
        unit13 = unit * 13;
        unit14 = unit * 14;
        unit15 = unit * 15;
        unit16 = unit * 16;
        unit17 = unit * 17;
        unit18 = unit * 18;
        unit19 = unit * 19;
        unit20 = unit * 20;
        unit21 = unit * 21;
        unit22 = unit * 22;
        unit23 = unit * 23;
        unit24 = unit * 24;
        unit25 = unit * 25;

        // Float fractions of the integer unit. With unit 30, unitTenth is 3.0 and unitNineTenths
        // is 27.0.
        unitTenth = unit * WIDTH_FACTOR_6;
        unitFifth = unit * WIDTH_FACTOR_7;
        unitThreeTenths = unit * WIDTH_FACTOR_8;
        unitTwoFifths = unit * WIDTH_FACTOR_9;
        unitHalf = unit * WIDTH_FACTOR_10;
        unitThreeFifths = unit * WIDTH_FACTOR_11;
        unitSevenTenths = unit * WIDTH_FACTOR_12;
        unitFourFifths = unit * WIDTH_FACTOR_13;
        unitNineTenths = unit * WIDTH_FACTOR_14;

        // gap1 is computed once from the width. The six gap multiples step the sun's ring radii
        // outward.
        gap1 = width / WIDTH_FACTOR_15;
        gap2 = gap1 * 2;
        gap3 = gap1 * 3;
        gap4 = gap1 * 4;
        gap5 = gap1 * 5;
        gap6 = gap1 * 6;

        centerX = width / 2f;
        heightF = height;
        // The core radius depends only on the width, so the sun keeps its size when the height
        // changes.
        baseRadius = width / 12f;

        // Depends on pct35 above, so it must be assigned after the percentage fields.
        baseline = heightF - pct35;
    }

    /**
     * Always reports the view as active, whatever its size or preset.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Fills one closed outline with colors[0] and a fixed 80-pixel corner rounding. The outline
     * starts at the right edge about three gap1 steps below the given pct35 line from the bottom.
     * It zigzags left across the band, dips to the bottom edge between fifteenthWidth and
     * quarterWidth + gap1, and climbs back to the right edge. onDraw passes the pct35 field, so
     * the outline hangs just below the wave baseline.
     */
    public final void drawFirstShape(float pct35, int gap1, Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        // The corner radius is a fixed pixel value, so it does not scale with the view size,
        // unlike the gap-based radii used elsewhere.
        paint.setPathEffect(new CornerPathEffect(80));
        paint.setStrokeWidth(1);

        // Sets the fill color from the "#" prefix and the base color.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);

        // Resets the shared path so that the previous shape's contours are not filled again with
        // this one.
        path.reset();
        path.moveTo(width, height - pct35 + (gap1 * 3));
        path.lineTo(width, height - pct35 + (gap1 * 3));
        // Appends a segment through PathUtils using gap1 * 9, a fraction of 4, the height - pct35
        // line, and a point one fifteenth of the width from the right edge.
        PathUtils.lineToFraction(gap1 * 9, 4f, height - pct35, path, width - fifteenthWidth);
        path.lineTo(width - tenthWidth - gap1, height - pct35 + (gap1 * 3));
        path.lineTo(width - tenthWidth, height - pct35 + (gap1 * 5));
        path.lineTo(width - tenthWidth - (gap1 * 2), height - pct35 + (gap1 * 6));
        path.lineTo(width - thirdWidth, height - pct35 + (gap1 * 5));
        path.lineTo(halfWidth, height - pct35 + (gap1 * 4));
        path.lineTo(thirdWidth, height - pct35 + (gap1 * 5));
        path.lineTo(quarterWidth + (gap1 * 2), height - pct35 + (gap1 * 6));
        path.lineTo(quarterWidth - (gap1 / 2f), height - pct35 + (gap1 * 7));
        path.lineTo(quarterWidth - (gap1 * 7 / 4f), height - pct35 + (gap1 * 8));
        path.lineTo(quarterWidth - (gap1 * 11 / 4f), height - pct35 + (gap1 * 9));
        path.lineTo(quarterWidth - (gap1 * 15 / 4f), height - pct35 + (gap1 * 11));
        path.lineTo(quarterWidth - (gap1 * 4), height - pct35 + (gap1 * 12));
        path.lineTo(quarterWidth - (gap1 * 15 / 4f), height - pct35 + (gap1 * 13));
        path.lineTo(quarterWidth - (gap1 * 13 / 4f), height - pct35 + (gap1 * 14) - (gap1 / 4f));
        path.lineTo(quarterWidth - (gap1 * 7 / 4f), height - pct35 + (gap1 * 15));
        path.lineTo(quarterWidth + (gap1 * 2), height - pct35 + (gap1 * 16));
        path.lineTo(quarterWidth + (gap1 * 6), height - pct35 + (gap1 * 17));
        path.lineTo(quarterWidth + (gap1 * 6) + (gap1 / 2f), height - pct35 + (gap1 * 20));
        // The twin points at the bottom edge form the lowest stretch of the outline, where the
        // shape touches the bottom of the view.
        path.lineTo(fifteenthWidth, height);
        path.lineTo(fifteenthWidth, height);
        path.lineTo(quarterWidth + gap1, height);
        path.lineTo(quarterWidth + gap1, height);
        // From here the outline climbs back toward the right edge, further below the baseline than
        // on the way out. The path between the two passes is the part that gets filled.
        path.lineTo(quarterWidth + (gap1 * 16), height - pct35 + (gap1 * 20));
        path.lineTo(quarterWidth + (gap1 * 15), height - pct35 + (gap1 * 16) - (gap1 / 2f));
        path.lineTo(quarterWidth + (gap1 * 14), height - pct35 + (gap1 * 15));
        path.lineTo(quarterWidth + (gap1 * 12), height - pct35 + (gap1 * 14));
        path.lineTo(quarterWidth + gap1, height - pct35 + (gap1 * 13));
        path.lineTo(quarterWidth + gap1, height - pct35 + (gap1 * 12));
        path.lineTo((gap1 * 3 / 2f) + quarterWidth, height - pct35 + (gap1 * 11));
        path.lineTo(thirdWidth, height - pct35 + (gap1 * 9));
        path.lineTo(halfWidth, height - pct35 + (gap1 * 7));
        path.lineTo(width - tenthWidth + (gap1 * 3), height - pct35 + (gap1 * 9));
        path.lineTo(width - tenthWidth, height - pct35 + (gap1 * 11 / 4f));
        path.lineTo(width, height - pct35 + (gap1 * 9 / 2f));
        path.lineTo(width, height - pct35 + (gap1 * 9 / 2f));
        // Closing joins the last right-edge point to the starting point, so the fill has no open
        // side on the right.
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Builds four small closed contours in one path. Each contour is a slim triangle or
     * quadrilateral placed a few units above the line given by pct35. onDraw passes height - pct35
     * here, which equals baseline, so with unit 30 and baseline 1248 the first contour starts at y
     * = 1248 - 150 = 1098. The whole path is filled twice with the same geometry.
     */
    public final void drawSecondShape(float pct35, int gap1, Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        // Rounds the corners by gap1 pixels, so the rounding scales with the width.
        paint.setPathEffect(new CornerPathEffect(gap1));
        path.reset();
        // First contour near x = 13 units. Each contour is closed before the next moveTo, so the
        // contours fill independently.
        path.moveTo(unit13, pct35 - unit5);
        path.moveTo(unit13, pct35 - unit5);
        path.lineTo(unit11, pct35 - unit4);
        path.lineTo(unit11, pct35 - unit4);
        path.lineTo(unit13, pct35 - unit5 - halfUnit);
        path.lineTo(unit13, pct35 - unit5 - halfUnit);
        path.close();

        path.moveTo(unit12 + quarterUnit, pct35 - unit6);
        path.moveTo(unit12 + quarterUnit, pct35 - unit6);
        path.lineTo(unit9, pct35 - unit5 + halfUnit);
        path.lineTo(unit9, pct35 - unit5 + halfUnit);
        path.lineTo(unit12 + halfUnit, pct35 - unit6 - halfUnit);
        path.lineTo(unit12 + halfUnit, pct35 - unit6 - halfUnit);
        path.close();

        path.moveTo(unit13, pct35 - unit3 + halfUnit);
        path.moveTo(unit13, pct35 - unit3 + halfUnit);
        path.lineTo(unit9, pct35 - unit2);
        path.lineTo(unit9, pct35 - unit2);
        path.lineTo(unit11 + halfUnit, pct35 - unit3);
        path.lineTo(unit11 + halfUnit, pct35 - unit3);
        path.close();

        // The fourth contour sits further right, between 20 and 24 units, and is the only one with
        // four corners.
        path.moveTo(unit24, pct35 - unit2 + halfUnit);
        path.moveTo(unit24, pct35 - unit2 + halfUnit);
        path.lineTo(unit20, pct35 - unit);
        path.lineTo(unit20, pct35 - unit);
        path.lineTo(unit21 + halfUnit, pct35 - unit2);
        path.lineTo(unit21 + halfUnit, pct35 - unit2);
        path.lineTo(unit22 + halfUnit, pct35 - unit2);
        path.lineTo(unit22 + halfUnit, pct35 - unit2);
        path.close();

        // An opaque black fill comes first, so the tinted fill drawn next shows the same shade
        // whatever lies underneath.
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        // Second fill of the same path with colors[1] and a "#99" prefix, laid over the black one.
        DrawingUtils.setPaintColor(new StringBuilder("#99"), colors[1], paint);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws one filled band through the given heights. The path starts at (x, y), runs along y to
     * a fifth of the width past the left edge, and rises to targets[0]. It then visits one point
     * per target across the width and ends at the right edge at the last target. drawTriangle then
     * extends the path with the point a fifth of the width past the right edge at the last
     * target's height and the point at that same x on y. The caller chooses the paint. Arrays with
     * 21 or 31 entries are used, and at least two entries are needed, or the step is infinite or
     * undefined.
     */
    public final void drawWave(float x, float y, float[] targets, Canvas canvas, Paint paint) {
        // Resets the shared path because every wave is built from scratch and filled immediately.
        path.reset();
        path.moveTo(x, y);
        // The side points lie a fifth of the width outside the view, so the shape's left edge and
        // any corner rounding there fall off-screen.
        path.lineTo(-fifthWidth, y);
        path.lineTo(-fifthWidth, targets[0]);
        path.lineTo(0, targets[0]);

        // targets are spread evenly across the view width
        float step = (float) width / (targets.length - 1);
        // The loop starts at the second target, because targets[0] is already placed at x = 0.
        // With a width of 1080 and 31 targets the step is 36, so the loop places indices 1 through
        // 29 at x = 36 to 1044 and stops when targetX reaches 1080.
        float targetX = step;

        int i = 1;
        // The strict comparison leaves the point at the right edge itself to the explicit lineTo
        // below, which always uses the last target.
        while (targetX < (float) width) {
            path.lineTo(targetX, targets[i]);
            i++;
            targetX += step;
        }

        // Places the final height exactly at x = width, so float drift in the accumulated step
        // cannot shift or drop the right end.
        path.lineTo(width, targets[targets.length - 1]);
        // Called with the path, the point a fifth of the width past the right edge at the last
        // target's height, and the point at that same x on y.
        app.curve.ViewHelper.drawTriangle(path, width + fifthWidth, targets[targets.length - 1], width + fifthWidth, y);
        // The shape is filled with the caller's paint, including whatever corner effect the caller
        // set.
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a pair of flat, filled half-ellipses in a faint base color. Both are centered on the
     * line top + size / 2 and separated horizontally. For size 360: r is 180 and offsetLeft is 72.
     * The first arc spans 4 * 72 = 288 pixels wide and 36 pixels tall, centered at left + 72. The
     * second is centered at left + 288, with radius 54, so it spans 216 by 27.
     */
    public final void drawSmile(float left, float top, float size, Canvas canvas) {
        final String color = "#";

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setPathEffect(new CornerPathEffect(10));
        // The literal 26 is concatenated between "#" and the six-digit color, giving an
        // eight-digit #AARRGGBB string. Color.parseColor reads the first pair as the alpha byte.
        paint.setColor(Color.parseColor(color + 26 + colors[0]));

        float offsetLeft;
        float r = size / 2f;
        float smileRadius;
        float offsetRadius;

        // The first arc's center sits a fifth of the size to the right of left.
        offsetLeft = size / 5f;
        smileRadius = r * 2 / 5f;
        offsetRadius = smileRadius / 4f;
        // The bounds are four radii wide and half a radius tall. This makes the ellipse very flat,
        // so the half drawn below looks like a thin arch.
        arcBounds.set(left + offsetLeft - (smileRadius * 2),
                top + r - offsetRadius,
                left + offsetLeft + (smileRadius * 2),
                top + r + offsetRadius);
        // A 180-degree start with a 180-degree sweep covers the upper half of the ellipse. With
        // the FILL style and no center, Android fills the region between that arc and its chord.
        canvas.drawArc(arcBounds, 180, 180, false, paint);

        // The second center is placed three of the first arc's radii to the right, using the first
        // radius before it is reassigned on the next line.
        float secondCenterX = left + offsetLeft + (smileRadius * 3);
        // The second arc is smaller, three tenths of r against two fifths, so the pair reads as
        // uneven.
        smileRadius = r * 3 / 10f;
        offsetRadius = smileRadius / 4f;
        arcBounds.set(secondCenterX - (smileRadius * 2),
                top + r - offsetRadius,
                secondCenterX + (smileRadius * 2),
                top + r + offsetRadius);
        canvas.drawArc(arcBounds, 180, 180, false, paint);
    }

    /**
     * Draws the nearest wave in one opaque pass of colors[1]. Its first seven heights stay within
     * a unit of the baseline. From index 7 onward each height drops one more unit: index 7 is
     * baseline + 2.2 units and index 30 is baseline + 25.2 units. With unit 30 and a height of
     * 1920, the baseline is 1248 and the band passes the bottom edge near index 27. The right part
     * of the band therefore slopes out of view.
     */
    public final void drawWaveLayerOne(Canvas canvas, float centerX, final float heightF, int gap1, float baseline) {
        float[] targets = new float[31];
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        // Unlike the other layers, this sets the color directly with no alpha prefix, so this band
        // is fully opaque.
        paint.setColor(Color.parseColor("#" + colors[1]));
        paint.setPathEffect(new CornerPathEffect(gap1 * 2));

        // Negative offsets lift the left end slightly above the baseline before the descent
        // begins.
        targets[0] = baseline - unitHalf;
        targets[1] = baseline - unitThreeFifths;
        targets[2] = baseline - unitTenth;
        targets[3] = baseline - unitFifth;
        targets[4] = baseline - unitTwoFifths;
        targets[5] = baseline + unitThreeFifths;
        targets[6] = baseline + unitFourFifths;

        // Indices 7 to 30 follow the same rule in layers one and two and in onDraw's black band:
        // baseline + (index - 5) units + a fifth. Only their left parts differ.
        targets[7] = baseline + unit2 + unitFifth;
        targets[8] = baseline + unit3 + unitFifth;
        targets[9] = baseline + unit4 + unitFifth;
        targets[10] = baseline + unit5 + unitFifth;
        targets[11] = baseline + unit6 + unitFifth;
        targets[12] = baseline + unit7 + unitFifth;
        targets[13] = baseline + unit8 + unitFifth;
        targets[14] = baseline + unit9 + unitFifth;
        targets[15] = baseline + unit10 + unitFifth;
        targets[16] = baseline + unit11 + unitFifth;
        targets[17] = baseline + unit12 + unitFifth;
        targets[18] = baseline + unit13 + unitFifth;
        targets[19] = baseline + unit14 + unitFifth;
        targets[20] = baseline + unit15 + unitFifth;
        targets[21] = baseline + unit16 + unitFifth;
        targets[22] = baseline + unit17 + unitFifth;
        targets[23] = baseline + unit18 + unitFifth;
        targets[24] = baseline + unit19 + unitFifth;
        targets[25] = baseline + unit20 + unitFifth;
        targets[26] = baseline + unit21 + unitFifth;
        targets[27] = baseline + unit22 + unitFifth;
        targets[28] = baseline + unit23 + unitFifth;
        targets[29] = baseline + unit24 + unitFifth;
        targets[30] = baseline + unit25 + unitFifth;

        // The centerX and heightF parameters start the path at the bottom middle of the view.
        drawWave(centerX, heightF, targets, canvas, paint);
    }

    /**
     * Draws a band with the same descending right part as layer one, but with a high left end of
     * five to six units above the baseline. It is painted twice: once in the base color, then with
     * a "#99" tint of colors[1] over it.
     */
    public final void drawWaveLayerTwo(Canvas canvas, float centerX, final float heightF, int gap1, float baseline) {
        float[] targets = new float[31];
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        // A gap1 corner radius rounds this band half as much as layer one's gap1 * 2.
        paint.setPathEffect(new CornerPathEffect(gap1));

        // With unit 30, index 1 is 180 pixels above the baseline, the highest point of this band.
        targets[0] = baseline - unit5;
        targets[1] = baseline - unit6;
        targets[2] = baseline - unit5;
        targets[3] = baseline - unit3;
        targets[4] = baseline - unit;
        targets[5] = baseline - unitHalf;
        targets[6] = baseline - unitFifth;

        targets[7] = baseline + unit2 + unitFifth;
        targets[8] = baseline + unit3 + unitFifth;
        targets[9] = baseline + unit4 + unitFifth;
        targets[10] = baseline + unit5 + unitFifth;
        targets[11] = baseline + unit6 + unitFifth;
        targets[12] = baseline + unit7 + unitFifth;
        targets[13] = baseline + unit8 + unitFifth;
        targets[14] = baseline + unit9 + unitFifth;
        targets[15] = baseline + unit10 + unitFifth;
        targets[16] = baseline + unit11 + unitFifth;
        targets[17] = baseline + unit12 + unitFifth;
        targets[18] = baseline + unit13 + unitFifth;
        targets[19] = baseline + unit14 + unitFifth;
        targets[20] = baseline + unit15 + unitFifth;
        targets[21] = baseline + unit16 + unitFifth;
        targets[22] = baseline + unit17 + unitFifth;
        targets[23] = baseline + unit18 + unitFifth;
        targets[24] = baseline + unit19 + unitFifth;
        targets[25] = baseline + unit20 + unitFifth;
        targets[26] = baseline + unit21 + unitFifth;
        targets[27] = baseline + unit22 + unitFifth;
        targets[28] = baseline + unit23 + unitFifth;
        targets[29] = baseline + unit24 + unitFifth;
        targets[30] = baseline + unit25 + unitFifth;

        // The base pass comes first so that the tinted pass is blended over the light base color,
        // not over the layers behind.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);
        drawWave(centerX, heightF, targets, canvas, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#99"), colors[1], paint);
        drawWave(centerX, heightF, targets, canvas, paint);
    }

    /**
     * Returns five presets, each holding three six-digit hex colors without '#'. Every preset
     * shares the same first color and differs in the tint and accent. A new list is built on every
     * call.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Order matters: the constructor's presetIndex selects by position, and index 0 doubles as
        // the fallback preset.
        String[] array = {"FFFFFF", "192f71", "df9142"};
        list.add(array);

        array = new String[]{"FFFFFF", "b21f1f", "fdbb2d"};
        list.add(array);

        array = new String[]{"FFFFFF", "203A43", "2C5364"};
        list.add(array);

        array = new String[]{"FFFFFF", "11998e", "38ef7d"};
        list.add(array);

        array = new String[]{"FFFFFF", "6b6b83", "f64f59"};
        list.add(array);

        return list;
    }

    /**
     * Draws a band that rises from its left end, about 1.4 units below the baseline, to a crest 4
     * units above the baseline at index 19. It then falls to 2.6 units below the baseline at the
     * right edge. The band uses half-gap corner rounding and is painted twice, base color first
     * and then a "#99" tint of colors[1].
     */
    public final void drawWaveLayerThree(Canvas canvas, float centerX, final float heightF, int gap1, float baseline) {
        float[] targets = new float[31];
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setPathEffect(new CornerPathEffect(gap1 / 2f));

        // With unit 30 and baseline 1248, index 0 is 1248 + 30 + 12 = 1290.
        targets[0] = baseline + unit + unitTwoFifths;
        targets[1] = baseline + unit + unitHalf;
        targets[2] = baseline + unit + unitThreeFifths;
        targets[3] = baseline + unit + unitFourFifths;
        targets[4] = baseline + unit + unitNineTenths;
        targets[5] = baseline + unit;
        targets[6] = baseline + unit + unitTenth;
        targets[7] = baseline + unit;
        targets[8] = baseline + unit;
        targets[9] = baseline + unit;
        targets[10] = baseline + unit + unitFifth;
        // From here the heights turn negative relative to the baseline, so the middle of the band
        // rises above it.
        targets[11] = baseline;
        targets[12] = baseline - unit + unitFifth;
        targets[13] = baseline - unit + unitHalf;
        targets[14] = baseline - unit2 + unitTenth;
        targets[15] = baseline - unit2;
        targets[16] = baseline - unit2 + unitHalf;
        targets[17] = baseline - unit3;
        targets[18] = baseline - unit3 + unitHalf;
        targets[19] = baseline - unit4;
        targets[20] = baseline - unit3 + unitTwoFifths;
        targets[21] = baseline - unit2 + unitFourFifths;
        targets[22] = baseline - unit + unitFifth;
        targets[23] = baseline - unit2;
        targets[24] = baseline - unit;
        targets[25] = baseline - unitFourFifths;
        targets[26] = baseline + unitThreeFifths;
        targets[27] = baseline + unitFourFifths;
        targets[28] = baseline + unit + unitTwoFifths;
        targets[29] = baseline + unit2;
        targets[30] = baseline + unit2 + unitThreeFifths;

        // The base pass comes first, then the tint with the same targets, so the two passes
        // coincide exactly.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);
        drawWave(centerX, heightF, targets, canvas, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#99"), colors[1], paint);
        drawWave(centerX, heightF, targets, canvas, paint);
    }

    /**
     * Paints the scene in a fixed order, each step covering the previous ones. The order is: a
     * black fill, the sky gradient, eight arc pairs, the sun rings, five inline bands, layers
     * three, two and one, a thin accent band, and finally the two foreground shapes. Changing the
     * order changes which shapes stay visible.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill comes before any translucent layer, so the result does not depend on what
        // the canvas held before.
        canvas.drawColor(Color.BLACK);

        // A vertical gradient from colors[1] at the top to colors[0] at 70 percent of the height.
        // CLAMP keeps colors[0] below that point.
        LinearGradient gradient = new LinearGradient(centerX, 0, centerX, heightF,
                new int[]{DrawingUtils.parseColorAppend(new StringBuilder("#"), colors[1]),
                        DrawingUtils.parseColorAppend(new StringBuilder("#"), colors[0])},
                new float[]{0, .7f},
                Shader.TileMode.CLAMP);
        // A new paint holds the shader on each draw, so changes to the shared paint made by the
        // wave methods cannot affect the sky.
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        // Covers the whole view, over the black base.
        canvas.drawRect(0, 0, width, heightF, gradientPaint);

        // Smiles:
        drawSmile(tenthWidth, pct8, thirdWidth, canvas);
        // All eight pairs use a third of the width as their size. Only the left edge and the top
        // change, which scatters the pairs across the sky.
        drawSmile(fifteenthWidth, pct20, thirdWidth, canvas);
        drawSmile(eighteenthWidth, pct30, thirdWidth, canvas);
        drawSmile(thirdWidth, pct40, thirdWidth, canvas);
        drawSmile(threeSeventhsWidth, pct17, thirdWidth, canvas);
        drawSmile(threeSeventhsWidth, pct34, thirdWidth, canvas);
        drawSmile(threeQuartersWidth, pct12, thirdWidth, canvas);
        drawSmile(threeQuartersWidth, pct25, thirdWidth, canvas);

        // The sun sits at a quarter of the width, eight units above the baseline. With a width of
        // 1080 and a height of 1920, it is centered at (270, 1008).
        final float circleX = this.centerX / 2f;
        final float centerY = height - pct35 - unit8;

        // The rings go from largest and faintest to smallest. Each smaller disc is drawn over the
        // center of the larger ones, so the inside builds up while each outer band keeps only its
        // own prefix: #0D, then #26, #40, #59, #73 and #80.
        DrawingUtils.setPaintColor(new StringBuilder("#0D"), colors[0], paint);
        canvas.drawCircle(circleX, centerY, baseRadius + gap6, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#26"), colors[0], paint);
        canvas.drawCircle(circleX, centerY, baseRadius + gap5, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#40"), colors[0], paint);
        canvas.drawCircle(circleX, centerY, baseRadius + gap4, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#59"), colors[0], paint);
        canvas.drawCircle(circleX, centerY, baseRadius + gap3, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#73"), colors[0], paint);
        canvas.drawCircle(circleX, centerY, baseRadius + gap2, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#80"), colors[0], paint);
        canvas.drawCircle(circleX, centerY, baseRadius + gap1, paint);

        // The core uses the accent color with only a "#" prefix, drawn last so that it covers the
        // ring centers.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colors[2], paint);
        canvas.drawCircle(circleX, centerY, baseRadius, paint);

        // The back band has 21 heights, so its points are width / 20 apart (54 pixels at a width
        // of 1080). It stays six to eight units above the baseline, making it the highest wave,
        // drawn just behind the sun's lower part.
        float[] targets = new float[21];
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setPathEffect(new CornerPathEffect(gap1 / 2f));

        // Small shifts of fractions of a unit between neighbors make the crest line uneven instead
        // of straight.
        targets[0] = baseline - unit7 + unitThreeTenths;
        targets[1] = baseline - unit6 + unitFourFifths;
        targets[2] = baseline - unit6 + unitSevenTenths;
        targets[3] = baseline - unit7 + unitFifth;
        targets[4] = baseline - unit6 + unitFourFifths;
        targets[5] = baseline - unit7 + unitHalf;
        targets[6] = baseline - unit8;
        targets[7] = baseline - unit8 + unitFifth;
        targets[8] = baseline - unit7 + unitThreeTenths;
        targets[9] = baseline - unit7 + unitThreeTenths;
        targets[10] = baseline - unit6 + unitFourFifths;
        targets[11] = baseline - unit6 + unitNineTenths;
        targets[12] = baseline - unit6 + unitSevenTenths;
        targets[13] = baseline - unit7 + unitFifth;
        targets[14] = baseline - unit7 + unitThreeTenths;
        targets[15] = baseline - unit7;
        targets[16] = baseline - unit6 + unitNineTenths;
        targets[17] = baseline - unit7;
        targets[18] = baseline - unit7 + unitTenth;
        targets[19] = baseline - unit6 + unitSevenTenths;
        targets[20] = baseline - unit7 + unitFifth;

        // Base pass and then a "#4D" tint of colors[1] with the same targets. The tint is laid
        // over the base, not over the sky.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);
        drawWave(centerX, heightF, targets, canvas, paint);

        // The tint prefix differs for each band ("#4D" here, then "#80", "#E6", "#B3" and "#66"
        // further down), so nearby bands do not match.
        DrawingUtils.setPaintColor(new StringBuilder("#4D"), colors[1], paint);
        drawWave(centerX, heightF, targets, canvas, paint);

        // The paint is reconfigured because the wave pass above left the paint's color and corner
        // effect as it set them.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        // A single pass with an explicit #33 alpha byte and no base pass, so this band stays
        // see-through and the back band shows through it.
        paint.setColor(Color.parseColor("#33" + colors[1]));
        paint.setPathEffect(new CornerPathEffect(gap1));

        // A fresh array is needed because this band has 31 points instead of 21. Its left seven
        // points sit flat one unit above the baseline, and the rest climb to a crest six units up
        // at index 16.
        targets = new float[31];
        targets[0] = baseline - unit;
        targets[1] = baseline - unit;
        targets[2] = baseline - unit;
        targets[3] = baseline - unit;
        targets[4] = baseline - unit;
        targets[5] = baseline - unit;
        targets[6] = baseline - unit;
        targets[7] = baseline - unit2 + unitFifth;
        targets[8] = baseline - unit3 + unitFifth;
        targets[9] = baseline - unit3 + unitFourFifths;
        targets[10] = baseline - unit4 + unitFifth;
        targets[11] = baseline - unit4 + unitThreeFifths;
        targets[12] = baseline - unit5;
        targets[13] = baseline - unit5 + unitFifth;
        targets[14] = baseline - unit5 + unitTwoFifths;
        targets[15] = baseline - unit5 + unitFourFifths;
        targets[16] = baseline - unit6;
        targets[17] = baseline - unit5 + unitNineTenths;
        targets[18] = baseline - unit5 + unitFourFifths;
        targets[19] = baseline - unit5 + unitSevenTenths;
        targets[20] = baseline - unit5 + unitThreeFifths;
        targets[21] = baseline - unit5 + unitHalf;
        targets[22] = baseline - unit5 + unitThreeTenths;
        targets[23] = baseline - unit4 + unitNineTenths;
        targets[24] = baseline - unit4 + unitThreeFifths;
        targets[25] = baseline - unit5 + unitFifth;
        targets[26] = baseline - unit4 + unitThreeFifths;
        targets[27] = baseline - unit5 + unitTwoFifths;
        targets[28] = baseline - unit4 + unitFourFifths;
        targets[29] = baseline - unit5 + unitThreeTenths;
        targets[30] = baseline - unit5;
        // Drawn without a base pass, in the translucent color set above.
        drawWave(centerX, heightF, targets, canvas, paint);

        // The next band repeats the climb of the previous one but reaches it earlier, peaking at
        // seven units above the baseline at index 12. It then falls to about three units at the
        // right edge.
        targets = new float[31];
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setPathEffect(new CornerPathEffect(gap1 / 2f));
        targets[0] = baseline - unit;
        targets[1] = baseline - unit;
        targets[2] = baseline - unit;
        targets[3] = baseline - unit2 + unitFifth;
        targets[4] = baseline - unit3 + unitFifth;
        targets[5] = baseline - unit3 + unitFourFifths;
        targets[6] = baseline - unit4 + unitFifth;
        targets[7] = baseline - unit4 + unitThreeFifths;
        targets[8] = baseline - unit5;
        targets[9] = baseline - unit5 + unitFifth;
        targets[10] = baseline - unit5 + unitTwoFifths;
        targets[11] = baseline - unit5 + unitFourFifths;
        // Index 12, at baseline - unit7, is this band's highest point.
        targets[12] = baseline - unit7;
        targets[13] = baseline - unit6 + unitTwoFifths;
        targets[14] = baseline - unit6 + unitFifth;
        targets[15] = baseline - unit5 + unitFourFifths;
        targets[16] = baseline - unit5 + unitTwoFifths;
        targets[17] = baseline - unit5;
        targets[18] = baseline - unit4 + unitFourFifths;
        targets[19] = baseline - unit4 + unitTwoFifths;
        targets[20] = baseline - unit4;
        targets[21] = baseline - unit3 + unitThreeFifths;
        targets[22] = baseline - unit3 + unitFifth;
        targets[23] = baseline - unit2 + unitThreeFifths;
        targets[24] = baseline - unit2 + unitTwoFifths;
        targets[25] = baseline - unit2 + unitHalf;
        targets[26] = baseline - unit2 + unitThreeFifths;
        targets[27] = baseline - unit2 + unitFourFifths;
        targets[28] = baseline - unit2 + unitNineTenths;
        targets[29] = baseline - unit3;
        targets[30] = baseline - unit3 + unitTenth;

        // Base pass, then a "#80" tint of colors[1].
        DrawingUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);
        drawWave(centerX, heightF, targets, canvas, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#80"), colors[1], paint);
        drawWave(centerX, heightF, targets, canvas, paint);

        // This band starts four units up at the left edge and peaks seven units up at index 10. It
        // then settles about two units above the baseline on the right.
        targets = new float[31];
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setPathEffect(new CornerPathEffect(gap1));
        targets[0] = baseline - unit4;
        targets[1] = baseline - unit4;
        targets[2] = baseline - unit4;
        targets[3] = baseline - unit3;
        targets[4] = baseline - unit4 + unitFifth;
        targets[5] = baseline - unit4 + unitThreeFifths;
        targets[6] = baseline - unit5;
        targets[7] = baseline - unit5 + unitHalf;
        targets[8] = baseline - unit5 + unitHalf;
        targets[9] = baseline - unit6 + unitTwoFifths;
        targets[10] = baseline - unit7;
        targets[11] = baseline - unit6;
        targets[12] = baseline - unit5 + unitTwoFifths;
        targets[13] = baseline - unit4 + unitFourFifths;
        targets[14] = baseline - unit4 + unitFifth;
        targets[15] = baseline - unit3 + unitFourFifths;
        targets[16] = baseline - unit3 + unitTwoFifths;
        targets[17] = baseline - unit3;
        targets[18] = baseline - unit2 + unitThreeFifths;
        targets[19] = baseline - unit2 + unitFifth;
        targets[20] = baseline - unit2 + unitThreeTenths;
        targets[21] = baseline - unit + unitNineTenths;
        targets[22] = baseline - unit + unitFourFifths;
        targets[23] = baseline - unit + unitSevenTenths;
        targets[24] = baseline - unit + unitFourFifths;
        targets[25] = baseline - unit2 + unitTenth;
        targets[26] = baseline - unit2;
        targets[27] = baseline - unit + unitNineTenths;
        targets[28] = baseline - unit + unitSevenTenths;
        targets[29] = baseline - unit + unitFourFifths;
        targets[30] = baseline - unit2;

        // An opaque white base instead of colors[0], with a dense "#E6" tint over it. This
        // produces a band close to the full tint color.
        paint.setColor(Color.WHITE);
        drawWave(centerX, heightF, targets, canvas, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#E6"), colors[1], paint);
        drawWave(centerX, heightF, targets, canvas, paint);

        // Identical to the previous band up to index 10. After index 10 it descends further and
        // ends 3.2 units below the baseline, so it covers the lower right of the previous band.
        targets = new float[31];
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setPathEffect(new CornerPathEffect(gap1));
        targets[0] = baseline - unit4;
        targets[1] = baseline - unit4;
        targets[2] = baseline - unit4;
        targets[3] = baseline - unit3;
        targets[4] = baseline - unit4 + unitFifth;
        targets[5] = baseline - unit4 + unitThreeFifths;
        targets[6] = baseline - unit5;
        targets[7] = baseline - unit5 + unitHalf;
        targets[8] = baseline - unit5 + unitHalf;
        targets[9] = baseline - unit6 + unitTwoFifths;
        targets[10] = baseline - unit7;
        // From index 11 the shapes diverge: this band drops to five units up here, where the
        // previous band was at six.
        targets[11] = baseline - unit5;
        targets[12] = baseline - unit4 + unitTwoFifths;
        targets[13] = baseline - unit3 + unitFourFifths;
        targets[14] = baseline - unit2 + unitFifth;
        targets[15] = baseline - unit + unitFourFifths;
        targets[16] = baseline - unit + unitTwoFifths;
        targets[17] = baseline - unit;
        targets[18] = baseline - unitFifth;
        targets[19] = baseline - unitTenth;
        targets[20] = baseline - unitHalf;
        targets[21] = baseline - unitTenth;
        targets[22] = baseline + unitHalf;
        targets[23] = baseline + unit + unitTenth;
        targets[24] = baseline + unit + unitFifth;
        targets[25] = baseline + unit + unitFifth;
        targets[26] = baseline + unit + unitFifth;
        targets[27] = baseline + unit + unitFifth;
        targets[28] = baseline + unit + unitFifth;
        targets[29] = baseline + unit2 + unitFifth;
        targets[30] = baseline + unit3 + unitFifth;

        DrawingUtils.setPaintColor(new StringBuilder("#"), colors[0], paint);
        drawWave(centerX, heightF, targets, canvas, paint);

        // A "#B3" tint over the base color.
        DrawingUtils.setPaintColor(new StringBuilder("#B3"), colors[1], paint);
        drawWave(centerX, heightF, targets, canvas, paint);

        // Uses the same descending right part as layers one and two. Its left end rises to six
        // units above the baseline, with twice the corner rounding of the layers before it.
        targets = new float[31];
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setPathEffect(new CornerPathEffect(gap1 * 2f));
        targets[0] = baseline - unit5;
        targets[1] = baseline - unit6;
        targets[2] = baseline - unit5;
        targets[3] = baseline - unit4;
        targets[4] = baseline - unit3;
        targets[5] = baseline - unit;
        targets[6] = baseline - unitFifth;
        // From here the heights match layer one's and layer two's one-unit-per-point descent, so
        // the three bands line up on the right.
        targets[7] = baseline + unit2 + unitFifth;
        targets[8] = baseline + unit3 + unitFifth;
        targets[9] = baseline + unit4 + unitFifth;
        targets[10] = baseline + unit5 + unitFifth;
        targets[11] = baseline + unit6 + unitFifth;
        targets[12] = baseline + unit7 + unitFifth;
        targets[13] = baseline + unit8 + unitFifth;
        targets[14] = baseline + unit9 + unitFifth;
        targets[15] = baseline + unit10 + unitFifth;
        targets[16] = baseline + unit11 + unitFifth;
        targets[17] = baseline + unit12 + unitFifth;
        targets[18] = baseline + unit13 + unitFifth;
        targets[19] = baseline + unit14 + unitFifth;
        targets[20] = baseline + unit15 + unitFifth;
        targets[21] = baseline + unit16 + unitFifth;
        targets[22] = baseline + unit17 + unitFifth;
        targets[23] = baseline + unit18 + unitFifth;
        targets[24] = baseline + unit19 + unitFifth;
        targets[25] = baseline + unit20 + unitFifth;
        targets[26] = baseline + unit21 + unitFifth;
        targets[27] = baseline + unit22 + unitFifth;
        targets[28] = baseline + unit23 + unitFifth;
        targets[29] = baseline + unit24 + unitFifth;
        targets[30] = baseline + unit25 + unitFifth;

        // An opaque black base under a "#66" tint, so this band comes out darker than the bands
        // tinted over colors[0].
        paint.setColor(Color.BLACK);
        drawWave(centerX, heightF, targets, canvas, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#66"), colors[1], paint);
        drawWave(centerX, heightF, targets, canvas, paint);

        // The layer methods are called from farthest to nearest. Layer one is opaque, so it covers
        // the lower parts of the bands drawn before it.
        drawWaveLayerThree(canvas, centerX, heightF, gap1, baseline);
        drawWaveLayerTwo(canvas, centerX, heightF, gap1, baseline);
        drawWaveLayerOne(canvas, centerX, heightF, gap1, baseline);

        // A 21-point accent band in colors[2], hugging the baseline within half a unit (plus or
        // minus 15 pixels at unit 30), drawn over all the other waves.
        targets = new float[21];
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        // Opaque accent color with no alpha prefix.
        paint.setColor(Color.parseColor("#" + colors[2]));
        paint.setPathEffect(new CornerPathEffect(gap1));

        // The heights wave gently up and down around the baseline, peaking at index 12 (half a
        // unit below it) and at index 0 (half a unit above).
        targets[0] = baseline - unitHalf;
        targets[1] = baseline - unitTwoFifths;
        targets[2] = baseline - unitThreeTenths;
        targets[3] = baseline - unitTenth;
        targets[4] = baseline + unitTenth;
        targets[5] = baseline + unitTenth;
        targets[6] = baseline + unitThreeTenths;

        targets[7] = baseline + unitFifth;
        targets[8] = baseline + unitTenth;
        targets[9] = baseline + unitTenth;
        targets[10] = baseline + unitThreeTenths;
        targets[11] = baseline + unitTwoFifths;
        targets[12] = baseline + unitHalf;
        targets[13] = baseline + unitTwoFifths;
        targets[14] = baseline + unitTenth;
        targets[15] = baseline - unitTenth;
        targets[16] = baseline - unitFifth;
        targets[17] = baseline - unitThreeTenths;
        targets[18] = baseline - unitTwoFifths;
        targets[19] = baseline - unitTwoFifths;
        targets[20] = baseline - unitTenth;
        // The accent band ends at targets[20], one tenth of a unit above the baseline at the right
        // edge.
        drawWave(centerX, heightF, targets, canvas, paint);

        // The foreground shapes are drawn last, so they sit over every wave band.
        drawFirstShape(pct35, gap1, canvas);
        // Passing height - pct35 hands the baseline to drawSecondShape as its pct35 parameter, so
        // its contours are placed relative to the wave baseline.
        drawSecondShape(height - pct35, gap1, canvas);
    }
}
