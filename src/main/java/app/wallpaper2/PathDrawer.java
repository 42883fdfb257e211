/*
 * Static forwarders onto two DrawUtils methods: closeArrow and closeArrowAt are one call under two
 * names, and lineToAbove passes its six arguments, Path third, straight to lineToAndAdvance and
 * returns its result.
 */
package app.wallpaper2;

import android.graphics.Path;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class PathDrawer {

    /**
     * Private constructor: the class holds only static forwarders and is never instantiated.
     */
    private PathDrawer() {
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#lineTwiceAndStep}. */
    public static float closeArrow(Path path, float x1, float y1, float x2, float y2, float mix1, float mix2) {
        return DrawUtils.lineTwiceAndStep(path, x1, y1, x2, y2, mix1, mix2);
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#lineTwiceAndStep}. */
    public static float closeArrowAt(Path path, float x1, float y1, float x2, float y2, float mix1, float mix2) {
        return DrawUtils.lineTwiceAndStep(path, x1, y1, x2, y2, mix1, mix2);
    }

    /** Same formula as {@link app.wallpaper2.DrawUtils#lineToAndAdvance}. */
    public static float lineToAbove(float y0, float y, Path path, float x1, float y1, float mix) {
        return DrawUtils.lineToAndAdvance(y0, y, path, x1, y1, mix);
    }
}
