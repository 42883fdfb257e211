/*
 * Draws a round button: a filled inner disc and a ring, both in the background color, then two
 * dark horizontal bars across the disc. Every size is fixed in the constructor from the width,
 * except the vertical center, which comes from the height. onDraw reuses one Paint and resets its
 * style, width and color before each shape.
 */
package app.power;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.FontLoadCallback;

public final class PowerButtonView extends RelativeLayout implements FontLoadCallback {
    public final int centerX;
    public final int centerY;
    public final int strokeUnit;
    public final int size;
    public final int outerRadius;
    public final int innerRadius;
    public final Paint paint;
    public final String backgroundColor = "fdfaf6";
    public PowerButtonView(int width, int height, Context context) {
        super(context);
        size = width;
        strokeUnit = size / 60;
        centerX = size / 2;
        centerY = height / 2;
        // Both radii scale with width: for width 600, outerRadius is 264, innerRadius is 246 and
        // strokeUnit is 10.
        outerRadius = 44 * size / 100;
        innerRadius = 41 * size / 100;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * size / 100);
    }
    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + backgroundColor));
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        // The stroke width is set again on each draw because the end of the previous draw narrowed
        // the shared paint to strokeUnit / 2.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * size / 100);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
        paint.setStrokeWidth(strokeUnit / 2);
        paint.setColor(Color.parseColor("#1b2021"));
        // The bars sit a third of innerRadius above and below the center and reach half of it each
        // way, so innerRadius 246 puts them 82 px off center and 123 px to each side.
        canvas.drawLine(centerX - innerRadius / 2, centerY - innerRadius / 3, centerX + innerRadius / 2, centerY - innerRadius / 3, paint);
        canvas.drawLine(centerX - innerRadius / 2, centerY + innerRadius / 3, centerX + innerRadius / 2, centerY + innerRadius / 3, paint);
    }
}
