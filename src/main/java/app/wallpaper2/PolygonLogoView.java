/*
 * Paints a low-poly mesh over a diagonal three-stop gradient that fills the whole view. The
 * constructor picks one of four gradient colour triples from getPossibleColorList, sizes the step
 * and the bounds rectangle, and creates the gradient paint, stroke paint and path that every
 * onDraw call reuses. onDraw first fills the background. It then rebuilds the mesh in a long fixed
 * sequence of triangles and quadrilaterals whose vertices are derived from the width and height
 * given to the constructor. Each shape gets its own LauncherUtils.getRandomIndex call to choose a
 * palette entry, so colours can change from one redraw to the next.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.curve.ViewHelper;
import app.color.DrawingUtils;
import util.LauncherUtils;
import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws a low-poly pattern of randomly colored polygons over a diagonal gradient background.
 */
public final class PolygonLogoView
  extends PatternViewBase
{
  /**
   * Eight hex RGB colours without a leading '#'; onDraw starts each colour string with a '#'
   * builder and appends an entry, as the explicit setColor step further down shows. Any index
   * LauncherUtils.getRandomIndex returns must lie in 0..7, or reading palette[index] throws
   * ArrayIndexOutOfBoundsException.
   */
  public final String[] palette = { "fc5404", "f98404", "f9b208", "344fa1", "3d84b8", "87a7b3", "ce1f6a", "542e71" };
  /**
   * View width in pixels as passed to the constructor and fixed for the life of the view; onDraw
   * derives every mesh coordinate from this field rather than from the laid-out size.
   */
  public final int width;
  /**
   * View height in pixels from the constructor; like width, it is the only height onDraw uses for
   * its coordinates, so a view laid out at another size still draws the mesh for this one.
   */
  public final int height;
  /**
   * One fortieth of width with integer division, so width 1080 gives 27 and any width below 40
   * gives 0; onDraw uses it only to derive the stroke width.
   */
  public final int step;
  /**
   * Fills bounds with the gradient built in the constructor; dithering softens banding between the
   * three colour stops.
   */
  public final Paint gradientPaint;
  /**
   * Whole-view rectangle from (0, 0) to (width, height), filled first in onDraw so the gradient
   * lies beneath every polygon.
   */
  public final RectF bounds;
  /**
   * The single path shared by every polygon in onDraw; it is reset before the first shape and
   * again after the explicit setColor step.
   */
  public final Path path;
  /**
   * Anti-aliased paint shared by every polygon; its style, stroke width and colour are set during
   * onDraw, so each draw uses whatever colour was set on it last.
   */
  public final Paint strokePaint;
  
  /**
   * colorIndex selects one triple from getPossibleColorList, and any value outside 0..size-1 falls
   * back to the first triple; with the four triples listed below, colorIndex 2 picks the third
   * entry, while 7 or -1 picks the first.
   */
  public PolygonLogoView(Context context, final int width, final int height, int colorIndex)
  {
    super(context);
    System.currentTimeMillis();
    // The class is final, so this call always reaches the override below and receives its four
    // triples.
    List<String[]> colorList = getPossibleColorList();
    String[] strings;
    // Checking both bounds lets a negative or too-large colorIndex select entry 0 instead of
    // throwing IndexOutOfBoundsException.
    if ((colorList != null) && (colorIndex >= 0) && (colorIndex < colorList.size()))
      strings = colorList.get(colorIndex);
    else
      strings = colorList.get(0);
    this.width = width;
    this.height = height;
    this.step = width / 40;
    // The gradient runs from the top-right corner (width, 0) to the bottom-left corner (0,
    // height), with the triple's colours at 30%, 60% and 90% along that diagonal; CLAMP holds the
    // first colour over the first 30% and the last colour over the final 10%. Every triple entry
    // must be a string Color.parseColor accepts, such as '#bf491f' or the eight-digit alpha form
    // '#FF456e76', or construction throws IllegalArgumentException.
    LinearGradient lg = new LinearGradient(width, 0.0F, 0.0F, height, new int[] { Color.parseColor(strings[0]), Color.parseColor(strings[1]), Color.parseColor(strings[2]) }, new float[] { 0.3F, 0.6F, 0.9F }, Shader.TileMode.CLAMP);
    gradientPaint = new Paint();
    gradientPaint.setDither(true);
    gradientPaint.setShader(lg);
    gradientPaint.setStyle(Paint.Style.FILL);
    bounds = new RectF(0.0F, 0.0F, width, height);
    path = new Path();
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }
  
  /**
   * Returns a constant false, independent of any field or of the chosen colours.
   */
  @Override
  public final boolean isActive()
  {
    return false;
  }
  
  /**
   * Builds a new list on each call; the constructor indexes into it with colorIndex, so the order
   * here fixes which index gives which gradient. The first triple gives alpha explicitly in
   * eight-digit form and has three different colours; in the other three the first and last
   * colours are equal, so the gradient returns to its starting colour at the 90% stop.
   */
  @Override
  public List<String[]> getPossibleColorList()
  {
    LinkedList<String[]> returnValue = new LinkedList<String[]>();
    returnValue.add(new String[] { "#FF456e76", "#FF9ebe98", "#FF32574e" });
    returnValue.add(new String[] { "#bf491f", "#f7a98d", "#bf491f" });
    returnValue.add(new String[] { "#276652", "#83ccb4", "#276652" });
    returnValue.add(new String[] { "#85527a", "#ebabdd", "#85527a" });
    return returnValue;
  }
  
  /**
   * Repaints the background, then rebuilds every polygon in the shared path. Order matters: each
   * shape is painted over the ones before it, and paint carries its last-set colour into each
   * later draw.
   */
  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Background goes first: the gradient rectangle covers bounds completely, so any area the
    // polygons leave uncovered shows the gradient.
    canvas.drawRect(bounds, gradientPaint);
    Paint paint = this.strokePaint;
    // setStrokeWidth receives the truncated int step/16. Width 1080 gives step 27 and a stroke of
    // 1, while any width below 640 gives a step below 16 and a stroke of 0, which Android draws as
    // a hairline.
    paint.setStrokeWidth(this.step / 16);
    StringBuilder sb = PathMathUtils.newBuilderWithStyle(paint, Paint.Style.FILL_AND_STROKE, "#");
    // First colour choice; the index goes straight into palette[index], so it has to be in 0..7.
    int index = LauncherUtils.getRandomIndex();
    // From here on, local palette, path, width and height shadow the fields of the same names.
    String[] palette = this.palette;
    DrawingUtils.setPaintColor(sb, palette[index], paint);
    Path path = this.path;
    // Clears whatever the previous onDraw call left in the shared path before the first polygon
    // starts at the top-left corner.
    path.reset();
    path.moveTo(0.0F, 0.0F);
    int width = this.width;
    // The product is taken in int before the float conversion, so it truncates: width 1080 gives
    // 16200/100 = 162, and width 1079 gives 16185/100 = 161. Other inline values such as y10, y5,
    // y7 and x70 follow the same rule, while x24_5, y24_5, y82_5 and the 95.5 value are computed
    // in float and keep their fraction.
    float x15 = width * 15 / 100;
    int height = this.height;
    float y10 = height * 10 / 100;
    // The value returned here is kept as y15 and reused in later path calls, so later shapes that
    // use (0, y15) share that corner with this first polygon.
    float y15 = DrawingUtils.lineToScaled(path, x15, y10, height, 15, 100);
    // The first polygon closes back to (0, 0) and is drawn with canvas.drawPath itself, outside
    // the drawAndStartText pattern that most later shapes use.
    path.lineTo(0.0F, y15);
    path.close();
    canvas.drawPath(path, paint);
    // After that drawPath, appendColor receives a new '#' builder, a randomly chosen palette
    // entry, the paint and the path; the same pairing follows each later direct drawPath except
    // the last one.
    DrawUtils.appendColor(new StringBuilder("#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // x22 comes back from moveToAndScale, given the previous vertex (x15, y10) and the pair 22,
    // 100 against width. x22 and the later y12 appear in many shapes below, so changing how either
    // is computed moves all of those shapes together.
    float x22 = DrawingUtils.moveToAndScale(path, x15, y10, width, 22, 100);
    ViewHelper.drawTriangle(path, x22, 0.0F, 0.0F, 0.0F);
    // Most shapes from here on follow one pattern: drawAndStartText takes the canvas, path, paint
    // and a '#' seed, and the builder it returns goes into appendColor with a newly chosen palette
    // entry, the paint and the path. Every getRandomIndex call is separate, so neighbouring shapes
    // can get different colours on each redraw.
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float y12 = DrawingUtils.moveToAndScale(path, x15, y10, height, 12, 100);
    ViewHelper.drawTriangle(path, x22, y12, 0.0F, y15);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // This triangle starts from the explicit point (x22, y12) rather than from wherever the last
    // helper call left the path.
    path.moveTo(x22, y12);
    ViewHelper.drawTriangle(path, x15, y10, x22, 0.0F);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float x30 = DrawingUtils.moveToAndScale(path, x22, y12, width, 30, 100);
    // Integer arithmetic, so height 1920 gives y5 = 9600/100 = 96.
    float y5 = height * 5 / 100;
    ViewHelper.drawTriangle(path, x30, y5, x22, 0.0F);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float x40 = DrawingUtils.moveToAndScale(path, x30, y5, width, 40, 100);
    ViewHelper.drawTriangle(path, x40, 0.0F, x22, 0.0F);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // A triangle built without the helper: from (x40, 0) down to (x40, y10), across to (x24_5,
    // y10), then closed back to the start.
    path.moveTo(x40, 0.0F);
    path.lineTo(x40, y10);
    // Computed in float, so width 1080 gives 264.6 rather than a truncated whole number.
    float x24_5 = width * 24.5F / 100.0F;
    path.lineTo(x24_5, y10);
    path.close();
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x40, y10);
    ViewHelper.drawTriangle(path, x22, y12, x24_5, y10);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float x50 = DrawingUtils.moveToAndScale(path, x40, y10, width, 50, 100);
    // Height 1920 gives y7 = 13440/100 = 134.
    float y7 = height * 7 / 100;
    ViewHelper.drawTriangle(path, x50, y7, x40, 0.0F);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float x60 = DrawingUtils.moveToAndScale(path, x50, y7, width, 60, 100);
    ViewHelper.drawTriangle(path, x60, 0.0F, x40, 0.0F);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float x55 = DrawingUtils.moveToAndScale(path, x50, y7, width, 55, 100);
    ViewHelper.drawTriangle(path, x55, y12, x40, y10);
    // The colour step written out: the builder returned by drawAndStartText gets a palette entry
    // appended, and Color.parseColor turns its text into the paint's colour, throwing
    // IllegalArgumentException if the text is not a valid colour.
    paint.setColor(Color.parseColor(DrawUtils.drawAndStartText(canvas, path, paint, "#").append(palette[LauncherUtils.getRandomIndex()]).toString()));
    // The path is cleared here, so the next shape starts from an empty path whose first point is
    // (x70, y7).
    path.reset();
    // Width 1080 gives x70 = 75600/100 = 756.
    float x70 = width * 70 / 100;
    path.moveTo(x70, y7);
    ViewHelper.drawTriangle(path, x60, 0.0F, x50, y7);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x70, y7);
    ViewHelper.drawTriangle(path, x50, y7, x55, y12);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float x90 = DrawingUtils.moveToAndScale(path, x70, y7, width, 90, 100);
    ViewHelper.drawTriangle(path, x90, 0.0F, x60, 0.0F);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // x100 comes from moveToAndScale with the pair 100, 100 against width and is reused for every
    // later vertex in that column.
    float x100 = DrawingUtils.moveToAndScale(path, x90, y7, width, 100, 100);
    ViewHelper.drawTriangle(path, x100, y12, x100, 0.0F);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float x80 = DrawingUtils.moveToAndScale(path, x70, y7, width, 80, 100);
    ViewHelper.drawTriangle(path, x80, y10, x55, y12);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // This polygon starts at (x80, y10) and passes through (x90, y7) and (x100, 0) before
    // drawTriangle adds its own vertices.
    path.moveTo(x80, y10);
    path.lineTo(x90, y7);
    path.lineTo(x100, 0.0F);
    ViewHelper.drawTriangle(path, x90, 0.0F, x70, y7);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // y16 is taken while starting from (x100, y12) and is later shared by shapes on both sides of
    // x90.
    float y16 = DrawingUtils.moveToAndScale(path, x100, y12, height, 16, 100);
    path.lineTo(x90, y16);
    ViewHelper.drawTriangle(path, x80, y10, x90, y7);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x90, y16);
    ViewHelper.drawTriangle(path, x55, y12, x80, y10);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // x20 is returned while the path starts at (0, y15), the left-edge vertex of the first
    // polygon, so this band meets that polygon.
    float x20 = DrawingUtils.moveToAndScale(path, 0.0F, y15, width, 20, 100);
    // Height 1920 gives 36480/100, truncated to 364.
    float y19 = height * 19 / 100;
    ViewHelper.drawTriangle(path, x20, y19, x22, y12);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(0.0F, y15);
    ViewHelper.drawTriangle(path, x20, y19, x22, y12);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x20, y19);
    ViewHelper.drawTriangle(path, x40, y10, x22, y12);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x20, y19);
    ViewHelper.drawTriangle(path, x55, y12, x40, y10);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // y22 starts a lower row; through x60 and y16 it shares vertices with the band above.
    float y22 = DrawingUtils.moveToAndScale(path, x55, y12, height, 22, 100);
    ViewHelper.drawTriangle(path, x60, y22, x90, y16);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float x35 = DrawingUtils.moveToAndScale(path, x60, y22, width, 35, 100);
    ViewHelper.drawTriangle(path, x35, y16, x55, y12);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x20, y19);
    ViewHelper.drawTriangle(path, x35, y16, x60, y22);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float y25 = DrawingUtils.moveToAndScale(path, x90, y16, height, 25, 100);
    ViewHelper.drawTriangle(path, x100, y25, x100, y12);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float y30 = DrawingUtils.moveToAndScale(path, x20, y19, height, 30, 100);
    ViewHelper.drawTriangle(path, 0.0F, y30, 0.0F, y15);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float x10 = DrawingUtils.moveToAndScale(path, 0.0F, y30, width, 10, 100);
    // A second polygon drawn directly with canvas.drawPath, along the left edge from (0, y30)
    // through (x10, y40) to (0, y45). y40 uses integer arithmetic, so height 1920 gives 768.
    float y40 = height * 40 / 100;
    float y45 = DrawingUtils.lineToScaled(path, x10, y40, height, 45, 100);
    path.lineTo(0.0F, y45);
    path.close();
    canvas.drawPath(path, paint);
    DrawUtils.appendColor(new StringBuilder("#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(0.0F, y30);
    path.lineTo(x10, y40);
    // height is widened to float once and kept as heightF for y24_5, y82_5 and the 95.5 value;
    // height 1920 gives y24_5 = 470.4.
    float heightF = height;
    float y24_5 = 24.5F * heightF / 100.0F;
    path.lineTo(x10, y24_5);
    path.close();
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x20, y19);
    ViewHelper.drawTriangle(path, x60, y22, x30, y30);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x20, y19);
    ViewHelper.drawTriangle(path, x30, y30, x10, y24_5);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x30, y30);
    ViewHelper.drawTriangle(path, x10, y24_5, x10, y40);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // y50 starts the middle band; shapes below it share vertices such as (x10, y50) and (x10, y40)
    // with the shapes above.
    float y50 = DrawingUtils.moveToAndScale(path, 0.0F, y45, height, 50, 100);
    path.lineTo(0.0F, y50);
    ViewHelper.drawTriangle(path, x10, y50, x10, y40);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x100, y25);
    ViewHelper.drawTriangle(path, x60, y22, x90, y16);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float y35 = DrawingUtils.moveToAndScale(path, x100, y25, height, 35, 100);
    ViewHelper.drawTriangle(path, x80, y35, x100, y40);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x80, y35);
    ViewHelper.drawTriangle(path, x70, y25, x30, y30);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x30, y30);
    ViewHelper.drawTriangle(path, x40, y35, x10, y40);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x40, y35);
    ViewHelper.drawTriangle(path, x10, y50, x10, y45);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x40, y35);
    ViewHelper.drawTriangle(path, x80, y35, x30, y30);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x100, y40);
    ViewHelper.drawTriangle(path, x70, y45, x80, y35);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x70, y45);
    ViewHelper.drawTriangle(path, x70, y50, x100, y50);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // The path runs from (x60, y22) through (x100, y25) and (x80, y35) into drawTriangle, whose
    // last vertices (x70, y25) and (x30, y30) repeat those of an earlier shape, so the two share
    // those corners.
    path.moveTo(x60, y22);
    path.lineTo(x100, y25);
    path.lineTo(x80, y35);
    ViewHelper.drawTriangle(path, x70, y25, x30, y30);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x100, y50);
    ViewHelper.drawTriangle(path, x70, y45, x100, y40);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x10, y45);
    ViewHelper.drawTriangle(path, x10, y40, x40, y35);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x70, y45);
    ViewHelper.drawTriangle(path, x60, y35, x80, y35);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x70, y45);
    ViewHelper.drawTriangle(path, x40, y35, x60, y35);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // x25 is returned while starting from (x10, y50); y60 uses integer arithmetic, e.g. 1152 for
    // height 1920.
    float x25 = DrawingUtils.moveToAndScale(path, x10, y50, width, 25, 100);
    float y60 = height * 60 / 100;
    ViewHelper.drawTriangle(path, x25, y60, x20, y45);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x25, y60);
    ViewHelper.drawTriangle(path, 0.0F, y50, x10, y50);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x25, y60);
    path.lineTo(x40, y45);
    ViewHelper.drawTriangle(path, x30, y40, x20, y45);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x40, y45);
    ViewHelper.drawTriangle(path, x40, y35, x30, y40);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x40, y45);
    ViewHelper.drawTriangle(path, x40, y35, x70, y45);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x25, y60);
    path.lineTo(x70, y50);
    ViewHelper.drawTriangle(path, x70, y45, x40, y45);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // A polygon on the right edge drawn directly with canvas.drawPath: it starts at (x100, y50),
    // passes (x85, y70) through lineToScaled, and closes after (x100, y75).
    float x85 = DrawingUtils.moveToAndScale(path, x100, y50, width, 85, 100);
    float y70 = height * 70 / 100;
    float y75 = DrawingUtils.lineToScaled(path, x85, y70, height, 75, 100);
    path.lineTo(x100, y75);
    path.close();
    canvas.drawPath(path, paint);
    DrawUtils.appendColor(new StringBuilder("#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float x75 = DrawingUtils.moveToAndScale(path, x70, y50, width, 75, 100);
    ViewHelper.drawTriangle(path, x75, y60, x100, y50);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x85, y70);
    ViewHelper.drawTriangle(path, x75, y60, x100, y50);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float y80 = DrawingUtils.moveToAndScale(path, x100, y75, height, 80, 100);
    ViewHelper.drawTriangle(path, x80, y80, x85, y70);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float y90 = DrawingUtils.moveToAndScale(path, x80, y80, height, 90, 100);
    ViewHelper.drawTriangle(path, x100, y90, x100, y75);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // y100 comes from moveToAndScale with the pair 100, 100 against height and is reused for every
    // later vertex on that row.
    float y100 = DrawingUtils.moveToAndScale(path, x100, y90, height, 100, 100);
    ViewHelper.drawTriangle(path, x90, y100, x100, y100);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x90, y100);
    ViewHelper.drawTriangle(path, x100, y90, x80, y80);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x25, y60);
    ViewHelper.drawTriangle(path, 0.0F, y60, 0.0F, y50);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float y59 = DrawingUtils.moveToAndScale(path, x25, y60, height, 59, 100);
    ViewHelper.drawTriangle(path, x50, y59, x70, y50);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x50, y59);
    ViewHelper.drawTriangle(path, x70, y50, x75, y60);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x75, y60);
    ViewHelper.drawTriangle(path, x85, y70, x80, y80);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x50, y59);
    ViewHelper.drawTriangle(path, x75, y60, x80, y80);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x25, y60);
    path.lineTo(x10, y70);
    // Height 1920 gives y65 = 124800/100 = 1248.
    float y65 = height * 65 / 100;
    ViewHelper.drawTriangle(path, 0.0F, y65, 0.0F, y60);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x10, y70);
    ViewHelper.drawTriangle(path, x50, y59, x25, y60);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // x28 and x59 both come back from the helpers here and are reused by the triangles that
    // follow; this polygon closes at (x59, y65) and is drawn directly.
    float x28 = DrawingUtils.moveToAndScale(path, x50, y59, width, 28, 100);
    float x59 = DrawingUtils.lineToScaled(path, x28, y65, width, 59, 100);
    path.lineTo(x59, y65);
    path.close();
    canvas.drawPath(path, paint);
    DrawUtils.appendColor(new StringBuilder("#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x10, y70);
    ViewHelper.drawTriangle(path, x40, y80, x28, y65);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x40, y80);
    ViewHelper.drawTriangle(path, x40, y65, x28, y65);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x40, y80);
    ViewHelper.drawTriangle(path, x40, y65, x28, y65);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    float y73 = DrawingUtils.moveToAndScale(path, x40, y80, height, 73, 100);
    ViewHelper.drawTriangle(path, x50, y73, x40, y65);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x50, y73);
    ViewHelper.drawTriangle(path, x40, y65, x59, y65);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x50, y73);
    ViewHelper.drawTriangle(path, x59, y65, x80, y80);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x50, y73);
    ViewHelper.drawTriangle(path, x80, y80, x40, y80);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // y85 is returned while starting from (x10, y70); the following triangles share the vertices
    // (0, y85) and (x15, y80).
    float y85 = DrawingUtils.moveToAndScale(path, x10, y70, height, 85, 100);
    ViewHelper.drawTriangle(path, 0.0F, y85, 0.0F, y65);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x10, y70);
    ViewHelper.drawTriangle(path, x15, y80, 0.0F, y85);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x15, y80);
    ViewHelper.drawTriangle(path, x10, y70, x40, y80);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(0.0F, y85);
    ViewHelper.drawTriangle(path, x15, y80, x40, y80);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(0.0F, y85);
    ViewHelper.drawTriangle(path, x15, y100, 0.0F, y100);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x15, y100);
    ViewHelper.drawTriangle(path, x25, y85, x35, y100);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x35, y100);
    path.lineTo(x50, y90);
    // Width 1080 gives x65 = 70200/100 = 702; with (x35, y100) and (x50, y90) it closes a polygon
    // drawn directly with canvas.drawPath.
    float x65 = width * 65 / 100;
    path.lineTo(x65, y100);
    path.close();
    canvas.drawPath(path, paint);
    DrawUtils.appendColor(new StringBuilder("#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x65, y100);
    ViewHelper.drawTriangle(path, x85, y90, x90, y100);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // A quadrilateral from (0, y85) through (x15, y100), (x25, y85) and (x20, y82_5), closed and
    // drawn directly.
    path.moveTo(0.0F, y85);
    path.lineTo(x15, y100);
    path.lineTo(x25, y85);
    // Computed in float, so height 1920 gives 1584.0 and height 1921 gives 1584.825, keeping the
    // fraction.
    float y82_5 = heightF * 82.5F / 100.0F;
    path.lineTo(x20, y82_5);
    path.close();
    canvas.drawPath(path, paint);
    DrawUtils.appendColor(new StringBuilder("#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x25, y85);
    ViewHelper.drawTriangle(path, x35, y100, x50, y90);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x40, y80);
    ViewHelper.drawTriangle(path, x50, y90, x80, y80);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // The moveToAndScale result goes straight in as a vertex y value without being stored, since
    // no later step uses it.
    ViewHelper.drawTriangle(path, x70, DrawingUtils.moveToAndScale(path, x50, y90, height, 95, 100), x80, y80);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x25, y85);
    path.lineTo(x20, y82_5);
    path.lineTo(x40, y80);
    path.lineTo(x50, y90);
    DrawUtils.appendColor(new StringBuilder("#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x50, y90);
    // The 95.5 value is computed inline in float from heightF, e.g. 1833.6 for height 1920.
    ViewHelper.drawTriangle(path, x75, 95.5F * heightF / 100.0F, x65, y100);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    path.moveTo(x80, y80);
    ViewHelper.drawTriangle(path, x85, y90, x65, y100);
    DrawUtils.appendColor(DrawUtils.drawAndStartText(canvas, path, paint, "#"), palette[LauncherUtils.getRandomIndex()], paint, path);
    // The last shape starts at (x25, y85), passes (x20, y82_5), and continues into the triangle.
    // It is drawn with one direct drawPath using the paint as the previous step left it, since no
    // colour step follows.
    path.moveTo(x25, y85);
    path.lineTo(x20, y82_5);
    ViewHelper.drawTriangle(path, x40, y80, x50, y90);
    canvas.drawPath(path, paint);
  }
  
}
