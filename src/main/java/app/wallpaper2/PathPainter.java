/*
 * Forwards to two DrawUtils methods that take a StringBuilder alongside the paint and path;
 * arguments pass through in order, and the builder drawAndStartColor returns is whatever
 * drawAndStartText returns.
 */
package app.wallpaper2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class PathPainter {

    /**
     * Private; all members are static.
     */
    private PathPainter() {
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#appendColor}. */
    public static void applyColorAndReset(StringBuilder sb, String v, Paint paint, Path path) {
        DrawUtils.appendColor(sb, v, paint, path);
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#drawAndStartText}. */
    public static StringBuilder drawAndStartColor(Canvas canvas, Path path, Paint paint, String v1) {
        return DrawUtils.drawAndStartText(canvas, path, paint, v1);
    }
}
