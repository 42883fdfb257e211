/*
 * Draws a digital time tile in one of two layouts fixed by which constructor runs. Layout 0 fills
 * the tile with a dark translucent rectangle and centers the time over it. Layout 1 draws
 * right-aligned yellow text along a horizontal line at mid-height. Outside preview mode each
 * constructor posts a delayed refresh task and installs a touch handler. updateTime rebuilds
 * timeText from the system clock and the 24-hour setting, and onDraw paints whatever timeText
 * holds.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import util.WidgetRefresher;
import app.util.LauncherState;

import java.util.Calendar;
import java.util.HashMap;

public final class DigitalClockView4 extends ZoneState implements ClockWidgetCallback {
   public final Context mContext;
   public Calendar calendar;
   public Path path;
   public String timeText = "";
   public int textWidth;
   public int width;
   public int height;
   public Paint paint;
   public float offset;
   public String timeFormat;
   public float padding;
   public Typeface typeface;
   public boolean hasSeconds;
   public boolean isActive;
   // 0: full-tile banner with centered time, 1: time drawn along a path
   public final int variant;


   public DigitalClockView4(Context context, int widthHeight, int tileHeight, Typeface typeface, boolean isPreview) {
      super(context);
      this.variant = 0;
      this.mContext = context;
      this.typeface = typeface;
      this.calendar = Calendar.getInstance();
      // The stroke width is one eighth of width / 40; for a 400 px tile that is 10 / 8 = 1.25.
      this.textWidth = widthHeight / 40;
      this.width = widthHeight;
      this.height = tileHeight;
      Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.paint = textPaint;
      textPaint.setStrokeWidth((float)this.textWidth / 8.0F);
      this.path = new Path();
      if(isPreview) {
         // Preview tiles show a fixed time and post no refresh, and they get no touch handler
         // below.
         this.timeText = "11:29";
      } else {
         this.postUpdate();
      }

      if(!isPreview) {
         this.setOnTouchListener(new TileTouchHandler(this, context, widthHeight, tileHeight, context, 0));
      }

   }

   public DigitalClockView4(int widthHeight, int tileHeight, Context context, Typeface typeface, boolean isPreview) {
      super(context);
      this.variant = 1;
      this.mContext = context;
      this.typeface = typeface;
      // With both sizes zero, calendar, paint and path stay null, but the touch handler below is
      // still installed outside preview mode.
      if(widthHeight != 0 || tileHeight != 0) {
         this.calendar = Calendar.getInstance();
         int strokeBase = widthHeight / 40;
         this.width = widthHeight;
         this.height = tileHeight;
         Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         this.paint = textPaint;
         textPaint.setTypeface(typeface);
         this.paint.setStrokeWidth((float)strokeBase / 8.0F);
         this.path = new Path();
         if(isPreview) {
            this.timeText = "11:29";
         } else {
            this.postUpdate();
         }
      }

      if(!isPreview) {
         this.setOnTouchListener(new TileTouchHandler(this, context, widthHeight, tileHeight, context, 15));
      }

   }

   @Override
   public final void setTypeface3(Typeface typeface) {
      switch(this.variant) {
      case 0:
         this.typeface = typeface;
         this.invalidate();
         break;
      default:
         this.typeface = typeface;
         this.invalidate();
         break;
      }

   }

   @Override
   public final void scheduleRefresh() {
      switch(this.variant) {
      case 0:
         this.postUpdate();
         break;
      default:
         this.postUpdate();
         break;
      }
   }

   @Override
   public final void refreshTime() {
      // Layout 0 defers to its posted refresh task, while layout 1 rebuilds the text immediately
      // and redraws.
      switch(this.variant) {
      case 0:
         this.postUpdate();
         break;
      default:
         this.updateTime();
         this.invalidate();
         break;
      }
   }

   public final void updateTime() {
      switch(this.variant) {
      // Both layouts use HH:mm in 24-hour mode. In 12-hour mode, layout 0 drops the marker: 14:05
      // becomes 02:05 for layout 0 and 02:05:PM for layout 1.
      case 0:
         this.calendar.setTimeInMillis(System.currentTimeMillis());
         if(DateFormat.is24HourFormat(this.mContext)) {
            this.timeFormat = "HH:mm";
         } else {
            this.timeFormat = "hh:mm";
         }

         this.timeText = (String)DateFormat.format(this.timeFormat, this.calendar);
         break;
      default:
         this.calendar.setTimeInMillis(System.currentTimeMillis());
         if(DateFormat.is24HourFormat(this.mContext)) {
            this.timeFormat = "HH:mm";
         } else {
            this.timeFormat = "hh:mm:aa";
         }

         this.timeText = (String)DateFormat.format(this.timeFormat, this.calendar);
      }

   }

   @Override
   public final void onDraw(Canvas canvas) {
      switch(this.variant) {
      case 0:
         super.onDraw(canvas);
         this.paint.setTypeface(this.typeface);
         // The translucent dark rectangle covers the whole tile before the text is drawn over it.
         this.paint.setColor(Color.parseColor("#4D070808"));
         this.paint.setStyle(Paint.Style.FILL);
         this.path.reset();
         this.path.moveTo(0.0F, 0.0F);
         this.path.lineTo((float)this.width, 0.0F);
         this.path.lineTo((float)this.width, (float)this.height);
         this.path.lineTo(0.0F, (float)this.height);
         this.path.close();
         canvas.drawPath(this.path, this.paint);
         this.paint.setPathEffect(null);
         this.paint.setColor(Color.parseColor("#FFFFFF"));
         // Text height is 60 percent of the tile height.
         this.paint.setTextSize((float)(this.height * 60) / 100.0F);
         String text = this.timeText;
         int textX = this.width / 2;
         int centerY = this.height / 2;
         Paint textPaint = this.paint;
         // Half the measured text width is subtracted from the center: width 400 and text 200 wide
         // give x = 100. DrawingUtils.textBaseline derives the vertical position from the descent
         // and the tile's center.
         textX -= (int)(textPaint.measureText(text) / 2.0F);
         float descent = textPaint.descent();
         int baseline = (int)DrawingUtils.textBaseline(textPaint, descent, 2.0F, centerY);
         canvas.drawText(text, (float)textX, (float)baseline, textPaint);
         break;
      default:
         super.onDraw(canvas);
         this.paint.setColor(Color.parseColor("#80FFFF00"));
         this.paint.setStyle(Paint.Style.FILL);
         this.paint.setTypeface(this.typeface);
         // With right alignment and zero offset, the text ends at the end of the path. For a
         // 400x200 tile the path runs at y = 100 from 0 to 380, the text size is 50, and the
         // vertical offset of 25 drops the text below the line.
         this.paint.setTextAlign(Paint.Align.RIGHT);
         this.paint.setTextSize((float)this.height / 4.0F);
         this.path.reset();
         this.path.moveTo(0.0F, (float)this.height / 2.0F);
         Path textPath = this.path;
         float pathWidth = (float)this.width;
         textPath.lineTo(pathWidth - pathWidth / 20.0F, (float)this.height / 2.0F);
         canvas.drawTextOnPath(this.timeText, this.path, 0.0F, (float)this.height / 8.0F, this.paint);
         // textWidth is replaced by the measured text width after each layout-1 draw.
         this.textWidth = (int)this.paint.measureText(this.timeText);
      }

   }

   public final void postUpdate() {
      Handler handler;
      HashMap cache;
      switch(this.variant) {
      case 0:
         handler = new Handler();
         WidgetRefresher task = new WidgetRefresher(this, 24);
         cache = LauncherState.iconCache;
         // Both layouts post their refresh task 350 ms later on a new Handler.
         handler.postDelayed(task, 350L);
         break;
      default:
         handler = new Handler();
         ClockUpdater updater = new ClockUpdater(this, 15);
         cache = LauncherState.iconCache;
         handler.postDelayed(updater, 350L);
      }

   }


}
