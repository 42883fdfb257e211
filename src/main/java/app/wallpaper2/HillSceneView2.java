/*
 * Paints a fixed scene on a dark grey background: a water band over the lower half with a rippled
 * top, two land layers below it, and a white sun with a pointed lobe and a small bar beneath. The
 * constructor picks one four-color palette, and onDraw uses entries 3, 1 and 2 for the water and
 * land. Each section rebuilds the one shared Path and resets color and style on a reused Paint
 * before drawing. Later shapes cover earlier ones.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public final class HillSceneView2 extends PatternViewBase {

  public final int width;
  public final int height;
  public final int unit;
  public final String[] palette;
  public final Path wavePath;
  public final Paint darkPaint;
  public final Paint lightPaint;

  public HillSceneView2(Context context, int width, int height, int paletteIndex) {
    super(context);

    List<String[]> colorNameList = getPossibleColorList();
    // Four palettes are always returned, so the fallback covers any index outside 0 to 3.
    if (colorNameList != null && paletteIndex >= 0 && paletteIndex < colorNameList.size()) {
      palette = colorNameList.get(paletteIndex);
    } else {
      // Falls back to the first theme for an out-of-range index
      palette = colorNameList.get(0);
    }
    wavePath = new Path();

    darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    darkPaint.setStyle(Style.FILL);
    darkPaint.setColor(Color.BLACK);

    lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    lightPaint.setStyle(Paint.Style.FILL);
    lightPaint.setColor(Color.WHITE);

    Paint lightFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    lightFill.setStyle(Paint.Style.FILL);
    lightFill.setColor(Color.parseColor("#26ffffff"));

    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    linePaint.setStyle(Paint.Style.FILL);
    linePaint.setStrokeWidth(0);
    linePaint.setColor(Color.parseColor("#000000"));
    linePaint.setPathEffect(new CornerPathEffect(width / 6));

    this.width = width;
    this.height = height;
    this.unit = width / 60;

    RectF sun = new RectF();

  }

  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public List<String[]> getPossibleColorList() {
    List<String[]> colorNameList = new LinkedList<>();

    //bright sunset
    colorNameList.add(new String[]{"#df945d","#fcdb89","#239a8e","#fcbb65"});


    colorNameList.add(new String[]{"#26000000","#54CD9B","#02FC96","#174231"});
    colorNameList.add(new String[]{"#26000000","#8ABC7D","#36FF00","#204217"});
    colorNameList.add(new String[]{"#26000000","#A1C4DD","#0093FF","#243C4D"});
    return colorNameList;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    final int centreX = width / 3;

    canvas.drawColor(Color.parseColor("#434345"));

    // water
    lightPaint.setColor(Color.parseColor(palette[3]));
    lightPaint.setStyle(Style.FILL);
    // For width 1080 and height 1920 (unit 18), the edge starts at (0, 960) and ripples through
    // (108, 960) and (450, 960) with controls 32 px lower. It runs flat to (648, 960), curves via
    // control (945, 1056) to (972, 1036), then holds 1036 to the right edge before closing along
    // the bottom.
    wavePath.reset();
    wavePath.moveTo(0, height / 2);
    wavePath.quadTo(unit * 3, height / 2 + height / 60, unit * 6, height / 2);
    wavePath.quadTo(unit * 20, height / 2 + height / 60,unit * 25, height / 2);
    wavePath.lineTo((width * 3) / 5,height / 2);
    wavePath.quadTo(((width * 3) / 4) + width / 8, height / 2 + height / 20, width - unit * 6, height / 2 + height / 25);
    wavePath.lineTo(width, height / 2 + height / 25);
    wavePath.lineTo(width, height);
    wavePath.lineTo(0, height);
    wavePath.lineTo(0, height / 2);
    canvas.drawPath(wavePath, lightPaint);

    // land dark
    darkPaint.setColor(Color.parseColor(palette[1]));
    darkPaint.setStyle(Style.FILL);
    // With the same sizes, the top edge sits at y 1036, where the water ends on the right. It dips
    // through control (810, 1120) and returns to 1036 at x 1044.
    wavePath.reset();
    wavePath.reset();
    wavePath.moveTo(0, height / 2 + height / 25);
    wavePath.quadTo(width / 4, height / 2 + height / 25, width / 2, height / 2 + height / 25);
    wavePath.quadTo(((width / 2) + width / 4), ((height / 2) + height / 30) + height / 20, width - unit * 2, height / 2 + height / 25);
    wavePath.lineTo(width, height / 2 + height / 25);
    wavePath.lineTo(width, height);
    wavePath.lineTo(0, height);
    wavePath.lineTo(0, height / 2 + height / 25);
    canvas.drawPath(wavePath, darkPaint);
    wavePath.reset();

    // land light
    darkPaint.setColor(Color.parseColor(palette[2]));
    darkPaint.setStyle(Style.FILL);
    wavePath.reset();
    wavePath.reset();
    // Starts lower, at y 1088, rises toward control y 1056 before reaching (540, 1088), and ends
    // at (1080, 1120). It covers the lower part of the dark layer.
    wavePath.moveTo(0, height / 2 + height / 15);
    wavePath.quadTo(width / 4, height / 2 + height / 20, width / 2, height / 2 + height / 15);
    wavePath.quadTo(width - width / 5, height / 2 + height / 15 + height / 30,width, height / 2 + height /
        15 + height / 60);
    wavePath.lineTo(width, height);
    wavePath.lineTo(0, height);
    wavePath.lineTo(0, height / 2 + height / 25);
    canvas.drawPath(wavePath, darkPaint);

    // sun
      darkPaint.setColor(Color.WHITE);
      darkPaint.setStyle(Style.FILL);
      wavePath.reset();
      // For the sizes above, the disc is at (648, 480) with radius 83. The open path then runs
      // from its left edge down to (648, 601) and up to its right edge. Filling closes it straight
      // across, which gives a lobe below the disc.
      canvas.drawCircle(width * 3 / 5, height / 4, width / 13, darkPaint);
      wavePath.moveTo(width * 3 / 5 - width / 13,height / 4);
      wavePath.quadTo(width * 3 / 5 - width / 11 + width / 60, height / 4 + width / 13, width * 3 / 5 , height /
          4 + width / 13 + height / 50);
      wavePath.quadTo(width * 3 / 5 + width / 13, height /4 + width / 13, width * 3 / 5 + width / 13, height / 4);
      canvas.drawPath(wavePath,darkPaint);

    // sun rays
    darkPaint.setColor(Color.WHITE);
    darkPaint.setStyle(Style.STROKE);
    // This width stays on darkPaint. Fill sections ignore it, but the FILL_AND_STROKE bar below
    // uses it.
    darkPaint.setStrokeWidth(unit / 5);
    wavePath.reset();
    // Open three-sided outline from (630, 563) down to y 633, across to x 666 and back up. The
    // stroke width is 3 for unit 18.
    wavePath.moveTo(width * 3 / 5 - unit, height / 4 + width / 13);
    wavePath.lineTo(width * 3 / 5 - unit, height / 4 + width / 13 + height / 50 + height / 60);
    wavePath.lineTo(width * 3 / 5 + unit, height / 4 + width / 13 + height / 50 + height / 60);
    wavePath.lineTo(width * 3 / 5 + unit, height / 4 + width / 13);
    canvas.drawPath(wavePath,darkPaint);

    // sun rays
    darkPaint.setStyle(Style.FILL_AND_STROKE);
    wavePath.reset();
    wavePath.moveTo(width * 3 / 5 - unit, height / 4 + width / 13 + height / 50 + height / 60);
    wavePath.lineTo(width * 3 / 5 - unit, height / 4 + width / 13 + height / 50 + height / 60 + height / 80);
    wavePath.lineTo(width * 3 / 5 + unit, height / 4 + width / 13 + height / 50 + height / 60 + height / 80);
    wavePath.lineTo(width * 3 / 5 + unit, height / 4 + width / 13 + height / 50 + height / 60);
    wavePath.lineTo(width * 3 / 5 - unit, height / 4 + width / 13 + height / 50 + height / 60);
    canvas.drawPath(wavePath,darkPaint);


    Log.d("onDraw", "Complete");
  }
}
