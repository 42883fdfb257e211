/*
 * Builds a fixed line pattern once in the constructor and paints it on every draw. The pattern is
 * 26 columns and 26 rows, all stored in one Path and stroked in one translucent colour over a
 * black background. The constructor first picks that colour, either from a caller-supplied hex
 * fragment or from the list returned by getPossibleColorList. It then derives all geometry from
 * size and from index, which is used as the bottom y coordinate, so the pattern never changes
 * after construction. onDraw only clears the canvas and strokes the prepared path.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import util.ColorPathUtils;
import app.curve.ViewHelper;

public final class GridPatternView2 extends PatternViewBase
{
    /**
     * Holds every segment of the pattern. It is filled once in the constructor and only read by
     * onDraw, so any change to the geometry has to be made there.
     */
    public final Path gridPath;

    /**
     * Only element 0 is read, as the stroke colour. Each entry is in #AARRGGBB form, and the
     * leading 26 is a low alpha byte, so overlapping lines show through one another.
     */
    public final String[] palette;
    public final Paint linePaint;

    /**
     * Integer halves: halfWidth = size / 2 and halfHeight = index / 2, so an odd value drops the
     * remainder (701 gives 350).
     */
    public final int halfWidth, halfHeight;
    /**
     * Half of size minus cellSize, e.g. 700 / 2 - 20 = 330. Every step length in the two loops is
     * derived from innerRadius / 13.5.
     */
    public final float innerRadius;
    /**
     * Computed as size / 35 in integer arithmetic before widening to float, so it is a whole
     * number and is 0 when size is below 35 (size 700 and size 710 both give 20).
     */
    public final float cellSize;

    public GridPatternView2(final int size,
                            final int index,
                            final int userColorIndex,
                            final Context context,
                            final String txt)
    {
        super(context);

        // The caller's colour is used only when userColorIndex is exactly -1 and txt is non-null.
        // The "#26" prefix gives it the same alpha as the built-in list.
        if (userColorIndex == -1 && txt != null)
            palette = new String[]{ColorPathUtils.concatStrings("#26", txt)};
        else
        {
            final List<String[]> baseColorList = getPossibleColorList();
            // An index below 0 or past the end of the list falls back to the first built-in
            // colour.
            if (baseColorList == null || userColorIndex < 0 || userColorIndex >= baseColorList.size())
                palette = baseColorList.get(0);
            else
                palette = baseColorList.get(userColorIndex);
        }

        cellSize = size / 35;
        halfWidth = size / 2;
        halfHeight = index / 2;
        innerRadius = (size / 2.0f) - cellSize;

        // Strokes are 2.2 wide with round caps and joins, so segment ends are rounded rather than
        // cut square.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPath = new Path();

        linePaint.setStrokeWidth(2.2f);
        linePaint.setColor(Color.parseColor(palette[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        // xPos is the current column's x, and height is how far the inner segment ends sit inside
        // the innerRadius band. Both start at innerRadius / 13.5, about 24.44 for size 700.
        float xPos = innerRadius / 13.5f;
        float height = (float) (innerRadius / 13.5);
        // Each i from 0 to 25 falls in exactly one of the five groups below, and all groups add
        // the same four segments, so every column is built the same way with its own xPos and
        // height.
        for (int i = 0; i <= 25; i++)
        {
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19)
            {
                // Per column, two segments run from the y values given by ViewHelper.scaleMinus
                // and ColorPathUtils.scaleAndOffset to the band edges halfHeight ∓ innerRadius,
                // moved inward by height. Two more run from those same points out to y = 0 and y =
                // index.
                gridPath.moveTo(xPos, ViewHelper.scaleMinus(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, halfHeight - innerRadius + height);

                gridPath.moveTo(xPos, ColorPathUtils.scaleAndOffset(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, halfHeight + innerRadius - height);

                gridPath.moveTo(xPos, ViewHelper.scaleMinus(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, 0);

                gridPath.moveTo(xPos, ColorPathUtils.scaleAndOffset(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, index);
            }

            if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22)
            {
                gridPath.moveTo(xPos, ViewHelper.scaleMinus(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, halfHeight - innerRadius + height);

                gridPath.moveTo(xPos, ColorPathUtils.scaleAndOffset(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, halfHeight + innerRadius - height);

                gridPath.moveTo(xPos, ViewHelper.scaleMinus(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, 0);

                gridPath.moveTo(xPos, ColorPathUtils.scaleAndOffset(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, index);
            }

            if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14)
            {
                gridPath.moveTo(xPos, ViewHelper.scaleMinus(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, halfHeight - innerRadius + height);

                gridPath.moveTo(xPos, ColorPathUtils.scaleAndOffset(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, halfHeight + innerRadius - height);

                gridPath.moveTo(xPos, ViewHelper.scaleMinus(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, 0);

                gridPath.moveTo(xPos, ColorPathUtils.scaleAndOffset(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, index);
            }

            if (i == 2 || i == 23 || i == 8 || i == 17)
            {
                gridPath.moveTo(xPos, ViewHelper.scaleMinus(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, halfHeight - innerRadius + height);

                gridPath.moveTo(xPos, ColorPathUtils.scaleAndOffset(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, halfHeight + innerRadius - height);

                gridPath.moveTo(xPos, ViewHelper.scaleMinus(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, 0);

                gridPath.moveTo(xPos, ColorPathUtils.scaleAndOffset(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, index);
            }

            if (i == 12 || i == 21 || i == 10 || i == 15)
            {
                gridPath.moveTo(xPos, ViewHelper.scaleMinus(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, halfHeight - innerRadius + height);

                gridPath.moveTo(xPos, ColorPathUtils.scaleAndOffset(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, halfHeight + innerRadius - height);

                gridPath.moveTo(xPos, ViewHelper.scaleMinus(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, 0);

                gridPath.moveTo(xPos, ColorPathUtils.scaleAndOffset(innerRadius, 5.0f, 4.0f, halfHeight));
                gridPath.lineTo(xPos, index);
            }

            // height grows by one step up to i = 11, holds at i = 12 and shrinks from i = 13, so
            // it is symmetric. Columns 0 and 25 use 1 step, and columns 12 and 13 both use 13
            // steps (about 317.8 for size 700).
            if (i <= 11)
                height = (float) (innerRadius / 13.5 + height);
            else if (i > 12)
                height = (float) (height - innerRadius / 13.5);

            // Column spacing is (size - 2 * innerRadius / 13.5) / 25, so after 25 steps the last
            // column lands at size - innerRadius / 13.5. For size 700 the spacing is about 26.04
            // and the columns run from 24.44 to 675.56.
            xPos = (float) ((size - (innerRadius / 13.5 * 2)) / 25.0 + xPos);
        }

        // yPos is the row's offset below basePos, and wPos is the inner end of the row's left
        // segment. yPos starts lower than wPos by cellSize / 17.
        float yPos = cellSize / 17.0f + innerRadius / 13.5f;
        float wPos = innerRadius / 13.5f;

        // fullWidth exceeds halfWidth: (350 - 20) * 5 / 4 = 412.5, which is more than 350. So the
        // outer row ends at halfWidth ∓ fullWidth (-62.5 and 762.5) lie beyond both canvas edges.
        float fullWidth = (halfWidth - cellSize) * 5.0f / 4.0f;

        // Rows are measured down from the top of the innerRadius band.
        float basePos = (float) (halfHeight - innerRadius);
        // As with the columns, every i lands in exactly one identical group. Each row gets a left
        // segment from off-canvas to x = wPos and a right one from off-canvas to x = 2 * halfWidth
        // - wPos, both at y = basePos + yPos, leaving a gap in the middle.
        for (int i = 0; i <= 25; i++)
        {
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19)
            {
                gridPath.moveTo(halfWidth - fullWidth, basePos + yPos);
                gridPath.lineTo(halfWidth - halfWidth + wPos, basePos + yPos);

                gridPath.moveTo(halfWidth + fullWidth, basePos + yPos);
                gridPath.lineTo(halfWidth + halfWidth  - wPos, basePos + yPos);
            }

            if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22)
            {
                gridPath.moveTo(halfWidth - fullWidth, basePos + yPos);
                gridPath.lineTo(halfWidth - halfWidth + wPos, basePos + yPos);

                gridPath.moveTo(halfWidth + fullWidth, basePos + yPos);
                gridPath.lineTo(halfWidth + halfWidth  - wPos, basePos + yPos);
            }

            if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14)
            {
                gridPath.moveTo(halfWidth - fullWidth, basePos + yPos);
                gridPath.lineTo(halfWidth - halfWidth + wPos, basePos + yPos);

                gridPath.moveTo(halfWidth + fullWidth, basePos + yPos);
                gridPath.lineTo(halfWidth + halfWidth  - wPos, basePos + yPos);
            }

            if (i == 2 || i == 23 || i == 8 || i == 17)
            {
                gridPath.moveTo(halfWidth - fullWidth, basePos + yPos);
                gridPath.lineTo(halfWidth - halfWidth + wPos, basePos + yPos);

                gridPath.moveTo(halfWidth + fullWidth, basePos + yPos);
                gridPath.lineTo(halfWidth + halfWidth  - wPos, basePos + yPos);
            }

            if (i == 12 || i == 21 || i == 10 || i == 15)
            {
                gridPath.moveTo(halfWidth - fullWidth, basePos + yPos);
                gridPath.lineTo(halfWidth - halfWidth + wPos, basePos + yPos);

                gridPath.moveTo(halfWidth + fullWidth, basePos + yPos);
                gridPath.lineTo(halfWidth + halfWidth  - wPos, basePos + yPos);
            }

            // wPos steps by halfWidth / 13.5 rather than the innerRadius / 13.5 it started from:
            // about 25.93 for halfWidth 350. It rises up to i = 11, holds at 12 and falls from 13,
            // so the middle gap is narrowest at rows 12 and 13.
            if (i <= 11)
                wPos += (double) ((halfWidth / 13.5));
            else if (i > 12)
                wPos -= (double) ((halfWidth / 13.5));

            // Row spacing changes in three bands. For size 700 it is about 24.09 before row 8,
            // 25.04 for rows 8 to 16 and 23.94 after 16. The three conditions are disjoint, so
            // exactly one applies per i.
            if (i < 8)
                yPos += (double) ((size - (innerRadius / 13.5 * 4)) / 25.0);
            if (i >= 8 && i <= 16)
                yPos += (double) ((size - (innerRadius / 13.5 * 2)) / 26.0);
            if (i > 16)
                yPos += (double) ((size - (innerRadius / 13.5 * 2)) / 27.2);
        }
    }

    @Override
    public final boolean isActive()
    {
        // Always reports active; nothing in this class changes it.
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        // A new list is built on each call, so a previously returned list that a caller changed
        // cannot affect the constructor's pick. Each entry is a one-element array because only
        // palette[0] is read.
        final List<String[]> colorsList = new LinkedList<>();
        colorsList.add(new String[]{"#26FF0000"}); //red
        colorsList.add(new String[]{"#26FFCD02"}); //yellow
        colorsList.add(new String[]{"#260BD318"}); //green
        colorsList.add(new String[]{"#2687CEFA"}); //sky blue
        colorsList.add(new String[]{"#2601FDD7"}); //turquoise
        colorsList.add(new String[]{"#26FF2D55"}); //pink
        colorsList.add(new String[]{"#26C86EDF"}); //purple
        colorsList.add(new String[]{"#26808000"}); //olive
        colorsList.add(new String[]{"#26F0A30A"});
        colorsList.add(new String[]{"#26A04000"}); //brown
        colorsList.add(new String[]{"#26CCCCCC"}); //light grey
        colorsList.add(new String[]{"#2676608A"});
        colorsList.add(new String[]{"#2687794E"});
        colorsList.add(new String[]{"#26D80073"}); //darker pinkish color
        colorsList.add(new String[]{"#266D8764"}); //darker green color
        colorsList.add(new String[]{"#26825A2C"}); //darker orange color
        colorsList.add(new String[]{"#264d79ff"}); //blue
        colorsList.add(new String[]{"#26ff6600"});  // middle orange
        colorsList.add(new String[]{"#266A00FF"});   // dark violet color
        colorsList.add(new String[]{"#261BA1E2"});   // baby blue color
        return colorsList;
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        System.currentTimeMillis();

        // The canvas is cleared to opaque black each frame because the line colour has a low
        // alpha. The prepared path is then stroked unchanged.
        canvas.drawColor(Color.BLACK);

        canvas.drawPath(gridPath, linePaint);
    }
}
