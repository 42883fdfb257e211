/*
 * Draws a date face in one of three layouts chosen by mode, which is fixed at construction. The
 * path, colorHex and extraText fields hold different types depending on the mode, so the casts in
 * onDraw and updateText rely on the constructor having filled them to match. The eight-argument
 * constructor sets up modes 0 and 2 (and the paint, path and corner effect for other values),
 * while the six-argument one builds mode 1 with a TextPaint and string fields. Mode 2's updateText
 * formats the date itself and redraws, while modes 0 and 1 post a DateUpdateTask with a
 * mode-specific code.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.clock.TouchZoneListener;
import util.LauncherUtils;

public final class ClockWidget extends RelativeLayout implements WidgetFace {
	public float touchX;
	public float touchY;
	public boolean pressed;
	public boolean attached;

	// Mode 0: day and date on a filled card
	// Mode 1: large day text with a date line beneath
	// Mode 2: four text quarters split by a vertical line
	public final int mode;

	public int width;
	public int height;
	public int margin;
	public Typeface typeface;
	public Paint paint;
	// Path in modes 0 and 1, month text in mode 2
	public Object path;
	// Colour hex in modes 0 and 2, day number in mode 1
	public String colorHex;
	public String dayText  = "";
	public String dateText = "";

	// Corner effect in mode 0, year text in modes 1 and 2
	public Object extraText;

	public ClockWidget(int width, int height, int mode, Activity activity, Context context, Typeface typeface, String colorHex, boolean preview) {
		super(context);
		this.mode = mode;
		if (mode == 2) {
			path      = "";
			extraText = "";
			this.colorHex  = colorHex;
			this.typeface  = typeface;
			this.width     = width;
			this.height    = height;
			// Mode 2 uses width/60 for its margin, while modes 0 and 1 use width/40.
			this.margin    = width / 60;
			// A TextPaint is needed here because updateText passes it to TextUtils.ellipsize and
			// onDraw casts it to TextPaint.
			paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			paint.setTypeface(typeface);
			if (preview) {
				dayText  = "23";
				path     = "Jun";
				dateText = "Mon";
				extraText = "2021";
			} else {
				scheduleUpdate();
			}
			if (!preview) {
				setOnTouchListener(new ButtonTouchHandler(this, context, width, height, context, activity, 5));
			}
		} else {
			// Modes 0 and 1 share this setup
			this.dayText  = "";
			this.dateText = "";
			this.colorHex = colorHex;
			// When width and height are both zero, no paint, path or corner effect is created and
			// no refresh is scheduled; only the touch listener may be installed.
			if (width != 0 || height != 0) {
				this.width  = width;
				this.height = height;
				this.margin = width / 40;
				this.typeface = typeface;
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setFakeBoldText(true);
				// The radius of 100 rounds the corners of the mode 0 background card.
				extraText = new CornerPathEffect(100);
				path  = new Path();
				if (preview) {
					dayText  = "Monday";
					dateText = "08 July 2021";
				} else {
					scheduleUpdate();
				}
			}
			if (!preview) {
				setOnTouchListener(new TouchZoneListener(this, context, width, height, context, activity, 23));
			}
		}
	}

	/**
	 * In this layout colorHex holds the day number, dateText the month and extraText the year; in
	 * preview they read "23", "Mar" and "2021".
	 */
	public ClockWidget(int width, int height, Activity activity, Context context, Typeface typeface, boolean preview) {
		// Mode 1 layout
		super(context);
		mode      = 1;
		colorHex  = "";
		extraText = "";
		this.width   = width;
		this.height  = height;
		this.typeface = typeface;
		this.margin  = width / 60;
		paint        = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		path         = new Path();
		if (preview) {
			colorHex  = "23";
			dayText   = "Monday";
			dateText  = "Mar";
			extraText = "2021";
		} else {
			scheduleUpdate();
		}
		if (!preview) {
			setOnTouchListener(new TouchZoneListener(this, context, width, height, context, activity, 29));
		}
	}

	// ── WidgetFace ────────────────────────────────────────────────────────────

	@Override
	public void setTypeface4(Typeface typeface) {
		switch (mode) {
			case 0:
				this.typeface = typeface;
				invalidate();
				break;
			case 1:
				this.typeface = typeface;
				invalidate();
				break;
			default:
				this.typeface = typeface;
				invalidate();
				break;
		}
	}

	@Override
	public void updateText() {
		switch (mode) {
			case 0:
				scheduleUpdate();
				break;
			case 1:
				scheduleUpdate();
				break;
			default:
				// The four strings fill the four quarters drawn by mode 2.
				dayText  = LauncherUtils.getFormattedDate("dd");
				path     = LauncherUtils.getFormattedDate("MMM");
				dateText = LauncherUtils.getFormattedDate("EEE");
				extraText = LauncherUtils.getFormattedDate("yyyy");
				// The month is truncated with a trailing ellipsis if it is wider than 45% of the
				// width (180 px for a 400 px widget), so it fits its quarter.
				path = (String) TextUtils.ellipsize((String) path, (TextPaint) paint, 45 * width / 100.0f, TextUtils.TruncateAt.END);
				invalidate();
				break;
		}
	}

	@Override
	public void scheduleRedraw() {
		switch (mode) {
			case 0:
				scheduleUpdate();
				break;
			case 1:
				scheduleUpdate();
				break;
			default:
				scheduleUpdate();
				break;
		}
	}

	public final void scheduleUpdate() {
		switch (mode) {
			case 0:
				// Each mode posts a task with its own code, all after the same 350 ms delay.
				new Handler().postDelayed(new DateUpdateTask(this, 2), 350L);
				break;
			case 1:
				new Handler().postDelayed(new DateUpdateTask(this, 8), 350L);
				break;
			default:
				new Handler().postDelayed(new DateUpdateTask(this, 15), 350L);
				break;
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		switch (mode) {
			case 0:
				super.onDraw(canvas);
				// The corner effect applies only to the card; it is removed before the text is
				// drawn.
				paint.setPathEffect((CornerPathEffect) extraText);
				paint.setStrokeWidth(0.0f);
				paint.setStyle(Paint.Style.FILL);
				((Path) path).reset();
				((Path) path).moveTo(0.0f, 0.0f);
				((Path) path).lineTo(width, 0.0f);
				((Path) path).lineTo(width, height);
				((Path) path).lineTo(0.0f, height);
				((Path) path).close();
				DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
				canvas.drawPath((Path) path, paint);
				paint.setTypeface(typeface);
				paint.setPathEffect(null);
				// For height 300 the day name is 60 px and the date 50 px.
				paint.setTextSize(height / 5.0f);
				paint.setColor(Color.WHITE);
				canvas.drawText(dayText, 2 * margin, (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, height / 3), paint);
				paint.setTextSize(height / 6.0f);
				paint.setColor(-7829368);
				canvas.drawText(dateText, 2 * margin, (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, height * 2 / 3), paint);
				break;
			case 1:
				super.onDraw(canvas);
				((TextPaint) paint).setTextAlign(Paint.Align.LEFT);
				((TextPaint) paint).setStyle(Paint.Style.FILL);
				((TextPaint) paint).setFakeBoldText(true);
				((TextPaint) paint).setColor(Color.WHITE);
				((TextPaint) paint).setTextSize(height * 45 / 100);
				((TextPaint) paint).setTypeface(typeface);
				((Path) path).reset();
				((Path) path).moveTo(margin, height * 55 / 100);
				((Path) path).lineTo(width, height * 55 / 100);
				canvas.drawTextOnPath(DrawingUtils.appendAll(new StringBuilder(), dayText, "."), (Path) path, 0.0f, 0.0f, (TextPaint) paint);
				((TextPaint) paint).setStrokeWidth(margin * 5);
				((TextPaint) paint).setTextSize(height * 20 / 100.0f);
				((TextPaint) paint).setColor(Color.parseColor("#BFffffff"));
				((Path) path).reset();
				((Path) path).moveTo(margin, height * 90 / 100);
				((Path) path).lineTo(width, height * 90 / 100);
				// The second line sits at 90% of the height in white at reduced alpha; in preview
				// it reads "Mar  23,  2021".
				canvas.drawTextOnPath(dateText + "  " + colorHex + ",  " + (String) extraText, (Path) path, 0.0f, 0.0f, (TextPaint) paint);
				break;
			default:
				super.onDraw(canvas);
				((TextPaint) paint).setTypeface(typeface);
				((TextPaint) paint).setStyle(Paint.Style.FILL);
				((TextPaint) paint).setColor(Color.parseColor("#" + colorHex));
				((TextPaint) paint).setTextSize(height * 15 / 100.0f);
				// The quarters are centred at a quarter and about three quarters of the width, one
				// eighth from the top and one eighth from the bottom. The top row uses the
				// configured colour and the bottom row uses white.
				drawCenteredText(dayText, width / 4, height / 8, (TextPaint) paint, canvas);
				((TextPaint) paint).setTextSize(height * 8 / 100.0f);
				drawCenteredText(dateText, width * 77 / 100, height / 8, (TextPaint) paint, canvas);
				((TextPaint) paint).setColor(Color.parseColor("#FFFFFF"));
				((TextPaint) paint).setTextSize(height * 8 / 100.0f);
				drawCenteredText((String) extraText, width / 4, height - height / 8, (TextPaint) paint, canvas);
				((TextPaint) paint).setTextSize(height * 8 / 100.0f);
				drawCenteredText((String) path, width * 75 / 100, height - height / 8, (TextPaint) paint, canvas);
				((TextPaint) paint).setColor(Color.parseColor("#FFFFFF"));
				((TextPaint) paint).setStyle(Paint.Style.STROKE);
				((TextPaint) paint).setStrokeWidth(height * 2 / 100.0f);
				// The divider is a vertical line at the centre of the width, running from margin
				// to height - margin with a stroke of 2% of the height.
				canvas.drawLine(width / 2.0f, margin, width / 2.0f, height - margin, (TextPaint) paint);
				break;
		}
	}

	/**
	 * Centres the text on (x, y): half the measured width is subtracted from x, and because ascent
	 * is negative, subtracting (descent + ascent)/2 moves the baseline down to the middle. For
	 * example, ascent -40 and descent 10 give a baseline at y + 15.
	 */
	public static void drawCenteredText(String text, int x, int y, TextPaint paint, Canvas canvas) {
		int textX = x - (int) (paint.measureText(text) / 2.0f);
		int textY = (int) (y - (paint.descent() + paint.ascent()) / 2.0f);
		canvas.drawText(text, textX, textY, paint);
	}
}
