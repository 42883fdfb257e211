/*
 * Draws a charge gauge onto its canvas: a pale, wide arc as the track, a narrower arc of
 * sweepAngle degrees in a second colour on top of it, and the white percent label below. The
 * constructor only calls super, so the caller must assign paint, arcBounds and the size, width and
 * centre fields before the first draw. setTypeface2 swaps the font and redraws.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.activity.TaskRunnable;
import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.util.LauncherState;

import java.util.HashMap;

/**
 * Renders an arc gauge with a "85%" label.
 */
public final class ArcGaugeView extends RelativeLayout implements TypefaceAware {
    public Paint paint;
    public RectF arcBounds;
    public Typeface typeface;
    public int width;
    public int size;
    public int centerX;
    public int centerY;
    public int halfWidth;
    public int halfHeight;
    public int percent;
    public double sweepAngle;
    public float offsetX, offsetY;
    public Context context;

    public boolean animated, showPercent;

    @Override
    public final void setTypeface2(Typeface t) {
        typeface = t;
        invalidate();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void scheduleRefresh() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the task built with this view and code 21 runs 350 ms later.
        Handler handler = new Handler();
        TaskRunnable task = new TaskRunnable(this, 21);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(task, 350L);
    }

    public ArcGaugeView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        // The bounds are the centre plus or minus the half extents. For example, centre (100, 80)
        // with halves 50 and 40 gives the box from 50,40 to 150,120.
        arcBounds.set((float) (centerX - halfWidth), (float) (centerY - halfHeight), (float) (centerX + halfWidth), (float) (centerY + halfHeight));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#CCFFFFFF"));
        // The track stroke is 40% of size and the charge stroke below is 35%. For example, size
        // 100 gives 40 px and 35 px, so the track shows as a rim around the charge arc.
        paint.setStrokeWidth(this.size * 40 / 100.0F);
        // Android angles start at 3 o'clock and grow clockwise. The track spans 102° from 39°, and
        // the charge arc starts 1° later, so it stays inside the track for sweeps up to 101°.
        canvas.drawArc(arcBounds, 39.0F, 102.0F, false, paint);
        paint.setStrokeWidth(this.size * 35 / 100.0F);
        paint.setColor(Color.parseColor("#60809f"));
        canvas.drawArc(arcBounds, 40.0F, (float) this.sweepAngle, false, paint);
        paint.setTextSize(this.size / 4.0F);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFFFFF"));
        String percentText = app.curve.ViewHelper.appendIntAndString(new StringBuilder(), percent, "%");
        int halfTextWidth = (int) (paint.measureText(percentText) / 2.0F);
        // The label is centred on width / 2 by subtracting half its measured width; for example,
        // width 200 and a 60 px label give x 70. The vertical reference passed to textBaseline is
        // 80% of size, in integer maths.
        canvas.drawText(percentText, this.width / 2 - halfTextWidth, (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, (this.size * 80) / 100), paint);
    }
}
