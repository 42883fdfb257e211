/*
 * Draws a two-panel weather tile: two rectangles, a large temperature on the right panel, city and
 * condition in capitals on the left, and a small emblem of circles and lines. Every position comes
 * from dimensions precomputed in the constructor. Outside preview the constructor queues a
 * WidgetUpdateTask and installs a TouchListener of kind 0, which writes the press point and
 * gesture flags into the four public fields at the top. One paint is reconfigured repeatedly
 * during each frame, so the order of the setter calls in onDraw matters.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.HashMap;

import app.color.DrawingUtils;
import app.util.AppSettings;
import app.util.LauncherState;
import util.ViewHelper;

public final class WeatherSummaryView extends RelativeLayout implements WeatherWidget {
    /**
     * Written by TouchListener: offsetY holds the press X and offsetX holds the press Y.
     */
    public float offsetX;
    public float offsetY;
    public boolean isActive;
    public boolean isPending;
    public String temperatureText = "";
    public String unitText = "";
    public String cityText = "";
    public String conditionText = "";
    public Typeface typeface;
    public final CornerPathEffect cornerPathEffect;
    public final int height;
    public final float height1;
    public final float height2;
    public final float height3;
    public final float height4;
    public final int height5;
    public final float height6;
    public final float rightInset;
    public final float rightOffset;
    public final float shortLineEnd;
    public final float topInset;
    public final AppSettings weatherData;
    public final int width;
    public final Paint textPaint;

    public WeatherSummaryView(Context context, int lineLength, int someHeight, Typeface typeface, boolean heightPaint, AppSettings appSettings) {
        super(context);
        this.typeface = typeface;
        this.weatherData = appSettings;
        this.width = lineLength;
        this.height = someHeight;
        // This is the base unit for the emblem. For width 300 and height 90 it is 10, giving
        // height4 20, height6 30, rightInset 40, rightOffset 15, shortLineEnd 35, topInset 45,
        // height1 18, height2 9 and height3 180.
        this.height5 = lineLength / 30;
        this.cornerPathEffect = new CornerPathEffect(40.0f);
        this.topInset = someHeight / 2.0f;
        this.height1 = someHeight / 5.0f;
        this.height2 = someHeight / 10.0f;
        this.height3 = (lineLength * 60) / 100.0f;
        this.height4 = this.height5 * 2;
        this.height6 = this.height5 * 3;
        this.rightInset = this.height5 * 4;
        this.rightOffset = this.height6 / 2.0f;
        this.shortLineEnd = (this.height5 * 7) / 2.0f;
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Preview fills in fixed sample text, schedules nothing and installs no touch listener.
        if (heightPaint) {
            this.temperatureText = "07";
            this.conditionText = "Clear";
            this.cityText = "New York";
            this.unitText = "°C";
        } else {
            Handler handler = new Handler();
            WidgetUpdateTask task = new WidgetUpdateTask(this, 16);
            // static read of the shared state map; the value itself is not used
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(task, 350L);
        }
        if (!heightPaint) {
            setOnTouchListener(new TouchListener(this, context, lineLength, someHeight, context, 0));
        }
    }

    public static void drawCenteredText(String text, float y, float targetWidth, Paint paint, Canvas canvas) {
        // canvas.drawText takes x and then y. So ViewHelper.measureOffset, fed the second
        // argument, supplies x, and DrawingUtils.textBaseline, fed the third argument and
        // paint.descent(), supplies the baseline. The parameter named y therefore sets the
        // horizontal position and targetWidth the vertical one.
        canvas.drawText(text, ViewHelper.measureOffset(paint, text, 2.0f, y), DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, targetWidth), paint);
    }

    @Override // app.weather.widget.WeatherWidget
    public void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override // app.weather.widget.WeatherWidget
    public void refreshText() {
    }

    @Override // app.weather.widget.WeatherWidget
    public void scheduleRefresh() {
        Handler handler = new Handler();
        WidgetUpdateTask task = new WidgetUpdateTask(this, 16);
        // static read of the shared state map; the value itself is not used
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(task, 350L);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setStrokeWidth(this.height5);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.parseColor("#FFFFFF"));
        // The corner path effect is active only for the two rectangles and is cleared before the
        // text and shapes.
        this.textPaint.setPathEffect(this.cornerPathEffect);
        // With width 300 the white panels span x 0 to 165 and x 180 to 300 at full height, leaving
        // a 15 px gap between them.
        canvas.drawRect(0.0f, 0.0f, (this.width * 55) / 100.0f, this.height, this.textPaint);
        canvas.drawRect(this.height3, 0.0f, this.width, this.height, this.textPaint);
        this.textPaint.setPathEffect(null);
        this.textPaint.setColor(Color.BLACK);
        this.textPaint.setTextSize((this.height * 60) / 100.0f);
        this.textPaint.setStyle(Paint.Style.FILL);
        drawCenteredText(this.temperatureText, (this.width * 80) / 100.0f, this.topInset, this.textPaint, canvas);
        this.textPaint.setTextSize((this.height * 20) / 100.0f);
        drawCenteredText(this.cityText.toUpperCase(), (this.width * 35) / 100.0f, this.height / 3.0f, this.textPaint, canvas);
        drawCenteredText(this.conditionText.toUpperCase(), (this.width * 35) / 100.0f, this.topInset + ((this.height * 20) / 100.0f), this.textPaint, canvas);
        this.textPaint.setColor(-7829368);
        // For width 300 and height 90 the emblem is a fixed-colour circle of radius 20 at (30, 45)
        // and a white one at (50, 33.75). Four black lines follow, at y 27 and 54 spanning x 20 to
        // 40, and at y 36 and 45 spanning x 15 to 35.
        canvas.drawCircle(this.height6, this.topInset, this.height4, this.textPaint);
        this.textPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(this.height5 * 5, this.topInset - (this.height / 8.0f), this.height4, this.textPaint);
        this.textPaint.setStrokeWidth(this.height5 / 5.0f);
        this.textPaint.setColor(Color.BLACK);
        canvas.drawLine(this.height4, this.topInset - this.height1, this.rightInset, this.topInset - this.height1, this.textPaint);
        canvas.drawLine(this.rightOffset, this.topInset - this.height2, this.shortLineEnd, this.topInset - this.height2, this.textPaint);
        canvas.drawLine(this.rightOffset, this.topInset, this.shortLineEnd, this.topInset, this.textPaint);
        canvas.drawLine(this.height4, this.topInset + this.height2, this.rightInset, this.topInset + this.height2, this.textPaint);
    }
}
