/*
 * Draws a temperature widget in one of two layouts fixed by `variant`. Layout 0 fills a rounded
 * colored panel and shows a white cloud, a divider and the temperature in one row. Layout 1 stacks
 * the temperature, a cloud, a localized caption and a min-max range in a column. Several fields
 * hold different data in each layout, so every method switches on `variant` before touching them.
 * The constructor runs `setupLayout`, which in live mode posts a delayed refresh task;
 * `updateTemperatures` fills the strings from `weatherData`, and `onDraw` renders whatever they
 * hold on the next draw.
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
import app.image.LabeledIcon;
import app.tint.DrawableTint;
import app.touch.TouchZoneHandler;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

/**
 * Weather view with a cloud icon, drawn in one of two layouts chosen by the constructor.
 */
public final class CloudWeatherView extends RelativeLayout
        implements WeatherWidget {

    /**
     * Public touch state that nothing in this class reads or writes.
     */
    public float touchStartX;
    public float touchStartY;
    public boolean isTouched;
    public boolean isMoved;
    public int width;
    public int height;
    /**
     * Set to `width / 30` with integer division, and every offset in `onDraw` scales from it;
     * width 600 gives 20.
     */
    public int padding;
    // layout 0: background color, layout 1: current temperature
    public String currentTemp;
    // layout 0: temperature, layout 1: unit
    public String tempOrUnit;
    // layout 0: unit, layout 1: "next" label
    public String unitOrLabel;
    public Drawable icon;
    public Paint paint;
    // layout 0: corner effect, layout 1: tinted icon
    public Object cachedIcon;
    public Typeface mTypeface;
    // layout 0: outline path, layout 1: temperature range
    public Object rangeOrPath;
    public final Context context;
    public final AppSettings weatherData;
    /**
     * Either 0 or 1, fixed by which constructor ran, and switched on by `setupLayout`,
     * `postRefresh`, `onDraw` and the overrides.
     */
    public final int variant;

    /**
     * Layout 0 constructor: `colorData` is kept in `currentTemp` and later handed to
     * `DrawingUtils.setPaintColor` for the panel fill. `variant` and `context` are assigned before
     * `setupLayout` because that method switches on `variant` and loads resources through
     * `context`. The touch listener is attached only outside preview.
     */
    public CloudWeatherView(Context context, int width, int height, String colorData, Typeface mTypeface, boolean isPreview, AppSettings weatherData) {
        super(context);
        this.variant = 0;
        this.tempOrUnit = "";
        this.unitOrLabel = "";
        this.weatherData = weatherData;
        this.currentTemp = colorData;
        this.context = context;
        setupLayout(width, height, mTypeface, isPreview);
        if(!isPreview) this.setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 16));
    }

    /**
     * Layout 1 constructor: `rangeOrPath` starts as an empty string rather than a `Path`, because
     * in this layout `onDraw` casts it to `String`. `mTypeface` is stored here because
     * `setupLayout`'s layout 1 branch only copies it onto the paint.
     */
    public CloudWeatherView(Context context, int width, int height, Typeface mTypeface, boolean isPreview, AppSettings weatherData) {
        super(context);
        this.variant = 1;
        this.currentTemp = "";
        this.tempOrUnit = "";
        this.unitOrLabel = "";
        this.rangeOrPath = "";
        this.context = context;
        this.mTypeface = mTypeface;
        this.weatherData = weatherData;
        setupLayout(width, height, mTypeface, isPreview);
        if(!isPreview) this.setOnTouchListener(new TouchZoneHandler(this, context, width, height, context, 28));
    }

    /**
     * Builds the paint and resources for the current variant. When width and height are both 0 it
     * returns without creating anything, leaving `paint` and `icon` null. In preview it fills
     * sample text instead of posting a refresh.
     */
    public final void setupLayout(int width, int height, Typeface mTypeface, boolean isPreview) {
        switch (variant) {
            case 0:
                if (width != 0 || height != 0) {
                    this.mTypeface = mTypeface;
                    this.width = width;
                    this.height = height;
                    // Integer division: width 600 gives padding 20, and width 29 gives 0.
                    this.padding = (int) (this.width / 30);
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // Layout 0 keeps a `CornerPathEffect` in `cachedIcon` and a reusable `Path` in
                    // `rangeOrPath`; `onDraw` casts them back to these types, so nothing else may
                    // be stored there in this layout.
                    this.cachedIcon = new CornerPathEffect(60);
                    this.rangeOrPath = new Path();
                    this.icon = context.getResources().getDrawable(R.drawable.cloud_white);
                    if(!isPreview) {
                        postRefresh();
                    } else {
                        // Set preview data
                        this.tempOrUnit = "7°C";
                    }
                }
                return;
            default:
                if (width != 0 || height != 0) {
                    this.width = width;
                    this.height = height;
                    this.padding = (int) (this.width / 30);
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    this.paint.setTypeface(mTypeface);
                    // In layout 1 `unitOrLabel` holds the localized "next" caption, not a unit.
                    this.unitOrLabel = context.getResources().getString(R.string.next);
                    this.icon = context.getResources().getDrawable(R.drawable.cloud_white);
                    if(!isPreview) {
                        postRefresh();
                    } else {
                        // Set preview data
                        this.currentTemp = "7°C";
                        this.rangeOrPath = "7-11°C";
                        // The preview replaces the cloud drawable with the icon cached under
                        // "CLOUD", so `LauncherState.iconCache` is expected to already hold a
                        // `LabeledIcon` for that key.
                        LabeledIcon cached = (LabeledIcon) LauncherState.iconCache.get("CLOUD");
                        this.icon = cached.icon;
                    }
                }
                return;
        }
    }

    /**
     * Layout 0 posts a WidgetRefresher and layout 1 a WidgetUpdateTask, both after 350 ms on a
     * Handler for the calling thread's Looper.
     */
    public final void postRefresh() {
        switch (variant) {
            case 0: {
                Handler handler = new Handler();
                Runnable task = new WidgetRefresher(this, 27);
                HashMap iconCache = LauncherState.iconCache;
                // Every call posts a fresh task, so calling again before 350 ms pass queues
                // another refresh rather than replacing the first.
                handler.postDelayed(task, 350);
                return;
            }
            default: {
                Handler handler = new Handler();
                Runnable task = new WidgetUpdateTask(this, 14);
                HashMap iconCache = LauncherState.iconCache;
                handler.postDelayed(task, 350);
                return;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (variant) {
            case 0: {
                // Layout 0 fills the panel, strokes a white divider, draws the temperature and
                // draws the cloud, all with one shared paint that is reset midway.
                super.onDraw(canvas);
                this.paint.setStrokeWidth(0f);
                Paint p = this.paint;
                // The panel color is set on every draw from the color data kept in `currentTemp`,
                // passed with a "#" builder, so a changed value shows on the next invalidate.
                DrawingUtils.setPaintColor(new StringBuilder("#"), this.currentTemp, p);
                this.paint.setPathEffect((CornerPathEffect) cachedIcon);
                this.paint.setTextSize(this.height * 3 / 5.0F);
                this.paint.setStyle(Paint.Style.FILL);
                // The outline stops `padding` short of the right edge and its corners are rounded
                // by `CornerPathEffect(60)`. For width 600 and height 150 it spans x 0 to 580 and
                // y 0 to 150.
                Path path = (Path) this.rangeOrPath;
                path.reset();
                path.moveTo(0f, 0f);
                path.lineTo(0f, 0f);
                path.lineTo(this.width - this.padding, 0f);
                path.lineTo(this.width - this.padding, this.height);
                path.lineTo(0f, this.height);
                path.lineTo(0f, this.height);
                path.close();
                canvas.drawPath(path, this.paint);

                // white divider between icon and temperature
                this.paint.reset();
                this.paint.setAntiAlias(true);
                this.paint.setColor(Color.WHITE);
                this.paint.setStrokeWidth(this.padding / 3.0F);
                this.paint.setStyle(Paint.Style.STROKE);
                path.reset();
                // The divider sits at `x = padding * 4 + height`, inset `padding * 2` from top and
                // bottom. For width 600 and height 150 that is x 230 from y 40 to 110, with a
                // stroke width of about 6.7.
                path.moveTo(this.padding * 4 + this.height, this.padding * 2);
                path.lineTo(this.padding * 4 + this.height, this.height - this.padding * 2);
                canvas.drawPath(path, this.paint);

                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setTypeface(mTypeface);
                this.paint.setTextSize(this.height / 2.0F - this.padding * 2);
                // `ascent` is negative, so subtracting half of `ascent + descent` places the
                // middle of the glyphs on `height / 2`. Here the text size is 150 / 2 - 40 = 35,
                // centered on y 75.
                int yPos = (int) (this.height / 2 - (this.paint.ascent() + this.paint.descent()) / 2.0F);
                // The temperature starts at `padding * 7 + height`, right of the divider: x 290 in
                // the example.
                canvas.drawText(this.tempOrUnit, this.padding * 7 + this.height, yPos, this.paint);

                if (icon != null) {
                    // The cloud spans `padding * 3` to `padding * 2 + height` across and is inset
                    // by `padding` vertically: (60, 20, 190, 130) in the example, just left of the
                    // divider.
                    icon.setBounds(padding * 3, padding, padding * 2 + this.height, this.height - padding);
                    DrawableTint.applyTint(DrawableUtils.mutate(icon), Color.WHITE);
                    icon.draw(canvas);
                }
                return;
            }
            default: {
                // Layout 1 centers everything on `x = width / 2 + padding * 3`, slightly right of
                // center. For width 600 and height 400 (padding 20) that is x 360, with the
                // temperature at text size 200 around y 100.
                super.onDraw(canvas);
                this.paint.setTypeface(mTypeface);
                this.paint.setStrokeWidth(padding);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.BLACK);
                this.paint.setTextSize(padding * 10);
                drawCenteredText(this.currentTemp, this.width / 2 + (this.padding * 3), this.height / 4, this.paint, canvas);

                if (icon != null) {
                    // The cloud is a square of side `padding * 12` centered at 62% of width and
                    // 48% of height: (252, 72, 492, 312) for the same view.
                    int rootX = this.width * 62 / 100;
                    int rootY = this.height * 48 / 100;
                    int d = padding * 6;
                    icon.setBounds(rootX - d, rootY - d, rootX + d, rootY + d);
                    Drawable tinted = DrawableUtils.mutate(icon);
                    // In this layout `cachedIcon` holds the mutated drawable and is replaced on
                    // every draw.
                    cachedIcon = tinted;
                    DrawableTint.applyTint(tinted, -16777216);
                    icon.draw(canvas);
                }

                // The caption and the range share text size `padding * 4` (80 in the example). The
                // range sits `padding * 5` below the caption, which is at 73% of height, giving y
                // 292 and then 392.
                this.paint.setTextSize(padding * 4);
                drawCenteredText(this.unitOrLabel, this.width / 2 + (this.padding * 3), this.height * 73 / 100, this.paint, canvas);
                drawCenteredText((String) this.rangeOrPath, this.width / 2 + (this.padding * 3), this.padding * 5 + this.height * 73 / 100, this.paint, canvas);
                return;
            }
        }
    }

    /**
     * Centers text on `x` by shifting it left by half its measured width. The baseline comes from
     * `DrawingUtils.textBaseline`, given the paint, its descent, 2 and `y`.
     */
    public static void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas)
    {
        int xPos = x - (int) (paint.measureText(text) / 2);
        int yPos = (int) DrawingUtils.textBaseline(paint, paint.descent(), 2, y);
        canvas.drawText(text, xPos, yPos, paint);
    }

    @Override
    public final void applyTypeface(Typeface newTypeface) {
        switch (variant) {
            case 0:
                this.mTypeface = newTypeface;
                invalidate();
                return;
            default:
                this.mTypeface = newTypeface;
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
                this.unitOrLabel = context.getResources().getString(R.string.next);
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
     * Fills the display strings from `weatherData` without invalidating. A unit of "C" in any case
     * keeps the current value as is; otherwise each value goes through
     * `LauncherUtils.scaleIconSize` first. Example: current 7 with unit "C" gives "7°C".
     */
    public final void updateTemperatures() {
        switch (variant) {
            case 0: {
                this.unitOrLabel = weatherData.getTempUnit();
                String unit = this.unitOrLabel;
                if ("C".equalsIgnoreCase(unit)) {
                    this.tempOrUnit = weatherData.getTempCurrent() + "°" + unit;
                } else {
                    this.tempOrUnit = LauncherUtils.scaleIconSize(weatherData.getTempCurrent()) + "°" + unit;
                }
                return;
            }
            default: {
                // In layout 1 `tempOrUnit` holds the unit, `currentTemp` the reading and
                // `rangeOrPath` the min-max string; min 7 and max 11 with "C" give "7-11°C".
                this.tempOrUnit = weatherData.getTempUnit();
                weatherData.getTempCurrent();
                String unit = this.tempOrUnit;
                if ("C".equalsIgnoreCase(unit)) {
                    this.currentTemp = weatherData.getTempCurrent() + "°" + unit;
                    this.rangeOrPath = weatherData.getTempMin() + "-" + weatherData.getTempMax() + "°" + unit;
                } else {
                    this.currentTemp = LauncherUtils.scaleIconSize(weatherData.getTempCurrent()) + "°" + unit;
                    this.rangeOrPath = LauncherUtils.scaleIconSize(weatherData.getTempMin()) + "-" + LauncherUtils.scaleIconSize(weatherData.getTempMax()) + "°" + unit;
                }
                return;
            }
        }
    }

}
