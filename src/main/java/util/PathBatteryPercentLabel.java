/*
 * Draws a three-line battery label along straight paths: a black upper-case heading with the
 * percent on the top edge, then a white status line and a with-percent line on a slanted path. The
 * strings for the second and third lines are built once, in the constructor's preview branch.
 * refresh reloads only the battery label, posts another delayed task and redraws.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import androidx.activity.TaskRunnable;
import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.util.LauncherState;

import java.util.HashMap;

/**
 * Renders "LABEL 85%" text with status and percentage lines.
 */
public final class PathBatteryPercentLabel extends RelativeLayout implements TypefaceAware {
    public final Context context;
    public Paint paint;
    public Path path;
    public float width, height;
    public float textUnit;
    public String dischargingText = "";
    public String batteryLabel = "";
    public String yourText = "";
    public String percentText = "";
    public int percent;
    public Typeface typeface;
    public float offsetX, offsetY;
    public boolean animated, showPercent;

    @Override
    public final void setTypeface2(Typeface t) {
        typeface = t;
        invalidate();
    }

    @Override
    public final void refresh() {
        batteryLabel = context.getResources().getString(R.string.battery);
        // Each refresh posts a further TaskRunnable with code 22 that runs 350 ms later, then
        // invalidates.
        scheduleRedraw();
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRedraw();
    }

    /**
     * The Handler uses the calling thread's Looper.
     */
    public final void scheduleRedraw() {
        Handler handler = new Handler();
        TaskRunnable task = new TaskRunnable(this, 22);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(task, 350L);
    }

    public PathBatteryPercentLabel(int width, int height, Context context, Typeface typeface, String colorCode, boolean preview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.typeface = typeface;
            // width is a float, so the unit keeps fractions; for example, 410 gives 10.25.
            textUnit = this.width / 40;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.parseColor("#" + colorCode));
            path = new Path();
            batteryLabel = context.getResources().getString(R.string.battery);
            if (preview) {
                percent = 70;
                batteryLabel = context.getResources().getString(R.string.battery);
                dischargingText = context.getResources().getString(R.string.disCharging);
                yourText = context.getResources().getString(R.string.your) + " " + context.getResources().getString(R.string.battery)
                        + " " + context.getResources().getString(R.string.is);
                // The third line is built once from the preview percent, as with 70%, and does not
                // follow later changes to percent.
                percentText = app.curve.ViewHelper.appendIntAndString(new StringBuilder().append(context.getResources().getString(R.string.with)).append(" "), this.percent, "%");
            } else {
                scheduleRedraw();
            }
        }
        if (!preview) {
            setOnTouchListener(new CellTouchHandler(this, context, width, height, context, 5));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);

        // The heading is black at 3 units, with its baseline 3 1/8 units below the top edge; for
        // example, width 400 gives 30 px text at 31.25 px.
        paint.setColor(Color.parseColor("#000000"));
        paint.setTextSize(textUnit * 3);
        paint.setStrokeWidth(textUnit / 4);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        String temp = app.curve.ViewHelper.appendIntAndString(new StringBuilder().append(batteryLabel.toUpperCase()).append(" "), this.percent, "%");
        canvas.drawTextOnPath(temp, path, 0, (textUnit * 3) + (textUnit / 8), paint);

        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextSize(textUnit * 2);
        paint.setStrokeWidth(textUnit / 6);
        // This local shadows the percentText field: the local holds the status line, while the
        // field, used below, holds the with-percent line.
        String percentText = yourText + " " + dischargingText;
        path.reset();
        // The slanted path ends at (width, height / 4 + 3 units); the third line reuses it, offset
        // down by height / 4.
        DrawingUtils.moveToOffset(textUnit, 3.0F, height / 4, path, 0.0F);
        path.lineTo(width, height / 4 + (textUnit * 3));
        canvas.drawTextOnPath(percentText, path,
                0, 0, paint);
        canvas.drawTextOnPath(this.percentText, path, 0, height / 4, paint);
    }
}
