/*
 * Draws a filled rectangle over the layout's area in one color, using a corner path effect whose
 * radius the constructor picks by mode. onDraw lets RelativeLayout draw first, then sets the fill
 * style, the color and the effect on the shared paint, draws, and clears the effect again. The
 * font callbacks do nothing.
 */
package app.ui.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.FontLoadCallback;

/**
 * RelativeLayout that fills its bounds with a color drawn through a
 * rounded-corner path effect. In mode 0 the color gets the alpha prefix
 * "26" in hex (~15% opacity); other modes draw it at full strength.
 */
public final class TintedCornerLayout extends RelativeLayout implements FontLoadCallback {

    public final Paint          paint;
    public final CornerPathEffect cornerEffect;
    public final String         hexColor;
    public final int            mode; // 0 = 15% alpha, other = full strength

    public TintedCornerLayout(Context context, String hexColor, int mode) {
        super(context);
        this.mode = mode;
        // Mode 1 gets corner radius 80 and every other mode gets 20. So mode 0 draws the tint with
        // radius 20, and modes above 1 draw full color with radius 20.
        if (mode == 1) {
            this.hexColor = hexColor;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.cornerEffect = new CornerPathEffect(80);
        } else {
            this.hexColor = hexColor;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.cornerEffect = new CornerPathEffect(20);
        }
    }

    /**
     * As a ViewGroup, this runs only if drawing is enabled for the layout, for example by a
     * background or by setWillNotDraw(false).
     */
    @Override
    public final void onDraw(Canvas canvas) {
        CornerPathEffect effect = cornerEffect;
        Paint paint2 = paint;
        String hex = hexColor;
        int m = mode;
        switch (m) {
            case 0:
                super.onDraw(canvas);
                paint2.setStyle(Paint.Style.FILL);
                // hexColor must be six hex digits here so that "#26" plus the hex forms an
                // eight-digit color; otherwise Color.parseColor throws IllegalArgumentException.
                paint2.setColor(Color.parseColor("#26" + hex));
                paint2.setPathEffect(effect);
                canvas.drawRect(0, 0, getWidth(), getHeight(), paint2);
                paint2.setPathEffect(null);
                break;
            default:
                super.onDraw(canvas);
                paint2.setStyle(Paint.Style.FILL);
                paint2.setColor(Color.parseColor("#" + hex));
                paint2.setPathEffect(effect);
                canvas.drawRect(0, 0, getWidth(), getHeight(), paint2);
                paint2.setPathEffect(null);
                break;
        }
    }

    /**
     * Font loading has no effect on this layout.
     */
    @Override
    public final void onTypefaceLoaded(Typeface typeface) {}

    @Override
    public final void onLoadFailed() {}
}
