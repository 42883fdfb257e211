/*
 * Paints a static wallpaper of translucent triangles, connecting polylines and small dots. These
 * are laid out on a grid whose cells are one eightieth of the view width and height. The
 * constructor fixes the palette, one shared Paint and Path, and precomputed multiples of those
 * cells along each axis. onDraw then runs three passes in a set order on that same Paint: filled
 * triangles in palette colour 0, stroked lines in colour 1, then filled dots in a fixed colour.
 * Many vertices lie outside the canvas, so shapes are clipped at the edges.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public final class GeometricPatternView extends PatternViewBase {
    public final float width;
    public final float height;
    /**
     * All sizes are floats, so grid steps keep their fractions. A width of 1080 and height of 1920
     * give unitWidth 13.5, unitHeight 24, xStep4 54 and yStep4 96.
     */
    public final float unitWidth;
    public final float unitHeight;
    public final float halfWidth;
    public final float halfHeight;
    public final Paint paint;
    public final Path path;
    /**
     * Each xStepN and yStepN is N grid cells along its axis. xStep20 is a quarter of the width and
     * yStep20 a quarter of the height, so halfWidth + xStep20 lands at three quarters of the
     * width.
     */
    public final float xStep2;
    public final float xStep3;
    public final float xStep4;
    public final float xStep5;
    public final float xStep6;
    public final float xStep7;
    public final float xStep8;
    public final float xStep9;
    public final float xStep10;
    public final float xStep11;
    public final float xStep12;
    public final float xStep13;
    public final float xStep14;
    public final float xStep15;
    public final float xStep16;
    public final float xStep17;
    public final float xStep18;
    public final float xStep19;
    public final float xStep20;
    public final float yStep2;
    public final float yStep3;
    public final float yStep4;
    public final float yStep5;
    public final float yStep6;
    public final float yStep7;
    public final float yStep8;
    public final float yStep9;
    public final float yStep10;
    public final float yStep11;
    public final float yStep12;
    public final float yStep13;
    public final float yStep14;
    public final float yStep15;
    public final float yStep16;
    public final float yStep17;
    public final float yStep18;
    public final float yStep19;
    public final float yStep20;
    /**
     * Holds two colour strings. Index 0 fills the triangles and index 1 strokes the lines.
     */
    public final String[] colorPalette;

    public GeometricPatternView(Context context, float width, float height, int customColorIndex) {
        super(context);

        // Only one palette exists, so index 0 is the only value the check accepts and every other
        // customColorIndex falls back to it. The resulting palette is the same either way.
        final List<String []> colorList = getPossibleColorList();
        //Do not set custom index greater than color list
        if (colorList != null && customColorIndex >= 0 && customColorIndex < colorList.size()) {
            this.colorPalette = colorList.get(customColorIndex);
        } else {
            this.colorPalette = colorList.get(0);
        }

        this.width = width;
        this.height = height;

        // A zero width or height makes the matching unit and every step along that axis 0, which
        // collapses all shapes on that axis.
        unitWidth = width / 80;
        halfWidth = width / 2;
        halfHeight = height / 2;
        unitHeight = height / 80;

        path = new Path();
        // One Paint serves all three passes in onDraw, which changes its colour, style and stroke
        // width as it goes. The stroke width set here is replaced before any stroked line is
        // drawn.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colorPalette[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unitWidth / 8f);

        xStep2 = unitWidth * 2;
        xStep3 = unitWidth * 3;
        xStep4 = unitWidth * 4;
        xStep5 = unitWidth * 5;
        xStep6 = unitWidth * 6;
        xStep7 = unitWidth * 7;
        xStep8 = unitWidth * 8;
        xStep9 = unitWidth * 9;
        xStep10 = unitWidth * 10;
        xStep11 = unitWidth * 11;
        xStep12 = unitWidth * 12;
        xStep13 = unitWidth * 13;
        xStep14 = unitWidth * 14;
        xStep15 = unitWidth * 15;
        xStep16 = unitWidth * 16;
        xStep17 = unitWidth * 17;
        xStep18 = unitWidth * 18;
        xStep19 = unitWidth * 19;
        xStep20 = unitWidth * 20;

        yStep2 = 2 * unitHeight;
        yStep3 = 3 * unitHeight;
        yStep4 = 4 * unitHeight;
        yStep5 = 5 * unitHeight;
        yStep6 = 6 * unitHeight;
        yStep7 = 7 * unitHeight;
        yStep8 = 8 * unitHeight;
        yStep9 = 9 * unitHeight;
        yStep10 = 10 * unitHeight;
        yStep11 = 11 * unitHeight;
        yStep12 = 12 * unitHeight;
        yStep13 = 13 * unitHeight;
        yStep14 = 14 * unitHeight;
        yStep15 = 15 * unitHeight;
        yStep16 = 16 * unitHeight;
        yStep17 = 17 * unitHeight;
        yStep18 = 18 * unitHeight;
        yStep19 = 19 * unitHeight;
        yStep20 = unitHeight * 20;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Holds a single palette, which is why the constructor's index check only ever accepts 0.
        List<String []> colorList = new LinkedList<>();
        colorList.add(new String[] {"#0D00ffd2", "#33ffffff"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Local start time for the elapsed-time log at the end of the method.
        final long START_TIME = System.currentTimeMillis();

        super.onDraw(canvas);

        //<editor-fold defaultstate="collapsed" desc="Polygons">
        paint.setColor(Color.parseColor(colorPalette[0]));
        // The polygon pass relies on the paint already being in FILL style. The constructor sets
        // it, and the dot pass at the end of each onDraw sets it back after the line pass switches
        // to STROKE. Each shape resets the shared path first; otherwise earlier shapes would be
        // drawn again along with it.
        path.reset();
        path.moveTo(xStep17, unitHeight);
        path.lineTo(xStep18, yStep8);
        // The vertex at x = -xStep3 is left of the canvas, so the edge cuts this triangle off.
        // Returning to the start vertex closes the outline.
        path.lineTo(-xStep3, yStep9);
        path.lineTo(xStep17, unitHeight);
        canvas.drawPath(path, paint);

        // triangle fill middle left
        path.reset();
        // With height 1920 the apex (halfWidth, -yStep5) is 120 pixels above the top edge, so only
        // the lower part of this triangle shows.
        path.moveTo(halfWidth, -yStep5);
        path.lineTo(halfWidth - xStep3, yStep7);
        path.lineTo(-unitWidth, yStep2);
        path.lineTo(halfWidth, -yStep5);
        canvas.drawPath(path, paint);

        // triangle fill top left middle
        path.reset();
        path.moveTo(xStep15, yStep9);
        path.lineTo(xStep14, yStep13);
        path.lineTo(0, yStep12);
        path.lineTo(xStep15, yStep9);
        canvas.drawPath(path, paint);

        // triangle fill left
        path.reset();
        // The third vertex at -xStep8 lies well left of the canvas, so this triangle enters from
        // the left edge.
        path.moveTo(xStep2, yStep4);
        path.lineTo(xStep4, yStep16);
        path.lineTo(-xStep8, yStep6);
        path.lineTo(xStep2, yStep4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xStep12, yStep15);
        path.lineTo(xStep10, yStep20);
        path.lineTo(-xStep4, yStep19);
        path.lineTo(xStep12, yStep15);
        canvas.drawPath(path, paint);

        // triangle fill middle left
        path.reset();
        path.moveTo(halfWidth - xStep8, yStep4);
        path.lineTo(halfWidth - unitWidth, yStep11);
        path.lineTo(xStep13, yStep15);
        path.lineTo(halfWidth - xStep8, yStep4);
        canvas.drawPath(path, paint);

        // triangle fill middle right
        path.reset();
        // With width 1080, xStep20 + halfWidth is 810, three quarters across, and its y of
        // -unitHeight is just above the top.
        path.moveTo(halfWidth, yStep4);
        path.lineTo(xStep20 + halfWidth, -unitHeight);
        path.lineTo(xStep19 + halfWidth, yStep5);
        path.lineTo(halfWidth, yStep4);
        canvas.drawPath(path, paint);

        // triangle fill top middle
        path.reset();
        // Two vertices sit at y = 0 and the third at yStep7, so this triangle hangs from the top
        // border.
        path.moveTo(xStep10 + halfWidth, 0);
        path.lineTo(width - xStep17, 0);
        path.lineTo(xStep12 + halfWidth, yStep7);
        path.lineTo(xStep10 + halfWidth, 0);
        canvas.drawPath(path, paint);

        // triangle fill top right
        path.reset();
        path.moveTo(xStep16 + halfWidth, yStep2);
        path.lineTo(width - unitWidth, yStep3);
        path.lineTo(width - xStep18, -yStep2);
        path.lineTo(xStep16 + halfWidth, yStep2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xStep20, yStep17);
        // halfHeight - yStep14 is the same as yStep26. With height 1920 that is 960 - 336 = 624.
        path.lineTo(xStep13, halfHeight - yStep14);
        path.lineTo(-xStep2, yStep9);
        path.lineTo(xStep20, yStep17);
        canvas.drawPath(path, paint);

        // triangle fill bottom right
        path.reset();
        // This triangle is the point reflection through the canvas centre of the first one: each
        // vertex (x, y) becomes (width - x, height - y). For example, (xStep17, unitHeight) maps
        // to (width - xStep17, height - unitHeight). The next several triangles pair with the
        // earlier ones in the same order.
        path.moveTo(width - xStep17, height - unitHeight);
        path.lineTo(width - xStep18, height - yStep8);
        path.lineTo(width + xStep3, height - yStep9);
        path.lineTo(width - xStep17, height - unitHeight);
        canvas.drawPath(path, paint);

        // triangle fill middle bottom
        path.reset();
        path.moveTo(halfWidth, height + yStep5);
        path.lineTo(halfWidth + xStep3, height - yStep7);
        path.lineTo(width + unitWidth, height - yStep2);
        path.lineTo(halfWidth, height + yStep5);
        canvas.drawPath(path, paint);

        // triangle fill bottom right middle
        path.reset();
        path.moveTo(width - xStep15, height - yStep9);
        path.lineTo(width - xStep14, height - yStep13);
        path.lineTo(width, height - yStep12);
        path.lineTo(width - xStep15, height - yStep9);
        canvas.drawPath(path, paint);

        // triangle fill right
        path.reset();
        path.moveTo(width - xStep2, height - yStep4);
        path.lineTo(width - xStep4, height - yStep16);
        path.lineTo(width + xStep8, height - yStep6);
        path.lineTo(width - xStep2, height - yStep4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - xStep12, height - yStep15);
        path.lineTo(width - xStep10, height - yStep20);
        path.lineTo(width + xStep4, height - yStep19);
        path.lineTo(width - xStep12, height - yStep15);
        canvas.drawPath(path, paint);

        // triangle fill bottom right
        path.reset();
        path.moveTo(halfWidth + xStep8, height - yStep4);
        path.lineTo(halfWidth + unitWidth, height - yStep11);
        path.lineTo(width - xStep13, height - yStep15);
        path.lineTo(halfWidth + xStep8, height - yStep4);
        canvas.drawPath(path, paint);

        // triangle fill bottom middle
        path.reset();
        path.moveTo(halfWidth, height - yStep4);
        path.lineTo(halfWidth - xStep20, height + unitHeight);
        path.lineTo(halfWidth - xStep19, height - yStep5);
        path.lineTo(halfWidth, height - yStep4);
        canvas.drawPath(path, paint);

        // triangle fill bottom middle
        path.reset();
        path.moveTo(halfWidth - xStep10, height);
        path.lineTo(xStep17, height);
        path.lineTo(halfWidth - xStep12, height - yStep7);
        path.lineTo(halfWidth - xStep10, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xStep16 + halfWidth, height - yStep2);
        path.lineTo(unitWidth, height - yStep3);
        path.lineTo(xStep18, height + yStep2);
        path.lineTo(halfWidth - xStep16, height - yStep2);
        canvas.drawPath(path, paint);

        // triangle fill middle right (fourth)
        path.reset();
        // Lower-right triangle reaching past the right edge at width + xStep2.
        path.moveTo(width - xStep5, halfHeight + yStep13);
        path.lineTo(width - xStep7, halfHeight + yStep19);
        path.lineTo(width + xStep2, halfHeight + yStep18);
        path.lineTo(width - xStep5, halfHeight + yStep13);
        canvas.drawPath(path, paint);
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Line New">
        paint.setStyle(Paint.Style.STROKE);
        // The line pass switches to STROKE with colour 1 and a stroke a quarter unit wide. These
        // paths are open polylines, so each one draws only its listed segments without closing
        // back to its start.
        paint.setColor(Color.parseColor(colorPalette[1]));
        paint.setStrokeWidth(unitWidth / 4f);

        path.reset();
        // Several polylines share end points, so the strokes read as one connected web. For
        // example, (xStep3, 0) starts both of the first two, and (xStep8, yStep5) is both a corner
        // of the second and the start of the fourth.
        path.moveTo(xStep3, 0);
        path.lineTo(xStep4, yStep13);
        path.lineTo(0, yStep10);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xStep3, 0);
        path.lineTo(xStep8, yStep5);
        path.lineTo(halfWidth - xStep7, yStep15);
        path.lineTo(xStep12, yStep13);
        path.lineTo(halfWidth - xStep15, 0);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xStep8, 0);
        path.lineTo(halfWidth - xStep3, yStep9);
        path.lineTo(halfWidth + xStep14, 0);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xStep8, yStep5);
        path.lineTo(0, yStep8);
        canvas.drawPath(path, paint);

        path.reset();
        // The vertex at halfHeight - yStep18 equals yStep22, just below yStep20. With height 1920
        // it is 528.
        path.moveTo(xStep10, yStep7);
        path.lineTo(xStep15, halfHeight - yStep18);
        path.lineTo(xStep7, yStep18);
        path.lineTo(xStep20, yStep18);
        path.lineTo(halfWidth - xStep19, yStep4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(halfWidth - xStep19, yStep4);
        path.lineTo(halfWidth, yStep16);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(halfWidth - xStep3, yStep9);
        path.lineTo(halfWidth - xStep10, yStep4);
        path.lineTo(halfWidth + xStep12, yStep10);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(halfWidth + xStep5, 0);
        path.lineTo(halfWidth, yStep12);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(halfWidth - xStep5, 0);
        path.lineTo(halfWidth - xStep2, yStep9);
        canvas.drawPath(path, paint);

        path.reset();
        // The middle vertex at y = -unitHeight is above the top edge, so this stroke leaves the
        // canvas and re-enters it.
        path.moveTo(halfWidth + xStep11, yStep6);
        path.lineTo(halfWidth + xStep7, -unitHeight);
        path.lineTo(width - xStep7, yStep4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - xStep6, 0);
        path.lineTo(width - xStep18, yStep4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, yStep18);
        path.lineTo(xStep8, halfHeight - yStep18);
        path.lineTo(xStep10, halfHeight - yStep10);
        path.lineTo(0, halfHeight - yStep10);
        canvas.drawPath(path, paint);

        path.reset();
        // The lower-half polylines use halfHeight + yStepN and height - yStepN. Their vertices are
        // therefore measured from the middle and from the bottom edge rather than from the top.
        path.moveTo(width, halfHeight + yStep10);
        path.lineTo(width - xStep9, halfHeight + yStep14);
        path.lineTo(width - xStep7, height - yStep10);
        path.lineTo(halfWidth + xStep10, halfHeight + yStep20);
        path.lineTo(halfWidth + xStep12, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(halfWidth + xStep10, halfHeight + yStep20);
        path.lineTo(xStep20 + halfWidth, height - yStep5);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width, halfHeight + yStep13);
        path.lineTo(width - xStep9, halfHeight + yStep14);
        path.lineTo(width - unitWidth, height - yStep18);
        path.lineTo(width - xStep15, height - yStep18);
        path.lineTo(width - xStep18, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - xStep9, halfHeight + yStep14);
        path.lineTo(width, halfHeight + yStep17);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - xStep15, height - yStep18);
        path.lineTo(width - xStep7, height - yStep10);
        path.lineTo(width - xStep5, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width, height - yStep13);
        path.lineTo(width - xStep7, height - yStep10);
        path.lineTo(width, height - yStep8);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(halfWidth - xStep5, height);
        path.lineTo(halfWidth - xStep2, height - yStep13);
        path.lineTo(halfWidth + xStep11, height - yStep9);
        path.lineTo(width, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(halfWidth + xStep11, height - yStep9);
        path.lineTo(halfWidth - xStep15, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(halfWidth - xStep20, height - yStep8);
        path.lineTo(halfWidth, height);
        canvas.drawPath(path, paint);
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Circles Small">
        paint.setColor(Color.parseColor("#4Dffffff"));
        // Dots use a fixed colour rather than the palette and go back to FILL. Switching back to
        // FILL also leaves the paint in the style the polygon pass of the next draw needs.
        paint.setStyle(Paint.Style.FILL);

        // Most dots sit on line vertices; for example, (halfWidth - xStep7, yStep15) is a corner
        // of the second polyline. Radius unitHeight / 2 gives the larger dots and unitHeight / 3
        // the smaller ones: 12 and 8 pixels at height 1920.
        canvas.drawCircle(halfWidth - xStep7, yStep15, unitHeight / 2, paint);
        canvas.drawCircle(halfWidth - xStep19, yStep4, unitHeight / 2, paint);
        canvas.drawCircle(xStep12, yStep13, unitHeight / 2, paint);
        canvas.drawCircle(xStep15, halfHeight - yStep18, unitHeight / 2, paint);
        canvas.drawCircle(halfWidth - xStep3, yStep6, unitHeight / 2, paint);
        canvas.drawCircle(width - xStep18, yStep4, unitHeight / 2, paint);

        canvas.drawCircle(xStep4, yStep13, unitHeight / 3, paint);
        canvas.drawCircle(xStep8, yStep5, unitHeight / 3, paint);
        canvas.drawCircle(halfWidth - xStep3, yStep9, unitHeight / 3, paint);
        canvas.drawCircle(xStep12 + halfWidth, yStep10, unitHeight / 3, paint);
        canvas.drawCircle(halfWidth, yStep12, unitHeight / 3, paint);
        canvas.drawCircle(width - xStep7, yStep4,unitHeight / 3, paint);
        canvas.drawCircle(xStep10, halfHeight - yStep10, unitHeight / 3, paint);

        // Dots for the lower half, again mostly placed on polyline corners such as (width -
        // xStep9, halfHeight + yStep14).
        canvas.drawCircle(width - xStep9, halfHeight + yStep14, unitHeight / 2, paint);
        canvas.drawCircle(width - unitWidth, height - yStep18, unitHeight / 2, paint);
        canvas.drawCircle(width - xStep15, height - yStep18, unitHeight / 2, paint);
        canvas.drawCircle(width - xStep7, height - yStep10, unitHeight / 2, paint);
        canvas.drawCircle(halfWidth - xStep2, height - yStep13, unitHeight / 2, paint);

        canvas.drawCircle(halfWidth + xStep10, halfHeight + yStep20, unitHeight / 3, paint);
        canvas.drawCircle(halfWidth + xStep11, height - yStep9, unitHeight / 3, paint);
        // Here the y offset adds unitWidth to height - yStep6. At 1080 by 1920 that is 1920 - 144
        // + 13.5 = 1789.5.
        canvas.drawCircle(width - xStep17, height - yStep6 + unitWidth, unitHeight / 3, paint);
        canvas.drawCircle(halfWidth - xStep20, height - yStep8, unitHeight / 3, paint);
        //</editor-fold>

        Log.d("Hey4", "" + (System.currentTimeMillis() - START_TIME));
    }
}
