/*
 * Paints a full-view background, a bar rising barHeight pixels from the bottom, and, when icon is
 * set, a black-tinted icon inset by six stroke widths. Drawing state lives in public fields a
 * caller must fill before the first draw, and one Path is reset and rebuilt for each of the two
 * shapes. setTypeface stores the font and redraws, loadLabels does nothing, and scheduleRefresh
 * posts a WidgetRefresher after 350 ms.
 */
package app.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.HashMap;

import app.cache.DrawableUtils;
import app.util.LauncherState;
import app.tint.DrawableTint;

public final class IconProgressView
        extends RelativeLayout
        implements FontAwareWidget {

    public Paint paint;

    public int strokeWidth;

    public Path path;

    public int width;
    public int height;

    public float barPadding;
    public float barSpacing;
    public float barHeight;

    public Typeface typeface;

    public boolean visible;

    public boolean hasIcon;

    public Drawable icon;

    public IconProgressView(final Context context) {
        super(context);
    }

    @Override
    public final void loadLabels() {
    }


    @Override
    public final void setTypeface(Typeface typeface) {
        // Stored so onDraw can copy it onto the shared paint; invalidate() asks for that redraw.
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void scheduleRefresh() {
        // new Handler() binds to the calling thread's Looper, so this needs a thread that has one.
        Handler handler = new Handler();
        WidgetRefresher refresh = new WidgetRefresher(this, 4);
        HashMap map = LauncherState.iconCache;
        handler.postDelayed(refresh, 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth*4);
        paint.setColor(Color.parseColor("#26FFFFFF"));

        path.reset();
        path.moveTo(width, height);
        path.lineTo(0, height);
        // drawTriangle adds lines to (0,0) and (width,0) and then closes, so together with the two
        // steps above the path is the full view rectangle.
        ViewHelper.drawTriangle(path, 0, 0, width, 0);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#e6b319"));

        path.reset();
        path.moveTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height - barHeight);
        path.lineTo(width, height - barHeight);
        path.close();
        canvas.drawPath(path, paint);
        int strokeWidth = this.strokeWidth;

        int activeSlotOffset = strokeWidth * 6;

        if (icon != null) {
            // With width 120, height 400 and strokeWidth 3 (inset 18) the bounds are x 18 to 102
            // and y 258 to 342, an 84-pixel square whose bottom edge sits width/3 plus the inset
            // above the view's bottom.
            icon.setBounds(activeSlotOffset, height - width - (width / 3) + activeSlotOffset,
                    width - activeSlotOffset, height - (width / 3) - activeSlotOffset);
            DrawableTint.setTint(DrawableUtils.wrap(icon), Color.BLACK);
            icon.draw(canvas);
        }
    }
}
