/*
 * Draws a battery status tile scaled from the given width and height: a rounded box with one
 * square corner, an optional status icon on the left and a percentage label at the lower right. A
 * mount view shows a fixed 70% with the cached "BATTERY" icon and takes no touches. Any other view
 * posts a delayed task and attaches a type 0 ToggleTouchListener, which writes the touch fields
 * here and opens power usage on a tap.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import androidx.activity.TaskRunnable;

import app.image.LabeledIcon;
import app.util.LauncherState;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

public final class BatteryView extends RelativeLayout implements TypefaceAware{

	public final Context context;
	/**
	 * Set by ToggleTouchListener.onSwipeLeft and cleared on each down event; passed to its tap
	 * check.
	 */
	public boolean released;
	/**
	 * Set by ToggleTouchListener.refresh and cleared on each down event; also passed to the tap
	 * check.
	 */
	public boolean longPressed;
	public Path batteryPath;
	public Paint fillPaint;
	public int width;
	public int height;
	public TextPaint labelPaint;
	public int strokeWidth;
	public CornerPathEffect cornerEffect;
	public Typeface typeface;
	/**
	 * Drawn as the label text; this class sets it only for a mount view (70) and otherwise leaves
	 * it at 0.
	 */
	public int percent;
	public Drawable chargeIcon;
	public Drawable dischargeIcon;
	/**
	 * Down position stored by the touch listener and compared with the up position to decide
	 * whether a gesture is a tap.
	 */
	public float touchX;
	public float touchY;
	public Drawable statusIcon;

	/**
	 * Stores the typeface and invalidates, so the next onDraw applies it to the label paint.
	 */
	@Override
	public void setTypeface2(final Typeface newTypeface) {
		typeface = newTypeface;
		invalidate();
	}

	@Override
	public void refresh() {

	}

	/**
	 * Posts a TaskRunnable built with this view and 28 to run after 350 ms, on a Handler tied to
	 * the calling thread's looper. The constructor takes the same step for a non-mount view.
	 */
	@Override
	public void scheduleRefresh() {
		final HashMap iconCache = LauncherState.iconCache;
		new Handler().postDelayed(new TaskRunnable(this, 28), 350L);
	}

	public BatteryView(final Context context, final int width, final int height, final Typeface typeface, final boolean isMountView) {
		super(context);
		this.context = context;
		// The drawing fields are created only when both sizes are nonzero, and onDraw uses all of
		// them.
		if (width != 0 && height != 0) {
			this.width = width;
			this.height = height;
			this.typeface = typeface;
			batteryPath = new Path();
			// Sizes scale with width. For width 200 the stroke is 5, the corner radius 40 and the
			// text size 28 (200 / 7 in integer division).
			strokeWidth = width / 40;
			cornerEffect = new CornerPathEffect((float) width / 5);
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			labelPaint.setColor(Color.WHITE);
			labelPaint.setStrokeWidth(strokeWidth);
			labelPaint.setTextAlign(Paint.Align.LEFT);
			labelPaint.setStyle(Paint.Style.FILL);
			labelPaint.setTextSize((int) (width / 7));
			batteryPath = new Path();
	        chargeIcon = getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
	        dischargeIcon = getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);

            if (isMountView) {
                percent = 70;
				// For a mount view, the icon cache must hold a LabeledIcon under "BATTERY", or
				// this cast or field read fails.
				statusIcon = ((LabeledIcon) LauncherState.iconCache.get("BATTERY")).icon;
    		} else {
				final HashMap iconCache = LauncherState.iconCache;
				new Handler().postDelayed(new TaskRunnable(this, 28), 350L);
			}
		}

		// Mount views get no touch listener, so they never open power usage.
		if(!isMountView) setOnTouchListener(new ToggleTouchListener(this, context, width, height, 0));
	}

	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		labelPaint.setTypeface(typeface);
		// One Path is reused for every shape, so it is reset before each one.
		batteryPath.reset();
		batteryPath.moveTo(0, 0);
		batteryPath.lineTo(width, 0);
		batteryPath.lineTo(width, height);
		batteryPath.lineTo(0, height);
		batteryPath.lineTo(0, 0);
		batteryPath.close();
		fillPaint.setColor(Color.parseColor("#a692e9"));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setPathEffect(cornerEffect);
		canvas.drawPath(batteryPath, fillPaint);
		// The corner effect is removed so the quarter below keeps sharp corners. It spans x 0 to
		// width/2 and y height/2 to height and uses the same color, so drawing it over the rounded
		// box squares off the bottom-left corner.
		fillPaint.setPathEffect(null);
		batteryPath.reset();
		batteryPath.moveTo((float) width / 2, height);
		batteryPath.lineTo(0, height);
		batteryPath.lineTo(0, (float) height / 2);
		batteryPath.lineTo((float) width / 2, (float) height / 2);
		batteryPath.lineTo((float) width / 2, height);
		canvas.drawPath(batteryPath, fillPaint);

        // The icon is a square of side 2 * iconSize centred at a quarter of the width and half the
        // height. For width 200 and height 100 it spans x 10 to 90 and y 10 to 90.
        int iconSize = width / 5;
        int iconCenterX = width / 4;
        int iconCenterY = height / 2;

		if (statusIcon != null) {
			statusIcon.setBounds(iconCenterX - iconSize, iconCenterY - iconSize, iconCenterX + iconSize, iconCenterY + iconSize);
			statusIcon.draw(canvas);
		}

		batteryPath.reset();

		batteryPath.moveTo(width * 3 / 5.0F, height * 3 / 4.0F);
		batteryPath.lineTo(width, height * 3 / 4.0F);
		// The label follows a line from 3/5 of the width to the right edge at 3/4 of the height,
		// raised by a tenth of the height. For height 100 the baseline sits at y 65.
		canvas.drawTextOnPath(percent + "%", batteryPath, 0, -(float) height / 10, labelPaint);
	}
}
