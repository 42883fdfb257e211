/*
 * Paints a fixed, layered landscape onto a canvas sized by the constructor's width and height,
 * building it back to front from rectangles, circles, ovals and polygon paths so that each later
 * fill covers the ones before. Every position comes from a grid unit of one sixtieth of the width
 * and one eightieth of the height, precomputed as multiples in final fields, so the scene scales
 * with the size passed in. The constructor picks one palette from getPossibleColorList, and onDraw
 * reads that palette by position, so each index stands for one layer's color. A single Paint and
 * Path are reused for every shape, with style, color and path effect reset between layers.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public final class WallpaperSceneView extends PatternViewBase {
	/**
	 * Stored as float so that expressions such as height / 25 in onDraw divide in floating point
	 * instead of truncating.
	 */
	public final float width;
	public final float height;
	/**
	 * Shared by every shape in onDraw; its color, style and path effect carry over from one layer
	 * to the next, so each layer sets what it needs before drawing.
	 */
	public final Paint paint;
	/**
	 * Reused for every polygon; onDraw calls reset before each new outline, otherwise the new
	 * segments would be appended to the previous shape and it would be filled again.
	 */
	public final Path path;
	/**
	 * Palette chosen in the constructor; onDraw reads indices 0 to 17, so any palette must hold at
	 * least eighteen strings that Color.parseColor accepts.
	 */
	public final String[] colors;
	/**
	 * Rounds polygon corners with a radius of four y units, 96 pixels on a canvas 1920 pixels
	 * tall.
	 */
	public final CornerPathEffect cornerEffect;
	/**
	 * Reused bounds for the oval drawArc calls; each call sets all four edges first, so nothing
	 * carries over between ovals.
	 */
	public final RectF arcBounds;
	public final float centerX;
	public final float centerY;
	/**
	 * Grid unit of one sixtieth of the width, 18 pixels when the width is 1080.
	 */
	public final float unitX;
	/**
	 * One eightieth of the height, 24 pixels at a height of 1920; most y positions in onDraw are
	 * offsets from centerY in these units.
	 */
	public final float unitY;

	// x coordinate multiples
	public final float stepX2;
	public final float stepX3;
	public final float stepX4;
	public final float stepX5;
	public final float stepX6;
	public final float stepX7;
	public final float stepX8;
	public final float stepX9;
	public final float stepX10;
	public final float stepX11;
	public final float stepX12;
	public final float stepX13;
	public final float stepX14;
	public final float stepX15;

	// y coordinate multiples
	public final float stepY2;
	public final float stepY3;
	public final float stepY4;
	public final float stepY5;
	public final float stepY6;
	public final float stepY7;
	public final float stepY8;
	public final float stepY9;
	public final float stepY10;
	public final float stepY11;
	public final float stepY12;
	public final float stepY13;
	public final float stepY14;
	public final float stepY15;
	public final float stepY16;
	public final float stepY17;
	public final float stepY18;
	public final float stepY19;
	public final float stepY20;
	/**
	 * One and a half y units, 36 pixels at a height of 1920, used as the lower edge of a thin
	 * oval.
	 */
	public final float stepYHalf;

	/**
	 * Takes the canvas size in pixels as arguments, so the layout is fixed to the w and h given
	 * here; colorCode selects a palette by its index in the list.
	 */
	public WallpaperSceneView(Context context, int w, int h, int colorCode) {
		super(context);

		this.path = new Path();
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.width = w;
		this.height = h;
		this.centerX = w / 2f;
		this.centerY = h / 2f;
		this.unitX = w / 60f;
		this.unitY = h / 80f;

		this.cornerEffect = new CornerPathEffect(unitY * 4);
		this.arcBounds = new RectF();

		// initialize x coordinate intervals
		this.stepX2 = unitX * 2;
		this.stepX3 = unitX * 3;
		this.stepX4 = unitX * 4;
		this.stepX5 = unitX * 5;
		this.stepX6 = unitX * 6;
		this.stepX7 = unitX * 7;
		this.stepX8 = unitX * 8;
		this.stepX9 = unitX * 9;
		this.stepX10 = unitX * 10;
		this.stepX11 = unitX * 11;
		this.stepX12 = unitX * 12;
		this.stepX13 = unitX * 13;
		this.stepX14 = unitX * 14;
		this.stepX15 = unitX * 15;

		// initialize y coordinate intervals
		this.stepY2 = unitY * 2;
		this.stepY3 = unitY * 3;
		this.stepY4 = unitY * 4;
		this.stepY5 = unitY * 5;
		this.stepY6 = unitY * 6;
		this.stepY7 = unitY * 7;
		this.stepY8 = unitY * 8;
		this.stepY9 = unitY * 9;
		this.stepY10 = unitY * 10;
		this.stepY11 = unitY * 11;
		this.stepY12 = unitY * 12;
		this.stepY13 = unitY * 13;
		this.stepY14 = unitY * 14;
		this.stepY15 = unitY * 15;
		this.stepY16 = unitY * 16;
		this.stepY17 = unitY * 17;
		this.stepY18 = unitY * 18;
		this.stepY19 = unitY * 19;
		this.stepY20 = unitY * 20;
		this.stepYHalf = unitY * 1.5f;

		List<String[]> colorList = getPossibleColorList();
		// Any colorCode outside the list's range falls back to the first palette; since the list
		// built here holds one entry, every code ends at index 0.
		if (colorList == null || colorCode < 0 || colorCode >= colorList.size()) {
			this.colors = colorList.get(0);
		} else {
			this.colors = colorList.get(colorCode);
		}
	}

	@Override
	public final boolean isActive() {
		return true;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<String[]>();
		// Prefix joined to the six-digit entries to make the form that Color.parseColor accepts.
		String alpha = "#";
		colorList.add((new String[] {
				alpha + "c4c4c4",
				alpha + "fe8c8c",
				alpha + "FFFFFF",
				alpha + "f0f0f0",
				alpha + "adadad",
				alpha + "474445",
				alpha + "5c5c5c",
				alpha + "828282",
				alpha + "4d4d4d",
				alpha + "8a8a8a",
				alpha + "9e9e9e",
				alpha + "b8b8b8",
				alpha + "999999",
				"#66FFFFFF",
				"#33FFFFFF",
				alpha + "ff3938",
				alpha + "d42a30",
                alpha + "010101",
		} ));
		return colorList;
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		System.currentTimeMillis();

		long starttime = System.currentTimeMillis();

		paint.setStyle(Style.FILL);

		// Background fill over the full canvas; every later layer is painted on top of it.
		paint.setColor(Color.parseColor(colors[0]));
        canvas.drawRect(0, 0, width, height, paint);

		paint.setColor(Color.parseColor(colors[1]));
        // Radius mixes both sizes: at 1080 by 1920 it is 1920 / 25 + 1080 / 10 = 76.8 + 108 =
        // 184.8 pixels, centered at x = 648 and y = 288.
        float largeRadius = height / 25 + width / 10;
        canvas.drawCircle((float) width * 3 / 5, stepY12, largeRadius, paint);

		paint.setColor(Color.parseColor(colors[2]));
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(unitX / 5);
        // Band from 17 y units down to the bottom, topped with overlapping circles that give it a
        // lumpy upper edge; the first circle sits left of the canvas so the outline reaches the
        // edge.
        canvas.drawRect(0, stepY17, width, height, paint);
        canvas.drawCircle(-unitX, stepY17, stepX4, paint);
        canvas.drawCircle(stepX4, stepY16, stepX2, paint);
        canvas.drawCircle(stepX6, stepY17, stepX2, paint);
        canvas.drawCircle(stepX10, stepY17, stepX3, paint);
        canvas.drawCircle(stepX15, stepY16, stepX3, paint);

        canvas.drawCircle(centerX - stepX10, stepY17, stepX3, paint);
        canvas.drawCircle(centerX - stepX6, stepY17, stepX4, paint);
        canvas.drawCircle(centerX - stepX2, stepY15, stepX4, paint);

        canvas.drawCircle(centerX + stepX3, stepY16, stepX3, paint);
        canvas.drawCircle(centerX + stepX8, stepY17, stepX3, paint);
        canvas.drawCircle(centerX + stepX13, stepY16, stepX3, paint);
        canvas.drawCircle(width - stepX14, stepY16, stepX3, paint);
        canvas.drawCircle(width - stepX8, stepY16, stepX5, paint);
        canvas.drawCircle(width - stepX2, stepY16, stepX5, paint);

		paint.setColor(Color.parseColor(colors[3]));
        canvas.drawCircle(stepX12, centerY - stepY17, stepX3, paint);
        canvas.drawCircle(centerX - stepX14, centerY - stepY18, stepX4, paint);
        canvas.drawCircle(centerX - stepX10, centerY - stepY17, stepX3, paint);

		// Corner rounding applies only while the effect is set; it is cleared after the next two
		// paths so the triangles and rectangles that follow keep sharp corners.
		paint.setPathEffect(cornerEffect);
		paint.setColor(Color.parseColor(colors[4]));
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(unitX / 2);
		path.reset();
		// The outline starts off the left edge and runs past the right edge down to the bottom, so
		// the rounded corners there fall outside the canvas and the fill meets both sides.
		path.moveTo(-unitX, stepY20);

		path.lineTo(stepX15, centerY - stepY16);
		path.lineTo(centerX - stepX11, centerY - stepY16);
		path.lineTo(centerX - stepX5, stepY20);
		path.lineTo(centerX - stepX2, stepY20);
		path.lineTo(centerX + stepX4, centerY - stepY18);
		path.lineTo(centerX + stepX8, centerY - stepY18);
		path.lineTo(width - stepX10, stepY18);
		path.lineTo(width + stepX2, stepY17);
		path.lineTo(width + stepX2, height);
		path.lineTo(-unitX, height);
		path.lineTo(-unitX, centerY - stepY10);

		canvas.drawPath(path, paint);

		// Index 12 is used here out of sequence; the layering follows draw order, not index order.
		paint.setColor(Color.parseColor(colors[12]));
		path.reset();
		path.moveTo(centerX + stepX10, centerY - stepY13);
		path.lineTo(width - stepX5, stepY19);
		path.lineTo(width - unitX, stepY19);
		path.lineTo(width - stepX5, centerY - stepY18);
        path.lineTo(width - stepX4, centerY - stepY17);
        path.lineTo(width - stepX3, centerY - stepY17);
		path.lineTo(width + stepX3, centerY - stepY18);

		path.lineTo(width + stepX2, centerY);
		path.lineTo(width - stepX15, centerY);
		canvas.drawPath(path, paint);
		paint.setPathEffect(null);

		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(unitX / 2);
		paint.setColor(Color.parseColor(colors[5]));

		// Each small triangle ends on its starting point; a FILL style closes the outline anyway,
		// so the last lineTo only makes the closure explicit.
		path.reset();
		path.moveTo(centerX + stepX2, centerY - stepY15);
		path.lineTo(centerX + stepX3, centerY - stepY17);
		path.lineTo(centerX + stepX4, centerY - stepY15);
		path.lineTo(centerX + stepX2, centerY - stepY15);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(centerX - stepX5, centerY - stepY12);
		path.lineTo(centerX - stepX4, centerY - stepY16);
		path.lineTo(centerX - stepX3, centerY - stepY12);
		path.lineTo(centerX - stepX5, centerY - stepY12);
		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor(colors[6]));
		path.reset();
		path.moveTo(centerX - stepX2, centerY - stepY13);
		path.lineTo(centerX - unitX, centerY - stepY17);
		path.lineTo(centerX, centerY - stepY13);
		path.lineTo(centerX - stepX2, centerY - stepY13);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(width - stepX6, centerY - stepY13);
		path.lineTo(width - stepX5, centerY - stepY18);
		path.lineTo(width - stepX4, centerY - stepY13);
		path.lineTo(width - stepX6, centerY - stepY13);
		canvas.drawPath(path, paint);

		// Second rounded ridge, painted over the earlier ones and reaching the bottom; the bands
		// drawn next cover its lower part, leaving only its top edge in view.
		paint.setPathEffect(cornerEffect);
		paint.setColor(Color.parseColor(colors[7]));
		path.reset();
		path.moveTo(-unitX, centerY - stepY16);
		path.lineTo(stepX5, centerY - stepY16);
		path.lineTo(stepX10, centerY - stepY15);
		path.lineTo(stepX15, centerY - stepY14);
		path.lineTo(centerX - stepX10, centerY - stepY14);
		path.lineTo(centerX, centerY - stepY15);
		path.lineTo(centerX + stepX10, centerY - stepY16);
		path.lineTo(width - stepX10, centerY - stepY16);
		path.lineTo(width + stepX3, centerY - stepY15);
		path.lineTo(width + stepX3, height);
		path.lineTo(-unitX, height);
		path.lineTo(-unitX, centerY - stepY6);

		canvas.drawPath(path, paint);
		paint.setPathEffect(null);

		paint.setColor(Color.parseColor(colors[8]));
        // Band from centerY minus 10 y units, 720 pixels at a height of 1920; circles of radius
        // one or two units along its top edge roughen the line.
        canvas.drawRect(0, centerY - stepY10, width, height, paint);
        canvas.drawCircle(-unitX, centerY - stepY10, stepY2, paint);
        canvas.drawCircle(stepX2, centerY - stepY10, unitY, paint);
        canvas.drawCircle(stepX5, centerY - stepY10, stepY2, paint);
        canvas.drawCircle(stepX7, centerY - stepY11, unitY, paint);
        canvas.drawCircle(stepX10, centerY - stepY9, stepY2, paint);
        canvas.drawCircle(stepX12, centerY - stepY9, unitY, paint);
        canvas.drawCircle(stepX14, centerY - stepY10, stepY2, paint);

        canvas.drawCircle(centerX - stepX13, centerY - stepY9, stepY2, paint);
        canvas.drawCircle(centerX - stepX10, centerY - stepY10, stepY2, paint);
        canvas.drawCircle(centerX - stepX9, centerY - stepY10, unitY, paint);
        canvas.drawCircle(centerX - stepX6, centerY - stepY10, stepY2, paint);
        canvas.drawCircle(centerX - stepX4, centerY - stepY9, stepY2, paint);
        canvas.drawCircle(centerX - stepX2, centerY - stepY10, unitY, paint);
        canvas.drawCircle(centerX, centerY - stepY10, stepY2, paint);
        canvas.drawCircle(centerX + stepX2, centerY - stepY11, unitY, paint);
        canvas.drawCircle(centerX + stepX3, centerY - stepY10, unitY, paint);
        canvas.drawCircle(centerX + stepX5, centerY - stepY11, stepY2, paint);
        canvas.drawCircle(centerX + stepX8, centerY - stepY10, unitY, paint);
        canvas.drawCircle(centerX + stepX11, centerY - stepY10, stepY2, paint);
        canvas.drawCircle(centerX + stepX15, centerY - stepY10, unitY, paint);
        canvas.drawCircle(width - stepX13, centerY - stepY11, stepY2, paint);
        canvas.drawCircle(width - stepX10, centerY - stepY10, stepY2, paint);
        canvas.drawCircle(width - stepX7, centerY - stepY10, unitY, paint);
        canvas.drawCircle(width - stepX5, centerY - stepY11, unitY, paint);
        canvas.drawCircle(width - stepX5, centerY - stepY10, unitY, paint);
        canvas.drawCircle(width - stepX2, centerY - stepY11, stepY2, paint);
        canvas.drawCircle(width, centerY, unitY, paint);

		// Three full-width bands, each starting lower (744, 816 and 864 pixels at a height of
		// 1920), each covering the lower part of the one before to leave stripes.
		paint.setColor(Color.parseColor(colors[9]));
        canvas.drawRect(0, centerY - stepY9, width, height, paint);
		paint.setColor(Color.parseColor(colors[10]));
        canvas.drawRect(0, centerY - stepY6, width, height, paint);
		paint.setColor(Color.parseColor(colors[11]));
        canvas.drawRect(0, centerY - stepY4, width, height, paint);

		paint.setColor(Color.parseColor(colors[13]));
        arcBounds.set(centerX - stepX15, centerY - unitY * 7.5f, centerX,
                centerY - stepY7);
		// With useCenter false and FILL style, a 0 to 360 sweep fills the whole oval inside
		// arcBounds; these boxes are under one y unit tall, so the ovals come out as thin streaks.
		canvas.drawArc(arcBounds, 0, 360, false, paint);

        arcBounds.set(stepX10, centerY - stepY7, centerX - stepX15,
                centerY - unitY * 6.5f);
		canvas.drawArc(arcBounds, 0, 360, false, paint);

        arcBounds.set(stepX2, centerY - unitY * 5.5f, stepX12,
                centerY - stepY5);
		canvas.drawArc(arcBounds, 0, 360, false, paint);

		paint.setColor(Color.parseColor(colors[14]));
		// The box starts five x units left of the canvas, so part of this oval is cut off at the
		// left edge.
		arcBounds.set(-stepX5, centerY - unitY * 8.5f, centerX - stepX10,
                centerY - stepY8);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
        // The bounds run from 15 x units inside the right edge to 15 beyond it, so only the left
        // half of this oval lands on the canvas.
        arcBounds.set(width - stepX15, centerY - unitY * 8.5f, width
                + stepX15, centerY - stepY8);
		canvas.drawArc(arcBounds, 0, 360, false, paint);

		paint.setColor(Color.parseColor(colors[2]));
		arcBounds.set(stepX7, centerY - stepY3, stepX14, centerY - unitY * 2.6f);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		arcBounds.set(-stepX10, centerY - stepY2, stepX10, centerY - stepYHalf);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		paint.setColor(Color.parseColor(colors[8]));
        // The center lies below the canvas at height plus 2 y units, with radius centerY plus 2 y
        // units, so its top reaches exactly centerY: at 1920 tall, 1968 - 1008 = 960.
        canvas.drawCircle(centerX + stepX3, height + stepY2, centerY + stepY2,
                paint);
		paint.setColor(Color.parseColor(colors[15]));
        // Overlapping circles in index 15, then smaller ones in index 16 drawn over their lower
        // parts.
        canvas.drawCircle(centerX - stepX5, centerY, stepX3, paint);
        canvas.drawCircle(centerX - stepX6, centerY + stepY2, stepX3, paint);
        canvas.drawCircle(centerX - unitX, centerY + unitY, stepX3, paint);
        canvas.drawCircle(centerX + stepX3, centerY + stepY2, stepX3, paint);
		paint.setColor(Color.parseColor(colors[16]));
        canvas.drawCircle(centerX - stepX5, centerY + stepY3, stepX3, paint);
        canvas.drawCircle(centerX - unitX, centerY + stepY3, stepX2, paint);
        canvas.drawCircle(centerX + stepX2, centerY + stepY4, stepX2, paint);

		paint.setColor(Color.parseColor(colors[8]));
        // Covers the lower parts of those circles from 4 y units below center to the bottom,
        // between 12 x units left and 10 right of center.
        canvas.drawRect(centerX - stepX12, centerY + stepY4,
                centerX + stepX10, height, paint);

		paint.setColor(Color.parseColor(colors[17]));

        // Foreground band from centerY plus 12 y units, 1248 pixels at a height of 1920, with
        // circles of radius three or four y units raising its upper edge.
        canvas.drawRect(0, centerY + stepY12, width, height, paint);
        canvas.drawCircle(stepX2, centerY + stepY13, stepY4, paint);
        canvas.drawCircle(stepX9, centerY + stepY11, stepY3, paint);
        canvas.drawCircle(stepX15, centerY + stepY10, stepY4, paint);
        canvas.drawCircle(centerX - stepX12, centerY + stepY10, stepY3, paint);
        canvas.drawCircle(centerX - stepX7, centerY + stepY12, stepY3, paint);
        canvas.drawCircle(centerX - unitX, centerY + stepY13, stepY4, paint);
        canvas.drawCircle(centerX + stepX5, centerY + stepY14, stepY3, paint);
        canvas.drawCircle(centerX + stepX11, centerY + stepY13, stepY4, paint);
        canvas.drawCircle(width - stepX14, centerY + stepY13, stepY3, paint);
        canvas.drawCircle(width - stepX10, centerY + stepY14, stepY3, paint);
        canvas.drawCircle(width - stepX3, centerY + stepY13, stepY4, paint);

		// Both lines log the elapsed milliseconds, each reading the clock separately; the second
		// tags the value with the class name.
		Log.d("timetaken", "" + (System.currentTimeMillis() - starttime));
		Log.d("wallpaperTime", WallpaperSceneView.class.getSimpleName() + "-" + (System.currentTimeMillis() - starttime));
	}
}
