/*
 * Draws one white text label along a straight horizontal path inside a RelativeLayout, and swaps
 * in a typeface when a font finishes loading. The constructor sets everything up once: mode 1 gets
 * a smaller, centred label lower in the view, and any other mode gets a larger, left-aligned one.
 * A font callback stores the typeface or resets the text, then calls invalidate, so onDraw
 * repaints with the current typeface and text.
 */
package app.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.theme.FontLoadCallback;

public final class PathTextView extends RelativeLayout implements FontLoadCallback {
    public final Context context;
    public final Paint paint;
    public final Path path;
    public final int mode;
    public Typeface typeface;
    public String text = "";

    public PathTextView(Context context, int width, int height, Typeface typeface, int mode) {
        super(context);
        this.mode = mode;
        if (mode != 1) {
            this.typeface = typeface;
            this.context = context;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // The size is a quarter of the width. For example, width 400 and height 200 give size
            // 100, and the text starts 20 px in with its baseline at y 160.
            paint.setTextSize(width / 4.0f);
            paint.setTextAlign(Paint.Align.LEFT);
            path = new Path();
            path.moveTo(width / 20.0f, height * 4 / 5.0f);
            path.lineTo(width, height * 4 / 5.0f);
            text = context.getResources().getString(R.string.google);
        } else {
            this.typeface = typeface;
            this.context = context;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // With CENTER alignment, drawTextOnPath centres the text on the path's midpoint. For
            // width 400 the path runs from x 40 to x 400, so the text centres at x 220 with size
            // about 66.7.
            paint.setTextSize(width / 6.0f);
            paint.setTextAlign(Paint.Align.CENTER);
            path = new Path();
            path.moveTo(width / 10.0f, height * 9 / 10.0f);
            path.lineTo(width, height * 9 / 10.0f);
            text = context.getResources().getString(R.string.music);
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        switch (mode) {
            case 0:
                this.typeface = typeface;
                invalidate();
                break;
            default:
                this.typeface = typeface;
                invalidate();
                break;
        }
    }

    @Override
    public final void onLoadFailed() {
        switch (mode) {
            case 0:
                this.text = context.getResources().getString(R.string.google);
                invalidate();
                break;
            default:
                this.text = context.getResources().getString(R.string.music);
                invalidate();
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            case 0:
                super.onDraw(canvas);
                // The typeface is applied on every draw because it can change after construction
                // through onTypefaceLoaded.
                paint.setTypeface(typeface);
                canvas.drawTextOnPath(text, path, 0, 0, paint);
                break;
            default:
                super.onDraw(canvas);
                paint.setTypeface(typeface);
                canvas.drawTextOnPath(text, path, 0, 0, paint);
                break;
        }
    }
}
