/*
 * Draws a time tile in one of two layouts chosen by variant: the whole time with a smaller marker
 * after it, or large hours with smaller translucent minutes beside them. updateTime fills the two
 * strings from the system clock and the 24-hour setting, and onDraw reads them. The constructor
 * branches on 1 versus any other value, while the other methods branch on 0 versus any other
 * value.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.util.LauncherState;

import java.util.Calendar;
import java.util.HashMap;

public final class TimeTextView extends ZoneStateJ implements ClockWidgetCallback {
    /**
     * Fixed at construction. It selects the layout, the update mode, the preview text and the
     * touch handler code.
     */
    public final int variant;

    public final Context context;
    public Typeface typeface;
    public final Paint paint;
    public final Path path;
    public String timeText = "";
    public String secondText = "";
    public final Calendar calendar;
    public String format;
    public final int unit;
    public final int width;
    public final int height;
    public int textOffset;

    public boolean touched, hasShadow;
    public float offsetX, offsetY;

    public TimeTextView(int tileWidth, int tileHeight, int variant, Context context, Typeface typeface, boolean isPreview) {
        super(context);

        this.variant = variant;

        // Variant 1 shows hours large with the minutes beside them; any other shows the time with am/pm
        switch (variant) {
            // Java requires every final field to be assigned on each path, so both branches repeat
            // the same setup. They differ only in preview text ("11:29"/"am" here, "11"/"06" in
            // case 1) and touch code (4 here, 9 in case 1).
            default:
                timeText = "";
                secondText = "";
                this.context = context;
                this.typeface = typeface;
                calendar = Calendar.getInstance();

                unit = tileWidth / 40;
                width = tileWidth;
                height = tileHeight;

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(unit / 8.0f);
                path = new Path();

                if (isPreview) {
                    timeText = "11:29";
                    secondText = "am";
                } else {
                    scheduleRefresh6();
                }

                if (!isPreview) setOnTouchListener(new TileTouchHandler(this, context, tileWidth, tileHeight, context, 4));

                break;
            case 1:
                this.context = context;
                this.typeface = typeface;
                calendar = Calendar.getInstance();

                unit = tileWidth / 40;
                width = tileWidth;
                height = tileHeight;

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(unit / 8.0f);
                path = new Path();

                if (isPreview) {
                    timeText = "11";
                    secondText = "06";
                } else {
                    scheduleRefresh6();
                }

                if (!isPreview) setOnTouchListener(new TileTouchHandler(this, context, tileWidth, tileHeight, context, 9));

                break;
        }


    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        switch (variant) {
            case 0:
                this.typeface = typeface;
                invalidate();
                break;
            default:
                this.typeface = typeface;
                invalidate();
                break;
        }
    }

    @Override
    public final void refreshTime() {
        switch (variant) {
            case 0:
                scheduleRefresh6();
                break;
            default:
                scheduleRefresh6();
                break;
        }
    }

    @Override
    public final void scheduleRefresh() {
        switch (variant) {
            case 0:
                scheduleRefresh6();
                break;
            default:
                scheduleRefresh6();
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (variant) {
            // In layout 0, black text at 90% of the height runs along the bottom edge, lifted by
            // h/6. The second text follows at the measured width plus unit/2, at a quarter of the
            // height, on the same baseline.
            case 0:
                super.onDraw(canvas);
                Paint paint2 = this.paint;
                paint2.setColor(Color.BLACK);
                paint2.setStyle(Paint.Style.FILL);

                paint2.setTypeface(this.typeface);
                paint2.setTextAlign(Paint.Align.LEFT);

                paint2.setTextSize(((float) (this.height * 90)) / 100.0f);

                Path path2 = this.path;
                path2.reset();
                path2.moveTo(0.0f, (float) this.height);

                path2.lineTo((float) this.width, (float) this.height);
                canvas.drawTextOnPath(this.timeText, path2, 0.0f, (-((float) this.height)) / 6.0f, this.paint);

                this.textOffset = ((int) paint2.measureText(this.timeText)) + (this.unit / 2);
                paint2.setTextSize(((float) this.height) / 4.0f);
                canvas.drawTextOnPath(this.secondText, path2, (float) textOffset, (-((float) this.height)) / 6.0f, this.paint);
                break;
            // In the other layout, the hours are white at 90% of the height, lifted by one unit.
            // The minutes are translucent at 50% of the height on a mid-height path that starts
            // two units past the hours, e.g. baseline y=50 on a 100 px tall tile.
            default:
                super.onDraw(canvas);
                Paint paint3 = this.paint;
                paint3.setColor(Color.WHITE);
                paint3.setStyle(Paint.Style.FILL);

                paint3.setTypeface(this.typeface);
                paint3.setTextAlign(Paint.Align.LEFT);

                paint3.setTextSize(((float) (this.height * 90)) / 100.0f);

                Path path3 = this.path;
                path3.reset();
                path3.moveTo(0.0f, (float) this.height);
                path3.lineTo((float) this.width, (float) this.height);

                canvas.drawTextOnPath(this.timeText, path3, 0.0f, (float) (-(this.unit)), this.paint);
                this.textOffset = ((int) paint3.measureText(this.timeText)) + (this.unit * 2);

                paint3.setColor(Color.parseColor("#99FFFFFF"));
                paint3.setTextSize(((float) (this.height * 50)) / 100.0f);
                path3.reset();
                path3.moveTo((float) this.textOffset, ((float) this.height) / 2.0f);

                path3.lineTo((float) this.width, ((float) this.height) / 2.0f);
                canvas.drawTextOnPath(this.secondText, path3, 0.0f, 0.0f, this.paint);
                break;
        }
    }

    /**
     * The calendar is set to the current time on each call. In layout 0, the 24-hour setting gives
     * "HH:mm" with an empty marker; otherwise "hh:mm" with the locale's AM/PM marker, so 13:05
     * becomes "13:05" or "01:05" plus "PM". The other layout gives hours "13" or "01" and minutes
     * "05".
     */
    public final void updateTime() {
        switch (variant) {
            case 0:
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(context)) {

                    format = "HH:mm";
                    secondText = "";
                } else {
                    format = "hh:mm";
                    secondText = (String) DateFormat.format("aa", calendar);
                }
                timeText = (String) DateFormat.format(format, calendar);
                break;
            default:
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(context)) {
                    format = "HH";
                } else
                    format = "hh";
                timeText = (String) DateFormat.format(format, calendar);

                secondText = (String) DateFormat.format("mm", calendar);
                break;
        }
    }


    /**
     * Queues a ClockUpdater to run once after 350 ms, with mode 2 for variant 0 and mode 9 for any
     * other variant.
     */
    public final void scheduleRefresh6() {
        switch (variant) {
            case 0: {
                Handler handler = new Handler();
                ClockUpdater task = new ClockUpdater(this, 2);
                HashMap cache = LauncherState.iconCache;
                handler.postDelayed(task, 350);
                break;
            }
            default: {
                Handler handler = new Handler();
                ClockUpdater task = new ClockUpdater(this, 9);
                HashMap cache = LauncherState.iconCache;
                handler.postDelayed(task, 350);
                break;
            }
        }
    }
}
