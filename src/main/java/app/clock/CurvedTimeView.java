/*
 * Draws the current time as large white text along a straight path near the bottom of the view,
 * followed by a smaller AM or PM marker. updateTime fills timeText and amPmText from the calendar
 * in 12- or 24-hour form according to the device setting, and refreshTime runs it and then
 * redraws. The constructor only passes the context to the superclass; updateTime and onDraw use
 * the calendar, context, paint and path fields, which must be assigned before they run.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.util.LauncherState;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

public final class CurvedTimeView extends RelativeLayout implements ClockWidgetCallback {
    public Context context;
    public int width;
    public int height;
    public Paint paint;
    public int padding;
    public float offsetX;
    public float offsetY;
    public int amPmOffset;
    public Path path;
    public Typeface typeface;
    public Calendar calendar;
    public String timeFormat;
    public String timeText;
    public String amPmText;
    public boolean textFlagA;
    public boolean textFlagB;
    public int timeEndX;

    public CurvedTimeView(Context context) {
        super(context);
    }

    @Override
    public void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshTime() {
        updateTime();
        invalidate();
    }

    @Override
    public void scheduleRefresh(){
        final Handler handler = new Handler();
        HashMap state = LauncherState.iconCache;
        // Posts a WidgetRefresher for this view after 350 ms instead of updating the text here.
        handler.postDelayed(new WidgetRefresher(this, 29), 350);
    }

    public void updateTime(){
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (DateFormat.is24HourFormat(context)) {
            timeFormat = "HH:mm";
            // In 24-hour mode the marker is empty, so onDraw draws nothing after the time.
            amPmText = "";
        } else {
            timeFormat = "hh:mm";
            amPmText = DateFormat.format("aa", calendar).toString();
        }

        timeText = DateFormat.format(timeFormat, calendar).toString();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);

        // Height 200 and padding 20 give 130-pixel digits.
        paint.setTextSize(height*3/4.0F - padding);

        path.reset();
        // The path runs along the bottom edge from a tenth of the width to the right edge; the
        // -height/8 vertical offset lifts the text above that edge.
        path.moveTo(width/10.0F, height);
        path.lineTo(width, height);

        canvas.drawTextOnPath(timeText, path, 0, -height/8.0F, paint);

        // The marker starts along the path at the time's measured width plus half the padding, so
        // it follows the digits.
        amPmOffset = (int)paint.measureText(timeText) + padding/2;

        paint.setTextSize(height/5.0F);
        canvas.drawTextOnPath(amPmText, path, amPmOffset,
                -height/8.0F, paint);

        // Measured after the size dropped to height/5, so this is the width of the time string at
        // the marker size.
        timeEndX = (int)paint.measureText(timeText) - padding/2;
    }
}
