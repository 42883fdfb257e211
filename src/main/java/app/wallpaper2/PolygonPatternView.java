/*
 * Draws a fixed wallpaper of overlapping hexagons, corner dots and five arrowhead shapes onto a
 * canvas, placed on a grid where one x unit is width/80 and one y unit is height/120. The
 * constructor picks a six-color palette and precomputes the unit multiples, and onDraw then makes
 * a long, ordered series of drawHexagon and drawDots calls followed by hand-built paths. Later
 * calls paint over earlier ones, so the call order is the layer order. onDraw and both helpers
 * share one Paint, one Path and the angle/pointX/pointY fields, so each helper call must finish
 * before the next starts.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.color.CurveUtils;

import java.util.LinkedList;
import java.util.List;

public final class PolygonPatternView extends PatternViewBase {

    /**
     * Shared by every shape. Each helper sets its own color and style, but stroke width is set
     * only in the constructor and once in onDraw, so it carries over from one call to the next.
     */
    public final Paint paint;

    /**
     * Reused for every outlined or filled shape; it is reset before each new shape so corners from
     * the previous one are not kept.
     */
    public final Path path;

    /**
     * One eightieth of the width; the multiples below are precomputed so onDraw can place shapes
     * without repeated multiplication.
     */
    public final float unitX;

    public final float unitX2;

    public final float unitX3;

    public final float unitX4;

    public final float unitX5;

    public final float unitX6;

    public final float unitX7;

    public final float unitX8;

    public final float unitX10;

    public final float unitX11;

    public final float unitX12;

    public final float unitX13;

    public final float unitX14;

    public final float unitX15;

    public final float unitX16;

    public final float unitX17;

    public final float unitX18;

    public final float unitX19;

    public final float unitX20;

    /**
     * One hundred twentieth of the height. Every hexagon radius passed in onDraw is a multiple of
     * this, so shape sizes follow the height while x positions follow the width.
     */
    public final float unitY;

    public final float unitY2;

    public final float unitY3;

    public final float unitY4;

    public final float unitY6;

    public final float unitY7;

    public final float unitY8;

    public final float unitY9;

    public final float unitY10;

    public final float unitY11;

    public final float unitY12;

    public final float unitY14;

    public final float unitY15;

    public final float unitY16;

    public final float unitY17;

    public final float unitY18;

    public final float unitY19;

    public final float unitY20;

    public final float unitY21;

    public final float unitY22;

    public final float unitY24;

    public final float unitY25;

    public final float unitY26;

    public final float unitY27;

    public final float unitY28;

    public final float unitY30;

    /**
     * onDraw reads indices 0 to 5, so any palette assigned here needs at least six entries.
     */
    public final String[] colorPalette;

    /**
     * Taken from the constructor arguments, so every position is fixed when the view is built.
     */
    public final float width;

    public final float height;

    public final float centerX;

    public final float centerY;

    /**
     * Fractional multiples give radii between the whole-unit sizes, such as 4.5 units for the
     * second hexagon group.
     */
    public final float unitY4_5;

    public final float unitY5_5;

    public final float unitY3_5;

    public final float unitY2_5;

    /**
     * Scratch state reused by drawHexagon and drawDots for each corner; its value after a call is
     * just the last corner computed.
     */
    public float angle;

    public float pointX;

    public float pointY;

    /**
     * colorIndex selects a palette from getPossibleColorList, and any index outside the list falls
     * back to palette 0.
     */
    public PolygonPatternView(Context context, float width, float height, int colorIndex) {
        super(context);

        // That list holds a single palette, so only colorIndex 0 passes the range check; an index
        // of 3 or -1 also ends on palette 0.
        List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            colorPalette = possibleColorList.get(colorIndex);
        } else colorPalette = possibleColorList.get(0);

        this.width = width;
        this.height = height;
        centerX = width / 2;
        centerY = height / 2;
        // For a 1080-pixel width, unitX is 13.5, so unitX20 is 270 and centerX is 540.
        unitX = width / 80;
        unitX2 = unitX * 2;
        unitX3 = unitX * 3;
        unitX4 = unitX * 4;
        unitX5 = unitX * 5;
        unitX6 = unitX * 6;
        unitX7 = unitX * 7;
        unitX8 = unitX * 8;
        unitX10 = unitX * 10;
        unitX11 = unitX * 11;
        unitX12 = unitX * 12;
        unitX13 = unitX * 13;
        unitX14 = unitX * 14;
        unitX15 = unitX * 15;
        unitX16 = unitX * 16;
        unitX17 = unitX * 17;
        unitX18 = unitX * 18;
        unitX19 = unitX * 19;
        unitX20 = unitX * 20;
        // For a 1920-pixel height, unitY is 16, so unitY30 is 480 and centerY is 960.
        unitY = height / 120;
        unitY2 = unitY * 2;
        unitY3 = unitY * 3;
        unitY4 = unitY * 4;
        unitY6 = unitY * 6;
        unitY7 = unitY * 7;
        unitY8 = unitY * 8;
        unitY9 = unitY * 9;
        unitY10 = unitY * 10;
        unitY11 = unitY * 11;
        unitY12 = unitY * 12;
        unitY14 = unitY * 14;
        unitY15 = unitY * 15;
        unitY16 = unitY * 16;
        unitY17 = unitY * 17;
        unitY18 = unitY * 18;
        unitY19 = unitY * 19;
        unitY20 = unitY * 20;
        unitY21 = unitY * 21;
        unitY22 = unitY * 22;
        unitY24 = unitY * 24;
        unitY25 = unitY * 25;
        unitY26 = unitY * 26;
        unitY27 = unitY * 27;
        unitY28 = unitY * 28;
        unitY30 = unitY * 30;
        unitY4_5 = unitY * 4.5f;
        unitY5_5 = unitY * 5.5f;
        unitY3_5 = unitY * 3.5f;
        unitY2_5 = unitY * 2.5f;

        path = new Path();
        // Anti-aliasing smooths the slanted hexagon edges and the round dots.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // STROKE is only the starting style; each helper overrides it before drawing.
        paint.setStyle(Paint.Style.STROKE);
        // With unitX at 13.5 the first outlines are 2.25 pixels wide.
        paint.setStrokeWidth(unitX / 6);
    }

    /**
     * Returns true unconditionally for this view.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The start time is read before super.onDraw, so the logged duration includes the base
        // class's drawing as well.
        long t1 = System.currentTimeMillis();
        // The base drawing runs first, so the whole pattern lands on top of it.
        super.onDraw(canvas);

        // First layer: hexagons of radius 4 units in palette colors 0 and 1, mixing filled and
        // outlined ones.
        drawHexagon(unitX2, unitY11, unitY4, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(unitX7, unitY4, unitY4, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(unitX12, unitY11, unitY4, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(unitX7, unitY18, unitY4, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(unitX17, unitY18, unitY4, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(unitX2, unitY25, unitY4, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(unitX12, unitY25, unitY4, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(unitX7, centerY - unitY28, unitY4, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(unitX17, centerY - unitY28, unitY4, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(unitX2, centerY - unitY21, unitY4, canvas, colorPalette[1], Paint.Style.FILL);
        // Radius 4.5 group on rows at 6, 14, 22 and 30 units down. Centers within a row are 11 x
        // units apart, and alternate rows shift by 5, for example x offsets -6, +5, +16 on one row
        // and -11, 0, +11 on the next.
        drawHexagon(centerX - unitX6, unitY6, unitY4_5, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(centerX + unitX5, unitY6, unitY4_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(centerX + unitX16, unitY6, unitY4_5, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(centerX - unitX11, unitY14, unitY4_5, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(centerX, unitY14, unitY4_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(centerX + unitX11, unitY14, unitY4_5, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(centerX - unitX6, unitY22, unitY4_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(centerX + unitX5, unitY22, unitY4_5, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(centerX + unitX16, unitY22, unitY4_5, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(centerX, unitY30, unitY4_5, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(centerX + unitX11, unitY30, unitY4_5, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(centerX - unitX6, centerY - unitY22, unitY4_5, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(centerX + unitX5, centerY - unitY22, unitY4_5, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(centerX + unitX16, centerY - unitY22, unitY4_5, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(centerX, centerY - unitY14, unitY4_5, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(centerX - unitX15, centerY + unitY16, unitY4_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(centerX - unitX20, centerY + unitY24, unitY4_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(centerX - unitX20, height - unitY20, unitY4_5, canvas, colorPalette[0], Paint.Style.FILL);
        // Radius 5.5 group on rows 9 units apart, from centerY-20 to centerY+25. Because width is
        // 80 units, width-17 equals centerX+23 and width-10 equals centerX+30, so rows run -3,
        // +10, +23 and +4, +17, +30: a 13-unit stride with a 7-unit shift.
        drawHexagon(centerX - unitX3, centerY - unitY20, unitY5_5, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(centerX + unitX10, centerY - unitY20, unitY5_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(width - unitX17, centerY - unitY20, unitY5_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(centerX + unitX4, centerY - unitY11, unitY5_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(centerX + unitX17, centerY - unitY11, unitY5_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(width - unitX10, centerY - unitY11, unitY5_5, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(centerX - unitX3, centerY - unitY2, unitY5_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(centerX + unitX10, centerY - unitY2, unitY5_5, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(width - unitX17, centerY - unitY2, unitY5_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(centerX + unitX4, centerY + unitY7, unitY5_5, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(centerX + unitX17, centerY + unitY7, unitY5_5, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(centerX - unitX3, centerY + unitY16, unitY5_5, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(centerX + unitX10, centerY + unitY16, unitY5_5, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(width - unitX17, centerY + unitY16, unitY5_5, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(centerX + unitX17, centerY + unitY25, unitY5_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(centerX + unitX10, height - unitY26, unitY5_5, canvas, colorPalette[0], Paint.Style.FILL);
        drawHexagon(centerX + unitX4, height - unitY16, unitY5_5, canvas, colorPalette[1], Paint.Style.STROKE);
        drawHexagon(centerX - unitX3, height - unitY6, unitY5_5, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(centerX + unitX10, height - unitY6, unitY5_5, canvas, colorPalette[1], Paint.Style.FILL);
        // Three larger filled hexagons in color 1 sit over the smaller ones.
        drawHexagon(width - unitX8, centerY - unitY22, unitY10, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(unitX17, centerY - unitY, unitY9, canvas, colorPalette[1], Paint.Style.FILL);
        drawHexagon(width - unitX7, centerY + unitY28, unitY7, canvas, colorPalette[1], Paint.Style.FILL);
        // Thicker outline, 3.375 pixels when unitX is 13.5. It applies to every stroked shape
        // drawn after this point, since the paint is shared.
        paint.setStrokeWidth(unitX / 4);
        // Large outlines in color 2, radius 10 to 21 units; their centers and radii are repeated
        // exactly by the drawDots calls below.
        drawHexagon(centerX + unitX10, centerY + unitY8, unitY19, canvas, colorPalette[2], Paint.Style.STROKE);
        drawHexagon(centerX - unitX8, height - unitY25, unitY11, canvas, colorPalette[2], Paint.Style.STROKE);
        drawHexagon(unitX5, centerY + unitY18, unitY11, canvas, colorPalette[2], Paint.Style.STROKE);
        // Centers such as -unitX8 or width+unitX6 lie outside the canvas, so only the part of the
        // hexagon that crosses the edge shows.
        drawHexagon(-unitX8, centerY - unitY2, unitY11, canvas, colorPalette[2], Paint.Style.STROKE);
        drawHexagon(centerX + unitX6, height - unitY2, unitY10, canvas, colorPalette[2], Paint.Style.STROKE);
        drawHexagon(width, height - unitY6, unitY10, canvas, colorPalette[2], Paint.Style.STROKE);
        drawHexagon(width + unitX6, centerY + unitY8, unitY10, canvas, colorPalette[2], Paint.Style.STROKE);
        drawHexagon(width - unitX17, unitY6, unitY11, canvas, colorPalette[2], Paint.Style.STROKE);
        drawHexagon(centerX - unitX16, unitY27, unitY21, canvas, colorPalette[2], Paint.Style.STROKE);
        // A dot of radius unitY on each corner of the matching outline above, drawn after it so
        // the dots cover the line joins.
        drawDots(centerX + unitX10, centerY + unitY8, unitY19, canvas, colorPalette[2], unitY);
        drawDots(centerX - unitX8, height - unitY25, unitY11, canvas, colorPalette[2], unitY);
        drawDots(unitX5, centerY + unitY18, unitY11, canvas, colorPalette[2], unitY);
        drawDots(-unitX8, centerY - unitY2, unitY11, canvas, colorPalette[2], unitY);
        drawDots(centerX + unitX6, height - unitY2, unitY10, canvas, colorPalette[2], unitY);
        drawDots(width, height - unitY6, unitY10, canvas, colorPalette[2], unitY);
        drawDots(width + unitX6, centerY + unitY8, unitY10, canvas, colorPalette[2], unitY);
        drawDots(width - unitX17, unitY6, unitY11, canvas, colorPalette[2], unitY);
        drawDots(centerX - unitX16, unitY27, unitY21, canvas, colorPalette[2], unitY);
        // Next layer in colors 5 and 4. The three filled shapes here get no dots; the nine
        // outlines that follow are each matched by a drawDots call with the same center, radius
        // and color.
        drawHexagon(unitX10, unitY3, unitY5_5, canvas, colorPalette[5], Paint.Style.FILL);
        drawHexagon(centerX - unitX2, unitY14, unitY4, canvas, colorPalette[5], Paint.Style.FILL);
        drawHexagon(unitX8, unitY27, unitY3_5, canvas, colorPalette[5], Paint.Style.FILL);
        // A center y of 0 leaves only the lower half of this hexagon on the canvas.
        drawHexagon(centerX - unitX5, 0, unitY10, canvas, colorPalette[5], Paint.Style.STROKE);
        drawHexagon(centerX - unitX19, unitY18, unitY10, canvas, colorPalette[5], Paint.Style.STROKE);
        drawHexagon(unitX2, unitY17, unitY5_5, canvas, colorPalette[5], Paint.Style.STROKE);
        drawHexagon(unitX3, centerY - unitY21, unitY5_5, canvas, colorPalette[4], Paint.Style.STROKE);
        drawHexagon(-unitX4, unitY28, unitY5_5, canvas, colorPalette[5], Paint.Style.STROKE);
        drawHexagon(centerX - unitX16, centerY - unitY21, unitY5_5, canvas, colorPalette[4], Paint.Style.STROKE);
        drawHexagon(centerX - unitX8, centerY - unitY30, unitY5_5, canvas, colorPalette[5], Paint.Style.STROKE);
        drawHexagon(centerX + unitX4, unitY22, unitY5_5, canvas, colorPalette[5], Paint.Style.STROKE);
        drawHexagon(centerX + unitX10, unitY12, unitY5_5, canvas, colorPalette[5], Paint.Style.STROKE);
        // These dots use half a y unit, half the size of the color-2 dots, to suit the smaller
        // outlines.
        drawDots(centerX - unitX5, 0, unitY10, canvas, colorPalette[5], unitY / 2);
        drawDots(centerX - unitX19, unitY18, unitY10, canvas, colorPalette[5], unitY / 2);
        drawDots(unitX2, unitY17, unitY5_5, canvas, colorPalette[5], unitY / 2);
        drawDots(unitX3, centerY - unitY21, unitY5_5, canvas, colorPalette[4], unitY / 2);
        drawDots(-unitX4, unitY28, unitY5_5, canvas, colorPalette[5], unitY / 2);
        drawDots(centerX - unitX16, centerY - unitY21, unitY5_5, canvas, colorPalette[4], unitY / 2);
        drawDots(centerX - unitX8, centerY - unitY30, unitY5_5, canvas, colorPalette[5], unitY / 2);
        drawDots(centerX + unitX4, unitY22, unitY5_5, canvas, colorPalette[5], unitY / 2);
        drawDots(centerX + unitX10, unitY12, unitY5_5, canvas, colorPalette[5], unitY / 2);
        // Smallest hexagons, radius 2.5 units, mostly in color 3, laid on rows 4 units apart with
        // x positions alternating between two sets of columns.
        drawHexagon(unitX15, unitY4, unitY2_5, canvas, colorPalette[3], Paint.Style.FILL);
        drawHexagon(centerX - unitX19, unitY4, unitY2_5, canvas, colorPalette[3], Paint.Style.FILL);
        drawHexagon(centerX - unitX13, unitY4, unitY2_5, canvas, colorPalette[3], Paint.Style.STROKE);
        drawHexagon(unitX12, unitY8, unitY2_5, canvas, colorPalette[3], Paint.Style.STROKE);
        drawHexagon(unitX18, unitY8, unitY2_5, canvas, colorPalette[3], Paint.Style.FILL);
        drawHexagon(centerX - unitX16, unitY8, unitY2_5, canvas, colorPalette[5], Paint.Style.FILL);
        drawHexagon(unitX15, unitY12, unitY2_5, canvas, colorPalette[3], Paint.Style.FILL);
        drawHexagon(centerX - unitX19, unitY12, unitY2_5, canvas, colorPalette[3], Paint.Style.STROKE);
        drawHexagon(centerX - unitX13, unitY12, unitY2_5, canvas, colorPalette[3], Paint.Style.FILL);
        drawHexagon(unitX18, unitY16, unitY2_5, canvas, colorPalette[5], Paint.Style.FILL);
        drawHexagon(centerX - unitX16, unitY16, unitY2_5, canvas, colorPalette[3], Paint.Style.STROKE);
        drawHexagon(unitX15, unitY20, unitY2_5, canvas, colorPalette[3], Paint.Style.STROKE);
        drawHexagon(centerX - unitX19, unitY20, unitY2_5, canvas, colorPalette[5], Paint.Style.FILL);
        drawHexagon(centerX - unitX13, unitY20, unitY2_5, canvas, colorPalette[5], Paint.Style.FILL);
        drawHexagon(unitX18, unitY24, unitY2_5, canvas, colorPalette[3], Paint.Style.FILL);
        drawHexagon(centerX - unitX19, unitY28, unitY2_5, canvas, colorPalette[3], Paint.Style.FILL);
        drawHexagon(centerX - unitX16, centerY - unitY28, unitY2_5, canvas, colorPalette[3], Paint.Style.STROKE);
        drawHexagon(centerX - unitX19, centerY - unitY24, unitY2_5, canvas, colorPalette[5], Paint.Style.FILL);
        drawHexagon(centerX - unitX13, centerY - unitY24, unitY2_5, canvas, colorPalette[5], Paint.Style.FILL);
        // A radius of 2 units makes this cluster slightly smaller than the 2.5-unit group above.
        drawHexagon(centerX - unitX10, unitY24, unitY2, canvas, colorPalette[3], Paint.Style.STROKE);
        drawHexagon(centerX - unitX4, unitY24, unitY2, canvas, colorPalette[3], Paint.Style.FILL);
        drawHexagon(centerX - unitX7, unitY27, unitY2, canvas, colorPalette[3], Paint.Style.STROKE);
        drawHexagon(centerX - unitX7, unitY21, unitY2, canvas, colorPalette[3], Paint.Style.FILL);
        drawHexagon(centerX - unitX4, unitY18, unitY2, canvas, colorPalette[3], Paint.Style.STROKE);
        drawHexagon(centerX - unitX, unitY15, unitY2, canvas, colorPalette[3], Paint.Style.FILL);
        drawHexagon(centerX - unitX4, unitY30, unitY2, canvas, colorPalette[3], Paint.Style.FILL);
        // The last layer is five hand-built arrowheads in color 4. FILL_AND_STROKE both fills them
        // and adds the current stroke width around the edge.
        paint.setColor(Color.parseColor(colorPalette[4]));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        // Each arrowhead runs from a top point to a right tip 6 x units over, down to a bottom
        // point, back in to a notch 3 units over, then up to the start. With width 1080 and height
        // 1920, the first one spans x 540 to 621 with the notch at 580.5, and y 1520 to 1648 with
        // the tip at 1584.
        path.moveTo(centerX, height - unitY25);
        path.lineTo(centerX + unitX6, height - unitY21);
        path.lineTo(centerX, height - unitY17);
        path.lineTo(centerX + unitX3, height - unitY21);
        path.lineTo(centerX, height - unitY25);
        canvas.drawPath(path, paint);
        // Reset is needed before each arrowhead, or the previous shape's corners would be drawn
        // again with it.
        path.reset();
        path.moveTo(centerX + unitX5, height - unitY25);
        path.lineTo(centerX + unitX11, height - unitY21);
        path.lineTo(centerX + unitX5, height - unitY17);
        path.lineTo(centerX + unitX8, height - unitY21);
        path.lineTo(centerX + unitX5, height - unitY25);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX + unitX10, height - unitY25);
        path.lineTo(centerX + unitX16, height - unitY21);
        path.lineTo(centerX + unitX10, height - unitY17);
        path.lineTo(centerX + unitX13, height - unitY21);
        path.lineTo(centerX + unitX10, height - unitY25);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX + unitX16, height - unitY25);
        // width-unitX18 is 62 units, the same as centerX+unitX22, so this tip is still 6 units
        // right of the 56-unit start.
        path.lineTo(width - unitX18, height - unitY21);
        path.lineTo(centerX + unitX16, height - unitY17);
        path.lineTo(centerX + unitX19, height - unitY21);
        path.lineTo(centerX + unitX16, height - unitY25);
        canvas.drawPath(path, paint);
        path.reset();
        // The fifth arrowhead starts at 63 units, so the left edges of the five fall at 40, 45,
        // 50, 56 and 63 units.
        path.moveTo(width - unitX17, height - unitY25);
        path.lineTo(width - unitX11, height - unitY21);
        path.lineTo(width - unitX17, height - unitY17);
        path.lineTo(width - unitX14, height - unitY21);
        path.lineTo(width - unitX17, height - unitY25);
        canvas.drawPath(path, paint);

        // Logs how long this frame took to draw, in milliseconds.
        long t2 = System.currentTimeMillis();
        String hey7 = Long.toString(t2 - t1);
        Log.d("Hey7", hey7);
    }

    // Draws a hexagon with its corners at 30, 90, ..., 330 degrees around the given center.
    public final void drawHexagon(float centerX, float centerY, float radius, Canvas canvas, String color,
                                  Paint.Style style) {
        // Color.parseColor throws IllegalArgumentException on a malformed string, so each palette
        // entry must be a valid color string.
        paint.setColor(Color.parseColor(color));
        paint.setStyle(style);
        // Each corner comes from CurveUtils.polarX and polarY given the angle, the radius and the
        // center, and stepping by 60 degrees from 30 gives six corners.
        angle = 30;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        // Reset drops the previous shape, so only this hexagon is drawn.
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 90;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        angle = 150;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        angle = 210;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        angle = 270;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        angle = 330;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        // Instead of calling close, the path returns to the first corner with a lineTo, so an
        // outline draws all six sides.
        angle = 30;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        // Whether the hexagon is filled or outlined depends only on the style argument set above.
        canvas.drawPath(path, paint);
    }

    // Draws a filled dot on each corner of the hexagon with the same center and radius.
    public final void drawDots(float centerX, float centerY, float radius, Canvas canvas, String color,
                               float dotSize) {
        // Only the paint's color and style are changed, and the path is left alone, so dots can be
        // drawn between hexagons without disturbing the next path.
        paint.setColor(Color.parseColor(color));
        // Forced to FILL whatever style the previous call left, so dots are always solid.
        paint.setStyle(Paint.Style.FILL);
        // The six angles match drawHexagon's, so a call with the same center and radius lands a
        // dot on each hexagon corner.
        angle = 30;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        canvas.drawCircle(pointX, pointY, dotSize, paint);
        angle = 90;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        canvas.drawCircle(pointX, pointY, dotSize, paint);
        angle = 150;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        canvas.drawCircle(pointX, pointY, dotSize, paint);
        angle = 210;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        canvas.drawCircle(pointX, pointY, dotSize, paint);
        angle = 270;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        canvas.drawCircle(pointX, pointY, dotSize, paint);
        angle = 330;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        canvas.drawCircle(pointX, pointY, dotSize, paint);
    }

    /**
     * Gives one palette of six 8-digit color strings. In this format the two digits after # are
     * alpha, so each entry carries its own transparency.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // Built as a raw List and returned as List<String[]>, so only String arrays should be
        // added to it.
        List list = new LinkedList<String[]>();
        list.add(new String[]{
                "#1A55d7fd", "#3355d7fd", "#4055d7fd", "#4D009fff", "#B3009fff", "#99009fff"});
        return list;
    }
}
