package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * Torn pattern: strips with a jagged, torn lower edge stacked down the view, over a black background.
 */
public final class TornPatternView extends PatternViewBase {
    public final int width, height;
    public final String[] colors;
    public final Paint paint;
    public final Path path;

    public TornPatternView(int width, int height, int colorIdx, Context context, String style2Color) {
        super(context);
        // colorIdx -1 with a style2Color uses that colour with "#26" prepended as its alpha byte;
        // any other index outside the list falls back to entry 0.
        if (colorIdx == -1 && style2Color != null) {
            this.colors = new String[]{"#26" + style2Color};
        } else {
            List<String[]> colorList = getPossibleColorList();
            this.colors = colorList.get(colorIdx >= 0 && colorIdx < colorList.size() ? colorIdx : 0);
        }
        this.width = width;
        this.height = height;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.parseColor(colors[0]));
        this.path = new Path();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<String[]>();
        for (String color : new String[]{"87CEFA", "FFCD02", "0BD318", "FF0000", "01FDD7", "b3ffb3", "C86EDF",
                "808000", "F0A30A", "A04000", "CCCCCC", "76608A", "87794E", "D80073", "6D8764", "825A2C",
                "4d79ff", "ff6600", "6A00FF", "1BA1E2"}) {
            colorList.add(new String[]{"#26" + color});
        }
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Twelve strips; every other one is filled down to a zigzag edge of 20 teeth.
        float strip = height / 12f;
        float tooth = width / 20f;
        for (int row = 0; row < 12; row += 2) {
            float top = row * strip;
            path.reset();
            path.moveTo(0, top);
            path.lineTo(width, top);
            for (int i = 20; i >= 0; i--) {
                path.lineTo(i * tooth, top + strip + (i % 2 == 0 ? 0 : strip / 3));
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
