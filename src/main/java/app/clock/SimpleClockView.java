/*
 * Draws the current time as one string in black, centered on a white rounded panel that fills the
 * view. The constructor sets only the parent, so paint, path, calendar, corner effect and size
 * must be assigned before updateTime or onDraw runs. refreshTime reformats and invalidates
 * immediately, while scheduleRefresh posts a WidgetRefresher after 350 ms.
 */
package app.clock;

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

import java.util.Calendar;
import java.util.HashMap;

import app.color.DrawingUtils;
import util.WidgetRefresher;
import app.util.LauncherState;

public final class SimpleClockView extends RelativeLayout implements ClockWidgetCallback {

  public Context context;
  public Paint paint;
  public int width;
  public int height;
  public int radius;
  public Path path;
  public CornerPathEffect cornerEffect;
  public Calendar calendar;
  public String timeFormat;
  public String timeText;
  public Typeface typeface;
  public boolean pressed;
  public boolean hidden;
  public float touchX;
  public float touchY;

  public SimpleClockView(Context mContext) {
    super(mContext);
  }

  @Override public void setTypeface3(Typeface typeface) {
    this.typeface = typeface;
    this.invalidate();
  }

  @Override public void refreshTime() {
    updateTime();
    this.invalidate();
  }

  @Override public void scheduleRefresh() {
    HashMap cache = LauncherState.iconCache;
    new Handler().postDelayed(new WidgetRefresher(this, 8), 350L);
  }

  /**
   * At 14:05 timeText is "14:05" in 24-hour mode and "02:05" otherwise.
   */
  public void updateTime() {
    calendar.setTimeInMillis(System.currentTimeMillis());
    boolean is24h = DateFormat.is24HourFormat(context);
    if (is24h) {
      timeFormat = "HH:mm";
    } else {
      timeFormat = "hh:mm";
    }
    timeText = (String) DateFormat.format(timeFormat, calendar);
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    paint.setTypeface(typeface);
    paint.setPathEffect(cornerEffect);
    paint.setColor(Color.parseColor("#FFFFFF"));

    paint.setStyle(Paint.Style.FILL);
    // The panel covers 0..width by 0..height, and cornerEffect rounds its corners.
    path.reset();
    path.moveTo(0, 0);
    path.lineTo(width, 0);
    path.lineTo(width, height);
    path.lineTo(0, height);
    path.close();
    canvas.drawPath(path, paint);
    // Cleared so the text is drawn with no path effect.
    paint.setPathEffect(null);

    paint.setColor(Color.parseColor("#000000"));
    // Text is 60% of the height: height 100 gives 60 px.
    paint.setTextSize(height * 60 / 100.0F);

    String timeText = this.timeText;

    int centerX = width / 2;
    int centerY = height / 2;

    int textX = centerX - (int) (paint.measureText(timeText) / 2);
    // Half the measured width is subtracted to center horizontally. The baseline comes from
    // DrawingUtils.textBaseline with the descent, 2.0 and centerY.
    int textY = (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, centerY);

    canvas.drawText(timeText, textX, textY, paint);
  }
}
