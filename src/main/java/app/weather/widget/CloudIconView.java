/*
 * Draws a white-tinted cloud drawable in a square at the left of the view, with one text label to
 * its right, sized from the width and height fixed at construction. When both sizes are zero the
 * constructor skips creating the paint, path and icon, and onDraw relies on all three. Preview
 * mode shows a fixed "7°C" label and attaches no touch handling. Otherwise a WidgetUpdateTask is
 * queued for this view and a TouchHandler is installed.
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

import java.util.HashMap;

import app.cache.DrawableUtils;
import app.clock.TouchHandler;
import app.tint.DrawableTint;
import app.util.AppSettings;
import app.util.LauncherState;

public final class CloudIconView extends RelativeLayout implements WeatherWidget {
    public final AppSettings weatherData;
    public int height = 0;
    public int width = 0;
    public int padding = 0;
    public Path textPath = null;
    public Paint textPaint = null;
    public Typeface typeface = null;
    public int textWidth = 0;
    /**
     * Outside preview this stays empty until something else assigns it.
     */
    public String label = "";
    public Drawable icon = null;
    public String secondLabel = "";
    public float scaleY = 0.0f;
    public float scaleX = 0.0f;
    public boolean hasData = false;
    public boolean isLoading = false;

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
        WidgetUpdateTask task = new WidgetUpdateTask(this, 5);
        // static read of the shared state map; the value itself is not used
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(task, 350L);
    }

    public CloudIconView(Context context, int width, int height, Typeface typeface, boolean preview, AppSettings appSettings) {
        super(context);
        this.weatherData = appSettings;
        // This block is skipped only when both sizes are zero. A zero width with a non-zero height
        // still builds the paint, with padding 0.
        if (width != 0 || height != 0) {
            this.typeface = typeface;
            this.width = width;
            this.height = height;
            // A width of 300 gives padding 10, which onDraw also uses as the stroke width and as
            // an addition to the text size.
            this.padding = width / 30;
            this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPath = new Path();
            this.icon = context.getResources().getDrawable(R.drawable.cloud_white);
            if (preview) {
                this.label = "7°C";
            } else {
                // The no-argument Handler needs a Looper on the constructing thread. The task runs
                // 350 ms later, after construction has returned.
                Handler handler = new Handler();
                WidgetUpdateTask task = new WidgetUpdateTask(this, 5);
                // static read of the shared state map; the value itself is not used
                HashMap stateMap = LauncherState.stateMap;
                handler.postDelayed(task, 350L);
            }
        }
        if (!preview) {
            setOnTouchListener(new TouchHandler(this, context, height, context, 1));
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setStrokeWidth(this.padding);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTypeface(this.typeface);
        // With padding 10 and height 60 the text size is 40. The label starts 2*10+60 = 80 along a
        // path that begins at x 10, so it starts at x 90, and its baseline is lifted 7.5 above the
        // bottom edge.
        this.textPaint.setTextSize(this.padding + (this.height / 2.0f));
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPath.reset();
        this.textPath.moveTo(this.padding, this.height);
        this.textPath.lineTo(this.width, this.height);
        canvas.drawTextOnPath(this.label, this.textPath, (this.padding * 2) + this.height, (-this.height) / 8.0f, this.textPaint);
        // This is measured after drawing, on every frame, so textWidth always matches the current
        // label and typeface.
        this.textWidth = (int) this.textPaint.measureText(this.label);
        Drawable drawable = this.icon;
        if (drawable != null) {
            // The icon fills the square from (padding/2, padding/2) to (height, height), for
            // example (5,5)-(60,60), which lies left of where the label starts. It is tinted and
            // drawn after the text.
            drawable.setBounds(this.padding / 2, this.padding / 2, this.height, this.height);
            DrawableTint.setTint(DrawableUtils.wrapDrawable(this.icon), -1);
            this.icon.draw(canvas);
        }
    }
}
