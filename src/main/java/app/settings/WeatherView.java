/*
 * Draws the weather screen entirely in onDraw from public text fields that start empty, so the
 * first frames show blank text until the delayed update fills them. All positions scale with unit,
 * a twentieth of the width. The six forecast rows share the space that is left in the upper two
 * thirds.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.gms.check.StringResolver;
import app.util.AppSettings;
import app.weather.widget.WidgetUpdateTask;

/**
 * The weather screen's picture (WeatherFragment keeps it at index 0 of weatherBackground): city,
 * condition, current temperature, today's min and max, and six forecast rows. The texts are filled
 * by WidgetUpdateTask case 25, posted 350 ms after construction like the home-page weather widgets.
 */
public final class WeatherView extends RelativeLayout {
    public final Context context;
    public final int width;
    public final int height;
    public final Typeface typeface;
    public final AppSettings weatherData;
    public final StringResolver strings;
    public final Paint paint;

    public String cityText = "";
    public String conditionText = "";
    public String currentTempText = "";
    public String minTempText = "";
    public String maxTempText = "";
    public String day1Name = "", day2Name = "", day3Name = "", day4Name = "", day5Name = "", day6Name = "";
    public String day1Text = "", day2Text = "", day3Text = "", day4Text = "", day5Text = "", day6Text = "";
    public int day1MaxRaw, day2MaxRaw, day3MaxRaw, day4MaxRaw, day5MaxRaw, day6MaxRaw;
    public int day1MinRaw, day2MinRaw, day3MinRaw, day4MinRaw, day5MinRaw, day6MinRaw;
    public int day1Min, day2Min, day3Min, day4Min, day5Min, day6Min;
    public int day1Max, day2Max, day3Max, day4Max, day5Max, day6Max;
    public String day1Range = "", day2Range = "", day3Range = "", day4Range = "", day5Range = "", day6Range = "";

    public WeatherView(Context context, int width, int height, Typeface typeface, AppSettings weatherData, StringResolver strings) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.weatherData = weatherData;
        this.strings = strings;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A RelativeLayout skips onDraw by default; without this call nothing would be drawn.
        setWillNotDraw(false);
        // new Handler() takes the constructing thread's looper, so the view must be built on a
        // looper thread such as the main one.
        new Handler().postDelayed(new WidgetUpdateTask(this, 25), 350L);
    }

    /** The date of the day that lies days after today, e.g. "14 Mar". */
    public static String getDayText(int days) {
        Calendar calendar = Calendar.getInstance();
        // add rolls over month and year ends, and a negative count goes back in time: one day
        // after 31 Mar gives "01 Apr", since dd always has two digits.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        // Month names follow the default locale at the time of the call.
        return new SimpleDateFormat("dd MMM", Locale.getDefault()).format(calendar.getTime());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The controls cover the lower third, so everything is drawn in the upper two thirds.
        float unit = width / 20.0f;
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(unit * 1.6f);
        canvas.drawText(cityText, unit, unit * 3, paint);
        paint.setTextSize(unit);
        // Translucent white dims the condition and the dates against the white texts.
        paint.setColor(Color.parseColor("#B3FFFFFF"));
        canvas.drawText(conditionText, unit, unit * 4.5f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(unit * 4);
        canvas.drawText(currentTempText, unit, unit * 9, paint);
        paint.setTextSize(unit);
        // The min and max labels come from the StringResolver and are joined with the two values
        // on one line at unit * 10.8.
        canvas.drawText(strings.getString(R.string.min) + " " + minTempText + "  /  " + strings.getString(R.string.max) + " "
                + maxTempText, unit, unit * 10.8f, paint);

        String[] names = {day1Name, day2Name, day3Name, day4Name, day5Name, day6Name};
        String[] dates = {day1Text, day2Text, day3Text, day4Text, day5Text, day6Text};
        String[] ranges = {day1Range, day2Range, day3Range, day4Range, day5Range, day6Range};
        // Rows start below the min/max line, at unit * 13 (702 for a unit of 54).
        float top = unit * 13;
        // Rows split what is left of the upper two thirds but never shrink below 1.5 units. A
        // height of 1920 gives (1280 - 702) / 6 = 96.3; a short view uses 81, and its rows may run
        // past the two-thirds line.
        float rowHeight = Math.max(unit * 1.5f, (height * 2 / 3.0f - top) / 6.0f);
        for (int i = 0; i < 6; i++) {
            // Each baseline sits one unit below the top of its row.
            float y = top + rowHeight * i + unit;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.WHITE);
            canvas.drawText(names[i], unit, y, paint);
            paint.setColor(Color.parseColor("#B3FFFFFF"));
            canvas.drawText(dates[i], unit * 5, y, paint);
            // Names and dates are left-aligned at 1 and 5 units; the range is right-aligned one
            // unit in from the right edge.
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(Color.WHITE);
            canvas.drawText(ranges[i], width - unit, y, paint);
        }
    }
}
