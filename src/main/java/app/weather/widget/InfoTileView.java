/*
 * Draws a weather tile straight onto its canvas: a large title line, a smaller value line and a
 * footer line, all positioned from the same x, plus an optional icon tinted white. Layout comes
 * from the public width, height and strokeWidth fields. textPaint, typeface and the text fields
 * are read on every onDraw, so they must be assigned before the view draws. applyTypeface and
 * refreshText change state and call invalidate so the next draw picks it up, while scheduleRefresh
 * posts a delayed WidgetRefresher task for this view.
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

import app.color.DrawingUtils;
import app.cache.DrawableUtils;
import app.curve.WidgetRefresher;
import app.tint.DrawableTint;
import app.util.AppSettings;
import app.util.LauncherState;
import com.alvaria.moderntheme.launcher.R;
import java.util.HashMap;

public final class InfoTileView extends RelativeLayout implements WeatherWidget {
    public float scaleX, scaleY;
    public boolean isLoading, hasData;
    public int width, height, strokeWidth;
    public Paint textPaint;
    public Typeface typeface;
    public String titleText, subText, valueText, footerText;
    public Context context;
    public Drawable icon;
    public AppSettings weatherData;

    public InfoTileView(Context context) {
        super(context);
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshText() {
        // Only valueText is replaced, from R.string.next. This method is also what WeatherWidget's
        // default onLanguageChanged runs.
        valueText = context.getResources().getString(R.string.next);
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one, such as the UI thread.
        Handler handler = new Handler();
        HashMap cache = LauncherState.cache;
        handler.postDelayed(new WidgetRefresher(this, 17), 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One paint serves all three text lines, so its style is reset on every draw before each
        // line sets its own size.
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Sizes are percentages of height. For example, height 200 gives a 56 px title at y 50,
        // then 26 px value and footer lines at y 120 and 160.
        textPaint.setTextSize(28 * height / 100f);
        drawCenteredText(titleText, width - (2 * strokeWidth), 25 * height / 100, textPaint, canvas);
        textPaint.setTextSize(13 * height / 100f);
        drawCenteredText(valueText, width - (2 * strokeWidth), 60 * height / 100, textPaint, canvas);
        drawCenteredText(footerText, width - (2 * strokeWidth), 80 * height / 100, textPaint, canvas);

        // The icon is a square of side 8 × strokeWidth, centred at 30% of the width and half the
        // height. For example, strokeWidth 5, width 300 and height 200 give bounds 70,80 to
        // 110,120.
        int iconSize = 4 * strokeWidth;
        if (icon != null) {
            int iconX = 30 * width / 100;
            int iconY = 50 * height / 100;
            icon.setBounds(iconX - iconSize, iconY - iconSize, iconX + iconSize, iconY + iconSize);
            DrawableTint.applyTint(DrawableUtils.mutateDrawable(icon), Color.WHITE);
            icon.draw(canvas);
        }
    }

    public static void drawCenteredText(String text, int width, int y, Paint paint, Canvas canvas) {
        // textX is the given x minus half the measured text width, since width / 1 leaves it
        // unchanged. For example, x 200 and a text measuring 80 px give textX 160.
        int textX = width / 1 - (int) (paint.measureText(text) / 2.0f);
        int textY = (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0f, y);
        canvas.drawText(text, textX, textY, paint);
    }
}
