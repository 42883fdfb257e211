/*
 * Single-line time widget whose size is fixed at construction. The constructor derives unit as
 * width / 60 and then either shows a fixed sample time for a preview, or schedules a ClockUpdater
 * after 350 ms and attaches a ControlTouchListener. updateTime writes the formatted current time
 * into timeText, refreshTime and scheduleRefresh are the callback entry points, and onDraw paints
 * timeText centred across the full width.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import util.ControlTouchListener;
import app.util.LauncherState;

import java.util.Calendar;
import java.util.HashMap;

public final class DigitalClockView extends RelativeLayout implements ClockWidgetCallback {

    public float unusedFlagE;

    public float unusedFlagF;

    public boolean unusedFlagG;

    public boolean unusedFlagH;

    /**
     * Rebuilt on each updateTime call from the current 12/24-hour setting.
     */
    public String timeFormat;

    public String timeText;

    public final Context context;

    public Typeface typeface;

    public final float viewWidth;

    public final float viewHeight;

    /**
     * Equal to width / 60, so a width of 600 gives 10; onDraw uses it only for the stroke width,
     * unit / 4.
     */
    public final float unit;

    public final Calendar calendar;

    public final TextPaint textPaint;

    public final Path path;

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshTime() {
        // Formats first and invalidates second, so the redraw it requests shows the new text.
        updateTime();
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        HashMap map = LauncherState.iconCache;
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread; the ClockUpdater runs 350 ms later.
        new Handler().postDelayed(new ClockUpdater(this, 4), 350L);
    }

    /**
     * The 12/24-hour setting is read again on every call: 14:05 gives "14:05" in 24-hour mode, and
     * otherwise "02:05" followed by the AM/PM marker.
     */
    public final void updateTime() {
        if (DateFormat.is24HourFormat(this.context)) {
            this.timeFormat = "HH:mm";
        } else {
            this.timeFormat = "hh:mm aa";
        }
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        this.timeText = (String) DateFormat.format(this.timeFormat, this.calendar);
    }

    public DigitalClockView(Context context, float width, float height, Typeface typeface, Boolean preview) {
        super(context);
        // Starts empty so onDraw always has a non-null string, even before the first update.
        this.timeText = "";
        this.context = context;
        this.typeface = typeface;
        this.viewWidth = width;
        this.viewHeight = height;
        this.unit = width / 60.0f;
        this.calendar = Calendar.getInstance();
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = textPaint;
        textPaint.setTypeface(typeface);
        this.path = new Path();
        // A preview shows a fixed sample time and takes no touches
        if (preview.booleanValue()) {
            // No ClockUpdater is posted in this branch, so nothing in the constructor replaces
            // this sample text.
            this.timeText = "10:20 am";
        } else {
            HashMap map = LauncherState.iconCache;
            new Handler().postDelayed(new ClockUpdater(this, 4), 350L);
        }
        if (!preview.booleanValue()) {
            setOnTouchListener(new ControlTouchListener(this, context, width, height, context, 2));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(this.typeface);
        textPaint.setColor(Color.parseColor("#a692e9"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(this.unit / 4.0f);
        textPaint.setStyle(Paint.Style.FILL);
        // Text is 80% of the height and its baseline sits at 85%, centred on a path spanning the
        // full width; a height of 200 gives 160 px text on a baseline at y 170, centred at
        // viewWidth / 2.
        textPaint.setTextSize((this.viewHeight * 80.0f) / 100.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // This white replaces the colour set above before anything is drawn, so the time is
        // painted white.
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(this.typeface);
        Path path = this.path;
        path.reset();
        path.moveTo(0.0f, (this.viewHeight * 85.0f) / 100.0f);
        path.lineTo(this.viewWidth, (this.viewHeight * 85.0f) / 100.0f);
        canvas.drawTextOnPath(this.timeText, path, 0.0f, 0.0f, textPaint);
    }
}
