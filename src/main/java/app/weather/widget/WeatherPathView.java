/*
 * Draws weather text along straight Paths. An upper-cased heading runs across the top. Then come a
 * sentence with the temperature and a line with the condition and city, both following a second
 * path that ends a quarter of the height down, with the last line offset a further quarter.
 * layoutStyle picks one of two variants: the constructor treats style 1 separately, while the
 * other methods test for 0, so style 1 takes their else branches. loadWeatherData turns
 * AppSettings values into the text fields, formatting the reading with its unit.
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

import app.color.DrawingUtils;
import app.curve.WidgetRefresher;
import app.touch.TouchZoneHandler;
import app.util.AppSettings;
import app.util.LauncherState;
import app.util.TemperatureConverter;
import com.alvaria.moderntheme.launcher.R;
import java.util.HashMap;

public final class WeatherPathView extends RelativeLayout implements WeatherWidget {
    public float scaleX, scaleY;
    /**
     * widthPx and heightPx hold the constructor size. unitPx is the base text unit: width / 80 in
     * style 1 and width / 40 otherwise, so a 400 px width gives 5 or 10.
     */
    public float widthPx, heightPx, unitPx;
    public final String colorHex;
    public String temperatureText = "", conditionText = "";
    public String cityText, conditionWord;
    public Paint textPaint;
    public Typeface typeface;
    public Path textPath;
    public final Context context;
    /**
     * Fixed at construction. Style 1 takes the first constructor branch and the else branch of
     * every method that tests the style.
     */
    public final int layoutStyle;
    public String timeLabel, tempLabel, isLabel, inCityLabel, todayLabel;
    public boolean isFlipped, isAnimating;
    public final AppSettings weatherData;

    // ── Constructor ──────────────────────────────────────────
    // Style 1 draws with a centred white paint; the other style uses a
    // left-aligned paint tinted with colorHex.
    public WeatherPathView(Context context, int width, int height, String colorHex,
                           Typeface typeface, boolean isPreview, AppSettings weatherData,
                           int layoutStyle) {
        super(context);
        this.layoutStyle = layoutStyle;
        this.cityText = "";
        this.conditionWord = "";
        this.todayLabel = "";

        // Style 1 sets its sizes and paint unconditionally, even for a zero size, and returns
        // before the code below.
        if (layoutStyle == 1) {
            this.context = context;
            widthPx = width;
            heightPx = height;
            this.colorHex = colorHex;
            this.typeface = typeface;
            unitPx = width / 80.0f;
            this.weatherData = weatherData;

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(typeface);

            textPath = new Path();
            // The sentences drawn in onDraw are assembled from these resource labels plus the data
            // fields.
            timeLabel = context.getResources().getString(R.string.todays);
            tempLabel = context.getResources().getString(R.string.temp);
            isLabel = context.getResources().getString(R.string.is);
            inCityLabel = context.getResources().getString(R.string.in_the_city);
            todayLabel = context.getResources().getString(R.string.weather);

            if (isPreview) {
                temperatureText = "7°C";
                cityText = "new york";
                conditionWord = "clear";
            } else {
                postRefresh();
            }

            if (!isPreview) {
                // Style 1 registers the touch handler with tag 27; other styles use tag 7 below.
                setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 27));
            }

            return;
        }

        // Other styles create the paint and path only when width or height is non-zero, and onDraw
        // uses both.
        this.temperatureText = "";
        this.colorHex = colorHex;
        this.context = context;
        this.weatherData = weatherData;

        if (width != 0 || height != 0) {
            widthPx = width;
            heightPx = height;
            this.typeface = typeface;
            unitPx = width / 40.0f;

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // The colour is parsed directly from "#" + colorHex, so a string Color.parseColor
            // cannot read makes it throw IllegalArgumentException.
            textPaint.setColor(Color.parseColor("#" + this.colorHex));

            textPath = new Path();
            conditionText = "";
            timeLabel = context.getResources().getString(R.string.todays);
            tempLabel = context.getString(R.string.temp);
            isLabel = context.getString(R.string.is);
            inCityLabel = context.getResources().getString(R.string.in_the_city);
            todayLabel = context.getResources().getString(R.string.weather);

            if (isPreview) {
                temperatureText = "7°C";
                cityText = "new york";
                conditionWord = "clear";
                todayLabel = context.getResources().getString(R.string.weather);
            } else {
                postRefresh();
            }
        }

        if (!isPreview) {
            setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 7));
        }
    }

    // ── WeatherWidget interface ──────────────────────────────
    @Override
    public final void applyTypeface(Typeface typeface) {
        if (layoutStyle == 0) {
            this.typeface = typeface;
            invalidate();
        } else {
            this.typeface = typeface;
            invalidate();
        }
    }

    @Override
    public final void refreshText() {
        // Style 0 posts an update after reloading the labels. The other branch only reloads them
        // and redraws.
        if (layoutStyle == 0) {
            timeLabel = context.getResources().getString(R.string.todays);
            tempLabel = context.getString(R.string.temp);
            isLabel = context.getString(R.string.is);
            inCityLabel = context.getResources().getString(R.string.in_the_city);
            todayLabel = context.getResources().getString(R.string.weather);
            postRefresh();
            invalidate();
        } else {
            timeLabel = context.getResources().getString(R.string.todays);
            tempLabel = context.getResources().getString(R.string.temp);
            isLabel = context.getResources().getString(R.string.is);
            inCityLabel = context.getResources().getString(R.string.in_the_city);
            todayLabel = context.getResources().getString(R.string.weather);
            invalidate();
        }
    }

    @Override
    public final void scheduleRefresh() {
        if (layoutStyle == 0) {
            postRefresh();
        } else {
            postRefresh();
        }
    }

    public final void postRefresh() {
        // Style 0 posts a WidgetRefresher tagged 18; other styles post a WidgetUpdateTask tagged
        // 10. Both run after 350 ms.
        if (layoutStyle == 0) {
            Handler handler = new Handler();
            HashMap cache = LauncherState.cache;
            handler.postDelayed(new WidgetRefresher(this, 18), 350);
        } else {
            Handler handler = new Handler();
            HashMap cache = LauncherState.cache;
            handler.postDelayed(new WidgetUpdateTask(this, 10), 350);
        }
    }

    public final void loadWeatherData() {
        if (layoutStyle == 0) {
            // conditionText receives the unit from getTempUnit; the condition itself goes to
            // conditionWord.
            conditionText = weatherData.getTempUnit();
            cityText = weatherData.getTempCity();
            conditionWord = weatherData.getTempCondition();
            int tempCurrent = weatherData.getTempCurrent();

            // A unit equal to "C" ignoring case keeps the reading, so 7 with "C" gives "7°C". Any
            // other unit passes the reading through TemperatureConverter.convert.
            if ("C".equalsIgnoreCase(conditionText)) {
                temperatureText = tempCurrent + "°" + conditionText;
            } else {
                temperatureText = TemperatureConverter.convert(tempCurrent) + "°" + conditionText;
            }
        } else {
            conditionText = weatherData.getTempUnit();
            cityText = weatherData.getTempCity();
            conditionWord = weatherData.getTempCondition();

            // This is the same formatting as style 0, with the test written the other way round.
            if (!"C".equalsIgnoreCase(conditionText)) {
                temperatureText = TemperatureConverter.convert(weatherData.getTempCurrent()) + "°" + conditionText;
            } else {
                temperatureText = weatherData.getTempCurrent() + "°" + conditionText;
            }
        }
    }
    // ── Draw ─────────────────────────────────────────────────
    @Override
    public final void onDraw(Canvas canvas) {
        if (layoutStyle == 0) {
            super.onDraw(canvas);

            textPaint.setTypeface(typeface);
            // The heading is drawn at text size 3 × unitPx on a horizontal path along y 0. A
            // vOffset of unitPx / 8 + 3 × unitPx pushes it down: with unitPx 10, that is 30 px
            // text at 31.25.
            textPaint.setTextSize(3 * unitPx);
            textPaint.setStrokeWidth(unitPx / 4.0f);
            textPath.reset();
            textPath.moveTo(0, 0);
            textPath.lineTo(widthPx, 0);
            canvas.drawTextOnPath(todayLabel.toUpperCase(), textPath, 0, (unitPx / 8.0f) + 3 * unitPx, textPaint);

            textPaint.setTextSize(2 * unitPx);
            textPaint.setStrokeWidth(unitPx / 6.0f);
            textPath.reset();
            // DrawingUtils.moveToOffset starts the second path, and lineTo ends it at widthPx,
            // heightPx / 4 + 3 × unitPx. For a 400 × 200 view with unitPx 10, the end point is
            // 400, 80.
            DrawingUtils.moveToOffset(unitPx, 3.0f, heightPx / 4.0f, textPath, 0.0f);
            textPath.lineTo(widthPx, heightPx / 4.0f + 3 * unitPx);

            canvas.drawTextOnPath(timeLabel + " " + tempLabel + " " + isLabel + " " + temperatureText, textPath, 0, 0, textPaint);
            // Both lines follow the same path; this one uses a vOffset of heightPx / 4 to sit a
            // quarter of the height lower.
            canvas.drawTextOnPath(conditionWord + inCityLabel + " - " + cityText, textPath, 0, heightPx / 4.0f, textPaint);
        } else {
            super.onDraw(canvas);

            textPaint.setTypeface(typeface);
            // Sizes here are one unitPx larger: 4 × unitPx for the heading and 3 × unitPx below.
            // With style 1's unitPx of 5 for a 400 px width, that is 20 and 15 px.
            textPaint.setTextSize(4 * unitPx);
            textPaint.setStrokeWidth(unitPx / 4.0f);
            // The heading is recoloured from colorHex and the lines below switch to white, so on
            // every draw this branch replaces the white set by style 1's constructor.
            DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, textPaint);
            textPath.reset();
            textPath.moveTo(0, 0);
            textPath.lineTo(widthPx, 0);
            canvas.drawTextOnPath(todayLabel.toUpperCase(), textPath, 0, (unitPx / 8.0f) + 3 * unitPx, textPaint);

            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(3 * unitPx);
            textPaint.setStrokeWidth(unitPx / 6.0f);
            textPath.reset();
            DrawingUtils.moveToOffset(unitPx, 3.0f, heightPx / 4.0f, textPath, 0.0f);
            textPath.lineTo(widthPx, heightPx / 4.0f + 3 * unitPx);

            canvas.drawTextOnPath(timeLabel + " " + tempLabel + " " + isLabel + " " + temperatureText, textPath, 0, 0, textPaint);
            canvas.drawTextOnPath(conditionWord + " " + inCityLabel + " - " + cityText, textPath, 0, heightPx / 4.0f, textPaint);
        }
    }
}
