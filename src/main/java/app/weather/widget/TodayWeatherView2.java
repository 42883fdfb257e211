/*
 * Builds a four-line, sentence-style weather summary from localized words and the current
 * temperature, and paints it centred: a heading line above three body lines. The constructor loads
 * the resource strings. It then either composes the lines once with a fixed preview temperature,
 * or queues a WidgetUpdateTask and installs a ControlTouchListener. refreshText reloads the
 * strings and rebuilds every line from the cached city, condition and unit fields plus a fresh
 * reading from AppSettings, then invalidates. onDraw reuses one paint and one path, changing
 * colour and size between the heading and the body.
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

import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import util.ControlTouchListener;

import java.util.HashMap;

public final class TodayWeatherView2 extends RelativeLayout implements WeatherWidget {
    public final Context context;
    public final AppSettings weatherData;
    public final float width;
    public final float height;
    public final float padding;
    public final float halfHeight;
    /**
     * Holds the formatted temperature that summaryLine3 ends with, so it must be set before
     * summaryLine3 is composed.
     */
    public String tempText = "";
    public String conditionText = "";
    public String cityText = "";
    public String unitSymbol = "";
    public String summaryLine1 = "";
    public String summaryLine2 = "";
    public String summaryLine3 = "";
    /**
     * Starts as a single space rather than empty. It becomes the heading once the lines are
     * composed.
     */
    public String summaryLine4 = " ";
    public String todaysText = "";
    public String weatherText = "";
    public String currentText = "";
    public String inText = "";
    public String cityText1 = "";
    public String isText = "";
    public String outsideText = "";
    public String withText = "";
    public String tempText1 = "";
    public final Path textPath;
    public final Paint textPaint;
    public Typeface typeface = null;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public boolean isActive = false;
    public boolean isPending = false;

    @Override // app.weather.widget.WeatherWidget
    public void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override // app.weather.widget.WeatherWidget
    public void refreshText() {
        // The strings are re-read from resources on every refresh, so the text follows the current
        // resource values without rebuilding the view.
        this.todaysText = this.context.getResources().getString(R.string.todays);
        this.weatherText = this.context.getResources().getString(R.string.weather);
        this.currentText = this.context.getResources().getString(R.string.curent);
        this.inText = this.context.getResources().getString(R.string.in);
        this.cityText1 = this.context.getResources().getString(R.string.city);
        this.isText = this.context.getResources().getString(R.string.is);
        this.outsideText = this.context.getResources().getString(R.string.outside);
        this.withText = this.context.getResources().getString(R.string.with);
        this.tempText1 = this.context.getResources().getString(R.string.temp);
        this.summaryLine4 = this.todaysText + " " + this.weatherText;
        // cityText and conditionText are spliced in as they stand. With their initial empty values
        // the line ends up with doubled spaces where they would go.
        this.summaryLine1 = this.currentText + " " + this.weatherText + " " + this.inText + " " + this.cityText + " " + this.cityText1;
        this.summaryLine2 = this.isText + " " + this.conditionText + " " + this.outsideText;
        // A unit of "C" in either case prints the raw reading, so 7 with "C" gives "7°C". Any
        // other unit, including an empty one, passes the reading through
        // LauncherUtils.scaleIconSize first.
        if ("C".equalsIgnoreCase(this.unitSymbol)) {
            this.tempText = this.weatherData.getTempCurrent() + "°" + this.unitSymbol;
        } else {
            this.tempText = LauncherUtils.scaleIconSize(this.weatherData.getTempCurrent()) + "°" + this.unitSymbol;
        }
        // The two spaces around the dash are part of the text, so the temperature is set off from
        // the localized words before it.
        this.summaryLine3 = this.withText + " " + this.tempText1 + "  -  " + this.tempText;
        invalidate();
    }

    @Override // app.weather.widget.WeatherWidget
    public void scheduleRefresh() {
        Handler handler = new Handler();
        WidgetUpdateTask task = new WidgetUpdateTask(this, 13);
        // static read of the shared state map; the value itself is not used
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(task, 350L);
    }

    public TodayWeatherView2(Context context, float width, float height, Typeface typeface, boolean preview, AppSettings appSettings) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.width = width;
        this.height = height;
        // For width 600 the padding is 10, so the text path runs from x 20 to x 580 and centred
        // text is centred at x 300.
        this.padding = width / 60.0f;
        this.halfHeight = height / 2.0f;
        this.weatherData = appSettings;
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(this.typeface);
        this.textPath = new Path();
        this.todaysText = context.getResources().getString(R.string.todays);
        this.weatherText = context.getResources().getString(R.string.weather);
        this.currentText = context.getResources().getString(R.string.curent);
        this.inText = context.getResources().getString(R.string.in);
        this.cityText1 = context.getResources().getString(R.string.city);
        this.isText = context.getResources().getString(R.string.is);
        this.outsideText = context.getResources().getString(R.string.outside);
        this.withText = context.getResources().getString(R.string.with);
        this.tempText1 = context.getResources().getString(R.string.temp);
        // Preview composes the lines once here with a fixed "7°C" and never queues an update. The
        // city and condition slots stay empty.
        if (preview) {
            this.tempText = "7°C";
            this.summaryLine4 = this.todaysText + " " + this.weatherText;
            this.summaryLine1 = this.currentText + " " + this.weatherText + " " + this.inText + " " + this.cityText + " " + this.cityText1;
            this.summaryLine2 = this.isText + " " + this.conditionText + " " + this.outsideText;
            this.summaryLine3 = this.withText + " " + this.tempText1 + "  -  " + this.tempText;
        } else {
            // The no-argument Handler needs a Looper on the constructing thread.
            Handler handler = new Handler();
            WidgetUpdateTask task = new WidgetUpdateTask(this, 13);
            // static read of the shared state map; the value itself is not used
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(task, 350L);
        }
        if (!preview) {
            setOnTouchListener(new ControlTouchListener(this, context, width, height, context, 7));
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setColor(Color.parseColor("#f05e0a"));
        // With height 200 the heading is 26 px and its baseline sits 66.7 above the mid-line at y
        // 100, at about y 33.
        this.textPaint.setTextSize((this.height * 13.0f) / 100.0f);
        this.textPath.reset();
        this.textPath.moveTo(this.padding * 2.0f, this.halfHeight);
        this.textPath.lineTo(this.width - (this.padding * 2.0f), this.halfHeight);
        canvas.drawTextOnPath(this.summaryLine4, this.textPath, 0.0f, (-this.height) / 3.0f, this.textPaint);
        this.textPaint.setColor(Color.WHITE);
        // For height 200 the body lines are 20 px and sit at offsets -25, +10 and +40 from the
        // mid-line, giving baselines near y 75, 110 and 140.
        this.textPaint.setTextSize((this.height * 10.0f) / 100.0f);
        this.textPaint.setTypeface(this.typeface);
        canvas.drawTextOnPath(this.summaryLine1, this.textPath, 0.0f, (-this.height) / 8.0f, this.textPaint);
        canvas.drawTextOnPath(this.summaryLine2, this.textPath, 0.0f, this.height / 20.0f, this.textPaint);
        canvas.drawTextOnPath(this.summaryLine3, this.textPath, 0.0f, this.height / 5.0f, this.textPaint);
    }
}
