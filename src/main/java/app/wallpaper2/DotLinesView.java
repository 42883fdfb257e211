/*
 * Draws evenly spaced full-width horizontal lines over the top band of the view, with short tick
 * marks above and below each line near both side edges and a small dot between them. The
 * constructor picks a palette and derives grid units from the view size. onDraw paints the
 * background, rebuilds one shared Path and draws the dots inside the loop, then strokes the whole
 * path once.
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

public final class DotLinesView extends PatternViewBase
{
public final String[] colors;
public final int width;
public final int extent;
public final int spacing;
public final int unitY;
public final int unitX;

public final Paint paint;
public final Path path;

public DotLinesView(final Context context, int width, final int height, final int colorIdx)
{
	super(context);
	
	List<String[]> colorList = getPossibleColorList();
	if (colorList == null || colorIdx < 0 || colorIdx >= colorList.size())
		colors = colorList.get(0);
	else
		colors = colorList.get(colorIdx);
	
	this.width = width;
	
	// unitY is a fortieth of the height and spacing is a quarter of it; e.g. height 1600 gives
	// unitY 40 and spacing 10, so the ticks sit 10px above and below each line.
	unitY = height / 40;
	spacing = unitY / 4;
	
	unitX = width / 40;
	
	// extent is the smaller of half the height and the width; e.g. a 1080x1920 view gives 960, so
	// lines start at y = 0 and stop before 960.
	if (height / 2 > width)
	{
		extent = width;
	}
	else
	{
		extent = height / 2;
	}
	
	path = new Path();
	
	paint = new Paint();
	paint.setDither(true);
	new LinearGradient(width / 2, 0, width / 2, extent,
			new int[] { Color.parseColor(colors[0]), Color.parseColor(colors[1]),
						Color.parseColor(colors[2]), Color.parseColor(colors[3]) },
			new float[] { 1f / 10, 3f / 10, 5f / 10, 1 }, Shader.TileMode.CLAMP);
}

@Override
public boolean isActive()
{
	return true;
}

@Override
public List<String[]> getPossibleColorList()
{
	List<String[]> possibleColorList = new LinkedList<>();
	
	// Index 1 is the background color and index 0 is used for the lines, ticks and dots.
	possibleColorList.add(new String[] { "#26FFFFFF", "#000000", "#FFFFFF", "#730099", "#2d80d2" });
	
	return possibleColorList;
}

@Override
public void onDraw(Canvas canvas)
{
	super.onDraw(canvas);
	
	String[] colors = this.colors;
	
	canvas.drawColor(Color.parseColor(colors[1]));
	paint.setStrokeWidth(5);
	// The path is a field reused on every draw, so it is cleared first; without this, segments
	// from earlier frames would pile up.
	path.reset();
	
	// horizontal lines with short ticks and dots near both edges
	for (int y = 0; y < extent; y += unitY)
	{
		path.moveTo(unitX * 2, y + spacing);
		path.lineTo(unitX * 3, y + spacing);
		path.moveTo(width - unitX * 2, y + spacing);
		path.lineTo(width - unitX * 3, y + spacing);
		path.moveTo(unitX * 2, y - spacing);
		path.lineTo(unitX * 3, y - spacing);
		path.moveTo(width - unitX * 2, y - spacing);
		path.lineTo(width - unitX * 3, y - spacing);
		path.moveTo(0, y);
		path.lineTo(width, y);
		
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.FILL);
		// Each dot sits at 2.5 units from its edge, midway between the tick ends at 2 and 3 units.
		canvas.drawCircle(unitX * 5 / 2f, y, 5, paint);
		canvas.drawCircle(width - unitX * 5 / 2f, y, 5, paint);
	}
	
	paint.setColor(Color.parseColor(colors[0]));
	// Every line and tick is stroked in this one pass at width 5, after the loop has switched the
	// paint to FILL for the dots.
	paint.setStyle(Paint.Style.STROKE);
	canvas.drawPath(path, paint);
}
}
