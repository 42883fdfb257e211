/*
 * Draws a clock face whose three hands follow the current time: onAttachedToWindow starts a
 * ClockTicker loop that invalidates the view once per whole second, and each onDraw calls
 * getSecondsInDegree to turn the hour, minute and second into degrees in the shared handDegrees
 * array. The second, minute and hour formats are created by a separate ClockTicker posted 500 ms
 * after construction, and until they exist the angles are not updated. A preview skips that task
 * and the touch listener, and keeps fixed angles. Each hand is drawn as a main line plus a short
 * tail through the hub, with the second hand in the accent color.
 */
package app.iconlabel;

import app.curve.ViewHelper;
import app.theme.FontLoadCallback;
import app.touch.TouchZoneHandler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClockView extends RelativeLayout implements FontLoadCallback {

    public DateFormat secondFormat, minuteFormat, hourFormat;
    public Typeface typeface;

    public Handler handler;
    public Date now;
    public int seconds, minutes;
    public boolean running, visible;
    public float offsetX, offsetY;
    public ClockTicker ticker;
    public boolean detached = false;

    /**
     * Angles in degrees clockwise from 12, with index 0 for seconds, 1 for minutes and 2 for
     * hours; getSecondsInDegree fills and returns this same array, so angles refers to it.
     */
    public final float[] handDegrees = new float[3];
    public float[] angles;

    /**
     * Holds hex digits without a leading '#', since onDraw prepends one before Color.parseColor,
     * which throws IllegalArgumentException on a malformed string.
     */
    public final String colorHex;
    public final String accentColorHex;

    public final int centerX, centerY;
    public final int width, height, hubRadius, handLength, tickWidth;
    public final LinearGradient ringShader;
    public final Paint handPaint;
    public final TextPaint textPaint;

    public AnalogClockView(Context c, int width, int height, Typeface typeface, boolean isPreview, String[] colorSet) {
        super(c);

        accentColorHex = colorSet[5];
        colorHex = colorSet[5];

        this.typeface = typeface;
        // All sizes derive from width by integer division; for width 600, tickWidth is 15,
        // hubRadius is 20 and handLength is 300 - 10 = 290.
        tickWidth = width / 40;
        this.width = width;
        this.height = height;
        hubRadius = width / 30;
        final int half = width / 2;
        handLength = half - hubRadius / 2;
        centerX = half;
        centerY = height / 2;
        ringShader = new LinearGradient(0, 0, width, height,
                new int[]{Color.parseColor("#80FFFFFF"), Color.parseColor("#00000000"), Color.parseColor("#000000")}, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        RectF backgroundBounds = new RectF();
        final float plateRadius = handLength - hubRadius - hubRadius / 4f;
        backgroundBounds.set(centerX - plateRadius, centerY - plateRadius, centerX + plateRadius, centerY + plateRadius);

        if (isPreview) {
            handDegrees[0] = 120F;
            handDegrees[1] = 60F;
            handDegrees[2] = 305F;
        } else {
            // For the first 500 ms the formats are null, so a live clock draws every hand at the
            // array's default of 0°.
            Handler mHandler = new Handler();
            ClockTicker setTime = new ClockTicker(this, 1);
            mHandler.postDelayed(setTime, 500);
        }

        if (!isPreview)
            setOnTouchListener(new TouchZoneHandler(this, c, width, height, c, 3));
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Nothing changes on failure; the view keeps the typeface it was constructed with.
     */
    @Override
    public final void onLoadFailed() {
    }

    public float[] getSecondsInDegree() {
        now = Calendar.getInstance().getTime();
        // Until the three formats exist the hands keep their angles: a preview's 120, 60 and 305.
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
            handDegrees[0] = 0;
            handDegrees[1] = 0;
            handDegrees[2] = 0;
            seconds = Integer.parseInt(secondFormat.format(now));
            minutes = Integer.parseInt(minuteFormat.format(now));
            int hour = Integer.parseInt(hourFormat.format(now));
            // Sixty seconds make 360°; the minute hand gains 0.1° per second and the hour hand
            // 0.5° per minute, so 3:30:15 gives 90°, 181.5° and 105°.
            handDegrees[0] = seconds * 6;//second dial
            handDegrees[1] = minutes * 6 + seconds * 0.1f;//minutes dial
            handDegrees[2] = hour * 30 + minutes * 0.5f;//hours dial
        }


        return handDegrees;
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        // The handler and ticker must exist before the ticker runs, because it reposts
        // clock.ticker through clock.handler.
        handler = new Handler();
        ticker = new ClockTicker(this, 0);
        ticker.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A ticker that runs after this point sees the flag and stops reposting, which ends the
        // per-second loop.
        detached = true;
    }

    public float tipX, hubX, hubY;
    public double angleRad;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        angles = getSecondsInDegree();

        textPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setShader(ringShader);
        // The ring's radius is width/3 + 2·tickWidth, which is 230 for width 600; it is drawn as a
        // stroke shaded by ringShader, and the shader is cleared right after.
        canvas.drawCircle(width / 2f, height / 2f, width / 3f + tickWidth * 2, textPaint);
        textPaint.setShader(null);
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, hubRadius, textPaint);

        handPaint.setStrokeWidth(6);
        handPaint.setColor(Color.parseColor("#" + colorHex));
        handPaint.setStyle(Paint.Style.FILL);

        // hour dial
        angleRad = (180F - angles[2]) * Math.PI / 180.0;
        hubX = centerX;
        hubY = centerY;
        // The hour hand's length is handLength - 6·hubRadius, which is 170 for width 600; the
        // minute and second hands use 4 and 3 hub radii, giving 210 and 230.
        tipX = (float) (ViewHelper.sinWeighted(angleRad, (handLength - hubRadius * 6), centerX));
        float tipY = (float) (ViewHelper.cosWeighted(angleRad, (handLength - hubRadius * 6), centerY));
        canvas.drawLine(hubX, hubY, tipX, tipY, handPaint);

        angleRad = (180F - angles[2]) * Math.PI / 180.0;
        hubX = centerX;
        hubY = centerY;
        // The tail extends from the center on the far side: at 0°, angleRad is π, so the tail ends
        // handLength/5 (58 px for width 600) below the hub, and at 90° it ends that far to the
        // left of it.
        tipX = (float) (centerX - Math.sin(angleRad) * (handLength / 5));
        tipY = (float) (centerY - Math.cos(angleRad) * (handLength / 5));
        canvas.drawLine(hubX, hubY, tipX, tipY, handPaint);

        // minute dial
        textPaint.setStrokeWidth(6);
        handPaint.setStrokeWidth(4);
        handPaint.setColor(Color.parseColor("#" + colorHex));
        handPaint.setStyle(Paint.Style.FILL);

        angleRad = (180F - angles[1]) * Math.PI / 180.0;
        hubX = centerX;
        hubY = centerY;
        tipX = (float) (ViewHelper.sinWeighted(angleRad, (handLength - hubRadius * 4), centerX));
        tipY = (float) (ViewHelper.cosWeighted(angleRad, (handLength - hubRadius * 4), centerY));
        canvas.drawLine(hubX, hubY, tipX, tipY, handPaint);

        angleRad = (180F - angles[1]) * Math.PI / 180.0;
        hubX = centerX;
        hubY = centerY;
        // The minute tail is handLength/7, which is 41 px for width 600.
        tipX = (float) (centerX - Math.sin(angleRad) * (handLength / 7));
        tipY = (float) (centerY - Math.cos(angleRad) * (handLength / 7));
        canvas.drawLine(hubX, hubY, tipX, tipY, handPaint);

        //second dial
        textPaint.setStrokeWidth(3);
        handPaint.setStrokeWidth(5);
        // Only the second hand and the hub cap are drawn in the accent color.
        handPaint.setColor(Color.parseColor("#" + accentColorHex));
        handPaint.setStyle(Paint.Style.FILL);
        angleRad = (180F - angles[0]) * Math.PI / 180.0;
        hubX = centerX;
        hubY = centerY;
        tipX = (float) (ViewHelper.sinWeighted(angleRad, (handLength - hubRadius * 3), centerX));
        tipY = (float) (ViewHelper.cosWeighted(angleRad, (handLength - hubRadius * 3), centerY));
        canvas.drawLine(hubX, hubY, tipX, tipY, handPaint);

        angleRad = (180F - angles[0]) * Math.PI / 180.0;
        hubX = centerX;
        hubY = centerY;
        // The second tail is handLength/6, which is 48 px for width 600.
        tipX = (float) (centerX - Math.sin(angleRad) * (handLength / 6));
        tipY = (float) (centerY - Math.cos(angleRad) * (handLength / 6));
        canvas.drawLine(hubX, hubY, tipX, tipY, handPaint);

        // The cap is drawn last with the second hand's paint, so it covers the point where all six
        // lines meet; its radius is three quarters of hubRadius.
        canvas.drawCircle(centerX, centerY, (hubRadius * 3)/ 4f, handPaint);
    }
}
