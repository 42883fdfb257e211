/*
 * Draws a static scene: a solid colors[0] background, a filled shape and a disc in colors[1], and
 * a wavy curve across the disc drawn with a paint passed through StrokeUtils. All coordinates are
 * percentages of width and height, and the curve also gets a small rightward offset derived from
 * step. The one Path field is reset before each of the two shapes, and the paint's style and
 * stroke width are reassigned for each stage. As a result, the order of statements in onDraw is
 * the layering order.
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

import app.color.CurveUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;
import java.util.LinkedList;
import java.util.List;
import app.badge.StrokeUtils;

public final class SunWaveView extends PatternViewBase {
    public final String[] colors;
    public final int width, height, step;
    public final Paint paint;
    public final Path path = new Path();


    public SunWaveView(Context context, int width, int height, int patternIndex) {
        super(context);

        List<String[]> possibilities = getPossibleColorList();
        // use patternIndex if it is valid
        this.colors = possibilities != null && patternIndex >= 0 && patternIndex < possibilities.size()
                ? possibilities.get(patternIndex) : possibilities.get(0);

        this.width = width;
        this.height = height;
        // Height 2000 gives step 50; onDraw uses 60% of it, 30 px, as the horizontal shift of the
        // curve.
        this.step = height / 40;

        // Gradient, bounds and paint are created but never used for drawing
        Shader shader = new LinearGradient(width / 2, -height / 10, width / 2, height,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])},
                new float[]{0, 0.5f}, Shader.TileMode.CLAMP);

        RectF rect = new RectF(0, 0, width, height);
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();

        possibleColorList.add(new String[]{"#012535", "#F0D931"});
        possibleColorList.add(new String[]{"#1c5063", "#27667d"});
        possibleColorList.add(new String[]{"#26C6DA", "#FF7043"});
        possibleColorList.add(new String[]{"#276652", "#83ccb4"});
        possibleColorList.add(new String[]{"#9E9E9E", "#ebabdd"});

        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();

        canvas.drawColor(Color.parseColor(colors[0]));

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        // FILL_AND_STROKE with a stroke of width/12 (90 px at width 1080) grows both the shape and
        // the disc by half that, 45 px, on every side.
        paint.setStrokeWidth(width / 12);

        // Draw the filled outline
        Path path = this.path;
        path.reset();
        // The helpers receive the path, and their return values are used as the next x coordinate.
        // Java evaluates the innermost call first, so segmentTo runs before the two
        // PathUtils.lineTo calls and the final path.lineTo.
        float x = DrawingUtils.moveToAndScale(path, width * 45 / 100, height, width, 45, 100);
        path.lineTo(PathUtils.lineTo(path, PathUtils.lineTo(path, PathUtils.segmentTo(path, x, height, width, 55, 100), height, width, 70, 100), height * 35 / 100, width, 30, 100), height * 35 / 100);

        path.close();

        canvas.drawPath(path, paint);

        // Draw circle
        canvas.drawCircle(width / 2, height * 30 / 100, height * 12 / 100, paint);

        // Draw curves
        int offset = step * 60 / 100;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The paint and colors[0] are handed to StrokeUtils, and its returned value becomes the
        // stroke width for the curve.
        float strokeWidth = StrokeUtils.setPaintColorDivide(colors[0], paint, width, 160);
        paint.setStrokeWidth(strokeWidth);

        path.reset();
        // The curve starts at 30% of width plus offset and 25% of height, and its points stay
        // between 25% and 32% of the height, inside the disc's vertical span.
        path.moveTo(width * 30 / 100 + offset, height * 25 / 100);
        path.quadTo(CurveUtils.nextX(path, (width * 42 / 100) + offset, (height * 25 / 100), width, 42, 100, offset), height * 26 / 100, ViewHelper.setX(width, 46, 100, offset), height * 27 / 100);
        // Five nested CurveUtils.nextX calls each receive the path; the innermost runs first, and
        // the outermost result becomes the control point's x.
        path.quadTo(CurveUtils.nextX(path, CurveUtils.nextX(path, CurveUtils.nextX(path, CurveUtils.nextX(path, CurveUtils.nextX(path, (width * 46 / 100) + offset, (height * 25 / 100), width, 46, 100, offset), (step / 2) + (height * 25 / 100), width, 48, 100, offset), (step / 2) + (height * 25 / 100), width, 48, 100, offset), (height * 25 / 100), width, 48, 100, offset), (height * 27 / 100), width, 48, 100, offset), (height * 28 / 100), ViewHelper.setX(width, 52, 100, offset), (height * 25 / 100));
        path.quadTo(CurveUtils.nextX(path, (width * 64 / 100) + offset, (height * 25 / 100), width, 55, 100, offset), (height * 27 / 100), ViewHelper.setX(width, 57, 100, offset), (height * 30 / 100));
        path.quadTo((width * 50 / 100) + offset, (height * 29 / 100), ViewHelper.setX(width, 48, 100, offset), (height * 32 / 100));
        path.quadTo((width * 46 / 100) + offset, (height * 29 / 100), ViewHelper.setX(width, 40, 100, offset), (height * 30 / 100));
        // The last segment returns to 25% of height, the start height; the path is not closed, but
        // FILL_AND_STROKE fills it as if it were.
        path.quadTo((width * 40 / 100) + offset, (height * 27 / 100), ViewHelper.setX(width, 30, 100, offset), (height * 25 / 100));

        canvas.drawPath(path, paint);
    }
}
