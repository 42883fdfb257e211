/*
 * Draws a circular battery gauge: a ring of 100 one-degree dashes in a base colour, dashes in a
 * second colour over it up to the charge level, an inner ring of short ticks, an uppercased title
 * near the bottom and the percentage at the centre. Preview mode fixes the level at 70. Otherwise
 * a WidgetRefresher of kind 1, posted 350 ms later, reads the real level into batteryLevel and
 * bottomText. All geometry comes from the width and height given to the constructor.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

import app.color.DrawingUtils;
import app.util.LauncherState;

public final class BatteryRingWidget extends RelativeLayout implements TypefaceAware {
    public final int centerX;
    public final int centerY;
    public final int stroke;
    public final Paint paint;
    public final RectF arcBounds;
    public final int size;
    public float angle;
    public boolean pressed;
    public float offsetY;
    public float offsetX;

    public boolean enabled;
    public Typeface typeface;
    public int batteryLevel = 50;
    public String bottomText = "";
    public String topText = "";

    public final Context context;

    public BatteryRingWidget(int w, int h, Context context, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.size = h;
        // For a 300 by 300 view: stroke 5, centre (150,150), outer radius 90, inner radius 60,
        // outer ring stroke 20, tick stroke 10.
        this.stroke = w / 60;
        this.centerX = w / 2;
        this.centerY = h / 2;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.arcBounds = new RectF();
        this.topText = context.getResources().getString(R.string.battery).toUpperCase();
        if (isPreview) {
            this.batteryLevel = 70;
            this.bottomText = "70 %";
        } else {
            Handler handler = new Handler();
            WidgetRefresher refresher = new WidgetRefresher(this, 1);
            HashMap map = LauncherState.iconCache;
            handler.postDelayed(refresher, 350L);
        }
        if (!isPreview) {
            setOnTouchListener(new CellTouchHandler(this, context, w, h, context, 12));
        }
    }

    /**
     * Centres the text on centerX by subtracting half its measured width, truncated to int. The
     * vertical position comes from DrawingUtils.textBaseline, given the paint's descent, 2.0f and
     * baseline.
     */
    public static void drawCenteredText(String text, int centerX, int baseline, Paint p, Canvas c) {
        int width2 = (int) (p.measureText(text) / 2.0f);
        int baseline2 = (int) DrawingUtils.textBaseline(p, p.descent(), 2.0f, baseline);
        c.drawText(text, centerX - width2, baseline2, p);
    }

    @Override
    public void setTypeface2(Typeface typeface2) {
        this.typeface = typeface2;
        invalidate();
    }

    @Override
    public void refresh() {
        // Reloads the title set in the constructor. WidgetRefresher kind 1 updates the level and
        // bottomText only.
        this.topText = this.context.getResources().getString(R.string.battery).toUpperCase();
        invalidate();
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        Paint p = this.paint;
        p.setColor(Color.parseColor("#bdb6ae"));
        p.setStrokeWidth(this.stroke * 4);
        p.setStyle(Paint.Style.STROKE);
        int inner = (this.size * 30) / 100;
        RectF arc = this.arcBounds;
        arc.set(this.centerX - inner, this.centerY - inner, this.centerX + inner, this.centerY + inner);
        // Reset each frame so the loops start at 270 degrees, the top of the circle, because
        // canvas angles run clockwise from three o'clock.
        this.angle = 270.0f;
        // 100 dashes spaced 3.6 degrees apart cover the full circle and leave angle at 630, which
        // is the same top position.
        for (int step = 0; step < 100; step++) {
            c.drawArc(arc, this.angle, 1.0f, false, p);
            this.angle += 3.6f;
        }
        p.setColor(Color.parseColor("#cf7c17"));
        // Level dashes retrace the base ones clockwise from the top; level 70 covers 252 degrees.
        for (int a = 0; a < this.batteryLevel; a++) {
            c.drawArc(arc, this.angle, 1.0f, false, p);
            this.angle += 3.6f;
        }
        int innerInner = (this.size * 20) / 100;
        arc.set(this.centerX - innerInner, this.centerY - innerInner, this.centerX + innerInner, this.centerY + innerInner);
        p.setStrokeWidth(this.stroke * 2);
        // 45 arcs of 5 degrees, one every 8 degrees, fill 360 degrees. They start where the level
        // loop stopped and keep the level colour.
        for (int tick = 0; tick < 45; tick++) {
            c.drawArc(arc, this.angle, 5.0f, false, p);
            this.angle += 8.0f;
        }
        p.setTypeface(this.typeface);
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(this.size / 9.0f);
        // The title's baseline sits at 90 % of the height, and the percentage sits on the vertical
        // centre.
        drawCenteredText(this.topText, this.centerX, (this.size * 90) / 100, p, c);
        p.setColor(Color.WHITE);
        p.setTextSize(this.size / 10.0f);
        drawCenteredText(this.bottomText, this.centerX, this.centerY, p, c);
    }

    @Override
    public void scheduleRefresh() {
        Handler handler = new Handler();
        WidgetRefresher refresher = new WidgetRefresher(this, 1);
        HashMap map = LauncherState.iconCache;
        handler.postDelayed(refresher, 350L);
    }
}
