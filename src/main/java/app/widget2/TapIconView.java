/*
 * Draws a filled circle at the right edge, a line from the left edge to that circle and a tinted
 * icon centered in the circle. It also acts as a touch listener: a down/up pair that moves at most
 * 200 px in each axis is a tap, and a tap that starts inside the circle's bounding square calls
 * LauncherUtils.showBannerAd. onDraw computes centerX, centerY and radius, and onTouch reads them,
 * so hit testing uses the geometry from the last draw. The constructor sets none of these fields,
 * so context, sizes, paint, colorText and icon must be assigned before the view draws.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.tint.DrawableTint;
import util.LauncherUtils;

public final class TapIconView extends RelativeLayout implements View.OnTouchListener
{
    public Context context;
    public int height;
    public int width;
    public int padding;
    public Paint paint;
    public String colorText;
    public int radius;
    public int centerX;
    public int centerY;
    public float downX;
    public float downY;
    public Drawable icon;
    
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // For example, height 100 and padding 10 give radius 45 and put the circle's right edge
        // padding pixels in from the width.
        this.radius = (this.height - this.padding) / 2;
        this.centerX = this.width - this.padding - this.radius;
        this.centerY = this.height / 2;
        canvas.drawColor(0);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)this.radius, this.paint);
        // The line runs along the vertical middle and stops at the circle's left edge.
        canvas.drawLine(0.0f, (float)(this.height / 2), (float)(this.centerX - this.radius), (float)(this.height / 2), this.paint);
        // Color.parseColor throws IllegalArgumentException when colorText is not a valid color
        // string.
        final int color = Color.parseColor(this.colorText);
        final Drawable icon = this.icon;
        DrawableTint.setTint(icon, color);
        // This is the icon's half-size, radius minus twice the padding; with radius 45 and padding
        // 10 the icon is 50 px square.
        final int n = this.radius - this.padding * 2;
        icon.setBounds(this.centerX - n, this.centerY - n, this.centerX + n, this.centerY + n);
        icon.draw(canvas);
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                // Returning true for DOWN keeps the gesture, so the matching UP reaches this
                // listener.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                final float x = motionEvent.getX();
                final float y = motionEvent.getY();
                final float downX = this.downX;
                final float downY = this.downY;
                // a finger that moved more than 200 px is not a tap
                if (Math.abs(downX - x) > 200.0f || Math.abs(downY - y) > 200.0f) {
                    return true;
                }
                // The test uses the down point against the circle's bounding square, so touches in
                // the square's corners outside the circle also count.
                if (this.downX > this.centerX - this.radius && this.downX < this.centerX + this.radius && this.downY > this.centerY - this.radius && this.downY < this.centerY + this.radius) {
                    LauncherUtils.showBannerAd(this.context);
                    return true;
                }
                return true;
            }
            default: {
                return true;
            }
        }
    }
    
    public TapIconView(final Context context) {
        super(context);
    }
}
