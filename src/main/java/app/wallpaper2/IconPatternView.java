/*
 * Draws a fixed pattern on black: nested rectangular outlines inset from the edges by multiples of
 * a fortieth of the size, a black filled middle square, a thick dashed ring, and small outlined
 * squares near the center. The constructor picks a three-color palette, either built from a base
 * color or taken from a fixed list, and precomputes the units and the center. onDraw reuses one
 * RectF and two Paints, resetting their style, color and width before each group of shapes.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.curve.ViewHelper;
import util.ColorPathUtils;

public final class IconPatternView extends PatternViewBase
{
public final String[] colors;

public final int width;
public final int height;
public final int unitX;
public final int unitY;

public final int centerX;
public final int centerY;

public final Paint strokePaint;
public final Paint fillPaint;

public final RectF rect;

public final DashPathEffect dashEffect;

public IconPatternView(final int width, final int height, int colorIdx, final Context context, String baseColor)
{
	super(context);
	
	System.currentTimeMillis();
	
	// An index of -1 together with a base color builds the palette from that color, prefixed with
	// the alpha pairs 26, 33 and 1A through ColorPathUtils.concatStrings.
	if (colorIdx == -1 && baseColor != null)
	{
		colors = new String[] { ColorPathUtils.concatStrings("#26", baseColor),
								ColorPathUtils.concatStrings("#33", baseColor),
								ColorPathUtils.concatStrings("#1A", baseColor) };
	}
	else
	{
		List<String[]> colorList = getPossibleColorList();
		// A negative index (including -1 without a base color) or an index past the end falls back
		// to the first palette.
		if (colorList == null || colorIdx < 0 || colorIdx >= colorList.size())
			colorIdx = 0;
		colors = colorList.get(colorIdx);
	}
	
	this.width = width;
	this.height = height;
	
	// Integer division; e.g. 1080x1920 gives unitX 27, unitY 48 and a center at (540, 960).
	unitX = width / 40;
	unitY = height / 40;
	
	centerX = width / 2;
	centerY = height / 2;
	
	strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	rect = new RectF();
	new RectF();
	
	// The dash pattern is 3px drawn and 65px skipped, with phase 1. With the very wide stroke set
	// in onDraw, each short dash along the circle shows as a thin radial bar.
	int interval = 3;
	
	int length = 65;
	dashEffect = new DashPathEffect(new float[] { interval, length }, 1);
}

@Override
public boolean isActive()
{
	return true;
}

@Override
public List<String[]> getPossibleColorList()
{
	// Twenty palettes, each one RGB value with alpha 0x26, 0x33 and 0x1A (about 15%, 20% and 10%
	// opacity), used for the rings, the dashed circle and the small squares.
	List<String[]> possibleColorList = new LinkedList<>();
	
	possibleColorList.add(new String[] { "#26FFCD02", "#33FFCD02", "#1AFFCD02" });
	possibleColorList.add(new String[] { "#26FF0000", "#33FF0000", "#1AFF0000" });
	possibleColorList.add(new String[] { "#260BD318", "#330BD318", "#1A0BD318" });
	possibleColorList.add(new String[] { "#2687CEFA", "#3387CEFA", "#1A87CEFA" });
	possibleColorList.add(new String[] { "#2601FDD7", "#3301FDD7", "#1A01FDD7" });
	possibleColorList.add(new String[] { "#26FF2D55", "#33FF2D55", "#1AFF2D55" });
	possibleColorList.add(new String[] { "#26C86EDF", "#33C86EDF", "#1AC86EDF" });
	possibleColorList.add(new String[] { "#26808000", "#33808000", "#1A808000" });
	possibleColorList.add(new String[] { "#26F0A30A", "#33F0A30A", "#1AF0A30A" });
	possibleColorList.add(new String[] { "#26A04000", "#33A04000", "#1AA04000" });

	possibleColorList.add(new String[] { "#26CCCCCC", "#33CCCCCC", "#1ACCCCCC" });
	possibleColorList.add(new String[] { "#2676608A", "#3376608A", "#1A76608A" });
	possibleColorList.add(new String[] { "#2687794E", "#3387794E", "#1A87794E" });
	possibleColorList.add(new String[] { "#26D80073", "#33D80073", "#1AD80073" });
	possibleColorList.add(new String[] { "#266D8764", "#336D8764", "#1A6D8764" });
	possibleColorList.add(new String[] { "#26825A2C", "#33825A2C", "#1A825A2C" });

	possibleColorList.add(new String[] { "#264d79ff", "#334d79ff", "#1A4d79ff" });
	possibleColorList.add(new String[] { "#26ff6600", "#33ff6600", "#1Aff6600" });
	possibleColorList.add(new String[] { "#266A00FF", "#336A00FF", "#1A6A00FF" });
	possibleColorList.add(new String[] { "#261BA1E2", "#331BA1E2", "#1A1BA1E2" });

	return possibleColorList;
}

@Override
public void onDraw(Canvas canvas)
{
	super.onDraw(canvas);
	
	// Opaque black covers the whole view before anything else is drawn.
	canvas.drawColor(0xFF000000);
	
	// draw square outer ring 1
	
	strokePaint.setColor(Color.parseColor(colors[0]));
	strokePaint.setStyle(Paint.Style.STROKE);
	// unitX / 4 uses integer division; e.g. unitX 27 gives a 6px stroke.
	strokePaint.setStrokeWidth(unitX / 4);
	
	// The outer rings are inset 2, 6, 9 and 11 units from each edge; e.g. at 1080x1920 the first
	// spans x 54 to 1026 and y 96 to 1824.
	rect.set(2 * unitX, 2 * unitY, width - 2 * unitX, height - 2 * unitY);
	canvas.drawRect(rect, strokePaint);
	
	// draw square outer ring 2
	
	rect.set(6 * unitX, 6 * unitY, width - 6 * unitX, height - 6 * unitY);
	canvas.drawRect(rect, strokePaint);
	
	// draw square outer ring 3
	
	rect.set(9 * unitX, 9 * unitY, width - 9 * unitX, height - 9 * unitY);
	canvas.drawRect(rect, strokePaint);
	
	// draw square outer ring 4
	
	rect.set(11 * unitX, 11 * unitY, width - 11 * unitX, height - 11 * unitY);
	canvas.drawRect(rect, strokePaint);
	
	// draw square inner ring 1
	
	rect.set(unitX * 51 / 4, unitY * 51 / 4,
			 ViewHelper.subtractScaled(unitX, 51, 4, width), ViewHelper.subtractScaled(unitY, 51, 4, height));
	// The inner rings are inset 12.75, 14.25, 15.5 and 16.5 units. Each left and top edge is
	// computed as unit * numerator / denominator with integer division; e.g. 27 * 51 / 4 = 344.
	canvas.drawRect(rect, strokePaint);
	
	// draw square inner ring 2
	
	rect.set(unitX * 57 / 4, unitY * 57 / 4,
			 ViewHelper.subtractScaled(unitX, 57, 4, width), ViewHelper.subtractScaled(unitY, 57, 4, height));
	canvas.drawRect(rect, strokePaint);
	
	// draw square inner ring 3
	
	rect.set(unitX * 31 / 2, unitY * 31 / 2,
			 ViewHelper.subtractScaled(unitX, 31, 2, width), ViewHelper.subtractScaled(unitY, 31, 2, height));
	canvas.drawRect(rect, strokePaint);
	
	// draw square inner ring 4
	
	rect.set(unitX * 33 / 2, unitY * 33 / 2,
			 ViewHelper.subtractScaled(unitX, 33, 2, width), ViewHelper.subtractScaled(unitY, 33, 2, height));
	canvas.drawRect(rect, strokePaint);
	
	// draw square black filling
	
	strokePaint.setColor(Color.parseColor("#000000"));
	// Drawn after the rings, this black square inset 16 units paints over anything inside it.
	strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
	strokePaint.setStrokeWidth(unitX / 5);
	
	rect.set(16 * unitX, 16 * unitY, width - 16 * unitX, height - 16 * unitY);
	canvas.drawRect(rect, strokePaint);
	
	// draw dashed circle
	
	strokePaint.setColor(Color.parseColor(colors[1]));
	// The dash effect is cleared right after the circle. Otherwise the next frame's rings, drawn
	// with the same strokePaint, would come out dashed.
	strokePaint.setPathEffect(dashEffect);
	strokePaint.setStyle(Paint.Style.STROKE);
	// The circle has radius height/3 and a stroke of height/2 + height/7. E.g. at height 1920 that
	// is radius 640 and stroke 1234, so the band reaches from radius 23 out to 1257.
	strokePaint.setStrokeWidth(height / 2 + height / 7);
	
	rect.set(centerX - height / 3, centerY - height / 3,
			 centerX + height / 3, centerY + height / 3);
	canvas.drawArc(rect, 0, 360, false, strokePaint);
	strokePaint.setPathEffect(null);
	
	// draw small squares around the center, each followed by a shifted copy
	
	fillPaint.setStyle(Paint.Style.STROKE);
	fillPaint.setStrokeWidth(unitX / 5);
	fillPaint.setColor(Color.parseColor(colors[2]));
	// Offsets here use unitX on both axes, so the shapes keep their proportions whatever the
	// aspect ratio. This first square is unitX/2 on a side, e.g. 13px when unitX is 27.
	rect.set(centerX, centerY, centerX + unitX / 2, centerY + unitX / 2);
	canvas.drawRect(rect, fillPaint);
	rect.set(centerX, centerY, centerX + unitX / 2, centerY + unitX / 2);
	canvas.drawRect(rect, fillPaint);
	
	rect.set(centerX - 2 * unitX, centerY - 2 * unitX, centerX - unitX, centerY - unitX);
	canvas.drawRect(rect, fillPaint);
	rect.set(centerX + unitX, centerY - 2 * unitX, ViewHelper.scaleAddOffset(unitX, 3, 2, centerX), ViewHelper.subtractScaled(unitX, 3, 2, centerY));
	canvas.drawRect(rect, fillPaint);
	
	rect.set(centerX + unitX, 2 * unitX + centerY, 2 * unitX + centerX, 3 * unitX + centerY);
	canvas.drawRect(rect, fillPaint);

	rect.set(centerX - 8 * unitX, 8 * unitX + centerY, centerX - 2 * unitX, 2 * unitX + centerY);
	canvas.drawRect(rect, fillPaint);
	
	rect.set(centerX - 8 * unitX + unitX / 3, 7 * unitX + centerY, centerX - 2 * unitX + unitX / 3, unitX + centerY);
	canvas.drawRect(rect, fillPaint);
	
	rect.set(centerX - unitX, 11 * unitX + centerY, 3 * unitX + centerX, 15 * unitX + centerY);
	canvas.drawRect(rect, fillPaint);
	
	rect.set(centerX - unitX + unitX / 3, 11 * unitX + centerY - unitX / 2, 3 * unitX + centerX + unitX / 3, 15 * unitX + centerY - unitX / 2);
	// This copy repeats the rectangle above, shifted right by unitX/3 and up by unitX/2 (9px and
	// 13px when unitX is 27). The later pairs use the same shift.
	canvas.drawRect(rect, fillPaint);
	
	rect.set(centerX + 3 * unitX, centerY - unitX, centerX + 8 * unitX, 4 * unitX + centerY);
	canvas.drawRect(rect, fillPaint);
	
	rect.set(centerX + 3 * unitX + unitX / 3, centerY - unitX - unitX / 2, centerX + 8 * unitX + unitX / 3, 4 * unitX + centerY - unitX / 2);
	canvas.drawRect(rect, fillPaint);
	
	rect.set(centerX - 2 * unitX, centerY - 15 * unitX, centerX + 8 * unitX, centerY - 5 * unitX);
	canvas.drawRect(rect, fillPaint);
	
	rect.set(centerX - 2 * unitX + unitX / 3, centerY - 15 * unitX - unitX / 2, centerX + 8 * unitX + unitX / 3, centerY - 5 * unitX - unitX / 2);
	canvas.drawRect(rect, fillPaint);
	
	rect.set(centerX - 15 * unitX, centerY - 11 * unitX, centerX - 9 * unitX, centerY - 5 * unitX);
	canvas.drawRect(rect, fillPaint);
	
	rect.set(centerX - 15 * unitX + unitX / 3, centerY - 11 * unitX - unitX / 2, centerX - 9 * unitX + unitX / 3, centerY - 5 * unitX - unitX / 2);
	canvas.drawRect(rect, fillPaint);
}
}
