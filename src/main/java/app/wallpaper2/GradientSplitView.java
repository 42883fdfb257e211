/*
 * Fills the view with two vertical linear gradients: first the whole area from colors[0] to
 * colors[2], then the right half from colors[1] to colors[3], which splits the view into a left
 * and a right tone. With stops at 0.9 and 1.0 and CLAMP mode, each gradient keeps its first color
 * for the top 90% of the height and blends only in the bottom tenth. There is a single palette, so
 * every colorPosition ends up using it. A new shader and Paint are built on each draw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class GradientSplitView extends PatternViewBase {
    public final String[] colors;
    public final int width;
    public final int height;
    /**
     * Replaced by a new Paint twice in every onDraw; it only holds the paint of the last fill.
     */
    public Paint gradientPaint;

    public GradientSplitView(Context context, int width, int height, int colorPosition) {
        super(context);
        new Path();
        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;

        gradientPaint = new Paint();

        final int unit = width / 60;

        List<String[]> possibleColorList = getPossibleColorList();
        // Only index 0 exists, so any other colorPosition falls through to the same palette.
        if (possibleColorList != null && colorPosition >= 0 && colorPosition < possibleColorList.size()) {
            colors = possibleColorList.get(colorPosition);
        } else {
            colors = possibleColorList.get(0);
        }
    }


    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        // The third and fourth entries are the first color with 0x66 and 0x33 alpha, so the lower
        // edge fades toward translucent.
        possibleColorList.add(new String[]{"#FFC0CB", "#000000", "#66FFC0CB", "#33FFC0CB"});
        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradient runs from the top to the bottom along x = width / 2; at height 2000 the
        // color is solid down to y = 1800 and blends over the last 200 pixels.
        Shader gradientShader = new LinearGradient(width / 2f, 0, width / 2f, height,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[2])},
                new float[]{0.9f, 1.0f},
                Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradientShader);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, gradientPaint);

        gradientShader = new LinearGradient(width / 2f, 0, width / 2f, height,
                new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[3])},
                new float[]{0.9f, 1.0f},
                Shader.TileMode.CLAMP);

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradientShader);
        gradientPaint.setStyle(Paint.Style.FILL);
        // Drawn over the first fill starting at the horizontal midpoint, so only the right half
        // takes the second gradient.
        canvas.drawRect(width / 2f, 0, width, height, gradientPaint);
    }
}
