/*
 * Builds a fixed radial dial of straight spokes. The constructor picks one color, styles two
 * stroke paints with it, and precomputes every spoke in advance. There is one spoke every 15
 * degrees in each of six concentric radial bands, spread over ringPath, hourPath and tickPath.
 * onDraw only fills the canvas and strokes those three prebuilt paths. All radii derive from the
 * width given at construction, while height only sets the vertical center. Nothing is recomputed
 * when the view is later resized.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class DialView2 extends PatternViewBase {
    /**
     * Spacing unit for every band, width / 35 by integer division. For width 700 it is 20, and
     * widths under 35 give 0.
     */
    public final int tickSize;
    public final int centerX;
    /**
     * Computed with integer division before widening, so an odd height such as 1001 gives 500.0,
     * not 500.5.
     */
    public final float centerY;
    public final Paint majorPaint;
    public final Paint minorPaint;
    /**
     * Holds a single color string. stylePaint reads only index 0.
     */
    public final String[] palette;
    public final Path ringPath;
    public final Path tickPath;
    public final Path hourPath;
    /**
     * Reassigned by most of the spoke loops. After construction it holds centerX + 10 * tickSize,
     * not the inner radius.
     */
    public int radius;
    /**
     * Scratch values written only by the first spoke loop. They keep the 360-degree step's values
     * afterwards.
     */
    public double angleRadians;
    public int offsetX;

    public DialView2(int width, int height, int colorIndex, Context context, String alphaHex) {
        super(context);
        // With -1 and a non-null alphaHex, the color string is built by prefixing alphaHex. For
        // Color.parseColor to accept the eight-digit form, alphaHex must be exactly six hex
        // digits.
        if (colorIndex == -1) {
            if (alphaHex != null) {
                // Custom color with a fixed 0x26 alpha
                palette = new String[]{"#26" + alphaHex};
            } else {
                List<String[]> paletteList = getPossibleColorList();
                // Reached only when colorIndex is -1, so the >= 0 test fails and entry 0 is always
                // taken.
                if (paletteList != null && colorIndex >= 0 && colorIndex < paletteList.size()) {
                    palette = paletteList.get(colorIndex);
                } else {
                    palette = paletteList.get(0);
                }
            }
        } else {
            List<String[]> paletteList2 = getPossibleColorList();
            // Any negative index other than -1, or an index past the list end, falls back to entry
            // 0.
            if (paletteList2 != null && colorIndex >= 0 && colorIndex < paletteList2.size()) {
                palette = paletteList2.get(colorIndex);
            } else {
                palette = paletteList2.get(0);
            }
        }
        // Example for width 700 and height 1200: tickSize 20, centerX 350, centerY 600.0, and
        // radius 350 - 200 = 150.
        tickSize = width / 35;
        centerX = width / 2;
        centerY = height / 2;
        radius = centerX - tickSize * 10;
        majorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPath = new Path();
        tickPath = new Path();
        hourPath = new Path();
        // stylePaint reads palette[0], so both calls must stay after palette is assigned above.
        Paint p = majorPaint;
        stylePaint(tickSize, p);
        stylePaint(tickSize, minorPaint);
        // Concentric rings of spokes every 15 degrees, alternating between two paths
        for (int degrees = 15; degrees <= 360; degrees += 15) {
            int cx = centerX;
            float cy = centerY;
            // The constant is pi / 180, converting degrees to radians. The 24 steps run 15, 30,
            // ..., 360.
            angleRadians = (double) degrees * 0.017453292519943295d;
            // Start and end points are both passed as (cx, cy), and the end is cx plus offsetX.
            // Each ringPath segment therefore runs from the exact center out to radius, 150 px for
            // width 700. Offsets are truncated to whole pixels.
            offsetX = (int) (((double) radius) * Math.cos(angleRadians));
            addSpoke(cx, offsetX, ringPath, cx, cy,
                    (int) (((double) radius) * Math.sin(angleRadians)) + cy);
        }
        // Band 2, on hourPath, runs from centerX - 10 * tickSize to centerX - 5 * tickSize: 150 to
        // 250 px for width 700.
        for (int degrees = 15; degrees <= 360; degrees += 15) {
            int cx = centerX;
            int tick = tickSize;
            radius = cx - ((tick * 10));
            double angle = (double) degrees * 0.017453292519943295d;
            int startOffsetX = (int) (((double) radius) * Math.cos(angle));
            int startOffsetY = (int) (((double) radius) * Math.sin(angle));
            int endOffsetX = (int) (((float) (cx - (tick * 5))) * Math.cos(angle));
            int endOffsetY = (int) (((float) (centerX - ((tickSize * 5))))
                            * Math.sin(angle));
            int originX = centerX;
            float originY = centerY;
            addSpoke(originX, endOffsetX, hourPath, startOffsetX + originX, startOffsetY + originY, endOffsetY + originY);
        }
        // Band 3, on tickPath, runs from centerX - 5 * tickSize out to centerX: 250 to 350 px.
        for (int degrees = 15; degrees <= 360; degrees += 15) {
            int cx = centerX;
            int tick = tickSize;
            radius = cx - ((tick * 5));
            double angle = (double) degrees * 0.017453292519943295d;
            int startOffsetX = (int) (((double) radius) * Math.cos(angle));
            int startOffsetY = (int) (((double) radius) * Math.sin(angle));
            int endOffsetX = (int) (((float) centerX) * Math.cos(angle));
            int endOffsetY = (int) (((float) centerX) * Math.sin(angle));
            int startX = centerX + startOffsetX;
            float originY = centerY;
            addSpoke(centerX, endOffsetX, tickPath, startX, originY + startOffsetY, originY + endOffsetY);
        }
        // Band 4, on hourPath, runs from centerX to centerX + 5 * tickSize: 350 to 450 px. From
        // here outward, spokes near 0 and 180 degrees pass the left and right edges and the canvas
        // clips them.
        for (int degrees = 15; degrees <= 360; degrees += 15) {
            radius = centerX;
            double angle = (double) degrees * 0.017453292519943295d;
            int startOffsetX = (int) ((double) radius * Math.cos(angle));
            int startOffsetY = (int) ((double) radius * Math.sin(angle));
            int endOffsetX = (int) (((float) (centerX + (tickSize * 5))) * Math.cos(angle));
            int endOffsetY = (int) (((float) (centerX + (tickSize * 5))) * Math.sin(angle));
            int originX = centerX;
            float originY = centerY;
            addSpoke(originX, endOffsetX, hourPath, startOffsetX + originX, startOffsetY + originY, endOffsetY + originY);
        }
        // Band 5, on tickPath, runs from 450 to 550 px for width 700.
        for (int degrees = 15; degrees <= 360; degrees += 15) {
            radius = centerX + (tickSize * 5);
            double angle = (double) degrees * 0.017453292519943295d;
            int startOffsetX = (int) (((double) radius) * Math.cos(angle));
            int startOffsetY = (int) (((double) radius) * Math.sin(angle));
            int endOffsetX = (int) (((float) (centerX + (tickSize * 10))) * Math.cos(angle));
            int endOffsetY = (int) (((float) (centerX + (tickSize * 10))) * Math.sin(angle));
            int originX = centerX;
            float originY = centerY;
            addSpoke(originX, endOffsetX, tickPath, startOffsetX + originX, startOffsetY + originY, endOffsetY + originY);
        }
        // Band 6, on hourPath, runs from 550 to 650 px. This is the last assignment to radius.
        for (int degrees = 15; degrees <= 360; degrees += 15) {
            radius = centerX + (tickSize * 10);
            double angle = (double) degrees * 0.017453292519943295d;
            int startOffsetX = (int) (((double) radius) * Math.cos(angle));
            int startOffsetY = (int) (((double) radius) * Math.sin(angle));
            int endOffsetX = (int) (((float) (centerX + (tickSize * 15))) * Math.cos(angle));
            int endOffsetY = (int) (((float) (centerX + (tickSize * 15))) * Math.sin(angle));
            int originX = centerX;
            float originY = centerY;
            addSpoke(originX, endOffsetX, hourPath, startOffsetX + originX, startOffsetY + originY, endOffsetY + originY);
        }
    }

    /**
     * Adds one disjoint segment per call. The start is absolute; the end x is originX + endOffsetX
     * and the end y is absolute. Each spoke loop adds 24 segments to its path.
     */
    public static void addSpoke(int originX, int endOffsetX, Path path, int startX, float startY, float endY) {
        path.moveTo(startX, startY);
        path.lineTo((float) (originX + endOffsetX), endY);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Stroke width is tickSize / 5 in integer math: 20 gives 4, and a tickSize below 5 gives 0,
     * which Android strokes as a hairline. Round caps and joins soften the spoke ends.
     */
    public final void stylePaint(int tickSize, Paint paint) {
        paint.setStrokeWidth(tickSize / 5);
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // Fills the whole canvas with one fixed color before the paths, so the spokes are stroked
        // over it rather than over the previous contents.
        canvas.drawColor(-16777216);
        // ringPath and tickPath share majorPaint, and hourPath uses minorPaint. stylePaint gives
        // both paints identical settings, so all bands render alike unless one paint is restyled.
        canvas.drawPath(ringPath, majorPaint);
        canvas.drawPath(hourPath, minorPaint);
        canvas.drawPath(tickPath, majorPaint);
    }
}
