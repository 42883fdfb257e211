/*
 * Adds only public fields to a RelativeLayout, written and read by whatever handles the tile's
 * touches; nothing here resets them.
 */
package app.pan;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Touch state of an alarm-clock tile that TouchZoneHandler kind 5 opens the alarms from: the down
 * point and the two flags that make a gesture no tap (a long press, a refresh swipe).
 */
public class PanStateTile extends RelativeLayout {
    public float touchX, touchY;
    public boolean pressed, animating;

    public PanStateTile(Context context) {
        super(context);
    }
}
