/*
 * Draws a framed overlay: a thin outline inset by one stroke unit, L-shaped brackets at the four
 * corners, five short ticks on each side edge, and a row of nine dots centred on the top and
 * bottom edges. The constructor computes the sizes once. Nearly all of them come from the width,
 * so the figure scales with it; the side ticks are placed around half the height. onDraw reads the
 * colour again on every pass, taking the page title of LauncherState.currentPanel when it is set.
 * It reuses one Paint and one Path for every shape and resets the path before each one.
 */
package grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;
import app.util.PanelState;

/**
 * The public fields hold the sizes worked out in the constructor; after construction only onDraw
 * changes a field, and the only field it changes is colorHex.
 */
public final class GridOverlayView extends RelativeLayout {
  /**
   * Base unit of one sixtieth of the width; every inset, stroke width and spacing below is a
   * multiple or fraction of it, for example 10 when the width is 600.
   */
  public float strokeUnit;
  public float width;
  public float height;
  public float halfWidth;
  public float halfHeight;
  /**
   * Length of each corner bracket leg, one eighth of the width (75 for width 600); the bottom
   * brackets subtract it from the height as well, so both legs stay equal.
   */
  public float eighthWidth;
  /**
   * step2 to step8 are 2, 4, 6, 8, 5 and 7 stroke units: the even ones space the dots, and the 2/4
   * and 5/7 pairs bound the side ticks.
   */
  public float step2;
  public float step4;
  public float step6;
  public float step8;
  public float step5;
  public float step7;
  /**
   * Half a stroke unit, so dot centres two units apart leave roughly a unit of space between
   * neighbouring dots.
   */
  public float dotRadius;
  public Paint paint;
  public Path path;
  public CornerPathEffect cornerEffect;
  /**
   * Colour text passed to DrawingUtils.setPaintColor after one of the prefixes "#", "#CC" or
   * "#33"; onDraw overwrites it with the current panel's page title when one exists.
   */
  public String colorHex;

  /**
   * Sizes, paint and path are set up only when at least one dimension is non-zero; with both zero,
   * paint and path stay null, and onDraw needs them, so such an instance must not be drawn.
   * Example: width 600 and height 400 give halfWidth 300, halfHeight 200, strokeUnit 10, step2 20
   * up to step8 80, and dotRadius 5.
   */
  public GridOverlayView(int width, int height, Context context, String code) {
    super(context);
    if (width != 0 || height != 0) {
      this.width = width;
      this.height = height;
      // The int arguments are already stored in float fields, so the halves keep fractions; an odd
      // width of 601 gives 300.5.
      halfWidth = this.width / 2;
      eighthWidth = this.width / 8f;
      halfHeight = this.height / 2;
      strokeUnit = this.width / 60f;
      step2 = 2 * strokeUnit;
      step4 = 4 * strokeUnit;
      step5 = 5 * strokeUnit;
      step6 = 6 * strokeUnit;
      step7 = 7 * strokeUnit;
      step8 = 8 * strokeUnit;
      dotRadius = strokeUnit / 2;
      colorHex = code;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      path = new Path();
      // The radius expression evaluates to 0, so this effect leaves joins unrounded.
      cornerEffect = new CornerPathEffect(100 * 0);
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // A non-null pageTitle replaces colorHex and stays stored, so that colour is still used on
    // later draws after currentPanel becomes null.
    PanelState panelState = LauncherState.currentPanel;
    if (panelState != null) {
      String s = panelState.pageTitle;
      if (s != null) {
        colorHex = s;
      }
    }
    // First pass: a hairline outline a third of a unit wide, inset by strokeUnit so the stroke
    // sits inside the view; with 600 by 400 it runs from (10,10) to (590,390).
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeUnit / 3);
    DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
    paint.setPathEffect(cornerEffect);

    path.reset();
    path.moveTo(strokeUnit, strokeUnit);
    path.lineTo(strokeUnit, height - strokeUnit);
    path.lineTo(width - strokeUnit, height - strokeUnit);
    path.lineTo(width - strokeUnit, strokeUnit);
    path.close();

    canvas.drawPath(path, paint);

    // The corner brackets use the full unit. Each corner is traced twice over the same two legs,
    // once in each direction.
    paint.setStrokeWidth(strokeUnit);
    /*
     * corners
     */
    path.reset();
    // Top-left bracket goes from (width/8, strokeUnit) to the corner and down to (strokeUnit,
    // width/8), which is (75,10) to (10,10) to (10,75) for width 600.
    path.moveTo(width / 8f, strokeUnit);
    path.lineTo(strokeUnit, strokeUnit);
    path.lineTo(strokeUnit, width / 8f);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(strokeUnit, width / 8f);
    path.lineTo(strokeUnit, strokeUnit);
    path.lineTo(width / 8f, strokeUnit);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(width - eighthWidth, strokeUnit);
    path.lineTo(width - strokeUnit, strokeUnit);
    path.lineTo(width - strokeUnit, eighthWidth);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(width - strokeUnit, eighthWidth);
    path.lineTo(width - strokeUnit, strokeUnit);
    path.lineTo(width - eighthWidth, strokeUnit);
    canvas.drawPath(path, paint);

    paint.setStrokeWidth(strokeUnit);

    path.reset();
    // The vertical leg of a bottom bracket is measured up from the bottom by a width-based length,
    // so with height 400 and width 600 it runs from y 390 up to y 325.
    path.moveTo(width / 8f, height - strokeUnit);
    path.lineTo(strokeUnit, height - strokeUnit);
    path.lineTo(strokeUnit, height - eighthWidth);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(strokeUnit, height - eighthWidth);
    path.lineTo(strokeUnit, height - strokeUnit);
    path.lineTo(width / 8f, height - strokeUnit);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(width - eighthWidth, height - strokeUnit);
    path.lineTo(width - strokeUnit, height - strokeUnit);
    path.lineTo(width - strokeUnit, height - eighthWidth);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(width - strokeUnit, height - eighthWidth);
    path.lineTo(width - strokeUnit, height - strokeUnit);
    path.lineTo(width - eighthWidth, height - strokeUnit);
    canvas.drawPath(path, paint);

    paint.setStrokeWidth(strokeUnit);
    // The side ticks use the "#CC" prefix, and the path effect is cleared here because the corner
    // effect set earlier is still on the paint.
    DrawingUtils.setPaintColor(new StringBuilder("#CC"), colorHex, paint);
    paint.setPathEffect(null);
    /*
     * short marks on the left and right edges
     */
    path.reset();
    // Each side has five ticks, placed as offsets from halfHeight in stroke units: -1 to +1, -4 to
    // -2, +2 to +4, +5 to +7 and -7 to -5. With halfHeight 200 and unit 10, the left ticks at x 10
    // cover y 190-210, 160-180, 220-240, 250-270 and 130-150.
    path.moveTo(strokeUnit, halfHeight - strokeUnit);
    path.lineTo(strokeUnit, halfHeight + strokeUnit);
    canvas.drawPath(path, paint);

    paint.setStrokeWidth(strokeUnit);

    path.reset();
    path.moveTo(strokeUnit, halfHeight - step4);
    path.lineTo(strokeUnit, halfHeight - step2);
    canvas.drawPath(path, paint);
    paint.setStrokeWidth(strokeUnit);

    path.reset();
    path.moveTo(strokeUnit, halfHeight + step4);
    path.lineTo(strokeUnit, halfHeight + step2);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(strokeUnit, halfHeight + step7);
    path.lineTo(strokeUnit, halfHeight + step5);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(strokeUnit, halfHeight - step7);
    path.lineTo(strokeUnit, halfHeight - step5);
    canvas.drawPath(path, paint);

    path.reset();
    // The right ticks mirror the left ones at x = width - strokeUnit, which is 590 for width 600.
    path.moveTo(width - strokeUnit, halfHeight - strokeUnit);
    path.lineTo(width - strokeUnit, halfHeight + strokeUnit);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(width - strokeUnit, halfHeight - step4);
    path.lineTo(width - strokeUnit, halfHeight - step2);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(width - strokeUnit, halfHeight + step4);
    path.lineTo(width - strokeUnit, halfHeight + step2);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(width - strokeUnit, halfHeight + step7);
    path.lineTo(width - strokeUnit, halfHeight + step5);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(width - strokeUnit, halfHeight - step7);
    path.lineTo(width - strokeUnit, halfHeight - step5);
    canvas.drawPath(path, paint);

    // The dots are drawn in three passes over the same 18 centres: a thin ring in the "#" colour,
    // then a black fill, then a fill with the "#33" prefix.
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeUnit / 3);
    DrawingUtils.setPaintColor(new StringBuilder("#"), colorHex, paint);
    paint.setPathEffect(null);

    // Each edge gets nine dots at halfWidth plus -8, -6, -4, -2, 0, 2, 4, 6 and 8 units; for width
    // 600 their x values run from 220 to 380 in steps of 20, with y 10 on the top edge.
    canvas.drawCircle(halfWidth, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step2, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step4, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step2, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step4, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step6, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step6, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step8, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step8, strokeUnit, dotRadius, paint);

    // The bottom row uses the same x values at y = height - strokeUnit, which is 390 for height
    // 400.
    canvas.drawCircle(halfWidth, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step2, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step4, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step2, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step4, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step6, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step6, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step8, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step8, height - strokeUnit, dotRadius, paint);

    // The fill uses the ring's radius, so it covers the inner half of the ring's stroke (from u/3
    // to 2u/3) and leaves the outer half showing.
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.BLACK);

    canvas.drawCircle(halfWidth, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step2, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step4, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step2, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step4, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step6, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step6, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step8, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step8, strokeUnit, dotRadius, paint);

    canvas.drawCircle(halfWidth, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step2, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step4, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step2, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step4, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step6, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step6, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step8, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step8, height - strokeUnit, dotRadius, paint);

    // Style is still FILL from the black pass, so this third pass fills the same 18 circles again,
    // drawn over the black.
    DrawingUtils.setPaintColor(new StringBuilder("#33"), colorHex, paint);
    canvas.drawCircle(halfWidth, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step2, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step4, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step2, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step4, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step6, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step6, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step8, strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step8, strokeUnit, dotRadius, paint);

    canvas.drawCircle(halfWidth, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step2, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step4, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step2, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step4, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step6, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step6, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth - step8, height - strokeUnit, dotRadius, paint);
    canvas.drawCircle(halfWidth + step8, height - strokeUnit, dotRadius, paint);
  }
}
