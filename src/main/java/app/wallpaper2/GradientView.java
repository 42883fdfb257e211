/*
 * Fills its whole bounds with a two-colour diagonal linear gradient, picked by index from a fixed
 * list of colour pairs. The constructor resolves the pair and builds the shader and paint once, so
 * onDraw only paints the stored rectangle and recomputes nothing per frame.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class GradientView extends PatternViewBase {
  public final RectF bounds;
  public final Paint paint;
  public final String[] colors;

  /**
   * An index outside the list, such as -1, or 11 with eleven pairs, falls back to the first pair
   * instead of throwing.
   */
  public GradientView(Context context, int width, int height, int index) {
    super(context);

    List<String[]> colorList = getPossibleColorList();
    if (colorList == null || index < 0 || index >= colorList.size()) {
      index = 0;
    }
    colors = colorList.get(index);

    int dotRadius = width / 120;
    int baseX = width / 4;

    bounds = new RectF(0, 0, width, height);

    // The gradient runs corner to corner and reaches the second colour at 80% of the diagonal,
    // where CLAMP holds it; for 1080×1920 the last fifth toward (1080,1920) is solid second
    // colour.
    Shader shader = new LinearGradient(0, 0, width, height, new int[] {
        Color.parseColor(colors[0]),
        Color.parseColor(colors[1]),
    }, new float[] { 0, 0.8f }, Shader.TileMode.CLAMP);

    paint = new Paint();
    paint.setDither(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setShader(shader);
  }

  @Override public final boolean isActive() {
    return true;
  }

  /**
   * A new list is built on every call, and each pair is handed to Color.parseColor, which throws
   * IllegalArgumentException on a malformed string.
   */
  @Override public List<String[]> getPossibleColorList() {
    List<String[]> items = new LinkedList<>();
    items.add(new String[] {"#FFFFFF","#8cc0c0" });
    items.add(new String[] {"#FFFFFF", "#636363" });
    items.add(new String[] {"#FFFFFF", "#1f4037" });
    items.add(new String[] {"#FFFFFF", "#c377e0" });
    items.add(new String[] {"#FFFFFF", "#704404" });
    items.add(new String[] {"#FFFFFF", "#81A3A7" });
    items.add(new String[] {"#FFFFFF", "#272424" });
    items.add(new String[] {"#FFFFFF", "#D50B53" });
    items.add(new String[] {"#52591F", "#A3765D" });
    items.add(new String[] {"#FFFFFF", "#012172" });
    items.add(new String[] {"#FFFFFF", "#D6618F" });
    return items;
  }

  @Override public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    long currentTimeMillis = System.currentTimeMillis();
    canvas.drawRect(bounds, paint);
  }
}
