/*
 * Draws a black background overlaid with three columns of outlined rectangles in one translucent
 * colour: six rows per column and three overlapping rectangles per row. The constructor fixes the
 * colour and the integer grid measures derived from size. onDraw reuses the single bounds
 * rectangle and the cellX/cellY fields as scratch for every shape, issuing 54 drawRect calls per
 * frame without allocating.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.curve.ViewHelper;

public final class TilePatternView2 extends PatternViewBase {
  public final int size;
  public final Paint paint;
  public final RectF bounds;
  public final int cellSize;
  public final int stepSize;
  public int cellX;
  public int cellY;
  public final String[] colors;

  public TilePatternView2(int size, int index, Context context, String lastFourString) {
    super(context);
    long currentTimeMillis = System.currentTimeMillis();

    // Index -1 with a suffix builds the colour as "#26" plus that text. Color.parseColor accepts
    // only six or eight hex digits after '#', so a four-digit suffix is read as opaque #RRGGBB,
    // and other lengths throw IllegalArgumentException.
    if (index == -1 && lastFourString != null) {
      colors = new String[] { "#26" + lastFourString };
    } else {
      List<String[]> colorList = getPossibleColorList();
      if (colorList == null || index < 0 || index >= colorList.size()) {
        index = 0;
      }
      colors = colorList.get(index);
    }

    this.size = size;
    // These use integer division: for size 1080, cellSize is 27, stepSize 154 and the stroke width
    // 27/3 = 9. Below size 40, cellSize becomes 0 and a stroke width of 0 draws hairlines.
    cellSize = size/40;
    stepSize = size/7;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int primaryColor = Color.parseColor(colors[0]);
    paint.setColor(primaryColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(cellSize/3);

    bounds = new RectF();
  }

  @Override public final boolean isActive() {
    return true;
  }

  /**
   * Each entry is a single #AARRGGBB string with alpha 0x26, so the outlines stay faint over
   * black. Only element 0 of an entry is read.
   */
  @Override public List<String[]> getPossibleColorList() {
    List<String[]> items = new LinkedList<>();
    items.add(new String[] { "#2687CEFA" }); //lightSkyBlue
    items.add(new String[] { "#26FFCD02" }); //Honey yellow
    items.add(new String[] { "#260BD318" }); ///Green Screen
    items.add(new String[] { "#26FF0000" }); ///red
    items.add(new String[] { "#2601FDD7" }); ///seaFoam
    items.add(new String[] { "#26FF2D55" }); ///punch
    items.add(new String[] { "#26C86EDF" });
    items.add(new String[] { "#26808000" }); //olive
    items.add(new String[] { "#26F0A30A" }); //gold
    items.add(new String[] { "#26A04000" }); //brown
    items.add(new String[] { "#26CCCCCC" }); //gray
    items.add(new String[] { "#2676608A" });
    items.add(new String[] { "#2687794E" }); //Moss
    items.add(new String[] { "#26D80073" }); //magenta
    items.add(new String[] { "#266D8764" }); //Olive Drab
    items.add(new String[] { "#26825A2C" }); // Saddle Brown
    items.add(new String[] { "#264d79ff" }); // Blue
    items.add(new String[] { "#26ff6600" });
    items.add(new String[] { "#266A00FF" }); // Violet
    items.add(new String[] { "#261BA1E2" }); // Cyan


    return items;
  }

  @Override public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(Color.BLACK);

    int clusterCount = 2;
    int numClusters = 6;
    //left and middle columns
    for(int i=0;i<clusterCount;i++) {
      // j picks the row and i_x runs one ahead of it, giving a top edge of cellY*i_x + stepSize*j.
      // With size 1080 (cellY = 154+13 = 167), rows start at 167, 488, 809 and so on, in columns
      // at x 0 and 360.
      for (int j = 0, i_x = 1; j < numClusters; j++, i_x++) {
        cellX = i * (size / 3);
        cellY = (size / 7) + (cellSize / 2);
        bounds.set(cellX, cellY * i_x + (stepSize * j), cellX + stepSize, ViewHelper.linearSum(stepSize, j, cellY * i_x, stepSize));
        canvas.drawRect(bounds, paint);

        // The second rectangle is inset three cells from the first one's top-left corner. The
        // third sits four cells right of and above it and is size/4 - cellSize/3 wide.
        bounds.set(cellX + cellSize * 3, (cellY * i_x + stepSize * j) + cellSize * 3,
            ViewHelper.linearSum(cellSize, 3, cellX, stepSize),
            ViewHelper.linearSum(cellSize, 3, cellY * i_x + stepSize * j, stepSize));
        canvas.drawRect(bounds, paint);

        bounds.set(cellX + cellSize * 4, (cellY * i_x + stepSize * j) - cellSize * 4,
            cellX + cellSize * 4 + size / 4 - cellSize / 3,
            (cellY * i_x + stepSize * j) - cellSize * 4 + stepSize);
        canvas.drawRect(bounds, paint);
      }
    }
    //right column
    for(int i=0;i<1;i++){
      for(int j=0,i_x=1;j<numClusters;j++,i_x++){
        // The third column repeats the same three rectangles at x = size - size/3 (720 for 1080).
        // Here its third rectangle is size/4 - cellSize wide.
        cellX = size - size/3;
        cellY = (size/7) + (cellSize/2);
        bounds.set(cellX, cellY*i_x + (stepSize*j), cellX+stepSize, ViewHelper.linearSum(stepSize,j,cellY*i_x,stepSize));
        canvas.drawRect(bounds,paint);

        bounds.set(cellX + cellSize * 3, (cellY * i_x + stepSize * j) + cellSize * 3,
            ViewHelper.linearSum(cellSize, 3, cellX, stepSize),
            ViewHelper.linearSum(cellSize, 3, cellY * i_x + stepSize * j, stepSize));
        canvas.drawRect(bounds, paint);

        bounds.set(cellX + cellSize * 4, (cellY * i_x + stepSize * j) - cellSize * 4,
            cellX + cellSize * 4 + size / 4 - cellSize,
            (cellY * i_x + stepSize * j) - cellSize * 4 + stepSize);
        canvas.drawRect(bounds, paint);

      }
    }
  }
}
