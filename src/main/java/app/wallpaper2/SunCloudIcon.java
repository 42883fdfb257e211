/*
 * Draws a flat scene in one of five palettes: a colored upper band, a white lower block, filled
 * discs, solid black rings and thin dashed rings, all placed at fixed fractions of the view size.
 * One Paint, Path and RectF are reused. The centerX, centerY and radius fields are overwritten
 * before each circle, so every step sets its own style, color, stroke width and path effect. Each
 * circle is drawn as a full 0 to 360 degree arc inside bounds.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class SunCloudIcon extends PatternViewBase {
	public final String[] colors;
	public final Path path;
	public final RectF bounds;
	public final DashPathEffect dashEffect;
	public final Paint paint;
	public final int width, height;
	public int centerX, centerY, radius; 
	public final int margin;
	
	/**
	 * An index outside 0..4 falls back to the first palette.
	 */
	public SunCloudIcon(Context context, int width, int height,final int colorIdx) {
		super(context);
		this.bounds = new RectF(0, 0, width, height);
		final List<String[]> colorList = getPossibleColorList();
		if(colorList!=null&&colorIdx >=0&&colorIdx<colorList.size()){
			this.colors = colorList.get(colorIdx);
		}else{
			this.colors = colorList.get(0);
		}
		final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		this.path = new Path();
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.width = width;
		this.height = height;
		// With height 800, margin is 20. onDraw replaces the centerX, centerY and radius values
		// set below before it draws anything with them.
		this.margin = height/40;
		
		centerX = width/2;
		centerY = height/2;
		radius = centerY-margin*2;
		// Dash intervals of 2 on and 15 off give the thin dotted rings.
		dashEffect = new DashPathEffect(new float[]{2,15},0);
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<>();
		// Index 5 is black in every palette and is used for every ring; indices 0 to 4 fill the
		// band and the four discs.
		colorList.add(new String[]{"#FFD819","#828282","#F85252","#50D68F","#23D9E6","#000000"});
		colorList.add(new String[]{"#FF420E","#828282","#F98866","#89DA59","#80BD9E","#000000"});
		colorList.add(new String[]{"#336B87","#828282","#90AFC5","#89DA59","#763626","#000000"});
		colorList.add(new String[]{"#BA5536","#828282","#A43820","#693D3D","#46211A","#000000"});
		colorList.add(new String[]{"#8D230F","#828282","#C99E10","#1E434C","#9B4F0F","#000000"});
		return colorList;
	}
	
	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		System.currentTimeMillis();
		canvas.drawColor(Color.BLACK);
		String[] colors  = this.colors;
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		
		paint.setColor(Color.parseColor(colors[0]));
		final Path path = this.path;
		path.reset();
		// The upper band covers 57 percent of the height; the percentages use integer math, so a
		// height of 800 gives 456.
		path.moveTo(0,0);
		path.lineTo(width, 0);
		path.lineTo(width, height*57/100);
		path.lineTo(0, height*57/100);
		path.close();
		canvas.drawPath(path, paint);

	
		
		paint.setColor(Color.parseColor(colors[1]));
		// With width 1080 and height 800, this disc sits at (72, 53) with radius 100 + 10 = 110,
		// so it runs off the top-left corner.
		centerX = width /15;
		centerY = height /15;
		radius = height /8+margin/2;
		
		RectF bounds= this.bounds;	
		bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
		// useCenter false with a full sweep draws the whole circle: filled under FILL_AND_STROKE
		// and as a ring under STROKE.
		canvas.drawArc(bounds, 0, 360, false, paint);

		
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colors[5]));
		paint.setStrokeWidth(height/16);
		radius = height/6;
		centerX = width /25;
		centerY = height /20;
		bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
		canvas.drawArc(bounds, 0, 360, false, paint);
		
		// The height/16 stroke width set for the previous ring still applies, so FILL_AND_STROKE
		// makes this disc reach half that width beyond radius.
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		radius = height/6-height/25;
		centerX = width *85/100;
		centerY = height *52/100;
		paint.setColor(Color.parseColor(colors[2]));
		bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
		canvas.drawArc(bounds, 0, 360, false, paint);
		
		path.reset();
		path.moveTo(width, height*41/100);
		path.lineTo(width*65/100, height*41/100);
		path.lineTo(width*62/100, height*45/100);
		path.lineTo(width*62/100, height*60/100);
		path.lineTo(width, height*60/100);
		path.close();
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colors[5]));
		paint.setStrokeWidth(height/16);
		// This ring reuses the disc's center from above and has a radius height/25 larger, so it
		// encloses the disc.
		radius = height/6;
		bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
		canvas.drawArc(bounds, 0, 360, false, paint);
		
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		// The white block covers the left 65 percent of the width, from 60 percent of the height
		// down to the bottom.
		paint.setColor(Color.parseColor("#FFFFFF"));
		path.reset();
		path.moveTo(0, height*60/100);
		path.lineTo(width*65/100, height*60/100);
		path.lineTo(width*65/100, height*100/100);
		path.lineTo(0, height*100/100);
		path.close();
		canvas.drawPath(path, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colors[5]));
		paint.setStrokeWidth(height/14);
		radius = height/3;
		centerX = width *35/100;
		centerY = height *87/100;
		bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
		canvas.drawArc(bounds, 0, 360, false, paint);
		
		// A dashed ring inside the solid ring at the same center; the dash effect stays on the
		// paint until it is cleared below.
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colors[5]));
		paint.setStrokeWidth(height/120);
		paint.setPathEffect(dashEffect);
		radius = height*28/100;
		centerX = width *35/100;
		centerY = height *87/100;
		bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
		canvas.drawArc(bounds, 0, 360, false, paint);
		
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		radius = height*28/100;
		centerX = width *70/100;
		// A center at 105 percent of the height puts this disc's middle below the view, so only
		// its upper part shows.
		centerY = height *105/100;
		paint.setColor(Color.parseColor(colors[3]));
		// Clearing the dash effect before the fill keeps the disc's edge solid.
		paint.setPathEffect(null);
		bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
		canvas.drawArc(bounds, 0, 360, false, paint);
		
		path.reset();
		path.moveTo(width*11/100, height*100/100);
		path.lineTo(width*100/100, height*100/100);
		path.lineTo(width*100/100, height*77/100);
		path.lineTo(width*37/100, height*77/100);
		path.close();
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colors[5]));
		paint.setStrokeWidth(height/16);
		radius = height*30/100;
		bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
		canvas.drawArc(bounds, 0, 360, false, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colors[5]));
		paint.setStrokeWidth(height/120);
		paint.setPathEffect(dashEffect);
		radius = height*35/100;
		// The dashed ring around the same disc is larger than the solid one, 35 percent of the
		// height against 30 percent.
		centerX = width *70/100;
		centerY = height *105/100;
		bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
		canvas.drawArc(bounds, 0, 360, false, paint);
		
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		radius = height*13/100;
		centerX = width *99/100;
		centerY = height *70/100;
		paint.setColor(Color.parseColor(colors[4]));
		// This is the last path-effect change in the frame, so the next frame's first shapes are
		// drawn without dashes.
		paint.setPathEffect(null);
		bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
		canvas.drawArc(bounds, 0, 360, false, paint);
		
		path.reset();
		path.moveTo(width*100/100, height*58/100);
		path.lineTo(width*100/100, height*82/100);
		path.lineTo(width*77/100, height*82/100);
		path.lineTo(width*74/100, height*70/100);
		path.lineTo(width*77/100, height*58/100);
		path.close();
		

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colors[5]));
		paint.setStrokeWidth(height/16);
		// The final ring, at 15 percent of the height, encloses the 13 percent disc centered at 99
		// percent of the width, which straddles the right edge.
		radius = height*15/100;
		bounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
		canvas.drawArc(bounds, 0, 360, false, paint);
	
	}
}
