/*
 * Draws a clock tile: a label line in the upper part, the time in large text with its am/pm marker
 * after it near the bottom, and a clock drawable on the left. The values live in string fields. In
 * preview mode they are fixed sample time and nothing is scheduled; otherwise the constructor
 * queues a delayed ClockUpdater and attaches a touch handler. onDraw reuses one Paint and one Path
 * and resets them for each piece.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.util.LauncherState;

import com.alvaria.moderntheme.launcher.R;

import java.util.Calendar;
import java.util.HashMap;

public final class ClockIconView extends ZoneStateI implements ClockWidgetCallback {

    public final Context context;
    public final Calendar calendar;
    public Typeface typeface;
    public final Paint paint;
    public final Path path;
    public final int width;
    public final int height;
    public final int unit;
    public final int offset;
    public final Drawable icon;
    public String presentText = "";
    public String timeText = "";
    public String amPm = "";
    public String timeFormat;
    public int iconCenterX;
    public int textX;

    public boolean touched, hasShadow;
    public float offsetX, offsetY;

    public ClockIconView(int tileWidth, int tileHeight, Context context, Typeface typeface, boolean isPreview) {
        super(context);

        this.context = context;
        this.typeface = typeface;
        calendar = Calendar.getInstance();

        unit = tileWidth / 40;
        width = tileWidth;
        height = tileHeight;
        // Five units, e.g. 50 px on a 400 px wide tile. Both text lines start this far left of the
        // horizontal centre.
        offset = unit * 5;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(unit / 8.0f);
        path = new Path();

        // The drawable and the label string are loaded once, here; refreshTime reloads only the
        // string.
        icon = context.getResources().getDrawable(R.drawable.clock_view);

        presentText = context.getResources().getString(R.string.at_present_its);

        if (isPreview) {
            timeText = "11:29";
            amPm = "am";
        } else {
            scheduleRefresh4();
        }

        if (!isPreview) setOnTouchListener(new TileTouchHandler(this, context, tileWidth, tileHeight, context, 3));
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshTime() {
        // The label is re-read from resources before the update is queued, so it follows the
        // current resources.
        presentText = context.getResources().getString(R.string.at_present_its);
        scheduleRefresh4();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRefresh4();
    }

    /**
     * Queues a ClockUpdater with mode 1 to run once after 350 ms on the calling thread's Looper.
     */
    public final void scheduleRefresh4() {
        Handler handler = new Handler();
        ClockUpdater task = new ClockUpdater(this, 1);
        HashMap cache = LauncherState.iconCache;
        handler.postDelayed(task, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is reset to width/2 on every pass because the end of onDraw reassigns it to width/5
        // for the icon. Without the reset, the next frame's text would start from width/5.
        this.iconCenterX = width / 2;

        Paint paint2 = this.paint;
        paint2.setColor(Color.WHITE);
        paint2.setStyle(Paint.Style.FILL);

        paint2.setTypeface(this.typeface);
        paint2.setTextAlign(Paint.Align.LEFT);
        paint2.setTextSize(((float) (this.height * 35)) / 100.0f);

        Path path2 = this.path;
        path2.reset();
        // The baseline path runs along the bottom edge from iconCenterX - offset to the right
        // edge, and the -h/6 offset lifts the glyphs. For 400x200 it starts at x=150 with the
        // baseline at about y=167.
        path2.moveTo(((float) this.iconCenterX) - ((float) this.offset), (float) this.height);
        path2.lineTo((float) this.width, (float) this.height);

        canvas.drawTextOnPath(this.timeText, path2, 0.0f, (-((float) this.height)) / 6.0f, this.paint);

        // The marker starts half a unit past the measured width of the time, on the same baseline,
        // at one fifth of the height.
        this.textX = ((int) paint2.measureText(this.timeText)) + (this.unit / 2);
        paint2.setTextSize(((float) this.height) / 5.0f);
        canvas.drawTextOnPath(this.amPm, path2, (float) textX, (-((float) this.height)) / 6.0f, this.paint);
        paint2.setTextSize(((float) (this.height * 3)) / 10.0f);
        path2.reset();
        // The label line sits at 38% of the height with the same left start, and its text is 30%
        // of the height.
        path2.moveTo(((float) this.iconCenterX) - ((float) this.offset), ((float) (this.height * 38)) / 100.0f);
        path2.lineTo((float) this.width, ((float) (this.height * 38)) / 100.0f);

        canvas.drawTextOnPath(this.presentText, path2, 0.0f, 0.0f, this.paint);
        this.iconCenterX = this.width / 5;
        int longAxis = this.height / 2;

        // The icon is a square of half-side width/8 centred at (width/5, height/2). For 400x200
        // its bounds are 30,50 to 130,150. It is drawn only when the drawable is non-null.
        int side = this.width / 8;
        Drawable imageIcon = this.icon;
        if (imageIcon != null) {
            imageIcon.setBounds(this.iconCenterX - side, longAxis - side, this.iconCenterX + side, longAxis + side);
            imageIcon.draw(canvas);
        }
    }
}
