/*
 * Draws a four-toggle panel: a translucent rounded rectangle with wifi, bluetooth, data and
 * airplane icons in a two-by-two grid, each over a filled circle. The ToggleControl setters tint
 * the matching icon by state through DrawableUtils.wrap and DrawableTint, then redraw; refresh
 * schedules a WidgetRefresher. Sizes, paints, path and icons are public fields assigned from
 * outside. The constructor sets none of them, so they must be filled in before the first draw,
 * because onDraw uses them without null checks.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import java.util.HashMap;

import app.cache.DrawableUtils;
import app.curve.ViewHelper;
import app.curve.WidgetRefresher;
import app.tint.DrawableTint;
import app.util.LauncherState;

public final class TogglePanelView extends RelativeLayout implements ToggleControl {
    public int width, height;
    public Path path;
    public CornerPathEffect cornerEffect;

    public int unit, buttonPadding, buttonSize;
    public int columnWidth;

    public Drawable wifiIcon, bluetoothIcon, dataIcon, airplaneIcon;
    public boolean animating = false;
    public boolean expanded = false;

    public Paint paint;
    public TextPaint textPaint;
    public Typeface typeface;
    public float density, scale;

    public Context context;

    public TogglePanelView(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public void refresh() {
        // new Handler() binds to the calling thread's looper, so refresh must run on a thread that
        // has one; the refresher, with code 12, runs 350 ms later.
        Handler handler = new Handler();
        WidgetRefresher refresher = new WidgetRefresher(this, 12);
        HashMap map = LauncherState.iconCache;
        handler.postDelayed(refresher, 350L);
    }

    @Override
    public void setAirplaneMode(boolean enabled) {
        tintIcon(airplaneIcon, enabled);
        this.invalidate();
    }

    @Override
    public void setDataEnabled(boolean enabled) {
        tintIcon(dataIcon, enabled);
        this.invalidate();
    }

    @Override
    public void setWifiEnabled(boolean enabled) {
        tintIcon(wifiIcon, enabled);
        this.invalidate();
    }

    @Override
    public void setBluetoothEnabled(boolean enabled) {
        tintIcon(bluetoothIcon, enabled);
        this.invalidate();
    }

    public void tintIcon(Drawable drawable, boolean enabled) {
        if (drawable != null) {
            Drawable icon = DrawableUtils.wrap(drawable);
            // On is shown in the fixed color #33cc59 and off in white; a null drawable is skipped.
            if(enabled) {
                DrawableTint.setTint(icon, Color.parseColor("#33cc59"));
            }
            else {
                DrawableTint.setTint(icon, Color.parseColor("#FFFFFF"));
            }
        }
    }

    public void drawIcon(Canvas canvas, int cx, int cy, int radius, Drawable drawable) {
        paint.setStyle(Paint.Style.FILL);
        // The backing circle is unit wider than the icon and uses paint as onDraw left it, so its
        // fill color and corner effect match the panel background.
        canvas.drawCircle(cx, cy, radius + unit, paint);
        if (drawable != null) {
            drawable.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
            drawable.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#26FFFFFF"));
        paint.setPathEffect(cornerEffect);
        textPaint.setTypeface(typeface);

        // The path is rebuilt on each draw from width and height, and the corner effect rounds its
        // corners.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);

        // The left column is at columnWidth plus buttonPadding and the right at three quarters of
        // width minus buttonPadding; for width 800 and buttonPadding 10 the right column is at x
        // 590, and with height 400 the top row is at y 110.
        drawIcon(canvas, columnWidth + buttonPadding, height / 4 + buttonPadding, buttonSize, wifiIcon);
        drawIcon(canvas, 3 * width / 4 - buttonPadding, height / 4 + buttonPadding, buttonSize, bluetoothIcon);
        drawIcon(canvas, columnWidth + buttonPadding, ViewHelper.scaleSubtract(height, 3, 4, buttonPadding), buttonSize, dataIcon);
        drawIcon(canvas, 3 * width / 4 - buttonPadding, ViewHelper.scaleSubtract(height, 3, 4, buttonPadding), buttonSize, airplaneIcon);
    }
}
