/*
 * Draws one fixed line-art pattern: many polyline traces in the first palette colour, plus small
 * filled dots in the second colour. The constructor chooses a palette, derives unit sizes from the
 * view's width and height, and precomputes every grid offset once. onDraw then builds each trace
 * in a single shared Path and strokes it with a single shared Paint, resetting the path between
 * traces and switching the paint between stroke and fill as it goes. Vertex coordinates come from
 * three sources: grid offsets measured from the edges or the centre, CurveUtils polar calls
 * chained from the previous point, and floats returned by PathMathUtils and DrawUtils helpers.
 * Each frame's drawing time is logged.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.badge.PathMathUtils;
import app.color.CurveUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Final and tied to one palette list, so the overridden getPossibleColorList has no subclass that
 * could change what the constructor sees. Every coordinate is computed again from the fields on
 * each onDraw call, so a frame depends only on the size passed to the constructor.
 */
public final class PatternView5 extends PatternViewBase {
    /**
     * The chosen two-entry palette: index 0 is the stroke colour for traces and index 1 is the
     * fill colour for dots. Both entries are parsed with Color.parseColor each time the paint
     * colour changes.
     */
    public final String[] palette;
    /**
     * The view size given to the constructor. Every position is derived from these values rather
     * than from the measured view size, so drawing keeps this scale even if the view is laid out
     * at another size.
     */
    public final float width, height;
    /**
     * One grid step on each axis: width split into 80 columns and height into 120 rows. Neither
     * value is clamped, so a zero width or height makes every offset zero.
     */
    public final float unitX, unitY;
    /**
     * Midpoints of the given size. Many traces are placed as plus or minus grid offsets from here,
     * so they stay centred as the size changes.
     */
    public final float centerX, centerY;

    /**
     * One Path is reused for every trace. Each group calls reset() before its first moveTo, so
     * earlier segments are not stroked again.
     */
    public final Path path;
    /**
     * One Paint shared by all strokes and dots. Its colour, style and stroke width are changed in
     * place during onDraw, so each draw call uses whatever state the preceding lines left it in.
     */
    public final Paint paint;

    /**
     * n times unitX for n from 2 to 20, the largest being a quarter of the width. For example, a
     * width of 1080 gives unitX = 13.5, gridX10 = 135 and gridX20 = 270.
     */
    public final float gridX20, gridX19, gridX18, gridX17, gridX16, gridX15,
            gridX14, gridX13, gridX12, gridX11, gridX10, gridX9, gridX8,
            gridX7, gridX6, gridX5, gridX4, gridX3, gridX2;
    /**
     * n times unitY for n from 2 to 30, the largest being a quarter of the height. For example, a
     * height of 1920 gives unitY = 16, gridY7 = 112 and gridY30 = 480.
     */
    public final float gridY30, gridY29, gridY28, gridY27, gridY26, gridY25,
            gridY24, gridY23, gridY22, gridY21, gridY20, gridY19, gridY18,
            gridY17, gridY16, gridY15, gridY14, gridY13, gridY12, gridY11,
            gridY10, gridY9, gridY8, gridY7, gridY6, gridY5, gridY4, gridY3, gridY2;

    /**
     * Scratch state for the chained polar steps in onDraw. Each step reads the previous pointX and
     * pointY as its origin and overwrites them, so the order of these assignments fixes where
     * every later segment begins.
     */
    public float pointX, pointY;
    /**
     * Reassigned before every polar step. It holds a grid multiple such as gridX15, or an inline
     * multiple like 30 * unitX where the grid stops at 20.
     */
    public float radius;
    public float arcAngle;

    /**
     * colorPosition selects a palette by index. width and height fix the scale of the whole
     * pattern for the life of the view.
     */
    public PatternView5(Context context, final float width, final float height, final int colorPosition) {
        super(context);

        // Safe to call during construction because the override only builds and returns a new list
        // and reads no fields of this class.
        final List<String[]> colorList = getPossibleColorList();

        // An index outside the list falls back to the first palette. With the single entry defined
        // below, only 0 takes this branch; for example, 3 or -1 go to the else branch and get
        // index 0.
        if (colorList != null && colorPosition >= 0 && colorPosition < colorList.size()) {
            this.palette = colorList.get(colorPosition);
        } else {
            this.palette = colorList.get(0);
        }

        this.width = width;
        this.height = height;
        // Example: width 1080 gives unitX = 1080 / 80 = 13.5 and centerX = 540.
        this.unitX = width / 80.0f;
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        // Example: height 1920 gives unitY = 1920 / 120 = 16 and centerY = 960. The two axes are
        // scaled separately, so the grid cells are square only when height is 1.5 times width.
        this.unitY = height / 120.0f;
        this.path = new Path();
        // ANTI_ALIAS_FLAG smooths the thin diagonal strokes and small circles.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Starts in trace mode (first palette colour, stroke style), which the first traces in
        // onDraw rely on.
        this.paint.setColor(Color.parseColor(this.palette[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        // A stroke one eighth of a column wide, for example 13.5 / 8 ≈ 1.69 px. It stays in effect
        // until the last group of traces in onDraw makes it thinner.
        this.paint.setStrokeWidth(unitX / 8.0f);

        // All grid offsets are fixed here so onDraw only adds and subtracts them. For example,
        // gridX5 = 5 * 13.5 = 67.5 when width is 1080.
        gridX2 = 2.0f * unitX;
        gridX3 = 3.0f * unitX;
        gridX4 = 4.0f * unitX;
        gridX5 = 5.0f * unitX;
        gridX6 = 6.0f * unitX;
        gridX7 = 7.0f * unitX;
        gridX8 = 8.0f * unitX;
        gridX9 = 9.0f * unitX;
        gridX10 = 10.0f * unitX;
        gridX11 = 11.0f * unitX;
        gridX12 = 12.0f * unitX;
        gridX13 = 13.0f * unitX;
        gridX14 = 14.0f * unitX;
        gridX15 = 15.0f * unitX;
        gridX16 = 16.0f * unitX;
        gridX17 = 17.0f * unitX;
        gridX18 = 18.0f * unitX;
        gridX19 = 19.0f * unitX;
        gridX20 = 20.0f * unitX;

        // The y offsets run to 30 while the x offsets stop at 20, because a y step is a share of
        // the taller axis split into 120 rows.
        gridY2 = 2.0f * unitY;
        gridY3 = 3.0f * unitY;
        gridY4 = 4.0f * unitY;
        gridY5 = 5.0f * unitY;
        gridY6 = 6.0f * unitY;
        gridY7 = 7.0f * unitY;
        gridY8 = 8.0f * unitY;
        gridY9 = 9.0f * unitY;
        gridY10 = 10.0f * unitY;
        gridY11 = 11.0f * unitY;
        gridY12 = 12.0f * unitY;
        gridY13 = 13.0f * unitY;
        gridY14 = 14.0f * unitY;
        gridY15 = 15.0f * unitY;
        gridY16 = 16.0f * unitY;
        gridY17 = 17.0f * unitY;
        gridY18 = 18.0f * unitY;
        gridY19 = 19.0f * unitY;
        gridY20 = 20.0f * unitY;
        gridY21 = 21.0f * unitY;
        gridY22 = 22.0f * unitY;
        gridY23 = 23.0f * unitY;
        gridY24 = 24.0f * unitY;
        gridY25 = 25.0f * unitY;
        gridY26 = 26.0f * unitY;
        gridY27 = 27.0f * unitY;
        gridY28 = 28.0f * unitY;
        gridY29 = 29.0f * unitY;
        gridY30 = 30.0f * unitY;
    }

    /**
     * Always returns true; this view has no inactive state.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Builds a new list on every call, with exactly one palette of two colour strings. Both are
     * eight-digit hex strings, a form Color.parseColor reads as alpha followed by red, green and
     * blue.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#3333ee3e", "#4Dffffff"});
        return colorList;
    }

    /**
     * Draws the whole pattern in one pass with no conditions or loops, so every frame has the same
     * geometry for a given size. Traces are drawn in order, then the dots, so later shapes cover
     * earlier ones where they overlap.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Wall-clock milliseconds taken before any drawing, paired with the reading taken after
        // the last dot.
        long start = System.currentTimeMillis();

        // Lets the base class draw first, so this pattern is painted over whatever it produces.
        super.onDraw(canvas);

        // Traces rising from the bottom edge, bent at a fixed 310 degree angle
        path.reset();
        // The first trace begins on the bottom edge and rises a short vertical stub of gridY7
        // before its first angled leg.
        path.moveTo(gridX10,
                height);
        path.lineTo(gridX10,
                height - gridY7);
        // 30 columns is past the largest precomputed offset (gridX20), so it is multiplied inline;
        // the next two traces use 28 and 26 for the same reason.
        radius = 30.0f * unitX;
        arcAngle = 310.0f;
        // The polar helpers take the angle, the radius and an origin coordinate. Their origin is
        // the top of the stub just drawn, so the angled leg continues from that point.
        pointX = (float) CurveUtils.polarX(arcAngle, radius, gridX10);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, height - gridY7);
        path.lineTo(pointX, pointY);
        // A short vertical rise of gridY2. The next polar call takes pointY - gridY2 as its
        // origin, so the next leg starts where this rise ends.
        path.lineTo(pointX,
                pointY - gridY2);
        radius = gridX15;
        arcAngle = 310.0f;
        // pointX is overwritten before pointY is computed, but polarY only reads the old pointY,
        // so both coordinates still come from the same origin point.
        pointX = (float) CurveUtils.polarX(arcAngle, radius, pointX);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, pointY - gridY2);
        path.lineTo(pointX, pointY);
        // A horizontal jog of gridX5 to the right. The next polarX call uses pointX + gridX5 as
        // its origin to stay joined to it.
        path.lineTo(pointX + gridX5,
                pointY);
        radius = gridX8;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, pointX + gridX5);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, pointY);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX,
                pointY - gridY2);
        radius = gridX8;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, pointX);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, pointY - gridY2);
        path.lineTo(pointX, pointY);

        // Strokes the first trace, then switches to fill and the second colour for its end dot.
        // Stroke and the first colour are restored straight away so the next trace is outlined,
        // not filled.
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStyle(Paint.Style.FILL);
        // The dot sits exactly on the trace's final vertex, the last pointX and pointY.
        canvas.drawCircle(pointX, pointY, unitY / 2.0f, paint);
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStyle(Paint.Style.STROKE);

        // The second trace starts gridY8 above the bottom edge with no vertical stub. Its first
        // leg is shorter (28 columns), so it runs beside the first trace.
        path.reset();
        path.moveTo(gridX10,
                height - gridY8);
        radius = 28.0f * unitX;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, gridX10);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, height - gridY8);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX,
                pointY - gridY2);
        radius = gridX16;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, pointX);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, pointY - gridY2);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX + gridX5,
                pointY);
        radius = gridX7;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, pointX + gridX5);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, pointY);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX,
                pointY - gridY2);
        radius = gridX6;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, pointX);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, pointY - gridY2);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX,
                pointY - gridY2);

        // The end dot is drawn at pointY - gridY2 because the final lineTo above rises gridY2 past
        // the last computed point.
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(pointX, pointY - gridY2, unitY / 2.0f, paint);
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStyle(Paint.Style.STROKE);

        // Third trace, one row higher again, with a 26-column first leg and one fewer bend than
        // the second.
        path.reset();
        path.moveTo(gridX10,
                height - gridY9);
        radius = 26.0f * unitX;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, gridX10);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, height - gridY9);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX,
                pointY - gridY2);
        radius = gridX17;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, pointX);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, pointY - gridY2);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX + gridX5,
                pointY);
        radius = gridX6;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, pointX + gridX5);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, pointY);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX,
                pointY - gridY2);

        // After this dot the paint is left in fill mode with the second colour. The next group
        // depends on that to draw its filled start circle.
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(pointX, pointY - gridY2, unitY / 2.0f, paint);

        // The fourth trace starts gridY15 above the bottom. Its start point is also the centre of
        // the circle drawn just below.
        path.reset();
        path.moveTo(gridX10,
                height - gridY15);
        // Drawn while the paint is still in fill mode with the second colour from the previous
        // group, so this start marker is a solid dot of radius unitX, larger than the usual unitY
        // / 2 dots.
        canvas.drawCircle(gridX10,
                height - gridY15,
                unitX, paint);
        // A 20-column first leg, then radii of 10, 6 and 17 columns. Each leg starts at the
        // previous point, shifted by the gridY2 rise or gridX5 jog just added.
        radius = gridX20;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, gridX10);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, height - gridY15);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX,
                pointY - gridY2);
        radius = gridX10;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, pointX);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, pointY - gridY2);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX + gridX5,
                pointY);
        radius = gridX6;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, pointX + gridX5);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, pointY);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX,
                pointY - gridY2);
        radius = gridX17;
        arcAngle = 310.0f;
        pointX = (float) CurveUtils.polarX(arcAngle, radius, pointX);
        pointY = (float) CurveUtils.polarY(arcAngle, radius, pointY - gridY2);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX + gridX5,
                pointY);
        // Still in fill mode, so this end dot is solid. It sits on the endpoint of the final
        // horizontal jog, pointX + gridX5.
        canvas.drawCircle(pointX + gridX5,
                pointY,
                unitY / 2.0f, paint);
        // Stroke mode is restored before the path is drawn, so this trace is stroked over the two
        // solid dots drawn for it.
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // From here on, traces are laid out from centre and edge offsets rather than polar steps.
        // Several start or end on a point that gets a dot in the final dot block.
        path.reset();
        path.moveTo(centerX + gridX3,
                centerY + gridY12);
        path.lineTo(centerX + gridX3,
                centerY + gridY8);
        path.lineTo(centerX + gridX6,
                centerY + gridY5);
        path.lineTo(centerX + gridX13,
                centerY + gridY5);
        path.lineTo(centerX + gridX20,
                centerY - gridY2);

        // The helper receives the path, and its returned float becomes the x of the next vertex,
        // at centerY - gridY6.
        float nextX = PathMathUtils.lineToAndSubtract(
                centerY,
                gridY2,
                path,
                width - gridX17,
                width,
                gridX13);
        // Last use of nextX here; later groups reuse the variable only as a temporary for chained
        // helper results.
        path.lineTo(nextX,
                centerY - gridY6);
        path.lineTo(width - gridX11,
                centerY - gridY6);

        // The canvas, path and paint go to DrawUtils, and its returned float becomes the x of a
        // moveTo. That starts a new subpath inside the same Path, so the jump to centerY + gridY11
        // is not stroked as a connecting line.
        path.moveTo(DrawUtils.drawAndAdvance(
                canvas,
                path,
                paint,
                centerX,
                unitX),
                centerY + gridY11);

        // The result is kept in nextX and passed straight into the next helper call as its x
        // argument, chaining the two calls.
        nextX = PathMathUtils.lineToSumFloat(
                centerY,
                gridY7,
                path,
                centerX + unitX,
                centerX,
                gridX5);

        // This inner call runs before lineTo is invoked, so whatever it does with path happens
        // before this vertex is added.
        path.lineTo(PathMathUtils.lineToSumFloat(
                centerY,
                gridY3,
                path,
                nextX,
                centerX,
                gridX13),
                centerY + gridY3);
        path.lineTo(PathMathUtils.lineToAndSubtract(
                        centerY,
                        gridY4,
                        path,
                        centerX + gridX20,
                        width,
                        gridX17),
                centerY - gridY4);

        // A second subpath start; its y is fixed at centerY - gridY2 and its x comes from
        // DrawUtils.
        path.moveTo(DrawUtils.drawAndAdvance(
                canvas,
                path,
                paint,
                centerX,
                gridX5),
                centerY - gridY2);
        // Two chained calls: the first result feeds the second call's x argument, and the second
        // result feeds the lineTo below.
        nextX = PathMathUtils.lineToSumFloat(
                centerY,
                gridY2,
                path,
                centerX + unitX,
                centerX,
                unitX);
        nextX = PathMathUtils.lineToDiffFloat(
                centerY,
                gridY5,
                path,
                nextX,
                centerX,
                gridX10);
        path.lineTo(PathMathUtils.lineToDiffFloat(
                centerY,
                gridY14,
                path,
                nextX,
                centerX,
                gridX10),
                centerY + gridY18);
        // Nested calls. Java evaluates the inner call completely before the outer one starts, and
        // both receive the same path, so their order is fixed by this nesting.
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY24, path,
                        PathMathUtils.lineToDiffFloat(centerY, gridY24, path, centerX - gridX16, centerX, gridX13),
                        centerX, gridX10),
                centerY + gridY21);
        path.lineTo(centerX - gridX6,
                centerY + gridY21);
        path.lineTo(centerX,
                centerY + gridY15);
        // The x argument is centerX itself, a zero offset, unlike the offsets used in the
        // neighbouring calls.
        path.lineTo(PathMathUtils.lineToSumFloat(
                centerY,
                gridY7,
                path,
                centerX,
                centerX,
                gridX5),
                centerY + gridY2);
        path.lineTo(centerX + gridX12, centerY + gridY2);
        path.lineTo(centerX + gridX20,
                centerY - gridY6);
        path.lineTo(centerX + gridX20,
                centerY - gridY8);
        path.lineTo(centerX + gridX20,
                centerY - gridY8);

        // Another subpath. Its y of centerY - gridY10 matches a dot drawn later at centerX +
        // unitX, centerY - gridY10.
        path.moveTo(DrawUtils.drawAndAdvance(
                canvas,
                path,
                paint,
                centerX,
                unitX),
                centerY - gridY10);

        path.lineTo(PathMathUtils.lineToAndSubtract(
                centerY,
                gridY6,
                path,
                centerX - gridX3,
                centerX,
                gridX3),
                centerY + gridY6);
        path.lineTo(centerX - gridX12,
                centerY + gridY14);
        path.lineTo(centerX - gridX12,
                centerY + gridY18);
        // The end vertex, gridX15 across and gridY29 above the bottom, is later marked with a dot
        // at the same coordinates.
        path.lineTo(gridX15, height - gridY29);
        canvas.drawPath(path, paint);

        // A new group begins at centerX - gridX7, centerY - gridY6, the centre of the first dot in
        // the final dot block.
        path.reset();
        path.moveTo(centerX - gridX7,
                centerY - gridY6);
        path.lineTo(centerX - gridX4,
                centerY - gridY4);
        path.lineTo(centerX - gridX4,
                centerY + gridY6);
        path.lineTo(centerX - gridX14,
                centerY + gridY15);
        path.lineTo(centerX - gridX14,
                centerY + gridY18);
        // The helper's return value supplies y this time, with gridX17 fixed as x; the dot at
        // gridX17, centerY + gridY24 is drawn in the final block.
        path.lineTo(gridX17, PathMathUtils.lineToSumFloat(
                centerY,
                gridY24,
                path,
                centerX - gridX20,
                centerY,
                gridY24));

        // DrawUtils.drawAndSubtract supplies the x for this subpath start, at centerY - gridY9.
        path.moveTo(DrawUtils.drawAndSubtract(
                canvas,
                path,
                paint,
                centerX,
                gridX10),
                centerY - gridY9);
        path.lineTo(centerX - gridX12,
                centerY - gridY6);
        path.lineTo(centerX - gridX12,
                centerY);
        path.lineTo(centerX - gridX6,
                centerY + gridY3);
        // The helper's x argument repeats the previous vertex's x (centerX - gridX6), and its
        // return value becomes the next x at centerY + gridY9.
        path.lineTo(PathMathUtils.lineToDiffFloat(
                centerY,
                gridY5,
                path,
                centerX - gridX6,
                centerX,
                gridX10),
                centerY + gridY9);
        path.lineTo(centerX - gridX14,
                centerY + gridY9);
        // The same x (gridX10) is passed to the helper and used for the vertex, while its result
        // sets the vertex's y, measured against height rather than centerY.
        path.lineTo(gridX10,
                PathMathUtils.lineToDiffFloat(
                        centerY,
                        gridY25,
                        path,
                        gridX10,
                        height,
                        gridY24));

        // The trace finishes with a vertical drop to the bottom edge at gridX2.
        path.lineTo(gridX2, height - gridY16);
        path.lineTo(gridX2, height);
        canvas.drawPath(path, paint);

        // Starts at centerX - gridX14, centerY - gridY6, a point that also gets a dot in the final
        // block.
        path.reset();
        path.moveTo(centerX - gridX14,
                centerY - gridY6);
        path.lineTo(centerX - gridX14,
                centerY);
        path.lineTo(centerX - gridX7,
                centerY + gridY3);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY,
                        gridY5,
                        path,
                        centerX - gridX7,
                        centerX,
                        gridX10),
                centerY + gridY8);
        path.lineTo(centerX - gridX15,
                centerY + gridY8);
        path.lineTo(gridX18, centerY + gridY15);
        path.lineTo(gridX15, centerY + gridY15);

        // Subpath start from DrawUtils with an offset of gridX11 and y centerY + gridY10, a point
        // that also gets a dot at centerX - gridX11.
        path.moveTo(DrawUtils.drawAndSubtract(canvas,
                path,
                paint,
                centerX,
                gridX11),
                centerY + gridY10);

        path.lineTo(centerX - gridX14,
                centerY + gridY10);
        // As in the earlier trace, the x passed in matches the vertex's x and the returned value
        // is its y.
        path.lineTo(gridX11,
                PathMathUtils.lineToDiffFloat(
                        centerY,
                        gridY25,
                        path,
                        gridX11,
                        height,
                        gridY24));
        // These vertices use the left edge and the bottom edge as origins, so this end of the
        // trace follows the lower-left corner when the size changes.
        path.lineTo(gridX6, height - gridY19);
        path.lineTo(gridX6, height - gridY16);
        path.lineTo(gridX14, height - gridY24);
        path.lineTo(gridX14, centerY + gridY25);
        // Ends at centerX - gridX12, centerY + gridY11, a point that also gets a dot in the final
        // block.
        path.lineTo(centerX - gridX12, centerY + gridY11);
        canvas.drawPath(path, paint);

        // Starts at centerX - gridX12, centerY - gridY12, one of the dot positions.
        path.reset();
        path.moveTo(centerX - gridX12,
                centerY - gridY12);
        // Nested calls: the inner result is the outer call's x argument, and the outer result is
        // this vertex's x.
        path.lineTo(PathMathUtils.lineToAndSubtract(centerY, gridY9, path,
                        PathMathUtils.lineToAndSubtract(centerY, gridY12, path, centerX - gridX15, centerX, gridX18),
                        centerX, gridX18),
                centerY - gridY7);
        path.lineTo(centerX - gridX16,
                centerY - gridY5);
        path.lineTo(centerX - gridX16, centerY);
        path.lineTo(PathMathUtils.lineToDiffFloat(
                centerY,
                gridY2,
                path,
                centerX - gridX13,
                centerX,
                gridX13),
                centerY + gridY5);
        // These four vertices are measured from the left edge (gridX19, gridX17, gridX16), not
        // from the centre.
        path.lineTo(gridX19, centerY + gridY13);
        path.lineTo(gridX17, centerY + gridY13);
        path.lineTo(gridX16,
                centerY + gridY12);
        path.lineTo(gridX19,
                centerY + gridY12);
        path.lineTo(centerX - gridX14,
                centerY + gridY5);
        path.lineTo(centerX - gridX14,
                centerY + gridY2);
        // Ends at centerX - gridX19, centerY - unitY, a point that also gets a dot.
        path.lineTo(centerX - gridX19,
                centerY - unitY);
        canvas.drawPath(path, paint);

        // Starts on the left column at gridX15, centerY, another dot position.
        path.reset();
        path.moveTo(gridX15, centerY);
        // x is held at gridX17 and the helper's return gives y, passed centerY and gridY6 as its
        // second base and offset.
        path.lineTo(gridX17, PathMathUtils.lineToSumFloat(
                centerY,
                gridY2,
                path,
                gridX17,
                centerY,
                gridY6));
        path.lineTo(gridX18, PathMathUtils.lineToSumFloat(
                centerY,
                gridY7,
                path,
                gridX18,
                centerY,
                gridY9));
        path.lineTo(gridX13, centerY + gridY14);
        path.lineTo(gridX13, centerY + gridY20);
        path.lineTo(gridX9, centerY + gridY24);
        path.lineTo(gridX9, height - gridY25);
        path.lineTo(gridX3, height - gridY19);
        // A subpath start written inline. Its y of centerY - gridY18 pairs with a dot at centerX -
        // gridX10, centerY - gridY18.
        path.moveTo(DrawUtils.drawAndSubtract(canvas, path, paint, centerX, gridX10),
                centerY - gridY18);
        path.lineTo(centerX - gridX11, centerY - gridY17);
        // Each nextX result is fed straight into the following helper call, so the two calls run
        // in a fixed sequence on the same path.
        nextX = PathMathUtils.lineToAndSubtract(centerY, gridY17, path, centerX - gridX14, centerX, gridX17);
        path.lineTo(PathMathUtils.lineToAndSubtract(centerY, gridY14, path, nextX, centerX, gridX17),
                centerY - gridY12);
        path.lineTo(centerX - gridX19, centerY - gridY10);
        nextX = PathMathUtils.lineToAndSubtract(centerY, gridY7, path, centerX - gridX19, centerX, gridX17);
        path.lineTo(PathMathUtils.lineToAndSubtract(centerY, gridY5, path, nextX, centerX, gridX17),
                centerY - gridY3);
        path.lineTo(centerX - gridX20, centerY - gridY6);
        path.lineTo(centerX - gridX20, centerY - gridY8);
        // Ends with y from the helper at x gridX18. A dot at gridX18, centerY - gridY12 is drawn
        // in the final block.
        path.lineTo(gridX18, PathMathUtils.lineToAndSubtract(centerY, gridY10, path, gridX18, centerY, gridY12));
        canvas.drawPath(path, paint);

        // Starts at gridX18, centerY - gridY14, the same point as one of the dots.
        path.reset();
        path.moveTo(gridX18, centerY - gridY14);
        path.lineTo(gridX18, centerY - gridY13);
        path.lineTo(gridX16, centerY - gridY11);
        path.lineTo(gridX16, centerY - gridY10);
        path.lineTo(gridX17, centerY - gridY9);
        path.lineTo(gridX18, PathMathUtils.lineToAndSubtract(centerY, gridY7, path, gridX17, centerY, gridY6));
        path.lineTo(PathMathUtils.lineToAndSubtract(centerY, gridY6, path, gridX19, centerX, gridX18),
                centerY - gridY3);
        // Here the DrawUtils result is the y of the subpath start, with x fixed at gridX11, the
        // reverse of the earlier subpath starts.
        path.moveTo(gridX11, DrawUtils.drawAndSubtract(canvas, path, paint, centerY, gridY12));
        path.lineTo(gridX13, PathMathUtils.lineToAndSubtract(centerY, gridY11, path, gridX11, centerY, gridY9));
        path.lineTo(gridX13, centerY - gridY7);
        canvas.drawPath(path, paint);

        // This trace walks down the left margin in one-column, one-row diagonal steps that
        // alternate with short vertical runs.
        path.reset();
        path.moveTo(gridX9, centerY - gridY11);
        path.lineTo(gridX10, centerY - gridY10);
        path.lineTo(gridX10, centerY - gridY7);
        path.lineTo(gridX8, PathMathUtils.lineToAndSubtract(centerY, gridY5, path, gridX8, centerY, unitY));
        path.lineTo(gridX9, centerY);
        path.lineTo(gridX9, centerY + gridY5);
        path.lineTo(gridX12, centerY + gridY8);
        path.lineTo(gridX12, centerY + gridY10);
        path.lineTo(gridX7, centerY + gridY15);
        path.lineTo(gridX6, centerY + gridY15);
        path.lineTo(gridX6, centerY + gridY13);
        // A staircase: each pair of vertices moves one column left, then one row up, down to
        // gridX2.
        path.lineTo(gridX5, centerY + gridY12);
        path.lineTo(gridX5, centerY + gridY11);
        path.lineTo(gridX4, centerY + gridY10);
        path.lineTo(gridX4, centerY + gridY9);
        path.lineTo(gridX3, centerY + gridY8);
        path.lineTo(gridX3, centerY + gridY4);
        path.lineTo(gridX2, centerY + gridY3);
        // A second subpath that retraces the same staircase one column to the right. Its start y
        // comes from DrawUtils.
        path.moveTo(gridX8, DrawUtils.drawAndSubtract(canvas, path, paint, centerY, gridY9));
        path.lineTo(gridX8, centerY - gridY6);
        path.lineTo(gridX7, centerY - gridY5);
        path.lineTo(gridX7, centerY - unitY);
        path.lineTo(gridX8, centerY);
        path.lineTo(gridX8, centerY + gridY5);
        path.lineTo(gridX11, centerY + gridY8);
        path.lineTo(gridX11, centerY + gridY10);
        path.lineTo(gridX8, centerY + gridY13);
        path.lineTo(gridX7, centerY + gridY13);
        path.lineTo(gridX10, centerY + gridY10);
        path.lineTo(gridX10, centerY + gridY8);
        // Ends at gridX2, centerY - gridY2, a point that also gets a dot.
        path.lineTo(gridX4, centerY + gridY2);
        path.lineTo(gridX4, centerY);
        path.lineTo(gridX2, centerY - gridY2);
        canvas.drawPath(path, paint);

        // A short four-vertex trace, from the dot at gridX4, centerY - gridY10 to the dot at
        // gridX7, centerY + gridY4.
        path.reset();
        path.moveTo(gridX4, centerY - gridY10);
        path.lineTo(gridX4, centerY - gridY9);
        path.lineTo(gridX3, PathMathUtils.lineToAndSubtract(centerY, gridY8, path, gridX3, centerY, gridY6));
        // Uses DrawUtils.lineToAndAdd rather than a PathMathUtils helper; its return value is the
        // y for x = gridX5.
        path.lineTo(gridX5, DrawUtils.lineToAndAdd(centerY, gridY4, path, gridX5, centerY, gridY2));
        path.lineTo(gridX7, centerY + gridY4);
        canvas.drawPath(path, paint);

        // Runs from gridX12, centerY + gridY15 to gridX3, centerY + gridY16, and both ends get
        // dots later. Its middle is measured from the bottom edge.
        path.reset();
        path.moveTo(gridX12, centerY + gridY15);
        path.lineTo(gridX12, centerY + gridY20);
        path.lineTo(gridX8, centerY + gridY24);
        path.lineTo(gridX8, height - gridY25);
        path.lineTo(gridX3, height - gridY20);
        path.lineTo(gridX3, height - gridY21);
        path.lineTo(gridX7, height - gridY25);
        path.lineTo(gridX7, centerY + gridY24);
        path.lineTo(gridX5, centerY + gridY22);
        path.lineTo(gridX5, centerY + gridY20);
        path.lineTo(gridX3, centerY + gridY18);
        path.lineTo(gridX3, centerY + gridY16);
        canvas.drawPath(path, paint);

        // Starts at gridX15, centerY - gridY5 and ends its first subpath at gridX13, centerY +
        // gridY9. Both points get dots with radius unitX / 2.
        path.reset();
        path.moveTo(gridX15, centerY - gridY5);
        path.lineTo(gridX15, centerY - gridY3);
        path.lineTo(gridX13, DrawUtils.lineToAndAdd(centerY, unitY, path, gridX13, centerY, gridY2));
        path.lineTo(gridX13, PathMathUtils.lineToSumFloat(centerY, gridY4, path, gridX11, centerY, gridY6));
        path.lineTo(gridX13, centerY + gridY9);
        // The subpath starts from the right edge: width is passed as the base and gridX11 as the
        // offset.
        path.moveTo(DrawUtils.drawAndSubtract(canvas, path, paint, width, gridX11),
                centerY - gridY4);
        // Nested calls whose result is stored in nextX and passed into the lineToDiffFloat call on
        // the next line.
        nextX = PathMathUtils.lineToAndSubtract(centerY, unitY, path,
                PathMathUtils.lineToAndSubtract(centerY, gridY2, path, width - gridX13, width, gridX13),
                width, gridX17);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY3, path, nextX, width, gridX17),
                centerY + gridY5);
        path.lineTo(PathMathUtils.lineToSumFloat(centerY, gridY8, path, width - gridX20, centerX, gridX17),
                centerY + gridY8);
        path.lineTo(centerX + gridX16, centerY + gridY9);
        nextX = PathMathUtils.lineToSumFloat(centerY, gridY11, path, centerX + gridX16, centerX, gridX11);
        nextX = PathMathUtils.lineToSumFloat(centerY, gridY16, path, nextX, centerX, gridX11);
        // Three levels of nesting; the innermost lineToSumFloat runs first and each result becomes
        // the x argument of the call around it.
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY12, path,
                        PathMathUtils.lineToDiffFloat(centerY, gridY12, path,
                                PathMathUtils.lineToSumFloat(centerY, gridY18, path, nextX, centerX, gridX17),
                                width, gridX18),
                        width, gridX17),
                centerY + gridY11);
        path.lineTo(width - gridX15, centerY + gridY11);
        path.lineTo(width - gridX15, centerY + gridY13);
        path.lineTo(width - gridX20, centerY + gridY18);
        path.lineTo(centerX + gridX12, centerY + gridY18);
        path.lineTo(centerX + gridX2, centerY + gridY28);
        path.lineTo(centerX, centerY + gridY28);
        path.lineTo(centerX - gridX6, height - gridY26);
        path.lineTo(centerX - gridX6, height - gridY24);
        path.lineTo(gridX20, height - gridY10);
        // These calls take height as their first argument, not centerY, in step with the nearby
        // vertices measured from the bottom edge.
        path.lineTo(PathMathUtils.lineToAndSubtract(height, gridY24, path,
                        PathMathUtils.lineToAndSubtract(height, gridY9, path, gridX20, centerX, gridX5),
                        centerX, gridX5),
                height - gridY26);
        path.lineTo(centerX, centerY + gridY29);
        path.lineTo(centerX + gridX2, centerY + gridY29);
        path.lineTo(centerX + gridX12, centerY + gridY19);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY9, path,
                        PathMathUtils.lineToDiffFloat(centerY, gridY19, path, centerX + gridX20, width, gridX10),
                        width, gridX10),
                centerY + gridY7);
        // Subpath start from DrawUtils. Its y of centerY + gridY10 matches the dot at centerX +
        // gridX18, centerY + gridY10.
        path.moveTo(DrawUtils.drawAndAdvance(canvas, path, paint, centerX, gridX18),
                centerY + gridY10);
        // Three nested calls produce the x of the vertex at centerY + gridY4.
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY9, path,
                        PathMathUtils.lineToDiffFloat(centerY, gridY9, path,
                                PathMathUtils.lineToDiffFloat(centerY, gridY10, path, width - gridX18, width, gridX17),
                                width, gridX11),
                        width, gridX11),
                centerY + gridY4);
        path.lineTo(width - gridX7, centerY);
        // Ends at width - gridX5, centerY, a point that also gets a dot.
        path.lineTo(width - gridX5, centerY);
        canvas.drawPath(path, paint);

        // Rises from the bottom edge at gridX18 and finishes across the lower-right area.
        path.reset();
        path.moveTo(gridX18, height);
        path.lineTo(gridX18, height - gridY6);
        path.lineTo(centerX, height - gridY28);
        path.lineTo(centerX + gridX2, height - gridY28);
        // Four chained calls: each result is the next call's x argument, and the last gives the x
        // for centerY + gridY21.
        nextX = PathMathUtils.lineToSumFloat(centerY, gridY28, path, centerX + gridX6, centerX, gridX8);
        nextX = PathMathUtils.lineToSumFloat(centerY, gridY28, path, nextX, centerX, gridX11);
        nextX = PathMathUtils.lineToSumFloat(centerY, gridY25, path, nextX, centerX, gridX13);
        path.lineTo(PathMathUtils.lineToSumFloat(centerY, gridY25, path, nextX, centerX, gridX17),
                centerY + gridY21);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY21, path, centerX + gridX19, width, gridX18),
                centerY + gridY18);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY18, path, width - gridX16, width, gridX10),
                centerY + gridY12);
        canvas.drawPath(path, paint);

        // Starts on the bottom edge at gridX20. Its vertices mix bottom-edge, centre and
        // right-edge origins.
        path.reset();
        path.moveTo(gridX20, height);
        path.lineTo(DrawUtils.lineToAndAdd(height, gridY6, path, gridX20, centerX, unitX),
                height - gridY27);
        path.lineTo(DrawUtils.lineToAndAdd(height, gridY27, path, centerX + gridX4, centerX, gridX10),
                centerY + gridY27);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY27, path, centerX + gridX14, width, gridX18),
                centerY + gridY20);
        nextX = PathMathUtils.lineToDiffFloat(centerY, gridY20, path, width - gridX15, width, gridX5);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY10, path, nextX, width, gridX5),
                centerY + gridY7);
        // Subpath start from DrawUtils at y centerY + gridY24, which matches the dot at width -
        // gridX5, centerY + gridY24.
        path.moveTo(DrawUtils.drawAndSubtract(canvas, path, paint, width, gridX5),
                centerY + gridY24);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY24, path, width - gridX10, width, gridX11),
                centerY + gridY26);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY26, path, width - gridX14, width, gridX17),
                centerY + gridY29);
        path.lineTo(width - gridX20, centerY + gridY29);
        path.lineTo(PathMathUtils.lineToSumFloat(centerY, gridY28, path, centerX + gridX19, centerX, gridX17),
                centerY + gridY28);
        path.lineTo(centerX + gridX15, centerY + gridY30);
        path.lineTo(centerX + gridX9, centerY + gridY30);
        // x argument and base are both centerX; the result becomes the x of the vertex at height -
        // gridY21.
        path.lineTo(PathMathUtils.lineToAndSubtract(height, gridY21, path, centerX, centerX, gridX3),
                height - gridY21);
        path.lineTo(DrawUtils.lineToAndAdd(height, gridY20, path, centerX - gridX2, centerX, unitX),
                height - gridY20);
        path.lineTo(centerX + gridX6, height - gridY25);
        path.lineTo(centerX + gridX9, height - gridY25);
        path.lineTo(centerX + gridX9, height - gridY24);
        path.lineTo(centerX + gridX4, height - gridY19);
        path.lineTo(PathMathUtils.lineToAndSubtract(height, gridY19, path, centerX - gridX6, centerX, gridX10),
                height - gridY15);
        path.lineTo(centerX - gridX9, height - gridY15);
        path.lineTo(DrawUtils.lineToAndAdd(height, gridY18, path, centerX - gridX6, centerX, gridX8),
                height - gridY18);
        path.lineTo(centerX + gridX9, height - gridY17);
        path.lineTo(centerX + gridX15, height - gridY17);
        path.lineTo(PathMathUtils.lineToAndSubtract(height, gridY22, path, centerX + gridX20, width, gridX18),
                height - gridY22);
        // Nested calls, then one more chained call on the next line, all using width as the second
        // base.
        nextX = PathMathUtils.lineToAndSubtract(height, gridY24, path,
                PathMathUtils.lineToAndSubtract(height, gridY24, path, width - gridX16, width, gridX11),
                width, gridX8);
        path.lineTo(PathMathUtils.lineToAndSubtract(height, gridY20, path, nextX, width, gridX5),
                height - gridY20);
        // The last subpath of this trace, starting at y centerY + gridY9, which matches the dot at
        // width - gridX3.
        path.moveTo(DrawUtils.drawAndSubtract(canvas, path, paint, width, gridX3),
                centerY + gridY9);
        nextX = PathMathUtils.lineToDiffFloat(centerY, gridY11, path, width - gridX3, width, gridX13);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY21, path, nextX, width, gridX17),
                centerY + gridY21);
        path.lineTo(centerX + gridX19, centerY + gridY25);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY27, path, centerX + gridX19, width, gridX17),
                centerY + gridY27);
        path.lineTo(width - gridX15, centerY + gridY25);
        nextX = PathMathUtils.lineToDiffFloat(centerY, gridY25, path, width - gridX12, width, gridX11);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY23, path, nextX, width, gridX8),
                centerY + gridY23);
        canvas.drawPath(path, paint);

        // Stroke width drops to one twelfth of a column, for example 13.5 / 12 = 1.125 px. It is
        // not changed back inside this method, so the remaining three traces are all drawn
        // thinner.
        paint.setStrokeWidth(unitX / 12.0f);
        path.reset();
        // Starts at width - gridX3, height - gridY24, one of the dot positions.
        path.moveTo(width - gridX3, height - gridY24);
        path.lineTo(width - gridX5, height - gridY24);
        path.lineTo(PathMathUtils.lineToAndSubtract(height, gridY26, path, width - gridX7, width, gridX11),
                height - gridY26);
        path.lineTo(PathMathUtils.lineToAndSubtract(height, gridY25, path, width - gridX12, width, gridX17),
                height - gridY25);
        path.lineTo(width - gridX19, height - gridY23);
        path.lineTo(centerX + gridX19, height - gridY23);
        path.lineTo(DrawUtils.lineToAndAdd(height, gridY19, path, centerX + gridX15, centerX, gridX10),
                height - gridY19);
        path.lineTo(centerX + gridX9, height - gridY20);
        // Subpath start from DrawUtils.drawAndAdvance with gridX8 as the offset, at y height -
        // gridY16.
        path.moveTo(DrawUtils.drawAndAdvance(canvas, path, paint, centerX, gridX8),
                height - gridY16);
        path.lineTo(centerX + gridX8, height - gridY14);
        path.lineTo(DrawUtils.lineToAndAdd(height, gridY13, path, centerX + gridX9, centerX, gridX10),
                height - gridY13);
        path.lineTo(DrawUtils.lineToAndAdd(height, gridY11, path, centerX + gridX12, centerX, gridX13),
                height - gridY11);
        path.lineTo(centerX + gridX14, height - gridY12);
        // Ends at centerX + gridX16, height - gridY12, which gets a unitX / 2 dot.
        path.lineTo(centerX + gridX16, height - gridY12);
        canvas.drawPath(path, paint);

        // Starts at centerX + gridX7, height - gridY14, which gets a unitX / 2 dot, and rises
        // through chained DrawUtils calls to height - gridY5.
        path.reset();
        path.moveTo(centerX + gridX7, height - gridY14);
        path.lineTo(centerX + gridX9, height - gridY12);
        // Four chained DrawUtils.lineToAndAdd calls; the last, nested one sets the x of the final
        // vertex at height - gridY5.
        nextX = DrawUtils.lineToAndAdd(height, gridY11, path, centerX + gridX9, centerX, gridX8);
        nextX = DrawUtils.lineToAndAdd(height, gridY10, path, nextX, centerX, gridX8);
        path.lineTo(DrawUtils.lineToAndAdd(height, gridY6, path,
                        DrawUtils.lineToAndAdd(height, gridY8, path, nextX, centerX, gridX10),
                        centerX, gridX10),
                height - gridY5);
        // Subpath start at y centerY + gridY25, which matches the unitX / 2 dot at width - gridX5.
        path.moveTo(DrawUtils.drawAndSubtract(canvas, path, paint, width, gridX5),
                centerY + gridY25);
        nextX = PathMathUtils.lineToDiffFloat(centerY, gridY25, path, width - gridX9, width, gridX10);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY27, path, nextX, width, gridX13),
                centerY + gridY27);
        // Three chained calls; the second and third take height as their first argument, while the
        // vertex they position is at centerY + gridY29.
        nextX = PathMathUtils.lineToDiffFloat(centerY, gridY29, path, width - gridX15, width, gridX13);
        nextX = PathMathUtils.lineToAndSubtract(height, gridY29, path, nextX, width, gridX10);
        path.lineTo(PathMathUtils.lineToAndSubtract(height, gridY29, path, nextX, width, gridX10),
                centerY + gridY29);
        path.lineTo(width - gridX7, centerY + gridY29);
        path.lineTo(width - gridX7, centerY + gridY27);
        // Ends at width - gridX4, centerY + gridY27, which gets a unitX / 2 dot.
        path.lineTo(width - gridX4, centerY + gridY27);
        canvas.drawPath(path, paint);

        // The last trace has three vertices and starts at width - gridX19, centerY + gridY30,
        // which also gets a dot.
        path.reset();
        path.moveTo(width - gridX19, centerY + gridY30);
        path.lineTo(PathMathUtils.lineToDiffFloat(centerY, gridY30, path, width - gridX16, width, gridX13),
                height - gridY27);
        path.lineTo(PathMathUtils.lineToAndSubtract(height, gridY27, path, width - gridX7, width, gridX5),
                height - gridY26);
        canvas.drawPath(path, paint);

        // Switches to fill and the second colour for every remaining dot. No trace is drawn after
        // this point in the method.
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(centerX - gridX7, centerY - gridY6, unitY / 2.0f, paint);
        canvas.drawCircle(gridX17, centerY + gridY24, unitY / 2.0f, paint);
        canvas.drawCircle(centerX + unitX, centerY - gridY10, unitY / 2.0f, paint);
        canvas.drawCircle(gridX15, height - gridY29, unitY / 2.0f, paint);
        canvas.drawCircle(centerX + gridX20, centerY - gridY8, unitY / 2.0f, paint);
        canvas.drawCircle(centerX + gridX5, centerY - gridY2, unitY / 2.0f, paint);
        canvas.drawCircle(centerX + unitX, centerY + gridY11, unitY / 2.0f, paint);
        canvas.drawCircle(width - gridX11, centerY - gridY6, unitY / 2.0f, paint);
        canvas.drawCircle(centerX + gridX3, centerY + gridY12, unitY / 2.0f, paint);
        canvas.drawCircle(width - gridX17, centerY - gridY4, unitY / 2.0f, paint);
        canvas.drawCircle(gridX15, centerY + gridY15, unitY / 2.0f, paint);
        canvas.drawCircle(centerX - gridX14, centerY - gridY6, unitY / 2.0f, paint);
        canvas.drawCircle(centerX - gridX10, centerY - gridY9, unitY / 2.0f, paint);
        canvas.drawCircle(centerX - gridX19, centerY - unitY, unitY / 2.0f, paint);
        canvas.drawCircle(centerX - gridX12, centerY - gridY12, unitY / 2.0f, paint);
        canvas.drawCircle(gridX15, centerY, unitY / 2.0f, paint);
        canvas.drawCircle(centerX - gridX10, centerY - gridY18, unitY / 2.0f, paint);
        canvas.drawCircle(gridX18, centerY - gridY12, unitY / 2.0f, paint);
        canvas.drawCircle(gridX18, centerY - gridY14, unitY / 2.0f, paint);
        canvas.drawCircle(centerX - gridX18, centerY - gridY3, unitY / 2.0f, paint);
        canvas.drawCircle(gridX13, centerY - gridY7, unitY / 2.0f, paint);
        canvas.drawCircle(gridX11, centerY - gridY12, unitY / 2.0f, paint);
        canvas.drawCircle(gridX9, centerY - gridY11, unitY / 2.0f, paint);
        canvas.drawCircle(gridX2, centerY + gridY3, unitY / 2.0f, paint);
        canvas.drawCircle(gridX4, centerY - gridY10, unitY / 2.0f, paint);
        canvas.drawCircle(gridX7, centerY + gridY4, unitY / 2.0f, paint);
        canvas.drawCircle(gridX8, centerY - gridY9, unitY / 2.0f, paint);
        canvas.drawCircle(gridX2, centerY - gridY2, unitY / 2.0f, paint);
        canvas.drawCircle(width - gridX11, centerY - gridY4, unitY / 2.0f, paint);
        canvas.drawCircle(width - gridX10, centerY + gridY7, unitY / 2.0f, paint);
        canvas.drawCircle(centerX + gridX18, centerY + gridY10, unitY / 2.0f, paint);
        canvas.drawCircle(width - gridX5, centerY, unitY / 2.0f, paint);
        canvas.drawCircle(width - gridX10, centerY + gridY12, unitY / 2.0f, paint);
        // Dots with radius unitX / 2, slightly smaller than unitY / 2 when the view is taller than
        // 1.5 times its width. Several mark the ends of the thinner traces.
        canvas.drawCircle(centerX + gridX8, height - gridY16, unitX / 2.0f, paint);
        canvas.drawCircle(centerX + gridX16, height - gridY12, unitX / 2.0f, paint);
        canvas.drawCircle(centerX + gridX7, height - gridY14, unitX / 2.0f, paint);
        canvas.drawCircle(centerX + gridX10, height - gridY5, unitX / 2.0f, paint);
        canvas.drawCircle(width - gridX3, height - gridY24, unitY / 2.0f, paint);
        canvas.drawCircle(centerX + gridX9, height - gridX20, unitY / 2.0f, paint);
        canvas.drawCircle(width - gridX5, height - gridY20, unitY / 2.0f, paint);
        canvas.drawCircle(width - gridX5, centerY + gridY24, unitY / 2.0f, paint);
        canvas.drawCircle(centerX - gridX11, centerY + gridY10, unitY / 2.0f, paint);
        canvas.drawCircle(centerX - gridX12, centerY + gridY11, unitY / 2.0f, paint);
        canvas.drawCircle(centerX + gridX9, height - gridY20, unitX / 2.0f, paint);
        canvas.drawCircle(width - gridX5, centerY + gridY25, unitX / 2.0f, paint);
        canvas.drawCircle(width - gridX4, centerY + gridY27, unitX / 2.0f, paint);
        canvas.drawCircle(width - gridX19, centerY + gridY30, unitX / 2.0f, paint);
        canvas.drawCircle(width - gridX5, height - gridY26, unitX / 2.0f, paint);
        canvas.drawCircle(gridX12, centerY + gridY15, unitY / 2.0f, paint);
        canvas.drawCircle(gridX3, centerY + gridY16, unitY / 2.0f, paint);
        canvas.drawCircle(gridX15, centerY - gridY5, unitX / 2.0f, paint);
        canvas.drawCircle(gridX13, centerY + gridY9, unitX / 2.0f, paint);
        canvas.drawCircle(width - gridX3, centerY + gridY9, unitY / 2.0f, paint);
        canvas.drawCircle(width - gridX8, centerY + gridY23, unitY / 2.0f, paint);
        // These two use radius unitX, double the smaller dots, like the filled start marker of the
        // fourth polar trace.
        canvas.drawCircle(gridX6, height - gridY15, unitX, paint);
        canvas.drawCircle(width - gridX5, centerY + gridY7, unitX, paint);

        // Logs how long this frame took to draw
        long end = System.currentTimeMillis();
        // The time is logged in milliseconds under the tag "Hey5". Subtraction and string
        // concatenation evaluate left to right, so end - start is computed as a long before being
        // turned into text; for example, 1016 - 1000 logs "16".
        Log.d("Hey5", end - start + "");
    }
}
