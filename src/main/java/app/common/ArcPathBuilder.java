/*
 * Holds a shape code and the last circle built. Each addArc or build call replaces both fields
 * with a new Path, so a path handed out earlier is never changed afterwards.
 */
package app.common;

import android.graphics.Path;

/**
 * Builds the round outline the wallpaper patterns draw as eyes, markers and dots: a full circle of
 * the given radius around a point. The path is kept in both {@link #path} and {@link #result}.
 */
public final class ArcPathBuilder {

    /** The shape code the callers pass (27 = the closed circle). */
    public final int kind;

    /**
     * Typed as Object, so callers must cast it to Path. It stays null until the first addArc or
     * build.
     */
    public Object path;

    public Object result;

    public ArcPathBuilder(int kind) {
        this.kind = kind;
    }

    /** A new path holding a clockwise circle of the given radius around (x, y). */
    public void addArc(float x, float y, int radius) {
        // A new Path on every call, not a reset of the old one, so anyone holding the previous
        // circle keeps it.
        Path circle = new Path();
        circle.addCircle(x, y, radius, Path.Direction.CW);
        path = circle;
        result = circle;
    }

    public void build(float x, float y, int radius) {
        addArc(x, y, radius);
    }
}
