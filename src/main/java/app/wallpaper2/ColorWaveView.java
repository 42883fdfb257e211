/*
 * Paints a static wallpaper: a solid background, four filled wave bands stacked over one another,
 * a large central shape of straight sides and rounded turns, and four small copies of one stemmed
 * shape, all from one five-entry color set picked at construction. onDraw drives each step through
 * a single Path and Paint. drawWave and drawIcon reset the path first, and drawIcon and the
 * central-shape block reset the paint, so each step sets color, style and path effect again.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.badge.StrokeUtils;
import app.curve.ViewHelper;
import util.ColorPathUtils;

import java.util.LinkedList;
import java.util.List;

public final class ColorWaveView extends PatternViewBase {
    
    /**
     * Index 0 fills the background, 1 to 4 fill the waves in drawing order, and 4 also colors the
     * central shape and the icons.
     */
    public final String[] colors;
    public final Paint paint;
    public final Path path;
    public final int width;
    public final int height;

    public ColorWaveView(Context context, int width, int height, int colorsIndex) {
        super(context);
        
        List<String[]> colorsList = getPossibleColorList();
        // A negative or too-large index falls back to set 0; with three sets, index 3 or -1 both
        // pick it.
        if (colorsList == null || colorsIndex < 0 || colorsIndex >= colorsList.size()) {
            colors = colorsList.get(0);
        } else {
            colors = colorsList.get(colorsIndex);
        }
        
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        this.width = width;
        this.height = height;
    }
    
    @Override
    public List<String[]> getPossibleColorList() {
        // Built anew on each call. Eight-digit entries carry an alpha byte first, which
        // Color.parseColor reads as #AARRGGBB, so those layers are half transparent.
        List<String[]> result = new LinkedList<String[]>();
        result.add(new String[] {"#80c3ba", "#e9bfb7", "#f09e77", "#433443", "#342934"});
        result.add(new String[] {"#CC94DF", "#ffffff", "#B89F91", "#433443", "#0C0602"});
        result.add(new String[] {"#8197DD", "#80D5E375", "#80A05426", "#433443", "#321B0D"});
        return result;
    }
    
    @Override
    public final boolean isActive() {
        return true;
    }
    
    /**
     * The outline runs from (startX, startY) to width / 5 left of the canvas, up to yArray[0],
     * across through the other heights, and down to startY at the right; FILL drawing closes it
     * back to the start. With width 1080 and eleven heights, xStep is 108, and the loop places
     * yArray[1] to yArray[9] at x = 108 to 972, leaving the last height for the helper at x =
     * width.
     */
    public final void drawWave(float startX, float startY, float[] yArray, Canvas canvas, Paint paint) {
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(-width / 5, startY);
        path.lineTo(0 - width / 5, yArray[0]);
        path.lineTo(0, yArray[0]);
        // The step is an integer division of the width
        final float xStep = width / (yArray.length - 1);
        int i = 1;
        float currX = xStep;
        // How many heights the loop uses depends on the remainder: width 1079 gives step 107, so
        // yArray[10] is also placed, at x = 1070.
        while (currX < width) {
            path.lineTo(currX, yArray[i]);
            ++i;
            currX += xStep;
        }
        final float endX = StrokeUtils.lineToExtended(path, width, yArray[yArray.length - 1], width, 5, width);
        // The x returned above is passed, with the last height and startY, to this final call
        // before drawing, which ends the outline on the right.
        ViewHelper.lineToPair(path, endX, yArray[yArray.length - 1], endX, startY);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        final int centerX = width / 2;
        final int centerY = height;
        // 18 for width 1080; it scales the corner radii and the offsets of the central shape and
        // the icons.
        final int strokeWidth = width / 60;
        
        Paint paint = this.paint;
        
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawRect(0, 0, width, height, paint);
        
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        
        paint.setColor(Color.parseColor(colors[1]));
        // The corner effect stays on the paint through all four waves, each wave replacing it,
        // until the reset in the central-shape block.
        paint.setPathEffect(new CornerPathEffect(strokeWidth * 2));
        // For 1080 by 1920: waveHeight is 192, waveY1 = 1920 - 672 = 1248 and waveWidth is 30, so
        // the first band's heights run from 1068 to 1218. A larger multiplier lifts a point, since
        // y grows downward.
        final int waveHeight = height / 10;
        final float waveY1 = centerY - waveHeight * 3.5f;
        final int waveWidth = width / 35;
        drawWave(centerX, height, new float[] {waveY1 - waveWidth * 3, waveY1 - waveWidth, waveY1 - waveWidth * 2, waveY1 - waveWidth * 4, waveY1 - waveWidth * 5, waveY1 - waveWidth * 3, waveY1 - waveWidth * 5.5f, waveY1 - waveWidth * 4, waveY1 - waveWidth * 5, waveY1 - waveWidth * 6, waveY1 - waveWidth * 5}, canvas, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        
        paint.setColor(Color.parseColor(colors[2]));
        paint.setPathEffect(new CornerPathEffect(strokeWidth * 3));
        drawWave(centerX, height, new float[] {waveY1 - waveWidth, waveY1 - waveWidth * 1.5f, waveY1 - waveWidth * 3, waveY1 - waveWidth * 1.5f, waveY1 - waveWidth * 2, waveY1 - waveWidth * 3.5f, waveY1 - waveWidth * 4.5f, waveY1 - waveWidth * 2.5f, waveY1 - waveWidth * 3, waveY1 - waveWidth * 2.5f, waveY1 - waveWidth * 5}, canvas, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        
        paint.setColor(Color.parseColor(colors[3]));
        paint.setPathEffect(new CornerPathEffect(strokeWidth));
        // The last two bands hang from this lower baseline, 1536 for height 1920, and cover the
        // earlier bands wherever they reach.
        final float waveY2 = centerY - waveHeight * 2;
        drawWave(centerX, height, new float[] {waveY2 - waveWidth * 6, waveY2 - waveWidth * 4, waveY2 - waveWidth * 4.2f, waveY2 - waveWidth * 3.8f, waveY2 - waveWidth * 3.2f, waveY2 - waveWidth * 3, waveY2 - waveWidth * 2, waveY2 - waveWidth, waveY2 - waveWidth * 1.2f, waveY2 - waveWidth * 2, waveY2 - waveWidth * 3}, canvas, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        
        paint.setColor(Color.parseColor(colors[4]));
        paint.setPathEffect(new CornerPathEffect(strokeWidth * 3));
        // Climbs from one waveWidth below waveY2 to 12.5 above it, the steepest of the four bands.
        drawWave(centerX, height, new float[] {waveY2 + waveWidth, waveY2 - waveWidth, waveY2 - waveWidth * 2, waveY2 - waveWidth * 5, waveY2 - waveWidth * 5.2f, waveY2 - waveWidth * 6, waveY2 - waveWidth * 8.2f, waveY2 - waveWidth * 8.2f, waveY2 - waveWidth * 9.2f, waveY2 - waveWidth * 10, waveY2 - waveWidth * 12.5f}, canvas, paint);

        final int icon1Width = width / 18;
        // Large shape made of lines and quadratic curves
        {
            final float centerIconX = centerX - strokeWidth * 2;
            final float iconY = StrokeUtils.fractionOffset(height, 2, height, strokeWidth * 3);
            final int iconSize = width / 4;
            final Path path = this.path;
            final String colorStr = colors[4];

            // For width 1080, iconSize is 270 and iconFElement is 13.5; the offsets below are
            // multiples of it.
            final float iconFElement = iconSize / 20f;
            final Paint fPaint = paint;
            // reset returns the paint to its defaults, dropping the waves' corner effect, so
            // anti-aliasing, style and color are set again.
            fPaint.reset();
            fPaint.setAntiAlias(true);
            fPaint.setStyle(Paint.Style.FILL);
            fPaint.setColor(Color.parseColor(colorStr));
            path.reset();
    
            // The central column, 612 for width 1080 (504 + 135 - 27); the outline ends back on
            // it.
            float x = centerIconX + iconSize / 2f - iconFElement * 2;
            // The helper's result is the shape's bottom y, reused for the right half and for the
            // closing line.
            float baseY = ColorPathUtils.moveToScaled(iconSize, 2f, iconY, path, x);
            path.lineTo(x, iconY + iconSize + iconFElement);
            // Each lineTo followed by a quadTo is a straight side and a rounded turn: down to the
            // left column, over a bump, back to x, then across to the right half.
            path.quadTo(centerIconX + iconSize / 7f, iconY + iconSize + iconFElement * 2, centerIconX + iconFElement, iconY + iconSize - iconFElement * 2);
            float baseY1 = iconY + iconFElement * 4;
            path.lineTo(centerIconX + iconFElement, baseY1);
            path.quadTo(centerIconX + iconFElement * 2, iconY + iconFElement * 2, centerIconX + iconFElement * 3, baseY1);
            path.lineTo(centerIconX + iconFElement * 3, iconY + iconSize - iconFElement * 3);
            path.quadTo(centerIconX + iconSize / 5f + iconFElement, iconY + iconSize, x, iconY + iconSize - iconFElement * 2);
            float baseY2 = iconY + iconFElement * 3;
            path.lineTo(x, baseY2);
            path.quadTo(centerIconX + iconSize / 2f, iconY + iconFElement, centerIconX + iconSize / 2f + iconFElement * 2, baseY2);
            baseY1 = baseY - iconFElement * 10;
            path.lineTo(centerIconX + iconSize / 2f + iconFElement * 2, baseY1);
            path.quadTo(centerIconX + iconSize * 3 / 5f + iconFElement * 3, baseY - iconFElement * 8, centerIconX + iconSize - iconSize / 5f + iconFElement, baseY - iconFElement * 11);
            path.lineTo(centerIconX + iconSize - iconSize / 5f + iconFElement, iconY + iconSize / 2f);
            path.quadTo(centerIconX + iconSize - iconSize / 5f + iconFElement * 2, iconY + iconSize / 2f - iconFElement * 2, centerIconX + iconSize - iconSize / 5f + iconFElement * 3, iconY + iconSize / 2f);
            path.lineTo(centerIconX + iconSize - iconSize / 5f + iconFElement * 3, baseY1);
            path.quadTo(centerIconX + iconSize - iconFElement * 3, iconY + iconSize * 3 / 2f + iconFElement * 4, centerIconX + iconSize - iconSize / 2f + iconFElement * 2, iconY + iconSize * 3 / 2f + iconFElement * 3);
            path.lineTo(centerIconX + iconSize - iconSize / 2f + iconFElement * 2, baseY);
            path.lineTo(x, baseY);
            canvas.drawPath(path, fPaint);
        }
        // Each call resets path and paint. The y values sit near two thirds of the way down the
        // canvas, nudged by multiples of strokeWidth, with the first pair left of center and the
        // second pair right of it.
        drawIcon(canvas, width / 4 + strokeWidth * 3, centerY - height / 3 + strokeWidth * 4, (float) icon1Width, path, paint, colors[4]);
        drawIcon(canvas, strokeWidth * 7 + width / 4, height - height / 3 + strokeWidth * 2, (float) icon1Width + strokeWidth, path, paint, colors[4]);
        drawIcon(canvas, centerX + width / 8 + strokeWidth * 6, centerY - height / 3 - strokeWidth * 3, (float) icon1Width, path, paint, colors[4]);
        drawIcon(canvas, centerX + width / 8 + strokeWidth * 10, centerY - height / 3 - strokeWidth * 6, (float) icon1Width + strokeWidth, path, paint, colors[4]);
        
    }
    
    /**
     * Static, so it works on whatever path and paint it is given and resets both. rectBottom, from
     * the first helper, becomes the top of a stem 4 elementF wide that runs down to baseY = y +
     * 1.5 size + 3 elementF. The helper at the tip gets the path and returns the y of the point at
     * centerX. For size 60, elementF is 3: the stem is 12 wide and the left flank ends 30 left of
     * center.
     */
    public static void drawIcon(Canvas canvas, float x, float y, float size, Path path, Paint paint, String colorStr) {
        final float elementF = size / 20f;
        // Outline that the reset below discards
        path.reset();
        path.moveTo(x, y);
        final float rectBottom = StrokeUtils.lineToMulAdd(path, x + size, y, size, 2f, y);
        path.lineTo(x + size, rectBottom);
        path.lineTo(x, rectBottom);
        path.lineTo(x, y);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colorStr));
        path.reset();
        final float centerX = x + size / 2f;
        final float startX = centerX - elementF * 2;
        path.moveTo(startX, rectBottom);
        path.moveTo(startX, rectBottom);
        float baseY = rectBottom;
        path.lineTo(centerX + elementF * 2, baseY);
        baseY = y + size * 3 / 2f + elementF * 3;
        path.lineTo(centerX + elementF * 2, baseY);
        path.lineTo(centerX, StrokeUtils.lineToSum(centerX, elementF * 10, path, baseY, y, elementF * 2));
        path.lineTo(centerX - elementF * 10, baseY);
        path.lineTo(centerX - elementF * 2, baseY);
        path.lineTo(centerX - elementF * 2, rectBottom);
        canvas.drawPath(path, paint);
    }
    
}
