/*
 * Draws a small scene on a plain background: a large circle, eight stacked-triangle shapes, a
 * ground band, a horizontal line, and a figure of two circles under a trapezoid body. Every
 * position derives from size and height, with strokeWidth, a sixtieth of size, used as an offset
 * unit. drawShape is static; it rebuilds the shared path and resets the shared paint for each
 * shape. As a result, onDraw has to set the paint again after calling it.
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

import app.badge.PathMathUtils;
import app.curve.ViewHelper;
import util.PaintHelper;

public final class SwatchIconView extends PatternViewBase {
    public final int size;
    public final int height;
    public final Paint paint;

    public final String[] colors;
    public final Path path;

    public final int strokeWidth;

    public SwatchIconView(Context context, int size, int height, int colorSeed) {
        super(context);

        this.strokeWidth = size / 60;

        List<String[]> list = getPossibleColorList();
        // A seed outside the list falls back to the first palette; each palette has the four
        // colors onDraw reads.
        if (list != null && colorSeed >= 0 && colorSeed < list.size()) {
            this.colors = list.get(colorSeed);
        } else {
            this.colors = list.get(0);
        }

        this.path = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(size/4);
        fillPaint.setPathEffect(cornerPathEffect);

        Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setStyle(Paint.Style.FILL);
        contentPaint.setColor(Color.parseColor(colors[0]));

        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(this.strokeWidth);
        strokePaint.setColor(Color.parseColor(colors[2]));
        strokePaint.setPathEffect(new CornerPathEffect(size/6));

        this.size = size;
        this.height = height;
        RectF oval = new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Index 0 colors the background and the trapezoid body, 1 the circle and outlines, 2 the
     * stacked shapes and ground band, 3 the two small circles.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> result = new LinkedList<>();
        result.add(new String[]{"#424242", "#ffffff", "#000000", "#262825"});
        result.add(new String[]{"#4A148C", "#f3722c", "#f8961e", "#f9c74f"});
        result.add(new String[]{"#00897B", "#000000", "#D3D3D3", "#C0C0C0"});
        result.add(new String[]{"#797d62", "#9b9b7a", "#d9ae94", "#f1dca7"});
        return result;
    }


    /**
     * Leaves the caller's path and paint changed: the paint ends as an anti-aliased fill in
     * fillColor. factor is a twentieth of size, so the stem is 4 factor wide and leftPedal is half
     * of size.
     */
    public static void drawShape(Canvas canvas, float left, float top, float size, Path path, Paint paint, String fillColor) {
        float factor = size / 20f;
        path.reset();
        path.moveTo(left, top);
        float right = left + size;
        float bottom = PathMathUtils.traceSide(path, right, top, size, 2f, top);

        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.lineTo(left, top);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(fillColor));


        float leftPedal = 10 * factor;

        path.reset();
        float centerH = left + size / 2;
        // narrow stem
        path.moveTo(centerH - 2 * factor, bottom);
        path.moveTo(centerH - 2 * factor, bottom);
        path.lineTo(centerH + 2 * factor, bottom);
        // frontWheelH lies 1.5 sizes plus 3 factor below top; for size 60 that is top + 99.
        float frontWheelH = top + size * 3 / 2 + 3 * factor;
        path.lineTo(centerH + 2 * factor, frontWheelH);
        path.lineTo(centerH, PathMathUtils.tracePeak(centerH, leftPedal, path, frontWheelH, top, 2 * factor));
        path.lineTo(centerH - leftPedal, frontWheelH);
        path.lineTo(centerH - 2 * factor, frontWheelH);
        path.lineTo(centerH - 2 * factor, bottom);

        canvas.drawPath(path, paint);

        // upper triangle
        path.reset();
        // Both triangles span the full width: the upper one from the top centre to a base at
        // mid-height, the lower one from mid-height to a base at top + size.
        path.moveTo(left + size / 2, top);
        path.lineTo(left, top + size / 2);
        path.lineTo(right, top + size / 2);
        path.lineTo(left + size / 2, top);
        canvas.drawPath(path, paint);

        // lower triangle
        path.reset();
        path.moveTo(left + size / 2, top + size / 2);
        path.lineTo(left, top + size);
        path.lineTo(right, top + size);
        path.lineTo(left + size / 2, top + size / 2);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String[] colors = this.colors;
        int strokeWidth = this.strokeWidth;
        Paint paint = this.paint;
        canvas.drawColor(Color.parseColor(colors[0]));

        paint.setColor(Color.parseColor(colors[1]));
        // For size 1080 and height 1920 the circle is centered at (540, 384) with radius 270.
        int left = this.size / 2;
        int top = this.height / 5;
        int radius = size / 4;
        canvas.drawCircle(left, top, radius, paint);

        // For size 1080 the small shapes are 135 and the large ones 180, and strokeWidth 18 shifts
        // the first two rows to tops 302 and 338.
        int smallSize = this.size / 8;
        int shapeSize = this.size / 6;

        int smallTop = this.height / 6 - strokeWidth;
        // For size 1080 the eight left edges are 0, 108, 270, 360, 540, 630, 810 and 954.
        drawShape(canvas, 0, smallTop, smallSize, this.path, paint, colors[2]);
        drawShape(canvas, this.size / 10, smallTop, shapeSize, this.path, paint, colors[2]);

        int largeTop = this.height / 6 + strokeWidth;
        drawShape(canvas, this.size / 4, largeTop, smallSize, this.path, paint, colors[2]);

        drawShape(canvas, this.size / 4 + strokeWidth * 5, largeTop, shapeSize, this.path, paint, colors[2]);

        drawShape(canvas, this.size / 2, this.height / 5 + strokeWidth * 3, smallSize, this.path, paint, colors[2]);

        drawShape(canvas, this.size / 2 + strokeWidth * 5, this.height / 6 + strokeWidth * 4, shapeSize, this.path, paint, colors[2]);

        drawShape(canvas, this.size / 2 + this.size / 5 + strokeWidth * 3, this.height / 6 + strokeWidth * 4, shapeSize, this.path, paint, colors[2]);
        drawShape(canvas, this.size / 2 + this.size / 3 + strokeWidth * 3, this.height / 6 - strokeWidth, shapeSize, this.path, paint, colors[2]);


        // The band starts at height/4 + height/40, 528 for height 1920. It uses the paint left by
        // the last drawShape, so it takes colors[2].
        path.reset();

        float topY = this.height / 4f + this.height / 40f;
        path.moveTo(0, topY);
        path.lineTo(this.size, topY);
        path.lineTo(this.size, this.height);
        path.lineTo(0, this.height);
        path.lineTo(0, topY);
        canvas.drawPath(path, paint);

        int centerTopY = PaintHelper.setPaintColorDivide(colors[1], paint, this.height, 3) + this.height / 17;
        float lineY = ViewHelper.scaleAddOffset(smallSize, 2, 5, ViewHelper.scaleAddOffset(smallSize, 3, 4, centerTopY));
        canvas.drawLine(0, lineY, this.size, lineY, paint);

        // carSize is 153 for size 1080, X sits a twentieth of size left of centre, and Y is three
        // quarters of carSize below centerTopY.
        int X = this.size / 2 - this.size / 20;
        int carSize = smallSize + this.strokeWidth;
        float Y = centerTopY + carSize * 3f / 4;
        float factor = carSize / 20f;


        float circleRadius = carSize / 4f;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * factor);
        paint.setColor(Color.parseColor(colors[3]));


        paint.setStyle(Paint.Style.FILL);
        // Both circles are centered on Y, where the body's base runs, so the body drawn next hides
        // their upper halves.
        canvas.drawCircle(X, Y, circleRadius, paint);
        canvas.drawCircle(X + carSize, Y, circleRadius, paint);

        paint.setColor(Color.parseColor(colors[0]));
        path.reset();

        // For carSize 153 the base runs from X - 76.5 to X + 229.5, and the top edge sits 122.4
        // above Y, inset 114.75 at each end, leaving 76.5.
        float width1 = carSize / 2f;
        float width2 = 3 * carSize / 4f;
        float carHeight = 80 * carSize / 100f;
        path.moveTo(X - width1, Y);
        path.lineTo(X + carSize + width1, Y);
        path.lineTo(X + carSize + width1 - width2, Y - carHeight);
        path.lineTo(X - width1 + width2, Y - carHeight);
        path.lineTo(X - width1, Y);
        canvas.drawPath(path, paint);

        // The same path is stroked in colors[1]; the extra line drops from the top-right corner to
        // the base.
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(factor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        canvas.drawLine(X + carSize + width1 - width2, Y - carHeight, X  + carSize + width1 - width2, Y, paint);

        paint.setStyle(Paint.Style.FILL);

        // A lower trapezoid, half of carSize tall and inset by circleRadius at each end, is filled
        // in colors[1] over the body.
        path.reset();
        path.moveTo(X - width1, Y);
        path.lineTo(X + carSize + width1, Y);
        path.lineTo(X + carSize + width1 - circleRadius, Y - carSize / 2f);
        path.lineTo(X - width1 + circleRadius, Y - carSize / 2f);
        path.lineTo(X - width1, Y);
        canvas.drawPath(path, paint);
    }
}
