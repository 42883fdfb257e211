/*
 * Draws an animated wallpaper in one palette colour on a black background. Each onDraw clears the
 * canvas and calls setWallPaper19, which scatters fresh random dots, moves five pulsing blobs one
 * step forward, then draws a fixed set of polylines that each end in a blurred disc. The
 * constructor picks the palette by index from getPossibleColorList and builds the shared stroke
 * and blur paints that every frame reuses. Blob ages, positions and direction flags are instance
 * state kept between frames, so the animation moves forward once per redraw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.DrawingUtils;
import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class BlurWallpaperView extends PatternViewBase {

    /**
     * The chosen palette entry. Only index 0 is read. It holds six hex digits with no '#', so
     * every use puts '#' or a two-digit alpha prefix in front before parsing.
     */
    public final String[] colorPalette;
    /**
     * Direction flags for the five blobs: false while that blob's age counts up, true while it
     * counts down.
     */
    public Boolean blobOneGrowing, blobTwoGrowing,
            blobThreeGrowing, blobFourGrowing, blobFiveGrowing;

    /**
     * The starting ages are staggered so the five blobs do not pulse in step, and each age is also
     * drawn as the blob's radius. The coordinates stay 0 until a blob finishes its first
     * down-count and gets a random position.
     */
    public int blobOneAge = 0,
            blobTwoAge = -4,
            blobThreeAge = -2,
            blobFourAge = -6,
            blobFiveAge = -8,
            blobOneX, blobOneY, blobTwoX,
            blobTwoY, blobThreeX, blobThreeY,
            blobFourX, blobFourY, blobFiveX,
            blobFiveY;
    /**
     * View size in pixels as passed to the constructor. All geometry is derived from these values,
     * not from the view's measured size.
     */
    public final int canvasWidth, canvasHeight;

    /**
     * One generator shared by the per-frame dot scatter and by blob relocation.
     */
    public final Random random;
    /**
     * Reused for every polyline in setWallPaper19 and across frames, so a block sees whatever
     * earlier blocks left in it unless it resets the path first.
     */
    public final Path path;
    /**
     * strokePaint draws the polylines and blurPaint fills the end discs. Both are built once here
     * and shared by every frame.
     */
    public final Paint strokePaint, blurPaint;

    /**
     * x and y are the canvas width and height. colorIndex selects the palette.
     */
    public BlurWallpaperView(Context c, int x, int y, int colorIndex) {
        super(c);
        // This must run before any draw, because the flags are boxed Booleans and the negated
        // tests in setWallPaper19 unbox them.
        blobOneGrowing = blobTwoGrowing = blobThreeGrowing = blobFourGrowing = blobFiveGrowing = false;
        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the list falls back to entry 0. For example, colorIndex 25 exceeds the
        // 20 entries and selects entry 0.
        if (possibleColorList != null && (colorIndex >= 0 && colorIndex < possibleColorList.size())) {
            colorPalette = possibleColorList.get(colorIndex);
        } else {
            colorPalette = possibleColorList.get(0);
        }
        canvasWidth = x;
        canvasHeight = y;
        path = new Path();
        Path path2 = new Path();
        Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint triPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint blob1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint blob2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint blob3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint blob4Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This uses integer division, so a 1080-pixel width gives a stroke width of 7.
        strokePaint.setStrokeWidth(canvasWidth / 150);
        // The '#33' prefix is handed to setPaintColor together with the palette's six digits, so
        // the lines share the dots' palette colour.
        DrawingUtils.setPaintColor(new StringBuilder("#33"), colorPalette[0], strokePaint);

        // Built from strokePaint by newPaintWithStyle. Most of its settings are then overridden
        // below so the end discs differ from the lines.
        blurPaint = PathMathUtils.newPaintWithStyle(strokePaint, Paint.Style.STROKE, 1);
        // canvasWidth / 100 in integer pixels, for example 10 for a 1080 width.
        blurPaint.setStrokeWidth(canvasWidth / 100);
        DrawingUtils.setPaintColor(new StringBuilder("#33"), colorPalette[0], blurPaint);
        // FILL makes drawCircle paint solid discs. The join, cap and width set around it only
        // matter when the paint strokes.
        blurPaint.setStyle(Paint.Style.FILL);
        blurPaint.setDither(true);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        // SOLID blur keeps the disc solid inside and adds a soft halo of radius 8 outside its
        // edge.
        blurPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));

        random = new Random();
        // Integer sizes. tenthScreenWidth is canvasWidth / 40, so a 1080 width gives 27, and the
        // glow bases below become 13, 6, 9, 9 and 6 before applyGlowPaint widens them.
        final int quarterScreenWidth = canvasWidth / 4,
                tenthScreenWidth = canvasWidth / 40,
                quarterScreenHeight = canvasHeight / 4,
                halfScreenWidth = canvasWidth / 2;

        // Pixel values: the corner radius rounds the triangle paint's joins, and the dot radius
        // doubles as that paint's stroke width.
        final float roundCornerRadius = 30, dotRadius = 3;

        triPaint.setStrokeWidth(dotRadius);
        // The alpha pair '#26' is joined directly to the six palette digits, which gives the
        // #AARRGGBB form that parseColor accepts.
        triPaint.setColor(Color.parseColor("#26" + colorPalette[0]));
        triPaint.setStyle(Paint.Style.STROKE);
        // CornerPathEffect rounds every sharp corner of a stroked path using the given radius.
        triPaint.setPathEffect(new CornerPathEffect(roundCornerRadius));

        applyGlowPaint(dotPaint, tenthScreenWidth / 2, "#" + colorPalette[0]);
        applyGlowPaint(blob1Paint, tenthScreenWidth / 4, "#" + colorPalette[0]);
        applyGlowPaint(blob2Paint, tenthScreenWidth / 3, "#" + colorPalette[0]);

        applyGlowPaint(blob3Paint, tenthScreenWidth / 3, "#" + colorPalette[0]);
        applyGlowPaint(blob4Paint, tenthScreenWidth / 4, "#" + colorPalette[0]);
    }

    /**
     * Applies the given parameters to the given
     * {@link Paint} object.
     *
     * @param unglowedPocket The paint to be adjusted.
     * @param startGlowWidth The base width of the glow.
     * @param glowColor      The color that the glow should be.
     */
    public static void applyGlowPaint(Paint unglowedPocket,
                                      int startGlowWidth, String glowColor) {
        // Stroke with a solid blur so the line glows
        unglowedPocket.setStrokeWidth(startGlowWidth + startGlowWidth / 2);
        // The width set just above is 1.5 times the base in integer arithmetic, for example 13
        // becomes 13 + 6 = 19. parseColor needs '#' followed by six or eight hex digits and throws
        // IllegalArgumentException otherwise.
        unglowedPocket.setColor(Color.parseColor(glowColor));
        unglowedPocket.setStyle(Paint.Style.STROKE);
        unglowedPocket.setDither(true);
        unglowedPocket.setStrokeJoin(Paint.Join.ROUND);
        unglowedPocket.setStrokeCap(Paint.Cap.ROUND);
        // The same SOLID blur of radius 8 as blurPaint, giving a crisp core with a soft halo.
        unglowedPocket.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Twenty single-entry palettes, each six hex digits with no '#' or alpha, so callers supply
     * the prefix. A new list is built on each call, and the constructor indexes into it.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorsList = new LinkedList<String[]>();
        colorsList.add(new String[]{"87CEFA"});
        colorsList.add(new String[]{"FFCD02"});
        colorsList.add(new String[]{"0BD318"});
        colorsList.add(new String[]{"FF0000"});
        colorsList.add(new String[]{"01FDD7"});
        colorsList.add(new String[]{"FF2D55"});
        colorsList.add(new String[]{"C86EDF"});
        colorsList.add(new String[]{"808000"});
        colorsList.add(new String[]{"F0A30A"});
        colorsList.add(new String[]{"A04000"});
        colorsList.add(new String[]{"CCCCCC"});
        colorsList.add(new String[]{"76608A"});
        colorsList.add(new String[]{"87794E"});
        colorsList.add(new String[]{"D80073"});
        colorsList.add(new String[]{"6D8764"});
        colorsList.add(new String[]{"825A2C"});
        colorsList.add(new String[]{"4d79ff"});
        colorsList.add(new String[]{"ff6600"});
        colorsList.add(new String[]{"6A00FF"});
        colorsList.add(new String[]{"1BA1E2"});
        return colorsList;
    }

    /**
     * Renders one frame and advances the animation by one step. It draws a random dot field,
     * updates the five blobs' ages and draws their glow dots, then draws the fixed polylines with
     * their end discs. The dot positions are drawn fresh on every call, so the field changes on
     * each redraw.
     */
    private void setWallPaper19(Canvas canvas) {
        final int canvasWidth1 = canvasWidth;
        final int canvasHeight1 = canvasHeight;
        final int tenthScreenWidth = canvasWidth1 / 40;
        // Integer division, so a 1080 width gives 27 / 2 = 13. This is the peak age of every blob
        // and the radius of most end discs.
        final int halfBlockWidth = canvasWidth1 / 40 / 2;
        // A new paint for each frame. It is first used for the translucent dots, then reused for
        // the blob glow dots.
        Paint rand2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        rand2.setStyle(Paint.Style.FILL);
        rand2.setDither(true);
        rand2.setStrokeJoin(Paint.Join.ROUND);
        rand2.setStrokeCap(Paint.Cap.ROUND);
        final String opacity = "#73";
        rand2.setStrokeWidth(3.0F);
        // '#73' is an alpha pair joined straight to the six palette digits in #AARRGGBB form.
        rand2.setColor(Color.parseColor(opacity + colorPalette[0]));
        // Draws canvasWidth / 3 dots of radius canvasWidth / 200, for example 360 dots of radius 5
        // on a 1080 width, at new random spots. Random.nextInt needs a positive bound, so a zero
        // width or height throws here.
        for (int i = 0; i < canvasWidth1 / 3; i++) {
            canvas.drawCircle(random.nextInt(canvasWidth1),
                    random.nextInt(canvasHeight1),
                    canvasWidth1 / 200, rand2
            );
        }
        // Switches the same paint to the palette colour with a plain '#' prefix for the blob glow
        // dots.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorPalette[0], rand2);
        rand2.setStrokeWidth(canvasWidth1 / 40 / 2.0F);
        // Each blob's age rises by one per frame until it reaches halfBlockWidth, then falls to
        // that blob's own floor (0, -2, -5, -6 or -8), where the blob flips direction and jumps to
        // a new random spot. With halfBlockWidth 13, blob one takes 13 frames up and 13 down, so
        // it reappears every 26 frames. Blob two's floor of -2 gives 30-frame cycles, which keeps
        // the blobs out of step.
        if (!blobOneGrowing) {
            blobOneAge++;
            if (blobOneAge >= halfBlockWidth)
                blobOneGrowing = true;
        } else {
            blobOneAge--;
            if (blobOneAge <= 0) {
                blobOneGrowing = false;
                // A position is picked only at the bottom of a cycle, so a blob stays in place
                // while it grows and shrinks.
                blobOneX = random.nextInt(canvasWidth1);
                blobOneY = random.nextInt(canvasHeight1);
            }
        }
        if (!blobTwoGrowing) {
            blobTwoAge++;
            if (blobTwoAge >= halfBlockWidth)
                blobTwoGrowing = true;
        } else {
            blobTwoAge--;
            if (blobTwoAge <= -2) {
                blobTwoGrowing = false;
                blobTwoX = random.nextInt(canvasWidth1);
                blobTwoY = random.nextInt(canvasHeight1);
            }
        }
        if (!blobThreeGrowing) {
            blobThreeAge++;
            if (blobThreeAge >= halfBlockWidth)
                blobThreeGrowing = true;
        } else {
            blobThreeAge--;
            if (blobThreeAge <= -5) {
                blobThreeGrowing = false;
                blobThreeX = random.nextInt(canvasWidth1);
                blobThreeY = random.nextInt(canvasHeight1);
            }
        }
        if (!blobFourGrowing) {
            blobFourAge++;
            if (blobFourAge >= halfBlockWidth)
                blobFourGrowing = true;
        } else {
            blobFourAge--;
            if (blobFourAge <= -6) {
                blobFourGrowing = false;
                blobFourX = random.nextInt(canvasWidth1);
                blobFourY = random.nextInt(canvasHeight1);
            }
        }
        if (!blobFiveGrowing) {
            blobFiveAge++;
            if (blobFiveAge >= halfBlockWidth)
                blobFiveGrowing = true;
        } else {
            blobFiveAge--;
            // The floor of -8 equals this blob's starting age, so its first rise to 13 takes 21
            // frames, the same as each later rise.
            if (blobFiveAge <= -8) {
                blobFiveGrowing = false;
                blobFiveX = random.nextInt(canvasWidth1);
                blobFiveY = random.nextInt(canvasHeight1);
            }
        }

        // Each blob is drawn with its current age as the radius and canvasWidth / 40 as the
        // bounding width. drawGlowDot leaves rand2 with a blur filter and a new stroke width,
        // which the next call clears and overwrites.
        drawGlowDot(canvas, rand2, blobOneX, blobOneY, blobOneAge, canvasWidth1 / 40);
        drawGlowDot(canvas, rand2, blobTwoX, blobTwoY, blobTwoAge, canvasWidth1 / 40);
        drawGlowDot(canvas, rand2, blobThreeX, blobThreeY, blobThreeAge, canvasWidth1 / 40);
        drawGlowDot(canvas, rand2, blobFourX, blobFourY, blobFourAge, canvasWidth1 / 40);
        drawGlowDot(canvas, rand2, blobFiveX, blobFiveY, blobFiveAge, canvasWidth1 / 40);
        // A local alias for the shared path field. Every block below draws through it.
        Path p = path;
        {
            // The nested helpers run innermost first. moveToAndScale starts from (canvasWidth * 3
            // / 4, canvasHeight), each helper's return value becomes the next call's second
            // argument, and the outermost result is the x of the final lineTo at half the height.
            p.lineTo(
                    DrawingUtils.lineToScaled(p,
                            DrawingUtils.lineToScaled(p,
                                    DrawingUtils.lineToScaled(p,
                                            DrawingUtils.lineToScaled(p,
                                                    DrawingUtils.moveToAndScale(p,
                                                            canvasWidth1 * 3 / 4, canvasHeight1, canvasWidth1, 3, 4),
                                                    canvasHeight1 - canvasHeight1 / 6, canvasWidth1, 65, 100
                                            ),
                                            canvasHeight1 - canvasHeight1 / 6, canvasWidth1, 65, 100
                                    ),
                                    canvasHeight1 - canvasHeight1 / 3, canvasWidth1, 3, 4
                            ),
                            canvasHeight1 - canvasHeight1 / 3, canvasWidth1, 3, 4
                    ),
                    canvasHeight1 / 2);

            // The disc's x comes from drawScale, which also receives the path and strokePaint. Its
            // y matches the half-height end of the line just built.
            canvas.drawCircle(
                    PathMathUtils.drawScale(canvas, p, strokePaint, canvasWidth1, 3, 4), canvasHeight1 / 2,
                    halfBlockWidth,
                    blurPaint
            );
        }
        {
            // The start x is resetScaled's result plus tenthScreenWidth * 4 (108 for a 1080
            // width), and the start y is the bottom edge.
            p.moveTo(DrawingUtils.resetScaled(p,
                            canvasWidth1, 3, 4
                    ) + tenthScreenWidth * 4,
                    canvasHeight1);

            // Three lineToDivAdd calls chain outward the same way, bending at canvasHeight -
            // canvasHeight / 7 and canvasHeight * 3 / 5 (1646 and 1152 for a 1920 height). The
            // closing lineTo ends at the second of these heights.
            p.lineTo(
                    PathMathUtils.lineToDivAdd(p,
                            PathMathUtils.lineToDivAdd(p,
                                    PathMathUtils.lineToDivAdd(p,
                                            canvasWidth1 * 3 / 4 + tenthScreenWidth * 4,
                                            canvasHeight1 - canvasHeight1 / 7,
                                            canvasWidth1, 2, tenthScreenWidth * 4
                                    ),
                                    canvasHeight1 - canvasHeight1 / 7,
                                    canvasWidth1, 2, tenthScreenWidth * 4
                            ),
                            canvasHeight1 * 3 / 5,
                            canvasWidth1, 2, tenthScreenWidth * 4)
                    , canvasHeight1 * 3 / 5);

            canvas.drawPath(p, strokePaint);
            // The disc's centre x is half the width plus tenthScreenWidth * 4, for example 540 +
            // 108 = 648 on a 1080 width. It sits at the same 3/5 height where the line ends.
            canvas.drawCircle(
                    (tenthScreenWidth * 4) + canvasWidth1 / 2, canvasHeight1 * 3 / 5, halfBlockWidth, blurPaint
            );
        }
        {
            // The same shape as the previous block, shifted by tenthScreenWidth * 2 and ending at
            // 57% of the height.
            p.moveTo(
                    DrawingUtils.resetScaled(p, canvasWidth1, 3, 4
                    ) + tenthScreenWidth * 2,
                    canvasHeight1);

            p.lineTo(
                    PathMathUtils.lineToDivAdd(p,
                            PathMathUtils.lineToDivAdd(p,
                                    PathMathUtils.lineToDivAdd(p,
                                            canvasWidth1 * 3 / 4 + tenthScreenWidth * 2,
                                            canvasHeight1 - canvasHeight1 / 9,
                                            canvasWidth1, 2, tenthScreenWidth * 2
                                    ),
                                    canvasHeight1 - canvasHeight1 / 9,
                                    canvasWidth1, 2, tenthScreenWidth * 2
                            ),
                            canvasHeight1 * 57 / 100,
                            canvasWidth1, 2, tenthScreenWidth * 2)
                    , canvasHeight1 * 57 / 100);

            canvas.drawPath(p, strokePaint);
            // The disc's centre is at 540 + 54 = 594 across and 1920 * 57 / 100 = 1094 down on a
            // 1080 x 1920 canvas.
            canvas.drawCircle(
                    (tenthScreenWidth * 2) + canvasWidth1 / 2, canvasHeight1 * 57 / 100, halfBlockWidth, blurPaint
            );
        }
        {
            // From here on, each block resets the path before moving, so it strokes only its own
            // line.
            p.reset();
            // Integer arithmetic: on a 1080 width this starts at x 810 - 108 = 702 on the bottom
            // edge.
            p.moveTo(canvasWidth1 * 3 / 4 - tenthScreenWidth * 4, canvasHeight1);

            // lineToScaled runs innermost, and tenthScreenWidth * 3 is added to its return before
            // the two lineToMulDivAdd calls. The line ends at 55% of the height.
            p.lineTo(
                    PathMathUtils.lineToMulDivAdd(p,
                            PathMathUtils.lineToMulDivAdd(p,
                                    DrawingUtils.lineToScaled(p,
                                            canvasWidth1 * 3 / 4 - tenthScreenWidth * 4,
                                            canvasHeight1 - canvasHeight1 / 8,
                                            canvasWidth1, 3, 4
                                    ) + tenthScreenWidth * 3,
                                    canvasHeight1 - canvasHeight1 / 8,
                                    canvasWidth1, 3, 4,
                                    tenthScreenWidth * 3
                            ),
                            canvasHeight1 * 55 / 100,
                            canvasWidth1, 3, 4,
                            tenthScreenWidth * 3),
                    canvasHeight1 * 55 / 100);

            canvas.drawPath(p, strokePaint);
            // Unlike most end discs, this one uses tenthScreenWidth / 3 as its radius, which is 9
            // rather than 13 on a 1080 width.
            canvas.drawCircle(
                    (tenthScreenWidth * 3) + canvasWidth1 * 3 / 4,
                    canvasHeight1 * 55 / 100,
                    tenthScreenWidth / 3,
                    blurPaint
            );
        }
        {
            p.reset();
            // Starts just left of centre, for example 540 - 27 = 513, on the bottom edge. The
            // chain adds tenthScreenWidth * 3 / 2 before bending up to 52% of the height.
            p.moveTo(canvasWidth1 / 2 - tenthScreenWidth, canvasHeight1);

            p.lineTo(
                    PathMathUtils.lineToMulDivAdd(p,
                            PathMathUtils.lineToMulDivAdd(p, DrawingUtils.lineToScaled(p,
                                            canvasWidth1 / 2 - tenthScreenWidth,
                                            canvasHeight1 - canvasHeight1 / 4,
                                            canvasWidth1, 3, 4
                                    ) + tenthScreenWidth * 3 / 2,
                                    canvasHeight1 - canvasHeight1 / 4,
                                    canvasWidth1, 3, 4, tenthScreenWidth * 3 / 2
                            ),
                            canvasHeight1 * 52 / 100,
                            canvasWidth1, 3, 4, tenthScreenWidth * 3 / 2),
                    canvasHeight1 * 52 / 100);

            canvas.drawPath(p, strokePaint);

            // The centre x is tenthScreenWidth * 3 / 2 + canvasWidth * 3 / 4, for example 40 + 810
            // = 850 on a 1080 width, at 52% of the height.
            canvas.drawCircle(
                    (tenthScreenWidth * 3 / 2) + (canvasWidth1 * 3 / 4), canvasHeight1 * 52 / 100, tenthScreenWidth / 3, blurPaint
            );
        }
        {
            p.reset();
            p.moveTo(canvasWidth1 / 2 - tenthScreenWidth * 2, canvasHeight1);
            // A straight vertical rise from the bottom to canvasHeight - canvasHeight / 5, for
            // example from 1920 to 1536, before the helper chain takes over.
            p.lineTo(canvasWidth1 / 2 - tenthScreenWidth * 2, canvasHeight1 - canvasHeight1 / 5);

            // Three lineToAndDivideSubtract calls run innermost first. Each result feeds the next
            // call, and the outermost result is the x where the line ends at 48% of the height.
            p.lineTo(
                    PathMathUtils.lineToAndDivideSubtract(p,
                            PathMathUtils.lineToAndDivideSubtract(p,
                                    PathMathUtils.lineToAndDivideSubtract(p,
                                            (canvasWidth1 / 2) - (tenthScreenWidth * 5),
                                            canvasHeight1 - canvasHeight1 / 5,
                                            canvasWidth1, 2, tenthScreenWidth * 5
                                    ),
                                    canvasHeight1 - canvasHeight1 / 3,
                                    canvasWidth1, 2, tenthScreenWidth * 3
                            ),
                            canvasHeight1 - canvasHeight1 / 3,
                            canvasWidth1, 2, tenthScreenWidth * 3
                    ),
                    canvasHeight1 * 48 / 100);

            canvas.drawPath(p, strokePaint);

            // The disc is at canvasWidth / 2 - tenthScreenWidth * 3, for example 540 - 81 = 459,
            // at 48% of the height.
            canvas.drawCircle(
                    canvasWidth1 / 2 - (tenthScreenWidth * 3), canvasHeight1 * 48 / 100, halfBlockWidth, blurPaint
            );
        }
        {
            // Uses the previous block's start point and end height with a four-call chain, and its
            // disc lands on the same centre.
            p.reset();
            p.moveTo(canvasWidth1 / 2 - tenthScreenWidth * 2, canvasHeight1);

            p.lineTo(
                    PathMathUtils.lineToAndDivideSubtract(p,
                            PathMathUtils.lineToAndDivideSubtract(p,
                                    PathMathUtils.lineToAndDivideSubtract(p,
                                            PathMathUtils.lineToAndDivideSubtract(p,
                                                    canvasWidth1 / 2 - (tenthScreenWidth * 2),
                                                    canvasHeight1 - canvasHeight1 / 5,
                                                    canvasWidth1, 2, tenthScreenWidth * 5),
                                            canvasHeight1 - canvasHeight1 / 5,
                                            canvasWidth1, 2, tenthScreenWidth * 5
                                    ),
                                    canvasHeight1 - canvasHeight1 / 3,
                                    canvasWidth1, 2, tenthScreenWidth * 3
                            ),
                            canvasHeight1 - canvasHeight1 / 3,
                            canvasWidth1, 2, tenthScreenWidth * 3
                    ),
                    canvasHeight1 * 48 / 100);

            canvas.drawPath(p, strokePaint);

            canvas.drawCircle(
                    canvasWidth1 / 2 - (tenthScreenWidth * 3), canvasHeight1 * 48 / 100, halfBlockWidth, blurPaint
            );
        }
        {
            p.reset();
            // Starts right of centre at canvasWidth / 2 + tenthScreenWidth * 2, for example 594,
            // and passes 3 rather than 2 to the helpers. The line ends at 58% of the height.
            p.moveTo(canvasWidth1 / 2 + (tenthScreenWidth * 2), canvasHeight1);

            p.lineTo(
                    PathMathUtils.lineToAndDivideSubtract(p,
                            PathMathUtils.lineToAndDivideSubtract(p,
                                    PathMathUtils.lineToAndDivideSubtract(p,
                                            PathMathUtils.lineToAndDivideSubtract(p,
                                                    (canvasWidth1 / 2) + (tenthScreenWidth * 2),
                                                    canvasHeight1 - canvasHeight1 / 10,
                                                    canvasWidth1, 3, (tenthScreenWidth * 5)),
                                            canvasHeight1 - canvasHeight1 / 10,
                                            canvasWidth1, 3, (tenthScreenWidth * 5)
                                    ),
                                    canvasHeight1 - canvasHeight1 / 3,
                                    canvasWidth1, 3, tenthScreenWidth * 3
                            ),
                            canvasHeight1 - canvasHeight1 / 3,
                            canvasWidth1, 3, tenthScreenWidth * 3
                    ),
                    canvasHeight1 * 58 / 100);

            canvas.drawPath(p, strokePaint);

            // The disc is at canvasWidth / 3 - tenthScreenWidth * 3, for example 360 - 81 = 279,
            // at 58% of the height, which is 1113 for a 1920 height.
            canvas.drawCircle(
                    (canvasWidth1 / 3) - (tenthScreenWidth * 3), canvasHeight1 * 58 / 100, halfBlockWidth, blurPaint
            );
        }
        {
            p.reset();
            // Plain coordinates. The line goes up from the bottom near the right edge, left to
            // canvasWidth - tenthScreenWidth * 5, up to two thirds of the height, right to
            // canvasWidth - tenthScreenWidth * 3, then up to 58%. On a 1080 width the x values are
            // 1053, 945 and 999.
            p.moveTo(canvasWidth1 - tenthScreenWidth, canvasHeight1);
            p.lineTo(canvasWidth1 - tenthScreenWidth, canvasHeight1 - canvasHeight1 / 10);
            p.lineTo(canvasWidth1 - (tenthScreenWidth * 5), canvasHeight1 - canvasHeight1 / 10);

            p.lineTo(canvasWidth1 - (tenthScreenWidth * 5), canvasHeight1 - canvasHeight1 / 3);

            p.lineTo(canvasWidth1 - (tenthScreenWidth * 3), canvasHeight1 - canvasHeight1 / 3);

            p.lineTo(canvasWidth1 - (tenthScreenWidth * 3), canvasHeight1 * 58 / 100);

            canvas.drawPath(p,
                    strokePaint
            );
            canvas.drawCircle(
                    canvasWidth1 - (tenthScreenWidth * 3), canvasHeight1 * 58 / 100, halfBlockWidth, blurPaint
            );

            // A second polyline is appended with no reset, so the drawPath below strokes both this
            // line and the one already drawn.
            p.moveTo(canvasWidth1 - (tenthScreenWidth * 3), canvasHeight1);
            p.lineTo(
                    canvasWidth1 - (tenthScreenWidth * 3),
                    canvasHeight1 - canvasHeight1 / 4
            );
            p.lineTo(canvasWidth1 - tenthScreenWidth, canvasHeight1 - canvasHeight1 / 4);

            p.lineTo(canvasWidth1 - tenthScreenWidth, canvasHeight1 * 54 / 100);

            canvas.drawPath(p,
                    strokePaint
            );

            canvas.drawCircle(
                    canvasWidth1 - tenthScreenWidth, canvasHeight1 * 54 / 100, halfBlockWidth, blurPaint
            );
        }
        {
            // Resets the path and rises from just left of centre to canvasHeight - canvasHeight /
            // 6. Two single helper calls then give the x of the next two bends.
            p.reset();
            p.moveTo(canvasWidth1 / 2 - tenthScreenWidth, canvasHeight1);
            p.lineTo(canvasWidth1 / 2 - tenthScreenWidth, canvasHeight1 - canvasHeight1 / 6);

            p.lineTo(
                    PathMathUtils.lineToAndDivideSubtract(p,
                            canvasWidth1 / 3 - (tenthScreenWidth * 10),
                            canvasHeight1 - canvasHeight1 / 6,
                            canvasWidth1, 3, tenthScreenWidth * 10),
                    canvasHeight1 - canvasHeight1 / 3);

            p.lineTo(
                    PathMathUtils.lineToAndDivideSubtract(p,
                            canvasWidth1 / 3 - (tenthScreenWidth * 7),
                            canvasHeight1 - canvasHeight1 / 3,
                            canvasWidth1, 3, tenthScreenWidth * 7),
                    canvasHeight1 * 50 / 100);

            canvas.drawPath(p,
                    strokePaint
            );

            // The disc is at canvasWidth / 3 - tenthScreenWidth * 7, for example 360 - 189 = 171,
            // at half the height.
            canvas.drawCircle(
                    (canvasWidth1 / 3) - (tenthScreenWidth * 7), canvasHeight1 * 50 / 100, halfBlockWidth, blurPaint
            );
        }
        {
            p.reset();
            p.moveTo((canvasWidth1 / 3) - (tenthScreenWidth), canvasHeight1);
            // The chain's result is the x of a segment that ends at 52% of the height. The disc
            // below is placed at canvasWidth / 3 + tenthScreenWidth, which is 387 on a 1080 width.
            p.lineTo(
                    PathMathUtils.lineToDivAdd(p,
                            PathMathUtils.lineToDivAdd(p,
                                    canvasWidth1 / 3 - (tenthScreenWidth),
                                    canvasHeight1 * 65 / 100,
                                    canvasWidth1, 3, tenthScreenWidth),
                            canvasHeight1 * 65 / 100,
                            canvasWidth1, 3, tenthScreenWidth),
                    canvasHeight1 * 52 / 100);

            canvas.drawPath(p,
                    strokePaint
            );

            canvas.drawCircle(
                    canvasWidth1 / 3 + tenthScreenWidth, canvasHeight1 * 52 / 100, halfBlockWidth, blurPaint
            );
        }
        {
            p.reset();
            // Starts at a fifth of the width, for example 216, on the bottom edge.
            p.moveTo(canvasWidth1 / 5, canvasHeight1);

            p.lineTo(
                    PathMathUtils.lineToAndDivideSubtract(p,
                            PathMathUtils.lineToAndDivideSubtract(p,
                                    canvasWidth1 / 5,
                                    canvasHeight1 * 65 / 100,
                                    canvasWidth1, 3, tenthScreenWidth),
                            canvasHeight1 * 65 / 100,
                            canvasWidth1, 3, tenthScreenWidth),
                    canvasHeight1 * 55 / 100);

            canvas.drawPath(p,
                    strokePaint
            );

            // The disc is placed at canvasWidth / 3 - tenthScreenWidth, for example 333, at 55% of
            // the height. These values are computed separately from where the helper chain ends
            // the line.
            canvas.drawCircle(
                    canvasWidth1 / 3 - (tenthScreenWidth), canvasHeight1 * 55 / 100, halfBlockWidth, blurPaint
            );
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Draws glowstick dot at coordinate
     * with given parameters.
     *
     * @param c              The Canvas to be drawn on.
     * @param dotPaint       The Paint to be used for drawing the dot.
     * @param x              X-coordinate for the dot
     * @param y              Y-coordinate for the dot
     * @param blobRadiusAge  The "age" of the dot, used as its radius
     * @param boundingRadius Base width; a third of it is left as the paint's stroke width.
     */
    public final void drawGlowDot(Canvas c, Paint dotPaint, int x, int y, int blobRadiusAge, int boundingRadius) {

        // Clears the blur left by the previous call so the core circle is drawn sharp.
        dotPaint.setMaskFilter(null);
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorPalette[0], dotPaint);

        // The age is used directly as the radius, so the core grows and shrinks with the blob's
        // cycle.
        c.drawCircle(x, y, blobRadiusAge, dotPaint);
        dotPaint.setColor(Color.parseColor("#26" + colorPalette[0]));
        // The stroke width grows with age as 8 * age + 16, for example 56 at age 5.
        dotPaint.setStrokeWidth(8 * blobRadiusAge + 16);
        // NORMAL blur with radius 30 spreads both lines into a soft, translucent glow.
        dotPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
        int radPlusStart = blobRadiusAge + 2;
        // The horizontal and vertical strokes reach age + 2 pixels either side of the centre, for
        // example x - 7 to x + 7 at age 5, forming a blurred cross.
        c.drawLine(x - radPlusStart, y, x + radPlusStart, y, dotPaint);
        c.drawLine(x, y - radPlusStart, x, y + radPlusStart, dotPaint);
        // Leaves the stroke width at a third of boundingRadius, for example 27 / 3 = 9. The blur
        // filter stays set until the next call clears it.
        dotPaint.setStrokeWidth(boundingRadius / 3.0F);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        // Drawing and animation state move forward together here, so the blob timing depends on
        // how often the view is redrawn.
        setWallPaper19(canvas);
    }
}
