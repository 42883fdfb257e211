package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader.TileMode;

import java.util.LinkedList;
import java.util.List;

import app.curve.ViewHelper;
import app.badge.StrokeUtils;
import util.ColorPathUtils;

/**
 * Draws a layered landscape: a base fill tinted by a second fill, a round glow near the top, five
 * filled bands built by drawWave from fourteen heights each, and two leaves from drawLeaf. The
 * fields it reads hold the view size, the palette and the shared path and paints, and they must be
 * non-null and sized before onDraw runs.
 */
public final class LeafIconView extends PatternViewBase {
    /**
     * Pixel height of the drawing area; onDraw and drawWave compute every vertical position from
     * it.
     */
    public int height;
    /**
     * Active palette; onDraw reads indices 0, 1, 2, 4 and 5, so it needs at least six parseable
     * color strings, as each palette from getPossibleColorList has.
     */
    public String[] colors;
    /**
     * Scratch path shared by drawWave and drawLeaf; each resets it before building, so nothing
     * carries over between layers.
     */
    public Path path;
    /**
     * Replaced with a fresh Paint for each layer in onDraw; drawWave receives it as a parameter
     * rather than reading the field.
     */
    public Paint paint;
    /**
     * Handed to drawLeaf, which overwrites its color, stroke width and style, leaving it in STROKE
     * style after each leaf.
     */
    public Paint leafPaint;
    /**
     * Scales the CornerPathEffect radius of every band as five times this value, so larger units
     * round the band corners more.
     */
    public int strokeUnit;
    /**
     * Pixel width; onDraw divides it by 30 for the band unit, and drawWave spreads points across
     * it.
     */
    public int width;

    public LeafIconView(Context context) {
        super(context);
    }

    /**
     * Draws one leaf hanging from the tip (x, y) down to y + height, all in the given color. A
     * unit of height / 40 sets the stem half-width and the vein spacing; with height 600 the unit
     * is 15, so the stem is 30 wide at its base. Eight small filled barbs sit in mirrored pairs at
     * 25, 40, 55 and 70 percent down, then one stroked path adds the veins. The caller's path is
     * reset and the caller's paint is left changed.
     */
    public static void drawLeaf(Canvas canvas, float x, float y, float height, Path path, Paint paint, String color) {
        float width = height / 40.0f;
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(color));
        // Stroke width stays at 5 pixels whatever the leaf height, so veins on a small leaf look
        // heavier relative to its size.
        paint.setStrokeWidth(5.0f);
        paint.setStyle(Style.FILL);
        // Stem polygon: a point at the tip widening to plus and minus one unit at mid height and
        // staying that wide to the bottom, drawn filled.
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + width, (height / 2.0f) + y);
        path.lineTo(x + width, y + height);
        path.lineTo(x - width, y + height);
        path.lineTo(x - width, (height / 2.0f) + y);
        path.lineTo(x, y);
        canvas.drawPath(path, paint);
        paint.setStyle(Style.FILL);
        // Right-hand barb at 70 percent: leaves the stem, reaches out a quarter of the height,
        // steps back to a fifth, goes out again, and returns to the stem 3 percent lower, giving a
        // thin hooked spike.
        path.reset();
        path.moveTo(x, (height * 70.0f) / 100.0f + y);
        path.lineTo(x + (height / 4.0f), ColorPathUtils.scaleAndOffset(height, 62.0f, 100.0f, y));
        path.lineTo(x + (height / 5.0f), ColorPathUtils.scaleAndOffset(height, 65.0f, 100.0f, y));
        path.lineTo(x + (height / 4.0f), ColorPathUtils.scaleAndOffset(height, 65.0f, 100.0f, y));
        path.lineTo(x, (height * 73.0f) / 100.0f + y);
        canvas.drawPath(path, paint);
        paint.setStyle(Style.FILL);
        // The 55 percent barb reaches furthest, a third of the height; the 40 and 25 percent barbs
        // follow with quarter and fifth reach.
        path.reset();
        path.moveTo(x, (height * 55.0f) / 100.0f + y);
        path.lineTo(x + (height / 3.0f), ColorPathUtils.scaleAndOffset(height, 47.0f, 100.0f, y));
        path.lineTo(x + (height / 4.0f), (height * 50.0f) / 100.0f + y);
        path.lineTo(x + (height / 3.0f), (height * 50.0f) / 100.0f + y);
        path.lineTo(x, (height * 58.0f) / 100.0f + y);
        canvas.drawPath(path, paint);
        paint.setStyle(Style.FILL);
        path.reset();
        path.moveTo(x, (height * 40.0f) / 100.0f + y);
        path.lineTo(x + (height / 4.0f), (height * 32.0f) / 100.0f + y);
        path.lineTo(x + (height / 5.0f), (height * 35.0f) / 100.0f + y);
        path.lineTo(x + (height / 4.0f), (height * 35.0f) / 100.0f + y);
        path.lineTo(x, (height * 43.0f) / 100.0f + y);
        canvas.drawPath(path, paint);
        paint.setStyle(Style.FILL);
        path.reset();
        path.moveTo(x, (height * 25.0f) / 100.0f + y);
        path.lineTo(x + (height / 5.0f), (height * 17.0f) / 100.0f + y);
        path.lineTo(x + (height / 6.0f), ColorPathUtils.scaleAndOffset(height, 20.0f, 100.0f, y));
        path.lineTo(x + (height / 5.0f), ColorPathUtils.scaleAndOffset(height, 20.0f, 100.0f, y));
        path.lineTo(x, (height * 28.0f) / 100.0f + y);
        canvas.drawPath(path, paint);
        paint.setStyle(Style.FILL);
        // The same four barbs mirrored to the left by subtracting the horizontal offsets; their
        // vertical positions match the right side.
        path.reset();
        path.moveTo(x, (height * 70.0f) / 100.0f + y);
        path.lineTo(x - (height / 4.0f), ColorPathUtils.scaleAndOffset(height, 62.0f, 100.0f, y));
        path.lineTo(x - (height / 5.0f), ColorPathUtils.scaleAndOffset(height, 65.0f, 100.0f, y));
        path.lineTo(x - (height / 4.0f), ColorPathUtils.scaleAndOffset(height, 65.0f, 100.0f, y));
        path.lineTo(x, (height * 73.0f) / 100.0f + y);
        canvas.drawPath(path, paint);
        paint.setStyle(Style.FILL);
        path.reset();
        path.moveTo(x, (height * 55.0f) / 100.0f + y);
        path.lineTo(x - (height / 3.0f), ColorPathUtils.scaleAndOffset(height, 47.0f, 100.0f, y));
        path.lineTo(x - (height / 4.0f), (height * 50.0f) / 100.0f + y);
        path.lineTo(x - (height / 3.0f), (height * 50.0f) / 100.0f + y);
        path.lineTo(x, (height * 58.0f) / 100.0f + y);
        canvas.drawPath(path, paint);
        paint.setStyle(Style.FILL);
        path.reset();
        path.moveTo(x, (height * 40.0f) / 100.0f + y);
        path.lineTo(x - (height / 4.0f), (height * 32.0f) / 100.0f + y);
        path.lineTo(x - (height / 5.0f), (height * 35.0f) / 100.0f + y);
        path.lineTo(x - (height / 4.0f), (height * 35.0f) / 100.0f + y);
        path.lineTo(x, (height * 43.0f) / 100.0f + y);
        canvas.drawPath(path, paint);
        paint.setStyle(Style.FILL);
        path.reset();
        path.moveTo(x, (height * 25.0f) / 100.0f + y);
        path.lineTo(x - (height / 5.0f), (height * 17.0f) / 100.0f + y);
        path.lineTo(x - (height / 6.0f), ColorPathUtils.scaleAndOffset(height, 20.0f, 100.0f, y));
        path.lineTo(x - (height / 5.0f), ColorPathUtils.scaleAndOffset(height, 20.0f, 100.0f, y));
        path.lineTo(x, (height * 28.0f) / 100.0f + y);
        canvas.drawPath(path, paint);
        // Vein strokes along the stem
        paint.setStyle(Style.STROKE);
        // Every vein starts on the stem with moveTo and ends at one lineTo, so the segments stay
        // separate; starting depths run from 3 to 31 units below the tip, which is 31/40 of the
        // leaf height, and each reaches out up to 14 units on either side.
        path.reset();
        path.moveTo(x, (width * 3.0f) + y);
        path.lineTo(x + (width * 2.0f), width + y);
        path.moveTo(x, (width * 3.0f) + y);
        path.lineTo(x - (width * 2.0f), width + y);
        path.moveTo(x, y + (width * 6.0f));
        path.lineTo(x - (width * 6.0f), y + (width * 3.0f));
        path.moveTo(x, y + (width * 6.0f));
        path.lineTo(x - (width * 4.0f), y + (width * 2.0f));
        path.moveTo(x, y + (width * 6.0f));
        path.lineTo(x + (width * 6.0f), y + (width * 3.0f));
        path.moveTo(x, y + (width * 6.0f));
        path.lineTo(x + (width * 4.0f), y + (width * 2.0f));
        path.moveTo(x, y + (width * 8.0f));
        path.lineTo(x + (width * 8.0f), y + (width * 6.0f));
        path.moveTo(x, y + (width * 8.0f));
        // The y returned by lineToMulAdd, which takes the path, an end point, the unit, a
        // multiplier and the tip y, is reused as the start of the next two veins and as an end
        // point further down.
        float y1 = StrokeUtils.lineToMulAdd(path, x - (width * 8.0f), y + (width * 6.0f), width, 9.0f, y);
        path.moveTo(x, y1);
        path.lineTo(x - (width * 8.0f), y + (width * 4.0f));
        path.moveTo(x, y1);
        path.lineTo(x + (width * 8.0f), y + (width * 4.0f));
        path.moveTo(x, y + (width * 12.0f));
        path.lineTo(x - (width * 10.0f), y + (width * 6.0f));
        path.moveTo(x, y + (width * 12.0f));
        path.lineTo(x + (width * 10.0f), y + (width * 6.0f));
        path.moveTo(x, y + (width * 14.0f));
        path.lineTo(x - (width * 10.0f), y + (width * 8.0f));
        path.moveTo(x, y + (width * 14.0f));
        path.lineTo(x + (width * 10.0f), y + (width * 8.0f));
        path.moveTo(x, (width * 16.0f) + y);
        path.lineTo(x - (width * 10.0f), y + (width * 10.0f));
        path.moveTo(x, (width * 16.0f) + y);
        path.lineTo(x + (width * 10.0f), y + (width * 10.0f));
        path.moveTo(x, (width * 18.0f) + y);
        path.lineTo(x - (width * 10.0f), y1);
        path.moveTo(x, (width * 18.0f) + y);
        path.lineTo(x + (width * 10.0f), y1);
        path.moveTo(x, (width * 18.0f) + y);
        path.lineTo(x - (width * 8.0f), y + (width * 8.0f));
        path.moveTo(x, (width * 18.0f) + y);
        path.lineTo(x + (width * 8.0f), y + (width * 8.0f));
        path.moveTo(x, (width * 18.0f) + y);
        path.lineTo(x - (width * 12.0f), y + (width * 16.0f));
        path.moveTo(x, (width * 18.0f) + y);
        float x2 = x + (width * 12.0f);
        // Same chaining: y2, y22 and y2Dup each come back from lineToMulAdd and seed the following
        // vein pairs, so changing one call moves every vein that uses its result.
        float y2 = StrokeUtils.lineToMulAdd(path, x2, y + (width * 16.0f), width, 19.0f, y);
        path.moveTo(x, y2);
        path.lineTo(x - (width * 13.0f), y + (width * 14.0f));
        path.moveTo(x, y2);
        float y22 = StrokeUtils.lineToMulAdd(path, x + (width * 13.0f), y + (width * 14.0f), width, 20.0f, y);
        path.moveTo(x, y22);
        path.lineTo(x - (width * 14.0f), y + (width * 18.0f));
        path.moveTo(x, y22);
        float y2Dup = StrokeUtils.lineToMulAdd(path, x + (width * 14.0f), y + (width * 18.0f), width, 21.0f, y);
        path.moveTo(x, y2Dup);
        path.lineTo(x - (width * 13.0f), y + (width * 16.0f));
        path.moveTo(x, y2Dup);
        path.lineTo(x + (width * 13.0f), y + (width * 16.0f));
        path.moveTo(x, y + (width * 22.0f));
        path.lineTo(x - (width * 12.0f), y + (width * 11.0f));
        path.moveTo(x, y + (width * 22.0f));
        path.lineTo(x + (width * 12.0f), y + (width * 11.0f));
        path.moveTo(x, (width * 23.0f) + y);
        path.lineTo(x - (width * 6.0f), y + (width * 18.0f));
        path.moveTo(x, (width * 23.0f) + y);
        path.lineTo(x + (width * 6.0f), y + (width * 18.0f));
        path.moveTo(x, (width * 24.0f) + y);
        path.lineTo(x - (width * 13.0f), y + (width * 18.0f));
        path.moveTo(x, (width * 24.0f) + y);
        path.lineTo(x + (width * 13.0f), y + (width * 18.0f));
        path.moveTo(x, (width * 25.0f) + y);
        path.lineTo(x - (width * 13.0f), y + (width * 22.0f));
        path.moveTo(x, (width * 25.0f) + y);
        path.lineTo(x + (width * 13.0f), y + (width * 22.0f));
        path.moveTo(x, (width * 26.0f) + y);
        path.lineTo(x - (width * 13.0f), y2Dup);
        path.moveTo(x, (width * 26.0f) + y);
        path.lineTo(x + (width * 13.0f), y2Dup);
        path.moveTo(x, (width * 28.0f) + y);
        path.lineTo(x - (width * 13.0f), y + (width * 23.0f));
        path.moveTo(x, (width * 28.0f) + y);
        path.lineTo(x + (width * 13.0f), y + (width * 23.0f));
        path.moveTo(x, (width * 30.0f) + y);
        path.lineTo(x - (width * 13.0f), y + (width * 24.0f));
        path.moveTo(x, (width * 30.0f) + y);
        path.lineTo(x + (width * 13.0f), y + (width * 24.0f));
        path.moveTo(x, (width * 31.0f) + y);
        path.lineTo(x - (width * 13.0f), y + (width * 26.0f));
        path.moveTo(x, (width * 31.0f) + y);
        path.lineTo(x + (width * 13.0f), y + (width * 26.0f));
        // These pairs start at 30 units again, after the 31-unit pair, so several veins fan out
        // from the same stem point toward 28 units and toward y22.
        path.moveTo(x, (width * 30.0f) + y);
        path.lineTo(x - (width * 13.0f), y + (width * 28.0f));
        path.moveTo(x, (width * 30.0f) + y);
        path.lineTo(x + (width * 13.0f), y + (width * 28.0f));
        path.moveTo(x, (width * 30.0f) + y);
        path.lineTo(x - (width * 6.0f), y22);
        path.moveTo(x, (width * 30.0f) + y);
        path.lineTo(x + (width * 6.0f), y22);
        // All veins go out in one draw call, in the caller's color and the fixed 5-pixel stroke.
        canvas.drawPath(path, paint);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    // Fills the area below a polyline whose points are spread evenly across the view width.
    public final void drawWave(float startX, float[] yArray, Canvas canvas, Paint paint) {
        Path path = this.path;
        path.reset();
        // The outline starts on the bottom edge and runs left past the view by a fifth of its
        // width, so the rounded corners at the band's left end fall outside the visible area;
        // filling closes the shape back to the start.
        path.moveTo(startX, (float) this.height);
        path.lineTo(-this.width / 5.0f, (float) this.height);
        path.lineTo(-this.width / 5.0f, yArray[0]);
        path.lineTo(0.0f, yArray[0]);
        int i = 1;
        // step uses integer division before the cast: width 1080 with 14 levels gives 1080 / 13 =
        // 83, so points land at x = 83, 166, up to 1079, and the last jump to the edge is 1 pixel.
        // A single-entry array divides by zero and throws ArithmeticException; an empty one fails
        // at yArray[0].
        float step = (float) (this.width / (yArray.length - 1));
        float x = step;
        // Both limits end the loop: x stops points from passing the right edge, and i keeps the
        // index inside the array.
        while (x < ((float) this.width) && i < yArray.length) {
            path.lineTo(x, yArray[i]);
            i++;
            x += step;
        }
        // The last level is pinned exactly at the right edge, then endX = 1.2 × width places the
        // next points past the view, matching the left overhang.
        path.lineTo((float) this.width, yArray[yArray.length - 1]);
        float endX = this.width / 5.0f + this.width;
        // drawTriangle gets the overhang point at the last level and the matching point on the
        // bottom edge; the fill then closes back to startX.
        ViewHelper.drawTriangle(path, endX, yArray[yArray.length - 1], endX, (float) this.height);
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Three palettes of 7, 10 and 10 entries; eight-digit strings carry alpha first, so
        // "#1A000000" is black at about 10 percent opacity, and onDraw uses only the first six
        // entries of each.
        List linkedList = new LinkedList();
        linkedList.add(new String[]{"#000000", "#ffffda", "#80258e8e", "#26258e8e", "#FFFFFF", "#1A000000", "#0D000000"});
        linkedList.add(new String[]{"#33000000", "#6CFF00", "#FF3CA55C", "#FFB5AC49", "#FF348F50", "#FF48A240", "#FF0A8910", "#FFEED316", "#FF6CFF00", "#FFFFF000"});
        linkedList.add(new String[]{"#33000000", "#36865c", "#FF81CDC2", "#FFCF95D5", "#FF49948B", "#FFAF77B5", "#FF6CDCCE", "#FFBA4CC5", "#FF00F3FF", "#FFE800FF"});
        return linkedList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        String[] palette = this.colors;
        // Painting index 4 first and index 2 over it lets an alpha-carrying second color tint the
        // first; in the first palette a color with alpha 0x80 covers opaque white.
        canvas.drawColor(Color.parseColor(palette[4]));
        canvas.drawColor(Color.parseColor(palette[2]));
        int w = this.width;
        float viewWidth = (float) w;
        float viewHeight = (float) this.height;
        // Both gradient colors are palette[1], so the glow circle fills in that single color; the
        // gradient radius of width / 4 is larger than the circle radius of width / 6.
        int[] gradientColors = new int[]{Color.parseColor(palette[1]), Color.parseColor(palette[1])};
        float[] gradientStops = new float[]{0.0f, 1.2f};
        RadialGradient shader = new RadialGradient(viewWidth / 2.0f, viewHeight / 5.0f, viewWidth / 4.0f, gradientColors, gradientStops, TileMode.CLAMP);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setDither(true);
        this.paint.setShader(shader);
        this.paint.setStyle(Style.FILL);
        canvas.drawCircle(viewWidth / 2.0f, viewHeight / 5.0f, viewWidth / 6.0f, this.paint);
        float centerX = viewWidth / 2.0f;
        // baseY is 60 percent of the height (half plus a tenth): height 2000 gives 1200.
        float baseY = (((float) this.height) / 2.0f) + ((((float) this.height) / 10.0f) * 1.0f);
        // Band unit: width / 30 in integer math, e.g. 1080 gives 36; this local shadows the field
        // and also sets the vertical offsets.
        int width = this.width / 30;
        // Highest band: rises from 14 units above baseY to a crest of 15.2 units at the fourth
        // point, then drops to 7 units at the right edge; with the example numbers the crest is
        // 1200 − 36 × 15.2 = 652.8.
        float[] levels = new float[]{baseY - (((float) width) * 14.0f), baseY - (((float) width) * 14.4f), baseY - (((float) width) * 14.8f), baseY - (((float) width) * 15.2f), baseY - (((float) width) * 14.8f), baseY - (((float) width) * 14.4f), baseY - (((float) width) * 14.0f), baseY - (((float) width) * 13.5f), baseY - (((float) width) * 12.0f), baseY - (((float) width) * 11.0f), baseY - (((float) width) * 10.0f), baseY - (((float) width) * 9.0f), baseY - (((float) width) * 8.0f), baseY - (((float) width) * 7.0f)};
        gradientColors = new int[]{Color.parseColor(palette[1]), Color.parseColor("#00000000")};
        gradientStops = new float[]{0.5f, 1.0f};
        // Vertical gradient from y 0 to 45 percent of height with stops at 0.5 and 1.0: solid
        // palette[1] down to 22.5 percent, fading to transparent at 45 percent, and CLAMP keeps it
        // transparent below, so for height 2000 the band has fully faded past y 900.
        LinearGradient shader2 = new LinearGradient(0.0f, 0.0f, 0.0f, (this.height * 45) / 100.0f, gradientColors, gradientStops, TileMode.CLAMP);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setDither(true);
        this.paint.setStyle(Style.FILL);
        this.paint.setShader(shader2);
        this.paint.setPathEffect(new CornerPathEffect((float) (this.strokeUnit * 5)));
        drawWave(centerX, levels, canvas, this.paint);
        // Second band climbs from 4 units above baseY at the left to 23 units at the right, filled
        // with palette[5].
        levels = new float[]{baseY - (((float) width) * 4.0f), baseY - (((float) width) * 4.4f), baseY - (((float) width) * 4.8f), baseY - (((float) width) * 5.5f), baseY - (6.3f * ((float) width)), baseY - (7.0f * ((float) width)), baseY - (8.5f * ((float) width)), baseY - (9.5f * ((float) width)), baseY - (11.0f * ((float) width)), baseY - (12.0f * ((float) width)), baseY - (13.5f * ((float) width)), baseY - (15.5f * ((float) width)), baseY - (18.8f * ((float) width)), baseY - (23.0f * ((float) width))};
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setDither(true);
        this.paint.setStyle(Style.FILL);
        this.paint.setColor(Color.parseColor(palette[5]));
        this.paint.setPathEffect(new CornerPathEffect((float) (this.strokeUnit * 5)));
        drawWave(centerX, levels, canvas, this.paint);
        levels = new float[]{baseY - (((float) width) * 3.0f), baseY - (((float) width) * 3.2f), baseY - (((float) width) * 3.4f), baseY - (((float) width) * 3.8f), baseY - (((float) width) * 4.2f), baseY - (((float) width) * 4.5f), baseY - (((float) width) * 5.0f), baseY - (5.5f * ((float) width)), baseY - (6.0f * ((float) width)), baseY - (7.0f * ((float) width)), baseY - (8.5f * ((float) width)), baseY - (10.5f * ((float) width)), baseY - (12.8f * ((float) width)), baseY - (((float) width) * 16.0f)};
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setDither(true);
        this.paint.setStyle(Style.FILL);
        this.paint.setColor(Color.parseColor(palette[5]));
        this.paint.setPathEffect(new CornerPathEffect((float) (this.strokeUnit * 5)));
        drawWave(centerX, levels, canvas, this.paint);
        // Drawing the same band a second time with the same paint stacks any alpha in palette[5],
        // so this band reads darker than a single pass.
        drawWave(centerX, levels, canvas, this.paint);
        // levels[0] and levels[5] are read from the previous array before the new one is assigned:
        // baseY − 3.0 and baseY − 4.5 units, which fit the otherwise rising sequence.
        levels = new float[]{baseY - (((float) width) * 2.0f), baseY - (((float) width) * 2.1f), baseY - (((float) width) * 2.2f), baseY - (((float) width) * 2.3f), baseY - (2.4f * ((float) width)), baseY - (2.5f * ((float) width)), baseY - (2.6f * ((float) width)), baseY - (2.7f * ((float) width)), baseY - (2.8f * ((float) width)), levels[0], baseY - (3.5f * ((float) width)), levels[5], baseY - (5.8f * ((float) width)), baseY - (((float) width) * 8.0f)};
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setDither(true);
        this.paint.setStyle(Style.FILL);
        this.paint.setColor(Color.parseColor(palette[5]));
        this.paint.setPathEffect(new CornerPathEffect((float) (this.strokeUnit * 5)));
        drawWave(centerX, levels, canvas, this.paint);
        // Ground band sits below baseY by 0.3 to 1.0 units, lowest at the seventh point, filled
        // with palette[0].
        levels = new float[]{(((float) width) * 0.4f) + baseY, (((float) width) * 0.5f) + baseY, (((float) width) * 0.6f) + baseY, (((float) width) * 0.7f) + baseY, (((float) width) * 0.8f) + baseY, (((float) width) * 0.9f) + baseY, (((float) width) * 1.0f) + baseY, (((float) width) * 0.9f) + baseY, (((float) width) * 0.8f) + baseY, (((float) width) * 0.7f) + baseY, (((float) width) * 0.6f) + baseY, (((float) width) * 0.5f) + baseY, (((float) width) * 0.4f) + baseY, (((float) width) * 0.3f) + baseY};
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setDither(true);
        this.paint.setStyle(Style.FILL);
        this.paint.setColor(Color.parseColor(palette[0]));
        this.paint.setPathEffect(new CornerPathEffect((float) (this.strokeUnit * 5)));
        drawWave(centerX, levels, canvas, this.paint);
        // Large leaf near the right edge at 89 percent width, tip at 35 percent height, length 30
        // percent of height in integer math: height 2000 gives a 600-pixel leaf with unit 15. It
        // is drawn after the bands, so it sits on top of them.
        drawLeaf(canvas, (this.width * 89) / 100.0f, (this.height * 35) / 100.0f, (float) ((this.height * 30) / 100), this.path, this.leafPaint, palette[0]);
        // Smaller leaf at 30 percent width with half the length, in palette[5], using the same
        // shared path and leaf paint.
        drawLeaf(canvas, (this.width * 30) / 100.0f, (this.height * 35) / 100.0f, (float) ((this.height * 15) / 100), this.path, this.leafPaint, palette[5]);
    }
}
