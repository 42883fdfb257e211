/*
 * Draws a clock tile in one of two modes, fixed by the constructor used. Mode 0 draws the time
 * along a horizontal path with a short white line and a tinted arrow icon. Mode 1 draws a rounded
 * frame with the hour above the minutes. Several fields change meaning by mode, so each draw
 * branch reads only the strings its own updateTime branch fills. Outside preview, each constructor
 * posts the first delayed refresh and attaches a TileTouchHandler.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.cache.DrawableUtils;
import app.color.DrawingUtils;
import app.util.LauncherState;
import app.tint.DrawableTint;
import util.ViewHelper;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

public final class PathClockView extends TouchZoneStateJ implements ClockWidgetCallback {

    public float touchX;
    public float touchY;
    public boolean primaryGestureSeen;
    public boolean secondaryGestureSeen;
    public final Context context;
    public final int width;
    public final int height;
    public final int unit;
    public Typeface typeface;
    public final Paint paint;
    public final int padding;
    /**
     * Mode 0: the icon colour text. Mode 1: the formatted hour.
     */
    public String primaryText;
    public final Path path;
    /**
     * Mode 0: the arrow Drawable. Mode 1: the frame colour text.
     */
    public final Object icon;
    /**
     * Mode 0: the formatted time. Mode 1: the hour pattern.
     */
    public String timeText;
    /**
     * Mode 0: the time pattern. Mode 1: the formatted minutes.
     */
    public String timeFormat;
    /**
     * In mode 1 this is the CornerPathEffect that rounds the frame; mode 0 replaces it with the
     * wrapped icon on each draw.
     */
    public Object pathEffect;
    public Calendar calendar;
    // 0: time drawn along a path with an arrow icon, 1: framed hour and minute
    public final int mode;
    /**
     * With width 600 and height 300, padding is 10, unit 300 and the corner radius 60. A preview
     * shows the fixed hour "10" and minutes "20" and schedules nothing.
     */
    public PathClockView(int width, int height, Context context, Typeface typeface, String color, boolean isPreview) {
        super(context);
        this.mode = 1;
        this.context = context;
        this.typeface = typeface;
        this.width = width;
        this.height = height;
        icon = color;
        primaryText = "";
        timeFormat = "";
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        padding = width / 60;
        unit = width / 2;
        pathEffect = new CornerPathEffect(height * 20 / 100.00f);
        path = new Path();
        calendar = Calendar.getInstance();
        if (isPreview) {
            primaryText = "10";
            timeFormat = "20";
        } else {
            scheduleRedraw();
        }
        if (!isPreview) {
            setOnTouchListener(new TileTouchHandler(this, context, width, height, context, 5));
        }
    }

    /**
     * With width 800, unit is 20, padding 80 and the stroke width 40. The arrow drawable is loaded
     * in both branches because onDraw draws it whenever it is non-null.
     */
    public PathClockView(Context context, int width, int height, String iconColor, Typeface typeface, boolean isPreview) {
        super(context);
        this.mode = 0;
        timeText = "";
        this.context = context;
        primaryText = iconColor;
        this.typeface = typeface;
        calendar = Calendar.getInstance();
        unit = width / 40;
        this.width = width;
        this.height = height;
        padding = unit * 4;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(unit * 2);
        paint.setTextAlign(Paint.Align.LEFT);
        path = new Path();
        if (isPreview) {
            icon = context.getResources().getDrawable(R.drawable.arrow);
            timeText = "11:29 am";
        } else {
            icon = context.getResources().getDrawable(R.drawable.arrow);
            scheduleRedraw();
        }
        if (!isPreview) {
            setOnTouchListener(new TileTouchHandler(this, context, width, height, context, 2));
        }
    }

    @Override
    public final void setTypeface3(final Typeface typeface) {
        switch (mode) {
            case 0: {
                this.typeface = typeface;
                invalidate();
            }
            break;
            case 1: {
                this.typeface = typeface;
                invalidate();
            }
            break;
        }
    }

    /**
     * Mode 0 only posts another delayed refresh and leaves timeText unchanged; mode 1 recomputes
     * hour and minutes and invalidates.
     */
    @Override
    public final void refreshTime() {
        switch (mode) {
            case 0: {
                scheduleRedraw();
            }
            break;
            case 1: {
                updateTime();
                invalidate();
            }
            break;
        }
    }

    @Override
    public final void scheduleRefresh() {
        switch (mode) {
            case 0: {
                scheduleRedraw();
            }
            break;
            case 1: {
                scheduleRedraw();
            }
            break;
        }
    }

    /**
     * Mode 0 uses "hh:mm aa" on a 12-hour clock, which adds the am/pm marker. Mode 1 keeps the
     * pattern in timeText and formats hour and minutes separately, so at 21:07 primaryText is "21"
     * or "09" and timeFormat is "07". calendar is recreated if null.
     */
    public final void updateTime() {
        switch (mode) {
            case 0: {
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(context)) {
                    timeFormat = "HH:mm";
                } else {
                    timeFormat = "hh:mm aa";
                }
                timeText = DateFormat.format(timeFormat,
                        calendar)
                        .toString();
            }
            break;
            case 1: {
                if (calendar == null) {
                    calendar = Calendar.getInstance();
                }
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(context)) {
                    timeText = "HH";
                } else {
                    timeText = "hh";
                }
                primaryText = DateFormat.format(timeText,
                        calendar)
                        .toString();
                timeFormat = DateFormat.format("mm",
                        calendar)
                        .toString();
            }
            break;
        }
    }

    /**
     * Each call creates a Handler on the calling thread's Looper and posts once after 350 ms: a
     * WidgetRefresher in mode 0, a ClockUpdater in mode 1.
     */
    public final void scheduleRedraw() {
        switch (mode) {
            case 0: {
                final Handler handler = new Handler();
                final Runnable runnable = new WidgetRefresher(this, 28);
                HashMap iconCache = LauncherState.iconCache;
                handler.postDelayed(runnable, 350L);
            }
            break;
            case 1: {
                final Handler handler = new Handler();
                final Runnable runnable = new ClockUpdater(this, 5);
                HashMap iconCache = LauncherState.iconCache;
                handler.postDelayed(runnable, 350L);
            }
            break;
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        switch (mode) {
            case 0: {
                super.onDraw(canvas);
                paint.setTypeface(typeface);
                DrawingUtils.setPaintColor(new StringBuilder("#"), primaryText, paint);
                paint.setStyle(Paint.Style.FILL);
                // This uses integer arithmetic: with width 800 and height 200, the text size is
                // 100 and the path runs at y 100 from x 20 to 800.
                paint.setTextSize(height / 2);
                path.reset();
                path.moveTo(unit, height * 50 / 100);
                path.lineTo(width, height * 50 / 100);
                canvas.drawTextOnPath(timeText, path, 0, 0, paint);
                // The white line sits at 97 % of height, from x unit to width / 4, and uses the
                // stroke width of unit * 2 set in the constructor.
                paint.setColor(Color.WHITE);
                canvas.drawLine(unit, height * 97 / 100, width / 4, height * 97 / 100, paint);
                // The icon bounds form a square of half-side padding, centred at 90 % of width and
                // half of height. With width 800, height 200 and padding 80, that is x 640 to 800
                // and y 20 to 180. The wrapped result is kept in pathEffect and tinted white
                // before the icon is drawn.
                if (icon != null) {
                    ((Drawable) icon).setBounds(width * 90 / 100 - padding, height * 50 / 100 - padding,
                            width * 90 / 100 + padding, height * 50 / 100 + padding);
                    pathEffect = DrawableUtils
                            .wrap((Drawable) icon);
                    DrawableTint.setTint((Drawable) pathEffect, Color.WHITE);
                    ((Drawable) icon).draw(canvas);
                }
            }
            break;
            case 1: {
                super.onDraw(canvas);
                paint.setTypeface(typeface);
                paint.setPathEffect((CornerPathEffect) pathEffect);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#000000"));
                paint.setStrokeWidth(padding);
                // The frame path is inset by padding on every side, for example 10 to 590 by 10 to
                // 290 for a 600 by 300 tile. It is filled black, then stroked at padding width in
                // the colour held by icon.
                path.reset();
                path.moveTo(padding, padding);
                path.lineTo(width - padding, padding);
                path.lineTo(width - padding, height - padding);
                path.lineTo(padding, height - padding);
                path.close();
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                DrawingUtils.setPaintColor(new StringBuilder("#"), (String) icon, paint);
                canvas.drawPath(path, paint);
                // Clearing the path effect and restoring FILL keeps the frame's rounding and
                // outline settings off the text.
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setTypeface(typeface);
                // With height 300 and padding 10 the text size is 130. The hour is drawn in the
                // frame colour still on the paint, anchored at 84, and the minutes in white at
                // 225.
                paint.setTextSize(height / 2.00f - padding * 2);
                canvas.drawText(primaryText, ViewHelper.measureOffset(paint, primaryText, 2.0F, unit),
                        DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, height * 28 / 100.00f), paint);
                paint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawText(timeFormat, ViewHelper.measureOffset(paint, timeFormat, 2.0F, unit),
                        DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, height * 75 / 100.00f), paint);
            }
            break;
        }
    }
}
