/*
 * Draws a date card with three parts: a large centred day label, the month name and day number
 * right-aligned to end at mid-width, and the time in white on a rounded box in the lower right
 * half. A preview gets fixed sample strings. Otherwise the constructor, refreshTime and
 * scheduleRefresh all go through updateTime, and each call posts a new ClockUpdater 350 ms later.
 * setTypeface3 swaps the typeface used for the time and requests a redraw.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.util.LauncherState;

import java.util.Calendar;
import java.util.HashMap;

@SuppressWarnings("unused")
public final class CalendarView extends RelativeLayout implements ClockWidgetCallback{

	public int unitSize;
	public int width;
	
	public final Context context;
	public int height;
	public Typeface typeface2;
	public String timeText;
	public String dayText;
	public String monthName;
	public int halfUnit;
	public Paint paint;
	public String dateLabel;
	public Path path;
	public CornerPathEffect cornerEffect;
	public String timeFormat;
	public final Calendar calendar;

    public float textOffsetX;
    public float textOffsetY;
    public boolean isRunning;
    public boolean isAttached;

    public CalendarView(final int width, final int height, 
    		Activity activity, Context context, final Typeface typeface2,
    		boolean isPreview){
        
		super(context);

		// The strings start empty rather than null, so an onDraw that runs before any update still
		// has text to draw.
		timeText = "";
		dayText = "";	
		monthName = "";
		dateLabel = "";
		
		this.context = context;
		calendar = Calendar.getInstance();
		
		if (width!=0 || height!=0){
			
			this.width = width;
	    	this.height = height;
        	
	    	// Sizes scale with width: at width 400, unitSize is 10 and halfUnit 5. unitSize is
	    	// also the corner radius of the time box.
	    	this.unitSize = width / 40;
	    	this.halfUnit = this.unitSize / 2;
	    	this.typeface2 = typeface2;

	        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        paint.setStrokeWidth(this.halfUnit);
	        // FILL is set once here and never changed, so the time box in onDraw is drawn filled.
	        paint.setStyle(Style.FILL);

	        this.cornerEffect = new CornerPathEffect(this.unitSize);
	        path = new Path();
	        
	        if (isPreview){
	        	
	        	timeText = "09:20";	
	    		dayText = "23";
	    		monthName = "January";
	    		dateLabel = "Monday";
	    		        		
	        }else{
	        	updateTime();
	        }
        	
		}

        // Only live cards get a TouchZoneListener.
        if (!isPreview){
        	TouchZoneListener touchListener = new TouchZoneListener(this, 
        			context,width, height, context, activity,8);
    		setOnTouchListener(touchListener);
        }
                
	}

    @Override
    public final void setTypeface3(Typeface tf) {
            typeface2 = tf;
            invalidate();
    }

	@Override
	public final void refreshTime() {
		updateTime();	
	}


    @Override
    public final void scheduleRefresh() {		
		updateTime();
    }
    
    public final void updateTime(){
                
        android.os.Handler h = new Handler();
		ClockUpdater runnable =  new ClockUpdater(this,7);
		
		// Ensures the launcher state is initialised
		HashMap<?, ?> iconCache = LauncherState.iconCache;
		// The runnable is posted for 350 ms later, not run at once, so nothing changes
		// synchronously in this method.
		h.postDelayed(runnable, 350);
				
		
	}


	@Override
    public final void onDraw(Canvas canvas){
		
        super.onDraw(canvas);
		

        paint.setTextAlign(Align.CENTER);
        // The day label is size height / 2, centred on a line across the middle and pushed down
        // 10% of the height; at height 100 its baseline is at y 60.
        paint.setTextSize(this.height/2f);
        paint.setColor(Color.parseColor("#bdb6ae"));
        
        path.reset();
        path.moveTo(0,this.height/2f);
        path.lineTo(this.width,this.height/2f);
        
        int baseYCoordinate = 10;
        canvas.drawTextOnPath(this.dateLabel, path, 0, baseYCoordinate * this.height / 100f, paint);

        // RIGHT alignment on a path only width / 2 long makes the month and day end at half the
        // width, 22% of the height below the middle.
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.parseColor("#cf7c17"));
        paint.setTextSize(this.height/5f);
   
        path.reset();
        path.moveTo(0,this.height/2f);
        
        int pathWidth = 50;
        
        path.lineTo(this.width * pathWidth / 100f, this.height/2f);
        
        int y = 22;
        String s = this.monthName + "  " + this.dayText;
        canvas.drawTextOnPath(s, path, 0, y * this.height / 100f, this.paint);
        paint.setColor(Color.parseColor("#43aecc"));
        // The box spans 53% to 75% of the width and 50% to 80% of the height, with corners rounded
        // by cornerEffect; at 400 x 100 that is x 212 to 300, y 50 to 80.
        paint.setPathEffect(cornerEffect);
        
        path.reset();
        path.moveTo(53 * this.width / 100f , 50 * this.height / 100f);
        path.lineTo(75 * this.width / 100f, 50 * this.height / 100f);
        path.lineTo(75 * this.width / 100f, 80 * this.height / 100f);
        path.lineTo(53 * this.width / 100f, 80 * this.height / 100f);
        path.lineTo(53 * this.width / 100f, 50 * this.height / 100f);        

        canvas.drawPath(path, paint);
        // The effect is cleared so only the box gets rounded corners.
        paint.setPathEffect(null);
        // Only the time text sets typeface2, but the paint keeps it, so from the second frame on
        // the day and month lines use it too.
        paint.setTypeface(this.typeface2);
        paint.setTextAlign(Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(this.height/6f);

        path.reset();
        path.moveTo(53 * this.width / 100f, 65 * this.height / 100f);
        path.lineTo(75 * this.width / 100f, 65 * this.height / 100f);
        // The time is centred across the box on a line at 65% of the height and shifted down 7%,
        // which puts its baseline at 72% of the height.
        canvas.drawTextOnPath(this.timeText, path , 0, 7 * this.height / 100f, paint);

	}
    


}
