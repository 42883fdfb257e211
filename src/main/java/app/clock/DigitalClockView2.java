/*
 * Draws a time tile: a white rounded rectangle across the view with the time in black at its
 * centre and an upper-case AM/PM marker to its right. Preview tiles show fixed text; live tiles
 * post a ClockUpdater for this view 350 ms after construction and again on every refreshTime or
 * scheduleRefresh, because updateTime itself does no formatting. onDraw reads only timeText,
 * amPmText and typeface, so those are what a refresh has to change before the view is redrawn.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;
import util.ViewHelper;

import java.util.Calendar;
import java.util.HashMap;

public final class DigitalClockView2 extends ZoneStateQ implements ClockWidgetCallback {
    public final Context context;
    public final int width;
    public final int radius;
    public final int height;
    public final int halfWidth;
    public final int halfHeight;
    public final Paint paint;
    public final Calendar calendar;
    public Typeface typeface;
    public String timeFormat;
    public String timeText = "";
    public String amPmText = "";
    public int timeEndX;
    public final CornerPathEffect pathEffect;
    public float offsetX;
    public float offsetY;
    public boolean textFlagA;
    public boolean textFlagB;

    public DigitalClockView2(int width, int height, Context context, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.calendar = Calendar.getInstance();
        // The height field holds a unit of width/40, and radius holds the real height: a 400 by
        // 100 tile gets unit 10, radius 100 and centre (200, 50).
        this.height = width / 40;
        this.width = width;
        this.radius = height;
        halfWidth = width / 2;
        halfHeight = height / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth((float) this.height / 8);
        // Rounds the rectangle's corners with a 40-pixel radius; onDraw clears it before the text
        // so it only shapes the rectangle.
        pathEffect = new CornerPathEffect(40);
        if (preview) {
            timeText = "11:29";
            amPmText = "am";
        } else {
            updateTime();
        }

        if (!preview) {
            setOnTouchListener(new TileTouchHandler(this, context, width, height, context, 10));
        }
    }


    @Override
    public void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshTime() {
        updateTime();
    }

    @Override
    public void scheduleRefresh() {
        updateTime();
    }

    public void updateTime() {
          final Handler handler = new Handler();
        HashMap state = LauncherState.iconCache;
        handler.postDelayed(new ClockUpdater(this,10), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(pathEffect);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, radius, paint);

        paint.setTypeface(typeface);
        paint.setPathEffect(null);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Digits are 60% of the tile height, and the baseline helper is given the centre moved a
        // fifth of a unit down.
        paint.setTextSize(radius*60/100.0F);
        final String time = timeText;
        final float centerX = halfWidth;
        final float centerY = halfHeight;
        final int unit = height;
        canvas.drawText(time, ViewHelper.measureOffset(paint, time, 2.0F, centerX), DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, centerY + unit/5.0F), paint);
        // Measured at the digit size, then used to push the marker past the digits.
        timeEndX = (int)paint.measureText(timeText);


        paint.setTextSize(radius/3.0F);
        String tempString = amPmText.toUpperCase();
        final String amPm = tempString;
        final float amPmCenterX = halfWidth;
        final float halfTimeWidth = timeEndX/2.0F;
        final float amPmCenterY = halfHeight;
        final float amPmDrop = height*7/10.0F;
        // Marker centre x is the tile centre plus half the time width plus two units: a 120-pixel
        // time on a 400-wide tile gives 200 + 60 + 20 = 280; its y is 0.7 unit below the centre.
        canvas.drawText(amPm, ViewHelper.measureOffset(paint, amPm, 2.0F, amPmCenterX + halfTimeWidth + (unit*2)), DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, amPmCenterY + amPmDrop), paint);
    }
}
