/*
 * Paints a fixed layered landscape on a black canvas: a full-size rectangle in the first palette
 * colour, three stacked zigzag bands in the next three colours, a flat ground strip in the fifth,
 * a white rounded trail over the ground and six small white chevrons in the upper part. The
 * constructor picks one six-colour palette from getPossibleColorList by index and sizes the
 * rounded-corner paints from the width. onDraw builds every shape in one shared Path, resetting it
 * between shapes except for the chevrons. All coordinates come from the width and height given at
 * construction and from unit, which is width/60.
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

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import java.util.LinkedList;
import java.util.List;
import util.ViewHelper;

public final class ColorBlockView extends PatternViewBase {

    /**
     * One row of getPossibleColorList; onDraw reads entries 0 to 4 as the background, the three
     * band colours and the ground.
     */
    public final String[] palette;

    /**
     * Scratch path shared by every shape in onDraw; after a draw it still holds the trail with all
     * six chevrons appended.
     */
    public final Path path = new Path();
    public final Paint fillPaint;
    /**
     * Fill paint for the three zigzag bands; its colour is replaced for each band, and the large
     * corner radius width/4 (270 px at width 1080) rounds off the zigzag points.
     */
    public final Paint highlightPaint;
    /**
     * White fill with corner radius width/10 (108 px at width 1080), used for the trail and the
     * chevrons.
     */
    public final Paint accentPaint;

    public final int width;
    public final int height;
    /**
     * Base length for offsets in onDraw: width/60 with integer division, so 18 at width 1080 and 0
     * for any width below 60.
     */
    public final int unit;

    public ColorBlockView(Context context, int width, int height, int index) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // An index outside 0..size-1 falls back to the first palette; for example, index 7 with
        // the five listed rows gives row 0.
        if (null == colorList || index < 0 || index >= colorList.size()) {
            palette = colorList.get(0);
        } else {
            palette = colorList.get(index);
        }

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.BLACK);

        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setColor(Color.WHITE);
        this.highlightPaint.setPathEffect(new CornerPathEffect(width / 4));

        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.accentPaint.setStyle(Paint.Style.FILL);
        this.accentPaint.setColor(Color.parseColor("#ffffff"));
        this.accentPaint.setPathEffect(new CornerPathEffect(width / 10));

        // unit is not assigned yet at this point, so the stroke width is 0
        Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setStrokeWidth(0);
        trackPaint.setColor(Color.parseColor("#000000"));
        trackPaint.setPathEffect(new CornerPathEffect(width / 6));

        this.width = width;
        this.height = height;
        this.unit = width / 60;
        new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Appends one arrow-like outline that starts and ends at (startX, startY), then fills the
     * whole path with accentPaint; the path is not reset here, so anything already in it is filled
     * again. With unitWidth 54 the span is 108, and the points run at x offsets 27, 27, 32.4,
     * 37.8, 108, 32.4 and back to 0, with the tip at startY + 54 and the return point at startY +
     * 27.
     */
    public final void drawChevron(Canvas canvas, float startX, float startY, float unitWidth, Path path) {
        float fullWidth = unitWidth * 2;
        path.moveTo(startX, startY);
        path.lineTo(startX + fullWidth * 1 / 4, ViewHelper.scaleAndOffset(unitWidth, 3, 4, startY));
        // inner
        path.lineTo(startX + fullWidth * 1 / 4, ViewHelper.scaleAndOffset(unitWidth, 3, 4, startY));
        path.lineTo(startX + fullWidth * 3 / 10, startY + unitWidth);
        path.lineTo(startX + fullWidth * 7 / 20, ViewHelper.scaleAndOffset(unitWidth, 3, 4, startY));
        // outer
        path.lineTo(startX + fullWidth, startY);
        path.lineTo(startX + fullWidth * 3 / 10, startY + unitWidth / 2);
        path.lineTo(startX, startY);
        canvas.drawPath(path, accentPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[] {"#17b6b2", "#C3D8D3", "#cce8de", "#2EAC04", "#1cb50b", "#FFFF00"});
        list.add(new String[] {"#1a2a6c", "#b21f1f", "#fdbb2d", "#F37335", "#eb7a44", "#FFFF00"});
        list.add(new String[] {"#f64f59", "#c471ed", "#12c2e9", "#11998e", "#2da89e", "#FFFF00"});
        list.add(new String[] {"#0F2027", "#203A43", "#2C5364", "#004e92", "#0a5391", "#FFFF00"});
        list.add(new String[] {"#F27121", "#E94057", "#8A2387", "#c2c2c2", "#b8b8b8", "#FFFF00"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        int width = this.width;
        int height = this.height;

        Path path = this.path;

        Paint fillPaint = this.fillPaint;
        Paint highlightPaint = this.highlightPaint;
        Paint accentPaint = this.accentPaint;
        String[] palette = this.palette;
        int unit = this.unit;

        // Clears the shapes the previous frame left in the shared path before the background is
        // built.
        path.reset();
        // background
        {
            fillPaint.setColor(Color.parseColor(palette[0]));
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width, height);
            path.lineTo(0, height);
            path.lineTo(0, 0);

            canvas.drawPath(path, fillPaint);
            path.reset();
        }
        // first zigzag layer
        {
            highlightPaint.setColor(Color.parseColor(palette[1]));
            // The band top sits at three fifths of the height: 1920 - 768 = 1152 for height 1920.
            int headHeight = height - height * 2 / 5;

            path.reset();
            path.moveTo(0, headHeight);
            // Each lineToScaled call receives the path, and its return value becomes the x of the
            // enclosing call, so the innermost call runs first and the zigzag is built left to
            // right; the outer lineTo uses the last returned x.
            path.lineTo(DrawingUtils.lineToScaled(path,
                    DrawingUtils.lineToScaled(path,
                            DrawingUtils.lineToScaled(path,
                                    DrawingUtils.lineToScaled(path, width / 5, headHeight + height / 20, width, 2, 5),
                                    headHeight - height / 20, width, 3, 5),
                            headHeight + height / 30, width, 3, 4),
                    headHeight - height / 4, width, 9, 10),
                    headHeight - height / 30);
            // Reaches unit*6 past the right edge (108 px at width 1080) before dropping to the
            // bottom corner; the fill closes the shape back to (0, headHeight).
            path.lineTo(width + unit * 6, headHeight);
            path.lineTo(width, height);
            path.lineTo(0, height);
            path.lineTo(0, height);

            canvas.drawPath(path, highlightPaint);
        }
        // second zigzag layer
        {
            // Starts height/30 lower than the first band (64 px at height 1920), so this band is
            // laid over the first one slightly lower down.
            int headHeight = height - height * 2 / 5 + height / 30;
            PathMathUtils.setColorAndResetPath(palette[2], highlightPaint, path);

            path.moveTo(0, headHeight);
            // Same scaled chain as the first band, with an extra lineToAndOffset step that takes
            // unit, 6 and width in place of an explicit point past the right edge.
            path.lineTo(PathMathUtils.lineToAndOffset(path,
                    DrawingUtils.lineToScaled(path,
                            DrawingUtils.lineToScaled(path,
                                    DrawingUtils.lineToScaled(path,
                                            DrawingUtils.lineToScaled(path, width / 5, headHeight + height / 20, width, 2, 5),
                                            headHeight - height / 20, width, 3, 5),
                                    headHeight + height / 30, width, 3, 4),
                            headHeight - height / 20, width, 9, 10),
                    headHeight - height / 30, unit, 6, width),
                    headHeight);
            path.lineTo(width, height);
            path.lineTo(0, height);
            path.lineTo(0, height);

            canvas.drawPath(path, highlightPaint);
        }
        // third zigzag layer
        {
            // The third band starts height/20 below the first band top (96 px at height 1920) and
            // uses one scaled step and one offset step.
            int headHeight = height - height * 2 / 5 + height / 20;
            PathMathUtils.setColorAndResetPath(palette[3], highlightPaint, path);

            path.moveTo(0, headHeight);
            path.lineTo(PathMathUtils.lineToAndOffset(path,
                    DrawingUtils.lineToScaled(path, width / 2, headHeight + height / 10, width, 4, 5),
                    headHeight - height / 20, unit, 6, width),
                    headHeight);
            path.lineTo(width, height);
            path.lineTo(0, height);
            path.lineTo(0, height);

            canvas.drawPath(path, highlightPaint);
        }
        // Ground line at 1152 + 1920/7 (274) = 1426 for height 1920, below all three band tops, so
        // the ground rectangle drawn next covers the lower parts of the bands.
        int groundHeight = height - height * 2 / 5 + height / 7;
        // ground
        {
            PathMathUtils.setColorAndResetPath(palette[4], fillPaint, path);

            path.moveTo(0, groundHeight);
            path.lineTo(width / 2, groundHeight);
            path.lineTo(width, groundHeight);
            path.lineTo(width, height);
            path.lineTo(0, height);
            path.lineTo(0, groundHeight);

            canvas.drawPath(path, fillPaint);
        }
        // white trail over the ground
        {
            fillPaint.setColor(Color.WHITE);
            path.reset();

            // The trail starts at the middle of the ground line and zigzags down past the bottom
            // edge; the nested lineToScaled results are shifted by +unit*5 or -unit*10 before each
            // is passed on as the next x.
            path.moveTo(width / 2, groundHeight);
            path.lineTo(width / 2 - unit * 4, groundHeight + height / 20);
            path.lineTo(width / 2 + unit * 12, groundHeight + height / 10);
            path.lineTo(
                    DrawingUtils.lineToScaled(path,
                            DrawingUtils.lineToScaled(path,
                                    unit * 5 + DrawingUtils.lineToScaled(path, width / 2 - unit * 6, groundHeight + height / 8, width, 3, 5),
                                    height + height / 30, width, 2, 5) - unit * 10,
                            height + height / 30, width, 2, 5) - unit * 10,
                    groundHeight + height / 8);
            path.lineTo(width / 2 + unit * 2, groundHeight + height / 12);
            path.lineTo(width / 2 - unit * 10, groundHeight + height / 20);
            path.lineTo(width / 2 - unit * 2, groundHeight);

            canvas.drawPath(path, accentPaint);
        }
        // chevrons, drawn onto the path without resetting it
        {
            // Each chevron is 2 * width/20 wide (108 px at width 1080), and the first sits at y =
            // (768 - 360) + 32 = 440 for a 1080 by 1920 view. Because the path keeps growing, each
            // call fills the trail and every earlier chevron again along with the new one.
            drawChevron(canvas,
                    width / 5,
                    (height * 2 / 5 - width / 3) + height / 60,
                    width / 20, path);
            drawChevron(canvas,
                    width / 5 + width / 15,
                    height / 5 + height / 50,
                    width / 20, path);
            drawChevron(canvas,
                    width / 5 - height / 15,
                    height / 7 + height / 50,
                    width / 20, path);
            drawChevron(canvas,
                    width / 5,
                    height / 7 + height / 40,
                    width / 20, path);
            drawChevron(canvas,
                    width / 5,
                    height / 10 + height / 50,
                    width / 20, path);
            drawChevron(canvas,
                    width / 5 + width / 15,
                    height / 10 + height / 40,
                    width / 20, path);
        }
        Log.d("onDraw", "Complete");
    }

}
