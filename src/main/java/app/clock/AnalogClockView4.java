/*
 * Draws a round clock-style face: an outlined ring in the accent colour, a filled disc inside it,
 * a small dot carrying topText, a rounded filled shape bridging the dot and the centre, and
 * centerText in the middle. All geometry comes from the public fields centerX, centerY, sizeUnit
 * and the three radii, which must be set along with paint, textPaint, hourPath and arcBounds
 * before the first onDraw. The callback methods draw nothing themselves: refreshTime and
 * scheduleRefresh both route to scheduleRedraw, which posts a WidgetRefresher, and setTypeface3
 * only stores the font and invalidates so onDraw applies it to textPaint.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

public final class AnalogClockView4 extends RelativeLayout implements ClockWidgetCallback {
    public String accentText;
    public String topText, centerText;
    public Context context;

    public float hourRadius, lineRadius, handRadius;
    public Path hourPath;
    public double angle;
    public int centerX, centerY;
    public int sizeUnit;
    public float innerX, innerY, dotX, dotY, pointX, tickX, tickY;
    public boolean highlighted, attached;
    public Typeface typeface;
    public String label;
    public Paint paint;

    public float ringWidth, ringRadius;

    public int textWidth;
    public TextPaint textPaint;
    public Calendar calendar;
    public RectF arcBounds;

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
        // The Handler is bound to the calling thread's looper, so the refresher runs there 350 ms
        // later; each call posts one more delayed runnable rather than replacing a pending one.
        Handler handler = new Handler();
        Runnable run = new WidgetRefresher(this, 20);
        HashMap cache = LauncherState.iconCache;
        handler.postDelayed(run, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        DrawingUtils.setPaintColor(new StringBuilder("#"), accentText, paint);
        // The ring radius sits half a unit inside 11 units so its stroke lies just outside the
        // 10-unit disc: sizeUnit 10 gives 110 - 5 = 105 for the ring and 100 for the disc.
        float radius = sizeUnit * 11 - sizeUnit / 2.0f;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // A 0 to 360 sweep with useCenter true yields a full circle; in STROKE style only its
        // outline shows.
        canvas.drawArc(arcBounds, 0, 360, true, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#141740"));
        radius = sizeUnit * 10;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 360, true, paint);
        textPaint.setTypeface(typeface);
        paint.setColor(Color.parseColor("#141740"));
        paint.setStyle(Paint.Style.FILL);

        angle = Math.PI / 3;
        // The dot's centre lies at angle π/3 and distance hourRadius from the face centre,
        // computed by the ViewHelper sin/cos helpers with the centre coordinate as offset.
        dotX = (float) app.curve.ViewHelper.sinWeighted(angle, hourRadius, centerX);
        dotY = (float) app.curve.ViewHelper.cosWeighted(angle, hourRadius, centerY);
        canvas.drawCircle(dotX, dotY, handRadius, paint);

        textPaint.setTextSize(sizeUnit * 6);
        // Subtracting half the measured width centres the text horizontally on the dot;
        // subtracting half of descent + ascent (ascent is negative) centres it vertically.
        canvas.drawText(topText, dotX - textPaint.measureText(topText) / 2, dotY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);

        paint.setColor(Color.parseColor("#141740"));
        paint.setStyle(Paint.Style.FILL);
        // The corner effect rounds every vertex of hourPath, turning the polyline of arc samples
        // into a smooth blob; it is cleared after drawing so later uses of the shared paint keep
        // sharp corners.
        paint.setPathEffect(new CornerPathEffect(50));

        angle = Math.PI / 3;
        // innerX and innerY repeat the dot centre so the shape's first arc hugs the dot.
        innerX = (float) app.curve.ViewHelper.sinWeighted(angle, hourRadius, centerX);
        innerY = (float) app.curve.ViewHelper.cosWeighted(angle, hourRadius, centerY);

        // filled shape joining an arc around the dot to an arc around the centre
        hourPath.reset();
        angle = 3.490658503988659;
        pointX = (float) app.curve.ViewHelper.sinWeighted(angle, handRadius, innerX);
        float pointY = (float) app.curve.ViewHelper.cosWeighted(angle, handRadius, innerY);
        hourPath.moveTo(pointX, pointY);
        // Eight samples, deg 150 to 220, place points at (deg + 60) degrees, so 210 to 280, on a
        // circle of handRadius around the dot, forming the arc on the dot's side.
        for (int deg = 150; deg < 230; deg += 10) {
            angle = (deg + 60) * Math.PI / 180.0;
            pointX = (float) app.curve.ViewHelper.sinWeighted(angle, handRadius, innerX);
            pointY = (float) app.curve.ViewHelper.cosWeighted(angle, handRadius, innerY);
            hourPath.lineTo(pointX, pointY);
        }
        angle = 4.276056667386107;
        // This point, three units beyond handRadius, bridges from the dot arc toward the centre
        // arc; a matching point after the centre arc bridges back on the other side.
        pointX = (float) app.curve.ViewHelper.sinWeighted(angle, handRadius + sizeUnit * 3, innerX);
        pointY = (float) app.curve.ViewHelper.cosWeighted(angle, handRadius + sizeUnit * 3, innerY);
        hourPath.lineTo(pointX, pointY);

        angle = Math.PI / 3;
        // The anchor for the far arc is taken from the face centre with a radius of 0.
        tickX = (float) app.curve.ViewHelper.sinWeighted(angle, 0.0, centerX);
        tickY = (float) app.curve.ViewHelper.cosWeighted(angle, 0.0, centerY);
        // Seven samples, deg 330 to 390, give angles of 390 to 450 degrees on a circle of
        // lineRadius around that anchor, forming the shape's far arc.
        for (int deg = 330; deg < 400; deg += 10) {
            angle = (deg + 60) * Math.PI / 180.0;
            pointX = (float) app.curve.ViewHelper.sinWeighted(angle, lineRadius, tickX);
            pointY = (float) app.curve.ViewHelper.cosWeighted(angle, lineRadius, tickY);
            hourPath.lineTo(pointX, pointY);
        }
        angle = 4.101523742186674;
        pointX = (float) app.curve.ViewHelper.sinWeighted(angle, handRadius + sizeUnit * 3, innerX);
        pointY = (float) app.curve.ViewHelper.cosWeighted(angle, handRadius + sizeUnit * 3, innerY);
        hourPath.lineTo(pointX, pointY);

        // close() adds the last edge back to the start point so the FILL style covers the whole
        // outline.
        hourPath.close();
        canvas.drawPath(hourPath, paint);
        paint.setPathEffect(null);

        textPaint.setTextSize(sizeUnit * 12);
        canvas.drawText(centerText, centerX - textPaint.measureText(centerText) / 2, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // textWidth records the width measured at the large centre size, taken after the text is
        // drawn.
        textWidth = (int) textPaint.measureText(centerText);
    }

    public AnalogClockView4(Context context) {
        super(context);
    }
}
