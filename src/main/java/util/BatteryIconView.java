/*
 * Draws a small battery tile: an icon centered at 35% of the height and a "label: N%" line near
 * the bottom, colored from colorHex on every draw. The constructor sizes everything from w. A
 * preview tile gets fixed values; any other tile calls scheduleRefresh, which posts a TaskRunnable
 * tagged 26 after 350 ms, and also gets a CellTouchHandler. refresh only reloads the label and
 * redraws.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import androidx.activity.TaskRunnable;

import app.cache.DrawableUtils;
import app.color.DrawingUtils;
import app.util.LauncherState;
import app.tint.DrawableTint;

import java.util.HashMap;

public final class BatteryIconView extends RelativeLayout implements TypefaceAware {
    public String label;
    public final String colorHex;
    public final Context context;
    public Paint paint;
    public Typeface typeface;
    public int percent, width, height, strokeWidth;
    public Drawable icon, chargeIcon, dischargeIcon;
    public float ringWidth, ringScale;
    public boolean visible, enabled;

    @Override public void setTypeface2(Typeface tf) {
        this.typeface = tf; this.invalidate();
    }

    @Override public void refresh() {
        this.label = context.getResources().getString(R.string.battery);
        this.invalidate();
    }

    @Override public void scheduleRefresh() {
        HashMap iconCache = LauncherState.iconCache;
        new Handler().postDelayed(new TaskRunnable(this, 26), 350L);
    }

    public BatteryIconView(Context ctx, int w, int h, String color, Typeface tf, boolean isPreview) {
        super(ctx);
        this.label = "";
        this.context = ctx;
        this.colorHex = color;
        // When both w and h are 0, only label, context and colorHex are set, and paint and the
        // drawables stay null.
        if (w != 0 || h != 0) {
            this.width = w; this.height = h; this.typeface = tf;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG); // overwritten below
            // strokeWidth serves as both the text size and the icon's half-size; w 120 gives 12 px
            // text and a 24 by 24 icon.
            this.strokeWidth = w / 10;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Align.CENTER lets onDraw pass width / 2 as x without measuring the text.
            this.paint.setStyle(Paint.Style.FILL); this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.setTextSize((float) strokeWidth);
            this.label = ctx.getResources().getString(R.string.battery);
            this.chargeIcon = ctx.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
            this.dischargeIcon = ctx.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
            this.icon = dischargeIcon;
            // A preview shows the charge icon at a fixed 70% and never schedules a refresh.
            if (isPreview) {
                this.label = ctx.getResources().getString(R.string.battery);
                this.icon = ctx.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
                this.percent = 70;
            } else { scheduleRefresh(); }
        }
        if (!isPreview) {
            // The listener is added whenever the tile is not a preview, even when the size check
            // above skipped setup.
            this.setOnTouchListener(new CellTouchHandler(this, ctx, w, h, ctx, 9));
        }
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color is built from colorHex after a "#" prefix through DrawingUtils.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setTypeface(typeface);
        if (icon != null) {
            int cx = width / 2;
            int cy = 35 * height / 100;
            // The bounds are a square of side 2 * strokeWidth around (width / 2, 35% of height); w
            // 120 and h 120 give x 48..72 and y 30..54.
            icon.setBounds(cx - strokeWidth, cy - strokeWidth, cx + strokeWidth, cy + strokeWidth);
            // The icon is wrapped and the wrapper is tinted black before the icon is drawn.
            Drawable tinted = DrawableUtils.wrap(icon);
            DrawableTint.setTint(tinted, Color.BLACK);
            icon.draw(canvas);
        }
        if (label != null) {
            // With label "Battery" and percent 70, this draws "Battery: 70%" at 88% of the height.
            String display = new StringBuilder().append(label).append(": ").append(percent).append("%").toString();
            canvas.drawText(display, width / 2, 88 * height / 100, paint);
        }
    }
}
