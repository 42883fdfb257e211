/*
 * Draws a two-line clock tile: a greeting chosen from the hour field, above a time line built from
 * the hour, minute and am/pm text. Both lines are centered on one horizontal path across the
 * middle of the view. The constructor sizes the paint and path from the given width and height and
 * loads the four greeting strings from resources. In sample mode it sets fixed preview values and
 * neither schedules a redraw nor attaches a touch handler. Otherwise refreshTime and
 * scheduleRefresh both end in scheduleRedraw, which posts a WidgetRefresher after 350 ms.
 */
package app.clock;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.Calendar;
import java.util.HashMap;

import util.WidgetRefresher;
import app.util.LauncherState;

public final class GreetingView
    extends TouchZoneStateH
    implements ClockWidgetCallback {

  public final Context context;
  public final Calendar calendar;
  public int width;
  public int height;
  public int unit;
  public int halfUnit;
  public Paint paint;
  public Path path;
  public boolean touchMoved;
  public boolean hidden;
  public String unusedText;
  public Typeface typeface;
  public String hourText = "";
  public String minuteText = "";
  public String amPmText = "";
  public String morningText = "";
  public String afternoonText = "";
  public String eveningText = "";
  public String nightText = "";
  public int hour;
  public float touchX;
  public float touchY;

  public GreetingView(Context context, int w, int h, Typeface typeface,
      boolean sample) {
    super(context);

    this.context = context;
    this.calendar = Calendar.getInstance();

    // Paint, path and greetings are set up only when a size is given, and onDraw uses paint and
    // path, so the view is drawable only when built with a nonzero size.
    if (w != 0 || h != 0) {
      this.width = w;
      this.height = h;
      this.typeface = typeface;

      // Integer division: w = 400 gives unit 10 and halfUnit 5, so the stroke and offsets scale
      // with width.
      this.unit = w / 40;
      this.halfUnit = unit / 2;

      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStrokeWidth(halfUnit);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.WHITE);
      paint.setTextAlign(Paint.Align.CENTER);
      // The baseline sits at mid-height from 2*unit to w - halfUnit. With CENTER alignment each
      // string is centered on this segment, whose midpoint lies 0.75*unit right of the view's
      // center.
      path = new Path();
      path.moveTo(2 * unit, h / 2);
      path.lineTo(w - halfUnit, h / 2);

      Resources resources = context.getResources();
      morningText = resources.getString(R.string.good_morning);
      afternoonText = resources.getString(R.string.good_afternoon);
      eveningText = resources.getString(R.string.good_evening);
      nightText = resources.getString(R.string.good_night);

      // The preview hour 9 falls in 5..11, so the morning greeting shows above "09 : 26 am".
      if (sample) {
        hourText = "09";
        minuteText = "26";
        amPmText = " am";
        hour = 9;
      } else {
        scheduleRedraw();
      }
    }

    if (!sample) {
      this.setOnTouchListener(new TileTouchHandler(this, context, w, h,
          context, 1));
    }
  }

  @Override public void setTypeface3(Typeface typeface) {
    this.typeface = typeface;
    this.invalidate();
  }

  /**
   * Re-reads the greetings so they follow the current resource configuration, then schedules a
   * redraw.
   */
  @Override public void refreshTime() {
    Resources res = context.getResources();
    morningText = res.getString(R.string.good_morning);
    afternoonText = res.getString(R.string.good_afternoon);
    eveningText = res.getString(R.string.good_evening);
    nightText = res.getString(R.string.good_night);
    scheduleRedraw();
  }

  @Override public void scheduleRefresh() {
    scheduleRedraw();
  }

  /**
   * new Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
   * such as the UI thread.
   */
  public void scheduleRedraw() {
    HashMap cache = LauncherState.iconCache;
    new Handler().postDelayed(new WidgetRefresher(this, 26), 350L);
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    paint.setTypeface(typeface);

    String fullTimeText = hourText + " : " + minuteText + amPmText;
    paint.setTextSize(width / 15.0F);
    canvas.drawTextOnPath(fullTimeText, path, 0, height * 35 / 100, paint);

    // The greeting is drawn larger than the time: w = 400 gives 33.3 px against 26.7 px.
    paint.setTextSize(width / 12.0F);

    // Ranges are 5-11 morning, 12-17 afternoon and 18-19 evening; every other hour (20-23 and 0-4)
    // falls to night. Hour 19 takes the evening branch and hour 20 the else branch. The negative
    // offset lifts the greeting halfUnit above the midline.
    if (hour >= 5 && hour < 12) {
      canvas.drawTextOnPath(morningText, path, 0, -halfUnit, paint);
    } else if (hour >= 12 && hour < 18) {
      canvas.drawTextOnPath(afternoonText, path, 0, -halfUnit, paint);
    } else if (hour >= 18 && hour < 20) {
      canvas.drawTextOnPath(eveningText, path, 0, -halfUnit, paint);
    } else {
      canvas.drawTextOnPath(nightText, path, 0, -halfUnit, paint);
    }
  }
}
