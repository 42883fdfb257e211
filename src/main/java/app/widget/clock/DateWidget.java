/*
 * Draws a date panel in one of three layouts chosen by the final style field: 0, 1, or any other
 * value. The layouts place a large day number, month and weekday texts, filled or rounded boxes,
 * and in style 1 a script font and a divider line. The first constructor always builds style 0.
 * The second builds either the script-font setup (style other than 2) or the rounded-box setup
 * (style 2). yearText and paintEffect are untyped: they hold a String or a Typeface, and a
 * TextPaint, Typeface or CornerPathEffect, depending on the setup. onDraw casts them per style, so
 * their contents must match the style. Refreshes go through scheduleRefresh, which posts a
 * DateUpdateTask with a style-specific number after 350 ms.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.clock.TouchZoneListener;
import app.util.LauncherState;
import util.LauncherUtils;

import java.util.HashMap;

public final class  DateWidget extends RelativeLayout implements WidgetFace {

 // layout variant: 0, 1, or any other value for the third layout
 public final int style;
   /**
    * Always style 0. paint draws the month and weekday texts, and paintEffect holds a TextPaint
    * for the large day number.
    */
   public DateWidget(int width, int height, final Activity act, Context context, Typeface tf, final boolean previewMode) {
      super(context);
      this.style = 0;
      this.typeface = tf;
      this.width = width;
      this.height = height;
      // Integer division: a width of 600 gives unit 10.
      this.unit = width / 60;
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.paint.setTypeface(tf);
      this.paint.setStrokeWidth((float)(this.unit * 5));
      this.paint.setTextAlign(Align.CENTER);
      this.paint.setTextSize(height * 20 / 100.0F);
      this.paint.setStyle(Style.FILL);
      // Replaces the CENTER set above. With RIGHT alignment, text drawn on a path ends at the
      // path's end point.
      this.paint.setTextAlign(Align.RIGHT);
      this.paint.setColor(Color.BLACK);
      this.paintEffect = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      ((TextPaint)this.paintEffect).setTextAlign(Align.CENTER);
      ((TextPaint)this.paintEffect).setStyle(Style.FILL);
      ((TextPaint)this.paintEffect).setColor(Color.BLACK);
      ((TextPaint)this.paintEffect).setTextSize((float)height);
      this.path = new Path();
      if (previewMode) {
         this.dayText = "23";
         this.monthText = "Mon";
         this.weekdayText = "Mar";
         this.yearText = "2021";
      } else {
         this.scheduleRefresh();
      }

      if (!previewMode) {
    	  setOnTouchListener(new TouchZoneListener(DateWidget.this, context, width, height, context, act, 26));
      }
   }

   @Override
   public final void setTypeface4(Typeface tf) {
      // Style 1 keeps the raw typeface in yearText and draws with a bold version of it. Every
      // other style stores the typeface as is.
      switch(this.style) {
      case 0:
      default:
         this.typeface = tf;
         this.invalidate();
         break;
      case 1:
         this.yearText = tf;
         this.typeface = Typeface.create((Typeface)this.yearText, Typeface.BOLD);
         this.invalidate();
         break;
      }

   }

   @Override
   public final void updateText() {
      // Style 0 only posts a refresh. The other styles format the texts directly and redraw. Style
      // 1 leaves yearText untouched because it holds the base Typeface there.
      switch(this.style) {
      case 0:
         this.scheduleRefresh();
         break;
      case 1:
         this.dayText = LauncherUtils.getFormattedDate("dd");
         this.monthText = LauncherUtils.getFormattedDate("MMMM");
         this.weekdayText = LauncherUtils.getFormattedDate("EEEE");
         this.invalidate();
         break;
      default:
         // The patterns are swapped in this branch: monthText gets "EEEE" and weekdayText gets
         // "MMMM". This matches the style-2 preview, where monthText is "Monday" and weekdayText
         // is "June".
         this.dayText = LauncherUtils.getFormattedDate("dd");
         this.monthText = LauncherUtils.getFormattedDate("EEEE");
         this.weekdayText = LauncherUtils.getFormattedDate("MMMM");
         this.yearText = LauncherUtils.getFormattedDate("yyyy");
         this.invalidate();
      }

   }

   @Override
   public final void scheduleRedraw() {
      // All three branches post the same kind of refresh; only the number passed to DateUpdateTask
      // differs, inside scheduleRefresh.
      switch(this.style) {
      case 0:
         this.scheduleRefresh();
         break;
      case 1:
         this.scheduleRefresh();
         break;
      default:
         this.scheduleRefresh();
      }

   }

   public final void scheduleRefresh() {
      switch(this.style) {
      case 0: {
         // The no-argument Handler needs a Looper on the calling thread, and repeated calls stack
         // separate delayed tasks. Style 0 passes 5, style 1 passes 14, and every other style
         // passes 17.
         Handler handler = new Handler();
         DateUpdateTask task = new DateUpdateTask(DateWidget.this, 5);
         HashMap stateMap = LauncherState.iconCache;
         handler.postDelayed(task, 350L);
         break;
      }
      case 1: {
         Handler handler = new Handler();
         DateUpdateTask task = new DateUpdateTask(DateWidget.this, 14);
         HashMap stateMap = LauncherState.iconCache;
         handler.postDelayed(task, 350L);
         break;
      }
      default: {
         Handler handler = new Handler();
         DateUpdateTask task = new DateUpdateTask(DateWidget.this, 17);
         HashMap stateMap = LauncherState.iconCache;
         handler.postDelayed(task, 350L);
      }
      }

   }

   public DateWidget(int width, int height, int style, final Activity act, Context context, Typeface tf, boolean previewMode) {
      super(context);
      this.style = style;
      // Any style other than 2 takes this branch. It stores the base Typeface in yearText and a
      // script font loaded from assets in paintEffect.
      if (this.style != 2) {
         this.dayText = "";
         this.monthText = "";
         this.weekdayText = "";
         this.yearText = tf;
         this.width = width;
         this.height = height;
         // Half the divisor used elsewhere: a width of 600 gives unit 20 instead of 10.
         this.unit = width / 30;
         this.typeface = Typeface.create((Typeface)this.yearText, Typeface.BOLD);
         AssetManager assets = context.getAssets();
         Object utilsRef = LauncherUtils.appNameComparator;
         // Typeface.createFromAsset throws a RuntimeException if the font file is not in the app's
         // assets.
         this.paintEffect = Typeface.createFromAsset(assets, "fonts/Yellowtail-Regular.ttf");
         this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         this.paint.setTypeface(tf);
         this.path = new Path();
         if (previewMode) {
            this.dayText = "23";
            this.monthText = "January";
            this.weekdayText = "Wednesday";
         } else {
            this.scheduleRefresh();
         }

         if (!previewMode) {
        	 setOnTouchListener(new ButtonTouchHandler(DateWidget.this, context, width, height, context, act, 4));
         }
         // Returning here skips the style-2 setup and the second listener, so exactly one touch
         // listener is installed.
         return;
      }

      this.typeface = tf;
      // The setup runs only when width or height is non-zero. With both 0, paint and path stay
      // null, unit stays 0, and no refresh is posted. The touch listener below is still installed.
      if (width != 0 || height != 0) {
         this.width = width;
         this.height = height;
         this.unit = width / 60;
         this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         this.paint.setTypeface(tf);
         // For style 2, paintEffect holds the corner rounding for the two boxes, 2 units in
         // radius.
         this.paintEffect = new CornerPathEffect(this.unit * 2);
         this.path = new Path();
         if (previewMode) {
            this.dayText = "23";
            this.monthText = "Monday";
            this.weekdayText = "June";
            this.yearText = "2021";
         } else {
            this.scheduleRefresh();
         }
      }

      if (!previewMode) {
    	  setOnTouchListener(new ButtonTouchHandler(DateWidget.this, context, width, height, context, act, 6));
      }

   }

   @Override
   public final void onDraw(Canvas paramCanvas) {
      Paint localPaint;
      switch(this.style) {
      case 0:
         super.onDraw(paramCanvas);
         ((TextPaint)this.paintEffect).setTypeface(this.typeface);
         this.path.reset();
         this.path.moveTo(0.0F, (float)(this.height * 92 / 100));
         this.path.lineTo((float)(this.width * 40 / 100), (float)(this.height * 92 / 100));
         paramCanvas.drawTextOnPath(this.dayText, this.path, 0.0F, 0.0F, (TextPaint)this.paintEffect);
         this.path.reset();
         this.path.moveTo((float)(this.width * 40 / 100), (float)(this.height * 95 / 100));
         this.path.lineTo((float)(this.width * 80 / 100), (float)(this.height * 95 / 100));
         paramCanvas.drawTextOnPath(this.monthText, this.path, 0.0F, 0.0F, this.paint);
         // Drawn on the same right-aligned path as the month, 25% of height above it. For a height
         // of 200, the baseline moves from 190 up to 140. yearText must be a String here.
         paramCanvas.drawTextOnPath(this.weekdayText + " " + (String)this.yearText, this.path, 0.0F, (float)(-(this.height * 25 / 100)), this.paint);
         break;
      case 1:
         super.onDraw(paramCanvas);
         this.paint.setTypeface((Typeface)this.yearText);
         this.paint.setTextSize(this.height * 35 / 100.0F);
         this.paint.setStrokeWidth((float)this.unit / 10.0F);
         this.paint.setTypeface(this.typeface);
         this.paint.setTextAlign(Paint.Align.CENTER);
         this.paint.setColor(Color.parseColor("#99000000"));
         // FILL is set on every pass because the divider at the end of this branch leaves the
         // paint in STROKE.
         this.paint.setStyle(Paint.Style.FILL);
         // The x position is 21% of width. The y position comes from DrawingUtils.textBaseline,
         // given the paint's descent and 78% of height, and is cast to int.
         paramCanvas.drawText(this.dayText.toUpperCase(),
            (float)(this.width * 21 / 100),
            (int)DrawingUtils.textBaseline(this.paint, this.paint.descent(), 2.0F, this.height * 78 / 100), this.paint);
         this.paint.setColor(Color.parseColor("#fea82f"));
         this.path.reset();
         // Closed rectangle from 40% to 95% of width and from half height to the bottom. For
         // 500x200, that is x 200..475 and y 100..200.
         this.path.moveTo(this.width * 40 / 100.0F, (float)this.height);
         this.path.lineTo(this.width * 95 / 100.0F, (float)this.height);
         this.path.lineTo(this.width * 95 / 100.0F, this.height * 50 / 100.0F);
         this.path.lineTo(this.width * 40 / 100.0F, this.height * 50 / 100.0F);
         this.path.close();
         paramCanvas.drawPath(this.path, this.paint);
         this.paint.setColor(Color.parseColor("#ffffff"));
         this.paint.setTextSize(this.height * 20 / 100.0F);
         this.path.reset();
         // The month text is centered on the box's width at 85% of height, which is x 337.5 for a
         // width of 500.
         this.path.moveTo(this.width * 40 / 100.0F, this.height * 85 / 100.0F);
         this.path.lineTo(this.width * 95 / 100.0F, this.height * 85 / 100.0F);
         paramCanvas.drawTextOnPath(this.monthText, this.path, 0.0F, 0.0F, this.paint);
         this.paint.setColor(Color.parseColor("#007580"));
         // The script font loaded into paintEffect. The weekday is centered across the full width
         // at 38% of height.
         this.paint.setTypeface((Typeface)this.paintEffect);
         this.paint.setTextSize(this.height * 40 / 100.0F);
         this.path.reset();
         this.path.moveTo(0.0F, this.height * 38 / 100.0F);
         this.path.lineTo((float)this.width, this.height * 38 / 100.0F);
         paramCanvas.drawTextOnPath(this.weekdayText, this.path, 0.0F, 0.0F, this.paint);
         this.paint.setStrokeWidth((float)this.unit / 3.0F);
         this.paint.setColor(Color.parseColor("#536162"));
         this.paint.setStyle(Paint.Style.STROKE);
         localPaint = this.paint;
         int i = this.width;
         // Divider from 5% to 95% of width at half height, the same y as the box's top edge, drawn
         // as a line unit/3 wide.
         paramCanvas.drawLine(i * 5 / 100.0F, this.height * 50 / 100.0F, i * 95 / 100.0F, this.height * 50 / 100.0F, localPaint);
         break;
      default:
         super.onDraw(paramCanvas);
         this.paint.setTypeface(this.typeface);
         this.paint.setStyle(Paint.Style.FILL);
         this.paint.setTextAlign(Align.LEFT);
         this.paint.setColor(Color.parseColor("#e3d3da"));
         this.paint.setTextSize(this.height * 30 / 100.0F);
         localPaint = this.paint;
         // The weekday text starts 3 units from the left. Its y comes from textBaseline with a
         // fifth of the height, and the day text below uses 52% of height.
         paramCanvas.drawText(this.weekdayText, (float)(this.unit * 3),
            (int)DrawingUtils.textBaseline(localPaint, localPaint.descent(), 2.0F, this.height / 5), localPaint);
         this.paint.setTextSize(this.height * 20 / 100.0F);

         localPaint = this.paint;
         paramCanvas.drawText(this.dayText, (float)(this.unit * 3),
            (int)DrawingUtils.textBaseline(localPaint, localPaint.descent(), 2.0F, this.height * 52 / 100), localPaint);
         this.paint.setColor(Color.parseColor("#e3d3da"));
         this.path.reset();
         // Left box: x from 2 units to 2 units plus a third of the width, y from 65% to 95% of
         // height. For 600x200 with unit 10, that is x 20..220 and y 130..190. The stored
         // CornerPathEffect rounds its corners.
         this.path.moveTo((float)(this.unit * 2), this.height * 65 / 100.0F);
         this.path.lineTo((float)(this.unit * 2) + (float)this.width / 3.0F, this.height * 65 / 100.0F);
         this.path.lineTo((float)(this.unit * 2) + (float)this.width / 3.0F, this.height * 95 / 100.0F);
         this.path.lineTo((float)(this.unit * 2), this.height * 95 / 100.0F);
         this.path.lineTo((float)(this.unit * 2), this.height * 65 / 100.0F);
         this.paint.setPathEffect((CornerPathEffect)this.paintEffect);
         paramCanvas.drawPath(this.path, this.paint);
         // Cleared before the text so the rounding does not reach the glyphs.
         this.paint.setPathEffect((PathEffect)null);
         this.paint.setTextAlign(Align.CENTER);
         this.paint.setTextSize(this.height * 12 / 100.0F);
         this.paint.setColor(Color.BLACK);
         this.paint.setTypeface(this.typeface);
         this.path.reset();
         // monthText is centered in the left box at 85% of height, drawn black at 12% of height.
         this.path.moveTo((float)(this.unit * 2), this.height * 85 / 100.0F);
         this.path.lineTo((float)(this.unit * 2) + (float)this.width / 3.0F, this.height * 85 / 100.0F);
         paramCanvas.drawTextOnPath(this.monthText, this.path, 0.0F, 0.0F, this.paint);
         this.paint.setColor(Color.parseColor("#e3d3da"));
         this.path.reset();
         // Right box, starting at half the width: x 300..500 for a width of 600. It holds
         // yearText, which must be a String in this style.
         this.path.moveTo((float)this.width / 2.0F, this.height * 65 / 100.0F);
         this.path.lineTo((float)this.width / 2.0F + (float)this.width / 3.0F, this.height * 65 / 100.0F);
         this.path.lineTo((float)this.width / 2.0F + (float)this.width / 3.0F, this.height * 95 / 100.0F);
         this.path.lineTo((float)this.width / 2.0F, this.height * 95 / 100.0F);
         this.path.lineTo((float)this.width / 2.0F, this.height * 65 / 100.0F);
         this.paint.setPathEffect((CornerPathEffect)this.paintEffect);
         paramCanvas.drawPath(this.path, this.paint);
         this.paint.setPathEffect((PathEffect)null);
         this.paint.setTypeface(this.typeface);
         this.paint.setTextAlign(Align.CENTER);
         this.paint.setTextSize(this.height * 14 / 100.0F);
         this.paint.setColor(Color.BLACK);
         this.path.reset();
         this.path.moveTo((float)this.width / 2.0F, this.height * 85 / 100.0F);
         this.path.lineTo((float)this.width / 2.0F + (float)this.width / 3.0F, this.height * 85 / 100.0F);
         paramCanvas.drawTextOnPath((String)this.yearText, this.path, 0.0F, 0.0F, this.paint);
      }

   }

/**
 * Holds a String in styles 0 and 2. In the script-font setup it holds the base Typeface, set by
 * the constructor or by setTypeface4.
 */
public Object yearText = "";

	public String dayText = "";

	public  String monthText = "";

	public String weekdayText = "";
	
	public Typeface typeface;
	
	public boolean enabled;
	
	public boolean highlighted;
	
	/**
	 * width/60 in the first constructor and in style 2, and width/30 in the script-font setup.
	 */
	public int unit;
	
	public int width;
	public int height;
	public Paint paint;
		public Path path;
		/**
		 * Holds a TextPaint in the first constructor, the script Typeface in the script-font
		 * setup, or a CornerPathEffect in style 2.
		 */
		public Object paintEffect;
		
		public float textScale;
		public float lineSpacing;
		
		}
