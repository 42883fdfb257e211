/*
 * Paints a layered wallpaper from the top down: a black base, then a colour gradient over the top
 * two thirds and a black jagged wave on the two-thirds line. Below that come a second gradient, a
 * translucent black copy of the wave raised slightly, and a radial glow centred below the bottom
 * edge. The constructor picks one palette and builds the three gradients, the reusable path, the
 * paint and the rectangle from the view size; onDraw only resets and reuses them. The single
 * fillPaint carries state from layer to layer, so each step sets or clears its shader, colour and
 * path effect before the next draw relies on it.
 */
package app.wallpaper2;

import static app.badge.StrokeUtils.lineToScaled;
import static app.color.DrawingUtils.scaleAddOffset;
import static app.color.DrawingUtils.scaleMinus;
import static app.color.DrawingUtils.subtractScaled;
import static app.curve.ViewHelper.quadToScaleDivide;
import static util.ColorPathUtils.scaleAndOffset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class WaveGradientView2 extends BaseColorView {

    /**
     * Computed as width / 60 in integer division, for example 18 for width 1080. It sizes the
     * corner rounding and how far left of x = 0 each wave starts.
     */
    public final int unit;

    public final int width;

    public final int height;

    public final LinearGradient topGradient;

    public final RadialGradient glowGradient;

    public final LinearGradient bottomGradient;

    public final int centerX;

    public final int centerY;

    public final int glowRadius;

    public final String[] colors;

    public final Path wavePath;

    public final Paint fillPaint;

    public final CornerPathEffect cornerEffect;

    public final RectF bounds;

    public WaveGradientView2(final Context context,
                             final int width,
                             final int height,
                             final int colorIndex) {
        super(context);

        // Only colors[0], colors[1] and colors[2] of the chosen palette are read, all by the
        // gradients.
        List<String[]> colorList = getPossibleColorList();

        /* The first element is default */
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            colors = colorList.get(0);
        }

        this.width = width;
        this.height = height;

        unit = width / 60;

        centerX = width / 2;

        // Vertical gradient from y = 0 to two thirds of the height. Before the first stop at 0.5,
        // CLAMP keeps a flat colors[0], which then blends to colors[1] at 0.7 and colors[2] at
        // 0.95. For height 1920 the span ends at 1280, so the flat part ends at y 640.
        topGradient = new LinearGradient(
                centerX,
                0,
                centerX,
                height * 2 / 3,
                new int[] {
                        Color.parseColor(colors[0]),
                        Color.parseColor(colors[1]),
                        Color.parseColor(colors[2])},
                new float[] {0.5f, 0.7f, 0.95f},
                Shader.TileMode.CLAMP);

        // The glow centre sits 30% of the height below the bottom edge, 2496 for height 1920. Its
        // radius is 7/4 of the width, 1890 for width 1080, so the circle's top reaches y 606
        // inside the view.
        centerY = height * 130 / 100;
        glowRadius = width * 7 / 4;

        // Opaque black at the centre fades through dark grey at 0.2 to fully transparent from 0.5
        // outward. With the numbers above, the visible glow stops 945 pixels from the centre, at
        // about y 1551. onDraw draws a circle of exactly glowRadius, so the MIRROR tiling past the
        // radius never shows.
        glowGradient = new RadialGradient(
                centerX,
                centerY,
                glowRadius,
                new int[] {
                        Color.parseColor("#000000"),
                        Color.parseColor("#222526"),
                        Color.parseColor("#00000000")
                },
                new float[] {0.00f, 0.2f, 0.5f},
                Shader.TileMode.MIRROR);

        // Spans y from height / 3 to 5/4 of the height, past the view, but it is drawn only from
        // two thirds down. For height 1920 the span is 640 to 2400, so the drawn band 1280 to 1920
        // covers fractions of about 0.36 to 0.73. That band moves from colors[2] through colors[1]
        // at 0.5 toward black.
        bottomGradient = new LinearGradient(
                centerX,
                height / 3,
                centerX,
                height * 5 / 4,
                new int[] {
                        Color.parseColor(colors[2]),
                        Color.parseColor(colors[1]),
                        Color.parseColor("#000000")
                },
                new float[] {0.2f, 0.5f, 0.8f},
                Shader.TileMode.CLAMP);

        /* Pre-initialize reusable objects */
        wavePath = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // The corner radius is two units, 36 pixels for width 1080, and softens the sharp corners
        // of the wave outline.
        cornerEffect = new CornerPathEffect(unit * 2);
        fillPaint.setPathEffect(cornerEffect);
        bounds = new RectF();

        bounds.set(0, 0, width, height * 2 / 3);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list on each call: five palettes of seven colour strings, chosen by the
        // constructor's colorIndex. An eight-digit string is read as #AARRGGBB, so such an entry
        // carries its own alpha.
        List<String[]> res = new LinkedList<>();

        res.add(new String[] {"#2C5364", "#802C5364", "#d65009", "#ad5100", "#bf9300", "#141313", "#bd9202"});
        res.add(new String[] {"#D8BFD8", "#DDA0DD", "#EE82EE", "#DA70D6", "#FF00FF", "#FF00FF", "#BA55D3"});
        res.add(new String[] {"#797d62", "#9b9b7a", "#d9ae94", "#f1dca7", "#ffcb69", "#d08c60", "#997b66"});
        res.add(new String[] {"#f94144", "#f3722c", "#f8961e", "#f9c74f", "#90be6d", "#43aa8b", "#577590"});
        res.add(new String[] {"#000000", "#DCDCDC", "#D3D3D3", "#C0C0C0", "#A9A9A9", "#808080", "#696969"});

        return res;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        /* First layer of background */
        Paint p = fillPaint;
        // At this point the paint has no shader, so this fills the whole view with opaque black.
        // The gradient rect then covers only the top two thirds, leaving black below for the later
        // layers.
        p.setColor(Color.parseColor("#000000"));
        bounds.set(0, 0, width, height);
        canvas.drawRect(bounds, p);
        // While a shader is set it supplies the colours, so the opaque black colour does not tint
        // the gradient.
        p.setShader(topGradient);
        bounds.set(0, 0, width, height * 2 / 3);
        canvas.drawRect(bounds, p);
        // The shader must be cleared here, or the wave would be filled with the top gradient
        // instead of black.
        p.setShader(null);
        p.setColor(Color.parseColor("#000000"));

        // Two thirds of the height in integer division, 1280 for height 1920. Every wave y value
        // is computed from this line.
        int waveTop = height * 2 / 3;
        Path path = wavePath;

        // Jagged wave outline; each nested helper call feeds the next x coordinate
        path.reset();
        // Starting unit * 2 to the left of x = 0 keeps the wave's left end outside the view.
        path.moveTo(0 - unit * 2, waveTop);
        path.lineTo(
                lineToScaled(
                        path,
                        0 - unit * 2,
                        subtractScaled(height, 3, 100, waveTop),
                        width,
                        20,
                        100),
                subtractScaled(height, 4, 100, waveTop));

        // A quadratic segment sits between the 20% and 31% steps, and its returned x is passed on
        // to the next lineToScaled.
        path.lineTo(
                lineToScaled(
                        path,
                        quadToScaleDivide(
                                path,
                                width * 20.4f / 100f,
                                subtractScaled(height, 7, 100, waveTop),
                                width * 20.8f / 100f,
                                scaleMinus(height, 4.3f, 100f, waveTop),
                                width,
                                30,
                                100),
                        subtractScaled(height, 5, 100, waveTop),
                        width,
                        31,
                        100),
                subtractScaled(height, 4, 100, waveTop));

        // Java evaluates the innermost call first, so points are added in the order of the
        // percentages 32, 33, 35 and so on up to 105, and each returned x becomes the first
        // argument of the enclosing call. Adding or removing a step means adding or removing both
        // one lineToScaled(path, opener and one matching argument line.
        path.lineTo(
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path, width * 31.5f / 100f, scaleMinus(height, 4.5f, 100f, waveTop), width, 32, 100),
                subtractScaled(height, 4, 100, waveTop), width, 33, 100),
                scaleMinus(height, 4.8f, 100f, waveTop), width, 35, 100),
                scaleMinus(height, 5, 100f, waveTop), width, 37, 100),
                scaleMinus(height, 5.5f, 100f, waveTop), width, 39, 100),
                scaleMinus(height, 4.5f, 100f, waveTop), width, 42, 100),
                scaleMinus(height, 5, 100f, waveTop), width, 44, 100),
                scaleMinus(height, 4.5f, 100f, waveTop), width, 47, 100),
                scaleMinus(height, 6, 100f, waveTop), width, 52, 100),
                scaleMinus(height, 6, 100f, waveTop), width, 53, 100),
                scaleMinus(height, 4.6f, 100f, waveTop), width, 65, 100),
                scaleMinus(height, 4.6f, 100f, waveTop), width, 67, 100),
                scaleMinus(height, 5, 100f, waveTop), width, 69, 100),
                scaleMinus(height, 4.1f, 100f, waveTop), width, 78, 100),
                scaleMinus(height, 6, 100f, waveTop), width, 80, 100),
                scaleMinus(height, 5.5f, 100f, waveTop), width, 82, 100),
                scaleMinus(height, 6.5f, 100f, waveTop), width, 84, 100),
                scaleMinus(height, 6, 100f, waveTop), width, 86, 100),
                scaleMinus(height, 7, 100f, waveTop), width, 90, 100),
                scaleMinus(height, 7, 100f, waveTop), width, 92, 100),
                scaleMinus(height, 6.5f, 100f, waveTop), width, 95, 100),
                scaleMinus(height, 7.5f, 100f, waveTop), width, 98, 100),
                scaleMinus(height, 8, 100f, waveTop), width, 105, 100),
                scaleMinus(height, 6, 100f, waveTop), width, 105, 100),
                waveTop);

        // close joins the final point at waveTop height back to the start, so the closing edge
        // lies along y = waveTop.
        path.close();
        canvas.drawPath(path, p);
        // Cleared so the bottom gradient rectangle is drawn without the corner effect; it is set
        // again before the shadow wave.
        p.setPathEffect(null);

        /* Second layer of background */

        bounds.set(0, height * 2 / 3, width, height);
        // This band begins exactly at the first wave's closing edge and runs to the bottom of the
        // view.
        p.setShader(bottomGradient);
        canvas.drawRect(bounds, p);
        p.setShader(null);
        p.setPathEffect(cornerEffect);
        // Translucent black with alpha 0x4D, so the second wave darkens the layers under it
        // instead of hiding them.
        p.setColor(Color.parseColor("#4D000000"));

        // Shadow wave sits 2% of the height above the first one
        waveTop -= (height * 2) / 100;

        // The steps and x percentages repeat the first wave, but each y comes from scaleAddOffset
        // or scaleAndOffset instead of subtractScaled or scaleMinus, measured from the raised
        // waveTop. That is 1280 - 38 = 1242 for height 1920.
        path.reset();
        path.moveTo(0 - unit * 2, waveTop);
        path.lineTo(
                lineToScaled(
                        path,
                        0 - unit * 2,
                        scaleAddOffset(height, 3, 100, waveTop),
                        width,
                        20,
                        100),
                scaleAddOffset(height, 4, 100, waveTop));

        path.lineTo(
                lineToScaled(
                        path,
                        quadToScaleDivide(
                                path,
                                width * 20.4f / 100f,
                                scaleAddOffset(height, 7, 100, waveTop),
                                width * 20.8f / 100f,
                                scaleAndOffset(height, 4.3f, 100f, waveTop),
                                width,
                                30,
                                100),
                        scaleAddOffset(height, 5, 100, waveTop),
                        width,
                        31,
                        100),
                scaleAddOffset(height, 4, 100, waveTop));

        path.lineTo(
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path,
                lineToScaled(path, width * 31.5f / 100f, scaleAndOffset(height, 4.5f, 100f, waveTop), width, 32, 100),
                scaleAddOffset(height, 4, 100, waveTop), width, 33, 100),
                scaleAndOffset(height, 4.8f, 100f, waveTop), width, 35, 100),
                scaleAndOffset(height, 5, 100f, waveTop), width, 37, 100),
                scaleAndOffset(height, 5.5f, 100f, waveTop), width, 39, 100),
                scaleAndOffset(height, 4.5f, 100f, waveTop), width, 42, 100),
                scaleAndOffset(height, 5, 100f, waveTop), width, 44, 100),
                scaleAndOffset(height, 4.5f, 100f, waveTop), width, 47, 100),
                scaleAndOffset(height, 6, 100f, waveTop), width, 52, 100),
                scaleAndOffset(height, 6, 100f, waveTop), width, 53, 100),
                scaleAndOffset(height, 4.6f, 100f, waveTop), width, 65, 100),
                scaleAndOffset(height, 4.6f, 100f, waveTop), width, 67, 100),
                scaleAndOffset(height, 5, 100f, waveTop), width, 69, 100),
                scaleAndOffset(height, 4.1f, 100f, waveTop), width, 78, 100),
                scaleAndOffset(height, 6, 100f, waveTop), width, 80, 100),
                scaleAndOffset(height, 5.5f, 100f, waveTop), width, 82, 100),
                scaleAndOffset(height, 6.5f, 100f, waveTop), width, 84, 100),
                scaleAndOffset(height, 6, 100f, waveTop), width, 86, 100),
                scaleAndOffset(height, 7, 100f, waveTop), width, 90, 100),
                scaleAndOffset(height, 7, 100f, waveTop), width, 92, 100),
                scaleAndOffset(height, 6.5f, 100f, waveTop), width, 95, 100),
                scaleAndOffset(height, 7.5f, 100f, waveTop), width, 98, 100),
                scaleAndOffset(height, 8, 100f, waveTop), width, 105, 100),
                scaleAndOffset(height, 6, 100f, waveTop), width, 105, 100),
                waveTop);

        path.close();
        canvas.drawPath(path, p);
        // Cleared again so the glow circle is drawn without the corner effect.
        p.setPathEffect(null);

        /* Radial glow */

        p.setShader(glowGradient);
        // Only the part of the circle inside the view shows. Nulling the shader afterwards leaves
        // the paint without one, which the black base layer of the next onDraw depends on.
        canvas.drawCircle(centerX, centerY, glowRadius, p);
        p.setShader(null);
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
