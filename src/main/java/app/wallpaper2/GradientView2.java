/*
 * Paints the whole view one fixed gray on every draw. The constructor picks one of six three-color
 * palettes by index, using the first for negative or too-large values. From that palette it builds
 * a vertical gradient and two Paints as local variables. onDraw uses only the fixed gray.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class GradientView2 extends PatternViewBase {

    public final String[] palette;

    public GradientView2(final Context context, final int widht, final int height, final int index) {
        super(context);
        // One sixtieth of widht, truncated, so 1080 gives 18.
        final int pad = widht / 60;

        // figure out the palette.
        final List<String[]> colorList = getPossibleColorList();
        if (colorList == null || index < 0 || index >= colorList.size()) {
            palette = colorList.get(0);
        } else {
            palette = colorList.get(index);
        }
        final Rect rect = new Rect();
        final Path path = new Path();

        final Paint paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // The gradient runs straight down the horizontal center, from height / 10 above the top to
        // the bottom edge. palette[1] holds until 5% of that span, blends into palette[0] by 40%,
        // and CLAMP extends the end colors beyond. Each palette therefore needs at least two
        // entries.
        final LinearGradient gradient = new LinearGradient(widht / 2, -height / 10, widht / 2, height,
                new int[]{Color.parseColor(palette[1]), Color.parseColor(palette[0])}, new float[]{0.05f,
                0.4f}, Shader.TileMode.CLAMP);

        final Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.FILL);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call: six entries of three colors each, selected by position.
        final LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#262626", "#b1afad", "#ca163c"});
        colorList.add(new String[]{"#EAA852", "#D88C8C", "#96BFC1"});
        colorList.add(new String[]{"#e75874", "#fbcbc9", "#be1558"});
        colorList.add(new String[]{"#c66b3d", "#c4a35a", "#26495c"});
        colorList.add(new String[]{"#1868ae", "#c6d7eb", "#d9a5b3"});
        colorList.add(new String[]{"#da68a0", "#77c593", "#ed3572"});
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // This color is hard-coded and equals palette[1] of the first entry, so it stays the same
        // whatever index was chosen.
        canvas.drawColor(Color.parseColor("#b1afad"));
    }
}
