/*
 * Draws a static pattern of filled and outlined shapes with rows of small crosses, a stack of
 * short slashes and nested diamonds at the left edge. The constructor only calls super, so width,
 * height, unit, paint, path, colors and both corner effects must be assigned from outside before
 * the first onDraw. Every helper shares the single path and paint fields: drawChevron,
 * drawLeftTriangle and drawWedge each reset the path and draw at once, while drawSlash only
 * appends and needs its caller to reset the path beforehand and draw it afterwards.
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

public final class StripedShapeView extends PatternViewBase {

    /**
     * These fields are public and mutable and are not set in this class; onDraw reads all of them,
     * and unit scales almost every offset and size.
     */
    public int width;
    public int height;
    public int unit;
    public Paint paint;
    public Path path;
    public String[] colors;

    public CornerPathEffect outlineEffect;
    public CornerPathEffect fillEffect;

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[] {"#00001a", "#ddb388", "#CCFFFFFF"});
        return colors;
    }

    // Draws four diagonal strokes radiating from (x, y)
    public final void drawChevron(Canvas canvas, final int x, final int y,final int b) {
        // Each arm returns to the centre before the next one starts, so the path forms four
        // separate spokes in an X; with b = 10 each spoke ends 10 px away on both axes.
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x - b, y - b);
        path.lineTo(x, y);
        path.lineTo(x - b,y + b);
        path.lineTo(x, y);
        path.lineTo(x + b, y + b);
        path.lineTo(x, y);
        path.lineTo(x + b, y - b);
        canvas.drawPath(path, paint);
    }

    // Appends a slanted segment to the path; drawing happens later
    public final void drawSlash(int x, int y, int unit) {
        // The slash spans 5 by 2 of the unit it is given; onDraw passes b, so b = 10 gives a 50 by
        // 20 segment.
        path.moveTo(x, y);
        path.lineTo(x + unit*5, y + unit*2);
    }

    // Draws a diamond centred on the left edge at height y
    public final void drawLeftTriangle(Canvas canvas, int y,int unit) {
        // The diamond is centred on x = 0, so only its right half falls inside the view and
        // appears as a triangle pointing right from the edge.
        path.reset();
        path.moveTo(0 - unit, y);
        path.lineTo(0, y - unit);
        path.lineTo(unit, y);
        path.lineTo(0, y + unit);
        path.close();
        canvas.drawPath(path, paint);
    }

    public final void drawWedge(Canvas canvas, int y, int unit) {
        path.reset();
        // d shifts the corners by a fifth of unit, e.g. unit 50 gives 10, which tilts the
        // four-sided shape around its centre near the left edge.
        final float d = unit / 5.f;
        path.moveTo(0 - unit, y - d);
        path.lineTo(0 + d, y - unit);
        path.lineTo(unit, y - d);
        path.lineTo(0 - d, y + unit);
        path.close();
        canvas.drawPath(path, paint);
    }

    public StripedShapeView(Context context) {
        super(context);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final String[] colors = this.colors;
        // colors needs at least three entries; index 0 fills the background.
        canvas.drawColor(Color.parseColor(colors[0]));

        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(unit / 2.f);
        paint.setPathEffect(fillEffect);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The points trace the block from half width to the right edge and down to 40% of the
        // height, and fillEffect rounds its corners.
        path.moveTo(width/2.f, 0);
        path.lineTo(width/2.f, 0);
        path.lineTo(width, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height*40/100.f);
        path.lineTo(width, height*40/100.f);
        path.lineTo(width/2.f, height*40/100.f);
        path.lineTo(width/2.f, 0);
        canvas.drawPath(path, paint);
        // The filled disc and the ring around it share the centre (width/5, 90% of height); the
        // ring sits 2 units further out and is stroked at unit/2.
        canvas.drawCircle(width / 5.f, height - (height / 10.f), width/4.f, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(width / 5.f, height - (height / 10.f), width/4.f + unit*2, paint);

        paint.setPathEffect(null);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(colors[2]));

        // Three rows of eight crosses, 3 units apart, sit 2 units above, 5 units above and 1 unit
        // below the disc's centre line; b = unit/3, so unit 30 gives 10.
        int x = width/3;
        int b = unit/3;
        int y = height-(height/10);
        drawChevron(canvas, x, y - unit*2, b);
        drawChevron(canvas, x + unit*3, y - unit*2, b);
        drawChevron(canvas, x + unit*6, y -unit*2, b);
        drawChevron(canvas, x + unit*9, y - unit*2, b);
        drawChevron(canvas, x + unit*12, y - unit*2, b);
        drawChevron(canvas, x + unit*15, y - unit*2, b);
        drawChevron(canvas, x + unit*18, y - unit*2, b);
        drawChevron(canvas, x + unit*21, y - unit*2, b);

        drawChevron(canvas, x, y - unit*5, b);
        drawChevron(canvas, x + unit*3, y - unit*5, b);
        drawChevron(canvas, x + unit*6, y - unit*5, b);
        drawChevron(canvas, x + unit*9, y - unit*5, b);
        drawChevron(canvas, x + unit*12, y - unit*5, b);
        drawChevron(canvas, x + unit*15, y - unit*5, b);
        drawChevron(canvas, x + unit*18, y - unit*5, b);
        drawChevron(canvas, x + unit*21, y - unit*5, b);

        drawChevron(canvas, x, y + unit, b);
        drawChevron(canvas, x + unit*3, y + unit, b);
        drawChevron(canvas, x + unit*6, y + unit, b);
        drawChevron(canvas, x + unit*9, y + unit, b);
        drawChevron(canvas, x + unit*12, y + unit, b);
        drawChevron(canvas, x + unit*15, y + unit, b);
        drawChevron(canvas, x + unit*18, y + unit, b);
        drawChevron(canvas, x + unit*21, y + unit, b);

        // A column of five crosses, 2 units apart, starts just below the vertical midpoint.
        x = width/5;
        y = height/2;
        drawChevron(canvas, x, y + unit*2, b);
        drawChevron(canvas, x, y + unit*4, b);
        drawChevron(canvas, x, y + unit*6, b);
        drawChevron(canvas, x, y + unit*8, b);
        drawChevron(canvas, x, y + unit*10, b);

        // Three rows of seven crosses start 4 units right of the horizontal centre, at a tenth of
        // the height from the top.
        x = width/2 + unit*2;
        y = height/10;
        drawChevron(canvas, x + unit*2, y, b);
        drawChevron(canvas, x + unit*4, y, b);
        drawChevron(canvas, x + unit*6, y, b);
        drawChevron(canvas, x + unit*8, y, b);
        drawChevron(canvas, x + unit*10, y, b);
        drawChevron(canvas, x + unit*12, y, b);
        drawChevron(canvas, x + unit*14, y, b);

        drawChevron(canvas, x + unit*2, y + unit*2, b);
        drawChevron(canvas, x + unit*4, y + unit*2, b);
        drawChevron(canvas, x + unit*6, y + unit*2, b);
        drawChevron(canvas, x + unit*8, y + unit*2, b);
        drawChevron(canvas, x + unit*10, y + unit*2, b);
        drawChevron(canvas, x + unit*12, y + unit*2, b);
        drawChevron(canvas, x + unit*14, y + unit*2, b);

        drawChevron(canvas, x + unit*2, y + unit*4, b);
        drawChevron(canvas, x + unit*4, y + unit*4, b);
        drawChevron(canvas, x + unit*6, y + unit*4, b);
        drawChevron(canvas, x + unit*8, y + unit*4, b);
        drawChevron(canvas, x + unit*10, y + unit*4, b);
        drawChevron(canvas, x + unit*12, y + unit*4, b);
        drawChevron(canvas, x + unit*14, y + unit*4, b);

        paint.setStrokeWidth(3);
        // Slashes are spaced unit*7/4 apart with integer division, so unit 30 gives 52; fifteen of
        // them build up in one path that a single call draws.
        int slash = unit*7/4;
        x = width/15;
        y = height/2 - unit*4;
        path.reset();
        drawSlash(x, y + slash*2, b);
        drawSlash(x, y + slash*3, b);
        drawSlash(x, y + slash*4, b);
        drawSlash(x, y + slash*5, b);
        drawSlash(x, y + slash*6, b);
        drawSlash(x, y + slash*7, b);
        drawSlash(x, y + slash*8, b);
        drawSlash(x, y + slash*9, b);
        drawSlash(x, y + slash*10, b);
        drawSlash(x, y + slash*11, b);
        drawSlash(x, y + slash*12, b);
        drawSlash(x, y + slash*13, b);
        drawSlash(x, y + slash*14, b);
        drawSlash(x, y + slash*15, b);
        drawSlash(x, y + slash*16, b);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 8.f);
        paint.setPathEffect(outlineEffect);
        // x holds a vertical position here: height/4 is the shared centre height of the edge
        // diamonds and wedges, which are outlined because the style is still STROKE from the ring.
        x = height/4;
        // These are nested diamonds of 10, 5 and 1 units, each drawn on its own because every call
        // resets the path.
        drawLeftTriangle(canvas, x, unit*10);
        drawLeftTriangle(canvas, x, unit*5);
        drawLeftTriangle(canvas, x, unit);
        drawWedge(canvas, x + unit, unit*6);
        drawWedge(canvas, x + unit, unit*4);
        drawWedge(canvas, x - unit, unit*5);
        drawWedge(canvas, x - unit, unit*4);
    }

}
