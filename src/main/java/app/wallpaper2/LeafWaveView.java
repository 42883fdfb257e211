/*
 * Fills the view black, then draws four translucent shapes with ARGB colours from one palette
 * entry. Two shapes grow from the left edge and two mirror them from the right. Each shape has a
 * curved outer side and a straight inner side on the vertical centre line x = halfWidth. The alpha
 * in each colour makes overlapping shapes blend. One Paint and one Path are reused for all four
 * fills.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class LeafWaveView extends BaseColorView {

    /**
     * Four '#AARRGGBB' strings, one per shape in draw order.
     */
    public final String[] colors;

    public final int height;
    public final int halfHeight;
    public final int width;
    public final int halfWidth;
    // drawing
    public final Paint paint;
    public final Path path;
    /**
     * width / 60 in integer math, e.g. 18 for width 1080. All horizontal offsets of the curves are
     * multiples of it.
     */
    public final int step;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#33307475", "#3339D0D2", "#33FF0000", "#33FF3535"});
        list.add(new String[]{"#80e3b448", "#33e3b448", "#333a6b35", "#803a6b35"});
        list.add(new String[]{"#80da68a0", "#33da68a0", "#3377c593", "#8077c593"});
        list.add(new String[]{"#80e8d21d", "#33e8d21d", "#33b20238", "#80b20238"});
        list.add(new String[]{"#80f5f0e1", "#33f5f0e1", "#33ff6e40", "#80ff6e40"});
        list.add(new String[]{"#80ecc19c", "#33ecc19c", "#331e847f", "#801e847f"});
        list.add(new String[]{"#80da68a0", "#33da68a0", "#3377c593", "#8077c593"});
        list.add(new String[]{"#80e1dd72", "#33e1dd72", "#331b6535", "#801b6535"});
        list.add(new String[]{"#80f5beb4", "#33f5beb4", "#339bc472", "#809bc472"});
        list.add(new String[]{"#8012a4d9", "#3312a4d9", "#33d9138a", "#80d9138a"});
        return list;
    }

    public LeafWaveView(final Context context, final int width, final int height, final int colorIndex) {
        super(context);

        System.currentTimeMillis();
        final List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            colors = possibleColorList.get(colorIndex);
        } else {
            colors = possibleColorList.get(0);
        }

        this.width = width;
        this.height = height;
        step = this.width / 60;
        halfWidth = this.width / 2;
        halfHeight = this.height / 2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(step / 4);

        path = new Path();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();

        final Paint p = paint;
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.BLACK);
        // The canvas is cleared to black each frame, so the translucent shapes blend only with
        // black and with each other.
        canvas.drawColor(Color.BLACK);

        final String[] c = colors;
        p.setColor(Color.parseColor(c[0]));

        final Path path = this.path;
        path.reset();
        final int step = this.step;
        final int w = width;
        final int h = height;
        // First shape: it starts below the bottom-left corner and curves up to (15*step,
        // halfHeight). It then runs up to y = -step, across to the centre line, and down to the
        // bottom. Filling closes it back to the start. For width 1080 the curve ends at x 270.
        path.moveTo(-step, h + step * 4);
        path.quadTo(step * 12, h - halfHeight / 2, step * 15, halfHeight);
        path.lineTo(step * 18, -step);
        path.lineTo(halfWidth, -step);
        path.lineTo(halfWidth, h);

        canvas.drawPath(path, p);

        p.setColor(Color.parseColor(c[1]));

        path.reset();
        // Second shape: the same outline, shifted right by halfWidth/4 with shorter offsets. It
        // starts on the bottom edge, not below it.
        path.moveTo(halfWidth / 4, h);

        path.quadTo(step * 9 + halfWidth / 4, h - halfHeight / 2, step * 11 + halfWidth / 4, halfHeight);
        path.lineTo(step * 15 + halfWidth / 4, -step);
        path.lineTo(halfWidth, -step);
        path.lineTo(halfWidth, h);

        canvas.drawPath(path, p);

        p.setColor(Color.parseColor(c[2]));

        path.reset();
        // Third shape mirrors the first across the centre, replacing each x with w - x.
        path.moveTo(w + step, h + step * 4);
        path.quadTo(w - step * 12, h - halfHeight / 2, w - step * 15, halfHeight);
        path.lineTo(w - step * 18, -step);
        path.lineTo(halfWidth, -step);
        path.lineTo(halfWidth, h);

        canvas.drawPath(path, p);

        p.setColor(Color.parseColor(c[3]));

        path.reset();
        // Fourth shape mirrors the second the same way. All four share the centre line as their
        // inner edge.
        path.moveTo(w - halfWidth / 4, h);
        path.quadTo(w - halfWidth / 4 - step * 9, h - halfHeight / 2, w - halfWidth / 4 - step * 11, halfHeight);
        path.lineTo(w - halfWidth / 4 - step * 15, -step);
        path.lineTo(halfWidth, -step);
        path.lineTo(halfWidth, h);

        canvas.drawPath(path, p);
    }
}
