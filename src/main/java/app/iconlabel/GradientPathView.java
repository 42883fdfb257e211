/*
 * Draws a rectangular outline with rounded corners, stroked with a diagonal gradient that runs
 * from half-transparent white through transparent to black. The constructor's mode only changes
 * the sizing. Mode 1 takes its stroke from the width, stretches the gradient beyond the view and
 * takes its corner radius from the height; every other mode uses height/40 and a fixed corner
 * radius of 50. onDraw rebuilds the path on each call from the stored size, and the font callbacks
 * do nothing.
 */
package app.iconlabel;

import app.theme.FontLoadCallback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

public final class GradientPathView extends RelativeLayout implements FontLoadCallback {
    public final int mode;

    public final int width, height, padding;
    public final LinearGradient gradient;
    public final Paint paint;
    public final Path path;

    public GradientPathView(Context context, int width, int height, int mode) {
        super(context);

        this.mode = mode;
        // The default branch covers mode 0 and every value other than 1.
        switch (mode) {
            default:
                this.width = width;
                this.height = height;
                // padding is twice the stroke width; for height 400 it is 10, which gives a 5 px
                // stroke.
                padding = height / 40;
                gradient = new LinearGradient(0, 0, width, height,
                        new int[]{Color.parseColor("#80FFFFFF"), Color.parseColor("#00000000"), Color.parseColor("#000000")}, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                final CornerPathEffect cornerEffect = new CornerPathEffect(50);
                paint.setPathEffect(cornerEffect);
                paint.setStrokeWidth((padding) / 2f);
                paint.setShader(gradient);
                path = new Path();
                break;
            case 1:
                this.width = width;
                this.height = height;
                padding = width / 100;
                // The gradient line reaches half a width and a quarter height past the view on
                // each side, so the view covers only the middle of the color range: width 400 and
                // height 200 give (-200,-50) to (600,250), with the view's corners near 24% and
                // 76% along it.
                gradient = new LinearGradient(-width / 2f, -height / 4f, width * 3 / 2f, height + height / 4f, new int[]{Color.parseColor("#80FFFFFF"), Color.parseColor("#00000000"), Color.parseColor("#000000")},
                        new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                // The corner radius is a tenth of the height, 20 px for height 200.
                final CornerPathEffect newCornerEffect = new CornerPathEffect(height/10);
                paint.setPathEffect(newCornerEffect);
                paint.setStrokeWidth(padding / 2f);
                paint.setShader(gradient);
                path = new Path();
                break;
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

        switch (mode){
            case 0:
                super.onDraw(canvas);

                // The inset is half the stroke width, so the stroke's outer edge lies on the
                // view's border: padding 10 gives a 5 px stroke inset by 2.5.
                float space = padding/4f;

                path.reset();
                path.moveTo(space, space);
                path.lineTo(width-space, space);
                path.lineTo(width-space, height - space);
                path.lineTo(space, height - space);
                path.close();
                canvas.drawPath(path, paint);
                break;
            // Draws the same outline as mode 0; only the sizes set in the constructor differ.
            default:
                super.onDraw(canvas);

                space = padding/4f;

                path.reset();
                path.moveTo(space, space);
                path.lineTo(width-space, space);
                path.lineTo(width-space, height - space);
                path.lineTo(space, height - space);
                path.close();
                canvas.drawPath(path, paint);
                break;
        }
    }
}
