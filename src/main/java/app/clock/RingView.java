/*
 * Draws a ring gauge: stacked discs at the centre, two full gradient rings around them, and two
 * text lines at the top of the outer ring. The geometry comes from centerX, centerY, unit and
 * strokeUnit, and the colours from colorHex and the two gradients. The constructor sets none of
 * these, so they, paint and ringBounds must be assigned before the first draw. refreshTime queues
 * a delayed WidgetRefresher and redraws immediately.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.util.LauncherState;
import app.color.DrawingUtils;
import util.WidgetRefresher;
import util.ViewHelper;

import java.util.Calendar;
import java.util.HashMap;

public final class RingView extends RelativeLayout implements ClockWidgetCallback {

    public Typeface typeface;
    public Calendar calendar;
    public Paint paint;
    public RectF ringBounds;
    public int strokeUnit;
    public int centerX;
    public int centerY;
    public LinearGradient primaryGradient;
    public LinearGradient secondaryGradient;
    public String colorHex;
    public int unit;

    public boolean touched, hasShadow;
    public float offsetX, offsetY;
    public String primaryText, secondaryText, titleText;
    public Context context;
    public float ringRadius;
    public float textX;

    public RingView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(this.typeface);
        paint.setShader((Shader) null);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        // All radii derive from r = unit/7: a black disc of r + 4*strokeUnit, a coloured disc of
        // r, then a black dot of 2*strokeUnit. With unit 280 and strokeUnit 5 that gives 60, 40
        // and 10. Each later disc covers the middle of the one before it.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (((float) this.unit) / 7.0f) + ((float) (this.strokeUnit * 4)), paint);
        // The fill colour is built from a "#" prefix and colorHex by the helper.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) / 7.0f, paint);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) (this.strokeUnit * 2), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) (this.strokeUnit * 4));
        paint.setShader(this.primaryGradient);
        // The rings have radii r + 7*strokeUnit and r + 12*strokeUnit with a 4*strokeUnit stroke.
        // In the example they are 75 and 100, spanning 65–85 and 90–110. A 360° sweep from 90°
        // draws each as a full circle, and ringBounds is reused for both.
        this.ringRadius = (((float) this.unit) / 7.0f) + ((float) (this.strokeUnit * 7));
        this.ringBounds.set(((float) this.centerX) - this.ringRadius, ((float) this.centerY) - this.ringRadius, ((float) this.centerX) + this.ringRadius, ((float) this.centerY) + this.ringRadius);
        canvas.drawArc(this.ringBounds, 90.0f, 360.0f, false, paint);
        paint.setShader(this.secondaryGradient);
        this.ringRadius = (((float) this.unit) / 7.0f) + ((float) (this.strokeUnit * 12));
        this.ringBounds.set(((float) this.centerX) - this.ringRadius, ((float) this.centerY) - this.ringRadius, ((float) this.centerX) + this.ringRadius, ((float) this.centerY) + this.ringRadius);
        canvas.drawArc(this.ringBounds, 90.0f, 360.0f, false, paint);
        paint.setShader((Shader) null);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // ringRadius still holds the outer ring's radius here. The primary text is centred on the
        // top of the outer ring, and the secondary text 5*strokeUnit lower in black. Reordering
        // the ring blocks would move both texts. Text size is unit/8, 35 px in the example.
        paint.setTextSize(((float) this.unit) / 8.0f);
        drawCenteredText(this.primaryText, (float) this.centerX, ((float) this.centerY) - this.ringRadius, paint, canvas);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth((float) (this.strokeUnit * 2));
        drawCenteredText(this.secondaryText, (float) this.centerX, ((float) (this.strokeUnit * 5)) + (((float) this.centerY) - this.ringRadius), paint, canvas);
    }

    /**
     * The x position comes from ViewHelper.measureOffset with divisor 2 and is stored in textX.
     * The baseline comes from DrawingUtils.textBaseline using the paint's descent, divisor 2 and
     * y.
     */
    public final void drawCenteredText(String text, float x, float y, Paint paint, Canvas canvas) {
        this.textX = ViewHelper.measureOffset(paint, text, 2.0f, x);
        canvas.drawText(text, this.textX, DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, y), paint);
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshTime() {
        scheduleRefresh3();
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRefresh3();
    }

    /**
     * Queues a WidgetRefresher with mode 15 to run once after 350 ms on the calling thread's
     * Looper.
     */
    public final void scheduleRefresh3() {
        Handler handler = new Handler();
        WidgetRefresher task = new WidgetRefresher(this, 15);
        HashMap cache = LauncherState.iconCache;
        handler.postDelayed(task, 350);
    }
}
