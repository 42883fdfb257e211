/*
 * Fills the view with a diagonal three-color gradient, then strokes two fans of closed curved
 * outlines with a second gradient. One fan hangs from the top edge toward the right, and the other
 * rises from the bottom edge toward the left. The constructor builds both gradients and paints
 * once, and onDraw reuses the single wavePath, resetting it for each outline. Colors 0 to 2 feed
 * the background and colors 3 to 5 the strokes, so a palette needs six entries.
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

import app.curve.ViewHelper;
import java.util.LinkedList;
import java.util.List;

/**
 * 这个就是斜线和三角形
 */
public final class SlantStripesView extends PatternViewBase {
    public final int width, height;
    public final LinearGradient strokeShader;
    public final Paint fillPaint, strokePaint;
    public final Path wavePath;
    public final RectF bounds;

    public SlantStripesView(Context context, int width, int height, int patternIndex) {
        super(context);

        List<String[]> possibilities = getPossibleColorList();

        // use patternIndex if it is valid
        String[] colors = possibilities != null && patternIndex >= 0 && patternIndex < possibilities.size() && possibilities.get(patternIndex).length >= 6
                ? possibilities.get(patternIndex) : possibilities.get(0);

        this.width = width;
        this.height = height;

        int stripeWidth = width / 60;
        wavePath = new Path();
        // The stroke gradient runs from the top-left corner to the bottom middle, with colors 3,
        // 4, 5 and 4 at 10%, 30%, 50% and 70%; CLAMP holds the end colors beyond those stops.
        this.strokeShader = new LinearGradient(0, 0, width / 2, height, new int[]{
                Color.parseColor(colors[3]), Color.parseColor(colors[4]), Color.parseColor(colors[5]), Color.parseColor(colors[4])
        }, new float[]{0.1f, 0.3f, 0.5f, 0.7f}, Shader.TileMode.CLAMP);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer math: width 1080 gives stripeWidth 18 and a 2 px stroke, while widths below 480
        // give 0, which Android draws as a one-pixel hairline.
        this.strokePaint.setStrokeWidth(stripeWidth / 8);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setShader(strokeShader);

        // Background
        this.bounds = new RectF();
        this.bounds.set(0, 0, width, height);

        // The background gradient runs from the top-right corner to the bottom-left corner.
        Shader fillShader = new LinearGradient(width, 0, 0, height,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1]), Color.parseColor(colors[2])},
                new float[]{0.1f, 0.4f, 0.7f}, Shader.TileMode.CLAMP);

        this.fillPaint = new Paint();
        this.fillPaint.setDither(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setShader(fillShader);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();

        possibleColorList.add(new String[]{"#045ed4", "#e6b319", "#80d926ac", "#4D40b3ed", "#4De6d16c", "#4Ded4aa1"});
        possibleColorList.add(new String[]{"#1DFFFFFF", "#50c9c3"});
        possibleColorList.add(new String[]{"#52591F", "#A3765D"});
        possibleColorList.add(new String[]{"#C2185B", "#26A69A"});
        possibleColorList.add(new String[]{"#276652", "#83ccb4"});
        possibleColorList.add(new String[]{"#85527a", "#ebabdd"});
        possibleColorList.add(new String[]{"#E53B00", "#009FBC"});

        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fill Background
        canvas.drawRect(bounds, fillPaint);

        // Draw slant stripes
        for (int it = 0; it < height * 25 / 100; it += height * 2 / 100) {
            this.strokePaint.setShader(strokeShader);
            this.wavePath.reset();
            // Each outline starts on the top edge at 10% of width plus the offset, curves to a
            // point on the right edge, then runs a line up to the top edge past the right side;
            // close() draws back along the top edge to the start.
            this.wavePath.moveTo(width * 10 / 100 + it, 0);
            this.wavePath.quadTo(width * 55 / 100 + it, ViewHelper.setX(-height, 2, 100, it), width * 100 / 100, ViewHelper.setX(height, 15, 100, it));
            this.wavePath.lineTo(width * 100 / 100 + it, 0);
            this.wavePath.close();
            canvas.drawPath(this.wavePath, this.strokePaint);
        }
        for (int it = 0; it < height * 25 / 100; it += height * 2 / 100) {
            strokePaint.setShader(strokeShader);
            wavePath.reset();
            // Mirror of the first fan: start on the bottom edge at 90% of width plus the offset,
            // curve to the left edge, line to (-it, height) just off the bottom-left corner, and
            // close along the bottom edge.
            wavePath.moveTo(width * 90 / 100 + it, height);
            wavePath.quadTo(width * 55 / 100 + it, ViewHelper.setY(-height, 2, 100, it), 0, ViewHelper.setX(height, 65, 100, it));
            wavePath.lineTo(-it, height);
            wavePath.close();
            canvas.drawPath(this.wavePath, this.strokePaint);
        }
    }
}
