/*
 * Draws a tile with a left column and four right-hand rows: dashed white dividers mark the rows,
 * four strings are centred in them, and bigText runs up the left column in green. The constructor
 * sets none of the drawing fields, so the caller must assign paint, path, dashEffect, the sizes
 * and the strings before the view first draws; onDraw only reads them. refreshTime queues a
 * delayed WidgetRefresher and also redraws at once.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.util.LauncherState;
import util.WidgetRefresher;

import java.util.Calendar;
import java.util.HashMap;

public final class DashedGridView extends RelativeLayout implements ClockWidgetCallback {

    public Context context;
    public Typeface typeface;
    public Paint paint;
    public Path path;
    public Calendar calendar;
    public DashPathEffect dashEffect;
    public int width;
    public int height;
    /**
     * Half of this value is the divider stroke width, and a quarter of it nudges bigText sideways.
     */
    public int strokeUnit;

    public String row1;
    public String rowTop;
    public String rowSecond;
    public String rowThird;
    public String rowBottom;
    public String bigText;


    public boolean touched, hasShadow;
    public float offsetX, offsetY;

    public DashedGridView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setTypeface(this.typeface);
        this.paint.setStrokeWidth(((float) this.strokeUnit) / 2.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#FFFFFF"));
        this.paint.setPathEffect(this.dashEffect);
        this.path.reset();
        // Three dividers sit at the quarter heights, each running from 40% of the width to the
        // right edge. The last one continues down the right edge, along the bottom and back up,
        // boxing the lowest row. The moveTo calls keep the dividers unconnected.
        this.path.moveTo(((float) (this.width * 40)) / 100.0f, ((float) this.height) / 4.0f);
        this.path.lineTo((float) this.width, ((float) this.height) / 4.0f);
        this.path.moveTo(((float) (this.width * 40)) / 100.0f, ((float) this.height) / 2.0f);
        this.path.lineTo((float) this.width, ((float) this.height) / 2.0f);
        this.path.moveTo(((float) (this.width * 40)) / 100.0f, ((float) (this.height * 3)) / 4.0f);
        this.path.lineTo((float) this.width, ((float) (this.height * 3)) / 4.0f);
        this.path.lineTo((float) this.width, (float) this.height);
        this.path.lineTo(((float) (this.width * 40)) / 100.0f, (float) this.height);
        this.path.lineTo(((float) (this.width * 40)) / 100.0f, ((float) (this.height * 3)) / 4.0f);
        canvas.drawPath(this.path, paint);

        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
        // Row text is 15% of the height and centred across the 40%–100% strip by Align.CENTER on
        // this path. Each baseline sits 8% of the height above the next divider or the bottom
        // edge, e.g. 34, 84, 134 and 184 on a 200 px tall tile.
        this.paint.setTextSize(((float) (this.height * 15)) / 100.0f);
        this.path.reset();
        this.path.moveTo(((float) (this.width * 40)) / 100.0f, 0.0f);
        this.path.lineTo((float) this.width, 0.0f);
        canvas.drawTextOnPath(this.rowTop, path, 0.0f, ((float) (this.height * 17)) / 100.0f, this.paint);
        canvas.drawTextOnPath(this.rowSecond, path, 0.0f, ((float) (this.height * 42)) / 100.0f, this.paint);
        canvas.drawTextOnPath(this.rowThird, path, 0.0f, ((float) (this.height * 67)) / 100.0f, this.paint);
        canvas.drawTextOnPath(this.rowBottom, path, 0.0f, ((float) (this.height * 92)) / 100.0f, this.paint);
        this.paint.setTextSize(((float) this.width) / 4.0f);
        this.paint.setColor(Color.parseColor("#29a366"));
        this.path.reset();
        // This path runs from the bottom-left corner to the top-left corner, so bigText reads
        // bottom to top, centred along the height. It is width/4 in size and pushed sideways by
        // width/4 + strokeUnit/4.
        this.path.moveTo(0.0f, (float) this.height);
        this.path.lineTo(0.0f, 0.0f);
        canvas.drawTextOnPath(this.bigText, path, 0.0f, (((float) this.strokeUnit) / 4.0f) + (((float) this.width) / 4.0f), this.paint);
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshTime() {
        // Redraws immediately so the current values show without waiting 350 ms for the queued
        // refresher.
        scheduleRefresh5();
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRefresh5();
    }

    /**
     * Queues a WidgetRefresher with mode 16 to run once after 350 ms on the calling thread's
     * Looper.
     */
    public final void scheduleRefresh5() {
        Handler handler = new Handler();
        WidgetRefresher task = new WidgetRefresher(this, 16);
        HashMap cache = LauncherState.iconCache;
        handler.postDelayed(task, 350);
    }
}
