/*
 * Draws a date tile: the weekday and month written vertically up the upper half, a rounded
 * accent-coloured band across the middle, the time and its marker just below the band, and a row
 * of five day-of-month numbers with today ringed. The string fields hold the values shown. In
 * preview mode they are fixed sample text and no refresh is scheduled; otherwise the constructor
 * posts a delayed ClockUpdater and attaches a touch listener. onDraw reads those fields on every
 * pass and reuses one Path and one Paint, so each drawing step must reset or overwrite whatever
 * the previous step left on them.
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
import android.widget.RelativeLayout;

import app.util.LauncherState;
import app.color.DrawingUtils;
import util.ViewHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class ClockDateView extends RelativeLayout implements ClockWidgetCallback {

    public final Context context;
    public Typeface typeface;
    public final Paint strokePaint;
    public final Path path;
    public final Calendar calendar;
    public final CornerPathEffect cornerEffect;
    public int lineSpacing;
    /**
     * One fortieth of the tile width, e.g. 400 px wide gives 10. It sets stroke widths and the
     * offsets used in onDraw.
     */
    public final int unit;
    public final int width;
    public final int height;
    public String timeText = "", amPm = "";
    /**
     * A non-empty numeric default lets Integer.parseInt in stripDay succeed if a frame is drawn
     * before the first update replaces it.
     */
    public String dayOfMonth = "2";
    public String dayName = "";
    public String monthName = "";
    public String timeFormat;

    public float offsetX;
    public float offsetY;
    public boolean touched;
    public boolean highlighted;

    public ClockDateView(int tileWidth, int tileHeight, Activity activity, Context context, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        calendar = Calendar.getInstance();

        this.typeface = typeface;
        unit = tileWidth / 40;

        width = tileWidth;
        height = tileHeight;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(unit / 8.0f);
        // Corner radius is a quarter of the tile width. onDraw applies it only to the band, so the
        // band's corners are rounded.
        cornerEffect = new CornerPathEffect(tileWidth / 4);

        path = new Path();

        // Preview fixes the sample values and skips both update scheduling and touch handling.
        if (isPreview) {
            timeText = "11:29";
            amPm = "am";
            dayOfMonth = "19";
            dayName = DrawingUtils.concat(dayOfMonth, "MONDAY");
            monthName = "JUNE";
        } else {
            scheduleRefresh2();
        }

        if (!isPreview)
            setOnTouchListener(new TouchZoneListener(this, context, tileWidth, tileHeight, context, activity, 6));
    }

    /**
     * Builds a fresh Calendar on each call, independent of the calendar field, and returns the
     * full month name followed by the four-digit year in the default locale.
     */
    public static String getMonth() {
        Date date = Calendar.getInstance().getTime();
        DateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        return simpleDateFormat.format(date.getTime());
    }

    /**
     * Parses dayOfMonth, sets it on a calendar for the current month, then adds offset days and
     * lets Calendar roll across month ends. With "19", -1 gives "18"; with "1", -1 gives the last
     * day of the previous month.
     */
    private String stripDay(int offset) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, Integer.parseInt(this.dayOfMonth));
        day.add(Calendar.DAY_OF_MONTH, offset);
        return String.valueOf(day.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns today's full weekday name in the default locale, read from a fresh Calendar.
     */
    public static String getTodayDay() {
        Date date = Calendar.getInstance().getTime();
        DateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        return simpleDateFormat.format(date.getTime());
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * refreshTime and scheduleRefresh both only queue the same delayed update.
     */
    @Override
    public final void refreshTime() {
        scheduleRefresh2();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRefresh2();
    }


    /**
     * Posts a ClockUpdater with mode 0, to run once after 350 ms. new Handler() with no argument
     * binds to the calling thread's Looper, so this must be called on a thread that has one, such
     * as the UI thread.
     */
    public final void scheduleRefresh2() {
        Handler handler = new Handler();
        ClockUpdater task = new ClockUpdater(this, 0);
        HashMap cache = LauncherState.iconCache;
        handler.postDelayed(task, 350);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text below is drawn with FILL style, white colour, centre alignment and no path
        // effect.
        Paint paint = this.strokePaint;
        paint.setTypeface(this.typeface);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(((float) this.unit) / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTypeface(this.typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        // The day name is 8% of the height, e.g. 32 px on a 400 px tall tile.
        paint.setTextSize(((float) (this.height * 8)) / 100.0f);
        Path path = this.path;
        path.reset();
        // The path runs from the centre straight up to the top edge, so the day name reads bottom
        // to top. Align.CENTER centres it on the path's length, and the vertical offset pushes it
        // sideways by width/15 + 2*unit.
        path.moveTo(((float) this.width) / 2.0f, ((float) this.height) / 2.0f);
        path.lineTo(((float) this.width) / 2.0f, 0.0f);
        canvas.drawTextOnPath(dayName.toUpperCase(), path, 0.0f, (((float) this.width) / 15.0f) + ((float) (this.unit * 2)), paint);
        paint.setTextSize(((float) (this.height * 3)) / 100.0f);
        // The month uses 3% of the height on the same vertical path. Its larger sideways offset,
        // width/6 + 2*unit, keeps it clear of the day name.
        canvas.drawTextOnPath(monthName.toUpperCase(), path, 0.0f, (((float) this.width) / 6.0f) + ((float) (this.unit * 2)), paint);
        paint.setPathEffect(this.cornerEffect);
        paint.setColor(Color.parseColor("#a83262"));
        // The band starts on the left midline, passes through two points computed by the helper at
        // x=0 and x=width, and returns along the midline before closing. It is filled with the
        // corner effect applied.
        path.reset();
        path.moveTo(0.0f, ((float) this.height) / 2.0f);
        ViewHelper.lineToDivided(this.height, 10.0f, ((float) this.height) / 2.0f, path, 0.0f);
        ViewHelper.lineToDivided(this.height, 10.0f, ((float) this.height) / 2.0f, path, (float) this.width);
        path.lineTo((float) this.width, ((float) this.height) / 2.0f);
        path.lineTo(0.0f, ((float) this.height) / 2.0f);
        path.close();
        canvas.drawPath(path, paint);
        // The corner effect is cleared so it does not act on the remaining text.
        paint.setPathEffect(null);
        paint.setColor(Color.WHITE);
        path.reset();
        // The time baseline sits at h/2 + h/20, e.g. 220 on a 400 px tall tile. The text is still
        // centre-aligned across the full width and dropped a further h/80.
        float timeLineY = (((float) this.height) / 20.0f) + (((float) this.height) / 2.0f);
        path.moveTo(0.0f, timeLineY);
        path.lineTo((float) this.width, timeLineY);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.timeText);
        stringBuilder.append(" ");
        stringBuilder.append(this.amPm);
        canvas.drawTextOnPath(stringBuilder.toString(), path, 0.0f, ((float) this.height) / 80.0f, paint);
        // The helper's return value becomes the vertical step between the five day numbers and
        // also positions the ring.
        this.lineSpacing = ViewHelper.setPaintColorDivide("#80ffffff", paint, this.height, 13);
        path.reset();
        float halfWidth = ((float) this.width) / 2.0f;
        float sixthWidth = ((float) this.width) / 6.0f;
        float halfHeight = ((float) this.height) / 2.0f;
        // This path spans width/2 ± width/6 at height h/2 + h/13, with its end point supplied by
        // the helper. Each number is centred on the path and dropped by a multiple of lineSpacing.
        path.moveTo(halfWidth - sixthWidth, (((float) this.height) / 13.0f) + halfHeight);
        ViewHelper.lineToDivided(this.height, 13.0f, halfHeight, path, sixthWidth + halfWidth);
        // Strip of days around today: yesterday, today and the next three days
        canvas.drawTextOnPath(stripDay(-1), path, 0.0f, (float) this.lineSpacing, paint);
        // Today's number, at the second step, is drawn opaque; the numbers around it are
        // translucent.
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawTextOnPath(this.dayOfMonth, path, 0.0f, (float) (this.lineSpacing * 2), paint);
        paint.setColor(Color.parseColor("#80ffffff"));
        canvas.drawTextOnPath(stripDay(1), path, 0.0f, (float) (this.lineSpacing * 3), paint);
        canvas.drawTextOnPath(stripDay(2), path, 0.0f, (float) (this.lineSpacing * 4), paint);
        canvas.drawTextOnPath(stripDay(3), path, 0.0f, (float) (this.lineSpacing * 5), paint);
        paint.setColor(Color.parseColor("#a83262"));
        // The ring is centred at width/2 and at the day path's height plus 2*lineSpacing minus
        // lineSpacing/8, with radius width/7, so it circles today's number. Its stroke width is a
        // fixed 5 px.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        int spacing = this.lineSpacing;
        canvas.drawCircle(((float) this.width) / 2.0f, (((float) this.height) / 13.0f) + halfHeight + ((float) (spacing * 2)) - (((float) spacing) / 8.0f), ((float) this.width) / 7.0f, paint);
    }
}
