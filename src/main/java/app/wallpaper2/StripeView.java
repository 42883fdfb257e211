/*
 * Paints a striped wallpaper: a solid background in the palette's first colour, a fan of thin
 * gradient lines that all end on the right edge, and a filled band in the second colour along the
 * top right. The constructor fixes the size, a unit of width/60, the palette chosen by colorIndex,
 * and a horizontal black-white-black gradient that onDraw attaches to the line paint.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class StripeView extends BaseColorView {
    public final Path path;
    public final LinearGradient gradient;
    public final Paint gradientPaint;
    public final Paint fillPaint;
    public final String[] colors;
    public final int width;
    public final int height;
    public final int unit;

    public StripeView(Context context, int width, int height, int colorIndex) {
        super(context);
        this.width = width;
        this.height = height;
        this.unit = width / 60;
        List<String[]> possibleColorList = getPossibleColorList();
        // An out-of-range colorIndex falls back to the first palette.
        if (null != possibleColorList && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            colors = possibleColorList.get(colorIndex);
        } else {
            colors = possibleColorList.get(0);
        }
        new Rect();
        path = new Path();
        // -1 is opaque white. Stops are measured along x from width/10 to width, so with width
        // 1080 the line colour is black up to x 302, white at 594, and black again from 886,
        // clamped beyond both ends.
        gradient = new LinearGradient(width / 10, height / 2, width, height / 2,
                new int[]{0xff000000, -1, 0xff000000}, new float[]{0.2f, .5f, 0.8f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        fillPaint = PathMathUtils.newPaintWithStyle(gradientPaint, Paint.Style.FILL, 1);
        // Style and colour are set again on the returned paint, so the band's fill and colour come
        // from these two lines.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[1]));
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#010101", "#BC0013"});
        colorList.add(new String[]{"#171518", "#0B3CEB"});
        colorList.add(new String[]{"#171518", "#5FFBF1"});
        colorList.add(new String[]{"#171518", "#7282EB"});
        colorList.add(new String[]{"#171518", "#ED8E96"});
        colorList.add(new String[]{"#171518", "#6CC870"});
        colorList.add(new String[]{"#171518", "#C9AD79"});
        colorList.add(new String[]{"#171518", "#ED8EAB"});
        colorList.add(new String[]{"#171518", "#8E9AED"});
        colorList.add(new String[]{"#171518", "#EDBB8E"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor(colors[0]));
        Paint paint = gradientPaint;
        Path path = this.path;
        int w = this.width;
        int h = this.height;
        int unit = this.unit;
        paint.setShader(gradient);

        // Each line starts on the left edge at a rising point (h/4 up to 0) and ends on the right
        // edge at a rising point (h up to about h/3), so the lines fan out toward the right.
        float y = h / 4;
        canvas.drawLine(0, y, w, h, paint);
        y = h / 5;
        canvas.drawLine(0, y, w, h - h / 6, paint);
        y = h / 6;
        canvas.drawLine(0, y, w, h - h / 3, paint);
        y = h / 7;
        canvas.drawLine(0, y, w, h - h / 2 + h / 30, paint);
        y = h / 10;
        canvas.drawLine(0, y, w, h - h / 2 - h / 30, paint);
        y = h / 50;
        canvas.drawLine(0, y, w, h - h / 2 - h / 8, paint);
        y = 0;
        canvas.drawLine(0, y, w, h - h / 2 - h / 6, paint);

        // These lines start on the top edge, with y still 0, at x from w/10 to w/2, and end on the
        // right edge between about 0.3h and h/7.
        canvas.drawLine(w / 10, y, w, h - h / 2 - h / 5, paint);
        canvas.drawLine(w / 5, y, w, h - h / 2 - h / 4, paint);
        canvas.drawLine(w / 4, y, w, h / 5, paint);
        canvas.drawLine(w / 3, y, w, h / 6, paint);
        canvas.drawLine(w / 2, y, w, h / 7, paint);

        path.reset();
        // y is 0 here, so the band starts on the top edge, and it is drawn after the lines so it
        // covers them where they cross. Example with w 1080, h 1920 and unit 18: the points are
        // (432,0), (1008,832), (1080,640), (1080,400), (1008,544), (648,0) and (540,0), and the
        // fill closes back to the start.
        path.moveTo(w * 2 / 5, y);
        y = h / 3;
        path.lineTo(w - unit * 4, y + h / 10);
        y = h / 3;
        path.lineTo(w, y);
        path.lineTo(w, y - h / 8);
        path.lineTo(w - unit * 4, y - h / 20);
        path.lineTo(w * 3 / 5, 0);
        path.lineTo(w / 2, 0);
        canvas.drawPath(path, fillPaint);
    }
}
