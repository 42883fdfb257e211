/*
 * Draws a grid of outlined, nested squares on a black background: three columns of six cells. Each
 * cell is an outer square, several inset squares and two diagonally shifted copies of the outer
 * square. A single translucent stroke color is fixed in the constructor, taken either from a
 * caller-supplied hex string or from a palette index. All sizes derive from the integer size
 * passed in. The first two columns come from a nested loop and the third from a separate loop with
 * the same body.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class TilePatternView3 extends PatternViewBase {

	public final RectF rect;
	/**
	 * Both unit = size/40 and cellSize = size/7 use integer division; for example, size 700 gives
	 * unit 17 and cellSize 100.
	 */
	public final int size, cellSize, unit;
	public final Paint paint;
	/**
	 * Scratch origin of the current cell, rewritten on every row.
	 */
	public int offsetX, offsetY;

	/**
	 * Colors for this instance; only the first entry is applied to the paint.
	 */
	public final String[] colors;

	public TilePatternView3(final int size, int colorIndex, final Context context, final String colorName) {
		super(context);
		System.currentTimeMillis();
		// An index of -1 with a name builds one color by prefixing alpha byte 26 to colorName, so
		// colorName must be six hex digits for Color.parseColor to accept it. Any other index
		// outside the palette, including -1 with a null name, falls back to the first palette
		// entry.
		if (colorIndex == -1 && colorName != null) {
			colors = new String[]{"#26" + colorName};
		}
		else {
			final List<String[]> possibleColorList = getPossibleColorList();
			if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
				colors = possibleColorList.get(colorIndex);
			}
			else {
				colors = possibleColorList.get(0);
			}
		}
		this.size = size;
		unit = size / 40;
		cellSize = size / 7;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.STROKE);
		// Uses integer unit/3, giving a 5 px stroke for size 700. Below size 120, unit is 2 or
		// less and the width becomes 0, which Android draws as a hairline.
		paint.setStrokeWidth(unit / 3);
		rect = new RectF();
	}

	@Override
	public List<String[]> getPossibleColorList() {
		LinkedList<String[]> possibleColorList;
		possibleColorList = new LinkedList<String[]>();
		// Twenty palette entries, each a single #AARRGGBB color with the same 0x26 alpha.
		possibleColorList.add(new String[]{"#2687CEFA"});
		possibleColorList.add(new String[]{"#26FFCD02"});
		possibleColorList.add(new String[]{"#260BD318"});
		possibleColorList.add(new String[]{"#26FF0000"});
		possibleColorList.add(new String[]{"#2601FDD7"});
		possibleColorList.add(new String[]{"#26FF2D55"});
		possibleColorList.add(new String[]{"#26C86EDF"});
		possibleColorList.add(new String[]{"#26808000"});
		possibleColorList.add(new String[]{"#26F0A30A"});
		possibleColorList.add(new String[]{"#26A04000"});
		possibleColorList.add(new String[]{"#26CCCCCC"});
		possibleColorList.add(new String[]{"#2676608A"});
		possibleColorList.add(new String[]{"#2687794E"});
		possibleColorList.add(new String[]{"#26D80073"});
		possibleColorList.add(new String[]{"#266D8764"});
		possibleColorList.add(new String[]{"#26825A2C"});
		possibleColorList.add(new String[]{"#264d79ff"});
		possibleColorList.add(new String[]{"#26ff6600"});
		possibleColorList.add(new String[]{"#266A00FF"});
		possibleColorList.add(new String[]{"#261BA1E2"});

		return possibleColorList;
	}

	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Black fill first, so the translucent strokes are drawn over a known background every
		// frame.
		canvas.drawColor(Color.BLACK);
		// The first two columns start at x = 0 and x = size/3 (0 and 233 for size 700).
		for (int i = 0; i < 2; i++) {
			// Since o equals j + 1 on every row, a row's top is offsetY*(j+1) + cellSize*j. With
			// size 700, offsetY is 100 + 8 = 108, giving tops 108, 316, 524 and so on, 208 px
			// apart.
			int o = 1;
			for (int j = 0; j < 6; j++) {

				offsetX = size / 3 * i;
				offsetY = size / 7 + (unit / 2);
				rect.set(offsetX, offsetY * o + cellSize * j, offsetX + cellSize, ViewHelper.linearSum(cellSize, j, offsetY * o, cellSize));
				canvas.drawRect(rect, paint);

				// Inset squares start 3, 5, 6 and 7 units in from the cell's top-left corner, with
				// their far corners computed by ViewHelper.linearSum.
				rect.set(offsetX + unit * 3, offsetY * o + cellSize * j + unit * 3, ViewHelper.linearSum(unit, 3, offsetX, cellSize), ViewHelper.linearSum(unit, 3, offsetY * o + cellSize * j, cellSize));
				canvas.drawRect(rect, paint);

				rect.set(offsetX + unit * 3, offsetY * o + cellSize * j + unit * 3, ViewHelper.linearSum(unit, 3, offsetX, cellSize), ViewHelper.linearSum(unit, 3, offsetY * o + cellSize * j, cellSize));
				canvas.drawRect(rect, paint);

				rect.set(offsetX + unit * 5, offsetY * o + cellSize * j + unit * 5, ViewHelper.linearSum(unit, 5, offsetX, cellSize), ViewHelper.linearSum(unit, 5, offsetY * o + cellSize * j, cellSize));
				canvas.drawRect(rect, paint);

				rect.set(offsetX + unit * 6, offsetY * o + cellSize * j + unit * 6, ViewHelper.linearSum(unit, 6, offsetX, cellSize), ViewHelper.linearSum(unit, 6, offsetY * o + cellSize * j, cellSize));
				canvas.drawRect(rect, paint);

				rect.set(offsetX + unit * 7, offsetY * o + cellSize * j + unit * 7, ViewHelper.linearSum(unit, 7, offsetX, cellSize), ViewHelper.linearSum(unit, 7, offsetY * o + cellSize * j, cellSize));
				canvas.drawRect(rect, paint);

				// Two copies of the outer square, shifted one unit down-right and one unit
				// up-left, give the cell a layered edge.
				rect.set(offsetX + unit, ViewHelper.linearSum(cellSize, j, offsetY * o, unit), offsetX + unit + cellSize, offsetY * o + cellSize * j + unit + cellSize);
				canvas.drawRect(rect, paint);

				rect.set(offsetX - unit, offsetY * o + cellSize * j - unit, offsetX - unit + cellSize, offsetY * o + cellSize * j - unit + cellSize);
				canvas.drawRect(rect, paint);
				o += 1;

			}
		}

		int o2 = 1;
		for (int j2 = 0; j2 < 6; j2++) {
			// Third column at size - size/3 (467 for size 700), drawn with the same per-row steps
			// as the loop above, with o2 in the role of o.
			offsetX = size - size / 3;
			offsetY = size / 7 + (unit / 2);
			rect.set(offsetX, offsetY * o2 + cellSize * j2, offsetX + cellSize, ViewHelper.linearSum(cellSize, j2, offsetY * o2, cellSize));
			canvas.drawRect(rect, paint);

			rect.set(offsetX + unit * 3, offsetY * o2 + cellSize * j2 + unit * 3, ViewHelper.linearSum(unit, 3, offsetX, cellSize), ViewHelper.linearSum(unit, 3, offsetY * o2 + cellSize * j2, cellSize));
			canvas.drawRect(rect, paint);

			rect.set(offsetX + unit * 3, offsetY * o2 + cellSize * j2 + unit * 3, ViewHelper.linearSum(unit, 3, offsetX, cellSize), ViewHelper.linearSum(unit, 3, offsetY * o2 + cellSize * j2, cellSize));
			canvas.drawRect(rect, paint);

			rect.set(offsetX + unit * 5, offsetY * o2 + cellSize * j2 + unit * 5, ViewHelper.linearSum(unit, 5, offsetX, cellSize), ViewHelper.linearSum(unit, 5, offsetY * o2 + cellSize * j2, cellSize));
			canvas.drawRect(rect, paint);

			rect.set(offsetX + unit * 6, offsetY * o2 + cellSize * j2 + unit * 6, ViewHelper.linearSum(unit, 6, offsetX, cellSize), ViewHelper.linearSum(unit, 6, offsetY * o2 + cellSize * j2, cellSize));
			canvas.drawRect(rect, paint);

			rect.set(offsetX + unit * 7, offsetY * o2 + cellSize * j2 + unit * 7, ViewHelper.linearSum(unit, 7, offsetX, cellSize), ViewHelper.linearSum(unit, 7, offsetY * o2 + cellSize * j2, cellSize));
			canvas.drawRect(rect, paint);

			rect.set(offsetX + unit, ViewHelper.linearSum(cellSize, j2, offsetY * o2, unit), offsetX + unit + cellSize, offsetY * o2 + cellSize * j2 + unit + cellSize);
			canvas.drawRect(rect, paint);

			rect.set(offsetX - unit, offsetY * o2 + cellSize * j2 - unit, offsetX - unit + cellSize, offsetY * o2 + cellSize * j2 - unit + cellSize);
			canvas.drawRect(rect, paint);
			o2 += 1;
		}

	}

}
