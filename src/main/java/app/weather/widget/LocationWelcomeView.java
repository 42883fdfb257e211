/*
 * Draws a welcome card with a thick colored band along the bottom edge, a black
 * temperature-and-condition line, a white welcome line with the city, and a location icon near the
 * top, all centered horizontally. A preview instance shows fixed sample text, while a live one
 * posts a WidgetUpdateTask and installs a TouchZoneHandler. One Paint and one Path serve the band
 * pass and each text pass, so onDraw sets color, style, alignment and size before every pass.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.touch.TouchZoneHandler;
import app.cache.DrawableUtils;
import app.color.DrawingUtils;
import app.tint.DrawableTint;
import app.util.AppSettings;

public final class LocationWelcomeView extends RelativeLayout implements WeatherWidget {
    public final AppSettings weatherData;
    public final Context context;
    public final Paint paint;
    public final Path path;
    public final int width;
    public final int height;
    public final int iconSize;
    public String temperature = "";
    public String condition = "";
    public String city = "";
    public String subtitle = "";
    public String welcomeText = "";
    public Typeface typeface;
    public Drawable icon;
    public final String colorHex;
    public final int strokeWidth;
    public int padding;
    public boolean visible;
    public float spacing;
    public float offset;
    public int radius;
    public boolean enabled;

    public LocationWelcomeView(Context context, int width, int height, String colorHex, Typeface typeface, boolean forPreview, AppSettings weatherData) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        // All sizes derive from the width. A 300 px view gets a stroke unit of 10 and an iconSize
        // of 20, which is the half-side of a 40 px icon square.
        this.strokeWidth = width / 30;
        this.iconSize = strokeWidth * 2;
        this.weatherData = weatherData;
        this.typeface = typeface;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(width / 15);
        // The round cap is set only here and carries through every onDraw, which never changes it.
        // The bottom band's ends depend on it.
        paint.setStrokeCap(Paint.Cap.ROUND);
        path = new Path();
        icon = context.getResources().getDrawable(R.drawable.location);
        welcomeText = context.getResources().getString(R.string.welcome_to);
        if (forPreview) {
            temperature = "7°C";
            city = "New York";
            condition = "Cloudy";
            welcomeText = context.getResources().getString(R.string.welcome_to);
            icon = context.getResources().getDrawable(R.drawable.location);
        } else {
            scheduleRefresh();
        }
        if (!forPreview) {
            setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 19));
        }
    }

    @Override
    public final void applyTypeface(Typeface tf) {
        this.typeface = tf;
        invalidate();
    }

    @Override
    public final void refreshText() {
        welcomeText = context.getResources().getString(R.string.welcome_to);
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // Tag 1, posted on the calling thread's Looper and run 350 ms later.
        new Handler().postDelayed(new WidgetUpdateTask(this, 1), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(this.typeface);
        // The color comes from colorHex through DrawingUtils.setPaintColor, which is given a
        // builder seeded with "#".
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 3);
        // radius is half the band's stroke width. The line at y = height − radius therefore puts
        // the band's lower edge on the view's bottom, and round caps of that radius extend the
        // band from x = radius out to both edges. With a stroke unit of 10 the band is 30 px thick
        // and spans 0 to width.
        radius = strokeWidth * 3 / 2;
        path.reset();
        path.moveTo(width - radius, height - radius);
        path.lineTo(radius, height - radius);
        canvas.drawPath(path, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sizes and heights are percentages computed in integer arithmetic: a 200 px tall view
        // gets 48 px text on a line at y = 136.
        paint.setTextSize(height * 24 / 100);
        path.reset();
        path.moveTo(radius, height * 68 / 100);
        path.lineTo(width - radius, height * 68 / 100);
        // With center alignment on a path, the text is centered within the path's length, here
        // between radius and width − radius.
        canvas.drawTextOnPath(temperature + " - " + condition, path, 0, 0, paint);

        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height * 16 / 100);
        path.reset();
        path.moveTo(0, height * 93 / 100);
        path.lineTo(width, height * 93 / 100);
        // The welcome line spans the full width at 93% of the height.
        canvas.drawTextOnPath(welcomeText + " " + city, path, 0, 0, paint);

        if (icon != null) {
            // The icon square is centered at half the width and 24% of the height, extending
            // iconSize on each side.
            int cx = width * 50 / 100;
            int cy = height * 24 / 100;
            icon.setBounds(cx - iconSize, cy - iconSize, cx + iconSize, cy + iconSize);
            DrawableTint.tint(DrawableUtils.toBitmap(icon), 0xFF000000);
            icon.draw(canvas);
        }
    }

}
