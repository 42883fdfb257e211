/*
 * Draws rays that fan out from the horizontal midline toward the top and bottom edges over black.
 * At the center it adds a black disc, the disc's outline and a short horizontal bar. Every size is
 * derived once in the constructor from width/35. onDraw rebuilds one shared Path for all rays and
 * then reuses it for the bar.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.badge.StrokeUtils;
import util.ColorPathUtils;

public final class PerspectiveGridView extends PatternViewBase {
	public final int spacing, cellSize, step;
	public final int centerX, centerY, radius;
	public final Paint linePaint;
	public final String[] colors;
	public final Paint dotPaint;
	public final Path path;
	public final float scale;
	public final int height;
	
	/**
	 * The palette follows the same rule as the grid view: colorIdx -1 with a non-null style2Color
	 * builds a single "#26"-prefixed color, and any other index outside 0..19 falls back to entry
	 * 0. For width 1080 the derived sizes are cellSize 30, spacing 150, step 6 and radius 135.
	 */
	public PerspectiveGridView(int width, int height, int colorIdx, Context context, String style2Color) {
		super(context);
		// scale is added to the ray index before multiplying, so it sets how wide even the first
		// rays spread.
		this.scale = 4.0f;
		System.currentTimeMillis();
		String[] colors = null;
		if(colorIdx==-1 && style2Color!=null){
			colors = new String[]{
					ColorPathUtils.concatStrings("#26",style2Color)
			};
		}else{
			List<String[]> colorList = getPossibleColorList();
			if(colorList!=null&&colorIdx >=0&&colorIdx<colorList.size()){
				colors = colorList.get(colorIdx);
			}else{
				colors = colorList.get(0);
			}
		}
		this.colors = colors;
		this.height = height;
		this.path = new Path();
		this.cellSize = width / 35;
		this.spacing = cellSize * 5;
		this.step = cellSize / 5;
		this.centerX = width / 2;
		this.radius = width / 8; 
		this.centerY = height / 2;
		
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStrokeWidth(3);
		linePaint.setColor(Color.parseColor(colors[0]));
		// dotPaint starts from linePaint but is switched to a black fill, which makes it the disc
		// that hides where the rays start.
		dotPaint = StrokeUtils.newPaintWithStyle(linePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
		dotPaint.setStrokeWidth(3);
		dotPaint.setColor(Color.BLACK);
		dotPaint.setStyle(Paint.Style.FILL); 
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}

	@Override
	  public List<String[]> getPossibleColorList(){
	   List<String[]> colorList = new LinkedList<String[]>();
	   colorList.add(new String[]{"#26FFCD02"});//yellow
	   colorList.add(new String[]{"#26FF0000"});
	   colorList.add(new String[]{"#260BD318"});
	   colorList.add(new String[]{"#2687CEFA"});//blue
	   colorList.add(new String[]{"#2601FDD7"});
	   colorList.add(new String[]{"#26FF2D55"});//red
	   colorList.add(new String[]{"#26C86EDF"});//purple
	   colorList.add(new String[]{"#26808000"});
	   colorList.add(new String[]{"#26F0A30A"});//yellow
	   colorList.add(new String[]{"#26A04000"});
	   colorList.add(new String[]{"#26CCCCCC"});
	   colorList.add(new String[]{"#2676608A"});//purple
	   colorList.add(new String[]{"#2687794E"});
	   colorList.add(new String[]{"#26D80073"});//pink
	   colorList.add(new String[]{"#266D8764"});//green
	   colorList.add(new String[]{"#26825A2C"});//brown
	   colorList.add(new String[]{"#264d79ff"});//blue
	   colorList.add(new String[]{"#26ff6600"});// orange
	   colorList.add(new String[]{"#266A00FF"});// indigo 
	   colorList.add(new String[]{"#261BA1E2"});//cyan
	      return colorList;
	  }
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		canvas.drawColor(Color.BLACK);
		

		final float scale = this.scale;
		final Path path = this.path;
		path.reset();
		
		int centerX = this.centerX;
		int centerY = this.centerY;
		int step = this.step;
		// Ray i starts i*step from the center on the midline and ends (scale+i)*i*cellSize from
		// the center at the top and bottom edges. With cellSize 30 and step 6, ray 1 runs from
		// offset 6 to 150 and ray 16 from 96 to 9600, so the outer rays lie nearly flat. The loop
		// makes 16 rays in each of the four directions.
		for (int i = 1; i < 17; i++) {
			path.moveTo(centerX+i*step, centerY);
			path.lineTo(centerX+(scale+i)*i*cellSize , 0);
			path.moveTo(centerX-i*step , centerY);
			path.lineTo(centerX-(scale+i)*i*cellSize , 0);
			path.moveTo(centerX+i*step, centerY);
			path.lineTo(centerX+(scale+i)*i*cellSize , height);
			path.moveTo(centerX-i*step , centerY);
			path.lineTo(centerX-(scale+i)*i*cellSize , height);
		}
		
		Paint linePaint = this.linePaint;
		canvas.drawPath(path, linePaint);
		
		// The black disc is drawn after the rays so it hides every ray start, since all of them
		// lie within radius of the center. The same circle is then drawn again with linePaint on
		// top.
		canvas.drawCircle(centerX, centerY, 
				radius, dotPaint);
		canvas.drawCircle(centerX, centerY, 
				radius, linePaint);
		path.reset();
		int spacing = this.spacing;
		// With spacing 150 and radius 135, the bar extends 15 pixels past the circle on each side.
		path.moveTo(centerX-spacing, centerY);
		path.lineTo(centerX+spacing, centerY);
		canvas.drawPath(path, linePaint);
	}
}
