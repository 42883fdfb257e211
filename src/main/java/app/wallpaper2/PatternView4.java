/*
 * Draws a fixed wallpaper scene: a solid background, a band starting a third of the way down and
 * one third of the width tall, a skyline of stepped building silhouettes standing on the band's
 * lower edge, and a solid block covering everything below it. The constructor picks one
 * four-colour palette by position and derives each paint's colour and stroke width from it and
 * from the width passed in. onDraw reads those paints and reuses two Path fields for every shape.
 * Horizontal positions are multiples or fractions of step, a thirtieth of the stored width.
 * Vertical positions are measured from the stored height's third, using the same step and the band
 * height.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.curve.ScaleMath;
import util.RatioMath;
import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Paints and paths are built once in the constructor, and onDraw sizes everything from the stored
 * width and height fields rather than the view's measured size.
 */
public final class PatternView4 extends PatternViewBase {

    /**
     * Colour palette[0]; fills both the whole-view rectangle and the band, so the band shows no
     * colour change of its own.
     */
    public Paint backgroundPaint;
    public Paint linePaint;
    /**
     * Holds the background rectangle and, at the end of onDraw, the bottom block's rectangle.
     */
    public Path  framePath;
    /**
     * Scratch outline shared by every building and by fillRect, which resets it before each use.
     */
    public Path  path;
    /**
     * Colour palette[1]; paints the solid block below the skyline.
     */
    public Paint framePaint;
    /**
     * Paints the square windows drawn by fillRect.
     */
    public Paint fillPaint;
    public Paint detailPaint;
    public Paint highlightPaint;
    public Paint shapePaint;
    public int width;
    public int height;
    /**
     * width / 60 in integer arithmetic; the base for every stroke width set in the constructor.
     */
    public int unit;

    public Paint accentPaint;
    public Paint outlinePaint;
    /**
     * Four colour strings: 0 background, 1 bottom block, 2 the line, accent, detail and outline
     * paints, 3 the shape and highlight paints.
     */
    public String[] palette;

    /**
     * position selects the palette; a position below zero or past the last entry falls back to the
     * first palette.
     */
    public PatternView4(Context context, int width, int height, int position) {
        super(context);
        // Paints and paths are created only when at least one dimension is non-zero; with a 0×0
        // size every field stays null.
        if (0 != width || 0 != height) {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList == null || position < 0 || position >= possibleColorList.size()) {
                palette = possibleColorList.get(0);
            } else {
                palette = possibleColorList.get(position);
            }
            this.width = width;
            this.height = height;
            // Integer division throughout: width 1080 gives unit 18, so unit/2 = 9, unit/3 = 6,
            // unit/4 = 4 and unit/5 = 3 pixels; any width under 60 gives 0, which Android draws as
            // hairline strokes.
            unit = width / 60;
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setStrokeWidth(unit / 2);
            backgroundPaint.setColor(Color.parseColor(palette[0]));

            // Derived from backgroundPaint by the helper, then given its own stroke width and
            // palette[1] colour.
            framePaint = PathMathUtils.newPaintWithStyle(backgroundPaint, Paint.Style.FILL_AND_STROKE, Paint.ANTI_ALIAS_FLAG);
            framePaint.setStrokeWidth(unit / 2);
            framePaint.setColor(Color.parseColor(palette[1]));
            // fillPaint gets no setColor call of its own, so its colour is whatever
            // newPaintWithStyle yields from framePaint.
            fillPaint = PathMathUtils.newPaintWithStyle(framePaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setStrokeWidth(unit / 5);

            // These four palette[2] paints differ only in style and stroke width: linePaint
            // strokes at unit/3, accentPaint at unit/2, detailPaint at unit/5, and outlinePaint
            // fills.
            linePaint = PathMathUtils.newPaintWithColor(palette[2], fillPaint, Paint.ANTI_ALIAS_FLAG);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(unit / 3);
            accentPaint = PathMathUtils.newPaintWithColor(palette[2], linePaint, Paint.ANTI_ALIAS_FLAG);
            accentPaint.setStyle(Paint.Style.STROKE);
            accentPaint.setStrokeWidth(unit / 2);
            detailPaint = PathMathUtils.newPaintWithColor(palette[2], accentPaint, Paint.ANTI_ALIAS_FLAG);
            detailPaint.setStyle(Paint.Style.STROKE);
            detailPaint.setStrokeWidth(unit / 5);
            outlinePaint = PathMathUtils.newPaintWithColor(palette[2], detailPaint, Paint.ANTI_ALIAS_FLAG);
            outlinePaint.setStyle(Paint.Style.FILL);
            outlinePaint.setStrokeWidth(unit / 3);

            // shapePaint fills most silhouettes; highlightPaint strokes thin vertical marks, both
            // in palette[3].
            shapePaint = PathMathUtils.newPaintWithColor(palette[3], outlinePaint, Paint.ANTI_ALIAS_FLAG);
            shapePaint.setStyle(Paint.Style.FILL);
            shapePaint.setStrokeWidth(unit / 4);
            highlightPaint = PathMathUtils.newPaintWithColor(palette[3], shapePaint, Paint.ANTI_ALIAS_FLAG);
            highlightPaint.setStyle(Paint.Style.STROKE);
            highlightPaint.setStrokeWidth(unit / 5);
            highlightPaint.setColor(Color.parseColor(palette[3]));

            path = new Path();
            int unit = width / 6;
            new RectF();
            framePath = new Path();
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Traces a closed square of side step with its top-left corner at (x, y) and fills it with
     * fillPaint. It resets the path it is given, so the caller must already have drawn that path's
     * previous outline. Example: step 18 at (126, 820) covers x 126–144 and y 820–838.
     */
    public final void fillRect(Canvas canvas, float x, float y, float step, Path path) {
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + step, y);
        path.lineTo(x + step, y + step);
        path.lineTo(x, y + step);
        path.lineTo(x, y);
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#EE3861", "#0E0637", "#ffffff", "#0F0737"});
        list.add(new String[]{"#c22d2d", "#0E0637", "#ffffff", "#0F0737"});
        list.add(new String[]{"#213970", "#0E0637", "#ffffff", "#0F0737"});
        list.add(new String[]{"#CCF381", "#262242", "#ffffff", "#0F0737"});

        list.add(new String[]{"#720017", "#0E0637", "#ffffff", "#0F0737"});

        list.add(new String[]{"#C9AD79", "#0E0637", "#ffffff", "#0F0737"});

        list.add(new String[]{"#ED8EAB", "#0E0637", "#ffffff", "#0F0737"});
        list.add(new String[]{"#8E9AED", "#0E0637", "#ffffff", "#0F0737"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startX = 0;
        float startY = 0;
        int width = this.width;
        int height = this.height;
        // Whole-view rectangle in the background colour, drawn first so every later shape paints
        // over it.
        framePath.moveTo(0, 0);
        framePath.lineTo(0, height);
        framePath.lineTo(width, height);
        framePath.lineTo(width, 0);
        framePath.lineTo(0, 0);
        canvas.drawPath(framePath, backgroundPaint);
        // height / 3 is integer division before widening; with a 1080×1920 size, startY is 640,
        // step 36 and the band height w 360, which is ten steps.
        startY = height / 3;
        float step = width / 30.0F;
        float w = width / 3.0F;
        // The band spans the full width from startY to startY + w.
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(startX + width, startY);
        path.lineTo(startX + width, startY + w);
        path.lineTo(startX, startY + w);
        path.lineTo(startX, startY);
        canvas.drawPath(path, backgroundPaint);

        // Skyline buildings standing on the bottom edge of the middle band
        float bottom = startY + w;
        path.reset();
        // With step 36 the first building runs from x 18 to x4 = 108, climbing from y1 (45 above
        // the baseline, w/8) by half a step to y2 and then to y3, a full step above y1.
        float halfStep = step / 2.0F;
        float x1 = startX + halfStep;
        path.moveTo(x1, bottom);
        float y1 = bottom - w / 8.0F;
        path.lineTo(x1, y1);
        float x2 = startX + step;
        path.lineTo(x2, y1);
        float y2 = y1 - halfStep;
        path.lineTo(x2, y2);
        float twoSteps = step * 2.0F;
        float thirdStep = step / 3.0F;
        float x3 = startX + twoSteps - thirdStep;
        path.lineTo(x3, y2);
        path.lineTo(x3, y2);
        float y3 = y1 - step;
        path.lineTo(x3, y3);
        float threeSteps = step * 3.0F;
        float x4 = startX + threeSteps;
        path.lineTo(x4, y3);
        path.lineTo(x4, bottom);
        canvas.drawPath(path, shapePaint);
        // Highlight strokes at x 42, 48 and 54 rise from y4, just above the second ledge, to the
        // roof y3; the stroke at x8 ≈ 82.8 runs from y3 up to two steps above y1.
        float sixthStep = step / 6.0F;
        float x5 = x2 + sixthStep;
        float y4 = y2 - step / 8.0F;
        canvas.drawLine(x5, y4, x5, y3, highlightPaint);
        float x6 = x5 + sixthStep;
        canvas.drawLine(x6, y4, x6, y3, highlightPaint);
        float x7 = twoSteps / 6.0F + x5;
        canvas.drawLine(x7, y4, x7, y3, highlightPaint);
        float fiveSteps = step * 5.0F;
        float fiveHalfSteps = fiveSteps / 2.0F;
        float fifthStep = step / 5.0F;
        float x8 = startX + fiveHalfSteps - fifthStep;
        canvas.drawLine(x8, y3, x8, y1 - twoSteps, highlightPaint);

        path.reset();
        // The second building starts a ninth of a step right of x4 and juts back to x10 at y5,
        // forming a small ledge a third of w above the baseline.
        float ninthStep = step / 9.0F;
        float x9 = x4 + ninthStep;
        path.moveTo(x9, bottom);
        float thirdW = w / 3.0F;
        float y5 = bottom - thirdW;
        path.lineTo(x9, y5);
        float x10 = x4 - ninthStep;
        path.lineTo(x10, y5);
        float y6 = y5 - sixthStep;
        path.lineTo(x10, y6);
        float x11 = x4 + halfStep;
        path.lineTo(x11, y6);
        float quarterStep = step / 4.0F;
        float y7 = y5 - quarterStep;
        path.lineTo(x11, y7);
        float x12 = x11 + fifthStep;
        path.lineTo(x12, y7);
        path.lineTo(x12, y7);
        float x13 = x11 + thirdStep;
        path.lineTo(x13, y7);
        float halfW = w / 2.0F;
        path.lineTo(x13, bottom - halfW);
        float thirteenSteps = step * 13.0F;
        float x14 = thirteenSteps / 2.0F + startX;
        // The roof height at x14 (6.5 steps) comes from ScaleMath.scaleOffset applied to w, 13, 20
        // and the baseline.
        path.lineTo(x14, ScaleMath.scaleOffset(w, 13.0F, 20.0F, bottom));
        path.lineTo(x14, bottom);
        path.lineTo(x9, bottom);
        canvas.drawPath(path, shapePaint);

        // Windows
        float x15 = x11 + halfStep;
        // middleY is the band's vertical midpoint; each window is a half-step square placed
        // relative to it or to y8, one step below it.
        float middleY = startY + halfW;
        fillRect(canvas, x15, middleY, halfStep, path);
        float threeHalfSteps = threeSteps / 2.0F;
        float y8 = middleY + step;
        fillRect(canvas, x4 + threeHalfSteps, y8, halfStep, path);
        float x16 = x4 + twoSteps;
        fillRect(canvas, x16 + thirdStep, y8, halfStep, path);
        float threeQuarterSteps = threeSteps / 4.0F;
        float y9 = y8 + threeQuarterSteps;
        fillRect(canvas, x15, y9, halfStep, path);
        float x17 = x11 + step + thirdStep;
        fillRect(canvas, x17, y9, halfStep, path);
        fillRect(canvas, x16 + halfStep, y9 + threeQuarterSteps, halfStep, path);
        fillRect(canvas, x15, y9 + threeHalfSteps, halfStep, path);
        float y10 = y8 + threeSteps;
        fillRect(canvas, x15, y10, halfStep, path);
        fillRect(canvas, x17, y10, halfStep, path);
        float fourSteps = step * 4.0F;
        float y11 = y8 + fourSteps;
        fillRect(canvas, x15, y11, halfStep, path);
        fillRect(canvas, x17, y11, halfStep, path);
        float nineSteps = step * 9.0F;
        float nineHalfSteps = nineSteps / 2.0F;
        float y12 = y8 + nineHalfSteps + thirdStep;
        fillRect(canvas, x17, y12, halfStep, path);
        fillRect(canvas, x4 + step + step + halfStep, y12, halfStep, path);

        path.reset();
        // A plain rectangle from 6.75 to 9.75 steps whose roof, startY + w/5, sits two steps below
        // the band's top; with step 36 it spans x 243–351 with its roof at 712.
        float sixSteps = step * 6.0F;
        float x18 = startX + sixSteps + threeQuarterSteps;
        path.moveTo(x18, bottom);
        float y13 = w / 5.0F + startY;
        path.lineTo(x18, y13);
        float x19 = startX + nineSteps;
        float x20 = x19 + threeQuarterSteps;
        path.lineTo(x20, y13);
        path.lineTo(x20, bottom);
        path.lineTo(x18, bottom);
        canvas.drawPath(path, shapePaint);

        path.reset();
        // Window rows in linePaint, half a step wide, in columns starting at 7, 8 and 9 steps.
        // Each loop draws rows half a step apart from a base y; for example, base w/4 + startY +
        // step gives 766, 784 and 802 with step 36.
        float sevenSteps = step * 7.0F;
        float x21 = startX + sevenSteps;
        float y14 = w / 6.0F + startY + step;
        float y15 = y14 + thirdStep;
        float x22 = x21 + halfStep;
        canvas.drawLine(x21, y15, x22, y15, linePaint);
        for (int i = 0; i < 3; i++) {
            float lineY = i * halfStep + (w / 4.0F + startY + step);
            canvas.drawLine(x21, lineY, x22, lineY, linePaint);
        }
        float y16 = startY + thirdW;
        float y17 = y16 + step;
        float y18 = y17 + halfStep;
        canvas.drawLine(x21, y18, x22, y18, linePaint);
        float twoW = w * 2.0F;
        float y19 = twoW / 5.0F + startY;
        float y20 = y19 + step + halfStep;
        canvas.drawLine(x21, y20, x22, y20, linePaint);
        for (int i = 0; i < 3; i++) {
            float lineY = i * halfStep + y8;
            canvas.drawLine(x21, lineY, x22, lineY, linePaint);
        }
        canvas.drawLine(x21, y20, x22, y20, linePaint);
        float sevenW = 7.0F * w;
        float y21 = sevenW / 10.0F + startY - step + halfStep;
        canvas.drawLine(x21, y21, x22, y21, linePaint);
        for (int i = 0; i < 4; i++) {
            float lineY = i * halfStep + (w * 3.0F / 4.0F + startY + step);
            canvas.drawLine(x21, lineY, x22, lineY, linePaint);
        }
        float eightSteps = step * 8.0F;
        float x23 = startX + eightSteps;
        float y22 = y13 + step + thirdStep;
        float x24 = x23 + halfStep;
        canvas.drawLine(x23, y22, x24, y22, linePaint);
        float y23 = y14 - thirdStep;
        canvas.drawLine(x23, y23, x24, y23, linePaint);
        for (int i = 0; i < 10; i++) {
            float lineY = i * halfStep + (w / 4.0F + startY + threeHalfSteps);
            canvas.drawLine(x23, lineY, x24, lineY, linePaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineY = i * halfStep + (w * 3.0F / 4.0F + startY + twoSteps);
            canvas.drawLine(x23, lineY, x24, lineY, linePaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineY = i * halfStep + (w * 3.0F / 5.0F + startY + twoSteps);
            canvas.drawLine(x23, lineY, x24, lineY, linePaint);
        }
        float x25 = x19 + halfStep;
        canvas.drawLine(x19, y15, x25, y15, linePaint);
        for (int i = 0; i < 4; i++) {
            float lineY = i * halfStep + (w / 4.0F + startY + threeHalfSteps);
            canvas.drawLine(x19, lineY, x25, lineY, linePaint);
        }
        for (int i = 0; i < 3; i++) {
            float lineY = i * halfStep + (middleY + halfStep);
            canvas.drawLine(x19, lineY, x25, lineY, linePaint);
        }
        for (int i = 0; i < 3; i++) {
            float lineY = i * halfStep + (middleY + threeSteps);
            canvas.drawLine(x19, lineY, x25, lineY, linePaint);
        }
        for (int i = 0; i < 3; i++) {
            float lineY = i * halfStep + (w * 3.0F / 4.0F + startY + threeHalfSteps);
            canvas.drawLine(x19, lineY, x25, lineY, linePaint);
        }

        path.reset();
        // A block from x20 to x27 (10.75 steps), between y19 = startY + 2w/5 and half a step below
        // y24 = startY + 2w/3, joining the third building to the next one.
        path.moveTo(x20, y19);
        float tenSteps = 10.0F * step;
        float x26 = startX + tenSteps;
        float x27 = x26 + threeQuarterSteps;
        path.lineTo(x27, y19);
        float y24 = twoW / 3.0F + startY;
        float y25 = y24 + halfStep;
        path.lineTo(x27, y25);
        path.lineTo(x20, y25);
        // The helper receives the canvas, the outline built so far, shapePaint, x26 and ninthStep;
        // its result x28 is the left edge of the block that follows, which ends a ninth of a step
        // short of 13 steps.
        float x28 = PathHelper.drawResetAndOffset(canvas, path, shapePaint, x26, ninthStep);
        path.moveTo(x28, bottom);
        path.lineTo(x28, y24);
        float x29 = startX + thirteenSteps;
        float x30 = x29 - ninthStep;
        path.lineTo(x30, y24);
        path.lineTo(x30, bottom);
        path.lineTo(x30, bottom);
        canvas.drawPath(path, shapePaint);
        // Third-step windows are placed at column offsets of 0.5, 1, 1.5, 2 and 2.5 steps from
        // x26, with rows starting a third of a step below this block's roof.
        float x31 = x26 + halfStep;
        float y26 = y24 + thirdStep;
        fillRect(canvas, x31, y26, thirdStep, path);
        float x32 = x26 + threeHalfSteps;
        fillRect(canvas, x32, y26, thirdStep, path);
        float x33 = x26 + step;
        float y27 = y26 + halfStep;
        fillRect(canvas, x33, y27, thirdStep, path);
        float x34 = x26 + twoSteps;
        fillRect(canvas, x34, y27, thirdStep, path);
        float y28 = y25 + step;
        fillRect(canvas, x33, y28, thirdStep, path);
        fillRect(canvas, x32, y28, thirdStep, path);
        fillRect(canvas, x34, y28, thirdStep, path);
        float y29 = y28 + halfStep;
        fillRect(canvas, x33, y29, thirdStep, path);
        fillRect(canvas, x32, y29, thirdStep, path);
        float y30 = y28 + step;
        fillRect(canvas, x33, y30, thirdStep, path);
        fillRect(canvas, x31, y30, thirdStep, path);
        fillRect(canvas, x34, y30, thirdStep, path);
        fillRect(canvas, x32, y28 + threeHalfSteps, thirdStep, path);
        float y31 = y28 + twoSteps;
        fillRect(canvas, x32, y31, thirdStep, path);
        fillRect(canvas, x26 + fiveHalfSteps, y31, thirdStep, path);

        path.reset();
        // This outline starts at 13 steps and reaches 14.5 steps at its roof y32 = startY + 7w/20,
        // which is 766 with step 36. Its stepped left side reaches back to x39 (about 11.83 steps)
        // and drops to y34, just above the previous block's roof.
        path.moveTo(x29, bottom);
        float x35 = 14.0F * step + startX + halfStep;
        path.lineTo(x35, bottom);
        float y32 = sevenW / 20.0F + startY;
        float x36 = PathHelper.lineToTwiceAndOffset(path, x35, y32, x35, y32, x35, thirdStep);
        path.lineTo(x36, y32);
        float y33 = y32 - thirdStep;
        path.lineTo(x36, y33);
        float x37 = 12.0F * step + startX + halfStep;
        float x38 = x37 - thirdStep;
        path.lineTo(x38, y33);
        path.lineTo(x38, y32);
        float twoThirdSteps = twoSteps / 3.0F;
        float x39 = x37 - twoThirdSteps;
        path.lineTo(x39, y32);
        float y34 = y24 - ninthStep;
        path.lineTo(x39, y34);
        path.lineTo(x29, y34);
        path.lineTo(x29, bottom);
        canvas.drawPath(path, shapePaint);
        // Ten rows half a step apart, starting at the roof and inset a third of a step from the
        // left wall.
        for (int i = 0; i < 10; i++) {
            float lineY = i * halfStep + y32;
            canvas.drawLine(x29 + thirdStep, lineY, x35, lineY, linePaint);
        }
        // Canvas.drawLine ignores the paint's style, so this fill-style paint still draws a
        // stroked mast, two steps tall and a quarter step in from the wall.
        float x40 = x29 + quarterStep;
        float y35 = y32 - twoSteps;
        canvas.drawLine(x40, y32, x40, y35, outlinePaint);

        path.reset();
        // This building is filled with outlinePaint, so it takes palette[2] instead of the
        // palette[3] used by the other silhouettes.
        float x41 = x35 + sixthStep;
        path.moveTo(x41, bottom);
        path.lineTo(x41, y19);
        float x42 = x41 + thirdStep;
        path.lineTo(x42, y19);
        float y36 = y19 - thirdStep;
        path.lineTo(x42, y36);
        float x43 = fourSteps / 3.0F + x41;
        path.lineTo(x43, y36);
        path.lineTo(x43, y19);
        float x44 = x41 + step + twoThirdSteps;
        path.lineTo(x44, y19);
        path.lineTo(x44, middleY);
        float x45 = 15.0F * step + startX + halfStep;
        float x46 = x45 + sixthStep;
        float x47 = x46 + step + twoThirdSteps;
        path.lineTo(x47, middleY);
        float y37 = middleY + thirdStep;
        // The helper takes x47, y37, step, 16 and 0; its result x48 is the right end of the two
        // rows drawn below.
        float x48 = PathMathUtils.lineToAndScale(path, x47, y37, step, 16.0F, 0.0F);
        float x49 = x48 + halfStep + sixthStep + twoThirdSteps + fifthStep;
        path.lineTo(x49, y37);
        float y38 = w * 4.0F / 5.0F + startY;
        path.lineTo(x49, y38);
        float x50 = 17.0F * step + startX + halfStep + sixthStep + twoThirdSteps + fifthStep;
        path.lineTo(x50, y38);
        path.lineTo(x50, bottom);
        path.lineTo(x41, bottom);
        canvas.drawPath(path, outlinePaint);
        for (int i = 0; i < 4; i++) {
            float lineY = i * halfStep + y37;
            canvas.drawLine(x46 + thirdStep, lineY, x49, lineY, linePaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineY = i * halfStep + (w * 3.0F / 5.0F + startY + twoSteps);
            canvas.drawLine(x41, lineY, x48, lineY, linePaint);
        }
        canvas.drawLine(x42, y19, x48, y19, linePaint);
        float y39 = y32 + halfStep;
        // A second mast rising from half a step below y32 to two steps above y32.
        canvas.drawLine(x45, y39, x45, y35, outlinePaint);

        // Right half of the skyline
        path.reset();
        // The right half is measured from centerX; with width 1080 that is 540.
        float centerX = width / 2.0F + startX;
        float sevenHalfSteps = sevenSteps / 2.0F;
        float x51 = centerX + sevenHalfSteps + fifthStep;
        path.moveTo(x51, bottom);
        // y40 comes from RatioMath.ratioOffset applied to w, 3, 5 and startY; later it also sets
        // the last building's right-hand roof.
        float y40 = RatioMath.ratioOffset(w, 3.0F, 5.0F, startY);
        float y41 = y40 + fiveHalfSteps + thirdStep;
        path.lineTo(x51, y41);
        float x52 = centerX + fiveHalfSteps;
        float x53 = x52 + quarterStep;
        path.lineTo(x53, y41);
        path.lineTo(x53, y13);
        float threeFifthSteps = threeSteps / 5.0F;
        float x54 = x52 + threeFifthSteps;
        path.lineTo(x54, y13);
        float y42 = y13 - thirdStep;
        path.lineTo(x54, y42);
        float x55 = centerX + nineHalfSteps;
        float x56 = x55 + threeFifthSteps;
        path.lineTo(x56, y42);
        path.lineTo(x56, y13);
        float x57 = x55 + step;
        // The helper is given the points (x57, y13) and (x57, y17) with x55 and twoSteps; its
        // result x58 is this building's right wall.
        float x58 = PathMathUtils.lineToPairAndOffset(path, x57, y13, x57, y17, x55, twoSteps);
        float y43 = y16 + twoSteps;
        path.lineTo(x58, y43);
        path.lineTo(x58, bottom);
        path.lineTo(x51, bottom);
        canvas.drawPath(path, shapePaint);
        // Five accentPaint rows spaced three fifths of a step apart, from y43 = startY + w/3 + 2
        // steps.
        for (int i = 0; i < 5; i++) {
            float lineY = i * threeFifthSteps + y43;
            canvas.drawLine(x57, lineY, x58, lineY, accentPaint);
        }
        // This mast at 4 steps right of centre runs from y39 all the way up to the band's top
        // edge.
        float x59 = centerX + threeSteps + step;
        canvas.drawLine(x59, y39, x59, startY, outlinePaint);

        path.reset();
        float x60 = centerX + sevenSteps - quarterStep;
        path.moveTo(x60, bottom);
        // The helper's result x61 is the left wall of a tower whose roof climbs in small tiers
        // from y44, three steps above the midline, to y47, one step higher.
        float x61 = PathHelper.lineToAndOffset(middleY, threeFifthSteps, path, x60, centerX, sixSteps);
        path.lineTo(x61, middleY - threeHalfSteps + fifthStep);
        float y44 = middleY - threeSteps;
        path.lineTo(x61, y44);
        float x62 = x61 + thirdStep;
        path.lineTo(x62, y44);
        float y45 = y44 - thirdStep;
        path.lineTo(x62, y45);
        float x63 = x61 + twoThirdSteps;
        path.lineTo(x63, y45);
        float y46 = y44 - twoThirdSteps;
        path.lineTo(x61 + threeQuarterSteps, y46);
        float x64 = x61 + step;
        path.lineTo(x64, y46);
        float y47 = y44 - step;
        path.lineTo(x64, y47);
        float x65 = x61 + threeHalfSteps;
        path.lineTo(x65, y47);
        path.lineTo(x65, y46);
        float x66 = x61 + threeSteps;
        float x67 = PathMathUtils.lineToPairAndOffset(path, x66, y46, x66, middleY, x61, fiveHalfSteps);
        path.lineTo(x67, middleY);
        path.lineTo(x67, middleY);
        path.lineTo(x67, bottom);
        path.lineTo(x60, bottom);
        canvas.drawPath(path, shapePaint);
        // Detail strokes mark the top edge of each roof tier, all ending at x66 three steps right
        // of x61.
        canvas.drawLine(x63, y46, x66, y46, detailPaint);
        canvas.drawLine(x62, y45, x66, y45, detailPaint);
        canvas.drawLine(x61, y44, x66, y44, detailPaint);

        path.reset();
        // A plain block from 8.8 to 11.8 steps right of centre, with its roof at y37, a third of a
        // step below the midline.
        float x68 = centerX + eightSteps + step - fifthStep;
        path.moveTo(x68, bottom);
        path.lineTo(x68, y37);
        float x69 = 11.0F * step + centerX + step;
        float x70 = x69 - fifthStep;
        path.lineTo(x70, y37);
        path.lineTo(x70, bottom);
        canvas.drawPath(path, shapePaint);
        float x71 = x68 + fifthStep;
        float y48 = middleY + halfStep;
        float x72 = x68 + thirdStep;
        float x73 = x72 + halfStep;
        canvas.drawLine(x71, y48, x73, y48, detailPaint);
        for (int i = 0; i < 4; i++) {
            float lineY = i * halfStep + y8;
            canvas.drawLine(x71, lineY, x73, lineY, detailPaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineY = i * halfStep + (middleY + sevenHalfSteps);
            canvas.drawLine(x71, lineY, x73, lineY, detailPaint);
        }
        for (int i = 0; i < 5; i++) {
            float lineY = i * halfStep + (middleY + fiveSteps);
            canvas.drawLine(x71, lineY, x72 + threeFifthSteps, lineY, detailPaint);
        }
        for (int i = 0; i < 3; i++) {
            // lineX does not change between iterations; each row runs from a fifth of a step to
            // about 0.83 steps past it.
            float lineX = centerX + nineSteps + step - fifthStep;
            float lineY = i * halfStep + y48;
            canvas.drawLine(lineX + fifthStep, lineY, lineX + thirdStep + halfStep, lineY, detailPaint);
        }
        for (int i = 0; i < 5; i++) {
            float lineX = centerX + nineSteps + step - fifthStep;
            float lineY = i * halfStep + (middleY + fiveHalfSteps);
            canvas.drawLine(lineX + fifthStep, lineY, lineX + thirdStep + halfStep, lineY, detailPaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineX = centerX + nineSteps + step - fifthStep;
            float lineY = i * halfStep + (middleY + sixSteps);
            canvas.drawLine(lineX + fifthStep, lineY, lineX + thirdStep + threeFifthSteps, lineY, detailPaint);
        }
        // The same row pattern as the x71 column, shifted to start one step right of the centre
        // plus ten steps.
        float x74 = centerX + tenSteps;
        float x75 = x74 + step - fifthStep;
        float x76 = x75 + fifthStep;
        float x77 = x75 + thirdStep;
        float x78 = x77 + halfStep;
        canvas.drawLine(x76, y48, x78, y48, detailPaint);
        for (int i = 0; i < 4; i++) {
            float lineY = i * halfStep + y8;
            canvas.drawLine(x76, lineY, x78, lineY, detailPaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineY = i * halfStep + (middleY + sevenHalfSteps);
            canvas.drawLine(x76, lineY, x78, lineY, detailPaint);
        }
        for (int i = 0; i < 5; i++) {
            float lineY = i * halfStep + (middleY + fiveSteps);
            canvas.drawLine(x76, lineY, x77 + threeFifthSteps, lineY, detailPaint);
        }

        path.reset();
        // The last building starts at the previous block's right edge, 12 steps right of centre.
        // Its roof steps up from the midline to y49, a quarter of w below the band's top, before
        // dropping to y40 at x82.
        path.moveTo(x69, bottom);
        path.lineTo(x69, middleY);
        float x79 = x74 + halfStep;
        path.lineTo(x79, middleY);
        float y49 = w / 4.0F + startY;
        path.lineTo(x79, y49);
        float x80 = centerX + thirteenSteps;
        float x81 = x80 + halfStep;
        float x82 = PathMathUtils.lineToPairAndOffset(path, x81, y49 + threeSteps, x81, y40, x80, threeHalfSteps);
        path.lineTo(x82, y40);
        path.lineTo(x82, bottom);
        path.lineTo(x69, bottom);
        canvas.drawPath(path, shapePaint);
        float x83 = x80 + step;
        float y50 = middleY + twoSteps;
        float y51 = middleY + threeSteps;
        // Vertical accent strokes span one step, two to three steps below the midline; the
        // detailPaint pair below spans four to five steps.
        canvas.drawLine(x83, y50, x83, y51, accentPaint);
        canvas.drawLine(x81, y50, x81, y51, accentPaint);
        float y52 = middleY + fourSteps;
        float y53 = middleY + fiveSteps;
        canvas.drawLine(x80, y52, x80, y53, detailPaint);
        float x84 = x80 - halfStep;
        canvas.drawLine(x84, y52, x84, y53, detailPaint);

        framePath.reset();
        // The top edge uses integer thirds, while the baseline uses float w. With a width of 1000
        // and a height of 1920, the block starts at 973 and the baseline is 973.33, so the block
        // can overlap the skyline's base by under a pixel. With a width of 1080 both values are
        // 1000.
        framePath.moveTo(0, height / 3 + width / 3);
        framePath.lineTo(0, height);
        framePath.lineTo(width, height);
        framePath.lineTo(width, height / 3 + width / 3);
        framePath.lineTo(0, height / 3 + width / 3);
        canvas.drawPath(framePath, framePaint);


    }
}
