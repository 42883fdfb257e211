/*
 * Stretches the duration of every startScroll call by durationFactor before Scroller sees it; the
 * start point and distance are passed on as given.
 */
package launcher.animation;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller whose scrolls last durationFactor times as long as asked.
 */
public class FixedSpeedScroller extends Scroller {
    public double durationFactor = 1.0;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is cut to an int: 250 at factor 1.5 gives 375, and a factor of 0 gives a
        // scroll of duration 0.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
    }
}
