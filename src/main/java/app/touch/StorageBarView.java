/*
 * Draws a tile with rounded corners: a translucent white background, a coloured bar growing up
 * from the bottom by barHeight, and the ram_storage icon tinted black. One CornerPathEffect on the
 * shared paint rounds both shapes, with a radius of a tenth of the height. In preview mode the bar
 * is fixed at half the height. Otherwise a WidgetRefresher with code 15 is posted after 350 ms,
 * both at construction and on each scheduleRedraw, and touches go to a TouchZoneHandler.
 */
package app.touch;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.content.res.ResourcesCompat;

import app.curve.ViewHelper;
import app.curve.WidgetRefresher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

public final class StorageBarView extends RelativeLayout implements ThemedWidget {
    public float touchX;
    public float touchY;
    public boolean clickPending;
    public boolean longPressed;
    public long memoryBytes;
    // Total memory, written by app.curve.WidgetRefresher on each refresh.
    public long lastUpdate;
    public final int height;
    public Drawable icon;
    public final Paint paint;
    public final Path path;
    public float barHeight;
    public final int strokeUnit;
    public final Context context;
    public Typeface typeface;
    public final int width;

    public StorageBarView(Context context, int w, int h, Typeface typeface, boolean previewMode) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.width = w;
        this.height = h;
        // Integer division: w 300 gives 10, and any w below 30 gives 0, which also makes the icon
        // padding 0.
        this.strokeUnit = w / 30;
        // The corner radius is 10% of h in integer arithmetic, e.g. 60 for h 600 and 0 for any h
        // below 10.
        CornerPathEffect pathEffect = new CornerPathEffect((float) ((h * 10) / 100));
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setPathEffect(pathEffect);
        this.path = new Path();
        this.icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ram_storage, context.getTheme());
        // preview mode shows the bar half filled
        if (previewMode) {
            this.icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ram_storage, context.getTheme());
            // The percentage is taken in integers before widening to float, so h 601 gives 300.
            this.barHeight = (h * 50) / 100;
        } else {
            new Handler().postDelayed(new WidgetRefresher(this, 15), 350);
        }
        if (!previewMode) {
            setOnTouchListener(new TouchZoneHandler(this, context, w, h, context, 1));
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabels() {
    }

    @Override
    public void scheduleRedraw() {
        new Handler().postDelayed(new WidgetRefresher(this, 15), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setTypeface(this.typeface);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth((float) (this.strokeUnit * 4));
        this.paint.setColor(Color.parseColor("#26FFFFFF"));
        this.path.reset();
        this.path.moveTo((float) this.width, (float) this.height);
        this.path.lineTo((float) 0, (float) this.height);
        // The path already holds the bottom edge; the helper is given the top-left (0,0) and
        // top-right (width,0) corners.
        ViewHelper.drawTriangle(this.path, (float) 0, (float) 0, (float) this.width, (float) 0);
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#d926ac"));
        this.path.reset();
        this.path.moveTo((float) this.width, (float) this.height);
        this.path.lineTo((float) 0, (float) this.height);
        this.path.lineTo((float) 0, ((float) this.height) - this.barHeight);
        this.path.lineTo((float) this.width, ((float) this.height) - this.barHeight);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        int padding = this.strokeUnit * 6;
        if (this.icon != null) {
            int so = (this.width / 3);
            Drawable currentIcon = this.icon;
            // With width 300, height 600 and strokeUnit 10 (padding 60, so 100) the bounds are 60,
            // 260, 240, 440: a square of side width - 2*padding.
            int top = (((this.height - this.width) - so) + padding);
            int left = padding;
            int right = (this.width - padding);
            int bottom = (((this.height - so) - padding));
            currentIcon.setBounds(left, top, right, bottom);
            // -16777216 is 0xFF000000, opaque black, the same value as Color.BLACK.
            DrawableCompat.setTint(DrawableCompat.wrap(this.icon), -16777216);
            this.icon.draw(canvas);
        }
    }
}
