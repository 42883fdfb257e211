/*
 * Draws concentric rings over black around a point two thirds of the way across and down the view:
 * a tiny central circle and 49 rings of growing radius, each overlaid with a 210-degree arc whose
 * start angle turns 20 degrees per ring. The constructor fixes the palette, either built from an
 * accent colour or picked from getPossibleColorList, and then derives strokeSize, the centre and
 * both paints from it. onDraw only reuses these values and rewrites innerRect for each ring.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.badge.PathMathUtils;
import java.util.LinkedList;
import java.util.List;
import util.ViewHelper;

public final class SpinnerView extends PatternViewBase {
    public final RectF outerRect;
    public final RectF innerRect;

    public final Paint strokePaint;
    public final Paint trackPaint;
    /**
     * Two colour strings; only palette[0] feeds the paints, both in the constructor.
     */
    public final String[] palette;

    /**
     * width/40 with integer division, 27 at width 1080; it is the radius step between rings and
     * roughly the side of the centre square.
     */
    public final int strokeSize;
    public final int centerX;
    public final int centerY;

    public SpinnerView(int width, int height, int index, Context mContext, String accent) {
        super(mContext);
        System.currentTimeMillis();
        // Index -1 with an accent builds a two-entry palette by prefixing alpha bytes #26 (38 of
        // 255) and #1A (26 of 255); a six-digit accent such as 00FF00 gives #2600FF00 and
        // #1A00FF00.
        if (index == -1 && accent != null) {
            palette = new String[]{ViewHelper.concatStrings("#26", accent), ViewHelper.concatStrings("#1A", accent)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any other out-of-range index, including -1 without an accent, falls back to the
            // first row.
            if (null == colorList || index < 0 || index >= colorList.size()) {
                palette = colorList.get(0);
            } else {
                palette = colorList.get(index);
            }
        }
        this.strokeSize = width / 40;
        // Centre at two thirds of each side: 1080 - 360 = 720 and 1920 - 640 = 1280 for a 1080 by
        // 1920 view.
        this.centerX = width - (width / 3);
        this.centerY = height - (height / 3);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStrokeWidth(ViewHelper.setPaintColorDivide(palette[0], this.strokePaint, this.strokeSize, 5));

        // trackPaint starts from strokePaint through the helper, then gets its own width from
        // strokeSize with divisor 3 and an explicit STROKE style, so its arcs are drawn as
        // outlines.
        this.trackPaint = PathMathUtils.newPaintWithStyle(this.strokePaint, Paint.Style.STROKE, 1);
        this.trackPaint.setStrokeWidth(ViewHelper.setPaintColorDivide(palette[0], this.trackPaint, this.strokeSize, 3));
        this.trackPaint.setStyle(Paint.Style.STROKE);

        this.outerRect = new RectF();
        // A square of side 2*(strokeSize/2), 26 px when strokeSize is 27, centred on the centre
        // point.
        this.outerRect.set(this.centerX - strokeSize / 2,
                this.centerY - strokeSize / 2,
                this.centerX + strokeSize / 2,
                this.centerY + strokeSize / 2);

        this.innerRect = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty rows, each holding one hue at alpha 0x26 and again at 0x1A, the same form the
        // accent branch builds.
        List<String[]> list = new LinkedList<>();
        list.add(new String[] {"#260BD318", "#1A0BD318"});
        list.add(new String[] {"#26FFCD02", "#1AFFCD02"});
        list.add(new String[] {"#26FF0000", "#1AFF0000"});
        list.add(new String[] {"#2687CEFA", "#1A87CEFA"});
        list.add(new String[] {"#2601FDD7", "#1A01FDD7"});

        list.add(new String[] {"#26FF2D55", "#1AFF2D55"});
        list.add(new String[] {"#26C86EDF", "#1AC86EDF"});
        list.add(new String[] {"#26808000", "#1A808000"});
        list.add(new String[] {"#26F0A30A", "#1AF0A30A"});
        list.add(new String[] {"#26A04000", "#1AA04000"});

        list.add(new String[] {"#26CCCCCC", "#1ACCCCCC"});
        list.add(new String[] {"#2676608A", "#1A76608A"});
        list.add(new String[] {"#2687794E", "#1A87794E"});
        list.add(new String[] {"#26D80073", "#1AD80073"});
        list.add(new String[] {"#266D8764", "#1A6D8764"});

        list.add(new String[] {"#26825A2C", "#1A825A2C"});
        list.add(new String[] {"#264d79ff", "#1A4d79ff"});
        list.add(new String[] {"#26ff6600", "#1Aff6600"});
        list.add(new String[] {"#266A00FF", "#1A6A00FF"});
        list.add(new String[] {"#261BA1E2", "#1A1BA1E2"});
        return list;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        int outlineStrokeSize = this.strokeSize;

        Paint outerPaint = this.strokePaint;
        Paint innerPaint = this.trackPaint;

        // Central dot: a full 360-degree sweep over the small outerRect.
        canvas.drawArc(outerRect, 0, 360, false, outerPaint);

        // i runs 2, 4, ..., 98, giving 49 rings of radius strokeSize*i (54 to 2646 px at
        // strokeSize 27), so the larger rings extend past the view edges; o grows by 20 per ring.
        for (int i = 2, o = 0; i < 100; i+=2, o+=20) {
            innerRect.set(this.centerX - outlineStrokeSize * i,
                    this.centerY - outlineStrokeSize * i,
                    this.centerX + outlineStrokeSize * i,
                    this.centerY + outlineStrokeSize * i);

            canvas.drawArc(innerRect, 0, 360, false, outerPaint);
            // A negative sweep goes counter-clockwise, so each arc spans 210 degrees back from 100
            // - o; the start shifts 20 degrees per ring and comes back to its first direction when
            // o reaches 360, at i = 38.
            canvas.drawArc(innerRect, 100 - o, -210, false, innerPaint);
        }

    }
}
