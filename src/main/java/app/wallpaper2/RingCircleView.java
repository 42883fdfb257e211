/*
 * Paints filled concentric circles centred above the top edge of the view, each circle in the next
 * entry of one of four 14-entry palettes. The largest circle is drawn first, so each smaller one
 * covers the middle of the one before and leaves a ring of it visible. The constructor only stores
 * the sizes and the chosen palette; all painting happens in onDraw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.color.PaintColorHelper;

public final class RingCircleView extends PatternViewBase {
    public final int size;
    public final int height;
    public final String[] ringColors;
    public Paint ringPaint;

    @Override // app.wallpaper2.PatternViewBase
    public final boolean isActive() {
        return true;
    }

    public RingCircleView(Context context, int size, int height, int colorIndex) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // An index below zero or past the last palette falls back to the first palette.
        this.ringColors = colorList == null || colorIndex < 0 || colorIndex >= colorList.size() ? colorList.get(0) : colorList.get(colorIndex);
        new Path();
        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = size;
        this.height = height;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Entries are six-digit hex strings without a leading '#'; onDraw pairs each one with a
        // StringBuilder that already starts with '#' when applying it.
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[]{"7f0f32", "94123b", "aa1443", "bf174c", "d41954", "d83065", "dd4776", "e15e87", "e57598",
                "ea8caa", "eea3bb", "f2bacc", "f6d1dd", "fbe8ee" });
        colorList.add(new String[]{ "002808","004B0F","09621B","13872A","1B9A35","2FB74A","3AD459","4CE56B","5BF57A","76FF92","8AFFA2","90FFA6","ACFFBD","C4FFD0" });
        colorList.add(new String[]{ "170022","240940","330066","4C0099","6600CC","7F00FF","8E69AF","9933FF","AA54FF","B870FF","C992FF","DDBAFF","E5CCFF","F2E5FF" });
        colorList.add(new String[]{ "2F2F00","555505","6E6E00","959501","B6B603","D1D100","E2E200","F3F300","FFFF41","FFFF7D","FFFFB2","FFFFD1","FFFFE2","FFFFEB" });

        return colorList;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        int size = this.size;
        int unit = size / 60;
        // A new Paint is created on every draw and stored in ringPaint, replacing the previous
        // one.
        this.ringPaint = new Paint();
        this.ringPaint.setDither(true);
        this.ringPaint.setStyle(Paint.Style.FILL);
        int centerX = size / 2;
        // The centre sits height / 8 above the top edge, so only the lower parts of the circles
        // are visible.
        int centerY = -(this.height / 8);
        // With size 1080 and height 1920, unit is 18 and the first radius is 240 + 1920 + 18 + 90
        // = 2268. With a step of 213, that gives 11 circles down to radius 138, so palette entries
        // 0 to 10 are used.
        int colorIndex = 0;
        // concentric rings shrinking by a ninth of the height, one color per ring
        for (int radius = (this.height / 8) + this.height + unit + (unit * 5); radius > 0; radius -= this.height / 9) {
            int nextIndex = colorIndex + 1;
            PaintColorHelper.applyColor(new StringBuilder("#"), ringColors[colorIndex], this.ringPaint);
            canvas.drawCircle(centerX, centerY, radius, this.ringPaint);
            colorIndex = nextIndex;
        }
    }
}
