/*
 * Paints a fixed abstract wallpaper over a tinted black background: glowing circles, open arcs,
 * two bands and two lines. All sizes come from the width and height passed to the constructor, not
 * from the view's measured size. The constructor builds every gradient once at absolute canvas
 * coordinates, so each gradient lines up only with the shape that onDraw draws at that spot.
 * onDraw reuses one Paint and one RectF, setting shader, style and stroke width before each shape,
 * and uses the centerX, centerY and radius fields as scratch values for each group of shapes.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class GradientLogoView extends PatternViewBase {
    public final Paint paint;
    public final RectF rect;
    public final int width;
    public final int height;
    /**
     * Base thickness in pixels, one sixtieth of the width by integer division: a width of 1080
     * gives 18, and any width below 60 gives 0, which makes the bands zero pixels tall and the
     * strokes hairline.
     */
    public final int unit;
    public final String[] palette;
    public final LinearGradient upperBandGradient;
    public final LinearGradient sunGradient;
    public final LinearGradient lowerBandGradient;
    public final LinearGradient highlightGradient;
    public final LinearGradient outerRingGradient;
    public final LinearGradient innerRingGradient;
    public final LinearGradient leftDotGradient;
    public final LinearGradient lowerArcGradient;
    public final LinearGradient rightArcGradient;
    public final LinearGradient centerRingGradient;
    public final LinearGradient bottomGlowGradient;
    public final LinearGradient sideGlowGradient;
    /**
     * Scratch values, overwritten group by group in onDraw; after a draw they hold the last
     * shape's centre and radius.
     */
    public int centerX;
    public int centerY;
    public int radius;

    public GradientLogoView(Context context, int width, int height, int activePalette) {
        super(context);

        this.width = width;
        this.height = height;
        unit = width / 60;
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Gradient end points are percentages of width and height in the same coordinates onDraw
        // uses. With CLAMP, pixels past an end point take that end's colour, so each shape fades
        // only where it lies between the two points.
        upperBandGradient = new LinearGradient(
                width * 40 / 100f, height * 42 / 100f,
                width, height * 42 / 100f,
                new int[]{Color.parseColor("#80a92dd2"), Color.parseColor("#00000000")},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        sunGradient = new LinearGradient(
                width * 72 / 100f, height * 15 / 100f,
                width * 82 / 100f, height * 15 / 100f,
                new int[]{Color.parseColor("#80a92dd2"), Color.parseColor("#00000000")},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        lowerBandGradient = new LinearGradient(
                width * 40 / 100f, height * 42 / 100f,
                width, height * 42 / 100f,
                new int[]{Color.parseColor("#80ffcccc"), Color.parseColor("#00000000")},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        highlightGradient = new LinearGradient(
                width * 80 / 100f, height * 22 / 100f,
                width * 80 / 100f, height * 34 / 100f,
                new int[]{Color.parseColor("#ffff80"), Color.parseColor("#00000000")},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        // Runs diagonally across the bounding box of the 17%-of-width ring around the sun centre
        // at 80% width: x goes from 80+17=97% down to 80-17=63%, and y spans centre ± 17% of
        // width.
        outerRingGradient = new LinearGradient(
                width * 97 / 100f, height * 15 / 100f - width * 17 / 100f,
                width * 63 / 100f, height * 15 / 100f + width * 17 / 100f,
                new int[]{Color.parseColor("#a92dd2"), Color.parseColor("#bfbf40")},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        // Vertical span of centre ± 25% of width, matching the radius of the inner sun arc, so the
        // colour changes from the ring's top to its bottom.
        innerRingGradient = new LinearGradient(
                width * 80 / 100f, height * 15 / 100f - width * 25 / 100f,
                width * 80 / 100f, height * 15 / 100f + width * 25 / 100f,
                new int[]{Color.parseColor("#805799db"), Color.parseColor("#26164069")},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        leftDotGradient = new LinearGradient(
                width * 20 / 100f, height * 33 / 100f - width * 5 / 100f,
                width * 20 / 100f, height * 33 / 100f + width * 2 / 100f,
                new int[]{Color.parseColor("#802dd2d2"), Color.parseColor("#00000000")},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        lowerArcGradient = new LinearGradient(
                width * 33 / 100f, height * 33 / 100f - width * 13 / 100f,
                width * 7 / 100f, height * 33 / 100f + width * 13 / 100f,
                new int[]{Color.parseColor("#d22d56"), Color.parseColor("#802d56d2")},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        rightArcGradient = new LinearGradient(
                width * 20 / 100f, height * 33 / 100f - width * 21 / 100f,
                width * 20 / 100f, height * 33 / 100f + width * 21 / 100f,
                new int[]{Color.parseColor("#CC2dd2d2"), Color.parseColor("#262dd2d2")},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        // Three stops: solid at the top of the 11%-of-width circle, the second colour at 20% of
        // the way down, and fully transparent from 80% onward.
        centerRingGradient = new LinearGradient(
                width * 20 / 100f, height * 15 / 100f - width * 11 / 100f,
                width * 20 / 100f, height * 15 / 100f + width * 11 / 100f,
                new int[]{Color.parseColor("#a92dd2"), Color.parseColor("#662dd2d2"), Color.parseColor("#00000000")},
                new float[]{0f, 0.2f, 0.8f},
                Shader.TileMode.CLAMP);

        bottomGlowGradient = new LinearGradient(
                0f, height * 10 / 100f - width * 5 / 100f,
                0f, height * 10 / 100f + width * 5 / 100f,
                new int[]{Color.parseColor("#262d2dd2"), Color.parseColor("#00000000")},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        // Covers the box of the 20%-of-width ring centred at 15% width and -5% height, from
        // 15+20=35% to 15-20=-5% across. The centre lies above the top edge, so only the ring's
        // lower part shows.
        sideGlowGradient = new LinearGradient(
                width * 35 / 100f, -height * 5 / 100f - width * 20 / 100f,
                -width * 5 / 100f, -height * 5 / 100f + width * 20 / 100f,
                new int[]{Color.parseColor("#a92dd2"), Color.parseColor("#662dd2d2")},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP);

        // An index that is negative or past the end falls back to the first palette. With the
        // single palette returned below, every index resolves to it.
        List<String[]> paletteList = getPossibleColorList();
        if (paletteList == null || activePalette < 0 || activePalette >= paletteList.size()) {
            palette = paletteList.get(0);
        } else {
            palette = paletteList.get(activePalette);
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> palettes = new LinkedList<>();
        palettes.add(new String[]{"#8019194d"});
        return palettes;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Background
        canvas.drawColor(Color.BLACK);
        // drawColor blends this colour over the black fill using its alpha, so a translucent tint
        // is darkened by the black beneath it.
        canvas.drawColor(Color.parseColor(palette[0]));

        // Upper out of focus band
        paint.setShader(upperBandGradient);
        paint.setStyle(Paint.Style.FILL);
        // One unit tall, spanning from 40% of the width to the right edge. That matches the
        // horizontal gradient's span, so the band fades out toward the right edge.
        rect.set(
                width * 40 / 100f, height * 41 / 100f,
                width, height * 41 / 100f + unit);
        canvas.drawRect(rect, paint);

        // Lower out of focus band
        paint.setShader(lowerBandGradient);
        paint.setStyle(Paint.Style.FILL);
        rect.set(
                width * 40 / 100f, height * 43 / 100f,
                width, height * 43 / 100f + unit);
        canvas.drawRect(rect, paint);

        // Blurred highlight
        paint.setShader(highlightGradient);
        // highlightGradient runs straight down, so only its y range, 22% to 34% of height,
        // matters. The circle sits at 32% height, and its pixels below 34% clamp to transparent.
        canvas.drawCircle(width * 55 / 100f, height * 32 / 100f, width * 8 / 100f, paint);

        // Sun
        centerX = 80 * width / 100;
        centerY = 15 * height / 100;
        radius = 9 * width / 100;
        paint.setShader(sunGradient);
        // The style is still FILL from the bands, so this is a filled disc.
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Sun circle
        paint.setShader(outerRingGradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        radius = 17 * width / 100;
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Android angles start at three o'clock and grow clockwise. From -90 (twelve o'clock), a
        // 270-degree sweep ends at nine o'clock, leaving the top-left quarter open; false keeps
        // the arc from joining the centre.
        canvas.drawArc(rect, -90, 270, false, paint);
        // Sun circle
        paint.setShader(innerRingGradient);
        paint.setStrokeWidth(unit);
        radius = 25 * width / 100;
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Starts at three o'clock and ends at twelve, leaving the top-right quarter open.
        canvas.drawArc(rect, 0, 270, false, paint);
        // Sun ray to right
        canvas.drawLine(centerX, centerY - radius, width, centerY - radius, paint);

        // Left center with blur
        centerX = 20 * width / 100;
        centerY = 33 * height / 100;
        radius = 5 * width / 100;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(leftDotGradient);
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Left circle
        paint.setShader(lowerArcGradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        radius = 13 * width / 100;
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // From six o'clock clockwise round to three o'clock, leaving the bottom-right quarter
        // open.
        canvas.drawArc(rect, 90, 270, false, paint);
        // Left circle with blue
        paint.setShader(rightArcGradient);
        paint.setStrokeWidth(unit);
        radius = 21 * width / 100;
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // From nine o'clock round to six o'clock, leaving the bottom-left quarter open.
        canvas.drawArc(rect, 180, 270, false, paint);
        // Left light to left
        canvas.drawLine(centerX, centerY + radius, 0, centerY + radius, paint);

        // Left mid circle
        centerX = 20 * width / 100;
        centerY = 15 * height / 100;
        radius = 11 * width / 100;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(centerRingGradient);
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Center dot
        paint.setShader(null);
        paint.setColor(Color.parseColor("#66a92dd2"));
        // The assignment inside the call also leaves radius at 2% of width.
        canvas.drawCircle(centerX, centerY, radius = 2 * width / 100, paint);
        // Left mid circle
        paint.setColor(Color.parseColor("#d22d56"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        canvas.drawCircle(centerX, centerY, radius = 8 * width / 100, paint);

        // Left edge light
        centerX = 0;
        centerY = 10 * height / 100;
        radius = 5 * width / 100;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(bottomGlowGradient);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // Top out light
        centerX = 15 * width / 100;
        centerY = -5 * height / 100;
        radius = 20 * width / 100;
        paint.setShader(sideGlowGradient);
        paint.setStyle(Paint.Style.STROKE);
        // Float division keeps half a unit even when unit is odd: a unit of 1 gives 0.5 rather
        // than 0.
        paint.setStrokeWidth(unit / 2f);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
