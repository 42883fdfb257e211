/*
 * Draws a fixed picture of gauges, toothed rings, dotted bands and dashed bars onto a Canvas, with
 * every size derived from the view dimensions given at construction. The constructor picks a
 * palette and splits the width into 80 horizontal units and the height into 120 vertical units,
 * keeping many multiples of each as final fields. onDraw walks the picture in a fixed order.
 * Before each motif it moves the shared cursorX and cursorY to the motif's centre and reconfigures
 * the one shared Paint, RectF and Path. drawHexagon reuses the same Paint and Path, so it may only
 * run once any path onDraw is building has been drawn.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import app.color.DrawingUtils;
import app.badge.StrokeUtils;

/**
 * Declared final, so the getPossibleColorList call in the constructor always runs the override
 * below. That override reads no fields, so it works before any field is assigned.
 */
public final class GaugeView2 extends PatternViewBase {
    /**
     * Width of one horizontal unit, viewWidth / 80; a 1080-pixel-wide view gives 13.5. Most
     * horizontal positions and many radii in onDraw are multiples of it.
     */
    public final float unit;
    /**
     * Midpoints of the view. onDraw places several motifs relative to them; for example, centerX -
     * xUnit19 is 40 - 19 = 21 units from the left edge.
     */
    public final float centerX;
    public final float centerY;
    /**
     * Vertical multiples of unitHeight, named by their factor. Only the listed factors exist
     * (there is no yUnit14, 16, 17, 22 or 27), so a new position needs a new field or an inline
     * product. Several of them also serve as radii, so those circles scale with the height rather
     * than the width.
     */
    public final float yUnit2;
    public final float yUnit3;
    public final float yUnit4;
    public final float yUnit5;
    public final float yUnit6;
    public final float yUnit7;
    public final float yUnit8;
    public final float yUnit9;
    public final float yUnit10;
    public final float yUnit11;
    public final float yUnit12;
    public final float yUnit13;
    public final float yUnit15;
    public final float yUnit18;
    public final float yUnit19;
    public final float yUnit20;
    public final float yUnit21;
    public final float yUnit23;
    public final float yUnit24;
    public final float yUnit25;
    public final float yUnit26;
    public final float yUnit28;
    public final float yUnit29;
    public final float yUnit30;
    /**
     * Pixel size passed to the constructor. unit, unitHeight and every derived field come from
     * these values and are final, so the geometry never follows a later size change of the view.
     */
    public final float viewWidth;
    public final float viewHeight;


    /**
     * The colour strings onDraw indexes. It reads positions 0 through 5, so any palette must hold
     * at least six entries. Each entry is parsed again with Color.parseColor on every use.
     */
    public final String[] palette;
    /**
     * Height of one vertical unit, viewHeight / 120; a 1920-pixel-tall view gives 16.
     */
    public final float unitHeight;

    /**
     * Horizontal multiples of unit, from 2 to 19 with no xUnit14.
     */
    public final float xUnit2;
    public final float xUnit3;
    public final float xUnit4;
    public final float xUnit5;
    public final float xUnit6;
    public final float xUnit7;
    public final float xUnit8;
    public final float xUnit9;
    public final float xUnit10;
    public final float xUnit11;
    public final float xUnit12;
    public final float xUnit13;
    public final float xUnit15;
    public final float xUnit16;
    public final float xUnit17;
    public final float xUnit18;
    public final float xUnit19;

    /**
     * Scratch oval reused for every drawArc. Each arc sets it to a square of half-side arcRadius
     * around cursorX and cursorY, so every arc is circular, even when its radius comes from
     * unitHeight.
     */
    public final RectF bounds;
    /**
     * The single Paint behind all drawing. onDraw and drawHexagon change its colour, style, width
     * and path effect in place and never restore them. Each step therefore either sets every
     * property it depends on or inherits the value left by the step before it.
     */
    public final Paint paint;
    /**
     * Shared path for polylines, gear outlines and hexagons. Every user resets it before building
     * a new shape.
     */
    public final Path path;

    /**
     * Scratch values written while drawing: arcRadius holds the current circle, cursorX and
     * cursorY the current motif centre, and angleDeg with pointX and pointY the last polar point.
     * onDraw assigns each one before it reads it, so nothing from a previous frame leaks in.
     * drawHexagon overwrites angleDeg, pointX and pointY.
     */
    public float arcRadius;
    public float cursorX;
    public float cursorY;
    public float angleDeg;
    public float pointX;
    public float pointY;

    public GaugeView2(final Context context,
                      final float viewWidth,
                      final float viewHeight,
                      final int patternColor) {
        super(context);
        final List<String[]> possibleColorList = getPossibleColorList();
        // getPossibleColorList returns a one-element list here, so patternColor 0 selects that
        // palette. Any other value, such as 3 or -1, falls through to index 0, so every index
        // yields the same colours.
        if (possibleColorList != null && patternColor >= 0 && patternColor < possibleColorList.size()) {
            palette = possibleColorList.get(patternColor);
        } else {
            palette = possibleColorList.get(0);
        }

        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // Example: a 1080 x 1920 view gives unit 13.5, centre (540, 960) and unitHeight 16, so
        // xUnit5 is 67.5 and yUnit5 is 80.
        unit = this.viewWidth / 80;
        centerX = this.viewWidth / 2;
        centerY = this.viewHeight / 2;
        unitHeight = this.viewHeight / 120;
        path = new Path();

        bounds = new RectF();
        // Starting paint state. onDraw sets the colour and width before its first shape but sets
        // no style until its first filled disc, so the first frame's opening arcs rely on the
        // STROKE set here.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(
                palette[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit * 4);
        xUnit2 = unit * 2;
        xUnit3 = unit * 3;
        xUnit4 = unit * 4;
        xUnit5 = unit * 5;
        xUnit6 = unit * 6;
        xUnit7 = unit * 7;
        xUnit8 = unit * 8;
        xUnit9 = unit * 9;
        xUnit10 = unit * 10;
        xUnit11 = unit * 11;
        xUnit12 = unit * 12;
        xUnit13 = unit * 13;
        xUnit15 = unit * 15;
        xUnit16 = unit * 16;
        xUnit17 = unit * 17;
        xUnit18 = unit * 18;
        xUnit19 = unit * 19;

        yUnit2 = unitHeight * 2;
        yUnit3 = unitHeight * 3;
        yUnit4 = unitHeight * 4;
        yUnit5 = unitHeight * 5;
        yUnit6 = unitHeight * 6;
        yUnit7 = unitHeight * 7;
        yUnit8 = unitHeight * 8;
        yUnit9 = unitHeight * 9;
        yUnit10 = unitHeight * 10;
        yUnit11 = unitHeight * 11;
        yUnit12 = unitHeight * 12;
        yUnit13 = unitHeight * 13;
        yUnit15 = unitHeight * 15;
        yUnit18 = unitHeight * 18;
        yUnit19 = unitHeight * 19;
        yUnit20 = unitHeight * 20;
        yUnit21 = unitHeight * 21;
        yUnit23 = unitHeight * 23;
        yUnit24 = unitHeight * 24;
        yUnit25 = unitHeight * 25;
        yUnit26 = unitHeight * 26;
        yUnit28 = unitHeight * 28;
        yUnit29 = unitHeight * 29;
        yUnit30 = unitHeight * 30;

        // Matches the first motif's centre; onDraw assigns the same values again at the start of
        // every frame.
        cursorX = xUnit15;
        cursorY = yUnit15;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Strokes or fills a regular hexagon of circumradius radius centred on (x, y), with corners at
     * the angles 30, 90, 150, 210, 270 and 330 passed to DrawingUtils.polarX and polarY. It sets
     * the shared paint's colour and style and leaves them changed. It keeps whatever stroke width
     * and path effect the caller left on the paint.
     */
    public void drawHexagon(final float x,
                            final float y,
                            final float radius,
                            final Canvas canvas,
                            final String colorString,
                            final Paint.Style paintStyle) {
        final Paint paint = this.paint;
        paint.setColor(Color.parseColor(colorString));
        paint.setStyle(paintStyle);
        final double XX = x;
        final double YY = y;
        // Steps of 60 degrees give six corners; starting half a step in puts the first corner at
        // 30 degrees.
        final float incr = 60;
        final float FULL_CIRCLE_DEG = 360;
        final float startDegree = incr / 2;
        angleDeg = startDegree;
        pointX = (float) DrawingUtils.polarX(angleDeg,
                radius,
                XX);
        pointY = (float) DrawingUtils.polarY(angleDeg,
                radius,
                YY);
        // Resetting the shared path discards anything onDraw had built but not yet drawn, which is
        // why onDraw calls this only between finished shapes.
        final Path mAPath = path;
        mAPath.reset();
        mAPath.moveTo(pointX, pointY);
        // walks the remaining corners and closes back on the starting one
        for (float corner = startDegree + incr;
             corner <= FULL_CIRCLE_DEG + startDegree;
             corner += incr) {
            // Trace: corner takes 90, 150, 210, 270, 330 and 390. The modulo turns 390 into 30, so
            // the sixth lineTo lands on the moveTo point and closes the outline without close().
            // The angles are whole numbers, so the float loop reaches the <= 390 bound exactly.
            angleDeg = corner % FULL_CIRCLE_DEG;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    radius,
                    XX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    radius,
                    YY);
            mAPath.lineTo(pointX, pointY);
        }
        // Drawn with the caller's stroke width and path effect; onDraw calls this with unitHeight
        // / 13 and no path effect.
        canvas.drawPath(mAPath, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{
                "#C0C0C0",
                "#33009fff",
                "#66009fff",
                "#99aeb4ff",
                "#26009fff",
                "#ffffff"});
        return list;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Start time for the duration logged on the last line of the method.
        long l = System.currentTimeMillis();
        // Everything below is drawn after the base class's onDraw returns, so it lies on top of
        // whatever that call paints.
        super.onDraw(canvas);
        final Paint paint = this.paint;
        final String[] palette = this.palette;
        final Path path = this.path;
        // No style or path effect is set here. The first arcs inherit STROKE and a null path
        // effect, either from the constructor or from the end of the previous frame.
        paint.setColor(Color.parseColor(palette[1]));
        final float unit = this.unit;
        paint.setStrokeWidth(unit / 5);
        final float xUnit3 = this.xUnit3;
        arcRadius = xUnit3;
        final RectF bounds = this.bounds;
        // The previous frame left the cursor at its last motif, so it is reset here. First motif:
        // four arcs around (15, 15) units in palette[1].
        cursorX = xUnit15;
        cursorY = yUnit15;
        bounds.set(cursorX - xUnit3, cursorY - xUnit3,
                cursorX + xUnit3, cursorY + xUnit3);
        final float START_ANGLE = 0;
        final float END_ANGLE = 360;
        final boolean JOIN_TO_CENTER = false;
        // A 360-degree sweep with useCenter false draws a whole circle outline. drawArc measures
        // angles in degrees, clockwise from the 3 o'clock direction.
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unit / 3);
        arcRadius = xUnit3 / 2;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unit);
        arcRadius = xUnit6;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        // Open arc from 270 (12 o'clock) sweeping 250 degrees clockwise. It ends at 520, which is
        // 160 degrees, a little below 9 o'clock.
        canvas.drawArc(bounds, 270, 250, JOIN_TO_CENTER,
                paint);
        paint.setStrokeWidth(xUnit3 / 2);
        arcRadius = xUnit8;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        // Second motif at (18, 25) units: an outlined ring, a 230-degree open arc starting at 230
        // degrees, then a filled disc.
        cursorX = xUnit18;
        cursorY = yUnit25;
        paint.setStrokeWidth(yUnit3 / 4);
        arcRadius = xUnit4;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unit / 4);
        arcRadius = xUnit3;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        float startAngle = 230;
        canvas.drawArc(bounds, startAngle, 230, JOIN_TO_CENTER,
                paint);
        // With FILL style and a full sweep, drawArc paints a solid disc of radius unit. The stroke
        // width set next has no visible effect on that disc.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 4);
        arcRadius = unit;
        bounds.set(cursorX - unit, cursorY - unit,
                cursorX + unit, cursorY + unit);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        cursorX = xUnit10;
        cursorY = yUnit24;
        // Style must return to STROKE here, or the three rings of this motif at (10, 24) units
        // would be drawn as filled discs.
        paint.setStyle(Paint.Style.STROKE);
        final float unitHeight = this.unitHeight;
        paint.setStrokeWidth(unitHeight / 2);
        arcRadius = xUnit7 / 2;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unit / 4);
        arcRadius = xUnit5 / 2;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unit / 4);
        arcRadius = unit;
        bounds.set(cursorX - unit, cursorY - unit,
                cursorX + unit, cursorY + unit);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        // Gauge centred at (centerX - xUnit19, yUnit7). In a 1080-wide view its centre x is 540 -
        // 256.5 = 283.5 px.
        final float centerX = this.centerX;
        cursorX = centerX - xUnit19;
        cursorY = yUnit7;
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        // Ring of radius 4.8 units. The tick ring just outside it uses 23 / 4 = 5.75 units.
        float ARC_FILL_RADIUS = 24 * unit / 5;
        arcRadius = ARC_FILL_RADIUS;
        bounds.set(cursorX - ARC_FILL_RADIUS, cursorY - ARC_FILL_RADIUS,
                cursorX + ARC_FILL_RADIUS, cursorY + ARC_FILL_RADIUS);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        float arcOffsetRadius = 23 * unit / 4;
        arcRadius = arcOffsetRadius;
        bounds.set(cursorX - arcOffsetRadius, cursorY - arcOffsetRadius,
                cursorX + arcOffsetRadius, cursorY + arcOffsetRadius);
        // Tick marks are 10-degree arcs starting at 10, 30, ..., 350: 18 ticks separated by
        // 10-degree gaps.
        for (float arcStartAngle = 10;
             arcStartAngle < END_ANGLE;
             arcStartAngle += 20) {
            canvas.drawArc(bounds, arcStartAngle,
                    10, JOIN_TO_CENTER, paint);
        }
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStyle(Paint.Style.FILL);
        // Width unit / 12 does not affect the filled disc. It stays in force for the rings of
        // radius yUnit8 and yUnit9 once the style returns to STROKE.
        paint.setStrokeWidth(unit / 12);
        arcRadius = unit;
        bounds.set(cursorX - unit, cursorY - unit,
                cursorX + unit, cursorY + unit);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        paint.setStyle(Paint.Style.STROKE);
        arcRadius = yUnit8;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE, JOIN_TO_CENTER, paint);
        arcRadius = yUnit9;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE, JOIN_TO_CENTER, paint);
        // Passes palette[3], the paint and unit to StrokeUtils before the next ring; the effect of
        // that call on the paint is defined there.
        StrokeUtils.setColorAndStrokeWidth(palette[3], paint, unit);

        arcRadius = yUnit5;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE, JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unitHeight);
        arcRadius = yUnit10;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        float startAngle3 = 270;
        float arcLength = 250;
        canvas.drawArc(bounds, startAngle3, arcLength, JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(yUnit2);
        arcRadius = yUnit12;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE, JOIN_TO_CENTER, paint);
        // Thin outer rings of radius 18 and 19 units. With the centre 21 units from the left edge,
        // the larger ring comes within 2 units of that edge.
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStrokeWidth(unit / 15);
        arcRadius = xUnit18;
        bounds.set(cursorX - xUnit18,
                cursorY - xUnit18, cursorX +
                xUnit18, cursorY + xUnit18);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = xUnit19;
        bounds.set(cursorX - xUnit19,
                cursorY - xUnit19, cursorX +
                xUnit19, cursorY + xUnit19);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unit / 10);
        arcRadius = yUnit18;
        bounds.set(cursorX - arcRadius,
                cursorY - arcRadius, cursorX +
                arcRadius, cursorY + arcRadius);
        // Four open outer arcs start at 300 degrees. As the radius grows from 18 to 24 vertical
        // units, the sweep shrinks from 190 to 179 degrees, so the arcs end at 130 down to 119
        // degrees.
        canvas.drawArc(bounds, 300, 190, JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unit / 15);
        arcRadius = yUnit20;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, 300, 185, JOIN_TO_CENTER, paint);
        arcRadius = yUnit21;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, 300, 183, JOIN_TO_CENTER, paint);
        arcRadius = yUnit24;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, 300, 179, JOIN_TO_CENTER, paint);
        // Second gauge at (xUnit9, centerY - yUnit29), 9 units across and 60 - 29 = 31 vertical
        // units down. Its outer ring and 18 ticks repeat the first gauge's geometry.
        final float centerY = this.centerY;
        cursorX = xUnit9;
        cursorY = centerY - yUnit29;
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit * 2);
        float ARC_FILL_RADIUS1 = 24 * unit / 5;
        arcRadius = ARC_FILL_RADIUS1;
        bounds.set(cursorX - ARC_FILL_RADIUS1, cursorY - ARC_FILL_RADIUS1,
                cursorX + ARC_FILL_RADIUS1, cursorY + ARC_FILL_RADIUS1);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        float arcOffsetRadius1 = 23 * unit / 4;
        arcRadius = arcOffsetRadius1;
        bounds.set(cursorX - arcOffsetRadius1, cursorY - arcOffsetRadius1,
                cursorX + arcOffsetRadius1, cursorY + arcOffsetRadius1);
        for (float arcStartAngle = 10;
             arcStartAngle < END_ANGLE;
             arcStartAngle += 20) {
            canvas.drawArc(bounds, arcStartAngle,
                    10, JOIN_TO_CENTER, paint);
        }
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unitHeight / 2);
        arcRadius = xUnit3;
        bounds.set(cursorX - xUnit3, cursorY - xUnit3,
                cursorX + xUnit3, cursorY + xUnit3);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unit / 8);
        arcRadius = xUnit3 / 2;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = xUnit5 / 2;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        // Half ring from 80 degrees sweeping 180 degrees, ending at 260.
        canvas.drawArc(bounds, 80, 180, JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unit / 5);
        arcRadius = unitHeight / 2;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = xUnit2;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        // Arc from 340 degrees sweeping 240 degrees, ending at 580 - 360 = 220 degrees.
        canvas.drawArc(bounds, 340, 240, JOIN_TO_CENTER, paint);
        paint.setColor(Color.parseColor(palette[4]));
        paint.setStyle(Paint.Style.FILL);
        final float viewWidth = this.viewWidth;
        // rows of dots shrinking from the top edge downwards
        int level = 3;
        // Rows sit at y = 0, 4, ..., 28 vertical units, eight rows, since 32 fails the < 30 test.
        // level runs from 3 to 10, so the radius xUnit2 / level drops from 2/3 of a unit to 0.2
        // units. With unit 13.5 that is 9 px down to 2.7 px.
        for (float doty = 0; doty < yUnit30;
             doty += yUnit4, level++) {
            // Columns every 5 units, starting 5 units from the left edge and stopping before the
            // right edge.
            for (float x = xUnit5; x < viewWidth; x += xUnit5) {
                float circleRadius = xUnit2 / level;
                canvas.drawCircle(x, doty, circleRadius,
                        paint);
            }
        }
        final float viewHeight = this.viewHeight;
        // rows of dots shrinking from the bottom edge upwards
        level = 3;
        // Rows start at the bottom edge and move up 4 vertical units at a time while they stay
        // below centerY + 30 units. That places them at 120, 116, ..., 92, again eight rows. level
        // restarts at 3, so the largest dots sit at the bottom edge.
        for (float y1 = viewHeight; y1 > centerY + yUnit30;
             y1 -= yUnit4, level++) {
            for (float x = xUnit5; x < viewWidth; x += xUnit5) {
                float circleRadius = xUnit2 / level;
                canvas.drawCircle(x, y1, circleRadius,
                        paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * unitHeight / 5);
        // Dash pattern of 5 px on and 3 px off with phase 0. These lengths are raw pixels, not
        // units, so the dashes do not scale with the view.
        float intervals = 5;
        paint.setPathEffect(new DashPathEffect(
                new float[]{intervals, 3},
                0));
        // Top-right bar block: five columns at viewWidth minus 19, 18, 17, 16 and 15 units. Each
        // column is split into dashed vertical segments whose ends are measured down from the top
        // edge.
        canvas.drawLine(viewWidth - xUnit19, 0, viewWidth - xUnit19,
                unitHeight, paint);
        canvas.drawLine(viewWidth - xUnit19, yUnit3, viewWidth - xUnit19,
                yUnit4, paint);
        canvas.drawLine(viewWidth - xUnit19, yUnit8, viewWidth - xUnit19,
                yUnit9, paint);
        canvas.drawLine(viewWidth - xUnit19, yUnit13, viewWidth - xUnit19,
                yUnit18, paint);
        canvas.drawLine(viewWidth - xUnit19, yUnit20, viewWidth - xUnit19,
                yUnit23, paint);
        canvas.drawLine(viewWidth - xUnit18, 0, viewWidth - xUnit18,
                yUnit2, paint);
        canvas.drawLine(viewWidth - xUnit18, yUnit9, viewWidth - xUnit18,
                yUnit10, paint);
        canvas.drawLine(viewWidth - xUnit18, yUnit12, viewWidth - xUnit18,
                yUnit26, paint);
        canvas.drawLine(viewWidth - xUnit17, 0, viewWidth - xUnit17,
                yUnit21, paint);
        canvas.drawLine(viewWidth - xUnit17, yUnit23, viewWidth - xUnit17,
                yUnit28, paint);
        canvas.drawLine(viewWidth - xUnit16, 0, viewWidth - xUnit16,
                yUnit4, paint);
        canvas.drawLine(viewWidth - xUnit16, yUnit7, viewWidth - xUnit16,
                yUnit10, paint);
        canvas.drawLine(viewWidth - xUnit16, yUnit13, viewWidth - xUnit16,
                yUnit18, paint);
        canvas.drawLine(viewWidth - xUnit16, yUnit19, viewWidth - xUnit16,
                yUnit23, paint);
        canvas.drawLine(viewWidth - xUnit16, yUnit24, viewWidth - xUnit16,
                yUnit26, paint);
        canvas.drawLine(viewWidth - xUnit15, 0, viewWidth - xUnit15,
                unitHeight, paint);
        canvas.drawLine(viewWidth - xUnit15, yUnit3, viewWidth - xUnit15,
                yUnit10, paint);
        canvas.drawLine(viewWidth - xUnit15, yUnit12, viewWidth - xUnit15,
                yUnit15, paint);
        canvas.drawLine(viewWidth - xUnit15, yUnit18, viewWidth - xUnit15,
                yUnit25, paint);
        // Bottom-left bar block: the same segment lengths turned half a turn. Column xUnit13
        // repeats viewWidth - xUnit19 and xUnit9 repeats viewWidth - xUnit15, with segment ends
        // measured up from the bottom edge.
        canvas.drawLine(xUnit13, viewHeight, xUnit13,
                viewHeight - unitHeight, paint);
        // x1 holds a y coordinate here: the segment's start, measured up from the bottom edge.
        float x1 = viewHeight - yUnit3;
        canvas.drawLine(xUnit13, x1, xUnit13,
                viewHeight - yUnit4, paint);
        x1 = viewHeight - yUnit8;
        canvas.drawLine(xUnit13, x1, xUnit13,
                viewHeight - yUnit9, paint);
        x1 = viewHeight - yUnit13;
        canvas.drawLine(xUnit13, x1, xUnit13,
                viewHeight - yUnit18, paint);
        x1 = viewHeight - yUnit20;
        canvas.drawLine(xUnit13, x1, xUnit13,
                viewHeight - yUnit23, paint);
        canvas.drawLine(xUnit12, viewHeight, xUnit12,
                viewHeight - yUnit2, paint);
        x1 = viewHeight - yUnit9;
        canvas.drawLine(xUnit12, x1, xUnit12,
                viewHeight - yUnit10, paint);
        x1 = viewHeight - yUnit12;
        canvas.drawLine(xUnit12, x1, xUnit12,
                viewHeight - yUnit26, paint);
        canvas.drawLine(xUnit11, viewHeight, xUnit11,
                viewHeight - yUnit21, paint);
        x1 = viewHeight - yUnit23;
        canvas.drawLine(xUnit11, x1, xUnit11,
                viewHeight - yUnit28, paint);
        canvas.drawLine(xUnit10, viewHeight, xUnit10,
                viewHeight - yUnit4, paint);
        x1 = viewHeight - yUnit7;
        canvas.drawLine(xUnit10, x1, xUnit10,
                viewHeight - yUnit10, paint);
        x1 = viewHeight - yUnit13;
        canvas.drawLine(xUnit10, x1, xUnit10,
                viewHeight - yUnit18, paint);
        x1 = viewHeight - yUnit19;
        canvas.drawLine(xUnit10, x1, xUnit10,
                viewHeight - yUnit23, paint);
        x1 = viewHeight - yUnit24;
        canvas.drawLine(xUnit10, x1, xUnit10,
                viewHeight - yUnit26, paint);
        canvas.drawLine(xUnit9, viewHeight, xUnit9,
                viewHeight - unitHeight, paint);
        x1 = viewHeight - yUnit3;
        canvas.drawLine(xUnit9, x1, xUnit9,
                viewHeight - yUnit10, paint);
        x1 = viewHeight - yUnit12;
        canvas.drawLine(xUnit9, x1, xUnit9,
                viewHeight - yUnit15, paint);
        x1 = viewHeight - yUnit18;
        canvas.drawLine(xUnit9, x1, xUnit9,
                viewHeight - yUnit25, paint);
        // Thin palette[5] line art starts here. CornerPathEffect(100) rounds the bends of every
        // polyline and gear outline with a 100-pixel radius, until the effect is cleared before
        // the hexagons.
        paint.setStrokeWidth(unitHeight / 13);
        paint.setColor(Color.parseColor(palette[5]));
        paint.setPathEffect(new CornerPathEffect(100));
        // Motif centred 3 units right of and 8 vertical units above the view centre.
        cursorX = centerX + xUnit3;
        cursorY = centerY - yUnit8;
        arcRadius = xUnit5;
        bounds.set(cursorX - xUnit5, cursorY - xUnit5,
                cursorX + xUnit5, cursorY + xUnit5);
        // Open arc from 180 degrees (9 o'clock) sweeping 275 degrees clockwise. It ends at 455,
        // which is 95 degrees, the same angle and radius the leader line below starts from.
        float arcLengthRadians = 275;
        float rotationValue = 180;
        canvas.drawArc(bounds, rotationValue,
                arcLengthRadians, JOIN_TO_CENTER, paint);
        angleDeg = 95;
        pointX = (float) DrawingUtils.polarX(angleDeg,
                arcRadius,
                cursorX);
        pointY = (float) DrawingUtils.polarY(angleDeg,
                arcRadius,
                cursorY);
        // Leader line: from that point to 15 units left of centre and one vertical unit higher,
        // then level with its start out to the left edge.
        path.reset();
        path.moveTo(pointX, pointY);
        path.lineTo(centerX - xUnit15,
                pointY - unitHeight);
        path.lineTo(0, pointY);
        canvas.drawPath(path, paint);
        float degreeCycleStep;
        arcRadius = xUnit7;
        angleDeg = rotationValue;
        pointX = (float) DrawingUtils.polarX(angleDeg,
                arcRadius,
                cursorX);
        pointY = (float) DrawingUtils.polarY(angleDeg,
                arcRadius,
                cursorY);
        path.reset();
        path.moveTo(pointX, pointY);
        // Battlement ring between radii of 7 and 9 units. Each pass adds an inner point at degree
        // + 15, steps out, runs on the outer radius to degree + 30, then steps back in. degree
        // takes 180, 210, ..., 390, eight passes, so the outline spans 180 to 420 degrees, two
        // thirds of a turn.
        for (float degree = rotationValue;
             degree < 410; ) {
            arcRadius = xUnit7;
            degreeCycleStep = 15 + degree;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = xUnit9;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            // degree advances inside the body, so the for header has no update clause. The two
            // corners after this line use the new value.
            degree += 30;
            angleDeg = degree;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = xUnit7;
            angleDeg = degree;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
        }
        canvas.drawPath(path, paint);
        // Small gear 18 units right of centre and 15 vertical units above it: a 260-degree arc, a
        // ring of radius 2 units, then nine teeth.
        cursorX = centerX + xUnit18;
        cursorY = centerY - yUnit15;
        arcRadius = xUnit3;
        bounds.set(cursorX - xUnit3, cursorY - xUnit3,
                cursorX + xUnit3, cursorY + xUnit3);
        canvas.drawArc(bounds, START_ANGLE,
                260, JOIN_TO_CENTER, paint);
        arcRadius = xUnit2;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = xUnit5;
        angleDeg = START_ANGLE;
        pointX = (float) DrawingUtils.polarX(angleDeg,
                arcRadius,
                cursorX);
        pointY = (float) DrawingUtils.polarY(angleDeg,
                arcRadius,
                cursorY);
        path.reset();
        path.moveTo(pointX, pointY);
        // Teeth between radii of 5 and 7 units. degree takes 0, 40, ..., 320, nine passes, each 20
        // degrees on the inner radius then 20 on the outer. The last pass ends at 360, the start
        // angle.
        for (float degree = START_ANGLE;
             degree < END_ANGLE; ) {
            arcRadius = xUnit5;
            degreeCycleStep = 20 + degree;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = xUnit7;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            degree += 40;
            angleDeg = degree;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = xUnit5;
            angleDeg = degree;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
        }
        canvas.drawPath(path, paint);
        // Same ring-and-gear motif, 11 units right of and 5 vertical units below the centre, built
        // with an identical loop.
        cursorX = centerX + xUnit11;
        cursorY = centerY + yUnit5;
        arcRadius = xUnit3;
        bounds.set(cursorX - xUnit3, cursorY - xUnit3,
                cursorX + xUnit3, cursorY + xUnit3);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = xUnit5;
        angleDeg = START_ANGLE;
        pointX = (float) DrawingUtils.polarX(angleDeg,
                arcRadius,
                cursorX);
        pointY = (float) DrawingUtils.polarY(angleDeg,
                arcRadius,
                cursorY);
        path.reset();
        path.moveTo(pointX, pointY);
        for (float degree = START_ANGLE;
             degree < END_ANGLE; ) {
            arcRadius = xUnit5;
            degreeCycleStep = 20 + degree;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = xUnit7;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            degree += 40;
            angleDeg = degree;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = xUnit5;
            angleDeg = degree;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
        }
        canvas.drawPath(path, paint);
        // Motif near the right edge: a ring of radius 3 vertical units, a leader from its 6-unit
        // radius at 350 degrees out to the right edge, and a partial gear.
        cursorX = viewWidth - xUnit17;
        cursorY = centerY - yUnit3;
        arcRadius = yUnit3;
        bounds.set(cursorX - yUnit3, cursorY - yUnit3,
                cursorX + yUnit3, cursorY + yUnit3);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = xUnit6;
        angleDeg = 350;
        pointX = (float) DrawingUtils.polarX(angleDeg,
                arcRadius,
                cursorX);
        pointY = (float) DrawingUtils.polarY(angleDeg,
                arcRadius,
                cursorY);
        path.reset();
        path.moveTo(pointX, pointY);
        // Leader runs 6 units right and one vertical unit up, then level to x = viewWidth.
        path.lineTo(pointX + xUnit6,
                pointY - unitHeight);
        path.lineTo(viewWidth, pointY);
        canvas.drawPath(path, paint);
        arcRadius = xUnit6;
        angleDeg = 80;
        pointX = (float) DrawingUtils.polarX(angleDeg,
                arcRadius,
                cursorX);
        pointY = (float) DrawingUtils.polarY(angleDeg,
                arcRadius,
                cursorY);
        path.reset();
        path.moveTo(pointX, pointY);
        // Teeth between 6 and 8 units from 80 degrees: degree takes 80, 110, ..., 320, nine
        // passes. The gear therefore stops at 350, the leader's start angle, and leaves the sector
        // from 350 round to 80 open.
        for (float degree = 80;
             degree < 350; ) {
            arcRadius = xUnit6;
            degreeCycleStep = 15 + degree;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = xUnit8;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            degree += 30;
            angleDeg = degree;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = xUnit6;
            angleDeg = degree;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
        }
        canvas.drawPath(path, paint);
        // Bottom dial at (centerX + xUnit8, viewHeight - yUnit15) in palette[2]. Three toothed
        // rings alternate with plain rings, with radii from 18 down to 3 vertical units.
        cursorX = centerX + xUnit8;
        cursorY = viewHeight - yUnit15;
        paint.setStrokeWidth(unitHeight / 15);
        paint.setColor(Color.parseColor(palette[2]));
        arcRadius = yUnit13;
        angleDeg = START_ANGLE;
        pointX = (float) DrawingUtils.polarX(angleDeg,
                arcRadius,
                cursorX);
        pointY = (float) DrawingUtils.polarY(angleDeg,
                arcRadius,
                cursorY);
        path.reset();
        path.moveTo(pointX, pointY);
        // Fine teeth between 13 and 18 vertical units: 24 passes of 15 degrees. Each pass has 7
        // degrees on the inner radius, then 8 on the outer, because the outer run goes from degree
        // + 7 to degree + 15.
        for (float degree = START_ANGLE;
             degree < END_ANGLE; ) {
            arcRadius = yUnit13;
            degreeCycleStep = 7 + degree;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = yUnit18;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            degree += 15;
            angleDeg = degree;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = yUnit13;
            angleDeg = degree;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
        }
        canvas.drawPath(path, paint);
        arcRadius = yUnit11;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = yUnit8;
        angleDeg = START_ANGLE;
        pointX = (float) DrawingUtils.polarX(angleDeg,
                arcRadius,
                cursorX);
        pointY = (float) DrawingUtils.polarY(angleDeg,
                arcRadius,
                cursorY);
        path.reset();
        path.moveTo(pointX, pointY);
        // Middle toothed ring: 18 passes of 20 degrees between 8 and 10 vertical units, 10 degrees
        // inner and 10 outer.
        for (float angleCounter = START_ANGLE;
             angleCounter < END_ANGLE; ) {
            arcRadius = yUnit8;
            degreeCycleStep = angleCounter + 10;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = yUnit10;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            angleCounter += 20;
            angleDeg = angleCounter;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = yUnit8;
            angleDeg = angleCounter;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
        }
        canvas.drawPath(path, paint);
        arcRadius = yUnit7;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = yUnit5;
        angleDeg = START_ANGLE;
        pointX = (float) DrawingUtils.polarX(angleDeg,
                arcRadius,
                cursorX);
        pointY = (float) DrawingUtils.polarY(angleDeg,
                arcRadius,
                cursorY);
        path.reset();
        path.moveTo(pointX, pointY);
        // Inner toothed ring: the same 20-degree pattern between 5 and 6 vertical units.
        for (float angleCounter = START_ANGLE;
             angleCounter < END_ANGLE; ) {
            arcRadius = yUnit5;
            degreeCycleStep = angleCounter + 10;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = yUnit6;
            angleDeg = degreeCycleStep;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            angleCounter += 20;
            angleDeg = angleCounter;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
            arcRadius = yUnit5;
            angleDeg = angleCounter;
            pointX = (float) DrawingUtils.polarX(angleDeg,
                    arcRadius,
                    cursorX);
            pointY = (float) DrawingUtils.polarY(angleDeg,
                    arcRadius,
                    cursorY);
            path.lineTo(pointX, pointY);
        }
        canvas.drawPath(path, paint);
        arcRadius = yUnit3;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        cursorX = viewWidth - xUnit13;
        cursorY = viewHeight - yUnit11;
        // Clearing the path effect keeps the hexagon corners sharp. Everything after this line
        // also draws without dashes or rounding, and the next frame starts in this state.
        paint.setPathEffect(null);
        // Both hexagons have a circumradius of 7 vertical units. The second is centred only 3
        // vertical units above the bottom edge, so part of it lies below that edge.
        drawHexagon(cursorX, cursorY, yUnit7, canvas, palette[1],
                Paint.Style.STROKE);
        cursorX = viewWidth - xUnit9;
        cursorY = viewHeight - yUnit3;
        drawHexagon(cursorX, cursorY, yUnit7, canvas, palette[1],
                Paint.Style.STROKE);
        // Bottom dial 3 units left of centre and 12 vertical units up. It layers a palette[3] ring
        // and ticks, then a palette[5] inner ring and ticks, then a palette[0] ring and ticks, in
        // that order.
        cursorX = centerX - xUnit3;
        cursorY = viewHeight - yUnit12;
        paint.setColor(Color.parseColor(palette[3]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(yUnit2);
        arcRadius = yUnit5;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = yUnit6;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        // Ticks start at 10 + 21k up to 346, giving 17 ticks of 10 degrees. 21 does not divide
        // 360, so the gap from the last tick (ending at 356) to the first (at 10) is 14 degrees
        // instead of 11.
        for (float startAngleDegrees = 10;
             startAngleDegrees < END_ANGLE;
             startAngleDegrees += 21) {
            canvas.drawArc(bounds, startAngleDegrees, 10,
                    JOIN_TO_CENTER, paint);
        }
        paint.setColor(Color.parseColor(palette[5]));
        paint.setStrokeWidth(unitHeight);
        arcRadius = yUnit3 / 2;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE,
                END_ANGLE, JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unitHeight / 2);
        arcRadius = yUnit2;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        for (float startAngleDegrees = 10;
             startAngleDegrees < END_ANGLE;
             startAngleDegrees += 21) {
            canvas.drawArc(bounds, startAngleDegrees, 10,
                    JOIN_TO_CENTER, paint);
        }
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStrokeWidth(yUnit3);
        // 4.5 vertical units, which is 72 px when unitHeight is 16.
        float HEXAGON_RADIUS = unitHeight * 4.5f;
        arcRadius = HEXAGON_RADIUS;
        bounds.set(cursorX - HEXAGON_RADIUS,
                cursorY - HEXAGON_RADIUS, cursorX +
                HEXAGON_RADIUS, cursorY + HEXAGON_RADIUS);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = yUnit11 / 2;
        paint.setStrokeWidth(yUnit2);
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        // Ticks every 23 degrees from 0 to 345 give 16 marks. The final gap, from 355 to 360, is 5
        // degrees instead of 13.
        float ANGLE_INCREMENT = 23;
        for (float degreesRotation = START_ANGLE;
             degreesRotation < END_ANGLE;
             degreesRotation += ANGLE_INCREMENT) {
            canvas.drawArc(bounds, degreesRotation, 10,
                    JOIN_TO_CENTER, paint);
        }
        // Second bottom dial, 18 units right of centre and 25 vertical units above the bottom
        // edge, with the same layer order and larger radii.
        cursorX = centerX + xUnit18;
        cursorY = viewHeight - yUnit25;
        paint.setColor(Color.parseColor(palette[3]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(yUnit3);
        arcRadius = yUnit7;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = yUnit10;
        paint.setStrokeWidth(yUnit4);
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        for (float startAngleDegrees = 10;
             startAngleDegrees < END_ANGLE;
             startAngleDegrees += 21) {
            canvas.drawArc(bounds, startAngleDegrees, 10,
                    JOIN_TO_CENTER, paint);
        }
        paint.setColor(Color.parseColor(palette[5]));
        paint.setStrokeWidth(unitHeight);
        arcRadius = yUnit5 / 2;
        bounds.set(cursorX - arcRadius,
                cursorY - arcRadius,
                cursorX + arcRadius,
                cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        paint.setStrokeWidth(unitHeight / 2);
        arcRadius = yUnit3;
        bounds.set(cursorX - arcRadius, cursorY - arcRadius,
                cursorX + arcRadius, cursorY + arcRadius);
        for (float startAngleDegrees = 10;
             startAngleDegrees < END_ANGLE;
             startAngleDegrees += 21) {
            canvas.drawArc(bounds, startAngleDegrees, 10, JOIN_TO_CENTER, paint);
        }
        // This ring has the same centre and radius as the palette[3] ring drawn first, but a wider
        // stroke, yUnit4 against yUnit3. #C0C0C0 has no alpha digits, so it covers that ring
        // completely.
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStrokeWidth(yUnit4);
        arcRadius = yUnit7;
        bounds.set(cursorX - arcRadius,
                cursorY - arcRadius,
                cursorX + arcRadius,
                cursorY + arcRadius);
        canvas.drawArc(bounds, START_ANGLE, END_ANGLE,
                JOIN_TO_CENTER, paint);
        arcRadius = yUnit9;
        paint.setStrokeWidth(yUnit2);
        bounds.set(cursorX - arcRadius,
                cursorY - arcRadius,
                cursorX + arcRadius,
                cursorY + arcRadius);
        // Reuses ANGLE_INCREMENT, so these 16 ticks follow the same 23-degree spacing as the first
        // dial's outer ticks.
        for (float degreesRotation = START_ANGLE;
             degreesRotation < END_ANGLE;
             degreesRotation += ANGLE_INCREMENT) {
            canvas.drawArc(bounds, degreesRotation,
                    10, JOIN_TO_CENTER, paint);
        }
        // Logs the milliseconds this call took under the tag Hey8, once per frame.
        Log.d("Hey8", "" + (System.currentTimeMillis() - l));
    }

}
