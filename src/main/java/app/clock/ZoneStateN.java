/*
 * An abstract RelativeLayout base that has no behaviour of its own. It only holds public fields
 * for a press position and two flags.
 */
package app.clock;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The touch state TileTouchHandler keeps on a TimeTextView2 (mode 7): the press point and the swipe and
 * refresh flags that cancel the tap at release.
 */
public abstract class ZoneStateN extends RelativeLayout {
    public float downX, downY;
    public boolean swiped, refreshed;

    public ZoneStateN(Context context) {
        super(context);
    }
}
