/*
 * Renders a text clock tile in one of two layouts chosen by variant: variant 0 draws a localised
 * label above a time line in black, and any other variant draws one large time line tinted by a
 * colour code. The constructor branches on variant == 1 while every other method branches on
 * variant == 0; both constructor paths run configure, which creates the Calendar and Paint and,
 * outside edit mode, starts the first scheduleRedraw. refreshTime calls updateTime to fill the
 * text fields from the current time before invalidating, and onDraw only reads those fields, so it
 * shows whatever the last refresh or edit-mode sample left.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.color.DrawingUtils;
import app.util.LauncherState;

import java.util.Calendar;
import java.util.HashMap;

public final class DigitalClockView3 extends ZoneStateT implements ClockWidgetCallback {
    public final Context context;
    public String timeText;
    public Paint paint;
    public Typeface typeface;
    public Calendar calendar;
    public int width, height;
    public float ratio;
    public boolean showSeconds;
    public String format;
    public String labelText = "";
    public float borderWidth;
    public boolean editMode;

    public final int variant;

    public DigitalClockView3(int width, int height, int variant, Context context, Typeface typeface, String format, boolean editMode) {
        super(context);
        // variant is assigned first because configure, called below, switches on it.
        this.variant = variant;
        if (variant != 1) {
            timeText = "";
            labelText = "";
            this.context = context;
            this.typeface = typeface;
            configure(width, height, typeface, editMode);
            if (!editMode) {
                // The touch handler is attached only outside edit mode; this branch passes 8 and
                // the variant-1 branch passes 14, the same codes handed to ClockUpdater in
                // scheduleRedraw.
                setOnTouchListener(new TileTouchHandler(this, context, width, height, context, 8));
            }
        } else {
            // In this branch format holds the colour code that onDraw passes to setPaintColor;
            // updateTime's default branch never overwrites it.
            this.format = format;
            this.context = context;
            this.typeface = typeface;
            configure(width, height, typeface, editMode);
            if (!editMode) {
                setOnTouchListener(new TileTouchHandler(this, context, width, height, context, 14));
            }
        }
    }

    /**
     * The width argument acts as the centre x: the text starts half its measured width to the left
     * of it, and height goes to DrawingUtils.textBaseline to get the baseline.
     */
    public static void drawCenteredText(String text, int width, int height, Paint paint, Canvas canvas) {
        int baseline = (int) DrawingUtils.textBaseline(paint, paint.descent(), 2, height);
        int offset = (int) (paint.measureText(text) / 2);
        canvas.drawText(text, width - offset, baseline, paint);
    }

    @Override
    public final void setTypeface3(Typeface tf) {
        switch (variant) {
            case 0:
                typeface = tf;
                invalidate();
                break;
            default:
                typeface = tf;
                invalidate();
                break;
        }
    }

    @Override
    public final void refreshTime() {
        switch (variant) {
            case 0:
                // Re-reading R.string.clock on every refresh lets the label follow a language
                // change, which the interface routes here.
                labelText = context.getResources().getString(R.string.clock);
                updateTime();
                invalidate();
                break;
            default:
                updateTime();
                invalidate();
                break;
        }
    }

    @Override
    public final void scheduleRefresh() {
        switch (variant) {
            case 0:
                scheduleRedraw();
                break;
            default:
                scheduleRedraw();
                break;
        }
    }

    public final void updateTime() {
        switch (variant) {
            case 0:
                calendar.setTimeInMillis(System.currentTimeMillis());
                // is24HourFormat reads the device setting, so the pattern is picked anew on each
                // update; in 12-hour mode aa appends the am/pm marker, e.g. 14:05 becomes 02:05:PM
                // in an English locale.
                if (DateFormat.is24HourFormat(context)) {
                    format = "HH:mm";
                } else {
                    format = "hh:mm:aa";
                }
                timeText = (String) DateFormat.format(format, calendar);
                break;
            default:
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(context)) {
                    // Here timeText only carries the pattern; the formatted time goes to
                    // labelText, the field this variant's onDraw draws.
                    timeText = "HH:mm";
                } else {
                    timeText = "hh:mm";
                }
                labelText = (String) DateFormat.format(timeText, calendar);
                break;
        }
    }

    public final void configure(int width, int height, Typeface tf, boolean editMode) {
        switch (variant) {
            case 0:
                // With both sizes zero nothing is created and no redraw is scheduled, so calendar
                // and paint stay unset.
                if (width != 0 || height != 0) {
                    calendar = Calendar.getInstance();
                    // unit is a fortieth of the width by integer division, so the stroke is
                    // width/320: 400 px gives unit 10 and stroke 1.25, and widths under 40 give 0.
                    int unit = width / 40;
                    this.width = width;
                    this.height = height;
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setTypeface(tf);
                    paint.setStrokeWidth(unit / 8.0f);
                    labelText = context.getResources().getString(R.string.clock);
                    if (editMode) {
                        // Edit mode shows fixed sample text and never schedules updates.
                        timeText = "11:29";
                        labelText = "am";
                    } else {
                        scheduleRedraw();
                    }
                }
                break;
            default:
                if (width != 0 || height != 0) {
                    calendar = Calendar.getInstance();
                    int unit = width / 40;
                    this.width = width;
                    this.height = height;
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setTypeface(tf);
                    paint.setStrokeWidth(unit / 8.0f);
                    if (editMode) {
                        labelText = "11:29";
                    } else {
                        scheduleRedraw();
                    }
                }
                break;
        }
    }

    public final void scheduleRedraw() {
        switch (variant) {
            case 0:
                Handler handler = new Handler();
                // The delayed runnable receives this view and the variant's code; nothing runs
                // until 350 ms have passed.
                Runnable run = new ClockUpdater(this, 8);
                HashMap cache = LauncherState.iconCache;
                handler.postDelayed(run, 350);
                break;
            default:
                handler = new Handler();
                run = new ClockUpdater(this, 14);
                cache = LauncherState.iconCache;
                handler.postDelayed(run, 350);
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (variant) {
            case 0:
                super.onDraw(canvas);
                paint.setTypeface(typeface);
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);
                // label above, time below
                paint.setTextSize(height / 6.0f);
                drawCenteredText(labelText, width / 2, height / 2 - height / 10, paint, canvas);
                drawCenteredText(timeText, width / 2, height / 2 + height / 10, paint, canvas);
                break;
            default:
                super.onDraw(canvas);
                paint.setTypeface(typeface);
                // format here is the colour code stored by the constructor, prefixed with '#'.
                DrawingUtils.setPaintColor(new StringBuilder("#"), format, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(height * 3 / 4.0f);
                // Size is three quarters of the height; x is half the width minus half the text
                // width, cut to int, and the baseline is derived from height/2.
                canvas.drawText(labelText, width / 2 - (int) (paint.measureText(labelText) / 2), (int) DrawingUtils.textBaseline(paint, paint.descent(), 2, height / 2), paint);
                break;
        }
    }
}
