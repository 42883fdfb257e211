/*
 * Paints a fixed scene scaled from the width and height passed to the constructor, not from the
 * measured view size. Each frame draws, in this order: the top half filled with colors[1], a
 * translucent band, a small shape and a main outline in colors[0] with black and colors[1]
 * strokes, then scattered dots, plus signs and crosses, and finally the bottom half in colors[0].
 * One Paint and one Path are shared by onDraw and the three marker helpers. Each helper resets the
 * path and overwrites the paint's colour, style and stroke width, so the next draw must set any
 * paint state it relies on.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class FaceIconView extends BaseColorView {

    /**
     * Size given by the caller. Every coordinate below is a fraction of these two values or a
     * multiple of unit.
     */
    public final int width;
    public final int height;
    public final Path path;

    public final CornerPathEffect cornerEffect;
    public final Paint paint;
    /**
     * One palette entry chosen in the constructor. Its strings carry no '#', so every use prefixes
     * one before parsing. Index 0 colours the markers, the main outline and the bottom half; index
     * 1 colours the top half and one short stroke.
     */
    public final String[] colors;
    /**
     * Integer width / 60, e.g. 1080 gives 18. Any width below 60 gives 0, so the strokes become
     * hairlines and the corner radius becomes 0.
     */
    public final int unit;

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Draws a horizontal stroke 2*unit long through (x, y) and two diagonals crossing it, all in
     * colors[0]. With unit 18 the stroke width is 9 and the diagonals run from x±9 at y-18 to x∓9
     * at y+18.
     */
    public final void drawCross(final Canvas canvas, final int x, final int y) {
        final Paint p = paint;
        // The builder starts with "#" because colors[0] is stored without one.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colors[0], p);
        p.setStyle(Paint.Style.STROKE);
        final int step = unit;
        // Integer halving, so an odd unit loses its remainder, e.g. 17 gives 8.
        p.setStrokeWidth(step / 2);
        final Path path = this.path;
        path.reset();
        path.moveTo(x - step, y);
        path.lineTo(x + step, y);
        path.moveTo(x + step / 2, y - step);
        path.lineTo(x - step / 2, y + step);
        path.moveTo(x - step / 2, y - step);
        path.lineTo(x + step / 2, y + step);
        canvas.drawPath(path, p);
    }

    /**
     * Draws a black plus centred on (x, y). Both arms reach len either side of the centre.
     */
    public final void drawPlus(final Canvas canvas, final int x, final int y) {
        final Paint p = paint;
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.STROKE);
        final int step = unit;
        p.setStrokeWidth(step / 2);
        // Integer math, e.g. unit 18 gives 18*3/4 = 13.
        final int len = step * 3 / 4;
        final Path path = this.path;
        path.reset();
        path.moveTo(x, y - len);
        path.lineTo(x, y + len);
        path.moveTo(x - len, y);
        path.lineTo(x + len, y);
        canvas.drawPath(path, p);
    }

    /**
     * Paints a filled circle in colors[0], then a black outline over it with the same radius. The
     * outline stroke straddles the fill's edge.
     */
    public final void drawDot(final Canvas canvas, final int x, final int y) {
        final Paint p = paint;
        final StringBuilder sb = new StringBuilder("#");
        DrawingUtils.setPaintColor(sb, colors[0], p);
        p.setStyle(Paint.Style.FILL);
        final int step = unit;
        // The radius is integer unit*3/4 (13 for unit 18), and the second circle reuses it so the
        // ring sits exactly on the fill's edge.
        canvas.drawCircle(x, y, step * 3 / 4, p);
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(step / 2);
        canvas.drawCircle(x, y, step * 3 / 4, p);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is {colors[0], colors[1]} as bare hex digits. The constructor's colorIndex
        // selects one entry by position.
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"FFFFFF", "e3b022"});
        list.add(new String[]{"FFFFFF", "50c9c3"});
        list.add(new String[]{"FFFFFF", "245E18"});
        list.add(new String[]{"FFFFFF", "753a88"});
        list.add(new String[]{"FFFFFF", "1e847f"});
        list.add(new String[]{"FFFFFF", "e3b448"});
        list.add(new String[]{"FFFFFF", "3a6b35"});
        list.add(new String[]{"FFFFFF", "b85042"});
        list.add(new String[]{"FFFFFF", "185E50"});
        list.add(new String[]{"FFFFFF", "FF000F"});
        list.add(new String[]{"D35454", "e3b022"});
        list.add(new String[]{"4F59A8", "50c9c3"});
        list.add(new String[]{"9B6454", "1e847f"});
        return list;
    }

    /**
     * Picks the palette, then derives unit, the corner radius and the paint from width. Drawing
     * uses only these fields, so the view shows the same scene whatever size it is laid out at.
     */
    public FaceIconView(final Context context, final int width, final int height, final int colorIndex) {
        super(context);

        final List<String[]> possibleColorList = getPossibleColorList();
        // A negative index, or one at or past the list size, falls back to the first entry instead
        // of throwing. For example, index 13 on this 13-entry list gives entry 0.
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            colors = possibleColorList.get(colorIndex);
        } else {
            colors = possibleColorList.get(0);
        }
        this.width = width;
        this.height = height;
        unit = this.width / 60;
        path = new Path();
        // The corner radius is 3*unit (54 for width 1080). It rounds the joins of the translucent
        // band and the main outline in onDraw.
        cornerEffect = new CornerPathEffect(unit * 3);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        new RectF().set(0f, 0f, width, height);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final Paint paint_ = paint;
        final Paint.Style style = Paint.Style.FILL;
        // FILL is handed over together with the paint, and the builder it returns is completed
        // with colors[1].
        final StringBuilder builder = PathMathUtils.styledColorBuilder(paint_, style, "#");
        DrawingUtils.setPaintColor(builder, colors[1], paint_);

        // Rectangle over the top half, from y 0 to height/2 with integer halving.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height / 2);
        path.lineTo(0, height / 2);
        path.close();
        canvas.drawPath(path, paint_);

        // The "#33" prefix turns the 6-digit colour into ARGB with alpha 0x33, so this band is
        // drawn translucent over the top-half fill.
        paint_.setPathEffect(cornerEffect);
        paint_.setColor(Color.parseColor("#33" + colors[0]));
        // Integer math: height 1920 gives 960, the same line the top-half rectangle ends on.
        int y = height * 50 / 100;
        path.reset();
        final int step = unit;
        path.moveTo(width + step * 2, y);
        // Java evaluates arguments first, so the innermost helper call runs before the calls
        // wrapping it. Each helper receives the path, and its return value becomes a coordinate
        // for the next call. The outermost quadTo therefore adds the last segment of this run.
        path.quadTo(PathMathUtils.quadToScaleDivide(path,
                PathMathUtils.quadToScaleDivide(path,
                        DrawingUtils.lineToScaled(path,
                                PathMathUtils.quadToScaleDivide(path,
                                        DrawingUtils.lineToScaled(path,
                                                PathMathUtils.quadToScaleDivide(path,
                                                        DrawingUtils.lineToScaled(path,
                                                                DrawingUtils.lineToScaled(path, step * 2 + width, ViewHelper.subtractScaled(height, 5, 100, y), width, 68, 100),
                                                                ViewHelper.subtractScaled(height, 5, 100, y), width, 68, 100),
                                                        ViewHelper.subtractScaled(height, 7, 100, y), width * 73 / 100, ViewHelper.subtractScaled(height, 9, 100, y), width, 85, 100),
                                                ViewHelper.subtractScaled(height, 9, 100, y), width, 95, 100),
                                        ViewHelper.subtractScaled(height, 14, 100, y), width * 80 / 100, ViewHelper.subtractScaled(height, 19, 100, y), width, 23, 100),
                                ViewHelper.subtractScaled(height, 19, 100, y), width, 25, 100),
                        ViewHelper.subtractScaled(height, 20, 100, y), width * 28 / 100, ViewHelper.subtractScaled(height, 22, 100, y), width, 28, 100),
                ViewHelper.subtractScaled(height, 22, 100, y), width * 35 / 100, ViewHelper.subtractScaled(height, 22, 100, y), width, 45, 100),
                ViewHelper.subtractScaled(height, 25, 100, y), width * 35 / 100, ViewHelper.subtractScaled(height, 28, 100, y));

        // Moves to x = -step, just past the left edge, at the band's highest listed offset (28 in
        // the subtractScaled calls).
        path.lineTo(-step, ViewHelper.subtractScaled(height, 28, 100, y));

        // Same inside-out evaluation as above. The innermost lineToScaled starts from -step, to
        // the left of the canvas.
        path.quadTo(PathMathUtils.quadToScaleDivide(path,
                DrawingUtils.lineToScaled(path, DrawingUtils.lineToScaled(path, -step, ViewHelper.subtractScaled(height, 22, 100, y), width, 18, 100), ViewHelper.subtractScaled(height, 22, 100, y), width, 19, 100),
                ViewHelper.subtractScaled(height, 21, 100, y), width * 15 / 100, ViewHelper.subtractScaled(height, 19, 100, y), width, 15, 100),
                ViewHelper.subtractScaled(height, 19, 100, y), width * 8 / 100, ViewHelper.subtractScaled(height, 19, 100, y));

        path.quadTo(DrawingUtils.lineToScaled(path,
                PathMathUtils.quadToScaleDivide(path,
                        DrawingUtils.lineToScaled(path,
                                PathMathUtils.quadToScaleDivide(path, -step * 2, ViewHelper.subtractScaled(height, 14, 100, y), width * 8 / 100, ViewHelper.subtractScaled(height, 9, 100, y), width, 40, 100),
                                ViewHelper.subtractScaled(height, 9, 100, y), width, 41, 100),
                        ViewHelper.subtractScaled(height, 7, 100, y), width * 35 / 100, ViewHelper.subtractScaled(height, 5, 100, y), width, 20, 100),
                ViewHelper.subtractScaled(height, 5, 100, y), width, 19, 100),
                ViewHelper.subtractScaled(height, 3, 100, y), width * 24 / 100, y);

        // Returns along the baseline y to the right edge and closes the path, so the band fills
        // down to height/2.
        path.lineTo(width, y);
        path.close();
        canvas.drawPath(path, paint_);

        // A small closed shape between x = step and x = 8*step, on the same baseline. It is still
        // drawn with the translucent colour and the corner effect.
        path.reset();
        path.moveTo(step * 3, y);
        path.quadTo(step, ViewHelper.subtractScaled(height, 2, 100, y), step * 3, ViewHelper.subtractScaled(height, 4, 100, y));
        path.lineTo(step * 8, ViewHelper.subtractScaled(height, 4, 100, y));
        path.quadTo(step * 8, ViewHelper.subtractScaled(height, 2, 100, y), step * 6, y);
        path.close();
        canvas.drawPath(path, paint_);

        // width*50/100 is integer division before widening to float, so an odd width loses half a
        // pixel, e.g. 1081 gives 540.0.
        float x = width * 50 / 100;
        // Baseline at 53% of the height, below the midline. The bottom-half rectangle drawn last
        // paints over whatever lies under height/2 here.
        y = height * 53 / 100;
        paint_.setColor(Color.parseColor("#" + colors[0]));

        // Builds one closed outline from quadratic curves, with offsets taken from step and from
        // fractions of width and height around (x, y). It is filled opaque in colors[0], and the
        // corner effect is still on the paint.
        paint_.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(x - step * 5, y);
        path.quadTo(x - step * 6, y - height * 5 / 100, x - step * 2, y - height * 8 / 100);
        path.quadTo(x - width * 24 / 100, y - height * 15 / 100, x - step, y - height * 22 / 100);
        path.quadTo(x - step * 4, y - height * 30 / 100, x - step * 2, y - height * 38 / 100);
        path.quadTo(x, y - height * 42 / 100, x + step * 2, y - height * 38 / 100);
        path.quadTo(x + step * 4, y - height * 30 / 100, x + step * 2, y - height * 24 / 100);
        path.quadTo(x + step * 5, y - height * 32 / 100, x + step * 13, y - height * 35 / 100);
        path.quadTo(x + step * 15, y - height * 35 / 100, x + step * 14, y - height * 32 / 100);
        path.quadTo(x + step * 12, y - height * 26 / 100, x + step * 4, y - height * 22 / 100);
        path.quadTo(x + width * 29 / 100, y - height * 15 / 100, x + step * 4, y - height * 8 / 100);
        path.quadTo(x + step * 8, y - height * 5 / 100, x + step * 6, y);
        path.close();
        canvas.drawPath(path, paint_);

        // From here the paint strokes with round caps and joins, so short lines render as rounded
        // dashes.
        paint_.setColor(Color.BLACK);
        paint_.setStrokeJoin(Paint.Join.ROUND);
        paint_.setStrokeCap(Paint.Cap.ROUND);
        // Integer (3*unit)/2, e.g. 27 for unit 18.
        paint_.setStrokeWidth((step * 3) / 2);
        paint_.setStyle(Paint.Style.STROKE);
        // The first offset is integer height*17/100, the second float height*15.5f/100f. For
        // height 1920 these are 326 and 297.6, so each line is about 28 px long.
        canvas.drawLine(x - step * 2, y - height * 17 / 100, x - step * 2, y - height * 15.5f / 100f, paint_);
        canvas.drawLine(x + step * 5, y - height * 17 / 100, x + step * 5, y - height * 15.5f / 100f, paint_);
        paint_.setStrokeWidth(step * 2 / 3);
        // A thinner stroke in colors[1], 2/3 of unit (12 for unit 18), from 15% to 12% of the
        // height above the baseline.
        paint_.setColor(Color.parseColor("#" + colors[1]));
        canvas.drawLine(x + step * 3 / 2, y - height * 15 / 100, x + step * 3 / 2, y - height * 12 / 100, paint_);
        paint_.setColor(Color.BLACK);
        // Stroke width unit - unit/6, e.g. 18 - 3 = 15.
        paint_.setStrokeWidth(step - step / 6);
        canvas.drawLine(x + step * 2 / 3, y - height * 15.5f / 100f, x + step * 3 - step * 2 / 3, y - height * 15.5f / 100f, paint_);
        // The corner effect is cleared here so the markers below keep their exact geometry.
        paint_.setPathEffect(null);

        // Marker positions are fixed fractions of the width and height, all above the midline.
        // Each helper leaves the shared paint black and in STROKE style.
        drawDot(canvas, width / 5, height / 4);
        drawDot(canvas, width * 85 / 100, height / 5);
        drawDot(canvas, width * 80 / 100, height * 42 / 100);
        drawPlus(canvas, width / 7, height * 38 / 100);
        drawPlus(canvas, width * 72 / 100, height * 32 / 100);
        drawCross(canvas, width / 3, height / 5);
        drawCross(canvas, width / 4, height * 45 / 100);
        drawCross(canvas, width * 85 / 100, height * 37 / 100);

        // FILL is handed over again before the bottom-half rectangle, because the helpers left the
        // paint in STROKE style. Drawn last, this rectangle covers everything below height/2.
        paint_.setColor(Color.parseColor(PathMathUtils.styledColorBuilder(paint_, style, "#").append(colors[0]).toString()));
        path.reset();
        path.moveTo(0, height / 2);
        path.lineTo(width, height / 2);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint_);
    }
}
