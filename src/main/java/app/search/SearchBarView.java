/*
 * Draws the whole bar in onDraw from the width, height and colour string, reusing one Paint. The
 * font and label callbacks only update fields and invalidate, so the next draw picks up the
 * change.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.color.DrawingUtils;
import app.theme.FontLoadCallback;

/**
 * The Google search bar of the home pages: a rounded box in the given colour with the Google icon and name.
 * The colour is taken whole, with its alpha digits when it has eight ("66444444").
 */
public class SearchBarView extends RelativeLayout implements FontLoadCallback {
    public final Context context;
    public final String color;
    public Typeface typeface;
    public String text;
    /**
     * iconSize is half the icon's side, since the bounds reach that far each way from the centre.
     */
    public int width, height, iconSize;
    public Paint paint;
    public Drawable icon;

    public SearchBarView(int width, int height, Activity activity, Context context, Typeface typeface, String color, boolean preview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.color = color;
        this.text = context.getResources().getString(R.string.google);
        this.width = width;
        this.height = height;
        // For example, 600 by 150 gives a corner radius of 40 and an icon half-size of 50.
        this.iconSize = height / 3;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.icon = context.getResources().getDrawable(R.drawable.com_google_android_googlequicksearchbox);
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onLoadFailed() {
        text = context.getResources().getString(R.string.google);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // width / 60 is integer division, so the radius moves in steps of 4; a width of 590 gives
        // 36.
        float radius = width / 60 * 4f;
        // Set on every draw, because the text below leaves the paint white.
        DrawingUtils.setPaintColor(new StringBuilder("#"), color, paint);
        // The box leaves a 5% margin on every side: 600 by 150 draws it from (30, 7.5) to (570,
        // 142.5).
        canvas.drawRoundRect(width * 5 / 100f, height * 5 / 100f, width * 95 / 100f, height * 95 / 100f, radius, radius, paint);

        // The text sits right of the icon, which is centred at 12% of the width.
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height / 3f);
        paint.setTypeface(typeface);
        // The text size is a third of the height and the baseline sits at 63% of it; centre
        // alignment puts the label's middle at 30% of the width.
        canvas.drawText(text, width * 30 / 100f, height * 63 / 100f, paint);
        int iconX = width * 12 / 100;
        // With 600 by 150, the icon centre is (72, 75) and its bounds run from (22, 25) to (122,
        // 125).
        icon.setBounds(iconX - iconSize, height / 2 - iconSize, iconX + iconSize, height / 2 + iconSize);
        icon.draw(canvas);
    }
}
