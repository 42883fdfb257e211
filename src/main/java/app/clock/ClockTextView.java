/*
 * Draws one clock widget in one of two layouts picked by mode: the time and weekday above a
 * greeting string, or the time alone, right-aligned, in a colour given as text. The constructor
 * sets the fields and calls setup. setup sizes the paint and either fills in sample text for a
 * preview or posts the first delayed refresh. refreshTime rebuilds timeText through updateTime and
 * then invalidates, so onDraw only paints the stored strings. setTypeface3 swaps the typeface the
 * same way.
 */
package app.clock;

import android.app.Activity;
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
import util.LauncherUtils;
import util.CellTouchHandler;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

public final class ClockTextView extends RelativeLayout implements ClockWidgetCallback {

    public float unused2;
    public float unused1;
    public boolean pressed;
    public boolean moved;
    public final Context context;
    public int width;
    public int height;
    public int unit;
    public Typeface typeface;
    public Paint paint;
    /**
     * In mode 1 this holds the colour text passed to the constructor, which onDraw reads; in mode
     * 0 setup replaces it with a greeting loaded from resources.
     */
    public String label;
    public String timeText = "";
    public Calendar calendar;
    public String format;
    // 0: time with weekday and a greeting line, 1: right-aligned time in a given colour
    public final int mode;
    /**
     * Mode 1 takes the second branch and every other value takes the first. context is assigned
     * before setup in both branches because setup reads resources through it in mode 0. A touch
     * listener is attached only outside preview.
     */
    public ClockTextView(final int width, final int height, int mode, Activity activity, final Context context, final Typeface typeface, final String color,
             final boolean isPreview) {
        super(context);
        this.mode = mode;
        switch (mode) {
            default: {
                label = "";
                timeText = "";
                this.context = context;
                this.typeface = typeface;
                setup(width, height, typeface, isPreview);
                if (!isPreview) {
                    setOnTouchListener(new TouchZoneListener(this, context, width, height, context, activity, 2));
                }
            }
            break;
            case 1: {
                label = color;
                this.typeface = typeface;
                this.context = context;
                setup(width, height, typeface, isPreview);
                if (!isPreview) {
                    setOnTouchListener(new CellTouchHandler(this, context, width, height, context, 20));
                }
            }
            break;
        }
    }

    /**
     * Anchors the text at width minus half its measured width. With the CENTER alignment that
     * onDraw sets, the text then spans from width minus its full width to width. For example, text
     * 200 px wide with width 600 is anchored at 500 and covers 400 to 600. The baseline comes from
     * DrawingUtils.textBaseline, given the paint, its current descent, 2 and y, so the text size
     * and typeface must be set before the call.
     */
    public static void drawCenteredText(final String minutes, final int width, final int y, final Paint paint, final Canvas canvas) {
        final float hourWidth = paint.measureText(minutes);
        final float offset = hourWidth / 2.0f;
        int ty = (int) DrawingUtils.textBaseline(paint, paint.descent(), 2, y);
        canvas.drawText(minutes, width - (int) offset, ty, paint);
    }

    @Override
    public final void setTypeface3(final Typeface typeface) {
        switch (mode) {
            case 0: {
                this.typeface = typeface;
                invalidate();
            }
            break;
            default: {
                this.typeface = typeface;
                invalidate();
            }
            break;
        }
    }

    /**
     * The text is recomputed before invalidating, so the redraw that follows paints the current
     * minute.
     */
    @Override
    public final void refreshTime() {
        switch (mode) {
            case 0: {
                updateTime();
                invalidate();
            }
            break;
            default: {
                updateTime();
                invalidate();
            }
            break;
        }
    }

    @Override
    public final void scheduleRefresh() {
        switch (mode) {
            case 0: {
                scheduleRedraw();
            }
            break;
            default: {
                scheduleRedraw();
            }
            break;
        }
    }

    /**
     * The pattern follows the system 24-hour setting, and the 12-hour pattern has no am/pm marker.
     * At 14:05 this gives "14:05" or "02:05", and mode 0 then appends " / " and the weekday from
     * the "EEEE" pattern. calendar must already exist, which requires setup to have run with a
     * non-zero size.
     */
    public final void updateTime() {
        switch (mode) {
            case 0: {
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(context)) {
                    format = "HH:mm";
                } else {
                    format = "hh:mm";
                }
                timeText = DateFormat.format(format,
                        calendar)
                        .toString() + " / " + LauncherUtils.getFormattedDate("EEEE");
            }
            break;
            default: {
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(context)) {
                    format = "HH:mm";
                } else {
                    format = "hh:mm";
                }
                timeText = DateFormat.format(format,
                        calendar)
                        .toString();
            }
            break;
        }
    }

    /**
     * When both width and height are zero this does nothing, and calendar and paint stay unset.
     * With width 800, unit is 20 in mode 0 and 80 in mode 1, and the mode 1 stroke width becomes
     * 10. A preview gets fixed sample text and schedules nothing.
     */
    public final void setup(final int width, final int height, final Typeface typeface, final boolean isPreview) {
        switch (mode) {
            case 0: {
                if (width != 0 || height != 0) {
                    calendar = Calendar.getInstance();
                    unit = width / 40;
                    this.width = width;
                    this.height = height;
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    label = context.getResources().getString(R.string.have_a_great_day);
                    if (isPreview) {
                        timeText = "11:29 / Friday";
                    } else {
                        scheduleRedraw();
                    }
                }
            }
            break;
            default: {
                if (width != 0 || height != 0) {
                    calendar = Calendar.getInstance();
                    unit = width / 10;
                    this.width = width;
                    this.height = height;
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setStrokeWidth(unit / 8.00f);
                    if (isPreview) {
                        timeText = "11:29";
                    } else {
                        scheduleRedraw();
                    }
                }
            }
            break;
        }
    }

    /**
     * Creates a Handler on the calling thread's Looper, so the thread must have one. It posts a
     * WidgetRefresher once after 350 ms, and the two modes differ only in the number handed to it.
     */
    public final void scheduleRedraw() {
        switch (mode) {
            case 0: {
                final Handler handler = new Handler();
                final Runnable runnable = new WidgetRefresher(this, 10);
                HashMap iconCache = LauncherState.iconCache;
                handler.postDelayed(runnable, 350L);
            }
            break;
            default: {
                final Handler handler = new Handler();
                final Runnable runnable = new WidgetRefresher(this, 13);
                HashMap iconCache = LauncherState.iconCache;
                handler.postDelayed(runnable, 350L);
            }
            break;
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        switch (mode) {
            case 0: {
                super.onDraw(canvas);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                // With height 200 and width 800, unit is 20 and the text size is 80. Both lines
                // use this size, with the time anchored at y 50 and the greeting at y 150.
                paint.setTextSize(height / 2.00f - unit);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(typeface);
                drawCenteredText(timeText, width, height / 4, paint, canvas);
                drawCenteredText(label, width, height * 3 / 4, paint, canvas);
            }
            break;
            default: {
                super.onDraw(canvas);
                DrawingUtils.setPaintColor(new StringBuilder("#"), label, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTypeface(typeface);
                paint.setTextSize(height * 3 / 4.00f);
                // RIGHT alignment makes x the end of the text, so with width 400 and unit 40 the
                // time ends at x 360.
                paint.setTextAlign(Paint.Align.RIGHT);
                int ty = (int) (DrawingUtils.textBaseline(paint, paint.descent(), 2, height / 2));
                canvas.drawText(timeText, width - unit, ty, paint);
            }
            break;
        }
    }
}
