/*
 * Draws a white outlined box holding the time near the top left of the view and a greeting lower
 * and to the right. Preview views show a fixed time and the morning greeting string; live views
 * post a ClockUpdater for this view 350 ms after construction and on each refreshTime or
 * scheduleRefresh, and onDraw paints whatever timeText and greeting hold at that moment. Every box
 * measure is a fraction of the height, and drawCenteredText places each string around a centre
 * point.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;
import app.color.DrawingUtils;
import app.util.LauncherState;
import util.ViewHelper;

import java.util.Calendar;
import java.util.HashMap;

public final class GreetingView2 extends ZoneStateS implements ClockWidgetCallback {

    public String timeText = "";
    public Typeface typeface;
    public final int width;
    public final int height;
    public float textX;
    public final int boxWidth;
    public final int boxHeight;
    public final int boxCenterX;
    public final Calendar calendar;
    public final Paint paint;
    public float unusedE;
    public float unusedF;
    public String timeFormat;
    public boolean unusedG;
    public boolean unusedH;
    public String greeting = "";
    public final Path path;
    public final Context context;

    public GreetingView2(int width, int height, Context context, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.calendar = Calendar.getInstance();
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.textX = 0f;
        this.timeFormat = "";
        // boxWidth serves as the box's vertical centre, boxHeight as both its half-width and its
        // full height, and boxCenterX as its horizontal centre: height 200 gives 48, 70 and 87.
        this.boxWidth = height*24/100;
        this.boxHeight = height*35/100;
        this.boxCenterX = boxHeight*5/4;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw replaces this stroke width with width/150 before drawing the box.
        paint.setStrokeWidth((float) width / 30);
        path = new Path();
        // The 12-pixel corner effect stays on the paint for every later draw, text included.
        paint.setPathEffect(new CornerPathEffect(12));
        if (isPreview) {
            timeText = "06:29";
            greeting = context.getResources().getString(R.string.good_morning);
         } else {
            scheduleRefresh7();
        }

        if (!isPreview) {
            setOnTouchListener(new TileTouchHandler(this, context, width, height, context, 12));
        }
    }


    @Override
    public void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshTime() {
        // The immediate redraw uses the text held before the posted update runs.
        scheduleRefresh7();
        invalidate();
    }

    @Override
    public void scheduleRefresh() {
        scheduleRefresh7();
    }

    public void drawCenteredText(String text, float cx, float cy, Paint paint, Canvas canvas) {
        float x = ViewHelper.measureOffset(paint, text, 2.0f, cx);
        // Keeps the last x used; after onDraw it holds the greeting's x, since the greeting is
        // drawn second.
        textX = x;
        float y = DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, cy);
        canvas.drawText(text, x, y, paint);
    }

    public void scheduleRefresh7() {
        final Handler handler = new Handler();
        HashMap state = LauncherState.iconCache;
        handler.postDelayed(new ClockUpdater(this,12), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(width/150.0F);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        // Corners run from boxCenterX - boxHeight to boxCenterX + boxHeight across and boxWidth -
        // boxHeight/2 to boxWidth + boxHeight/2 down; height 200 gives x 17 to 157 and y 13 to 83.
        path.moveTo(boxCenterX - boxHeight,  boxWidth - boxHeight/2.0F);
        path.lineTo(boxCenterX + boxHeight, boxWidth - boxHeight/2.0F);
        path.lineTo(boxCenterX + boxHeight, boxWidth + boxHeight/2.0F);
        path.lineTo(boxCenterX - boxHeight, boxWidth + boxHeight/2.0F);
        path.close();
        canvas.drawPath(path, paint);


        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);

        // The time is 17% of the height, centred on the box centre.
        paint.setTextSize(height*17/100.0F);
        drawCenteredText(timeText, boxCenterX, boxWidth, paint, canvas);

        paint.setTextSize(height*20/100.0F);
        // The greeting is 20% of the height, centred at 70% of the width and two thirds of the
        // height.
        drawCenteredText(greeting, width*70/100.0F, height*2/3.0F, paint, canvas);
    }
}
