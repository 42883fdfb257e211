/*
 * Paints a fixed, non-animated pattern: a solid background, a filled disc with a
 * background-colored cutout and a small highlight, two stroked rings, and two dashed arcs built
 * from stamped half-ellipse shapes. Every size is a multiple of unit, one sixtieth of the width
 * passed in. The constructor precomputes the offsets, the two dash paints and the palette. onDraw
 * reuses those paints and the shared arcBounds rectangle, resetting style, color and stroke width
 * before each use. Only palette entries 0 (background and cutout), 1 (highlight) and 2 (accent)
 * are read.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class CircleRingsView extends PatternViewBase {
    public final String[] colors;
    public final int unit, offsetX, offsetY;
    public final Paint fillPaint, arcPaint, glowArcPaint;
    public final RectF arcBounds;


    public CircleRingsView(Context context, int width, int patternIndex) {
        super(context);

        // Integer division: a width of 1080 gives unit 18, offsetX 54 and offsetY 90, while widths
        // under 60 give unit 0 and every shape collapses to zero size.
        unit = width / 60;
        offsetX = unit * 3;
        offsetY = unit * 5;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();

        Path path = new Path();
        // The lower half of a one-unit-wide, six-unit-tall ellipse, closed into a D shape, becomes
        // the dash stamp; addArc copies the coordinates into the path, so reusing arcBounds in
        // onDraw leaves the stamp unchanged.
        arcBounds.set(0, 0, unit, unit * 6);
        path.addArc(arcBounds, 0, 180);
        path.close();
        // A stamp is placed every 2.5 units along the drawn arc, starting 4 units in, and MORPH
        // bends each stamp to follow the curve.
        PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(path, offsetY / 2.0f, unit * 4, PathDashPathEffect.Style.MORPH);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setPathEffect(pathDashPathEffect);

        path = new Path();
        // The outer stamp is the upper half of an ellipse two units wide and eight tall, spaced
        // every 3 units with a 2-unit phase.
        arcBounds.set(-unit / 2.0f, 0, offsetX / 2.0f, unit * 8);
        path.addArc(arcBounds, 180, 180);
        path.close();
        pathDashPathEffect = new PathDashPathEffect(path, offsetX, unit * 2, PathDashPathEffect.Style.MORPH);
        glowArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowArcPaint.setPathEffect(pathDashPathEffect);

        List<String[]> possibilities = getPossibleColorList();
        // use patternIndex if it is valid
        this.colors = possibilities != null && patternIndex >= 0 && patternIndex < possibilities.size()
                ? possibilities.get(patternIndex) : possibilities.get(0);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();

        possibleColorList.add(new String[]{"#000000", "#CCFFFFFF", "#e67300"});

        possibleColorList.add(new String[]{
                "#EDBB99", "#80F6DDCC",
                "#E59866", "#F5B7B1", "#80FADBD8",
                "#EC7063", "#D2B4DE", "#80E8DAEF",
                "#CC8E44AD", "#76D7C4", "#80D1F2EB", "#CC48C9B0"
        });

        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.parseColor(colors[0]));

        //draw fill
        Paint fillPaint = this.fillPaint;
        // The shared paint was left in STROKE style by the previous frame, so FILL must be
        // restored before the discs are drawn.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[2]));
        int unit = this.unit, offsetX = this.offsetX, offsetY = this.offsetY;
        // The main disc is centered at (6u, 8u) with radius 6u, which is (108, 144) and radius 108
        // at unit 18; the cutout and highlight are drawn afterwards so they cover part of it.
        canvas.drawCircle(unit * 3 + offsetX, unit * 3 + offsetY, unit * 6, fillPaint);
        fillPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(unit * 4 + offsetX, unit * 5 + offsetY, unit * 3, fillPaint);
        fillPaint.setColor(Color.parseColor(colors[1]));
        canvas.drawCircle(unit * 4 + offsetX - unit / 2f, unit * 5 + offsetY - unit / 2f, unit * 3 / 4f, fillPaint);

        // draw circle stroke
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.parseColor(colors[2]));
        fillPaint.setStrokeWidth(unit / 4f);
        canvas.drawCircle(unit * 4 + offsetX, unit * 5 + offsetY, unit * 2 + unit / 6f, fillPaint);
        fillPaint.setStrokeWidth(unit);
        // A wide ring of radius 12u around the main disc's center.
        canvas.drawCircle(unit * 3 + offsetX, unit * 3 + offsetY, unit * 12, fillPaint);

        // draw inner dashed arc
        Paint arcPaint = this.arcPaint;
        arcPaint.setColor(Color.parseColor(colors[2]));
        arcPaint.setStrokeWidth(unit * 6);
        RectF arcBounds = this.arcBounds;
        // The square reaches 15 units from the main center each way; the arc starts at the top
        // (-90 degrees) and sweeps 270 degrees clockwise, leaving the upper-left quarter open.
        arcBounds.set((unit * 3 + offsetX) - unit * 15, (unit * 3 + offsetY) - unit * 15, (unit * 3 + offsetX) + unit * 15, (unit * 3 + offsetY) + unit * 15);
        canvas.drawArc(arcBounds, -90, 270, false, arcPaint);

        // draw outer dashed arc
        Paint glowArcPaint = this.glowArcPaint;
        glowArcPaint.setColor(Color.parseColor(colors[2]));
        glowArcPaint.setStrokeWidth(unit * 8);
        // Same center and sweep at radius 16 units, so the outer stamps sit just outside the inner
        // ones.
        arcBounds.set(unit * 3 + offsetX - unit * 16, unit * 3 + offsetY - unit * 16, unit * 3 + offsetX + unit * 16, unit * 3 + offsetY + unit * 16);
        canvas.drawArc(arcBounds, -90, 270, false, glowArcPaint);
    }
}
