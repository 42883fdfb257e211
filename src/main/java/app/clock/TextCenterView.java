package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;
import util.ViewHelper;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Shows a text which is always center aligned of view
 */
public final class TextCenterView extends RelativeLayout implements ClockWidgetCallback {
	
    public float textOffsetX;
    public float textOffsetY;
    public boolean isRunning;
    public boolean isAttached;

	 /*
     * Holds Paint object which is used to draw on Canvas
     */
	public Paint paint;
    /*
     * Defines height of view
     */
	public float viewHeight;
	 /*
     * Defines width of view
     */
	public float viewWidth;
	 /*
     * Holds a String which is centered at view
     */
	public String text;
	 /*
     * Holds Typeface object
     */
	public Typeface typeface;
	 /*
     * Holds Current Context
     */
	public Context context;
	  /*
     * Holds a Calendar object which returned from {@link Calendar#getInstance()}
     */
	public Calendar calendar;
	
	/**
	* Defines text width
	*/
	public float textWidth;
	/**
	* Defines x coordinate of text
	*/
	public float textX;

	/**
	 * Holds a label string
	 */
	public String label;
	  
	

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
		
		// The text is not changed here. This only posts a WidgetRefresher after 350 ms and
		// redraws.
		postRefresh();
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
            WidgetRefresher refreshTask = new WidgetRefresher(this,19);
            // Ensures the launcher state is initialised
            HashMap<?, ?> iconCache = LauncherState.iconCache;
            new Handler().postDelayed(refreshTask, 350);
    }
	
    
    /**
     * Draws text
     */
    @Override
    public final void onDraw(Canvas canvas){
		
		super.onDraw(canvas);

		paint.setTypeface(this.typeface);
		paint.setStrokeWidth(4);
		paint.setStyle(Style.FILL);
        paint.setColor(Color.BLACK);
        
        // The x position is recomputed on each draw from the current paint and text, so a new
        // typeface moves it.
        textX = ViewHelper.measureOffset(paint,this.text,2,viewWidth/2);
    	// The baseline is derived from the descent of the paint as set just above, so the typeface
    	// must be set first.
    	float textY = DrawingUtils.textBaseline(paint,paint.descent(),2,viewHeight/2);
		
		canvas.drawText(text,textX,textY,paint);

		// This holds the width from the last draw only and is zero until the first draw.
		textWidth = paint.measureText(text);
			
    }

	public TextCenterView(Context context) {
		super(context);
	}
	

}
