/*
 * Draws a tinted background with a welcome line that names the city, and above it a larger line
 * with the temperature and condition, both as centered text on horizontal paths. The constructor
 * sets up the paints and the localized greeting, then either fills sample values for preview or
 * posts a delayed `WidgetRefresher`. The text fields it draws are public strings, which `onDraw`
 * reads on every draw.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.curve.WidgetRefresher;
import app.touch.TouchZoneHandler;
import app.util.AppSettings;
import app.util.LauncherState;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

public final class TextPathWeatherView extends RelativeLayout implements WeatherWidget {

    /**
     * Public touch state that this class does not use.
     */
    public float touchStartX;
    public float touchStartY;
    public boolean isTouched;
    public boolean isMoved;
    public final Context context;
    public Path textPath;
    public TextPaint textPaint;
    public Paint p2;
    public Typeface mTypeface;
    /**
     * `padding` is `width / 30` as a float, so width 600 gives 20 and width 45 gives 1.5.
     */
    public float width, height, padding;
    public final AppSettings weatherData;

    public String welcomeText;
    public String temperatureText = "";
    public String conditionText = "";
    public String cityText = "";
    public String subtitleText = "";
    // Temperature unit ("C" or "F"), written by app.curve.WidgetRefresher.
    public String subtitle = "";
    /**
     * Color data for the background, fixed at construction.
     */
    public final String colorData;
    public CornerPathEffect cp;

    public TextPathWeatherView(Context mContext, int width, int height, String data, Typeface mTypeface, boolean isPreview, AppSettings weatherData) {
        super(mContext);

        this.colorData = data;
        this.context = mContext;
        this.weatherData = weatherData;

        // With width and height both 0, no paint, path or greeting is created.
        if (width != 0 || height != 0) {

            this.width = width;
            this.height = height;
            this.padding = this.width / 30;
            this.mTypeface = mTypeface;

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.BLACK);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setStrokeWidth(padding);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // These are starting values; `onDraw` sets typeface, alignment and size again on every
            // draw.
            textPaint.setTextSize(this.width / 15);
            p2 = new Paint(Paint.ANTI_ALIAS_FLAG);

            cp = new CornerPathEffect(20);
            textPath = new Path();
            // The localized greeting is reloaded by `refreshText`.
            welcomeText = mContext.getResources().getString(R.string.welcome_to);
            if(!isPreview) {
                Handler handler = new Handler();
                Runnable runnable = new WidgetRefresher(this, 26);
                HashMap iconCache = LauncherState.iconCache;
                handler.postDelayed(runnable, 350);
            } else {
                // Set preview data
                temperatureText = "7°C";
                cityText = "New York";
                conditionText = "Cloudy";
            }
        }

        if(!isPreview) {
            this.setOnTouchListener(new TouchZoneHandler(this, mContext, width, height, mContext, 15));
        }
    }

    @Override
    public final void applyTypeface(Typeface newTypeface) {
        this.mTypeface = newTypeface;
        invalidate();
    }

    @Override
    public final void refreshText() {
        // The greeting is re-read so it follows the current resource configuration.
        welcomeText = context.getResources().getString(R.string.welcome_to);
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // Posts the same delayed `WidgetRefresher` as the constructor; each call queues a new
        // task.
        Handler h = new Handler();
        Runnable r = new WidgetRefresher(this, 26);
        HashMap iconCache = LauncherState.iconCache;
        h.postDelayed(r, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        p2.setStyle(Paint.Style.FILL);
        Paint p = p2;
        // `DrawingUtils.setPaintColor` receives a builder that starts with "#26", rather than the
        // "#" the other views use, together with `colorData`.
        DrawingUtils.setPaintColor(new StringBuilder("#26"), colorData, p);
        p2.setPathEffect(cp);
        // The background uses the laid-out size from `getWidth` and `getHeight`, while the text
        // below uses the width and height given to the constructor.
        canvas.drawRect(0, 0, getWidth(), getHeight(), p2);
        p2.setPathEffect(null);

        textPaint.setTypeface(mTypeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The welcome line has size `width / 20` and is centered on a path from `padding` to
        // `width` at `height / 2 - padding`. For width 600 and height 300 that is size 30,
        // centered near x 310 on y 130.
        textPaint.setTextSize(width / 20);

        textPath.reset();
        textPath.moveTo(padding, height / 2 - padding);
        textPath.lineTo(width, height / 2 - padding);
        canvas.drawTextOnPath(welcomeText + " " + cityText, textPath, 0, 0, textPaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        // The temperature line has size `width / 12` on a path inset `padding * 2` on both sides
        // at `height / 4`, so it sits above the welcome line. In the example that is size 50 on y
        // 75, from x 40 to 560.
        textPaint.setTextSize(width / 12);

        textPath.reset();
        textPath.moveTo(padding * 2, height / 4);
        textPath.lineTo(width - padding * 2, height / 4);
        canvas.drawTextOnPath(temperatureText + " - " + conditionText, textPath, 0, 0, textPaint);
    }
}
