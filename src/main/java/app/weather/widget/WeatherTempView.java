/*
 * Draws the current temperature. Mode 0 shows one centered line joining the temperature and the
 * condition; mode 1 shows the temperature left of center with a white-tinted cloud icon below the
 * middle. The constructor picks its branch by mode 1 versus any other value, derives the inset
 * from the width, and either loads preview samples or posts a delayed redraw and attaches a touch
 * handler. updateWeather formats the temperature from AppSettings. The Object field icon holds the
 * condition String in mode 0 and the cloud Drawable in mode 1.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.curve.ViewHelper;
import app.cache.DrawableUtils;
import app.color.DrawingUtils;
import app.curve.WidgetRefresher;
import app.touch.TouchZoneHandler;
import app.util.AppSettings;
import util.LauncherUtils;
import app.tint.DrawableTint;

// Weather temperature display in two layouts selected by mode.
public final class WeatherTempView extends RelativeLayout implements WeatherWidget{

    public final int mode;
    public final AppSettings weatherData;
    public Typeface typeface;
    public Paint paint;
    public boolean animated;
    public float margin, spacing;
    /**
     * inset is width/10 in mode 1 and width/40 in any other mode.
     */
    public int width, height, inset;
    public String temperatureText;
    public String unit;

    public boolean showIcon;
    public Object icon;

    @Override
    public final void refreshText() {
    }

    public WeatherTempView(Context context, int w, int h,
                     Typeface tf, boolean animated, AppSettings units, int mode) {
        super(context);
        this.temperatureText = "";
        this.unit = "";
        this.mode = mode;
        switch (this.mode) {
            case 1:
                this.width = w;
                this.height = h;
                this.typeface = tf;

                // For example, a width of 200 gives an inset of 20, which is also the icon's
                // half-width.
                this.inset = w / 10;
                this.weatherData = units;

                this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setTextAlign(Paint.Align.LEFT);
                this.paint.setColor(Color.BLACK);
                // Mode 1 loads the cloud resource for previews and live views alike; updateWeather
                // never replaces it.
                icon = (Object) context.getResources().getDrawable(R.drawable.cloud_white);
                if (animated) {
                    this.temperatureText = "7\u00b0C";
                } else {
                    scheduleRedraw();
                }
                if (!animated) {
                    setOnTouchListener(new TouchZoneHandler(this, context, w, h, context, 25));
                    return;
                }
                return;
            default:
                this.unit = "";
                this.temperatureText = "";
                this.icon = "";
                this.typeface = tf;
                this.weatherData = units;
                // Mode-0 setup runs only when at least one of w and h is nonzero; otherwise paint
                // and sizes stay unset.
                if (w != 0 || h != 0) {
                    this.width = w;
                    this.height = h;
                    this.inset = w / 40;
                    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setTextAlign(Paint.Align.LEFT);
                    this.paint.setColor(Color.BLACK);
                    if (animated) {
                        this.temperatureText = "7\u00b0C";
                        // The preview condition goes into icon, which mode 0 draws as text after
                        // the temperature.
                        this.icon = "clear";
                    } else {
                        scheduleRedraw();
                    }
                }
                if (!animated) {
                    // Only live views get a touch handler; each mode passes its own number to
                    // TouchZoneHandler.
                    setOnTouchListener(new TouchZoneHandler(this, context, w, h, context, 10));
                    return;
                }
                return;
        }
    }

    public final void updateWeather() {
        switch (this.mode) {
            case 0:
                this.unit = this.weatherData.getTempUnit();
                // Mode 0 stores the condition String in icon. A unit of "C", in any case, keeps
                // the raw value; other units pass it through LauncherUtils.scaleIconSize.
                this.icon = this.weatherData.getTempCondition();
                int temp1 = this.weatherData.getTempCurrent();
                this.temperatureText = "C".equalsIgnoreCase(this.unit) ? temp1 + "\u00b0" + this.unit : LauncherUtils.scaleIconSize(temp1) + "\u00b0" + this.unit;
                return;
            default:
                this.unit = this.weatherData.getTempUnit();
                int temp = this.weatherData.getTempCurrent();
                // Mode 1 updates only the temperature text; the cloud Drawable stays in place.
                this.temperatureText = "C".equalsIgnoreCase(this.unit) ? temp + "\u00b0" + this.unit : LauncherUtils.scaleIconSize(temp) + "\u00b0" + this.unit;
                return;
        }
    }

    public final void scheduleRedraw() {
        switch (this.mode) {
            case 0:
                new Handler().postDelayed(new WidgetRefresher(this, 21), 350L);
                return;
            default:
                // Mode 1 posts a WidgetUpdateTask instead of a WidgetRefresher, 350 ms later on
                // the calling thread's Looper.
                new Handler().postDelayed(new WidgetUpdateTask(this, 8), 350L);
                return;
        }
    }

    @Override
    public final void scheduleRefresh() {
        switch (this.mode) {
            case 0:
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
                this.paint.setColor(Color.WHITE);
                this.paint.setStyle(Paint.Style.FILL);
                // Text size is the height minus four insets; for w=400 and h=60 the inset is 10,
                // so the size is 20.
                this.paint.setTextSize(this.height - (this.inset * 4));
                this.paint.setTypeface(this.typeface);
                String date = this.temperatureText + " " + ((String)  this.icon);
                // The joined string is centered by starting it half its measured width left of
                // width/2, around the vertical middle h/2.
                canvas.drawText(date, this.width / 2
                        - (int) (this.paint.measureText(date) / 2.0f),
                        (int) DrawingUtils.textBaseline(this.paint,
                        this.paint.descent(), 2.0f, this.height / 2), this.paint);
                return;
            default:
                super.onDraw(canvas);
                this.paint.setTextSize(this.height / 3.0f);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.WHITE);
                this.paint.setTypeface(this.typeface);
                this.paint.setTextAlign(Paint.Align.LEFT);
                // The temperature is a third of the height and starts at width/4; w=200 and h=90
                // give size 30 at x=50.
                canvas.drawText(this.temperatureText, this.width / 4, (int) DrawingUtils.textBaseline(this.paint, this.paint.descent(), 2.0f, this.height / 2), this.paint);
                Drawable drawable = (Drawable)  this.icon;
                if (drawable != null) {
                    // The icon centers vertically at 80% of the height, which is 72 for h=90; with
                    // an inset of 20 it spans y 52 to 92.
                    int iconTop = (this.height * 80) / 100;
                    // The left edge is width/2 − inset; the right edge comes from
                    // ViewHelper.scaleAddOffset with the width, 50, 100 and the inset.
                    drawable.setBounds(this.width / 2 - this.inset, iconTop - this.inset, ViewHelper.scaleAddOffset(this.width, 50, 100, this.inset), iconTop + this.inset);
                    Drawable drawable1 = DrawableUtils.wrap((Drawable) this.icon);
                    // -1 is the ARGB int for opaque white, so the cloud is tinted white before
                    // drawing.
                    DrawableTint.setTint(drawable1, -1);
                    ((Drawable) this.icon).draw(canvas);
                }
                return;
        }
    }

    @Override
    public final void applyTypeface(Typeface tf) {
        switch (this.mode) {
            case 0:
                this.typeface = tf;
                // Mode 0 only stores the typeface and requests no invalidate, so the change shows
                // at the next draw from another cause; mode 1 invalidates at once.
                return;
            default:
                this.typeface = tf;
                invalidate();
                return;
        }
    }
}
