/*
 * Draws a forecast card on a canvas: a large temperature and the condition above a horizontal path
 * at mid-height, then a three-line sentence below it. The sentence is assembled from localized
 * fragments, the month, the year and the high and low temperatures. The constructor loads the
 * fragments from resources. A preview instance gets fixed sample values, while a live one posts a
 * delayed WidgetUpdateTask and installs a TouchZoneHandler. refreshText reloads the date and
 * fragments and invalidates. onDraw rebuilds the shared Path and restyles the shared Paint on
 * every pass, so nothing it draws depends on settings left over from an earlier frame.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.touch.TouchZoneHandler;
import app.util.AppSettings;
import util.LauncherUtils;
import app.wallpaper2.DrawUtils;
import util.ViewHelper;

public final class DateForecastView extends RelativeLayout implements WeatherWidget {
    public final AppSettings weatherData;
    public final Context context;
    public final Paint paint;
    public final Path path;
    public final int width;
    public final int height;
    public final int padding;
    public String temperature = "";
    public String unit = "";
    public String condition = "";
    public String month = "";
    public String year = "";
    public String ofText;
    public String weatherText;
    public String rightNowText;
    public String isText;
    public String todaysText;
    public String maxText;
    public String andText;
    public String minText;
    public String greatDayText;
    public Typeface typeface;
    public String lowTemp = "";
    public String highTemp = "";
    public boolean ready;
    public boolean visible;
    public float spacing;
    public float offset;

    public DateForecastView(Context context, int width, int height, Typeface typeface, boolean forPreview, AppSettings weatherData) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.width = width;
        this.height = height;
        // Horizontal layout unit, one fortieth of the width: a 400 px wide view gets 10, so text
        // starts at x = 50 (five paddings) and ends 20 px before the right edge.
        this.padding = width / 40;
        this.weatherData = weatherData;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        ofText = context.getResources().getString(R.string.of);
        weatherText = context.getResources().getString(R.string.weather);
        rightNowText = context.getResources().getString(R.string.rightNow);
        isText = context.getResources().getString(R.string.is);
        todaysText = context.getResources().getString(R.string.todays);
        maxText = context.getResources().getString(R.string.max);
        andText = context.getResources().getString(R.string.and);
        minText = context.getResources().getString(R.string.min);
        greatDayText = context.getResources().getString(R.string.have_a_great_day);
        // Preview values are fixed and unit is still empty at this point, so the sample low and
        // high read "10°" and "20°".
        if (forPreview) {
            temperature = "7°C";
            condition = "clear";
            month = "May";
            year = "2021";
            lowTemp = "10°" + unit;
            highTemp = "20°" + unit;
        } else {
            scheduleRefresh();
        }
        if (!forPreview) {
            setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 21));
        }
    }

    /**
     * Formats the current time with the pattern "yyyy" in the default locale, giving a four-digit
     * year.
     */
    public static String getYear() {
        Date mDate = Calendar.getInstance().getTime();
        DateFormat mDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        return mDateFormat.format(mDate.getTime());
    }

    /**
     * Pattern "MMMM" gives the full month name in the default locale's language.
     */
    public static String getMonth() {
        Date mDate = Calendar.getInstance().getTime();
        DateFormat mDateFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
        return mDateFormat.format(mDate.getTime());
    }

    @Override
    public final void applyTypeface(Typeface tf) {
        this.typeface = tf;
        invalidate();
    }

    @Override
    public final void refreshText() {
        month = LauncherUtils.getFormattedDate("MMMM");
        year = LauncherUtils.getFormattedDate("yyyy");
        ofText = context.getResources().getString(R.string.of);
        weatherText = context.getResources().getString(R.string.weather);
        rightNowText = context.getResources().getString(R.string.rightNow);
        isText = context.getResources().getString(R.string.is);
        todaysText = context.getResources().getString(R.string.todays);
        maxText = context.getResources().getString(R.string.max);
        andText = context.getResources().getString(R.string.and);
        minText = context.getResources().getString(R.string.min);
        greatDayText = context.getResources().getString(R.string.have_a_great_day);
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the UI thread; the task, tagged 3, runs 350 ms later.
        new Handler().postDelayed(new WidgetUpdateTask(this, 3), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(this.typeface);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is a sixtieth of the width, about 6.7 px for a 400 px view.
        paint.setStrokeWidth(width / 60f);

        // First path: a rule from x = 5·padding to the horizontal middle at mid-height.
        // DrawUtils.drawAndMultiply receives the canvas, path and paint, and its return value
        // becomes the x of the next moveTo.
        path.reset();
        path.moveTo(padding * 5, height / 2f);
        path.lineTo(width / 2f, height / 2f);
        // The y here is height/6 + 2·height/3, five sixths of the height: 250 for a 300 px tall
        // view.
        path.moveTo(DrawUtils.drawAndMultiply(canvas, path, paint, padding, 2), height / 6f + height * 2 / 3f);
        ViewHelper.lineToDivided(height, 6f, height * 2 / 3f, path, width - padding * 2);
        paint.setTextSize(width / 8f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        // The temperature text is a quarter of the height. The path is then rebuilt as one line at
        // mid-height from 5·padding to width − 2·padding, and each text below is laid along it
        // with a vertical offset.
        paint.setTextSize(height / 4f);
        path.reset();
        path.moveTo(padding * 5, height / 2f);
        path.lineTo(width - (padding * 2), height / 2f);
        // A negative vOffset lifts the text above the line, here by height/5, which is 60 px for a
        // 300 px view.
        canvas.drawTextOnPath(temperature, path, 0, -height / 5f, paint);
        paint.setTextSize(height / 15f);
        // The condition is shifted right by 3·padding and sits height/12 above the line, under the
        // larger temperature.
        canvas.drawTextOnPath(condition, path, padding * 3, -height / 12f, paint);
        paint.setTextSize(height / 15f);
        // The three sentence lines sit below the line at height/7, height/10 + height/7 and
        // 2·height/10 + height/7. For a 300 px view that is about 43, 73 and 103 px down.
        canvas.drawTextOnPath(month + " " + ofText + " " + year + ", " + weatherText + " " + rightNowText, path, 0, height / 7f, paint);
        // isText appears twice on this line, once before the current temperature and once before
        // the high.
        canvas.drawTextOnPath(isText + " " + temperature + ", " + todaysText + " " + maxText + " " + isText + " " + highTemp, path, 0, height / 10f + height / 7f, paint);
        canvas.drawTextOnPath(andText + " " + minText + " " + isText + " " + lowTemp + ". " + greatDayText, path, 0, height / 10f + (height / 10f + height / 7f), paint);
    }

}
