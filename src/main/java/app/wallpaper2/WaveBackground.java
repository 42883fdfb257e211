/*
 * Draws a wave-line wallpaper. The constructor picks a color pair by category and stores the
 * screen size. It also builds, once, a gradient fill for the background and a gradient stroke
 * paint with rounded corners. Each onDraw paints the full-screen rectangle with the fill, then
 * rebuilds wavePath from many quadratic curves whose points are integer percentages of width and
 * height, and strokes it in a single call. Paints, path and rect are reused across frames; only
 * the path contents change.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class WaveBackground extends PatternViewBase {
	
	/**
	 * A gradient shader colors the lines instead of a fixed color, so the shade of a stroke
	 * depends on its screen position.
	 */
	public final Paint wavePaint;
	public final Path wavePath;
	public final Paint fillPaint;
	public final RectF rect;
	/**
	 * Kept as ints, so every width * n / 100 in onDraw truncates; with width 1080, width * 95 /
	 * 100 is 1026.
	 */
	public final int width, height;
	public final String[] colors;
	
	/**
	 * A category outside 0 to size - 1 falls back to the first pair. With seven pairs, category 7
	 * or -1 uses entry 0.
	 */
	public WaveBackground(final Context context, final int screenWidth, final int screenHeight, final int category) {
		super(context);
		final List<String[]> possibleColorList = getPossibleColorList();
		if (possibleColorList == null || category < 0 || category >= possibleColorList.size()) {
			colors = possibleColorList.get(0);
		} else {
			colors = possibleColorList.get(category);
		}
		width = screenWidth;
		height = screenHeight;
		// t = width / 60, so width 1080 gives 18. The stroke width 3 * t / 4 is then 54 / 4 = 13
		// in integer math.
		final int t = width / 60;
		wavePath = new Path();
		// Runs from the top-left corner to (width / 2, height). It stays translucent black up to
		// 20% of the way and is colors[0] from 80%; CLAMP holds those end colors beyond the axis.
		final Shader wavePaintShader = new LinearGradient(0, 0, width / 2, height, new int[] { 0x4D000000, Color.parseColor(colors[0]) }, new float[] { 0.2f, 0.8f }, Shader.TileMode.CLAMP);
		wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		wavePaint.setStrokeWidth(3 * t / 4);
		wavePaint.setStyle(Paint.Style.STROKE);
		wavePaint.setShader(wavePaintShader);
		// Rounds the joins between path segments with radius width / 6, which is 180 pixels at
		// width 1080.
		wavePaint.setPathEffect(new CornerPathEffect(width / 6));
		rect = new RectF();
		rect.set(0, 0, width, height);
		// Runs diagonally from the top-right corner toward (0, height * 7 / 4), a point below the
		// screen. So the bottom-left corner reaches only partway to the translucent black end;
		// with height 1920 the end point is at y 3360.
		final Shader gradient = new LinearGradient(width, 0, 0, height * 7 / 4, new int[] { Color.parseColor(colors[0]), 0x4D000000 }, new float[] { 0, 1 }, Shader.TileMode.CLAMP);
		fillPaint = new Paint();
		// Dithering reduces visible banding in the wide gradient.
		fillPaint.setDither(true);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setShader(gradient);
		
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		// Builds a new list on each call. Its index is the category the constructor accepts, and
		// element 0 is the fallback.
		final List<String[]> list = new LinkedList<String[]>();
		list.add(new String[] { "#FFFFFF", "#ff6e7f" });
		list.add(new String[] { "#1DFFFFFF", "#50c9c3" });
		list.add(new String[] { "#52591F", "#A3765D" });
		list.add(new String[] { "#C2185B", "#26A69A" });
		list.add(new String[] { "#276652", "#83ccb4" });
		list.add(new String[] { "#85527a", "#ebabdd" });
		list.add(new String[] { "#E53B00", "#009FBC" });
		return list;
	}
	
	@Override
	public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
		// The background rectangle goes first so the strokes are drawn on top of it.
		canvas.drawRect(rect, fillPaint);
		// Clears the previous frame's curves, which would otherwise accumulate and be stroked
		// again.
		wavePath.reset();
		// topRight
		wavePath.moveTo(width, 0);
		wavePath.quadTo(width * 95 / 100, height * 3 / 100, width * 80 / 100, height * 3 / 100);
		wavePath.quadTo(width * 50 / 100, height * 6 / 100, width * 60 / 100, height * 29 / 100);
		wavePath.quadTo(width * 65 / 100, height * 36 / 100, width * 80 / 100, height * 46 / 100);
		wavePath.lineTo(width, height * 60 / 100);
		// leftBottom
		wavePath.reset();
		wavePath.moveTo(0, height * 82 / 100);
		wavePath.quadTo(width * 15 / 100, height * 95 / 100, width * 5 / 100, height);
		// lines
		wavePath.reset();
		// Each moveTo starts a separate subpath 5% further right along the top edge, so no segment
		// joins one wave to the next. Every wave bends left by 25% of the width before swinging
		// right.
		wavePath.moveTo(width * 25 / 100, 0);
		// 0 / 100 is 0 in integer math. This wave ends at -width * 5 / 100, just beyond the left
		// edge.
		wavePath.quadTo(0 / 100, height * 15 / 100, 0 / 100, height * 35 / 100);
		wavePath.quadTo(0 / 100, height * 45 / 100, -width * 5 / 100, height * 60 / 100);
		wavePath.moveTo(width * 30 / 100, 0);
		wavePath.quadTo(width * 5 / 100, height * 15 / 100, width * 5 / 100, height * 35 / 100);
		wavePath.quadTo(width * 5 / 100, height * 45 / 100, width * 10 / 100, height * 60 / 100);
		wavePath.quadTo(width * 15 / 100, height * 80 / 100, width * 15 / 100, height * 100 / 100);
		wavePath.moveTo(width * 35 / 100, 0);
		wavePath.quadTo(width * 10 / 100, height * 15 / 100, width * 10 / 100, height * 35 / 100);
		wavePath.quadTo(width * 10 / 100, height * 45 / 100, width * 20 / 100, height * 60 / 100);
		wavePath.quadTo(width * 35 / 100, height * 80 / 100, width * 35 / 100, height * 100 / 100);
		wavePath.moveTo(width * 40 / 100, 0);
		wavePath.quadTo(width * 15 / 100, height * 15 / 100, width * 15 / 100, height * 35 / 100);
		wavePath.quadTo(width * 15 / 100, height * 45 / 100, width * 30 / 100, height * 60 / 100);
		wavePath.quadTo(width * 55 / 100, height * 80 / 100, width * 55 / 100, height * 100 / 100);
		wavePath.moveTo(width * 45 / 100, 0);
		wavePath.quadTo(width * 20 / 100, height * 15 / 100, width * 20 / 100, height * 35 / 100);
		wavePath.quadTo(width * 20 / 100, height * 45 / 100, width * 40 / 100, height * 60 / 100);
		wavePath.quadTo(width * 75 / 100, height * 80 / 100, width * 75 / 100, height * 100 / 100);
		wavePath.moveTo(width * 50 / 100, 0);
		wavePath.quadTo(width * 25 / 100, height * 15 / 100, width * 25 / 100, height * 35 / 100);
		wavePath.quadTo(width * 25 / 100, height * 45 / 100, width * 50 / 100, height * 60 / 100);
		wavePath.quadTo(width * 95 / 100, height * 80 / 100, width * 95 / 100, height * 100 / 100);
		wavePath.moveTo(width * 55 / 100, 0);
		wavePath.quadTo(width * 30 / 100, height * 15 / 100, width * 30 / 100, height * 35 / 100);
		wavePath.quadTo(width * 30 / 100, height * 45 / 100, width * 60 / 100, height * 60 / 100);
		// Endpoints above 100%, such as width * 115 / 100, lie past the right edge. The canvas
		// clips them, leaving only the part of the wave that is on screen.
		wavePath.quadTo(width * 115 / 100, height * 80 / 100, width * 115 / 100, height * 100 / 100);
		wavePath.moveTo(width * 60 / 100, 0);
		wavePath.quadTo(width * 35 / 100, height * 15 / 100, width * 35 / 100, height * 35 / 100);
		wavePath.quadTo(width * 35 / 100, height * 45 / 100, width * 70 / 100, height * 60 / 100);
		wavePath.quadTo(width * 135 / 100, height * 80 / 100, width * 135 / 100, height * 100 / 100);
		wavePath.moveTo(width * 65 / 100, 0);
		wavePath.quadTo(width * 40 / 100, height * 15 / 100, width * 40 / 100, height * 35 / 100);
		wavePath.quadTo(width * 40 / 100, height * 45 / 100, width * 80 / 100, height * 60 / 100);
		wavePath.quadTo(width * 155 / 100, height * 80 / 100, width * 155 / 100, height * 100 / 100);
		wavePath.moveTo(width * 70 / 100, 0);
		wavePath.quadTo(width * 45 / 100, height * 15 / 100, width * 45 / 100, height * 35 / 100);
		wavePath.quadTo(width * 45 / 100, height * 45 / 100, width * 95 / 100, height * 60 / 100);
		wavePath.quadTo(width * 175 / 100, height * 80 / 100, width * 175 / 100, height * 100 / 100);
		wavePath.moveTo(width * 75 / 100, 0);
		wavePath.quadTo(width * 50 / 100, height * 15 / 100, width * 50 / 100, height * 35 / 100);
		wavePath.quadTo(width * 50 / 100, height * 45 / 100, width * 110 / 100, height * 60 / 100);
		wavePath.quadTo(width * 195 / 100, height * 80 / 100, width * 195 / 100, height * 100 / 100);
		wavePath.moveTo(width * 80 / 100, 0);
		wavePath.quadTo(width * 55 / 100, height * 15 / 100, width * 55 / 100, height * 35 / 100);
		wavePath.quadTo(width * 55 / 100, height * 45 / 100, width * 130 / 100, height * 60 / 100);
		wavePath.quadTo(width * 175 / 100, height * 80 / 100, width * 175 / 100, height * 100 / 100);
		wavePath.moveTo(width * 85 / 100, 0);
		wavePath.quadTo(width * 60 / 100, height * 15 / 100, width * 60 / 100, height * 35 / 100);
		wavePath.quadTo(width * 60 / 100, height * 45 / 100, width * 150 / 100, height * 60 / 100);
		wavePath.quadTo(width * 175 / 100, height * 80 / 100, width * 175 / 100, height * 100 / 100);
		// The waves starting at 90%, 95% and 100% stop at 60% of the height, ending at 170%, 190%
		// and 210% of the width.
		wavePath.moveTo(width * 90 / 100, 0);
		wavePath.quadTo(width * 65 / 100, height * 15 / 100, width * 65 / 100, height * 35 / 100);
		wavePath.quadTo(width * 65 / 100, height * 45 / 100, width * 170 / 100, height * 60 / 100);
		wavePath.moveTo(width * 95 / 100, 0);
		wavePath.quadTo(width * 70 / 100, height * 15 / 100, width * 70 / 100, height * 35 / 100);
		wavePath.quadTo(width * 70 / 100, height * 45 / 100, width * 190 / 100, height * 60 / 100);
		wavePath.moveTo(width * 100 / 100, 0);
		wavePath.quadTo(width * 75 / 100, height * 15 / 100, width * 75 / 100, height * 35 / 100);
		wavePath.quadTo(width * 75 / 100, height * 45 / 100, width * 210 / 100, height * 60 / 100);
		// One drawPath strokes every subpath with the shared gradient, width and corner effect.
		canvas.drawPath(wavePath, wavePaint);
		wavePath.moveTo(width * 35 / 100, 0);
		wavePath.quadTo(width * 25 / 100, height * 10 / 100, width * 35 / 100, height * 35 / 100);
		wavePath.quadTo(width * 80 / 100, height * 70 / 100, width * 80 / 100, height);
	}
	
}
