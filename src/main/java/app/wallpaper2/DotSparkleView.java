/*
 * Animates five twinkling sparkles over a black background strewn with freshly randomized dots.
 * Each onDraw call clears to black and runs setWallPaper19, which redraws the dots, steps every
 * sparkle's phase counter once, and then draws each sparkle through drawSparkle at its stored
 * position. The phase, position and growing fields persist between frames, so the animation
 * advances only as often as the view is redrawn. Colors come either from a palette entry or from a
 * six-digit hex string turned into a faint, an opaque and a medium-alpha triple. Index 0 tints the
 * sparkle glow, index 1 the sparkle core, and index 2 the background dots.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class DotSparkleView extends PatternViewBase {
    public final int width, height;
    public final String[] colors;
    public final Random random;

    /**
     * The per-sparkle phase counters start at different values, which offsets the sparkles in
     * time. The x and y fields default to 0, so each sparkle sits at the top-left corner until its
     * first downswing ends and it is relocated.
     */
    public int phase1 = 0, x1, y1;
    public int phase2 = -4, x2, y2;
    public int phase3 = -2, x3, y3;
    public int phase4 = -6, x4, y4;
    public int phase5 = -8, x5, y5;

    /**
     * While a growingN flag is TRUE its phase counts down; while it is FALSE the phase counts up.
     */
    public Boolean growing1 = Boolean.FALSE, growing2 = Boolean.FALSE, growing3 = Boolean.FALSE,
            growing4 = Boolean.FALSE, growing5 = Boolean.FALSE;

    /**
     * 一组灵动的点
     */
    public DotSparkleView(int width, int height, int patternIndex, Context context, String string) {
        super(context);

        // A patternIndex of -1 with a non-null string builds the triple from that string, which
        // must be six hex digits without '#' or Color.parseColor throws. Hex alpha bytes 26 and 73
        // are prefixed for the faint and medium variants, so FF0000 gives #26FF0000, #FF0000 and
        // #73FF0000.
        if (patternIndex == -1 && string != null) {
            colors = new String[]{
                    "#26" + string,
                    "#" + string,
                    "#73" + string
            };
        } else {
            List<String[]> possibilities = getPossibleColorList();
            // use patternIndex if it is valid
            this.colors = possibilities != null && patternIndex >= 0 && patternIndex < possibilities.size()
                    ? possibilities.get(patternIndex) : possibilities.get(0);
        }
        this.width = width;
        this.height = height;
        // The paints and paths below are set up but not used when drawing
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint6 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        Path path2 = new Path();
        Path path3 = new Path();
        Path path4 = new Path();
        Path path5 = new Path();
        Path path6 = new Path();
        // The one Random instance drives both the per-frame dots and the sparkle relocation.
        Random random = new Random();
        this.random = random;
        int quarter = width / 4;
        int step = width / 40;
        int baseY = height + (height / 4);
        int baseX = width + (width / 2);
        int dx = 32 * step;
        paint2.setStrokeWidth(3.0f);
        paint2.setColor(Color.parseColor(this.colors[0]));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setPathEffect(new CornerPathEffect(30.0f));

        configurePaint(paint, step / 2, colors[1]);
        configurePaint(paint3, step / 4, colors[1]);
        configurePaint(paint4, step / 3, colors[1]);
        configurePaint(paint5, step / 3, colors[1]);
        configurePaint(paint6, step / 4, colors[1]);

        path.moveTo(baseX + dx, baseY - ((8 * quarter) + dx));
        path.lineTo((baseX - (8 * quarter)) + dx, baseY - dx);
        path2.moveTo(baseX + dx, baseY - ((9 * quarter) + dx));
        path2.lineTo((baseX - (9 * quarter)) + dx, baseY - dx);
        path3.moveTo(baseX + dx, baseY - ((10 * quarter) + dx));
        path3.lineTo((baseX - (10 * quarter)) + dx, baseY - dx);
        path4.moveTo(baseX + dx, baseY - ((11 * quarter) + dx));
        path4.lineTo((baseX - (11 * quarter)) + dx, baseY - dx);
        path5.moveTo(baseX + dx, baseY - ((12 * quarter) + dx));
        path5.lineTo((baseX - (quarter * 12)) + dx, baseY - dx);
        path6.moveTo(baseX + dx, baseY - ((13 * quarter) + dx));
        path6.lineTo((baseX - (quarter * 13)) + dx, baseY - dx);
    }

    /**
     * Stroke width is it plus half of it in integer math, so 9 gives 13; the SOLID blur adds an
     * 8-pixel halo around a solid core.
     */
    public static void configurePaint(Paint paint, int it, String str) {
        paint.setStrokeWidth((it / 2) + it);
        paint.setColor(Color.parseColor(str));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public final void drawSparkle(Canvas canvas, Paint paint, int randomX, int randomY, int phase, int step) {
        // The paint arrives carrying the previous sparkle's blur filter, so the filter is cleared
        // before the sharp core is drawn.
        paint.setMaskFilter(null);
        int size = phase + 2;
        paint.setColor(Color.parseColor(this.colors[1]));
        canvas.drawCircle(randomX, randomY, phase, paint);
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStrokeWidth(size * 8);
        paint.setMaskFilter(new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.NORMAL));
        canvas.drawLine(randomX - size, randomY, randomX + size, randomY, paint);
        canvas.drawLine(randomX, randomY - size, randomX, randomY + size, paint);
        paint.setStrokeWidth(step / 3.0f);
    }

    private void setWallPaper19(Canvas canvas) {
        // With width 1080, step is 27 and phase9 is 13, which is the peak every sparkle counts up
        // to.
        int width = this.width;
        int step = width / 40;
        int phase9 = step / 2;
        Paint randomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        randomPaint.setStyle(Paint.Style.FILL);
        randomPaint.setDither(true);
        randomPaint.setStrokeJoin(Paint.Join.ROUND);
        randomPaint.setStrokeCap(Paint.Cap.ROUND);
        randomPaint.setStrokeWidth(3.0f);
        randomPaint.setColor(Color.parseColor(this.colors[2]));
        // scatter small dots at random positions
        for (int i = 0; i < width / 3; i++) {
            canvas.drawCircle(this.random.nextInt(width), this.random.nextInt(this.height), width / 200, randomPaint);
        }
        randomPaint.setColor(Color.parseColor(this.colors[1]));
        randomPaint.setStrokeWidth(step / 2.0f);

        // each sparkle counts up to phase9, then back down and jumps to a new random position
        if (growing1) {
            if (--phase1 <= 0) {
                growing1 = Boolean.FALSE;
                x1 = random.nextInt(width);
                y1 = random.nextInt(height);
            }
        } else {
            if (++phase1 >= phase9) {
                growing1 = Boolean.TRUE;
            }
        }
        if (growing2) {
            // Sparkle 2 starts at -4, below its floor of -2, so its first upswing takes 17 frames
            // instead of the later 15.
            if (--phase2 <= -2) {
                growing2 = Boolean.FALSE;
                x2 = random.nextInt(width);
                y2 = random.nextInt(height);
            }
        } else {
            if (++phase2 >= phase9) {
                growing2 = Boolean.TRUE;
            }
        }
        if (growing3) {
            if (--phase3 <= -5) {
                growing3 = Boolean.FALSE;
                x3 = random.nextInt(width);
                y3 = random.nextInt(height);
            }
        } else {
            if (++phase3 >= phase9) {
                growing3 = Boolean.TRUE;
            }
        }
        if (growing4) {
            if (--phase4 <= -6) {
                growing4 = Boolean.FALSE;
                x4 = random.nextInt(width);
                y4 = random.nextInt(height);
            }
        } else {
            if (++phase4 >= phase9) {
                growing4 = Boolean.TRUE;
            }
        }
        if (growing5) {
            if (--phase5 <= -8) {
                growing5 = Boolean.FALSE;
                x5 = random.nextInt(width);
                y5 = random.nextInt(height);
            }
        } else {
            if (++phase5 >= phase9) {
                growing5 = Boolean.TRUE;
            }
        }

        // The sparkles are drawn after all counters have moved, so each frame shows the updated
        // phase, and a sparkle relocated this frame appears at its new spot with its floor phase.
        drawSparkle(canvas, randomPaint, x1, y1, phase1, step);
        drawSparkle(canvas, randomPaint, x2, y2, phase2, step);
        drawSparkle(canvas, randomPaint, x3, y3, phase3, step);
        drawSparkle(canvas, randomPaint, x4, y4, phase4, step);
        drawSparkle(canvas, randomPaint, x5, y5, phase5, step);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry holds the same RGB at a faint alpha, fully opaque, and at a medium alpha,
        // matching the triple the constructor builds from a hex string.
        List<String[]> possibleColorList = new LinkedList<>();

        possibleColorList.add(new String[]{"#2687CEFA", "#87CEFA", "#7387CEFA"});
        possibleColorList.add(new String[]{"#26FFCD02", "#FFCD02", "#73FFCD02"});
        possibleColorList.add(new String[]{"#260BD318", "#0BD318", "#730BD318"});
        possibleColorList.add(new String[]{"#26FF0000", "#FF0000", "#73FF0000"});
        possibleColorList.add(new String[]{"#2601FDD7", "#01FDD7", "#7301FDD7"});
        possibleColorList.add(new String[]{"#26FF2D55", "#FF2D55", "#73FF2D55"});
        possibleColorList.add(new String[]{"#26C86EDF", "#C86EDF", "#73C86EDF"});
        possibleColorList.add(new String[]{"#26808000", "#808000", "#73808000"});
        possibleColorList.add(new String[]{"#26F0A30A", "#F0A30A", "#73F0A30A"});
        possibleColorList.add(new String[]{"#26A04000", "#A04000", "#73A04000"});
        possibleColorList.add(new String[]{"#26CCCCCC", "#CCCCCC", "#73CCCCCC"});
        possibleColorList.add(new String[]{"#2676608A", "#76608A", "#7376608A"});
        possibleColorList.add(new String[]{"#2687794E", "#87794E", "#7387794E"});
        possibleColorList.add(new String[]{"#26D80073", "#D80073", "#73D80073"});
        possibleColorList.add(new String[]{"#266D8764", "#6D8764", "#736D8764"});
        possibleColorList.add(new String[]{"#26825A2C", "#825A2C", "#73825A2C"});
        possibleColorList.add(new String[]{"#264d79ff", "#4d79ff", "#734d79ff"});
        possibleColorList.add(new String[]{"#26ff6600", "#ff6600", "#73ff6600"});
        possibleColorList.add(new String[]{"#266A00FF", "#6A00FF", "#736A00FF"});
        possibleColorList.add(new String[]{"#261BA1E2", "#1BA1E2", "#731BA1E2"});

        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Start time for the elapsed-milliseconds debug log written under the tag wallpaperTime
        // after drawing.
        long now = System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);
        setWallPaper19(canvas);

        Log.d("wallpaperTime", DotSparkleView.class.getSimpleName() + "-" + (System.currentTimeMillis() - now));
    }
}
