/*
 * Draws a static wallpaper of concentric arcs on a black background. The constructor picks one
 * color and configures four stroke paints. It then builds two paths once: upper half-arcs centred
 * just right of the middle, and lower half-arcs centred on the middle. Each onDraw only clears the
 * canvas and strokes these prebuilt paths. The arcs are drawn twice, with a blurred halo paint
 * first and then with a sharper inner-blur paint on top.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import util.ColorPathUtils;

import java.util.LinkedList;
import java.util.List;

public final class ArcPattern extends PatternViewBase {
	
	
	/**
	 * Always holds exactly one color string, and only colors[0] is read; it must be a string that
	 * Color.parseColor accepts.
	 */
	public final String[] colors;
	
	public final RectF rect;
	public final Paint blurPaint;
	public final Paint innerPaint;
	public final Paint midPaint;
	public final Paint outerPaint;
	public final Path upperArcs;
	public final Path lowerArcs;
	/**
	 * Computed with integer division before widening to float, so an odd height drops the half
	 * pixel; it is the y of the shared centre line of every arc.
	 */
	public final float halfHeight;
	
	
	public ArcPattern(final int width, final int height, int graphicSpeed, Context context, String currentAppName) {
		super(context);
		// When the speed is -1 and an app name is given, the color comes from that name; if the
		// result does not parse as a color, the paint setup below throws IllegalArgumentException.
		if (graphicSpeed == -1 && currentAppName != null) {
	    	colors = new String[] {
			    ColorPathUtils.concatStrings("#33" , currentAppName)
	        };
	    } else {
		    List<String[]> li = this.getPossibleColorList();
		    // Any index outside 0..19 falls back to the first of the twenty palette entries, for
		    // example graphicSpeed 25.
		    if (li == null || graphicSpeed < 0 || graphicSpeed >= li.size()) {
		    	this.colors = li.get(0);
		    } else {
		    	this.colors = li.get(graphicSpeed);
		    }
	    }
		final int halfWidth = width / 2;
		// Both spacing units are width/80, so a width of 800 gives 10 pixels each.
		final int halfSpace = width / 80;
		final int halfRadius = width / 80;
		this.halfHeight = height / 2;
		this.rect = new RectF();
		this.blurPaint = new Paint();
		this.innerPaint = new Paint();
		this.midPaint = new Paint();
		this.outerPaint = new Paint();
		this.upperArcs = new Path();
		this.lowerArcs = new Path();
		
		
		// A fixed 4px stroke that does not scale with width, with a soft halo; it is drawn under
		// innerPaint.
		blurPaint.setStrokeWidth(4);
		blurPaint.setStyle(Paint.Style.STROKE);
		blurPaint.setColor(Color.parseColor(colors[0]));
		blurPaint.setMaskFilter(
	    	new BlurMaskFilter(
	    		8,
	    		BlurMaskFilter.Blur.NORMAL
    		)
		);
		
		// The stroke scales with width, and the INNER blur softens only the inside of the stroke.
		innerPaint.setStrokeWidth(width/80f);
		innerPaint.setColor(Color.parseColor(colors[0]));
		innerPaint.setStyle(Paint.Style.STROKE);
		innerPaint.setDither(true);
		innerPaint.setStrokeJoin(Paint.Join.ROUND);
		innerPaint.setStrokeCap(Paint.Cap.ROUND);
		innerPaint.setMaskFilter(
			new BlurMaskFilter(
				4,
				BlurMaskFilter.Blur.INNER
			)
		);
		
		midPaint.setStrokeWidth(width/80f);
		midPaint.setColor(Color.parseColor(colors[0]));
		midPaint.setStyle(Paint.Style.STROKE);
		midPaint.setDither(true);
		midPaint.setStrokeJoin(Paint.Join.ROUND);
		midPaint.setStrokeCap(Paint.Cap.ROUND);
		midPaint.setMaskFilter(
			new BlurMaskFilter(
				4,
				BlurMaskFilter.Blur.NORMAL
			)
		);
		
		outerPaint.setStrokeWidth(width/160f);
		outerPaint.setColor(Color.parseColor(colors[0]));
		outerPaint.setStyle(Paint.Style.STROKE);
		outerPaint.setDither(true);
		outerPaint.setStrokeJoin(Paint.Join.ROUND);
		outerPaint.setStrokeCap(Paint.Cap.ROUND);
		outerPaint.setMaskFilter(
			new BlurMaskFilter(
				10,
				BlurMaskFilter.Blur.NORMAL
			)
		);
		
		// upper arcs to the right of the center, lower arcs as growing half circles around the center
		int aY = halfRadius;
		// Runs 22 times (i = 0..21). For a width of 800: at i=0, aX=410, radius 10, bY=20, and aY
		// becomes 40. At i=1, aX=420, radius 40, bY=60, and aY becomes 80. After the first pass
		// each radius grows by 4 units.
		for (int i=0; i<= 7+7+7; i++) {
			int aX;
			if (i == 0 ) {
				aX = halfWidth + halfSpace;
			} else {
				aX = halfWidth + halfSpace*2;
			}
			rect.set(aX-aY, halfHeight - aY, aX+aY, halfHeight + aY);				
			// A start of 180 with a sweep through 270 covers the top half in screen coordinates,
			// and the sweep runs half a degree past 180.
			upperArcs.addArc(rect, 180, 180.5f);
			
			int bY;
			if (i == 0 ) {
				bY = aY + halfSpace;
			} else {
				bY = aY + halfSpace*2;
			}
			// Lower arcs share the exact screen centre, unlike the upper arcs, which are shifted
			// right by aX.
			rect.set(halfWidth-bY, halfHeight -bY, halfWidth + bY,    halfHeight + bY);
				
			// Sweeps from 0 through 90, which is the bottom half, again half a degree past 180.
			lowerArcs.addArc(rect, 0, 180.5f);
			aY = bY + halfSpace*2;
		}
	}
	
	
	/**
	 * Dashes are 1px on and halfHeight/2 off, and the offset is phase times halfHeight clamped at
	 * 0. For example, halfHeight 960 and phase 0.5 give 480. ComposePathEffect rounds corners
	 * first and then dashes the result; blurPaint is left without the effect.
	 */
	private void setPhase_21(float phase) {
		final float[] intervals1 =  new float[] {1.0f,halfHeight/2.0f};
	    final float phaseSpeed = Math.max(phase * halfHeight, 0);
	    final PathEffect effect1 = new DashPathEffect(intervals1, phaseSpeed);
	    final PathEffect effect2 = new CornerPathEffect(30);
	    final PathEffect mEffect = new ComposePathEffect(effect1, effect2);
	    innerPaint.setPathEffect (mEffect);
	    midPaint.setPathEffect(mEffect);
	    outerPaint.setPathEffect(mEffect);
	}


	private void setWallPaper21(Canvas canvas) {
		// The halo is drawn first so the sharper stroke sits on top of it.
		canvas.drawPath(upperArcs, blurPaint);
		canvas.drawPath(lowerArcs, blurPaint);
		
		canvas.drawPath(upperArcs, innerPaint);
		canvas.drawPath(lowerArcs, innerPaint);
	}
	
	
	@Override
    public final boolean isActive() {
    	return true;
    }

	@Override
	public List<String[]> getPossibleColorList() {
	    // Twenty single-color entries, chosen by index in the constructor.
	    List<String[]> possibleColorList = new LinkedList<String[]>();
	    possibleColorList.add(
	    		new String[]{"#33FF0000"}
	    	);
	    possibleColorList.add(
	    		new String[]{"#33FFCD02"}
	    );
	    possibleColorList.add(
	    		new String[]{"#330BD318"}
	    );
	    possibleColorList.add(
	    		new String[]{"#3387CEFA"}
	    );	
	    possibleColorList.add(
	    		new String[]{"#3301FDD7"}
	    );	
	    possibleColorList.add(
	    		new String[]{"#33FF2D55"}
	    );
	    possibleColorList.add(
	    		new String[]{"#33C86EDF"}
	    );	
	    possibleColorList.add(
	    		new String[]{"#33808000"}
	    );	
	    possibleColorList.add(
	    		new String[]{"#33F0A30A"}
	    );
	    possibleColorList.add(
	    		new String[]{"#33A04000"}
	    );	
	    possibleColorList.add(
	    		new String[]{"#33CCCCCC"}
	    );
	    possibleColorList.add(
	    		new String[]{"#3376608A"}
	    );		   
	    possibleColorList.add(
	    		new String[]{"#3387794E"}
	    );		    
	    possibleColorList.add(
	    		new String[]{"#33D80073"}
	    );		    
	    possibleColorList.add(
	    		new String[]{"#336D8764"}
	    );	
	    possibleColorList.add(
	    		new String[]{"#33825A2C"}
	    );	
	    possibleColorList.add(
	    		new String[]{"#334d79ff"}
	    );
	    possibleColorList.add(
	    		new String[]{"#33ff6600"}
	    );
	    possibleColorList.add(
	    		new String[]{"#336A00FF"}
	    );
	    possibleColorList.add(
	    		new String[]{"#331BA1E2"}
	    );
	    return possibleColorList;
	}

	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		 System.currentTimeMillis();
		 
		 // Fills opaque black before the translucent strokes, so they always blend against the
		 // same background.
		 canvas.drawColor(Color.BLACK);
		
		setWallPaper21(canvas);
	}

	
}
