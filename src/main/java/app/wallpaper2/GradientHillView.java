/*
 * Draws a vertical two-colour gradient over the whole view, then a solid shape along the lower
 * part and a small icon at the centre, both in colors[2]. onDraw calls the two private steps in
 * order, so the foreground overwrites the background. drawBackground and drawForeground each
 * create a new Paint and store it in shaderPaint. Only strokePaint and path are reused between
 * frames.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class GradientHillView extends BaseColorView {

    public final int width;
    public final int height;
    public final Path path;
    /**
     * Not final, because each draw step replaces it with a fresh Paint carrying that step's
     * shader.
     */
    public Paint shaderPaint;
    public final Paint strokePaint;
    public final String[] colors;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        // Each entry is {gradient top, gradient bottom, foreground}, already prefixed with '#' and
        // accepted in 6- or 8-digit form by Color.parseColor.
        list.add(new String[]{"#FF888888", "#FFFFFFC2", "#000000"});
        list.add(new String[]{"#FF3CA55C", "#FFB5AC49", "#000000"});
        list.add(new String[]{"#FF81CDC2", "#FFCF95D5", "#000000"});
        list.add(new String[]{"#FFFFFF", "#22160A", "#000000"});
        list.add(new String[]{"#ad1a53", "#a29499", "#000000"});
        return list;
    }

    /**
     * Stores the size and picks the palette. An out-of-range colorIndex falls back to entry 0. The
     * paints' settings are applied during drawing, not here.
     */
    public GradientHillView(final Context context, final int width, final int height, final int colorIndex) {
        super(context);
        final List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            colors = possibleColorList.get(colorIndex);
        } else {
            colors = possibleColorList.get(0);
        }
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;

    }

    private void drawBackground(Canvas canvas) {

        // Integer halving before widening, so the gradient line runs down the middle column.
        final float x = width / 2;
        final float y = height;
        final int[] colors = new int[]{Color.parseColor(this.colors[0]), Color.parseColor(this.colors[1])};
        // colors[0] holds solid above 15% of the height and colors[1] below 95%. CLAMP extends the
        // end colours past those stops.
        final float[] positions = new float[]{.15f, .95f};
        Shader linearGradient = new LinearGradient(x, 0, x, y, colors, positions, Shader.TileMode.CLAMP);
        shaderPaint = new Paint();
        shaderPaint.setDither(true); // 设置抖动
        shaderPaint.setShader(linearGradient);

        shaderPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, shaderPaint);
    }

    private void drawForeground(Canvas canvas) {


        final float x = width / 2;
        final float y1p = 5;
        // height/10 is integer division before multiplying by 5f. Height 1920 gives 960 and 1925
        // gives 965, not half of 1925.
        final float y = height - height / 10 * y1p;
        // For width 1080, step is 30 and unit is 18.
        final int step = width / 35;
        final int unit = width / 60;
        final float[] ys = new float[]{y, y, y};
        float distance = step * 4f;
        // With step 30, distance is 120, so ys becomes {y+180, y, y+120}: the left end sits lowest
        // and the middle highest.
        ys[0] += distance * 1.5f;
        ys[2] += distance;
        // Both stops use colors[2], so the gradient paints one flat colour.
        final int[] colors = new int[]{Color.parseColor(this.colors[2]), Color.parseColor(this.colors[2])};
        final float[] positions = new float[]{0.f, .20f};
        final LinearGradient linearGradient = new LinearGradient(x, y - step * 3f, x, height, colors, positions, Shader.TileMode.CLAMP);

        shaderPaint = new Paint();
        shaderPaint.setDither(true); // 设置抖动
        shaderPaint.setShader(linearGradient);

        shaderPaint.setStyle(Paint.Style.FILL);

        // Radius 5*unit (90 for width 1080) rounds every corner of the shape, turning the polyline
        // into a soft ridge.
        shaderPaint.setPathEffect(new CornerPathEffect(unit * 5));
        final Paint p = shaderPaint;

        final Path path = this.path;
        path.reset();
        // Starts at the bottom centre, goes out past the left edge to -width/5, then up to ys[0].
        path.moveTo(x, height);
        path.lineTo(-width / 5, height);
        path.lineTo(-width / 5, ys[0]);
        path.lineTo(0, ys[0]);
        // Steps x by the half width, starting at x. An even width adds only (x, ys[1]). An odd
        // width such as 1081 also adds (1080, ys[2]), because 2x then stays below width.
        for (float i = x, id = 1; i < width; i += x, id++) {
            path.lineTo(i, ys[(int) id]);
        }
        // The value returned by the helper is used as the x for the final drop to the bottom edge.
        final float end = PathMathUtils.lineToDivAdd(path, width, ys[2], width, 5, width);
        ViewHelper.drawTriangle(path, end, ys[2], end, height);
        canvas.drawPath(path, p);

        // icon
        final int size = width / 18;
        // The icon is centred at 50% of width and height. len = size/3 + unit, e.g. 60/3 + 18 = 38
        // for width 1080.
        final float ox = width * 50 / 100f;
        final float oy = height * 50 / 100f;
        final float len = size / 3f + unit;
        final Paint sp = strokePaint;
        final String color = this.colors[2];
        // reset() clears every earlier setting, so anti-aliasing has to be switched on again.
        sp.reset();
        sp.setAntiAlias(true);
        sp.setStyle(Paint.Style.FILL_AND_STROKE);
        sp.setColor(Color.parseColor(color));
        sp.setStrokeCap(Paint.Cap.ROUND);
        sp.setStrokeJoin(Paint.Join.ROUND);
        // A fixed 5 px stroke, not scaled with the width, on top of the fill.
        sp.setStrokeWidth(5);
        // h is a fifth of len (7.6 when len is 38). The icon is a vertical stem from oy+len/2 up
        // to oy-1.5*len, plus a small open polygon hanging off it.
        final float h = len / 5f;
        path.reset();
        path.moveTo(ox, oy + len / 2f);
        path.lineTo(ox, oy - len * 3f / 2);
        path.lineTo(ox, oy - len);
        path.lineTo(ox + h, oy - len);
        path.lineTo(ox + h * 3f / 2, oy - len + h);
        path.lineTo(ox + h * 5f / 2, oy - len + h * 4f);
        path.lineTo(ox, oy - len + h * 4f);

        canvas.drawPath(path, sp);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();

        // Black only shows where the gradient colours are not fully opaque, since drawBackground
        // fills the whole rectangle.
        canvas.drawColor(Color.BLACK);
        drawBackground(canvas);
        drawForeground(canvas);
    }
}
