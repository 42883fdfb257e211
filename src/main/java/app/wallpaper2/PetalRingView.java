/*
 * Paints a vertical gradient background and then rings of narrow filled petals, each with a dot at
 * its tip, running out from three anchor points. Petals at (leftX, leftY) use palette entry 0;
 * those at (rightX, rightY) and (negOffset, midY) use entry 1. The constructor picks a palette and
 * derives all geometry from the given pixel size. For each angle step, onDraw stores tip and
 * control coordinates in fields, then builds the petals in the shared path with the shared
 * strokePaint, switching its color between the two petal colors.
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

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class PetalRingView extends PatternViewBase{
	@Override
	public final boolean isActive(){
		return true;
	}

	/**
	 * The control points are shifted sideways by this amount in opposite directions. The out and
	 * back curves therefore separate only slightly, and each filled petal is a thin sliver. At
	 * width 1080 the shift is 3 px.
	 */
	public final float curveSize;
	public float dotRadius;
	/**
	 * Pixel size from the constructor, used instead of the canvas size.
	 */
	public final float width,height;
	public float radius;
	public final float petalLength;
	public final float centerRadius;
	/**
	 * The three anchors: (leftX, leftY) at two thirds of the width and four fifths of the height,
	 * (rightX, rightY) at the same x and one sixth of the height, and (negOffset, midY) just past
	 * the left edge at half height. For 1080 by 1920 they are (720, 1536), (720, 320) and (-18,
	 * 960).
	 */
	public final float leftX, leftY, rightX, rightY, negOffset, midY;
	/**
	 * Only entries 0 and 1, the petal colors that every palette shares, and entries 2 and 3 for
	 * the background are read.
	 */
	public final String[] colors;
	/**
	 * Per-step values written by onDraw: tips use the full radius and control points use half of
	 * it. After a draw they hold the last step's values.
	 */
	public float tipX, tipY, outerTipX, outerTipY, outerCtrlX, ctrlX, ctrlY, innerLeftY, innerTipX, innerTipY, innerCtrlX, innerCtrlY;
	public final Path path;
	/**
	 * strokePaint is set to fill, so petals and dots are filled shapes.
	 */
	public final Paint strokePaint, backgroundPaint;
	public double angleRad;
	public final float halfDot;

	public PetalRingView(Context context, int widthPx, int heightPx, int colorIndex){
		super(context);
		System.currentTimeMillis();
		List possibleColorList = getPossibleColorList();
		// An out-of-range colorIndex falls back to palette 0.
		if(possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()){
			colors = (String[])possibleColorList.get(colorIndex);
		}else{
			colors = (String[])possibleColorList.get(0);
		}
		path = new Path();
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		width = (float)widthPx;
		height = (float)heightPx;
		// All sizes scale from width. At 1080 px, unit is 18, petalLength 108, centerRadius 270,
		// halfDot 9 and curveSize 3.
		float unit = width / 60.0F;
		petalLength = width / 10.0F;
		centerRadius = width / 4.0F;
		halfDot = unit / 2.0F;
		int leftXValue = widthPx * 2;
		// Integer division before the float store rounds each anchor down to a whole pixel.
		leftX = leftXValue / 3;
		leftY = heightPx * 4 / 5;
		rightX = leftX;
		rightY = heightPx / 6;
		negOffset = -unit;
		midY = heightPx / 2;
		curveSize = unit / 6.0F;
		strokePaint.setStyle(Paint.Style.FILL);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(unit / 5.0F);
		strokePaint.setColor(Color.parseColor(colors[0]));
		float centerX = widthPx / 2;
		// The background runs from colors[2] over the top 30% of the height to colors[3] at the
		// bottom.
		LinearGradient gradient = new LinearGradient(centerX, 0.0F, centerX, height, new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[3])}, new float[]{0.3F, 1.0F}, Shader.TileMode.CLAMP);
		backgroundPaint = new Paint();
		backgroundPaint.setDither(true);
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setShader(gradient);
	}

	@Override
	public List<String[]> getPossibleColorList(){
		// A new list is built on each call; the constructor calls it once.
		LinkedList list = new LinkedList();
		list.add(new String[]{"#4dF6358A","#4d80E0FF","#041432","#096098"});
		list.add(new String[]{"#4dF6358A","#4d80E0FF","#104C50","#1C8A91"});
		list.add(new String[]{"#4dF6358A","#4d80E0FF","#125437","#1E8A5B"});
		list.add(new String[]{"#4dF6358A","#4d80E0FF","#379683","#8EE4AF"});
		list.add(new String[]{"#4dF6358A","#4d80E0FF","#0B320D","#239F2A"});
		list.add(new String[]{"#4dF6358A","#4d80E0FF","#2E320B","#859121"});
		list.add(new String[]{"#4dF6358A","#4d80E0FF","#3E1D0E","#92431F"});
		list.add(new String[]{"#4dF6358A","#4d80E0FF","#300A1A","#901D4D"});
		list.add(new String[]{"#4dF6358A","#4d80E0FF","#2A0A30","#7C1F8D"});
		list.add(new String[]{"#4dF6358A","#4d80E0FF","#46462E","#909050"});
		return list;
	}

	// Draws 30 petals at 12-degree steps around each of the three centers.
	@Override
	public final void onDraw(Canvas canvas){
		// The background rectangle is drawn first so the petals paint over it.
		super.onDraw(canvas);
		System.currentTimeMillis();

		canvas.drawRect(new RectF(0,0,width,height),backgroundPaint);
		for(int step = 0; step < 30; ++step){
			// radius is the same on every step, centerRadius + petalLength, which is 378 at width
			// 1080.
			radius = centerRadius + petalLength;
			// The angle is step × 12 degrees in radians; step 5 gives 60°, about 1.047.
			angleRad = (double)(2 * step * 6) * Math.PI / 180.0D;
			tipX = (float)ViewHelper.cosWeighted(angleRad, (double)radius, leftX);
			tipY = (float)ViewHelper.sinWeighted(angleRad, (double)radius, leftY);
			outerTipX = (float)ViewHelper.cosWeighted(angleRad, (double)radius, rightX);
			outerTipY = (float)ViewHelper.sinWeighted(angleRad, (double)radius, rightY);
			innerTipX = (float)ViewHelper.cosWeighted(angleRad, (double)radius, negOffset);
			innerTipY = (float)ViewHelper.sinWeighted(angleRad, (double)radius, midY);
			// Control points come from the same angle at half the radius, paired with the same
			// anchor as their tip.
			ctrlX = (float)ViewHelper.cosWeighted(angleRad, (double)(radius / 2.0F), leftX);
			ctrlY = (float)ViewHelper.sinWeighted(angleRad, (double)(radius / 2.0F), leftY);
			outerCtrlX = (float)ViewHelper.cosWeighted(angleRad, (double)(radius / 2.0F), rightX);
			innerLeftY = (float)ViewHelper.sinWeighted(angleRad, (double)(radius / 2.0F), rightY);
			innerCtrlX = (float)ViewHelper.cosWeighted(angleRad, (double)(radius / 2.0F), negOffset);
			innerCtrlY = (float)ViewHelper.sinWeighted(angleRad, (double)(radius / 2.0F), midY);
			dotRadius = halfDot;
			boolean nonNegative, inFirstHalf;
			if(step >= 0){
				nonNegative = true;
			}else{
				nonNegative = false;
			}
			// Steps 0 through 15, up to 180°, shift the outgoing control by (-curveSize,
			// +curveSize) and the return control the opposite way. Steps 16 through 29 flip the y
			// shifts.
			if(step <= 15){
				inFirstHalf = true;
			}else{
				inFirstHalf = false;
			}
			if(nonNegative & inFirstHalf){
				strokePaint.setColor(Color.parseColor(colors[0]));
				path.reset();
				path.moveTo(leftX, leftY);
				path.quadTo(ctrlX - curveSize, ctrlY + curveSize, tipX, tipY);
				path.quadTo(ctrlX + curveSize, ctrlY - curveSize, leftX, leftY);
				canvas.drawPath(path,strokePaint);
				// Each dot is drawn after its petal, in the same color, centered on the tip with
				// radius halfDot.
				canvas.drawCircle(tipX, tipY, dotRadius, strokePaint);
				strokePaint.setColor(Color.parseColor(colors[1]));
				path.reset();
				path.moveTo(rightX, rightY);
				path.quadTo(outerCtrlX - curveSize, innerLeftY + curveSize, outerTipX, outerTipY);
				path.quadTo(outerCtrlX + curveSize, innerLeftY - curveSize, rightX, rightY);
				canvas.drawCircle(outerTipX, outerTipY, dotRadius, strokePaint);
				// PathMathUtils.drawResetMoveTo receives the canvas, the path still holding the
				// right-anchor petal, the paint and the third anchor. The third petal is then
				// built on that same path and drawn at the end of this branch.
				PathMathUtils.drawResetMoveTo(canvas,path,strokePaint,negOffset,midY);
				path.quadTo(innerCtrlX - curveSize, innerCtrlY + curveSize, innerTipX, innerTipY);
				path.quadTo(innerCtrlX + curveSize, innerCtrlY - curveSize, negOffset, midY);
				canvas.drawCircle(innerTipX, innerTipY, dotRadius, strokePaint);
				canvas.drawPath(path,strokePaint);
			}else if((step > 15) & (step <= 30)){
				// The same three petals as above, with the y shifts of both controls reversed.
				strokePaint.setColor(Color.parseColor(colors[0]));
				path.reset();
				path.moveTo(leftX, leftY);
				path.quadTo(ctrlX - curveSize, ctrlY - curveSize, tipX, tipY);
				path.quadTo(ctrlX + curveSize, ctrlY + curveSize, leftX, leftY);
				canvas.drawPath(path,strokePaint);
				canvas.drawCircle(tipX, tipY, dotRadius, strokePaint);
				strokePaint.setColor(Color.parseColor(colors[1]));
				path.reset();
				path.moveTo(rightX, rightY);
				path.quadTo(outerCtrlX - curveSize, innerLeftY - curveSize, outerTipX, outerTipY);
				path.quadTo(outerCtrlX + curveSize, innerLeftY + curveSize, rightX, rightY);
				canvas.drawCircle(outerTipX, outerTipY, dotRadius, strokePaint);
				PathMathUtils.drawResetMoveTo(canvas,path,strokePaint,negOffset,midY);
				path.quadTo(innerCtrlX - curveSize, innerCtrlY - curveSize, innerTipX, innerTipY);
				path.quadTo(innerCtrlX + curveSize, innerCtrlY + curveSize, negOffset, midY);
				canvas.drawCircle(innerTipX, innerTipY, dotRadius, strokePaint);
				canvas.drawPath(path,strokePaint);
			}else if((step > 30) & (step <= 45)){
				strokePaint.setColor(Color.parseColor(colors[0]));
				path.reset();
				path.moveTo(leftX, leftY);
				System.currentTimeMillis();
				path.quadTo(ctrlX + curveSize, ctrlY - curveSize, tipX, tipY);
				path.quadTo(ctrlX - curveSize, ctrlY + curveSize, leftX, leftY);
				canvas.drawPath(path,strokePaint);
				canvas.drawCircle(tipX, tipY, dotRadius, strokePaint);
				strokePaint.setColor(Color.parseColor(colors[1]));
				path.reset();
				path.moveTo(rightX, rightY);
				path.quadTo(outerCtrlX + curveSize, innerLeftY - curveSize, outerTipX, outerTipY);
				path.quadTo(outerCtrlX - curveSize, innerLeftY + curveSize, rightX, rightY);
				canvas.drawPath(path,strokePaint);
				canvas.drawCircle(outerTipX, outerTipY, dotRadius, strokePaint);
			}else if((step > 45) & (step < 60)){
				strokePaint.setColor(Color.parseColor(colors[0]));
				path.reset();
				path.moveTo(leftX, leftY);
				path.quadTo(ctrlX + curveSize, ctrlY + curveSize, tipX, tipY);
				path.quadTo(ctrlX - curveSize, ctrlY - curveSize, leftX, leftY);
				canvas.drawPath(path,strokePaint);
				canvas.drawCircle(tipX, tipY, dotRadius, strokePaint);
				strokePaint.setColor(Color.parseColor(colors[1]));
				path.reset();
				path.moveTo(rightX, rightY);
				path.quadTo(outerCtrlX + curveSize, innerLeftY + curveSize, outerTipX, outerTipY);
				path.quadTo(outerCtrlX - curveSize, innerLeftY - curveSize, rightX, rightY);
				canvas.drawPath(path,strokePaint);
				canvas.drawCircle(outerTipX, outerTipY, dotRadius, strokePaint);
			}
		}
	}
}
