/*
 * Paints a fixed geometric frame on each onDraw: an opaque black base under a translucent
 * colors[0] tint, then translucent triangles in colors[0], then open polylines stroked in
 * colors[1], then translucent white dots, many of them on polyline vertices. Every coordinate is
 * built from the public width, height, centre and x1–x20, y1–y20 fields. Nothing in this class
 * assigns those fields, strokePaint, path or colors, so all of them must hold values before the
 * first onDraw. onDraw rewrites strokePaint's color, style and stroke width section by section, so
 * the paint's state carries from one section, and one frame, to the next.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class GeometricBackground extends PatternViewBase {
	
	/**
	 * Shared by all three sections. onDraw sets its color before each section, sets STROKE style
	 * and a width before the lines, and sets FILL style before the dots; the triangles set no
	 * style of their own.
	 */
	public Paint strokePaint;
	/**
	 * Reused for every shape, and each shape begins with reset(). Without the reset, earlier
	 * segments would be stroked or filled again by the next drawPath.
	 */
	public Path path;
	/**
	 * Index 0 gives the backdrop tint and the triangle color; index 1 gives the line color. Both
	 * are parsed with Color.parseColor on every frame, which throws IllegalArgumentException for a
	 * string it cannot parse. An array with fewer than two entries throws at colors[1].
	 */
	public String[] colors;
	
	// horizontal and vertical extents; the lower right half mirrors the upper left through the centre
	public float width, height, centerX, centerY;
	// horizontal offsets
	public float x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18, x19, x20;
	// vertical offsets; y20 also sets the dot size
	public float y1, y2, y3, y4, y5, y6, y7, y8, y9, y10, y11, y12, y13, y14, y15, y16, y17, y18, y19, y20;
	
	/**
	 * Passes the context to the base class and assigns none of this class's fields.
	 */
	public GeometricBackground(final Context context) {
		super(context);
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		// Returns a new list on each call, so a caller that changes it does not affect later
		// calls.
		final List<String[]> list = new LinkedList<String[]>();
		// The single pair matches onDraw's use of colors: first a faint tint with alpha 0x0D, then
		// translucent white with alpha 0x33.
		list.add(new String[] { "#0D00ffd2", "#33ffffff" });
		return list;
	}
	
	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Opaque black first clears the previous frame. drawColor(int) blends with SRC_OVER, so
		// without it the translucent colors[0] tint drawn next would pile up over stale pixels.
		canvas.drawColor(Color.BLACK);
		canvas.drawColor(Color.parseColor(colors[0]));
		// triangles
		strokePaint.setColor(Color.parseColor(colors[0]));
		// Clears the last polyline left in path by the previous frame, so the first triangle does
		// not fill it again.
		path.reset();
		// Each triangle returns to its first point with lineTo instead of close(). The triangles
		// use colors[0] and whatever style strokePaint carries on entry. From the second frame on,
		// that is the FILL style left by the dot section.
		path.moveTo(x2, y20);
		path.lineTo(x3, y7);
		// Negative offsets such as -x8 put a vertex beyond the left edge. The canvas clips, so the
		// triangle appears cut off there.
		path.lineTo(-x8, y8);
		path.lineTo(x2, y20);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX, -y4);
		path.lineTo(centerX - x8, y6);
		path.lineTo(-x6, y1);
		path.lineTo(centerX, -y4);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x20, y8);
		path.lineTo(x19, y12);
		path.lineTo(0, y11);
		path.lineTo(x20, y8);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x7, y3);
		path.lineTo(x9, y15);
		path.lineTo(-x13, y5);
		path.lineTo(x7, y3);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x17, y14);
		path.lineTo(x15, y19);
		path.lineTo(-x9, y18);
		path.lineTo(x17, y14);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX - x13, y3);
		path.lineTo(centerX - x6, y10);
		path.lineTo(x18, y14);
		path.lineTo(centerX - x13, y3);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX, y3);
		path.lineTo(x5 + centerX, -y20);
		path.lineTo(x4 + centerX, y4);
		path.lineTo(centerX, y3);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX + x15, 0);
		path.lineTo(width - x2, 0);
		path.lineTo(centerX + x17, y6);
		path.lineTo(centerX + x15, 0);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x1 + centerX, y1);
		path.lineTo(width - x6, y2);
		path.lineTo(width - x3, -y1);
		path.lineTo(x1 + centerX, y1);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x5, y16);
		path.lineTo(x18, centerY - y13);
		path.lineTo(-x7, y8);
		path.lineTo(x5, y16);
		canvas.drawPath(path, strokePaint);
		path.reset();
		// This triangle is the first one reflected through the centre: each x becomes width - x
		// and each y becomes height - y. So (x2, y20) turns into (width - x2, height - y20), and
		// -x8 turns into width + x8.
		path.moveTo(width - x2, height - y20);
		path.lineTo(width - x3, height - y7);
		path.lineTo(width + x8, height - y8);
		path.lineTo(width - x2, height - y20);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX, height + y4);
		path.lineTo(centerX + x8, height - y6);
		path.lineTo(x6 + width, height - y1);
		path.lineTo(centerX, height + y4);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(width - x20, height - y8);
		path.lineTo(width - x19, height - y12);
		path.lineTo(width, height - y11);
		path.lineTo(width - x20, height - y8);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(width - x7, height - y3);
		path.lineTo(width - x9, height - y15);
		path.lineTo(width + x13, height - y5);
		path.lineTo(width - x7, height - y3);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(width - x17, height - y14);
		path.lineTo(width - x15, height - y19);
		path.lineTo(x9 + width, height - y18);
		path.lineTo(width - x17, height - y14);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX + x13, height - y3);
		path.lineTo(x6 + centerX, height - y10);
		path.lineTo(width - x18, height - y14);
		path.lineTo(centerX + x13, height - y3);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX, height - y3);
		path.lineTo(centerX - x5, height + y20);
		path.lineTo(centerX - x4, height - y4);
		path.lineTo(centerX, height - y3);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX - x15, height);
		path.lineTo(x2, height);
		path.lineTo(centerX - x17, height - y6);
		path.lineTo(centerX - x15, height);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x1 + centerX, height - y1);
		path.lineTo(x6, height - y2);
		path.lineTo(x3, y1 + height);
		path.lineTo(centerX - x1, height - y1);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(width - x10, centerY + y12);
		path.lineTo(width - x12, centerY + y18);
		path.lineTo(x7 + width, centerY + y17);
		path.lineTo(width - x10, centerY + y12);
		canvas.drawPath(path, strokePaint);
		// lines
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.parseColor(colors[1]));
		// Line thickness follows the x offsets: x6 = 40 gives a stroke 10 pixels wide.
		strokePaint.setStrokeWidth(x6 / 4.0F);
		path.reset();
		// Line paths are left open, so STROKE draws exactly the listed segments and no closing
		// edge back to the start.
		path.moveTo(x8, 0);
		path.lineTo(x9, y12);
		path.lineTo(0, y9);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x8, 0);
		// The next short line starts at (x13, y4), and a small dot is drawn there, so all three
		// meet at one point.
		path.lineTo(x13, y4);
		path.lineTo(centerX - x12, y14);
		path.lineTo(x17, y12);
		path.lineTo(centerX - x20, 0);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x13, 0);
		path.lineTo(centerX - x8, y8);
		path.lineTo(x19 + centerX, 0);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x13, y4);
		path.lineTo(0, y7);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x15, y6);
		path.lineTo(x20, centerY - y17);
		path.lineTo(x12, y17);
		path.lineTo(x5, y17);
		// This polyline ends at (centerX - x4, y3). The next line starts there, and a larger dot
		// is drawn on it later.
		path.lineTo(centerX - x4, y3);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX - x4, y3);
		path.lineTo(centerX, y15);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX - x8, y8);
		path.lineTo(centerX - x15, y3);
		path.lineTo(centerX + x17, y9);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x10 + centerX, 0);
		path.lineTo(centerX, y11);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX - x10, 0);
		path.lineTo(centerX - x7, y8);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x16 + centerX, y5);
		path.lineTo(centerX + x12, -y20);
		path.lineTo(width - x12, y3);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(width - x11, 0);
		path.lineTo(width - x3, y3);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(0, y17);
		path.lineTo(x13, centerY - y17);
		path.lineTo(x15, centerY - y9);
		path.lineTo(0, centerY - y9);
		canvas.drawPath(path, strokePaint);
		path.reset();
		// The lower-right polylines reuse a few joints, such as (width - x14, centerY + y13) and
		// (width - x12, height - y9), across several paths. The dots below mark these joints.
		path.moveTo(width, centerY + y9);
		path.lineTo(width - x14, centerY + y13);
		path.lineTo(width - x12, height - y9);
		path.lineTo(centerX + x15, centerY + y19);
		path.lineTo(centerX + x17, height);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX + x15, centerY + y19);
		path.lineTo(x5 + centerX, height - y4);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(width, centerY + y12);
		path.lineTo(width - x14, centerY + y13);
		path.lineTo(width - x6, height - y17);
		path.lineTo(width - x20, height - y17);
		path.lineTo(width - x3, height);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(width - x14, centerY + y13);
		path.lineTo(width, centerY + y16);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(width - x20, height - y17);
		path.lineTo(width - x12, height - y9);
		path.lineTo(width - x10, height);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(width, height - y12);
		path.lineTo(width - x12, height - y9);
		path.lineTo(width, height - y7);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX - x10, height);
		path.lineTo(centerX - x7, height - y12);
		path.lineTo(x16 + centerX, height - y8);
		path.lineTo(width, height);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(x16 + centerX, height - y8);
		path.lineTo(centerX - x20, height);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(centerX - x5, height - y7);
		path.lineTo(centerX, height);
		canvas.drawPath(path, strokePaint);
		// dot
		strokePaint.setColor(Color.parseColor("#4Dffffff"));
		// Dots are filled in 0x4D (about 30%) white. This FILL style stays on strokePaint into
		// the next frame's triangles.
		strokePaint.setStyle(Paint.Style.FILL);
		// Two radii are used: y20 / 2 for larger dots and y20 / 3 for smaller ones. For example,
		// y20 = 30 gives 15 and 10 pixels.
		canvas.drawCircle(centerX - x12, y14, y20 / 2.0F, strokePaint);
		canvas.drawCircle(centerX - x4, y3, y20 / 2.0F, strokePaint);
		canvas.drawCircle(x17, y12, y20 / 2.0F, strokePaint);
		canvas.drawCircle(x20, centerY - y17, y20 / 2.0F, strokePaint);
		canvas.drawCircle(centerX - x8, y5, y20 / 2.0F, strokePaint);
		canvas.drawCircle(width - x3, y3, y20 / 2.0F, strokePaint);
		canvas.drawCircle(x9, y12, y20 / 3.0F, strokePaint);
		canvas.drawCircle(x13, y4, y20 / 3.0F, strokePaint);
		canvas.drawCircle(centerX - x8, y8, y20 / 3.0F, strokePaint);
		canvas.drawCircle(x17 + centerX, y9, y20 / 3.0F, strokePaint);
		canvas.drawCircle(centerX, y11, y20 / 3.0F, strokePaint);
		canvas.drawCircle(width - x12, y3, y20 / 3.0F, strokePaint);
		canvas.drawCircle(x15, centerY - y9, y20 / 3.0F, strokePaint);
		// Most dots from here on sit on vertices of the lower-right polylines, for example (width
		// - x6, height - y17) and (width - x20, height - y17).
		canvas.drawCircle(width - x14, centerY + y13, y20 / 2.0F, strokePaint);
		canvas.drawCircle(width - x6, height - y17, y20 / 2.0F, strokePaint);
		canvas.drawCircle(width - x20, height - y17, y20 / 2.0F, strokePaint);
		canvas.drawCircle(width - x12, height - y9, y20 / 2.0F, strokePaint);
		canvas.drawCircle(centerX - x7, height - y12, y20 / 2.0F, strokePaint);
		canvas.drawCircle(centerX + x15, centerY + y19, y20 / 3.0F, strokePaint);
		canvas.drawCircle(x16 + centerX, height - y8, y20 / 3.0F, strokePaint);
		canvas.drawCircle(width - x2, height - y5 + x6, y20 / 3.0F, strokePaint);
		canvas.drawCircle(centerX - x5, height - y7, y20 / 3.0F, strokePaint);
		
	}
}
