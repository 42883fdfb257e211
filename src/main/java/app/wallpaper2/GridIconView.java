/*
 * Paints a fixed pattern in one colour on black: six translucent triangles in one path, four
 * mirror-image triangles in a second path, and twelve small dots. All of them are sized from the
 * view's width and height. The constructor picks the colour string and turns the size into fixed
 * coordinates once. onDraw only rebuilds the two reusable paths from those coordinates and fills
 * them with one paint. The two paths are drawn in separate calls with a translucent colour, so
 * where an inner triangle crosses an outline triangle the colour builds up.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class GridIconView extends BaseColorView {

    public final float width;

    public final float height;

    public final float margin;

    public final float offsetWide;

    public final float offsetFar;

    public final float dotRadius;

    public final float centerX;

    public final float thirdX;

    public final float centerY;

    public final float quarterY;

    public final float seventhY;

    public final float eighthY;

    public final float tenthY;

    public final float twelfthY;

    public final String[] colors;

    public final Paint strokePaint;

    public final Paint fillPaint;

    public final Path outlinePath;

    public final Path innerPath;

    public GridIconView(final int width,
                        final int height,
                        final int colorIndex,
                        final Context context,
                        final String customColor) {
        super(context);

        System.currentTimeMillis();

        // An index of -1 with a non-null custom value appends that value to the "#26" alpha
        // prefix. It is parsed only in onDraw, where Color.parseColor throws
        // IllegalArgumentException unless the combined string is a valid colour.
        if (colorIndex == -1 && customColor != null) {
            colors = new String[] {"#26" + customColor};
        } else {
            List<String[]> colorList = getPossibleColorList();

            // Any other index outside the list falls back to the first entry, including -1 without
            // a custom value.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        // Stroke paint, used as the template for the fill paint
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Fill paint used for all shapes
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Inside this constructor, width and height name the int parameters, so every division
        // below is integer arithmetic before any float scaling. Width 1080 gives a unit of 30,
        // hence margin 60, offsetWide 120, offsetFar 180 and dotRadius 15.
        this.width = width;
        this.height = height;

        // Base unit is width / 35 using integer division
        margin = width / 35 * 2f;
        offsetWide = width / 35 * 4f;
        offsetFar = width / 35 * 6f;
        dotRadius = width / 35 / 2f;

        // For a 1080 by 1920 view these give centerX 540, thirdX 360, centerY 960, quarterY 480,
        // seventhY 274 (1920 / 7 truncated), eighthY 240, tenthY 192 and twelfthY 160.
        centerX = width / 2;
        thirdX = width / 3;
        centerY = height / 2;
        quarterY = height / 4;
        seventhY = height / 7;
        eighthY = height / 8;
        tenthY = height / 10;
        twelfthY = height / 12;

        // Both paths are created once and reset on every draw, so onDraw does not allocate them.
        outlinePath = new Path();
        innerPath = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call. Each entry is a one-element array because onDraw reads
        // only colors[0], and all entries share the "#26" alpha prefix, so every shape is
        // translucent.
        List<String[]> res = new LinkedList<>();

        res.add(new String[]{"#26FFCD02"});
        res.add(new String[]{"#26FF0000"});
        res.add(new String[]{"#260BD318"});
        res.add(new String[]{"#2687CEFA"});
        res.add(new String[]{"#2601FDD7"});
        res.add(new String[]{"#26FF2D55"});
        res.add(new String[]{"#26C86EDF"});
        res.add(new String[]{"#26808000"});
        res.add(new String[]{"#26F0A30A"});
        res.add(new String[]{"#26A04000"});
        res.add(new String[]{"#26CCCCCC"});
        res.add(new String[]{"#2676608A"});
        res.add(new String[]{"#2687794E"});
        res.add(new String[]{"#26D80073"});
        res.add(new String[]{"#266D8764"});
        res.add(new String[]{"#26825A2C"});
        res.add(new String[]{"#264d79ff"});
        res.add(new String[]{"#26ff6600"});
        res.add(new String[]{"#266A00FF"});
        res.add(new String[]{"#261BA1E2"});

        return res;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Black goes down first so the translucent fills land on a known background rather than on
        // whatever the canvas held.
        canvas.drawColor(Color.BLACK);

        // Stroke paint setup
        Paint p = strokePaint;
        p.setDither(true);
        p.setColor(Color.parseColor(colors[0]));
        p.setStrokeWidth(2);
        p.setStyle(Paint.Style.STROKE);

        Paint ff = fillPaint;
        // set copies every setting of p, including anti-aliasing and dither, so the fill paint
        // differs from the stroke template only in what is set after this call.
        ff.set(p);
        ff.setColor(Color.parseColor(colors[0]));
        ff.setStrokeWidth(10);
        ff.setStyle(Paint.Style.FILL);

        // Six closed triangles, each a moveTo, two corner lineTo calls and a lineTo back to the
        // start. In order: one from the top-left toward the centre, one from the left third-line
        // to the right edge, a mirrored pair rising from the lower left and right sides, and two
        // long ones from the bottom to the right edge.
        outlinePath.reset();
        outlinePath.moveTo(margin, margin);
        outlinePath.lineTo(centerX - margin, centerY - eighthY);
        outlinePath.lineTo(centerX - offsetWide, centerY - eighthY);
        outlinePath.lineTo(margin, margin);
        outlinePath.moveTo(thirdX, margin);
        outlinePath.lineTo(width, centerY + margin);
        outlinePath.lineTo(width, centerY + offsetFar);
        outlinePath.lineTo(thirdX, margin);
        outlinePath.moveTo(margin, height - quarterY);
        outlinePath.lineTo(thirdX, centerY + tenthY);
        outlinePath.lineTo(thirdX - margin, centerY + tenthY - offsetWide);
        outlinePath.lineTo(margin, height - quarterY);
        outlinePath.moveTo(width - margin, height - quarterY);
        outlinePath.lineTo(width - thirdX, centerY + tenthY);
        outlinePath.lineTo(width - thirdX + margin, tenthY + centerY - offsetWide);
        outlinePath.lineTo(width - margin, height - quarterY);
        outlinePath.moveTo(thirdX, height - margin);
        outlinePath.lineTo(width, seventhY);
        outlinePath.lineTo(width, seventhY + offsetWide);
        outlinePath.lineTo(thirdX, height - margin);
        outlinePath.moveTo(margin, height - margin);
        outlinePath.lineTo(width, centerY + twelfthY);
        outlinePath.lineTo(width, centerY + twelfthY + offsetWide);
        outlinePath.lineTo(margin, height - margin);
        canvas.drawPath(outlinePath, ff);

        // Four triangles that mirror outline triangles one, two, five and six left to right, with
        // each x replaced by width - x. Where the outline reaches x = width, these reach x = 0.
        innerPath.reset();
        innerPath.moveTo(width - thirdX, margin);
        innerPath.lineTo(0, centerY + margin);
        innerPath.lineTo(0, offsetFar + centerY);
        innerPath.lineTo(width - thirdX, margin);
        innerPath.moveTo(width - margin, margin);
        innerPath.lineTo(centerX + margin, centerY - eighthY);
        innerPath.lineTo(centerX + offsetWide, centerY - eighthY);
        innerPath.lineTo(width - margin, margin);
        innerPath.moveTo(width - thirdX, height - margin);
        innerPath.lineTo(0, seventhY);
        innerPath.lineTo(0, seventhY + offsetWide);
        innerPath.lineTo(width - thirdX, height - margin);
        innerPath.moveTo(width - margin, height - margin);
        innerPath.lineTo(0, centerY + twelfthY);
        innerPath.lineTo(0, centerY + twelfthY + offsetWide);
        innerPath.lineTo(width - margin, height - margin);
        canvas.drawPath(innerPath, ff);

        // Ten of the twelve dots sit on triangle tips. The two at quarterY mark the left and right
        // sides, where no triangle starts.
        canvas.drawCircle(margin, margin, dotRadius, ff);
        canvas.drawCircle(thirdX, margin, dotRadius, ff);
        canvas.drawCircle(width - thirdX, margin, dotRadius, ff);
        canvas.drawCircle(width - margin, margin, dotRadius, ff);
        canvas.drawCircle(margin, quarterY, dotRadius, ff);
        canvas.drawCircle(width - margin, quarterY, dotRadius, ff);
        canvas.drawCircle(margin, height - quarterY, dotRadius, ff);
        canvas.drawCircle(thirdX, height - margin, dotRadius, ff);
        canvas.drawCircle(width - thirdX, height - margin, dotRadius, ff);
        canvas.drawCircle(width - margin, height - quarterY, dotRadius, ff);
        canvas.drawCircle(margin, height - margin, dotRadius, ff);
        canvas.drawCircle(width - margin, height - margin, dotRadius, ff);
    }
}
