/*
 * Draws a one-line weather strip. Mode 0 shows a white-tinted cloud icon on the left, the
 * temperature beside it and the condition right-aligned; mode 1 shows a large temperature on the
 * left, with the city above and the condition below along a reused Path. The constructor picks its
 * branch by mode 1 versus any other value and derives the inset from the width. It then sets
 * either preview sample values or a delayed redraw request plus a touch handler. updateWeather
 * copies AppSettings values into the string fields that onDraw reads. The Object field icon holds
 * a Drawable in mode 0 but the condition String in mode 1.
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

import app.cache.DrawableUtils;
import app.color.DrawingUtils;
import app.curve.WidgetRefresher;
import app.image.LabeledIcon;
import app.touch.TouchZoneHandler;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import app.tint.DrawableTint;

// Weather forecast display in two layouts selected by mode.
public final class WeatherForecastView extends RelativeLayout implements WeatherWidget{

    public final int mode;
    public final AppSettings weatherData;
    public Typeface typeface;
    public Paint paint;
    public boolean animated;
    /**
     * inset is width/30 in mode 1 and width/40 in any other mode; it sets margins and the icon
     * bounds.
     */
    public int width, height, inset;
    public float margin, spacing;
    /**
     * The formatted current temperature in both modes, such as "7°C".
     */
    public String temperatureText;
    public String unit;
    /**
     * The condition in mode 0, but the city name in mode 1.
     */
    public String conditionText;
    public boolean showIcon;
    public Object icon = "";
    // Holds the Path in mode 1 and the Context otherwise.
    public final Object path;

    @Override
    public final void refreshText() {
    }

    public WeatherForecastView(Context context, int w, int h,
                          Typeface tf, boolean animated, AppSettings units, int mode) {
        super(context);
        this.temperatureText = "";
        this.unit = "";
        this.conditionText = "";
        this.mode = mode;
        switch (this.mode) {
            case 1:
                this.typeface = tf;
                this.weatherData = units;
                this.width = w;
                this.height = h;
                // For example, a width of 600 gives an inset of 20.
                this.inset = w / 30;
                this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The shared Path is created only for mode 1; onDraw resets and reuses it for each
                // text line.
                this.path = new Path();

                if (animated) {
                    this.temperatureText = "7\u00b0C";
                    this.icon = "Clear";
                    // The mode-1 preview puts the condition sample in icon and the city sample in
                    // conditionText, matching how updateWeather fills them.
                    this.conditionText = "New York";
                } else {
                    scheduleRedraw();
                }
                if (!animated) {
                    setOnTouchListener(new TouchZoneHandler(this, context, w, h, context, 20));
                    return;
                }
                return;
            default:
                this.temperatureText = "";
                this.unit = "";
                this.conditionText = "";
                this.path = context;
                this.weatherData = units;
                // Mode-0 setup runs only when at least one of w and h is nonzero; with both zero,
                // paint, sizes and the typeface stay unset.
                if (w != 0 || h != 0) {
                    this.width = w;
                    this.height = h;
                    this.inset = w / 40;
                    this.typeface = tf;
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setTextAlign(Paint.Align.LEFT);
                    this.paint.setColor(Color.BLACK);
                    if (animated) {
                        this.temperatureText = "7\u00b0C";
                        this.conditionText = "clear";
                        // The preview cloud comes from the shared LauncherState.iconCache entry
                        // under "CLOUD"; live views load the R.drawable.cloud_white resource.
                        this.icon = ((LabeledIcon) LauncherState.iconCache.get("CLOUD")).icon;
                    } else {
                        this.icon = context.getResources().getDrawable(R.drawable.cloud_white);
                        scheduleRedraw();
                    }
                }
                if (!animated) {
                    // Only live views get a touch handler; each mode passes its own number to
                    // TouchZoneHandler.
                    setOnTouchListener(new TouchZoneHandler(this, context, w, h, context, 12));
                    return;
                }
                return;
        }
    }

    public final void updateWeather() {
        switch (this.mode) {
            case 0:
                // A unit of "C", in any case, shows the raw value, so 7 with "C" gives "7°C"; any
                // other unit passes the value through LauncherUtils.scaleIconSize. The icon
                // Drawable is left untouched.
                this.unit = this.weatherData.getTempUnit();
                this.conditionText = this.weatherData.getTempCondition();
                int temp = this.weatherData.getTempCurrent();
                this.temperatureText = "C".equalsIgnoreCase(this.unit) ? temp + "\u00b0" + this.unit : LauncherUtils.scaleIconSize(temp) + "\u00b0" + this.unit;
                return;
            default:
                // Mode 1 puts the city in conditionText and replaces icon with the condition
                // String that onDraw casts and draws as text.
                this.conditionText = this.weatherData.getTempCity();
                this.icon = this.weatherData.getTempCondition();
                this.unit = this.weatherData.getTempUnit();
                int i = this.weatherData.getTempCurrent();
                this.temperatureText = "C".equalsIgnoreCase(this.unit) ? i + "\u00b0" + this.unit : LauncherUtils.scaleIconSize(i) + "\u00b0" + this.unit;
                return;
        }
    }

    public final void scheduleRedraw() {
        switch (this.mode) {
            case 0:
                new Handler().postDelayed(new WidgetRefresher(this, 23), 350L);
                return;
            default:
                // Mode 1 posts a WidgetUpdateTask instead of a WidgetRefresher, on the calling
                // thread's Looper, after the same 350 ms delay.
                new Handler().postDelayed(new WidgetUpdateTask(this, 2), 350L);
                return;
        }
    }

    @Override
    public final void scheduleRefresh() {
        switch (this.mode) {
            case 0:
                // Both modes refresh the same way, by posting the delayed redraw.
                scheduleRedraw();
                return;
            default:
                scheduleRedraw();
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.mode) {
            case 0:
                super.onDraw(canvas);
                this.paint.setTextSize(this.height / 2.0f);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.WHITE);
                this.paint.setTypeface(this.typeface);
                this.paint.setTextAlign(Paint.Align.LEFT);
                // Text is half the height. For w=400 and h=80 the inset is 10, so the size is 40
                // and the temperature starts at x = h + inset = 90, just right of the square icon
                // area.
                canvas.drawText(this.temperatureText, this.height + this.inset, (int) DrawingUtils.textBaseline(this.paint, this.paint.descent(), 2.0f, this.height / 2), this.paint);
                this.paint.setTextAlign(Paint.Align.RIGHT);
                // The condition is right-aligned so that it ends at width − inset (390 in the
                // example), vertically centered on h/2 like the temperature.
                canvas.drawText(this.conditionText, this.width - this.inset, (int) DrawingUtils.textBaseline(this.paint, this.paint.descent(), 2.0f, this.height / 2), this.paint);
                int padding = this.inset;
                Drawable icon = (Drawable)  this.icon;
                if (icon != null) {
                    // The icon fills a square inset on all sides; h=80 with an inset of 10 gives
                    // (10, 10, 70, 70).
                    icon.setBounds(padding, padding, this.height - padding, this.height - padding);
                    Drawable icon1 = DrawableUtils.wrap((Drawable)  this.icon);
                    // -1 is the ARGB int for opaque white, so the cloud is tinted white before
                    // drawing.
                    DrawableTint.setTint(icon1, -1);
                    ((Drawable) this.icon).draw(canvas);
                    return;
                }
                return;
            default:
                super.onDraw(canvas);
                this.paint.setStrokeWidth((float) this.inset);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.WHITE);
                this.paint.setTypeface(this.typeface);
                // The temperature is 30% of the height. For w=600 and h=100 the inset is 20, so
                // the path runs from (40, 50) to (200, 50) and the text is centered on it.
                this.paint.setTextSize((this.height * 30) / 100.0f);
                this.paint.setTextAlign(Paint.Align.CENTER);
                ((Path) this.path).reset();
                ((Path) this.path).moveTo(this.inset * 2, this.height / 2);
                ((Path) this.path).lineTo(this.width / 3, this.height / 2);
                // The vertical offset (h·15)/100 is computed in int arithmetic, so h=100 moves the
                // temperature 15 px below the path.
                canvas.drawTextOnPath(this.temperatureText, (Path) this.path, 0.0f, (this.height * 15) / 100, this.paint);
                this.paint.setTextAlign(Paint.Align.LEFT);
                this.paint.setTextSize((this.height * 25) / 100.0f);
                ((Path) this.path).reset();
                ((Path) this.path).moveTo(this.width / 4, this.height / 2);
                ((Path) this.path).lineTo(this.width, this.height / 2);
                // The city, at 25% of the height, follows a path from width/4 to width. It is
                // moved width/8 along (75 for w=600) and (h·5)/100 (5 px) above the line.
                canvas.drawTextOnPath(this.conditionText, (Path) this.path, this.width / 8, -((this.height * 5) / 100), this.paint);
                ((Path) this.path).reset();
                ((Path) this.path).moveTo(this.width / 4, this.height / 2);
                ((Path) this.path).lineTo(this.width, this.height / 2);
                // The condition string in icon uses the same path and horizontal offset, 30% of
                // the height (30 px) below the line.
                canvas.drawTextOnPath((String) this.icon, (Path) this.path, this.width / 8, (this.height * 30) / 100, this.paint);
                return;
        }
    }

    @Override
    public final void applyTypeface(Typeface tf) {
        switch (this.mode) {
            case 0:
                // Stores the typeface and invalidates; onDraw applies it to the paint.
                this.typeface = tf;
                invalidate();
                return;
            default:
                this.typeface = tf;
                invalidate();
                return;
        }
    }
}
