/*
 * Draws a fixed decorative figure on each onDraw call. The figure is a small closed triangle at
 * the center, two sets of dashed lines converging from the left edge, four fans of dashed spokes
 * aimed at the center from several angles, and columns of faint "0" and "1" glyphs. All geometry
 * is scaled from scale and unit and placed relative to centerX, centerY, leftEdge and bottomY.
 * Those fields, along with path and paint, are public and must be assigned before the first draw.
 * The shared paint is copied on entry and restored on exit, so the style changes made while
 * drawing do not carry into later frames.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.color.CurveUtils;
import util.ColorPathUtils;

import java.util.LinkedList;
import java.util.List;

public final class DecorGaugeView extends PatternViewBase {

	/**
	 * Scratch path reused by every stroke in onDraw; the line and spoke loops reset it before
	 * building each segment.
	 */
	public Path path;

	/**
	 * Scratch values overwritten throughout onDraw; after a draw they hold whatever the last spoke
	 * computed, not any lasting state.
	 */
	public float pointX, radius, angle;
	public Paint paint;
	/**
	 * Two length units: scale sizes the triangle, line sets, spoke radii and some text, while unit
	 * sizes the stroke width, most text and the glyph offsets.
	 */
	public float scale;
	public float centerX, centerY;
	public float leftEdge, bottomY;
	public float unit;

	public DecorGaugeView(Context context) {
		super(context);
	}

	@Override
	public List<String[]> getPossibleColorList() {
		LinkedList<String[]> possibleColorList = new LinkedList<String[]>();
		possibleColorList.add(new String[] {});

		return possibleColorList;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Start time for the elapsed-milliseconds debug log at the end of onDraw.
		long startTime = System.currentTimeMillis();
		super.onDraw(canvas);
		// Snapshot of the caller's paint, restored with paint.set at the end, so the dash effect,
		// color, stroke width, text size and fill style changed below do not persist into the next
		// frame.
		Paint initialPaint = new Paint(paint);


		float dx, dy, xx, yy;
		// Triangle vertices at 180, 300 and 60 degrees, each 120 degrees apart, on radius
		// 14*scale, closed by a fourth lineTo back to the 180-degree point. It is drawn with the
		// paint exactly as received, before any of the changes below.
		radius = scale * 14;
		angle = 180;
		pointX = (float) CurveUtils.polarX(angle, radius, centerX);
		float pointY = (float) CurveUtils.polarY(angle, radius, centerY);
		path.moveTo(pointX, pointY);
		angle = 300;
		pointX = (float) CurveUtils.polarX(angle, radius, centerX);
		pointY = (float) CurveUtils.polarY(angle, radius, centerY);
		path.lineTo(pointX, pointY);
		angle = 60;
		pointX = (float) CurveUtils.polarX(angle, radius, centerX);
		pointY = (float) CurveUtils.polarY(angle, radius, centerY);
		path.lineTo(pointX, pointY);
		angle = 180;
		pointX = (float) CurveUtils.polarX(angle, radius, centerX);
		pointY = (float) CurveUtils.polarY(angle, radius, centerY);
		path.lineTo(pointX, pointY);
		canvas.drawPath(path, paint);

		// From here on every stroke is dashed, 5 px on and 18 px off, in a translucent color with
		// width unit/3.
		paint.setPathEffect(new DashPathEffect(new float[]{5, 18}, 0.0f));
		paint.setStrokeWidth(unit/3);
		paint.setColor(Color.parseColor("#4D9e9fea"));
		// Runs 20 times (i = 0, 0.5 … 9.5), drawing an upper and a lower line from just left of
		// leftEdge to a point 8*scale right of center. At i = 0 the upper line runs from 22*scale
		// to 11*scale above center; at i = 9.5 it runs from 4.9*scale to 1.5*scale, so the lines
		// fan inward as i grows.
		for (float i = 0; i < 10; i += .5) {
			path.reset();

			dx = leftEdge - scale;
			dy = (22 - 1.8f * i) * scale;
			path.moveTo(dx, centerY - dy);
			xx = centerX + 8 * scale;
			yy = centerY - (11 - i) * scale;
			path.lineTo(xx, yy);
			canvas.drawPath(path, paint);
			path.reset();
			dx = leftEdge - scale;
			// The lower line starts the same distance dy below center but ends at (12 - i)*scale
			// below it, one scale farther out than the upper line's end.
			yy = centerY + dy;
			path.moveTo(dx, yy);
			xx = centerX + 8 * scale;
			yy = centerY + (12 - i) * scale;
			path.lineTo(xx, yy);
			canvas.drawPath(path, paint);
		}

		// These offsets grow each step and are passed on to shift the inner end of the next spoke,
		// skewing each fan.
		float offset1 = 0, offset2 = 0, offset3 = 0;
		// Fifteen spokes at angles 230 down to 202, each running from radius 60*scale inward to
		// radius 8*scale. The inner x is pulled left by scale*offset2, so at i = 28 offset2 is 7
		// and the shift is 7*scale.
		for (float i = 0; i < 30; i += 2) {
			radius = scale * 60;
			path.reset();
			angle = 230 - i;
			pointX = (float) CurveUtils.polarX(angle, radius, centerX);
			pointY = (float) CurveUtils.polarY(angle, radius, centerY);
			path.moveTo(pointX, pointY);
			radius = scale * 8;
			pointX = (float) CurveUtils.polarX(angle, radius, centerX);
			pointY = (float) CurveUtils.polarY(angle, radius, centerY);
			ColorPathUtils.lineToScaled(scale, offset1, pointY, path, pointX - scale * offset2);
			canvas.drawPath(path, paint);
			offset1 += .2f;
			offset2 += .5f;

		}

		offset1 = 0;
		offset2 = 0;
		offset3 = 0;
		// Fourteen spokes (i = 2 … 28) with the outer end at 253 + i degrees on radius 100*scale.
		// The inner end is 3 degrees behind at radius 8*scale, with its x pushed right by
		// scale*offset2 and offset3 passed to lineToInverse.
		for (float i = 2; i < 30; i += 2) {
			radius = scale * 100;
			path.reset();
			angle = 253 + i;
			pointX = (float) CurveUtils.polarX(angle, radius, centerX);
			pointY = (float) CurveUtils.polarY(angle, radius, centerY);
			path.moveTo(pointX, pointY);
			radius = scale * 8;
			angle = 250 + i;
			pointX = (float) CurveUtils.polarX(angle, radius, centerX);
			pointY = (float) CurveUtils.polarY(angle, radius, centerY);
			ColorPathUtils.lineToInverse(scale, offset3, pointY, path, scale * offset2 + pointX);
			canvas.drawPath(path, paint);
			offset3 += .4f;
			offset2 += .5f;
		}

		offset1 = 0;
		offset2 = 0;
		offset3 = 0;
		// Fourteen spokes with outer ends at 70 … 96 degrees on radius 100*scale. Inner ends sit 2
		// degrees behind at radius 11*scale, with x pulled left by scale*offset1.
		for (float i = 2; i < 30; i += 2) {
			radius = scale * 100;
			angle = 68 + i;
			path.reset();
			pointX = (float) CurveUtils.polarX(angle, radius, centerX);
			pointY = (float) CurveUtils.polarY(angle, radius, centerY);
			path.moveTo(pointX, pointY);

			radius = scale * 11;
			angle = 66 + i;
			pointX = (float) CurveUtils.polarX(angle, radius, centerX);
			pointY = (float) CurveUtils.polarY(angle, radius, centerY);
			ColorPathUtils.lineToInverse(scale, offset3, pointY, path, pointX - scale * offset1);
			canvas.drawPath(path, paint);
			offset1 += .2f;
			offset3 += .4f;
		}

		offset1 = 0;
		offset3 = 0;
		// Fourteen spokes with outer ends at 132 … 158 degrees and inner ends 5 degrees ahead at
		// radius 7*scale. Here offset1 grows faster (0.5) and offset3 slower (0.1) than in the
		// earlier fans.
		for (float i = 2; i < 30; i += 2) {
			radius = scale * 100;
			angle = 130 + i;
			path.reset();
			pointX = (float) CurveUtils.polarX(angle, radius, centerX);
			pointY = (float) CurveUtils.polarY(angle, radius, centerY);
			path.moveTo(pointX, pointY);

			radius = scale * 7;
			angle = 135 + i;
			pointX = (float) CurveUtils.polarX(angle, radius, centerX);
			pointY = (float) CurveUtils.polarY(angle, radius, centerY);
			ColorPathUtils.lineToInverse(scale, offset3, pointY, path, pointX - scale * offset1);
			paint.setStrokeWidth(unit/3);
			canvas.drawPath(path, paint);
			offset1 += .5f;
			offset3 += .1f;
		}


		// Dashing is cleared and the style set to FILL so the glyphs render solid. Each color is
		// #AARRGGBB with a low alpha byte so the digits stay faint. This first column sits 15
		// units right of center, with rows 4 units apart starting unit*10 from the top.
		paint.setColor(Color.parseColor("#40a7a8e3"));
		paint.setPathEffect(null);
		paint.setTextSize(unit * 4);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText("0", centerX + unit * 15, unit * 10, paint);
		canvas.drawText("0", centerX + unit * 15, unit * 14, paint);
		canvas.drawText("1", centerX + unit * 15, unit * 18, paint);
		canvas.drawText("0", centerX + unit * 15, unit * 22, paint);
		canvas.drawText("0", centerX + unit * 15, unit * 26, paint);

		paint.setTextSize(unit * 4);
		paint.setColor(Color.parseColor("#26a7a8e3"));
		// Columns anchored to bottomY are offset upward from the bottom edge, so they follow the
		// view's lower edge rather than its center.
		canvas.drawText("0", centerX - unit * 16, bottomY - unit * 28, paint);
		canvas.drawText("0", centerX - unit * 16, bottomY - unit * 24, paint);
		canvas.drawText("0", centerX - unit * 16, bottomY - unit * 20, paint);
		canvas.drawText("1", centerX - unit * 16, bottomY - unit * 16, paint);
		canvas.drawText("0", centerX - unit * 16, bottomY - unit * 12, paint);

		paint.setTextSize(unit * 5);
		paint.setColor(Color.parseColor("#33a7a8e3"));
		canvas.drawText("1", centerX - unit * 24, centerY - unit * 3, paint);
		canvas.drawText("1", centerX - unit * 24, centerY + unit * 1, paint);
		canvas.drawText("0", centerX - unit * 24, centerY + unit * 5, paint);
		canvas.drawText("0", centerX - unit * 24, centerY + unit * 9, paint);
		canvas.drawText("0", centerX - unit * 24, centerY + unit * 13, paint);

		paint.setColor(Color.parseColor("#1Da7a8e3"));
		paint.setTextSize(unit * 6);
		canvas.drawText("0", centerX + unit * 15, centerY - unit * 8, paint);
		canvas.drawText("0", centerX + unit * 15, centerY - unit * 2, paint);
		canvas.drawText("0", centerX + unit * 15, centerY + unit * 4, paint);
		canvas.drawText("1", centerX + unit * 15, centerY + unit * 10, paint);
		canvas.drawText("0", centerX + unit * 15, centerY + unit * 16, paint);


		paint.setTextSize(unit * 3);
		paint.setColor(Color.parseColor("#26a7a8e3"));
		canvas.drawText("1", centerX - unit * 10, bottomY - unit * 35, paint);
		canvas.drawText("1", centerX - unit * 10, bottomY - unit * 32, paint);
		canvas.drawText("0", centerX - unit * 10, bottomY - unit * 29, paint);
		canvas.drawText("1", centerX - unit * 10, bottomY - unit * 26, paint);

		// These text sizes use scale rather than unit, so glyph size follows scale while row
		// spacing still follows unit.
		paint.setTextSize(scale * 3);
		paint.setColor(Color.parseColor("#33a7a8e3"));
		canvas.drawText("0", centerX + unit * 10, bottomY - unit * 32, paint);
		canvas.drawText("0", centerX + unit * 10, bottomY - unit * 29, paint);
		canvas.drawText("1", centerX + unit * 10, bottomY - unit * 26, paint);


		paint.setTextSize(scale * 3);
		paint.setColor(Color.parseColor("#4Da7a8e3"));
		canvas.drawText("0", centerX - unit * 10, unit * 32, paint);
		canvas.drawText("0", centerX - unit * 10, unit * 29, paint);
		canvas.drawText("1", centerX - unit * 10, unit * 26, paint);
		canvas.drawText("0", centerX - unit * 10, unit * 23, paint);

		paint.setTextSize(scale * 3.5f);
		canvas.drawText("0", centerX + unit * 20, bottomY - unit * 25, paint);
		canvas.drawText("0", centerX + unit * 20, bottomY - unit * 22, paint);
		canvas.drawText("1", centerX + unit * 20, bottomY - unit * 19, paint);
		canvas.drawText("1", centerX + unit * 20, bottomY - unit * 16, paint);

		paint.setColor(Color.parseColor("#33a7a8e3"));
		paint.setTextSize(scale * 4);
		canvas.drawText("0", centerX + unit * 2, centerY + unit * 15, paint);
		canvas.drawText("0", centerX + unit * 2, centerY + unit * 19, paint);
		canvas.drawText("1", centerX + unit * 2, centerY + unit * 23, paint);
		canvas.drawText("1", centerX + unit * 2, centerY + unit * 27, paint);

		paint.setColor(Color.parseColor("#33a7a8e3"));
		paint.setTextSize(scale * 5);
		// Rows here climb from 12 to 32 units above center in 5-unit steps.
		canvas.drawText("0", centerX - unit * 2, centerY - unit * 12, paint);
		canvas.drawText("0", centerX - unit * 2, centerY - unit * 17, paint);
		canvas.drawText("1", centerX - unit * 2, centerY - unit * 22, paint);
		canvas.drawText("1", centerX - unit * 2, centerY - unit * 27, paint);
		canvas.drawText("1", centerX - unit * 2, centerY - unit * 32, paint);


		paint.setTextSize(scale * 5);
		paint.setColor(Color.parseColor("#1Da7a8e3"));
		canvas.drawText("0", centerX - unit * 20, unit * 5, paint);
		canvas.drawText("0", centerX - unit * 20, unit * 9, paint);
		canvas.drawText("1", centerX - unit * 20, unit * 13, paint);
		canvas.drawText("1", centerX - unit * 20, unit * 17, paint);
		canvas.drawText("0", centerX - unit * 20, unit * 21, paint);


		paint.set(initialPaint);
		// Logs this frame's draw time in milliseconds.
		Log.d("Hey2", "" + (System.currentTimeMillis() - startTime));
	}

	@Override
	public boolean isActive() {
		// Always reports active; no state gates it.
		return true;

	}

}
