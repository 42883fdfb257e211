/*
 * Draws a memory gauge: a full ring, a progress arc of sweepAngle degrees starting at the top, a
 * white frame whose corners are shaped by cornerEffect, and three centered text lines. Paint,
 * path, arcBounds, cornerEffect, context and the strings are public fields a caller sets; onDraw
 * reconfigures the one shared Paint before each stage. loadLabels fills title and label from
 * resources, setTypeface stores the font, and both redraw.
 */
package app.curve;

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

import java.util.HashMap;

import app.color.DrawingUtils;
import util.TextHelper;
import app.util.LauncherState;

public final class MemoryGaugeView
        extends RelativeLayout
        implements FontAwareWidget {

    public Paint paint;

    public int strokeWidth;

    public Path path;

    public RectF arcBounds;

    public int width;
    public int height;

    public float sweepAngle;
    public float ringWidth;
    public float strokeOffset;
    public float ringPadding;
    public int textX;

    public CornerPathEffect cornerEffect;
    public Typeface typeface;

    public long startTime;
    public long endTime;
    public long lastTick;

    public boolean fadeEnabled;

    public boolean isReady;

    public Context context;

    public String usedValue;
    public String totalValue;
    public String unit;
    public String title;
    public String label;

    public MemoryGaugeView(final Context context) {
        super(context);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void loadLabels() {
        // Reads through the context field, which must be set first; toUpperCase() uses the default
        // locale.
        title = context.getResources().getString(R.string.memory).toUpperCase();
        label = context.getResources().getString(R.string.free);
        invalidate();
    }

    /**
     * Gets x from DrawingUtils.measureOffset and the baseline from TextHelper.textBaseline, each
     * given 2f and the center coordinate.
     */
    public static void drawCenteredText(String text, float centerX, float centerY, Paint paint, Canvas canvas) {
        float x = DrawingUtils.measureOffset(paint, text, 2f, centerX);
        float y = TextHelper.textBaseline(paint, paint.descent(), 2f, centerY);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        WidgetRefresher refresh = new WidgetRefresher(this, 3);
        HashMap map = LauncherState.iconCache;
        handler.postDelayed(refresh, 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);



        int strokeWidth = this.strokeWidth;

        // In Canvas angles 0 is the 3 o'clock position and positive sweeps turn clockwise, so -90
        // starts the arc at the top.
        int remainingRingStartAngles = -90;

        paint.setStrokeCap(Paint.Cap.ROUND);
        // Clears any corner effect left on the shared paint so the ring and arc draw as plain
        // round-capped strokes.
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor("#267733ff"));
        paint.setStrokeWidth(strokeWidth*3);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setColor(Color.parseColor("#7733ff"));
        canvas.drawArc(arcBounds, remainingRingStartAngles, sweepAngle, false, paint);

        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setPathEffect(cornerEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);

        path.reset();
        // Inset by one stroke width so the frame's stroke, centered on the line, stays inside the
        // view.
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, height - strokeWidth);
        path.lineTo(strokeWidth, height - strokeWidth);
        path.close();

        canvas.drawPath(path, paint);

        paint.setTypeface(typeface);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(height / 9f);

        // Sizes follow the height: at height 400 the title is about 44 px at y 220, the next lines
        // about 33 px at y 276 and 320.
        drawCenteredText(title, textX, height * 55 / 100f, paint, canvas);

        paint.setColor(Color.GRAY);
        paint.setTextSize(height / 12f);

        // A null usedValue or totalValue shows as the text null; the gray set above also colors
        // the last line.
        drawCenteredText(usedValue + "/" + totalValue, textX, height * 69 / 100f, paint, canvas);

        drawCenteredText(label + unit, textX, height * 80 / 100f, paint, canvas);


    }
}
