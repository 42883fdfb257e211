/*
 * Draws a rounded rectangular frame and two lines of text, topText above bottomText, placed around
 * centerX. Width, height, stroke, centerX, paint, path, the corner effect and both texts are
 * public fields read by onDraw and must be set before it runs; refreshTime and scheduleRefresh
 * only post a WidgetRefresher through scheduleRedraw.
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

public final class TwoLineLabelView extends RelativeLayout implements ClockWidgetCallback {
    public float offset;
    public float scale;
    public int width;
    public int height;
    public int centerX;
    public int stroke;

    public Path path;

    public Calendar calendar;
    public boolean visible;
    public Paint paint;
    public boolean dirty;

    public Context context;
    public Typeface typeface;
    public String bottomText, topText;
    public CornerPathEffect cornerEffect;


    @Override
    public final void setTypeface3(Typeface tf) {
        typeface = tf;
        invalidate();
    }

    @Override
    public final void refreshTime() {
        scheduleRedraw();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRedraw();
    }

    public final void scheduleRedraw() {
        Handler handler = new Handler();
        Runnable run = new WidgetRefresher(this, 23);
        HashMap cache = LauncherState.iconCache;
        handler.postDelayed(run, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(cornerEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTypeface(typeface);

        paint.setStrokeWidth(stroke);
        path.reset();
        // The frame is inset by one stroke on every side and closed, so the corner effect rounds
        // all four corners.
        path.moveTo(stroke, stroke);
        path.lineTo(width - stroke, stroke);
        path.lineTo(width - stroke, height - stroke);
        path.lineTo(stroke, height - stroke);
        path.close();
        canvas.drawPath(path, paint);


        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        // Both lines share one size, half the height minus two strokes: height 200 and stroke 5
        // give 90.
        paint.setTextSize(height / 2.0f - stroke * 2);
        // x comes from ViewHelper.measureOffset with the text and centerX; the two baselines are
        // derived from 28% and 75% of the height.
        canvas.drawText(topText, ViewHelper.measureOffset(paint, topText, 2, centerX), DrawingUtils.textBaseline(paint, paint.descent(), 2, height * 28.0f / 100), paint);
        canvas.drawText(bottomText, ViewHelper.measureOffset(paint, bottomText, 2, centerX), DrawingUtils.textBaseline(paint, paint.descent(), 2, height * 75.0f / 100), paint);
    }

    public TwoLineLabelView(Context context) {
        super(context);
    }
}
