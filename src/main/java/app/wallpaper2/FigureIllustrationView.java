/*
 * Paints a fixed, mirror-symmetric figure over a single-colour background, with every coordinate
 * derived from a centre point and a scale unit that the constructor computes once from the view
 * size. The constructor picks a palette and prepares the paints, gradients and the one reusable
 * path that are kept as fields. onDraw builds each shape in that path, resetting it before every
 * shape. It usually draws the blurred shadow paint first, then the palette fill or the outline
 * stroke. Because the paints are fields, onDraw changes their path effects, colours, stroke
 * widths, mask filters and shaders as it goes, and later shapes depend on the order of those
 * changes.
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
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.badge.PathMathUtils;

public final class FigureIllustrationView extends PatternViewBase {
	/**
	 * Palette of colour strings parsed in onDraw. Index 0 is the background, 1 the most used fill,
	 * and 2, 3 and 4 the detail fills, so the array must have at least five entries.
	 */
	public final String[] colors;
	/**
	 * One sixtieth of the view width, truncated. onDraw divides it further to get the outline
	 * widths.
	 */
	public final int strokeWidth;

	/**
	 * The centre sits at half the width and 40% of the height, and every offset is a percentage of
	 * unit (30% of the width). Example: a 1080x1920 view gives centerX 540, centerY 768 and unit
	 * 324.
	 */
	public final int centerX;
	public final int centerY;
	public final int unit;

	/**
	 * Rounds corners with radius width/10. It is shared by the fill, stroke and shadow paints, and
	 * onDraw switches it off for the first shape and back on afterwards.
	 */
	public final CornerPathEffect cornerEffect;

	/**
	 * Single reusable path. Each shape is rebuilt after reset(), so earlier outlines are not
	 * painted again with the next paint.
	 */
	public final Path path;

	public final Paint fillPaint;
	public final Paint strokePaint;
	public final Paint shadowPaint;
	/**
	 * Its shader is swapped between the two highlight gradients in onDraw. leftHighlight is the
	 * shader left set, both after construction and at the end of each frame.
	 */
	public final Paint highlightPaint;

	public final RadialGradient leftHighlight;
	public final RadialGradient rightHighlight;

	/**
	 * Reused bounds for the two ovals drawn at the end of onDraw.
	 */
	public final RectF rect;

	@Override
	public final boolean isActive() {
		return true;
	}

	public FigureIllustrationView(Context context, int width, int height, int i) {
		super(context);

		// Fall back to the first palette when the index is out of range
		List<String[]> l = getPossibleColorList();
		// Only the first palette below has the five entries onDraw reads, since it uses colors[4].
		// Every other palette has four, so with the current list each index ends up on palette 0.
		if (l == null || 0 > i  || i >= l.size() || l.get(i).length < 5) {
			colors = l.get(0);
		} else {
			colors = l.get(i);
		}

		// Integer division: a 1080-pixel width gives 18.
		strokeWidth = width / 60;

		centerX = width * 50 / 100;
		centerY = height * 40 / 100;
		unit = width * 30 / 100;

		cornerEffect = new CornerPathEffect(width / 10);

		path = new Path();

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		// strokeWidth / 4 is integer division, e.g. 18 / 4 = 4. onDraw sets a new width before
		// every stroke draw, so this value is never used for drawing.
		strokePaint.setStrokeWidth(strokeWidth / 4);
		strokePaint.setPathEffect(cornerEffect);
		strokePaint.setColor(0xff000000);

		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(0xff000000);
		fillPaint.setPathEffect(cornerEffect);

		// The gradient spans six units across the centre and goes from about 30% to 50% opaque
		// black between 20% and 50% of its length. CLAMP repeats the end colours beyond that
		// range.
		LinearGradient shadowGradient = new LinearGradient(
				centerX - 3 * unit, ViewHelper.subtractScaled(height, 30, 100, centerY),
				centerX + 3 * unit, ViewHelper.subtractScaled(height, 10, 100, centerY),
				new int[]{
						Color.parseColor("#4D000000"),
						Color.parseColor("#80000000"),
				},
				new float[]{0.2f, 0.5f},
				Shader.TileMode.CLAMP);
		// The blur radius is a fixed 12 pixels, so the shadow softness does not scale with the
		// view width.
		BlurMaskFilter shadowBlur = new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL);

		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowPaint.setStyle(Paint.Style.FILL);
		shadowPaint.setShader(shadowGradient);
		shadowPaint.setMaskFilter(shadowBlur);
		shadowPaint.setPathEffect(cornerEffect);

		rect = new RectF();

		// Radial glows of radius unit/8 that fade from translucent white at 15% of the radius to
		// fully transparent at 50%. CLAMP keeps the transparent end colour outside that range.
		leftHighlight = new RadialGradient(
				ViewHelper.subtractScaled(unit, 30, 100, centerX), ViewHelper.scaleAddOffset(unit, 30, 100, centerY),
				unit / 8,
				new int[]{
						Color.parseColor("#4Dffffff"),
						Color.parseColor("#00ffffff"),
				},
				new float[]{0.15f, 0.5f},
				Shader.TileMode.CLAMP);

		rightHighlight = new RadialGradient(
				ViewHelper.scaleAddOffset(unit, 30, 100, centerX), ViewHelper.scaleAddOffset(unit, 30, 100, centerY),
				unit / 8,
				new int[]{
						Color.parseColor("#4Dffffff"),
						Color.parseColor("#00ffffff"),
				},
				new float[]{0.15f, 0.5f},
				Shader.TileMode.CLAMP);

		// The blur radius is unit/6 (54 for unit 324), wider than the gradient radius unit/8 (40).
		BlurMaskFilter highlightBlur = new BlurMaskFilter(unit / 6, BlurMaskFilter.Blur.NORMAL);

		highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		highlightPaint.setStyle(Paint.Style.FILL);
		// The paint starts on the left gradient. onDraw switches to the right one for the first
		// highlight circle and then back.
		highlightPaint.setShader(leftHighlight);
		highlightPaint.setMaskFilter(highlightBlur);
	}
	
	@Override
	public List<String[]> getPossibleColorList()
	{
		// Builds a new list on every call. Index 0 is the only five-colour entry; the others come
		// in dark or red groups that differ only in their second colour.
		List<String[]> l = new LinkedList<String[]>();
		l.add(new String[]{
				"#e3dfc8",
				"#f0c929",
				"#364547",
				"#ec4646",
				"#eb596e",
			}
		);
		l.add(new String[]{
				"#1b273f",
				"#54CD9B",
				"#19233c",
				"#1c1d39",
			}
		);
		l.add(new String[]{
				"#1b273f",
				"#8ABC7D",
				"#19233c",
				"#1c1d39",
			}
		);
		l.add(new String[]{
				"#1b273f",
				"#A1C4DD",
				"#19233c",
				"#1c1d39",
			}
		);
		l.add(new String[]{
				"#790e09",
				"#ffffff",
				"#7e110c",
				"#9e0c05",
			}
		);
		l.add(new String[]{
				"#790e09",
				"#54CD9B",
				"#7e110c",
				"#9e0c05",
			}
		);
		l.add(new String[]{
				"#790e09",
				"#8ABC7D",
				"#7e110c",
				"#9e0c05",
			}
		);
		return l;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Local copies of the three fields from which every coordinate below is computed.
		int center_x = centerX;
		int center_y = centerY;
		int attr = unit;

		// Covers the whole canvas with palette colour 0 before any shape is drawn.
		canvas.drawColor(Color.parseColor(colors[0]));

		Path path = this.path;
		Paint paint = this.fillPaint;
		Paint shadePaint = this.strokePaint;
		Paint shadowPaint = this.shadowPaint;
		// Clears the corner effect so the first shape keeps sharp corners; it is put back after
		// that shape. Clearing it here also undoes the state the previous frame left on these
		// shared paints.
		paint.setPathEffect(null);
		shadePaint.setPathEffect(null);
		shadowPaint.setPathEffect(null);

		path.reset();

		// Coordinates are named after their offset from the center in percent of unit
		float xRight38 = center_x + attr * 38 / 100;
		path.moveTo(xRight38, center_y + attr * 131 / 100);
		float xRight44 = center_x + attr * 44 / 100;
		float yBelow135 = ViewHelper.scaleAddOffset(attr, 135, 100, center_y);
		// The helper's int result becomes the centre offset off65, which later coordinates reuse,
		// so this call must stay ahead of them.
		int off65 = DrawingUtils.lineToScaled(path, xRight44, yBelow135, attr, 65, 100);
		float xRight65 = center_x + off65;
		int off120 = attr * 120 / 100;
		float yBelow120 = center_y + off120;
		path.lineTo(xRight65, yBelow120);
		path.lineTo(center_x + attr, yBelow135);
		float yBelow115 = ViewHelper.scaleAddOffset(attr, 115, 100, center_y);
		int off60 = DrawingUtils.lineToScaled(path, center_x + off120, yBelow115, attr, 60, 100);
		float xRight60 = center_x + off60;
		float yBelow85 = ViewHelper.scaleAddOffset(attr, 85, 100, center_y);
		// Unlike lineToScaled, this helper returns an absolute coordinate (xRight42) rather than
		// an offset from the centre.
		float xRight42 = PathMathUtils.lineToMulDivAdd(path, xRight60, yBelow85, attr, 42, 100, center_x);
		float yBelow110 = PathMathUtils.lineToMulDivAdd(path, xRight42, ViewHelper.scaleAddOffset(attr, 112, 100, center_y), attr, 110, 100, center_y);
		int off30 = DrawingUtils.lineToScaled(path, xRight38, yBelow110, attr, 30, 100);
		float xRight30 = center_x + off30;
		path.lineTo(xRight30, yBelow120);
		path.close();
		// The shadow goes first so that the opaque fill painted next covers it and only the
		// blurred edge outside the outline stays visible.
		canvas.drawPath(path, shadowPaint);
		paint.setColor(Color.parseColor(colors[1]));
		canvas.drawPath(path, paint);
		CornerPathEffect cornerEffect = this.cornerEffect;
		// Shapes from here on are drawn with rounded corners.
		paint.setPathEffect(cornerEffect);
		shadePaint.setPathEffect(cornerEffect);
		shadowPaint.setPathEffect(cornerEffect);

		path.reset();
		int off20 = attr * 20 / 100;
		int off80 = attr * 80 / 100;
		float yBelow80 = center_y + off80;
		float xLeft20 = center_x - off20;
		// Returns off90, which the upper shapes later reuse for their points at ±90%.
		int off90 = DrawingUtils.moveToAndScale(path, xLeft20, yBelow80, attr, 90, 100);
		float yBelow90 = center_y + off90;
		path.lineTo(xLeft20, yBelow90);
		float xLeft30 = center_x - off30;
		int off50 = DrawingUtils.lineToScaled(path, xLeft30, yBelow110, attr, 50, 100);
		float xLeft50 = center_x - off50;
		float yBelow150 = ViewHelper.scaleAddOffset(attr, 150, 100, center_y);
		float yBelow160 = ViewHelper.scaleAddOffset(attr, 160, 100, center_y);
		path.quadTo(xLeft50, yBelow150, xLeft30, yBelow160);
		float yBelow164 = PathMathUtils.lineToMulDivAdd(path, xLeft30, yBelow160, attr, 164, 100, center_y);
		float yBelow166 = ViewHelper.scaleAddOffset(attr, 166, 100, center_y);
		int off10 = PathMathUtils.quadToScaleDivide(path, xLeft50, yBelow164, xLeft30, yBelow166, attr, 10, 100);
		float xLeft10 = center_x - off10;
		float yBelow158 = PathMathUtils.lineToMulDivAdd(path, xLeft10, yBelow166, attr, 158, 100, center_y);
		path.lineTo(xLeft10, yBelow158);
		path.lineTo(xLeft10, yBelow158);
		float xRight10 = center_x + off10;
		path.lineTo(xRight10, yBelow158);
		path.lineTo(xRight10, yBelow158);
		path.lineTo(xRight10, yBelow166);
		path.lineTo(xRight30, yBelow166);
		float xRight50 = center_x + off50;
		path.quadTo(xRight50, yBelow164, xRight30, yBelow160);
		path.quadTo(xRight50, yBelow150, xRight30, yBelow110);
		float xRight20 = center_x + off20;
		ViewHelper.drawTriangle(path,
				xRight20, yBelow90,
				xRight20, yBelow80);
		canvas.drawPath(path, shadowPaint);
		paint.setColor(Color.parseColor(colors[1]));
		canvas.drawPath(path, paint);

		// Re-traces the lower part of the shape just filled, without closing it, so the stroke
		// outlines only that section.
		path.reset();
		path.moveTo(xLeft30, yBelow160);
		path.quadTo(xLeft50, yBelow164, xLeft30, yBelow166);
		path.lineTo(xLeft10, yBelow166);
		path.lineTo(xLeft10, yBelow158);
		path.lineTo(xLeft10, yBelow158);
		path.lineTo(xRight10, yBelow158);
		path.lineTo(xRight10, yBelow158);
		path.lineTo(xRight10, yBelow166);
		path.lineTo(xRight30, yBelow166);
		path.quadTo(xRight50, yBelow164, xRight30, yBelow160);
		int strokeWidth = this.strokeWidth;
		// strokeWidth / 20 is integer division. Any view narrower than 1200 pixels has strokeWidth
		// below 20, which gives 0, and Android draws a zero-width stroke as a one-pixel hairline.
		shadePaint.setStrokeWidth(strokeWidth / 20);
		canvas.drawPath(path, shadePaint);

		// This shape gets only the blurred shadow, with no fill on top.
		path.reset();
		int off15 = attr * 15 / 100;
		float xRight15 = center_x + off15;
		float yBelow145 = ViewHelper.scaleAddOffset(attr, 145, 100, center_y);
		path.moveTo(xRight15, yBelow145);
		float xLeft15 = DrawUtils.lineTwiceAndSubtract(path, xRight10, yBelow158, xLeft10, yBelow158, center_x, off15);
		float yBelow156 = PathMathUtils.lineToMulDivAdd(path, xLeft15, yBelow145, attr, 156, 100, center_y);
		ViewHelper.drawTriangle(path,
				xLeft10, yBelow156,
				xRight10, yBelow156);
		canvas.drawPath(path, shadowPaint);
		// Reconfigures the shared stroke paint for the next outline: 6 pixels wide for strokeWidth
		// 18, black, with an inner blur. The blur stays until it is cleared further down.
		shadePaint.setStyle(Paint.Style.STROKE);
		shadePaint.setStrokeWidth(strokeWidth / 3);
		shadePaint.setColor(0xff000000);
		shadePaint.setMaskFilter(new BlurMaskFilter(12, BlurMaskFilter.Blur.INNER));

		path.reset();
		int off18 = attr * 18 / 100;
		float yBelow105 = ViewHelper.scaleAddOffset(attr, 105, 100, center_y);
		int off8 = DrawingUtils.moveToAndScale(path, center_x + off18, yBelow105, attr, 8, 100);
		float xRight8 = center_x + off8;
		int off6 = DrawingUtils.lineToScaled(path, xRight8, yBelow115, attr, 6, 100);
		float xRight6 = center_x + off6;
		float yBelow122 = ViewHelper.scaleAddOffset(attr, 122, 100, center_y);
		float yBelow123 = PathMathUtils.lineToMulDivAdd(path, xRight6, yBelow122, attr, 123, 100, center_y);
		float yBelow124 = PathMathUtils.lineToMulDivAdd(path, xRight10, yBelow123, attr, 124, 100, center_y);
		float yBelow125 = PathMathUtils.lineToMulDivAdd(path, xRight8, yBelow124, attr, 125, 100, center_y);
		int off14 = DrawingUtils.lineToScaled(path, xRight10, yBelow125, attr, 14, 100);
		float yBelow126 = ViewHelper.scaleAddOffset(attr, 126, 100, center_y);
		int off12 = DrawingUtils.lineToScaled(path, center_x + off14, yBelow126, attr, 12, 100);
		float xRight12 = center_x + off12;
		float yBelow128 = ViewHelper.scaleAddOffset(attr, 128, 100, center_y);
		int off55 = DrawingUtils.lineToScaled(path, xRight12, yBelow128, attr, 55, 100);
		path.quadTo(center_x + off55, yBelow110, xRight15, yBelow85);
		float xCenter = center_x;
		path.lineTo(xCenter, yBelow85);
		path.lineTo(xCenter, yBelow85);
		path.lineTo(center_x - attr * 35 / 100, yBelow85);
		path.quadTo(center_x - off55, yBelow110, xLeft15, ViewHelper.scaleAddOffset(attr, 130, 100, center_y));
		float xLeft12 = center_x - off12;
		path.lineTo(xLeft12, yBelow128);
		float xLeft8 = DrawUtils.lineTwiceAndSubtract(path, center_x - off14, yBelow126, xLeft10, yBelow125, center_x, off8);
		float xLeft6 = DrawUtils.lineTwiceAndSubtract(path, xLeft8, yBelow124, xLeft10, yBelow123, center_x, off6);
		path.lineTo(DrawUtils.lineTwiceAndSubtract(path, xLeft6, yBelow122, xLeft8, yBelow115, center_x, off18), yBelow105);
		// The stroke goes first, then the fill in colors[1], which is still set from the earlier
		// shape. The fill covers the inner half of the stroke, so the outline shows only outside
		// the shape.
		canvas.drawPath(path, shadePaint);
		canvas.drawPath(path, paint);
		paint.setPathEffect(cornerEffect);
		shadePaint.setPathEffect(cornerEffect);

		// Left upper shape. Its helper calls return off95 and off75, which the mirrored right-side
		// shape reuses, so the left side must be built first.
		path.reset();
		float yAbove15 = center_y - off15;
		path.moveTo(xLeft30, yAbove15);
		float yAbove70 = center_y - attr * 70 / 100;
		float yAbove80 = center_y - off80;
		float xLeft90 = center_x - off90;
		int off95 = PathMathUtils.quadToScaleDivide(path, xLeft50, yAbove70, xLeft90, yAbove80, attr, 95, 100);
		float xLeft95 = center_x - off95;
		int off75 = PathMathUtils.quadToScaleDivide(path, xLeft95, yAbove80, xLeft90, yAbove70, attr, 75, 100);
		float yAbove30 = center_y - off30;
		int off40 = attr * 40 / 100;
		float xLeft40 = center_x - off40;
		float yAbove10 = center_y - off10;
		path.quadTo(center_x - off75, yAbove30, xLeft40, yAbove10);
		path.lineTo(xLeft40, yAbove10);
		path.close();
		canvas.drawPath(path, shadowPaint);
		paint.setColor(Color.parseColor(colors[1]));
		canvas.drawPath(path, paint);

		// Inner detail of the left shape in colors[2], filled without a shadow. off83 and off82
		// returned here are reused by the mirrored right-side detail.
		path.reset();
		path.moveTo(xLeft90, yAbove80);
		int off83 = PathMathUtils.quadToScaleDivide(path, xLeft95, yAbove80, xLeft90, yAbove70, attr, 83, 100);
		float yAbove50 = center_y - off50;
		int off77 = attr * 77 / 100;
		int off45 = attr * 45 / 100;
		float yAbove45 = center_y - off45;
		int off82 = PathMathUtils.quadToScaleDivide(path, center_x - off83, yAbove50, center_x - off77, yAbove45, attr, 82, 100);
		float yAbove55 = center_y - off55;
		int off68 = attr * 68 / 100;
		path.quadTo(center_x - off82, yAbove55, center_x - off68, yAbove70);
		float yAbove78 = ViewHelper.subtractScaled(attr, 78, 100, center_y);
		path.quadTo(center_x - off80, yAbove78, xLeft90, yAbove80);
		paint.setColor(Color.parseColor(colors[2]));
		canvas.drawPath(path, paint);

		// Mirror of the left shape. The same offsets are added to the centre instead of
		// subtracted, using plain Path calls in place of the helpers.
		path.reset();
		path.moveTo(xRight30, yAbove15);
		float xRight90 = center_x + off90;
		path.quadTo(xRight50, yAbove70, xRight90, yAbove80);
		float xRight95 = center_x + off95;
		path.quadTo(xRight95, yAbove80, xRight90, yAbove70);
		float xRight40 = center_x + off40;
		path.quadTo(center_x + off75, yAbove30, xRight40, yAbove10);
		path.lineTo(xRight40, yAbove10);
		path.close();
		canvas.drawPath(path, shadowPaint);
		paint.setColor(Color.parseColor(colors[1]));
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(xRight90, yAbove80);
		path.quadTo(xRight95, yAbove80, xRight90, yAbove70);
		path.quadTo(center_x + off83, yAbove50, center_x + off77, yAbove45);
		path.quadTo(center_x + off82, yAbove55, center_x + off68, yAbove70);
		path.quadTo(center_x + off80, yAbove78, xRight90, yAbove80);
		paint.setColor(Color.parseColor(colors[2]));
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(center_x - off45, yAbove30);
		float yBelow5 = PathMathUtils.lineToMulDivAdd(path, center_x + off45, yAbove30, attr, 5, 100, center_y);
		path.lineTo(DrawUtils.lineTwiceAndSubtract(path, xRight60, yBelow5, xRight65, yBelow90, center_x, off65), yBelow90);
		path.lineTo(center_x - off60, yBelow5);
		path.close();
		canvas.drawPath(path, shadowPaint);
		paint.setColor(Color.parseColor(colors[1]));
		canvas.drawPath(path, paint);
		// Two circles of radius unit/8 (40 for unit 324), at ±30% across and 30% below the centre.
		paint.setColor(Color.parseColor(colors[2]));
		float yBelow30 = center_y + off30;
		float circleRadius = attr / 8;
		canvas.drawCircle(xRight30, yBelow30, circleRadius, paint);
		canvas.drawCircle(xLeft30, yBelow30, circleRadius, paint);
		// One paint carries one shader at a time, so it is swapped before each highlight circle.
		// These circles sit at ±28%, slightly inward of the coloured ones.
		Paint highlightPaint = this.highlightPaint;
		highlightPaint.setShader(this.rightHighlight);
		int off28 = attr * 28 / 100;
		float yBelow28 = center_y + off28;
		canvas.drawCircle(center_x + off28, yBelow28, circleRadius, highlightPaint);
		highlightPaint.setShader(this.leftHighlight);
		canvas.drawCircle(center_x - off28, yBelow28, circleRadius, highlightPaint);

		// Small downward triangle in colors[2], the colour still set from the circles. It runs
		// from ±10% at 40% below the centre down to the centre line at 50%.
		path.reset();
		float yBelow40 = center_y + off40;
		path.moveTo(xLeft10, yBelow40);
		path.lineTo(xRight10, yBelow40);
		path.lineTo(xCenter, center_y + off50);
		path.close();
		canvas.drawPath(path, paint);

		path.reset();
		float yBelow54 = center_y + attr * 54 / 100;
		path.moveTo(xLeft12, yBelow54);
		float yBelow57 = center_y + attr * 57 / 100;
		path.quadTo(xLeft6, yBelow57, xCenter, yBelow54);
		path.quadTo(xRight6, yBelow57, xRight12, yBelow54);
		float yBelow58 = center_y + attr * 58 / 100;
		path.lineTo(xRight8, yBelow58);
		float yBelow65 = center_y + off65;
		path.lineTo(xRight8, yBelow65);
		path.quadTo(xCenter, yBelow85, xLeft8, yBelow65);
		float xLeft9 = center_x - attr * 9 / 100;
		ViewHelper.drawTriangle(path,
				xLeft9, yBelow58,
				xLeft12, yBelow54);
		// This use of colors[4] is why the constructor requires a five-entry palette.
		paint.setColor(Color.parseColor(colors[4]));
		canvas.drawPath(path, paint);
		// Drops the inner blur and thins the stroke (18 / 6 = 3 pixels) for a crisp outline of the
		// same shape.
		shadePaint.setMaskFilter(null);
		shadePaint.setStrokeWidth(strokeWidth / 6);
		shadePaint.setColor(0xff000000);
		canvas.drawPath(path, shadePaint);

		// The same outline again, but with the bottom curve's control point at 60% instead of 85%,
		// painted with the shadow paint only.
		path.reset();
		path.moveTo(xLeft12, yBelow54);
		path.quadTo(xLeft6, yBelow57, xCenter, yBelow54);
		path.quadTo(xRight6, yBelow57, xRight12, yBelow54);
		path.lineTo(xRight8, yBelow58);
		path.lineTo(xRight8, yBelow65);
		path.quadTo(xCenter, center_y + off60, xLeft8, yBelow65);
		ViewHelper.drawTriangle(path,
				xLeft9, yBelow58,
				xLeft12, yBelow54);
		canvas.drawPath(path, shadowPaint);

		// Two filled ovals in colors[3]; drawArc over 360 degrees with useCenter gives a full
		// oval. With unit 324 and centerY 768: radius 46, vertical centre 768 + 220 = 988, top 988
		// - 64 = 924, bottom 1034. Each oval is therefore 92 wide and 110 tall, reaching further
		// above its centre than below.
		paint.setColor(Color.parseColor(colors[3]));
		RectF rect = this.rect;
		int off48 = attr * 48 / 100;
		int rightX = center_x + off48;
		int radius = attr / 7;
		int ovalCenterY = center_y + off68;
		float ovalTop = ovalCenterY - attr / 5;
		float ovalBottom = ovalCenterY + radius;
		rect.set(rightX - radius, ovalTop, rightX + radius, ovalBottom);
		canvas.drawArc(rect, 0.0f, 360.0f, true, paint);

		// The left oval reuses the same rect and vertical bounds, mirrored to centre_x - off48.
		int leftX = center_x - off48;
		rect.set(leftX - radius, ovalTop, leftX + radius, ovalBottom);
		canvas.drawArc(rect, 0.0f, 360.0f, true, paint);
	}
}
