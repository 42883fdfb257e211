/*
 * Paints a vertical gradient background crossed by a grid of zigzag strokes, choosing one of
 * eleven three-colour palettes by index. The constructor fixes the gradient shader, the stroke
 * paint and the zigzag step sizes from the view width. onDraw fills the background and then reuses
 * one Path to draw twelve horizontal lines and twenty vertical ones. Each line is built point by
 * point through StrokeUtils helpers, whose float results supply the x coordinates of later points.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.badge.StrokeUtils;
import util.ColorPathUtils;

import java.util.LinkedList;
import java.util.List;

public final class WaveView3
    extends PatternViewBase
{

    public final String colors[];

    /**
     * k indexes the palette, and out-of-range values fall back to the first entry. colors[0] and
     * colors[1] are the gradient ends and colors[2] is the stroke colour. i and j are the width
     * and height in pixels.
     */
    public WaveView3(Context context, int i, int j, int k)
    {
        super(context);
        List list = getPossibleColorList();
        if(list == null || k < 0 || k >= list.size())
            colors = (String[])list.get(0);
        else
            colors = (String[])list.get(k);
        width = i;
        height = j;
        // For width 1080, peakStep = 108 and peakSpacing = 216, so a zigzag tooth is half the
        // spacing between neighbouring lines.
        int l = i / 10;
        peakStep = l;
        peakSpacing = i / 5;
        // The gradient runs straight down the centre column, from colors[0] at the top to
        // colors[1] at 70% of the height. CLAMP holds colors[1] for the last 30%.
        LinearGradient gradient = new LinearGradient(i / 2, 0.0F, i / 2, j, new int[] {
            Color.parseColor(colors[0]), Color.parseColor(colors[1])
        }, new float[] {
            0.0F, 0.7F
        }, android.graphics.Shader.TileMode.CLAMP);
        backgroundPaint = new Paint();
        backgroundPaint.setDither(true);
        backgroundPaint.setStyle(android.graphics.Paint.Style.FILL);
        backgroundPaint.setShader(gradient);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[2]));
        // Integer division happens first, so width 1080 gives 9 * 2 = 18 px. Widths under 120 give
        // 0, which Android draws as a hairline.
        strokePaint.setStrokeWidth(i / 120 * 2);
        // This one Path is reset and refilled for every line in onDraw.
        wavePath = new Path();
    }

    @Override
    public final boolean isActive()
    {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List list = new LinkedList();
        list.add(((Object) (new String[] {
            "#bdc3c7", "#2c3e50", "#26000000"
        })));
        list.add(((Object) (new String[] {
            "#a2ab58", "#636363", "#26000000"
        })));
        list.add(((Object) (new String[] {
            "#99f2c8", "#1f4037", "#26000000"
        })));
        list.add(((Object) (new String[] {
            "#F0C27B", "#c377e0", "#26000000"
        })));
        list.add(((Object) (new String[] {
            "#F4D993", "#704404", "#26000000"
        })));
        list.add(((Object) (new String[] {
            "#C2D3DA", "#81A3A7", "#26000000"
        })));
        list.add(((Object) (new String[] {
            "#F1F3F2", "#272424", "#26000000"
        })));
        list.add(((Object) (new String[] {
            "#F4F3F4", "#D50B53", "#26000000"
        })));
        list.add(((Object) (new String[] {
            "#52591F", "#A3765D", "#26000000"
        })));
        list.add(((Object) (new String[] {
            "#05ACD3", "#012172", "#26000000"
        })));
        list.add(((Object) (new String[] {
            "#F3D4A0", "#D6618F", "#26000000"
        })));
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawRect(new RectF(0.0F, 0.0F, width, height), backgroundPaint);
        // Horizontal rows start width/10 down, rounded by integer division. For width 1080, row 0
        // sits at y = 108 and row 11 at 216 * 11 + 108 = 2484.
        scrollOffset = width / 10;
        // Horizontal zigzag lines
        for(int i = 0; i < 12;)
        {
            // Resetting first keeps earlier lines out of the path, so each drawPath strokes only
            // one line.
            wavePath.reset();
            float row = i;
            wavePath.moveTo(0.0F, peakSpacing * row + scrollOffset);
            // Each addPoint result is the x input to the next addRowPoint, so these calls must
            // keep this order. Their float step arguments run 2 through 11 along the row. Every
            // addPoint call and the final lineTo receive the raised y, which is the baseline minus
            // peakStep.
            float f = StrokeUtils.addPoint(wavePath, 0.0F + peakStep, (peakSpacing * row + scrollOffset) - peakStep, peakStep, 2.0F, 0.0F);
            float f1 = StrokeUtils.addPoint(wavePath, StrokeUtils.addRowPoint(peakSpacing, row, scrollOffset, wavePath, f, peakStep, 3.0F, 0.0F), (peakSpacing * row + scrollOffset) - peakStep, peakStep, 4.0F, 0.0F);
            float f2 = StrokeUtils.addPoint(wavePath, StrokeUtils.addRowPoint(peakSpacing, row, scrollOffset, wavePath, f1, peakStep, 5.0F, 0.0F), (peakSpacing * row + scrollOffset) - peakStep, peakStep, 6.0F, 0.0F);
            float f3 = StrokeUtils.addPoint(wavePath, StrokeUtils.addRowPoint(peakSpacing, row, scrollOffset, wavePath, f2, peakStep, 7.0F, 0.0F), (peakSpacing * row + scrollOffset) - peakStep, peakStep, 8.0F, 0.0F);
            float f4 = StrokeUtils.addPoint(wavePath, StrokeUtils.addRowPoint(peakSpacing, row, scrollOffset, wavePath, f3, peakStep, 9.0F, 0.0F), (peakSpacing * row + scrollOffset) - peakStep, peakStep, 10.0F, 0.0F);
            wavePath.lineTo(StrokeUtils.addRowPoint(peakSpacing, row, scrollOffset, wavePath, f4, peakStep, 11.0F, 0.0F), (peakSpacing * row + scrollOffset) - peakStep);
            canvas.drawPath(wavePath, strokePaint);
            i++;
        }

        // Vertical columns start at the top edge, so the offset is cleared before they are built.
        scrollOffset = 0.0F;
        // Vertical zigzag lines
        for(int j = 0; j < 20;)
        {
            wavePath.reset();
            float column = j;
            // The column x is peakSpacing * column, and the first tooth steps left by peakStep and
            // back. For column 1 at width 1080 the points are (216, 0), (108, 108) and (216, 216).
            wavePath.moveTo(0.0F + peakSpacing * column, scrollOffset);
            wavePath.lineTo((0.0F + peakSpacing * column) - peakStep, scrollOffset + peakStep);
            wavePath.lineTo(0.0F + peakSpacing * column, 2.0F * peakStep + scrollOffset);
            // Each later point sits an even multiple of peakStep down the column, from 4 through
            // 20. Its x comes from addRowPoint, given the column x minus peakStep and odd step
            // numbers from 3 through 21.
            wavePath.lineTo(StrokeUtils.addRowPoint(peakStep, 3.0F, scrollOffset, wavePath, (0.0F + peakSpacing * column) - peakStep, peakSpacing, column, 0.0F), 4.0F * peakStep + scrollOffset);
            wavePath.lineTo(StrokeUtils.addRowPoint(peakStep, 5.0F, scrollOffset, wavePath, (0.0F + peakSpacing * column) - peakStep, peakSpacing, column, 0.0F), 6.0F * peakStep + scrollOffset);
            wavePath.lineTo(StrokeUtils.addRowPoint(peakStep, 7.0F, scrollOffset, wavePath, (0.0F + peakSpacing * column) - peakStep, peakSpacing, column, 0.0F), 8.0F * peakStep + scrollOffset);
            wavePath.lineTo(StrokeUtils.addRowPoint(peakStep, 9.0F, scrollOffset, wavePath, (0.0F + peakSpacing * column) - peakStep, peakSpacing, column, 0.0F), 10.0F * peakStep + scrollOffset);
            wavePath.lineTo(StrokeUtils.addRowPoint(peakStep, 11.0F, scrollOffset, wavePath, (0.0F + peakSpacing * column) - peakStep, peakSpacing, column, 0.0F), 12.0F * peakStep + scrollOffset);
            wavePath.lineTo(StrokeUtils.addRowPoint(peakStep, 13.0F, scrollOffset, wavePath, (0.0F + peakSpacing * column) - peakStep, peakSpacing, column, 0.0F), 14.0F * peakStep + scrollOffset);
            wavePath.lineTo(StrokeUtils.addRowPoint(peakStep, 15.0F, scrollOffset, wavePath, (0.0F + peakSpacing * column) - peakStep, peakSpacing, column, 0.0F), 16.0F * peakStep + scrollOffset);
            wavePath.lineTo(StrokeUtils.addRowPoint(peakStep, 17.0F, scrollOffset, wavePath, (0.0F + peakSpacing * column) - peakStep, peakSpacing, column, 0.0F), 18.0F * peakStep + scrollOffset);
            wavePath.lineTo(StrokeUtils.addRowPoint(peakStep, 19.0F, scrollOffset, wavePath, (0.0F + peakSpacing * column) - peakStep, peakSpacing, column, 0.0F), 20.0F * peakStep + scrollOffset);
            // The result for step 21 is passed, with step 22, to ColorPathUtils.lineToScaled
            // before the path is stroked.
            float f = StrokeUtils.addRowPoint(peakStep, 21.0F, scrollOffset, wavePath, (0.0F + peakSpacing * column) - peakStep, peakSpacing, column, 0.0F);
            ColorPathUtils.lineToScaled(peakStep, 22.0F, scrollOffset, wavePath, f);
            canvas.drawPath(wavePath, strokePaint);
            j++;
        }

    }

    public final Paint strokePaint;    // zigzag line stroke
    public final Path wavePath;        // reusable path for one zigzag line
    public final Paint backgroundPaint;// gradient fill for background
    public final float peakStep;       // step between zigzag points
    public final float peakSpacing;    // spacing between zigzag lines
    public final int width;            // pixel width of view
    public float scrollOffset;         // start offset of the current set of lines
    public final int height;           // pixel height of view
}
