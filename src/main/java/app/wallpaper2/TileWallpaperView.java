/*
 * Fills the view with a vertical two-colour gradient, then scatters filled five-pointed shapes in
 * four sizes over it on every draw. The constructor derives the shape sizes from the width and
 * prepares the paints. onDraw draws 73 shapes through drawFacet, which rebuilds the shared path
 * and the stepX, stepY and inset fields for each one.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

import app.badge.PathMathUtils;

public final class TileWallpaperView extends PatternViewBase {
    public float width;
    public float height;
    public Path path;
    public Paint fillPaint;
    public float sizeLarge;
    public float sizeMedium;
    public float sizeSmall;
    public float sizeTiny;
    /**
     * Scratch values rewritten by every drawFacet call from its size argument.
     */
    public int stepX;
    public int stepY;
    public int inset;
    public String[] colors;
    public Paint gradientPaint;

    public TileWallpaperView(Context context, int sizeX, int sizeY, int colorIndex) {
        super(context);
        // With both sizes zero the constructor returns early, leaving colors, the paints, path and
        // sizes at their default null or zero values.
        if (sizeX == 0 && sizeY == 0) {
            return;
        }
        List<String[]> colorList;
        colorList = this.getPossibleColorList();
        // An out-of-range index falls back to the first palette.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            colors = colorList.get(0);
        }
        width = sizeX;
        height = sizeY;
        // At width 1080 this is 13.5, giving sizes 54, 40.5, 27 and 6.75. onDraw truncates them to
        // 54, 40, 27 and 6.
        float tileSize = (float) this.width / 80;
        sizeLarge = 4 * tileSize;
        sizeMedium = 3 * tileSize;
        sizeSmall = 2 * tileSize;
        sizeTiny = tileSize / 2;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStrokeWidth(2);

        path = new Path();

        float bottom = height;
        final float centerX = sizeX / 2;
        int firstColor = Color.parseColor(this.colors[1]);
        final int SECOND_COLOR = Color.parseColor(this.colors[2]);
        // With stops at 0.3 and 1.0, the top 30% of the height stays solid colours[1] before
        // blending to colours[2] at the bottom.
        LinearGradient linearGradient = new LinearGradient(centerX, 0f, centerX, bottom, new int[]{firstColor, SECOND_COLOR},
                new float[]{0.3f, 1.0f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(linearGradient);
    }

    /**
     * All facet positions come through here, once per shape on every draw, so none are stored
     * between frames.
     */
    public static int scaleDimension(int length) {
        return PathMathUtils.randomInt(length);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Ten vertices, symmetric about x + s/2, form five tips within an s×s box whose top-left
     * corner is (x, y). With s 54: stepX 6, stepY 13, inset 3; the tips are at (x+27, y), (x+54,
     * y+16), (x+45, y+54), (x+9, y+54) and (x, y+16).
     */
    public final void drawFacet(float x, float y, int s, Canvas canvas) {
        stepX = s / 9;
        stepY = s / 4;
        inset = s / 15;
        path.reset();
        // Casting to int snaps each vertex to whole pixels. For the tiny size 6, stepX and inset
        // become 0, so the shape collapses to a thin sliver.
        path.moveTo((int) (x + s / 2), (int) y);
        path.lineTo((int) (x + s / 2 + stepX + inset / 2), (int) (y + stepY + inset));
        path.lineTo((int) (x + s), (int) (y + stepY + inset));
        path.lineTo((int) (x + s / 2 + stepX * 2), (int) (y + s / 2 + stepY / 2));
        path.lineTo((int) (x + s / 2 + stepX * 3), (int) (y + s));
        path.lineTo((int) (x + s / 2), (int) (y + s - stepY));
        path.lineTo((int) (x + s / 2 - stepX * 3), (int) (y + s));
        path.lineTo((int) (x + s / 2 - stepX * 2), (int) (y + s / 2 + stepY / 2));
        path.lineTo((int) x, (int) (y + stepY + inset));
        path.lineTo((int) (x + s / 2 - stepX - inset / 2), (int) (y + stepY + inset));
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<String[]>();

        final String mainBG = "#FF041432";
        final String HIGHLIGHT = "#FF096098";
        possibleColorList.add(new String[]{"#33FFFFFF", mainBG, HIGHLIGHT});

        possibleColorList.add(new String[]{"#80FFFFFF", "#01BAEF", "#20BF55"});
        possibleColorList.add(new String[]{"#80FFFFFF", "#0D324D", "#7F5A83"});
        possibleColorList.add(new String[]{"#80FFFFFF", "#9E768F", "#9FA4C4"});
        possibleColorList.add(new String[]{"#80FFFFFF", "#F53844", "#42378F"});
        possibleColorList.add(new String[]{"#80FFFFFF", "#FE5858", "#EE9617"});
        possibleColorList.add(new String[]{"#80FFFFFF", "#EB6B9D", "#EE8C68"});

        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();

        // The gradient covers the whole view first, so shapes from the previous frame are painted
        // over.
        canvas.drawRect(new RectF(0.0f, 0.0f, width, height), gradientPaint);

        float x, y;
        // Larger shapes are drawn first, so later, smaller ones can land on top of them.
        for (int i = 0; i < 15; i++) {
            x = scaleDimension((int) width);
            y = scaleDimension((int) height);
            drawFacet(x, y, (int) sizeLarge, canvas);
        }
        for (int i = 0; i < 10; i++) {
            x = scaleDimension((int) width);
            y = scaleDimension((int) height);
            drawFacet(x, y, (int) sizeMedium, canvas);
        }
        for (int i = 0; i < 8; i++) {
            x = scaleDimension((int) width);
            y = scaleDimension((int) height);
            drawFacet(x, y, (int) sizeSmall, canvas);
        }
        for (int i = 0; i < 40; i++) {
            x = scaleDimension((int) width);
            y = scaleDimension((int) height);
            drawFacet(x, y, (int) sizeTiny, canvas);
        }
    }
}
