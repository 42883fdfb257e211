/*
 * Draws four equal rounded columns, each showing a weekday with a date number below it, plus a
 * heading of year and month at the top left. Horizontal positions use cellUnit = width/70 and
 * vertical ones rowUnit = height/30. The columns occupy cells 2–17, 19–34, 36–51 and 53–68, with
 * two-cell gaps, and run from row 7 to two rows above the bottom. The first column has its own
 * fill color and the other three share a translucent one. The strings get values here only in
 * preview. updateText and scheduleRedraw both only post a DateUpdateTask after 350 ms.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.util.LauncherState;

import java.util.HashMap;

public final class MonthCalendarWidget extends RelativeLayout implements WidgetFace {

    public final int cellUnit;
    public final int rowUnit;
    public final float halfWidth;
    public final Path path;
    public final Paint paint;
    public final int height;

    public String firstDate = "", firstWeekday = "", yearText = "";
    public String secondWeekday = "", thirdWeekday = "", fourthWeekday = "";
    public String secondDate = "", thirdDate = "", fourthDate = "";
    public String monthName = "";

    public final float dateY;
    public final float weekdayY;
    public final float yearY;
    public final float gap;

    public Typeface typeface;
    public float touchX, touchY;
    public boolean touchMoved, touchCancelled;
    public final CornerPathEffect pathEffect;

    public MonthCalendarWidget(int width, int height, Activity activity, Context context,
                               Typeface typeface, boolean withPreview) {
        super(context);

        this.typeface = typeface;
        this.height = height;

        // These are integer divisions, so remainders are dropped: width 700 gives cellUnit 10 and
        // height 300 gives rowUnit 10. Any width below 70 collapses every column to zero.
        cellUnit = width / 70;
        rowUnit = height / 30;

        halfWidth = width / 2f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // The corner radius is four cells, so 40 px when cellUnit is 10, and it rounds the column
        // rectangles.
        pathEffect = new CornerPathEffect(cellUnit * 4);

        // With rowUnit 10, the heading baseline is at 50, the weekdays at 130 and the dates at
        // 250. The columns span y 70 to 280.
        yearY = rowUnit * 5;
        dateY = rowUnit * 25;
        weekdayY = rowUnit * 13;

        // The heading path runs from x = cellUnit to halfWidth − gap, which is 10 to 230 on a
        // 700-wide view.
        gap = cellUnit * 12;

        // Placeholder values shown in the widget preview
        if (withPreview) {
            yearText = "2021";
            monthName = "JUNE";

            firstDate = "23";
            secondDate = "24";
            thirdDate = "25";
            fourthDate = "26";
            firstWeekday = "MON";
            secondWeekday = "TUE";
            thirdWeekday = "WED";
            fourthWeekday = "THU";
        } else {
            scheduleRefresh();
        }

        if (!withPreview) {
            setOnTouchListener(new ButtonTouchHandler(this, context, width, height,
                    context, activity, 0));
        }
    }

    @Override
    public void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    public void scheduleRefresh() {
        Handler handler = new Handler();
        DateUpdateTask task = new DateUpdateTask(this, 10);
        HashMap stateMap = LauncherState.iconCache;
        handler.postDelayed(task, 350L);
    }

    @Override
    public void updateText() {
        scheduleRefresh();
    }

    @Override
    public void scheduleRedraw() {
        scheduleRefresh();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setPathEffect(pathEffect);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E6e3cefe"));

        // Each column is a closed rectangle traced on the shared path and filled with the corner
        // effect.
        path.reset();
        path.moveTo(cellUnit * 2, rowUnit * 7);
        path.lineTo(cellUnit * 17, rowUnit * 7);
        path.lineTo(cellUnit * 17, height - rowUnit * 2);
        path.lineTo(cellUnit * 2, height - rowUnit * 2);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#4DFFFFFF"));

        path.reset();
        path.moveTo(cellUnit * 19, rowUnit * 7);
        path.lineTo(cellUnit * 34, rowUnit * 7);
        path.lineTo(cellUnit * 34, height - rowUnit * 2);
        path.lineTo(cellUnit * 19, height - rowUnit * 2);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(cellUnit * 36, rowUnit * 7);
        path.lineTo(cellUnit * 51, rowUnit * 7);
        path.lineTo(cellUnit * 51, height - rowUnit * 2);
        path.lineTo(cellUnit * 36, height - rowUnit * 2);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(cellUnit * 53, rowUnit * 7);
        path.lineTo(cellUnit * 68, rowUnit * 7);
        path.lineTo(cellUnit * 68, height - rowUnit * 2);
        path.lineTo(cellUnit * 53, height - rowUnit * 2);
        path.close();
        canvas.drawPath(path, paint);

        paint.setTypeface(typeface);
        // The effect is cleared because the paint is shared and the text draws that follow must
        // not carry it.
        paint.setPathEffect(null);
        // Date numbers are ten rows tall, and the centered alignment places each one in the middle
        // of its column's path.
        paint.setTextSize(rowUnit * 10f);
        paint.setColor(Color.parseColor("#B3FFFFFF"));
        paint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo(cellUnit * 2, dateY);
        path.lineTo(cellUnit * 17, dateY);
        canvas.drawTextOnPath(firstDate.toUpperCase(), path, 0, 0, paint);

        path.reset();
        path.moveTo(cellUnit * 19, dateY);
        path.lineTo(cellUnit * 34, dateY);
        canvas.drawTextOnPath(secondDate.toUpperCase(), path, 0, 0, paint);

        path.reset();
        path.moveTo(cellUnit * 36, dateY);
        path.lineTo(cellUnit * 51, dateY);
        canvas.drawTextOnPath(thirdDate.toUpperCase(), path, 0, 0, paint);

        path.reset();
        path.moveTo(cellUnit * 53, dateY);
        path.lineTo(cellUnit * 68, dateY);
        canvas.drawTextOnPath(fourthDate.toUpperCase(), path, 0, 0, paint);

        // Weekday names are 2.5 cells tall, so 25 px when cellUnit is 10.
        paint.setTextSize((cellUnit * 5) / 2f);

        path.reset();
        path.moveTo(cellUnit * 2, weekdayY);
        path.lineTo(cellUnit * 17, weekdayY);
        canvas.drawTextOnPath(firstWeekday.toUpperCase(), path, 0, 0, paint);

        path.reset();
        path.moveTo(cellUnit * 19, weekdayY);
        path.lineTo(cellUnit * 34, weekdayY);
        canvas.drawTextOnPath(secondWeekday.toUpperCase(), path, 0, 0, paint);

        path.reset();
        path.moveTo(cellUnit * 36, weekdayY);
        path.lineTo(cellUnit * 51, weekdayY);
        canvas.drawTextOnPath(thirdWeekday.toUpperCase(), path, 0, 0, paint);

        path.reset();
        path.moveTo(cellUnit * 53, weekdayY);
        path.lineTo(cellUnit * 68, weekdayY);
        canvas.drawTextOnPath(fourthWeekday.toUpperCase(), path, 0, 0, paint);

        // The heading is a seventh of the height, about 42.9 px for height 300. It keeps the
        // centered alignment from the dates, so it sits in the middle of its short path. Year and
        // month are joined with no separator, which gives "2021JUNE" in the preview.
        paint.setTextSize(height / 7f);
        paint.setColor(Color.parseColor("#B3FFFFFF"));

        path.reset();
        path.moveTo(cellUnit, yearY);
        path.lineTo(halfWidth - gap, yearY);
        canvas.drawTextOnPath(yearText.toUpperCase() + monthName, path, 0, 0, paint);
    }
}
