/*
 * Draws a status strip: a filled rectangle, the carrier name on the left, and four toggle icons
 * for Wi-Fi, Bluetooth, mobile data and airplane mode on the right. The constructor derives all
 * sizes from the view width. For a preview it takes white-tinted icons and the label from
 * LauncherState.iconCache; otherwise it loads resource drawables, posts a delayed WidgetRefresher
 * and attaches a ToggleTouchListener. That listener reads touchX, touchY, unit, spacing and
 * iconSize from this view to hit-test the same positions onDraw uses. The ToggleControl setters
 * retint one icon and invalidate.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.cache.DrawableUtils;
import app.curve.WidgetRefresher;
import app.image.LabeledIcon;
import app.util.LauncherState;
import app.tint.DrawableTint;

public final class CarrierBarView extends RelativeLayout implements ToggleControl {
    public final Context appContext;

    public int width;
    public int height;
    public Typeface typeface;
    public int unit;
    public Path linePath;
    public Paint fillPaint;
    public TextPaint labelPaint;

    public String carrierName = "";
    public Drawable wifiIcon;
    public Drawable dataIcon;
    public Drawable bluetoothIcon;
    public Drawable airplaneIcon;
    public float touchX;
    public float touchY;

    /**
     * ToggleTouchListener clears both flags on each ACTION_DOWN. A left swipe sets longPressed and
     * the listener's refresh sets moved, and both go to the tap check on ACTION_UP.
     */
    public boolean longPressed;
    public boolean moved;
    public int iconSize;
    public int spacing;


    public CarrierBarView(final Context context, final float viewWidth, final float viewHeight, final Typeface typeface, final boolean isPreview) {
        super(context);
        appContext = context;
        width = (int) viewWidth;
        height = (int) viewHeight;
        this.typeface = typeface;
        unit = (int) (viewWidth / 60);

        linePath = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(viewWidth / 32);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // With a 600 px width, unit is 10, iconSize is 24 and spacing is 150. iconSize is a
        // half-width, so icons are 48 px square, and the icon row starts after x = 300.
        iconSize = width * 4 / 100;
        spacing = (int) (viewWidth / 4);

        // Preview views share the cached drawables and carrier label and tint the icons white
        // once. Live views keep an empty carrierName and untinted resource icons.
        if (isPreview) {
            wifiIcon = ((LabeledIcon) LauncherState.iconCache.get("WIFI")).icon;
            DrawableTint.setTint(DrawableUtils.wrap(wifiIcon), Color.WHITE);

            airplaneIcon = ((LabeledIcon) LauncherState.iconCache.get("AIRPLANE")).icon;
            DrawableTint.setTint(DrawableUtils.wrap(airplaneIcon), Color.WHITE);

            bluetoothIcon = ((LabeledIcon) LauncherState.iconCache.get("BLUETOOTH")).icon;
            DrawableTint.setTint(DrawableUtils.wrap(bluetoothIcon), Color.WHITE);

            dataIcon = ((LabeledIcon) LauncherState.iconCache.get("MOBILE_DATA")).icon;
            DrawableTint.setTint(DrawableUtils.wrap(dataIcon), Color.WHITE);

            carrierName = ((LabeledIcon) LauncherState.iconCache.get("CARRIER")).label;
        } else {
            wifiIcon = getResources().getDrawable(R.drawable.wifi);
            bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
            dataIcon = getResources().getDrawable(R.drawable.data);
            airplaneIcon = getResources().getDrawable(R.drawable.airplane);
            new Handler().postDelayed(new WidgetRefresher(this, 9), 350);
        }

        if (!isPreview) {
            // Only live views take touch, and the view height becomes the listener's vertical hit
            // limit.
            setOnTouchListener(new ToggleTouchListener(this, context, viewHeight, context));
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        labelPaint.setTypeface(typeface);

        // fillPaint also draws the carrier text, so its style, colour and path effect are reset
        // every frame before the background is filled.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#695a83"));
        fillPaint.setPathEffect(null);
        linePath.reset();
        linePath.moveTo(0, 0);
        linePath.lineTo(width, 0);
        linePath.lineTo(width, height);
        linePath.lineTo(0, height);
        linePath.close();
        canvas.drawPath(linePath, fillPaint);

        // Icon centres lie at mid-height, at spacing*2 plus 14, 18, 22 and 26 units. At width 600
        // that is x = 440, 480, 520 and 560, 40 px apart.
        drawCircleIcon(canvas, spacing * 2 + unit * 14, height / 2, iconSize, wifiIcon);
        drawCircleIcon(canvas, spacing * 2 + unit * 18, height / 2, iconSize, bluetoothIcon);
        drawCircleIcon(canvas, spacing * 2 + unit * 22, height / 2, iconSize, dataIcon);
        drawCircleIcon(canvas, spacing * 2 + unit * 26, height / 2, iconSize, airplaneIcon);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setTextAlign(Paint.Align.LEFT);
        fillPaint.setTypeface(typeface);
        fillPaint.setTextSize(unit * 2);

        linePath.reset();
        // The name runs along a mid-height line from 2 units to spacing*2, shifted half a unit
        // down. ToggleTouchListener treats this same span as the carrier tap area.
        linePath.moveTo(unit * 2, height / 2f);
        linePath.lineTo(spacing * 2, height / 2f);
        canvas.drawTextOnPath(carrierName, linePath, 0, unit / 2f, fillPaint);
    }

    public void drawCircleIcon(final Canvas canvas, final int cx, final int cy, final int size, final Drawable icon) {
        fillPaint.setStyle(Paint.Style.FILL);
        {
            if (icon != null) {
                icon.setBounds(cx - size, cy - size, cx + size, cy + size);
                icon.draw(canvas);
            }
        }
    }

    @Override
    public void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setWifiEnabled(final boolean enabled) {
        tintIcon(enabled, wifiIcon);
        invalidate();
    }

    @Override
    public void setBluetoothEnabled(final boolean enabled) {
        tintIcon(enabled, bluetoothIcon);
        invalidate();
    }

    @Override
    public void setDataEnabled(final boolean enabled) {
        tintIcon(enabled, dataIcon);
        invalidate();
    }

    @Override
    public void setAirplaneMode(final boolean enabled) {
        tintIcon(enabled, airplaneIcon);
        invalidate();
    }

    /**
     * Enabled icons are tinted #a692e9 and disabled ones white. A null icon is skipped, and the
     * callers invalidate to redraw.
     */
    public void tintIcon(final boolean enabled, final Drawable icon) {
        if (icon != null) {
            Drawable mutated = DrawableUtils.wrap(icon);
            if (enabled) {
                DrawableTint.setTint(mutated, Color.parseColor("#a692e9"));
            } else {
                DrawableTint.setTint(mutated, Color.WHITE);
            }
        }
    }

}
