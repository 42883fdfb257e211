/*
 * Draws a vertical tile of four toggles, from top to bottom wifi, bluetooth, data and airplane,
 * each an icon in a stroked circle above a centered enabled or disabled label. The constructor
 * derives all geometry from the tile width and height. The ToggleControl setters tint the icon,
 * pick and fit its label, and redraw. refresh reloads the two label strings and schedules a
 * WidgetRefresher, so labels change language only when a setter runs after refresh.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

import app.cache.DrawableUtils;
import app.clock.WidgetTouchListener2;
import app.curve.WidgetRefresher;
import app.tint.DrawableTint;
import app.util.LauncherState;

public final class ToggleTileView extends RelativeLayout implements ToggleControl {
    /**
     * Maximum label width in pixels, used when ellipsizing.
     */
    public final int textWidth;
    /**
     * Hex color without the leading #, used for the circle stroke and the enabled tint.
     */
    public final String colorHex;

    public final Paint strokePaint;
    public final TextPaint textPaint;
    public final int iconRadius;
    public final int rowGap;
    public final int centerX;
    public final int rowSpacing;
    public final int strokeWidth;

    public String wifiLabel = "";
    public String bluetoothLabel = "";
    public String dataLabel = "";
    public String airplaneLabel = "";

    public final Drawable wifiIcon;
    public final Drawable bluetoothIcon;
    public final Drawable dataIcon;
    public final Drawable airplaneIcon;

    public float lastX, lastY;
    public boolean visible = false;

    public boolean animating = false;

    public Typeface typeface;

    public String enabledText = "";
    public String disabledText = "";
    public final Context context;

    public ToggleTileView(float tileWidth, float height, Context context, Typeface typeface, String colorHex, boolean isPreview) {
        super(context);
        this.context = context;
        textWidth = (int) tileWidth;
        this.typeface = typeface;
        this.colorHex = colorHex;

        // Geometry for a 120 by 600 tile: stroke 2, text size 20, iconRadius 40, rowGap 70,
        // centerX 60 and rowSpacing 70.
        strokeWidth = (int) (tileWidth / 60);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        strokePaint.setStrokeWidth(strokeWidth);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(tileWidth / 6);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        iconRadius = (int) (height / 15);
        // rowGap is one and three quarter icon radii, the drop from an icon's center to its label
        // baseline.
        rowGap = iconRadius + iconRadius * 3 / 4;

        centerX = (int) (tileWidth / 2);
        // Rows step by a tenth plus a sixtieth of the height; icons sit only on odd multiples of
        // it, which leaves room between icons for each label.
        rowSpacing = (int) (height / 10 + height / 60);

        enabledText = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);

        // The four icons are loaded once and kept final; the setters and onDraw work on these
        // instances.
        wifiIcon = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = getResources().getDrawable(R.drawable.data);
        airplaneIcon = getResources().getDrawable(R.drawable.airplane);

        // Previews get no delayed refresh and no touch listener; otherwise a WidgetRefresher with
        // code 10 is posted 350 ms later on the current thread's looper, and WidgetTouchListener2
        // handles touches.
        if(!isPreview){
            Handler handler = new Handler();
            WidgetRefresher refresher = new WidgetRefresher(this, 10);
            HashMap map = LauncherState.iconCache;
            handler.postDelayed(refresher, 350L);
            this.setOnTouchListener(new WidgetTouchListener2(this, this.context, this.context, 1));
        }

    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public void refresh() {
        // The strings are reloaded right away, so a later setter call picks up the current
        // language.
        enabledText = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);

        Handler handler = new Handler();
        WidgetRefresher refresher = new WidgetRefresher(this, 10);
        HashMap map = LauncherState.iconCache;
        handler.postDelayed(refresher, 350L);
    }

    @Override
    public void setAirplaneMode(boolean enabled) {
        tintIcon(airplaneIcon, enabled);
        // The label is chosen from the cached enabled or disabled text, then cut with an end
        // ellipsis to textWidth so it fits the tile.
        if(enabled)
            airplaneLabel = enabledText;
        else
            airplaneLabel = disabledText;
        airplaneLabel = (String) TextUtils.ellipsize(airplaneLabel, textPaint, textWidth, TextUtils.TruncateAt.END);
        this.invalidate();
    }

    @Override
    public void setDataEnabled(boolean enabled) {
        tintIcon(dataIcon, enabled);
        if(enabled)
            dataLabel = enabledText;
        else
            dataLabel = disabledText;
        dataLabel = (String) TextUtils.ellipsize(dataLabel, textPaint, textWidth, TextUtils.TruncateAt.END);
        this.invalidate();
    }

    @Override
    public void setWifiEnabled(boolean enabled) {
        tintIcon(wifiIcon, enabled);
        if(enabled)
            wifiLabel = enabledText;
        else
            wifiLabel = disabledText;
        wifiLabel = (String) TextUtils.ellipsize(wifiLabel, textPaint, textWidth, TextUtils.TruncateAt.END);
        this.invalidate();
    }

    @Override
    public void setBluetoothEnabled(boolean enabled) {
        tintIcon(bluetoothIcon, enabled);
        if(enabled)
            bluetoothLabel = enabledText;
        else
            bluetoothLabel = disabledText;
        bluetoothLabel = (String) TextUtils.ellipsize(bluetoothLabel, textPaint, textWidth, TextUtils.TruncateAt.END);
        this.invalidate();
    }

    public void tintIcon(Drawable drawable, boolean enabled) {
        if (drawable != null) {
            Drawable icon = DrawableUtils.wrap(drawable);
            // On uses the tile's own color and off uses white; a null drawable is skipped.
            if(enabled) {
                DrawableTint.setTint(icon, Color.parseColor("#"+colorHex));
            }
            else {
                DrawableTint.setTint(icon, Color.WHITE);
            }
        }
    }

    public void drawIcon(Canvas canvas, int cx, int cy, int radius, Drawable drawable) {
        // The ring is drawn strokeWidth outside the icon bounds so the stroke does not overlap the
        // icon.
        canvas.drawCircle(cx, cy, radius + strokeWidth, strokePaint);
        if (drawable != null) {
            drawable.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
            drawable.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The typeface is applied at draw time, so setTypeface only needs to invalidate.
        textPaint.setTypeface(this.typeface);

        //WIFI
        drawIcon(canvas, centerX, 1 * rowSpacing, iconRadius, wifiIcon);
        // With the example geometry, icons sit at y 70, 210, 350 and 490, and their labels have
        // baselines 70 lower, at 140, 280, 420 and 560.
        canvas.drawText(wifiLabel, centerX, 1 * rowSpacing + rowGap, textPaint);

        //Bluetooth
        drawIcon(canvas, centerX, 3 * rowSpacing, iconRadius, bluetoothIcon);
        canvas.drawText(bluetoothLabel, centerX, 3 * rowSpacing + rowGap, textPaint);

        //Data
        drawIcon(canvas, centerX, 5 * rowSpacing, iconRadius, dataIcon);
        canvas.drawText(dataLabel, centerX, 5 * rowSpacing + rowGap, textPaint);

        //Airplane
        drawIcon(canvas, centerX, 7 * rowSpacing, iconRadius, airplaneIcon);
        canvas.drawText(airplaneLabel, centerX, 7 * rowSpacing + rowGap, textPaint);
    }
}
