/*
 * Paints a layered sunset landscape onto a Canvas: a palette-tinted sky, a translucent mist band
 * with white dots, two sun-ray wedges, a two-disc crescent sun, three arc-drawn birds, five
 * gradient-filled ridges and a black foreground. The constructor picks one palette and builds
 * every gradient shader once from the size it is given. onDraw rebuilds all geometry on each call
 * in the shared path and drawPaint fields. Later layers reuse x and y values returned while
 * earlier layers are built, so the order of steps inside onDraw must be kept. drawBird shares the
 * tempRect scratch rectangle with onDraw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import app.color.DrawingUtils;
import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class SunsetView extends PatternViewBase {

    /**
     * Single scratch path shared by every layer in onDraw; each layer resets or rebuilds it before
     * adding its own outline.
     */
    public final Path path = new Path();
    public final int width;
    public final int height;
    /**
     * Base unit for stroke widths and small offsets, computed by integer division; width 1080
     * gives 27, so the rays get 27/8 = 3 and the ridges 27/3 = 9.
     */
    public final int strokeUnit;
    /**
     * Three color strings: indexes 0 and 1 feed the sky and sun gradients, and index 2 is both the
     * sky's lower color and the offset crescent disc.
     */
    public final String[] palette;

    /**
     * Mutable: the constructor builds the shaders with sunY at 80% of height, then onDraw
     * reassigns it to 50%, so the shaders keep the constructor's values while the sun disc uses
     * the new one.
     */
    public int sunX;
    public int sunY;
    public int sunRadius;

    /**
     * All shaders are built once in the constructor; width and height are final, so the gradients
     * stay tied to the size passed in.
     */
    public final LinearGradient skyShader;
    public final RadialGradient sunShader;
    public final LinearGradient purpleRidgeShader;
    public final LinearGradient pinkRidgeShader;
    public final LinearGradient blueRidgeShader;
    public final LinearGradient darkRidgeShader;
    public final LinearGradient orangeRidgeShader;
    public final LinearGradient mistShader;
    /**
     * Scratch rectangle reused for the sky fill and for each bird arc, so its bounds must be set
     * right before every use.
     */
    public final RectF tempRect;
    public final CornerPathEffect cornerEffect;
    public final Paint skyPaint;
    public final Paint drawPaint;
    /**
     * White with 0x26 alpha, used only by drawBird.
     */
    public final Paint highlightPaint;


    /**
     * An index outside the list falls back to the first palette; with the four palettes from
     * getPossibleColorList, an index of 7 or -1 selects palette 0.
     */
    public SunsetView(Context context, int width, int height, int paletteIndex) {
        super(context);
        List<String[]> mPossibleColorList = getPossibleColorList();
        if (mPossibleColorList != null && paletteIndex >= 0 && paletteIndex < mPossibleColorList.size()) {
            palette = mPossibleColorList.get(paletteIndex);
        } else {
            palette = mPossibleColorList.get(0);
        }

        this.width = width;
        this.height = height;
        strokeUnit = width / 40;


        sunX = width / 2;
        // For a 1080 x 1920 view this gives sunX 540, sunY 1536 and sunRadius 1890; integer math
        // truncates before the values are stored.
        sunY = height * 80 / 100;
        sunRadius = width * 7 / 4;
        // With stops 0, 0.2 and 0.38 and CLAMP mode, everything below 38% of the height is painted
        // in palette[2].
        skyShader = new LinearGradient(sunX, 0, sunX, height,
                new int[]{Color.parseColor(palette[0]), Color.parseColor(palette[1]), Color.parseColor(palette[2])},
                new float[]{0f, 0.2f, 0.38f}, Shader.TileMode.CLAMP);

        // Inside 15% of the radius the fill is solid palette[0]. For 1080 x 1920 the farthest
        // corner is about 1628 px from (540, 1536), which is inside the 1890 px radius, so the
        // MIRROR repeat is never reached at that size.
        sunShader = new RadialGradient(
                sunX, sunY, sunRadius,
                new int[]{Color.parseColor(palette[0]), Color.parseColor(palette[1])},
                new float[]{0.15f, 0.5f}, Shader.TileMode.MIRROR);

        pinkRidgeShader = new LinearGradient(sunX, height * 60 / 100, sunX, height * 74 / 100,
                new int[]{Color.parseColor("#D19EB3"), Color.parseColor("#D871C1")},
                new float[]{0f, 0.25f}, Shader.TileMode.CLAMP);
        purpleRidgeShader = new LinearGradient(sunX, height * 65 / 100, sunX, height * 78 / 100,
                new int[]{Color.parseColor("#7681B9"), Color.parseColor("#996A9F")},
                new float[]{0f, 0.4f}, Shader.TileMode.CLAMP);
        blueRidgeShader = new LinearGradient(sunX, height * 68 / 100, sunX, sunY,
                new int[]{Color.parseColor("#2057B6"), Color.parseColor("#C85D73")},
                new float[]{0f, 0.7f}, Shader.TileMode.CLAMP);
        // Same colors layout as the blue ridge, but both ends are moved down by height/15 so the
        // gradient follows the orange ridge, which is drawn with the same vertical shift.
        orangeRidgeShader = new LinearGradient(sunX, height * 68 / 100 + height / 15, sunX, sunY + height / 15,
                new int[]{Color.parseColor("#5B5ABA"), Color.parseColor("#D67587")},
                new float[]{0f, 0.7f}, Shader.TileMode.CLAMP);
        darkRidgeShader = new LinearGradient(sunX,
                (height * 78 / 100), sunX, height * 85 / 100,
                new int[]{Color.parseColor("#412C7C"), Color.parseColor("#9E283B")},
                new float[]{0f, 0.7f}, Shader.TileMode.CLAMP);
        // Eight-digit colors are parsed as #AARRGGBB, so both mist colors have 0x80 alpha and let
        // the sky show through.
        mistShader = new LinearGradient(0, height * 30 / 100, width,
                height * 60 / 100,
                new int[]{Color.parseColor("#80DA7290"), Color.parseColor("#80FCAE87")},
                new float[]{0f, 0.6f}, Shader.TileMode.CLAMP);
        tempRect = new RectF(0, 0, width, height);
        // Rounds path corners with a 10 px radius; onDraw applies it only while the two ray wedges
        // are drawn.
        cornerEffect = new CornerPathEffect(10);


        skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#BFFFFFFF"));

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#26FFFFFF"));
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Draws one bird as four filled arcs scaled from bodyLength. For bodyLength 360: offset 12 and
     * halfLength 180, so the body arc is centred at (x+72, y+168) with r 72, and the wings are at
     * x+156 (r 36), x+120 (r 45) and x+240 (r 54), all at y+180.
     */
    public final void drawBird(Canvas canvas, float x, float y, float bodyLength) {
        float offset = bodyLength / 30;
        float halfLength = bodyLength / 2;

        float startX = x + bodyLength / 5;
        float startY = y + halfLength - offset;
        float r = halfLength * 2 / 5;
        tempRect.set(startX - r, startY - r, startX + r, startY + r);
        // Android measures angles clockwise from 3 o'clock, so 170 to 370 degrees covers the upper
        // half plus 10 degrees on each side; with a FILL paint and useCenter false, the area
        // between the arc and its chord is filled.
        canvas.drawArc(tempRect, 170, 200, false, highlightPaint);

        //wings
        r = halfLength / 5;
        startX = x + halfLength - (offset * 2);
        startY = y + halfLength;
        tempRect.set(startX - r, startY - r, startX + r, startY + r);
        canvas.drawArc(tempRect, 180, 180, false, highlightPaint);

        startX = x + halfLength - (offset * 5);
        r = halfLength / 4;
        tempRect.set(startX - r, startY - r, startX + r, startY + r);
        canvas.drawArc(tempRect, 180, 180, false, highlightPaint);

        startX = x + halfLength + (offset * 5);
        r = halfLength * 3 / 10;
        tempRect.set(startX - r, startY - r, startX + r, startY + r);
        canvas.drawArc(tempRect, 180, 180, false, highlightPaint);

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> rtnList = new LinkedList<>();

        rtnList.add(new String[]{"#0C0959", "#0C0959", "#F3778C"});
        rtnList.add(new String[]{"#1f636e", "#2f8f9e", "#ffd194"});
        rtnList.add(new String[]{"#aa4b6b", "#6b6b83", "#3b8d99"});
        rtnList.add(new String[]{"#0F2027", "#203A43", "#2C5364"});

        return rtnList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();

        // Black underlay beneath the sky gradient.
        canvas.drawColor(Color.BLACK);


        // tempRect may still hold bird bounds from the previous draw, so it is reset to the full
        // view first.
        tempRect.set(0, 0, width, height);
        skyPaint.setShader(skyShader);
        canvas.drawRect(tempRect, skyPaint);


        // The sun centre moves to mid-height for the disc and birds; the shaders built earlier
        // still use 80%.
        sunX = width / 2;
        sunY = height * 50 / 100;
        sunRadius = width * 7 / 4;

        // Mist band: a straight bottom edge at 62% height, closed by a quadratic curve whose
        // control point sits at 36% height; controlX and controlY are reused for the rays and
        // ridges.
        drawPaint.setShader(mistShader);
        int startX = DrawingUtils.resetScaled(path, width, 70, 100);
        int startY = height * 62 / 100;
        path.moveTo(startX, startY);
        path.lineTo(0, startY);
        float controlX = DrawingUtils.lineToScaled(path, 0, height * 40 / 100, width, 20, 100);
        int controlY = height * 36 / 100;
        path.quadTo(controlX, controlY, startX, startY);
        path.close();
        canvas.drawPath(path, drawPaint);
        // A Paint's shader overrides its color, so the shader is cleared before the plain white is
        // set.
        drawPaint.setShader(null);
        drawPaint.setColor(Color.parseColor("#FFFFFF"));
        // 50 dots of radius 1 and then 50 of radius 2, with coordinates from
        // PathMathUtils.randomInt given the width and 60% of the height; nothing is stored, so
        // they are recomputed on every draw.
        for (int i = 0; i < 50; i++) {
            canvas.drawCircle(PathMathUtils.randomInt(width), PathMathUtils.randomInt(height * 60 / 100), 1, drawPaint);
        }
        for (int i = 0; i < 50; i++) {
            canvas.drawCircle(PathMathUtils.randomInt(width), PathMathUtils.randomInt(height * 60 / 100), 2, drawPaint);
        }


        // The ray wedges are filled with the sun gradient and stroked with the rounded-corner
        // effect.
        drawPaint.setShader(sunShader);
        int cx = width * 47 / 100;
        float cy = sunY;
        float sunRange = width / 10;

        int rayStroke = strokeUnit / 8;
        drawPaint.setStrokeWidth(rayStroke);
        drawPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        drawPaint.setPathEffect(cornerEffect);
        path.reset();
        float moveToY = height * 30 / 100;
        // firstRayX, and later secondRayStartX and secondRayX, become anchor x positions for the
        // purple, blue and ground outlines, so the rays must be built first.
        int firstRayX = DrawingUtils.moveToAndScale(path, controlX, moveToY, width, 35, 100);
        int firstRayBaseY = height * 38 / 100;
        path.lineTo(firstRayX, firstRayBaseY);
        int rayInset = strokeUnit / 4;
        ViewHelper.drawTriangle(path, firstRayX - rayInset, rayStroke + firstRayBaseY, controlX, moveToY);

        float secondRayStartX = PathMathUtils.drawResetScaleDivide(canvas, path, drawPaint, width, 60, 100);
        int secondRayX = DrawingUtils.moveToAndScale(path, secondRayStartX, moveToY, width, 80, 100);
        path.lineTo(secondRayX, controlY);
        ViewHelper.drawTriangle(path, secondRayX - rayInset, rayStroke + controlY, secondRayStartX, moveToY);
        canvas.drawPath(path, drawPaint);

        // The corner effect is removed so that every later outline keeps sharp peaks.
        drawPaint.setPathEffect(null);
        drawPaint.setShader(null);
        drawPaint.setColor(Color.parseColor("#FFFFFF"));
        // Crescent sun: a white disc at 47% of the width, then a palette[2] disc of the same size
        // shifted right and up by sunOffset. At width 1080: r 108 and shift 40, leaving a white
        // sliver at the lower left.
        canvas.drawCircle(cx, cy, sunRange, drawPaint);
        drawPaint.setColor(Color.parseColor(palette[2]));
        int sunOffset = strokeUnit * 3 / 2;
        canvas.drawCircle(cx + sunOffset, sunY - sunOffset, sunRange, drawPaint);

        //draw birds
        float birdLength = width / 3;
        // The first bird starts at -width/15 (-72 at width 1080), so part of it lies off the left
        // edge; birdLength is a third of the width.
        float birdX = -width / 15;
        float birdY = height * 45 / 100;
        drawBird(canvas, birdX, birdY, birdLength);

        birdX = 0;
        // The middle bird sits at the sun's centre height.
        birdY = cy;
        drawBird(canvas, birdX, birdY, birdLength);

        birdX = width * 2 / 3;
        birdY = height * 45 / 100;
        drawBird(canvas, birdX, birdY, birdLength);


        //draw pink mountain
        drawPaint.setStrokeWidth(strokeUnit / 3);
        // FILL_AND_STROKE with a strokeUnit/3 stroke grows each ridge by half the stroke width
        // beyond its outline, 4.5 px at width 1080.
        drawPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        drawPaint.setShader(pinkRidgeShader);
        path.reset();

        // The x values p1X to p15X and heights p1Y to p9Y of this pink ridge are kept in locals
        // and reused by the blue and dark ridges and the black foreground.
        float p1Y = height * 60 / 100;
        float p1X = DrawingUtils.moveToAndScale(path, 0, p1Y, width, 8, 100);

        float p2X = DrawingUtils.lineToScaled(path, p1X, p1Y, width, 10, 100);
        float p2Y = height * 61 / 100;

        float p3X = DrawingUtils.lineToScaled(path, p2X, p2Y, width, 12, 100);
        float p3Y = height * 58 / 100;

        float p4X = DrawingUtils.lineToScaled(path, p3X, p3Y, width, 15, 100);
        float p4Y = height * 59 / 100;

        float p5X = DrawingUtils.lineToScaled(path, p4X, p4Y, width, 25, 100);

        float p7X = DrawingUtils.lineToScaled(path, p5X, p2Y, width, 30, 100);

        float p8X = DrawingUtils.lineToScaled(path, p7X, p1Y, width, 40, 100);

        float p9X = DrawingUtils.lineToScaled(path, p8X, p3Y, width, 43, 100);
        float p9Y = height * 57 / 100;

        int p10X = DrawingUtils.lineToScaled(path, p9X, p9Y, width, 46, 100);

        float p11X = DrawingUtils.lineToScaled(path, p10X, p3Y, width, 54, 100);

        int p12X = DrawingUtils.lineToScaled(path, p11X, p4Y, width, 65, 100);

        float p13X = DrawingUtils.lineToScaled(path, p12X, p2Y, width, 78, 100);

        int p14X = DrawingUtils.lineToScaled(path, p13X, p1Y, width, 90, 100);

        float p15X = DrawingUtils.lineToScaled(path, p14X, p4Y, width, 100, 100);

        // p15Y is computed with the height as the scale and also anchors the blue, orange, dark
        // and ground outlines.
        int p15Y = DrawingUtils.lineToScaled(path, p15X, height * 56 / 100, height, 74, 100);
        ViewHelper.drawTriangle(path, p15X, p15Y, 0, p15Y);
        canvas.drawPath(path, drawPaint);


        //draw purple mountain
        drawPaint.setShader(purpleRidgeShader);
        path.reset();
        // The purple outline mixes its own heights with pink's p7X and the ray anchors firstRayX,
        // secondRayStartX and secondRayX.
        float purpleBaseY = height * 65 / 100;
        float purpleStartX = DrawingUtils.moveToAndScale(path, controlX, purpleBaseY, width, 28, 100);
        int purpleRidgeY = DrawingUtils.lineToScaled(path, purpleStartX, purpleBaseY, height, 66, 100);
        float purpleP2X = DrawingUtils.lineToScaled(path, p7X, purpleRidgeY, width, 32, 100);
        float purpleLowY = height * 63 / 100;
        int purplePeakY = DrawingUtils.lineToScaled(path, purpleP2X, purpleLowY, height, 64, 100);
        int purpleP3X = DrawingUtils.lineToScaled(path, firstRayX, purplePeakY, width, 45, 100);
        int purpleP4X = DrawingUtils.lineToScaled(path, purpleP3X, purpleRidgeY, width, 50, 100);

        float purpleP5X = PathMathUtils.twoLineToScale(path, purpleP4X, purpleBaseY, secondRayStartX, purpleLowY, width, 63, 100);
        purpleP5X = DrawingUtils.lineToScaled(path, purpleP5X, startY, width, 66, 100);
        purpleP5X = DrawingUtils.lineToScaled(path, purpleP5X, purpleLowY, width, 74, 100);
        purpleP5X = PathMathUtils.twoLineToScale(path, purpleP5X, purpleBaseY, secondRayX, purpleRidgeY, width, 85, 100);
        float purpleP6X = DrawingUtils.lineToScaled(path, purpleP5X, purpleBaseY, width, 94, 100);

        // purpleEndY also serves as a vertex height for the blue, orange, dark and ground layers.
        int purpleEndY = PathMathUtils.twoLineToScale(path, purpleP6X, purplePeakY, p15X, p2Y, height, 78, 100);

        ViewHelper.drawTriangle(path, p15X, purpleEndY, controlX, purpleEndY);
        canvas.drawPath(path, drawPaint);


        //draw blue mountain
        drawPaint.setShader(blueRidgeShader);
        path.reset();
        int startY1 = height * 68 / 100;
        int yy = DrawingUtils.moveToAndScale(path, 0, startY1, height, 67, 100);
        path.lineTo(p1X, yy);
        int halfUnit = strokeUnit / 2;
        // yy1 lies half a stroke unit above yy (13 px at width 1080), forming a small notch in the
        // blue ridge's left slope.
        int yy1 = yy - halfUnit;

        float blueP1X = PathMathUtils.twoLineToScale(path, p2X, yy1, p3X, yy, width, 14, 100);

        float blueP2X = DrawingUtils.lineToScaled(path, blueP1X, purpleRidgeY, width, 16, 100);
        blueP2X = DrawingUtils.lineToScaled(path, blueP2X, yy, width, 18, 100);
        int blueRidgeY = DrawingUtils.lineToScaled(path, blueP2X, purplePeakY, height, 72, 100);
        int blueLowY = DrawingUtils.lineToScaled(path, p7X, blueRidgeY, height, 69, 100);
        float blueP3X = DrawingUtils.lineToScaled(path, firstRayX, blueLowY, width, 38, 100);
        path.lineTo(blueP3X, blueLowY);

        path.lineTo(purpleP3X, blueRidgeY);
        float blueP4X = PathMathUtils.twoLineToScale(path, cx, p15Y, purpleP4X, p15Y, width, 52, 100);

        float blueBaseY = height * 75 / 100;
        float blueP5X = DrawingUtils.lineToScaled(path, blueP4X, blueBaseY, width, 58, 100);
        int blueLowestY = height * 76 / 100;

        int blueP6X = PathMathUtils.twoLineToScale(path, blueP5X, blueLowestY, secondRayStartX, purpleEndY, width, 62, 100);

        float blueP7X = DrawingUtils.lineToScaled(path, blueP6X, purpleEndY, width, 64, 100);
        int bottomY = height * 85 / 100;
        // bottomY, at 85% of the height, closes the blue ridge and is reused as the base height
        // for the black foreground.
        ViewHelper.drawTriangle(path, blueP7X, bottomY, 0, bottomY);
        canvas.drawPath(path, drawPaint);


        //draw orange mountain
        drawPaint.setShader(orangeRidgeShader);
        path.reset();
        // The orange ridge copies earlier vertices shifted left by width/15 and down by height/15,
        // matching the shift built into orangeRidgeShader.
        int shiftX = width / 15;
        int shiftY = height / 15;
        int orangeStartX = DrawingUtils.moveToAndScale(path, width - shiftX, shiftY + startY1, width, 92, 100);
        float orangeY = shiftY + yy;
        path.lineTo(orangeStartX - shiftX, orangeY);
        int orangeP1X = DrawingUtils.lineToScaled(path, p14X - shiftX, shiftY + yy1, width, 88, 100);
        int orangeP2X = DrawingUtils.lineToScaled(path, orangeP1X - shiftX, orangeY, width, 86, 100);
        path.lineTo(orangeP2X - shiftX, shiftY + purpleRidgeY);
        path.lineTo(width * 84 / 100 - shiftX, orangeY);
        path.lineTo(width * 82 / 100 - shiftX, shiftY + purplePeakY);
        float orangeRidgeY = shiftY + blueRidgeY;
        path.lineTo(startX - shiftX, orangeRidgeY);
        float orangeLowY = shiftY + blueLowY;
        path.lineTo(p12X - shiftX, orangeLowY);
        path.lineTo(blueP6X - shiftX, orangeLowY);
        path.lineTo(width * 55 / 100 - shiftX, orangeRidgeY);
        float orangeP3X = width * 53 / 100 - shiftX;
        float orangeP3Y = shiftY + p15Y;
        path.lineTo(orangeP3X, orangeP3Y);
        int orangeP4X = DrawingUtils.lineToScaled(path, purpleP4X - shiftX, orangeP3Y, width, 48, 100);
        path.lineTo(orangeP4X - shiftX, shiftY + blueLowestY);
        path.lineTo(p10X - shiftX, shiftY + purpleEndY);
        int orangeEndY = height * 80 / 100;
        path.lineTo(purpleP3X - shiftX, shiftY + orangeEndY);
        // The shifted outline is closed to the right edge at 80% of the height rather than by a
        // triangle helper.
        path.lineTo(width, orangeEndY);
        path.close();
        canvas.drawPath(path, drawPaint);

        //draw dark mountain
        drawPaint.setShader(darkRidgeShader);
        path.reset();
        // The dark ridge revisits pink's x positions at lower heights, so its peaks line up under
        // the pink ridge.
        path.moveTo(0, purpleEndY);
        float darkP1Y = DrawingUtils.lineToScaled(path, p1X, purpleEndY, height, 79, 100);
        float darkP2Y = PathMathUtils.twoLineToScale(path, p2X, darkP1Y, p3X, blueLowestY, height, 77, 100);
        path.lineTo(p4X, darkP2Y);
        path.lineTo(p5X, darkP1Y);
        path.lineTo(p7X, purpleEndY);
        path.lineTo(p8X, blueLowestY);
        path.lineTo(p9X, blueBaseY);
        path.lineTo(p10X, blueLowestY);
        path.lineTo(p11X, darkP2Y);
        path.lineTo(p12X, darkP1Y);
        path.lineTo(p13X, purpleEndY);

        float darkEndY = PathMathUtils.twoLineToScale(path, p14X, darkP2Y, p15X, p15Y, height, 90, 100);

        ViewHelper.drawTriangle(path, p15X, darkEndY, 0, darkEndY);
        canvas.drawPath(path, drawPaint);

        // black foreground silhouette
        drawPaint.setShader(null);
        // Black foreground: the shader is cleared first so that the black color takes effect.
        drawPaint.setStrokeWidth(strokeUnit / 3);
        drawPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        drawPaint.setColor(Color.parseColor("#000000"));

        path.reset();
        // The first foreground outline starts at the bottom-right corner of the view.
        path.moveTo(width, height);
        float groundP1X = PathMathUtils.twoLineToScale(path, 0, height, 0, bottomY, width, 5, 100);

        int groundY = height * 86 / 100;
        float groundP2X = DrawingUtils.lineToScaled(path, groundP1X, groundY, width, 6, 100);
        float groundHighY = height * 84 / 100;
        path.lineTo(groundP2X, groundHighY);

        path.lineTo(width * 7 / 100, groundY);

        // groundLowY lies one stroke unit below groundY, and groundMidY sunOffset below it (27 and
        // 40 px at width 1080).
        float groundLowY = groundY + strokeUnit;
        float groundP3X = DrawingUtils.lineToScaled(path, p1X, groundLowY, width, 9, 100);
        path.lineTo(groundP3X, bottomY);

        float groundMidY = sunOffset + groundY;
        path.lineTo(p2X, groundMidY);

        path.lineTo(p3X, groundHighY);

        float groundP4X = PathMathUtils.twoLineToScale(path, blueP1X, groundMidY, p4X, groundMidY, width, 17, 100);

        float groundPeakY = height * 82 / 100;
        int groundP5X = DrawingUtils.lineToScaled(path, groundP4X, groundPeakY, width, 19, 100);

        path.lineTo(groundP5X, groundMidY);

        float groundP6X = DrawingUtils.lineToScaled(path, halfUnit + groundP5X, groundMidY, width, 21, 100);
        groundP6X = DrawingUtils.lineToScaled(path, groundP6X, groundPeakY, width, 23, 100);
        groundP6X = PathMathUtils.twoLineToScale(path, groundP6X, groundMidY, p5X, groundY, width, 27, 100);
        path.lineTo(groundP6X, bottomY);

        float groundEdgeY = halfUnit + bottomY;
        path.lineTo(purpleStartX, groundEdgeY);
        float groundTopY = bottomY - sunOffset;
        int groundRidgeY = DrawingUtils.lineToScaled(path, purpleP2X, groundTopY, height, 83, 100);
        float groundRidgeLowY = halfUnit + groundRidgeY;
        float groundP7X = DrawingUtils.lineToScaled(path, firstRayX, groundRidgeLowY, width, 36, 100);
        groundP7X = DrawingUtils.lineToScaled(path, groundP7X, groundHighY, width, 39, 100);
        float groundP8X = DrawingUtils.lineToScaled(path, groundP7X, groundRidgeY, width, 42, 100);
        float groundP8Y = DrawingUtils.lineToScaled(path, groundP8X, groundPeakY, height, 81, 100);
        path.lineTo(p10X, groundP8Y);
        path.lineTo(orangeP4X, orangeEndY);
        // Both triangle points are the same, so the outline closes back toward a single point.
        ViewHelper.drawTriangle(path, blueP4X, orangeEndY, blueP4X, orangeEndY);
        // The left outline is drawn and a second outline starts through
        // PathMathUtils.drawResetMoveTo before the right half is traced.
        PathMathUtils.drawResetMoveTo(canvas, path, drawPaint, 0, height);
        float groundP9X = PathMathUtils.twoLineToScale(path, width, height, width, bottomY, width, 95, 100);

        groundP9X = PathMathUtils.twoLineToScale(path, groundP9X, groundY, purpleP6X, groundHighY, width, 93, 100);

        path.lineTo(groundP9X, groundY);
        float groundP10X = DrawingUtils.lineToScaled(path, orangeStartX, groundLowY, width, 91, 100);
        path.lineTo(groundP10X, bottomY);

        path.lineTo(p14X, groundMidY);
        path.lineTo(orangeP1X, groundHighY);
        float groundP11X = PathMathUtils.twoLineToScale(path, orangeP2X, groundMidY, purpleP5X, groundMidY, width, 83, 100);

        int groundP12X = DrawingUtils.lineToScaled(path, groundP11X, groundPeakY, width, 81, 100);

        path.lineTo(groundP12X, groundMidY);
        float groundP13X = DrawingUtils.lineToScaled(path, halfUnit + groundP12X, groundMidY, width, 79, 100);
        groundP13X = DrawingUtils.lineToScaled(path, groundP13X, groundPeakY, width, 77, 100);
        groundP13X = DrawingUtils.lineToScaled(path, groundP13X, groundMidY, width, 75, 100);
        groundP13X = DrawingUtils.lineToScaled(path, groundP13X, groundY, width, 73, 100);
        groundP13X = DrawingUtils.lineToScaled(path, groundP13X, bottomY, width, 72, 100);
        groundP13X = DrawingUtils.lineToScaled(path, groundP13X, groundEdgeY, width, 68, 100);
        // The right half mirrors the left one, walking back from 81% to 68% of the width through
        // the same set of heights.
        path.lineTo(groundP13X, groundTopY);

        float groundP14X = PathMathUtils.twoLineToScale(path, p12X, groundRidgeLowY, blueP7X, groundHighY, width, 61, 100);
        groundP14X = PathMathUtils.twoLineToScale(path, groundP14X, groundRidgeY, blueP5X, groundPeakY, width, 56, 100);

        path.lineTo(groundP14X, groundP8Y);
        path.lineTo(groundP14X, orangeEndY);
        ViewHelper.drawTriangle(path, blueP4X, orangeEndY, blueP4X, orangeEndY);
        // Draws the second foreground outline, which ends with the same closing triangle as the
        // first.
        canvas.drawPath(path, drawPaint);
    }
}
