/*
 * Draws an analog clock tile with three concentric decorative rings and hour, minute and second
 * hands, all sized from a single tick unit derived from the tile width. The constructor fixes the
 * geometry and, outside preview mode, posts a ClockUpdater2 that installs the three time formats
 * after 500 ms. Attaching the view starts a second ClockUpdater2 that invalidates once per second
 * until onDetachedFromWindow sets the detached flag. Each onDraw reads the current time through
 * getSecondsInDegree and converts each angle to line end points around the center. In preview mode
 * no formats are ever installed, so the hands stay at fixed angles.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.curve.ViewHelper;
import app.color.DrawingUtils;
import util.CellTouchHandler;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClockView5 extends RelativeLayout implements ClockWidgetCallback {
   /**
    * Hand angles in degrees: index 0 second, 1 minute, 2 hour. getSecondsInDegree writes into this
    * array and returns it, so it also keeps the last angles while the formats are still null.
    */
   public final float[] handDegrees;
   public float[] angles;
   public int centerX;
   public int centerY;
   public final String colorHex;
   public DateFormat hourFormat;
   public Date now;
   public Paint paint;
   public float pivotX;
   public float pivotY;
   public int radius;
   /**
    * Seconds and minutes read on the most recent getSecondsInDegree call; they are only updated
    * once all three formats exist.
    */
   public int seconds;
   public DateFormat secondFormat;
   public DateFormat minuteFormat;
   public int minutes;
   public RectF bounds;
   public int width;
   public int height;
   /**
    * Base size unit, width / 30, used for stroke widths, ring insets and hand lengths.
    */
   public int tickSize;
   public double angleRadians;
   public float sweepX;
   public float sweepY;
   public boolean hasSeconds;
   public boolean isActive;
   public float tipX;
   public float tipY;
   public float tailX;
   /**
    * Set on detach; the ticker checks it before invalidating and rescheduling, which is what ends
    * the per-second loop.
    */
   public boolean detached;
   public float tailY;
   public Handler handler;
   public ClockUpdater2 ticker;

   public AnalogClockView5(int widthHeight, int tileHeight, Context context, boolean isPreview) {
      super(context);
      this.colorHex = "33cc59";
      this.handDegrees = new float[]{0.0F, 0.0F, 0.0F};
      this.detached = false;
      if(widthHeight != 0 || tileHeight != 0) {
         this.width = widthHeight;
         this.height = tileHeight;
         this.tickSize = widthHeight / 30;
         this.radius = 0;
         // Radius comes from the smaller side less half a tick. For a 300x240 tile: tick 10,
         // radius 240/2 - 5 = 115, center (150, 120).
         if(tileHeight < widthHeight) {
            this.radius = tileHeight / 2 - this.tickSize / 2;
         } else {
            this.radius = widthHeight / 2 - this.tickSize / 2;
         }

         this.centerX = widthHeight / 2;
         this.centerY = tileHeight / 2;
         this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         this.bounds = new RectF();
         // Preview angles are fixed values, and formats are never loaded here, so
         // getSecondsInDegree keeps returning them.
         if(isPreview) {
            this.handDegrees[0] = 120.0F;
            this.handDegrees[1] = 60.0F;
            this.handDegrees[2] = 305.0F;
         } else {
            Handler localHandler = new Handler();
            // Action 0 only creates the second, minute and hour formats; until it runs the hands
            // read as the zero angles set above.
            ClockUpdater2 formatLoader = new ClockUpdater2(this, 0);
            localHandler.postDelayed(formatLoader, 500L);
         }
      }

      if(!isPreview) {
         this.setOnTouchListener(new CellTouchHandler(this, context, widthHeight, tileHeight, context, 29));
      }

   }

   @Override
   public final void setTypeface3(Typeface typeface) {
   }

   @Override
   public final void refreshTime() {
   }

   @Override
   public final void scheduleRefresh() {
   }

   // Returns the second, minute and hour hand angles in degrees.
   public float[] getSecondsInDegree() {
      // Each call also refreshes now, so the minute and hour reads below see the same instant as
      // the seconds read.
      Date date = Calendar.getInstance().getTime();
      this.now = date;
      float[] result = this.handDegrees;
      // If any format is missing, the stored angles are returned unchanged.
      if(this.secondFormat != null && this.minuteFormat != null && this.hourFormat != null) {
         this.seconds = Integer.parseInt(this.secondFormat.format(date));
         this.minutes = Integer.parseInt(this.minuteFormat.format(this.now));
         int hours = Integer.parseInt(this.hourFormat.format(this.now));
         int sec = this.seconds;
         int min = this.minutes;
         // Seconds move 6 degrees each; minutes add 0.1 degree per second and hours add 0.5 degree
         // per minute. At 10:15:30: second 180, minute 30*0.1 + 90 = 93, hour 7.5 + 300 = 307.5.
         // The hh format yields 01 to 12, so 12 o'clock gives 360.
         result[0] = (float)(sec * 6);
         result[1] = (float)sec * 0.1F + (float)(min * 6);
         result[2] = (float)min * 0.5F + (float)(hours * 30);
      }

      return result;
   }

   @Override
   public final void onAttachedToWindow() {
      // Cleared before the first tick so a view that was detached and then reattached restarts its
      // loop.
      this.detached = false;
      super.onAttachedToWindow();
      this.handler = new Handler();
      // Action 1 runs at once, invalidating now and then posting itself for the next whole second
      // on this new handler.
      this.ticker = new ClockUpdater2(this, 1);
      this.ticker.run();
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.detached = true;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.angles = this.getSecondsInDegree();
      // Ring strokes are twice the tick width, with butt caps at first.
      this.paint.setStrokeWidth((float)(this.tickSize * 2));
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeCap(Paint.Cap.BUTT);
      Paint colorPaint = this.paint;
      StringBuilder alphahex = new StringBuilder("#80");
      DrawingUtils.setPaintColor(alphahex, this.colorHex, colorPaint);
      this.paint.setStrokeCap(Paint.Cap.ROUND);

      // Three concentric rings, each with two accent arcs.
      int inset = this.tickSize * 5;
      // The rings are inset from the tile edges, not from the radius, so on a non-square tile they
      // are ovals while the hands use the circular radius. Insets are 5, 8 and 11 ticks.
      this.bounds.set((float)inset, (float)inset, (float)(this.width - inset), (float)(this.height - inset));
      this.paint.setColor(Color.parseColor("#ec1349"));
      // Canvas arcs count degrees clockwise from three o'clock, so each ring gets accent arcs from
      // 305 to 345 and from 195 to 235, then a faint full circle on top.
      canvas.drawArc(this.bounds, 305.0F, 40.0F, false, this.paint);
      canvas.drawArc(this.bounds, 195.0F, 40.0F, false, this.paint);
      this.paint.setColor(Color.parseColor("#26FFFFFF"));
      canvas.drawArc(this.bounds, 0.0F, 360.0F, false, this.paint);
      inset = this.tickSize * 8;
      this.bounds.set((float)inset, (float)inset, (float)(this.width - inset), (float)(this.height - inset));
      this.paint.setColor(Color.parseColor("#444444"));
      canvas.drawArc(this.bounds, 305.0F, 40.0F, false, this.paint);
      canvas.drawArc(this.bounds, 195.0F, 40.0F, false, this.paint);
      this.paint.setColor(Color.parseColor("#26FFFFFF"));
      canvas.drawArc(this.bounds, 0.0F, 360.0F, false, this.paint);
      inset = this.tickSize * 11;
      this.bounds.set((float)inset, (float)inset, (float)(this.width - inset), (float)(this.height - inset));
      this.paint.setColor(Color.parseColor("#444444"));
      canvas.drawArc(this.bounds, 305.0F, 40.0F, false, this.paint);
      canvas.drawArc(this.bounds, 195.0F, 40.0F, false, this.paint);
      this.paint.setColor(Color.parseColor("#26FFFFFF"));
      canvas.drawArc(this.bounds, 0.0F, 360.0F, false, this.paint);
      this.paint.setStrokeWidth((float)this.tickSize);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeCap(Paint.Cap.ROUND);

      // Hour hand
      this.angleRadians = (double)(180.0F - this.angles[2]) * 3.141592653589793D / 180.0D;
      this.pivotX = (float)this.centerX;
      this.pivotY = (float)this.centerY;
      // The hour hand reaches radius less 8 ticks; its tail point lies 3 ticks out along the same
      // angle.
      this.tipX = (float)ViewHelper.sinWeighted(this.angleRadians, (double)(this.radius - this.tickSize * 8), (double)this.centerX);
      this.tipY = (float)ViewHelper.cosWeighted(this.angleRadians, (double)(this.radius - this.tickSize * 8), (double)this.centerY);
      this.tailX = (float)ViewHelper.sinWeighted(this.angleRadians, (double)(this.tickSize * 3), (double)this.centerX);
      this.tailY = (float)ViewHelper.cosWeighted(this.angleRadians, (double)(this.tickSize * 3), (double)this.centerY);
      // White stays set for the minute and second hands, which do not change the color.
      this.paint.setColor(Color.WHITE);
      this.paint.setStrokeWidth((float)this.tickSize / 2.0F);
      // Each hand is a wider line from the tail point to the tip, overdrawn by a 3 px line from
      // the center to the tip.
      canvas.drawLine(this.tailX, this.tailY, this.tipX, this.tipY, this.paint);
      this.paint.setStrokeWidth(3.0F);
      canvas.drawLine(this.pivotX, this.pivotY, this.tipX, this.tipY, this.paint);

      // Minute hand
      this.angleRadians = (double)(180.0F - this.angles[1]) * 3.141592653589793D / 180.0D;
      // Minute and second hands share the longer reach of radius less 5 ticks.
      this.tipX = (float)ViewHelper.sinWeighted(this.angleRadians, (double)(this.radius - this.tickSize * 5), (double)this.centerX);
      this.tipY = (float)ViewHelper.cosWeighted(this.angleRadians, (double)(this.radius - this.tickSize * 5), (double)this.centerY);
      this.tailX = (float)ViewHelper.sinWeighted(this.angleRadians, (double)(this.tickSize * 3), (double)this.centerX);
      this.tailY = (float)ViewHelper.cosWeighted(this.angleRadians, (double)(this.tickSize * 3), (double)this.centerY);
      this.paint.setStrokeWidth((float)this.tickSize / 2.0F);
      canvas.drawLine(this.tailX, this.tailY, this.tipX, this.tipY, this.paint);
      this.paint.setStrokeWidth(3.0F);
      canvas.drawLine(this.pivotX, this.pivotY, this.tipX, this.tipY, this.paint);

      // Second hand
      this.angleRadians = (double)(180.0F - this.angles[0]) * 3.141592653589793D / 180.0D;
      this.tipX = (float)ViewHelper.sinWeighted(this.angleRadians, (double)(this.radius - this.tickSize * 5), (double)this.centerX);
      this.tipY = (float)ViewHelper.cosWeighted(this.angleRadians, (double)(this.radius - this.tickSize * 5), (double)this.centerY);
      this.tailX = (float)ViewHelper.sinWeighted(this.angleRadians, (double)(this.tickSize * 3), (double)this.centerX);
      this.tailY = (float)ViewHelper.cosWeighted(this.angleRadians, (double)(this.tickSize * 3), (double)this.centerY);
      this.paint.setStrokeWidth(5.0F);
      canvas.drawLine(this.tailX, this.tailY, this.tipX, this.tipY, this.paint);
      this.paint.setStrokeWidth(3.0F);
      canvas.drawLine(this.pivotX, this.pivotY, this.tipX, this.tipY, this.paint);
      this.paint.setStyle(Paint.Style.FILL);
      // A filled dot of radius one tick covers the point where the hands meet.
      canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)this.tickSize, this.paint);
   }

}
