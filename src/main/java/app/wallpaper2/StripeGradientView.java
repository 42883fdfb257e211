/*
 * Fills the view with one palette colour, draws black dividers at the quarter marks and paints
 * each quarter with a horizontal gradient. The constructor chooses the palette and precomputes one
 * LinearGradient per column plus the paints. onDraw uses strokePaint for both the background and
 * the dividers, switching its style between them. It then sets each gradient on fillPaint before
 * calling drawStripe, which fills with whatever shader fillPaint holds.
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
 * 条纹样式View
 */

public final class StripeGradientView extends PatternViewBase {


    /** 条纹开始X坐标 **/
    public final int firstStripeX;

    public final String[] palette;

    public final int width, height;
    public final Paint fillPaint;
    /**
     * 画渐变的条纹色块
     **/
    public final Path stripePath;
    public final LinearGradient firstGradient, secondGradient, thirdGradient, fourthGradient;
    public final Paint strokePaint;
    public final RectF bounds;

    public StripeGradientView(Context context, int width, int height, int pos){
        super(context);
        List<String[]> paletteList = getPossibleColorList();
        // An out-of-range pos falls back to the first of the fourteen single-colour palettes.
        if (paletteList != null && pos >= 0 && pos < paletteList.size()) {
            palette = paletteList.get(pos);
        } else {
            palette = paletteList.get(0);
        }
        this.width = width;
        this.height = height;
        int stripeWidth = width / 60;
        firstStripeX = width / 4;
        // Each gradient starts with translucent black width/5 right of its column's right edge and
        // reaches palette[0] halfway to the column's left edge, staying flat beyond that. For
        // example, at 1080 wide the first runs from x 486 (black) to 243 (full colour), so only
        // the rightmost 27 px of the column darken, and only slightly.
        int progressGradientWidth = width / 5;
        /** 绘制 4 条渐变条纹 **/
        firstGradient = new LinearGradient(firstStripeX + progressGradientWidth, height / 2,
                                           0, height / 2,
                                           new int[]{Color.parseColor("#4D000000"), Color.parseColor(palette[0])},
                                           new float[]{0, 0.5f}, Shader.TileMode.CLAMP);
        secondGradient = new LinearGradient(width / 2 + progressGradientWidth, height / 2,
                                            firstStripeX, height / 2,
                                            new int[]{Color.parseColor("#4D000000"), Color.parseColor(palette[0])},
                                            new float[]{0, 0.5f}, Shader.TileMode.CLAMP);
        thirdGradient = new LinearGradient(3 * width / 4 + progressGradientWidth, height / 2,
                                           width / 2, height / 2,
                                           new int[]{Color.parseColor("#4D000000"), Color.parseColor(palette[0])},
                                           new float[]{0, 0.5f}, Shader.TileMode.CLAMP);
        fourthGradient = new LinearGradient(width + progressGradientWidth, height / 2,
                                            3 * width / 4, height / 2,
                                            new int[]{Color.parseColor("#4D000000"), Color.parseColor(palette[0])},
                                            new float[]{0, 0.5f}, Shader.TileMode.CLAMP);

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        stripePath = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer division twice: at 1080 wide, width/60 is 18 and the divider is 9 px.
        strokePaint.setStrokeWidth(stripeWidth / 2);
        bounds = new RectF();
        bounds.set(0, 0, width, height);
    }


    @Override
    public final boolean isActive(){
        return true;
    }

    /**
     * Fills the full-height rectangle from x1 - progressGradientWidth to x1 with fillPaint's
     * current shader, so the caller sets the shader first.
     */
    public final void drawStripe(float x1, float progressGradientWidth, Canvas canvas){
        stripePath.reset();
        stripePath.moveTo(x1 - progressGradientWidth, 0);
        stripePath.lineTo(x1, 0);
        stripePath.lineTo(x1, height);
        stripePath.lineTo(x1 - progressGradientWidth, height);
        stripePath.close();
        canvas.drawPath(stripePath, fillPaint);
    }


    @Override
    public List<String[]> getPossibleColorList(){
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#f1faee"});
        list.add(new String[]{"#8cb369"});
        list.add(new String[]{"#f4e285"});
        list.add(new String[]{"#403d39"});
        list.add(new String[]{"#f4a259"});
        list.add(new String[]{"#5b8e7d"});
        list.add(new String[]{"#bc4b51"});
        list.add(new String[]{"#a8dadc"});
        list.add(new String[]{"#eae2b7"});
        list.add(new String[]{"#e63946"});
        list.add(new String[]{"#e5989b"});
        list.add(new String[]{"#caffbf"});
        list.add(new String[]{"#370617"});
        list.add(new String[]{"#bc6c25"});
        return list;
    }


    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        Paint p = strokePaint;
        // Style is set on every draw because this paint ends the previous draw in STROKE mode.
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.parseColor(palette[0]));
        canvas.drawRect(bounds, p);

        // 绘制3条黑色分割边线
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.STROKE);
        canvas.drawLine(firstStripeX, 0, firstStripeX, height, p);
        canvas.drawLine(width / 2, 0, width / 2, height, p);
        canvas.drawLine(3 * width / 4, 0, 3 * width / 4, height, p);

        // 绘制渐变条纹
        Paint fillPen = fillPaint;
        fillPen.setShader(firstGradient);
        // Columns are painted after the dividers, over them. The width passed is firstStripeX
        // (width/4), so the four rectangles tile 0..width exactly.
        drawStripe(firstStripeX, firstStripeX, canvas);
        fillPen.setShader(secondGradient);
        drawStripe(width / 2, firstStripeX, canvas);
        fillPen.setShader(thirdGradient);
        drawStripe(3 * width / 4, firstStripeX, canvas);
        fillPen.setShader(fourthGradient);
        drawStripe(width, firstStripeX, canvas);
    }
}
