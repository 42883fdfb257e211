/*
 * Draws a single line holding the time, a slash and the weekday name. refreshTime rebuilds that
 * line through updateTime and invalidates. scheduleRefresh posts a WidgetRefresher once after 350
 * ms on the calling thread's Looper.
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

import app.color.DrawingUtils;
import app.util.LauncherState;
import util.LauncherUtils;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

public final class DateTimeView extends RelativeLayout implements ClockWidgetCallback {

    public float unused1;
    public float unused2;
    public boolean pressed;
    public boolean moved;
    public Context context;
    public Typeface typeface;
    public int unit;
    public int height;
    public Paint paint;
    public Calendar calendar;
    public String format;
    public String dateTimeText;

    /**
     * The constructor sets no fields, so context, calendar, paint, unit and height must be
     * assigned before refreshTime or onDraw runs.
     */
    public DateTimeView(Context context) {
        super(context);

    }

    @Override
    public final void refreshTime() {
        updateTime();
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        final Handler handler = new Handler();
        final Runnable runnable = new WidgetRefresher(this, 9);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(runnable, 350L);
    }

    /**
     * The 12-hour pattern has no am/pm marker, so 14:05 shows as "02:05". The time is followed by
     * " / " and the weekday from the "EEEE" pattern.
     */
    public final void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (DateFormat.is24HourFormat(context)) {
            format = "HH:mm";
        } else {
            format = "hh:mm";
        }
        dateTimeText = DateFormat.format(format, calendar)
                        .toString() + " / " + LauncherUtils.getFormattedDate("EEEE");
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(height / 8.00f);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(unit / 2.00f);
        paint.setTypeface(typeface);
        // The x position reuses height, and the vertical anchor is unit / 3 by integer division;
        // with unit 90, the text size is 45 and the anchor 30.
        canvas.drawText(dateTimeText, height,
                (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, unit / 3), paint);
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

}
