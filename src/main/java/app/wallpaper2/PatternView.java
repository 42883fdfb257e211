/*
 * Paints a fixed wallpaper of translucent single-colour traces, dots and nested squares over a
 * black background, scaled to the screen size passed in at construction. The constructor picks one
 * palette from getPossibleColorList by index, derives the grid spacings unit and step from the
 * screen size, and builds three paints that all use that palette's colour. onDraw then draws every
 * element in a fixed sequence, reusing one Path and one RectF and resetting the path between most
 * traces. Many coordinates come from static helpers in PathMathUtils, ViewHelper and DrawingUtils.
 * These receive the shared path, and sometimes the canvas and a paint, and return the next
 * coordinate, so the order of statements and of nested arguments decides the drawn geometry.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;

/**
 * Full-screen view whose look is fixed at construction: the size fields, paints and palette are
 * all final, so a different screen size or palette needs a new instance.
 */
final public class PatternView extends PatternViewBase
{
    /**
     * Horizontal grid spacing, one sixtieth of the width with the remainder dropped; a 1080-pixel
     * width gives 18. Most x offsets, the dot radius (unit / 3 = 6) and every stroke width are
     * multiples or fractions of it, so a width under 60 makes it 0 and collapses those sizes.
     */
    public final int unit;
    /**
     * Vertical spacing, one hundredth of the height rounded down; a height of 1920 gives 19. It
     * separates parallel traces and staggers their end points, for example height - height / 4 -
     * step * 2 = 1402.
     */
    public final int step;
    /**
     * Screen size as passed to the constructor; onDraw derives its coordinates from these fields
     * rather than from the view's measured size.
     */
    public final int width;
    public final int height;

    /**
     * All three paints share the palette colour: fillPaint draws the dots, strokePaint the thin
     * traces and square outlines, and outlinePaint the heavier traces.
     */
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint outlinePaint;

    /**
     * The chosen palette; only its first entry is read, and each palette built by
     * getPossibleColorList holds exactly one colour.
     */
    public final String[] colors;
    /**
     * One path is reused for every trace in onDraw and reset between groups. Several helpers
     * receive it, so its contents at the moment of each call are part of that call's input.
     */
    public final Path path;
    /**
     * Reused for each of the nested squares in onDraw; only set() changes it.
     */
    public final RectF rect;

    /**
     * screenWidth and screenHeight set the whole layout; colorIndex picks a palette by its
     * position in getPossibleColorList.
     */
    public PatternView(Context context, int screenWidth, int screenHeight, int colorIndex)
    {
        super(context);

        System.currentTimeMillis();

        // Builds a fresh 20-entry list. An index outside 0 to 19 falls back to the first palette;
        // for example, colorIndex 20 fails the colorIndex < size test and yields entry 0.
        List<String[]> colorList = getPossibleColorList();

        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            // Use the color index specified by the user
            colors = colorList.get(colorIndex);
        } else {
            // Use the first pallet
            colors = colorList.get(0);
        }

        // Stored as given; nothing here checks for zero or negative sizes.
        width = screenWidth;
        height = screenHeight;

        // Computed before the paints because their stroke widths derive from unit. With 1080 by
        // 1920 this gives unit = 18 and step = 19.
        unit = width / 60;
        step = height / 100;

        // Half a unit, 9 for a 1080 width, set as fillPaint's stroke width.
        int space = unit / 2;

        path = new Path();

        // Anti-aliased so the small dots, radius unit / 3, keep smooth edges; the two stroke
        // paints are created without that flag.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so every
        // palette entry must stay in a form it accepts.
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(space);

        // Thin trace paint. unit / 4 rounds down, so unit 18 gives 4 pixels and any unit under 4
        // gives width 0, which Android strokes as a hairline.
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(unit / 4);

        // Heavier trace paint at half a unit, 9 pixels for unit 18, a little over twice the thin
        // stroke.
        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setStrokeWidth(unit / 2);

        // Allocated once here so onDraw only mutates it.
        rect = new RectF();
    }

    /**
     * Reports this pattern as active unconditionally; no field or argument affects the answer.
     */
    @Override
    public final boolean isActive()
    {
        return true;
    }

    /**
     * Returns a new list, with new arrays, on every call. Each entry is a one-element array
     * holding a #AARRGGBB string that Color.parseColor accepts. All entries share the same leading
     * alpha byte, so every palette draws with the same translucency over the black background.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        // A palette's position in this list is the colorIndex that selects it, so inserting an
        // entry shifts the index of every later palette.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2600FFFF"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26b3ffb3"});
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

    /**
     * Redraws the whole picture on every call: background, top dot rows, the right-edge, top,
     * middle, bottom-right, bottom-centre and top-right trace groups, the squares, the bottom-left
     * traces and the middle dot rows. Later elements paint over earlier ones where they overlap.
     */
    @Override
    public final void onDraw(Canvas canvas)
    {
        // The base class draws first; the opaque black fill that follows covers whatever it
        // painted.
        super.onDraw(canvas);

        // Erase the old wallpaper
        canvas.drawColor(Color.BLACK);

        // Rows of dots along the top
        for (int o = 0; o <= 5; o++) {
            // First top dot row at y = height / 40 (48 for a 1920 height): six dots one unit apart
            // from width / 3, that is x 360 to 450 for a 1080 width.
            canvas.drawCircle(width / 3 + unit * o, height / 40, unit / 3, fillPaint);
        }

        for (int t = 0; t <= 13; t++) {
            // Fourteen dots starting 17 units right of width / 3, x 666 to 900 with unit 18,
            // leaving a gap after the first row's last dot.
            canvas.drawCircle((width / 3 + unit * 17) + unit * t, height / 40, unit / 3, fillPaint);
        }

        for (int h = 0; h <= 30; h++) {
            // Thirty-one dots at y = height / 25 (76 for 1920), spanning 30 units from width / 3.
            canvas.drawCircle(width / 3 + unit * h, height / 25, unit / 3, fillPaint);
        }

        for (int e = 0; e <= 13; e++) {
            // Fourteen dots at y = height / 20 (96 for 1920). Their start x comes from
            // PathMathUtils.addScaled, which is called again on each iteration.
            canvas.drawCircle(unit * e + PathMathUtils.addScaled(unit, 3, 2, width / 3), height / 20, unit / 3, fillPaint);
        }

        for (int r = 0; r <= 3; r++) {
            // Four more dots on the same row, starting 17 units right of width / 3.
            canvas.drawCircle((width / 3 + unit * 17) + unit * r, height / 20, unit / 3, fillPaint);
        }

        // Single dots one row lower, at y = height / 20 + height / 60 (96 + 32 = 128 for 1920).
        // After the first, they sit 10, 14 and 20 units right of width / 3.
        canvas.drawCircle(PathMathUtils.addMultiple(unit, 2, width / 3, unit), height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(width / 3 + unit * 10, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(width / 3 + unit * 14, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(width / 3 + unit * 20, height / 20+ height / 60, unit / 3, fillPaint);
        canvas.drawCircle(width / 3 + unit * 20, height / 20+ height / 60, unit / 3, fillPaint);

        // Traces coming in from the right edge
        path.moveTo(width, height / 5);
        // Right-edge group: four traces leave the right edge near height / 5 and run down to
        // (height * 3) / 4 + height / 15, which is 1568 for 1920, each ending in a dot. Nested
        // helper calls run innermost first, and each receives the path before the enclosing call.
        // Their int results become the next x, so splitting them into separate statements must
        // keep this order.
        float x = unit * 4 + ViewHelper.lineToAndInset(path, ViewHelper.lineToAndInset(path, width - width / 4, height / 3, width, 4, width), height / 2, width, 4, width);
        // Adding unit multiples to the returned x moves each bend right. This trace adds 4 and
        // then 8 units; the later traces use 3 and 7, 2 and 6, then 5, so their bends stay
        // parallel.
        x = unit * 4 + ViewHelper.lineToAndInset(path, x, height / 2 + height / 40, width, 4, width);
        x = unit * 8 + ViewHelper.lineToAndInset(path, x, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 8 + ViewHelper.lineToAndInset(path, x, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(x, (height * 3) / 4 + height / 15);

        // Stroked before the reset below. The end dot is at (width - width / 4 + unit * 8, 1568),
        // that is (954, 1568) for a 1080 by 1920 screen.
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width - width / 4 + unit * 8, (height * 3) / 4 + height / 15, unit / 3, fillPaint);
        // A reset is needed between these traces; without it the next drawPath would stroke the
        // earlier trace again.
        path.reset();
        // Each following trace starts one unit higher on the right edge (384, 366, 348, 330 for
        // unit 18 and height 1920), and its end dot moves one unit left (954, 936, 918, 900).
        path.moveTo(width, (height / 5) - unit);
        path.lineTo((width - width / 4) - unit, height / 3);
        x = unit * 3 + ViewHelper.lineToAndInset(path, (width - width / 4) - unit, height / 2, width, 4, width);
        x = unit * 3 + ViewHelper.lineToAndInset(path, x, height / 2 + height / 40, width, 4, width);
        x = unit * 7 + ViewHelper.lineToAndInset(path, x, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 7 + ViewHelper.lineToAndInset(path, x, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(x, (height * 3) / 4 + height / 15);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width - width / 4 + unit * 7), (height * 3) / 4 + height / 15, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width, (height / 5) - unit * 2);
        x = unit * 2 + ViewHelper.lineToAndInset(path, ViewHelper.lineToAndInset(path, width - width / 4 - unit * 2, height / 3, width, 4, width) - unit * 2, height / 2, width, 4, width);
        x = unit * 2 + ViewHelper.lineToAndInset(path, x, height / 2 + height / 40, width, 4, width);
        x = unit * 6 + ViewHelper.lineToAndInset(path, x, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 6 + ViewHelper.lineToAndInset(path, x, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(x, (height * 3) / 4 + height / 15);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width - width / 4 + unit * 6), (height * 3) / 4 + height / 15, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width, (height / 5) - unit * 3);
        // This trace feeds the helper's result, minus three units, straight into lineTo. Its next
        // point is the fixed width - width / 4 + unit rather than a helper result.
        path.lineTo(ViewHelper.lineToAndInset(path, width - width / 4 - unit * 3, height / 3, width, 4, width) - unit * 3, height / 2);
        path.lineTo(width - width / 4 + unit, height / 2 + height / 40);
        x = unit * 5 + ViewHelper.lineToAndInset(path, width - width / 4 + unit, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 5 + ViewHelper.lineToAndInset(path, x, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(x, (height * 3) / 4 + height / 15);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width - width / 4 + unit * 5), (height * 3) / 4 + height / 15, unit / 3, fillPaint);

        // Traces coming down from the top
        path.reset();
        // Top group: a heavy outline trace drops from (width / 5, 0), x 216 on a 1080 width, to
        // height / 5. It steps 5 units right, drops to 2/5 of the height, steps another 5 units
        // right and drops to 70 percent. It then angles left to width / 8 at 90 percent and drops
        // to the bottom edge.
        path.moveTo(width / 5, 0);
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 5 + height / 15);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 10 + width / 5, height * 2 / 5 + height / 15);
        path.lineTo(unit * 10 + width / 5, height * 70 / 100);
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);
        // Stroked and reset before the thin siblings are built, so they can share the one path.
        canvas.drawPath(path, outlinePaint);
        path.reset();
        // Thin siblings of the outline are appended to the same path, each opened by a moveTo
        // whose x is a helper's return value. That helper is handed the canvas, the path built so
        // far and a paint. canvas.drawPath is not called again until the end of this group.
        path.moveTo(width / 5 + unit, 0);
        // Unlike the outline, this sibling takes the x of its bends at height / 5 and at 70 and 90
        // percent of the height from ViewHelper.lineToAndDivide, which receives the path before
        // each enclosing lineTo runs.
        path.lineTo(ViewHelper.lineToAndDivide(path, width / 5 + unit, height / 5, width, 5, unit), height / 5);
        path.lineTo(PathMathUtils.addMultiple(unit, 5, width / 5, unit), height / 5 + height / 15);
        path.lineTo(PathMathUtils.addMultiple(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(PathMathUtils.addMultiple(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(PathMathUtils.addMultiple(unit, 10, width / 5, unit), height * 2 / 5 + height / 15);
        path.lineTo(ViewHelper.lineToAndDivide(path, ViewHelper.lineToAndDivide(path, PathMathUtils.addMultiple(unit, 10, width / 5, unit), height * 70 / 100, width, 8, unit), height * 90 / 100, width, 8, unit), height);
        // Each sibling from here repeats the outline's bends shifted right by unit * k, with k
        // running from 2 to 8, so every x moves by the same amount and the traces run parallel.
        path.moveTo(unit * 2 + ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5), 0);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 2 + width / 8, height * 90 / 100);
        path.lineTo(unit * 2 + width / 8, height);
        path.moveTo(unit * 3 + ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5), 0);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 3 + width / 8, height * 90 / 100);
        path.lineTo(unit * 3 + width / 8, height);
        path.moveTo(unit * 4 + ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5), 0);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 4 + width / 8, height * 90 / 100);
        path.lineTo(unit * 4 + width / 8, height);
        path.moveTo(unit * 5 + ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5), 0);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 5 + width / 8, height * 90 / 100);
        path.lineTo(unit * 5 + width / 8, height);
        path.moveTo(unit * 6 + ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5), 0);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 6 + width / 8, height * 90 / 100);
        path.lineTo(unit * 6 + width / 8, height);
        path.moveTo(unit * 7 + ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5), 0);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 7 + width / 8, height * 90 / 100);
        path.lineTo(unit * 7 + width / 8, height);
        // The unit * 8 sibling passes outlinePaint, not strokePaint, to the helper that opens it.
        path.moveTo(unit * 8 + ViewHelper.drawAndDivide(canvas, path, outlinePaint, width, 5), 0);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height / 5 + height / 15);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height * 2 / 5 + height / 15);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 8 + width / 8, height * 90 / 100);
        path.lineTo(unit * 8 + width / 8, height);
        // The following siblings shift left instead, by 2, 3 and 4 units and by helper-scaled
        // half-unit steps. After 2/5 of the height they turn toward the left edge (x = 0) instead
        // of reaching the bottom.
        path.moveTo(ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5) - (unit * 2), 0);
        path.lineTo((width / 5) - (unit * 2), height / 5);
        path.lineTo((width / 5) - (unit * 2), height / 5);
        path.lineTo(unit * 3 + width / 5, height / 5 + height / 15);
        path.lineTo(unit * 3 + width / 5, height / 3);
        path.lineTo((width / 5) - (unit * 2), height / 3 + height / 12);
        path.lineTo((width / 5) - (unit * 2), (height / 2) + height / 12);
        // The height where this sibling meets the left edge is the DrawingUtils.lineToAndScale
        // result, which receives the path and the preceding corner point.
        path.lineTo(0, DrawingUtils.lineToAndScale(path, unit * 3, height * 7 / 10, height, 7, 10));
        path.moveTo(PathMathUtils.subtractScaled(unit, 5, 2, ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5)), 0);
        path.lineTo(PathMathUtils.subtractScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(PathMathUtils.subtractScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(PathMathUtils.addScaled(unit, 5, 2, width / 5), height / 5 + height / 15);
        path.lineTo(PathMathUtils.addScaled(unit, 5, 2, width / 5), height / 3);
        path.lineTo(PathMathUtils.subtractScaled(unit, 5, 2, width / 5), height / 3 + height / 12);
        path.lineTo(PathMathUtils.subtractScaled(unit, 5, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0, DrawingUtils.lineToAndScale(path, unit * 3 - unit / 4, height * 7 / 10 - unit / 2, height, 7, 10) - unit / 2);
        path.moveTo(ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5) - (unit * 3), 0);
        path.lineTo((width / 5) - (unit * 3), (height / 5));
        path.lineTo((width / 5) - (unit * 3), (height / 5));
        path.lineTo(unit * 2 + width / 5, height / 5 + height / 15);
        path.lineTo(unit * 2 + width / 5, (height / 3));
        path.lineTo((width / 5) - (unit * 3), (height / 3) + height / 12);
        path.lineTo((width / 5) - (unit * 3), (height / 2) + height / 12);
        path.lineTo(unit * 3 - unit / 2, PathMathUtils.scaledMinus(height, 7, 10, unit));
        path.lineTo(0, (height * 7 / 10) - unit);
        path.moveTo(PathMathUtils.subtractScaled(unit, 7, 2, ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5)), 0);
        path.lineTo(PathMathUtils.subtractScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(PathMathUtils.subtractScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(PathMathUtils.addScaled(unit, 3, 2, width / 5), height / 5 + height / 15);
        path.lineTo(PathMathUtils.addScaled(unit, 3, 2, width / 5), height / 3);
        path.lineTo(PathMathUtils.subtractScaled(unit, 7, 2, width / 5), height / 3 + height / 12);
        path.lineTo(PathMathUtils.subtractScaled(unit, 7, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0, PathMathUtils.subtractScaled(unit, 3, 2, DrawingUtils.lineToAndScale(path, PathMathUtils.subtractScaled(unit, 3, 4, unit * 3), PathMathUtils.subtractScaled(unit, 3, 2, height * 7 / 10), height, 7, 10)));
        path.moveTo(ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5) - (unit * 4), 0);
        path.lineTo((width / 5) - (unit * 4), (height / 5));
        // Both diagonal bend points of this sibling come from two nested lineToAndDivide calls
        // instead of fixed unit offsets.
        path.lineTo(ViewHelper.lineToAndDivide(path, ViewHelper.lineToAndDivide(path, (width / 5) - (unit * 4), height / 5, width, 5, unit), height / 5 + height / 15, width, 5, unit), (height / 3));
        path.lineTo((width / 5) - (unit * 4), (height / 3) + height / 12);
        path.lineTo((width / 5) - (unit * 4), (height / 2) + height / 12);
        path.lineTo(0, DrawingUtils.lineToAndScale(path, unit * 3 - unit, height * 7 / 10 - unit * 2, height, 7, 10) - unit * 2);
        path.moveTo(PathMathUtils.subtractScaled(unit, 9, 2, ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5)), 0);
        path.lineTo(PathMathUtils.subtractScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(PathMathUtils.subtractScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(unit / 2 + ((width / 5)), height / 5 + height / 15);
        path.lineTo(unit / 2 + ((width / 5)), (height / 3));
        path.lineTo(PathMathUtils.subtractScaled(unit, 9, 2, width / 5), height / 3 + height / 12);
        path.lineTo(PathMathUtils.subtractScaled(unit, 9, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0, PathMathUtils.subtractScaled(unit, 5, 2, DrawingUtils.lineToAndScale(path, PathMathUtils.subtractScaled(unit, 4, 3, unit * 3), PathMathUtils.subtractScaled(unit, 5, 2, height * 7 / 10), height, 7, 10)));
        // This sibling starts at height / 12 (160 for 1920) instead of 0; the dot drawn after the
        // stroke caps that start point.
        path.moveTo(PathMathUtils.subtractScaled(unit, 11, 2, ViewHelper.drawAndDivide(canvas, path, strokePaint, width, 5)), height / 12);
        path.lineTo(PathMathUtils.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(PathMathUtils.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(PathMathUtils.subtractScaled(unit, 11, 2, width / 5), height / 3 + height / 12);
        path.lineTo(PathMathUtils.subtractScaled(unit, 11, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0, PathMathUtils.subtractScaled(unit, 7, 2, DrawingUtils.lineToAndScale(path, PathMathUtils.subtractScaled(unit, 3, 4, unit * 2), PathMathUtils.subtractScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        // First stroke of the whole thin group; every sibling appended since the last reset is
        // stroked in this one call.
        canvas.drawPath(path, strokePaint);
        // The dot sits at this sibling's start point, the helper-offset x at height / 12.
        canvas.drawCircle(PathMathUtils.subtractScaled(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
        path.reset();
        path.moveTo(PathMathUtils.subtractScaled(unit, 11, 2, width / 5), height / 12);
        path.lineTo(PathMathUtils.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(PathMathUtils.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(PathMathUtils.subtractScaled(unit, 11, 2, width / 5), height / 3 + height / 12);
        path.lineTo(PathMathUtils.subtractScaled(unit, 11, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0, PathMathUtils.subtractScaled(unit, 7, 2, DrawingUtils.lineToAndScale(path, PathMathUtils.subtractScaled(unit, 3, 4, unit * 2), PathMathUtils.subtractScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(PathMathUtils.subtractScaled(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
        path.reset();
        // The remaining traces start progressively lower, at height / 11, height / 10, height / 9
        // and height / 8 (174, 192, 213 and 240 for 1920). A dot caps each start point, so the
        // heads form a staggered diagonal.
        path.moveTo((width / 5) - (unit * 6), height / 11);
        path.lineTo((width / 5) - (unit * 6), (height / 5));
        // The two diagonal bends here take their x from nested ViewHelper.lineToAndShift calls,
        // innermost first.
        path.lineTo(ViewHelper.lineToAndShift(path, ViewHelper.lineToAndShift(path, (width / 5) - (unit * 6), height / 5, width, 5, unit), height / 5 + height / 15, width, 5, unit), (height / 3));
        path.lineTo((width / 5)- (unit * 6), (height / 3) + height / 12);
        path.lineTo((width / 5)- (unit * 6), (height / 2) + height / 12);
        path.lineTo(0, DrawingUtils.lineToAndScale(path, unit * 2 - unit, height * 7 / 10 - unit * 4, height, 7, 10) - unit * 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 5 - unit * 6, height / 11, unit / 3, fillPaint);
        path.reset();
        path.moveTo(PathMathUtils.subtractScaled(unit, 13, 2, width / 5), height / 10);
        path.lineTo(PathMathUtils.subtractScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(PathMathUtils.subtractScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(PathMathUtils.subtractScaled(unit, 3, 2, width / 5), height / 5 + height / 15);
        path.lineTo(PathMathUtils.subtractScaled(unit, 3, 2, width / 5), height / 3);
        path.lineTo(PathMathUtils.subtractScaled(unit, 13, 2, width / 5), height / 3 + height / 12);
        // This trace has no separate half-height bend. ViewHelper.lineToAndInset supplies the x
        // near height / 12 + height / 2 (1120 for 1920), and that x goes straight into the
        // DrawingUtils call whose result gives the final left-edge height.
        path.lineTo(0, PathMathUtils.subtractScaled(unit, 9, 2, DrawingUtils.lineToAndScale(path, ViewHelper.lineToAndInset(path, PathMathUtils.subtractScaled(unit, 13, 2, width / 5), height / 12 + height / 2, unit, 4, unit), PathMathUtils.subtractScaled(unit, 9, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(PathMathUtils.subtractScaled(unit, 13, 2, width / 5), height / 10, unit / 3, fillPaint);
        path.reset();
        path.moveTo((width / 5) - (unit * 7), height / 9);
        path.lineTo((width / 5) - (unit * 7), (height / 5));
        path.lineTo((width / 5) - (unit * 7), (height / 5));
        path.lineTo(width / 5 - unit * 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit * 2, (height / 3));
        path.lineTo((width / 5) - (unit * 7), (height / 3) + height / 12);
        // x keeps the inset helper's result for the lineToAndScale call on the next line.
        x = ViewHelper.lineToAndInset(path, (width / 5) - (unit * 7), height / 12 + height / 2, unit, 2, unit);
        path.lineTo(0, DrawingUtils.lineToAndScale(path, x, height * 7 / 10 - unit * 5, height, 7, 10) - unit * 5);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width / 5) - (unit * 7), height / 9, unit / 3, fillPaint);
        path.reset();
        path.moveTo((width / 5) - (unit * 8), height / 8);
        path.lineTo((width / 5) - (unit * 8), (height / 5));
        path.lineTo((width / 5) - (unit * 8), (height / 5));
        path.lineTo(width / 5 - unit * 3, height / 5 + height / 15);
        path.lineTo(width / 5 - unit * 3, (height / 3));
        path.lineTo((width / 5) - (unit * 8), (height / 3) + height / 12);
        // The inner lineToAndScale result, minus six units, is the y argument of the outer call.
        // The outer result, minus six units again, is the height where the trace meets the left
        // edge.
        path.lineTo(0, DrawingUtils.lineToAndScale(path, 0, DrawingUtils.lineToAndScale(path, (width / 5) - (unit * 8), height / 12 + height / 2, height, 7, 10) - unit * 6, height, 7, 10) - unit * 6);
        // The last trace of this group uses the heavy outlinePaint.
        canvas.drawPath(path, outlinePaint);
        canvas.drawCircle((width / 5) - (unit * 8), height / 8, unit / 3, fillPaint);

        // Traces crossing the middle of the screen
        path.moveTo(0, DrawingUtils.resetAndScale(path, height, 2, 5));
        // Middle group: traces leave the left edge near 2/5 of the height (768 for 1920) and drop
        // to 3/5 (1152). They rise to half height (960) and meet the right edge at height * 2 / 5
        // + height / 15, which is 896.
        path.lineTo(unit * 3, height * 2 / 5);
        x = DrawingUtils.lineToAndScale(path, width / 3, height * 3 / 5, width, 2, 3);
        path.lineTo(ViewHelper.lineToAndBackOff(path, ViewHelper.lineToAndInset(path, x, height * 3 / 5, width, 4, width), height / 2, unit, 3, width), height / 2);
        path.lineTo(width, height * 2 / 5 + height / 15);
        // lineY is the result of a helper that also receives the canvas, the path and
        // outlinePaint. The next trace starts from lineY + step, so neighbouring traces lie one
        // step apart.
        int lineY = ViewHelper.drawAndScale(canvas, path, outlinePaint, height, 2, 5);
        path.lineTo(DrawingUtils.moveToAndScale(path, 0, lineY + step, unit, 5, 2), PathMathUtils.addScaled(height, 2, 5, step));
        // crossX and insetX name the intermediate results; each helper's output, shifted half a
        // unit right, becomes the next call's x.
        int crossX = DrawingUtils.lineToAndScale(path, width / 3 - unit / 2, PathMathUtils.addScaled(height, 3, 5, step), width, 2, 3);
        int insetX = ViewHelper.lineToAndInset(path, unit / 2 + crossX, PathMathUtils.addScaled(height, 3, 5, step), width, 4, width);
        path.lineTo(ViewHelper.lineToAndBackOff(path, unit / 2 + insetX, height / 2 + step, unit, 3, width), height / 2 + step);
        path.lineTo(width, height / 15 + height * 2 / 5 + step);
        // Later traces use y offsets of 3/2 step, -step / 2, -step, -3/2 step and -2 step around
        // the same bends, which keeps them running as a parallel band.
        path.moveTo(0, PathMathUtils.addScaled(step, 3, 2, ViewHelper.drawAndScale(canvas, path, strokePaint, height, 2, 5)));
        path.lineTo(ViewHelper.lineToAndScaleOffset(path, ViewHelper.lineToAndShift(path, unit * 2, PathMathUtils.addScaled(step, 3, 2, height * 2 / 5), width, 3, unit), PathMathUtils.addScaled(step, 3, 2, height * 3 / 5), width, 2, 3, unit), PathMathUtils.addScaled(step, 3, 2, height * 3 / 5));
        path.lineTo(ViewHelper.lineToAndBackOff(path, width - width / 4 + unit, PathMathUtils.addScaled(step, 3, 2, height / 2), unit, 3, width), PathMathUtils.addScaled(step, 3, 2, height / 2));
        path.lineTo(width, PathMathUtils.addScaled(step, 3, 2, height / 15 + height * 2 / 5));
        // x holds a y value here: the helper result minus half a step becomes the next trace's
        // start height.
        x = ViewHelper.drawAndScale(canvas, path, strokePaint, height, 2, 5) - step / 2;
        path.lineTo(DrawingUtils.moveToAndScale(path, 0, x, unit, 7, 2), height * 2 / 5 - step / 2);
        path.lineTo(ViewHelper.lineToAndInset(path, DrawingUtils.lineToAndScale(path, unit / 2 + width / 3, height * 3 / 5 - step / 2, width, 2, 3) - unit / 2, height * 3 / 5 - step / 2, width, 4, width) - unit / 2, height / 2 - step / 2);
        path.lineTo(width - unit * 7 / 2, height / 2 - step / 2);
        path.lineTo(width, height / 15 + height * 2 / 5 - step);
        // Stroked and reset; the traces after this accumulate again and are handed to the helpers
        // that receive the canvas.
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(0, height * 2 / 5 - step);
        // The 3/5-height point for this trace uses PathMathUtils.scaledMinus for its y and
        // ViewHelper.lineToAndDivide for its x.
        path.lineTo(ViewHelper.lineToAndDivide(path, unit * 4, PathMathUtils.scaledMinus(height, 2, 5, step), width, 3, unit), PathMathUtils.scaledMinus(height, 3, 5, step));
        path.lineTo(ViewHelper.lineToAndBackOff(path, ViewHelper.lineToAndInset(path, width * 2 / 3 - unit, PathMathUtils.scaledMinus(height, 3, 5, step), width, 4, width) - unit / 2, height / 2 - step, unit, 4, width), height / 2 - step);
        path.lineTo(width, PathMathUtils.subtractScaled(step, 3, 2, height / 15 + height * 2 / 5));
        x = PathMathUtils.subtractScaled(step, 3, 2, ViewHelper.drawAndScale(canvas, path, strokePaint, height, 2, 5));
        // Another start taken from a helper result, offset by 3/2 step downward before it becomes
        // the moveTo height.
        path.lineTo(DrawingUtils.moveToAndScale(path, 0, x, unit, 9, 2), PathMathUtils.subtractScaled(step, 3, 2, height * 2 / 5));
        path.lineTo(PathMathUtils.subtractScaled(unit, 3, 2, DrawingUtils.lineToAndScale(path, PathMathUtils.addScaled(unit, 3, 2, width / 3), PathMathUtils.subtractScaled(step, 3, 2, height * 3 / 5), width, 2, 3)), PathMathUtils.subtractScaled(step, 3, 2, height * 3 / 5));
        path.lineTo(width - width / 4 - unit, PathMathUtils.subtractScaled(step, 3, 2, height / 2));
        path.lineTo(width - unit * 9 / 2, PathMathUtils.subtractScaled(step, 3, 2, height / 2));
        path.lineTo(width, PathMathUtils.subtractScaled(step, 5, 2, height / 15 + height * 2 / 5));
        path.moveTo(0, ViewHelper.drawAndScale(canvas, path, strokePaint, height, 2, 5) - step * 2);
        path.lineTo(unit * 5, height * 2 / 5 - step * 2);
        x = DrawingUtils.lineToAndScale(path, unit * 2 + width / 3, height * 3 / 5 - step * 2, width, 2, 3) - unit * 2;
        // The inset result, reduced by the helper-scaled 3/2 unit, is the x handed to
        // lineToAndBackOff, whose result sets the half-height point.
        path.lineTo(ViewHelper.lineToAndBackOff(path, PathMathUtils.subtractScaled(unit, 3, 2, ViewHelper.lineToAndInset(path, x, height * 3 / 5 - step * 2, width, 4, width)), height / 2 - step * 2, unit, 5, width), height / 2 - step * 2);
        path.lineTo(width, PathMathUtils.subtractScaled(step, 7, 2, height / 15 + height * 2 / 5));

        // Traces rising from the bottom edge
        x = ViewHelper.drawAndScale(canvas, path, strokePaint, width, 3, 5);
        // Bottom-right group: traces rise from the bottom edge near 3/5 of the width. They bend at
        // height - height / 6 (1600) and height - height / 5 (1536) with five-unit jogs and stop
        // at height - height / 4 (1440) or higher. The later traces end step * 2 to step * 10
        // higher, from 1402 down to 1250 for step 19.
        path.lineTo(unit * 5 + DrawingUtils.lineToAndScale(path, unit * 5 + DrawingUtils.lineToAndScale(path, DrawingUtils.moveToAndScale(path, x, height, width, 3, 5), height - height / 6, width, 3, 5), height - height / 5, width, 3, 5), height - height / 4);
        // The dot's x adds five units to a helper result, matching the five-unit offset applied to
        // the trace's last x.
        canvas.drawCircle(unit * 5 + ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 3, 5), height - height / 4, unit / 3, fillPaint);
        int startX = DrawingUtils.resetAndScale(path, width, 3, 5);
        int moveX = DrawingUtils.moveToAndScale(path, unit / 2 + startX, height, width, 3, 5);
        int firstBendX = unit * 5 + DrawingUtils.lineToAndScale(path, unit / 2 + moveX, height - height / 6, width, 3, 5);
        int secondBendX = unit * 5 + DrawingUtils.lineToAndScale(path, unit / 2 + firstBendX, height - height / 5, width, 3, 5);
        // The end height here comes from ViewHelper.insetBy rather than the plain height - height
        // / 4 used by the first trace.
        path.lineTo(unit / 2 + secondBendX, ViewHelper.insetBy(height, 4, height, step));
        int endX = unit * 5 + ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 3, 5);
        canvas.drawCircle(unit / 2 + endX, ViewHelper.insetBy(height, 4, height, step), unit / 3, fillPaint);
        path.reset();
        // This trace is built on a fresh path that starts one unit right of 3/5 of the width (648
        // + 18 = 666 for 1080).
        path.moveTo(width * 3 / 5 + unit, height);
        x = PathMathUtils.addMultiple(unit, 5, DrawingUtils.lineToAndScale(path, width * 3 / 5 + unit, height - height / 6, width, 3, 5), unit);
        path.lineTo(PathMathUtils.addMultiple(unit, 5, DrawingUtils.lineToAndScale(path, x, height - height / 5, width, 3, 5), unit), height - height / 4 - step * 2);
        canvas.drawCircle(PathMathUtils.addMultiple(unit, 5, ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 3, 5), unit), height - height / 4 - step * 2, unit / 3, fillPaint);
        // From here each trace begins with DrawingUtils.resetAndScale, which receives the path,
        // and builds on its return value. Each dot is placed using a helper that also receives the
        // canvas, the path and strokePaint.
        x = PathMathUtils.addScaled(unit, 3, 2, DrawingUtils.resetAndScale(path, width, 3, 5));
        path.lineTo(PathMathUtils.addScaled(unit, 3, 2, unit * 5 + DrawingUtils.lineToAndScale(path, PathMathUtils.addScaled(unit, 3, 2, unit * 5 + DrawingUtils.lineToAndScale(path, PathMathUtils.addScaled(unit, 3, 2, DrawingUtils.moveToAndScale(path, x, height, width, 3, 5)), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 3);
        canvas.drawCircle(PathMathUtils.addScaled(unit, 3, 2, unit * 5 + ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - step * 3, unit / 3, fillPaint);
        x = unit * 2 + DrawingUtils.resetAndScale(path, width, 3, 5);
        x = unit * 2 + DrawingUtils.moveToAndScale(path, x, height, width, 3, 5);
        path.lineTo(unit * 2 + (unit * 5 + DrawingUtils.lineToAndScale(path, unit * 2 + (unit * 5 + DrawingUtils.lineToAndScale(path, x, height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 4);
        canvas.drawCircle(unit * 2 + (unit * 5 + ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - step * 4, unit / 3, fillPaint);
        x = PathMathUtils.addScaled(unit, 5, 2, DrawingUtils.resetAndScale(path, width, 3, 5));
        x = PathMathUtils.addScaled(unit, 5, 2, DrawingUtils.moveToAndScale(path, x, height, width, 3, 5));
        path.lineTo(PathMathUtils.addScaled(unit, 5, 2, unit * 5 + DrawingUtils.lineToAndScale(path, PathMathUtils.addScaled(unit, 5, 2, unit * 5 + DrawingUtils.lineToAndScale(path, x, height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 5);
        canvas.drawCircle(PathMathUtils.addScaled(unit, 5, 2, unit * 5 + ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - step * 5, unit / 3, fillPaint);
        x = unit * 3 + DrawingUtils.resetAndScale(path, width, 3, 5);
        path.lineTo(unit * 3 + (unit * 5 + DrawingUtils.lineToAndScale(path, unit * 3 + (unit * 5 + DrawingUtils.lineToAndScale(path, unit * 3 + DrawingUtils.moveToAndScale(path, x, height, width, 3, 5), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 6);
        canvas.drawCircle(unit * 3 + (unit * 5 + ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - step * 6, unit / 3, fillPaint);
        x = PathMathUtils.addScaled(unit, 7, 2, DrawingUtils.resetAndScale(path, width, 3, 5));
        x = PathMathUtils.addScaled(unit, 7, 2, DrawingUtils.moveToAndScale(path, x, height, width, 3, 5));
        path.lineTo(PathMathUtils.addScaled(unit, 7, 2, unit * 5 + DrawingUtils.lineToAndScale(path, PathMathUtils.addScaled(unit, 7, 2, unit * 5 + DrawingUtils.lineToAndScale(path, x, height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 7);
        canvas.drawCircle(PathMathUtils.addScaled(unit, 7, 2, unit * 5 + ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - step * 7, unit / 3, fillPaint);
        x = unit * 4 + DrawingUtils.resetAndScale(path, width, 3, 5);
        x = unit * 4 + DrawingUtils.moveToAndScale(path, x, height, width, 3, 5);
        path.lineTo(unit * 4 + (unit * 5 + DrawingUtils.lineToAndScale(path, unit * 4 + (unit * 5 + DrawingUtils.lineToAndScale(path, x, height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 8);
        canvas.drawCircle(unit * 4 + (unit * 5 + ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - step * 8, unit / 3, fillPaint);
        x = PathMathUtils.addScaled(unit, 9, 2, DrawingUtils.resetAndScale(path, width, 3, 5));
        path.lineTo(PathMathUtils.addScaled(unit, 9, 2, unit * 5 + DrawingUtils.lineToAndScale(path, PathMathUtils.addScaled(unit, 9, 2, unit * 5 + DrawingUtils.lineToAndScale(path, PathMathUtils.addScaled(unit, 9, 2, DrawingUtils.moveToAndScale(path, x, height, width, 3, 5)), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 9);
        canvas.drawCircle(PathMathUtils.addScaled(unit, 9, 2, unit * 5 + ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - step * 9, unit / 3, fillPaint);
        x = unit * 5 + DrawingUtils.resetAndScale(path, width, 3, 5);
        x = unit * 5 + DrawingUtils.moveToAndScale(path, x, height, width, 3, 5);
        path.lineTo(unit * 5 + (unit * 5 + DrawingUtils.lineToAndScale(path, unit * 5 + (unit * 5 + DrawingUtils.lineToAndScale(path, x, height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 10);
        canvas.drawCircle(unit * 5 + (unit * 5 + ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - step * 10, unit / 3, fillPaint);
        path.reset();
        // Bottom-centre fan: each trace climbs from the bottom edge, jogging five units left at
        // height - height / 6 and height - height / 5 and again near two-thirds height, then rises
        // to half height, where a dot ends it. For the first trace on 1080 by 1920, x goes 450,
        // 360, 270, ending at (270, 960).
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        path.lineTo(width / 2 - unit * 10, PathMathUtils.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        path.lineTo(width / 2 - unit * 10, PathMathUtils.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();
        // The siblings start 7, 9 and 3 units left of centre with the same five-unit jogs, so the
        // fan's traces stay parallel.
        path.moveTo(width / 2 - unit * 7, height);
        path.lineTo(width / 2 - unit * 7, height - height / 6);
        path.lineTo(width / 2 - unit * 12, height - height / 5);
        path.lineTo(width / 2 - unit * 12, PathMathUtils.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 17, height - height / 3);
        path.lineTo(width / 2 - unit * 17, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 17, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 9, height);
        path.lineTo(width / 2 - unit * 9, height - height / 6);
        path.lineTo(width / 2 - unit * 14, height - height / 5);
        path.lineTo(width / 2 - unit * 14, PathMathUtils.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 19, height - height / 3);
        path.lineTo(width / 2 - unit * 19, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 19, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 3, height);
        path.lineTo(width / 2 - unit * 3, height - height / 6);
        path.lineTo(width / 2 - unit * 8, height - height / 5);
        path.lineTo(width / 2 - unit * 8, PathMathUtils.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 13, height - height / 3);
        path.lineTo(width / 2 - unit * 13, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 13, height / 2, unit / 3, fillPaint);

        // Lines in the top right corner
        path.reset();
        // Top-right corner: the first trace starts two units in from the right edge at the top,
        // angles one unit right over two steps, runs down to height / 4 and exits the right edge
        // one step lower. On 1080 by 1920 that is (1044, 0), (1062, 38), (1062, 480), (1080, 499).
        path.moveTo(width - unit * 2, 0);
        path.lineTo(width - unit, step * 2);
        path.lineTo(width - unit, height / 4);
        path.lineTo(width, height / 4 + step);
        canvas.drawPath(path, strokePaint);
        path.reset();
        // Each later trace starts one more unit to the left (5 to 12 units) and passes its index,
        // 2 to 9, to both helpers. It exits the right edge at height / 4 + step * index, so the
        // exits stack one step apart.
        x = ViewHelper.lineToAndBackOff(path, ViewHelper.moveToAndBackOff(path, width - unit * 5, 0, unit, 2, width), step * 4, unit, 2, width);
        // A vertical run down to height / 4 (480 for 1920), then a diagonal to the right edge.
        path.lineTo(x, height / 4);
        path.lineTo(width, step * 2 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();
        x = ViewHelper.lineToAndBackOff(path, ViewHelper.moveToAndBackOff(path, width - unit * 6, 0, unit, 3, width), step * 4, unit, 3, width);
        path.lineTo(x, height / 4);
        path.lineTo(width, step * 3 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();
        x = ViewHelper.lineToAndBackOff(path, ViewHelper.moveToAndBackOff(path, width - unit * 7, 0, unit, 4, width), step * 4, unit, 4, width);
        path.lineTo(x, height / 4);
        path.lineTo(width, step * 4 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();
        x = ViewHelper.lineToAndBackOff(path, ViewHelper.moveToAndBackOff(path, width - unit * 8, 0, unit, 5, width), step * 4, unit, 5, width);
        path.lineTo(x, height / 4);
        path.lineTo(width, step * 5 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();
        x = ViewHelper.lineToAndBackOff(path, ViewHelper.moveToAndBackOff(path, width - unit * 9, 0, unit, 6, width), step * 4, unit, 6, width);
        path.lineTo(x, height / 4);
        path.lineTo(width, step * 6 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();
        x = ViewHelper.lineToAndBackOff(path, ViewHelper.moveToAndBackOff(path, width - unit * 10, 0, unit, 7, width), step * 4, unit, 7, width);
        path.lineTo(x, height / 4);
        path.lineTo(width, step * 7 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();
        x = ViewHelper.lineToAndBackOff(path, ViewHelper.moveToAndBackOff(path, width - unit * 11, 0, unit, 8, width), step * 4, unit, 8, width);
        path.lineTo(x, height / 4);
        path.lineTo(width, step * 8 + height / 4);
        canvas.drawPath(path, strokePaint);
        path.reset();
        // This last trace is not stroked here. The path as built goes, with the canvas and
        // strokePaint, into the helper that follows, and that helper's result becomes the squares'
        // centre x.
        x = ViewHelper.lineToAndBackOff(path, ViewHelper.moveToAndBackOff(path, width - unit * 12, 0, unit, 9, width), step * 4, unit, 9, width);
        path.lineTo(x, height / 4);
        path.lineTo(width, step * 9 + height / 4);

        // Nested squares around a common center
        float centerX = ViewHelper.drawAndFraction(canvas, path, strokePaint, width, 60, 100);
        // Nested squares around one centre: centre y is 20 percent of the height (384 for 1920).
        // Sixteen squares are drawn; the directly computed half sides grow in half-unit steps from
        // width / 20, that is 54, 63, 72, 90, 108 for a 1080 width with unit 18.
        float centerY = height * 20 / 100;
        // width / 20 is an integer division done before the conversion to float, so 1080 gives
        // exactly 54.
        float half = width / 20;
        // rect spans centre ± half on both axes, giving a square of side 2 * half, 108 for the
        // first one.
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit / 2 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = width / 20 + unit;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = PathMathUtils.addScaled(unit, 3, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 2 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = PathMathUtils.addScaled(unit, 5, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 3 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = PathMathUtils.addScaled(unit, 7, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 4 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = PathMathUtils.addScaled(unit, 9, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 5 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = PathMathUtils.addScaled(unit, 11, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 6 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = PathMathUtils.addScaled(unit, 13, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 7 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = PathMathUtils.addScaled(unit, 15, 2, width / 20);
        // The largest square, its half side from PathMathUtils.addScaled with 15 / 2 units over
        // width / 20.
        rect.set(centerX - half, centerY - half, centerX + half, centerY + half);
        canvas.drawRect(rect, strokePaint);

        // Traces along the bottom
        path.reset();
        // Bottom-left group: a heavy outline trace leaves the bottom-left corner and climbs to
        // (width / 6, height - height / 8), that is (180, 1680) for 1080 by 1920. It then rises to
        // height - height / 5 (1536) before the chain of helpers.
        path.moveTo(0, height);
        path.lineTo(width / 6, height - height / 8);
        path.lineTo(width / 6, height - height / 5);
        // The innermost call runs first, so the trailing argument lines apply from top to bottom.
        // The 44 percent call with y = height - height / 5 - height / 20 (1440 for 1920) runs
        // first, and the 85 percent call with step * 6 runs last.
        x = DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path, unit * 3 + width / 5, height - height / 5 - height / 20, width, 44, 100),
                height - height / 4, width, 60, 100),
                height - height / 3, width, 75, 100),
                height - height / 3, width, 80, 100),
                step * 3 + (height - height / 3), width, 80, 100),
                step * 2 + (height - height / 4), width, 85, 100),
                step * 6 + (height - height / 4), width, 85, 100);
        // Closes the outline at the bottom edge, at the x returned by the last call in the chain.
        path.lineTo(x, height);
        canvas.drawPath(path, outlinePaint);
        path.reset();
        // The second trace starts step * 3 / 2 above the bottom-left corner: 57 / 2 rounds down to
        // 28 for step 19.
        path.moveTo(0, height - step * 3 / 2);
        path.lineTo(ViewHelper.lineToAndShift(path, width / 6 - unit, height - height / 8, width, 6, unit), height - height / 5);
        // Same inside-out order as the chain above, with ViewHelper.lineToAndScaleOffset handling
        // the last four steps and taking unit as an extra argument.
        path.lineTo(ViewHelper.lineToAndScaleOffset(path,
                ViewHelper.lineToAndScaleOffset(path,
                ViewHelper.lineToAndScaleOffset(path,
                ViewHelper.lineToAndScaleOffset(path,
                DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path, unit * 3 + width / 5, ViewHelper.insetBy(height, 20, height - height / 5, step), width, 43, 100),
                ViewHelper.insetBy(height, 20, height - height / 5, step), width, 60, 100),
                ViewHelper.insetBy(height, 3, height, step), width, 75, 100),
                ViewHelper.insetBy(height, 3, height, step), width, 75, 100),
                ViewHelper.insetBy(height, 3, height, step), width, 80, 100, unit),
                step * 3 + (height - height / 3), width, 80, 100, unit),
                height - height / 4 + step, width, 85, 100, unit),
                step * 5 + (height - height / 4), width, 85, 100, unit), height);
        canvas.drawPath(path, strokePaint);
        path.reset();
        // The third trace starts two steps up (38 for step 19) and offsets each x by helper-scaled
        // units, so it runs alongside the first two.
        path.moveTo(0, height - step * 2);
        path.lineTo(PathMathUtils.subtractScaled(unit, 3, 2, width / 6), height - height / 8);
        path.lineTo(PathMathUtils.subtractScaled(unit, 3, 2, width / 6), height - height / 5);
        x = unit * 2 + DrawingUtils.lineToAndScale(path,
                unit * 2 + DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path,
                DrawingUtils.lineToAndScale(path, unit * 3 + width / 5, PathMathUtils.subtractScaled(step, 3, 2, height - height / 5 - height / 20), width, 43, 100),
                PathMathUtils.subtractScaled(step, 3, 2, height - height / 5 - height / 20), width, 60, 100),
                PathMathUtils.subtractScaled(step, 3, 2, height - height / 3), width, 75, 100),
                PathMathUtils.subtractScaled(step, 3, 2, height - height / 3), width, 75, 100),
                PathMathUtils.subtractScaled(step, 3, 2, height - height / 3), width, 80, 100),
                PathMathUtils.addScaled(step, 7, 2, height - height / 3), width, 80, 100);
        // lowerY is height - height / 4, 1440 for 1920; half a step is added to it before it goes
        // to the helper.
        int lowerY = height - height / 4;
        path.lineTo(PathMathUtils.addScaled(unit, 3, 2,
                DrawingUtils.lineToAndScale(path, PathMathUtils.addScaled(unit, 3, 2, DrawingUtils.lineToAndScale(path, x, step / 2 + lowerY, width, 85, 100)),
                step * 5 + (height - height / 4) - step / 2, width, 85, 100)), height);
        // The path is not reset after this stroke, so it still holds the last trace when drawing
        // finishes.
        canvas.drawPath(path, strokePaint);

        // Rows of dots across the middle
        for (int o = 0; o <= 5; o++) {
            // The middle dot rows are based at height / 2 - height / 15 (960 - 128 = 832 for
            // 1920), plus the same height / 40, height / 25 and height / 20 offsets as the top
            // rows. They start at width / 8 (135) instead of width / 3. This first row has six
            // dots at y = 880.
            canvas.drawCircle(unit * o + width / 8, height / 40 + (height / 2 - height / 15), unit / 3, fillPaint);
        }

        for (int t = 0; t <= 3; t++) {
            // Four dots starting 17 units right of width / 8, at x 441 for unit 18.
            canvas.drawCircle(unit * t + (unit * 17 + width / 8), height / 40 + (height / 2 - height / 15), unit / 3, fillPaint);
        }

        for (int h = 0; h <= 20; h++) {
            // Twenty-one dots at y = 908, spanning 20 units from width / 8.
            canvas.drawCircle(unit * h + width / 8, height / 25 + (height / 2 - height / 15), unit / 3, fillPaint);
        }

        for (int e = 0; e <= 13; e++) {
            // Fourteen dots at y = 928; the start x comes from PathMathUtils.addScaled on each
            // iteration.
            canvas.drawCircle(unit * e + PathMathUtils.addScaled(unit, 3, 2, width / 8), height / 20 + (height / 2 - height / 15), unit / 3, fillPaint);
        }

        for (int r = 0; r <= 3; r++) {
            // Four dots on the same y as the previous row, starting at x 441.
            canvas.drawCircle(unit * r + (unit * 17 + width / 8), height / 20 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
    }
}
