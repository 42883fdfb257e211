/*
 * Draws a row of seven weekday initials starting with Sunday, with the day matching highlightDay
 * drawn in highlightPaint and the others in dimPaint, plus the month name centred above and a
 * horizontal line. The constructor sets none of the geometry, paints, path or strings, so the
 * caller must assign all of them before the first draw. Refreshes are posted as a DateUpdateTask
 * with code 4 after 350 ms.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import util.ViewHelper;

public final class WeekStripWidget extends RelativeLayout implements WidgetFace {
	public float scaleY;
	public float scaleX;
	public boolean pressed;
	public boolean attached;

	public float centerX;
	public float stripWidth;
	public float stripHeight;
	public Typeface typeface;

	public float dayGap;
	/**
	 * Half the width of one day cell. Each initial's path spans 2*dayGap, so the seven cells cover
	 * centerX ± 7*dayGap; with centerX 350 and dayGap 20 that is x 210 to 490.
	 */
	public float rowY;

	public float textBaseline;
	public TextPaint highlightPaint;
	public Paint dimPaint;
	public Path path;
	public String highlightDay;
	public String monthText;

	public WeekStripWidget(Context context) {
		super(context);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		highlightPaint.setTypeface(typeface);
		dimPaint.setTypeface(typeface);
		// This is reset to FILL every frame because the end of this method leaves highlightPaint
		// in STROKE style for the underline.
		highlightPaint.setStyle(Paint.Style.FILL);
		highlightPaint.setStrokeWidth(4.0f);
		highlightPaint.setTextSize(stripHeight / 4.0f);
		// Only the text size is set on dimPaint; its colour and style come from whoever created
		// it.
		dimPaint.setTextSize(stripHeight / 4.0f);

		// Draw day letters: Sun Mon Tue Wed Thu Fri Sat
		path.reset();
		path.moveTo(centerX - dayGap * 7.0f, rowY);
		path.lineTo(centerX - dayGap * 5.0f, rowY);
		// The comparison ignores case, so "Sun" or "SUN" match, but a full name such as "Sunday"
		// matches no cell and leaves every letter dim. highlightDay must not be null.
		if (highlightDay.equalsIgnoreCase("sun")) {
			canvas.drawTextOnPath("S", path, 0.0f, textBaseline, highlightPaint);
		} else {
			canvas.drawTextOnPath("S", path, 0.0f, textBaseline, dimPaint);
		}

		path.reset();
		path.moveTo(centerX - dayGap * 5.0f, rowY);
		path.lineTo(centerX - dayGap * 3.0f, rowY);
		if (highlightDay.equalsIgnoreCase("mon")) {
			canvas.drawTextOnPath("M", path, 0.0f, textBaseline, highlightPaint);
		} else {
			canvas.drawTextOnPath("M", path, 0.0f, textBaseline, dimPaint);
		}

		path.reset();
		path.moveTo(centerX - dayGap * 3.0f, rowY);
		path.lineTo(centerX - dayGap, rowY);
		if (highlightDay.equalsIgnoreCase("tue")) {
			canvas.drawTextOnPath("T", path, 0.0f, textBaseline, highlightPaint);
		} else {
			canvas.drawTextOnPath("T", path, 0.0f, textBaseline, dimPaint);
		}

		path.reset();
		// The Wednesday cell is the one centred on centerX.
		path.moveTo(centerX - dayGap, rowY);
		path.lineTo(centerX + dayGap, rowY);
		if (highlightDay.equalsIgnoreCase("wed")) {
			canvas.drawTextOnPath("W", path, 0.0f, textBaseline, highlightPaint);
		} else {
			canvas.drawTextOnPath("W", path, 0.0f, textBaseline, dimPaint);
		}

		path.reset();
		path.moveTo(centerX + dayGap, rowY);
		path.lineTo(centerX + dayGap * 3.0f, rowY);
		if (highlightDay.equalsIgnoreCase("thu")) {
			canvas.drawTextOnPath("T", path, 0.0f, textBaseline, highlightPaint);
		} else {
			canvas.drawTextOnPath("T", path, 0.0f, textBaseline, dimPaint);
		}

		path.reset();
		path.moveTo(centerX + dayGap * 3.0f, rowY);
		path.lineTo(centerX + dayGap * 5.0f, rowY);
		if (highlightDay.equalsIgnoreCase("fri")) {
			canvas.drawTextOnPath("F", path, 0.0f, textBaseline, highlightPaint);
		} else {
			canvas.drawTextOnPath("F", path, 0.0f, textBaseline, dimPaint);
		}

		path.reset();
		path.moveTo(centerX + dayGap * 5.0f, rowY);
		path.lineTo(centerX + dayGap * 7.0f, rowY);
		if (highlightDay.equalsIgnoreCase("sat")) {
			canvas.drawTextOnPath("S", path, 0.0f, textBaseline, highlightPaint);
		} else {
			canvas.drawTextOnPath("S", path, 0.0f, textBaseline, dimPaint);
		}

		// Month label centred above the strip
		highlightPaint.setTextSize(stripHeight / 3.0f);
		highlightPaint.setTextAlign(Paint.Align.CENTER);
		// For stripHeight 120 the month is drawn 40 px tall with its baseline at y = 48.
		canvas.drawText(monthText, centerX, (stripHeight * 40.0f) / 100.0f, highlightPaint);

		// Underline / indicator line below strip
		highlightPaint.setStrokeWidth(dayGap / 4.0f);
		highlightPaint.setStyle(Paint.Style.STROKE);
		path.reset();
		// The line starts at 10% of the width and 55% of the height, just below the month text,
		// with a stroke of a quarter of dayGap.
		path.moveTo((stripWidth * 10.0f) / 100.0f, (stripHeight * 55.0f) / 100.0f);
		ViewHelper.lineToProduct(stripHeight, 55.0f, 100.0f, path, (stripWidth * 90.0f) / 100.0f);
		canvas.drawPath(path, (Paint) highlightPaint);
	}

	@Override
	public void scheduleRedraw() {
		scheduleUpdate();
	}

	@Override
	public void updateText() {
		scheduleUpdate();
	}

	@Override
	public void setTypeface4(Typeface newTypeface) {
		typeface = newTypeface;
		invalidate();
	}

	public final void scheduleUpdate() {
		// Each call posts a new task on a Handler for the calling thread, so repeated calls queue
		// several refreshes.
		new Handler().postDelayed(new DateUpdateTask(this, 4), 350L);
	}
}
