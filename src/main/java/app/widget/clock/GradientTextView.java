/*
 * Draws two centred lines, a large one in a solid colour and a small one filled with a gradient
 * shader. updateText and scheduleRedraw both post a ClockUpdater 350 ms later on a new Handler,
 * and updateText also invalidates at once. The constructor sets no fields, so colors, paint,
 * gradient, both typefaces, both strings and the sizes must be assigned before onDraw runs.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.ClockUpdater;
import app.color.DrawingUtils;
import app.util.LauncherState;

import java.util.HashMap;

/** Two-line: large accented headline + gradient subtitle below. */
public final class GradientTextView extends RelativeLayout implements WidgetFace {
    public String[] colors;
    public String dateText, yearText;
    public Paint paint;
    public LinearGradient gradient;
    public Typeface typeface, scriptTypeface;
    public int textX, width, height, unit, counter;
    public float scaleE, scaleF;
    public boolean flagG, flagH;
    public void drawCentered(String text, int areaWidth, int areaHeight, Paint textPaint,
                              Canvas canvas) {
        float textWidth = textPaint.measureText(text);
        // textX is kept in a field after each call, so after a draw it holds the start x of the
        // last line drawn. areaWidth is the centre x: 80 px of text centred on 150 starts at 110.
        textX = areaWidth - (int) (textWidth / 2.0f);
        int centerY = (int) DrawingUtils.textBaseline(textPaint, textPaint.descent(), 2, areaHeight);
        canvas.drawText(text, textX, centerY, textPaint);
    }

    @Override
    public void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        GradientTextView.this.invalidate();
    }

    // WidgetFace
    @Override
    public void updateText() {
        postRedraw();
        GradientTextView.this.invalidate();
    }

    // WidgetFace
    @Override
    public void scheduleRedraw() {
        postRedraw();
    }

    public void postRedraw() {
        Handler handler = new Handler();
        ClockUpdater updater = new ClockUpdater(this, 25);
        HashMap stateMap = LauncherState.iconCache;
        handler.postDelayed(updater, 350L);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Top line in colors[1]
        paint.setShader(null);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(unit * 2);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize((height * 50) / 100f);
        drawCentered(yearText, width / 2, (height * 32) / 100, paint, canvas);

        // Bottom line with gradient shader
        paint.setTypeface(scriptTypeface);
        paint.setShader(gradient);
        paint.setTextSize((height * 11) / 100f);
        drawCentered(dateText, width / 2, (height * 62) / 100, paint, canvas);
    }

    public GradientTextView(Context ctx) {
        super(ctx);
    }
}
