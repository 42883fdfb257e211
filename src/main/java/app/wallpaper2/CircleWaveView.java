/*
 * Paints a wallpaper: a vertical gradient background with a staggered grid of filled circles on
 * top, each paired with a stack of dashed concentric rings whose center is pushed out in a random
 * direction. The constructor picks one four-color palette from getPossibleColorList and computes
 * grid spacing, circle size and three paints from the pixel width and height. Each onDraw fills
 * the gradient, then calls drawRing once per grid cell. drawRing draws with the shared paints and
 * overwrites angle, centerX and centerY on every call, so those fields hold only the last circle's
 * values. How long the frame took is logged after each draw.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class CircleWaveView extends BaseColorView {

    public final int width;
    public final int height;

    /**
     * centerX, centerY and angle are scratch values rewritten by each drawRing call; nothing else
     * in this class reads them.
     */
    public float centerX;

    public float centerY;
    public float offsetX;
    public float stepX;

    public float stepY;
    public double angle;
    /**
     * Gap between dashed rings, and the extra distance their center is pushed out from the filled
     * circle; maxRadius is six of these steps.
     */
    public float circleStep;
    public float maxRadius;

    public final String[] colors;
    public Paint dashPaint;
    public Paint fillPaint;
    public long lastFrameTime = System.currentTimeMillis();
    public final String primaryColor;
    public Paint gradientPaint;

    public CircleWaveView(Context context, int width, int height, int index) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (possibleColorList == null || index < 0 || index >= possibleColorList.size()) {
            colors = possibleColorList.get(0);
        } else {
            this.colors = possibleColorList.get(index);
        }
        // Palette layout: [0] fills the circles, [1] strokes the dashed rings, and [2] and [3] are
        // the bottom and top colors of the background gradient.
        this.primaryColor = colors[0];
        String secondaryColor = colors[1];
        this.width = width;
        this.height = height;
        // A zero-by-zero size skips the spacing and paint setup below, leaving those fields unset.
        if (width == 0 && height == 0) return;
        float widthF = (float) width;
        // Even rows hold five circles at x = 0, w/4, ..., w, and odd rows hold four shifted right
        // by w/8; nine rows step by h/8 from 0 to h. For a view 1080 wide, stepX is 270, offsetX
        // 135, circleStep 13.5 and maxRadius 81.
        this.stepX = widthF / 4.0f;
        this.offsetX = widthF / 8.0f;
        this.stepY = ((float) height) / 8.0f;
        float f = widthF / 80.0f;
        this.circleStep = f;
        this.maxRadius = f * 6.0f;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(Color.parseColor(this.primaryColor));
        this.fillPaint.setStrokeWidth(2.0f);
        // The dashed paint starts from fillPaint, then gets its own color, stroke width, stroke
        // style and a dash of 3 px on and 3 px off.
        this.dashPaint = PathMathUtils.newPaintWithStyle(this.fillPaint, Paint.Style.FILL, 1);
        this.dashPaint.setColor(Color.parseColor(secondaryColor));
        this.dashPaint.setStrokeWidth(2.0f);
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{3.0f, 3.0f}, 0.0f));
        float f2 = (float) (width / 2);
        // The gradient runs top to bottom through the horizontal center: colors[3] is solid over
        // the top 30 percent, then blends to colors[2] at the bottom.
        LinearGradient linearGradient = new LinearGradient(f2, 0.0f, f2, (float) height,
                new int[]{Color.parseColor(colors[3]), Color.parseColor(colors[2])},
                new float[]{0.3f, 1.0f}, Shader.TileMode.CLAMP);
        this.gradientPaint = new Paint();
        this.gradientPaint.setDither(true);
        this.gradientPaint.setStyle(Paint.Style.FILL);
        this.gradientPaint.setShader(linearGradient);
    }

    private int getRandomNumber() {
        return PathMathUtils.randomInt(90);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Fills a circle of the given radius, then draws dashed rings of radius 0, circleStep,
     * 2*circleStep and so on, all below radius. Their center lies radius + circleStep away along a
     * random angle. With radius 81 and circleStep 13.5 this gives six rings, from 0 to 67.5.
     */
    public final void drawRing(float centerX1, float centerY1, int radius, Canvas canvas) {
        canvas.drawCircle(centerX1, centerY1, (float) radius, this.fillPaint);
        // Treats the random number as degrees and converts it to radians.
        double random_angle = 3.141592653589793d * ((double) getRandomNumber()) / 180.0d;
        this.angle = -30.0d + random_angle;
        this.centerX = (float) ViewHelper.cosWeighted(this.angle, (double) (((float) radius) + this.circleStep), centerX1);
        this.centerY = (float) ViewHelper.sinWeighted(this.angle, (double) (((float) radius) + this.circleStep), centerY1);
        float ring = 0.0f;
        while (ring < ((float) radius)) {
            canvas.drawCircle(this.centerX, this.centerY, ring, this.dashPaint);
            ring += this.circleStep;
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> linkedList = new LinkedList<>();
        // Eight-digit entries are #AARRGGBB, so the first two colors of each palette are
        // translucent and let the gradient show through circles and rings.
        linkedList.add(new String[]{"#1Affdf00", "#33FFFFFF", "#000000", "#19395c"});
        linkedList.add(new String[]{"#4dF6358A", "#33FFFFFF", "#104C50", "#1C8A91"});
        linkedList.add(new String[]{"#4dF6358A", "#33FFFFFF", "#125437", "#1E8A5B"});
        linkedList.add(new String[]{"#4dF6358A", "#33FFFFFF", "#379683", "#52BB85"});
        linkedList.add(new String[]{"#4dF6358A", "#33FFFFFF", "#0B320D", "#239F2A"});
        linkedList.add(new String[]{"#4dF6358A", "#33FFFFFF", "#2E320B", "#859121"});
        linkedList.add(new String[]{"#4dF6358A", "#33FFFFFF", "#3E1D0E", "#92431F"});
        linkedList.add(new String[]{"#1Affdf00", "#33FFFFFF", "#300A1A", "#901D4D"});
        linkedList.add(new String[]{"#1Affdf00", "#33FFFFFF", "#2A0A30", "#7C1F8D"});
        linkedList.add(new String[]{"#4dF6358A", "#33FFFFFF", "#46462E", "#909050"});
        return linkedList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stamped at frame start so the log line at the end reports how long this draw took.
        lastFrameTime = System.currentTimeMillis();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[2]));
        canvas.drawRect(new RectF(0F, 0F, (float) width, (float) height), gradientPaint);
        // Sets the circle color before the grid loop, since drawRing fills with fillPaint.
        fillPaint.setColor(Color.parseColor(primaryColor));
        for (float circleRings = 0.0f; circleRings < 9.0f; circleRings += 1.0f) {
            // Even rows start at the left edge, and odd rows are shifted by half a column, giving
            // the staggered layout.
            if (circleRings % 2.0f == 0.0f) {
                for (float circlePerRing = 0.0f; circlePerRing < 5.0f; circlePerRing += 1.0f) {
                    drawRing(circlePerRing * stepX, circleRings * stepY, (int) maxRadius, canvas);
                }
            } else {
                for (float circlePerRing2 = 0.0f; circlePerRing2 < 4.0f; circlePerRing2 += 1.0f) {
                    drawRing((circlePerRing2 * stepX) + this.offsetX, circleRings * stepY, (int) this.maxRadius, canvas);
                }
            }
        }
        long frameEnd = System.currentTimeMillis();
        Log.d("time", PathMathUtils.appendDifference(frameEnd, lastFrameTime, new StringBuilder("WallPaper0_Time: ")));

    }


}
