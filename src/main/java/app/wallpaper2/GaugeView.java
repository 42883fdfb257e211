/*
 * Paints a gauge-style wallpaper. onDraw fills a black background and a shader rectangle, then
 * builds a dial of curves, rings, arcs, wedges, spokes, ticks and dots around a point a fifth of
 * the width in from the top-left corner, and finishes with three emblems near the middle of the
 * view. Sizes come from integer fractions of the view width: w/40 for the dial and w/60 for the
 * emblems. Curve, spoke and tick points come from an angle and a radius multiple passed to
 * DrawingUtils.polarX/polarY. One stroke Paint, one Path and one RectF are reused for most shapes,
 * and drawCurves and drawEmblem share them with onDraw, so each step depends on the style, colour,
 * width and path effect left by the steps before it.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;

/**
 * onDraw uses every Paint, Path and RectF field below without a null check, so they must all be
 * assigned before the first draw. The constructor here only calls the superclass.
 */
public final class GaugeView extends BaseColorView {

    /**
     * View size in pixels as read by onDraw. The dial's centre and unit come from width alone, so
     * height only affects the background rectangle and where the emblems sit.
     */
    public int width;
    public int height;
    /**
     * Spacing unit for the emblems: onDraw places them three gaps above, right of and left of the
     * view centre. With a gap of 0, all three draw on top of each other.
     */
    public int gap;
    /**
     * One paint shared by onDraw, drawCurves and drawEmblem. Each of them changes its style,
     * colour, stroke width and path effect in place, so every step inherits whatever the step
     * before left on it.
     */
    public Paint strokePaint;
    /**
     * Paint for the white marker dots. After the first spoke marker it carries a BlurMaskFilter
     * that nothing in this class removes, so every later use, on this frame and on later frames,
     * is blurred.
     */
    public Paint dotPaint;
    /**
     * Paint for the background rectangle over the whole view. Its shader is reassigned from the
     * shader field on every draw.
     */
    public Paint fillPaint;
    /**
     * Scratch path reused by all three drawing methods. Each shape starts with reset(), except in
     * the 20-degree tick loop in onDraw, which keeps appending segments.
     */
    public Path path;
    /**
     * Bounds reused for every arc. Before each drawArc it is set to the square around the dial
     * centre with half-side equal to the current radius.
     */
    public RectF arcRect;
    /**
     * Scratch radius and angle, in degrees, of the most recent polar point. drawCurves and onDraw
     * both overwrite them, so after a draw they only hold the last value computed.
     */
    public float radius;
    public float angleDeg;
    /**
     * Output of the last polar conversion. The code writes these before each moveTo, lineTo or
     * drawCircle and reads them straight back.
     */
    public float pointX;
    public float pointY;
    /**
     * Dash effect for the dashed arcs. onDraw reads it for the 17.5× arc before replacing it, so
     * that arc uses whatever the field held before the current draw.
     */
    public DashPathEffect dashEffect;
    /**
     * Gradient set on fillPaint for the background. If it is null, fillPaint has no shader and the
     * rectangle takes the paint's own colour.
     */
    public LinearGradient shader;

    /**
     * Returns true with no condition; no state in this class changes the answer.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    // Draws a translucent emblem outline, then short rib strokes along it.
    public final void drawEmblem(Canvas canvas, int cx, int cy, int maxWidth) {
        // The stroke width scales with the emblem size: onDraw passes maxWidth 18 for w = 1080,
        // which gives 3.6 px. The style is not set here, so the caller must leave the paint in
        // STROKE mode, as onDraw does.
        Paint paint = this.strokePaint;
        paint.setStrokeWidth((float) maxWidth / 5);
        // In #AARRGGBB form, the 0x33 alpha makes this white about 20% opaque.
        paint.setColor(Color.parseColor("#33FFFFFF"));
        // Rounds every vertex of the outline with a 50 px corner radius. It is cleared after the
        // outline is drawn.
        paint.setPathEffect(new CornerPathEffect(50.0f));
        Path path = this.path;
        path.reset();
        // Quarter unit, used as the sideways step between outline vertices; maxWidth 18 gives 4.5.
        float d4 = (float) maxWidth / 4;
        // The outline starts below and right of (cx, cy) and climbs in steps of maxWidth (cy +
        // maxWidth, cy - maxWidth, cy - 2·maxWidth, cy - 3·maxWidth), moving right of cx as it
        // rises.
        path.moveTo(cx + d4, cy + maxWidth);
        path.lineTo(cx - d4, cy + d4);
        path.lineTo(cx, cy - maxWidth);
        path.lineTo(cx, cy - maxWidth);
        path.lineTo(cx + maxWidth, cy - maxWidth * 2);
        float f2 = cx + maxWidth + d4;
        path.lineTo(f2, cy - maxWidth * 3);
        float f3 = cx + maxWidth + ((float) maxWidth / 3);
        float f4 = cy - maxWidth * 4;
        // f5, f6 and f7 are y values returned by PathMathUtils.lineToSubProduct, which is also
        // handed the path. Each result feeds the next call and becomes a level shared by a
        // left-side vertex and a pair of ribs below.
        float f5 = PathMathUtils.lineToSubProduct(
                path,
                f3,
                f4,
                maxWidth,
                5,
                cy);
        float f6 = PathMathUtils.lineToSubProduct(
                path,
                f2,
                f5,
                maxWidth,
                6,
                cy);
        float f7 = PathMathUtils.lineToSubProduct(
                path,
                f2,
                f6,
                maxWidth,
                7,
                cy);
        path.lineTo(cx + maxWidth, f7);
        float f8 = cx - ((float) maxWidth / 2);
        float f9 = cy - maxWidth * 9;
        // f10 is the x value used for the whole left side of the outline. It comes from
        // DrawUtils.lineTwiceAndSubtract, which receives the path and the point (cx - maxWidth/2,
        // cy - 9·maxWidth) twice.
        float f10 = DrawUtils.lineTwiceAndSubtract(
                path,
                f8,
                f9,
                f8,
                f9,
                cx,
                maxWidth
        );
        // The left side walks back down through the levels f7, f6, f5, f4, cy - 3·, cy - 2· and cy
        // - maxWidth, taking its x offsets from f10 instead of cx. It ends at (cx, cy - maxWidth),
        // the vertex the right side passed on its way up.
        path.lineTo(f10, f7);
        path.lineTo(f10 - d4, f6);
        path.lineTo(f10 - d4, f5);
        float f11 = f10 - ((float) maxWidth / 3);
        path.lineTo(f11, f4);
        path.lineTo(f10 - d4, cy - maxWidth * 3);
        float d2 = f10;
        path.lineTo(d2, cy - maxWidth * 2);
        float d3 = cy - maxWidth;
        path.lineTo(cx, d3);
        path.lineTo(cx, d3);
        canvas.drawPath(path, paint);
        // Removes the corner rounding so the straight ribs, and any later use of the shared paint,
        // start without a path effect.
        paint.setPathEffect(null);
        path.reset();
        path.moveTo(d2, f7);
        // Twelve ribs, one pair on each of six levels. Each runs from an outline vertex toward the
        // centre line. Left ribs end at (cx - maxWidth/8, y - maxWidth/8) and right ribs at (cx +
        // maxWidth/8, y + maxWidth/8). With maxWidth 18, the two ends of a pair sit 4.5 px apart
        // on each axis.
        float f12 = (float) maxWidth / 8;
        path.lineTo(cx - f12, f7 - f12);
        path.moveTo(cx + maxWidth, f7);
        path.lineTo(cx + f12, f7 + f12);
        path.moveTo(d2 - d4, f6);
        path.lineTo(cx - f12, f6 - f12);
        path.moveTo(f2, f6);
        path.lineTo(cx + f12, f6 + f12);
        path.moveTo(d2 - d4, f5);
        path.lineTo(cx - f12, f5 - f12);
        path.moveTo(f2, f5);
        path.lineTo(cx + f12, f5 + f12);
        path.moveTo(f11, f4);
        path.lineTo(cx - f12, f4 - f12);
        path.moveTo(f3, f4);
        path.lineTo(cx + f12, f4 + f12);
        path.moveTo(d2 - d4, cy - maxWidth * 3);
        path.lineTo(cx - f12, (cy - maxWidth * 3) - f12);
        path.moveTo(f2, cy - maxWidth * 3);
        path.lineTo(cx + f12, (cy - maxWidth * 3) + f12);
        path.moveTo(d2, cy - maxWidth * 2);
        path.lineTo(cx - f12, (cy - maxWidth * 2) - f12);
        path.moveTo(cx + maxWidth, cy - maxWidth * 2);
        path.lineTo(cx + f12, (cy - maxWidth * 2) + f12);
        // The ribs are drawn in one call with the outline's translucent colour and width, so where
        // a rib overlaps the outline stroke the two alpha layers add up.
        canvas.drawPath(path, paint);

    }

    // Draws the faint polylines around the gauge centre, each point given in polar form.
    public final void drawCurves(Canvas canvas, int cx, int cy, int maxWidth) {

        // Thin lines: onDraw passes maxLength 27 for w = 1080, which gives a 2.25 px stroke.
        Paint paint = this.strokePaint;
        paint.setStrokeWidth((float) maxWidth / 12);
        paint.setColor(Color.parseColor("#33808080"));
        // A 100 px corner radius smooths each polyline into a curve. At the end only the colour is
        // reset, so this effect and the width stay on the shared paint, and onDraw's outer ring
        // right after the call is drawn with them.
        paint.setPathEffect(new CornerPathEffect(100.0f));
        // Each point is a radius multiple and an angle converted by DrawingUtils.polarX/polarY
        // around (cx, cy). Radii run from 7 to 12.5 times maxWidth, so in onDraw every curve lies
        // between the 7× circle and the 13.5× ring. Angles fall in the bands 20–60, 60–100,
        // 100–140, 260–300 and 300–340 degrees, and no points lie between 140 and 260 or between
        // 340 and 20.
        this.radius = maxWidth * 11;
        this.angleDeg = 20.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        Path path = this.path;
        // Every polyline follows the same pattern: reset, moveTo the first polar point, lineTo the
        // others, drawPath. Without the reset, each drawPath would stroke the earlier polylines
        // again.
        path.reset();
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 12.3f;
        this.angleDeg = 30.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 12.3f;
        this.angleDeg = 40.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 11.5f;
        this.angleDeg = 50.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 12.0f;
        this.angleDeg = 60.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        // The second and third polylines cover the same 20–60 degree band at radii from 9× to
        // 12.5×, making a loose bundle with the first.
        path.reset();
        this.radius = maxWidth * 9.8f;
        this.angleDeg = 20.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.5f;
        this.angleDeg = 30.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);

        this.radius = maxWidth * 11;
        this.angleDeg = 35.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 12.0f;
        this.angleDeg = 40.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 12.5f;
        this.angleDeg = 50.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 12.0f;
        this.angleDeg = 60.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        path.reset();

        this.radius = maxWidth * 9.8f;
        this.angleDeg = 20.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.0f;
        this.angleDeg = 30.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 10.0f;
        this.angleDeg = 35.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 10.2f;
        this.angleDeg = 40.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 10.2f;
        this.angleDeg = 50.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);

        this.radius = maxWidth * 9.8f;
        this.angleDeg = 60.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        path.reset();

        // Band 60–100 degrees: two polylines that start at 7× and 8.5× and end farther out, at 11×
        // and 12×, at 100 degrees.
        this.radius = maxWidth * 7.0f;
        this.angleDeg = 60.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.2f;
        this.angleDeg = 75.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.2f;
        this.angleDeg = 90.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 11;
        this.angleDeg = 100.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        path.reset();
        this.radius = maxWidth * 8.5f;
        this.angleDeg = 60.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 11.5f;
        this.angleDeg = 70.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 10;
        this.angleDeg = 90.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 12.0f;
        this.angleDeg = 100.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        path.reset();
        // Band 100–140 degrees: two more polylines that end farther out than they start, 7× to
        // 9.8× and 9.8× to 12×.
        this.radius = maxWidth * 7.0f;
        this.angleDeg = 100.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 7.5f;
        this.angleDeg = 115.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 10;
        this.angleDeg = 130.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.8f;
        this.angleDeg = 140.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        path.reset();

        this.radius = maxWidth * 9.8f;
        this.angleDeg = 100.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 11;
        this.angleDeg = 115.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 10;
        this.angleDeg = 130.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 12.0f;
        this.angleDeg = 140.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        path.reset();


        // Band 260–300 degrees: four polylines with radii between 8.2× and 12.1×. Some start high
        // and end low while others do the reverse, so the lines cross one another.
        this.radius = maxWidth * 12.0f;
        this.angleDeg = 260.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 11.5f;
        this.angleDeg = 270.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.8f;
        this.angleDeg = 280.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 8.5f;
        this.angleDeg = 290.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 8.5f;
        this.angleDeg = 300.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        path.reset();

        this.radius = maxWidth * 11;
        this.angleDeg = 260.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 10.5f;
        this.angleDeg = 270.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 8.8f;
        this.angleDeg = 280.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 8.2f;
        this.angleDeg = 290.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.8f;
        this.angleDeg = 300.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        path.reset();


        this.radius = maxWidth * 9.8f;
        this.angleDeg = 260.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.8f;
        this.angleDeg = 270.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 10.8f;
        this.angleDeg = 280.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 12.1f;
        this.angleDeg = 290.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 12.0f;
        this.angleDeg = 300.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        path.reset();


        this.radius = maxWidth * 9.8f;
        this.angleDeg = 260.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.2f;
        this.angleDeg = 270.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.8f;
        this.angleDeg = 280.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 10.5f;
        this.angleDeg = 290.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 11;
        this.angleDeg = 300.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        path.reset();

        // Band 300–340 degrees: two polylines. The first uses uneven angle steps (300, 310, 315,
        // 325, 340).
        this.radius = maxWidth * 8.5f;
        this.angleDeg = 300.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 8.0f;
        this.angleDeg = 310.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.2f;
        this.angleDeg = 315.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.5f;
        this.angleDeg = 325.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 8.5f;
        this.angleDeg = 340.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(path, paint);
        path.reset();
        this.radius = maxWidth * 9.8f;
        this.angleDeg = 300.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.moveTo(this.pointX, this.pointY);
        this.radius = maxWidth * 10.8f;
        this.angleDeg = 310.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 11.1f;
        this.angleDeg = 320.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.5f;
        this.angleDeg = 330.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        this.radius = maxWidth * 9.8f;
        this.angleDeg = 340.0f;
        this.pointX = (float) DrawingUtils.polarX(this.angleDeg, this.radius, cx);
        this.pointY = (float) DrawingUtils.polarY(this.angleDeg, this.radius, cy);
        path.lineTo(this.pointX, this.pointY);
        // The last polyline is not reset after drawing. onDraw resets the path before it next uses
        // it.
        canvas.drawPath(path, paint);

        // Only the colour is restored. The maxWidth/12 width and the 100 px corner effect stay on
        // the paint for the caller.
        paint.setColor(Color.GRAY);
    }

    /**
     * Builds a new LinkedList of five palettes on every call, so changing the returned list does
     * not affect later calls. The first palette has two entries and the other four have eleven
     * each, several with a zero alpha byte in #AARRGGBB form. onDraw does not read these arrays
     * itself.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#000000", "#80FFFFFF"});
        list.add(new String[]{
                "#438BA7", "#AAC355", "#ecb456", "#C26E3B", "#00080A09", "#000c142b",
                "#79C395", "#00B8254B", "#9E79C3", "#00330E42", "#00270831"});
        list.add(new String[]{
                "#AF7536", "#9DB04A", "#ecb456", "#5C9088", "#00080A09", "#000c142b",
                "#AB604A", "#00B8254B", "#712121", "#00330E42", "#00270831"});
        list.add(new String[]{
                "#565674", "#BCC43B", "#ecb456", "#DC4A5D", "#00080A09", "#000c142b",
                "#565674", "#00B8254B", "#466E51", "#00330E42", "#00270831"});
        list.add(new String[]{
                "#7F7977", "#CF5E38", "#ecb456", "#DE668C", "#00080A09", "#000c142b",
                "#565674", "#00B8254B", "#A06749", "#00330E42", "#00270831"});
        return list;
    }

    /**
     * Only forwards to the superclass. The size, paint, path, rect, shader and gap fields that
     * onDraw reads are not set here.
     */
    public GaugeView(Context context) {
        super(context);
    }

    /**
     * Draws the picture in one pass from back to front: background, curves, outer rings and arcs,
     * wedges, inner circles, spokes with markers, outer ticks, rings of dots, then emblems. Later
     * shapes paint over earlier ones, so reordering steps changes what is visible.
     */
    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        canvas.drawColor(0xFF000000); // black background

        // Paints the shader rectangle over the black fill. With a null shader it uses fillPaint's
        // plain colour and can cover the black completely.
        Paint p1 = this.fillPaint;
        p1.setShader(this.shader);
        int w = this.width, h = this.height;
        canvas.drawRect(0, 0, w, h, p1);

        // The dial's centre and unit both come from the width. For w = 1080 the centre is (216,
        // 216) and maxLength is 27, so the outer 19× ring (radius 513) runs past the left and top
        // edges and is clipped. Integer division means a width under 40 gives maxLength 0, which
        // shrinks every radius to zero.
        int cX = w / 5;
        int cY = w / 5;
        int maxLength = w / 40;
        Paint painter = this.strokePaint;
        Paint.Style stroke = Paint.Style.STROKE;
        painter.setStyle(stroke);
        // drawCurves leaves the paint gray and maxLength/12 wide with a 100 px corner effect. The
        // full outer ring drawn next uses exactly that state.
        drawCurves(canvas, cX, cY, maxLength);
        // The radius is kept both in a local variable and in the field. arcRect is then the square
        // whose half-side is that radius around the centre.
        float radius = this.radius = maxLength * 19;
        RectF arcRect = this.arcRect;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(arcRect, 0, 360, false, painter);
        painter.setColor(Color.parseColor("#4D808080"));
        painter.setStrokeWidth(maxLength);
        radius = this.radius = maxLength * 17.5f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        // Canvas.drawArc measures degrees from the 3 o'clock direction and sweeps clockwise. Start
        // 250 with sweep 140 ends at 390, so this wide translucent band wraps through 0 to 30
        // degrees.
        canvas.drawArc(arcRect, 250, 140, false, painter);
        painter.setColor(Color.parseColor("#33808080"));
        radius = this.radius = maxLength * 15.5f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        // 290 plus 160 ends at 90 degrees. This fainter band sits 2 units inside the previous one.
        canvas.drawArc(arcRect, 290, 160, false, painter);
        painter.setStrokeWidth((float) maxLength / 1.5F);
        painter.setColor(Color.GRAY);
        // dashEffect is replaced further down, so here it still holds its value from before this
        // draw. After one draw that is the 2-on, 16-off dash; a null field would give a solid arc.
        painter.setPathEffect(dashEffect);
        radius = this.radius = maxLength * 17.5f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        // Dashed gray arc from 250 round to 170 degrees, on the same 17.5× radius as the wide band
        // from 250 to 30.
        canvas.drawArc(arcRect, 250, 280, false, painter);

        painter.setStrokeWidth((float) maxLength / 10.0f);
        painter.setColor(Color.GRAY);
        painter.setPathEffect(null);
        radius = this.radius = maxLength * 15;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 0, 360, false, painter);
        radius = this.radius = maxLength * 13.5f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 0, 360, false, painter);
        // Dash lengths are measured in pixels along the path: 2 on and 16 off, an 18 px period at
        // any radius.
        dashEffect = new DashPathEffect(
                new float[]{2.0f, 16.0f},
                0.0f);
        painter.setStrokeWidth((float) maxLength / 1.5F);
        painter.setPathEffect(dashEffect);
        radius = this.radius = maxLength * 13.9f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        // Two dashed passes at 13.9×: gray from 0 for 358 degrees, then dark gray from 3 for 357.
        // The pattern restarts at each arc's start, so the dark dashes are shifted by the length
        // of 3 degrees. At maxLength 27 (radius 375.3) that is about 19.65 px, or 1.65 px past one
        // 18 px period.
        canvas.drawArc(this.arcRect, 0, 358, false, painter);
        painter.setColor(Color.DKGRAY);
        radius = this.radius = maxLength * 13.9f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 3, 357, false, painter);
        // Filled wedges (useCenter true) at 13.5×: a brighter one from 340 to 20 degrees and
        // fainter ones from 20 to 60 and from 260 to 300. They lie over the curves drawn earlier
        // in those ranges.
        painter.setStyle(Paint.Style.FILL);
        painter.setColor(Color.parseColor("#66808080"));
        radius = this.radius = maxLength * 13.5f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 340.0f, 40.0f, true, painter);


        painter.setColor(Color.parseColor("#33808080"));
        radius = this.radius = maxLength * 13.5f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 20.0f, 40.0f, true, painter);
        painter.setColor(Color.parseColor("#33808080"));
        radius = this.radius = maxLength * 13.5f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 260, 40, true, painter);
        painter.setStyle(stroke);
        painter.setColor(Color.GRAY);
        painter.setStrokeWidth((float) maxLength / 10.0f);
        // Back to a thin solid stroke. Clearing the dash here keeps the 7× circle from inheriting
        // it.
        painter.setPathEffect(null);

        radius = this.radius = maxLength * 7.0f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 0, 360, false, painter);

        // The black disk just inside the 7× ring covers the wedge tips and anything else already
        // drawn inside that ring.
        painter.setStyle(Paint.Style.FILL);
        painter.setColor(Color.BLACK);

        radius = this.radius = maxLength * 6.9f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 0, 360, false, painter);
        painter.setStyle(stroke);
        painter.setColor(Color.GRAY);

        radius = this.radius = maxLength * 3.5f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 0, 360, false, painter);
        painter.setColor(Color.WHITE);

        // Uses arcRect as left by the 3.5× circle, so this white highlight runs along that circle
        // from 130 to 210 degrees. Changing arcRect before this call would move it.
        canvas.drawArc(this.arcRect, 130, 80, /* useCenter */ false, painter);
        painter.setColor(Color.GRAY);

        radius = this.radius = maxLength * 1.5f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 0, 360, false, painter);
        painter.setColor(Color.parseColor("#99808080"));
        // A stroke 2×maxLength wide, centred on a 5× radius, paints a band from 4× to 6× out from
        // the centre.
        painter.setStrokeWidth(maxLength * 2.0f);

        radius = this.radius = maxLength * 5.0f;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 0, 360, false, painter);
        painter.setStyle(Paint.Style.FILL);
        painter.setStrokeWidth((float) maxLength / 8.0f);

        // frac is the angle in degrees that drives all three loops. d is given its value after the
        // first loop.
        float d, frac = 20;
        // Filled centre disk of radius maxLength, still in the #99808080 colour.
        radius = this.radius = maxLength;
        arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
        canvas.drawArc(this.arcRect, 0, 360, false, painter);
        painter.setColor(Color.GRAY);
        painter.setStyle(stroke);

        Path ph = this.path;
        // Nine spokes at 20, 60, …, 340 degrees in 40-degree steps. Each is a gray stroke from 7×
        // to 13.5× at width maxLength/8, and the path is reset for every spoke.
        for (; frac < 360.0f; frac += 40) {
            painter.setColor(Color.GRAY);
            painter.setStyle(stroke);
            radius = this.radius = maxLength * 7;
            this.angleDeg = frac;
            this.pointX = (float) DrawingUtils.polarX(frac, this.radius, cX);
            this.pointY = (float) DrawingUtils.polarY(frac, this.radius, cY);
            ph.reset();
            ph.moveTo(this.pointX, this.pointY);
            this.radius = maxLength * 13.5f;
            this.angleDeg = frac;
            this.pointX = (float) DrawingUtils.polarX(frac, this.radius, cX);
            this.pointY = (float) DrawingUtils.polarY(frac, this.radius, cY);
            ph.lineTo(this.pointX, this.pointY);
            canvas.drawPath(ph, painter);
            // the 180 degree spoke gets a separate marker after the loop
            if (frac != 180.0f) {
                // The test is exact: 20 + 4·40 is exactly 180 in float, so only that spoke skips
                // its markers.
                painter.setStyle(Paint.Style.FILL);
                painter.setColor(Color.WHITE);
                radius = this.radius = maxLength * 7;
                this.angleDeg = frac;
                this.pointX = (float) DrawingUtils.polarX(frac, this.radius, cX);
                this.pointY = (float) DrawingUtils.polarY(frac, this.radius, cY);
                // White base dot at the spoke's inner end, radius maxLength/2.2, about 12.3 px at
                // maxLength 27.
                canvas.drawCircle(this.pointX, this.pointY, (float) maxLength / 2.2F, painter);
                Paint p2 = this.dotPaint;
                p2.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawCircle(this.pointX, this.pointY, (float) maxLength / 2, p2);
                // The blur filter set here stays on dotPaint. From the second marker on, the white
                // dotPaint dot just before it is blurred too, as are the dotPaint fills in the
                // last loop and on later frames. The wide, nearly transparent circle of radius
                // 2.5× gives the glow.
                p2.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
                p2.setColor(Color.parseColor("#0DFFFFFF"));
                canvas.drawCircle(this.pointX, this.pointY, maxLength * 2.5f, p2);
                painter.setColor(Color.WHITE);
                // Four more white dots along the spoke at 8.5×, 9.8×, 11× and 12×, shrinking from
                // maxLength/3 to maxLength/6.
                radius = this.radius = maxLength * 8.5f;
                this.angleDeg = frac;
                this.pointX = (float) DrawingUtils.polarX(frac, this.radius, cX);
                this.pointY = (float) DrawingUtils.polarY(frac, this.radius, cY);
                canvas.drawCircle(this.pointX, this.pointY, (float) maxLength / 3.0f, painter);
                this.radius = maxLength * 9.8f;
                this.angleDeg = frac;
                this.pointX = (float) DrawingUtils.polarX(frac, this.radius, cX);
                this.pointY = (float) DrawingUtils.polarY(frac, this.radius, cY);
                canvas.drawCircle(this.pointX, this.pointY, (float) maxLength / 3.5F, painter);

                radius = this.radius = maxLength * 11.0f;
                this.angleDeg = frac;
                this.pointX = (float) DrawingUtils.polarX(frac, this.radius, cX);
                this.pointY = (float) DrawingUtils.polarY(frac, this.radius, cY);
                canvas.drawCircle(this.pointX, this.pointY, (float) maxLength / 5.0f, painter);
                this.radius = maxLength * 12.0f;
                this.angleDeg = frac;
                this.pointX = (float) DrawingUtils.polarX(frac, this.radius, cX);
                this.pointY = (float) DrawingUtils.polarY(frac, this.radius, cY);
                canvas.drawCircle(this.pointX, this.pointY, (float) maxLength / 6.0f, painter);
            }
        }
        // The skipped 180-degree spoke gets a white bar instead, from 12× to 13× and half a unit
        // thick.
        d = (float) maxLength / 2;
        painter.setStrokeWidth(d);
        painter.setColor(Color.WHITE);
        painter.setStyle(stroke);
        radius = this.radius = maxLength * 12.0f;
        this.angleDeg = 180.0f;
        this.pointX = (float) DrawingUtils.polarX(180.0f, this.radius, cX);
        this.pointY = (float) DrawingUtils.polarY(180.0f, this.radius, cY);
        ph.reset();
        ph.moveTo(this.pointX, this.pointY);
        this.radius = maxLength * 13.0f;
        this.angleDeg = 180.0f;
        this.pointX = (float) DrawingUtils.polarX(180.0f, this.radius, cX);
        this.pointY = (float) DrawingUtils.polarY(180.0f, this.radius, cY);
        ph.lineTo(this.pointX, this.pointY);
        canvas.drawPath(ph, painter);

        painter.setStrokeWidth((float) maxLength / 8.0f);
        painter.setColor(Color.GRAY);

        // Eighteen outer ticks at 10, 30, …, 350 degrees. Each is a gray line from 13.5× to 19×
        // with a small white dot at 19.5×.
        for (frac = 10; frac < 360.0f; frac += 20) {
            painter.setColor(Color.GRAY);
            painter.setStyle(stroke);
            radius = this.radius = maxLength * 13.5f;
            this.angleDeg = frac;
            this.pointX = (float) DrawingUtils.polarX(frac, this.radius, cX);
            this.pointY = (float) DrawingUtils.polarY(frac, this.radius, cY);
            // This loop does not reset the path. The path still holds the 180-degree bar, and each
            // tick is appended, so every drawPath strokes all segments so far in gray at
            // maxLength/8, including a thin gray line down the white bar. Adding a reset would
            // change how that bar looks.
            ph.moveTo(this.pointX, this.pointY);
            this.radius = maxLength * 19;
            this.angleDeg = frac;
            this.pointX = (float) DrawingUtils.polarX(frac, this.radius, cX);
            this.pointY = (float) DrawingUtils.polarY(frac, this.radius, cY);
            ph.lineTo(this.pointX, this.pointY);
            canvas.drawPath(ph, painter);
            painter.setColor(Color.WHITE);
            painter.setStyle(Paint.Style.FILL);
            radius = this.radius = maxLength * 19.5f;
            this.angleDeg = frac;
            this.pointX = (float) DrawingUtils.polarX(frac, this.radius, cX);
            this.pointY = (float) DrawingUtils.polarY(frac, this.radius, cY);
            canvas.drawCircle(this.pointX, this.pointY, (float) maxLength / 5.0f, painter);
        }

        painter.setStyle(stroke);

        // Six rings of radius d (maxLength/2) on the 19.5× circle at 10, 70, 130, 190, 250 and 310
        // degrees, each around one tick dot. They are stroked in the white colour and maxLength/8
        // width left by the tick loop.
        for (frac = 10; frac < 360.0f; frac += 60) {
            radius = this.radius = maxLength * 19.5f;
            this.angleDeg = frac;
            this.pointX = (float) DrawingUtils.polarX(frac, this.radius, cX);
            this.pointY = (float) DrawingUtils.polarY(frac, this.radius, cY);
            canvas.drawCircle(this.pointX, this.pointY, d, painter);
            // Only 70, 130 and 190 pass this test, so only those rings also get a blurred dotPaint
            // fill.
            if (frac > 60 && frac < 200)
            {
                Paint p2 = this.dotPaint;
                p2.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawCircle(this.pointX, this.pointY, d, p2);
            }
        }

        // The emblems come last so they sit above the dial. They need the paint still in STROKE
        // style from above, and drawEmblem resets the shared path that the tick loop left full of
        // segments. For example, w = 1080, h = 1920 and gap 40 put them at (540, 840), (660, 960)
        // and (420, 960) with maxWidth 18.
        this.drawEmblem(canvas, w / 2, h / 2 - this.gap * 3, w / 60);
        this.drawEmblem(canvas, w / 2 + this.gap * 3, h / 2, w / 60);
        this.drawEmblem(canvas, w / 2 - this.gap * 3, h / 2, w / 60);
    }
}
