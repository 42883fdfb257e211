/*
 * Draws the "all apps" string as white, centred text on a RelativeLayout using its own TextPaint,
 * with a typeface that font-loading callbacks can replace later. When both sizes passed to the
 * constructor are zero, no paint is created, and drawing and the failure callback then do nothing.
 */
package app.ui.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.moderntheme.launcher.R;

import app.theme.FontLoadCallback;

public final class AppDrawerLabel extends RelativeLayout implements FontLoadCallback {
    public final Context context;
    public TextPaint paint;

    public Typeface typeface;
    public int width;
    public int height;
    public String label;

    public AppDrawerLabel(int labelWidth, int labelHeight, Context context, Typeface typeface) {
        super(context);
        
        this.typeface = typeface;
        this.context = context;
        // For a 300 × 90 label, size is 10, which gives a stroke width of 5 and a text size of 30.
        if(!(labelWidth == 0 && labelHeight == 0)) {
            width = labelWidth;
            height = labelHeight;

            int size = labelWidth / 30;

            label = context.getResources().getString(R.string.all_apps);

            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setStrokeWidth(size / 2f);

            paint.setTextSize(labelHeight / 3f);
        }
    }
    
    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void onLoadFailed() {
        if (paint == null) {
            return;
        }
        String str = context.getResources().getString(R.string.all_apps);
        // On failure, the label is shortened with an ellipsis to fit 80% of the width using the
        // current paint.
        label = TextUtils.ellipsize(str, paint, width * 8 / 10f, TextUtils.TruncateAt.END).toString();
        
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        paint.setTypeface(typeface);
        String str = this.label;
        int centerX = width / 2;
        int centerY = height / 2;

        // Centres the text horizontally by subtracting half its measured width; this local shadows
        // the width field.
        int width = centerX - (int)(paint.measureText(str) / 2.0f);
        // The sum of descent and ascent is usually negative, so subtracting half of it moves the
        // baseline down and centres the glyphs vertically around centerY.
        float ascent = paint.descent() + paint.ascent();
        int y = (int) (centerY - ascent / 2.0f);

        canvas.drawText(str, width, y, paint);
    }
}
