/*
 * An abstract RelativeLayout base that has no behaviour of its own. It holds public fields for a
 * press position, two boolean flags and an integer width unit that sizes the hit band.
 */
package app.clock;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The touch state TileTouchHandler keeps on a TimeTextView3 (mode 11): the press point and the swipe and
 * refresh flags that cancel the tap at release.
 */
public abstract class ZoneStateR extends RelativeLayout {
    public float downX, downY;
    public boolean swiped, refreshed;
    /** Width unit of the time; the hit band reaches eleven units right of the centre. */
    public int unit;

    public ZoneStateR(Context context) {
        super(context);
    }
}
