/*
 * Draws a still scene on a solid background: an outlined downward-pointing triangle, a closed
 * curved outline built from quadratic segments around a center point, and a few short detail
 * lines. The constructor picks one of seven three-color palettes by index and falls back to the
 * first. It also sizes the paints and corner effect from the width. onDraw re-sets linePaint's
 * color, width, cap, join and effect before each use, so the state left from one draw does not
 * change the next. Both paths are reset at the start of their steps.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.badge.StrokeUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class HillSceneView extends PatternViewBase {

    public final Paint outlinePaint, linePaint;
    public final CornerPathEffect roundEffect;
    public final Path hillPath, trianglePath;
    public final String[] colors;
    public final int width, height;
    /**
     * One sixtieth of the width; offsets along the curved outline are multiples of it.
     */
    public final int strokeWidth;
    public HillSceneView(Context context, int width, int height, int colorIndex) {
        super(context);

        {
            final List<String[]> colorLists = getPossibleColorList();
            if (colorLists != null && colorIndex >= 0 && colorIndex < colorLists.size())
                colors = colorLists.get(colorIndex);
            else
                colors = colorLists.get(0);
        }

        this.width = width;
        this.height = height;

        final int div = width / 35, quarter = width / 4, pad = width / 5;
        strokeWidth = width / 60;

        final LinearGradient backgroundGradient = new LinearGradient(width / 2, 0, width / 2, height, new int[]{
                Color.parseColor(colors[0]), Color.parseColor(colors[1])
        }, new float[]{0, 0.70F}, Shader.TileMode.CLAMP);
        final Paint backgroundPaint = new Paint();
        backgroundPaint.setDither(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setShader(backgroundGradient);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(colors[1]));
        // onDraw sets the color and width again before drawing, so these values do not reach the
        // screen.
        linePaint.setStrokeWidth(div * 2);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setStrokeWidth(div / 2);

        roundEffect = new CornerPathEffect(strokeWidth * 3);

        hillPath = new Path();
        trianglePath = new Path();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas with the third palette entry as the background.
        canvas.drawColor(Color.parseColor(colors[2]));

        // Draw triangle outline
        trianglePath.reset();
        // The vertices are inset by a twentieth of the width at two fifths of the height, with the
        // apex at the center three quarters down.
        trianglePath.moveTo(width / 20, height * 2 / 5);
        trianglePath.lineTo(width - width / 20, height * 2 / 5);
        trianglePath.lineTo(width / 2, height * 3 / 4);
        trianglePath.lineTo(width / 20, height * 2 / 5);
        trianglePath.close();
        canvas.drawPath(trianglePath, outlinePaint);

        // Set up paint for hill drawing
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setPathEffect(roundEffect);
        // Equals div * 2 from the constructor; with width 1080, it is 30 * 2 = 60.
        linePaint.setStrokeWidth(width / 35 * 2);
        linePaint.setStrokeCap(Paint.Cap.BUTT);
        linePaint.setStrokeJoin(Paint.Join.MITER);

        // With width 1080 and height 1920, the center is (540, 1248); the outline starts at (450,
        // 1248) since offset5 = 90.
        final float baseX = width * 50 / 100, baseY = height * 65 / 100;
        hillPath.reset();
        final float offset5 = strokeWidth * 5;
        hillPath.moveTo(baseX - offset5, baseY);

        // Closed outline made of quadratic curves around baseX
        final float offset6 = strokeWidth * 6;
        // Each yN is baseY minus N percent of the height, using int math; for example, y8 = 1248 -
        // 153 = 1095 and y38 = 1248 - 729 = 519.
        final float y5 = baseY - height * 5 / 100;
        final int offset2 = strokeWidth * 2;
        final float leftX = baseX - offset2;
        final float y8 = baseY - height * 8 / 100;
        // hillPath is passed in as well, and the returned value is subtracted from baseX to give
        // the left control x.
        final float leftControlX = baseX - StrokeUtils.quadToScaleDivide(hillPath, baseX - offset6, y5, leftX, y8, width, 24, 100);
        final float y15 = baseY - height * 15 / 100;
        final float y22 = baseY - height * 22 / 100;
        hillPath.quadTo(leftControlX, y15, baseX - strokeWidth, y22);
        final float offset4 = strokeWidth * 4;
        final float y30 = baseY - height * 30 / 100;
        final float y38 = baseY - height * 38 / 100;
        // The result is taken from baseY to give the peak's control y, and the peak ends at (baseX
        // + offset2, y38).
        final float topControlY = baseY - StrokeUtils.quadToScaleDivide(hillPath, baseX - offset4, y30, leftX, y38, height, 42, 100);
        final float rightX = baseX + offset2;
        hillPath.quadTo(baseX, topControlY, rightX, y38);
        final float right4X = baseX + offset4;
        hillPath.quadTo(right4X, y30, rightX, baseY - height * 24 / 100);
        final float right5X = baseX + offset5;
        final float y32 = baseY - height * 32 / 100;
        final float y35 = baseY - height * 35 / 100;
        // Branches right to about 13 to 15 stroke widths past baseX near y35, and then turns back
        // down.
        hillPath.quadTo(right5X, y32, strokeWidth * 13 + baseX, y35);
        hillPath.quadTo(strokeWidth * 15 + baseX, y35, strokeWidth * 14 + baseX, y32);
        hillPath.quadTo(StrokeUtils.quadToScaleDivide(hillPath, baseX + strokeWidth * 12, baseY - height * 26 / 100, right4X, y22, width, 29, 100) + baseX, y15, right4X, y8);
        // Ends at baseX + offset6, level with the start, before close joins the two ends.
        hillPath.quadTo(strokeWidth * 8 + baseX, y5, baseX + offset6, baseY);
        hillPath.close();
        canvas.drawPath(hillPath, linePaint);

        // Draw hill details
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        final int offset3 = strokeWidth * 3;
        // offset3 / 2 is integer division; for example, 54 / 2 = 27.
        final float halfOffset3 = offset3 / 2;
        linePaint.setStrokeWidth(halfOffset3);
        linePaint.setStyle(Paint.Style.STROKE);
        final float lineTop = baseY - height * 17 / 100;
        // Gives the lower end of both side lines and the y of the short bar drawn last.
        final float lineBottom = ViewHelper.scaleMinus(height, 15.5F, 100, baseY);
        canvas.drawLine(leftX, lineTop, leftX, lineBottom, linePaint);
        canvas.drawLine(right5X, lineTop, right5X, lineBottom, linePaint);
        final float thinWidth = offset2 / 3;
        linePaint.setStrokeWidth(thinWidth);
        linePaint.setColor(Color.parseColor(colors[1]));
        final float middleX = baseX + halfOffset3;
        canvas.drawLine(middleX, y15, middleX, baseY - height * 12 / 100, linePaint);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(strokeWidth - strokeWidth / 6);
        // The bar is inset by thinWidth at each end; with strokeWidth 18, thinWidth = 36 / 3 = 12.
        canvas.drawLine(baseX + thinWidth, lineBottom, baseX + offset3 - thinWidth, lineBottom, linePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{
                "#FFFFFF", "#e3b022", "#000000"
        });
        list.add(new String[]{
                "#000000", "#e3b022", "#f4f1de"
        });
        list.add(new String[]{
                "#81b29a", "#fca311", "#3d405b"
        });
        list.add(new String[]{
                "#eb5e28", "#fffcf2", "#403d39"
        });
        list.add(new String[]{
                "#f2cc8f", "#f4a261", "#ef233c"
        });
        list.add(new String[]{
                "#bc4b51", "#f4a259", "#8cb369"
        });
        list.add(new String[]{
                "#023047", "#99582a", "#0081a7"
        });

        return list;
    }
}
