/*
 * Shows the current time with seconds as one line of text above an underline that ends in two
 * small dots. refreshTime fills secondsText in 24- or 12-hour form, following the system setting,
 * and requests a redraw. onAttachedToWindow starts a ClockTicker, scheduleRefresh posts another
 * one after 350 ms, and onDetachedFromWindow marks isDetached.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;

import java.util.Calendar;
import java.util.HashMap;

public final class SecondsTextView
        extends SecondsClockView implements ClockWidgetCallback {

    public float textOffsetY;
    public String secondsText;
    public float textOffsetX;
    public String label;
    public float viewHeight;
    public Calendar calendar;
    public Context context;
    public float viewWidth;
    public boolean isDetached;
    public Handler handler;
    public ClockTicker refreshTask;
    public boolean isAttached;
    public boolean isRunning;
    public Path path;
    public Paint paint;
   
    
    public SecondsTextView(Context context) {
        super(context);
    }
   
    @Override
    public final void refreshTime() {
        // The calendar is created on first use and reused after that.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        calendar.setTimeInMillis(System.currentTimeMillis());

        // This follows the system 24-hour setting: at 14:05:09 the text is "14:05:09" in 24-hour
        // form and "02:05:09" otherwise.
        if (DateFormat.is24HourFormat(context)) {
            secondsText = (String) DateFormat.format("HH:mm:ss", calendar);
        }else{
            secondsText = (String) DateFormat.format("hh:mm:ss", calendar);
        }
        
        invalidate();
    }
    
        /**
         * setTypeface3 stores this, and each onDraw applies it to the paint.
         */
        public Typeface typeface;
      @Override
      public final void setTypeface3(Typeface tf) {
              typeface = tf;
              invalidate();
      }

      
    /*
     * schedules refresh
     * @see app.clock.ClockWidgetCallback#scheduleRefresh()
     */
    @Override
    public final void scheduleRefresh() {
            postRefresh();
    }
    public final void postRefresh() {
            ClockTicker refreshTask = new ClockTicker(this,0);
            // Ensures the launcher state is initialised
            HashMap<?, ?> iconCache = LauncherState.iconCache;
            new Handler().postDelayed(refreshTask, 350);
    }

    @Override
    public final void onAttachedToWindow(){
  
		// The flag is reset before anything else so a reattached view is no longer marked
		// detached; handler and refreshTask are both assigned before the ticker runs.
		isDetached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        refreshTask = new ClockTicker(this,1);
        refreshTask.run();
        
    }


    @Override
    public final void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            isDetached = true;
    }
    
    @Override
    public final void onDraw(Canvas canvas){
        
        super.onDraw(canvas);

        paint.setTypeface(typeface);
        // The text is 90% of the height, with its baseline at 6/7 of it. At height 70 the size is
        // 63, the baseline is at y 60 and the underline at y 67.2.
        paint.setTextSize(viewHeight * 9 / 10);
       
       // The text colour comes from label with a "#" prefix, and the same paint colour draws the
       // underline and dots.
       DrawingUtils.setPaintColor(new StringBuilder("#"), label, paint); 
       
        path.reset();
        path.moveTo(0,0);
        path.lineTo(viewWidth,0);
        
        canvas.drawTextOnPath(secondsText, path, 0,
                        viewHeight - viewHeight / 7, paint);
        
        float lineY = viewHeight * 96 / 100;
                
        canvas.drawLine(0, lineY, viewWidth, lineY, paint);
        
        // Dots of radius 5, centred 5 px in from each end, reach exactly to the edges of the view.
        canvas.drawCircle(5, lineY, 5, paint);
        canvas.drawCircle(viewWidth - 5, lineY, 5, paint);
        
      
    }
}
