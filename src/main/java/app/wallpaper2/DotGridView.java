/*
 * Fills the view black and covers it with a grid of translucent filled dots in one color picked at
 * construction. Spacing and radius come from the width and height passed to the constructor and
 * are recomputed on every draw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class DotGridView extends BaseColorView {

    /**
     * The only paint onDraw uses; FILL style means its stroke width plays no part in the dot size.
     */
    public final Paint dotPaint;
    public final int width;
    public final int height;
    public final String[] colors;

    public DotGridView(final int width, final int height, final int selection, final Context context,
                       final String sampledColor) {
        super(context);
        System.currentTimeMillis();

        // Same rule as the other wallpaper views: -1 with a non-null sampledColor uses "#26"
        // joined to it; otherwise an in-range index, else entry 0.
        if (selection == -1 && sampledColor != null) {
            // Set the colors to the sampled color.
            colors = new String[] { "#26".concat(sampledColor)};
        } else {
            // Fall back to a preset color.
            final List < String[] > colorList = getPossibleColorList();
            if (colorList != null && selection >= 0 && selection < colorList.size()) {
                colors = colorList.get(selection);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        int strokeWidth = width / 60;

        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30));

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStrokeWidth(3f);
        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setPathEffect(new CornerPathEffect(30));
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[] { "#26FF0000" });
        list.add(new String[] { "#26FFCD02" });
        list.add(new String[] { "#260BD318" });
        list.add(new String[] { "#2687CEFA" });
        list.add(new String[] { "#2601FDD7" });
        list.add(new String[] { "#26FF2D55" });
        list.add(new String[] { "#26C86EDF" });
        list.add(new String[] { "#26808000" }); // olive
        list.add(new String[] { "#26F0A30A" }); // orange
        list.add(new String[] { "#26A04000" }); // dark orange
        list.add(new String[] { "#26CCCCCC" }); // light grey
        list.add(new String[] { "#2676608A" }); // purple
        list.add(new String[] { "#2687794E" }); // khaki
        list.add(new String[] { "#26D80073" }); // pink
        list.add(new String[] { "#266D8764" }); // brownish green
        list.add(new String[] { "#26825A2C" }); // brown
        list.add(new String[] { "#264d79ff" }); // metro blue
        list.add(new String[] { "#26ff6600" }); // metro orange
        list.add(new String[] { "#266A00FF" }); // metro purple
        list.add(new String[] { "#261BA1E2" }); // metro aqua
        return list;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // Rows step height / 30 while y stays below height; columns step width / 15 with x up to
        // and including width. At 1080 by 1920 that is 30 rows 64 apart and 16 columns 72 apart
        // with radius 36, so dots in a row just touch, rows overlap by 8 pixels, and the first and
        // last columns sit half off the edges. Width under 15 or height under 30 makes a step
        // zero, and the loop then never advances.
        for (int y = 0; y < height; y += height / 30) {
            for (int x = 0; x <= width; x += width / 15) {
                canvas.drawCircle(x, y, width / 30, dotPaint);
            }
        }
    }
}
