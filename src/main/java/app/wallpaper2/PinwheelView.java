/*
 * Draws a pinwheel: a full disc in the third palette color covered by six wedges of each of the
 * first two colors, then logs how long the draw took. The constructor chooses a three-entry
 * palette and, when a size is given, fixes the center, radius and bounding rectangle that onDraw
 * reuses. onDraw resets its angle fields on each call, so frames do not depend on one another.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class PinwheelView extends PatternViewBase {
    public Paint paint;
    public final String [] colors;
    /**
     * A sixth of the height, added to centerY to get the radius.
     */
    public int offset;
    public int radius;
    public RectF bounds;
    /**
     * Time at the start of the current onDraw, compared with the end time for the log line.
     */
    public long lastDrawTime;
    public int centerX;
    public int centerY;
    public int startAngle;
    public int secondStartAngle;

    public PinwheelView(Context context, int height, int width, int colorIndex) {
        super(context);

        List<String[]> colorsList = getPossibleColorList();
        if (colorsList != null && colorIndex >= 0 && colorIndex < colorsList.size()) {
            colors = colorsList.get(colorIndex);
        }
        else {
            colors =  colorsList.get(0);
        }

        // The paint, radius and bounds are built only when at least one dimension is nonzero.
        if (height != 0 || width != 0) {
            this.offset = height / 6;
            this.centerX = height / 2;
            this.centerY = width / 2;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLUE);
            // The radius mixes both arguments: width / 2 + height / 6. For height 600 and width
            // 400: offset 100, centerX 300, centerY 200, radius 300, so bounds are (0, -100, 600,
            // 500).
            this.radius = centerY + offset;
            bounds = new RectF();
            bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list of six three-entry palettes on each call. Entries without an alpha
        // prefix are opaque in parseColor's #RRGGBB form.
        List<String []> result = new LinkedList<>();

        // default
        String [] colors0 = new String[]
                {
                        "#0000FF",
                        "#FF0000",
                        "#FFFFFF",
                };
        result.add(colors0);

        String [] colors1 = new String[]
                {
                        "#EC02FF",
                        "#02FFF4",
                        "#FFFFFF",
                };
        result.add(colors1);

        String [] colors2 = new String[]
                {
                        "#80EC02FF",
                        "#8002FFF4",
                        "#80FF0221",
                };
        result.add(colors2);

        String [] colors3 = new String[]
                {
                        "#FF9933",
                        "#FFFFFF",
                        "#138808",
                };
        result.add(colors3);

        String [] colors4 = new String[]
                {
                        "#D16BA5",
                        "#86A8E7",
                        "#5FFBF1",
                };
        result.add(colors4);

        String [] colors5 = new String[]
                {
                        "#77A1D3",
                        "#E684AE",
                        "#79CBCA",
                };
        result.add(colors5);

        return result;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastDrawTime = System.currentTimeMillis();
        // The disc is painted first in colors[2] so it shows through the gaps between wedges.
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawArc(bounds, 0, 360, true, paint);
        startAngle = 0;
        secondStartAngle = 30;

        // useCenter true makes each 20-degree arc a pie wedge. First wedges start at 0, 60 … 300
        // degrees and second wedges at 30, 90 … 330. This leaves a 10-degree gap of colors[2]
        // after every wedge.
        for (int i = 0; i < 6; i++) {

            // draw first segment
            paint.setColor(Color.parseColor(colors[0]));
            canvas.drawArc(bounds, startAngle, 20, true, paint);
            startAngle += 60;

            // draw the second segment
            paint.setColor(Color.parseColor(colors[1]));
            canvas.drawArc(bounds, secondStartAngle, 20, true, paint);
            secondStartAngle += 60;
        }
        // Prefix for the log message: the class's simple name and a dash, passed to
        // PathMathUtils.appendDifference with the end time and lastDrawTime.
        StringBuilder result = new StringBuilder(PinwheelView.class.getSimpleName());
        result.append("-");

        Log.d("wallpaperTime", PathMathUtils.appendDifference(System.currentTimeMillis(), lastDrawTime, result));
    }
}
