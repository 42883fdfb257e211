/*
 * Stacks three centred lines: the day number at a quarter of the height, the month at mid-height
 * in scriptTypeface, and the year at three quarters. All three share one colour taken from the
 * color field. The width of each line is recorded after it is drawn. updateText reloads the
 * strings and invalidates. scheduleRedraw posts a ClockUpdater after 350 ms.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.clock.ClockUpdater;
import util.LauncherUtils;

public final class DateTextView extends RelativeLayout implements WidgetFace {

    public int width;
    public int height;

    public Paint paint;
    public Typeface typeface;
    public Typeface scriptTypeface;
    public String dayText;
    public String monthText;
    public String yearText;
    public String color;

    public int topLineWidth;
    public int bottomLineWidth;
    public int middleLineWidth;

    public float dayOffsetX;
    public float monthOffsetX;

    public boolean yearOffsetX;
    public boolean lineOffsetY;

    public static void drawCenteredText(String text,int x,int y,Paint paint, Canvas canvas) {
        canvas.drawText(text, x - (int)(paint.measureText(text)/2), (int) DrawingUtils.textBaseline(paint,paint.descent(),2,y), paint);
    }

    @Override
    public final void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void updateText() {
        this.dayText = LauncherUtils.getFormattedDate("dd");

        String month = LauncherUtils.getFormattedDate("MMMM");
        // Capitalises only the first character. An empty month string would make substring(0,1)
        // throw.
        this.monthText = month.substring(0,1).toUpperCase() + month.substring(1);
        this.yearText = LauncherUtils.getFormattedDate("yyyy");
        invalidate();
    }

    @Override
    public final void scheduleRedraw() {
        new Handler().postDelayed(new ClockUpdater(this,18),350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        // The colour string is handed over together with a builder that already holds "#", so
        // color is kept without that prefix.
        DrawingUtils.setPaintColor(new StringBuilder("#"),color,paint);
        paint.setTextSize((height*1) / 6f);

        drawCenteredText(dayText, width/2,height/4,paint,canvas);
        topLineWidth = (int)paint.measureText(dayText);

        paint.setTextSize(height / 8f);
        drawCenteredText(yearText, width/2,(height*3)/4,paint,canvas);
        bottomLineWidth = (int)paint.measureText(yearText);

        // setTypeface4 only replaces typeface. The month always uses scriptTypeface, whatever
        // typeface is set.
        paint.setTypeface(scriptTypeface);
        paint.setTextSize((height*30)/100f);
        drawCenteredText(monthText, width/2,(height/2),paint,canvas);
        // Unlike the other two widths, this one stores half the measured month width.
        middleLineWidth = (int) (paint.measureText(monthText)/2);
    }


    public DateTextView(Context context) {
        super(context);
    }


}
