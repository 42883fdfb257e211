/*
 * Paints a flat background colour and, over it, one filled path made of many hand-placed polygons,
 * shaded by a vertical translucent gradient with a soft blurred edge. The constructor picks a
 * palette row from getPossibleColorList, builds the gradient and both paints, then calls
 * layoutShape once to fill the shared path. onDraw only reads that prepared state. Every vertex
 * comes from integer fields derived from one grid unit, so the shape scales with the width passed
 * in. Calling layoutShape a second time would append another copy of every contour, because the
 * path is never reset.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

/**
 * Final subclass of PatternViewBase. Everything it draws is fixed at construction: the paints,
 * palette and gradient are final, and only the grid fields are rewritten, by layoutShape.
 */
public final class LogoView extends PatternViewBase {

    /**
     * Collects every contour that layoutShape appends. onDraw draws it with a single drawPath
     * call, so all polygons share one paint, one gradient, one blur and one fill rule.
     */
    public final Path path = new Path();
    /**
     * Fills the background rectangle with colors[0] in onDraw; its style and colour are set again
     * on every draw.
     */
    public final Paint fillPaint;
    /**
     * Paints the path. It receives the blur mask filter once in the constructor and the gradient
     * shader on each onDraw; while a shader is set, the shader supplies the colour instead of the
     * paint's own colour.
     */
    public final Paint blurPaint;
    /**
     * Spans the width and height given to the constructor and is set only here, so the background
     * keeps that size even if the drawing surface is later a different size.
     */
    public final RectF bounds;
    /**
     * Palette row chosen in the constructor. Of its entries, onDraw reads indexes 0 and 1; the
     * third string is not read anywhere in this class.
     */
    public final String[] colors;
    /**
     * Vertical gradient built once from the constructor size. Because a shader works in canvas
     * coordinates, its bands stay fixed on screen no matter where each polygon lies.
     */
    public final LinearGradient gradient;

    public LogoView(Context ctx, int width, int height, int colorType) {
        super(ctx);
        new Path();

        // The list comes from this class's own override, which returns a single palette. Only
        // index 0 exists, and both branches below end up selecting it.
        List<String[]> colorsList = getPossibleColorList();
        // Bounds check on colorType. For example, colorType 0 passes and takes entry 0, while
        // colorType 3 or -1 fails the check and falls to the else branch.
        if (colorsList != null && colorType >= 0 && colorType < colorsList.size()) {
            colors = colorsList.get(colorType);
        } else {
            // Fallback for an out-of-range colorType: uses the first palette instead of throwing
            // an index exception.
            colors = colorsList.get(0);
        }

        // The x coordinate is the same at both ends, so colour varies only with y, and the start
        // sits a tenth of the height above the top. Integer division runs before the float
        // conversion. For 1080×1920, the line runs from (540, -192) to (540, 1920). The stops at
        // 0.2 and 0.5 land near y 230 and y 864. CLAMP holds the first colour above the first stop
        // and the second colour below the second stop, down to the bottom.
        gradient = new LinearGradient(width / 2, -height / 10, width / 2, height,
                new int[]{Color.parseColor("#4Dffffff"),
                        Color.parseColor("#265f939a")}, new float[]{0.2f, 0.5f}, Shader.TileMode.CLAMP);
        // Radius-2 NORMAL blur, which softens each polygon's edge both inside and outside the
        // outline when the path is drawn.
        BlurMaskFilter maskFilter = new BlurMaskFilter(2, BlurMaskFilter.Blur.NORMAL);
        // Anti-aliased so the background and any shape drawn with it get smooth edges.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF(0, 0, width ,height);

        // Anti-aliased fill paint for the path. The blur from the mask filter combines with the
        // gradient shader attached in onDraw.
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        blurPaint.setMaskFilter(maskFilter);

        // Must run after fillPaint is assigned, because layoutShape calls fillPaint.setStyle and
        // would otherwise dereference null. It receives twice the width, so unit becomes width/10
        // rounded down, for example 108 for a width of 1080.
        layoutShape(width * 2);
    }

    /**
     * Unconditionally returns true. No field or constructor argument affects the answer.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Grid values written only by layoutShape. unitN is unit times N, and the named fractions are
     * unit divided by the matching number with integer truncation. They are public and mutable,
     * but changing them after layout does not move the path, which already holds the computed
     * coordinates.
     */
    public int unit, unit2, unit3, unit4, unit5, unit6, unit7, unit8, unit9, unit10, unit11, unit12, unit13, unit14,
            half, third, quarter, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth,
            fifteenth, eighteenth, nineteenth, twentieth, twentyFifth;

    // Derives the grid unit and its multiples and fractions from the size, then builds the shape's path from them.
    public final void layoutShape(int height) {
        // Integer division, so for an argument of 2160 (width 1080) unit is 108. Any argument
        // below 20 makes unit 0, which zeroes every derived value and collapses every vertex to
        // the origin.
        unit = height / 20;
        // Whole multiples of unit, used as the main grid lines. With unit 108, unit2 is 216 and
        // unit14 is 1512, so the shape reaches about 1.4 times the width in y.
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

        // Fractions are truncated independently rather than derived from each other. With unit 108
        // they come out as half 54, third 36, quarter 27, fifth 21, sixth 18, seventh 15, eighth
        // 13, ninth 12, tenth 10, eleventh 9, twelfth 9, thirteenth 8, fifteenth 7, eighteenth 6,
        // nineteenth 5, twentieth 5, twentyFifth 4. Any unit below 25 makes twentyFifth 0, and
        // unit below 15 makes fifteenth 0, so small offsets disappear at small sizes.
        half = unit / 2;
        third = unit / 3;
        quarter = unit / 4;
        fifth = unit / 5;
        sixth = unit / 6;
        seventh = unit / 7;
        eighth = unit / 8;
        ninth = unit / 9;
        tenth = unit / 10;
        eleventh = unit / 11;
        twelfth = unit / 12;
        thirteenth = unit / 13;
        fifteenth = unit / 15;
        eighteenth = unit / 18;
        nineteenth = unit / 19;
        twentieth = unit / 20;
        twentyFifth = unit / 25;


        // Sets fillPaint to FILL during layout. The path itself stores only geometry, and onDraw
        // sets this style again before each use.
        fillPaint.setStyle(Paint.Style.FILL);
        // First contour: a small five-vertex wedge near the bottom of the grid around (unit7,
        // unit14). With unit 108 it starts at (777, 1512) and closes back there. Its last vertex,
        // (777, 1497), is the exact point where the large body contour below starts and ends.
        path.moveTo(unit7 + fifth, unit14);
        path.lineTo(unit7 + fifth, unit14 + fifth);
        path.lineTo(unit7 + half, unit14 + quarter);
        path.lineTo(unit7 + unit - fifth, unit14 + eighth);
        path.lineTo(unit7 + fifth, unit14 - seventh);
        path.close();

        // Second contour: a jagged closed outline around x = unit6, between y = unit4 and unit5
        // (about x 270–340, y 432–540 for unit 108). Each vertex is an offset of a few fractions
        // from those two grid lines.
        path.moveTo(unit6 - fifth, unit4 + fifteenth);
        path.lineTo(unit6 - tenth, unit4 + quarter);
        path.lineTo(unit6 - tenth, unit4 + quarter + fifteenth);
        path.lineTo(unit6 + fifteenth, unit4 + quarter + fifteenth);
        path.lineTo(unit6 + seventh, unit4 + half - fifteenth);
        path.lineTo(unit6 - tenth, unit4 + half + tenth);
        path.lineTo(unit6 - seventh, unit4 + half);
        path.lineTo(unit6, unit4 + half - tenth);
        path.lineTo(unit6, unit4 + half - tenth - fifteenth);
        path.lineTo(unit6 - seventh, unit4 + half - tenth - fifteenth);
        path.lineTo(unit6 - quarter, unit4 + half - tenth);
        path.lineTo(unit6 - quarter - tenth, unit4 + half);
        path.lineTo(unit6 - quarter - seventh, unit5 - seventh - tenth);
        path.lineTo(unit6 - half, unit5 - seventh - fifth);
        path.lineTo(unit6 - half + tenth, unit5 - half - tenth);
        path.lineTo(unit6 - quarter, unit5 - half - seventh);
        path.lineTo(unit6 - fifth, unit5 - half - fifth);
        path.lineTo(unit6 - third, unit4 + quarter);
        path.lineTo(unit6 - half - fifteenth, unit4 + third);
        path.lineTo(unit6 - half - seventh, unit4 + quarter);
        path.lineTo(unit6 - half, unit4 + fifth);
        path.lineTo(unit6 - half + tenth, unit4 + seventh);
        path.close();

        // Thin closed strip just under y = unit2, from x = unit7+third to unit8. With unit 108 it
        // spans x 792–864 around y 187, about two fifteenths tall.
        path.moveTo(unit7 + third, unit2 - third + fifteenth);
        path.lineTo(unit7 + third, unit2 - third - fifteenth);
        path.lineTo(unit7 + half + tenth, unit2 - third - fifteenth);
        path.lineTo(unit8, unit2 - third);
        path.lineTo(unit8, unit2 - third + fifteenth);
        path.close();

        // Small closed eight-vertex patch centred on (unit8, unit4), extending roughly a third of
        // a unit to each side.
        path.moveTo(unit8 - tenth, unit4);
        path.lineTo(unit8, unit4 - tenth);
        path.lineTo(unit8 + seventh, unit4 - seventh);
        path.lineTo(unit8 + seventh, unit4);
        path.lineTo(unit8 + fifth, unit4);
        path.lineTo(unit8 + third, unit4 + seventh);
        path.lineTo(unit8, unit4 + seventh + fifteenth);
        path.lineTo(unit8 - seventh, unit4 + seventh);
        path.close();

        // Closed contour between x = unit8 and unit9+quarter, in the band y ≈ unit+third to
        // unit2-half. With unit 108 that is about x 864–999 and y 134–162.
        path.moveTo(unit8, unit2 - half);
        path.lineTo(unit9, unit + third - tenth + twentieth);
        path.lineTo(unit9 + quarter, unit + third - tenth - fifteenth);
        path.lineTo(unit9, unit + third - tenth - fifteenth);
        path.lineTo(unit8, unit + third - tenth);
        path.lineTo(unit8 + third, unit + third - fifteenth + twentieth);
        path.lineTo(unit8, unit + third - fifteenth + twentieth);
        path.lineTo(unit8 - seventh, unit + half - fifteenth);
        path.lineTo(unit8 - third - fifteenth, unit + half - fifteenth);
        path.lineTo(unit8 - seventh, unit + half);
        path.close();

        // Small closed five-vertex shard just left of x = unit8, near y = unit+fifth.
        path.moveTo(unit8 - seventh, unit2 - half - fifth);
        path.lineTo(unit8 - seventh, unit + seventh);
        path.lineTo(unit8 - half, unit + fifth);
        path.lineTo(unit8 - half, unit + fifth + fifteenth);
        path.lineTo(unit8 - quarter, unit + fifth + tenth);
        path.close();

        // Small closed five-vertex patch right of x = unit11, around y = unit3-half. With unit 108
        // that is near x 1203–1257, y 270, which is past a 1080-wide surface's right edge.
        path.moveTo(unit11 + seventh, unit3 - half);
        path.lineTo(unit11 + seventh, unit3 - half + seventh);
        path.lineTo(unit11 + third, unit3 - half + fifth);
        path.lineTo(unit11 + half + seventh, unit3 - half + seventh);
        path.lineTo(unit11 + half + seventh, unit3 - half - tenth);
        path.close();

        // Closed seven-vertex patch between x = unit5 and unit6, just above y = unit7.
        path.moveTo(unit5, unit7 - half);
        path.lineTo(unit5 + third, unit7 - half - fifteenth);
        path.lineTo(unit5 + half, unit7 - half - fifteenth);
        path.lineTo(unit6, unit7 - third);
        path.lineTo(unit6, unit7 - third + fifteenth);
        path.lineTo(unit6 - half + tenth, unit7 - third + fifteenth);
        path.lineTo(unit6 - half - fifth, unit7 - half);
        path.close();

        // Closed six-vertex patch starting at (unit6, unit7) and reaching half a unit to the
        // right.
        path.moveTo(unit6, unit7);
        path.lineTo(unit6, unit7 - tenth);
        path.lineTo(unit6 + third, unit7 - tenth);
        path.lineTo(unit6 + half, unit7);
        path.lineTo(unit6, unit7 + fifteenth);
        path.lineTo(unit6 - tenth, unit7);
        path.close();

        // Six-vertex contour around x = unit7, between y = unit7 and unit8, with no close call.
        // Filling still treats it as enclosed, because a fill joins each contour's last point back
        // to its first.
        path.moveTo(unit7, unit8 - third);
        path.lineTo(unit7 + fifteenth, unit8 - half - fifth);
        path.lineTo(unit7, unit7 + seventh);
        path.lineTo(unit7 - tenth, unit7 + seventh);
        path.lineTo(unit7 - fifth, unit7);
        path.lineTo(unit7 - half + tenth, unit7);

        // Largest lower contour. It starts at the first wedge's end point and climbs the left side
        // from y = unit14 up to about unit8 (x ≈ unit5 to unit7). It then crosses to x ≈
        // unit9+quarter and runs back down the right side through unit11–unit13. With unit 108 it
        // spans roughly x 540–1009 and y 828–1497.
        path.moveTo(unit7 + fifth, unit14 - seventh);
        path.lineTo(unit7 - eighth, unit14 - seventh);
        path.lineTo(unit7 - seventh, unit14 - fifth);
        path.lineTo(unit7 - fifth, unit14 - quarter);
        path.lineTo(unit7 - quarter, unit14 - third);
        path.lineTo(unit7 - fifth - eighth, unit14 - half - seventh);
        path.lineTo(unit7 - half + eighth, unit14 - half - fifth);
        path.lineTo(unit7 - half + eighth, unit14 - half - third);
        path.lineTo(unit7 - half + fifth, unit14 - half - quarter - seventh);
        path.lineTo(unit7 - half + seventh, unit14 - unit - seventh);
        path.lineTo(unit7 - half, unit14 - unit - quarter);
        path.lineTo(unit7 - half, unit14 - unit - half);
        path.lineTo(unit7 - half - fifteenth, unit14 - unit - half);
        path.lineTo(unit7 - half - fifteenth, unit12 + third - ninth);
        path.lineTo(unit7 - half + twentieth, unit12 + third - ninth);
        path.lineTo(unit7 - half + twentyFifth, unit12);
        path.lineTo(unit7 - half - fifteenth, unit11 + half + seventh);
        path.lineTo(unit7 - half - fifteenth, unit11 + half - fifth);
        path.lineTo(unit7 - half + twentieth, unit11 + half - fifth - twentyFifth);
        path.lineTo(unit7 - half - fifteenth, unit11 + half - fifth - tenth);
        path.lineTo(unit7 - half - eighth, unit10 + half + quarter);
        path.lineTo(unit7 - half - fifth, unit10 + half + ninth);
        // The outline jumps inward here from x ≈ unit7-half to unit6, then steps left toward
        // unit5+tenth as it rises. This traces the left edge of the body between unit10 and unit9.
        path.lineTo(unit6, unit10 + third + fifteenth);
        path.lineTo(unit6 - half + fifth, unit10 + quarter);
        path.lineTo(unit6 - half + twelfth, unit10 + fifteenth);
        path.lineTo(unit6 - half, unit10);
        path.lineTo(unit5 + quarter, unit9 + half);
        path.lineTo(unit5 + tenth, unit9 + third);
        path.lineTo(unit5 + tenth, unit9 + quarter - tenth);
        path.lineTo(unit5 + quarter - fifteenth, unit9 + fifteenth);
        path.lineTo(unit5 + tenth, unit9);
        path.lineTo(unit5 + tenth, unit9 - tenth);
        path.lineTo(unit5 + half, unit8 + third);
        path.lineTo(unit5 + half, unit8 + quarter - tenth);
        path.lineTo(unit5 + half - tenth, unit8 - seventh);
        path.lineTo(unit5 + half + tenth, unit8);
        path.lineTo(unit5 + half + fifth, unit8 - fifth);
        path.lineTo(unit5 + half + third, unit8 - fifth);
        path.lineTo(unit6, unit8 - third);
        path.lineTo(unit6 + eighth, unit8 - third);
        path.lineTo(unit6, unit8 - fifth);
        path.lineTo(unit6, unit8 - seventh);
        path.lineTo(unit6 + tenth, unit8 - tenth);
        path.lineTo(unit6 + seventh, unit8 - seventh);
        path.lineTo(unit6 + eighth + nineteenth, unit8 - third);
        path.lineTo(unit6 + third - fifteenth, unit8 - third);
        path.lineTo(unit6 + half, unit8 - fifth);
        // Turning point along the upper edge: from here the x coordinates keep increasing from
        // unit7 toward unit9, while y hovers around unit8 before the right side starts to descend.
        path.lineTo(unit7 - eighth, unit8 - fifth);
        path.lineTo(unit7, unit8 - quarter);
        path.lineTo(unit7 + twelfth, unit8 - quarter);
        path.lineTo(unit7, unit8 - sixth);
        path.lineTo(unit7 + quarter, unit8);
        path.lineTo(unit7 + third + tenth, unit8 + quarter);
        path.lineTo(unit7 + half, unit8 + quarter + fifteenth);
        path.lineTo(unit8 - fifth, unit8 + quarter + fifteenth);
        path.lineTo(unit8 - fifth + tenth, unit8 + quarter + eighth);
        path.lineTo(unit8 - fifteenth, unit8 + half + fifth);
        path.lineTo(unit8 - fifteenth, unit9 - third);
        path.lineTo(unit8 - fifth, unit9 - eighth);
        path.lineTo(unit8 - tenth, unit9 - tenth);
        path.lineTo(unit8, unit9 - third);
        path.lineTo(unit8 + tenth, unit9 - third);
        path.lineTo(unit8 + eighth, unit9 - fifth);
        path.lineTo(unit8, unit9 - tenth);
        path.lineTo(unit8 + tenth, unit9);
        path.lineTo(unit8 + seventh, unit9 - seventh);
        path.lineTo(unit8 + quarter, unit9 - fifth);
        path.lineTo(unit8 + half - tenth, unit9 - seventh);
        path.lineTo(unit8 + half - tenth, unit9 + thirteenth);
        path.lineTo(unit8 + half - fifteenth, unit9);
        path.lineTo(unit9 - fifth, unit9);
        path.lineTo(unit9 - tenth, unit9 + fifteenth);
        // Right-most stretch of this contour. x peaks at unit9+quarter+fifteenth (1040 for unit
        // 108) around y = unit9+half, then pulls back toward unit9-half as y moves into unit11.
        path.lineTo(unit9 + ninth, unit9 + quarter);
        path.lineTo(unit9 + quarter, unit9 + third - fifteenth);
        path.lineTo(unit9 + quarter + fifteenth, unit9 + half - tenth);
        path.lineTo(unit9 + quarter + fifteenth, unit9 + half);
        path.lineTo(unit9 + quarter, unit9 + half + tenth);
        path.lineTo(unit9 + quarter, unit9 + half + seventh);
        path.lineTo(unit9 - fifteenth, unit10);
        path.lineTo(unit9, unit10 + tenth);
        path.lineTo(unit9, unit10 + half - fifteenth);
        path.lineTo(unit9 - eighteenth, unit10 + half);
        path.lineTo(unit9 - eighteenth, unit10 + half + fifteenth);
        path.lineTo(unit9 - sixth, unit11 - fifth);
        path.lineTo(unit9 - third + fifteenth, unit11);
        path.lineTo(unit9 - half + fifteenth, unit11);
        path.lineTo(unit9 - half - tenth, unit11 + tenth);
        path.lineTo(unit8 + fifth, unit11 + quarter);
        path.lineTo(unit8 + fifth, unit11 + quarter + quarter - fifteenth);
        path.lineTo(unit8 + sixth, unit11 + quarter + quarter);
        path.lineTo(unit8 + seventh, unit11 + half);
        path.lineTo(unit8 + eighth, unit11 + half + fifteenth);
        path.lineTo(unit8 + eighth, unit11 + half + seventh);
        path.lineTo(unit8 + fifteenth, unit11 + half + fifth);
        path.lineTo(unit8 + eleventh, unit11 + half + third);
        // Lower right edge. The chained subtractions such as unit8-third-third-fifteenth are
        // evaluated as ints first, giving 857, then 821, then 742 for unit 108, before lineTo
        // receives them as floats.
        path.lineTo(unit8, unit12);
        path.lineTo(unit8 - seventh, unit12 + seventh);
        path.lineTo(unit8 - third, unit12 + seventh);
        path.lineTo(unit8 - third - fifteenth, unit12 + fifteenth);
        path.lineTo(unit8 - third - seventh, unit12 + seventh);
        path.lineTo(unit8 - third - fifteenth, unit12 + quarter);
        path.lineTo(unit8 - third, unit12 + quarter);
        path.lineTo(unit8 - third, unit12 + third);
        path.lineTo(unit8 - third, unit12 + third + fifteenth);
        path.lineTo(unit8 - third - twentieth, unit12 + third + tenth);
        path.lineTo(unit8 - third - fifteenth, unit12 + third + seventh);
        path.lineTo(unit8 - third - seventh, unit12 + third + fifth);
        path.lineTo(unit8 - third - quarter, unit12 + third + quarter);
        path.lineTo(unit8 - third - third, unit12 + third + fifth);
        path.lineTo(unit8 - third - third - fifteenth, unit12 + third + quarter);
        path.lineTo(unit8 - third - third - fifteenth, unit12 + half + fifth);
        path.lineTo(unit7 + third, unit12 + half + fifth);
        path.lineTo(unit7 + third, unit13 - seventh);
        path.lineTo(unit7 + third - tenth, unit13);
        path.lineTo(unit7 + third - seventh, unit13 + tenth);
        path.lineTo(unit7 + third - fifth, unit13 + seventh);
        path.lineTo(unit7 + third - seventh, unit13 + third);
        path.lineTo(unit7 + third - seventh, unit13 + half);
        path.lineTo(unit7 + third - fifth, unit13 + half);
        path.lineTo(unit7 + third - seventh, unit13 + half + seventh);
        // Ends exactly on the contour's start point and has no close call. The fill still joins
        // it, and the next moveTo starts a separate contour.
        path.lineTo(unit7 + fifth, unit14 - seventh);

        // Biggest contour, covering the upper left and middle. It starts at (unit4,
        // unit2+quarter), which is (432, 243) for unit 108. It sweeps left to x ≈ unit-quarter
        // near y = unit3+third, drops down the left side toward unit6–unit7, and swings right
        // along y ≈ unit7–unit8. It then climbs through unit6 and unit5 to x ≈ unit8+third near
        // unit3–unit4, and finally returns left along y ≈ unit2.
        path.moveTo(unit4, unit2 + quarter);
        path.lineTo(unit4 - ninth, unit2 + quarter + fifteenth);
        path.lineTo(unit4 - half, unit2 + quarter - fifteenth);
        path.lineTo(unit3 + third, unit2 + quarter - tenth);
        path.lineTo(unit3, unit2 + tenth);
        path.lineTo(unit3 - fifth, unit2 + fifteenth);
        path.lineTo(unit3 - quarter, unit2 + fifteenth);
        path.lineTo(unit3 - half, unit2 + tenth);
        path.lineTo(unit2 + twelfth, unit2 + quarter);
        path.lineTo(unit2 - seventh, unit2 + quarter);
        path.lineTo(unit2 - seventh - fifteenth, unit2 + quarter + fifteenth);
        path.lineTo(unit2 - seventh - fifteenth, unit2 + quarter + seventh);
        path.lineTo(unit2 - seventh - seventh, unit2 + quarter + fifth);
        path.lineTo(unit2 - seventh - quarter, unit2 + quarter + eighth);
        path.lineTo(unit2 - half, unit2 + quarter + eighth);
        path.lineTo(unit2 - half - eighth, unit2 + quarter + seventh);
        path.lineTo(unit2 - half - eighth, unit2 + quarter + fifth);
        path.lineTo(unit2 - half - eighth, unit2 + quarter + quarter);
        path.lineTo(unit2 - half - fifteenth, unit2 + quarter + quarter);
        path.lineTo(unit2 - half + tenth, unit2 + quarter + third);
        path.lineTo(unit2 - half + tenth, unit2 + half + seventh);
        path.lineTo(unit2 - half - twentyFifth, unit2 + half + quarter - fifteenth);
        path.lineTo(unit + seventh, unit3 - fifth);
        path.lineTo(unit + tenth, unit3 - fifteenth);
        path.lineTo(unit + tenth, unit3 + fifteenth);
        path.lineTo(unit, unit3 + tenth);
        path.lineTo(unit, unit3 + fifth);
        path.lineTo(unit + eighth, unit3 + fifth);
        path.lineTo(unit + sixth, unit3 + quarter);
        // Left-most point of the whole shape: unit-quarter, which is 81 for unit 108. x never goes
        // below zero here, because quarter is always at most unit.
        path.lineTo(unit - quarter, unit3 + third);
        path.lineTo(unit - tenth, unit3 + third + twentieth);
        path.lineTo(unit + third, unit3 + third - fifteenth);
        path.lineTo(unit + third, unit3 + third);
        path.lineTo(unit + third - fifth, unit3 + third);
        path.lineTo(unit + third - fifth, unit3 + third + fifteenth);
        path.lineTo(unit + half, unit3 + third - fifteenth);
        path.lineTo(unit + third, unit3 + third - fifteenth);
        path.lineTo(unit + third + fifth, unit3 + third - seventh);
        path.lineTo(unit2 - fifth, unit3);
        path.lineTo(unit2 - seventh, unit3 + fifteenth);
        path.lineTo(unit2, unit3 + fifteenth);
        path.lineTo(unit2 + fifth, unit3 - fifteenth);
        path.lineTo(unit2 + half, unit3);
        path.lineTo(unit3 - seventh, unit3 + quarter - tenth);
        path.lineTo(unit3 - tenth, unit3 + quarter + tenth);
        path.lineTo(unit3 - quarter, unit4 - fifth);
        path.lineTo(unit3 - seventh, unit4 - seventh);
        path.lineTo(unit3 - third, unit4 - tenth);
        path.lineTo(unit3 - third, unit4);
        path.lineTo(unit3 - seventh, unit4 + tenth);
        path.lineTo(unit3 - tenth, unit4 - tenth);
        path.lineTo(unit3, unit4);
        path.lineTo(unit3, unit4 + tenth);
        path.lineTo(unit3 - tenth, unit4 + fifth);
        path.lineTo(unit3 - fifth, unit4 + seventh + twentieth);
        path.lineTo(unit3 - half + tenth, unit4 + half);
        path.lineTo(unit3 - half + tenth, unit4 + half + tenth);
        path.lineTo(unit3 - half - tenth, unit4 + half + third);
        path.lineTo(unit3 - half - sixth, unit4 + half + third);
        path.lineTo(unit3 - half - fifth, unit4 + half + third + fifteenth);
        path.lineTo(unit3 - half - fifth, unit5);
        path.lineTo(unit3 - half - fifth, unit5 + tenth);
        path.lineTo(unit3 - half - seventh, unit5 + half);
        path.lineTo(unit3 - half - seventh + fifteenth, unit5 + half);
        path.lineTo(unit3 - half, unit5 + half + seventh);
        path.lineTo(unit3 - half - fifteenth, unit5 + half + seventh + fifteenth);
        // Descending the left flank around x = unit3-half, down to y ≈ unit6+seventh+third. Each
        // step moves only one or two small fractions sideways.
        path.lineTo(unit3 - half - fifteenth, unit6 - seventh);
        path.lineTo(unit3 - half + fifteenth, unit6 + tenth);
        path.lineTo(unit3 - half, unit6 + seventh);
        path.lineTo(unit3 - half, unit6 + seventh + eleventh);
        path.lineTo(unit3 - half + tenth, unit6 + seventh + fifth);
        path.lineTo(unit3 - half + fifteenth, unit6 + seventh + quarter + fifteenth);
        path.lineTo(unit3 - half + seventh, unit6 + seventh + third + seventh);
        path.lineTo(unit3 - half + seventh + eighth, unit6 + seventh + third + seventh + twentieth);
        path.lineTo(unit3 - half + seventh - twentieth, unit6 + seventh + third - fifteenth);
        path.lineTo(unit3 - half + seventh + twentieth, unit6 + seventh + third - seventh);
        path.lineTo(unit3 - half + seventh - fifteenth, unit6 - seventh);
        path.lineTo(unit3 - half + seventh, unit6 - fifth);
        path.lineTo(unit3 - half + seventh + twelfth, unit6 - fifth + fifteenth);
        path.lineTo(unit3 - half + seventh + seventh, unit6);
        path.lineTo(unit3 - twelfth, unit6 + quarter);
        path.lineTo(unit3, unit6 + quarter + fifteenth);
        path.lineTo(unit3, unit6 + third + twelfth);
        path.lineTo(unit3 + sixth, unit6 + half + eighth);
        path.lineTo(unit3 + seventh, unit7 - tenth);
        path.lineTo(unit3 + seventh + fifteenth, unit7 - tenth + fifteenth);
        path.lineTo(unit4 - seventh, unit7 + quarter);
        path.lineTo(unit4 + tenth, unit7 + quarter - tenth);
        path.lineTo(unit4 + quarter, unit7 + third);
        path.lineTo(unit4 + half, unit7 + third + tenth);
        path.lineTo(unit4 + half + twelfth, unit7 + third + fifteenth);
        path.lineTo(unit4 + half + third, unit7 + half + seventh);
        path.lineTo(unit4 + half + third, unit7 + half + quarter);
        // Bottom of this contour around y = unit8, between x = unit4+half and unit5+third. After
        // this, the outline turns back upward.
        path.lineTo(unit5 - fifteenth, unit8);
        path.lineTo(unit5 + tenth, unit8);
        path.lineTo(unit5 + quarter, unit8 + fifteenth);
        path.lineTo(unit5 + quarter, unit8 - fifteenth);
        path.lineTo(unit5 + third + tenth, unit8 - seventh);
        path.lineTo(unit5 + quarter, unit8 - seventh);
        path.lineTo(unit5 + quarter - twelfth, unit8 - tenth);
        path.lineTo(unit5 + twentieth, unit8 - fifth);
        path.lineTo(unit5, unit8 - fifth - fifteenth);
        path.lineTo(unit5, unit8 - fifth - seventh);
        path.lineTo(unit5 + twentieth, unit7 + quarter);
        path.lineTo(unit5 - fifth, unit7 + quarter - twentieth);
        path.lineTo(unit5 - quarter - twentieth, unit7 + quarter + fifteenth);
        path.lineTo(unit5 - quarter - seventh, unit7 + quarter - eighteenth);
        path.lineTo(unit4 + half + third, unit6 + half + fifth);
        path.lineTo(unit4 + half, unit6 + half + fifth + twentieth);
        path.lineTo(unit4 + half, unit6 + half + fifth + twelfth);
        path.lineTo(unit4 + half - fifteenth, unit7 - tenth);
        path.lineTo(unit4 + half - fifth, unit7);
        path.lineTo(unit4 + tenth, unit7 + fifteenth);
        path.lineTo(unit4, unit7);
        path.lineTo(unit4 - fifteenth, unit7 - tenth);
        path.lineTo(unit4 - twelfth, unit7 - tenth - twelfth);
        path.lineTo(unit4 - eighth, unit7 - tenth - fifth - fifteenth);
        path.lineTo(unit4, unit7 - tenth - half - tenth);
        path.lineTo(unit4, unit6 + quarter);
        path.lineTo(unit4 + twentieth, unit6 + quarter - tenth);
        path.lineTo(unit4 + quarter, unit6);
        path.lineTo(unit4 + half - fifteenth, unit6 - tenth);
        path.lineTo(unit4 + half + quarter, unit6);
        // Rising through y = unit6 toward unit5 as x moves from unit5 to unit7. This forms the
        // inner edge that sits above the lower body contour.
        path.lineTo(unit5, unit6 - seventh);
        path.lineTo(unit5 + fifth, unit6 - tenth);
        path.lineTo(unit5 + fifth + fifteenth, unit6 - tenth);
        path.lineTo(unit5 + fifth + seventh, unit6);
        path.lineTo(unit5 + fifth + seventh, unit6 + fifth);
        path.lineTo(unit5 + fifth + fifth, unit6 + third);
        path.lineTo(unit5 + fifth + quarter, unit6 + third);
        path.lineTo(unit5 + fifth + third - tenth, unit6 + third - fifteenth);
        path.lineTo(unit5 + fifth + third - tenth, unit6 - eighth);
        path.lineTo(unit5 + half, unit6 - fifth);
        path.lineTo(unit6 - fifteenth, unit5 + third + seventh);
        path.lineTo(unit6 - twentyFifth, unit5 + third + seventh);
        path.lineTo(unit6 + tenth, unit5 + third + tenth);
        path.lineTo(unit6 + tenth + fifteenth, unit5 + eighth);
        path.lineTo(unit6 + tenth + fifteenth + fifteenth, unit5 + eighth + fifteenth);
        path.lineTo(unit6 + quarter + fifteenth, unit5);
        path.lineTo(unit6 + half - tenth, unit5 - tenth);
        path.lineTo(unit6 + half, unit5 - fifth);
        path.lineTo(unit6 + half + fifth, unit5 - fifth - fifteenth);
        path.lineTo(unit6 + half + quarter, unit5 - half + tenth);
        path.lineTo(unit7 + third, unit5 - half - seventh);
        path.lineTo(unit7 + third, unit5 - half - seventh + twelfth);
        path.lineTo(unit7 + quarter - fifteenth, unit5 - half - seventh + seventh);
        path.lineTo(unit7 + quarter - twelfth, unit5 - half - seventh + fifth);
        path.lineTo(unit7 + quarter, unit5 - half - seventh + fifth + fifteenth);
        path.lineTo(unit7 + half + fifth, unit5 - half - seventh);
        path.lineTo(unit7 + half, unit5 - half - seventh);
        path.lineTo(unit7 + half - tenth, unit4 + third - eighth);
        path.lineTo(unit7 + half, unit4 + quarter - tenth);
        path.lineTo(unit7 + half + fifteenth, unit4);
        path.lineTo(unit7 + half - eighth, unit4);
        path.lineTo(unit7 + half, unit4 - tenth);
        path.lineTo(unit7 + half + seventh, unit4 - eighth);
        path.lineTo(unit8 - tenth, unit4 - eighth);
        path.lineTo(unit8, unit4 - eighth - tenth);
        path.lineTo(unit8 + fifth, unit4 - quarter);
        // Right-most reach of this contour: unit8+third near y = unit3+half, which is 900 and 432
        // for unit 108.
        path.lineTo(unit8 + third, unit3 + half + tenth);
        path.lineTo(unit8 + third, unit3 + half);
        path.lineTo(unit8 + third - sixth, unit3 + half);
        path.lineTo(unit8, unit3 + third - tenth);
        path.lineTo(unit8, unit3 + twentieth);
        path.lineTo(unit8 - quarter, unit3 + quarter);
        path.lineTo(unit8 - third, unit3 + seventh);
        path.lineTo(unit8 - third, unit3 - ninth);
        path.lineTo(unit7 + fifth + fifteenth, unit3 - ninth - fifteenth);
        path.lineTo(unit7, unit3 + tenth);
        path.lineTo(unit7, unit3 + third);
        path.lineTo(unit7 - tenth, unit3 + third + tenth);
        path.lineTo(unit7 - tenth, unit3 + third + tenth + fifteenth);
        path.lineTo(unit7 - half + seventh, unit3 + half + seventh);
        path.lineTo(unit7 - half + seventh - fifteenth, unit3 + half + third);
        path.lineTo(unit7 - half + seventh - sixth, unit4 - tenth);
        path.lineTo(unit6 + third, unit4 - fifth);
        path.lineTo(unit6 + third + eighth, unit4 - half + fifteenth);
        path.lineTo(unit6, unit3 + third + fifteenth);
        path.lineTo(unit6 - seventh, unit3 + twelfth);
        path.lineTo(unit6, unit3);
        path.lineTo(unit6 + third, unit3 - fifth);
        path.lineTo(unit6 + third, unit3 - fifth - fifteenth);
        path.lineTo(unit6 + half + fifth, unit3 - fifth - seventh);
        path.lineTo(unit6 + half + fifth, unit3 - fifth - seventh - fifteenth);
        path.lineTo(unit6 + half + third, unit3 - fifth - seventh - fifteenth);
        path.lineTo(unit6 + half + third, unit3 - fifth - quarter);
        // Upper edge heading back left along y ≈ unit2 to unit3, from x ≈ unit7+third toward
        // unit5-half.
        path.lineTo(unit7, unit3 - half);
        path.lineTo(unit7 + quarter, unit3 - half - twentieth);
        path.lineTo(unit7 + third + tenth, unit2 + third);
        path.lineTo(unit7 + third + tenth, unit2 + quarter);
        path.lineTo(unit7 + fifth, unit2 + quarter);
        path.lineTo(unit7, unit2 + half - tenth);
        path.lineTo(unit7 - eighth, unit2 + half - tenth);
        path.lineTo(unit7, unit2 + half - fifth);
        path.lineTo(unit7 - eighth, unit2 + half - fifth);
        path.lineTo(unit7 - fifth, unit2 + sixth);
        path.lineTo(unit7 - fifth + fifteenth, unit2);
        path.lineTo(unit7 - half + tenth, unit2 + twelfth);
        path.lineTo(unit7 - half + seventh, unit2 + sixth);
        path.lineTo(unit7 - half, unit2 + sixth + tenth);
        path.lineTo(unit7 - half + fifteenth, unit2 + eighth);
        path.lineTo(unit6 + third + tenth, unit2 + eighth);
        path.lineTo(unit6 + third + tenth, unit2 + eighth + fifteenth);
        path.lineTo(unit6 + third + seventh, unit2 + eighth + tenth);
        path.lineTo(unit6 + third, unit2 + eighth + fifth);
        path.lineTo(unit6 + third - fifteenth, unit2 + eighth + tenth);
        path.lineTo(unit6, unit2 + eighth + tenth);
        path.lineTo(unit6 - fifth, unit2 + eighth);
        path.lineTo(unit5 + half, unit2 + eighth + tenth);
        path.lineTo(unit5 + half - fifteenth, unit2 + third);
        path.lineTo(unit5 + half - seventh, unit2 + third - seventh);
        path.lineTo(unit5 + fifth, unit2 + third - tenth);
        path.lineTo(unit5 + fifth, unit2 + fifth);
        path.lineTo(unit5, unit2 + fifth);
        path.lineTo(unit5 - half + tenth, unit2 + fifth - fifteenth);
        // Closes back to the start at (unit4, unit2+quarter), completing the contour.
        path.close();

        // Closed contour straddling y = unit2 between x = unit5-seventh and unit6+sixth. With unit
        // 108 that is about x 525–666 and y 195–234.
        path.moveTo(unit5, unit2 - tenth);
        path.lineTo(unit5 + fifth, unit2 - fifth);
        path.lineTo(unit5 + third, unit2 - fifth - twentieth);
        path.lineTo(unit5 + third + seventh, unit2 - fifth - twentieth);
        path.lineTo(unit5 + half + fifth + fifteenth, unit2 - fifteenth);
        path.lineTo(unit6 - fifth, unit2 - fifteenth);
        path.lineTo(unit6 - fifth + fifteenth, unit2 - seventh);
        path.lineTo(unit6, unit2);
        path.lineTo(unit6, unit2 - eleventh);
        path.lineTo(unit6 + sixth, unit2 - eleventh);
        path.lineTo(unit6 + sixth - fifteenth, unit2);
        path.lineTo(unit6 + sixth, unit2 + fifteenth);
        path.lineTo(unit6, unit2 + sixth);
        path.lineTo(unit6 - seventh, unit2 + sixth - tenth);
        path.lineTo(unit6 - seventh - eighth, unit2 + sixth - tenth);
        path.lineTo(unit6 - seventh - fifth, unit2 + sixth - tenth);
        path.lineTo(unit6 - half, unit2 + sixth);
        path.lineTo(unit6 - half - seventh, unit2 + sixth);
        path.lineTo(unit5 + quarter, unit2 + sixth - fifteenth);
        path.lineTo(unit5 + quarter, unit2 + sixth - seventh);
        path.lineTo(unit5 + third + tenth, unit2 + sixth - seventh);
        path.lineTo(unit5 + quarter, unit2 - fifteenth);
        path.lineTo(unit5 - fifteenth, unit2 + tenth);
        path.lineTo(unit5 - seventh, unit2);
        path.close();

        // Closed contour between x = unit7+tenth and unit8+third+fifteenth, from just above y =
        // unit2 to just below unit3-fifth.
        path.moveTo(unit7 + tenth, unit2);
        path.lineTo(unit7 + tenth, unit2 + seventh);
        path.lineTo(unit7 + half + tenth, unit2 + seventh);
        path.lineTo(unit7 + half + tenth, unit2 + seventh - fifteenth);
        path.lineTo(unit8, unit2 + half - fifteenth);
        path.lineTo(unit8, unit2 + half);
        path.lineTo(unit8 - seventh, unit2 + half);
        path.lineTo(unit8 - seventh - tenth, unit2 + half - fifteenth);
        path.lineTo(unit8 - seventh - fifth, unit2 + half + tenth);
        path.lineTo(unit7 + third + thirteenth, unit2 + half + tenth);
        path.lineTo(unit7 + third + thirteenth, unit2 + half + tenth + tenth);
        path.lineTo(unit7 + half + fifth, unit2 + half + tenth + tenth - fifteenth);
        path.lineTo(unit8 - seventh, unit3 - fifth);
        path.lineTo(unit8, unit3 - fifth + fifteenth);
        path.lineTo(unit8, unit3 - fifth - fifteenth);
        path.lineTo(unit8 + tenth, unit3 - fifth);
        path.lineTo(unit8 + tenth, unit2 + half + tenth);
        path.lineTo(unit8 + sixth, unit2 + half);
        path.lineTo(unit8 + sixth, unit2 + half + tenth);
        path.lineTo(unit8 + sixth + fifteenth, unit2 + half + seventh);
        path.lineTo(unit8 + third, unit2 + half + seventh);
        path.lineTo(unit8 + third + fifteenth, unit2 + half + seventh - fifteenth);
        path.lineTo(unit8 + third + fifteenth, unit2 + half - fifteenth);
        path.lineTo(unit8 + third, unit2 + half - fifteenth);
        path.lineTo(unit8 + third - seventh, unit2 + half - seventh);
        path.lineTo(unit8 + third - seventh, unit2 + fifth);
        path.lineTo(unit8 + tenth, unit2 + seventh);
        path.lineTo(unit8, unit2);
        path.lineTo(unit8 - fifteenth, unit2 - tenth);
        path.lineTo(unit8 - seventh, unit2);
        path.lineTo(unit8 - fifth - tenth, unit2 - seventh);
        path.lineTo(unit8 - fifth - fifth, unit2 - fifth);
        path.lineTo(unit7 + third, unit2 - fifth);
        path.lineTo(unit7 + third - tenth, unit2 - fifth + fifteenth);
        path.close();

        // Upper right contour. It starts at (unit9, unit+half-eighth), runs right and up to x =
        // unit12 near y = unit2-half, then returns along y ≈ unit+fifth. With unit 108 it reaches
        // x 1296, so on a 1080-wide surface its right part falls outside the bounds.
        path.moveTo(unit9, unit + half - eighth);
        path.lineTo(unit9 - half + seventh, unit + half - eighth);
        path.lineTo(unit9 - half + seventh, unit + half);
        path.lineTo(unit9 + fifteenth, unit + half);
        path.lineTo(unit9 + fifteenth + tenth, unit + half + fifteenth);
        path.lineTo(unit9 + third, unit2);
        path.lineTo(unit9 + third + tenth, unit2 + tenth);
        path.lineTo(unit9 + third + tenth, unit2 + seventh);
        path.lineTo(unit9 + third + tenth, unit2 + seventh + fifteenth);
        path.lineTo(unit9 + seventh, unit2 + third + tenth);
        path.lineTo(unit9 + seventh, unit3 - seventh);
        path.lineTo(unit9 + third, unit3);
        path.lineTo(unit9 + half + seventh, unit3 - eighteenth);
        path.lineTo(unit10 - seventh, unit3 - half);
        path.lineTo(unit10 - seventh + fifteenth, unit3 - half - fifteenth);
        path.lineTo(unit10 + third, unit3 - half - ninth);
        path.lineTo(unit10 + half + tenth, unit3 - half - fifth - fifteenth);
        // Repeated fifteenths are subtracted one by one. With unit 108,
        // unit3-half-fifth-fifteenth-fifteenth is 324-54-21-7-7 = 235.
        path.lineTo(unit11 - tenth, unit3 - half - fifth - fifteenth - fifteenth);
        path.lineTo(unit11, unit3 - half - fifth - fifteenth - fifteenth);
        path.lineTo(unit11 + seventh, unit3 - half - fifth - fifteenth - eighth);
        path.lineTo(unit11 + seventh, unit2);
        path.lineTo(unit11, unit2 + tenth);
        path.lineTo(unit11 + seventh, unit2 + seventh);
        path.lineTo(unit11 + quarter + fifteenth, unit2 + fifteenth);
        path.lineTo(unit11 + quarter + fifteenth, unit2 - twentieth);
        path.lineTo(unit11 + fifth, unit2 - tenth);
        path.lineTo(unit11 + fifth + fifteenth, unit2 - tenth - fifteenth);
        path.lineTo(unit11 + fifth + fifth, unit2 - tenth - fifteenth);
        path.lineTo(unit11 + fifth + fifth + tenth, unit2 - tenth - fifteenth - tenth);
        path.lineTo(unit11 + fifth + fifth + sixth, unit2 - tenth - fifteenth - tenth);
        path.lineTo(unit11 + half + quarter, unit2 - half + fifteenth);
        path.lineTo(unit11 + half + quarter, unit2 - half - fifteenth);
        path.lineTo(unit12 - seventh, unit2 - half - fifth);
        path.lineTo(unit12, unit2 - half - fifth);
        path.lineTo(unit12, unit2 - half - fifth - fifteenth);
        path.lineTo(unit12 - fifth, unit2 - half - fifth - fifteenth);
        path.lineTo(unit12 - fifth, unit2 - half - fifth - eighth);
        path.lineTo(unit12 - half, unit2 - half - fifth - eighth - fifteenth);
        path.lineTo(unit11 + third, unit2 - half - fifth - eighth - tenth);
        path.lineTo(unit11 + third - tenth, unit2 - half - fifth - eighth - tenth);
        path.lineTo(unit11, unit + fifth);
        path.lineTo(unit11 - seventh, unit + fifth - fifteenth);
        path.lineTo(unit10, unit + fifth + fifteenth);
        path.lineTo(unit10 - third, unit + fifth);
        // Final close call. From here the path is complete and is only read by onDraw.
        path.close();
    }

    /**
     * Builds a new list on every call, holding a single three-string palette. Because of that, the
     * constructor's range check accepts only colorType 0.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> strs = new LinkedList<>();
        // Colour strings in the form that Color.parseColor accepts: six hex digits for opaque
        // colours, eight when an alpha byte leads.
        strs.add(new String[]{"#262633", "#4f5254", "#08FFFFFF"});
        return strs;
    }

    /**
     * Draws in two layers, the background rectangle first and then the path. Neither changes any
     * geometry, so repeated draws give the same picture.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Lets PatternViewBase draw first, so everything below paints over whatever the parent
        // draws.
        super.onDraw(canvas);
        System.currentTimeMillis();

        fillPaint.setStyle(Paint.Style.FILL);
        // Parses the colour string on every draw. A string that Color.parseColor cannot read would
        // throw here, during drawing.
        fillPaint.setColor(Color.parseColor(colors[0]));
        // Covers the full constructor-sized bounds before the path, so the path's translucent
        // gradient blends over this colour.
        canvas.drawRect(bounds, fillPaint);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[1]));

        fillPaint.setStrokeWidth(1);
        // Attaches the shared gradient each time. Since the shader supplies the colour, the path
        // takes its shading from the gradient bands rather than from any paint colour.
        blurPaint.setShader(gradient);
        // Draws every contour in one call with the blurred, gradient-shaded paint. Parts whose
        // coordinates lie past the surface edges, such as the x = unit12 region, do not appear.
        canvas.drawPath(path, blurPaint);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2);
    }
}
