/*
 * Draws a symmetric line figure on a black background: nested triangles, two legs with small
 * filled tips, dots and rings, a top bar, side wing strokes, stacked diamonds, paired arcs and
 * circles, and two filled edge shapes. The constructor picks one color entry by index, derives a
 * size unit of width / 35 and sets up six paints, four configured from colors[0] and two given a
 * fixed color. onDraw reuses the single path field for shape after shape, resetting it between
 * shapes. It places every point as a fraction of the width and height given at construction,
 * mostly mirrored as width - x.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.badge.StrokeUtils;
import app.color.CurveUtils;
import app.common.ArcPathBuilder;
import app.curve.ViewHelper;
import util.ColorPathUtils;

import java.util.LinkedList;
import java.util.List;

public final class PatternView2 extends BaseColorView {
	/**
	 * Single-entry array picked from getPossibleColorList; only colors[0] is ever read.
	 */
	public final String colors[];
	public final Paint edgePaint;
	public final Paint fillPaint;
	public final int width;
	public final Paint outerStrokePaint;
	/**
	 * Scratch path shared by every shape in onDraw; segments left in it would be drawn again by
	 * the next drawPath, hence the resets between shapes.
	 */
	public final Path path;
	public final Paint strokePaint;
	public final Paint accentPaint;
	public final Paint linePaint;
	public final int unit;
	public final int height;

	public PatternView2(Context context, int width, int height, int colorIndex)
	{
		super(context);

        long seed = System.currentTimeMillis();
		List<String[]> colorList = getPossibleColorList();
		// A negative index, or one not below the list size, falls back to entry 0: with 20
		// entries, index 25 picks the first color.
		if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
			this.colors = colorList.get(colorIndex);
		} else {
			this.colors = colorList.get(0);
		}
		this.width = width;
		this.height = height;
		// Integer division: width 1080 gives unit 30, while any width under 35 gives 0 and
		// collapses every unit-based offset and radius.
		this.unit = (width / 35);
		int unit = this.unit;
		int half_unit = unit / 2;
		int width3 = width / 3;
		int width8 = width / 8;
		int height2 = height / 2;
		int height4 = height / 4;
		int height7 = height / 7;
		int height8 = height / 8;
		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.strokePaint.setDither(true);
		// The stroke width is the float setPaintColorDivide returns for colors[0], unit and 3;
		// accentPaint and edgePaint call it the same way with 2 and 5.
		this.strokePaint.setStrokeWidth(ColorPathUtils.setPaintColorDivide(this.colors[0], this.strokePaint, this.unit, 3));
		// Whatever newPaintWithStyle carries over from strokePaint, its color, stroke width and
		// style are replaced on the following lines.
		this.outerStrokePaint = StrokeUtils.newPaintWithStyle(this.strokePaint, Paint.Style.STROKE, 1);
		this.outerStrokePaint.setDither(true);
		this.outerStrokePaint.setColor(Color.parseColor("#26696969"));
		this.outerStrokePaint.setStrokeWidth(this.unit / 2);
		this.outerStrokePaint.setStyle(Paint.Style.STROKE);
		this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.accentPaint.setDither(true);
		this.accentPaint.setStrokeWidth(ColorPathUtils.setPaintColorDivide(this.colors[0], this.accentPaint, this.unit, 2));
		this.accentPaint.setStyle(Paint.Style.STROKE);
		this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.linePaint.setDither(true);
		this.linePaint.setColor(Color.parseColor("#26696969"));
		this.linePaint.setStrokeWidth(this.unit / 5);
		this.linePaint.setStyle(Paint.Style.STROKE);
		this.edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.edgePaint.setDither(true);
		this.edgePaint.setStrokeWidth(ColorPathUtils.setPaintColorDivide(this.colors[0], this.edgePaint, this.unit, 5));
		this.edgePaint.setStyle(Paint.Style.STROKE);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Paint.set copies all of strokePaint's attributes, flags included, so fillPaint starts as
		// a copy before setColorAndStrokeWidth and the fill style change it.
		this.fillPaint.set(this.strokePaint);
		StrokeUtils.setColorAndStrokeWidth(this.colors[0], this.fillPaint, 10.0F);
		this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		new Path();

		new Path();

		this.path = new Path();
	}

	/**
	 * Builds a new ArcPathBuilder per call, adds one arc at (x, y) and draws the builder's path;
	 * any Throwable leaves through rethrow unwrapped.
	 */
	public static void drawArcPath(float x, float y, int radius, Canvas canvas, Paint paint) {
		try {
			ArcPathBuilder builder = new ArcPathBuilder(27);
			builder.addArc(x, y, radius);
			canvas.drawPath((Path) builder.path, paint);

			return;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public final boolean isActive() {
		return true;
	}

	/**
	 * Returns a new list on each call, in the order the constructor indexes; eight-digit strings
	 * are parsed by Color.parseColor as #AARRGGBB, six-digit ones as opaque #RRGGBB.
	 */
	@Override
	public List<String[]> getPossibleColorList()
	{
		List colorList = new LinkedList<>();

		colorList.add(new String[] { "#260BD318" });
		colorList.add(new String[] { "#26FFCD02" });
		colorList.add(new String[] { "#26FF0000" });
		colorList.add(new String[] { "#2687CEFA" });
		colorList.add(new String[] { "#2601FDD7" });
		colorList.add(new String[] { "#26FF2D55" });
		colorList.add(new String[] { "#26C86EDF" });
		colorList.add(new String[] { "#808000" });
		colorList.add(new String[] { "#F0A30A" });
		colorList.add(new String[] { "#A04000" });
		colorList.add(new String[] { "#CCCCCC" });
		colorList.add(new String[] { "#76608A" });
		colorList.add(new String[] { "#2687794E" });
		colorList.add(new String[] { "#26D80073" });
		colorList.add(new String[] { "#266D8764" });
		colorList.add(new String[] { "#26825A2C" });
		colorList.add(new String[] { "#264d79ff" });
		colorList.add(new String[] { "#26ff6600" });
		colorList.add(new String[] { "#266A00FF" });
		colorList.add(new String[] { "#261BA1E2" });

		return colorList;
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Covers the whole canvas first so nothing from an earlier frame shows through.
		canvas.drawColor(Color.BLACK);

		Path path = this.path;
		int width = this.width;
		// For a 1080×1920 view: left 135, top 640, right 945, centerX 540, quarterHeight 480,
		// bottom 1440.
		int left = width / 8;
		int height = this.height;
		int top = height / 3;

		// outer triangle
		path.moveTo(left, top);
		int right = width - left;
		path.lineTo(right, top);
		int centerX = width / 2;
		int quarterHeight = height / 4;
		int bottom = height - quarterHeight;
		ViewHelper.drawTriangle(path, centerX, bottom, left, top);
		// The int returned is kept as outerInset: the x of the next move, and later the source of
		// the diamonds' half-width, outerInset - unit, around centerX.
		int outerInset = StrokeUtils.drawResetDivide(canvas, path, this.outerStrokePaint, width, 4);
		path.moveTo(outerInset, top);
		int halfHeight = height / 2;
		path.lineTo(DrawUtils.lineTwiceAndSubtract(path, left, halfHeight, right, halfHeight, width, outerInset), top);
		canvas.drawPath(path, this.outerStrokePaint);
		path.reset();

		// inner triangle
		int unit = this.unit;
		int unit5 = unit * 5;
		// With unit 30, innerInset is 75, so the inner triangle's top edge runs from x 210 to 870
		// at y 700, with its apex argument at y 1350.
		int innerInset = unit5 / 2;
		int innerLeft = left + innerInset;
		int unit2 = unit * 2;
		int innerTop = unit2 + top;
		path.moveTo(innerLeft, innerTop);
		path.lineTo(right - innerInset, innerTop);
		int unit3 = unit * 3;
		ViewHelper.drawTriangle(path, centerX, bottom - unit3, innerLeft, innerTop);
		// sideX is reused near the end as the x of the left circle group, and sideRight = width -
		// sideX as the right one.
		int sideX = StrokeUtils.drawResetDivide(canvas, path, this.strokePaint, width, 5);
		// Multiplying before dividing keeps the percentage precise: 1920 * 55 / 100 = 1056,
		// whereas 1920 / 100 * 55 would give 1045.
		int height55 = height * 55 / 100;
		path.moveTo(sideX, height55);
		int sideRight = width - sideX;
		path.lineTo(sideRight, height55);
		path.lineTo(centerX, top);
		path.lineTo(sideX, height55);
		int innerX = StrokeUtils.drawResetDivide(canvas, path, this.strokePaint, width, 3);
		int height57 = height * 57 / 100;
		path.moveTo(innerX + unit, height57);
		path.lineTo(width - innerX - unit, height57);
		int halfUnit3 = unit3 / 2;
		path.lineTo(centerX, bottom - halfUnit3);
		path.lineTo(innerX + unit, height57);

		// legs
		Paint linePaint = this.linePaint;
		// legLeft and legRight = width - legLeft are the two leg x values; each leg detail below
		// is drawn once at each.
		int legLeft = StrokeUtils.drawResetScaleDivide(canvas, path, linePaint, width, 32, 100);
		int height60 = height * 60 / 100;
		path.moveTo(legLeft, height60);
		int legRight = width - legLeft;
		path.lineTo(legRight, height60);
		path.lineTo(centerX, unit2 + bottom);
		path.lineTo(legLeft, height60);
		int height75 = StrokeUtils.drawScale(canvas, path, linePaint, height, 75, 100);
		canvas.drawLine(legLeft, height60, legLeft, height75, linePaint);
		canvas.drawLine(legRight, height60, legRight, height75, linePaint);
		path.reset();

		int halfUnit = unit / 2;
		// Each leg tip is a filled triangle one unit wide centred on the leg: with unit 30, its
		// top edge runs from legLeft - 15 to legLeft + 15 at height75, apex passed at height75 +
		// 30.
		path.moveTo(legLeft - halfUnit, height75);
		path.lineTo(halfUnit + legLeft, height75);
		int tipY = height75 + unit;
		ViewHelper.drawTriangle(path, legLeft, tipY, legLeft - halfUnit, height75);
		Paint fillPaint = this.fillPaint;
		canvas.drawPath(path, fillPaint);
		path.reset();
		path.moveTo(legRight - halfUnit, height75);
		path.lineTo(halfUnit + legRight, height75);
		ViewHelper.drawTriangle(path, legRight, tipY, legRight - halfUnit, height75);
		int height63 = StrokeUtils.drawScale(canvas, path, fillPaint, height, 63, 100);
		// unit / 6 is integer division before the float store: unit 30 gives radius 5, and any
		// unit below 6 gives 0.
		float dotRadius = unit / 6;
		canvas.drawCircle(legRight, height63, dotRadius, fillPaint);
		canvas.drawCircle(legLeft, height63, dotRadius, fillPaint);

		// At 70% of the height, each leg gets a ring of radius 1.5 units (45 for unit 30), a dot
		// one unit above it and a smaller dot one unit below.
		int height70 = height * 70 / 100;
		canvas.drawCircle(legLeft, height70, halfUnit3, linePaint);
		canvas.drawCircle(legRight, height70, halfUnit3, linePaint);
		canvas.drawCircle(legLeft, height70 - unit, dotRadius, fillPaint);
		canvas.drawCircle(legRight, height70 - unit, dotRadius, fillPaint);
		float smallDotRadius = unit / 8;
		canvas.drawCircle(legRight, height70 + unit, smallDotRadius, fillPaint);
		canvas.drawCircle(legLeft, height70 + unit, smallDotRadius, fillPaint);

		// bottom point
		float noseLeft = CurveUtils.resetScaled(path, width, 51, 100);
		// Computed in int before widening, so a height of 1920 gives 1516, not 1516.8.
		float height79 = height * 79 / 100;
		float noseBottom = CurveUtils.lineToScaled(path, CurveUtils.moveToAndScale(path, noseLeft, height79, width, 53, 100), height79, height, 80, 100);
		ViewHelper.drawTriangle(path, noseLeft, noseBottom, noseLeft, height79);
		float noseRight = StrokeUtils.drawResetScaleDivide(canvas, path, fillPaint, width, 49, 100);
		path.lineTo(CurveUtils.moveToAndScale(path, noseRight, height79, width, 47, 100), height79);
		ViewHelper.drawTriangle(path, noseRight, noseBottom, noseRight, height79);

		// top bar
		int browLeft = StrokeUtils.drawResetScaleDivide(canvas, path, fillPaint, width, 28, 100);
		int browInner = CurveUtils.moveToAndScale(path, browLeft, top, width, 29, 100);
		int browTop = top - height / 40;
		path.lineTo(browInner, browTop);
		path.lineTo(width - browInner, browTop);
		path.lineTo(width - browLeft, top);

		// side wings
		int wingStart = StrokeUtils.drawResetScaleDivide(canvas, path, this.accentPaint, width, 24, 100);
		// For height 1920: wingTop 640 + 240 = 880, wingMiddle 640 + 274 = 914, wingBottom 960 +
		// 274 = 1234.
		int wingTop = height / 8 + top;
		int wingX1 = CurveUtils.moveToAndScale(path, wingStart, wingTop, width, 20, 100);
		int seventhHeight = height / 7;
		int wingMiddle = seventhHeight + top;
		int wingX2 = CurveUtils.lineToScaled(path, wingX1, wingMiddle, width, 35, 100);
		int wingBottom = seventhHeight + halfHeight;
		int wingX3 = CurveUtils.lineToScaled(path, wingX2, wingBottom, width, 40, 100);
		path.lineTo(wingX3, wingBottom);
		canvas.drawPath(path, this.accentPaint);
		path.reset();
		// The right wing reuses the y values of the left and reflects each x as width - x.
		path.moveTo(width - wingStart, wingTop);
		path.lineTo(width - wingX1, wingMiddle);
		path.lineTo(width - wingX2, wingBottom);
		path.lineTo(width - wingX3, wingBottom);
		canvas.drawPath(path, this.accentPaint);
		path.reset();

		// diamonds above the triangle
		int diamondBottom = halfUnit3 + top;
		path.moveTo(centerX, diamondBottom);
		int diamondRight = outerInset + centerX;
		path.lineTo(diamondRight - unit, quarterHeight);
		path.lineTo(centerX, seventhHeight);
		int diamondLeft = centerX - outerInset;
		path.lineTo(diamondLeft + unit, quarterHeight);
		path.lineTo(centerX, diamondBottom);
		canvas.drawPath(path, linePaint);
		path.reset();

		path.moveTo(centerX, top);
		int diamondMiddle = quarterHeight - halfUnit3;
		path.lineTo(diamondRight - unit, diamondMiddle);
		path.lineTo(centerX, seventhHeight - halfUnit3);
		path.lineTo(diamondLeft + unit, diamondMiddle);
		path.lineTo(centerX, top);
		canvas.drawPath(path, this.edgePaint);
		path.reset();

		// The third diamond starts 5 units above top (490 with unit 30), with sides 4 units
		// further in than the first's and its apex one unit below seventhHeight.
		int innerDiamondBottom = top - unit5;
		path.moveTo(centerX, innerDiamondBottom);
		int innerDiamondMiddle = quarterHeight - unit3;
		path.lineTo(diamondRight - unit5, innerDiamondMiddle);
		path.lineTo(centerX, seventhHeight + unit);
		path.lineTo(unit5 + diamondLeft, innerDiamondMiddle);
		path.lineTo(centerX, innerDiamondBottom);
		canvas.drawPath(path, linePaint);

		// circles on both sides
		int eyeY = top - sideX + unit3;
		int outerEyeRadius = width / 15;
		drawArcPath(sideX, eyeY, outerEyeRadius, canvas, linePaint);
		drawArcPath(sideRight, eyeY, outerEyeRadius, canvas, linePaint);
		int innerEyeRadius = width / 17;
		drawArcPath(sideX, eyeY, innerEyeRadius, canvas, linePaint);
		drawArcPath(sideRight, eyeY, innerEyeRadius, canvas, linePaint);
		canvas.drawCircle(sideX, eyeY, halfUnit, fillPaint);
		canvas.drawCircle(sideRight, eyeY, halfUnit, fillPaint);
		float pupilRadius = unit3 / 5;
		canvas.drawCircle(sideX, eyeY, pupilRadius, linePaint);
		canvas.drawCircle(sideRight, eyeY, pupilRadius, linePaint);
		canvas.drawCircle(sideRight, eyeY, unit, linePaint);
		canvas.drawCircle(sideX, eyeY, unit, linePaint);
		// Clears the third diamond, still held in path, before the feathers are built.
		path.reset();

		// feathers at the edges
		int featherX = width / 10;
		// With width 1080 and unit 30: featherX 108, the shape starts at x 123 on diamondBottom
		// and reaches featherY = top + 6 units = 820.
		int featherStart = halfUnit + featherX;
		path.moveTo(featherStart, diamondBottom);
		path.lineTo(featherX - unit + halfUnit, innerTop);
		int featherY = unit * 6 + top;
		path.lineTo(featherX + unit, featherY);
		float featherTipY = ViewHelper.scaledOffset(unit, 11, 2, top);
		ViewHelper.drawTriangle(path, unit2 + featherX, featherTipY, featherStart, diamondBottom);
		canvas.drawPath(path, fillPaint);
		path.reset();

		// The right shape mirrors the left about featherRightX = width - featherX (972 for width
		// 1080), with each + offset turned into -.
		int featherRightX = width - featherX;
		int featherRightStart = featherRightX - halfUnit;
		path.moveTo(featherRightStart, diamondBottom);
		path.lineTo(featherRightX + unit - halfUnit, innerTop);
		path.lineTo(featherRightX - unit, featherY);
		ViewHelper.drawTriangle(path, featherRightX - unit2, featherTipY, featherRightStart, diamondBottom);
		canvas.drawPath(path, fillPaint);
	}

	/**
	 * The cast to T is unchecked and T is inferred as an unchecked type at the call site, so the
	 * original Throwable is thrown as is with no throws clause; the RuntimeException return type
	 * lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
