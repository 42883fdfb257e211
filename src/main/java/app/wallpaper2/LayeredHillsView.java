/*
 * Draws a static hill scene: a sky fill, a three-ring sun, several overlapping hill and ridge
 * bands, a dune curve, a bumpy foreground strip, and a small stem-and-accent figure in the lower
 * left. The constructor fixes every position as a fraction of the width or height and builds the
 * paints from the chosen palette. onDraw rebuilds each path from those fields on every pass and
 * draws back to front, so later layers cover earlier ones. basePaint is the only paint whose color
 * onDraw changes: it switches to palette[6] for the sun core and back to palette[0] for the hills.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class LayeredHillsView extends BaseColorView {

    public final Path borderPath;

    public final Path backHillPath;
    public final Path midHillPath;
    public final Path frontHillPath;
    public final Path ridgePath;
    public final Path wavePath;
    public final Path grassPath;
    public final Path stemPath;
    public final Path accentPath;

    public final Paint basePaint;
    public final Paint sunPaint;
    public final Paint haloPaint;
    public final Paint hillPaint;
    public final Paint linePaint;
    public final Paint ridgePaint;
    public final Paint accentPaint;

    public final int width;
    public final int height;
    public final int unitSize;

    public final String[] palette;

    /**
     * Sun center and radius; for a 1080 x 1920 view sunX = 756, sunY = 384 and sunRadius = 135.
     */
    public final int sunX;
    public final int sunY;
    public final int sunRadius;
    /**
     * Besides sizing the sun rings, these offsets serve as x steps in the ridge and accent paths,
     * so changing them also moves those outlines.
     */
    public final int outerRingOffset;
    public final int innerRingOffset;

    /**
     * Vertical anchors as fractions of the height; for 1920 px, backHillY 768, midHillY 672,
     * horizonY 960, frontBaseY 864, ridgeY 1152, ridgeLowY 1344 and waveAmplitude 32.
     */
    public final int backHillY;
    public final int midHillY;
    public final int horizonY;
    public final int frontBaseY;
    public final int ridgeY;
    public final int ridgeLowY;
    public final int waveAmplitude;

    /**
     * For a 1080-wide view treeX is 324, and stemOffset is 648, the x where the ridge path turns
     * toward the right edge.
     */
    public final int treeX;
    public final int stemOffset;

    public long startTime;

    /**
     * grassX equals sunX, so the right-hand peak of the foreground strip lines up with the sun;
     * bushX is 216 and centerX 540 for a 1080-wide view.
     */
    public final int grassX;
    public final int bushX;
    public final int centerX;

    public LayeredHillsView(Context context, int w, int h, int index) {
        super(context);

        List<String[]> colors = getPossibleColorList();
        // Any index outside 0 to size - 1 falls back to the first palette.
        if (colors != null && index >= 0 && index < colors.size()) {
            palette = colors.get(index);
        } else {
            palette = colors.get(0);
        }

        width = w;
        height = h;
        unitSize = width / 60;

        sunX = width * 14 / 20;
        sunY = height / 5;
        int quarterHeight = height / 4;
        sunRadius = width / 8;
        outerRingOffset = unitSize * 5;
        innerRingOffset = unitSize * 2;

        backHillY = height * 2 / 5;
        midHillY = height * 7 / 20;
        horizonY = height / 2;
        frontBaseY = height * 9 / 20;
        ridgeY = height * 60 / 100;
        ridgeLowY = height * 70 / 100;
        waveAmplitude = height / 60;

        treeX = width * 3 / 10;
        stemOffset = width * 3 / 5;

        grassX = sunX;
        bushX = width * 20 / 100;
        centerX = width / 2;

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setStyle(Paint.Style.FILL);

        // Each paint after basePaint is created by the helper from a palette color plus the paint
        // created just before it, giving the chain basePaint, sunPaint, haloPaint, hillPaint,
        // linePaint.
        sunPaint = PathMathUtils.newPaintWithColor(palette[0], basePaint, 1);
        sunPaint.setStyle(Paint.Style.FILL);

        haloPaint = PathMathUtils.newPaintWithColor(palette[1], sunPaint, 1);
        haloPaint.setStyle(Paint.Style.FILL);

        hillPaint = PathMathUtils.newPaintWithColor(palette[2], haloPaint, 1);
        hillPaint.setStyle(Paint.Style.FILL);

        linePaint = PathMathUtils.newPaintWithColor(palette[3], hillPaint, 1);
        linePaint.setStyle(Paint.Style.STROKE);
        // Stroke of three fifths of a unit, 10 px when unitSize is 18, with round joins and caps
        // for the one line drawn in onDraw.
        linePaint.setStrokeWidth(unitSize * 3 / 5);
        linePaint.setColor(Color.parseColor(palette[3]));
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        ridgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ridgePaint.setStyle(Paint.Style.FILL);

        accentPaint = PathMathUtils.newPaintWithColor(palette[4], ridgePaint, 1);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setStrokeWidth(unitSize / 5);
        // The helper builds this paint from palette[4], and the color is then replaced with
        // palette[0]. The CornerPathEffect radius of w / 4 (270 px for a 1080-wide view) rounds
        // every corner of the accent outline.
        accentPaint.setColor(Color.parseColor(palette[0]));
        accentPaint.setPathEffect(new CornerPathEffect(w / 4));

        borderPath = new Path();
        backHillPath = new Path();
        midHillPath = new Path();
        frontHillPath = new Path();
        ridgePath = new Path();
        wavePath = new Path();
        grassPath = new Path();
        stemPath = new Path();
        accentPath = new Path();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Returns a list of 7-color arrays; in a given array, index 5 is the sky color and
     * index 6 is the color of the sun's center.
     *
     * @return a new {@link List} of palettes
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> palettes = new LinkedList<>();
        palettes.add(new String[] {"#ffffff", "#8010ebeb", "#8C10ebeb", "#000000", "#4b5e5e", "#20B2AA", "#ffffff"});
        palettes.add(new String[] {"#ffffff", "#A58318", "#AE8C2A", "#000000", "#AD881D", "#B28F2A", "#ffffff"});
        palettes.add(new String[] {"#ffffff", "#3D3C3A", "#5C5C5C", "#000000", "#5C5C5C", "#80928F84", "#F38313"});
        return palettes;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        startTime = System.currentTimeMillis();

        int borderMargin = unitSize;
        int sunSize = sunRadius;

        borderPath.moveTo(borderMargin, borderMargin);
        borderPath.lineTo(width - borderMargin, borderMargin);
        borderPath.lineTo(width - borderMargin, height - borderMargin);
        borderPath.lineTo(borderMargin, height - borderMargin);
        borderPath.lineTo(borderMargin, borderMargin);

        // Filling the sky with palette[5] covers whatever the previous frame left.
        canvas.drawColor(Color.parseColor(palette[5]));

        // The sun is drawn largest first: radius sunRadius + 5 units, then + 2 units, then width /
        // 9. For a 1080-wide view that is 225, 171 and 120, so each smaller disc sits on the one
        // before.
        canvas.drawCircle(sunX, sunY, (sunSize + outerRingOffset), sunPaint);
        canvas.drawCircle(sunX, sunY, (sunSize + innerRingOffset), haloPaint);
        basePaint.setColor(Color.parseColor(palette[6]));
        canvas.drawCircle(sunX, sunY, (width / 9), basePaint);
        // Restoring palette[0] here gives the back and front hills that color instead of the sun
        // core's.
        basePaint.setColor(Color.parseColor(palette[0]));

        backHillPath.reset();
        backHillPath.moveTo(0, backHillY);
        backHillPath.lineTo(unitSize * 7, (midHillY));
        // The helper is passed the path, an x of width / 3, horizonY, the width and the ratio 43 /
        // 100; its return value becomes the x of the next vertex at frontBaseY.
        backHillPath.lineTo(DrawingUtils.lineToScaled(backHillPath, (width / 3), (horizonY), width, 43, 100), (frontBaseY));
        backHillPath.lineTo(width, height - (height / 5));
        backHillPath.lineTo(width, height - (unitSize));
        backHillPath.lineTo(0, height - (unitSize));
        backHillPath.lineTo(0, backHillY);
        canvas.drawPath(backHillPath, basePaint);

        // The mid hill repeats the back hill's outline but starts with a zigzag that swings
        // waveHeight above and below backHillY (736 to 800 for 1920 px), and it is filled with
        // sunPaint.
        int waveHeight = waveAmplitude;
        midHillPath.reset();
        midHillPath.moveTo(0, backHillY);
        midHillPath.lineTo(unitSize * 3 - unitSize / 2, backHillY - waveHeight);
        midHillPath.lineTo(unitSize * 4, backHillY + waveHeight);
        midHillPath.lineTo(unitSize * 8, backHillY - waveHeight / 2);
        midHillPath.lineTo(unitSize * 9, backHillY + waveHeight);
        midHillPath.lineTo((unitSize * 11) + unitSize / 3, backHillY);
        midHillPath.lineTo(DrawingUtils.lineToScaled(midHillPath, (width / 3), (horizonY), width, 43, 100), (frontBaseY));
        midHillPath.lineTo(width, height - (height / 5));
        midHillPath.lineTo(width, height - (unitSize));
        midHillPath.lineTo(0, height - (unitSize));
        midHillPath.lineTo(0, backHillY);
        canvas.drawPath(midHillPath, sunPaint);

        // The front hill starts at ridgeY (1152 for 1920 px), rises to 55% of the height 7 units
        // in, and is filled with basePaint, still set to palette[0].
        frontHillPath.reset();
        frontHillPath.moveTo(0, ridgeY);
        frontHillPath.lineTo(unitSize * 7, (height * 55 / 100));
        frontHillPath.lineTo(DrawingUtils.lineToScaled(frontHillPath, (width / 3), (ridgeLowY), width, 70, 100), (horizonY));
        frontHillPath.lineTo(width, height * 65 / 100);
        frontHillPath.lineTo(width, height - unitSize);
        frontHillPath.lineTo(0, height - unitSize);
        frontHillPath.lineTo(0, ridgeY);
        canvas.drawPath(frontHillPath, basePaint);

        // The ridge begins with the same zigzag as the mid hill, moved down to ridgeY, then heads
        // right through points offset by stemOffset. In the nested helper calls the innermost one
        // (multiplier 7) runs first and the one with 13 runs last, because each call's result is
        // an argument to the next.
        ridgePath.reset();
        ridgePath.moveTo(0, ridgeY);
        ridgePath.lineTo(unitSize * 3 - unitSize / 2, ridgeY - waveHeight);
        ridgePath.lineTo(unitSize * 4, ridgeY + waveHeight);
        ridgePath.lineTo(unitSize * 6, ridgeY - waveHeight / 2);
        ridgePath.lineTo(unitSize * 9, ridgeY + waveHeight);
        ridgePath.lineTo(unitSize * 11 + unitSize / 3, ridgeY);
        ridgePath.lineTo(width / 3, ridgeLowY);
        ridgePath.lineTo(stemOffset, ViewHelper.scaleSubtract(height, 57, 100, waveHeight));
        ridgePath.lineTo(innerRingOffset + stemOffset, ridgeY - unitSize);
        ridgePath.lineTo(ViewHelper.scaleAddOffset(unitSize, 3, 4,
                PathMathUtils.lineToMulAdd(ridgePath,
                        PathMathUtils.lineToMulAdd(ridgePath,
                                PathMathUtils.lineToMulAdd(ridgePath,
                                        PathMathUtils.lineToMulAdd(ridgePath, outerRingOffset + stemOffset, (ridgeY - waveHeight * 2), unitSize, 7, stemOffset),
                                        ridgeY, unitSize, 11, stemOffset),
                                (ridgeY - waveHeight * 2), unitSize, 12, stemOffset),
                        ViewHelper.subtractScaled(waveHeight, 3, 2, ridgeY), unitSize, 13, stemOffset)),
                height * 57 / 100 - waveHeight / 3);
        ridgePath.lineTo(width, height * 65 / 100);
        ridgePath.lineTo(width, height - unitSize);
        ridgePath.lineTo(0, height - unitSize);
        ridgePath.lineTo(0, ridgeY);
        canvas.drawPath(ridgePath, ridgePaint);

        // For 1920 px dunePeakY is 1600 and duneDipY is 1536. The quadratic's control point sits
        // at duneDipY, so the curve's midpoint reaches 1568, halfway between the two.
        int dunePeakY = height - height / 6;
        int duneDipY = height - height / 6 - waveHeight * 2;
        wavePath.reset();
        wavePath.moveTo(0, height);
        wavePath.lineTo(0, dunePeakY);
        wavePath.quadTo(width / 2, duneDipY, width - unitSize, dunePeakY);
        wavePath.lineTo(width, height - unitSize);
        wavePath.lineTo(0, height - unitSize);
        canvas.drawPath(wavePath, hillPaint);

        // Foreground strip: a flat edge at bushEdgeY (1600 for 1920 px) that rises to 1440 at
        // bushX and to 1472 at centerX, with a third peak 3.5 units right of grassX between
        // vertices at 0.5 and 6.5 units.
        int bushEdgeY = height - height / 6;
        int bushDipY = height - height / 4;
        int bushValleyY = bushDipY + waveHeight;
        grassPath.reset();
        grassPath.moveTo(0, height - unitSize);
        grassPath.lineTo(0, bushEdgeY);
        grassPath.lineTo(bushX - unitSize * 3, bushEdgeY);
        grassPath.lineTo(bushX, bushDipY);
        grassPath.lineTo(bushX + unitSize * 3, bushEdgeY);
        grassPath.lineTo(centerX - unitSize * 4, bushEdgeY);
        grassPath.lineTo(centerX, bushValleyY);
        int leftBushPeak = centerX + unitSize * 4;
        // The helper's result is used as an offset, so the next vertex lies at grassX minus that
        // value.
        int midBushPeakLeft = DrawingUtils.lineToScaled(grassPath, leftBushPeak, bushEdgeY, unitSize, 3, 2);
        grassPath.lineTo(grassX - midBushPeakLeft, bushEdgeY);
        grassPath.lineTo(DrawingUtils.lineToScaled(grassPath, grassX, bushValleyY + waveHeight, unitSize, 3, 2) + grassX, bushEdgeY);
        grassPath.lineTo(unitSize / 2 + grassX, bushEdgeY);
        grassPath.lineTo(unitSize * 3 + grassX + unitSize / 2, bushDipY);
        grassPath.lineTo(grassX + unitSize * 6 + unitSize / 2, bushEdgeY);
        grassPath.lineTo(width, bushEdgeY);
        grassPath.lineTo(width, height - unitSize);
        grassPath.lineTo(0, height - unitSize);
        canvas.drawPath(grassPath, hillPaint);

        // Stem triangle from (treeX + 4u, height - height / 6) up to y height - height / 5 +
        // waveHeight / 3 and back down at treeX + 8u; for 1080 x 1920 that is (396, 1600), (396,
        // 1546), (468, 1600). The fill treats the open contour as closed.
        stemPath.reset();
        stemPath.moveTo(unitSize * 4 + treeX,
                height - height / 6);
        stemPath.lineTo(unitSize * 4 + treeX,
                (height - (height / 5)) + waveHeight / 3);
        stemPath.lineTo(unitSize * 8 + treeX,
                height - height / 6);
        canvas.drawPath(stemPath, hillPaint);

        // A single rounded stroke in linePaint from (treeX, 1600) up to y 1536 for a 1920-px-tall
        // view.
        canvas.drawLine(treeX, height - height / 6,
                ViewHelper.scaleAddOffset(unitSize, 9, 2, treeX),
                height - height / 5, linePaint);

        // The accent outline starts at the stem's apex, (396, 1546) for 1080 x 1920, so the two
        // shapes meet there.
        accentPath.reset();
        accentPath.moveTo(unitSize * 4 + treeX,
                ((height - (height / 5)) + waveHeight / 3));

        // These helper calls nest like the ones in the ridge path: the innermost runs first, and
        // each result becomes an argument of the call around it.
        accentPath.lineTo(PathMathUtils.lineToMulAdd(accentPath,
                        PathMathUtils.lineToMulAdd(accentPath, unitSize * 3 + treeX, (PathMathUtils.computeDivideSubtract(height, 5, height, waveHeight)), unitSize, 7, treeX),
                        (PathMathUtils.computeDivideSubtract(height, 5, height, waveHeight)), unitSize, 7, treeX),
                (height - (height / 5)) - waveHeight * 2);
        // At treeX + outerRingOffset (414 for a 1080-wide view), the sun's ring offset serves as a
        // horizontal step.
        accentPath.lineTo(treeX + outerRingOffset,
                (height - (height / 5)) - waveHeight * 2);

        accentPath.lineTo(PathMathUtils.lineToMulAdd(accentPath,
                        PathMathUtils.lineToMulAdd(accentPath,
                                PathMathUtils.lineToMulAdd(accentPath,
                                        PathMathUtils.lineToMulAdd(accentPath, treeX + outerRingOffset, ViewHelper.subtractScaled(waveHeight, 5, 2, (height - (height / 5))), unitSize, 8, treeX),
                                        ViewHelper.subtractScaled(waveHeight, 5, 2, (height - (height / 5))), unitSize, 8, treeX),
                                (height - (height / 5) - waveHeight / 2), unitSize, 4, treeX),
                        (height - (height / 5) - waveHeight / 2), unitSize, 4, treeX),
                (height - (height / 5)) + waveHeight / 3);
        canvas.drawPath(accentPath, accentPaint);

        // The end time, startTime and a builder holding the class name and a dash go to the
        // helper, and its result is logged under the tag wallpaperTime.
        Log.d("wallpaperTime", PathMathUtils.appendDifference(System.currentTimeMillis(), startTime, new StringBuilder().append(LayeredHillsView.class.getSimpleName()).append("-")));
    }
}
