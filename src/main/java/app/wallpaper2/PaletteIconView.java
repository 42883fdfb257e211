/*
 * Paints a fixed landscape scene at a pixel size given up front rather than measured by layout.
 * The constructor picks a palette of colour strings, places the sun and builds every
 * LinearGradient once in absolute coordinates from width and height. After that, onDraw only swaps
 * shaders on one shared Paint and reuses one Path. onDraw paints back to front: a sky rectangle,
 * the sun disc, a gradient silhouette and further gradient-filled polygons, rows of haze and glow
 * triangles, solid spikes, many zigzag wave shapes, and last a solid band across the bottom. The
 * static triangle and spike helpers and drawWave each reset the Path before building their shape,
 * so calls can follow one another on the same Path without leftover segments.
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

import app.badge.StrokeUtils;
import app.color.CurveUtils;
import app.curve.ViewHelper;
import app.geometry.ClockUtils;

import java.util.LinkedList;
import java.util.List;

public final class PaletteIconView extends PatternViewBase
{
    /**
     * One Paint reused for every layer. onDraw changes its shader, colour and stroke width as it
     * goes, so whatever one layer leaves set carries into the next layer and into the next frame.
     */
    public final Paint paint;
    /**
     * The chosen palette. Entries 0, 1 and 3 to 7 are read, so a palette needs at least eight
     * strings, and every entry read in the constructor must parse with Color.parseColor as it
     * stands.
     */
    public final String[] palette;
    /**
     * Reusable rectangle for the full-area sky fill, set in onDraw so no rectangle is allocated
     * per frame.
     */
    public final RectF bounds;
    /**
     * Scratch path shared by every shape built in onDraw and drawWave. Each builder resets it
     * first, and each shape is drawn before the next one starts.
     */
    public final Path path;
    /**
     * Fixed at construction; every coordinate and gradient is derived from width and height, not
     * from the view's measured size.
     */
    public final int width;
    public final int height;
    /**
     * Sun centre and radius in pixels, computed once in the constructor with integer division.
     */
    public final int sunX;
    public final int sunY;
    public final int sunRadius;
    /**
     * All seven gradients are in absolute canvas coordinates computed once from width and height,
     * and are reused unchanged on every frame.
     */
    public final LinearGradient skyGradient;
    public final LinearGradient sunGradient;
    public final LinearGradient lowerGlowGradient;
    public final LinearGradient glowGradient;
    public final LinearGradient hazeGradient;
    public final LinearGradient upperGradient;
    public final LinearGradient fadeGradient;
    
    /**
     * Selects the palette at paletteIdx, falling back to index 0 when the index is outside the
     * list, then precomputes geometry and shaders. With the single palette that
     * getPossibleColorList supplies, any index other than 0 lands on 0. Color.parseColor throws
     * IllegalArgumentException for a string it cannot read, so entries 0, 1 and 3 to 6 fail here
     * if malformed, while entry 7 is parsed only in onDraw.
     */
    public PaletteIconView(final Context context, final int width, final int height, final int paletteIdx) {
        super(context);
        this.width = width;
        this.height = height;
        int usePaletteIdx = paletteIdx;
        final List<String[]> possibleColorList = this.getPossibleColorList();
        // The range check keeps get() from throwing IndexOutOfBoundsException for a negative or
        // too-large index.
        if (possibleColorList != null && usePaletteIdx >= 0 && usePaletteIdx < possibleColorList.size()) {
            this.palette = possibleColorList.get(usePaletteIdx);
        }
        else {
            usePaletteIdx = 0;
            this.palette = possibleColorList.get(usePaletteIdx);
        }
        this.path = new Path();
        this.bounds = new RectF();
        // Integer arithmetic truncates: width 200 and height 300 give sunX 140, sunY 75 and
        // sunRadius 18 (200 / 11 = 18).
        this.sunX = width * 70 / 100;
        this.sunY = height * 25 / 100;
        this.sunRadius = width / 11;
        // Sky blends from palette 0 at the top to palette 1 at 60% of the height. With CLAMP,
        // everything below that point stays palette 1; for height 300 the blend ends at y 180.
        this.skyGradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float)height, new int[] { Color.parseColor(this.palette[0]), Color.parseColor(this.palette[1]) }, new float[] { 0.0f, 0.6f }, Shader.TileMode.CLAMP);
        // The sun gradient spans only the disc's vertical diameter, sunY - sunRadius to sunY +
        // sunRadius, so the disc shades from palette 1 at its top to palette 3 at its bottom.
        this.sunGradient = new LinearGradient((float)this.sunX, (float)(this.sunY - this.sunRadius), (float)this.sunX, (float)(this.sunY + this.sunRadius), new int[] { Color.parseColor(this.palette[1]), Color.parseColor(this.palette[3]) }, new float[] { 0.0f, 1.0f }, Shader.TileMode.CLAMP);
        // The stop positions are fractions of each gradient's own vertical span. Here the span is
        // 72% to 87% of the height, 216 to 261 for height 300, so the blend to palette 4 is
        // complete by 0.3 of it, at y 229.5.
        this.lowerGlowGradient = new LinearGradient(0.0f, height * 72 / 100.0f, 0.0f, height * 87 / 100.0f, new int[] { Color.parseColor(this.palette[5]), Color.parseColor(this.palette[4]) }, new float[] { 0.0f, 0.3f }, Shader.TileMode.CLAMP);
        this.glowGradient = new LinearGradient(0.0f, height * 70 / 100.0f, 0.0f, height * 80 / 100.0f, new int[] { Color.parseColor(this.palette[5]), Color.parseColor(this.palette[4]) }, new float[] { 0.0f, 0.4f }, Shader.TileMode.CLAMP);
        // For height 300 this span is 192 to 225. The blend therefore runs from 0.3, about y
        // 201.9, to 0.5, y 208.5, with solid palette 5 above and solid palette 4 below under
        // CLAMP.
        this.hazeGradient = new LinearGradient(0.0f, height * 64 / 100.0f, 0.0f, height * 75 / 100.0f, new int[] { Color.parseColor(this.palette[5]), Color.parseColor(this.palette[4]) }, new float[] { 0.3f, 0.5f }, Shader.TileMode.CLAMP);
        // The first stop at -0.1 lies before the gradient's start point. For height 300 the span
        // is 150 to 300, so the virtual start is at y 135 and the colour at y 150 is already
        // partway from palette 6 toward palette 1; the blend completes at y 217.5.
        this.upperGradient = new LinearGradient(0.0f, height * 50 / 100.0f, 0.0f, (float)height, new int[] { Color.parseColor(this.palette[6]), Color.parseColor(this.palette[1]) }, new float[] { -0.1f, 0.45f }, Shader.TileMode.CLAMP);
        this.fadeGradient = new LinearGradient(0.0f, height * 50 / 100.0f, 0.0f, (float)height, new int[] { Color.parseColor(this.palette[6]), Color.parseColor(this.palette[4]) }, new float[] { 0.1f, 0.35f }, Shader.TileMode.CLAMP);
        this.paint = new Paint();
        // Dithering reduces visible banding in the gradients. The sky shader set below is replaced
        // in onDraw, which sets each shader before it is used.
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setShader((Shader)this.skyGradient);
    }
    
    /**
     * Fills one spike shape as a single path. It has a thin band of half-width length / 30 and two
     * tiers whose half-width is five times that. For length 20 the band is about 1.3 wide, the
     * tiers about 6.7 wide, and the lower tier's base sits at y + 30.
     */
    public static void drawSpike(final Canvas canvas, final int x, final float y, final float length, final Path path, final Paint paint) {
        final float width = length / 30.0f;
        path.reset();
        // ClockUtils.moveToScaled receives the path and the left x of the band, and returns topY;
        // the following lines continue the outline from the point it leaves.
        final float topY = ClockUtils.moveToScaled(length, 2.0f, y, path, x - width);
        path.lineTo(x + width, topY);
        final float baseY = y + length * 3.0f / 2.0f;
        path.lineTo(x + width, baseY);
        path.lineTo(width * 5.0f + x, baseY);
        path.lineTo((float)x, y + length / 2.0f);
        path.lineTo(x - width * 5.0f, baseY);
        // ViewHelper.drawTriangle gets two points on the band's left edge, baseY and topY, before
        // a second subpath starts at the tip.
        ViewHelper.drawTriangle(path, x - width, baseY, x - width, topY);
        // Second tier: from the tip (x, y) down to a base of half-width 5 × width at y + length,
        // closing back to a point 2 × width below the tip. Both subpaths are filled by the one
        // drawPath call.
        path.moveTo((float)x, y);
        final float y2 = y + length;
        path.lineTo(x - width * 5.0f, y2);
        path.lineTo(x + width * 5.0f, y2);
        path.lineTo((float)x, y + width * 2.0f);
        path.close();
        canvas.drawPath(path, paint);
    }
    
    /**
     * Fills one triangle with its apex at (x, y + length / 2) and a base of half-width length / 3
     * at the y returned by ClockUtils.scaleAndOffset. For length 20 the apex is 10 below y and the
     * base is about 13.3 wide.
     */
    public static void drawWideTriangle(final Canvas canvas, final int x, final float y, final float length, final Path path, final Paint paint) {
        path.reset();
        final float width = length / 30.0f * 10.0f;
        final float y2 = ClockUtils.scaleAndOffset(length, 3.0f, 2.0f, y);
        path.moveTo(x + width, y2);
        path.lineTo((float)x, y + length / 2.0f);
        path.lineTo(x - width, y2);
        path.close();
        canvas.drawPath(path, paint);
    }
    
    /**
     * Same triangle as drawWideTriangle with half its base width, length / 6; for length 20 the
     * base is about 6.7 wide.
     */
    public static void drawNarrowTriangle(final Canvas canvas, final int x, final float y, final float length, final Path path, final Paint paint) {
        path.reset();
        final float width = length / 30.0f * 5.0f;
        final float y2 = ClockUtils.scaleAndOffset(length, 3.0f, 2.0f, y);
        path.moveTo(x + width, y2);
        path.lineTo((float)x, y + length / 2.0f);
        path.lineTo(x - width, y2);
        path.close();
        canvas.drawPath(path, paint);
    }
    
    /**
     * Returns true in every case; no field of this view affects the answer.
     */
    @Override
    public final boolean isActive() {
        return true;
    }
    
    // Zigzag outline alternating between an inner (size / 5) and an outer (size / 2) radius.
    public final void drawWave(final float centerX, final float centerY, final int size, final Canvas canvas, final Paint paint) {
        paint.setStrokeWidth(5.0f);
        final Path path = this.path;
        path.reset();
        // size / 5 and size / 2 divide as ints before widening to double, so fractions drop: size
        // 28 gives radii 5 and 14.
        final double innerRadius = size / 5;
        final double outerRadius = size / 2;
        path.moveTo((float)CurveUtils.polarX(0.0, innerRadius, centerX), (float)CurveUtils.polarY(0.0, innerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(25.0, outerRadius, centerX), (float)CurveUtils.polarY(25.0, outerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(50.0, innerRadius, centerX), (float)CurveUtils.polarY(50.0, innerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(75.0, outerRadius, centerX), (float)CurveUtils.polarY(75.0, outerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(100.0, innerRadius, centerX), (float)CurveUtils.polarY(100.0, innerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(125.0, outerRadius, centerX), (float)CurveUtils.polarY(125.0, outerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(150.0, innerRadius, centerX), (float)CurveUtils.polarY(150.0, innerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(175.0, outerRadius, centerX), (float)CurveUtils.polarY(175.0, outerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(200.0, innerRadius, centerX), (float)CurveUtils.polarY(200.0, innerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(225.0, outerRadius, centerX), (float)CurveUtils.polarY(225.0, outerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(250.0, innerRadius, centerX), (float)CurveUtils.polarY(250.0, innerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(275.0, outerRadius, centerX), (float)CurveUtils.polarY(275.0, outerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(300.0, innerRadius, centerX), (float)CurveUtils.polarY(300.0, innerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(330.0, outerRadius, centerX), (float)CurveUtils.polarY(330.0, outerRadius, centerY));
        path.lineTo((float)CurveUtils.polarX(360.0, innerRadius, centerX), (float)CurveUtils.polarY(360.0, innerRadius, centerY));
        canvas.drawPath(path, paint);
    }
    
    /**
     * Builds a new list on each call holding one eight-entry palette. The constructor indexes into
     * this list, so list order decides which palette each index selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<String[]>();
        list.add(new String[] { "#4d3300", "#e69900", "#ffffff", "#80000000", "#00000000", "#000000", "#1a1300", "ffdf80" });
        return list;
    }
    
    /**
     * Draws the whole scene each frame in a fixed back-to-front order; each layer covers whatever
     * lies under it. Several int x positions returned while building the silhouettes are reused
     * later as anchor x values for haze, glow and spike shapes. These are lineToScaled,
     * lineToScaled2, lineToScaled3, lineToScaled4, moveToAndScale and drawResetScaleDivide, so
     * reshaping the silhouettes also moves those shapes.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Paint paint = this.paint;
        final Paint.Style style = Paint.Style.FILL;
        // Style is put back to FILL at the start of each frame so every polygon below is filled.
        paint.setStyle(style);
        final int width = this.width;
        final float widthF = (float)width;
        final int height = this.height;
        final float heightF = (float)height;
        // bounds covers the full construction-time size; the sky rectangle uses it.
        this.bounds.set(0.0f, 0.0f, widthF, heightF);
        paint.setShader((Shader)this.skyGradient);
        canvas.drawRect(this.bounds, paint);
        paint.setShader((Shader)this.sunGradient);
        canvas.drawCircle((float)this.sunX, (float)this.sunY, (float)this.sunRadius, paint);
        paint.setShader((Shader)this.upperGradient);
        final int halfIconHeight = height / 2;
        final int mountainY = height * 40 / 100;
        final Path path = this.path;
        path.reset();
        // All integer before the float cast. For height 300: halfIconHeight 150, mountainY 120,
        // and baseY = 150 × 25 / 100 + 120 = 37 + 120 = 157.
        final float baseY = (float)(halfIconHeight * 25 / 100 + mountainY);
        path.moveTo(0.0f, baseY);
        final float x18 = (float)(width * 18 / 100);
        // Nested CurveUtils.lineToScaled calls extend the outline, and each returns an int that
        // the next call takes as its x. lineToScaled is kept because a glow triangle is later
        // placed at it.
        final int lineToScaled = CurveUtils.lineToScaled(path, CurveUtils.lineToScaled(path, x18, (float)ViewHelper.scaleAddOffset(halfIconHeight, 5, 100, mountainY), width, 23, 100), (float)ViewHelper.scaleAddOffset(halfIconHeight, 3, 100, mountainY), width, 36, 100);
        final float scaleAddOffset = (float)ViewHelper.scaleAddOffset(halfIconHeight, 15, 100, mountainY);
        final int lineToScaled2 = CurveUtils.lineToScaled(path, lineToScaled, scaleAddOffset, width, 48, 100);
        final int lineToScaled3 = CurveUtils.lineToScaled(path, lineToScaled2, (float)ViewHelper.scaleAddOffset(halfIconHeight, 18, 100, mountainY), width, 52, 100);
        final int lineToScaled4 = CurveUtils.lineToScaled(path, CurveUtils.lineToScaled(path, lineToScaled3, (float)ViewHelper.scaleAddOffset(halfIconHeight, 21, 100, mountainY), width, 63, 100), baseY, width, 85, 100);
        final float scaleAddOffset2 = (float)ViewHelper.scaleAddOffset(halfIconHeight, 40, 100, mountainY);
        // The right part of the outline passes a point at 95% of the width to the right edge.
        // ViewHelper.drawTriangle then gets the two bottom corners, and the whole outline is
        // filled with upperGradient.
        path.lineTo((float)lineToScaled4, scaleAddOffset2);
        final int x95 = width * 95 / 100;
        path.lineTo((float)x95, (float)ViewHelper.scaleAddOffset(halfIconHeight, 37, 100, mountainY));
        path.lineTo(widthF, scaleAddOffset2);
        ViewHelper.drawTriangle(path, widthF, heightF, 0.0f, heightF);
        canvas.drawPath(path, paint);
        // The fadeGradient shapes that follow reuse silhouette points such as baseY, x18 and
        // scaleAddOffset, so they sit along its edges and paint over it there.
        paint.setShader((Shader)this.fadeGradient);
        path.reset();
        path.moveTo(0.0f, baseY);
        path.lineTo(x18, scaleAddOffset);
        path.lineTo(x18, baseY);
        ViewHelper.drawTriangle(path, (float)(width * 3 / 100), scaleAddOffset2, 0.0f, heightF);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x18, scaleAddOffset);
        path.lineTo((float)(width * 12 / 100), (float)ViewHelper.scaleAddOffset(halfIconHeight, 45, 100, mountainY));
        final int x22 = width * 22 / 100;
        final float scaleAddOffset5 = (float)ViewHelper.scaleAddOffset(halfIconHeight, 65, 100, mountainY);
        final float lineToScaled5 = CurveUtils.lineToScaled(path, (float)x22, scaleAddOffset5, width, 35, 100);
        ViewHelper.drawTriangle(path, lineToScaled5, scaleAddOffset5, x18, scaleAddOffset);
        canvas.drawPath(path, paint);
        path.reset();
        final float lowerY = (float)(halfIconHeight * 70 / 100 + mountainY);
        // CurveUtils.moveToAndScale starts a new subpath. Its int return is kept as an anchor x
        // for a haze, a glow and a spike below.
        final int moveToAndScale = CurveUtils.moveToAndScale(path, lineToScaled5, lowerY, width, 30, 100);
        final float lineToScaled6 = CurveUtils.lineToScaled(path, (float)moveToAndScale, (float)ViewHelper.scaleAddOffset(halfIconHeight, 35, 100, mountainY), width, 55, 100);
        ViewHelper.drawTriangle(path, lineToScaled6, scaleAddOffset2, lineToScaled6, lowerY);
        // StrokeUtils.drawResetScaleDivide receives the canvas, path and paint before the next
        // subpath starts. Its int return is the x of that subpath and later anchors a haze
        // triangle and a spike.
        final int drawResetScaleDivide = StrokeUtils.drawResetScaleDivide(canvas, path, paint, width, 60, 100);
        final float resetX = (float)drawResetScaleDivide;
        path.moveTo(resetX, lowerY);
        path.lineTo(resetX, (float)(halfIconHeight * 50 / 100 + mountainY));
        final int x80 = width * 80 / 100;
        final float x80F = (float)x80;
        ViewHelper.drawTriangle(path, x80F, (float)ViewHelper.scaleAddOffset(halfIconHeight, 53, 100, mountainY), x80F, lowerY);
        canvas.drawPath(path, paint);
        paint.setShader((Shader)this.hazeGradient);
        // size is width / 10 with integer division, and step is size / 20. For width 200 and
        // height 300 that gives size 20, step 1 and hazeY 195, so haze triangles sit from 5 steps
        // above to 3 steps below 195.
        final float size = (float)(width / 10);
        final float hazeY = heightF * 65.0f / 100.0f;
        final float step = size / 20.0f;
        final float hazeYDown1 = hazeY + step;
        // Each haze triangle sits at a width percentage or at a silhouette anchor. Its vertical
        // offset varies from triangle to triangle, so the tops do not line up.
        drawWideTriangle(canvas, x22, hazeYDown1, size, path, paint);
        final float hazeYDown2 = step * 2.0f + hazeY;
        drawWideTriangle(canvas, width * 24 / 100, hazeYDown2, size, path, paint);
        final float hazeYUp4 = hazeY - step * 4.0f;
        drawWideTriangle(canvas, width * 26 / 100, hazeYUp4, size, path, paint);
        drawWideTriangle(canvas, width * 28 / 100, step * 3.0f + hazeY, size, path, paint);
        drawWideTriangle(canvas, moveToAndScale, hazeYUp4, size, path, paint);
        final float hazeYUp1 = hazeY - step;
        drawWideTriangle(canvas, width * 32 / 100, hazeYUp1, size, path, paint);
        final int x34 = width * 34 / 100;
        drawWideTriangle(canvas, x34, hazeYDown1, size, path, paint);
        final float hazeYUp5 = hazeY - step * 5.0f;
        drawWideTriangle(canvas, width * 38 / 100, hazeYUp5, size, path, paint);
        final int x40 = width * 40 / 100;
        drawWideTriangle(canvas, x40, hazeYUp5, size, path, paint);
        final int x42 = width * 42 / 100;
        drawWideTriangle(canvas, x42, hazeYDown2, size, path, paint);
        final int x44 = width * 44 / 100;
        drawWideTriangle(canvas, x44, hazeYDown1, size, path, paint);
        final int x46 = width * 46 / 100;
        drawWideTriangle(canvas, x46, hazeYDown2, size, path, paint);
        drawWideTriangle(canvas, lineToScaled2, hazeY, size, path, paint);
        final int x50 = width * 50 / 100;
        drawWideTriangle(canvas, x50, hazeYUp1, size, path, paint);
        drawWideTriangle(canvas, lineToScaled3, hazeY, size, path, paint);
        final int x54 = width * 54 / 100;
        drawWideTriangle(canvas, x54, hazeYUp1, size, path, paint);
        final int x56 = width * 56 / 100;
        drawWideTriangle(canvas, x56, hazeYDown1, size, path, paint);
        drawWideTriangle(canvas, width * 58 / 100, hazeY, size, path, paint);
        drawWideTriangle(canvas, drawResetScaleDivide, hazeY, size, path, paint);
        final int x62 = width * 62 / 100;
        drawWideTriangle(canvas, x62, hazeY, size, path, paint);
        final int x64 = width * 64 / 100;
        drawWideTriangle(canvas, x64, hazeY, size, path, paint);
        drawWideTriangle(canvas, width * 66 / 100, hazeY, size, path, paint);
        drawWideTriangle(canvas, width * 68 / 100, hazeY, size, path, paint);
        final int x70 = width * 70 / 100;
        drawWideTriangle(canvas, x70, hazeY, size, path, paint);
        // The glow row uses the narrower triangle around 69% of the height, each one step above,
        // on or below glowY.
        paint.setShader((Shader)this.glowGradient);
        final float glowY = heightF * 69.0f / 100.0f;
        final float glowYDown = glowY + step;
        drawNarrowTriangle(canvas, moveToAndScale, glowYDown, size, path, paint);
        drawNarrowTriangle(canvas, width * 31 / 100, glowYDown, size, path, paint);
        final float glowYUp = glowY - step;
        drawNarrowTriangle(canvas, width * 33 / 100, glowYUp, size, path, paint);
        drawNarrowTriangle(canvas, x34, glowYDown, size, path, paint);
        drawNarrowTriangle(canvas, lineToScaled, glowYUp, size, path, paint);
        drawNarrowTriangle(canvas, width * 37 / 100, glowYUp, size, path, paint);
        drawNarrowTriangle(canvas, x40, glowYDown, size, path, paint);
        drawNarrowTriangle(canvas, x42, glowYUp, size, path, paint);
        final int x43 = width * 43 / 100;
        drawNarrowTriangle(canvas, x43, glowYUp, size, path, paint);
        drawNarrowTriangle(canvas, x44, glowYDown, size, path, paint);
        drawNarrowTriangle(canvas, x46, glowYDown, size, path, paint);
        drawNarrowTriangle(canvas, lineToScaled2, glowYDown, size, path, paint);
        final int x49 = width * 49 / 100;
        drawNarrowTriangle(canvas, x49, glowY, size, path, paint);
        drawNarrowTriangle(canvas, x50, glowYUp, size, path, paint);
        final int x51 = width * 51 / 100;
        drawNarrowTriangle(canvas, x51, glowYDown, size, path, paint);
        final int x53 = width * 53 / 100;
        drawNarrowTriangle(canvas, x53, glowYUp, size, path, paint);
        drawNarrowTriangle(canvas, x54, glowYDown, size, path, paint);
        drawNarrowTriangle(canvas, x56, glowYDown, size, path, paint);
        final int x57 = width * 57 / 100;
        drawNarrowTriangle(canvas, x57, glowYDown, size, path, paint);
        final int x59 = width * 59 / 100;
        drawNarrowTriangle(canvas, x59, glowYDown, size, path, paint);
        // The lower glow row repeats the x positions of the glow row from x40 onward, at 72% of
        // the height, with lowerGlowGradient.
        paint.setShader((Shader)this.lowerGlowGradient);
        final float lowY = heightF * 72.0f / 100.0f;
        final float lowYDown = lowY + step;
        drawNarrowTriangle(canvas, x40, lowYDown, size, path, paint);
        final float lowYUp = lowY - step;
        drawNarrowTriangle(canvas, x42, lowYUp, size, path, paint);
        drawNarrowTriangle(canvas, x43, lowYUp, size, path, paint);
        drawNarrowTriangle(canvas, x44, lowYDown, size, path, paint);
        drawNarrowTriangle(canvas, x46, lowYDown, size, path, paint);
        drawNarrowTriangle(canvas, lineToScaled2, lowYDown, size, path, paint);
        drawNarrowTriangle(canvas, x49, lowY, size, path, paint);
        drawNarrowTriangle(canvas, x50, lowYUp, size, path, paint);
        drawNarrowTriangle(canvas, x51, lowYDown, size, path, paint);
        drawNarrowTriangle(canvas, x53, lowYUp, size, path, paint);
        drawNarrowTriangle(canvas, x54, lowYDown, size, path, paint);
        drawNarrowTriangle(canvas, x56, lowYDown, size, path, paint);
        drawNarrowTriangle(canvas, x57, lowYDown, size, path, paint);
        drawNarrowTriangle(canvas, x59, lowYDown, size, path, paint);
        // The shader must be cleared for setColor to show, since a Paint with a shader paints with
        // the shader instead of its colour. The solid palette 5 colour then serves the spikes and
        // every wave.
        paint.setShader((Shader)null);
        paint.setColor(Color.parseColor(this.palette[5]));
        // height × 99 / 100 is divided as ints before the float multiply: height 300 gives 297 ×
        // 0.67 ≈ 198.99. spikeOffset is size / 5, 4 for width 200, so spikes sit 4 above, 4 below
        // or on spikeY.
        final float spikeY = height * 99 / 100 * 67.0f / 100.0f;
        final float spikeOffset = size / 5.0f;
        final float spikeYDown = spikeY + spikeOffset;
        drawSpike(canvas, width * 5 / 100, spikeYDown, size, path, paint);
        drawSpike(canvas, width * 10 / 100, spikeYDown, size, path, paint);
        final float spikeYUp = spikeY - spikeOffset;
        drawSpike(canvas, width * 15 / 100, spikeYUp, size, path, paint);
        drawSpike(canvas, width * 20 / 100, spikeYDown, size, path, paint);
        drawSpike(canvas, width * 25 / 100, spikeYUp, size, path, paint);
        drawSpike(canvas, moveToAndScale, spikeYUp, size, path, paint);
        drawSpike(canvas, drawResetScaleDivide, spikeYDown, size, path, paint);
        drawSpike(canvas, x62, spikeYUp, size, path, paint);
        drawSpike(canvas, x64, spikeYUp, size, path, paint);
        drawSpike(canvas, width * 69 / 100, spikeYDown, size, path, paint);
        drawSpike(canvas, x70, spikeYDown, size, path, paint);
        drawSpike(canvas, width * 72 / 100, spikeYDown, size, path, paint);
        drawSpike(canvas, width * 75 / 100, spikeY, size, path, paint);
        drawSpike(canvas, width * 78 / 100, spikeYUp, size, path, paint);
        drawSpike(canvas, x80, spikeYDown, size, path, paint);
        drawSpike(canvas, width * 81 / 100, spikeYUp, size, path, paint);
        drawSpike(canvas, width * 83 / 100, spikeYDown, size, path, paint);
        drawSpike(canvas, lineToScaled4, spikeYDown, size, path, paint);
        drawSpike(canvas, width * 86 / 100, spikeYDown, size, path, paint);
        drawSpike(canvas, width * 87 / 100, spikeYDown, size, path, paint);
        drawSpike(canvas, width * 89 / 100, spikeY, size, path, paint);
        drawSpike(canvas, width * 90 / 100, spikeYUp, size, path, paint);
        drawSpike(canvas, width * 92 / 100, spikeYDown, size, path, paint);
        drawSpike(canvas, width * 94 / 100, spikeYUp, size, path, paint);
        drawSpike(canvas, x95, spikeYDown, size, path, paint);
        drawSpike(canvas, width * 97 / 100, spikeYDown, size, path, paint);
        drawSpike(canvas, width * 99 / 100, spikeYDown, size, path, paint);
        // Wave centres are percentages of waveHeight, which is 95% of the height. For height 300
        // waveHeight is 285, so 4% puts a centre at y 11.4. waveSize is width / 7, 28 for width
        // 200, giving drawWave radii of 5 and 14.
        final float waveHeight = (float)(height * 95 / 100);
        final int waveSize = width / 7;
        // Each wave is filled with the solid colour set for the spikes; drawWave also sets stroke
        // width 5 on the same paint.
        drawWave(width * 95 / 100.0f, 4.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 90 / 100.0f, 6.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 87 / 100.0f, 12.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 84 / 100.0f, 9.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 81 / 100.0f, 8.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 78 / 100.0f, 4.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 83 / 100.0f, 3.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 70 / 100.0f, 15.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 80 / 100.0f, 20.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 75 / 100.0f, 22.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 84 / 100.0f, 25.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 88 / 100.0f, 25.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 92 / 100.0f, 22.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 96 / 100.0f, 23.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 88 / 100.0f, 18.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 92 / 100.0f, 19.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 96 / 100.0f, 17.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 88 / 100.0f, 13.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 92 / 100.0f, 12.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 96 / 100.0f, 9.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 68 / 100.0f, 13.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 72 / 100.0f, 12.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 79 / 100.0f, 10.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 62 / 100.0f, 5.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 68 / 100.0f, 4.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 74 / 100.0f, 2.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 76 / 100.0f, 15.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 71 / 100.0f, 14.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 82 / 100.0f, 16.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 76 / 100.0f, waveHeight * 1.0f / 100.0f, waveSize, canvas, paint);
        drawWave(width * 81 / 100.0f, waveHeight * 0.0f / 100.0f, waveSize, canvas, paint);
        drawWave(width * 91 / 100.0f, 2.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 66 / 100.0f, 7.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 72 / 100.0f, 8.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 79 / 100.0f, 9.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 97 / 100.0f, 2.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 96 / 100.0f, 7.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 98 / 100.0f, 12.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 97 / 100.0f, 18.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 96 / 100.0f, 25.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 98 / 100.0f, 30.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        // This group sits near the left edge, low in the frame at 68% to 80% of waveHeight. The
        // final five, all at 78%, step across the right side from 68% to 88% of the width.
        drawWave(width * 3 / 100.0f, 80.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 2 / 100.0f, 78.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(widthF * 1.0f / 100.0f, 75.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 4 / 100.0f, 79.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 8 / 100.0f, 78.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 7 / 100.0f, 73.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 8 / 100.0f, 68.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 9 / 100.0f, 70.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 2 / 100.0f, 70.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 15 / 100.0f, 74.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 18 / 100.0f, 71.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 19 / 100.0f, 75.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 22 / 100.0f, waveHeight * 76.0f / 100.0f, waveSize, canvas, paint);
        drawWave(width * 24 / 100.0f, 78.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 68 / 100.0f, 78.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 73 / 100.0f, 78.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 78 / 100.0f, 78.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 83 / 100.0f, 78.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        drawWave(width * 88 / 100.0f, 78.0f * waveHeight / 100.0f, waveSize, canvas, paint);
        // the last palette entry is stored without its leading '#'
        paint.setColor(Color.parseColor(StrokeUtils.newBuilderWithStyle(paint, style, "#").append(this.palette[7]).toString()));
        // The bottom band from 77% of the height down is painted last. It covers every part of the
        // earlier shapes that reaches below that line.
        canvas.drawRect(0.0f, height * 77 / 100.0f, widthF, heightF, paint);
    }
}
