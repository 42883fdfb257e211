/*
 * Paints a full-view banner of three color bands whose borders slope up from left to right. onDraw
 * reuses one Paint and one Path held in public fields and takes each band's color from colors in
 * order. getPossibleColorList offers palettes of three colors each.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class StripeBannerView extends PatternViewBase {

    /**
     * onDraw reads width, height, paint, path and colors without setting them, so all must hold
     * values before the first draw, and colors needs indexes 0 to 2.
     */
    public int width;
    public int height;
    public Paint paint;
    public Path path;
    public String[] colors;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> list = new LinkedList<>();
        list.add(new String[]{
                "#d92626",
                "#FFFFFF",
                "#174d82",
        });

        list.add(new String[]{
                "#C94874",
                "#ffffff",
                "#00a3999f",
        });

        list.add(new String[]{
                "#C94874",
                "#ffffff",
                "#00a3999f",
        });
        list.add(new String[]{
                "#EF1F1F",
                "#ffffff",
                "#00a3999f",
        });

        list.add(new String[]{
                "#BC8125",
                "#ffffff",
                "#00a3999f",
        });

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Each band edge runs from a lower point on the left to a higher one on the right; with
        // height 200 the top band ends at y 90 on the right and y 110 on the left.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, 45 * height / 100f);
        path.lineTo(0, 55 * height / 100f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));

        // The middle stripe's top edge reuses the first band's bottom points so no gap shows, and
        // it is a tenth of the height thick: for height 200 it spans 110 to 130 on the left and 90
        // to 110 on the right.
        path.reset();
        path.moveTo(0, 55 * height / 100f);
        path.lineTo(width, 45 * height / 100f);
        path.lineTo(width, 55 * height / 100f);
        path.lineTo(0, 65 * height / 100f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[2]));

        path.reset();
        path.moveTo(0, 65 * height / 100f);
        path.lineTo(width, 55 * height / 100f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);
    }

    public StripeBannerView(Context context) {
        super(context);
    }
}
