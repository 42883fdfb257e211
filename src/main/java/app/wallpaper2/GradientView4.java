/*
 * Fills the whole view with a fixed three-colour diagonal gradient; the constructor builds the
 * shader and the covering rectangle once, and onDraw only clears the canvas, paints that rectangle
 * and logs how long the draw took.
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

public final class GradientView4 extends PatternViewBase {

    public final Paint gPaint;
    public final RectF r;
    public final String[] colors;

    @Override
    public final boolean isActive() {
        return true;
    }

    public GradientView4(Context baseContext, int width, int height, int color) {
        super(baseContext);
        new Path();
        List<String[]> list = getPossibleColorList();
        // Out-of-range indices fall back to the first palette; each palette must hold three
        // strings, since all three are parsed below.
        if(list == null || color < 0 || color >= list.size())
            color = 0;
        this.colors = list.get(color);
        float argbIndexed = width;
        // The gradient runs from the top-right corner (width, 0) to the bottom-left (0, height),
        // with colours at 30, 60 and 90 percent along it; CLAMP extends the first and last colours
        // beyond those stops.
        LinearGradient linearGradient = new LinearGradient(argbIndexed, 0.0f, 0.0f, (float)height, new int[] {Color.parseColor(this.colors[0]), Color.parseColor(this.colors[1]), Color.parseColor(this.colors[2])}, new float[] {0.3f, 0.6f, 0.9f}, Shader.TileMode.CLAMP);
        this.gPaint = new Paint();
        Paint paint = this.gPaint;
        paint.setDither(true);
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        this.r = new RectF(0.0f, 0.0f, argbIndexed, (float)height);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[] {"#FF456e76", "#FF9ebe98", "#FF32574e"});
        list.add(new String[] {"#bf491f", "#f7a98d", "#bf491f"});
        list.add(new String[] {"#276652", "#83ccb4", "#276652"});
        list.add(new String[] {"#85527a", "#ebabdd", "#85527a"});
        return list;
    }

    public long startTime;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // startTime is set on each draw and passed with the end time to
        // PathMathUtils.appendDifference, and the text it yields, prefixed with the class name and
        // a dash, is logged under the wallpaperTime tag.
        startTime = System.currentTimeMillis();
        canvas.drawColor(-16777216);
        canvas.drawRect(this.r, this.gPaint);
        Log.d("wallpaperTime", PathMathUtils.appendDifference(System.currentTimeMillis(), startTime,
                new StringBuilder().append(GradientView4.class.getSimpleName()).append("-")));
    }
}
