/*
 * Shows one line stating how much storage is in use, sized from the width and height passed in.
 * With both sizes zero nothing is measured or allocated. A sample instance shows fixed text. A
 * live one schedules a DateUpdateTask with code 28 after 350 ms and takes touches through
 * TileTouchHandler with code 17. loadLabels reloads the three words, rebuilds the text through
 * updateText and redraws.
 */
package app.curve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

import app.clock.TileTouchHandler;
import app.util.LauncherState;
import util.LauncherUtils;
import app.widget.clock.DateUpdateTask;

@SuppressLint("ViewConstructor")
public final class MemoryTextView extends RelativeLayout implements FontAwareWidget {

    public Paint paint;
    public int width, width40, height;
    public Typeface typeface;
    public final Context context;
    public String text = "";

    public String memory = "", used = "", is = "";
    public boolean isTouch=false, isMoved;
    public float downX, downY;

    public MemoryTextView(int width, int height, Context context, Typeface typeface, boolean isSample) {
        super(context);
        this.typeface = typeface;
        this.context = context;
        // Sizing runs when either dimension is non-zero; width40 is a fortieth of the width, e.g.
        // 10 for width 400.
        if(width!=0||height!=0) {
            this.width = width;
            this.height = height;
            width40 = width / 40;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            memory = context.getResources().getString(R.string.memory);
            used = context.getResources().getString(R.string.used);
            is = context.getResources().getString(R.string.is);

            if (isSample) {
                text = "Memory Used is 46.3GB";
            } else {
                // Reading the field makes sure LauncherState is initialized
                HashMap state = LauncherState.stateMap;
                new Handler().postDelayed(new DateUpdateTask(this, 28), 350);
            }
        }

        if (!isSample) {
            // The listener is attached to any non-sample view, even one left unsized.
            setOnTouchListener(new TileTouchHandler(this, context, width, height, context, 17));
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
        used = context.getResources().getString(R.string.used);
        is = context.getResources().getString(R.string.is);
        updateText();
        invalidate();
    }

    @Override
    public void scheduleRefresh() {
        // Reading the field makes sure LauncherState is initialized
        HashMap state = LauncherState.stateMap;
        new Handler().postDelayed(new DateUpdateTask(this, 28), 350);
    }

    public void updateText() {
        // Used space is total minus available as LauncherUtils reports them, formatted and joined
        // after the three label words with single spaces.
        long memoryUsed = LauncherUtils.getTotalStorage()- LauncherUtils.getAvailableStorage();
        text = memory + " " + used + " " + is + " " + LauncherUtils.formatFileSize(memoryUsed);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // Text size is the full height minus width40, e.g. 100 - 10 = 90.
        paint.setTextSize(height-width40);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);

        // With centre alignment x marks the middle of the text, so width minus half its measured
        // width puts its right edge on the view's right edge; width 400 and text 200 wide gives x
        // 300.
        int xPos = width - (int) (paint.measureText(text + "") / 2f);
        // Subtracting the mean of descent and ascent, where ascent is negative, centres the glyphs
        // on the midline; height 100, ascent -30, descent 10 gives baseline 60.
        int yPos = (int) (height / 2 - ((paint.descent() + paint.ascent()) / 2f));
        canvas.drawText(text + "", xPos, yPos, paint);
    }
}
