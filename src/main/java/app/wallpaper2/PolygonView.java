/*
 * Draws a gradient background, six hexagons spaced 60° apart around one point, and six figures
 * that each join three hexagons with a stroked polyline. The fields act as shared scratch state:
 * drawHexagon and drawArcShape overwrite baseX, midX and angleRad, and onDraw rewrites offsetX,
 * offsetY and hexRadius before each figure. The constructor assigns none of the paints, paths,
 * labels, sweepRegion or shader, so they must be set before the first draw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class PolygonView extends BaseColorView {

    public int   width, height;
    public int   offsetX, offsetY;
    public int   hexagonSize;
    public Paint fillPaint;
    public Paint gradientPaint;
    public RectF sweepRegion;
    public Path hexPath;
    public Path arcPath;
    public float outerGap;
    public float baseX, midX;
    public float angleRad;
    public float hexRadius;
    public float angleOffset;
    public float hexSpacing;
    /**
     * onDraw reads indices 0 to 5 and 10, so this needs at least eleven entries, each parsed with
     * Color.parseColor.
     */
    public String[] labels;
    public LinearGradient backgroundShader;

    public PolygonView(Context context) {
        super(context);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    // startOffsetX: distance of the hexagon centre from (baseXVal, midXVal); startOffsetY: hexagon size
    public final void drawHexagon(Canvas canvas, double startAngleVal,
                             String color,
                             int baseXVal, int midXVal,
                             float startOffsetX, float startOffsetY) {
        // The style is set back to FILL each time because drawArcShape leaves this shared paint in
        // STROKE after its polyline.
        fillPaint.setStyle(Paint.Style.FILL);

        // startAngleVal is in degrees, so 60 becomes about 1.047 rad. The computed centre is
        // stored in the baseX and midX fields, which callers read afterwards.
        double angleRadPolygon = startAngleVal * Math.PI / 180;
        baseX = (float) ViewHelper.cosWeighted(angleRadPolygon, startOffsetX, baseXVal);
        midX = (float) ViewHelper.sinWeighted(angleRadPolygon, startOffsetX, midXVal);

        // Vertex 0 uses moveTo because a lineTo on an empty path would start the contour at (0,0)
        // and add a stray edge.
        hexPath.reset();
         // Base point at index 0 — keep it OUTSIDE the loop
        hexPath.moveTo(
                (float) ViewHelper.cosWeighted(0, startOffsetY, baseX),
                (float) ViewHelper.sinWeighted(0, startOffsetY, midX)
        );
        // i from 1 to 5 adds the vertices at 60°, 120°, ..., 300°, so with vertex 0 the shape has
        // six corners, and close() then joins 300° back to 0°.
        for (int i = 1; i < 6; i++) {
            angleRadPolygon = i * 60 * Math.PI / 180;
            hexPath.lineTo(
                    (float) ViewHelper.cosWeighted(angleRadPolygon, startOffsetY, baseX),
                    (float) ViewHelper.sinWeighted(angleRadPolygon, startOffsetY, midX)
            );
        }

        hexPath.close();
        fillPaint.setColor(Color.parseColor(color));
        canvas.drawPath(hexPath, fillPaint);
    }


    /**
     * Computes three points from the angles centerAngleDeg - 60, centerAngleDeg and centerAngleDeg
     * + 60, using length and (x, y). It draws a hexagon of size interval at each point in
     * centerTone, then strokes a 5 px open polyline through the points in the tone the last
     * hexagon left on fillPaint. With 180, the angles are 120°, 180° and 240°.
     */
    public final void drawArcShape(Canvas canvas, double centerAngleDeg,
                              String centerTone, int x, int y, int length, int interval) {
        sweepRegion.set(
                x - length,
                y - length,
                x + length,
                y + length
        );

        fillPaint.setStyle(Paint.Style.FILL);
        Path curvePath = this.arcPath;
        curvePath.reset();

        angleRad = (float) ((centerAngleDeg - 60) * Math.PI / 180);
        baseX = (float) ViewHelper.cosWeighted(angleRad, length, x);
        midX = (float) ViewHelper.sinWeighted(angleRad, length, y);
        drawHexagon(canvas, angleRad, centerTone, (int) baseX, (int) midX, 0, interval);
        // moveTo reads baseX and midX after drawHexagon has rewritten them from its own centre
        // calculation, not the values set just above, and the same holds for both lineTo calls.
        curvePath.moveTo(baseX, midX);

        angleRad = (float) (centerAngleDeg * Math.PI / 180);
        baseX = (float) ViewHelper.cosWeighted(angleRad, length, x);
        midX = (float) ViewHelper.sinWeighted(angleRad, length, y);
        drawHexagon(canvas, angleRad, centerTone, (int) baseX, (int) midX, 0, interval);
        curvePath.lineTo(baseX,   midX);

        angleRad = (float) ((centerAngleDeg  + 60) * Math.PI / 180);
        baseX = (float) ViewHelper.cosWeighted(angleRad, length, x);
        midX = (float) ViewHelper.sinWeighted(angleRad, length, y);
        drawHexagon(canvas, angleRad, centerTone, (int) baseX, (int) midX, 0, interval);
        curvePath.lineTo(baseX, midX);

        // Stroke settings
        fillPaint.setStyle(Paint.Style.STROKE);
        // The stroke is set last so the three hexagons above stay filled, and the next drawHexagon
        // switches back to FILL.
        fillPaint.setStrokeWidth(5f);

        canvas.drawPath(curvePath, fillPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> out = new LinkedList<>();

        // 0) Blues + accents
        out.add(new String[]{
                "#3980c6","#002699","#cce6ff","#13b6ec","#001a66","#99ccff","#802000","#ff8000","#ff531a","#ffa64d","#000000"
        });

        // 1) Teal/orange
        out.add(new String[]{
                "#438BA7","#AAC355","#ecb456","#C26E3B",
                "#00080A09","#000c142b","#79C395","#00B8254B",
                "#9E79C3","#00330E42","#00270831"
        });

        // 2) Orange/gray
        out.add(new String[]{
                "#AF7536","#9DB04A","#ecb456","#5C9088",
                "#00080A09","#000c142b","#AB604A","#00B8254B",
                "#712121","#00330E42","#00270831"
        });

        // 3) Slate/red
        out.add(new String[]{
                "#565674","#BCC43B","#ecb456","#DC4A5D",
                "#00080A09","#000c142b","#565674","#00B8254B",
                "#466E51","#00330E42","#00270831"
        });

        // 4) Taupe/salmon
        out.add(new String[]{
                "#7F7977","#CF5E38","#ecb456","#DE668C",
                "#00080A09","#000c142b","#565674","#00B8254B",
                "#A06749","#00330E42","#00270831"
        });

        return out;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // background gradient
        gradientPaint.setShader(backgroundShader);
        canvas.drawRect(0, 0, width, height, gradientPaint);

        // ring of hexagons
        offsetX = width / 5;
        offsetY = width / 5;
        hexRadius = width / 4f - hexagonSize / 2f;
        hexSpacing = hexRadius / 2f + hexagonSize / 2f;

        for (int i = 0; i < 6; i++) {
            // Hexagon i uses angle angleOffset + 60·i degrees, distance hexRadius, size hexSpacing
            // and colour labels[i], for i from 0 to 5.
            drawHexagon(canvas, angleOffset + i * 60, labels[i], offsetX, offsetY, hexRadius, hexSpacing);
        }

        // first layer
        offsetX = (int) (outerGap * 2 + width / 5 - hexagonSize * 2);
        offsetY = width / 5;
        hexRadius = width / 4f - hexagonSize * 8f;
        drawArcShape(canvas, 180, labels[10], offsetX, offsetY, (int) hexRadius, hexagonSize);

        //  second  layer
        offsetX = (int) (outerGap * 2 + width / 5 + hexagonSize * 4);
        // offsetY keeps the width / 5 set for the first layer.
        hexRadius = width / 4f - hexagonSize * 5f;
        drawArcShape(canvas, 180, labels[1], offsetX, offsetY, (int) hexRadius, hexagonSize);

        // third layer
        offsetX = (int) (outerGap * 2 + width / 5 + hexagonSize * 10);
        hexRadius = width / 4f - hexagonSize * 2f;
        drawArcShape(canvas, 180, labels[0], offsetX, offsetY, (int) hexRadius, hexagonSize);

        // Layer in line with first layer
        offsetX = (int) (width / 5 + outerGap - hexagonSize * 5);
        offsetY = (int) (width / 5 + outerGap + hexagonSize * 2);
        hexRadius = width / 4f - hexagonSize * 8f;

        angleRad = (float) Math.toRadians(60);
        baseX = (float) ViewHelper.cosWeighted(angleRad, hexRadius, offsetX);
        midX = (float) ViewHelper.sinWeighted(angleRad, hexRadius, offsetY);
        drawArcShape(canvas, 240, labels[10], (int) baseX, (int) midX, (int) hexRadius, hexagonSize);

        // Layer in line with second layer
        offsetX = (int) (width / 5 + outerGap - hexagonSize * 3);
        offsetY = (int) (width / 5 + outerGap + hexagonSize * 5);
        hexRadius = width / 4f - hexagonSize * 5f;

        angleRad = (float) Math.toRadians(60);
        baseX = (float) ViewHelper.cosWeighted(angleRad, hexRadius, offsetX);
        midX = (float) ViewHelper.sinWeighted(angleRad, hexRadius, offsetY);
        drawArcShape(canvas, 240, labels[1], (int) baseX, (int) midX, (int) hexRadius, hexagonSize);


        // Layer in line with third layer
        offsetX = (int) (width / 5 + outerGap - hexagonSize);
        offsetY = (int) (width / 5 + outerGap + hexagonSize * 8);
        hexRadius = width / 4f - hexagonSize * 2f;

        angleRad = (float) Math.toRadians(60);
        baseX = (float) ViewHelper.cosWeighted(angleRad, hexRadius, offsetX);
        midX = (float) ViewHelper.sinWeighted(angleRad, hexRadius, offsetY);
        drawArcShape(canvas, 240, labels[0], (int) baseX, (int) midX, (int) hexRadius, hexagonSize);
    }


}
