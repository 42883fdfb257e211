/*
 * Draws a battery ring with a gradient progress arc from twelve o'clock, two thin rings, a
 * centered percent, and the label at 70% of the height, ellipsized by refresh. Each ring has its
 * own Paint and SweepGradient. The constructor only calls super, so these, ringBounds and the
 * sizes must be assigned before the first draw or refresh. refresh reloads the label and redraws,
 * while scheduleRefresh posts a TaskRunnable tagged 25 after 350 ms.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import androidx.activity.TaskRunnable;

import app.util.LauncherState;

import java.util.HashMap;

public final class RingTextView extends RelativeLayout implements TypefaceAware {
    public float ringAngle, scaleFactor;
    public boolean enabled;
    public Context context;
    public String label;
    public Typeface typeface;
    public Paint outerPaint, innerPaint, middlePaint;
    public TextPaint textPaint;
    public int percent, width, height, unit, strokeOffset;
    public float sweepAngle;
    public RectF ringBounds;
    public SweepGradient outerShader, middleShader, innerShader;
    public boolean charging;

    public static void drawCenteredText(String text, int cx, int cy, TextPaint paint, Canvas canvas) {
        int x = cx - (int) (paint.measureText(text) / 2.0f);
        // ascent is negative, so this lowers the baseline by half the glyph height, centering the
        // text vertically on cy.
        int y = (int) (cy - ((paint.descent() + paint.ascent()) / 2.0f));
        canvas.drawText(text, x, y, paint);
    }

    @Override public void setTypeface2(Typeface font) {
        typeface = font;
        invalidate();
    }

    @Override public void refresh() {
        label = context.getResources().getString(R.string.battery);
        // Truncates the label to a quarter of the width, so width 240 allows 60 px. After a draw,
        // textPaint keeps the 6-unit size that onDraw last set, which is the size the label is
        // drawn at.
        label = TextUtils.ellipsize(label, textPaint, width / 4.0f, TextUtils.TruncateAt.END).toString();
        invalidate();
    }

    @Override public void scheduleRefresh() {
        HashMap iconCache = LauncherState.iconCache;
        new Handler().postDelayed(new TaskRunnable(this, 25), 350L);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets in drawing order are 6, 2 and 10 units; with unit 4, the 16 px arc sits 24 px in
        // and the two 4 px rings sit 8 and 40 px in.
        strokeOffset = 6 * unit;
        outerPaint.setTypeface(typeface); innerPaint.setTypeface(typeface);
        middlePaint.setTypeface(typeface); textPaint.setTypeface(typeface);
        outerPaint.setStyle(Paint.Style.STROKE); outerPaint.setStrokeWidth(4 * unit);
        outerPaint.setShader(outerShader);
        ringBounds.set(strokeOffset, strokeOffset, width - strokeOffset, height - strokeOffset);
        // sweepAngle is measured in degrees, clockwise from twelve o'clock.
        canvas.drawArc(ringBounds, -90, sweepAngle, false, outerPaint);
        strokeOffset = 2 * unit;
        middlePaint.setStyle(Paint.Style.STROKE); middlePaint.setStrokeWidth(unit);
        middlePaint.setShader(middleShader);
        ringBounds.set(strokeOffset, strokeOffset, width - strokeOffset, height - strokeOffset);
        canvas.drawArc(ringBounds, 330, 360, false, middlePaint);
        strokeOffset = 10 * unit;
        innerPaint.setStyle(Paint.Style.STROKE); innerPaint.setStrokeWidth(unit);
        innerPaint.setShader(innerShader);
        ringBounds.set(strokeOffset, strokeOffset, width - strokeOffset, height - strokeOffset);
        canvas.drawArc(ringBounds, 150, 360, false, innerPaint);
        textPaint.setStyle(Paint.Style.FILL); textPaint.setColor(Color.WHITE); textPaint.setTextSize(8 * unit);
        String percentText = new StringBuilder().append(percent).append("%").toString();
        int cx = width / 2; int cy = height / 2;
        drawCenteredText(percentText, cx, cy, textPaint, canvas);
        // The percent is 8 units tall and the label 6; with unit 4, that is 32 px and 24 px.
        textPaint.setTextSize(6 * unit);
        drawCenteredText(label, cx, 70 * height / 100, textPaint, canvas);
    }

    public RingTextView(Context context) {
        super(context);
    }
}
