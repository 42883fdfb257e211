/*
 * Paints a layered hill landscape from a nine-color palette chosen by index in the constructor,
 * falling back to palette 0 when the index is out of range. onDraw fills the background and then
 * draws one filled polygon after another with a single shared Paint and Path, changing the color
 * before each polygon. Later shapes cover earlier ones, so the order of the layers sets what stays
 * visible. Every coordinate is an integer fraction of width and height, and integer division
 * truncates each one.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public final class HillsWallpaperView extends PatternViewBase {

    /**
     * width and height are the drawing size passed to the constructor; strokeWidth is width / 60
     * and serves only as a horizontal offset in the ridge polygon in onDraw.
     */
    public final int width, height, strokeWidth;
    /**
     * The one Paint and Path are reused by every layer in onDraw; each layer sets its color and
     * resets the path before building its outline.
     */
    public final Paint paint;
    public final String[] colorPalette;
    public final Path path;

    @Override
    public final boolean isActive() {
        return true;
    }

    public HillsWallpaperView(Context context, int width, int height, int colorIndex) {
        super(context);

        List<String[]> colorList = getPossibleColorList();
        // Accepts indexes 0 to size - 1; with five palettes, an index of 5 or -1 falls through to
        // palette 0.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            this.colorPalette = colorList.get(colorIndex);
        } else {
            this.colorPalette = colorList.get(0);
        }

        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Fill style stays fixed for this paint; only its color changes between layers in onDraw.
        this.paint.setStyle(Paint.Style.FILL);

        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setPathEffect(new CornerPathEffect(width / 4));

        Paint snowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        snowPaint.setStyle(Paint.Style.FILL);
        snowPaint.setColor(Color.parseColor("#ffffff"));
        snowPaint.setPathEffect(new CornerPathEffect(width / 10));

        Paint lightEdgeRoundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightEdgeRoundPaint.setStyle(Paint.Style.FILL);
        // the stroke width field is still unset at this point
        lightEdgeRoundPaint.setStrokeWidth(0);
        lightEdgeRoundPaint.setColor(Color.parseColor("#000000"));
        lightEdgeRoundPaint.setPathEffect(new CornerPathEffect(width / 6));
        this.width = width;
        this.height = height;
        // Example: width 1080 gives 18. Any width under 60 gives 0.
        this.strokeWidth = width / 60;

        new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#A2ADBF", "#52688B", "#1b2131", "#E3CCC4", "#ffffff", "#9189A0", "#736B83", "#28090f", "#BD4741"});
        list.add(new String[]{"#ab7b3e", "#694343", "#6b6a5f", "#E3CCC4", "#ffffff", "#a2c775", "#736B83", "#28090f", "#d92b2b"});
        list.add(new String[]{"#a18eed", "#6a566e", "#1b2131", "#cec8cf", "#e5ed9a", "#809187", "#736B83", "#28090f", "#f02ea9"});
        list.add(new String[]{"#e67076", "#6a566e", "#1b2131", "#cec8cf", "#e5ed9a", "#b4a5c2", "#736B83", "#28090f", "#f02ea9"});
        list.add(new String[]{"#264f4d", "#52688B", "#1b2131", "#E3CCC4", "#ffffff", "#445952", "#736B83", "#28090f", "#BD4741"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // third (width / 3) is the shared edge between the pentagon and the rectangle drawn near
        // the end.
        int third = width / 3;
        int halfHeight;


        String[] colors = colorPalette;
        canvas.drawColor(Color.parseColor(colors[0]));

        paint.setColor(Color.parseColor(colors[1]));
        // Example used below: height 2000 gives halfHeight 1000, and halfHeight / 2 is 500.
        halfHeight = height / 2;
        path.reset();
        // Far hill: rises from the left edge at mid-height to (0.9 w, quarter height), runs flat
        // to the right edge, then closes along the bottom.
        path.moveTo(0, halfHeight);
        path.lineTo(width * 9 / 10, halfHeight / 2);
        path.lineTo(width, halfHeight / 2);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, halfHeight);
        canvas.drawPath(path, paint);
        path.reset();

        // The path was reset just above, so this near hill starts clean. It dips to halfHeight +
        // height / 25 at w / 5 and rises to halfHeight - height / 7 (715 at height 2000) from 3/4
        // w to the right edge.
        paint.setColor(Color.parseColor(colors[2]));
        path.moveTo(0, halfHeight);
        path.lineTo(width / 5, halfHeight + height / 25);
        path.lineTo(width * 3 / 4, halfHeight - height / 7);
        path.lineTo(width, halfHeight - height / 7);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, halfHeight);
        canvas.drawPath(path, paint);
        path.reset();

        // Ridge patch under the far hill's peak. With width 1080 and strokeWidth 18 its outline
        // runs (972,500), (972,550), (810,715), (1026,867), (1080,867), (1080,500). A fill closes
        // the outline without an explicit close().
        paint.setColor((Color.parseColor(colors[3])));
        path.moveTo(width, halfHeight / 2);
        path.moveTo(width * 9 / 10, halfHeight / 2);
        path.lineTo(width * 9 / 10, halfHeight / 2 + halfHeight / 10);
        path.lineTo(width * 3 / 4, halfHeight - height / 7);
        path.lineTo(width - strokeWidth * 3, halfHeight - height / 15);
        path.lineTo(width, halfHeight - height / 15);
        path.lineTo(width, halfHeight / 2);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();
        // Full-width band from halfHeight + halfHeight / 5 (1200 at height 2000) down to the
        // bottom, covering the lower slopes of both hills.
        path.moveTo(0, halfHeight + halfHeight / 5);
        path.lineTo(width, halfHeight + halfHeight / 5);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, halfHeight + halfHeight / 5);
        canvas.drawPath(path, paint);


        // The ground bands each reach the bottom and start lower than the one before: height / 7,
        // height / 5, then height / 5 + height / 80, then 3/4 height (1285, 1400, 1425, 1500 at
        // height 2000). Only the strip above the next band's top stays visible.
        paint.setColor(Color.parseColor(colors[5]));
        path.reset();
        path.moveTo(0, halfHeight + height / 7);
        path.lineTo(width, halfHeight + height / 7);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, halfHeight + height / 7);
        canvas.drawPath(path, paint);

        path.reset();
        paint.setColor(Color.parseColor(colors[4]));
        path.moveTo(0, halfHeight + height / 5);
        path.lineTo(width, halfHeight + height / 5);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, halfHeight + height / 5);
        canvas.drawPath(path, paint);

        // Leaves a strip height / 80 tall in colors[4] (25 px at height 2000) between the previous
        // band and this one.
        paint.setColor(Color.parseColor(colors[6]));
        path.reset();
        path.moveTo(0, halfHeight + height / 5 + height / 80);
        path.lineTo(width, halfHeight + height / 5 + height / 80);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, halfHeight + height / 5 + height / 80);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[5]));
        path.reset();
        path.moveTo(0, height / 2 + height / 4);
        path.lineTo(width, height / 2 + height / 4);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 2 + height / 4);
        canvas.drawPath(path, paint);

        // Pentagon standing on the top of the colors[4] band. With width 1080 and height 2000 its
        // walls are at x 216 and 360, from y 1400 up to 1285, and its apex is at (288, 1200),
        // halfway between the walls.
        paint.setColor(Color.parseColor(colors[7]));
        path.reset();
        path.moveTo(width / 5, height / 2 + height / 5);
        path.lineTo(third, height / 2 + height / 5);
        path.lineTo(third, height / 2 + height / 7);
        path.lineTo(width / 5 + (third - width / 5) / 2, height / 2 + height / 10);
        path.lineTo(width / 5, height / 2 + height / 7);
        path.lineTo(width / 5, height / 2 + height / 5);
        canvas.drawPath(path, paint);

        // Rectangle from third to width / 2 (360 to 540), spanning the same rows as the pentagon
        // walls and sharing the pentagon's right wall.
        paint.setColor(Color.parseColor(colors[8]));
        path.reset();
        path.moveTo(third, height / 2 + height / 5);
        path.lineTo(third, height / 2 + height / 7);
        path.lineTo(width / 2, height / 2 + height / 7);
        path.lineTo(width / 2, height / 2 + height / 5);
        path.lineTo(third, height / 2 + height / 5);
        canvas.drawPath(path, paint);

        // Parallelogram roof over the rectangle. Its left edge reuses the pentagon's right slope
        // from (360,1285) to (288,1200), and its right edge uses the same 72 px offset, from
        // (540,1285) to (468,1200), so both edges are parallel.
        paint.setColor(Color.parseColor(colors[3]));
        path.reset();
        path.moveTo(width / 5 + (third - width / 5) / 2, height / 2 + height / 10);
        path.lineTo(width / 2 - (third - width / 5) / 2, height / 2 + height / 10);
        path.lineTo(width / 2, height / 2 + height / 7);
        path.lineTo(third, height / 2 + height / 7);
        path.lineTo(width / 5 + (third - width / 5) / 2, height / 2 + height / 10);
        canvas.drawPath(path, paint);

        // Writes a debug log entry after every frame.
        Log.d("onDraw", "Complete");
    }
}
