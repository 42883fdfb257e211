/*
 * Paints a static wallpaper of concentric circle outlines over a vertical two-colour gradient. The
 * constructor derives every size from the view width through an integer unit of width/60 and picks
 * a four-colour palette. onDraw then fills the background and draws eleven groups of seven rings
 * each: six inline and five through drawRings. All groups share the arcBounds rectangle and
 * strokePaint, whose width is reset before each ring. Every inline group overwrites the centre and
 * radius fields, so those fields act only as scratch values during onDraw.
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
import android.util.Log;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class ArcRingsView extends PatternViewBase {
    /**
     * Pixel sizes are derived once in the constructor. All of them are integers, so each division
     * in that derivation truncates.
     */
    public int width;
    public int height;
    public int halfWidth;
    public int halfHeight;
    public int quarterWidth;
    public int threeQuarterWidth;
    public int threeQuarterHeight;
    public int step;
    public int halfStep;
    public int stepSmall;
    public int unit;
    public int offset;
    public int eighthWidth;
    public int threeEighthWidth;
    public int tiny;

    /**
     * Holds four colour strings. Index 0 and index 1 go to the paints built in the constructor,
     * and index 2 and index 3 are the gradient's top and bottom colours.
     */
    public String[] colorPalette;

    /**
     * Kept as a float, so the inline ring loops in onDraw grow it with fractional division.
     * drawRings differs because its int radius truncates.
     */
    public float radius;
    public int centerX;
    public int centerY;

    public Paint fillPaint;
    public Paint strokePaint;
    public Paint gradientPaint;

    public RectF arcBounds;
    /**
     * Set at the start of each onDraw and used to log how long the frame took.
     */
    public long startTime;

    public ArcRingsView(Context context, int width, int height, int customColorIndex) {
        super(context);

        this.width = width;
        this.height = height;

        // With a zero dimension the constructor stops here, leaving the palette, paints and
        // derived sizes unset.
        if (width == 0 || height == 0) {
            return;
        }

        // An index outside the list falls back to palette 0. For example, customColorIndex 4 or -1
        // gives the first palette, since only indices 0 to 3 exist.
        final List<String []> colorList = getPossibleColorList();
        //Do not set custom index greater than color list
        if (colorList != null && customColorIndex >= 0 && customColorIndex < colorList.size()) {
            this.colorPalette = colorList.get(customColorIndex);
        } else {
            this.colorPalette = colorList.get(0);
        }

        this.width = width;
        this.height = height;

        // Base unit. With width 1080 it is 18, which gives step 54, offset 36, stepSmall 13, tiny
        // 3, halfStep 27, quarterWidth 270, eighthWidth 135 and threeEighthWidth 405. A width
        // under 60 makes unit 0, and every unit-based size becomes 0.
        unit = width / 60;
        step = unit * 3;
        offset = unit * 2;
        stepSmall = step / 4;
        tiny = unit / 6;
        halfStep = step / 2;
        halfWidth = width / 2;
        halfHeight = height / 2;
        threeQuarterWidth = width * 3 / 4;
        quarterWidth = width / 4;
        eighthWidth = quarterWidth / 2;
        threeEighthWidth = quarterWidth * 3 / 2;
        threeQuarterHeight = height * 3 / 4;

        arcBounds = new RectF();
        new Path();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        // fillPaint is created by PathMathUtils from palette entry 0 and strokePaint. It is then
        // switched to a fill style and recoloured below, so entry 1 is the colour it ends with.
        fillPaint = PathMathUtils.newPaintWithColor(colorPalette[0], strokePaint, Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setColor(Color.parseColor(colorPalette[1]));

        // Vertical gradient running from the top edge to the bottom edge along x = halfWidth.
        // CLAMP keeps the end colours beyond that span, and dithering reduces visible banding.
        final LinearGradient gradient = new LinearGradient(halfWidth, 0, halfWidth, height, new int[] {Color.parseColor(colorPalette[2]), Color.parseColor(colorPalette[3])}, new float[] {0f, 1.0f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(gradient);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    // Draws seven concentric rings; the first step grows the radius by an extra amount
    public final void drawRings(Canvas canvas, int centerX, int centerY, int radius, int strokeWidth, int firstExtra) {
        // Each step grows the radius by an eighth (integer division) and shrinks the stroke width
        // by a fifth. For example, radius 135, firstExtra 10 and stroke 13 give radii 135, 161,
        // 181 and strokes 13, 11, 9. Once the stroke drops below 5, strokeWidth / 5 is 0 and it
        // stops shrinking.
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(strokeWidth);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0f, 360f, false, strokePaint);

            strokeWidth = strokeWidth - strokeWidth / 5;
            if (i < 1) {
                radius = (radius / 8) + firstExtra + radius;
            } else {
                radius = (radius / 8) + radius;
            }
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Every palette shares the same first two entries and differs only in the two gradient
        // colours.
        List<String []> colorList = new LinkedList<>();
        colorList.add(new String[] {"#0DFFFFFF", "#0066cc", "#FFe74c3c", "#FF000000"});
        colorList.add(new String[] {"#0DFFFFFF", "#0066cc", "#734b6d", "#42275a"});
        colorList.add(new String[] {"#0DFFFFFF", "#0066cc", "#536976", "#292E49"});
        colorList.add(new String[] {"#0DFFFFFF", "#0066cc", "#237A57", "#093028"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Taken before any drawing, so the logged difference covers the whole frame.
        startTime = System.currentTimeMillis();
        // The background has to be painted first, because the rings drawn afterwards sit on top of
        // it.
        canvas.drawRect(new RectF(0, 0, width, height), gradientPaint);

        int strokeWidth = step;
        centerX = threeQuarterWidth - offset;
        centerY = halfHeight - unit * 8;
        // With width 1080 and height 1920 this group is centred at (774, 816) with radius 522.
        // After the first step the radius becomes 522/12 + 18 + 522 = 583.5 and the stroke becomes
        // 54 - 10 = 44.
        radius = quarterWidth * 2 - unit;

        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(strokeWidth);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0f, 360f, false, strokePaint);

            strokeWidth = strokeWidth - strokeWidth / 5;
            if (i < 1) {
                radius = (radius / 12) + unit + radius;
            } else {
                radius = (radius / 10) + radius;
            }
        }

        strokeWidth = unit;
        centerX = halfWidth + unit * 8;
        centerY = 0;
        radius = unit + eighthWidth;

        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(strokeWidth);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0f, 360f, false, strokePaint);

            // The first step grows the radius by only a fifteenth and thins the stroke by a
            // seventh. Later steps use an eighth and a fifth, so the innermost pair of rings sits
            // closer together.
            if (i < 1) {
                radius = (radius / 15) + radius;
                strokeWidth = strokeWidth - strokeWidth / 7;
            } else {
                radius = (radius / 8) + radius;
                strokeWidth = strokeWidth - strokeWidth / 5;
            }
        }

        strokeWidth = halfStep;
        centerX = width / 3 - unit;
        centerY = height / 3;
        radius = quarterWidth;

        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(strokeWidth);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0f, 360f, false, strokePaint);

            strokeWidth = strokeWidth - strokeWidth / 5;
            if (i < 1) {
                radius = (radius / 8) + unit / 3 + radius;
            } else {
                radius = (radius / 8) + radius;
            }
        }

        strokeWidth = unit;
        centerX = width - unit * 5;
        centerY = height - unit * 5;
        radius = quarterWidth;

        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(strokeWidth);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0f, 360f, false, strokePaint);

            if (i < 1) {
                radius = (radius / 15) + radius;
                strokeWidth = strokeWidth - strokeWidth / 7;
            } else {
                radius = (radius / 8) + radius;
                strokeWidth = strokeWidth - strokeWidth / 5;
            }
        }

        strokeWidth = offset;
        // The centre lies a quarter width beyond the right edge, so only the left part of these
        // rings falls on the canvas.
        centerX = width * 5 / 4;
        centerY = threeQuarterHeight + height / 8;
        radius = threeEighthWidth + step;

        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(strokeWidth);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0f, 360f, false, strokePaint);

            // The stroke thins by a third here. Starting from offset 36, it runs 36, 24, 16, 11,
            // 8, 6, 4.
            strokeWidth = strokeWidth - strokeWidth / 3;
            if (i < 1) {
                radius = (radius / 8) + radius;
            } else {
                radius = (radius / 7) + radius;
            }
        }

        strokeWidth = step;
        // The centre is left of the canvas, so the first rings stay fully off-screen and only the
        // larger later ones reach into view. With width 1080 the centre is at x = -504, and the
        // initial radius of 405 ends at x = -99.
        centerX = -halfWidth + offset;
        centerY = threeQuarterHeight;
        radius = threeEighthWidth;

        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(strokeWidth);
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, 0f, 360f, false, strokePaint);

            if (i < 1) {
                radius = (radius / 15) + radius;
                strokeWidth = strokeWidth - strokeWidth / 7;
            } else {
                radius = (radius / 8) + radius;
                strokeWidth = strokeWidth - strokeWidth / 5;
            }
        }

        // Five smaller groups drawn through drawRings. Their sizes are ints, so radius growth
        // truncates, and several centres sit on or beyond the left and right edges.
        drawRings(canvas, -step, height / 12, eighthWidth, stepSmall, stepSmall - tiny);
        drawRings(canvas, -unit * 3, halfHeight + step, quarterWidth / 3, stepSmall, stepSmall - tiny);
        drawRings(canvas, width / 5, halfHeight, eighthWidth + offset, halfStep, unit / 2);
        drawRings(canvas, width - unit, halfHeight - offset, eighthWidth, unit * 5 / 4, stepSmall - tiny);
        drawRings(canvas, halfWidth - offset, unit * 8 + threeQuarterHeight, eighthWidth, unit, stepSmall);

        // The log line is the class name and a dash, followed by what
        // PathMathUtils.appendDifference builds from the end time and startTime.
        final StringBuilder builder = new StringBuilder();
        builder.append(ArcRingsView.class.getSimpleName());
        builder.append("-");
        Log.d("wallpaperTime", PathMathUtils.appendDifference(System.currentTimeMillis(), startTime, builder));
    }
}
