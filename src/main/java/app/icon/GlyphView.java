/*
 * Draws a backdrop of three translucent rounded polygons, two mirrored panels across the top and a
 * pointed shape across the bottom, then outlines a circle on each and centres the wifi, bluetooth
 * and data icons in those circles. All four toggle setters tint their icon white when on and black
 * when off, then request a redraw. Every coordinate scales with width and height; paint and path
 * are public fields that must be assigned before the first draw.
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
import android.widget.RelativeLayout;

import app.cache.DrawableUtils;
import app.tint.DrawableTint;

public final class GlyphView extends RelativeLayout implements ToggleControl {

  public Context context;
  public Drawable wifiIcon;
  public Drawable bluetoothIcon;
  public Drawable dataIcon;
  public Drawable airplaneIcon;

  public int width;
  public int height;
  public int unit;
  public int iconSize;

  public float scaleX;
  public float scaleY;
  public Paint paint;
  public CornerPathEffect cornerEffect;
  public Path path;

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

  public void tintIcon(Drawable drawable, boolean mode) {
    if (drawable != null) {
      drawable = DrawableUtils.wrap(drawable);
      if (mode) {
        DrawableTint.setTint(drawable, Color.WHITE);
      } else {
        DrawableTint.setTint(drawable, Color.BLACK);
      }
    }
  }

  /**
   * The outline uses the colour onDraw left on the shared paint, and its radius is unit larger
   * than the icon's half-width, leaving a ring unit pixels wide around the icon.
   */
  public void drawBadge(Canvas canvas, int x, int y, int radius, Drawable icon) {
    // Draw the inner circle border.
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawCircle((float) x, (float) y, (float) (unit + radius), paint);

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

    // Colour is in #AARRGGBB form, so this is white with partial alpha; the same paint later
    // strokes the badge circles.
    paint.setColor(Color.parseColor("#4DFFFFFF"));
    paint.setStyle(Paint.Style.FILL);
    paint.setPathEffect(cornerEffect);

    // Draw view
    path.reset();
    // Left panel: from 45% of width near the top, out to a point unit pixels from the left edge at
    // 22% of height, and back to 45% of width at 45% of height.
    path.moveTo((45.0f * width)/100.0f, (2.0f*height/100.0f));
    path.lineTo((45.0f * width)/100.0f, (2.0f*height/100.0f));
    path.lineTo(((width)/4.0f), (3.0f*height)/100.0f);
    path.lineTo(((unit)), (22.0f*height)/100.0f);
    path.lineTo((width/4.0f), (44.0f*height)/100.0f);
    path.lineTo((45.0f * width)/100.0f, (45.0f*height)/100.0f);
    path.lineTo((45.0f * width)/100.0f, (45.0f*height)/100.0f);
    path.close();
    canvas.drawPath(path, paint);

    path.reset();
    // Mirror of the left panel about the vertical centre line: 45% becomes 55%, 25% becomes 75%,
    // and unit becomes width minus unit.
    path.moveTo((55.f * width)/100.0f, (2.0f*height/100.0f));
    path.lineTo((55.f * width)/100.0f, (2.0f*height/100.0f));
    path.lineTo(((3*width)/4.0f), (3.0f*height)/100.0f);
    path.lineTo((width-unit), (22.0f*height)/100.0f);
    path.lineTo((3*width/4.0f), (44.0f*height)/100.0f);
    path.lineTo((55.f * width)/100.0f, (45.0f*height)/100.0f);
    path.lineTo((55.f * width)/100.0f, (45.0f*height)/100.0f);
    path.close();
    canvas.drawPath(path, paint);

    path.reset();
    // The bottom shape spans 55% to 98% of height, narrowing from 25–75% of width to a point at
    // the horizontal centre.
    path.moveTo((27.f * width)/100.0f, (55.0f*height)/100.0f);
    path.lineTo((25.f * width)/100.0f, (57.0f*height)/100.0f);
    path.lineTo((30.f * width)/100.0f, (75.0f*height)/100.0f);
    path.lineTo((50.f * width)/100.0f, (98.0f*height)/100.0f);
    path.lineTo((70.f * width)/100.0f, (75.0f*height)/100.0f);
    path.lineTo((75.f * width)/100.0f, (57.0f*height)/100.0f);
    path.lineTo((73.f * width)/100.0f, (55.0f*height)/100.0f);
    path.close();

    canvas.drawPath(path, paint);
    // Cleared so the corner rounding is not applied to the badge circles.
    paint.setPathEffect(null);

    // Badge centres use integer maths (width 250 gives 75 for 30%). Each lies inside its backdrop
    // shape: the top two at the panels' outer-point height, the third inside the lower shape.
    drawBadge(canvas, (30*width)/100, (22*height)/100, iconSize, wifiIcon);
    drawBadge(canvas, (70*width)/100, (22*height)/100, iconSize, bluetoothIcon);
    drawBadge(canvas, (50*width)/100, (72*height)/100, iconSize, dataIcon);
  }
}
