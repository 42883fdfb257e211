/*
 * Adds an outline to a horizontal layout. onDraw strokes a rounded rectangle in rowColor, and the
 * children are drawn over it afterwards, since a ViewGroup draws its children after its own
 * onDraw.
 */
package menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;

/**
 * One action row of the app options popup (icon and label). It draws a rounded outline in
 * rowColor, a hex colour without '#'.
 */
public final class IconLabelRow extends LinearLayout {
    public final String rowColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public IconLabelRow(Context context, String rowColor) {
        super(context);
        this.rowColor = rowColor;
        // LinearLayout skips onDraw by default, so without this call no outline would appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The size is zero before the first layout, and a null colour would make parseColor fail,
        // so in either case nothing is drawn.
        if (width == 0 || height == 0 || rowColor == null) {
            return;
        }
        // The stroke is a sixtieth of the row width, and the corners are half the row height.
        float stroke = Math.max(1f, width / 60f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // parseColor throws IllegalArgumentException when rowColor is not a valid hex colour.
        paint.setColor(Color.parseColor("#" + rowColor));
        // Insetting by the stroke keeps the line inside the view. Example: a row 300 wide gets a
        // 5-pixel stroke drawn from 5 to 295, and a row narrower than 60 still gets a 1-pixel
        // line.
        bounds.set(stroke, stroke, width - stroke, height - stroke);
        canvas.drawRoundRect(bounds, height / 2f, height / 2f, paint);
    }
}
