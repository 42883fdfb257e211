/*
 * Draws one of three fixed shapes sized by the width and height passed in, with onDraw choosing
 * the shape from the shape field. The second constructor sets up shape 0, a vertical capsule
 * filled with a dark gradient. The first constructor takes a colour string and serves shape 1, a
 * filled rectangle with rounded corners, and shape 2, two concentric rings. The bounds and effect
 * fields change type with the shape, and onDraw casts them to match, so each shape needs the
 * constructor that stores the types its case expects.
 */
package ui.shadow2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.theme.FontLoadCallback;

public final class ShadowLayout extends RelativeLayout implements FontLoadCallback {
    public final int shape;
    public final int width;
    public final int height;
    /**
     * Holds a RectF reused for each piece of shape 0, or otherwise the colour string.
     */
    public final Object bounds;
    public final Paint paint;
    /**
     * Holds a LinearGradient for shape 0, a CornerPathEffect for shape 2, or, for any other shape
     * from the first constructor, a Path rebuilt on every draw.
     */
    public final Object effect;

    public ShadowLayout(int width, int height, int shape, Context context, String color) {
        super(context);
        this.shape = shape;
        switch (shape) {
            case 2:

                this.width = width;
                this.height = height;
                this.bounds = color;
                this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.effect = new CornerPathEffect(100.0f);
                return;
            default:

                this.width = width;
                this.height = height;

                this.bounds = color;
                this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.effect = new Path();
                // Rounds the corners of the rectangle that case 1 draws, with a 100-pixel radius.
                this.paint.setPathEffect(new CornerPathEffect(100.0f));
        }
    }

    /**
     * Font callbacks do nothing, and onDraw draws no text itself.
     */
    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.shape) {
            case 0:
                super.onDraw(canvas);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setShader((LinearGradient) this.effect);
                ((RectF) this.bounds).set(0.0f, 0.0f, (float) this.width, (float) this.width);
                // With width 40 and height 100, the top half-disc fills (0,0)-(40,40) and the
                // bottom one fills (0,60)-(40,100). The rectangle spans y 20 to 80, joining them
                // into a capsule.
                canvas.drawArc((RectF) this.bounds, 180.0f, 180.0f, true, this.paint);
                ((RectF) this.bounds).set(0.0f, (float) (this.height - this.width), (float) this.width, (float) this.height);
                canvas.drawArc((RectF) this.bounds, 0.0f, 180.0f, true, this.paint);
                ((RectF) this.bounds).set(0.0f, ((float) this.width) / 2.0f, (float) this.width, ((float) this.height) - (((float) this.width) / 2.0f));
                canvas.drawRect((RectF) this.bounds, this.paint);
                return;
            case 1:
                super.onDraw(canvas);
                this.paint.setStrokeWidth(0.0f);
                this.paint.setStyle(Paint.Style.FILL);
                ((Path) this.effect).reset();
                ((Path) this.effect).moveTo(0.0f, 0.0f);
                ((Path) this.effect).lineTo((float) this.width, 0.0f);
                ((Path) this.effect).lineTo((float) this.width, (float) this.height);
                ((Path) this.effect).lineTo(0.0f, (float) this.height);
                ((Path) this.effect).close();
                // The fill colour comes from the stored string, which the helper receives along
                // with a '#' prefix builder.
                DrawingUtils.setPaintColor(new StringBuilder("#"), (String) this.bounds, this.paint);
                canvas.drawPath((Path) this.effect, this.paint);
                return;
            default:
                super.onDraw(canvas);
                // For a 100 by 100 view the stroke is 20 pixels and the outer ring's radius is 40,
                // so it covers 30 to 50 from the centre. The coloured inner ring at radius 20
                // covers 10 to 30 and meets it.
                this.paint.setStrokeWidth((this.height * 20) / 100.0f);
                this.paint.setColor(Color.parseColor("#1f1e1e"));
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setPathEffect((CornerPathEffect) this.effect);
                canvas.drawCircle(this.width / 2.0f, this.height / 2.0f, (this.width * 40) / 100.0f, this.paint);
                DrawingUtils.setPaintColor(new StringBuilder("#"), (String) this.bounds, this.paint);
                canvas.drawCircle(this.width / 2.0f, this.height / 2.0f, (this.width * 20) / 100.0f, this.paint);
                return;
        }
    }

    public ShadowLayout(Context context, int width, int height) {
        super(context);
        this.shape = 0;
        this.width = width;
        this.height = height;
        // The gradient runs from translucent black at the top to opaque black at 80% of the
        // height, and CLAMP keeps the last 20% opaque.
        String[] colors = {"#26000000", "#000000"};
        this.bounds = new RectF();
        this.effect = new LinearGradient(0.0f, 0.0f, 0.0f, (float) height, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}, new float[]{0.0f, 0.8f}, Shader.TileMode.CLAMP);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setShader((LinearGradient) this.effect);
    }

}
