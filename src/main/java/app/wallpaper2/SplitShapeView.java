/*
 * Draws a two-tone picture: the whole view in the palette's first color, then a region across the
 * top in the second color whose lower boundary is one quadratic curve. The curve starts at a fifth
 * of the height on the left, ends at a quarter on the right and sags between them toward a control
 * point at 9/20 of the height. Ten palettes are listed, and every one has the same second color,
 * so only the lower tone changes. The Path and Paint are fields reused across draws.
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

public final class SplitShapeView extends PatternViewBase {
    public final String[] colors;
    public final Paint paint;
    public final int width;
    public final int height;

    public final Path path = new Path();

    public SplitShapeView(Context context, int width, int height, int colorPosition) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (possibleColorList != null && colorPosition >= 0 && colorPosition < possibleColorList.size()) {
            colors = possibleColorList.get(colorPosition);
        } else {
            colors = possibleColorList.get(0);
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        this.width = width;
        this.height = height;
        new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#CE7273", "#171518"});
        list.add(new String[]{"#5FFBF1", "#171518"});
        list.add(new String[]{"#7282EB", "#171518"});
        list.add(new String[]{"#ED8E96", "#171518"});
        list.add(new String[]{"#6CC870", "#171518"});
        list.add(new String[]{"#C9AD79", "#171518"});
        list.add(new String[]{"#ED8EAB", "#171518"});
        list.add(new String[]{"#ED8EAB", "#171518"});
        list.add(new String[]{"#8E9AED", "#171518"});
        list.add(new String[]{"#EDBB8E", "#171518"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill is covered at once by the full-view rectangle in colors[0].
        canvas.drawColor(Color.BLACK);
        int color1 = Color.parseColor(colors[0]);
        Paint paint = this.paint;
        paint.setColor(color1);
        paint.setStyle(Paint.Style.FILL);
        Path path = this.path;
        // Outline of the whole view, filled with the first color.
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);
        // Cleared so the curved region below is built without the rectangle's contour.
        path.reset();

        paint.setColor(Color.parseColor(colors[1]));
        path.moveTo(0, height / 5);
        // Integer arithmetic: at 1080 × 1920 the curve runs from y = 384 on the left to y = 480 on
        // the right with its control point at (432, 864), so it dips below both endpoints but not
        // as far as the control point.
        path.quadTo(2 * width / 5, 9 * height / 20, width, height / 4);
        // Closes the region up the right edge, along the top and down the left edge to the start.
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        path.lineTo(0, height / 5);
        canvas.drawPath(path, paint);

    }
}
