/*
 * Paints a fixed wallpaper: a solid background in palette[0] with an angular outline stroked in
 * palette[1], sized from the width and height given to the constructor rather than from the
 * measured view. The constructor picks one of five two-color palettes and derives a grid unit.
 * onDraw then reuses one Paint, Path and RectF on every frame, switching the paint from fill to
 * stroke partway through.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class MountainLineView extends PatternViewBase {

    /**
     * Two color strings, one of them with an alpha byte; onDraw parses both on every frame.
     */
    public final String[] palette;

    public final int width;
    public final int height;
    public final Paint paint;
    public final Path path;
    public final RectF bounds;
    /**
     * Integer width / 60, so width 1080 gives 18; it only pushes outline points past the left
     * edge, to -54 and -36.
     */
    public final int unit;

    public MountainLineView(Context context, int width, int height, int variation) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // Any variation outside 0..4 selects the first palette; for example, 5 or -1 both give
        // index 0.
        if (colorList != null && variation >= 0 && variation < colorList.size()) {
            this.palette = colorList.get(variation);
        } else {
            this.palette = colorList.get(0);
        }
        this.width = width;
        this.height = height;
        unit = width / 60;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        bounds.set(0,0,width,height);
    }

    @Override
    public final boolean isActive() { return true; }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> possColors = new LinkedList<>();
        possColors.add(new String[] {
                "#bd4d2a","#BFffffff"
        });
        possColors.add(new String[] {
                "#000000","#DCDCDC"
        });
        possColors.add(new String[] {
                "#D8BFD8","#DDA0DD"
        });
        possColors.add(new String[] {
                "#797d62","#9b9b7a"
        });
        possColors.add(new String[] {
                "#f94144", "#f3722c"
        });
        return possColors;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw background
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[0]));
        bounds.set(0,0,width,height);
        canvas.drawRect(bounds, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[1]));
        path.reset();
        // height / 10 and height / 7 are integer divisions before widening, so height 1920 gives
        // 192 and 274.
        path.moveTo(0, (height / 2.9f));
        path.lineTo(width / 4.3f, height / 3.5f);
        path.lineTo(width / 2.5f, height / 10);
        path.lineTo(width / 8f, height / 7);
        path.lineTo(-unit * 3, height / 2.9f);
        path.moveTo(width / 4.3f, height / 3.5f);
        path.lineTo(width / 8f, height / 7);
        path.lineTo(-unit * 2, height / 7);
        path.lineTo(-unit * 2, height / 5);
        path.lineTo(width / 4.3f, height / 3.5f);
        path.moveTo(width / 8f, height / 7);
        path.lineTo(-unit * 3, height / 2.9f);
        path.lineTo(0, height / 5);
        path.lineTo(width / 8f, height / 7);
        path.moveTo(-unit * 2, height / 7);
        path.lineTo(width / 4.3f, height / 3.5f);
        canvas.drawPath(path, paint);
        // Without a reset in between, the next drawPath strokes the top-left outline again along
        // with this new open contour.
        path.moveTo(width / 1.8f, height * 80/100);
        path.lineTo(width / 1.4f, height * 90/100);
        // height * 105 / 100 lies below the canvas (2016 for height 1920), so this segment runs
        // off the bottom edge.
        path.lineTo(width / 2, height * 105/100);
        canvas.drawPath(path, paint);
    }
}
