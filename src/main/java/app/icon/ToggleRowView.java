/*
 * Draws the four connectivity toggles for Wi-Fi, Bluetooth, mobile data and airplane mode in one
 * of two layouts, chosen by which constructor runs. Layout 0 takes an accent hex string and draws
 * two rounded panels, each holding two plain icons. Layout 1 draws a rounded background with a
 * filled circle under each icon and colours enabled icons from a fixed palette. tintData and
 * accent change type with the layout, so the casts in onDraw, tintIcon and applyTint hold only for
 * the matching layoutMode. Preview instances take white icons from LauncherState.iconCache; live
 * ones load resources, schedule a delayed WidgetRefresher and attach a layout-specific touch
 * handler.
 */
package app.icon;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.cache.DrawableUtils;
import app.clock.TileTouchHandler;
import app.curve.ViewHelper;
import app.curve.WidgetRefresher;
import app.image.LabeledIcon;
import app.util.LauncherState;
import util.LauncherUtils;
import app.tint.DrawableTint;
import util.ControlTouchListener;

public final class ToggleRowView extends RelativeLayout implements ToggleControl {

    public final Context appContext;
    /**
     * Set to 0 by the accent-string constructor and 1 by the palette constructor; it selects the
     * branch in onDraw, scheduleIconLoad and each setter.
     */
    public final int layoutMode;

    public Path outlinePath;
    public Paint outlinePaint;
    // Blur mask filter in layout 0, colour palette in layout 1
    public final Object tintData;

    public int width;
    public int height;
    public int unit;
    // Accent colour string in layout 0, corner path effect in layout 1
    public Object accent;
    public Drawable wifiIcon;
    public Drawable dataIcon;
    public Drawable bluetoothIcon;
    public Drawable airplaneIcon;
    public boolean dragging;
    public float touchX;
    public float touchY;
    public boolean expanded;
    public int iconSize;
    public int iconSpacing;
    /**
     * In layout 0 this is the x of the left icon column and its mirror from the right edge. In
     * layout 1 the left icons sit iconSpacing to its right.
     */
    public int centerOffset;

    /**
     * Layout 0 constructor. accentColor must be a hex colour without the leading '#', because it
     * is parsed as "#" + accentColor here and in applyTint.
     */
    public ToggleRowView(final Context context, final float viewWidth, final float viewHeight, final String accentColor, final boolean isPreview) {
        super(context);
        appContext = context;
        layoutMode = 0;
        width = (int) viewWidth;
        height = (int) viewHeight;
        accent = accentColor;
        unit = (int) (viewWidth / 60);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStrokeWidth(unit);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(unit / 4);
        outlinePaint.setColor(Color.parseColor("#" + accentColor));
        // This effect is never cleared in layout 0, so every outline path drawn with this paint
        // gets corners rounded with radius 2 units.
        outlinePaint.setPathEffect(new CornerPathEffect(unit * 2));
        // The blur is applied only to onDraw's first pass over the outer rectangle and is cleared
        // before the next pass.
        tintData = new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL);

        outlinePath = new Path();

        // With width 600, unit is 10, iconSize is 30 (icons 60 px square), iconSpacing is 40 and
        // centerOffset is 75.
        iconSize = unit * 6 / 2;
        iconSpacing = unit * 4;
        centerOffset = (int) (viewWidth / 8);
        // Resource drawables are loaded even for previews, then replaced below by the shared
        // cached drawables tinted white.
        wifiIcon = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = getResources().getDrawable(R.drawable.data);
        airplaneIcon = getResources().getDrawable(R.drawable.airplane);

        if (isPreview) {
            wifiIcon = ((LabeledIcon) LauncherState.iconCache.get("WIFI")).icon;
            DrawableTint.setTint(DrawableUtils.wrap(wifiIcon), Color.WHITE);

            airplaneIcon = ((LabeledIcon) LauncherState.iconCache.get("AIRPLANE")).icon;
            DrawableTint.setTint(DrawableUtils.wrap(airplaneIcon), Color.WHITE);

            bluetoothIcon = ((LabeledIcon) LauncherState.iconCache.get("BLUETOOTH")).icon;
            DrawableTint.setTint(DrawableUtils.wrap(bluetoothIcon), Color.WHITE);

            dataIcon = ((LabeledIcon) LauncherState.iconCache.get("MOBILE_DATA")).icon;
            DrawableTint.setTint(DrawableUtils.wrap(dataIcon), Color.WHITE);
        } else {
            scheduleIconLoad();
        }

        if (!isPreview) {
            // Layout 0 wires ControlTouchListener only for live views and hands it both view
            // dimensions.
            setOnTouchListener(new ControlTouchListener(this, context, viewHeight, context, viewWidth));
        }
    }

    /**
     * Layout 1 constructor. Palette slot 0 is the disabled tint, slots 1 to 4 are the enabled
     * tints for Wi-Fi, Bluetooth, data and airplane in the order the setters pass them, and slot 5
     * fills the background and the icon circles.
     */
    public ToggleRowView(final int viewWidth, final int viewHeight, final Context context, final boolean isPreview) {
        super(context);
        appContext = context;
        layoutMode = 1;
        tintData = new String[]{"#80FFFFFF", "#f8cb6d", "#621780", "#80203f", "#5ab1df", "#26FFFFFF"};
        // Drawing state is skipped only when both sizes are zero. Paths, paint, icons and sizes
        // then keep their defaults and no refresh is scheduled, while the palette and, for live
        // views, the touch handler are still set.
        if (viewWidth != 0 || viewHeight != 0) {
            width = viewWidth;
            height = viewHeight;
            unit = viewWidth / 60;
            outlinePath = new Path();
            outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Held in accent and applied to the background rectangle, which rounds its corners
            // with a fixed 65 px radius whatever the view size.
            accent = new CornerPathEffect(65);

            // With width 600, iconSize is 84, iconSpacing is 14 and centerOffset is 150.
            iconSize = viewWidth * 14 / 100;
            iconSpacing = iconSize / 6;
            centerOffset = viewWidth / 4;
            wifiIcon = getResources().getDrawable(R.drawable.wifi);
            bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
            dataIcon = getResources().getDrawable(R.drawable.data);
            airplaneIcon = getResources().getDrawable(R.drawable.airplane);

            if (isPreview) {
                wifiIcon = ((LabeledIcon) LauncherState.iconCache.get("WIFI")).icon;
                DrawableTint.setTint(DrawableUtils.wrap(wifiIcon), Color.WHITE);

                airplaneIcon = ((LabeledIcon) LauncherState.iconCache.get("AIRPLANE")).icon;
                DrawableTint.setTint(DrawableUtils.wrap(airplaneIcon), Color.WHITE);

                bluetoothIcon = ((LabeledIcon) LauncherState.iconCache.get("BLUETOOTH")).icon;
                DrawableTint.setTint(DrawableUtils.wrap(bluetoothIcon), Color.WHITE);

                dataIcon = ((LabeledIcon) LauncherState.iconCache.get("MOBILE_DATA")).icon;
                DrawableTint.setTint(DrawableUtils.wrap(dataIcon), Color.WHITE);
            } else {
                scheduleIconLoad();
            }
        }

        if (!isPreview) {
            // Layout 1 uses TileTouchHandler rather than ControlTouchListener, again only for live
            // views.
            setOnTouchListener(new TileTouchHandler(this, context, viewHeight, context, viewWidth, 27));
        }
    }

    /**
     * Posts a WidgetRefresher for this view after 350 ms, built with 8 in layout 0 and 11 in
     * layout 1. Each call creates a new Handler bound to the calling thread's looper.
     */
    public void scheduleIconLoad() {
        switch (layoutMode) {
            case 0:
                new Handler().postDelayed(new WidgetRefresher(this, 8), 350);
                break;

            default:
                new Handler().postDelayed(new WidgetRefresher(this, 11), 350);
                break;
        }
    }

    /**
     * Layout 0 icon placement: no backdrop, just a square of side 2*size centred on (cx, cy), and
     * null icons are skipped.
     */
    public static void drawIconAt(final Canvas canvas, final int cx, final int cy, final int size, final Drawable icon) {
        if (icon != null) {
            icon.setBounds(cx - size, cy - size, cx + size, cy + size);
            icon.draw(canvas);
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        switch (layoutMode) {
            case 0:
                super.onDraw(canvas);
                outlinePath.reset();
                // The outer rectangle is inset by half a unit on every side, so its stroke, unit/4
                // wide, is not cut off at the view edges.
                outlinePath.moveTo(unit / 2, unit / 2);
                outlinePath.lineTo(width - unit / 2, unit / 2);
                outlinePath.lineTo(width - unit / 2, height - unit / 2);
                outlinePath.lineTo(unit / 2, height - unit / 2);
                outlinePath.close();

                // The first pass fills the outer rectangle through the blur filter. The filter is
                // cleared before the fill and stroke that follow, so those edges stay sharp.
                outlinePaint.setMaskFilter((BlurMaskFilter) tintData);
                outlinePaint.setColor(Color.TRANSPARENT);
                outlinePaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(outlinePath, outlinePaint);

                outlinePaint.setMaskFilter(null);
                outlinePaint.setColor(Color.parseColor("#4D070808"));
                outlinePaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(outlinePath, outlinePaint);

                outlinePaint.setColor(Color.parseColor("#4D070808"));
                outlinePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(outlinePath, outlinePaint);

                outlinePath.reset();
                // The left panel spans 4 units either side of centerOffset and runs from 17% to
                // 83% of the height. At 600x200 that is x 35 to 115 and y 34 to 166.
                outlinePath.moveTo(centerOffset - unit * 4, height * 17 / 100);
                outlinePath.lineTo(centerOffset + unit * 4, height * 17 / 100);
                outlinePath.lineTo(centerOffset + unit * 4, height * 83 / 100);
                outlinePath.lineTo(centerOffset - unit * 4, height * 83 / 100);
                outlinePath.close();

                outlinePaint.setMaskFilter(null);
                outlinePaint.setColor(Color.parseColor("#4D070808"));
                outlinePaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(outlinePath, outlinePaint);

                outlinePaint.setColor(Color.parseColor("#4D070808"));
                outlinePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(outlinePath, outlinePaint);

                outlinePath.reset();
                // The right panel mirrors the left one about the view's vertical centre line,
                // giving x 485 to 565 in the same example.
                outlinePath.moveTo(width - (centerOffset - unit * 4), height * 17 / 100);
                outlinePath.lineTo(width - (centerOffset + unit * 4), height * 17 / 100);
                outlinePath.lineTo(width - (centerOffset + unit * 4), height * 83 / 100);
                outlinePath.lineTo(width - (centerOffset - unit * 4), height * 83 / 100);
                outlinePath.close();

                outlinePaint.setMaskFilter(null);
                outlinePaint.setColor(Color.parseColor("#4D070808"));
                outlinePaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(outlinePath, outlinePaint);

                outlinePaint.setColor(Color.parseColor("#4D070808"));
                outlinePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(outlinePath, outlinePaint);

                // Icons sit at 30% and 70% of the height in each panel's centre column: Wi-Fi and
                // Bluetooth on the left, data and airplane on the right. At 600x200 they centre on
                // (75,60), (75,140), (525,60) and (525,140).
                drawIconAt(canvas, centerOffset, height * 30 / 100, iconSize, wifiIcon);
                drawIconAt(canvas, centerOffset, height * 70 / 100, iconSize, bluetoothIcon);
                drawIconAt(canvas, width - centerOffset, height * 30 / 100, iconSize, dataIcon);
                drawIconAt(canvas, width - centerOffset, height * 70 / 100, iconSize, airplaneIcon);
                break;

            default:
                super.onDraw(canvas);
                // Layout 1 fills the whole view with palette slot 5 through the rounded-corner
                // effect. The paint keeps that colour and effect for the circles drawn next.
                outlinePaint.setStyle(Paint.Style.FILL);
                outlinePaint.setColor(Color.parseColor(((String[]) tintData)[5]));
                outlinePaint.setPathEffect((CornerPathEffect) accent);
                outlinePath.reset();
                outlinePath.moveTo(0, 0);
                outlinePath.lineTo(width, 0);
                outlinePath.lineTo(width, height);
                outlinePath.lineTo(0, height);
                outlinePath.close();
                canvas.drawPath(outlinePath, outlinePaint);

                // The top row centres at a quarter of the height plus iconSpacing, so at 600x400
                // Wi-Fi is at (164,114) and Bluetooth at (436,114). The bottom row's y comes from
                // ViewHelper.scaleSubtract.
                int quarterHeight = height / 4;
                drawCircleIcon(canvas, centerOffset + iconSpacing, quarterHeight + iconSpacing, iconSize, wifiIcon);
                drawCircleIcon(canvas, width * 3 / 4 - iconSpacing, quarterHeight + iconSpacing, iconSize, bluetoothIcon);
                drawCircleIcon(canvas, centerOffset + iconSpacing, ViewHelper.scaleSubtract(height, 3, 4, iconSpacing), iconSize, dataIcon);
                drawCircleIcon(canvas, width * 3 / 4 - iconSpacing, ViewHelper.scaleSubtract(height, 3, 4, iconSpacing), iconSize, airplaneIcon);
                break;
        }
    }

    /**
     * Draws a circle of radius unit + size in the paint's current state, then the icon over it.
     * With unit 10 and iconSize 84 the circle has radius 94 behind a 168 px icon.
     */
    public void drawCircleIcon(final Canvas canvas, final int cx, final int cy, final int size, final Drawable icon) {
        outlinePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, unit + size, outlinePaint);
        if (icon != null) {
            icon.setBounds(cx - size, cy - size, cx + size, cy + size);
            icon.draw(canvas);
        }
    }

    @Override
    public void setTypeface(final Typeface typeface) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setWifiEnabled(final boolean enabled) {
        // Layout 0 reloads a null icon from resources and then tints it with the accent. Layout 1
        // tints with palette slot 1 when enabled.
        switch (layoutMode) {
            case 0:
                if (wifiIcon != null) {
                    applyTint(wifiIcon, enabled);
                } else {
                    wifiIcon = getResources().getDrawable(R.drawable.wifi);
                    applyTint(wifiIcon, enabled);
                }
                invalidate();
                break;
            default:
                tintIcon(enabled, wifiIcon, 1);
                invalidate();
                break;
        }
    }

    @Override
    public void setBluetoothEnabled(final boolean enabled) {
        switch (layoutMode) {
            case 0:
                if (bluetoothIcon != null) {
                    applyTint(bluetoothIcon, enabled);
                } else {
                    bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
                    applyTint(bluetoothIcon, enabled);
                }
                invalidate();
                break;
            default:
                // In layout 1 the Bluetooth, data and airplane setters take the on/off state from
                // LauncherUtils and pair it with palette slots 2, 3 and 4.
                tintIcon(LauncherUtils.isBluetoothEnabled(), bluetoothIcon, 2);
                invalidate();
                break;
        }
    }

    @Override
    public void setDataEnabled(final boolean enabled) {
        switch (layoutMode) {
            case 0:
                if (dataIcon != null) {
                    applyTint(dataIcon, enabled);
                } else {
                    dataIcon = getResources().getDrawable(R.drawable.data);
                    applyTint(dataIcon, enabled);
                }
                invalidate();
                break;
            default:
                tintIcon(LauncherUtils.isMobileDataEnabled(appContext), dataIcon, 3);
                invalidate();
                break;
        }
    }

    @Override
    public void setAirplaneMode(final boolean enabled) {
        switch (layoutMode) {
            case 0:
                if (airplaneIcon != null) {
                    applyTint(airplaneIcon, enabled);
                } else {
                    airplaneIcon = getResources().getDrawable(R.drawable.airplane);
                    applyTint(airplaneIcon, enabled);
                }
                invalidate();
                break;
            default:
                tintIcon(LauncherUtils.isAirplaneModeOn(appContext), airplaneIcon, 4);
                invalidate();
                break;
        }
    }

    /**
     * Valid only in layout 1, where tintData is the String[] palette. Enabled icons get
     * palette[index] and disabled ones palette[0]; null icons are skipped.
     */
    public void tintIcon(final boolean enabled, final Drawable icon, final int index) {
        if (icon != null) {
            Drawable mutated = DrawableUtils.wrap(icon);
            if (enabled) {
                DrawableTint.setTint(mutated, Color.parseColor(((String[]) tintData)[index]));
            } else {
                DrawableTint.setTint(mutated, Color.parseColor(((String[]) tintData)[0]));
            }
        }
    }

    /**
     * Valid only in layout 0, where accent is the hex string without '#'; in layout 1 the String
     * cast would throw ClassCastException. Active icons get the accent colour and inactive ones
     * white.
     */
    public void applyTint(final Drawable drawable, final boolean active) {
        if (drawable == null) return;

        final Drawable mutated = DrawableUtils.wrap(drawable);
        if (active) {
            DrawableTint.setTint(mutated, Color.parseColor("#" + (String) accent));
        } else {
            DrawableTint.setTint(mutated, Color.WHITE);
        }
    }


}
