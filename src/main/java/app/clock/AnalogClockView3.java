/*
 * Draws an analog clock face on a Canvas: twelve short tick arcs, three coloured rings, hour,
 * minute and second hands and a centre dot, all sized from a unit of one thirtieth of the width.
 * The constructor fixes the geometry and either sets preview angles or posts a mode-0
 * ClockTickTask that creates the three DateFormat fields; until those exist, getSecondsInDegree
 * keeps whatever angles angleBuffer already holds. Attaching to a window starts a mode-1
 * ClockTickTask that invalidates the view once per second, and detaching sets stopped so that loop
 * ends. Each onDraw reads the time into angleBuffer and turns those angles into hand end points.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import util.CellTouchHandler;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClockView3 extends RelativeLayout implements ClockWidgetCallback {

    /**
     * Shared by every drawing step in onDraw, so each step sets its own stroke width, cap, style
     * and colour instead of relying on what the step before left behind.
     */
    public Paint paint;
    /**
     * Scratch coordinates reused for each hand in turn; after onDraw they hold the second hand's
     * points.
     */
    public float handYEnd;
    public float handXEnd;
    public float handYStart;
    public float handXStart;
    public float unusedE;
    public float unusedF;
    public boolean unusedG;
    public boolean unusedH;

    public int centerX;
    public int centerY;
    public float[] handAngles;
    /**
     * Second, minute and hour angles in degrees at indices 0, 1 and 2; all zero until the formats
     * exist, unless the preview constructor filled them.
     */
    public final float[] angleBuffer = new float[3];
    public final int[] dialNumbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    public final String accentColor = "33cc59";
    public Date currentDate;

    public Handler tickHandler;
    public ClockTickTask tickTask;
    public int width;
    public int height;
    public int strokeUnit;
    public int radius;
    public boolean stopped = false;
    public int hours;
    public int minutes;
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public DateFormat hourFormat;
    public double handRadians;
    public RectF arcRect;

    public AnalogClockView3(int width, int height, Context context, boolean isPreview) {
        super(context);
        // Geometry, paint and the arc rectangle are only set up when at least one dimension is
        // non-zero.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // Every size in onDraw is a multiple of this unit; a 300 by 200 view gets 10.
            strokeUnit = width / 30;
            radius = 0;

            // Calculate available drawing radius
            if (height < width) {
                // Half the smaller side less half a unit, so a 300 by 200 view gets 100 - 5 = 95.
                radius = (height / 2) - (strokeUnit / 2);
            } else {
                radius = (width / 2) - (strokeUnit / 2);
            }

            // Coordinates of the center of the view
            centerX = width / 2;
            centerY = height / 2;

            // Set up the Paint object and RectF object
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            arcRect = new RectF();

            // Preview dials show fixed angles; a live dial waits 500 ms for a mode-0 task to
            // create the time formats.
            if (isPreview) {
                angleBuffer[0] = 120.0f;
                angleBuffer[1] = 60.0f;
                angleBuffer[2] = 305.0f;
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new ClockTickTask(this,0), 500L);
            }
        }
        if (!isPreview) {
            // Touch handling is attached to every live clock, even one built with zero size.
            setOnTouchListener(new CellTouchHandler(this, context, width, height, context, 25));
        }
    }

    @Override
    public void setTypeface3(Typeface typeface) {
    }

    @Override
    public void refreshTime() {
    }

    @Override
    public void scheduleRefresh() {
        // Posts another mode-0 task, which replaces the three DateFormat fields after 500 ms.
        Handler handler = new Handler();
        ClockTickTask updateTask = new ClockTickTask(this,0);
        handler.postDelayed(updateTask, 500L);
    }

    public float[] getSecondsInDegree() {

        currentDate = Calendar.getInstance().getTime();

        // Until the mode-0 task has run, the buffer is returned unchanged.
        if(secondFormat != null && minuteFormat != null && hourFormat != null){
            // The seconds value is stored in the hours field and the minute value in minutes; the
            // hour comes from the "hh" format, so it runs 01 to 12.
            hours = Integer.parseInt(secondFormat.format(currentDate));
            int secondValue = hours;
            minutes = Integer.parseInt(minuteFormat.format(currentDate));
            int minuteValue = minutes;
            int hourValue = Integer.parseInt(hourFormat.format(currentDate));


            // Six degrees per second or minute and 30 per hour, plus the share of the next unit:
            // 3:15:30 gives 180, 93 and 97.5 degrees, and 12 o'clock gives 360, the same direction
            // as 0.
            this.angleBuffer[0] = (float) (secondValue * 6);
            this.angleBuffer[1] = (minuteValue * 6) + (secondValue * 0.1f);
            this.angleBuffer[2] = (hourValue *30) + (minuteValue * 0.5f);

        }

        // Returns the buffer itself, so handAngles and angleBuffer are the same array.
        return angleBuffer;
    }

    @Override
    public void onAttachedToWindow() {
        // Cleared first so a view re-attached after detaching starts its redraw loop again.
        stopped = false;
        super.onAttachedToWindow();

        tickHandler = new Handler();
        tickTask = new ClockTickTask(this,1);
        // Runs the first tick at once; it invalidates and posts itself for the next whole second.
        tickTask.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending tick still runs once but sees stopped and does not post again.
        stopped = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        handAngles = getSecondsInDegree();

        paint.setStrokeWidth(strokeUnit*2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);


        // Each tick arc starts at i*30 degrees, measured clockwise from three o'clock by
        // Canvas.drawArc, and sweeps only 1 degree, so the wide stroke makes it a short mark; i =
        // 12 lands where 0 would.
        paint.setColor(Color.parseColor("#"+accentColor));


        int tickInset = strokeUnit * 8;
        // The rectangle is inset from the view edges rather than built from radius, so on a
        // non-square view the ticks and rings follow an ellipse.
        arcRect.set(tickInset, tickInset, this.width - tickInset, this.height - tickInset);

        for(int i : dialNumbers){
            canvas.drawArc(arcRect, (float)(i*30), 1f, false, paint);
        }



        // Rings are full 360-degree arcs at insets of 5, 8 and 11 units, each in its own colour,
        // still using the stroke of two units set for the ticks.
        paint.setStrokeCap(Paint.Cap.ROUND);

        int outerInset = strokeUnit * 5;
        arcRect.set(outerInset, outerInset, this.width - outerInset, this.height - outerInset);
        paint.setColor(Color.parseColor("#26FF00FF"));
        canvas.drawArc(arcRect, 0f, 360f, false, paint);

        int middleInset = strokeUnit * 8;
        arcRect.set(middleInset, middleInset, this.width - middleInset, this.height - middleInset);
        paint.setColor(Color.parseColor("#2600FFFF"));
        canvas.drawArc(arcRect, 0f, 360f, false, paint);

        int innerInset = strokeUnit * 11;
        arcRect.set(innerInset, innerInset, this.width - innerInset, this.height - innerInset);
        paint.setColor(Color.parseColor("#26FF0000"));
        canvas.drawArc(arcRect, 0f, 360f, false, paint);


        paint.setStyle(Paint.Style.STROKE);


        // The hand angle is taken away from 180 degrees and converted to radians; the sinWeighted
        // and cosWeighted helpers combine it with a length and the centre coordinate to give x and
        // y.
        handRadians = ((180f-(handAngles[2]))*Math.PI)/180;
        final double hr = handRadians;
        final float hourEndCenterX = centerX;
        // The hour hand's tip uses radius less 8 units; its start point uses the same angle with 3
        // units.
        int hourLengthX = radius - (strokeUnit * 8);
        handXEnd = (float) app.curve.ViewHelper.sinWeighted(hr, hourLengthX, hourEndCenterX);
        final float hourEndCenterY = centerY;
        int hourLengthY = radius - (strokeUnit * 8);
        handYEnd = (float) app.curve.ViewHelper.cosWeighted(hr, hourLengthY, hourEndCenterY);
        final float hourStartCenterX = centerX;
        int hourTailX = strokeUnit * 3;
        handXStart = (float) app.curve.ViewHelper.sinWeighted(hr, hourTailX, hourStartCenterX);
        final float hourStartCenterY = centerY;
        int hourTailY = strokeUnit * 3;
        handYStart = (float) app.curve.ViewHelper.cosWeighted(hr, hourTailY, hourStartCenterY);

        paint.setStrokeWidth(strokeUnit);
        paint.setColor(Color.parseColor("#"+accentColor));
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeCap(Paint.Cap.ROUND);
        // Each hand is two lines: a half-unit stroke from the start point to the tip, then a
        // 3-pixel line from the centre to the tip.
        paint.setStrokeWidth( strokeUnit/2.0F );
        canvas.drawLine(handXStart, handYStart, handXEnd, handYEnd, paint);
        paint.setStrokeWidth(3);
        canvas.drawLine(centerX, centerY, handXEnd, handYEnd, paint);


        handRadians = ((180f-(handAngles[1]))*Math.PI)/180;
        final double minuteRad = handRadians;
        final float minuteEndCenterX = centerX;
        // The minute hand is 3 units longer than the hour hand: radius less 5 units.
        int minuteLengthX = radius - (strokeUnit * 5);
        handXEnd = (float) app.curve.ViewHelper.sinWeighted(minuteRad, minuteLengthX, minuteEndCenterX);
        final float minuteEndCenterY = centerY;
        int minuteLengthY = radius - (strokeUnit * 5);
        handYEnd = (float) app.curve.ViewHelper.cosWeighted(minuteRad, minuteLengthY, minuteEndCenterY);
        final float minuteStartCenterX = centerX;
        int minuteTailX = strokeUnit * 3;
        handXStart = (float) app.curve.ViewHelper.sinWeighted(minuteRad, minuteTailX, minuteStartCenterX);
        final float minuteStartCenterY = centerY;
        int minuteTailY = strokeUnit * 3;
        handYStart = (float) app.curve.ViewHelper.cosWeighted(minuteRad, minuteTailY, minuteStartCenterY);
        paint.setStrokeWidth( strokeUnit/2.0F );
        canvas.drawLine(handXStart, handYStart, handXEnd, handYEnd, paint);
        paint.setStrokeWidth(3);
        canvas.drawLine(centerX, centerY, handXEnd, handYEnd, paint);


        handRadians = ((180f-(handAngles[0]))*Math.PI)/180;
        final double secondRad = handRadians;
        final float secondEndCenterX = centerX;
        // The second hand has the same length as the minute hand.
        int secondLengthX = radius - (strokeUnit * 5);
        handXEnd = (float) app.curve.ViewHelper.sinWeighted(secondRad, secondLengthX, secondEndCenterX);
        final float secondEndCenterY = centerY;
        int secondLengthY = radius - (strokeUnit * 5);
        handYEnd = (float) app.curve.ViewHelper.cosWeighted(secondRad, secondLengthY, secondEndCenterY);
        final float secondStartCenterX = centerX;
        int secondTailX = strokeUnit * 3;
        handXStart = (float) app.curve.ViewHelper.sinWeighted(secondRad, secondTailX, secondStartCenterX);
        final float secondStartCenterY = centerY;
        int secondTailY = strokeUnit * 3;
        handYStart = (float) app.curve.ViewHelper.cosWeighted(secondRad, secondTailY, secondStartCenterY);
        paint.setStrokeCap(Paint.Cap.BUTT);
        
        paint.setStrokeWidth( 5);
        paint.setColor(Color.parseColor("#"+accentColor));
        // Canvas.drawLine ignores the paint style, so the second hand's thickness comes only from
        // the 10-pixel stroke set below.
        paint.setStyle(Paint.Style.FILL);
        
        paint.setStrokeWidth( 10);
        canvas.drawLine(handXStart, handYStart, handXEnd, handYEnd, paint);
        paint.setStrokeWidth(3);
        canvas.drawLine(centerX, centerY, handXEnd, handYEnd, paint);


        paint.setColor(Color.parseColor("#"+accentColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth( strokeUnit/2.0F );
        paint.setStrokeWidth( 3 );
        paint.setStyle(Paint.Style.FILL);
        // A filled dot of half a unit radius where all hands meet.
        canvas.drawCircle(centerX, centerY, strokeUnit/2.0F, paint);

    }
}
