/*
 * Paints a fixed layered scene on every onDraw from one palette of 15 colors. It lays down a
 * vertical gradient background, then filled bands and two gradient ground layers. On top come a
 * thin outlined shape, a top band, columns and lines at the right edge, and clusters of circles.
 * Last is an angular figure built partly through PathMathUtils and PathDrawUtils, whose returned y
 * values become later vertices. All geometry is a multiple of size = width/35, and one Path plus
 * two Paints are reused, so each paint setting carries over to later draws until it is changed.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class WavePattern extends PatternViewBase {
	public final Path path;
	/**
	 * onDraw reads indices 0 to 14, so a palette must hold at least 15 entries.
	 */
	public final String[] colors;
	public final int width;
	public final int height;
	public final Paint fillPaint;
	public final Paint strokePaint;
	
	
	/**
	 * The list holds one palette, so any index other than 0 falls back to it.
	 */
	public WavePattern(Context context, int width, int height, int index) {
		super(context);
		this.width = width;
		this.height = height;
		this.path = new Path();
		this.fillPaint = new Paint();
		// Only strokePaint is anti-aliased; fillPaint relies on dither.
		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		List<String[]> li = this.getPossibleColorList();
		if (li == null || index < 0 || index >= li.size()) {
			this.colors = li.get(0);
		} else {
			this.colors = li.get(index);
		}
	}
	
	@Override
    public final boolean isActive() {
    	return true;
    }

	@Override
	public List<String[]> getPossibleColorList() {
	    List<String[]> possibleColorList = new LinkedList<String[]>();
	    possibleColorList.add(
	    		new String[]{
	    				"#296389",
	    				"#a63881",
	    				"#9186ac",
	    				"#B34798c5",
	    				"#cc0066",
	    				"#FF8D6F9F",
	    				"#FF481969",
	    				"#FF7127a5",
	    				"#14123a",
	    				"#01003c",
	    				"#a42868",
	    				"#d45978",
	    				"#ff751a",
	    				"#B3ff7733",
	    				"#01003c"
	    				}
	    		);
	    return possibleColorList;
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int size;
		int centerX;
		int centerY; 
		
		// For a width of 1080, size is 30, so every coordinate below is a multiple of 30 pixels.
		size = width/35;
		centerX = width/2; 
		centerY = height/2;
		
			// background gradient
			fillPaint.setDither(true);
			// The gradient runs top to bottom along the centre column using colors 0, 1, 11 and
			// 12. With CLAMP, the area above 12.5% of the height is solid colors[0] and the area
			// below 90% is solid colors[12]. A new shader is built each frame.
			LinearGradient gradient = new LinearGradient(width/2, 0, width/2, height, 
		      	  new int[]{Color.parseColor(colors[0]),
	        			  Color.parseColor(colors[1]),
	        			  Color.parseColor(colors[11]),
	        			  Color.parseColor(colors[12])},
	        			  new float[] {0.125f, 0.7f, 0.8f, 0.9f} , 
	        			 Shader.TileMode.CLAMP);
			fillPaint.setShader(gradient);
			fillPaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0, 0, width, height, fillPaint);
			
			strokePaint.setStyle(Paint.Style.FILL);	
			strokePaint.setStrokeWidth(3);
			strokePaint.setColor(Color.parseColor(colors[2]));
			 // Integer math: width 1080 gives 18*2 = 36. This corner effect stays on strokePaint
			 // for every strokePaint draw until it is cleared before the right column.
			 strokePaint.setPathEffect(new CornerPathEffect(width/60*2) );
			 
			 size = width/35;
			 centerX = width/2; 
			 centerY = height/2;
			 
				path.reset();
				// Starts one unit off the left edge so the band's rounded end is never visible.
				path.moveTo(-size, centerY-size*3);
				path.lineTo(centerX+size*3, centerY-size*3);
				path.lineTo(centerX+size, centerY-size);
				path.lineTo(centerX-size*8, centerY-size);
				path.lineTo(centerX-size*12, centerY);
				path.lineTo(-size*10, centerY+size);
				path.lineTo(-size, centerY-size*3);
				
				 
				canvas.drawPath(path, strokePaint);
		    
			strokePaint.setStyle(Paint.Style.FILL);
			strokePaint.setStrokeWidth(width/60);
			strokePaint.setColor(Color.parseColor(colors[3]));
			 strokePaint.setPathEffect(new CornerPathEffect(width/60*2) );
			 
			 size = width/35;
			 centerX = width/2; 
			 centerY = height/2;
			 
				path.reset();
				// Starts one unit past the right edge, and the band spans 20 to 16 units above the
				// centre.
				path.moveTo(width+size, centerY-size*20);
				path.lineTo(centerX-size*10, centerY-size*20);
				path.lineTo(centerX-size*8, centerY-size*18);
				path.lineTo(centerX+size*2, centerY-size*18);
				path.lineTo(centerX+size*4, centerY-size*16);
				path.lineTo(width+size, centerY-size*16);
				path.lineTo(width+size, centerY-size*20);
				 
				canvas.drawPath(path, strokePaint);
				
					    size = width/35;
						 centerX = width/2; 
						 centerY = height/2;
						 // Integer math: a height of 1920 gives 192*2 = 384, which lifts both
						 // ground layers off the bottom.
						 float heightOffset = height/10*2;
						 
							path.reset();
							// With width 1080 and height 1920, the first vertex sits at
							// 1920+150-384 = 1686, and the shape closes through both bottom
							// corners. centerY*2 equals height only for even heights.
							path.moveTo(0, centerY*2+size*5-heightOffset);
							path.lineTo(size*20, centerY*2+size*5-heightOffset);
							path.lineTo(size*25, centerY*2+size-heightOffset);
							path.lineTo(size*30, centerY*2-heightOffset);
							path.lineTo(size*33, centerY*2-heightOffset);
							path.lineTo(size*39, centerY*2-heightOffset);
							path.lineTo(width, height);
							path.lineTo(0, height);
							path.lineTo(0, centerY*2-heightOffset-size*2);
							 
							int[] colorsShade = new int[2];
							colorsShade[0] = Color.parseColor(colors[4]);
							colorsShade[1] = Color.parseColor(colors[5]);
							
							// The gradient starts 4 units above the ground line, so the first stop
							// lands near the top of the shape.
							float centerX1 = width/2, centerY1 = centerY*2-size*4 - heightOffset;
							 
					  
					gradient = new LinearGradient(centerX1, centerY1, centerX1, height, 
				      	  colorsShade,
			        			  new float[] {0.125f, 0.8f} , 
			        			 Shader.TileMode.CLAMP);
					
					fillPaint.setDither(true);
					
					fillPaint.setShader(gradient);
					fillPaint.setStyle(Paint.Style.FILL);
					// The corner radius is width/60*5, for example 90 at width 1080; fillPaint
					// keeps this effect until it is replaced below.
					fillPaint.setPathEffect(new CornerPathEffect(width/60*5) );
					
					canvas.drawPath(path, fillPaint);
					
					    size = width/35;
						 centerX = width/2; 
						 centerY = height/2;
						 heightOffset = height/10*2;
						 
							path.reset();
							
							// The second, nearer ground layer starts heightOffset above the bottom
							// and dips below that line toward the right.
							path.moveTo(0, height-heightOffset);
							
							path.lineTo(size*8, height-size*2-heightOffset);
							path.lineTo(size*16, height-heightOffset);
							path.lineTo(size*23, height+size*2-heightOffset);
							path.lineTo(size*29, height+size*2-heightOffset);
							path.lineTo(size*39, height+size-heightOffset);
							path.lineTo(width, height);
							path.lineTo(0, height);
							path.lineTo(0, height-heightOffset-size*2);
							 
							colorsShade = new int[2];
							colorsShade[0] = Color.parseColor(colors[6]);
							colorsShade[1] = Color.parseColor(colors[7]);
							
							centerX1 = width/2; centerY1 = height-size*7 - heightOffset;
							 
					  
					gradient = new LinearGradient(centerX1, centerY1, centerX1, height, 
				      	  colorsShade,
			        			  new float[] {0.4f, 0.8f} , 
			        			 Shader.TileMode.CLAMP);
					
					fillPaint.setDither(true);
					
					fillPaint.setShader(gradient);
					fillPaint.setStyle(Paint.Style.FILL);
					
					// Replaces the earlier, larger radius, so this layer has tighter corners than
					// the first ground.
					fillPaint.setPathEffect(new CornerPathEffect(width/60*3) );
					
					canvas.drawPath(path, fillPaint);
					
					// Integer math: width 1080 gives 18/3 = 6. The same ground path is then
					// outlined in colors[13] over its fill.
					strokePaint.setStrokeWidth(width/60/3);
					
					
						strokePaint.setStyle(Paint.Style.STROKE);
						
						strokePaint.setColor(Color.parseColor(colors[13]));
						canvas.drawPath(path, strokePaint);
						
						strokePaint.setStrokeWidth(width/60/3);
						strokePaint.setColor(Color.parseColor(colors[14]));
						
						path.reset();
						
						// An open stroked outline: it goes up one vertical, across 0.8 units, down
						// to a V point at centerY+12 units, and back up a third vertical.
						path.moveTo(width-12*size, centerY+size*25.0f);
						path.lineTo(width-12*size, size*3);
						path.lineTo(width-12.8f*size, size*3);
						path.lineTo(width-12.8f*size, centerY+size*11f);
						path.lineTo(width-13.8f*size, centerY+size*12);
						path.lineTo(width-14.8f*size, centerY+size*11f);
						path.lineTo(width-14.8f*size, size*3);
						
						
						canvas.drawPath(path, strokePaint);
						
						// size/10 is float division, unlike the integer widths elsewhere; the
						// style then switches to fill for the top band.
						strokePaint.setStrokeWidth((float)size/10f);
						strokePaint.setStyle(Paint.Style.FILL);
						
						strokePaint.setColor(Color.parseColor(colors[9]));
						
						path.reset();
						
						// The band starts one unit above the top and runs past the right edge, so
						// only its lower, jagged border shows.
						path.moveTo(centerX-6*size, -size);
						path.lineTo(centerX-5*size, 3*size);
						path.lineTo(centerX-3*size, 4*size);
						path.lineTo(centerX+3*size, 4.5f*size);
						path.lineTo(centerX+4*size, 5*size);
						path.lineTo(centerX+size*11, 5*size);
						path.lineTo(centerX+size*14, 3*size);
						path.lineTo(centerX+size*16, 3*size);
						path.lineTo(width+size, 4.5f*size);
						path.lineTo(width+size, -size);
						path.lineTo(centerX-6*size, -size);
						canvas.drawPath(path, strokePaint);
						 
						
					// Clearing the corner effect gives the right column square edges; strokePaint
					// stays without an effect until the large-radius effect is set.
					strokePaint.setPathEffect(null);
					strokePaint.setColor(Color.parseColor(colors[8]));
					
					path.reset();
					
					// A filled column 4 units wide, from width-5 to width-1 units, spanning the
					// full height.
					path.moveTo(width-size, 0);
					path.lineTo(width-size, height);
					path.lineTo(width-5*size, height);
					path.lineTo(width-5*size, 0);
					path.lineTo(width-size, 0);
					
					canvas.drawPath(path, strokePaint);
					strokePaint.setStyle(Paint.Style.STROKE);
					
					// Integer math: width 1080 gives 54.
					strokePaint.setStrokeWidth(width/60*3);
					canvas.drawLine(width-8*size, 0, width-8*size, height, strokePaint);
					
					strokePaint.setColor(Color.parseColor(colors[10]));
					strokePaint.setStrokeWidth(width/60);
					strokePaint.setStyle(Paint.Style.STROKE);
					canvas.drawLine(width-5*size, 0, width-5*size, height, strokePaint);
				    
					strokePaint.setStrokeWidth((float)size/1f);
					canvas.drawLine(width-9*size, 0, width-9*size, height, strokePaint);
					
					strokePaint.setColor(Color.parseColor(colors[8]));
					strokePaint.setStrokeWidth((float)size/5f);
					strokePaint.setStyle(Paint.Style.FILL);
					
						 // These are filled discs in colors[8], placed along the right side; the
						 // later groups sit at the bottom-left and left-middle.
						 canvas.drawCircle(width-10*size,  size*11.0f, 3*size, strokePaint);
						 canvas.drawCircle(width-6*size,  size*14, 2*size, strokePaint);
						 canvas.drawCircle(width-10*size,  centerY+size*5.0f, 2*size, strokePaint);
					
						 strokePaint.setStyle(Paint.Style.FILL);
							strokePaint.setColor(Color.parseColor(colors[8]));
						 canvas.drawCircle(2*size,  height-12*size, 4*size, strokePaint);
						 canvas.drawCircle(1*size,  height-7*size, 3*size, strokePaint);
						 canvas.drawCircle(2*size,  height-3*size, 4*size, strokePaint);
						 
						 
						 canvas.drawCircle(6*size,  height-2*size, 3*size, strokePaint);
						 canvas.drawCircle(9*size,  height-4*size, 3*size, strokePaint);
						 canvas.drawCircle(11*size,  height-1*size, 3*size, strokePaint);
						 
						 
						 
						 canvas.drawCircle(14*size,  height-2*size, 2*size, strokePaint);
						 canvas.drawCircle(5*size,  centerY-size*3, 2*size, strokePaint);
						 canvas.drawCircle(6*size,  centerY-1*size, 1*size, strokePaint);
						 
						 
						 // A fixed 100px radius that does not scale with width, so on small
						 // screens it rounds the figure's corners much more.
						 strokePaint.setPathEffect(new CornerPathEffect(100));
						 
						 // Computed with integer division before widening to float, like centerY.
						 float norm = height/2;
						
						 
						 path.reset();
						 
						 path.moveTo(8*size, height);
						 path.lineTo(8*size, norm-6*size);
						 path.lineTo(5*size, norm-6.5f*size);
						 path.lineTo(-3*size, norm-6*size);
						 path.lineTo(-3*size, norm-15*size);
						 path.lineTo(3*size, norm-15*size);
						 path.lineTo(5*size, norm-12*size);
						 path.lineTo(6*size, norm-11*size);
						 path.lineTo(7*size, norm-11*size);
						 path.lineTo(8*size, norm-12*size);
						 path.lineTo(11*size, norm-13*size);
						 path.lineTo(14*size, norm-13*size);
						 path.lineTo(20*size, norm-10*size);
						 path.lineTo(22*size, norm-10*size);
						 // The returned y is reused as levelY for several later vertices across
						 // this figure and the final outline.
						 float levelY = PathMathUtils.addSegment(norm, 8.5f*size, path, 23*size, norm, 7*size);
						 path.lineTo(22*size, levelY);
						 path.lineTo(17*size, levelY);
						 path.lineTo(9.5f*size, norm-6*size);
						 path.lineTo(9.5f*size, height);
						 
						 // The path built so far is passed to the helper together with the canvas
						 // and paint, and the returned y is the start point of the next sub-path.
						 float segmentY = PathDrawUtils.drawSegment(canvas, path, strokePaint, norm, 2*size);
						 
						 path.moveTo(8.5f*size, segmentY);
						 path.lineTo(6*size, norm+size);
						 path.lineTo(6*size, norm-5*size);
						 path.lineTo(2*size, norm-5*size);
						 path.lineTo(2*size, levelY);
						 path.lineTo(1.5f*size, levelY);
						 path.lineTo(1.5f*size, norm-5*size);
						 path.lineTo(2*size, norm-4.5f*size);
						 path.lineTo(5.5f*size, norm-4.5f*size);
						 path.lineTo(5.5f*size, norm+size);
						 path.lineTo(8.5f*size, norm+4*size);
						 path.lineTo(8.5f*size, segmentY);
						 
						 // Follows the same pattern: the returned y opens the third sub-path, and
						 // the whole path is drawn once more.
						 float nextSegmentY = PathDrawUtils.drawNextSegment(canvas, path, strokePaint, norm, 3*size);
						 
						 path.moveTo(9*size, nextSegmentY);
						 path.lineTo(12*size, nextSegmentY);
						 path.lineTo(12*size, levelY);
						 path.lineTo(12.5f*size, levelY);
						 path.lineTo(12.5f*size, norm-2.5f*size);
						 path.lineTo(9.5f*size, norm-2*size);
						 path.lineTo(9*size, nextSegmentY);
						 
						 canvas.drawPath(path, strokePaint);
						 
						 path.reset();
						 
						 // Starts a new, separate filled shape to the right of the previous
						 // figure.
						 path.moveTo(9*size, norm);
						 path.lineTo(14*size, norm);
						 path.lineTo(14*size, norm-6*size);
						 path.lineTo(18*size, norm-6*size);
						 path.lineTo(18.5f*size, norm-8*size);
						 path.lineTo(21*size, norm-8*size);
						 path.lineTo(20*size, norm-5.5f*size);
						 path.lineTo(19*size, norm-5.5f*size);
						 // The returned y is the floor of this shape and closes it back to x = 9
						 // units.
						 float offsetY = PathMathUtils.addScaledSegment(path, 14.5f*size, norm-5.5f*size, size, 0.5f, norm);
						 path.lineTo(14.5f*size, offsetY);
						 path.lineTo(9*size, offsetY);
						 path.lineTo(9*size, norm);
						 
						 canvas.drawPath(path, strokePaint);
						 
						 strokePaint.setStrokeWidth(width/60/3);
							strokePaint.setStyle(Paint.Style.STROKE);
							
						 path.reset();
						 
						 path.moveTo(11*size, norm+16*size);
						 path.lineTo(11*size, levelY);
						 path.lineTo(11.8f*size, levelY);
						 // Java evaluates the arguments before lineTo runs, so anything the helper
						 // appends to path comes before the point at 12.8 units.
						 path.lineTo(12.8f*size, PathMathUtils.addScaledSegment(path, 11.8f*size, norm+10*size, size, 10.5f, norm));
						 path.lineTo(13.8f*size, norm+10*size);
						 path.lineTo(13.8f*size, levelY);
						 
						 canvas.drawPath(path, strokePaint);
	
	}

}
