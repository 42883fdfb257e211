/*
 * Draws a greeting card. It has a script greeting line, a white word followed by a red time-of-day
 * word, a date line, a two-by-six grid of dots and a bold weekday label near the bottom.
 * Everything is sized from unit = width/60 and from percentages of the height. Paints, fonts, path
 * and strings are only built when both dimensions are nonzero, and onDraw relies on them. The date
 * fields get values here only in preview. Otherwise scheduleRefresh posts a DateUpdateTask after
 * 350 ms, and updateText and scheduleRedraw both post it again.
 */
package app.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.handlers.CollatorComparator;
import app.util.LauncherState;
import util.LauncherUtils;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import util.ViewHelper;

import java.util.Calendar;
import java.util.HashMap;

public final class GreetingWidget extends RelativeLayout implements WidgetFace {

    public String dayOfMonth = "", monthAbbrev = "", year = "";
    public String weekdayLabel = "";
    public String timeOfDay = "";
    public String helloText, goodText, itsText;
    public String morningText, eveningText, afternoonText;

    public Calendar calendar;
    public float unit;
    public Paint paint;
    public Path path;
    public float height, width;
    public TextPaint textPaint;

    public final Context context;
    public Typeface regularTypeface;
    public Typeface scriptTypeface, typeface;

    public boolean touchMoved, touchActive;
    public float touchX, touchY;

    public GreetingWidget(int width, int height, Activity activity, Context context,
                          Typeface typeface, boolean withPreview) {
        super(context);
        this.context = context;
        this.typeface = typeface;

        // With a zero width or height, paint, textPaint, path and the typefaces stay null, and
        // onDraw dereferences them.
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            unit = this.width / 60;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);

            AssetManager assetManager = activity.getAssets();
            Launcher launcher = (Launcher) activity;
            launcher.activity.getClass();
            regularTypeface = Typeface.createFromAsset(assetManager, "fonts/OpenSans-SemiBold.ttf");
            AssetManager scriptAssets = activity.getAssets();
            CollatorComparator comparator = LauncherUtils.appNameComparator;
            scriptTypeface = Typeface.createFromAsset(scriptAssets,
                    "fonts/Yellowtail-Regular.ttf");

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setStrokeWidth(unit);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(unit * 5);
            path = new Path();

            helloText = context.getResources().getString(R.string.hey);
            goodText = context.getResources().getString(R.string.good);
            itsText = context.getResources().getString(R.string.its).toUpperCase();
            // substring(4) drops the first four characters of each resource string. A string
            // shorter than four characters throws StringIndexOutOfBoundsException here and again
            // in updateText.
            morningText = context.getResources().getString(R.string.good_morning).substring(4);
            eveningText = context.getResources().getString(R.string.good_evening).substring(4);
            afternoonText = context.getResources().getString(R.string.good_afternoon).substring(4);

            // Placeholder values shown in the widget preview
            if (withPreview) {
                monthAbbrev = "Jun";
                weekdayLabel = "  Thu";
                dayOfMonth = "27";
                year = "2020";
                timeOfDay = "MORNING";
            } else {
                scheduleRefresh();
            }
        }

        // This sits outside the size check, so every non-preview instance gets the touch handler
        // even at zero size.
        if (!withPreview) {
            setOnTouchListener(new ButtonTouchHandler(this, context, width, height,
                    context, activity, 2));
        }
    }

    @Override
    public void setTypeface4(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    public void scheduleRefresh() {
        Handler handler = new Handler();
        DateUpdateTask task = new DateUpdateTask(this, 12);
        HashMap stateMap = LauncherState.iconCache;
        handler.postDelayed(task, 350L);
    }

    @Override
    public void updateText() {
        helloText = context.getResources().getString(R.string.hey);
        goodText = context.getResources().getString(R.string.good);
        itsText = context.getResources().getString(R.string.its).toUpperCase();
        morningText = context.getResources().getString(R.string.good_morning).substring(4);
        eveningText = context.getResources().getString(R.string.good_evening).substring(4);
        afternoonText = context.getResources().getString(R.string.good_afternoon).substring(4);
        // The localized strings are reloaded before the task is re-posted. This method calls no
        // invalidate of its own.
        scheduleRefresh();
    }

    @Override
    public void scheduleRedraw() {
        scheduleRefresh();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        // All three text lines share this path at 14% of the height, starting at x = 2·unit;
        // lineToProduct finishes it toward width − 3·unit. The following draws only change the
        // vOffset. For height 300 that gives baselines at 42, then 42+48 and 42+87.
        path.moveTo(unit * 2, (height * 14) / 100);
        ViewHelper.lineToProduct(height, 14.0f, 100.0f, path, width - unit * 3);

        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(scriptTypeface);
        textPaint.setTextSize(unit * 5);
        canvas.drawTextOnPath(helloText, path, 0, 0, textPaint);
        textPaint.setTypeface(typeface);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(unit * 4);
        textPaint.setColor(Color.WHITE);
        // goodText is drawn with two trailing spaces on the same baseline as the red word below.
        canvas.drawTextOnPath(DrawingUtils.appendAll(new StringBuilder(), goodText, "  "),
                path, 0, (height * 16) / 100, textPaint);
        textPaint.setColor(Color.RED);
        // The red time-of-day word shares that baseline. It is pushed right both by the hOffset
        // width/8 and by nine leading spaces, so it clears the preceding word.
        canvas.drawTextOnPath("         " + timeOfDay, path, width / 8, (height * 16) / 100, textPaint);
        // Bold is switched off again because textPaint is shared, and the date line must not
        // inherit it.
        textPaint.setFakeBoldText(false);
        textPaint.setTypeface(regularTypeface);
        textPaint.setTextSize(unit * 7 / 2);
        textPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(itsText + "  " + dayOfMonth + " , " + monthAbbrev + " " + year,
                path, 0, (height * 29) / 100, textPaint);
        paint.setColor(Color.WHITE);

        // The dot grid has two columns and six rows spaced 2·unit apart. For width 600 and height
        // 300, x is 75 and 95 and y runs from 162 to 262.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 6; j++) {
                canvas.drawCircle((width / 8) + unit * 2 * i, (height * 54) / 100 + unit * 2 * j,
                        unit / 2, paint);
            }
        }

        path.reset();
        // The weekday label gets its own path at 88% of the height, starting at 20% of the width.
        path.moveTo((width * 20) / 100, (height * 88) / 100);
        ViewHelper.lineToProduct(height, 88.0f, 100.0f, path, width / 2);
        textPaint.setTypeface(typeface);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(unit * 8);
        textPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(weekdayLabel, path, 0, 0, textPaint);
    }
}
