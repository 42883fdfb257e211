/*
 * Draws a weather card in one of two layouts: mode 0, from the first constructor, shows three
 * centered sentence lines, and mode 1, from the second constructor, shows a large Celsius reading,
 * a smaller Fahrenheit reading, a divider, two unit labels and a cloud icon. Each constructor
 * fixes the mode and then calls configure. configure sets up the shared Paint and loads either
 * preview sample values or localized labels plus a delayed redraw request. updateWeather copies
 * unit, city, condition and current temperature from AppSettings into the string fields that
 * onDraw reads. The Object fields label and icon change type with the mode: they hold Strings in
 * mode 0, and a Path and a Drawable in mode 1.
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

import app.curve.WidgetRefresher;
import app.cache.DrawableUtils;
import app.color.DrawingUtils;
import app.image.LabeledIcon;
import app.touch.TouchZoneHandler;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;
import util.ViewHelper;
import app.tint.DrawableTint;

// Weather widget with two layouts: a sentence card (mode 0) and a Celsius/Fahrenheit card (mode 1).
public final class WeatherCardView extends RelativeLayout implements WeatherWidget {

    /**
     * Set to 0 or 1 by whichever constructor ran; every switch treats any value other than 0 as
     * mode 1.
     */
    public final int mode;
    public final Context context;
    public final AppSettings weatherData;
    public Typeface typeface;
    public Paint paint;
    /**
     * One fortieth of the width, set in configure. Mode 0 subtracts it from the text size, and
     * mode 1 uses twice it as the divider margin and as the icon's half-size.
     */
    public int strokeInset;
    public boolean animated;
    public float margin, spacing;
    public int width, height;
    /**
     * Mode 0 keeps the formatted current temperature here, while the mode-1 constructor stores its
     * city argument here.
     */
    public String temperatureText;
    /**
     * In mode 0 this is the localized R.string.with text drawn before the temperature; in mode 1
     * it is the single Path reused for every line drawn.
     */
    public Object label;
    /**
     * In mode 0 this is the localized R.string.in text drawn before the city; in mode 1 it is the
     * cloud Drawable, cast back in onDraw.
     */
    public Object icon;
    /**
     * Mode 0 keeps the unit code from AppSettings here; mode 1 keeps the formatted Celsius
     * reading.
     */
    public String unit;
    /**
     * Mode 0 keeps the city name here; mode 1 keeps the formatted Fahrenheit reading.
     */
    public String secondaryTemp;
    /**
     * Mode 0 keeps the weather condition here; mode 1 keeps the Celsius label, which is drawn
     * right-aligned under the divider.
     */
    public String conditionText;
    /**
     * Mode 0 keeps the localized R.string.condition text here; mode 1 keeps the Fahrenheit label,
     * which is drawn left-aligned under the divider.
     */
    public String unitLabel;
    public boolean showIcon;

    public WeatherCardView(Context context, int w, int h, Typeface tf, boolean animated, AppSettings weatherData) {
        super(context);
        this.mode = 0;
        // All text fields start empty so that onDraw can join them into strings before
        // updateWeather first fills them.
        this.temperatureText = "";
        this.unit = "";
        this.secondaryTemp = "";
        this.conditionText = "";
        this.unitLabel = "";
        this.label = "";
        this.icon = "";
        this.typeface = tf;
        this.context = context;
        this.weatherData = weatherData;
        configure(w, h, animated);
        if (!animated) {
            // Only live cards get a touch handler; preview cards are not touchable.
            setOnTouchListener(new TouchZoneHandler(this, context, w, h, context, 9));
        }
    }

    @Override
    public final void refreshText() {
        switch (this.mode) {
            case 0:
                // Reloads the three localized connecting words from resources and invalidates, so
                // a redraw shows the current resource strings.
                this.unitLabel = this.context.getResources().getString(R.string.condition);
                this.icon = this.context.getResources().getString(R.string.in);
                this.label = this.context.getResources().getString(R.string.with);
                invalidate();
                return;
            default:
                // Mode 1 reloads only the two unit labels; the icon and readings stay as they are.
                this.conditionText = this.context.getResources().getString(R.string.celsius);
                this.unitLabel = this.context.getResources().getString(R.string.fahrenheit);
                invalidate();
                return;
        }
    }

    public final void configure(int w, int h, boolean animated) {
        switch (this.mode) {
            case 0:
                // Setup runs only when at least one of w and h is nonzero; with both zero, width,
                // height and paint are left unset.
                if (w != 0 || h != 0) {
                    this.width = w;
                    this.height = h;
                    // Integer division, so a width of 400 gives an inset of 10, and a width below
                    // 40 gives 0.
                    this.strokeInset = w / 40;
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setTextAlign(Paint.Align.LEFT);
                    this.paint.setColor(Color.BLACK);
                    this.unitLabel = this.context.getResources().getString(R.string.condition);
                    this.icon = this.context.getResources().getString(R.string.in);
                    this.label = this.context.getResources().getString(R.string.with);
                    // A preview shows fixed sample values instead of live data.
                    if (animated) {
                        // unit is still empty at this point, so the preview temperature reads just
                        // "7°".
                        this.temperatureText = "7\u00b0" + this.unit;
                        this.secondaryTemp = "new York";
                        this.conditionText = "clear";
                    } else {
                        // A live card asks for a delayed refresh instead of showing sample values.
                        scheduleRedraw();
                    }
                }
                return;
            default:
                if (w != 0 || h != 0) {
                    this.width = w;
                    this.height = h;
                    this.strokeInset = w / 40;
                    // One Path is created here and reset on each draw, so onDraw allocates no new
                    // Path.
                    this.label = new Path();
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setTextAlign(Paint.Align.LEFT);
                    this.paint.setColor(Color.BLACK);
                    if (animated) {
                        this.unit = "7\u00b0C";
                        // The Fahrenheit sample is 7 passed through LauncherUtils.scaleIconSize,
                        // the same derivation updateWeather uses for live data.
                        this.secondaryTemp = LauncherUtils.scaleIconSize(7) + "\u00b0F";
                        this.conditionText = "Celsius";
                        this.unitLabel = "Fahrenheit";
                        // The preview takes its cloud image from the shared
                        // LauncherState.iconCache entry under the key "CLOUD".
                        this.icon = ((LabeledIcon) LauncherState.iconCache.get("CLOUD")).icon;
                    } else {
                        this.icon = this.context.getResources().getDrawable(R.drawable.cloud_white);
                        this.conditionText = this.context.getResources().getString(R.string.celsius);
                        this.unitLabel = this.context.getResources().getString(R.string.fahrenheit);
                        scheduleRedraw();
                    }
                }
                return;
        }
    }

    public final void scheduleRedraw() {
        switch (this.mode) {
            case 0:
                // new Handler() binds to the calling thread's Looper, so the WidgetRefresher runs
                // on that thread 350 ms later; each mode passes its own number to it.
                new Handler().postDelayed(new WidgetRefresher(this, 20), 350L);
                return;
            default:
                new Handler().postDelayed(new WidgetRefresher(this, 22), 350L);
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.mode) {
            case 0:
                {
                    super.onDraw(canvas);
                    this.paint.setTypeface(this.typeface);
                    this.paint.setColor(Color.WHITE);
                    this.paint.setStyle(Paint.Style.FILL);
                    // Three lines share one size. For example, h=120 and w=400 give an inset of
                    // 10, so the size is 120/3 − 10 = 30.
                    this.paint.setTextSize(this.height / 3.0f - this.strokeInset);
                    this.paint.setTextAlign(Paint.Align.CENTER);
                    // The lines are placed around y = h/6, h/2 and 5h/6, which is 20, 60 and 100
                    // for h=120. They hold label, condition phrase, temperature and city as built
                    // from the fields.
                    drawCenteredText(this.unitLabel + " " + this.context.getResources().getString(R.string.is) + " " + this.conditionText, this.width, this.height / 6, this.paint, canvas);
                    drawCenteredText((String) this.label + " " + this.temperatureText, this.width, this.height / 2, this.paint, canvas);
                    drawCenteredText((String) this.icon + " " + this.secondaryTemp, this.width, this.height - (this.height / 6), this.paint, canvas);
                    return;
                }
            default:
                {
                    super.onDraw(canvas);
                    this.paint.setTypeface(this.typeface);
                    // The ARGB value 0x80 000000 is black at half alpha, used for the divider
                    // stroke.
                    this.paint.setColor(Color.parseColor("#80000000"));
                    this.paint.setStyle(Paint.Style.STROKE);
                    ((Path) this.label).reset();
                    ((Path) this.label).moveTo(this.strokeInset * 2, (2.0f * this.height) / 3.0f);
                    ((Path) this.label).lineTo(this.width - (this.strokeInset * 2), (2.0f * this.height) / 3.0f);
                    // The divider runs across two thirds of the height, from 2·inset to width −
                    // 2·inset. For w=400 and h=120 that is y=80, x from 20 to 380.
                    canvas.drawPath((Path) this.label, this.paint);
                    ((Path) this.label).reset();
                    ((Path) this.label).moveTo(this.strokeInset * 2, ((2.0f * this.height) / 3.0f) + (this.height / 6.0f));
                    // The path is restarted at (2·inset, 2h/3 + h/6), which is (20, 100) in the
                    // example, and extended by ViewHelper.lineToDivided; both unit labels follow
                    // this line.
                    ViewHelper.lineToDivided(this.height, 6.0f, (this.height * 2) / 3.0f, (Path) this.label, (this.width - (this.strokeInset * 2)));
                    this.paint.setTextSize(this.height / 8.0f);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(Color.BLACK);
                    this.paint.setTextAlign(Paint.Align.LEFT);
                    // Label text is h/8 (15 for h=120) and sits h/28 (about 4.3) below the path.
                    // unitLabel starts at the path's beginning; conditionText is then drawn
                    // right-aligned along the same path.
                    canvas.drawTextOnPath(this.unitLabel, (Path) this.label, 0.0f, this.height / 28.0f, this.paint);
                    this.paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawTextOnPath(this.conditionText, (Path) this.label, 0.0f, this.height / 28.0f, this.paint);
                    this.paint.setTextAlign(Paint.Align.LEFT);
                    this.paint.setTextSize(this.height / 6.0f);
                    // The Fahrenheit reading is h/6 (20) around y = h/5 (24), and the Celsius
                    // reading is h/3 (40) around h/2 (60), both centered on width/2.
                    drawCenteredLine(this.secondaryTemp, this.width / 2, this.height / 5, this.paint, canvas);
                    this.paint.setTextSize(this.height / 3.0f);
                    drawCenteredLine(this.unit, this.width / 2, this.height / 2, this.paint, canvas);
                    // The icon is a square with half-side 2·inset, centered at width/2 on the
                    // label line.
                    int offset = this.strokeInset * 2;
                    Drawable iconDrawable = (Drawable) this.icon;
                    if (iconDrawable != null) {
                        int iconLeft = this.width / 2;
                        int iconTop = (int) (((this.height * 2) / 3.0f) + (this.height / 6.0f));
                        // For w=400 and h=120, the center is (200, 100) and the half-side is 20,
                        // giving bounds (180, 80, 220, 120).
                        iconDrawable.setBounds(iconLeft - offset, iconTop - offset, iconLeft + offset, iconTop + offset);
                        // -16777216 is the ARGB int for opaque black, so the cloud is tinted black
                        // before drawing.
                        DrawableTint.setTint(DrawableUtils.wrap((Drawable) this.icon), -16777216);
                        ((Drawable) this.icon).draw(canvas);
                    }
                    return;
                }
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

    public final void updateWeather() {
        switch (this.mode) {
            case 0:
                {
                    this.unit = this.weatherData.getTempUnit();
                    this.secondaryTemp = this.weatherData.getTempCity();
                    this.conditionText = this.weatherData.getTempCondition();
                    int temp = this.weatherData.getTempCurrent();
                    // A unit of "C", in any case, keeps the raw value, so 7 with "c" gives "7°c".
                    // Any other unit passes the value through LauncherUtils.scaleIconSize before
                    // the degree sign and unit are added.
                    this.temperatureText = "C".equalsIgnoreCase(this.unit) ? temp + "\u00b0" + this.unit : LauncherUtils.scaleIconSize(temp) + "\u00b0" + this.unit;
                    return;
                }
            default:
                {
                    int temp = this.weatherData.getTempCurrent();
                    // Mode 1 ignores the unit setting. It always shows the raw value as °C and the
                    // scaleIconSize result as °F, so 7 gives "7°C".
                    this.unit = temp + "\u00b0C";
                    this.secondaryTemp = LauncherUtils.scaleIconSize(temp) + "\u00b0F";
                    return;
                }
        }
    }

    public static void drawCenteredText(String text, int centerX, int baseline, Paint paint, Canvas canvas) {
        // The x position is moved left by half the measured text width, truncated to an int; the y
        // position comes from DrawingUtils.textBaseline, using the paint's descent and the target
        // y.
        int width = (int) (paint.measureText(text) / 2.0f);
        canvas.drawText(text, centerX - width, (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, baseline), paint);
    }

    @Override
    public final void applyTypeface(Typeface tf) {
        switch (this.mode) {
            case 0:
                // Stores the typeface and invalidates; onDraw applies it to the paint on the next
                // pass.
                this.typeface = tf;
                invalidate();
                return;
            default:
                this.typeface = tf;
                invalidate();
                return;
        }
    }

    public WeatherCardView(Context context, int w, int h, String city, Typeface tf, boolean animated, AppSettings weatherData) {
        super(context);
        // This is the mode-1 card; label and icon are left for configure to set, as a Path and a
        // Drawable.
        this.mode = 1;
        this.unit = "";
        this.secondaryTemp = "";
        this.conditionText = "";
        this.unitLabel = "";
        this.temperatureText = city;
        this.typeface = tf;
        this.context = context;
        this.weatherData = weatherData;
        configure(w, h, animated);
        if (!animated) {
            // Live mode-1 cards get a touch handler built with a different final argument from
            // mode 0.
            setOnTouchListener(new TouchZoneHandler(this, context, w, h, context, 11));
        }
    }

    public static void drawCenteredLine(String text, int centerX, int baseline, Paint paint, Canvas canvas) {
        // Does the same as drawCenteredText; mode-1 drawing calls this copy.
        int width = (int) (paint.measureText(text) / 2.0f);
        canvas.drawText(text, centerX - width, (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, baseline), paint);
    }
}
