/*
 * Draws a rectangle over the whole view, a bar rising barHeight pixels from the bottom, and, when
 * icon is set, a black-tinted icon near the bottom. A caller fills the public fields before
 * drawing, and onDraw reuses one Path for both shapes. scheduleRefresh posts a WidgetRefresher
 * after 350 ms, while loadLabels and setTypeface do nothing.
 */
package app.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.HashMap;

import app.cache.DrawableUtils;
import app.util.LauncherState;
import app.tint.DrawableTint;

public final class BarIconView
        extends RelativeLayout
        implements FontAwareWidget {

    /**
     * Must be set, like path, before the first draw, since onDraw uses both with no null check.
     */
    public Paint paint;

    public int strokeWidth;

    public Path path;

    public int width;
    public int height;

    public float barTop;
    public float barBottom;
    /**
     * With height 300 and barHeight 120 the bar fills y 180 to 300.
     */
    public float barHeight;

    public boolean visible;

    public boolean hasBar;

    public Drawable icon;

    public BarIconView(final Context context) {
        super(context);
    }

    @Override
    public final void loadLabels() {
    }

    @Override
    public final void scheduleRefresh() {
        // new Handler() binds to the calling thread's Looper, so call this on a thread that has
        // one.
        Handler handler = new Handler();
        WidgetRefresher refresh = new WidgetRefresher(this, 5);
        HashMap map = LauncherState.iconCache;
        handler.postDelayed(refresh, 350L);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth*4);
        paint.setColor(Color.parseColor("#26FFFFFF"));

        path.reset();
        path.moveTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        path.lineTo(width, 0);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#83d7ac"));
        path.reset();
        path.moveTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height - barHeight);
        path.lineTo(width, height - barHeight);
        path.close();
        canvas.drawPath(path, paint);
        int strokeWidth = this.strokeWidth;

        // With strokeWidth 2, width 90 and height 300 the inset is 12, so the icon spans x 12 to
        // 78 and y 192 to 258.
        int activeSlotOffset = strokeWidth * 6;

        if (icon != null) {
            icon.setBounds(activeSlotOffset, height - width - (width / 3) + activeSlotOffset,
                    width - activeSlotOffset, height - (width / 3) - activeSlotOffset);
            DrawableTint.setTint(DrawableUtils.wrap(icon), Color.BLACK);
            icon.draw(canvas);
        }
    }
}
