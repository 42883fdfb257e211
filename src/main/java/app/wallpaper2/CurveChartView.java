/*
 * Paints a layered wave backdrop: a flat grey fill, then twelve filled bands in the twelve colors
 * of one palette. onDraw calls the rising or falling wave helper once per band. Each helper loads
 * the shared paint and builds a ten-level height table scaled from size, and drawCurve turns that
 * table into one path across the width. The shared path and paint are reset or reconfigured on
 * every call, so the draws must run one after another.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.curve.ViewHelper;

public final class CurveChartView extends PatternViewBase {
    public final int size;
    public final int height;
    public final Paint paint;

    public final String[] colors;
    public final Path path;


    public CurveChartView(Context context, int size, int height, int colorSeed) {
        super(context);

        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.size = size;
        this.height = height;
        List<String[]> list = getPossibleColorList();

        // A seed is used only when it indexes a palette with at least the twelve colors onDraw
        // reads; with the lists below only the first palette passes, so every seed, including a
        // negative or too large one, resolves to it.
        if (list != null && colorSeed >= 0 && colorSeed < list.size() && list.get(colorSeed).length >= 12) {
            this.colors = list.get(colorSeed);
        } else {
            this.colors = list.get(0);
        }
    }
    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Starts on the top edge at centerH, runs left to a fifth of size beyond the left edge, drops
     * to the first level, then joins the levels at evenly spaced x positions; yValues needs at
     * least two entries.
     */
    public final void drawCurve(float centerH, float[] yValues, Canvas canvas, Paint paint) {

        Path path = this.path;
        path.reset();

        float leftH0 = 0;
        float leftH1 = -size / 5f;

        float startH = centerH;
        path.moveTo(startH, 0);

        path.lineTo(leftH1, 0);
        path.lineTo(leftH1, yValues[0]);
        path.lineTo(leftH0, yValues[0]);

        // The step uses integer division and rounds down; for size 900 and ten levels hStep is
        // 100, the loop places levels 1 to 8 at x 100 to 800, and the last level goes at x 900
        // below.
        float hStep = size / (yValues.length - 1);
        float h = hStep;
        float H = this.size;
        int i = 1;
        while (h < H)
        {
            path.lineTo(h, yValues[i]);
            h = h + hStep;
            i++;
        }

        // Pins the last level to the right edge, since the rounded-down step can stop short of it.
        path.lineTo(H, yValues[yValues.length - 1]);


        float rightH1 = this.size / 5f;
        float rightH0 = H;
        float rightY0 = yValues[yValues.length - 1];
        float rightY1 = 0;

        // Passes the point a fifth of size past the right edge, at the last level and at y 0,
        // matching the overhang on the left.
        ViewHelper.drawTriangle(path, rightH0 + rightH1, rightY0, rightH0 + rightH1, rightY1);

        canvas.drawPath(path, paint);
    }

    public final void drawRisingWave(float topX, float topY, Canvas canvas, String color)
    {
        Paint paint = this.paint;

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(color));
        // The 120-pixel corner effect rounds the joints between levels into a smooth curve.
        paint.setPathEffect(new CornerPathEffect(120));

        int yLevelLow = size / 20;

        // Levels run from 9.5 steps above topY at the left to 2.7 steps above at the right, with a
        // small bump between; for size 1000 a step is 50, so the ends sit 475 and 135 pixels above
        // topY.
        float levels[] = new float[]
        {
            topY - 9.5f * yLevelLow,
            topY - 9 * yLevelLow,
            topY - 7.3f * yLevelLow,
            topY - 6.5f * yLevelLow,
            topY - 6.6f * yLevelLow,
            topY - 7 * yLevelLow,
            topY - 6 * yLevelLow,
            topY - 4 * yLevelLow,
            topY - 3 * yLevelLow,
            topY - 2.7f * yLevelLow
        };

        drawCurve(topX, levels, canvas, paint);
    }

    /**
     * Same ten offsets as drawRisingWave in reverse order, so the curve is its left-to-right
     * mirror image.
     */
    public final void drawFallingWave(float topX, float topY, Canvas canvas, String color)
    {
        Paint paint = this.paint;

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(color));
        paint.setPathEffect(new CornerPathEffect(120));

        int yLevelLow = size / 20;

        float levels[] = new float[]
        {
            topY - 2.7f * yLevelLow,
            topY - 3 * yLevelLow,
            topY - 4 * yLevelLow,
            topY - 6 * yLevelLow,
            topY - 7 * yLevelLow,
            topY - 6.6f * yLevelLow,
            topY - 6.5f * yLevelLow,
            topY - 7.3f * yLevelLow,
            topY - 9 * yLevelLow,
            topY - 9.5f * yLevelLow
        };

        drawCurve(topX, levels, canvas, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> result = new LinkedList<>();

        result.add(new String[]
        {
                "#EDBB99",
                "#80F6DDCC",
                "#E59866",

                "#F5B7B1",
                "#80FADBD8",
                "#EC7063",

                "#D2B4DE",
                "#80E8DAEF",
                "#CC8E44AD",

                "#76D7C4",
                "#80D1F2EB",
                "#CC48C9B0"
        });

		result.add(new String[]
        {
			"#FF80d0c7",
			"#80000000",
			"#33FFFFFF",
			"FF9933",
			"FFFFFF",
			"138808"
		});

		result.add(new String[]
        {
			"#FF80d0c7",
			"#80000000",
			"#33FFFFFF",
			"00447c",
			"FFFFFF",
			"ea000f"
		});

		result.add(new String[]
        {
			"#FF80d0c7",
			"#80000000",
			"#33FFFFFF",
			"f5e042",
			"ffffff",
			"0f2720"
		});

		result.add(new String[]
        {
			"#FF80d0c7",
			"#80000000",
			"#33FFFFFF",
			"ea000f",
			"ffffff",
			"f5e042"
		});

        return result;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.parseColor("#e6e6e6"));

        String[] colors = this.colors;
        int size = this.size;
        float centerH = size / 2f;

        Paint paint = this.paint;
        paint.setColor(Color.parseColor(colors[2]));

        paint.setStrokeWidth(3);

        // The bands sit at fractions of height; for height 2000 they are at 1080, 1020, 1000, 840,
        // 780, 760, 740, 680, 660, 500, 460 and 440. Later bands sit higher and are painted after
        // the earlier ones, over them.
        int top = this.height;
        drawRisingWave(centerH, 54 * top / 100f, canvas, colors[0]);
        drawRisingWave(centerH, 51 * top / 100f, canvas, colors[1]);
        drawRisingWave(centerH, 50 * top / 100f, canvas, colors[2]);

        drawFallingWave(centerH, 42 * top / 100f, canvas, colors[3]);
        drawFallingWave(centerH, 39 * top / 100f, canvas, colors[4]);
        drawFallingWave(centerH, 38 * top / 100f, canvas, colors[5]);

        drawRisingWave(centerH, 37 * top / 100f, canvas, colors[6]);
        drawRisingWave(centerH, 34 * top / 100f, canvas, colors[7]);
        drawRisingWave(centerH, 33 * top / 100f, canvas, colors[8]);

        drawRisingWave(centerH, 25 * top / 100f, canvas, colors[9]);
        drawRisingWave(centerH, 23 * top / 100f, canvas, colors[10]);
        drawRisingWave(centerH, 22 * top / 100f, canvas, colors[11]);
    }


}
