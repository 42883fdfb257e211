/*
 * Draws two lines of uppercase header text in translucent white. The first is a greeting built
 * from the city and the sky label; the second joins the temperature label, the condition and the
 * outside label. The constructor only passes the context to the superclass, so paint, context,
 * width, strokeWidth and the text fields must be set before refreshText or onDraw runs, because
 * both dereference them directly.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.color.DrawingUtils;
import app.util.AppSettings;

public final class HeaderTextView extends RelativeLayout implements WeatherWidget {
    public AppSettings weatherData;
    public Context context;
    public Paint paint;
    public int width;
    public String skyLabel;
    public String itsLabel;
    public String tempLabel;
    public String outsideLabel;
    public Typeface typeface;
    public String cityText;
    public String conditionText;
    public String extraText;
    public float spacing;
    public float offset;
    public boolean visible;
    public boolean enabled;
    public int strokeWidth;

    public HeaderTextView(Context context) {
        super(context);
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshText() {
        // Labels are stored already uppercased, so onDraw only has to uppercase the city and
        // condition.
        this.itsLabel = this.context.getResources().getString(R.string.its).toUpperCase();
        this.skyLabel = this.context.getResources().getString(R.string.sky).toUpperCase();
        this.tempLabel = this.context.getResources().getString(R.string.temp).toUpperCase();
        this.outsideLabel = this.context.getResources().getString(R.string.outside).toUpperCase();
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // Tag 7, posted on the calling thread's Looper and run 350 ms later.
        new Handler().postDelayed(new WidgetUpdateTask(this, 7), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        // An alpha of 0x99 is about 60% opacity.
        paint.setColor(Color.parseColor("#99FFFFFF"));
        paint.setTypeface(this.typeface);
        paint.setTextSize(width / 4f);
        // Both baselines come from DrawingUtils.textBaseline, using a y derived from the width
        // rather than the height: width/4 and width·4/7, which is 70 and 160 for a 280 px view.
        canvas.drawText(DrawingUtils.appendAll(new StringBuilder().append(itsLabel).append(" ").append(cityText.toUpperCase()).append(" "), skyLabel, ", "), 0, (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, width / 4), paint);
        // The second line is smaller than the first by half the stroke width.
        paint.setTextSize(width / 4f - strokeWidth / 2f);
        canvas.drawText(tempLabel + "  " + conditionText.toUpperCase() + "  " + outsideLabel, 0, (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, width * 4 / 7), paint);
        paint.setStrokeWidth(strokeWidth);
    }

}
