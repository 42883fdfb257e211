/*
 * Draws a four-cell date block in white: weekday and month on the top row, day and year below.
 * updateText fills the four strings from the current date and invalidates. scheduleRedraw posts a
 * DateUpdateTask 350 ms later on a new Handler. The constructor sets none of the fields, so paint,
 * width, height and the four strings must be assigned before onDraw runs.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;
import util.LauncherUtils;

import java.util.HashMap;

public final class DateBlockView extends RelativeLayout implements WidgetFace {
    public String dayText, monthText, yearText, weekdayText;
    public Typeface typeface;
    public Paint paint;
    public int width, height;
    public float scaleE, scaleF;
    public boolean flagG, flagH;
    /**
     * Centres text horizontally on x = areaWidth, given left alignment (Paint's default, not set
     * here). For example, text 60 px wide centred on 100 starts at x = 70. areaHeight is the
     * target y handed to DrawingUtils.textBaseline for the baseline.
     */
    public static void drawCentered(String text, int areaWidth, int areaHeight, Paint textPaint,
                              Canvas canvas) {
        float textWidth = textPaint.measureText(text);
        int centerX = areaWidth - (int) (textWidth / 2.0f);
        int centerY = (int) DrawingUtils.textBaseline(textPaint, textPaint.descent(), 2, areaHeight);
        canvas.drawText(text, centerX, centerY, textPaint);
    }

    public DateBlockView(Context ctx) {
        super(ctx);
    }

    // WidgetFace
    @Override
    public void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        DateBlockView.this.invalidate();
    }

    // WidgetFace
    @Override
    public void updateText() {
        this.dayText = LauncherUtils.getFormattedDate("dd");
        this.weekdayText = LauncherUtils.getFormattedDate("EEE");
        this.monthText = LauncherUtils.getFormattedDate("MMM");
        this.yearText = LauncherUtils.getFormattedDate("yyyy");
        DateBlockView.this.invalidate();
    }

    // WidgetFace
    @Override
    public void scheduleRedraw() {
        Handler handler = new Handler();
        DateUpdateTask updater = new DateUpdateTask(this, 26);
        HashMap stateMap = LauncherState.iconCache;
        handler.postDelayed(updater, 350L);
    }

    /** Weekday and month on the top row, day and year below. */

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(this.typeface);
        paint.setColor(Color.WHITE);
        // Text size is 30% of height. Columns centre at a quarter and three quarters of width, and
        // rows at height / 3 and 70% of height. For 200 × 100 the size is 30 and the centres are
        // (50,33), (150,33), (50,70) and (150,70).
        paint.setTextSize(height * 30 / 100f);
        drawCentered(weekdayText, width / 4, height / 3, paint, canvas);
        drawCentered(monthText, (width * 3) / 4, height / 3, paint, canvas);
        drawCentered(dayText, width / 4, (height * 70) / 100, paint, canvas);
        drawCentered(yearText, (width * 3) / 4, (height * 70) / 100, paint, canvas);
    }
}
