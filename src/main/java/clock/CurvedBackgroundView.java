package clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

/**
 * The constructor leaves width, height, scale, path, paint and cornerEffect unset, so all must be
 * assigned before the first draw.
 */
public final class CurvedBackgroundView extends RelativeLayout {

    public int width;
    public int height;
    public CornerPathEffect cornerEffect;
    public Path path;
    public Paint paint;
    public int scale;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Configure paint for filled shape
        paint.setStrokeWidth(scale / 8f);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL); // fill instead of stroke outline
        paint.setPathEffect(cornerEffect);

        // Start fresh path each time
        path.reset();

        // Curved notch at the top center
        path.addArc(
                width / 2f - scale * 7,
                -scale * 5,
                width / 2f + scale * 7,
                scale * 5,
                140,
                -100
        );

        // Runs from the notch's right end around the rectangle, and close() returns to the arc
        // start. Repeated points add zero-length segments.
        path.lineTo(width / 2f + scale * 10, 0);
        path.lineTo(width, 0); // top right
        path.lineTo(width, 0);
        path.lineTo(width, height); // bottom right
        path.lineTo(width, height);
        path.lineTo(0, height); // bottom left
        path.lineTo(0, height);
        path.lineTo(0, 0); // top-left
        path.lineTo(0, 0);

        path.lineTo(width / 2f - scale * 10, 0);

        // Close the path to fill
        path.close();

        canvas.drawPath(path, paint);
    }

    public CurvedBackgroundView(Context context) {
        super(context);
    }
}
