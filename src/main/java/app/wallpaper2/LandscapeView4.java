/*
 * Paints a layered mountain landscape onto a Canvas at a pixel size fixed in the constructor. The
 * constructor picks one eight-colour palette from getPossibleColorList by index and derives a
 * layout unit of width/60. onDraw then paints back to front, each layer covering the ones before
 * it: a background rectangle, a circle, three ridge shapes, two zigzag rows, a bottom band and
 * horizontal streak lines. One Path and one Paint are shared by all layers and recoloured between
 * them. Circle and anchor positions are written into public fields that later steps in the same
 * pass read back.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.badge.StrokeUtils;
import app.curve.ViewHelper;
import util.ColorPathUtils;

/**
 * View for landscape
 */
public final class LandscapeView4 extends PatternViewBase {

    /**
     * Last angle passed to ViewHelper.cosWeighted in onDraw. It is overwritten twice per draw, so
     * after a frame it holds the second ridge's value.
     */
    public double angle;
    /**
     * Ridge anchor derived from the circle in onDraw. It is set for the first ridge, then replaced
     * for the second, and the third layer reuses the second values.
     */
    public float anchorX;
    public float anchorY;
    /**
     * Circle centre and radius, assigned inside the drawCircle call in onDraw and read right after
     * to place the anchors. They stay zero until the first draw.
     */
    public float circleX;
    public float circleY;
    public float circleRadius;
    /**
     * Chosen palette. onDraw indexes entries 0 to 7, so every palette needs at least eight
     * entries.
     */
    public final String[] colors;
    /**
     * Reused by every layer instead of being allocated per frame. Path contents and paint colour
     * carry over from one layer to the next, so each layer must set its colour and clear the path
     * before adding shapes.
     */
    public final Path path;
    public final Paint paint;
    /**
     * Size in pixels fixed at construction. onDraw lays out from these fields, not from the view's
     * measured size.
     */
    public final int width;
    public final int height;
    /**
     * One sixtieth of width with integer truncation: 1080 gives 18. Widths under 60 give 0, which
     * collapses every unit-based offset in onDraw.
     */
    public final int unit;

    /**
     * An index outside 0..size-1 falls back to palette 0. With five palettes, index 5 or -1 both
     * pick the first.
     */
    public LandscapeView4(final Context context, final int width, final int height, final int index) {
        super(context);
        final List<String[]> colorList = getPossibleColorList();
        if (colorList != null && 0 <= index && index < colorList.size()) {
            colors = colorList.get(index);
        } else {
            colors = colorList.get(0);
        }
        path = new Path();
        final Paint.Style fill = Paint.Style.FILL;
        final int black = 0xff000000;
        final int white = 0xffffffff;
        final Paint blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setStyle(fill);
        blackPaint.setColor(black);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(fill);
        paint.setColor(white);
        final Paint translucentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        translucentPaint.setStyle(fill);
        translucentPaint.setColor(Color.parseColor("#26ffffff"));
        final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(fill);
        // unit is still unassigned at this point
        outlinePaint.setStrokeWidth(0);
        outlinePaint.setColor(Color.parseColor("#000000"));
        // Corner radius is width/6 in integer pixels, for example 180 for a width of 1080.
        outlinePaint.setPathEffect(new CornerPathEffect(width / 6));
        this.width = width;
        this.height = height;
        unit = width / 60;
        new RectF();
    }

    /**
     * Always reports active, with no condition.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Builds a new list of five palettes on every call, with no caching; the constructor calls it
     * once. The palettes differ only in entries 0 and 1, the background and circle colours.
     * Entries 2 to 7 are identical across all five.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        // Palette 0 is also the fallback. Entry 6 is in #AARRGGBB form, so the layer using it is
        // blended with partial alpha over what lies beneath.
        list.add(new String[]{
                "#4A6075",
                "#f7c892",
                "#b9c7b8",
                "#89A99E",
                "#5F8685",
                "#414D63",
                "#8041574B",
                "#4a6277"
        });
        list.add(new String[]{
                "#962424",
                "#f7c892",
                "#b9c7b8",
                "#89A99E",
                "#5F8685",
                "#414D63",
                "#8041574B",
                "#4a6277"
        });
        list.add(new String[]{
                "#4A6075",
                "#FFFFFF",
                "#b9c7b8",
                "#89A99E",
                "#5F8685",
                "#414D63",
                "#8041574B",
                "#4a6277"
        });
        list.add(new String[]{
                "#4A6075",
                "#6c1b22",
                "#b9c7b8",
                "#89A99E",
                "#5F8685",
                "#414D63",
                "#8041574B",
                "#4a6277"
        });
        list.add(new String[]{
                "#962424",
                "#FFFFFF",
                "#b9c7b8",
                "#89A99E",
                "#5F8685",
                "#414D63",
                "#8041574B",
                "#4a6277"
        });
        return list;
    }

    /**
     * Paints every layer in a fixed order on each call, so moving a block changes which shape
     * covers which. Coordinates come from int arithmetic on width, height and unit, so each
     * division truncates before the value reaches a float parameter.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        // Anything the superclass paints inside width by height is covered by the full-size
        // background rectangle drawn next.
        super.onDraw(canvas);
        final int w = width;
        final int w3 = w / 3;
        final Paint p = paint;
        final String[] cl = colors;
        // Rectangle for background
        p.setColor(Color.parseColor(cl[0]));
        final Path pa = path;
        // The path still holds the last layer of the previous frame, so it is cleared before the
        // background outline.
        pa.reset();
        pa.moveTo(0, 0);
        pa.lineTo(w, 0);
        final int h = height;
        pa.lineTo(w, h);
        pa.lineTo(0, h);
        pa.lineTo(0, 0);
        canvas.drawPath(pa, p);
        // Circle
        final int c = ColorPathUtils.setPaintColorDivide(cl[1], p, w, 3);
        // The int returned by ColorPathUtils.setPaintColorDivide is added to the circle's x. With
        // w 1080 and h 1920: unit is 18, x = 90 plus that value, y = 768 and radius = 324. The
        // assignments inside the arguments store these values for the anchor steps below.
        canvas.drawCircle(
                circleX = unit * 5 + c,
                circleY = h * 2 / 5,
                circleRadius = w * 3 / 10,
                p);

        // Mountain foreground
        StrokeUtils.setColorAndResetPath(cl[2], p, pa);
        // The angle field is set before the anchor lines because cosWeighted reads the field,
        // while sinWeighted gets the same value as a literal. Keep the two in step when changing
        // either.
        angle = 2.007128639793479;
        // Depends on circleX, circleY and circleRadius being assigned by the drawCircle call above
        // in this same pass.
        anchorX = (float) ViewHelper.sinWeighted(2.007128639793479, circleRadius, circleX);
        anchorY = (float) ViewHelper.cosWeighted(angle, circleRadius, circleY);
        // The polygon starts and ends at the anchor and reaches the row circleY + w*3/10. Because
        // circleRadius is also w*3/10, that row is the circle's lowest point. The last three steps
        // climb back toward the anchor.
        pa.moveTo(anchorX, anchorY);
        pa.lineTo(anchorX + w / 7, anchorY + h / 20);
        pa.lineTo(w - unit * 4, circleY + w / 6);
        pa.lineTo(w, circleY + w / 5);
        pa.lineTo(w, circleY + w * 3 / 10);
        pa.lineTo(0, circleY + w * 3 / 10);
        pa.lineTo(unit * 2 + w / 4, circleY + w * 3 / 10 - h / 20);
        pa.lineTo(unit * 10 + w / 4, circleY + w * 3 / 10 - h / 10);
        pa.lineTo(unit * 20 + w / 4, circleY + w * 3 / 10 - h / 10 - h / 30);
        pa.lineTo(anchorX, anchorY);
        canvas.drawPath(pa, p);

        // Mountain middle after circle
        StrokeUtils.setColorAndResetPath(cl[3], p, pa);
        // Second anchor, computed the same way with another angle. It replaces the first anchor,
        // so the first one is no longer available after this point.
        angle = -1.3089969389957472;
        anchorX = (float) ViewHelper.sinWeighted(-1.3089969389957472, circleRadius, circleX);
        anchorY = (float) ViewHelper.cosWeighted(angle, circleRadius, circleY);
        // A band from the left edge through the anchor, with a jagged top. It is closed along the
        // row anchorY + h/4.
        pa.moveTo(0, anchorY + h / 20);
        pa.lineTo(anchorX, anchorY);
        pa.lineTo(anchorX + unit * 8, anchorY + h / 10);
        pa.lineTo(anchorX + unit * 15, anchorY + h / 10 - h / 60);
        pa.lineTo(anchorX + unit * 22, anchorY + h / 10 - h / 20);
        pa.lineTo(w * 67 / 100, anchorY + h / 10 - h / 12);
        pa.lineTo(w * 75 / 100, anchorY + h / 10 - h / 20);
        pa.lineTo(w * 88 / 100, anchorY + h / 10 - h / 60);
        pa.lineTo(w, anchorY + h / 10);
        pa.lineTo(w, anchorY + h / 4);
        pa.lineTo(0, anchorY + h / 4);
        pa.lineTo(0, anchorY + h / 20);
        canvas.drawPath(pa, p);

        // Mountain middle after circle
        StrokeUtils.setColorAndResetPath(cl[4], p, pa);
        // Reuses the anchor from the previous layer, so this band moves with it. Its top runs
        // between anchorY + h/9 and anchorY + h/5, and its bottom is at anchorY + h/3, so it
        // paints over the lower part of the previous band.
        pa.moveTo(0, anchorY + h / 10);
        pa.lineTo(anchorX, anchorY + h / 8);
        pa.lineTo(anchorX + unit * 5, anchorY + h / 5);
        pa.lineTo(unit * 3 + w / 3, anchorY + h / 7);
        pa.lineTo(w / 2, anchorY + h / 9);
        pa.lineTo(unit * 5 + w / 2, anchorY + h / 9 + h / 60);
        pa.lineTo(w * 80 / 100, anchorY + h / 5);
        pa.lineTo(w * 90 / 100, anchorY + h / 6);
        pa.lineTo(w, anchorY + h / 7);
        pa.lineTo(w, anchorY + h / 3);
        pa.lineTo(0, anchorY + h / 3);
        pa.lineTo(0, anchorY + h / 10);
        canvas.drawPath(pa, p);

        // Mountain dark zigzag
        p.setColor(Color.parseColor(cl[5]));
        // Reset explicitly, because setColor alone would leave the previous layer's contours in
        // the path and they would be filled again.
        pa.reset();

        // Teeth are 8 units wide with peaks 4 units in, rising h/10 to h/15 above the baseline
        // returned by ViewHelper.subtractFraction(h, 3, 10, h). They run to 88 units, while 60
        // units fit the width (1584 against 1080 at unit 18), so the right-hand teeth fall outside
        // the canvas.
        pa.moveTo(0, h - h * 3 / 10);
        pa.lineTo(unit * 4, ViewHelper.subtractFraction(h, 3, 10, h) - h / 10);
        pa.lineTo(unit * 8, ViewHelper.subtractFraction(h, 3, 10, h));

        // Each tooth opens a new contour with moveTo. Its x comes from PathHelper.drawAndStep,
        // called with the canvas, path, paint, unit and the tooth's left multiple; its y is the
        // shared baseline. Every tooth repeats this pattern, so spacing changes must be made in
        // all of them.
        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 8), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 12, ViewHelper.subtractFraction(h, 3, 10, h) - h / 12);
        pa.lineTo(unit * 16, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 16), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 20, ViewHelper.subtractFraction(h, 3, 10, h) - h / 10);
        pa.lineTo(unit * 24, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 24), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 28, ViewHelper.subtractFraction(h, 3, 10, h) - h / 10);
        pa.lineTo(unit * 32, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 32), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 36, ViewHelper.subtractFraction(h, 3, 10, h) - h / 13);
        pa.lineTo(unit * 40, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 40), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 44, ViewHelper.subtractFraction(h, 3, 10, h) - h / 10);
        pa.lineTo(unit * 48, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 48), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 52, ViewHelper.subtractFraction(h, 3, 10, h) - h / 15);
        pa.lineTo(unit * 56, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 56), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 60, ViewHelper.subtractFraction(h, 3, 10, h) - h / 10);
        pa.lineTo(unit * 64, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 64), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 68, ViewHelper.subtractFraction(h, 3, 10, h) - h / 11);
        pa.lineTo(unit * 72, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 72), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 76, ViewHelper.subtractFraction(h, 3, 10, h) - h / 13);
        pa.lineTo(unit * 80, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 80), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 84, ViewHelper.subtractFraction(h, 3, 10, h) - h / 10);
        pa.lineTo(unit * 88, ViewHelper.subtractFraction(h, 3, 10, h));

        // All teeth of this row are filled together by this single drawPath call.
        canvas.drawPath(pa, p);

        // A second row offset by half a tooth, starting 4 units left of the edge, so its peaks at
        // 0, 8, 16 units fall between the first row's peaks at 4, 12, 20. Every peak is h/20 high,
        // and the row is drawn on top of the first.
        StrokeUtils.setColorAndResetPath(cl[6], p, pa);
        pa.moveTo(-unit * 4, ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(0, h - h * 3 / 10 - h / 20);
        pa.lineTo(unit * 4, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 4), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 8, ViewHelper.subtractFraction(h, 3, 10, h) - h / 20);
        pa.lineTo(unit * 12, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 12), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 16, ViewHelper.subtractFraction(h, 3, 10, h) - h / 20);
        pa.lineTo(unit * 20, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 20), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 24, ViewHelper.subtractFraction(h, 3, 10, h) - h / 20);
        pa.lineTo(unit * 28, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 28), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 32, ViewHelper.subtractFraction(h, 3, 10, h) - h / 20);
        pa.lineTo(unit * 36, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 36), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 40, ViewHelper.subtractFraction(h, 3, 10, h) - h / 20);
        pa.lineTo(unit * 44, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 44), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 48, ViewHelper.subtractFraction(h, 3, 10, h) - h / 20);
        pa.lineTo(unit * 52, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 52), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 56, ViewHelper.subtractFraction(h, 3, 10, h) - h / 20);
        pa.lineTo(unit * 60, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 60), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 64, ViewHelper.subtractFraction(h, 3, 10, h) - h / 20);
        pa.lineTo(unit * 68, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 68), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 72, ViewHelper.subtractFraction(h, 3, 10, h) - h / 20);
        pa.lineTo(unit * 76, ViewHelper.subtractFraction(h, 3, 10, h));

        pa.moveTo(PathHelper.drawAndStep(canvas, pa, p, unit, 76), ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(unit * 80, ViewHelper.subtractFraction(h, 3, 10, h) - h / 20);
        pa.lineTo(unit * 84, ViewHelper.subtractFraction(h, 3, 10, h));

        canvas.drawPath(pa, p);

        // Fills from the zigzag baseline down to the bottom edge, below both rows of teeth.
        StrokeUtils.setColorAndResetPath(cl[7], p, pa);
        pa.moveTo(0, h);
        pa.lineTo(w, h);
        pa.lineTo(w, ViewHelper.subtractFraction(h, 3, 10, h));
        pa.lineTo(0, h - h * 3 / 10);
        pa.lineTo(0, h);
        canvas.drawPath(pa, p);

        // Snowstorm in foreground
        p.setColor(Color.parseColor(cl[4]));
        // Horizontal streaks at fixed fractions of h below the baseline; for example, h/100 is 19
        // at h 1920. Canvas.drawLine ignores the paint's fill style. No stroke width is set in
        // this file, and a Paint starting at width 0 is drawn as a one-pixel hairline.
        canvas.drawLine(unit * 2, h / 100 + ViewHelper.subtractFraction(h, 3, 10, h),
                unit * 6, h / 100 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        canvas.drawLine(w * 3 / 5, h / 100 + ViewHelper.subtractFraction(h, 3, 10, h),
                w * 3 / 4, h / 100 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        canvas.drawLine(w * 4 / 5, h / 80 + ViewHelper.subtractFraction(h, 3, 10, h),
                w, h / 80 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        canvas.drawLine(w / 2, h / 30 + ViewHelper.subtractFraction(h, 3, 10, h),
                w * 3 / 4, h / 30 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        canvas.drawLine(w * 3 / 5, h / 10 + ViewHelper.subtractFraction(h, 3, 10, h),
                w * 3 / 4, h / 10 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        canvas.drawLine(0, h / 15 + ViewHelper.subtractFraction(h, 3, 10, h),
                unit * 10, h / 15 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        canvas.drawLine(w / 4, h / 10 + ViewHelper.subtractFraction(h, 3, 10, h),
                w / 2, h / 10 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        canvas.drawLine(w * 3 / 4, h / 10 + ViewHelper.subtractFraction(h, 3, 10, h),
                w, h / 10 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        canvas.drawLine(w / 4, h / 9 + ViewHelper.subtractFraction(h, 3, 10, h),
                w / 2, h / 9 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        canvas.drawLine(unit * 5, h / 6 + ViewHelper.subtractFraction(h, 3, 10, h),
                w / 2, h / 6 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        canvas.drawLine(w - w / 3, h / 5 + ViewHelper.subtractFraction(h, 3, 10, h),
                w, h / 5 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        canvas.drawLine(unit, h / 9 + ViewHelper.subtractFraction(h, 3, 10, h),
                w / 2, h / 9 + ViewHelper.subtractFraction(h, 3, 10, h), p);
        // The same twelve streaks are repeated in entry 2, shifted down by h/100 for the first
        // seven and by h/60 for the last five (19 and 32 px at h 1920). This pairs each line with
        // a second, offset line in another colour.
        p.setColor(Color.parseColor(cl[2]));
        canvas.drawLine(unit * 2, h / 100 + (h / 100 + ViewHelper.subtractFraction(h, 3, 10, h)),
                unit * 6, h / 100 + (h / 100 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
        canvas.drawLine(w * 3 / 5, h / 100 + (h / 100 + ViewHelper.subtractFraction(h, 3, 10, h)),
                w * 3 / 4, h / 100 + (h / 100 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
        canvas.drawLine(w * 4 / 5, h / 100 + (h / 80 + ViewHelper.subtractFraction(h, 3, 10, h)),
                w, h / 100 + (h / 80 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
        canvas.drawLine(w / 2, h / 100 + (h / 30 + ViewHelper.subtractFraction(h, 3, 10, h)),
                w * 3 / 4, h / 100 + (h / 30 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
        canvas.drawLine(w * 3 / 5, h / 100 + (h / 10 + ViewHelper.subtractFraction(h, 3, 10, h)),
                w * 3 / 4, h / 100 + (h / 10 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
        canvas.drawLine(0, h / 100 + (h / 15 + ViewHelper.subtractFraction(h, 3, 10, h)),
                unit * 10, h / 100 + (h / 15 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
        canvas.drawLine(w / 4, h / 100 + (h / 10 + ViewHelper.subtractFraction(h, 3, 10, h)),
                w / 2, h / 100 + (h / 10 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
        canvas.drawLine(w * 3 / 4, h / 60 + (h / 10 + ViewHelper.subtractFraction(h, 3, 10, h)),
                w, h / 60 + (h / 10 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
        canvas.drawLine(w / 4, h / 60 + (h / 9 + ViewHelper.subtractFraction(h, 3, 10, h)),
                w / 2, h / 60 + (h / 9 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
        canvas.drawLine(unit * 5, h / 60 + (h / 6 + ViewHelper.subtractFraction(h, 3, 10, h)),
                w / 2, h / 60 + (h / 6 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
        canvas.drawLine(w - w / 3, h / 60 + (h / 5 + ViewHelper.subtractFraction(h, 3, 10, h)),
                w, h / 60 + (h / 5 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
        canvas.drawLine(unit, h / 60 + (h / 9 + ViewHelper.subtractFraction(h, 3, 10, h)),
                w / 2, h / 60 + (h / 9 + ViewHelper.subtractFraction(h, 3, 10, h)), p);
    }

}
