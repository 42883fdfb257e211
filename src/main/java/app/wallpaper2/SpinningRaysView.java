/*
 * Draws a static radial pattern: a full-view fill, a large disk shaded by a radial gradient, and
 * 24 three-point polylines spaced 15 degrees apart. It then logs how long the pass took. The
 * constructor picks one of ten four-color palettes and derives the center, radii and paints from
 * the view size. onDraw only reads those fields, so it depends on the constructor having passed
 * its size check. The one path field is reused for the background and for every ray.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import app.curve.ViewHelper;
import app.badge.StrokeUtils;

public final class SpinningRaysView extends PatternViewBase {

    public final String[] palette;
    /**
     * Reset at the start of each onDraw and used only to time that pass for the log.
     */
    public long  startTime = System.currentTimeMillis();

    public int	  viewWidth = 0;
    public int   viewHeight = 0;
    /**
     * These size-derived fields stay zero, and the paints and path stay null, when the constructor
     * returns early on a zero size.
     */
    public int   unit;
    public int   doubleUnit;
    public int   halfUnit;

    public Paint	linePaint;
    public Paint	fillPaint;
    public Paint   circlePaint;
    public int		radius;
    public int 	centerX;
    public int 	centerY;
    public int		innerRadius;
    public Path 	path;
    public float 	startX, startY;
    public float 	innerX, innerY;
    public float 	outerX;
    /**
     * Loop state kept as fields; onDraw sets angle and angleStep afresh on each pass.
     */
    public double 	angle;
    public double 	angleStep;

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        // Slot 0 feeds the fill paint, and slots 1 and 3 are the radial gradient's center and edge
        // colors. Slot 2 goes to the circle paint's helper, but that color is then replaced with
        // black.
        colorList.add(new String[]{"#1AFFFFFF", "#80FFFFFF", "#0066cc", "#330066cc"});
        colorList.add(new String[]{"#1AFFFFFF", "#80FFFFFF", "#AF0000", "#33AF0000"});
        colorList.add(new String[]{"#1AFFFFFF", "#80FFFFFF", "#2B3856", "#332B3856"});
        colorList.add(new String[]{"#1AFFFFFF", "#80FFFFFF", "#ff6e7f", "#33ff6e7f"});
        colorList.add(new String[]{"#1AFFFFFF", "#80FFFFFF", "#4E5A43", "#334E5A43"});
        colorList.add(new String[]{"#1AFFFFFF", "#80FFFFFF", "#254117", "#33254117"});
        colorList.add(new String[]{"#1AFFFFFF", "#80FFFFFF", "#7F462C", "#337F462C"});
        colorList.add(new String[]{"#1AFFFFFF", "#80FFFFFF", "#28bd61", "#3328bd61"});
        colorList.add(new String[]{"#1AFFFFFF", "#80FFFFFF", "#FFFF00", "#33FFFF00"});
        colorList.add(new String[]{"#1AFFFFFF", "#80FFFFFF", "#50c9c3", "#3350c9c3"});

        return colorList;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public SpinningRaysView(final Context context,
                            final int     width,
                            final int     height,
                            final int     index) {
        super(context);
        final List<String[]> colors = getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (colors != null && index >= 0 && index < colors.size()) {
            this.palette = colors.get(index);
        } else {
            this.palette = colors.get(0);
        }

        viewWidth		= width;
        viewHeight		= height;
        // Returning here leaves path and the paints unset, so onDraw needs a view built with a
        // non-zero width and height.
        if (viewWidth == 0 || viewHeight == 0)
            return;
        viewWidth        = width;
        viewHeight       = height;
        unit = viewWidth / 60;
        doubleUnit = 2 * unit;
        halfUnit = unit / 2;
        int quarterUnit = (3 * unit) / 4;
        // The radius follows the shorter side. For 1080 × 1920: unit 18, halfUnit 9, radius 540 -
        // 9 = 531, and innerRadius 531 * 3 / 4 = 398 in integer math.
        if (viewHeight < viewWidth) {
            radius = viewHeight / 2 - halfUnit;
        } else {
            radius = viewWidth / 2 - halfUnit;
        }
        centerX     	= viewWidth / 2;
        centerY			= viewHeight / 2;
        innerRadius 	= radius * 3 / 4;
        path 			= new Path();
        linePaint		= new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(unit / 4);

        fillPaint		= StrokeUtils.newPaintWithColor(palette[0], linePaint, Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        circlePaint     = StrokeUtils.newPaintWithColor(palette[2], fillPaint, Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        // With a shader set, only the paint color's alpha still applies, and opaque black leaves
        // the gradient at full strength.
        circlePaint.setColor(Color.BLACK);
        circlePaint.setStrokeWidth(unit);
        // The gradient radius is centerY, half the height, matching the circle drawn in onDraw; on
        // a 1920-tall view that is 960, wider than a 1080 width.
        circlePaint.setShader(new RadialGradient(centerX, centerY, centerY,
                Color.parseColor(palette[1]), Color.parseColor(palette[3]),
                Shader.TileMode.CLAMP));

    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        startTime = System.currentTimeMillis();
        path.reset();
        // Covers the whole view with fillPaint before the disk and rays are drawn over it.
        path.moveTo(0, 0);
        path.lineTo(viewWidth, 0);
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.close();
        canvas.drawPath(path, fillPaint);

        canvas.drawCircle(centerX, centerY, viewHeight / 2, circlePaint);


        angle        = 0;
        angleStep   = Math.PI / 9;
        // The angle advances by 2π / 24 (15°) per ray. The outer point lags by angleStep = π / 9
        // (20°), which bends each ray.
        for (int i = 0; i < 24; i++) {
            startX = (float)ViewHelper.sinWeighted(angle, 0f, centerX);
            startY = (float)ViewHelper.cosWeighted(angle, 0f, centerY);
            innerX = (float)ViewHelper.sinWeighted(angle, innerRadius - doubleUnit, centerX);
            innerY = (float)ViewHelper.cosWeighted(angle, innerRadius - halfUnit, centerY);
            // viewHeight * 3 / 4 is 1440 for height 1920. At angle 0 the outer point is (540 -
            // 492.5, 960 + 1353.2) ≈ (47.5, 2313), below the bottom edge, where the canvas clips
            // it.
            outerX = (float)(centerX + (viewHeight * 3 / 4) * Math.sin(angle - angleStep));
            final float outerY = (float)(centerY + (viewHeight * 3 / 4) * Math.cos(angle - angleStep));
            path.reset();
            path.moveTo(startX, startY);
            path.lineTo(innerX, innerY);
            path.lineTo(outerX, outerY);
            // The path stays open and linePaint strokes it, so each ray is two joined segments:
            // start to inner to outer.
            canvas.drawPath(path, linePaint);
            angle		+= Math.PI * 2 / 24;
        }

        final StringBuilder builder = new StringBuilder().append(SpinningRaysView.class.getSimpleName()).append("-");
        // Logs the time since startTime under the wallpaperTime tag, prefixed with the class name
        // and a dash.
        Log.d("wallpaperTime", StrokeUtils.formatElapsed(System.currentTimeMillis(), startTime, builder));
    }
}
