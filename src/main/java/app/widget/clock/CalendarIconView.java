/*
 * Draws a calendar-page icon: two filled bands in the top and bottom thirds, an outlined band in
 * the middle, and the month, weekday and day-of-month text placed on them. The three strings are
 * filled in by a DateUpdateTask with index 0. Both updateText and scheduleRedraw reach that task
 * through scheduleUpdate, and the task then invalidates the view so onDraw repaints with the new
 * text. onDraw dereferences the public size, paint, path, colour and corner-effect fields, so they
 * must be assigned before the first draw.
 */
package app.widget.clock;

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
import util.ViewHelper;
import app.util.LauncherState;

import java.util.HashMap;

public final class CalendarIconView extends RelativeLayout implements WidgetFace {
    public float unit;
    public Paint paint;
    public float height;
    public String monthText;
    public CornerPathEffect cornerEffect;
    public Typeface typeface;
    public boolean isTodayHighlighted;
    public float width;
    public boolean isInitialized;
    public String color;
    public Path path;
    public float cellHeight;
    public String weekdayText;
    public String dayText;
    public float cellWidth;

    public CalendarIconView(Context context) {
        super(context);
    }
    /**
     * Gets the x position from ViewHelper.measureOffset and the baseline from
     * DrawingUtils.textBaseline, passing a divisor of 2 to each and the paint's descent to the
     * second. It then draws with whatever size and colour the paint currently has.
     */
    public static void drawCenteredText(String text, float x, float y, Paint paint, Canvas canvas) {
        float textX = ViewHelper.measureOffset(paint, text, 2.0F, x);
        float baseline = DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, y);
        canvas.drawText(text, textX, baseline, paint);
    }
    @Override
    public final void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void updateText() {
        scheduleUpdate();
    }

    @Override
    public final void scheduleRedraw() {
        scheduleUpdate();
    }

    /**
     * Posts a fresh DateUpdateTask with index 0 for this view after 350 ms. The no-argument
     * Handler binds to the calling thread's Looper, so this must be called from a thread that has
     * one.
     */
    public final void scheduleUpdate() {
        Handler handler = new Handler();
        DateUpdateTask task = new DateUpdateTask(this, 0);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(task, 350L);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setStrokeWidth(0.0F);
        paint.setPathEffect(cornerEffect);
        Paint paint = this.paint;
        StringBuilder builder = new StringBuilder("#");
        DrawingUtils.setPaintColor(builder, color, paint);
        this.paint.setStyle(Paint.Style.FILL);
        // Filled top third
        path.reset();
        // Every band is inset by unit on each side; for example, height 90 and unit 3 give a top
        // band running from y 3 to y 27.
        path.moveTo(unit, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, height / 3.0F - unit);
        path.lineTo(unit, height / 3.0F - unit);
        path.close();
        canvas.drawPath(path, paint);
        // Filled bottom third
        path.reset();
        path.moveTo(unit, ViewHelper.scaleAndOffset(height, 2.0F, 3.0F, unit));
        path.lineTo(width - unit, ViewHelper.scaleAndOffset(height, 2.0F, 3.0F, unit));
        path.lineTo(width - unit, height - unit);
        path.lineTo(unit, height - unit);
        path.close();
        canvas.drawPath(path, this.paint);
        // Outlined middle third
        paint.setStrokeWidth(unit / 2.0F);
        this.paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(unit, height / 3.0F + unit);
        ViewHelper.lineToDivided(height, 3.0F, unit, path, width - unit);
        path.lineTo(width - unit, height * 2.0F / 3.0F - unit);
        path.lineTo(unit, height * 2.0F / 3.0F - unit);
        path.close();
        canvas.drawPath(path, this.paint);
        // Stroke width and path effect are cleared before the text is drawn so the glyphs are
        // filled plainly, not outlined or corner-rounded.
        this.paint.setStrokeWidth(0.0F);
        this.paint.setPathEffect(null);
        this.paint.setStyle(Paint.Style.FILL);
        // Text size is a sixth of the height minus two units, so height 90 and unit 3 give 9. The
        // labels are centred at y 15, 45 and 75, the middle of each third.
        this.paint.setTextSize(height / 6.0F - unit * 2.0F);
        this.paint.setColor(Color.BLACK);
        drawCenteredText(monthText, width / 2.0F, height / 6.0F, this.paint, canvas);
        drawCenteredText(weekdayText, width / 2.0F, height - height / 6.0F, this.paint, canvas);
        this.paint.setColor(Color.WHITE);
        drawCenteredText(dayText, width / 2.0F, height / 2.0F, this.paint, canvas);
    }
}
