/*
 * Custom-drawn date widget with two layouts picked by mode. The first layout draws a large day
 * number with weekday and month lines beneath it. The second draws two left-aligned text lines in
 * a colour built from the constructor's title. Unless previewing, init posts a ClockUpdater 350 ms
 * later and the constructor attaches a touch listener; previews show fixed sample text instead.
 * Owners drive the view through updateText, scheduleRedraw and setTypeface4, each ending in
 * invalidate or another delayed refresh.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.HashMap;

import app.clock.ClockUpdater;
import app.clock.TouchZoneListener;
import app.clock.WidgetTouchListener;
import app.color.DrawingUtils;
import app.util.LauncherState;
import util.LauncherUtils;

public final class ConfigurableClockView extends RelativeLayout implements WidgetFace {
    public float touchX, touchY;
    public boolean swiped, refreshed;
    public float ratio, scale;
    public boolean enabled, visible;
    /**
     * Set once in the constructor. The constructor tests for 1, while every other method treats 0
     * as the first layout and any other value as the second.
     */
    public final int mode;
    public String dayText;
    public String weekdayText = "", monthText = "";
    public Typeface typeface;
    public int width, height;
    public Paint paint;

    public ConfigurableClockView(int width, int height, int mode, Activity mainActivity, Context context, Typeface typeface, String title, boolean isPreview) {
        super(context);
        this.mode = mode;
        if (mode != 1) {
            this.dayText = "";
            this.weekdayText = "";
            this.monthText = "";
            this.typeface = typeface;
            init(width, height, typeface, isPreview);
            if (!isPreview) {
                setOnTouchListener(new TouchZoneListener(this, context, width, height, context, mainActivity, 9));
                return;
            }
            return;
        }
        // In mode 1 the title is kept in dayText and later used, behind a "#" prefix, as the
        // drawing colour in onDraw.
        this.dayText = title;
        init(width, height, typeface, isPreview);
        if (!isPreview) {
            setOnTouchListener(new WidgetTouchListener(this, context, height, context, mainActivity, 1));
        }
    }

    @Override // WidgetFace
    public void updateText() {
        int i = this.mode;
        // Only the first layout reformats its text from the current date; the other layout just
        // schedules another delayed refresh.
        if (i == 0) {
            this.dayText = LauncherUtils.getFormattedDate("dd");
            this.monthText = LauncherUtils.getFormattedDate("MMMM");
            this.weekdayText = LauncherUtils.getFormattedDate("EEEE");
            invalidate();
        } else {
            scheduleRefresh();
        }
    }

    @Override // WidgetFace
    public void scheduleRedraw() {
        int i = this.mode;
        if (i == 0) {
            scheduleRefresh();
        } else {
            scheduleRefresh();
        }
    }

    @Override
    public void setTypeface4(Typeface typeface) {
        int i = this.mode;
        if (i == 0) {
            this.typeface = typeface;
            invalidate();
        } else {
            this.typeface = typeface;
            invalidate();
        }
    }

    /**
     * A 0 by 0 size returns before paint is created, and onDraw uses paint unchecked, so a
     * non-zero init must run before the first draw.
     */
    public final void init(int width, int height, Typeface typeface, boolean isPreview) {
        int i = this.mode;
        if (i == 0) {
            if (width == 0 && height == 0) {
                return;
            }
            this.width = width;
            this.height = height;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (isPreview) {
                this.dayText = "23";
                this.monthText = "January";
                this.weekdayText = "Monday";
                return;
            }
            scheduleRefresh();
        } else {
            if (width == 0 && height == 0) {
                return;
            }
            // This layout sizes everything from width, so the height argument is stored there; the
            // height field is later overwritten in onDraw.
            this.width = height;
            this.typeface = typeface;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (isPreview) {
                this.weekdayText = "June 08 2021";
                this.monthText = "Monday";
                return;
            }
            scheduleRefresh();
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must run on a looper thread. The
     * ClockUpdater code differs per layout: 16 for the first, 23 for the second.
     */
    public final void scheduleRefresh() {
        int i = this.mode;
        if (i == 0) {
            Handler handler = new Handler();
            ClockUpdater runnable = new ClockUpdater(this, 16);
            HashMap iconCache = LauncherState.iconCache;
            handler.postDelayed(runnable, 350L);
        } else {
            Handler handler = new Handler();
            ClockUpdater runnable = new ClockUpdater(this, 23);
            HashMap iconCache = LauncherState.iconCache;
            handler.postDelayed(runnable, 350L);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int i = this.mode;
        if (i == 0) {
            super.onDraw(canvas);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setTypeface(this.typeface);
            this.paint.setColor(Color.parseColor("#e63900"));
            // Text sizes scale with height: at height 200 the day number is 60 px and the two
            // lower lines are 16 px.
            this.paint.setTextSize((this.height * 30) / 100.0f);
            drawTextPrimary(this.dayText, this.width / 4, this.height / 4, this.paint, canvas);
            this.paint.setColor(Color.WHITE);
            this.paint.setTextSize((this.height * 8) / 100.0f);
            drawTextPrimary(this.weekdayText, this.width / 2, (this.height * 65) / 100, this.paint, canvas);
            drawTextPrimary(this.monthText, this.width / 2, (this.height * 85) / 100, this.paint, canvas);
        } else {
            super.onDraw(canvas);
            this.paint.setTypeface(this.typeface);
            this.paint.setStyle(Paint.Style.FILL);
            Paint paint = this.paint;
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            DrawingUtils.setPaintColor(sb, this.dayText, paint);
            this.paint.setTextAlign(Paint.Align.LEFT);
            this.paint.setTextSize((this.width * 40) / 100.0f);
            String month = this.monthText;
            int monthY = (this.width * 22) / 100;
            Paint textPaint = this.paint;
            // In the second layout, text sizes scale with width. At width 100 the month text is 40
            // px near 22% down and the weekday text is 30 px near 72% down, both starting at the
            // left edge.
            canvas.drawText(month, 0.0f, (int) DrawingUtils.textBaseline(textPaint, textPaint.descent(), 2.0f, monthY), textPaint);
            this.paint.setTextSize((this.width * 30) / 100.0f);
            canvas.drawText(this.weekdayText, 0.0f, (int) DrawingUtils.textBaseline(this.paint, this.paint.descent(), 2.0f, (this.width * 72) / 100), this.paint);
            // After each draw, height holds the measured weekday text width.
            this.height = (int) this.paint.measureText(this.weekdayText);
        }
    }

    /**
     * Centres str on x by subtracting half its measured width, truncated to int, so an 80 px
     * string at x 50 starts at 10. The baseline comes from DrawingUtils.textBaseline using the
     * paint's descent.
     */
    public static void drawTextPrimary(String str, int x, int y, Paint paint, Canvas canvas) {
        canvas.drawText(str, x - ((int) (paint.measureText(str) / 2.0f)), (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, y), paint);
    }
}
