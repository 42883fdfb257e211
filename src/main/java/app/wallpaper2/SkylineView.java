/*
 * Paints a layered skyline scene from an 11-color palette: a base fill, stacked horizontal bands
 * that start progressively lower and each paint over the lower part of the one before, then three
 * filled shapes standing on a line at seven tenths of the height toward the right. One Path and
 * one Paint are shared by every shape, so the path is reset and the color changed between shapes.
 * All geometry is recomputed in onDraw from the width and height given to the constructor.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import util.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class SkylineView extends BaseColorView {

    /**
     * Shared FILL paint; onDraw changes its color before each shape.
     */
    public final Paint paint;
    /**
     * One palette; onDraw reads indexes 0 through 10, so every palette needs at least 11 entries,
     * as all five presets have.
     */
    public final String[] colors;
    public final Path path;

    public final int width;
    public final int height;
    /**
     * Read only in onDraw, where three times it, 54 at width 1080, sets an x near the right edge.
     */
    public final int strokeWidth;

    /**
     * No sampled-color option here: selection indexes the five palettes, and anything out of
     * range, such as -1 or 5, picks palette 0.
     */
    public SkylineView(final Context context, final int width, final int height, final int selection) {
        super(context);

        final List<String[]> colorList = getPossibleColorList();
        if (colorList != null && selection >= 0 && selection < colorList.size()) {
            colors = colorList.get(selection);
        } else {
            colors = colorList.get(0);
        }

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setColor(Color.parseColor("#ffffff"));
        cornerPaint.setPathEffect(new CornerPathEffect(width / 10));

        this.width = width;
        this.height = height;

        strokeWidth = width / 60;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        // These six-digit colors carry no alpha byte, so Color.parseColor makes them opaque and
        // each layer fully hides what lies beneath it.
        list.add(new String[] { "#d5bbc8", "#dbc3d0", "#dbc7d2", "#c9bdcf", "#bca9c5", "#b67597", "#b67597", "#9ea9c2", "#7a5392", "#27337c", "#99dddb" });
        list.add(new String[] { "#ab7b3e", "#694343", "#6b6a5f", "#E3CCC4", "#ffffff", "#a2c775", "#736B83", "#28090f", "#d92b2b", "#27337c", "#99dddb" });
        list.add(new String[] { "#a18eed", "#6a566e", "#1b2131", "#cec8cf", "#e5ed9a", "#809187", "#736B83", "#28090f", "#f02ea9", "#27337c", "#99dddb" });
        list.add(new String[] { "#e67076", "#6a566e", "#1b2131", "#cec8cf", "#e5ed9a", "#b4a5c2", "#736B83", "#28090f", "#f02ea9", "#27337c", "#99dddb" });
        list.add(new String[] { "#264f4d", "#52688B", "#1b2131", "#E3CCC4", "#ffffff", "#445952", "#736B83", "#28090f", "#BD4741", "#27337c", "#99dddb" });
        return list;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final int thirdWidth = width / 3;

        // colors[0] covers the whole canvas as the backdrop behind every band.
        canvas.drawColor(Color.parseColor(colors[0]));

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();
        path.lineTo(DrawingUtils.moveToAndScale(path, 0f, height / 2, width, 9, 10), height / 4);
        path.lineTo(width, height / 4);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.lineTo(0f, height / 2);
        path.reset();

        path.moveTo(0f, ViewHelper.setColorAndDivide(colors[2], paint, height, 2));
        path.lineTo(DrawingUtils.lineToScaled(path, width / 5, height / 2 + height / 25, width, 3, 4), height / 2 - height / 7);
        path.lineTo(width, height / 2 - height / 7);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.lineTo(0f, height / 2);
        path.reset();

        paint.setColor(Color.parseColor(colors[3]));
        final float scaledX = DrawingUtils.moveToAndScale(path,
                DrawingUtils.moveToAndScale(path, width, height / 4, width, 9, 10), height / 4, width, 9, 10);
        path.lineTo(DrawingUtils.lineToScaled(path, scaledX, height / 4 + height / 20, width, 3, 4), height / 2 - height / 7);
        path.lineTo(width - strokeWidth * 3, height / 2 - height / 15);
        path.lineTo(width, height / 2 - height / 15);
        path.lineTo(width, height / 4);
        PathMathUtils.setColorAndResetPath(colors[1], paint, path);

        // Full-width band from a fifth of the height to the bottom; at height 1920 its top is 384,
        // and the next band, starting at two fifths (768), covers its lower part and leaves a
        // 384-pixel stripe.
        path.moveTo(0f, height / 5f);
        path.lineTo(width, height / 5f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.lineTo(0f, height / 5f);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[2]));
        path.reset();

        path.moveTo(0f, height * 2 / 5f);
        path.lineTo(width, height * 2 / 5f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.lineTo(0f, height * 2 / 5f);
        canvas.drawPath(path, paint);
        PathMathUtils.setColorAndResetPath(colors[3], paint, path);

        // These three bands start their left edge height / 30 below a base line of half the
        // height, then half plus height / 15, then half plus height / 7; at height 1920 the left
        // tops are 1024, 1152 and about 1298.
        path.moveTo(0f, height / 30f + height / 2f);
        ViewHelper.lineToDivided(height, 30f, height / 2f, path, width);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        ViewHelper.lineToDivided(height, 30f, height / 2f, path, 0f);
        canvas.drawPath(path, paint);
        PathMathUtils.setColorAndResetPath(colors[4], paint, path);

        path.moveTo(0f, height / 30f + (height / 15f + height / 2f));
        ViewHelper.lineToDivided(height, 30f, height / 15f + height / 2f, path, width);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        ViewHelper.lineToDivided(height, 30f, height / 15f + height / 2f, path, 0f);
        canvas.drawPath(path, paint);
        PathMathUtils.setColorAndResetPath(colors[5], paint, path);

        path.moveTo(0f, height / 30f + (height / 7f + height / 2f));
        ViewHelper.lineToDivided(height, 30f, height / 7f + height / 2f, path, width);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        ViewHelper.lineToDivided(height, 30f, height / 7f + height / 2f, path, 0f);
        canvas.drawPath(path, paint);
        path.reset();

        paint.setColor(Color.parseColor(colors[6]));
        // This base adds height / 60 and offsets by height / 20 instead, putting the left top near
        // 1362 at height 1920.
        path.moveTo(0f, height / 20f + (height / 60f + (height / 7f + height / 2f)));
        ViewHelper.lineToDivided(height, 20f, height / 60f + (height / 7f + height / 2f), path, width);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        ViewHelper.lineToDivided(height, 20f, height / 60f + (height / 7f + height / 2f), path, 0f);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[7]));
        path.reset();
        // Integer arithmetic here, unlike the float bands above: height / 2 + height / 5 gives
        // 1344 at height 1920, the line all three shapes below start on.
        path.moveTo(0, height / 2 + height / 5);
        path.lineTo(width, height / 2 + height / 5);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 2 + height / 5);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[8]));
        path.reset();
        // Starts at width - width / 7, 926 at width 1080; each lineTo x is the value
        // PathMathUtils.moveToAndSubtractQuotient returns after being handed the same path.
        path.moveTo(width - width / 7, height / 2 + height / 5);
        path.lineTo(PathMathUtils.moveToAndSubtractQuotient(path, width - thirdWidth, height / 2 + height / 5, width, 3, width), height / 2 + height / 7);
        path.lineTo(PathMathUtils.moveToAndSubtractQuotient(path,
                PathMathUtils.moveToAndSubtractQuotient(path, width - (thirdWidth - width / 7) / 2 - width / 7,
                        height / 2 + height / 10, width, 7, width),
                height / 2 + height / 7, width, 7, width), height / 2 + height / 5);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[9]));
        path.reset();
        // Starts at two thirds of the width, 720 at width 1080, on the same line as the previous
        // shape.
        path.moveTo(width - width / 3, height / 2 + height / 5);
        path.lineTo(PathMathUtils.moveToAndSubtractQuotient(path,
                PathMathUtils.moveToAndSubtractQuotient(path,
                        PathMathUtils.moveToAndSubtractQuotient(path, width - thirdWidth, height / 2 + height / 7, width, 2, width),
                        height / 2 + height / 7, width, 2, width),
                height / 2 + height / 5, width, 3, width), height / 2 + height / 5);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[10]));
        path.reset();
        // Starts and ends at width - (thirdWidth - width / 7) / 2 - width / 7, which at width 1080
        // is 1080 - 103 - 154 = 823, at half plus a tenth of the height, 1152 at height 1920.
        path.moveTo(width - (thirdWidth - width / 7) / 2 - width / 7, height / 2 + height / 10);
        path.lineTo(PathMathUtils.moveToAndSubtractQuotient(path,
                PathMathUtils.moveToAndSubtractQuotient(path, width - width / 2 + (thirdWidth - width / 7) / 2,
                        height / 2 + height / 10, width, 2, width),
                height / 2 + height / 7, width, 3, width), height / 2 + height / 7);
        path.lineTo(width - (thirdWidth - width / 7) / 2 - width / 7, height / 2 + height / 10);
        canvas.drawPath(path, paint);

        // Writes a debug log entry on every frame once drawing is done.
        Log.d("onDraw", "Complete");
    }
}
