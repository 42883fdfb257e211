/*
 * Paints a static landscape from one of seven palettes: two layered hills, a cluster of circles in
 * the upper left, bushes along the right and bottom edges, and a symmetric figure of curves and
 * strips in the center. The constructor only selects the palette and stores width, height and
 * unitSize; onDraw computes all geometry from those fields on every pass. One Path and one Paint
 * are reused for every shape, so the path is reset before each new shape and the paint's color is
 * set before the draws that need it.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class LandscapeView extends BaseColorView {

    /**
     * onDraw calls reset before each new shape, including the first one, so outlines from a
     * previous frame are not drawn again.
     */
    public final Path hillPath;

    /**
     * Paint used to draw all shapes in this view.
     * The paint's {@link Paint.Style} is always
     * {@link Paint.Style#FILL} and its color is changed before drawing each shape.
     */
    public final Paint shapePaint;

    public final int width;
    public final int height;
    public final int unitSize;

    public final String[] palette;

    /**
     * Constructor for a new LandscapeView.
     * @param c a {@link Context}
     * @param w the width of this view
     * @param h the height of this view
     * @param index the index of the palette in this view's possible palettes
     */
    public LandscapeView(Context c, int w, int h, int index) {
        super(c);

        // Any index outside 0 to size - 1 falls back to the first palette.
        List<String[]> possibleColors = getPossibleColorList();

        // ensure that the index is within range
        if (possibleColors != null && index >= 0 && index < possibleColors.size()) {
            this.palette = possibleColors.get(index);
        } else {
            this.palette = possibleColors.get(0);
        }

        hillPath = new Path();

        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.BLACK);

        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(Color.WHITE);

        Paint windowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        windowPaint.setStyle(Paint.Style.FILL);
        windowPaint.setColor(Color.parseColor("#26ffffff"));

        Paint postPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        postPaint.setStyle(Paint.Style.FILL);
        postPaint.setStrokeWidth(0);
        postPaint.setColor(Color.parseColor("#000000"));
        postPaint.setPathEffect(new CornerPathEffect(w / 6));

        width = w;
        height = h;
        // One sixtieth of the width, 18 for a 1080-px-wide view; the center figure uses it for
        // curve bulges, and one right bush uses it as an offset.
        unitSize = width / 60;

        RectF dotRect = new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Returns a list of 4-color arrays where each index in a given array corresponds to one of the
     * following:
     * 0: background color
     * 1: color of the circles and foreground shapes
     * 2: color of the second hill
     * 3: color of the first hill
     * @return a new list of palettes
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> palettes = new LinkedList<>();
        palettes.add(new String[] {"#1b273f", "#ffffff", "#19233c", "#1c1d39"});
        palettes.add(new String[] {"#1b273f", "#54CD9B", "#19233c", "#1c1d39"});
        palettes.add(new String[] {"#1b273f", "#8ABC7D", "#19233c", "#1c1d39"});
        palettes.add(new String[] {"#1b273f", "#A1C4DD", "#19233c", "#1c1d39"});
        palettes.add(new String[] {"#790e09", "#ffffff", "#7e110c", "#9e0c05"});
        palettes.add(new String[] {"#790e09", "#54CD9B", "#7e110c", "#9e0c05"});
        palettes.add(new String[] {"#790e09", "#8ABC7D", "#7e110c", "#9e0c05"});
        return palettes;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int tempWidth = width / 3;

        // palette[0] covers the whole canvas first, so every later shape is drawn on top of it.
        canvas.drawColor(Color.parseColor(palette[0]));

        // The back hill uses palette[3]; its outline runs along the bottom edge and returns to x 0
        // at a y returned by the helper, which is passed the path, the width, the target y height
        // - height / 6 and the height.
        shapePaint.setColor(Color.parseColor(palette[3]));
        shapePaint.setStyle(Paint.Style.FILL);

        hillPath.reset();
        hillPath.moveTo(0, height);
        hillPath.lineTo(width, height);
        hillPath.lineTo(0, PathMathUtils.lineToAndGetY(hillPath, width,
                height - (height / 6), height, 6, height));
        hillPath.lineTo(0, height);

        canvas.drawPath(hillPath, shapePaint);

        // The second hill in palette[2] starts one sixth of the height higher, at y 1600 for a
        // 1920-px-tall view. Arguments are evaluated before the call that receives them, so the
        // helper call given width runs before the one given 0, and both run before the outer
        // lineTo.
        shapePaint.setColor(Color.parseColor(palette[2]));
        shapePaint.setStyle(Paint.Style.FILL);

        hillPath.reset();
        hillPath.moveTo(0, height - (height / 6));
        hillPath.lineTo(width, height - (height / 6));
        hillPath.lineTo(0, PathMathUtils.lineToAndGetY(hillPath, 0,
                PathMathUtils.lineToAndGetY(hillPath, width,
                        (height - (height / 6)) - (height / 6), height, 6, height) - (height / 6),
                height, 6, height));

        canvas.drawPath(hillPath, shapePaint);

        // Everything from here on uses palette[1]. shapePaint keeps this color after onDraw
        // returns, which is why the next pass sets palette[3] again before the first hill.
        shapePaint.setColor(Color.parseColor(palette[1]));
        shapePaint.setStyle(Paint.Style.FILL);

        hillPath.reset();

        // upper-left cluster
        canvas.drawCircle((width / 4), height / 4, (width / 10), shapePaint);

        // The cloud circles share the row height / 4 and step left from x width / 4; for 1080 x
        // 1920 the first two centers are (270, 480) and (162, 480), each with radius 108.
        canvas.drawCircle((width / 4) - (width / 10), height / 4, (width / 10), shapePaint);

        canvas.drawCircle((width / 4) - (width / 10) - (width / 15), height / 4, (width / 10), shapePaint);

        canvas.drawCircle((width / 4) - (width / 10) - (width / 15) - (width / 15), height / 4, (width / 10), shapePaint);

        canvas.drawCircle((width / 4) - (width / 30), (height / 4) - (height / 20), (width / 15), shapePaint);

        canvas.drawCircle((width / 4) - (width / 8), (height / 4) - (height / 15), (width / 15), shapePaint);

        // Centered on the left edge, so only its right half is visible.
        canvas.drawCircle(0, (height / 4) - (height / 13), (width / 10), shapePaint);

        canvas.drawCircle((width / 4) - (width / 30),
                ((height / 4) + (height / 35)),
                (width / 15), shapePaint);

        canvas.drawCircle((width / 4) - (width / 10),
                ((height / 4) + (height / 15)),
                (width / 15), shapePaint);

        canvas.drawCircle((width / 20),
                ((height / 4) + (height / 13)),
                (width / 10), shapePaint);

        // Right-hand slope: a triangle with corners (width / 2, height), (width, height - height /
        // 3) and (width, height), i.e. (540, 1920), (1080, 1280) and (1080, 1920) for a 1080 x
        // 1920 view.
        hillPath.reset();
        hillPath.moveTo(width / 2, height);
        hillPath.lineTo(width, height - (height / 3));
        hillPath.lineTo(width, height);
        hillPath.lineTo(width / 2, height);
        canvas.drawPath(hillPath, shapePaint);

        // right bushes
        canvas.drawCircle(width, height - (height / 3), (width / 10), shapePaint);

        // This y offset is a fraction of the width, not the height, so the bush's vertical
        // position shifts with the aspect ratio.
        canvas.drawCircle((width) - (width / 10),
                (height - (height / 3)) + (width / 20),
                (width / 9), shapePaint);

        canvas.drawCircle((width) - (width * 3/10),
                (height - (height / 3)) + (height / 10),
                (width / 10), shapePaint);

        canvas.drawCircle((width) - (width * 3/10) - (unitSize),
                (height - (height / 3)) + (height / 10) + (width / 8),
                (width / 10), shapePaint);

        canvas.drawCircle((width) - (width / 6),
                (height - (height / 3)) + (height / 12),
                (width / 10), shapePaint);

        canvas.drawCircle((width) - (width / 6),
                (height - (height / 3)) + (height / 9),
                (width / 10), shapePaint);

        // bottom bushes
        canvas.drawCircle((width / 2), height, (width / 13), shapePaint);

        // The bottom bushes step right from the middle of the bottom edge; any circle centered on
        // y = height shows only its upper half.
        canvas.drawCircle((width / 2) + (width / 10), height - (height / 30), (width / 13), shapePaint);

        canvas.drawCircle((width / 2) + (width / 10) + (width / 20), height - (height / 15), (width / 13), shapePaint);

        canvas.drawCircle((width / 2) + (width / 10) + (width / 8), height - (height / 10), (width / 10), shapePaint);

        canvas.drawCircle((width / 2) + (width / 10) + (width / 8), height, (width / 10), shapePaint);

        canvas.drawCircle((width / 2) + (width / 5) + (width / 8), height, (width / 10), shapePaint);

        // Two quadratic curves with control points 2 units left and right of center form a closed
        // lens from (width / 2, height / 2 - height / 15) down to (width / 2, height / 2 + height
        // / 15). For 1080 x 1920 it spans y 832 to 1088, and its 36 px control offsets make each
        // side reach 18 px out at its midpoint.
        hillPath.reset();
        hillPath.moveTo((width / 2), (height / 2) - (height / 15));

        hillPath.quadTo((width / 2) - (unitSize * 2),
                height / 2,
                (width / 2), (height / 2) + (height / 15));

        hillPath.quadTo((width / 2) + (unitSize * 2),
                height / 2,
                (width / 2), (height / 2) - (height / 15));

        // the helper draws the path so far and returns the x coordinate to continue from
        hillPath.moveTo(PathMathUtils.drawPathAndGetX(canvas, hillPath, shapePaint, width, 2) - (width / 8),
                (height / 2) - (height / 30));

        // A six-point strip whose top edge is width / 4 wide at y height / 2 - height / 30. It
        // steps down by height / 90 at the outer ends and by height / 70 across the narrower
        // middle; for 1080 x 1920 that is x 405 to 675 at y 896, 917 and 923.
        hillPath.lineTo((width / 2) + (width / 8),
                (height / 2) - (height / 30));
        hillPath.lineTo((width / 2) + (width / 8),
                (height / 2) - (height / 30) + (height / 90));
        hillPath.lineTo((width / 2) + (width / 15),
                (height / 2) - (height / 30) + (height / 70));
        hillPath.lineTo((width / 2) - (width / 15),
                (height / 2) - (height / 30) + (height / 70));
        hillPath.lineTo((width / 2) - (width / 8),
                (height / 2) - (height / 30) + (height / 90));
        hillPath.lineTo((width / 2) - (width / 8),
                (height / 2) - (height / 30));

        // A second, narrower strip below the center, using half-widths width / 15 and width / 20
        // instead of width / 8 and width / 15, with its top at y height / 2 + height / 30.
        hillPath.moveTo(PathMathUtils.drawPathAndGetX(canvas, hillPath, shapePaint, width, 2) - (width / 15),
                (height / 2) + (height / 30));

        hillPath.lineTo((width / 2) + (width / 15),
                (height / 2) + (height / 30));
        hillPath.lineTo((width / 2) + (width / 15),
                (height / 2) + (height / 30) + (height / 90));
        hillPath.lineTo((width / 2) + (width / 20),
                (height / 2) + (height / 30) + (height / 70));
        hillPath.lineTo((width / 2) - (width / 20),
                (height / 2) + (height / 30) + (height / 70));
        hillPath.lineTo((width / 2) - (width / 15),
                (height / 2) + (height / 30) + (height / 90));
        hillPath.lineTo((width / 2) - (width / 15),
                (height / 2) + (height / 30));

        // Thin cap: two quadratic curves between x width / 2 ± width / 15 at y height / 2 - height
        // / 15. The first bows half a unit up and the second half a unit down, ending back at the
        // start point.
        hillPath.moveTo(PathMathUtils.drawPathAndGetX(canvas, hillPath, shapePaint, width, 2) - (width / 15),
                (height / 2) - (height / 15));

        hillPath.quadTo((width / 2),
                (height / 2) - (height / 15) - (unitSize / 2),
                (width / 2) + (width / 15), (height / 2) - (height / 15));

        hillPath.quadTo((width / 2),
                (height / 2) - (height / 15) + (unitSize / 2),
                (width / 2) - (width / 15), (height / 2) - (height / 15));

        canvas.drawPath(hillPath, shapePaint);

        Log.d("onDraw", "Complete");
    }
}
