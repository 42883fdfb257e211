/*
 * Draws a fixed two-tone frame: the whole view is filled through a gradient whose two stops both
 * use colors[1], so it renders as one flat color, and then the left half is covered by a rectangle
 * in colors[0]. The constructor picks a palette and builds both paints, a reusable Path and
 * full-size bounds once; onDraw only reuses them, so the drawing is sized by the constructor's
 * width and height, not by the canvas.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class GradientFrameView extends PatternViewBase {

    public final int width, height;
    public final Paint backgroundPaint, strokePaint;
    public final Path path;
    public final RectF bounds;

    public String[] colors;

    public GradientFrameView(final Context context, final int width, final int height, final int colorId) {
        super(context);
        // getPossibleColorList also assigns colors as a side effect, but the branch below
        // overwrites it; with only one palette offered, any colorId other than 0 falls back to
        // index 0.
        final var colorOptions = getPossibleColorList();
        if (colorOptions != null && colorId >= 0 && colorId < colorOptions.size()) {
            colors = colorOptions.get(colorId);
        } else {
            colors = colorOptions.get(0);
        }
        this.width = width;
        this.height = height;
        // Integer division runs before doubling: width 1080 gives 1080/120 = 9, then 18, and any
        // width under 120 gives 0.
        final var unit2 = width / 120 * 2;
        final var background = new LinearGradient(width / 2, 0, width / 2, height, new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[1])}, new float[]{0.0f, 0.7f}, Shader.TileMode.CLAMP);
        backgroundPaint = new Paint();
        backgroundPaint.setDither(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setShader(background);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(unit2);

        path = new Path();
        bounds = new RectF(0, 0, width, height);
    }


    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final var options = new LinkedList<String[]>();
        options.add(colors = new String[]{"#f9ac1b", "#000000"});
        return options;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);//do not comment out this line
        final long ts = System.currentTimeMillis();
        canvas.drawRect(bounds, backgroundPaint);
        // The Path lives across frames, so it is reset before the left-half outline is rebuilt.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width / 2, 0);
        path.lineTo(width / 2, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, strokePaint);
    }
}
