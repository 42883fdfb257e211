/*
 * Draws a calendar card: a blurred, tinted outer rectangle, a darker inner panel covering the left
 * 85% of the width, the date, a "today, weekday" line, a "current year - year" line, and a label
 * set along a vertical path near the right edge. Every size and position is computed from the
 * width, the height and margin (width/60) at draw time, so only the text fields change between
 * frames. The four labels come from string resources in the constructor and again in updateText.
 * Live instances post a DateUpdateTask 350 ms later and install a TouchZoneListener, while preview
 * instances only get fixed sample strings.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.clock.TouchZoneListener;

import com.alvaria.moderntheme.launcher.R;

public final class CalendarWidget extends RelativeLayout implements WidgetFace {
	public float scaleY;
	public float scaleX;
	public boolean pressed;
	public boolean attached;

	public Typeface typeface;

	public final int margin;
	public final int width;
	public final int height;
	public final Context context;

	public String dateLine       = "";
	public String dayName        = "";
	public String yearText       = "";
	public String todayLabel;
	public String currentLabel;
	public String yearLabel;
	public String calendarLabel;

	public final Paint linePaint;
	public final TextPaint textPaint;
	public final Path outlinePath;
	public final BlurMaskFilter shadowFilter;

	public CalendarWidget(int width, int height, Activity activity, Context context, Typeface typeface, String colorHex, boolean preview) {
		super(context);
		this.context  = context;
		this.typeface = typeface;
		this.width    = width;
		this.height   = height;
		// Every inset, stroke and text size depends on this value; for a 600 px wide widget margin
		// is 10, so shapes are inset 5 px and the outline stroke is 2 px (integer 10/4).
		this.margin   = width / 60;

		// Line paint: border-style paint used for drawing card outlines
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStrokeWidth(margin);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(margin / 4);
		// colorHex is passed without the leading '#'; Color.parseColor throws
		// IllegalArgumentException for anything that is not a valid colour string.
		linePaint.setColor(Color.parseColor("#" + colorHex));
		linePaint.setPathEffect(new CornerPathEffect(margin * 2));

		shadowFilter = new BlurMaskFilter(12.0f, BlurMaskFilter.Blur.NORMAL);

		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		outlinePath = new Path();

		// Preview mode shows fixed sample text so the layout can be seen without scheduling
		// refreshes or handling touches.
		if (preview) {
			dateLine  = "20, January";
			dayName   = "Wednesday";
			yearText  = "2021";
			todayLabel    = context.getResources().getString(R.string.today);
			currentLabel  = context.getResources().getString(R.string.current);
			yearLabel     = context.getResources().getString(R.string.year);
			calendarLabel = context.getResources().getString(R.string.calender);
		} else {
			todayLabel    = context.getResources().getString(R.string.today);
			currentLabel  = context.getResources().getString(R.string.current);
			yearLabel     = context.getResources().getString(R.string.year);
			calendarLabel = context.getResources().getString(R.string.calender);
			scheduleUpdate();
		}
		if (!preview) {
			setOnTouchListener(new TouchZoneListener(this, context, width, height, context, activity, 24));
		}
	}

	// ── WidgetFace ────────────────────────────────────────────────────────────

	@Override
	public void setTypeface4(Typeface typeface) {
		this.typeface = typeface;
		invalidate();
	}

	@Override
	public void updateText() {
		// Re-reading the resources lets the labels follow the current locale before the delayed
		// refresh is queued.
		todayLabel    = context.getResources().getString(R.string.today);
		currentLabel  = context.getResources().getString(R.string.current);
		yearLabel     = context.getResources().getString(R.string.year);
		calendarLabel = context.getResources().getString(R.string.calender);
		scheduleUpdate();
	}

	@Override
	public void scheduleRedraw() {
		scheduleUpdate();
	}

	public final void scheduleUpdate() {
		// The Handler is bound to the calling thread's Looper, and each call posts a separate
		// task, so repeated calls queue several refreshes.
		new Handler().postDelayed(new DateUpdateTask(this, 3), 350L);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		TextPaint textPaint = this.textPaint;
		textPaint.setTypeface(typeface);

		// Cast shadow behind main card
		Path path = outlinePath;
		// One Path object is reused for every shape and text line, so each block must build and
		// draw its path before the next reset.
		path.reset();
		path.moveTo((float)(margin / 2), (float)(margin / 2));
		path.lineTo((float)(width   - margin / 2), (float)(margin / 2));
		path.lineTo((float)(width   - margin / 2), (float)(height - margin / 2));
		path.lineTo((float)(margin  / 2),          (float)(height - margin / 2));
		path.close();

		Paint linePaint = this.linePaint;
		// The mask filter stays on the shared paint until it is cleared below, so clearing it
		// stops the blur from spreading to the later fills.
		linePaint.setMaskFilter(shadowFilter);
		linePaint.setColor(0);
		linePaint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, linePaint);

		linePaint.setMaskFilter(null);
		// The same tint is used to fill and then stroke, and the CornerPathEffect set in the
		// constructor rounds the corners of both.
		linePaint.setColor(Color.parseColor("#1A070808"));
		linePaint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, linePaint);

		linePaint.setColor(Color.parseColor("#1A070808"));
		linePaint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, linePaint);

		// Smaller inner card with thin stroke
		path.reset();
		path.moveTo(margin / 2, margin / 2);
		// The inner panel ends at 85% of the width (510 px for a 600 px widget), leaving the right
		// strip for the vertical label drawn at 90%.
		path.lineTo(width  * 85 / 100, margin / 2);
		path.lineTo(width  * 85 / 100, height - margin / 2);
		path.lineTo(margin / 2, height - margin / 2);
		path.close();

		linePaint.setMaskFilter(null);
		linePaint.setColor(Color.parseColor("#4D070808"));
		linePaint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, linePaint);

		linePaint.setColor(Color.parseColor("#4D070808"));
		linePaint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, linePaint);

		// Date line (large)
		textPaint.setColor(Color.parseColor("#FFFFFF"));
		textPaint.setStrokeWidth(margin / (float) 4);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.LEFT);
		// For height 300 and margin 10 the date is 300/5 - 10 = 50 px tall.
		textPaint.setTextSize(height / 5 - margin);
		path.reset();
		path.moveTo(5 * width / 100.0f, height / 4.0f);
		path.lineTo(width * 85 / 100.0f, height / 4.0f);
		// The vertical offset puts the baseline 5% of the height below the path: 15 px for height
		// 300, so the text sits at y = 90.
		canvas.drawTextOnPath(dateLine, path, 0.0f, 5 * height / 100, textPaint);

		// "Today, <Day>"
		textPaint.setTextSize(height / 9 - margin / (float) 4);
		textPaint.setTextAlign(Paint.Align.LEFT);
		path.reset();
		path.moveTo(5 * width / 100.0f, height / 2.0f);
		path.lineTo((float)(width * 80 / 100), height / 2.0f);
		canvas.drawTextOnPath(todayLabel + ", " + dayName, path, 0.0f, 5 * height / 100, textPaint);

		// "Current Year - <Year>"
		textPaint.setTextSize(height / 9 - margin / (float) 4);
		path.reset();
		path.moveTo(5 * width / 100.0f, height / 2.0f);
		path.lineTo((float)(width * 80 / 100), height / 2.0f);
		// This uses the same path as the line above, but the 30% offset (90 px for height 300)
		// places the text well below it.
		canvas.drawTextOnPath(currentLabel + " " + yearLabel + " - " + yearText, path, 0.0f, 30 * height / 100, textPaint);

		// Calendar label (rotated 90°)
		textPaint.setTextSize(height / 8 - margin / (float) 4);
		textPaint.setTextAlign(Paint.Align.CENTER);
		path.reset();
		// The path runs downward from 10% to 90% of the height, so text drawn on it is turned to
		// read top to bottom, and CENTER alignment centres it along the path's length.
		path.moveTo(width * 90 / 100.0f, (float)(10 * height / 100));
		path.lineTo(width * 90 / 100.0f, (float)(90 * height / 100));
		canvas.drawTextOnPath(calendarLabel, path, 0.0f, 0.0f, textPaint);
	}
}
