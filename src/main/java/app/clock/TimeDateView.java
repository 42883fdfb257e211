/*
 * Draws a date and time card. A bracket outline on the left frames the day number, and the
 * uppercased weekday sits to its right. A right-aligned "today's" label runs along the top, with
 * an "of month" line and a smaller "the time is" line below. The constructor always builds the
 * paint and path and loads the three labels from resources. Sample mode overwrites them with fixed
 * English preview text and sets no schedule or touch listener. refreshTime reloads the labels,
 * reformats every date field through updateTime and posts a WidgetRefresher after 350 ms;
 * scheduleRefresh posts the same without reformatting.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.color.DrawingUtils;
import util.WidgetRefresher;
import util.LauncherUtils;
import app.util.LauncherState;

public final class TimeDateView extends RelativeLayout implements ClockWidgetCallback {

  public final Context context;
  public final Paint paint;
  public final Calendar calendar;
  public final Path path;
  public boolean sample;
  public boolean pressed;
  public String timeFormat;
  public String timeText = "";
  public String amPm = "";
  public String dayText = "";
  public String weekdayText = "";
  public String monthText = "";
  public final String colorHex;
  public Typeface typeface;
  public String todaysLabel = "";
  public String ofLabel = "";
  public String timeIsLabel = "";
  public final int strokeUnit;
  public final int width;
  public final int height;
  public float touchX;
  public float touchY;

  public TimeDateView(int w, int h, Activity act, Context mContext, Typeface typeface,
      String colorHex, boolean sample) {
    super(mContext);
    this.context = mContext;
    this.colorHex = colorHex;
    this.calendar = Calendar.getInstance();
    this.typeface = typeface;
    // Integer division: w = 400 gives 10, which scales the bracket stroke and several offsets.
    this.strokeUnit = w / 40;
    this.width = w;
    this.height = h;

    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // onDraw replaces this width with strokeUnit/2 before drawing.
    this.paint.setStrokeWidth(strokeUnit / 8.0F);
    this.path = new Path();

    Resources resources = context.getResources();
    todaysLabel = resources.getString(R.string.todays);
    ofLabel = resources.getString(R.string.of);
    timeIsLabel = resources.getString(R.string.the_time_is);

    if (sample) {
      timeText = "11:29";
      amPm = "am";
      dayText = "19";
      weekdayText = "TUE";
      monthText = "June";
      todaysLabel = "TODAY'S";
      ofLabel = "Of";
      timeIsLabel = "the time is";
    } else {
      scheduleRedraw();
    }

    if (!sample) {
      this.setOnTouchListener(new TouchZoneListener(this, mContext, w, h, context, act, 5));
    }
  }

  @Override public void setTypeface3(Typeface typeface) {
    this.typeface = typeface;
    this.invalidate();
  }

  @Override public void refreshTime() {
    Resources res = context.getResources();
    todaysLabel = res.getString(R.string.todays);
    ofLabel = res.getString(R.string.of);
    timeIsLabel = res.getString(R.string.the_time_is);
    updateTime();
    scheduleRedraw();
  }

  @Override public void scheduleRefresh() {
    scheduleRedraw();
  }

  /**
   * In 12-hour mode amPm comes from the "aa" pattern. In 24-hour mode it is emptied, so the time
   * line ends without a marker.
   */
  public void updateTime() {
    final long nowMillis = System.currentTimeMillis();
    calendar.setTimeInMillis(nowMillis);

    boolean is24h = DateFormat.is24HourFormat(context);
    if (is24h) {
      timeFormat = "HH:mm";
      amPm = "";
    } else {
      timeFormat = "hh:mm";
      amPm = (String) DateFormat.format("aa", calendar);
    }
    // Day and weekday come from fresh Calendar instances in the default locale rather than from
    // calendar. The month text comes from LauncherUtils.getFormattedDate with "MMMM".
    Date today = Calendar.getInstance().getTime();
    dayText = new SimpleDateFormat("dd", Locale.getDefault()).format(Long.valueOf(today.getTime()));
    Date now = Calendar.getInstance().getTime();
    weekdayText = new SimpleDateFormat("EEE", Locale.getDefault()).format(Long.valueOf(now.getTime()));
    monthText = LauncherUtils.getFormattedDate("MMMM");
    timeText = (String) DateFormat.format(timeFormat, calendar);
  }

  public void scheduleRedraw() {
    HashMap cache = LauncherState.iconCache;
    new Handler().postDelayed(new WidgetRefresher(this, 25), 350L);
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setTypeface(typeface);
    // The paint color is built from "#" and colorHex.
    DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeUnit / 2.0F);
    // Traces an open "[" shape with its tips at x = width/5 reaching h/10 inward and its vertical
    // side at x = strokeUnit/2. For w = 400, h = 200 the tips run from y 70 to 50 and from 150 to
    // 130 at x 80, and the side runs from y 50 to 150 at x 5. The 5 px stroke centered on x 5
    // stays inside the left edge.
    path.reset();
    path.moveTo(width / 5.0F, height / 10.0F + height / 4.0F);
    path.lineTo(width / 5.0F, height / 4.0F);
    path.lineTo(strokeUnit / 2.0F, height / 4.0F);
    path.lineTo(strokeUnit / 2.0F, height * 3 / 4.0F);
    path.lineTo(width / 5.0F, height * 3 / 4.0F);
    path.lineTo(width / 5.0F, height * 3 / 4.0F - height / 10.0F);
    canvas.drawPath(path, paint);
    paint.setPathEffect(null);

    paint.setStyle(Paint.Style.FILL);
    paint.setTypeface(typeface);
    paint.setTextAlign(Paint.Align.LEFT);
    // The day number is 20% of the height, left-aligned from x = width/5 - width/15 inside the
    // bracket. With h = 200 that is 40 px text on baseline y 112.5, starting at x 53.3.
    paint.setTextSize(height * 20 / 100.0F);
    path.reset();
    path.moveTo(width / 5.0F - width / 15.0F, height / 2.0F);
    path.lineTo(width / 4.0F, height / 2.0F);
    canvas.drawTextOnPath(dayText, path, 0, height / 16.0F, paint);

    path.reset();
    // The weekday is 30% of the height and starts at width/4 + 3*strokeUnit. In the example it is
    // 60 px at x 130 on y 66.7 + 20.
    paint.setTextSize(height * 30 / 100.0F);
    path.moveTo(width / 4.0F + strokeUnit * 3, height / 3.0F);
    path.lineTo(width, height / 3.0F);
    canvas.drawTextOnPath(weekdayText.toUpperCase() + " _", path, 0, height / 10.0F, paint);

    path.reset();
    // Right alignment ends the label at width - 6*strokeUnit (x 340 in the example), near the top
    // at y 3.3 + 25.
    paint.setTextAlign(Paint.Align.RIGHT);
    paint.setTextSize(height * 10 / 100.0F);
    path.moveTo(0, height / 60.0F);
    path.lineTo(width - strokeUnit * 6, height / 60.0F);
    canvas.drawTextOnPath("_   " + todaysLabel.toUpperCase(), path, 0, height / 8.0F, paint);

    // The alignment is reset because the paint is shared by the remaining lines and by the next
    // frame.
    paint.setTextAlign(Paint.Align.LEFT);

    path.reset();
    paint.setTextSize(height * 11 / 100.0F);
    path.moveTo(width / 4.0F + strokeUnit * 3, height / 2.0F);
    path.lineTo(width * 3 / 4.0F, height / 2.0F);
    // The offset h/5 - h/20 = 30 puts "of month" on y 130 in the example.
    canvas.drawTextOnPath(ofLabel + " " + monthText, path, 0, height / 5.0F - height / 20.0F, paint);

    // Reuses the "of month" path, so both lines start at the same x and differ only in offset: 10
    // + 40 = 50 gives y 150.
    paint.setTextSize(height * 6 / 100.0F);
    canvas.drawTextOnPath(timeIsLabel + " " + timeText + " " + amPm, path, 0, height / 20.0F + height / 5.0F, paint);
  }
}
