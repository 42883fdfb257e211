/*
 * Draws a decorative equalizer: a row of vertical bars whose tops shift with five level values,
 * plus one horizontal line, all in the current panel's color. The level fields are public and this
 * class never changes them. Redraw timing comes from a WidgetUpdateTask built with this view and
 * 20. That task starts either from setRunning(true) or on attach when resumeOnAttach is set.
 * Geometry is computed on the first draw that sees a non-zero size and is then cached.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.Random;

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.util.LauncherState;
import app.weather.widget.WidgetUpdateTask;

public final class EqualizerView extends RelativeLayout {

    public Random random;

    public Paint barPaint;
    /**
     * Five levels, each scaling how far some bar tops move, in units of step pixels; several bars
     * share one level.
     */
    public int levelA, levelB, levelC, levelD, levelE;
    public WidgetUpdateTask ticker;
    public Handler handler;
    /**
     * Set on detach or by setRunning(false), and cleared on attach or by setRunning(true).
     */
    public boolean detached;
    /**
     * Armed by setRunning(true); it makes each later attach start a fresh ticker.
     */
    public boolean resumeOnAttach;
    public Paint pathPaint;
    public Path wavePath;
    /**
     * Cached size and vertical unit, where step is height / 25; a zero size means geometry is
     * still to be computed.
     */
    public int viewWidth, viewHeight, step;
    public String colorHex;
    /**
     * Horizontal unit equal to width / 80, used for bar spacing and for the gap left at the
     * bottom. For example, width 800 gives 10, and bars then sit at x = 30, 70, 110 and on every
     * 40 pixels.
     */
    public int barWidth;
    /**
     * Integer fractions of the height used as bases for bar tops. Height 300 gives 100 (third),
     * 150 (half), 30 (tenth), 60 (fifth) and 75 (quarter).
     */
    public int offsetThird;
    public int offsetHalf;
    public int offsetTenth;
    public int offsetFifth;
    public int offsetQuarter;

    public EqualizerView(Context context) {
        super(context);
        // The bars are drawn by onDraw, which a plain layout skips unless told otherwise.
        setWillNotDraw(false);
        random = new Random();
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Bars are drawn as 4-pixel-thick lines.
        barPaint.setStrokeWidth(4.0f);
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Stroke style lets the path render as a line rather than a filled shape.
        pathPaint.setStyle(Paint.Style.STROKE);
        wavePath = new Path();
    }

    /**
     * Starting clears detached, arms resumeOnAttach and runs a new ticker right away. Stopping
     * only sets the two flags and leaves the existing ticker and handler as they are.
     */
    public final void setRunning(boolean run) {
        if (run) {
            detached = false;
            resumeOnAttach = true;
            super.onAttachedToWindow();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the UI thread. Each start replaces the previous handler and
            // ticker references.
            handler = new Handler();
            ticker = new WidgetUpdateTask(this, 20);
            ticker.run();
        } else {
            detached = true;
            resumeOnAttach = false;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // Restarts only if setRunning(true) was the last call; after setRunning(false), attaching
        // leaves the view idle.
        if (resumeOnAttach) {
            super.onAttachedToWindow();
            handler = new Handler();
            ticker = new WidgetUpdateTask(this, 20);
            ticker.run();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only marks detachment; resumeOnAttach is kept, so reattaching restarts the ticker.
        detached = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until layout gives a size, both dimensions read 0, so this block runs again on every
        // draw.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            barWidth = viewWidth / 80;
            step = viewHeight / 25;
            // Nothing is drawn while unsized; viewWidth stays 0, so the next draw retries the
            // measurement.
            if (viewWidth == 0 || viewHeight == 0) {
                return;
            }
            offsetThird = viewHeight / 3;
            offsetHalf = viewHeight / 2;
            offsetFifth = viewHeight / 5;
            offsetTenth = viewHeight / 10;
            offsetQuarter = viewHeight / 4;
        }
        // Keeps the last non-null panel color. If none has been seen yet, colorHex stays null and
        // is passed on as is.
        if (LauncherState.currentPanel.colorHex != null) {
            colorHex = LauncherState.currentPanel.colorHex;
        }

        // Both paints are recolored every frame, so a change of panel color shows on the next
        // draw.
        barPaint.setColor(DrawingUtils.parseColorAppend(new StringBuilder().append("#"), colorHex));

        pathPaint.setColor(DrawingUtils.parseColorAppend(new StringBuilder().append("#"), colorHex));

        // Each bar runs from barWidth above the bottom up to a top at a base offset plus or minus
        // step times a level. With height 300 (step 12) and levelD 2, this top is 100 + 24 = 124.
        canvas.drawLine(barWidth * 3, viewHeight - barWidth, barWidth * 3, offsetThird + step * levelD, barPaint);
        canvas.drawLine(barWidth * 7, viewHeight - barWidth, barWidth * 7, offsetHalf + step * levelC, barPaint);
        canvas.drawLine(barWidth * 11, viewHeight - barWidth, barWidth * 11, offsetFifth + step * levelA, barPaint);
        canvas.drawLine(barWidth * 15, viewHeight - barWidth, barWidth * 15, offsetTenth + step * levelA, barPaint);
        // Tops given as height minus an offset sit low in the view. With height 300 and levelA 1,
        // this one is 300 - 30 - 12 = 258.
        canvas.drawLine(barWidth * 19, viewHeight - barWidth, barWidth * 19, viewHeight - offsetTenth - step * levelA, barPaint);
        canvas.drawLine(barWidth * 23, viewHeight - barWidth, barWidth * 23, viewHeight - offsetFifth - step * levelA, barPaint);
        canvas.drawLine(barWidth * 27, viewHeight - barWidth, barWidth * 27, viewHeight - offsetHalf - step * levelB, barPaint);
        canvas.drawLine(barWidth * 31, viewHeight - barWidth, barWidth * 31, offsetThird + step * levelB, barPaint);
        canvas.drawLine(barWidth * 35, viewHeight - barWidth, barWidth * 35, offsetQuarter + step * levelE, barPaint);
        canvas.drawLine(barWidth * 39, viewHeight - barWidth, barWidth * 39, offsetHalf + step * levelE, barPaint);
        canvas.drawLine(barWidth * 43, viewHeight - barWidth, barWidth * 43, offsetTenth + step * levelE, barPaint);
        canvas.drawLine(barWidth * 47, viewHeight - barWidth, barWidth * 47, offsetFifth + step * levelE, barPaint);
        canvas.drawLine(barWidth * 51, viewHeight - barWidth, barWidth * 51, offsetHalf + step * levelD, barPaint);
        canvas.drawLine(barWidth * 55, viewHeight - barWidth, barWidth * 55, offsetThird - step * levelB, barPaint);
        canvas.drawLine(barWidth * 59, viewHeight - barWidth, barWidth * 59, viewHeight - offsetTenth - step * levelD, barPaint);
        canvas.drawLine(barWidth * 63, viewHeight - barWidth, barWidth * 63, viewHeight - offsetFifth - step * levelE, barPaint);
        canvas.drawLine(barWidth * 67, viewHeight - barWidth, barWidth * 67, viewHeight - offsetQuarter + step * levelC, barPaint);
        canvas.drawLine(barWidth * 71, viewHeight - barWidth, barWidth * 71, viewHeight - offsetThird + step * levelC, barPaint);
        canvas.drawLine(barWidth * 75, viewHeight - barWidth, barWidth * 75, offsetThird + step * levelD, barPaint);
        canvas.drawLine(barWidth * 79, viewHeight - barWidth, barWidth * 79, offsetQuarter - step * levelD, barPaint);
        canvas.drawLine(barWidth * 83, viewHeight - barWidth, barWidth * 83, offsetHalf + step * levelD, barPaint);
        canvas.drawLine(barWidth * 87, viewHeight - barWidth, barWidth * 87, viewHeight - offsetFifth - step * levelE, barPaint);

        // The Path object is reused, so it is cleared each frame to keep segments from piling up.
        wavePath.reset();
        // One horizontal segment, drawn at the height ViewHelper.scaledPosition returns. It spans
        // from 1.5 to 88.5 units across; width 800 gives x from 15 to 885.
        wavePath.moveTo(barWidth * 3 / 2, ViewHelper.scaledPosition(barWidth, 3, 4, viewHeight));
        wavePath.lineTo(barWidth * 88 + barWidth / 2, ViewHelper.scaledPosition(barWidth, 3, 4, viewHeight));
        canvas.drawPath(wavePath, pathPaint);
    }
}
