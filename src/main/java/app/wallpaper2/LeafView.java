/*
 * Paints a fixed leaf-like emblem over a vertical gradient, sized from the width and height given
 * to the constructor. The constructor picks a palette by index and builds the gradient paint, the
 * bounds and the stripe unit. onDraw reuses one Path and one fill Paint for every shape, resetting
 * the path and setting the colour before each draw. All geometry uses int arithmetic, so
 * coordinates are truncated before reaching the float Canvas calls.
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

/**
 * 叶子样式View
 */

public final class LeafView extends PatternViewBase {

    public final String[] palette;

    public final Paint fillPaint;
    public final Path leafPath;
    public final int stripeSpacing;
    public final Paint gradientPaint;

    public final int width, height;
    public final RectF bounds;

    public LeafView(Context context, int width, int height, int pos){
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // An out-of-range pos falls back to the first palette; with the single palette listed
        // below, every pos gets the same colours.
        if (colorList != null && pos >= 0 && pos < colorList.size()) {
            palette = colorList.get(pos);
        } else {
            palette = colorList.get(0);
        }
        leafPath = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // palette[1] holds for the first 10% of the span from y = height/30 to the bottom, then
        // blends into palette[0] at the bottom edge; CLAMP keeps palette[1] above the start point.
        LinearGradient linearGradient = new LinearGradient(
                width / 2, height / 30,
                width / 2, height,
                new int[]{Color.parseColor(palette[1]), Color.parseColor(palette[0])},
                new float[]{0.1f, 1f},
                Shader.TileMode.CLAMP);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(linearGradient);

        this.width = width;
        this.height = height;
        // Width unit for the rays and lens, e.g. 18 px at 1080 wide.
        stripeSpacing = width / 60;
        bounds = new RectF(0, 0, width, height);
    }

    @Override
    public final boolean isActive(){
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList(){
        LinkedList<String[]> list = new LinkedList<>();

        list.add(new String[]{"#4002c2", "#7357ad", "#ffffff", "#26a8206d", "#26c7a732", "#4Dc7a732", "#26ffffff"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        Paint p = fillPaint;

        // 填充背景样式
        p.setColor(Color.BLACK);
        RectF bounds = this.bounds;
        canvas.drawRect(bounds, p);
        // The gradient is painted over an opaque black base, so wherever its colours are
        // translucent the result shows black beneath rather than earlier canvas content.
        canvas.drawRect(bounds, gradientPaint);
        p.setStyle(Paint.Style.FILL);

        // 画图
        final int width = this.width;
        final int height = this.height;
        // Anchor for every shape, right of centre and below middle: 1080x1920 gives centerX 675
        // and leafCenterY 1120.
        final int centerX = width / 2 + width / 8;
        final int leafCenterY = height / 2 + height / 12;
        final int strip = stripeSpacing;
        final Path leafPath = this.leafPath;
        final String[] palette = this.palette;

        // Three rays share the apex and rest on the bottom edge, with half-bases of 8, 12 and 3
        // strips (144, 216 and 54 px at 18 px per strip).
        leafPath.reset();
        leafPath.moveTo(centerX, leafCenterY);
        leafPath.lineTo(centerX - strip * 8, height);
        leafPath.lineTo(centerX + strip * 8, height);
        leafPath.lineTo(centerX, leafCenterY);
        p.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(leafPath, p);
        // The same triangle is filled again, so the two alpha colours stack.
        p.setColor(Color.parseColor(palette[4]));
        canvas.drawPath(leafPath, p);

        leafPath.reset();
        leafPath.moveTo(centerX, leafCenterY);
        leafPath.lineTo(centerX - strip * 12, height);
        leafPath.lineTo(centerX + strip * 12, height);
        leafPath.lineTo(centerX, leafCenterY);
        p.setColor(Color.parseColor(palette[5]));
        canvas.drawPath(leafPath, p);

        leafPath.reset();
        leafPath.moveTo(centerX, leafCenterY);
        leafPath.lineTo(centerX - strip * 3, height);
        leafPath.lineTo(centerX + strip * 3, height);
        leafPath.lineTo(centerX, leafCenterY);
        p.setColor(Color.parseColor(palette[5]));
        canvas.drawPath(leafPath, p);
        p.setColor(Color.parseColor(palette[6]));
        canvas.drawPath(leafPath, p);

        // palette[2] stays set for all remaining shapes. The lens joins y = height/2 ± height/10
        // (768 and 1152 at 1920 high) with curves bulging 5 strips to each side.
        p.setColor(Color.parseColor(palette[2]));
        leafPath.reset();
        leafPath.moveTo(centerX, height / 2 - height / 10);
        leafPath.quadTo(centerX - strip * 5, height / 2, centerX, height / 2 + height / 10);
        leafPath.quadTo(centerX + strip * 5, height / 2, centerX, height / 2 - height / 10);
        canvas.drawPath(leafPath, p);

        // Bar at height/2 - height/25, spanning ±width/5. Its lower edge is height/90 deep at the
        // ends and height/70 deep between ±width/8, which tapers it; that is 21 and 27 px at 1920
        // high.
        leafPath.reset();
        leafPath.moveTo(centerX - width / 5, height / 2 - height / 25);
        leafPath.lineTo(centerX + width / 5, height / 2 - height / 25);
        leafPath.lineTo(centerX + width / 5, height / 2 - height / 25 + height / 90);
        leafPath.lineTo(centerX + width / 8, height / 2 - height / 25 + height / 70);
        leafPath.lineTo(centerX - width / 8, height / 2 - height / 25 + height / 70);
        leafPath.lineTo(centerX - width / 5, height / 2 - height / 25 + height / 90);
        leafPath.lineTo(centerX - width / 5, height / 2 - height / 25);
        canvas.drawPath(leafPath, p);

        leafPath.reset();
        leafPath.moveTo(centerX - width / 12, height / 2 + height / 25);
        leafPath.lineTo(centerX + width / 12, height / 2 + height / 25);
        leafPath.lineTo(centerX + width / 12, height / 2 + height / 25 + height / 90);
        leafPath.lineTo(centerX + width / 17, height / 2 + height / 25 + height / 70);
        leafPath.lineTo(centerX - width / 17, height / 2 + height / 25 + height / 70);
        leafPath.lineTo(centerX - width / 12, height / 2 + height / 25 + height / 90);
        leafPath.lineTo(centerX - width / 12, height / 2 + height / 25);
        canvas.drawPath(leafPath, p);

        // strip/2 truncates, so a strip below 2 flattens this sliver to zero height.
        leafPath.reset();
        leafPath.moveTo(centerX - width / 12, height / 2 - height / 10);
        leafPath.quadTo(centerX, height / 2 - height / 10 - strip / 2, centerX + width / 12, height / 2 - height / 10);
        leafPath.quadTo(centerX, height / 2 - height / 10 + strip / 2, centerX - width / 12, height / 2 - height / 10);
        canvas.drawPath(leafPath, p);

        // Translucent black over everything drawn so far, so it must stay last.
        p.setColor(Color.parseColor("#66000000"));
        canvas.drawRect(bounds, p);
    }
}
