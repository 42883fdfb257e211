/*
 * Draws a weather card on a canvas, sizing and placing every shape and text run as a fraction of
 * the width and height passed in, with unit equal to one sixtieth of the width. onDraw reads the
 * public string fields and icon at draw time, so assigning them and calling invalidate is enough
 * to change what is shown. In preview mode the constructor fills fixed sample text. Otherwise it
 * posts a WidgetRefresher after 350 ms and installs a touch listener. borderPaint, textPaint and
 * path are reused by every pass of a frame.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

import app.cache.DrawableUtils;
import app.curve.ViewHelper;
import app.curve.WidgetRefresher;
import app.image.LabeledIcon;
import app.util.AppSettings;
import app.util.LauncherState;
import util.ControlTouchListener;
import app.tint.DrawableTint;

public final class WeatherWidgetView extends RelativeLayout implements WeatherWidget {
    /**
     * Used only in the first, shadow pass of onDraw, and cleared from borderPaint before the later
     * passes.
     */
    public final BlurMaskFilter shadowFilter;
    public String maxLabel;
    public String minLabel;
    /**
     * Size and alignment change between text runs in onDraw, and alignment is put back to LEFT at
     * the end of each frame.
     */
    public final TextPaint textPaint;
    /**
     * Serves both fills and strokes, so each pass in onDraw sets style, color and mask filter
     * again rather than relying on what the previous pass left.
     */
    public final Paint borderPaint;
    public final Path path;
    public String minText;
    public Typeface typeface;
    public String cityName;
    public float lastY;
    public final float height;
    public final Context context;
    public String dateText;
    public String titleText;
    public boolean loaded;
    public String condition;
    public boolean animating;
    public final float width;
    public float lastX;
    public String temperature;
    public String maxText;
    /**
     * With width 600, unit is 10, giving a 5 px inset, a 20 px corner radius and a 2.5 px stroke.
     */
    public final float unit;
    public Drawable icon;

    public final AppSettings weatherData;

    /**
     * colorHex gets a '#' prefix for Color.parseColor, so it must be 6 or 8 hex digits without the
     * sign, or the constructor throws IllegalArgumentException.
     */
    public WeatherWidgetView(Context context, float width, float height, String colorHex, Typeface typeface, boolean preview, AppSettings weatherData)
    {
        super(context);
        this.minText = "";
        this.maxText = "";
        this.temperature = "";
        this.condition = "";
        this.cityName = "";
        this.dateText = "";
        this.titleText = "";
        this.minLabel = "";
        this.maxLabel = "";
        this.context = context;
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.unit = (width / 60.0F);
        this.weatherData = weatherData;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint.setStrokeWidth(this.unit);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        // This later call wins, so the stroke width in effect is unit / 4.
        this.borderPaint.setStrokeWidth(unit / 4.0F);
        this.borderPaint.setColor(Color.parseColor("#" + colorHex));
        this.borderPaint.setPathEffect(new CornerPathEffect(this.unit * 2.0F));
        this.shadowFilter = new BlurMaskFilter(0x000C, BlurMaskFilter.Blur.NORMAL);
        this.path = new Path();
        this.icon =  context.getResources().getDrawable(R.drawable.location);
        this.titleText = this.context.getResources().getString(R.string.weather);
        this.minLabel = this.context.getResources().getString(R.string.min);
        this.maxLabel = this.context.getResources().getString(R.string.max);
        if (preview)
        {
            // Sample values shown in preview mode
            this.temperature = ("7" + "°C");
            this.cityName = "New York";
            this.condition = "Cloudy";
            this.maxText = (this.context.getResources().getString(R.string.max).toLowerCase() + ": " + "13" + " " + "°" + " C");
            this.minText = (this.context.getResources().getString(R.string.min).toLowerCase() + ": " + "-2" + " " + "°" + " C");
            // Requires iconCache to hold a LabeledIcon under the LOCATION key, or this line throws
            // NullPointerException.
            this.icon  = ((LabeledIcon)LauncherState.iconCache.get("LOCATION")).icon;

        } else {
            // new Handler() binds to the calling thread's Looper, so a live widget must be built
            // on a thread that has one.
            Handler handler =  new Handler();
            WidgetRefresher refresher = new WidgetRefresher(this, 29);
            HashMap iconCache = LauncherState.iconCache;
            handler.postDelayed(refresher, 350L);
        }
        if (!preview) {

            setOnTouchListener(new ControlTouchListener(this, context, width, height, context, 4));
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface)
    {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshText()
    {
        this.titleText = this.context.getResources().getString(R.string.weather);
        this.minLabel = this.context.getResources().getString(R.string.min);
        this.maxLabel = this.context.getResources().getString(R.string.max);
        invalidate();
    }

    @Override
    public final void scheduleRefresh()
    {
        Handler handler =  new Handler();
        WidgetRefresher refresher = new WidgetRefresher(this, 29);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(refresher, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface);
        // Outer card is inset by half a unit on every side so the quarter-unit stroke stays inside
        // the view; with width 600 and height 200 it runs from (5,5) to (595,195).
        this.path.reset();
        float pos = this.unit / 2.0F;
        this.path.moveTo(pos, pos);
        pos = this.width - pos;
        this.path.lineTo(pos, this.unit / 2.0F);
        pos = this.height - this.unit / 2.0F;
        this.path.lineTo(this.width - this.unit / 2.0F, pos);
        this.path.lineTo(this.unit / 2.0F, pos);
        this.path.close();
        // The blur filter must be set to null right after this pass, since borderPaint carries it
        // into every later draw.
        this.borderPaint.setMaskFilter(this.shadowFilter);
        this.borderPaint.setColor(0);
        this.borderPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.path, this.borderPaint);
        this.borderPaint.setMaskFilter(null);
        // In #AARRGGBB form the 1A alpha keeps the card fill and outline mostly see-through.
        this.borderPaint.setColor(Color.parseColor("#1A070808"));
        this.borderPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.path, this.borderPaint);
        this.borderPaint.setColor(Color.parseColor("#1A070808"));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, this.borderPaint);
        // The inner panel starts at the top-left inset and runs along the top to 85% of the width
        // (510 for width 600). ViewHelper.drawTriangle then receives that x with the bottom inset
        // y for the rest of the outline.
        this.path.reset();
        this.path.moveTo(this.unit / 2.0F, this.unit / 2.0F);
        float slantX = this.width * 85.0F / 100.0F;
        this.path.lineTo(slantX, this.unit / 2.0F);
        float extent = this.height - this.unit / 2.0F;
        pos = this.unit / 2.0F;
        ViewHelper.drawTriangle(this.path, slantX, extent, pos, extent);
        this.borderPaint.setMaskFilter(null);
        this.borderPaint.setColor(Color.parseColor("#4D070808"));
        this.borderPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.path, this.borderPaint);
        this.borderPaint.setColor(Color.parseColor("#4D070808"));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, this.borderPaint);
        // Main text is 15% of the height (30 for height 200). Condition, city and temperature
        // baselines sit at 28%, 49% and 72% of the height, all starting at x = 7 units.
        extent = this.height * 15.0F / 100.0F;
        this.textPaint.setTextSize(extent);
        this.textPaint.setColor(Color.WHITE);
        canvas.drawText(this.condition, (int)(this.unit * 7.0F), (int)(this.height * 28.0F / 100.0F), this.textPaint);
        canvas.drawText(this.cityName, (int)(this.unit * 7.0F), (int)(this.height * 49.0F / 100.0F), this.textPaint);
        if (this.icon != null)
        {
            // Icon box spans 2.5 to 7 units across and 39% to 52% of the height, beside the city
            // line; with unit 10 and height 200 it is (25,78)-(70,104).
            this.icon.setBounds((int)(5.0F * this.unit / 2.0F), (int)(39.0F * this.height / 100.0F), (int)(this.unit * 7.0F), (int)(52.0F * this.height / 100.0F));
            DrawableTint.setTint(DrawableUtils.wrap(this.icon), -1);
            this.icon.draw(canvas);
        }
        this.textPaint.setTextSize(extent);
        canvas.drawText(this.temperature, (int)(this.unit * 7.0F), (int)(this.height * 72.0F / 100.0F), this.textPaint);
        // Min and max share the 88% baseline at 8% size, with max starting at half the width so
        // the two sit side by side.
        this.textPaint.setTextSize(this.height * 8.0F / 100.0F);
        canvas.drawText(this.minText, (int)(this.width * 10.0F / 100.0F), (int)(this.height * 88.0F / 100.0F), this.textPaint);
        canvas.drawText(this.maxText, (int)(this.width * 50.0F / 100.0F), (int)(this.height * 88.0F / 100.0F), this.textPaint);
        // Centered text on a vertical path at 90% of the width, from 10% to 90% of the height,
        // runs downward and is centered along that line.
        this.textPaint.setTextSize(this.height / 7.0F - this.unit / 4.0F);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        this.path.moveTo(this.width * 90.0F / 100.0F, this.height * 10.0F / 100.0F);
        this.path.lineTo(this.width * 90.0F / 100.0F, this.height * 90.0F / 100.0F);
        canvas.drawTextOnPath(this.titleText.toUpperCase(), this.path, 0.0F, 0.0F, this.textPaint);
        // Restores LEFT so the next frame's text runs, drawn before the title, are not centered.
        this.textPaint.setTextAlign(Paint.Align.LEFT);
    }
}
