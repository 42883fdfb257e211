/*
 * Draws a circle with paint, centred in a box of viewWidth by viewHeight, then the icon inset
 * inside it, and calls LauncherUtils.showBannerAd with viewContext when a touch lifts. Every field
 * is public and set from outside, and nothing here calls invalidate, so a change shows on the next
 * draw.
 */
package animated;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import util.LauncherUtils;

/**
 * The bouncing settings button some pages show (util.LauncherUtils.addBouncingSettingsIcon fills
 * in the fields): the settings icon in an outlined circle. A tap opens the settings screen.
 */
public final class SettingsIconView extends RelativeLayout implements View.OnTouchListener {
    public Context viewContext;
    public String label;
    public int viewWidth, viewHeight;
    public int padding;
    public Paint paint;
    public Drawable icon;

    public SettingsIconView(Context context) {
        super(context);
        // RelativeLayout, as a ViewGroup, skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(viewWidth, viewHeight);
        if (size <= 0) {
            return;
        }
        // For a 100 by 80 box with padding 5, size is 80 and the radius 35.
        float radius = size / 2.0f - padding;
        if (paint != null) {
            canvas.drawCircle(viewWidth / 2.0f, viewHeight / 2.0f, radius, paint);
        }
        if (icon != null) {
            // With the same numbers the inset is 15, giving icon bounds 25,15 to 75,65.
            int inset = padding * 3;
            icon.setBounds(viewWidth / 2 - size / 2 + inset, viewHeight / 2 - size / 2 + inset,
                    viewWidth / 2 + size / 2 - inset, viewHeight / 2 + size / 2 - inset);
            icon.draw(canvas);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            LauncherUtils.showBannerAd(viewContext);
        }
        // True for every action, including ACTION_DOWN, which is what lets the UP event reach this
        // listener at all.
        return true;
    }
}
