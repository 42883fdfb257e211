/*
 * Draws a dark grid with rows of randomly jagged line segments, some starting with small
 * heart-shaped marks. The constructor picks a four-colour entry and derives all sizes from the
 * width. onDraw redraws the whole scene from scratch on every call, using fresh random values, so
 * no two frames match. One Path and two RectFs are reset and reused for every shape, and
 * waveStrokePaint is restyled before each mark.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import app.badge.PathMathUtils;
import util.Ui3dUtils;

import java.util.LinkedList;
import java.util.List;

public final class GridWaveView extends PatternViewBase
{
	public final int layerCount;
	
	public long lastFrameTime;
	public final String[] colors;
	
	public float phaseOffset;
	public int jitter;
	
	public float width;
	public float height;
	public float stepX;
	public float unit;
	public float lineWidth;
	
	public Paint waveStrokePaint;
	public Paint gridPaint;
	public Paint wavePaint;
	public Path path;
	
	public RectF arcRect;
	public RectF arcRect2;
	
	public GridWaveView(final Context context, final int width, final int height, final int colorIdx)
	{
		super(context);
		
		// Sets the mark size: outlines use layerCount * lineWidth as the lobe radius, and fills
		// use one lineWidth less.
		layerCount = 4;
		
		final List<String[]> colorList = getPossibleColorList();

		if(colorList != null && colorIdx >= 0 && colorIdx < colorList.size())
			colors = colorList.get(colorIdx);
		else
			colors = colorList.get(0);

		// When both sizes are zero, the constructor stops after choosing colours, so the sizes
		// stay 0 and the paints, path and rects stay null.
		if(width == 0 && height == 0)
			return;

		this.width = width;
		this.height = height;
		// At width 1080: stepX is 216, unit is 12 and lineWidth is 13.5.
		stepX = this.width / 5f;
		unit = stepX / 18f;
		lineWidth = (float) this.width / 80f;

		waveStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		waveStrokePaint.setDither(true);
		waveStrokePaint.setStrokeWidth(2f);
		waveStrokePaint.setStrokeJoin(Paint.Join.ROUND);
		waveStrokePaint.setStrokeCap(Paint.Cap.ROUND);
		waveStrokePaint.setPathEffect(new CornerPathEffect(15));

		gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setColor(Color.parseColor(colors[1]));
		gridPaint.setStrokeWidth(0.4f);

		wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		wavePaint.setStyle(Paint.Style.STROKE);
		wavePaint.setDither(true);
		wavePaint.setColor(Color.parseColor(colors[0]));
		wavePaint.setStrokeWidth(2f);
		wavePaint.setStrokeJoin(Paint.Join.ROUND);
		wavePaint.setStrokeCap(Paint.Cap.ROUND);
		wavePaint.setPathEffect(new CornerPathEffect(1));

		path = new Path();
		arcRect = new RectF();
		arcRect2 = new RectF();
	}

	public static int randomInt(final int upperExclusive)
	{
		return Ui3dUtils.randomInt(upperExclusive);
	}
	
	@Override
	public final void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);
		
		final long now = System.currentTimeMillis();
		
		lastFrameTime = now;
		
		// The background is repainted each frame, so earlier random shapes never remain.
		canvas.drawColor(Color.parseColor("#000d1A"));
		
		path.reset();
		
		float startY = 0;
		
		// Horizontal lines are height / 100 apart and are collected into one path, so a single
		// drawPath strokes them all.
		while(startY < height)
		{
			path.moveTo(0, startY);
			path.lineTo(width, startY);
			
			startY += height / 100f;
		}
		
		canvas.drawPath(path, gridPaint);
		
		path.reset();
		
		startY = 0;
		
		// Vertical lines use the same height / 100 step, which makes the grid cells square.
		while(startY < width)
		{
			path.moveTo(startY, 0);
			path.lineTo(startY, height);
			
			startY += height / 100f;
		}
		
		canvas.drawPath(path, gridPaint);
		
		// Rows start at height / 20 and are height / 7 apart: at height 1920 that gives seven
		// rows, from y = 96 to about 1742.
		for(float waveY = height / 20f; waveY < height; waveY += height / 7f)
		{
			// Each row is shifted left by a random multiple of unit, so the segment boundaries do
			// not line up from row to row.
			phaseOffset = unit * randomInt(16);
			
			// Six segments stepX apart span 1.2 times the width, which leaves room for the
			// leftward shift.
			for(int stepIdx = 0; stepIdx < 6; ++stepIdx)
			{
				final float x = -phaseOffset + stepX * stepIdx;
				
				jitter = randomInt(3);
				path.reset();
				
				path.moveTo(x, waveY);
				// A flat lead-in of 4 + jitter units, then seven PathMathUtils steps one unit
				// apart alternating between the two helpers. Each step gets a random input,
				// lineWidth and the baseline waveY.
				path.lineTo(x + unit * (4 + jitter), waveY);
				
				PathMathUtils.lineToScaled(randomInt(7), lineWidth, waveY, path, x + unit * (5 + jitter));
				PathMathUtils.lineToInverse(randomInt(9), lineWidth, waveY, path, x + unit * (6 + jitter));
				PathMathUtils.lineToScaled(randomInt(6), lineWidth, waveY, path, x + unit * (7 + jitter));
				PathMathUtils.lineToInverse(randomInt(8), lineWidth, waveY, path, x + unit * (8 + jitter));
				PathMathUtils.lineToScaled(randomInt(10), lineWidth, waveY, path, x + unit * (9 + jitter));
				PathMathUtils.lineToInverse(randomInt(6), lineWidth, waveY, path, x + unit * (10 + jitter));
				PathMathUtils.lineToScaled(randomInt(8), lineWidth, waveY, path, x + unit * (11 + jitter));
				
				path.lineTo(x + unit * (12 + jitter), waveY);
				// The segment ends two pixels short of the next one's start, leaving a small
				// visible gap.
				path.lineTo(x + stepX - 2, waveY);
				
				canvas.drawPath(path, wavePaint);
				
				// Occasionally decorate the segment start with a heart-like shape
				final int style = randomInt(6);
				
				// Only draws of 0, 2 and 4 add a mark at the segment's start point; other values
				// leave it plain.
				if(style == 0)
				{
					final float step = -phaseOffset + stepX * stepIdx;
					final float radius = layerCount * lineWidth;
					
					waveStrokePaint.setStyle(Paint.Style.STROKE);
					waveStrokePaint.setColor(Color.parseColor(colors[0]));
					
					// The mark's tip sits three quarters of a lineWidth below the baseline: at
					// lineWidth 13.5, radius 54 and the tip is at waveY + 10.125.
					final float bottomY = waveY + lineWidth - lineWidth / 4f;
					
					path.reset();
					arcRect.set(step - radius, bottomY - radius * 2, step, bottomY - radius);
					
					// Two lobe boxes, each r wide, sit side by side left and right of step,
					// between y - 2r and y - r. The first arcTo starts a new contour, and the
					// second joins it with a line. Closing from the tip at (step, bottomY) forms
					// the point.
					path.arcTo(arcRect, 150, 200, true);
					arcRect2.set(step, bottomY - radius * 2, step + radius, bottomY - radius);
					
					// The outline's right lobe starts at 190 degrees, while the filled copy below
					// starts at 180.
					path.arcTo(arcRect2, 190, 200);
					path.lineTo(step, bottomY);
					path.close();
					
					canvas.drawPath(path, waveStrokePaint);
					
					waveStrokePaint.setColor(Color.parseColor(colors[2]));
					waveStrokePaint.setStyle(Paint.Style.FILL);
					
					// The filled inner mark is one lineWidth smaller and raised by one lineWidth,
					// so it sits inside the outline.
					float currentRadius = lineWidth * (layerCount - 1);
					
					float accentBottom = bottomY - lineWidth;
					
					path.reset();
					arcRect.set(step - currentRadius, accentBottom - currentRadius * 2, step, accentBottom - currentRadius);
					
					path.arcTo(arcRect, 150, 200, true);
					arcRect2.set(step, accentBottom - currentRadius * 2, step + currentRadius, accentBottom - currentRadius);
					
					path.arcTo(arcRect2, 180, 200);
					path.lineTo(step, accentBottom);
					path.close();
					
					canvas.drawPath(path, waveStrokePaint);
				}
				else if(style == 2)
				{
					// Same outline as style 0, but in colors[3] and without the fill.
					final float step = -phaseOffset + stepX * stepIdx;
					final float radius = layerCount * lineWidth;
					final float y = waveY + lineWidth - lineWidth / 4f;
					
					waveStrokePaint.setStyle(Paint.Style.STROKE);
					waveStrokePaint.setColor(Color.parseColor(colors[3]));
					
					path.reset();
					arcRect.set(step - radius, (y - radius * 2), step, (y - radius));
					
					path.arcTo(arcRect, 150, 200, true);
					arcRect2.set(step, (y - radius * 2), step + radius, (y - radius));
					
					path.arcTo(arcRect2, 190, 200);
					path.lineTo(step, y);
					path.close();
					
					canvas.drawPath(path, waveStrokePaint);
				}
				else if(style == 4)
				{
					final float step = -phaseOffset + stepX * stepIdx;
					final float radius = lineWidth * (layerCount - 1);
					// A filled mark alone: its radius is 3 * lineWidth and its tip is 2 *
					// lineWidth below the baseline.
					final float y = waveY + lineWidth * 2;
					
					waveStrokePaint.setStyle(Paint.Style.FILL);
					waveStrokePaint.setColor(Color.parseColor(colors[2]));
					
					path.reset();
					arcRect.set(step - radius, (y - radius * 2), step, (y - radius));
					
					path.arcTo(arcRect, 150, 200, true);
					arcRect2.set(step, (y - radius * 2), step + radius, (y - radius));
					
					path.arcTo(arcRect2, 190, 200);
					path.lineTo(step, y);
					path.close();
					
					canvas.drawPath(path, waveStrokePaint);
				}
			}
		}
		
		// Logs the end time against the frame start, labelled with the class name.
		Log.d("wallpaperTime", Ui3dUtils.appendDifference(System.currentTimeMillis(), now, new StringBuilder().append(GridWaveView.class.getSimpleName()).append("-")));
	}

	@Override
	public final boolean isActive()
	{
		return true;
	}

	@Override
	public List<String[]> getPossibleColorList()
	{
		// Every entry needs four strings: wave and outline colour, grid colour, fill colour, and
		// the style-2 outline colour.
		final List<String[]> list = new LinkedList<String[]>();

		list.add(new String[]{"#4DFFFFFF", "#66FFFFFF", "#80FF0000", "#800000"});

		list.add(new String[]{"#4DF9E00A", "#66F9E00A", "#80FF0000", "#800000"});
		list.add(new String[]{"#4DD16BA5", "#6686A8E7", "#805FFBF1", "#F9E00A"});

		return list;
	}
}
