/*
 * Builds a static wallpaper of half-circle spirals from arcs, with an optional moving dotted
 * overlay. The constructor picks a colour pair, sets up four stroke paints and fills two paths
 * with upper and lower half-arcs whose ends meet on the line y = arcHeight. It also configures two
 * repeating ObjectAnimators that drive setPhase_23 by the property name "phase_23". setPhase_23
 * swaps in a fresh dash effect on the dash paints, and onDraw draws both paths twice: first solid,
 * then dotted.
 */
package app.wallpaper2;

import compat.AnimatorCompat;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.animation.LinearInterpolator;

import java.util.LinkedList;
import java.util.List;

public final class DashedArcView extends PatternViewBase
{
	/**
	 * Vertical position shared by every arc centre, and also the scale of the dot gap and dash
	 * phase in setPhase_23.
	 */
	public final float arcHeight;
	public final RectF rect;
	
	/**
	 * dashPaintA strokes frontPath and dashPaintB strokes backPath, so the two paths can carry
	 * different colours from the same pair.
	 */
	public final Paint dashPaintA;
	public final Paint dashPaintB;
	public final Paint thinPaint;
	
	public final Paint primaryPaint;
	public final Path frontPath;
	
	public final Path backPath;
	/**
	 * Two colour strings; index 0 feeds primaryPaint and dashPaintA, index 1 feeds dashPaintB and
	 * thinPaint.
	 */
	public final String[] colors;
	
	public DashedArcView(final int width, final int height, final int colorIdx, final Context context, final String customColor)
	{
		super(context);
		
		// The prefix becomes the alpha byte of an #AARRGGBB string, so customColor has to be six
		// hex digits or Color.parseColor throws.
		if(colorIdx == -1 && customColor != null)
			colors = new String[]{"#26" + customColor, "#33" + customColor};
		else
		{
			final List<String[]> colorList = getPossibleColorList();
			
			// An index outside the list, including -1 without a custom colour, falls back to the
			// first pair.
			if(colorList != null && colorIdx >= 0 && colorIdx < colorList.size())
				colors = colorList.get(colorIdx);
			else
				colors = colorList.get(0);
		}
		
		// Integer arithmetic: height 1500 gives 3000 / 3 = 1000, and the result is truncated
		// before being stored as a float.
		arcHeight = height * 2 / 3;
		
		rect = new RectF();
		
		primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dashPaintA = new Paint(Paint.ANTI_ALIAS_FLAG);
		dashPaintB = new Paint(Paint.ANTI_ALIAS_FLAG);
		thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		frontPath = new Path();
		backPath = new Path();
		new Path();
		new Path();
		
		primaryPaint.setStrokeWidth(4);
		primaryPaint.setStyle(Paint.Style.STROKE);
		primaryPaint.setColor(Color.parseColor(colors[0]));
		
		// Dotted strokes are width / 80 thick, for example 12 px at width 960, so with round caps
		// each one-pixel dash shows as a round dot of that diameter.
		dashPaintA.setStrokeWidth(width / 80);
		dashPaintA.setColor(Color.parseColor(colors[0]));
		dashPaintA.setStyle(Paint.Style.STROKE);
		dashPaintA.setDither(true);
		dashPaintA.setStrokeJoin(Paint.Join.ROUND);
		dashPaintA.setStrokeCap(Paint.Cap.ROUND);
		
		dashPaintB.setStrokeWidth(width / 80);
		dashPaintB.setColor(Color.parseColor(colors[1]));
		dashPaintB.setStyle(Paint.Style.STROKE);
		dashPaintB.setDither(true);
		dashPaintB.setStrokeJoin(Paint.Join.ROUND);
		dashPaintB.setStrokeCap(Paint.Cap.ROUND);
		
		thinPaint.setStrokeWidth(width / 160);
		thinPaint.setColor(Color.parseColor(colors[1]));
		thinPaint.setStyle(Paint.Style.STROKE);
		thinPaint.setDither(true);
		thinPaint.setStrokeJoin(Paint.Join.ROUND);
		thinPaint.setStrokeCap(Paint.Cap.ROUND);
		
		// Upper half-arcs shifted right of the centre, lower half-arcs centred
		int offset = width / 10;
		
		// With offset o, idx 0 adds an upper half-circle of radius o centred at width/2 + o. Then
		// cnt becomes 2o for a lower half-circle centred at width/2. The loop step makes cnt 4o
		// for an upper half-circle centred at width/2 + 2o. The ends meet at x = w/2+2o and
		// w/2-2o, so the three arcs form one spiral. Example: width 1000, o = 100 gives radii 100,
		// 200 and 400.
		for(int cnt = offset, idx = 0; idx <= 1; idx++, cnt += offset * 2)
		{
			int cx = idx == 0 ? width / 2 + offset : width / 2 + offset * 2;
			
			rect.set(cx - cnt, arcHeight - cnt, cx + cnt, arcHeight + cnt);
			// Start 180 with sweep 180 runs clockwise through 270 degrees, which is the top half
			// of the oval on a y-down canvas.
			frontPath.addArc(rect, 180, 180);
			
			if(idx == 0)
			{
				cnt += offset;
				rect.set(width / 2 - cnt, arcHeight - cnt, width / 2 + cnt, arcHeight + cnt);
				// Start 0 with sweep 180 passes through 90 degrees, giving the bottom half.
				backPath.addArc(rect, 0, 180);
			}
		}
		
		offset = width / 6;
		
		for(int cnt = offset, idx = 0; idx <= 1; idx++, cnt += offset * 2)
		{
			int cx = idx == 0 ? width / 2 + offset : width / 2 + offset * 2;
			
			rect.set(cx - cnt, arcHeight - cnt, cx + cnt, arcHeight + cnt);
			frontPath.addArc(rect, 180, 180);
			
			if(idx == 0)
			{
				cnt += offset;
				rect.set(width / 2 - cnt, arcHeight - cnt, width / 2 + cnt, arcHeight + cnt);
				backPath.addArc(rect, 0, 180);
			}
		}
		
		offset = width / 4;
		
		for(int cnt = offset, idx = 0; idx <= 1; idx++, cnt += offset * 2)
		{
			int cx = idx == 0 ? width / 2 + offset : width / 2 + offset * 2;
			
			rect.set(cx - cnt, arcHeight - cnt, cx + cnt, arcHeight + cnt);
			frontPath.addArc(rect, 180, 180);
			
			if(idx == 0)
			{
				cnt += offset;
				rect.set(width / 2 - cnt, arcHeight - cnt, width / 2 + cnt, arcHeight + cnt);
				backPath.addArc(rect, 0, 180);
			}
		}
		
		offset = width / 3;
		
		// For the two largest offsets, only the lower arc and the outer upper arc are added; the
		// small inner upper arc is left out.
		for(int cnt = offset, idx = 0; idx <= 1; idx++, cnt += offset * 2)
		{
			if(idx != 0)
			{
				int cx = offset * 2 + width / 2;
				rect.set(cx - cnt, arcHeight - cnt, cx + cnt, arcHeight + cnt);
				frontPath.addArc(rect, 180, 180);
			}
			
			if(idx == 0)
			{
				cnt += offset;
				rect.set(width / 2 - cnt, arcHeight - cnt, width / 2 + cnt, arcHeight + cnt);
				backPath.addArc(rect, 0, 180);
			}
		}
		
		offset = width / 3 + width / 10;
		
		for(int cnt = offset, idx = 0; idx <= 1; idx++, cnt += offset * 2)
		{
			if(idx != 0)
			{
				int cx = offset * 2 + width / 2;
				rect.set(cx - cnt, arcHeight - cnt, cx + cnt, arcHeight + cnt);
				frontPath.addArc(rect, 180, 180);
			}
			
			if(idx == 0)
			{
				cnt += offset;
				rect.set(width / 2 - cnt, arcHeight - cnt, width / 2 + cnt, arcHeight + cnt);
				// Here the lower half-arc goes into frontPath, so it is stroked with dashPaintA
				// rather than dashPaintB.
				frontPath.addArc(rect, 0, 180);
			}
		}
		
		// The ObjectAnimator resolves setPhase_23 from the name "phase_23" and moves it from 10 to
		// 0 over 50 seconds. It then plays backwards and forwards endlessly at a linear rate.
		final ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(this, "phase_23", 10f, 0f);
		phaseAnimator.setDuration(50000);
		phaseAnimator.setInterpolator(new LinearInterpolator());
		phaseAnimator.setRepeatMode(ValueAnimator.REVERSE);
		phaseAnimator.setRepeatCount(-1);
		
		if(Build.VERSION.SDK_INT >= 22)
			AnimatorCompat.applyApi22(phaseAnimator);
		
		final ObjectAnimator phaseAnimator2 = ObjectAnimator.ofFloat(this, "phase_23", 10f, 0f);
		
		phaseAnimator2.setDuration(50000);
		phaseAnimator2.setInterpolator(new LinearInterpolator());
		phaseAnimator2.setRepeatMode(ValueAnimator.REVERSE);
		phaseAnimator2.setRepeatCount(-1);
		// Same sweep as the first animator but offset by half a second.
		phaseAnimator2.setStartDelay(500);
		
		if(Build.VERSION.SDK_INT >= 22)
			AnimatorCompat.applyApi22(phaseAnimator2);
	}
	
	private void setPhase_23(final float phase)
	{
		// Each dash is one pixel on, then a gap of arcHeight / 2. The phase scales with arcHeight:
		// with arcHeight 1000, phase 10 shifts the pattern by 10000 px. Negative phases are
		// clamped to 0.
		final DashPathEffect dashPathEffect = new DashPathEffect(new float[]{1f, arcHeight / 2f}, Math.max(phase * arcHeight, 0));
		final CornerPathEffect cornerPathEffect = new CornerPathEffect(25 + 5);
		// The corner effect is applied to the path first, and the dashes are then laid along the
		// rounded result.
		final ComposePathEffect composePathEffect = new ComposePathEffect(dashPathEffect, cornerPathEffect);
		
		// All three paints share one effect instance, so they move in step.
		dashPaintA.setPathEffect(composePathEffect);
		dashPaintB.setPathEffect(composePathEffect);
		thinPaint.setPathEffect(composePathEffect);
	}
	
	@Override
	public final void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);
		
		final long now = System.currentTimeMillis();
		
		canvas.drawColor(Color.BLACK);
		
		// The solid 4-px strokes go down first, and the wider translucent dots are drawn on top of
		// them.
		canvas.drawPath(frontPath, primaryPaint);
		canvas.drawPath(backPath, primaryPaint);
		
		canvas.drawPath(frontPath, dashPaintA);
		canvas.drawPath(backPath, dashPaintB);
	}
	
	@Override
	public final boolean isActive()
	{
		return true;
	}
	
	@Override
	public List<String[]> getPossibleColorList()
	{
		// Each entry pairs one RGB value with two alpha prefixes: #26 for the solid and front
		// strokes, #33 for the back strokes.
		final List<String[]> list = new LinkedList<String[]>();
		
		list.add(new String[]{"#260BD318", "#330BD318"});
		list.add(new String[]{"#26FFCD02", "#33FFCD02"});
		list.add(new String[]{"#26FF0000", "#33FF0000"});
		list.add(new String[]{"#2687CEFA", "#3387CEFA"});
		list.add(new String[]{"#2601FDD7", "#3301FDD7"});
		list.add(new String[]{"#26FF2D55", "#33FF2D55"});
		list.add(new String[]{"#26C86EDF", "#33C86EDF"});
		list.add(new String[]{"#26808000", "#33808000"});
		list.add(new String[]{"#26F0A30A", "#33F0A30A"});
		list.add(new String[]{"#26A04000", "#33A04000"});
		list.add(new String[]{"#26CCCCCC", "#33CCCCCC"});
		list.add(new String[]{"#2676608A", "#3376608A"});
		list.add(new String[]{"#2687794E", "#3387794E"});
		list.add(new String[]{"#26D80073", "#33D80073"});
		list.add(new String[]{"#266D8764", "#336D8764"});
		list.add(new String[]{"#26825A2C", "#33825A2C"});
		list.add(new String[]{"#264d79ff", "#334d79ff"});
		list.add(new String[]{"#26ff6600", "#33ff6600"});
		list.add(new String[]{"#266A00FF", "#336A00FF"});
		list.add(new String[]{"#261BA1E2", "#331BA1E2"});
		
		return list;
	}
}
