/*
 * Draws a static wallpaper of stacked chevron-shaped bands, with a pair of diamonds near the left
 * and right edges under each band, from a seven-color palette chosen in the constructor. onDraw
 * fills the background with colors[0], then steps down by an eighth of the height, alternating
 * drawBand and drawDiamond, so each later shape covers whatever it overlaps from earlier ones.
 * Both helpers rebuild the one shared path and recolor the shared paints on every call, so their
 * calls must not interleave.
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

import app.badge.PathMathUtils;
import app.curve.ViewHelper;
import app.math.ScaleUtils;

import java.util.LinkedList;
import java.util.List;

public final class DiamondPatternView extends BaseColorView {

    public final int width;
    public final int height;
    public final RectF bounds;

    public final String[] colors;
    public final Paint basePaint;
    public final Paint strokePaint;

    public final Path path;
    public final LinearGradient gradient;

    public DiamondPatternView(Context context, int width, int height, int index) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        // An out-of-range index falls back to the first palette.
        if (possibleColorList == null || index < 0 || index >= possibleColorList.size()) {
            this.colors = possibleColorList.get(0);
        } else {
            this.colors = possibleColorList.get(index);
        }
        this.width = width;
        this.height = height;
        // Scale unit taken from the width. Fill corners are rounded with a radius of 5/2 units,
        // e.g. 45 px for a view 1080 wide (unit 18).
        int dpUnit = width / 60;

        this.path = new Path();
        float f = (float) (width / 2);
        // Vertical gradient running upward from one and a half view heights down to the top, from
        // opaque black to transparent; drawBand uses it for the dark layer under each band.
        this.gradient = new LinearGradient(f, (float) ((height * 3) / 2), f, 0.0f, new int[]{Color.parseColor("#000000"), Color.parseColor("#00000000")}, new float[]{0.2f, 5.0f}, Shader.TileMode.CLAMP);
        this.basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // strokePaint fills the diamonds; drawDiamond sets its color on every call.
        this.strokePaint = PathMathUtils.newPaintWithStyle(this.basePaint, Paint.Style.FILL, 1);
        this.strokePaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setPathEffect(new CornerPathEffect((float) ((dpUnit * 5) / 2)));
        int scaledWidth = width / 6;
        this.bounds = new RectF();
        this.bounds.set(0.0f, 0.0f, (float) width, (float) height);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Draws two concentric rhombi at (centerX, centerY). The outer one has a half-diagonal of 12
     * percent of the height and is half-transparent black; the inner one is height/100 smaller and
     * uses diamondColor, leaving a dark rim. For height 2000 the two are 240 and 220, a 20 px rim.
     */
    public final void drawDiamond(Canvas canvas, int centerX, int centerY, String diamondColor) {
        this.strokePaint.setColor(Color.parseColor("#80000000"));
        int diamondRadius = ((height * 12) / 100);
        this.path.reset();
        this.path.moveTo((float) centerX, (float) (centerY - diamondRadius));
        this.path.lineTo((float) (centerX + diamondRadius), (float) centerY);
        this.path.lineTo((float) centerX, (float) (centerY + diamondRadius));
        this.path.lineTo((float) (centerX - diamondRadius), (float) centerY);
        this.path.close();
        canvas.drawPath(this.path, this.strokePaint);
        int insetRadius = diamondRadius - (height / 100);
        this.path.reset();
        this.path.moveTo((float) centerX, (float) (centerY - insetRadius));
        this.path.lineTo((float) (centerX + insetRadius), (float) centerY);
        this.path.lineTo((float) centerX, (float) (centerY + insetRadius));
        this.path.lineTo((float) (centerX - insetRadius), (float) centerY);
        this.path.close();
        this.strokePaint.setColor(Color.parseColor(diamondColor));
        canvas.drawPath(this.path, this.strokePaint);
    }

    /**
     * Draws one band outline twice: first with the gradient at startY, then shifted to innerY
     * (derived from the height by ScaleUtils) in the solid bandColor. The first layer stays
     * visible only where the two outlines differ.
     */
    public final void drawBand(Canvas canvas, int startY, String bandColor) {
        this.path.reset();
        this.path.moveTo(0.0f, (float) startY);
        // The outline runs from the left edge at startY through a middle point with y from
        // ViewHelper.scaleAddOffset, to the right edge, then back to the left edge at a y returned
        // by PathMathUtils.lineToMulDivAdd, which also receives the path.
        this.path.lineTo((float) (width / 2), (float) ViewHelper.scaleAddOffset(height, 25, 100, startY));
        this.path.lineTo((float) width, (float) startY);
        this.path.lineTo(0.0f, PathMathUtils.lineToMulDivAdd(path, width, ViewHelper.scaleAddOffset(height, 60, 100, startY), height, 60, 100, startY));
        this.path.close();

        this.basePaint.setShader(this.gradient);
        canvas.drawPath(this.path, this.basePaint);
        int innerY = (int) ScaleUtils.scaleAndOffset(height, 1.5f, 100.0f, (float) startY);
        this.path.reset();
        this.path.moveTo(0.0f, (float) innerY);
        this.path.lineTo((float) (width / 2), (float) ViewHelper.scaleAddOffset(height, 25, 100, innerY));
        this.path.lineTo((float) width, (float) innerY);
        this.path.lineTo(0.0f, PathMathUtils.lineToMulDivAdd(path, width, ViewHelper.scaleAddOffset(height, 60, 100, innerY), height, 60, 100, innerY));
        this.path.close();
        // The shader must be cleared, or the paint keeps drawing the gradient and the RGB of the
        // color set next is ignored.
        this.basePaint.setShader((Shader) null);
        this.basePaint.setColor(Color.parseColor(bandColor));
        canvas.drawPath(this.path, this.basePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> linkedList = new LinkedList<>();
        // Each palette holds [0] for the background and [1] to [6] for the six bands; [2] to [6]
        // also color the diamond pairs.
        linkedList.add(new String[]{"#000000", "#d46600", "#e3a710", "#1aa0b8", "#a1001d", "#141313", "#5c5c5c"});
        linkedList.add(new String[]{"#000000", "#DCDCDC", "#D3D3D3", "#C0C0C0", "#A9A9A9", "#808080", "#696969"});
        linkedList.add(new String[]{"#797d62", "#9b9b7a", "#d9ae94", "#f1dca7", "#ffcb69", "#d08c60", "#997b66"});
        return linkedList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // basePaint has no shader here, since drawBand always leaves it cleared.
        this.basePaint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawRect(this.bounds, this.basePaint);
        // Bands start 4 percent down and step by height/8. Each diamond pair is centered one step
        // below its band's start, at x = w/8 and w - w/8. For 1080x2000, bands start at 80, 330,
        // 580, 830, 1080 and 1330, and diamonds sit at y 330 to 1330, x 135 and 945.
        int startY = ((height * 4) / 100);
        drawBand(canvas, startY, this.colors[1]);
        // Each diamond pair takes the next band's color, and that band is drawn right after, over
        // any part of the diamonds it overlaps.
        drawDiamond(canvas, width / 8, startY + (height / 8), this.colors[2]);
        drawDiamond(canvas, width - (width / 8), startY + (height / 8), this.colors[2]);
        int next2 = startY + (height / 8);
        drawBand(canvas, next2, this.colors[2]);
        drawDiamond(canvas, width / 8, next2 + (height / 8), this.colors[3]);
        drawDiamond(canvas, width - (width / 8), next2 + (height / 8), this.colors[3]);
        int next3 = next2 + (height / 8);
        drawBand(canvas, next3, this.colors[3]);
        drawDiamond(canvas, width / 8, next3 + (height / 8), this.colors[4]);
        drawDiamond(canvas, width - (width / 8), next3 + (height / 8), this.colors[4]);
        int next4 = next3 + (height / 8);
        drawBand(canvas, next4, this.colors[4]);
        drawDiamond(canvas, width / 8, next4 + (height / 8), this.colors[5]);
        drawDiamond(canvas, width - (width / 8), next4 + (height / 8), this.colors[5]);
        int next5 = next4 + (height / 8);
        drawBand(canvas, next5, this.colors[5]);
        drawDiamond(canvas, width / 8, next5 + (height / 8), this.colors[6]);
        drawDiamond(canvas, width - (width / 8), next5 + (height / 8), this.colors[6]);
        drawBand(canvas, next5 + (height / 8), this.colors[6]);

    }

}
