/*
 * Shows one centred line made of a localized welcome phrase followed by the city name. The
 * constructor sets up the paint and path and loads the phrase. It then either uses a sample city,
 * or queues a WidgetUpdateTask and installs a ControlTouchListener. refreshText reloads the phrase
 * and invalidates, leaving cityText untouched.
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
import util.ControlTouchListener;

import java.util.HashMap;

public final class WelcomeView extends RelativeLayout implements WeatherWidget {
    public final Context context;
    public final AppSettings weatherData;
    public final float width;
    public final float height;
    /**
     * Outside preview this stays empty until assigned elsewhere, and the drawn text then ends with
     * the separating space.
     */
    public String cityText = "";
    public String welcomeText = "";
    public final Path textPath;
    public final Paint textPaint;
    public Typeface typeface = null;
    public final float padding;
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
        this.welcomeText = this.context.getResources().getString(R.string.welcome_to);
        invalidate();
    }

    public WelcomeView(Context context, float width, float height, Typeface typeface, boolean preview, AppSettings appSettings) {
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
        // onDraw replaces this with width/19 before drawing, so this size is never used to draw.
        this.textPaint.setTextSize(this.width / 15.0f);
        this.textPath = new Path();
        this.welcomeText = context.getResources().getString(R.string.welcome_to);
        if (preview) {
            // The leading space plus the separator added in onDraw puts two spaces before the city
            // in preview.
            this.cityText = " New York";
        } else {
            // The no-argument Handler needs a Looper on the constructing thread.
            Handler handler = new Handler();
            WidgetUpdateTask task = new WidgetUpdateTask(this, 11);
            // static read of the shared state map; the value itself is not used
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(task, 350L);
        }
        if (!preview) {
            setOnTouchListener(new ControlTouchListener(this, context, width, height, context, 5));
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize(this.width / 19.0f);
        this.textPath.reset();
        // For width 380 and height 100 the padding is about 12.7 and the text size 20. The line
        // runs from x 25.3 to x 380 at y 50, so the text centres near x 202.7 with its baseline at
        // about y 62.7.
        this.textPath.moveTo(this.padding * 2.0f, this.height / 2.0f);
        this.textPath.lineTo(this.width, this.height / 2.0f);
        canvas.drawTextOnPath(this.welcomeText + " " + this.cityText, this.textPath, 0.0f, this.padding, this.textPaint);
    }

    @Override // app.weather.widget.WeatherWidget
    public void scheduleRefresh() {
        // Queues the same delayed task as the constructor. The Handler binds to the calling
        // thread's Looper.
        Handler handler = new Handler();
        WidgetUpdateTask task = new WidgetUpdateTask(this, 11);
        // static read of the shared state map; the value itself is not used
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(task, 350L);
    }
}
