/*
 * Shows the weather as two localized sentences, one about the condition outside and one about the
 * temperature in the city, centered one above the other. The constructor loads the sentence words
 * from resources and then either fills sample values for preview or posts a delayed
 * `WidgetRefresher`. `refreshText` reloads the words and rebuilds both sentences from the current
 * condition, temperature and city. `onDraw` only paints `conditionLine` and `cityLine`.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.curve.WidgetRefresher;
import app.touch.TouchZoneHandler;
import app.util.AppSettings;
import app.util.LauncherState;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

public final class TextPathSentenceView extends RelativeLayout implements WeatherWidget {

    /**
     * Public touch state that this class does not use.
     */
    public float touchStartX;
    public float touchStartY;
    public boolean isTouched;
    public boolean isMoved;
    public final Context context;
    public Path textPath;
    public TextPaint textPaint;
    public Typeface mTypeface;
    public float width, height;
    public final AppSettings weatherData;

    public String wordIts;
    public String wordOutside;
    public String wordTemp;
    public String wordIs;
    public String wordInCity;
    /**
     * `conditionLine` and `cityLine` are the sentences `onDraw` paints; the fields below them are
     * the pieces `refreshText` joins to rebuild them.
     */
    public String conditionLine = "";
    public String cityLine = "";
    public String temperature = "";
    public String unit = "";
    public String city = "";
    public String condition = "";

    public TextPathSentenceView(Context mContext, int width, int height, Typeface mTypeface, boolean isPreview, AppSettings weatherData) {
        super(mContext);

        this.context = mContext;
        this.mTypeface = mTypeface;
        this.weatherData = weatherData;

        // With width and height both 0, no paint, path or words are created.
        if (width != 0 || height != 0) {

            this.width = width;
            this.height = height;
            
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTypeface(mTypeface);
            textPath = new Path();
            wordIts = context.getResources().getString(R.string.its);
            wordOutside = context.getResources().getString(R.string.outside);
            wordTemp = mContext.getString(R.string.temp);
            wordIs = mContext.getString(R.string.is);
            wordInCity = context.getResources().getString(R.string.in_the_city);

            if(!isPreview) {
                Handler handler = new Handler();
                Runnable runnable = new WidgetRefresher(this, 25);
                HashMap iconCache = LauncherState.iconCache;
                handler.postDelayed(runnable, 350);
            } else {
                // Set preview data
                unit = "c";
                city = "new york";
                condition = "clear";
                // In preview the temperature becomes "7°c", and `conditionLine` becomes `wordIts`,
                // "clear" and `wordOutside` joined by single spaces.
                temperature = "7°" + unit;
                conditionLine = wordIts + " " + condition + " "+ wordOutside;
                cityLine = wordTemp + " " + wordIs + " " + temperature + " " + wordInCity + " " + city;
            }
        }

        if(!isPreview) {
            this.setOnTouchListener(new TouchZoneHandler(this, mContext, width, height, mContext, 14));
        }
    }

    @Override
    public final void applyTypeface(Typeface newTypeface) {
        this.mTypeface = newTypeface;
        invalidate();
    }

    @Override
    public final void refreshText() {
        wordIts = context.getResources().getString(R.string.its);
        wordOutside = context.getResources().getString(R.string.outside);
        wordTemp = context.getString(R.string.temp);
        wordIs = context.getString(R.string.is);
        wordInCity = context.getResources().getString(R.string.in_the_city);
        conditionLine = wordIts + " " + condition + " "+ wordOutside;
        cityLine = wordTemp + " " + wordIs + " " + temperature + " " + wordInCity + " " + city;
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // This is the same delayed refresh the constructor posts: 350 ms on a `Handler` for the
        // calling thread's `Looper`, with a new task on each call.
        Handler h = new Handler();
        Runnable r = new WidgetRefresher(this, 25);
        HashMap iconCache = LauncherState.iconCache;
        h.postDelayed(r, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        textPaint.setTypeface(mTypeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(width / 2);
        // The text size is `height / 6`. With CENTER alignment each line is centered on a path
        // spanning the full width at half height; for height 300 that is size 50, with `cityLine`
        // on y 150 and `conditionLine` raised by `height / 4` to y 75.
        textPaint.setTextSize(height / 6);
        textPaint.setTextAlign(Paint.Align.CENTER);

        textPath.reset();
        textPath.moveTo(0f, height / 2);
        textPath.lineTo(width, height / 2);
        canvas.drawTextOnPath(conditionLine, textPath, 0, -height / 4f, textPaint);
        canvas.drawTextOnPath(cityLine, textPath, 0, 0, textPaint);

    }
}
