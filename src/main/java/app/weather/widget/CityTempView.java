/*
 * Formats the current city, condition and temperature from an AppSettings source into strings and
 * paints them as two centred lines of white text. refreshText pulls fresh values through
 * updateText and then invalidates, so onDraw only reads the cached strings, the typeface and the
 * textPaint and textPath fields. onDraw resets the path on every frame. scheduleRefresh queues a
 * WidgetUpdateTask for this view on the calling thread after 350 ms.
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

import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;

import java.util.HashMap;

public final class CityTempView extends RelativeLayout implements WeatherWidget {
    public AppSettings weatherData;
    public int height = 0;
    public int width = 0;
    public String cityName = null;
    public String conditionText = null;
    public String tempText = null;
    public String unitSymbol = null;
    public Path textPath = null;
    public Paint textPaint = null;
    public Typeface typeface = null;
    public float touchX = 0.0f;
    public float touchY = 0.0f;
    public boolean tapConfirmed = false;
    public boolean tapCancelled = false;

    @Override // app.weather.widget.WeatherWidget
    public void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override // app.weather.widget.WeatherWidget
    public void refreshText() {
        updateText();
        invalidate();
    }

    @Override // app.weather.widget.WeatherWidget
    public void scheduleRefresh() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the UI thread.
        Handler handler = new Handler();
        WidgetUpdateTask task = new WidgetUpdateTask(this, 9);
        // static read of the shared state map; the value itself is not used
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(task, 350L);
    }

    public CityTempView(Context context) {
        super(context);
    }

    public void updateText() {
        this.unitSymbol = this.weatherData.getTempUnit();
        this.cityName = this.weatherData.getTempCity();
        this.conditionText = this.weatherData.getTempCondition();
        int tempCurrent = this.weatherData.getTempCurrent();
        // The match ignores case but the unit is kept as read, so unit "c" with reading 7 gives
        // "7°c". A null unit fails this test and takes the branch below.
        if ("C".equalsIgnoreCase(this.unitSymbol)) {
            this.tempText = tempCurrent + "°" + this.unitSymbol;
            return;
        }
        // Any unit other than C, including null, first passes the reading through
        // LauncherUtils.scaleIconSize, then the degree sign and unit are appended.
        this.tempText = LauncherUtils.scaleIconSize(tempCurrent) + "°" + this.unitSymbol;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setStrokeWidth(this.width / 60.0f);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize(this.height / 3.0f);
        this.textPath.reset();
        // Text is centre-aligned on a full-width line at mid-height. For height 90 the size is 30,
        // the city baseline sits 9 above the line (y 36) and the condition line sits 30 below it
        // (y 75).
        this.textPath.moveTo(0.0f, this.height / 2.0f);
        this.textPath.lineTo(this.width, this.height / 2.0f);
        canvas.drawTextOnPath(this.cityName, this.textPath, 0.0f, (-this.height) / 10.0f, this.textPaint);
        canvas.drawTextOnPath(this.conditionText + " " + this.tempText, this.textPath, 0.0f, this.height / 3.0f, this.textPaint);
    }
}
