/*
 * Draws the charge percent as white text centred in the view. The constructor only calls super, so
 * the caller must set paint, width, height, padding and percent before the first draw.
 * setTypeface2 swaps the font and redraws. scheduleRefresh posts a TaskRunnable with code 20 that
 * runs 350 ms later on the calling thread's Looper.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.activity.TaskRunnable;
import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.util.LauncherState;

import java.util.HashMap;

/**
 * Renders just "85%" as text.
 */
public final class PercentTextView extends RelativeLayout implements TypefaceAware {
    public Paint paint;
    public Typeface typeface;
    public int padding;
    public int width;
    public int height;
    public int percent;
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
        Handler handler = new Handler();
        TaskRunnable task = new TaskRunnable(this, 20);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(task, 350L);
    }

    public PercentTextView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The text size is the height minus four paddings; for example, height 60 and padding 5
        // give 40 px.
        paint.setTextSize((float) (height - padding * 4));
        String percentText = app.curve.ViewHelper.appendIntAndString(new StringBuilder(), percent, "%");
        int halfTextWidth = (int) (paint.measureText(percentText) / 2.0F);
        // x is width / 2 minus half the measured text width; for example, width 200 and a 50 px
        // string give 75. Integer halving drops any half pixel, and textBaseline receives height /
        // 2 as the vertical reference.
        canvas.drawText(percentText, width / 2 - halfTextWidth, (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, height / 2), paint);
    }
}
