/*
 * White date banner. updateText formats the date as "EEE, dd MMM" and invalidates, scheduleRedraw
 * posts a DateUpdateTask 350 ms later, and onDraw writes the text along a line at the bottom edge.
 * paint, path and dateText must be non-null before the first draw. Each draw stores the measured
 * text width in dateTextWidth.
 */
package app.widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.HashMap;

import app.util.LauncherState;
import util.LauncherUtils;

public final class DateBannerView extends RelativeLayout implements WidgetFace {
    public String dateText;
    public float touchX;
    public float touchY;
    public int width, height, dateTextWidth, unit;
    public Typeface typeface;
    public Paint paint;
    public Path path;
    public boolean swiped, refreshed;

    public DateBannerView(Context context) {
        super(context);
    }

    @Override
    public void updateText() {
        dateText = LauncherUtils.getFormattedDate("EEE, dd MMM");
        invalidate();
    }

    @Override // WidgetFace
    public void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        Handler handler = new Handler();
        DateUpdateTask runnable = new DateUpdateTask(this, 9);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(runnable, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setTypeface(typeface);
        this.paint.setStrokeWidth(this.unit);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.WHITE);
        // Text size is three quarters of height, and the negative offset lifts the text height/8
        // above the bottom: at height 80 the text is 60 px with its baseline 10 px up.
        this.paint.setTextSize((this.height * 3) / 4.0f);
        this.path.reset();
        this.path.moveTo(this.width / 10.0f, this.height);
        this.path.lineTo(this.width, this.height);
        canvas.drawTextOnPath(this.dateText, this.path, 0.0f, (-this.height) / 8.0f, this.paint);
        this.dateTextWidth = (int) this.paint.measureText(this.dateText);
    }
}
