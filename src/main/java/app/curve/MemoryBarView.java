/*
 * Draws a memory bar tile: one centred line joining three label parts above a rounded grey track,
 * with a gradient segment barWidth long laid over it. It draws from public fields that it does not
 * set up itself. The exceptions are barText2, which loadLabels fills, and typeface, which
 * setTypeface swaps before redrawing.
 */
package app.curve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

import app.util.LauncherState;
import app.widget.clock.DateUpdateTask;

@SuppressLint("ViewConstructor")
public final class MemoryBarView extends RelativeLayout implements FontAwareWidget {

    public Paint paint;
    public int width, barWidth;
    public int width40, height;
    public int widthHalf30;
    public Typeface typeface;
    public Context context;
    public String barText1;
    public String barText2;
    public String barText3;
    public Path path;
    public boolean isTouch=false, isMoved;
    public float downX, downY;
    public LinearGradient linearGradient;

    public MemoryBarView(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void loadLabels() {
        barText2 = context.getResources().getString(R.string.out_of);
    }

    @Override
    public void scheduleRefresh() {
        // Reading the field makes sure LauncherState is initialized
        HashMap state = LauncherState.stateMap;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        new Handler().postDelayed(new DateUpdateTask(this, 29), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(typeface);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(height/4f -width40);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        String text1 = barText1 + " " + barText2 + " " + barText3;
        int xPos = (width/2) - (int) (paint.measureText(text1 + "")/2f);
        // Ascent is negative, so subtracting the mean of descent and ascent centres the glyphs
        // vertically; height 100, ascent -30, descent 10 gives baseline 60.
        int yPos = (int) (height/2 - ((paint.descent() + paint.ascent()) / 2f));
        canvas.drawText(text1 + "", xPos, yPos, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width40*3/4f);
        path.reset();
        path.moveTo(width/10f, width40*2);
        // The track spans from a tenth of the width to a tenth short of the right edge, 40 to 360
        // for width 400.
        path.lineTo(width - width/10f, width40*2);
        paint.setColor(Color.GRAY);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width/10f, width40*2);
        path.lineTo(width/10f + barWidth, width40*2);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        // Clearing the shader stops the next draw from painting the text with the gradient.
        paint.setShader(null);
    }
}
