/*
 * Draws a fixed wallpaper of about fifty overlapping translucent circles on a black background.
 * The constructor picks one three-colour palette and computes integer fractions of the size it is
 * given, and onDraw places every circle from those stored sizes. Two Paint objects carry state
 * from one draw call to the next, one for outlines and one for filled discs. Each circle takes
 * whatever colour and stroke width its paint was last given. Each frame logs how long the drawing
 * took.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Wallpaper pattern of translucent stroked and filled circles on a black background,
 * coloured from one of the palettes in getPossibleColorList().
 */
public final class BubbleView extends PatternViewBase {
    /**
     * Three colour strings chosen in the constructor; the first two are also copied into
     * firstColor and secondColor, and the third is read as palette[2] during drawing.
     */
    public final String[] palette;
    /**
     * Width and height are fixed at construction and all derived sizes come from them, so drawing
     * does not follow later changes to the view's size.
     */
    public final int width;
    public final int height;
    /**
     * One sixtieth of the width, using integer division. For example, a width of 1080 gives 18,
     * and any width under 60 gives 0, which makes every radius built from unit 0.
     */
    public final int unit;
    
    /**
     * Most fractions below divide halfWidth or halfHeight again, so truncation happens twice. For
     * example, with width 1080 and height 1920, eighthWidth is 135 and threeQuarterHeight is 720.
     */
    public final int halfWidth;
    public final int halfHeight;
    public final int fifthWidth;
    public final int sixthHeight;
    public final int quarterWidth;
    public final int eighthHeight;
    public final int sixthWidth;
    public final int quarterHeight;
    public final int twelfthWidth;
    
    public final int twelfthHeight;
    public final int tenthWidth;
    public final int eighthWidth;
    public final int threeQuarterHeight;
    public final int tenthHeight;
    public final int twentiethWidth;
    public final int halfUnit;
    public final int doubleUnit;
    public final int tripleUnit;
    public final int quadrupleUnit;
    public final int quintupleUnit;
    
    /**
     * Scratch value reassigned inside the draw calls in onDraw; each assignment sets the radius
     * for the circle being drawn.
     */
    public int radius;
    public final Paint paint;
    public final Paint fillPaint;
    
    public String firstColor = "";
    public String secondColor = "";
    /**
     * Set at the start of each onDraw so the log line at the end can report that frame's drawing
     * time.
     */
    public long lastDrawTime;
    
    public BubbleView(Context context, int width, int height, int colorPattern) {
        super(context);
        lastDrawTime = System.currentTimeMillis();
        // This class builds a new non-empty list, so the index check falls back to the first
        // palette for any out-of-range pattern. For example, -1 or 10 both select palette 0,
        // because there are ten palettes.
        List<String[]> possibleColorList = getPossibleColorList();
        if(possibleColorList!=null && colorPattern>=0 && colorPattern<possibleColorList.size()) {
            palette = possibleColorList.get(colorPattern);
        } else {
            palette = possibleColorList.get(0);
        }

        this.width = width ;
        this.height = height ;
        unit = this.width / 60;
        halfWidth = this.width / 2;
        halfHeight = this.height / 2;
        quarterWidth = halfWidth / 2;
        
        eighthWidth = halfWidth / 4;
        sixthWidth = halfWidth / 3;
        twelfthWidth = halfWidth / 6;
        tenthWidth = halfWidth / 5;
        twentiethWidth = halfWidth / 10;
        
        quarterHeight = halfHeight / 2;
        sixthHeight = halfHeight / 3;
        eighthHeight = halfHeight / 4;
        tenthHeight = halfHeight / 5;
        twelfthHeight = halfHeight / 6;
        // Multiplies before dividing, so halfHeight 960 gives 2880 / 4 = 720, which is three
        // eighths of the full height.
        threeQuarterHeight = halfHeight * 3 / 4;
        halfUnit = unit / 2;
        doubleUnit = unit * 2;
        quadrupleUnit = unit * 4;
        tripleUnit = unit * 3;
        quintupleUnit = unit * 5;
        // Unlike the other width fractions, this one divides the full width, so 1080 gives 216.
        fifthWidth = width / 5;

        
        firstColor = palette[0];
        secondColor = palette[1];
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The helper's result has its style and stroke width set explicitly on the next two lines,
        // so fillPaint always paints solid discs whatever the helper set.
        fillPaint = PathMathUtils.newPaintWithStyle(paint, Paint.Style.STROKE, 1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1f);
        RectF rectF = new RectF();
        rectF.set(halfWidth - radius, halfHeight - radius, halfWidth + radius, halfHeight + radius);
    }
    
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{
                "#3341B2A1",
                "#33C850C1",
                "#33FFFFFF"
        });
        possibleColorList.add(new String[]{
                "#33e52165",
                "#330d1137",
                "#3341B2A1"
        });
        possibleColorList.add(new String[]{
                "#33a2d5c6",
                "#33077b8a",
                "#335c3c92"
        });
        possibleColorList.add(new String[]{
                "#33e2d810",
                "#33d9138a",
                "#3312a4d9"
        });
        possibleColorList.add(new String[]{
                "#33e1dd72",
                "#33a8c66c",
                "#331b6535"
        });
        possibleColorList.add(new String[]{
                "#3326495c",
                "#33c4a35a",
                "#33c66b3d"
        });
        possibleColorList.add(new String[]{
                "#33d9a5b3",
                "#331868ae",
                "#33c6d7eb"
        });
        possibleColorList.add(new String[]{
                "#33408ec6",
                "#337a2048",
                "#331e2761"
        });
        possibleColorList.add(new String[]{
                "#331d3c45",
                "#33d2601a",
                "#33fff1e1"
        });
        possibleColorList.add(new String[]{
                "#33e3b448",
                "#33cbd18f",
                "#333a6b35"
        });
        return possibleColorList;
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Records the frame start; the log at the end of this method reports the time since this
        // point.
        lastDrawTime = System.currentTimeMillis();
        
        fillPaint.setColor(Color.BLACK);
        radius = halfHeight + unit;
        // Clears the whole canvas to black before any circle is drawn, so nothing from the
        // previous frame remains.
        canvas.drawColor(Color.BLACK);

        // From here on, each drawCircle uses the colour and stroke width last set on paint or
        // fillPaint. Reordering lines changes which colour and width a circle gets.
        paint.setColor(Color.parseColor(secondColor));
        paint.setStrokeWidth(2);
        radius = threeQuarterHeight;

        // The centre lies one fifth of the width past the right edge, so only the left part of the
        // circle shows. The centre y equals the radius, so the circle just touches the top edge.
        canvas.drawCircle(fifthWidth + width, radius, radius, paint);
        paint.setColor(Color.parseColor(firstColor));
        canvas.drawCircle(width - fifthWidth, height - eighthHeight, radius = quarterHeight, paint);
        fillPaint.setColor(Color.parseColor(firstColor));
        // Java evaluates arguments left to right, so radius is set to sixthWidth before the y
        // value is computed, and the same value is then passed as the radius. For example, width
        // 1080 gives radius 180 and y = height - 90.
        canvas.drawCircle(quarterWidth, height - (radius = sixthWidth) / 2, radius, fillPaint);
        paint.setColor(Color.parseColor(firstColor));
        canvas.drawCircle(width - (width / 3), height - sixthWidth, radius = tenthWidth, paint);
        // This stroke width stays in effect for the next circle too, because the following helper
        // call resets the paint.
        paint.setStrokeWidth(halfUnit);
        canvas.drawCircle(width - twelfthWidth, height - twentiethWidth * 3, radius = twentiethWidth, paint);
        PathMathUtils.setColorAndStrokeWidth(firstColor, paint, 1f);
        canvas.drawCircle(width - twelfthWidth, ViewHelper.subtractScaled(sixthWidth, 7, 2, height), radius = sixthWidth, paint);
        PathMathUtils.setColorAndStrokeWidth(palette[2], paint, 1f);
        canvas.drawCircle(halfWidth + width / 10, height - quarterHeight, radius = eighthWidth, paint);
        paint.setColor(Color.parseColor(secondColor));
        canvas.drawCircle(width - (width / 8), height - eighthHeight - doubleUnit, radius = twelfthWidth, paint);
        fillPaint.setColor(Color.parseColor(secondColor));
        canvas.drawCircle(halfWidth + width / 15, height - eighthWidth, radius = twentiethWidth, fillPaint);
        paint.setColor(Color.parseColor(secondColor));
        paint.setStrokeWidth(halfUnit);
        canvas.drawCircle(ViewHelper.scaleSubtract(width, 3, 4, doubleUnit), height -  sixthHeight - doubleUnit, radius = halfWidth / 8, paint);
        paint.setColor(Color.parseColor(firstColor));
        // This radius is given directly instead of through the radius field, so the field keeps
        // its previous value.
        canvas.drawCircle(unit + halfWidth, height - quarterHeight + quadrupleUnit,   doubleUnit, paint);
        paint.setColor(Color.parseColor(firstColor));
        paint.setStrokeWidth(1);
        canvas.drawCircle(halfWidth - doubleUnit,  height -eighthHeight,  doubleUnit,  paint);
        PathMathUtils.setColorAndStrokeWidth(palette[2], paint, 1f);
        canvas.drawCircle(quarterWidth,  height - eighthHeight,  radius = eighthWidth, paint);
        paint.setColor(Color.parseColor(secondColor));
        canvas.drawCircle(doubleUnit  ,  height - tenthHeight,  radius = eighthWidth, paint);
        paint.setColor(Color.parseColor(firstColor));
        canvas.drawCircle(0  ,  height - quarterHeight - quadrupleUnit, radius = twelfthWidth, paint);
        fillPaint.setColor(Color.parseColor(secondColor));
        canvas.drawCircle(tripleUnit,  height - sixthHeight - quadrupleUnit,  unit,  fillPaint);
        paint.setColor(Color.parseColor(palette[2]));
        paint.setStrokeWidth(halfUnit);
        // Both this circle and the next one use palette[2] with stroke width halfUnit, set on the
        // two lines above.
        canvas.drawCircle(eighthWidth,  height - sixthHeight - 6 * unit,  doubleUnit, paint);
        canvas.drawCircle(quarterWidth,  height - quarterHeight - doubleUnit,  quadrupleUnit, paint);
        fillPaint.setColor(Color.parseColor(firstColor));
        canvas.drawCircle(tenthWidth,  height - quarterHeight - eighthHeight, quadrupleUnit, fillPaint);
        PathMathUtils.setColorAndStrokeWidth(palette[2], paint, 1f);
        canvas.drawCircle(0, halfHeight - twelfthHeight, radius = twentiethWidth + quarterWidth, paint);
        paint.setColor(Color.parseColor(secondColor));
        paint.setStrokeWidth(halfUnit);
        canvas.drawCircle(twelfthWidth, halfHeight - doubleUnit, quadrupleUnit, paint);
        fillPaint.setColor(Color.parseColor(palette[2]));
        canvas.drawCircle(0,  halfHeight - twelfthHeight, doubleUnit, fillPaint);
        canvas.drawCircle(0,  eighthHeight, eighthWidth, fillPaint);
        fillPaint.setColor(Color.parseColor(secondColor));
        canvas.drawCircle(halfWidth - eighthWidth,  twelfthWidth + doubleUnit, twelfthWidth, fillPaint);
        paint.setColor(Color.parseColor(firstColor));
        paint.setStrokeWidth(halfUnit);
        canvas.drawCircle(quarterWidth - quadrupleUnit, quintupleUnit, unit, paint);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawCircle(quarterWidth, eighthHeight + quadrupleUnit, tripleUnit / 2, paint);
        PathMathUtils.setColorAndStrokeWidth(secondColor, paint, 1f);
        canvas.drawCircle(quarterWidth + twentiethWidth, threeQuarterHeight - tripleUnit , sixthWidth, paint);
        paint.setColor(Color.parseColor(firstColor));
        canvas.drawCircle(halfWidth + twelfthWidth, unit * 8 + threeQuarterHeight, quarterWidth -unit, paint);
        canvas.drawCircle(width - width / 10, unit * 8 + threeQuarterHeight, tripleUnit,paint);
        fillPaint.setColor(Color.parseColor(palette[2]));
        // Centred on the right edge, so only the left half of the disc appears.
        canvas.drawCircle(width , halfHeight + quadrupleUnit, quadrupleUnit, fillPaint);
        canvas.drawCircle(quarterWidth + eighthWidth, halfHeight + sixthHeight, doubleUnit, fillPaint);
        fillPaint.setColor(Color.parseColor(secondColor));
        canvas.drawCircle(width - fifthWidth , halfHeight + tenthHeight, unit, fillPaint);
        canvas.drawCircle(quarterWidth , halfHeight + quadrupleUnit, unit, fillPaint);
        paint.setColor(Color.parseColor(secondColor));
        paint.setStrokeWidth(halfUnit);
        canvas.drawCircle(halfWidth - twelfthWidth, halfHeight + eighthHeight - quadrupleUnit, unit, paint);
        canvas.drawCircle(halfWidth + eighthWidth, halfHeight - tenthHeight, tripleUnit, paint);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawCircle(width - sixthWidth + unit, quarterHeight + doubleUnit, sixthWidth, paint);
        canvas.drawCircle(halfWidth + sixthWidth, halfHeight / 8, sixthWidth, paint);
        paint.setColor(Color.parseColor(firstColor));
        canvas.drawCircle(halfWidth - sixthWidth, quarterHeight + halfHeight / 12, eighthWidth, paint);
        canvas.drawCircle(halfWidth + tenthWidth, quarterHeight + doubleUnit, unit, paint);
        paint.setColor(Color.parseColor(secondColor));
        canvas.drawCircle(width, eighthHeight, unit, paint);
        // The centre is past the right edge by tenthWidth, and the radius sixthWidth is larger, so
        // a slice of this outline reaches into view.
        canvas.drawCircle(width + tenthWidth, halfHeight + sixthHeight, sixthWidth,paint);
        fillPaint.setColor(Color.parseColor(firstColor));
        canvas.drawCircle(width - sixthWidth , eighthHeight, quintupleUnit, fillPaint);
        fillPaint.setColor(Color.parseColor(secondColor));
        canvas.drawCircle(width - sixthWidth , quarterHeight - tripleUnit, unit, fillPaint);

        // Logs under the tag wallpaperTime a message starting with the class's simple name and a
        // dash. It is built from the current time and the start time recorded at the top of this
        // method.
        Log.d("wallpaperTime", PathMathUtils.appendDifference(System.currentTimeMillis(), lastDrawTime, new StringBuilder().append(BubbleView.class.getSimpleName()).append("-")));
    }
    
    
}
