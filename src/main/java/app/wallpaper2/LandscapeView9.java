/*
 * Paints a layered landscape: a gradient sky, four overlapping ground bands, a bridge with a
 * lantern, and six leaf shapes. Its colors come from one of four fixed eleven-color sets, picked
 * by index. The constructor fixes the size, stroke width, gradient and paints. onDraw repaints
 * everything back to front, so later shapes cover earlier ones. One Path and one stroke paint are
 * shared by all shapes, so each path-based step resets the path and re-sets the paint's color,
 * style or width before drawing.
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

import java.util.LinkedList;
import java.util.List;

public final class LandscapeView9 extends PatternViewBase {
	
	
	public final String[] colors;
	public final int strokeWidth;
	public final Paint strokePaint;
	
	public final Path path;
	public final Paint fillPaint;

	public final int height;
	public final int width;
	
	public final LinearGradient gradient;
	public final RectF bounds;
	
	public LandscapeView9(Context context, int width, int height, int colorSetNum) {
		super(context);
		this.width = width;
		this.height = height;
		// One sixtieth of the width, for example 18 for width 1080. onDraw also uses it as a
		// horizontal unit for bridge and lantern offsets.
		this.strokeWidth = width/60;
		final List<String[]> colorsList = getPossibleColorList();
		// Out-of-range indices fall back to set 0.
		if (colorsList != null && colorSetNum>=0 && colorSetNum<colorsList.size()) {
			colors = colorsList.get(colorSetNum);
		} else {
			colors = colorsList.get(0);	// default is the first set of colors
		}
		
		path = new Path();
		bounds = new RectF();
		
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(strokeWidth);
		strokePaint.setColor(Color.BLACK);
		
		// The gradient runs vertically from height/10 above the top down to the bottom edge. With
		// positions 0.2 and 0.5 and CLAMP, colors[0] is solid until a fifth of that span, blends
		// into colors[1] until its midpoint, and colors[1] fills the rest. For height 1920, the
		// span starts at -192, so the blend runs from about y 230 to y 864.
		gradient = new LinearGradient(width/2, -height/10, width/2, height, 
				new int[] {Color.parseColor(colors[0]), Color.parseColor(colors[1])},
				new float[] {0.2f,0.5f}, Shader.TileMode.CLAMP);
		
		fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(gradient);
        
    	new RectF();
	}
	
    /**
     * Builds a closed outline from (cx, cy) to a right tip at (cx+2r, cy), dipping down to cy+r.
     * It draws this with strokePaint in whatever style and color the caller last set. The given
     * path is reset first, so its earlier contents are discarded.
     */
    public final void drawLeaf(final Canvas canvas, float cx, float cy, float r, final Path path) {
    	float w = r*2;
    	path.reset();
    	path.moveTo(cx, cy);
    	path.lineTo(cx + w/4, cy + 3*r/4);
    	path.lineTo(cx + w/4, cy + 3*r/4);
    	path.lineTo(cx + 3*w/10, cy + r);
    	path.lineTo(cx + 7*w/20, cy + 3*r/4);
    	path.lineTo(cx + w, cy);
    	path.lineTo(cx + 3*w/10, cy + r/2);
    	path.lineTo(cx, cy);
    	canvas.drawPath(path, strokePaint);
    }
	
	@Override
	public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> list = new LinkedList<String[]>();
        // Each set is an ordered palette: 0 and 1 feed the sky gradient, 2 to 5 the ground bands
        // from back to front, and 6 the bridge deck. Entries 1, 2 and 4 are reused for bridge
        // details, the lantern line and the leaves.
        list.add(new String[] { "#FC7252", "#FC5353", "#556187","#364469","#252D54","#0c142b","#565674","#B8254B","#4a2251","#330E42","#270831" });
        list.add(new String[] { "#FC7252", "#BCC43B", "#605D59","#5D6564","#909B7B","#0c142b","#D78E3E","#00B8254B","#004a2251","#00330E42","#00270831" });
        list.add(new String[] { "#FF888888", "#FFFFFFC2", "#556187","#364469","#252D54","#0c142b","#7E697E","#00B8254B","#004a2251","#00330E42","#00270831" });
        list.add(new String[] { "#8F5B21","#E16B54","#A8E6CE","#DCEDC2","#FFD3B5","#FFAAA6","#2F524A","#00B8254B","#004a2251","#00330E42","#00270831" });
        return list;
    }
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// draws sky
    	bounds.set(0,0,width,height*3/4);
    	fillPaint.setShader(gradient);
    	canvas.drawRect(bounds, fillPaint);
    	//===============================================
    	// draws mountains
    	strokePaint.setColor(Color.parseColor(colors[2]));
    	strokePaint.setStyle(Paint.Style.FILL);
    	path.reset();
    	path.moveTo(0, 2*height/5);
    	// The band's top edge is a quadratic curve whose middle control point is raised by
    	// height/20, giving a shallow hill. For height 1920, the edge ends sit at y 768 and the
    	// control point at y 672.
    	path.quadTo(width/2, 2*height/5 - height/20, width, 2*height/5);
    	path.lineTo(width, height);
    	path.lineTo(0, height);
    	path.lineTo(0, 2*height/5);
    	canvas.drawPath(path, strokePaint);
    	//-------------------
    	strokePaint.setColor(Color.parseColor(colors[3]));
    	path.reset();
    	path.moveTo(0, height/2);
    	path.lineTo(width, height/2);
    	path.lineTo(width, height);
    	path.lineTo(0, height);
    	path.lineTo(0, height/2);
    	canvas.drawPath(path, strokePaint);
    	//-------------------
    	strokePaint.setColor(Color.parseColor(colors[4]));
    	path.reset();
    	// This band slopes up to the right, from height/15 below the midline on the left to
    	// height/18 above it on the right.
    	path.moveTo(0, height/2 + height/15);
    	path.lineTo(width, height/2 - height/18);
    	path.lineTo(width, height);
    	path.lineTo(0, height);
    	path.lineTo(0, height/2 + height/15);
    	canvas.drawPath(path, strokePaint);
    	//-------------------
    	strokePaint.setColor(Color.parseColor(colors[5]));
    	path.reset();
    	// The front band slopes the same way, spanning height/20 either side of the three-quarter
    	// line.
    	path.moveTo(0, height - height/4 + height/20);
    	path.lineTo(width, height - height/4 - height/20);
    	path.lineTo(width, height);
    	path.lineTo(0, height);
    	path.lineTo(0, height - height/4 + height/20);
    	canvas.drawPath(path, strokePaint);
    	//===============================================
    	// draws the bridge
    	strokePaint.setColor(Color.parseColor(colors[6]));
    	path.reset();
    	// The deck is a closed five-point shape between a third and a sixth of the height above
    	// the bottom, anchored at x = width/5.
    	path.moveTo(width/5, height - height/5);
    	path.lineTo(width/3, height - height/3);
    	path.lineTo(2*width/3, height - height/3);
    	path.lineTo(3*width/4, height - height/6);
    	path.lineTo(width/3, height - height/6);
    	path.lineTo(width/5, height - height/5);
    	canvas.drawPath(path, strokePaint);
    	//-------------------
    	strokePaint.setColor(Color.parseColor(colors[4]));
    	path.reset();
    	// These three-point paths are filled, not stroked, because the style is still FILL from
    	// the mountains. Each therefore forms a thin triangle at the bridge's left end.
    	path.moveTo(width/5 + strokeWidth/2, height - height/5 + height/200);
    	path.lineTo(width/3, height - height/3 + height/60);
    	path.lineTo(width/3, height - height/6);
    	canvas.drawPath(path, strokePaint);
    	//-------------------
    	strokePaint.setColor(Color.parseColor(colors[1]));
    	path.reset();
    	path.moveTo(width/5 + strokeWidth*2, height - height/5);
    	path.lineTo(width/3, height - height/3 + height/60);
    	path.lineTo(width/3, height - height/6 - height/60);
    	canvas.drawPath(path, strokePaint);
    	//===============================================
    	// draws the lantern
    	strokePaint.setColor(Color.BLACK);
    	strokePaint.setStyle(Paint.Style.FILL);
    	path.reset();
    	// The lantern outline is offset from width/5 in multiples of strokeWidth, so it scales
    	// with the view width.
    	path.moveTo(width/5 + strokeWidth*2, height - height/5);
    	path.lineTo(width/5 + strokeWidth*4, height - height/5);
    	path.lineTo(width/5 + strokeWidth*4, height - height/5 - height/80);
    	path.quadTo(width/5 + strokeWidth*6, height - height/5 - height/30, width/5 + strokeWidth*8, height - height/5 - height/150);
    	path.lineTo(width/3, height - height/6 - height/60);
    	path.lineTo(width/5 + strokeWidth*2, height - height/5);
    	canvas.drawPath(path, strokePaint);
    	//-------------------
    	strokePaint.setStyle(Paint.Style.STROKE);
    	// A quarter-width stroke draws the lantern's hanging line. This width stays on strokePaint
    	// afterwards, but the later fill-style drawing ignores stroke width.
    	strokePaint.setStrokeWidth(strokeWidth/4);
    	strokePaint.setColor(Color.parseColor(colors[4]));
    	canvas.drawLine(width/3, height - height/4, width/5 + strokeWidth*7, height - height/6 - height/60, strokePaint);
    	//===============================================
    	// draws trees
    	strokePaint.setStyle(Paint.Style.FILL);
    	strokePaint.setColor(Color.parseColor(colors[2]));
    	// Six leaves of radius width/20 are clustered around x = width/5 near the top. Some y
    	// positions mix width and height terms, so the cluster shifts with the aspect ratio. They
    	// are drawn after the sky so they show over it.
    	drawLeaf(canvas, width/5, 2*height/5 - width/3 + height/60, width/20, path);
    	drawLeaf(canvas, width/5 + width/15, height/5 + height/50, width/20, path);
    	drawLeaf(canvas, width/5 - height/15, height/7 + height/50, width/20, path);
    	drawLeaf(canvas, width/5, height/7 + height/40, width/20, path);
    	drawLeaf(canvas, width/5, height/10 + height/50, width/20, path);
    	drawLeaf(canvas, width/5 + width/15, height/10 + height/40, width/20, path);
	}
}
