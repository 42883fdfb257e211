/*
 * Draws three lines of text along straight paths. The weekday is large on top. Below it the month
 * runs on the left and the day with its suffix sits on the right in an accent colour. updateText
 * and scheduleRedraw post a DateUpdateTask after 350 ms. The strings, margins, baselines, paint
 * and path are not set here.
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

public final class TextPathView extends RelativeLayout implements WidgetFace {

    public int width;
    public int height;

    public Typeface typeface;

    public Paint paint;

    public Path path;

    public float scaleX;
    public float scaleY;


    public int margin;
    public int unit;

    public int topY;
    public int bottomY;

    public boolean showA;
    public boolean showB;

    public String monthText;
    public String dayText;
    public String weekdayText;
    public String suffixText;



    @Override
    public final void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void updateText() {
        // Invalidating straight after posting repaints the current strings now, without waiting
        // for the delayed task.
        postRefresh();
        invalidate();
    }

    @Override
    public final void scheduleRedraw() {
        postRefresh();
    }

    public final void postRefresh(){
        new Handler().postDelayed(new DateUpdateTask(this,22),350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTypeface(typeface);
        paint.setTextSize((height*55)/100f);
        path.reset();
        path.moveTo(margin,topY);
        path.lineTo(width,topY);
        // The path already starts at margin, and the horizontal offset adds margin again. The
        // weekday therefore begins 2 × margin from the left.
        canvas.drawTextOnPath(weekdayText,path,margin,0,paint);



        paint.setTextSize((height*30)/100f);
        path.reset();
        path.moveTo(margin,bottomY);
        path.lineTo((width*2)/3f,bottomY);
        // This path ends at two-thirds of the width, while the day text starts at three-quarters,
        // which leaves a gap between the two runs.
        canvas.drawTextOnPath(monthText,path,0,0,paint);


        paint.setColor(Color.parseColor("#ce8054"));
        path.reset();
        path.moveTo((width*3)/4f,bottomY);
        path.lineTo(width,bottomY);
        // Uses the same 30% text size as the month line, but the colour is switched to the accent
        // colour first.
        canvas.drawTextOnPath(dayText+suffixText,path,0,0,paint);
    }

    public TextPathView(Context context) {
        super(context);
    }


}
