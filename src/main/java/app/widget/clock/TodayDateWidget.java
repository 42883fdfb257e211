/*
 * Draws a large translucent day number at the left. On the right half it draws an uppercase
 * "today" label, the month name below it and a red underline. Sizes come from the integer unit =
 * width/30 and fractions of the height. A preview instance gets sample day and month values. Any
 * other instance posts a DateUpdateTask after 350 ms, and updateText reloads the label and posts
 * the task again.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

public final class TodayDateWidget extends RelativeLayout implements WidgetFace {

    public final Context context;
    public final int width;
    public final int height;
    public final int unit;
    public final Paint paint;
    public final Path path;

    public String dayNumber = "", monthName = "";
    public String todayLabel;
    public int textWidth;

    public Typeface typeface;
    public float touchX, touchY;
    public boolean touchMoved, touchCancelled;

    public TodayDateWidget(int width, int height, Activity activity, Context context,
                           Typeface typeface, boolean withPreview) {
        super(context);

        this.context = context;
        this.typeface = typeface;

        this.width = width;
        this.height = height;

        // This is integer division: width 300 gives unit 10.
        unit = width / 30;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        todayLabel = context.getResources().getString(R.string.today).toUpperCase();

        // Placeholder values shown in the widget preview
        if (withPreview) {
            dayNumber = "23";
            monthName = "January";
        } else {
            scheduleRefresh();
        }

        if (!withPreview) {
            setOnTouchListener(new ButtonTouchHandler(this, context, height, context,
                    activity, width));
        }
    }

    @Override
    public void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    public void scheduleRefresh() {
        Handler handler = new Handler();
        DateUpdateTask task = new DateUpdateTask(this, 11);
        HashMap stateMap = LauncherState.iconCache;
        handler.postDelayed(task, 350L);
    }

    @Override
    public void updateText() {
        todayLabel = context.getResources().getString(R.string.today).toUpperCase();
        scheduleRefresh();
    }

    @Override
    public void scheduleRedraw() {
        scheduleRefresh();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(typeface);
        // The day number fills the height minus one unit, so 110 px for height 120 and unit 10.
        paint.setTextSize(height - unit);
        paint.setStrokeWidth(unit / 10f);
        paint.setColor(Color.parseColor("#99FFFFFF"));
        paint.setStyle(Paint.Style.FILL);

        // DrawingUtils.textBaseline derives a baseline from the paint, its descent and half the
        // height. The result is cast to int for drawText at x = unit.
        float textBaseline = DrawingUtils.textBaseline(paint, paint.descent(), 2f, height / 2);
        canvas.drawText(dayNumber.toUpperCase(), unit, (int) textBaseline, paint);

        // The width is measured at the large day size, before the next line shrinks the paint.
        textWidth = (int) paint.measureText(dayNumber);

        paint.setTextSize(height / 6f);

        path.reset();
        // The label's path spans the right half at y = 3·unit. The alignment is never set here, so
        // the Paint default of left alignment applies.
        path.moveTo(width / 2f, unit * 3);
        path.lineTo(width, unit * 3);
        canvas.drawTextOnPath(todayLabel, path, 0, 0, paint);
        paint.setColor(Color.parseColor("#FFFFFF"));
        // The month size is height/3 − 2·unit, so 20 px for height 120. Its baseline is at 3/5 of
        // the height plus one unit, which is 82.
        paint.setTextSize(height / 3f - unit * 2);
        paint.setStrokeWidth(unit / 10f);

        path.reset();
        path.moveTo(width / 2f, height * 3 / 5f + unit);
        path.lineTo(width, height * 3 / 5f + unit);
        canvas.drawTextOnPath(monthName.toUpperCase(), path, 0, 0, paint);

        paint.setStrokeWidth(unit / 3f);
        paint.setColor(Color.RED);
        // The style is switched to STROKE last. onDraw sets FILL again at its start, so the day
        // number on the next frame is still filled.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(width / 2f, height - unit * 2, width * 3 / 4f, height - unit * 2, paint);
    }
}
