/*
 * Draws a fixed, symmetric figure over a full-view background: a body outline made of straight and
 * quadratic path segments around the view center, panels and strips layered on it, blurred dark
 * shapes beneath, and two spoked discs. The constructor picks a color palette, derives every size
 * from the width and height arguments, and creates the paints once; onDraw then rebuilds the
 * shared paths on every call and paints them back to front. The paints are shared mutable state:
 * onDraw and drawWheel change accentPaint's style and color and outlinePaint's width mid-frame, so
 * each step sets what it needs right before drawing. circleRadius is likewise reused with two
 * different sizes within one onDraw pass.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * View whose whole look comes from the constructor's width, height and palette index; none of the
 * code here reads the view's measured size, so the figure keeps the geometry computed at
 * construction.
 */
public final class ClockFaceView extends PatternViewBase {
	/**
	 * Chosen once in the constructor. Entry 1 is the background, entry 2 the body fill, entry 3
	 * the lower panels, entry 4 the disc rims and entry 5 the upper shapes; entry 0 is not read
	 * here.
	 */
	public final String[] colorPalette;

	/**
	 * All geometry is integer pixels, so every percentage below truncates. unit sets the stroke
	 * widths, radius scales the outer shapes and innerRadius the shapes kept inside the body's
	 * top; circleRadius is reassigned during onDraw.
	 */
	public int centerX, centerY, radius, circleRadius, innerRadius, unit;
	/**
	 * Both are reused for every shape on every frame; each shape begins with reset() so segments
	 * from the previous shape don't carry over into the next draw.
	 */
	public Path detailPath, bodyPath;
	/**
	 * Created once in the constructor; accentPaint and outlinePaint are changed while drawing, so
	 * their state at any moment depends on the last draw step that touched them.
	 */
	public Paint accentPaint, fillPaint, outlinePaint, highlightPaint, blurPaint, tickPaint;

	/**
	 * Scratch values written by each step of the drawWheel loops; afterwards they only hold the
	 * last spoke's numbers.
	 */
	public double angle;

	public float startX, startY;
	public float endX;

	public ClockFaceView(Context context, int w, int h, int sch) {
		super(context);

		// 按索引选择颜色方案，越界时使用第一套
		final List<String[]> palettes = getPossibleColorList();
		// Any index outside the list falls back to the first palette. onDraw reads entries 1 to 5
		// and drawWheel reads entry 4, so a palette of fewer than six colors falls back too.
		if (palettes != null && sch >= 0 && sch < palettes.size() && palettes.get(sch).length >= 6) {
			// Reached only for index 0 with the list from getPossibleColorList: the other nine
			// palettes hold three entries and fail the length check, so every sch ends up with the
			// first palette.
			colorPalette = palettes.get(sch);
		} else {
			colorPalette = palettes.get(0);
		}

		// A 0 by 0 size returns once the palette is chosen, leaving every size at 0 and the paths
		// and paints unset.
		if (w == 0 && h == 0) return;

		// Integer division: for w=1080, h=1920 this gives unit 27, centerX 540 and centerY 960; a
		// width under 40 gives unit 0.
		unit = w / 40;
		centerX = w / 2;
		centerY = h / 2;
		// For centerX 540, radius is 540*58/100 = 313 after truncation, and innerRadius is
		// 313*95/100 = 297.
		radius = centerX * 58 / 100;
		innerRadius = radius * 95 / 100;

		bodyPath = new Path();
		detailPath = new Path();

		// 主画笔 - 使用accent颜色
		accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The color and STROKE style set here are replaced before every accentPaint draw in this
		// class; only the width, caps and corner effect carry through.
		accentPaint.setColor(Color.parseColor(colorPalette[1]));
		accentPaint.setStyle(Paint.Style.STROKE);
		accentPaint.setStrokeWidth(unit * 2);
		accentPaint.setAntiAlias(true);
		accentPaint.setStrokeCap(Paint.Cap.ROUND);
		// radius/2 is 156 for radius 313; the corner effect rounds each sharp joint of paths drawn
		// with this paint, filled ones included.
		accentPaint.setPathEffect(new CornerPathEffect(radius / 2));
		accentPaint.setStrokeJoin(Paint.Join.ROUND);

		// 刻度画笔
		tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tickPaint.setColor(Color.DKGRAY);
		tickPaint.setStyle(Paint.Style.STROKE);
		tickPaint.setStrokeCap(Paint.Cap.ROUND);
		// Tick width is unit/4, 6 px for unit 27; a unit below 4 gives width 0, which Android
		// draws as a one-pixel hairline.
		tickPaint.setStrokeWidth(unit / 4);

		// 填充画笔
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Gray fill for the side pieces and thin strips; its corner effect is radius/4, 78 for
		// radius 313, half of accentPaint's, so these shapes keep sharper corners.
		fillPaint.setColor(Color.GRAY);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(unit * 2);
		fillPaint.setPathEffect(new CornerPathEffect(radius / 4));

		// 轮廓画笔
		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setStyle(Paint.Style.STROKE);
		// Starting width unit/8, 3 px for unit 27; onDraw widens it to unit/3 at its end and
		// resets it at the start of the next frame.
		outlinePaint.setStrokeWidth(unit / 8);
		outlinePaint.setPathEffect(new CornerPathEffect(radius / 2));
		outlinePaint.setAntiAlias(true);
		outlinePaint.setStrokeCap(Paint.Cap.ROUND);
		outlinePaint.setStrokeJoin(Paint.Join.ROUND);

		// 高光画笔
		final Shader shader = new LinearGradient(centerX, centerY, 0, centerY,
				new int[]{Color.parseColor("#4Dffffff"), Color.parseColor("#80EEEEEE")},
				new float[]{0.0f, 0.5f}, Shader.TileMode.CLAMP);
		// The gradient above runs horizontally from the center to the left edge x=0, reaches its
		// second color at the halfway stop and clamps beyond it; with this 8 px blur,
		// highlightPaint gives soft-edged shaded fills.
		final BlurMaskFilter blur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
		highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		highlightPaint.setColor(Color.GRAY);
		highlightPaint.setStyle(Paint.Style.FILL);
		highlightPaint.setShader(shader);
		highlightPaint.setMaskFilter(blur);

		// 阴影画笔
		blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Black fill with a 12 px normal blur; onDraw draws shapes with it first so the sharper
		// copies painted on top keep a soft dark edge around them.
		blurPaint.setStyle(Paint.Style.FILL);
		blurPaint.setPathEffect(new CornerPathEffect(radius / 2));
		blurPaint.setAntiAlias(true);
		blurPaint.setStrokeCap(Paint.Cap.ROUND);
		blurPaint.setStrokeJoin(Paint.Join.ROUND);
		blurPaint.setColor(Color.BLACK);
		blurPaint.setMaskFilter(new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL));
	}

	@Override
	public final boolean isActive() {
		// Always reports active; no state is consulted.
		return true;
	}

	// 绘制带辐条的圆形车轮
	public final void drawWheel(Canvas canvas, int x, int y, int r) {
		// onDraw draws nothing with accentPaint after the wheel calls, so the state left here only
		// meets the next frame, which sets color and style again before use.
		accentPaint.setStyle(Paint.Style.FILL);
		accentPaint.setColor(Color.parseColor(colorPalette[4]));
		canvas.drawCircle(x, y, r, accentPaint);

		accentPaint.setColor(Color.LTGRAY);
		canvas.drawCircle(x, y, r * 3 / 4, accentPaint);

		// Steps of 45 degrees give eight angles, 0 to 315, converted to radians; 360 is excluded
		// so angle 0 isn't drawn twice.
		for (int j = 0; j < 360; j += 45) {
			angle = j * Math.PI / 180;
			// Each tick's ends come from the ViewHelper pair with the angle, a length of 60% or
			// 50% of r, and the center coordinate; the lengths truncate, so r=62 gives 37 and 31.
			startX = (float) ViewHelper.cosWeighted(angle, r * 60 / 100, x);
			startY = (float) ViewHelper.sinWeighted(angle, r * 60 / 100, y);
			endX = (float) ViewHelper.cosWeighted(angle, r * 50 / 100, x);
			final float endY = (float) ViewHelper.sinWeighted(angle, r * 50 / 100, y);

			// tickPaint is stroke-only and dark gray, so these are short dashes between the two
			// lengths.
			canvas.drawLine(startX, startY, endX, endY, tickPaint);
		}

		// L, 40% of r, is both the outline ring's radius and the length used for the spokes' first
		// ends, so the spokes start on the ring.
		final int L = r * 40 / 100;
		canvas.drawCircle(x, y, L, outlinePaint);
		// The radius here is the int returned by util.ViewHelper.setPaintColorDivide for entry 4,
		// accentPaint, r and 6; this is a different ViewHelper from the app.curve one used for the
		// spoke points.
		canvas.drawCircle(x, y, util.ViewHelper.setPaintColorDivide(colorPalette[4], accentPaint, r, 6), accentPaint);

		for (int j = 0; j < 360; j += 45) {
			angle = j * Math.PI / 180;
			startX = (float) ViewHelper.cosWeighted(angle, L, x);
			startY = (float) ViewHelper.sinWeighted(angle, L, y);
			// Spokes end at 10% of r, 6 for r=62, leaving a small hub around (x, y).
			endX = (float) ViewHelper.cosWeighted(angle, r * 10 / 100, x);
			final float endY = (float) ViewHelper.sinWeighted(angle, r * 10 / 100, y);

			canvas.drawLine(startX, startY, endX, endY, outlinePaint);
		}
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// Builds a new list on each call: ten palettes, where only the first has six entries and
		// the other nine have three.
		final List<String[]> palettes = new LinkedList<String[]>();
		palettes.add(new String[]{"#ffffff", "#f0a500", "#ffc75f", "#ffd56b", "#4e3620", "#fea82f"});
		palettes.add(new String[]{"#ffffff", "#041432", "#33ffffff"});
		palettes.add(new String[]{"#ffffff", "#104C50", "#33ffffff"});
		palettes.add(new String[]{"#ffffff", "#125437", "#33ffffff"});
		palettes.add(new String[]{"#ffffff", "#0B320D", "#33ffffff"});
		palettes.add(new String[]{"#ffffff", "#2E320B", "#33ffffff"});
		palettes.add(new String[]{"#ffffff", "#3E1D0E", "#33ffffff"});
		palettes.add(new String[]{"#ffffff", "#300A1A", "#33ffffff"});
		palettes.add(new String[]{"#ffffff", "#2A0A30", "#33ffffff"});
		palettes.add(new String[]{"#ffffff", "#46462E", "#33ffffff"});
		return palettes;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Fills the whole canvas with entry 1 before any shape, so everything after draws over it.
		canvas.drawColor(Color.parseColor(colorPalette[1])); // 使用主题色作为背景

		// Needed because the last step of this method widens outlinePaint to unit/3; without this
		// every frame after the first would outline at the wider width.
		outlinePaint.setStrokeWidth(unit / 8);

		// Small closed four-sided shape right of center, filled gray then outlined; most shapes
		// below follow this reset, build, fill, outline pattern.
		detailPath.reset();
		detailPath.moveTo(ViewHelper.scaleAddOffset(radius, 85, 100, centerX), ViewHelper.subtractScaled(radius, 30, 100, centerY));
		detailPath.quadTo(ViewHelper.scaleAddOffset(radius, 94, 100, centerX), ViewHelper.subtractScaled(radius, 20, 100, centerY), ViewHelper.scaleAddOffset(radius, 98, 100, centerX), ViewHelper.subtractScaled(radius, 10, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 80, 100, centerX), ViewHelper.subtractScaled(radius, 10, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 80, 100, centerX), ViewHelper.subtractScaled(radius, 35, 100, centerY));
		detailPath.close();
		canvas.drawPath(detailPath, fillPaint);
		canvas.drawPath(detailPath, outlinePaint);

		// The matching piece on the left side, built from subtractScaled calls where the right one
		// uses scaleAddOffset.
		detailPath.reset();
		detailPath.moveTo(centerX - radius, ViewHelper.subtractScaled(radius, 14, 100, centerY));
		detailPath.quadTo(ViewHelper.subtractScaled(radius, 102, 100, centerX), ViewHelper.subtractScaled(radius, 20, 100, centerY), ViewHelper.subtractScaled(radius, 95, 100, centerX), ViewHelper.subtractScaled(radius, 25, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 80, 100, centerX), ViewHelper.subtractScaled(radius, 25, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 80, 100, centerX), ViewHelper.subtractScaled(radius, 14, 100, centerY));
		detailPath.close();
		canvas.drawPath(detailPath, fillPaint);
		canvas.drawPath(detailPath, outlinePaint);

		// radius/5 is 62 for radius 313, and these two centers match the drawWheel calls near the
		// end, so these blurred discs lie exactly under the wheels and show only at their edges.
		circleRadius = radius / 5;
		canvas.drawCircle(ViewHelper.subtractScaled(radius, 70, 100, centerX), ViewHelper.scaleAddOffset(radius, 10, 100, centerY), circleRadius, blurPaint);
		canvas.drawCircle(ViewHelper.scaleAddOffset(radius, 70, 100, centerX), ViewHelper.scaleAddOffset(radius, 10, 100, centerY), circleRadius, blurPaint);

		// The body outline: from the left end of the center line along a stepped, curved top to
		// the right end, then back along a base line with two arches, and down to the start. It
		// ends at its first point, so the fill is closed without close().
		bodyPath.reset();
		bodyPath.moveTo(centerX - radius, centerY);
		bodyPath.lineTo(ViewHelper.subtractScaled(radius, 98, 100, centerX), ViewHelper.subtractScaled(radius, 18, 100, centerY));
		bodyPath.lineTo(ViewHelper.subtractScaled(radius, 81, 100, centerX), ViewHelper.subtractScaled(radius, 34, 100, centerY));
		bodyPath.quadTo(ViewHelper.subtractScaled(radius, 70, 100, centerX), ViewHelper.subtractScaled(radius, 39, 100, centerY), ViewHelper.subtractScaled(radius, 35, 100, centerX), ViewHelper.subtractScaled(radius, 39, 100, centerY));
		bodyPath.lineTo(ViewHelper.subtractScaled(radius, 22, 100, centerX), ViewHelper.subtractScaled(radius, 65, 100, centerY));
		bodyPath.lineTo(ViewHelper.subtractScaled(radius, 18, 100, centerX), ViewHelper.subtractScaled(radius, 65, 100, centerY));
		bodyPath.quadTo(ViewHelper.scaleAddOffset(radius, 60, 100, centerX), ViewHelper.subtractScaled(radius, 80, 100, centerY), centerX + radius, centerY);

		bodyPath.lineTo(centerX + radius, ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		bodyPath.lineTo(ViewHelper.scaleAddOffset(radius, 94, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		bodyPath.lineTo(ViewHelper.scaleAddOffset(radius, 90, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		// circleRadius now sizes the two arches: 48% of radius, 150 for radius 313. The right arch
		// ends at radius*95/100 + centerX - circleRadius, that is 297 + 540 - 150 = 687, and both
		// arch control points use 75% of circleRadius against the base line.
		circleRadius = radius * 48 / 100;
		bodyPath.quadTo(ViewHelper.scaleAddOffset(radius, 95, 100, centerX) - circleRadius / 2, ViewHelper.subtractScaled(circleRadius, 75, 100, ViewHelper.scaleAddOffset(radius, 8, 100, centerY)), radius * 95 / 100 + centerX - circleRadius, ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		bodyPath.lineTo(ViewHelper.scaleAddOffset(radius, 90, 100, centerX) - circleRadius, ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		bodyPath.lineTo(ViewHelper.subtractScaled(radius, 25, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		bodyPath.lineTo(ViewHelper.subtractScaled(radius, 57, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		bodyPath.quadTo(ViewHelper.subtractScaled(radius, 72, 100, centerX), ViewHelper.subtractScaled(circleRadius, 75, 100, ViewHelper.scaleAddOffset(radius, 8, 100, centerY)), ViewHelper.subtractScaled(radius, 91, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		bodyPath.lineTo(ViewHelper.subtractScaled(radius, 91, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		bodyPath.lineTo(ViewHelper.subtractScaled(radius, 95, 100, centerX), ViewHelper.scaleAddOffset(radius, 10, 100, centerY));
		bodyPath.lineTo(centerX - radius, ViewHelper.scaleAddOffset(radius, 10, 100, centerY));
		bodyPath.lineTo(centerX - radius, centerY);

		// The blurred dark copy goes first, so the entry-2 fill and its outline cover all of it
		// but the soft edge.
		canvas.drawPath(bodyPath, blurPaint);

		// FILL is set on every frame because accentPaint starts as STROKE from the constructor and
		// this is its first use in a frame.
		accentPaint.setStyle(Paint.Style.FILL);
		accentPaint.setColor(Color.parseColor(colorPalette[2]));
		canvas.drawPath(bodyPath, accentPaint);
		canvas.drawPath(bodyPath, outlinePaint);

		// Thin strip between the 4% and 8% levels from center, filled with entry 3; the next three
		// shapes reuse that color without setting it again.
		detailPath.reset();
		detailPath.moveTo(ViewHelper.scaleAddOffset(radius, 45, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 35, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 35, 100, centerX), ViewHelper.scaleAddOffset(radius, 4, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 45, 100, centerX), ViewHelper.scaleAddOffset(radius, 4, 100, centerY));
		detailPath.close();
		accentPaint.setStyle(Paint.Style.FILL);
		accentPaint.setColor(Color.parseColor(colorPalette[3]));
		canvas.drawPath(detailPath, accentPaint);
		canvas.drawPath(detailPath, outlinePaint);

		// Lower left panel; it repeats the body's left arch with the same control point so its
		// edge follows the body's cutout.
		detailPath.reset();
		detailPath.moveTo(ViewHelper.subtractScaled(radius, 38, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 57, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.quadTo(ViewHelper.subtractScaled(radius, 72, 100, centerX), ViewHelper.subtractScaled(circleRadius, 75, 100, ViewHelper.scaleAddOffset(radius, 8, 100, centerY)), ViewHelper.subtractScaled(radius, 91, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 91, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 95, 100, centerX), ViewHelper.scaleAddOffset(radius, 10, 100, centerY));
		detailPath.lineTo(centerX - radius, ViewHelper.scaleAddOffset(radius, 10, 100, centerY));
		detailPath.lineTo(centerX - radius, centerY);
		detailPath.lineTo(centerX - radius, ViewHelper.scaleAddOffset(radius, 6, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 96, 100, centerX), ViewHelper.subtractScaled(radius, 10, 100, centerY));
		detailPath.quadTo(ViewHelper.subtractScaled(radius, 72, 100, centerX), ViewHelper.subtractScaled(circleRadius, 75, 100, centerY), ViewHelper.subtractScaled(radius, 35, 100, centerX), centerY);
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 28, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.close();
		canvas.drawPath(detailPath, accentPaint);
		canvas.drawPath(detailPath, outlinePaint);

		// Lower right panel, following the body's right arch with the same control point, then a
		// second curve offset by the full circleRadius back to the right end.
		detailPath.reset();
		detailPath.moveTo(centerX + radius, ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 94, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 90, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.quadTo(ViewHelper.scaleAddOffset(radius, 95, 100, centerX) - circleRadius / 2, ViewHelper.subtractScaled(circleRadius, 75, 100, ViewHelper.scaleAddOffset(radius, 8, 100, centerY)), radius * 95 / 100 + centerX - circleRadius, ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 90, 100, centerX) - circleRadius, ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 90, 100, centerX) - circleRadius, ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 90, 100, centerX) - circleRadius, ViewHelper.subtractScaled(radius, 2, 100, centerY));
		detailPath.quadTo(ViewHelper.scaleAddOffset(radius, 95, 100, centerX) - circleRadius / 2, centerY - radius * 2 / 100 - circleRadius, centerX + radius, ViewHelper.subtractScaled(radius, 2, 100, centerY));
		detailPath.lineTo(centerX + radius, centerY);
		detailPath.close();
		canvas.drawPath(detailPath, accentPaint);
		canvas.drawPath(detailPath, outlinePaint);

		// Upper left piece; the path is left open, so the fill closes it implicitly while the
		// outline leaves its last edge undrawn.
		detailPath.reset();
		detailPath.moveTo(ViewHelper.subtractScaled(radius, 95, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 105, 100, centerX), centerY);
		detailPath.quadTo(ViewHelper.subtractScaled(radius, 85, 100, centerX), ViewHelper.subtractScaled(radius, 35, 100, centerY), ViewHelper.subtractScaled(radius, 50, 100, centerX), ViewHelper.subtractScaled(radius, 34, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 50, 100, centerX), ViewHelper.subtractScaled(radius, 42, 100, centerY));
		detailPath.quadTo(ViewHelper.subtractScaled(radius, 102, 100, centerX), ViewHelper.subtractScaled(radius, 37, 100, centerY), centerX - radius, ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		canvas.drawPath(detailPath, accentPaint);
		canvas.drawPath(detailPath, outlinePaint);

		// Outline-only lines scaled from innerRadius so they sit inside the body's top; each
		// moveTo starts a separate subpath, giving a top contour plus two vertical strokes that
		// start at the 4% level of radius.
		detailPath.reset();
		detailPath.moveTo(ViewHelper.subtractScaled(innerRadius, 54, 100, centerX), ViewHelper.subtractScaled(innerRadius, 36, 100, centerY));
		detailPath.quadTo(ViewHelper.subtractScaled(innerRadius, 45, 100, centerX), ViewHelper.subtractScaled(innerRadius, 37, 100, centerY), ViewHelper.subtractScaled(innerRadius, 35, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 22, 100, centerX), ViewHelper.subtractScaled(innerRadius, 65, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 18, 100, centerX), ViewHelper.subtractScaled(innerRadius, 65, 100, centerY));
		detailPath.quadTo(ViewHelper.scaleAddOffset(innerRadius, 50, 100, centerX), ViewHelper.subtractScaled(innerRadius, 80, 100, centerY), ViewHelper.scaleAddOffset(innerRadius, 90, 100, centerX), ViewHelper.subtractScaled(innerRadius, 21, 100, centerY));

		detailPath.moveTo(ViewHelper.subtractScaled(innerRadius, 32, 100, centerX), ViewHelper.scaleAddOffset(radius, 4, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 32, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 34, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.moveTo(ViewHelper.scaleAddOffset(innerRadius, 18, 100, centerX), ViewHelper.scaleAddOffset(radius, 4, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 18, 100, centerX), ViewHelper.subtractScaled(innerRadius, 68, 100, centerY));
		canvas.drawPath(detailPath, outlinePaint);

		// Upper shape filled with entry 5; it isn't closed, so only the fill joins its ends.
		detailPath.reset();
		detailPath.moveTo(ViewHelper.subtractScaled(innerRadius, 30, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 19, 100, centerX), ViewHelper.subtractScaled(innerRadius, 62, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 19, 100, centerX), ViewHelper.subtractScaled(innerRadius, 62, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 14, 100, centerX), ViewHelper.subtractScaled(innerRadius, 65, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 14, 100, centerX), ViewHelper.subtractScaled(innerRadius, 60, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 14, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 13, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 30, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		accentPaint.setColor(Color.parseColor(colorPalette[5]));
		canvas.drawPath(detailPath, accentPaint);
		canvas.drawPath(detailPath, outlinePaint);

		// The first three subpaths are single lines that add no filled area, so only the last
		// subpath, a curved shape right of center, is filled with entry 5; all of them are stroked
		// by the outline.
		detailPath.reset();
		detailPath.moveTo(ViewHelper.subtractScaled(innerRadius, 17, 100, centerX), ViewHelper.subtractScaled(innerRadius, 62, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 17, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.moveTo(ViewHelper.subtractScaled(innerRadius, 17, 100, centerX), ViewHelper.subtractScaled(innerRadius, 62, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 17, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.moveTo(ViewHelper.subtractScaled(innerRadius, 22, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 27, 100, centerX), ViewHelper.subtractScaled(innerRadius, 43, 100, centerY));
		detailPath.moveTo(ViewHelper.scaleAddOffset(innerRadius, 22, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 69, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 69, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		detailPath.quadTo(ViewHelper.scaleAddOffset(innerRadius, 50, 100, centerX), ViewHelper.subtractScaled(innerRadius, 60, 100, centerY), ViewHelper.scaleAddOffset(innerRadius, 22, 100, centerX), ViewHelper.subtractScaled(innerRadius, 63, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 22, 100, centerX), ViewHelper.subtractScaled(innerRadius, 38, 100, centerY));
		canvas.drawPath(detailPath, accentPaint);
		canvas.drawPath(detailPath, outlinePaint);

		// Outline-only rectangle on the left, between the 20% and 30% levels of innerRadius.
		detailPath.reset();
		detailPath.moveTo(ViewHelper.subtractScaled(innerRadius, 55, 100, centerX), ViewHelper.subtractScaled(innerRadius, 30, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 42, 100, centerX), ViewHelper.subtractScaled(innerRadius, 30, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 42, 100, centerX), ViewHelper.subtractScaled(innerRadius, 30, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 42, 100, centerX), ViewHelper.subtractScaled(innerRadius, 20, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 42, 100, centerX), ViewHelper.subtractScaled(innerRadius, 20, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 55, 100, centerX), ViewHelper.subtractScaled(innerRadius, 20, 100, centerY));
		detailPath.close();
		canvas.drawPath(detailPath, outlinePaint);

		// Two thin gray strips side by side, each filled and then outlined.
		detailPath.reset();
		detailPath.moveTo(ViewHelper.scaleAddOffset(innerRadius, 58, 100, centerX), ViewHelper.subtractScaled(innerRadius, 30, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 45, 100, centerX), ViewHelper.subtractScaled(innerRadius, 30, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 45, 100, centerX), ViewHelper.subtractScaled(innerRadius, 27, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 58, 100, centerX), ViewHelper.subtractScaled(innerRadius, 27, 100, centerY));
		detailPath.close();
		canvas.drawPath(detailPath, fillPaint);
		canvas.drawPath(detailPath, outlinePaint);

		detailPath.reset();
		detailPath.moveTo(centerX, ViewHelper.subtractScaled(innerRadius, 30, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 13, 100, centerX), ViewHelper.subtractScaled(innerRadius, 30, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 13, 100, centerX), ViewHelper.subtractScaled(innerRadius, 27, 100, centerY));
		detailPath.lineTo(centerX, ViewHelper.subtractScaled(innerRadius, 27, 100, centerY));
		detailPath.close();
		canvas.drawPath(detailPath, fillPaint);
		canvas.drawPath(detailPath, outlinePaint);

		// Two slanted four-sided shapes drawn only with highlightPaint, whose gradient and blur
		// give a soft sheen with no outline.
		detailPath.reset();
		detailPath.moveTo(ViewHelper.scaleAddOffset(innerRadius, 5, 100, centerX), ViewHelper.subtractScaled(innerRadius, 40, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 10, 100, centerX), ViewHelper.subtractScaled(innerRadius, 58, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 5, 100, centerX), ViewHelper.subtractScaled(innerRadius, 58, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(innerRadius, 15, 100, centerX), ViewHelper.subtractScaled(innerRadius, 40, 100, centerY));
		detailPath.close();
		canvas.drawPath(detailPath, highlightPaint);

		detailPath.reset();
		detailPath.moveTo(ViewHelper.scaleAddOffset(innerRadius, 35, 100, centerX), ViewHelper.subtractScaled(innerRadius, 40, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 40, 100, centerX), ViewHelper.subtractScaled(innerRadius, 58, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 35, 100, centerX), ViewHelper.subtractScaled(innerRadius, 58, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(innerRadius, 25, 100, centerX), ViewHelper.subtractScaled(innerRadius, 40, 100, centerY));
		detailPath.close();
		canvas.drawPath(detailPath, highlightPaint);

		// circleRadius goes back to radius/5 from the 48% set for the arches; the wheels must get
		// this value to line up with the blurred discs drawn before the body.
		circleRadius = radius / 5;
		// The wheels are drawn after the body, panels and sheens, so they cover the arches.
		drawWheel(canvas, ViewHelper.subtractScaled(radius, 70, 100, centerX), ViewHelper.scaleAddOffset(radius, 10, 100, centerY), circleRadius);
		drawWheel(canvas, ViewHelper.scaleAddOffset(radius, 70, 100, centerX), ViewHelper.scaleAddOffset(radius, 10, 100, centerY), circleRadius);

		// Small gray end pieces beyond the body: on the right from 95% to 110% of radius, and on
		// the left from 95% to 108%.
		detailPath.reset();
		detailPath.moveTo(ViewHelper.scaleAddOffset(radius, 95, 100, centerX), centerY);
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 110, 100, centerX), ViewHelper.scaleAddOffset(radius, 4, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 110, 100, centerX), ViewHelper.scaleAddOffset(radius, 4, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 110, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 110, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 95, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.lineTo(ViewHelper.scaleAddOffset(radius, 95, 100, centerX), ViewHelper.scaleAddOffset(radius, 8, 100, centerY));
		detailPath.close();
		canvas.drawPath(detailPath, fillPaint);
		canvas.drawPath(detailPath, outlinePaint);
		detailPath.reset();
		detailPath.moveTo(ViewHelper.subtractScaled(radius, 95, 100, centerX), centerY);
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 108, 100, centerX), ViewHelper.scaleAddOffset(radius, 4, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 108, 100, centerX), ViewHelper.scaleAddOffset(radius, 4, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 108, 100, centerX), ViewHelper.scaleAddOffset(radius, 10, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 108, 100, centerX), ViewHelper.scaleAddOffset(radius, 10, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 95, 100, centerX), ViewHelper.scaleAddOffset(radius, 10, 100, centerY));
		detailPath.lineTo(ViewHelper.subtractScaled(radius, 95, 100, centerX), ViewHelper.scaleAddOffset(radius, 10, 100, centerY));
		detailPath.close();
		canvas.drawPath(detailPath, fillPaint);
		canvas.drawPath(detailPath, outlinePaint);

		// Wider outline for the long line that follows, spanning from 105% of radius left of
		// center to 105% right of it at the 30% level; the reset at the start of onDraw undoes
		// this on the next frame.
		outlinePaint.setStrokeWidth(unit / 3);
		canvas.drawLine(ViewHelper.subtractScaled(radius, 105, 100, centerX), ViewHelper.scaleAddOffset(radius, 30, 100, centerY), ViewHelper.scaleAddOffset(radius, 105, 100, centerX), ViewHelper.scaleAddOffset(radius, 30, 100, centerY), outlinePaint);
		// The same line again with highlightPaint; drawLine always strokes, and highlightPaint
		// keeps Paint's default stroke width 0, so this is a hairline carrying the shader and blur
		// over the wide dark line.
		canvas.drawLine(ViewHelper.subtractScaled(radius, 105, 100, centerX), ViewHelper.scaleAddOffset(radius, 30, 100, centerY), ViewHelper.scaleAddOffset(radius, 105, 100, centerX), ViewHelper.scaleAddOffset(radius, 30, 100, centerY), highlightPaint);
	}

}
