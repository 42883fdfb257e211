/*
 * Draws one line of text along a horizontal path inside a RelativeLayout, using a font that can
 * arrive later through FontLoadCallback. The constructor builds the paint and a straight path at
 * 80% of the given height; onDraw applies the current typeface each time and draws the text along
 * that path. Both callbacks therefore only update a field and call invalidate to redraw.
 */
package app.pathtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.theme.FontLoadCallback;

import com.alvaria.moderntheme.launcher.R;

public final class PathTextView extends RelativeLayout implements FontLoadCallback {

    public final Context context;

    public TextPaint textPaint;

    public Typeface typeface;
    public Path path;

    public String text;

    public PathTextView(final Context context, final int widthMeasureSpec,
                        final int heightMeasureSpec, final int fontSize,
                        final Typeface typeface) {
        super(context);
        this.context = context;
        this.typeface = typeface;

        // The paint, text and path are built only when both sizes are non-zero, and the sizes are
        // used as plain pixel values. Example: a height of 200 puts the path at y = 160, running
        // from x 0 to the full width.
        if (widthMeasureSpec != 0 && heightMeasureSpec != 0) {
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.parseColor("#" + "000000"));
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(fontSize);
            textPaint.setTextAlign(Paint.Align.CENTER);

            text = context.getResources().getString(R.string.apps);
            path = new Path();
            final float pathY = heightMeasureSpec * 80 / 100f;
            path.moveTo(0, pathY);
            path.lineTo(widthMeasureSpec, pathY);
        }
    }

    @Override
    public void onTypefaceLoaded(final Typeface loadedTypeface) {
        typeface = loadedTypeface;
        invalidate();
    }

    @Override
    public void onLoadFailed() {
        // A failed load keeps the current typeface and restores the default label text before
        // redrawing.
        text = context.getResources().getString(R.string.apps);
        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The typeface is set on every draw, so a font loaded after construction takes effect on
        // the next redraw.
        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath(text, path, 0, 0, textPaint);
    }
}
