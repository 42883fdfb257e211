package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Shows the current time as text
 */
public final class TimeTextView2 extends ZoneStateN implements ClockWidgetCallback {

    public float textOffsetX;
    public float textOffsetY;
    public boolean isRunning;
    public boolean isAttached;
    /**
     * Holds text size
     */
    public int textSize;
	
    /**
     * Holds a Paint object
     */
    public Paint paint;
    
    /**
     * Holds Label which is concatenated to '#' sign and then is color of text
     */
    public String label;
    
    /**
     * Holds Typeface object
     */
    public Typeface typeface;
    
    /**
     * Holds current Context
     */
    public Context context;
    
    /**
     * Holds format, which is "HH:mm" for 24 hour format, "hh:mm" for 12 format
     */
    public String format;
    /**
     * Holds Calendar object returned from {@link Calendar#getInstance()}
     */
    public Calendar calendar;
    
    /**
     * Holds time which is formatted according to current format and is ready to draw
     */
    public String timeText;
    
    /*
     * Updates time
     */
    public final void updateTime(){
            
        // The calendar must be assigned before the first call, because this method does not create
        // it.
        calendar.setTimeInMillis(System.currentTimeMillis());
                        
        // The format is chosen again on each update, so a change to the 24-hour setting shows on
        // the next refresh.
        if (DateFormat.is24HourFormat(context)){
        	format = "HH:mm";
        }else{
        	format = "hh:mm";
        }
		      
        // "hh" gives 01 to 12 with no AM/PM marker.
        timeText = (String) DateFormat.format(format, calendar);

    }   
   
    public TimeTextView2(Context context) {
        super(context);
    }

    /*
     * Sets typeface
     * @see app.clock.ClockWidgetCallback#setTypeface3(android.graphics.Typeface)
     */
    @Override
    public final void setTypeface3(Typeface tf) {
            typeface = tf;
            invalidate();
    }

	/*
	 * Refreshes time
	 * @see app.clock.ClockWidgetCallback#refreshTime()
	 */
	@Override
	public final void refreshTime(){
		
		updateTime();
		invalidate();
	}
	
    /*
     * schedules refresh
     * @see app.clock.ClockWidgetCallback#scheduleRefresh()
     */
    @Override
    public final void scheduleRefresh() {
            ClockUpdater refreshTask = new ClockUpdater(this,6);
            // Ensures the launcher state is initialised
            HashMap<?, ?> iconCache = LauncherState.iconCache;
            // The ClockUpdater runs 350 ms later on the looper of the calling thread.
            new Handler().postDelayed(refreshTask, 350);
    }

    
    /*
     * Draws the time in the color which label holds
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    public final void onDraw(Canvas canvas){
        
        super.onDraw(canvas);
                        
        paint.setTypeface(this.typeface);
        
        // The colour is read from label on every draw, so a new label shows on the next
        // invalidate.
        DrawingUtils.setPaintColor(new StringBuilder("#"), label, paint); 

        paint.setStyle(Style.FILL);
        // Float division keeps fractions; a textSize of 40 gives 30, and 41 gives 30.75.
        paint.setTextSize(textSize * 3 / 4f);
        paint.setTextAlign(Align.LEFT);
        // Integer division rounds down; a textSize of 41 gives y = 20. The baseline computed from
        // it is also cut to an int.
        int y = textSize / 2;
        
        canvas.drawText(timeText,0,
                        (int)DrawingUtils.textBaseline(paint,paint.descent(),2,y),paint);
                
    }
}
