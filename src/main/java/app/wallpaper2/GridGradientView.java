/*
 * Draws a fixed wallpaper scene: a vertical gradient over black, a ten-step grid of lines, three
 * stacked filled wave bands and six small filled shapes, all sized from the width and height given
 * at construction. A ten-entry color palette, picked by index from getPossibleColorList, colors
 * every drawn layer except the black base. onDraw paints these layers back to front, calling
 * drawWaveCurve for the bands and drawFilledShape for the shapes. Both rebuild the shared path
 * field, and drawFilledShape also resets the shared paint, so the grid lines, which use that
 * paint, must be drawn before any shape.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Shader.TileMode;

import java.util.LinkedList;
import java.util.List;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

/**
 * 网格背景，有绿色调，还有渐变的白色。
 */
public final class GridGradientView extends PatternViewBase {

	/**
	 * Canvas size in pixels, fixed at construction; onDraw sizes everything from these, not from
	 * the view's measured size.
	 */
	public final int width, height;
	/**
	 * Each palette must keep ten entries, because onDraw reads indices 0 through 9.
	 */
	public final String[] colorPalette;// 调色板
	/**
	 * Shared by drawWaveCurve and drawFilledShape, and each resets it first, so its contents mean
	 * nothing between calls.
	 */
	public final Path path;
	public final Paint paint;

	public GridGradientView(Context context, int width, int height, int color) {
		super(context);
		List<String[]> possibleColorList = getPossibleColorList();
		// A negative or too-large index falls back to the first palette; for example, color 5 with
		// three palettes gets palette 0.
		if (possibleColorList != null && color >= 0 && color < possibleColorList.size()) {
			colorPalette = possibleColorList.get(color);
		} else {
			colorPalette = possibleColorList.get(0);
		}
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.width = width;
		this.height = height;
	}

	/**
	 * Fills an outline made of a stem four units wide and a lower part below it, where a unit is
	 * height / 20; with height 60 the unit is 3 and the stem is 12 wide, centred on x + 30.
	 */
	public static void drawFilledShape(Canvas canvas, float x, float y, float height,
			Path path, Paint paint, String colorStr) {

		float unit = height / 20;

		path.reset();
		path.moveTo(x, y);
		// The value returned here becomes top, the upper edge of the stem in the outline drawn
		// below.
		float top = PathMathUtils.lineToMulAdd(path, x + height, y, height, 2, y);
		path.lineTo(x + height, top);
		path.lineTo(x, top);
		path.lineTo(x, y);

		// Resetting the shared paint drops the stroke settings onDraw gave it, so every shape
		// starts as a plain anti-aliased fill.
		paint.reset();
		paint.setAntiAlias(true);

		paint.setStyle(Style.FILL);
		paint.setColor(Color.parseColor(colorStr));

		path.reset();
		float x1 = x + height / 2;
		// Lower end of the stem, 1.5 heights plus 3 units below y; with height 60 that is 99 below
		// y.
		float y2 = y + height * 3 / 2 + 3 * unit;

		// Only this outline is drawn.
		path.moveTo(x1 - 2 * unit, top);
		path.moveTo(x1 - 2 * unit, top);
		path.lineTo(x1 + 2 * unit, top);
		path.lineTo(x1 + 2 * unit, y2);
		path.lineTo(x1, PathMathUtils.lineToSum(x1, 10 * unit, path, y2, y, 2 * unit));
		path.lineTo(x1 - 10 * unit, y2);
		path.lineTo(x1 - 2 * unit, y2);
		path.lineTo(x1 - 2 * unit, top);

		canvas.drawPath(path, paint);
	}

	@Override
	public final boolean isActive() {
		return true;
	}

	/**
	 * Fills the area under a polyline through the heights in y, spaced across this.width and
	 * closed down to the height argument. The width parameter only sets the start x and is then
	 * reused as the running x.
	 */
	public final void drawWaveCurve(float width, float height, float[] y, Canvas canvas,
			Paint paint) {
		Path path = this.path;
		path.reset();
		path.moveTo(width, height);
		// The band's left edge starts a fifth of the width to the left of the canvas, outside the
		// visible area.
		path.lineTo(-this.width / 5, height);

		// 加一个点
		path.lineTo(-this.width / 5, y[0]);

		path.lineTo(0, y[0]);

		// Integer division gives the spacing: with width 1080 and 11 heights it is 108.
		float f = this.width / (y.length - 1);
		width = f;
		// Runs while x stays under this.width, so with 1080 and spacing 108 it places y[1] through
		// y[9] at x 108 to 972. The last height is handled separately below.
		for (int i = 1; width < this.width; i++) {
			path.lineTo(width, y[i]);
			width += f;
		}

		// The returned x replaces width and, with the last height and the bottom, is passed to
		// ViewHelper.drawTriangle.
		width = PathMathUtils.lineToDivAdd(path, this.width, y[y.length - 1], this.width, 5, this.width);
		ViewHelper.drawTriangle(path, width, y[y.length - 1], width, height);

		canvas.drawPath(path, paint);
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> result = new LinkedList<String[]>();
		result.add(new String[] { "#33FFFFFF", "#36865c", "#FFCBCFB8", "#FFbbd4b4",
				"#FFcfdcc2", "#FFc3dab8", "#FFBBd4b4", "#FF8cca8c", "#FF96C9A9",
				"#FF50a571" });
		result.add(new String[] { "#33000000", "#6CFF00", "#FF3CA55C", "#FFB5AC49",
				"#FF348F50", "#FF48A240", "#FF0A8910", "#FFEED316", "#FF6CFF00",
				"#FFFFF000" });
		result.add(new String[] { "#33000000", "#36865c", "#FF81CDC2", "#FFCF95D5",
				"#FF49948B", "#FFAF77B5", "#FF6CDCCE", "#FFBA4CC5", "#FF00F3FF",
				"#FFE800FF" });
		return result;
	}

	/**
	 * Replaced by a new Paint for each gradient layer in onDraw; after a draw it holds the front
	 * wave's paint.
	 */
	public Paint shadePaint;

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		System.currentTimeMillis();

		final int width = this.width;
		final int height = this.height;

		// Integer design unit: width 1080 gives 18, which sets corner radii and shape offsets.
		final int unit = width / 60;

		// The division is done on ints before widening, so an odd width rounds down.
		final float halfWidth = width / 2;
		final float halfHeight = height / 2f;

		// Draw order is back to front: black, the background rect, grid lines, three waves from
		// back to front, then the shapes on top.
		canvas.drawColor(Color.BLACK);

		LinearGradient g1 = new LinearGradient(halfWidth, 0, halfWidth, halfHeight * 2,
				new int[] { 0xff80d0c7, 0x80000000 }, new float[] { 0f, 1f },
				TileMode.CLAMP);
		shadePaint = new Paint();
		shadePaint.setDither(true);
		shadePaint.setShader(g1);
		shadePaint.setStyle(Style.FILL);

		LinearGradient gradient = new LinearGradient(halfWidth, 0, halfWidth,
				halfHeight * 2, new int[] { Color.parseColor(colorPalette[2]),
						Color.parseColor(colorPalette[3]) }, new float[] { 0.125f,
						0.65f }, TileMode.CLAMP);
		shadePaint = new Paint();
		shadePaint.setDither(true);
		shadePaint.setShader(gradient);
		shadePaint.setStyle(Style.FILL);

		// Top to bottom, the background holds palette color 2 down to 12.5% of the height and
		// reaches color 3 at 65%.
		canvas.drawRect(0, 0, width, halfHeight * 2, shadePaint);

		// The grid lines depend on these settings of the shared paint. drawFilledShape resets that
		// paint, so the lines must come first.
		PathMathUtils.setColorAndStrokeWidth(colorPalette[0], paint, 3);

		// Steps by a tenth of the width; with 1080 it draws 11 vertical lines at 0, 108, ... 1080.
		for (int i = 0; i <= width; i += width / 10) {
			canvas.drawLine(i, 0, i, halfHeight * 2, paint);
		}

		for (int i = 0; i <= height; i += height / 10) {
			canvas.drawLine(0, i, width, i, paint);
		}

		// 大的波浪
		final int rowHeight = height / 10;
		int step = width / 35;
		// With width 1080 and height 1920, step is 30 and rowHeight is 192, so this back wave
		// starts at y 576 and drops to 576 + 225 = 801 at the right.
		float y = halfHeight * 2 - rowHeight * 7;
		float[] ys = { y, y + step * 0.2f, y + step * 0.6f, y + step * 2f, y + step * 2.5f,
				y + step * 3f, y + step * 3.5f, y + step * 5f, y + step * 6f,
				y + step * 7f, y + step * 7.5f };
		// The gradient starts three steps above the first height and blends color 4 into color 5
		// within the first fifth of the span to the bottom.
		gradient = new LinearGradient(halfWidth, y - step * 3f, halfWidth,
				halfHeight * 2, new int[] { Color.parseColor(colorPalette[4]),
						Color.parseColor(colorPalette[5]) }, new float[] { 0, 0.2f },
				TileMode.CLAMP);
		shadePaint = new Paint();
		shadePaint.setDither(true);
		shadePaint.setShader(gradient);
		shadePaint.setStyle(Style.FILL);
		shadePaint.setPathEffect(new CornerPathEffect(unit * 5));
		drawWaveCurve(halfWidth, halfHeight * 2, ys, canvas, shadePaint);

		y = halfHeight * 2 - rowHeight * 4;
		// The middle wave rises toward the right, from 5 steps above y to 10.5 steps above, and
		// then dips slightly.
		ys = new float[] { y - step * 5, y - step * 6f, y - step * 6.5f,
				y - step * 8.5f, y - step * 9f, y - step * 9.5f, y - step * 10f,
				y - step * 10.5f, y - step * 10f, y - step * 9f, y - step * 9f, };
		gradient = new LinearGradient(halfWidth, y - step * 5f, halfWidth,
				halfHeight * 2, new int[] { Color.parseColor(colorPalette[6]),
						Color.parseColor(colorPalette[7]) }, new float[] { 0, 0.3f },
				TileMode.CLAMP);
		shadePaint = new Paint();
		shadePaint.setDither(true);
		shadePaint.setShader(gradient);
		shadePaint.setStyle(Style.FILL);
		shadePaint.setPathEffect(new CornerPathEffect(unit * 5));
		drawWaveCurve(halfWidth, halfHeight * 2, ys, canvas, shadePaint);

		// The front wave reuses the back wave's offsets, three rows up from the bottom instead of
		// seven.
		y = halfHeight * 2 - rowHeight * 3;
		ys = new float[] { y, y + step * 0.2f, y + step * 0.6f, y + step * 2f, y + step * 2.5f,
				y + step * 3f, y + step * 3.5f, y + step * 5f, y + step * 6f,
				y + step * 7f, y + step * 7.5f };
		gradient = new LinearGradient(halfWidth, y - step * 3f, halfWidth,
				halfHeight * 2, new int[] { Color.parseColor(colorPalette[8]),
						Color.parseColor(colorPalette[9]) }, new float[] { 0, 0.5f },
				TileMode.CLAMP);
		shadePaint = new Paint();
		shadePaint.setDither(true);
		shadePaint.setShader(gradient);
		shadePaint.setStyle(Style.FILL);
		shadePaint.setPathEffect(new CornerPathEffect(unit * 5));
		drawWaveCurve(halfWidth, halfHeight * 2, ys, canvas, shadePaint);

		// With width 1080 and height 1920 the base size is 60 and unit is 18, so the first shape
		// sits at (324, 1316).
		int l2 = width / 18;
		int x = width / 4;
		int y1 = height - height / 3;
		drawFilledShape(canvas, unit * 3 + x, unit * 2 + y1, l2, path, paint, colorPalette[1]);

		drawFilledShape(canvas, x + unit * 7, y1, l2 + unit, path, paint, colorPalette[1]);

		// The second pair moves to five-eighths of the width.
		x = width / 8 + width / 2;
		drawFilledShape(canvas, x + unit * 6, y1 + unit * 7, l2, path, paint, colorPalette[1]);

		drawFilledShape(canvas, unit * 10 + x, unit * 8 + y1, l2 + unit, path, paint,
				colorPalette[1]);

		// The last two shapes sit higher, near mid-height, at a third of the base size.
		y1 = height - height / 2;
		final int l3 = l2 / 3;
		drawFilledShape(canvas, x + unit * 6, y1 - unit * 6, l3, path, paint, colorPalette[1]);
		drawFilledShape(canvas, x + unit * 10, y1 - unit * 7, l3 + unit, path, paint,
				colorPalette[1]);
	}

}
