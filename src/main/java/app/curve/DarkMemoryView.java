/*
 * Draws a storage summary: a black upper-case title from R.string.memory along the top edge, then
 * free, used and total lines in white stacked below it. The constructor derives every size from
 * the given width and height. A preview instance gets fixed sample strings. A live instance
 * schedules a WidgetRefresher of type 1, which after 350 ms fills the three strings from
 * LauncherUtils storage figures and invalidates the view so onDraw repaints. loadLabels and
 * scheduleRefresh repeat that refresh, and setTypeface swaps the font and redraws.
 */
package app.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

import app.clock.TileTouchHandler;
import app.util.LauncherState;

public final class DarkMemoryView extends RelativeLayout implements FontAwareWidget {
   public final Context context;
   public int width;
   public Typeface typeface;
   /**
    * One fortieth of the width, using integer division, so width 400 gives 10 and width 39 gives
    * 0; every text size, stroke width and offset in onDraw scales from it.
    */
   public int unit;
   public int spacing2;
   public int spacing3;
   /**
    * A quarter of the height, used as the vertical gap between the free, used and total lines.
    */
   public int lineSpacing;
   public String freeText = "";
   public String usedText = "";
   public String totalText = "";
   public Path path;
   public Paint paint;
   public boolean isAnimating;
   public boolean isLoaded;
   public float scale;
   public float offset;

   public DarkMemoryView(int width, int height, Context context, Typeface typeface, boolean preview) {
      super(context);
      this.context = context;
      // Sizes, path and paint are set up only when at least one dimension is nonzero; if both are
      // zero, all of them keep their defaults.
      if(width != 0 || height != 0) {
          this.width = width;
          this.typeface = typeface;
          this.unit = width / 40;
          this.spacing2 = this.unit * 2;
          this.spacing3 = this.unit * 3;
          this.lineSpacing = height / 4;
          this.path = new Path();
          this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
          this.paint.setStyle(Paint.Style.FILL);
          this.paint.setTextAlign(Paint.Align.LEFT);
          if(preview) {
              // Sample values for the widget preview
              this.freeText = context.getResources().getString(R.string.free) + " : " + "4.3GB";
              this.usedText = context.getResources().getString(R.string.used) + " : " + "46.3GB";
              this.totalText = context.getResources().getString(R.string.total) + " : " + "50.3GB";
          } else {
              // A live view starts with empty strings, so its detail lines show nothing until the
              // posted refresher has run.
              this.scheduleUpdate();
          }
      }

      // Only live views get a touch handler; the last argument, 20, differs from the 19 that
      // MemoryView passes.
      if(!preview) {
          this.setOnTouchListener(new TileTouchHandler(this, context, width, height, context, 20));
      }

   }

   @Override
   public final void loadLabels() {
      // Queues a fresh storage read and also redraws at once, so current strings show before the
      // delayed values arrive.
      this.scheduleUpdate();
      this.invalidate();
   }

   @Override
   public final void setTypeface(Typeface typeface) {
      this.typeface = typeface;
      this.invalidate();
   }

   @Override
   public final void scheduleRefresh() {
      this.scheduleUpdate();
   }

   /**
    * Each call creates a Handler on the calling thread's Looper and posts a new refresher.
    * Repeated calls therefore queue separate updates 350 ms later and do not replace a pending
    * one.
    */
   public final void scheduleUpdate() {
      Handler handler = new Handler();
      WidgetRefresher refresher = new WidgetRefresher(this, 1);
      HashMap cache = LauncherState.iconCache;
      long delayMs = 350L;
      handler.postDelayed(refresher, delayMs);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.paint.setTypeface(this.typeface);
      // One paint serves both the title and the detail lines, so the color, size and stroke must
      // be reset before each group is drawn.
      this.paint.setColor(Color.parseColor("#000000"));
      this.paint.setTextSize((float)(this.unit * 3));
      this.paint.setStrokeWidth((float)this.unit / 4.0F);
      this.path.reset();
      this.path.moveTo(0.0F, 0.0F);
      this.path.lineTo((float)this.width, 0.0F);
      String upperTitle = this.context.getResources().getString(R.string.memory).toUpperCase();
      Path titlePath = this.path;
      float hOffset = 0.0F;
      float baselineShift = (float)this.unit / 8.0F;
      // The path runs along y 0, so this offset alone places the title baseline; with unit 10 it
      // is 30 + 1.25 = 31.25 px below the top.
      float vOffset = (float)(this.unit * 3) + baselineShift;
      canvas.drawTextOnPath(upperTitle, titlePath, hOffset, vOffset, this.paint);
      this.paint.setColor(Color.parseColor("#FFFFFF"));
      this.paint.setTextSize((float)(this.unit * 2));
      this.paint.setStrokeWidth((float)this.unit / 6.0F);
      this.path.reset();
      // The detail baseline is 3 units plus a quarter of the height; with unit 10 and height 200
      // that is 30 + 50 = 80. Used then lands at 130 and total at 180, because each later line
      // adds lineSpacing as its vOffset.
      float lineY = (float)(this.spacing3 + this.lineSpacing);
      this.path.moveTo(0.0F, lineY);
      this.path.lineTo((float)this.width, lineY);
      canvas.drawTextOnPath(this.freeText, this.path, 0.0F, 0.0F, this.paint);
      canvas.drawTextOnPath(this.usedText, this.path, 0.0F, (float)this.lineSpacing, this.paint);
      canvas.drawTextOnPath(this.totalText, this.path, 0.0F, (float)(this.lineSpacing * 2), this.paint);
   }
}
