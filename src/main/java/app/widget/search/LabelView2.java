/*
 * A RelativeLayout that draws one white text label in the typeface it is given, later swapped when
 * a font load reports back through FontLoadCallback. The full constructor reads the label from
 * resources, sizes the text to half the height and, outside preview, attaches ButtonTouchHandler
 * as touch listener; the one-argument constructor leaves paint null, so nothing is drawn.
 */
package app.widget.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.theme.FontLoadCallback;
import app.widget.clock.ButtonTouchHandler;

/**
 * Search label that ButtonTouchHandler code 15 opens Google search from. The handler keeps the
 * press point and the swipe and refresh flags here.
 */
public final class LabelView2 extends RelativeLayout implements FontLoadCallback {
    public float touchX, touchY;
    public boolean touchMoved, touchCancelled;

    public LabelView2(Context context) {
        super(context);
    }

    // The page label ("Google", width by height px) that the home pages place; the live page taps
    // it through code 15.
    public Typeface typeface;
    public String label = "";
    public Paint paint;
    public float labelWidth;
    public int labelHeight;

    public LabelView2(float width, int height, Activity activity, Context context, Typeface typeface, boolean preview) {
        super(context);
        this.labelWidth = width;
        this.labelHeight = height;
        this.typeface = typeface;
        this.label = context.getResources().getString(R.string.google);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.WHITE);
        this.paint.setTextSize(height / 2.0f);
        // Previews get no touch listener, so tapping a preview starts nothing.
        if (!preview) {
            setOnTouchListener(new ButtonTouchHandler(this, context, (int) width, height, context, activity, 15));
        }
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void onLoadFailed() {
        // A failed load keeps the current typeface and only reloads the label string.
        this.label = getContext().getResources().getString(R.string.google);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null) {
            paint.setTypeface(typeface);
            // The text starts a quarter of the height in, with its baseline two thirds down: for
            // height 120, 60 px text at x 30 with baseline 80.
            canvas.drawText(label, labelHeight / 4.0f, labelHeight * 2 / 3.0f, paint);
        }
    }
}
