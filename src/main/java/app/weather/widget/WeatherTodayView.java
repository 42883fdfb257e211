/*
 * Draws one centered line joining today's label and the temperature in a configured color, with a
 * weather icon centered below it. A preview instance keeps a sample temperature, while a live one
 * posts a WidgetUpdateTask tagged 0 and installs a TouchZoneHandler. refreshText rebuilds the
 * label from resources and invalidates. onDraw recomputes the text size, position and textWidth on
 * every pass.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.touch.TouchZoneHandler;
import app.badge.PathMathUtils;
import app.cache.DrawableUtils;
import app.color.DrawingUtils;
import app.tint.DrawableTint;
import app.util.AppSettings;

public final class WeatherTodayView extends RelativeLayout implements WeatherWidget {
    public final AppSettings weatherData;
    public final Context context;
    public final String colorHex;
    public String temperature = "";
    public String label = "";
    public String todayLabel = "";
    public Typeface typeface;
    public Drawable icon;

    public final int width;
    public final int height;
    public final int strokeWidth;
    public final Paint paint;
    public final int iconRadius;
    public int textWidth;
    public boolean visible;
    public float spacing;
    public float offset;
    public boolean enabled;

    public WeatherTodayView(Context context, int width, int height, String colorHex, Typeface typeface, boolean forPreview, AppSettings weatherData) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.weatherData = weatherData;
        this.width = width;
        this.height = height;
        // Sizes follow the width: a 300 px view gets strokeWidth 10 and an iconRadius of 30, so
        // the icon is a 60 px square.
        this.strokeWidth = width / 30;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.iconRadius = strokeWidth * 3;
        todayLabel = context.getResources().getString(R.string.todays) + " " + context.getResources().getString(R.string.weather);
        icon = context.getResources().getDrawable(R.drawable.weather_icon_white);
        if (forPreview) {
            temperature = "7°C";
            icon = context.getResources().getDrawable(R.drawable.weather_icon_white);
            todayLabel = context.getResources().getString(R.string.todays) + " " + context.getResources().getString(R.string.weather);
        } else {
            scheduleRefresh();
        }
        if (!forPreview) {
            setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 18));
        }
    }

    @Override
    public final void applyTypeface(Typeface tf) {
        this.typeface = tf;
        invalidate();
    }

    @Override
    public final void refreshText() {
        todayLabel = context.getResources().getString(R.string.todays) + " " + context.getResources().getString(R.string.weather);
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the task runs 350 ms later.
        new Handler().postDelayed(new WidgetUpdateTask(this, 0), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(this.typeface);
        paint.setStrokeWidth(strokeWidth);
        // Fill style and the colorHex color are applied through DrawingUtils.setPaintColor. It
        // receives a builder that PathMathUtils.newBuilderWithStyle makes from the paint, FILL and
        // "#".
        DrawingUtils.setPaintColor(PathMathUtils.newBuilderWithStyle(paint, Paint.Style.FILL, "#"), colorHex, paint);
        // Text size is 7% of the width in integer arithmetic: 21 for a 300 px view.
        paint.setTextSize(width * 7 / 100);
        String hi = todayLabel + "   " + temperature;
        int cx = width / 2;
        int cy = height / 3;
        // The paint's alignment is never changed here, so the text is centered by hand: x is
        // width/2 minus half the measured width. Three spaces separate the label from the
        // temperature.
        canvas.drawText(hi, cx - (int) (paint.measureText(hi) / 2.0F), (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, cy), paint);

        // Measured after drawing, at the current text size, with one space between label and
        // temperature, and recomputed on every frame.
        textWidth = (int) paint.measureText(todayLabel + " " + temperature);

        if (icon != null) {
            // The icon is centered at half the width and 75% of the height, extending iconRadius
            // on each side.
            int iconY = height * 75 / 100;
            icon.setBounds(cx - iconRadius, iconY - iconRadius, cx + iconRadius, iconY + iconRadius);
            DrawableTint.tint(DrawableUtils.toBitmap(icon), 0xFF000000);
            icon.draw(canvas);
        }
    }

}
