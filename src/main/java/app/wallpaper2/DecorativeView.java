/*
 * Paints a fixed decorative pattern for a custom Android view: a black background with traces,
 * rows of dots and concentric squares, all scaled to the width and height given at construction.
 * The constructor picks one color spec, either the caller's color or an entry of a twenty-color
 * palette. It then derives the grid units cell and step and sets up three paints. onDraw rebuilds
 * the whole picture on every call from those final fields, reusing one Path and one RectF for all
 * shapes. Many coordinates come from helpers in ViewHelper, DrawingUtils and PathMathUtils that
 * are handed the shared path and sometimes the canvas, so the order in which those calls run is
 * part of the drawing.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.util.ColorUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Decorative pattern of traces, dots and nested squares drawn over a black background.
 */
public final class DecorativeView extends PatternViewBase {

  /**
   * Pixel width passed to the constructor. onDraw never reads the view's measured size, so every x
   * coordinate comes from this value.
   */
  public final int width;

  /**
   * Pixel height passed to the constructor; every y coordinate in onDraw is derived from it.
   */
  public final int height;

  /**
   * Horizontal unit, width / 60 in integer division: a width of 1080 gives 18. Dot spacing, dot
   * radius (cell / 3) and the offsets between neighbouring traces are multiples or fractions of
   * it. A width under 60 makes it 0, and all those offsets collapse onto each other.
   */
  public final int cell;

  /**
   * Vertical unit, height / 100 in integer division: a height of 1920 gives 19. It spaces the
   * parallel horizontal traces and the stepped end points of the traces rising from the bottom.
   */
  public final int step;

  /**
   * The single Path used for every trace. Between most shapes onDraw clears it with reset(), but
   * in some runs several moveTo calls append contours to it before one drawPath.
   */
  public final Path path;

  /**
   * Stroke paint for most traces and for every square. It is created without ANTI_ALIAS_FLAG,
   * unlike dotPaint.
   */
  public final Paint linePaint;

  /**
   * Second stroke paint, used for the first downward trace, the last left-edge trace, the first
   * horizontal trace and the first bottom trace. Its width comes from the same helper as
   * linePaint's, but with divisor 2 instead of 4.
   */
  public final Paint strokePaint;

  /**
   * Anti-aliased fill paint for every dot. It is the only paint whose color is set here directly
   * from colorSpec[0].
   */
  public final Paint dotPaint;

  /**
   * Scratch rectangle that each square overwrites before drawRect.
   */
  public final RectF bounds;

  /**
   * Color spec chosen in the constructor; only element 0 is ever read. Its strings are in the
   * #AARRGGBB form that Color.parseColor accepts.
   */
  public final String[] colorSpec;


  /**
   * Picks the color spec, derives cell and step from the given size and builds the three paints. A
   * colorIdx of -1 together with a non-null userInputColor selects the user color. Any other
   * colorIdx indexes getPossibleColorList(). An index outside 0..19 falls back to entry 0: for
   * example 25, or -1 with a null color. context is only forwarded to the superclass.
   */
  public DecorativeView(int width, int height, int colorIdx,
      Context context, String userInputColor) {
    super(context);
    System.currentTimeMillis();
    if (colorIdx == -1 && userInputColor != null) {
      colorSpec = new String[1];
      // The user string is appended after the alpha byte 26, so it has to be six hex digits
      // (RRGGBB) for the parse below to succeed.
      colorSpec[0] = ColorUtils.concatStrings("#26", userInputColor);
    } else {
      List<String[]> list = getPossibleColorList();
      // The range check keeps list.get from throwing IndexOutOfBoundsException for an unknown
      // index.
      if (list != null && colorIdx >= 0 && colorIdx < list.size()) {
        colorSpec = list.get(colorIdx);
      } else {
        colorSpec = list.get(0);
      }
    }

    this.width = width;
    this.height = height;

    // Both units are final fields computed once, so a later change of size does not rescale the
    // pattern.
    this.cell = this.width / 60;
    this.step = this.height / 100;

    // Half a cell, used only as dotPaint's stroke width. The dots themselves are drawn with radius
    // cell / 3 in onDraw.
    final int dotRadius = this.cell / 2;

    this.path = new Path();

    this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a malformed
    // user color makes construction fail here.
    this.dotPaint.setColor(Color.parseColor(colorSpec[0]));
    this.dotPaint.setStyle(Paint.Style.FILL);
    this.dotPaint.setStrokeWidth(dotRadius);

    this.linePaint = new Paint();
    this.linePaint.setStyle(Paint.Style.STROKE);
    // The helper receives the spec and this paint, and its return value becomes the stroke width.
    // There is no setColor call for linePaint in this file, so its color comes from that call or
    // from the Paint default.
    this.linePaint.setStrokeWidth(
        ColorUtils.setPaintColorDivide(colorSpec[0], linePaint, cell, 4));

    this.strokePaint = new Paint();
    this.strokePaint.setStyle(Paint.Style.STROKE);
    // Same helper as for linePaint, with divisor 2; again the paint itself is passed in and the
    // result becomes its stroke width.
    this.strokePaint.setStrokeWidth(
        ColorUtils.setPaintColorDivide(colorSpec[0], strokePaint, cell, 2));

    // Allocated once, so the sixteen squares in onDraw need no new RectF per frame.
    this.bounds = new RectF();

  }

  /**
   * Reports the pattern as active unconditionally; nothing in this class changes the answer.
   */
  @Override
  public final boolean isActive() {
    return true;
  }

  /**
   * Builds a fresh list on every call, with twenty single-element specs. Every entry starts with
   * the alpha byte 26 in #AARRGGBB form, so each palette color is drawn mostly transparent over
   * the black background. The constructor's index check relies on this size.
   */
  @Override
  public List<String[]> getPossibleColorList() {
    List<String[]> list = new LinkedList<>();
    list.add(new String[]{"#2600FFFF"});
    list.add(new String[]{"#26FF0000"});
    list.add(new String[]{"#26FFCD02"});
    list.add(new String[]{"#260BD318"});
    list.add(new String[]{"#2687CEFA"});
    list.add(new String[]{"#26b3ffb3"});
    list.add(new String[]{"#26C86EDF"});
    list.add(new String[]{"#26808000"});
    list.add(new String[]{"#26F0A30A"});
    list.add(new String[]{"#26A04000"});
    list.add(new String[]{"#26CCCCCC"});
    list.add(new String[]{"#2676608A"});
    list.add(new String[]{"#2687794E"});
    list.add(new String[]{"#26D80073"});
    list.add(new String[]{"#266D8764"});
    list.add(new String[]{"#26825A2C"});
    list.add(new String[]{"#264d79ff"});
    list.add(new String[]{"#26ff6600"});
    list.add(new String[]{"#266A00FF"});
    list.add(new String[]{"#261BA1E2"});
    return list;
  }

  /**
   * Redraws everything on each call in painter's order, so later shapes cover earlier ones.
   * Coordinates are int expressions that multiply before they divide to keep precision: for a
   * height of 1920, height * 70 / 100 is 1344, while height / 100 * 70 would be 1330. Nested
   * helper calls are evaluated innermost first and left to right, so un-nesting or reordering them
   * changes what reaches path and in what order.
   */
  @Override
  public final void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    final Path path = this.path;
    // drawColor fills the whole clip, covering anything super.onDraw drew, and gives the
    // translucent palette colors their black backdrop.
    canvas.drawColor(Color.BLACK);

    // dotted rows at the top
    for (int i = 0; i <= 5; i++) {
      // Top block of dotted rows, one dot per cell. The first row has six dots starting at width /
      // 3, then fourteen more starting 17 cells over, which leaves 11 empty positions between
      // them. For 1080 × 1920 with cell 18, the dots sit at x 360 to 450 and 666 to 900, at y 48,
      // with radius 6.
      canvas.drawCircle(width / 3 + i * cell, height / 40, cell / 3, dotPaint);
    }
    for (int i = 0; i <= 13; i++) {
      canvas.drawCircle(width / 3 + 17 * cell + i * cell, height / 40, cell / 3, dotPaint);
    }
    for (int i = 0; i <= 30; i++) {
      // Second row: 31 consecutive dots from width / 3 at y height / 25, which is 76 for a height
      // of 1920.
      canvas.drawCircle(width / 3 + i * cell, height / 25, cell / 3, dotPaint);
    }
    for (int i = 0; i <= 13; i++) {
      // Third row, at height / 20 (96 for a height of 1920). Its starting x comes from
      // PathMathUtils.addFraction applied to cell and width / 3.
      canvas.drawCircle(cell * i + PathMathUtils.addFraction(cell, 3, 2, width / 3), height / 20,
          cell / 3, dotPaint);
    }
    for (int i = 0; i <= 3; i++) {
      // Four dots at the same 17-cell offset as the second run of the first row.
      canvas.drawCircle(width / 3 + 17 * cell + i * cell, height / 20, cell / 3, dotPaint);
    }
    // Single dots below the third row, at height / 20 + height / 60, which is 96 + 32 = 128 for a
    // height of 1920.
    canvas.drawCircle(PathMathUtils.addProduct(cell, 2, width / 3, cell),
        height / 20 + height / 60, cell / 3, dotPaint);
    canvas.drawCircle(width / 3 + 10 * cell, height / 20 + height / 60, cell / 3, dotPaint);
    canvas.drawCircle(width / 3 + 14 * cell, height / 20 + height / 60, cell / 3, dotPaint);
    canvas.drawCircle(width / 3 + 20 * cell, height / 20 + height / 60, cell / 3, dotPaint);
    canvas.drawCircle(width / 3 + 20 * cell, height / 20 + height / 60, cell / 3, dotPaint);

    //line
    path.moveTo(width, height / 5);
    // The first trace starts at the right edge, height / 5 down, at the moveTo just above. The
    // inner lineToInset call runs before the outer one. Each helper result plus cell * 4 or cell *
    // 8 becomes the x handed to the next call, so those additions set the horizontal jog between
    // stages.
    float x = cell * 4 + ViewHelper.lineToInset(path,
        ViewHelper.lineToInset(path, width - width / 4, height / 3, width, 4, width),
        height / 2, width, 4, width);
    x = cell * 4 + ViewHelper.lineToInset(path, x, height / 40 + height / 2, width, 4, width);
    x = cell * 8 + ViewHelper.lineToInset(path, x, height / 30 + height * 3 / 5, width, 4, width);
    x = cell * 8 + ViewHelper.lineToInset(path, x, height / 15 + height * 3 / 5, width, 4, width);
    // The trace finishes straight down to height / 15 + height * 3 / 4, which is 128 + 1440 = 1568
    // for a height of 1920.
    path.lineTo(x, height / 15 + height * 3 / 4);
    canvas.drawPath(path, linePaint);
    // The end dot's x is built from width and cell alone, not from x, using the same cell multiple
    // (8) as the last stage.
    canvas.drawCircle(cell * 8 + (width - width / 4), height / 15 + height * 3 / 4, cell / 3,
        dotPaint);

    //line 2
    path.reset();
    // Second trace: the same stages as the first, started one cell higher and with offsets one
    // cell smaller (3 and 7 instead of 4 and 8).
    path.moveTo(width, height / 5 - cell);
    path.lineTo(width - width / 4 - cell, height / 3);
    x = cell * 3 + ViewHelper.lineToInset(path, width - width / 4 - cell, height / 2, width, 4,
        width);
    x = cell * 3 + ViewHelper.lineToInset(path, x, height / 40 + height / 2, width, 4, width);
    x = cell * 7 + ViewHelper.lineToInset(path, x, height / 30 + height * 3 / 5, width, 4, width);
    x = cell * 7 + ViewHelper.lineToInset(path, x, height / 15 + height * 3 / 5, width, 4, width);
    path.lineTo(x, height / 15 + height * 3 / 4);
    canvas.drawPath(path, linePaint);
    canvas.drawCircle(cell * 7 + (width - width / 4), height / 15 + height * 3 / 4, cell / 3,
        dotPaint);

    //line 3
    path.reset();
    // Third trace: two cells higher than the first, with offsets 2 and 6.
    path.moveTo(width, height / 5 - cell * 2);
    x = cell * 2 + ViewHelper.lineToInset(path,
        ViewHelper.lineToInset(path, width - width / 4 - cell * 2, height / 3, width, 4, width)
            - cell * 2, height / 2, width, 4, width);
    x = cell * 2 + ViewHelper.lineToInset(path, x, height / 40 + height / 2, width, 4, width);
    x = cell * 6 + ViewHelper.lineToInset(path, x, height / 30 + height * 3 / 5, width, 4, width);
    x = cell * 6 + ViewHelper.lineToInset(path, x, height / 15 + height * 3 / 5, width, 4, width);
    path.lineTo(x, height / 15 + height * 3 / 4);
    canvas.drawPath(path, linePaint);
    canvas.drawCircle(cell * 6 + (width - width / 4), height / 15 + height * 3 / 4,
        cell / 3, dotPaint);

    //line 4
    path.reset();
    // Fourth trace: three cells higher. One point is written out directly at width - width / 4 +
    // cell, and its last two stages use offset 5.
    path.moveTo(width, height / 5 - cell * 3);
    path.lineTo(ViewHelper.lineToInset(path, width - width / 4 - cell * 3, height / 3, width, 4,
        width) - cell * 3, height / 2);
    path.lineTo(width - width / 4 + cell, height / 40 + height / 2);
    x = cell * 5 + ViewHelper.lineToInset(path, width - width / 4 + cell,
        height / 30 + height * 3 / 5, width, 4, width);
    x = cell * 5 + ViewHelper.lineToInset(path, x, height / 15 + height * 3 / 5, width, 4, width);
    path.lineTo(x, height / 15 + height * 3 / 4);
    canvas.drawPath(path, linePaint);
    canvas.drawCircle(cell * 5 + (width - width / 4), height / 15 + height * 3 / 4, cell / 3,
        dotPaint);

    // traces running down from the top
    path.reset();
    // First downward trace, stroked with strokePaint. It drops from the top edge, jogs 5 cells
    // right twice, angles back to width / 8 and runs to the bottom. For 1080 × 1920 with cell 18:
    // (216,0), (216,384), (306,512), (306,768), (396,896), (396,1344), (135,1728), (135,1920).
    path.moveTo(width / 5, 0);
    path.lineTo(width / 5, height / 5);
    path.lineTo(width / 5, height / 5);
    path.lineTo(width / 5 + 5 * cell, height / 5 + height / 15);
    path.lineTo(width / 5 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + 10 * cell, height * 2 / 5 + height / 15);
    path.lineTo(width / 5 + 10 * cell, height * 70 / 100);
    path.lineTo(width / 8, height * 90 / 100);
    path.lineTo(width / 8, height);
    canvas.drawPath(path, strokePaint);

    // No explicit reset follows until after the drawPath of the left-edge block, so each moveTo
    // below starts a new contour in the same Path instead of replacing it.
    path.reset();
    path.moveTo(width / 5 + cell, 0);
    path.lineTo(ViewHelper.lineToShift(path, width / 5 + cell, height / 5, width, 5, cell),
        height / 5);
    path.lineTo(PathMathUtils.addProduct(cell, 5, width / 5, cell), height / 15 + height / 5);
    path.lineTo(PathMathUtils.addProduct(cell, 5, width / 5, cell), height * 2 / 5);
    path.lineTo(PathMathUtils.addProduct(cell, 5, width / 5, cell), height * 2 / 5);
    path.lineTo(PathMathUtils.addProduct(cell, 10, width / 5, cell),
        height / 15 + height * 2 / 5);
    path.lineTo(ViewHelper.lineToShift(path,
        ViewHelper.lineToShift(path, PathMathUtils.addProduct(cell, 10, width / 5, cell),
            height * 70 / 100, width, 8, cell), height * 90 / 100, width, 8, cell), height);

    // Each following copy of the downward trace uses the same vertices shifted right by cell * k,
    // with k from 2 to 8. The x of its top point comes from drawPathAndDivide, which is handed the
    // canvas, the accumulated path and a paint before the moveTo runs.
    path.moveTo(cell * 2 + ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5), 0);
    path.lineTo(width / 5 + cell * 2, height / 5);
    path.lineTo(width / 5 + cell * 2, height / 5);
    path.lineTo(width / 5 + cell * 2 + 5 * cell, height / 5 + height / 15);
    path.lineTo(width / 5 + cell * 2 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 2 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 2 + 10 * cell, height * 2 / 5 + height / 15);
    path.lineTo(width / 5 + cell * 2 + 10 * cell, height * 70 / 100);
    path.lineTo(width / 8 + cell * 2, height * 90 / 100);
    path.lineTo(width / 8 + cell * 2, height);

    path.moveTo(cell * 3 + ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5), 0);
    path.lineTo(width / 5 + cell * 3, height / 5);
    path.lineTo(width / 5 + cell * 3, height / 5);
    path.lineTo(width / 5 + cell * 3 + 5 * cell, height / 5 + height / 15);
    path.lineTo(width / 5 + cell * 3 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 3 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 3 + 10 * cell, height * 2 / 5 + height / 15);
    path.lineTo(width / 5 + cell * 3 + 10 * cell, height * 70 / 100);
    path.lineTo(width / 8 + cell * 3, height * 90 / 100);
    path.lineTo(width / 8 + cell * 3, height);

    path.moveTo(cell * 4 + ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5), 0);
    path.lineTo(width / 5 + cell * 4, height / 5);
    path.lineTo(width / 5 + cell * 4, height / 5);
    path.lineTo(width / 5 + cell * 4 + 5 * cell, height / 5 + height / 15);
    path.lineTo(width / 5 + cell * 4 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 4 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 4 + 10 * cell, height * 2 / 5 + height / 15);
    path.lineTo(width / 5 + cell * 4 + 10 * cell, height * 70 / 100);
    path.lineTo(width / 8 + cell * 4, height * 90 / 100);
    path.lineTo(width / 8 + cell * 4, height);

    path.moveTo(cell * 5 + ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5), 0);
    path.lineTo(width / 5 + cell * 5, height / 5);
    path.lineTo(width / 5 + cell * 5, height / 5);
    path.lineTo(width / 5 + cell * 5 + 5 * cell, height / 5 + height / 15);
    path.lineTo(width / 5 + cell * 5 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 5 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 5 + 10 * cell, height * 2 / 5 + height / 15);
    path.lineTo(width / 5 + cell * 5 + 10 * cell, height * 70 / 100);
    path.lineTo(width / 8 + cell * 5, height * 90 / 100);
    path.lineTo(width / 8 + cell * 5, height);

    path.moveTo(cell * 6 + ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5), 0);
    path.lineTo(width / 5 + cell * 6, height / 5);
    path.lineTo(width / 5 + cell * 6, height / 5);
    path.lineTo(width / 5 + cell * 6 + 5 * cell, height / 5 + height / 15);
    path.lineTo(width / 5 + cell * 6 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 6 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 6 + 10 * cell, height * 2 / 5 + height / 15);
    path.lineTo(width / 5 + cell * 6 + 10 * cell, height * 70 / 100);
    path.lineTo(width / 8 + cell * 6, height * 90 / 100);
    path.lineTo(width / 8 + cell * 6, height);

    path.moveTo(cell * 7 + ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5), 0);
    path.lineTo(width / 5 + cell * 7, height / 5);
    path.lineTo(width / 5 + cell * 7, height / 5);
    path.lineTo(width / 5 + cell * 7 + 5 * cell, height / 5 + height / 15);
    path.lineTo(width / 5 + cell * 7 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 7 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 7 + 10 * cell, height * 2 / 5 + height / 15);
    path.lineTo(width / 5 + cell * 7 + 10 * cell, height * 70 / 100);
    path.lineTo(width / 8 + cell * 7, height * 90 / 100);
    path.lineTo(width / 8 + cell * 7, height);

    // This helper call receives strokePaint, while the others in this run receive linePaint.
    path.moveTo(cell * 8 + ViewHelper.drawPathAndDivide(canvas, path, strokePaint, width, 5), 0);
    path.lineTo(width / 5 + cell * 8, height / 5);
    path.lineTo(width / 5 + cell * 8, height / 5);
    path.lineTo(width / 5 + cell * 8 + 5 * cell, height / 5 + height / 15);
    path.lineTo(width / 5 + cell * 8 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 8 + 5 * cell, height * 2 / 5);
    path.lineTo(width / 5 + cell * 8 + 10 * cell, height * 2 / 5 + height / 15);
    path.lineTo(width / 5 + cell * 8 + 10 * cell, height * 70 / 100);
    path.lineTo(width / 8 + cell * 8, height * 90 / 100);
    path.lineTo(width / 8 + cell * 8, height);

    // traces bending to the left edge
    path.moveTo(ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5) - cell * 2, 0);
    // Left-edge traces. For cell * 2 and 1080 × 1920 this one runs (180,0), (180,384), (270,512),
    // (270,640), (180,800), (180,1120), then to x 0 near height * 7 / 10. The final y comes from
    // DrawingUtils.lineToFraction, which gets the path first. In the later traces, the explicit
    // cell subtractions move the left end up one more cell each time.
    path.lineTo(width / 5 - cell * 2, height / 5);
    path.lineTo(width / 5 - cell * 2, height / 5);
    path.lineTo(width / 5 + 3 * cell, height / 5 + height / 15);
    path.lineTo(width / 5 + 3 * cell, height / 3);
    path.lineTo(width / 5 - cell * 2, height / 3 + height / 12);
    path.lineTo(width / 5 - cell * 2, height / 2 + height / 12);
    path.lineTo(0, DrawingUtils.lineToFraction(path, cell * 3, height * 7 / 10, height, 7, 10));

    path.moveTo(PathMathUtils.subtractFraction(cell, 5, 2,
        ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5)), 0);
    path.lineTo(PathMathUtils.subtractFraction(cell, 5, 2, width / 5), height / 5);
    path.lineTo(PathMathUtils.subtractFraction(cell, 5, 2, width / 5), height / 5);
    path.lineTo(PathMathUtils.addFraction(cell, 5, 2, width / 5), height / 15 + height / 5);
    path.lineTo(PathMathUtils.addFraction(cell, 5, 2, width / 5), height / 3);
    path.lineTo(PathMathUtils.subtractFraction(cell, 5, 2, width / 5), height / 12 + height / 3);
    path.lineTo(PathMathUtils.subtractFraction(cell, 5, 2, width / 5), height / 12 + height / 2);
    path.lineTo(0, DrawingUtils.lineToFraction(path, cell * 3 - cell / 4,
        height * 7 / 10 - cell / 2, height, 7, 10) - cell / 2);

    path.moveTo(ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5) - cell * 3, 0);
    path.lineTo(width / 5 - cell * 3, height / 5);
    path.lineTo(width / 5 - cell * 3, height / 5);
    path.lineTo(width / 5 + 2 * cell, height / 5 + height / 15);
    path.lineTo(width / 5 + 2 * cell, height / 3);
    path.lineTo(width / 5 - cell * 3, height / 3 + height / 12);
    path.lineTo(width / 5 - cell * 3, height / 2 + height / 12);
    // This trace writes its last points directly. The final one is (0, height * 7 / 10 - cell),
    // which is (0, 1326) for a height of 1920 and cell 18.
    path.lineTo(cell * 3 - cell / 2, PathMathUtils.fractionMinus(height, 7, 10, cell));
    path.lineTo(0, height * 7 / 10 - cell);

    path.moveTo(PathMathUtils.subtractFraction(cell, 7, 2,
        ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5)), 0);
    path.lineTo(PathMathUtils.subtractFraction(cell, 7, 2, width / 5), height / 5);
    path.lineTo(PathMathUtils.subtractFraction(cell, 7, 2, width / 5), height / 5);
    path.lineTo(PathMathUtils.addFraction(cell, 3, 2, width / 5), height / 15 + height / 5);
    path.lineTo(PathMathUtils.addFraction(cell, 3, 2, width / 5), height / 3);
    path.lineTo(PathMathUtils.subtractFraction(cell, 7, 2, width / 5), height / 12 + height / 3);
    path.lineTo(PathMathUtils.subtractFraction(cell, 7, 2, width / 5), height / 12 + height / 2);
    path.lineTo(0, PathMathUtils.subtractFraction(cell, 3, 2,
        DrawingUtils.lineToFraction(path, PathMathUtils.subtractFraction(cell, 3, 4, cell * 3),
            PathMathUtils.subtractFraction(cell, 3, 2, height * 7 / 10), height, 7, 10)));

    path.moveTo(ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5) - cell * 4, 0);
    path.lineTo(width / 5 - cell * 4, height / 5);
    // Two nested lineToShift calls: the inner one runs first, and its result is the x passed to
    // the outer one.
    path.lineTo(ViewHelper.lineToShift(path,
        ViewHelper.lineToShift(path, width / 5 - cell * 4, height / 5, width, 5, cell),
        height / 15 + height / 5, width, 5, cell), height / 3);
    path.lineTo(width / 5 - cell * 4, height / 3 + height / 12);
    path.lineTo(width / 5 - cell * 4, height / 2 + height / 12);
    path.lineTo(0, DrawingUtils.lineToFraction(path, cell * 3 - cell,
        height * 7 / 10 - cell * 2, height, 7, 10) - cell * 2);

    path.moveTo(PathMathUtils.subtractFraction(cell, 9, 2,
        ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5)), 0);
    path.lineTo(PathMathUtils.subtractFraction(cell, 9, 2, width / 5), height / 5);
    path.lineTo(PathMathUtils.subtractFraction(cell, 9, 2, width / 5), height / 5);
    path.lineTo(cell / 2 + width / 5, height / 15 + height / 5);
    path.lineTo(cell / 2 + width / 5, height / 3);
    path.lineTo(PathMathUtils.subtractFraction(cell, 9, 2, width / 5), height / 12 + height / 3);
    path.lineTo(PathMathUtils.subtractFraction(cell, 9, 2, width / 5), height / 12 + height / 2);
    path.lineTo(0, PathMathUtils.subtractFraction(cell, 5, 2,
        DrawingUtils.lineToFraction(path, PathMathUtils.subtractFraction(cell, 4, 3, cell * 3),
            PathMathUtils.subtractFraction(cell, 5, 2, height * 7 / 10), height, 7, 10)));

    // This contour starts at height / 12 (160 for a height of 1920) instead of the top edge.
    path.moveTo(PathMathUtils.subtractFraction(cell, 11, 2,
        ViewHelper.drawPathAndDivide(canvas, path, linePaint, width, 5)), height / 12);
    path.lineTo(PathMathUtils.subtractFraction(cell, 11, 2, width / 5), height / 5);
    path.lineTo(PathMathUtils.subtractFraction(cell, 11, 2, width / 5), height / 5);
    path.lineTo(width / 5 - cell / 2, height / 15 + height / 5);
    path.lineTo(width / 5 - cell / 2, height / 3);
    path.lineTo(PathMathUtils.subtractFraction(cell, 11, 2, width / 5), height / 12 + height / 3);
    path.lineTo(PathMathUtils.subtractFraction(cell, 11, 2, width / 5), height / 12 + height / 2);
    path.lineTo(0, PathMathUtils.subtractFraction(cell, 7, 2,
        DrawingUtils.lineToFraction(path, PathMathUtils.subtractFraction(cell, 3, 4, cell * 2),
            PathMathUtils.subtractFraction(cell, 7, 2, height * 7 / 10), height, 7, 10)));
    // Strokes the path as it now stands, with linePaint: every contour started by the moveTo calls
    // since the last explicit reset.
    canvas.drawPath(path, linePaint);
    // Dot of radius cell / 3 at height / 12, where the last contour starts. Its x is built from
    // width / 5, while the moveTo's x came from the helper result.
    canvas.drawCircle(PathMathUtils.subtractFraction(cell, 11, 2, width / 5), height / 12,
        cell / 3, dotPaint);

    path.reset();
    path.moveTo(PathMathUtils.subtractFraction(cell, 11, 2, width / 5), height / 12);
    path.lineTo(PathMathUtils.subtractFraction(cell, 11, 2, width / 5), height / 5);
    path.lineTo(PathMathUtils.subtractFraction(cell, 11, 2, width / 5), height / 5);
    path.lineTo(width / 5 - cell / 2, height / 15 + height / 5);
    path.lineTo(width / 5 - cell / 2, height / 3);
    path.lineTo(PathMathUtils.subtractFraction(cell, 11, 2, width / 5), height / 12 + height / 3);
    path.lineTo(PathMathUtils.subtractFraction(cell, 11, 2, width / 5), height / 12 + height / 2);
    path.lineTo(0, PathMathUtils.subtractFraction(cell, 7, 2,
        DrawingUtils.lineToFraction(path, PathMathUtils.subtractFraction(cell, 3, 4, cell * 2),
            PathMathUtils.subtractFraction(cell, 7, 2, height * 7 / 10), height, 7, 10)));
    canvas.drawPath(path, linePaint);
    canvas.drawCircle(PathMathUtils.subtractFraction(cell, 11, 2, width / 5), height / 12,
        cell / 3, dotPaint);

    // Four more left-edge traces, each stroked on its own with a dot where it starts. The starts
    // move down: height / 11, / 10, / 9 and / 8, which are 174, 192, 213 and 240 for a height of
    // 1920. The three written out directly sit at width / 5 minus 6, 7 and 8 cells.
    path.reset();
    path.moveTo(width / 5 - cell * 6, height / 11);
    path.lineTo(width / 5 - cell * 6, height / 5);
    path.lineTo(ViewHelper.lineToOffset(path,
        ViewHelper.lineToOffset(path, width / 5 - cell * 6, height / 5, width, 5, cell),
        height / 15 + height / 5, width, 5, cell), height / 3);
    path.lineTo(width / 5 - cell * 6, height / 3 + height / 12);
    path.lineTo(width / 5 - cell * 6, height / 2 + height / 12);
    path.lineTo(0, DrawingUtils.lineToFraction(path, cell * 2 - cell, height * 7 / 10 - cell * 4,
        height, 7, 10) - cell * 4);
    canvas.drawPath(path, linePaint);
    // The dot uses exactly the moveTo coordinates, so it marks the start of this trace.
    canvas.drawCircle(width / 5 - cell * 6, height / 11, cell / 3, dotPaint);

    path.reset();
    path.moveTo(PathMathUtils.subtractFraction(cell, 13, 2, width / 5), height / 10);
    path.lineTo(PathMathUtils.subtractFraction(cell, 13, 2, width / 5), height / 5);
    path.lineTo(PathMathUtils.subtractFraction(cell, 13, 2, width / 5), height / 5);
    path.lineTo(PathMathUtils.subtractFraction(cell, 3, 2, width / 5), height / 15 + height / 5);
    path.lineTo(PathMathUtils.subtractFraction(cell, 3, 2, width / 5), height / 3);
    path.lineTo(PathMathUtils.subtractFraction(cell, 13, 2, width / 5), height / 12 + height / 3);
    // Here the innermost lineToInset receives cell, 4 and cell as its last arguments rather than
    // width, 4 and width. Its result is the x fed into lineToFraction.
    path.lineTo(0, PathMathUtils.subtractFraction(cell, 9, 2,
        DrawingUtils.lineToFraction(path,
            ViewHelper.lineToInset(path, PathMathUtils.subtractFraction(cell, 13, 2, width / 5),
                height / 12 + height / 2, cell, 4, cell),
            PathMathUtils.subtractFraction(cell, 9, 2, height * 7 / 10), height, 7, 10)));
    canvas.drawPath(path, linePaint);
    canvas.drawCircle(PathMathUtils.subtractFraction(cell, 13, 2, width / 5), height / 10,
        cell / 3, dotPaint);

    path.reset();
    path.moveTo(width / 5 - cell * 7, height / 9);
    path.lineTo(width / 5 - cell * 7, height / 5);
    path.lineTo(width / 5 - cell * 7, height / 5);
    path.lineTo(width / 5 - cell * 2, height / 15 + height / 5);
    path.lineTo(width / 5 - cell * 2, height / 3);
    path.lineTo(width / 5 - cell * 7, height / 12 + height / 3);
    // x keeps the lineToInset result so that the following lineToFraction call can use it as its
    // x.
    x = ViewHelper.lineToInset(path, width / 5 - cell * 7, height / 12 + height / 2, cell, 2,
        cell);
    path.lineTo(0, DrawingUtils.lineToFraction(path, x, height * 7 / 10 - cell * 5, height, 7, 10)
        - cell * 5);
    canvas.drawPath(path, linePaint);
    canvas.drawCircle(width / 5 - cell * 7, height / 9, cell / 3, dotPaint);

    path.reset();
    path.moveTo(width / 5 - cell * 8, height / 8);
    path.lineTo(width / 5 - cell * 8, height / 5);
    path.lineTo(width / 5 - cell * 8, height / 5);
    path.lineTo(width / 5 - cell * 3, height / 15 + height / 5);
    path.lineTo(width / 5 - cell * 3, height / 3);
    path.lineTo(width / 5 - cell * 8, height / 12 + height / 3);
    // Two nested lineToFraction calls: the inner one runs first; the outer one receives x 0 and
    // the inner result minus cell * 6.
    path.lineTo(0, DrawingUtils.lineToFraction(path, 0,
        DrawingUtils.lineToFraction(path, width / 5 - cell * 8, height / 12 + height / 2, height,
            7, 10) - cell * 6, height, 7, 10) - cell * 6);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(width / 5 - cell * 8, height / 8, cell / 3, dotPaint);

    // horizontal traces across the middle
    path.moveTo(0, DrawingUtils.resetAndFraction(path, height, 2, 5));
    // Horizontal traces start here. The first begins at the left edge at a y produced by
    // resetAndFraction, which received path before the moveTo ran, then goes to (cell * 3, height
    // * 2 / 5), which is (54, 768). Each trace ends at the right edge near height / 15 + height *
    // 2 / 5 (896), and the later traces are shifted from there by multiples or fractions of step.
    path.lineTo(cell * 3, height * 2 / 5);
    x = DrawingUtils.lineToFraction(path, width / 3, height * 3 / 5, width, 2, 3);
    path.lineTo(ViewHelper.lineToStep(path,
        ViewHelper.lineToInset(path, x, height * 3 / 5, width, 4, width), height / 2, cell, 3,
        width), height / 2);
    path.lineTo(width, height / 15 + height * 2 / 5);
    // rowY is what the helper returns after being handed the canvas, the first horizontal trace
    // and strokePaint. The second trace is built from rowY + step and ends at 896 + 19 = 915 for a
    // height of 1920.
    int rowY = ViewHelper.drawPathAndFraction(canvas, path, strokePaint, height, 2, 5);
    path.lineTo(DrawingUtils.moveToFraction(path, 0, rowY + step, cell, 5, 2),
        PathMathUtils.addFraction(height, 2, 5, step));
    int bendX = DrawingUtils.lineToFraction(path, width / 3 - cell / 2,
        PathMathUtils.addFraction(height, 3, 5, step), width, 2, 3);
    // Named intermediates for the same kind of chain the first trace nests: each helper result
    // plus cell / 2 becomes the next x.
    int insetX = ViewHelper.lineToInset(path, cell / 2 + bendX,
        PathMathUtils.addFraction(height, 3, 5, step), width, 4, width);
    path.lineTo(ViewHelper.lineToStep(path, cell / 2 + insetX, height / 2 + step, cell, 3, width),
        height / 2 + step);
    path.lineTo(width, height / 15 + height * 2 / 5 + step);

    // Third trace: its y values carry PathMathUtils.addFraction terms in step, and its start y
    // comes from the helper that receives the second trace and linePaint.
    path.moveTo(0, PathMathUtils.addFraction(step, 3, 2,
        ViewHelper.drawPathAndFraction(canvas, path, linePaint, height, 2, 5)));
    path.lineTo(ViewHelper.lineToScaled(path,
        ViewHelper.lineToOffset(path, cell * 2,
            PathMathUtils.addFraction(step, 3, 2, height * 2 / 5), width, 3, cell),
        PathMathUtils.addFraction(step, 3, 2, height * 3 / 5), width, 2, 3, cell),
        PathMathUtils.addFraction(step, 3, 2, height * 3 / 5));
    path.lineTo(ViewHelper.lineToStep(path, width - width / 4 + cell,
        PathMathUtils.addFraction(step, 3, 2, height / 2), cell, 3, width),
        PathMathUtils.addFraction(step, 3, 2, height / 2));
    path.lineTo(width, PathMathUtils.addFraction(step, 3, 2, height / 15 + height * 2 / 5));

    // The float x is reused as scratch here; it holds a value derived from height and step and is
    // passed as the second argument of moveToFraction.
    x = ViewHelper.drawPathAndFraction(canvas, path, linePaint, height, 2, 5) - step / 2;
    path.lineTo(DrawingUtils.moveToFraction(path, 0, x, cell, 7, 2), height * 2 / 5 - step / 2);
    path.lineTo(ViewHelper.lineToInset(path,
        DrawingUtils.lineToFraction(path, cell / 2 + width / 3, height * 3 / 5 - step / 2, width,
            2, 3) - cell / 2, height * 3 / 5 - step / 2, width, 4, width) - cell / 2,
        height / 2 - step / 2);
    // Explicit point at width - cell * 7 / 2, which is 1080 - 63 = 1017 for cell 18.
    path.lineTo(width - cell * 7 / 2, height / 2 - step / 2);
    path.lineTo(width, height / 15 + height * 2 / 5 - step);
    canvas.drawPath(path, linePaint);

    // path starts empty again for the remaining horizontal traces.
    path.reset();
    path.moveTo(0, height * 2 / 5 - step);
    path.lineTo(ViewHelper.lineToShift(path, cell * 4,
        PathMathUtils.fractionMinus(height, 2, 5, step), width, 3, cell),
        PathMathUtils.fractionMinus(height, 3, 5, step));
    path.lineTo(ViewHelper.lineToStep(path,
        ViewHelper.lineToInset(path, width * 2 / 3 - cell,
            PathMathUtils.fractionMinus(height, 3, 5, step), width, 4, width) - cell / 2,
        height / 2 - step, cell, 4, width), height / 2 - step);
    path.lineTo(width, PathMathUtils.subtractFraction(step, 3, 2, height / 15 + height * 2 / 5));
    x = PathMathUtils.subtractFraction(step, 3, 2,
        ViewHelper.drawPathAndFraction(canvas, path, linePaint, height, 2, 5));
    path.lineTo(DrawingUtils.moveToFraction(path, 0, x, cell, 9, 2),
        PathMathUtils.subtractFraction(step, 3, 2, height * 2 / 5));
    path.lineTo(PathMathUtils.subtractFraction(cell, 3, 2,
        DrawingUtils.lineToFraction(path, PathMathUtils.addFraction(cell, 3, 2, width / 3),
            PathMathUtils.subtractFraction(step, 3, 2, height * 3 / 5), width, 2, 3)),
        PathMathUtils.subtractFraction(step, 3, 2, height * 3 / 5));
    path.lineTo(width - width / 4 - cell, PathMathUtils.subtractFraction(step, 3, 2, height / 2));
    // Explicit point at width - cell * 9 / 2, which is 1080 - 81 = 999 for cell 18.
    path.lineTo(width - cell * 9 / 2, PathMathUtils.subtractFraction(step, 3, 2, height / 2));
    path.lineTo(width, PathMathUtils.subtractFraction(step, 5, 2, height / 15 + height * 2 / 5));

    // Last horizontal trace, two steps (38 px for a height of 1920) above the others. It starts at
    // the helper result minus step * 2 and runs through (cell * 5, height * 2 / 5 - step * 2) =
    // (90, 730).
    path.moveTo(0, ViewHelper.drawPathAndFraction(canvas, path, linePaint, height, 2, 5)
        - step * 2);
    path.lineTo(cell * 5, height * 2 / 5 - step * 2);
    x = DrawingUtils.lineToFraction(path, cell * 2 + width / 3, height * 3 / 5 - step * 2, width,
        2, 3) - cell * 2;
    x = ViewHelper.lineToStep(path, PathMathUtils.subtractFraction(cell, 3, 2,
        ViewHelper.lineToInset(path, x, height * 3 / 5 - step * 2, width, 4, width)),
        height / 2 - step * 2, cell, 5, width);
    path.lineTo(x, height / 2 - step * 2);
    path.lineTo(width, PathMathUtils.subtractFraction(step, 7, 2, height / 15 + height * 2 / 5));

    // traces rising from the bottom, each ending in a dot
    x = ViewHelper.drawPathAndFraction(canvas, path, linePaint, width, 3, 5);
    // Fan of traces rising from the bottom near width * 3 / 5. The starting x came from a helper
    // handed the canvas, the last horizontal trace and linePaint. Each trace climbs through height
    // - height / 6 and height - height / 5, adding cell * 5 at each stage, toward height - height
    // / 4: that is 1600, 1536 and 1440 for a height of 1920. Each gets a dot at its end.
    path.lineTo(cell * 5 + DrawingUtils.lineToFraction(path,
        cell * 5 + DrawingUtils.lineToFraction(path,
            DrawingUtils.moveToFraction(path, x, height, width, 3, 5), height - height / 6,
            width, 3, 5), height - height / 5, width, 3, 5), height - height / 4);
    // The dot's y repeats the trace's last y. Its x is cell * 5 plus the result of
    // drawPathAndRatio, which is handed the finished trace and linePaint.
    canvas.drawCircle(cell * 5 + ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 3, 5),
        height - height / 4, cell / 3, dotPaint);
    // Named intermediates for the second trace: each x is a helper result plus cell / 2, in the
    // same inner-to-outer order as the nested form used by the other traces.
    int edgeX = DrawingUtils.resetAndFraction(path, width, 3, 5);
    int startX = DrawingUtils.moveToFraction(path, cell / 2 + edgeX, height, width, 3, 5);
    int midX = cell * 5 + DrawingUtils.lineToFraction(path, cell / 2 + startX,
        height - height / 6, width, 3, 5);
    int endX = cell * 5 + DrawingUtils.lineToFraction(path, cell / 2 + midX,
        height - height / 5, width, 3, 5);
    path.lineTo(cell / 2 + endX, ViewHelper.fractionOffset(height, 4, height, step));
    int dotX = cell * 5 + ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 3, 5);
    canvas.drawCircle(cell / 2 + dotX, ViewHelper.fractionOffset(height, 4, height, step),
        cell / 3, dotPaint);

    path.reset();
    // From here each trace ends one more step higher, at height - height / 4 - step * n with n
    // from 2 to 10. For a height of 1920 the ends run from 1402 up to 1250. The written-out x
    // shifts grow in whole cells (cell, cell * 2 ... cell * 5), with addFraction shifts between
    // them.
    path.moveTo(width * 3 / 5 + cell, height);
    x = PathMathUtils.addProduct(cell, 5, DrawingUtils.lineToFraction(path,
        width * 3 / 5 + cell, height - height / 6, width, 3, 5), cell);
    path.lineTo(PathMathUtils.addProduct(cell, 5,
        DrawingUtils.lineToFraction(path, x, height - height / 5, width, 3, 5), cell),
        height - height / 4 - step * 2);
    canvas.drawCircle(PathMathUtils.addProduct(cell, 5,
        ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 3, 5), cell),
        height - height / 4 - step * 2, cell / 3, dotPaint);

    // x is reused for the start offset. resetAndFraction receives path before any other call in
    // this trace.
    x = PathMathUtils.addFraction(cell, 3, 2, DrawingUtils.resetAndFraction(path, width, 3, 5));
    path.lineTo(PathMathUtils.addFraction(cell, 3, 2,
        cell * 5 + DrawingUtils.lineToFraction(path,
            PathMathUtils.addFraction(cell, 3, 2,
                cell * 5 + DrawingUtils.lineToFraction(path,
                    PathMathUtils.addFraction(cell, 3, 2,
                        DrawingUtils.moveToFraction(path, x, height, width, 3, 5)),
                    height - height / 6, width, 3, 5)),
            height - height / 5, width, 3, 5)), height - height / 4 - step * 3);
    canvas.drawCircle(PathMathUtils.addFraction(cell, 3, 2,
        cell * 5 + ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 3, 5)),
        height - height / 4 - step * 3, cell / 3, dotPaint);

    x = cell * 2 + DrawingUtils.resetAndFraction(path, width, 3, 5);
    x = cell * 2 + DrawingUtils.moveToFraction(path, x, height, width, 3, 5);
    path.lineTo(cell * 2 + (cell * 5 + DrawingUtils.lineToFraction(path,
        cell * 2 + (cell * 5 + DrawingUtils.lineToFraction(path, x, height - height / 6, width,
            3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 4);
    canvas.drawCircle(cell * 2 + (cell * 5
            + ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 3, 5)),
        height - height / 4 - step * 4, cell / 3, dotPaint);

    x = PathMathUtils.addFraction(cell, 5, 2, DrawingUtils.resetAndFraction(path, width, 3, 5));
    x = PathMathUtils.addFraction(cell, 5, 2,
        DrawingUtils.moveToFraction(path, x, height, width, 3, 5));
    path.lineTo(PathMathUtils.addFraction(cell, 5, 2,
        cell * 5 + DrawingUtils.lineToFraction(path,
            PathMathUtils.addFraction(cell, 5, 2,
                cell * 5 + DrawingUtils.lineToFraction(path, x, height - height / 6, width, 3, 5)),
            height - height / 5, width, 3, 5)), height - height / 4 - step * 5);
    canvas.drawCircle(PathMathUtils.addFraction(cell, 5, 2,
        cell * 5 + ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 3, 5)),
        height - height / 4 - step * 5, cell / 3, dotPaint);

    x = cell * 3 + DrawingUtils.resetAndFraction(path, width, 3, 5);
    path.lineTo(cell * 3 + (cell * 5 + DrawingUtils.lineToFraction(path,
        cell * 3 + (cell * 5 + DrawingUtils.lineToFraction(path,
            cell * 3 + DrawingUtils.moveToFraction(path, x, height, width, 3, 5),
            height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)),
        height - height / 4 - step * 6);
    canvas.drawCircle(cell * 3 + (cell * 5
            + ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 3, 5)),
        height - height / 4 - step * 6, cell / 3, dotPaint);

    x = PathMathUtils.addFraction(cell, 7, 2, DrawingUtils.resetAndFraction(path, width, 3, 5));
    x = PathMathUtils.addFraction(cell, 7, 2,
        DrawingUtils.moveToFraction(path, x, height, width, 3, 5));
    path.lineTo(PathMathUtils.addFraction(cell, 7, 2,
        cell * 5 + DrawingUtils.lineToFraction(path,
            PathMathUtils.addFraction(cell, 7, 2,
                cell * 5 + DrawingUtils.lineToFraction(path, x, height - height / 6, width, 3, 5)),
            height - height / 5, width, 3, 5)), height - height / 4 - step * 7);
    canvas.drawCircle(PathMathUtils.addFraction(cell, 7, 2,
        cell * 5 + ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 3, 5)),
        height - height / 4 - step * 7, cell / 3, dotPaint);

    x = cell * 4 + DrawingUtils.resetAndFraction(path, width, 3, 5);
    x = cell * 4 + DrawingUtils.moveToFraction(path, x, height, width, 3, 5);
    path.lineTo(cell * 4 + (cell * 5 + DrawingUtils.lineToFraction(path,
        cell * 4 + (cell * 5 + DrawingUtils.lineToFraction(path, x, height - height / 6, width,
            3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 8);
    canvas.drawCircle(cell * 4 + (cell * 5
            + ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 3, 5)),
        height - height / 4 - step * 8, cell / 3, dotPaint);

    x = PathMathUtils.addFraction(cell, 9, 2, DrawingUtils.resetAndFraction(path, width, 3, 5));
    path.lineTo(PathMathUtils.addFraction(cell, 9, 2,
        cell * 5 + DrawingUtils.lineToFraction(path,
            PathMathUtils.addFraction(cell, 9, 2,
                cell * 5 + DrawingUtils.lineToFraction(path,
                    PathMathUtils.addFraction(cell, 9, 2,
                        DrawingUtils.moveToFraction(path, x, height, width, 3, 5)),
                    height - height / 6, width, 3, 5)),
            height - height / 5, width, 3, 5)), height - height / 4 - step * 9);
    canvas.drawCircle(PathMathUtils.addFraction(cell, 9, 2,
        cell * 5 + ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 3, 5)),
        height - height / 4 - step * 9, cell / 3, dotPaint);

    x = cell * 5 + DrawingUtils.resetAndFraction(path, width, 3, 5);
    x = cell * 5 + DrawingUtils.moveToFraction(path, x, height, width, 3, 5);
    path.lineTo(cell * 5 + (cell * 5 + DrawingUtils.lineToFraction(path,
        cell * 5 + (cell * 5 + DrawingUtils.lineToFraction(path, x, height - height / 6, width,
            3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - step * 10);
    canvas.drawCircle(cell * 5 + (cell * 5
            + ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 3, 5)),
        height - height / 4 - step * 10, cell / 3, dotPaint);

    path.reset();
    // Five traces rising from the bottom, left of centre, each stroked on its own with a dot at
    // its top end at height / 2. Each starts at width / 2 minus k cells and jogs 5 cells left
    // twice. For 1080 × 1920, cell 18 and k = 5: (450,1920), (450,1600), (360,1536), a point at y
    // from subtractFraction, (270,1280), (270,960).
    path.moveTo(width / 2 - cell * 5, height);
    path.lineTo(width / 2 - cell * 5, height - height / 6);
    path.lineTo(width / 2 - cell * 10, height - height / 5);
    path.lineTo(width / 2 - cell * 10, PathMathUtils.subtractFraction(height, 29, 100, height));
    path.lineTo(width / 2 - cell * 15, height - height / 3);
    path.lineTo(width / 2 - cell * 15, height / 2);
    canvas.drawPath(path, linePaint);
    canvas.drawCircle(width / 2 - cell * 15, height / 2, cell / 3, dotPaint);

    path.reset();
    path.moveTo(width / 2 - cell * 5, height);
    path.lineTo(width / 2 - cell * 5, height - height / 6);
    path.lineTo(width / 2 - cell * 10, height - height / 5);
    path.lineTo(width / 2 - cell * 10, PathMathUtils.subtractFraction(height, 29, 100, height));
    path.lineTo(width / 2 - cell * 15, height - height / 3);
    path.lineTo(width / 2 - cell * 15, height / 2);
    canvas.drawPath(path, linePaint);
    canvas.drawCircle(width / 2 - cell * 15, height / 2, cell / 3, dotPaint);

    path.reset();
    // The same shape started 7 cells left of width / 2; the following two use 9 and 3 cells.
    path.moveTo(width / 2 - cell * 7, height);
    path.lineTo(width / 2 - cell * 7, height - height / 6);
    path.lineTo(width / 2 - cell * 12, height - height / 5);
    path.lineTo(width / 2 - cell * 12, PathMathUtils.subtractFraction(height, 29, 100, height));
    path.lineTo(width / 2 - cell * 17, height - height / 3);
    path.lineTo(width / 2 - cell * 17, height / 2);
    canvas.drawPath(path, linePaint);
    canvas.drawCircle(width / 2 - cell * 17, height / 2, cell / 3, dotPaint);

    path.reset();
    path.moveTo(width / 2 - cell * 9, height);
    path.lineTo(width / 2 - cell * 9, height - height / 6);
    path.lineTo(width / 2 - cell * 14, height - height / 5);
    path.lineTo(width / 2 - cell * 14, PathMathUtils.subtractFraction(height, 29, 100, height));
    path.lineTo(width / 2 - cell * 19, height - height / 3);
    path.lineTo(width / 2 - cell * 19, height / 2);
    canvas.drawPath(path, linePaint);
    canvas.drawCircle(width / 2 - cell * 19, height / 2, cell / 3, dotPaint);

    path.reset();
    path.moveTo(width / 2 - cell * 3, height);
    path.lineTo(width / 2 - cell * 3, height - height / 6);
    path.lineTo(width / 2 - cell * 8, height - height / 5);
    path.lineTo(width / 2 - cell * 8, PathMathUtils.subtractFraction(height, 29, 100, height));
    path.lineTo(width / 2 - cell * 13, height - height / 3);
    path.lineTo(width / 2 - cell * 13, height / 2);
    canvas.drawPath(path, linePaint);
    canvas.drawCircle(width / 2 - cell * 13, height / 2, cell / 3, dotPaint);

    // traces at the right edge
    path.reset();
    // Right-edge traces near the top corner. For 1080 × 1920 with cell 18 and step 19, this first
    // one runs (1044,0), (1062,38), (1062,480), (1080,499).
    path.moveTo(width - cell * 2, 0);
    path.lineTo(width - cell, step * 2);
    path.lineTo(width - cell, height / 4);
    path.lineTo(width, height / 4 + step);
    canvas.drawPath(path, linePaint);

    path.reset();
    // Each following trace starts one cell further left, at width - cell * k with k from 5 to 12.
    // Both of its helper calls receive the same count, 2 to 9. Its vertical run ends at height /
    // 4, and it meets the right edge at height / 4 + step * count, so the ends fan down the edge.
    x = ViewHelper.lineToStep(path,
        ViewHelper.moveToStep(path, width - cell * 5, 0, cell, 2, width), step * 4, cell, 2,
        width);
    path.lineTo(x, height / 4);
    path.lineTo(width, step * 2 + height / 4);
    canvas.drawPath(path, linePaint);

    path.reset();
    x = ViewHelper.lineToStep(path,
        ViewHelper.moveToStep(path, width - cell * 6, 0, cell, 3, width), step * 4, cell, 3,
        width);
    path.lineTo(x, height / 4);
    path.lineTo(width, step * 3 + height / 4);
    canvas.drawPath(path, linePaint);

    path.reset();
    x = ViewHelper.lineToStep(path,
        ViewHelper.moveToStep(path, width - cell * 7, 0, cell, 4, width), step * 4, cell, 4,
        width);
    path.lineTo(x, height / 4);
    path.lineTo(width, step * 4 + height / 4);
    canvas.drawPath(path, linePaint);

    path.reset();
    x = ViewHelper.lineToStep(path,
        ViewHelper.moveToStep(path, width - cell * 8, 0, cell, 5, width), step * 4, cell, 5,
        width);
    path.lineTo(x, height / 4);
    path.lineTo(width, step * 5 + height / 4);
    canvas.drawPath(path, linePaint);

    path.reset();
    x = ViewHelper.lineToStep(path,
        ViewHelper.moveToStep(path, width - cell * 9, 0, cell, 6, width), step * 4, cell, 6,
        width);
    path.lineTo(x, height / 4);
    path.lineTo(width, step * 6 + height / 4);
    canvas.drawPath(path, linePaint);

    path.reset();
    x = ViewHelper.lineToStep(path,
        ViewHelper.moveToStep(path, width - cell * 10, 0, cell, 7, width), step * 4, cell, 7,
        width);
    path.lineTo(x, height / 4);
    path.lineTo(width, step * 7 + height / 4);
    canvas.drawPath(path, linePaint);

    path.reset();
    x = ViewHelper.lineToStep(path,
        ViewHelper.moveToStep(path, width - cell * 11, 0, cell, 8, width), step * 4, cell, 8,
        width);
    path.lineTo(x, height / 4);
    path.lineTo(width, step * 8 + height / 4);
    canvas.drawPath(path, linePaint);

    // The last trace of this fan has no drawPath of its own; the next statement hands canvas, this
    // path and linePaint to drawPathAndRatio.
    path.reset();
    x = ViewHelper.lineToStep(path,
        ViewHelper.moveToStep(path, width - cell * 12, 0, cell, 9, width), step * 4, cell, 9,
        width);
    path.lineTo(x, height / 4);
    path.lineTo(width, step * 9 + height / 4);

    // nested squares
    float centerX = ViewHelper.drawPathAndRatio(canvas, path, linePaint, width, 60, 100);
    // Sixteen concentric squares centred on (centerX, height * 20 / 100). centerX is the result of
    // the helper call above; the centre y is 384 for a height of 1920.
    float centerY = height * 20 / 100;
    // The smallest half-size is width / 20, which is 54 for a width of 1080. The written-out later
    // sizes add cell / 2, cell, cell * 2 and so on up to cell * 7 (9, 18, 36 ... 126 px for cell
    // 18), with addFraction supplying the sizes between them.
    float half = width / 20;
    // bounds.set takes left, top, right and bottom, so the same half-size on both axes gives a
    // square centred on the point.
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = cell / 2 + width / 20;
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = width / 20 + cell;
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = PathMathUtils.addFraction(cell, 3, 2, width / 20);
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = cell * 2 + width / 20;
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = PathMathUtils.addFraction(cell, 5, 2, width / 20);
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = cell * 3 + width / 20;
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = PathMathUtils.addFraction(cell, 7, 2, width / 20);
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = cell * 4 + width / 20;
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = PathMathUtils.addFraction(cell, 9, 2, width / 20);
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = cell * 5 + width / 20;
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = PathMathUtils.addFraction(cell, 11, 2, width / 20);
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = cell * 6 + width / 20;
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = PathMathUtils.addFraction(cell, 13, 2, width / 20);
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = cell * 7 + width / 20;
    bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
    canvas.drawRect(bounds, linePaint);
    half = PathMathUtils.addFraction(cell, 15, 2, width / 20);
    bounds.set(centerX - half, centerY - half, centerX + half, centerY + half);
    canvas.drawRect(bounds, linePaint);

    // traces along the bottom
    path.reset();
    path.moveTo(0, height);
    // Bottom trace from the bottom-left corner, stroked with strokePaint. It goes up to (width /
    // 6, height - height / 8) and then (width / 6, height - height / 5), which are (180, 1680) and
    // (180, 1536) for 1080 × 1920.
    path.lineTo(width / 6, height - height / 8);
    path.lineTo(width / 6, height - height / 5);
    // Seven nested lineToFraction calls reach path inside out. The innermost runs first, with x
    // cell * 3 + width / 5 (270) and y height - height / 5 - height / 20 (1440), and each result
    // becomes the x of the next call out. The last argument pairs, 44, 60, 75, 80, 80, 85 and 85
    // over 100, belong to those stages in that order.
    x = DrawingUtils.lineToFraction(path,
        DrawingUtils.lineToFraction(path,
            DrawingUtils.lineToFraction(path,
                DrawingUtils.lineToFraction(path,
                    DrawingUtils.lineToFraction(path,
                        DrawingUtils.lineToFraction(path,
                            DrawingUtils.lineToFraction(path, cell * 3 + width / 5,
                                height - height / 5 - height / 20, width, 44, 100),
                            height - height / 4, width, 60, 100),
                        height - height / 3, width, 75, 100),
                    height - height / 3, width, 80, 100),
                step * 3 + (height - height / 3), width, 80, 100),
            step * 2 + (height - height / 4), width, 85, 100),
        step * 6 + (height - height / 4), width, 85, 100);
    // The trace returns to the bottom edge at the final x.
    path.lineTo(x, height);
    canvas.drawPath(path, strokePaint);

    path.reset();
    path.moveTo(0, height - step * 3 / 2);
    // Second bottom trace, starting step * 3 / 2 above the bottom: 19 * 3 / 2 is 28 in integer
    // arithmetic, so it starts at y 1892 for a height of 1920.
    path.lineTo(ViewHelper.lineToOffset(path, width / 6 - cell, height - height / 8, width, 6,
        cell), height - height / 5);
    // Eight nested calls, again evaluated innermost first: four DrawingUtils.lineToFraction calls
    // inside four ViewHelper.lineToScaled calls, which also take cell. The outermost result is the
    // x of the final point on the bottom edge.
    path.lineTo(ViewHelper.lineToScaled(path,
        ViewHelper.lineToScaled(path,
            ViewHelper.lineToScaled(path,
                ViewHelper.lineToScaled(path,
                    DrawingUtils.lineToFraction(path,
                        DrawingUtils.lineToFraction(path,
                            DrawingUtils.lineToFraction(path,
                                DrawingUtils.lineToFraction(path, cell * 3 + width / 5,
                                    ViewHelper.fractionOffset(height, 20, height - height / 5,
                                        step), width, 43, 100),
                                ViewHelper.fractionOffset(height, 20, height - height / 5, step),
                                width, 60, 100),
                            ViewHelper.fractionOffset(height, 3, height, step), width, 75, 100),
                        ViewHelper.fractionOffset(height, 3, height, step), width, 75, 100),
                    ViewHelper.fractionOffset(height, 3, height, step), width, 80, 100, cell),
                step * 3 + (height - height / 3), width, 80, 100, cell),
            height - height / 4 + step, width, 85, 100, cell),
        step * 5 + (height - height / 4), width, 85, 100, cell), height);
    canvas.drawPath(path, linePaint);

    path.reset();
    path.moveTo(0, height - step * 2);
    // Third bottom trace, starting two steps above the bottom (1882 for a height of 1920). Its
    // first x values come from subtractFraction of width / 6 rather than plain width / 6.
    path.lineTo(PathMathUtils.subtractFraction(cell, 3, 2, width / 6), height - height / 8);
    path.lineTo(PathMathUtils.subtractFraction(cell, 3, 2, width / 6), height - height / 5);
    // Same inside-out chain. The two outermost calls have cell * 2 added to their results, and the
    // closing lineTo adds addFraction terms before it returns to the bottom edge.
    x = cell * 2 + DrawingUtils.lineToFraction(path,
        cell * 2 + DrawingUtils.lineToFraction(path,
            DrawingUtils.lineToFraction(path,
                DrawingUtils.lineToFraction(path,
                    DrawingUtils.lineToFraction(path,
                        DrawingUtils.lineToFraction(path, cell * 3 + width / 5,
                            PathMathUtils.subtractFraction(step, 3, 2,
                                height - height / 5 - height / 20), width, 43, 100),
                        PathMathUtils.subtractFraction(step, 3, 2,
                            height - height / 5 - height / 20), width, 60, 100),
                    PathMathUtils.subtractFraction(step, 3, 2, height - height / 3), width, 75,
                    100),
                PathMathUtils.subtractFraction(step, 3, 2, height - height / 3), width, 75, 100),
            PathMathUtils.subtractFraction(step, 3, 2, height - height / 3), width, 80, 100),
        PathMathUtils.addFraction(step, 7, 2, height - height / 3), width, 80, 100);
    path.lineTo(PathMathUtils.addFraction(cell, 3, 2,
        DrawingUtils.lineToFraction(path, PathMathUtils.addFraction(cell, 3, 2,
            DrawingUtils.lineToFraction(path, x, step / 2 + (height - height / 4), width, 85,
                100)), step * 5 + (height - height / 4) - step / 2, width, 85, 100)), height);
    canvas.drawPath(path, linePaint);

    // dotted rows in the middle
    for (int i = 0; i <= 5; i++) {
      // Middle dotted block: the top rows' layout moved to the x origin width / 8 (135) and down
      // by height / 2 - height / 15 (832 for a height of 1920), which puts the rows at y 880, 908
      // and 928. These dots are drawn last, so they sit on top of every trace.
      canvas.drawCircle(width / 8 + i * cell, height / 40 + (height / 2 - height / 15),
          cell / 3, dotPaint);
    }
    for (int i = 0; i <= 3; i++) {
      // Only four dots at the 17-cell offset here, where the top block's first row has fourteen.
      canvas.drawCircle(width / 8 + 17 * cell + i * cell,
          height / 40 + (height / 2 - height / 15), cell / 3, dotPaint);
    }
    for (int i = 0; i <= 20; i++) {
      // The long row has 21 dots here, against 31 in the top block.
      canvas.drawCircle(width / 8 + i * cell, height / 25 + (height / 2 - height / 15),
          cell / 3, dotPaint);
    }
    for (int i = 0; i <= 13; i++) {
      // Third middle row; its start x comes from addFraction applied to cell and width / 8.
      canvas.drawCircle(cell * i + PathMathUtils.addFraction(cell, 3, 2, width / 8),
          height / 20 + (height / 2 - height / 15), cell / 3, dotPaint);
    }
    for (int i = 0; i <= 3; i++) {
      // Four dots at the 17-cell offset, matching the last run of the top block.
      canvas.drawCircle(width / 8 + 17 * cell + i * cell,
          height / 20 + (height / 2 - height / 15), cell / 3, dotPaint);
    }

  }

}
