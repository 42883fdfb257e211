/*
 * Draws a static wallpaper pattern: a square grid of thin lines, larger than the view so it runs
 * past every edge, with a very thick oval stroke laid over it. The constructor picks a two-colour
 * palette, works out the grid edges and spacing once from the view size, and configures both
 * paints. onDraw reads those stored values and refills the single bounds rectangle rather than
 * creating one per frame.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import util.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class GridRingView extends PatternViewBase {

    public final int width;
    public final int height;
    public final Paint gridPaint;
    public final Paint framePaint;
    public final RectF bounds;
    /**
     * The grid edges are centred on the view and reach width + height/4 on each side of the
     * centre, so the grid is square and overflows the screen; a 1080x1920 view gives left -1020,
     * right 2100, top -600 and bottom 2520.
     */
    public final float gridLeft, gridRight, gridTop, gridBottom,
            heightStep, widthStep;
    public final String[] colors;

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#3387CEFA","#80000000"});
        colors.add(new String[]{"#33FFCD02","#80000000"});
        colors.add(new String[]{"#330BD318","#80000000"});
        colors.add(new String[]{"#33FF0000","#80000000"});
        colors.add(new String[]{"#3301FDD7","#80000000"});
        colors.add(new String[]{"#33FF2D55","#80000000"});
        colors.add(new String[]{"#33C86EDF","#80000000"});
        colors.add(new String[]{"#33808000","#80000000"});
        colors.add(new String[]{"#33F0A30A","#80000000"});
        colors.add(new String[]{"#33A04000","#80000000"});
        colors.add(new String[]{"#33CCCCCC","#80000000"});
        colors.add(new String[]{"#3376608A","#80000000"});
        colors.add(new String[]{"#3387794E","#80000000"});
        colors.add(new String[]{"#33D80073","#80000000"});
        colors.add(new String[]{"#336D8764","#80000000"});
        colors.add(new String[]{"#33825A2C","#80000000"});
        colors.add(new String[]{"#334d79ff","#80000000"});
        colors.add(new String[]{"#33ff6600","#80000000"});
        colors.add(new String[]{"#336A00FF","#80000000"});
        colors.add(new String[]{"#331BA1E2","#80000000"});
        return colors;
    }

    public GridRingView(int width, int height, int colorIndex, Context context, String color) {
        super(context);

        // A colorIndex of -1 with a non-null six-digit hex colour builds a custom palette: the
        // grid colour is that value behind the same "33" prefix the preset entries use, and the
        // frame colour matches every preset.
        if (colorIndex == -1 && color != null) {
            this.colors = new String[]{"#33"+color,"#80000000"};
        } else {
            List<String[]> l = getPossibleColorList();
            final String[] c;
            // Indexes below zero or past the end fall back to the first preset instead of failing.
            if (l != null && colorIndex >= 0 && colorIndex < l.size()) {
                c = l.get(colorIndex);
            } else {
                c = l.get(0);
            }
            this.colors = c;
        }
        this.width = width;
        this.height = height;
        // width/35 is integer division done before widening to float, so a width of 1080 gives 30,
        // not 30.86; the grid stroke is a fifth of this.
        final float unit = width/35;
        final int div = 2;
        gridLeft = width/div - (width + height/div/div);
        gridRight = width/div + (width + height/div/div);
        gridTop = height/div - (width + height/div/div);
        gridBottom = height/div + (width + height/div/div);
        // The span is split into 34 equal steps; the 1080x1920 example gives 3120/34 ≈ 91.8 in
        // both directions, and the frame stroke is ten steps thick, about 918.
        widthStep = (gridRight-gridLeft) / 34;
        heightStep = (gridBottom-gridTop) / 34;

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();

        gridPaint.setStrokeWidth(unit / 5);
        gridPaint.setColor(Color.parseColor(this.colors[0]));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setDither(true);
        gridPaint.setStrokeJoin(Paint.Join.ROUND);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setPathEffect(new CornerPathEffect(0));

        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStrokeWidth(heightStep * 10);
        framePaint.setColor(Color.parseColor(this.colors[1]));
        framePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);

        final RectF bounds = this.bounds;
        // The oval starts five width steps before the left and top edges and ends five steps past
        // the right edge; its bottom comes from the helper, which is given widthStep, the
        // constants 9 and 2, and height.
        bounds.set(-5*widthStep,
                -5*widthStep,
                width+(5*widthStep),
                ViewHelper.scaleDivideAdd(widthStep, 9.0F, 2.0F, height));

        final float gridLeft = this.gridLeft, gridRight = this.gridRight,
                gridTop = this.gridTop, gridBottom = this.gridBottom,
                widthStep = this.widthStep, heightStep = this.heightStep;
        final Paint gridPaint = this.gridPaint;
        // Lines are placed by repeatedly adding the float step, stopping before the far edge.
        for (float i=gridLeft;i<gridRight;i+=widthStep) {
            canvas.drawLine(i, gridTop, i, gridBottom, gridPaint);
        }
        for (float i=gridTop;i<gridBottom;i+=heightStep) {
            canvas.drawLine(gridLeft, i, gridRight, i, gridPaint);
        }

        // A sweep of -360 traces the whole oval; with useCenter false and the STROKE style only
        // the thick ring is drawn, and because it comes after the grid it covers the grid lines.
        canvas.drawArc(bounds, 0, -360, false, framePaint);
    }

}
