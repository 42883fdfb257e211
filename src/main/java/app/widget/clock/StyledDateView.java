/*
 * Date view that writes the uppercase weekdayText large and centred near the top, with dateText
 * smaller below. A full-width rule at 70% of height separates them, and a short line sits near the
 * top. Refresh requests only post a DateUpdateTask 350 ms later. paint, both strings and the size
 * fields must be set before the first draw.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.HashMap;

import app.color.DrawingUtils;
import app.util.LauncherState;

public final class StyledDateView extends RelativeLayout implements WidgetFace {
    public float ratio, scale;
    public boolean enabled, visible;
    public int height, subtitleWidth, titleWidth, width, unit;
    public String dateText, weekdayText;
    public Typeface typeface;
    public Paint paint;

    public StyledDateView(Context context) {
        super(context);
    }

    @Override
    public void updateText() {
        // No text changes here; the text only changes through the delayed task.
        scheduleRefresh();
    }

    @Override // WidgetFace
    public void setTypeface4(Typeface typeface) {
        // Style 3 is bold italic.
        this.typeface = Typeface.create(typeface, 3);
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        Handler handler = new Handler();
        DateUpdateTask runnable = new DateUpdateTask(this, 19);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(runnable, 350L);
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // At height 120 the weekday is 60 px placed around y 48, and the date is about 17 px
        // placed around y 104.
        this.paint.setTextSize(this.height / 2.0f);
        this.paint.setStrokeWidth(this.unit / 10.0f);
        this.paint.setTypeface(this.typeface);
        this.paint.setColor(Color.parseColor("#FFFFFF"));
        this.paint.setStyle(Paint.Style.FILL);
        drawText(this.weekdayText.toUpperCase(), this.width / 2, (this.height * 40) / 100, this.paint, c);
        // The stored widths measure the text before uppercasing.
        this.titleWidth = (int) this.paint.measureText(this.weekdayText);
        this.paint.setTextSize(this.height / 7.0f);
        this.paint.setColor(Color.parseColor("#FFFFFF"));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTypeface(this.typeface);
        drawText(this.dateText.toUpperCase(), this.width / 3, (this.height * 87) / 100, this.paint, c);
        this.subtitleWidth = (int) this.paint.measureText(this.dateText);
        this.paint.setStrokeWidth(this.unit / 5.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        c.drawLine(0.0f, (this.height * 70) / 100.0f, this.width, (this.height * 70) / 100.0f, this.paint);
        // Both lines use a stroke of unit/5; the short one runs from three units in to mid-width,
        // at 5% of height.
        c.drawLine(this.unit * 3, (this.height * 5) / 100.0f, this.width / 2.0f, (this.height * 5) / 100.0f, this.paint);
    }

    /**
     * Centres text on xText by subtracting half its measured width, so a 90 px string at x 100
     * starts at 55. The y comes from DrawingUtils.textBaseline.
     */
    public static void drawText(String text, int xText, int yText, Paint paint, Canvas canvas) {
        int measureText = (int) (paint.measureText(text) / 2.0f);
        int textBaseline = (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, yText);
        canvas.drawText(text, xText - measureText, textBaseline, paint);
    }
}
