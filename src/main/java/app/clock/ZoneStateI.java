/*
 * An abstract RelativeLayout base that has no behaviour of its own. It only holds public fields
 * for a press position and two flags.
 */
package app.clock;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The touch state TileTouchHandler keeps on a ClockIconView (mode 3): the press point and the swipe and
 * refresh flags that cancel the tap at release.
 */
public abstract class ZoneStateI extends RelativeLayout {
    public float downX, downY;
    public boolean swiped, refreshed;

    public ZoneStateI(Context context) {
        super(context);
    }
}
