/*
 * Draws hours and minutes as two separate numbers, each centered in its own rounded square outline
 * stroked with its own gradient. The constructor sets only the parent. The paint, path, calendar,
 * shaders, corner effect and geometry fields are public and must be assigned before updateTime or
 * onDraw runs. refreshTime reformats the time and invalidates at once, while scheduleRefresh posts
 * a WidgetRefresher on a Handler after 350 ms.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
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

public final class HourMinuteView
    extends RelativeLayout
    implements ClockWidgetCallback {

  public int centerY;
  public int leftCenterX;
  public int rightCenterX;
  public int halfSize;
  public Context context;
  public CornerPathEffect cornerEffect;
  public LinearGradient firstShader;
  public LinearGradient secondShader;
  public Paint paint;
  public int strokeWidth;
  public Path path;
  public Calendar calendar;
  public String hoursText;
  public String timeFormat;
  public String minutesText;
  public Typeface typeface;
  public int textSize;
  public boolean pressed;
  public boolean hidden;
  public float touchX;
  public float touchY;

  public HourMinuteView(Context mContext) {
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
    new Handler().postDelayed(new WidgetRefresher(this, 7), 350L);
  }

  /**
   * Formats from the current clock: "HH" gives 00-23 and "hh" gives 01-12. At 14:05 the hours text
   * is "14" in 24-hour mode and "02" otherwise; the minutes are "05" either way.
   */
  public void updateTime() {
    calendar.setTimeInMillis(System.currentTimeMillis());
    boolean is24h = DateFormat.is24HourFormat(context);
    if (is24h) {
      timeFormat = "HH";
    } else {
      timeFormat = "hh";
    }
    hoursText = (String) DateFormat.format(timeFormat, calendar);
    minutesText = (String) DateFormat.format("mm", calendar);
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Each square has side 2*halfSize around its center. The corner effect rounds its corners, and
    // the outline stroke is half of strokeWidth.
    paint.setPathEffect(cornerEffect);
    paint.setStrokeWidth(strokeWidth / 2.0F);
    paint.setStyle(Paint.Style.STROKE);
    paint.setShader(firstShader);
    paint.setTypeface(typeface);
    path.reset();
    path.moveTo(leftCenterX - halfSize, centerY - halfSize);
    path.lineTo(leftCenterX + halfSize, centerY - halfSize);
    path.lineTo(leftCenterX + halfSize, centerY + halfSize);
    path.lineTo(leftCenterX - halfSize, centerY + halfSize);
    path.close();
    canvas.drawPath(path, paint);

    // The same path object is reused, so reset clears the left square before the right one is
    // traced.
    paint.setShader(secondShader);
    path.reset();
    path.moveTo(rightCenterX - halfSize, centerY - halfSize);
    path.lineTo(rightCenterX + halfSize, centerY - halfSize);
    path.lineTo(rightCenterX + halfSize, centerY + halfSize);
    path.lineTo(rightCenterX - halfSize, centerY + halfSize);
    path.close();
    canvas.drawPath(path, paint);

    // The shader is cleared because a set shader overrides the paint color. The corner effect and
    // STROKE style used for the squares are also undone before the text is drawn.
    paint.setShader(null);
    paint.setPathEffect(null);
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);
    // Integer multiply, then float divide: textSize 60 gives 30 px.
    paint.setTextSize(textSize * 50 / 100.0F);

    drawCentered(hoursText, leftCenterX, centerY, paint, canvas);
    drawCentered(minutesText, rightCenterX, centerY, paint, canvas);
  }

  /**
   * Subtracting half the measured width centers the text horizontally when the paint is
   * left-aligned. The baseline y comes from DrawingUtils.textBaseline given the paint's descent,
   * 2.0 and centerY.
   */
  public static void drawCentered(String text, int centerX, int centerY,
      Paint paint, Canvas canvas) {
    int textX = centerX - (int) (paint.measureText(text) / 2);
    int textY = (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0f,
        centerY);
    canvas.drawText(text, textX, textY, paint);
  }
}
