/*
 * Handles touches for DateWidget2 by keeping gesture state in the widget's public fields. A down
 * event records the position and clears both flags. An up event checks the tap with
 * LauncherUtils.isTapWithinThreshold and the central region, then launches the installed
 * calendars. A left swipe sets touchMoved and dims the launcher, and refresh sets touchCancelled.
 * Either flag is passed to the tap check on the later up event.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.util.GestureTouchListener;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.Launcher;

public final class WidgetTouchListener extends GestureTouchListener {

    public final DateWidget2 widget;
    public final Context appContext;
    public final Activity hostActivity;

    public WidgetTouchListener(DateWidget2 widget, Context widgetContext, Context appContext,
                               Activity hostActivity) {
        super(widgetContext);
        this.widget = widget;
        this.appContext = appContext;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onPreTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                widget.touchX = event.getX();
                widget.touchY = event.getY();
                // Clearing both flags on every down stops a previous gesture's swipe or cancel
                // from affecting this one.
                widget.touchMoved = false;
                widget.touchCancelled = false;
                break;

            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();

                // A tap inside the central area opens the calendar
                if (LauncherUtils.isTapWithinThreshold(widget.touchX, upX, widget.touchY, upY,
                        widget.touchMoved, widget.touchCancelled)) {
                    // Only the centre area counts as a tap. On a 400 by 300 view, x must lie
                    // between 80 and 320 and y between 0 and 250.
                    if (widget.touchX > widget.width / 5 && widget.touchX < widget.width - widget.width / 5 &&
                            widget.touchY > 0 && widget.touchY < widget.height - widget.height / 6) {
                        LauncherUtils.launchInstalledCalendars(appContext, hostActivity);
                    }
                }
                break;
        }
    }

    @Override
    public void onSwipeLeft() {
        // touchMoved is handed to isTapWithinThreshold when the finger lifts.
        widget.touchMoved = true;
        Launcher.showDim();
    }

    @Override
    public void refresh() {
        // touchCancelled is likewise handed to the tap check on the next up event.
        widget.touchCancelled = true;
        Handler handler = Launcher.handler;
    }
}
