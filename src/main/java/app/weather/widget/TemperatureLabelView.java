/*
 * Draws one line of text, the condition, unit and temperature joined with " / ", starting a small
 * padding from the left edge. The constructor creates the paint and the sizes only when width or
 * height is non-zero, and onDraw relies on that paint. A preview fills fixed sample strings.
 * Otherwise a delayed WidgetRefresher is posted and a TouchZoneHandler is attached.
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
import app.curve.WidgetRefresher;
import app.touch.TouchZoneHandler;
import app.util.AppSettings;
import app.util.LauncherState;
import java.util.HashMap;

// ─────────────────────────────────────────────────────────────────────────────
//  TemperatureLabelView — Single-line label showing condition, unit and
//  temperature separated by slashes.
//
//  Preview output:  "clear / C / 7°"
// ─────────────────────────────────────────────────────────────────────────────

public final class TemperatureLabelView extends RelativeLayout implements WeatherWidget {
    public float scaleX, scaleY;
    public boolean isLoading, hasData;
    public int height, padding;
    public Paint textPaint;
    public String temperatureText = "", unitText = "", conditionText = "";
    public Typeface typeface;
    public final AppSettings weatherData;

    public TemperatureLabelView(Context context, int width, int height, Typeface typeface,
                                boolean isPreview, AppSettings weatherData) {
        super(context);
        this.typeface = typeface;
        this.weatherData = weatherData;

        // Sizing is skipped only when both width and height are 0.
        if (width != 0 || height != 0) {
            this.height = height;
            // padding is a fortieth of the width, e.g. 10 px for a 400 px view. onDraw also
            // derives the stroke width from it (padding / 4).
            padding = width / 40;
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.BLACK);

            if (isPreview) {
                temperatureText = "7°";
                unitText = "C";
                conditionText = "clear";
            } else {
                Handler handler = new Handler();
                HashMap cache = LauncherState.cache;
                // The task gets this view and tag 19 and runs 350 ms later on the calling thread's
                // Looper.
                handler.postDelayed(new WidgetRefresher(this, 19), 350);
            }
        }

        // The touch handler is attached even when the size was zero, but never in preview. It
        // receives the view, the context twice, the size and tag 8.
        if (!isPreview) {
            setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 8));
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * refreshText is empty, so the default onLanguageChanged leaves this view's text unchanged.
     */
    @Override
    public final void refreshText() {
    }

    @Override
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        HashMap cache = LauncherState.cache;
        handler.postDelayed(new WidgetRefresher(this, 19), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float strokeWidth = padding / 4.0f;
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(typeface);
        // Text is half the view height, and the baseline is derived from three quarters of the
        // height. For example, height 80 gives 40 px text positioned from y 60.
        textPaint.setTextSize(height / 2.0f);

        String fullText = conditionText + " / " + unitText + " / " + temperatureText;
        int textX = padding;
        int textY = (int) DrawingUtils.textBaseline(textPaint, textPaint.descent(), 2.0f, 3 * height / 4);
        canvas.drawText(fullText, textX, textY, textPaint);
    }
}
