/*
 * Draws a weather caption: an uppercase black title along the top edge, then two white lines, one
 * giving today's temperature and one giving the condition with the city. Every size comes from
 * inset, one fortieth of the width. The constructor loads the title from resources. For previews
 * it also loads sample values; for live views it posts a delayed redraw and attaches a touch
 * handler. onDraw reads temperatureText, conditionText and cityName, which start empty unless
 * preview samples are set.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.color.DrawingUtils;
import app.curve.WidgetRefresher;
import app.touch.TouchZoneHandler;
import app.util.AppSettings;

// Weather title display with a heading and two descriptive lines.
public final class WeatherTitleView extends RelativeLayout implements WeatherWidget{

    public final Context context;

    public final AppSettings weatherData;
    public Typeface typeface;
    public Paint paint;
    public Path path;
    public boolean animated;
    public float margin, spacing;
    public float width, height;
    public float inset;
    public String temperatureText;
    public String unit, cityName, conditionText, titleText;
    public boolean showIcon;

    public WeatherTitleView(Context context, int w, int h,
                         Typeface tf, boolean animated, AppSettings units) {
        super(context);
        this.temperatureText = "";
        this.unit = "";
        this.cityName = "";
        this.conditionText = "";
        this.titleText = "";
        this.context = context;
        this.weatherData = units;
        // Setup runs only when at least one of w and h is nonzero; otherwise paint, path, sizes
        // and typeface stay unset.
        if (w != 0 || h != 0) {
            this.width = w;
            this.height = h;
            this.typeface = tf;

            // Float division, so a width of 400 gives an inset of 10.0.
            this.inset = this.width / 40.0f;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setTextAlign(Paint.Align.LEFT);
            this.unit = "";
            this.path = new Path();
            this.titleText = context.getResources().getString(R.string.weather);
            if (animated) {
                this.temperatureText = "7\u00b0C";
                this.cityName = "new york";
                this.conditionText = "clear";
                this.titleText = context.getResources().getString(R.string.weather);
            } else {
                scheduleRedraw();
            }
        }
        if (!animated) {
            setOnTouchListener(new TouchZoneHandler(this, context, w, h, context, 13));
        }
    }

    @Override
    public final void refreshText() {
        // Reloads the title from resources, then posts a delayed redraw and invalidates at once.
        this.titleText = this.context.getResources().getString(R.string.weather);
        scheduleRedraw();
        invalidate();
    }

    public final void scheduleRedraw() {
        // new Handler() binds to the calling thread's Looper; the WidgetRefresher is posted with
        // this view after 350 ms.
        new Handler().postDelayed(new WidgetRefresher(this, 24), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setTypeface(this.typeface);
        this.paint.setColor( Color.parseColor("#000000"));
        // The title is three insets tall; w=400 gives size 30, placed 30 + 1.25 px below a path
        // along the top edge.
        this.paint.setTextSize(this.inset * 3.0f);
        this.paint.setStrokeWidth(this.inset / 4.0f);
        this.path.reset();
        this.path.moveTo(0.0f, 0.0f);
        this.path.lineTo(this.width, 0.0f);
        // toUpperCase() here uses the default locale.
        canvas.drawTextOnPath(this.titleText.toUpperCase(), this.path, 0.0f, (this.inset * 3.0f) + (this.inset / 8.0f), this.paint);
        this.paint.setColor( Color.parseColor("#FFFFFF"));
        this.paint.setTextSize(this.inset * 2.0f);
        this.paint.setStrokeWidth(this.inset / 6.0f);
        this.path.reset();
        // The body path is started by DrawingUtils.moveToOffset from the inset, 3 and h/4, and
        // ends at (width, 3·inset + h/4); for w=400 and h=160 the end is (400, 70).
        DrawingUtils.moveToOffset(this.inset, 3.0f, this.height / 4.0f, this.path, 0.0f);
        this.path.lineTo(this.width, (this.inset * 3.0f) + (this.height / 4.0f));
        // The first body line is two insets tall (20 in the example) and joins four resource words
        // with the temperature, drawn directly on the path.
        canvas.drawTextOnPath(
                (this.context.getResources().getString(R.string.todays) + " " + this.context.getString(R.string.temp) + " " + this.context.getString(R.string.is) + " " + this.temperatureText),
                this.path,
                0.0f,
                0.0f,
                this.paint);
        // The second line reuses the same path, moved h/4 lower (40 px for h=160).
        canvas.drawTextOnPath(((this.conditionText + " " + this.context.getResources().getString(R.string.in_the_city) + " - " + this.cityName)),
                this.path,
                0.0f,
                this.height / 4.0f,
                this.paint);
    }

    @Override
    public final void applyTypeface(Typeface tf) {
        // Stores the typeface and invalidates; onDraw applies it to the paint.
        this.typeface = tf;
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // Refreshing is just the delayed redraw post.
        scheduleRedraw();
    }
}
