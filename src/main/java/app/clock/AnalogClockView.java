package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.clock.common.PathUtils;
import app.clock.common.RedrawTask;
import app.curve.ViewHelper;
import app.util.LauncherState;
import app.util.LauncherUtils;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Clock widget drawn entirely in onDraw: a bordered top bar with the day name and day of month,
 * and three tags hanging from the bar with hour, minute and AM/PM. Every size is derived from
 * viewWidth, viewHeight, unit and textUnit, so the layout follows the view size.
 */
public final class AnalogClockView extends RelativeLayout implements ClockWidgetCallback {

    public float touchY;

    public float touchX;

    public boolean swiped;

    public boolean refreshed;

    public Context context;

    public float viewWidth;

    public float viewHeight;

    public float unit;

    public Paint paint;

    public Path path;

    public String hourText;

    public String minuteText;

    public String dayName;

    public String dayOfMonth;

    public String amPm;

    public String hourFormat;

    public Calendar calendar;

    public float textUnit;

    public float circleRadius;

    public Typeface typeface;

    @Override
    public final void updateTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshTime() {
        updateTime();
        this.dayOfMonth = LauncherUtils.getFormattedDate("dd");
        this.dayName = LauncherUtils.getFormattedDate("EEEE");
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        HashMap map = LauncherState.map;
        new Handler().postDelayed(new RedrawTask(this, 6), 350L);
    }

    /**
     * The 12/24-hour setting is re-read on every call, so a system change shows on the next
     * refresh. For 14:05, 24-hour mode gives "14", "05" and an empty amPm, and 12-hour mode gives
     * "02", "05" and the AM/PM marker.
     */
    public final void updateTime() {
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        if (DateFormat.is24HourFormat(this.context)) {
            this.hourFormat = "HH";
            this.amPm = "";
        } else {
            this.hourFormat = "hh";
            this.amPm = (String) DateFormat.format("aa", this.calendar);
        }
        this.hourText = (String) DateFormat.format(this.hourFormat, this.calendar);
        this.minuteText = (String) DateFormat.format("mm", this.calendar);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setTypeface(this.typeface);
        this.paint.setColor(-1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 4.0f);
        this.path.reset();
        // Closed rectangle from 2 units inside each side, between y = textUnit and y = viewHeight
        // / 7. With width 600 and unit 10 it spans x 20 to 580.
        this.path.moveTo(this.unit * 2.0f, this.textUnit);
        this.path.lineTo(this.viewWidth - (this.unit * 2.0f), this.textUnit);
        this.path.lineTo(this.viewWidth - (this.unit * 2.0f), this.viewHeight / 7.0f);
        this.path.lineTo(this.unit * 2.0f, this.viewHeight / 7.0f);
        this.path.lineTo(this.unit * 2.0f, this.textUnit);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize(this.textUnit * 4.0f);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        this.path.moveTo(this.unit * 2.0f, this.viewHeight / 14.0f);
        this.path.lineTo(this.viewWidth - (this.unit * 2.0f), this.viewHeight / 14.0f);
        // Centred on a line at viewHeight / 14 and pushed down by 2 textUnits, as in "Monday -
        // 05".
        canvas.drawTextOnPath(this.dayName + " - " + this.dayOfMonth, this.path, 0.0f, this.textUnit * 2.0f, this.paint);
        // Three hanging tags below the top bar: hour, minute and AM/PM
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        // The hour string drops from the bar's bottom edge at a quarter of the width. Its box uses
        // rows at 55 and 58 percent of the height, 3 units either side of the string.
        this.path.moveTo(this.viewWidth / 4.0f, this.viewHeight / 7.0f);
        Path hourPath = this.path;
        float hourX = this.viewWidth / 4.0f;
        PathUtils.lineToProduct(this.viewHeight, 55.0f, 100.0f, hourPath, hourX);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.viewWidth / 4.0f), (this.viewHeight * 55.0f) / 100.0f);
        PathUtils.lineToProduct(this.viewHeight, 55.0f, 100.0f, this.path, PathUtils.scaleAndOffset(this.unit, 3.0f, 2.0f, this.viewWidth / 4.0f));
        PathUtils.lineToProduct(this.viewHeight, 58.0f, 100.0f, this.path, PathUtils.scaleAndOffset(this.unit, 3.0f, 2.0f, this.viewWidth / 4.0f));
        PathUtils.lineToProduct(this.viewHeight, 58.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.viewWidth / 4.0f));
        PathUtils.lineToProduct(this.viewHeight, 55.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.viewWidth / 4.0f));
        canvas.drawPath(this.path, this.paint);
        // Recomputed on each draw, so the circles and the text paths built on them follow
        // textUnit.
        this.circleRadius = this.textUnit * 5.0f;
        canvas.drawCircle(this.viewWidth / 4.0f, PathUtils.scaleAndOffset(this.viewHeight, 58.0f, 100.0f, this.circleRadius), this.circleRadius, this.paint);
        this.path.reset();
        this.path.moveTo(this.viewWidth / 2.0f, this.viewHeight / 7.0f);
        Path minutePath = this.path;
        float minuteX = this.viewWidth / 2.0f;
        PathUtils.lineToProduct(this.viewHeight, 50.0f, 100.0f, minutePath, minuteX);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.viewWidth / 2.0f), (this.viewHeight * 50.0f) / 100.0f);
        PathUtils.lineToProduct(this.viewHeight, 50.0f, 100.0f, this.path, PathUtils.scaleAndOffset(this.unit, 3.0f, 2.0f, this.viewWidth / 2.0f));
        PathUtils.lineToProduct(this.viewHeight, 53.0f, 100.0f, this.path, PathUtils.scaleAndOffset(this.unit, 3.0f, 2.0f, this.viewWidth / 2.0f));
        PathUtils.lineToProduct(this.viewHeight, 53.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.viewWidth / 2.0f));
        PathUtils.lineToProduct(this.viewHeight, 50.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.viewWidth / 2.0f));
        canvas.drawPath(this.path, this.paint);
        // The circle centre is one radius below the box's lower edge, so the circle touches it.
        // With height 400 and textUnit 4: 212 + 20 = 232.
        canvas.drawCircle(this.viewWidth / 2.0f, ((this.viewHeight * 53.0f) / 100.0f) + this.circleRadius, this.circleRadius, this.paint);
        this.path.reset();
        // Mirrors the hour tag at three quarters of the width, with the box rows at 60 and 63
        // percent.
        this.path.moveTo(this.viewWidth - (this.viewWidth / 4.0f), this.viewHeight / 7.0f);
        Path amPmPath = this.path;
        float amPmX = this.viewWidth - (this.viewWidth / 4.0f);
        PathUtils.lineToProduct(this.viewHeight, 60.0f, 100.0f, amPmPath, amPmX);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.viewWidth - (this.viewWidth / 4.0f)), (this.viewHeight * 60.0f) / 100.0f);
        PathUtils.lineToProduct(this.viewHeight, 60.0f, 100.0f, this.path, PathUtils.scaleAndOffset(this.unit, 3.0f, 2.0f, this.viewWidth - (this.viewWidth / 4.0f)));
        PathUtils.lineToProduct(this.viewHeight, 63.0f, 100.0f, this.path, PathUtils.scaleAndOffset(this.unit, 3.0f, 2.0f, this.viewWidth - (this.viewWidth / 4.0f)));
        PathUtils.lineToProduct(this.viewHeight, 63.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.viewWidth - (this.viewWidth / 4.0f)));
        PathUtils.lineToProduct(this.viewHeight, 60.0f, 100.0f, this.path, ViewHelper.scaleMinus(this.unit, 3.0f, 2.0f, this.viewWidth - (this.viewWidth / 4.0f)));
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.viewWidth - (this.viewWidth / 4.0f), ((this.viewHeight * 63.0f) / 100.0f) + this.circleRadius, this.circleRadius, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // Time text is 3 textUnits, smaller than the 4-textUnit date. Each value is centred on a
        // line one diameter wide and lowered by half the text size.
        this.paint.setTextSize(this.textUnit * 3.0f);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        this.path.moveTo((this.viewWidth / 4.0f) - this.circleRadius, PathUtils.scaleAndOffset(this.viewHeight, 58.0f, 100.0f, this.circleRadius));
        this.path.lineTo((this.viewWidth / 4.0f) + this.circleRadius, PathUtils.scaleAndOffset(this.viewHeight, 58.0f, 100.0f, this.circleRadius));
        canvas.drawTextOnPath(this.hourText, this.path, 0.0f, (this.textUnit * 3.0f) / 2.0f, this.paint);
        this.path.reset();
        this.path.moveTo((this.viewWidth / 2.0f) - this.circleRadius, PathUtils.scaleAndOffset(this.viewHeight, 53.0f, 100.0f, this.circleRadius));
        this.path.lineTo((this.viewWidth / 2.0f) + this.circleRadius, PathUtils.scaleAndOffset(this.viewHeight, 53.0f, 100.0f, this.circleRadius));
        canvas.drawTextOnPath(this.minuteText, this.path, 0.0f, (this.textUnit * 3.0f) / 2.0f, this.paint);
        this.path.reset();
        this.path.moveTo((this.viewWidth - (this.viewWidth / 4.0f)) - this.circleRadius, PathUtils.scaleAndOffset(this.viewHeight, 63.0f, 100.0f, this.circleRadius));
        this.path.lineTo((this.viewWidth - (this.viewWidth / 4.0f)) + this.circleRadius, PathUtils.scaleAndOffset(this.viewHeight, 63.0f, 100.0f, this.circleRadius));
        // In 24-hour mode amPm is empty, so the third tag and circle are drawn without text.
        canvas.drawTextOnPath(this.amPm, this.path, 0.0f, (this.textUnit * 3.0f) / 2.0f, this.paint);
    }

    public AnalogClockView(Context context) {
        super(context);
    }
}
