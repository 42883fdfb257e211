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

import util.WidgetRefresher;
import app.curve.ViewHelper;
import app.util.LauncherState;
import util.LauncherUtils;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Clock widget drawn entirely in onDraw: a bordered top bar with the day name and day of month,
 * and three tags hanging from the bar with hour, minute and AM/PM. Every size is derived from
 * width, height, unit and textSize, so the layout follows the view size.
 */
public final class AnalogClockView extends RelativeLayout implements ClockWidgetCallback {

    public float touchY;

    public float touchX;

    public boolean pressed;

    public boolean released;

    public Context context;

    public float width;

    public float height;

    public float unit;

    public Paint paint;

    public Path path;

    public String hourText;

    public String minuteText;

    public String weekdayText;

    public String dayText;

    public String amPmText;

    public String hourFormat;

    public Calendar calendar;

    public float textSize;

    public float dotRadius;

    public Typeface typeface;

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshTime() {
        updateTime();
        this.dayText = LauncherUtils.getFormattedDate("dd");
        this.weekdayText = LauncherUtils.getFormattedDate("EEEE");
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        HashMap map = LauncherState.iconCache;
        new Handler().postDelayed(new WidgetRefresher(this, 6), 350L);
    }

    /**
     * The 12/24-hour setting is re-read on every call, so a system change shows on the next
     * refresh. For 14:05, 24-hour mode gives "14", "05" and an empty amPmText, and 12-hour mode gives
     * "02", "05" and the AM/PM marker.
     */
    public final void updateTime() {
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        if (DateFormat.is24HourFormat(this.context)) {
            this.hourFormat = "HH";
            this.amPmText = "";
        } else {
            this.hourFormat = "hh";
            this.amPmText = (String) DateFormat.format("aa", this.calendar);
        }
        this.hourText = (String) DateFormat.format(this.hourFormat, this.calendar);
        this.minuteText = (String) DateFormat.format("mm", this.calendar);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setTypeface(this.typeface);
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 4.0f);
        this.path.reset();
        // Closed rectangle from 2 units inside each side, between y = textSize and y = height
        // / 7. With width 600 and unit 10 it spans x 20 to 580.
        this.path.moveTo(this.unit * 2.0f, this.textSize);
        this.path.lineTo(this.width - (this.unit * 2.0f), this.textSize);
        this.path.lineTo(this.width - (this.unit * 2.0f), this.height / 7.0f);
        this.path.lineTo(this.unit * 2.0f, this.height / 7.0f);
        this.path.lineTo(this.unit * 2.0f, this.textSize);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize(this.textSize * 4.0f);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        this.path.moveTo(this.unit * 2.0f, this.height / 14.0f);
        this.path.lineTo(this.width - (this.unit * 2.0f), this.height / 14.0f);
        // Centred on a line at height / 14 and pushed down by 2 textUnits, as in "Monday -
        // 05".
        canvas.drawTextOnPath(this.weekdayText + " - " + this.dayText, this.path, 0.0f, this.textSize * 2.0f, this.paint);
        // Three hanging tags below the top bar: hour, minute and AM/PM
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        // The hour string drops from the bar's bottom edge at a quarter of the width. Its box uses
        // rows at 55 and 58 percent of the height, 3 units either side of the string.
        this.path.moveTo(this.width / 4.0f, this.height / 7.0f);
        Path hourPath = this.path;
        float hourX = this.width / 4.0f;
        util.ViewHelper.lineToProduct(this.height, 55.0f, 100.0f, hourPath, hourX);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.width / 4.0f), (this.height * 55.0f) / 100.0f);
        util.ViewHelper.lineToProduct(this.height, 55.0f, 100.0f, this.path, util.ViewHelper.scaleAndOffset(this.unit, 3.0f, 2.0f, this.width / 4.0f));
        util.ViewHelper.lineToProduct(this.height, 58.0f, 100.0f, this.path, util.ViewHelper.scaleAndOffset(this.unit, 3.0f, 2.0f, this.width / 4.0f));
        util.ViewHelper.lineToProduct(this.height, 58.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.width / 4.0f));
        util.ViewHelper.lineToProduct(this.height, 55.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.width / 4.0f));
        canvas.drawPath(this.path, this.paint);
        // Recomputed on each draw, so the circles and the text paths built on them follow
        // textSize.
        this.dotRadius = this.textSize * 5.0f;
        canvas.drawCircle(this.width / 4.0f, util.ViewHelper.scaleAndOffset(this.height, 58.0f, 100.0f, this.dotRadius), this.dotRadius, this.paint);
        this.path.reset();
        this.path.moveTo(this.width / 2.0f, this.height / 7.0f);
        Path minutePath = this.path;
        float minuteX = this.width / 2.0f;
        util.ViewHelper.lineToProduct(this.height, 50.0f, 100.0f, minutePath, minuteX);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.width / 2.0f), (this.height * 50.0f) / 100.0f);
        util.ViewHelper.lineToProduct(this.height, 50.0f, 100.0f, this.path, util.ViewHelper.scaleAndOffset(this.unit, 3.0f, 2.0f, this.width / 2.0f));
        util.ViewHelper.lineToProduct(this.height, 53.0f, 100.0f, this.path, util.ViewHelper.scaleAndOffset(this.unit, 3.0f, 2.0f, this.width / 2.0f));
        util.ViewHelper.lineToProduct(this.height, 53.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.width / 2.0f));
        util.ViewHelper.lineToProduct(this.height, 50.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.width / 2.0f));
        canvas.drawPath(this.path, this.paint);
        // The circle centre is one radius below the box's lower edge, so the circle touches it.
        // With height 400 and textSize 4: 212 + 20 = 232.
        canvas.drawCircle(this.width / 2.0f, ((this.height * 53.0f) / 100.0f) + this.dotRadius, this.dotRadius, this.paint);
        this.path.reset();
        // Mirrors the hour tag at three quarters of the width, with the box rows at 60 and 63
        // percent.
        this.path.moveTo(this.width - (this.width / 4.0f), this.height / 7.0f);
        Path amPmPath = this.path;
        float amPmX = this.width - (this.width / 4.0f);
        util.ViewHelper.lineToProduct(this.height, 60.0f, 100.0f, amPmPath, amPmX);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.width - (this.width / 4.0f)), (this.height * 60.0f) / 100.0f);
        util.ViewHelper.lineToProduct(this.height, 60.0f, 100.0f, this.path, util.ViewHelper.scaleAndOffset(this.unit, 3.0f, 2.0f, this.width - (this.width / 4.0f)));
        util.ViewHelper.lineToProduct(this.height, 63.0f, 100.0f, this.path, util.ViewHelper.scaleAndOffset(this.unit, 3.0f, 2.0f, this.width - (this.width / 4.0f)));
        util.ViewHelper.lineToProduct(this.height, 63.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.width - (this.width / 4.0f)));
        util.ViewHelper.lineToProduct(this.height, 60.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.width - (this.width / 4.0f)));
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.width - (this.width / 4.0f), ((this.height * 63.0f) / 100.0f) + this.dotRadius, this.dotRadius, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // Time text is 3 textUnits, smaller than the 4-textSize date. Each value is centred on a
        // line one diameter wide and lowered by half the text size.
        this.paint.setTextSize(this.textSize * 3.0f);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        this.path.moveTo((this.width / 4.0f) - this.dotRadius, util.ViewHelper.scaleAndOffset(this.height, 58.0f, 100.0f, this.dotRadius));
        this.path.lineTo((this.width / 4.0f) + this.dotRadius, util.ViewHelper.scaleAndOffset(this.height, 58.0f, 100.0f, this.dotRadius));
        canvas.drawTextOnPath(this.hourText, this.path, 0.0f, (this.textSize * 3.0f) / 2.0f, this.paint);
        this.path.reset();
        this.path.moveTo((this.width / 2.0f) - this.dotRadius, util.ViewHelper.scaleAndOffset(this.height, 53.0f, 100.0f, this.dotRadius));
        this.path.lineTo((this.width / 2.0f) + this.dotRadius, util.ViewHelper.scaleAndOffset(this.height, 53.0f, 100.0f, this.dotRadius));
        canvas.drawTextOnPath(this.minuteText, this.path, 0.0f, (this.textSize * 3.0f) / 2.0f, this.paint);
        this.path.reset();
        this.path.moveTo((this.width - (this.width / 4.0f)) - this.dotRadius, util.ViewHelper.scaleAndOffset(this.height, 63.0f, 100.0f, this.dotRadius));
        this.path.lineTo((this.width - (this.width / 4.0f)) + this.dotRadius, util.ViewHelper.scaleAndOffset(this.height, 63.0f, 100.0f, this.dotRadius));
        // In 24-hour mode amPmText is empty, so the third tag and circle are drawn without text.
        canvas.drawTextOnPath(this.amPmText, this.path, 0.0f, (this.textSize * 3.0f) / 2.0f, this.paint);
    }

    public AnalogClockView(Context context) {
        super(context);
    }
}
