/*
 * Paints a full-screen landscape onto a Canvas, using one of six eight-colour palettes chosen at
 * construction. The constructor fixes the palette, the two paints and a size-derived unit. Each
 * onDraw call then repaints every layer from back to front: sky, ground band, three mountains with
 * shaded and jagged overlays, curved foreground hills, a sun with triangular rays, and rows of
 * white half-discs. The layer steps share one Path and the arc helpers share one RectF. Each is
 * reset or overwritten before each shape.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws a layered landscape: hills, a sun with rays and rows of half-arcs.
 */
public final class SceneView4 extends PatternViewBase {

    /**
     * Eight colour strings, read by index 0 to 7 in onDraw and fixed once the constructor picks
     * them.
     */
    public final String[] palette;
    /**
     * Scratch path reused for every polygon and ray. Each shape calls reset first; without it the
     * new outline would be added to the previous one and both filled together.
     */
    public final Path path;
    /**
     * fillPaint stays white and is used only by the arc rows. paint is recoloured before each
     * layer in onDraw.
     */
    public final Paint fillPaint, paint;
    /**
     * Shared oval passed to drawArc and overwritten before every arc.
     */
    public final RectF bounds;
    /**
     * One sixtieth of the width by integer division, e.g. 18 for a 1080-pixel width. It spaces the
     * jagged edges and sets the ray lengths.
     */
    public final int unit;
    public final int width;
    public final int height;
    /**
     * Sun centre and radius, written during onDraw and then read by the arc-row calls later in the
     * same pass.
     */
    public float centerX;
    public float centerY;
    public float radius;
    /**
     * pointX and lastAngle hold the most recent ray point and angle in radians. After a draw they
     * keep the values from the final ray.
     */
    public float pointX;
    public double lastAngle;

    /**
     * Constructor
     *
     * @param sceneIndex  index into the palette list; out-of-range values use the first palette
     */
    public SceneView4(Context context, int screenW, int screenH, int sceneIndex) {
        super(context);
        // Because the class is final, this calls the override below, so the valid indices are 0 to
        // 5.
        final List<String[]> possibleColorList = getPossibleColorList();
        // Any other index, e.g. 6 or -1, falls back to palette 0.
        if (null != possibleColorList && sceneIndex >= 0 && sceneIndex < possibleColorList.size()) {
            palette = possibleColorList.get(sceneIndex);
        } else {
            palette = possibleColorList.get(0);
        }
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        width = screenW;
        height = screenH;
        unit = width / 60;
        bounds = new RectF();
    }

    @Override
    public final boolean isActive() {
        // Returns true unconditionally.
        return true;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Colour strings are parsed on every draw, and Color.parseColor throws
        // IllegalArgumentException for a malformed entry. Later layers cover earlier ones, so the
        // order of these blocks sets what is visible.
        paint.setColor(Color.parseColor(palette[0]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[1]));
        path.reset();
        // The horizon sits at three quarters of the height, e.g. 1440 for a 1920-pixel height.
        // Mountains rise from it and the ground fills below it.
        final int commonHorizon = height - height / 4;
        path.moveTo(0, commonHorizon);
        path.lineTo(width, commonHorizon);
        path.lineTo(width, height);
        path.lineTo(0, height);
        // A filled path closes implicitly back to its start at (0, commonHorizon), so the band is
        // the whole rectangle from the horizon down.
        path.lineTo(0, height - (height / 5));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        path.moveTo(0, commonHorizon);
        final int quarterWidth = width / 4;
        path.lineTo(quarterWidth, height - height / 2);
        // Holds half the width. It is the x where the left mountain ends and the right one begins.
        final int centerHeight = width / 2;
        path.lineTo(centerHeight, commonHorizon);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        path.moveTo(0, commonHorizon);
        path.lineTo(width / 6, height - height / 2 + height / 12);
        path.lineTo(width / 6 + unit * 2, height - height / 2 + height / 12 + height / 60);
        path.lineTo(width / 6 + unit * 4, height - height / 2 + height / 12 - height / 80);
        float x = width / 6 + unit * 6;
        int color = unit;
        int startX = width / 6;
        int patHeight = height - height / 2 + height / 12;
        // Each returned x feeds the next call and the closing lineTo, so these steps must stay in
        // this order.
        x = PathMathUtils.lineToMulAdd(path, x, patHeight + height / 60, color, 8, startX);
        x = PathMathUtils.lineToMulDivAdd(path, x, patHeight, color, 21, 2, startX);
        path.lineTo(x, patHeight + height / 100);
        path.lineTo(centerHeight, commonHorizon);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[4]));
        path.reset();
        path.moveTo(0, commonHorizon);
        path.lineTo(width / 4, height - height / 2);
        path.lineTo(width / 4 - unit * 2, height - height / 2 + height / 15);
        // patHeight is reassigned several times in onDraw. Here it is one seventh of the height,
        // used only as an offset below the peak.
        patHeight = height / 7;
        path.lineTo(width / 4 + unit * 3, height - height / 2 + patHeight);
        path.lineTo(width / 6, commonHorizon);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        path.moveTo(centerHeight, commonHorizon);
        path.lineTo(width - width / 4, height - height / 2 + height / 8);
        path.lineTo(width, commonHorizon);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        path.moveTo(centerHeight, commonHorizon);
        x = centerHeight + (centerHeight / 3);
        color = unit;
        startX = centerHeight + centerHeight / 3;
        // This value of patHeight is also read by the palette[4] shadow of the right mountain
        // further down.
        patHeight = height / 8;
        int y = height - height / 2 + patHeight + height / 20;
        path.lineTo(x - color, y);
        path.lineTo(x + color * 2, y + height / 60);
        path.lineTo(x + color * 4, y - height / 80);
        path.lineTo(PathMathUtils.lineToMulAdd(path, centerHeight + centerHeight / 3 + color * 6, y + height / 60, color, 10, startX), y);
        path.lineTo(centerHeight + centerHeight, commonHorizon);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[4]));
        path.reset();
        path.moveTo(centerHeight, commonHorizon);
        path.lineTo(centerHeight + quarterWidth, height - height / 2 + patHeight);
        path.lineTo(centerHeight + quarterWidth - color * 2, height - height / 2 + patHeight + height / 20);
        // The integer returned here closes this shadow path and later becomes the sun's centre x.
        // The sun step therefore depends on this call running first.
        final int sunX = DrawingUtils.lineToScaled(path, centerHeight + quarterWidth + color * 3, height - height / 2 + patHeight + height / 13, width, 3, 4);
        path.lineTo(sunX - color * 2, commonHorizon);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        path.moveTo(width / 3, commonHorizon);
        path.lineTo(width / 2, height - height / 2 + height / 7);
        path.lineTo(width - width / 3, commonHorizon);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        path.moveTo(width / 3, commonHorizon);
        x = width / 3;
        color = unit;
        startX = width / 3;
        patHeight = height - height / 2 + height / 7 + height / 20;
        path.lineTo(x - color, patHeight);
        path.lineTo(x + color * 2, patHeight + height / 60);
        path.lineTo(x + color * 4, patHeight - height / 80);
        // The four calls chain through x to build the jagged edge, alternating the y passed
        // between patHeight plus height/60 and patHeight.
        x = PathMathUtils.lineToMulAdd(path, width / 3 + color * 6, patHeight + height / 60, color, 9, startX);
        x = PathMathUtils.lineToMulAdd(path, x, patHeight, color, 11, startX);
        x = PathMathUtils.lineToMulAdd(path, x, patHeight + height / 60, color, 13, startX);
        x = PathMathUtils.lineToMulAdd(path, x, patHeight, color, 15, startX);
        path.lineTo(x, patHeight + height / 60);
        path.lineTo(x, height - height / 2 + height / 7 + height / 20);
        path.lineTo(width - width / 3, commonHorizon);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[4]));
        path.reset();
        path.moveTo(width / 3, commonHorizon);
        path.lineTo(width / 2, height - height / 2 + height / 7);
        path.lineTo(width / 2 - unit * 2, height - height / 2 + height / 7 + height / 20);
        path.lineTo(width / 2 + unit * 3, height - height / 2 + height / 7 + height / 15);
        path.lineTo(width / 2 - unit, commonHorizon);
        canvas.drawPath(path, paint);

        // Curved hill over the base of the left mountains, with its quadTo control point at three
        // fifths of the height.
        paint.setColor(Color.parseColor(palette[7]));
        path.reset();
        path.moveTo(0, commonHorizon);
        path.quadTo(width / 4, height - (height * 2 / 5), width / 2, commonHorizon);
        path.lineTo(0, commonHorizon);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[5]));
        path.reset();
        path.moveTo(0, commonHorizon - height / 20);
        path.quadTo(width / 6, commonHorizon - height / 15, width / 3, commonHorizon);
        path.lineTo(width / 2, commonHorizon);
        // The line from width/3 to width/2 flattens the gap between the two curved bumps along the
        // horizon.
        path.quadTo(width / 2 + width / 10, commonHorizon - height / 20, width * 4 / 5, commonHorizon);
        path.lineTo(0, commonHorizon);
        path.lineTo(0, commonHorizon - height / 20);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[6]));
        path.reset();
        path.moveTo(width, commonHorizon - height / 15);
        patHeight = commonHorizon - height / 13;
        path.quadTo(width - width / 15, patHeight, width - width / 4, commonHorizon - (height / 100));
        path.lineTo(width / 2, commonHorizon);
        path.lineTo(width, commonHorizon);
        path.lineTo(width, commonHorizon - height / 15);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[7]));
        path.reset();
        path.moveTo(width, height - (height / 5));
        // Bottom foreground, curving from one fifth above the bottom at the right edge to one
        // twentieth above it at the left.
        path.quadTo(width / 2, height - height / 5, 0, height - height / 20);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height - (height / 5));
        canvas.drawPath(path, paint);

        // Draw the sun
        paint.setColor(Color.parseColor(palette[6]));
        centerX = sunX;
        // For example, a 1920 height gives 768 + 128 = 896, and width/10 gives a radius of 108 for
        // a 1080 width.
        centerY = height * 2 / 5 + height / 15;
        radius = width / 10;
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Angles 0, 17, ..., 340 give 21 rays, because 357 fails the bound. Each ray passes angles
        // of angle, angle+5 and angle+10 degrees. The middle point is at radius + 3 units and the
        // ends at radius - 2 units, e.g. 162 and 72 pixels for radius 108 and unit 18. Each ray
        // spans 10 degrees, leaving 7 degrees to the next.
        for (int angle = 0; angle < 352; angle += 17) {
            path.reset();
            // Converts degrees to radians for the helper.
            lastAngle = Math.PI * (angle) / 180.0;
            pointX = (float) ViewHelper.sinWeighted(lastAngle, (radius - unit * 2), centerX);
            double pointY = (float) ViewHelper.cosWeighted(lastAngle, (radius - unit * 2), centerY);
            path.moveTo(pointX, (float) pointY);

            lastAngle = Math.PI * (angle + 5) / 180.0;
            pointX = (float) ViewHelper.sinWeighted(lastAngle, (radius + unit * 3), centerX);
            pointY = (float) ViewHelper.cosWeighted(lastAngle, (radius + unit * 3), centerY);
            path.lineTo(pointX, (float) pointY);

            lastAngle = Math.PI * (angle + 10) / 180.0;
            pointX = (float) ViewHelper.sinWeighted(lastAngle, (radius - unit * 2), centerX);
            pointY = (float) ViewHelper.cosWeighted(lastAngle, (radius - unit * 2), centerY);
            path.lineTo(pointX, (float) pointY);
            // Each ray is a separate filled triangle in the sun colour, so its inner end overlaps
            // the disc.
            canvas.drawPath(path, paint);
        }

        // Rows of half-arcs in the sky
        drawArcRow(canvas, width * 67 / 100, height * 2 / 5 - height / 60, width / 3);
        // Centred on the sun's centre, so this call must follow the sun step that sets centerX and
        // centerY.
        drawShortArcRow(canvas, centerX, centerY, width / 5);
        drawArcRow(canvas, centerX, height / 20 + height / 40, width / 5);
        drawArcRow(canvas, width * 2 / 5, height / 5 + height / 60, width / 3);
        drawArcRow(canvas, width / 5, height / 40 + height / 10, width / 5);
        // The x passed here is the sun's radius value, e.g. 108 pixels from the left edge, so this
        // row also depends on the sun step.
        drawShortArcRow(canvas, radius, height * 55 / 100, width / 3);
    }

    /**
     * All five arcs share one baseline, top = centerY + rowWidth/2 - rowWidth/30. With rowWidth
     * 360, the baseline is centerY + 168. The radii are 72, 45, 45, 30 and 30, at x offsets of
     * +72, -12, +156, +201 and -60 from centerX.
     */
    public final void drawArcRow(final Canvas canvas, final float centerX, final float centerY, final float rowWidth) {
        // Five upper half-arcs of different sizes
        final float offsetToStart = rowWidth / 30f;
        final float radiusToStart = rowWidth / 2f;
        float left = centerX + rowWidth / 5f;
        float top = centerY +  radiusToStart - offsetToStart;
        float radius = 2f * radiusToStart / 5f;
        bounds.set(left - radius, top - radius, left + radius, top + radius);
        // A start of 180 and sweep of 180, with Android's clockwise angles, trace the upper half
        // of the oval. With useCenter false and a fill style, the chord closes it into a
        // half-disc.
        canvas.drawArc(bounds, 180f, 180f, false, fillPaint);

        radius = radiusToStart / 4f;
        left = centerX - offsetToStart;
        bounds.set(left - radius, top - radius, left + radius, top + radius);
        canvas.drawArc(bounds, 180f, 180f, false, fillPaint);

        // This arc keeps the radius rowWidth/8 set just above.
        left = centerX + radiusToStart - offsetToStart * 2f;
        bounds.set(left - radius, top - radius, left + radius, top + radius);
        canvas.drawArc(bounds, 180f, 180f, false, fillPaint);

        // The next centre sits one previous radius to the right of the third arc's centre, before
        // radius shrinks to rowWidth/12.
        left = left + radius;
        radius = radiusToStart / 6f;
        bounds.set(left - radius, top - radius, left + radius, top + radius);
        canvas.drawArc(bounds, 180f, 180f, false, fillPaint);

        // radius keeps the value rowWidth/12 from the previous arc, so the last two arcs match in
        // size.
        left = centerX - rowWidth / 6;
        bounds.set(left - radius, top - radius, left + radius, top + radius);
        canvas.drawArc(bounds, 180f, 180f, false, fillPaint);
    }

    /**
     * Repeats the first three arcs of drawArcRow with the same arithmetic. A shared centre and
     * width therefore give identical arcs in both rows.
     */
    public final void drawShortArcRow(final Canvas canvas, final float centerX, final float centerY, final float rowWidth) {
        // Three upper half-arcs of different sizes
        final float offsetToStart = rowWidth / 30f;
        final float radiusToStart = rowWidth / 2f;
        float left = centerX + rowWidth / 5f;
        // The baseline sits below centerY by half the row width minus a thirtieth, e.g. 116 - 6 =
        // 110 pixels for a rowWidth of 216 when centred on the sun.
        float top = centerY +  radiusToStart - offsetToStart;
        float radius = 2f * radiusToStart / 5f;
        bounds.set(left - radius, top - radius, left + radius, top + radius);
        canvas.drawArc(bounds, 180f, 180f, false, fillPaint);

        radius = radiusToStart / 4f;
        left = centerX - offsetToStart;
        bounds.set(left - radius, top - radius, left + radius, top + radius);
        canvas.drawArc(bounds, 180f, 180f, false, fillPaint);

        left = centerX + radiusToStart - offsetToStart * 2f;
        bounds.set(left - radius, top - radius, left + radius, top + radius);
        canvas.drawArc(bounds, 180f, 180f, false, fillPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Six palettes of eight entries each, in sceneIndex order. Entry 4 is identical in all
        // six, so the layers drawn with palette[4] look the same in every scene.
        final List<String[]> colors = new LinkedList<>();
        String[] arrayColors = {"#99bedb", "#eb9e1c", "#Deedf0", "#617695", "#80ffffff", "#CC531A", "#E9c646", "#BB6D26",};
        colors.add(arrayColors);
        arrayColors = new String[]{"#ff9770", "#b2f7ef", "#eff7f6", "#f7d6e0", "#80ffffff", "#70d6ff", "#f4e285", "#70c1b3",};
        colors.add(arrayColors);
        arrayColors = new String[]{"#264653", "#2a9d8f", "#e9c46a", "#f4a261", "#80ffffff", "#fcbf49", "#e76f51", "#e76f51",};
        colors.add(arrayColors);
        arrayColors = new String[]{"#d08c60", "#f1dca7", "#797d62", "#9b9b7a", "#80ffffff", "#d9ae94", "#ffcb69", "#997b66",};
        colors.add(arrayColors);
        arrayColors = new String[]{"#f94144", "#f3722c", "#f8961e", "#90be6d", "#80ffffff", "#43aa8b", "#f9c74f", "#577590",};
        colors.add(arrayColors);
        arrayColors = new String[]{"#849324", "#218380", "#73d2de", "#d81159", "#80ffffff", "#8f2d56", "#ffbc42", "#9a031e",};
        colors.add(arrayColors);
        return colors;
    }
}
