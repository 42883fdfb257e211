/*
 * Paints a fixed bottle-like scene whose sizes all come from the view width: a background in the
 * chosen palette's first color, a black disc ringed in the second color, a black rounded base near
 * the bottom, seven white vertical lines ending in white knobs on that base, and one slanted white
 * bar. The constructor picks the palette and derives every size field once from width / 120.
 * onDraw reuses those fields with one shared Path and Paint, resetting the path and restyling the
 * paint before each shape, so each shape covers the ones drawn before it.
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

public final class BottleScene extends PatternViewBase {
    /**
     * Two-entry palette from getPossibleColorList: index 0 fills the background and index 1 colors
     * the ring around the disc.
     */
    public final String[] colors;
    public int width;
    public int height;
    public int unit;
    public int strokeWidth;
    public int stemHeight;
    public int doubleUnit;
    public int tripleUnit;
    public int quintUnit;
    public int quadUnit;
    public int sixUnit;
    public int eightUnit;
    public int knobRadius;
    public int centerX;
    public int quarterWidth;
    public int bottomInset;
    public int centerY;
    public int circleRadius;
    public Paint fillPaint;
    public Paint outlinePaint;
    public Path path;

    public BottleScene(Context c, int width, int height, int color) {
        super(c);
        System.currentTimeMillis();
        List<String[]> colorList = this.getPossibleColorList();
        // Any index outside the list falls back to the first palette.
        if (colorList != null && color >= 0 && color < colorList.size()) {
            colors = colorList.get(color);
        } else {
            colors = colorList.get(0);
        }
        // When both sizes are zero the constructor stops here, so every size field keeps its
        // default of zero and the paints and path are not created.
        if (width == 0 && height == 0) {
            return;
        }
        this.width = width;
        this.height = height;
        // Base unit for all sizes, using integer division: with width 1080, unit is 9, strokeWidth
        // 2, stemHeight 90, tripleUnit 27 and knobRadius 27 / 4 = 6. Any width under 120 makes
        // every derived size zero.
        unit = width / 120;
        strokeWidth = unit / 4;
        stemHeight = unit * 10;
        doubleUnit = unit * 2;
        tripleUnit = unit * 3;
        quintUnit = unit * 5;
        quadUnit = unit * 4;
        sixUnit = unit * 6;
        eightUnit = unit * 8;
        knobRadius = tripleUnit / 4;
        centerX = width / 2;
        quarterWidth = width / 4;
        // With height 1920, bottomInset is 384, so the base shape's top edge sits at y 1536.
        bottomInset = height / 5;
        centerY = height / 2;
        circleRadius = width / 8;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStrokeWidth(unit);
        // The large corner radius rounds the corners of the filled base shape, which is the only
        // thing drawn with outlinePaint.
        outlinePaint.setPathEffect(new CornerPathEffect(50.0f));
        path = new Path();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] {"#EB791F", "#80000000"});
        list.add(new String[] {"#9c1064", "#80000000"});
        list.add(new String[] {"#5c2004", "#80000000"});
        list.add(new String[] {"#e0be34", "#80000000"});
        list.add(new String[] {"#97cf57", "#80000000"});
        list.add(new String[] {"#1b7a1b", "#80000000"});
        list.add(new String[] {"#2bcf7d", "#80000000"});
        list.add(new String[] {"#287994", "#80000000"});
        list.add(new String[] {"#2d2363", "#80000000"});
        list.add(new String[] {"#742996", "#80000000"});

        return list;
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        System.currentTimeMillis();

        // Background: a closed rectangle path over the whole view, filled with colors[0].
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[0]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(this.width, 0);
        path.lineTo(this.width, this.height);
        path.lineTo(0, this.height);
        path.close();
        c.drawPath(path, fillPaint);

        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        // The disc is centred tripleUnit below the middle; for 1080 x 1920 it sits at (540, 987)
        // with radius 135.
        c.drawCircle(centerX, centerY + tripleUnit, circleRadius, fillPaint);

        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit);
        // Stroked ring three units outside the disc's edge, radius 162 for width 1080, with a
        // stroke one unit wide.
        c.drawCircle(centerX, centerY + tripleUnit, circleRadius + unit * 3, fillPaint);

        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        path.reset();
        // Base outline, clockwise from its top-left corner: across the top between the quarter
        // lines, down stemHeight, in by quadUnit, then slanting down tripleUnit to stemHeight from
        // each side before mirroring back up. For 1080 x 1920 the top runs from x 270 to 810 at y
        // 1536 and the bottom from x 360 to 720 at y 1653. The repeated points add zero-length
        // segments.
        path.moveTo(quarterWidth, height - bottomInset);
        path.lineTo(quarterWidth, height - bottomInset);
        path.lineTo(width - quarterWidth, height - bottomInset);
        path.lineTo(width - quarterWidth, height - bottomInset);
        path.lineTo(width - quarterWidth, height - bottomInset + stemHeight);
        path.lineTo(width - quarterWidth, height - bottomInset + stemHeight);
        path.lineTo(width - quarterWidth - quadUnit, height - bottomInset + stemHeight);
        path.lineTo(width - quarterWidth - stemHeight, height - bottomInset + stemHeight + tripleUnit);
        path.lineTo(quarterWidth + stemHeight, height - bottomInset + stemHeight + tripleUnit);
        path.lineTo(quarterWidth + quadUnit, height - bottomInset + stemHeight);
        path.lineTo(quarterWidth, height - bottomInset + stemHeight);
        path.lineTo(quarterWidth, height - bottomInset + stemHeight);
        path.lineTo(quarterWidth, height - bottomInset);
        c.drawPath(path, outlinePaint);

        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeWidth);
        path.reset();
        // Seven lines, at centerX and at two, four and six units to either side, run from the top
        // edge down to the bottom of the base's straight sides (y 1626 for 1080 x 1920). They
        // cross the disc and end inside the base.
        path.moveTo(centerX, 0);
        path.lineTo(centerX, height - bottomInset + stemHeight);
        path.moveTo(centerX + doubleUnit, 0);
        path.lineTo(centerX + doubleUnit, height - bottomInset + stemHeight);
        path.moveTo(centerX + quadUnit, 0);
        path.lineTo(centerX + quadUnit, height - bottomInset + stemHeight);
        path.moveTo(centerX + sixUnit, 0);
        path.lineTo(centerX + sixUnit, height - bottomInset + stemHeight);
        path.moveTo(centerX - doubleUnit, 0);
        path.lineTo(centerX - doubleUnit, height - bottomInset + stemHeight);
        path.moveTo(centerX - quadUnit, 0);
        path.lineTo(centerX - quadUnit, height - bottomInset + stemHeight);
        path.moveTo(centerX - sixUnit, 0);
        path.lineTo(centerX - sixUnit, height - bottomInset + stemHeight);
        c.drawPath(path, fillPaint);

        // Each line gets a filled knob of knobRadius at its lower end, in the white still set from
        // the lines.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);
        c.drawCircle(centerX, height - bottomInset + stemHeight, knobRadius, fillPaint);
        c.drawCircle(centerX - doubleUnit, height - bottomInset + stemHeight, knobRadius, fillPaint);
        c.drawCircle(centerX - quadUnit, height - bottomInset + stemHeight, knobRadius, fillPaint);
        c.drawCircle(centerX - sixUnit, height - bottomInset + stemHeight, knobRadius, fillPaint);
        c.drawCircle(centerX + doubleUnit, height - bottomInset + stemHeight, knobRadius, fillPaint);
        c.drawCircle(centerX + quadUnit, height - bottomInset + stemHeight, knobRadius, fillPaint);
        c.drawCircle(centerX + sixUnit, height - bottomInset + stemHeight, knobRadius, fillPaint);
        fillPaint.setColor(Color.WHITE);

        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit);
        // The bar spans sixteen units across the base and drops two units from left to right; for
        // 1080 x 1920 it runs from (468, 1563) to (612, 1581).
        path.reset();
        path.moveTo(centerX - eightUnit, height - bottomInset + tripleUnit);
        path.lineTo(centerX + eightUnit, height - bottomInset + quintUnit);
        c.drawPath(path, fillPaint);
    }
}
