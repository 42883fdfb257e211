/*
 * Holds one static forwarder to ViewHelper.setPaintColorDivide, the same call
 * ColorPathUtils.setPaintColorDivide makes. The private constructor prevents instances.
 */
package util;

import android.graphics.Paint;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class PaintHelper {

    private PaintHelper() {
    }

    /** Same formula as {@link util.ViewHelper#setPaintColorDivide}. */
    public static int setPaintColorDivide(String color, Paint paint, int value, int divisor) {
        return ViewHelper.setPaintColorDivide(color, paint, value, divisor);
    }
}
