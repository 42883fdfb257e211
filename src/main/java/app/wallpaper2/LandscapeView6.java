/*
 * Paints a layered scene: a background fill, scattered dots, a rounded band across the top, a
 * circle, a slanted filled shape, and two ladder-like frames of vertical and horizontal lines
 * joined by thin curves with vertical hangers, then a full-view fill on top. The constructor fixes
 * the palette, the size-derived units and a corner-rounding effect. onDraw reuses one Paint and
 * one Path, changing colour, style, stroke width and path effect between layers, so each layer
 * depends on the paint state the earlier steps leave behind. Several coordinates come from
 * PathMathUtils, DrawingUtils and ViewHelper helpers, whose return values feed the next path
 * point.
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
import app.color.DrawingUtils;
import util.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class LandscapeView6 extends PatternViewBase {

    public final Paint paint;
    public final RectF bounds;
    public final int width;
    public final int height;
    public final int strokeUnit;
    public final int heightUnit;
    public final Path path = new Path();
    public final String[] colors;

    public final CornerPathEffect cornerEffect;

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> c = new LinkedList<>();
        // There is only one palette, so every colorIndex ends at it: index 0 selects it directly
        // and any other index falls back to it.
        c.add(new String[]{"#3f59a6","#FF8362","#F5F0F0","#73000000"});
        return c;
    }

    public LandscapeView6(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> l = getPossibleColorList();
        final String[] c;
        if (l != null && colorIndex >= 0 && colorIndex < l.size()) {
            c = l.get(colorIndex);
        } else {
            c = l.get(0);
        }
        this.colors = c;
        this.width = width;
        this.height = height;
        // Both units use integer division; a 1080x1920 view gives strokeUnit 18 and heightUnit 32,
        // and the corner radius is then 36.
        this.strokeUnit = this.width / 60;
        this.heightUnit = height/60;
        bounds = new RectF(0, 0, width, height);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerEffect = new CornerPathEffect(strokeUnit * 2);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        final String[] colors = this.colors;
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawRect(bounds, paint);

        paint.setColor(Color.parseColor(colors[2]));
        // Positions come fresh from randomInt on every call, so the 50 dots land in new places
        // each time the view is redrawn.
        for (int i=0;i<50;i++) {
            canvas.drawCircle(PathMathUtils.randomInt(width), PathMathUtils.randomInt(height), 3, paint);
        }

        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(strokeUnit / 5);
        final Path path = this.path;
        path.reset();
        float x1, x2, x3, y1, y2, y3;
        x1 = 0;
        // Coordinates are integer percentages of the size, e.g. -height*10/100 is -192 for a
        // height of 1920; the band closes through two points above the top edge, so its rounded
        // corners fall outside the view.
        y1 = DrawingUtils.moveToAndScale(path, x1, -height*10/100, height, 10, 100);
        path.lineTo(x1, y1);
        x1 = PathMathUtils.quadToScaleDivide(path, width/4, height*20/100, width*40/100, height*20/100, width, 53, 100);
        x1 = PathMathUtils.quadToScaleDivide(path, x1, height*21/100, width*65/100, height*25/100, width, 75, 100);
        path.quadTo(x1, height*30/100, width, height*35/100);
        x2 = width;
        y2 = -height*10/100;
        path.lineTo(x2, y2);
        x3 = 0;
        y3 = -height*10/100;
        path.lineTo(x3, y3);
        // The corner effect applies only to this band and is cleared right after it, so later
        // shapes keep sharp corners.
        paint.setPathEffect(cornerEffect);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);

        // The helper's return value becomes the circle's x centre; the circle is filled because
        // the style is still FILL.
        canvas.drawCircle(ViewHelper.setPaintColorDivide(colors[2], paint, width, 6), height/4, width/10, paint);

        path.reset();
        x1 = width/10;
        y1 = height*65/100;
        path.moveTo(x1, y1);
        // This polygon reuses the paint state left by the circle and is filled as well.
        path.lineTo(PathMathUtils.lineToAndSubtractQuotient(path, width - width/10, height*68/100, width, 10, width),
                heightUnit/2 + height*68/100);
        path.lineTo(x1, height*67/100);
        path.lineTo(x1, y1);

        canvas.drawPath(path, paint);

        // From here on, lines use STROKE at strokeUnit width; the left frame spans 40% to 75% of
        // the height and the right one only 50% to 75%, each with crossbars between its two
        // uprights.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit);
        canvas.drawLine(width/6, height*75/100, width/6, height*40/100, paint);
        canvas.drawLine(width/4, height*75/100, width/4, height*40/100, paint);

        canvas.drawLine(width/6, height*71/100, width/4, height*71/100, paint);
        canvas.drawLine(width/6, height*60/100, width/4, height*60/100, paint);
        canvas.drawLine(width/6, height*55/100, width/4, height*55/100, paint);
        canvas.drawLine(width/6, height*50/100, width/4, height*50/100, paint);
        canvas.drawLine(width/6, height*45/100, width/4, height*45/100, paint);

        canvas.drawLine(width - width/6, height*75/100, width - width/6, height*50/100, paint);
        canvas.drawLine(width - width/4, height*75/100, width - width/4, height*50/100, paint);

        canvas.drawLine(width - width/6, height*71/100, width - width/4, height*71/100, paint);
        canvas.drawLine(width - width/6, height*63/100, width - width/4, height*63/100, paint);
        canvas.drawLine(width - width/6, height*59/100, width - width/4, height*59/100, paint);
        canvas.drawLine(width - width/6, height*55/100, width - width/4, height*55/100, paint);

        // strokeUnit/6 is integer division, e.g. 18/6 = 3, which gives the thin curves and
        // hangers.
        paint.setStrokeWidth(strokeUnit/6);
        path.reset();
        path.moveTo(width/6, height*40/100);
        x1 = width/2;
        y1 = height*70/100;
        x2 = width - width/4;
        y2 = height*50/100;
        path.quadTo(x1, y1, x2, y2);
        // The helper's return value becomes the x start of the second curve.
        x1 = PathMathUtils.drawResetDivide(canvas, path, paint, width,4);
        path.moveTo(x1, height*40/100);
        x2 = width/2;
        y2 = height*65/100;
        x3 = width - width/6;
        y3 = height*50/100;
        path.quadTo(x2, y2, x3, y3);
        x1 = PathMathUtils.drawScale(canvas, path, paint, width, 31, 100);
        // Vertical hangers run from points near the curves down to about 67-68% of the height, at
        // fixed width fractions from 31% to 67%.
        canvas.drawLine(x1, height*45/100, width*31/100, height * 67/100, paint);
        canvas.drawLine(width*36/100, height*49/100, width*36/100, height * 67/100, paint);
        canvas.drawLine(width*42/100, height*52/100, width*42/100, height * 67/100, paint);
        canvas.drawLine(width*48/100, height*54/100, width*48/100, height * 67/100, paint);
        canvas.drawLine(width*54/100, height*55/100, width*54/100, height * 68/100, paint);
        canvas.drawLine(width*61/100, height*55/100 + heightUnit/3, width*61/100, height * 68/100, paint);
        canvas.drawLine(width*67/100, height*55/100, width*67/100, height * 67/100, paint);

        path.reset();
        path.moveTo(width/6, height*40/100);
        x1 = width/10;
        y1 = height*46/100;
        x2 = width/25;
        y2 = height*45/100;
        path.quadTo(x1, y1, x2, y2);
        x1 = PathMathUtils.drawResetDivide(canvas, path, paint, width,4);
        path.moveTo(x1, height*40/100);
        x1 = width/10;
        y1 = height*51/100;
        x2 = width/25;
        y2 = height*50/100;
        path.quadTo(x1, y1, x2, y2);
        // These short curves run from the left frame toward the left edge; the two paths below
        // mirror them from the right frame toward the right edge.
        canvas.drawPath(path, paint);
        canvas.drawLine(width/8, height*43/100, width/8, height*67/100, paint);
        canvas.drawLine(width/15, height*45/100, width/15, height*67/100, paint);

        path.reset();
        path.moveTo(width-width/6, height*50/100);
        x1 = width-width/10;
        y1 = height*56/100;
        x2 = width-width/25;
        y2 = height*55/100;
        path.quadTo(x1, y1, x2, y2);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width-width/4, height*50/100);
        x1 = width-width/10;
        y1 = height*59/100;
        x2 = width-width/25;
        y2 = height*58/100;
        path.quadTo(x1, y1, x2, y2);
        canvas.drawPath(path, paint);

        // The full-bounds fill in colors[3] is drawn last, so it lies over every earlier layer.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawRect(bounds, paint);
    }

}
