/*
 * Paints a fixed, non-animated pattern on a view. The constructor picks one colour set and builds
 * the vertical background gradient from it. onDraw then fills the background, strokes full-width
 * horizontal stripes, and draws a stack of arcs and curved bands in the upper part. Below that it
 * draws a column of narrowing segments down the centre and finishes with two cup-shaped curves.
 * Every coordinate is a multiple of the view size or of strokeUnit (width / 60). One Paint and one
 * Path are reused for every shape, so each shape sets its colour and style and resets the path
 * first, and later shapes cover earlier ones.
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

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

public final class GradientPatternView extends PatternViewBase {

    /**
     * Shared by every shape in onDraw; its colour, style and stroke width carry over from one
     * shape to the next unless they are set again.
     */
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for each shape, so it must be reset before a new outline is started or the old
     * segments would be drawn again.
     */
    public final Path path = new Path();
    /**
     * Holds only the background gradient shader; it is built once in the constructor and never
     * changed afterwards.
     */
    public final Paint fillPaint;
    public final float width;
    public final float height;
    /**
     * Six colour strings from getPossibleColorList. Index 0 is used for the stripes and alternate
     * centre segments, 1 for the filled oval, 2 for the light bands and arcs, 3 before the centre
     * column, and 4 and 5 for the gradient ends.
     */
    public final String[] palette;
    /**
     * Recomputed at the start of every draw as width / 60; for a width of 1080 it is 18, and
     * nearly every offset below is a multiple of it.
     */
    public float strokeUnit;

    public GradientPatternView(Context context, int width, int height, int colorSetIndex) {
        super(context);
        this.width = width;
        this.height = height;

        final List<String[]> colorList = this.getPossibleColorList();

        // An index below zero or at or past the list size falls back to the first set; with the
        // five sets built here, an index of 7 selects set 0.
        if (colorList == null || colorSetIndex < 0 || colorSetIndex >= colorList.size()) {
            palette = colorList.get(0);
        } else {
            palette = colorList.get(colorSetIndex);
        }

        // Inside the constructor, width and height are the int parameters, not the float fields,
        // so width / 2 is integer division (1081 gives 540). The gradient runs from the top edge
        // in palette[4] to the bottom edge in palette[5], and CLAMP holds the end colours past
        // either edge.
        final Shader backgroundShader = new LinearGradient(
                width / 2,
                0f,
                width / 2,
                height,
                new int[]{
                        Color.parseColor(palette[4]),
                        Color.parseColor(palette[5])
                },
                new float[]{
                        0f,
                        1f
                },
                Shader.TileMode.CLAMP
        );

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(backgroundShader);
    }

    @Override
    public final boolean isActive() {
        // Always reports true; no state is checked.
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call, so callers get their own five sets of six strings
        // each. The first string of each set uses the eight-digit form that Color.parseColor reads
        // as alpha plus RGB.
        final List<String[]> paletteDataList = new LinkedList<>();

        paletteDataList.add(new String[]{
                "#80461B7E",
                "#EB6C2C",
                "#FFFFFF",
                "#FF0000",
                "#44A08D",
                "#093637"
        });

        paletteDataList.add(new String[]{
                "#80111d5e",
                "#cfb845",
                "#FFFFFF",
                "#FF0000",
                "#7fc3c0",
                "#141414"
        });

        paletteDataList.add(new String[]{
                "#80111d5e",
                "#cc2b5e",
                "#FFFFFF",
                "#FF0000",
                "#16acea",
                "#3a6b35"
        });

        paletteDataList.add(new String[]{
                "#80111d5e",
                "#de6262",
                "#FFFFFF",
                "#FF0000",
                "#b9925e",
                "#f45c43"
        });

        paletteDataList.add(new String[]{
                "#80111d5e",
                "#320d3e",
                "#FFFFFF",
                "#FF0000",
                "#a9c0a6",
                "#e0cdbe"
        });

        return paletteDataList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // For width 1080 and height 1920 the worked values below use strokeUnit = 18.
        strokeUnit = width / 60f;

        final RectF backgroundRect = new RectF(0f, 0f, width, height);
        canvas.drawRect(backgroundRect, fillPaint);

        //STRIPES

        strokePaint.setColor(Color.parseColor(palette[0]));
        // Three units wide, so 54 pixels at width 1080; this width applies to the stripes and the
        // three arcs.
        strokePaint.setStrokeWidth(3f * strokeUnit);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Horizontal lines every twentieth of the height, until one lies below the bottom edge
        int stripeIndex = 0;
        // With height 1920 the spacing is 96, so stripes sit at y = 18, 114, and so on. Index 20
        // gives a base of 1920, which is not above the height, so the loop continues. Index 21
        // gives 2016, which is drawn off-screen and then ends the loop, for 22 stripes in all.
        while (true) {

            final float spacing = height / 20f;

            final float stripeBaseY = stripeIndex * spacing;

            path.reset();
            path.moveTo(0f, stripeBaseY + strokeUnit);
            path.lineTo(width, stripeBaseY + strokeUnit);
            // The stripe is drawn before the exit test, so the first base below the bottom edge is
            // still stroked once.
            canvas.drawPath(path, strokePaint);

            if (stripeBaseY > height) {
                break;
            }

            stripeIndex++;
        }

        final RectF arcRect = new RectF();

        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // The rectangle spans from one unit left of width / 5 to one unit right of 4 * width / 5,
        // and from height / 5 down ten units. At 1080 by 1920 that is x 198 to 882, y 384 to 564.
        arcRect.set(width / 5f - strokeUnit, height / 5, width - (width / 5f) + strokeUnit, height / 5 + 10f * strokeUnit);
        // Android measures angles clockwise from three o'clock, so a start of 5 with a sweep of
        // 170 strokes the lower half of the oval without closing it to the centre.
        canvas.drawArc(arcRect, 5, 170, false, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[1]));
        strokePaint.setStyle(Paint.Style.FILL);
        arcRect.set(width / 5f, height / 5, width - (width / 5f), height / 5 + 10f * strokeUnit);
        // A full 360 degree sweep with useCenter true fills the whole oval, inset one unit on each
        // side from the stroked arc so the stroke frames it.
        canvas.drawArc(arcRect, 0, 360, true, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStyle(Paint.Style.STROKE);
        arcRect.set(width / 5f - strokeUnit, height / 5, width - (width / 5f) + strokeUnit, height / 5 + 12f * strokeUnit);
        // The rectangle is twelve units tall instead of ten, and the 185 to 355 sweep strokes the
        // upper half, so this arc sits slightly lower than the oval it overlaps.
        canvas.drawArc(arcRect, 185, 170, false, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(strokeUnit / 3f);

        path.reset();
        // Each band is closed between two downward-bowing quadratic curves; the ends move inward
        // and the curves move down from band to band. For the first band at 1080 by 1920, the top
        // curve runs from (198, 510) through the control (540, 672) to (882, 510).
        path.moveTo(width / 2 - width / 3f + strokeUnit, height / 5 + 7 * strokeUnit);
        path.quadTo(width / 2, height / 5 + 16 * strokeUnit, width / 2 + width / 3f - strokeUnit, height / 5 + 7 * strokeUnit);
        path.lineTo(width / 2 + width / 3f - 3 * strokeUnit, height / 5 + 11 * strokeUnit);
        path.quadTo(width / 2, height / 5 + 18 * strokeUnit, width / 2 - width / 3f + 3 * strokeUnit, height / 5 + 11 * strokeUnit);
        path.close();
        canvas.drawPath(path, strokePaint);

        path.reset();

        strokePaint.setColor(Color.parseColor(palette[0]));

        // Starts half a unit above the previous band's lower edge, so the two fills overlap and
        // leave no strip of background between them.
        path.moveTo(width / 2 - width / 3f + 2 * strokeUnit, height / 5 + 11 * strokeUnit - strokeUnit / 2);
        path.quadTo(width / 2, height / 5 + 18 * strokeUnit, width / 2 + width / 3f - 2 * strokeUnit, height / 5 + 11 * strokeUnit - strokeUnit / 2);
        path.lineTo(width / 2 + width / 3f - 6 * strokeUnit, height / 5 + 15 * strokeUnit);
        path.quadTo(width / 2, height / 5 + 19 * strokeUnit, width / 2 - width / 3f + 6 * strokeUnit, height / 5 + 15 * strokeUnit - strokeUnit / 4);
        path.close();
        canvas.drawPath(path, strokePaint);

        path.reset();

        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setColor(Color.parseColor(palette[2]));

        path.moveTo(width / 2 - width / 3f + 6 * strokeUnit, height / 5 + 15 * strokeUnit);
        path.quadTo(width / 2, height / 5 + 19 * strokeUnit, width / 2 + width / 3f - 6 * strokeUnit, height / 5 + 15 * strokeUnit);
        path.lineTo(width / 2 + width / 3f - 8 * strokeUnit, height / 5 + 17 * strokeUnit);
        path.quadTo(width / 2, height / 5 + 21 * strokeUnit, width / 2 - width / 3f + 8 * strokeUnit, height / 5 + 17 * strokeUnit);
        path.close();
        canvas.drawPath(path, strokePaint);

        path.reset();

        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.FILL);

        // Starts a little inside and above the previous band's lower corners, again overlapping it
        // slightly.
        path.moveTo(width / 2 - width / 3f + 8 * strokeUnit - strokeUnit / 2, height / 5 + 17 * strokeUnit - strokeUnit / 3);
        path.quadTo(width / 2, height / 5 + 21 * strokeUnit, width / 2 + width / 3f - 8 * strokeUnit + strokeUnit / 2, height / 5 + 17 * strokeUnit - strokeUnit / 3);
        path.lineTo(width / 2 + width / 3f - 9 * strokeUnit, height / 5 + 19 * strokeUnit);
        path.quadTo(width / 2, height / 5 + 23 * strokeUnit, width / 2 - width / 3f + 9 * strokeUnit, height / 5 + 19 * strokeUnit);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Stacked segments down the centre line, alternating between two palette colours
        strokePaint.setColor(Color.parseColor(palette[3]));
        strokePaint.setStyle(Paint.Style.FILL);

        // At height 1920 the column starts at about 73.8 + 640 = 713.8, and the first segment's
        // bottom edge is near 768.7. Each segment's top half-width matches the previous segment's
        // bottom half-width: 10 units narrowing to 7, 5, 3 and then 2.
        float currentY = height / 26f + height / 3f;
        float nextY = currentY + height / 35f;
        PathMathUtils.setColorAndResetPath(palette[2], strokePaint, path);
        path.moveTo(width / 2 - 10 * strokeUnit, currentY);
        path.quadTo(width / 2, currentY + 3 * strokeUnit, width / 2 + 10 * strokeUnit, currentY);
        path.lineTo(width / 2 + 7 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + 2 * strokeUnit, width / 2 - 7 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Pulled half a unit upward so this segment overlaps the one above it.
        currentY = nextY - strokeUnit / 2;
        nextY = currentY + height / 35f;
        PathMathUtils.setColorAndResetPath(palette[0], strokePaint, path);
        path.moveTo(width / 2 - 7 * strokeUnit - strokeUnit / 2, currentY);
        path.quadTo(width / 2, currentY + 2 * strokeUnit, width / 2 + 7 * strokeUnit + strokeUnit / 2, currentY);
        path.lineTo(width / 2 + 5 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + strokeUnit, width / 2 - 5 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        // From here each segment starts exactly at the previous bottom edge; only the height step
        // (height / 30, / 35, / 26, / 40, / 20 or / 33) varies.
        currentY = nextY;
        nextY = currentY + height / 30f;
        PathMathUtils.setColorAndResetPath(palette[2], strokePaint, path);
        path.moveTo(width / 2 - 5 * strokeUnit, currentY);
        path.quadTo(width / 2, currentY + strokeUnit, width / 2 + 5 * strokeUnit, currentY);
        path.lineTo(width / 2 + 3 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + strokeUnit, width / 2 - 3 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        currentY = nextY;
        nextY = currentY + height / 35f;
        PathMathUtils.setColorAndResetPath(palette[0], strokePaint, path);
        path.moveTo(width / 2 - 3 * strokeUnit, currentY);
        path.quadTo(width / 2, currentY + strokeUnit, width / 2 + 3 * strokeUnit, currentY);
        path.lineTo(width / 2 + 2 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + strokeUnit, width / 2 - 2 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        currentY = nextY;
        nextY = currentY + height / 35f;
        PathMathUtils.setColorAndResetPath(palette[2], strokePaint, path);
        path.moveTo(width / 2 - 2 * strokeUnit, currentY);
        path.quadTo(width / 2, currentY + strokeUnit, width / 2 + 2 * strokeUnit, currentY);
        path.lineTo(width / 2 + 2 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + strokeUnit, width / 2 - 2 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        currentY = nextY;
        nextY = currentY + height / 26f;
        PathMathUtils.setColorAndResetPath(palette[0], strokePaint, path);
        path.moveTo(width / 2 - 2 * strokeUnit, currentY);
        path.quadTo(width / 2, currentY + strokeUnit, width / 2 + 2 * strokeUnit, currentY);
        path.lineTo(width / 2 + 2 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + strokeUnit, width / 2 - 2 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        currentY = nextY;
        nextY = currentY + height / 40f;
        PathMathUtils.setColorAndResetPath(palette[2], strokePaint, path);
        path.moveTo(width / 2 - 2 * strokeUnit, currentY);
        path.quadTo(width / 2, currentY + strokeUnit, width / 2 + 2 * strokeUnit, currentY);
        path.lineTo(width / 2 + 2 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + strokeUnit, width / 2 - 2 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        currentY = nextY;
        nextY = currentY + height / 20f;
        PathMathUtils.setColorAndResetPath(palette[0], strokePaint, path);
        path.moveTo(width / 2 - 2 * strokeUnit, currentY);
        path.quadTo(width / 2, currentY + strokeUnit, width / 2 + 2 * strokeUnit, currentY);
        path.lineTo(width / 2 + 2 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + strokeUnit, width / 2 - 2 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        currentY = nextY;
        nextY = currentY + height / 33f;
        PathMathUtils.setColorAndResetPath(palette[2], strokePaint, path);
        path.moveTo(width / 2 - 2 * strokeUnit, currentY);
        path.quadTo(width / 2, currentY + strokeUnit, width / 2 + 2 * strokeUnit, currentY);
        path.lineTo(width / 2 + 2 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + strokeUnit, width / 2 - 2 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        currentY = nextY;
        nextY = currentY + height / 40f;
        PathMathUtils.setColorAndResetPath(palette[0], strokePaint, path);
        path.moveTo(width / 2 - 2 * strokeUnit, currentY);
        path.quadTo(width / 2, currentY + strokeUnit, width / 2 + 2 * strokeUnit, currentY);
        path.lineTo(width / 2 + 2 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + strokeUnit, width / 2 - 2 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        currentY = nextY;
        nextY = currentY + height / 40f;
        PathMathUtils.setColorAndResetPath(palette[2], strokePaint, path);
        path.moveTo(width / 2 - 2 * strokeUnit, currentY);
        path.quadTo(width / 2, currentY + strokeUnit, width / 2 + 2 * strokeUnit, currentY);
        // The bottom half-width grows to 3 units and the lower curve dips three units, so the
        // column starts to flare out again here.
        path.lineTo(width / 2 + 3 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + 3 * strokeUnit, width / 2 - 3 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        currentY = nextY;
        nextY = currentY + height / 40f;
        PathMathUtils.setColorAndResetPath(palette[0], strokePaint, path);
        path.moveTo(width / 2 - 3 * strokeUnit, currentY);
        path.quadTo(width / 2, currentY + strokeUnit, width / 2 + 3 * strokeUnit, currentY);
        path.lineTo(width / 2 + 5 * strokeUnit, nextY);
        path.quadTo(width / 2, nextY + 3 * strokeUnit, width / 2 - 5 * strokeUnit, nextY);
        path.close();
        canvas.drawPath(path, strokePaint);

        currentY = nextY;
        // At height 1920 this spacing is 64.
        float spacing = height / 30f;

        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStyle(Paint.Style.FILL);

        path.reset();
        // The inner curve runs from four units left of centre, half a spacing above currentY, down
        // to a quarter spacing below it. The outer curve then returns through controls twelve
        // units out to a full spacing below. The filled region between the curves forms a cup
        // shape.
        path.moveTo(width / 2 - 4 * strokeUnit, currentY - spacing / 2);
        path.quadTo(width / 2 - 8 * strokeUnit, currentY + spacing / 4, width / 2, currentY + spacing / 4);
        path.quadTo(width / 2 + 8 * strokeUnit, currentY + spacing / 4, width / 2 + 4 * strokeUnit, currentY - spacing / 2);
        path.lineTo(width / 2 + 4 * strokeUnit, currentY - spacing / 2);
        path.quadTo(width / 2 + 12 * strokeUnit, currentY + spacing, width / 2, currentY + spacing);
        path.quadTo(width / 2 - 12 * strokeUnit, currentY + spacing, width / 2 - 4 * strokeUnit, currentY - spacing / 2);
        path.lineTo(width / 2 - 4 * strokeUnit, currentY - spacing / 2);

        canvas.drawPath(path, strokePaint);

        // Holds the y position one spacing below the cup; it anchors the second cup drawn below.
        float currentSpongeX = currentY + spacing;
        // At height 1920 this spacing is 38.4.
        spacing = height / 50f;

        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.FILL);

        path.reset();
        final float spongeTopY = ViewHelper.scaleMinus(spacing, 2f, 3f, currentSpongeX - spacing);
        path.moveTo(width / 2 - 4 * strokeUnit, spongeTopY);
        path.quadTo(width / 2 - 12 * strokeUnit, currentSpongeX - strokeUnit, width / 2, currentSpongeX - spacing / 10);
        path.quadTo(width / 2 + 12 * strokeUnit, currentSpongeX - strokeUnit, width / 2 + 4 * strokeUnit, spongeTopY);
        // The outer ends sit six units from centre and the outer controls eighteen units out, so
        // this second cup is wider than the first while sharing the top y given by spongeTopY.
        path.lineTo(width / 2 + 6 * strokeUnit, spongeTopY);
        path.quadTo(width / 2 + 18 * strokeUnit, currentSpongeX + spacing / 2, width / 2, currentSpongeX + spacing);
        path.quadTo(width / 2 - 18 * strokeUnit, currentSpongeX + spacing / 2, width / 2 - 6 * strokeUnit, spongeTopY);
        path.lineTo(width / 2 - 4 * strokeUnit, spongeTopY);

        canvas.drawPath(path, strokePaint);
    }
}
