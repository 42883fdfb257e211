/*
 * Builds, once in the constructor, a single stroked Path of branching line chains that all start
 * at the centre of a width-by-height area, and onDraw paints it over black. Every branch is its
 * own subpath begun with moveTo at the centre. Most branches come in mirrored pairs: up and down,
 * left and right, and four diagonal clusters. All offsets are whole multiples of one grid unit
 * taken from the width, so the pattern scales with the width given at construction, not with the
 * view's measured size. The stroke color comes either from a built-in palette or from a
 * caller-supplied color code.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;

import util.ColorPathUtils;

/**
 * The geometry is fixed after construction, because onDraw only reads path and paint; reacting to
 * a different size or color needs a new instance.
 */
public final class PathPatternView extends PatternViewBase {
    /**
     * Anti-aliased, round-capped and round-joined stroke paint, set up once in the constructor.
     */
    public final Paint paint;
    /**
     * Holds every branch as a separate subpath; nothing resets it, so each draw paints the same
     * geometry.
     */
    public final Path path;
    /**
     * The color entry in use; only its first string is parsed, as the stroke color.
     */
    public final String[] colors;

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * width sets the grid unit and the horizontal centre, and height sets only the vertical
     * centre. colorIndex picks a palette entry; colorIndex -1 together with a non-null colorCode
     * switches to the custom color instead.
     */
    public PathPatternView(int width, int height, int colorIndex, Context context, final String colorCode) {
        super(context);
        System.currentTimeMillis();
        // The palette is used unless the caller passes exactly -1 together with a colorCode; for
        // example, index 3 with a code still takes palette entry 3.
        if (colorIndex != -1 || colorCode == null) {
            final List<String[]> colorList = getPossibleColorList();
            // An index below zero or past the last entry falls back to the first entry instead of
            // throwing.
            colors = colorList == null || colorIndex < 0 || colorIndex >= colorList.size() ? colorList.get(0) : colorList.get(colorIndex);
        } else {
            // The single color is built from the "#26" prefix and colorCode through
            // ColorPathUtils.concatStrings; the result must be a string Color.parseColor accepts,
            // or the parse below throws IllegalArgumentException.
            colors = new String[]{ColorPathUtils.concatStrings("#26", colorCode)};
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // This is integer division, so width 1080 gives unit 30 (1080 / 35 = 30.86, truncated). A
        // width under 35 makes unit 0, and every point then collapses onto the centre.
        final int unit = width / 35;
        final int unit2 = 2 * unit;
        final int unit3 = 3 * unit;
        final int unit4 = 4 * unit;
        final int unit5 = 5 * unit;
        final int unit6 = 6 * unit;
        final int unit7 = 7 * unit;
        final int unit8 = 8 * unit;
        final int unit9 = 9 * unit;
        final int unit10 = 10 * unit;
        // unit11 and unit12 are 20 and 30 units, the two main reach distances of the vertical
        // branches; with unit 30 they are 600 and 900.
        int unit11 = unit * 20;
        int unit12 = unit * 30;

        // This is the centre of the given area, not of the view's own bounds; with 1080 x 1920 it
        // is (540, 960).
        int centerX = width / 2;
        int centerY = height / 2;
        // The stroke width is a fixed 3 pixels and does not grow with unit, so lines keep the same
        // thickness on any screen size.
        paint.setStrokeWidth(3.0f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Radius 30 rounds the corner at each bend inside a branch.
        paint.setPathEffect(new CornerPathEffect(30));
        // First branch: it goes straight up 20 units, then zigzags up and right to centre + 7
        // units and ends 38 units above the centre. With 1080 x 1920 it ends at (750, -180), past
        // the top edge, because the offsets follow the width while the centre follows the height.
        path.moveTo(centerX, centerY);
        final int upperY20 = centerY - unit11;
        path.lineTo(centerX, upperY20);
        final float xRight4 = centerX + unit4;
        final float upperY20MinusUnit4 = upperY20 - unit4;
        path.lineTo(xRight4, upperY20MinusUnit4);
        final float upperY20MinusUnit9 = upperY20 - unit9;
        path.lineTo(xRight4, upperY20MinusUnit9);
        final float xRight7 = centerX + unit7;
        final int upperY30 = centerY - unit12;
        final float upperY30MinusUnit2 = upperY30 - unit2;
        path.lineTo(xRight7, upperY30MinusUnit2);
        final float upperY30MinusUnit8 = upperY30 - unit8;
        path.lineTo(xRight7, upperY30MinusUnit8);
        // Left mirror of the first branch; it retraces the same vertical trunk and flips x around
        // the centre.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, upperY20);
        final float xLeft4 = centerX - unit4;
        // draws two segments and returns centerX - unit7
        final float xLeft7 = PathUtils.lineTwiceAndSubtract(path, xLeft4, upperY20MinusUnit4, xLeft4, upperY20MinusUnit9, centerX, unit7);
        path.lineTo(xLeft7, upperY30MinusUnit2);
        path.lineTo(xLeft7, upperY30MinusUnit8);
        // Two right-hand branches share a 7-unit horizontal stem, then split to 4 units below and
        // 4 units above the centre. They run out to centre + 18 units, which is x 1080, the right
        // edge, in the 1080-wide example.
        path.moveTo(centerX, centerY);
        path.lineTo(xRight7, centerY);
        final float xRight10 = unit10 + centerX;
        final float xRight12 = xRight10 + unit2;
        final float lowerY4 = centerY + unit4;
        path.lineTo(xRight12, lowerY4);
        final float xRight18 = xRight10 + unit8;
        path.lineTo(xRight18, lowerY4);
        path.moveTo(centerX, centerY);
        path.lineTo(xRight7, centerY);
        final float upperY4 = centerY - unit4;
        path.lineTo(xRight12, upperY4);
        path.lineTo(xRight18, upperY4);
        // Upper-left cluster: three branches share a diagonal stem to 8 units left of and above
        // the centre, then fan out towards centre - 18 units, which is x 0, the left edge, in the
        // 1080-wide example.
        path.moveTo(centerX, centerY);
        final float xLeft8 = centerX - unit8;
        final float upperY8 = centerY - unit8;
        path.lineTo(xLeft8, upperY8);
        // (centerX - unit10) - unit2 is the centre minus 12 units; xLeft14, xLeft18 and xLeft13
        // below use the same form.
        final float xLeft12 = (centerX - unit10) - unit2;
        path.lineTo(xLeft12, upperY8);
        final float xLeft14 = (centerX - unit10) - unit4;
        final int upperY10 = centerY - unit10;
        path.lineTo(xLeft14, upperY10);
        final float xLeft18 = (centerX - unit10) - unit8;
        path.lineTo(xLeft18, upperY10);
        path.moveTo(centerX, centerY);
        path.lineTo(xLeft8, upperY8);
        final float upperY10MinusUnit4 = upperY10 - unit4;
        path.lineTo(xLeft8, upperY10MinusUnit4);
        final float upperY10MinusUnit8 = upperY10 - unit8;
        path.lineTo(xLeft12, upperY10MinusUnit8);
        final float upperY20MinusUnit2 = upperY20 - unit2;
        // As with xLeft7, the helper also extends the path, and its return value is used as the
        // next x of this branch.
        final float xLeft16 = PathUtils.lineTwiceAndSubtract(path, xLeft12, upperY20MinusUnit2, xLeft14, upperY20MinusUnit4, centerX - unit10, unit6);
        path.lineTo(xLeft16, upperY20MinusUnit4);
        final float upperY20MinusUnit6 = upperY20 - unit6;
        path.lineTo(xLeft18, upperY20MinusUnit6);
        path.moveTo(centerX, centerY);
        path.lineTo(xLeft8, upperY8);
        // Here the helper's result is used as a y coordinate, shared by the next two points and
        // reused by the lower and right-hand clusters.
        final float upperY10MinusUnit6 = PathUtils.lineTwiceAndSubtract(path, xLeft8, upperY10MinusUnit4, xLeft12, upperY10MinusUnit8, upperY10, unit6);
        path.lineTo(xLeft14, upperY10MinusUnit6);
        path.lineTo(xLeft16, upperY10MinusUnit6);
        path.lineTo(xLeft18, upperY10MinusUnit8);
        // Upward fan: a short vertical stem to 8 units above the centre, then a staircase outward.
        // This branch and the next turn left; the two after them mirror them to the right.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, upperY8);
        final float upperY10MinusUnit2 = upperY10 - unit2;
        path.lineTo(xLeft4, upperY10MinusUnit2);
        // The value returned here becomes the y of the next point and is reused by the right-hand
        // mirror branches.
        final float upperY20MinusUnit5 = PathUtils.lineTwiceAndSubtract(path, xLeft4, upperY10MinusUnit6, xLeft8, upperY20, upperY20, unit5);
        path.lineTo(xLeft8, upperY20MinusUnit5);
        final float xLeft13 = (centerX - unit10) - unit3;
        path.lineTo(xLeft13, upperY30);
        final float upperY30MinusUnit4 = upperY30 - unit4;
        path.lineTo(xLeft14, upperY30MinusUnit4);
        final PathMeasure pathMeasure = new PathMeasure(path, false);

        pathMeasure.getLength();
        // The second left fan retraces the same stem and staircase, then ends further out, at
        // centre - 18 units.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, upperY8);
        path.lineTo(xLeft4, upperY10MinusUnit2);
        path.lineTo(xLeft4, upperY10MinusUnit6);
        path.lineTo(xLeft8, upperY20);
        final float upperY30MinusUnit1 = PathUtils.lineTwiceAndSubtract(path, xLeft8, upperY20MinusUnit5, xLeft13, upperY30, upperY30, unit);
        path.lineTo(xLeft18, upperY30MinusUnit1);
        // Right-hand mirrors of the two upward fans: x offsets are added instead of subtracted,
        // and the y values are the same.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, upperY8);
        path.lineTo(xRight4, upperY10MinusUnit2);
        path.lineTo(xRight4, upperY10MinusUnit6);
        final float xRight8 = centerX + unit8;
        path.lineTo(xRight8, upperY20);
        path.lineTo(xRight8, upperY20MinusUnit5);
        final float xRight13 = xRight10 + unit3;
        path.lineTo(xRight13, upperY30);
        final float xRight14 = xRight10 + unit4;
        path.lineTo(xRight14, upperY30MinusUnit4);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, upperY8);
        path.lineTo(xRight4, upperY10MinusUnit2);
        path.lineTo(xRight4, upperY10MinusUnit6);
        path.lineTo(xRight8, upperY20);
        path.lineTo(xRight8, upperY20MinusUnit5);
        path.lineTo(xRight13, upperY30);
        path.lineTo(xRight18, upperY30MinusUnit1);
        // Downward fans: the four upward fans flipped about the horizontal centre line by adding
        // the same y offsets. In the 1080 x 1920 example the outer tip reaches y 1860 + 120 =
        // 1980, past a 1920 bottom edge.
        path.moveTo(centerX, centerY);
        final float lowerY8 = centerY + unit8;
        path.lineTo(centerX, lowerY8);
        final int lowerY10 = centerY + unit10;
        final float lowerY10PlusUnit2 = lowerY10 + unit2;
        path.lineTo(xLeft4, lowerY10PlusUnit2);
        final float lowerY10PlusUnit6 = lowerY10 + unit6;
        path.lineTo(xLeft4, lowerY10PlusUnit6);
        final int lowerY20 = centerY + unit11;
        path.lineTo(xLeft8, lowerY20);
        final float lowerY20PlusUnit5 = lowerY20 + unit5;
        path.lineTo(xLeft8, lowerY20PlusUnit5);
        final int lowerY30 = centerY + unit12;
        path.lineTo(xLeft13, lowerY30);
        final float lowerY30PlusUnit4 = lowerY30 + unit4;
        path.lineTo(xLeft14, lowerY30PlusUnit4);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, lowerY8);
        path.lineTo(xLeft4, lowerY10PlusUnit2);
        path.lineTo(xLeft4, lowerY10PlusUnit6);
        path.lineTo(xLeft8, lowerY20);
        path.lineTo(xLeft8, lowerY20PlusUnit5);
        path.lineTo(xLeft13, lowerY30);
        final float lowerY30PlusUnit1 = lowerY30 + unit;
        path.lineTo(xLeft18, lowerY30PlusUnit1);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, lowerY8);
        path.lineTo(xRight4, lowerY10PlusUnit2);
        path.lineTo(xRight4, lowerY10PlusUnit6);
        path.lineTo(xRight8, lowerY20);
        path.lineTo(xRight8, lowerY20PlusUnit5);
        path.lineTo(xRight13, lowerY30);
        path.lineTo(xRight14, lowerY30PlusUnit4);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, lowerY8);
        path.lineTo(xRight4, lowerY10PlusUnit2);
        path.lineTo(xRight4, lowerY10PlusUnit6);
        path.lineTo(xRight8, lowerY20);
        path.lineTo(xRight8, lowerY20PlusUnit5);
        path.lineTo(xRight13, lowerY30);
        path.lineTo(xRight18, lowerY30PlusUnit1);
        // The upper-right cluster mirrors the upper-left one in x and reuses the y values computed
        // for it.
        path.moveTo(centerX, centerY);
        path.lineTo(xRight8, upperY8);
        path.lineTo(xRight12, upperY8);
        path.lineTo(xRight14, upperY10);
        path.lineTo(xRight18, upperY10);
        path.moveTo(centerX, centerY);
        path.lineTo(xRight8, upperY8);
        path.lineTo(xRight8, upperY10MinusUnit4);
        path.lineTo(xRight12, upperY10MinusUnit8);
        path.lineTo(xRight12, upperY20MinusUnit2);
        path.lineTo(xRight14, upperY20MinusUnit4);
        final float xRight16 = xRight10 + unit6;
        path.lineTo(xRight16, upperY20MinusUnit4);
        path.lineTo(xRight18, upperY20MinusUnit6);
        path.moveTo(centerX, centerY);
        path.lineTo(xRight8, upperY8);
        path.lineTo(xRight8, upperY10MinusUnit4);
        path.lineTo(xRight12, upperY10MinusUnit8);
        path.lineTo(xRight14, upperY10MinusUnit6);
        path.lineTo(xRight16, upperY10MinusUnit6);
        path.lineTo(xRight18, upperY10MinusUnit8);
        // Lower-left cluster: the upper-left cluster flipped vertically, with y taken as the
        // centre plus the same offsets.
        path.moveTo(centerX, centerY);
        path.lineTo(xLeft8, lowerY8);
        path.lineTo(xLeft12, lowerY8);
        path.lineTo(xLeft14, lowerY10);
        path.lineTo(xLeft18, lowerY10);
        path.moveTo(centerX, centerY);
        path.lineTo(xLeft8, lowerY8);
        final float lowerY10PlusUnit4 = lowerY10 + unit4;
        path.lineTo(xLeft8, lowerY10PlusUnit4);
        final float lowerY10PlusUnit8 = lowerY10 + unit8;
        path.lineTo(xLeft12, lowerY10PlusUnit8);
        final float lowerY20PlusUnit2 = lowerY20 + unit2;
        path.lineTo(xLeft12, lowerY20PlusUnit2);
        final float lowerY20PlusUnit4 = lowerY20 + unit4;
        path.lineTo(xLeft14, lowerY20PlusUnit4);
        path.lineTo(xLeft16, lowerY20PlusUnit4);
        final float lowerY20PlusUnit6 = lowerY20 + unit6;
        path.lineTo(xLeft18, lowerY20PlusUnit6);
        path.moveTo(centerX, centerY);
        path.lineTo(xLeft8, lowerY8);
        path.lineTo(xLeft8, lowerY10PlusUnit4);
        path.lineTo(xLeft12, lowerY10PlusUnit8);
        path.lineTo(xLeft14, lowerY10PlusUnit6);
        path.lineTo(xLeft16, lowerY10PlusUnit6);
        path.lineTo(xLeft18, lowerY10PlusUnit8);
        // Lower-right cluster, the upper-right one flipped vertically.
        path.moveTo(centerX, centerY);
        path.lineTo(xRight8, lowerY8);
        path.lineTo(xRight12, lowerY8);
        path.lineTo(xRight14, lowerY10);
        path.lineTo(xRight18, lowerY10);
        path.moveTo(centerX, centerY);
        path.lineTo(xRight8, lowerY8);
        path.lineTo(xRight8, lowerY10PlusUnit4);
        path.lineTo(xRight12, lowerY10PlusUnit8);
        path.lineTo(xRight12, lowerY20PlusUnit2);
        path.lineTo(xRight14, lowerY20PlusUnit4);
        path.lineTo(xRight16, lowerY20PlusUnit4);
        path.lineTo(xRight18, lowerY20PlusUnit6);
        path.moveTo(centerX, centerY);
        path.lineTo(xRight8, lowerY8);
        path.lineTo(xRight8, lowerY10PlusUnit4);
        path.lineTo(xRight12, lowerY10PlusUnit8);
        path.lineTo(xRight14, lowerY10PlusUnit6);
        path.lineTo(xRight16, lowerY10PlusUnit6);
        path.lineTo(xRight18, lowerY10PlusUnit8);
        // Left counterpart of the right-hand horizontal pair; xLeft7 comes from the earlier helper
        // call.
        path.moveTo(centerX, centerY);
        path.lineTo(xLeft7, centerY);
        path.lineTo(xLeft12, lowerY4);
        path.lineTo(xLeft18, lowerY4);
        path.moveTo(centerX, centerY);
        path.lineTo(xLeft7, centerY);
        path.lineTo(xLeft12, upperY4);
        path.lineTo(xLeft18, upperY4);
        // The last pair mirrors the first two branches below the centre and reaches 38 units down.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, lowerY20);
        path.lineTo(xRight4, lowerY20PlusUnit4);
        final float lowerY20PlusUnit9 = lowerY20 + unit9;
        path.lineTo(xRight4, lowerY20PlusUnit9);
        final float lowerY30PlusUnit2 = lowerY30 + unit2;
        path.lineTo(xRight7, lowerY30PlusUnit2);
        final float lowerY30PlusUnit8 = lowerY30 + unit8;
        path.lineTo(xRight7, lowerY30PlusUnit8);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, lowerY20);
        path.lineTo(xLeft4, lowerY20PlusUnit4);
        path.lineTo(xLeft4, lowerY20PlusUnit9);
        path.lineTo(xLeft7, lowerY30PlusUnit2);
        path.lineTo(xLeft7, lowerY30PlusUnit8);
    }

    /**
     * Returns a new list on each call, holding 20 single-color entries. The constructor indexes it
     * by colorIndex and reads only the first string of the chosen entry.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    /**
     * The whole canvas is filled with black before the path is drawn, so nothing drawn earlier
     * shows under the stroke.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        canvas.drawPath(path, paint);
    }

}
