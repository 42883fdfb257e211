/*
 * Draws a layered scene of diamonds, squares and gradient lines, scaled to the width and height
 * given at construction, and each draw uses only those sizes and the chosen palette. The
 * constructor picks one palette from the list built by getPossibleColorList, and onDraw reads its
 * entries by index 0 to 10, so every palette needs at least eleven color strings. Each shape
 * reuses the shared path and paint and the size, offsetX, centerY and halfSize fields as scratch:
 * set them, rebuild the path, draw. Shapes are drawn back to front, so later ones cover earlier
 * ones where they overlap.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class DiamondLoaderView extends PatternViewBase {
	public final Path path = new Path();
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Kept as floats so divisions in onDraw such as height / 7 or width * 3 / 4 keep their
	 * fractions instead of truncating to whole pixels.
	 */
	public final float width, height;

	/**
	 * Scratch values that onDraw rewrites before every shape; between draws they hold whatever the
	 * last diamond used.
	 */
	public float size;
	public float offsetX, centerY;
	public float halfSize;
	/**
	 * Set to width / 60 at the start of each draw, so every offset and stroke width follows the
	 * view width.
	 */
	public float scale;

	/**
	 * Fixed at construction; onDraw reads index 10 as the background, 1 and 2 as the gradient
	 * ends, and the rest as shape colors.
	 */
	public final String[] colors;

	public DiamondLoaderView(Context context, int width, int height, int type) {
		super(context);
		List<String[]> colorList = getPossibleColorList();
		// A type outside 0 to size - 1 falls back to the first palette; with two palettes, type 2
		// or -1 both give palette 0.
		if (colorList != null && type >= 0 && type < colorList.size()) {
			colors = colorList.get(type);
		} else {
			colors = colorList.get(0);
		}

		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean isActive() {
		return true;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// Builds new arrays on each call, so the palette chosen by one view is its own array.
		List<String[]> colorList = new LinkedList<String[]>();

		// Entries are parsed by Color.parseColor; eight-digit ones put alpha first, so #00000000
		// is fully transparent and the #99 entries are translucent.
		colorList.add(new String[]{
				"#307D7E", "#00D7D7", "#00000000",
				"#F87217", "#FFD801",
				"#99E5E4E2", "#BFFFD801",
				"#A6E5E4E2", "#99F87217",
				"#00D7D7", "#FFCCCCCC"
		});

		colorList.add(new String[] {
				"#6469b5", "#eeff00", "#00000000",
				"#4bdb27", "#ed26c9",
				"#99E5E4E2", "#ed3726",
				"#A6E5E4E2", "#99E5E4E2",
				"#0095ff", "#5f626e"
		});
		return colorList;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		System.currentTimeMillis();

		// With width 1080, scale is 18, so the big diamond's centre sits at x = -180, left of the
		// view.
		scale = width / 60f;

		// Filling the whole canvas first gives the shapes drawn afterward a solid background to
		// layer over.
		canvas.drawColor(Color.parseColor(colors[10]));

		paint.setStyle(Paint.Style.STROKE);

		// big diamond
		size = height;

		// The big diamond spans the full height but is centred left of the view and at height / 7;
		// with height 1920 its top vertex lands near y = -686, so only its lower right part shows.
		offsetX = -scale * 10;
		centerY = height / 7;

		paint.setColor(Color.parseColor(colors[0]));
		paint.setStrokeWidth(scale * 5f / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		// Vertices go top, right, bottom, left, each halfSize from the centre, giving a square
		// turned 45 degrees.
		path.moveTo(offsetX, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY);
		path.lineTo(offsetX, centerY + halfSize);
		path.lineTo(offsetX - halfSize, centerY);
		path.close();

		canvas.drawPath(path, paint);

		// line
		path.reset();
		// Both coordinates of this first stroke come from the helper, given scale, the factors 3
		// and 2 and the big diamond's bottom and right vertex positions.
		path.moveTo(offsetX - scale / 4, geometry.GeometryHelper.offset(scale, 3f, 2f, centerY + halfSize));
		path.lineTo(geometry.GeometryHelper.offset(scale, 3f, 2f, offsetX + halfSize), centerY - scale);

		paint.setStrokeWidth(3 * scale);
		paint.setStyle(Paint.Style.STROKE);
		// The gradient runs from colors[1] at (-scale, height / 2) to colors[2] at (width / 4,
		// height / 5); CLAMP holds the end colors past those points.
		paint.setShader(new LinearGradient(-scale, height / 2, width / 4,
				height / 5, Color.parseColor(colors[1]),
				Color.parseColor(colors[2]), Shader.TileMode.CLAMP));

		// Each moveTo starts a new contour in the same path, so all four lines share one drawPath
		// call and one gradient; the three starts step 2, 4 and 6 scale left and 8, 14 and 20
		// scale up from the big diamond's bottom vertex.
		path.moveTo(offsetX - scale * 2, centerY + halfSize - scale * 8);
		util.ViewHelper.lineToInverse(scale, 2, centerY,path,offsetX + halfSize - scale * 8); 

		path.moveTo(offsetX - scale * 4, centerY + halfSize - scale * 14);
		util.ViewHelper.lineToInverse(scale, 4, centerY,path,offsetX + halfSize - scale * 14); 

		path.moveTo(offsetX - scale * 6, centerY + halfSize - scale * 20);
		util.ViewHelper.lineToInverse(scale, 6, centerY,path,offsetX + halfSize - scale * 20); 

		canvas.drawPath(path, paint);

		// square
		size = width / 11;

		// Squares take corners at the centre plus or minus halfSize; with width 1080 this outline
		// is about 98.2 wide, centred at x = 504.
		offsetX = width / 2 - scale * 2;
		centerY = height / 3;

		paint.setColor(Color.parseColor(colors[1]));
		paint.setStrokeWidth(scale * 2f / 3);
		paint.setStyle(Paint.Style.STROKE);
		// Removes the gradient set for the lines; otherwise this outline and the shapes after it
		// would be painted with the gradient instead of their own color.
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY + halfSize);
		path.lineTo(offsetX - halfSize, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		size = width / 14;

		offsetX = width / 2 - scale * 6;
		// The height / 40 shifts move the squares of this cluster slightly above and below height
		// / 3, so they do not line up.
		centerY = height / 3 + height / 40;

		paint.setColor(Color.parseColor(colors[3]));
		paint.setStrokeWidth(scale * 2f / 3);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY + halfSize);
		path.lineTo(offsetX - halfSize, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		size = width / 7;

		offsetX = width / 4 + scale * 4;
		centerY = height / 3 - height / 40;

		paint.setColor(Color.parseColor(colors[4]));
		paint.setStrokeWidth(scale);
		paint.setStyle(Paint.Style.STROKE);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY + halfSize);
		path.lineTo(offsetX - halfSize, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		size = width / 4;

		// Drawn after the outlined square beside it, so where they overlap this translucent fill
		// lies on top.
		offsetX = width / 5;
		centerY = height / 3 + height / 40;

		paint.setColor(Color.parseColor(colors[5]));
		paint.setStrokeWidth(scale);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY + halfSize);
		path.lineTo(offsetX - halfSize, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		size = width / 7;

		offsetX = width / 5;
		centerY = height / 4 + height / 40;

		// colors[3] is reused for several filled shapes, so changing it recolors all of them.
		paint.setColor(Color.parseColor(colors[3]));
		paint.setStrokeWidth(5 * scale / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY + halfSize);
		path.lineTo(offsetX - halfSize, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		// small square

		size = width / 11;

		offsetX = width / 12;
		// Computed in float; with height 1920 the centre is 768 + 68.6, about 836.6. The next two
		// squares sit lower, at height / 15 and height / 10 below two fifths.
		centerY = height * 2 / 5 + height / 28;

		paint.setColor(Color.parseColor(colors[6]));
		paint.setStrokeWidth(5 * scale / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY + halfSize);
		path.lineTo(offsetX - halfSize, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		size = width / 11;

		offsetX = width / 6 - scale * 2;
		centerY = height * 2 / 5 + height / 15;

		paint.setColor(Color.parseColor(colors[7]));
		paint.setStrokeWidth(5 * scale / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY + halfSize);
		path.lineTo(offsetX - halfSize, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		size = width / 13;

		offsetX = width / 6 - scale * 5;
		centerY = height * 2 / 5 + height / 10;

		paint.setColor(Color.parseColor(colors[8]));
		paint.setStrokeWidth(2 * scale / 3);
		paint.setStyle(Paint.Style.STROKE);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY + halfSize);
		path.lineTo(offsetX - halfSize, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		// small diamond

		size = width / 10;

		// Small diamonds list vertices left, top, right, bottom; this outline is centred
		// horizontally, three quarters of the way down.
		offsetX = width / 2;
		centerY = height - height / 4;

		paint.setColor(Color.parseColor(colors[9]));
		paint.setStrokeWidth(2 * scale / 3);
		paint.setStyle(Paint.Style.STROKE);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY);
		path.lineTo(offsetX, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY);
		path.lineTo(offsetX, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		size = width / 10;

		offsetX = width / 2 + scale * 4;
		// Offset 4 scale right and 1 scale down from the outline before it and drawn later, so
		// this filled copy covers part of that outline.
		centerY = height - height / 4 + scale;

		paint.setColor(Color.parseColor(colors[3]));
		paint.setStrokeWidth(2 * scale / 3);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY);
		path.lineTo(offsetX, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY);
		path.lineTo(offsetX, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		size = width / 4;

		offsetX = width / 2 + scale * 4;
		centerY = height - height / 6;

		paint.setColor(Color.parseColor(colors[4]));
		paint.setStrokeWidth(scale);
		paint.setStyle(Paint.Style.STROKE);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY);
		path.lineTo(offsetX, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY);
		path.lineTo(offsetX, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		size = width / 5;

		offsetX = width * 3 / 4 - scale * 2;
		centerY = height - height / 6;

		paint.setColor(Color.parseColor(colors[3]));
		paint.setStrokeWidth(scale);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY);
		path.lineTo(offsetX, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY);
		path.lineTo(offsetX, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		size = width / 8;

		// Centred one scale left of the right edge, so the right vertex, width / 16 further out,
		// lies beyond the view.
		offsetX = width - scale;
		centerY = height - height / 4 - height / 20;

		paint.setColor(Color.parseColor(colors[3]));
		paint.setStrokeWidth(scale);
		paint.setStyle(Paint.Style.STROKE);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY);
		path.lineTo(offsetX, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY);
		path.lineTo(offsetX, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);

		size = width / 6;

		// With width 1080 the centre is 1080 - 135 + 18 = 963 and halfSize is 90, so this last
		// fill reaches x = 1053 and covers part of the outline drawn just before.
		offsetX = width - width / 8 + scale;
		centerY = height - height / 4 - height / 20;

		paint.setColor(Color.parseColor(colors[4]));
		paint.setStrokeWidth(scale);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(null);
		halfSize = size / 2;

		path.reset();
		path.moveTo(offsetX - halfSize, centerY);
		path.lineTo(offsetX, centerY - halfSize);
		path.lineTo(offsetX + halfSize, centerY);
		path.lineTo(offsetX, centerY + halfSize);
		path.close();

		canvas.drawPath(path, paint);
	}
}
