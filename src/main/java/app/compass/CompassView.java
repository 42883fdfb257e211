/*
 * Draws a fixed dial pattern: two sets of eight concentric rings, one centered at 20% and one at
 * 65% of the view height, joined by two fans of straight lines. Every radius and the tick stroke
 * width scale from the public field unit. The public paint, path, bounds and colors fields must be
 * assigned before the first draw, because onDraw reuses them and allocates nothing. The radius,
 * angle and pointX fields are scratch values that each step overwrites, so after a draw they hold
 * only the last shape's values.
 */
package app.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.theme.FontLoadCallback;

public final class CompassView extends RelativeLayout implements FontLoadCallback {
    public int width;
    public int height;
    public int unit;
    /**
     * Dot markers are drawn with radius dotSize / 4.
     */
    public int dotSize;
    public Paint paint;
    public Path path;
    /**
     * Reused oval for drawArc, reset for each arc to the square of side 2 × radius around the
     * current center.
     */
    public RectF bounds;
    public float radius;
    public float angle;
    public float pointX;
    /**
     * Hex strings for Color.parseColor; index 0 colors rings, arcs and connectors and index 2 the
     * ticks, so at least three entries are needed.
     */
    public String[] colors;

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Upper center: x = width / 2, y = 20% of height. Ring radii start past 6 × unit, so unit
        // = 10 gives rings of radius 70 to 140.
        int halfWidth = this.width / 2;
        int yOffset = (20 * this.height) / 100;
        int newUnit = this.unit * 6;
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Translucent white hub of radius 4 × unit under the rings; the leading CC in this ARGB
        // string is the alpha.
        paint.setColor(Color.parseColor("#CCFFFFFF"));
        canvas.drawCircle((float) halfWidth, (float) yOffset, (float) (this.unit * 4), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f);
        paint.setColor(Color.parseColor(this.colors[0]));
        for (int i = 1; i < 9; i++) {
            // Reset on each pass, because the dot drawn at the end of the previous pass leaves the
            // width at 3.
            paint.setStrokeWidth(1.0f);
            this.radius = (float) (newUnit + (this.unit * i));
            canvas.drawCircle((float) halfWidth, (float) yOffset, this.radius, paint);
            paint.setStrokeWidth(3.0f);
            this.bounds.set(((float) halfWidth) - this.radius, ((float) yOffset) - this.radius, ((float) halfWidth) + this.radius, ((float) yOffset) + this.radius);
            // Each ring carries one dot at 180 + 15i, so the dots step from 195 to 300 as the
            // radius grows.
            this.angle = (float) (180 + (15 * i));
            this.pointX = (float) DrawingUtils.polarX((double) this.angle, (double) this.radius, (double) halfWidth);
            canvas.drawCircle(this.pointX, (float) DrawingUtils.polarY((double) this.angle, (double) this.radius, (double) yOffset), ((float) this.dotSize) / 4.0f, paint);
        }
        paint.setStrokeWidth(1.0f);
        // Arc at radius 16 × unit; drawArc counts degrees clockwise from the positive x axis,
        // starts at 140 and sweeps 175 without joining the center.
        this.radius = (float) (newUnit + (this.unit * 10));
        this.bounds.set(((float) halfWidth) - this.radius, ((float) yOffset) - this.radius, ((float) halfWidth) + this.radius, ((float) yOffset) + this.radius);
        canvas.drawArc(this.bounds, 140.0f, 175.0f, false, paint);
        paint.setColor(Color.parseColor(this.colors[2]));
        // Ticks are eight 1-degree arcs at radius 17 × unit, at 140, 165 and on to 315. Their
        // thickness comes from the 2 × unit stroke, not the sweep.
        paint.setStrokeWidth((float) (this.unit * 2));
        this.radius = (float) (newUnit + (this.unit * 11));
        this.bounds.set(((float) halfWidth) - this.radius, ((float) yOffset) - this.radius, ((float) halfWidth) + this.radius, ((float) yOffset) + this.radius);
        for (int i = 0; i < 8; i++) {
            canvas.drawArc(this.bounds, (float) (140 + (i * 25)), 1.0f, false, paint);
        }
        // Lower center at 65% of height; rings start past 18 × unit, giving radii 19 × unit to 26
        // × unit.
        int yOffset2 = (65 * this.height) / 100;
        int newUnit2 = this.unit * 18;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f);
        paint.setColor(Color.parseColor(this.colors[0]));
        for (int i = 1; i < 9; i++) {
            paint.setStrokeWidth(1.0f);
            this.radius = (float) (newUnit2 + (this.unit * i));
            canvas.drawCircle((float) halfWidth, (float) yOffset2, this.radius, paint);
            paint.setStrokeWidth(3.0f);
            this.bounds.set(((float) halfWidth) - this.radius, ((float) yOffset2) - this.radius, ((float) halfWidth) + this.radius, ((float) yOffset2) + this.radius);
            // Each lower ring gets three dots, at 15i, at 15i + 600 and at 15i + 90.
            this.angle = (float) (15 * i);
            this.pointX = (float) DrawingUtils.polarX((double) this.angle, (double) this.radius, (double) halfWidth);
            canvas.drawCircle(this.pointX, (float) DrawingUtils.polarY((double) this.angle, (double) this.radius, (double) yOffset2), ((float) this.dotSize) / 4.0f, paint);
            this.angle += 600.0f;
            this.pointX = (float) DrawingUtils.polarX((double) this.angle, (double) this.radius, (double) halfWidth);
            canvas.drawCircle(this.pointX, (float) DrawingUtils.polarY((double) this.angle, (double) this.radius, (double) yOffset2), ((float) this.dotSize) / 4.0f, paint);
            this.angle = (float) ((15 * i) + 90);
            this.pointX = (float) DrawingUtils.polarX((double) this.angle, (double) this.radius, (double) halfWidth);
            canvas.drawCircle(this.pointX, (float) DrawingUtils.polarY((double) this.angle, (double) this.radius, (double) yOffset2), ((float) this.dotSize) / 4.0f, paint);
        }
        paint.setStrokeWidth(1.0f);
        // Arc inside the lower rings at radius 14 × unit. The ticks after it sit at 15 × unit with
        // start angles 330 to 505, and drawArc takes a start angle of 360 or more modulo 360.
        this.radius = (float) (newUnit2 - (this.unit * 4));
        this.bounds.set(((float) halfWidth) - this.radius, ((float) yOffset2) - this.radius, ((float) halfWidth) + this.radius, ((float) yOffset2) + this.radius);
        canvas.drawArc(this.bounds, 330.0f, 175.0f, false, paint);
        paint.setColor(Color.parseColor(this.colors[2]));
        paint.setStrokeWidth((float) (this.unit * 2));
        this.radius = (float) (newUnit2 - (this.unit * 3));
        this.bounds.set(((float) halfWidth) - this.radius, ((float) yOffset2) - this.radius, ((float) halfWidth) + this.radius, ((float) yOffset2) + this.radius);
        for (int i = 0; i < 8; i++) {
            canvas.drawArc(this.bounds, (float) (330 + (i * 25)), 1.0f, false, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0f);
        paint.setColor(Color.parseColor(this.colors[0]));
        // Thick connectors join upper ring i at angle 20 to lower ring 9 − i at angle 200, so the
        // lines cross. With unit = 10 and i = 1 the start radius is 70 and the end radius 260.
        for (int i = 1; i < 9; i++) {
            // Clearing the shared path is needed, or each earlier segment would be drawn again
            // with the new one.
            this.path.reset();
            this.angle = 20.0f;
            this.pointX = (float) DrawingUtils.polarX(20.0d, (double) (newUnit + (this.unit * i)), (double) halfWidth);
            this.path.moveTo(this.pointX, (float) DrawingUtils.polarY(20.0d, (double) (newUnit + (this.unit * i)), (double) yOffset));
            this.angle = 200.0f;
            this.pointX = (float) DrawingUtils.polarX(200.0d, (double) (newUnit2 + (this.unit * (9 - i))), (double) halfWidth);
            this.path.lineTo(this.pointX, (float) DrawingUtils.polarY(200.0d, (double) (newUnit2 + (this.unit * (9 - i))), (double) yOffset2));
            canvas.drawPath(this.path, paint);
        }
        paint.setStrokeWidth(1.0f);
        // Thin connectors mirror the first fan: upper ring 9 − i at angle 160 joins lower ring i
        // at −20.
        for (int i = 1; i < 9; i++) {
            this.path.reset();
            this.angle = 160.0f;
            this.pointX = (float) DrawingUtils.polarX(160.0d, (double) (newUnit + (this.unit * (9 - i))), (double) halfWidth);
            this.path.moveTo(this.pointX, (float) DrawingUtils.polarY(160.0d, (double) (newUnit + (this.unit * (9 - i))), (double) yOffset));
            this.angle = -20.0f;
            this.pointX = (float) DrawingUtils.polarX(-20.0d, (double) (newUnit2 + (this.unit * i)), (double) halfWidth);
            this.path.lineTo(this.pointX, (float) DrawingUtils.polarY(-20.0d, (double) (newUnit2 + (this.unit * i)), (double) yOffset2));
            canvas.drawPath(this.path, paint);
        }
    }

    /**
     * Both font callbacks do nothing; onDraw draws no text.
     */
    @Override // app.theme.FontLoadCallback
    public final void onTypefaceLoaded(Typeface typeface) {
    }

    @Override // app.theme.FontLoadCallback
    public final void onLoadFailed() {
    }

    public CompassView(Context context) {
        super(context);
    }
}
