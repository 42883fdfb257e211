/*
 * Paints a layered landscape: a translucent background, a ridge with rounded corners, two
 * quadratic-curve slopes, and finally 200 random glowing dots. Each layer is drawn solid, then
 * drawn again blurred in a translucent tint, then repeated lower as a half-transparent black band.
 * One Paint, Path and blur filter are kept in fields and mutated layer by layer, so colour, path
 * effect and mask filter must be set before each drawPath and the mask filter cleared after each
 * blurred pass. Values returned by helper calls give the y at which each shaded copy starts.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.badge.PathMathUtils;

public final class WaveView extends PatternViewBase {
	public final int width;
	public final int height;
	public final int strokeWidth;
	public Paint paint;
	public Path path;
	public final float waveHeight;
	public final BlurMaskFilter blurFilter;

	public WaveView(Context context, int width, int height, int index) {
		super(context);

		List<String[]> colorList = getPossibleColorList();
		if (colorList == null || index < 0 || index >= colorList.size()) {
			index = 0;
		}
		String[] colors = colorList.get(index);

		this.width = width;
		this.height = height;
		// strokeWidth is height/40 (48 for height 1920) and serves as the horizontal step unit for
		// path points.
		this.strokeWidth = height / 40;

		path = new Path();

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth * 2);
		path = new Path();
		// The paint left in the field is anti-aliased, filled and starts black. onDraw changes its
		// colour, path effect and mask filter, and those settings persist into the next onDraw
		// call.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(Color.BLACK);
		// The multiplication and first division are integer: height 1920 gives 1056, then 10.56
		// after dividing by 100f. This is the small vertical shift between a layer and its shaded
		// copy.
		waveHeight = height * 55 / 100 / 100f;
		// One radius-100 blur is shared by every glow pass; it is attached just before a blurred
		// draw and removed right after.
		blurFilter = new BlurMaskFilter(100, BlurMaskFilter.Blur.NORMAL);
	}

	@Override public final boolean isActive() {
		return true;
	}

	@Override public List<String[]> getPossibleColorList() {
		List<String[]> items = new LinkedList<>();
		// Only one colour set exists, so every index resolves to entry 0.
		items.add(new String[] {"#c39bb3","#e6d5cb","#ffffff","#00a3999f","#30082a","#000000","#16b89f","#00509c","#0D000000","#e663e1"});
		return items;
	}

	@Override public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.parseColor("#801c2f74"));

		// The corner effect rounds every joint of the polyline below with radius width/5 (216 for
		// width 1080), turning the sharp peak into a smooth hill.
		paint.setPathEffect(new CornerPathEffect(width / 5));
		path.reset();
		// For 1080×1920 the ridge runs from (0,1152) up to a peak at (780,640), back down to 1152,
		// one strokeWidth past the right edge, then closes along the bottom. The fill therefore
		// covers everything below the ridge.
		path.moveTo(0, (3 * height) / 5f);
		path.lineTo(width / 3f, height / 2f);
		path.lineTo(width / 2f, height / 2f - height / 10f);
		path.lineTo(width / 2f + strokeWidth * 5, height / 3f);
		path.lineTo(width / 2f + strokeWidth * 10, height / 2f);
		path.lineTo(width / 2f + strokeWidth * 12, height / 2f + height / 20);
		path.lineTo(width / 2f + strokeWidth * 16, height / 2f + waveHeight * 10);
		path.lineTo(width / 2f + strokeWidth * 20, (3 * height) / 5f);
		path.lineTo(width + strokeWidth, (3 * height) / 5f);
		path.lineTo(width, height);
		path.lineTo(0, height);
		path.lineTo(0, (3 * height) / 5f);
		// On the first onDraw the paint is still black here. On later calls it carries the
		// translucent white last set in the dot loop, because nothing sets a colour before this
		// draw.
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#4Dbe3d68"));
		paint.setMaskFilter(blurFilter);
		canvas.drawPath(path, paint);
		paint.setMaskFilter(null);
		paint.setColor(Color.parseColor("#4Dbe3d68"));
		// The returned y becomes the left start of the shaded copy. That copy repeats the ridge
		// with several points lowered by waveHeight and is filled in #80000000.
		float firstDrawFrom = DrawUtils.drawAndAdvance(canvas,path,paint,(3f * height) / 5f,waveHeight);

		path.moveTo(0, firstDrawFrom);
		path.lineTo(width / 3f, height / 2f + waveHeight);
		path.lineTo(width / 2f + strokeWidth * 12,
		PathMathUtils.twoLineToSum(path,width / 2f + strokeWidth * 5,
		PathMathUtils.lineToSumFloat(height / 2f - height / 10f, waveHeight, path,width / 2f,height / 3f, waveHeight),width / 2f + strokeWidth * 10,  (height / 2f + waveHeight),(height / 2f + height / 20), waveHeight
        ));
		path.lineTo(width / 2f + strokeWidth * 16, height / 2f + waveHeight * 10 + waveHeight);
		path.lineTo(width / 2f + strokeWidth * 20, firstDrawFrom);
		path.lineTo(width + strokeWidth, firstDrawFrom);
		path.lineTo(width, height);
		path.lineTo(0, height);
		path.lineTo(0, (3 * height) / 5f);
		paint.setColor(Color.parseColor("#80000000"));
		canvas.drawPath(path, paint);

		// Clearing the corner effect keeps the quadTo curves below exactly as given; leaving it
		// set would also round their joints.
		paint.setPathEffect(null);

		path.reset();
		// This slope runs from the left edge at 0.55·height, curving down to the bottom-right
		// corner. Its strokeWidth*4 offsets shift its points right of the later unshifted slope
		// that starts at height/2.
		path.moveTo(0, height / 2f + height / 20f);
		path.quadTo(width / 4f + strokeWidth * 4, height / 2f + height / 20f, width * 2 / 5f + strokeWidth * 4, height / 2f + height / 8f);
		path.quadTo(width / 2f + strokeWidth * 4, height / 2f + height / 5f, width * 3 / 4f + strokeWidth * 4, height * 4 / 5f);
		path.quadTo(width * 85 / 100f + strokeWidth * 4, height * 85 / 100f, width, height);
		path.lineTo(0, height);
		path.lineTo(0, height / 2f);

		canvas.drawPath(path,paint);

		paint.setColor(Color.parseColor("#4Dbe3d68"));
		paint.setMaskFilter(blurFilter);
		canvas.drawPath(path, paint);
		paint.setMaskFilter(null);
		paint.setColor(Color.parseColor("#4Dbe3d68"));
		float secondDrawFrom = DrawUtils.drawAndAdvance(canvas,path,paint,height / 20f,height / 2f + waveHeight );

		// The shaded copy starts at the returned y, with curve points waveHeight lower and
		// slightly further right.
		path.moveTo(0, secondDrawFrom);
		path.quadTo(width / 4f + strokeWidth * 4, height / 2f + height / 20f + waveHeight, width * 2 / 5f + strokeWidth * 4, height / 2f + height / 8f + waveHeight);
		path.quadTo(width / 2f + strokeWidth * 4, height / 2f + height / 5f + waveHeight, width * 3 / 4f + strokeWidth + strokeWidth * 4, height * 4 / 5f + waveHeight);
		path.quadTo(width * 85 / 100f + strokeWidth + strokeWidth * 4, height * 85 / 100f, width, height);
		path.lineTo(0, height);
		path.lineTo(0, height / 2f);
		paint.setColor(Color.parseColor("#80000000"));
		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor("#4Dbe3d68"));
		path.reset();
		// The third slope uses the same curve without horizontal offsets, so it lies left of and
		// beneath the previous one. Solid, glow and shaded passes follow as before.
		path.moveTo(0, height / 2f);
		path.quadTo(width / 4f, height / 2f + height / 20f, width * 2 / 5f, height / 2f + height / 8f);
		path.quadTo(width / 2f, height / 2f + height / 5f, width * 3 / 4f, height * 4 / 5f);
		path.quadTo(width * 85 / 100f, height * 85 / 100f, width, height);
		path.lineTo(0, height);
		path.lineTo(0, height / 2f);

		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor("#4Dbe3d68"));
		paint.setMaskFilter(blurFilter);
		canvas.drawPath(path, paint);
		paint.setMaskFilter(null);

		paint.setColor(Color.parseColor("#4Dbe3d68"));
		PathMathUtils.drawResetMoveTo(canvas,path,paint,0,height / 2f + waveHeight);
		path.quadTo(width / 4f, height / 2f + height / 20f + waveHeight, width * 2 / 5f, height / 2f + height / 8f + waveHeight);
		path.quadTo(width / 2f, height / 2f + height / 5f + waveHeight, width * 3 / 4f + strokeWidth, height * 4 / 5f + waveHeight);
		path.quadTo(width * 85 / 100f + strokeWidth, height * 85 / 100f, width, height);
		path.lineTo(0, height);
		path.lineTo(0, height / 2f);
		paint.setColor(Color.parseColor("#80000000"));

		// Divide, returned for height and 10, shifts the next copies of this slope downward;
		// thirdDrawFrom later starts the last one.
		float Divide = PathMathUtils.drawResetDivide(canvas,path,paint,height,10);
		path.moveTo(0, height / 2f + height / 20f + Divide);
		path.quadTo(width / 4f + strokeWidth * 4, height / 2f + height / 20f + Divide, width * 2 / 5f + strokeWidth * 4, height / 2f + height / 8f + height / 8);
		path.quadTo(width / 2f + strokeWidth * 4, height / 2f + height / 5f + Divide, width * 3 / 4f + strokeWidth * 4, height * 4 / 5f + Divide);
		path.quadTo(width * 85 / 100f + strokeWidth * 4, height * 85 / 100f + Divide, width, height);
		path.lineTo(0, height);
		path.lineTo(0, height / 2f);
		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor("#4Dbe3d68"));
		paint.setMaskFilter(blurFilter);
		canvas.drawPath(path, paint);
		paint.setMaskFilter(null);

		//Draw lines
		paint.setColor(Color.parseColor("#4Dbe3d68"));
		float thirdDrawFrom = DrawUtils.drawAndAdvance(canvas,path,paint,secondDrawFrom,Divide);

		path.moveTo(0, thirdDrawFrom);
		path.quadTo(width / 4f + strokeWidth * 4, height / 2f + height / 20f + waveHeight + Divide, width * 2 / 5f + strokeWidth * 4, height / 2f + height / 8f + waveHeight + Divide);
		path.quadTo(width / 2f + strokeWidth * 4, height / 2f + height / 5f + waveHeight + Divide, width * 3 / 4f + strokeWidth + strokeWidth * 4, height * 4 / 5f + waveHeight + Divide);
		path.quadTo(width * 85 / 100f + strokeWidth + strokeWidth * 4, height * 85 / 100f + Divide, width, height);
		path.lineTo(0, height);
		path.lineTo(0, height / 2f);

		paint.setColor(Color.parseColor("#80000000"));

		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor("#4Dd75b58"));
		// Each pass draws two translucent white dots at independent random points: a blurred
		// radius-4 glow and a sharp radius-3 dot. That makes 200 dots whose positions change on
		// every redraw. Random.nextInt(width) throws IllegalArgumentException when width is 0 or
		// less.
		for (int i = 0; i < 100; i++) {
			paint.setColor(Color.parseColor("#4Dffffff"));
			paint.setMaskFilter(blurFilter);
			canvas.drawCircle(new Random().nextInt(width), PathMathUtils.randomInt((3 * height) / 4), 4, paint);
			paint.setMaskFilter(null);
			paint.setColor(Color.parseColor("#4Dffffff"));

			canvas.drawCircle(new Random().nextInt(width), PathMathUtils.randomInt((3 * height) / 4), 3, paint);
		}
	}
}
