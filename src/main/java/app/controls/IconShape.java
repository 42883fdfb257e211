/*
 * Draws a filled circle with an outline at the same radius. Both are centred in the
 * width-by-height box passed to the constructor, not in the laid-out size. The colour strings are
 * parsed again on every draw. A typeface delivered through the callback is stored, and the view is
 * redrawn.
 */
package app.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.FontLoadCallback;

/**
 * The round badge behind the music player page's first spotlight tile: a disc filled with
 * colors[1] inside a ring of colors[0] (hex without '#', alpha allowed), sized to the smaller side.
 */
public final class IconShape extends RelativeLayout implements FontLoadCallback {
    public final int width, height;
    public final String[] colors;
    public final Paint paint;
    public Typeface typeface;

    public IconShape(Context context, int width, int height, Typeface typeface, boolean preview, String[] colors) {
        super(context);
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.colors = colors;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is one thirtieth of the smaller side, and the radius gives up a full stroke
        // so the centred outline stays inside the box. For example, 300 by 240 gives stroke 8 and
        // radius 240/2 - 8 = 112.
        float stroke = Math.min(width, height) / 30.0f;
        float radius = Math.min(width, height) / 2.0f - stroke;
        paint.setStyle(Paint.Style.FILL);
        // colors needs at least two entries. Each one must parse after a '#' prefix, so it must be
        // six or eight hex digits.
        paint.setColor(Color.parseColor("#" + colors[1]));
        canvas.drawCircle(width / 2.0f, height / 2.0f, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#" + colors[0]));
        // The ring is drawn after the fill at the same radius, so half of its width covers the
        // disc's edge.
        canvas.drawCircle(width / 2.0f, height / 2.0f, radius, paint);
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        this.typeface = typeface;
        // invalidate() schedules a fresh onDraw now that the typeface field has changed.
        invalidate();
    }

    @Override
    public void onLoadFailed() {
    }
}
