/*
 * Draws a calendar card: a gradient background with rounded corners, a white rounded box behind
 * the fourth column, a title line, and five day strings centered in equal columns. The constructor
 * computes unit, columnWidth, rowY and both corner effects once from the given pixel size. onDraw
 * reuses one Path for every shape and every text baseline. Outside preview mode the constructor
 * posts a DateUpdateTask through scheduleRefresh and installs a TouchZoneListener; in preview mode
 * it shows fixed sample strings instead. updateText and scheduleRedraw both lead back to
 * scheduleRefresh, and onDraw reads the public title and day fields on each pass.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.clock.TouchZoneListener;
import app.util.LauncherState;

import java.util.HashMap;

public final class CalendarWidget2 extends RelativeLayout implements WidgetFace {

   @Override
   public final void updateText() {
      // Re-reads the string resource on every call, then posts a refresh like scheduleRedraw does.
      this.calendarName = this.context.getResources().getString(R.string.calender);
      this.scheduleRefresh();
   }

   @Override
   public final void scheduleRedraw() {
      this.scheduleRefresh();
   }

   public final void scheduleRefresh() {
      // The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
      // that has one, such as the UI thread. Each call posts its own task, and earlier posts are
      // not cancelled.
      Handler handler = new Handler();
      DateUpdateTask task = new DateUpdateTask(CalendarWidget2.this, 6);
      HashMap stateMap = LauncherState.iconCache;
      handler.postDelayed(task, 350L);
   }

   public CalendarWidget2(int width, int height, final Activity act, final Context context, Typeface tf, boolean previewMode) {
      super(context);
      this.spareLabel = "";
      this.firstDay = "";
      this.secondDay = "";
      this.thirdDay = "";
      this.fourthDay = "";
      this.fifthDay = "";
      this.title = "";
      this.unusedText = "";
      this.calendarName = "";
      this.context = context;
      this.typeface = tf;
      this.width = width;
      this.height = height;
      // Integer division: a width of 600 gives unit 10. A width under 60 gives 0, which makes
      // every corner radius and inset 0.
      this.unit = width / 60;
      String[] list = new String[]{"#3daaba", "#699094"};
      this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      // Five equal columns, so a width of 600 gives 120 per column. Any remainder from the
      // division, such as 3 px for a width of 603, is left uncovered at the right.
      this.columnWidth = width / 5;
      // Shared baseline for the five day strings at 70% of height, for example 140 for a height of
      // 200.
      this.rowY = height * 70 / 100;
      // The 2-unit radius is kept for the inner box; the 3-unit radius on the next line goes only
      // into the background paint.
      this.cornerEffect = new CornerPathEffect((float)(this.unit * 2));
      CornerPathEffect effect = new CornerPathEffect((float)(this.unit * 3));
      int width1 = height / 10;
      int n = height * 80 / 100;
      int[] colors = new int[]{Color.parseColor(list[0]), Color.parseColor(list[1])};

      // The gradient runs diagonally from (0, height/10) to (width, 80% of height); for 600x200
      // that is (0,20) to (600,160). The second color is reached at 0.8 of that line, and CLAMP
      // holds the end colors beyond it.
      LinearGradient gradient = new LinearGradient(0.0F, (float)width1, (float)width, (float)n, colors, new float[]{0.0F, 0.8F}, TileMode.CLAMP);
      this.gradientPaint = new Paint();
      this.gradientPaint.setDither(true);
      this.gradientPaint.setStyle(Style.FILL);
      this.gradientPaint.setShader((Shader)gradient);
      this.gradientPaint.setPathEffect((PathEffect)effect);
      this.path = new Path();
      this.calendarName = context.getResources().getString(R.string.calender);
      // Preview mode gets fixed strings and no touch handling. Otherwise a refresh is posted, and
      // the touch listener is installed below.
      if (previewMode) {
         this.title = "CALENDER  :  05/2021";
         this.firstDay = "20";
         this.secondDay = "21";
         this.thirdDay = "22";
         this.fourthDay = "23";
         this.fifthDay = "24";
      } else {
         this.scheduleRefresh();
      }

      if (!previewMode) {
    	  setOnTouchListener(new TouchZoneListener(CalendarWidget2.this, context, width, height, context, act, 27));
      }

   }

   @Override
   public final void onDraw(Canvas paramCanvas) {
      super.onDraw(paramCanvas);
      // Full-size rectangle, filled with the gradient. The corner effect on gradientPaint rounds
      // its corners.
      this.path.reset();
      this.path.moveTo(0.0F, 0.0F);
      this.path.lineTo(this.width, 0.0F);
      this.path.lineTo(this.width, this.height);
      this.path.lineTo(0.0F, this.height);
      this.path.lineTo(0.0F, 0.0F);
      paramCanvas.drawPath(this.path, this.gradientPaint);
      TextPaint localTextPaint = this.textPaint;
      localTextPaint.setTypeface(this.typeface);
      localTextPaint.setStyle(Style.FILL);
      localTextPaint.setColor(Color.WHITE);
      localTextPaint.setPathEffect(this.cornerEffect);
      this.path.reset();
      // White box over the fourth column, inset 2 units on each side, from 35% to 90% of height.
      // With columnWidth 120, unit 10 and height 200, that is x 380..460 and y 70..180.
      this.path.moveTo((float)(this.columnWidth * 3 + this.unit * 2), (float)(this.height * 35 / 100));
      this.path.lineTo((float)(this.columnWidth * 4 - this.unit * 2), (float)(this.height * 35 / 100));
      this.path.lineTo((float)(this.columnWidth * 4 - this.unit * 2), (float)(this.height * 90 / 100));
      this.path.lineTo((float)(this.columnWidth * 3 + this.unit * 2), (float)(this.height * 90 / 100));
      this.path.lineTo((float)(this.columnWidth * 3 + this.unit * 2), (float)(this.height * 35 / 100));
      paramCanvas.drawPath(this.path, localTextPaint);
      // Cleared so the box's corner effect does not carry into the text drawn next with the same
      // paint.
      localTextPaint.setPathEffect(null);
      localTextPaint.setColor(Color.parseColor("#03dbfc"));
      localTextPaint.setTextSize((float)this.height / 6.0F);
      this.path.reset();
      // Title baseline at a quarter of the height, starting 2 units in, left-aligned along the
      // path.
      this.path.moveTo((float)(this.unit * 2), (float)(this.height / 4));
      this.path.lineTo((float)this.width, (float)(this.height / 4));
      localTextPaint.setTextAlign(Align.LEFT);
      paramCanvas.drawTextOnPath(this.title, this.path, 0.0F, 0.0F, (Paint)localTextPaint);
      // With CENTER alignment, drawTextOnPath centers each string on its segment's length. Column
      // 0 spans 0..120, so its text centers at x 60.
      localTextPaint.setTextAlign(Align.CENTER);
      this.path.reset();
      this.path.moveTo(0.0F, (float)this.rowY);
      this.path.lineTo((float)this.columnWidth, (float)this.rowY);
      paramCanvas.drawTextOnPath(this.firstDay, this.path, 0.0F, 0.0F, (Paint)localTextPaint);
      this.path.reset();
      this.path.moveTo((float)this.columnWidth, (float)this.rowY);
      this.path.lineTo((float)(this.columnWidth * 2), (float)this.rowY);
      paramCanvas.drawTextOnPath(this.secondDay, this.path, 0.0F, 0.0F, (Paint)localTextPaint);
      this.path.reset();
      this.path.moveTo((float)(this.columnWidth * 2), (float)this.rowY);
      this.path.lineTo((float)(this.columnWidth * 3), (float)this.rowY);
      paramCanvas.drawTextOnPath(this.thirdDay, this.path, 0.0F, 0.0F, (Paint)localTextPaint);
      this.path.reset();
      this.path.moveTo((float)(this.columnWidth * 3), (float)this.rowY);
      this.path.lineTo((float)(this.columnWidth * 4), (float)this.rowY);
      paramCanvas.drawTextOnPath(this.fourthDay, this.path, 0.0F, 0.0F, (Paint)localTextPaint);
      this.path.reset();
      this.path.moveTo((float)(this.columnWidth * 4), (float)this.rowY);
      this.path.lineTo((float)(this.columnWidth * 5), (float)this.rowY);
      paramCanvas.drawTextOnPath(this.fifthDay, this.path, 0.0F, 0.0F, (Paint)localTextPaint);
   }

@Override
public final void setTypeface4(Typeface tf) {
   // Only stored here; onDraw applies it to textPaint on the pass that invalidate triggers.
   this.typeface = tf;
   this.invalidate();
}

	public boolean enabled;
	
	public boolean highlighted;
	
	public  String spareLabel;

	/**
	 * Pixel size passed by the caller; every coordinate in onDraw scales from these.
	 */
	public final int width;
	public final int height;
	public final int unit;
	public String fourthDay;
	public String thirdDay;
	public String secondDay;
	public String firstDay;
	public String fifthDay;
	public final TextPaint textPaint;
	public final int columnWidth;
	public final int rowY;
	public String title;
	public String unusedText;
	public final Path path;
	public String calendarName;
	public final CornerPathEffect cornerEffect;
	public final Paint gradientPaint;
	public final Context context;
	public Typeface typeface;

	public float density;
	public float scale;

}
