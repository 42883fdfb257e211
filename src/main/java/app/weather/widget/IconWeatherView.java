/*
 * Draws weather in one of two layouts picked by the `variant` argument. Layout 0 fills a rounded
 * colored card with the temperature, the city and condition on the right, and a white cloud at the
 * top left. Layout 1 prints a large translucent temperature over lines that read the condition
 * with "today", then the in-the-city and "of" captions, then the city. Many fields change meaning
 * between layouts, so each method switches on `variant`. In live mode the constructor posts a
 * delayed refresh; `updateWeather` copies readings from `weatherData` into the text fields, and
 * `onDraw` paints from them.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.cache.DrawableUtils;
import app.color.DrawingUtils;
import app.curve.WidgetRefresher;
import app.tint.DrawableTint;
import app.touch.TouchZoneHandler;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

public final class IconWeatherView extends RelativeLayout implements WeatherWidget {

    /**
     * Public touch state that nothing in this class reads or writes.
     */
    public float touchStartX;
    public float touchStartY;
    public boolean isTouched;
    public boolean isMoved;
    public final Context context;
    // layout 0: weather icon, layout 1: "in the city" label
    public Object icon;
    public String temperatureText;
    public String cityText;
    public String conditionText;
    public String unitText;
    /**
     * Layout 1 keeps the raw current reading here; layout 0's `onDraw` overwrites it with `padding
     * / 2`.
     */
    public int temperatureValue;
    /**
     * Layout 0 keeps the card's color data here; layout 1 keeps the formatted temperature.
     */
    public String temperatureLine = "";
    // layout 0: tinted icon, layout 1: "of" label
    public Object cachedIcon;
    public Path textPath;
    public Paint paint;
    public Typeface typeface;
    /**
     * `padding` is `width / 30` with integer division, so width 600 gives 20.
     */
    public int width, height, padding;
    // layout 0: corner effect, layout 1: text color
    public Object cornerEffect;
    public final AppSettings weatherData;
    public final int variant;

    /**
     * The constructor takes the layout 1 path only when `variant` is 1 and the layout 0 path for
     * any other value, while the other methods switch on 0 and send every other value to layout 1,
     * so callers pass 0 or 1. `temperatureInput` is the color data: it is kept in `cornerEffect`
     * for layout 1 and in `temperatureLine` for layout 0.
     */
    public IconWeatherView(Context context, int width, int height, String temperatureInput, Typeface fontData, boolean isPreview, AppSettings weatherData, int variant) {
        super(context);
        this.variant = variant;
        if (variant == 1) {
            this.temperatureText = "";
            this.cityText = "";
            this.conditionText = "";
            this.unitText = "";
            // Strings are placed in `icon` and `cachedIcon` before the resource captions replace
            // them, because layout 1 casts both to `String` in `onDraw`.
            this.icon = "";
            this.cachedIcon = "";
            this.context = context;
            this.width = width;
            this.height = height;
            this.cornerEffect = temperatureInput;
            this.padding = (int) (this.width / 30);
            this.weatherData = weatherData;
            this.typeface = fontData;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setColor(Color.BLACK);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setStrokeWidth(padding / 4);
            this.paint.setTextAlign(Paint.Align.CENTER);
            // These are starting values; `onDraw` sets color, alignment, size and typeface again
            // on every draw.
            this.paint.setTextSize(this.width / 15);
            this.paint.setStrokeCap(Paint.Cap.ROUND);
            this.textPath = new Path();
            this.unitText = context.getResources().getString(R.string.today);
            this.icon = context.getResources().getString(R.string.in_the_city);
            this.cachedIcon = context.getResources().getString(R.string.of);
            
            // The preview branch writes sample text and sets the same three captions a second
            // time.
            if(!isPreview) {
                postRefresh();
            } else {
                // Set preview data
                this.temperatureLine = "7°C";
                this.cityText = "New York";
                this.temperatureText = "Cloudy";
                this.unitText = context.getResources().getString(R.string.today);
                this.icon = context.getResources().getString(R.string.in_the_city);
                this.cachedIcon = context.getResources().getString(R.string.of);
            }

            if(!isPreview) {
                this.setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 22));
            }
        } else {
            this.temperatureText = "";
            this.cityText = "";
            this.conditionText = "";
            this.unitText = "";
            this.temperatureLine = temperatureInput;
            this.context = context;
            this.weatherData = weatherData;
            // Layout 0 creates the paint, path and icon only for a nonzero size; with width and
            // height both 0 they stay null.
            if (width != 0 || height != 0) {
                this.typeface = fontData;
                this.width = width;
                this.height = height;
                padding = this.width / 30;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // `CornerPathEffect(100)` rounds the card corners, and layout 0's `onDraw` casts
                // `cornerEffect` back to this type.
                cornerEffect = new CornerPathEffect(100);
                textPath = new Path();
                this.icon = context.getResources().getDrawable(R.drawable.cloud_white);
                if(isPreview) {
                    temperatureText = "7°C";
                    // Preview values follow layout 0's field roles: `conditionText` is the city
                    // and `unitText` the condition.
                    conditionText = "new york";
                    unitText = "clear";
                } else {
                    postRefresh();
                }
            }

            if(!isPreview) {
                this.setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 17));
            }
        }
    }

    /**
     * Unlike the helper in `CloudWeatherView`, `x` is used as given, so horizontal placement comes
     * from the paint's text alignment. Only the baseline is computed, by
     * `DrawingUtils.textBaseline`.
     */
    public static void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas)
    {
        int yPos = (int) DrawingUtils.textBaseline(paint, paint.descent(), 2, y);
        canvas.drawText(text, x, yPos, paint);
    }

    @Override
    public final void applyTypeface(Typeface t) {
        switch (variant) {
            case 0:
                this.typeface = t;
                invalidate();
                return;
            default:
                this.typeface = t;
                invalidate();
                return;
        }
    }

    @Override
    public final void refreshText() {
        switch (variant) {
            case 0:
                break;
            default:
                Context c = context;
                this.unitText = c.getResources().getString(R.string.today);
                this.icon = c.getResources().getString(R.string.in_the_city);
                this.cachedIcon = c.getResources().getString(R.string.of);
                invalidate();
                break;
        }
    }

    @Override
    public final void scheduleRefresh() {
        switch (variant) {
            case 0:
                postRefresh();
                return;
            default:
                postRefresh();
                return;
        }
    }

    /**
     * Copies readings from `weatherData` without invalidating. A unit of "C" in any case keeps the
     * current value as is; otherwise it goes through `LauncherUtils.scaleIconSize`. The unit is
     * kept as returned, so current 7 with unit "c" gives "7°c".
     */
    public final void updateWeather() {
        switch (variant) {
            case 0: {
                // Layout 0 roles: `cityText` is the unit, `conditionText` the city, `unitText` the
                // condition and `temperatureText` the formatted reading.
                this.cityText = weatherData.getTempUnit();
                this.conditionText = weatherData.getTempCity();
                this.unitText = weatherData.getTempCondition();
                String unit = this.cityText;
                if ("C".equalsIgnoreCase(unit)) {
                    this.temperatureText = weatherData.getTempCurrent() + "°" + unit;
                } else {
                    this.temperatureText = LauncherUtils.scaleIconSize(weatherData.getTempCurrent()) + "°" + unit;
                }
                return;
            }
            default: {
                // Layout 1 roles: `cityText` is the city, `temperatureText` the condition,
                // `conditionText` the unit and `temperatureLine` the formatted reading.
                this.cityText = weatherData.getTempCity();
                this.temperatureText = weatherData.getTempCondition();
                this.conditionText = weatherData.getTempUnit();
                this.temperatureValue = weatherData.getTempCurrent();
                String unit = this.conditionText;
                if ("C".equalsIgnoreCase(unit)) {
                    this.temperatureLine = this.temperatureValue + "°" + unit;
                } else {
                    this.temperatureLine = LauncherUtils.scaleIconSize(this.temperatureValue) + "°" + unit;
                }
                return;
            }
        }
    }

    /**
     * Posts a `WidgetRefresher` (layout 0) or a `WidgetUpdateTask` (layout 1) 350 ms later on a
     * `Handler` for the calling thread's `Looper`. Each call queues a new task.
     */
    public final void postRefresh() {
        switch (variant) {
            case 0: {
                Handler h = new Handler();
                Runnable r = new WidgetRefresher(this, 28);
                HashMap iconCache = LauncherState.iconCache;
                h.postDelayed(r, 350);
                return;
            }
            default: {
                Handler h = new Handler();
                Runnable r = new WidgetUpdateTask(this, 4);
                HashMap iconCache = LauncherState.iconCache;
                h.postDelayed(r, 350);
                return;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (variant) {
            case 0:
                // Layout 0 fills the card, then draws white text and the cloud on top.
                super.onDraw(canvas);
                this.paint.setPathEffect((CornerPathEffect) this.cornerEffect);
                this.paint.setStrokeWidth(0f);
                this.paint.setStyle(Paint.Style.FILL);
                // The card covers the width and height given to the constructor: for 600 by 300,
                // the rectangle runs from 0,0 to 600,300 with corners rounded by the effect.
                this.textPath.reset();
                this.textPath.moveTo(0f, 0f);
                this.textPath.lineTo(this.width, 0f);
                this.textPath.lineTo(this.width, this.height);
                this.textPath.lineTo(0f, this.height);
                this.textPath.close();
                Paint p = this.paint;
                // The card color comes from `temperatureLine`, which holds color data in this
                // layout, passed with a "#" builder.
                DrawingUtils.setPaintColor(new StringBuilder("#"), temperatureLine, p);
                canvas.drawPath(this.textPath, this.paint);
                this.paint.setPathEffect(null);
                // Text sizes scale with height: `height / 8` for the temperature and `height / 13`
                // for city and condition, which are 37.5 and about 23 for height 300.
                this.paint.setTextSize(this.height / 8.0F);
                this.paint.setColor(Color.WHITE);
                this.paint.setTypeface(typeface);
                this.paint.setTextAlign(Paint.Align.LEFT);
                // The temperature starts at `x = height / 3 + padding * 2`, right of the cloud,
                // with its baseline derived from `y = height / 6`. In the example that is x 140
                // around y 50.
                drawCenteredText(this.temperatureText, this.height / 3 + this.padding * 2, this.height / 6, this.paint, canvas);
                this.paint.setTextSize(this.height / 13.0F);
                // City and condition are right-aligned at `width - padding * 2` (560), near y
                // `height / 8` and `height / 6 + height / 12`. With integer division and height
                // 300 these are 37 and 75.
                this.paint.setTextAlign(Paint.Align.RIGHT);
                drawCenteredText(this.conditionText, this.width - this.padding * 2, this.height / 8, this.paint, canvas);
                drawCenteredText(this.unitText, this.width - this.padding * 2, this.height / 6 + this.height / 12, this.paint, canvas);
                // `img` is half the padding with integer division, and it is written to
                // `temperatureValue` on every draw in this layout.
                int img = (int) (this.padding / 2);
                temperatureValue = img;
                if (this.icon != null) {
                    // The cloud bounds are `(img * 3, img, height / 3 + img, height / 3 - img)`:
                    // (30, 10, 110, 90) for padding 20 and height 300.
                    int size = this.height / 3;
                    ((Drawable) this.icon).setBounds(img * 3, img, size + img, size - img);
                    Drawable tinted = DrawableUtils.mutate((Drawable) this.icon);
                    this.cachedIcon = tinted;
                    DrawableTint.applyTint(tinted, Color.WHITE);
                    ((Drawable) this.icon).draw(canvas);
                }
                return;
            default:
                // Layout 1 lays text along horizontal paths, and the vertical offset of
                // `drawTextOnPath` stacks several lines below one path.
                super.onDraw(canvas);
        this.paint.setTypeface(typeface);
        // The large temperature is drawn in translucent white.
        this.paint.setColor(Color.parseColor("#80ffffff"));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.RIGHT);
        // The size is 36% of height. With RIGHT alignment the text ends at the right end of a path
        // that runs from `width / 10` to `width` at 38% of height; for height 300 that is size 108
        // on y 114.
        this.paint.setTextSize(this.height * 36 / 100);

        this.textPath.reset();
        this.textPath.moveTo(this.width / 10, this.height * 38 / 100);
        this.textPath.lineTo(this.width, this.height * 38 / 100);
        canvas.drawTextOnPath(this.temperatureLine, this.textPath, 0, 0, this.paint);

        this.paint.setColor(Color.WHITE);
        this.paint.setTextAlign(Paint.Align.LEFT);
        // The lower block uses 17% of height on a left-aligned path at 60% of height starting at
        // `padding`. Offsets of -2%, 20% and 40% of height put the baselines at 174, 240 and 300
        // for height 300.
        this.paint.setTextSize(this.height * 17 / 100);

        this.textPath.reset();
        this.textPath.moveTo(this.padding, this.height * 60 / 100);
        this.textPath.lineTo(this.width, this.height * 60 / 100);
        // The first line is the condition, held by `temperatureText` in this layout, followed by
        // the today caption, both upper-cased.
        canvas.drawTextOnPath(this.temperatureText.toUpperCase() + " " + this.unitText.toUpperCase(), this.textPath, 0, -this.height * 2 / 100, this.paint);
        // `icon` and `cachedIcon` hold the in-the-city and of captions here, so the `String` casts
        // rely on layout 1 never storing drawables in them.
        canvas.drawTextOnPath(((String) this.icon).toUpperCase() + " " + ((String) this.cachedIcon).toUpperCase(), this.textPath, 0, this.height * 20 / 100, this.paint);

        Paint p2 = this.paint;
        // Only the city line is colored from the color data in `cornerEffect`, and that color is
        // set after the white lines are drawn.
        DrawingUtils.setPaintColor(new StringBuilder("#"), (String) this.cornerEffect, p2);

        canvas.drawTextOnPath(this.cityText.toUpperCase(), this.textPath, 0, this.height * 40 / 100, this.paint);
                return;
        }
    }
}
