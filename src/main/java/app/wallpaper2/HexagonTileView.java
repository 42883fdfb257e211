/*
 * Fills the view with a tiling of hexagon-style polygons over a radial glow. The constructor picks
 * a three-color palette and builds the glow and fill paints once. onDraw then collects every tile
 * into the shared path through buildHexagon and fills them all with one drawPath call. Because
 * buildHexagon only adds to that path, onDraw must reset it at the start of each draw, or shapes
 * from earlier frames would pile up.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * 绘制竖放六边形铺满整个View
 */
public final class HexagonTileView extends PatternViewBase {
    /**
     * Palette order: index 0 is the glow's center color, index 1 its edge color, index 2 the tile
     * fill. All three go through Color.parseColor, which throws on a string it cannot parse.
     */
    public final String[] colors;
    public final Path path;
    public final Paint fillPaint;
    public final Paint gradientPaint;

    public final double angleStep;
    public float inset;
    public final int width;
    public final int height;

    public HexagonTileView(int _width, int _height, int patternIndex, Context ctx, String eventParam1) {
        super(ctx);
        // Index -1 with a parameter builds a custom palette. The "#80" prefix supplies a
        // half-alpha byte, so eventParam1 must be six hex digits to parse as #AARRGGBB.
        if (patternIndex == -1 && eventParam1 != null) {
            //自定义图案
            colors = new String[]{"#80" + eventParam1, "#FF000000", "#101010"};
        } else {
            List<String[]> listColors = getPossibleColorList();
            // Any other index outside the list, including -1 with a null parameter, falls back to
            // the first palette.
            if (listColors != null && patternIndex >= 0 && patternIndex < listColors.size()) {
                colors = listColors.get(patternIndex);
            } else {
                colors = listColors.get(0);
            }
        }
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = _width;
        this.height = _height;

        // The glow is centered in the view with radius height/2, and CLAMP keeps colors[1] beyond
        // that radius. onDraw paints it as a circle of the same center and radius.
        Shader radialGradient = new RadialGradient(width / 2, height / 2, height / 2, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(radialGradient);
        fillPaint.setColor(Color.parseColor(colors[2]));
        fillPaint.setStyle(Paint.Style.FILL);

        // 固定数值。
        angleStep = 60;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Adds one closed subpath through vertices at 60, 120, 180 and 240 degrees around (_x, _y).
     * Each x comes from cos directly, and each y from ViewHelper.sinWeighted with the same angle,
     * radius and center y. The first vertex uses moveTo, so each call starts a new subpath instead
     * of joining the previous tile.
     */
    public final void buildHexagon(float _x, float _y, float _radius) {
        for (int i = 1; i <= 4; i++) {
            double useAngle = i * angleStep * Math.PI / 180;
            float tempX = (float) (_x + Math.cos(useAngle) * _radius);
            float tempY = (float) ViewHelper.sinWeighted(useAngle, _radius, _y);
            if (i == 1) {
                path.moveTo(tempX, tempY);
            } else {
                path.lineTo(tempX, tempY);
            }
        }

        path.close();
    }

    /**
     * 获得可用颜色
     *
     * @return 获得可用颜色
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> listColors = new LinkedList<>();
        listColors.add(new String[]{"#80" + "00FFFF", "#FF000000", "#101010"});
        listColors.add(new String[]{"#80" + "f0f00a", "#FF000000", "#101010"});
        listColors.add(new String[]{"#80" + "8acf40", "#FF000000", "#101010"});
        listColors.add(new String[]{"#80" + "2bbf28", "#FF000000", "#101010"});
        listColors.add(new String[]{"#80" + "20ace3", "#FF000000", "#101010"});
        listColors.add(new String[]{"#80" + "0d58d1", "#FF000000", "#101010"});
        listColors.add(new String[]{"#80" + "8359f0", "#FF000000", "#101010"});
        listColors.add(new String[]{"#80" + "ab04ba", "#FF000000", "#101010"});
        listColors.add(new String[]{"#80" + "d90f60", "#FF000000", "#101010"});
        listColors.add(new String[]{"#80" + "cc0e18", "#FF000000", "#101010"});
        return listColors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        float x, y;
        // The tile radius uses integer division, e.g. 1080/25 = 43 for a 1080-wide view. inset is
        // the gap added between neighbors.
        float useRadius = width / 25;
        inset = 4;
        path.reset();

        canvas.drawColor(Color.BLACK);

        // 绘制对应的渐变颜色。
        canvas.drawCircle(width / 2, height / 2, height / 2, gradientPaint);

        // Rows stop once y passes height + useRadius, and columns once x passes width + useRadius,
        // so tiles cut by the edges are still drawn. Columns advance by three radii plus two
        // insets: 43*3 + 8 = 137 in the example above.
        for (y = 0; true; ) {
            x = 0;
            while (true) {
                buildHexagon(x + 0, y + 0, useRadius);
                // Because the angle is 0, cos equals useRadius. The neighbor tile is placed by
                // applying the 60-degree step through ViewHelper to the point x + useRadius, then
                // shifting it by inset on both axes.
                float cos = (float) (Math.cos(angleStep * 0 * Math.PI / 180) * useRadius);
                float sin = (float) ViewHelper.sinWeighted(angleStep * 0 * Math.PI / 180, useRadius, y + 0);
                float nextX = (float) ViewHelper.cosWeighted(angleStep * 1 * Math.PI / 180, useRadius, x + cos);
                float nextY = (float) ViewHelper.sinWeighted(angleStep * 1 * Math.PI / 180, useRadius, sin);

                buildHexagon(nextX + inset, nextY + inset, useRadius);
                buildHexagon(x + 0, y + 0, useRadius);

                x = x + useRadius * 3 + 2 * inset;
                if (x > (width + useRadius)) {
                    break;
                }
            }

            // The next row's y chains ViewHelper.sinWeighted through the 0, 60 and 120 degree
            // steps, adding inset in between and half an inset at the end.
            y = (float) ViewHelper.sinWeighted(angleStep * 2 * Math.PI / 180, useRadius,
                    (float) ViewHelper.sinWeighted(angleStep * 1 * Math.PI / 180, useRadius,
                            (float) ViewHelper.sinWeighted(angleStep * 0 * Math.PI / 180, useRadius, y)) + inset) + inset / 2;
            if (y > (height + useRadius)) {
                break;
            }
        }

        // A single fill paints every collected tile with colors[2] on top of the glow.
        canvas.drawPath(path, fillPaint);
    }

}
