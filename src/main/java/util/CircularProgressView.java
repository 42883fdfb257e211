/*
 * Draws a circular percentage gauge: a gradient-filled pie wedge swept clockwise from twelve
 * o'clock, outlined in black, with the percentage centred as text. Every size derives from
 * strokeUnit, a sixtieth of the width. A mount view shows a fixed 70% and takes no touches. Any
 * other view posts a delayed task and attaches a CellTouchHandler.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import androidx.activity.TaskRunnable;

import app.util.LauncherState;

import java.util.HashMap;

public final class CircularProgressView extends RelativeLayout implements TypefaceAware{

	public final RectF arcBounds;
	public final int width;
	public final int height;
	public Typeface typeface;
	public final Paint arcPaint;
	public final TextPaint textPaint;
	public int percent;
	public final Context context;
	/**
	 * Degrees of the wedge, measured clockwise from the top; 360 would fill the whole disc.
	 */
	public float sweepAngle;
	public final int strokeUnit;
	public int strokeInset;
	public final SweepGradient gradient;
    public float startY;
    public float endY;
    public boolean pressed;
    public boolean animating;

    @Override
	public void setTypeface2(final Typeface newTypeface) {
		typeface = newTypeface;
		this.invalidate();
	}

	@Override
	public void refresh() {

	}

	/**
	 * Posts a TaskRunnable built with this view and 27 to run after 350 ms, on a Handler tied to
	 * the calling thread's looper, as the constructor does for a non-mount view.
	 */
	@Override
	public void scheduleRefresh() {
		final HashMap iconCache = LauncherState.iconCache;
		new Handler().postDelayed(new TaskRunnable(this, 27), 350L);
	}
	
	public CircularProgressView(final Context context, final int width, final int height, final Typeface typeface, final boolean isMountView) {
		super(context);
		this.context = context;
		this.typeface = typeface;
		this.width = width;
		this.height = height;
		// For width 300 this is 5, giving an inset of 30, an outline width of 10 and a text size
		// of 60.
		this.strokeUnit = width / 60;
		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setTypeface(typeface);
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		arcBounds = new RectF();
		gradient = new SweepGradient((float) width / 2, (float) height / 2, new int[] { Color.parseColor("#f6830f"),
				Color.parseColor("#d926ac") }, new float[] { 0, 1 });
		// A SweepGradient starts at three o'clock. Rotating it 270 degrees about the centre moves
		// its start to twelve o'clock, where the arc begins at -90, so the colors run along the
		// wedge.
		final Matrix m = new Matrix();
		m.preRotate(270, (float) width / 2, (float) height / 2);
		gradient.setLocalMatrix(m);
		if (isMountView) {
			percent = 70;
			// 70% of 360 degrees is 252, so the fixed wedge matches the fixed label.
			sweepAngle = 252.0F;
		} else {
			final HashMap iconCache = LauncherState.iconCache;
			new Handler().postDelayed(new TaskRunnable(this, 27), 350L);
		}

		if(!isMountView) setOnTouchListener(new CellTouchHandler(this, context, width, height, context, 10));
	}

	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Recomputed on every draw from strokeUnit.
		strokeInset = strokeUnit * 6;
		textPaint.setTypeface(typeface);
		arcPaint.setStyle(Paint.Style.FILL);
		arcPaint.setStrokeWidth(strokeUnit * 2);
		arcPaint.setShader(gradient);
		// For width 300 the bounds run from 30 to 270 on each axis, leaving room for the outline.
		arcBounds.set(strokeInset, strokeInset, width - strokeInset, height - strokeInset);
		// useCenter is true, so this fills a pie slice down to the centre rather than a bare arc.
		canvas.drawArc(arcBounds, -90, sweepAngle, true, arcPaint);
		arcPaint.setStyle(Paint.Style.STROKE);
		// The shader is cleared so the black color takes effect for the outline; the next draw
		// sets the shader again.
		arcPaint.setShader(null);
		arcPaint.setColor(Color.parseColor("#000000"));
		canvas.drawArc(arcBounds, -90, sweepAngle, true, arcPaint);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(strokeUnit * 12);
        String text = percent + "%";
        int cX = width / 2;
        int cY = height / 2;
        // Subtracting half the measured text width from the centre centres the text horizontally.
        int x = cX - (int) (textPaint.measureText(text) / 2);
        // ascent is negative, so the mean of descent and ascent is the offset from the baseline to
        // the middle of the glyphs. Subtracting it from cY puts that middle at the centre.
        int y = (int) (cY - ((textPaint.descent() + textPaint.ascent()) / 2));
        canvas.drawText(text, x, y, textPaint);
	}
}
