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

/**
 * Four round badges, one per corner, each tied to one toggle. fillPaint, textPaint, gradient and
 * colors must be set before drawing, and colors needs at least six entries.
 */
public final class CornerIconView extends RelativeLayout implements ToggleControl {
  public Context context;
  public Drawable topLeftIcon;
  public Drawable topRightIcon;
  public Drawable bottomLeftIcon;
  public Drawable bottomRightIcon;

  public int margin;
  public int width;
  public int height;
  public int strokeWidth;
  public int offset;
  public int badgeRadius;

  public float scaleX;
  public float scaleY;
  public String[] colors;
  public Paint fillPaint;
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
    invalidate();
  }

  @Override
  public void refresh() {}

  @Override
  public void setAirplaneMode(boolean mode) {
    // Airplane mode tints the bottom-right badge, data bottom-left, Wi-Fi top-left and Bluetooth
    // top-right.
    Drawable icon = bottomRightIcon;
    tintIcon(icon, mode);
    invalidate();
  }

  @Override
  public void setDataEnabled(boolean enabled) {
    Drawable icon = bottomLeftIcon;
    tintIcon(icon, enabled);
    invalidate();
  }

  @Override
  public void setWifiEnabled(boolean enabled) {
    Drawable icon = topLeftIcon;
    tintIcon(icon, enabled);
    invalidate();
  }

  @Override
  public void setBluetoothEnabled(boolean enabled) {
    Drawable icon = topRightIcon;
    tintIcon(icon, enabled);
    invalidate();
  }

  /**
   * Null drawables are ignored. true tints white and false tints colors[0], which must be a string
   * Color.parseColor accepts or it throws IllegalArgumentException.
   */
  public void tintIcon(Drawable drawable, boolean mode) {
    if (drawable != null) {
      drawable = DrawableUtils.wrapDrawable(drawable);
      if (mode) {
        DrawableTint.applyTint(drawable, Color.parseColor("#FFFFFF"));
      } else {
        DrawableTint.applyTint(drawable, Color.parseColor(colors[0]));
      }
    }
  }

  /**
   * The gradient disc has radius strokeWidth + radius, so it shows strokeWidth around the icon.
   * The icon gets a square of side 2 * radius centred on x, y; x=50, y=40, radius 10 gives 40, 30,
   * 60, 50.
   */
  public void drawBadge(Canvas canvas, int x, int y, int radius, Drawable icon) {

    // Draw the gradient circle behind the icon.
    fillPaint.setStrokeWidth(strokeWidth);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setShader(gradient);
    canvas.drawCircle((float) x, (float) y, (float) (strokeWidth + radius), fillPaint);

    // Reset stroke width and shader.
    fillPaint.setStrokeWidth(0);
    fillPaint.setShader(null);
    fillPaint.setStyle(Paint.Style.FILL);

    // Draw the icon
    if (icon != null) {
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

    fillPaint.setStyle(Paint.Style.FILL);
    // colors[5] is parsed on every draw, so a bad entry throws during drawing.
    fillPaint.setColor(Color.parseColor(colors[5]));
    fillPaint.setPathEffect(cornerEffect);
    textPaint.setTypeface(this.typeface);

    // Draw view
    drawBadge(canvas, margin+offset, (height/4)+offset, badgeRadius, topLeftIcon);
    drawBadge(canvas, ((width*3)/4)-offset, (height/4)+offset, badgeRadius, topRightIcon);
    drawBadge(canvas, margin+offset, ViewHelper.scaleSubtract(height, 3, 4, offset), badgeRadius, bottomLeftIcon);
    drawBadge(canvas, ((width*3)/4)-offset, ViewHelper.scaleSubtract(height, 3, 4, offset), badgeRadius, bottomRightIcon);
  }
}
