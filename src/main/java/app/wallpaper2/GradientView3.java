/*
 * Fills the view with a two-color vertical gradient over a black base, from one of eight palettes
 * picked at construction. The gradient and bounds are built once; onDraw only resets the bounds
 * and draws them with the gradient paint.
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

public final class GradientView3 extends BaseColorView {

    public final int width;
    public final int height;
    public final RectF bounds;

    public final String[] colors;
    public final Paint fillPaint;
    public final LinearGradient gradient;

    public GradientView3(Context context, int width, int height, int colorIndex) {
        super(context);
        new Path();
        List<String[]> possibleColorList = getPossibleColorList();
        // An out-of-range colorIndex falls back to the first palette.
        if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
            this.colors = possibleColorList.get(0);
        } else {
            this.colors = possibleColorList.get(colorIndex);
        }

        this.width = width;
        this.height = height;
        // The gradient starts a tenth of the height above the top and reaches colors[1] halfway
        // along, after which CLAMP keeps it solid. For height 2000 it spans y -200 to 2000 and is
        // solid from y 900 down.
        this.gradient = new LinearGradient((float) (width / 2), (float) (-height / 10), (float) (width / 2), (float) height, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}, new float[]{0.0f, 0.5f}, Shader.TileMode.CLAMP);
        this.bounds = new RectF(0.0f, 0.0f, (float) width, (float) height);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> linkedList = new LinkedList<>();

        linkedList.add(new String[]{"#1c5063", "#27667d"});
        linkedList.add(new String[]{"#1f636e", "#2f8f9e"});
        linkedList.add(new String[]{"#276652", "#83ccb4"});
        linkedList.add(new String[]{"#85527a", "#ebabdd"});
        linkedList.add(new String[]{"#aa2e2e", "#dd9f9f"});
        linkedList.add(new String[]{"#73da2c", "#a4ec73"});
        linkedList.add(new String[]{"#dd63e7", "#e9b5ed"});
        linkedList.add(new String[]{"#c0eb26", "#c8dd7d"});
        return linkedList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();

        // The palette colors are opaque, so the black shows only where the canvas extends past
        // width by height.
        canvas.drawColor(Color.BLACK);
        // Bounds come from the constructor's size, not from the canvas.
        this.bounds.set(0.0f, 0.0f, (float) this.width, (float) this.height);
        this.fillPaint.setShader(this.gradient);
        canvas.drawRect(this.bounds, this.fillPaint);

    }

}
