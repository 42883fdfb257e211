/*
 * Draws a full-screen grid of filled circles in one color over a black background, with the color
 * picked by index from a fixed list of single-color sets. The constructor resolves the color set
 * and builds the fill paint once. onDraw then reuses that paint and the width and height given at
 * construction, not the view's measured size.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class DotGridView3 extends PatternViewBase {
	
	public final String[] colors;
	public final Paint dotPaint;
	public final int height;
	public final int width;
	
	public DotGridView3(Context context, int width, int height, int colorSetNum) {
		super(context);
		
		System.currentTimeMillis();
		
		final List<String[]> colorsList = getPossibleColorList();
		// An index outside 0 to size-1, such as -1 or 20 with the twenty sets below, selects set 0
		// instead.
		if (colorsList != null && colorSetNum>=0 && colorSetNum<colorsList.size()) {
			colors = colorsList.get(colorSetNum);
		} else {
			colors = colorsList.get(0);	// default is the first set of colors
		}
		
		this.width = width;
		this.height = height;
		
		final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		new Path();
		int strokeWidth = width/60;
		p.setStrokeWidth(3);
		p.setColor(Color.parseColor(colors[0]));
		p.setStyle(Paint.Style.STROKE);
		p.setDither(true);
		p.setStrokeJoin(Paint.Join.ROUND);
		p.setStrokeCap(Paint.Cap.ROUND);
		p.setPathEffect(new CornerPathEffect(30));

		// FILL style makes each circle a solid disc, and its color is the first and only entry of
		// the chosen set.
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint.setStrokeWidth(3);
		dotPaint.setColor(Color.parseColor(colors[0]));
		dotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setDither(true);
		dotPaint.setStrokeJoin(Paint.Join.ROUND);
		dotPaint.setStrokeCap(Paint.Cap.ROUND);
		dotPaint.setPathEffect(new CornerPathEffect(30));
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		// Each set holds one color string, which Color.parseColor reads as #RRGGBB or, with eight
		// digits, #AARRGGBB.
		final LinkedList<String[]> list = new LinkedList<String[]>();
		list.add(new String[] { "#26FF0000" });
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
		list.add(new String[] { "#266D8764" });
		list.add(new String[] { "#26825A2C" });
		list.add(new String[] { "#264d79ff" });
		list.add(new String[] { "#26ff6600" });
		list.add(new String[] { "#266A00FF" });
		list.add(new String[] { "#261BA1E2" });
		return list;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);

		// adds circle array from top
		for (int i=0; i<height; i+=height/30) {
    		for (int k=0; k<=width; k+=width/15) {
    			canvas.drawCircle(k, i, width/30, dotPaint);
    		}
    	}
	}
}
