/*
 * Draws the current time as one horizontally centred line filled with a two-colour sweep gradient,
 * in one of three looks chosen by style. The constructor stores the context and typeface, then
 * calls init, which builds the calendar, paint and gradient. Unless the view is a transparent
 * preview, init also posts one refresh 350 ms later; a preview shows the fixed text 11:29 and gets
 * no touch listener. refreshTime formats the time at once and repaints, while scheduleRefresh
 * posts a delayed refresh through WidgetRefresher or ClockUpdater. updateTime only writes s, and
 * onDraw reads s, paint, typeface and sweepGradient, so drawing needs init to have run with a
 * non-zero size.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;
import util.CellTouchHandler;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

public final class ClockView extends GridItemHolder implements ClockWidgetCallback {
    
    public final Context context;
    // Selects one of the three clock looks; any value other than 1 or 2 uses the first one
    public final int style;
    /**
     * Text drawn by onDraw. It starts empty and is set either by updateTime or to the preview
     * sample in init.
     */
    public String s;
    public String timeFormat;
    /**
     * Size passed at construction, used for the gradient centre, the text size and horizontal
     * centring rather than being read from layout.
     */
    public int width, height;
    public float offsetX, offsetY;
    public Calendar calendar;
    public Paint paint;
    public Typeface typeface;
    public SweepGradient sweepGradient;
    public boolean visible;
    public boolean touchable;

    /**
     * Touch handling is keyed differently from drawing. Here 1 gets CellTouchHandler code 19, 2
     * gets TileTouchHandler code 13 and every other value code 18. By contrast, init, onDraw and
     * postUpdate give 0 and 1 their own branches and send every other value, 2 included, to the
     * default.
     */
    public ClockView (final int width, final int height, int slideNum, Context context, Typeface typeface, boolean isTransparent)
    {super(context);
        s = "";
        this.style = slideNum;
        switch (slideNum)
        {default:
                    
                    this.context = context;
                    this.typeface = typeface;
            	    // When both width and height are zero, init creates no calendar or paint, so
            	    // such a view must not be drawn or refreshed.
            	    init(width,height,typeface, isTransparent);
                    // Transparent instances are previews: they get no touch listener, and init has
                    // already set the sample text instead of scheduling updates.
                    if(!isTransparent)
                    {this.setOnTouchListener(new CellTouchHandler(this,context,width,height,context,18));}
                    break;
        case 1:
                    
                    this.context=context;
                    this.typeface = typeface;
            	    init(width,height, typeface, isTransparent);
                    if(!isTransparent)
                    {this.setOnTouchListener(new CellTouchHandler(this,context,width,height,context,19));}
                    break;
        case 2:
                    
                    this.context=context;
                    this.typeface = typeface;
                    init(width,height, typeface, isTransparent);
                    if(!isTransparent)
                    {this.setOnTouchListener(new TileTouchHandler(this,context,width,height,context,13));}
                    break;
        }
    }
    
    @Override
    public final void setTypeface3(Typeface typeface) {
        
        // Every style does the same thing: keep the typeface and repaint. onDraw applies the
        // typeface to paint on each draw, so the paint itself needs no change here.
        switch (style)
        {case 0:         
                this.typeface = typeface;
                invalidate();
                break;
            case 1:
                this.typeface = typeface;
                invalidate();
                break;
            default:
                this.typeface = typeface;
                invalidate();
                break;
        }
    }
    
    @Override
    public final void refreshTime() {
        
        // Formats the time immediately instead of waiting for a posted refresh, then repaints.
        switch (style)
        {case 0:         
                    updateTime();
                    invalidate();
                    break;
        case 1: 
                    updateTime();
                    invalidate();
                    break;
        default: 
                    updateTime();
                    invalidate();
                    break;
        }
        
    }
    
    @Override
    public final void scheduleRefresh() {
        // Posts a single delayed refresh, with postUpdate choosing the runnable by style.
        switch (style)
        {case 0: 
                    postUpdate();
                    break;
        case 1: 
                    postUpdate();
                    break;
        default: 
                    postUpdate();
                    break;
        }
        
    }
    
    /**
     * Writes only calendar, timeFormat and s, and every style branch does the same. The 12/24-hour
     * setting is re-read on each call, so a change shows at the next refresh. At 14:05 in 12-hour
     * mode, s becomes 02:05 with no am/pm marker.
     */
    public final void updateTime() {
        switch (style)
        {   case 0:
        
        calendar.setTimeInMillis(System.currentTimeMillis());
        
        if (DateFormat.is24HourFormat(context))
            timeFormat = "HH:mm";
        else
            timeFormat = "hh:mm";
        s = (String) DateFormat.format(timeFormat, calendar);
        break;
        case 1:
        
                    calendar.setTimeInMillis(System.currentTimeMillis());
        
                    if (DateFormat.is24HourFormat(context))
                        timeFormat = "HH:mm";
                    else
                        timeFormat = "hh:mm";
                    s = (String) DateFormat.format(timeFormat, calendar);
                    break;
        default:
        
                    calendar.setTimeInMillis(System.currentTimeMillis());
        
                    if (DateFormat.is24HourFormat(context))
                        timeFormat = "HH:mm";
                    else
                        timeFormat = "hh:mm";
                    s = (String) DateFormat.format(timeFormat, calendar);
                    break;
        }
    }
    
    /**
     * Nothing is created unless width or height is non-zero. The styles differ only in the
     * gradient's two colours, centred on the view with stops at 0 and 1. The default style also
     * sets the paint's typeface and stroke width.
     */
    public final void init(final int width, final int height, Typeface typeface, boolean isTransparent) {
        switch (style)
        {case 0:
                    if (width != 0 || height != 0)
        {
        calendar = Calendar.getInstance();
        this.width = width;
        this.height = height;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final int[] colors = new int[] { Color.parseColor("#730099"), Color.parseColor("#2d80d2") };
        sweepGradient = new SweepGradient(width / (float) 2, height / (float) 2, colors, new float[] { 0, 1 });
        if(isTransparent)
        {
            // The preview shows a fixed sample and posts no refresh, so its text never changes.
            s = "11:29";}
        else
        {postUpdate();}
        }
        break;
        case 1:
                    if (width != 0 || height != 0)
                    {
                    calendar = Calendar.getInstance();
                    this.width = width;
                    this.height = height;
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    final int[] colors = new int[] {Color.parseColor("#FFFFFF"), Color.parseColor("#888888")};
                    sweepGradient = new SweepGradient(width / (float) 2, height / (float) 2, colors, new float[] { 0, 1 });
                
                    if(isTransparent)
                    {
                        s = "11:29";
                    }
                    else
                    {postUpdate();}
                    }
                    break;
        default:
        
                    if (width != 0 || height != 0)
                    {
                    calendar = Calendar.getInstance();
                    
                    // border is width/40 in integer division and the stroke is border/8. A width
                    // of 400 gives border 10 and a stroke of 1.25, and any width under 40 gives
                    // border 0 and a zero stroke.
                    final int border = width / 40;
                    this.width = width;
                    this.height = height;
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                
                    
                    paint.setTypeface(typeface);
                    paint.setStrokeWidth(border / (float) 8);
                    final int[] colors = new int[] { Color.parseColor("#e6b319"), Color.parseColor("#d926ac")};
                    sweepGradient = new SweepGradient(width / (float) 2, height / (float) 2, colors, new float[] { 0, 1 });
                
                    if(isTransparent)
                    {
                        s = "11:29";
                    }
                    else
                    {postUpdate();}
                    }
                    break;
        }
    }
    
    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a Looper thread such
     * as the UI thread. The runnable fires once after 350 ms: styles 0 and 1 use WidgetRefresher
     * with codes 11 and 12, and the others use ClockUpdater type 13, which calls updateTime and
     * invalidate on this view.
     */
    public final void postUpdate() {
        
        switch (style)
        {case 0:
                    {
                    HashMap cache = LauncherState.iconCache;
                    new Handler().postDelayed(new WidgetRefresher(this,11), 350L);
                    }
                    break;
        case 1:
                    {
                    HashMap cache = LauncherState.iconCache;
                    new Handler().postDelayed(new WidgetRefresher(this,12), 350L);
                    }
                    break;
        default:
                    {
                    HashMap cache = LauncherState.iconCache;
                    new Handler().postDelayed(new ClockUpdater(this,13), 350L);
                    }
                    break;
        }
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        // Text is centred by subtracting half its measured width from the middle, so width 200
        // with text 120 wide gives x 40. The baseline comes from DrawingUtils.textBaseline around
        // height/2.
        switch (style)
        {case 0:
        
                    super.onDraw(canvas);
                    // The shader is set on every draw so the gradient fills the glyphs, and the
                    // shared paint is fully reconfigured each time.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTypeface(typeface);
                    paint.setTextSize(height);
                    paint.setShader(sweepGradient);
                    canvas.drawText(s, width / 2 - (int)(paint.measureText(s) / 2), (int) DrawingUtils.textBaseline(paint,paint.descent(), 2, height / 2), paint);
        break;
        case 1:
        
                    super.onDraw(canvas);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTypeface(typeface);
                    paint.setTextSize(height);
                    paint.setShader(sweepGradient);
                    canvas.drawText(s, width / 2 - (int)(paint.measureText(s) / 2), (int) DrawingUtils.textBaseline(paint,paint.descent(),2, height / 2), paint);
                    break;
        default:
        
                    super.onDraw(canvas);
                
                    paint.setTypeface(typeface);
                    paint.setStyle(Paint.Style.FILL);
                    // The default style draws text at three quarters of the height, while styles 0
                    // and 1 use the full height.
                    paint.setTextSize(3 * height / 4.0f);
                     paint.setShader(sweepGradient);
                    canvas.drawText(s, width / 2 - (int)(paint.measureText(s) / 2), (int) DrawingUtils.textBaseline(paint,paint.descent(), 2, height / 2), paint);
                    break;
        }
    }
    
}
