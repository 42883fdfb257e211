/*
 * Paints a fixed arrow-like emblem over a plain background. All drawing happens in onDraw, which
 * reads the public fields colors, paint, path, strokeUnit, width, height, pivotX and pivotY, so
 * these must be assigned before the first draw. One Paint and one Path are reused for every shape,
 * so each step resets the path and sets again whatever style, width, color or path effect it
 * needs. Shapes are placed either at fractions of width and height or at offsets from the pivot in
 * multiples of strokeUnit, and the StrokeUtils calls return x values that feed the next point.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.badge.StrokeUtils;
import util.ColorPathUtils;

public final class ArrowIcon extends PatternViewBase{
    public ArrowIcon(Context context){
        super(context);
    }

    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> colorList = new LinkedList<String[]>();

        colorList.add(new String[]{"#003333","#000000","#2629a366","#00cca3","#ffdd99"});
        return colorList;
    }
    public String[] colors;
    public CornerPathEffect cornerEffect;
    public int strokeUnit;
    public Paint paint;
    public Path path;
    public int width,height, pivotX,pivotY;
    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);

        String[] colors = this.colors;
        int bgColor = Color.parseColor(colors[0]);
        canvas.drawColor(bgColor);
        Paint paint = this.paint;
        paint.setStrokeWidth(strokeUnit*3/2f);
        // The corner effect set further down stays on the shared paint, so it is cleared here or
        // the next frame's outlines would also be rounded.
        paint.setPathEffect(null);
        Path path = this.path;
        path.reset();
        int width = this.width, height = this.height;

        // Open four-point outline against the right edge; with width 1080 and height 1920 it runs
        // from (900, 422.4) to (1080, 364.8), down to (1080, 595.2) and back to (900, 537.6).
        path.moveTo(width-width/6f,height*22/100f);
        path.lineTo(width,height*19/100f);
        path.lineTo(width,height*31/100f);
        path.lineTo(width-width/6f,height*28/100f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path, paint);

        // Two segments join the outline's inner corners to the pivot, leaving the side between
        // those corners unstroked.
        path.reset();
        path.moveTo(width-width/6f,height*22/100f);
        path.lineTo(pivotX,pivotY);
        path.lineTo(width-width/6f,height*28/100f);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, paint);

        // Closed triangle from the pivot to the two right-edge points, filled rather than stroked.
        path.reset();
        path.moveTo(pivotX,pivotY);
        path.lineTo(width,height*19/100f);
        path.lineTo(width,height*31/100f);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, paint);

        // The round caps and the strokeUnit/2 width apply to every later stroke in this frame,
        // since the paint is not reset in between.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit/2f);
        paint.setColor(Color.parseColor(colors[4]));
        path.reset();
        // The helper receives the path and a start point three strokeUnits left of the pivot; its
        // returned x becomes the end of the line, which sits at pivotY.
        path.lineTo(StrokeUtils.moveToAndSubtractProduct(path,pivotX-strokeUnit*3+strokeUnit/8f,pivotY,strokeUnit,7,pivotX),pivotY);
        canvas.drawPath(path, paint);

        path.reset();
        // Both lineTo calls pass identical arguments to the helper, then end strokeUnit/3 to the
        // right of its returned x and strokeUnit/3 below and above pivotY respectively.
        path.lineTo(strokeUnit/3f+StrokeUtils.moveToAndSubtractProduct(path,pivotX-strokeUnit*3,pivotY, strokeUnit, 3, pivotX),pivotY+strokeUnit/3f);
        path.lineTo(strokeUnit/3f+StrokeUtils.moveToAndSubtractProduct(path,pivotX-strokeUnit*3,pivotY, strokeUnit, 3, pivotX),pivotY-strokeUnit/3f);
        canvas.drawPath(path, paint);

        // Filled pass with rounded corners. Each helper returns an x that the next call offsets,
        // so the outline is built as a chain and moving any call shifts every point after it.
        paint.setPathEffect(cornerEffect);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        path.reset();
        float x = StrokeUtils.moveToAndSubtractProduct(path, pivotX-strokeUnit*6, pivotY, strokeUnit, 6, pivotX);
        x = StrokeUtils.lineToSubProduct(path, strokeUnit*2+x, strokeUnit*2+pivotY, strokeUnit, 6, pivotX);
        x = StrokeUtils.lineToSubProduct(path, strokeUnit*2+x, strokeUnit*2+pivotY, strokeUnit, 6, pivotX);
        x = StrokeUtils.lineToSubProduct(path, strokeUnit/3f+(strokeUnit*2+x), strokeUnit*2+pivotY, strokeUnit, 6, pivotX);
        x = StrokeUtils.lineToSubProduct(path, strokeUnit/3f+(strokeUnit*2+x), strokeUnit*2+pivotY, strokeUnit, 5, pivotX);
        x = StrokeUtils.lineToSubProduct(path, x, pivotY, strokeUnit, 4, pivotX);
        x = StrokeUtils.lineToSubProduct(path, x, pivotY, strokeUnit, 6, pivotX);
        // A second chain starts here and mirrors the first across the pivot, using
        // pivotY-strokeUnit*2 where the first used pivotY+strokeUnit*2.
        x = StrokeUtils.moveToAndSubtractProduct(path, x, pivotY, strokeUnit, 6, pivotX);
        x = StrokeUtils.lineToSubProduct(path, strokeUnit*2+x, pivotY-strokeUnit*2, strokeUnit, 6, pivotX);
        x = StrokeUtils.lineToSubProduct(path, strokeUnit*2+x, pivotY-strokeUnit*2, strokeUnit, 6, pivotX);
        x = StrokeUtils.lineToSubProduct(path, strokeUnit/3f+(strokeUnit*2+x), pivotY-strokeUnit*2, strokeUnit, 6, pivotX);
        x = StrokeUtils.lineToSubProduct(path, strokeUnit/3f+(strokeUnit*2+x), pivotY-strokeUnit*2, strokeUnit, 5, pivotX);
        x = StrokeUtils.lineToSubProduct(path, x, pivotY, strokeUnit, 4, pivotX);
        path.lineTo(x, pivotY);
        canvas.drawPath(path, paint);

        // The stroke width here is a fixed 5 pixels rather than a multiple of strokeUnit.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        path.reset();
        // The nested calls run from the innermost outward, and each returned x becomes the next
        // call's x. The outermost result, less strokeUnit/2 and strokeUnit/3, is where this stroke
        // begins, 1.5 strokeUnits above the pivot.
        path.moveTo(StrokeUtils.lineToSubProduct(path,
                StrokeUtils.moveToAndSubtractProduct(path,
                StrokeUtils.lineToSubProduct(path,
                StrokeUtils.moveToAndSubtractProduct(path, pivotX - strokeUnit*5 - strokeUnit / 3f, pivotY+strokeUnit, strokeUnit, 5, pivotX),
                pivotY+strokeUnit, strokeUnit, 5, pivotX) - strokeUnit / 3f,
                pivotY - strokeUnit, strokeUnit, 5, pivotX),
                pivotY - strokeUnit, strokeUnit, 4, pivotX) - strokeUnit / 2f - strokeUnit / 3f,
                pivotY - strokeUnit*3/2f);
        path.lineTo(pivotX-strokeUnit*4-strokeUnit/2f,
                pivotY-strokeUnit*3/2f);
        // A new subpath starts strokeUnit/3 left of the previous line's end and 1.5 strokeUnits
        // below the pivot, mirroring the upper stroke.
        path.moveTo(pivotX-strokeUnit*4-strokeUnit/2f-strokeUnit/3f,
                pivotY+strokeUnit*3/2f);
        ColorPathUtils.lineToDivided(strokeUnit*3, 2.0f ,pivotY, path,pivotX-strokeUnit*4-strokeUnit/2f);
        canvas.drawPath(path,paint);
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
