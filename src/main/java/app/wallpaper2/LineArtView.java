/*
 * Draws a figure in one colour plus grey on a cleared canvas, made mostly of shapes placed in left
 * and right pairs, with each right-hand x taken as width - x. The constructor resolves the colour,
 * derives unit as width/35 and configures six paints. onDraw traces each shape into the single
 * shared Path and draws it, often through PathMathUtils, DrawUtils and CurveUtils helpers whose
 * results become coordinates of later shapes, so the steps must stay in order.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.badge.PathMathUtils;
import app.common.ArcPathBuilder;
import app.color.CurveUtils;
import app.wallpaper2.DrawUtils;
import util.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class LineArtView extends PatternViewBase {

    /**
     * Only colors[0] is read; palette entries and the custom value each hold one colour string.
     */
    public final String[] colors;
    /**
     * unit is width/35, truncated; with width 1080 it is 30, and most small offsets, radii and
     * stroke widths here are fractions or multiples of it.
     */
    public final int width, height, unit;
    public final Paint gridPaint, linePaint, shadePaint, outlinePaint, accentPaint, fillPaint;
    public final Path path;

    @Override
    public final boolean isActive() {
        return true;
    }

    public LineArtView(int width, int height, int color, Context baseContext, String customColor) {
        super(baseContext);
        System.currentTimeMillis();
        // The palette index is used unless color is -1 and customColor is non-null; then the
        // single colour is ViewHelper.concatStrings of "#26" and customColor.
        if(color != -1 || customColor == null) {
            List<String[]> list = getPossibleColorList();
            if(list == null || color < 0 || color >= list.size())
                this.colors = list.get(0);
            else
                this.colors = list.get(color);
        } else
            this.colors = new String[] {ViewHelper.concatStrings("#26", customColor)};
        this.width = width;
        this.height = height;
        int unit = this.unit = (width / 35);
        int unit2 = unit / 2;
        int thirdWidth = width / 3;
        int eighthWidth = width / 8;
        int halfHeight = height / 2;
        int quarterHeight = height / 4;
        int seventhHeight = height / 7;
        int eighthHeight = height / 8;
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint p = this.outlinePaint;
        p.setDither(true);
        // outlinePaint, accentPaint and linePaint each take colors[0] and their stroke width from
        // ViewHelper.setPaintColorDivide, given unit and the divisors 3, 2 and 5.
        p.setStrokeWidth(ViewHelper.setPaintColorDivide(colors[0], p, unit,3));
        // The setters below override dither, colour, stroke width and style on the paint returned
        // by newPaintWithStyle; with unit 30 the grid stroke is 15.
        this.gridPaint = PathMathUtils.newPaintWithStyle(p, Paint.Style.STROKE,1);
        p = this.gridPaint;
        p.setDither(true);
        p.setColor(Color.parseColor("#26696969"));
        p.setStrokeWidth(unit / 2);
        p.setStyle(Paint.Style.STROKE);
        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        p = this.accentPaint;
        p.setDither(true);
        p.setStrokeWidth(ViewHelper.setPaintColorDivide(colors[0], p, unit,2));
        p.setStyle(Paint.Style.STROKE);
        this.shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        p = this.shadePaint;
        p.setDither(true);
        p.setColor(Color.parseColor("#26696969"));
        // unit / 5 is integer division: 6 for unit 30, and 0 when unit is below 5, which Android
        // draws as a hairline.
        p.setStrokeWidth(unit / 5);
        p.setStyle(Paint.Style.STROKE);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        p = this.linePaint;
        p.setDither(true);
        p.setStrokeWidth(ViewHelper.setPaintColorDivide(colors[0], p, unit,5));
        p.setStyle(Paint.Style.STROKE);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        p = this.fillPaint;
        // set copies every attribute of outlinePaint, so it must run before the colour, width and
        // style changes that follow.
        p.set(this.outlinePaint);
        PathMathUtils.setColorAndStrokeWidth(colors[0], p, 10f);
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        new Path();
        new Path();
        path = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[] {"#260BD318"});
        list.add(new String[] {"#26FFCD02"});
        list.add(new String[] {"#26FF0000"});
        list.add(new String[] {"#2687CEFA"});
        list.add(new String[] {"#2601FDD7"});
        list.add(new String[] {"#26FF2D55"});
        list.add(new String[] {"#26C86EDF"});
        list.add(new String[] {"#808000"});
        list.add (new String[] {"#F0A30A"});
        list.add (new String[] {"#A04000"});
        list.add (new String[] {"#CCCCCC"});
        list.add (new String[] {"#76608A"});
        list.add (new String[] {"#2687794E"});
        list.add (new String[] {"#26D80073"});
        list.add (new String[] {"#266D8764"});
        list.add (new String[] {"#26825A2C"});
        list.add (new String[] {"#264d79ff"});
        list.add (new String[] {"#26ff6600"});
        list.add (new String[] {"#266A00FF"});
        list.add (new String[] {"#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        Path path = this.path;
        int width = this.width;
        int eighthWidth = width / 8;
        int thirdHeight = this.height / 3;
        path.moveTo(eighthWidth, thirdHeight);
        int eighthWidth2 = width - eighthWidth;
        path.lineTo(eighthWidth2, thirdHeight);
        int halfWidth = width / 2;
        int halfHeight = this.height / 2;
        int quarterHeight = this.height / 4;
        int height = this.height;
        // The first outline: a top edge from (eighthWidth, thirdHeight) to (width - eighthWidth,
        // thirdHeight), then curveTo with (halfWidth, height - quarterHeight) and the start point;
        // for 1080x1920 these are (135,640), (945,640), (540,1440) and (135,640).
        CurveUtils.curveTo(path, halfWidth, height - quarterHeight, eighthWidth, thirdHeight);
        // path3 is the same object as path, so changes through either name affect both.
        Path path3 = this.path;
        Paint gridPaint = this.gridPaint;
        // posPathRut, the int returned after drawing with gridPaint, later sets the half-width of
        // the three diamonds around halfWidth.
        int posPathRut = PathMathUtils.drawResetDivide(canvas, path3, gridPaint, width, 4);
        path3.moveTo(posPathRut, thirdHeight);
        path3.lineTo(PathLineUtils.lineBetween(path3, eighthWidth, halfHeight, eighthWidth2, halfHeight, width, posPathRut), thirdHeight);
        canvas.drawPath(path3, gridPaint);
        path.reset();
        int unit = this.unit;
        // The second outline is inset by 5*unit/2 (75 for unit 30) on each side, sits 2*unit lower
        // and passes 3*unit above the first one's curve point.
        int unit2 = (unit * 5) / 2;
        float pathPosVar = eighthWidth + unit2;
        int unit3 = unit * 2;
        float unit2Pos = thirdHeight + unit3;
        path.moveTo(pathPosVar, unit2Pos);
        path.lineTo(eighthWidth2 - unit2, unit2Pos);
        CurveUtils.curveTo(path, halfWidth, (height - quarterHeight) - (unit * 3), pathPosVar, unit2Pos);
        float pathPosVar2 = PathMathUtils.drawResetDivide(canvas, path, outlinePaint, width, 5);
        // Height percentages multiply before dividing, since 55/100 alone is 0 in integer
        // arithmetic; for height 1920 this row is 1056.
        path.moveTo(pathPosVar2, (height * 55) / 100);
        path.lineTo(width - pathPosVar2, (height * 55) / 100);
        path.lineTo(halfWidth, thirdHeight);
        path.lineTo(pathPosVar2, (height * 55) / 100);
        float pathPosVar3 = PathMathUtils.drawResetDivide(canvas, path, outlinePaint, width, 3);
        float pathPosInt = pathPosVar3 + unit;
        path.moveTo(pathPosInt, (height * 57) / 100);
        path.lineTo((width - pathPosVar3) - unit, (height * 57) / 100);
        path.lineTo(halfWidth, (height - quarterHeight) - ((unit * 3) / 2));
        path.lineTo(pathPosInt, (height * 57) / 100);
        Paint shadePaint = this.shadePaint;
        float pathPosVar4 = PathMathUtils.drawResetScaleDivide(canvas, path, shadePaint, width, 32, 100);
        path.moveTo(pathPosVar4, (height * 60) / 100);
        path.lineTo(width - pathPosVar4, (height * 60) / 100);
        path.lineTo(halfWidth, (height - quarterHeight) + unit3);
        path.lineTo(pathPosVar4, (height * 60) / 100);
        float pathPosVar5 = PathMathUtils.drawScale(canvas, path, shadePaint, height, 75, 100);
        canvas.drawLine(pathPosVar4, (height * 60) / 100, pathPosVar4, pathPosVar5, shadePaint);
        canvas.drawLine(width - pathPosVar4, (height * 60) / 100, width - pathPosVar4, pathPosVar5, shadePaint);
        path.reset();
        int unit4 = unit / 2;
        // Each vertical line ends in a small shape one unit wide, unit4 either side, whose curveTo
        // point dropTip lies one unit below the line's end.
        float shapePosVar5 = pathPosVar4 - unit4;
        path.moveTo(shapePosVar5, pathPosVar5);
        float pathPosInt6 = pathPosVar4 + unit4;
        path.lineTo(pathPosInt6, pathPosVar5);
        float dropTip = pathPosVar5 + unit;
        CurveUtils.curveTo(path, pathPosVar4, dropTip, shapePosVar5, pathPosVar5);
        Paint fillPaint = this.fillPaint;
        canvas.drawPath(path, fillPaint);
        path.reset();
        float shapePosVar6 = (width - pathPosVar4) - unit4;
        path.moveTo(shapePosVar6, pathPosVar5);
        path.lineTo(unit4 + (width - pathPosVar4), pathPosVar5);
        CurveUtils.curveTo(path, width - pathPosVar4, dropTip, shapePosVar6, pathPosVar5);
        float shapePosVar5pos = PathMathUtils.drawScale(canvas, path, fillPaint, height, 63, 100);
        // Radii truncate before the float cast: unit 30 gives unit/6 = 5 and unit/8 = 3, and a
        // width under 210 makes unit below 6 and these dots radius 0.
        canvas.drawCircle(width - pathPosVar4, shapePosVar5pos, (float)(unit / 6), fillPaint);
        canvas.drawCircle(pathPosVar4, shapePosVar5pos, (float)(unit / 6), fillPaint);
        float pathPosVar6 = (height * 70) / 100;
        // At 70 percent height each line carries a ring of radius 3*unit/2 with a dot one unit
        // above and a smaller one one unit below.
        canvas.drawCircle(pathPosVar4, pathPosVar6, (float)((unit * 3) / 2), shadePaint);
        canvas.drawCircle(width - pathPosVar4, pathPosVar6, (float)((unit * 3) / 2), shadePaint);
        float shapePosVar5pos2 = pathPosVar6 - unit;
        canvas.drawCircle(pathPosVar4, shapePosVar5pos2, (float)(unit / 6), fillPaint);
        canvas.drawCircle(width - pathPosVar4, shapePosVar5pos2, (float)(unit / 6), fillPaint);
        float shapePosVar5pos3 = pathPosVar6 + unit;
        canvas.drawCircle(width - pathPosVar4, shapePosVar5pos3, (float)(unit / 8), fillPaint);
        canvas.drawCircle(pathPosVar4, shapePosVar5pos3, (float)(unit / 8), fillPaint);
        // The percentage pairs 51/53 and 49/47 sit equal distances either side of 50, so the two
        // shapes at 79 percent height are symmetric about the centre.
        float shapePosVar7 = DrawUtils.resetScaled(path, width, 51, 100);
        float shapePosVar8 = DrawUtils.lineToScaled(path, DrawUtils.moveToAndScale(path, shapePosVar7, (height * 79) / 100, width, 53, 100), (height * 79) / 100, height, 80, 100);
        CurveUtils.curveTo(path, shapePosVar7, shapePosVar8, shapePosVar7, (height * 79) / 100);
        float shapePosVar9 = PathMathUtils.drawResetScaleDivide(canvas, path, fillPaint, width, 49, 100);
        path.lineTo(DrawUtils.moveToAndScale(path, shapePosVar9, (height * 79) / 100, width, 47, 100), (height * 79) / 100);
        CurveUtils.curveTo(path, shapePosVar9, shapePosVar8, shapePosVar9, (height * 79) / 100);
        float shapePosVar10pos2 = PathMathUtils.drawResetScaleDivide(canvas, path, fillPaint, width, 28, 100);
        float shapePosVar10pos = DrawUtils.moveToAndScale(path, shapePosVar10pos2, thirdHeight, width, 29, 100);
        // The top edge sits height/40 (48 for height 1920) above thirdHeight, and its two corners
        // are placed at x and width - x.
        path.lineTo(shapePosVar10pos, thirdHeight - (height / 40));
        path.lineTo(width - shapePosVar10pos, thirdHeight - (height / 40));
        path.lineTo(width - shapePosVar10pos2, thirdHeight);
        float shapePosVar9pos = PathMathUtils.drawResetScaleDivide(canvas, path, accentPaint, width, 24, 100);
        float shapePosVar2 = (height / 8) + thirdHeight;
        int shapePosVar2pos = DrawUtils.moveToAndScale(path, shapePosVar9pos, shapePosVar2, width, 20, 100);
        int seventhHeight = height / 7;
        int shapePosVar1pos = DrawUtils.lineToScaled(path, shapePosVar2pos, seventhHeight + thirdHeight, width, 35, 100);
        float shapePosVar1pos2 = seventhHeight + halfHeight;
        int pathPosInt4 = DrawUtils.lineToScaled(path, shapePosVar1pos, shapePosVar1pos2, width, 40, 100);
        path.lineTo(pathPosInt4, shapePosVar1pos2);
        canvas.drawPath(path, accentPaint);
        path.reset();
        // The right polyline reuses the left one's returned x values as width - x, so it must be
        // built after the left one is drawn.
        path.moveTo(width - shapePosVar9pos, shapePosVar2);
        path.lineTo((width - shapePosVar2pos), seventhHeight + thirdHeight);
        path.lineTo((width - shapePosVar1pos), shapePosVar1pos2);
        path.lineTo((width - pathPosInt4), shapePosVar1pos2);
        canvas.drawPath(path, accentPaint);
        path.reset();
        float shapePosVar4pos2 = thirdHeight + (unit * 3) / 2;
        path.moveTo(halfWidth, shapePosVar4pos2);
        // The first diamond reaches halfWidth ± (posPathRut - unit); the second is the same shape
        // lifted by 3*unit/2, and the third is 4 units narrower per side with points at
        // seventhHeight + unit and thirdHeight - 5*unit.
        float shapePosVar2pos3 = (halfWidth + posPathRut) - unit;
        float unit2pos = quarterHeight;
        path.lineTo(shapePosVar2pos3, unit2pos);
        path.lineTo(halfWidth, seventhHeight);
        float unit1pos = (halfWidth - posPathRut) + unit;
        path.lineTo(unit1pos, unit2pos);
        path.lineTo(halfWidth, shapePosVar4pos2);
        canvas.drawPath(path, shadePaint);
        path.reset();
        path.moveTo(halfWidth, thirdHeight);
        path.lineTo(shapePosVar2pos3, quarterHeight - ((unit * 3) / 2));
        path.lineTo(halfWidth, seventhHeight - ((unit * 3) / 2));
        path.lineTo(unit1pos, quarterHeight - ((unit * 3) / 2));
        path.lineTo(halfWidth, thirdHeight);
        canvas.drawPath(path, linePaint);
        path.reset();
        float gemTop = thirdHeight - (unit * 5);
        path.moveTo(halfWidth, gemTop);
        path.lineTo((halfWidth + posPathRut) - (unit * 5), quarterHeight - (unit * 3));
        path.lineTo(halfWidth, seventhHeight + unit);
        path.lineTo((unit * 5) + (halfWidth - posPathRut), quarterHeight - (unit * 3));
        path.lineTo(halfWidth, gemTop);
        canvas.drawPath(path, shadePaint);
        // pathPosVar2 gives both x and y here, so moving the triangles also moves these arcs; each
        // side gets arcs of width/15 and width/17 (72 and 63 for width 1080) and circles of radius
        // unit/2, 3*unit/5 and unit on one centre.
        float curveY = (thirdHeight - pathPosVar2) + (unit * 3);
        int curveSize = width / 15;
        drawCurve(pathPosVar2, curveY, curveSize, canvas, shadePaint);
        drawCurve(width - pathPosVar2, curveY, curveSize, canvas, shadePaint);
        curveSize = width / 17;
        drawCurve(pathPosVar2, curveY, curveSize, canvas, shadePaint);
        drawCurve(width - pathPosVar2, curveY, curveSize, canvas, shadePaint);
        canvas.drawCircle(pathPosVar2, curveY, (float)unit4, fillPaint);
        canvas.drawCircle(width - pathPosVar2, curveY, (float)unit4, fillPaint);
        canvas.drawCircle(pathPosVar2, curveY, (float)((unit * 3) / 5), shadePaint);
        canvas.drawCircle(width - pathPosVar2, curveY, (float)((unit * 3) / 5), shadePaint);
        //dot
        canvas.drawCircle(width - pathPosVar2, curveY, (float)unit, shadePaint);
        canvas.drawCircle(pathPosVar2, curveY, (float)unit, shadePaint);
        path.reset();
        // The side shapes sit near width/10 and width - width/10 (108 and 972 for width 1080),
        // both start unit4 toward the centre and share curveEndY.
        float leftX = (width / 10) + unit4;
        path.moveTo(leftX, shapePosVar4pos2);
        path.lineTo((width / 10) - unit + unit4, thirdHeight + (unit * 2));
        path.lineTo((width / 10) + unit, thirdHeight + (unit * 6));
        float curveEndY = CurveUtils.scaleAndOffset(unit, 11, 2, thirdHeight);
        CurveUtils.curveTo(path, (width / 10) + (unit * 2), curveEndY, leftX, shapePosVar4pos2);
        canvas.drawPath(path, fillPaint);
        path.reset();
        float rightX = (width - (width / 10)) - unit4;
        path.moveTo(rightX, shapePosVar4pos2);
        path.lineTo(((width - (width / 10)) + unit) - unit4, thirdHeight + (unit * 2));
        path.lineTo((width - (width / 10)) - unit, thirdHeight + (unit * 6));
        CurveUtils.curveTo(path, (width - (width / 10)) - (unit * 2), curveEndY, rightX, shapePosVar4pos2);
        canvas.drawPath(path, fillPaint);
    }

    // Draws the path that ArcPathBuilder builds for the given point and size.
    public static void drawCurve(float x, float y, int size, Canvas canvas, Paint paint)
    {
        // A new builder is made on each call, four times per frame; its result field is cast to
        // Path before drawing.
        ArcPathBuilder builder = new ArcPathBuilder(27);
        builder.build(x, y, size);
        canvas.drawPath((Path)builder.result, paint);
    }
}
