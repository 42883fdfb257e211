/*
 * Draws a fixed vector illustration over a black background, sized from two target dimensions
 * given at construction. The constructor picks a five-color palette, derives waveWidth, waveHeight
 * and strokeUnit, and prepares the paints, effects and one reusable Path. onDraw then builds and
 * paints a series of shapes in a fixed order, each one over the ones before it. strokePaint and
 * wavePath are shared by every section, so a section restates only the paint settings it needs and
 * inherits the rest from the section before. circleRadius, circleOffsetX, circleY and circleBounds
 * are overwritten during each draw and read again by the next one.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import util.ColorPathUtils;
import app.color.CurveUtils;
import app.curve.ViewHelper;
import app.badge.StrokeUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Each draw repaints the whole view, so nothing from a previous frame shows through.
 */
public final class PaletteIconView2 extends PatternViewBase {

  /**
   * The constructor value, targetDimension1 / 6, is replaced on every draw by 20% of waveHeight,
   * and every circle-relative point in onDraw is scaled from it.
   */
  public int circleRadius;
  /**
   * Set in the constructor to 38% of targetDimension1, then replaced on every draw by 5% of
   * waveWidth. This is the horizontal anchor for the circle and its strands.
   */
  public int circleOffsetX;
  /**
   * Starts at 0 and is replaced on every draw by 56% of waveHeight. This is the vertical centre of
   * the circle.
   */
  public int circleY;

  /**
   * This is 80% of targetDimension2, using integer math. For example, a value of 400 gives 320.
   */
  public final int waveHeight;
  /**
   * This is 90% of targetDimension1, using integer math. For example, a value of 600 gives 540. It
   * is the base for nearly every horizontal coordinate in onDraw.
   */
  public final int waveWidth;
  /**
   * One path is reused for every shape, so each section starts from an empty or explicitly reset
   * path before adding its own commands.
   */
  public final Path wavePath;
  /**
   * This is targetDimension1 / 60 in integer math, so 600 gives 10. Stroke widths use strokeUnit /
   * 4 and strokeUnit / 6, which are also integer divisions, so they give 2 and 1 here. Below 6
   * pixels of strokeUnit, the / 6 width becomes 0.
   */
  public final int strokeUnit;

  /**
   * fillPaint stays black with a wide normal blur and draws a soft shadow copy beneath some
   * shapes. strokePaint is reconfigured section by section for every coloured fill and outline.
   */
  public final Paint fillPaint, strokePaint;

  /**
   * This rounds the corners of paths drawn with either paint. Its radius is 20% of
   * targetDimension2, so 400 gives 80.
   */
  public final CornerPathEffect cornerEffect;

  /**
   * A SOLID blur keeps the shape opaque and adds a soft halo outside it. It is switched on and off
   * on strokePaint for the glowing strands.
   */
  public final BlurMaskFilter blurMask;
  /**
   * Fills the circleBounds rectangle with palette[0] at the start of each draw.
   */
  public final Paint backgroundPaint;
  /**
   * This rectangle is shared between the background fill and the circle step. Whatever the circle
   * step last stored is what the next draw fills with palette[0].
   */
  public RectF circleBounds;

  /**
   * onDraw reads indexes 0 to 4: 0 is the background, 1 the main fills, 2 the glowing strands and
   * small fill, 3 the highlight, and 4 the foreground shape. The strings are parsed on every draw.
   */
  public final String[] palette;

  public PaletteIconView2(Context context, int targetDimension1, int targetDimension2, int colorIndex) {
    super(context);

    final List<String[]> possibleColorList = getPossibleColorList();
    // Only the first built-in entry holds five colors, so any index whose entry is shorter, or
    // that is out of range, falls back to entry 0. With the list as shown, every index ends up
    // with entry 0.
    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size() || possibleColorList.get(colorIndex).length < 5) {
      palette = possibleColorList.get(0);
    } else {
      palette = possibleColorList.get(colorIndex);
    }

    // Integer percentages of the two target dimensions scale the whole drawing. Multiplying before
    // dividing keeps the precision that dividing first would lose.
    waveWidth = 90 * targetDimension1 / 100;
    waveHeight = 80 * targetDimension2 / 100;
    strokeUnit = targetDimension1 / 60;

    circleOffsetX = 38 * targetDimension1 / 100;
    circleY = 0;

    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    wavePath = new Path();

    cornerEffect = new CornerPathEffect(20 * targetDimension2 / 100);
    // A radius of 7 gives a slight glow around strokes. The background mask below uses 20, which
    // gives a broader, fully blurred shadow.
    blurMask = new BlurMaskFilter(7, BlurMaskFilter.Blur.SOLID);
    final BlurMaskFilter backgroundMask = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStrokeWidth(strokeUnit / 4);
    strokePaint.setPathEffect(cornerEffect);

    fillPaint.setPathEffect(cornerEffect);
    fillPaint.setMaskFilter(backgroundMask);
    fillPaint.setDither(true);
    fillPaint.setColor(Color.BLACK);

    // With a width of 600 this gives 100, but onDraw replaces it before it is used for drawing.
    circleRadius = targetDimension1 / 6;

    circleBounds = new RectF();

    // This rectangle is discarded two statements later, when circleBounds receives a fresh empty
    // RectF.
    circleBounds.set(0, 0, targetDimension1, targetDimension2);

    backgroundPaint = new Paint();
    backgroundPaint.setDither(true);
    backgroundPaint.setStyle(Paint.Style.FILL);
    // palette[0] is parsed once here. The other palette entries are parsed inside onDraw.
    backgroundPaint.setColor(Color.parseColor(palette[0]));

    // On the first draw the background rectangle is therefore empty. From the second draw on, it
    // is the circle rectangle stored by the previous draw.
    circleBounds = new RectF();
  }

  /**
   * Always true. This view reports itself active unconditionally.
   */
  @Override
  public final boolean isActive() {
    return true;
  }

  /**
   * A new list is built on every call. Each entry is an array of color strings, and the
   * constructor indexes into it to choose the palette.
   */
  @Override
  public List<String[]> getPossibleColorList() {
    final LinkedList<String[]> colorList = new LinkedList<>();
    colorList.add(new String[]{"#000000", "#ab2a07", "#000000", "#FFFFFF", "#5c5b59"});
    colorList.add(new String[]{"#1DFFFFFF", "#50c9c3"});
    colorList.add(new String[]{"#52591F", "#A3765D"});
    colorList.add(new String[]{"#C2185B", "#26A69A"});
    colorList.add(new String[]{"#276652", "#83ccb4"});
    colorList.add(new String[]{"#85527a", "#ebabdd"});
    colorList.add(new String[]{"#E53B00", "#009FBC"});
    return colorList;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Black is painted first, so the palette[0] rectangle and everything after it sit on a black
    // base.
    canvas.drawColor(Color.BLACK);
    canvas.drawRect(circleBounds, backgroundPaint);

    // The first shape has no glow. The mask is cleared explicitly because strokePaint keeps
    // whatever the previous draw left on it.
    strokePaint.setMaskFilter(null);
    strokePaint.setColor(Color.parseColor(palette[1]));
    strokePaint.setStyle(Paint.Style.FILL);
    strokePaint.setPathEffect(cornerEffect);
    strokePaint.setStrokeWidth(strokeUnit / 6);

    // Integer percentages of the wave size are precomputed for the first shape. For example,
    // waveWidth 540 gives a waveWidthScaled90 of 486, and waveHeight 320 gives a
    // waveHeightScaled42 of 134.
    wavePath.reset();

    final int waveWidthScaled90 = waveWidth * 90 / 100;
    final int waveHeightScaled42 = waveHeight * 42 / 100;
    final int waveWidthScaled20 = waveWidth * 20 / 100;
    final int waveHeightScaled34 = waveHeight * 34 / 100;
    final int waveHeightScaled30 = waveHeight * 30 / 100;
    final int waveWidthScaled40 = waveWidth * 40 / 100;
    final int waveHeightScaled23 = waveHeight * 23 / 100;
    final int waveWidthScaled80 = waveWidth * 80 / 100;
    final int waveHeightScaled10 = waveHeight * 10 / 100;
    final int waveHeightScaled5 = waveHeight * 5 / 100;

    // Each helper appends to wavePath and returns a float. That float is passed as the first
    // coordinate argument of the next call, so the calls must stay in this order.
    float firstPointXOffset = CurveUtils.moveToAndScale(wavePath, waveWidthScaled90, 0, waveWidth, 82, 100);
    firstPointXOffset = StrokeUtils.quadToScaleDivide(wavePath, firstPointXOffset, waveHeightScaled5, waveWidthScaled80, waveHeightScaled10, waveWidth, 85, 100);
    firstPointXOffset = StrokeUtils.quadToScaleDivide(wavePath, firstPointXOffset, waveHeightScaled23, waveWidthScaled40, waveHeightScaled30, waveWidth, 15, 100);
    firstPointXOffset = StrokeUtils.quadToScaleDivide(wavePath, firstPointXOffset, waveHeightScaled34, waveWidthScaled20, waveHeightScaled42, waveHeight, 42, 100);

    wavePath.lineTo(0, CurveUtils.lineToScaled(wavePath, 0, firstPointXOffset, waveHeight, 42, 100));
    wavePath.lineTo(CurveUtils.lineToScaled(wavePath,
            StrokeUtils.twoLineToScale(wavePath, 0, 0, 0, 0, waveWidth, 90, 100), 0, waveWidth, 90, 100), 0);

    wavePath.close();

    // The shape is drawn twice: a blurred black copy via fillPaint as a shadow, then the
    // palette[1] fill on top.
    canvas.drawPath(wavePath, fillPaint);
    canvas.drawPath(wavePath, strokePaint);

    // From here strokePaint outlines with a glow in palette[2].
    strokePaint.setMaskFilter(blurMask);
    strokePaint.setColor(Color.parseColor(palette[2]));
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeUnit / 6);

    wavePath.reset();

    // Java evaluates each call's first argument before its others, so the innermost moveToAndScale
    // runs first and the helpers append to wavePath from the inside outward. Each helper's float
    // result feeds the call around it, and the outer quadTo is appended last.
    wavePath.quadTo(
            CurveUtils.moveToAndScale(wavePath, StrokeUtils.quadToScaleDivide(wavePath,
                            StrokeUtils.quadToScaleDivide(wavePath,
                                    CurveUtils.moveToAndScale(wavePath, StrokeUtils.quadToScaleDivide(wavePath,
                                                    StrokeUtils.quadToScaleDivide(wavePath,
                                                            CurveUtils.moveToAndScale(wavePath, StrokeUtils.quadToScaleDivide(wavePath,
                                                                            StrokeUtils.quadToScaleDivide(wavePath, CurveUtils.moveToAndScale(wavePath, 75 * waveWidth / 100, 0, waveWidth, 72, 100), 16 * waveHeight / 100, 55 * waveWidth / 100, 20 * waveHeight / 100, waveWidth, 37, 100)
                                                                    , 25 * waveHeight / 100, 35 * waveWidth / 100, 31 * waveHeight / 100, waveWidth, 55, 100),
                                                            0, waveWidth, 52, 100), 16 * waveHeight / 100, 35 * waveWidth / 100, 20 * waveHeight / 100, waveWidth, 17, 100),
                                            25 * waveHeight / 100, 15 * waveWidth / 100, 45 * waveHeight / 100, waveWidth, 35, 100),
                            0, waveWidth, 32, 100), 16 * waveHeight / 100, 15 * waveWidth / 100, 20 * waveHeight / 100, waveWidth, 5, 100), 25 * waveHeight / 100, waveWidth / 100, 45 * waveHeight / 100, waveWidth, 15, 100),
            0, waveWidth, 12, 100), 16 * waveHeight / 100, 2 * waveWidth / 100, 20 * waveHeight / 100);

    // Negative x values place this curve's control and end points left of x = 0.
    wavePath.quadTo(-5 * waveWidth / 100, 25 * waveHeight / 100, -waveWidth / 100, 45 * waveHeight / 100);

    canvas.drawPath(wavePath, strokePaint);

    strokePaint.setMaskFilter(null);
    strokePaint.setColor(Color.parseColor(palette[1]));
    strokePaint.setStyle(Paint.Style.FILL);

    // The circle is re-anchored to the wave size on every draw. With waveHeight 320 and waveWidth
    // 540 this gives a radius of 64, an offset of 27 and a circleY of 179.
    circleRadius = 20 * waveHeight / 100;
    circleOffsetX = 5 * waveWidth / 100;
    circleY = 56 * waveHeight / 100;

    // The vertical extent is circleY ± circleRadius, which is 115 to 243 in the example. The
    // horizontal edges come from ViewHelper applied at 70% of the radius around circleOffsetX.
    circleBounds.set(
            ViewHelper.subtractScaled(circleRadius, 70, 100, circleOffsetX),
            circleY - circleRadius,
            ViewHelper.scaleAddOffset(circleRadius, 70, 100, circleOffsetX),
            circleY + circleRadius
    );

    // A 0–360 sweep with useCenter draws the full oval. The shadow goes first, then the palette[1]
    // fill.
    canvas.drawArc(circleBounds, 0, 360, true, fillPaint);
    canvas.drawArc(circleBounds, 0, 360, true, strokePaint);

    strokePaint.setColor(Color.parseColor(palette[2]));
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeUnit / 6);
    strokePaint.setMaskFilter(blurMask);

    // Each moveTo starts a separate contour, so the six short curves are stroked as unconnected
    // strands in a single drawPath. All points are relative to circleOffsetX and circleY.
    wavePath.reset();
    wavePath.moveTo(ViewHelper.subtractScaled(circleRadius, 5, 100, circleOffsetX),
            circleY - circleRadius);
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 20, 100, circleOffsetX),
            circleY - circleRadius / 2,
            ViewHelper.subtractScaled(circleRadius, 20, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 20, 100, circleY));

    wavePath.moveTo(ViewHelper.scaleAddOffset(circleRadius, 28, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 95, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 40, 100, circleOffsetX),
            circleY - circleRadius / 4,
            ViewHelper.subtractScaled(circleRadius, 20, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 20, 100, circleY));

    wavePath.moveTo(ViewHelper.scaleAddOffset(circleRadius, 57, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 60, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 40, 100, circleOffsetX),
            circleY - circleRadius / 4,
            ViewHelper.subtractScaled(circleRadius, 20, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 20, 100, circleY));

    wavePath.moveTo(ViewHelper.subtractScaled(circleRadius, 20, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 20, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 50, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 20, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 57, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 60, 100, circleY));

    wavePath.moveTo(ViewHelper.subtractScaled(circleRadius, 20, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 20, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 50, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 60, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 30, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 90, 100, circleY));

    wavePath.moveTo(ViewHelper.scaleAddOffset(circleRadius, 20, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 10, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 40, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 10, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 70, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 10, 100, circleY));

    canvas.drawPath(wavePath, strokePaint);

    // The mask filter is not touched here, so these strands keep the blurMask glow set for the
    // previous section.
    strokePaint.setColor(Color.parseColor(palette[2]));
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeUnit / 6);

    wavePath.reset();

    final int waveHeightScaled8 = 8 * waveHeight / 100;

    // The running float is threaded through each helper call in order, as in the first shape. The
    // final quadTo consumes the last value as its control x.
    float firstPathFirstPointY = CurveUtils.moveToAndScale(wavePath, 0, waveHeightScaled8, waveWidth, 6, 100);
    firstPathFirstPointY = StrokeUtils.quadToScaleDivide(wavePath, firstPathFirstPointY, 10 * waveHeight / 100, 13 * waveWidth / 100, 8 * waveHeight / 100, waveWidth, 20, 100);
    firstPathFirstPointY = StrokeUtils.quadToScaleDivide(wavePath, firstPathFirstPointY, 12 * waveHeight / 100, 30 * waveWidth / 100, 11 * waveHeight / 100, waveWidth, 42, 100);
    firstPathFirstPointY = StrokeUtils.quadToScaleDivide(wavePath, firstPathFirstPointY, 15 * waveHeight / 100, waveWidth * 48.5f / 100.0F, 13 * waveHeight / 100, waveWidth, 53, 100);
    firstPathFirstPointY = StrokeUtils.quadToScaleDivide(wavePath, firstPathFirstPointY, 19 * waveHeight / 100, 61 * waveWidth / 100, 18 * waveHeight / 100, waveWidth, 65, 100);
    wavePath.quadTo(firstPathFirstPointY, 22 * waveHeight / 100, 72 * waveWidth / 100, 22 * waveHeight / 100);

    // A second chain in the same path. The calls that pass 0 first and the running value second
    // feed that value in as the second coordinate argument instead.
    float secondPathPoint = CurveUtils.moveToAndScale(wavePath, waveWidth * 14.5F / 100.0F, 2 * waveHeight / 100, waveWidth, 22, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 6 * waveHeight / 100, 33 * waveWidth / 100, 5 * waveHeight / 100, waveWidth, 38, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 8 * waveHeight / 100, 52 * waveWidth / 100, 7 * waveHeight / 100, waveWidth, 58, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 12 * waveHeight / 100, 70 * waveWidth / 100, 11 * waveHeight / 100, waveWidth, 75, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 14 * waveHeight / 100, 80 * waveWidth / 100, 15 * waveHeight / 100, waveHeight, 15, 100);
    secondPathPoint = CurveUtils.moveToAndScale(wavePath, 0, secondPathPoint, waveWidth, 3, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 18 * waveHeight / 100, waveWidth * 6.5F / 100.0F, 17 * waveHeight / 100, waveWidth, 8, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 19 * waveHeight / 100, 17 * waveWidth / 100, 20 * waveHeight / 100, waveWidth, 22, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 22 * waveHeight / 100, 30 * waveWidth / 100, 22 * waveHeight / 100, waveWidth, 39, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 24 * waveHeight / 100, 49 * waveWidth / 100, 22 * waveHeight / 100, waveWidth, 55, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 25 * waveHeight / 100, waveWidth * 61.5F / 100.0F, 26 * waveHeight / 100, waveHeight, 25, 100);
    secondPathPoint = CurveUtils.moveToAndScale(wavePath, 0, secondPathPoint, waveWidth, 4, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 27 * waveHeight / 100, 8 * waveWidth / 100, 27 * waveHeight / 100, waveWidth, 15, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 29 * waveHeight / 100, waveWidth * 22.5F / 100.0F, 28 * waveHeight / 100, waveWidth, 26, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, waveHeight * 31.5F / 100.0F, 35 * waveWidth / 100, 31 * waveHeight / 100, waveHeight, 32, 100);
    secondPathPoint = CurveUtils.moveToAndScale(wavePath, 0, secondPathPoint, waveWidth, 10, 100);
    secondPathPoint = StrokeUtils.quadToScaleDivide(wavePath, secondPathPoint, 34 * waveHeight / 100, 18 * waveWidth / 100, 33 * waveHeight / 100, waveWidth, 20, 100);
    wavePath.quadTo(secondPathPoint, 35 * waveHeight / 100, 23 * waveWidth / 100, 35 * waveHeight / 100);

    // These curves trace a line around the circle using circle-relative offsets. Two of them use
    // ColorPathUtils for the fractional 48.5% and 29.5% steps.
    wavePath.moveTo(ViewHelper.subtractScaled(circleRadius, 15, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 80, 100, circleY));
    wavePath.quadTo(circleOffsetX,
            ViewHelper.subtractScaled(circleRadius, 79, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 2, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 85, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 15, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 68, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 30, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 70, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 40, 100, circleOffsetX), ViewHelper.subtractScaled(circleRadius, 38, 100, circleY),
            ColorPathUtils.scaleAndOffset(circleRadius, 48.5f, 100.0f, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 40, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 52, 100, circleOffsetX), ViewHelper.subtractScaled(circleRadius, 12, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 57, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 3, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 48, 100, circleOffsetX), ViewHelper.scaleAddOffset(circleRadius, 16, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 50, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 30, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 27, 100, circleOffsetX), ViewHelper.scaleAddOffset(circleRadius, 42, 100, circleY),
            ColorPathUtils.scaleAndOffset(circleRadius, 29.5f, 100.0f, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 62, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 15, 100, circleOffsetX), ViewHelper.scaleAddOffset(circleRadius, 60, 100, circleY),
            ViewHelper.subtractScaled(circleRadius, 15, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 80, 100, circleY));

    // A second inner trace, offset further in (40% versus 80% of the radius above the centre). It
    // is drawn in the same stroke pass.
    wavePath.moveTo(ViewHelper.subtractScaled(circleRadius, 15, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 40, 100, circleY));
    wavePath.quadTo(circleOffsetX,
            ViewHelper.subtractScaled(circleRadius, 39, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 3, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 45, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 11, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 28, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 22, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 30, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 15, 100, circleOffsetX),
            circleY,
            ViewHelper.scaleAddOffset(circleRadius, 22, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 25, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 12, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 35, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 15, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 45, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 5, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 52, 100, circleY),
            ViewHelper.subtractScaled(circleRadius, 15, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 55, 100, circleY));

    canvas.drawPath(wavePath, strokePaint);

    // The glow is turned off for a small filled shape in palette[2].
    strokePaint.setMaskFilter(null);
    strokePaint.setColor(Color.parseColor(palette[2]));
    strokePaint.setStyle(Paint.Style.FILL);

    wavePath.reset();
    wavePath.moveTo(ViewHelper.subtractScaled(circleRadius, 5, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 5, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 60, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 50, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 60, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 40, 100, circleY));
    wavePath.lineTo(ViewHelper.scaleAddOffset(circleRadius, 60, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 40, 100, circleY));
    // The path ends where it began, so close() adds no visible segment and the fill covers the
    // enclosed area.
    wavePath.lineTo(ViewHelper.subtractScaled(circleRadius, 5, 100, circleOffsetX), // line back to the starting point
            ViewHelper.scaleAddOffset(circleRadius, 5, 100, circleY));
    wavePath.close();
    canvas.drawPath(wavePath, strokePaint);

    // strokePaint is still in FILL style, so the shape built next is filled as well.
    StrokeUtils.setColorAndResetPath(palette[3], strokePaint, wavePath);

    wavePath.moveTo(ViewHelper.scaleAddOffset(circleRadius, 5, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 5, 100, circleY));
    wavePath.quadTo(ViewHelper.scaleAddOffset(circleRadius, 58, 100, circleOffsetX),
            ViewHelper.subtractScaled(circleRadius, 30, 100, circleY),
            ViewHelper.scaleAddOffset(circleRadius, 50, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 30, 100, circleY));
    wavePath.lineTo(ViewHelper.scaleAddOffset(circleRadius, 50, 100, circleOffsetX),
            ViewHelper.scaleAddOffset(circleRadius, 30, 100, circleY));
    wavePath.lineTo(ViewHelper.scaleAddOffset(circleRadius, 5, 100, circleOffsetX), // line back to the starting point
            ViewHelper.scaleAddOffset(circleRadius, 5, 100, circleY));
    wavePath.close();

    canvas.drawPath(wavePath, strokePaint);

    // palette[4] is the fifth entry, which is safe only because the constructor guarantees a
    // five-color palette.
    strokePaint.setColor(Color.parseColor(palette[4]));
    strokePaint.setStyle(Paint.Style.FILL);
    strokePaint.setStrokeWidth(strokeUnit / 4);

    wavePath.reset();

    // The chained helpers reach x at 112% of waveWidth and y at 150% of waveHeight, so this
    // foreground shape extends past the wave box before closing back toward x = 0.
    float firstWavePoint = CurveUtils.moveToAndScale(wavePath, 0, 100 * waveHeight / 100, waveWidth, 11, 100);
    firstWavePoint = StrokeUtils.quadToScaleDivide(wavePath, firstWavePoint, 83 * waveHeight / 100, 40 * waveWidth / 100, 85 * waveHeight / 100, waveWidth, 78, 100);
    firstWavePoint = StrokeUtils.quadToScaleDivide(wavePath, firstWavePoint, 83 * waveHeight / 100, 60 * waveWidth / 100, 65 * waveHeight / 100, waveWidth, 45, 100);
    firstWavePoint = StrokeUtils.quadToScaleDivide(wavePath, firstWavePoint, 50 * waveHeight / 100, 85 * waveWidth / 100, 45 * waveHeight / 100, waveWidth, 105, 100);
    firstWavePoint = StrokeUtils.quadToScaleDivide(wavePath, firstWavePoint, 44 * waveHeight / 100, 112 * waveWidth / 100, 30 * waveHeight / 100, waveWidth, 112, 100);
    firstWavePoint = CurveUtils.lineToScaled(wavePath, firstWavePoint, 30 * waveHeight / 100, waveWidth, 112, 100);
    firstWavePoint = CurveUtils.lineToScaled(wavePath, firstWavePoint, 150 * waveHeight / 100, waveWidth, 112, 100);
    firstWavePoint = CurveUtils.lineToScaled(wavePath, firstWavePoint, 150 * waveHeight / 100, waveHeight, 150, 100);
    wavePath.lineTo(0, CurveUtils.lineToScaled(wavePath, 0, firstWavePoint, waveHeight, 150, 100));

    wavePath.close();

    canvas.drawPath(wavePath, strokePaint);
  }

}
