/*
 * Draws a still scatter of outlined and filled circles in three palette colours over a white
 * background. The constructor picks a three-entry palette by index and precomputes integer
 * fractions of the width and height plus a unit of width / 60. onDraw places every circle from
 * those fixed values, changing the two shared paints' colour and width before each group. Several
 * circles are centred on or beyond the canvas edges, so only arcs of them appear, and each frame
 * logs how long it took to draw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class CircleWallpaperView extends PatternViewBase {
    /**
     * Integer sizes fixed at construction, mostly fractions of halfWidth or halfHeight. For 1080 x
     * 1920: unit 18, halfUnit 9, quarterWidth 270, sixthWidth 180, eighthWidth 135, tenthWidth
     * 108, twelfthWidth 90, twentiethWidth 54, fifthWidth 216, quarterHeight 480, sixthHeight 320,
     * eighthHeight 240, tenthHeight 192, twelfthHeight 160 and threeQuartersHeight 720.
     */
    public final int sixthHeight, eighthHeight,
            tenthHeight, quarterHeight, twelfthHeight, threeQuartersHeight,
            width, height, halfWidth, halfHeight, tenthWidth,
            sixthWidth, quarterWidth, eighthWidth, fifthWidth, halfUnit,
            doubleUnit, tripleUnit, quadrupleUnit, quintupleUnit,
            twentiethWidth,
            twelfthWidth, unit;

    /**
     * Start time of the current frame. It is rewritten at the top of onDraw and read when the
     * frame's duration is logged.
     */
    public long lastFrameTime = System.currentTimeMillis();

    /**
     * A scratch value that onDraw reassigns before the circles that read it.
     */
    public int radius;
    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * Palette entries 0 and 1 cached as strings. Entry 2 is read from colorPalette directly.
     */
    public final String firstColor, secondColor;
    public final String[] colorPalette;

    /**
     * A colorIndex outside the list's range selects entry 0. Each palette must hold at least three
     * strings, because indexes 1 and 2 are read.
     */
    public CircleWallpaperView(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && (colorIndex >= 0 && colorIndex < possibleColorList.size())) {
            colorPalette = possibleColorList.get(colorIndex);
        } else {
            colorPalette = possibleColorList.get(0);
        }
        this.width = width;
        this.height = height;

        // All spacing is in multiples of width / 60, for example 18 for a 1080 width. A width
        // under 60 makes unit, and every multiple of it, 0.
        unit = width / 60;

        halfWidth = width / 2;
        halfHeight = height / 2;

        quarterWidth = halfWidth / 2;
        eighthWidth = halfWidth / 4;
        sixthWidth = halfWidth / 3;
        twelfthWidth = halfWidth / 6;
        tenthWidth = halfWidth / 5;
        twentiethWidth = halfWidth / 10;
        quarterHeight = halfHeight / 2;
        sixthHeight = halfHeight / 3;
        eighthHeight = halfHeight / 4;
        tenthHeight = halfHeight / 5;
        twelfthHeight = halfHeight / 6;
        // halfHeight * 3 / 4, which is three eighths of the full height, for example 720 for 1920.
        threeQuartersHeight = halfHeight * 3/4;
        halfUnit = unit / 2;
        doubleUnit = 2 * unit;
        quadrupleUnit = 4 * unit;
        tripleUnit = 3 * unit;
        quintupleUnit = 5 * unit;

        fifthWidth = width / 5;
        String firstColor = colorPalette[0];
        this.firstColor = firstColor;

        String secondColor = colorPalette[1];
        this.secondColor = secondColor;

        strokePaint =new Paint(Paint.ANTI_ALIAS_FLAG);
        // fillPaint is built from strokePaint by newPaintWithStyle and switched to FILL, so it
        // paints solid discs while strokePaint draws outlines.
        fillPaint = PathMathUtils.newPaintWithStyle(strokePaint, Paint.Style.STROKE, 1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);

        RectF rectF = new RectF();
        rectF.set(halfWidth - radius,
                  halfHeight - radius,
                  halfWidth + radius,
                  halfHeight + radius);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Ten palettes of three full colour strings each. They go straight to Color.parseColor, so
        // they keep their '#', and the eight-digit ones start with an alpha pair.
        LinkedList<String[]> colorsList = new
                LinkedList<String[]>();
        colorsList.add(new String[]{"#3341B2A1", "#33C850C1", "#FFFFFF"});
        colorsList.add(new String[]{"#33e52165", "#330d1137", "#3341B2A1"});
        colorsList.add(new String[]{"#33a2d5c6", "#33077b8a", "#335c3c92"});
        colorsList.add(new String[]{"#33e2d810", "#33d9138a", "#3312a4d9"});
        colorsList.add(new String[]{"#33e1dd72", "#33a8c66c", "#331b6535"});
        colorsList.add(new String[]{"#3326495c", "#33c4a35a", "#33c66b3d"});
        colorsList.add(new String[]{"#33d9a5b3", "#331868ae", "#33c6d7eb"});
        colorsList.add(new String[]{"#33408ec6", "#337a2048", "#331e2761"});
        colorsList.add(new String[]{"#331d3c45", "#33d2601a", "#33fff1e1"});
        colorsList.add(new String[]{"#33e3b448", "#33cbd18f", "#333a6b35"});
        return colorsList;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

  @Override
  public final void onDraw(Canvas c) {
      super.onDraw(c);
      lastFrameTime = System.currentTimeMillis();
    // The white background is repainted on every frame before the circles are drawn.
    c.drawColor(Color.parseColor("#FFFFFF"));
    fillPaint.setColor(Color.BLACK);
    radius = halfHeight + unit;
    strokePaint.setColor(Color.parseColor(secondColor));
    strokePaint.setStrokeWidth(2.0F);
    radius = threeQuartersHeight;
    // Centred at fifthWidth + width, beyond the right edge, so only the left part of this large
    // ring shows. For example, the centre x is 1296 with a radius of 720 on a 1080 width.
    c.drawCircle(fifthWidth + width, threeQuartersHeight, radius, strokePaint);
    strokePaint.setColor(Color.parseColor(firstColor));
    radius = quarterHeight;
    c.drawCircle(width - fifthWidth, height - eighthHeight, radius, strokePaint);
    fillPaint.setColor(Color.parseColor(firstColor));
    radius = sixthWidth;
    // The centre sits sixthWidth / 2 above the bottom edge and the radius is sixthWidth, so the
    // lower part of the disc falls off the canvas, for example 90 of its 180 pixels.
    c.drawCircle(quarterWidth, height - sixthWidth / 2, radius, fillPaint);
    strokePaint.setColor(Color.parseColor(firstColor));
    radius = tenthWidth;
    c.drawCircle(width - width / 3, height - sixthWidth, radius, strokePaint);
    // The stroke width switches to half a unit, 9 pixels for a 1080 width, and stays that way
    // until it is changed again.
    strokePaint.setStrokeWidth(halfUnit);
    radius = twentiethWidth;
    c.drawCircle(width - twelfthWidth, height - twentiethWidth * 3, radius, strokePaint);
    PathMathUtils.setColorAndStrokeWidth(firstColor, strokePaint, 1.0F);
    radius = sixthWidth;
    c.drawCircle(width - twelfthWidth, ViewHelper.scaledOffset(sixthWidth, 7, 2, height), radius, strokePaint);
    PathMathUtils.setColorAndStrokeWidth(colorPalette[2], strokePaint, 1.0F);
    radius = eighthWidth;
    c.drawCircle(width / 10 + halfWidth, height - quarterHeight, radius, strokePaint);
    strokePaint.setColor(Color.parseColor(secondColor));
    radius = twelfthWidth;
    c.drawCircle(width - width / 8, height - eighthHeight - doubleUnit, radius, strokePaint);
    fillPaint.setColor(Color.parseColor(secondColor));
    radius = twentiethWidth;
    c.drawCircle(width / 15 + halfWidth, height - eighthWidth, radius, fillPaint);
    strokePaint.setColor(Color.parseColor(secondColor));
    strokePaint.setStrokeWidth(halfUnit);
    radius = halfWidth / 8;
    c.drawCircle(ViewHelper.scaleAndAdd(width, 3, 4, doubleUnit), height - sixthHeight - doubleUnit, radius, strokePaint);
    strokePaint.setColor(Color.parseColor(firstColor));
    c.drawCircle(halfWidth + unit, height - quarterHeight + quadrupleUnit, doubleUnit, strokePaint);
    strokePaint.setColor(Color.parseColor(firstColor));
    strokePaint.setStrokeWidth(1.0F);
    c.drawCircle(halfWidth - doubleUnit, height - eighthHeight, doubleUnit, strokePaint);
    PathMathUtils.setColorAndStrokeWidth(colorPalette[2], strokePaint, 1.0F);
    radius = eighthWidth;
    c.drawCircle(quarterWidth, height - eighthHeight, radius, strokePaint);
    strokePaint.setColor(Color.parseColor(secondColor));
    radius = eighthWidth;
    c.drawCircle(doubleUnit, height - tenthHeight, radius, strokePaint);
    strokePaint.setColor(Color.parseColor(firstColor));
    radius = twelfthWidth;
    // Centred on the left edge at x 0, so only the right half of the ring is visible. The circles
    // at x 0 and x = width below are clipped the same way.
    c.drawCircle(0.0F, height - quarterHeight - quadrupleUnit, radius, strokePaint);
    fillPaint.setColor(Color.parseColor(secondColor));
    c.drawCircle(tripleUnit, height - sixthHeight - quadrupleUnit, unit, fillPaint);
    strokePaint.setColor(Color.parseColor(colorPalette[2]));
    strokePaint.setStrokeWidth(halfUnit);
    c.drawCircle(eighthWidth, height - sixthHeight - unit * 6, doubleUnit, strokePaint);
    c.drawCircle(quarterWidth, height - quarterHeight - doubleUnit, quadrupleUnit, strokePaint);
    fillPaint.setColor(Color.parseColor(firstColor));
    c.drawCircle(tenthWidth, height - quarterHeight - eighthHeight, quadrupleUnit, fillPaint);
    PathMathUtils.setColorAndStrokeWidth(colorPalette[2], strokePaint, 1.0F);
    radius = twentiethWidth + quarterWidth;
    c.drawCircle(0.0F, halfHeight - twelfthHeight, radius, strokePaint);
    strokePaint.setColor(Color.parseColor(secondColor));
    strokePaint.setStrokeWidth(halfUnit);
    c.drawCircle(twelfthWidth, halfHeight - doubleUnit, quadrupleUnit, strokePaint);
    fillPaint.setColor(Color.parseColor(colorPalette[2]));
    c.drawCircle(0.0F, halfHeight - twelfthHeight, doubleUnit, fillPaint);
    c.drawCircle(0.0F, eighthHeight, eighthWidth, fillPaint);
    fillPaint.setColor(Color.parseColor(secondColor));
    c.drawCircle(halfWidth - eighthWidth, twelfthWidth + doubleUnit, twelfthWidth, fillPaint);
    strokePaint.setColor(Color.parseColor(firstColor));
    strokePaint.setStrokeWidth(halfUnit);
    c.drawCircle(quarterWidth - quadrupleUnit, quintupleUnit, unit, strokePaint);
    strokePaint.setColor(Color.parseColor(colorPalette[2]));
    c.drawCircle(quarterWidth, eighthHeight + quadrupleUnit, unit * 3 / 2, strokePaint);
    PathMathUtils.setColorAndStrokeWidth(secondColor, strokePaint, 1.0F);
    c.drawCircle(twentiethWidth + quarterWidth, threeQuartersHeight - tripleUnit, sixthWidth, strokePaint);
    strokePaint.setColor(Color.parseColor(firstColor));
    c.drawCircle(halfWidth + twelfthWidth, unit * 8 + threeQuartersHeight, quarterWidth - unit, strokePaint);
    c.drawCircle(width - width / 10, unit * 8 + threeQuartersHeight, tripleUnit, strokePaint);
    fillPaint.setColor(Color.parseColor(colorPalette[2]));
    c.drawCircle(width, halfHeight + quadrupleUnit, quadrupleUnit, fillPaint);
    c.drawCircle(quarterWidth + eighthWidth, halfHeight + sixthHeight, doubleUnit, fillPaint);
    fillPaint.setColor(Color.parseColor(secondColor));
    c.drawCircle(width - fifthWidth, halfHeight + tenthHeight, unit, fillPaint);
    c.drawCircle(quarterWidth, halfHeight + quadrupleUnit, unit, fillPaint);
    strokePaint.setColor(Color.parseColor(secondColor));
    strokePaint.setStrokeWidth(halfUnit);
    c.drawCircle(halfWidth - twelfthWidth, halfHeight + eighthHeight - quadrupleUnit, unit, strokePaint);
    c.drawCircle(halfWidth + eighthWidth, halfHeight - tenthHeight, tripleUnit, strokePaint);
    strokePaint.setColor(Color.parseColor(colorPalette[2]));
    c.drawCircle(width - sixthWidth + unit, quarterHeight + doubleUnit, sixthWidth, strokePaint);
    c.drawCircle(halfWidth + sixthWidth, halfHeight / 8, sixthWidth, strokePaint);
    strokePaint.setColor(Color.parseColor(firstColor));
    c.drawCircle(halfWidth - sixthWidth, halfHeight / 12 + quarterHeight, eighthWidth, strokePaint);
    c.drawCircle(halfWidth + tenthWidth, quarterHeight + doubleUnit, unit, strokePaint);
    strokePaint.setColor(Color.parseColor(secondColor));
    c.drawCircle(width, eighthHeight, unit, strokePaint);
    // Centred a tenth of the width beyond the right edge, so only a sliver of this ring of radius
    // sixthWidth reaches the canvas: 72 pixels on a 1080 width.
    c.drawCircle(width + tenthWidth, halfHeight + sixthHeight, sixthWidth, strokePaint);
    fillPaint.setColor(Color.parseColor(firstColor));
    c.drawCircle(width - sixthWidth, eighthHeight, quintupleUnit, fillPaint);
    fillPaint.setColor(Color.parseColor(secondColor));
    c.drawCircle(width - sixthWidth, quarterHeight - tripleUnit, unit, fillPaint);
    // Log how long this frame took to draw
    StringBuilder builder = new StringBuilder().append(CircleWallpaperView.class.getSimpleName()).append("-");
    // appendElapsed receives the current time, this frame's start stamp and the class-name prefix.
    // The string it returns is logged at debug level under the wallpaperTime tag.
    Log.d("wallpaperTime", PathMathUtils.appendElapsed(System.currentTimeMillis(), lastFrameTime, builder));
  }
}
