package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import app.cache.DrawableUtils;
import app.tint.DrawableTint;

public final class GlyphView extends RelativeLayout implements ToggleControl {

  public Context context;
  public Drawable topLeftIcon;
  public Drawable topRightIcon;
  public Drawable bottomLeftIcon;
  public Drawable bottomRightIcon;

  public int width;
  public int height;
  public int strokeWidth;
  public int badgeRadius;

  public float scaleX;
  public float scaleY;
  public Paint strokePaint;
  public CornerPathEffect cornerEffect;
  /**
   * Must be set before the first draw; onDraw resets and refills it three times per frame.
   */
  public Path shapePath;

  public boolean active;
  public boolean highlighted;

  public GlyphView(Context context) {
    super(context);
  }

  @Override
  public void setTypeface(Typeface typeface) {}

  @Override
  public void refresh() {}

  @Override
  public void setAirplaneMode(boolean mode) {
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
   * Null drawables are ignored. true tints white and false tints black.
   */
  public void tintIcon(Drawable drawable, boolean mode) {
    if (drawable != null) {
      drawable = DrawableUtils.wrapDrawable(drawable);
      if (mode) {
        DrawableTint.applyTint(drawable, Color.WHITE);
      } else {
        DrawableTint.applyTint(drawable, Color.BLACK);
      }
    }
  }

  /**
   * Leaves strokePaint in STROKE style; onDraw switches it back to FILL before drawing the
   * outlines.
   */
  public void drawBadge(Canvas canvas, int x, int y, int radius, Drawable icon) {
    // Draw the inner circle border.
    strokePaint.setStyle(Paint.Style.STROKE);
    canvas.drawCircle((float) x, (float) y, (float) (strokeWidth + radius), strokePaint);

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

    // Semi-transparent white, parsed on every draw.
    strokePaint.setColor(Color.parseColor("#4DFFFFFF"));
    // Needed because drawBadge left the paint in STROKE during the previous frame.
    strokePaint.setStyle(Paint.Style.FILL);
    strokePaint.setPathEffect(cornerEffect);

    // Draw view
    shapePath.reset();
    // Points are percentages of width and height so the shape scales with the view; width 200 puts
    // x at 90. The outer left point sits at strokeWidth pixels, not a percentage.
    shapePath.moveTo((45.0f * width)/100.0f, (2.0f*height/100.0f));
    shapePath.lineTo((45.0f * width)/100.0f, (2.0f*height/100.0f));
    shapePath.lineTo(((width)/4.0f), (3.0f*height)/100.0f);
    shapePath.lineTo(((strokeWidth)), (22.0f*height)/100.0f);
    shapePath.lineTo((width/4.0f), (44.0f*height)/100.0f);
    shapePath.lineTo((45.0f * width)/100.0f, (45.0f*height)/100.0f);
    shapePath.lineTo((45.0f * width)/100.0f, (45.0f*height)/100.0f);
    shapePath.close();
    canvas.drawPath(shapePath, strokePaint);

    shapePath.reset();
    // Mirrors the left shape about the vertical centre: 55% instead of 45%, width - strokeWidth
    // instead of strokeWidth.
    shapePath.moveTo((55.f * width)/100.0f, (2.0f*height/100.0f));
    shapePath.lineTo((55.f * width)/100.0f, (2.0f*height/100.0f));
    shapePath.lineTo(((3*width)/4.0f), (3.0f*height)/100.0f);
    shapePath.lineTo((width-strokeWidth), (22.0f*height)/100.0f);
    shapePath.lineTo((3*width/4.0f), (44.0f*height)/100.0f);
    shapePath.lineTo((55.f * width)/100.0f, (45.0f*height)/100.0f);
    shapePath.lineTo((55.f * width)/100.0f, (45.0f*height)/100.0f);
    shapePath.close();
    canvas.drawPath(shapePath, strokePaint);

    shapePath.reset();
    // Lower shape spanning 55% to 98% of height, with its bottom tip at half the width.
    shapePath.moveTo((27.f * width)/100.0f, (55.0f*height)/100.0f);
    shapePath.lineTo((25.f * width)/100.0f, (57.0f*height)/100.0f);
    shapePath.lineTo((30.f * width)/100.0f, (75.0f*height)/100.0f);
    shapePath.lineTo((50.f * width)/100.0f, (98.0f*height)/100.0f);
    shapePath.lineTo((70.f * width)/100.0f, (75.0f*height)/100.0f);
    shapePath.lineTo((75.f * width)/100.0f, (57.0f*height)/100.0f);
    shapePath.lineTo((73.f * width)/100.0f, (55.0f*height)/100.0f);
    shapePath.close();

    canvas.drawPath(shapePath, strokePaint);
    // Cleared so the badge rings are drawn without corner rounding.
    strokePaint.setPathEffect(null);

    // Integer percentages truncate: width 250 gives 7500 / 100 = 75. Only three badges are drawn,
    // at 30% and 70% of width on the top row and centred at 72% of height.
    drawBadge(canvas, (30*width)/100, (22*height)/100, badgeRadius, topLeftIcon);
    drawBadge(canvas, (70*width)/100, (22*height)/100, badgeRadius, topRightIcon);
    drawBadge(canvas, (50*width)/100, (72*height)/100, badgeRadius, bottomLeftIcon);
  }
}
