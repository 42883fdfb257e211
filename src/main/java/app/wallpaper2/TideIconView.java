/*
 * Paints a fixed flat scene each time the view draws. The scene is a background, a large circle
 * partly covered by a lower colour band, a horizontal line with ring groups and a stroked line
 * figure on it, a filled shape to its right, and a row of seventeen figures drawn by drawPin. All
 * colours come from the single three-entry palette of getPossibleColorList. All sizes derive from
 * the width and height given at construction, mostly in multiples of strokeSize. One Path, one
 * RectF and fillPaint are shared across the steps of onDraw and drawPin, so each step resets or
 * sets the state it needs before drawing.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.curve.ViewHelper;
import app.wallpaper2.DrawUtils;

import java.util.LinkedList;
import java.util.List;

public final class TideIconView extends PatternViewBase
{
    /**
     * [0] is the background. [1] is used for the circle, the line, the rings, the stroked figure
     * and the filled shape beside it. [2] is used for the lower band and the drawPin figures.
     */
    public final String[] palette;
    /**
     * A shared scratch path that onDraw and drawPin both reset before building. drawPin must
     * therefore never be called between building a path in onDraw and drawing it.
     */
    public final Path path;
    /**
     * Has a fixed corner radius of 7 pixels that does not change with w. It is used only for the
     * stroked figure in onDraw.
     */
    public final CornerPathEffect cornerEffect;
    public final Paint fillPaint;
    public final Paint outlinePaint;
    /**
     * strokeSize = w / 80 in integer arithmetic: w 800 gives 10, and any w below 80 gives 0.
     */
    public final int width, height, strokeSize;
    /**
     * Reused for all six arcs in onDraw; each drawArc reads it right after it is set.
     */
    public final RectF arcBounds;

    public TideIconView(final Context context, final int w, final int h, final int index)
    {
        super(context);

        final List<String[]> colorList = getPossibleColorList();
        // Falls back to entry 0 for an out-of-range index. With the one-entry list below, every
        // index yields the same palette.
        if (colorList == null || index < 0 || index >= colorList.size())
            palette = colorList.get(0);
        else
            palette = colorList.get(index);

        path = new Path();
        cornerEffect = new CornerPathEffect(7.0f);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(0.0f); // strokeSize is only assigned below
        outlinePaint.setColor(Color.parseColor(palette[2]));
        outlinePaint.setPathEffect(new CornerPathEffect(w / 6.0f));

        width = w;
        height = h;
        strokeSize = w / 80;

        arcBounds = new RectF();
    }

    @Override
    public final boolean isActive()
    {
        return true;
    }

    /**
     * Draws one figure of three filled shapes centred on x = left, with its top tip at offsetTop;
     * the width parameter, which hides the field, sets its height. The listed points of the lowest
     * piece run from offsetTop + 4 * width / 7 to offsetTop + 2 * width, the middle piece from
     * width / 5 to width below offsetTop, and the top piece from 0 to width / 2. Here strokeSize
     * is width / 30, so width 60 gives 2 and widest spans of 56, 40 and 24. It overwrites p's
     * style with FILL.
     */
    public final void drawPin(final float offsetTop, final float width, final int left, final Canvas c, final Paint p)
    {
        final float strokeSize = width / 30.0f;
        p.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(left - strokeSize, offsetTop + width);
        path.lineTo(left + strokeSize, offsetTop + 2 * width);
        path.lineTo(left + strokeSize, offsetTop + 3 * width / 2);
        path.lineTo(left + 14 * strokeSize, offsetTop + 3 * width / 2);
        path.lineTo(left, offsetTop + 4 * width / 7);
        path.lineTo(left - 14 * strokeSize, offsetTop + 3 * width / 2);
        ViewHelper.drawTriangle(path, left - strokeSize, offsetTop + 3 * width / 2, left - strokeSize, offsetTop + width);
        c.drawPath(path, p);
        // The pieces are drawn bottom first, so the middle and top pieces paint over the ranges
        // where they overlap the ones below.
        path.reset();
        path.moveTo(left, offsetTop + width / 4.0f);
        path.lineTo(left - 10 * strokeSize, offsetTop + width);
        path.lineTo(left + 10 * strokeSize, offsetTop + width);
        path.lineTo(left, offsetTop + width / 5.0f);
        path.close();
        c.drawPath(path, p);
        path.reset();
        path.moveTo(left, offsetTop);
        path.lineTo(left - 6 * strokeSize, offsetTop + width / 2.0f);
        path.lineTo(left + 6 * strokeSize, offsetTop + width / 2.0f);
        path.lineTo(left, offsetTop + 2 * strokeSize);
        path.close();
        c.drawPath(path, p);
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        final List<String[]> colorsList = new LinkedList<>();
        // A single palette whose three entries are indexed by role in onDraw.
        colorsList.add(new String[]{"#258e8e","#ffffff","#000000"});
        return colorsList;
    }

    @Override
    public final void onDraw(final Canvas c)
    {
        super.onDraw(c);

        // fillPaint carries colour, style, stroke width and path effect over from earlier steps
        // and from the previous frame, so each colour is set just before its shape. The style is
        // FILL here because the constructor and every drawPin leave it so.
        fillPaint.setColor(Color.parseColor(palette[0]));
        c.drawRect(0, 0, width, height, fillPaint); // background

        fillPaint.setColor(Color.parseColor(palette[1]));
        c.drawCircle(width / 2.0f, height / 5.0f, width / 4.0f, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[2]));
        // The band from 25% of height downward is drawn after the circle centred at 20%, so it
        // covers the circle's lower part. For width 800 and height 1000 the circle has radius 200,
        // spans y 0 to 400, and is cut at 250.
        c.drawRect(0, height * 25 / 100.0f, width, height, fillPaint);

        // 45% of height in integer arithmetic (1000 gives 450); the ring groups, the stroked
        // figure and the filled shape are all placed relative to it.
        int sunHeight = height * 45 / 100;
        fillPaint.setColor(Color.parseColor(palette[1]));
        fillPaint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(0, sunHeight);
        path.lineTo(width, sunHeight);
        fillPaint.setStyle(Paint.Style.STROKE);
        // This width of strokeSize / 5 (2 for strokeSize 10) stays in effect for every later
        // stroked shape, including the rings and the cornered figure.
        fillPaint.setStrokeWidth(strokeSize / 5.0f);
        c.drawPath(path, fillPaint); // horizontal line

        fillPaint.setStyle(Paint.Style.FILL);

        int midX = width / 2;
        // Two ring groups sit 7 * strokeSize either side of midX, centred 3 * strokeSize above the
        // line. Each has a filled dot of radius strokeSize / 2, which is integer division (10 and
        // 11 both give 5), then a lower half arc of radius 3 * strokeSize whose bottom touches the
        // line, an upper half arc of radius 5 * strokeSize / 2, and a full circle of radius 2 *
        // strokeSize.
        c.drawCircle(midX - 7 * strokeSize, sunHeight - 3 * strokeSize, strokeSize / 2, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);

        arcBounds.set(midX - 7 * strokeSize - 3 * strokeSize,
                sunHeight - 3 * strokeSize - 3 * strokeSize,
                midX - 7 * strokeSize + 3 * strokeSize,
                sunHeight - 3 * strokeSize + 3 * strokeSize);
        // Angles start on the positive x axis and sweep clockwise on screen, so 0 to 180 is the
        // lower half and 180 to 360 the upper half.
        c.drawArc(arcBounds, 0.0f, 180.0f, false, fillPaint);

        // 5 * strokeSize / 2 is integer arithmetic, so an odd strokeSize rounds down (7 gives 17).
        arcBounds.set(midX - 7 * strokeSize - 5 * strokeSize / 2,
                sunHeight - 3 * strokeSize - 5 * strokeSize / 2,
                midX - 7 * strokeSize + 5 * strokeSize / 2,
                sunHeight - 3 * strokeSize + 5 * strokeSize / 2);
        c.drawArc(arcBounds, 180.0f, 180.0f, false, fillPaint);

        arcBounds.set(midX - 7 * strokeSize - 2 * strokeSize,
                sunHeight - 3 * strokeSize - 2 * strokeSize,
                midX - 7 * strokeSize + 2 * strokeSize,
                sunHeight - 3 * strokeSize + 2 * strokeSize);
        c.drawArc(arcBounds, 0.0f, 360.0f, false, fillPaint);


        fillPaint.setStyle(Paint.Style.FILL);
        c.drawCircle(midX + 7 * strokeSize, sunHeight - 3 * strokeSize, strokeSize / 2, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);

        arcBounds.set(midX + 7 * strokeSize - 3 * strokeSize,
                sunHeight - 3 * strokeSize - 3 * strokeSize,
                midX + 7 * strokeSize + 3 * strokeSize,
                sunHeight - 3 * strokeSize + 3 * strokeSize);
        c.drawArc(arcBounds, 0.0f, 180.0f, false, fillPaint);

        arcBounds.set(midX + 7 * strokeSize - 5 * strokeSize / 2,
                sunHeight - 3 * strokeSize - 5 * strokeSize / 2,
                midX + 7 * strokeSize + 5 * strokeSize / 2,
                sunHeight - 3 * strokeSize + 5 * strokeSize / 2);
        c.drawArc(arcBounds, 180.0f, 180.0f, false, fillPaint);

        arcBounds.set(midX + 7 * strokeSize - 2 * strokeSize,
                sunHeight - 3 * strokeSize - 2 * strokeSize,
                midX + 7 * strokeSize + 2 * strokeSize,
                sunHeight - 3 * strokeSize + 2 * strokeSize);
        c.drawArc(arcBounds, 0.0f, 360.0f, false, fillPaint);


        // The corner effect rounds the joins of every polyline added below, because the whole path
        // is stroked in one drawPath call.
        fillPaint.setPathEffect(cornerEffect);
        fillPaint.setStyle(Paint.Style.STROKE);
        path.reset();
        // The fixed coordinates below lie between about midX - 14 * strokeSize and midX + 13 *
        // strokeSize. Vertically they run from sunHeight - 3 * strokeSize, the height of the ring
        // centres, up to sunHeight - 14.5 * strokeSize.
        path.moveTo(width / 2.0f - 4 * strokeSize - strokeSize / 2.0f, sunHeight - 3 * strokeSize);
        path.lineTo(width / 2.0f + 4 * strokeSize + strokeSize / 2.0f, sunHeight - 3 * strokeSize);

        path.moveTo(width / 2.0f - 9 * strokeSize - strokeSize / 2.0f, sunHeight - 3 * strokeSize);
        path.lineTo(width / 2.0f - 14 * strokeSize, sunHeight - 3 * strokeSize);
        path.lineTo(width / 2.0f - 14 * strokeSize, sunHeight - 5 * strokeSize);
        path.lineTo(width / 2.0f - 11 * strokeSize, sunHeight - 5 * strokeSize);
        path.lineTo(width / 2.0f - 11 * strokeSize, sunHeight - 3 * strokeSize);

        path.moveTo(width / 2.0f + 9 * strokeSize + strokeSize / 2.0f, sunHeight - 3 * strokeSize);
        path.lineTo(width / 2.0f + 13 * strokeSize, sunHeight - 3 * strokeSize);
        path.lineTo(width / 2.0f + 13 * strokeSize, sunHeight - 5 * strokeSize);
        path.lineTo(width / 2.0f + 11 * strokeSize, sunHeight - 5 * strokeSize);
        path.lineTo(width / 2.0f + 11 * strokeSize, sunHeight - 3 * strokeSize);

        path.moveTo(width / 2.0f - 12 * strokeSize + strokeSize / 2.0f, sunHeight - 14 * strokeSize);
        path.lineTo(width / 2.0f - 12 * strokeSize + strokeSize / 2.0f, sunHeight - 14 * strokeSize - strokeSize / 2.0f);
        path.lineTo(width / 2.0f + 11 * strokeSize - strokeSize / 2.0f, sunHeight - 14 * strokeSize - strokeSize / 2.0f);
        path.lineTo(width / 2.0f + 11 * strokeSize - strokeSize / 2.0f, sunHeight - 14 * strokeSize);

        path.moveTo(width / 2.0f - 14 * strokeSize + strokeSize / 2.0f, sunHeight - 5 * strokeSize);
        path.lineTo(width / 2.0f - 14 * strokeSize + strokeSize / 2.0f, sunHeight - 14 * strokeSize);
        path.lineTo(width / 2.0f + 12 * strokeSize - strokeSize / 2.0f, sunHeight - 14 * strokeSize);
        path.lineTo(width / 2.0f + 12 * strokeSize + strokeSize / 2.0f, sunHeight - 5 * strokeSize);

        path.moveTo(width / 2.0f - 13 * strokeSize, sunHeight - 5 * strokeSize);
        path.lineTo(width / 2.0f - 13.0f * strokeSize, sunHeight - 14 * strokeSize + strokeSize / 2.0f);
        path.lineTo(width / 2.0f + 11 * strokeSize, sunHeight - 14 * strokeSize + strokeSize / 2.0f);
        path.lineTo(width / 2.0f + 12 * strokeSize, sunHeight - 5 * strokeSize);

        path.moveTo(width / 2.0f + 3 * strokeSize + strokeSize / 2.0f, sunHeight - 3 * strokeSize);
        path.lineTo(width / 2.0f + 3 * strokeSize + strokeSize / 2.0f, sunHeight - 13 * strokeSize);

        // innerX and baseY come from helpers that also append to path. innerX is then used as the
        // x of a rectangle's edge and baseY as the y of later segments, so these calls must stay
        // before the segments that use them.
        float innerX = DrawUtils.lineTwiceAndSubtract(path,
                width / 2.0f - 3 * strokeSize + strokeSize / 2.0f, sunHeight - 13 * strokeSize,
                width / 2.0f - 3 * strokeSize + strokeSize / 2.0f, sunHeight - 3 * strokeSize,
                strokeSize / 2.0f, width / 2.0f - 4 * strokeSize);

        path.moveTo(innerX, sunHeight - 13 * strokeSize);
        path.lineTo(width / 2.0f - 10 * strokeSize + strokeSize / 2.0f, sunHeight - 13 * strokeSize);
        path.lineTo(width / 2.0f - 10 * strokeSize + strokeSize / 2.0f, sunHeight - 9 * strokeSize);
        path.lineTo(innerX, sunHeight - 9 * strokeSize);
        path.lineTo(innerX, sunHeight - 13 * strokeSize);
        path.lineTo(innerX, sunHeight - 13 * strokeSize);

        path.moveTo(5 * strokeSize + width / 2.0f - strokeSize / 2.0f, sunHeight - 13 * strokeSize);
        path.lineTo(width / 2.0f + 10 * strokeSize - strokeSize / 2.0f, sunHeight - 13 * strokeSize);
        path.lineTo(width / 2.0f + 10 * strokeSize, sunHeight - 9 * strokeSize);
        path.lineTo(5 * strokeSize + width / 2.0f - strokeSize / 2.0f, sunHeight - 9 * strokeSize);

        float baseY = ShapePaths.lineTwiceAndDifference(path,
                5 * strokeSize + width / 2.0f - strokeSize / 2.0f, sunHeight - 13 * strokeSize,
                5 * strokeSize + width / 2.0f - strokeSize / 2.0f, sunHeight - 13 * strokeSize,
                sunHeight, 7 * strokeSize);

        path.moveTo(width / 2.0f - 14 * strokeSize + strokeSize / 2.0f, baseY);
        path.lineTo(width / 2.0f - 4 * strokeSize - strokeSize / 2.0f, baseY);

        c.drawPath(path, fillPaint);

        // Cleared so the filled shape and the drawPin fills, which share fillPaint, are drawn
        // without the rounding, and so the effect does not carry into the next frame.
        fillPaint.setPathEffect(null);

        fillPaint.setStyle(Paint.Style.FILL);
        path.reset();
        // Still in palette[1], since no colour was set after the line. The third point's y comes
        // from DrawUtils.lineToSum, which is evaluated before the final lineTo and so appends its
        // own segments to path first.
        path.moveTo(width / 2.0f + 13 * strokeSize, baseY);
        path.lineTo(width - width / 10.0f, sunHeight);
        path.lineTo(width / 2.0f + 13 * strokeSize, DrawUtils.lineToSum(width / 2.0f, 25 * strokeSize, path, sunHeight, strokeSize / 2.0f, baseY));
        c.drawPath(path, fillPaint);

        // pinGap is fixed from this first 8% pinHeight and is not recomputed when pinHeight
        // changes below. For height 1000, pinHeight is 80, pinVOffset 190 and pinGap 16, so the
        // first figure's top is at 190 - 16 - 8 = 166.
        int pinHeight = height * 8 / 100;
        float pinVOffset = (height * 19.0f) / 100.0f;
        float pinGap = pinHeight / 5.0f;

        outlinePaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(palette[2]));
        // Seventeen figures at x = 3% to 93% of width in 6% steps, plus one at 98%. Their tops sit
        // above or below pinVOffset by fractions of pinGap. Their heights run from 8% at the left
        // down to 6% near the middle and up to 9% at the right end.
        drawPin(pinVOffset - pinGap - pinGap / 2.0f, pinHeight, width * 3 / 100, c, fillPaint);
        drawPin(pinVOffset - pinGap, pinHeight, width * 9 / 100, c, fillPaint);
        pinHeight = height * 8 / 100;
        drawPin(pinVOffset + pinGap, pinHeight, width * 15 / 100, c, fillPaint);
        drawPin(pinVOffset - pinGap, pinHeight, width * 21 / 100, c, fillPaint);
        drawPin(pinVOffset + pinGap, pinHeight, width * 27 / 100, c, fillPaint);
        pinHeight = height * 7 / 100;
        drawPin(pinVOffset - pinGap / 2.0f, pinHeight, width * 33 / 100, c, fillPaint);
        drawPin(pinVOffset + pinGap, pinHeight, width * 39 / 100, c, fillPaint);
        pinHeight = height * 6 / 100;
        drawPin(pinVOffset - pinGap, pinHeight, width * 45 / 100, c, fillPaint);
        drawPin(pinVOffset + pinGap, pinHeight, width * 51 / 100, c, fillPaint);
        drawPin(pinVOffset - pinGap / 2.0f, pinHeight, width * 57 / 100, c, fillPaint);
        pinHeight = height * 7 / 100;
        drawPin(pinVOffset + pinGap, pinHeight, width * 63 / 100, c, fillPaint);
        drawPin(pinVOffset - pinGap, pinHeight, width * 69 / 100, c, fillPaint);
        pinHeight = height * 8 / 100;
        drawPin(pinVOffset + pinGap, pinHeight, width * 75 / 100, c, fillPaint);
        drawPin(pinVOffset - pinGap / 2.0f, pinHeight, width * 81 / 100, c, fillPaint);
        drawPin(pinVOffset + pinGap, pinHeight, width * 87 / 100, c, fillPaint);
        pinHeight = height * 9 / 100;
        drawPin(pinVOffset - pinGap, pinHeight, width * 93 / 100, c, fillPaint);
        drawPin(pinVOffset - 3 * pinGap / 2.0f, pinHeight, width * 98 / 100, c, fillPaint);
    }
}
