/*
 * Draws the weekday and month as text running upward along vertical paths near the left, and the
 * day of month along a path finished by ViewHelper.lineToDivided. The constructor only calls
 * super, leaving path, both paints, width and height unset. Because updateText and onDraw both use
 * them, they must be assigned before either runs. updateText fills the three strings in the
 * default locale and shortens the weekday to fit. scheduleRedraw posts a DateUpdateTask after 350
 * ms.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.util.LauncherState;
import util.LauncherUtils;

import util.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class DayOfWeekWidget extends RelativeLayout implements WidgetFace {

    public String monthText, weekdayText, dayText;
    public int height, width;
    public Path path;
    public TextPaint strokePaint, fillPaint;
    public Typeface typeface;
    public float touchX, touchY;
    public boolean touchMoved, touchCancelled;

    public DayOfWeekWidget(Context context) {
        super(context);
    }

    @Override
    public void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void updateText() {
        dayText = LauncherUtils.getTodayDay();
        // The weekday is the default-locale full day name from getTodayDay; the lines below
        // shorten it.
        weekdayText = getTodayDay();
        Date today = Calendar.getInstance().getTime();
        monthText = new SimpleDateFormat("MMM", Locale.getDefault()).format(today.getTime());
        // The weekday's vertical path is 75% of the height long, and the text is cut to 70% with a
        // trailing ellipsis. For height 200 the path is 150 px and the text at most 140 px.
        weekdayText = (String) TextUtils.ellipsize(weekdayText,
                fillPaint, (height * 70) / 100.0f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        Handler handler = new Handler();
        DateUpdateTask task = new DateUpdateTask(this, 13);
        HashMap stateMap = LauncherState.iconCache;
        handler.postDelayed(task, 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        strokePaint.setTypeface(typeface);
        strokePaint.setTextAlign(Paint.Align.LEFT);
        fillPaint.setTextAlign(Paint.Align.LEFT);
        path.reset();
        // This path runs from 75% of the height up to the top at x = height/5, so the weekday
        // reads bottom to top. The vOffset width/10 moves it sideways off that line.
        path.moveTo(height / 5.0f, (height * 75) / 100.0f);
        path.lineTo(height / 5.0f, 0);
        fillPaint.setTypeface(typeface);
        fillPaint.setTextSize(height / 6.0f);
        fillPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(weekdayText, path, 0, width / 10.0f, fillPaint);
        strokePaint.setTextSize(height / 6.0f);
        path.reset();
        // The month uses a path starting at 65% of the height. Its offset adds width/3 to the
        // weekday's offset, which places it in a second column.
        path.moveTo(height / 5.0f, (height * 65) / 100.0f);
        path.lineTo(height / 5.0f, 0);
        canvas.drawTextOnPath(monthText, path, 0, width / 10.0f + width / 3.0f, strokePaint);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setTextSize(height / 3.0f);
        path.reset();
        // The day path starts at x = 18% of width and y = height/8 + 3·height/4, which is 175 for
        // height 200. ViewHelper.lineToDivided completes it.
        path.moveTo((width * 18) / 100.0f, height / 8.0f + (height * 3) / 4.0f);
        ViewHelper.lineToDivided(height, 8.0f,
                (height * 3) / 4.0f, path, width);
        canvas.drawTextOnPath(dayText, path, 0, height / 12.0f, strokePaint);
    }

    /**
     * Static helper that formats the current day with the full-weekday pattern in the default
     * locale.
     */
    public static String getTodayDay() {
        Date today = Calendar.getInstance().getTime();
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(today.getTime());
    }
}
