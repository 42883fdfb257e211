/*
 * Draws a static wallpaper: a fill over the whole view, then a column of fixed text lines, each
 * laid along its own slightly descending line from left to right. The constructor picks one colour
 * theme from getPossibleColorList, falling back to the first, and derives two paints from it:
 * titlePaint for the fill and textPaint, in a font loaded from the app assets, for the lines.
 * onDraw reuses the single path field, first for the fill rectangle and then, reset for every
 * line, as each text baseline.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class ScrollTextView extends PatternViewBase {
    public final String[] colors;
    public final int width;
    public final int height;
    /**
     * Integer division, so width 1080 gives unit 18; it sets the left text margin and, times four,
     * the text size of 72 pixels.
     */
    public final int unit;
    public final Paint titlePaint;
    public final Paint textPaint;
    public final Path path;

    public ScrollTextView(Context context, int width, int height, int themeId) {
        super(context);

        long lastTime = System.currentTimeMillis();

        List<String[]> themes = getPossibleColorList();
        // Ids outside the list fall back to the first theme; the list holds ten themes, so ids 0
        // to 9 select one and an id of 12 gives theme 0.
        if (themes != null && themeId >= 0 && themeId < themes.size()) {
            colors = themes.get(themeId);
        } else {
            colors = themes.get(0);
        }
        this.width = width;
        this.height = height;
        this.unit = width / 60;
        int smallUnit = this.height / 60;
        Typeface fontFamilyAllura = Typeface.createFromAsset(context.getAssets(), "fonts/Allura-Regular.ttf");

        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        this.titlePaint = PathMathUtils.newPaintWithColor(colors[0], backgroundPaint, Paint.ANTI_ALIAS_FLAG);
        this.titlePaint.setStyle(Paint.Style.FILL);
        this.textPaint = PathMathUtils.newPaintWithColor(colors[1], titlePaint, Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTypeface(fontFamilyAllura);
        this.textPaint.setTextSize((float) (4 * unit));
        // Replaces whatever colour the helper applied from the second entry, so the text always
        // takes the third theme entry, a translucent white in every listed theme.
        this.textPaint.setColor(Color.parseColor(colors[2]));

        this.path = new Path();
        Path path2 = new Path();
        Path path3 = new Path();
        Path path4 = new Path();
        Path path5 = new Path();
        Path path6 = new Path();
        Path path7 = new Path();
        Path path8 = new Path();
        Path path9 = new Path();
        int eighthWidth = width / 8;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorsList = new LinkedList<>();
        // The entries are a base colour, background (title paint), and text colour.
        colorsList.add(new String[]{"#ffffff", "#4E5A43", "#33ffffff"});
        colorsList.add(new String[]{"#ffffff", "#041432", "#33ffffff"});
        colorsList.add(new String[]{"#ffffff", "#104C50", "#33ffffff"});
        colorsList.add(new String[]{"#ffffff", "#125437", "#33ffffff"});
        colorsList.add(new String[]{"#ffffff", "#0B320D", "#33ffffff"});
        colorsList.add(new String[]{"#ffffff", "#2E320B", "#33ffffff"});
        colorsList.add(new String[]{"#ffffff", "#3E1D0E", "#33ffffff"});
        colorsList.add(new String[]{"#ffffff", "#300A1A", "#33ffffff"});
        colorsList.add(new String[]{"#ffffff", "#2A0A30", "#33ffffff"});
        colorsList.add(new String[]{"#ffffff", "#46462E", "#33ffffff"});

        return colorsList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long lastTime = System.currentTimeMillis();

        // Outlines the whole view so the filled rectangle lies under all the text.
        path.moveTo(0f, 0f);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, this.titlePaint);
        String[] SCALE = new String[]{
                "Be yourself; everyone else is already taken.",
                "The information contained in this website is",
                " for general information purposes only.",
                " The information is provided by Example Studio ",
                " keep the information up to date and correct, ",
                "we make no representations or warranties of any ",
                "kind, express or implied, about the completeness, ",
                "accuracy, reliability, suitability or availability ",
                "with respect to the website or the information, ",
                "products, services, or related graphics  ",
                "contained on the website for any purpose. ",
                "Any reliance you place on such information ",
                "is therefore strictly at your own risk",
                "The Android apps that Example Studio ",
                "creates are always outfitted with a broad",
                " range of features that enables our clients",
                " to execute different marketing and",
                " revenue generating strategies through ",
                "their Android app bottom of the screen.",
                "download icon on the top right.",
                "Enter the URL of the YouTube video ",
                "you want to download as an MP3. Click ",
                "enter' on your keyboard. As the video plays",
                " you'll see download options at the "
        };
        // Starts one step above the top so the first baseline begins at y = 0; the step is height
        // / 20, which must be positive for the loop to end.
        int mShift = -(this.height / 20);
        int mInterval = 0;
        // With height 1920 the step is 96 and mShift runs from -96 to 1824, giving 21 lines, so
        // SCALE entries 0 to 20 are drawn; a height not divisible by 20 can add another line.
        for (; mShift < this.height; mShift += this.height / 20) {
            path.reset();
            // Each baseline runs from (unit, step + mShift) to (width, height / 10 + mShift),
            // dropping about one step across the view; with 1080 by 1920 the first runs from (18,
            // 0) to (1080, 96).
            path.moveTo((float) unit, (float) ((this.height / 20) + mShift));
            path.lineTo((float) this.width, (float) ((this.height / 10) + mShift));
            // Zero offsets start each string at the path's left end with its baseline on the path.
            canvas.drawTextOnPath(SCALE[mInterval], path, 0.0F, 0.0F, this.textPaint);
            mInterval++;
        }
    }
}
