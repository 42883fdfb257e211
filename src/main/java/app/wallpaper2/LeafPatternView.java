/*
 * Builds a static line pattern once and redraws it over black. The constructor picks three color
 * strings, derives paints from them and traces two multi-part Paths on a grid with unit = width /
 * 35. onDraw only draws those prebuilt paths, each stroked first and then filled or stroked again,
 * and adds four small filled circles placed from the grid fields. Several coordinates come from
 * DrawUtils.lineTwiceAndSubtract, which is handed the path under construction and whose returned
 * float becomes the next x or y.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class LeafPatternView extends PatternViewBase {
    /**
     * Grid measures are kept as fields because onDraw positions the circles with them. All other
     * measures live only while the paths are built.
     */
    public final int radiusSmall;
    public final int heightQuarter;
    public final int quarterWidth;
    public final int gap;
    public final int offsetM;
    public final int thirdWidth;
    public final int twoThirdWidth;
    public final int threeQuarterWidth;
    public final int offsetL;
    public final Paint circlePaint;
    public final Path innerPath;
    public final Path outerPath;
    /**
     * Index 1 colors the outline stroke; index 2 colors the fill, the inner outline and the
     * circles.
     */
    public final String[] colors;
    public final Paint fillPaint;
    public final Paint outlinePaint;
    public final Paint strokePaint;

    public LeafPatternView(int width, int height, int selectedIndex, Context context, String selectedColor) {
        super(context);
        System.currentTimeMillis();

        // Index -1 with a six-digit color builds a theme shaped like the list entries: "FF0000"
        // gives "#FF0000", "#26FF0000" and "#1AFF0000". Any other case, including -1 with a null
        // color, uses the list with the first-theme fallback.
        if (selectedIndex == -1 && selectedColor != null) {
            colors = new String[]{"#" + selectedColor, "#26" + selectedColor, "#1A" + selectedColor};
        } else {
            List<String[]> colorNameList = getPossibleColorList();
            if (colorNameList != null && selectedIndex >= 0 && selectedIndex < colorNameList.size()) {
                colors = colorNameList.get(selectedIndex);
            } else {
                // Falls back to the first theme for an out-of-range index
                colors = colorNameList.get(0);
            }
        }
        Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setDither(true);
        PathMathUtils.setColorAndStrokeWidth(colors[0], basePaint, 4);
        strokePaint = PathMathUtils.newPaintWithStyle(basePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every attribute of basePaint, replacing whatever newPaintWithStyle set
        // up, including the style it was given. Only the color and width set next make strokePaint
        // differ from basePaint.
        strokePaint.set(basePaint);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStrokeWidth(3);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colors[2]));
        outlinePaint = PathMathUtils.newPaintWithStyle(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(Color.parseColor(colors[2]));
        // Switched to STROKE after the call, so the inner path is outlined, not filled.
        outlinePaint.setStyle(Paint.Style.STROKE);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor(colors[2]));
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);


        //pick size for grid and shape
        final int unit = width / 35;
        // With width 1050 and height 1800, unit is 30, gap 60, offsetM 180, offsetL 150, offsetXL
        // 210, offsetXXL 270, gapS 10 and gapMs 45 (integer division). On the height side,
        // radiusSmall is 225, heightQuarter 450, fiftQuartHeight 360, tenthHeight 180,
        // twoThirdHeight 1200 and fourFifthHeight 1440.
        gap = unit * 2;
        offsetM = unit * 6;
        offsetL = unit * 5;
        final int offsetXL = unit * 7;
        final int offsetXXL = unit * 9;
        // small increment
        final int gapS = unit / 3;
        final int gapMs = unit * 3 / 2;

        // half side lengths
        final int halfWidth = width / 2;

        // width breakdowns
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        final int fiftWidth = width / 5;
        final int tenthWidth = width / 10;
        final int offsetCirclesWidth = unit * 4;
        twoThirdWidth = width * 2 / 3;
        threeQuarterWidth = width * 3 / 4;

        // height breakdowns
        radiusSmall = height / 8;
        heightQuarter = height / 4;
        final int fiftQuartHeight = height / 5;
        final int tenthHeight = height / 10;
        final int twoThirdHeight = height * 2 / 3;
        final int fourFifthHeight = height * 4 / 5;

        // outer primary path
        outerPath = new Path();
        // First sub-path, a stepped band along the top. With those sizes its points run (0,0),
        // (0,225), (105,225), (105,195), (210,113), (210,307), (240,60), (525,60), (555,30),
        // (788,30).
        outerPath.moveTo(0, 0);
        outerPath.lineTo(0, radiusSmall);
        outerPath.lineTo(tenthWidth, radiusSmall);
        outerPath.lineTo(tenthWidth, radiusSmall - unit);
        outerPath.lineTo(fiftWidth, radiusSmall - radiusSmall / 2);
        outerPath.lineTo(fiftWidth, radiusSmall * 3 / 2 - unit);
        outerPath.lineTo(fiftWidth + unit, gap);
        outerPath.lineTo(width - halfWidth, gap);
        outerPath.lineTo(width - halfWidth + unit, unit);
        outerPath.lineTo(width - quarterWidth, unit);
        final float rightInsetX = DrawUtils.lineTwiceAndSubtract(outerPath,
                width - quarterWidth + gap,
                unit * 3,
                width - quarterWidth + gap,
                radiusSmall - unit,
                width,
                unit);
        outerPath.lineTo(rightInsetX, radiusSmall - unit);
        outerPath.lineTo(rightInsetX, heightQuarter);
        outerPath.lineTo(width, heightQuarter);
        outerPath.lineTo(width, gap);
        final float rightStartY = DrawUtils.lineTwiceAndSubtract(outerPath, rightInsetX, 0, 0, 0, heightQuarter, unit);
        // Second sub-path starts on the right edge at the returned y and ends back at that same
        // point after running down a column to height - tenthHeight (1620). This makes its fill a
        // closed shape.
        outerPath.moveTo(width, rightStartY);
        final float rightColumnX = DrawUtils.lineTwiceAndSubtract(outerPath,
                width - quarterWidth,
                radiusSmall - radiusSmall,
                width - quarterWidth,
                radiusSmall,
                width,
                unit * 3);
        outerPath.lineTo(rightColumnX, radiusSmall + radiusSmall);
        outerPath.lineTo(rightColumnX, height - tenthHeight);
        outerPath.lineTo(width, height - unit);
        outerPath.lineTo(width, radiusSmall + radiusSmall - unit * 3);
        outerPath.lineTo(width - quarterWidth + unit * 3, radiusSmall - unit * 3);
        outerPath.lineTo(rightInsetX, radiusSmall - radiusSmall);
        outerPath.lineTo(width, radiusSmall - radiusSmall);
        outerPath.lineTo(width, rightStartY);
        // Third sub-path follows the bottom: up to y 1710, right to x 262, up to y 1650 at x 292,
        // across to x 555, to the right edge at the y the helper returns, and back along the
        // bottom.
        outerPath.moveTo(0, height);
        outerPath.lineTo(0, height - unit * 3);
        outerPath.lineTo(quarterWidth, height - unit * 3);
        outerPath.lineTo(quarterWidth + unit, height - offsetL);
        outerPath.lineTo(halfWidth + unit, height - offsetL);
        // Java evaluates the helper call before this lineTo runs, so the helper sees the path as
        // it stands after (555, 1650).
        outerPath.lineTo(width, DrawUtils.lineTwiceAndSubtract(outerPath,
                halfWidth + offsetCirclesWidth,
                height - offsetXXL,
                rightColumnX,
                height - offsetXXL,
                height,
                offsetXL));
        outerPath.lineTo(width, height);
        outerPath.lineTo(0, height);
        // Fourth sub-path zigzags within the left margin (x 0 to 120 in the example) between y 195
        // and the bottom, and ends back at (0, 360).
        outerPath.moveTo(0, fiftQuartHeight);
        outerPath.lineTo(gap, fiftQuartHeight + gap);
        outerPath.lineTo(gap, heightQuarter + unit * 3);
        outerPath.lineTo(offsetCirclesWidth, heightQuarter + offsetL);
        outerPath.lineTo(offsetCirclesWidth, radiusSmall - unit);
        outerPath.lineTo(gap, radiusSmall + unit);
        outerPath.lineTo(gap, twoThirdHeight);
        outerPath.lineTo(gapS, twoThirdHeight + unit);
        outerPath.lineTo(gapS, fourFifthHeight);
        outerPath.lineTo(gapS, DrawUtils.lineTwiceAndSubtract(outerPath,
                gapMs,
                fourFifthHeight + unit,
                gapMs,
                height - offsetL,
                height,
                offsetCirclesWidth));
        outerPath.lineTo(gapS, height);
        outerPath.lineTo(gap, DrawUtils.lineTwiceAndSubtract(outerPath,
                0,
                height,
                0,
                radiusSmall,
                radiusSmall,
                gap));
        outerPath.lineTo(gap, heightQuarter + offsetM);
        outerPath.lineTo(0, heightQuarter + offsetCirclesWidth);
        outerPath.lineTo(0, fiftQuartHeight);
        // inner secondary path
        innerPath = new Path();
        // A line at y 450 runs from the left edge to x 262, steps up diagonally to (322, 390), and
        // continues to (787, 390).
        final int flatLine = heightQuarter;
        innerPath.moveTo(0, flatLine);
        innerPath.lineTo(quarterWidth, flatLine);
        innerPath.lineTo(quarterWidth + gap, flatLine - gap);
        innerPath.lineTo(threeQuarterWidth, flatLine - gap);
        innerPath.moveTo(width, radiusSmall + unit * 3);
        innerPath.lineTo(threeQuarterWidth, radiusSmall + unit * 3);
        final int bTall = radiusSmall + offsetL;
        // midWidth is the y of two horizontal segments that run inward from each side edge and
        // stop at x 290 and x 760.
        final float midWidth = DrawUtils.lineTwiceAndSubtract(innerPath, threeQuarterWidth - gap, bTall, quarterWidth, bTall, radiusSmall, offsetM);
        innerPath.moveTo(0, midWidth);
        innerPath.lineTo(thirdWidth - gap, midWidth);
        innerPath.moveTo(width, midWidth);
        innerPath.lineTo(twoThirdWidth + gap, midWidth);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorNameList = new LinkedList<>();
        // Theme options for colors
        // Main color, main color at 0x26 alpha, main color at 0x1A alpha
        colorNameList.add(new String[]{"#0BD318","#260BD318","#1A0BD318"});
        colorNameList.add(new String[]{"#FFCD02","#26FFCD02","#1AFFCD02"});
        colorNameList.add(new String[]{"#FF0000","#26FF0000","#1AFF0000"});
        colorNameList.add(new String[]{"#87CEFA","#2687CEFA","#1A87CEFA"});
        colorNameList.add(new String[]{"#01FDD7","#2601FDD7","#1A01FDD7"});
        colorNameList.add(new String[]{"#b3ffb3","#26b3ffb3","#1Ab3ffb3"});
        colorNameList.add(new String[]{"#C86EDF","#26C86EDF","#1AC86EDF"});
        colorNameList.add(new String[]{"#808000","#26808000","#1A808000"});
        colorNameList.add(new String[]{"#F0A30A","#26F0A30A","#1AF0A30A"});
        colorNameList.add(new String[]{"#A04000","#26A04000","#1AA04000"});
        colorNameList.add(new String[]{"#CCCCCC","#26CCCCCC","#1ACCCCCC"});
        colorNameList.add(new String[]{"#76608A","#2676608A","#1A76608A"});
        colorNameList.add(new String[]{"#87794E","#2687794E","#1A87794E"});
        colorNameList.add(new String[]{"#D80073","#26D80073","#1AD80073"});
        colorNameList.add(new String[]{"#6D8764","#266D8764","#1A6D8764"});
        colorNameList.add(new String[]{"#825A2C","#26825A2C","#1A825A2C"});
        colorNameList.add(new String[]{"#4d79ff","#264d79ff","#1A4d79ff"});
        colorNameList.add(new String[]{"#ff6600","#26ff6600","#1Aff6600"});
        colorNameList.add(new String[]{"#6A00FF","#266A00FF","#1A6A00FF"});
        colorNameList.add(new String[]{"#1BA1E2","#261BA1E2","#1A1BA1E2"});
        return colorNameList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both paint colors carry alpha 0x26 or 0x1A, so this black base sets what the layers
        // blend over.
        canvas.drawColor(Color.BLACK);
        // outer path
        canvas.drawPath(outerPath, strokePaint);
        // The fill covers the inner half of the stroke, so that half shows both alphas combined.
        canvas.drawPath(outerPath, fillPaint);
        // inner path
        canvas.drawPath(innerPath, strokePaint);
        canvas.drawPath(innerPath, outlinePaint);
        // filled circles
        final float rightCircleX = threeQuarterWidth;
        // Radius 20 is in pixels and does not scale with width. This circle sits on the end of the
        // stepped inner line, and the next one on (quarterWidth, bTall), a point passed to the
        // helper.
        canvas.drawCircle(rightCircleX, heightQuarter - gap, 20, circlePaint);
        canvas.drawCircle(quarterWidth, offsetL + radiusSmall, 20, circlePaint);
        // These two share x with the inner ends of the two horizontal segments and sit at y
        // radiusSmall - offsetM, which is 45 in the example.
        canvas.drawCircle(thirdWidth - gap, radiusSmall - offsetM, 20, circlePaint);
        canvas.drawCircle(twoThirdWidth + gap, radiusSmall - offsetM, 20, circlePaint);

    }
}
