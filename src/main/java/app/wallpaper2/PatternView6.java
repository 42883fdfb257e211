/*
 * Paints a fixed wallpaper of hexagons and small dot-and-line ornaments onto a Canvas, scaled to
 * the width and height given at construction. The constructor picks a six-colour palette, prepares
 * one anti-aliased paint and precomputes offsets as multiples of either width/80 or height/120, so
 * the layout stretches with the size. onDraw lets the base class draw first, then calls
 * drawHexagon for filled and outlined hexagons, and finally draws dots, short chords and
 * connecting lines in palette[5]. drawHexagon and onDraw share one Path, one Paint and the angle,
 * radius and point fields as scratch state, so each drawing step overwrites what the previous one
 * left, and several later steps depend on those leftovers.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.color.CurveUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Declared final, so the getPossibleColorList call made inside the constructor always reaches the
 * override in this class and never one from a subclass whose fields would not yet be set.
 */
public final class PatternView6 extends BaseColorView {
    /**
     * The six colour strings chosen in the constructor; onDraw reads indexes 1 to 5 and each
     * string is parsed with Color.parseColor when it is used, not once up front.
     */
    public final String palette[];

    /**
     * One Path reused for every hexagon and line; each shape resets it first, otherwise every
     * drawPath call would redraw all earlier segments as well.
     */
    public final Path path;
    /**
     * Shared paint whose colour and style are changed by drawHexagon and left that way after it
     * returns, so whatever the last call set carries over into the next drawing step.
     */
    public final Paint paint;

    /**
     * Drawing size passed to the constructor as floats; all positions come from these, not from
     * the view's measured size.
     */
    public final float width, height;

    /**
     * Horizontal layout unit, one eightieth of the width; every widthStep field and the stroke
     * width derive from it.
     */
    public final float widthUnit;

    /**
     * Half the width and height; used together with the steps to place shapes around the middle,
     * and the mirrored hexagon pairs rely on width being twice centerX.
     */
    public final float centerX, centerY;
    /**
     * Radius of each ornament dot and also the vertical layout unit, so changing it moves every
     * height-based position as well as resizing the dots.
     */
    public final float dotRadius;

    /**
     * Precomputed multiples of widthUnit, named by their factor, so onDraw can place shapes
     * without multiplying on every frame.
     */
    public final float widthStep2, widthStep3, widthStep4, widthStep6,
            widthStep7, widthStep8, widthStep9, widthStep10, widthStep11, widthStep12,
            widthStep13, widthStep14, widthStep15, widthStep16, widthStep17, widthStep18, widthStep19;

    /**
     * Precomputed multiples of dotRadius, named by their factor; since dotRadius is height/120,
     * heightStep30 is a quarter of the height and heightStep60 would reach centerY.
     */
    public final float heightStep2, heightStep3, heightStep4, heightStep5, heightStep6,
            heightStep7, heightStep8, heightStep9, heightStep10, heightStep11, heightStep12,
            heightStep13, heightStep14, heightStep15, heightStep18, heightStep19,
            heightStep20, heightStep22, heightStep23, heightStep24, heightStep25, heightStep26, heightStep27, heightStep30;


    /**
     * Scratch angle handed to the CurveUtils polar helpers; drawHexagon and onDraw both overwrite
     * it, and some onDraw steps deliberately reuse the value the previous step left behind.
     */
    public float angle;
    /**
     * Scratch radius used only by onDraw; drawHexagon takes its own radius parameter, which
     * shadows this field, so hexagon calls never change it.
     */
    public float radius;
    /**
     * Scratch point holding the last polar result; the horizontal edge lines take pointY from the
     * step just before them.
     */
    public float pointX, pointY;

    /**
     * Builds all geometry from the given size. For a 1080 by 1920 drawing, widthUnit is 13.5,
     * centerX is 540, centerY is 960 and dotRadius is 16, so heightStep7 is 112.
     */
    public PatternView6(Context context, float width, float height, int colorIndex) {
        super(context);

        // The list built below holds a single palette, so colorIndex 0 selects it and any other
        // value, negative or too large, falls through to the first palette.
        List<String[]> temp = getPossibleColorList();
        if (temp != null && colorIndex >= 0 && colorIndex < temp.size())
            palette = temp.get(colorIndex);
        else palette = temp.get(0);

        this.width = width;
        this.height = height;

        // Example: width 1080 gives widthUnit 13.5, so widthStep8 is 108 and widthStep16 is 216.
        widthUnit = width / 80;

        centerX = width / 2;
        centerY = height / 2;

        // Example: height 1920 gives dotRadius 16; tying the vertical steps to it keeps dot size
        // and vertical spacing in a fixed ratio.
        dotRadius = height / 120;


        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        // Starting colour and STROKE style; drawHexagon replaces both on each call, and onDraw
        // sets palette[5] again before the ornaments, but never sets the style back.
        paint.setColor(Color.parseColor(palette[5]));
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is an eighth of widthUnit, about 1.69 pixels for width 1080; it applies to
        // all outlines, chords and dot rings.
        paint.setStrokeWidth(widthUnit / 8f);

        // Each widthStepN equals N times widthUnit; for width 1080, widthStep19 is 256.5.
        widthStep2 = 2 * widthUnit;
        widthStep3 = 3 * widthUnit;
        widthStep4 = 4 * widthUnit;
        widthStep6 = 6 * widthUnit;
        widthStep7 = 7 * widthUnit;
        widthStep8 = 8 * widthUnit;
        widthStep9 = 9 * widthUnit;
        widthStep10 = 10 * widthUnit;
        widthStep11 = 11 * widthUnit;
        widthStep12 = 12 * widthUnit;
        widthStep13 = 13 * widthUnit;
        widthStep14 = 14 * widthUnit;
        widthStep15 = 15 * widthUnit;
        widthStep16 = 16 * widthUnit;
        widthStep17 = 17 * widthUnit;
        widthStep18 = 18 * widthUnit;
        widthStep19 = 19 * widthUnit;


        // Each heightStepN equals N times dotRadius, not a fraction of height directly; for height
        // 1920, heightStep30 is 480.
        heightStep2 = 2 * dotRadius;
        heightStep3 = 3 * dotRadius;
        heightStep4 = 4 * dotRadius;
        heightStep5 = 5 * dotRadius;
        heightStep6 = 6 * dotRadius;
        heightStep7 = 7 * dotRadius;
        heightStep8 = 8 * dotRadius;
        heightStep9 = 9 * dotRadius;
        heightStep10 = 10 * dotRadius;
        heightStep11 = 11 * dotRadius;
        heightStep12 = 12 * dotRadius;
        heightStep13 = 13 * dotRadius;
        heightStep14 = 14 * dotRadius;
        heightStep15 = 15 * dotRadius;
        heightStep18 = 18 * dotRadius;
        heightStep19 = 19 * dotRadius;
        heightStep20 = 20 * dotRadius;
        heightStep22 = 22 * dotRadius;
        heightStep23 = 23 * dotRadius;
        heightStep24 = 24 * dotRadius;
        heightStep25 = 25 * dotRadius;
        heightStep26 = 26 * dotRadius;
        heightStep27 = 27 * dotRadius;
        heightStep30 = 30 * dotRadius;
    }


    /**
     * Always reports true, with no dependence on size, palette or drawing state.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    // Draws a hexagon centred on (x, y) whose corners lie on the given radius.
    public final void drawHexagon(float x, float y, float radius, Canvas canvas, String color, Paint.Style style) {

        // Colour and style are written to the shared paint and stay set after the call, which is
        // how the ornaments drawn later in onDraw end up in the style of the last hexagon.
        paint.setColor(Color.parseColor(color));
        paint.setStyle(style);

        // Vertex at angle 0, taken from the polar helpers with the same centre and radius as every
        // other vertex of this hexagon.
        angle = 0.0f;
        pointX = (float) CurveUtils.polarX(angle, radius, x);
        pointY = (float) CurveUtils.polarY(angle, radius, y);

        // Clears the shared path so only this hexagon's outline is drawn, not the previous shape's
        // segments too.
        path.reset();
        path.moveTo(pointX, pointY);
        // Remaining vertices step the angle by 60, so 0, 60, 120, 180, 240 and 300 give six
        // corners.
        angle = 60.0f;
        pointX = (float) CurveUtils.polarX(angle, radius, x);
        pointY = (float) CurveUtils.polarY(angle, radius, y);
        path.lineTo(pointX, pointY);
        angle = 120.0f;
        pointX = (float) CurveUtils.polarX(angle, radius, x);
        pointY = (float) CurveUtils.polarY(angle, radius, y);
        path.lineTo(pointX, pointY);
        angle = 180.0f;
        pointX = (float) CurveUtils.polarX(angle, radius, x);
        pointY = (float) CurveUtils.polarY(angle, radius, y);
        path.lineTo(pointX, pointY);
        angle = 240.0f;
        pointX = (float) CurveUtils.polarX(angle, radius, x);
        pointY = (float) CurveUtils.polarY(angle, radius, y);
        path.lineTo(pointX, pointY);
        angle = 300.0f;
        pointX = (float) CurveUtils.polarX(angle, radius, x);
        pointY = (float) CurveUtils.polarY(angle, radius, y);
        path.lineTo(pointX, pointY);
        // The angle-0 point is repeated because the path is never closed with close(); in STROKE
        // style this final lineTo draws the sixth edge, while FILL closes the outline implicitly
        // anyway.
        angle = 0.0f;
        pointX = (float) CurveUtils.polarX(angle, radius, x);
        pointY = (float) CurveUtils.polarY(angle, radius, y);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);


    }


    /**
     * Builds a new list on each call with one palette of six colour strings; onDraw addresses them
     * as palette[1] to palette[5], so the palette must keep at least six entries.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> array = new LinkedList<>();

        array.add(new String[]{"#0D6e52ec", "#1A6e52ec", "#336e52ec", "#406e52ec", "#40a6eef9", "#66ffffff"});

        return array;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Start time is taken before super.onDraw, so the logged duration includes whatever the
        // base class draws.
        long s = System.currentTimeMillis();
        // Base class drawing goes first; everything below is painted over it, and later shapes in
        // this method cover earlier ones where they overlap.
        super.onDraw(canvas);

        // Nine large filled hexagons in palettes 1 to 4, spread over the upper and left part of
        // the canvas, with radii between heightStep7 and heightStep19.
        drawHexagon(widthStep8, heightStep7, heightStep7, canvas, palette[2], Paint.Style.FILL);
        drawHexagon(centerX - widthStep15, heightStep15, heightStep11, canvas, palette[3], Paint.Style.FILL);
        drawHexagon(centerX + widthStep6, heightStep5, heightStep11, canvas, palette[2], Paint.Style.FILL);
        drawHexagon(width - widthStep13, heightStep15, heightStep10, canvas, palette[1], Paint.Style.FILL);
        drawHexagon(widthStep7, heightStep26, heightStep9, canvas, palette[2], Paint.Style.FILL);
        drawHexagon(widthStep4, centerY - heightStep18, heightStep8, canvas, palette[4], Paint.Style.FILL);
        drawHexagon(centerX - widthStep14, centerY - heightStep27, heightStep9, canvas, palette[1], Paint.Style.FILL);
        drawHexagon(centerX + widthStep6, heightStep24, heightStep10, canvas, palette[1], Paint.Style.FILL);
        drawHexagon(widthStep3, centerY - heightStep26, heightStep19, canvas, palette[1], Paint.Style.FILL);
        // These nine repeat the previous nine rotated half a turn about the centre: each centre
        // (x, y) becomes (width - x, height - y) with the same radius and colour. Example at 1080
        // by 1920: (108, 112) pairs with (972, 1808).
        drawHexagon(width - widthStep8, height - heightStep7, heightStep7, canvas, palette[2], Paint.Style.FILL);
        drawHexagon(centerX + widthStep15, height - heightStep15, heightStep11, canvas, palette[3], Paint.Style.FILL);
        drawHexagon(centerX - widthStep6, height - heightStep5, heightStep11, canvas, palette[2], Paint.Style.FILL);
        drawHexagon(widthStep13, height - heightStep15, heightStep10, canvas, palette[1], Paint.Style.FILL);
        drawHexagon(width - widthStep7, height - heightStep26, heightStep9, canvas, palette[2], Paint.Style.FILL);
        drawHexagon(width - widthStep4, centerY + heightStep18, heightStep8, canvas, palette[4], Paint.Style.FILL);
        drawHexagon(centerX + widthStep14, centerY + heightStep27, heightStep9, canvas, palette[1], Paint.Style.FILL);
        drawHexagon(centerX - widthStep6, height - heightStep24, heightStep10, canvas, palette[1], Paint.Style.FILL);
        drawHexagon(width - widthStep3, centerY + heightStep26, heightStep19, canvas, palette[1], Paint.Style.FILL);

        // Six small filled hexagons around the centre in palette[4], again in three pairs mirrored
        // through (centerX, centerY), such as (centerX - widthStep2, centerY - heightStep4) and
        // (centerX + widthStep2, centerY + heightStep4).
        drawHexagon(centerX - widthStep2, centerY - heightStep4, heightStep6, canvas, palette[4], Paint.Style.FILL);
        drawHexagon(centerX - widthStep10, centerY - heightStep2, heightStep6, canvas, palette[4], Paint.Style.FILL);
        drawHexagon(centerX + widthStep9, centerY - heightStep7, heightStep3, canvas, palette[4], Paint.Style.FILL);
        drawHexagon(centerX + widthStep2, centerY + heightStep4, heightStep6, canvas, palette[4], Paint.Style.FILL);
        drawHexagon(centerX + widthStep10, centerY + heightStep2, heightStep6, canvas, palette[4], Paint.Style.FILL);
        drawHexagon(centerX - widthStep9, centerY + heightStep7, heightStep3, canvas, palette[4], Paint.Style.FILL);

        // Outlined hexagons of radius heightStep6 laid out like a honeycomb: within one column,
        // centres sit heightStep12 apart, twice the radius, and neighbouring columns are shifted
        // by heightStep6, e.g. widthStep3 uses heightStep12 and heightStep24 while widthStep15
        // uses heightStep6, heightStep18 and heightStep30.
        drawHexagon(widthStep3, heightStep12, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX - widthStep13, heightStep12, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(widthStep3, heightStep24, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX - widthStep13, heightStep24, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX + widthStep11, heightStep24, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX - widthUnit, heightStep18, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX - widthUnit, heightStep30, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(widthStep15, heightStep6, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(widthStep15, heightStep18, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(widthStep15, heightStep30, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        // The same column layout measured up from the bottom edge using height minus the step, so
        // the lower part of the honeycomb mirrors the upper one.
        drawHexagon(widthStep3, height - heightStep6, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(widthStep3, height - heightStep18, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(widthStep3, height - heightStep30, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX - widthStep13, height - heightStep18, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX - widthStep13, height - heightStep30, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(widthStep15, height - heightStep12, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(widthStep15, height - heightStep24, heightStep6, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX - widthUnit, height - heightStep24, heightStep6, canvas, palette[3], Paint.Style.STROKE);


        // Ten larger outlines of radius heightStep7 around the middle band, with centres at
        // centerY, centerY plus or minus heightStep7 and centerY plus or minus heightStep14,
        // alternating between neighbouring columns.
        drawHexagon(centerX - widthStep18, centerY, heightStep7, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX - widthStep4, centerY - heightStep7, heightStep7, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX - widthStep4, centerY + heightStep7, heightStep7, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX + widthStep10, centerY - heightStep14, heightStep7, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX + widthStep10, centerY, heightStep7, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(centerX + widthStep10, centerY + heightStep14, heightStep7, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(width - widthStep16, centerY - heightStep7, heightStep7, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(width - widthStep16, centerY + heightStep7, heightStep7, canvas, palette[3], Paint.Style.STROKE);
        drawHexagon(width - widthStep2, centerY, heightStep7, canvas, palette[3], Paint.Style.STROKE);
        // This is the last drawHexagon call, so STROKE is the style the paint keeps for all the
        // ornaments below.
        drawHexagon(width - widthStep2, centerY - heightStep14, heightStep7, canvas, palette[3], Paint.Style.STROKE);


        // Only the colour is reset; the style is still STROKE from the last outlined hexagon, so
        // every drawCircle below draws a ring of radius dotRadius, not a solid dot.
        paint.setColor(Color.parseColor(palette[5]));


        // First ornament, centred at (widthStep16, heightStep10) with radius heightStep8: rings at
        // five of the six 60-step angles, from 240 down to 0.
        radius = heightStep8;
        angle = 240;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 180;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 120;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 60;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 0;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        // Second ornament, centred at (centerX + widthStep16, heightStep10) with the same radius,
        // ringed at 180, 240, 300, 0 and 60.
        angle = 180;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 240;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 300;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 0;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 60;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        // Keeps the angle of 60 left from the previous ring and grows the radius to heightStep23,
        // so this ring lies further out along the same direction; the radial line drawn later
        // stops at heightStep22, which is where this ring's edge lies.
        radius = heightStep23;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        // Third ornament, centred at (centerX + widthStep19, centerY - heightStep27), ringed at
        // 240, 180, 120, 60 and 0.
        angle = 240;
        radius = heightStep8;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 180;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 120;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 60;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 0;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        // Fourth ornament, centred at (centerX - widthStep13, centerY - heightStep18), ringed at
        // 240, 300, 0 and 60.
        angle = 240;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep13);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 300;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep13);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 0;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep13);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 60;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep13);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        // A single ring at angle 60 around (widthStep8, centerY - heightStep19), followed by four
        // rings at 300, 0, 60 and 120 around (centerX + widthStep8, centerY).
        angle = 60f;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep19);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 300f;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 0;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 60;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 120;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        // Chords between neighbouring ring positions of the first ornament. Each one starts 7 past
        // one ring angle and ends 7 short of the next, e.g. 233 is 240 - 7 and 187 is 180 + 7, so
        // the line stops short of both rings and leaves a gap around each one.
        angle = 233;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 187;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 173;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 127;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 113;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 67;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 53;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 7;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Bridge between the first two ornaments, from angle 0 of the left one to angle 180 of the
        // right one. Radius heightStep9 is heightStep8 plus dotRadius, so both ends fall on the
        // outer edge of a ring instead of crossing it.
        angle = 0;
        radius = heightStep9;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 180;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Chords of the second ornament, built on the same plus-or-minus 7 rule: 233 to 187, 247
        // to 293, 307 to 353 and 7 to 53.
        radius = heightStep8;
        angle = 233;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 187;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 247;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 293;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 307;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 353;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 7;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 53;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Radial line at angle 60 from heightStep9 to heightStep22: it starts at the outer edge of
        // the ring at heightStep8 and ends at the inner edge of the outer ring at heightStep23,
        // because that ring spans heightStep22 to heightStep24.
        radius = heightStep9;
        angle = 60;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        radius = heightStep22;
        angle = 60;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep16);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Starts at angle 60, radius heightStep23, around a centre one widthUnit right of the
        // ornament (widthStep17), then runs at the same height to the right edge of the canvas.
        radius = heightStep23;
        angle = 60;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep17);
        pointY = (float) CurveUtils.polarY(angle, radius, heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        path.lineTo(width, pointY);
        canvas.drawPath(path, paint);


        // Connects the fourth ornament's 233 point to the fixed point (widthStep13, centerY -
        // heightStep13) toward the left side, before drawing that ornament's own chords.
        radius = heightStep8;
        angle = 233;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep13);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        path.reset();
        path.moveTo(pointX, pointY);
        path.lineTo(widthStep13, centerY - heightStep13);
        canvas.drawPath(path, paint);
        angle = 247;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep13);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 293;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep13);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 307;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep13);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 353;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep13);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 7;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep13);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 53;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep13);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Chords of the ornament at (centerX + widthStep8, centerY), using the same offsets of 7
        // on each side of the ring angles.
        angle = 307;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 353;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 7;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 53;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 67;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 113;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        // Starts at this ornament's 127 point and ends at the 67 point around (centerX -
        // widthStep12, centerY - heightStep18), linking the middle ornament to the one above and
        // to the left of it.
        angle = 127;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep8);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 67;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep12);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep18);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Chords of the third ornament at (centerX + widthStep19, centerY - heightStep27).
        angle = 233;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 187;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 173;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 127;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 113;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 67;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 53;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 7;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // From this ornament's angle-0 point at radius heightStep9, so just outside the ring at
        // angle 0, straight across to the right edge at the same height.
        angle = 0;
        radius = heightStep9;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX + widthStep19);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY - heightStep27);
        path.reset();
        path.moveTo(pointX, pointY);
        path.lineTo(width, pointY);
        canvas.drawPath(path, paint);


        // Fifth ornament, centred at (centerX - widthStep2, height - heightStep25): chords first,
        // with its rings drawn further down.
        radius = heightStep8;
        angle = 233;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 187;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 173;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 127;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 113;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 67;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 53;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 7;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Line from the ring edge at angle 0 toward the right, stopping at width - widthStep10; a
        // lone ring is then centred one widthUnit further right at width - widthStep9.
        angle = 0;
        radius = heightStep9;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        path.reset();
        path.moveTo(pointX, pointY);
        path.lineTo(width - widthStep10, pointY);
        canvas.drawPath(path, paint);
        canvas.drawCircle(width - widthStep9, pointY, dotRadius, paint);

        // Short diagonal from just past that lone ring up to the right edge, ending heightStep7
        // above the horizontal line.
        path.reset();
        path.moveTo(width - widthStep8, pointY - widthUnit);
        path.lineTo(width, pointY - heightStep7);
        canvas.drawPath(path, paint);


        // Links the ornament at (widthStep18, centerY + heightStep20) at angle 307 to the 247
        // point around (centerX - widthStep3, height - heightStep25), next to the fifth ornament.
        radius = heightStep8;
        angle = 307;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep18);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY + heightStep20);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 247;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep3);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        // Chords of the ornament at (widthStep18, centerY + heightStep20): 247 to 293, 233 to 187
        // and 173 to 127.
        angle = 247;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep18);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY + heightStep20);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 293;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep18);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY + heightStep20);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 233;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep18);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY + heightStep20);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 187;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep18);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY + heightStep20);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 173;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep18);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY + heightStep20);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 127;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep18);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY + heightStep20);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        // Sixth ornament, centred at (widthStep10, height - heightStep10) near the bottom-left
        // corner: four chords, then rings at the 60-step angles between them.
        angle = 233;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 187;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 247;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 293;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 307;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 353;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        angle = 7;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 53;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Rings of the sixth ornament at 180, 240, 300, 0 and 60, placed in the gaps left by its
        // chords.
        angle = 180;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        angle = 240;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        angle = 300;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        angle = 0;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        angle = 60;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep10);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep10);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        // Rings of the fifth ornament at 240, 180, 120, 60 and 0, the angles its chords stop 7
        // short of.
        angle = 240;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        angle = 180;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        angle = 120;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        angle = 60;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        angle = 0;
        pointX = (float) CurveUtils.polarX(angle, radius, centerX - widthStep2);
        pointY = (float) CurveUtils.polarY(angle, radius, height - heightStep25);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        // Rings of the ornament at (widthStep18, centerY + heightStep20) at 300, 240, 180 and 120;
        // this is the last drawing step before the timing log.
        angle = 300;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep18);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY + heightStep20);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 240;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep18);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY + heightStep20);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 180;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep18);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY + heightStep20);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        angle = 120;
        pointX = (float) CurveUtils.polarX(angle, radius, widthStep18);
        pointY = (float) CurveUtils.polarY(angle, radius, centerY + heightStep20);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        // Logs how long this frame took to draw, in milliseconds.
        Log.d("Hey6", "" + (System.currentTimeMillis() - s));
    }

}
