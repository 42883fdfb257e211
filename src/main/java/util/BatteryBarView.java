/*
 * Draws a battery card: a circular track with a progress arc swept from the top, a rounded
 * rectangular border, and three centered text lines for a title, the percent and a status text.
 * refresh loads localized strings and then, like scheduleRefresh, posts a TaskRunnable tagged 24
 * after 350 ms. All drawing shares one Paint, so its cap, path effect, style, color and width are
 * set again before each shape. The constructor sets no fields, so paint, ringBounds, path,
 * cornerEffect and the sizes must be assigned before the first draw.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import androidx.activity.TaskRunnable;

import app.color.DrawingUtils;
import app.util.LauncherState;

import java.util.HashMap;

public final class BatteryBarView extends RelativeLayout implements TypefaceAware {
    public float ringAngle, density;
    public boolean enabled, active;
    public Context context;
    public String title, statusText, chargingText, dischargingText;
    public Typeface typeface;
    public Paint paint;
    public int percent, width, height, centerX, strokeWidth;
    public float sweepAngle;
    public RectF ringBounds;
    public CornerPathEffect cornerEffect;
    public Path path;

    /**
     * Centers the text horizontally by subtracting half its measured width from cx; the baseline
     * comes from DrawingUtils.textBaseline, which receives the paint's descent and cy.
     */
    public static void drawCenteredText(String text, int cx, int cy, Paint paint, Canvas canvas) {
        int x = cx - (int) (paint.measureText(text) / 2.0f);
        int y = (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, cy);
        canvas.drawText(text, x, y, paint);
    }

    @Override public void setTypeface2(Typeface font) {
        typeface = font;
        invalidate();
    }

    @Override public void refresh() {
        title = context.getResources().getString(R.string.battery).toUpperCase();
        chargingText = context.getResources().getString(R.string.charging);
        dischargingText = context.getResources().getString(R.string.disCharging);
        postRefresh();
    }

    @Override public void scheduleRefresh() {
        postRefresh();
    }

    public void postRefresh() {
        HashMap iconCache = LauncherState.iconCache;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the UI thread.
        new Handler().postDelayed(new TaskRunnable(this, 24), 350L);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface); paint.setStrokeCap(Paint.Cap.ROUND);
        // The path effect is cleared because the shared paint still holds cornerEffect from the
        // previous frame's border. The track uses the same RGB as the progress arc, with 0x26
        // alpha.
        paint.setPathEffect(null); paint.setColor(Color.parseColor("#26009933"));
        paint.setStrokeWidth(strokeWidth * 3); paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(ringBounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#009933"));
        // -90 degrees is twelve o'clock, so the arc grows clockwise from the top by sweepAngle
        // degrees.
        canvas.drawArc(ringBounds, -90, sweepAngle, false, paint);
        paint.setStrokeCap(Paint.Cap.BUTT); paint.setPathEffect(cornerEffect);
        paint.setStyle(Paint.Style.STROKE); paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        // The border is inset by strokeWidth on every side, so the stroke is not clipped; width
        // 200 with strokeWidth 4 gives x from 4 to 196.
        path.reset(); path.moveTo(strokeWidth, strokeWidth); path.lineTo(width - strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, height - strokeWidth); path.lineTo(strokeWidth, height - strokeWidth);
        path.close(); canvas.drawPath(path, paint);
        paint.setPathEffect(null); paint.setStyle(Paint.Style.FILL);
        // Text sizes scale with height: height 180 gives a 20 px title and 15 px for the two lines
        // below, at 69% and 80% of the height.
        paint.setTextSize((float) height / 9.0f);
        drawCenteredText(title, centerX, 55 * height / 100, paint, canvas);
        paint.setColor(Color.GRAY); paint.setTextSize((float) height / 12.0f);
        drawCenteredText(new StringBuilder().append(percent).append("%").toString(), centerX, 69 * height / 100, paint, canvas);
        drawCenteredText(statusText, centerX, 80 * height / 100, paint, canvas);
    }

    public BatteryBarView(Context context) {
        super(context);
    }
}
