/*
 * Draws a storage usage tile, in the colour given as a hex code. An upper-case heading runs along
 * the top edge. Below it is one sentence made of the used label, the used amount, the out-of label
 * and the total. The constructor derives every size from the width and height. A sample instance
 * shows fixed amounts, while a live one schedules a DateUpdateTask with code 27 after 350 ms and
 * takes touches through TileTouchHandler with code 16. loadLabels reloads only the label words and
 * leaves text and text2 as they are.
 */
package app.curve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

import app.clock.TileTouchHandler;
import app.util.LauncherState;
import app.widget.clock.DateUpdateTask;

@SuppressLint("ViewConstructor")
public final class MemoryUsageView extends RelativeLayout implements FontAwareWidget {

    public TextPaint textPaint;
    public Path path;
    public int width, width3, width2, width4, width40;
    public Typeface typeface;
    public final String colorCode;
    public final Context context;
    public String text = "", text2 = "";

    public String memory = "", used = "", outOf = "";
    public boolean isTouch=false, isMoved;
    public float downX, downY;
    public int COMPARE_POINT;

    public MemoryUsageView(int width, int height, Context context, Typeface typeface, String colorCode, boolean isSample) {
        super(context);
        this.colorCode = colorCode;
        this.typeface = typeface;
        this.context = context;
        // All sizes derive from width40; width 400 and height 200 give width40 10, width3 30,
        // width2 20, width4 5 and COMPARE_POINT 50.
        if(width!=0||height!=0) {
            this.width = width;
            width40 = width / 40;
            width3 = width40 * 3;
            width2 = width40 * 2;
            width4 = width40 / 2;
            COMPARE_POINT = height / 4;
            new Paint(Paint.ANTI_ALIAS_FLAG).setStrokeWidth(width4);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);

            memory = context.getResources().getString(R.string.memory);
            used = context.getResources().getString(R.string.You_have_consumed);
            outOf = context.getResources().getString(R.string.out_of);
            if (isSample) {
                text = "46.3GB";
                text2 = "50.3GB";
            } else {
                // Reading the field makes sure LauncherState is initialized
                HashMap state = LauncherState.stateMap;
                new Handler().postDelayed(new DateUpdateTask(this, 27), 350);
            }
        }

        if (!isSample) {
            setOnTouchListener(new TileTouchHandler(this, context, width, height, context, 16));
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void loadLabels() {
        Context context = this.context;
        memory = context.getResources().getString(R.string.memory);
        used = context.getResources().getString(R.string.You_have_consumed);
        outOf = context.getResources().getString(R.string.out_of);
        invalidate();
    }

    @Override
    public void scheduleRefresh() {
        // Reading the field makes sure LauncherState is initialized
        HashMap state = LauncherState.stateMap;
        new Handler().postDelayed(new DateUpdateTask(this, 27), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTextSize(width40 * 3);
        textPaint.setStrokeWidth(width40 / 4f);
        // Color.parseColor throws IllegalArgumentException unless colorCode is six or eight hex
        // digits, so a bad code fails on every draw.
        textPaint.setColor(Color.parseColor("#" + colorCode));
        textPaint.setTypeface(typeface);

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        // The path lies along the top edge, and the vertical offset of width40 * 3 + width40 / 8
        // pushes the baseline below it, 31.25 px in the example.
        canvas.drawTextOnPath(memory.toUpperCase(), path, 0, width40 * 3 + width40 / 8f, textPaint);

        textPaint.setTextSize(width40 * 2 - width40 / 6f);
        textPaint.setStrokeWidth(width40 / 6f);
        path.reset();
        // The second line sits width3 below the quarter-height mark, y 80 in the example, and
        // stops width40 / 3 short of the right edge.
        path.moveTo(0, COMPARE_POINT + width3);
        path.lineTo(width - width40 / 3f, COMPARE_POINT + width3);

        // Parts join with single spaces, so in sample mode the amounts read 46.3GB and 50.3GB.
        canvas.drawTextOnPath(used + " " + text + " " + outOf + " " + text2, path, 0, 0, textPaint);
    }
}
