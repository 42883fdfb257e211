/*
 * Paints one fixed picture onto a Canvas: gradient sky bands, a gradient disc, curved silhouettes,
 * ground strips edged with blade shapes, line-and-petal figures, translucent stars and a striped
 * block on the right. Every coordinate is a fraction of the width and height given to the
 * constructor. The constructor picks a palette, derives a base unit and anchor offsets, and builds
 * the gradients once. onDraw then paints the layers back to front through the helper methods. All
 * of these share one Path and reuse strokePaint and fillPaint, so each shape is drawn before the
 * path is reset and each paint setting is overwritten before use.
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

import java.util.LinkedList;
import java.util.List;

/**
 * Only the arcRect allocation in onDraw differs between frames, so every call paints the same
 * image.
 */
public final class SceneView extends PatternViewBase {

    /**
     * Pixel size passed to the constructor. unit is height / 40 with integer division: height 1920
     * gives 48, and any height under 40 gives 0, which zeroes every unit offset and makes
     * unit-based strokes hairlines.
     */
    public final int width, height, unit;
    /**
     * Single scratch path shared by every drawing method, including the static drawLeaf and
     * drawStar through their path argument; each shape starts with reset().
     */
    public Path path;
    /**
     * Assigned twice in the constructor, and the second instance is the one used. Each drawing
     * method rewrites its style, colour and stroke width before drawing, and drawLeaf resets it
     * entirely.
     */
    public Paint strokePaint;
    /**
     * Used only by drawStar. Its colour is set once to a partly transparent white and never
     * changed.
     */
    public final Paint highlightPaint;

    /**
     * Built once from the size and palette. onDraw and drawMountains install them on fillPaint one
     * at a time as its shader.
     */
    public final LinearGradient skyGradient, lowerGradient, sunGradient, hillGradient,
            leftGradient, rightGradient;
    /**
     * Its shader is replaced before each use. hillGradient, the last one set by drawMountains,
     * stays on it until the next onDraw installs skyGradient.
     */
    public final Paint fillPaint;
    /**
     * Read at indexes 0, 1 and 4 through 8, so any palette needs at least nine strings that
     * Color.parseColor accepts.
     */
    public final String[] palette;

    /**
     * Sun circle geometry, plus the shift subtracted from the figures drawn in onDraw. All values
     * are fixed at construction.
     */
    public final int sunX, sunY, sunRadius, offsetY, offsetX;

    public SceneView(Context context, int width, int height, int backgroundIndex) {
        super(context);

        // Any index outside the list falls back to palette 0. Because getPossibleColorList returns
        // a single palette and the class is final, every index other than 0 ends up there.
        List<String[]> list = getPossibleColorList();
        if (list != null && backgroundIndex >= 0 && backgroundIndex < list.size()) {
            palette = list.get(backgroundIndex);
        } else {
            palette = list.get(0);
        }
        this.width = width;
        this.height = height;

        unit = height / 40;

        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit * 2);

        // The sky gradient is not created yet here, so this sets a null shader
        final Shader erShader = null;

        strokePaint.setShader(erShader);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#BFFFFFFF"));


        path = new Path();
        rect = new RectF();

        // Replaces the paint created above with a one-unit-wide black stroke paint. From here on,
        // the drawing methods work only on this instance.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit * 1);
        strokePaint.setColor(Color.BLACK);

        // Example at 1080 x 1920 with unit 48: sunX = 540 - 192 = 348, sunY = 172 (172.8
        // truncated), sunRadius = 135.
        sunX = width / 2 - unit * 4;
        sunY = height * 9 / 100;
        sunRadius = width / 8;

        // The figures in onDraw are laid out between 62% and 93% of the width and between 57% and
        // 80% of the height, then moved by these amounts. At 1080 x 1920, offsetY = 1056 and
        // offsetX = 648 + 96 = 744, so the point (918, 1497) lands at (174, 441).
        offsetY = height * 55 / 100;
        offsetX = width * 3 / 5 + unit * 2;

        // Runs from y = -height/5 to height/4, and palette[1] is reached 60% of the way along. At
        // height 1920 the span is -384 to 480, so the blend ends near y = 134 and CLAMP holds
        // palette[1] below that.
        skyGradient = new LinearGradient(width / 2, -height / 5, width / 2, height / 4,
                new int[]{Color.parseColor(palette[0]), Color.parseColor(palette[1])},
                new float[]{0, .6f}, Shader.TileMode.CLAMP);

        // The first stop sits 65% along the y span height/2..height, which is y = 1584 at height
        // 1920. onDraw fills only the band from 15% to 40% of the height with it, which lies
        // wholly before that stop, so CLAMP paints the band in palette[6] alone.
        lowerGradient = new LinearGradient(width / 2, height / 2, width / 2, height,
                new int[]{Color.parseColor(palette[6]), Color.parseColor(palette[7])},
                new float[]{.65f, 1f}, Shader.TileMode.CLAMP);

        // Same span as lowerGradient, with its first stop at 25% (y = 1200 at height 1920). The
        // disc at 1080 x 1920 reaches only y = 307, so it comes out as the first colour
        // throughout.
        sunGradient = new LinearGradient(width / 2, height / 2, width / 2, height,
                new int[]{Color.parseColor("#d9bbb9"), Color.parseColor("#d4aeb9")},
                new float[]{.25f, .58f}, Shader.TileMode.CLAMP);

        // Both colours are identical, so shapes using it come out as one flat colour whatever the
        // stop positions.
        hillGradient = new LinearGradient(width / 2, height * 3 / 4, width / 2, height,
                new int[]{Color.parseColor("#8c98ba"), Color.parseColor("#8c98ba")},
                new float[]{.18f, .8f}, Shader.TileMode.CLAMP);

        // Diagonal from the left edge at 30% of the height to three quarters of the width at the
        // bottom. It holds palette[4] until the midpoint and then blends toward palette[1].
        leftGradient = new LinearGradient(0, height * 30 / 100, width * 3 / 4, height,
                new int[]{Color.parseColor(palette[4]), Color.parseColor(palette[1])},
                new float[]{.5f, 1f}, Shader.TileMode.CLAMP);

        // The span is moved up by offsetY. At 1080 x 1920 it runs from y = -480 to 864, with stops
        // near y = 125 and 595. The first shape in drawMountains (about y 129 to 249) therefore
        // sits where palette[4] starts blending toward palette[1].
        rightGradient = new LinearGradient(width / 2, height * 30 / 100 - offsetY, width / 2,
                height - offsetY,
                new int[]{Color.parseColor(palette[4]), Color.parseColor(palette[1])},
                new float[]{.45f, .8f}, Shader.TileMode.CLAMP);

        // Dithering smooths the banding of the gradients drawn through this paint.
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(skyGradient);
    }

    /**
     * rect is allocated in the constructor and reused by onDraw; arcRect is reallocated on every
     * onDraw call.
     */
    public RectF rect, arcRect;

    /**
     * Fills one blade into a box width wide and 2·width tall, with (x, y) at its top-left corner.
     * It uses the caller's path and paint, so the caller must already have drawn anything held in
     * that path.
     */
    public static void drawLeaf(Canvas canvas, float x, float y, float width, Path path, Paint paint, String color) {
        float pixel = width / 30;

        path.reset();
        path.moveTo(x, y);
        float endX = x + width;
        path.lineTo(endX, y);
        float endY = width * 2 + y;
        path.lineTo(endX, endY);
        path.lineTo(x, endY);
        path.lineTo(x, y);

        // reset() clears every setting on the caller's paint, including shader, stroke width and
        // path effect. Callers such as drawGrass get their paint back in anti-aliased fill mode
        // with only the colour set.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        // Blade: a thin stem from endY up to the base, then a pointed leaf
        path.reset();
        // The shape is symmetric about the box centre. The stem is 4 pixel wide and the blade
        // reaches ±10 pixel, so it stays within the box (±15 pixel).
        float halfX = x + width / 2;
        path.moveTo(halfX - pixel * 2, endY);
        path.moveTo(halfX - pixel * 2, endY);
        path.lineTo(halfX + pixel * 2, endY);

        // lineHeight is where the blade meets the stem: y + 1.5·width + 3·pixel. For width 43,
        // pixel is about 1.43, so the shoulders sit near y + 68.8, the tip at y + 2.87 and the
        // stem foot at y + 86.
        float lineHeight = pixel * 3 + (width * 3 / 2 + y);
        path.lineTo(halfX + pixel * 2, lineHeight);
        path.lineTo(halfX + pixel * 10, lineHeight);
        path.lineTo(halfX, y + pixel * 2);
        path.lineTo(halfX - pixel * 10, lineHeight);
        path.lineTo(halfX - pixel * 2, lineHeight);
        // The contour is left open. A FILL draw closes it back to the starting point, and that
        // closing edge runs straight down the stem's left side.
        path.lineTo(halfX - pixel * 2, y + width);

        canvas.drawPath(path, paint);
    }

    /**
     * Returns true on every call; nothing in this class changes that.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Fills a six-vertex pointed shape in a box ry tall and 2·ry wide, starting at its top-left
     * corner (x, y), with highlightPaint. For ry = 43 it covers x..x+86 and y..y+43; the path
     * argument is reset and reused.
     */
    public final void drawStar(Canvas canvas, float x, float y, float ry, Path path) {
        float rx = ry * 2;

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + rx / 4, y + ry * 3 / 4);
        path.lineTo(x + rx / 4, y + ry * 3 / 4);
        path.lineTo(x + rx * 3 / 10, y + ry);
        path.lineTo(x + rx * 7 / 20, y + ry * 3 / 4);
        path.lineTo(x + rx, y);
        path.lineTo(x + rx * 3 / 10, y + ry / 2);
        path.lineTo(x, y);

        canvas.drawPath(path, highlightPaint);
    }

    /**
     * Draws two palette[8] silhouettes through strokePaint. Their top edges are straight and their
     * lower edges are chains of quadratic curves.
     */
    public final void drawHills(Canvas canvas) {
        Paint paint = strokePaint;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[8]));

        int hillStart, hillHeight;

        hillStart = height * 74 / 100;
        hillHeight = height * 23 / 100;

        Path path = this.path;
        path.reset();
        // The first shape's straight top edge is at 21% of the height (hillHeight 23% minus 2%)
        // and reaches 4 units past the left edge. The curves dip to 35.5% around 14–17% of the
        // width and rise back at 63%.
        path.moveTo(width * 60 / 100, hillHeight - height * 2 / 100);
        path.lineTo(-unit * 4, hillHeight - height * 2 / 100);
        path.lineTo(-unit * 4, hillHeight + height * 5 / 100);

        path.quadTo(unit, height * 7 / 100 + hillHeight, width / 16, height * 8 / 100 + hillHeight);
        path.quadTo(width * 14 / 100, height / 8 + hillHeight, width * 17 / 100, height / 8 + hillHeight);
        path.quadTo(width * 20 / 100, height * 12 / 100 + hillHeight, width * 28 / 100, height * 9 / 100 + hillHeight);
        path.quadTo(width * 30 / 100, height * 7 / 100 + hillHeight, width * 32 / 100, height * 8 / 100 + hillHeight);
        path.quadTo(width * 39 / 100, height * 4 / 100 + hillHeight, width * 42 / 100, height * 4 / 100 + hillHeight);
        path.quadTo(width * 47 / 100, height * 4 / 100 + hillHeight, width * 52 / 100, height / 100 + hillHeight);
        path.quadTo(width * 60 / 100, hillHeight + height * 0.2f / 100f, width * 63 / 100, hillHeight - height * 2 / 100);
        canvas.drawPath(path, paint);

        int top2, bottom2;

        // The x values are percentages of width·13/12, not of width. At width 1080, top2 = 1170,
        // so this shape spans x 573 to 1170, and its right end lies off-screen.
        top2 = width + width / 12;
        bottom2 = height * 22 / 100;


        path.reset();
        path.moveTo(top2, bottom2 - height * 2 / 100);
        path.lineTo(top2 * 49 / 100, bottom2 - height * 2 / 100);
        path.quadTo(top2 * 54 / 100, bottom2 + height * 4 / 100, top2 * 57 / 100, bottom2 + height * 4 / 100);
        path.quadTo(top2 * 62 / 100, bottom2 + height * 5 / 100, top2 * 66 / 100, bottom2 + height * 8 / 100);
        path.quadTo(top2 * 66 / 100, bottom2 + height * 8 / 100, top2 * 73 / 100, bottom2 + height * 9 / 100);
        path.lineTo(top2 * 75 / 100, bottom2 + height * 11 / 100);
        path.quadTo(top2 * 77 / 100, bottom2 + height * 11 / 100, top2 * 79 / 100, bottom2 + height * 11.5f / 100f);
        path.quadTo(top2 * 82 / 100, bottom2 + height * 13 / 100, top2 * 85 / 100, bottom2 + height * 10 / 100);
        path.quadTo(top2 * 87 / 100, bottom2 + height * 9 / 100, top2 * 92 / 100, bottom2 + height * 8 / 100);
        path.quadTo(top2 * 94 / 100, bottom2 + height * 6 / 100, top2 * 100 / 100, bottom2 + height * 5 / 100);
        canvas.drawPath(path, paint);
    }

    /**
     * Fills four silhouettes through fillPaint, using rightGradient, then leftGradient, then
     * hillGradient for the last two. The local width shadows the field with the same value.
     */
    public final void drawMountains(Canvas canvas) {
        Paint paint = fillPaint;
        int width = this.width;

        LinearGradient erShader = rightGradient;
        paint.setShader(erShader);
        int top = height * 8 / 100;
        path.reset();
        // Coordinates mix float and int division: width * 57 / 100 truncates, but width * 57 /
        // 100f does not, so neighbouring points can differ by a fraction of a pixel.
        path.moveTo(width * 45 / 100f, top);
        path.quadTo(width * 48 / 100f, top, width * 52 / 100f, top + height * 0.5f / 100f);
        path.quadTo(width * 54 / 100f, top - height * 0.5f / 100f, width * 57 / 100, top + height * 0.8f / 100f);
        path.quadTo(width * 60 / 100f, top - height * 1f / 100f, width * 65 / 100, top - height * 1.5f / 100f);
        path.quadTo(width * 65 / 100f, top - height * 0.5f / 100f, width * 70 / 100, top);
        path.lineTo(width * 70 / 100f, top + height * 5 / 100f);
        path.lineTo(width * 45 / 100f, top + height * 5 / 100f);
        path.close();
        canvas.drawPath(path, paint);

        int offsetYLatest, offsetXLatest;

        erShader = leftGradient;
        paint.setShader(erShader);

        offsetYLatest = height * 9 / 100;
        offsetXLatest = width * 30 / 100;

        path.reset();
        path.moveTo(offsetXLatest, offsetYLatest);
        path.quadTo(width * 35 / 100, offsetYLatest - height * 2 / 100, width * 37 / 100, offsetYLatest - height * 3 / 100);
        path.quadTo(width * 45 / 100, offsetYLatest - height * 3 / 100, width * 46 / 100, offsetYLatest);
        path.quadTo(width * 48 / 100, offsetYLatest + height / 100, width * 55 / 100, offsetYLatest + height * 2 / 100);
        path.quadTo(width * 58 / 100, offsetYLatest + height * 4 / 100, width * 68 / 100, offsetYLatest + height * 6 / 100);
        path.lineTo(offsetXLatest, offsetYLatest + height * 6 / 100);
        path.close();
        canvas.drawPath(path, paint);

        erShader = hillGradient;
        paint.setShader(erShader);

        int bottom, bottom2;

        top = height * 15 / 100;
        bottom = top + height * 2 / 100;

        // Uses the same x positions as the first shape in drawHills with the y offsets negated
        // around a baseline at 15% of the height. The outline rises to 2.5% of the height around
        // 14–17% of the width instead of dipping.
        path.reset();
        path.moveTo(width * 60 / 100, bottom);
        path.lineTo(-unit * 4, bottom);
        path.lineTo(-unit * 4, top - height * 5 / 100);

        path.quadTo(unit, top - height * 7 / 100, width / 16, top - height * 8 / 100);
        path.quadTo(width * 14 / 100, top - height / 8, width * 17 / 100, top - height / 8);
        path.quadTo(width * 20 / 100, top - height * 12 / 100, width * 28 / 100, top - height * 9 / 100);
        path.quadTo(width * 30 / 100, top - height * 7 / 100, width * 32 / 100, top - height * 8 / 100);
        path.quadTo(width * 39 / 100, top - height * 4 / 100, width * 42 / 100, top - height * 4 / 100);
        path.quadTo(width * 47 / 100, top - height * 4 / 100, width * 52 / 100, top - height / 100);
        path.quadTo(width * 60 / 100, top - height * 0.2f / 100f, width * 63 / 100, top + height * 2 / 100);
        canvas.drawPath(path, paint);

        int top2;

        // Mirrors the second shape of drawHills in the same way, around 14% of the height. It
        // peaks at 1% of the height near 82% of width·13/12.
        top2 = width + width / 12;
        bottom2 = height * 14 / 100;
        path.reset();
        path.moveTo(top2, bottom2 + height * 2 / 100);
        path.lineTo(top2 * 49 / 100, bottom2 + height * 2 / 100);
        path.quadTo(top2 * 54 / 100, bottom2 - height * 4 / 100, top2 * 57 / 100, bottom2 - height * 4 / 100);
        path.quadTo(top2 * 62 / 100, bottom2 - height * 5 / 100, top2 * 66 / 100, bottom2 - height * 8 / 100);
        path.quadTo(top2 * 66 / 100, bottom2 - height * 8 / 100, top2 * 73 / 100, bottom2 - height * 9 / 100);
        path.lineTo(top2 * 75 / 100, bottom2 - height * 11 / 100);
        path.quadTo(top2 * 77 / 100, bottom2 - height * 11 / 100, top2 * 79 / 100, bottom2 - height * 11.5f / 100f);
        path.quadTo(top2 * 82 / 100, bottom2 - height * 13 / 100, top2 * 85 / 100, bottom2 - height * 10 / 100);
        path.quadTo(top2 * 87 / 100, bottom2 - height * 9 / 100, top2 * 92 / 100, bottom2 - height * 8 / 100);
        path.quadTo(top2 * 94 / 100, bottom2 - height * 6 / 100, top2 * 100 / 100, bottom2 - height * 5 / 100);
        canvas.drawPath(path, paint);

    }

    /**
     * Draws two palette[5] ground strips, each followed by a row of drawLeaf blades. Each strip
     * must be drawn before its blades, because drawLeaf resets the same path.
     */
    public final void drawGrass(Canvas canvas) {
        Paint paint = strokePaint;
        int bottom;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[5]));

        bottom = height * 85 / 100;

        Path path = this.path;
        path.reset();
        // The strip spans the left half: its bottom edge is at 86.8% of the height, and its
        // stepped top edge rises to 82% near the left edge.
        path.moveTo(0, bottom + height * 1.8f / 100f);
        path.lineTo(width * 50 / 100, bottom + height * 1.8f / 100f);
        path.lineTo(width / 3, bottom - height * 2 / 100);
        path.lineTo(width / 4, bottom - height / 100);
        path.lineTo(width / 6, bottom - height * 3 / 100);
        path.lineTo(0, bottom - height * 3 / 100);
        path.close();
        canvas.drawPath(path, paint);

        // mount is width / 25 in integer pixels (43 at width 1080), so each blade is 86 px tall.
        // At 1080 x 1920 the first blade starts at y ≈ 1526 and its foot, at 1612, sits inside the
        // strip.
        int mount = width / 25;

        drawLeaf(canvas, -unit * 3 / 4, bottom - height * 5.5f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, 0, bottom - height * 6 / 100, mount, path, paint, palette[5]);
        drawLeaf(canvas, unit, bottom - height * 6 / 100, mount, path, paint, palette[5]);
        drawLeaf(canvas, unit * 2, bottom - height * 5.4f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, unit * 3, bottom - height * 5 / 100, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 7 / 100, bottom - height * 5.5f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 8.5f / 100f, bottom - height * 5.4f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 10f / 100f, bottom - height * 5.4f / 100f, mount * 5 / 4, path, paint, palette[5]);
        drawLeaf(canvas, width * 12f / 100f, bottom - height * 5.6f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 14f / 100f, bottom - height * 5.4f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 16 / 100, bottom - height * 5f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 17.5f / 100f, bottom - height * 4.4f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 19f / 100f, bottom - height * 4f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 21f / 100f, bottom - height * 3.2f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 22.5f / 100f, bottom - height * 3.2f / 100f, mount * 90 / 100, path, paint, palette[5]);
        drawLeaf(canvas, width * 24f / 100f, bottom - height * 3.2f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 25.5f / 100f, bottom - height * 4f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 28f / 100f, bottom - height * 4f / 100f, mount * 3 / 4, path, paint, palette[5]);
        drawLeaf(canvas, width * 29.5f / 100f, bottom - height * 4.6f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 31.5f / 100f, bottom - height * 4.2f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 33f / 100f, bottom - height * 3.8f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 34.6f / 100f, bottom - height * 3.3f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 36f / 100f, bottom - height * 2.9f / 100f, mount * 90 / 100, path, paint, palette[5]);
        drawLeaf(canvas, width * 38f / 100f, bottom - height * 2f / 100f, mount * 3 / 4, path, paint, palette[5]);


        // The second strip shares its straight bottom edge at 92% of the height with the lower
        // strip in drawGround. f, 3% higher, is both the top of its right end and the top of the
        // first small blade.
        bottom = height * 92 / 100;
        path.reset();
        path.moveTo(width, bottom);
        path.lineTo(width * 50 / 100, bottom);
        path.lineTo(width * 55 / 100, bottom - height * 0.7f / 100f);
        path.lineTo(width * 62 / 100, bottom - height * 1f / 100f);
        path.lineTo(width * 68 / 100, bottom - height * 1.5f / 100f);

        float f = bottom - height * 3 / 100;
        path.lineTo(width * 72 / 100, f);
        path.lineTo(width * 74 / 100, f);
        path.lineTo(width * 78 / 100, bottom - height * 2 / 100);
        path.lineTo(width * 82 / 100, f);
        path.lineTo(width, f);
        path.close();
        canvas.drawPath(path, paint);

        // The smaller blades use width / 30 (36 at width 1080), and the scale factors are integer
        // chains. For example, 36 * 90 / 100 * 3 / 4 = 32 * 3 / 4 = 24 px.
        int smallMount = width / 30;
        drawLeaf(canvas, width * 64 / 100, f, smallMount * 2 / 3, path, paint, palette[5]);
        drawLeaf(canvas, width * 65.3f / 100f, bottom - height * 3.2f / 100f, smallMount * 90 / 100 * 3 / 4, path, paint, palette[5]);
        drawLeaf(canvas, width * 66f / 100f, bottom - height * 3.8f / 100f, smallMount * 92 / 100, path, paint, palette[5]);
        drawLeaf(canvas, width * 67.5f / 100f, bottom - height * 4.4f / 100f, smallMount, path, paint, palette[5]);
        drawLeaf(canvas, width * 69.2f / 100f, bottom - height * 4.8f / 100f, smallMount, path, paint, palette[5]);
        drawLeaf(canvas, width * 70.5f / 100f, bottom - height * 5.2f / 100f, smallMount, path, paint, palette[5]);
        drawLeaf(canvas, width * 72f / 100f, bottom - height * 5.5f / 100f, smallMount, path, paint, palette[5]);
        drawLeaf(canvas, width * 73.5f / 100f, bottom - height * 5.2f / 100f, smallMount, path, paint, palette[5]);
        drawLeaf(canvas, width * 75f / 100f, bottom - height * 4.8f / 100f, smallMount, path, paint, palette[5]);
        drawLeaf(canvas, width * 76.5f / 100f, bottom - height * 4.3f / 100f, smallMount, path, paint, palette[5]);
        drawLeaf(canvas, width * 78f / 100f, bottom - height * 4.8f / 100f, smallMount, path, paint, palette[5]);
        drawLeaf(canvas, width * 79.5f / 100f, bottom - height * 5.2f / 100f, smallMount, path, paint, palette[5]);
        drawLeaf(canvas, width * 81f / 100f, bottom - height * 5.6f / 100f, smallMount, path, paint, palette[5]);
        drawLeaf(canvas, width * 82.5f / 100f, bottom - height * 6f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 84f / 100f, bottom - height * 6f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 86f / 100f, bottom - height * 6.5f / 100f, mount * 5 / 4, path, paint, palette[5]);
        drawLeaf(canvas, width * 88f / 100f, bottom - height * 6f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 90f / 100f, bottom - height * 5f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 92f / 100f, bottom - height * 5.4f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 93.5f / 100f, bottom - height * 5.8f / 100f, mount, path, paint, palette[5]);
        drawLeaf(canvas, width * 94.8f / 100f, bottom - height * 5.8f / 100f, mount * 90 / 100 * 5 / 4, path, paint, palette[5]);
        drawLeaf(canvas, width * 96f / 100f, bottom - height * 5.5f / 100f, mount * 90 / 100 * 5 / 4, path, paint, palette[5]);
    }

    /**
     * Draws two palette[8] strips that face the grass strips. The first reflects the offsets of
     * the upper grass strip around 88.5% of the height; the second reflects the lower grass strip
     * exactly about its edge at 92%.
     */
    public final void drawGround(Canvas canvas) {
        Paint paint = strokePaint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[8]));

        float top = height * 88.5f / 100f;

        Path path = this.path;
        path.reset();
        path.moveTo(0, top - height * 1.8f / 100f);
        path.lineTo(width * 50 / 100, top - height * 1.8f / 100f);
        path.lineTo(width / 3, height * 2 / 100 + top);
        path.lineTo(width / 4, height / 100 + top);
        path.lineTo(width / 6, height * 3 / 100 + top);
        path.lineTo(0, top + height * 3 / 100);
        path.close();
        canvas.drawPath(path, paint);

        int mount = width / 25;

        // Computed in int and then widened, so the fraction of a pixel is lost before the float
        // assignment.
        float bottom = height * 92 / 100;
        path.reset();
        path.moveTo(width, bottom);
        path.lineTo(width * 50 / 100, bottom);
        path.lineTo(width * 55 / 100, bottom + height * 0.7f / 100f);
        path.lineTo(width * 62 / 100, bottom + height * 1f / 100f);
        path.lineTo(width * 68 / 100, bottom + height * 1.5f / 100f);
        path.lineTo(width * 72 / 100, height * 3 / 100 + bottom);
        path.lineTo(width * 74 / 100, height * 3 / 100 + bottom);
        path.lineTo(width * 78 / 100, height * 2 / 100 + bottom);
        path.lineTo(width * 82 / 100, height * 3 / 100 + bottom);
        path.lineTo(width, bottom + height * 3 / 100);
        path.close();
        canvas.drawPath(path, paint);

        int smallMount = width / 30;
    }

    /**
     * Builds a new list on each call, holding one ten-entry palette. The constructor calls it
     * before any field is set, which works because it reads no fields.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> results = new LinkedList<>();
        String[] res = new String[]{"#c39bb3", "#e6d5cb", "#ffffff", "#00a3999f", "#30082a", "#000000",
                "#16b89f", "#00509c", "#0D000000", "#e663e1"};
        results.add(res);
        return results;
    }

    /**
     * Layers are painted back to front: the sky bands and the disc, then the four helpers, then
     * the figures and the right-hand block. A later shape covers an earlier one wherever they
     * overlap.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        rect.set(0, 0, width, height / 4f);
        Paint paint = this.fillPaint;
        paint.setShader(skyGradient);
        canvas.drawRect(rect, paint);

        // This band, from 15% to 40% of the height, overlaps the lower 10% of the sky rectangle
        // and covers it.
        rect.set(0, height * 15 / 100f, width, height * 15 / 100f + height / 4f);
        paint.setShader(lowerGradient);
        canvas.drawRect(rect, paint);

        paint.setShader(sunGradient);
        canvas.drawCircle(sunX, sunY, sunRadius, paint);

        // After drawGrass, strokePaint has been reset by drawLeaf. drawGround and the code below
        // set style, colour and stroke width again before use.
        drawMountains(canvas);
        drawHills(canvas);
        drawGrass(canvas);
        drawGround(canvas);

        // Fills a wedge from three quarters of the width, 3 units left, at 25% of the height, out
        // to just past the left edge at 40%. Its right edge is shared with the band filled later
        // between 20% and 25%.
        paint = strokePaint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#695a83"));
        Path path = this.path;
        path.reset();
        path.moveTo(width * 3 / 4f - unit * 3, height * 25 / 100f);
        path.lineTo(-unit * 2, height * 40 / 100f);
        path.lineTo(0, height * 16 / 100f);
        path.lineTo(width * 3 / 4f, height * 17 / 100f);
        path.lineTo(width * 3 / 4f, height * 20 / 100f);
        path.lineTo(width * 3 / 4f - unit * 3, height * 25 / 100f);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#BF863A"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        // An explicit width is needed here because drawLeaf's reset left the default width.
        // Integer division gives 24 at width 1080.
        paint.setStrokeWidth(width / 45);

        int px, py;

        path.reset();
        // Two lines from the point at 85%/78% go to 80%/62% and 93%/65%, all moved by offsetX and
        // offsetY. The two contours are stroked in one drawPath call.
        px = width * 85 / 100;
        py = height * 78 / 100;
        path.moveTo(px - offsetX, py - offsetY);
        path.lineTo(width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);


        path.moveTo(width * 85 / 100 - offsetX, height * 78 / 100 - offsetY);
        path.lineTo(width * 93 / 100 - offsetX, height * 65 / 100 - offsetY);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#98573E"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Dots of radius width / 160 (6 px at width 1080) mark the line ends; the middle dot at
        // 83%/61% lies between them.
        canvas.drawCircle(width * 80 / 100 - offsetX, height * 62 / 100 - offsetY, width / 160, paint);
        canvas.drawCircle(width * 83 / 100 - offsetX, height * 61 / 100 - offsetY, width / 160, paint);
        canvas.drawCircle(width * 93 / 100 - offsetX, height * 65 / 100 - offsetY, width / 160, paint);

        // Each following block is one closed petal: a straight edge out from a line end and a
        // quadratic curve back. Six petals come from the 80%/62% end and three from the 93%/65%
        // end.
        paint.setStrokeWidth(width / 180);
        paint.setColor(Color.parseColor("#126C5F"));

        path.reset();
        path.moveTo(width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.lineTo(width * 77 / 100 - offsetX, height * 66 / 100 - offsetY);
        path.quadTo(width * 75 / 100 - offsetX, height * 64 / 100 - offsetY, width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.lineTo(width * 70 / 100 - offsetX, height * 65 / 100 - offsetY);
        path.quadTo(width * 72 / 100 - offsetX, height * 62 / 100 - offsetY, width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.lineTo(width * 68 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.quadTo(width * 72 / 100 - offsetX, height * 60 / 100 - offsetY, width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.lineTo(width * 88 / 100 - offsetX, height * 58 / 100 - offsetY);
        path.quadTo(width * 85 / 100 - offsetX, height * 57 / 100 - offsetY, width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.lineTo(width * 89 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.quadTo(width * 85 / 100 - offsetX, height * 60 / 100 - offsetY, width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.lineTo(width * 81 / 100 - offsetX, height * 58 / 100 - offsetY);
        path.quadTo(width * 78 / 100 - offsetX, height * 60 / 100 - offsetY, width * 80 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.close();
        canvas.drawPath(path, paint);



        path.reset();
        path.moveTo(width * 93 / 100 - offsetX, height * 65 / 100 - offsetY);
        path.lineTo(width * 100 / 100 - offsetX, height * 62 / 100 - offsetY);
        path.quadTo(width * 96 / 100 - offsetX, height * 60 / 100 - offsetY, width * 93 / 100 - offsetX, height * 65 / 100 - offsetY);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width * 93 / 100 - offsetX, height * 65 / 100 - offsetY);
        path.lineTo(width * 100 / 100 - offsetX, height * 65 / 100 - offsetY);
        path.quadTo(width * 96 / 100 - offsetX, height * 63 / 100 - offsetY, width * 93 / 100 - offsetX, height * 65 / 100 - offsetY);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width * 93 / 100 - offsetX, height * 65 / 100 - offsetY);
        path.lineTo(width * 85 / 100 - offsetX, height * 61 / 100 - offsetY);
        path.quadTo(width * 89 / 100 - offsetX, height * 58 / 100 - offsetY, width * 93 / 100 - offsetX, height * 65 / 100 - offsetY);
        path.close();
        canvas.drawPath(path, paint);

        // Four translucent stars through highlightPaint. Their sizes (width/25, /30, /20, /25) are
        // integer pixels and control each star's height.
        drawStar(canvas, width * 25 / 100, height * 7 / 100, width / 25, path);
        drawStar(canvas, width * 20 / 100, height * 13 / 100, width / 30, path);
        drawStar(canvas, width * 30 / 100, height * 16 / 100, width / 20, path);
        drawStar(canvas, width * 45 / 100, height * 12 / 100, width / 25, path);

        paint.setColor(Color.parseColor("#DED3AC"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // A square of side width/5 centred on the moved point at 85%/80%; at 1080 x 1920 that is
        // centre (174, 480) with half-side 108. Angles run clockwise from the 3 o'clock position,
        // so a start of 180 with a sweep of 180 gives the upper half. With useCenter false, the
        // fill is bounded by the chord.
        arcRect = new RectF();
        arcRect.set(width * 85 / 100 - offsetX - width / 10, height * 80 / 100 - offsetY - width / 10,
                width / 10 + (width * 85 / 100 - offsetX), width / 10 + (height * 80 / 100 - offsetY));
        canvas.drawArc(arcRect, 180, 180, false, paint);

        int color = Color.parseColor("#DED3AC");
        paint.setColor(color);
        path.reset();

        // Fills the rectangle from three quarters of the width to the right edge, between 12% and
        // 20% of the height. The next block repaints its lower half, from 16% to 20%.
        path.moveTo(width, height * 12 / 100f);
        path.lineTo(width * 3 / 4f, height * 12 / 100f);
        path.lineTo(width * 3 / 4f, height * 20 / 100f);
        path.lineTo(width, height * 20 / 100f);
        path.lineTo(width, height * 12 / 100f);
        canvas.drawPath(path, paint);


        paint.setColor(Color.parseColor("#885b74"));
        path.reset();

        path.moveTo(width, height * 16 / 100f);
        path.lineTo(width * 3 / 4f, height * 16 / 100f);
        path.lineTo(width * 3 / 4f, height * 20 / 100f);
        path.lineTo(width, height * 20 / 100f);
        path.lineTo(width, height * 16 / 100f);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#5a384d"));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // The stroke width here is still width / 180, set above for the petals. This line marks
        // the left edge of the block.
        path.moveTo(width * 3 / 4f, height * 11 / 100f);
        path.lineTo(width * 3 / 4f, height * 20 / 100f);
        canvas.drawPath(path, paint);

        // A small outline 2 to 4 units right of the block's left edge. It runs from height/150
        // above 15% of the height down to 20%.
        path.moveTo(width * 3 / 4f + unit * 2, height * 15 / 100f - height / 150);
        path.lineTo(width * 3 / 4f + unit * 2, height * 20 / 100f);
        path.lineTo(width * 3 / 4f + unit * 4, height * 20 / 100f);
        path.lineTo(width * 3 / 4f + unit * 4, height * 15 / 100f - height / 150);
        path.lineTo(width * 3 / 4f + unit * 2, height * 15 / 100f - height / 150);
        canvas.drawPath(path, paint);

        // Fills the band from 20% to 25% of the height. Its slanted left edge meets the wedge
        // drawn earlier.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#695a83"));
        path.reset();
        path.moveTo(width, height * 20 / 100f);
        path.lineTo(width * 3 / 4f, height * 20 / 100f);
        path.lineTo(width * 3 / 4f - unit * 3, height * 25 / 100f);
        path.lineTo(width, height * 25 / 100f);
        path.lineTo(width, height * 20 / 100f);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#938196"));
        paint.setStyle(Paint.Style.STROKE);
        // Vertical stripes with widths of half a unit, a fifth of a unit and three fifths of a
        // unit (24, 9.6 and 28.8 px at unit 48). unit / 2 in the x offset below is integer
        // division.
        paint.setStrokeWidth(unit / 2f);

        path.reset();
        path.moveTo(width * 3 / 4f - unit * 5 / 2f, height * 12 / 100f);
        path.lineTo(width * 3 / 4f - unit * 5 / 2f, height * 25 / 100f);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 5f);
        paint.setStrokeWidth(unit / 5f);
        path.reset();
        path.moveTo(width * 3 / 4f - unit, height * 12 / 100f);
        path.lineTo(width * 3 / 4f - unit, height * 22 / 100f);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 2f);
        path.reset();
        path.moveTo(width * 3 / 4f + unit / 2, height * 12 / 100f);
        path.lineTo(width * 3 / 4f + unit / 2, height * 25 / 100f);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit * 3 / 5f);
        path.reset();
        path.moveTo(width * 3 / 4f + unit * 7 / 2, height * 12 / 100f);
        path.lineTo(width * 3 / 4f + unit * 7 / 2, height * 25 / 100f);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#695a83"));
        path.reset();
        // A cap band from 11% to 14% of the height spans the block and 3 units to its left.
        path.moveTo(width * 3 / 4f - unit * 3, height * 11 / 100f);
        path.lineTo(width * 3 / 4f - unit * 3, height * 14 / 100f);
        path.lineTo(width, height * 14 / 100f);
        path.lineTo(width, height * 11 / 100f);
        path.lineTo(width * 3 / 4f + unit * 2, height * 11 / 100f);
        canvas.drawPath(path, paint);



        // Drawn last, so it covers everything painted earlier from 35% of the height down to the
        // bottom edge.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#695a83"));
        path.reset();
        path.moveTo(0, height * 35 / 100f);
        path.lineTo(width, height * 35 / 100f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height * 35 / 100f);
        canvas.drawPath(path, paint);
    }

}
