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

/**
 * White rounded card with a date header and a row of five ring circles; the middle slot is covered
 * by a gray disc.
 */
public final class CalendarStripView extends RelativeLayout implements WidgetFace {

    public float topMargin;
    public float sideMargin;
    public boolean showDot;
    public boolean showToday;

    public int widthPx;
    public int heightPx;
    public int gap;
    public Typeface typeface;

    public Paint paint;
    public CornerPathEffect cornerEffect;

    public int todayWidth;

    public float circleY;
    public float dayTextSize;

    public float labelY;

    public String dayText;
    public String monthText;

    public String firstLabel;
    public String secondLabel;
    public String thirdLabel;
    public String fourthLabel;

    public String todayLabel;
    public String todayAbbrev;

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
     * A new Handler binds to the calling thread's Looper, so call this from a thread that has one.
     * The task runs 350 ms later.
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
        paint.setPathEffect(cornerEffect);
        canvas.drawRect(0,0,widthPx,heightPx,paint);

        paint.setTypeface(typeface);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize((heightPx*25)/100f);

        drawCenteredText(dayText.toUpperCase(),(widthPx/2f)-(6*gap),heightPx/4f,paint,canvas);
        // Measured at the 25% size, before it changes. The month label is shifted right by half
        // this width.
        todayWidth = (int)paint.measureText(dayText);
        paint.setTextSize((heightPx*15)/100f);
        drawCenteredText(monthText,((widthPx/2f)+todayWidth/2f)+(6*gap),(heightPx/3f)-gap,paint,canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        // Five centers run from 11% to 89% in 19.5% steps. For widthPx 1000 they are 110, 305,
        // 500, 695 and 890.
        final float minX = ((widthPx)*11)/100f;
        final float maxX = ((widthPx)*89)/100f;
        for (float i = minX; i <= maxX; i+=((widthPx)*195)/1000f) {
            canvas.drawCircle(i,circleY,((widthPx*7)/100f)-0,paint);
        }
        // Slightly lower, smaller white discs over the black ones leave a thin black rim, so this
        // pass must come second.
        paint.setColor(Color.WHITE);
        for (float i = minX; i <= maxX; i+=((widthPx)*195)/1000f) {
            canvas.drawCircle(i,circleY + gap/20f,((widthPx*7)/100f)-gap/30f,paint);
        }

        paint.setColor(Color.BLACK);
        paint.setTextSize(dayTextSize);
        // Label x values match the four outer circle centers; the 50% slot belongs to the gray
        // disc.
        drawCenteredText(firstLabel  ,((widthPx)*11)/100f-gap/15f   ,labelY,paint,canvas);
        drawCenteredText(secondLabel ,((widthPx)*305)/1000f-gap/15f ,labelY,paint,canvas);
        drawCenteredText(thirdLabel  ,((widthPx)*695)/1000f-gap/15f ,labelY,paint,canvas);
        drawCenteredText(fourthLabel ,((widthPx)*89)/100f-gap/15f   ,labelY,paint,canvas);

        paint.setColor(Color.GRAY);
        canvas.drawCircle(((widthPx)*50)/100f-gap/15f,circleY+gap/30f,((widthPx*7)/100f)-gap/30f,paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize((heightPx*13)/100f);
        paint.setStyle(Paint.Style.FILL);
        drawCenteredText(todayLabel,((widthPx)*50)/100f-gap/15f,((heightPx*64)/100f),paint,canvas);
        paint.setTextSize((heightPx*10)/100f);
        drawCenteredText(todayAbbrev.toUpperCase(),((widthPx)*50)/100f-gap/15f,((heightPx*78)/100f),paint,canvas);
    }

    public CalendarStripView(Context context) {
        super(context);
    }


}
