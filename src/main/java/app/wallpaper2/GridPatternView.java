/*
 * Draws a square grid of translucent lines over black, with a line every width/35 pixels in both
 * directions. The constructor fixes the color, spacing and paint once, and onDraw only repeats the
 * two loops with them.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

import app.badge.StrokeUtils;

public final class GridPatternView extends PatternViewBase{
	public final int width, height, step;
	public final String[] colors;
	public final Paint paint;
	
	/**
	 * A colorIdx of -1 with a non-null style2Color builds a one-color palette. Any other index
	 * outside 0..19, including -1 with a null style2Color, falls back to the first palette entry.
	 */
	public GridPatternView(int width, int height,final int colorIdx,Context context,String style2Color) {
		super(context);
		System.currentTimeMillis();
		if(colorIdx==-1 && style2Color!=null){
			// Prepending "#26" turns a six-digit style2Color into an #AARRGGBB string whose alpha
			// byte is 0x26, so the grid stays translucent.
			this.colors = new String[]{
					"#26"+style2Color
			};
		}else{
			List<String[]> colorList = getPossibleColorList();
			if(colorList!=null&&colorIdx >=0&&colorIdx<colorList.size()){
				this.colors = colorList.get(colorIdx);
			}else{
				this.colors = colorList.get(0);
			}
		}
		
		this.width=width;
		this.height=height;
		
		// This uses integer division: a width of 1080 gives a step of 30. A width under 35 gives
		// 0, and then x and y in the draw loops would never advance.
		int step = width / 35;
		this.step = step;
		
		Paint gridPaint =new Paint(Paint.ANTI_ALIAS_FLAG);
		StrokeUtils.setColorAndStrokeWidth(colors[0], gridPaint, 4);
		Paint paint = StrokeUtils.newPaintWithStyle(gridPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
		// Paint.set copies every attribute of gridPaint into paint, so paint starts as a copy
		// before its color and a width of 3 are applied.
		paint.set(gridPaint);
		StrokeUtils.setColorAndStrokeWidth(colors[0], paint, 3);
		this.paint = paint;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	@Override
  public List<String[]> getPossibleColorList(){
   List<String[]> colorList = new LinkedList<String[]>();
   colorList.add(new String[]{"#2687CEFA"});//blue
   colorList.add(new String[]{"#26FFCD02"});//yellow
      colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#26FF0000"});
   colorList.add(new String[]{"#2601FDD7"});
   colorList.add(new String[]{"#26b3ffb3"});//green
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
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        int step = this.step;
        canvas.drawColor(Color.BLACK);
        final Paint paint = this.paint;
        // With width 1080 and step 30, vertical lines fall at x = 0, 30, ..., 1050, 36 lines in
        // all; the horizontal loop does the same down the height.
        for (int x=0; x<width; x+=step) {
            canvas.drawLine(x ,0, x , height, paint);
        }

        for (int y=0; y<height; y+=step) {
            canvas.drawLine(0 ,y, width , y, paint);
        }
    }
}
