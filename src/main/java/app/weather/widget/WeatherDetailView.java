/*
 * Paints a large temperature figure with a unit word and a condition summary beneath it, all white
 * and centred on horizontal lines placed at fractions of the view height. The constructor fixes
 * the sizes and the paint and loads the localized Celsius and Fahrenheit words. It then either
 * fills in preview text, or queues a WidgetUpdateTask and installs a ControlTouchListener.
 * refreshText derives tempText and tempLabel from tempValue and unitSymbol, and onDraw only draws
 * the cached strings.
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

import app.curve.ViewHelper;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import util.ControlTouchListener;

import java.util.HashMap;

public final class WeatherDetailView extends RelativeLayout implements WeatherWidget {
    public final Context context;
    public final AppSettings weatherData;
    public final float width;
    public final float height;
    public String summaryText = "";
    public String celciusText = "";
    public String fahrenheitText = "";
    public String tempLabel = "";
    public String tempText = "";
    public String unitSymbol = "";
    /**
     * The raw reading that refreshText formats; unitSymbol decides how it is shown.
     */
    public int tempValue = 0;
    public boolean isCelsius = false;
    public final Path textPath;
    public final Paint textPaint;
    public Typeface typeface = null;
    public final float padding;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public boolean isActive = false;

    @Override // app.weather.widget.WeatherWidget
    public void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override // app.weather.widget.WeatherWidget
    public void refreshText() {
        this.celciusText = this.context.getResources().getString(R.string.celsius);
        this.fahrenheitText = this.context.getResources().getString(R.string.fahrenheit);
        // A unit of "C" in either case gives tempValue plus a degree sign, built with
        // ViewHelper.appendIntAndString, so 7 becomes "7°". Otherwise the value goes through
        // LauncherUtils.scaleIconSize and the Fahrenheit word is used. In both cases the unit
        // letter is not appended; the scale appears as tempLabel on its own line.
        if ("C".equalsIgnoreCase(this.unitSymbol)) {
            this.tempText = ViewHelper.appendIntAndString(new StringBuilder(), this.tempValue, "°");
            this.tempLabel = this.celciusText;
        } else {
            this.tempText = LauncherUtils.scaleIconSize(this.tempValue) + "°";
            this.tempLabel = this.fahrenheitText;
        }
    }

    @Override // app.weather.widget.WeatherWidget
    public void scheduleRefresh() {
        Handler handler = new Handler();
        WidgetUpdateTask task = new WidgetUpdateTask(this, 12);
        // static read of the shared state map; the value itself is not used
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(task, 350L);
    }

    public WeatherDetailView(Context context, float width, float height, Typeface typeface, boolean preview, AppSettings appSettings) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.padding = width / 30.0f;
        this.weatherData = appSettings;
        this.typeface = typeface;
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setStrokeWidth(this.padding);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(this.typeface);
        // This size is overwritten at the start of every onDraw, which sets width/3 and then
        // width/8.
        this.textPaint.setTextSize(this.width / 15.0f);
        this.textPath = new Path();
        this.celciusText = context.getResources().getString(R.string.celsius);
        this.fahrenheitText = context.getResources().getString(R.string.fahrenheit);
        // Preview shows a fixed "7°", the Celsius word and "Cloudy", and schedules no update.
        if (preview) {
            this.tempText = "7°";
            this.tempLabel = this.celciusText;
            this.summaryText = "Cloudy";
        } else {
            // The no-argument Handler needs a Looper on the constructing thread.
            Handler handler = new Handler();
            WidgetUpdateTask task = new WidgetUpdateTask(this, 12);
            // static read of the shared state map; the value itself is not used
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(task, 350L);
        }
        if (!preview) {
            setOnTouchListener(new ControlTouchListener(this, context, width, height, context, 6));
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface);
        // For width 300 and height 150 the figure is 100 px, centred on the line from x 20 to 300
        // (centre x 160) at y 75. Its baseline is pushed down by the padding of 10, to y 85.
        this.textPaint.setTextSize(this.width / 3.0f);
        this.textPath.reset();
        this.textPath.moveTo(this.padding * 2.0f, this.height / 2.0f);
        this.textPath.lineTo(this.width, this.height / 2.0f);
        canvas.drawTextOnPath(this.tempText, this.textPath, 0.0f, this.padding, this.textPaint);
        // For width 300 the unit word and the summary share a 37.5 px size. They sit on lines at
        // 75% and 90% of the height, y 112.5 and y 135 for height 150, with no offset.
        this.textPaint.setTextSize(this.width / 8.0f);
        this.textPath.reset();
        this.textPath.moveTo(this.padding * 2.0f, (this.height * 75.0f) / 100.0f);
        this.textPath.lineTo(this.width, (75.0f * this.height) / 100.0f);
        canvas.drawTextOnPath(this.tempLabel, this.textPath, 0.0f, 0.0f, this.textPaint);
        this.textPath.reset();
        this.textPath.moveTo(this.padding * 2.0f, (this.height * 90.0f) / 100.0f);
        this.textPath.lineTo(this.width, (this.height * 90.0f) / 100.0f);
        canvas.drawTextOnPath(this.summaryText, this.textPath, 0.0f, 0.0f, this.textPaint);
    }
}
