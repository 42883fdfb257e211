/*
 * Holds paints, a reusable path, and colour and stop arrays for black shadow gradients that fade
 * from a faint alpha to fully transparent.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.ColorInt;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {

    @ColorInt
    public int startColor = ColorUtils.setAlphaComponent(Color.BLACK, (int) (68 + .49f));

    @ColorInt
    public int midColor = ColorUtils.setAlphaComponent(Color.BLACK, (int) (20 + .49f));

    @ColorInt
    public int endColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);

    // Shared paints for gradient fills
    public final Paint gradientPaint;
    // Copy of the gradient paint
    public final Paint outlinePaint;
    public final Paint fillPaint;
    public final Paint         shadowPaint;
    public final Path          shadowPath = new Path();

    /**
     * These arrays are static, so every instance shares them, and each length matches the stop
     * array it pairs with.
     */
    public static final int[] INNER_COLORS = new int[3];
    public static final int[] OUTER_COLORS = new int[4];
    public static final float[] INNER_STOPS = {0f, .5f, 1f};
    /**
     * Two leading stops at 0 make the first colour end sharply at the start of the gradient.
     */
    public static final float[] OUTER_STOPS = {0f, 0f, .5f, 1f};

    public ShadowPaints() {

        fillPaint = new Paint();
        shadowPaint = new Paint();
        shadowPaint.setColor(startColor);
        fillPaint.setColor(Color.TRANSPARENT);

        gradientPaint = new Paint(Paint.DITHER_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);

        outlinePaint = new Paint(gradientPaint);
    }
}
