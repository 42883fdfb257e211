/*
 * Paints a full-screen diagonal three-colour gradient over a black clear and logs how long each
 * draw took. The constructor picks one entry from a fixed scheme list and stores it along with the
 * screen size. onDraw parses those colours on every call, builds a fresh shader and Paint, and
 * fills a rectangle of that stored size.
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
import android.util.Log;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class GradientWallpaperView extends PatternViewBase
{
    /**
     * Taken from the constructor arguments, not from the view's measured size, so the gradient
     * spans the size given at construction.
     */
    public final int width, height;
    public final String[] colors;

    public long lastDrawTime;
    public Paint gradientPaint;

    public GradientWallpaperView(Context context, int screenWidth, int screenHeight, int colorSet)
    {
        super(context);

        List<String[]> colorSchemes = getPossibleColorList();

        // The list has four schemes, so any colorSet outside 0..3 falls back to the first; for
        // example, colorSet 4 or -1 both give index 0.
        if (colorSchemes != null && colorSet >= 0 && colorSet < colorSchemes.size())
        {
            colors = colorSchemes.get(colorSet);
        }
        else
        {
            colors = colorSchemes.get(0);
        }

        new Path();
        new Paint(Paint.ANTI_ALIAS_FLAG);

        width = screenWidth;
        height = screenHeight;
    }

    @Override
    public final boolean isActive()
    {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        LinkedList<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#FF715c99", "#FFc09cbc", "#FF2a1f3b"});
        list.add(new String[]{"#85527a", "#ebabdd", "#85527a"});
        list.add(new String[]{"#276652", "#83ccb4", "#276652"});
        list.add(new String[]{"#bf491f", "#f7a98d", "#bf491f"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Recorded before any drawing, so the logged figure covers the shader setup and both draw
        // calls.
        lastDrawTime = System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);

        // The gradient runs from the top-left to the bottom-right corner. With CLAMP, the first
        // colour fills everything before the 0.2 stop and the third everything past 0.9.
        LinearGradient linearGradient = new LinearGradient(0, 0, width, height,
                new int[]{Color.parseColor(colors[0]),
                        Color.parseColor(colors[1]),
                        Color.parseColor(colors[2])},
                new float[]{0.2f, 0.5f, 0.9f},
                Shader.TileMode.CLAMP);

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(linearGradient);
        gradientPaint.setStyle(Paint.Style.FILL);

        canvas.drawRect(new RectF(0, 0, width, height), gradientPaint);

        // Passes the current time, lastDrawTime and a builder prefixed with the class's simple
        // name and a dash to PathMathUtils.appendDifference, and logs the result at debug level
        // under tag "wallpaperTime".
        Log.d("wallpaperTime", PathMathUtils.appendDifference(System.currentTimeMillis(), lastDrawTime, new StringBuilder(GradientWallpaperView.class.getSimpleName()).append("-")));
    }
}
