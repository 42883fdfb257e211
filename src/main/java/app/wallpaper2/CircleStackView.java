/*
 * Paints a flat background and then four concentric circle layers centred past the right edge,
 * using one colour theme chosen by index from getPossibleColorList. The constructor fixes the
 * theme, the size and the background rectangle. onDraw recomputes a chain of radii on every draw
 * and passes each radius to drawLayer, and every step shares the single fill paint.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class CircleStackView extends BaseColorView {

    public final String[] colors;
    public final int width;
    public final int height;
    public final Paint paint;
    public int radius;   // in px
    public final RectF rect;

    public CircleStackView(Context context, int width, int height, int themeIndex) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // An index outside 0..size-1, such as 7 or -1 with five themes, falls back to theme 0.
        colors = (colorList != null && themeIndex >= 0 && themeIndex < colorList.size())
                ? colorList.get(themeIndex)
                : colorList.get(0);
        this.width = width;
        this.height = height;
        // Integer division: a width of 1080 gives 18 px, so the corner effect below gets 18 * 5 /
        // 2 = 45 px.
        int padding = this.width / 60;   // in px
        new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setPathEffect(
                new CornerPathEffect(padding * 5 / 2)    // radius in px
        );
        radius = this.width / 6;
        // background rect
        rect = new RectF();
        rect.set(0, 0, this.width, this.height);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Draws a translucent black circle and then the tone circle over it, at the radius
     * ViewHelper.scaleMinus derives from the height and upscaledRadius. Earlier layers stay
     * visible only where these circles leave them uncovered.
     */
    public final void drawLayer(Canvas canvas, int upscaledRadius, String hex) {
        // Simple translucent black layer
        paint.setColor(Color.parseColor("#4D000000"));
        // The centre x is width * 1.5 in integer maths, e.g. 1620 for a width of 1080, so each
        // circle sits right of the view and only its left part shows.
        canvas.drawCircle(width * 150 / 100, height / 2, upscaledRadius, paint);

        // Layer with the specific tone
        int downscaledRadius = (int) ViewHelper.scaleMinus(height, 0.5f, 100f, upscaledRadius);
        paint.setColor(Color.parseColor(hex));
        canvas.drawCircle(width * 150 / 100, height / 2, downscaledRadius, paint);
    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> out = new LinkedList<>();

        // 0) Dark reds to gold
        out.add(new String[]{
                "#26001b", "#800037", "#9e0000", "#ad5100", "#bf9300", "#141313", "#bd9202"
        });

        // 1) Greys / blacks
        out.add(new String[]{
                "#000000", "#DCDCDC", "#D3D3D3", "#C0C0C0", "#A9A9A9", "#808080", "#696969"
        });

        // 2) Orchid / magenta
        out.add(new String[]{
                "#D8BFD8", "#DDA0DD", "#EE82EE", "#DA70D6", "#FF00FF", "#FF00FF", "#BA55D3"
        });

        // 3) Sage / tan
        out.add(new String[]{
                "#797d62", "#9b9b7a", "#d9ae94", "#f1dca7", "#ffcb69", "#d08c60", "#997b66"
        });

        // 4) Bright vivid
        out.add(new String[]{
                "#f94144", "#f3722c", "#f8961e", "#f9c74f", "#90be6d", "#43aa8b", "#577590"
        });

        return out;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background goes first, so every layer drawn after it lands on top.
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawRect(rect, paint);
        // This replaces the constructor's width / 6 on every draw. A height of 1920 gives 1094,
        // and each later radius comes from ViewHelper.subtractScaled applied to the height and the
        // previous radius.
        radius =   height * 57 / 100;
        drawLayer(canvas, radius, colors[1]);
        radius =    ViewHelper.subtractScaled(height, 6, 100, radius);
        drawLayer(canvas, radius, colors[2]);
        radius =  ViewHelper.subtractScaled(height, 6, 100, radius);
        drawLayer(canvas, radius, colors[3]);
        radius =   ViewHelper.subtractScaled(height, 6, 100, radius);
        drawLayer(canvas, radius, colors[4]);
    }

}
