/*
 * Draws a still pattern of stacked translucent ellipses with polyline strokes that gather just
 * above the bottom of the outer ellipse, all sized from the constructor's height and width. The
 * constructor picks a six-entry palette, either built from a caller hex color or taken from
 * getPossibleColorList. It then precomputes a unit of one thirtieth of the height and the
 * multiples of it that onDraw uses. Each onDraw call reuses the same Path, Paint and RectF
 * objects, setting the arc color before each ellipse and resetting the path before each stroke.
 * Horizontal positions come from the height argument and vertical ones from the width argument.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class GlowSpinnerView extends PatternViewBase {

    /**
     * Scratch path shared by every stroke in onDraw; it is reset before each stroke so the strokes
     * never join into one path.
     */
    public final Path path;
    public final Paint arcPaint;
    public final Paint linePaint;
    public final RectF bounds;
    /**
     * Six ARGB strings for Color.parseColor; onDraw reads indexes 0 to 5, so any palette used here
     * needs at least six entries.
     */
    public final String [] colors;
    /**
     * Half of the height argument, which is why radius can equal it and the outer ellipse spans x
     * from 0 to size.
     */
    public final float centerX;
    /**
     * Half of the width argument; every vertical position in onDraw is an offset from this.
     */
    public final float centerY;
    public final float radius;
    public final float size;
    /**
     * Vertical half-extent of the outer ellipse, a third of size, so the outer ellipse is 2/3 of
     * size tall.
     */
    public final float spacing;
    /**
     * Base length for every offset in onDraw, so the drawing scales with height.
     */
    public final float unit;
    public final float twoUnits;
    public final float threeUnits;
    public final float fourUnits;
    public final float fiveUnits;
    public final float sixUnits;
    public final float nineUnits;
    public final float tenUnits;
    public final float elevenUnits;
    public final float twelveUnits;
    public final float halfUnit;
    public final float quarterUnit;


    public GlowSpinnerView(int height, int width, int colorIndex, Context context, String hexColor) {
        super(context);

        // The two hex digits after '#' are alpha in the #AARRGGBB form parseColor reads, so
        // hexColor must be exactly six hex digits for parseColor to accept the result. The alpha
        // prefixes and their order match those in every built-in palette.
        if (colorIndex == -1 && hexColor != null) {
            colors = new String []
                    {
                            "#26" + hexColor,
                            "#33" + hexColor,
                            "#4D" + hexColor,
                            "#66" + hexColor,
                            "#40" + hexColor,
                            "#80" + hexColor,
                    };
        }
        else {
            // Any index other than -1, or -1 with a null hexColor, uses the built-in palettes, and
            // an index outside the list falls back to the first one.
            List<String[]> colorsList = getPossibleColorList();

            if (colorsList != null && colorIndex >= 0 && colorIndex < colorsList.size()) {
                colors = colorsList.get(colorIndex);
            }
            else {
                colors = colorsList.get(0);
            }
        }

        this.size = height;
        this.centerX = this.size / 2;
        this.centerY = width / 2f;
        this.radius = this.centerX;
        this.spacing = this.size / 3;

        // Casts before dividing so the fraction is kept; for height 300 this gives unit 10,
        // centerX and radius 150, and spacing 100.
        this.unit = (float)height/30;
        this.twoUnits = 2* unit;
        this.threeUnits = 3* unit;
        this.fourUnits = 4*unit;
        this.fiveUnits = 5*unit;
        this.sixUnits = 6* unit;
        this.nineUnits = 9* unit;
        this.tenUnits = 10* unit;
        this.elevenUnits = 11* unit;
        this.twelveUnits = 12* unit;
        this.halfUnit = unit/2;
        this.quarterUnit = unit/4;

        // Its color is not set here because onDraw sets it before each ellipse.
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setDither(true);
        arcPaint.setStrokeWidth(2);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        // Unlike arcPaint, the stroke color is fixed once here to the first palette entry.
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // A corner radius of 100 pixels rounds every joint of the polyline strokes into curves; it
        // is in pixels, not units, so it does not scale with height.
        linePaint.setPathEffect(new CornerPathEffect(100));

        this.path = new Path();

        this.bounds = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call, holding twenty palettes in a fixed order, and a
        // palette's position is the colorIndex the constructor accepts. Each palette pairs one RGB
        // value with the alpha prefixes 26, 33, 4D, 66, 40 and 80 in that order.
        List<String []> result = new LinkedList<>();
        String [] colors0 = new String[]
                {
                        "#2601FDD7",
                        "#3301FDD7",
                        "#4D01FDD7",
                        "#6601FDD7",
                        "#4001FDD7",
                        "#8001FDD7",
                };
        result.add(colors0);

        String [] colors1 = new String[]
                {
                        "#26FFCD02",
                        "#33FFCD02",
                        "#4DFFCD02",
                        "#66FFCD02",
                        "#40FFCD02",
                        "#80FFCD02",
                };
        result.add(colors1);

        String [] colors2 = new String[]
                {
                        "#260BD318",
                        "#330BD318",
                        "#4D0BD318",
                        "#660BD318",
                        "#400BD318",
                        "#800BD318",
                };
        result.add(colors2);

        String [] colors3 = new String[]
                {
                        "#2687CEFA",
                        "#3387CEFA",
                        "#4D87CEFA",
                        "#6687CEFA",
                        "#4087CEFA",
                        "#8087CEFA",
                };
        result.add(colors3);

        String [] colors4 = new String[]
                {
                        "#26FF0000",
                        "#33FF0000",
                        "#4DFF0000",
                        "#66FF0000",
                        "#40FF0000",
                        "#80FF0000",
                };
        result.add(colors4);

        String [] colors5 = new String[]
                {
                        "#26FF2D55",
                        "#33FF2D55",
                        "#4DFF2D55",
                        "#66FF2D55",
                        "#40FF2D55",
                        "#80FF2D55",
                };
        result.add(colors5);

        String [] colors6 = new String[]
                {
                        "#26C86EDF",
                        "#33C86EDF",
                        "#4DC86EDF",
                        "#66C86EDF",
                        "#40C86EDF",
                        "#80C86EDF",
                };
        result.add(colors6);

        String [] colors7 = new String[]
                {
                        "#26808000",
                        "#33808000",
                        "#4D808000",
                        "#66808000",
                        "#40808000",
                        "#80808000",
                };
        result.add(colors7);

        String [] colors8 = new String[]
                {
                        "#26F0A30A",
                        "#33F0A30A",
                        "#4DF0A30A",
                        "#66F0A30A",
                        "#40F0A30A",
                        "#80F0A30A",
                };
        result.add(colors8);

        String [] colors9 = new String[]
                {
                        "#26A04000",
                        "#33A04000",
                        "#4DA04000",
                        "#66A04000",
                        "#40A04000",
                        "#80A04000",
                };
        result.add(colors9);

        String [] colors10 = new String[]
                {
                        "#26CCCCCC",
                        "#33CCCCCC",
                        "#4DCCCCCC",
                        "#66CCCCCC",
                        "#40CCCCCC",
                        "#80CCCCCC",
                };
        result.add(colors10);

        String [] colors11 = new String[]
                {
                        "#2676608A",
                        "#3376608A",
                        "#4D76608A",
                        "#6676608A",
                        "#4076608A",
                        "#8076608A",
                };
        result.add(colors11);

        String [] colors12 = new String[]
                {
                        "#2687794E",
                        "#3387794E",
                        "#4D87794E",
                        "#6687794E",
                        "#4087794E",
                        "#8087794E",
                };
        result.add(colors12);

        String [] colors13 = new String[]
                {
                        "#26D80073",
                        "#33D80073",
                        "#4DD80073",
                        "#66D80073",
                        "#40D80073",
                        "#80D80073",
                };
        result.add(colors13);

        String [] colors14 = new String[]
                {
                        "#266D8764",
                        "#336D8764",
                        "#4D6D8764",
                        "#666D8764",
                        "#406D8764",
                        "#806D8764",
                };
        result.add(colors14);

        String [] colors15 = new String[]
                {
                        "#26825A2C",
                        "#33825A2C",
                        "#4D825A2C",
                        "#66825A2C",
                        "#40825A2C",
                        "#80825A2C",
                };
        result.add(colors15);

        String [] colors16 = new String[]
                {
                        "#264d79ff",
                        "#334d79ff",
                        "#4D4d79ff",
                        "#664d79ff",
                        "#404d79ff",
                        "#804d79ff",
                };
        result.add(colors16);

        String [] colors17 = new String[]
                {
                        "#26ff6600",
                        "#33ff6600",
                        "#4Dff6600",
                        "#66ff6600",
                        "#40ff6600",
                        "#80ff6600",
                };
        result.add(colors17);

        String [] colors18 = new String[]
                {
                        "#266A00FF",
                        "#336A00FF",
                        "#4D6A00FF",
                        "#666A00FF",
                        "#406A00FF",
                        "#806A00FF",
                };
        result.add(colors18);

        String [] colors19 = new String[]
                {
                        "#261BA1E2",
                        "#331BA1E2",
                        "#4D1BA1E2",
                        "#661BA1E2",
                        "#401BA1E2",
                        "#801BA1E2",
                };
        result.add(colors19);

        return result;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();
        // The ellipses are translucent, so filling black first gives them a fixed backdrop to
        // blend over and hides the previous frame.
        canvas.drawColor(Color.BLACK);

        // dim is the inset of the current ellipse, and percentage sets how unevenly that inset is
        // split between its top and bottom edges.
        float dim = 0;
        float percentage = 0;

        // dim reaches twelveUnits after about twelve steps, while percentage grows only 0.05 per
        // step, so dim ends the loop. With a height of 0 every unit is 0 and no ellipse is drawn.
        while (dim < twelveUnits && percentage < 100) {
           // Left and right reduce to dim and size - dim because radius equals centerX. The top
           // moves in by (0.4 + percentage) * dim and the bottom by (1 - percentage) * dim.
           // Example with height 300 and width 600 on the second ring (dim 10, percentage 0.05):
           // left 10, right 290, top 300 - (100 - 4.5) = 204.5, bottom 300 + (100 - 9.5) = 390.5.
           bounds.set((centerX - (radius - dim)), centerY - (spacing - (0.4f + percentage)*dim), centerX + (radius - dim), centerY + (spacing - (1f - percentage)*dim));
           // Each band of dim picks one palette entry, so rings of similar size share a color.
           // Rings under two units use colors[0], then two-unit bands use colors[1] and colors[2],
           // and a three-unit band uses colors[3].
           if (dim < twoUnits) {
               arcPaint.setColor(Color.parseColor(colors[0]));
               canvas.drawArc(bounds, 0, 360, false, arcPaint);
           }
           else if (dim < fourUnits) {
               arcPaint.setColor(Color.parseColor(colors[1]));
               canvas.drawArc(bounds, 0, 360, false, arcPaint);
           }
           else if (dim < sixUnits) {
               arcPaint.setColor(Color.parseColor(colors[2]));
               canvas.drawArc(bounds, 0, 360, false, arcPaint);
           }
           else if (dim < nineUnits) {
               arcPaint.setColor(Color.parseColor(colors[3]));
               canvas.drawArc(bounds, 0, 360, false, arcPaint);
           }
           else if (dim < tenUnits) {
               // The band from nine to ten units uses colors[5] and the next one uses colors[4].
               // The last band, up to twelve units, reuses colors[0].
               arcPaint.setColor(Color.parseColor(colors[5]));
               canvas.drawArc(bounds, 0, 360, false, arcPaint);
           }
           else if (dim < elevenUnits) {
               arcPaint.setColor(Color.parseColor(colors[4]));
               canvas.drawArc(bounds, 0, 360, false, arcPaint);
           }
           else if (dim < twelveUnits) {
               arcPaint.setColor(Color.parseColor(colors[0]));
               canvas.drawArc(bounds, 0, 360, false, arcPaint);
           }
           // dim and percentage must advance together, since each ring's shape depends on both.
           dim+=unit;
           percentage+=.05f;
        }

        // top left
        path.reset();
        // Starts one unit in from the left edge, just above the center line. It sweeps right and
        // down through three points to end 1.5 units left of center.
        path.moveTo(unit, centerY - unit);
        path.lineTo(centerX - nineUnits, centerY);
        path.lineTo(centerX - sixUnits, centerY + unit);
        path.lineTo(centerX - threeUnits, centerY + threeUnits);
        // Every stroke ends at centerY + spacing - twoUnits, two units above the bottom of the
        // outer ellipse, with a small x offset from center. This makes the strokes gather into one
        // spot.
        path.lineTo(centerX - unit - halfUnit, centerY + spacing - twoUnits);
        canvas.drawPath(path, linePaint);

        // top right
        path.reset();
        // Mirrors the top-left stroke about centerX: each x offset is added instead of subtracted,
        // and size - unit replaces unit.
        path.moveTo(size - unit, centerY - unit);
        path.lineTo(centerX + nineUnits, centerY);
        path.lineTo(centerX + sixUnits, centerY + unit);
        path.lineTo(centerX + threeUnits, centerY + threeUnits);
        path.lineTo(centerX + unit + halfUnit, centerY + spacing - twoUnits);
        canvas.drawPath(path, linePaint);

        // middle left
        path.reset();
        // Starts four units in from the left edge and six units above center, making a shorter and
        // steeper stroke inside the first one.
        path.moveTo(fourUnits, centerY - sixUnits);
        path.lineTo(centerX - sixUnits, centerY - twoUnits);
        path.lineTo(centerX - twoUnits - halfUnit, centerY + twoUnits);
        path.lineTo(centerX - unit , centerY + spacing - twoUnits);
        canvas.drawPath(path, linePaint);

        // middle right
        path.reset();
        // Mirror of the middle-left stroke about centerX.
        path.moveTo(size - fourUnits, centerY - sixUnits);
        path.lineTo(centerX + sixUnits, centerY - twoUnits);
        path.lineTo(centerX + twoUnits + halfUnit, centerY + twoUnits);
        path.lineTo(centerX + unit, centerY + spacing - twoUnits);
        canvas.drawPath(path, linePaint);

        // top
        path.reset();
        // Starts one unit below the top of the outer ellipse (centerY - spacing) and bends at a
        // quarter of the way down the ellipse.
        path.moveTo(centerX - fiveUnits, centerY - spacing + unit);
        path.lineTo(centerX - twoUnits, centerY - spacing / 2 + threeUnits);
        path.lineTo(centerX - halfUnit, centerY + spacing - twoUnits);
        canvas.drawPath(path, linePaint);

        // top
        path.reset();
        // Mirror of the preceding stroke about centerX.
        path.moveTo(centerX + fiveUnits, centerY - spacing + unit);
        path.lineTo(centerX + twoUnits, centerY - spacing / 2 + threeUnits);
        path.lineTo(centerX + halfUnit, centerY + spacing - twoUnits);
        canvas.drawPath(path, linePaint);

        // bottom left
        path.reset();
        // Starts three units in from the left edge, five units below center, and bends at the same
        // point the top-left stroke passes through.
        path.moveTo(threeUnits, centerY + fiveUnits);
        path.lineTo(centerX - threeUnits, centerY + threeUnits);
        path.lineTo(centerX - unit - quarterUnit, centerY + spacing - twoUnits);
        canvas.drawPath(path, linePaint);

        // bottom right
        path.reset();
        // Mirror of the bottom-left stroke about centerX.
        path.moveTo(size - threeUnits, centerY + fiveUnits);
        path.lineTo(centerX + threeUnits, centerY + threeUnits);
        path.lineTo(centerX + unit + quarterUnit, centerY + spacing - twoUnits);
        canvas.drawPath(path, linePaint);

        // bottom
        path.reset();
        // Starts one unit above the bottom of the outer ellipse and climbs to 3.5 units below
        // center before dropping to the shared end height.
        path.moveTo(centerX - fiveUnits, centerY + spacing - unit);
        path.lineTo(centerX - twoUnits, centerY + threeUnits + halfUnit);
        path.lineTo(centerX - halfUnit - quarterUnit, centerY + spacing - twoUnits);
        canvas.drawPath(path, linePaint);

        // bottom
        path.reset();
        // Mirror of the preceding stroke about centerX, with the operand order swapped but the
        // same values.
        path.moveTo(fiveUnits + centerX, centerY + spacing - unit);
        path.lineTo(centerX + twoUnits, threeUnits + centerY + halfUnit);
        path.lineTo(centerX + halfUnit + quarterUnit, centerY + spacing - twoUnits);
        canvas.drawPath(path, linePaint);
    }
}
