/*
 * Paints a static tiled wallpaper: a solid background from the first palette color, then a grid of
 * cells, each holding one of three small groups made of a square and triangles. onDraw walks the
 * grid column by column and picks a shape routine from a running cell counter. The three routines
 * share one Path and one Paint, resetting the path and setting the paint color before every shape,
 * so drawing must happen in sequence on one thread. Palette entries are hex strings parsed on
 * every draw, and the routines read indices 1 to 6, which is why a usable palette needs at least
 * seven entries.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class TilePatternView extends BaseColorView {

    /**
     * Chosen palette: index 0 is the background, and indices 1 to 6 color the individual shapes.
     */
    public final String[] colors;
    public final Paint shapePaint;
    public final Path shapePath;
    /**
     * Width in pixels; it bounds the x loop in onDraw and sets the cell pitch, a tenth of it.
     */
    public final int size;
    /**
     * Height in pixels; it bounds the y loop in onDraw as a pixel extent.
     */
    public final int rows;

    public TilePatternView(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> list = getPossibleColorList();
        // A palette is used only if the index is in range and it has at least seven entries,
        // because drawPatternB and drawPatternC read colors[6]; otherwise the first palette is
        // taken. In the list below only the first palette has seven entries, so a colorIndex of 2,
        // for example, resolves to the first palette.
        if (list == null || colorIndex < 0 || colorIndex >= list.size() || list.get(colorIndex).length < 7)
            colors = list.get(0);
        else colors = list.get(colorIndex);

        this.size = width;
        this.rows = height;

        shapePath = new Path();
        // Anti-aliased fill paint shared by every shape; its color is reassigned before each
        // drawPath, so no shape inherits the previous color.
        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list is built on each call, so the constructor always indexes newly created
        // arrays.
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#000000"
                , "#26FFFFFF"
                , "#33FFFFFF"
                , "#0DFFFFFF"
                , "#1AFFFFFF"
                , "#66FFFFFF"
                , "#80888888"
        });

        // Three entries each, so the constructor's seven-entry check passes over these palettes.
        list.add(new String[]{"#bf491f", "#f7a98d", "#bf491f"});
        list.add(new String[]{"#276652", "#83ccb4", "#276652"});
        list.add(new String[]{"#85527a", "#ebabdd", "#85527a"});

        return list;
    }


    /**
     * Fixed false; no field of this view changes between draws.
     */
    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Background covers the whole canvas before any tile, so every shape is painted over it.
        canvas.drawColor(Color.parseColor(colors[0]));
        // Cell pitch is a tenth of the width and the shape unit a third of that, both in integer
        // math: width 1080 gives at = 108 and size = 36, and width 1000 gives 100 and 33.
        int at = size / 10;
        // Shadows the size field; from here on, size means the shape unit and the field is reached
        // as this.size.
        int size = at / 3;

        // Not reset per column, so the count runs down each column and carries on into the next
        // one.
        int rotateIndex = 0;

        // the cell index picks which of the three tile shapes is drawn
        for (int x = 0; x < this.size; x += at) {
            for (int y = 0; y < this.rows; y += at) {

                // Even cells get pattern A; odd cells take the routine of the first listed divisor
                // that divides them, else A. Traces: 1 goes to A by the final else, 3 to B, 5 to
                // A, 9 to B through the 3 test, 17 to C, 51 to B through 3.
                if (rotateIndex % 2 == 0) drawPatternA(canvas, x, y, size);
                else if (rotateIndex % 3 == 0) drawPatternB(canvas, x, y, size);
                else if (rotateIndex % 4 == 0) drawPatternC(canvas, x, y, size);
                else if (rotateIndex % 5 == 0) drawPatternA(canvas, x, y, size);
                else if (rotateIndex % 7 == 0) drawPatternB(canvas, x, y, size);
                else if (rotateIndex % 9 == 0) drawPatternC(canvas, x, y, size);
                else if (rotateIndex % 11 == 0) drawPatternA(canvas, x, y, size);
                else if (rotateIndex % 13 == 0) drawPatternB(canvas, x, y, size);
                else if (rotateIndex % 17 == 0) drawPatternC(canvas, x, y, size);
                else if (rotateIndex % 19 == 0) drawPatternA(canvas, x, y, size);
                else if (rotateIndex % 23 == 0) drawPatternB(canvas, x, y, size);
                else if (rotateIndex % 29 == 0) drawPatternC(canvas, x, y, size);
                else if (rotateIndex % 31 == 0) drawPatternA(canvas, x, y, size);
                else if (rotateIndex % 37 == 0) drawPatternB(canvas, x, y, size);
                else if (rotateIndex % 41 == 0) drawPatternC(canvas, x, y, size);
                else if (rotateIndex % 43 == 0) drawPatternA(canvas, x, y, size);
                else if (rotateIndex % 47 == 0) drawPatternB(canvas, x, y, size);
                else if (rotateIndex % 53 == 0) drawPatternC(canvas, x, y, size);
                else if (rotateIndex % 57 == 0) drawPatternA(canvas, x, y, size);
                else if (rotateIndex % 59 == 0) drawPatternB(canvas, x, y, size);
                else if (rotateIndex % 61 == 0) drawPatternC(canvas, x, y, size);
                else if (rotateIndex % 63 == 0) drawPatternA(canvas, x, y, size);
                else if (rotateIndex % 67 == 0) drawPatternB(canvas, x, y, size);
                else if (rotateIndex % 69 == 0) drawPatternC(canvas, x, y, size);
                else drawPatternA(canvas, x, y, size);

                rotateIndex += 1;
            }
        }
    }


    /**
     * Draws pattern A around cell origin (x, y) in units of size, using colors[1] to colors[5]: a
     * square at the origin, a right triangle beside it, two small triangles reaching up to three
     * units to the left, and one triangle three to four units below. Since the pitch is about
     * three units, the outer pieces paint into neighbouring cells, and cells drawn later cover
     * them.
     */
    public final void drawPatternA(Canvas canvas, int x, int y, int size) {
        shapePaint.setColor(Color.parseColor(colors[1]));
        shapePath.reset();
        shapePath.moveTo(x, y);
        shapePath.lineTo(x + size, y);
        shapePath.lineTo(x + size, y + size);
        shapePath.lineTo(x, y + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[2]));
        shapePath.reset();
        shapePath.moveTo(x + size, y);
        shapePath.lineTo(x + size + size, y);
        shapePath.lineTo(x + size + size, y + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[3]));
        shapePath.reset();
        // Half-unit triangle pointing right, one unit left of the cell origin.
        shapePath.moveTo(x - size, y + size);
        shapePath.lineTo((x - size) + (size / 2f), y + size + (size / 2f));
        shapePath.lineTo(x - size, y + size + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[4]));
        shapePath.reset();
        // Triangle running up and to the left from (x - 2s, y + s) to (x - 3s, y).
        shapePath.moveTo(x - size - size, y + size);
        shapePath.lineTo((x - size - size) - (size / 2f), y + size - (size / 2f));
        shapePath.lineTo(x - size - size - size, y + size - size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);

        shapePaint.setColor(Color.parseColor(colors[5]));
        shapePath.reset();
        // Unit triangle three to four units below the origin, inside the cell underneath.
        shapePath.moveTo(x + size + size, y + size + size + size);
        shapePath.lineTo(x + size + size + size, y + size + size + size);
        shapePath.lineTo(x + size + size, y + size + size + size + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
    }

    /**
     * Draws pattern B with colors[1] to colors[6]: the square sits one unit down and two right,
     * and the last triangle lies four to five units below the origin, so it reaches further into
     * lower cells than pattern A does.
     */
    public final void drawPatternB(Canvas canvas, int x, int y, int size) {
        shapePaint.setColor(Color.parseColor(colors[1]));
        shapePath.reset();
        shapePath.moveTo(x + size + size, y + size);
        shapePath.lineTo(x + size + size + size, y + size);
        shapePath.lineTo(x + size + size + size, y + size + size);
        shapePath.lineTo(x + size + size, y + size + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[2]));
        shapePath.reset();
        shapePath.moveTo(x + size, y + size);
        shapePath.lineTo(x + size + size, y + size);
        shapePath.lineTo(x + size + size, y + size + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[3]));
        shapePath.reset();
        shapePath.moveTo(x - size, y + size + size);
        shapePath.lineTo((x - size) + (size / 2f), (y + size + size) + (size / 2f));
        shapePath.lineTo(x - size, y + size + size + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[4]));
        shapePath.reset();
        // This triangle rises up to one unit above y, so it paints into the cell above.
        shapePath.moveTo(x - size - size, y);
        shapePath.lineTo((x - size - size) - (size / 2f), y - (size / 2f));
        shapePath.lineTo(x - size - size - size, y - size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[5]));
        shapePath.reset();
        // Unit triangle at the cell's left edge, one unit down, filling the gap left of the
        // colors[2] triangle.
        shapePath.moveTo(x, y + size);
        shapePath.lineTo(x + size, y + size);
        shapePath.lineTo(x, y + size + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[6]));
        shapePath.reset();
        shapePath.moveTo(x + size + size, y + size + size + size + size);
        shapePath.lineTo(x + size + size + size, y + size + size + size + size);
        shapePath.lineTo(x + size + size, y + size + size + size + size + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
    }

    /**
     * Draws pattern C with colors[1] to colors[6]: a square one unit down at x, a triangle two
     * units right, a half-unit triangle two units left, a unit triangle one unit left and two
     * down, and a last triangle from three to four units right that reaches into the next column.
     */
    public final void drawPatternC(Canvas canvas, int x, int y, int size) {
        shapePaint.setColor(Color.parseColor(colors[1]));
        shapePath.reset();
        shapePath.moveTo(x, y + size);
        shapePath.lineTo(x + size, y + size);
        shapePath.lineTo(x + size, y + size + size);
        shapePath.lineTo(x, y + size + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[2]));
        shapePath.reset();
        shapePath.moveTo(x + size + size, y + size);
        shapePath.lineTo(x + size + size + size, y + size);
        shapePath.lineTo(x + size + size + size, y + size + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[3]));
        shapePath.reset();
        // Half-unit triangle pointing right, starting two units left of the origin.
        shapePath.moveTo(x - size - size, y);
        shapePath.lineTo((x - size - size) + (size / 2f), y + (size / 2f));
        shapePath.lineTo(x - size - size, y + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[4]));
        shapePath.reset();
        shapePath.moveTo(x + size, y + size);
        shapePath.lineTo((x + size) - (size / 2f), y + size - (size / 2f));
        shapePath.lineTo(x + size - size, y + size - size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[5]));
        shapePath.reset();
        shapePath.moveTo(x - size, y + size + size);
        shapePath.lineTo((x - size) + size, y + size + size);
        shapePath.lineTo(x - size, y + size + size + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
        shapePaint.setColor(Color.parseColor(colors[6]));
        shapePath.reset();
        // Widest piece: it starts three units right, at about the next column's edge.
        shapePath.moveTo(x + size + size + size, y + size + size);
        shapePath.lineTo(x + size + size + size + size, y + size + size);
        shapePath.lineTo(x + size + size + size, y + size + size + size);
        shapePath.close();
        canvas.drawPath(shapePath, shapePaint);
    }


}
