/*
 * Base pattern view: the constructor resolves one colour string, from a custom hex or a palette
 * index, and loads it into a shared anti-aliased paint, and onDraw tints the whole view with it
 * over black. Subclasses reuse width, height and paint, call super.onDraw, then paint black again
 * and draw their own shape.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

/**
 * Plain pattern: the whole view in one colour over black. The other plain patterns (digital, shadow, light, torn)
 * take its palette, colour choice and paint and draw their own shape.
 */
public class PlainPatternView extends PatternViewBase {
    public final int width, height;
    public final String[] colors;
    /**
     * Shared with subclasses, which may change its style and stroke before drawing.
     */
    public final Paint paint;

    public PlainPatternView(int width, int height, int colorIdx, Context context, String style2Color) {
        super(context);
        // colorIdx -1 with a style2Color uses that colour with "#26" prepended as its alpha byte;
        // any other index outside the list falls back to entry 0.
        if (colorIdx == -1 && style2Color != null) {
            // style2Color must be six hex digits for parseColor below to accept the result, e.g.
            // "FF0000" gives "#26FF0000"; other text makes it throw IllegalArgumentException.
            this.colors = new String[]{"#26" + style2Color};
        } else {
            List<String[]> colorList = getPossibleColorList();
            this.colors = colorList.get(colorIdx >= 0 && colorIdx < colorList.size() ? colorIdx : 0);
        }
        this.width = width;
        this.height = height;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.parseColor(colors[0]));
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final List<String[]> getPossibleColorList() {
        // Builds a fresh list of 20 one-colour arrays on every call, so index 3 gives
        // {"#26FF0000"}.
        List<String[]> colorList = new LinkedList<String[]>();
        for (String color : new String[]{"87CEFA", "FFCD02", "0BD318", "FF0000", "01FDD7", "b3ffb3", "C86EDF",
                "808000", "F0A30A", "A04000", "CCCCCC", "76608A", "87794E", "D80073", "6D8764", "825A2C",
                "4d79ff", "ff6600", "6A00FF", "1BA1E2"}) {
            colorList.add(new String[]{"#26" + color});
        }
        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Black goes first so the translucent colour shows over black rather than over whatever
        // was drawn behind the view.
        canvas.drawColor(paint.getColor());
    }
}
