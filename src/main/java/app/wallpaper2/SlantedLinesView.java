/*
 * Paints a static two-color wallpaper: a flat background, a filled band sloping up across the
 * lower part of the screen, and three slanted stroke lines of decreasing width above it. The
 * constructor fixes the color pair once and stores the view size. onDraw reuses one Paint and one
 * Path, changing the paint's style, color and stroke width before each shape, so the order of
 * those setter calls matters.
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

public final class SlantedLinesView
        extends PatternViewBase {

    public final Paint paint;
    public final Path path = new Path();
    public final int width, height;
    public final String[] colors;

    public SlantedLinesView(final Context context,
                     final int width,
                     final int height,
                     final int color_RecipeIndex) {
        super(context);

        final List<String[]> colorList =
                getPossibleColorList();

        // An index below zero or past the last recipe falls back to the first pair, so any int is
        // accepted; with the six recipes below, both 6 and -1 give the first pair.
        if (color_RecipeIndex < 0
                || color_RecipeIndex >= colorList.size())
            colors = colorList.get(0);
        else
            colors = colorList.get(color_RecipeIndex);

        final int[] gradientColors = {
                Color.parseColor(colors[0]),
                Color.parseColor(colors[1]),
        };
        final float[] gradientStops = {
                0f,
                0.5f
        };
        final Shader shader =
                new LinearGradient(width / 2, -height / 10, width / 2, height,
                        gradientColors, gradientStops,
                        Shader.TileMode.CLAMP);

        final RectF backgroundRectF =
                new RectF(0, 0, width, height);

        Paint backgroundPaint =
                new Paint(Paint.ANTI_ALIAS_FLAG);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        this.width = width;
        this.height = height;

    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorTools = new LinkedList<>();
        colorTools.add(new String[]{
                "#a1a1a1",
                "#000000"
        });
        colorTools.add(new String[]{
                "#1f636e",
                "#2f8f9e"
        });
        colorTools.add(new String[]{
                "#276652",
                "#83ccb4"
        });
        colorTools.add(new String[]{
                "#85527a",
                "#ebabdd"
        });
        colorTools.add(new String[]{
                "#A3586D",
                "#5C4A72"
        });
        colorTools.add(new String[]{
                "#F4874B",
                "#F3B05A"
        });
        return colorTools;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);


        long millis =
                System.currentTimeMillis();


        // color of background
        canvas.drawColor(Color.parseColor(colors[0]));

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(colors[1]));

        path.reset();
        // Coordinates use int math, multiplying before dividing. With height 1920 the band's left
        // top is 1344 and its right top is 960, so the band rises toward the right edge.
        path.moveTo(0, height * 70 / 100);

        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height * 50 / 100);

        path.close();

        canvas.drawPath(path, paint);

        // STROKE keeps the lines from being filled; the paint still carries colors[1] from the
        // band.
        paint.setStyle(Paint.Style.STROKE);

        // The lines start and end a tenth of the width past each side, so their ends fall outside
        // the view. With width 1080 they run from -108 to 1188, and the three strokes are 108, 72
        // and 36 pixels wide.
        int startX = -width / 10;
        int endX = width * 110 / 100;

        paint.setStrokeWidth(width / 10);
        // Each line rises 24 percent of the height over 1.2 widths, which is the same 20 percent
        // per width as the band's top edge, so all four edges run parallel.
        canvas.drawLine(
                startX, height * 68 / 100,
                endX, height * 44 / 100,
                paint);

        paint.setStrokeWidth(width / 15);
        canvas.drawLine(
                startX, height * 62 / 100,
                endX, height * 38 / 100,
                paint);

        paint.setStrokeWidth(width / 30);
        canvas.drawLine(
                startX, height * 58 / 100,
                endX, height * 34 / 100,
                paint);
    }
}
