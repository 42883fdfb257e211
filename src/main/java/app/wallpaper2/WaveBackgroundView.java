/*
 * Draws a fixed layered backdrop for a pixel size given at construction. The width is split into
 * steps of width/80 and the height into steps of height/120, and every shape is placed in
 * multiples of those steps. The constructor precomputes the multiples, picks a two-color palette
 * and creates one reusable Path and three reusable Paints. onDraw then paints everything back to
 * front in one pass: a base fill, a gradient circle, a fan of lines, two outlined ridge polygons
 * with a blurred glow, thin horizontal and fanned dash lines, a gradient band and a final glow
 * line. The Path and Paints are shared and changed between layers, so each layer depends on
 * settings left by earlier ones, and later layers reuse x positions computed while building the
 * first ridge.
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

import java.util.LinkedList;
import java.util.List;

import app.badge.PathMathUtils;
import app.color.CurveUtils;

/**
 * Every geometric value is fixed in the constructor from the size passed in, so onDraw always lays
 * out for that size whatever canvas it receives.
 */
final public class WaveBackgroundView extends PatternViewBase {

	/*
	 * Constants
	 */

	final public float width;
	final public float height;
	/**
	 * Base horizontal step: the unitX fields are fixed multiples of it, and it also sets the
	 * corner radius and the stroke widths.
	 */
	final public float unit;
	final public float unitX2;
	final public float unitX3;
	final public float unitX4;
	final public float unitX5;
	final public float unitX6;
	final public float unitX7;
	final public float unitX8;
	final public float unitX9;
	final public float unitX10;
	final public float unitX11;
	final public float unitX12;
	final public float unitX13;
	final public float unitX14;
	final public float unitX15;
	final public float unitX16;
	final public float unitX17;
	final public float unitX18;
	final public float unitX20;
	/**
	 * Base vertical step on its own grid of height/120, so shapes stretch unevenly when the aspect
	 * ratio changes.
	 */
	final public float unitY;
	final public float unitY2;
	final public float unitY3;
	final public float unitY4;
	final public float unitY5;
	final public float unitY6;
	final public float unitY8;
	final public float unitY9;
	final public float unitY10;
	final public float unitY11;
	final public float unitY12;
	final public float unitY13;
	final public float unitY14;
	final public float unitY15;
	final public float unitY16;
	final public float unitY17;
	final public float unitY18;
	final public float unitY19;
	final public float unitY20;
	final public float unitY21;
	final public float unitY22;
	final public float unitY24;
	final public float unitY25;
	final public float unitY26;
	final public float unitY28;
	final public float unitY30;

	/**
	 * Integer halves of the constructor arguments; see the constructor for the truncation.
	 */
	final public float centerX;
	final public float centerY;

	/*
	 * Resources
	 */

	final public String[] palette;

	/*
	 * Various
	 */

	final public Path path;
	/**
	 * strokePaint is switched between fill, stroke, colors and path effects many times per draw,
	 * and each section sets only what it needs, so reordering sections can carry settings into the
	 * wrong layer.
	 */
	final public Paint strokePaint;
	final public Paint fillPaint;
	/**
	 * glowPaint draws the blurred halo under both ridge polygons and the final edge line, keeping
	 * the width and blur set at the start of onDraw.
	 */
	final public Paint glowPaint;

	/*
	 * Calculation variables
	 */

	public float curveParam;
	/**
	 * Scratch values for the CurveUtils calls in onDraw; each use assigns curveBaseY and
	 * curveParam first and sets curveX from the result, so nothing carries over between draws.
	 */
	public float curveX;
	public float curveBaseY;

	/*
	 * Calculation constants
	 */

	final public CornerPathEffect cornerEffect;

	/**
	 * Takes the size as ints, so width and height here are the parameters, not the float fields,
	 * and the divisions below are int divisions.
	 */
	public WaveBackgroundView(Context context, int width, int height, int colorIndex) {
		super(context);

		this.width = width;
		this.height = height;

		// integer division of the view size
		unit = width / 80;
		// Example: width 1080 gives unit 13 (1080/80 = 13.5 truncated), so unitX20 is 260, not
		// 270. Any width under 80 gives unit 0, which collapses every horizontal offset, the
		// corner radius and the stroke widths.
		unitX2 = 2 * unit;
		unitX3 = 3 * unit;
		unitX4 = 4 * unit;
		unitX5 = 5 * unit;
		unitX6 = 6 * unit;
		unitX7 = 7 * unit;
		unitX8 = 8 * unit;
		unitX9 = 9 * unit;
		unitX10 = 10 * unit;
		unitX11 = 11 * unit;
		unitX12 = 12 * unit;
		unitX13 = 13 * unit;
		unitX14 = 14 * unit;
		unitX15 = 15 * unit;
		unitX16 = 16 * unit;
		unitX17 = 17 * unit;
		unitX18 = 18 * unit;
		unitX20 = 20 * unit;

		// Same truncation vertically: height 1920 gives 16 and height 1000 gives 8 (8.33
		// truncated). Any height under 120 gives 0.
		unitY = height / 120;
		unitY2 = 2 * unitY;
		unitY3 = 3 * unitY;
		unitY4 = 4 * unitY;
		unitY5 = 5 * unitY;
		unitY6 = 6 * unitY;
		unitY8 = 8 * unitY;
		unitY9 = 9 * unitY;
		unitY10 = 10 * unitY;
		unitY11 = 11 * unitY;
		unitY12 = 12 * unitY;
		unitY13 = 13 * unitY;
		unitY14 = 14 * unitY;
		unitY15 = 15 * unitY;
		unitY16 = 16 * unitY;
		unitY17 = 17 * unitY;
		unitY18 = 18 * unitY;
		unitY19 = 19 * unitY;
		unitY20 = 20 * unitY;
		unitY21 = 21 * unitY;
		unitY22 = 22 * unitY;
		unitY24 = 24 * unitY;
		unitY25 = 25 * unitY;
		unitY26 = 26 * unitY;
		unitY28 = 28 * unitY;
		unitY30 = 30 * unitY;

		// Int division: an odd width such as 1081 gives 540, not 540.5. onDraw's halfHeight uses
		// float division, so it can differ from centerY by half a pixel.
		centerX = width / 2;
		centerY = height / 2;

		/*
		 * Resources
		 */

		List<String[]> possibleColors = getPossibleColorList();
		// An index outside the list falls back to the first palette. The list built below has one
		// entry, so index 0 and every out-of-range index pick the same pair.
		if (possibleColors == null || colorIndex < 0 || colorIndex >= possibleColors.size()) {
			palette = possibleColors.get(0);
		} else {
			palette = possibleColors.get(colorIndex);
		}

		/*
		 * Various
		 */

		path = new Path();
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// Rounds path corners with a radius of one unit; strokePaint uses it for the two ridge
		// polygons.
		cornerEffect = new CornerPathEffect(unit);

		glowPaint.setPathEffect(cornerEffect);
	}

	/**
	 * Builds a fresh list on each call holding one two-color entry. Index 0 is the base fill color
	 * and index 1 is the accent used for gradients and outlines throughout onDraw.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> possibleColors = new LinkedList<>();
		possibleColors.add(new String[] {
				"#0d1e2e",
				"#ea043a"
		});
		return possibleColors;
	}

	/**
	 * Always reports true, whatever the size or palette.
	 */
	@Override
	public final boolean isActive() {
		return true;
	}

	/**
	 * Paints every layer in one pass, back to front, with no caching: each call rebuilds the path,
	 * both gradients and the blur filter.
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Local copies shadow the fields for the rest of the method.
		final float centerX = this.centerX;
		final float centerY = this.centerY;

		// Starts in fill style with the base color so the full-canvas rectangle below paints the
		// backdrop.
		strokePaint.setColor(Color.parseColor(palette[0]));
		strokePaint.setStyle(Paint.Style.FILL);
		strokePaint.setStrokeWidth(unit / 3);
		strokePaint.setDither(true);

		// Paint.set copies all of strokePaint's current settings. The next lines then override
		// color, style, width and mask filter, giving a wide translucent stroke whose color
		// repeats the accent's RGB with its own alpha prefix.
		glowPaint.set(strokePaint);
		glowPaint.setColor(Color.parseColor("#66ea043a"));
		glowPaint.setStyle(Paint.Style.STROKE);
		glowPaint.setStrokeWidth(3 * unit);
		// The blur radius is a fixed 30 pixels, not scaled by unit, so the halo looks relatively
		// larger at small sizes.
		glowPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));

		// Backdrop over the full width and height in the base color.
		canvas.drawRect(0f, 0f, width, height, strokePaint);

		/*
		 * Background
		 */

		final float halfHeight = height / 2f;

		final float startX = 0f;
		// The gradient runs diagonally from the left edge, unitY25 above center, to the right edge
		// at half height; for 1080x1920 that is from (0, 560) to (1080, 960).
		final float startY = centerY - unitY25;

		final float endX = width;
		final float endY = halfHeight;

		final int startColorResId = Color.parseColor(palette[1]);
		final int endColorResId = Color.parseColor(palette[0]);

		final int[] bgColors = new int[]{startColorResId, endColorResId};

		// CLAMP keeps the ends solid: the accent is solid before 25% of the axis, the base color
		// is solid after 60%, and only the stretch between them blends.
		final float[] positions = new float[]{0.25f, 0.6f};

		LinearGradient backgroundGradient = new LinearGradient(startX, startY, endX, endY, bgColors, positions, Shader.TileMode.CLAMP);

		fillPaint.setDither(true);
		fillPaint.setShader(backgroundGradient);
		fillPaint.setStyle(Paint.Style.FILL);

		// Circle centered horizontally, unitY30 from the top; for 1080x1920 that is radius 260
		// centered at (540, 480).
		final float containerRadius = unitX20;
		canvas.drawCircle(centerX, unitY30, containerRadius, fillPaint);

		/*
		 * Thick pattern
		 */

		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(unit / 4);

		// Draws 22 separate lines, one for each unitY2 step from unitY28 down to unitY28 + 42
		// unitY. Each line starts at the right edge and ends at the point CurveUtils returns for
		// the fixed parameter 205. The loop needs unitY above 0, because with a height under 120
		// the step is 0 and i never grows.
		for (float i = 0f; i < unitY * 44f; i += unitY2) {
			path.reset();
			path.moveTo(width, unitY28 + i);

			curveBaseY = width;
			curveParam = 205f;
			curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, curveBaseY);
			float curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, unitY28 + i);
			path.lineTo(curveX, curveY);

			// This is set on every pass, so these lines are stroked one unit wide, not the quarter
			// unit set just before the loop.
			strokePaint.setStrokeWidth(unit);
			canvas.drawPath(path, strokePaint);
		}

		/*
		 * Pattern 1
		 */

		strokePaint.setColor(Color.parseColor(palette[0]));
		// First ridge: a closed polygon that runs from just past the left edge along a jagged top
		// line to just past the right edge, then down to the bottom. It is filled with the base
		// color and its corners are rounded by cornerEffect.
		strokePaint.setStyle(Paint.Style.FILL);
		strokePaint.setPathEffect(cornerEffect);

		path.reset();
		path.moveTo(-unitX2, centerY - unitY12);
		path.lineTo(unitX6, centerY - unitY10);
		path.lineTo(unitX13, centerY - unitY12);
		path.lineTo(unitX18, centerY - unitY11);

		path.lineTo(centerX - unitX17, centerY - unitY14);
		path.lineTo(centerX - unitX15, centerY - unitY13);
		path.lineTo(centerX - unitX7, centerY - unitY20);
		// leftPeakX and peakX come from helper calls that take the path. They are kept because the
		// second ridge and the top dash pattern reuse them, so this ridge must be built first.
		final float leftPeakX = PathMathUtils.lineToAndSubtract(centerY, unitY21, path, centerX - unitX4, centerX, unitX2);
		final float peakX = DrawUtils.lineToAndAdd(centerY, unitY24, path, leftPeakX, centerX, unit);
		path.lineTo(peakX, centerY - unitY24);

		path.lineTo(centerX + unitX3, centerY - unitY26);
		final float rightPeakX = DrawUtils.lineToAndAdd(centerY, unitY22, path, centerX + unitX11, centerX, unitX13);
		path.lineTo(rightPeakX, centerY - unitY19);

		path.lineTo(centerX + unitX15, centerY - unitY19);
		// Nested helper calls: the inner result is the outer call's x argument, and the outer
		// result becomes the x of the next vertex.
		path.lineTo(PathMathUtils.lineToAndSubtract(centerY, unitY14, path,
				PathMathUtils.lineToAndSubtract(centerY, unitY15, path, width - unitX20, width, unitX18),
				width, unitX13), centerY - unitY10);
		path.lineTo(width - unitX10, centerY - unitY12);

		final float rightShoulderX = PathMathUtils.lineToAndSubtract(centerY, unitY14, path, width - unitX9, width, unitX6);
		path.lineTo(rightShoulderX, centerY - unitY17);
		path.lineTo(width - unitX5, centerY - unitY19);
		path.lineTo(width + unitX2, centerY - unitY22);
		// The side edges lie unitX2 outside the canvas, so their part of the outline drawn later
		// is not visible.
		path.lineTo(width + unitX2, height);
		path.lineTo(-unitX2, height);
		path.lineTo(-unitX2, centerY - unitY12);

		// The glow is drawn first and the fill on top, so the fill hides the inner half of the
		// blurred band and only the part outside the polygon stays visible.
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(path, strokePaint);

		// Third pass on the same path: a thin accent outline, still rounded by cornerEffect.
		strokePaint.setColor(Color.parseColor(palette[1]));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(unit / 3);
		canvas.drawPath(path, strokePaint);

		/*
		 * Pattern 2
		 */

		strokePaint.setColor(Color.parseColor(palette[0]));
		strokePaint.setStyle(Paint.Style.FILL);

		// Second ridge, built the same way around centerY. It is drawn after the first and also
		// reaches the bottom, so it covers the first ridge's lower part.
		path.reset();
		path.moveTo(-unitX2, centerY + unitY3);
		path.lineTo(unitX7, centerY);
		path.lineTo(unitX9, centerY);
		// This vertex's y is the result of a helper call made while the earlier vertices are
		// already in the path.
		path.lineTo(unitX15, PathMathUtils.lineToAndSubtract(centerY, unitY2, path, unitX13, centerY, unitY2));

		path.lineTo(unitX18, centerY - unitY5);
		path.lineTo(unitX20, centerY - unitY5);
		path.lineTo(centerX - unitX18, centerY - unitY6);
		path.lineTo(centerX - unitX16, centerY - unitY6);
		path.lineTo(centerX - unitX15, centerY - unitY5);

		path.lineTo(centerX - unitX12, centerY - unitY5);
		// Reuses leftPeakX from the first ridge, so both ridges share that x.
		path.lineTo(leftPeakX, PathMathUtils.lineToAndSubtract(centerY, unitY2, path, centerX - unitX8, centerY, unitY3));
		path.lineTo(PathMathUtils.lineToTwiceAndAdd(path, centerX - unit, centerY - unitY4, peakX, centerY - unitY5,
				centerX, unitX5), centerY - unitY9);
		// pattern2RightX feeds the next helper call; together the two results place the right-hand
		// peak.
		final float pattern2RightX = PathMathUtils.offsetLineToAndAdd(centerX, unitX12, path, centerY - unitY12, centerX, unitX17);
		final float pattern2RightPeakX = DrawUtils.lineToAndAdd(centerY, unitY9, path, pattern2RightX, centerX, unitX17);

		path.lineTo(PathMathUtils.lineToAndSubtract(centerY, unitY6, path,
				PathMathUtils.lineToAndSubtract(centerY, unitY8, path, pattern2RightPeakX, width, unitX20),
				width, unitX16), centerY - unitY5);
		path.lineTo(width - unitX10, centerY + unitY5);

		path.lineTo(width - unitX7, centerY + unitY5);
		path.lineTo(PathMathUtils.lineToBelowAndSubtract(centerY, unitY3, path, width - unitX4, width, unitX2), centerY + unitY5);
		path.lineTo(width + unitX2, centerY + unitY5);
		path.lineTo(width + unitX2, height);
		path.lineTo(-unitX2, height);
		path.lineTo(-unitX2, centerY - unitY12);

		// Same three passes as the first ridge: glow, fill, then accent outline.
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(path, strokePaint);

		strokePaint.setColor(Color.parseColor(palette[1]));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(unit / 3);
		canvas.drawPath(path, strokePaint);

		/*
		 * Thin patterns
		 */

		strokePaint.setPathEffect(null);
		// The path effect is cleared just before this, so the thin lines that follow keep sharp
		// joins. This color carries its own alpha and does not come from the palette.
		strokePaint.setColor(Color.parseColor("#B3010101"));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(unit / 3);

		/*
		 * Top dash pattern
		 */

		path.reset();

		// Top dash pattern: every stroke starts on the line y = centerY + unitY15 and ends at the
		// point CurveUtils returns for that start and a parameter. Right-side strokes take
		// parameters 80, 70, 60, 50 and 40 moving outward, and left-side strokes take 100 to 140,
		// so each mirrored pair sums to 180.
		path.moveTo(centerX + unitX2, centerY + unitY15);
		curveBaseY = height;
		curveParam = 80f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, centerX + unitX2);
		float curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		// Each DrawUtils or drawResetMoveTo call sits between two strokes and receives the canvas,
		// path and paint; the x it returns starts the next stroke.
		float curveX1 = DrawUtils.drawAndAdvance(canvas, path, strokePaint, centerX, unitX7);

		path.moveTo(curveX1, centerY + unitY15);
		curveBaseY = height;
		curveParam = 70f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, curveX1);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(centerX + unitX14, centerY + unitY15);
		curveBaseY = height;
		curveParam = 60f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, centerX + unitX14);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		float curveX2 = DrawUtils.drawAndSubtract(canvas, path, strokePaint, width, unitX16);

		path.moveTo(curveX2, centerY + unitY15);
		curveBaseY = height;
		curveParam = 50f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, width - unitX16);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		float curveX3 = DrawUtils.drawAndSubtract(canvas, path, strokePaint, width, unitX6);

		path.moveTo(curveX3, centerY + unitY15);
		curveBaseY = height;
		curveParam = 40f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, width - unitX6);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		PathMathUtils.drawResetMoveTo(canvas, path, strokePaint, leftPeakX, centerY + unitY15);
		curveBaseY = height;
		curveParam = 100f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, centerX - unitX3);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		PathMathUtils.drawResetMoveTo(canvas, path, strokePaint, centerX - unitX7, centerY + unitY15);
		curveBaseY = height;
		curveParam = 110f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, centerX - unitX7);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		path.moveTo(DrawUtils.drawAndSubtract(canvas, path, strokePaint, centerX, unitX14), centerY + unitY15);
		curveBaseY = height;
		curveParam = 120f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, centerX - unitX14);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		PathMathUtils.drawResetMoveTo(canvas, path, strokePaint, unitX16, centerY + unitY15);
		curveBaseY = height;
		curveParam = 130f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, unitX16);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		PathMathUtils.drawResetMoveTo(canvas, path, strokePaint, unitX6, centerY + unitY15);
		curveBaseY = height;
		curveParam = 140f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, unitX6);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		// The last element is a full-width horizontal line at centerY + unitY17, and the
		// accumulated path is stroked once at the end.
		path.moveTo(0, DrawUtils.drawAndAdvance(canvas, path, strokePaint, centerY, unitY17));
		path.lineTo(width, centerY + unitY17);

		canvas.drawPath(path, strokePaint);

		/*
		 * Bottom dash pattern
		 */

		path.reset();

		// Bottom dash pattern: full-width horizontal lines below center, all added to one path and
		// stroked at the end.
		final float bottomDashPatternOffset1 = unitY18;
		path.moveTo(0, centerY + bottomDashPatternOffset1);
		path.lineTo(width, centerY + bottomDashPatternOffset1);

		// Kept because the second bottom pattern draws a line at this same y.
		float bottomPattern1ThickRectOffsetY = DrawUtils.drawAndAdvance(canvas, path, strokePaint,
				centerY, unitY19);
		path.moveTo(0, bottomPattern1ThickRectOffsetY);
		path.lineTo(width, bottomPattern1ThickRectOffsetY);

		path.moveTo(0, DrawUtils.drawAndAdvance(canvas, path, strokePaint, centerY, unitY20));
		path.lineTo(width, centerY + unitY20);

		float pattern2LeftOffset = 0;
		// The multipliers passed with unitY are 21.3, 22.8, 24.5, 26.5, 29, 32, 36, 41, 47, 54 and
		// 61, so the gaps between them widen from 1.5 to 7.
		float pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY,
				21.3f, centerY);

		// pattern2LeftOffset stays 0, so every line spans from the left edge to width.
		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 22.8f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 24.5f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 26.5f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 29f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 32f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 36f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 41f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 47f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 54f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 61f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		canvas.drawPath(path, strokePaint);

		/*
		 * Vertical dash pattern
		 */

		strokePaint.setColor(Color.parseColor(palette[1]));
		// Vertical dash pattern in the accent color. There is still no path effect, so the strokes
		// keep sharp joins.
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(unit / 3);

		path.reset();

		// One vertical line at the horizontal center, from the start line y = centerY + unitY15
		// down to the bottom.
		path.moveTo(centerX, centerY + unitY15);
		path.lineTo(centerX, height);

		// Same fan as the top dash pattern, with parameters 80 to 40 on the right and 100 to 140
		// on the left. The start x offsets differ: 3, 8 and 15 units from center, then 15 and 5
		// units from each edge.
		final float verticalDash1Offset = DrawUtils.drawAndAdvance(canvas, path, strokePaint,
				centerX, unitX3);
		path.moveTo(verticalDash1Offset, centerY + unitY15);
		curveBaseY = height;
		curveParam = 80f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, centerX + unitX3);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		final float verticalDash2Offset = DrawUtils.drawAndAdvance(canvas, path, strokePaint,
				centerX, unitX8);

		path.moveTo(verticalDash2Offset, centerY + unitY15);
		curveBaseY = height;
		curveParam = 70f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, centerX + unitX8);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		PathMathUtils.drawResetMoveTo(canvas, path, strokePaint, centerX + unitX15, centerY + unitY15);
		curveBaseY = height;
		curveParam = 60f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, centerX + unitX15);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		final float verticalDash3Offset = DrawUtils.drawAndSubtract(canvas, path, strokePaint, width,
				unitX15);
		path.moveTo(verticalDash3Offset, centerY + unitY15);
		curveBaseY = height;
		curveParam = 50f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, verticalDash3Offset);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		final float verticalDash4Offset = DrawUtils.drawAndSubtract(canvas, path, strokePaint, width,
				unitX5);
		path.moveTo(verticalDash4Offset, centerY + unitY15);
		curveBaseY = height;
		curveParam = 40f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, width - unitX5);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		path.moveTo(DrawUtils.drawAndSubtract(canvas, path, strokePaint, centerX, unitX3),
				centerY + unitY15);
		curveBaseY = height;
		curveParam = 100f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, centerX - unitX3);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		path.moveTo(DrawUtils.drawAndSubtract(canvas, path, strokePaint, centerX, unitX8),
				centerY + unitY15);
		curveBaseY = height;
		curveParam = 110f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, centerX - unitX8);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		PathMathUtils.drawResetMoveTo(canvas, path, strokePaint, centerX - unitX15, centerY + unitY15);
		curveBaseY = height;
		curveParam = 120f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, centerX - unitX15);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		PathMathUtils.drawResetMoveTo(canvas, path, strokePaint, unitX15, centerY + unitY15);
		curveBaseY = height;
		curveParam = 130f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, unitX15);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		PathMathUtils.drawResetMoveTo(canvas, path, strokePaint, unitX5, centerY + unitY15);
		curveBaseY = height;
		curveParam = 140f;
		curveX = (float) CurveUtils.polarX(curveParam, curveBaseY, unitX5);
		curveY = (float) CurveUtils.polarY(curveParam, curveBaseY, centerY + unitY15);
		path.lineTo(curveX, curveY);

		canvas.drawPath(path, strokePaint);

		/*
		 * Bottom dash pattern
		 */

		path.reset();

		// Second horizontal set, stroked in the accent color that strokePaint kept from the
		// vertical pattern. It starts two units higher, at centerY + unitY16.
		final float bottomDashPatternOffset2 = unitY16;
		path.moveTo(0, centerY + bottomDashPatternOffset2);
		path.lineTo(width, centerY + bottomDashPatternOffset2);

		path.moveTo(0, DrawUtils.drawAndAdvance(canvas, path, strokePaint, centerY, unitY17));
		path.lineTo(width, centerY + unitY17);

		path.moveTo(0, DrawUtils.drawAndAdvance(canvas, path, strokePaint, centerY, unitY18));
		path.lineTo(width, centerY + unitY18);

		// Reuses the y saved from the first bottom pattern.
		PathMathUtils.drawResetMoveTo(canvas, path, strokePaint, 0, bottomPattern1ThickRectOffsetY);
		path.lineTo(width, bottomPattern1ThickRectOffsetY);

		pattern2LeftOffset = 0;
		// Each multiplier in this set is one less than the matching one in the first set, from
		// 20.3 against 21.3 up to 60 against 61.
		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 20.3f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 21.8f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 23.5f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 25.5f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 28f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 31f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 35f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 40f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 46f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 53f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		pattern2TopOffset = DrawUtils.drawAndAdvanceScaled(canvas, path, strokePaint, unitY, 60f,
				centerY);

		path.moveTo(pattern2LeftOffset, pattern2TopOffset);
		path.lineTo(width, pattern2TopOffset);

		canvas.drawPath(path, strokePaint);

		/*
		 * Gradient band
		 */

		final float fillingRectTop = centerY + unitY14;
		final float fillingRectBottom = centerY + unitY16;
		final float fillingRectLeft = 0f;
		final float fillingRectRight = width;

		// Start and end share the same x, so the gradient runs only vertically across the band.
		// Its middle stop at 0.5 falls on centerY + unitY15 (1200 in the example), the line where
		// the dash patterns start.
		final float fillingRectStartX = fillingRectRight / 2;
		final float fillingRectStartY = fillingRectTop;

		final float fillingRectEndX = fillingRectRight / 2;
		final float fillingRectEndY = fillingRectBottom;

		// The base color sits at both ends and a fixed non-palette color in the middle, so the
		// band fades into the base color at its top and bottom edges.
		final int fillingRectStartColorResId = Color.parseColor(palette[0]);
		final int fillingRectEndColorResId = Color.parseColor("#f1aebf");
		final int fillingRectEnd1ColorResId = Color.parseColor(palette[0]);

		final int[] fillingRectColors = new int[]{
				fillingRectStartColorResId, fillingRectEndColorResId, fillingRectEnd1ColorResId};

		final float[] fillingRectPositions = new float[]{0f, 0.5f, 1f};

		LinearGradient fillingRectGradient = new LinearGradient(
				fillingRectStartX, fillingRectStartY, fillingRectEndX, fillingRectEndY,
				fillingRectColors, fillingRectPositions, Shader.TileMode.CLAMP);

		fillPaint.setDither(true);
		fillPaint.setShader(fillingRectGradient);
		fillPaint.setStyle(Paint.Style.FILL);

		// Drawn after the dash patterns, so it covers any dash strokes inside the band.
		canvas.drawRect(fillingRectLeft, centerY + unitY14, width, centerY + unitY16, fillPaint);

		/*
		 * Edge light
		 */

		glowPaint.setColor(Color.parseColor("#1Dea043a"));

		// glowPaint still has the 3*unit stroke width and the blur set at the start of onDraw.
		// Only its color changed, to another alpha-prefixed form of the accent's RGB, for this
		// last line along the middle of the band.
		canvas.drawLine(0f, centerY + unitY15, width, centerY + unitY15, glowPaint);
	}
}
