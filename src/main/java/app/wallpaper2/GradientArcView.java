/*
 * Draws a lattice of outlined ellipses, tilted both ways, over a diagonal gradient. The
 * constructor derives the stroke width and cell spacing from the view width and builds the
 * gradient shader once. Each onDraw fills the background, then calls drawArcCell for every grid
 * point inside a rotated canvas state, reusing one RectF. Finally it logs how long the frame took.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import util.Ui3dUtils;

import java.util.LinkedList;
import java.util.List;

public final class GradientArcView extends PatternViewBase
{
	public long lastFrameTime;
	
	public final RectF arcRect;
	public final Paint backgroundPaint;
	public final Paint arcPaint;
	public final int spacing;
	public final int width;
	public final int height;
	public final int strokeWidth;
	public final String[] colors;
	
	public GradientArcView(final Context context, final int width, final int height, final int colorIdx)
	{
		super(context);
		
		lastFrameTime = System.currentTimeMillis();
		
		final List<String[]> colorList = getPossibleColorList();
		
		if(colorList != null && colorIdx >= 0 && colorIdx < colorList.size())
			colors = colorList.get(colorIdx);
		else
			colors = colorList.get(0);
		
		this.width = width;
		this.height = height;
		// Both sizes follow the width: at width 1200 the stroke is 20 px and the spacing is 200
		// px.
		strokeWidth = this.width / 60;
		
		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setStrokeWidth(strokeWidth);
		arcPaint.setColor(Color.parseColor(colors[0]));
		
		arcPaint.setStyle(Paint.Style.STROKE);
		spacing = this.width / 6;
		
		arcRect = new RectF();
		
		// The gradient runs from the top-left to the bottom-right corner, from colors[1] to a
		// fixed colour, and CLAMP holds the end colours beyond the corners.
		final LinearGradient backgroundShader = new LinearGradient(0, 0, this.width, this.height, new int[]{Color.parseColor(colors[1]), -4199937}, new float[]{0, 1}, Shader.TileMode.CLAMP);
		
		backgroundPaint = new Paint();
		backgroundPaint.setDither(true);
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setShader(backgroundShader);
	}
	
	@Override
	public final boolean isActive()
	{
		return true;
	}
	
	public final void drawArcCell(final Canvas canvas, final int cx, final int cy, final int rx, final int ry)
	{
		// The box is inset by twice the stroke horizontally and by one stroke vertically. At
		// spacing 200 and stroke 20, rx 200 and ry 100 give a 320 x 160 ellipse. The full
		// 360-degree sweep without the centre closes it into an outline.
		arcRect.set(cx - rx + strokeWidth * 2, cy - ry + strokeWidth, cx + rx - strokeWidth * 2, cy + ry - strokeWidth);
		canvas.drawArc(arcRect, 0, 360, false, arcPaint);
	}
	
	@Override
	public final void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);
		
		lastFrameTime = System.currentTimeMillis();
		
		canvas.drawRect(new RectF(0, 0, width, height), backgroundPaint);
		
		// Ellipses tilted by +45 degrees
		for(int cx, cy = spacing / 2; cy <= height; cy += (spacing / 2 + strokeWidth) * 4)
		{
			// Rows are (spacing / 2 + stroke) * 4 apart, 480 px in the example, and columns are 2
			// * spacing apart, starting at x = spacing.
			for(cx = spacing; cx <= width; cx += spacing * 2)
			{
				// Saving and restoring around each rotation keeps the 45-degree turns from adding
				// up across cells.
				canvas.save();
				canvas.rotate(45, cx, cy);
				drawArcCell(canvas, cx, cy, spacing, spacing / 2);
				canvas.restore();
			}
		}
		
		// Ellipses tilted by -45 degrees
		for(int cx, cy = -spacing / 2 - strokeWidth * 2; cy <= height; cy += (spacing / 2 + strokeWidth) * 4)
		{
			// This grid is shifted up by spacing / 2 + 2 * stroke and starts at x = 0, so its
			// ellipses fall between those of the first grid.
			for(cx = 0; cx <= width; cx += spacing * 2)
			{
				canvas.save();
				canvas.rotate(-45, cx, cy);
				drawArcCell(canvas, cx, cy, spacing, spacing / 2);
				canvas.restore();
			}
		}
		
		// Passes the end time and the start time stamped at the top of onDraw, labelled with the
		// class name.
		Log.d("wallpaperTime", Ui3dUtils.appendDifference(System.currentTimeMillis(), lastFrameTime, new StringBuilder().append(GradientArcView.class.getSimpleName()).append("-")));
	}
	
	@Override
	public List<String[]> getPossibleColorList()
	{
		final List<String[]> list = new LinkedList<String[]>();
		
		list.add(new String[]{"#1DFFFFFF", "#ff6e7f"});
		list.add(new String[]{"#1DFFFFFF", "#50c9c3"});
		list.add(new String[]{"#1DFFFFFF", "#245E18"});
		list.add(new String[]{"#1DFFFFFF", "#753a88"});
		list.add(new String[]{"#1DFFFFFF", "#1e847f"});
		list.add(new String[]{"#1DFFFFFF", "#e3b448"});
		list.add(new String[]{"#1DFFFFFF", "#3a6b35"});
		list.add(new String[]{"#1DFFFFFF", "#b85042"});
		list.add(new String[]{"#1DFFFFFF", "#185E50"});
		list.add(new String[]{"#1DFFFFFF", "#FF000F"});
		
		return list;
	}
}
