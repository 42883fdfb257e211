/*
 * Fills the view with two quadrilaterals split along a line that drops from 30% of the height at
 * the right edge to 35% at the left. The upper one uses colors[0] and the lower one colors[1],
 * over a white background. The constructor picks the pair by index from getPossibleColorList and
 * stores the size. onDraw rebuilds trianglePath for each region and recolors the one fillPaint
 * between them.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class TrianglePanelView extends BaseColorView {
	public final String colors[];
	public final Paint fillPaint;
	public final int height;
	public final Path trianglePath = new Path();
	public final int width;

	public TrianglePanelView(Context context, int width, int height, int colorIndex)
	{
		super(context);
		List<String[]> colorList = getPossibleColorList();
		// A negative index, or one not below the list size, falls back to the first pair.
		if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
			this.colors = colorList.get(colorIndex);
		} else {
			this.colors = colorList.get(0);
		}

		this.width = width;
		this.height = height;
		float centerX = width / 2;
		float amplitude = -height / 10;
		LinearGradient gradient = new LinearGradient(centerX, amplitude,
				centerX, height,
				new int[] { Color.parseColor(this.colors[0]), Color.parseColor(this.colors[1]) },
				new float[] { 0.0F, 0.5F }, Shader.TileMode.CLAMP);
		RectF gradientRect = new RectF(0.0F, 0.0F, width, height);
		Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	public final boolean isActive() {
		return true;
	}

	@Override
	public List<String[]> getPossibleColorList()
	{
		List colorList = new LinkedList<>();

		colorList.add(new String[] { "#E53B00", "#009FBC" });
		colorList.add(new String[] { "#C2185B", "#26A69A" });
		colorList.add(new String[] { "#276652", "#83ccb4" });
		colorList.add(new String[] { "#85527a", "#ebabdd" });

		return colorList;
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		long seed = System.currentTimeMillis();

		canvas.drawColor(Color.WHITE);

		Paint fillPaint = this.fillPaint;

		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fillPaint.setColor(Color.parseColor(this.colors[0]));

        Path path = this.trianglePath;
        path.reset();
        int height = this.height;
        // Integer arithmetic: with height 1920 the boundary runs from y 672 at the left edge to
        // 576 at the right.
        path.moveTo(0.0F, 35 * height / 100);
        // Reads the width field, since no local named width exists here.
        int x = width;
        path.lineTo(x, 30 * height / 100);
        path.lineTo(x, 0.0F);
        path.lineTo(0.0F, 0.0F);
        // close joins back to the left boundary point, making the upper region a closed
        // quadrilateral.
        path.close();
        canvas.drawPath(path, fillPaint);

		fillPaint.setColor(Color.parseColor(this.colors[1]));

        // Without this reset the second drawPath would also repaint the upper region in colors[1].
        path.reset();
        // The lower region reuses the same two boundary points, so the two fills meet with no gap.
        path.moveTo(0.0F, 35 * height / 100);
        path.lineTo(0.0F, height);
        path.lineTo(x, height);
        path.lineTo(x, 30 * height / 100);
        path.close();
        canvas.drawPath(path, fillPaint);
	}
}
