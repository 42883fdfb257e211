/*
 * Paints a layered landscape over a black canvas in this order: a full-area fill, two hill shapes
 * whose tops rise to a peak right of centre, a highlight strip along the first hill's ridge, and a
 * black shadow and outline band under it. One Path is reused and reset for each shape, and later
 * shapes cover earlier ones where they overlap. All coordinates come from the width and height
 * passed to the constructor and from unit = width / 60, computed with integer division before
 * conversion to float. The chosen palette supplies the colors of the first four layers, one each.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public final class WaveView4 extends PatternViewBase {
    /**
     * width / 60, the small step used for the peak and strip points; width 1080 gives 18.
     */
    public final int unit;
    /**
     * Reused for the full fill and for both hill layers; onDraw sets its color before each of
     * them.
     */
    public final Paint backgroundPaint;
    /**
     * Filled paint whose corners are rounded with radius width / 4.
     */
    public final Paint highlightPaint;
    public final Paint shadowPaint;
    /**
     * Filled paint with corner radius width / 6, used for the last, outline layer.
     */
    public final Paint outlinePaint;
    /**
     * Four colors in layer order: full fill, first hill, second hill, highlight.
     */
    public final String[] waveColors;

    @Override
    public final boolean isActive() {
        return true;
    }

    public final int width;
    public final int height;
    public final Path wavePath;

    public WaveView4(Context context, int width, int height, int colorIndex) {
        super(context);
        final List<String[]> colorList = getPossibleColorList();
        // An index below zero or past the last palette falls back to the first palette.
        if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
            this.waveColors = colorList.get(0);
        } else {
            this.waveColors = colorList.get(colorIndex);
        }
        this.wavePath = new Path();
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// Paint.ANTI_ALIAS_FLAG是抗锯齿的标示
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(android.graphics.Color.BLACK);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// Paint.ANTI_ALIAS_FLAG是抗锯齿的标示
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setColor(android.graphics.Color.WHITE);
        this.highlightPaint.setPathEffect(new CornerPathEffect(width / 4));
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.parseColor("#26ffffff"));
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        this.unit = width / 60;
        outlinePaint.setStrokeWidth(this.unit);
        outlinePaint.setColor(Color.parseColor("#000000"));
        int radius = width / 6;
        outlinePaint.setPathEffect(new CornerPathEffect(radius));
        this.width = width;
        this.height = height;
        new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[]{"#26000000", "#b6774a", "#df945d", "#3a2c22"});
        colorList.add(new String[]{"#26000000", "#54CD9B", "#02FC96", "#174231"});
        colorList.add(new String[]{"#26000000", "#8ABC7D", "#36FF00", "#204217"});
        colorList.add(new String[]{"#26000000", "#A1C4DD", "#0093FF", "#243C4D"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int third = width / 3;

        canvas.drawColor(Color.BLACK);
        // The shared Path is reset before every shape; without a reset, the previous shape would
        // be filled again with the next color.
        wavePath.reset();
        backgroundPaint.setColor(Color.parseColor(waveColors[0]));
        wavePath.moveTo(0.0F, 0.0F);
        wavePath.lineTo(width, 0.0F);
        wavePath.lineTo(width, height);
        wavePath.lineTo(0.0F, height);
        wavePath.lineTo(0.0F, 0.0F);
        canvas.drawPath(wavePath, backgroundPaint);

        // background
        wavePath.reset();
        backgroundPaint.setColor(Color.parseColor(waveColors[1]));
        backgroundPaint.setStyle(Paint.Style.FILL);
        wavePath.reset();
        // First hill: a straight rise from 3/5 of the height at the left edge to a peak right of
        // centre, then a quadratic curve down to the right edge, closed along the bottom. At 1080
        // x 1920 this gives start y 1152, peak (702, 942), control point (810, 1024) and end
        // (1080, 1152).
        wavePath.moveTo(0, 3 * height / 5);
        wavePath.lineTo(width / 2 + unit * 9, height / 2 - unit);
        wavePath.quadTo(3 * width / 4, height / 2 + height / 30, width, 3 * height / 5);
        wavePath.lineTo(width, height);
        wavePath.lineTo(0, height);
        wavePath.lineTo(0, 3 * height / 5);
        canvas.drawPath(wavePath, backgroundPaint);

        // second layer background
        wavePath.reset();
        backgroundPaint.setColor(Color.parseColor(waveColors[2]));
        backgroundPaint.setStyle(Paint.Style.FILL);
        wavePath.reset();
        // The second hill repeats the first, shifted down by height / 30 (64 in the example), so a
        // band of the first hill's color stays visible above it.
        wavePath.moveTo(0, 3 * height / 5 + height / 30);
        wavePath.lineTo(width / 2 + unit * 9, height / 2 + height / 30 - unit);
        wavePath.quadTo(3 * width / 4, height / 2 + height / 30 + height / 30, width, 3 * height / 5 + height / 30);
        wavePath.lineTo(width, height);
        wavePath.lineTo(0, height);
        wavePath.lineTo(0, 3 * height / 5 + height / 30);
        canvas.drawPath(wavePath, backgroundPaint);

        // highlight
        wavePath.reset();
        highlightPaint.setColor(Color.parseColor(waveColors[3]));
        highlightPaint.setStyle(Paint.Style.FILL);
        wavePath.reset();
        // The highlight strip follows the first hill's ridge from the left edge to the peak and
        // back, ending height / 60 lower (32 in the example) than it starts.
        wavePath.moveTo(0, 3 * height / 5);
        wavePath.lineTo(width / 2 - 2 * unit, height / 2);
        wavePath.lineTo(width / 2 + 7 * unit, height / 2);
        wavePath.lineTo(width / 2 + 8 * unit, height / 2 - unit);
        wavePath.lineTo(width / 2 + 9 * unit, height / 2 - unit);
        wavePath.lineTo(width / 2 - unit, height / 2 + height / 40);
        wavePath.lineTo(0, 3 * height / 5 + height / 60);
        canvas.drawPath(wavePath, highlightPaint);

        // shadow
        shadowPaint.setColor(Color.parseColor("#000000"));
        wavePath.reset();
        // The shadow starts at the second hill's left edge, runs just past the peak, then turns
        // back lower down, covering a wedge below the ridge.
        wavePath.moveTo(0, 3 * height / 5 + height / 30);
        wavePath.lineTo(width / 2 + 9 * unit, height / 2 + height / 50);
        wavePath.lineTo(width / 2 + 11 * unit, height / 2 + height / 30);
        wavePath.lineTo(width / 2, height / 2 + height / 8);
        wavePath.lineTo(width * 2 / 5, height / 2 + height / 9);
        wavePath.lineTo(width / 4, height / 2 + height / 6);
        wavePath.lineTo(0, 3 * height / 5 + height / 20);
        canvas.drawPath(wavePath, shadowPaint);

        // outline
        wavePath.reset();
        // The outline uses the same start but reaches further than the shadow: 13 units right of
        // centre and height / 10 below the 3/5 line at the left edge.
        wavePath.moveTo(0, 3 * height / 5 + height / 30);
        wavePath.lineTo(width / 2 + 9 * unit, height / 2 + height / 50);
        wavePath.lineTo(width / 2 + 13 * unit, height / 2 + height / 20);
        wavePath.lineTo(width / 2, height / 2 + height / 7);
        wavePath.lineTo(width * 2 / 5, height / 2 + height / 8);
        wavePath.lineTo(width / 4, height / 2 + height / 5);
        wavePath.lineTo(0, 3 * height / 5 + height / 10);
        canvas.drawPath(wavePath, outlinePaint);

        Log.d("onDraw", "Complete");
    }
}
