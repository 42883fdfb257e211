/*
 * Draws simple shapes whose kind is fixed by mode, which each constructor sets. The size-based
 * constructor uses mode 2 and keeps a Path in content; that mode draws a white vertical column of
 * four dots joined by line segments. The second constructor takes mode 0 or 1 and stores a
 * gradient running from (0,0) to (height, unit) in content, used to stroke a ring. In every mode,
 * width, height and unit feed only onDraw's arithmetic, and onDraw reuses the stored paint.
 */
package app.iconlabel;

import app.theme.FontLoadCallback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

public final class ShapeView extends RelativeLayout implements FontLoadCallback {
    public final int mode;

    public Object content;
    public Paint paint;
    public int width, height, unit;

    public ShapeView(int maxWidth, int maxHeight, Context context) {
        super(context);
        mode = 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        content = new Path();
        // If both sizes are 0, the sizes stay 0 and the view draws nothing.
        if (maxWidth != 0 || maxHeight != 0) {
            width = maxWidth;
            height = maxHeight;
            // unit is a fiftieth of the height and spaces the dots; height 500 gives a unit of 10.
            unit = maxHeight / 50;
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onDraw(Canvas canvas) {

        switch (mode) {
            case 0:
                super.onDraw(canvas);
                // The radius pulls the circle in by half the stroke width, so the stroke's outer
                // edge lands at height/2: height 400 and unit 400 give a 10 px stroke and a radius
                // of 195.
                canvas.drawCircle(height / 2f, unit / 2f, height / 2f - (width / 2f), paint);
                break;
            case 1:
                super.onDraw(canvas);
                // Mode 1 strokes twice as thick, so it pulls in by the whole width; the same sizes
                // give a 20 px stroke and a radius of 190, again reaching 200.
                canvas.drawCircle(height / 2f, unit / 2f, height / 2f - width, paint);
                break;
            default:
                super.onDraw(canvas);

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(unit / 4f);
                paint.setColor(Color.WHITE);

                ((Path) content).reset();
                ((Path) content).moveTo(0, height * 60 / 100f);
                ((Path) content).lineTo(width / 2f, height * 60 / 100f);

                // The dots sit at x = width/2 and at y = unit plus 0, 24, 48 and 72% of the
                // height, each with radius unit/2; height 500 gives centers at 10, 130, 250 and
                // 370.
                canvas.drawCircle(width / 2f, unit, unit / 2f, paint);
                canvas.drawCircle(width / 2f, height * 24 / 100f + unit, unit / 2f, paint);
                canvas.drawCircle(width / 2f, height * 48 / 100f + unit, unit / 2f, paint);
                canvas.drawCircle(width / 2f, height * 72 / 100f + unit, unit / 2f, paint);

                ((Path) content).reset();
                ((Path) content).moveTo(width / 2f, unit * 2);
                ((Path) content).lineTo(width / 2f, height * 24 / 100f);

                ((Path) content).moveTo(width / 2f, height * 24 / 100f + unit * 2);
                ((Path) content).lineTo(width / 2f, height * 48 / 100f);

                ((Path) content).moveTo(width / 2f, height * 48 / 100f + unit * 2);
                ((Path) content).lineTo(width / 2f, height * 72 / 100f);

                ((Path) content).moveTo(width / 2f, height * 72 / 100f + unit * 2);
                ((Path) content).lineTo(width / 2f, height * 96 / 100f);

                // The path holds four segments, each starting unit/2 below a dot and ending unit/2
                // above the next, with the last ending at 96% of the height; for height 500 they
                // run 20–120, 140–240, 260–360 and 380–480.
                canvas.drawPath(((Path) content), paint);
                break;
        }
    }

    public ShapeView(Context c, int height, int unit, int mode) {
        super(c);
        this.mode = mode;

        switch (mode) {
            default:
                this.height = height;
                this.unit = unit;
                // The stroke width is unit/40 by integer division, so any unit under 40 gives 0,
                // which Paint draws as a one-pixel hairline.
                width = unit / 40;
                content = new LinearGradient(0, 0, height, unit,
                        new int[]{Color.parseColor("#80FFFFFF"), Color.parseColor("#00000000"), Color.parseColor("#000000")}, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(width);
                paint.setShader((LinearGradient) content);
                break;
            case 1:
                this.height = height;
                this.unit = unit;
                width = unit / 40;
                content = new LinearGradient(0, 0, height, unit,
                        new int[]{Color.parseColor("#e6b319"), Color.parseColor("#d926ac")}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(width * 2);
                paint.setShader((LinearGradient) content);
                break;
        }
    }
}
