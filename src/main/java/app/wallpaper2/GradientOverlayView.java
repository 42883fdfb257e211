/*
 * Paints a full-size left-to-right three-colour gradient, then lays three translucent white
 * triangles over it: one hanging from the top-right corner and two rising from the bottom-left.
 * The constructor picks a recipe from getPossibleColorList by index and builds the gradient
 * shader, rect and paints once. onDraw reuses them on every frame and only refills the shared
 * path. Width and height are fixed at construction, and onDraw reads those stored fields.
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

public final class GradientOverlayView extends BaseColorView {

    /**
     * The chosen recipe. Index 0 is the gradient's left end, index 1 its stop at 40% of the width,
     * and index 2 the right end.
     */
    public final String[] palette;
    public final RectF bounds;
    public final Paint shaderPaint;
    public final Paint overlayPaint;
    public final LinearGradient gradient;
    public final Path path = new Path();
    public final int width;
    public final int height;

    public GradientOverlayView(Context context, int width, int height, int selectedPalette) {
        super(context);

        String[] colorRecipe = null;
        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside 0..size-1 falls back to recipe 0. For example, selectedPalette -1 or 7
        // both give the first entry.
        if (possibleColorList != null && selectedPalette >= 0 && selectedPalette < possibleColorList.size()) {
            colorRecipe = possibleColorList.get(selectedPalette);
        } else {
            colorRecipe = possibleColorList.get(0);
        }
        palette = colorRecipe;

        this.width = width;
        this.height = height;
        // The gradient line runs along the vertical centre. CLAMP repeats the end colours past the
        // endpoints, so the third colour fills everything from 90% of the width to the right edge.
        gradient = new LinearGradient(0, height / 2,
                width, height / 2,
                new int[] { Color.parseColor(colorRecipe[0]), Color.parseColor(colorRecipe[1]), Color.parseColor(colorRecipe[2])},
                new float[] {0.0F, .4F, .9F}, Shader.TileMode.CLAMP);
        bounds = new RectF(0, 0, width, height);
        shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Every recipe needs at least three entries because the constructor reads indices 0 to 2.
        // A new list is built on each call.
        List<String[]> list = new LinkedList<>();
        list.add(new String[] { "#9A8290", "#A29284", "#3E3839" });
        list.add(new String[] { "#f57e7e", "#efb5a3", "#3E3839" });
        list.add(new String[] { "#A43820", "#BA5526", "#3E3839" });
        list.add(new String[] { "#66A5AD", "#C4DFE6", "#3E3839" });
        list.add(new String[] { "#486B00", "#A2C523", "#3E3839" });
        list.add(new String[] { "#5BC8AC","#98DBC6","#3E3839" });
        list.add(new String[] { "#5D535E","#9A9EAB","#3E3839" });
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);

        bounds.set(0, 0, width, height);
        shaderPaint.setShader(gradient);
        canvas.drawRect(bounds, shaderPaint);

        // Eight-digit strings parse as ARGB, so this is white with alpha 0x4D. The next two
        // overlays use the lower alphas 0x1A and 0x26.
        overlayPaint.setColor(Color.parseColor("#4DFFFFFF"));
        overlayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        // At 1080x1920 the corners are (216,0), (1080,921) and (1080,0). Multiplying before
        // dividing keeps the integer percentages exact apart from rounding down (921.6 becomes
        // 921).
        path.moveTo(width * 20 / 100, 0);
        path.lineTo(width, height * 48 / 100);
        path.lineTo(width, 0);
        path.close();
        canvas.drawPath(path, overlayPaint);

        overlayPaint.setColor(Color.parseColor("#1AFFFFFF"));
        path.reset();
        // At 1080x1920 this triangle runs from (0,998) down the left edge and along the bottom to
        // (864,1920).
        path.moveTo(0, height * 52 / 100);
        path.lineTo(0, height * 100 / 100);
        path.lineTo(width * 80 / 100, height * 100 / 100);
        path.close();
        canvas.drawPath(path, overlayPaint);

        overlayPaint.setColor(Color.parseColor("#26FFFFFF"));
        path.reset();
        // This smaller triangle, (0,1305) to (594,1920) at 1080x1920, lies inside the previous
        // one, so the two whites stack where they overlap.
        path.moveTo(0, height * 68 / 100);
        path.lineTo(0, height * 100 / 100);
        path.lineTo(width * 55 / 100, height * 100 / 100);
        path.close();
        canvas.drawPath(path, overlayPaint);
    }
}
