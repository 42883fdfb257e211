/*
 * Paints a fixed landscape wallpaper as stacked layers: a full-size background, a sun circle, a
 * back mountain, a dark rounded front mountain, and white clouds built from half-disc arcs. Each
 * layer is painted over the ones before it. The constructor picks one five-colour palette from
 * getPossibleColorList and fixes the size and a unit of width/60. onDraw uses those
 * construction-time values, not the view's measured size. The shared Path, RectF and two Paints
 * are reset or recoloured for each layer, so every drawing step sets the colour it needs before it
 * draws.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;
import util.PaintHelper;

import java.util.LinkedList;
import java.util.List;

public final class LandscapeView5 extends BaseColorView {
    public final Path path;
    public final Paint darkPaint;
    public final Paint lightPaint;
    public final String[] colors;
    public final int width;
    public final int height;
    public final int unit;
    public final RectF bounds;

    public LandscapeView5(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the list falls back to the first palette, so any colorIndex yields a
        // palette.
        if (null != possibleColorList && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            colors = possibleColorList.get(colorIndex);
        } else {
            colors = possibleColorList.get(0);
        }
        path = new Path();
        darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkPaint.setStyle(Paint.Style.FILL);
        darkPaint.setColor(0xFF_00_00_00);
        // Rounds every corner the dark paint draws with a radius of width/8, which softens the
        // front mountain outline; for example, width 1080 gives 135.
        CornerPathEffect cornerEffect = new CornerPathEffect(width / 8);
        darkPaint.setPathEffect(cornerEffect);

        lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setColor(0xFF_FF_FF_FF);

        this.width = width;
        this.height = height;
        // Integer division: width 1080 gives a unit of 18, and any width under 60 gives 0.
        unit = width / 60;
        bounds = new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    // Draws a white cloud out of upper half-circle arcs
    public final void drawCloud(Canvas canvas, float x, float y, float s) {
        // Reuses darkPaint and leaves it white, so callers must set the colour again before
        // drawing dark shapes. Each arc starts at 180 and sweeps 180 degrees with useCenter false,
        // which under FILL fills the upper half disc above its chord; all five arcs share the
        // baseline top. Example with s = 360: w = 12, top = y + 168, and the radii 72, 45, 45, 30
        // and 30 are centred at x+72, x-12, x+156, x+201 and x-60.
        Paint paint = darkPaint;
        paint.setColor(0xFF_FF_FF_FF);
        float w = s / 30;
        float left = x + (s / 5);
        float top = y + (s / 2) - w;
        float r = s / 2 * 2 / 5;
        RectF bounds = this.bounds;
        bounds.set(left - r, top - r, left + r, top + r);
        canvas.drawArc(bounds, 180, 180, false, paint);

        r = s / 2 / 4;
        left = x - w;
        bounds.set(left - r, top - r, left + r, top + r);
        canvas.drawArc(bounds, 180, 180, false, paint);

        left = x + s / 2 - w * 2;
        bounds.set(left - r, top - r, left + r, top + r);
        canvas.drawArc(bounds, 180, 180, false, paint);

        // Shifts the fourth arc right by the previous radius so it overlaps the edge of the third
        // bump.
        left += r;
        r = s / 2 / 6;
        bounds.set(left - r, top - r, left + r, top + r);
        canvas.drawArc(bounds, 180, 180, false, paint);

        left = x - s / 6;
        bounds.set(left - r, top - r, left + r, top + r);
        canvas.drawArc(bounds, 180, 180, false, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list on each call. Entries are #RRGGBB or #AARRGGBB strings parsed by
        // Color.parseColor at draw time, and their order fixes which palette each colorIndex
        // selects.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#064b5e", "#E3DFB0", "#E66C57", "#617695", "#80ffffff"});
        colorList.add(new String[]{"#cf4444", "#E3DFB0", "#b34069", "#E3DFB0", "#80ffffff"});
        colorList.add(new String[]{"#064b5e", "#FFFFFF", "#ED8E96", "#80ffffff", "#80ffffff"});
        colorList.add(new String[]{"#bea644", "#ee5309", "#6CC870", "#617695", "#80ffffff"});
        colorList.add(new String[]{"#bf7451", "#E3DFB0", "#ED8E96", "#617695", "#80ffffff"});
        colorList.add(new String[]{"#064b5e", "#E3DFB0", "#ED8E96", "#00617695", "#80ffffff"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.width;
        int height = this.height;
        int unit = this.unit;
        // thirdWidth and h2 use integer division, so these positions are whole pixels.
        int thirdWidth = width / 3;
        int h2 = height * 2 / 5;
        Paint lightPaint = this.lightPaint;
        String[] colors = this.colors;
        //Background
        lightPaint.setColor(Color.parseColor(colors[0]));
        Path path = this.path;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, lightPaint);
        //sun
        int r = width / 4;
        // The returned value is the sun's x and is reused as a vertex of the back mountain, so
        // both shapes move together.
        float x = PaintHelper.setPaintColorDivide(colors[1], lightPaint, width, 2);
        // Evaluated in int arithmetic before widening to float; height 1920 gives 1344.
        float y = 70 * height / 100;
        canvas.drawCircle(x, y, r, lightPaint);
        //back mountain
        lightPaint.setColor(Color.parseColor(colors[2]));
        path.reset();
        path.moveTo(0, height - height / 10);
        float x1 = ViewHelper.scaleAddOffset(unit, 9, 2, thirdWidth);
        int y1 = height - height / 3 + height / 60 + height / 150;
        // The returned y is kept as scaleAddOffset and used again as a vertex of the front
        // mountain.
        float scaleAddOffset = PathMathUtils.lineToAndSubtractQuotient(path, x1, y1, height, 4, height);
        path.lineTo(x, scaleAddOffset);
        float x2 = width * 3 / 4;
        int y2 = height - height / 5;
        float scaleAddOffset1 = PathMathUtils.lineToAndSubtractQuotient(path, x2, y2, height, 6, height);
        path.lineTo(width, scaleAddOffset1);
        path.lineTo(width, height);
        path.lineTo(0, height);
        canvas.drawPath(path, lightPaint);
        //front mountain
        path.reset();
        path.moveTo(0, height - height / 7);
        path.lineTo(thirdWidth + unit * 7, height - height / 3);
        // r, the sun radius width/4, doubles here as an x coordinate and later as the x of the
        // last cloud.
        path.lineTo(r, height - (height / 5));
        path.lineTo(width * 3 / 5, scaleAddOffset);
        path.lineTo(0, height);
        // Drawn with the dark paint, so this outline gets the rounded corners of the
        // CornerPathEffect.
        Paint paint = darkPaint;
        paint.setColor(0xFF_00_00_00);
        // The return value becomes the x of the large cloud drawn next.
        float x3 = PathMathUtils.drawScale(canvas, path, paint, width, 67, 100);
        float y3 = h2 - height / 60;
        drawCloud(canvas, x3, y3, thirdWidth);
        y3 = h2 + height / 15;
        // width / 5 is integer division, done before widening to float.
        float w = width / 5;
        paint.setColor(0xFF_FF_FF_FF);
        // Repeats the first three arcs of drawCloud with s = w at x2, so this cloud has no small
        // side bumps; with width 1080, w = 216, w1 = 7.2, r1 = 43.2 and r2 = 27.
        float w1 = w / 30;
        float left = x2 + (w / 5);
        float top = y3 + (w / 2) - w1;
        float r1 = w / 2 * 2 / 5;
        RectF bounds = this.bounds;
        bounds.set(left - r1, top - r1, left + r1, top + r1);
        canvas.drawArc(bounds, 180, 180, false, paint);

        float r2 = w / 2 / 4;
        left = x2 - w1;
        bounds.set(left - r2, top - r2, left + r2, top + r2);
        canvas.drawArc(bounds, 180, 180, false, paint);

        left = x2 + w / 2 - w1 * 2;
        bounds.set(left - r2, top - r2, left + r2, top + r2);
        canvas.drawArc(bounds, 180, 180, false, paint);
        // white cloud
        float cloudY = height / 40 + height / 20;
        drawCloud(canvas, x2, cloudY, w);
        // cloud
        cloudY = height / 60 + height / 5;
        drawCloud(canvas, r, cloudY, thirdWidth);
    }
}
