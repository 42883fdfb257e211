/*
 * Draws the hour large along the bottom edge, the minutes small at the far end of the same line,
 * and a resource string above them, each on a straight Path. refreshTime reloads that string,
 * formats hour and minutes through updateTime, then invalidates; onDraw only paints what is
 * stored.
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

import com.alvaria.moderntheme.launcher.R;

import app.util.LauncherState;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

public final class CurvedClockView extends RelativeLayout implements ClockWidgetCallback {

    public float unused1;
    public float unused2;
    public boolean pressed;
    public boolean moved;
    public Context context;
    public int width;
    public int height;
    public int unit;
    public Paint paint;
    public Path path;
    public Calendar calendar;
    public String format;
    public String hourText;
    public String minuteText;
    public String greetingText;
    public Typeface typeface;

    /**
     * Only calls super: context, calendar, paint and path are not set here and must be assigned
     * before refreshTime or onDraw runs.
     */
    public CurvedClockView(Context context) {
        super(context);

    }

    @Override
    public final void refreshTime() {
        greetingText = context.getResources().getString(R.string.time);
        updateTime();
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        final Handler handler = new Handler();
        final Runnable runnable = new WidgetRefresher(this, 22);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(runnable, 350L);
    }

    /**
     * Hour and minutes are formatted separately so they can be drawn at different sizes; at 21:07
     * the hour is "21" or "09" and the minutes "07".
     */
    public final void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (DateFormat.is24HourFormat(context)) {
            format = "HH";
        } else {
            format = "hh";
        }
        hourText = DateFormat.format(format, calendar)
                .toString();
        minuteText = DateFormat.format("mm", calendar)
                .toString();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(height / 7.00f);
        paint.setTextAlign(Paint.Align.LEFT);
        // path is reused for each line and each frame, so it is reset before a new line is built.
        path.reset();
        path.moveTo(width / 20.00f, height / 4.00f);
        path.lineTo(width, height / 4.00f);
        canvas.drawTextOnPath(greetingText, path, 0, 0, paint);
        // With height 200 the hour size is 120 and the line runs along y 200, and the -height / 8
        // offset lifts the baseline to 175. RIGHT alignment then ends the minutes at the line's
        // far end, while the hour starts at its near end.
        paint.setTextSize(height / 2.00f + height / 10.00f);
        path.reset();
        path.moveTo(width / 20.00f, height);
        path.lineTo(width - width / 20.00f, height);
        canvas.drawTextOnPath(hourText, path, 0, -height / 8.00f, paint);
        paint.setTextSize(height / 6.00f);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawTextOnPath(minuteText, path, 0, -height / 8.00f, paint);
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }
}
