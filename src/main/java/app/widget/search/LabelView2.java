package app.widget.search;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Search label that ButtonTouchHandler code 15 opens Google search from. The handler keeps the
 * press point and the swipe and refresh flags here.
 */
public final class LabelView2 extends RelativeLayout {
    public float touchX, touchY;
    public boolean touchMoved, touchCancelled;

    public LabelView2(Context context) {
        super(context);
    }
}
