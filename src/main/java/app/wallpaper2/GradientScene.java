/*
 * Paints a layered landscape wallpaper: a vertical sky gradient, four ridges of hills each filled
 * with its own vertical gradient and rounded corners, a solid ground band, then a scatter of
 * box-and-stem badges. The constructor picks one 14-color palette from getPossibleColorList, and
 * onDraw reads its entries by fixed index, so each palette must keep that length and order. Every
 * shape is traced into the one shared path: drawWave turns an 11-height array into a filled
 * outline and drawBadge draws one badge. Later layers cover earlier ones, so the call order in
 * onDraw is the depth order.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class GradientScene extends PatternViewBase {
    @Override
    public final boolean isActive() { return true; }

    /**
     * Gradient paint shared by the sky and all four hill layers. onDraw swaps its shader and
     * corner effect before each layer, so a new layer must set both or it inherits the previous
     * layer's.
     */
    public final Paint fillPaint;
    /**
     * Pixel size given at construction. Every coordinate in onDraw is derived from these, not from
     * the canvas or the measured view size.
     */
    public final int height, width;
    public final Paint paint;
    /**
     * Scratch path reused by drawWave and drawBadge. Each use starts with reset, so nothing
     * carries over between shapes.
     */
    public final Path path;
    /**
     * Palette chosen in the constructor; onDraw reads entries 0 to 13 of it.
     */
    public final String[] colors;

    // Fills the box outline, then the stem shape.
    public static void drawBadge(Canvas canvas, float x, float y, float size, Path path, Paint paint, String color) {
        // Every badge dimension scales from size. For size 60, unit is 3, so the stem is 12 wide
        // (twice a halfStem of 6) and spread is 30.
        float unit = size / 20.0F;
        path.reset();
        path.moveTo(x, y);
        float right = x + size;
        // The box bottom comes from PathMathUtils.lineToMulAdd, which also receives the path. The
        // next three lines close the rectangle from (right, boxBottom) back to the start corner.
        float boxBottom = PathMathUtils.lineToMulAdd(path, right, y, size, 2.0F, y);
        path.lineTo(right, boxBottom);
        path.lineTo(x, boxBottom);
        path.lineTo(x, y);
        // reset clears whatever the caller left on the paint, such as the ground layer's
        // CornerPathEffect and stroke settings, so each badge is a plain anti-aliased fill of the
        // parsed color.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));
        canvas.drawPath(path, paint);
        // The stem is a second path filled with the same paint, so box and stem always share one
        // color.
        path.reset();
        float centerX = size / 2.0F + x;
        float halfStem = unit * 2.0F;
        float stemLeft = centerX - halfStem;
        path.moveTo(stemLeft, boxBottom);
        path.moveTo(stemLeft, boxBottom);
        float stemRight = centerX + halfStem;
        path.lineTo(stemRight, boxBottom);
        // The stem runs down to y + 1.5·size + 3·unit. For y 1440 and size 60 that is 1440 + 90 +
        // 9 = 1539.
        float stemBottom = size * 3.0F / 2.0F + y + 3.0F * unit;
        path.lineTo(stemRight, stemBottom);
        float spread = unit * 10.0F;
        // The point under the center comes from PathMathUtils.lineToSum, given the center, spread,
        // stem bottom, top y and half stem width. The outline then goes to the left spread point
        // and back up the stem's left edge to boxBottom.
        path.lineTo(centerX, PathMathUtils.lineToSum(centerX, spread, path, stemBottom, y, halfStem));
        path.lineTo(centerX - spread, stemBottom);
        path.lineTo(stemLeft, stemBottom);
        path.lineTo(stemLeft, boxBottom);
        canvas.drawPath(path, paint);
    }

    public GradientScene(Context context, int widthPx, int heightPx, int colorIndex) {
        super(context);
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = widthPx;
        this.height = heightPx;
        this.fillPaint = new Paint();
        List possibleColorList = this.getPossibleColorList();
        // An out-of-range colorIndex, negative or too large, falls back to palette 0. With the
        // four palettes below, index 7 gives palette 0.
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.colors = (String[])possibleColorList.get(colorIndex);
        } else {
            this.colors = (String[])possibleColorList.get(0);
        }
    }

    // Fills a closed outline through the given heights, spaced evenly across the width.
    public final void drawWave(float startX, float startY, float[] heights, Canvas canvas, Paint paint) {
        // The outline starts at (startX, startY), then runs left to x = -width/5 and up to the
        // first height. This makes the fill reach past the left edge before the ridge begins at x
        // = 0.
        Path path = this.path;
        path.reset();
        path.moveTo(startX, startY);
        int width = this.width;
        float left = (float)(-width / 5);
        path.lineTo(left, startY);
        path.lineTo(left, heights[0]);
        path.lineTo(0.0F, heights[0]);
        // Integer division sets the spacing, and heights needs at least two entries, since a
        // single entry divides by zero. With width 1080 and 11 heights, step is 108 and the loop
        // visits x = 108 to 972, using heights[1] to heights[9].
        float step = (float)(width / (heights.length - 1));
        int index = 1;

        float x;
        for(x = step; x < (float)width; x += step) {
            path.lineTo(x, heights[index]);
            ++index;
        }

        // The last height goes to PathMathUtils.lineToDivAdd with the width and 5. The returned x
        // is used for both points given to ViewHelper.drawTriangle, the second of which lies on
        // startY.
        float right = PathMathUtils.lineToDivAdd(path, (float)width, heights[heights.length - 1], width, 5, width);
        ViewHelper.drawTriangle(path, right, heights[heights.length - 1], right, startY);
        // The fill uses whatever shader and path effect the caller set on paint; a filled path is
        // closed implicitly.
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call. onDraw uses entry 1 for badges, 2 to 4 for the sky, 6
        // to 12 for the hill gradients and 13 for the ground.
        LinkedList list = new LinkedList();
        list.add(new String[]{"#33FFFFFF", "#001117", "#FF362d6c", "#FFee987e", "#FFffdab0", "#b3FFFFFF", "#FFCFB29C", "#FFf96943", "#FFefc9b4", "#FF3e2b61", "#FFB06F73", "#FF5D3276", "#FF8D6F9F", "#001117"});
        list.add(new String[]{"#33FFFFFF", "#001117", "#FF80ADD7", "#FFBF9D7A", "#FFffdab0", "#b3FFFFFF", "#FFCFB29C", "#FFf96943", "#FFefc9b4", "#FF525B56", "#FFB06F73", "#FF132226", "#FF8D6F9F", "#001117"});
        list.add(new String[]{"#33FFFFFF", "#56ab2f", "#FF80ADD7", "#FF80ADD7", "#FFffdab0", "#b3FFFFFF", "#FFCFB29C", "#FFf96943", "#FFefc9b4", "#FF525B56", "#FFB06F73", "#FF132226", "#FF8D6F9F", "#97df9f"});
        list.add(new String[]{"#33FFFFFF", "#001117", "#FFBF9D7A", "#FFBF9D7A", "#FFffdab0", "#b3FFFFFF", "#FFCFB29C", "#FFf96943", "#FFefc9b4", "#FF525B56", "#FFB06F73", "#FF132226", "#FF8D6F9F", "#001117"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked example for a 1080 by 1920 scene: unit 18, band 192, hillStep 30 (1080/35 loses
        // its remainder). Coordinates below step in whole pixels.
        int width = this.width;
        int halfWidth = width / 2;
        float centerX = (float)halfWidth;
        int height = this.height;
        float bottom = (float)height;
        int unit = width / 60;
        Paint paint = this.paint;
        String[] colors = this.colors;
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3.0F);
        int[] skyColors = {Color.parseColor(colors[2]), Color.parseColor(colors[3]), Color.parseColor(colors[4])};
        // The gradient runs top to bottom. With CLAMP, the part above 12.5% of the height is solid
        // colors[2] and the part below 65% is solid colors[4].
        float[] skyStops = {0.125F, 0.5F, 0.65F};
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        LinearGradient skyGradient = new LinearGradient(centerX, 0.0F, centerX, bottom, skyColors, skyStops, mode);
        Paint fillPaint = this.fillPaint;
        fillPaint.setDither(true);
        fillPaint.setShader(skyGradient);
        Paint.Style fill = Paint.Style.FILL;
        fillPaint.setStyle(fill);
        // The sky covers the whole scene, so it must be drawn first; every later layer paints over
        // it.
        canvas.drawRect(0.0F, 0.0F, (float)width, bottom, fillPaint);
        Paint.Style stroke = Paint.Style.STROKE;
        paint.setStyle(stroke);
        paint.setColor(Color.parseColor(colors[5]));
        int band = height / 10;
        // Baseline for the back, middle and front ridges, three bands above the bottom: 1920 - 576
        // = 1344 in the example. Heights are subtracted because y grows downward, so a larger
        // multiple of hill gives a taller peak.
        float farBase = bottom - (float)(band * 3);
        int hillStep = width / 35;
        float hill = (float)hillStep;

        // Back hills
        float[] backHills = new float[11];
        // The back ridge peaks at 6.2 hills, 1344 - 186 = 1158. Several levels are kept in named
        // locals because the later ridges reuse them.
        float level55 = farBase - 5.5F * hill;
        backHills[0] = level55;
        backHills[1] = farBase - 5.8F * hill;
        backHills[2] = farBase - 6.2F * hill;
        float level57 = backHills[3] = farBase - 5.7F * hill;
        backHills[4] = level55;
        float level59 = backHills[5] = farBase - 5.9F * hill;
        float level50 = farBase - hill * 5.0F;
        backHills[6] = level50;
        backHills[7] = level55;
        backHills[8] = level55;
        backHills[9] = level55;
        backHills[10] = level55;
        int[] backColors = {Color.parseColor(colors[6]), Color.parseColor(colors[7])};
        float[] backStops = {0.5F, 1.0F};
        // The gradient starts at level50 rather than the top, so both colors fall within the hill
        // band. The first half of that span is flat colors[6].
        LinearGradient backGradient = new LinearGradient(centerX, level50, centerX, bottom, backColors, backStops, mode);
        fillPaint.setDither(true);
        fillPaint.setShader(backGradient);
        fillPaint.setStyle(fill);
        // The corner radius grows layer by layer: 5, unit/2, 3·unit and 5·unit, which is 5, 9, 54
        // and 90 in the example.
        fillPaint.setPathEffect(new CornerPathEffect(5.0F));
        this.drawWave(centerX, bottom, backHills, canvas, fillPaint);

        // Middle hills
        float[] middleHills = new float[11];
        float fourHills = hill * 4.0F;
        // From index 3 on, the middle ridge repeats the back ridge's levels and covers it there.
        // The back ridge shows only above the middle ridge's lower left part, which sits at 4 to 5
        // hills instead of 5.5 to 6.2.
        middleHills[0] = farBase - fourHills;
        float level45 = farBase - hill * 4.5F;
        middleHills[1] = level45;
        middleHills[2] = level50;
        middleHills[3] = level57;
        middleHills[4] = level55;
        middleHills[5] = level59;
        middleHills[6] = level50;
        middleHills[7] = level55;
        middleHills[8] = level55;
        middleHills[9] = level55;
        middleHills[10] = level55;
        int[] middleColors = {Color.parseColor(colors[8]), Color.parseColor(colors[7])};
        float[] middleStops = {0.5F, 1.0F};
        LinearGradient middleGradient = new LinearGradient(centerX, level50, centerX, bottom, middleColors, middleStops, mode);
        fillPaint.setDither(true);
        fillPaint.setShader(middleGradient);
        fillPaint.setStyle(fill);
        float halfUnit = (float)(unit / 2);
        fillPaint.setPathEffect(new CornerPathEffect(halfUnit));
        this.drawWave(centerX, bottom, middleHills, canvas, fillPaint);

        // Front hills
        float[] frontHills = new float[11];
        frontHills[0] = farBase;
        frontHills[1] = farBase - hill;
        float twoHills = (float)(hillStep * 2);
        frontHills[2] = farBase - twoHills;
        float hills35 = hill * 3.5F;
        frontHills[3] = farBase - hills35;
        frontHills[4] = level45;
        frontHills[5] = level55;
        frontHills[6] = farBase - hill * 4.2F;
        frontHills[7] = farBase - hill * 4.4F;
        frontHills[8] = level55;
        // The front gradient starts at this highest front point, index 9 at 7 hills, which is 1134
        // in the example.
        float level70 = frontHills[9] = farBase - hill * 7.0F;
        frontHills[10] = level45;
        int[] frontColors = {Color.parseColor(colors[9]), Color.parseColor(colors[10])};
        float[] frontStops = {0.15F, 0.8F};
        LinearGradient frontGradient = new LinearGradient(centerX, level70, centerX, bottom, frontColors, frontStops, mode);
        fillPaint.setDither(true);
        fillPaint.setShader(frontGradient);
        fillPaint.setStyle(fill);
        int threeUnits = unit * 3;
        fillPaint.setPathEffect(new CornerPathEffect((float)threeUnits));
        this.drawWave(centerX, bottom, frontHills, canvas, fillPaint);

        // Near hills
        float nearBase = bottom - (float)(band * 2);
        // The near ridge sits two bands above the bottom, at 1536 in the example. Its gradient
        // starts at nearBase minus four hills, the same value as nearHills[0].
        float[] nearHills = new float[11];
        nearHills[0] = nearBase - (float)(hillStep * 4);
        float nearLevel3 = nearHills[1] = nearBase - (float)(hillStep * 3);
        nearHills[2] = nearBase - hills35;
        nearHills[3] = nearBase - hill * 3.8F;
        nearHills[4] = nearBase - hill * 3.2F;
        float nearLevel30 = nearHills[5] = nearBase - hill * 3.0F;
        float nearLevel2 = nearBase - twoHills;
        nearHills[6] = nearLevel2;
        float nearLevel1 = nearBase - hill;
        nearHills[7] = nearLevel1;
        nearHills[8] = nearBase - hill * 1.2F;
        nearHills[9] = nearBase - hill * 2.0F;
        nearHills[10] = nearLevel30;
        int[] nearColors = new int[2];
        nearColors[0] = Color.parseColor(colors[11]);
        nearColors[1] = Color.parseColor(colors[12]);
        float[] nearStops = {0.0F, 1.0F};
        LinearGradient nearGradient = new LinearGradient(centerX, nearBase - fourHills, centerX, bottom, nearColors, nearStops, mode);
        fillPaint.setDither(true);
        fillPaint.setShader(nearGradient);
        fillPaint.setStyle(fill);
        float fiveUnits = (float)(unit * 5);
        fillPaint.setPathEffect(new CornerPathEffect(fiveUnits));
        this.drawWave(centerX, bottom, nearHills, canvas, fillPaint);

        // Ground
        paint.setStyle(fill);
        // Ground is drawn with the plain paint switched to fill and one solid color. Entries 4 to
        // 7 lie below nearBase, so the band dips by up to 1.5 hills in its middle.
        paint.setStrokeWidth(3.0F);
        paint.setColor(Color.parseColor(colors[13]));
        paint.setPathEffect(new CornerPathEffect(fiveUnits));
        float[] ground = new float[11];
        ground[0] = nearLevel3;
        ground[1] = nearLevel2;
        ground[2] = nearLevel1;
        ground[3] = nearBase;
        float groundLevel1 = ground[4] = nearBase + hill;
        ground[6] = ground[5] = 1.5F * hill + nearBase;
        ground[7] = groundLevel1;
        ground[8] = nearBase;
        ground[9] = nearLevel1;
        ground[10] = nearLevel2;
        this.drawWave(centerX, bottom, ground, canvas, paint);
        paint.setStyle(stroke);

        // Badges
        int smallSize = width / 18;
        // Badge sizes are width/18 and width/15, which is 60 and 72 in the example. Rows are
        // offsets from badgeRow, three quarters down (1440), by multiples of unit: upper 1422,
        // lower 1458, bottom 1512.
        int largeSize = width / 15;
        int twoUnits = unit * 2;
        int badgeRow = height - height / 4;
        float upperRow = (float)(badgeRow - unit);
        float smallBadge = (float)smallSize;
        Path path = this.path;
        // Every badge uses colors[1], and each call resets the shared path and paint, so the call
        // order only decides which badges overlap which.
        drawBadge(canvas, (float)twoUnits, upperRow, smallBadge, path, paint, colors[1]);
        float tenthWidth = (float)(width / 10);
        float largeBadge = (float)largeSize;
        drawBadge(canvas, tenthWidth, upperRow, largeBadge, path, paint, colors[1]);
        int quarterX = width / 4;
        float lowerRow = (float)(badgeRow + unit);
        drawBadge(canvas, (float)quarterX, lowerRow, smallBadge, path, paint, colors[1]);
        drawBadge(canvas, (float)(quarterX + threeUnits), lowerRow, largeBadge, path, paint, colors[1]);
        int thirdX = width / 3;
        drawBadge(canvas, (float)thirdX, lowerRow, smallBadge, path, paint, colors[1]);
        drawBadge(canvas, centerX, (float)(badgeRow + threeUnits), smallBadge, path, paint, colors[1]);
        int rightX = width / 6 + halfWidth;
        drawBadge(canvas, (float)rightX, (float)(badgeRow + twoUnits), smallBadge, path, paint, colors[1]);
        int farRightX = thirdX + halfWidth;
        drawBadge(canvas, (float)farRightX, lowerRow, smallBadge, path, paint, colors[1]);
        drawBadge(canvas, (float)(width - twoUnits), (float)(badgeRow - twoUnits), smallBadge, path, paint, colors[1]);
        String badgeColor = colors[1];
        float bottomRow = (float)(unit * 4 + badgeRow);
        drawBadge(canvas, (float)(halfWidth + threeUnits), bottomRow, largeBadge, path, paint, badgeColor);
        drawBadge(canvas, (float)(halfWidth - threeUnits), bottomRow, largeBadge, path, paint, colors[1]);
        drawBadge(canvas, (float)(rightX + threeUnits), bottomRow, largeBadge, path, paint, colors[1]);
        drawBadge(canvas, (float)(farRightX + threeUnits), upperRow, largeBadge, path, paint, colors[1]);
    }
}
