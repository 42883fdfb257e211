/*
 * An abstract RelativeLayout base that has no behaviour of its own. It only holds public fields
 * for a press position and two boolean flags.
 */
package app.clock;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The touch state TileTouchHandler keeps on a DigitalClockView4 (mode 0 and 15): the press point and the swipe and
 * refresh flags that cancel the tap at release.
 */
public abstract class ZoneState extends RelativeLayout {
    public float downX, downY;
    public boolean swiped, refreshed;

    public ZoneState(Context context) {
        super(context);
    }
}
