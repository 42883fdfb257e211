/*
 * Draws one of two decorations, chosen by which constructor ran and stored in mode. Mode 0 draws a
 * dashed, segmented ring from a hex color string. Mode 1 draws an open rounded frame with a
 * white-tinted weather icon in its gap. The untyped fields change type with the mode: pathOrColor
 * is a Path or a hex String, iconOrRect is a Drawable or a RectF, and effect is a DashPathEffect
 * or a wrapped drawable. onDraw casts them to match. The int fields likewise mean different things
 * in each mode.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.cache.DrawableUtils;
import app.color.DrawingUtils;
import app.tint.DrawableTint;
import app.theme.FontLoadCallback;

public final class WeatherView extends RelativeLayout implements FontLoadCallback {
    // 0 draws the dashed ring, any other value draws the framed weather icon
    public final int mode;
    public final Object pathOrColor;
    public Object iconOrRect;
    public Object effect;
    public int unit;
    public int centerX;
    public int centerY;
    public int radius;
    public Paint paint;
    
    public WeatherView(final Context context, final int unit, final int n) {
        super(context);
        this.mode = 1;
        this.unit = unit;
        this.centerX = n;
        // In this mode centerY holds unit / 60 and sets the scale, not a center; unit 600 gives
        // 10, a stroke of 50 and an icon half-size of 70. centerX holds n.
        this.centerY = unit / 60;
        this.radius = this.centerY * 7;
        this.iconOrRect = context.getResources().getDrawable(R.drawable.weather_icon_white);
        this.pathOrColor = new Path();
        (this.paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStrokeWidth((float)(this.centerY * 5));
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // The corner effect rounds the frame's corners with a radius of unit / 7.
        this.paint.setPathEffect(new CornerPathEffect(unit / 7));
    }
    
    public WeatherView(final int unit, final int n, final Context context) {
        super(context);
        this.mode = 0;
        this.pathOrColor = "000000";
        // When both sizes are 0, paint, effect and the rect are never created.
        if (unit != 0 || n != 0) {
            // For example, 600 by 400 gives unit 20 and center (300, 200); because 600 is not less
            // than 400, the radius is 200 - 20 = 180, taken from the shorter side.
            this.unit = unit / 30;
            this.centerX = unit / 2;
            this.centerY = n / 2;
            this.radius = 0;
            if (unit < n) {
                this.radius = this.centerX - this.unit;
            }
            else {
                this.radius = this.centerY - this.unit;
            }
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Dashes are 3 px on and 3 px off, starting 5 px into the pattern.
            this.effect = new DashPathEffect(new float[] { 3.0f, 3.0f }, 5.0f);
            this.iconOrRect = new RectF();
        }
    }
    
    @Override
    public final void onTypefaceLoaded(final Typeface typeface) {
    }
    
    @Override
    public final void onLoadFailed() {
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        switch (this.mode) {
            case 0: {
                super.onDraw(canvas);
                // The inset radius here is 180 - 40 = 140. The rects below add unit, unit / 2,
                // unit / 4 or 3 * unit / 2 to it, so each arc lies on a slightly different circle.
                final int n = this.radius - this.unit * 2;
                DrawingUtils.setPaintColor(new StringBuilder("#"), (String)this.pathOrColor, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setPathEffect(null);
                this.paint.setStrokeWidth(this.unit / 5.0f);
                this.paint.setStrokeWidth((float)(this.unit * 2));
                ((RectF)this.iconOrRect).set((float)(this.centerX - n - this.unit), (float)(this.centerY - n - this.unit), (float)(this.centerX + n + this.unit), (float)(this.centerY + n + this.unit));
                canvas.drawArc((RectF)this.iconOrRect, 290.0f, 130.0f, false, this.paint);
                canvas.drawArc((RectF)this.iconOrRect, 250.0f, 20.0f, false, this.paint);
                ((RectF)this.iconOrRect).set(this.centerX - n - this.unit / 2.0f, this.centerY - n - this.unit / 2, this.centerX + n + this.unit / 2, this.centerY + n + this.unit / 2);
                this.paint.setStrokeWidth((float)this.unit);
                canvas.drawArc((RectF)this.iconOrRect, 270.0f, 20.0f, false, this.paint);
                canvas.drawArc((RectF)this.iconOrRect, 60.0f, 20.0f, false, this.paint);
                canvas.drawArc((RectF)this.iconOrRect, 100.0f, 20.0f, false, this.paint);
                this.paint.setStrokeWidth((float)(this.unit * 2));
                ((RectF)this.iconOrRect).set((float)(this.centerX - n - this.unit), (float)(this.centerY - n - this.unit), (float)(this.centerX + n + this.unit), (float)(this.centerY + n + this.unit));
                canvas.drawArc((RectF)this.iconOrRect, 120.0f, 10.0f, false, this.paint);
                ((RectF)this.iconOrRect).set(this.centerX - n - this.unit / 4.0f, this.centerY - n - this.unit / 4, this.centerX + n + this.unit / 4, this.centerY + n + this.unit / 4);
                this.paint.setStrokeWidth(this.unit / 3.0f);
                canvas.drawArc((RectF)this.iconOrRect, 120.0f, 100.0f, false, this.paint);
                ((RectF)this.iconOrRect).set(this.centerX - n - this.unit * 3 / 2.0f, this.centerY - n - this.unit * 3 / 2, this.centerX + n + this.unit * 3 / 2, this.centerY + n + this.unit * 3 / 2);
                this.paint.setStrokeWidth(this.unit / 2.0f);
                canvas.drawArc((RectF)this.iconOrRect, 120.0f, 100.0f, false, this.paint);
                // The dash effect is set only now, so it applies to the last arc alone; the
                // earlier null reset keeps it off the first arcs on later draws.
                this.paint.setPathEffect((DashPathEffect)this.effect);
                ((RectF)this.iconOrRect).set(this.centerX - n - this.unit / 2.0f, this.centerY - n - this.unit / 2, this.centerX + n + this.unit / 2, this.centerY + n + this.unit / 2);
                this.paint.setStrokeWidth((float)this.unit);
                canvas.drawArc((RectF)this.iconOrRect, 80.0f, 20.0f, false, this.paint);
                return;
            }
            default: {
                super.onDraw(canvas);
                this.paint.setColor(Color.parseColor("#184d47"));
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float)(this.centerY * 5));
                ((Path)this.pathOrColor).reset();
                ((Path)this.pathOrColor).moveTo((float)(this.unit * 40 / 100), (float)(this.centerX * 10 / 100));
                ((Path)this.pathOrColor).lineTo((float)(this.unit * 90 / 100), (float)(this.centerX * 10 / 100));
                ((Path)this.pathOrColor).lineTo((float)(this.unit * 90 / 100), (float)(this.centerX * 90 / 100));
                ((Path)this.pathOrColor).lineTo((float)(this.unit * 10 / 100), (float)(this.centerX * 90 / 100));
                ((Path)this.pathOrColor).lineTo((float)(this.unit * 10 / 100), (float)(this.unit * 40 / 100));
                canvas.drawPath((Path)this.pathOrColor, this.paint);
                if (this.iconOrRect != null) {
                    ((Drawable)this.iconOrRect).setBounds(this.unit * 30 / 100 - this.radius, this.centerX * 60 / 100 - this.radius, this.unit * 30 / 100 + this.radius, this.centerX * 60 / 100 + this.radius);
                    // The tint goes to the drawable returned by DrawableUtils.wrap, which is kept
                    // in effect, and the drawing call below then uses iconOrRect.
                    this.effect = DrawableUtils.wrap((Drawable)this.iconOrRect);
                    DrawableTint.setTint((Drawable)this.effect, -1);
                    ((Drawable)this.iconOrRect).draw(canvas);
                }
                return;
            }
        }
    }
}
