/*
 * Fills the view with vertical columns of text rows in one translucent color over a black
 * background. The constructor chooses that color, derives the text size and column offsets from
 * width / 35 and from fractions of the height, and prepares one text paint and one Random. Each
 * onDraw pass asks StrokeUtils.appendRandom for a new string for every row, so the Random's state
 * moves on with each redraw. Fifteen columns at fixed x offsets stop at different depths, which
 * gives the lower edge of the text its ragged outline.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.badge.StrokeUtils;
import util.ColorPathUtils;

public final class RandomTextWallView extends PatternViewBase {
    public final Paint paint;
    public final Paint textPaint;
    /**
     * Single-entry palette; only index 0 is read, as the text color.
     */
    public final String[] colors;
    public final int gap;
    public final int triple;
    public final int half;
    public final int width;
    public final int height;
    public final int halfHeight;
    public final int halfWidth;
    public final int thirdHeight;
    public final int thirdWidth;
    public final int quarterHeight;
    public final int quarterWidth;
    public final int quarterUnit;
    public final int fifthWidth;
    public final int fifthHeight;
    public final int sixthHeight;
    public final int seventhWidth;
    public final int seventhHeight;
    public final int fifteenthWidth;
    public final Random random;
    public final int unit;

    public RandomTextWallView(int width, int height, int color, Context c, String fillColor) {
        super(c);
        System.currentTimeMillis();
        // A color index of -1 with a non-null fillColor skips the palette. The single color is
        // then ColorPathUtils.concatStrings applied to "#33" and fillColor, the same "#33" prefix
        // every built-in entry carries.
        if (color == -1 && fillColor != null) {
            colors = new String[] { ColorPathUtils.concatStrings("#33", fillColor) };
        } else {
            List<String[]> colorList = this.getPossibleColorList();
            // Any other out-of-range index falls back to the first built-in entry.
            if (colorList != null && color >= 0 && color < colorList.size()) {
                colors = colorList.get(color);
            } else {
                colors = colorList.get(0);
            }
        }
        this.width = width;
        this.height = height;

        // With width 1080, unit is 30, gap 60, triple 90, half 15 and quarterUnit 7. A width under
        // 35 makes unit and gap zero.
        unit = width / 35;
        gap = unit * 2;
        triple = unit * 3;
        half = unit / 2;
        quarterUnit = unit / 4;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;
        halfHeight = height / 2;
        thirdHeight = height / 3;
        quarterHeight = height / 4;
        fifthHeight = height / 5;
        sixthHeight = height / 6;
        seventhHeight = height / 7;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = StrokeUtils.newPaintWithStyle(paint, Paint.Style.FILL, 1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[0]));
        // The text size equals the row spacing, so rows in a column sit one text height apart.
        textPaint.setTextSize(gap);
        random = new Random();
    }

    @Override
    public final boolean isActive() { return true; }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] {"#3301FDD7"});
        list.add(new String[] {"#33FFCD02"});
        list.add(new String[] {"#330BD318"});
        list.add(new String[] {"#3387CEFA"});
        list.add(new String[] {"#33FF0000"});
        list.add(new String[] {"#33FF2D55"});
        list.add(new String[] {"#33C86EDF"});
        list.add(new String[] {"#33808000"});
        list.add(new String[] {"#33F0A30A"});
        list.add(new String[] {"#33A04000"});
        list.add(new String[] {"#33CCCCCC"});
        list.add(new String[] {"#3376608A"});
        list.add(new String[] {"#3387794E"});
        list.add(new String[] {"#33D80073"});
        list.add(new String[] {"#336D8764"});
        list.add(new String[] {"#33825A2C"});
        list.add(new String[] {"#334d79ff"});
        list.add(new String[] {"#33ff6600"});
        list.add(new String[] {"#336A00FF"});
        list.add(new String[] {"#331BA1E2"});

        return list;
    }

    @Override
    public final void onDraw(final Canvas c) {
        super.onDraw(c);
        // The canvas is first cleared to black, then drawPaint covers the whole clip with paint's
        // current settings before any text is drawn.
        c.drawColor(Color.BLACK);
        c.drawPaint(paint);
        // A zero gap would make each loop below step by zero and never end, so drawing stops after
        // the background.
        if (gap <= 0) {
            return;
        }

        // Each loop draws one column: rows at y = 0, gap, 2·gap and so on while y stays below that
        // column's limit. For height 1920 and gap 60, this column at x 0 stops before 960, giving
        // 16 rows.
        for (int i = 0; i < halfHeight; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), 0, i, textPaint);
        }

        for (int i = 0; i < height - thirdHeight; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), fifteenthWidth, i, textPaint);
        }

        for (int i = 0; i < height; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), seventhWidth - half, i, textPaint);
        }

        // Adding gap to the limit lets this column reach one row deeper; for height 1920 its rows
        // run down to y 960, 17 rows.
        for (int i = 0; i < halfHeight + gap; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), fifthWidth - quarterUnit, i, textPaint);
        }

        for (int i = 0; i < halfHeight + triple; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), quarterWidth + half, i, textPaint);
        }

        for (int i = 0; i < height - quarterHeight; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), thirdWidth, i, textPaint);
        }

        for (int i = 0; i < thirdHeight; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), thirdWidth + gap + half, i, textPaint);
        }

        // The x offsets mix fractions of the width with unit-sized nudges: for width 1080 this
        // column sits at 540 - 30 = 510 and the next at 540 + 60 - 15 = 585.
        for (int i = 0; i < height - thirdHeight; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), halfWidth - unit, i, textPaint);
        }

        for (int i = 0; i < height - seventhHeight; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), halfWidth + gap - half, i, textPaint);
        }

        for (int i = 0; i < height - quarterHeight; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), width - thirdWidth - gap, i, textPaint);
        }

        for (int i = 0; i < halfHeight - gap; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), width - thirdWidth + half, i, textPaint);
        }

        for (int i = 0; i < height - quarterHeight; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), width - quarterWidth, i, textPaint);
        }

        // For 1080 x 1920 the last three columns sit at x 881, 941 and 1008 and end before y 1600,
        // 1280 and 1536.
        for (int i = 0; i < height - sixthHeight; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), width - seventhWidth - unit - half, i, textPaint);
        }

        for (int i = 0; i < height - thirdHeight; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), width - seventhWidth + half, i, textPaint);
        }

        for (int i = 0; i < height - fifthHeight; i+=gap) {
            c.drawText(StrokeUtils.appendRandom(random, 9, new StringBuilder("")), width - fifteenthWidth, i, textPaint);
        }
    }
}
