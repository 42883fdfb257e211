/*
 * Draws a fixed wallpaper pattern. The layers are a filled background, an inset gradient border,
 * three vertical staff strokes drawn with shaders, rows of small X-shaped sparks and clusters of
 * short colored dashes. All geometry scales from strokeUnit, viewWidth and viewHeight. All colors
 * come from colorPalette by index. Every drawing step reuses the one strokePaint and the one path
 * field, so each step sets the paint state it needs and resets the path before building on it.
 * onDraw needs path, bounds, strokePaint and colorPalette to be assigned first, because it
 * dereferences all of them.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import util.ColorPathUtils;
import app.badge.StrokeUtils;

import java.util.LinkedList;
import java.util.List;

public final class PatternView3 extends PatternViewBase {

	// Colors
	public String[] colorPalette;

	// Graphic variables
	public Path path;
	/**
	 * Reused on every draw and refilled by bounds.set in onDraw, so no rectangle is allocated per
	 * frame.
	 */
	public RectF bounds;
	/**
	 * Base length for widths, insets and spacing in onDraw. Integer divisions of it, such as
	 * strokeUnit / 3, round down, so small values shrink or zero the sparks.
	 */
	public int strokeUnit;
	public int viewWidth;
	public int viewHeight;
	/**
	 * Shared, mutable paint whose shader, style, cap, width and color carry over from one step to
	 * the next, including into drawColoredLine and drawSpark.
	 */
	public Paint strokePaint;
	public LinearGradient border;
	public LinearGradient curve;
	public LinearGradient hatch;

	// Local dynamic vars
	public int centerX;
	/**
	 * Like centerX, a cursor that onDraw reassigns before each row or cluster; its value between
	 * draws has no meaning.
	 */
	public int currentY;

	public PatternView3(Context context) {
		super(context);
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// Holds a single palette of eight entries. onDraw reads indexes 0, 1, 5, 6 and 7 by
		// position, so reordering entries changes which parts get which color. A palette with
		// fewer than eight entries throws ArrayIndexOutOfBoundsException at the first missing
		// index.
		List<String[]> possibleColors = new LinkedList<String[]>();
		possibleColors.add(new String[] { "#8019194d", "#80ff00bf", "#80794dff", "#00000000", "#ff00bf", "#8000ffff",
				"#d92626", "#80FFFFFF" });

		return possibleColors;
	}

	@Override
	public final boolean isActive() {
		return true;
	}

	@Override
	public final void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// Clear background if any alpha channel
		canvas.drawColor(Color.BLACK);

		// Color.parseColor takes #RRGGBB or #AARRGGBB, so the eight-digit entries carry alpha
		// first. Because black was drawn just above, a translucent color blends over black rather
		// than over the previous frame.
		int intColor1 = Color.parseColor(colorPalette[0]);

		// Background
		canvas.drawColor(intColor1);

		// Border
		strokePaint.setShader(border);
		// Example with strokeUnit 6 on a 1080x1920 view: the rect is (24, 24, 1056, 1896), stroked
		// 6 px wide.
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(strokeUnit);
		bounds.set(4 * strokeUnit, 4 * strokeUnit, viewWidth - 4 * strokeUnit, viewHeight - 4 * strokeUnit);
		canvas.drawRect(bounds, strokePaint);

		// left staff
		strokePaint.setShader(curve);
		// The round cap stays set through all three staffs until the spark section switches to a
		// butt cap.
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(5 * strokeUnit);
		path.reset();
		int xoffset = 10 * strokeUnit;
		// The first segment runs at x = 10u from y = 8u to a quarter of the height. With u 6 on a
		// 1920 view, that is x 60 from y 48 to 480.
		path.moveTo(xoffset, 8 * strokeUnit);
		path.lineTo(xoffset, viewHeight / 4.0f);
		// A zero-length segment; with the round cap it renders as a dot of the 5u stroke width.
		// With u 6 it is 30 px across at (60, 516).
		path.moveTo(xoffset, viewHeight / 4.0f + 6 * strokeUnit);
		path.lineTo(xoffset, viewHeight / 4.0f + 6 * strokeUnit);

		xoffset = viewWidth - 10 * strokeUnit;
		// Mirrors the left dot on the right edge. With u 6 on a 1080x1920 view it falls at (1020,
		// 1404).
		path.moveTo(xoffset, viewHeight - viewHeight / 4.0f - 6 * strokeUnit);
		path.lineTo(xoffset, viewHeight - viewHeight / 4.0f - 6 * strokeUnit);
		// Java evaluates the argument before lineTo runs, so StrokeUtils.moveToAndSubtractProduct
		// receives the path first. Anything it appends to the path comes before this segment, and
		// its int result becomes the segment's x.
		path.lineTo(StrokeUtils.moveToAndSubtractProduct(path, xoffset, viewHeight - 8 * strokeUnit, strokeUnit, 10, viewWidth),
				viewHeight - viewHeight / 4.0f);
		canvas.drawPath(path, strokePaint);

		// Middle staff
		strokePaint.setStrokeWidth(3 * strokeUnit);
		// The middle staff narrows to 3u and swaps to the hatch shader. Its upper part runs at x =
		// 17u from y = 6u down to a fifth of the height; with u 6 that is x 102 from 36 to 384.
		strokePaint.setShader(hatch);
		path.reset();
		xoffset = 17 * strokeUnit;
		path.moveTo(xoffset, 6 * strokeUnit);
		path.lineTo(xoffset, viewHeight / 5.0f);
		xoffset = viewWidth - 17 * strokeUnit;
		path.lineTo(StrokeUtils.moveToAndSubtractProduct(path, xoffset, viewHeight - 6 * strokeUnit, strokeUnit, 17, viewWidth),
				viewHeight - viewHeight / 5.0f);
		canvas.drawPath(path, strokePaint);
		canvas.drawPath(path, strokePaint);

		// Right staff
		strokePaint.setShader(hatch);
		path.reset();
		// At x = 22u from the very top down to a seventh of the height. With u 6 on a 1920 view
		// that is x 132 from 0 to about 274.3.
		xoffset = 22 * strokeUnit;
		path.moveTo(xoffset, 0.0f);
		path.lineTo(xoffset, viewHeight / 7.0f);
		xoffset = viewWidth - 22 * strokeUnit;
		path.lineTo(StrokeUtils.moveToAndSubtractProduct(path, xoffset, viewHeight, strokeUnit, 22, viewWidth),
				viewHeight - viewHeight / 7.0f);
		canvas.drawPath(path, strokePaint);
		canvas.drawPath(path, strokePaint);
		canvas.drawPath(path, strokePaint);

		// Thin outline over the right staff
		strokePaint.setShader(null);
		// The shader is cleared on the line above because a paint with a shader ignores its solid
		// color. Without that step this palette color would not show.
		strokePaint.setColor(Color.parseColor(colorPalette[1]));
		strokePaint.setStrokeWidth(strokeUnit / 3.0f);

		// Must run before the sparks, since drawSpark resets the shared path and discards the
		// right-staff geometry traced here.
		canvas.drawPath(path, strokePaint);

		// Sparks
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		// The butt cap replaces the round cap so dashes end exactly at their endpoints. The 3 px
		// width is fixed and does not scale with strokeUnit.
		strokePaint.setStrokeWidth(3.0f);

		// Half the arm span of each spark. With u 6 it is 2; with u 2 it is 0, and every spark
		// collapses to a point.
		int topbar = strokeUnit / 3;
		// Each row places seven sparks at centerX + 2u through centerX + 14u in steps of 2u. With
		// u 6 that is x 24 to 96 in steps of 12, and rows at y 192, 204 and 216 on a 1920 view.
		centerX = strokeUnit * 2;
		currentY = viewHeight / 10;
		drawSpark(canvas, centerX + strokeUnit * 2, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 4, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 6, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 8, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 10, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 12, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 14, currentY, topbar);

		currentY = viewHeight / 10 + strokeUnit * 2;
		drawSpark(canvas, centerX + strokeUnit * 2, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 4, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 6, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 8, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 10, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 12, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 14, currentY, topbar);

		currentY = viewHeight / 10 + strokeUnit * 4;
		drawSpark(canvas, centerX + strokeUnit * 2, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 4, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 6, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 8, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 10, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 12, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 14, currentY, topbar);

		// Moves the spark block to the right half near the bottom. With u 6 on 1080x1920 the x
		// values are 564 to 636 and the rows 1728, 1740 and 1752.
		centerX = strokeUnit * 2 + viewWidth / 2;
		currentY = viewHeight - viewHeight / 10;
		drawSpark(canvas, centerX + strokeUnit * 2, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 4, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 6, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 8, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 10, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 12, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 14, currentY, topbar);

		currentY = viewHeight - viewHeight / 10 + strokeUnit * 2;
		drawSpark(canvas, centerX + strokeUnit * 2, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 4, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 6, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 8, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 10, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 12, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 14, currentY, topbar);

		currentY = viewHeight - viewHeight / 10 + strokeUnit * 4;
		drawSpark(canvas, centerX + strokeUnit * 2, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 4, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 6, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 8, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 10, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 12, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 14, currentY, topbar);

		// The int returned by ColorPathUtils.setPaintColorDivide, called with palette entry 7, the
		// paint, viewHeight and 4, plus 2u becomes this row's y. Any change it makes to
		// strokePaint also applies to every spark and dash drawn after it.
		currentY = strokeUnit * 2 + ColorPathUtils.setPaintColorDivide(colorPalette[7], strokePaint, viewHeight, 4);
		drawSpark(canvas, centerX + strokeUnit * 2, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 4, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 6, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 8, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 10, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 12, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 14, currentY, topbar);

		currentY = strokeUnit * 4 + ColorPathUtils.setPaintColorDivide(colorPalette[5], strokePaint, viewHeight, 4);
		drawSpark(canvas, centerX + strokeUnit * 2, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 4, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 6, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 8, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 10, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 12, currentY, topbar);
		drawSpark(canvas, centerX + strokeUnit * 14, currentY, topbar);

		// Lines
		int line = 4 * strokeUnit;
		// Each dash is 2 × line wide, 8u in total, or 48 px with u 6. Its x is its center, and
		// colorIndex picks palette entry 1, 5 or 6.
		centerX = strokeUnit * 2 + viewWidth / 2;
		// Integer division here rounds down, unlike the float quarters used for the staffs. On a
		// 1922 px view this gives 480 instead of 480.5.
		currentY = viewHeight / 4;

		// In this cluster and the next two, rows step down by topbar, so with u 6 the nine dashes
		// span only 18 px vertically.
		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + topbar, line, 1);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + topbar * 2, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + topbar * 3, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + topbar * 4, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 19, currentY + topbar * 5, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 7, currentY + topbar * 6, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 11, currentY + topbar * 7, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + topbar * 8, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + topbar * 9, line, 5);

		// The negative base shifts the cluster left; the smallest center is 7u − 2u = 5u, so with
		// u 6 the leftmost dash starts at x 6.
		centerX = -strokeUnit * 2;
		currentY = viewHeight - strokeUnit * 10;

		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + topbar, line, 1);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + topbar * 2, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + topbar * 3, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + topbar * 4, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 19, currentY + topbar * 5, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 7, currentY + topbar * 6, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 11, currentY + topbar * 7, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + topbar * 8, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + topbar * 9, line, 5);

		centerX = strokeUnit * 20;
		currentY = viewHeight - strokeUnit * 12;

		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + topbar, line, 1);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + topbar * 2, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + topbar * 3, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + topbar * 4, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 19, currentY + topbar * 5, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 7, currentY + topbar * 6, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 11, currentY + topbar * 7, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + topbar * 8, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + topbar * 9, line, 5);

		// This cluster steps rows by half a unit, again rounded down, so with u 6 the rows are 3
		// px apart.
		int halfUnit = strokeUnit / 2;
		centerX = viewWidth - strokeUnit * 20;
		currentY = viewHeight - strokeUnit * 17;

		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + halfUnit, line, 1);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + halfUnit * 2, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + halfUnit * 3, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + halfUnit * 4, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 19, currentY + halfUnit * 5, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 7, currentY + halfUnit * 6, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 11, currentY + halfUnit * 7, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + halfUnit * 8, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + halfUnit * 9, line, 5);

		centerX = strokeUnit * 5;
		currentY = viewHeight / 3;

		// Here rows step by a full unit, 6 px with u 6, giving a looser stack starting below a
		// third of the height.
		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + strokeUnit, line, 1);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + strokeUnit * 2, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + strokeUnit * 3, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + strokeUnit * 4, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 19, currentY + strokeUnit * 5, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 7, currentY + strokeUnit * 6, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 11, currentY + strokeUnit * 7, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + strokeUnit * 8, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + strokeUnit * 9, line, 5);

		centerX = viewWidth / 2;
		currentY = viewHeight / 2;

		// Steps of 5u spread the dashes further apart. With u 6 on a 1920 view they fall between y
		// 990 and 1230.
		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + strokeUnit * 5, line, 1);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + strokeUnit * 10, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + strokeUnit * 15, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + strokeUnit * 20, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 19, currentY + strokeUnit * 25, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 7, currentY + strokeUnit * 30, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 11, currentY + strokeUnit * 35, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + strokeUnit * 40, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + strokeUnit * 45, line, 5);

		centerX = viewWidth / 4;
		currentY = viewHeight / 20;

		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + strokeUnit * 5, line, 1);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + strokeUnit * 10, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 14, currentY + strokeUnit * 15, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + strokeUnit * 20, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 19, currentY + strokeUnit * 25, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 7, currentY + strokeUnit * 30, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 11, currentY + strokeUnit * 35, line, 5);
		drawColoredLine(canvas, centerX + strokeUnit * 10, currentY + strokeUnit * 40, line, 6);
		drawColoredLine(canvas, centerX + strokeUnit * 12, currentY + strokeUnit * 45, line, 5);

		// Overlay
		canvas.drawColor(Color.parseColor("#4D000000"));

	}

	/**
	 * Resets the shared path and sets the paint color, leaving that color on strokePaint for later
	 * calls. It relies on the shader being cleared earlier, or the color would not show.
	 */
	public final void drawColoredLine(Canvas canvas, int mx, int lx, int wpx, int colorIndex) {
		strokePaint.setColor(Color.parseColor(colorPalette[colorIndex]));
		path.reset();
		path.moveTo(mx - wpx, lx);
		path.lineTo(mx + wpx, lx);
		canvas.drawPath(path, strokePaint);
	}

	/**
	 * Builds four spokes from (x, y) to each diagonal corner at distance margin, returning to the
	 * center between spokes, which together form an X. It uses whatever color and width
	 * strokePaint currently has.
	 */
	public final void drawSpark(Canvas canvas, int x, int y, int margin) {
		path.reset();
		path.moveTo(x, y);
		path.lineTo(x - margin, y - margin);
		path.lineTo(x, y);
		path.lineTo(x - margin, y + margin);
		path.lineTo(x, y);
		path.lineTo(x + margin, y + margin);
		path.lineTo(x, y);
		path.lineTo(x + margin, y - margin);
		canvas.drawPath(path, strokePaint);
	}

}
