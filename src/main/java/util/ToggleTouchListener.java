/*
 * Turns taps on two battery widgets into opening power usage, with type 0 meaning BatteryView and
 * any other value meaning ChargeIndicatorView. onPreTouch stores the down position on the target
 * and clears two flags, which onSwipeLeft and refresh set during the gesture. On the up event the
 * stored point, the up point and both flags go to LauncherUtils.isTapWithinThreshold. The down
 * point must also lie strictly inside the view.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.Launcher;

import app.util.GestureTouchListener;

public final class ToggleTouchListener extends GestureTouchListener{

    public final int viewWidth;
    public final int viewHeight;
    public final RelativeLayout target;
    /**
     * The target must be a BatteryView when this is 0 and a ChargeIndicatorView otherwise, or the
     * casts throw ClassCastException.
     */
    public final int type;

	public ToggleTouchListener(final RelativeLayout dl, final Context context, final int width, final int height, final int type) {
		super(context);
		this.type = type;
		target = dl;
		viewWidth = width;
		viewHeight = height;
	}

	/**
	 * Sets the flag that the next up event passes to the tap check and calls
	 * Launcher.onWidgetSwiped; the next down event clears the flag.
	 */
	@Override
	public void onSwipeLeft() {
		switch (type) {
			case 0:
				((BatteryView) target).released = true;
				Launcher.onWidgetSwiped();
				break;

			default:
				((ChargeIndicatorView) target).showPercent = true;
				Launcher.onWidgetSwiped();
				break;
		}
	}

	/**
	 * Sets the target's second flag for the tap check; the handler local is read and not used.
	 */
	@Override
	public void refresh() {
		switch (type) {
			case 0: {
				((BatteryView) target).longPressed = true;
				Handler handler = Launcher.mainHandler;
				break;
			}

			default: {
				((ChargeIndicatorView) target).isCharging = true;
				Handler handler = Launcher.mainHandler;
				break;
			}
		}
	}

	/**
	 * The up branch uses the position and flags stored on the preceding down event; other actions
	 * are ignored.
	 */
	@Override
	public void onPreTouch(final View view, final MotionEvent motionEvent) {
		switch (type) {
			case 0:
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						BatteryView bv = ((BatteryView) target);
						bv.touchX = motionEvent.getX();
						bv.touchY = motionEvent.getY();
						bv.released = false;
						bv.longPressed = false;
						break;

					case MotionEvent.ACTION_UP:
						BatteryView b = ((BatteryView) target);
						final float x = motionEvent.getX();
						final float y = motionEvent.getY();
						if (util.LauncherUtils.isTapWithinThreshold(b.touchX, x, b.touchY, y, b.released, b.longPressed) && b.touchX > 0
								&& b.touchX < viewWidth && b.touchY > 0 && b.touchY < viewHeight) {
							// The target's own context is used, since this listener keeps none.
							util.LauncherUtils.openPowerUsage(b.context);
						}
						break;
				}
				break;

			default:
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						ChargeIndicatorView ci = ((ChargeIndicatorView) target);
						// On ChargeIndicatorView, endAngle stores the down X and startAngle the
						// down Y, and the check below reads them in that order.
						ci.endAngle = motionEvent.getX();
						ci.startAngle = motionEvent.getY();
						ci.showPercent = false;
						ci.isCharging = false;
						break;

					case MotionEvent.ACTION_UP:
						ChargeIndicatorView cib = ((ChargeIndicatorView) target);
						final float cx = motionEvent.getX();
						final float cy = motionEvent.getY();
						// For a 200 by 100 view, the down point must have X strictly between 0 and
						// 200 and Y strictly between 0 and 100.
						if (util.LauncherUtils.isTapWithinThreshold(cib.endAngle, cx, cib.startAngle, cy, cib.showPercent, cib.isCharging)
								&& cib.endAngle > 0 && cib.endAngle < viewWidth && cib.startAngle > 0
								&& cib.startAngle < viewHeight) {
							util.LauncherUtils.openPowerUsage(cib.context);
						}
						break;
				}
				break;
		}
	}
}
