/*
 * A plain RelativeLayout with no drawing or behaviour of its own; its public fields only carry
 * touch state and the band size between the handler calls.
 */
package app.widget.search;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Search strip that ButtonTouchHandler code 17 opens Google search from. The handler keeps the
 * press point and the swipe and refresh flags here; size widens its hit band.
 */
public final class SearchZoneStateC extends RelativeLayout {
    public float touchX, touchY;
    public boolean touchMoved, touchCancelled;
    public int size;

    public SearchZoneStateC(Context context) {
        super(context);
    }
}
