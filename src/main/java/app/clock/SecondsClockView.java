/*
 * An abstract RelativeLayout base that has no behaviour of its own. It holds public fields for a
 * press position, two boolean flags and a float inset that sets the vertical hit band.
 */
package app.clock;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The touch state TileTouchHandler keeps on a SecondsTextView (mode 6): the press point and the swipe and
 * refresh flags that cancel the tap at release.
 */
public abstract class SecondsClockView extends RelativeLayout {
    public float downX, downY;
    public boolean swiped, refreshed;
    /** Inset of the hit band from the top and bottom edges. */
    public float margin;

    public SecondsClockView(Context context) {
        super(context);
    }
}
