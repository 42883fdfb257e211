/*
 * Touch listener for two launcher views, picked by mode: mode 0 treats the layout as an
 * AnalogClockView4 and any other mode as a ToggleTileView, and the casts throw if the layout does
 * not match. On ACTION_DOWN it stores the press point on the view and clears two flags that
 * onSwipeLeft and refresh set to true. On ACTION_UP it asks LauncherUtils.isTapWithinThreshold
 * whether the gesture counts as a tap, then tests the stored press point against hit boxes to open
 * alarms or one of four settings screens.
 */
package app.clock;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;
import app.icon.ToggleTileView;
import app.util.GestureTouchListener;
import util.LauncherUtils;

public final class WidgetTouchListener2 extends GestureTouchListener {
    public final int mode;
    public final RelativeLayout layout;
    public final Context context;

    /**
     * The base class gets the second context; the third is kept and later used to open alarms and
     * settings.
     */
    public WidgetTouchListener2(RelativeLayout layout, Context context, Context dockClockView, int mode) {
        super(context);
        this.mode = mode;
        this.layout = layout;
        this.context = dockClockView;
    }

    @Override
    public void onSwipeLeft() {
        RelativeLayout layout = this.layout;
        // A left swipe sets the flag passed to isTapWithinThreshold on the next ACTION_UP, then
        // asks the launcher to show its dim layer.
        switch (this.mode) {
            case 0:
                ((AnalogClockView4) layout).attached = true;
                Launcher.showDim();
                break;
            default:
                    ((ToggleTileView) layout).animating = true;
                    Launcher.showDim();

                break;
        }
    }

    @Override
    public void refresh() {
        RelativeLayout layout = this.layout;
        // Sets the second flag that ACTION_UP hands to the tap check.
        switch (this.mode) {
            case 0:
                ((AnalogClockView4) layout).highlighted = true;
                Handler handler = Launcher.mainHandler;
                break;
            default:
                ((ToggleTileView) layout).visible = true;
                Handler handler2 = Launcher.mainHandler;
                break;
        }
    }

    @Override
    public void onPreTouch(View view, MotionEvent motionEvent) {
        Context context = this.context;
        RelativeLayout dockClockView = this.layout;
        switch (this.mode) {
            case 0:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        AnalogClockView4 analogClockView7 = (AnalogClockView4) dockClockView;
                        // The press point is stored in ringWidth (x) and ringRadius (y); the hit
                        // tests on ACTION_UP use this point, not where the finger lifted.
                        analogClockView7.ringWidth = motionEvent.getX();
                        analogClockView7.ringRadius = motionEvent.getY();
                        analogClockView7.attached = false;
                        // Both flags start false for each new press.
                        analogClockView7.highlighted = false;
                        return;
                    }
                    case MotionEvent.ACTION_UP: {
                        float ringWidth = motionEvent.getX();
                        float ringRadius = motionEvent.getY();
                        AnalogClockView4 ringWidth2 = (AnalogClockView4) dockClockView;
                        // Start and end points plus both flags decide whether this is a tap; if
                        // not, the release does nothing.
                        if (LauncherUtils.isTapWithinThreshold(ringWidth2.ringWidth, ringWidth, ringWidth2.ringRadius, ringRadius, ringWidth2.attached, ringWidth2.highlighted)) {
                            float ringWidth3 = ringWidth2.ringWidth;
                            float centerX2 = ringWidth2.centerX;
                            float halfTextWidth = ringWidth2.textWidth / 2.0F;
                            // First box: centerX plus or minus half the text width and centerY
                            // plus or minus six size units; centerX 200, textWidth 100 and
                            // sizeUnit 10 give x from 150 to 250 and y within 60 of centerY,
                            // bounds excluded.
                            if (ringWidth3 > ((float) centerX2) - halfTextWidth && ringWidth3 < ((float) centerX2) + halfTextWidth) {
                                float ringRadius2 = ringWidth2.ringRadius;
                                int centerY2 = ringWidth2.centerY;
                                int yRange = ringWidth2.sizeUnit * 6;
                                if (ringRadius2 > ((float) centerY2) - ((float) yRange) && ringRadius2 < ((float) centerY2) + ((float) yRange)) {
                                    LauncherUtils.openAlarms(context);
                                }
                            }
                            // The first box does not return, so this second box around dotX and
                            // dotY, with the same half-width and height, is tested as well.
                            float ringWidth4 = ringWidth2.ringWidth;
                            float dotX2 = ringWidth2.dotX;
                            float dotHalfWidth = ringWidth2.textWidth / 2.0F;
                            if (ringWidth4 > dotX2 - dotHalfWidth && ringWidth4 < dotX2 + dotHalfWidth) {
                                float ringRadius3 = ringWidth2.ringRadius;
                                float dotY2 = ringWidth2.dotY;
                                float sizeUnit = ringWidth2.sizeUnit * 6;
                                if (ringRadius3 > dotY2 - sizeUnit && ringRadius3 < dotY2 + sizeUnit) {
                                    LauncherUtils.openAlarms(context);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Every path in this inner switch returns, so mode 0 never falls into the
                    // toggle-tile branch.
                    default:
                        return;
                }
            default:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ToggleTileView dockClockView8 = (ToggleTileView) dockClockView;
                        // Here getX is stored in lastY and getY in lastX; the tests below use
                        // lastY as the horizontal and lastX as the vertical coordinate.
                        dockClockView8.lastY = motionEvent.getX();
                        dockClockView8.lastX = motionEvent.getY();
                        dockClockView8.animating = false;
                        dockClockView8.visible = false;
                        return;
                    }
                    case MotionEvent.ACTION_UP: {
                        float lastY2 = motionEvent.getX();
                        float lastX2 = motionEvent.getY();
                        ToggleTileView lastYshe = (ToggleTileView) dockClockView;
                        if (LauncherUtils.isTapWithinThreshold(lastYshe.lastY, lastY2, lastYshe.lastX, lastX2, lastYshe.animating, lastYshe.visible)) {
                            // Four targets share one column, centerX plus or minus iconRadius, on
                            // rows at 1, 3, 5 and 7 times rowSpacing; rowSpacing 50 and iconRadius
                            // 20 give y windows 30-70, 130-170, 230-270 and 330-370, bounds
                            // excluded, and the first hit opens its screen and returns.
                            float lastY3 = lastYshe.lastY;
                            int centerX3 = lastYshe.centerX;
                            int centerX =  lastYshe.iconRadius;
                            int rowSpacing =  lastYshe.rowSpacing;
                            if (lastY3 > ((float) centerX3) - ((float) centerX) && lastY3 < ((float) centerX3) + ((float) centerX)) {
                                float lastX3 = lastYshe.lastX;
                                if (lastX3 > ((float) rowSpacing) - ((float) centerX) && lastX3 < ((float) rowSpacing) + ((float) centerX)) {
                                    LauncherUtils.openWifiSettings(context);
                                    return;
                                }
                            }
                            float lastY4 = lastYshe.lastY;
                            int centerX4 = lastYshe.centerX;
                            int iconRadius =  lastYshe.iconRadius;
                            int row3Y = rowSpacing * 3;
                            if (lastY4 > ((float) centerX4) - ((float) iconRadius) && lastY4 < ((float) centerX4) + ((float) iconRadius)) {
                                float lastX4 = lastYshe.lastX;
                                if (lastX4 > ((float) row3Y) - ((float) iconRadius) && lastX4 < ((float) row3Y) + ((float) iconRadius)) {
                                    LauncherUtils.openBluetoothSettings(context);
                                    return;
                                }
                            }
                            float lastY5 = lastYshe.lastY;
                            int centerX5 = lastYshe.centerX;
                            int iconRadius2 = lastYshe.iconRadius;
                            int row5Y = lastYshe.rowSpacing * 5;
                            if (lastY5 > ((float) centerX5) - ((float) iconRadius2) && lastY5 < ((float) centerX5) + ((float) iconRadius2)) {
                                float lastX5 = lastYshe.lastX;
                                if (lastX5 > ((float) row5Y) - ((float) iconRadius2) && lastX5 < ((float) row5Y) + ((float) iconRadius2)) {
                                    LauncherUtils.openMobileNetworkSettings(context);
                                    return;
                                }
                            }
                            float lastY6 = lastYshe.lastY;
                            int centerX6 = lastYshe.centerX;
                            int iconRadius3 = lastYshe.iconRadius;
                            int row7Y = lastYshe.rowSpacing * 7;
                            if (lastY6 > ((float) centerX6) - ((float) iconRadius3) && lastY6 < ((float) centerX6) + ((float) iconRadius3)) {
                                float lastX6 = lastYshe.lastX;
                                if (lastX6 > ((float) row7Y) - ((float) iconRadius3) && lastX6 < ((float) row7Y) + ((float) iconRadius3)) {
                                    LauncherUtils.openAirplaneSettings(context);
                                    return;
                                }
                                // A press inside the column but outside every row ends here with
                                // no action.
                                return;
                            }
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
