/*
 * Draws a sun disc and two layered wave bands on a solid background. The fields it draws with are
 * public and the shown constructor does not set them, so all must be assigned before onDraw runs.
 * onDraw paints the background and sun, then calls the layer methods. Each builds a table of
 * heights relative to waveY and passes it to drawWave, with gradientPaint carrying the chosen
 * shader.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.curve.ViewHelper;

/**
 * 太阳 + 海浪样式View
 */

public final class WaveSunView extends PatternViewBase {

    public String[] palette;
    public Paint gradientPaint;
    public Paint circlePaint;
    public LinearGradient sunGradient;
    public Path wavePath;

    public LinearGradient waveGradientA;
    public LinearGradient waveGradientB;
    public LinearGradient waveGradientC;
    public LinearGradient waveGradientD;

    /* 画图相关数据 */
    public int width, height, originX, baseY, waveY, step;

    public WaveSunView(Context context){
        super(context);
    }

    @Override
    public final boolean isActive(){
        return true;
    }

    /**
     * Builds one band from (x, y), going left to width/5 off-screen, up to the first height and
     * across the view at even spacing. It then passes the right edge and returns to y. It needs at
     * least two heights, since the spacing divides by length - 1.
     */
    public final void drawWave(float x, float y, float[] waveYs, Canvas canvas, Paint p){
        Path wavePath = this.wavePath;
        wavePath.reset();
        wavePath.moveTo(x, y);
        wavePath.lineTo(-width / 5f, y);
        wavePath.lineTo(-width / 5f, waveYs[0]);
        wavePath.lineTo(0, waveYs[0]);
        // Integer division before widening: width 1080 with 11 heights gives 108. Points fall at
        // 108 through 972, and the last height is placed at x = width.
        float waveXStep = width / (waveYs.length - 1);
        int i = 1;
        for(float waveX = waveXStep; waveX < width; waveX += waveXStep, i++) {
            wavePath.lineTo(waveX, waveYs[i]);
        }
        wavePath.lineTo(width, waveYs[waveYs.length - 1]);
        // 延伸到右侧屏幕外，再回到底边
        ViewHelper.lineToPoints(wavePath, width + width / 5f, waveYs[waveYs.length - 1], width + width / 5f, y);
        canvas.drawPath(wavePath, p);
    }

    public final void drawWaveLayerA(Canvas canvas, float originX, float baseY, float waveY, int step, LinearGradient gradient){
        // Each point sits a multiple of step above waveY; waveY 1000 and step 10 put the first at
        // 940.
        float[] waveYA = {
                waveY - step * 6.0f,
                waveY - step * 5.5f,
                waveY - step * 3.3f,
                waveY - step * 3.2f,
                waveY - step * 3.0f,
                waveY - step * 3.2f,
                waveY - step * 4.7f,
                waveY - step * 5.2f,
                waveY - step * 5.2f,
                waveY - step * 5.8f,
                waveY - step * 6.2f,
        };
        Paint p = gradientPaint;
        p.setShader(gradient);
        drawWave(originX, baseY, waveYA, canvas, p);
    }

    public final void drawWaveLayerB(Canvas canvas, float originX, float baseY, float waveY, int step, LinearGradient gradient){
        float[] waveYB = {
                waveY - step * 7.0f,
                waveY - step * 6.5f,
                waveY - step * 4.0f,
                waveY - step * 3.8f,
                waveY - step * 2.0f,
                waveY - step * 1.5f,
                waveY - step * 2.0f,
                waveY - step * 3.3f,
                waveY - step * 3.8f,
                waveY - step * 6.0f,
                waveY - step * 7.5f,
        };
        Paint p = gradientPaint;
        p.setShader(gradient);
        drawWave(originX, baseY, waveYB, canvas, p);
    }

    @Override
    public List<String[]> getPossibleColorList(){
        LinkedList<String[]> list = new LinkedList<>();

        list.add(new String[]{"#000000", "#00000000", "#d22da9", "#66dfaf20", "#66990073", "#26888888"});
        list.add(new String[]{"#438BA7", "#AAC355", "#ecb456", "#C26E3B", "#00080A09", "#000c142b", "#79C395", "#00B8254B", "#9E79C3", "#00330E42", "#00270831"});
        list.add(new String[]{"#AF7536", "#9DB04A", "#ecb456", "#5C9088", "#00080A09", "#000c142b", "#AB604A", "#00B8254B", "#712121", "#00330E42", "#00270831"});
        list.add(new String[]{"#565674", "#BCC43B", "#ecb456", "#DC4A5D", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#466E51", "#00330E42", "#00270831"});
        list.add(new String[]{"#7F7977", "#CF5E38", "#ecb456", "#DE668C", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#A06749", "#00330E42", "#00270831"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        Paint circlePen = circlePaint;
        String[] palette = this.palette;
        canvas.drawColor(Color.parseColor(palette[0]));

        Paint gradientPaint;
        circlePen.setColor(Color.parseColor(palette[5]));
        circlePen.setStyle(Paint.Style.FILL);
        // The sun is filled twice at the same centre and radius: a flat palette[5] disc, then
        // sunGradient over it.
        canvas.drawCircle(width / 4f, height * 65 / 100f, width / 6f, circlePen);
        circlePen = gradientPaint = this.gradientPaint;
        gradientPaint.setShader(sunGradient);
        canvas.drawCircle(width / 4f, height * 65 / 100f, width / 6f, circlePen);

        // waveY is a shared field, recomputed on every draw. Layer A is drawn twice on identical
        // geometry, so the second gradient overlays the first.
        waveY = baseY - height * 20 / 100;
        drawWaveLayerA(canvas, originX, baseY, waveY, step * 2, waveGradientA);
        drawWaveLayerA(canvas, originX, baseY, waveY, step * 2, waveGradientB);

        // Layer B uses the undoubled step, with base lines from ViewHelper.subtractScaled using 20
        // and then 15; the second band is drawn over the first.
        waveY = ViewHelper.subtractScaled(height, 20, 100, baseY);
        drawWaveLayerB(canvas, originX, baseY, waveY, step, waveGradientC);
        waveY = ViewHelper.subtractScaled(height, 15, 100, baseY);
        drawWaveLayerB(canvas, originX, baseY, waveY, step, waveGradientD);
    }
}
