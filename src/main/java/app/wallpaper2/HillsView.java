/*
 * Draws a static layered hillside wallpaper onto a Canvas. The constructor turns the width and
 * height into grid units, precomputes every coordinate from them, picks one palette from
 * getPossibleColorList, and builds the paints and gradient shaders once. onDraw then paints the
 * sky, six hill polygons from back to front, a sun disc on the left edge, two foreground shapes
 * and eight small leaf marks through drawLeaf. Every shape is built in the single shared path,
 * which each step resets first, and later shapes cover earlier ones, so the drawing order fixes
 * the layering.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import util.ViewHelper;
import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class HillsView extends PatternViewBase  {
    public HillsView(Context context, int width, int height, int colorIndex) {
        super(context);
        this.width = width;
        this.height = height;
        // layout grid: 60 columns across, 100 rows down
        unit = width / 60;
        // Both divisions are integer, so the grid truncates. Width 1080 gives unit 18, and 60
        // columns reach exactly 1080, while width 1000 gives unit 16 and 60 columns stop at 960.
        // The hills therefore use width itself for their right edge rather than a column multiple.
        unitY = height / 100;
        originX = 0 * unit;
        cornerRadius = 10 * unit;
        leftX = 18 * unit;
        shadowX = 16 * unit;
        spineX = 21 * unit;
        bridgeX = 22 * unit;
        edgeX = 24 * unit;
        sunX = 27 * unit;
        strokeWidth = 6 * unit;
        farX = 54 * unit;
        frontX = 37 * unit;
        tipX = 26 * unit;
        rightX = 45 * unit;
        // Rows are multiples of unitY. Height 1920 gives unitY 19, which puts hillYLow, hillYMid
        // and hillYHigh at 1330, 1387 and 1425, the band where the leaves are placed.
        hillYLow = 70 * unitY;
        hillYMid = 73 * unitY;
        hillYHigh = 75 * unitY;
        farY = 46 * unitY;
        midY = 45 * unitY;
        nearY = 56 * unitY;
        lowY = 50 * unitY;
        baseY = 53 * unitY;
        valleyY = 61 * unitY;
        duneY = 51 * unitY;
        ridgeY = 59 * unitY;
        groundY = 63 * unitY;
        ground2Y = 64 * unitY;
        floorY = 57 * unitY;
        skyY = 82 * unitY;
        topY = 85 * unitY;
        // dotRadius and smallDotRadius are fractions of the width, not grid units; onDraw passes
        // them to drawLeaf as leaf sizes.
        centerX = width / 2f;
        dotRadius = width / 80f;
        smallDotRadius = width / 60f;

        // These three values are used only to place the gradient endpoints below.
        float centerY = height / 2f;
        float sky1Y = height / 10f;
        float quarterY = height / 4f;


        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the list falls back to the first palette, so any int is accepted.
        if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
            colorIndex = 0;
        }
        this.colors = possibleColorList.get(colorIndex);

        path = new Path();

        // Although this paint is created with STROKE style and a one-unit width, onDraw switches
        // it to FILL before every use and uses it for the solid-colour shapes.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit);
        strokePaint.setColor(0xFF000000);


        // fillPaint uses this effect for the gradient hills; its ten-unit radius rounds every
        // polygon vertex.
        cornerEffect = new CornerPathEffect(cornerRadius);

        // Vertical sky shader from colors[0] to colors[1]. It starts a tenth of the height above
        // the top, so the top edge already shows a slight blend. For height 1920 the span runs
        // from -192 to 1920, and the 0.7 stop puts pure colors[1] at y ≈ 1286. CLAMP holds that
        // colour below it.
        skyGradient = new LinearGradient(centerX, -sky1Y, centerX, height, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}, new float[]{0.0f, 0.7f}, Shader.TileMode.CLAMP);
        // Horizontal shader from colors[1] on the left toward colors[0]. It spans twice the width
        // with its second stop at 0.58, so for width 1080 pure colors[0] only arrives at x ≈ 1253.
        // That is off screen, so this hill never shows the pure colour.
        hillGradient = new LinearGradient(0, centerY, width * 2, centerY, new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[0])}, new float[]{0.0f, 0.58f}, Shader.TileMode.CLAMP);
        // The next three shaders share one horizontal axis of width plus a third, placed at
        // three-quarters height. They differ only in the second stop (0.8, 1.0 and 0.9), so each
        // front layer shifts toward colors[0] at its own rate. For width 1080 the pure colour
        // lands at x 1152, 1440 and 1296.
        midGradient = new LinearGradient(0, centerY + quarterY, width + width / 3f, centerY + quarterY, new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[0])}, new float[]{0.0f, 0.8f}, Shader.TileMode.CLAMP);
        frontGradient = new LinearGradient(0, centerY + quarterY, width + width / 3f, centerY + quarterY, new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[0])}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        glowGradient = new LinearGradient(0, centerY + quarterY, width + width / 3f, centerY + quarterY, new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[0])}, new float[]{0.0f, 0.9f}, Shader.TileMode.CLAMP);
        // Unlike the others, shadeGradient runs diagonally up and to the right, from
        // three-quarters height to height/3 - height/5 (two fifteenths of the height), with its
        // second stop at 0.42.
        shadeGradient = new LinearGradient(0, centerY + quarterY, width + width / 3f, height/3f - height/5f, new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[0])}, new float[]{0.0f, 0.42f}, Shader.TileMode.CLAMP);

        // Dithering reduces banding in the gradient fills.
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // Scratch rectangle that onDraw reuses for the sky area.
        rect = new RectF();
    }

    public final int unit;
    public final Path path;
    public final Paint strokePaint;
    public final CornerPathEffect cornerEffect;
    public final LinearGradient skyGradient;
    public final LinearGradient hillGradient;
    public final LinearGradient midGradient;
    public final LinearGradient frontGradient;
    public final LinearGradient glowGradient;
    public final LinearGradient shadeGradient;
    public final String[] colors;
    public final float originX;
    public final float strokeWidth;
    public final float cornerRadius;
    public final float centerX;
    public final float leftX;
    public final float shadowX;
    public final float spineX;
    public final float bridgeX;
    public final float edgeX;
    public final float sunX;
    public final float farX;
    public final float frontX;
    public final float tipX;
    public final float rightX;
    public final int height;
    public final int width;
    public final float hillYLow;
    public final float hillYMid;
    public final float hillYHigh;
    public final float dotRadius;
    public final float smallDotRadius;
    public final RectF rect;
    public final float farY;
    public final float midY;
    public final float nearY;
    public final float lowY;
    public final float baseY;
    public final float valleyY;
    public final float duneY;
    public final float ridgeY;
    public final float groundY;
    public final float ground2Y;
    public final float floorY;
    public final float skyY;
    public final float topY;
    public final int unitY;
    /**
     * This field is not final because onDraw replaces it with a new Paint for the sun. The sky and
     * hills of every later draw are then painted with that replacement.
     */
    public Paint fillPaint;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The sky covers only the top three quarters. The hills cover the rest, because each hill
        // polygon closes down to the bottom edge.
        rect.set(0, 0, width, height * 3 / 4f);
        fillPaint.setShader(skyGradient);
        fillPaint.setPathEffect(null);
        canvas.drawRect(rect, fillPaint);

        // Here strokePaint serves as a solid fill. The first polygon, a distant ridge in
        // colors[2], is rounded with a six-unit corner radius.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[2]));
        strokePaint.setPathEffect(new CornerPathEffect(strokeWidth));

        // Each polygon reuses the shared path after reset. Without the reset, the new outline
        // would be appended to the previous one, and the old outline would be drawn again.
        path.reset();
        path.moveTo(originX, farY);
        path.lineTo(4 * unit, midY);
        path.lineTo(leftX, 52 * unitY);
        path.lineTo(width, height);
        path.lineTo(originX, height);
        canvas.drawPath(path, strokePaint);

        // This hill is traced left to right along its skyline, then down the right edge and back
        // along the bottom. The fill closes the final edge to the start point.
        fillPaint.setPathEffect(cornerEffect);
        fillPaint.setShader(hillGradient);

        path.reset();
        path.moveTo(originX, nearY);
        path.lineTo(leftX, 49 * unitY);
        path.lineTo(edgeX, lowY);
        path.lineTo(32 * unit, farY);
        path.lineTo(39 * unit, midY);
        path.lineTo(46 * unit, 48 * unitY);
        path.lineTo(50 * unit, 47 * unitY);
        path.lineTo(farX, baseY);
        path.lineTo(width, farY);
        path.lineTo(width, height);
        path.lineTo(originX, height);
        canvas.drawPath(path, fillPaint);

        // Each of the following four polygons is traced right to left and ends by returning to its
        // start point. Each is drawn over the previous layer with its own shader.
        fillPaint.setShader(midGradient);

        path.reset();
        path.moveTo(width, valleyY);
        path.lineTo(55 * unit, lowY);
        path.lineTo(frontX, midY);
        path.lineTo(tipX, 54 * unitY);
        path.lineTo(25 * unit, baseY);
        path.lineTo(originX, hillYLow);
        path.lineTo(originX, height);
        path.lineTo(width, height);
        path.lineTo(width, valleyY);
        canvas.drawPath(path, fillPaint);

        fillPaint.setShader(frontGradient);

        path.reset();
        path.moveTo(width, lowY);
        path.lineTo(40 * unit, 58 * unitY);
        path.lineTo(30 * unit, nearY);
        path.lineTo(originX, hillYHigh);
        path.lineTo(originX, height);
        path.lineTo(width, height);
        path.lineTo(width, lowY);
        canvas.drawPath(path, fillPaint);

        fillPaint.setShader(glowGradient);

        // This layer has a short flat stretch where bridgeX and spineX, one column apart, share
        // groundY.
        path.reset();
        path.moveTo(width, duneY);
        path.lineTo(rightX, valleyY);
        path.lineTo(frontX, ridgeY);
        path.lineTo(bridgeX, groundY);
        path.lineTo(spineX, groundY);
        path.lineTo(originX, ground2Y);
        path.lineTo(originX, height);
        path.lineTo(width, height);
        path.lineTo(width, duneY);
        canvas.drawPath(path, fillPaint);

        fillPaint.setShader(shadeGradient);

        // The shade layer starts with a flat top at floorY, from the right edge to column 54. It
        // then dips through rows 61 and 60, levels at ridgeY from column 51 to 47, and falls to
        // hillYLow at the left edge.
        path.reset();
        path.moveTo(width, floorY);
        path.lineTo(farX, floorY);
        path.lineTo(52 * unit, valleyY);
        path.lineTo(53 * unit, 60 * unitY);
        path.lineTo(51 * unit, ridgeY);
        path.lineTo(47 * unit, ridgeY);
        path.lineTo(frontX, ground2Y);
        path.lineTo(originX, hillYLow);
        path.lineTo(originX, height);
        path.lineTo(width, height);
        path.lineTo(width, floorY);
        canvas.drawPath(path, fillPaint);

        // A new shader and a new Paint are built on every draw. The gradient runs from the
        // top-right corner to the bottom centre, with colors[1] held up to the 0.7 stop and
        // colors[2] from 0.9 on.
        LinearGradient sunGradient = new LinearGradient(width, 0, centerX, height, new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[2])}, new float[]{0.7f, 0.9f}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(sunGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(tipX));
        // The disc is centred on the left edge at row 96 with a 27-unit radius, so only its right
        // half is on screen. The foreground shapes drawn next cover its lower part; for 1080 by
        // 1920 the disc top is at y 1338, and the band starts at 1615.
        canvas.drawCircle(0, 96 * unitY, sunX, fillPaint);

        // strokePaint still carries the six-unit corner effect from the first ridge, and it
        // applies to this small left-edge shape drawn in colors[0].
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[0]));

        path.reset();
        path.moveTo(0, skyY);
        path.lineTo(shadowX, 86 * unitY);
        path.lineTo(shadowX, height);
        path.lineTo(0, height);
        path.lineTo(0, skyY);
        canvas.drawPath(path, strokePaint);

        // A ten-unit radius rounds the wider foreground band. The band rises from the bottom at
        // column 6 to topY, runs flat to column 45, and slopes to row 89 at the right edge.
        strokePaint.setPathEffect(new CornerPathEffect(cornerRadius));

        path.reset();
        path.moveTo(strokeWidth, height);
        path.lineTo(12 * unit, topY);
        path.lineTo(rightX, topY);
        path.lineTo(width, 89 * unitY);
        path.lineTo(width, height);
        path.lineTo(5 * unit, height);
        canvas.drawPath(path, strokePaint);

        // Leaves are drawn with sharp corners in colors[3], so the path effect is cleared first.
        strokePaint.setColor(Color.parseColor(colors[3]));
        strokePaint.setPathEffect(null);

        // Eight leaves are placed between columns 16 and 27 and rows 69 and 75. The fourth
        // argument sets each leaf's size.
        drawLeaf(canvas, leftX, hillYLow, width / 30f, path);
        drawLeaf(canvas, shadowX, hillYMid, width / 70f, path);
        drawLeaf(canvas, spineX, 69 * unitY, dotRadius, path);
        drawLeaf(canvas, spineX, hillYMid, width / 60f, path);
        drawLeaf(canvas, bridgeX, hillYHigh, dotRadius, path);
        drawLeaf(canvas, edgeX, hillYMid, smallDotRadius, path);
        drawLeaf(canvas, sunX, 72 * unitY, width / 85f, path);
        drawLeaf(canvas, sunX, hillYHigh, smallDotRadius, path);
    }

    /**
     * Traces a closed leaf outline that starts and ends at (left, top), about two gridUnits wide
     * and one tall, and fills it with strokePaint in that paint's current colour and style. It
     * overwrites the path it is given, which onDraw passes as the shared field. The y of the
     * second vertex comes from PathMathUtils.twoLineToSum, which is handed the path before that
     * lineTo runs. For gridUnit 18, the outline passes through (left + 12.6, top + 13.5) and (left
     * + 18, top).
     */
    public final void drawLeaf(Canvas canvas, float left, float top, float gridUnit, Path path) {
        float w = gridUnit * 2;
        float h = gridUnit;
        float leafLeft = left;
        float leafTop = top;
        path.reset();
        float x1 = leafLeft + w / 4f;
        float x0 = ViewHelper.scaleAndOffset(w, 3f, 10f, leafLeft);
        float y1 = leafTop + 3 * h / 4f;
        path.moveTo(leafLeft, leafTop);
        path.lineTo(x0, PathMathUtils.twoLineToSum(path, x1, y1, x1, y1, leafTop, h));
        path.lineTo(leafLeft + 7 * w / 20, y1);
        path.lineTo(leafLeft + w / 2, leafTop);
        path.lineTo(x0, leafTop + h / 2);
        path.lineTo(leafLeft, leafTop);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Palettes are hex strings for Color.parseColor, and this class reads indexes 0 to 3 of the
     * chosen entry. Indexes 0 and 1 feed the sky and hill gradients, and 0 also colours the
     * foreground shapes. Index 2 colours the back ridge and the sun's outer colour, and index 3
     * the leaves. Every entry has at least four strings, so any index that passes the
     * constructor's check can be read.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList<>();
        result.add(new String[]{"#000c40", "#FFFFFF", "#626988", "#000000"});
        result.add(new String[]{"#000c40", "#FFFFFF", "#ecb456", "#C26E3B", "#00080A09", "#000c142b", "#79C395", "#00B8254B", "#9E79C3", "#00330E42", "#00270831"});
        result.add(new String[]{"#AF7536", "#9DB04A", "#ecb456", "#5C9088", "#00080A09", "#000c142b", "#AB604A", "#00B8254B", "#712121", "#00330E42", "#00270831"});
        result.add(new String[]{"#565674", "#BCC43B", "#ecb456", "#DC4A5D", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#466E51", "#00330E42", "#00270831"});
        result.add(new String[]{"#7F7977", "#CF5E38", "#ecb456", "#DE668C", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#A06749", "#00330E42", "#00270831"});
        return result;
    }
}
