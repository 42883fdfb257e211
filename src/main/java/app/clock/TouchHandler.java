/*
 * Turns a tap on a clock or weather view into a launch. In mode 0 it calls
 * LauncherUtils.openAlarms, and in any other mode LauncherUtils.openDefaultFragment, when the
 * gesture starts in a zone at the view's top-left corner. Per-gesture state lives on the view
 * itself: fields of a CurvedTimeView in mode 0, or of a CloudIconView otherwise. onSwipeLeft and
 * refresh raise two flags on that view, and each ACTION_DOWN clears them, so only flags from the
 * current gesture reach the tap check.
 */
package app.clock;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;

import app.util.GestureTouchListener;
import util.LauncherUtils;
import app.weather.widget.CloudIconView;

public final class TouchHandler extends GestureTouchListener {

    public final int mode;
    public final RelativeLayout layout;
    public final int threshold;
    public final Context context;
    /**
     * The first context goes to the superclass, and the second is kept for the launch on a
     * qualifying tap. threshold bounds the down point's y in both modes.
     */
    public TouchHandler(RelativeLayout layout, final Context context, final int threshold, final Context context2, int mode) {
        super(context);
        this.mode = mode;
        this.layout = layout;
        this.threshold = threshold;
        this.context = context2;
    }

    @Override
    public final void onSwipeLeft() {
        switch (mode){
            case 0:
                ((CurvedTimeView)layout).textFlagA = true;
                Launcher.showDim();
                break;
            default:
                ((CloudIconView)layout).hasData = true;
                Launcher.showDim();
                break;
        }

    }

    @Override
    public final void refresh() {
        switch (mode){
            case 0: {
                ((CurvedTimeView)layout).textFlagB = true;
                Handler handler = Launcher.handler;
            }
                break;
            default: {
                ((CloudIconView)layout).isLoading = true;
                Handler handler = Launcher.handler;
            }
                break;
        }

    }

    /**
     * On ACTION_DOWN, the x coordinate is stored in offsetY or scaleY and y in offsetX or scaleX,
     * and both flags are cleared. On ACTION_UP, LauncherUtils.isTapWithinThreshold receives the
     * down and up coordinates plus both flags, and the down point must also lie in the zone. Other
     * actions are ignored.
     */
    @Override
    public final void onPreTouch(View view, MotionEvent event) {
        switch (mode){
            case 0:
                final int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        float curX, curY;
                        curX = event.getX();
                        curY = event.getY();
                        // The mode 0 zone needs down x strictly between 0 and timeEndX +
                        // amPmOffset, and down y strictly between 0 and threshold.
                        if (LauncherUtils.isTapWithinThreshold(((CurvedTimeView)layout).offsetY, curX, ((CurvedTimeView)layout).offsetX, curY, ((CurvedTimeView)layout).textFlagA, ((CurvedTimeView)layout).textFlagB) && ((CurvedTimeView)layout).offsetY > 0.0f && ((CurvedTimeView)layout).offsetY < ((CurvedTimeView)layout).timeEndX + ((CurvedTimeView)layout).amPmOffset && ((CurvedTimeView)layout).offsetX > 0.0f && ((CurvedTimeView)layout).offsetX < threshold) {
                            LauncherUtils.openAlarms(context);
                        }
                    }
                } else {
                    ((CurvedTimeView)layout).offsetY = event.getX();
                    ((CurvedTimeView)layout).offsetX = event.getY();
                    ((CurvedTimeView)layout).textFlagA = false;
                    ((CurvedTimeView)layout).textFlagB = false;
                }
                break;
            default:
                final int action1 = event.getAction();
                if (action1 != MotionEvent.ACTION_DOWN) {
                    if (action1 == MotionEvent.ACTION_UP) {
                        float curX, curY;
                        curX = event.getX();
                        curY = event.getY();
                        // Here the x bound also includes threshold: with threshold 100, textWidth
                        // 200 and padding 10, down x must lie strictly between 0 and 320, and down
                        // y between 0 and 100.
                        if (LauncherUtils.isTapWithinThreshold(((CloudIconView) layout).scaleY, curX, ((CloudIconView) layout).scaleX, curY, ((CloudIconView) layout).hasData, ((CloudIconView) layout).isLoading) && ((CloudIconView) layout).scaleY > 0.0f && ((CloudIconView) layout).scaleY < threshold + ((CloudIconView) layout).textWidth + ((CloudIconView) layout).padding * 2 && ((CloudIconView) layout).scaleX > 0.0f && ((CloudIconView) layout).scaleX < threshold) {
                            LauncherUtils.openDefaultFragment(context);
                        }
                    }
                } else {
                    ((CloudIconView) layout).scaleY = event.getX();
                    ((CloudIconView) layout).scaleX = event.getY();
                    ((CloudIconView) layout).hasData = false;
                    ((CloudIconView) layout).isLoading = false;
                }
                break;

        }
    }
}
