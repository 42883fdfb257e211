/*
 * Shows the date as three text runs. The month and the day with the year run up vertical paths,
 * and the weekday sits horizontally near the bottom. updateText pulls the four strings from
 * LauncherUtils with date patterns and invalidates. scheduleRedraw posts a DateUpdateTask after
 * 350 ms. The layout fields (rowHeight, centerX, the step values, path, paint) are read but never
 * assigned here, so they must be set before the first draw.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import util.LauncherUtils;

public final class CurvedDateView extends RelativeLayout implements WidgetFace {

    public int width;
    public int height;

    public Paint paint;
    public int unit;

    public Typeface typeface;

    public String dayText;
    public String weekdayText;
    public String monthText;
    public String yearText;
    public int mediumStep;
    public int centerX;
    public int largeStep;
    public int wideStep;
    public int rowHeight;

    public int dateWidth;

    public Path path;

    public float offsetX;
    public float offsetY;
    public boolean showText;
    public boolean showLines;

    @Override
    public final void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void updateText() {

        this.dayText = LauncherUtils.getTodayDay();
        this.weekdayText = LauncherUtils.getFormattedDate("EEEE");
        this.monthText = LauncherUtils.getFormattedDate("MMMM");
        this.yearText = LauncherUtils.getFormattedDate("yyyy");

        invalidate();

    }

    @Override
    public final void scheduleRedraw() {
        new Handler().postDelayed(new DateUpdateTask(this,21),350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(typeface);
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.WHITE);
        paint.setTextSize(height/7f);
        path.reset();
        // The path runs from near the bottom straight up, so the text reads bottom-to-top. The
        // width/4 vertical offset moves it sideways off the line.
        path.moveTo(rowHeight,height-unit*12);
        path.lineTo(rowHeight,0);

        canvas.drawTextOnPath(monthText.toUpperCase(),path,0,width/4f,paint);

        path.reset();
        path.moveTo((centerX+largeStep),height-unit*14);
        path.lineTo((centerX+largeStep),0);

        // The vertical offset here is the difference wideStep minus mediumStep. It can be
        // negative, which moves the text to the other side of the path.
        canvas.drawTextOnPath(dayText + " , " + yearText,path,0,(wideStep-mediumStep),paint);

        paint.setTextSize(height / 11f);
        // Subtracting half of ascent plus descent puts the glyphs' vertical centre on height minus
        // rowHeight. Subtracting half the measured width centres them horizontally.
        canvas.drawText(weekdayText.toUpperCase(),(width/2f)-paint.measureText(weekdayText.toUpperCase())/2,(height) - rowHeight-(paint.ascent()+paint.descent())/2,paint);
        dateWidth = (int)paint.measureText(weekdayText);

    }

    public CurvedDateView(Context context) {
        super(context);
    }


}
