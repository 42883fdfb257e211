/*
 * Draws one of two shapes sized from constructor arguments rather than the laid-out size. Style 0
 * outlines and then fills a rounded shape in a single hex colour, inset so its thick stroke stays
 * inside the view. Style 1 fills a rounded shape with a fixed two-colour horizontal gradient. Font
 * callbacks are accepted and ignored.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.color.DrawingUtils;
import app.curve.ViewHelper;
import app.theme.FontLoadCallback;

import java.io.Serializable;

/*
 *  Gradient border view - rounded shape, either tinted with one colour or filled with a gradient
 *
 */
public final class GradientBorderView extends RelativeLayout implements FontLoadCallback {
    public final int width;
    public final int strokeWidth;
    public final int height;
    public final Paint paint;
    public final Path path;
    // colour string in style 0, gradient colours in style 1
    public final Serializable text;

    public final CornerPathEffect cornerEffect;

    public final int style;

    public GradientBorderView(int outerWidth, int outerHeight, Context context, String colorString) {
        super(context);
        this.style = 0;
        this.width = outerWidth;
        this.height = outerHeight;
        // A fortieth of the height; the stroke is twice this, so height 400 gives 10 and a
        // 20-pixel stroke.
        this.strokeWidth = outerHeight / 40;
        this.text = colorString;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth * 2);
        this.cornerEffect = new CornerPathEffect(outerWidth / 4f);
    }

    /**
     * Fields take other meanings here: strokeWidth holds primaryContentWidth, and width holds the
     * third argument, which onDraw uses as the shape's height.
     */
    public GradientBorderView(Context context, int primaryContentWidth, int width) {
        super(context);
        this.style = 1;
        this.strokeWidth = primaryContentWidth;
        this.width = width;
        this.height = primaryContentWidth / 60;
        this.text = new String[]{"#715c99", "#6661c9"};
        this.path = new Path();

        // A horizontal gradient over 0..primaryContentWidth: solid first colour up to 20%,
        // blending into the second by 50%, then clamped to the second colour beyond that.
        LinearGradient gradient = new LinearGradient(
                0,
                0,
                primaryContentWidth,
                0,
                new int[]{Color.parseColor(((String[]) text)[0]), Color.parseColor(((String[]) text)[1])},
                new float[]{0.2f, 0.5f},
                TileMode.CLAMP
        );

        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setStyle(Style.FILL);
        this.paint.setShader(gradient);

        cornerEffect = new CornerPathEffect((float) (primaryContentWidth / 6));
        paint.setPathEffect(cornerEffect);
    }

    @Override
    public final void onTypefaceLoaded(Typeface tf) {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint localPaint = paint;
        Path localPath = path;
        int localStyle = style;
        int width = this.width;
        int m = strokeWidth;

        switch (localStyle) {
            case 0:
                super.onDraw(canvas);
                localPaint.setStyle(Style.STROKE);
                // Stroke style and width are set again on each draw because the fill pass below
                // leaves the paint in FILL.
                localPaint.setStrokeWidth(m * 2);
                DrawingUtils.setPaintColor(new StringBuilder("#"), (String) text, localPaint);
                localPaint.setPathEffect(cornerEffect);
                localPath.reset();
                // The inset is m, half the stroke width, so the stroke's outer edge meets the view
                // edge; ViewHelper.drawTriangle receives the two lower corners for the rest of the
                // outline.
                localPath.moveTo((float) m, (float) m);
                localPath.lineTo((float) (width - m), (float) m);
                ViewHelper.drawTriangle(localPath, (float) (width - m), (float) (height - m), (float) m, (float) (height - m));
                canvas.drawPath(localPath, localPaint);
                localPaint.setPathEffect(cornerEffect);
                localPaint.setStyle(Style.FILL);
                // The fill parses the colour directly with a "#" prefix; Color.parseColor throws
                // IllegalArgumentException when the string is not a valid colour.
                localPaint.setColor(Color.parseColor("#" + text));
                canvas.drawPath(localPath, localPaint);
                break;
            default:
                super.onDraw(canvas);
                localPath.reset();
                // The shape is m wide and width tall from the origin, filled with the gradient
                // paint set up in the constructor.
                localPath.moveTo(0f, 0f);
                localPath.lineTo((float) m, 0f);
                ViewHelper.drawTriangle(localPath, (float) m, (float) width, 0f, (float) width);
                canvas.drawPath(localPath, localPaint);
                break;
        }
    }
}
