/*
 * Fills the whole view with a top-to-bottom three-stop gradient from the chosen theme, then covers
 * the left half with a flat dark colour. The constructor builds the shader and both paints once.
 * onDraw reuses one rectangle, sized first to the full view and then to its left half, so the
 * overlay must be drawn after the gradient.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class GradientBackgroundView extends BaseColorView {
    public final RectF rect;
    public final int width;
    public final int height;
    public final LinearGradient gradient;
    public final Paint paint;
    public final Paint dimOverlayPaint;

    public GradientBackgroundView(Context context, int width, int height, int themeIndex) {
        super(context);
        this.width  = width;
        this.height = height;
        final List<String[]> colorList = getPossibleColorList();
        // A themeIndex that is negative or at least the list size selects theme 0.
        final String[] colors = (colorList != null && themeIndex >= 0 && themeIndex < colorList.size())
                ? colorList.get(themeIndex)
                : colorList.get(0);
        this.dimOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dimOverlayPaint.setStyle(Paint.Style.FILL);
        // This is six-digit hex, so Color.parseColor makes it fully opaque and the overlay hides
        // the gradient beneath it.
        this.dimOverlayPaint.setColor(Color.parseColor("#141f33"));

        // background gradient shader: top → bottom
        int c0 = Color.parseColor(colors[0]);
        int c1 = Color.parseColor(colors[1]);
        int c2 = Color.parseColor(colors[2]);

        // Only the first three theme entries are read. With a height of 2000 the stops land at y =
        // 0, 1500 and 2000, so the second colour sits three quarters of the way down.
        gradient = new LinearGradient(
                this.width / 2, 0,
                this.width / 2, this.height,
                new int[]{ c0, c1, c2 },
                new float[]{ 0.0f, 0.75f, 1.0f },
                Shader.TileMode.CLAMP
        );

        // background fill paint
        paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(gradient);

        // background rect
        rect = new RectF();
    }

    @Override
    public final boolean isActive() { return true; }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> out = new LinkedList<>();

        // 0) Default
        out.add(new String[]{
                "#FC7252","#894485","#2e4caa",
                "#DE668C","#252D54","#0c142b","#565674",
                "#B8254B","#ed3b5f","#330E42","#270831"
        });

        // 1) Teal/orange
        out.add(new String[]{
                "#438BA7","#AAC355","#ecb456","#C26E3B",
                "#00080A09","#000c142b","#79C395","#00B8254B",
                "#9E79C3","#00330E42","#00270831"
        });

        // 2) Orange/gray
        out.add(new String[]{
                "#AF7536","#9DB04A","#ecb456","#5C9088",
                "#00080A09","#000c142b","#AB604A","#00B8254B",
                "#712121","#00330E42","#00270831"
        });

        // 3) Slate/red
        out.add(new String[]{
                "#565674","#BCC43B","#ecb456","#DC4A5D",
                "#00080A09","#000c142b","#565674","#00B8254B",
                "#466E51","#00330E42","#00270831"
        });

        // 4) Taupe/salmon
        out.add(new String[]{
                "#7F7977","#CF5E38","#ecb456","#DE668C",
                "#00080A09","#000c142b","#565674","#00B8254B",
                "#A06749","#00330E42","#00270831"
        });

        return out;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // rect is shared with the overlay step below, so it is set back to the full size on every
        // draw.
        rect.set(0, 0, width, height);
        this.paint.setShader(gradient);
        canvas.drawRect(rect, this.paint);
        // left-half overlay
        rect.set(0, 0, width / 2, height);
        canvas.drawRect(rect, this.dimOverlayPaint);
    }
}
