/*
 * Paints a black wallpaper of dashed guide lines, then wide solid lines over them, then stroked
 * markers built by ArcPathBuilder. The constructor picks a two-colour palette, taken either from a
 * custom base colour string or from a fixed list. It also derives every coordinate from cells of
 * width/35 and from simple fractions of the width and height. All of these fields are final, so
 * onDraw only reads precomputed values. dashPaint and accentPaint use the first colour, and
 * cornerPaint uses the second.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.common.ArcPathBuilder;
import app.curve.ViewHelper;
import util.ColorPathUtils;

import java.util.LinkedList;
import java.util.List;

public final class LineGridView
    extends PatternViewBase
{

    public final String colors[];
    public final Paint dashPaint;    // dashed guide lines
    public final Paint cornerPaint;  // marker outline stroke
    public final Paint accentPaint;  // wide solid lines over the guides
    /**
     * cell is width/35, and the multiples below and the marker radii are built on it.
     */
    public final int cell;
    public final int doubleCell;
    public final int tripleCell;
    public final int halfCell;
    /**
     * The width fractions use integer division, so for width 1080 they come to 540, 360, 270, 216,
     * 154 and 108, from half down to tenth.
     */
    public final int tenthWidth;
    public final int halfWidth;
    public final int thirdWidth;
    public final int quarterWidth;
    public final int fifthWidth;
    public final int seventhWidth;

    /**
     * Creates a new ArcPathBuilder for each marker and passes it the position (f, f1) and size i.
     * It then strokes the Path exposed through result with cornerPaint. i is always one of the
     * inner-span radii.
     */
    public final void drawMarker(float f, float f1, int i, Canvas canvas)
    {
        ArcPathBuilder arcpathbuilder = new ArcPathBuilder(27);
        arcpathbuilder.build(f, f1, i);
        Path path = (Path)arcpathbuilder.result;
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * i and j are the view width and height in pixels. k indexes the palette, and an out-of-range
     * index falls back to the first entry.
     */
    public LineGridView(int i, int j, int k, Context context, String s)
    {
        super(context);
        System.currentTimeMillis();
        // k == -1 takes a custom base colour from s
        if(k == -1 && s != null)
        {
            // Both colours are built by ColorPathUtils.concatStrings from s and the prefixes "#26"
            // and "#40". Color.parseColor below throws IllegalArgumentException if a result is not
            // a valid colour string.
            colors = (new String[] {
                ColorPathUtils.concatStrings("#26", s), ColorPathUtils.concatStrings("#40", s)
            });
        } else
        {
            List list = getPossibleColorList();
            if(list == null || k < 0 || k >= list.size())
                colors = (String[])list.get(0);
            else
                colors = (String[])list.get(k);
        }
        width = i;
        height = j;
        cell = i / 35;
        doubleCell = cell * 2;
        tripleCell = cell * 3;
        halfCell = cell / 2;
        halfWidth = i / 2;
        thirdWidth = i / 3;
        quarterWidth = i / 4;
        fifthWidth = i / 5;
        seventhWidth = i / 7;
        tenthWidth = i / 10;
        halfHeight = j / 2;
        thirdHeight = j / 3;
        quarterHeight = j / 4;
        fifthHeight = j / 5;
        seventhHeight = j / 7;
        tenthHeight = j / 10;
        // l is the span left of centre after one and a half cells are removed, and every marker
        // radius is a fraction of it. Example: width 1080 gives cell 30 and l = 540 - 30 - 15 =
        // 495. That makes quarterInner 123, fifthInner 99, seventhInner 70, eighthInner 61 and
        // tenthInner 49.
        int l = halfWidth - cell - cell / 2;
        quarterInner = l / 4;
        fifthInner = l / 5;
        seventhInner = l / 7;
        eighthInner = l / 8;
        tenthInner = l / 10;
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.parseColor(colors[0]));
        dashPaint.setStyle(android.graphics.Paint.Style.STROKE);
        // The dashes are 3 px on and 5 px off, with the pattern starting 10 px in. The stroke is
        // half a cell wide.
        DashPathEffect dashpatheffect = new DashPathEffect(new float[] {
            3F, 5F
        }, 10F);
        dashPaint.setPathEffect(dashpatheffect);
        dashPaint.setStrokeWidth(halfCell);
        // accentPaint keeps the default style and a fixed 30 px stroke that does not scale with
        // the view.
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setPathEffect(null);
        accentPaint.setColor(Color.parseColor(colors[0]));
        accentPaint.setStrokeWidth(30F);
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setStyle(android.graphics.Paint.Style.STROKE);
        // The marker stroke is width/35/10 in whole pixels, so 3 for width 1080. Widths under 350
        // give 0, which Android draws as a hairline.
        cornerPaint.setStrokeWidth(i / 35 / 10);
        cornerPaint.setColor(Color.parseColor(colors[1]));
        cornerPaint.setPathEffect(new CornerPathEffect(0));
    }

    @Override
    public final boolean isActive()
    {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List list = new LinkedList();
        list.add(((Object) (new String[] {
            "#2687CEFA", "#4087CEFA"
        })));
        list.add(((Object) (new String[] {
            "#26FFCD02", "#40FFCD02"
        })));
        list.add(((Object) (new String[] {
            "#260BD318", "#400BD318"
        })));
        list.add(((Object) (new String[] {
            "#26FF0000", "#40FF0000"
        })));
        list.add(((Object) (new String[] {
            "#2601FDD7", "#4001FDD7"
        })));
        list.add(((Object) (new String[] {
            "#26FF2D55", "#40FF2D55"
        })));
        list.add(((Object) (new String[] {
            "#26C86EDF", "#40C86EDF"
        })));
        list.add(((Object) (new String[] {
            "#26808000", "#40808000"
        })));
        list.add(((Object) (new String[] {
            "#26F0A30A", "#40F0A30A"
        })));
        list.add(((Object) (new String[] {
            "#26A04000", "#40A04000"
        })));
        list.add(((Object) (new String[] {
            "#26CCCCCC", "#40CCCCCC"
        })));
        list.add(((Object) (new String[] {
            "#2676608A", "#4076608A"
        })));
        list.add(((Object) (new String[] {
            "#2687794E", "#4087794E"
        })));
        list.add(((Object) (new String[] {
            "#26D80073", "#40D80073"
        })));
        list.add(((Object) (new String[] {
            "#266D8764", "#406D8764"
        })));
        list.add(((Object) (new String[] {
            "#26825A2C", "#40825A2C"
        })));
        list.add(((Object) (new String[] {
            "#264d79ff", "#404d79ff"
        })));
        list.add(((Object) (new String[] {
            "#26ff6600", "#40ff6600"
        })));
        list.add(((Object) (new String[] {
            "#266A00FF", "#406A00FF"
        })));
        list.add(((Object) (new String[] {
            "#261BA1E2", "#401BA1E2"
        })));
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The opaque black fill covers the previous frame before any line is drawn.
        canvas.drawColor(0xff000000);
        // The eight dashed verticals all start at the top edge. Their x positions and lengths mix
        // width and height fractions: with 1080×1920 the first runs at x = 108 from y = 0 to 960.
        canvas.drawLine(tenthWidth, 0.0F, tenthWidth, halfHeight, dashPaint);
        canvas.drawLine(fifthWidth, 0.0F, fifthWidth, height - seventhHeight, dashPaint);
        canvas.drawLine(thirdWidth - cell, 0.0F, thirdWidth - cell, seventhHeight, dashPaint);
        canvas.drawLine(thirdWidth + tripleCell, 0.0F, thirdWidth + tripleCell, quarterHeight, dashPaint);
        canvas.drawLine(halfWidth + cell, 0.0F, halfWidth + cell, thirdHeight, dashPaint);
        canvas.drawLine(width - thirdWidth - cell, 0.0F, width - thirdWidth - cell, halfHeight + tripleCell, dashPaint);
        canvas.drawLine(width - quarterWidth, 0.0F, width - quarterWidth, height - quarterHeight, dashPaint);
        canvas.drawLine(width - seventhWidth, 0.0F, width - seventhWidth, halfHeight - tripleCell, dashPaint);
        // The ninth dashed line is diagonal. It starts at an x that ViewHelper.subtractScaled
        // computes from cell, 3, 2 and width, and it ends at (width - cell - halfCell,
        // fifthHeight).
        float f = ViewHelper.subtractScaled(cell, 3, 2, width);
        canvas.drawLine(f, 0.0F, width - cell - halfCell, fifthHeight, dashPaint);
        // The same lines are drawn again with accentPaint after the dashes, so the solid strokes
        // sit on top. The ninth accent line is vertical at width - cell - halfCell, which is the x
        // where the diagonal ends.
        canvas.drawLine(tenthWidth, 0.0F, tenthWidth, halfHeight, accentPaint);
        canvas.drawLine(fifthWidth, 0.0F, fifthWidth, height - seventhHeight, accentPaint);
        canvas.drawLine(thirdWidth - cell, 0.0F, thirdWidth - cell, seventhHeight, accentPaint);
        canvas.drawLine(thirdWidth + tripleCell, 0.0F, thirdWidth + tripleCell, quarterHeight, accentPaint);
        canvas.drawLine(halfWidth + cell, 0.0F, halfWidth + cell, thirdHeight, accentPaint);
        canvas.drawLine(width - thirdWidth - cell, 0.0F, width - thirdWidth - cell, halfHeight + tripleCell, accentPaint);
        canvas.drawLine(width - quarterWidth, 0.0F, width - quarterWidth, height - quarterHeight, accentPaint);
        canvas.drawLine(width - seventhWidth, 0.0F, width - seventhWidth, halfHeight - tripleCell, accentPaint);
        canvas.drawLine(width - cell - halfCell, 0.0F, width - cell - halfCell, fifthHeight, accentPaint);
        // Markers come last so they sit above both line sets. Seven of the thirteen use
        // eighthInner. The two quarterInner markers, the largest, are at (halfWidth, halfHeight)
        // and (thirdWidth, halfHeight + fifthHeight).
        drawMarker(width - tripleCell, halfHeight, eighthInner, canvas);
        drawMarker(width - seventhWidth - cell, height - thirdHeight, eighthInner, canvas);
        drawMarker(width - quarterWidth - cell, quarterHeight, eighthInner, canvas);
        drawMarker(tripleCell, halfHeight + doubleCell, eighthInner, canvas);
        drawMarker(fifthWidth, halfHeight - cell, eighthInner, canvas);
        drawMarker(fifthWidth, halfHeight + tenthHeight - halfCell, eighthInner, canvas);
        drawMarker(thirdWidth, halfHeight + fifthHeight, quarterInner, canvas);
        drawMarker(halfWidth + doubleCell, halfHeight + seventhHeight, seventhInner, canvas);
        drawMarker(halfWidth, halfHeight, quarterInner, canvas);
        drawMarker(halfWidth, tenthHeight, tenthInner, canvas);
        drawMarker(quarterWidth, fifthHeight, fifthInner, canvas);
        drawMarker(width - fifthWidth, tenthHeight, fifthInner, canvas);
        drawMarker(halfWidth - doubleCell, thirdHeight, eighthInner, canvas);
    }

    public final int height;         // pixel height of view
    public final int eighthInner;    // marker radius (inner span / 8)
    public final int thirdHeight;    // pixel height/3
    public final int quarterHeight;  // pixel height/4
    public final int tenthInner;     // marker radius (inner span / 10)
    public final int fifthHeight;    // pixel height/5
    public final int seventhHeight;  // pixel height/7
    public final int tenthHeight;    // pixel height/10
    public final int fifthInner;     // marker radius (inner span / 5)
    public final int halfHeight;     // pixel height/2
    public final int quarterInner;   // marker radius (inner span / 4)
    public final int width;          // pixel width of view
    public final int seventhInner;   // marker radius (inner span / 7)
}
