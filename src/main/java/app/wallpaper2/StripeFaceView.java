/*
 * Paints a fixed layered picture: a full-canvas background, a circle, horizontal bands, a
 * zigzag-topped region, full-height vertical bars with small pennant shapes, slanted fills, a
 * stepped strip and six chevrons. Each shape is coloured from one of four ten-colour palettes. The
 * constructor chooses the palette by index, keeps the view size, and derives unit as a sixtieth of
 * the width to size the bars and pennants. onDraw reuses path and accentPath, resetting them
 * before each shape, and the drawing order is the layering: later fills cover earlier ones.
 * drawChevron is called last with the shared path.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.badge.StrokeUtils;
import app.curve.ScaleMath;

import java.util.LinkedList;
import java.util.List;

public final class StripeFaceView extends PatternViewBase {
    /**
     * Anti-aliased fill paint; only drawChevron draws with it.
     */
    public final Paint fillPaint;
    /**
     * Paint whose colour onDraw sets before each shape; it draws every shape in onDraw except the
     * chevrons.
     */
    public final Paint overlayPaint;
    public final int width;
    public final int height;
    /**
     * A sixtieth of the width by integer division, used as the step for bar widths and pennant
     * sizes; width 1080 gives 18.
     */
    public final int unit;
    /**
     * Ten colour strings. onDraw reads index 0 for the background, 7 for the circle, 1, 3 and 4
     * for the bands, 5 for the zigzag region, 2 for bars and pennants, 6 for the slanted lower
     * fill, 8 for the stepped strip and 9 for the accents.
     */
    public final String[] palette;
    /**
     * Shared scratch path. onDraw resets it before each shape and also hands it to drawChevron,
     * which resets it again, so no shape may rely on its earlier contents.
     */
    public final Path path;
    /**
     * Separate path reused for the five slanted accent shapes.
     */
    public final Path accentPath;

    public StripeFaceView(Context context, int width, int height, int unit) {
        super(context);
        List<String[]> possibleColorList = this.getPossibleColorList();
        // The parameter named unit serves only as the palette index here; the unit field is
        // computed from width below. An out-of-range index such as 4 or -1 falls back to palette
        // 0.
        if (possibleColorList != null && unit >= 0 && unit < possibleColorList.size()) {
            this.palette = possibleColorList.get(unit);
        } else {
            this.palette = possibleColorList.get(0);
        }

        this.path = new Path();
        this.accentPath = new Path();
        Paint paint = this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        this.overlayPaint = StrokeUtils.newPaintWithColor(this.palette[8], this.fillPaint, 1);
        this.overlayPaint.setStyle(style);
        this.overlayPaint.setColor(Color.WHITE);
        new RectF();
        this.width = width;
        this.height = height;
        // With a width under 60 this is 0, which shrinks every bar and pennant sized in units to
        // zero width.
        this.unit = width / 60;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    // Draws a small bird-like chevron whose width is twice its height.
    public final void drawChevron(Canvas canvas, float x, float y, float height, Path path) {
        float width = height * 2f;
        // The caller's path is cleared here, so passing the shared path discards whatever the
        // caller had built in it.
        path.reset();
        path.moveTo(x, y);

        float tempX = x + width / 4f;
        float tempY = ScaleMath.computeScaledY(height, 3f, 4f, y);
        path.lineTo(tempX, tempY);
        path.lineTo(tempX, tempY);

        // For height 10 the width is 20. The outline runs from (x, y) to (x+5, tempY), down to the
        // tip (x+6, y+10), back to (x+7, tempY), out to (x+20, y), in to (x+6, y+5) and back to
        // the start.
        float midX = x + 3f * width / 10f;
        path.lineTo(midX, y + height);

        path.lineTo(x + 7f * width / 20f, tempY);

        path.lineTo(x + width, y);

        path.lineTo(midX, y + height / 2f);

        path.lineTo(x, y);

        canvas.drawPath(path, this.fillPaint);
    }

    @Override
    public final List<String[]> getPossibleColorList() {
        // Four palettes of ten entries each; the constructor's index picks one. onDraw reads every
        // position from 0 to 9, so any added palette needs all ten. Eight-digit entries carry an
        // alpha byte before the RGB, which Color.parseColor accepts, so those shapes blend with
        // what lies under them.
        LinkedList list = new LinkedList();
        list.add(
                new String[]{"#568AB9", "#26ffffff", "#315E80", "#7f9ec8", "#8fa5ca", "#8B94B1", "#30404D", "#D69EDB",
                        "#969BD1", "#4D000000"});
        list.add(
                new String[]{"#47d696", "#26ffffff", "#315E80", "#7ebfa2", "#b2d7c7", "#8B94B1", "#30404D", "#f66f2f",
                        "#ffffff", "#4D000000"});
        list.add(
                new String[]{"#7e2750", "#26ffffff", "#315E80", "#d46398", "#d573a1", "#8B94B1", "#30404D", "#D69EDB",
                        "#969BD1", "#4D000000"});
        list.add(
                new String[]{"#2ff6d8", "#26ffffff", "#315E80", "#70c7ba", "#6d908b", "#8B94B1", "#30404D", "#f66f2f",
                        "#ffffff", "#4D000000"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int oneThird = this.width / 3;
        Paint paint = this.overlayPaint;
        String[] colors = this.palette;
        // The first layer is this full-canvas rectangle in colour 0; everything after it is
        // painted on top.
        paint.setColor(Color.parseColor(colors[0]));
        Path path = this.path;
        path.reset();
        path.moveTo(0.0F, 0.0F);
        path.lineTo(this.width, 0.0F);
        path.lineTo(this.width, this.height);
        path.lineTo(0.0F, this.height);
        path.lineTo(0.0F, 0.0F);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[7]));
        // The circle is centred a seventh of the width in and a tenth of the height above the
        // middle, with radius a seventh of the width; for 1080 by 1920 that is centre (154, 768),
        // radius 154. Here and below, coordinates are int expressions, so each division truncates
        // before the value widens to float.
        canvas.drawCircle(this.width / 7, this.height / 2 - this.height / 10, this.width / 7, paint);

        // Three stacked full-width bands follow: from h/2 - h/12 to the middle, from the middle to
        // h/2 + h/30, then down to the bottom. With height 1920 their edges are 800, 960, 1024 and
        // 1920, so they are drawn over the circle's lower part.
        paint.setColor(Color.parseColor(colors[1]));
        path.reset();
        path.moveTo(0.0F, this.height / 2 - this.height / 12);
        path.lineTo(this.width, this.height / 2 - this.height / 12);
        path.lineTo(this.width, this.height / 2);
        path.lineTo(0.0F, this.height / 2);
        path.lineTo(0.0F, this.height / 2 - this.height / 12);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[3]));
        path.reset();
        path.moveTo(0.0F, this.height / 2);
        path.lineTo(this.width, this.height / 2);
        path.lineTo(this.width, this.height / 2 + this.height / 30);
        path.lineTo(0.0F, this.height / 2 + this.height / 30);
        path.lineTo(0.0F, this.height / 2);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[4]));
        path.reset();
        path.moveTo(0.0F, this.height / 2 + this.height / 30);
        path.lineTo(this.width, this.height / 2 + this.height / 30);
        path.lineTo(this.width, this.height);
        path.lineTo(0.0F, this.height);
        path.lineTo(0.0F, this.height / 2 + this.height / 30);
        canvas.drawPath(path, paint);

        // The top edge zigzags between h/2 + h/8 and h/2 + h/10 across the first quarter of the
        // width, then slants to the bottom-right corner. For 1080 by 1920 the points run (0,1200),
        // (90,1152), (180,1200), (270,1152), then (1080,1920).
        paint.setColor(Color.parseColor(colors[5]));
        path.reset();
        path.moveTo(0.0F, this.height / 2 + this.height / 8);
        path.lineTo(this.width / 12, this.height / 2 + this.height / 10);
        path.lineTo(this.width / 6, this.height / 2 + this.height / 8);
        path.lineTo(this.width / 4, this.height / 2 + this.height / 10);
        path.lineTo(this.width, this.height);
        path.lineTo(0.0F, this.height);
        path.lineTo(0.0F, this.height / 2 + this.height / 8);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[2]));

        // Full-height vertical bar at two fifths of the width, 2 units wide; with width 1080 it
        // spans x 432 to 468. The paint colour stays colour 2 for every bar and pennant until the
        // colour 6 fill.
        path.reset();
        path.moveTo(this.width * 2 / 5, 0.0F);
        path.lineTo(this.width * 2 / 5, this.height);
        path.lineTo(this.width * 2 / 5 + this.unit * 2, this.height);
        path.lineTo(this.width * 2 / 5 + this.unit * 2, 0.0F);
        path.lineTo(this.width * 2 / 5, 0.0F);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[2]));

        // Pennant on the bar's left edge. It starts at (2w/5, 2h/5 - h/20), reaches 2 units left
        // and h/15 up, and returns to the bar edge 2 units above the start. For 1080 by 1920 the
        // points are (432,672), (396,544), (405,544) and (432,636).
        path.reset();
        path.moveTo(this.width * 2 / 5,
                this.height * 2 / 5 - this.height / 20);
        path.lineTo(this.width * 2 / 5 - this.unit * 2,
                this.height * 2 / 5 - this.height / 20 - this.height / 15);
        path.lineTo(this.width * 2 / 5 - this.unit * 2 +
                this.unit / 2,
                this.height * 2 / 5 - this.height / 20 - this.height / 15);
        path.lineTo(this.width * 2 / 5,
                this.height * 2 / 5 - this.height / 20 - this.unit * 2);
        path.lineTo(this.width * 2 / 5,
                this.height * 2 / 5 - this.height / 20);
        canvas.drawPath(path, paint);
        // Mirror-image pennant on the bar's right edge at 2w/5 + 2 units, pointing right and up
        // from a quarter of the height.
        path.reset();
        path.moveTo(this.width * 2 / 5 + this.unit * 2,
                this.height / 4);
        path.lineTo(this.width * 2 / 5 + this.unit * 4,
                this.height / 4 - this.height / 20);
        path.lineTo(this.width * 2 / 5 + this.unit * 4 -
                this.unit / 2,
                this.height / 4 - this.height / 20);
        path.lineTo(this.width * 2 / 5 + this.unit * 2,
                this.height / 4 - this.unit * 2);
        path.lineTo(this.width * 2 / 5 + this.unit * 2,
                this.height / 4);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        // Further bars: at w/2, five units wide; at 3w/5 + 5 units, three units wide with a left
        // pennant; at 3w/4 + 1 unit, four units wide; and at 9w/10 + 1 unit, two units wide with a
        // right pennant. Each later accent starts from one of these bar edges.
        path.reset();
        path.moveTo(this.width / 2, 0.0F);
        path.lineTo(this.width / 2, this.height);
        path.lineTo(this.width / 2 + this.unit * 5, this.height);
        path.lineTo(this.width / 2 + this.unit * 5, 0.0F);
        path.lineTo(this.width / 2, 0.0F);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(this.width * 3 / 5 + this.unit * 5, 0.0F);
        path.lineTo(this.width * 3 / 5 + this.unit * 5, this.height);
        path.lineTo(this.width * 3 / 5 + this.unit * 5 +
                this.unit * 3, this.height);
        path.lineTo(this.width * 3 / 5 + this.unit * 5 +
                this.unit * 3, 0.0F);
        path.lineTo(this.width * 3 / 5 + this.unit * 5, 0.0F);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[2]));
        path.reset();
        path.moveTo(this.width * 3 / 5 + this.unit * 5,
                this.height * 2 / 5 - this.height / 15);
        path.lineTo(this.width * 3 / 5 + this.unit * 5 -
                this.unit * 2, this.height * 2 / 5 - this.height / 15 -
                this.height / 15);
        path.lineTo(this.width * 3 / 5 + this.unit * 5 -
                this.unit * 2 + this.unit / 2,
                this.height * 2 / 5 - this.height / 15 - this.height / 15);
        path.lineTo(this.width * 3 / 5 + this.unit * 5,
                this.height * 2 / 5 - this.height / 15 - this.unit * 2);
        path.lineTo(this.width * 3 / 5 + this.unit * 5,
                this.height * 2 / 5 - this.height / 15);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(this.width * 3 / 4 + this.unit, 0.0F);
        path.lineTo(this.width * 3 / 4 + this.unit, this.height);
        path.lineTo(this.width * 3 / 4 + this.unit +
                this.unit * 4, this.height);
        path.lineTo(this.width * 3 / 4 + this.unit +
                this.unit * 4, 0.0F);
        path.lineTo(this.width * 3 / 4 + this.unit, 0.0F);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(this.width * 9 / 10 + this.unit, 0.0F);
        path.lineTo(this.width * 9 / 10 + this.unit, this.height);
        path.lineTo(this.width * 9 / 10 + this.unit +
                this.unit * 2, this.height);
        path.lineTo(this.width * 9 / 10 + this.unit +
                this.unit * 2, 0.0F);
        path.lineTo(this.width * 9 / 10 + this.unit, 0.0F);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(this.width * 9 / 10 + this.unit * 3,
                this.height / 3);
        path.lineTo(this.width * 9 / 10 + this.unit * 5,
                this.height / 3 - this.height / 20);
        path.lineTo(this.width * 9 / 10 + this.unit * 5 -
                this.unit / 2,
                this.height / 3 - this.height / 20);
        path.lineTo(this.width * 9 / 10 + this.unit * 3,
                this.height / 3 - this.unit * 2);
        path.lineTo(this.width * 9 / 10 + this.unit * 3,
                this.height / 3);
        canvas.drawPath(path, paint);

        // Slanted fill from h/2 + h/6 at the left and h/2 + h/20 at the right down to the bottom.
        // It is drawn after the bars, so it hides their lower ends; with height 1920 its top edge
        // runs from y 1280 to y 1056.
        paint.setColor(Color.parseColor(colors[6]));
        path.reset();
        path.moveTo(0.0F, this.height / 2 + this.height / 6);
        path.lineTo(this.width, this.height / 2 + this.height / 20);
        path.lineTo(this.width, this.height);
        path.lineTo(0.0F, this.height);
        path.lineTo(0.0F, this.height / 2 + this.height / 6);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[8]));
        path.reset();
        // Stepped strip at the circle's height. Its top steps down at w/6 and w/4, its right side
        // is at w/3, and its left side rises to h/2 - h/9. For 1080 by 1920 the top is 786, 818
        // and 856, the bottom 882 and the upper-left corner 747; the fill closes the last edge
        // back to the start.
        path.moveTo(0.0F, this.height / 2 - this.height / 10);
        path.moveTo(this.width / 6,
                this.height / 2 - this.height / 11);
        path.lineTo(this.width / 6,
                this.height / 2 - this.height / 11 +
                        this.height / 60);
        path.lineTo(this.width / 4,
                this.height / 2 - this.height / 11 +
                        this.height / 60);
        path.lineTo(this.width / 4,
                this.height / 2 - this.height / 11 +
                        this.height / 60 + this.height / 50);
        path.lineTo(this.width / 3,
                this.height / 2 - this.height / 11 +
                        this.height / 60 + this.height / 50);
        path.lineTo(this.width / 3,
                this.height / 2 - this.height / 11 +
                        this.height / 20);
        path.lineTo(0.0F,
                this.height / 2 - this.height / 11 +
                        this.height / 20);
        path.lineTo(0.0F,
                this.height / 2 - this.height / 9);
        canvas.drawPath(path, paint);

        // Five slanted accents in colour 9. Each starts at a vertical bar's right edge, runs to
        // the view's right edge or bottom-right corner, and returns to that bar's left edge a
        // little lower, so every quad spans one bar's width.
        paint.setColor(Color.parseColor(colors[9]));
        Path accentPath = this.accentPath; // Use saved-up instance
        accentPath.reset();
        // For 1080 by 1920 the points are (1026,1066), (1080,1152), (1080,1216) and (990,1078).
        accentPath.moveTo(
                this.width * 9 / 10 + this.unit * 3,
                this.height / 2 + this.height / 18);
        accentPath.lineTo(this.width,
                this.height / 2 + this.height / 10);
        accentPath.lineTo(this.width,
                this.height / 2 + this.height / 10 +
                        this.height / 30);
        accentPath.lineTo(
                this.width * 9 / 10 + this.unit,
                this.height / 2 + this.height / 18 +
                        this.height / 150);
        accentPath.lineTo(
                this.width * 9 / 10 + this.unit * 3,
                this.height / 2 + this.height / 18);
        canvas.drawPath(accentPath, paint);

        paint.setColor(Color.parseColor(colors[9]));
        accentPath.reset();
        accentPath.moveTo(
                this.width * 3 / 4 + this.unit * 5,
                this.height / 2 + this.height / 18 +
                        this.height / 65);
        accentPath.lineTo(this.width,
                this.height / 2 + this.height / 5);
        accentPath.lineTo(this.width,
                this.height / 2 + this.height / 5 +
                        this.height / 20);
        accentPath.lineTo(
                this.width * 3 / 4 + this.unit,
                this.height / 2 + this.height / 18 +
                        this.height / 45);
        accentPath.lineTo(
                this.width * 3 / 4 + this.unit * 5,
                this.height / 2 + this.height / 18 +
                        this.height / 65);
        canvas.drawPath(accentPath, paint);

        paint.setColor(Color.parseColor(colors[9]));
        accentPath.reset();
        accentPath.moveTo(
                this.width * 3 / 5 + this.unit * 5 + this.unit * 3,
                this.height / 2 + this.height / 18 +
                        this.height / 40);
        accentPath.lineTo(this.width,
                this.height / 2 + this.height / 4 +
                        this.height / 40);
        accentPath.lineTo(this.width,
                this.height / 2 + this.height / 4 +
                        this.height / 40 +
                        this.height / 25);
        accentPath.lineTo(
                this.width * 3 / 5 + this.unit * 5,
                this.height / 2 + this.height / 18 +
                        this.height / 30);
        accentPath.lineTo(
                this.width * 3 / 5 + this.unit * 5 + this.unit * 3,
                this.height / 2 + this.height / 18 +
                        this.height / 40);
        canvas.drawPath(accentPath, paint);

        paint.setColor(Color.parseColor(colors[9]));
        accentPath.reset();
        accentPath.moveTo(
                this.width / 2 + this.unit * 5,
                this.height / 2 + this.height / 18 +
                        this.height / 23);
        accentPath.lineTo(this.width,
                this.height / 2 + this.height / 3 +
                        this.height / 20);
        accentPath.lineTo(this.width,
                this.height / 2 + this.height / 3 +
                        this.height / 20 +
                        this.height / 15);
        accentPath.lineTo(
                this.width / 2,
                this.height / 2 + this.height / 18 +
                        this.height / 19);
        accentPath.lineTo(
                this.width / 2 + this.unit * 5,
                this.height / 2 + this.height / 18 +
                        this.height / 23);
        canvas.drawPath(accentPath, paint);

        paint.setColor(Color.parseColor(colors[9]));
        accentPath.reset();
        // The last accent ends on the bottom edge rather than the right edge, narrowing to 3 units
        // between w - 3 units and the bottom-right corner.
        accentPath.moveTo(
                this.width * 2 / 5 + this.unit * 2,
                this.height / 2 + this.height / 18 +
                        this.height / 16);
        accentPath.lineTo(this.width,
                this.height);
        accentPath.lineTo(this.width - this.unit * 3,
                this.height);
        accentPath.lineTo(
                this.width * 2 / 5,
                this.height / 2 + this.height / 18 +
                        this.height / 15);
        accentPath.lineTo(
                this.width * 2 / 5 + this.unit * 2,
                this.height / 2 + this.height / 18 +
                        this.height / 16);
        canvas.drawPath(accentPath, paint);

        // Six chevrons, each w/20 high and w/10 wide, drawn last so they sit on top of everything.
        // For 1080 by 1920, the first one's y mixes width into a vertical offset, giving 768 - 360
        // + 32 = 440, and the third one's x is w/5 - h/15 = 216 - 128 = 88.
        this.drawChevron(canvas, this.width / 5,
                this.height * 2 / 5 - this.width / 3 +
                        this.height / 60, this.width / 20, path);
        this.drawChevron(canvas, this.width / 5 +
                this.width / 15,
                this.height / 5 + this.height / 50,
                this.width / 20, path);
        this.drawChevron(canvas, this.width / 5 -
                this.height / 15,
                this.height / 7 + this.height / 50,
                this.width / 20, path);
        this.drawChevron(canvas, this.width / 5,
                this.height / 7 + this.height / 40,
                this.width / 20, path);
        this.drawChevron(canvas, this.width / 5,
                this.height / 10 + this.height / 50,
                this.width / 20, path);
        this.drawChevron(canvas, this.width / 5 +
                this.width / 15,
                this.height / 10 + this.height / 40,
                this.width / 20, path);
    }
}
