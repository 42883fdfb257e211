/*
 * Draws a greeting card: a white outline with a vertical divider, a rounded white band across the
 * middle holding the time and date in black, and a morning, afternoon or evening greeting near the
 * top chosen from the hour. The constructor sets up sizes, paint and greetings, then either fills
 * fixed sample values for edit mode or posts a WidgetRefresher after 350 ms. refreshTime reloads
 * the greeting strings, calls updateTime for the hour, minute and am/pm parts, fetches day, month
 * and year, and invalidates; onDraw only reads those fields.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import util.LauncherUtils;
import app.util.LauncherState;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

public final class GreetingDateView extends RelativeLayout implements ClockWidgetCallback {
    public final Context context;
    public float width, height;
    public Path path;
    public float strokeWidth, unit;
    public float centerX, centerY;
    public int hourOfDay;
    public Typeface typeface;
    public String hourText, minuteText, monthText, dayText, yearText, timeFormat, amPmText, morningText, afternoonText, eveningText;
    public boolean swiped;
    public Paint paint;
    public boolean refreshed;
    public float touchX, touchY;
    public CornerPathEffect cornerEffect;
    public Calendar calendar;

    public GreetingDateView(int width, int height, Activity activity, Context activityContext, Typeface typeface, boolean editMode) {
        super(activityContext);
        // Every text field starts as an empty string, so onDraw can concatenate and draw them
        // before the first refresh.
        hourText = "";
        minuteText = "";
        monthText = "";
        dayText = "";
        yearText = "";
        amPmText = "";
        morningText = "";
        afternoonText = "";
        eveningText = "";
        context = activityContext;
        this.typeface = typeface;
        // Sizes, paint, path and calendar are created only for a non-zero size; when both are zero
        // the view keeps none of them.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // strokeWidth serves as the horizontal inset and unit as the vertical inset and text
            // scale: 600x300 gives strokeWidth 10, unit 5 and centre (300, 150).
            strokeWidth = this.width / 60.0f;
            unit = this.height / 60.0f;
            centerX = this.width / 2;
            centerY = this.height / 2;
            calendar = Calendar.getInstance();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTypeface(typeface);
            cornerEffect = new CornerPathEffect(20);
            path = new Path();
            morningText = activityContext.getResources().getString(R.string.good_morning);
            afternoonText = activityContext.getResources().getString(R.string.good_afternoon);
            eveningText = activityContext.getResources().getString(R.string.good_evening);

            if (editMode) {
                hourText = "10";
                minuteText = "10";
                // hourOfDay 10 makes the edit-mode preview show the morning greeting.
                hourOfDay = 10;
                dayText = "02";
                monthText = "March";
                yearText = "2021";
            } else {
                Handler handler = new Handler();
                Runnable run = new WidgetRefresher(this, 17);
                HashMap cache = LauncherState.iconCache;
                handler.postDelayed(run, 350);
            }
        }
        if (!editMode) {
            // The touch listener is attached outside edit mode even when the size is zero.
            setOnTouchListener(new WidgetTouchListener(this, activityContext, width, activityContext, activity, 0));
        }
    }

    @Override
    public final void setTypeface3(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public final void refreshTime() {
        // Greetings are re-read from resources on every refresh so a language change shows without
        // rebuilding the view.
        morningText = context.getResources().getString(R.string.good_morning);
        afternoonText = context.getResources().getString(R.string.good_afternoon);
        eveningText = context.getResources().getString(R.string.good_evening);
        updateTime();
        dayText = LauncherUtils.getFormattedDate("dd");
        monthText = LauncherUtils.getFormattedDate("MMM");
        yearText = LauncherUtils.getFormattedDate("yyyy");
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        Runnable run = new WidgetRefresher(this, 17);
        HashMap cache = LauncherState.iconCache;
        handler.postDelayed(run, 350);
    }

    public final void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (DateFormat.is24HourFormat(context)) {
            timeFormat = "HH";
            // In 24-hour mode amPmText is empty, so the drawn time string ends in a trailing
            // space.
            amPmText = "";
        } else {
            timeFormat = "hh";
            amPmText = (String) DateFormat.format("aa", calendar);
        }
        hourText = (String) DateFormat.format(timeFormat, calendar);
        minuteText = (String) DateFormat.format("mm", calendar);
        // hourOfDay is always parsed from the 24-hour HH pattern, whatever the display setting, so
        // the greeting works in both modes: 3 PM in 12-hour mode gives hourText 03 but hourOfDay
        // 15.
        hourOfDay = Integer.parseInt((String) DateFormat.format("HH", calendar));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        // frame and divider
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 4);
        path.reset();
        // The frame is inset by strokeWidth horizontally and unit vertically, keeping its
        // quarter-strokeWidth line inside the view edges.
        path.moveTo(strokeWidth, unit);
        path.lineTo(width - strokeWidth, unit);
        path.lineTo(width - strokeWidth, height - unit);
        path.lineTo(strokeWidth, height - unit);
        path.lineTo(strokeWidth, unit);
        canvas.drawPath(path, paint);

        path.reset();
        // The divider runs at centerX from a quarter to three quarters of the height; the band
        // drawn next covers its middle.
        path.moveTo(centerX, height / 4);
        path.lineTo(centerX, height - height / 4);
        canvas.drawPath(path, paint);

        // time, date
        paint.setPathEffect(cornerEffect);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width / 4, app.curve.ViewHelper.scaleMinus(height, 5.0f, 100.0f, centerY));
        path.lineTo(width - width / 4, app.curve.ViewHelper.scaleMinus(height, 5.0f, 100.0f, centerY));
        path.lineTo(width - width / 4, util.ViewHelper.scaleAndOffset(height, 5.0f, 100.0f, centerY));
        path.lineTo(width / 4, util.ViewHelper.scaleAndOffset(height, 5.0f, 100.0f, centerY));
        path.lineTo(width / 4, app.curve.ViewHelper.scaleMinus(height, 5.0f, 100.0f, centerY));
        canvas.drawPath(path, paint);
        // Clearing the effect keeps the frame drawn at the start of the next onDraw
        // sharp-cornered.
        paint.setPathEffect(null);

        paint.setTypeface(typeface);
        paint.setColor(Color.BLACK);
        paint.setTextSize(3.0f * unit / 2);
        // CENTER alignment with a zero horizontal offset centres each string on the middle of the
        // path, which is centerX.
        paint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(width / 4, centerY);
        path.lineTo(width - width / 4, centerY);
        // The vertical offsets place the time half a unit above centerY and the date two units
        // below it.
        canvas.drawTextOnPath(this.hourText + " : " + this.minuteText + " " + this.amPmText, path, 0, -unit / 2, paint);
        paint.setTextSize(2 * unit);
        canvas.drawTextOnPath(this.dayText + " " + this.monthText + " " + this.yearText, path, 0, 2 * unit, paint);

        // greeting
        paint.setColor(Color.WHITE);
        paint.setTextSize(3 * unit);
        path.reset();
        // This path keeps the CENTER alignment set above, so the greeting is centred across the
        // width at a fifth of the height.
        path.moveTo(strokeWidth, height / 5);
        path.lineTo(width - strokeWidth, height / 5);
        // Hours 5 to 11 pick morning, 12 to 17 afternoon, and 18 to 23 together with 0 to 4 fall
        // through to evening.
        if (hourOfDay >= 5 && hourOfDay < 12) {
            canvas.drawTextOnPath(morningText, path, 0, 0, paint);
        } else if (hourOfDay >= 12 && hourOfDay < 18) {
            canvas.drawTextOnPath(afternoonText, path, 0, 0, paint);
        } else {
            canvas.drawTextOnPath(eveningText, path, 0, 0, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
    }
}
