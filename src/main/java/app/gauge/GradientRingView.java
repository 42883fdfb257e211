/*
 * Draws a fixed gauge-style ring of concentric arcs and discs, sized from the width and height
 * passed to the constructor rather than from the measured view size. The sweep gradient is built
 * once in the constructor and reused by every draw. onDraw changes the single shared paint and the
 * reused oval between arcs, so the order of steps decides each arc's stroke, shader and color. The
 * arcs come first: two thick and thin arcs on the outer circle, two on a smaller circle and a
 * hairline half arc inside them. A white disc and then a colored disc are filled last, on top.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.widget.RelativeLayout;

public final class GradientRingView extends RelativeLayout
{
    public final Paint paint;
    public final SweepGradient gradient;
    public final int width;
    public final int height;
    public final int strokeWidth;
    public int centerX;
    public int centerY;
    public int radius;
    public final RectF oval;
    
    public GradientRingView(final int width, final int height, final Context context) {
        super(context);
        this.width = width;
        this.height = height;
        // Every size scales from this; for example, height 800 gives 20, and because of integer
        // division any height under 40 gives 0.
        this.strokeWidth = height / 40;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.oval = new RectF();
        this.gradient = new SweepGradient(width / 2.0f, height / 2.0f, new int[] { Color.parseColor("#e6b319"), Color.parseColor("#d926ac") }, new float[] { 0.0f, 1.0f });
        final Matrix localMatrix = new Matrix();
        // Rotating the sweep gradient 270 degrees about the center moves where its first color
        // starts from the 3 o'clock position to 12 o'clock.
        localMatrix.preRotate(270.0f, width / 2.0f, height / 2.0f);
        this.gradient.setLocalMatrix(localMatrix);
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        // The outer arc is four units thick, 80 px when strokeWidth is 20.
        paint.setStrokeWidth((float)(this.strokeWidth * 4));
        paint.setShader(this.gradient);
        this.centerX = this.width / 2;
        this.centerY = this.height / 2;
        // With width 800 and strokeWidth 20 this is 400 - 60 = 340.
        this.radius = this.width / 2 - this.strokeWidth * 3;
        this.oval.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.centerY + this.radius));
        canvas.drawArc(this.oval, 20.0f, 150.0f, false, paint);
        paint.setStrokeWidth((float)(this.strokeWidth / 2.0f));
        // A negative sweep runs counterclockwise, so this arc covers -20 down to -120 degrees,
        // across the upper right.
        canvas.drawArc(this.oval, -20.0f, -100.0f, false, paint);
        paint.setStrokeWidth((float)this.strokeWidth);
        // Each smaller radius reuses the same oval object, so every arc must be drawn before the
        // oval is set again.
        this.radius = this.width / 2 - this.strokeWidth * 8;
        this.oval.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.centerY + this.radius));
        canvas.drawArc(this.oval, -25.0f, -100.0f, false, paint);
        canvas.drawArc(this.oval, 110.0f, 100.0f, false, paint);
        this.radius = this.width / 2 - this.strokeWidth * 11;
        this.oval.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.centerY + this.radius));
        paint.setStrokeWidth((float)(this.strokeWidth / 5.0f));
        canvas.drawArc(this.oval, 0.0f, -180.0f, false, paint);
        this.radius = this.width / 2 - this.strokeWidth * 11 - this.strokeWidth / 2;
        // The shader is cleared because while it is set it overrides setColor, and the discs would
        // be painted with the gradient.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        this.oval.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.centerY + this.radius));
        // useCenter with a full 360-degree sweep fills a whole disc.
        canvas.drawArc(this.oval, 0.0f, 360.0f, true, paint);
        // This disc is 13 units in against the white disc's 11.5, so it leaves a white ring about
        // 1.5 units wide showing around it.
        this.radius = this.width / 2 - this.strokeWidth * 13;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-256);
        this.oval.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.centerY + this.radius));
        canvas.drawArc(this.oval, 0.0f, 360.0f, true, paint);
    }
}
