/*
 * Paints one of two fixed shapes, picked by the constructor that built the view. Mode 0 covers the
 * whole view in the colour c4c7d8. Mode 1 fills a dark panel that is margin wide and width tall
 * and has a curved notch cut into its top edge. colorHex holds a different type in each mode, and
 * onDraw casts it to match.
 */
package pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.theme.FontLoadCallback;

public final class PatternView extends RelativeLayout implements FontLoadCallback {
  // Selects the shape drawn in onDraw; fixed by the constructor used.
  public final int mode;
  public final int width;
  public final int height;
  public final int margin;
  public final Path path;
  public final Paint paint;
  // Hex color string in mode 0, corner path effect in mode 1.
  public final Object colorHex;

  /**
   * margin is height / 40 in integer arithmetic and the stroke is twice that, so height 400 gives
   * margin 10 and a 20-wide stroke.
   */
  public PatternView(int width, int height, Context context) {
    super(context);
    mode = 0;
    this.width = width;
    this.height = height;
    margin = height / 40;
    colorHex = "c4c7d8";
    path = new Path();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(2 * margin);
  }

  /**
   * The ints arrive in the order margin, then width; height is margin / 60 in integer arithmetic,
   * so any margin under 60 gives 0 and flattens the notch.
   */
  public PatternView(Context context, int margin, int width) {
    super(context);
    mode = 1;
    this.margin = margin;
    this.width = width;
    height = margin / 60;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
    colorHex = new CornerPathEffect(100);
  }

  /**
   * Both callbacks are empty, and the inherited onLanguageChanged only calls onLoadFailed, so all
   * three do nothing here.
   */
  @Override
  public void onLoadFailed() {

  }

  @Override
  public void onTypefaceLoaded(Typeface typeface) {

  }

  @Override
  public final void onDraw(Canvas canvas) {
    switch (mode) {
      case 0:
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * margin);
        DrawingUtils.setPaintColor(new StringBuilder("#"), (String) colorHex, paint);
        path.reset();
        // The 2*margin stroke is centred on a rectangle inset by margin, so it reaches the view
        // edge, and the fill then covers the inside. For 600 by 400 the whole 0-600 by 0-400 area
        // is painted.
        path.moveTo(margin, margin);
        path.lineTo(width - margin, margin);
        path.lineTo(width - margin, height - margin);
        path.lineTo(margin, height - margin);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        DrawingUtils.setPaintColor(new StringBuilder("#"), (String) colorHex, paint);
        canvas.drawPath(path, paint);
        break;
      case 1:
        super.onDraw(canvas);
        paint.setStrokeWidth(height / 8F);
        paint.setColor(Color.parseColor("#1f1e1e"));
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect((CornerPathEffect) colorHex);
        path.reset();
        // The arc box is centred at (margin/2, 0). The arc starts at 140 degrees and sweeps -100
        // degrees, passing 90 degrees at the bottom of the ellipse. With margin 600 and height 10,
        // the notch dips to y 50 and the top edge resumes at x 200 and x 400.
        path.addArc(margin / 2F - 7 * height, -5 * height, margin / 2F + 7 * height, 5 * height, 140, -100);
        path.lineTo(margin / 2F + 10 * height, 0);
        path.lineTo(margin, 0);
        path.lineTo(margin, 0);
        path.lineTo(margin, width);
        path.lineTo(margin, width);
        path.lineTo(0, width);
        path.lineTo(0, width);
        path.lineTo(0, 0);
        path.lineTo(0, 0);
        path.lineTo(margin / 2F - 10 * height, 0);
        path.close();
        canvas.drawPath(path, paint);
        break;
    }
  }
}
