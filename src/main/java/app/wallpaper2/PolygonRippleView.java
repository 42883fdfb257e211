/*
 * Draws nested octagon outlines on a black background, sized from two target dimensions. The
 * constructor fixes a one-color palette, either built from a caller-supplied color or picked from
 * a built-in list, and configures a single rounded stroke paint. onDraw reuses one Path to trace
 * an octagon at each scale, multiplying the scale by 1.09 each time until it reaches 1.2 times the
 * height.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import util.ColorPathUtils;
import app.curve.ViewHelper;
import app.badge.StrokeUtils;

import java.util.LinkedList;
import java.util.List;

public final class PolygonRippleView extends PatternViewBase {

  /**
   * Only palette[0] is read, as the stroke color.
   */
  public final String[] palette;
  public final Paint paint;
  /**
   * For example, targetDimension2 400 gives a height of 400 and a half of 200. targetDimension1
   * 600 gives a radius of 300.
   */
  public final float half;
  public final float height;
  public final float radius;
  public Path path;

  public PolygonRippleView(int targetDimension1, int targetDimension2, int colorIndex, Context context, String styleColor) {
    super(context);
    // A caller color is used only when colorIndex is exactly -1. It gets the same "#26" prefix
    // that every built-in entry starts with.
    if (colorIndex == -1 && styleColor != null) {
      palette = new String[]{ColorPathUtils.concatStrings("#26", styleColor)};
    } else {
      final List<String[]> possibleColorList = getPossibleColorList();
      if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
        palette = possibleColorList.get(0);
      } else {
        palette = possibleColorList.get(colorIndex);
      }
    }

    // radius scales the octagon's x coordinates and half scales its y coordinates, so with unequal
    // dimensions the octagons are stretched.
    radius = targetDimension1 / 2f;
    height = targetDimension2;
    half = height / 2F;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setDither(true);
    StrokeUtils.setColorAndStrokeWidth(palette[0], paint, 2.0F);
    paint.setStyle(Paint.Style.STROKE);
    // Round joins and caps soften the eight corners of each outline.
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    path = new Path();
  }

  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public List<String[]> getPossibleColorList() {
    final LinkedList<String[]> colorList = new LinkedList<>();
    colorList.add(new String[]{"#2687CEFA"});
    colorList.add(new String[]{"#26FFCD02"});
    colorList.add(new String[]{"#260BD318"});
    colorList.add(new String[]{"#26FF0000"});
    colorList.add(new String[]{"#2601FDD7"});
    colorList.add(new String[]{"#26FF2D55"});
    colorList.add(new String[]{"#26C86EDF"});
    colorList.add(new String[]{"#26808000"});
    colorList.add(new String[]{"#26F0A30A"});
    colorList.add(new String[]{"#26A04000"});
    colorList.add(new String[]{"#26CCCCCC"});
    colorList.add(new String[]{"#2676608A"});
    colorList.add(new String[]{"#2687794E"});
    colorList.add(new String[]{"#26D80073"});
    colorList.add(new String[]{"#266D8764"});
    colorList.add(new String[]{"#26825A2C"});
    colorList.add(new String[]{"#264d79ff"});
    colorList.add(new String[]{"#26ff6600"});
    colorList.add(new String[]{"#266A00FF"});
    colorList.add(new String[]{"#261BA1E2"});
    return colorList;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(Color.BLACK);
    double angle;
    // The scale starts at 1 and grows geometrically. With height 400 the limit is 480, and 1.09^n
    // stays below it for n = 0 to 71, so 72 octagons are drawn. A height of 0 or less draws none.
    float increased = 1.0F;
    // concentric octagons, each one 9% larger than the previous
    while (increased < (height * 1.2)) {
      // One eighth of a full turn in radians, so vertex i sits at i × 45°.
      angle = 6.283185307179586 / 8;
      path.reset();

      // Each vertex passes its angle and the current scale to ViewHelper, with radius for x and
      // half for y. Seven lineTo calls plus close() complete the eight sides.
      path.moveTo((float) ViewHelper.cosWeighted(0.0, increased, radius), (float) ViewHelper.sinWeighted(0.0, increased, half));
      for (int i = 1; i < 8; i++) path.lineTo((float) ViewHelper.cosWeighted(angle * i, increased, radius), (float) ViewHelper.sinWeighted(angle * i, increased, half));
      path.close();
      canvas.drawPath(path, paint);

      increased += (0.09F * increased);
    }
  }
}
