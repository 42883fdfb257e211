package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.util.LauncherState;
import util.LauncherUtils;
import util.ViewHelper;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

/**
* Shows the time and the day of the week inside outlined shapes
*/
public final class PathTimeView extends RelativeLayout implements ClockWidgetCallback {
	
    public float textOffsetX;
    public float textOffsetY;
    public boolean isRunning;
    public boolean isAttached;
	
    /**
     * Rounds the corners of the outlined shapes
     */
    public CornerPathEffect pathEffect;
    /**
     * Defines margin of path
     */
    public float margin;
    /**
     * Path reused for the outlines and the text baselines
     */
    public Path textPath;
    /**
     * Holds Paint object which is used to draw on Canvas
     */
	public Paint paint;
	
	/**
	 * Defines width of view
	 */
	public float viewWidth;
	/**
	 * Defines height of view
	 */
	public float viewHeight;
	
	/**
	 * Holds Typeface object
	 */
	public Typeface typeface;
	
	/**
	 * Holds Current Context
	 */
	public Context context;
	/**
	 * Holds a Calendar object which returned from {@link Calendar#getInstance()}
	 */
	public Calendar calendar;
	
	/**
	 * Holds a String which format is 10:53 
	 */
	public String timeText;
	/**
	 * Holds a String which format is Tuesday 
	 */
	public String dateText;
	
	/**
	* Updates {@link #timeText} and {@link #dateText} from the current time
	*/
	public final void updateTime(){
			
		// The calendar is created on the first update only and reused afterwards; each update only
		// resets its time.
		if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        calendar.setTimeInMillis(System.currentTimeMillis());
        
		// The 24-hour setting is read on every update, so a change to it shows on the next
		// refresh.
		boolean is24HourFormat = DateFormat.is24HourFormat(context);
        
        // "hh" gives 01 to 12 with no AM/PM marker; for example, 13:05 is shown as "01:05".
        timeText = (String) DateFormat.format(is24HourFormat ? "HH:mm" : "hh:mm", calendar);
        dateText = LauncherUtils.getFormattedDate("EEEE");

	}
	
    /**
     * Draws the outlined shapes with the day of the week and the time
     */
    @Override
    public final void onDraw(Canvas canvas){
		
		super.onDraw(canvas);
		
		// The corner effect rounds only the outlines. It is cleared before each piece of text so
		// the text is drawn without it.
		paint.setPathEffect(pathEffect);
				
		textPath.reset();
		textPath.moveTo(margin, margin);
		textPath.lineTo(viewWidth - margin,margin);
		
		ViewHelper.lineToProduct(viewHeight,4,5,textPath,viewWidth - margin);
		ViewHelper.lineToProduct(viewHeight,4,5,textPath,margin);
		
		textPath.close();
		
		// The outline width is a fixed 5 px and does not scale with the view size.
		paint.setStrokeWidth(5);		
		paint.setColor(Color.WHITE);
		paint.setStyle(Style.STROKE);
		canvas.drawPath(textPath, paint);
		paint.setPathEffect(null);

		paint.setTypeface(this.typeface);
		// From here the paint fills. The shape drawn later is filled white with rounded corners,
		// and the time is drawn over it.
		paint.setStyle(Style.FILL);

		textPath.reset();
		textPath.moveTo(0, viewHeight*5/10);
		ViewHelper.lineToProduct(viewHeight,5,10,textPath,viewWidth);
		// A negative vertical offset lifts the day name above its baseline by half the margin.
		canvas.drawTextOnPath(dateText, textPath, 0, - margin/2, paint);
		
		paint.setPathEffect(pathEffect);
		
		textPath.reset();
		// viewHeight*4/5 - viewHeight/5 is 3/5 of the height. For a height of 100, the top edge is
		// at y 60 and runs from a quarter to three quarters of the width.
		textPath.moveTo(viewWidth/4, viewHeight*4/5 - viewHeight/5);
		textPath.lineTo(viewWidth - viewWidth/4,viewHeight*4/5 - viewHeight/5);
				
		ViewHelper.lineToDivided(viewHeight,5,viewHeight*4/5,textPath,viewWidth - viewWidth/4);
		ViewHelper.lineToDivided(viewHeight,5,4*viewHeight/5,textPath,viewWidth/4);

		textPath.close();
		canvas.drawPath(textPath, paint);
	
		// The time is black so it stays visible on the white filled shape.
		paint.setColor(Color.BLACK);
		paint.setPathEffect(null);

		textPath.reset();
		textPath.moveTo(0, viewHeight*9/10);
		ViewHelper.lineToProduct(viewHeight,9,10,textPath,viewWidth);
		canvas.drawTextOnPath(timeText, textPath, 0, 0, paint);
		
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
 	public final void refreshTime() {
 		updateTime();
 		invalidate();
 		
 	}

     /*
      * schedules refresh
      * @see app.clock.ClockWidgetCallback#scheduleRefresh()
      */
     @Override
     public final void scheduleRefresh() {
             WidgetRefresher refreshTask = new WidgetRefresher(this,18);
             // Ensures the launcher state is initialised
             HashMap<?, ?> iconCache = LauncherState.iconCache;
             // The WidgetRefresher runs 350 ms later on the looper of the calling thread.
             new Handler().postDelayed(refreshTask, 350);
     }

    public PathTimeView(Context context) {
        super(context);
    }

}
