/*
 * Paints a flat wallpaper in five palette colours: a full-screen background, two stacked zigzag
 * diagonal bands, a large disc with an inner ring, and three small dots. The constructor picks one
 * of seven five-colour palettes by index and fixes the size behind all geometry. onDraw rebuilds
 * each polygon in the shared Path every frame and reuses one Paint, changing colour and style
 * between shapes. Palette slots 1 and 2 are each drawn more than once.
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

public final class PaletteLogoView extends PatternViewBase {
    public final Paint paint;
    public final int width;
    public final int height;
    public final int unit;
    public final String[] palette;
    public final Path path = new Path();

    public PaletteLogoView(Context context, int width, int height, int activePalette) {
        super(context);
        List<String[]> paletteList = getPossibleColorList();
        // An index that is negative or past the end falls back to the first palette.
        if (paletteList == null || activePalette < 0 || activePalette >= paletteList.size()) {
            palette = paletteList.get(0);
        } else {
            palette = paletteList.get(activePalette);
        }
        new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        this.width = width;
        this.height = height;
        // One sixtieth of the width by integer division, e.g. 1080 gives 18.
        unit = width / 60;
        new RectF();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> palettes = new LinkedList<>();
        // onDraw reads indices 0 to 4, so each palette needs at least five colours.
        palettes.add(new String[] {"#252A5E", "#e6e6e6", "#299CCE", "#DEB420", "#63BDBA"});
        palettes.add(new String[] {"#2a9d8f", "#f4a261", "#e9c46a", "#264653", "#e76f51"});
        palettes.add(new String[] {"#3c6e71", "#d9d9d9", "#ffffff", "#284b63", "#353535"});
        palettes.add(new String[] {"#00afb9", "#fed9b7", "#fdfcdc", "#f07167", "#0081a7"});
        palettes.add(new String[] {"#f5cb5c", "#333533", "#e8eddf", "#242423", "#e8eddf"});
        palettes.add(new String[] {"#6a994e", "#bc4749", "#f2e8cf", "#386641", "#a7c957"});
        palettes.add(new String[] {"#7209b7", "#4361ee", "#f72585", "#4cc9f0", "#3a0ca3"});
        return palettes;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor(palette[0]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        // The zigzag runs from four units left of the top-right corner through points at 2/5, 1/2
        // and 3/5 of both sizes, e.g. x = 432, 540, 648 for a width of 1080. The polygon closes
        // along the bottom and right edges, filling the area right of the zigzag.
        path.moveTo(width - 4 * unit, 0);
        path.lineTo(width * 2 / 5, height * 2 / 5);
        path.lineTo(width * 2 / 4, height * 2 / 4);
        path.lineTo(width * 3 / 5, height * 3 / 5);
        path.lineTo(0, height - unit);
        path.lineTo(0, height - unit);
        path.lineTo(width, height);
        path.lineTo(width, 0);
        path.lineTo(width - 4 * unit, 0);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[1]));
        path.reset();
        // The same zigzag shifted four units right, closed through a point off-screen past the
        // bottom-right corner. Painting it over the previous band leaves a palette[2] strip four
        // units wide along the diagonal.
        path.moveTo(width, 0);
        path.lineTo(width, 0);
        path.lineTo(4 * unit + width * 2 / 5, height * 2 / 5);
        path.lineTo(4 * unit + width * 2 / 4, height * 2 / 4);
        path.lineTo(4 * unit + width * 3 / 5, height * 3 / 5);
        path.lineTo(4 * unit, height - unit);
        path.lineTo(4 * unit, height - unit);
        path.lineTo(4 * unit + width, height);
        path.lineTo(width, 0);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[3]));
        // Integer division: a width of 1080 gives a radius of 360 at the centre.
        canvas.drawCircle(width / 2, height / 2, width / 3, paint);
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStyle(Paint.Style.STROKE);
        // Integer division: a unit of 18 gives 9, and a unit of 1 gives 0, which draws a hairline.
        paint.setStrokeWidth(unit / 2);
        // The ring sits three units inside the disc's edge.
        canvas.drawCircle(width / 2, height / 2, width / 3 - 3 * unit, paint);

        // The fill style is restored; the colour is still palette[1].
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width * 2 / 5, height / 7, width / 35, paint);

        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawCircle(width / 5, height / 7, width / 15, paint);

        paint.setColor(Color.parseColor(palette[4]));
        // Mirrors the upper-left dots' offsets from the opposite corner.
        canvas.drawCircle(width - width / 5, height - height / 7, width / 14, paint);
    }
}
