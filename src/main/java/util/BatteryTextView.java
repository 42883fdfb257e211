/*
 * Draws one white line of text: the battery and is strings followed by the percent. The
 * constructor loads the strings and paint, then either fixes the value at 70 for a preview or
 * posts a delayed task. refresh reloads both strings and redraws, and setTypeface2 swaps the font.
 * Outside preview, a CellTouchHandler with code 2 receives touches.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
 * Renders "Battery is 85%" as one line of text.
 */
public final class BatteryTextView extends RelativeLayout implements TypefaceAware {

    public final Context context;
    public int width;
    public int height;
    public int textPadding;
    public String batteryLabel = "";
    public String verbLabel = "";
    public int percent = 50;
    public Paint paint;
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
        // Reads both strings anew and then invalidates, so the next onDraw uses the current
        // resource values.
        batteryLabel = this.context.getResources().getString(R.string.battery);
        verbLabel = this.context.getResources().getString(R.string.is);
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // The Handler uses the calling thread's Looper. The task built with this view and code 19
        // runs 350 ms later.
        Handler handler = new Handler();
        TaskRunnable task = new TaskRunnable(this, 19);
        HashMap iconCache = LauncherState.iconCache;
        handler.postDelayed(task, 350L);
    }

    public BatteryTextView(int width, int height, Context context, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.typeface = typeface;

        // With both dimensions zero, no paint or strings are set up and percent keeps its default
        // of 50. One non-zero dimension is enough to proceed.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // Padding is width / 40 in integer maths; for example, width 400 gives 10. onDraw
            // subtracts it from the height to get the text size.
            this.textPadding = width / 40;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            batteryLabel = this.context.getResources().getString(R.string.battery);
            verbLabel = this.context.getResources().getString(R.string.is);

            // A preview shows a fixed 70% and posts no refresh task.
            if (preview) {
                percent = 70;
            } else {
                scheduleRefresh();
            }
        }
        // The touch handler is attached whether or not the sizes are zero, but never for a
        // preview.
        if (!preview) {
            setOnTouchListener(new CellTouchHandler(this, context, width, height, context, 2));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The text size is height minus padding; for example, height 60 with width 400 gives 50
        // px.
        paint.setTextSize(height - textPadding);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = app.curve.ViewHelper.appendIntAndString(new StringBuilder().append(batteryLabel).append(" ").append(verbLabel).append(" "), percent, "%");
        int halfTextWidth = (int) (paint.measureText(text) / 2.0F);
        // With CENTER alignment, x is the middle of the text, so width - halfTextWidth puts the
        // text's right end at x = width. For example, width 400 and a 200 px string span 200 to
        // 400. textBaseline receives height / 2 as the vertical reference.
        canvas.drawText(text, width - halfTextWidth, (int) DrawingUtils.textBaseline(paint, paint.descent(), 2.0F, height / 2), paint);
    }
}
