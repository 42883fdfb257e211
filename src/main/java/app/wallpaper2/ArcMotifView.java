/*
 * Paints a fixed motif on a full-view background in colors[0]: a translucent dark shadow outline,
 * a slightly narrower arched shape in colors[1] over it, straight-edged details and a ringed
 * circle in colors[2] and colors[3], and finally a row of six white crosses. Every size comes from
 * the width and height given at construction, with strokeUnit as the small unit. onDraw sets
 * offsetX, centerX and baseY afresh at the start of each draw, then adjusts them in place as it
 * goes, so each later shape depends on the changes made before it. One Path and one Paint are
 * reused for all shapes, so each shape resets the path and sets its own color and style first.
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
import app.util.GeometryUtils;

import java.util.LinkedList;
import java.util.List;

public final class ArcMotifView extends PatternViewBase {
    public final String[] colors;
    public final Paint paint;
    public final int width;
    public final int height;
    /**
     * Base measure, width / 60 in integer division (a 1080 px width gives 18); the shape offsets,
     * the circle position, the cross size and the stroke width are built from it.
     */
    public final int strokeUnit;
    public final Path path;
    public final CornerPathEffect cornerEffect;
    public final RectF rect;
    /**
     * Half-width of the arched shapes; narrowed after the shadow and widened again before the
     * later detail shape.
     */
    public float offsetX;
    /**
     * Horizontal anchor, width / 2 at the start of each draw, then moved left by 2 and then 3 more
     * strokeUnits for the last two detail shapes.
     */
    public int centerX;
    /**
     * Vertical anchor of the arch, 45% of the height, with integer arithmetic (height 1920 gives
     * 864).
     */
    public int baseY;
    /**
     * Set in onDraw to twice strokeUnit; it is the span of each cross, and 1.5 times it is the gap
     * between crosses.
     */
    public int spacing;

    public ArcMotifView(Context context, int width, int height, int colorPosition) {
        super(context);

        // An index outside the palette list falls back to the first palette, so any int can be
        // passed as colorPosition.
        List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && colorPosition >= 0 && colorPosition < possibleColorList.size()) {
            colors = possibleColorList.get(colorPosition);
        } else {
            colors = possibleColorList.get(0);
        }

        this.width = width;
        this.height = height;
        strokeUnit = width / 60;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Corner radius width / 20 (54 at 1080 px) rounds the joints of the shadow and the arch;
        // it is removed before the straight-edged details.
        cornerEffect = new CornerPathEffect(width / 20);

        rect = new RectF();
        rect.set(0, 0, width, height);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        // Each palette holds four colors, used in order for the background, the arch, the details
        // and the inner circle.
        String[] jap = new String[]{"#ad0303", "#1a1612", "#d6d6ae", "#96864d"};
        list.add(jap);

        String[] ita = new String[]{"#00897B", "#000000", "#D3D3D3", "#C0C0C0"};
        list.add(ita);

        String[] ser = new String[]{"#AED581", "#DDA0DD", "#EE82EE", "#DA70D6"};
        list.add(ser);

        list.add(new String[]{"#797d62", "#9b9b7a", "#d9ae94", "#f1dca7"});
        list.add(new String[]{"#4A148C", "#f3722c", "#f8961e", "#f9c74f"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.parseColor(colors[0]));
        // The shared rect is set to the whole view again before the background fill.
        rect.set(0, 0, width, height);
        canvas.drawRect(rect, paint);

        // Translucent shadow shape, slightly larger than the main shape drawn next
        paint.setColor(Color.parseColor("#4D000000"));
        {

            // Shadow half-width: width / 5.4 plus half a strokeUnit in integer division, so at
            // 1080 px it is 200 + 9 = 209.
            offsetX = (width / 5.4f) + (strokeUnit / 2);
            centerX = width / 2;
            baseY = height * 45 / 100;
            // The corner effect stays on the shared paint for both the shadow and the arch.
            paint.setPathEffect(cornerEffect);
            Path path = this.path;
            path.reset();

            {
                path.moveTo(centerX - offsetX, baseY);
                path.quadTo(centerX - offsetX, ViewHelper.subtractScaled(height, 7, 100, baseY), ViewHelper.scaleMinus(offsetX, 3, 4, centerX), ViewHelper.subtractScaled(height, 7, 100, baseY) - (offsetX / 4));

                // The extra strokeUnit term on the peak control point, together with the lowered
                // bottom edge below, is what sets this outline apart from the main shape's.
                path.quadTo(centerX, ViewHelper.subtractScaled(strokeUnit, 3, 4, ViewHelper.subtractScaled(height, 16, 100, baseY)), GeometryUtils.scaleAndOffset(offsetX, 3, 4, centerX), ViewHelper.subtractScaled(height, 7, 100, baseY) - (offsetX / 4));

                path.quadTo(centerX + offsetX, ViewHelper.subtractScaled(height, 7, 100, baseY), centerX + offsetX, baseY);
                path.lineTo(centerX + offsetX, ViewHelper.scaleAddOffset(strokeUnit, 3, 4, ViewHelper.scaleAddOffset(height, 11, 100, baseY)));
                path.lineTo(centerX - offsetX, ViewHelper.scaleAddOffset(strokeUnit, 3, 4, ViewHelper.scaleAddOffset(height, 11, 100, baseY)));
                path.close();
                canvas.drawPath(path, paint);
            }

        }

        {
            // Taking back the half strokeUnit gives the main shape the plain width / 5.4
            // half-width (209 − 9 = 200 at 1080 px), so the shadow extends past it at both sides.
            offsetX -= strokeUnit / 2;
            Path path = this.path;
            PathMathUtils.setColorAndResetPath(colors[1], paint, path);
            {
                path.moveTo(centerX - offsetX, baseY);
                path.quadTo(centerX - offsetX, ViewHelper.subtractScaled(height, 7, 100, baseY), ViewHelper.scaleMinus(offsetX, 3, 4, centerX), ViewHelper.subtractScaled(height, 7, 100, baseY) - (offsetX / 4));

                path.quadTo(centerX, ViewHelper.subtractScaled(height, 16, 100, baseY), GeometryUtils.scaleAndOffset(offsetX, 3, 4, centerX), ViewHelper.subtractScaled(height, 7, 100, baseY) - (offsetX / 4));

                path.quadTo(centerX + offsetX, ViewHelper.subtractScaled(height, 7, 100, baseY), centerX + offsetX, baseY);
                path.lineTo(centerX + offsetX, ViewHelper.scaleAddOffset(height, 11, 100, baseY));
                path.lineTo(centerX - offsetX, ViewHelper.scaleAddOffset(height, 11, 100, baseY));
                path.close();
                canvas.drawPath(path, paint);
            }

        }

        paint.setColor(Color.parseColor(colors[2]));
        // Cleared so the rectangle and the later shapes keep sharp corners.
        paint.setPathEffect(null);
        {
            Path path = this.path;
            path.reset();
            // Rectangle four strokeUnits wide, ending at centerX, between 6% and 11% of the height
            // relative to baseY by the helper's scaling.
            path.moveTo(centerX - strokeUnit * 4, ViewHelper.scaleAddOffset(height, 11, 100, baseY));
            path.lineTo(centerX - strokeUnit * 4, ViewHelper.scaleAddOffset(height, 6, 100, baseY));
            path.lineTo(centerX, ViewHelper.scaleAddOffset(height, 6, 100, baseY));
            path.lineTo(centerX, ViewHelper.scaleAddOffset(height, 11, 100, baseY));
            path.close();
            canvas.drawPath(path, paint);

            // Outer circle of radius 3% of the height (57 at 1920 px), placed a third of offsetX
            // right of center; the 2% circle drawn over it in colors[3] (radius 38) leaves a ring
            // of colors[2].
            canvas.drawCircle(centerX + (offsetX / 3), ViewHelper.scaleAddOffset(height, 3, 100, baseY), height * 3 / 100, paint);

            paint.setColor(Color.parseColor(colors[3]));
            canvas.drawCircle(centerX + (offsetX / 3), ViewHelper.scaleAddOffset(height, 3, 100, baseY), height * 2 / 100, paint);

            paint.setColor(Color.parseColor(colors[2]));
            // These shifts last for the rest of this draw only; the next onDraw resets centerX and
            // offsetX. At 1080 px offsetX becomes 200 + 18 = 218.
            centerX = centerX - strokeUnit * 2;
            offsetX += strokeUnit;

            path.reset();
            path.moveTo(centerX, ViewHelper.subtractScaled(height, 2, 100, baseY));
            path.lineTo(centerX + offsetX / 2, ViewHelper.subtractScaled(height, 2, 100, baseY));

            path.quadTo(centerX + offsetX / 2, ViewHelper.scaleAddOffset(height, 4, 100, baseY), centerX + offsetX / 3, ViewHelper.scaleAddOffset(height, 6, 100, baseY));
            path.quadTo(centerX, ViewHelper.scaleAddOffset(height, 10, 100, baseY), centerX - offsetX / 3, ViewHelper.scaleAddOffset(height, 6, 100, baseY));

            path.quadTo(centerX - offsetX / 2, ViewHelper.scaleAddOffset(height, 4, 100, baseY), centerX - offsetX / 2, ViewHelper.subtractScaled(height, 2, 100, baseY));
            path.close();
            canvas.drawPath(path, paint);

            // The final small shape sits five strokeUnits left of the original center.
            centerX = centerX - strokeUnit * 3;

            path.reset();
            path.moveTo(centerX, ViewHelper.subtractScaled(height, 2, 100, baseY));
            path.quadTo(centerX - strokeUnit, ViewHelper.subtractScaled(height, 4, 100, baseY), centerX + strokeUnit / 2, ViewHelper.subtractScaled(height, 6, 100, baseY));
            path.quadTo(centerX - strokeUnit / 2, ViewHelper.subtractScaled(height, 4, 100, baseY), centerX + strokeUnit, ViewHelper.subtractScaled(height, 2, 100, baseY));
            path.close();
            canvas.drawPath(path, paint);

            spacing = strokeUnit * 2;

            // Row of white crosses
            for (int i = 1; i < 7; i++) {
                // X of cross i in integer arithmetic: width / 12 + (spacing * 3 / 2) * i; at 1080
                // px (spacing 36) that is 90 + 54 * i, so the centers run from 144 to 414.
                float offset = width / 12 + spacing * 3 / 2 * i;
                // Fixed at 28% of the height, independent of baseY.
                float verticalOffset = 28 * height / 100;
                // Half of each arm's extent, so each cross fills a square spacing pixels wide.
                float textWHalf = spacing / 2;

                // Stroke style and width stay on the shared paint after the draw; the next onDraw
                // sets FILL again before the background.
                paint.setStrokeWidth(strokeUnit * 3 / 4);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);

                Path path1 = this.path;
                path1.reset();
                path1.moveTo(offset - textWHalf, verticalOffset - textWHalf);
                path1.lineTo(offset + textWHalf, verticalOffset + textWHalf);
                // The second moveTo starts a separate contour, so the two diagonals are stroked as
                // independent lines.
                path1.moveTo(offset + textWHalf, verticalOffset - textWHalf);
                path1.lineTo(offset - textWHalf, verticalOffset + textWHalf);

                canvas.drawPath(path1, paint);
            }
        }
    }
}
