/*
 * Handles touches for seven widget kinds, with type choosing the target's class. On a down event,
 * onPreTouch stores the position in the target's own fields and clears two of its flags.
 * onSwipeLeft and refresh each set one of those flags, and onSwipeLeft also calls
 * Launcher.onWidgetSwiped. On the up event, both stored points and both flags go to
 * LauncherUtils.isTapWithinThreshold. If that passes and the down point lies in a region set per
 * type, the matching screen opens.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;

import app.util.GestureTouchListener;

import app.clock.DigitalClockView;
import app.clock.SplitClockView;

import app.weather.widget.TodayWeatherView2;

public final class ControlTouchListener extends GestureTouchListener{

    /**
     * Size of the target, used to build the tap regions; all bounds are strict, so a touch exactly
     * on an edge is ignored.
     */
    public final float viewWidth;
    public final float viewHeight;
    public final RelativeLayout target;
    public final Context context;
    /**
     * Must match the target's class: 0 BatteryBarWidget, 1 SplitClockView, 2 DigitalClockView, 3
     * ToggleRowView, 4 WeatherWidgetView, 5 WelcomeView, 6 WeatherDetailView, anything else
     * TodayWeatherView2. A mismatch throws ClassCastException at the first cast.
     */
    public final int type;

	/**
	 * Fixes type at 3 for a ToggleRowView. It takes width, the second context and height in a
	 * different order from the general constructor below.
	 */
	public ControlTouchListener(final app.icon.ToggleRowView dl, final Context context, final float width, final Context c, final float height) {
		super(context);
		this.type = 3;
		target = dl;
		viewWidth = width;
		// This context, not the one given to the superclass, is the one passed to the
		// LauncherUtils openers.
		this.context = c;
		viewHeight = height;
	}

	public ControlTouchListener(final RelativeLayout dl, final Context context, final float width, final float height, final Context c, final int type) {
		super(context);
		this.type = type;
		target = dl;
		viewWidth = width;
		this.context = c;
		viewHeight = height;
	}

	/**
	 * Sets the flag that the next up event passes to the tap check. The down event clears it, so
	 * it only counts for swipes within the current gesture.
	 */
	@Override
	public void onSwipeLeft() {
		switch (type) {
			case 0:
				((BatteryBarWidget) target).enabled = true;
				Launcher.onWidgetSwiped();
				break;

			case 1:
				((SplitClockView) target).unusedFlag = true;
				Launcher.onWidgetSwiped();
				break;

			case 2:
				((DigitalClockView) target).unusedFlagG = true;
				Launcher.onWidgetSwiped();
				break;

			case 3:
				((app.icon.ToggleRowView) target).dragging = true;
				Launcher.onWidgetSwiped();
				break;

			case 4:
				((app.weather.widget.WeatherWidgetView) target).animating = true;
				Launcher.onWidgetSwiped();
				break;

			case 5:
				((app.weather.widget.WelcomeView) target).isActive = true;
				Launcher.onWidgetSwiped();
				break;

			case 6:
				((app.weather.widget.WeatherDetailView) target).isActive = true;
				Launcher.onWidgetSwiped();
				break;

			default:
				((TodayWeatherView2) target).isActive = true;
				Launcher.onWidgetSwiped();
				break;
		}
	}

	/**
	 * Sets the second flag that the tap check receives, per type. The handler local is read and
	 * not used.
	 */
	@Override
	public void refresh() {
		switch (type) {
			case 0: {
				((BatteryBarWidget) target).pressed = true;
				Handler handler = Launcher.mainHandler;
				break;
			}

			case 1: {
				((SplitClockView) target).unusedFlag2 = true;
				Handler handler = Launcher.mainHandler;
				break;
			}

			case 2: {
				((DigitalClockView) target).unusedFlagH = true;
				Handler handler = Launcher.mainHandler;
				break;
			}

			case 3: {
				((app.icon.ToggleRowView) target).expanded = true;
				Handler handler = Launcher.mainHandler;
				break;
			}

			case 4: {
				((app.weather.widget.WeatherWidgetView) target).loaded = true;
				Handler handler = Launcher.mainHandler;
				break;
			}

			case 5: {
				((app.weather.widget.WelcomeView) target).isPending = true;
				Handler handler = Launcher.mainHandler;
				break;
			}

			case 6: {
				((app.weather.widget.WeatherDetailView) target).isCelsius = true;
				Handler handler = Launcher.mainHandler;
				break;
			}

			default: {
				((TodayWeatherView2) target).isPending = true;
				Handler handler = Launcher.mainHandler;
				break;
			}
		}
	}

	/**
	 * Depends on a down event coming before the up event, because the up branch reads the position
	 * and flags stored on down. Other actions are ignored.
	 */
	@Override
	public void onPreTouch(final View view, final MotionEvent motionEvent) {
		switch (type) {
			case 0:
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						BatteryBarWidget bbw = ((BatteryBarWidget) target);
						// In this type offsetY stores the down X and offsetX the down Y, and the
						// up check reads them in that order.
						bbw.offsetY = motionEvent.getX();
						bbw.offsetX = motionEvent.getY();
						bbw.enabled = false;
						bbw.pressed = false;
						break;

					case MotionEvent.ACTION_UP:
						BatteryBarWidget b = ((BatteryBarWidget) target);
						final float x = motionEvent.getX();
						final float y = motionEvent.getY();
						// The down X must fall strictly inside the middle 80% of the width. For
						// width 400 that is 40 to 360, and the down Y must lie between 0 and the
						// height.
						if (util.LauncherUtils.isTapWithinThreshold(b.offsetY, x, b.offsetX, y, b.enabled, b.pressed)
								&& b.offsetY > viewWidth / 10 && b.offsetY < viewWidth * 9 / 10
								&& b.offsetX > 0 && b.offsetX < viewHeight) {
							util.LauncherUtils.openPowerUsage(context);
						}
						break;
				}
				break;

			case 1:
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						SplitClockView sc = ((SplitClockView) target);
						// height stores the down X and width the down Y on the SplitClockView.
						sc.height = motionEvent.getX();
						sc.width = motionEvent.getY();
						sc.unusedFlag = false;
						sc.unusedFlag2 = false;
						break;

					case MotionEvent.ACTION_UP:
						SplitClockView scb = ((SplitClockView) target);
						final float sx = motionEvent.getX();
						final float sy = motionEvent.getY();
						// The down X must be more than 2 * thinStroke from either side, and the
						// down Y must be between thinStrokeY and the height.
						if (util.LauncherUtils.isTapWithinThreshold(scb.height, sx, scb.width, sy, scb.unusedFlag, scb.unusedFlag2)
								&& scb.height > 2 * scb.thinStroke && scb.height < viewWidth - 2 * scb.thinStroke && scb.width > scb.thinStrokeY
								&& scb.width < viewHeight) {
							util.LauncherUtils.openAlarms(context);
						}
						break;
				}
				break;

			case 2:
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						DigitalClockView dc = ((DigitalClockView) target);
						dc.unusedFlagF = motionEvent.getX();
						dc.unusedFlagE = motionEvent.getY();
						dc.unusedFlagG = false;
						dc.unusedFlagH = false;
						break;

					case MotionEvent.ACTION_UP:
						DigitalClockView dcb = ((DigitalClockView) target);
						final float dx = motionEvent.getX();
						final float dy = motionEvent.getY();
						// The down X must lie in the middle half of the width; for width 400 that
						// is 100 to 300.
						if (util.LauncherUtils.isTapWithinThreshold(dcb.unusedFlagF, dx, dcb.unusedFlagE, dy, dcb.unusedFlagG, dcb.unusedFlagH)
								&& dcb.unusedFlagF > viewWidth / 4 && dcb.unusedFlagF < viewWidth * 3 / 4 && dcb.unusedFlagE > 0 && dcb.unusedFlagE < viewHeight) {
							util.LauncherUtils.openAlarms(context);
						}
						break;
				}
				break;

			case 3:
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						app.icon.ToggleRowView bh = (app.icon.ToggleRowView) target;
						// touchY stores the down X and touchX the down Y, so the tile checks below
						// compare X with centerOffset and Y with percentages of viewWidth.
						bh.touchY = motionEvent.getX();
						bh.touchX = motionEvent.getY();
						bh.dragging = false;
						bh.expanded = false;
						break;

					case MotionEvent.ACTION_UP:
						app.icon.ToggleRowView bhi = (app.icon.ToggleRowView) target;
						final float x = motionEvent.getX();
						final float y = motionEvent.getY();
						// Only the first tile that matches acts, because of the else-if chain. For
						// viewWidth 400 and iconSize 40, the 30% band is 80 to 160 and the 70%
						// band is 240 to 320.
						if (util.LauncherUtils.isTapWithinThreshold(bhi.touchY, x, bhi.touchX, y, bhi.dragging, bhi.expanded)) {
							// Each of the four corner tiles triggers its own action
							if (bhi.touchY > bhi.centerOffset - bhi.iconSize && bhi.touchY < bhi.centerOffset + bhi.iconSize
									&& (bhi.touchX > viewWidth * 30 / 100 - bhi.iconSize && bhi.touchX < viewWidth * 30
									/ 100 + bhi.iconSize)) {
								util.LauncherUtils.openWifiSettings(context);
							} else if (bhi.touchY > bhi.centerOffset - bhi.iconSize
									&& bhi.touchY < bhi.centerOffset + bhi.iconSize
									&& (bhi.touchX > viewWidth * 70 / 100 - bhi.iconSize && bhi.touchX < viewWidth * 70
									/ 100 + bhi.iconSize)) {
								util.LauncherUtils.openBluetoothSettings(context);
							} else if (bhi.touchY > viewHeight - bhi.centerOffset - bhi.iconSize
									&& bhi.touchY < viewHeight - bhi.centerOffset + bhi.iconSize
									&& (bhi.touchX > viewWidth * 30 / 100 - bhi.iconSize && bhi.touchX < viewWidth * 30
									/ 100 + bhi.iconSize)) {
								util.LauncherUtils.openMobileNetworkSettings(context);
							} else if (bhi.touchY > viewHeight - bhi.centerOffset - bhi.iconSize
									&& bhi.touchY < viewHeight - bhi.centerOffset + bhi.iconSize
									&& (bhi.touchX > viewWidth * 70 / 100 - bhi.iconSize && bhi.touchX < viewWidth * 70
									/ 100 + bhi.iconSize)) {
								util.LauncherUtils.openAirplaneSettings(context);
							}
						}
						break;
				}
				break;

			case 4:
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						app.weather.widget.WeatherWidgetView ww = ((app.weather.widget.WeatherWidgetView) target);
						// lastY stores the down X and lastX the down Y.
						ww.lastY = motionEvent.getX();
						ww.lastX = motionEvent.getY();
						ww.animating = false;
						ww.loaded = false;
						break;

					case MotionEvent.ACTION_UP:
						app.weather.widget.WeatherWidgetView wwb = ((app.weather.widget.WeatherWidgetView) target);
						final float x = motionEvent.getX();
						final float y = motionEvent.getY();
						// Any down point strictly inside the view qualifies here.
						if (util.LauncherUtils.isTapWithinThreshold(wwb.lastY, x, wwb.lastX, y, wwb.animating, wwb.loaded) && wwb.lastY > 0 && wwb.lastY < viewWidth && wwb.lastX > 0
								&& wwb.lastX < viewHeight) {
							util.LauncherUtils.openDefaultFragment(context);
						}
						break;
				}
				break;
			case 5:
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						app.weather.widget.WelcomeView tv = ((app.weather.widget.WelcomeView) target);
						// Unlike most types, offsetX and offsetY here hold X and Y in matching
						// order.
						tv.offsetX = motionEvent.getX();
						tv.offsetY = motionEvent.getY();
						tv.isActive = false;
						tv.isPending = false;
						break;

					case MotionEvent.ACTION_UP:
						app.weather.widget.WelcomeView tv2 = ((app.weather.widget.WelcomeView) target);
						final float x2 = motionEvent.getX();
						final float y2 = motionEvent.getY();
						// Any down point strictly inside the view opens the default fragment, as
						// for types 4 and 6.
						if (util.LauncherUtils.isTapWithinThreshold(tv2.offsetX, x2, tv2.offsetY, y2, tv2.isActive, tv2.isPending) && tv2.offsetX > 0
								&& tv2.offsetX < viewWidth && tv2.offsetY > 0 && tv2.offsetY < viewHeight) {
							util.LauncherUtils.openDefaultFragment(context);
						}
						break;
				}
				break;
			case 6:
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						app.weather.widget.WeatherDetailView tv = ((app.weather.widget.WeatherDetailView) target);
						tv.offsetX = motionEvent.getX();
						tv.offsetY = motionEvent.getY();
						tv.isActive = false;
						tv.isCelsius = false;
						break;

					case MotionEvent.ACTION_UP:
						app.weather.widget.WeatherDetailView tv2 = ((app.weather.widget.WeatherDetailView) target);
						final float x2 = motionEvent.getX();
						final float y2 = motionEvent.getY();
						// Same whole-view rule as type 5, with isCelsius as the second flag.
						if (util.LauncherUtils.isTapWithinThreshold(tv2.offsetX, x2, tv2.offsetY, y2, tv2.isActive, tv2.isCelsius) && tv2.offsetX > 0
								&& tv2.offsetX < viewWidth && tv2.offsetY > 0 && tv2.offsetY < viewHeight) {
							util.LauncherUtils.openDefaultFragment(context);
						}
						break;
				}
				break;

			// Every type above 6, and any negative type, lands here and casts to
			// TodayWeatherView2.
			default:
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						TodayWeatherView2 tv = ((TodayWeatherView2) target);
						tv.offsetY = motionEvent.getX();
						tv.offsetX = motionEvent.getY();
						tv.isActive = false;
						tv.isPending = false;
						break;

					case MotionEvent.ACTION_UP:
						TodayWeatherView2 tv2 = ((TodayWeatherView2) target);
						final float x2 = motionEvent.getX();
						final float y2 = motionEvent.getY();
						// The down X must lie in the middle 60% of the width and the down Y in the
						// top 80% of the height; for width 500 and height 200, X must be 100 to
						// 400 and Y 0 to 160.
						if (util.LauncherUtils.isTapWithinThreshold(tv2.offsetY, x2, tv2.offsetX, y2, tv2.isActive, tv2.isPending)
								&& tv2.offsetY > viewWidth / 5 && tv2.offsetY < viewWidth * 4 / 5 && tv2.offsetX > 0 && tv2.offsetX < viewHeight * 4 / 5) {
							util.LauncherUtils.openDefaultFragment(context);
						}
						break;
				}
				break;
		}
	}
}
