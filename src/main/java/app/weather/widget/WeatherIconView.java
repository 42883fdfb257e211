/*
 * Draws a weather badge in one of two layouts chosen by mode. One layout puts an icon over a
 * translucent disc and a yellow disc, with temperature, condition and city text. The other draws a
 * white rounded card with a ring, eight short arcs, the ic_cloud drawable and the temperature. The
 * constructor sizes everything from the width and height for its layout. A preview instance gets
 * sample text, while a live one calls postRefresh, which posts a WidgetUpdateTask tagged by mode,
 * and installs a TouchZoneHandler. updateWeather fills the text fields from AppSettings and onDraw
 * reads them, so the types held in bounds and pathEffect must match across all three.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.touch.TouchZoneHandler;
import app.color.DrawingUtils;
import app.util.AppSettings;
import util.LauncherUtils;

public final class WeatherIconView extends RelativeLayout implements WeatherWidget {
    public final AppSettings weatherData;
    public final Paint paint;
    public final int width;
    public final int height;
    public final int strokeWidth;
    public final int unitSize;
    public final int iconSize;
    public final int iconX;
    public final int iconY;
    public String temperature = "";
    // Layout variant: 0 draws a sun with condition and city text, any other value a rounded card
    public final int mode;
    public String unit = "";
    // Mode 0: city name; other modes: the card's bounds
    public Object bounds = "";
    public Typeface typeface;
    // Mode 0: condition text; other modes: the card's corner effect
    public Object pathEffect = "";
    public final Drawable icon;
    public boolean visible;
    public float spacing;
    public float offset;
    public boolean enabled;

    public WeatherIconView(Context context, int width, int height, Typeface typeface, boolean forPreview, AppSettings weatherData, int mode) {
        super(context);
        this.mode = mode;
        // Every mode except 1 takes this branch and keeps bounds and pathEffect as strings. Only
        // mode 1 builds the RectF and CornerPathEffect that the card drawing casts them to.
        if (this.mode != 1) {
            this.weatherData = weatherData;
            this.typeface = typeface;
            this.width = width;
            this.height = height;
            // For a 400×150 view: strokeWidth 6, unitSize 5, and the icon centered at (44, 75)
            // with a half-side of 25.
            this.strokeWidth = width / 60;
            this.unitSize = height / 30;
            this.iconX = width / 9;
            this.iconY = height / 2;
            this.iconSize = width / 16;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            icon = context.getResources().getDrawable(R.drawable.weather_white);
            if (forPreview) {
                temperature = "7°C";
                pathEffect = "Clear";
                bounds = "New York";
            } else {
                postRefresh();
            }
            if (!forPreview) {
                setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 23));
            }
            // The early return keeps the card setup below from running, so each final field is
            // assigned exactly once on either path.
            return;
        }
        this.typeface = typeface;
        this.weatherData = weatherData;
        this.width = width;
        this.height = height;
        this.strokeWidth = width / 30;
        this.unitSize = height / 15;
        this.bounds = new RectF();
        // The corner radius is six unit sizes: a 150 px tall view gets unitSize 10 and a 60 px
        // radius.
        this.pathEffect = new CornerPathEffect(this.unitSize * 6);
        // For a 400×150 view: strokeWidth 13, and the icon centered at (192, 75) with a half-side
        // of 50.
        this.iconX = width * 48 / 100;
        this.iconY = height / 2;
        this.iconSize = width / 8;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        icon = getResources().getDrawable(R.drawable.ic_cloud);
        if (forPreview) {
            temperature = "7°C";
        } else {
            postRefresh();
        }
        if (!forPreview) {
            setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 29));
        }
    }

    /**
     * x is where the paint's alignment anchors the text, which is the left edge for this class's
     * paint because its alignment is never changed. The baseline comes from
     * DrawingUtils.textBaseline around y.
     */
    public static void drawTextAt(String text, int x, int y, Paint paint, Canvas canvas) {
        canvas.drawText(text, x, (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, y), paint);
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        // Every mode stores the typeface and invalidates in the same way.
        switch (this.mode) {

            default:
                this.typeface = typeface;
                invalidate();
                break;

            case 0:
                this.typeface = typeface;
                invalidate();
                break;

        }
    }

    @Override
    public final void refreshText() {
    }

    @Override
    public final void scheduleRefresh() {
        switch (this.mode) {

            default:
                postRefresh();
                break;

            case 0:
                postRefresh();
                break;

        }
    }

    /**
     * Card layouts refresh only the temperature and unit. Writing the city or condition into
     * bounds or pathEffect there would replace the RectF and CornerPathEffect that onDraw casts
     * them to.
     */
    public final void updateWeather() {
        switch (this.mode) {

            default:
                unit = weatherData.getTempUnit();
                int temp = weatherData.getTempCurrent();
                // A Celsius reading is formatted as it comes; any other unit is passed through
                // LauncherUtils.scaleIconSize first. For example, 7 with unit "c" becomes "7°c".
                if ("C".equalsIgnoreCase(unit)) {
                    temperature = temp + "°" + unit;
                } else {
                    temperature = LauncherUtils.scaleIconSize(temp) + "°" + unit;
                }
                break;

            case 0:
                // In mode 0, bounds takes the city and pathEffect the condition, and onDraw casts
                // both back to String.
                bounds = weatherData.getTempCity();
                unit = weatherData.getTempUnit();
                pathEffect = weatherData.getTempCondition();
                temp = weatherData.getTempCurrent();
                if ("C".equalsIgnoreCase(unit)) {
                    temperature = temp + "°" + unit;
                } else {
                    temperature = LauncherUtils.scaleIconSize(temp) + "°" + unit;
                }
                break;

        }
    }

    public final void postRefresh() {
        // Card layouts use tag 15 and mode 0 uses tag 6. Both are posted on the calling thread's
        // Looper and run 350 ms later.
        switch (this.mode) {

            default:
                new Handler().postDelayed(new WidgetUpdateTask(this, 15), 350L);
                break;

            case 0:
                new Handler().postDelayed(new WidgetUpdateTask(this, 6), 350L);
                break;

        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.mode) {

            default:
                super.onDraw(canvas);
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.FILL);
                paint.setTypeface(typeface);
                ((RectF) bounds).set(strokeWidth, unitSize * 2, width - strokeWidth, height - unitSize * 2);
                paint.setColor(Color.parseColor("#FFFFFF"));
                paint.setPathEffect((CornerPathEffect) pathEffect);
                canvas.drawRect((RectF) bounds, paint);
                // Cleared so the corner rounding applies only to the card and not to the text,
                // ring and arcs drawn after it.
                paint.setPathEffect(null);
                paint.setColor(Color.parseColor("#000000"));
                paint.setTextSize(height * 35 / 100f);
                // The temperature starts at 65% of the width and is uppercased, so a "c" unit
                // draws as "C".
                int cx = width * 65 / 100;
                int cy = height / 2;
                canvas.drawText(temperature.toUpperCase(), cx, (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, cy), paint);
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unitSize * 3 / 4f);
                // The ring has radius strokeWidth, is centered at x = 7·strokeWidth, and is
                // stroked three quarters of a unit size thick.
                canvas.drawCircle(strokeWidth * 7, height / 2f, strokeWidth, paint);
                paint.setStrokeWidth(strokeWidth / 2f);
                ((RectF) bounds).set(strokeWidth * 4, height / 2f - strokeWidth * 3f, strokeWidth * 10, height / 2f + strokeWidth * 3);
                canvas.drawArc((RectF) bounds, 0, 5, false, paint);
                canvas.drawArc((RectF) bounds, 45, 5, false, paint);
                canvas.drawArc((RectF) bounds, 90, 5, false, paint);
                canvas.drawArc((RectF) bounds, 135, 5, false, paint);
                canvas.drawArc((RectF) bounds, 180, 5, false, paint);
                canvas.drawArc((RectF) bounds, 225, 5, false, paint);
                canvas.drawArc((RectF) bounds, 270, 5, false, paint);
                canvas.drawArc((RectF) bounds, 315, 5, false, paint);
                if (icon != null) {
                    icon.setBounds(iconX - iconSize, iconY - iconSize, iconX + iconSize, iconY + iconSize);
                    icon.draw(canvas);
                }
                break;

            case 0:
                super.onDraw(canvas);
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.FILL);
                paint.setTypeface(typeface);
                paint.setColor(Color.parseColor("#CCFFFFFF"));
                // Both discs share the center (7·strokeWidth, height/2): radius 12 unit sizes in
                // 80% white, then radius 8 in yellow. For a 400×150 view the center is (42, 75)
                // and the radii are 60 and 40.
                canvas.drawCircle(strokeWidth * 7, height / 2f, unitSize * 12, paint);
                paint.setColor(Color.parseColor("#ffff66"));
                canvas.drawCircle(strokeWidth * 7, height / 2f, unitSize * 8, paint);
                if (icon != null) {
                    icon.setBounds(iconX - iconSize, iconY - iconSize, iconX + iconSize, iconY + iconSize);
                    icon.draw(canvas);
                }
                paint.setColor(Color.parseColor("#CCFFFFFF"));
                paint.setTextSize(this.height / 2f);
                // The temperature sits at 4/5 of the width minus two stroke widths. The condition
                // and city start at x = height + 2·strokeWidth, a quarter and three quarters of
                // the way down. For a 400×150 view those x values are 308 and 162.
                drawTextAt(temperature, width * 4 / 5 - strokeWidth * 2, height / 2, paint, canvas);
                paint.setTextSize(this.height / 3f);
                drawTextAt((String) pathEffect, height + strokeWidth * 2, height / 4, paint, canvas);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(this.height / 4f);
                drawTextAt((String) bounds, height + strokeWidth * 2, height * 3 / 4, paint, canvas);
                break;

        }
    }

}
