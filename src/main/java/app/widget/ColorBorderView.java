/*
 * Draws a rectangle inset from each edge by a sixtieth of the view width, with corners rounded by
 * a 20-pixel CornerPathEffect. It strokes the rectangle once, then fills it with the same colour
 * behind a "#4d" prefix. The colour is read again from the current panel on every draw, so the
 * view follows panel changes after an invalidate.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.widget.LinearLayout;

import app.color.DrawingUtils;
import app.util.LauncherState;

/*
 *  Color Border view - rounded rectangle outlined and tinted in the panel colour
 *
 */
public final class ColorBorderView extends LinearLayout {
    public int width;

    public String color;
    public final Paint borderPaint;
    public final Path path;
    public int height;
    public final Paint fillPaint;

    public final CornerPathEffect cornerEffect;

    public ColorBorderView(Context context, String color) {
        super(context);
        this.color = color;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerEffect = new CornerPathEffect(20f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // The inset uses integer division: a 600-pixel-wide view gives 10, so the path runs from
        // (10,10) to (590, height-10). Views under 60 pixels wide get no inset.
        int w = width / 60;
        // A non-null panel value overwrites the field for good, so the constructor colour is used
        // only while the panel value is null.
        String panelColour = LauncherState.currentPanel.pageTitle;
        if (panelColour != null) {
            color = panelColour;
        }
        borderPaint.setStrokeWidth(1);
        borderPaint.setStyle(Style.STROKE);
        borderPaint.setPathEffect(cornerEffect);
        // The path object is reused across draws; without the reset, each frame would append
        // another rectangle.
        path.reset();
        path.moveTo((float) w, (float) w);
        path.lineTo((float) w, (float) (height - w));
        path.lineTo((float) (width - w), (float) (height - w));
        path.lineTo((float) (width - w), (float) w);
        path.close();
        DrawingUtils.setPaintColor(new StringBuilder("#"), color, borderPaint);
        canvas.drawPath(path, borderPaint);

        fillPaint.setStrokeWidth(1);
        fillPaint.setStyle(Style.FILL);
        fillPaint.setPathEffect(cornerEffect);
        DrawingUtils.setPaintColor(new StringBuilder("#4d"), color, fillPaint);
        canvas.drawPath(path, fillPaint);
    }
}
