/*
 * A static class that is never created. applyColor hands its StringBuilder, string and Paint
 * unchanged to DrawingUtils.setPaintColor, which does all the work.
 */
package app.color;

import android.graphics.Paint;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class PaintColorHelper {

    private PaintColorHelper() {
    }

    /** Same formula as {@link app.color.DrawingUtils#setPaintColor}. */
    public static void applyColor(StringBuilder replace, String str, Paint paint) {
        DrawingUtils.setPaintColor(replace, str, paint);
    }
}
