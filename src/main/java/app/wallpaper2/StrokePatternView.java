/*
 * Strokes one fixed web of straight lines across a black background in a single translucent
 * colour. The path is built once in the constructor from the given width and height, so onDraw
 * only repaints it. The colour comes either from a caller-supplied hex string behind the "#26"
 * prefix or from a fixed list of palettes, each holding one string. The same path is stroked three
 * times: thin, wide, then thin again.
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

public final class StrokePatternView extends PatternViewBase {
    /**
     * Always a single entry. Every palette string here starts with alpha 26 hex, which is 38 of
     * 255.
     */
    public final String[] colors;
    public final Paint linePaint;
    public final Paint glowPaint;
    public final Path path;

    public StrokePatternView(int width, int height, int colorIndex, Context context, String defaultColor) {
        super(context);
        System.currentTimeMillis();

        // Index -1 together with a non-null defaultColor bypasses the palette list.
        // Color.parseColor later accepts only #RRGGBB or #AARRGGBB forms, so the joined string
        // must be one of them or construction throws.
        if (colorIndex == -1 && defaultColor != null) {
            colors = new String[1];
            colors[0] = ColorPathUtils.concatStrings("#26", defaultColor);
        } else {
            List<String[]> colorList = this.getPossibleColorList();
            // Any other out-of-range index, including -1 with a null defaultColor, falls back to
            // the first palette.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        final int strokeWidth = width / 35;
        final int strokeWidth2 = strokeWidth * 2;
        final int strokeWidth4 = strokeWidth * 4;
        final int strokeWidth05 = strokeWidth / 2;

        final int centerWidth = width / 2;
        final int widthDiv3 = width / 3;
        final int widthDiv4 = width / 4;
        final int widthDiv5 = width / 5;
        final int widthDiv7 = width / 7;
        final int widthDiv15 = width / 15;
        final int centerHeight = height / 2;
        final int heightDiv3 = height / 3;
        final int heightDiv4 = height / 4;
        final int heightDiv5 = height / 5;

        path = new Path();

        // The thin stroke is anti-aliased; the wide glow paint is not.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor(this.colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth05);

        glowPaint = new Paint();
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(this.colors[0]));
        glowPaint.setStrokeWidth(strokeWidth2);

        // Each moveTo starts a separate open subpath, so lines branch from shared hub points such
        // as (width/7, height/4) and the centre. At 1080×1920 these are (154, 480) and (540, 960).
        path.reset();
        path.moveTo(0, centerHeight);
        path.lineTo(widthDiv7, heightDiv4);
        path.lineTo(widthDiv15, 0);

        path.moveTo(widthDiv7, heightDiv4);
        path.lineTo(0, heightDiv5);

        path.moveTo(widthDiv7, heightDiv4);
        path.lineTo(centerWidth, centerHeight);
        path.lineTo(widthDiv3, 0);
        path.moveTo(centerWidth, centerHeight);
        path.lineTo(widthDiv3 + strokeWidth2, 0);
        path.moveTo(centerWidth, centerHeight);
        path.lineTo(width - strokeWidth2, 0);
        path.moveTo(centerWidth, centerHeight);
        // Hub near the right edge at (1020, 640) for 1080×1920. Several later subpaths branch from
        // it and from the point 4 units below it.
        path.lineTo(width - strokeWidth2, heightDiv3);
        path.lineTo(width, heightDiv3 - strokeWidth2);
        path.moveTo(width - strokeWidth2, heightDiv3);
        path.lineTo(width - strokeWidth2, heightDiv3 + strokeWidth4);
        path.moveTo(width - strokeWidth2, heightDiv3);
        path.lineTo(widthDiv7, heightDiv4);
        path.moveTo(width - strokeWidth2, heightDiv3 + strokeWidth4);
        path.lineTo(widthDiv3, heightDiv4 + strokeWidth);
        path.lineTo(centerWidth, centerHeight);
        path.moveTo(width - strokeWidth2, heightDiv3 + strokeWidth4);
        path.lineTo(centerWidth - strokeWidth2, centerHeight);
        path.lineTo(0, height - heightDiv3);
        path.moveTo(centerWidth - strokeWidth2, centerHeight);
        path.lineTo(0, height - heightDiv4);
        path.moveTo(centerWidth - strokeWidth2, centerHeight);
        path.lineTo(widthDiv5, height);
        path.lineTo(width - widthDiv4, height - heightDiv4);
        path.lineTo(centerWidth - strokeWidth2, centerHeight);
        path.lineTo(widthDiv7, heightDiv4);
        path.lineTo(0, centerHeight);
        path.lineTo(width - widthDiv4, height - heightDiv4);
        path.lineTo(width, centerHeight);
        path.moveTo(width - widthDiv4, height - heightDiv4);
        path.lineTo(width, height);
        path.moveTo(width, centerHeight);
        path.lineTo(width - strokeWidth2, centerHeight - strokeWidth2);
        path.moveTo(0, centerHeight);
        path.lineTo(widthDiv7, heightDiv4);
        // close() acts only on the last subpath, which runs from (0, height/2) to (width/7,
        // height/4).
        path.close();

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#2600FFFF"}); // CYAN
        possibleColorList.add(new String[]{"#26FF0000"}); // RED
        possibleColorList.add(new String[]{"#26FFCD02"}); // YELLOW
        possibleColorList.add(new String[]{"#260BD318"}); // GREEN
        possibleColorList.add(new String[]{"#2687CEFA"}); // TONER BLUE
        possibleColorList.add(new String[]{"#26b3ffb3"}); // lime
        possibleColorList.add(new String[]{"#26C86EDF"}); // pink
        possibleColorList.add(new String[]{"#26808000"}); // OLIVE
        possibleColorList.add(new String[]{"#26F0A30A"}); // AMBER
        possibleColorList.add(new String[]{"#26A04000"}); // BROWN
        possibleColorList.add(new String[]{"#26CCCCCC"}); // SILVER
        possibleColorList.add(new String[]{"#2676608A"}); // MAUVE
        possibleColorList.add(new String[]{"#2687794E"}); // OLIVE
        possibleColorList.add(new String[]{"#26D80073"}); // MAGENTA
        possibleColorList.add(new String[]{"#266D8764"}); // TEA
        possibleColorList.add(new String[]{"#26825A2C"}); // SIENNA
        possibleColorList.add(new String[]{"#264d79ff"}); // azure
        possibleColorList.add(new String[]{"#26ff6600"}); // orange
        possibleColorList.add(new String[]{"#266A00FF"}); // violet
        possibleColorList.add(new String[]{"#261BA1E2"}); // cobalt

        return possibleColorList;
    }

    /**
     * Because the colour is translucent, overlapping strokes add up. Drawing the thin line both
     * before and after the wide glow keeps it brighter than the glow.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(path, linePaint);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, linePaint);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

}
