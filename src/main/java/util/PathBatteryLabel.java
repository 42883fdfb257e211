/*
 * Draws battery text along straight paths in the configured colour. First comes an upper-case
 * heading with the percent along the top edge, then a status sentence and a with-percent line
 * along a slanted path. The constructor loads the resource strings and either fixes a 70% preview
 * or posts a delayed task. refresh reloads the strings, picks the charging or discharging word
 * from LauncherUtils.isCharging, and redraws. onDraw reuses one Paint and one Path, resetting the
 * path between lines.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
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
import util.LauncherUtils;

import java.util.HashMap;

public final class PathBatteryLabel extends RelativeLayout implements TypefaceAware {
    public final Context context;
    public Paint mXPaint;
    public Path mCurvedPath;
    public float width, height;
    /**
     * The text unit is width / 40; the heading is 3 units tall and the other two lines are 2
     * units.
     */
    public float mSideBarWidth;
    public final String colorCode;
    public Typeface typeface;
    public float offsetX, offsetY;
    public int percent;
    public String statusText = "";
    public String chargingText = "";
    public String disChargingText = "";
    public String yourText = "";
    public String isText = "";
    public String whithText = "";
    public String batteryText = "";
    public String fullText = "";

    public boolean animated, showPercent;

    @Override
    public final void setTypeface2(Typeface t) {
        typeface = t;
        invalidate();
    }

    @Override
    public final void refresh() {
        chargingText = this.context.getResources().getString(R.string.charging);
        disChargingText = this.context.getResources().getString(R.string.disCharging);
        yourText = this.context.getResources().getString(R.string.your);
        isText = this.context.getResources().getString(R.string.is);
        whithText = this.context.getString(R.string.with);
        batteryText = this.context.getResources().getString(R.string.battery);
        // fullText joins the your, battery and is strings with single spaces; the status word is
        // appended at draw time.
        fullText = yourText + " " + batteryText + " " + isText;
        // statusText only changes here or in a preview, so outside preview it stays empty until
        // the first refresh runs.
        if (LauncherUtils.isCharging(this.context)) {
            statusText = chargingText;
        } else {
            statusText = disChargingText;
        }
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // The Handler uses the calling thread's Looper. The task gets code 17 and runs 350 ms
        // later.
        Handler handler = new Handler();
        TaskRunnable task = new TaskRunnable(this, 17);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(task, 350L);
    }

    public PathBatteryLabel(int width, int height, Context context, Typeface typeface, String colorCode, boolean preview) {
        super(context);
        this.context = context;
        this.colorCode = colorCode;
        this.typeface = typeface;

        // If both sizes are zero, the paint and path stay unset; one non-zero size is enough to
        // proceed.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // width is a float field, so this division keeps fractions; for example, 410 gives
            // 10.25.
            mSideBarWidth = this.width / 40;
            mXPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mXPaint.setStyle(Paint.Style.FILL);
            mXPaint.setTextAlign(Paint.Align.LEFT);
            mCurvedPath = new Path();
            // A preview fixes 70% and the discharging wording without querying the charging state,
            // and posts no task.
            if (preview) {
                percent = 70;
                batteryText = this.context.getResources().getString(R.string.battery);
                statusText = this.context.getResources().getString(R.string.disCharging);
                fullText = this.context.getResources().getString(R.string.your) + " " + this.context.getResources().getString(R.string.battery)
                        + " " + this.context.getResources().getString(R.string.is);
            } else {
                chargingText = this.context.getResources().getString(R.string.charging);
                disChargingText = this.context.getResources().getString(R.string.disCharging);
                yourText = this.context.getResources().getString(R.string.your);
                isText = this.context.getResources().getString(R.string.is);
                whithText = this.context.getString(R.string.with);
                batteryText = this.context.getResources().getString(R.string.battery);
                fullText = this.context.getResources().getString(R.string.your) + " " + this.context.getResources().getString(R.string.battery)
                        + " " + this.context.getResources().getString(R.string.is);
                scheduleRefresh();
            }
        }
        // Touches go to a CellTouchHandler with code 0 unless previewing, whatever the size.
        if (!preview) {
            setOnTouchListener(new CellTouchHandler(this, context, width, height, context, 0));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is set from colorCode on every draw, before the three lines share the paint.
        DrawingUtils.setPaintColor(new StringBuilder("#"), colorCode, mXPaint);
        mXPaint.setTypeface(typeface);
        mXPaint.setTextSize(mSideBarWidth * 3);
        mXPaint.setStrokeWidth(mSideBarWidth / 4);
        mCurvedPath.reset();
        mCurvedPath.moveTo(0, 0);
        mCurvedPath.lineTo(width, 0);
        String batteryPercentage = app.curve.ViewHelper.appendIntAndString(new StringBuilder().append(batteryText.toUpperCase()).append(" "), percent, "%");
        // The heading path runs along y = 0, and the vertical offset of 3 1/8 units moves the
        // baseline below the top edge. For example, a 10 px unit gives 30 px text on a baseline
        // 31.25 px down.
        canvas.drawTextOnPath(batteryPercentage, mCurvedPath, 0, mSideBarWidth * 3 + (mSideBarWidth / 8), mXPaint);
        mXPaint.setTextSize(mSideBarWidth * 2);
        mXPaint.setStrokeWidth(mSideBarWidth / 6);
        String batteryStatus = fullText + " " + statusText;
        mCurvedPath.reset();
        DrawingUtils.moveToOffset(mSideBarWidth, 3.0F, height / 4, mCurvedPath, 0.0F);
        // The status path ends at (width, height / 4 + 3 units), for example (400, 80) in a 400 ×
        // 200 view, so the line slopes; its start point comes from moveToOffset.
        mCurvedPath.lineTo(width, height / 4 + mSideBarWidth * 3);
        canvas.drawTextOnPath(batteryStatus, mCurvedPath, 0, 0, mXPaint);
        String whithPerStr = app.curve.ViewHelper.appendIntAndString(new StringBuilder().append(whithText).append(" "), percent, "%");
        // The with-percent line follows the same path shifted down by height / 4 (50 px in a 200
        // px view), so it runs parallel to the status line.
        canvas.drawTextOnPath(whithPerStr, mCurvedPath, 0, height / 4, mXPaint);
    }

}
