/*
 * Draws a two-colour wallpaper: a background fill, a disc at the centre and, over it, a filled
 * shape whose top edge is a zig-zag ridge running from the left edge at mid-height to the right
 * edge slightly lower. The constructor picks one palette and turns the view size into fixed
 * integer offsets. onDraw reads those offsets and rebuilds the one shared Path twice per frame,
 * resetting it before each shape.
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

public final class CornerPathView extends PatternViewBase
{
    /**
     * The palette chosen in the constructor; onDraw reads index 0 for the background and ridge
     * fill and index 1 for the disc, so each entry needs two colour strings.
     */
    public final String[] colors;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Path path;
    public final int width, height, centerX, centerY, smallWidth, unitY, stepY, stepY2, stepY3, stepY4, stepY5, stepY6, stepY7, stepY8;
    /**
     * Horizontal offsets: unit is width/60 and the rest are scaled from it with integer division,
     * so each is truncated; with unit 17, threeHalfUnit is 3*17/2 = 25, not 3*halfUnit = 24.
     */
    public final int cornerRadius, thirdWidth, bodyWidth, unit, halfUnit, unitTwice, unitThrice, threeHalfUnit, sevenHalfUnit, nineHalfUnit, elevenHalfUnit, fourUnit, fiveUnit, sixUnit, eightUnit, nineUnit, fifteenUnit;

    @Override
    public final boolean isActive()
    {
        return true;
    }

    public CornerPathView(Context context, int width, int height, int idx)
    {
        super(context);
        final List<String[]> colorList = this.getPossibleColorList();
        // An index outside the palette list falls back to the first palette instead of failing
        // later.
        if (colorList == null || idx < 0 || idx >= colorList.size())
            idx = 0;
        this.colors = colorList.get(idx);
        this.width = width;
        // For a 1080x1920 view: bodyWidth 432, smallWidth 216, cornerRadius 270, thirdWidth 360,
        // centerX 540, centerY 960, unit 18, and stepY5 is 147 because 1920/13 truncates 147.69.
        this.bodyWidth = (width * 2 / 5);
        this.smallWidth = (width / 5);
        this.cornerRadius = (width / 4);
        this.thirdWidth = (width / 3);
        this.centerX = (width / 2);
        this.height = height;
        this.centerY = (height / 2);
        this.unitY = (height / 40);
        this.stepY = (height / 35);
        this.stepY2 = (height / 20);
        this.stepY3 = (height / 10);
        this.stepY4 = (height / 12);
        this.stepY5 = (height / 13);
        this.stepY6 = (height / 14);
        this.stepY7 = (height / 15);
        this.stepY8 = (height / 16);
        this.unit = (width / 60);
        this.halfUnit = (this.unit / 2);
        this.unitTwice = (this.unit * 2);
        this.unitThrice = (this.unit * 3);
        this.threeHalfUnit = (3 * this.unit / 2);
        this.sevenHalfUnit = (7 * this.unit / 2);
        this.nineHalfUnit = (9 * this.unit / 2);
        this.elevenHalfUnit = (11 * this.unit / 2);
        this.fourUnit = (4 * this.unit);
        this.fiveUnit = (5 * this.unit);
        this.sixUnit = (6 * this.unit);
        this.eightUnit = (8 * this.unit);
        this.nineUnit = (9 * this.unit);
        this.fifteenUnit = (15 * this.unit);
        this.path = new Path();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.BLACK);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.FILL);
        // strokePaint fills rather than strokes; its CornerPathEffect with radius cornerRadius
        // rounds the sharp vertices of the ridge path traced in onDraw.
        this.strokePaint.setPathEffect(new CornerPathEffect(this.cornerRadius));
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[] { "#000000", "#F00F3C" });
        list.add(new String[] { "#a2ab58", "#636363" });
        list.add(new String[] { "#99f2c8", "#1f4037" });
        list.add(new String[] { "#F0C27B", "#c377e0" });
        list.add(new String[] { "#F4D993", "#704404" });
        list.add(new String[] { "#C2D3DA", "#81A3A7" });
        list.add(new String[] { "#F1F3F2", "#272424" });
        list.add(new String[] { "#52591F", "#A3765D" });
        list.add(new String[] { "#05ACD3", "#012172" });
        list.add(new String[] { "#F3D4A0", "#D6618F" });
        list.add(new String[] { "#bdc3c7", "#2c3e50" });
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        Paint fillPaint = this.fillPaint;
        fillPaint.setColor(Color.parseColor(colors[0]));
        Path path = this.path;
        path.reset();
        path.moveTo(0.0f, 0.0f);
        int width = this.width;
        path.lineTo(width, 0.0f);
        int height = this.height;
        path.lineTo(width, height);
        path.lineTo(0.0f, height);
        path.lineTo(0.0f, 0.0f);
        canvas.drawPath(path, fillPaint);
        Paint strokePaint = this.strokePaint;
        fillPaint.setColor(Color.parseColor(colors[1]));
        int centerX = this.centerX;
        int centerY = this.centerY;
        // The disc must come before the ridge shape, whose fill in colors[0] then covers whatever
        // part of the disc lies below the ridge.
        canvas.drawCircle(centerX, centerY, cornerRadius, fillPaint);
        strokePaint.setColor(Color.parseColor(colors[0]));
        path.reset();
        // Every later y is centerY plus a non-negative offset, so the ridge never rises above the
        // disc's centre line.
        path.moveTo(0.0f, centerY);
        int smallWidth = this.smallWidth;
        path.lineTo(smallWidth, centerY);

        int thirdWidth = this.thirdWidth;
        int unitY = centerY + this.unitY;
        // For 1080x1920 this vertex is (360, 1008) and the next two are (378, 1014) and (342,
        // 1056), a zig-zag one unit either side of thirdWidth.
        path.lineTo(thirdWidth, unitY);

        int unit = this.unit;
        int stepY = centerY + this.stepY;
        path.lineTo(thirdWidth + unit, stepY);

        int stepY2 = centerY + this.stepY2;
        path.lineTo(thirdWidth - unit, stepY2);

        int halfUnit = this.halfUnit;
        int stepY8 = this.stepY8;
        path.lineTo(thirdWidth + halfUnit, centerY + stepY8);

        int stepY7 = this.stepY7;
        path.lineTo(thirdWidth, centerY + stepY7);
        path.lineTo(thirdWidth + unit, centerY + this.stepY6);

        float unitTwicePos = thirdWidth + this.unitTwice;
        int stepY3 = this.stepY3;
        path.lineTo(unitTwicePos, centerY + stepY3);

        int bodyWidth = this.bodyWidth;
        path.lineTo(bodyWidth, centerY + stepY7);
        path.lineTo(bodyWidth + unit, centerY + stepY3);
        path.lineTo(bodyWidth + this.threeHalfUnit, centerY + stepY7);

        int unitThrice = this.unitThrice;
        path.lineTo(bodyWidth + unitThrice, centerY + stepY3);

        float f5 = bodyWidth + this.sevenHalfUnit;
        int stepY5 = this.stepY5;
        path.lineTo(f5, centerY + stepY5);

        int eightUnit = this.eightUnit;
        path.lineTo(bodyWidth + eightUnit, centerY + stepY3);
        path.lineTo(bodyWidth + eightUnit + halfUnit, centerY + stepY3);
        path.lineTo(bodyWidth + this.nineUnit, centerY + stepY5);
        path.lineTo(unitThrice + centerX, centerY + stepY3);
        path.lineTo(this.fourUnit + centerX, centerY + stepY8);
        path.lineTo(this.nineHalfUnit + centerX, centerY + stepY7);
        path.lineTo(this.fiveUnit + centerX, centerY + stepY3);
        path.lineTo(this.elevenHalfUnit + centerX, centerY + stepY7);

        int stepY4 = this.stepY4;
        path.lineTo(this.sixUnit + centerX, centerY + stepY4);

        int fifteenUnit = this.fifteenUnit;
        path.lineTo(centerX + fifteenUnit, centerY + stepY7);
        path.lineTo(width, centerY + stepY7);
        path.lineTo(width, height);
        path.lineTo(0.0f, height);
        path.lineTo(0.0f, 0.0f);
        // Filling closes the contour back to the start at (0, centerY), so the filled area is
        // everything below the ridge; the run up the left edge adds no area.
        canvas.drawPath(path, strokePaint);
    }
}
