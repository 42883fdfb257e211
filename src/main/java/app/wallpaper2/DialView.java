/*
 * Builds a static wallpaper pattern: the constructor lays out eighteen groups of path calls. Each
 * group has a line from the top edge, an arrow head and a short column of dots. Every position is
 * computed once from the screen size, as multiples of a unit, and the arrow offsets are fixed
 * pixel counts. The constructor first settles on one ARGB color string and gives it to both
 * paints. Lines and dots go into dotPath and arrows into arrowPath. onDraw only paints a black
 * background, strokes the first path and fills the second, so any change to the shape belongs in
 * the constructor.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.badge.PathMathUtils;

/**
 * onDraw only reads the two paths, so the geometry is fixed for the screen size passed at
 * construction; a different size needs a new instance.
 */
public final class DialView extends PatternViewBase {
    /**
     * Stroke style, 3 px wide, in colors[0]; applied to dotPath, where a 3 px stroke around each
     * radius-1 circle shows as a solid dot about 5 px across.
     */
    public final Paint strokePaint;
    /**
     * Fill style in the same colors[0]; applied to arrowPath so each closed arrow outline paints
     * solid.
     */
    public final Paint fillPaint;
    /**
     * Holds one element in every branch of the constructor, because each entry of
     * getPossibleColorList has exactly one; only index 0 is read.
     */
    public final String[] colors;
    /**
     * Receives each group's top-to-bottom line and its radius-1 dot circles.
     */
    public final Path dotPath;
    /**
     * Receives one closed contour per group, with vertices at fixed pixel offsets around that
     * group's center y.
     */
    public final Path arrowPath;

    /**
     * unit is width / 35, and most positions are multiples of unit measured from the half-width
     * and the half-height. colorIndex -1 with a non-null baseColor picks the custom color. Any
     * other index outside 0 to 19 falls back to entry 0.
     */
    public DialView(int screenWidth, int screenHeight, int colorIndex, Context context, String baseColor) {
        super(context);
        int i = colorIndex;
        // baseColor must be six hex digits without a '#'. Prefixing "#40" gives the #AARRGGBB form
        // with alpha 0x40 (64/255, about 25% opacity), so "FF0000" becomes "#40FF0000". Any other
        // form makes Color.parseColor below throw IllegalArgumentException.
        if (i == -1 && baseColor != null) {
            String base = baseColor;
            String str = "#40";
            String[] userColors = new String[1];
            userColors[0] = str.concat(base);
            colors = userColors;
        } else {
            List<String[]> possibleList = getPossibleColorList();
            // An index of -1 with a null baseColor also reaches this test and, being negative,
            // takes entry 0. colorIndex 25, past the 20 entries, likewise gives entry 0.
            if (possibleList == null || i < 0 || i >= possibleList.size()) {
                colors = possibleList.get(0);
            } else {
                colors = possibleList.get(i);
            }
        }
        int width = screenWidth;
        int height = screenHeight;
        // Integer division: a 1080 px wide screen gives unit 30, while widths under 35 give 0 and
        // collapse every unit-based offset onto one point. The worked numbers below assume 1080 x
        // 1920, so halfWidth is 540, halfHeight is 960 and cx_lleft is 135.
        int unit = width / 35;
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        int cx_lleft = halfWidth / 4;

        int ux = unit;
        int u2x = unit * 2;
        int u3x = unit * 3;
        // The halves are integer divisions too: with unit 31, u3x is 93 and u3x_2 is 46. These
        // half-unit steps set the spacing between dots.
        int u3x_2 = u3x / 2;
        int u4x = unit * 4;
        int u5x = unit * 5;
        int u5x_2 = u5x / 2;
        int u7x = unit * 7;
        int u7x_2 = u7x / 2;
        int u9x = unit * 9;
        int u9x_2 = u9x / 2;

        final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPath = new Path();
        arrowPath = new Path();
        Paint.Style style = Paint.Style.STROKE;
        String color = colors[0];
        strokePaint.setStrokeWidth(3.0f);
        strokePaint.setStyle(style);
        strokePaint.setColor(Color.parseColor(color));
        // A CornerPathEffect radius of 0 leaves corners sharp.
        strokePaint.setPathEffect(new CornerPathEffect(0.0f));

        style = Paint.Style.FILL;
        color = colors[0];
        fillPaint.setStrokeWidth(3.0f);
        fillPaint.setStyle(style);
        fillPaint.setColor(Color.parseColor(color));
        fillPaint.setPathEffect(new CornerPathEffect(0.0f));

        defaultPaint.setStrokeWidth((float) (ux / 4));
        defaultPaint.setStyle(Paint.Style.FILL);
        defaultPaint.setColor(Color.WHITE);
        defaultPaint.setPathEffect(new CornerPathEffect(0.0f));

        // Each group draws a line down from the top edge, an arrow head and a column of dots.
        float lleft = cx_lleft;
        // First group at x = 135: the line runs from the top to halfHeight minus 3 units (870),
        // leaving a gap above the arrow where the dots sit.
        dotPath.moveTo(lleft, 0.0f);
        dotPath.lineTo(lleft, halfHeight - u3x);

        // Right base corner, 12 px right of the column. The arrow's center y is one unit below
        // halfHeight (990).
        final float cx_ok_2 = cx_lleft + 12;
        int arrowY = halfHeight + unit;
        float cy_ok_2 = arrowY + 20;
        // The contour visits the right base (x+12, y+20), the notch tip (x, y+14), the left base
        // (x-12, y+20), the inner left wing (x-10, y+6), the outer left wing (x-20, y-4), the left
        // shoulder (x-6, y-7) and the point (x, y-20), then the mirrored right side. These offsets
        // are raw pixels, so the arrow stays 40 px tall and wide on any screen while the spacing
        // scales with unit.
        arrowPath.moveTo(cx_ok_2, cy_ok_2);
        arrowPath.lineTo(lleft, arrowY + 14);
        arrowPath.lineTo(cx_lleft - 12, cy_ok_2);
        float wingInnerY = arrowY + 6;
        arrowPath.lineTo(cx_lleft - 10, wingInnerY);
        float wingOuterY = arrowY - 4;
        arrowPath.lineTo(cx_lleft - 20, wingOuterY);
        float shoulderY = arrowY - 7;
        arrowPath.lineTo(cx_lleft - 6, shoulderY);
        arrowPath.lineTo(lleft, arrowY - 20);
        arrowPath.lineTo(cx_lleft + 6, shoulderY);
        arrowPath.lineTo(cx_lleft + 20, wingOuterY);

        final Path pattern = dotPath;
        final Path arrow = arrowPath;
        // closeArrowAt gets the remaining right inner wing (x+10, y+6) and the starting base
        // corner. Its return value becomes the y of this column's first dot.
        float lastY = PathDrawer.closeArrowAt(arrowPath, cx_lleft + 10, wingInnerY, cx_ok_2, cy_ok_2, halfHeight, unit);
        Path.Direction direction = Path.Direction.CW;
        pattern.addCircle(lleft, lastY, 1.0f, direction);
        // The other dots sit half a unit apart at 915, 900 and 885, between the line end at 870
        // and the arrow point at 970.
        pattern.addCircle(lleft, halfHeight - u3x_2, 1.0f, direction);
        final float raisedY = halfHeight - u2x;
        pattern.addCircle(lleft, raisedY, 1.0f, direction);
        pattern.addCircle(lleft, halfHeight - u5x_2, 1.0f, direction);

        // Second group, two units left of the first (x = 75), centered at 12 units (360); its line
        // stops five units above that, at 210.
        float lleft1 = cx_lleft - u2x;
        float cy = unit * 12;
        pattern.moveTo(lleft1, 0.0f);
        pattern.lineTo(lleft1, cy - u5x);

        float cx_ok_5 = lleft1 + 12.0f;
        float cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        // The nested call runs before arrow.lineTo, so anything it appends to arrow comes first.
        // It is given 14 and 12, the offsets the spelled-out arrows use for the notch tip and base
        // corners, and its result is the x of the next vertex.
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, lleft1, lleft1, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(lleft1 - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(lleft1 - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(lleft1 - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, lleft1, lleft1, 6.0f), shoulderY);
        arrow.lineTo(PathMathUtils.lineToSum(lleft1, 20.0f, arrow, wingOuterY, lleft1, 10.0f), wingInnerY);
        arrow.lineTo(cx_ok_5, cy_ok_5);

        // Dots at 3, 3.5, 4 and 4.5 units above cy (270, 255, 240, 225) fill the gap between the
        // line end at 210 and the arrow point at 340.
        pattern.addCircle(lleft1, cy - u3x, 1.0f, direction);
        pattern.addCircle(lleft1, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(lleft1, cy - u4x, 1.0f, direction);
        pattern.addCircle(lleft1, cy - u9x_2, 1.0f, direction);

        // rightY (halfHeight plus 7 units, 1170) and the y values derived from it are kept final
        // because the group at midRightX reuses them to sit on the same row.
        final float rightY = halfHeight + u7x;
        float tempX = cx_lleft + u2x;
        pattern.moveTo(tempX, 0.0f);
        // The line ends four units above rightY, at 1050.
        final float rightLineEndY = rightY - u4x;
        pattern.lineTo(tempX, rightLineEndY);

        cx_ok_5 = tempX + 12.0f;
        final float rightBaseY = rightY + 20.0f;
        arrow.moveTo(cx_ok_5, rightBaseY);
        final float rightTipY = rightY + 14.0f;
        arrow.lineTo(tempX, rightTipY);
        arrow.lineTo(tempX - 12.0f, rightBaseY);
        final float rightWingInnerY = rightY + 6.0f;
        arrow.lineTo(tempX - 10.0f, rightWingInnerY);
        final float rightWingOuterY = rightY - 4.0f;
        arrow.lineTo(tempX - 20.0f, rightWingOuterY);
        final float rightShoulderY = rightY - 7.0f;
        arrow.lineTo(tempX - 6.0f, rightShoulderY);
        final float rightTopY = rightY - 20.0f;
        arrow.lineTo(tempX, rightTopY);
        arrow.lineTo(PathMathUtils.lineToSum(tempX, 6.0f, arrow, rightShoulderY, tempX, 20.0f), rightWingOuterY);
        // This closing call gets u3x as its last argument, where most later groups pass u9x_2. Its
        // return value is this column's first dot y and is reused by the midRightX group.
        final float rightDotY = PathDrawer.closeArrow(arrow, tempX + 10.0f, rightWingInnerY, cx_ok_5, rightBaseY,
                rightY, (float) u3x);
        pattern.addCircle(tempX, rightDotY, 1.0f, direction);
        final float rightDotY2 = rightY - u3x_2;
        pattern.addCircle(tempX, rightDotY2, 1.0f, direction);
        pattern.addCircle(tempX, rightY - u2x, 1.0f, direction);
        final float rightDotY4 = rightY - u5x_2;
        pattern.addCircle(tempX, rightDotY4, 1.0f, direction);

        // Group at x = cx_lleft plus 4 units (255), with cy = halfHeight plus 15 units (1410).
        // From here on, helper calls take part in the line end, the start corner and several
        // vertices. lineToAbove is passed pattern, not arrow, so anything it appends goes to the
        // dot path, and its result becomes the arrow's starting x.
        int u15x = unit * 15;
        cy = u15x + halfHeight;
        tempX = cx_lleft + u4x;
        pattern.moveTo(tempX, 0.0f);
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u4x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        // Java evaluates the nested lineToSum before closeArrow runs, so their appends to arrow
        // happen in that order; splitting this into separate statements must keep that order.
        // closeArrow's result is the y of the first dot.
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u3x), 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u2x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u5x_2, 1.0f, direction);

        // x = halfWidth / 2 plus 3 units (360); cy reuses raisedY, halfHeight minus 2 units (900),
        // and the gap argument here is u5x.
        tempX = halfWidth / 2 + u3x;
        pattern.moveTo(tempX, 0.0f);
        cy = raisedY;
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u5x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u9x_2), 1.0f, direction);
        pattern.addCircle(tempX, cy - u4x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u5x_2, 1.0f, direction);

        // x = halfWidth minus 2 units (480), with cy = halfHeight minus 7 units (750).
        tempX = halfWidth - u2x;
        cy = halfHeight - u7x;
        pattern.moveTo(tempX, 0.0f);
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u5x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u9x_2), 1.0f, direction);
        pattern.addCircle(tempX, cy - u4x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u5x_2, 1.0f, direction);

        // Middle column at x = halfWidth (540), with midY ten units below halfHeight (1260). Its
        // derived y values are final because the column at width minus cx_lleft / 2 reuses them.
        final float midY = unit * 10 + halfHeight;
        final float midX = halfWidth;
        pattern.moveTo(midX, 0.0f);
        final float midLineEndY = midY - u5x;
        // The line stops five units above midY, at 1110; the dots at 1140 to 1185 fill the space
        // down to the arrow point at 1240.
        pattern.lineTo(midX, midLineEndY);

        final float cx_mid = halfWidth + 12;
        final float midBaseY = midY + 20.0f;
        arrow.moveTo(cx_mid, midBaseY);
        final float midTipY = midY + 14.0f;
        arrow.lineTo(midX, midTipY);
        arrow.lineTo(halfWidth - 12, midBaseY);
        final float midWingInnerY = midY + 6.0f;
        arrow.lineTo(halfWidth - 10, midWingInnerY);
        final float midWingOuterY = midY - 4.0f;
        arrow.lineTo(halfWidth - 20, midWingOuterY);
        final float midShoulderY = midY - 7.0f;
        arrow.lineTo(halfWidth - 6, midShoulderY);
        final float midTopY = midY - 20.0f;
        arrow.lineTo(midX, midTopY);
        arrow.lineTo(halfWidth + 6, midShoulderY);
        arrow.lineTo(halfWidth + 20, midWingOuterY);
        // The return value becomes midDotY, which the column near the right edge reuses as its
        // first dot y.
        final float midDotY = PathDrawer.closeArrow(arrow, halfWidth + 10, midWingInnerY, cx_mid, midBaseY, midY,
                (float) u9x_2);
        pattern.addCircle(midX, midDotY, 1.0f, direction);
        final float midDotY2 = midY - u4x;
        pattern.addCircle(midX, midDotY2, 1.0f, direction);
        final float midDotY3 = midY - u7x_2;
        pattern.addCircle(midX, midDotY3, 1.0f, direction);
        pattern.addCircle(midX, midY - u3x, 1.0f, direction);
        pattern.addCircle(midX, midY - u5x_2, 1.0f, direction);

        // x = halfWidth plus cx_lleft (675), the first column's offset mirrored into the right
        // half. It sits on the rightY row and reuses that row's arrow y values, so both arrows
        // line up at 1170.
        int midRightX = halfWidth + cx_lleft;
        tempX = midRightX;
        pattern.moveTo(tempX, 0.0f);
        // This line stops five units above rightY (1020), one unit higher than the other line on
        // this row.
        pattern.lineTo(tempX, rightY - u5x);
        cx_ok_5 = midRightX + 12;
        arrow.moveTo(cx_ok_5, rightBaseY);
        arrow.lineTo(tempX, rightTipY);
        arrow.lineTo(midRightX - 12, rightBaseY);
        arrow.lineTo(midRightX - 10, rightWingInnerY);
        arrow.lineTo(midRightX - 20, rightWingOuterY);
        arrow.lineTo(midRightX - 6, rightShoulderY);
        arrow.lineTo(tempX, rightTopY);
        arrow.lineTo(midRightX + 6, rightShoulderY);
        arrow.lineTo(midRightX + 20, rightWingOuterY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow, midRightX + 10, rightWingInnerY, cx_ok_5, rightBaseY,
                rightY, (float) u9x_2), 1.0f, direction);
        // Dots reuse the row's stored y values: rightLineEndY (1050), rightDotY, rightDotY4 (1095)
        // and rightDotY2 (1125).
        pattern.addCircle(tempX, rightLineEndY, 1.0f, direction);
        pattern.addCircle(tempX, rightDotY, 1.0f, direction);
        pattern.addCircle(tempX, rightDotY4, 1.0f, direction);
        pattern.addCircle(tempX, rightDotY2, 1.0f, direction);

        // x = midRightX plus 2 units (735), with cy = halfHeight plus 14 units (1380).
        tempX = midRightX + u2x;
        cy = unit * 14 + halfHeight;
        pattern.moveTo(tempX, 0.0f);
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u5x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u9x_2), 1.0f, direction);
        pattern.addCircle(tempX, cy - u4x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u2x, 1.0f, direction);

        // x = midRightX plus 5 units (825), centered on halfHeight (960).
        tempX = midRightX + u5x;
        cy = halfHeight;
        pattern.moveTo(tempX, 0.0f);
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u5x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u9x_2), 1.0f, direction);
        pattern.addCircle(tempX, cy - u4x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u5x_2, 1.0f, direction);

        // rightX mirrors cx_lleft from the right edge (945); cy = halfHeight plus 20 units (1560).
        int rightX = width - cx_lleft;
        tempX = rightX;
        cy = unit * 20 + halfHeight;
        pattern.moveTo(tempX, 0.0f);
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u5x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u9x_2), 1.0f, direction);
        pattern.addCircle(tempX, cy - u2x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u4x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x_2, 1.0f, direction);

        // Column near the right edge: cx_lleft / 2 is an integer division, so x = 1080 - 67 =
        // 1013. It sits on the middle row and reuses midLineEndY and the middle arrow's y values.
        tempX = width - cx_lleft / 2;
        pattern.moveTo(tempX, 0.0f);
        pattern.lineTo(tempX, midLineEndY);
        cx_ok_5 = tempX + 12.0f;
        arrow.moveTo(cx_ok_5, midBaseY);
        arrow.lineTo(tempX, midTipY);
        arrow.lineTo(tempX - 12.0f, midBaseY);
        arrow.lineTo(tempX - 10.0f, midWingInnerY);
        arrow.lineTo(tempX - 20.0f, midWingOuterY);
        // closeArrowSum gets the left shoulder and the point, and its result is the x of the
        // right-shoulder vertex. The remaining right-side vertices are then added explicitly, and
        // the contour returns to its start.
        arrow.lineTo(PathMathUtils.closeArrowSum(arrow, tempX - 6.0f, midShoulderY, tempX, midTopY, tempX, 6.0f),
                midShoulderY);
        arrow.lineTo(PathMathUtils.lineToSum(tempX, 20.0f, arrow, midWingOuterY, tempX, 10.0f), midWingInnerY);
        arrow.lineTo(cx_ok_5, midBaseY);
        // Reusing midDotY, midDotY3 and midDotY2 from the middle column, plus two dots of its own,
        // lines these five dots up with that column's.
        pattern.addCircle(tempX, midDotY, 1.0f, direction);
        pattern.addCircle(tempX, midY - u2x, 1.0f, direction);
        pattern.addCircle(tempX, midDotY3, 1.0f, direction);
        pattern.addCircle(tempX, midDotY2, 1.0f, direction);
        pattern.addCircle(tempX, midY - u3x_2, 1.0f, direction);

        // x = halfWidth plus 2 units (600), with cy = halfHeight plus 22 units (1620).
        tempX = halfWidth + u2x;
        cy = unit * 22 + halfHeight;
        pattern.moveTo(tempX, 0.0f);
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u5x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u9x_2), 1.0f, direction);
        pattern.addCircle(tempX, cy - u2x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u4x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x_2, 1.0f, direction);

        // x = rightX minus 2 units (885), with cy = halfHeight minus 15 units (510).
        tempX = rightX - u2x;
        cy = halfHeight - u15x;
        pattern.moveTo(tempX, 0.0f);
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u5x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u9x_2), 1.0f, direction);
        pattern.addCircle(tempX, cy - u2x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u4x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x_2, 1.0f, direction);

        // x = halfWidth minus 4 units (420); cy is 9 units from the top (270).
        tempX = halfWidth - u4x;
        cy = u9x;
        pattern.moveTo(tempX, 0.0f);
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u5x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u9x_2), 1.0f, direction);
        pattern.addCircle(tempX, cy - u2x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u4x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x_2, 1.0f, direction);

        // x = halfWidth minus 8 units (300), with cy = halfHeight plus 18 units (1500).
        int u8x = unit * 8;
        tempX = halfWidth - u8x;
        cy = unit * 18 + halfHeight;
        pattern.moveTo(tempX, 0.0f);
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u5x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u9x_2), 1.0f, direction);
        pattern.addCircle(tempX, cy - u2x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u4x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x_2, 1.0f, direction);

        // x = halfWidth plus 8 units (780); cy is 7 units from the top (210).
        tempX = u8x + halfWidth;
        cy = u7x;
        pattern.moveTo(tempX, 0.0f);
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u5x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u9x_2), 1.0f, direction);
        pattern.addCircle(tempX, cy - u2x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u4x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x_2, 1.0f, direction);

        // Leftmost column at x = one unit (30), with cy = halfHeight plus 19 units (1530). The
        // arrow's outer left wing at x - 20 lands at 10, and when unit is below 20 (screens
        // narrower than 700 px) that wing falls past the left edge and is clipped.
        tempX = unit;
        cy = unit * 19 + halfHeight;
        pattern.moveTo(tempX, 0.0f);
        cx_ok_5 = PathDrawer.lineToAbove(cy, (float) u5x, pattern, tempX, tempX, 12.0f);
        cy_ok_5 = cy + 20.0f;
        arrow.moveTo(cx_ok_5, cy_ok_5);
        arrow.lineTo(PathMathUtils.lineToBelow(cy, 14.0f, arrow, tempX, tempX, 12.0f), cy_ok_5);
        wingInnerY = cy + 6.0f;
        arrow.lineTo(tempX - 10.0f, wingInnerY);
        wingOuterY = cy - 4.0f;
        arrow.lineTo(tempX - 20.0f, wingOuterY);
        shoulderY = cy - 7.0f;
        arrow.lineTo(tempX - 6.0f, shoulderY);
        arrow.lineTo(PathDrawer.lineToAbove(cy, 20.0f, arrow, tempX, tempX, 6.0f), shoulderY);
        pattern.addCircle(tempX, PathDrawer.closeArrow(arrow,
                PathMathUtils.lineToSum(tempX, 20.0f, arrow, wingOuterY, tempX, 10.0f), wingInnerY,
                cx_ok_5, cy_ok_5, cy, (float) u9x_2), 1.0f, direction);
        pattern.addCircle(tempX, cy - u2x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u7x_2, 1.0f, direction);
        pattern.addCircle(tempX, cy - u4x, 1.0f, direction);
        pattern.addCircle(tempX, cy - u3x_2, 1.0f, direction);
    }

    /**
     * Reports active unconditionally; no state is consulted.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Builds a new list on each call with 20 single-entry arrays, so valid color indexes are 0 to
     * 19. Each entry has the 0x40 alpha prefix in #AARRGGBB form, the same alpha the custom-color
     * path adds.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // The list keeps insertion order, which is what ties each index to a fixed color; get(i)
        // walks the list, which costs little at this size.
        List<String[]> possibleColorList = new LinkedList<String[]>();
        String[] header = new String[]{
                "#4001FDD7"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#40FFCD02" //檸檬黃
        };
        possibleColorList.add(header);
        header = new String[]{
                "#400BD318"  // 綠
        };
        possibleColorList.add(header);
        header = new String[]{
                "#4087CEFA"  // 藍
        };
        possibleColorList.add(header);
        header = new String[]{
                "#40FF0000"  // 紅
        };
        possibleColorList.add(header);
        header = new String[]{
                "#40FF2D55"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#40C86EDF"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#40808000"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#40F0A30A"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#40A04000"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#40CCCCCC"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#4076608A"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#4087794E"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#40D80073"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#406D8764"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#40825A2C"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#404d79ff"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#40ff6600"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#406A00FF"
        };
        possibleColorList.add(header);
        header = new String[]{
                "#401BA1E2"
        };
        possibleColorList.add(header);
        return possibleColorList;
    }

    /**
     * Draws only the precomputed paths, so no geometry is rebuilt per frame.
     */
    @Override
    public final void onDraw(Canvas canvs) {
        super.onDraw(canvs);
        System.currentTimeMillis();
        // Opaque black covers the whole canvas, so the 25% alpha paints blend against black rather
        // than anything drawn earlier.
        canvs.drawColor(Color.BLACK);
        // Stroked: the lines show 3 px wide, and each radius-1 circle shows as a small solid dot.
        canvs.drawPath(dotPath, strokePaint);
        // Filled after the dots, so arrows paint over any line or dot they overlap.
        canvs.drawPath(arrowPath, fillPaint);
    }
}
