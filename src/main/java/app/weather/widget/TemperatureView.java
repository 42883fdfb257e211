/*
 * Draws a single horizontally centred line: a localized phrase built from two string resources
 * followed by the temperature, coloured from colorHex. The constructor sets sizes and the paint
 * only when width or height is non-zero. It fills sample text in preview and otherwise schedules
 * an update through postRefresh; non-preview views also get a TouchListener. refreshText rebuilds
 * the phrase and schedules another update. onDraw records the drawn x and a text width in textX
 * and textWidth as side results.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.AppSettings;
import app.util.LauncherState;
import com.alvaria.moderntheme.launcher.R;
import java.util.HashMap;

// ─────────────────────────────────────────────────────────────────────────────
//  TemperatureView — Compact widget that shows today's weather label
//  followed by the temperature on a single line.
// ─────────────────────────────────────────────────────────────────────────────

public final class TemperatureView extends RelativeLayout implements WeatherWidget {
    public float scaleX, scaleY;
    public boolean isLoading, hasData;
    public final String colorHex;
    public int width, height, strokeWidth, textX, textWidth;
    public Paint textPaint;
    public Typeface typeface;
    public String temperatureText = "", todayText = "", label;
    public final Context context;
    public final AppSettings weatherData;

    public TemperatureView(Context context, int width, int height, String colorHex,
                           Typeface typeface, boolean isPreview, AppSettings weatherData) {
        super(context);
        this.colorHex = colorHex;
        this.context = context;
        this.weatherData = weatherData;

        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.typeface = typeface;
            // strokeWidth is a thirtieth of the width: 12 px for a 360 px view.
            strokeWidth = width / 30;
            textX = 0;
            label = "";

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // todayText joins the two resource strings with a space. The preview branch makes the
            // same assignment and adds only the sample temperature.
            todayText = context.getResources().getString(R.string.todays) + " " + context.getResources().getString(R.string.weather);

            if (isPreview) {
                temperatureText = "7°C";
                todayText = context.getResources().getString(R.string.todays) + " " + context.getResources().getString(R.string.weather);
            } else {
                postRefresh();
            }
        }

        if (!isPreview) {
            // The listener is attached only outside preview, even when the size was zero, with tag
            // 2.
            setOnTouchListener(new TouchListener(this, context, width, height, context, 2));
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshText() {
        // The phrase is rebuilt before the update is posted, so a language change shows the new
        // wording on the next draw.
        todayText = context.getResources().getString(R.string.todays) + " " + context.getResources().getString(R.string.weather);
        postRefresh();
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        postRefresh();
    }

    // Posts a delayed refresh task for this view.
    public final void postRefresh() {
        Handler handler = new Handler();
        HashMap cache = LauncherState.cache;
        // Posts a WidgetUpdateTask tagged 18, to run 350 ms later on the calling thread's Looper.
        handler.postDelayed(new WidgetUpdateTask(this, 18), 350);
    }

    // ── Draw ──────────────────────────────────────────────────────────────

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setStyle(Paint.Style.FILL);
        // colorHex goes to DrawingUtils.setPaintColor together with a StringBuilder holding "#",
        // on every draw.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, textPaint);
        // Text height is seven eighths of the view height, e.g. 70 px for 80.
        textPaint.setTextSize(height * 7 / 8.0f);

        String fullText = todayText + " " + temperatureText;
        int centerX = width / 2;
        int centerY = height / 2;
        // textX centres the full line on width / 2. For example, width 360 and a 200 px line give
        // textX 80.
        textX = centerX - (int) (textPaint.measureText(fullText) / 2.0f);
        int textY = (int) DrawingUtils.textBaseline(textPaint, textPaint.descent(), 2.0f, centerY);
        canvas.drawText(fullText, textX, textY, textPaint);
        // textWidth measures todayText and temperatureText joined without the space that the drawn
        // line has.
        textWidth = (int) textPaint.measureText(todayText + temperatureText);
    }
}
