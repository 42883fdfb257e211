/*
 * Draws a storage summary in a single caller-chosen color: an upper-case title along the top edge,
 * with free, used and total lines below it. The constructor computes sizes from width and height,
 * sets the paint color from a hex string and caches the title text. A live view posts a
 * WidgetRefresher of type 0, which after 350 ms writes the three strings from storage figures and
 * invalidates. A preview view uses fixed samples instead. loadLabels re-reads the title before
 * refreshing, so a changed string resource appears on the next draw.
 */
package app.curve;

import android.content.Context;
import android.content.res.Resources;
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

public final class MemoryView extends RelativeLayout implements FontAwareWidget {
   public final Context context;
   public int width;
   public Typeface typeface;
   public int unit;
   public int spacing2;
   public int spacing3;
   public int lineSpacing;
   public String title;
   public String freeText = "";
   public String usedText = "";
   public String totalText = "";
   public Path path;
   public Paint paint;
   public boolean isAnimating;
   public boolean isLoaded;
   public float scale;
   public float offset;

   public MemoryView(int width, int height, Context context, Typeface typeface, String color, boolean preview) {
      super(context);
      this.context = context;

      if(width != 0 || height != 0) {
          this.width = width;
          this.typeface = typeface;
          // Integer division: width 400 gives unit 10, and any width under 40 gives 0, which
          // collapses all text sizes to zero.
          this.unit = width / 40;
          this.spacing2 = this.unit * 2;
          this.spacing3 = this.unit * 3;
          int strokeWidth = this.unit / 2;
          int quarterHeight = height / 4;
          // A quarter of the height, used as the step between the three detail lines in onDraw.
          this.lineSpacing = quarterHeight;
          (new Paint(Paint.ANTI_ALIAS_FLAG)).setStrokeWidth((float)strokeWidth);
          this.path = new Path();
          this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
          this.paint.setStyle(Paint.Style.FILL);
          this.paint.setTextAlign(Paint.Align.LEFT);
          // The color is given without the leading hash, so "FF0000" becomes "#FF0000";
          // Color.parseColor throws IllegalArgumentException if the result is not a valid color
          // string.
          this.paint.setColor(Color.parseColor("#" + color));
          // The title is cached in a field so onDraw does no resource lookup, and loadLabels is
          // the place that refreshes it.
          this.title = context.getResources().getString(R.string.memory);
          if(preview) {
              // Sample values for the widget preview
              this.freeText = context.getResources().getString(R.string.free) + " : " + "4.3GB";
              this.usedText = context.getResources().getString(R.string.used) + " : " + "46.3GB";
              this.totalText = context.getResources().getString(R.string.total) + " : " + "50.3GB";
          } else {
              // The strings stay empty until the posted refresher fills them.
              this.scheduleUpdate();
          }
      }

      if(!preview) {
          // Previews are not touchable; live views pass 19 as the final TileTouchHandler argument.
          this.setOnTouchListener(new TileTouchHandler(this, context, width, height, context, 19));
      }

   }

   @Override
   public final void loadLabels() {
      // The title is re-read first, so the immediate invalidate below already draws the new text,
      // while the storage values follow 350 ms later.
      Resources resources = this.context.getResources();
      this.title = resources.getString(R.string.memory);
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
    * Each call creates its own Handler and posts one refresher, so several quick calls produce
    * several separate updates.
    */
   public final void scheduleUpdate() {
      Handler handler = new Handler();
      WidgetRefresher refresher = new WidgetRefresher(this, 0);
      HashMap cache = LauncherState.iconCache;
      long delayMs = 350L;
      handler.postDelayed(refresher, delayMs);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.paint.setTypeface(this.typeface);
      // The color set in the constructor is kept, so the title and the details share it; only the
      // size and stroke change between the two groups.
      this.paint.setTextSize((float)(this.unit * 3));
      this.paint.setStrokeWidth((float)this.unit / 4.0F);
      this.path.reset();
      this.path.moveTo(0.0F, 0.0F);
      this.path.lineTo((float)this.width, 0.0F);
      String upperTitle = this.title.toUpperCase();
      Path titlePath = this.path;
      float hOffset = 0.0F;
      float baselineShift = (float)this.unit / 8.0F;
      // With unit 10, the title is 30 px text whose baseline sits 30 + 10/8 = 31.25 px below the
      // path along y 0.
      float vOffset = (float)(this.unit * 3) + baselineShift;
      canvas.drawTextOnPath(upperTitle, titlePath, hOffset, vOffset, this.paint);
      this.paint.setTextSize((float)(this.unit * 2));
      this.paint.setStrokeWidth((float)this.unit / 6.0F);
      this.path.reset();
      // The detail path sits 3 units plus a quarter of the height down; with unit 10 and height
      // 200 the free line is at 80. Used and total follow at 130 and 180, offset by one and two
      // lineSpacing.
      float lineY = (float)(this.spacing3 + this.lineSpacing);
      this.path.moveTo(0.0F, lineY);
      this.path.lineTo((float)this.width, lineY);
      canvas.drawTextOnPath(this.freeText, this.path, 0.0F, 0.0F, this.paint);
      canvas.drawTextOnPath(this.usedText, this.path, 0.0F, (float)this.lineSpacing, this.paint);
      canvas.drawTextOnPath(this.totalText, this.path, 0.0F, (float)(this.lineSpacing * 2), this.paint);
   }
}
