/*
 * Draws a dial-like figure in onDraw from fields the owner assigns. It paints a 250-degree outer
 * outline, a ring of alternating white and light-gray wedges, a closed outline that fans out from
 * the center toward the top, and a layered hub. The outline is built point by point with
 * DrawingUtils.polarX and polarY; moveToAndScale and lineToScaled each add a segment and hand back
 * the radius for the next point. Every size scales from size, every circle centers on (centerX,
 * centerY), and later layers cover earlier ones.
 */
package app.color;

import static app.color.DrawingUtils.lineToScaled;
import static app.color.DrawingUtils.moveToAndScale;
import static app.color.DrawingUtils.polarX;
import static app.color.DrawingUtils.polarY;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.curve.ViewHelper;

import app.theme.FontLoadCallback;

public final class RosetteView extends RelativeLayout implements FontLoadCallback {
    public RosetteView(Context context) {
        super(context);
    }

    @Override
    public final void onTypefaceLoaded(Typeface tf) {
    }
    @Override
    public final void onLoadFailed() {
    }

    /**
     * path, paint and bounds are not created here and must be assigned before the first draw.
     * cornerEffect may stay null, which setPathEffect accepts.
     */
    public Path path;
    public Paint paint;
    public CornerPathEffect cornerEffect;
    public RectF bounds;
    /**
     * onDraw sets these scratch values before each use, so values left from an earlier draw are
     * never read.
     */
    public int angle, radius;
    public int size, strokeWidth, centerX, centerY;
    public float pointX, pointY;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Leaves six stroke widths of margin inside half of size: size 600 and strokeWidth 4 give
        // 300 - 24 = 276.
        radius = size / 2 - (strokeWidth * 6);

        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        final float START_ANGLE = -35;

        // Canvas angles start at three o'clock and run clockwise, so this open stroke runs from
        // -35 to 215 degrees and leaves its gap at the top.
        canvas.drawArc(bounds, START_ANGLE, 250, false, paint);

        // Nine 36-degree pie slices alternate gray and white from -72 to 252 degrees, leaving an
        // open sector around the top. Because they fill to the center, they also cover the inner
        // half of the stroke just drawn.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawArc(bounds, START_ANGLE - 1, 36, true, paint);
        canvas.drawArc(bounds, 36, 36, true, paint);
        canvas.drawArc(bounds, 108, 36, true, paint);
        canvas.drawArc(bounds, 180, 36, true, paint);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, -72, 36, true, paint);
        canvas.drawArc(bounds, 0, 36, true, paint);
        canvas.drawArc(bounds, 72, 36, true, paint);
        canvas.drawArc(bounds, 144, 36, true, paint);
        canvas.drawArc(bounds, 216, 36, true, paint);

        path.reset();

        // The start radius is 6% of size, and moveToAndScale returns 8%. With size 600 and center
        // (300, 300), the path starts at (336, 300); the next point, at -38 degrees and radius 48,
        // is about (337.8, 270.4).
        radius = (size * 6) / 100;
        radius = moveToAndScale(path, centerX + radius, centerY, size, 8, 100);
        angle = -38;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        // Each lineToScaled draws to the point just computed and returns the next radius. Radii
        // climb from 8% to 58% of size while the angle stays between -47 and -25 degrees, above
        // and right of center.
        radius = lineToScaled(path, pointX, pointY, size, 12, 100);
        angle = -45;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 18, 100);
        angle = -47;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 23, 100);
        angle = -46;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 25, 100);
        angle = -45;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 30, 100);
        angle = -43;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 35, 100);
        angle = -40;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 40, 100);
        angle = -37;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 44, 100);
        angle = -34;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 48, 100);
        angle = -31;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 58, 100);
        angle = -25;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX, pointY);
        // These coordinates are not offset by the center. With strokeWidth 4 the points sit at y =
        // -16, above the view's top edge, and -pointX lies left of x = 0.
        path.lineTo(pointX, -strokeWidth * 4);
        path.lineTo(pointX, -strokeWidth * 4);
        path.lineTo(-strokeWidth * 4, -strokeWidth * 4);
        path.lineTo(-strokeWidth * 4, -strokeWidth * 4);
        path.lineTo(-pointX, -strokeWidth * 4);
        // Adds another segment to the point the previous line reached, and returns 58% as the
        // radius of the first left-side point.
        radius = lineToScaled(path, -pointX, -strokeWidth * 4, size, 58, 100);
        // The left side uses 180 + θ, which reflects a right-side point across the vertical
        // through centerX. Radii fall back from 58% to 8%, and the last two angles are 224 and 217
        // where the right side had -45 and -38.
        angle = 180 + 25;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        radius = lineToScaled(path, pointX, pointY, size, 48, 100);
        angle = 180 + 31;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 44, 100);
        angle = 180 + 34;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 40, 100);
        angle = 180 + 37;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 35, 100);
        angle = 180 + 40;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 30, 100);
        angle = 180 + 43;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 25, 100);
        angle = 180 + 45;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 23, 100);
        angle = 180 + 46;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 18, 100);
        angle = 180 + 47;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 12, 100);
        angle = 180 + 44;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 8, 100);
        angle = 180 + 37;
        pointX = (float) polarX(angle, radius, centerX);
        pointY = (float) polarY(angle, radius, centerY);
        radius = lineToScaled(path, pointX, pointY, size, 6, 100);

        // The final call returns 6%, so the outline ends at (centerX - 6%, centerY), opposite its
        // start, and close joins the two.
        path.lineTo(centerX - radius, centerY);
        path.close();

        paint.setPathEffect(cornerEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        paint.setColor(Color.BLACK);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 3);
        // The hub radius is a twelfth of size, 50 for size 600. bounds keeps this circle for the
        // arcs that follow until the ring radius below replaces it.
        radius = size / 12;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, -35, 250, false, paint);

        paint.setPathEffect(cornerEffect);
        // Three passes draw the same path: a black fill, a white stroke two widths wide, then a
        // light-gray stroke half a width wide on top, so a thin gray line runs inside a white
        // border.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth / 4.f);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(strokeWidth * 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(strokeWidth / 2.f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        canvas.drawPath(path, paint);

        // The corner effect is cleared for the circles. bounds still holds the size/12 hub, and
        // the outline starts at 6% of size, inside that radius, so this white disk covers its
        // base.
        paint.setPathEffect(null);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        final int ANGLE = 0;
        canvas.drawArc(bounds, ANGLE, 360, false, paint);

        paint.setStrokeWidth(strokeWidth / 4.f);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        radius = ViewHelper.subtractScaled(strokeWidth, 3, 2, size / 12);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, ANGLE, 360, false, paint);

        paint.setStyle(Paint.Style.FILL);
        // This is an ARGB color with alpha 0x26 of 0xFF, about 15%, so the disk darkens what lies
        // beneath without hiding it.
        paint.setColor(Color.parseColor("#26000000"));
        canvas.drawArc(bounds, ANGLE, 360, false, paint);
    }
}
