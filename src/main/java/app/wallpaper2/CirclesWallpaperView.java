/*
 * Draws a still wallpaper of translucent glowing shapes over black: a blurred horizontal line near
 * the bottom, five filled circles and six groups of random vertical lines. The constructor picks a
 * three-colour set, sets up one Paint per layer and builds every Path once, so the random
 * positions stay fixed for the life of the view and each onDraw repaints the same picture.
 * setWallPaper22 pairs each Path with its Paint and fixes the layer order. setPhase_22 attaches
 * dash effects to the line paints, with dash gaps and offsets scaled by the height kept in size.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.badge.StrokeUtils;

public final class CirclesWallpaperView extends PatternViewBase {
  public final Paint blurPaint = new Paint();
  /**
   * Three #AARRGGBB strings that share one RGB value, with alpha rising from index 0 to 2. Index 0
   * feeds blurPaint, innerPaint and midPaint; index 1 feeds the outer, glow, sharp and fill
   * paints; index 2 feeds thinPaint only.
   */
  public final String[] colorSet;
  public final Paint fillPaint;
  public final Path linesA = new Path();
  public final Path linesB = new Path();
  public final Path linesC = new Path();
  public final Path linesDense = new Path();
  public final Path linesMedium = new Path();
  public final Paint midPaint = new Paint();
  public final Paint glowPaint = new Paint();
  public final Paint innerPaint = new Paint();
  public final Paint outerPaint = new Paint();
  public final Path linesSparse = new Path();
  public final Paint sharpPaint = new Paint();
  public final Paint thinPaint = new Paint();
  /**
   * The view height in pixels. Only setPhase_22 reads it, using half of it as the dash gap and
   * scaling the dash phase by it.
   */
  public final float size;
  public final Path wavePath = new Path();
  /**
   * All five circles sit in one Path so that a single drawPath call fills them together.
   */
  public final Path circlePath = new Path();

  public CirclesWallpaperView(int width, int height, int colorIndex, Context context, String pickedColorFixed) {
    super(context);
    List<String[]> set;
    // -1 selects a user-picked colour. pickedColorFixed must be six hex RGB digits, because
    // Color.parseColor below throws IllegalArgumentException on a string it cannot read as
    // #AARRGGBB. For example, "00FF00" becomes "#1A00FF00", "#2600FF00" and "#4d00FF00".
    if (colorIndex == -1 && pickedColorFixed != null) {
      colorSet = new String[3];
      colorSet[0] = "#1A" + pickedColorFixed;
      colorSet[1] = "#26" + pickedColorFixed;
      colorSet[2] = "#4d" + pickedColorFixed;

    } else {
      set = getPossibleColorList();
      // Any index outside the list falls back to the first set, including -1 when no colour was
      // picked.
      if (set != null && colorIndex >= 0 && colorIndex < set.size()) {
        colorSet = set.get(colorIndex);
      } else {
        colorSet = set.get(0);
      }
    }

    this.size = height;
    this.fillPaint = new Paint();

    // These layout values use integer division, so fractions are dropped. For a 1080x1920 view:
    // halfWidth 540, halfHeight 960, fifthWidth 108, fourthWidth 270, thirdWidth 360, eighthWidth
    // 174, eleventhWidth 240, sixthHeight 480, quarterHeight 640.
    final int halfWidth = width / 2;
    final int halfHeight = height / 2;
    final int fifthWidth = width / 10;
    final Path circles = this.circlePath;
    final int fourthWidth = width / 4;
    final int thirdWidth = width / 3;
    int eighthWidth = height / 11;
    int eleventhWidth = height / 8;
    int sixthHeight = height / 4;
    int quarterHeight = height / 3;

    // The only stroke with a fixed width rather than one scaled to the view. SOLID keeps the
    // stroke itself and adds a wide blurred halo outside it.
    blurPaint.setStrokeWidth(20);
    blurPaint.setStyle(Paint.Style.STROKE);
    blurPaint.setColor(Color.parseColor(colorSet[0]));
    blurPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.SOLID));

    // Stroke widths scale with the view width. At 1080px wide they come to inner ≈3.9, mid 18,
    // outer 36, thin ≈4.2, glow 13.5 and sharp ≈7.7.
    innerPaint.setStrokeWidth(width / 280f);
    innerPaint.setColor(Color.parseColor(colorSet[0]));
    innerPaint.setStyle(Paint.Style.STROKE);
    innerPaint.setDither(true);
    innerPaint.setStrokeJoin(Paint.Join.ROUND);
    innerPaint.setStrokeCap(Paint.Cap.ROUND);
    final Path wavePath = this.wavePath;
    innerPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

    midPaint.setStrokeWidth(width / 60f);
    midPaint.setColor(Color.parseColor(colorSet[0]));
    midPaint.setStyle(Paint.Style.STROKE);
    midPaint.setDither(true);
    midPaint.setStrokeJoin(Paint.Join.ROUND);
    midPaint.setStrokeCap(Paint.Cap.ROUND);
    midPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));

    outerPaint.setStrokeWidth(width / 30f);
    outerPaint.setColor(Color.parseColor(colorSet[1]));
    outerPaint.setStyle(Paint.Style.STROKE);
    outerPaint.setDither(true);
    outerPaint.setStrokeJoin(Paint.Join.ROUND);
    outerPaint.setStrokeCap(Paint.Cap.ROUND);
    // NORMAL blurs both inside and outside the edge, unlike the SOLID filters on the other
    // strokes, so this widest stroke shows as a soft band.
    outerPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

    thinPaint.setStrokeWidth(width / 260f);
    thinPaint.setColor(Color.parseColor(colorSet[2]));
    thinPaint.setStyle(Paint.Style.STROKE);
    thinPaint.setDither(true);
    thinPaint.setStrokeJoin(Paint.Join.ROUND);
    thinPaint.setStrokeCap(Paint.Cap.ROUND);
    thinPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

    glowPaint.setStrokeWidth(width / 80f);
    glowPaint.setColor(Color.parseColor(colorSet[1]));
    glowPaint.setStyle(Paint.Style.STROKE);
    glowPaint.setDither(true);
    glowPaint.setStrokeJoin(Paint.Join.ROUND);
    glowPaint.setStrokeCap(Paint.Cap.ROUND);
    glowPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));

    //sharp
    sharpPaint.setStrokeWidth(width / 140f);
    sharpPaint.setColor(Color.parseColor(colorSet[1]));
    sharpPaint.setStyle(Paint.Style.STROKE);
    sharpPaint.setDither(true);
    sharpPaint.setStrokeJoin(Paint.Join.ROUND);
    sharpPaint.setStrokeCap(Paint.Cap.ROUND);

    //inner fill
    fillPaint.setColor(Color.parseColor(colorSet[1]));
    fillPaint.setStyle(Paint.Style.FILL);
    // INNER blurs only inside the shape's edge, so the circles soften toward their rim from within
    // and nothing spreads outside them.
    fillPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.INNER));

    // With a height of 1920, height/30 is 64, which puts the line at y=1856 across the full width.
    wavePath.moveTo(0, height - (height / 30));
    wavePath.lineTo(width, height - (height / 30));

    // For a 1080x1920 view the centres and radii are (540,960) r108, (270,640) r54, (810,174) r54,
    // (720,1680) r72 and (360,1440) r72.
    circles.addCircle(halfWidth, halfHeight, fifthWidth, Path.Direction.CW);
    circles.addCircle(fourthWidth, quarterHeight, width / 20, Path.Direction.CW);
    circles.addCircle(width - fourthWidth, eighthWidth, width / 20, Path.Direction.CW);
    circles.addCircle(width - thirdWidth, height - eleventhWidth, width / 15, Path.Direction.CW);
    circles.addCircle(thirdWidth, height - sixthHeight, width / 15, Path.Direction.CW);

    // each line is vertical: both ends share one random x
    for (int line = 0; line < 11; line++) {
      // Each of the three scaled calls draws a fresh StrokeUtils.randomInt value. The first end is
      // bounded by height and the second by sixthHeight, and the segments never change after
      // construction.
      float x = scaled(width);
      linesMedium.moveTo(x, scaled(height));
      linesMedium.lineTo(x, scaled(sixthHeight));
    }

    // The groups hold 11, 20, 8, 10, 10 and 20 lines. Each group has its own Path so that a
    // different Paint can stroke it.
    for (int line = 0; line < 20; line++) {
      float x = scaled(width);
      linesDense.moveTo(x, scaled(height));
      linesDense.lineTo(x, scaled(sixthHeight));
    }

    for (int line = 0; line < 8; line++) {
      float x = scaled(width);
      linesSparse.moveTo(x, scaled(height));
      linesSparse.lineTo(x, scaled(sixthHeight));
    }

    for (int line = 0; line < 10; line++) {
      float x = scaled(width);
      linesA.moveTo(x, scaled(height));
      linesA.lineTo(x, scaled(sixthHeight));
    }

    for (int line = 0; line < 10; line++) {
      float x = scaled(width);
      linesB.moveTo(x, scaled(height));
      linesB.lineTo(x, scaled(sixthHeight));
    }

    for (int line = 0; line < 20; line++) {
      float x = scaled(width);
      linesC.moveTo(x, scaled(height));
      linesC.lineTo(x, scaled(sixthHeight));
    }
  }

  /**
   * phase*size turns a fractional phase into pixels and is clamped at zero. For example, phase
   * 0.25 with size 1920 starts the pattern 480px in, and any negative phase gives 0.
   */
  public static DashPathEffect makeDashEffect(float dashLength, float gapLength, float size, float phase) {
    return new DashPathEffect(new float[]{dashLength, gapLength}, Math.max(phase * size, 0.0F));
  }

  /**
   * Returns whatever StrokeUtils.randomInt gives for this bound. The constructor calls it, so line
   * positions are chosen once.
   */
  public static int scaled(int bound) {
    return StrokeUtils.randomInt(bound);
  }


  /**
   * The gap is half the height, so on a 1920px view each 400px dash is followed by 960px of space.
   * ComposePathEffect applies cornerEffect first and the dash second, and the inner, thin and glow
   * paints share one composed instance.
   */
  private void setPhase_22(float phase) {
    float halfSize = this.size / 2.0F;
    float fullSize = this.size;
    DashPathEffect dashEffect = makeDashEffect(400.0F, halfSize, fullSize, phase);
    CornerPathEffect cornerEffect = new CornerPathEffect(30.0F);
    ComposePathEffect composed = new ComposePathEffect(dashEffect, cornerEffect);
    this.innerPaint.setPathEffect(composed);
    this.thinPaint.setPathEffect(composed);
    this.glowPaint.setPathEffect(composed);
    // A 1px dash combined with these paints' ROUND caps renders as a dot about one stroke width
    // across, so the mid and outer lines become spaced dots.
    dashEffect = makeDashEffect(1.0F, halfSize, fullSize, phase);
    composed = new ComposePathEffect(dashEffect, cornerEffect);
    this.midPaint.setPathEffect(composed);
    this.outerPaint.setPathEffect(composed);
    // Built again with the same arguments, so sharpPaint gets an identical but separate effect
    // instance that also draws dots.
    dashEffect = makeDashEffect(1.0F, halfSize, fullSize, phase);
    composed = new ComposePathEffect(dashEffect, cornerEffect);
    this.sharpPaint.setPathEffect(composed);
  }

  private void setWallPaper22(Canvas canvas) {
    // Order matters here: later paths paint over earlier ones, so the band and the circles sit
    // beneath all six line groups.
    canvas.drawPath(this.wavePath, this.blurPaint);
    canvas.drawPath(this.circlePath, this.fillPaint);
    canvas.drawPath(this.linesMedium, this.innerPaint);
    canvas.drawPath(this.linesDense, this.thinPaint);
    canvas.drawPath(this.linesSparse, this.glowPaint);
    canvas.drawPath(this.linesA, this.midPaint);
    canvas.drawPath(this.linesC, this.outerPaint);
    canvas.drawPath(this.linesB, this.sharpPaint);
  }


  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public List<String[]> getPossibleColorList() {
    LinkedList<String[]> list = new LinkedList<>();
    list.add(new String[]{"#1AFFCD02", "#26FFCD02", "#4dFFCD02"});
    list.add(new String[]{"#1AFF0000", "#26FF0000", "#4dFF0000"});
    list.add(new String[]{"#1A0BD318", "#260BD318", "#4d0BD318"});
    list.add(new String[]{"#1A87CEFA", "#2687CEFA", "#4d87CEFA"});
    list.add(new String[]{"#1A01FDD7", "#2601FDD7", "#4d01FDD7"});
    list.add(new String[]{"#1AFF2D55", "#26FF2D55", "#4dFF2D55"});

    list.add(new String[]{"#1AC86EDF", "#26C86EDF", "#4dC86EDF"});
    list.add(new String[]{"#1A808000", "#26808000", "#4d808000"});
    list.add(new String[]{"#1AF0A30A", "#26F0A30A", "#4dF0A30A"});
    list.add(new String[]{"#1AA04000", "#26A04000", "#4dA04000"});
    list.add(new String[]{"#1ACCCCCC", "#26CCCCCC", "#4dCCCCCC"});
    list.add(new String[]{"#1A76608A", "#2676608A", "#4d76608A"});

    list.add(new String[]{"#1A87794E", "#2687794E", "#4d87794E"});
    list.add(new String[]{"#1AD80073", "#26D80073", "#4dD80073"});
    list.add(new String[]{"#1A6D8764", "#266D8764", "#4d6D8764"});
    list.add(new String[]{"#1A825A2C", "#26825A2C", "#4d825A2C"});
    list.add(new String[]{"#1A4d79ff", "#264d79ff", "#4d4d79ff"});


    list.add(new String[]{"#1Aff6600", "#26ff6600", "#4dff6600"});
    list.add(new String[]{"#1A6A00FF", "#266A00FF", "#4d6A00FF"});
    list.add(new String[]{"#1A1BA1E2", "#261BA1E2", "#4d1BA1E2"});
    return list;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    System.currentTimeMillis();
    // Fills the whole canvas with opaque black first, and every translucent layer colour then
    // blends over it.
    canvas.drawColor(Color.BLACK);
    this.setWallPaper22(canvas);
  }

}
