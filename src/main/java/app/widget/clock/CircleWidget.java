/*
 * Draws a weekday label running up the left side, the day text inside a filled circle with a thin
 * outer ring, and four smaller decorative circles toward the top right. onDraw derives every
 * position from width, height, unit and centerX, all public fields that the constructor leaves at
 * 0. circleX, circleY and radius serve as scratch values, reassigned for each circle in turn.
 * updateText and scheduleRedraw both post a DateUpdateTask 350 ms later.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.util.LauncherState;

import java.util.HashMap;

public final class CircleWidget extends RelativeLayout implements WidgetFace {
   /**
    * Creates textPaint, circlePaint, path, weekdayText and dayText here, since onDraw dereferences
    * all of them.
    */
   public CircleWidget(Context context) {
      super(context);
      this.textPaint = new TextPaint();
      this.circlePaint = new Paint();
      this.path = new Path();
      this.weekdayText = "";
      this.dayText = "";
   }

@Override
public final void setTypeface4(Typeface tf) {
   this.typeface = tf;
   this.invalidate();
}

@Override
public final void updateText() {
   this.scheduleRefresh();
}

@Override
public final void scheduleRedraw() {
   this.scheduleRefresh();
}

public final void scheduleRefresh() {
   // The no-argument Handler needs a Looper on the calling thread. Every call posts a separate
   // delayed task.
   Handler handler = new Handler();
   DateUpdateTask task = new DateUpdateTask(app.widget.clock.CircleWidget.this, 7);
   HashMap stateMap = LauncherState.iconCache;
   handler.postDelayed(task, 350L);
}



@Override
public final void onDraw(Canvas paramCanvas) {
   super.onDraw(paramCanvas);
   // Applied on every pass, so a typeface from setTypeface4 takes effect on the next draw.
   this.textPaint.setTypeface(this.typeface);
   this.path.reset();
   // The path runs from the bottom up at x = centerX/3, so text drawn along it reads upward,
   // rotated a quarter turn counter-clockwise.
   this.path.moveTo(centerX / 3.0F, this.height);
   this.path.lineTo(centerX / 3.0F, 0);
   this.textPaint.setTextSize(this.width / 7);
   paramCanvas.drawTextOnPath(this.weekdayText.toUpperCase(), this.path, 0.0F, 0.0F, this.textPaint);
   // Main circle for 700x300: center (525, 60+20=80), radius 100. These use integer division.
   this.circleX = this.width * 3 / 4;
   this.circleY = this.height / 5 + this.height / 15;
   this.radius = this.width / 7;
   this.circlePaint.setStyle(Style.FILL);
   this.circlePaint.setColor(Color.parseColor("#a692e9"));
   paramCanvas.drawCircle(circleX, circleY, radius, circlePaint);
   this.path.reset();
   // The path spans the circle's horizontal diameter. No alignment is ever set on textPaint, so
   // the text starts at the circle's left edge, and a vOffset of 2 units moves it below the path.
   this.path.moveTo((float)(this.circleX - this.radius), (float)this.circleY);
   this.path.lineTo((float)(this.circleX + this.radius), (float)this.circleY);
   this.textPaint.setTextSize(this.width / 6.0F);
   // This color stays on the shared paint. From the second draw on, the weekday text above is also
   // drawn in it; on the first draw it uses the paint's initial color.
   this.textPaint.setColor(Color.parseColor("#ffffff"));
   paramCanvas.drawTextOnPath(this.dayText.toUpperCase(), this.path, 0.0F, this.unit * 2.0F, this.textPaint);
   this.circlePaint.setStyle(Style.STROKE);
   this.circlePaint.setStrokeWidth(3.0F);
   // Ring of stroke width 3, unit/5 outside the filled circle.
   paramCanvas.drawCircle((float)this.circleX, (float)this.circleY, this.unit / 5.0F + this.radius, this.circlePaint);
   this.circleX = this.width * 90 / 100;
   this.circleY = this.height / 3 + this.height / 100;
   this.radius = this.width / 15;
   this.circlePaint.setStyle(Style.FILL);
   // The main circle's color with an alpha byte of 0x80, about half opacity. The three small
   // circles after it share this color.
   this.circlePaint.setColor(Color.parseColor("#80a692e9"));
   paramCanvas.drawCircle((float)this.circleX, (float)this.circleY, (float)this.radius, this.circlePaint);
   this.circleX = this.width * 95 / 100;
   this.circleY = this.height / 6;
   this.radius = this.width / 30;
   paramCanvas.drawCircle((float)this.circleX, (float)this.circleY, (float)this.radius, this.circlePaint);
   this.circleX = this.width * 90 / 100;
   this.circleY = this.height / 8;
   this.radius = this.width / 50;
   paramCanvas.drawCircle((float)this.circleX, (float)this.circleY, (float)this.radius, this.circlePaint);
   this.circleX = this.width * 80 / 100;
   this.circleY = this.height / 12;
   this.radius = this.width / 50;
   // The last circle is an outline; it keeps the stroke width of 3 set above.
   this.circlePaint.setStyle(Style.STROKE);
   paramCanvas.drawCircle((float)this.circleX, (float)this.circleY, (float)this.radius, this.circlePaint);


}

public boolean enabled;

public int radius;

public int circleY;

public int circleX;

public Paint circlePaint;

public int unit;

public Paint textPaint;

public int centerX;

public String weekdayText;

public Path path;

public String dayText;

public TextPaint labelPaint;

public boolean animating;

public int width;

public int height;

public Typeface typeface;

public float density;

public float scale;
}
