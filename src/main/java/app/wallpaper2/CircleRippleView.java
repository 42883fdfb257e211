/*
 * Paints concentric filled circles centred at (size / 2, ringGap / -8), which is above the top
 * edge for a positive ringGap, so only their lower arcs show. The constructor fixes one
 * fourteen-color theme from getPossibleColorList. onDraw draws from the largest radius inward,
 * each smaller circle over the last in the next theme color, and then logs a timing line.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.Log;

import app.badge.PathMathUtils;
import app.color.DrawingUtils;

import java.util.LinkedList;
import java.util.List;

public final class CircleRippleView extends PatternViewBase {

  public final int size;
  public final int ringGap;
  public final String[] colors;
  public final Paint ringPaint;

  public long lastDrawTime = 0;

  public CircleRippleView(Context context, int size, int ringGap, int selectedIndex) {
    super(context);

    List<String[]> colorNameList = getPossibleColorList();
    // The list built below is never null and holds four themes, so the else branch catches any
    // index outside 0 to 3.
    if (colorNameList != null && selectedIndex >= 0 && selectedIndex < colorNameList.size()) {
      colors = colorNameList.get(selectedIndex);
    } else {
      // Falls back to the first theme for an out-of-range index
      colors = colorNameList.get(0);
    }
    this.size = size;
    this.ringGap = ringGap;
    ringPaint = new Paint();
    ringPaint.setDither(true);
    ringPaint.setStyle(Style.FILL);
  }

  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public List<String[]> getPossibleColorList() {
    List<String[]> colorNameList = new LinkedList<>();

    // Theme options for colors, ring colors from the innermost drawn outwards
    colorNameList
        .add(new String[]{"82321c", "983b21", "ae4326", "c34c2a", "d9542f", "dd6544", "e17659", "e4876d", "e89882",
            "ecaa97", "f0bbac", "f4ccc1", "f7ddd5", "fbeeea"});

    colorNameList.add(
        new String[]{"400000", "660000", "890000", "B30000", "CE0000", "E80404", "EB1212", "F04343", "FF6C6C",
            "F98585", "FFA1A1", "FFB9B9", "FAD1D1", "FFE4E4"});

    colorNameList
        .add(new String[]{"006666", "008080", "008E8E", "009B9B", "00AEAE", "00B9B9", "00C9C9", "00D5D5", "00E2E2",
            "00EFEF", "00FAFA", "33FFFF", "70FFFF", "B6FFFF"});

    colorNameList
        .add(new String[]{"202020", "404040", "505050", "616161", "696969", "7A7A7A", "909090", "A5A5A5", "B2B2B2",
            "C1C1C1", "D0D0D0", "E1E1E1", "EEEEEE", "FDFDFD"});

    return colorNameList;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Taken before drawing so that the log line can set it against the time after the last circle.
    lastDrawTime = System.currentTimeMillis();

    int theIndex = 0;

    final int bSize = size / 60;
    final int midWidth = size / 2;
    // With size 1200 and ringGap 900 this gives centre (600, -112), dRange 120, rDistance 112 and
    // rSize 100, so the first radius is 1132. The loop then draws twelve circles, radii 1132 down
    // to 32, using colors 0 to 11.
    final int midHeight = ringGap / -8;
    final int dRange = bSize * 6;
    final int rDistance = ringGap / 8;
    final int rSize = ringGap / 9; // radius step between rings
    int rThick = dRange + (rDistance + ringGap);
    while (rThick > 0) {
      // Theme entries have no leading '#', so a builder already holding one is passed with each
      // entry. Entry 0 colors the first and largest circle.
      DrawingUtils.setColorFromHex(new StringBuilder("#"), colors[theIndex], ringPaint);
      canvas.drawCircle(midWidth, midHeight, rThick, ringPaint);
      theIndex = theIndex + 1;
      rThick = rThick - rSize;
    }

    Log.d("wallpaperTime", PathMathUtils.appendDifference(System.currentTimeMillis(),lastDrawTime,new StringBuilder().append(CircleRippleView.class.getSimpleName()).append("-")));
  }
}
