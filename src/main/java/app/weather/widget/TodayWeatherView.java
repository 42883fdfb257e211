/*
 * Renders a card of four lines, each centred on half the width: a large temperature, the
 * upper-cased condition with a day label, a location phrase, and the upper-cased city in the
 * colour from colorHex. Values come from AppSettings through updateWeather, which refreshText
 * calls after reloading the localized labels. The constructor fills sample values in preview and
 * otherwise posts a WidgetUpdateTask tagged 17. All lines share one paint, whose size and colour
 * are set again before each group of lines.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.AppSettings;
import app.util.LauncherState;
import com.alvaria.moderntheme.launcher.R;
import java.util.HashMap;
import util.LauncherUtils;
import util.ViewHelper;

// ─────────────────────────────────────────────────────────────────────────────
//  TodayWeatherView — Large weather card widget.
//
//  Shows: a large temperature reading, the condition with a "Today" label,
//  a location line and the city name.
// ─────────────────────────────────────────────────────────────────────────────

public final class TodayWeatherView extends RelativeLayout implements WeatherWidget {
    public float scaleFactor, sizeFactor;
    public boolean isLoading, hasData;
    public final int width, height;
    public int temperatureValue;
    public final Paint textPaint;
    public final String colorHex;
    public Typeface typeface;
    public String temperatureText = "", conditionText = "";
    public String cityName = "", unitText = "";
    public String dayLabel = "", locationLabel = "";
    public String todayLabel = "";
    public String inTheCityLabel = "";
    public String ofLabel = "";
    public final Context context;
    public final AppSettings weatherData;

    public TodayWeatherView(Context context, int width, int height, String colorHex,
                            Typeface typeface, boolean isPreview, AppSettings weatherData) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        // strokeWidth only feeds the paint's initial stroke width, a quarter of width / 30; width
        // 360 gives 3.0.
        int strokeWidth = width / 30;
        this.weatherData = weatherData;
        this.typeface = typeface;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(strokeWidth / 4.0f);
        textPaint.setTypeface(this.typeface);
        // The black colour and this text size are replaced in onDraw before anything is drawn.
        textPaint.setTextSize(width / 20.0f);

        // Labels are read here and again in refreshText; preview builds dayLabel and locationLabel
        // from them.
        todayLabel = getContext().getString(R.string.today);
        inTheCityLabel = context.getResources().getString(R.string.in_the_city);
        ofLabel = context.getResources().getString(R.string.of);

        if (isPreview) {
            temperatureText = "07";
            cityName = "New York";
            conditionText = "Cloudy";
            unitText = "°C";
            dayLabel = todayLabel;
            locationLabel = inTheCityLabel + " " + ofLabel;
        } else {
            Handler handler = new Handler();
            HashMap cache = LauncherState.cache;
            handler.postDelayed(new WidgetUpdateTask(this, 17), 350);
        }

        if (!isPreview) {
            // The touch listener is attached only outside preview, with tag 1.
            setOnTouchListener(new TouchListener(this, context, width, height, context, 1));
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshText() {
        // The labels are reloaded and then updateWeather re-reads AppSettings, so the default
        // onLanguageChanged both relabels and refreshes the data.
        todayLabel = getContext().getString(R.string.today);
        inTheCityLabel = context.getResources().getString(R.string.in_the_city);
        ofLabel = context.getResources().getString(R.string.of);
        updateWeather();
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        HashMap cache = LauncherState.cache;
        handler.postDelayed(new WidgetUpdateTask(this, 17), 350);
    }

    // Reads all values from AppSettings.
    public final void updateWeather() {
        cityName = weatherData.getTempCity();

        // An empty city counts as no data. The other texts are cleared, but unitText and
        // temperatureValue keep their previous values.
        if (cityName.equals("")) {
            conditionText = "";
            temperatureText = "";
            dayLabel = "";
            locationLabel = "";
        } else {
            conditionText = weatherData.getTempCondition();
            unitText = weatherData.getTempUnit();
            temperatureValue = weatherData.getTempCurrent();
            dayLabel = getContext().getString(R.string.today);
            locationLabel = context.getResources().getString(R.string.in_the_city) + " " + context.getResources().getString(R.string.of);

            // A unit equal to "C" in any case keeps the stored reading as it is; for example, 7
            // and "c" give "7°c". Any other unit passes getTempCurrent() through
            // LauncherUtils.scaleIconSize first.
            if ("C".equalsIgnoreCase(unitText)) {
                temperatureText = temperatureValue + "°" + unitText;
            } else {
                int fahrenheit = LauncherUtils.scaleIconSize(weatherData.getTempCurrent());
                temperatureText = fahrenheit + "°" + unitText;
            }

        }
    }

    // ── Draw ──────────────────────────────────────────────────────────────

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        // Sizes are percentages of height. With height 200, the temperature is 54 px at y 40 and
        // the other lines are 20 px at y 90, 130 and 170.
        textPaint.setTextSize(27 * height / 100f);
        float centerX = 50 * width / 100f;
        drawCenteredText(temperatureText, centerX, 20 * height / 100f, textPaint, canvas);

        textPaint.setTextSize(10 * height / 100f);
        // toUpperCase() without a Locale follows the device's default locale.
        String condUpper = conditionText.toUpperCase();
        drawCenteredText(condUpper + " " + dayLabel, centerX, 45 * height / 100f, textPaint, canvas);
        drawCenteredText(locationLabel, centerX, 65 * height / 100f, textPaint, canvas);

        // Only the city line uses colorHex. The paint keeps that colour until the next onDraw sets
        // white again.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, textPaint);
        drawCenteredText(cityName.toUpperCase(), centerX, 85 * height / 100f, textPaint, canvas);
    }

    // Draws text horizontally centred at centerX.
    public static void drawCenteredText(String text, float centerX, float y, Paint paint, Canvas canvas) {
        // x comes from ViewHelper.measureOffset and y from DrawingUtils.textBaseline; each is
        // given the paint, the constant 2.0 and the target coordinate.
        canvas.drawText(text, ViewHelper.measureOffset(paint, text, 2.0f, centerX),
                DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, y), paint);
    }
}
