/*
 * Draws a fixed pattern of lines and dots on a black background, scaled to a given pixel width and
 * height. The constructor picks a color pair, either a custom color or an entry from
 * getPossibleColorList by index. It also derives grid units from the size with integer division
 * and builds three paints and one reusable Path. Each onDraw recomputes the dot and stroke sizes
 * from width, then clears and rebuilds the Path from groups of segments anchored on the left and
 * right edges. It strokes the path once, then draws filled circles with a smaller second circle
 * over each.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.badge.PathMathUtils;
import util.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class OrnamentView extends PatternViewBase {

	/**
	 * colorPair[0] is the dot color and, from onDraw on, the stroke color, while colorPair[1]
	 * seeds strokePaint; both are color strings for Color.parseColor.
	 */
	public final String[] colorPair;
	public final float width, height;
	/**
	 * Grid units come from integer division of the constructor's pixel sizes, so fractions are
	 * dropped: for 1080x1920, cellWidth is 43 (not 43.2), cellHeight 120 and cellUnit 53 (not
	 * 53.3).
	 */
	public final float cellWidth, cellHeight;
	public final float cellUnit;
	/**
	 * Multiples of cellWidth used as x offsets; cellX5 is 5 * 43 = 215 for a 1080-wide view.
	 */
	public final float cellX2, cellX3, cellX4, cellX5, cellX6, cellX7, cellX8, cellX9, cellX10, cellX11, cellX12, cellX15;
	/**
	 * Multiples of cellUnit used as y offsets, mostly added to cellHeight; with cellUnit 53,
	 * unitY4 is 212 and cellHeight + unitY4 is 332.
	 */
	public final float unitY2, unitY3, unitY4, unitY5, unitY6, unitY7, unitY8, unitY9, unitY10, unitY11, unitY12, unitY13, unitY14, unitY15, unitY16, unitY17, unitY18, unitY19, unitY20, unitY21, unitY22, unitY23, unitY24, unitY27, unitY28, unitY29, unitY30, unitY31;
	public final Paint fillPaint, glowPaint, strokePaint;
	public final Path path;
	/**
	 * Anchor coordinates fixed at construction; they use dotSize as it stands at that point,
	 * because dotSize is only assigned in onDraw and these final fields are not recomputed.
	 */
	public final float bottomRowY, midRowY1, midRowY2, rightColX, rightEdgeX;
	/**
	 * Sizes derived from width on every onDraw: for width 1080, dotSize is 24, tinyStep 1.6 and
	 * strokeWidth 27.
	 */
	public float dotSize, strokeWidth, tinyStep;


	/**
	 * number selects a palette entry by index; number -1 together with a non-null customColor
	 * builds a custom pair instead, and then customColor must be six hex digits so the result
	 * parses as #AARRGGBB.
	 */
	public OrnamentView(int dw, int dh, int number, Context context, String customColor) {
		super(context);

		// Initialize
		System.currentTimeMillis();

		// Get possible colors
		if (number == -1 && customColor != null) {
			// Prefixes the custom RGB with the alpha byte "26": customColor "FF0000" gives
			// "#26FF0000", while the second color is fixed at "#4DFFFFFF".
			String red = "26";
			String alpha = "4D";
			String white = "FFFFFF";
			String firstColor = "#" + red + customColor;
			String secondColor = "#" + alpha + white;
			colorPair = new String[]{firstColor, secondColor};
		} else {
			List<String[]> colorSet = getPossibleColorList();

			// Any out-of-range number, including -1 without a customColor, falls back to the first
			// palette entry.
			if (colorSet != null && number >= 0 && number < colorSet.size()) {
				colorPair = colorSet.get(number);
			} else {
				colorPair = colorSet.get(0);
			}
		}

		// Element base
		width = dw;
		height = dh;

		// Cell metrics (integer division of the pixel sizes)
		cellWidth = dw / 25;
		cellHeight = dh / 16;
		cellUnit = dh / 36;
		cellX2 = cellWidth * 2;
		cellX3 = cellWidth * 3;
		cellX4 = cellWidth * 4;
		cellX5 = cellWidth * 5;
		cellX6 = cellWidth * 6;
		cellX7 = cellWidth * 7;
		cellX8 = cellWidth * 8;
		cellX9 = cellWidth * 9;
		cellX10 = cellWidth * 10;
		cellX11 = cellWidth * 11;
		cellX12 = cellWidth * 12;
		cellX15 = cellWidth * 15;
		unitY2 = cellUnit * 2;
		unitY3 = cellUnit * 3;
		unitY4 = cellUnit * 4;
		unitY5 = cellUnit * 5;
		unitY6 = cellUnit * 6;
		unitY7 = cellUnit * 7;
		unitY8 = cellUnit * 8;
		unitY9 = cellUnit * 9;
		unitY10 = cellUnit * 10;
		unitY11 = cellUnit * 11;
		unitY12 = cellUnit * 12;
		unitY13 = cellUnit * 13;
		unitY14 = cellUnit * 14;
		unitY15 = cellUnit * 15;
		unitY16 = cellUnit * 16;
		unitY17 = cellUnit * 17;
		unitY18 = cellUnit * 18;
		unitY19 = cellUnit * 19;
		unitY20 = cellUnit * 20;
		unitY21 = cellUnit * 21;
		unitY22 = cellUnit * 22;
		unitY23 = cellUnit * 23;
		unitY24 = cellUnit * 24;
		unitY27 = cellUnit * 27;
		unitY28 = cellUnit * 28;
		unitY29 = cellUnit * 29;
		unitY30 = cellUnit * 30;
		unitY31 = cellUnit * 31;
		// Y of the lowest dot: two cellUnits above the bottom edge, lifted by half a dot, e.g.
		// 1920 - 106 - dotSize / 2.
		bottomRowY = height - cellUnit * 2 - dotSize / 2;
		// Lower ends of the left column lines: midRowY1 sits at row unitY2 below cellHeight and
		// midRowY2 at row unitY6, each half a dot lower.
		midRowY1 = dotSize / 2 + (unitY2 + cellHeight);
		midRowY2 = dotSize / 2 + (cellHeight + unitY6);
		// rightColX is the x where the right-edge groups turn inward; rightEdgeX is the x of the
		// dots three cells in from the right edge.
		rightColX = width - cellWidth * 11 - dotSize;
		rightEdgeX = width - cellWidth * 3;

		// Fill
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Color.parseColor throws IllegalArgumentException for an invalid color string, so a
		// malformed customColor fails here during construction.
		fillPaint.setColor(Color.parseColor(colorPair[0]));

		// Glow
		glowPaint = PathMathUtils.newPaintWithStyle(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
		glowPaint.setMaskFilter(null);

		// Stroke
		strokePaint = PathMathUtils.newPaintWithColor(colorPair[1], glowPaint, Paint.ANTI_ALIAS_FLAG);

		// Path
		path = new Path();
	}

	@Override
	public final boolean isActive() { return true; }

	@Override
	public List<String[]> getPossibleColorList() {

		List<String[]> output = new LinkedList<>();
		String alpha = "#4D";
		String alphaTemp = "#26";
		String white = "FFFFFF";

		// Fixed colors
		output.add(new String[]{alphaTemp + "FF0000", alpha + white});		// #26FF0000, #4DFFFFFF
		output.add(new String[]{alphaTemp + "FFCD02", alpha + white});		// #26FFCD02, #4DFFFFFF
		output.add(new String[]{alphaTemp + "0BD318", alpha + white});		// #260BD318, #4DFFFFFF
		output.add(new String[]{alphaTemp + "87CEFA", alpha + white});		// #2687CEFA, #4DFFFFFF - LightSkyBlue
		output.add(new String[]{alphaTemp + "01FDD7", alpha + white});		// #2601FDD7, #4DFFFFFF
		output.add(new String[]{alphaTemp + "FF2D55", alpha + white});		// #26FF2D55, #4DFFFFFF
		output.add(new String[]{alphaTemp + "C86EDF", alpha + white});		// #26C86EDF, #4DFFFFFF
		output.add(new String[]{alphaTemp + "808000", alpha + white});		// #26808000, #4DFFFFFF
		output.add(new String[]{alphaTemp + "F0A30A", alpha + white});		// #26F0A30A, #4DFFFFFF
		output.add(new String[]{alphaTemp + "A04000", alpha + white});		// #26A04000, #4DFFFFFF
		output.add(new String[]{alphaTemp + "CCCCCC", alpha + white});		// #26CCCCCC, #4DFFFFFF
		output.add(new String[]{alphaTemp + "76608A", alpha + white});		// #2676608A, #4DFFFFFF
		output.add(new String[]{alphaTemp + "87794E", alpha + white});		// #2687794E, #4DFFFFFF
		output.add(new String[]{alphaTemp + "D80073", alpha + white});		// #26D80073, #4DFFFFFF
		output.add(new String[]{alphaTemp + "6D8764", alpha + white});		// #266D8764, #4DFFFFFF
		output.add(new String[]{alphaTemp + "825A2C", alpha + white});		// #26825A2C, #4DFFFFFF
		output.add(new String[]{alphaTemp + "4d79ff", alpha + white});		// #264d79ff, #4DFFFFFF
		output.add(new String[]{alphaTemp + "ff6600", alpha + white});		// #26ff6600, #4DFFFFFF
		output.add(new String[]{alphaTemp + "6A00FF", alpha + white});		// #266A00FF, #4DFFFFFF
		output.add(new String[]{alphaTemp + "1BA1E2", alpha + white});		// #261BA1E2, #4DFFFFFF

		return output;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Pre-calculate element metrics
		canvas.drawColor(Color.BLACK);
		dotSize = width / 45;
		tinyStep = dotSize / 15;
		strokeWidth = width / 40;
		// width / 40 is negative only for a negative width, and then 2 is used; a width of zero
		// still gives zero.
		strokeWidth = (strokeWidth < 0) ? 2 : strokeWidth;

		// Border stroke
		int strokeColor = Color.parseColor(colorPair[0]);
		strokePaint.setColor(strokeColor);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(strokeWidth / 3);

		// Stroke construction
		path.reset();
		// width / 25 is a float division here, so this x can differ from cellWidth, which dropped
		// the fraction: 43.2 versus 43 for width 1080.
		path.moveTo(width / 25, 0);
		path.lineTo(width / 25, cellHeight);
		path.lineTo(0, cellHeight);

		// Column 2
		path.moveTo(cellX2, 0);
		// The helper is given cellHeight, cellUnit, the path and the point (cellX2, cellHeight);
		// its return value becomes the y where this line meets the left edge.
		path.lineTo(0, PathMathUtils.lineToSumFloat(cellHeight, cellUnit, path, cellX2, cellHeight, cellUnit));

		// Column 3
		path.moveTo(cellX3, 0);
		// For 1080x1920 this runs (129, 0) to (129, 226) to (0, 226), since cellX3 is 129 and
		// cellHeight + unitY2 is 120 + 106.
		path.lineTo(cellX3, cellHeight + unitY2);
		path.lineTo(0, cellHeight + unitY2);
		path.moveTo(cellX4, 0);
		path.lineTo(cellX4, midRowY1);
		// The bend point sits tinyStep to the right of cellX3, 1.6 px for width 1080.
		path.lineTo(0, PathMathUtils.lineToSumFloat(cellHeight, unitY3, path, cellX3 + tinyStep, cellHeight, unitY3));
		path.moveTo(cellX5, 0);
		path.lineTo(cellX5, midRowY1);
		path.lineTo(cellX3 + tinyStep, cellHeight + unitY4);
		path.lineTo(0, cellHeight + unitY4);

		// Column 4
		path.moveTo(cellX6, 0);
		path.lineTo(cellX6, midRowY1);
		path.lineTo(0, PathMathUtils.lineToSumFloat(cellHeight, unitY5, path, cellX3 + tinyStep, cellHeight, unitY5));

		// Column 5
		path.moveTo(cellX7, 0);
		path.lineTo(cellX7, cellHeight + unitY6);
		path.lineTo(0, cellHeight + unitY6);
		path.moveTo(cellX8, 0);
		path.lineTo(cellX8, midRowY2);
		path.lineTo(cellX7 + tinyStep, cellHeight + unitY7);
		path.lineTo(0, cellHeight + unitY7);

		// Column 6
		path.moveTo(cellX9, 0);
		path.lineTo(cellX9, midRowY2);
		path.lineTo(0, PathMathUtils.lineToSumFloat(cellHeight, unitY8, path, cellX7 + tinyStep, cellHeight, unitY8));

		// Column 7
		path.moveTo(cellX10, 0);
		path.lineTo(cellX10, midRowY2);
		path.lineTo(cellX7 + tinyStep, cellHeight + unitY9);
		path.lineTo(0, cellHeight + unitY9);
		path.moveTo(cellX11, 0);
		path.lineTo(cellX11, midRowY2);
		path.lineTo(cellX7 + tinyStep, cellHeight + unitY10);
		path.lineTo(0, cellHeight + unitY10);

		// Column 8
		path.moveTo(cellX12, 0);
		// A vertical stub only; the next moveTo begins a bracket from the left edge that spans
		// rows unitY11 to unitY23 at x cellX3.
		path.lineTo(cellX12, cellHeight + unitY4);
		path.moveTo(0, cellHeight + unitY11);
		path.lineTo(cellX3, cellHeight + unitY11);
		path.lineTo(cellX3, cellHeight + unitY23);
		path.lineTo(0, cellHeight + unitY23);

		// Column 9
		path.moveTo(0, cellHeight + unitY12);
		path.lineTo(cellX2, cellHeight + unitY12);
		// lineToMulAdd receives the path, the point (cellX2, cellHeight + unitY22), cellUnit, 22
		// and cellHeight; its return becomes the y at the left edge.
		path.lineTo(0, PathMathUtils.lineToMulAdd(path, cellX2, cellHeight + unitY22, cellUnit, 22, cellHeight));

		// Column 10
		path.moveTo(0, cellHeight + unitY13);
		path.lineTo(cellWidth, cellHeight + unitY13);
		path.lineTo(cellWidth, cellHeight + unitY21);
		path.lineTo(0, cellHeight + unitY21);

		// Column 11
		path.moveTo(0, cellHeight + unitY24);
		// The helper's return is the x of the point on bottomRowY; the line then drops to the
		// bottom edge at width - cellX5.
		path.lineTo(PathMathUtils.lineToDiffFloat(cellHeight, unitY24, path, cellX5 + dotSize, width, cellX5), bottomRowY);
		path.lineTo(width - cellX5, height);

		// Column 12
		path.moveTo(0, cellHeight + unitY27);
		// diagonalX feeds the next helper, whose result plus two dot sizes is the x where this
		// line meets the bottom edge; the calls run in this order and each receives the path.
		float diagonalX = PathMathUtils.lineToDiffFloat(cellHeight, unitY27, path, cellX9, width, cellX8);
		float diagonalEndX = PathMathUtils.lineToAndSubtract(height, unitY2, path, dotSize * 2 + diagonalX, width, cellX8);
		path.lineTo(dotSize * 2 + diagonalEndX, height);
		path.moveTo(0, cellHeight + unitY28);
		float secondDiagonalX = PathMathUtils.lineToDiffFloat(cellHeight, unitY28, path, cellX9, width, cellX9) + dotSize;
		path.lineTo(PathMathUtils.lineToAndSubtract(height, unitY2, path, secondDiagonalX, width, cellX9) + dotSize, height);
		// The groups at rows unitY29 to unitY31 share one shape: right to cellX9, diagonally down
		// to two cellUnits above the bottom, then straight down. They end further left each time,
		// at cellX10, cellX11 plus a dot, and cellX12 plus two dots, the last half a dot lower.
		path.moveTo(0, cellHeight + unitY29);
		path.lineTo(cellX9, cellHeight + unitY29);
		path.lineTo(width - cellX10, height - cellUnit * 2);
		path.lineTo(width - cellX10, height);
		path.moveTo(0, cellHeight + unitY30);
		path.lineTo(cellX9, cellHeight + unitY30);
		path.lineTo(width - cellX11 - dotSize, height - cellUnit * 2);
		path.lineTo(width - cellX11 - dotSize, height);
		path.moveTo(0, cellHeight + unitY31);
		path.lineTo(cellX9, cellHeight + unitY31);
		path.lineTo(width - cellX12 - dotSize * 2, (height - cellUnit * 2) + dotSize / 2);
		path.lineTo(width - cellX12 - dotSize * 2, height);

		// Double stroke
		path.moveTo(0, height - cellUnit * 1);
		path.lineTo(cellX5, height - cellUnit * 1);
		path.lineTo(cellX5, height);
		path.moveTo(0, height - cellUnit * 2);
		path.lineTo(cellX9, height - cellUnit * 2);

		// Double stroke mirror
		path.moveTo(width, cellUnit);
		path.lineTo(width - cellX4, cellUnit);
		path.lineTo(width - cellX4, 0);
		path.moveTo(width, cellUnit * 2);
		path.lineTo(width - cellX5, cellUnit * 2);
		path.lineTo(width - cellX5, 0);
		path.moveTo(width, cellUnit * 3);
		path.lineTo(width - cellX6, cellUnit * 3);
		path.lineTo(width - cellX6, 0);
		path.moveTo(width, cellUnit * 4);
		path.lineTo(width - cellX7, cellUnit * 4);
		path.lineTo(width - cellX7, 0);
		path.moveTo(width, cellUnit * 5);
		path.lineTo(width - cellX8, cellUnit * 5);
		path.lineTo(width - cellX8, 0);
		path.moveTo(width, cellUnit * 6);
		// Rows 6 and 7 bend diagonally before rising to the top edge, at cellX9 and cellX10 from
		// the right.
		path.lineTo(width - cellX8 - dotSize / 2, cellUnit * 6);
		path.lineTo(width - cellX9 - dotSize / 20, cellUnit * 5 + dotSize / 2);
		path.lineTo(width - cellX9, 0);
		path.moveTo(width, cellUnit * 7);
		path.lineTo(width - cellX8 - dotSize / 2, cellUnit * 7);
		// lineToWithOffset receives dotSize, 2, cellUnit * 5, the path and an x; the following
		// lineTo starts from the path's current point after this call.
		ViewHelper.lineToWithOffset(dotSize, 2, cellUnit * 5, path, width - cellX10 - dotSize / 20);
		path.lineTo(width - cellX10, 0);
		path.moveTo(width, cellUnit * 8);
		path.lineTo(width - cellX11, cellUnit * 8);
		path.lineTo(width - cellX11, 0);
		path.moveTo(width - cellX12, 0);
		path.lineTo(width - cellX12, cellUnit * 6 + dotSize / 2);

		// Double stroke asymmetric mirror
		path.moveTo(width, cellUnit * 9);
		path.lineTo(width - cellX11 + dotSize, cellUnit * 9);
		path.lineTo(width - cellX11 + dotSize, cellHeight + unitY12);
		path.lineTo(rightColX, cellHeight + cellUnit * 13);
		// Java evaluates arguments before the call, so lineToSumFloat runs first, then
		// lineToMulAdd, and only then this lineTo; whatever the helpers do to path happens before
		// it.
		path.lineTo(cellX4, PathMathUtils.lineToMulAdd(path, cellX4, PathMathUtils.lineToSumFloat(cellHeight, cellUnit * 13, path, rightColX, cellHeight, cellUnit * 13), cellUnit, 22, cellHeight));
		path.lineTo(width, PathMathUtils.lineToAndSubtract(height, cellUnit * 3, path, width - cellX4, height, cellUnit * 3));
		path.moveTo(width, cellUnit * 10);
		path.lineTo(width - cellX10 + dotSize, cellUnit * 10);
		path.lineTo(width - cellX10 + dotSize, cellHeight + cellUnit * 12);
		path.lineTo(rightColX, cellHeight + cellUnit * 14);
		path.lineTo(cellX5, cellHeight + cellUnit * 14);
		path.lineTo(PathMathUtils.lineToAndSubtract(cellHeight + cellUnit * 22, dotSize, path, cellX5, width, cellX4), height - cellUnit * 4);
		path.lineTo(width, height - cellUnit * 4);
		path.moveTo(width, cellUnit * 11);
		path.lineTo(width - cellX9 + dotSize, cellUnit * 11);
		path.lineTo(width - cellX9 + dotSize, cellHeight + cellUnit * 12);
		path.lineTo(rightColX, cellHeight + cellUnit * 15);
		path.lineTo(cellX6, cellHeight + cellUnit * 15);
		path.lineTo(cellX6, cellHeight + cellUnit * 21);
		path.lineTo(width, PathMathUtils.lineToAndSubtract(height, cellUnit * 5, path, width - cellX4, height, cellUnit * 5));
		path.moveTo(width, cellUnit * 12);
		path.lineTo(width - cellX8 + dotSize, cellUnit * 12);
		path.lineTo(width - cellX8 + dotSize, cellHeight + cellUnit * 12);
		path.lineTo(rightColX, cellHeight + cellUnit * 16);
		path.lineTo(cellX7, cellHeight + cellUnit * 16);
		path.lineTo(cellX7, cellHeight + cellUnit * 21 - dotSize);
		// innerX comes from two chained lineToAndSubtract calls, the inner result minus two dot
		// sizes feeding the outer; the next line passes innerX to a third call for the final x.
		float innerX = PathMathUtils.lineToAndSubtract(height, cellUnit * 12, path, PathMathUtils.lineToAndSubtract(height, cellUnit * 12, path, width - cellX15, width, cellX3) - dotSize * 2, width, cellX3);
		path.lineTo(PathMathUtils.lineToAndSubtract(height, cellUnit * 11, path, innerX, width, cellX3), height - cellUnit * 6);
		path.lineTo(width, height - cellUnit * 6);
		path.moveTo(width, cellUnit * 13);
		path.lineTo(width - cellX7 + dotSize, cellUnit * 13);
		path.lineTo(width - cellX7 + dotSize, cellHeight + cellUnit * 12);
		path.lineTo(rightColX, cellHeight + cellUnit * 17);
		path.lineTo(cellX8, cellHeight + cellUnit * 17);
		path.lineTo(cellX8, cellHeight + cellUnit * 20);
		path.lineTo(width - cellX15, height - cellUnit * 13);
		path.lineTo(width - cellX2 - dotSize * 2, height - cellUnit * 13);
		path.lineTo(width - cellX2, height - cellUnit * 12);
		path.lineTo(width - cellX2, height - cellUnit * 7);
		path.lineTo(width, height - cellUnit * 7);
		path.moveTo(width, cellUnit * 14);
		path.lineTo(width - cellX6 + dotSize, cellUnit * 14);
		path.lineTo(width - cellX6 + dotSize, cellHeight + cellUnit * 12);
		path.lineTo(rightColX, cellHeight + cellUnit * 18);
		path.lineTo(cellX9, cellHeight + cellUnit * 18);
		path.lineTo(cellX9, cellHeight + cellUnit * 19 + dotSize);
		path.lineTo(width - cellX15, height - cellUnit * 14);
		path.lineTo(width, PathMathUtils.lineToAndSubtract(height, cellUnit * 8, path, PathMathUtils.lineToAndSubtract(height, cellUnit * 12, path, PathMathUtils.lineToAndSubtract(height, cellUnit * 14, path, width - cellX2 - dotSize * 2, width, cellWidth), width, cellWidth), height, cellUnit * 8));
		// Rows 15 to 17 take shorter routes that end on the right edge without reaching the left
		// columns; rows 18 and 19 are plain ticks three cells long.
		path.moveTo(width, cellUnit * 15);
		path.lineTo(width - cellX5, cellUnit * 15);
		path.lineTo(rightColX, cellHeight + cellUnit * 19 + dotSize);
		path.lineTo(PathMathUtils.lineToDiffFloat(cellHeight + cellUnit * 19, dotSize, path, width - cellWidth * 3, width, cellWidth), cellHeight + cellUnit * 21 + dotSize);
		path.lineTo(width, cellHeight + cellUnit * 21 + dotSize);
		path.moveTo(width, cellUnit * 16);
		path.lineTo(width - cellX4 - dotSize, cellUnit * 16);
		path.lineTo(width - cellX10 + dotSize, cellHeight + cellUnit * 19 - dotSize / 2);
		path.lineTo(width - cellX3, cellHeight + cellUnit * 19 - dotSize / 2);
		path.lineTo(width - cellWidth, cellHeight + cellUnit * 20 + dotSize);
		path.lineTo(width, cellHeight + cellUnit * 20 + dotSize);
		path.moveTo(width, cellUnit * 17);
		path.lineTo(width - cellX3 - dotSize * 2, cellUnit * 17);
		path.lineTo(width - cellX5, cellHeight + cellUnit * 16 - dotSize / 2);
		path.lineTo(PathMathUtils.lineToDiffFloat(cellHeight, cellUnit * 17, path, width - cellX5, width, cellX4), cellHeight + cellUnit * 18);
		path.lineTo(width, cellHeight + cellUnit * 18);
		path.moveTo(width, cellUnit * 18);
		path.lineTo(width - cellWidth * 3, cellUnit * 18);
		path.moveTo(width, cellUnit * 19);
		path.lineTo(width - cellWidth * 3, cellUnit * 19);

		// The whole ornament is stroked in one drawPath call, after every group has been added.
		canvas.drawPath(path, strokePaint);

		// Dots for double stroke
		canvas.drawCircle(cellX4, cellHeight + cellUnit * 1 + dotSize / 2, dotSize, fillPaint);
		canvas.drawCircle(cellX5, cellHeight, dotSize, fillPaint);
		canvas.drawCircle(cellWidth + tinyStep, cellHeight + cellUnit * 5, dotSize, fillPaint);
		canvas.drawCircle(cellX3, cellHeight + cellUnit * 5, dotSize, fillPaint);
		canvas.drawCircle(cellX5 + dotSize, cellHeight + cellUnit * 24, dotSize, fillPaint);
		canvas.drawCircle(cellX3, cellHeight + cellUnit * 31, dotSize, fillPaint);
		canvas.drawCircle(cellX5, cellHeight + cellUnit * 31, dotSize, fillPaint);
		canvas.drawCircle(cellX12, cellHeight + cellUnit * 4, dotSize, fillPaint);
		canvas.drawCircle(cellX9, bottomRowY, dotSize, fillPaint);
		canvas.drawCircle(cellX4, cellHeight + cellUnit * 13, dotSize, fillPaint);
		canvas.drawCircle(cellX4, cellHeight + cellUnit * 16, dotSize, fillPaint);
		canvas.drawCircle(cellX4, cellHeight + cellUnit * 19, dotSize, fillPaint);
		canvas.drawCircle(cellX4, cellHeight + cellUnit * 22, dotSize, fillPaint);
		canvas.drawCircle(width - cellX12, cellUnit * 6 + dotSize / 2, dotSize, fillPaint);
		canvas.drawCircle(rightEdgeX, cellUnit * 19, dotSize, fillPaint);
		canvas.drawCircle(rightEdgeX, cellUnit * 18, dotSize, fillPaint);
		canvas.drawCircle(rightEdgeX, cellUnit * 3, dotSize, fillPaint);
		canvas.drawCircle(width - cellX11, cellUnit * 8, dotSize, fillPaint);
		canvas.drawCircle(width - cellX8, cellUnit * 8, dotSize, fillPaint);
		canvas.drawCircle(width - cellX5, cellUnit * 8, dotSize, fillPaint);
		canvas.drawCircle(width - cellX7, cellUnit * 5, dotSize, fillPaint);
		canvas.drawCircle(width - cellX4, height - cellUnit * 3, dotSize, fillPaint);
		// Small circles have radius 12 for width 1080, half the large ones.
		canvas.drawCircle(cellX4, cellHeight + cellUnit * 1 + dotSize / 2, dotSize / 2, glowPaint);
		canvas.drawCircle(cellX5, cellHeight, dotSize / 2, glowPaint);
		canvas.drawCircle(cellWidth + tinyStep, cellHeight + cellUnit * 5, dotSize / 2, glowPaint);
		canvas.drawCircle(cellX3 + tinyStep, cellHeight + cellUnit * 5, dotSize / 2, glowPaint);
		canvas.drawCircle(cellX5 + dotSize, cellHeight + cellUnit * 24, dotSize / 2, glowPaint);
		canvas.drawCircle(cellX3, cellHeight + cellUnit * 31, dotSize / 2, glowPaint);
		canvas.drawCircle(cellX5, cellHeight + cellUnit * 31, dotSize / 2, glowPaint);
		canvas.drawCircle(cellX12, cellHeight + cellUnit * 4, dotSize / 2, glowPaint);
		canvas.drawCircle(cellX9, bottomRowY, dotSize / 2, glowPaint);
		canvas.drawCircle(cellX4, cellHeight + cellUnit * 13, dotSize / 2, glowPaint);
		canvas.drawCircle(cellX4, cellHeight + cellUnit * 16, dotSize / 2, glowPaint);
		canvas.drawCircle(cellX4, cellHeight + cellUnit * 19, dotSize / 2, glowPaint);
		canvas.drawCircle(cellX4, cellHeight + cellUnit * 22, dotSize / 2, glowPaint);
		canvas.drawCircle(width - cellX12, cellUnit * 6 + dotSize / 2, dotSize / 2, glowPaint);
		canvas.drawCircle(rightEdgeX, cellUnit * 19, dotSize / 2, glowPaint);
		canvas.drawCircle(rightEdgeX, cellUnit * 18, dotSize / 2, glowPaint);
		canvas.drawCircle(rightEdgeX, cellUnit * 3, dotSize / 2, glowPaint);
		canvas.drawCircle(width - cellX11, cellUnit * 8, dotSize / 2, glowPaint);
		canvas.drawCircle(width - cellX8, cellUnit * 8, dotSize / 2, glowPaint);
		canvas.drawCircle(width - cellX5, cellUnit * 8, dotSize / 2, glowPaint);
		canvas.drawCircle(width - cellX7, cellUnit * 5, dotSize / 2, glowPaint);
		canvas.drawCircle(width - cellX4, height - cellUnit * 3, dotSize / 2, glowPaint);
	}
}
