/*
 * Paints a fixed, layered geometric wallpaper from a six-colour scheme that the constructor picks
 * out of getPossibleColorList by index. onDraw fills the screen in colorScheme[5], then draws
 * polygons in colours 4, 3, 0, 1, 2 and finally 0 again. Each later shape paints over the earlier
 * ones. Every vertex is a fraction of the width and height stored at construction, so the picture
 * depends on those values and not on the view's measured size.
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

public final class GeometricBackgroundView extends PatternViewBase {

    /**
     * Six colour strings fixed in the constructor; onDraw reads indexes 0 to 5, so every scheme
     * needs at least six entries.
     */
    public final String[] colorScheme;

    public final Path path;

    public final Paint paint;

    public final int width;

    public final int height;

    /**
     * Integer division: a width of 1080 gives 18, and any width below 60 gives 0, which collapses
     * the top stripe.
     */
    public final int stripeWidth;

    public GeometricBackgroundView(final Context context, final int width, final int height, final int index) {
        super(context);

        // The index picks a scheme, and any index outside 0..size-1 falls back to the first one.
        final List<String[]> colorList = getPossibleColorList();
        if (colorList == null || index < 0 || index >= colorList.size()) {
            colorScheme = colorList.get(0);
        } else {
            colorScheme = colorList.get(index);
        }

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        final Paint thinLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        thinLine.setStyle(Paint.Style.FILL);
        thinLine.setColor(Color.WHITE);

        final Paint midLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        midLine.setStyle(Paint.Style.FILL);
        midLine.setColor(Color.parseColor("#26ffffff"));

        this.width = width;
        this.height = height;

        stripeWidth = width / 60;
        new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list and new arrays are built on each call, and the insertion order defines what
        // each index selects. Color.parseColor reads eight-digit strings as #AARRGGBB, so those
        // entries carry their own alpha.
        final List<String[]> list = new LinkedList<>();
        list.add(new String[] {"#16171c", "#7B5716", "#2A2E3A", "#2e5a54", "#0D0D17", "#192723"});
        list.add(new String[] {"#2641B2A1", "#C850C1", "#16171c", "#A43931", "#1D4350", "#26FFCD02"});
        list.add(new String[] {"#26e52165", "#0d1137", "#41B2A1", "#79003E", "#ffedbc", "#260BD318"});
        list.add(new String[] {"#26a2d5c6", "#077b8a", "#5c3c92", "#13547a", "#3AFFB9", "#2687CEFA"});
        list.add(new String[] {"#26e1dd72", "#a8c66c", "#1b6535", "#1B1452", "#50c9c3", "#26FF2D55"});
        list.add(new String[] {"#2626495c", "#c4a35a", "#c66b3d", "#99B34D", "#33001b", "#26C86EDF"});
        list.add(new String[] {"#26d9a5b3", "#1868ae", "#c6d7eb", "#C38D9E", "#6dd5ed", "#26808000"});
        list.add(new String[] {"#26408ec6", "#7a2048", "#1e2761", "#8D8741", "#485563", "#26F0A30A"});
        list.add(new String[] {"#26e3b448", "#cbd18f", "#3a6b35", "#1e3c72", "#5CDB95", "#26CCCCCC"});
        return list;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Clears to black first, so translucent colours blend over black rather than over stale
        // pixels.
        canvas.drawColor(Color.BLACK);

        final Path path = this.path;
        final Paint paint = this.paint;
        final String[] colorScheme = this.colorScheme;

        final int width = this.width;
        final int height = this.height;
        final int stripeWidth = this.stripeWidth;

        // The shared path is reset before every layer; otherwise earlier outlines would stay in it
        // and be refilled in the new colour.
        path.reset();
        paint.setColor(Color.parseColor(colorScheme[5]));
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        // For a 1080x1920 view, this quad runs from the top-left corner to the right edge between
        // y=864 and y=1728, and back along the top to x=540.
        path.reset();
        paint.setColor(Color.parseColor(colorScheme[4]));
        path.moveTo(0, 0);
        path.lineTo(width, 9 * height / 10);
        path.lineTo(width, height / 2 - height / 20);
        path.lineTo(width / 2, 0);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        // A thin band whose right end spans y=1728 to 1766 (1920/50 = 38). Its other edge reaches
        // the left side at y=640, while the band's top side runs to the top-left corner.
        path.reset();
        paint.setColor(Color.parseColor(colorScheme[3]));
        path.moveTo(width, 9 * height /10);
        path.lineTo(width, 9 * height /10 + height /50);
        path.lineTo(0, height / 3);
        path.lineTo(0, 0);
        path.lineTo(width, 9* height/10);
        canvas.drawPath(path, paint);

        path.reset();
        paint.setColor(Color.parseColor(colorScheme[0]));
        path.moveTo(0, 0);
        path.lineTo(width /2 - stripeWidth, 0);
        path.lineTo(0, height / 3);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        // A diagonal stripe between x=522 and 540 at the top and y=640 to 880 on the left edge
        // (1080x1920).
        path.reset();
        paint.setColor(Color.parseColor(colorScheme[1]));
        path.moveTo(width / 2, 0);
        path.lineTo(width / 2 - stripeWidth, 0);
        path.lineTo(0, height / 3);
        path.lineTo(0, height /3 + height /8);
        path.lineTo(width / 2, 0);
        canvas.drawPath(path, paint);

        path.reset();
        paint.setColor(Color.parseColor(colorScheme[1]));
        path.moveTo(width / 2, 0);
        path.lineTo(width / 2 - stripeWidth, 0);
        path.lineTo(0, height / 3);
        path.lineTo(0, height /3 + height /8);
        path.lineTo(width / 2, 0);
        canvas.drawPath(path, paint);

        path.reset();
        // Fills from that stripe to the top-right corner and down the left edge to y=1728.
        paint.setColor(Color.parseColor(colorScheme[2]));
        path.moveTo(0, height /3 + height /8);
        path.lineTo(width / 2, 0);
        path.lineTo(width, 0);
        path.lineTo(0, 9 * height /10);
        path.lineTo(0, height /3 + height /8);
        canvas.drawPath(path, paint);

        // Drawn last, so everything below the line from (0, height/3) to the right edge at 9/10
        // plus 1/50 of the height ends up in colour 0.
        path.reset();
        paint.setColor(Color.parseColor(colorScheme[0]));
        path.moveTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, 9 * height /10 + height /50);
        path.lineTo(0, height / 3);
        path.lineTo(0, height);
        canvas.drawPath(path, paint);
    }
}
