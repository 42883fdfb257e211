/*
 * Draws a fixed pattern of faint outlined blocks on a black background, with rows of 0/1 digit
 * strings over them, all in one translucent color. The constructor chooses that color. It sizes a
 * square cell as size / 17, precomputes the multiples of that cell up to 30, and configures the
 * shared Paint. onDraw reuses that Paint and one RectF for every shape. onDraw ends with the Paint
 * set up for text, so it has to restore the stroke settings at its start before it draws the
 * outlines again.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class BinaryGridView extends PatternViewBase {

    /**
     * Shared by the outline pass and the text pass. Its color is set once in the constructor,
     * while its style and stroke width are switched back and forth during each draw.
     */
    public final Paint paint;
    public final RectF rect;
    public final int size;
    /**
     * Holds a single color string, and only palette[0] is read.
     */
    public final String[] palette;
    /**
     * cellN equals N * cell, so with size 1080 the cell is 63 and cell30 is 1890. Horizontal
     * positions use multiples up to cell17, vertical ones up to cell30.
     */
    public final float cell, cell2, cell3, cell4, cell5, cell6, cell7, cell8,
            cell9, cell10, cell11, cell12, cell13, cell14, cell15, cell16, cell17,
            cell18, cell19, cell20, cell21, cell22, cell23, cell24, cell25,
            cell26, cell27, cell28, cell29, cell30;

    /**
     * index picks a preset from getPossibleColorList, or -1 together with a non-null userColor
     * picks a custom color. userColor is expected as six hex digits (RRGGBB), so that the prefixed
     * string parses as #AARRGGBB; a string Color.parseColor cannot parse makes the constructor
     * throw IllegalArgumentException.
     */
    public BinaryGridView(final int size, final int index, final Context context, final String userColor) {
        super(context);


        System.currentTimeMillis();
        // -1 with a null userColor falls through to the preset branch, where any negative index
        // selects the first preset.
        if (index == -1 && userColor != null) {
            // a custom color gets the same translucent alpha prefix as the presets
            palette = new String[]{"#26" + userColor};
        } else {
            final List<String[]> colorList = getPossibleColorList();
            // Negative indexes and any index from 20 upward fall back to the first entry.
            if (colorList == null || index < 0 || index >= colorList.size()) {
                palette = colorList.get(0);
            } else {
                palette = colorList.get(index);
            }
        }

        this.size = size;
        // The integer division happens before the float conversion, so the remainder is dropped:
        // size 1080 gives 63 rather than 63.53, and 17 cells span 1071 pixels.
        this.cell = size / 17;
        this.cell2 = 2.0f * cell;
        this.cell3 = 3.0f * cell;
        this.cell4 = 4.0f * cell;
        this.cell5 = 5.0f * cell;
        this.cell6 = 6.0f * cell;
        this.cell7 = 7.0f * cell;
        this.cell8 = 8.0f * cell;
        this.cell9 = 9.0f * cell;
        this.cell10 = 10.0f * cell;
        this.cell11 = 11.0f * cell;
        this.cell12 = 12.0f * cell;
        this.cell13 = 13.0f * cell;
        this.cell14 = 14.0f * cell;
        this.cell15 = 15.0f * cell;
        this.cell16 = 16.0f * cell;
        this.cell17 = 17.0f * cell;
        this.cell18 = 18.0f * cell;
        this.cell19 = 19.0f * cell;
        this.cell20 = 20.0f * cell;
        this.cell21 = 21.0f * cell;
        this.cell22 = 22.0f * cell;
        this.cell23 = 23.0f * cell;
        this.cell24 = 24.0f * cell;
        this.cell25 = 25.0f * cell;
        this.cell26 = 26.0f * cell;
        this.cell27 = 27.0f * cell;
        this.cell28 = 28.0f * cell;
        this.cell29 = 29.0f * cell;
        this.cell30 = 30.0f * cell;

        // Anti-aliased 4px outlines. The 0x26 alpha in every preset (38 of 255, about 15% opaque)
        // keeps them faint against the black.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStrokeWidth(4.0f);
        paint.setStyle(Paint.Style.STROKE);

        // Reused by every drawRect call in onDraw, which resets it with set() before each call.
        this.rect = new RectF();
    }

    @Override
    public final boolean isActive() {
        // Unconditionally true.
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call, with 20 single-color entries in a fixed order. Position
        // is what an index means to the constructor, so inserting or reordering entries changes
        // which color an existing index selects.
        final LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FF0000"});     //Red
        colorList.add(new String[]{"#26FFCD02"});     //Yellow
        colorList.add(new String[]{"#260BD318"});     //Green
        colorList.add(new String[]{"#2687CEFA"});     //Blue
        colorList.add(new String[]{"#2601FDD7"});     //Seagreen

        colorList.add(new String[]{"#26b3ffb3"});     //L Green
        colorList.add(new String[]{"#26C86EDF"});     //Violet
        colorList.add(new String[]{"#26808000"});     //Olive
        colorList.add(new String[]{"#26F0A30A"});     //Gold Yellow
        colorList.add(new String[]{"#26A04000"});     //Carrot

        colorList.add(new String[]{"#26CCCCCC"});     //L Gray
        colorList.add(new String[]{"#2676608A"});     //Purple
        colorList.add(new String[]{"#2687794E"});     //Brown
        colorList.add(new String[]{"#26D80073"});     //Pink
        colorList.add(new String[]{"#266D8764"});     //Greeny Gray
        colorList.add(new String[]{"#26825A2C"});     //Dark Brown

        colorList.add(new String[]{"#264d79ff"});     //Blue
        colorList.add(new String[]{"#26ff6600"});     //Orange

        colorList.add(new String[]{"#266A00FF"});     //Violet
        colorList.add(new String[]{"#261BA1E2"});     //Steel Blue
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Paints the whole canvas opaque black first, so nothing from an earlier frame remains
        // under the translucent shapes.
        canvas.drawColor(Color.BLACK);
        // These locals hold values that never change after construction, so every call draws the
        // identical image.
        final RectF rect = this.rect;
        final float cell = this.cell;
        final float cell2 = this.cell2;
        final float cell3 = this.cell3;
        final float cell4 = this.cell4;
        final float cell5 = this.cell5;
        final float cell6 = this.cell6;
        final float cell7 = this.cell7;
        final float cell8 = this.cell8;
        final float cell9 = this.cell9;
        final float cell10 = this.cell10;
        final float cell11 = this.cell11;
        final float cell12 = this.cell12;
        final float cell13 = this.cell13;
        final float cell14 = this.cell14;
        final float cell15 = this.cell15;
        final float cell16 = this.cell16;
        final float cell17 = this.cell17;
        final float cell18 = this.cell18;
        final float cell19 = this.cell19;
        final float cell20 = this.cell20;
        final float cell21 = this.cell21;
        final float cell22 = this.cell22;
        final float cell23 = this.cell23;
        final float cell24 = this.cell24;
        final float cell25 = this.cell25;
        final float cell26 = this.cell26;
        final float cell27 = this.cell27;
        final float cell28 = this.cell28;
        final float cell29 = this.cell29;
        final float cell30 = this.cell30;
        final Paint paint = this.paint;
        // Restores outline mode. The text pass at the end of this method leaves the Paint in FILL
        // style with a 10px width, so without these two calls every later frame would draw solid
        // blocks instead of outlines.
        paint.setStrokeWidth(4.0f);
        paint.setStyle(Paint.Style.STROKE);

        // outlined blocks on a grid, each left/top edge offset by 10px
        rect.set(10.0f, 10.0f, cell, cell);
        canvas.drawRect(rect, paint);
        // Each block lies in one grid row: the top is 10 + row * cell and the bottom is (row + 1)
        // * cell; the left is 10 + firstColumn * cell and the right is endColumn * cell. Only the
        // top and left edges carry the 10px inset, which leaves a gap between neighbouring blocks.
        // With cell 63, this block spans x 199 to 378 and y 10 to 63.
        rect.set(10.0f + cell3, 10.0f, cell6, cell);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell9, 10.0f, cell11, cell);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell13, 10.0f, cell16, cell);
        canvas.drawRect(rect, paint);
        // Row 1 starts here, with top 10 + cell and bottom cell2. Each later group of calls moves
        // down one row in the same way.
        rect.set(10.0f + cell7, 10.0f + cell, cell8, cell2);
        canvas.drawRect(rect, paint);

        rect.set(10.0f + cell11, 10.0f + cell, cell12, cell2);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell16, 10.0f + cell, cell17, cell2);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell2, 10.0f + cell2, cell5, cell3);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell6, 10.0f + cell2, cell7, cell3);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell12, 10.0f + cell2, cell14, cell3);
        canvas.drawRect(rect, paint);
        // A block in column 0 has no cell term on its left edge, only the 10px inset.
        rect.set(10.0f, 10.0f + cell3, cell, cell4);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell7, 10.0f + cell3, cell10, cell4);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell14, 10.0f + cell3, cell16, cell4);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell2, 10.0f + cell4, cell4, cell5);
        canvas.drawRect(rect, paint);

        rect.set(10.0f + cell11, 10.0f + cell4, cell13, cell5);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell14, 10.0f + cell4, cell16, cell5);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell6, 10.0f + cell5, cell8, cell6);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell10, 10.0f + cell5, cell11, cell6);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell13, 10.0f + cell5, cell14, cell6);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell, 10.0f + cell6, cell3, cell7);
        canvas.drawRect(rect, paint);

        rect.set(10.0f + cell7, 10.0f + cell6, cell9, cell7);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell15, 10.0f + cell6, cell17, cell7);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell4, 10.0f + cell7, cell6, cell8);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell10, 10.0f + cell7, cell13, cell8);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell13, 10.0f + cell8, cell15, cell9);
        canvas.drawRect(rect, paint);

        rect.set(10.0f + cell2, 10.0f + cell9, cell4, cell10);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell9, 10.0f + cell9, cell11, cell10);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell14, 10.0f + cell9, cell16, cell10);
        canvas.drawRect(rect, paint);
        rect.set(10.0f, 10.0f + cell10, cell, cell11);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell6, 10.0f + cell10, cell8, cell11);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell11, 10.0f + cell10, cell12, cell11);
        canvas.drawRect(rect, paint);

        rect.set(10.0f, 10.0f + cell11, cell, cell12);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell5, 10.0f + cell11, cell7, cell12);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell13, 10.0f + cell11, cell15, cell12);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell, 10.0f + cell12, cell2, cell13);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell4, 10.0f + cell12, cell8, cell13);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell10, 10.0f + cell12, cell12, cell13);
        canvas.drawRect(rect, paint);

        rect.set(10.0f + cell, 10.0f + cell13, cell2, cell14);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell3, 10.0f + cell13, cell5, cell14);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell14, 10.0f + cell13, cell16, cell14);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell3, 10.0f + cell14, cell4, cell15);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell9, 10.0f + cell14, cell12, cell15);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell15, 10.0f + cell14, cell16, cell15);
        canvas.drawRect(rect, paint);

        rect.set(10.0f + cell3, 10.0f + cell15, cell6, cell16);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell9, 10.0f + cell15, cell11, cell16);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell13, 10.0f + cell15, cell16, cell16);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell7, 10.0f + cell16, cell8, cell17);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell11, 10.0f + cell16, cell12, cell17);
        canvas.drawRect(rect, paint);
        // The rightmost column ends at cell17, which never exceeds size because of the truncated
        // division. With size 1080 that leaves a 9px black strip on the right.
        rect.set(10.0f + cell16, 10.0f + cell16, cell17, cell17);
        canvas.drawRect(rect, paint);

        rect.set(10.0f + cell2, 10.0f + cell17, cell5, cell18);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell6, 10.0f + cell17, cell7, cell18);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell12, 10.0f + cell17, cell14, cell18);
        canvas.drawRect(rect, paint);
        rect.set(10.0f, 10.0f + cell18, cell, cell19);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell7, 10.0f + cell18, cell10, cell19);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell14, 10.0f + cell18, cell16, cell19);
        canvas.drawRect(rect, paint);

        rect.set(10.0f + cell2, 10.0f + cell19, cell4, cell20);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell11, 10.0f + cell19, cell13, cell20);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell14, 10.0f + cell19, cell16, cell20);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell6, 10.0f + cell20, cell8, cell21);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell10, 10.0f + cell20, cell11, cell21);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell13, 10.0f + cell20, cell14, cell21);
        canvas.drawRect(rect, paint);

        rect.set(10.0f + cell, 10.0f + cell21, cell3, cell22);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell7, 10.0f + cell21, cell9, cell22);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell15, 10.0f + cell21, cell17, cell22);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell4, 10.0f + cell22, cell6, cell23);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell10, 10.0f + cell22, cell13, cell23);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell15, 10.0f + cell22, cell16, cell23);
        canvas.drawRect(rect, paint);

        rect.set(10.0f + cell, 10.0f + cell23, cell2, cell24);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell7, 10.0f + cell23, cell9, cell24);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell13, 10.0f + cell23, cell15, cell24);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell2, 10.0f + cell24, cell4, cell25);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell9, 10.0f + cell24, cell11, cell25);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell14, 10.0f + cell24, cell16, cell25);
        canvas.drawRect(rect, paint);

        rect.set(10.0f, 10.0f + cell25, cell, cell26);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell6, 10.0f + cell25, cell8, cell26);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell11, 10.0f + cell25, cell12, cell26);
        canvas.drawRect(rect, paint);
        rect.set(10.0f, 10.0f + cell26, cell, cell27);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell5, 10.0f + cell26, cell7, cell27);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell13, 10.0f + cell26, cell15, cell27);
        canvas.drawRect(rect, paint);

        rect.set(10.0f + cell, 10.0f + cell27, cell2, cell28);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell4, 10.0f + cell27, cell8, cell28);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell10, 10.0f + cell27, cell12, cell28);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell, 10.0f + cell28, cell2, cell29);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell3, 10.0f + cell28, cell7, cell29);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell14, 10.0f + cell28, cell16, cell29);
        canvas.drawRect(rect, paint);

        // Row 29 is the last row, so its bottom at cell30 (1890 when cell is 63) is the lowest
        // edge drawn.
        rect.set(10.0f + cell3, 10.0f + cell29, cell4, cell30);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell9, 10.0f + cell29, cell12, cell30);
        canvas.drawRect(rect, paint);
        rect.set(10.0f + cell15, 10.0f + cell29, cell16, cell30);
        canvas.drawRect(rect, paint);

        // Switches the shared Paint to solid text. These settings carry into the next frame, which
        // is why the outline pass resets them first.
        paint.setStrokeWidth(10.0f);
        paint.setStyle(Paint.Style.FILL);
        // Integer division again: size 1080 gives a text size of 67, not 67.5.
        paint.setTextSize(size / 16);
        paint.setLinearText(true);
        // Letter spacing is measured in ems, so 1.0 adds one text size of space (67px in the
        // example above) between characters.
        paint.setLetterSpacing(1.0f);

        // The y argument is the text baseline, so this string sits on the bottom edge of grid row
        // 0. Each x is 0 or a whole number of cells. The strings use the same translucent color as
        // the outlines and are drawn over them.
        canvas.drawText("101010101010101010101010101010", 0.0f, cell, paint);
        canvas.drawText("010101010101010101010101010101", cell2, cell3, paint);
        canvas.drawText("1100110011001100110011001100", 0.0f, cell5, paint);
        canvas.drawText("0110011001100011000110001100", cell3, cell7, paint);
        canvas.drawText("11001100110011001100110011001100", cell2, cell14, paint);
        canvas.drawText("01010101010101010101010101010101", cell, cell16, paint);
        canvas.drawText("101011001110101100111010110011", 0.0f, cell18, paint);
        canvas.drawText("010101010101010101010101010101", 0.0f, cell23, paint);
        canvas.drawText("1100011000110001100110001100", cell2, cell25, paint);
        canvas.drawText("0001110001110001110001110001", cell, cell27, paint);
        canvas.drawText("101011001110101100111010110011", 0.0f, cell29, paint);
        // These remaining strings fill baselines between the earlier ones (cell9 to cell21). Where
        // two strings overlap, their translucent color builds up and looks stronger.
        canvas.drawText("101010101010101010101010101010", cell, cell9, paint);
        canvas.drawText("010101010101010101010101010101", 0.0f, cell11, paint);
        canvas.drawText("1100110011001100110011001100", cell, cell13, paint);
        canvas.drawText("010101010101010101010101010101", cell, cell19, paint);
        canvas.drawText("1100011000110001100110001100", 0.0f, cell21, paint);
    }
}
