/*
 * Paints a layered landscape in back-to-front order: a plain sky color, four overlapping hills
 * with uneven tops, two curved ground bands, three pins and a small cart, all sized from the view
 * width and height. The constructor picks a seven-color palette and fixes the step unit. drawWave
 * builds each hill on the wavePath field, which onDraw also reuses for the ground and the cart
 * after resetting it. drawPin and the cart code reset outlinePaint, so styles set on it earlier do
 * not carry over.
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

public final class WaveScene extends PatternViewBase {
    public final Path wavePath;
    public final Paint outlinePaint;
    public final Paint fillPaint;
    public final int width;
    public final int height;
    public final int step;
    /**
     * onDraw reads the palette by index: 0 is the sky and the cart body, 1 and 6 are the two
     * ground bands, and 2 to 5 are the hills, drawn in the order 4, 5, 2, 3. Color 2 is also used
     * for the pins.
     */
    public final String[] colors;
    public WaveScene(Context c, int width, int height, int color) {
        super(c);
        List<String[]> colorList = this.getPossibleColorList();
        // An out-of-range index falls back to the first palette.
        if (colorList != null && color >= 0 && color < colorList.size()) {
            colors = colorList.get(color);
        } else {
            colors = colorList.get(0);
        }


        wavePath = new Path();
        new Path();
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        // width / 20 uses integer division before it becomes the corner radius. fillPaint is used
        // for the two ground bands, so their corners are rounded.
        fillPaint.setPathEffect(new CornerPathEffect(width / 20));

        this.width = width;
        this.height = height;
        // With width 1080, step is 18. It sets the hills' corner radius (step * 5 = 90) and the
        // pin offsets.
        this.step = width / 60;

        new RectF();
    }

    // Draws a pin: a stem line with a small head circle and a larger circle below it.
    public static void drawPin(Canvas c, float x, float y, float radius, Paint useThis, String color) {
        // The passed paint is reset first, so the caller's style, color and path effect are lost.
        useThis.reset();
        useThis.setAntiAlias(true);
        // Shapes are centred half a radius to the right of x. For radius 60 the stem is 12 wide
        // and runs from y + 30 to y + 120; the head circle has radius 24 at y + 30 and the lower
        // circle radius 33 at y + 60.
        x += radius / 2.0f;
        float headY = y + radius / 2.0f;
        useThis.setStyle(Paint.Style.STROKE);
        useThis.setStrokeWidth((radius / 20.0f) * 4.0f);
        useThis.setColor(Color.parseColor("#7B5246"));
        c.drawLine(x, headY, x, y + radius * 2.0f, useThis);
        useThis.setColor(Color.parseColor(color));
        useThis.setStyle(Paint.Style.FILL);
        c.drawCircle(x, headY, (radius * 2.0f) / 5.0f, useThis);
        c.drawCircle(x, y + radius, (radius * 55.0f) / 100.0f, useThis);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    // Fills a closed shape whose top edge runs through the given heights, spread evenly across the width.
    public final void drawWave(float leftHeightParam, float bottomParam, float[] divs, Canvas c, Paint p) {
        Path path = wavePath;
        final int pointCount = 5;
        path.reset();
        // The path opens at (leftHeightParam, bottomParam), so the first argument acts as an x
        // position. It then runs left off-screen to -width / 5 and up to the first height, so the
        // fill leaves no gap at the left edge.
        path.moveTo(leftHeightParam, bottomParam);
        int offScreenX = -width / pointCount;
        path.lineTo(offScreenX, bottomParam);
        path.lineTo(offScreenX, divs[0]);
        path.lineTo(0, divs[0]);
        // Both operands are int, so the spacing is a whole number. With width 1080 and five
        // heights, div is 270 and the loop adds points at x 270, 540 and 810 for divs[1] to
        // divs[3].
        float div = width / (divs.length - 1);
        int idx = 1;
        for (float x = div; x < width; x += div) {
            path.lineTo(x, divs[idx++]);
        }
        // StrokeUtils.lineToDivAdd receives the last height and the width. The x it returns is
        // passed, with that height and bottomParam, to ViewHelper.drawTriangle, and both calls
        // extend the same path before it is filled with p.
        float x = StrokeUtils.lineToDivAdd(path, width, divs[divs.length - 1], width, pointCount, width);
        ViewHelper.drawTriangle(path, x, divs[divs.length - 1], x, bottomParam);
        c.drawPath(path, p);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] {"#39bbf5", "#272826", "#256C64", "#17524E", "#4DFFFFFF", "#3CAFA5", "#143E3C"});
        list.add(new String[] {"#BC8934", "#272826", "#53742E", "#554B53", "#4DFFFFFF", "#894F28", "#3A2F38"});
        list.add(new String[] {"#DE6424", "#272826", "#256C64", "#17524E", "#4DFFFFFF", "#3CAFA5", "#5A3C3C"});
        list.add(new String[] {"#BD3939", "#272826", "#67955E", "#554B53", "#4DFFFFFF", "#3B6959", "#3A2F38"});
        list.add(new String[] {"#797474", "#272826", "#67955E", "#554B53", "#4DFFFFFF", "#3B6959", "#3A2F38"});
        return list;
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);

        final int halfWidth = width / 2, thirdWidth = width / 3;
        Paint fillPaint = this.fillPaint;
        final String[] colors = this.colors;

        c.drawColor(Color.parseColor(colors[0]));
        Path path = this.wavePath;
        path.reset();

        int triCount = 5;

        // Integer arithmetic: with height 1920, pickMoveHeight is 1440, the bottom of the first
        // three hills. width20 is width / 35, which is 30 for width 1080.
        float pickMoveHeight = (height * 3) / 4;
        Paint useThis = outlinePaint;
        useThis.setStyle(Paint.Style.FILL);
        useThis.setStrokeWidth(3.0f);
        useThis.setColor(Color.parseColor(colors[4]));
        useThis.setPathEffect(new CornerPathEffect(step * 5));
        int width20 = width / 35;
        float[] heights;
        float baseLeft = halfWidth;
        // First hill for 1080 x 1920: height / 9 is 213, so baseLine is 1440 - 745.5 = 694.5 and
        // the five tops are 604.5, 664.5, 634.5, 604.5 and 634.5.
        float baseLine = pickMoveHeight - (height / 9) * 3.5f;
        heights = new float[triCount];
        heights[0] = baseLine - width20 * 3;
        heights[1] = baseLine - width20;
        heights[2] = baseLine - width20 * 2;
        heights[3] = baseLine - width20 * 3;
        heights[4] = baseLine - width20 * 2;
        drawWave(baseLeft, pickMoveHeight, heights, c, useThis);

        useThis.setStyle(Paint.Style.FILL);
        useThis.setStrokeWidth(3.0f);
        useThis.setColor(Color.parseColor(colors[5]));
        useThis.setPathEffect(new CornerPathEffect(step * 5));
        // With four heights, div is 360 for width 1080. For height 1920, baseLine is 806.4, and
        // divs[2] = 506.4 at x 720 is the highest point of any hill.
        triCount = 4;
        baseLine = pickMoveHeight - (height / 10) * 3.3f;
        heights = new float[triCount];
        heights[0] = baseLine - (width20 * 11) / 2.0f;
        heights[1] = baseLine - width20 * 2;
        heights[2] = baseLine - width20 * 10;
        heights[3] = baseLine - width20 * 4;
        drawWave(baseLeft, pickMoveHeight, heights, c, useThis);


        triCount = 5;
        baseLine = pickMoveHeight - (height / 10) * 3;
        heights = new float[triCount];
        heights[0] = baseLine - (width20 * 7) / 2.0f;
        heights[1] = baseLine - width20 * 8;
        heights[2] = baseLine - width20 * 2;
        heights[3] = baseLine - (width20 * 13) / 2.0f;
        heights[4] = baseLine - (width20 * 9) / 2.0f;
        useThis.setStyle(Paint.Style.FILL);
        useThis.setStrokeWidth(3.0f);
        useThis.setColor(Color.parseColor(colors[2]));
        useThis.setPathEffect(new CornerPathEffect(step * 5));
        drawWave(baseLeft, pickMoveHeight, heights, c, useThis);

        useThis.setStyle(Paint.Style.FILL);
        useThis.setStrokeWidth(3.0f);
        useThis.setColor(Color.parseColor(colors[3]));
        useThis.setPathEffect(new CornerPathEffect(step * 5));
        triCount = 5;
        // The front hill's baseLine is about half the height (960 for height 1920), and the hill
        // reaches down to the bottom of the view instead of stopping at pickMoveHeight.
        baseLine = height - (height / 10) * 5;
        heights = new float[triCount];
        heights[0] = baseLine - 6 * width20;
        heights[1] = baseLine - width20 * 2;
        heights[2] = baseLine - width20 * 4;
        heights[3] = baseLine;
        heights[4] = baseLine - width20 * 2;
        drawWave(baseLeft, height, heights, c, useThis);


        fillPaint.setColor(Color.parseColor(colors[1]));
        path.reset();
        // Ground band for 1080 x 1920: both ends sit at y 1152 - 64 = 1088, and the quadratic
        // control point at (810, 1184) bends the edge downward. The shape then closes along the
        // bottom of the view.
        path.moveTo(0, (height * 3) / 5 - height / 30);
        path.quadTo((width * 3) / 4, (height * 3) / 5  - height / 30 + height / 20, width, (height * 3) / 5  - height / 30);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, (height * 3) / 5  - height / 30);


        c.drawPath(path, fillPaint);
        // The second band repeats the first shape height / 80 lower (24 for height 1920), so only
        // a thin strip of colors[1] stays visible above it.
        fillPaint.setColor(Color.parseColor(colors[6]));
        path.reset();
        path.moveTo(0, (height * 3) / 5 + height / 80 - height / 30);
        path.quadTo((width * 3) / 4, (height * 3) / 5 + height / 80  - height / 30 + height / 20, width, (height * 3) / 5 + height / 80  - height / 30);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, (height * 3) / 5 + height / 80  - height / 30);


        c.drawPath(path, fillPaint);



        // The pin radius is width / 18, which is 60 for width 1080; the outer two pins use radius
        // + step, which is 78.
        int pinRadius = width / 18;
        drawPin(c, thirdWidth, height / 2 + height / 30, pinRadius, outlinePaint, colors[2]);
        drawPin(c, step * 5, (height / 2) + (height / 20), pinRadius + step, outlinePaint, colors[2]);
        drawPin(c, width - step * 10, (height / 2) + (height / 30), pinRadius + step, outlinePaint, colors[2]);

        // Small cart: two wheels with a trapezoid body on top
        float radius = pinRadius + step;
        // Cart anchor for 1080 x 1920: x 648 and y 112 + 960 = 1072, with radius 78.
        float x = (width * 3) / 5, y = (height / 17) + (height / 2);



        String color = colors[2];
        float s = radius / 20.0f;
        outlinePaint.reset();
        outlinePaint.setAntiAlias(true);
        // s = radius / 20 scales the stroke widths. len, three quarters of the radius, is both how
        // far the wheel axis sits below y and how far the body's top corners are inset.
        float len = (radius * 3.0f) / 4.0f;
        float baseY = y + len;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4.0f * s);
        outlinePaint.setColor(Color.parseColor("#262825"));
        outlinePaint.setStyle(Paint.Style.FILL);
        float wheelRadius = radius / 4.0f;
        // The wheels are drawn before the body, so the body covers their upper halves. Their
        // centres are at x and x + radius on baseY (1130.5 in the example), with radius 19.5.
        c.drawCircle(x, baseY, wheelRadius, outlinePaint);
        float rightX = x + radius;
        c.drawCircle(rightX, baseY, wheelRadius, outlinePaint);

        outlinePaint.setColor(Color.parseColor(colors[0]));
        path.reset();
        // Body trapezoid: the bottom runs from x - radius / 2 to x + 1.5 radius on baseY, and the
        // top is 0.8 radius higher with corners inset by len. In the example the bottom spans 609
        // to 765 and the top spans 667.5 to 706.5 at y 1068.1.
        float dw = radius / 2.0f;
        float left = x - dw;
        path.moveTo(left, baseY);
        float right = rightX + dw;
        path.lineTo(right, baseY);
        float topRight = right - len;
        float top = baseY - (radius * 80.0f) / 100.0f;
        path.lineTo(topRight, top);
        path.lineTo(len + left, top);
        path.lineTo(left, baseY);
        c.drawPath(path, outlinePaint);

        // The same path is stroked with an outline s wide, plus a vertical line down from the
        // top-right corner.
        outlinePaint.setColor(Color.parseColor("#E8504c"));
        outlinePaint.setStrokeWidth(s);
        outlinePaint.setStyle(Paint.Style.STROKE);
        c.drawPath(path, outlinePaint);
        c.drawLine(topRight, top, topRight, baseY, outlinePaint);
        outlinePaint.setStyle(Paint.Style.FILL);

        // The lower band of the body is half a radius tall, with its top corners inset by the
        // wheel radius, and is filled in the outline color still set on the paint.
        path.reset();
        path.moveTo(left, baseY);
        path.lineTo(right, baseY);
        float middle = baseY - dw;
        path.lineTo(right - wheelRadius, middle);
        path.lineTo(wheelRadius + left, middle);
        path.lineTo(left, baseY);
        c.drawPath(path, outlinePaint);
    }
}
