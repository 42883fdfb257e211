/*
 * Draws a fixed pattern of angular line traces and small circles onto a Canvas each time the view
 * draws, taking every coordinate from public float fields. onDraw reuses one Path and one Paint.
 * Each trace is built with moveTo and lineTo, drawn, and then the path is reset. The paint's
 * stroke width, colour and style are changed in place between groups, so each later draw inherits
 * the last setting. Colours come from paletteColors at indices 1 and 2 through Color.parseColor,
 * and getPossibleColorList supplies a single three-entry palette. The fields, paint and path must
 * all be set before onDraw runs.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

/**
 * Overrides onDraw, getPossibleColorList and isActive. onDraw never assigns any of the float
 * fields; it only mutates the paint, path and bounds objects they point to, so the geometry
 * changes only when the fields are reassigned.
 */
public final class MosaicView extends PatternViewBase {
	/**
	 * The tilt* fields, like the inset* fields, are used only as horizontal distances: added to
	 * centerX, subtracted from width, or taken directly as x from the left edge.
	 */
	public float tiltA;
	public float tiltB;
	public float tiltC;
	public float tiltD;
	public float tiltE;
	public float tiltF;
	/**
	 * rowGap through cornerB are used only as vertical distances. They are measured down from the
	 * top (y = value), around centerY (centerY plus or minus value), or up from gap (gap - value).
	 */
	public float rowGap;
	public float rowStep;
	public float rowOffsetI;
	public float notchJ;
	public float edgeK;
	public float edgeL;
	public float tailM;
	public float tailN;
	public float hookO;
	public float hookP;
	public float stepQ;
	public float rowBase;
	public float spanS;
	public float spanT;
	public float spanU;
	public float dotV;
	public float dotW;
	public float cornerA;
	public float cornerB;
	/**
	 * Must hold at least three entries, because onDraw parses indices 1 and 2; a shorter array
	 * throws ArrayIndexOutOfBoundsException. An entry Color.parseColor cannot read throws
	 * IllegalArgumentException mid-frame.
	 */
	public String[] paletteColors;
	/**
	 * Right-hand x reference: the right-side traces are placed at width minus an inset, and some
	 * end exactly at x = width.
	 */
	public float width;
	/**
	 * Lower y reference: the horizontal traces in the second half of onDraw sit at gap minus a
	 * field, that is, above gap.
	 */
	public float gap;
	/**
	 * Doubles as a small x offset from centerX or width and as the base stroke width. For example,
	 * strokeUnit 8 gives widths 8, 4, 2, 1 and about 2.67 or 1.14 for the /1, /2, /4, /8, /3 and
	 * /7 divisions used below.
	 */
	public float strokeUnit;
	/**
	 * Used both as a y offset around centerY and as the base circle size: most dots use radius / 3
	 * and rings use radius / 2, so radius 12 gives dots of radius 4 and rings of 6.
	 */
	public float radius;
	/**
	 * Shared, mutable drawing state: a stroke width, colour or style set anywhere in onDraw stays
	 * in force for every later draw, including those in the next frame until changed again.
	 */
	public Paint paint;
	/**
	 * Reused for every trace; it must be reset between traces or each drawPath would repeat all
	 * earlier segments.
	 */
	public Path path;
	public RectF bounds;
	/**
	 * Horizontal anchor for the central traces. For example, with centerX 540 and insetV 100, the
	 * first trace runs at x 440.
	 */
	public float centerX;
	/**
	 * Vertical anchor for the middle of the pattern; many points are placed at centerY minus or
	 * plus a row field.
	 */
	public float centerY;
	public float insetN;
	public float insetO;
	public float insetP;
	public float insetQ;
	public float insetR;
	public float insetS;
	public float insetT;
	public float insetU;
	public float insetV;
	public float insetW;
	public float insetX;
	public float insetY;
	public float insetZ;
	
	/**
	 * Only hands the context to the superclass. Every field keeps its Java default (0f or null)
	 * until assigned, so drawing before paint and path exist throws NullPointerException.
	 */
	public MosaicView(Context context) {
		super(context);
	}

	/**
	 * Draws about sixty polylines and many circles in a fixed order. Because paint settings change
	 * between groups, moving a draw call to another place also changes its width, colour or fill.
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		// Runs the superclass drawing before any trace, so everything below is painted over
		// whatever it produces.
		super.onDraw(canvas);
		
		// The first two traces use whatever width, colour and style the paint holds when they run;
		// none is set for them here. Each trace alternates vertical runs (same x) with slanted
		// joints, such as the step from x centerX - insetV at edgeK to centerX - insetS at edgeL.
		path.moveTo(centerX - insetV, 0);
		path.lineTo(centerX - insetV, edgeK);
		path.lineTo(centerX - insetS, edgeL);
		path.lineTo(centerX - insetS, spanS);
		path.lineTo(centerX - insetV, spanT);
		path.lineTo(centerX - insetV, centerY - dotW);
		path.lineTo(centerX - insetS, centerY - dotV);
		path.lineTo(centerX - strokeUnit, centerY - dotV);
		// Draw first, then reset, so the next moveTo starts a fresh subpath instead of extending
		// this one.
		canvas.drawPath(path, paint);
		path.reset();
		
		path.moveTo(centerX + insetW, 0);
		path.lineTo(centerX + insetW, edgeK);
		path.lineTo(centerX + insetU, edgeL);
		path.lineTo(centerX + insetU, spanS);
		path.lineTo(centerX + insetR, spanU);
		path.lineTo(centerX + insetR, cornerB);
		path.lineTo(centerX + insetO, centerY - cornerA);
		path.lineTo(centerX + insetO, centerY - hookP);
		path.lineTo(centerX + strokeUnit, centerY - hookO);
		path.lineTo(centerX + strokeUnit, centerY - notchJ);
		path.lineTo(centerX + insetO, centerY - rowOffsetI);
		path.lineTo(centerX + insetO, centerY - rowGap);
		path.lineTo(centerX + insetQ, centerY - radius);
		canvas.drawPath(path, paint);
		// Set after the draw above, so the width strokeUnit applies to the next trace (the
		// right-edge one), not to the central trace just drawn.
		paint.setStrokeWidth(strokeUnit);
		path.reset();
		
		// Right-side trace: x is measured in from width, so it follows the right edge if width
		// changes, while its y values mix top-based and centerY-based offsets.
		path.moveTo(width - tiltB, 0);
		path.lineTo(width - tiltB, rowGap);
		path.lineTo(width - insetY, rowStep);
		path.lineTo(width - insetY, stepQ);
		path.lineTo(width - insetV, spanS);
		path.lineTo(width - insetV, centerY - spanU);
		path.lineTo(width - insetT, centerY - spanT);
		path.lineTo(width - insetT, centerY - edgeK);
		path.lineTo(width - insetQ, centerY - rowOffsetI);
		path.lineTo(width - insetQ, centerY + radius);
		path.lineTo(width - insetO, centerY + rowGap);
		path.lineTo(width - insetO, centerY + tailM);
		path.lineTo(width - insetR, centerY + tailN);
		canvas.drawPath(path, paint);
		// Width strokeUnit / 2 takes effect for the short trace that ends flat at x = width.
		paint.setStrokeWidth(strokeUnit / 2);
		path.reset();
		
		path.moveTo(width - insetO, 0);
		path.lineTo(width - insetO, notchJ);
		path.lineTo(width - insetQ, edgeK);
		path.lineTo(width - insetQ, hookP);
		path.lineTo(width - insetO, stepQ);
		path.lineTo(width, stepQ);
		canvas.drawPath(path, paint);
		// Everything from here until the next setColor is drawn thin (strokeUnit / 8) in palette
		// colour 1.
		paint.setStrokeWidth(strokeUnit / 8);
		paint.setColor(Color.parseColor(paletteColors[1]));
		
		// A run of central traces begins here; several start at y = 0, so they enter from the top
		// edge.
		path.reset();
		path.moveTo(centerX - insetT, 0);
		path.lineTo(centerX - insetT, notchJ);
		path.lineTo(centerX - insetQ, edgeK);
		path.lineTo(centerX - insetQ, rowBase);
		path.lineTo(centerX - insetN, spanS);
		path.lineTo(centerX + insetR, spanS);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX - insetQ, spanT);
		path.lineTo(centerX - insetT, spanU);
		path.lineTo(centerX - insetT, centerY - cornerA);
		path.lineTo(centerX - insetR, centerY - dotW);
		path.lineTo(centerX - strokeUnit, centerY - dotW);
		path.lineTo(centerX + insetN, cornerB);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + insetN, spanU);
		path.lineTo(centerX - insetO, spanU);
		path.lineTo(centerX - insetR, dotV);
		path.lineTo(centerX - insetR, cornerA);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX - insetO, dotW);
		path.lineTo(centerX + strokeUnit, dotW);
		path.lineTo(centerX + insetP, dotV);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX - insetR, 0);
		path.lineTo(centerX - insetR, rowOffsetI);
		path.lineTo(centerX - insetO, notchJ);
		path.lineTo(centerX - insetO, stepQ);
		path.lineTo(centerX, rowBase);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX - insetO, rowGap);
		path.lineTo(centerX - strokeUnit, rowStep);
		path.lineTo(centerX - strokeUnit, tailM);
		path.lineTo(centerX + strokeUnit, tailN);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + insetO, rowGap);
		path.lineTo(centerX + strokeUnit, rowStep);
		path.lineTo(centerX + strokeUnit, notchJ);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + insetR, rowGap);
		path.lineTo(centerX + insetO, rowOffsetI);
		path.lineTo(centerX + insetO, tailM);
		path.lineTo(centerX + insetQ, tailN);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + insetT, 0);
		path.lineTo(centerX + insetT, rowStep);
		path.lineTo(centerX + insetR, rowOffsetI);
		path.lineTo(centerX + insetR, hookO);
		path.lineTo(centerX + insetO, hookP);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + insetY, 0);
		path.lineTo(centerX + insetY, tailM);
		path.lineTo(centerX + tiltB, tailN);
		path.lineTo(centerX + tiltB, spanS);
		path.lineTo(centerX + tiltF, spanU);
		path.lineTo(centerX + tiltF, centerY - cornerA);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + insetU, centerY - hookO);
		path.lineTo(centerX + insetU, centerY - tailM);
		path.lineTo(centerX + insetR, centerY - edgeK);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + insetY, tailM);
		path.lineTo(centerX + insetY, hookO);
		path.lineTo(centerX + insetW, hookP);
		path.lineTo(centerX + insetW, spanS);
		path.lineTo(centerX + insetU, spanT);
		path.lineTo(centerX + insetU, centerY - cornerA);
		path.lineTo(centerX + insetS, centerY - dotW);
		path.lineTo(centerX + insetS, centerY - rowBase);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + tiltB, hookP);
		path.lineTo(centerX + insetZ, stepQ);
		path.lineTo(centerX + insetZ, spanU);
		path.lineTo(centerX + insetX, dotV);
		path.lineTo(centerX + insetX, cornerA);
		path.lineTo(centerX + insetZ, cornerB);
		path.lineTo(centerX + insetZ, centerY - spanU);
		path.lineTo(centerX + insetX, centerY - spanT);
		path.lineTo(centerX + insetX, centerY - stepQ);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + insetX, cornerA);
		path.lineTo(centerX + insetX, centerY - dotW);
		path.lineTo(centerX + insetV, centerY - dotV);
		path.lineTo(centerX + insetV, centerY - spanS);
		canvas.drawPath(path, paint);
		path.reset();
		// Starts the traces that reach from the centre toward the right side; the next one crosses
		// to points measured from width partway along.
		path.moveTo(centerX + tiltD, spanT);
		path.lineTo(centerX + tiltD, centerY - cornerA);
		path.lineTo(centerX + tiltB, centerY - dotW);
		path.lineTo(centerX + tiltB, centerY - tailN);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + tiltB, centerY - spanT);
		path.lineTo(centerX + insetZ, centerY - spanS);
		path.lineTo(centerX + insetZ, centerY - hookO);
		path.lineTo(centerX + insetX, centerY - tailN);
		path.lineTo(centerX + insetX, centerY - edgeL);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + tiltA, 0);
		path.lineTo(centerX + tiltA, edgeL);
		path.lineTo(centerX + tiltD, tailM);
		path.lineTo(centerX + tiltD, rowBase);
		path.lineTo(width - tiltD, spanT);
		path.lineTo(width - tiltD, centerY - spanU);
		path.lineTo(centerX + tiltE, centerY - spanT);
		path.lineTo(centerX + tiltE, centerY - stepQ);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX + tiltC, 0);
		path.lineTo(centerX + tiltC, edgeK);
		path.lineTo(centerX + tiltF, edgeL);
		path.lineTo(centerX + tiltF, stepQ);
		path.lineTo(width - tiltB, spanS);
		path.lineTo(width - tiltB, centerY - spanT);
		path.lineTo(width - tiltE, centerY - spanS);
		path.lineTo(width - tiltE, centerY - hookO);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(width - tiltD, 0);
		path.lineTo(width - tiltD, rowStep);
		path.lineTo(width - tiltA, rowOffsetI);
		path.lineTo(width - tiltA, stepQ);
		path.lineTo(width - insetX, spanS);
		path.lineTo(width - insetX, centerY - spanU);
		path.lineTo(width - insetV, centerY - spanT);
		path.lineTo(width - insetV, centerY - edgeK);
		path.lineTo(width - insetS, centerY - rowOffsetI);
		path.lineTo(width - insetS, centerY + radius);
		path.lineTo(width - insetU, centerY + rowGap);
		path.lineTo(width - insetU, centerY + notchJ);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(width - insetZ, 0);
		path.lineTo(width - insetZ, rowGap);
		path.lineTo(width - insetW, rowStep);
		path.lineTo(width - insetW, stepQ);
		path.lineTo(width - insetT, spanS);
		path.lineTo(width - insetT, centerY - spanU);
		path.lineTo(width - insetR, centerY - spanT);
		path.lineTo(width - insetR, centerY - edgeK);
		path.lineTo(width - insetO, centerY - rowOffsetI);
		path.lineTo(width - insetO, centerY + radius);
		path.lineTo(width - strokeUnit, centerY + rowGap);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(width - insetX, 0);
		path.lineTo(width - insetX, rowGap);
		path.lineTo(width - insetU, rowStep);
		path.lineTo(width - insetU, stepQ);
		path.lineTo(width - insetR, spanS);
		path.lineTo(width - insetR, centerY - spanU);
		path.lineTo(width - insetP, centerY - spanT);
		path.lineTo(width - insetP, centerY - stepQ);
		path.lineTo(width - insetN, centerY - hookP);
		path.lineTo(width - insetN, centerY - tailM);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(width - insetQ, 0);
		path.lineTo(width - insetQ, rowOffsetI);
		path.lineTo(width - insetS, notchJ);
		path.lineTo(width - insetS, tailN);
		canvas.drawPath(path, paint);
		// Switches to strokeUnit / 7 only for the last two right-edge traces; both end on x =
		// width.
		paint.setStrokeWidth(strokeUnit / 7);
		path.reset();
		path.moveTo(width - insetN, 0);
		path.lineTo(width - insetN, rowOffsetI);
		path.lineTo(width, notchJ);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(width - insetN, edgeK);
		path.lineTo(width - insetP, edgeL);
		path.lineTo(width - insetP, hookO);
		path.lineTo(width - insetN, hookP);
		path.lineTo(width, hookP);
		canvas.drawPath(path, paint);
		// Colour 2 with several widths marks ring ends; each setStrokeWidth here changes only the
		// circles that follow it.
		paint.setColor(Color.parseColor(paletteColors[2]));
		paint.setStrokeWidth(strokeUnit / 3);
		bounds.set(centerX - 0, centerY - 0, centerX + 0, centerY + 0);
		// Ring centred just beside the first trace's end: that trace stops at centerX -
		// strokeUnit, while the ring is centred on centerX with radius strokeUnit.
		canvas.drawCircle(centerX, centerY - dotV, strokeUnit, paint);
		paint.setStrokeWidth(strokeUnit / 2);
		canvas.drawCircle(centerX + insetR, centerY - radius, strokeUnit, paint);
		paint.setStrokeWidth(strokeUnit);
		canvas.drawCircle(width - insetS, centerY + tailN, strokeUnit * 1.5f, paint);
		paint.setStrokeWidth(strokeUnit / 4);
		// Rings of radius / 2 at trace ends; several are centred strokeUnit below the endpoint
		// (for example centerY - rowBase + strokeUnit under the trace that stops at centerY -
		// rowBase).
		canvas.drawCircle(centerX - insetP, spanT, radius / 2, paint);
		canvas.drawCircle(centerX + insetO, cornerB, radius / 2, paint);
		canvas.drawCircle(centerX + insetS, centerY - rowBase + strokeUnit, radius / 2, paint);
		canvas.drawCircle(centerX + insetX, centerY - edgeL + strokeUnit, radius / 2, paint);
		canvas.drawCircle(centerX + insetR, centerY - edgeK + strokeUnit, radius / 2, paint);
		canvas.drawCircle(width - insetU, centerY + notchJ + strokeUnit, radius / 2, paint);
		canvas.drawCircle(width - insetN, centerY - tailM + strokeUnit, radius / 2, paint);
		// FILL turns the following circles into solid dots. Each one sits exactly on a trace end,
		// for example width - strokeUnit, centerY + rowGap, where a right-edge trace stops.
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(centerX + tiltB, centerY - tailN, radius / 3, paint);
		canvas.drawCircle(width - tiltE, centerY - hookO, radius / 3, paint);
		canvas.drawCircle(width - strokeUnit, centerY + rowGap, radius / 3, paint);
		canvas.drawCircle(width - insetS, tailN, radius / 3, paint);
		// The colour goes back to palette 1 while FILL is still on, so these dots match the thin
		// traces drawn in that colour. Each is placed on a start or end point of one of them, such
		// as centerX, rowBase.
		paint.setColor(Color.parseColor(paletteColors[1]));
		canvas.drawCircle(centerX + insetR, spanS, radius / 3, paint);
		canvas.drawCircle(centerX, rowBase, radius / 3, paint);
		canvas.drawCircle(centerX + strokeUnit, tailN, radius / 3, paint);
		canvas.drawCircle(centerX + strokeUnit, notchJ, radius / 3, paint);
		canvas.drawCircle(centerX + insetQ, tailN, radius / 3, paint);
		canvas.drawCircle(centerX + insetP, dotV, radius / 3, paint);
		canvas.drawCircle(centerX - insetO, dotW, radius / 3, paint);
		canvas.drawCircle(centerX + insetN, spanU, radius / 3, paint);
		canvas.drawCircle(centerX - insetR, cornerA, radius / 3, paint);
		canvas.drawCircle(centerX + insetX, centerY - stepQ, radius / 3, paint);
		canvas.drawCircle(centerX + insetV, centerY - spanS, radius / 3, paint);
		canvas.drawCircle(centerX + insetU, centerY - hookO, radius / 3, paint);
		canvas.drawCircle(centerX + strokeUnit, notchJ, radius / 3, paint);
		// Returns to STROKE so these circles are hollow rings in colour 1, placed on trace starts
		// such as centerX - insetO, rowGap.
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(centerX - insetO, rowGap, radius / 3, paint);
		canvas.drawCircle(centerX + insetO, rowGap, radius / 3, paint);
		canvas.drawCircle(centerX + insetR, rowGap, radius / 3, paint);
		canvas.drawCircle(centerX + insetO, hookP, radius / 3, paint);
		canvas.drawCircle(centerX + tiltE, centerY - stepQ, radius / 3, paint);
		canvas.drawCircle(centerX + tiltF, centerY - cornerA, radius / 3, paint);
		canvas.drawCircle(width - insetN, edgeK, radius / 3, paint);
		
		// Resets width and colour explicitly because the circle section above left width
		// strokeUnit / 4 and a STROKE style behind it.
		paint.setStrokeWidth(strokeUnit / 7);
		paint.setColor(Color.parseColor(paletteColors[1]));
		path.reset();
		// The lower block turns the earlier layout: traces run horizontally (same y) with slanted
		// joints, start at x = 0 on the left edge, and sit at gap minus a row field, that is,
		// above gap.
		path.moveTo(0, gap - edgeK);
		path.lineTo(insetV, gap - edgeK);
		path.lineTo(insetY, gap - notchJ);
		path.lineTo(centerX - insetZ, gap - notchJ);
		path.lineTo(centerX - insetW, gap - edgeK);
		path.lineTo(centerX - insetQ, gap - edgeK);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(0, gap - edgeL);
		path.lineTo(insetW, gap - edgeL);
		path.lineTo(insetZ, gap - edgeK);
		path.lineTo(centerX - tiltA, gap - edgeK);
		path.lineTo(centerX - insetX, gap - edgeL);
		path.lineTo(centerX - insetT, gap - edgeL);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(0, gap - tailN);
		path.lineTo(insetX, gap - tailN);
		path.lineTo(tiltB, gap - edgeL);
		path.lineTo(tiltF, gap - edgeL);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(insetZ, gap - tailM);
		path.lineTo(centerX - tiltD, gap - tailM);
		path.lineTo(centerX - tiltA, gap - tailN);
		path.lineTo(centerX - insetN, gap - tailN);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(centerX - insetY, gap - tailN);
		path.lineTo(centerX - insetW, gap - hookO);
		path.lineTo(centerX - insetQ, gap - hookO);
		path.lineTo(centerX - insetO, gap - hookP);
		path.lineTo(centerX + strokeUnit, gap - hookP);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(insetQ, gap - tailN);
		path.lineTo(insetT, gap - hookO);
		path.lineTo(insetY, gap - hookO);
		path.lineTo(tiltA, gap - hookP);
		path.lineTo(tiltC, gap - hookP);
		path.lineTo(tiltE, gap - hookO);
		path.lineTo(centerX - tiltA, gap - hookO);
		path.lineTo(centerX - insetY, gap - hookP);
		path.lineTo(centerX - insetV, gap - hookP);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(tiltC, gap - hookP);
		path.lineTo(centerX - tiltC, gap - hookP);
		path.lineTo(centerX - tiltA, gap - stepQ);
		path.lineTo(centerX - insetT, gap - stepQ);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(0, gap - hookO);
		path.lineTo(insetO, gap - hookO);
		path.lineTo(insetQ, gap - hookP);
		path.lineTo(insetV, gap - hookP);
		path.lineTo(insetZ, gap - rowBase);
		path.lineTo(tiltF, gap - rowBase);
		path.lineTo(centerX - tiltD, gap - spanS);
		path.lineTo(centerX - insetW, gap - spanS);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(0, gap - spanT);
		path.lineTo(insetN, gap - spanT);
		path.lineTo(insetP, gap - spanU);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(0, gap - cornerB);
		path.lineTo(insetN, gap - cornerB);
		path.lineTo(insetP, gap - cornerA);
		canvas.drawPath(path, paint);
		path.reset();
		// Mixes both vertical anchors: the trace starts at centerY + cornerA and climbs to points
		// measured from gap, so its shape depends on the distance between centerY and gap.
		path.moveTo(0, centerY + cornerA);
		path.lineTo(insetR, centerY + cornerA);
		path.lineTo(insetT, gap - cornerB);
		path.lineTo(insetT, gap - spanU);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(insetV, centerY + cornerA);
		path.lineTo(insetX, centerY + dotW);
		path.lineTo(tiltD, centerY + dotW);
		path.lineTo(tiltF, centerY + cornerA);
		path.lineTo(tiltF, gap - dotV);
		path.lineTo(tiltC, gap - spanU);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(insetW, gap - dotV);
		path.lineTo(insetW, gap - cornerB);
		path.lineTo(insetY, centerY + cornerA);
		path.lineTo(tiltC, centerY + cornerA);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(tiltB, gap - cornerB);
		path.lineTo(tiltB, gap - dotW);
		path.lineTo(insetZ, gap - dotV);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(0, centerY + dotV);
		path.lineTo(insetO, centerY + dotV);
		path.lineTo(insetQ, centerY + spanU);
		path.lineTo(insetX, centerY + spanU);
		canvas.drawPath(path, paint);
		// The two longest lower traces get the heavier strokeUnit / 2 width; the next trace after
		// them restores /7.
		paint.setStrokeWidth(strokeUnit / 2);
		path.reset();
		// The longest lower trace: it crosses from the left edge past centerX, ending at centerX +
		// tiltA, and steps between the spanS, spanT and spanU rows.
		path.moveTo(0, gap - rowBase);
		path.lineTo(insetQ, gap - rowBase);
		path.lineTo(insetT, gap - spanS);
		path.lineTo(tiltD, gap - spanS);
		path.lineTo(tiltF, gap - spanT);
		path.lineTo(centerX - insetQ, gap - spanT);
		path.lineTo(centerX - insetO, gap - spanU);
		path.lineTo(centerX + insetT, gap - spanU);
		path.lineTo(centerX + insetV, gap - spanT);
		path.lineTo(centerX + insetY, gap - spanT);
		path.lineTo(centerX + tiltA, gap - spanS);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(0, centerY + dotW);
		path.lineTo(insetQ, centerY + dotW);
		path.lineTo(insetS, centerY + dotV);
		path.lineTo(tiltF, centerY + dotV);
		path.lineTo(centerX - tiltD, centerY + dotW);
		path.lineTo(centerX - tiltD, gap - dotW);
		canvas.drawPath(path, paint);
		// Width and colour are reset before the lower dots. The colour is already 1 here, so the
		// setColor only guards against a later edit above changing it.
		paint.setStrokeWidth(strokeUnit / 7);
		paint.setColor(Color.parseColor(paletteColors[1]));
		// Hollow rings in colour 1 on lower trace ends, such as insetV, centerY + cornerA, where
		// one trace begins. The ring at centerX - insetV uses radius / 2 instead of radius / 3.
		canvas.drawCircle(insetV, centerY + cornerA, radius / 3, paint);
		canvas.drawCircle(tiltC, gap - spanU, radius / 3, paint);
		canvas.drawCircle(centerX - insetV, gap - spanS, radius / 2, paint);
		canvas.drawCircle(centerX + strokeUnit, gap - hookP, radius / 3, paint);
		canvas.drawCircle(tiltF, gap - edgeL, radius / 3, paint);
		canvas.drawCircle(centerX - insetT, gap - edgeL, radius / 3, paint);
		// Solid dots in colour 1 on lower trace ends, such as tiltB, gap - cornerB.
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(tiltB, gap - cornerB, radius / 3, paint);
		canvas.drawCircle(insetZ, gap - dotV, radius / 3, paint);
		canvas.drawCircle(insetW, gap - dotV, radius / 3, paint);
		canvas.drawCircle(tiltC, centerY + cornerA, radius / 3, paint);
		canvas.drawCircle(insetX, centerY + spanU, radius / 3, paint);
		canvas.drawCircle(centerX - insetN, gap - tailN, radius / 3, paint);
		canvas.drawCircle(insetP, gap - cornerA, radius / 3, paint);
		// Colour 2 solid dots. The repeated FILL is harmless, since FILL is already set.
		paint.setColor(Color.parseColor(paletteColors[2]));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(insetT, gap - spanU, radius / 3, paint);
		canvas.drawCircle(centerX - insetT, gap - stepQ, radius / 3, paint);
		canvas.drawCircle(centerX - insetV, gap - hookP, radius / 3, paint);
		canvas.drawCircle(centerX - insetQ, gap - edgeK, radius / 3, paint);
		// The last three circles are colour 2 rings. The final two use strokeUnit / 2 with radius
		// strokeUnit and are offset strokeUnit downward from their row. This leaves the paint as
		// STROKE, colour 2, width strokeUnit / 2 when onDraw returns.
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(insetP, gap - spanU, radius / 3, paint);
		paint.setStrokeWidth(strokeUnit / 2);
		canvas.drawCircle(centerX - tiltD, gap + strokeUnit - dotW, strokeUnit, paint);
		canvas.drawCircle(tiltB + centerX, gap + strokeUnit - spanS, strokeUnit, paint);
	}
	
	/**
	 * Builds a new list on every call, so callers may modify it without touching any shared state.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> paletteColorList = new LinkedList<>();
		// Only palette offered, in the order onDraw indexes it. Each string has eight hex digits,
		// which Color.parseColor reads as alpha followed by red, green and blue. The first two
		// entries share their colour digits and differ only in alpha, and entry 0 is not read by
		// onDraw.
		paletteColorList.add(new String[] { "#33f1ff14", "#4Df1ff14", "#33FFFFFF" });
		return paletteColorList;
	}
	
	/**
	 * Returns true unconditionally; no field or state affects it.
	 */
	@Override
	public final boolean isActive() {
		return true;
	}
}
