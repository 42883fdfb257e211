/*
 * Draws a rounded-corner rectangle outline along the view's edges and a horizontally centred label
 * inside it, both in a colour built from '#' plus text. onDraw needs path, paint, cornerEffect,
 * label and text, and the constructor sets none of them, so they must be assigned before the first
 * draw. refreshTime and scheduleRefresh post a WidgetRefresher with code 14 after 350 ms, and
 * refreshTime also repaints at once.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;
import util.ViewHelper;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

public final class ShapeLabelView extends RelativeLayout implements ClockWidgetCallback {
    
    public String label, text;
    public float offsetY = 0.0f, offsetX = offsetY;
    public Path path;
    public Paint paint;
    public CornerPathEffect cornerEffect;
    /**
     * strokeWidth is in pixels and also sets how far the outline is inset from each edge.
     */
    public int width, height, strokeWidth;
    public boolean visible, enabled;
    public Typeface typeface;
    /**
     * The label's x position from the most recent draw.
     */
    public float textX;
    public Context context;
    
    public Calendar calendar;
    public String timeText;
    
    public ShapeLabelView(final Context context) {
        super(context);
    }
    
    @Override
    public final void setTypeface3(Typeface typeface) {
        
        this.typeface = typeface;
        this.invalidate();
    }
    
    @Override
    public final void refreshTime() {
        this.postUpdate();
        this.invalidate();
    }
    
    @Override
    public final void scheduleRefresh() {
        this.postUpdate();
    }
    
    /**
     * new Handler() needs a Looper on the calling thread, and the refresh runs once after 350 ms.
     */
    public final void postUpdate() {
        HashMap cache = LauncherState.iconCache;
        new Handler().postDelayed(new WidgetRefresher(this,14), 350L);
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setTypeface(this.typeface);
        this.paint.setPathEffect(this.cornerEffect);
        final Paint paint = this.paint;
        // text holds the hex colour digits without the leading '#'
        final StringBuilder sb = new StringBuilder();
        sb.append("#");
        DrawingUtils.setPaintColor(sb, this.text, paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float)this.strokeWidth);
        this.path.reset();
        // Corners sit half a stroke inside each edge so the stroke, which is centred on the path,
        // stays within the view. With strokeWidth 4 and width 100, the vertical sides are at x 2
        // and 98 and the stroke covers 0 to 100.
        this.path.moveTo(this.strokeWidth / 2.0f, this.strokeWidth / 2.0f);
        this.path.lineTo(this.width - this.strokeWidth / 2.0f, this.strokeWidth / 2.0f);
        this.path.lineTo(this.width - this.strokeWidth / 2.0f, this.height - this.strokeWidth / 2.0f);
        this.path.lineTo(this.strokeWidth / 2.0f, this.height - this.strokeWidth / 2.0f);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // Corner rounding applies only to the outline, so it is cleared before the label is drawn.
        this.paint.setPathEffect(null);
        this.paint.setStyle(Paint.Style.FILL);
        // Label size is 65% of the height, so a height of 40 gives 26 px.
        this.paint.setTextSize(this.height * 65 / 100.0f);
        final String label = this.label;
        this.textX = ViewHelper.measureOffset(this.paint, label, 2, this.width / 2.0f);
        canvas.drawText(label, this.textX, DrawingUtils.textBaseline(this.paint, this.paint.descent(), 2, this.height / 2.0f), this.paint);
    }
}
