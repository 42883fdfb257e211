/*
 * Draws three horizontally centred lines in one colour: monthText near the top, dayText in the
 * middle and yearText lower down. The colour comes from color, passed to
 * DrawingUtils.setPaintColor with a "#" StringBuilder. updateText and scheduleRedraw both post a
 * ClockUpdater 350 ms later on a new Handler. After each draw, the measured width of each line is
 * kept in the line width fields.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.ClockUpdater;
import app.color.DrawingUtils;
import app.util.LauncherState;

import java.util.HashMap;

public final class ThreeLineView extends RelativeLayout implements WidgetFace {
    public int line1Width, line2Width, line3Width;

    // unitText holds the colour without its leading '#'
    public String monthText, yearText, dayText, color;
    public Paint paint;
    public int width, height;
    public float scaleE, scaleF;
    public boolean flagG, flagH;
    /**
     * Left-aligned text (Paint's default, as none is set here) is centred on x = areaWidth by
     * starting half its measured width to the left. areaHeight is the target y given to
     * DrawingUtils.textBaseline.
     */
    public static void drawCentered(String text, int areaWidth, int areaHeight, Paint textPaint,
                              Canvas canvas) {
        float textWidth = textPaint.measureText(text);
        int centerX = areaWidth - (int) (textWidth / 2.0f);
        int centerY = (int) DrawingUtils.textBaseline(textPaint, textPaint.descent(), 2, areaHeight);
        canvas.drawText(text, centerX, centerY, textPaint);
    }

    public ThreeLineView(Context ctx) {
        super(ctx);
    }

    // WidgetFace
    @Override
    public void setTypeface4(Typeface typeface) {

    }

    // WidgetFace
    @Override
    public void updateText() {
        postRedraw();
    }

    // WidgetFace
    @Override
    public void scheduleRedraw() {
        postRedraw();
    }

    public void postRedraw() {
        Handler handler = new Handler();
        ClockUpdater updater = new ClockUpdater(this, 27);
        HashMap stateMap = LauncherState.iconCache;
        handler.postDelayed(updater, 350L);
    }

    /** Three centred lines of text at different sizes. */

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        DrawingUtils.setPaintColor(new StringBuilder("#"), color, paint);
        // Sizes are height / 6, / 8 and / 5, so for height 240 the lines are 40, 30 and 48 px
        // around y = 60, 180 and 120. Each width is measured right after its own setTextSize, so
        // it matches the size just drawn.
        paint.setTextSize((float) height / (float) 6);
        drawCentered(monthText, width / 2, height / 4, paint, canvas);
        line2Width = (int) paint.measureText(monthText);
        paint.setTextSize((float) height / (float) 8);
        drawCentered(yearText, width / 2, height * 3 / 4, paint, canvas);
        line3Width = (int) paint.measureText(yearText);
        paint.setTextSize((float) height / (float) 5);
        drawCentered(dayText, width / 2, height / 2, paint, canvas);
        line1Width = (int) paint.measureText(dayText);
    }
}
