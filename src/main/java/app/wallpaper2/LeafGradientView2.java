/*
 * Paints a wallpaper of faceted triangles over a diagonal three-color gradient, sized from the
 * width and height given to the constructor rather than from the view's measured size. The
 * constructor picks one color triple from getPossibleColorList, builds the gradient fill paint and
 * the full-size bounds, and creates one stroke paint and one path that onDraw reuses for every
 * facet. onDraw fills the bounds with the gradient, then walks a long fixed sequence of shapes.
 * Each shape is drawn with the shared paint, after which the paint gets a randomly chosen
 * translucent color from alphaHexes and the shared path is cleared before the next shape starts.
 * Vertices are percentages of width and height, so the same layout scales to any size.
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

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.badge.PathMathUtils;
import util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * A pattern view whose facet layout is fixed, while each facet's tint is re-picked at random on
 * every onDraw call.
 */
public final class LeafGradientView2 extends PatternViewBase {
    /**
     * Height in pixels from the constructor; every y coordinate in onDraw is a percentage of this
     * value, not of the view's measured height.
     */
    public final int height;
    /**
     * The one paint used for every facet; onDraw changes its stroke width, style and color each
     * time it runs, so it holds no fixed state between draws.
     */
    public final Paint strokePaint;
    /**
     * Gradient paint for the background; its shader coordinates are fixed in pixels at
     * construction time.
     */
    public final Paint fillPaint;
    /**
     * One fortieth of the width, truncated by integer division; onDraw derives the facet stroke
     * width from it.
     */
    public final int unit;
    /**
     * Width in pixels from the constructor; every x coordinate in onDraw is a percentage of this
     * value.
     */
    public final int width;
    /**
     * Rectangle covering the whole width by height area, filled with the gradient before any facet
     * is drawn.
     */
    public final RectF bounds;
    /**
     * Shared path rebuilt for each facet; it must be empty before a new shape starts, or the new
     * vertices would join the previous shape's outline.
     */
    public final Path path;
    /**
     * Eight-digit ARGB hex values without the leading '#'; each one is appended to a "#" builder
     * and parsed as a color, so the random index must stay within these eight entries or the array
     * access throws.
     */
    public final String[] alphaHexes = new String[]{"00000000", "26444444", "59000000", "66000000", "73000000", "80000000", "8C000000", "99000000"};

    /**
     * colorIndex selects a triple from getPossibleColorList; any index below 0 or at or past the
     * list size falls back to triple 0, so with the four triples shown 4 or -1 both give the first
     * palette.
     */
    public LeafGradientView2(Context context, int width, int height, int colorIndex) {
        super(context);
        System.currentTimeMillis();
        List<String[]> possibleColorList = getPossibleColorList();
        String[] colors;
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            colors = possibleColorList.get(colorIndex);
        } else {
            colors = possibleColorList.get(0);
        }
        this.width = width;
        this.height = height;
        // Integer division: a width of 1080 gives unit 27, and a width below 40 gives 0.
        this.unit = width / 40;
        final float right = width;
        final float bottom = height;
        // The gradient runs diagonally from the top-right corner (right, 0) to the bottom-left
        // corner (0, bottom); with stops at 0.3, 0.6 and 0.9 and CLAMP mode, the first 30 percent
        // of that axis is solid colors[0] and the last 10 percent is solid colors[2].
        LinearGradient gradient = new LinearGradient(right, 0.0f, 0.0f, bottom,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1]), Color.parseColor(colors[2])},
                new float[]{0.3f, 0.6f, 0.9f}, Shader.TileMode.CLAMP);
        this.fillPaint = new Paint();
        // Dithering reduces visible banding across the long gradient.
        this.fillPaint.setDither(true);
        this.fillPaint.setShader(gradient);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.bounds = new RectF(0.0f, 0.0f, right, bottom);
        this.path = new Path();
        // Anti-aliasing keeps the many diagonal facet edges smooth.
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Constant false; the view keeps no state that would change this answer.
     */
    @Override
    public final boolean isActive() {
        return false;
    }

    /**
     * Builds a new list on every call, with four triples used as the gradient's start, middle and
     * end colors; the constructor indexes into it.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        // Eight-digit entries parse as ARGB with an opaque alpha; the six-digit entries below
        // parse as opaque RGB, so every palette color is fully opaque.
        list.add(new String[]{"#FF456e76", "#FF9ebe98", "#FF32574e"});
        // In this and the following triples the first and last colors match, so the gradient runs
        // dark to light and back to the same dark.
        list.add(new String[]{"#bf491f", "#f7a98d", "#bf491f"});
        list.add(new String[]{"#276652", "#83ccb4", "#276652"});
        list.add(new String[]{"#85527a", "#ebabdd", "#85527a"});
        return list;
    }

    /**
     * The shape sequence below is order-dependent: later facets are painted over earlier ones, and
     * each reuses corner coordinates that earlier steps computed.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // The gradient background is painted first so that the translucent facets drawn afterwards
        // tint it rather than being covered by it.
        super.onDraw(canvas);

        // 绘制背景图
        canvas.drawRect(this.bounds, this.fillPaint);

        // 重复利用
        final Paint paint = this.strokePaint;
        // The stroke width follows from integer math: unit 27 divided by 16 gives 1 pixel, and any
        // unit below 16, meaning any width below 640, gives 0, which Android draws as a hairline
        // stroke.
        paint.setStrokeWidth(this.unit / 16);
        // FILL_AND_STROKE makes each facet both filled and outlined with the thin stroke set just
        // above; the returned builder already holds "#" for the first color.
        final StringBuilder sb = PathMathUtils.newBuilderWithStyle(paint, Paint.Style.FILL_AND_STROKE, "#");
        // One random index selects the first facet's color from alphaHexes; every later facet
        // draws its own index.
        final int index = LauncherUtils.getRandomIndex();
        final String[] alphaHexes = this.alphaHexes;
        DrawingUtils.setPaintColor(sb, alphaHexes[index], paint);

        // Each shape is drawn, then the paint takes a random alpha and the path is reset for the next one
        final Path path = this.path;
        // Clearing the path here is required because the last shape of the previous onDraw is
        // drawn without a reset and would otherwise stay in the path.
        path.reset();
        path.moveTo(0.0f, 0.0f);
        final int width = this.width;
        // Coordinates are named by percent: xNN is NN percent of width and yNN is NN percent of
        // height, whether computed inline or returned by a helper given the dimension, NN and 100;
        // inline integer math truncates, so a width of 1081 gives x15 = 16215 / 100 = 162.
        final float x15 = width * 15 / 100;
        final int height = this.height;
        final float y10 = height * 10 / 100;
        // The helper's return value becomes y15, the 15 percent row, which later shapes reuse as a
        // shared corner.
        final float y15 = DrawingUtils.lineToScaled(path, x15, y10, height, 15, 100);
        path.lineTo(0.0f, y15);
        path.close();
        // This shape was built by hand, so it is drawn explicitly; applyColorAndReset then gets a
        // fresh "#" builder instead of one returned by drawAndStartColor.
        canvas.drawPath(path, paint);
        PathPainter.applyColorAndReset(new StringBuilder("#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // The path is empty after the reset, so this call starts a new shape at (x15, y10) and
        // returns x22 for later shapes.
        final float x22 = DrawingUtils.moveToAndScale(path, x15, y10, width, 22, 100);
        // drawTriangle receives the two corners that remain after the start point; this one uses
        // the top edge at y = 0.
        ViewHelper.drawTriangle(path, x22, 0.0f, 0.0f, 0.0f);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        final float y12 = DrawingUtils.moveToAndScale(path, x15, y10, height, 12, 100);
        // Shares the x22 and y12 corner with the next shape, so the two facets meet along a common
        // edge.
        ViewHelper.drawTriangle(path, x22, y12, 0.0f, y15);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // A plain moveTo is enough here because every coordinate this shape needs already exists.
        path.moveTo(x22, y12);
        ViewHelper.drawTriangle(path, x15, y10, x22, 0.0f);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // x30 and y5 become the next pair of corners along the top band, leading toward x40.
        final float x30 = DrawingUtils.moveToAndScale(path, x22, y12, width, 30, 100);
        final float y5 = height * 5 / 100;
        ViewHelper.drawTriangle(path, x30, y5, x22, 0.0f);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        final float x40 = DrawingUtils.moveToAndScale(path, x30, y5, width, 40, 100);
        ViewHelper.drawTriangle(path, x40, 0.0f, x22, 0.0f);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // A four-point shape built with lineTo and close instead of drawTriangle; x24_5 uses float
        // math, so a width of 1080 gives 264.6 with no truncation.
        path.moveTo(x40, 0.0f);
        path.lineTo(x40, y10);
        final float x24_5 = width * 24.5f / 100.0f;
        path.lineTo(x24_5, y10);
        path.close();
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x40, y10);
        ViewHelper.drawTriangle(path, x22, y12, x24_5, y10);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // y7 is computed inline because only x50 comes back from the helper call.
        final float x50 = DrawingUtils.moveToAndScale(path, x40, y10, width, 50, 100);
        final float y7 = height * 7 / 100;
        ViewHelper.drawTriangle(path, x50, y7, x40, 0.0f);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        final float x60 = DrawingUtils.moveToAndScale(path, x50, y7, width, 60, 100);
        ViewHelper.drawTriangle(path, x60, 0.0f, x40, 0.0f);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // x55 and y12 reappear as a shared corner in many facets further down.
        final float x55 = DrawingUtils.moveToAndScale(path, x50, y7, width, 55, 100);
        ViewHelper.drawTriangle(path, x55, y12, x40, y10);
        // Here the draw, the color change and the path reset are written out step by step instead
        // of passed to applyColorAndReset; the explicit path.reset() below must stay, or the next
        // shape would extend this one.
        paint.setColor(Color.parseColor(PathPainter.drawAndStartColor(canvas, path, paint, "#").append(alphaHexes[LauncherUtils.getRandomIndex()]).toString()));
        path.reset();

        // x70 is computed before moveTo because no helper returns it.
        final float x70 = width * 70 / 100;
        path.moveTo(x70, y7);
        ViewHelper.drawTriangle(path, x60, 0.0f, x50, y7);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x70, y7);
        ViewHelper.drawTriangle(path, x50, y7, x55, y12);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        final float x90 = DrawingUtils.moveToAndScale(path, x70, y7, width, 90, 100);
        ViewHelper.drawTriangle(path, x90, 0.0f, x60, 0.0f);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // The path starts at x90, y7 before the helper returns x100; that value then serves as the
        // right edge in later shapes.
        final float x100 = DrawingUtils.moveToAndScale(path, x90, y7, width, 100, 100);
        ViewHelper.drawTriangle(path, x100, y12, x100, 0.0f);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        final float x80 = DrawingUtils.moveToAndScale(path, x70, y7, width, 80, 100);
        ViewHelper.drawTriangle(path, x80, y10, x55, y12);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // The three points given before drawTriangle make this a five-point shape along the top
        // right.
        path.moveTo(x80, y10);
        path.lineTo(x90, y7);
        path.lineTo(x100, 0.0f);
        ViewHelper.drawTriangle(path, x90, 0.0f, x70, y7);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // The path starts at x100, y12, y16 comes back from the helper, and drawTriangle adds two
        // more corners, giving a four-point shape.
        final float y16 = DrawingUtils.moveToAndScale(path, x100, y12, height, 16, 100);
        path.lineTo(x90, y16);
        ViewHelper.drawTriangle(path, x80, y10, x90, y7);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x90, y16);
        ViewHelper.drawTriangle(path, x55, y12, x80, y10);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // Starts on the left edge at (0, y15); y19 just below is the next row of shared corners.
        final float x20 = DrawingUtils.moveToAndScale(path, 0.0f, y15, width, 20, 100);
        final float y19 = height * 19 / 100;
        ViewHelper.drawTriangle(path, x20, y19, x22, y12);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(0.0f, y15);
        ViewHelper.drawTriangle(path, x20, y19, x22, y12);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x20, y19);
        ViewHelper.drawTriangle(path, x40, y10, x22, y12);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x20, y19);
        ViewHelper.drawTriangle(path, x55, y12, x40, y10);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // Returns y22 for the band below the top rows; x60, y22 is reused as a corner by several
        // later shapes.
        final float y22 = DrawingUtils.moveToAndScale(path, x55, y12, height, 22, 100);
        ViewHelper.drawTriangle(path, x60, y22, x90, y16);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        final float x35 = DrawingUtils.moveToAndScale(path, x60, y22, width, 35, 100);
        ViewHelper.drawTriangle(path, x35, y16, x55, y12);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x20, y19);
        ViewHelper.drawTriangle(path, x35, y16, x60, y22);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // y25 and the right edge x100 form the right-hand corners of this band.
        final float y25 = DrawingUtils.moveToAndScale(path, x90, y16, height, 25, 100);
        ViewHelper.drawTriangle(path, x100, y25, x100, y12);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // y30 on the left edge comes from this call; x20, y19 is the start point.
        final float y30 = DrawingUtils.moveToAndScale(path, x20, y19, height, 30, 100);
        ViewHelper.drawTriangle(path, 0.0f, y30, 0.0f, y15);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // x10 comes from the helper, y40 is computed inline, and y45 is returned by lineToScaled;
        // the shape closes back on the left edge and is drawn explicitly, as at the top-left
        // corner.
        final float x10 = DrawingUtils.moveToAndScale(path, 0.0f, y30, width, 10, 100);
        final float y40 = height * 40 / 100;
        final float y45 = DrawingUtils.lineToScaled(path, x10, y40, height, 45, 100);
        path.lineTo(0.0f, y45);
        path.close();
        canvas.drawPath(path, paint);
        PathPainter.applyColorAndReset(new StringBuilder("#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(0.0f, y30);
        path.lineTo(x10, y40);
        final float heightF = height;
        // heightF keeps this fractional row in float math: a height of 1920 gives 470.4 where
        // integer math would truncate.
        final float y24_5 = 24.5f * heightF / 100.0f;
        path.lineTo(x10, y24_5);
        path.close();
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x20, y19);
        ViewHelper.drawTriangle(path, x60, y22, x30, y30);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x20, y19);
        ViewHelper.drawTriangle(path, x30, y30, x10, y24_5);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x30, y30);
        ViewHelper.drawTriangle(path, x10, y24_5, x10, y40);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // y50 is the vertical midpoint; the shapes from here continue along the middle band.
        final float y50 = DrawingUtils.moveToAndScale(path, 0.0f, y45, height, 50, 100);
        path.lineTo(0.0f, y50);
        ViewHelper.drawTriangle(path, x10, y50, x10, y40);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x100, y25);
        ViewHelper.drawTriangle(path, x60, y22, x90, y16);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // y35 comes from the helper; x80, y35 and x100, y40 become corners shared by the facets
        // that follow.
        final float y35 = DrawingUtils.moveToAndScale(path, x100, y25, height, 35, 100);
        ViewHelper.drawTriangle(path, x80, y35, x100, y40);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x80, y35);
        ViewHelper.drawTriangle(path, x70, y25, x30, y30);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x30, y30);
        ViewHelper.drawTriangle(path, x40, y35, x10, y40);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x40, y35);
        ViewHelper.drawTriangle(path, x10, y50, x10, y45);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x40, y35);
        ViewHelper.drawTriangle(path, x80, y35, x30, y30);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x100, y40);
        ViewHelper.drawTriangle(path, x70, y45, x80, y35);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x70, y45);
        ViewHelper.drawTriangle(path, x70, y50, x100, y50);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // The three points given before drawTriangle make this another five-point shape.
        path.moveTo(x60, y22);
        path.lineTo(x100, y25);
        path.lineTo(x80, y35);
        ViewHelper.drawTriangle(path, x70, y25, x30, y30);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x100, y50);
        ViewHelper.drawTriangle(path, x70, y45, x100, y40);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x10, y45);
        ViewHelper.drawTriangle(path, x10, y40, x40, y35);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x70, y45);
        ViewHelper.drawTriangle(path, x60, y35, x80, y35);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x70, y45);
        ViewHelper.drawTriangle(path, x40, y35, x60, y35);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // x25 and y60 form the hub corner that several of the shapes below start from.
        final float x25 = DrawingUtils.moveToAndScale(path, x10, y50, width, 25, 100);
        final float y60 = height * 60 / 100;
        ViewHelper.drawTriangle(path, x25, y60, x20, y45);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x25, y60);
        ViewHelper.drawTriangle(path, 0.0f, y50, x10, y50);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // Four-point shape: two lineTo corners plus the two added by drawTriangle.
        path.moveTo(x25, y60);
        path.lineTo(x40, y45);
        ViewHelper.drawTriangle(path, x30, y40, x20, y45);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x40, y45);
        ViewHelper.drawTriangle(path, x40, y35, x30, y40);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x40, y45);
        ViewHelper.drawTriangle(path, x40, y35, x70, y45);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // Joins the x25, y60 hub to the x70 column through x70, y50 and x70, y45.
        path.moveTo(x25, y60);
        path.lineTo(x70, y50);
        ViewHelper.drawTriangle(path, x70, y45, x40, y45);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // Right-edge shape closed by hand and drawn explicitly; y70 is computed inline and y75
        // comes from lineToScaled.
        final float x85 = DrawingUtils.moveToAndScale(path, x100, y50, width, 85, 100);
        final float y70 = height * 70 / 100;
        final float y75 = DrawingUtils.lineToScaled(path, x85, y70, height, 75, 100);
        path.lineTo(x100, y75);
        path.close();
        canvas.drawPath(path, paint);
        PathPainter.applyColorAndReset(new StringBuilder("#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        final float x75 = DrawingUtils.moveToAndScale(path, x70, y50, width, 75, 100);
        ViewHelper.drawTriangle(path, x75, y60, x100, y50);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x85, y70);
        ViewHelper.drawTriangle(path, x75, y60, x100, y50);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // y80, y90 and y100 come back one after another as the path walks down the right edge to
        // the bottom.
        final float y80 = DrawingUtils.moveToAndScale(path, x100, y75, height, 80, 100);
        ViewHelper.drawTriangle(path, x80, y80, x85, y70);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        final float y90 = DrawingUtils.moveToAndScale(path, x80, y80, height, 90, 100);
        ViewHelper.drawTriangle(path, x100, y90, x100, y75);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // y100 is the full height, so this facet touches the bottom-right corner.
        final float y100 = DrawingUtils.moveToAndScale(path, x100, y90, height, 100, 100);
        ViewHelper.drawTriangle(path, x90, y100, x100, y100);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x90, y100);
        ViewHelper.drawTriangle(path, x100, y90, x80, y80);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x25, y60);
        ViewHelper.drawTriangle(path, 0.0f, y60, 0.0f, y50);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // y59 sits one percent above y60, so x50, y59 is a separate corner from the x25, y60 hub.
        final float y59 = DrawingUtils.moveToAndScale(path, x25, y60, height, 59, 100);
        ViewHelper.drawTriangle(path, x50, y59, x70, y50);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x50, y59);
        ViewHelper.drawTriangle(path, x70, y50, x75, y60);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x75, y60);
        ViewHelper.drawTriangle(path, x85, y70, x80, y80);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x50, y59);
        ViewHelper.drawTriangle(path, x75, y60, x80, y80);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // Four-point shape reaching the left edge between y60 and y65.
        path.moveTo(x25, y60);
        path.lineTo(x10, y70);
        final float y65 = height * 65 / 100;
        ViewHelper.drawTriangle(path, 0.0f, y65, 0.0f, y60);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x10, y70);
        ViewHelper.drawTriangle(path, x50, y59, x25, y60);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // x28 and x59 come from the two helpers, and the shape is closed at y65 and drawn
        // explicitly.
        final float x28 = DrawingUtils.moveToAndScale(path, x50, y59, width, 28, 100);
        final float x59 = DrawingUtils.lineToScaled(path, x28, y65, width, 59, 100);
        path.lineTo(x59, y65);
        path.close();
        canvas.drawPath(path, paint);
        PathPainter.applyColorAndReset(new StringBuilder("#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x10, y70);
        ViewHelper.drawTriangle(path, x40, y80, x28, y65);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x40, y80);
        ViewHelper.drawTriangle(path, x40, y65, x28, y65);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x40, y80);
        ViewHelper.drawTriangle(path, x40, y65, x28, y65);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // y73 comes from the helper; x50, y73 becomes the start point of the next three facets.
        final float y73 = DrawingUtils.moveToAndScale(path, x40, y80, height, 73, 100);
        ViewHelper.drawTriangle(path, x50, y73, x40, y65);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x50, y73);
        ViewHelper.drawTriangle(path, x40, y65, x59, y65);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x50, y73);
        ViewHelper.drawTriangle(path, x59, y65, x80, y80);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x50, y73);
        ViewHelper.drawTriangle(path, x80, y80, x40, y80);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // Left-edge shape between y65 and y85; y85 comes from the helper.
        final float y85 = DrawingUtils.moveToAndScale(path, x10, y70, height, 85, 100);
        ViewHelper.drawTriangle(path, 0.0f, y85, 0.0f, y65);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x10, y70);
        ViewHelper.drawTriangle(path, x15, y80, 0.0f, y85);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x15, y80);
        ViewHelper.drawTriangle(path, x10, y70, x40, y80);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(0.0f, y85);
        ViewHelper.drawTriangle(path, x15, y80, x40, y80);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // Bottom-left corner facet ending at (0, y100).
        path.moveTo(0.0f, y85);
        ViewHelper.drawTriangle(path, x15, y100, 0.0f, y100);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x15, y100);
        ViewHelper.drawTriangle(path, x25, y85, x35, y100);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // x65 is computed inline; this shape sits on the bottom edge and is closed and drawn
        // explicitly.
        path.moveTo(x35, y100);
        path.lineTo(x50, y90);
        final float x65 = width * 65 / 100;
        path.lineTo(x65, y100);
        path.close();
        canvas.drawPath(path, paint);
        PathPainter.applyColorAndReset(new StringBuilder("#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x65, y100);
        ViewHelper.drawTriangle(path, x85, y90, x90, y100);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(0.0f, y85);
        path.lineTo(x15, y100);
        path.lineTo(x25, y85);
        // A fractional row in float math: a height of 1920 gives 1584.0.
        final float y82_5 = heightF * 82.5f / 100.0f;
        path.lineTo(x20, y82_5);
        path.close();
        canvas.drawPath(path, paint);
        PathPainter.applyColorAndReset(new StringBuilder("#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x25, y85);
        ViewHelper.drawTriangle(path, x35, y100, x50, y90);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x40, y80);
        ViewHelper.drawTriangle(path, x50, y90, x80, y80);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // Java evaluates arguments left to right before the call, so the helper's moveTo to (x50,
        // y90) happens before drawTriangle adds its corners, and the 95 percent row it returns
        // becomes the middle vertex.
        ViewHelper.drawTriangle(path, x70, DrawingUtils.moveToAndScale(path, x50, y90, height, 95, 100), x80, y80);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x25, y85);
        path.lineTo(x20, y82_5);
        path.lineTo(x40, y80);
        path.lineTo(x50, y90);
        PathPainter.applyColorAndReset(new StringBuilder("#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x50, y90);
        // The 95.5 percent row is computed inline and used only here.
        ViewHelper.drawTriangle(path, x75, 95.5f * heightF / 100.0f, x65, y100);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        path.moveTo(x80, y80);
        ViewHelper.drawTriangle(path, x85, y90, x65, y100);
        PathPainter.applyColorAndReset(PathPainter.drawAndStartColor(canvas, path, paint, "#"), alphaHexes[LauncherUtils.getRandomIndex()], paint, path);

        // The last shape is drawn without a color change or reset; the reset at the top of onDraw
        // clears it before the next frame.
        path.moveTo(x25, y85);
        path.lineTo(x20, y82_5);
        ViewHelper.drawTriangle(path, x40, y80, x50, y90);
        canvas.drawPath(path, paint);
    }
}
