/*
 * Draws four toggle badges in a two-by-two grid, each a gradient-filled circle with the wifi,
 * bluetooth, data or airplane icon centred on it. Each toggle setter recolours its icon and calls
 * invalidate, so the next onDraw shows the change. onDraw reads paint, gradient, textPaint,
 * cornerEffect, colors and the size fields without null checks, so they must be set before the
 * first draw, and colors needs at least six entries.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.cache.DrawableUtils;
import app.curve.ViewHelper;
import app.tint.DrawableTint;

public final class CornerIconView extends RelativeLayout implements ToggleControl {
  public Context context;
  public Drawable wifiIcon;
  public Drawable bluetoothIcon;
  public Drawable dataIcon;
  public Drawable airplaneIcon;

  public int columnWidth;
  public int width;
  public int height;
  public int unit;
  public int buttonPadding;
  public int buttonSize;

  public float scaleX;
  public float scaleY;
  public String[] colors;
  public Paint paint;
  public CornerPathEffect cornerEffect;
  public LinearGradient gradient;
  public TextPaint textPaint;

  public Typeface typeface;

  public boolean active;
  public boolean highlighted;

  public CornerIconView(Context context) {
    super(context);
  }

  @Override
  public void setTypeface(Typeface typeface) {
    this.typeface = typeface;
    // The typeface reaches textPaint only inside onDraw, hence the redraw request.
    invalidate();
  }

  @Override
  public void refresh() {}

  @Override
  public void setAirplaneMode(boolean mode) {
    Drawable icon = airplaneIcon;
    tintIcon(icon, mode);
    invalidate();
  }

  @Override
  public void setDataEnabled(boolean enabled) {
    Drawable icon = dataIcon;
    tintIcon(icon, enabled);
    invalidate();
  }

  @Override
  public void setWifiEnabled(boolean enabled) {
    Drawable icon = wifiIcon;
    tintIcon(icon, enabled);
    invalidate();
  }

  @Override
  public void setBluetoothEnabled(boolean enabled) {
    Drawable icon = bluetoothIcon;
    tintIcon(icon, enabled);
    invalidate();
  }

  /**
   * A null drawable is skipped. Otherwise the wrapped drawable is tinted white for true and with
   * colors[0] for false; Color.parseColor throws IllegalArgumentException if that string is not a
   * valid colour.
   */
  public void tintIcon(Drawable drawable, boolean mode) {
    if (drawable != null) {
      drawable = DrawableUtils.wrap(drawable);
      if (mode) {
        DrawableTint.setTint(drawable, Color.parseColor("#FFFFFF"));
      } else {
        DrawableTint.setTint(drawable, Color.parseColor(colors[0]));
      }
    }
  }

  public void drawBadge(Canvas canvas, int x, int y, int radius, Drawable icon) {

    // Draw the gradient circle behind the icon.
    paint.setStrokeWidth(unit);
    paint.setStyle(Paint.Style.FILL);
    paint.setShader(gradient);
    // The circle radius is unit plus radius, so the gradient shows unit pixels beyond the icon:
    // radius 20 with unit 4 gives 24.
    canvas.drawCircle((float) x, (float) y, (float) (unit + radius), paint);

    // Reset stroke width and shader.
    paint.setStrokeWidth(0);
    // Clearing the shader keeps the gradient off anything drawn later with this shared paint.
    paint.setShader(null);
    paint.setStyle(Paint.Style.FILL);

    // Draw the icon
    if (icon != null) {
      // Bounds form a square of side 2*radius centred on (x, y): x 100, y 50, radius 20 gives
      // 80,30 to 120,70.
      icon.setBounds(x - radius,
              y - radius,
              x + radius,
              y + radius);
      icon.draw(canvas);
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.parseColor(colors[5]));
    paint.setPathEffect(cornerEffect);
    textPaint.setTypeface(this.typeface);

    // Draw view
    drawBadge(canvas, columnWidth+buttonPadding, (height/4)+buttonPadding, buttonSize, wifiIcon);
    // Right badges sit at three quarters of width minus buttonPadding, in integer maths (width 401
    // gives 1203/4 = 300). Left badges sit at columnWidth plus buttonPadding, and the top row at
    // height/4 plus buttonPadding.
    drawBadge(canvas, ((width*3)/4)-buttonPadding, (height/4)+buttonPadding, buttonSize, bluetoothIcon);
    drawBadge(canvas, columnWidth+buttonPadding, ViewHelper.scaleSubtract(height, 3, 4, buttonPadding), buttonSize, dataIcon);
    drawBadge(canvas, ((width*3)/4)-buttonPadding, ViewHelper.scaleSubtract(height, 3, 4, buttonPadding), buttonSize, airplaneIcon);
  }
}
