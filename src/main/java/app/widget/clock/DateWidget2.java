/*
 * Shows today's date as three centered lines of text drawn along one horizontal path across the
 * middle of the view: the day number, then month and year, then the weekday. All sizes and offsets
 * come from the width passed to the constructor. A preview instance gets fixed sample strings. Any
 * other instance posts a DateUpdateTask after 350 ms and installs a WidgetTouchListener, which
 * reads this widget's size and writes its touch fields. updateText reloads the four strings
 * through LauncherUtils.getFormattedDate and requests a redraw.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.handlers.CollatorComparator;
import util.LauncherUtils;

public final class DateWidget2 extends RelativeLayout implements WidgetFace {

    public String dayText = "", monthText = "", weekdayText = "", yearText = "";
    public final Typeface scriptTypeface;
    public final float height;
    public final float unit;
    public final float midY;
    public final Paint paint;
    public final Path path;
    public Typeface typeface;
    public final float width;
    public float touchX, touchY;
    public boolean touchMoved, touchCancelled;


    public DateWidget2(int width, int height, Activity activity, Context context,
                       Typeface typeface, boolean withPreview) {
        super(context);

        this.typeface = typeface;

        AssetManager assetManager = activity.getAssets();
        CollatorComparator comparator = LauncherUtils.appNameComparator;
        this.scriptTypeface = Typeface.createFromAsset(assetManager,
                "fonts/Yellowtail-Regular.ttf");

        this.width = width;
        this.height = height;
        // unit is one fortieth of the width: a 400-wide widget gives unit 10, so the month/year
        // line is 50 px and the weekday 80 px.
        unit = this.width / 40;
        midY = this.height / 2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // Placeholder values shown in the widget preview
        if (withPreview) {
            monthText = "May";
            dayText = "27";
            weekdayText = "Friday";
            yearText = "2021";
        } else {
            Handler handler = new Handler();
            // The first refresh is posted 350 ms after construction; scheduleRedraw posts the same
            // task with the same delay.
            handler.postDelayed(new DateUpdateTask(this, 16), 350L);
        }

        if (!withPreview) {
            setOnTouchListener(new WidgetTouchListener(this, context, context, activity));
        }
    }

    @Override
    public void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void updateText() {
        dayText = LauncherUtils.getFormattedDate("dd");
        monthText = LauncherUtils.getFormattedDate("MMM");
        weekdayText = LauncherUtils.getFormattedDate("EEEE");
        yearText = LauncherUtils.getFormattedDate("yyyy");
        // The strings are only read in onDraw, so invalidate is what makes the new values appear.
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        Handler handler = new Handler();
        handler.postDelayed(new DateUpdateTask(this, 16), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        // The day number is 45% of the width, so 180 px on a 400-wide view.
        paint.setTextSize(width * 45 / 100);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);

        // Every line shares this one centre path and the same centered alignment; only the vOffset
        // differs. Positive values move text below the line and negative values move it above. On
        // a 400-wide view the day sits at +66.7, month and year at +133.3, and the weekday at
        // −112.
        path.moveTo(0, midY);
        path.lineTo(width, midY);
        canvas.drawTextOnPath(dayText, path, 0, width / 6f, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#bf2e33"));
        paint.setTextSize(unit * 5);
        canvas.drawTextOnPath(monthText + ", "
                + yearText, path, 0, width / 3f, paint);

        paint.setColor(Color.parseColor("#bf2e33"));
        // The weekday alone uses the script font loaded from assets, so setTypeface4 does not
        // change it.
        paint.setTypeface(scriptTypeface);
        paint.setTextSize(unit * 8);
        canvas.drawTextOnPath(weekdayText, path, 0, -width * 28 / 100f, paint);
    }
}
