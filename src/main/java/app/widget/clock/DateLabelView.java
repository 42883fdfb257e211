/*
 * Draws two centred white lines: the year near the top and a combined weekday/day/month string
 * lower down. Both use the same text size of 10% of the height. updateText refreshes both strings
 * from LauncherUtils and invalidates. scheduleRedraw posts a ClockUpdater after 350 ms.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.clock.ClockUpdater;
import app.color.DrawingUtils;
import util.LauncherUtils;

public final class DateLabelView extends RelativeLayout implements WidgetFace {

    public int width;
    public int height;

    public Typeface typeface;
    public Paint paint;
    public String dateText;
    public String yearText;

    public float scaleX;
    public float scaleY;

    public boolean showA;
    public boolean showB;

    /**
     * The x position is shifted left by half the measured text width and truncated to int. The
     * vertical position comes from DrawingUtils using the paint's descent.
     */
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

        this.dateText = LauncherUtils.getFormattedDate("EEE dd MMMM");
        this.yearText = LauncherUtils.getFormattedDate("yyyy");

    invalidate();

    }

    @Override
    public final void scheduleRedraw() {
        new Handler().postDelayed(new ClockUpdater(this,20),350);

    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize((height * 10) / 100f);
        paint.setTypeface(typeface);
        // Integer arithmetic is used here. With height 250 the year is centred at y 25 and the
        // date at y 180.
        drawCenteredText(yearText,width/2,(height*10)/100,paint,canvas);
        drawCenteredText(dateText,width/2,(height*72)/100,paint,canvas);
    }

    public DateLabelView(Context context) {
        super(context);
    }
}
