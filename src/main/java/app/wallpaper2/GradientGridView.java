/*
 * Paints a diagonal three-stop gradient, then tiles the view with small rectangles, each filled
 * with a translucent black shade picked per cell, so the shading changes on every draw. The
 * constructor fixes the size, the scheme and the gradient paint. onDraw reuses one path and one
 * paint for every cell and resets the path before each one.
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

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class GradientGridView extends BaseColorView {

    // Translucent black shades (ARGB hex without the leading '#'), picked at random per cell
    public final String[] alphaColors = {
            "1A000000","4D000000","59000000","66000000",
            "73000000","80000000","8C000000","99000000"
    };

    public final int width;
    public final int height;
    public final int cellSize;

    // --- Graphics ---
    public final Paint gradientPaint;
    public final RectF gradientRect;
    public final Path linePath;
    public final Paint linePaint;

    public GradientGridView(Context context, int requestedWidth, int requestedHeight, int colorSchemeIndex) {
        super(context);
        System.currentTimeMillis();

        final List<String[]> colorPresets = getPossibleColorList();
        // A scheme index outside the list falls back to scheme 0.
        final String[] selectedScheme =
                (colorPresets != null && colorSchemeIndex >= 0 && colorSchemeIndex < colorPresets.size())
                        ? colorPresets.get(colorSchemeIndex)
                        : colorPresets.get(0);

        this.width = requestedWidth;
        this.height = requestedHeight;
        // Integer division, e.g. 1080 / 40 = 27. Only the stroke width in onDraw uses it.
        this.cellSize = requestedWidth / 40;

        // The gradient runs from the top-right corner to the bottom-left. With CLAMP, the first
        // colour fills everything before 30 % of that line and the third colour everything after
        // 90 %.
        LinearGradient backgroundShader = new LinearGradient(
                width, 0, 0, height,
                new int[]{Color.parseColor(selectedScheme[0]), Color.parseColor(selectedScheme[1]), Color.parseColor(selectedScheme[2])},
                new float[]{0.3f, 0.6f, 0.9f},
                Shader.TileMode.CLAMP
        );

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(backgroundShader);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientRect = new RectF(0, 0, width, height);

        linePath = new Path();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final boolean isActive() { return false; }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each item: three gradient stops
        final List<String[]> out = new LinkedList<>();

        out.add(new String[]{
                "#FF456e76", "#FF9ebe98", "#FF32574e"
        });

        // ---- Warm siennas ----
        out.add(new String[]{
                "#bf491f", "#f7a98d", "#bf491f"
        });

        // ---- Teal greens ----
        out.add(new String[]{
                "#276652", "#83ccb4", "#276652"
        });

        // ---- Plum + pink accents ----
        out.add(new String[]{
                "#85527a", "#ebabdd", "#85527a"
        });

        return out;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // background gradient
        canvas.drawRect(gradientRect, gradientPaint);

        final Paint paint = linePaint;
        // Integer division: a cellSize of 27 gives a stroke width of 1, and a width under 640
        // gives 0, which Android draws as a hairline.
        paint.setStrokeWidth(cellSize / 16);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Width must be at least 10 and height at least 60, or a step becomes 0 and its loop never
        // advances.
        final int stepX = width / 10;   // X grid step
        final int stepY = height / 60;  // Y grid step

        // Both bounds are inclusive, so the last column and row start on the far edges and extend
        // past them. A 1080 x 1920 view gives 11 columns of 108 px and 61 rows of 32 px.
        for (int x = 0; x <= width; x += stepX) {
            for (int y = 0; y <= height; y += stepY) {
                // each cell gets a random translucent shade
                StringBuilder builder = new StringBuilder("#");
                // The returned index must lie in 0..7, the range of alphaColors.
                DrawingUtils.setPaintColor(builder, alphaColors[LauncherUtils.getRandomIndex()], paint);
                final Path p = linePath;
                // The path is reset for each cell, so each fill holds exactly one rectangle.
                p.reset();
                p.moveTo(x, y);
                p.lineTo(x + stepX, y);
                ViewHelper.lineToTwice(p, x + stepX, y + stepY, x, y + stepY);
                canvas.drawPath(p, paint);
            }
        }
    }
}
