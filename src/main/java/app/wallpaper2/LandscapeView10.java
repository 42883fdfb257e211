/*
 * Paints a wallpaper scene onto a Canvas from a four-color palette: background, a disc with
 * scattered blurred dots, two huge blurred circles, a mirrored figure of filled paths, ovals,
 * signs and flags, a jagged shape hanging from the top edge, three jagged hill outlines and a last
 * spray of dots. The constructor builds the size units, shaders and paints from the view size and
 * palette. onDraw reuses one shared Path and a few shared Paints, resetting the path and changing
 * colors, stroke widths and mask filters between shapes, so each step depends on the paint state
 * the step before left. Dot positions come from fresh Random instances and change on each redraw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;
import util.ColorPathUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class LandscapeView10 extends PatternViewBase {
    /**
     * View width in pixels as passed to the constructor; the horizontal size units and most x
     * positions are percentages of it.
     */
    public final int width;
    /**
     * View height in pixels; most vertical positions in onDraw are percentages of it, truncated by
     * integer division.
     */
    public final int height;
    // Not final: the constructor reads these before they are assigned, so they are still zero there.
    public int strokeUnit;
    /**
     * Horizontal axis of the mirrored figure, 57% of the width; a 1080-wide view gives 615.
     */
    public int centerX;
    /**
     * Vertical reference line for the figure and for the hill and ground sizes, 45% of the height;
     * a 1920-tall view gives 864.
     */
    public int baseY;
    /**
     * Size unit for radii and figure offsets, 6% of the width with the fraction dropped; 1080
     * gives 64, not 64.8.
     */
    public int radiusUnit;
    /**
     * Four hex color strings. Index 0 is the background and the dot gradient's center, index 1 the
     * accent fill and outline color, index 2 the sign and flag pole color, index 3 the disc fill.
     */
    public final String[] palette;
    /**
     * Filled, translucent dark gradient with a 30 px blur. onDraw also uses it under the local
     * name glowPaint and swaps its mask filter for one large circle before restoring shadowFilter.
     */
    public final Paint shadowPaint;
    /**
     * Filled, translucent light gradient with a 50 px blur. onDraw refers to it through a local
     * named shadowPaint, so the names cross over there.
     */
    public final Paint highlightPaint;
    /**
     * Thin white stroke, a quarter of strokeUnit wide, with corners rounded by strokeUnit; used to
     * outline the hill and ground shapes.
     */
    public final Paint linePaint;
    /**
     * Round-capped stroke whose color and width onDraw sets before each use, so the width given in
     * the constructor never reaches a drawn shape.
     */
    public final Paint outlinePaint;
    /**
     * Shared fill paint whose color callers overwrite before drawing; drawHills and drawGround
     * leave it white.
     */
    public final Paint fillPaint;
    /**
     * Fill with a radial gradient anchored at a fixed canvas point and blurred by radiusUnit.
     * Because the gradient clamps, every dot drawn away from that point takes the outer gradient
     * color.
     */
    public final Paint dotPaint;
    /**
     * Blur radius of half the view width; it is used only while the large lower-right circle is
     * drawn.
     */
    public final BlurMaskFilter glowFilter;
    /**
     * The 30 px blur that shadowPaint normally carries; onDraw puts it back after using
     * glowFilter.
     */
    public final BlurMaskFilter shadowFilter;
    /**
     * The one Path reused by all drawing code. Each shape resets it first, so a built shape only
     * lasts until the next reset, and no two shapes can be built at once.
     */
    public final Path path;
    /**
     * Reused bounds rectangle for the ovals drawn with drawArc; every use sets all four edges
     * before drawing.
     */
    public final RectF arcBounds;

    /**
     * Needs the view size and a palette index up front, because every paint and gradient is sized
     * here once and never rebuilt on resize.
     */
    public LandscapeView10(Context context, int viewWidth, int viewHeight, int colorIndex) {
        super(context);

        List<String[]> availableColors = getPossibleColorList();
        // An index outside 0..size-1 falls back to the first palette; with seven palettes,
        // colorIndex 7 or -1 both select index 0.
        if (availableColors != null && colorIndex >= 0 && colorIndex < availableColors.size()) {
            this.palette = availableColors.get(colorIndex);
        } else {
            this.palette = availableColors.get(0);
        }

        this.path = new Path();
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeWidth(this.strokeUnit);
        // Corner rounding is a fortieth of the width, 27 px on a 1080-wide view, and is fixed here
        // rather than tied to strokeUnit.
        this.outlinePaint.setPathEffect(new CornerPathEffect(viewWidth / 40));
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        this.outlinePaint.setStrokeJoin(Paint.Join.ROUND);

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.BLACK);
        this.fillPaint.setPathEffect(new CornerPathEffect(viewWidth / 40));

        // These values place the two linear gradients in absolute canvas coordinates. For
        // 1080x1920 they give xCenter 615, sunRadius 64, yCenter 864, bisect1 576 and bisect2 192,
        // so the gradient runs from (423, 288) to (807, 672).
        int xCenter = viewWidth * 57 / 100;
        int sunRadius = viewWidth * 6 / 100;
        int yCenter = viewHeight * 45 / 100;
        int bisect1 = viewHeight * 30 / 100;
        int bisect2 = viewHeight * 10 / 100;
        // The color stops at 0.2 and 0.5 hold the first color for the first fifth of the gradient
        // line and the second after its midpoint. CLAMP extends those end colors beyond the line,
        // so shapes far from it get a flat tint.
        LinearGradient gradient = new LinearGradient(
                xCenter - sunRadius * 3, yCenter - bisect1,
                xCenter + sunRadius * 3, yCenter - bisect2,
                new int[]{Color.parseColor("#4D000000"), Color.parseColor("#80000000")},
                new float[]{0.2f, 0.5f},
                Shader.TileMode.CLAMP
        );
        this.shadowFilter = new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL);
        // These repeat the earlier calculations, so the second gradient runs along exactly the
        // same line as the first and only the colors differ.
        int xCenter2 = viewWidth * 57 / 100;
        int sunRadius2 = viewWidth * 6 / 100;
        int yCenter2 = viewHeight * 45 / 100;
        LinearGradient gradient2 = new LinearGradient(
                xCenter2 - sunRadius2 * 3, yCenter2 - bisect1,
                xCenter2 + sunRadius2 * 3, yCenter2 - bisect2,
                new int[]{Color.parseColor("#4Dffffff"), Color.parseColor("#4D5f939a")},
                new float[]{0.2f, 0.5f},
                Shader.TileMode.CLAMP
        );
        // This 50 px blur is stored only in highlightPaint; nothing else keeps a reference to it.
        BlurMaskFilter innerShadowFilter = new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL);
        // On a 1080-wide view this blur radius is 540 px, large enough to turn a circle into a
        // soft wash of color.
        this.glowFilter = new BlurMaskFilter(viewWidth / 2, BlurMaskFilter.Blur.NORMAL);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setShader(gradient);
        this.shadowPaint.setMaskFilter(this.shadowFilter);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setShader(gradient2);
        this.highlightPaint.setMaskFilter(innerShadowFilter);

        // The size fields are assigned only from here on, so paints built earlier in the
        // constructor could not use them and recomputed the same percentages in locals instead.
        this.width = viewWidth;
        this.height = viewHeight;
        // A sixtieth of the width, 18 px on a 1080-wide view; the hill, ground and stroke widths
        // are fractions of it.
        this.strokeUnit = viewWidth / 60;
        this.centerX = viewWidth * 57 / 100;
        this.baseY = viewHeight * 45 / 100;
        this.radiusUnit = viewWidth * 6 / 100;
        this.arcBounds = new RectF();

        // Built after strokeUnit has its real value, so this corner radius is nonzero for any
        // width of 60 px or more.
        CornerPathEffect pathEffect = new CornerPathEffect(this.strokeUnit);
        this.linePaint = new Paint();
        this.linePaint.setStyle(Paint.Style.STROKE);
        // Integer division: a strokeUnit of 18 gives a 4 px line.
        this.linePaint.setStrokeWidth(this.strokeUnit / 4);
        this.linePaint.setColor(Color.WHITE);
        this.linePaint.setPathEffect(pathEffect);

        // The radial gradient is centered at 20% of the width and at bisect1, which is 30% of the
        // height, below the disc that onDraw draws at 15% of the height.
        int starX = viewWidth * 20 / 100;
        // Radius radiusUnit / 2 is 32 px for radiusUnit 64. palette[0] fills the inner 15% of that
        // radius, blends to white by half the radius, and white continues outward, including
        // everything CLAMP covers beyond the radius.
        RadialGradient starGradient = new RadialGradient(
                starX, bisect1,
                this.radiusUnit / 2,
                new int[]{Color.parseColor(palette[0]), Color.parseColor("#ffffff")},
                new float[]{0.15f, 0.5f},
                Shader.TileMode.CLAMP
        );
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setShader(starGradient);
        // The blur radius equals radiusUnit, so dots blur about as wide as the figure's unit, 64
        // px on a 1080-wide view.
        this.dotPaint.setMaskFilter(new BlurMaskFilter(this.radiusUnit, BlurMaskFilter.Blur.NORMAL));
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /** Draws a jagged hill outline around the horizontal line at baseYOffset, plus two inner shadow layers. */
    public final void drawHills(Canvas canvas, int xOffset, int heightScale, int baseYOffset) {
        // half is strokeUnit / 2 and sets the horizontal spacing of the outline points; with
        // strokeUnit 18 it is 9, so the jagged edge reaches 360 px right of xOffset at k = 40.
        int unit = strokeUnit;
        int half = unit / 2;
        Path path = this.path;
        int w = this.width;
        path.reset();

        // y offsets are int products divided by 100 before being subtracted from this float, so
        // each point's offset is truncated to whole pixels.
        float baseY = baseYOffset;
        // Starts at the right edge 48% of heightScale above the center line. With heightScale 864
        // and baseYOffset 1296 that is y = 1296 - 414 = 882.
        path.moveTo(w, baseY - heightScale * 48 / 100);

        // The upper half runs leftward as x = xOffset + half * k and y = baseY - heightScale * p /
        // 100. The lower half below repeats the same (k, p) pairs in reverse with the sign of y
        // flipped, so the outline is symmetric about baseYOffset.
        path.lineTo(xOffset + half * 40, baseY - heightScale * 46 / 100);
        path.lineTo(xOffset + half * 38, baseY - heightScale * 47 / 100);
        path.lineTo(xOffset + half * 36, baseY - heightScale * 46 / 100);
        path.lineTo(xOffset + half * 34, baseY - heightScale * 46 / 100);
        path.lineTo(xOffset + half * 33, baseY - heightScale * 48 / 100);
        path.lineTo(xOffset + half * 32, baseY - heightScale * 48 / 100);
        path.lineTo(xOffset + half * 30, baseY - heightScale * 45 / 100);
        path.lineTo(xOffset + half * 28, baseY - heightScale * 47 / 100);
        path.lineTo(xOffset + half * 25, baseY - heightScale * 47 / 100);
        path.lineTo(xOffset + half * 25, baseY - heightScale * 44 / 100);
        path.lineTo(xOffset + half * 25, baseY - heightScale * 44 / 100);
        path.lineTo(xOffset + half * 23, baseY - heightScale * 44 / 100);
        path.lineTo(xOffset + half * 22, baseY - heightScale * 43 / 100);
        path.lineTo(xOffset + half * 20, baseY - heightScale * 43 / 100);
        path.lineTo(xOffset + half * 17, baseY - heightScale * 45 / 100);
        path.lineTo(xOffset + half * 15, baseY - heightScale * 45 / 100);
        path.lineTo(xOffset + half * 15, baseY - heightScale * 42 / 100);
        path.lineTo(xOffset + half * 13, baseY - heightScale * 42 / 100);
        path.lineTo(xOffset + half * 11, baseY - heightScale * 40 / 100);
        path.lineTo(xOffset + half * 12, baseY - heightScale * 37 / 100);
        path.lineTo(xOffset + half * 12, baseY - heightScale * 37 / 100);
        path.lineTo(xOffset + half * 9, baseY - heightScale * 35 / 100);
        path.lineTo(xOffset + half * 9, baseY - heightScale * 35 / 100);
        path.lineTo(xOffset + half * 8, baseY - heightScale * 32 / 100);
        path.lineTo(xOffset + half * 8, baseY - heightScale * 32 / 100);
        path.lineTo(xOffset + half * 6, baseY - heightScale * 32 / 100);
        path.lineTo(xOffset + half * 6, baseY - heightScale * 29 / 100);
        path.lineTo(xOffset + half * 6, baseY - heightScale * 29 / 100);
        path.lineTo(xOffset + half * 4, baseY - heightScale * 28 / 100);
        path.lineTo(xOffset + half * 5, baseY - heightScale * 24 / 100);
        path.lineTo(xOffset + half * 4, baseY - heightScale * 24 / 100);
        path.lineTo(xOffset + half * 2, baseY - heightScale * 20 / 100);
        path.lineTo(xOffset + half * 3, baseY - heightScale * 18 / 100);
        path.lineTo(xOffset + half * 2, baseY - heightScale * 17 / 100);
        path.lineTo(xOffset + half * 2, baseY - heightScale * 15 / 100);
        path.lineTo(xOffset + half * 3, baseY - heightScale * 15 / 100);
        path.lineTo(xOffset + half * 3, baseY - heightScale * 13 / 100);
        // The leftmost points sit a few half-units left of xOffset, at most half * 3, so xOffset
        // is the tip's approximate x rather than a hard bound; for half 9 the tip reaches xOffset
        // - 27.
        path.lineTo(xOffset - half * 3 / 2, baseY - heightScale * 12 / 100);
        path.lineTo(xOffset + half, baseY - heightScale * 9 / 100);
        path.lineTo(xOffset - half, baseY - heightScale * 8 / 100);
        path.lineTo(xOffset + half, baseY - heightScale * 7 / 100);
        path.lineTo(xOffset - half, baseY - heightScale * 6 / 100);
        path.lineTo(xOffset, baseY - heightScale * 5 / 100);
        path.lineTo(xOffset - half * 3, baseY - heightScale * 4 / 100);
        path.lineTo(xOffset - half * 3, baseY - heightScale * 3 / 100);
        path.lineTo(xOffset - half * 2, baseY - heightScale / 100);
        // The tip's midpoint sits exactly on the center line at xOffset - half * 2.
        path.lineTo(xOffset - half * 2, baseY);
        path.lineTo(xOffset - half * 2, baseY);
        path.lineTo(xOffset - half * 2, baseY + heightScale / 100);
        path.lineTo(xOffset - half * 3, baseY + heightScale * 3 / 100);
        path.lineTo(xOffset - half * 3, baseY + heightScale * 4 / 100);
        path.lineTo(xOffset, baseY + heightScale * 5 / 100);
        path.lineTo(xOffset - half, baseY + heightScale * 6 / 100);
        path.lineTo(xOffset + half, baseY + heightScale * 7 / 100);
        path.lineTo(xOffset - half, baseY + heightScale * 8 / 100);
        path.lineTo(xOffset + half, baseY + heightScale * 9 / 100);
        path.lineTo(xOffset - half * 3 / 2, baseY + heightScale * 12 / 100);
        path.lineTo(xOffset + half * 3, baseY + heightScale * 13 / 100);
        path.lineTo(xOffset + half * 3, baseY + heightScale * 15 / 100);
        path.lineTo(xOffset + half * 2, baseY + heightScale * 15 / 100);
        path.lineTo(xOffset + half * 2, baseY + heightScale * 17 / 100);
        path.lineTo(xOffset + half * 3, baseY + heightScale * 18 / 100);
        path.lineTo(xOffset + half * 2, baseY + heightScale * 20 / 100);
        path.lineTo(xOffset + half * 4, baseY + heightScale * 24 / 100);
        path.lineTo(xOffset + half * 5, baseY + heightScale * 24 / 100);
        path.lineTo(xOffset + half * 4, baseY + heightScale * 28 / 100);
        path.lineTo(xOffset + half * 6, baseY + heightScale * 29 / 100);
        path.lineTo(xOffset + half * 6, baseY + heightScale * 29 / 100);
        path.lineTo(xOffset + half * 6, baseY + heightScale * 32 / 100);
        path.lineTo(xOffset + half * 8, baseY + heightScale * 32 / 100);
        path.lineTo(xOffset + half * 8, baseY + heightScale * 32 / 100);
        path.lineTo(xOffset + half * 9, baseY + heightScale * 35 / 100);
        path.lineTo(xOffset + half * 9, baseY + heightScale * 35 / 100);
        path.lineTo(xOffset + half * 12, baseY + heightScale * 37 / 100);
        path.lineTo(xOffset + half * 12, baseY + heightScale * 37 / 100);
        path.lineTo(xOffset + half * 11, baseY + heightScale * 40 / 100);
        path.lineTo(xOffset + half * 13, baseY + heightScale * 42 / 100);
        path.lineTo(xOffset + half * 15, baseY + heightScale * 42 / 100);
        path.lineTo(xOffset + half * 15, baseY + heightScale * 45 / 100);
        path.lineTo(xOffset + half * 17, baseY + heightScale * 45 / 100);
        path.lineTo(xOffset + half * 20, baseY + heightScale * 43 / 100);
        path.lineTo(xOffset + half * 22, baseY + heightScale * 43 / 100);
        path.lineTo(xOffset + half * 23, baseY + heightScale * 44 / 100);
        path.lineTo(xOffset + half * 25, baseY + heightScale * 44 / 100);
        path.lineTo(xOffset + half * 25, baseY + heightScale * 44 / 100);
        path.lineTo(xOffset + half * 25, baseY + heightScale * 47 / 100);
        path.lineTo(xOffset + half * 28, baseY + heightScale * 47 / 100);
        path.lineTo(xOffset + half * 30, baseY + heightScale * 45 / 100);
        path.lineTo(xOffset + half * 32, baseY + heightScale * 48 / 100);
        path.lineTo(xOffset + half * 33, baseY + heightScale * 48 / 100);
        path.lineTo(xOffset + half * 34, baseY + heightScale * 46 / 100);
        path.lineTo(xOffset + half * 36, baseY + heightScale * 46 / 100);
        path.lineTo(xOffset + half * 38, baseY + heightScale * 47 / 100);
        path.lineTo(xOffset + half * 40, baseY + heightScale * 46 / 100);
        // Ends at the right edge 48% below the line; close() then adds the vertical right-edge
        // segment back to the starting point.
        path.lineTo(w, baseY + heightScale * 48 / 100);
        path.close();
        // Order matters: the blurred highlight goes first, the opaque white fill then covers its
        // interior, and only the blur halo outside the outline stays visible before the white
        // stroke is drawn on top.
        canvas.drawPath(path, this.highlightPaint);

        // This changes the shared fillPaint, which stays white after this method returns.
        this.fillPaint.setColor(Color.WHITE);
        canvas.drawPath(path, this.fillPaint);
        canvas.drawPath(path, this.linePaint);

        // The second layer moves right by one strokeUnit, shrinks the point spacing to a quarter
        // unit and scales the height to 95%. For strokeUnit 18 and heightScale 864: xOffset2 =
        // xOffset + 18, half2 = 4 and base1 = 820, so its widest jag reaches 160 px instead of 360
        // px.
        int xOffset2 = xOffset + strokeUnit;
        int half2 = strokeUnit / 4;
        int base1 = heightScale * 95 / 100;
        int w2 = this.width;
        Path p = this.path;
        p.reset();
        // All three layers still start and end at the view's right edge, so the inner layers keep
        // their full width there and narrow only near the tip.
        p.moveTo(w2, baseY - base1 * 48 / 100);
        p.lineTo(xOffset2 + half2 * 40, baseY - base1 * 46 / 100);
        p.lineTo(xOffset2 + half2 * 38, baseY - base1 * 47 / 100);
        p.lineTo(xOffset2 + half2 * 36, baseY - base1 * 46 / 100);
        p.lineTo(xOffset2 + half2 * 34, baseY - base1 * 46 / 100);
        p.lineTo(xOffset2 + half2 * 33, baseY - base1 * 48 / 100);
        p.lineTo(xOffset2 + half2 * 32, baseY - base1 * 48 / 100);
        p.lineTo(xOffset2 + half2 * 30, baseY - base1 * 45 / 100);
        p.lineTo(xOffset2 + half2 * 28, baseY - base1 * 47 / 100);
        p.lineTo(xOffset2 + half2 * 25, baseY - base1 * 47 / 100);
        p.lineTo(xOffset2 + half2 * 25, baseY - base1 * 44 / 100);
        p.lineTo(xOffset2 + half2 * 25, baseY - base1 * 44 / 100);
        p.lineTo(xOffset2 + half2 * 23, baseY - base1 * 44 / 100);
        p.lineTo(xOffset2 + half2 * 22, baseY - base1 * 43 / 100);
        p.lineTo(xOffset2 + half2 * 20, baseY - base1 * 43 / 100);
        p.lineTo(xOffset2 + half2 * 17, baseY - base1 * 45 / 100);
        p.lineTo(xOffset2 + half2 * 15, baseY - base1 * 45 / 100);
        p.lineTo(xOffset2 + half2 * 15, baseY - base1 * 42 / 100);
        p.lineTo(xOffset2 + half2 * 13, baseY - base1 * 42 / 100);
        p.lineTo(xOffset2 + half2 * 11, baseY - base1 * 40 / 100);
        p.lineTo(xOffset2 + half2 * 12, baseY - base1 * 37 / 100);
        p.lineTo(xOffset2 + half2 * 12, baseY - base1 * 37 / 100);
        p.lineTo(xOffset2 + half2 * 9, baseY - base1 * 35 / 100);
        p.lineTo(xOffset2 + half2 * 9, baseY - base1 * 35 / 100);
        p.lineTo(xOffset2 + half2 * 8, baseY - base1 * 32 / 100);
        p.lineTo(xOffset2 + half2 * 8, baseY - base1 * 32 / 100);
        p.lineTo(xOffset2 + half2 * 6, baseY - base1 * 32 / 100);
        p.lineTo(xOffset2 + half2 * 6, baseY - base1 * 29 / 100);
        p.lineTo(xOffset2 + half2 * 6, baseY - base1 * 29 / 100);
        p.lineTo(xOffset2 + half2 * 4, baseY - base1 * 28 / 100);
        p.lineTo(xOffset2 + half2 * 5, baseY - base1 * 24 / 100);
        p.lineTo(xOffset2 + half2 * 4, baseY - base1 * 24 / 100);
        p.lineTo(xOffset2 + half2 * 2, baseY - base1 * 20 / 100);
        p.lineTo(xOffset2 + half2 * 3, baseY - base1 * 18 / 100);
        p.lineTo(xOffset2 + half2 * 2, baseY - base1 * 17 / 100);
        p.lineTo(xOffset2 + half2 * 2, baseY - base1 * 15 / 100);
        p.lineTo(xOffset2 + half2 * 3, baseY - base1 * 15 / 100);
        p.lineTo(xOffset2 + half2 * 3, baseY - base1 * 13 / 100);
        p.lineTo(xOffset2 - half2 * 3 / 2, baseY - base1 * 12 / 100);
        p.lineTo(xOffset2 + half2, baseY - base1 * 9 / 100);
        p.lineTo(xOffset2 - half2, baseY - base1 * 8 / 100);
        p.lineTo(xOffset2 + half2, baseY - base1 * 7 / 100);
        p.lineTo(xOffset2 - half2, baseY - base1 * 6 / 100);
        p.lineTo(xOffset2, baseY - base1 * 5 / 100);
        p.lineTo(xOffset2 - half2 * 3, baseY - base1 * 4 / 100);
        p.lineTo(xOffset2 - half2 * 3, baseY - base1 * 3 / 100);
        p.lineTo(xOffset2 - half2 * 2, baseY - base1 / 100);
        p.lineTo(xOffset2 - half2 * 2, baseY);
        p.lineTo(xOffset2 - half2 * 2, baseY);
        p.lineTo(xOffset2 - half2 * 2, baseY + base1 / 100);
        p.lineTo(xOffset2 - half2 * 3, baseY + base1 * 3 / 100);
        p.lineTo(xOffset2 - half2 * 3, baseY + base1 * 4 / 100);
        p.lineTo(xOffset2, baseY + base1 * 5 / 100);
        p.lineTo(xOffset2 - half2, baseY + base1 * 6 / 100);
        p.lineTo(xOffset2 + half2, baseY + base1 * 7 / 100);
        p.lineTo(xOffset2 - half2, baseY + base1 * 8 / 100);
        p.lineTo(xOffset2 + half2, baseY + base1 * 9 / 100);
        p.lineTo(xOffset2 - half2 * 3 / 2, baseY + base1 * 12 / 100);
        p.lineTo(xOffset2 + half2 * 3, baseY + base1 * 13 / 100);
        p.lineTo(xOffset2 + half2 * 3, baseY + base1 * 15 / 100);
        p.lineTo(xOffset2 + half2 * 2, baseY + base1 * 15 / 100);
        p.lineTo(xOffset2 + half2 * 2, baseY + base1 * 17 / 100);
        p.lineTo(xOffset2 + half2 * 3, baseY + base1 * 18 / 100);
        p.lineTo(xOffset2 + half2 * 2, baseY + base1 * 20 / 100);
        p.lineTo(xOffset2 + half2 * 4, baseY + base1 * 24 / 100);
        p.lineTo(xOffset2 + half2 * 5, baseY + base1 * 24 / 100);
        p.lineTo(xOffset2 + half2 * 4, baseY + base1 * 28 / 100);
        p.lineTo(xOffset2 + half2 * 6, baseY + base1 * 29 / 100);
        p.lineTo(xOffset2 + half2 * 6, baseY + base1 * 29 / 100);
        p.lineTo(xOffset2 + half2 * 6, baseY + base1 * 32 / 100);
        p.lineTo(xOffset2 + half2 * 8, baseY + base1 * 32 / 100);
        p.lineTo(xOffset2 + half2 * 8, baseY + base1 * 32 / 100);
        p.lineTo(xOffset2 + half2 * 9, baseY + base1 * 35 / 100);
        p.lineTo(xOffset2 + half2 * 9, baseY + base1 * 35 / 100);
        p.lineTo(xOffset2 + half2 * 12, baseY + base1 * 37 / 100);
        p.lineTo(xOffset2 + half2 * 12, baseY + base1 * 37 / 100);
        p.lineTo(xOffset2 + half2 * 11, baseY + base1 * 40 / 100);
        p.lineTo(xOffset2 + half2 * 13, baseY + base1 * 42 / 100);
        p.lineTo(xOffset2 + half2 * 15, baseY + base1 * 42 / 100);
        p.lineTo(xOffset2 + half2 * 15, baseY + base1 * 45 / 100);
        p.lineTo(xOffset2 + half2 * 17, baseY + base1 * 45 / 100);
        p.lineTo(xOffset2 + half2 * 20, baseY + base1 * 43 / 100);
        p.lineTo(xOffset2 + half2 * 22, baseY + base1 * 43 / 100);
        p.lineTo(xOffset2 + half2 * 23, baseY + base1 * 44 / 100);
        p.lineTo(xOffset2 + half2 * 25, baseY + base1 * 44 / 100);
        p.lineTo(xOffset2 + half2 * 25, baseY + base1 * 44 / 100);
        p.lineTo(xOffset2 + half2 * 25, baseY + base1 * 47 / 100);
        p.lineTo(xOffset2 + half2 * 28, baseY + base1 * 47 / 100);
        p.lineTo(xOffset2 + half2 * 30, baseY + base1 * 45 / 100);
        p.lineTo(xOffset2 + half2 * 32, baseY + base1 * 48 / 100);
        p.lineTo(xOffset2 + half2 * 33, baseY + base1 * 48 / 100);
        p.lineTo(xOffset2 + half2 * 34, baseY + base1 * 46 / 100);
        p.lineTo(xOffset2 + half2 * 36, baseY + base1 * 46 / 100);
        p.lineTo(xOffset2 + half2 * 38, baseY + base1 * 47 / 100);
        p.lineTo(xOffset2 + half2 * 40, baseY + base1 * 46 / 100);
        p.lineTo(w2, baseY + base1 * 48 / 100);
        p.close();
        // The dark shadow gradient lies in fixed canvas coordinates, so this layer's shade depends
        // on where the hill is on screen rather than on the hill itself.
        canvas.drawPath(p, this.shadowPaint);

        // The third layer keeps the second layer's x shift and quarter spacing but uses 80% of
        // heightScale, 691 for 864, so it is the flattest layer and is drawn last with the light
        // blurred paint.
        int unit2 = strokeUnit / 4;
        int base2 = heightScale * 80 / 100;
        int w3 = this.width;
        Path p2 = this.path;
        p2.reset();
        p2.moveTo(w3, baseY - base2 * 48 / 100);
        p2.lineTo(xOffset2 + unit2 * 40, baseY - base2 * 46 / 100);
        p2.lineTo(xOffset2 + unit2 * 38, baseY - base2 * 47 / 100);
        p2.lineTo(xOffset2 + unit2 * 36, baseY - base2 * 46 / 100);
        p2.lineTo(xOffset2 + unit2 * 34, baseY - base2 * 46 / 100);
        p2.lineTo(xOffset2 + unit2 * 33, baseY - base2 * 48 / 100);
        p2.lineTo(xOffset2 + unit2 * 32, baseY - base2 * 48 / 100);
        p2.lineTo(xOffset2 + unit2 * 30, baseY - base2 * 45 / 100);
        p2.lineTo(xOffset2 + unit2 * 28, baseY - base2 * 47 / 100);
        p2.lineTo(xOffset2 + unit2 * 25, baseY - base2 * 47 / 100);
        p2.lineTo(xOffset2 + unit2 * 25, baseY - base2 * 44 / 100);
        p2.lineTo(xOffset2 + unit2 * 25, baseY - base2 * 44 / 100);
        p2.lineTo(xOffset2 + unit2 * 23, baseY - base2 * 44 / 100);
        p2.lineTo(xOffset2 + unit2 * 22, baseY - base2 * 43 / 100);
        p2.lineTo(xOffset2 + unit2 * 20, baseY - base2 * 43 / 100);
        p2.lineTo(xOffset2 + unit2 * 17, baseY - base2 * 45 / 100);
        p2.lineTo(xOffset2 + unit2 * 15, baseY - base2 * 45 / 100);
        p2.lineTo(xOffset2 + unit2 * 15, baseY - base2 * 42 / 100);
        p2.lineTo(xOffset2 + unit2 * 13, baseY - base2 * 42 / 100);
        p2.lineTo(xOffset2 + unit2 * 11, baseY - base2 * 40 / 100);
        p2.lineTo(xOffset2 + unit2 * 12, baseY - base2 * 37 / 100);
        p2.lineTo(xOffset2 + unit2 * 12, baseY - base2 * 37 / 100);
        p2.lineTo(xOffset2 + unit2 * 9, baseY - base2 * 35 / 100);
        p2.lineTo(xOffset2 + unit2 * 9, baseY - base2 * 35 / 100);
        p2.lineTo(xOffset2 + unit2 * 8, baseY - base2 * 32 / 100);
        p2.lineTo(xOffset2 + unit2 * 8, baseY - base2 * 32 / 100);
        p2.lineTo(xOffset2 + unit2 * 6, baseY - base2 * 32 / 100);
        p2.lineTo(xOffset2 + unit2 * 6, baseY - base2 * 29 / 100);
        p2.lineTo(xOffset2 + unit2 * 6, baseY - base2 * 29 / 100);
        p2.lineTo(xOffset2 + unit2 * 4, baseY - base2 * 28 / 100);
        p2.lineTo(xOffset2 + unit2 * 5, baseY - base2 * 24 / 100);
        p2.lineTo(xOffset2 + unit2 * 4, baseY - base2 * 24 / 100);
        p2.lineTo(xOffset2 + unit2 * 2, baseY - base2 * 20 / 100);
        p2.lineTo(xOffset2 + unit2 * 3, baseY - base2 * 18 / 100);
        p2.lineTo(xOffset2 + unit2 * 2, baseY - base2 * 17 / 100);
        p2.lineTo(xOffset2 + unit2 * 2, baseY - base2 * 15 / 100);
        p2.lineTo(xOffset2 + unit2 * 3, baseY - base2 * 15 / 100);
        p2.lineTo(xOffset2 + unit2 * 3, baseY - base2 * 13 / 100);
        p2.lineTo(xOffset2 - unit2 * 3 / 2, baseY - base2 * 12 / 100);
        p2.lineTo(xOffset2 + unit2, baseY - base2 * 9 / 100);
        p2.lineTo(xOffset2 - unit2, baseY - base2 * 8 / 100);
        p2.lineTo(xOffset2 + unit2, baseY - base2 * 7 / 100);
        p2.lineTo(xOffset2 - unit2, baseY - base2 * 6 / 100);
        p2.lineTo(xOffset2, baseY - base2 * 5 / 100);
        p2.lineTo(xOffset2 - unit2 * 3, baseY - base2 * 4 / 100);
        p2.lineTo(xOffset2 - unit2 * 3, baseY - base2 * 3 / 100);
        p2.lineTo(xOffset2 - unit2 * 2, baseY - base2 / 100);
        p2.lineTo(xOffset2 - unit2 * 2, baseY);
        p2.lineTo(xOffset2 - unit2 * 2, baseY);
        p2.lineTo(xOffset2 - unit2 * 2, baseY + base2 / 100);
        p2.lineTo(xOffset2 - unit2 * 3, baseY + base2 * 3 / 100);
        p2.lineTo(xOffset2 - unit2 * 3, baseY + base2 * 4 / 100);
        p2.lineTo(xOffset2, baseY + base2 * 5 / 100);
        p2.lineTo(xOffset2 - unit2, baseY + base2 * 6 / 100);
        p2.lineTo(xOffset2 + unit2, baseY + base2 * 7 / 100);
        p2.lineTo(xOffset2 - unit2, baseY + base2 * 8 / 100);
        p2.lineTo(xOffset2 + unit2, baseY + base2 * 9 / 100);
        p2.lineTo(xOffset2 - unit2 * 3 / 2, baseY + base2 * 12 / 100);
        p2.lineTo(xOffset2 + unit2 * 3, baseY + base2 * 13 / 100);
        p2.lineTo(xOffset2 + unit2 * 3, baseY + base2 * 15 / 100);
        p2.lineTo(xOffset2 + unit2 * 2, baseY + base2 * 15 / 100);
        p2.lineTo(xOffset2 + unit2 * 2, baseY + base2 * 17 / 100);
        p2.lineTo(xOffset2 + unit2 * 3, baseY + base2 * 18 / 100);
        p2.lineTo(xOffset2 + unit2 * 2, baseY + base2 * 20 / 100);
        p2.lineTo(xOffset2 + unit2 * 4, baseY + base2 * 24 / 100);
        p2.lineTo(xOffset2 + unit2 * 5, baseY + base2 * 24 / 100);
        p2.lineTo(xOffset2 + unit2 * 4, baseY + base2 * 28 / 100);
        p2.lineTo(xOffset2 + unit2 * 6, baseY + base2 * 29 / 100);
        p2.lineTo(xOffset2 + unit2 * 6, baseY + base2 * 29 / 100);
        p2.lineTo(xOffset2 + unit2 * 6, baseY + base2 * 32 / 100);
        p2.lineTo(xOffset2 + unit2 * 8, baseY + base2 * 32 / 100);
        p2.lineTo(xOffset2 + unit2 * 8, baseY + base2 * 32 / 100);
        p2.lineTo(xOffset2 + unit2 * 9, baseY + base2 * 35 / 100);
        p2.lineTo(xOffset2 + unit2 * 9, baseY + base2 * 35 / 100);
        p2.lineTo(xOffset2 + unit2 * 12, baseY + base2 * 37 / 100);
        p2.lineTo(xOffset2 + unit2 * 12, baseY + base2 * 37 / 100);
        p2.lineTo(xOffset2 + unit2 * 11, baseY + base2 * 40 / 100);
        p2.lineTo(xOffset2 + unit2 * 13, baseY + base2 * 42 / 100);
        p2.lineTo(xOffset2 + unit2 * 15, baseY + base2 * 42 / 100);
        p2.lineTo(xOffset2 + unit2 * 15, baseY + base2 * 45 / 100);
        p2.lineTo(xOffset2 + unit2 * 17, baseY + base2 * 45 / 100);
        p2.lineTo(xOffset2 + unit2 * 20, baseY + base2 * 43 / 100);
        p2.lineTo(xOffset2 + unit2 * 22, baseY + base2 * 43 / 100);
        p2.lineTo(xOffset2 + unit2 * 23, baseY + base2 * 44 / 100);
        p2.lineTo(xOffset2 + unit2 * 25, baseY + base2 * 44 / 100);
        p2.lineTo(xOffset2 + unit2 * 25, baseY + base2 * 44 / 100);
        p2.lineTo(xOffset2 + unit2 * 25, baseY + base2 * 47 / 100);
        p2.lineTo(xOffset2 + unit2 * 28, baseY + base2 * 47 / 100);
        p2.lineTo(xOffset2 + unit2 * 30, baseY + base2 * 45 / 100);
        p2.lineTo(xOffset2 + unit2 * 32, baseY + base2 * 48 / 100);
        p2.lineTo(xOffset2 + unit2 * 33, baseY + base2 * 48 / 100);
        p2.lineTo(xOffset2 + unit2 * 34, baseY + base2 * 46 / 100);
        p2.lineTo(xOffset2 + unit2 * 36, baseY + base2 * 46 / 100);
        p2.lineTo(xOffset2 + unit2 * 38, baseY + base2 * 47 / 100);
        p2.lineTo(xOffset2 + unit2 * 40, baseY + base2 * 46 / 100);
        p2.lineTo(w3, baseY + base2 * 48 / 100);
        p2.close();
        canvas.drawPath(p2, this.highlightPaint);
    }

    /**
     * Draws with the caller's Path and Paint: p is reset twice, and paint is left set to
     * palette[1] on return, so the caller must restore its color. size sets the scale; for size
     * 64, radius is 21 and extended is 32.
     */
    public final void drawFlag(Canvas canvas, int x, int y, int size, Path p, Paint paint) {
        int radius = size / 3;
        int extended = size / 2;
        p.reset();
        // The first shape begins as a horizontal bar of width 2 * radius at extended below y. The
        // helper call adds the rest, with its result filled in palette[2].
        p.moveTo(x - radius, y + extended);
        p.lineTo(x + radius, y + extended);
        ViewHelper.drawTriangle(p, x, size * 2 + y, x - radius, y + extended);
        String[] palette = this.palette;
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(p, paint);
        p.reset();
        p.moveTo(x - extended, y - size);
        p.lineTo(x - extended, y - size);
        // The int returned by this helper becomes the horizontal offset of the right-hand point at
        // height y, so the body's outline depends on it.
        int wing = PathMathUtils.twoLineToScale(p, x + extended, y - size, x + extended, y - size, size, 3, 4);
        p.lineTo(x + wing, y);
        p.lineTo(x + extended, y + size);
        p.lineTo(x + extended, y + size);
        // The helper's return value is used directly as the x of the left-hand point at height y,
        // which closes the body's outline.
        p.lineTo(DrawUtils.lineTwiceAndSubtract(p, x - extended, y + size, x - extended, y + size, x, wing), y);
        p.close();
        // The body is painted three times: opaque white, the blurred dark gradient, then
        // palette[1]. With the first palette, whose index 1 carries 0x80 alpha, the white and
        // shadow show through the top coat; with opaque palettes only the blur halo outside the
        // edge stays visible.
        paint.setColor(Color.WHITE);
        canvas.drawPath(p, paint);
        canvas.drawPath(p, this.shadowPaint);
        String[] palette2 = this.palette;
        paint.setColor(Color.parseColor(palette2[1]));
        canvas.drawPath(p, paint);
    }

    /**
     * Returns a value in [min, max) from a new Random each call. max must be greater than min,
     * otherwise Random.nextInt throws IllegalArgumentException; for example randomX(100, 110)
     * yields 100 to 109.
     */
    public final int randomX(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Identical to randomX; having two names lets call sites read as x and y without any shared
     * state.
     */
    public final int randomY(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Uses the caller's Path and Paint and leaves p holding the second shape. For size 25, radius
     * is 8, the pointed top peaks at y - 50 and the straight sides run down to y + 25.
     */
    public final void drawSign(Canvas canvas, int x, int y, int size, Path p, Paint paint) {
        p.reset();
        int radius = size / 3;
        // Traces a pointed top: the left shoulder at y - size, the apex at y - 2 * size, then the
        // right shoulder; the helper then completes the outline from the right side's lower end.
        p.moveTo(x - radius, y - size);
        p.lineTo(x, y - size * 2);
        p.lineTo(x + radius, y - size);
        p.lineTo(x + radius, y + size);
        p.lineTo(x + radius, y + size);
        ViewHelper.drawTriangle(p, x - radius, y + size, x - radius, y + size);
        canvas.drawPath(p, paint);
        Paint shadowPaint = this.shadowPaint;
        // The helper receives the canvas, the path and shadowPaint along with size and 8, and the
        // int it returns is used as the half-width of the lower shape that follows.
        int bend = PathMathUtils.drawResetDivide(canvas, p, shadowPaint, size, 8);
        // Without a reset in this method, the moveTo starts a new contour on p, and the lower
        // piece spans y + size to y + 1.5 * size.
        p.moveTo(x - bend, y + size);
        p.lineTo(x - bend, size * 3 / 2 + y);
        ViewHelper.drawTriangle(p, x + bend, size * 3 / 2 + y, x + bend, y + size);
        // The lower piece gets the caller's color first and the blurred dark gradient over it.
        canvas.drawPath(p, paint);
        canvas.drawPath(p, shadowPaint);
    }

    /** Draws the jagged slope hanging from the top edge, plus two inner shadow layers. */
    public final void drawGround(Canvas canvas, int xOffset, int heightScale) {
        // Works like drawHills but anchored to the top edge: y runs down from 0 as percentages of
        // heightScale, and x follows xOffset + half * k with the same kind of jagged k pattern.
        int unit = strokeUnit;
        int half = unit / 2;
        Path path = this.path;
        path.reset();
        int w = this.width;
        // Integer percentage before conversion: a 1080-wide view starts at x = 1134, 5% beyond the
        // right edge, while the path ends at exactly the width.
        float startX = w * 105 / 100;
        float top = 0;
        path.moveTo(startX, top);
        int twoHalves = half * 2;
        float leftX2 = xOffset - twoHalves;
        path.lineTo(leftX2, top);
        path.lineTo(leftX2, heightScale / 100);
        int threeHalves = half * 3;
        float leftX3 = xOffset - threeHalves;
        // The helpers take the path and return a coordinate. Nested calls run innermost first, so
        // the innermost helper touches path before the outer ones, and appended points follow the
        // order of evaluation rather than reading order.
        path.lineTo(leftX3, DrawingUtils.lineToScaled(path, leftX3, heightScale * 3 / 100, heightScale, 4, 100));
        path.lineTo(xOffset, heightScale * 5 / 100);
        float leftX1 = xOffset - half;
        path.lineTo(leftX1, heightScale * 6 / 100);
        float rightX1 = xOffset + half;
        // The result of this nested chain becomes the x of the point at 12% of heightScale;
        // threeHalves and xOffset are passed so the helper can work from the same units.
        path.lineTo(PathMathUtils.lineToInset(path, rightX1,
                DrawingUtils.lineToScaled(path, leftX1,
                        DrawingUtils.lineToScaled(path, rightX1, heightScale * 7 / 100, heightScale, 8, 100),
                        heightScale, 9, 100),
                threeHalves, 2, xOffset), heightScale * 12 / 100);
        float rightX3 = xOffset + threeHalves;
        float y15 = DrawingUtils.lineToScaled(path, rightX3, heightScale * 13 / 100, heightScale, 15, 100);
        path.lineTo(rightX3, y15);
        float rightX2 = xOffset + twoHalves;
        // Three y helpers run innermost first to produce the 17%, 18% and 20% points, and the last
        // value feeds the offset helper whose returned x, stored as x4, anchors the next stretch
        // of the edge.
        float x4 = PathMathUtils.lineToOffset(path, rightX2,
                DrawingUtils.lineToScaled(path, rightX3,
                        DrawingUtils.lineToScaled(path, rightX2,
                                DrawingUtils.lineToScaled(path, rightX2, y15, heightScale, 17, 100),
                                heightScale, 18, 100),
                        heightScale, 20, 100),
                half, 4, xOffset);
        float y24 = heightScale * 24 / 100;
        float x6 = PathMathUtils.lineToOffset(path, x4,
                DrawingUtils.lineToScaled(path, PathMathUtils.lineToOffset(path, x4, y24, half, 5, xOffset), y24,
                        heightScale, 28, 100),
                half, 6, xOffset);
        float y29 = heightScale * 29 / 100;
        // The returned y32 is reused for both later points at that height, so both segments share
        // its exact value.
        float y32 = PathMathUtils.twoLineToScale(path, x6, y29, x6, y29, heightScale, 32, 100);
        float x8 = PathMathUtils.lineToOffset(path, x6, y32, half, 8, xOffset);
        // Repeated identical lineTo calls add zero-length segments and leave the filled area
        // unchanged.
        path.lineTo(x8, y32);
        path.lineTo(x8, y32);
        float x9 = half * 9 + xOffset;
        float y35 = heightScale * 35 / 100;
        path.lineTo(x9, y35);
        path.lineTo(x9, y35);
        float x12 = half * 12 + xOffset;
        float y37 = heightScale * 37 / 100;
        path.lineTo(x12, y37);
        path.lineTo(x12, y37);
        float x13 = PathMathUtils.lineToOffset(path, half * 11 + xOffset, heightScale * 40 / 100, half, 13, xOffset);
        float y42 = heightScale * 42 / 100;
        float x15 = PathMathUtils.lineToOffset(path, x13, y42, half, 15, xOffset);
        float y45 = DrawingUtils.lineToScaled(path, x15, y42, heightScale, 45, 100);
        // Each lineToOffset result is the x used by the next call, so these chains walk the edge
        // rightward in the same k sequence as drawHills: 17, 20, 22, 23, 25 and onward.
        float x20 = PathMathUtils.lineToOffset(path, PathMathUtils.lineToOffset(path, x15, y45, half, 17, xOffset), y45,
                half, 20, xOffset);
        float y43 = heightScale * 43 / 100;
        float x23 = PathMathUtils.lineToOffset(path, PathMathUtils.lineToOffset(path, x20, y43, half, 22, xOffset), y43,
                half, 23, xOffset);
        float y44 = heightScale * 44 / 100;
        float x25 = PathMathUtils.lineToOffset(path, x23, y44, half, 25, xOffset);
        float y47 = PathMathUtils.twoLineToScale(path, x25, y44, x25, y44, heightScale, 47, 100);
        float x32 = PathMathUtils.lineToOffset(path,
                PathMathUtils.lineToOffset(path, PathMathUtils.lineToOffset(path, x25, y47, half, 28, xOffset), y47,
                        half, 30, xOffset),
                y45, half, 32, xOffset);
        float y48 = heightScale * 48 / 100;
        float x34 = PathMathUtils.lineToOffset(path, PathMathUtils.lineToOffset(path, x32, y48, half, 33, xOffset), y48,
                half, 34, xOffset);
        float y46 = heightScale * 46 / 100;
        // The last x from the chain becomes the point at 46% height; the path then runs to the
        // right edge at 48% and closes back along the top.
        path.lineTo(PathMathUtils.lineToOffset(path,
                PathMathUtils.lineToOffset(path, PathMathUtils.lineToOffset(path, x34, y46, half, 36, xOffset), y46,
                        half, 38, xOffset),
                y47, half, 40, xOffset), y46);
        float right = w;
        path.lineTo(right, y48);
        path.close();
        // The same three-pass order as drawHills: blurred highlight, then opaque white fill, then
        // the thin white outline, so only the blur halo outside the edge survives.
        canvas.drawPath(path, this.highlightPaint);

        this.fillPaint.setColor(Color.WHITE);
        canvas.drawPath(path, this.fillPaint);
        canvas.drawPath(path, this.linePaint);

        // The inner layer shifts right by strokeUnit, uses quarter-unit spacing and 95% of
        // heightScale. For strokeUnit 18 and heightScale 864: innerX = xOffset + 18, quarter = 4
        // and innerScale = 820.
        int innerX = xOffset + unit;
        int quarter = unit / 4;
        int innerScale = heightScale * 95 / 100;
        path.reset();
        path.moveTo(startX, top);
        int twoQuarters = quarter * 2;
        float innerLeftX2 = innerX - twoQuarters;
        path.lineTo(innerLeftX2, top);
        path.lineTo(innerLeftX2, innerScale / 100);
        int threeQuarters = quarter * 3;
        float innerLeftX3 = innerX - threeQuarters;
        path.lineTo(innerLeftX3,
                DrawingUtils.lineToScaled(path, innerLeftX3, innerScale * 3 / 100, innerScale, 4, 100));
        // The inner x coordinates are kept in named locals because the third layer reuses them
        // with different heights.
        float innerCenterX = innerX;
        path.lineTo(innerCenterX, innerScale * 5 / 100);
        float innerLeftX1 = innerX - quarter;
        path.lineTo(innerLeftX1, innerScale * 6 / 100);
        float innerRightX1 = innerX + quarter;
        float innerInsetX = PathMathUtils.lineToInset(path, innerRightX1,
                DrawingUtils.lineToScaled(path, innerLeftX1,
                        DrawingUtils.lineToScaled(path, innerRightX1, innerScale * 7 / 100, innerScale, 8, 100),
                        innerScale, 9, 100),
                threeQuarters, 2, innerX);
        path.lineTo(innerInsetX, innerScale * 12 / 100);
        float innerRightX3 = innerX + threeQuarters;
        float innerY15 = DrawingUtils.lineToScaled(path, innerRightX3, innerScale * 13 / 100, innerScale, 15, 100);
        path.lineTo(innerRightX3, innerY15);
        float innerRightX2 = twoQuarters + innerX;
        float innerX4 = PathMathUtils.lineToOffset(path, innerRightX2,
                DrawingUtils.lineToScaled(path, innerRightX3,
                        DrawingUtils.lineToScaled(path, innerRightX2,
                                DrawingUtils.lineToScaled(path, innerRightX2, innerY15, innerScale, 17, 100),
                                innerScale, 18, 100),
                        innerScale, 20, 100),
                quarter, 4, innerX);
        float innerY24 = innerScale * 24 / 100;
        float innerX5 = PathMathUtils.lineToOffset(path, innerX4, innerY24, quarter, 5, innerX);
        float innerX6 = PathMathUtils.lineToOffset(path, innerX4,
                DrawingUtils.lineToScaled(path, innerX5, innerY24, innerScale, 28, 100), quarter, 6, innerX);
        float innerY29 = innerScale * 29 / 100;
        float innerY32 = PathMathUtils.twoLineToScale(path, innerX6, innerY29, innerX6, innerY29, innerScale, 32, 100);
        float innerX8 = PathMathUtils.lineToOffset(path, innerX6, innerY32, quarter, 8, innerX);
        path.lineTo(innerX8, innerY32);
        path.lineTo(innerX8, innerY32);
        float innerX9 = quarter * 9 + innerX;
        float innerY35 = innerScale * 35 / 100;
        path.lineTo(innerX9, innerY35);
        path.lineTo(innerX9, innerY35);
        float innerX12 = quarter * 12 + innerX;
        float innerY37 = innerScale * 37 / 100;
        path.lineTo(innerX12, innerY37);
        path.lineTo(innerX12, innerY37);
        float innerX11 = quarter * 11 + innerX;
        float innerX13 = PathMathUtils.lineToOffset(path, innerX11, innerScale * 40 / 100, quarter, 13, innerX);
        float innerY42 = innerScale * 42 / 100;
        float innerX15 = PathMathUtils.lineToOffset(path, innerX13, innerY42, quarter, 15, innerX);
        float innerY45 = DrawingUtils.lineToScaled(path, innerX15, innerY42, innerScale, 45, 100);
        float innerX17 = PathMathUtils.lineToOffset(path, innerX15, innerY45, quarter, 17, innerX);
        float innerX20 = PathMathUtils.lineToOffset(path, innerX17, innerY45, quarter, 20, innerX);
        float innerY43 = innerScale * 43 / 100;
        float innerX22 = PathMathUtils.lineToOffset(path, innerX20, innerY43, quarter, 22, innerX);
        float innerX23 = PathMathUtils.lineToOffset(path, innerX22, innerY43, quarter, 23, innerX);
        float innerY44 = innerScale * 44 / 100;
        float innerX25 = PathMathUtils.lineToOffset(path, innerX23, innerY44, quarter, 25, innerX);
        float innerY47 = PathMathUtils.twoLineToScale(path, innerX25, innerY44, innerX25, innerY44, innerScale, 47, 100);
        float innerX28 = PathMathUtils.lineToOffset(path, innerX25, innerY47, quarter, 28, innerX);
        float innerX30 = PathMathUtils.lineToOffset(path, innerX28, innerY47, quarter, 30, innerX);
        float innerX32 = PathMathUtils.lineToOffset(path, innerX30, innerY45, quarter, 32, innerX);
        float innerY48 = innerScale * 48 / 100;
        float innerX33 = PathMathUtils.lineToOffset(path, innerX32, innerY48, quarter, 33, innerX);
        float innerX34 = PathMathUtils.lineToOffset(path, innerX33, innerY48, quarter, 34, innerX);
        float innerY46 = innerScale * 46 / 100;
        float innerX36 = PathMathUtils.lineToOffset(path, innerX34, innerY46, quarter, 36, innerX);
        float innerX38 = PathMathUtils.lineToOffset(path, innerX36, innerY46, quarter, 38, innerX);
        float innerX40 = PathMathUtils.lineToOffset(path, innerX38, innerY47, quarter, 40, innerX);
        // The helper receives the final x and heights and the right edge, and finishes this
        // layer's outline.
        ViewHelper.drawTriangle(path, innerX40, innerY46, right, innerY48);
        // This helper draws the inner layer with shadowPaint. Its return value becomes the
        // vertical scale for the third layer, and its arguments carry the same 80% factor that
        // drawHills uses for its third layer.
        int shadowScale = PathMathUtils.drawScale(canvas, path, this.shadowPaint, heightScale, 80, 100);

        // The third layer reuses the inner layer's x coordinates but rebuilds every y from
        // shadowScale through nested helpers, so its edge matches the inner one horizontally while
        // its heights follow the new scale.
        path.reset();
        path.moveTo(startX, top);
        path.lineTo(innerLeftX2, top);
        // The ten nested calls run innermost first, from the 3% point down to the 15% point, each
        // returning the y for the next.
        float shadowY15 = DrawingUtils.lineToScaled(path, innerRightX3,
                DrawingUtils.lineToScaled(path, innerInsetX,
                DrawingUtils.lineToScaled(path, innerRightX1,
                DrawingUtils.lineToScaled(path, innerLeftX1,
                DrawingUtils.lineToScaled(path, innerRightX1,
                DrawingUtils.lineToScaled(path, innerLeftX1,
                DrawingUtils.lineToScaled(path, innerCenterX,
                DrawingUtils.lineToScaled(path, innerLeftX3,
                DrawingUtils.lineToScaled(path, innerLeftX3,
                DrawingUtils.lineToScaled(path, innerLeftX2, shadowScale / 100, shadowScale, 3, 100),
                shadowScale, 4, 100), shadowScale, 5, 100), shadowScale, 6, 100), shadowScale, 7, 100),
                shadowScale, 8, 100), shadowScale, 9, 100), shadowScale, 12, 100), shadowScale, 13, 100),
                shadowScale, 15, 100);
        // twoLineToScale takes two x values and one y, and its result starts the 18%, 20% and 24%
        // chain.
        float shadowY24 = DrawingUtils.lineToScaled(path, innerRightX2,
                DrawingUtils.lineToScaled(path, innerRightX3,
                        DrawingUtils.lineToScaled(path, innerRightX2,
                                PathMathUtils.twoLineToScale(path, innerRightX3, shadowY15, innerRightX2, shadowY15,
                                        shadowScale, 17, 100),
                                shadowScale, 18, 100),
                        shadowScale, 20, 100),
                shadowScale, 24, 100);
        float shadowY29 = DrawingUtils.lineToScaled(path, innerX4,
                PathMathUtils.twoLineToScale(path, innerX4, shadowY24, innerX5, shadowY24, shadowScale, 28, 100),
                shadowScale, 29, 100);
        float shadowY32 = PathMathUtils.twoLineToScale(path, innerX6, shadowY29, innerX6, shadowY29, shadowScale, 32, 100);
        path.lineTo(innerX6, shadowY32);
        float shadowY35 = PathMathUtils.twoLineToScale(path, innerX8, shadowY32, innerX8, shadowY32, shadowScale, 35, 100);
        float shadowY37 = PathMathUtils.twoLineToScale(path, innerX9, shadowY35, innerX9, shadowY35, shadowScale, 37, 100);
        float shadowY42 = DrawingUtils.lineToScaled(path, innerX11,
                PathMathUtils.twoLineToScale(path, innerX12, shadowY37, innerX12, shadowY37, shadowScale, 40, 100),
                shadowScale, 42, 100);
        float shadowY45 = PathMathUtils.twoLineToScale(path, innerX13, shadowY42, innerX15, shadowY42, shadowScale, 45, 100);
        float shadowY43 = PathMathUtils.twoLineToScale(path, innerX15, shadowY45, innerX17, shadowY45, shadowScale, 43, 100);
        float shadowY44 = PathMathUtils.twoLineToScale(path, innerX20, shadowY43, innerX22, shadowY43, shadowScale, 44, 100);
        path.lineTo(innerX23, shadowY44);
        float shadowY47 = PathMathUtils.twoLineToScale(path, innerX25, shadowY44, innerX25, shadowY44, shadowScale, 47, 100);
        path.lineTo(innerX25, shadowY47);
        // Here the two x values come with different y inputs, shadowY47 and shadowY45, so this
        // stretch copies the earlier layer's dip before the 48% point.
        float shadowY48 = PathMathUtils.twoLineToScale(path, innerX28, shadowY47, innerX30, shadowY45, shadowScale, 48, 100);
        float shadowY46 = PathMathUtils.twoLineToScale(path, innerX32, shadowY48, innerX33, shadowY48, shadowScale, 46, 100);
        path.lineTo(innerX34, shadowY46);
        path.lineTo(innerX36, shadowY46);
        path.lineTo(innerX38, shadowY47);
        ViewHelper.drawTriangle(path, innerX40, shadowY46, right, shadowY48);
        // Only this last layer uses highlightPaint; the inner layer before it was drawn dark
        // inside the helper call, so the light layer ends on top.
        canvas.drawPath(path, this.highlightPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        // Index 1 here has an alpha byte, so accent fills with this palette are half-transparent,
        // unlike the opaque accents in the other six.
        colors.add(new String[]{"#02475e", "#8000adb5", "#687980", "#f98404"});
        colors.add(new String[]{"#1b273f", "#54CD9B", "#19233c", "#1c1d39"});
        colors.add(new String[]{"#1b273f", "#8ABC7D", "#19233c", "#1c1d39"});
        colors.add(new String[]{"#1b273f", "#A1C4DD", "#19233c", "#1c1d39"});

        colors.add(new String[]{"#790e09", "#ffffff", "#7e110c", "#9e0c05"});
        colors.add(new String[]{"#790e09", "#54CD9B", "#7e110c", "#9e0c05"});
        colors.add(new String[]{"#790e09", "#8ABC7D", "#7e110c", "#9e0c05"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] palette = this.palette;
        // An opaque background fill clears whatever the superclass drew.
        canvas.drawColor(Color.parseColor(palette[0]));

        // paint is the shared fillPaint itself, so later color and style changes on fillPaint also
        // change paint.
        Paint paint = this.fillPaint;
        paint.setColor(Color.parseColor(palette[3]));
        int starX = this.width * 20 / 100;
        int dw = this.height * 15 / 100;
        int starRadius = this.radiusUnit * 2;
        int innerRadius = this.radiusUnit / 2;
        // Despite its name, this local points at highlightPaint, the light blurred paint.
        Paint shadowPaint = this.highlightPaint;

        // For 1080x1920 the disc sits at (216, 288) with radius 128, and a 32 px blurred light
        // circle goes over its center.
        canvas.drawCircle(starX, dw, starRadius, paint);
        canvas.drawCircle(starX, dw, innerRadius, shadowPaint);

        Paint dotPaint = this.dotPaint;

        // Twenty dots in the box x 88 to 471 and y 320 to 543, just below and right of the disc,
        // each with radius radiusUnit / 4, which is 16.
        for (int i = 0; i < 20; i++) {
            int dotX = randomX(starX - starRadius, starX + this.radiusUnit * 4);
            int dotY = randomY(dw + innerRadius, dw + this.radiusUnit * 4);
            canvas.drawCircle(dotX, dotY, this.radiusUnit / 4, dotPaint);
        }

        // Ten dots over the disc's bounding square, x 88 to 343 and y 160 to 415.
        for (int i = 0; i < 10; i++) {
            int dotX = randomX(starX - starRadius, starX + starRadius);
            int dotY = randomY(dw - starRadius, dw + starRadius);
            canvas.drawCircle(dotX, dotY, this.radiusUnit / 4, dotPaint);
        }

        // Fifteen larger dots, 32 px in radius, along the top strip, x 0 to 407 and y 0 to 152.
        for (int i = 0; i < 15; i++) {
            int dotX = randomX(0, starX + this.radiusUnit * 3);
            int dotY = randomY(0, this.height * 8 / 100);
            canvas.drawCircle(dotX, dotY, innerRadius, dotPaint);
        }

        // Fifty dots in the left band between 36% and 60% of the height, y 691 to 1151 and x 0 to
        // 343.
        for (int i = 0; i < 50; i++) {
            int dotX = randomX(0, starX + starRadius);
            int dotY = randomY(this.height * 36 / 100, this.height * 60 / 100);
            canvas.drawCircle(dotX, dotY, innerRadius, dotPaint);
        }

        // Eighteen dots hugging the left edge, x 0 to 107 and y 1056 to 1343.
        for (int i = 0; i < 18; i++) {
            int dotX = randomX(0, this.width * 10 / 100);
            int dotY = randomY(this.height * 55 / 100, this.height * 70 / 100);
            canvas.drawCircle(dotX, dotY, innerRadius, dotPaint);
        }

        // The center lies 30% of the width beyond the right edge, at (1404, 576), with a radius of
        // a full width, so only its left part shows as a soft light wash. sunY is reused below for
        // the ovals.
        int sunX = this.width * 130 / 100;
        int sunY = this.height * 30 / 100;
        int sunRadius = this.width;
        canvas.drawCircle(sunX, sunY, sunRadius, shadowPaint);

        Paint glowPaint = this.shadowPaint;
        // The swap must be undone because shadowPaint is used again below, by drawFlag, drawSign
        // and the hills, where it needs the smaller 30 px blur.
        glowPaint.setMaskFilter(this.glowFilter);
        // A width-sized circle centered at (972, 1536) blurred by half the width gives a wide dark
        // glow in the lower right.
        canvas.drawCircle(this.width * 90 / 100, this.height * 80 / 100, this.width, glowPaint);
        glowPaint.setMaskFilter(this.shadowFilter);

        Paint flowerPaint = this.outlinePaint;
        flowerPaint.setColor(Color.parseColor(palette[1]));
        // Three quarters of strokeUnit, 13 px for strokeUnit 18.
        flowerPaint.setStrokeWidth(this.strokeUnit * 3 / 4);
        // This turns paint white, because paint and fillPaint are the same object, so the figure's
        // large shapes fill white.
        this.fillPaint.setColor(Color.WHITE);
        this.fillPaint.setStyle(Paint.Style.FILL);

        // flowerStemWidth is three units, 192 px, so the two side pieces reach x 423 and x 807.
        int flowerStemWidth = this.radiusUnit * 3;
        int stemLeftX = this.centerX - flowerStemWidth;
        float stemLeftXf = stemLeftX;
        int stemTopY = ViewHelper.scaleAddOffset(this.height, 28, 100, this.baseY);
        // headBaseY lies 26% of the height below baseY: 864 + 499 = 1363.
        int headBaseY = this.baseY + (this.height * 26) / 100;

        Path flowerPath = this.path;

        flowerPath.reset();
        flowerPath.moveTo(this.centerX, headBaseY);
        flowerPath.lineTo(stemLeftXf, stemTopY);

        // The returned value is an offset from baseY. Besides setting the drop point here, it
        // bounds the last dot spray, which calls randomY with 0 and this value and so needs it to
        // be positive.
        int stemBend = PathMathUtils.twoLineToScale(flowerPath, stemLeftXf, stemTopY, stemLeftXf, headBaseY, this.height, 20, 100);
        int stemDropY = stemBend + this.baseY;
        flowerPath.lineTo(this.centerX, stemDropY);
        flowerPath.close();
        // The same three-layer order is used for each side piece: dark blurred shadow first, white
        // fill over it, then the accent-colored outline.
        canvas.drawPath(flowerPath, glowPaint);
        canvas.drawPath(flowerPath, paint);
        canvas.drawPath(flowerPath, flowerPaint);

        flowerPath.reset();
        flowerPath.moveTo(this.centerX, headBaseY);
        int stemRightX = this.centerX + flowerStemWidth;
        float stemRightXf = stemRightX;
        flowerPath.lineTo(stemRightXf, stemTopY);
        flowerPath.lineTo(stemRightXf, stemTopY);
        // The right piece mirrors the left about centerX using stemRightX.
        ViewHelper.drawTriangle(flowerPath, stemRightXf, headBaseY, this.centerX, stemDropY);
        canvas.drawPath(flowerPath, glowPaint);
        canvas.drawPath(flowerPath, paint);
        canvas.drawPath(flowerPath, flowerPaint);

        // Details switch to a thin black line, strokeUnit / 6, which is 3 px.
        flowerPaint.setStrokeWidth(this.strokeUnit / 6);
        flowerPaint.setColor(Color.BLACK);
        flowerPath.reset();

        int petalLeftTipX = this.centerX - innerRadius;
        float petalLeftTipXf = petalLeftTipX;
        int petalTopY = this.baseY - (this.height * 6) / 100;
        // The left wing starts half a unit left of the axis, 6% of the height above baseY: (583,
        // 749) for 1080x1920.
        flowerPath.moveTo(petalLeftTipXf, petalTopY);

        // The notch's outer x is eight units left of centerX, 615 - 512 = 103. petalNotchY is 6%
        // below baseY, 979.
        int petalNotchX = this.centerX - this.radiusUnit * 8;
        int petalNotchY = this.baseY + (this.height * 6) / 100;
        // The helper's return is treated as a vertical distance: added to baseY here and
        // subtracted from baseY for the cross-shaped outline below, so both are symmetric about
        // baseY.
        int petalNotchOffsetY = DrawingUtils.lineToScaled(flowerPath, petalNotchX, petalNotchY, this.height, 8, 100);
        int petalNotchYf = this.baseY + petalNotchOffsetY;
        flowerPath.lineTo(petalNotchX, petalNotchYf);
        flowerPath.lineTo(petalNotchX, petalNotchYf);

        // Six units left of the axis, 231 px, sets the wing's inner step.
        int petalInnerX = this.centerX - this.radiusUnit * 6;
        flowerPath.lineTo(petalInnerX, petalNotchY);
        flowerPath.lineTo(petalInnerX, petalNotchY);

        int petalInnerTopY = this.baseY + (this.height * 7) / 100;
        flowerPath.lineTo(petalInnerX, petalInnerTopY);
        flowerPath.lineTo(petalInnerX, petalInnerTopY);

        int petalRightTipY = this.baseY + (this.height * 3) / 100;
        flowerPath.lineTo(stemLeftXf, petalRightTipY);
        // The helper closes the wing back toward its start; the wing is filled white, then
        // outlined in black.
        ViewHelper.drawTriangle(flowerPath, stemLeftXf, petalRightTipY, petalLeftTipXf, petalRightTipY);
        canvas.drawPath(flowerPath, paint);
        canvas.drawPath(flowerPath, flowerPaint);

        flowerPath.reset();
        // A second, open polyline below the wing is only stroked in black and then covered with
        // the dark blur; it is never filled.
        int petalBottomY = this.baseY + (this.height * 5) / 100;
        flowerPath.moveTo(petalInnerX, petalBottomY);
        flowerPath.lineTo(petalInnerX, petalBottomY);

        int petalBottomTipY = this.baseY + this.height / 100;
        flowerPath.lineTo(stemLeftXf, petalBottomTipY);
        flowerPath.lineTo(stemLeftXf, petalBottomTipY);
        flowerPath.lineTo(petalLeftTipXf, petalBottomTipY);
        canvas.drawPath(flowerPath, flowerPaint);
        canvas.drawPath(flowerPath, glowPaint);

        // A third shape over the wing's upper edge takes the accent color and a dark blur.
        flowerPath.reset();
        flowerPath.moveTo(petalLeftTipXf, petalTopY);
        flowerPath.lineTo(petalNotchX, petalNotchY);
        flowerPath.lineTo(petalNotchX, petalNotchYf);
        paint.setColor(Color.parseColor(palette[1]));
        canvas.drawPath(flowerPath, paint);
        canvas.drawPath(flowerPath, glowPaint);
        paint.setColor(Color.parseColor(palette[2]));
        // Three small shapes are placed down the left side at decreasing offsets from the axis,
        // each with size 40% of radiusUnit, 25 px, and palette[2] as its color.
        drawSign(canvas, this.centerX - this.radiusUnit * 5, petalBottomY, (this.radiusUnit * 40) / 100, flowerPath, paint);
        // The helper's float result is cast to int, dropping the fraction before it is used as a y
        // coordinate.
        int signMiddleY = (int) ColorPathUtils.fractionAddOffset(this.height, 3.4F, 100.0F, this.baseY);
        drawSign(canvas, this.centerX - this.radiusUnit * 4, signMiddleY, (this.radiusUnit * 40) / 100, flowerPath, paint);
        int stemSignY = ViewHelper.scaleAddOffset(this.height, 2, 100, this.baseY);
        drawSign(canvas, stemLeftX, stemSignY, (this.radiusUnit * 40) / 100, flowerPath, paint);
        // The left flag sits 5% of the height above baseY, 864 - 96 = 768; its x comes from the
        // helper with radiusUnit and the 5, 2 arguments.
        int flagX = ViewHelper.subtractScaled(this.radiusUnit, 5, 2, this.centerX);
        int flagY = this.baseY - (this.height * 5) / 100;
        drawFlag(canvas, flagX, flagY, this.radiusUnit, flowerPath, paint);
        // drawFlag left paint set to palette[1], and drawSign may have changed nothing else, so
        // the fill and outline colors are restored before the right-hand half.
        paint.setColor(Color.WHITE);
        flowerPaint.setStrokeWidth(this.strokeUnit / 6);
        flowerPaint.setColor(Color.BLACK);
        flowerPath.reset();

        // The right half repeats the left with every x offset mirrored across centerX and the same
        // y values, so both halves line up.
        int petalRightTipX = this.centerX + innerRadius;
        float petalRightTipXf = petalRightTipX;
        flowerPath.moveTo(petalRightTipXf, petalTopY);
        int petalRightNotchX = this.centerX + this.radiusUnit * 8;
        flowerPath.lineTo(petalRightNotchX, petalNotchY);
        flowerPath.lineTo(petalRightNotchX, petalNotchYf);
        flowerPath.lineTo(petalRightNotchX, petalNotchYf);
        int petalRightInnerX = this.centerX + this.radiusUnit * 6;
        flowerPath.lineTo(petalRightInnerX, petalNotchY);
        flowerPath.lineTo(petalRightInnerX, petalNotchY);
        flowerPath.lineTo(petalRightInnerX, petalInnerTopY);
        flowerPath.lineTo(petalRightInnerX, petalInnerTopY);
        flowerPath.lineTo(stemRightXf, petalRightTipY);
        ViewHelper.drawTriangle(flowerPath, stemRightXf, petalRightTipY, petalRightTipXf, petalRightTipY);
        canvas.drawPath(flowerPath, paint);
        canvas.drawPath(flowerPath, flowerPaint);
        flowerPath.reset();
        flowerPath.moveTo(petalRightInnerX, petalBottomY);
        flowerPath.lineTo(petalRightInnerX, petalBottomY);
        flowerPath.lineTo(stemRightXf, petalBottomTipY);
        flowerPath.lineTo(stemRightXf, petalBottomTipY);
        flowerPath.lineTo(petalRightTipXf, petalBottomTipY);
        canvas.drawPath(flowerPath, flowerPaint);
        canvas.drawPath(flowerPath, glowPaint);
        flowerPath.reset();
        flowerPath.moveTo(petalRightTipXf, petalTopY);
        flowerPath.lineTo(petalRightNotchX, petalNotchY);
        flowerPath.lineTo(petalRightNotchX, petalNotchYf);
        paint.setColor(Color.parseColor(palette[1]));
        canvas.drawPath(flowerPath, paint);
        canvas.drawPath(flowerPath, glowPaint);
        paint.setColor(Color.parseColor(palette[2]));
        drawSign(canvas, this.centerX + this.radiusUnit * 5, petalBottomY, (this.radiusUnit * 40) / 100, flowerPath, paint);
        drawSign(canvas, this.centerX + this.radiusUnit * 4, signMiddleY, (this.radiusUnit * 40) / 100, flowerPath, paint);
        drawSign(canvas, stemRightX, stemSignY, (this.radiusUnit * 40) / 100, flowerPath, paint);
        // The right flag's x uses scaleAddOffset with the same arguments the left used with
        // subtractScaled.
        int flagRightX = ViewHelper.scaleAddOffset(this.radiusUnit, 5, 2, this.centerX);
        int flagRightY = this.baseY - (this.height * 5) / 100;
        drawFlag(canvas, flagRightX, flagRightY, this.radiusUnit, flowerPath, paint);
        paint.setColor(Color.WHITE);
        // Fill style is set again so the ovals below fill rather than stroke.
        paint.setStyle(Paint.Style.FILL);
        flowerPaint.setStrokeWidth(this.strokeUnit / 3);
        flowerPaint.setColor(Color.WHITE);
        RectF bounds = this.arcBounds;
        // sunY from the light circle is reused as a vertical offset: 864 - 576 = 288 for
        // 1080x1920.
        int top = this.baseY - sunY;
        // A two-unit-wide oval from y 288 down to a point below baseY. A 360-degree sweep without
        // the center draws the full ellipse, filled here with the dark blur and then white.
        bounds.set(this.centerX - this.radiusUnit, top, this.centerX + this.radiusUnit, ViewHelper.scaleAddOffset(this.height, 10, 100, this.baseY));
        canvas.drawArc(bounds, 0, 360, false, glowPaint);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // A taller oval of the same width, bottom at baseY + sunY = 1440, filled white and
        // outlined in white 6 px.
        bounds.set(this.centerX - this.radiusUnit, top, this.centerX + this.radiusUnit, this.baseY + sunY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        canvas.drawArc(bounds, 0, 360, false, flowerPaint);
        // A narrower oval, from the left wing's start x to a quarter unit right of the axis, gets
        // only the dark blur, shading one side of the oval above.
        bounds.set(petalLeftTipXf, top, this.centerX + this.radiusUnit / 4, this.baseY + sunY);
        canvas.drawArc(bounds, 0, 360, false, glowPaint);
        // The cross outline uses a 2 px black line, strokeUnit / 8.
        flowerPaint.setStrokeWidth(this.strokeUnit / 8);
        flowerPaint.setColor(Color.BLACK);
        flowerPath.reset();
        // halfStem is a quarter of the side-piece width, 48 px, so the vertical bar is 96 px wide.
        int halfStem = flowerStemWidth / 4;
        float groundLeftX = this.centerX - halfStem;
        int groundTopY = this.baseY - (this.height * 12) / 100;
        flowerPath.moveTo(groundLeftX, groundTopY);
        float groundRightX = halfStem + this.centerX;
        flowerPath.lineTo(groundRightX, groundTopY);
        // The horizontal arms run from baseY - offset to baseY + offset and reach one radiusUnit
        // either side of centerX, making a plus-shaped outline centered on baseY.
        int groundRightY = this.baseY - petalNotchOffsetY;
        flowerPath.lineTo(groundRightX, groundRightY);
        int groundRightOuterX = this.centerX + this.radiusUnit;
        flowerPath.lineTo(groundRightOuterX, groundRightY);
        flowerPath.lineTo(groundRightOuterX, petalNotchYf);
        flowerPath.lineTo(groundRightX, petalNotchYf);
        int groundBottomDropY = this.baseY + (this.height * 12) / 100;
        flowerPath.lineTo(groundRightX, groundBottomDropY);
        flowerPath.lineTo(groundLeftX, groundBottomDropY);
        flowerPath.lineTo(groundLeftX, petalNotchYf);
        int groundLeftOuterX = this.centerX - this.radiusUnit;
        flowerPath.lineTo(groundLeftOuterX, petalNotchYf);
        flowerPath.lineTo(groundLeftOuterX, groundRightY);
        ViewHelper.drawTriangle(flowerPath, groundLeftX, groundRightY, groundLeftX, groundTopY);
        paint.setColor(Color.parseColor(palette[1]));
        // Filled with the accent color, then passed to a helper with the black line paint. Its
        // returned int becomes the x offset for the ground shape, so changing the helper's
        // arguments moves that shape horizontally.
        canvas.drawPath(flowerPath, paint);
        int scaledStroke = PathMathUtils.drawScale(canvas, flowerPath, flowerPaint, this.width, 2, 3);
        // The ground shape uses baseY as its height scale, so its jagged edge descends to about
        // 48% of baseY below the top edge.
        drawGround(canvas, scaledStroke, this.baseY);
        int farHillScale = this.baseY * 80 / 100;
        int farHillY = this.baseY * 150 / 100;
        drawHills(canvas, this.width * 65 / 100, farHillScale, farHillY);
        int rightAreaX = this.width * 3 / 4;
        farHillScale = this.baseY;
        farHillY = this.baseY * 120 / 100;
        drawHills(canvas, rightAreaX, farHillScale, farHillY);
        farHillScale = this.baseY;
        farHillY = this.baseY * 160 / 100;
        drawHills(canvas, this.width * 85 / 100, farHillScale, farHillY);

        // The dots cover 90% to 180% of baseY, y 777 to 1554, over the hills on the right.
        int dotMinY = this.baseY * 90 / 100;
        int dotMaxY = this.baseY * 180 / 100;
        for (int i = 0; i < 25; i++) {
            int dotX1 = randomX(rightAreaX, this.width);
            int dotY1 = randomY(dotMinY, dotMaxY);
            canvas.drawCircle(dotX1, dotY1, innerRadius, dotPaint);
        }

        // The final spray spans y 0 up to stemBend, the helper result from the figure, and so
        // depends on that value being positive.
        for (int i = 0; i < 25; i++) {
            int dotX1 = randomX(rightAreaX, this.width);
            int dotY1 = randomY(0, stemBend);
            canvas.drawCircle(dotX1, dotY1, innerRadius, dotPaint);
        }
    }

}
