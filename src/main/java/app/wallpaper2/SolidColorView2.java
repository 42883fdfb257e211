/*
 * Fills the whole view with one color. The color comes either from a fixed list of single-color
 * sets chosen by index, or from a hex string supplied by the caller. The constructor resolves that
 * color once, and onDraw paints it over black on every draw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.LinkedList;
import java.util.List;

public final class SolidColorView2 extends PatternViewBase {
	
	public final String[] colors;
	
	public SolidColorView2(int colorSetNum, Context context, String colorId) {
		super(context);
		System.currentTimeMillis();
		// Index -1 with a non-null colorId takes precedence over the list. Prefixing "#26" forms
		// an eight-digit #AARRGGBB string when colorId holds six hex digits.
		if (colorSetNum == -1 && colorId != null) {
			colors = new String[] { "#26" + colorId };
		} else {
			final List<String[]> colorsList = getPossibleColorList();
			// Any other index outside the list, or -1 without a colorId, falls back to set 0.
			if (colorsList != null && colorSetNum>=0 && colorSetNum<colorsList.size()) {
				colors = colorsList.get(colorSetNum);
			} else {
				colors = colorsList.get(0);
			}
		}
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		final LinkedList<String[]> list = new LinkedList<String[]>();
		list.add(new String[] { "#000000" });
		list.add(new String[] { "#26FFCD02" });
		list.add(new String[] { "#260BD318" });
		list.add(new String[] { "#2687CEFA" });
		list.add(new String[] { "#2601FDD7" });
		list.add(new String[] { "#26FF2D55" });
		list.add(new String[] { "#26C86EDF" });
		list.add(new String[] { "#26808000" });
		list.add(new String[] { "#26F0A30A" });
		list.add(new String[] { "#26A04000" });
		list.add(new String[] { "#26CCCCCC" });
		list.add(new String[] { "#2676608A" });
		list.add(new String[] { "#2687794E" });
		list.add(new String[] { "#26D80073" });
		list.add(new String[] { "#f2b90d" });
		list.add(new String[] { "#26825A2C" });
		list.add(new String[] { "#264d79ff" });
		list.add(new String[] { "#26ff6600" });
		list.add(new String[] { "#266A00FF" });
		list.add(new String[] { "#261BA1E2" });
		list.add(new String[] { "#F2F2F2" });
		list.add(new String[] { "#26FFFFFF" });
		list.add(new String[] { "#26FFFFFF" });
		list.add(new String[] { "#FF0000" });
		return list;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Black is drawn first so that entries with an alpha component blend over black, not over
		// the canvas's previous contents.
		canvas.drawColor(Color.BLACK);
		canvas.drawColor(Color.parseColor(colors[0]));
	}
}
