/*
 * Draws a fixed circuit-board pattern on black: translucent traces that run in from the edges of
 * the view and end in round pads. The constructor picks one color, derives every coordinate from
 * the width and height it is given, and builds all traces into one Path once. onDraw only replays
 * that Path with two paints and then adds a dot at each trace's inner end. The view's measured
 * size is never read, so the pattern fits only the dimensions passed at construction.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.badge.PathMathUtils;
import util.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class CircuitView extends BaseColorView {

    /**
     * Stroke paint for the traces, configured through PathMathUtils.setColorAndStrokeWidth with
     * colors[0] and 4.0f; onDraw draws it over outlinePaint's wider band.
     */
    public final Paint linePaint;
    /**
     * Holds eleven subpaths, one per moveTo, so the traces are never joined; each starts on an
     * edge of the view and ends exactly where onDraw places a dot.
     */
    public final Path circuitPath;
    public final Paint dotPaint;
    public final Paint outlinePaint;
    public final int width;
    /**
     * Single-entry array; only colors[0] is read, for the line, the outline and the dots alike.
     */
    public final String[] colors;
    /**
     * Grid step for every trace jog: width / 35 with integer division, so width 1080 gives 30,
     * threeUnits 90 and fourUnits 120.
     */
    public final int unit;
    public final int twoUnits;
    public final int threeUnits;
    public final int fourUnits;
    public final int halfWidth;
    public final int thirdWidth;
    public final int fifthWidth;
    public final int sixthWidth;
    public final int eighthWidth;
    public final int fourFifthsWidth;
    public final int fiveSixthsWidth;
    public final int sevenEighthsWidth;
    public final int halfHeight;
    public final int thirdHeight;
    public final int fifthHeight;
    public final int eighthHeight;
    public final int sevenEighthsHeight;
    public final int twoThirdsHeight;

    public CircuitView(final int width, final int height, final int selection, final Context context,
                       final String sampledColor) {
        super(context);
        System.currentTimeMillis();
        // Only selection -1 together with a non-null sampledColor takes this branch; -1 with null,
        // or any index outside 0 to size - 1, such as 25 against the twenty presets, falls to
        // entry 0.
        if (selection == -1 && sampledColor != null) {
            // Set the colors to the sampled color.
            colors = new String[] { ViewHelper.concatStrings("#26", sampledColor)};
        } else {
            // Fall back to a preset color.
            final List<String[]> colorList = getPossibleColorList();
            if (colorList != null && selection >= 0 && selection < colorList.size()) {
                colors = colorList.get(selection);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        unit = width / 35;
        twoUnits = unit * 2;
        threeUnits = unit * 3;
        fourUnits = unit * 4;
        final int fiveUnits = unit * 5;
        final int sixUnits = unit * 6;
        final int sevenUnits = unit * 7;
        final int tenUnits = unit * 10;

        halfWidth = width / 2;
        thirdWidth = width / 3;
        fifthWidth = width / 5;
        sixthWidth = width / 6;
        eighthWidth = width / 8;
        // Multiplying before dividing keeps precision: at width 1000, width * 5 / 6 gives 833,
        // while 5 * (1000 / 6) would give 830.
        fourFifthsWidth = width * 4 / 5;
        fiveSixthsWidth = width * 5 / 6;
        sevenEighthsWidth = width * 7 / 8;

        halfHeight = height / 2;
        fifthHeight = height / 5;
        twoThirdsHeight = height * 2 / 3;
        thirdHeight = height / 3;
        final int quarterHeight = height / 4;
        final int sixthHeight = height / 6;
        eighthHeight = height / 8;
        // height / 11 and height / 13 set the first jogs of the top traces; at height 1920 they
        // are 174 and 147.
        final int elevenHeight = height / 11;
        final int thirteenHeight = height / 13;
        final int threeQuartersHeight = height * 3 / 4;
        final int fifthsHeight = height * 4 / 5;
        sevenEighthsHeight = height * 7 / 8;
        // height * 10 / 11, 1745 at height 1920, mirrors elevenHeight from the bottom edge for the
        // fifth trace.
        final int elevenElevenths = height * 10 / 11;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        PathMathUtils.setColorAndStrokeWidth(colors[0], linePaint, 4.0f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds each corner with a 30-pixel radius, so the right-angle bends of the traces are
        // drawn as curves.
        linePaint.setPathEffect(new CornerPathEffect(30));
        linePaint.setAntiAlias(true);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set copies every linePaint setting, including style, joins, caps and the corner effect,
        // so only the color and width need overriding.
        outlinePaint.set(linePaint);
        outlinePaint.setColor(Color.parseColor(colors[0]));
        // onDraw draws this 10-pixel band first, so the thinner line lies centered on it; with the
        // translucent presets the center, covered twice, reads denser.
        outlinePaint.setStrokeWidth(10.0f);

        // First trace drops from the top edge at a sixth of the width, stepping right, down and
        // back left in multiples of unit, and ends above two thirds of the height where the first
        // dot sits.
        circuitPath = new Path();
        circuitPath.moveTo(sixthWidth, 0);
        circuitPath.lineTo(sixthWidth, thirteenHeight);
        circuitPath.lineTo(sixthWidth + threeUnits, thirteenHeight);
        circuitPath.lineTo(sixthWidth + threeUnits, sixthHeight);
        circuitPath.lineTo(sixthWidth + fiveUnits, sixthHeight);
        circuitPath.lineTo(sixthWidth + fiveUnits, quarterHeight + twoUnits);
        circuitPath.lineTo(sixthWidth + twoUnits, quarterHeight + twoUnits);
        circuitPath.lineTo(sixthWidth + twoUnits, quarterHeight + sevenUnits);
        circuitPath.lineTo(sixthWidth - unit, quarterHeight + sevenUnits);
        circuitPath.lineTo(sixthWidth - unit, halfHeight - fourUnits);
        circuitPath.lineTo(sixthWidth + unit, halfHeight - fourUnits);
        circuitPath.lineTo(sixthWidth + unit, twoThirdsHeight - fourUnits);

        circuitPath.moveTo(halfWidth, 0);
        circuitPath.lineTo(halfWidth, elevenHeight);
        circuitPath.lineTo(halfWidth + fiveUnits, elevenHeight);
        circuitPath.lineTo(halfWidth + fiveUnits, quarterHeight);
        circuitPath.lineTo(halfWidth + twoUnits, quarterHeight);
        circuitPath.lineTo(halfWidth + twoUnits, quarterHeight + sevenUnits);
        circuitPath.lineTo(halfWidth, quarterHeight + sevenUnits);
        circuitPath.lineTo(halfWidth, halfHeight - fourUnits);
        circuitPath.lineTo(halfWidth, halfHeight + unit);

        // Third trace drops from the top near the right edge; its x offsets of 3, 1, 4, 7, 5 and 3
        // units reappear in the fifth trace, flipped to climb from the bottom edge.
        circuitPath.moveTo(width - threeUnits, 0);
        circuitPath.lineTo(width - threeUnits, elevenHeight);
        circuitPath.lineTo(width - unit, elevenHeight);
        circuitPath.lineTo(width - unit, quarterHeight - fourUnits);
        circuitPath.lineTo(width - fourUnits, quarterHeight - fourUnits);
        circuitPath.lineTo(width - fourUnits, quarterHeight);
        circuitPath.lineTo(width - sevenUnits, quarterHeight);
        circuitPath.lineTo(width - sevenUnits, quarterHeight + sixUnits);
        circuitPath.lineTo(width - fiveUnits, quarterHeight + sixUnits);
        circuitPath.lineTo(width - fiveUnits, quarterHeight + tenUnits);
        circuitPath.lineTo(width - threeUnits, quarterHeight + tenUnits);
        circuitPath.lineTo(width - threeUnits, twoThirdsHeight);

        circuitPath.moveTo(fiveSixthsWidth, height);
        circuitPath.lineTo(fiveSixthsWidth, height - threeUnits);
        circuitPath.lineTo(fiveSixthsWidth - fourUnits, height - threeUnits);
        circuitPath.lineTo(fiveSixthsWidth - fourUnits, fifthsHeight);
        circuitPath.lineTo(fiveSixthsWidth - twoUnits, fifthsHeight);
        // height * 4 / 6 equals twoThirdsHeight under integer division, so this point and the next
        // share a y and the step is horizontal.
        circuitPath.lineTo(fiveSixthsWidth - twoUnits, height * 4 / 6);
        circuitPath.lineTo(fiveSixthsWidth, twoThirdsHeight);
        circuitPath.lineTo(fiveSixthsWidth, halfHeight);

        circuitPath.moveTo(halfWidth - threeUnits, height);
        circuitPath.lineTo(halfWidth - threeUnits, elevenElevenths);
        circuitPath.lineTo(halfWidth - unit, elevenElevenths);
        circuitPath.lineTo(halfWidth - unit, threeQuartersHeight + fourUnits);
        circuitPath.lineTo(halfWidth - fourUnits, threeQuartersHeight + fourUnits);
        circuitPath.lineTo(halfWidth - fourUnits, threeQuartersHeight);
        circuitPath.lineTo(halfWidth - sevenUnits, threeQuartersHeight);
        circuitPath.lineTo(halfWidth - sevenUnits, threeQuartersHeight - sixUnits);
        circuitPath.lineTo(halfWidth - fiveUnits, threeQuartersHeight - sixUnits);
        circuitPath.lineTo(halfWidth - fiveUnits, threeQuartersHeight - tenUnits);
        circuitPath.lineTo(halfWidth - threeUnits, threeQuartersHeight - tenUnits);
        circuitPath.lineTo(halfWidth - threeUnits, thirdHeight);

        // The remaining six subpaths are straight stubs, each from an edge inward; at width 1080
        // and height 1920 this one runs from (0, 384) to (216, 384).
        circuitPath.moveTo(0, fifthHeight);
        circuitPath.lineTo(fifthWidth, fifthHeight);

        circuitPath.moveTo(width, sevenEighthsHeight);
        circuitPath.lineTo(fourFifthsWidth, sevenEighthsHeight);

        circuitPath.moveTo(eighthWidth, height);
        circuitPath.lineTo(eighthWidth, halfHeight + unit);

        circuitPath.moveTo(width, thirdHeight - twoUnits);
        circuitPath.lineTo(sevenEighthsWidth, thirdHeight - twoUnits);

        circuitPath.moveTo(0, sevenEighthsHeight);
        circuitPath.lineTo(thirdWidth, sevenEighthsHeight);

        circuitPath.moveTo(fourFifthsWidth, 0);
        circuitPath.lineTo(fourFifthsWidth, eighthHeight);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setDither(true);
        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setStrokeWidth(4.0f);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setPathEffect(new CornerPathEffect(30));
        dotPaint.setAntiAlias(true);
        // This second setStyle replaces STROKE, so each dot is filled and also stroked: radius 20
        // plus half the 4-pixel stroke covers 22 pixels.
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] { "#26FFCD02" }); // bright yellow
        list.add(new String[] { "#26FF0000" }); // bright red
        list.add(new String[] { "#260BD318" }); // bright green
        list.add(new String[] { "#2687CEFA" }); // light blue
        list.add(new String[] { "#2601FDD7" }); // bright aqua
        list.add(new String[] { "#26b3ffb3" }); // pastel green
        list.add(new String[] { "#26C86EDF" }); // lavender
        list.add(new String[] { "#26808000" }); // olive
        list.add(new String[] { "#26F0A30A" }); // orange
        list.add(new String[] { "#26A04000" }); // dark orange
        list.add(new String[] { "#26CCCCCC" }); // light grey
        list.add(new String[] { "#2676608A" }); // purple
        list.add(new String[] { "#2687794E" }); // khaki
        list.add(new String[] { "#26D80073" }); // pink
        list.add(new String[] { "#266D8764" }); // brownish green
        list.add(new String[] { "#26825A2C" }); // brown
        list.add(new String[] { "#264d79ff" }); // metro blue
        list.add(new String[] { "#26ff6600" }); // metro orange
        list.add(new String[] { "#266A00FF" }); // metro purple
        list.add(new String[] { "#261BA1E2" }); // metro aqua
        return list;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Paints the whole canvas black first, so the translucent traces blend against black
        // rather than whatever was drawn before.
        canvas.drawColor(Color.BLACK);
        // Outline before line: swapping these two calls would lay the wide band over the thin
        // line.
        canvas.drawPath(circuitPath, outlinePaint);
        canvas.drawPath(circuitPath, linePaint);
        // Eleven dots, one on the last point of each subpath in the order they were built; moving
        // a trace's end point means changing its dot here as well.
        canvas.drawCircle(sixthWidth + unit, twoThirdsHeight - fourUnits, 20, dotPaint);
        canvas.drawCircle(halfWidth, halfHeight + unit, 20, dotPaint);
        canvas.drawCircle(width - threeUnits, twoThirdsHeight, 20, dotPaint);
        canvas.drawCircle(fiveSixthsWidth, halfHeight, 20, dotPaint);
        canvas.drawCircle(halfWidth - threeUnits, thirdHeight, 20, dotPaint);
        canvas.drawCircle(thirdWidth, sevenEighthsHeight, 20, dotPaint);
        canvas.drawCircle(sevenEighthsWidth, thirdHeight - twoUnits, 20, dotPaint);
        canvas.drawCircle(fifthWidth, fifthHeight, 20, dotPaint);
        canvas.drawCircle(fourFifthsWidth, sevenEighthsHeight, 20, dotPaint);
        canvas.drawCircle(eighthWidth, halfHeight + unit, 20, dotPaint);
        canvas.drawCircle(fourFifthsWidth, eighthHeight, 20, dotPaint);
    }
}
