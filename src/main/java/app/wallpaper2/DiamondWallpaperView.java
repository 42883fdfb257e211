/*
 * Draws a still wallpaper of thirteen outlined diamonds over a solid background taken from a
 * four-colour set. onDraw recomputes every position from the stored view size on each frame. It
 * reuses one Path, one Paint and the public geometry fields as scratch values for the diamond
 * being drawn. Sizes, stroke widths and offsets scale with the width through scale = width/60,
 * plus fractions of the height. Timestamps taken at the start and end of onDraw go to
 * StrokeUtils.appendDifference, and the result is logged.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import app.curve.ViewHelper;
import app.badge.StrokeUtils;

public final class DiamondWallpaperView extends PatternViewBase {
  /**
   * Four colours: [0] is the stroke and gradient start for most diamonds, [1] the stroke of the
   * first three, [2] the gradient end and [3] the background fill.
   */
  public final String[] colorSet;
  /**
   * Reused for every diamond and reset before each one, so outlines do not pile up in it.
   */
  public final Path diamondPath;
  /**
   * Scratch geometry rewritten for each diamond. diamondSize is the full diagonal, and halfSize is
   * the distance from (offsetX, offsetY) to each vertex.
   */
  public float diamondSize;
  public float offsetX;
  public float offsetY;
  public float halfSize;
  /**
   * Set to baseWidth/60 at the start of every onDraw; a 1080px-wide view gives 18.
   */
  public float scale;

  public long startTime;
  public final Paint strokePaint;
  public final float baseWidth;
  public final float baseHeight;

  public DiamondWallpaperView(Context context, int width, int height, int color) {
    super(context);
    List<String[]> colorList = this.getPossibleColorList();
    // An out-of-range index falls back to the first set.
    if (colorList == null || color < 0 || color >= colorList.size()) {
      color = 0;
    }
    colorSet=colorList.get(color);
    diamondPath = new Path();
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    baseWidth = width;
    baseHeight = height;
  }

  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public List<String[]> getPossibleColorList() {
    // Three sets, so valid colour indexes run from 0 to 2. Each entry is #RRGGBB with no alpha, so
    // it draws fully opaque.
    LinkedList<String[]> list = new LinkedList<>();
    list.add(new String[]{"#FF9E35", "#FF9E35", "#D70000",
        "#FFFFFF"});
    list.add(new String[]{"#13D37B", "#13D3BE", "#D70000",
        "#000000"});
    list.add(new String[]{"#8C2FDF", "#C6CB23", "#2777EA",
        "#B5C1C0"});
    return list;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Paired with the current time in the final log call, so together they bracket this frame's
    // drawing.
    this.startTime = System.currentTimeMillis();
    scale = baseWidth / 60.0F;

    canvas.drawColor(Color.parseColor(colorSet[3]));
    final float scale = this.scale;
    final Paint paint = this.strokePaint;
    paint.setStyle(Paint.Style.STROKE);

    paint.setColor(Color.RED);

    // Worked for 1080x1920 (scale 18): diagonal 684, centre (432, ≈101.1), stroke 45. The top
    // vertex falls near y=-241, above the view, so only the lower part shows.
    diamondSize = (baseWidth * 2.0F / 3.0F) - (2.0F * scale);
    offsetX = (baseWidth / 3.0F) + (4.0F * scale);
    offsetY = baseHeight / 19.0F;
    paint.setColor(Color.parseColor(colorSet[1]));
    paint.setStrokeWidth((scale * 5.0F) / 2.0F);
    // Removes any gradient left over from the previous frame's diamonds. Without it the first
    // three diamonds would take their colours from that shader instead of colorSet[1].
    paint.setShader(null);
    halfSize = diamondSize / 2.0F;
    final Path diamondPath = this.diamondPath;
    diamondPath.reset();
    // Vertices go top, right, bottom, left around the centre. close() adds the edge back to the
    // top, so the last corner is joined like the others.
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    canvas.drawPath(diamondPath, paint);


    // The diagonal equals the full width. At 1080x1920 the centre is (126, 658) and the left
    // vertex is at x=-414, so the left part is cut off.
    diamondSize = baseWidth;
    offsetX = (baseWidth / 6.0F) - (3.0F * scale);
    offsetY = (baseHeight / 3.0F) + (1.0F * scale);
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[1]));
    paint.setStrokeWidth(scale * 4.0F);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    canvas.drawPath(diamondPath, paint);


    // At 1080x1920 this gives centre (36, 1386), diagonal 720 and stroke 54, so most of the left
    // half lies off-screen.
    diamondSize = (baseWidth * 2.0F) / 3.0F;
    offsetX = 2.0F * scale;
    offsetY = baseHeight * 3.0F / 4.0F - (3.0F * scale);
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[1]));
    paint.setStrokeWidth(scale * 3.0F);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    canvas.drawPath(diamondPath, paint);


    diamondSize = baseWidth / 2.0F;
    offsetX = baseWidth / 4.0F - (scale / 2.0F);
    offsetY = baseHeight / 19.0F;
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[0]));
    paint.setStrokeWidth((scale * 3.0F) / 2.0F);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    // The gradient runs from the left vertex to three half-diagonals past the centre (x -9 to 1071
    // at 1080 wide). Across this diamond it therefore only reaches halfway to colorSet[2]. MIRROR
    // reflects it beyond both ends.
    paint.setShader(new LinearGradient(offsetX - halfSize, offsetY, offsetX + halfSize * 3, offsetY, Color.parseColor(colorSet[0]), Color.parseColor(colorSet[2]), Shader.TileMode.MIRROR));
    canvas.drawPath(diamondPath, paint);


    diamondSize = baseWidth / 6.0F;
    // x comes from ViewHelper.scaleMinus, given scale and baseWidth/3 + 2*scale. y at 1920 high is
    // 480 - ≈83.5, about 396.5.
    offsetX =ViewHelper.scaleMinus(scale,3,2, baseWidth / 3.0F + (2.0F * scale));
    offsetY = baseHeight / 4.0F - (baseHeight / 23.0F);
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[0]));
    paint.setStrokeWidth(scale);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    paint.setShader(new LinearGradient(offsetX - halfSize, offsetY, offsetX + halfSize, offsetY, Color.parseColor(colorSet[0]), Color.parseColor(colorSet[2]), Shader.TileMode.MIRROR));
    canvas.drawPath(diamondPath, paint);


    diamondSize = (baseWidth * 2.0F) / 3.0F;
    offsetX = -scale;
    offsetY = baseHeight / 3.0F - (scale * 3.0F);
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[0]));
    paint.setStrokeWidth(scale * 3.0F);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    // This gradient starts at the centre rather than the left vertex. With MIRROR the left half
    // reflects the right, so both side vertices take colorSet[2] and the centre takes colorSet[0].
    paint.setShader(new LinearGradient(offsetX, offsetY, offsetX + halfSize, offsetY, Color.parseColor(colorSet[0]), Color.parseColor(colorSet[2]), Shader.TileMode.MIRROR));
    canvas.drawPath(diamondPath, paint);


    diamondSize = baseWidth / 4.0F;
    offsetX = 1.0F * scale;
    offsetY = baseHeight / 4.0F + (1.0F * scale);
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[0]));
    paint.setStrokeWidth(scale);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    paint.setShader(new LinearGradient(offsetX - halfSize, offsetY, offsetX + halfSize, offsetY, Color.parseColor(colorSet[0]), Color.parseColor(colorSet[2]), Shader.TileMode.MIRROR));
    canvas.drawPath(diamondPath, paint);


    diamondSize = baseWidth / 2.0F;
    offsetX = baseWidth / 2.0F - (3.0F * scale);
    offsetY = baseHeight / 2.0F;
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[0]));
    paint.setStrokeWidth(scale * 2.0F);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    paint.setShader(new LinearGradient(offsetX - halfSize, offsetY, offsetX + halfSize, offsetY, Color.parseColor(colorSet[0]), Color.parseColor(colorSet[2]), Shader.TileMode.MIRROR));
    canvas.drawPath(diamondPath, paint);


    // No shader is set for this diamond or the next three, so the previous diamond's gradient,
    // fixed in canvas coordinates, still applies. A Paint with a shader takes its colour from the
    // shader rather than from setColor.
    diamondSize = baseWidth / 6.0F;
    // At 1080 wide this is 540 - 180 + 36 = 396, left of the previous diamond's centre at 486.
    offsetX = baseWidth / 2.0F - diamondSize + (2.0F * scale);
    offsetY = baseHeight / 2.0F + scale;
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[0]));
    paint.setStrokeWidth(scale);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    canvas.drawPath(diamondPath, paint);


    // At 1080x1920: diagonal 900, centre (180, ≈1645.7). The bottom and left vertices fall outside
    // the view.
    diamondSize = (baseWidth * 5.0F) / 6.0F;
    offsetX = baseWidth / 6.0F;
    offsetY = (baseHeight * 6.0F) / 7.0F;
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[0]));
    paint.setStrokeWidth(scale * 3.0F);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    canvas.drawPath(diamondPath, paint);


    diamondSize = baseWidth / 5.0F;
    offsetX = baseWidth / 6.0F;
    offsetY = baseHeight - (baseHeight / 25.0F);
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[0]));
    paint.setStrokeWidth(scale);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    canvas.drawPath(diamondPath, paint);


    diamondSize = baseWidth / 5.0F;
    offsetX = baseWidth / 2.0F;
    // The centre sits scale pixels below the bottom edge, so only the upper half of this diamond
    // is visible.
    offsetY = baseHeight + scale;
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[0]));
    paint.setStrokeWidth(scale);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    canvas.drawPath(diamondPath, paint);


    // Sets a fresh gradient spanning this diamond's own left and right vertices, replacing the one
    // carried over from earlier diamonds.
    diamondSize = baseWidth / 4.0F;
    offsetX = baseWidth - (baseWidth / 5.0F);
    offsetY = (baseHeight * 4.0F) / 5.0F;
    halfSize = diamondSize / 2.0F;

    paint.setColor(Color.parseColor(colorSet[0]));
    paint.setStrokeWidth(scale);
    diamondPath.reset();
    diamondPath.moveTo(offsetX, offsetY - halfSize);
    diamondPath.lineTo(offsetX + halfSize, offsetY);
    diamondPath.lineTo(offsetX, offsetY + halfSize);
    diamondPath.lineTo(offsetX - halfSize, offsetY);
    diamondPath.close();
    paint.setShader(new LinearGradient(offsetX - halfSize, offsetY, offsetX + halfSize, offsetY, Color.parseColor(colorSet[0]), Color.parseColor(colorSet[2]), Shader.TileMode.MIRROR));
    canvas.drawPath(diamondPath, paint);

    // Passes this frame's end time, startTime and a builder holding the class name plus "-" to
    // StrokeUtils.appendDifference. The result is logged at debug level under the tag
    // "wallpaperTime".
    Log.d("wallpaperTime", StrokeUtils.appendDifference(System.currentTimeMillis(), this.startTime, new StringBuilder().append(DiamondWallpaperView.class.getSimpleName()).append("-")));
  }
}
