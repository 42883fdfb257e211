/*
 * Draws one line of text centred in the view, coloured by passing color to
 * DrawingUtils.setPaintColor with a "#" StringBuilder. updateText and scheduleRedraw post a
 * ClockUpdater 350 ms later on a new Handler, and updateText also invalidates. Each onDraw records
 * the start x and the width of the drawn text in textX and textWidth.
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

public final class SingleLineView extends RelativeLayout implements WidgetFace {
    // text holds the colour without its leading '#'
    public String color, dateText;
    public Typeface typeface;
    public int textX;
    public Paint paint;
    public int width, height, unit, counter;
    public float scaleE, scaleF;
    public boolean flagG, flagH;

    public int textWidth;

    public SingleLineView(Context ctx) {
        super(ctx);
    }

    // WidgetFace
    @Override
    public void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        SingleLineView.this.invalidate();
    }

    // WidgetFace
    @Override
    public void updateText() {
        postRedraw();
        SingleLineView.this.invalidate();
    }

    // WidgetFace
    @Override
    public void scheduleRedraw() {
        postRedraw();
    }

    public void postRedraw() {
        Handler handler = new Handler();
        ClockUpdater updater = new ClockUpdater(this, 26);
        HashMap stateMap = LauncherState.iconCache;
        handler.postDelayed(updater, 350L);
    }

    /** Single centred line of text. */

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(null);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        DrawingUtils.setPaintColor(new StringBuilder("#"), color, paint);
        paint.setStrokeWidth((float) unit * 2);
        paint.setTextSize((height * 50) / 100f);
        // Text is half the height tall. For 400 × 100 with 120 px of text, it starts at x = 200 -
        // 60 = 140, with the baseline from DrawingUtils.textBaseline around y = 50.
        int centerX = width / 2;
        int centerY = height / 2;
        float textWidth = paint.measureText(dateText);
        textX = centerX - (int) (textWidth / 2.0f);
        int baseY = (int) DrawingUtils.textBaseline(paint, paint.descent(), 2, centerY);
        canvas.drawText(dateText, textX, baseY, paint);
        // Measured after drawing, so textWidth matches the size and typeface used for this frame.
        SingleLineView.this.textWidth = (int) paint.measureText(dateText);
    }
}
