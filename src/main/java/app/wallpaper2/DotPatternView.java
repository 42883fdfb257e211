/*
 * Paints a wallpaper of overlapping dot rings on a dark background, choosing one of ten
 * five-colour palettes by index. The constructor picks the palette and derives each radius, offset
 * and gap from the view width, so the layout scales with the screen. onDraw sets the paint colour
 * and the shared angle field before each call to drawDots, which reads that angle and advances it,
 * so the order of those steps matters.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class DotPatternView
    extends PatternViewBase
{

    public int centerY;
    public final String colors[];
    public double angle;

    /**
     * k selects the palette, and any index outside the list falls back to the first palette. The
     * geometry uses integer division of width i: with i = 1080, unit = 18, gapLarge = 54, gapSmall
     * = 36, radius = 270, radiusHalf = 135, offsetX = 675, offsetRight = 472, offsetLower = 405,
     * quarterStep = 202 and offsetMid = 337.
     */
    public DotPatternView(Context context, int i, int j, int k)
    {
        super(context);
        List list = getPossibleColorList();
        if(list == null || k < 0 || k >= list.size())
            colors = (String[])list.get(0);
        else
            colors = (String[])list.get(k);
        size = i;
        // If the width or the height is zero, only size is set; the geometry fields and paint keep
        // their default zero and null values.
        if(i != 0 && j != 0)
        {
            size = i;
            unit = i / 60;
            gapLarge = unit * 3;
            gapSmall = unit * 2;
            // centerY is half the height and goes to cosWeighted, while size goes to sinWeighted.
            centerY = j / 2;
            radius = i / 4;
            radiusHalf = radius / 2;
            offsetX = radius * 5 / 2;
            offsetRight = radius * 7 / 4;
            offsetLower = radius * 3 / 2;
            quarterStep = radius * 3 / 4;
            offsetMid = radius * 5 / 4;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(android.graphics.Paint.Style.FILL);
            // colors[0] is used only for this starting colour, because onDraw sets colors[1]
            // before drawing anything.
            paint.setColor(Color.parseColor(colors[0]));
        }
    }

    @Override
    public final boolean isActive()
    {
        return true;
    }

    // Draws i dots of radius k, each a quarter turn further along.
    public final void drawDots(Canvas canvas, int i, int j, int k)
    {
        // angle is left advanced after the loop, so each caller resets it first. With angle = π
        // and i = 3, the dots fall at π, 3π/2 and 2π.
        for(int l = 0; l < i; l++)
        {
            dotX = (float)ViewHelper.sinWeighted(angle, j, size);
            float dotY = (float)ViewHelper.cosWeighted(angle, j, centerY);
            canvas.drawCircle(dotX, dotY, k, paint);
            angle += 1.5707963267948966D;
        }

    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List list = new LinkedList();
        list.add(((Object) (new String[] {
            "#FFFF00", "#0DFFFF00", "#1AFFFF00", "#26FFFF00", "#40FFFF00"
        })));
        list.add(((Object) (new String[] {
            "#50c9c3", "#0D50c9c3", "#1A50c9c3", "#2650c9c3", "#4050c9c3"
        })));
        list.add(((Object) (new String[] {
            "#ffc3a0", "#0Dffc3a0", "#1Affc3a0", "#26ffc3a0", "#40ffc3a0"
        })));
        list.add(((Object) (new String[] {
            "#753a88", "#0D753a88", "#1A753a88", "#26753a88", "#40753a88"
        })));
        list.add(((Object) (new String[] {
            "#de6262", "#0Dde6262", "#1Ade6262", "#26de6262", "#40de6262"
        })));
        list.add(((Object) (new String[] {
            "#eb3349", "#0Deb3349", "#1Aeb3349", "#26eb3349", "#40eb3349"
        })));
        list.add(((Object) (new String[] {
            "#dd5e89", "#0Ddd5e89", "#1Add5e89", "#26dd5e89", "#40dd5e89"
        })));
        list.add(((Object) (new String[] {
            "#ffc371", "#0Dffc371", "#1Affc371", "#26ffc371", "#40ffc371"
        })));
        list.add(((Object) (new String[] {
            "#ed4264", "#0Ded4264", "#1Aed4264", "#26ed4264", "#40ed4264"
        })));
        list.add(((Object) (new String[] {
            "#FF000F", "#0DFF000F", "#1AFF000F", "#26FF000F", "#40FF000F"
        })));
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawColor(Color.parseColor("#1b191f"));
        // The layers go from the widest ring inward, and each later layer paints over the earlier
        // ones. With width 1080, the ring distances run 675, 526, 337 and 234. Each layer pairs a
        // start at π with a start at 5π/4, which moves the second set by an eighth turn.
        paint.setColor(Color.parseColor(colors[1]));
        angle = 3.1415926535897931D;
        drawDots(canvas, 3, offsetX, radius * 2);
        angle = 3.9269908169872414D;
        drawDots(canvas, 3, offsetX, radius * 2);
        paint.setColor(Color.parseColor(colors[2]));
        angle = 3.1415926535897931D;
        drawDots(canvas, 3, offsetRight + gapLarge, offsetLower - unit * 2);
        angle = 3.9269908169872414D;
        drawDots(canvas, 3, offsetRight + gapLarge, offsetLower - gapSmall);
        paint.setColor(Color.parseColor(colors[3]));
        angle = 3.9269908169872414D;
        // A two-dot call that starts at 5π/4 places dots only at 5π/4 and 7π/4.
        drawDots(canvas, 2, offsetMid, quarterStep + radius / 8);
        paint.setColor(Color.parseColor(colors[3]));
        angle = 3.1415926535897931D;
        drawDots(canvas, 3, offsetMid, quarterStep + radius / 8);
        paint.setColor(Color.parseColor(colors[4]));
        angle = 3.1415926535897931D;
        drawDots(canvas, 3, radius - gapSmall, radiusHalf);
        angle = 3.9269908169872414D;
        drawDots(canvas, 2, radius - gapSmall, radiusHalf);
    }

    public Paint paint;          // current draw paint
    public int offsetX;
    public int offsetRight;
    public int offsetLower;
    public int offsetMid;
    public int quarterStep;
    public int gapLarge;
    public int radius;
    public int radiusHalf;
    public int unit;
    public int gapSmall;
    /**
     * Holds the x of the most recent dot, which drawDots writes on every iteration.
     */
    public float dotX;
    public int size;              // pixel width of view
}
