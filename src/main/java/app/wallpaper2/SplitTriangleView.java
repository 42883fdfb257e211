/*
 * Draws a flat geometric picture in painting order, so each shape covers the ones before it. The
 * order is a background colour, two large triangles overlapping in a narrow band on the right edge
 * at mid-height, two coloured wedges reaching in from the left, and a small arrowhead on that
 * band. The constructor picks a five-colour recipe by index and prepares one fill paint and one
 * path. onDraw resets the path and recolours the paint for each shape.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class SplitTriangleView extends BaseColorView {

    public final int width;
    public final int height;
    /**
     * One sixtieth of the width, which is 18 at 1080 px. Three units pull the wedge tips in from
     * the right edge.
     */
    public final int unit;
    public final String[] palette;
    public final Path path;
    public final Paint paint;

    public SplitTriangleView(Context context, int width, int height, int selectedPalette) {
        super(context);
        this.width = width;
        this.height = height;
        this.unit = width / 60;

        String[] colorRecipe = null;
        List<String[]> possibleColorList = getPossibleColorList();
        // An out-of-range index falls back to the first recipe.
        if (possibleColorList != null && selectedPalette >= 0 && selectedPalette < possibleColorList.size()) {
            colorRecipe = possibleColorList.get(selectedPalette);
        } else {
            colorRecipe = possibleColorList.get(0);
        }
        palette = colorRecipe;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Every recipe needs five colours because onDraw reads indices 0 to 4. Several first
        // entries have eight hex digits, which parse as ARGB, so the background they give is
        // partly transparent.
        List<String[]> list = new LinkedList<>();
        list.add(new String[] { "#2b2621", "#d4d4d4", "#ab3113", "#056e5f", "#6e7874" });
        list.add(new String[] { "#2641B2A1", "#C850C1", "#16171c", "#A43931", "#1D4350" });
        list.add(new String[] { "#26e52165","#0d1137", "#41B2A1", "#79003E", "#ffedbc" });
        list.add(new String[] { "#26a2d5c6", "#077b8a", "#5c3c92","#13547a", "#3AFFB9" });
        list.add(new String[] { "#26e1dd72","#a8c66c", "#1b6535","#1B1452", "#50c9c3" });
        list.add(new String[] { "#6e7874","#ab3113",  "#056e5f", "#d4d4d4", "#2b2621" });
        list.add(new String[] { "#2626495c","#c4a35a", "#c66b3d","#99B34D", "#33001b" });
        list.add(new String[] { "#26d9a5b3","#1868ae", "#c6d7eb","#C38D9E", "#6dd5ed" });
        list.add(new String[] { "#26408ec6","#7a2048", "#1e2761", "#8D8741", "#485563"  });
        list.add(new String[] { "#26e3b448","#cbd18f","#3a6b35", "#1e3c72", "#5CDB95" });
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.parseColor(palette[0]));

        paint.setColor(Color.parseColor(palette[1]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        // The upper triangle ends height/50 below the middle, and the lower one starts height/50
        // above it. At height 1920 they overlap on the right edge between y 922 and 998.
        path.lineTo(width, height / 2 + height / 50);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width, height / 2 - height / 50);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        path.moveTo(0, 0);
        // The top edge stops three units short of the right corner (1026 at 1080 wide). The tip
        // reaches height/30 past mid-height, which is y 1024 at 1920.
        path.lineTo(width - unit * 3, 0);
        path.lineTo(0, height / 2 + height / 30);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        // This mirror wedge starts height/30 above mid-height (y 896 at 1920), so the two wedges
        // overlap along the left edge between 896 and 1024.
        path.moveTo(0, height / 2 - height / 30);
        path.lineTo(0, height);
        path.lineTo(width - unit * 3, height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[4]));
        path.reset();
        // The arrowhead spans the same 922..998 stretch where the two large triangles overlap. Its
        // point sits height/40 inward, at (1032,960) for 1080x1920.
        path.moveTo(width, height / 2 - height / 50);
        path.lineTo(width, height / 2 + height / 50);
        path.lineTo(width - height / 40, height / 2);
        path.close();
        canvas.drawPath(path, paint);
    }
}
