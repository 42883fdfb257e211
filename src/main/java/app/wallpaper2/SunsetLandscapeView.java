/*
 * Paints a layered sunset back to front. The layers are a sky gradient over the top three
 * quarters, a gradient sun disc, and a jagged distant ridge. Next come slopes and small peaked
 * shapes, each followed by a copy in a translucent overlay colour, and then three ground bands
 * along the bottom. The constructor fixes the size, picks an eleven-colour recipe by index and
 * builds both gradients once. onDraw reuses one path and two paints, changing strokePaint's
 * colour, style and corner effect between shapes. Many x coordinates are floats returned by
 * DrawingUtils and PathMathUtils calls that receive the shared path, and each return feeds the
 * next point, so the call order matters.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class SunsetLandscapeView extends BaseColorView {
    public final int width;
    public final int height;
    /**
     * One sixtieth of the width, 18 px at 1080. onDraw overrides the stroke width set from it, and
     * afterwards the unit only sizes corner rounding and small offsets.
     */
    public final int strokeUnit;
    /**
     * Index 0–1 colour the sky, 2–3 the sun, 4 the ridge, 5 and 7 the slopes, and 6 the overlay
     * copies. Index 8 colours the peaks and first band, 9–10 the lower bands. In the shown recipes
     * index 3 has alpha 00, so the sun gradient fades to transparent.
     */
    public final String[] palette;

    public final Path path;
    public final RectF bounds;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final LinearGradient skyGradient;
    public final LinearGradient sunGradient;

    public SunsetLandscapeView(Context context, int width, int height, int selectedPalette) {
        super(context);
        this.width = width;
        this.height = height;
        this.strokeUnit = width / 60;

        String[] colorRecipe = null;
        List<String[]> possibleColorList = getPossibleColorList();
        // An out-of-range index falls back to recipe 0. Every recipe needs eleven entries because
        // onDraw reads up to palette[10].
        if (possibleColorList != null && selectedPalette >= 0 && selectedPalette < possibleColorList.size()) {
            colorRecipe = possibleColorList.get(selectedPalette);
        } else {
            colorRecipe = possibleColorList.get(0);
        }
        palette = colorRecipe;

        path = new Path();
        bounds = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((float) strokeUnit);
        strokePaint.setColor(Color.BLACK);

        // The sky gradient runs from above the canvas (-height/10) to the bottom and reaches its
        // second colour halfway along. At height 1920 that point is y 864, and CLAMP holds that
        // colour below it.
        skyGradient = new LinearGradient(width / 2, -height / 10, width / 2, height, new int[] { Color.parseColor(colorRecipe[0]), Color.parseColor(colorRecipe[1]) }, new float[] { 0F, .5F }, Shader.TileMode.CLAMP);
        // The gradient runs from mid-height down. With stops .25 and .58 at height 1920, the first
        // colour holds down to y 1200. The sun disc ends near y 967, so it shows only that first
        // colour.
        sunGradient = new LinearGradient(width / 2, height / 2, width / 2, height, new int[] { Color.parseColor(colorRecipe[2]), Color.parseColor(colorRecipe[3]) }, new float[] { .25F, .58F }, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(skyGradient);

        final RectF bounds = new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Recipes differ only in the sun colour (index 2) and the ground colours (8 to 10). The
        // other entries are the same in every recipe.
        list.add(new String[] { "#FC5353", "#FC7252", "#FDAA8E", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#4a2251", "#330E42", "#270831" });
        list.add(new String[] { "#FC5353", "#FC7252", "#e8cc07", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#4a2251", "#330E42", "#270831" });
        list.add(new String[] { "#FC5353", "#FC7252", "#FDAA8E", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#324231", "#264024", "#275424" });
        list.add(new String[] { "#FC5353", "#FC7252", "#FFFFFF", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#4a2251", "#330E42", "#270831" });
        list.add(new String[] { "#FC5353", "#FC7252", "#e8cc07", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#324231", "#264024", "#275424" });
        list.add(new String[] { "#FC5353", "#FC7252", "#FFFFFF", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#324231", "#264024", "#275424" });
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The sky covers only the top three quarters (1440 px at 1920). The lower quarter is left
        // to the slopes and bands drawn later.
        bounds.set(0, 0, width, height * 3 / 4);
        fillPaint.setShader(skyGradient);
        canvas.drawRect(bounds, fillPaint);
        fillPaint.setShader(sunGradient);
        // The sun is centred height/15 above mid-height, at (810,832) with radius 135 for
        // 1080x1920.
        canvas.drawCircle(width * 3 / 4, height / 2 - height / 15, width / 8, fillPaint);

        final float baseX = width / 2;
        final float baseY = height * 4 / 5;
        int multiple = 35;

        // From here strokePaint serves as a fill paint. The corner effect, radius two units,
        // rounds every path drawn with it until it is cleared before the peaks.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(palette[4]));
        strokePaint.setPathEffect(new CornerPathEffect(strokeUnit * 2));

        // height/10 is integer-divided before the float multiply. At 1920 this gives 192 * 3.5 =
        // 672, putting the ridge base at 1536 - 672 = 864.
        final float mountainBaseY = baseY - height / 10 * 3.5f;
        // Ridge heights are multiples of width/35, which is 30 at 1080 because integer division
        // drops the fraction. So y[0] is 804 and y[10] is 849.
        final int unit = width / multiple;
        int i = 0;
        float[] y = new float[11];
        y[i++] = mountainBaseY -  2 * unit;
        y[i++] = mountainBaseY - 1 * unit;
        y[i++] = mountainBaseY - 1.0F * unit;
        y[i++] = mountainBaseY - 1.5F * unit;
        y[i++] = mountainBaseY - 2 * unit;
        y[i++] = mountainBaseY - 1.5F * unit;
        y[i++] = mountainBaseY - 1.2F * unit;
        y[i++] = mountainBaseY - 2 * unit;
        y[i++] = mountainBaseY - 1.3F * unit;
        y[i++] = mountainBaseY - 1.5F * unit;
        y[i] = mountainBaseY - 0.5F * unit;

        path.reset();
        // The outline starts at the bottom centre and runs left to x -width/5 (-216), outside the
        // canvas. It then climbs to y[0] and comes back to the left edge.
        path.moveTo(baseX, baseY);
        path.lineTo(-width / 5, baseY);
        path.lineTo(-width / 5, y[0]);
        path.lineTo(0, y[0]);
        float mountainX = width / 10;
        i = 1;
        // The loop places one point every width/10. At 1080 it sets x 108 to 972, nine points
        // using y[1] to y[9], and leaves i at 10.
        while (mountainX < width) {
            path.lineTo(mountainX, y[i++]);
            mountainX += width / 10;
        }
        // The float returned here becomes the x of both points handed to ViewHelper.drawTriangle:
        // one at the last ridge height y[10] and one at baseY.
        mountainX = PathMathUtils.lineToDivAdd(path, width, y[10], width, 5, width);
        final float endBaseX = mountainX;
        ViewHelper.drawTriangle(path, endBaseX, y[y.length - 1], endBaseX, baseY);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[5]));
        path.reset();
        path.moveTo(0, height / 2);
        // The slope peaks at (width/3, 2h/5). The returned x is where the outline comes back to
        // mid-height before it drops to the bottom-right corner.
        float startX = DrawingUtils.lineToScaled(path, width / 3, height * 2 / 5, width, 3, 4);
        path.lineTo(startX, height / 2);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 2);
        canvas.drawPath(path, strokePaint);

        // The overlay covers the left side of that slope up to x width/3 plus two units. At 1080
        // it steps from x 360 to 396 just below the peak.
        strokePaint.setColor(Color.parseColor(palette[6]));
        path.reset();
        path.moveTo(0, height / 2);
        path.lineTo(width / 3, height * 2 / 5);
        path.lineTo(width / 3, height * 2 / 5 + height / 60);
        path.lineTo(width / 3 + strokeUnit * 2, height * 2 / 5 + height / 30);
        path.lineTo(width / 3 + strokeUnit * 2, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 2);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[7]));
        path.reset();
        // The returned x is used as this slope's peak at 45% of the height. The outline then
        // closes along the right edge and bottom back to x width/3.
        float moveX = DrawingUtils.moveToAndScale(path, width / 3, height * 55 / 100, width, 2, 3);
        path.lineTo(moveX, height * 45 / 100);
        path.lineTo(width, height * 55 / 100);
        path.lineTo(width, height);
        path.lineTo(width / 3, height);
        path.lineTo(width / 3, height * 55 / 100);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[6]));
        path.reset();
        // The overlay outline is built by chaining the helpers, each returned x starting the next
        // segment. x5 is shifted right by six units, 108 px at 1080.
        float x = DrawingUtils.moveToAndScale(path, width / 3, height * 55 / 100, width, 2, 3);
        float x3 = DrawingUtils.lineToScaled(path, x, height * 45 / 100, width, 2, 3);
        float x5 = DrawingUtils.lineToScaled(path, x3, height * 45 / 100 + height / 60, width, 2, 3) + strokeUnit * 6;
        float x7 = DrawingUtils.lineToScaled(path, x5, height * 55 / 100 + height / 50, width, 2, 3);
        path.lineTo(DrawingUtils.lineToScaled(path, x7, height * 55 / 100 + height / 20, width, 2, 3), height);
        path.lineTo(width / 3, height);
        path.lineTo(width / 3, height * 55 / 100);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[7]));
        path.reset();
        // Java evaluates arguments before the call. So the inner moveToAndScale runs on the reset
        // path first, then lineToScaled, and only then the outer lineTo with their result.
        path.lineTo(DrawingUtils.lineToScaled(path, DrawingUtils.moveToAndScale(path, 0, height * 3 / 5, width, 2, 5),  height / 2, width, 3, 4), height * 3 / 5);
        path.lineTo(width, height * 3 / 5);
        path.lineTo(width, height);
        path.lineTo(0, DrawingUtils.lineToScaled(path, 0, height, height, 3, 5));
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[6]));
        path.reset();
        // After the helper calls, x3 and x7 are moved right by three and four units (54 and 72 px
        // at 1080).
        x = DrawingUtils.moveToAndScale(path, 0, height * 3 / 5, width, 2, 5);
        x3 = DrawingUtils.lineToScaled(path, x, height / 2, width, 2, 5);
        x3 += strokeUnit * 3;
        x7 = DrawingUtils.lineToScaled(path, x3, height / 2 + height / 30, width, 2, 5);
        x7 += strokeUnit * 4;
        path.lineTo(DrawingUtils.lineToScaled(path, x7, height / 2 + height / 15, width, 2, 5), height);
        path.lineTo(0, DrawingUtils.lineToScaled(path, 0, height, height, 3, 5));
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[8]));
        // With the corner effect cleared, the peaks below keep sharp tips.
        strokePaint.setPathEffect(null);
        path.reset();
        // At 1080x1920 the base runs from x 270 to 378 and the apex is at (324,1024). The overlay
        // copy that follows uses a base only four units wide, ending at 342, so it covers the left
        // part.
        path.moveTo(width / 4, height * 3 / 5);
        path.lineTo(width / 4 + strokeUnit * 3, height * 3 / 5 - height / 15);
        path.lineTo(width / 4 + strokeUnit * 6, height * 3 / 5);
        path.lineTo(width / 4, height * 3 / 5);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[6]));
        path.reset();
        path.moveTo(width / 4, height * 3 / 5);
        path.lineTo(width / 4 + strokeUnit * 3, height * 3 / 5 - height / 15);
        path.lineTo(width / 4 + strokeUnit * 4, height * 3 / 5);
        path.lineTo(width / 4, height * 3 / 5);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[8]));
        path.reset();
        // This peak sits near three quarters of the width. Its overlay copy repeats the same calls
        // and differs only in adding four units instead of six at the apex step.
        x = DrawingUtils.moveToAndScale(path, width * 3 / 4, height * 3 / 5, width, 3, 4) + strokeUnit * 3;
        x3 = DrawingUtils.lineToScaled(path, x, height * 3 / 5 - height / 10, width, 3, 4) + strokeUnit * 6;
        path.lineTo(DrawingUtils.lineToScaled(path, x3, height * 3 / 5, width, 3, 4), height * 3 / 5);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[6]));
        path.reset();
        x = DrawingUtils.moveToAndScale(path, width * 3 / 4, height * 3 / 5, width, 3, 4) + strokeUnit * 3;
        x3 = DrawingUtils.lineToScaled(path, x, height * 3 / 5 - height / 10, width, 3, 4) + strokeUnit * 4;
        path.lineTo(DrawingUtils.lineToScaled(path, x3, height * 3 / 5, width, 3, 4), height * 3 / 5);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[8]));
        path.reset();
        // The +3 and -4 unit terms net to one unit left of the returned x (-18 px at 1080). The
        // start point is also four units left of the previous peak's.
        x = strokeUnit * 3 + DrawingUtils.moveToAndScale(path, width * 3 / 4 - strokeUnit * 4, height * 3 / 5, width, 3, 4) - strokeUnit * 4;
        x3 = strokeUnit * 6 + DrawingUtils.lineToScaled(path, x, height * 3 / 5 - height / 12, width, 3, 4) - strokeUnit * 4;
        path.lineTo(DrawingUtils.lineToScaled(path, x3, height * 3 / 5, width, 3, 4) - strokeUnit * 4, height * 3 / 5);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[6]));
        path.reset();
        x = strokeUnit * 3 + (DrawingUtils.moveToAndScale(path, width * 3 / 4 - strokeUnit * 4, height * 3 / 5, width, 3, 4) - strokeUnit * 4);
        x3 = strokeUnit * 4 + (DrawingUtils.lineToScaled(path, x, height * 3 / 5 - height / 12, width, 3, 4) - strokeUnit * 4);
        path.lineTo(DrawingUtils.lineToScaled(path, x3, height * 3 / 5, width, 3, 4) - strokeUnit * 4, height * 3 / 5);
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[8]));
        path.reset();
        // The ground bands step downward, each painted over the one before. At 1080x1920 the first
        // slants from y 1152 on the left to 1120 on the right, the next from 1171 to 1184, and the
        // last from 1440 to 1536.
        path.moveTo(0, height * 3 / 5);
        path.lineTo(width, height * 3 / 5 - height / 60);
        path.lineTo(width, height);
        path.lineTo(0, DrawingUtils.lineToScaled(path, 0, height, height, 3, 5));
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[9]));
        path.reset();
        path.moveTo(0, height * 3 / 5 + height / 100);
        path.lineTo(width, height * 3 / 5 - height / 60 + height / 30);
        path.lineTo(width, height);
        path.lineTo(0, DrawingUtils.lineToScaled(path, 0, height, height, 3, 5));
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[10]));
        path.reset();
        path.moveTo(0, height * 3 / 4);
        path.lineTo(width,  height * 4 / 5);
        path.lineTo(width, height);
        path.lineTo(0, DrawingUtils.lineToScaled(path, 0, height, height, 3, 4));
        canvas.drawPath(path, strokePaint);
    }
}
