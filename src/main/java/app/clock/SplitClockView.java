/*
 * A clock tile with two drawing modes, fixed by the constructor used. Mode 0, built from a unit
 * and cell height, draws one small colored tile with a line of text. Mode 1, built from a pixel
 * width and height, draws two inset panels holding leftHour and rightHour. Every override switches
 * on mode. paintEffect holds a CornerPathEffect in mode 0 and a TextPaint in mode 1, and onDraw
 * casts it to match, so mode and paintEffect must stay paired. Outside sample mode, mode 0
 * schedules a WidgetRefresher and mode 1 a ClockUpdater, each after 350 ms, and a touch listener
 * is attached.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import java.util.Calendar;
import java.util.HashMap;

import app.color.DrawingUtils;
import util.ViewHelper;
import util.WidgetRefresher;
import util.ControlTouchListener;
import app.util.LauncherState;

public final class SplitClockView extends RelativeLayout implements ClockWidgetCallback {

  /**
   * Set once by the constructor (0 or 1) and selects the branch in each switch below.
   */
  public final int mode;
  public String colorCode = "";
  public final Context context;
  public Paint paint;
  public Path path;
  public float width;
  public float height;
  public float thinStroke;
  public float thinStrokeY;
  public float unit;
  public float cellHeight;
  public Calendar calendar;
  public String leftHour = "";
  public String rightHour;
  /**
   * Its type depends on mode; the casts in onDraw rely on this.
   */
  public Object paintEffect;
  public Typeface typeface;
  public boolean unusedFlag;
  public boolean unusedFlag2;

  public SplitClockView(Context mContext, float mUnit, float mCellHeight, Typeface typeface,
      Boolean sample) {
    super(mContext);
    mode = 0;
    this.context = mContext;
    this.typeface = typeface;
    this.unit = mUnit;
    this.cellHeight = mCellHeight;
    // Stroke scale relative to the tile: unit 60 gives thinStroke 1.
    this.thinStroke = mUnit / 60;
    this.thinStrokeY = mCellHeight / 60;
    this.calendar = Calendar.getInstance();

    // The corner radius is a fifth of unit.
    paintEffect = new CornerPathEffect(unit / 5);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();

    // The preview shows "10 : 10". Sample mode skips both update scheduling and the touch
    // listener.
    if (sample) {
      colorCode = "10";
      leftHour = "10";
    } else {
      scheduleUpdate();
    }

    if (!sample) {
      this.setOnTouchListener(new ControlTouchListener(this, mContext, mUnit, mCellHeight, context, 1));
    }
  }

  public SplitClockView(int w, int h, Activity act, Context mContext, Typeface typeface,
      String colorCode, boolean sample) {
    super(mContext);
    mode = 1;
    rightHour = "";
    this.context = mContext;
    // With w and h both zero, paint, path and paintEffect stay null, so only a sized mode 1 view
    // can draw.
    if (w != 0 || h != 0) {
      this.width = w;
      this.height = h;
      this.colorCode = colorCode;
      this.typeface = typeface;

      // Float division: w = 300 gives unit 10 and cellHeight 20. unit sets the panel insets and
      // the 2*unit gap between the panels.
      this.unit = width / 30;
      this.cellHeight = 2 * unit;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setDither(true);
      paint.setStrokeWidth(4);
      // Both paints use digits half the view height.
      paint.setTextSize(h / 2.0F);
      paint.setTypeface(typeface);
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setStrokeCap(Paint.Cap.ROUND);
      // A fixed 50 px radius rounds the panel corners regardless of view size.
      paint.setPathEffect(new CornerPathEffect(50));
      // A second paint is used only for the digits, so their color can differ from the panels.
      paintEffect = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      ((TextPaint) paintEffect).setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(4);
      ((TextPaint) paintEffect).setTextSize(h / 2.0F);
      ((TextPaint) paintEffect).setTextAlign(Paint.Align.CENTER);
      path = new Path();

      if (sample) {
        leftHour = "09";
        rightHour = "26";
      } else {
        scheduleInvalidate();
      }
    }

    if (!sample) {
      this.setOnTouchListener(new TouchZoneListener(this, mContext, w, h, context, act, 7));
    }
  }

  @Override public void setTypeface3(Typeface typeface) {
    switch (mode) {
      case 0:
        this.typeface = typeface;
        this.invalidate();
        break;
      case 1:
        this.typeface = typeface;
        this.invalidate();
        break;
    }
  }

  /**
   * Mode 1 does nothing here; only scheduleRefresh reschedules it.
   */
  @Override public void refreshTime() {
    switch (mode) {
      case 0:
        scheduleUpdate();
        break;
      case 1:
        break;
    }
  }

  @Override public void scheduleRefresh() {
    switch (mode) {
      case 0:
        scheduleUpdate();
        break;
      case 1:
        scheduleInvalidate();
        break;
    }
  }

  public void scheduleUpdate() {
    HashMap cache = LauncherState.iconCache;
    new Handler().postDelayed(new WidgetRefresher(this, 27), 350L);
  }

  public void scheduleInvalidate() {
    HashMap cache = LauncherState.iconCache;
    new Handler().postDelayed(new ClockUpdater(this, 3), 350L);
  }

  @Override public void onDraw(Canvas canvas) {
    switch (mode) {
      case 0:

        super.onDraw(canvas);

        paint.setTypeface(typeface);

        paint.setColor(Color.parseColor("#a692e9"));

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(thinStroke / 4);
        paint.setPathEffect((CornerPathEffect) paintEffect);
        path.reset();
        // A rounded rectangle 0..unit by 0..cellHeight, filled in the accent color.
        path.moveTo(unit, cellHeight);
        path.lineTo(0, cellHeight);
        path.lineTo(0, 0);
        path.lineTo(unit, 0);
        path.lineTo(unit, cellHeight);
        canvas.drawPath(path, paint);

        // The bottom-right quarter (unit/2..unit by cellHeight/2..cellHeight) is refilled without
        // the corner effect, so that one corner stays square.
        paint.setPathEffect(null);
        path.reset();
        path.moveTo(unit, cellHeight);
        path.lineTo(unit / 2, cellHeight);
        path.lineTo(unit / 2, cellHeight / 2);
        path.lineTo(unit, cellHeight / 2);
        path.lineTo(unit, cellHeight);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(cellHeight / 3);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        // The baseline runs along the midline across the full tile. CENTER alignment centers
        // "colorCode : leftHour", and cellHeight/10 pushes it down: cellHeight 90 gives 30 px text
        // 9 px below the middle.
        path.reset();
        path.moveTo(0, cellHeight / 2);
        path.lineTo(unit, cellHeight / 2);
        canvas.drawTextOnPath(colorCode + " : " + leftHour, path, 0, cellHeight / 10, paint);
        break;

      case 1:
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        // The left panel spans unit to width/2 - unit, inset by unit on every side; w = 300, h =
        // 100 (unit 10) gives x 10..140 and y 10..90. It is filled black, then drawn over with a
        // color built from "#4D" and colorCode.
        path.reset();
        path.moveTo(unit, unit);
        path.lineTo(width / 2 - unit, unit);
        path.lineTo(width / 2 - unit, height - unit);
        path.lineTo(unit, height - unit);
        path.close();
        canvas.drawPath(path, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#4D"), colorCode, paint);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#000000"));

        // The right panel mirrors the left one: x 160..290 in the same example.
        path.reset();
        path.moveTo(width / 2 + unit, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(width / 2 + unit, height - unit);
        path.close();
        canvas.drawPath(path, paint);

        DrawingUtils.setPaintColor(new StringBuilder("#4D"), colorCode, paint);
        canvas.drawPath(path, paint);
        ((TextPaint) paintEffect).setTypeface(typeface);
        ((TextPaint) paintEffect).setColor(Color.parseColor("#" + colorCode));

        // The digit paint's color is "#" + colorCode, so colorCode must be a valid hex color body
        // or Color.parseColor throws IllegalArgumentException. Each baseline sits at 70% of the
        // height (y 70 for h = 100), starts at the panel's left inner edge and is passed the
        // panel's right edge through ViewHelper.lineToProduct; CENTER alignment centers the digits
        // along it.
        path.reset();
        path.moveTo(unit, height * 70 / 100);
        ViewHelper.lineToProduct(height, 70.0F, 100.0F, path, width / 2 - unit);
        canvas.drawTextOnPath(leftHour, path, 0, 0, (TextPaint) paintEffect);

        path.reset();
        path.moveTo(width / 2 + unit, height * 70 / 100);
        ViewHelper.lineToProduct(height, 70.0F, 100.0F, path, width - unit);
        canvas.drawTextOnPath(rightHour, path, 0, 0, (TextPaint) paintEffect);
        break;
    }
  }
}
