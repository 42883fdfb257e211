/*
 * Paints a layered striped landscape from a 22-color palette chosen by index at construction,
 * using the width and height passed in rather than the measured view size. onDraw works from the
 * top down: fixed horizontal bands, a chain of bands whose edges come from PathMathUtils helpers,
 * a lower block, sloped wave shapes, two pennant pairs drawn by the static drawPennant, then
 * filled arcs from drawWifi and small polygons from drawStar. One Path and one fillPaint are
 * shared by these steps. The code therefore sets a color before each shape and resets the path
 * between most of them. Later shapes cover earlier ones where they overlap.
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
import app.color.DrawingUtils;
import util.ViewHelper;

public final class StripeIconView extends PatternViewBase {

    public final int width;
    public final int height;

    public final Path path;
    public final Paint fillPaint;
    /**
     * Fill paint that only drawWifi uses, so the arcs stay white whatever the palette.
     */
    public final Paint whitePaint;
    /**
     * Set to palette[0] once in the constructor, and drawStar fills with it, so the star color
     * comes from palette[0] and not from fillPaint.
     */
    public final Paint accentPaint;
    /**
     * Scratch oval rectangle that drawWifi overwrites before each drawArc call.
     */
    public final RectF bounds;
    /**
     * onDraw reads indices 0 through 21, so each palette needs at least 22 entries; each list
     * below has exactly 22.
     */
    public final String[] palette;

    /**
     * Replaced by a new Paint carrying a fresh LinearGradient on each onDraw call.
     */
    public Paint gradientPaint;

    public StripeIconView(Context context, int width, int height, int variation) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // A variation outside 0..2 selects the first palette; for example, 3 gives index 0.
        if (colorList != null && variation >= 0 && variation < colorList.size()) {
            this.palette = colorList.get(variation);
        } else {
            this.palette = colorList.get(0);
        }
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);
        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(Color.parseColor(palette[0]));
        this.width = width;
        this.height = height;
        bounds = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> possColors = new LinkedList<>();
         possColors.add(new String[] {
                 "#26ffffff", "#FF80d0c7",
                 "#80000000", "#9a9dfa",
                 "#9ea2fc", "#A2A5FB",
                 "#AAADFC", "#ADB1FD",
                 "#B0B5FC", "#B5B9FA",
                 "#ADB0FC", "#B0B4FC",
                 "#B5B9FB", "#B8BCFB",
                 "#B5B9FB", "#6b7cee",
                 "#181b24", "#5c8ca0",
                 "#7cfc00", "#39425c",
                 "#2c344b", "#FFFF0000",
         });
        possColors.add(new String[] {
                "#80000000", "#FF80d0c7",
                "#80000000", "#DAD657",
                "#E5E4A9", "#C8C7A4",
                "#B3B292", "#D0CFA4",
                "#E5E4A9", "#C8C7A4",
                "#B3B292", "#D0CFA4",
                "#B3B292", "#C8C7A4",
                "#D0CFA4", "#279839",
                "#755637", "#7BCDC5",
                "#434E8B", "#739788",
                "#5C977F", "#DAD657",
        });
        possColors.add(new String[] {
                "#80000000", "#FF80d0c7",
                "#80000000", "#DAD657",
                "#CBDADD", "#B9CACD",
                "#ADBDC0", "#9BAAAD",
                "#CBDADD", "#B9CACD",
                "#ADBDC0", "#9BAAAD",
                "#ADBDC0", "#ADBDC0",
                "#A9C8CE", "#EEB275",
                "#755637", "#7BCDC5",
                "#434E8B", "#739788",
                "#5C977F", "#DAD657",
        });
        return possColors;
    }

    /**
     * Fills a flag rectangle from (x, y) across width, with its lower edge taken from
     * PathMathUtils.lineToMulAdd, then a second shape hanging below it near x + width / 2. dPaint
     * is reset first and left as an anti-aliased fill in color. The caller's paint therefore loses
     * its earlier settings and must get a new color before reuse.
     */
    public static void drawPennant(Canvas canvas,
                                    float x,
                                    float y,
                                    float width,
                                    Path dPath,
                                    Paint dPaint,
                                    String color) {
        // This is the thickness unit. For width 60 it is 3, so the stem below the flag spans x +
        // 24 to x + 36.
        float height = width / 20;
        dPath.reset();
        dPath.moveTo(x, y);
        float bottom = PathMathUtils.lineToMulAdd(dPath, x + width, y, width, 2, y);
        dPath.lineTo(x + width, bottom);
        dPath.lineTo(x, bottom);
        dPath.lineTo(x, y);
        dPaint.reset();
        dPaint.setAntiAlias(true);
        dPaint.setStyle(Paint.Style.FILL);
        dPaint.setColor(Color.parseColor(color));
        canvas.drawPath(dPath, dPaint);
        dPath.reset();
        dPath.moveTo(x + width / 2 - 2 * height, bottom);
        dPath.moveTo(x + width / 2 - 2 * height, bottom);
        dPath.lineTo(x + width / 2 + 2 * height, bottom);
        // tail lies width * 3 / 2 + 3 * height below y; with width 60 and height 3 that is y + 99.
        float tail = width * 3 / 2 + y + 3 * height;
        dPath.lineTo(x + width / 2 + 2 * height, tail);
        dPath.lineTo(x + width / 2, PathMathUtils.lineToSum(x + width / 2, height * 10, dPath, tail, y, height * 2));
        // This point lies 10 * height left of centre (x itself for width 60), against only 2 *
        // height on the right. The hanging shape is therefore lopsided to the left.
        dPath.lineTo(x + width / 2 - 10 * height, tail);
        dPath.lineTo(x + width / 2 - 2 * height, tail);
        dPath.lineTo(x + width / 2 - 2 * height, bottom);
        canvas.drawPath(dPath, dPaint);
    }

    @Override
    public final boolean isActive() { return true; }

    /**
     * Adds one closed six-point contour spanning x to x + 2 * width horizontally, then fills the
     * whole dPath with accentPaint. dPath is not reset here, so each call also refills any
     * contours added since the path's last reset.
     */
    public final void drawStar(Canvas canvas,
                          float x,
                          float y,
                          float width,
                          Path dPath) {
        float doubleWidth = width * 2;
        dPath.moveTo(x, y);
        // With width 30 (doubleWidth 60): tip at x + 15, lower point at (x + 18, y + 30), then x +
        // 21, the far corner at (x + 60, y) and the notch at (x + 18, y + 15).
        float tipX = doubleWidth / 4 + x;
        float tipY = ViewHelper.scaleAndOffset(width, 3, 4, y);
        dPath.lineTo(tipX, tipY);
        dPath.lineTo(tipX, tipY);
        float midX = 3 * doubleWidth / 10 + x;
        dPath.lineTo(midX, y + width);
        dPath.lineTo(7 * doubleWidth / 20 + x, tipY);
        dPath.lineTo(doubleWidth + x, y);
        dPath.lineTo(midX, width / 2 + y);
        dPath.lineTo(x, y);
        canvas.drawPath(dPath, accentPaint);
    }

    /**
     * Paints four arcs with whitePaint, reusing bounds for each oval. whitePaint is a fill and
     * useCenter is false, so each arc fills the region between its curve and its chord. That gives
     * a 200-degree cap around centerY and three upper semicircles resting on baseY.
     */
    public final void drawWifi(Canvas canvas,
                          float x,
                          float y,
                          float width) {
        // With width 300: unit is 10, half 150, centerX x + 60, baseY y + 150, centerY y + 140 and
        // cRadius 60.
        float unit = width / 30;
        float half = width / 2;
        float centerX = width / 5 + x;
        float baseY = y + half;
        float centerY = baseY - unit;
        // large arc
        float cRadius = half * 2 / 5;
        bounds.set(centerX - cRadius, centerY - cRadius, centerX + cRadius, centerY + cRadius);
        // Android angles run clockwise from three o'clock, so 170 to 370 degrees covers the top
        // half plus 10 degrees below it on each side.
        canvas.drawArc(bounds, 170, 200, false, whitePaint);
        // smaller arcs
        float smallRadius = half / 5;
        float midX = x + half;
        // For width 300 the semicircles sit at x + 130, x + 100 and x + 200 with radii 30, 37.5
        // and 45, so neighbouring ones overlap along baseY.
        float smallX = midX - 2 * unit;
        bounds.set(smallX - smallRadius, baseY - smallRadius, smallX + smallRadius, smallRadius + baseY);
        canvas.drawArc(bounds, 180, 180, false, whitePaint);
        float leftRadius = half / 4;
        float offset = unit * 5;
        float leftX = midX - offset;
        bounds.set(leftX - leftRadius, baseY - leftRadius, leftX + leftRadius, leftRadius + baseY);
        canvas.drawArc(bounds, 180, 180, false, whitePaint);
        float rightRadius = half * 3 / 10;
        float rightX = midX + offset;
        bounds.set(rightX - rightRadius, baseY - rightRadius, rightX + rightRadius, baseY + rightRadius);
        canvas.drawArc(bounds, 180, 180, false, whitePaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int bgBaseX = width / 2;
        int bgBaseY = 0;
        int topY = height;
        // Vertical gradient from palette[1] at y = 0 to palette[2] at y = height, clamped beyond
        // both ends.
        int[] bgGradientColors = new int[] {
                Color.parseColor(palette[1]),
                Color.parseColor(palette[2]),
        };
        float[] bgGradientWeights = new float[] {0, 1};
        Shader gradient = new LinearGradient(
                bgBaseX, bgBaseY, bgBaseX, topY,
                bgGradientColors, bgGradientWeights, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        // draw rainbow-ish
        int colorSquareStep = width / 60;
        // Holds three y values in turn: the fourth band's bottom, then height * 3 / 5, then height
        // - waveOffset, the edge that the wave shapes share.
        int rect;
        fillPaint.setColor(Color.parseColor(palette[3]));
        fillPaint.setStyle(Paint.Style.FILL);
        // The first four bands are fixed slices. For height 1920 they span 0–64, 64–128, 128–192
        // and 192–256, each starting where the last ended.
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height / 30);
        path.lineTo(0, height / 30);
        path.lineTo(0, 0);
        canvas.drawPath(path, fillPaint);
        path.reset();
        fillPaint.setColor(Color.parseColor(palette[4]));
        path.moveTo(0, height / 30);
        path.lineTo(width, height / 30);
        path.lineTo(width, height / 15);
        path.lineTo(0, height / 15);
        path.lineTo(0, height / 30);
        canvas.drawPath(path, fillPaint);
        path.reset();
        fillPaint.setColor(Color.parseColor(palette[5]));
        path.moveTo(0, height / 15);
        path.lineTo(width, height / 15);
        path.lineTo(width, height / 10);
        path.lineTo(0, height / 10);
        path.lineTo(0, height / 15);
        canvas.drawPath(path, fillPaint);
        path.reset();
        rect = height / 30 + height / 10;
        fillPaint.setColor(Color.parseColor(palette[6]));
        path.moveTo(0, height / 10);
        path.lineTo(width, height / 10);
        path.lineTo(width, rect);
        path.lineTo(0, rect);
        path.lineTo(0, height / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        // From here on, seven bands chain together. Each receives the path after its moveTo, and
        // the int from lineToBandOffset, called with counts 2 to 8, becomes this band's bottom and
        // the next band's top.
        float stripeTop = rect;
        fillPaint.setColor(Color.parseColor(palette[7]));
        path.moveTo(0, stripeTop);
        float stripeBottom = PathMathUtils.lineToBandOffset(path, width, stripeTop, height / 30, 2, height / 10);
        path.lineTo(width, stripeBottom);
        path.lineTo(0, stripeBottom);
        path.lineTo(0, stripeTop);
        canvas.drawPath(path, fillPaint);
        path.reset();
        stripeTop = stripeBottom;
        fillPaint.setColor(Color.parseColor(palette[8]));
        path.moveTo(0, stripeTop);
        stripeBottom = PathMathUtils.lineToBandOffset(path, width, stripeTop, height / 30, 3, height / 10);
        path.lineTo(width, stripeBottom);
        path.lineTo(0, stripeBottom);
        path.lineTo(0, stripeTop);
        canvas.drawPath(path, fillPaint);
        path.reset();
        stripeTop = stripeBottom;
        fillPaint.setColor(Color.parseColor(palette[9]));
        path.moveTo(0, stripeTop);
        stripeBottom = PathMathUtils.lineToBandOffset(path, width, stripeTop, height / 30, 4, height / 10);
        path.lineTo(width, stripeBottom);
        path.lineTo(0, stripeBottom);
        path.lineTo(0, stripeTop);
        canvas.drawPath(path, fillPaint);
        path.reset();
        stripeTop = stripeBottom;
        fillPaint.setColor(Color.parseColor(palette[10]));
        path.moveTo(0, stripeTop);
        stripeBottom = PathMathUtils.lineToBandOffset(path, width, stripeTop, height / 30, 5, height / 10);
        path.lineTo(width, stripeBottom);
        path.lineTo(0, stripeBottom);
        path.lineTo(0, stripeTop);
        canvas.drawPath(path, fillPaint);
        path.reset();
        stripeTop = stripeBottom;
        fillPaint.setColor(Color.parseColor(palette[11]));
        path.moveTo(0, stripeTop);
        stripeBottom = PathMathUtils.lineToBandOffset(path, width, stripeTop, height / 30, 6, height / 10);
        path.lineTo(width, stripeBottom);
        path.lineTo(0, stripeBottom);
        path.lineTo(0, stripeTop);
        canvas.drawPath(path, fillPaint);
        path.reset();
        stripeTop = stripeBottom;
        fillPaint.setColor(Color.parseColor(palette[12]));
        path.moveTo(0, stripeTop);
        stripeBottom = PathMathUtils.lineToBandOffset(path, width, stripeTop, height / 30, 7, height / 10);
        path.lineTo(width, stripeBottom);
        path.lineTo(0, stripeBottom);
        path.lineTo(0, stripeTop);
        canvas.drawPath(path, fillPaint);
        path.reset();
        stripeTop = stripeBottom;
        fillPaint.setColor(Color.parseColor(palette[13]));
        path.moveTo(0, stripeTop);
        stripeBottom = PathMathUtils.lineToBandOffset(path, width, stripeTop, height / 30, 8, height / 10);
        path.lineTo(width, stripeBottom);
        path.lineTo(0, stripeBottom);
        path.lineTo(0, stripeTop);
        canvas.drawPath(path, fillPaint);
        path.reset();
        stripeTop = stripeBottom;
        fillPaint.setColor(Color.parseColor(palette[14]));
        path.moveTo(0, stripeTop);
        path.lineTo(width, stripeTop);
        // This band runs from the last chained bottom down to height * 3 / 5, which is 1152 for
        // height 1920.
        rect = height * 3 / 5;
        path.lineTo(width, rect);
        path.lineTo(0, rect);
        path.lineTo(0, stripeTop);
        canvas.drawPath(path, fillPaint);
        path.reset();
        // This block spans from the bottom up to height - rect, which is 768 for height 1920. It
        // comes later, so it covers any part of the palette[14] band below that.
        fillPaint.setColor(Color.parseColor(palette[15]));
        path.moveTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height - rect);
        path.lineTo(0, height - rect);
        path.lineTo(0, height);
        // The returned int becomes the width of each front and rear pennant; the second of each
        // pair is one colorSquareStep wider.
        int fTransition = PathMathUtils.drawResetDivide(canvas, path, fillPaint, width, 22);
        int pennantWidth = fTransition;
        // draw foreground pennants
        int pennantStartX = width / 10 * 8;
        int halfHeight = height / 2;
        int pennantY = halfHeight - height / 40;
        drawPennant(canvas, pennantStartX
                        + colorSquareStep * 3, pennantY - colorSquareStep * 4,
                pennantWidth,
                path, fillPaint,
                palette[16]);
        drawPennant(canvas, pennantStartX
                        + colorSquareStep * 7, pennantY - colorSquareStep * 7,
                pennantWidth + colorSquareStep, path, fillPaint, palette[16]);
        path.reset();

        // draw waves
        fillPaint.setColor(Color.parseColor(palette[17]));
        path.moveTo(0, height);
        path.lineTo(width, height);
        int by = halfHeight - height / 20;
        // waveOffset feeds both rect (the wave edge) and the y of the first arc and star further
        // down.
        int waveOffset = DrawingUtils.lineToScaled(path, width, by, height, 2, 5);
        rect = height - waveOffset;
        path.lineTo(0, rect);
        path.lineTo(0, height);
        // The returned int is the x of the rear pennant pair, which sits near halfHeight + height
        // / 30, below the front pair.
        int rearPennantX = PathDrawUtils.drawAndGetOffset(canvas, path, fillPaint, width / 10, 6);
        int rearPennantY = height / 30 + halfHeight;
        drawPennant(canvas, rearPennantX
                        + colorSquareStep * 3, rearPennantY + colorSquareStep * 2,
                pennantWidth, path, fillPaint, palette[16]);
        drawPennant(canvas, rearPennantX
                        + colorSquareStep * 7, rearPennantY - colorSquareStep * 2,
                pennantWidth + colorSquareStep, path, fillPaint, palette[16]);
        path.reset();
        // The palette[18], [19] and [20] shapes each run along the bottom edge and meet rect on
        // one side, each drawn over the one before.
        fillPaint.setColor(Color.parseColor(palette[18]));
        path.moveTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height / 20 + halfHeight);
        path.lineTo(0, rect);
        path.lineTo(0, height);
        canvas.drawPath(path, fillPaint);
        path.reset();
        fillPaint.setColor(Color.parseColor(palette[19]));
        path.moveTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, rect);
        // height - halfHeight equals halfHeight for even heights but is one more for odd ones:
        // 1921 gives 961 against 960.
        path.lineTo(0, height - halfHeight + height / 20);
        path.lineTo(0, height);
        canvas.drawPath(path, fillPaint);
        path.reset();
        fillPaint.setColor(Color.parseColor(palette[20]));
        path.moveTo(0, height);
        path.lineTo(width, PathMathUtils.lineToAndSubtractQuotient(path, width, height, height * 3, 10, height));
        path.lineTo(0, rect);
        path.lineTo(0, height);
        canvas.drawPath(path, fillPaint);
        path.reset();

        // draw the star system
        fillPaint.setColor(Color.parseColor(palette[21]));
        // The integer -width / 10 is widened to float, so the first arc group starts left of the
        // canvas, at -108 for width 1080.
        float x = -width / 10;
        // This y places both the first arc group and the first star, so it moves with waveOffset.
        float y = height / 60 + (waveOffset - width / 3);
        drawWifi(canvas, x, y, width * 3 / 5);
        drawWifi(canvas, width * 2 / 5, height / 60 + height / 5, width / 3);
        x = width / 5;
        float cloudY = height / 40 + height / 10;
        // x doubles as the arc width here: width / 5, which is 216 for width 1080.
        drawWifi(canvas, x, cloudY, x);
        int starX = width - width / 5;
        int farStarX = width / 15 + starX;
        // The path was last reset before the arcs and drawWifi does not touch it, so each drawStar
        // call also refills the stars added before it.
        drawStar(canvas, starX, y, width / 20, path);
        drawStar(canvas, farStarX, height / 50 + height / 5, width / 20, path);
        drawStar(canvas, starX - height / 15, height / 50 + height / 7, width / 20, path);
        drawStar(canvas, starX, height / 40 + height / 7, width / 20, path);
        drawStar(canvas, starX, height / 50 + height / 10, width / 20, path);
        drawStar(canvas, farStarX, cloudY, width / 20, path);
    }
}
