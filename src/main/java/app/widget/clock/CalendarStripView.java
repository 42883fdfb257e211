/*
 * Draws a date strip on a white rounded card. A month heading sits near the top with the year
 * beside it. Below is a row of five outlined circles: the outer four hold day labels, and the
 * centre one is filled grey and holds thirdDay and the weekday. The class never sets its own text,
 * size or paint fields. updateText and scheduleRedraw both only post a DateUpdateTask after 350
 * ms. paint and every string field must already be set before onDraw runs, or the draw throws.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import util.ViewHelper;

public final class CalendarStripView extends RelativeLayout implements WidgetFace {

    public float topMargin;
    public float sideMargin;
    public boolean showDot;
    public boolean showToday;

    public int width;
    public int height;
    public int unit;
    public Typeface typeface;

    public Paint paint;
    public CornerPathEffect cornerEffect;

    public int todayWidth;

    public float baseY;
    public float rowHeight;

    public float textY;

    public String monthText;
    public String yearText;

    public String firstDay;
    public String secondDay;
    public String fourthDay;
    public String fifthDay;

    public String thirdDay;
    public String weekdayText;

    /**
     * Both helpers read the paint, so its text size and typeface must be set before calling this.
     */
    public static void drawCenteredText(String text, float x, float y, Paint paint, Canvas canvas) {
        canvas.drawText(text, ViewHelper.measureOffset(paint, text, 2, x), DrawingUtils.textBaseline(paint, paint.descent(), 2, y), paint);
    }

    @Override
    public final void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void updateText() {
        postRefresh();
    }

    @Override
    public final void scheduleRedraw() {
        postRefresh();
    }

    /**
     * A new Handler is created for each post, so every call queues another task 350 ms later.
     * Nothing cancels earlier ones.
     */
    public final void postRefresh(){
        new Handler().postDelayed(new DateUpdateTask(this,20),350);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = this.paint;

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The corner effect rounds the corners of the background rectangle. It is cleared again
        // before the text is drawn.
        paint.setPathEffect(cornerEffect);
        canvas.drawRect(0,0,width,height,paint);

        paint.setTypeface(typeface);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize((height*25)/100f);

        drawCenteredText(monthText.toUpperCase(),(width/2f)-(6*unit),height/4f,paint,canvas);
        // Measured from the original-case month text at the 25% size. The value is only used below
        // to push the year right of the heading.
        todayWidth = (int)paint.measureText(monthText);
        paint.setTextSize((height*15)/100f);
        drawCenteredText(yearText,((width/2f)+todayWidth/2f)+(6*unit),(height/3f)-unit,paint,canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        final float minX = ((width)*11)/100f;
        final float maxX = ((width)*89)/100f;
        // Step is 19.5% of width, from 11% up to a bound of 98.75%, so exactly five circles are
        // drawn. With width 1000 their centres are 110, 305, 500, 695 and 890. The extra half-step
        // in the bound absorbs float rounding at the last one.
        for (float i = minX; i < maxX + ((width)*195)/2000f; i+=((width)*195)/1000f) {
            canvas.drawCircle(i,baseY,((width*7)/100f)-0,paint);
        }
        paint.setColor(Color.WHITE);
        // Each white circle is a little smaller and shifted down by unit/20, which leaves a thin
        // black ring around every black disc.
        for (float i = minX; i < maxX + ((width)*195)/2000f; i+=((width)*195)/1000f) {
            canvas.drawCircle(i,baseY + unit/20f,((width*7)/100f)-unit/30f,paint);
        }

        paint.setColor(Color.BLACK);
        paint.setTextSize(rowHeight);
        // These x positions match the outer circle centres, nudged left by unit/15. The middle
        // slot is left for the grey circle below.
        drawCenteredText(firstDay  ,((width)*11)/100f-unit/15f   ,textY,paint,canvas);
        drawCenteredText(secondDay ,((width)*305)/1000f-unit/15f ,textY,paint,canvas);
        drawCenteredText(fourthDay  ,((width)*695)/1000f-unit/15f ,textY,paint,canvas);
        drawCenteredText(fifthDay ,((width)*89)/100f-unit/15f   ,textY,paint,canvas);

        paint.setColor(Color.GRAY);
        // The grey disc covers the middle ring and acts as the highlighted day.
        canvas.drawCircle(((width)*50)/100f-unit/15f,baseY+unit/30f,((width*7)/100f)-unit/30f,paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize((height*13)/100f);
        paint.setStyle(Paint.Style.FILL);
        drawCenteredText(thirdDay,((width)*50)/100f-unit/15f,((height*64)/100f),paint,canvas);
        paint.setTextSize((height*10)/100f);
        drawCenteredText(weekdayText.toUpperCase(),((width)*50)/100f-unit/15f,((height*78)/100f),paint,canvas);
    }

    public CalendarStripView(Context context) {
        super(context);
    }


}
