/*
 * Holds a single static pass-through whose arguments and result go to and from PathMathUtils
 * unchanged; the private constructor keeps it from being instantiated.
 */
package app.badge;

/**
 * Path, paint and number helpers under the names the wallpaper patterns call them by. Each one
 * runs the formula of the member it links to.
 */
public final class TimingUtils {

    private TimingUtils() {
    }

    /** Same formula as {@link app.badge.PathMathUtils#appendDifference}. */
    public static String appendDifference(long a, long b, StringBuilder sb) {
        return PathMathUtils.appendDifference(a, b, sb);
    }
}
