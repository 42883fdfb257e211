/*
 * Paints a fixed violet sweep-gradient glow over black, rotated 28 degrees counterclockwise about
 * a pivot at mid-width and 60% of the height.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;

import java.util.LinkedList;
import java.util.List;

public final class SweepGradientView extends PatternViewBase {

	public final int viewWidth, viewHeight;
	public final Paint gradientPaint;

	public SweepGradientView(Context context, int dw, int dh, int number) {
		super(context);

		// Element base
		viewWidth = dw;
		viewHeight = dh;

		// Paints
		gradientPaint = new Paint();

		// Get possible colors
		List<String[]> colorSet = getPossibleColorList();
		String[] colorPair;

		if(colorSet != null && number >= 0 && number < colorSet.size())
			colorPair = colorSet.get(number);
		else
			colorPair = colorSet.get(0);
	}

	@Override
	public final boolean isActive() { return true; }

	@Override
	public List<String[]> getPossibleColorList() {

		List<String[]> output = new LinkedList<>();
		String violet = "#9400D3";
		String indigo = "#4B0082";
		String black = "#000000";

		// Fixed colors
		output.add(new String[]{violet, indigo, black});    // 9400D3, 4B0082, 000000 - Violet | Indigo | Black

		return output;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Initialize
		canvas.drawColor(Color.BLACK);
		// All later drawing happens in this rotated space; rotate(28) about the same pivot later
		// turns it back.
		canvas.rotate(-28, viewWidth / 2f, viewHeight * 60 / 100f);
		// Eight-digit strings carry the alpha byte first, so the same violet fades through alphas
		// 99, 66 and 33 before black.
		int[] baseGradient = {
			Color.parseColor("#9971fc"),
			Color.parseColor("#999971fc"),
			Color.parseColor("#669971fc"),
			Color.parseColor("#339971fc"),
			Color.BLACK
		};
		// Stop positions as fractions of a full turn, one per color; SweepGradient throws
		// IllegalArgumentException if the two arrays differ in length.
		float[] gradientFactor = {
			0.0f,
			0.6f,
			0.65f,
			0.68f,
			1.0f
		};

		SweepGradient lightGradient = new SweepGradient(viewWidth * 5 / 7f, viewHeight * 60 / 100f, baseGradient, gradientFactor);

		// Gradient drawing
		gradientPaint.setDither(true);
		gradientPaint.setShader(lightGradient);
		gradientPaint.setStyle(Paint.Style.FILL);
		// The rectangle extends half a width past each side, e.g. -540 to 1620 horizontally for
		// width 1080, so the rotated canvas stays covered.
		canvas.drawRect(-viewWidth / 2f, -viewWidth / 2f, 3 * viewWidth / 2f, viewWidth / 2f + viewHeight, gradientPaint);

		canvas.save();
		canvas.rotate(28, viewWidth / 2f, viewHeight * 60 / 100f);
		canvas.save();
	}
}
