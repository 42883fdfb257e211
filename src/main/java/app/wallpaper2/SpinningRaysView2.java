/*
 * Draws a fixed weave of slanted line bundles over a vertical two-color gradient. The constructor
 * derives a unit of width / 120, the pivot offsets, two stroke paints and the background shader.
 * onDraw fills the background, then repeatedly rotates the canvas about six pivots and calls
 * drawRays. drawRays rebuilds the single shared rayPath and strokes it twice, once per paint. Each
 * rotation is wrapped in save and restore so rotations never compound across calls.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class SpinningRaysView2 extends PatternViewBase {
    public final String[] palette;
    public Paint accentPaint;
    public Paint backgroundPaint;
    public Paint outlinePaint;
    public Path rayPath;
    public int width;
    public int height;
    public int unit;
    public int smallOffset;
    public int largeOffset;
    public int mediumOffset;
    public int tinyOffset;
    public int centerX;
    public int centerY;
    public int rightX;
    public int leftX;

    public SpinningRaysView2(
            Context context,
            int width,
            int height,
            int colorIndex
    ) {
        super(context);
        List<String[]> paletteList = getPossibleColorList();
        if (paletteList != null && colorIndex >= 0 && colorIndex < paletteList.size()) {
            palette = paletteList.get(colorIndex);
        } else {
            palette = paletteList.get(0);
        }
        // When both sizes are 0, the paints, path and offsets stay unset, yet onDraw dereferences
        // them. The view must therefore be built with a nonzero size before it draws.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // Example at width 1200: unit 10, smallOffset 80, largeOffset 240, mediumOffset 160,
            // tinyOffset 100, centerX 600, rightX 900 and leftX 300.
            unit = width / 120;
            smallOffset = unit * 8;
            largeOffset = unit * 24;
            mediumOffset = unit * 16;
            tinyOffset = unit * 10;
            centerX = width / 2;
            centerY = height / 2;
            rightX = (width * 3) / 4;
            leftX = width / 4;
            outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Paint strokePaint = outlinePaint;
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.parseColor(palette[0]));
            strokePaint.setStrokeWidth(unit);
            Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.accentPaint = accentPaint;
            accentPaint.setStyle(Paint.Style.STROKE);
            accentPaint.setColor(Color.parseColor(palette[1]));
            accentPaint.setStrokeWidth(unit);
            rayPath = new Path();
            Paint backgroundPaint = new Paint();
            this.backgroundPaint = backgroundPaint;
            // The gradient runs straight down the full height from palette[2] to palette[3].
            LinearGradient gradient = new LinearGradient(
                    centerX,
                    0f,
                    centerX,
                    height,
                    new int[]{Color.parseColor(palette[2]), Color.parseColor(palette[3])},
                    new float[]{0f, 1f},
                    Shader.TileMode.CLAMP
            );
            backgroundPaint.setDither(true);
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setShader(gradient);
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Strokes three bundles of parallel slanted lines from y 0 to the view height. At width 1200
     * the bundles run from top x 900 to bottom x 600, from 600 to 0, and from 300 to -300. Each
     * line is offset by k * unit.
     */
    public final void drawRays(Canvas canvas) {
        // Odd offsets are drawn with the outline paint, even offsets with the accent paint
        rayPath.reset();
        // Odd k from 1 to 13 gives seven lines per bundle in outlinePaint. Even k from 0 to 14
        // gives eight in accentPaint. Together they form 15 lines one unit apart in alternating
        // paints.
        int oddIndex = 1;
        while (oddIndex < 15) {
            rayPath.moveTo((float) (rightX + unit * oddIndex), 0f);
            rayPath.lineTo((float) (centerX + unit * oddIndex), (float) height);
            rayPath.moveTo((float) (centerX + unit * oddIndex), 0f);
            rayPath.lineTo((float) (unit * oddIndex), (float) height);
            rayPath.moveTo((float) (leftX + unit * oddIndex), 0f);
            rayPath.lineTo((float) (-leftX + unit * oddIndex), (float) height);
            oddIndex += 2;
        }
        canvas.drawPath(rayPath, outlinePaint);
        // The path is reset between the two passes so the accent pass does not restroke the
        // outline lines.
        rayPath.reset();
        int evenIndex = 0;
        while (evenIndex < 15) {
            rayPath.moveTo((float) (rightX + unit * evenIndex), 0f);
            rayPath.lineTo((float) (centerX + unit * evenIndex), (float) height);
            rayPath.moveTo((float) (centerX + unit * evenIndex), 0f);
            rayPath.lineTo((float) (unit * evenIndex), (float) height);
            rayPath.moveTo((float) (leftX + unit * evenIndex), 0f);
            rayPath.lineTo((float) (-leftX + unit * evenIndex), (float) height);
            evenIndex += 2;
        }
        canvas.drawPath(rayPath, accentPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is four colors: outline, accent, then the gradient's top and bottom.
        // Color.parseColor accepts both the six- and eight-digit forms mixed here.
        List<String[]> out = new LinkedList<>();
        out.add(new String[]{"#0D000000", "#0DFFFFFF", "#FFff0084", "#FF33001b"});
        out.add(new String[]{"#0D000000", "#0DFFFFFF", "#ed4264", "#ffedbc"});
        out.add(new String[]{"#0D000000", "#0DFFFFFF", "#13547a", "#80d0c7"});
        out.add(new String[]{"#0D000000", "#0DFFFFFF", "#c79081", "#dfa579"});
        out.add(new String[]{"#0D000000", "#0DFFFFFF", "#96deda", "#50c9c3"});
        out.add(new String[]{"#80E3CB00", "#809400E3", "#FFff0084", "#FF33001b"});
        out.add(new String[]{"#4DE3CB00", "#4D487D8E", "#185a9d", "#6dd5ed"});
        out.add(new String[]{"#0D000000", "#0DFFFFFF", "#29323c", "#485563"});
        out.add(new String[]{"#0D000000", "#0DFFFFFF", "#ee9ca7", "#ffdde1"});
        out.add(new String[]{"#0D000000", "#0DFFFFFF", "#1e3c72", "#2a5298"});
        return out;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The second call overrides the first, leaving STROKE, which the ray lines need.
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setStyle(Paint.Style.STROKE);
        // A new RectF is allocated on every draw.
        canvas.drawRect(new RectF(0f, 0f, (float) width, (float) height), backgroundPaint);
        // Angles 60 to 300 give five passes with six rotations each, so 30 drawRays calls and 60
        // path draws per frame.
        int angle = 60;
        while (angle < 360) {
            canvas.save();
            // Pivots for width 1200: (500, centerY - 100) and (680, centerY) rotate by -angle.
            // Center, (760, centerY), (440, centerY) and (840, centerY) rotate by +angle.
            canvas.rotate(-angle, (float) (centerX - tinyOffset), (float) (centerY - tinyOffset));
            drawRays(canvas);
            canvas.restore();
            canvas.save();
            canvas.rotate(angle, centerX, centerY);
            drawRays(canvas);
            canvas.restore();
            canvas.save();
            canvas.rotate(angle, (float) (centerX + mediumOffset), centerY);
            drawRays(canvas);
            canvas.restore();
            canvas.save();
            canvas.rotate(angle, (float) (centerX - mediumOffset), centerY);
            drawRays(canvas);
            canvas.restore();
            canvas.save();
            canvas.rotate(angle, (float) (centerX + largeOffset), centerY);
            drawRays(canvas);
            canvas.restore();
            canvas.save();
            canvas.rotate(-angle, (float) (centerX + smallOffset), centerY);
            drawRays(canvas);
            canvas.restore();
            angle += 60;
        }
    }
}
