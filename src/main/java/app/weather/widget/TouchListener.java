/*
 * Shared touch handler for three widget types, chosen by the kind value. Kind 0 casts the target
 * to WeatherSummaryView, kind 1 to TodayWeatherView, and any other value to TemperatureView. On
 * ACTION_DOWN it stores the press position on the target and clears two flags there; the
 * GestureTouchListener callbacks refresh and onSwipeLeft set those flags during the gesture. On
 * ACTION_UP the stored point, the release point and both flags go to
 * LauncherUtils.isTapWithinThreshold, and a passing tap inside the bounds opens the default
 * fragment. All gesture state lives in the target view.
 */
package app.weather.widget;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;

import app.util.GestureTouchListener;
import util.LauncherUtils;

public final class TouchListener extends GestureTouchListener {
    /**
     * This is the context handed to LauncherUtils.openDefaultFragment. It comes from the second
     * context argument, not the one passed to the superclass.
     */
    public final Context context;
    public final int height;
    /**
     * The target must be of the class that matches kind, or the casts below throw
     * ClassCastException.
     */
    public final int kind;
    public final RelativeLayout target;
    public final int width;

    public TouchListener(RelativeLayout relativeLayout, Context context, int width, int height, Context targetContext, int kind) {
        super(context);
        this.kind = kind;
        this.target = relativeLayout;
        this.width = width;
        this.height = height;
        this.context = targetContext;
    }

    @Override // app.util.GestureTouchListener
    public void refresh() {
        switch (this.kind) {
            case 0:
                ((WeatherSummaryView) this.target).isActive = true;
                Launcher.showDim();
                return;
            case 1:
                ((TodayWeatherView) this.target).hasData = true;
                Launcher.showDim();
                return;
            default:
                ((TemperatureView) this.target).hasData = true;
                Launcher.showDim();
                return;
        }
    }

    @Override // app.util.GestureTouchListener
    public void onSwipeLeft() {
        switch (this.kind) {
            case 0: {
                ((WeatherSummaryView) this.target).isPending = true;
                // static read of the launcher's handler; the value itself is not used
                Handler handler = Launcher.handler;
                return;
            }
            case 1: {
                ((TodayWeatherView) this.target).isLoading = true;
                Handler handler = Launcher.handler;
                return;
            }
            default: {
                ((TemperatureView) this.target).isLoading = true;
                Handler handler = Launcher.handler;
                return;
            }
        }
    }

    @Override // app.util.GestureTouchListener
    public void onPreTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        WeatherSummaryView summaryView = (WeatherSummaryView) this.target;
                        // The press X is stored in offsetY and the press Y in offsetX. The UP
                        // branch reads them back in the same crossed order, so the pair stays
                        // consistent.
                        summaryView.offsetY = motionEvent.getX();
                        summaryView.offsetX = motionEvent.getY();
                        // Both flags are cleared on every press, so one gesture's flags do not
                        // carry into the next tap.
                        summaryView.isActive = false;
                        summaryView.isPending = false;
                        return;
                    }
                    case MotionEvent.ACTION_UP: {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        WeatherSummaryView summaryView = (WeatherSummaryView) this.target;
                        // The arguments go in the order press X, release X, press Y, release Y,
                        // then the two gesture flags.
                        if (LauncherUtils.isTapWithinThreshold(summaryView.offsetY, x, summaryView.offsetX, y, summaryView.isActive, summaryView.isPending)) {
                            // The press point must lie strictly inside the view. For width 300 and
                            // height 100, a press at x 0 or at y 100 is rejected even when the
                            // threshold check passes.
                            if (summaryView.offsetY <= 0.0f || summaryView.offsetY >= this.width || summaryView.offsetX <= 0.0f || summaryView.offsetX >= this.height) {
                                return;
                            }
                            LauncherUtils.openDefaultFragment(this.context);
                            return;
                        }
                        return;
                    }
                    default:
                        return;
                }
            case 1:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        TodayWeatherView todayView = (TodayWeatherView) this.target;
                        // TodayWeatherView uses the same scheme: sizeFactor takes the press X and
                        // scaleFactor the press Y.
                        todayView.sizeFactor = motionEvent.getX();
                        todayView.scaleFactor = motionEvent.getY();
                        todayView.hasData = false;
                        todayView.isLoading = false;
                        return;
                    }
                    case MotionEvent.ACTION_UP: {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        TodayWeatherView todayView = (TodayWeatherView) this.target;
                        if (LauncherUtils.isTapWithinThreshold(todayView.sizeFactor, x, todayView.scaleFactor, y, todayView.hasData, todayView.isLoading)) {
                            if (todayView.sizeFactor <= 0.0f || todayView.sizeFactor >= this.width || todayView.scaleFactor <= 0.0f || todayView.scaleFactor >= this.height) {
                                return;
                            }
                            LauncherUtils.openDefaultFragment(this.context);
                            return;
                        }
                        return;
                    }
                    default:
                        return;
                }
            default:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        TemperatureView temperatureView = (TemperatureView) this.target;
                        temperatureView.scaleY = motionEvent.getX();
                        temperatureView.scaleX = motionEvent.getY();
                        temperatureView.hasData = false;
                        temperatureView.isLoading = false;
                        return;
                    }
                    case MotionEvent.ACTION_UP: {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        TemperatureView temperatureView = (TemperatureView) this.target;
                        if (LauncherUtils.isTapWithinThreshold(temperatureView.scaleY, x, temperatureView.scaleX, y, temperatureView.hasData, temperatureView.isLoading)) {
                            // the tap must land within the text width around the horizontal centre
                            float centerX = this.width / 2.0f;
                            float textWidth = temperatureView.textWidth;
                            // With width 400 and textWidth 100, the press X must fall strictly
                            // between 100 and 300. textWidth is whatever the view last measured.
                            if (temperatureView.scaleY <= centerX - textWidth || temperatureView.scaleY >= centerX + textWidth || temperatureView.scaleX <= 0.0f || temperatureView.scaleX >= this.height) {
                                return;
                            }
                            LauncherUtils.openDefaultFragment(this.context);
                            return;
                        }
                        return;
                    }
                    default:
                        return;
                }
        }
    }
}
