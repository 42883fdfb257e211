/*
 * Draws an analog clock face with 12, 3, 6 and 9 labels and hour, minute and second hands, each
 * with a short tail past the center, all sized from the view width. A live view posts a mode-1
 * TickRunnable half a second after construction to install the ss, mm and hh formatters. On each
 * attach it starts a mode-0 TickRunnable that invalidates the view on every whole second until the
 * view is detached. Each onDraw takes the hand angles from getSecondsInDegree, which reads the
 * current time through those formatters; before they exist, or in preview mode, the stored angles
 * are drawn instead.
 */
package clock;

import app.curve.ViewHelper;
import app.theme.FontLoadCallback;
import app.touch.TouchZoneHandler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClockView
        extends RelativeLayout
        implements FontLoadCallback {

    /**
     * Scratch values overwritten for every hand in onDraw; only the latest hand's values remain
     * afterwards.
     */
    public float tipX;
    public float startX;
    public float startY;
    public double angleRad;
    public int seconds;
    public int minutes;
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public DateFormat hourFormat;
    public float pivotX;
    public float pivotY;
    public boolean ticking;
    public boolean visible;
    public TickRunnable tickTask;
    public Handler tickHandler;
    /**
     * Same array object as handAngles once onDraw has run, so it reflects the latest angles.
     */
    public float[] degrees;
    public Date currentTime;
    /**
     * Read by the mode-0 TickRunnable; once true, the next tick draws nothing and schedules
     * nothing, which ends the redraw loop.
     */
    public boolean detached = false;
    public final float[] handAngles = new float[3];
    /**
     * Hex color strings without a leading '#': indexes 0 to 3 color the 12, 6, 3 and 9 labels and
     * index 5 colors every hand, so at least six entries are needed.
     */
    public final String[] colors;
    public final String handColor;
    public final String secondHandColor;
    public Typeface typeface;
    public final int strokeWidth;
    public final int size;
    /**
     * Base length for the layout: with width 600, unit is 20, halfUnit 10, radius 290, innerRadius
     * 30, labelOffset 40 and strokeWidth 15.
     */
    public final int unit;
    public final int radius;
    public final int centerX;
    public final int centerY;
    public final int innerRadius;
    public final int labelOffset;
    public final int halfUnit;
    public final Paint paint;
    public final Path path;

    public AnalogClockView(Context context, int width, int height, Typeface typeface, boolean preview, String[] colors) {
        super(context);
        this.colors = colors;
        String secondaryHandColor = colors[5];
        handColor = secondaryHandColor;
        secondHandColor = secondaryHandColor;
        this.typeface = typeface;
        this.strokeWidth = width / 40;
        this.size = width;
        this.unit = width / 30;
        int halfWidth = width / 2;
        int halfUnit = unit / 2;
        this.radius = halfWidth - halfUnit;
        this.centerX = halfWidth;
        this.centerY = height / 2;
        this.innerRadius = (unit * 3) / 2;
        this.labelOffset = unit * 2;
        this.halfUnit = halfUnit;
        Paint secondHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondHandPaint.setStrokeWidth(6.0f);
        secondHandPaint.setColor(Color.parseColor("#" + secondHandColor));
        secondHandPaint.setStyle(Paint.Style.FILL);
        Paint minuteHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minuteHandPaint.setStrokeWidth(4.0f);
        minuteHandPaint.setColor(Color.parseColor("#" + secondHandColor));
        minuteHandPaint.setStyle(Paint.Style.FILL);
        Paint hourHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourHandPaint.setStrokeWidth(5.0f);
        hourHandPaint.setColor(Color.parseColor("#" + secondHandColor));
        hourHandPaint.setStyle(Paint.Style.FILL);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTypeface(typeface);
        this.path = new Path();
        // A preview shows fixed angles and gets no formatters, so getSecondsInDegree keeps
        // returning these values.
        if (preview) {
            this.handAngles[0] = 120.0f;
            this.handAngles[1] = 60.0f;
            this.handAngles[2] = 305.0f;
        } else {
            // Until this delayed mode-1 task runs, the formatters are null and a live clock draws
            // every hand at 0 degrees.
            new Handler().postDelayed(new TickRunnable(this, 1), 500L);
            setOnTouchListener(new TouchZoneHandler(
                    this, context, width, height, context, 4));
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface loadedTypeface) {
        // onDraw applies this.typeface to the paint on every pass, so the invalidate is enough to
        // show the new font.
        this.typeface = loadedTypeface;
        invalidate();
    }

    @Override
    public final void onLoadFailed() {
    }

    /**
     * Returns the shared handAngles array (seconds, minutes, hours, in degrees clockwise from 12),
     * which is overwritten on each call once the formatters exist; until then it keeps its angles
     * (a preview's 120, 60 and 305). For 3:30:15 the angles are 90, 181.5 and 105. "hh" gives
     * 12 at noon, which maps to 360, the same position as 0.
     */
    public float[] getSecondsInDegree() {
        // The time is read once so that seconds, minutes and hours all come from the same instant.
        this.currentTime = Calendar.getInstance().getTime();
        DateFormat secondFormat = this.secondFormat;
        if (secondFormat == null || this.minuteFormat == null || this.hourFormat == null) {
            return this.handAngles;
        }
        this.handAngles[0] = 0.0f;
        this.handAngles[1] = 0.0f;
        this.handAngles[2] = 0.0f;
        seconds = Integer.parseInt(secondFormat.format(this.currentTime));
        minutes = Integer.parseInt(this.minuteFormat.format(this.currentTime));
        int hours = Integer.parseInt(this.hourFormat.format(this.currentTime));
        this.handAngles[0] = this.seconds * 6;
        this.handAngles[1] = (this.minutes * 6) + (this.seconds * 0.1f);
        this.handAngles[2] = (hours * 30) + (this.minutes * 0.5f);
        return this.handAngles;
    }

    @Override
    public final void onAttachedToWindow() {
        // Cleared before the tick starts so that a view attached again resumes its redraw loop.
        this.detached = false;
        super.onAttachedToWindow();
        // A fresh handler and task are made on every attach, and run() invalidates at once and
        // then schedules itself for the next whole second.
        this.tickHandler = new Handler();
        this.tickTask = new TickRunnable(this, 0);
        this.tickTask.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Posts already queued are not removed; the next tick checks this flag and stops there.
        this.detached = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.degrees = getSecondsInDegree();
        Paint paint = this.paint;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float) this.strokeWidth / 2.0f);
        float cx = this.centerX;
        float cy = this.centerY;
        // Face radius: with width 600 it is 290 - 30 = 260.
        int drawRadius = this.radius - this.innerRadius;
        canvas.drawCircle(cx, cy, drawRadius, paint);
        paint.setTypeface(this.typeface);
        String[] clockColors = this.colors;
        paint.setColor(Color.parseColor("#" + clockColors[0]));
        paint.setStrokeWidth((float) this.strokeWidth / 2.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Width 600 gives 600 / 7 - 20, about 65.7 pixels.
        paint.setTextSize(((float) this.size / 7.0f) - this.unit);
        Path path = this.path;
        path.reset();
        float left = cx - this.labelOffset;
        // Each label is centered along a horizontal path 2 * labelOffset long, and the vOffset
        // passed to drawTextOnPath moves it below or above that path.
        float y = (cy - drawRadius) + this.labelOffset;
        path.moveTo(left, y);
        float right = cx + this.labelOffset;
        path.lineTo(right, y);
        canvas.drawTextOnPath("12", path, 0.0f, this.labelOffset, paint);
        paint.setColor(Color.parseColor("#" + clockColors[1]));
        path.reset();
        float bottomY = (cy + drawRadius) - this.halfUnit;
        path.moveTo(left, bottomY);
        path.lineTo(right, bottomY);
        // With unit 20 the text moves up by 10, keeping the 6 inside the bottom of the face.
        canvas.drawTextOnPath("6", path, 0.0f, -this.unit / 2.0f, paint);
        paint.setColor(Color.parseColor("#" + clockColors[2]));
        path.reset();
        // The 3 sits centered at cx + radius - 3 * unit, cx + 230 for width 600, and the 9 mirrors
        // it on the left.
        float rightX = ((cx + this.radius) - (this.unit * 3)) - this.labelOffset;
        float rightMark = ((cx + this.radius) - (this.unit * 3)) + this.labelOffset;
        path.moveTo(rightX, cy);
        path.lineTo(rightMark, cy);
        canvas.drawTextOnPath("3", path, 0.0f, ((float) (this.unit * 5)) / 4.0f, paint);
        paint.setColor(Color.parseColor("#" + clockColors[3]));
        path.reset();
        float leftX = ((cx - this.radius) + (this.unit * 3)) - this.labelOffset;
        float leftMark = ((cx - this.radius) + (this.unit * 3)) + this.labelOffset;
        path.moveTo(leftX, cy);
        path.lineTo(leftMark, cy);
        canvas.drawTextOnPath("9", path, 0.0f, ((float) (this.unit * 5)) / 4.0f, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Black hub of radius unit, drawn before the hands so that they cover it.
        canvas.drawCircle(cx, cy, this.unit, paint);
        // Hour hand: long part, then short tail opposite
        paint.setStrokeWidth(6.0f);
        paint.setColor(Color.parseColor("#" + this.handColor));
        paint.setStyle(Paint.Style.FILL);
        // Converts clockwise degrees from 12 into radians measured from 180: 0 degrees gives pi,
        // so the tail formula below gives a point straight below the center.
        this.angleRad = ((180.0f - this.degrees[2]) * 3.141592653589793d) / 180.0d;
        this.startX = cx;
        this.startY = cy;
        // The hour hand reaches radius - 6 * unit, 170 for width 600.
        this.tipX = (float) ViewHelper.sinWeighted(this.angleRad, this.radius - (this.unit * 6), this.centerX);
        float endY = (float) ViewHelper.cosWeighted(this.angleRad, this.radius - (this.unit * 6), this.centerY);
        canvas.drawLine(this.startX, this.startY, this.tipX, endY, paint);
        this.angleRad = ((180.0f - this.degrees[2]) * 3.141592653589793d) / 180.0d;
        this.startX = cx;
        this.startY = cy;
        // The tail is the center minus sin and cos times radius / 5, with integer division, so 58
        // for width 600: at 90 degrees this puts it on the left, opposite 3.
        this.tipX = (float) (((double) this.centerX) - (Math.sin(this.angleRad) * ((double) (this.radius / 5))));
        canvas.drawLine(this.startX, this.startY, this.tipX, (float) (((double) this.centerY) - (Math.cos(this.angleRad) * ((double) (this.radius / 5)))), paint);
        // Minute hand
        paint.setStrokeWidth(4.0f);
        paint.setColor(Color.parseColor("#" + this.handColor));
        paint.setStyle(Paint.Style.FILL);
        this.angleRad = ((180.0f - this.degrees[1]) * 3.141592653589793d) / 180.0d;
        this.startX = cx;
        this.startY = cy;
        // The minute hand reaches radius - 4 * unit, 210 for width 600, so it is longer than the
        // hour hand.
        this.tipX = (float) ViewHelper.sinWeighted(this.angleRad, this.radius - (this.unit * 4), this.centerX);
        float endY2 = (float) ViewHelper.cosWeighted(this.angleRad, this.radius - (this.unit * 4), this.centerY);
        canvas.drawLine(this.startX, this.startY, this.tipX, endY2, paint);
        this.angleRad = ((180.0f - this.degrees[1]) * 3.141592653589793d) / 180.0d;
        this.startX = cx;
        this.startY = cy;
        // The minute tail is radius / 7, 41 for width 600.
        this.tipX = (float) (((double) this.centerX) - (Math.sin(this.angleRad) * ((double) (this.radius / 7))));
        canvas.drawLine(this.startX, this.startY, this.tipX, (float) (((double) this.centerY) - (Math.cos(this.angleRad) * ((double) (this.radius / 7)))), paint);
        // Second hand
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.parseColor("#" + this.secondHandColor));
        paint.setStyle(Paint.Style.FILL);
        this.angleRad = ((180.0f - this.degrees[0]) * 3.141592653589793d) / 180.0d;
        this.startX = cx;
        this.startY = cy;
        // The second hand is the longest, radius - 3 * unit, 230 for width 600.
        this.tipX = (float) ViewHelper.sinWeighted(this.angleRad, this.radius - (this.unit * 3), this.centerX);
        float endY3 = (float) ViewHelper.cosWeighted(this.angleRad, this.radius - (this.unit * 3), this.centerY);
        canvas.drawLine(this.startX, this.startY, this.tipX, endY3, paint);
        this.angleRad = ((180.0f - this.degrees[0]) * 3.141592653589793d) / 180.0d;
        this.startX = cx;
        this.startY = cy;
        // The second tail is radius / 6, 48 for width 600.
        this.tipX = (float) (((double) this.centerX) - (Math.sin(this.angleRad) * ((double) (this.radius / 6))));
        canvas.drawLine(this.startX, this.startY, this.tipX, (float) (((double) this.centerY) - (Math.cos(this.angleRad) * ((double) (this.radius / 6)))), paint);
        // Center cap in the second hand's color, radius 15 for width 600, drawn last so that it
        // covers where all the hands meet.
        canvas.drawCircle(cx, cy, ((float) (this.unit * 3)) / 4.0f, paint);
    }
}
