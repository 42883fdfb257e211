/*
 * Draws the time in large white digits centred a little left of the view's middle, with a smaller
 * upper-case AM/PM marker to the right and slightly lower. updateTime formats the current time in
 * 12- or 24-hour form according to the device setting, and refreshTime runs it and redraws at
 * once. A live view's constructor and scheduleRefresh instead post a ClockUpdater for this view
 * after 350 ms. Preview views show fixed text and get no touch handler.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;
import util.ViewHelper;

import java.util.Calendar;
import java.util.HashMap;

public final class TimeTextView3 extends ZoneStateR implements ClockWidgetCallback {

    public Context context;
    public Paint paint;
    public float unusedE;
    public float unusedF;
    public boolean unusedG;
    public boolean unusedH;

    public int timeEndX;
    public int centerX;
    public int centerY;
    public int height;
    public int gap;
    public Calendar calendar1;
    public String timeFormat;
    public String timeText = "";
    public String amPmText = "";
    public Typeface typeface;

    public TimeTextView3(int width, int height, Context context,
                         Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.height = height;
        this.calendar1 = Calendar.getInstance();
        // Sizes come from unit = width/40: a 400 by 100 view gets unit 10, centre (200, 50) and
        // gap 20.
        this.unit = width / 40;
        this.centerX = width / 2;
        this.centerY = height / 2;
        this.gap = unit*2;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw sets the typeface again, so a later setTypeface3 takes effect on the next draw.
        paint.setTypeface(typeface);
        paint.setStrokeWidth((float) unit / 8);
        if (isPreview) {
            timeText = "11:29";
            this.amPmText = "am";
        } else {
            final Handler handler = new Handler();
            HashMap state = LauncherState.iconCache;
            handler.postDelayed(new ClockUpdater(this,11), 350);
        }

        if (!isPreview) {
            setOnTouchListener(new TileTouchHandler(this, context, width, height, context, 11));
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
        invalidate();
    }

    @Override
    public void scheduleRefresh() {
        final Handler handler = new Handler();
        HashMap state = LauncherState.iconCache;
        handler.postDelayed(new ClockUpdater(this,11), 350);
    }

    public void updateTime() {
        calendar1.setTimeInMillis(System.currentTimeMillis());
        if (DateFormat.is24HourFormat(context)) {
            timeFormat = "HH:mm";
            // An empty marker leaves nothing drawn after the time.
            this.amPmText = "";
        } else {
            timeFormat = "hh:mm";
            this.amPmText = DateFormat.format("aa",
                    calendar1).toString();
        }
        timeText = DateFormat.format(timeFormat, calendar1).toString();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // Digits are 90% of the height, centred on centerX - gap to leave room for the marker: x
        // 180 in the example.
        paint.setTextSize(height*90/100.0F);
        final String time = timeText;
        final float timeCenterX = centerX;
        final int timeGap = gap;
        final float timeCenterY = centerY;
        canvas.drawText(time, ViewHelper.measureOffset(paint, time, 2.0F, timeCenterX - timeGap), DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, timeCenterY), paint);

        // Width of the time at the digit size, used to place the marker.
        timeEndX = (int)paint.measureText(timeText);



        paint.setTextSize(height*45/100.0F);
        String tempString = amPmText.toUpperCase();

        final String amPm = tempString;
        final float amPmCenterX = centerX;
        final float halfTimeWidth = timeEndX/2.0F;
        final int amPmGap = gap;
        final float amPmCenterY = centerY;
        final int amPmDrop = gap;
        // The marker is 45% of the height, centred at centerX plus half the time width plus gap
        // and gap below the centre: a 160-pixel time gives x 200 + 80 + 20 = 300 and y 70.
        canvas.drawText(amPm, ViewHelper.measureOffset(paint, amPm, 2.0F, amPmCenterX + halfTimeWidth + amPmGap), DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, amPmCenterY + amPmDrop), paint);
    }
}
