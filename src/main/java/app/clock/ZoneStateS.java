/*
 * An abstract RelativeLayout base that has no behaviour of its own. It only holds public fields
 * for a press position and two boolean flags.
 */
package app.clock;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The touch state TileTouchHandler keeps on a GreetingView2 (mode 12): the press point and the swipe and
 * refresh flags that cancel the tap at release.
 */
public abstract class ZoneStateS extends RelativeLayout {
    public float downX, downY;
    public boolean swiped, refreshed;

    public ZoneStateS(Context context) {
        super(context);
    }
}
