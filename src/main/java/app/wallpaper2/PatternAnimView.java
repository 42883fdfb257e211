/*
 * Draws one animated-pattern frame onto a Canvas as a PatternViewBase subclass. After the base
 * drawing, onDraw paints a filled and outlined circle centred on (cx, cy), then a ring inside it,
 * then a long series of stepped polylines above and below the centre. Last come small dots at the
 * trace start points, each painted once solid and once through a blurred paint. All geometry comes
 * from the public fields cx, cy, r, s and offsetX, which callers must set, together with the Path,
 * Paint and RectF fields, before a frame is drawn. The one Path and both Paint objects are reused
 * and changed on every frame, so their style, colour, width and mask filter carry over from one
 * call to the next. Each frame's drawing time is written to the debug log.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.graphics.RectF;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Trace points sit at multiples of r horizontally and s vertically from (cx, cy), or at values
 * returned by helpers given those same units. The backdrop circle and ring use s on both axes, so
 * raising r alone widens the traces without widening the circle.
 */
public final class PatternAnimView extends PatternViewBase {
	/**
	 * Scratch path shared by every trace in a frame. It is reset between groups so that each
	 * canvas.drawPath paints only the segments built since the last reset. The constructor never
	 * creates it, so it must be assigned before the first onDraw.
	 */
	public Path p;
	/**
	 * outlinePaint draws the backdrop circles, every trace and the solid dots, and its colour,
	 * style and stroke width are changed partway through each frame. glowPaint draws the blurred
	 * copies of the dots and gets its colour, width and mask filter inside onDraw. Both must be
	 * assigned from outside before drawing.
	 */
	public Paint outlinePaint, glowPaint;
	/**
	 * Reused oval bounds for the three drawArc calls. Each call overwrites it, so nothing about
	 * its previous value matters.
	 */
	public RectF boundsF;
	/**
	 * cx and cy are the centre in canvas pixels. r is the horizontal unit for traces and also sets
	 * the dot radius (r/4) and the stroke widths (r*4 and r/8). s is the vertical unit and also
	 * the circle radius unit (15*s for the backdrop, 13*s for the ring). offsetX is the horizontal
	 * distance of the traces at cx±offsetX and does not depend on r.
	 */
	public float cx, cy, r, s, offsetX;


	/**
	 * Only hands the context to the base class. No field is initialised here, so p, the paints and
	 * boundsF stay null and the numbers stay 0 until something outside sets them.
	 */
	public PatternAnimView(Context context) {
		super(context);
	}

	/**
	 * Always reports the view as active; no state is consulted.
	 */
	@Override
	public final boolean isActive() {
		return true;
	}

	/**
	 * Builds a new list on each call holding exactly one element, an empty String array. A caller
	 * iterating it therefore sees one entry that contains no strings, and changes a caller makes
	 * to the list do not reach later calls.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		LinkedList<String[]> list = new LinkedList<String[]>();
		list.add(new String[]{});
		return list;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Wall-clock start time. It is taken before super.onDraw, so the logged duration covers
		// the base class drawing as well as everything below.
		long timer = System.currentTimeMillis();

		// Called first so that the base view's output lies underneath everything this method
		// draws.
		super.onDraw(canvas);

		// r scales horizontal offsets, s scales vertical offsets around (cx, cy)
		float left = cx-s*15;
		// The bounds use s on both axes, so the backdrop is a circle of radius 15*s rather than an
		// ellipse. For example, cx=540, cy=960 and s=20 give a square from 240 to 840 horizontally
		// and 660 to 1260 vertically. top and bottom (cy∓15*s) are also reused below as y
		// coordinates of trace points and dots, so changing this 15 moves those points too.
		float top = cy-s*15;
		float right = cx+s*15;
		float bottom = cy+s*15;

		// This first arc uses whatever style and stroke width outlinePaint holds on entry. On any
		// frame after the first, that is the FILL style left by the dot drawing at the end of
		// onDraw. A drawArc sweep of 0 to 360 degrees with useCenter false covers the whole oval
		// inscribed in boundsF.
		outlinePaint.setColor(0x1D9e9fea);
		boundsF.set(left, top, right, bottom);
		canvas.drawArc(boundsF, 0, 360, false, outlinePaint);
		outlinePaint.setColor(0x0D9e9fea);
		// Second pass over the same bounds, with FILL and a different colour, shading the inside
		// of the disc.
		outlinePaint.setStyle(Paint.Style.FILL);
		boundsF.set(left, top, right, bottom);
		canvas.drawArc(boundsF, 0, 360, false, outlinePaint);
		// The ring is a stroke 4*r wide centred on a circle of radius 13*s. With r=s=10 it spans
		// radii 110 to 150. Its outer edge, 13*s+2*r, meets the 15*s backdrop edge only when r
		// equals s.
		outlinePaint.setStrokeWidth(r*4f);
		outlinePaint.setColor(0x1D9e9fea);
		outlinePaint.setStyle(Paint.Style.STROKE);
		boundsF.set(cx-s*13, cy-s*13, cx+s*13, cy+s*13);
		canvas.drawArc(boundsF, 0, 360, false, outlinePaint);
		// This colour and the r/8 stroke width hold for all the traces below; with r=16 the stroke
		// is 2 px. The colour also carries over to the solid dots, which only switch the style.
		outlinePaint.setColor(0x4D9e9fea);
		outlinePaint.setStrokeWidth(r/8f);
		outlinePaint.setStyle(Paint.Style.STROKE);
		// Each trace group follows the same steps: reset, moveTo the start, a run of lineTo
		// vertices mostly stepping in whole units of r and s, then drawPath. With cx=540, cy=960
		// and r=s=10, this first trace starts at (370, 610) and ends at (360, 940).
		p.reset();
		p.moveTo(cx-r*17, cy-s*35);
		p.lineTo(cx-r*17, cy-s*25);
		p.lineTo(cx-r*18, cy-s*23);
		p.lineTo(cx-r*18, cy-s*18);
		p.lineTo(cx-r*17, cy-s*16);
		p.lineTo(cx-r*17, cy-s*12);
		p.lineTo(cx-r*18, cy-s*10);
		p.lineTo(cx-r*18, cy-s*2);
		canvas.drawPath(p, outlinePaint);
		// drawPath paints every subpath still held in p. Without this reset, the previous trace
		// would be painted again together with the next one.
		p.reset();
		// top equals cy-15*s, so this trace starts level with the top edge of the backdrop
		// circle's bounds.
		p.moveTo(cx-r*16, top);
		p.lineTo(cx-r*16, cy-s*10);
		p.lineTo(cx-r*17, cy-s*8);
		p.lineTo(cx-r*17, cy);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx-r*15, cy-s*33);
		p.lineTo(cx-r*15, cy-s*22);
		p.lineTo(cx-r*14, cy-s*20);
		p.lineTo(cx-r*14, cy-s*16);
		p.lineTo(cx-r*15, cy-s*14);
		p.lineTo(cx-r*15, cy-s*10);
		p.lineTo(cx-r*16, cy-s*8);
		p.lineTo(cx-r*16, cy-s*4);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx-r*14, cy-s*30);
		p.lineTo(cx-r*14, cy-s*22);
		p.lineTo(cx-r*13, cy-s*20);
		p.lineTo(cx-r*13, cy-s*16);
		p.lineTo(cx-r*14, cy-s*14);
		p.lineTo(cx-r*14, cy-s*5);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx-r*12, cy-s*25);
		p.lineTo(cx-r*12, top);
		p.lineTo(cx-r*13, cy-s*13);
		p.lineTo(cx-r*13, cy-s*4);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx-r*11, cy-s*22);
		p.lineTo(cx-r*11, cy-s*14);
		p.lineTo(cx-r*12, cy-s*12);
		p.lineTo(cx-r*12, cy-s*6);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx-r*10, cy-s*20);
		p.lineTo(cx-r*10, cy-s*10);
		p.lineTo(cx-r*8, cy-s*10);
		p.lineTo(cx-r*8, cy-s*8);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx-r*9, cy-s*25);
		p.lineTo(cx-r*9, cy-s*12);
		p.lineTo(cx-r*7, cy-s*12);
		p.lineTo(cx-r*7, cy-s*10);
		// drawResetMoveTo is handed the canvas, path and paint along with a new start point. The
		// code after it goes straight on with lineTo, with no moveTo or reset of its own, so the
		// helper's handling of p decides how the segments built so far are painted and where the
		// next subpath begins.
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*8, cy-s*30);
		p.lineTo(cx-r*8, cy-s*20);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*7, cy-s*33);
		p.lineTo(cx-r*7, cy-s*22);
		p.lineTo(cx-r*8, cy-s*20);
		// Groups that end with a lineTo rather than a helper call need this explicit draw, because
		// the last subpath is painted only here before the reset clears it.
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx-r*6, cy-s*28);
		p.lineTo(cx-r*6, cy-s*19);
		p.lineTo(cx-r*8, cy-s*16);
		p.lineTo(cx-r*8, top);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx-r*5, cy-s*30);
		p.lineTo(cx-r*5, cy-s*19);
		p.lineTo(cx-r*7, cy-s*16);
		p.lineTo(cx-r*7, top);
		// The value returned by drawAndSubtract is kept as leftX4 and reused as an x coordinate by
		// later traces in both halves and by two dots. Changing these arguments moves all of those
		// points together. The moveTo that follows starts a new subpath without a reset of its
		// own.
		float leftX4 = DrawUtils.drawAndSubtract(canvas, p, outlinePaint, cx, r*4f);
		p.moveTo(leftX4, cy-s*29);
		p.lineTo(leftX4, cy-s*17);
		p.lineTo(cx-r*6, cy-s*14);
		p.lineTo(cx-r*6, cy-s*11);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		// Traces at cx-offsetX here, and at cx+offsetX later, are placed by offsetX alone. They
		// can therefore shift sideways while the neighbouring traces, which depend on r, stay put.
		p.moveTo(cx-offsetX, cy-s*35);
		p.lineTo(cx-offsetX, cy-s*25);
		p.lineTo(cx-r*3, cy-s*23);
		p.lineTo(cx-r*3, cy-s*17);
		p.lineTo(cx-r*5, cy-s*14);
		p.lineTo(cx-r*5, cy-s*10);
		// leftX1 is obtained the same way and reused by several later start points and dots, in
		// both the upper and the lower half.
		float leftX1 = DrawUtils.drawAndSubtract(canvas, p, outlinePaint, cx, r);
		p.moveTo(leftX1, cy-s*32);
		p.lineTo(leftX1, cy-s*25);
		p.lineTo(cx-offsetX, cy-s*23);
		p.lineTo(cx-offsetX, cy-s*17);
		p.lineTo(leftX4, cy-s*14);
		p.lineTo(leftX4, cy-s*10);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, leftX1, cy-s*18);
		p.lineTo(leftX1, cy-s*14);
		p.lineTo(cx, cy-s*13);
		p.lineTo(cx, cy-s*11);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx-offsetX, top);
		p.lineTo(cx-offsetX, cy-s*11);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx-r*3, cy-s*13);
		p.lineTo(cx-r*3, cy-s*9);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, leftX1, cy-s*12);
		p.lineTo(leftX1, cy-s*9);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx, cy-s*25);
		p.lineTo(cx, top);
		p.lineTo(cx+r, cy-s*14);
		p.lineTo(cx+r, cy-s*11);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx+r, cy-s*28);
		p.lineTo(cx+r, cy-s*18);
		// drawAndAdvance takes its arguments as distance then origin, the reverse of
		// drawAndSubtract above. rightX4 and the rightXn values that follow are reused by later
		// traces, including those in the lower half, and by the dots.
		float rightX4 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, r*4, cx);
		p.moveTo(rightX4, cy-s*30);
		p.lineTo(rightX4, cy-s*24);
		p.lineTo(cx+offsetX, cy-s*22);
		p.lineTo(cx+offsetX, cy-s*11);
		float rightX5 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, r*5, cx);
		p.moveTo(rightX5, cy-s*28);
		p.lineTo(rightX5, cy-s*23);
		p.lineTo(cx+r*3, cy-s*21);
		float rightX6 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, r*6, cx);
		p.moveTo(rightX6, cy-s*29);
		p.lineTo(rightX6, cy-s*22);
		p.lineTo(cx+r*3, cy-s*19);
		p.lineTo(cx+r*3, cy-s*11);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, rightX6, cy-s*20);
		p.lineTo(rightX4, cy-s*18);
		p.lineTo(rightX4, cy-s*11);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(rightX6, cy-s*40);
		p.lineTo(rightX6, cy-s*32);
		p.lineTo(cx+r*7, cy-s*30);
		p.lineTo(cx+r*7, cy-s*19);
		p.lineTo(rightX5, cy-s*17);
		p.lineTo(rightX5, cy-s*14);
		p.lineTo(rightX6, cy-s*13);
		p.lineTo(rightX6, cy-s*11);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		// The highest point in the pattern, at cy-42*s. With s=20 it lies 840 px above the centre,
		// far outside the 300 px backdrop radius, so the traces reach well beyond the circle.
		p.moveTo(cx+r*7, cy-s*42);
		p.lineTo(cx+r*7, cy-s*32);
		p.lineTo(cx+r*8, cy-s*30);
		p.lineTo(cx+r*8, cy-s*19);
		p.lineTo(rightX6, cy-s*17);
		p.lineTo(rightX6, cy-s*14);
		p.lineTo(cx+r*7, cy-s*13);
		p.lineTo(cx+r*7, cy-s*11);
		float rightX9 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, r*9, cx);
		p.moveTo(rightX9, cy-s*30);
		p.lineTo(rightX9, cy-s*19);
		p.lineTo(cx+r*7, cy-s*17);
		p.lineTo(cx+r*7, cy-s*14);
		p.lineTo(cx+r*8, cy-s*13);
		p.lineTo(cx+r*8, cy-s*11);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, rightX9, cy-s*16);
		p.lineTo(rightX9, cy-s*8);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(rightX9, cy-s*12);
		p.lineTo(cx+r*10, cy-s*11);
		p.lineTo(cx+r*10, cy-s*6);
		float rightX11 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, r*11, cx);
		p.moveTo(rightX11, cy-s*10);
		p.lineTo(rightX11, cy-s*6);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, rightX11, cy-s*35);
		p.lineTo(rightX11, cy-s*30);
		p.lineTo(cx+r*10, cy-s*29);
		p.lineTo(cx+r*10, cy-s*26);
		// twoLineToSum receives p, two points and a distance/origin pair. Its result is used here
		// as an x coordinate, and further down as y coordinates when s and cy are passed, so the
		// same helper serves both axes depending on the origin given.
		float rightX12 = PathMathUtils.twoLineToSum(p, rightX11, cy-s*25, rightX11, cy-s*13, r*12, cx);
		p.lineTo(rightX12, cy-s*12);
		p.lineTo(rightX12, cy-s*7);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, rightX12, cy-s*20);
		p.lineTo(rightX12, cy-s*14);
		p.lineTo(cx+r*13, cy-s*13);
		p.lineTo(cx+r*13, cy-s*9);
		float rightX15 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, r*15, cx);
		p.moveTo(rightX15, cy-s*30);
		p.lineTo(cx+r*13, cy-s*28);
		p.lineTo(cx+r*13, top);
		float rightX16 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, r*16, cx);
		p.moveTo(rightX16, cy-s*29);
		p.lineTo(cx+r*14, cy-s*27);
		p.lineTo(cx+r*14, cy-s*10);
		float rightX17 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, r*17, cx);
		p.moveTo(rightX17, cy-s*35);
		p.lineTo(rightX17, cy-s*25);
		p.lineTo(rightX15, cy-s*23);
		p.lineTo(rightX15, cy-s*17);
		p.lineTo(rightX16, top);
		p.lineTo(rightX16, cy-s*7);
		float rightX18 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, r*18, cx);
		p.moveTo(rightX18, cy-s*32);
		p.lineTo(rightX18, cy-s*25);
		p.lineTo(rightX16, cy-s*23);
		p.lineTo(rightX16, cy-s*17);
		p.lineTo(rightX17, top);
		p.lineTo(rightX17, cy-s*2);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, rightX17, cy-s*21);
		p.lineTo(rightX17, cy-s*17);
		p.lineTo(rightX18, top);
		p.lineTo(rightX18, cy-s*3);
		// Called here with s*35 and cy, so the result is a y coordinate. The lowerYn values made
		// this way are reused for start points and dots in the lower half. The trace that follows
		// uses the same multipliers as the first top-left trace with both signs flipped, mirroring
		// it through the centre.
		float lowerY35 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, s*35, cy);
		p.moveTo(rightX17, lowerY35);
		p.lineTo(rightX17, cy+s*25);
		p.lineTo(rightX18, cy+s*23);
		p.lineTo(rightX18, cy+s*18);
		p.lineTo(rightX17, cy+s*16);
		p.lineTo(rightX17, cy+s*12);
		p.lineTo(rightX18, cy+s*10);
		p.lineTo(rightX18, cy+s*2);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, rightX16, bottom);
		p.lineTo(rightX16, cy+s*10);
		p.lineTo(rightX17, cy+s*8);
		p.lineTo(rightX17, cy);
		float lowerY33 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, s*33, cy);
		p.moveTo(rightX15, lowerY33);
		p.lineTo(rightX15, cy+s*22);
		// lowerY14 stands in for a y coordinate in many lower traces, on both sides of cx.
		// Changing this call reshapes all of them at once.
		float lowerY14 = PathMathUtils.twoLineToSum(p, cx+r*14, cy+s*20, cx+r*14, cy+s*16, s*14, cy);
		p.lineTo(rightX15, lowerY14);
		float lowerY4 = PathMathUtils.twoLineToSum(p, rightX15, cy+s*10, rightX16, cy+s*8, s*4, cy);
		p.lineTo(rightX16, lowerY4);
		float lowerY30 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, s*30, cy);
		p.moveTo(cx+r*14, lowerY30);
		p.lineTo(cx+r*14, cy+s*22);
		p.lineTo(cx+r*13, cy+s*20);
		// Java evaluates the nested helper call before this lineTo runs. Anything the helper
		// appends to p therefore comes before this lineTo's point.
		p.lineTo(cx+r*14, PathMathUtils.twoLineToSum(p, cx+r*13, cy+s*16, cx+r*14, lowerY14, s*5, cy));
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, rightX12, cy+s*25);
		p.lineTo(rightX12, bottom);
		p.lineTo(cx+r*13, cy+s*13);
		p.lineTo(cx+r*13, lowerY4);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, rightX11, cy+s*22);
		float lowerY6 = PathMathUtils.twoLineToSum(p, rightX11, lowerY14, rightX12, cy+s*12, s*6, cy);
		p.lineTo(rightX12, lowerY6);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx+r*10, cy+s*20);
		p.lineTo(cx+r*10, cy+s*10);
		p.lineTo(cx+r*8, cy+s*10);
		p.lineTo(cx+r*8, cy+s*8);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, rightX9, cy+s*25);
		p.lineTo(rightX9, cy+s*12);
		p.lineTo(cx+r*7, cy+s*12);
		p.lineTo(cx+r*7, cy+s*10);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx+r*8, lowerY30);
		p.lineTo(cx+r*8, cy+s*20);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx+r*7, lowerY33);
		p.lineTo(cx+r*7, cy+s*22);
		p.lineTo(cx+r*8, cy+s*20);
		float lowerY28 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, s*28, cy);
		p.moveTo(rightX6, lowerY28);
		p.lineTo(rightX6, cy+s*19);
		p.lineTo(cx+r*8, cy+s*16);
		p.lineTo(cx+r*8, bottom);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, rightX5, lowerY30);
		p.lineTo(rightX5, cy+s*19);
		p.lineTo(cx+r*7, cy+s*16);
		p.lineTo(cx+r*7, bottom);
		float lowerY29 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, s*29, cy);
		p.moveTo(rightX4, lowerY29);
		float lowerY11 = PathMathUtils.twoLineToSum(p, rightX4, cy+s*17, rightX6, lowerY14, s*11, cy);
		p.lineTo(rightX6, lowerY11);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		// This trace mirrors the cx-offsetX trace in the upper half through the centre, with the
		// same multipliers and both signs flipped. The next two traces mirror their upper-half
		// partners in the same way.
		p.moveTo(cx+offsetX, lowerY35);
		p.lineTo(cx+offsetX, cy+s*25);
		p.lineTo(cx+r*3, cy+s*23);
		p.lineTo(cx+r*3, cy+s*17);
		p.lineTo(rightX5, lowerY14);
		p.lineTo(rightX5, cy+s*10);
		float lowerY32 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, s*32, cy);
		p.moveTo(cx+r, lowerY32);
		p.lineTo(cx+r, cy+s*25);
		p.lineTo(cx+offsetX, cy+s*23);
		p.lineTo(cx+offsetX, cy+s*17);
		p.lineTo(rightX4, lowerY14);
		p.lineTo(rightX4, cy+s*10);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx+r, cy+s*18);
		p.lineTo(cx+r, lowerY14);
		p.lineTo(cx, cy+s*13);
		p.lineTo(cx, lowerY11);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx+offsetX, bottom);
		p.lineTo(cx+offsetX, lowerY11);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx+r*3, cy+s*13);
		p.lineTo(cx+r*3, cy+s*9);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx+r, cy+s*12);
		p.lineTo(cx+r, cy+s*9);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx, cy+s*25);
		p.lineTo(cx, bottom);
		p.lineTo(leftX1, lowerY14);
		p.lineTo(leftX1, lowerY11);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, leftX1, lowerY28);
		p.lineTo(leftX1, cy+s*18);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(leftX4, lowerY30);
		p.lineTo(leftX4, cy+s*24);
		p.lineTo(cx-offsetX, cy+s*22);
		p.lineTo(cx-offsetX, lowerY11);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*5, lowerY28);
		p.lineTo(cx-r*5, cy+s*23);
		p.lineTo(cx-r*3, cy+s*21);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*6, lowerY29);
		p.lineTo(cx-r*6, cy+s*22);
		p.lineTo(cx-r*3, cy+s*19);
		p.lineTo(cx-r*3, lowerY11);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*6, cy+s*20);
		p.lineTo(leftX4, cy+s*18);
		p.lineTo(leftX4, lowerY11);
		// lowerY40 and lowerY42 below are the lowest start points. They mirror the top-right
		// traces that begin at cy-40*s and cy-42*s.
		float lowerY40 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, s*40, cy);
		p.moveTo(cx-r*6, lowerY40);
		p.lineTo(cx-r*6, lowerY32);
		p.lineTo(cx-r*7, lowerY30);
		p.lineTo(cx-r*7, cy+s*19);
		p.lineTo(cx-r*5, cy+s*17);
		p.lineTo(cx-r*5, lowerY14);
		p.lineTo(cx-r*6, cy+s*13);
		p.lineTo(cx-r*6, lowerY11);
		float lowerY42 = DrawUtils.drawAndAdvance(canvas, p, outlinePaint, s*42, cy);
		p.moveTo(cx-r*7, lowerY42);
		p.lineTo(cx-r*7, lowerY32);
		p.lineTo(cx-r*8, lowerY30);
		p.lineTo(cx-r*8, cy+s*19);
		p.lineTo(cx-r*6, cy+s*17);
		p.lineTo(cx-r*6, lowerY14);
		p.lineTo(cx-r*7, cy+s*13);
		p.lineTo(cx-r*7, lowerY11);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*9, lowerY30);
		p.lineTo(cx-r*9, cy+s*19);
		p.lineTo(cx-r*7, cy+s*17);
		p.lineTo(cx-r*7, lowerY14);
		p.lineTo(cx-r*8, cy+s*13);
		p.lineTo(cx-r*8, lowerY11);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*9, cy+s*16);
		p.lineTo(cx-r*9, cy+s*8);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*9, cy+s*12);
		p.lineTo(cx-r*10, lowerY11);
		p.lineTo(cx-r*10, lowerY6);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*11, cy+s*10);
		p.lineTo(cx-r*11, lowerY6);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*11, lowerY35);
		// Same ordering as the earlier nested call: the helper works on p before the outer lineTo
		// adds its point.
		p.lineTo(cx-r*10, PathMathUtils.twoLineToSum(p, cx-r*11, lowerY30, cx-r*10, lowerY29, s*26, cy));
		p.lineTo(cx-r*11, cy+s*25);
		float lowerY7 = PathMathUtils.twoLineToSum(p, cx-r*11, cy+s*13, cx-r*12, lowerY11, s*7, cy);
		p.lineTo(cx-r*12, lowerY7);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*12, cy+s*20);
		p.lineTo(cx-r*12, lowerY14);
		p.lineTo(cx-r*13, cy+s*13);
		p.lineTo(cx-r*13, cy+s*9);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*15, lowerY30);
		p.lineTo(cx-r*13, lowerY28);
		p.lineTo(cx-r*13, bottom);
		canvas.drawPath(p, outlinePaint);
		p.reset();
		p.moveTo(cx-r*16, lowerY29);
		p.lineTo(cx-r*14, cy+s*27);
		p.lineTo(cx-r*14, cy+s*10);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*17, lowerY35);
		p.lineTo(cx-r*17, cy+s*25);
		p.lineTo(cx-r*15, cy+s*23);
		p.lineTo(cx-r*15, cy+s*17);
		p.lineTo(cx-r*16, bottom);
		p.lineTo(cx-r*16, lowerY7);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*18, lowerY32);
		p.lineTo(cx-r*18, cy+s*25);
		p.lineTo(cx-r*16, cy+s*23);
		p.lineTo(cx-r*16, cy+s*17);
		p.lineTo(cx-r*17, bottom);
		p.lineTo(cx-r*17, cy+s*2);
		PathMathUtils.drawResetMoveTo(canvas, p, outlinePaint, cx-r*17, cy+s*21);
		// p is not reset after this final draw. The reset before the first trace of the next frame
		// clears it.
		p.lineTo(cx-r*18, PathMathUtils.twoLineToSum(p, cx-r*17, cy+s*17, cx-r*18, bottom, s*3, cy));
		canvas.drawPath(p, outlinePaint);

	Paint bendPaint;
	// bendPaint is only another name for glowPaint. These calls configure the paint used for the
	// blurred dot copies, and the settings stay on it after onDraw returns. A new BlurMaskFilter
	// with radius 8 and NORMAL blur is created and attached on every frame; that radius does not
	// change with r or s.
	bendPaint = glowPaint;
	bendPaint.setColor(Color.parseColor("#FFFFFF"));
	// glowPaint's style is not set here, so the circles below use whatever style it already has;
	// this width matters only if that style strokes.
	bendPaint.setStrokeWidth(r/8f);
	bendPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

	// FILL makes each dot a solid disc in the colour last set for the traces. The radius r/4 gives
	// 4 px when r is 16.
	outlinePaint.setStyle(Paint.Style.FILL);
	float dotRadius = r / 4f;
	// These centres repeat trace start points from above; this one matches the first moveTo.
	// Moving a trace start means editing its dot here and its blurred copy in the next block.
	canvas.drawCircle(cx-r*17, cy-s*35, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*16, top, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*15, cy-s*33, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*14, cy-s*30, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*12, cy-s*25, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*11, cy-s*22, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*10, cy-s*20, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*9, cy-s*25, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*8, cy-s*30, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*7, cy-s*33, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*6, cy-s*28, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*5, cy-s*30, dotRadius, outlinePaint);
	canvas.drawCircle(leftX4, cy-s*29, dotRadius, outlinePaint);
	canvas.drawCircle(cx-offsetX, cy-s*35, dotRadius, outlinePaint);
	canvas.drawCircle(leftX1, cy-s*32, dotRadius, outlinePaint);
	canvas.drawCircle(leftX1, cy-s*18, dotRadius, outlinePaint);
	canvas.drawCircle(cx-offsetX, top, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*3, cy-s*13, dotRadius, outlinePaint);
	canvas.drawCircle(leftX1, cy-s*12, dotRadius, outlinePaint);
	canvas.drawCircle(cx, cy-s*25, dotRadius, outlinePaint);
	canvas.drawCircle(cx+r, cy-s*28, dotRadius, outlinePaint);
	canvas.drawCircle(rightX4, cy-s*30, dotRadius, outlinePaint);
	canvas.drawCircle(rightX5, cy-s*28, dotRadius, outlinePaint);
	canvas.drawCircle(rightX6, cy-s*29, dotRadius, outlinePaint);
	canvas.drawCircle(rightX6, cy-s*20, dotRadius, outlinePaint);
	canvas.drawCircle(rightX6, cy-s*40, dotRadius, outlinePaint);
	canvas.drawCircle(cx+r*7, cy-s*42, dotRadius, outlinePaint);
	canvas.drawCircle(rightX9, cy-s*30, dotRadius, outlinePaint);
	canvas.drawCircle(rightX9, cy-s*16, dotRadius, outlinePaint);
	canvas.drawCircle(rightX9, cy-s*12, dotRadius, outlinePaint);
	canvas.drawCircle(rightX11, cy-s*10, dotRadius, outlinePaint);
	canvas.drawCircle(rightX11, cy-s*35, dotRadius, outlinePaint);
	canvas.drawCircle(rightX17, lowerY35, dotRadius, outlinePaint);
	canvas.drawCircle(rightX16, bottom, dotRadius, outlinePaint);
	canvas.drawCircle(rightX15, lowerY33, dotRadius, outlinePaint);
	canvas.drawCircle(cx+r*14, lowerY30, dotRadius, outlinePaint);
	canvas.drawCircle(rightX12, cy+s*25, dotRadius, outlinePaint);

	// Repeats the block above centre for centre with the blurred glowPaint, drawn after the solid
	// dots so the glow lies on top. The two lists must stay identical, or a dot loses its glow or
	// a glow appears without a dot.
	canvas.drawCircle(cx-r*17, cy-s*35, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*16, top, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*15, cy-s*33, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*14, cy-s*30, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*12, cy-s*25, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*11, cy-s*22, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*10, cy-s*20, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*9, cy-s*25, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*8, cy-s*30, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*7, cy-s*33, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*6, cy-s*28, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*5, cy-s*30, dotRadius, glowPaint);
	canvas.drawCircle(leftX4, cy-s*29, dotRadius, glowPaint);
	canvas.drawCircle(cx-offsetX, cy-s*35, dotRadius, glowPaint);
	canvas.drawCircle(leftX1, cy-s*32, dotRadius, glowPaint);
	canvas.drawCircle(leftX1, cy-s*18, dotRadius, glowPaint);
	canvas.drawCircle(cx-offsetX, top, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*3, cy-s*13, dotRadius, glowPaint);
	canvas.drawCircle(leftX1, cy-s*12, dotRadius, glowPaint);
	canvas.drawCircle(cx, cy-s*25, dotRadius, glowPaint);
	canvas.drawCircle(cx+r, cy-s*28, dotRadius, glowPaint);
	canvas.drawCircle(rightX4, cy-s*30, dotRadius, glowPaint);
	canvas.drawCircle(rightX5, cy-s*28, dotRadius, glowPaint);
	canvas.drawCircle(rightX6, cy-s*29, dotRadius, glowPaint);
	canvas.drawCircle(rightX6, cy-s*20, dotRadius, glowPaint);
	canvas.drawCircle(rightX6, cy-s*40, dotRadius, glowPaint);
	canvas.drawCircle(cx+r*7, cy-s*42, dotRadius, glowPaint);
	canvas.drawCircle(rightX9, cy-s*30, dotRadius, glowPaint);
	canvas.drawCircle(rightX9, cy-s*16, dotRadius, glowPaint);
	canvas.drawCircle(rightX9, cy-s*12, dotRadius, glowPaint);
	canvas.drawCircle(rightX11, cy-s*10, dotRadius, glowPaint);
	canvas.drawCircle(rightX11, cy-s*35, dotRadius, glowPaint);
	canvas.drawCircle(rightX17, lowerY35, dotRadius, glowPaint);
	canvas.drawCircle(rightX16, bottom, dotRadius, glowPaint);
	canvas.drawCircle(rightX15, lowerY33, dotRadius, glowPaint);
	canvas.drawCircle(cx+r*14, lowerY30, dotRadius, glowPaint);
	canvas.drawCircle(rightX12, cy+s*25, dotRadius, glowPaint);

	// A further set of trace start points, from the upper right and the lower half, handled the
	// same way: solid dots here, then blurred copies in the block below.
	canvas.drawCircle(rightX12, cy-s*20, dotRadius, outlinePaint);
	canvas.drawCircle(rightX15, cy-s*30, dotRadius, outlinePaint);
	canvas.drawCircle(rightX16, cy-s*29, dotRadius, outlinePaint);
	canvas.drawCircle(rightX17, cy-s*35, dotRadius, outlinePaint);
	canvas.drawCircle(rightX18, cy-s*32, dotRadius, outlinePaint);
	canvas.drawCircle(rightX17, cy-s*21, dotRadius, outlinePaint);
	canvas.drawCircle(rightX11, cy+s*22, dotRadius, outlinePaint);
	canvas.drawCircle(cx+r*10, cy+s*20, dotRadius, outlinePaint);
	canvas.drawCircle(rightX9, cy+s*25, dotRadius, outlinePaint);
	canvas.drawCircle(cx+r*8, lowerY30, dotRadius, outlinePaint);
	canvas.drawCircle(cx+r*7, lowerY33, dotRadius, outlinePaint);
	canvas.drawCircle(rightX6, lowerY28, dotRadius, outlinePaint);
	canvas.drawCircle(rightX5, lowerY30, dotRadius, outlinePaint);
	canvas.drawCircle(rightX4, lowerY29, dotRadius, outlinePaint);
	canvas.drawCircle(cx+offsetX, lowerY35, dotRadius, outlinePaint);
	canvas.drawCircle(cx+r, lowerY32, dotRadius, outlinePaint);
	canvas.drawCircle(cx+r, cy+s*18, dotRadius, outlinePaint);
	canvas.drawCircle(cx+offsetX, bottom, dotRadius, outlinePaint);
	canvas.drawCircle(cx+r*3, cy+s*13, dotRadius, outlinePaint);
	canvas.drawCircle(cx+r, cy+s*12, dotRadius, outlinePaint);
	canvas.drawCircle(cx, cy+s*25, dotRadius, outlinePaint);
	canvas.drawCircle(leftX1, lowerY28, dotRadius, outlinePaint);
	canvas.drawCircle(leftX4, lowerY30, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*5, lowerY28, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*6, lowerY29, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*6, cy+s*20, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*6, lowerY40, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*7, lowerY42, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*9, lowerY30, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*9, cy+s*16, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*9, cy+s*12, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*11, cy+s*10, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*11, lowerY35, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*12, cy+s*20, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*15, lowerY30, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*16, lowerY29, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*17, lowerY35, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*18, lowerY32, dotRadius, outlinePaint);
	canvas.drawCircle(cx-r*17, cy+s*21, dotRadius, outlinePaint);

	// Blurred copies of the block above, in the same order and at the same radius.
	canvas.drawCircle(rightX12, cy-s*20, dotRadius, glowPaint);
	canvas.drawCircle(rightX15, cy-s*30, dotRadius, glowPaint);
	canvas.drawCircle(rightX16, cy-s*29, dotRadius, glowPaint);
	canvas.drawCircle(rightX17, cy-s*35, dotRadius, glowPaint);
	canvas.drawCircle(rightX18, cy-s*32, dotRadius, glowPaint);
	canvas.drawCircle(rightX17, cy-s*21, dotRadius, glowPaint);
	canvas.drawCircle(rightX11, cy+s*22, dotRadius, glowPaint);
	canvas.drawCircle(cx+r*10, cy+s*20, dotRadius, glowPaint);
	canvas.drawCircle(rightX9, cy+s*25, dotRadius, glowPaint);
	canvas.drawCircle(cx+r*8, lowerY30, dotRadius, glowPaint);
	canvas.drawCircle(cx+r*7, lowerY33, dotRadius, glowPaint);
	canvas.drawCircle(rightX6, lowerY28, dotRadius, glowPaint);
	canvas.drawCircle(rightX5, lowerY30, dotRadius, glowPaint);
	canvas.drawCircle(rightX4, lowerY29, dotRadius, glowPaint);
	canvas.drawCircle(cx+offsetX, lowerY35, dotRadius, glowPaint);
	canvas.drawCircle(cx+r, lowerY32, dotRadius, glowPaint);
	canvas.drawCircle(cx+r, cy+s*18, dotRadius, glowPaint);
	canvas.drawCircle(cx+offsetX, bottom, dotRadius, glowPaint);
	canvas.drawCircle(cx+r*3, cy+s*13, dotRadius, glowPaint);
	canvas.drawCircle(cx+r, cy+s*12, dotRadius, glowPaint);
	canvas.drawCircle(cx, cy+s*25, dotRadius, glowPaint);
	canvas.drawCircle(leftX1, lowerY28, dotRadius, glowPaint);
	canvas.drawCircle(leftX4, lowerY30, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*5, lowerY28, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*6, lowerY29, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*6, cy+s*20, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*6, lowerY40, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*7, lowerY42, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*9, lowerY30, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*9, cy+s*16, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*9, cy+s*12, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*11, cy+s*10, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*11, lowerY35, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*12, cy+s*20, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*15, lowerY30, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*16, lowerY29, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*17, lowerY35, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*18, lowerY32, dotRadius, glowPaint);
	canvas.drawCircle(cx-r*17, cy+s*21, dotRadius, glowPaint);

		// Logs the milliseconds elapsed since the timer under the "Hey1" debug tag. Concatenating
		// with an empty string turns the long into the String that Log.d requires.
		Log.d("Hey1", (System.currentTimeMillis()-timer)+"");
	}
}
