/*
 * Paints a static wallpaper of ten horizontal bands stacked from top to bottom, plus a disc partly
 * hidden among them. The constructor picks one eleven-color recipe and stores the size. onDraw
 * walks down the screen, recoloring the single retained paint and rebuilding the shared path for
 * each band. Draw order decides what shows: the disc is painted after the sixth band and before
 * the seventh, so the later bands cover its lower part.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

/**
 * Band heights are fixed fractions of the height passed to the constructor, so the picture scales
 * with that size.
 */
public final class StripedWaveView
        extends PatternViewBase {

    /**
     * This is the only paint kept past the constructor. onDraw overwrites its color before every
     * shape, so a color set on it elsewhere does not last into the next shape.
     */
    public final Paint paint3;
    public final Path path = new Path();
    public final int width, height;
    public final String[] colors;


    /**
     * Width divided by 60 in integer math: 18 for a 1080-pixel width, and 0 for any width under
     * 60.
     */
    public final int unit;

    public StripedWaveView(final Context context,
                    final int width,
                    final int height,
                    final int color_RecipeIndex) {
        super(context);

        final List<String[]> colorList =
                getPossibleColorList();

        // Negative indexes, or indexes past the five recipes, fall back to the first recipe
        // instead of throwing.
        if (color_RecipeIndex < 0
                || color_RecipeIndex >= colorList.size())
            colors = colorList.get(0);
        else
            colors = colorList.get(color_RecipeIndex);

        final Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(0xFF000000);

        final Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(0x26FFFFFF);

        // FILL style is what every band and the disc rely on; the white color is replaced before
        // the first shape is drawn.
        paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(0xFFFFFFFF);

        final Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint4.setStyle(Paint.Style.FILL);
        // unit is not assigned yet at this point, so the width is still 0
        paint4.setStrokeWidth(0);
        paint4.setColor(0xFF000000);
        paint4.setPathEffect(new CornerPathEffect(width / 6));


        this.width = width;
        this.height = height;
        this.unit = width / 60;


        final RectF rectF =
                new RectF();

    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each recipe must hold at least eleven colors, because onDraw reads indexes 0 through 10.
        // Each one shown holds exactly eleven, ordered from the top band down, and index 6 colors
        // the disc.
        List<String[]> colorTools = new LinkedList<>();
        colorTools.add(new String[]{
                "#e24000",
                "#DC5322",
                "#df663b",
                "#dd7a55",
                "#dc8c6e",
                "#a67b68",
                "#e8cc07",
                "#034956",
                "#046072",
                "#028dac",
                "#07b9dd"
        });
        colorTools.add(new String[]{
                "#e24000",
                "#DC5322",
                "#df663b",
                "#dd7a55",
                "#dc8c6e",
                "#a67b68",
                "#FDAA8E",
                "#7e388a",
                "#4a2251",
                "#330E42",
                "#270831"
        });
        colorTools.add(new String[]{
                "#e24000",
                "#DC5322",
                "#df663b",
                "#dd7a55",
                "#dc8c6e",
                "#a67b68",
                "#FDAA8E",
                "#034956",
                "#046072",
                "#028dac",
                "#07b9dd"
        });
        colorTools.add(new String[]{
                "#e24000",
                "#DC5322",
                "#df663b",
                "#dd7a55",
                "#dc8c6e",
                "#a67b68",
                "#e8cc07",
                "#7e388a",
                "#4a2251",
                "#330E42",
                "#270831"
        });
        colorTools.add(new String[]{
                "#1ac7bc",
                "#22aca3",
                "#2e958e",
                "#3f817c",
                "#357d7b",
                "#3d6362",
                "#dd7a55",
                "#7e388a",
                "#4a2251",
                "#330E42",
                "#270831"
        });
        return colorTools;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);


        final int x0 = (width / 3);

        // Bands are drawn top to bottom, each starting at the running sum of the heights above it.
        // With height 1920 the heights are 480, 240, 147, 106, 83, 71, 71, 128 and 192, which puts
        // the tops at 0, 480, 720, 867, 973, 1056, 1127, 1198, 1326 and 1518.
        paint3.setColor(Color.parseColor(colors[0]));
        path.reset();
        // The rectangle is filled even without close(), because a filled path is treated as
        // closed.
        path.moveTo(0f, 0f);
        path.lineTo(width, 0);
        path.lineTo(width, (height / 4));
        path.lineTo(0, (height / 4));
        path.lineTo(0, 0f);
        canvas.drawPath(path, paint3);

        paint3.setColor(Color.parseColor(colors[1]));
        path.reset();
        // Each band repeats the previous band's bottom expression as its own top, so the truncated
        // integer values match exactly and no gap or overlap appears between neighbours.
        path.moveTo(0f, height / 4);
        path.lineTo(width, (height / 4));
        path.lineTo(width, (height / 4) + (height / 8));
        path.lineTo(0, (height / 4) + (height / 8));
        path.lineTo(0, (height / 4));
        canvas.drawPath(path, paint3);


        paint3.setColor(Color.parseColor(colors[2]));
        path.reset();
        path.moveTo(0f, (height / 4) + (height / 8));
        path.lineTo(width, (height / 4) + (height / 8));
        // Each division truncates on its own: with height 1920, height / 13 gives 147 rather than
        // 147.7.
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13));
        path.lineTo(0, (height / 4) + (height / 8));
        canvas.drawPath(path, paint3);

        paint3.setColor(Color.parseColor(colors[3]));
        path.reset();
        path.moveTo(0f, (height / 4) + (height / 8) + (height / 13));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13));
        canvas.drawPath(path, paint3);

        paint3.setColor(Color.parseColor(colors[4]));
        path.reset();
        path.moveTo(0f, (height / 4) + (height / 8) + (height / 13) + (height / 18));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18));
        canvas.drawPath(path, paint3);

        paint3.setColor(Color.parseColor(colors[5]));
        path.reset();
        path.moveTo(0f, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23));
        canvas.drawPath(path, paint3);

        paint3.setColor(Color.parseColor(colors[6]));
        // The disc is centered horizontally on the top edge of the colors[5] band, with radius
        // width / 4. At 1080 by 1920 that gives center (540, 1056) and radius 270, so the disc
        // covers the bands above from y 786 down to 1127; the colors[7] band drawn next hides the
        // rest.
        canvas.drawCircle((width / 2), ((height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23)), (width / 4), paint3);


        paint3.setColor(Color.parseColor(colors[7]));
        path.reset();
        // This band starts where the colors[5] band ends, not at the disc, and reuses height / 27
        // for its own height.
        path.moveTo(0f, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27));
        canvas.drawPath(path, paint3);

        paint3.setColor(Color.parseColor(colors[8]));
        path.reset();
        path.moveTo(0f, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27) + (height / 15));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27) + (height / 15));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27));
        canvas.drawPath(path, paint3);

        paint3.setColor(Color.parseColor(colors[9]));
        path.reset();
        path.moveTo(0f, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27) + (height / 15));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27) + (height / 15));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27) + (height / 15) + (height / 10));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27) + (height / 15) + (height / 10));
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27) + (height / 15));
        canvas.drawPath(path, paint3);

        paint3.setColor(Color.parseColor(colors[10]));
        path.reset();
        path.moveTo(0f, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27) + (height / 15) + (height / 10));
        path.lineTo(width, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27) + (height / 15) + (height / 10));
        // The last band runs to the full height, so it takes up whatever the earlier fractions
        // leave: about 21 percent of the height before truncation, or 402 of 1920 pixels.
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, (height / 4) + (height / 8) + (height / 13) + (height / 18) + (height / 23) + (height / 27) + (height / 27) + (height / 15) + (height / 10));
        canvas.drawPath(path, paint3);

        // Writes a debug entry tagged onDraw after every completed frame.
        Log.d("onDraw", "Complete");
    }
}
