/*
 * Draws a vertical meter on the view's center line: a dashed gray track from a fifth of the height
 * to the bottom, a white segment of lineLength over its top, text running along the line, and an
 * optional icon above it. Paint, path, dashEffect, context and the strings are public fields a
 * caller sets before drawing. loadLabels reads label through context and setTypeface stores the
 * font, and both redraw.
 */
package app.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import java.util.HashMap;

import app.util.LauncherState;

public final class PathTextView
        extends RelativeLayout
        implements FontAwareWidget {

    public Paint paint;

    public int strokeWidth;

    public Path path;

    public int width;
    public int height;

    public float lineLength;
    public float lineStart;
    public float lineEnd;
    public DashPathEffect dashEffect;

    public Typeface typeface;

    public String usedValue;
    public String totalValue;
    public String text;
    public String label;

    public boolean visible;

    public boolean hasText;

    public Drawable icon;

    public Context context;

    public PathTextView(final Context context) {
        super(context);
    }

    @Override
    public final void loadLabels() {
        label = context.getResources().getString(R.string.memory);
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        WidgetRefresher refresh = new WidgetRefresher(this, 2);
        HashMap map = LauncherState.iconCache;
        handler.postDelayed(refresh, 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth*3.0f);
        // dashEffect stays on the paint for both lines, so the white segment is dashed too; it is
        // cleared only before the text.
        paint.setPathEffect(dashEffect);
        paint.setColor(Color.GRAY);
        path.reset();
        path.moveTo(width / 2f, height / 5f);
        path.lineTo(width / 2f, height);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        path.reset();
        path.moveTo(width / 2f, height / 5f);
        // At height 500 and lineLength 150 the segment spans y 100 to 250.
        path.lineTo(width / 2f, (height / 5f) + lineLength);
        canvas.drawPath(path, paint);

        paint.setTextSize(strokeWidth*8);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(null);

        // The same downward path again, so text runs top to bottom; negative vertical offsets put
        // text right of the line, positive ones left.
        path.reset();
        path.moveTo(width / 2f, height / 5f);
        path.lineTo(width / 2f, height);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawTextOnPath(label, path, 0, (float) -strokeWidth *10, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Right alignment with this hOffset ends text strokeWidth*4 before the path's bottom end;
        // with strokeWidth 3, 12 px, while both upper texts sit 30 px aside.
        canvas.drawTextOnPath(text, path, (float) -strokeWidth * 4, (float) -strokeWidth *10, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawTextOnPath(usedValue + " / " + totalValue, path, 0, (float) strokeWidth *18, paint);

        if(icon != null){
            // A square 16 stroke widths wide centered at (width/2, height/10): with width 200,
            // height 500 and strokeWidth 3, x 76 to 124 and y 26 to 74, above the track.
            icon.setBounds(width/2-strokeWidth *8, height/10-strokeWidth *8, width/2+strokeWidth *8, height/10+strokeWidth *8);
            icon.draw(canvas);
        }
    }
}
