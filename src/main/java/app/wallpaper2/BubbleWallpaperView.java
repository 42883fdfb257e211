/*
 * Draws an animated wallpaper. Each frame shows a field of random dots, five pulsing bubbles that
 * hop to new random spots, and a set of circuit-like polylines that rise from the bottom edge,
 * each ending in a glowing node. The constructor fixes one colour, the view size and the shared
 * paints. Each onDraw call clears the canvas and runs setWallPaper19, which redraws everything and
 * moves the bubble counters and flags on by one step. All five bubbles share one Paint that
 * drawBubble changes, so the order of calls within a frame matters.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Sizes come from the constructor arguments stored in viewWidth and viewHeight, not from the
 * view's measured size, so the pattern keeps the size it was built for.
 */
public final class BubbleWallpaperView extends PatternViewBase {

    /**
     * Centres of the five bubbles. They stay at 0,0, the top-left corner, until each bubble
     * finishes its first cycle and gets a random spot.
     */
    public int bubbleFiveX;
    public int bubbleFiveY;
    public int bubbleFourX;
    public int bubbleFourY;
    public int bubbleOneX;
    public int bubbleOneY;
    public int bubbleThreeX;
    public int bubbleThreeY;
    public int bubbleTwoX;
    public int bubbleTwoY;
    /**
     * Hex colour strings without a leading '#'. Only the first entry is read, and each use adds a
     * prefix such as '#', '#26' or '#73'.
     */
    public final String[] colors;
    /**
     * When FALSE, the matching phase counts up once per frame; when TRUE, it counts down. TRUE
     * therefore marks a bubble whose radius is shrinking.
     */
    public Boolean bubbleOneGrowing = Boolean.FALSE;
    public Boolean bubbleFiveGrowing = Boolean.FALSE;
    public Boolean bubbleThreeGrowing = Boolean.FALSE;
    public Boolean bubbleFourGrowing = Boolean.FALSE;
    public Boolean bubbleTwoGrowing = Boolean.FALSE;
    public final Paint glowPaint;
    public final Path path;
    public final Random random;
    public final Paint strokePaint;
    public final int viewHeight;
    public final int viewWidth;
    /**
     * Per-bubble radius counters. The staggered starting values keep the five bubbles out of step,
     * and so do the different lower turning points in setWallPaper19. While a phase is zero or
     * below, that bubble's disk has no positive radius.
     */
    public int phaseOne = 0;
    public int phaseTwo = -4;
    public int phaseThree = -2;
    public int phaseFour = -6;
    public int phaseFive = -8;

    public BubbleWallpaperView(int width, int height, int colorPosition, Context context, String cssColor) {
        super(context);
        // A custom colour is used only when colorPosition is exactly -1 and cssColor is non-null.
        // It must be six hex digits without '#', because '#26' is later put in front of it to make
        // an #AARRGGBB string for Color.parseColor.
        if (colorPosition == -1 && cssColor != null) {
            this.colors = new String[]{cssColor};
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            // Any index outside the palette falls back to the first entry. For example,
            // colorPosition 25 with 20 entries uses entry 0.
            if (possibleColors == null || colorPosition < 0 || colorPosition >= possibleColors.size()) {
                this.colors = possibleColors.get(0);
            } else {
                this.colors = possibleColors.get(colorPosition);
            }
        }
        this.viewWidth = width;
        this.viewHeight = height;
        this.path = new Path();
        new Path();
        Paint widePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint mediumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint otherMediumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint otherThinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer division happens before the cast. Width 1080 gives 1080/150 = 7, a 7px stroke,
        // and any width under 150 gives 0.
        this.strokePaint.setStrokeWidth((float) (width / 150));
        DrawingUtils.setPaintColor(new StringBuilder("#33"), this.colors[0], this.strokePaint);
        Paint.Style style = Paint.Style.STROKE;
        // The paint is built from strokePaint by a helper, then mostly overridden. The FILL style
        // set below makes it draw solid disks for the trace end nodes, and the SOLID blur adds a
        // halo outside each disk.
        this.glowPaint = PathMathUtils.newPaintWithStyle(this.strokePaint, style, 1);
        this.glowPaint.setStrokeWidth((float) (width / 100));
        DrawingUtils.setPaintColor(new StringBuilder("#33"), this.colors[0], this.glowPaint);
        this.glowPaint.setStyle(Paint.Style.FILL);
        this.glowPaint.setDither(true);
        this.glowPaint.setStrokeJoin(Paint.Join.ROUND);
        this.glowPaint.setStrokeCap(Paint.Cap.ROUND);
        this.glowPaint.setMaskFilter(new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.SOLID));
        this.random = new Random();
        int quarterWidth = width / 4;
        // unit is the base length for the stroke widths set below; width 1080 gives unit 27.
        int unit = width / 40;
        int quarterHeight = height / 4;
        int halfWidth = width / 2;
        float f = (float) 3;
        cornerPaint.setStrokeWidth(f);
        // Under the #AARRGGBB form, the 26 prefix is the alpha byte, about 15% opacity.
        cornerPaint.setColor(Color.parseColor("#26" + this.colors[0]));
        cornerPaint.setStyle(style);
        cornerPaint.setPathEffect(new CornerPathEffect(30.0f));
        StringBuilder sb2 = new StringBuilder("#");
        // Each call passes unit/2, unit/3 or unit/4, and configurePaint widens that by half again.
        // For unit 27 the first paint gets 13/2 + 13 = 19.
        configurePaint(widePaint, unit / 2, sb2.append(this.colors[0]).toString());
        StringBuilder sb3 = new StringBuilder("#");
        configurePaint(thinPaint, unit / 4, sb3.append(this.colors[0]).toString());
        StringBuilder sb4 = new StringBuilder("#");
        configurePaint(mediumPaint, unit / 3, sb4.append(this.colors[0]).toString());
        StringBuilder sb5 = new StringBuilder("#");
        configurePaint(otherMediumPaint, unit / 3, sb5.append(this.colors[0]).toString());
        StringBuilder sb6 = new StringBuilder("#");
        configurePaint(otherThinPaint, unit / 4, sb6.append(this.colors[0]).toString());
    }

    /**
     * Turns a base width into a stroke of width + width/2 using integer division, so 13 becomes 6
     * + 13 = 19. It also applies the colour, round joins and caps, and an 8px SOLID blur that
     * keeps the stroke opaque while adding an outer glow. color must include the '#';
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    public static void configurePaint(Paint paint, int width, String color) {
        paint.setStrokeWidth(width / 2 + width);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Draws one frame and also moves the animation forward, so each call moves every bubble one
     * step; calling it twice per frame would double their speed. With width 1080 this gives unit
     * 27, halfUnit 13, dot radius 5 and 360 dots.
     */
    private void setWallPaper19(Canvas canvas) {
        int width = this.viewWidth;
        int unit = width / 40;
        int halfUnit = unit / 2;
        // A new Paint each frame, shared by the dots and all five bubbles. Its FILL style makes
        // the circles drawn with it solid.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float f = (float) 3;
        paint.setStrokeWidth(f);
        // Dots use alpha 0x73, about 45% opacity.
        paint.setColor(Color.parseColor("#73" + this.colors[0]));
        int dotRadius = width / 200;
        int dotCount = width / 3;
        Random random = this.random;
        int height = this.viewHeight;
        int dotIndex = 0;
        // scatter random background dots
        while (true) {
            if (dotIndex >= dotCount) {
                break;
            }
            // Positions are drawn fresh from random on every call, so the dot field changes with
            // every redraw.
            canvas.drawCircle((float) random.nextInt(width), (float) random.nextInt(height), (float) dotRadius, paint);
            dotIndex++;
        }
        StringBuilder sb = new StringBuilder("#");
        // Switches the shared paint from the dot colour to the base colour with a plain '#'
        // prefix; drawBubble sets the same colour again at its start.
        DrawingUtils.setPaintColor(sb, this.colors[0], paint);
        paint.setStrokeWidth((float) unit / 2.0f);
        // each bubble pulses between its lower bound and halfUnit, then jumps to a new random spot
        if (!this.bubbleOneGrowing) {
            if (++this.phaseOne >= halfUnit) {
                this.bubbleOneGrowing = Boolean.TRUE;
            }
        } else if (--this.phaseOne <= 0) {
            this.bubbleOneGrowing = Boolean.FALSE;
            this.bubbleOneX = random.nextInt(width);
            this.bubbleOneY = random.nextInt(height);
        }
        if (!this.bubbleTwoGrowing) {
            if (++this.phaseTwo >= halfUnit) {
                this.bubbleTwoGrowing = Boolean.TRUE;
            }
        } else if (--this.phaseTwo <= -2) {
            this.bubbleTwoGrowing = Boolean.FALSE;
            this.bubbleTwoX = random.nextInt(width);
            this.bubbleTwoY = random.nextInt(height);
        }
        if (!this.bubbleThreeGrowing) {
            if (++this.phaseThree >= halfUnit) {
                this.bubbleThreeGrowing = Boolean.TRUE;
            }
        } else if (--this.phaseThree <= -5) {
            this.bubbleThreeGrowing = Boolean.FALSE;
            this.bubbleThreeX = random.nextInt(width);
            this.bubbleThreeY = random.nextInt(height);
        }
        if (!this.bubbleFourGrowing) {
            if (++this.phaseFour >= halfUnit) {
                this.bubbleFourGrowing = Boolean.TRUE;
            }
        } else if (--this.phaseFour <= -6) {
            this.bubbleFourGrowing = Boolean.FALSE;
            this.bubbleFourX = random.nextInt(width);
            this.bubbleFourY = random.nextInt(height);
        }
        if (!this.bubbleFiveGrowing) {
            if (++this.phaseFive >= halfUnit) {
                this.bubbleFiveGrowing = Boolean.TRUE;
            }
        } else if (--this.phaseFive <= -8) {
            this.bubbleFiveGrowing = Boolean.FALSE;
            this.bubbleFiveX = random.nextInt(width);
            this.bubbleFiveY = random.nextInt(height);
        }
        // Each phase is passed as the radius, so each disk grows and shrinks with its counter. The
        // last argument is unit, which drawBubble uses when it resets the stroke width.
        drawBubble(canvas, paint, this.bubbleOneX, this.bubbleOneY, this.phaseOne, unit);
        drawBubble(canvas, paint, this.bubbleTwoX, this.bubbleTwoY, this.phaseTwo, unit);
        drawBubble(canvas, paint, this.bubbleThreeX, this.bubbleThreeY, this.phaseThree, unit);
        drawBubble(canvas, paint, this.bubbleFourX, this.bubbleFourY, this.phaseFour, unit);
        drawBubble(canvas, paint, this.bubbleFiveX, this.bubbleFiveY, this.phaseFive, unit);
        Path path = this.path;
        // The helpers run innermost first. Each is handed the path and returns a coordinate that
        // the enclosing call uses as its first argument, and the outermost lineTo ends the trace
        // at height/2.
        path.lineTo(DrawingUtils.lineToScaled(path,
                DrawingUtils.lineToScaled(path,
                DrawingUtils.lineToScaled(path, DrawingUtils.lineToScaled(path, DrawingUtils.moveToAndScale(path, width * 3 / 4, height, width, 3, 4), height - height / 6, width, 65, 100), height - height / 6,
                width, 65, 100), height - height / 3, width, 3, 4), height - height / 3, width, 3, 4), height / 2);
        Paint strokePaint = this.strokePaint;
        // drawScale receives the canvas, the path and the stroke paint, and returns the x used for
        // this trace's end node. The node is drawn at height/2 with radius halfUnit.
        float centerX = PathMathUtils.drawScale(canvas, path, strokePaint, width, 3, 4);
        float centerY = height / 2;
        float glowRadius = halfUnit;
        Paint glowPaint = this.glowPaint;
        canvas.drawCircle(centerX, centerY, glowRadius, glowPaint);
        // resetScaled returns the start x for the next trace. offset4 is four units, 108 for width
        // 1080, and shifts this trace to the right of the first one.
        int firstStartX = DrawingUtils.resetScaled(path, width, 3, 4);
        int offset4 = unit * 4;
        path.moveTo(firstStartX + offset4, height);
        path.lineTo(PathMathUtils.lineToAndDivideAdd(path,
                PathMathUtils.lineToAndDivideAdd(path, PathMathUtils.lineToAndDivideAdd(path, width * 3 / 4 + offset4, height - height / 7, width, 2, offset4), height - height / 7, width, 2, offset4), height * 3 / 5, width,
                2, offset4), height * 3 / 5);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 + offset4, height * 3 / 5, glowRadius, glowPaint);
        int secondStartX = DrawingUtils.resetScaled(path, width, 3, 4);
        int offset2 = unit * 2;
        path.moveTo(secondStartX + offset2, height);
        path.lineTo(PathMathUtils.lineToAndDivideAdd(path,
                PathMathUtils.lineToAndDivideAdd(path, PathMathUtils.lineToAndDivideAdd(path, width * 3 / 4 + offset2, height - height / 9, width, 2, offset2), height - height / 9, width, 2, offset2), height * 57 / 100,
                width, 2, offset2), height * 57 / 100);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 + offset2, height * 57 / 100, glowRadius, glowPaint);
        // From here on the path is cleared before each new trace, so earlier segments are not
        // stroked again by the next drawPath.
        path.reset();
        path.moveTo(width * 3 / 4 - offset4, height);
        int thirdBendX = DrawingUtils.lineToScaled(path, width * 3 / 4 - offset4, height - height / 8, width, 3, 4);
        int offset3 = unit * 3;
        path.lineTo(PathMathUtils.lineToAndScaleAdd(path, PathMathUtils.lineToAndScaleAdd(path, thirdBendX + offset3, height - height / 8, width, 3, 4, offset3), height * 55 / 100, width, 3, 4, offset3),
                height * 55 / 100);
        canvas.drawPath(path, strokePaint);
        // The node sits at 3/4 width plus three units, 810 + 81 = 891 for width 1080, at 55%
        // height. It uses the smaller radius unit/3, which is 9 for unit 27.
        float smallCenterX = width * 3 / 4 + offset3;
        float smallCenterY = height * 55 / 100;
        float smallRadius = unit / 3;
        canvas.drawCircle(smallCenterX, smallCenterY, smallRadius, glowPaint);
        path.reset();
        path.moveTo(width / 2 - unit, height);
        int fourthBendX = DrawingUtils.lineToScaled(path, width / 2 - unit, height - height / 4, width, 3, 4);
        int halfOffset3 = offset3 / 2;
        path.lineTo(PathMathUtils.lineToAndScaleAdd(path, PathMathUtils.lineToAndScaleAdd(path, fourthBendX + halfOffset3, height - height / 4, width, 3, 4, halfOffset3), height * 52 / 100, width, 3, 4, halfOffset3),
                height * 52 / 100);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width * 3 / 4 + halfOffset3, height * 52 / 100, smallRadius, glowPaint);
        path.reset();
        // This trace and the next one both end in a node at width/2 minus three units and 48%
        // height.
        path.moveTo(width / 2 - offset2, height);
        path.lineTo(width / 2 - offset2, height - height / 5);
        int halfWidth = width / 2;
        int offset5 = unit * 5;
        path.lineTo(PathMathUtils.lineToAndDivideSubtract(path, PathMathUtils.lineToAndDivideSubtract(path, PathMathUtils.lineToAndDivideSubtract(path, halfWidth - offset5, height - height / 5, width, 2, offset5), height - height / 3, width, 2, offset3),
                height - height / 3, width, 2, offset3), height * 48 / 100);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - offset3, height * 48 / 100, glowRadius, glowPaint);
        path.reset();
        path.moveTo(width / 2 - offset2, height);
        path.lineTo(PathMathUtils.lineToAndDivideSubtract(path,
                PathMathUtils.lineToAndDivideSubtract(path, PathMathUtils.lineToAndDivideSubtract(path, PathMathUtils.lineToAndDivideSubtract(path, width / 2 - offset2, height - height / 5, width, 2, offset5), height - height / 5, width, 2, offset5),
                height - height / 3, width, 2, offset3), height - height / 3, width, 2, offset3), height * 48 / 100);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - offset3, height * 48 / 100, glowRadius, glowPaint);
        path.reset();
        path.moveTo(width / 2 + offset2, height);
        path.lineTo(PathMathUtils.lineToAndDivideSubtract(path,
                PathMathUtils.lineToAndDivideSubtract(path, PathMathUtils.lineToAndDivideSubtract(path, PathMathUtils.lineToAndDivideSubtract(path, width / 2 + offset2, height - height / 10, width, 3, offset5), height - height / 10, width, 3, offset5),
                height - height / 3, width, 3, offset3), height - height / 3, width, 3, offset3), height * 58 / 100);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 3 - offset3, height * 58 / 100, glowRadius, glowPaint);
        path.reset();
        // This trace uses plain lineTo steps near the right edge. It starts one unit in, steps out
        // to five units, then back to three units before ending at 58% height.
        path.moveTo(width - unit, height);
        path.lineTo(width - unit, height - height / 10);
        path.lineTo(width - offset5, height - height / 10);
        path.lineTo(width - offset5, height - height / 3);
        path.lineTo(width - offset3, height - height / 3);
        path.lineTo(width - offset3, height * 58 / 100);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width - offset3, height * 58 / 100, glowRadius, glowPaint);
        // moveTo without a reset starts a second subpath in the same Path, so the drawPath below
        // strokes this trace together with the previous one.
        path.moveTo(width - offset3, height);
        path.lineTo(width - offset3, height - height / 4);
        path.lineTo(width - unit, height - height / 4);
        path.lineTo(width - unit, height * 54 / 100);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width - unit, height * 54 / 100, glowRadius, glowPaint);
        path.reset();
        path.moveTo(width / 2 - unit, height);
        path.lineTo(width / 2 - unit, height - height / 6);
        int thirdWidth = width / 3;
        int offset10 = unit * 10;
        // The left-side start thirdWidth - offset10 is 360 - 270 = 90 for width 1080.
        path.lineTo(PathMathUtils.lineToAndDivideSubtract(path, thirdWidth - offset10, height - height / 6, width, 3, offset10), height - height / 3);
        int secondThirdWidth = width / 3;
        int offset7 = unit * 7;
        path.lineTo(PathMathUtils.lineToAndDivideSubtract(path, secondThirdWidth - offset7, height - height / 3, width, 3, offset7), height * 50 / 100);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 3 - offset7, height * 50 / 100, glowRadius, glowPaint);
        path.reset();
        path.moveTo(width / 3 - unit, height);
        path.lineTo(PathMathUtils.lineToAndDivideAdd(path, PathMathUtils.lineToAndDivideAdd(path, width / 3 - unit, height * 65 / 100, width, 3, unit), height * 65 / 100, width, 3, unit),
                height * 52 / 100);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 3 + unit, height * 52 / 100, glowRadius, glowPaint);
        path.reset();
        path.moveTo(width / 5, height);
        path.lineTo(PathMathUtils.lineToAndDivideSubtract(path, PathMathUtils.lineToAndDivideSubtract(path, width / 5, height * 65 / 100, width, 3, unit), height * 65 / 100, width, 3, unit), height * 55 / 100);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 3 - unit, height * 55 / 100, glowRadius, glowPaint);
    }

    /**
     * Draws a solid disk of the given radius, then a blurred cross of two thick translucent lines
     * centred on it. With radius 13, glowSize is 15, so the lines are 30px long and 120px wide,
     * drawn at alpha 0x26 with a 30px NORMAL blur.
     */
    public final void drawBubble(Canvas canvas, Paint paint, int x, int y, int radius, int width) {
        int glowSize = radius + 2;
        // Clears the blur that the previous bubble left on the shared paint, so each disk is drawn
        // sharp.
        paint.setMaskFilter( null );
        StringBuilder sb = new StringBuilder("#");
        DrawingUtils.setPaintColor(sb, this.colors[0], paint);
        float centerX = (float) x;
        float centerY = (float) y;
        canvas.drawCircle( centerX, centerY, (float) radius, paint);
        paint.setColor(Color.parseColor("#26" + this.colors[0]));
        paint.setStrokeWidth( (float) (glowSize * 8) );
        paint.setMaskFilter(new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.NORMAL));
        float left = (float) (x - glowSize);
        float right = (float) (glowSize + x);
        canvas.drawLine( left, centerY, right, centerY, paint );
        float top = (float) (y - glowSize);
        float bottom = (float) (glowSize + y);
        canvas.drawLine( centerX, top, centerX, bottom, paint );
        // The translucent colour and the blur filter stay on the paint after this method returns.
        // Only the stroke width is restored, to width/3, where width is the unit the caller
        // passed.
        paint.setStrokeWidth( (float) width / 3.0f );
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> linkedList = new LinkedList<>();
        linkedList.add(new String[]{"87CEFA"});
        linkedList.add(new String[]{"FFCD02"});
        linkedList.add(new String[]{"0BD318"});
        linkedList.add(new String[]{"FF0000"});
        linkedList.add(new String[]{"01FDD7"});
        linkedList.add(new String[]{"FF2D55"});
        linkedList.add(new String[]{"C86EDF"});
        linkedList.add(new String[]{"808000"});
        linkedList.add(new String[]{"F0A30A"});
        linkedList.add(new String[]{"A04000"});
        linkedList.add(new String[]{"CCCCCC"});
        linkedList.add(new String[]{"76608A"});
        linkedList.add(new String[]{"87794E"});
        linkedList.add(new String[]{"D80073"});
        linkedList.add(new String[]{"6D8764"});
        linkedList.add(new String[]{"825A2C"});
        linkedList.add(new String[]{"4d79ff"});
        linkedList.add(new String[]{"ff6600"});
        linkedList.add(new String[]{"6A00FF"});
        linkedList.add(new String[]{"1BA1E2"});
        return linkedList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawColor(-16777216);
        setWallPaper19(canvas);
    }
}
