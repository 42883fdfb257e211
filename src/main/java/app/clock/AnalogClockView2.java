/*
 * Draws an analog clock face with twelve short tick arcs, three translucent concentric rings and
 * hour, minute and second hands, and redraws it once per second while attached. The constructor
 * sizes everything from the given width and height. In live mode it posts a TickRunnable that
 * creates the second, minute and hour formats. onAttachedToWindow starts a second TickRunnable
 * that invalidates the view and reposts itself on each whole second until onDetachedFromWindow
 * sets isDetached. Each onDraw reads the three hand angles from getSecondsInDegree, which keeps
 * its previous values while those formats are missing, so a preview always shows its fixed angles.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import util.CellTouchHandler;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows an analog clock with coloured rings
 */
public final class AnalogClockView2 extends RelativeLayout
	implements ClockWidgetCallback {
	

    /**
     * Reused on every frame: index 0 holds the seconds angle, 1 the minutes angle and 2 the hours
     * angle, in degrees.
     */
    public final float[] degreeBuffer = new float[3];
	/**
	 * Each mark m is drawn at m * 30 degrees of canvas arc, so the marks are 30 degrees apart and
	 * 12 lands on 360, the same spot as 0.
	 */
	public final int[] hourMarks = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
	public double angleRadians;
	
	public int height;
	public int width;
	public int strokeSize;
	public int minutes;
	public int centerOffset;

	public float centerX;
	public float centerY;
	
	public float tipX;
	public float tipY;
	
	public Paint paint;
	/**
	 * Pixel centre of the view; every hand starts from here.
	 */
	public int centerXPos;
	public int centerYPos;
	public float[] secondsInDegree;
	public RectF bounds;	
	public float handX;
	public float handY;
	
    public float textOffsetX;
    public float textOffsetY;
    public boolean isRunning;
    public boolean isAttached;
	
	/**
	 * Colour digits for the hour marks; onDraw passes them with the "#80" prefix.
	 */
	public final String hexColor = "33cc59";
    public int seconds;
    
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public DateFormat hourFormat;
    
    /**
     * TickRunnable stops reposting once it sees this flag set to true.
     */
    public boolean isDetached = false;
    
    public Handler handler;
    
    public TickRunnable tickTask;
    
    public Date date;

	public AnalogClockView2(int width, int height, Context context, boolean isPreview){
	
		super(context);
                
        // Sizes, paint and bounds are only set up when a size was given; if width and height are
        // both 0, every drawing field keeps its default.
        if (width!=0 || height!=0){

        	this.width = width;	
        	this.height = height;
        	
	    	// Every length scales with strokeSize. For width 300 it is 10, so the tick ring is 20
	    	// px wide and the coloured rings sit 50, 80 and 110 px inside the edges.
	    	this.strokeSize = width / 30;
	    	this.centerOffset = 0;
	    	this.angleRadians = 0;
	    	this.centerY = 0;
	    	this.centerX = 0;
	    	this.tipY = 0;
	    	this.tipX = 0;
	    	this.handX = 0;
	    	this.handY = 0;
	    	this.seconds = 0;
	    	this.minutes = 0;
	
	    	// The face radius comes from the smaller side, less half a stroke: width 300, height
	    	// 400 and stroke 10 give 300 / 2 - 5 = 145.
	    	if (height < width){
	    		this.centerOffset = height / 2 - this.strokeSize / 2;
	    	}else{
	    		this.centerOffset = width / 2 - this.strokeSize / 2;
	    	}
	    	
	    	this.centerXPos = width / 2;
	    	this.centerYPos = height / 2;

	        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	        bounds = new RectF();
        	
	        // A preview gets fixed hand angles and no formats, so it draws a static face.
	        if (isPreview){
	        	
	        	degreeBuffer[0] = 120;
	        	degreeBuffer[1] = 60;
	        	degreeBuffer[2] = 305;
	        }else{
	
	        	// Mode 0 only creates the formats. Until it runs 500 ms later, getSecondsInDegree
	        	// returns the zeros already in degreeBuffer.
	        	new Handler().postDelayed(new TickRunnable(this,0), 500);
	        }
        	
        }
        // Every non-preview clock gets the touch handler, even one built with zero size.
        if (!isPreview){
        	
        	CellTouchHandler touchListener = new CellTouchHandler(this,context,
                    width, height,context,24);
        	setOnTouchListener(touchListener);
        }

    
	}

	/**
	 * The shared clock callbacks are empty because this view drives its own redraws through
	 * TickRunnable.
	 */
	@Override
	public final void refreshTime(){}

    @Override
    public final void scheduleRefresh() {}
    
    @Override
    public final void setTypeface3(Typeface tf) {}
    
    /**
     * Returns the angles of the second, minute and hour hands, in that order.
     * Keeps the previous angles while the date formats are not created yet.
     */
    public float[] getSecondsInDegree(){
		
		date = Calendar.getInstance().getTime();

        // All three formats must exist. Before mode 0 has run, and in a preview, the old angles
        // are returned untouched.
        if(secondFormat != null && minuteFormat != null && hourFormat != null){
			seconds = Integer.parseInt(secondFormat.format(date));
			minutes = Integer.parseInt(minuteFormat.format(date));
	        int hours = Integer.parseInt(hourFormat.format(date));
	        // At 3:15:30 this gives seconds 30 * 6 = 180, minutes 0.1 * 30 + 6 * 15 = 93 and hours
	        // 0.5 * 15 + 30 * 3 = 97.5. The fractional terms make the minute and hour hands creep
	        // between steps. Because "hh" yields 1 to 12, twelve o'clock gives 360, which lines up
	        // with 0.
	        degreeBuffer[0] = seconds * 6;
	        degreeBuffer[1] = 0.1f * seconds + 6 * minutes;
	        degreeBuffer[2] = 0.5f * minutes + 30 * hours;
        }
		
        return degreeBuffer;
	}

    @Override
    public final void onAttachedToWindow(){
  
		// The flag is cleared before starting, so a view reattached after a detach ticks again.
		isDetached = false;
        super.onAttachedToWindow();
        // The handler and tickTask must be assigned before run, because mode 1 posts
        // clockView.tickTask on clockView.handler for the next whole second.
        handler = new Handler();
        tickTask = new TickRunnable(this,1);
        tickTask.run();
        
    }

    @Override
    public final void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // No callback is removed here; the pending tick still runs once and stops when it
            // reads this flag.
            isDetached = true;
    }
    
	/*
	 * Draws the hour marks, the coloured rings and the hour, minute and second hands
	 */
	@Override
	public final void onDraw(Canvas canvas){
		
        super.onDraw(canvas);
        
        secondsInDegree = getSecondsInDegree();                
        
        // Tick marks use butt caps and a 1-degree sweep, so each mark is a short square block on a
        // ring inset by 2 * strokeSize.
        paint.setStrokeWidth(this.strokeSize * 2);
        paint.setStyle(Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
                
        DrawingUtils.setPaintColor(new StringBuilder("#80"), hexColor, paint); 
        bounds.set(this.strokeSize * 2, 
        		this.strokeSize * 2, 
        		this.width - this.strokeSize * 2, 
        		this.height - this.strokeSize * 2);
        
        for (int mark : hourMarks){
            
            paint.setStrokeWidth(this.strokeSize * 2);
            paint.setStyle(Style.STROKE);
            canvas.drawArc(bounds, mark * 30, 1, false, paint);
          
        }
        
        paint.setStrokeWidth(this.strokeSize * 2);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        // The three rings are inset by 5, 8 and 11 strokes. Each gets a stronger 50-degree arc
        // from 295 to 345 degrees (alpha 0x80) over a faint full circle (alpha 0x26), all with
        // round caps.
        bounds.set(5 * this.strokeSize,
                5 * this.strokeSize,
                this.width - 5 * this.strokeSize,
                this.height - 5 * this.strokeSize);
        paint.setColor(Color.parseColor("#80FF00FF"));
        canvas.drawArc(bounds, 295, 50, false, paint);
        paint.setColor(Color.parseColor("#26FF00FF"));
        canvas.drawArc(bounds, 0, 360, false, paint);      
        bounds.set(8 * this.strokeSize,
                8 * this.strokeSize,
                this.width - 8 * this.strokeSize,
                this.height - 8 * this.strokeSize);
        paint.setColor(Color.parseColor("#8000FFFF"));
        canvas.drawArc(bounds, 295, 50, false, paint);
        paint.setColor(Color.parseColor("#2600FFFF"));
        canvas.drawArc(bounds, 0, 360, false, paint);
        bounds.set(11 * this.strokeSize,
                11 * this.strokeSize,
                this.width - 11 * this.strokeSize,
                this.height - 11 * this.strokeSize);
        paint.setColor(Color.parseColor("#80FFFF00"));
        canvas.drawArc(bounds, 295, 50, false, paint);
        paint.setColor(Color.parseColor("#26FFFF00"));
        canvas.drawArc(bounds, 0, 360, false, paint);
        
        // The hour hand is drawn first; its angle becomes radians of 180 minus the hand angle
        // before it goes to the ViewHelper calls.
        angleRadians = (180 - secondsInDegree[2]) * Math.PI / 180;
        
        this.centerX = centerXPos;
        this.centerY = (float) (centerYPos); 
        
        // With centerOffset 145 and stroke 10, the hour hand reaches 65 px and the minute and
        // second hands 95 px. The wide part of each hand starts 3 strokes (30 px) from the centre.
        int hourHandLength = this.centerOffset - 8 * this.strokeSize;
        
        this.tipX = (float) app.curve.ViewHelper.sinWeighted(angleRadians, hourHandLength, centerXPos);
        this.tipY = (float) app.curve.ViewHelper.cosWeighted(angleRadians, this.centerOffset - 8 * this.strokeSize, centerYPos);
        this.handX = (float) app.curve.ViewHelper.sinWeighted(angleRadians, 3 * this.strokeSize, centerXPos);
        this.handY = (float) app.curve.ViewHelper.cosWeighted(angleRadians, 3 * this.strokeSize, centerYPos);
               
        // The hour and minute hands keep the colour left by the last ring, the faint yellow; only
        // the second hand sets its own colour.
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(this.strokeSize);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        paint.setStrokeWidth(this.strokeSize / 2f);

        // Each hand is two lines: a wide stroke from the 3-stroke point to the tip, then a 3 px
        // line from the exact centre to the tip.
        canvas.drawLine(this.handX, this.handY, this.tipX, this.tipY, paint);
        paint.setStrokeWidth(3);
        canvas.drawLine(this.centerX, this.centerY, this.tipX, this.tipY, paint);
        
        angleRadians = (180 - secondsInDegree[1]) * Math.PI / 180;      
        this.tipX = (float) app.curve.ViewHelper.sinWeighted(angleRadians, this.centerOffset - 5 * this.strokeSize, centerXPos);
        this.tipY = (float) app.curve.ViewHelper.cosWeighted(angleRadians, this.centerOffset - 5 * this.strokeSize, centerYPos);
        this.handX = (float) app.curve.ViewHelper.sinWeighted(angleRadians, 3 * this.strokeSize, centerXPos);
        this.handY = (float) app.curve.ViewHelper.cosWeighted(angleRadians, 3 * this.strokeSize, centerYPos);
        
        paint.setStrokeWidth(this.strokeSize / 2f);
        canvas.drawLine(this.handX, this.handY, this.tipX, this.tipY, paint);
        paint.setStrokeWidth(3);
        canvas.drawLine(this.centerX, this.centerY, this.tipX, this.tipY, paint);
        
        // The second hand has the same length as the minute hand and is drawn in white, with a 10
        // px outer segment.
        angleRadians = (180 - secondsInDegree[0]) * Math.PI / 180;      
        this.tipX = (float) app.curve.ViewHelper.sinWeighted(angleRadians, this.centerOffset - 5 * this.strokeSize, centerXPos);
        this.tipY = (float) app.curve.ViewHelper.cosWeighted(angleRadians, this.centerOffset - 5 * this.strokeSize, centerYPos);
        this.handX = (float) app.curve.ViewHelper.sinWeighted(angleRadians, 3 * this.strokeSize, centerXPos);
        this.handY = (float) app.curve.ViewHelper.cosWeighted(angleRadians, 3 * this.strokeSize, centerYPos);        

        paint.setStrokeWidth(5);
        paint.setStyle(Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(10);
        canvas.drawLine(this.handX, this.handY, this.tipX, this.tipY, paint);
        paint.setStrokeWidth(5);
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(3);
        canvas.drawLine(this.centerX, this.centerY, this.tipX, this.tipY, paint);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(this.strokeSize);
        paint.setStyle(Style.STROKE);
        paint.setStrokeCap(Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.FILL);
        // A white dot of radius strokeSize covers the inner ends of all hands.
        canvas.drawCircle(centerXPos, centerYPos, this.strokeSize, paint);
        
	}

}
