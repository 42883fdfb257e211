/*
 * Draws a slanted strip: two parallel bent lines in the configured colour running from the
 * top-right corner down to a point a third across the bottom and back up to the left edge, plus
 * two numbers. The constructor sizes strokes and paddings and, outside edit mode, starts
 * scheduleRedraw; refreshTime and scheduleRefresh only repeat that scheduling, and onDraw draws
 * whatever topValue and bottomValue hold.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;
import util.CellTouchHandler;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

public final class SlantedStripView extends RelativeLayout implements ClockWidgetCallback {
    public final Context context;
    public int width, height;
    public final String colorCode;
    public Calendar calendar;
    public float offset;
    public float ratio;
    public int stroke;
    public CornerPathEffect cornerEffect;
    public String topValue, bottomValue;
    public Paint paint;
    public Path path;
    public Typeface typeface;
    public int xPad, yPad;
    public boolean dirty, filled;


    public SlantedStripView(final int width, final int height, final Context context, Typeface typeface, String colorCode, boolean editMode) {
        super(context);
        topValue = "";
        bottomValue = "";

        this.colorCode = colorCode;
        this.context = context;
        this.typeface = typeface;

        // Nothing is sized or allocated when both dimensions are zero.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.typeface = typeface;

            // Integer division throughout: 300x240 gives stroke 5, xPad 15 and yPad 72, and widths
            // under 60 give a zero stroke.
            stroke = width / 60;
            xPad = width * 5 / 100;
            yPad = height * 30 / 100;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            cornerEffect = new CornerPathEffect(100);
            path = new Path();

            calendar = Calendar.getInstance();

            // Edit mode shows fixed sample numbers and schedules nothing.
            if (editMode) {
                topValue = "10";
                bottomValue = "20";
            } else {
                scheduleRedraw();
            }
        }

        if (!editMode) {
            // The touch handler is attached outside edit mode regardless of size.
            setOnTouchListener(new CellTouchHandler(this, context, width, height, context, 26));
        }
    }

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
        Runnable run = new WidgetRefresher(this, 21);
        HashMap cache = LauncherState.iconCache;
        handler.postDelayed(run, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setPathEffect(cornerEffect);
        paint.setStyle(Paint.Style.STROKE);
        // colorCode is prefixed with '#' before DrawingUtils applies it, and the 100 px corner
        // effect rounds the bend in each line.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorCode, paint);
        paint.setStrokeWidth(stroke);

        // outer
        path.reset();
        path.moveTo(width, 0);
        path.lineTo(width / 3.0f, height);
        path.lineTo(0, height * 2.0f / 3);
        canvas.drawPath(path, paint);

        // inner
        paint.setStrokeWidth(stroke / 4.0f);
        path.reset();
        // The inner line repeats the outer one shifted up by three strokes and drawn a quarter as
        // thick.
        path.moveTo(width, 0 - 3 * stroke);
        path.lineTo(width / 3.0f, height - 3 * stroke);
        path.lineTo(0, height * 2.0f / 3 - 3 * stroke);
        canvas.drawPath(path, paint);

        // text
        paint.setColor(Color.parseColor("#80FFFFFF"));
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(height / 4.0f);
        float downOffset = paint.descent();
        // The first number is a quarter of the height tall, starts at xPad and is centred
        // vertically on yPad by subtracting half of descent + ascent.
        canvas.drawText(topValue, xPad, yPad - (downOffset + paint.ascent()) / 2, paint);
        paint.setTextSize(height / 8.0f);
        // The second number is an eighth of the height, starts a quarter across, and takes its
        // baseline from DrawingUtils.textBaseline around two thirds of the height, where the lines
        // meet the left edge.
        canvas.drawText(bottomValue, width * 25 / 100.0f, DrawingUtils.textBaseline(paint, paint.descent(), 2, height * 2.0f / 3), paint);
    }
}
