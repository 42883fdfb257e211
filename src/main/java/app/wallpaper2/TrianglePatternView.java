/*
 * Draws flat colored shapes: a full background in palette[0], then four triangles in palette[1] to
 * palette[4], each painted over the ones before it. The constructor picks a five-color palette by
 * index, using the first entry when the index is out of range, and stores the width and height it
 * is given. onDraw builds every shape from those stored numbers rather than from the view's
 * measured size, reusing one Path and one Paint.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class TrianglePatternView extends PatternViewBase {

    public final String[] palette;
    /**
     * Reset and rebuilt for each shape in onDraw.
     */
    public final Path path;
    public final Paint paint;
    /**
     * Fixed at construction. Every shape coordinate is an integer fraction of these values.
     */
    public final int width, height;

    public TrianglePatternView(final Context context, final int width, final int height, final int idx) {
        super(context);

        final List<String[]> colorList = getPossibleColorList();
        if (colorList == null || idx < 0 || idx >= colorList.size()) {
            palette = colorList.get(0);
        } else {
            palette = colorList.get(idx);
        }
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        this.width = width;
        this.height = height;

        final int pad = width / 60;
        final RectF rect = new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> colorList = new LinkedList<>();
        // Every entry needs five colors, since onDraw reads palette[0] through palette[4]. The
        // second entry's background has alpha 26, so that layer is mostly see-through.
        colorList.add(new String[]{"#f7e0ca", "#f9d057", "#01b882", "#0683cc", "#f15472"});
        colorList.add(new String[]{"#26000000", "#A1C4DD", "#0093FF", "#243C4D", "#f15472"});
        colorList.add(new String[]{"#f7e0ca", "#c22d2d", "#f15472", "#0F0737", "#f9d057"});
        colorList.add(new String[]{"#71b5af", "#f15472", "#574ac7", "#0F0737", "#f7e0ca"});
        colorList.add(new String[]{"#FF5733", "#581845", "#574ac7", "#f9d057", "#01b882"});
        colorList.add(new String[]{"#f7e0ca", "#01b882", "#f9d057", "#f15472", "#0683cc"});
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final int width = this.width, height = this.height, big = width / 3;
        paint.setColor(Color.parseColor(palette[0]));
        final Path path = this.path;

        // A rectangle from (0, 0) to (width, height) fills the background before the triangles.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(palette[1]));
//color 1
        path.reset();
        // Lower-left triangle with corners (0, height/2), (0, height) and (width*4/5, height). The
        // final segment up the left edge to (0, 0) adds no area, because the fill closes the path
        // back to (0, height/2) along that same edge.
        path.moveTo(0, (height / 2));
        path.lineTo(0, height);
        path.lineTo((width * 4 / 5), height);
        path.lineTo(0, height / 2);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(palette[2]));
//color 2
        path.reset();
        // Top-right triangle running from the top-left corner across the top edge and down the
        // right edge to 3/5 of the height. With height 1920, the corner on the right edge is at y
        // 1152.
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, (height * 3 / 5));
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(palette[3]));
//color 3
        path.reset();
        // A wedge on the left edge, centered at mid-height, a third of the height tall and
        // pointing right to width/3. For 1080 by 1920 its corners are (0, 640), (360, 960) and (0,
        // 1280).
        path.moveTo(0, (height / 2) - (height / 6));
        path.lineTo(width / 3, height / 2);
        path.lineTo(0, (height / 2) + (height / 6));
        path.lineTo(0, (height / 2) - (height / 6));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(palette[4]));
//color 4
        path.reset();
        // A small wedge on the right edge around three quarters of the way down, height/10 tall
        // and pointing left by width/9. For 1080 by 1920 its corners are (1080, 1344), (960, 1440)
        // and (1080, 1536).
        path.moveTo(width, (height * 3 / 4) - (height / 20));
        path.lineTo(width - (width / 9), height * 3 / 4);
        path.lineTo(width, (height * 3 / 4) + (height / 20));
        path.lineTo(width, (height * 3 / 4) - (height / 20));
        canvas.drawPath(path, paint);
    }
}
