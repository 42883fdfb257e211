/*
 * Paints a rectangular tile in three layers. First comes a translucent white fill over the whole
 * width×height. Then a solid bar rises from the bottom edge by barHeight pixels, and finally the
 * optional icon is drawn tinted black. onDraw needs paint and path assigned, and width, height,
 * strokeUnit and barHeight set, before the view is first drawn. scheduleRedraw posts a
 * WidgetRefresher with code 16 after 350 ms.
 */
package app.touch;

import androidx.core.graphics.drawable.DrawableCompat;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.curve.WidgetRefresher;

public final class BarBackgroundView extends RelativeLayout implements ThemedWidget {
    public float touchX;
    public float touchY;
    public boolean clickPending;
    public boolean longPressed;
    public int strokeUnit;
    public int width;
    public int height;

    public Context context;
    public Paint paint;
    public Path path;
    public Drawable icon;
    public float barHeight;
    public long memoryBytes;
    // Total memory, written by app.curve.WidgetRefresher on each refresh.
    public long lastUpdate;


    public BarBackgroundView(Context context) {
		super(context);
    }

    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void refreshLabels() {
    }

    @Override
    public void scheduleRedraw() {
        new Handler().postDelayed(new WidgetRefresher(this, 16), 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth((float) (this.strokeUnit * 4));
        this.paint.setColor(Color.parseColor("#26FFFFFF"));
        this.path.reset();
        this.path.moveTo(this.width, this.height);
        this.path.lineTo(0, this.height);
        this.path.lineTo(0, 0);
        this.path.lineTo(this.width, 0);
        this.path.close();
        canvas.drawPath(this.path,this.paint);

        this.paint.setColor(Color.parseColor("#7fced8"));
        this.path.reset();
        this.path.moveTo(this.width, this.height);
        this.path.lineTo(0, this.height);
        // The bar's top edge is height - barHeight, so a barHeight of 0 gives a zero-height shape
        // and larger values grow the bar upward.
        this.path.lineTo(0, this.height-this.barHeight);
        this.path.lineTo(this.width, this.height-this.barHeight);
        this.path.close();
        canvas.drawPath(this.path,this.paint);

        int p = this.strokeUnit*6;
        if(this.icon!=null){
            // The icon box is a square of side width - 2p whose bottom sits width/3 + p above the
            // view's bottom; for width 300, height 600 and strokeUnit 10 (p 60) the bounds are
            // left 60, top 260, right 240, bottom 440.
            this.icon.setBounds(p,this.height-this.width-this.width/3+p, this.width-p, this.height-this.width/3-p);
            DrawableCompat.setTint(DrawableCompat.wrap(this.icon), Color.BLACK);
            this.icon.draw(canvas);
        }
    }
}
